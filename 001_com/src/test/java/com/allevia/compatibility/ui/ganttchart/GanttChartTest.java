/*
 * Chains three tasks by predecessor links and checks the start times the chart derives from
 * durations and link delays, including after a duration changes. It also checks that the chart
 * refuses a cycle and a duplicate name. The chart is then shown in a frame, and a press and a
 * double click on the second row check that selection reaches both the script listener and the
 * code listeners. Finally the body is painted into an image to check where the bars are drawn and
 * their colours.
 */
package com.allevia.compatibility.ui.ganttchart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.allevia.compatibility.ui.Form;
import com.allevia.compatibility.ui.ScriptEvent;
import com.allevia.compatibility.ui.ScriptListener;
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import pnuts.lang.Context;

/** Tasks linked as predecessors are laid out one after another, drawn as bars and selected by mouse. */
class GanttChartTest {
    @Test
    void tasksFollowTheirPredecessorsAndAreSelected() throws Exception {
        Class.forName(MouseEvent.class.getName()); // its class set-up takes the X toolkit's lock: before any window shows
        List<Object> selected = new ArrayList<>();
        List<String> heard = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            GanttChart chart = new GanttChart();
            // Selection is reported to the script listener under the script text "selected"; the
            // listener records the event's first argument, which the assertions show is the
            // selected task.
            chart.setItemSelectedScript("selected");
            chart.setScriptListener(new ScriptListener() {
                public Object evaluateScript(Form form, ScriptEvent event, Context context) {
                    selected.add(event.getArgs()[0].getArgument());
                    return null;
                }

                public void initializeForm(Form form) {
                }
            });
            chart.addOnItemSelected(e -> heard.add("selected " + e.getTarget()));
            chart.addOnItemDoubleClicked(e -> heard.add("double-clicked " + e.getTarget()));
            chart.start_(false);

            GTask a = chart.addGTask("A");
            a.setDuration(50);
            GTask b = chart.addGTask("B", a);
            b.setDuration(30);
            // Worked numbers: A runs from 0 to 50 and its link to B adds a delay of 20, so B
            // starts at 50 + 20 = 70; C follows B with no delay at 70 + 30 = 100.
            b.getConnection(a).setDelay(20);
            GTask c = chart.addGTask("C", b);
            c.setDuration(40);
            assertEquals(70.0, b.getStart());
            assertEquals(100.0, c.getStart());
            // Making A depend on C would close the loop A, B, C, A.
            assertThrows(IllegalArgumentException.class, () -> a.addPredecessor(c)); // no cycles
            // A second task named B is refused as well.
            assertThrows(IllegalArgumentException.class, () -> chart.addGTask("B"));

            a.setDuration(100); // the change runs down the chain
            // A now ends at 100, so B starts at 100 + 20 = 120 and C at 120 + 30 = 150.
            assertEquals(120.0, b.getStart());
            assertEquals(150.0, c.getStart());

            JFrame frame = new JFrame();
            frame.add(chart.getJComponent());
            frame.setSize(600, 300);
            frame.setVisible(true);
            try {
                JPanel body = ((GanttChartPanel) chart.getNativeComponent()).pRight.pBody;
                int row = chart.getRowHeight();
                // Rows are getRowHeight tall, so y = row + row / 2 is the middle of B's row; x =
                // 130 falls inside B's bar from 120 to 150, read with one pixel per time unit as
                // in the pixel checks below.
                body.dispatchEvent(new MouseEvent(body, MouseEvent.MOUSE_PRESSED, 0, 0, 130, row + row / 2, 1, false));
                assertEquals(b, chart.getSelectedGTask());
                assertEquals(List.of(b), selected);
                // A click count of 2 is the double click; heard then holds the select notice from
                // the press, followed by the double-click notice.
                body.dispatchEvent(new MouseEvent(body, MouseEvent.MOUSE_CLICKED, 0, 0, 130, row + row / 2, 2, false));
                assertEquals(List.of("selected B", "double-clicked B"), heard); // code listeners too

                // The body is painted into an off-screen image of its own size so that colours can
                // be read back.
                BufferedImage image = new BufferedImage(body.getWidth(), body.getHeight(), BufferedImage.TYPE_INT_RGB);
                body.paint(image.getGraphics());
                assertEquals(Color.GRAY.getRGB(), image.getRGB(50, row / 2)); // A from 0 to 100
                assertEquals(Color.BLUE.getRGB(), image.getRGB(135, row + row / 2)); // B, selected
                assertEquals(Color.GRAY.getRGB(), image.getRGB(170, 2 * row + row / 2)); // C from 150
                // At x = 50 on C's row, before C starts at 150, the pixel matches one near the
                // row's top edge, which shows no bar is drawn there.
                assertEquals(image.getRGB(50, 2 * row + row / 2), image.getRGB(50, 2 * row + 2)); // nothing before C
            } finally {
                frame.dispose();
            }
        });
    }
}
