/*
 * Exercises the scales code three ways: running the driver test program in a child JVM fed with
 * commands on standard input, weighing offline through a Scales whose dialog result shows up in a
 * Swing weight control, and calling the offline control directly when its descriptor has no
 * ranges. The dialog test never holds a reference to the dialog; it finds it by polling the open
 * windows. It then sets the field text and clicks OK on the event dispatch thread, and polls the
 * control's label until the weight appears.
 */
package com.talvaria.scales;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.MeasuredValueFormat;
import com.allevia.compatibility.client.UnitOfMeasure;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.StandInFixture;
import com.allevia.compatibility.ui.Form;
import com.talvaria.scales.driver.test.ScalesDriverTest;
import com.talvaria.scales.ui.JScalesControl;
import com.talvaria.scales.ui.JWDMeasuredValueField;
import com.talvaria.scales.ui.ScalesOfflineDialog;
import java.awt.Window;
import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** The scales: the driver test program against the stand-in scale, and offline entry shown in the weight control. */
class ScalesTest {
    /** ScalesDriverTest runs in its own JVM, as it is run, with the stand-in library on java.library.path. */
    @Test
    void driverTestProgramRunsCommandsFromStandardInput() throws Exception {
        // Resolved against the working directory, so the test must run with the stubs folder as a
        // sibling of the module folder; getCanonicalFile removes the .. so the library path given
        // to the child is absolute.
        File natives = new File("../stubs/libs/target/native").getCanonicalFile();
        // Starts the same java binary with the same class path. stderr is merged into stdout so
        // that one read below also catches stack traces.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
            "-Djava.library.path=" + natives, "-Dscales.standin.load=1250.0", "-cp", System.getProperty("java.class.path"),
            ScalesDriverTest.class.getName()).redirectErrorStream(true).start();
        // One command per line; the trailing empty string ends QUIT with a newline. FOO is the
        // only command meant to be rejected, which the count below relies on.
        process.getOutputStream().write(String.join("\n", "ID", "ZERO", "TARE", "TARE 500 g", "WEIGH",
            "SET NOMINAL 1000 g 5 g 5 g", "SET KEYBOARD OFF", "WEIGH DYNAMIC 1", "TARE DELETE", "CAL", "RESET", "FOO", "QUIT", "")
            .getBytes(StandardCharsets.UTF_8));
        // Closing stdin gives the program end of input after QUIT.
        process.getOutputStream().close();
        // Fails the test, rather than hanging it, if the program has not exited within a minute.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        // Read only after the process has exited, so all of its output has been written by then.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(output.contains("*** ended at"), output);
        assertFalse(output.contains("Exception"), output);
        // split yields one more piece than there are matches, e.g. "a Illegal Command b" gives two
        // pieces, so length - 1 counts the rejected commands.
        assertEquals(1, output.split("Illegal Command").length - 1, output);
    }

    /** An offline weighing asks for the weight in a dialog; only a weight in range can be confirmed. */
    @Test
    void offlineWeightIsEnteredAndDisplayed() throws Exception {
        // try-with-resources closes the fixture even when an assertion fails.
        try (StandInFixture standIn = StandInFixture.soap(null)) {
            ServerImpl server = standIn.server;
            UnitOfMeasure gram = server.getUnitOfMeasureManager().createUnitOfMeasure("g", "gram", "mass", "SI");
            // One range from 0.0 to 1000.0 g. The dialog later rejects 5000 and accepts 250.5
            // against these bounds.
            Range range = new Range(ManagerSupport.createMeasuredValue(new BigDecimal("0.0"), gram, 1, server),
                ManagerSupport.createMeasuredValue(new BigDecimal("1000.0"), gram, 1, server),
                ManagerSupport.createMeasuredValue(new BigDecimal("0.1"), gram, 1, server));
            // Locale.US formats with a decimal point, which gives the "250.5 g" text checked at
            // the end.
            SerialPortScalesDescriptor descriptor = new SerialPortScalesDescriptor("Bench", "SN-1", new Range[] { range },
                new MeasuredValueFormat(Locale.US, server), 1, 0, "XBPI");
            Scales scales = new Scales(descriptor, new DefaultOfflineControl(new Form(), descriptor));
            JScalesControl control = new JScalesControl();
            // Swing components are touched only on the event dispatch thread; invokeAndWait binds
            // the control to the scales before weigh starts.
            SwingUtilities.invokeAndWait(() -> control.setScales(scales));
            scales.weigh();

            ScalesOfflineDialog dialog = null;
            // Polls every 20 ms for up to ten seconds and stops as soon as a showing dialog is
            // found.
            for (long until = System.currentTimeMillis() + 10000; dialog == null && System.currentTimeMillis() < until; Thread.sleep(20))
                for (Window window : Window.getWindows())
                    if (window instanceof ScalesOfflineDialog && window.isShowing())
                        dialog = (ScalesOfflineDialog) window;
            assertNotNull(dialog);
            JOptionPane pane = (JOptionPane) dialog.getContentPane();
            JWDMeasuredValueField field = (JWDMeasuredValueField) pane.getMessage();
            // Assumes the option pane's second child is the button panel and that its first button
            // is OK.
            JButton ok = (JButton) ((JPanel) pane.getComponents()[1]).getComponents()[0];
            // An array lets the lambda pass results out, because captured locals must be
            // effectively final.
            boolean[] enabled = new boolean[2];
            // All steps run in one event-thread task, so each enabled state is read right after
            // its text change.
            SwingUtilities.invokeAndWait(() -> {
                field.textField.setText("5000");
                enabled[0] = ok.isEnabled();
                field.textField.setText("250.5");
                enabled[1] = ok.isEnabled();
                ok.doClick();
            });
            // 5000 lies above the 1000 g upper bound, so OK stays disabled; 250.5 lies inside the
            // range.
            assertFalse(enabled[0]);
            assertTrue(enabled[1]);
            // The label does not change at once, so the loop polls for up to ten seconds before
            // the final checks.
            for (long until = System.currentTimeMillis() + 10000; !"250.5 g".equals(control.getLabel().getText())
                && System.currentTimeMillis() < until;)
                Thread.sleep(20);
            assertEquals("250.5 g", control.getLabel().getText());
            assertEquals("250.5 g", scales.getDisplayString());
        }
    }

    /** An offline entry whose dialog cannot be built (no weighing range) gives no weight, not the one entered before. */
    @Test
    void failedOfflineEntryGivesNoWeight() throws Exception {
        try (StandInFixture standIn = StandInFixture.soap(null)) {
            ServerImpl server = standIn.server;
            UnitOfMeasure gram = server.getUnitOfMeasureManager().createUnitOfMeasure("g", "gram", "mass", "SI");
            // An empty range array leaves the dialog nothing to be built from.
            SerialPortScalesDescriptor descriptor = new SerialPortScalesDescriptor("Bench", "SN-1", new Range[0],
                new MeasuredValueFormat(Locale.US, server), 1, 0, "XBPI");
            DefaultOfflineControl control = new DefaultOfflineControl(new Form(), descriptor);
            // Seeding a result lets the test tell a cleared result from a stale one.
            control.inputResult = ManagerSupport.createMeasuredValue(new BigDecimal("250.5"), gram, 1, server); // an earlier weighing
            // Must be null, not the seeded 250.5 g.
            assertNull(control.requestWeigh());
        }
    }
}
