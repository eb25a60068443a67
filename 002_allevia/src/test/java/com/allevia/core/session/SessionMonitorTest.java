/*
 * Checks two persistence helpers from outside the classes themselves. The first test runs this
 * same class as a second JVM through main, which records paths under an id in a SessionMonitor and
 * halts at once. The parent then recovers that id and expects exactly one session file, holding
 * the paths left after the removal. The second test round-trips a Properties set through
 * tilde-named Preference files, then renames, copies and deletes them.
 */
package com.allevia.core.session;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.core.utility.Preference;

import java.io.File;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class SessionMonitorTest {

    /** The crashed client: records three paths, drops one, and dies without cleaning up. */
    public static void main(String[] args) {
        // args[0] is the session id chosen by the parent test, so both processes address the same
        // session.
        SessionMonitor monitor = new SessionMonitor(Integer.parseInt(args[0]));
        monitor.add("a");
        monitor.add("b");
        monitor.add("c");
        monitor.remove("b");
        // halt ends the JVM without running shutdown hooks, so the session is left as a crashed
        // client would leave it; exit status 0 is what the parent checks.
        Runtime.getRuntime().halt(0);
    }

    @Test
    void recoversTheSessionOfACrashedClient() throws Exception {
        // Kept under 100000 in size and taken from the clock, so repeated runs are unlikely to
        // pick up each other's leftover sessions.
        int id = (int) (System.nanoTime() % 100000);
        // user.home is passed on so the child records its session where the parent's
        // SessionMonitor looks, and the test class path lets the child find main.
        Process crashed = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Duser.home=" + System.getProperty("user.home"), "-cp", System.getProperty("java.class.path"),
                SessionMonitorTest.class.getName(), String.valueOf(id)).inheritIO().start();
        assertEquals(0, crashed.waitFor());

        List recovered = new SessionMonitor(id).recover(true);
        assertEquals(1, recovered.size());
        // b was removed before the crash, so the recovered file is expected to hold a and c in the
        // order they were added.
        SessionFile file = (SessionFile) recovered.get(0);
        assertArrayEquals(new String[] {"a", "c"}, file.read());
        file.remove();
        // After remove, a fresh recover for the same id finds nothing, so removing the file is
        // what ends a crashed session.
        assertEquals(0, new SessionMonitor(id).recover(true).size());
    }

    @Test
    void savesLoadsRenamesCopiesAndDeletesPreferences() {
        Properties values = new Properties();
        values.setProperty("server", "plant1");
        Preference pref = new Preference("~test.dat");
        pref.save(values);
        assertEquals(values, pref.load());

        assertTrue(pref.rename("~renamed.dat"));
        Preference renamed = new Preference("~renamed.dat");
        assertEquals(values, renamed.load());

        // copyFile takes full paths, while the constructor takes a bare name that the copy check
        // shows resolves inside USERAPPDATA_DIR.
        String dir = Preference.USERAPPDATA_DIR + File.separator;
        assertTrue(renamed.copyFile(dir + "~renamed.dat", dir + "~copy.dat"));
        Preference copy = new Preference("~copy.dat");
        assertEquals(values, copy.load());

        assertTrue(renamed.delete());
        assertTrue(copy.delete());
        // Once the file is deleted, load gives null rather than an empty set.
        assertEquals(null, renamed.load());
    }
}
