/*
 * Builds a schedule with a resource, a job and two linked tasks, and checks the finish times it
 * computes in working time. It then paints the job Gantt chart into an image, reads pixel colours
 * at known hour positions, and reads the resource calendar tab. The shorter tests use a bare
 * Schedule with no window to check fixed-duration tasks, work shared between resources, and
 * resource removal.
 */
package com.allevia.compatibility.ui.plantscheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.ui.Time;
import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** A job of two linked tasks laid out in working time, shown in the scheduler's job Gantt and calendar. */
class PlantSchedulerTest {
    @Test
    void tasksAreScheduledInWorkingTimeAndDrawn() throws Exception {
        // Builds and paints on the event thread; failed assertions come back out of invokeAndWait
        // wrapped in InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            PlantScheduler scheduler = new PlantScheduler();
            Schedule schedule = scheduler.getSchedule();
            Time monday8 = new Time(2026, 3, 2, 8, 0, 0); // a Monday; the standard day is 8-12, 13-17
            // The ten-hour window from 8:00 to 18:00 sets the chart scale used below, 50 pixels
            // per hour.
            schedule.setStartAndEndTime(monday8, new Time(2026, 3, 2, 18, 0, 0));
            Resource press = schedule.createResource("Press", "Machines", null);
            Job job = schedule.createJob("J1");
            job.setPlannedStart(monday8);
            // With FIXED_WORK, 4h of work from 8:00 fills the whole morning, ending at 12:00.
            Task a = job.createTask("A", "4h", Task.FIXED_WORK);
            a.assignResource(press);
            Task b = job.createTask("B", "2h", Task.FIXED_WORK);
            try {
                // B starts when A finishes, with no lag. createPredecessor throws a checked
                // exception that a Runnable cannot pass on, so it is rethrown unchecked.
                b.createPredecessor(a, PredecessorTask.FINISH_TO_START, "0h");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            assertEquals(new Time(2026, 3, 2, 12, 0, 0).toLong(), a.getScheduledFinishTime().toLong());
            assertEquals(new Time(2026, 3, 2, 15, 0, 0).toLong(), b.getScheduledFinishTime().toLong()); // not over lunch
            assertEquals(new Time(2026, 3, 2, 15, 0, 0).toLong(), job.getScheduledFinish().toLong());
            job.setOverdueFinish(new Time(2026, 3, 2, 14, 0, 0)); // the job is late

            JFrame frame = new JFrame();
            frame.add(scheduler.getJComponent());
            frame.setSize(700, 300);
            frame.setVisible(true);
            try {
                JTabbedPane tabs = (JTabbedPane) scheduler.getJComponent();
                // Tab 0 is a scroll pane whose view is the job Gantt chart.
                GanttChart jobs = (GanttChart) ((JScrollPane) tabs.getComponentAt(0)).getViewport().getView();
                jobs.setSize(665, 100); // 500 pixels for 10 hours after the 165 of names
                BufferedImage image = new BufferedImage(665, 100, BufferedImage.TYPE_INT_RGB);
                // Painting into an off-screen image lets the test read exact pixels, independent
                // of the screen.
                jobs.paint(image.getGraphics());
                // rowA is 52 and rowB is 72, one 20-pixel row apart; the job's own bar is read one
                // row above A, at 32.
                int rowA = 22 + 20 + 10, rowB = rowA + 20;
                // x = 160 + 50 per hour from 8:00: 260 is 10:00, inside A, and before B starts;
                // 460 is 14:00, inside B; 560 is 16:00, after B ends at 15:00.
                assertEquals(Color.red.getRGB(), image.getRGB(160 + 50 * 2, rowA)); // A 8:00-12:00
                assertEquals(Color.white.getRGB(), image.getRGB(160 + 50 * 2, rowB));
                assertEquals(Color.red.getRGB(), image.getRGB(160 + 50 * 6, rowB)); // B until 15:00
                assertEquals(Color.white.getRGB(), image.getRGB(160 + 50 * 8, rowB));
                assertEquals(Color.red.getRGB(), image.getRGB(160 + 50 * 6, rowA - 20)); // J1 8:00-15:00

                // Tab 3 is the resource calendar: a combo box of calendars followed by a scrolled
                // table of days.
                Component calendars = tabs.getComponentAt(3);
                JComboBox<?> choice = (JComboBox<?>) ((ResourceCalendar) calendars).getComponent(0);
                assertEquals(2, choice.getItemCount()); // the standard calendar and Press
                choice.setSelectedItem("Press");
                JTable days = (JTable) ((JScrollPane) ((ResourceCalendar) calendars).getComponent(1)).getViewport().getView();
                // Row 0 is Sunday and row 1 is Monday; column 2 lists working intervals, and
                // column 3 of Sunday is "0".
                assertEquals("Monday", days.getValueAt(1, 0));
                assertEquals("08:00-12:00, 13:00-17:00", days.getValueAt(1, 2));
                assertEquals("0", days.getValueAt(0, 3)); // no work on Sunday
            } finally {
                frame.dispose();
            }
        });
    }

    @Test
    void aFixedDurationInDaysEndsThatManyDaysLater() {
        Schedule schedule = new Schedule();
        Job job = schedule.createJob("J1");
        job.setPlannedStart(new Time(2026, 3, 2, 8, 0, 0));
        // With FIXED_DURATION, "1d" is a whole calendar day, so 8:00 Monday ends at 8:00 Tuesday
        // rather than after a working day.
        Task task = job.createTask("A", "1d", Task.FIXED_DURATION);
        assertEquals(new Time(2026, 3, 3, 8, 0, 0).toLong(), task.getScheduledFinishTime().toLong());
    }

    @Test
    void twoResourcesShareTheWorkOfAFixedWorkTask() {
        Schedule schedule = new Schedule();
        Job job = schedule.createJob("J1");
        job.setPlannedStart(new Time(2026, 3, 2, 8, 0, 0));
        Task task = job.createTask("A", "8h", Task.FIXED_WORK);
        task.assignResource(schedule.createResource("Press", "Machines", null));
        task.assignResource(schedule.createResource("Lathe", "Machines", null));
        // 8h of work split between two resources is 4h each, so 8:00 ends at 12:00.
        assertEquals(new Time(2026, 3, 2, 12, 0, 0).toLong(), task.getScheduledFinishTime().toLong());
    }

    @Test
    void aRemovedResourceLeavesItsCategory() {
        Schedule schedule = new Schedule();
        Resource press = schedule.createResource("Press", "Machines", null);
        schedule.removeResource(press);
        // Removing the resource from the schedule must also take it out of its category, leaving
        // "Machines" empty.
        assertTrue(schedule.getResourceCategory("Machines").getResources().isEmpty());
    }
}
