/*
 * Checks that an event sheet survives a round trip through an XML file and runs once
 * RunEventSheet.start loads it against the server of a StandInFixture. Scripts in the sheets
 * report back by setting JVM system properties, which the tests poll or read after start and stop.
 * Those properties are never cleared here, and the two sheets write different keys. The last test
 * runs RunEventSheet's main in a child JVM on a zero-length file and expects exit status 1.
 */
package com.talvaria.eventmanager.sheet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.StandInFixture;
import com.talvaria.eventmanager.xml.EventSheetExporter;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An event sheet saved to XML, loaded and started the way RunEventSheet does it. */
class RunEventSheetTest {
    @Test
    void timerEventRunsItsScript(@TempDir File dir) throws Exception {
        // try-with-resources closes the fixture when the test ends, even after a failed assertion.
        try (StandInFixture standIn = StandInFixture.soap(null)) {
            ServerImpl server = standIn.server;

            EventSheet sheet = new EventSheet("Sheet1");
            TimerEventContainer timer = new TimerEventContainer();
            timer.setName("tick");
            // The interval has to be short enough for the timer to fire within the polling loop
            // below, which gives up after 100 sleeps of 20 ms.
            timer.setInterval(50);
            TimerEventDefinition fired = new TimerEventDefinition(TimerEventDefinition.EVENT);
            fired.setScript("System::setProperty(\"sheet.fired\", \"yes\")");
            timer.addChild(fired);
            ((EventContainer) sheet.getChild(EventSheet.TIMER_EVENT_CONTAINER)).addChild(timer);

            File file = new File(dir, "Sheet1.xml");
            // The sheet is saved first and then loaded back from the file, so both
            // EventSheetExporter and the loading in RunEventSheet.start are exercised.
            assertTrue(new EventSheetExporter(sheet).saveToFile(file));
            EventSheet started;
            try (InputStream in = new FileInputStream(file)) {
                started = RunEventSheet.start(server, in);
            }
            try {
                // Leaves early once the timer script has set the property, and gives up after
                // about 2 seconds.
                for (int i = 0; i < 100 && System.getProperty("sheet.fired") == null; i++) {
                    Thread.sleep(20);
                }
            } finally {
                // stop is in finally, so the timer is stopped even if the sleep is interrupted.
                started.stop();
            }
            assertEquals("yes", System.getProperty("sheet.fired"));
        }
    }

    @Test
    void systemEventsRunAroundStartAndStop(@TempDir File dir) throws Exception {
        try (StandInFixture standIn = StandInFixture.soap(null)) {
            EventSheet sheet = new EventSheet("Sheet2");
            // Each row pairs a system event name with its script. The FUNCTIONS entry defines
            // mark, which appends its argument to sheet.system, starting from an empty string, so
            // the property records the order in which the events ran.
            String[][] scripts = {
                {SystemEventDefinition.FUNCTIONS,
                    "function mark(s) { System::setProperty(\"sheet.system\", System::getProperty(\"sheet.system\", \"\") + s) }"},
                {SystemEventDefinition.BEFORE_START, "mark(\"1\")"}, {SystemEventDefinition.AFTER_START, "mark(\"2\")"},
                {SystemEventDefinition.BEFORE_STOP, "mark(\"3\")"}, {SystemEventDefinition.AFTER_STOP, "mark(\"4\")"}};
            for (String[] script : scripts) {
                // The path is the container name and then the event name; the system events exist
                // in a new sheet, so only their scripts are set.
                sheet.getEventDefinition(new String[] {EventSheet.SYSTEM_EVENT_CONTAINER, script[0]}).setScript(script[1]);
            }
            File file = new File(dir, "Sheet2.xml");
            assertTrue(new EventSheetExporter(sheet).saveToFile(file));
            EventSheet started;
            try (InputStream in = new FileInputStream(file)) {
                started = RunEventSheet.start(standIn.server, in);
            }
            // After start, only the before-start and after-start scripts have run, giving 12.
            assertEquals("12", System.getProperty("sheet.system"));
            started.stop();
            // stop adds 3 and then 4, giving 1234.
            assertEquals("1234", System.getProperty("sheet.system"));
        }
    }

    @Test
    void mainEndsWithStatusOneOnAnEmptySheet(@TempDir File dir) throws Exception {
        try (StandInFixture standIn = StandInFixture.soap(null)) {
            File empty = new File(dir, "Empty.xml");
            assertTrue(empty.createNewFile());
            Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), RunEventSheet.class.getName(), standIn.settings.httpUrl(),
                standIn.settings.user, standIn.settings.password, empty.getPath()).inheritIO().start();
            // Waits at most 60 seconds. If the child has not ended, the assertion fails before
            // exitValue, which would throw on a running process.
            boolean ended = process.waitFor(60, TimeUnit.SECONDS);
            process.destroyForcibly();
            assertTrue(ended, "RunEventSheet did not end");
            assertEquals(1, process.exitValue());
        }
    }
}
