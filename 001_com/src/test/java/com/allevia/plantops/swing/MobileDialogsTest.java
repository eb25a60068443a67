/*
 * Runs each dialog's main on its own thread while the test thread polls the Swing window list,
 * clicks the default button of whichever JDialog is showing and waits for it to close, counting
 * the clicks. The main must return within the polling window, so a dialog without a default
 * button, or one that never closes, fails the test. A second test only builds and disposes a
 * message dialog with empty text on the event thread.
 */
package com.allevia.plantops.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.allevia.compatibility.pnutsfunctions.gui.DlgMobileTextEntryTwo;
import com.allevia.compatibility.pnutsfunctions.gui.DlgMobileYesNo;
import java.awt.Component;
import java.awt.Window;
import java.util.Arrays;
import java.util.Optional;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** The mains of the mobile dialogs, each dialog they open answered with its default button. */
class MobileDialogsTest {

    /**
     * Lets the mains be passed as lambdas although they declare checked exceptions, which Runnable
     * cannot.
     */
    interface Main {
        void run() throws Exception;
    }

    /** Runs the main, presses the default button of each dialog it shows; the number pressed. */
    private static int answer(Main main) throws Exception {
        // Main runs off the test thread because the dialogs it opens may block it; a checked
        // exception is rethrown unchecked and ends only that thread.
        Thread thread = new Thread(() -> {
            try {
                main.run();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        thread.start();
        int pressed = 0;
        // Polls for at most 20 seconds; after that the loop stops even if main is still waiting on
        // a dialog.
        long end = System.currentTimeMillis() + 20000;
        while (thread.isAlive() && System.currentTimeMillis() < end) {
            Optional<?>[] shown = new Optional<?>[1];
            // Window.getWindows is read on the event thread, and the one-element array carries the
            // result out of the lambda; each pass takes only the first showing JDialog.
            SwingUtilities.invokeAndWait(() -> shown[0] = Arrays.stream(Window.getWindows())
                .filter(w -> w instanceof JDialog && w.isShowing()).findFirst());
            if (shown[0].isPresent()) {
                JDialog dialog = (JDialog) shown[0].get();
                SwingUtilities.invokeAndWait(() -> dialog.getRootPane().getDefaultButton().doClick());
                pressed++;
                // Waits until the clicked dialog is gone so the same dialog is not found and
                // counted a second time.
                while (dialog.isShowing()) {
                    Thread.sleep(20);
                }
            }
            // The pause between polls gives main time to open its next dialog.
            Thread.sleep(50);
        }
        // After the loop, main gets 5 more seconds to finish; if it is still alive the assertion
        // fails.
        thread.join(5000);
        assertFalse(thread.isAlive(), "main returned");
        return pressed;
    }

    @Test
    void mobileDialogMainsOpenAndClose() throws Exception {
        // Each main is expected to show exactly two dialogs.
        assertEquals(2, answer(() -> DlgMobileMessage.main(new String[0])));
        assertEquals(2, answer(() -> DlgMobileYesNo.main(new String[0])));
        assertEquals(2, answer(() -> DlgMobileTextEntryTwo.main(new String[0])));
    }

    @Test
    void messageDialogWithEmptyTextOpens() throws Exception {
        // A null owner with empty text must not throw; dispose releases the dialog without showing
        // it.
        SwingUtilities.invokeAndWait(() -> new DlgMobileMessage((Component) null, "Error", "").dispose());
    }
}
