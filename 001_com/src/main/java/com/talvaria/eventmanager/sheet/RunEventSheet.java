package com.talvaria.eventmanager.sheet;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.pnuts.EventSheetEnvironment;
import com.allevia.compatibility.ui.OpenForm;
import com.talvaria.distributedevent.DistributedEventManagerExtension;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javaEventing.EventManager;

/**
 * Runs an event sheet: connects and logs in to the application server, loads the sheet's XML
 * file, gives it its script environment and starts it; it runs until the program is stopped.
 * Arguments: HTTP URL, user, password, event-sheet file.
 */
public final class RunEventSheet {
    private RunEventSheet() {}

    public static void main(String[] args) throws Exception {
        // Exit code 2 is for wrong usage, 1 for a sheet that cannot be started.
        if (args.length != 4) {
            System.err.println("usage: RunEventSheet URL USER PASSWORD SHEET.xml");
            System.exit(2);
        }
        EventSheet sheet;
        // The file is closed once the sheet is loaded; the sheet itself is kept.
        try (InputStream in = new FileInputStream(args[3])) {
            ServerImpl server = (ServerImpl) OpenForm.connect(args[0], args[1], args[2]);
            FailoverConfig failover = new FailoverConfig();
            // The server URL also goes to the failover settings, which a failover sheet waits
            // with.
            failover.setHttpURL(args[0]);
            sheet = start(server, in, failover);
        } catch (Exception e) {
            // the client's log thread keeps running: end the program
            e.printStackTrace();
            System.exit(1);
            // Never reached after exit, but lets the compiler treat sheet as assigned below.
            return;
        }
        // The sheet is stopped when the JVM shuts down, e.g. on Ctrl-C.
        Runtime.getRuntime().addShutdownHook(new Thread(sheet::stop));
        System.out.println("event sheet " + sheet.getName() + " started; Ctrl-C stops it");
        // Joining its own thread blocks for good; the program ends only through exit or a signal.
        Thread.currentThread().join();
    }

    /**
     * Loads the sheet, gives it an event-sheet environment of the server and starts it. Distributed
     * events go through DistributedEventManagerExtension when the server enables them.
     */
    public static EventSheet start(ServerImpl server, InputStream in) throws IOException {
        return start(server, in, null);
    }

    /**
     * As start, but a sheet marked for failover (its failover, initial hosts and start port) is one
     * node of a failover pair named after the sheet: the call waits until this node runs as the
     * master before it starts the sheet. The given settings (timing, master host, server URL) are
     * used for that, else the defaults.
     */
    public static EventSheet start(ServerImpl server, InputStream in, FailoverConfig failover) throws IOException {
        EventSheet sheet = EventSheet.open(in);
        if (sheet == null) {
            throw new IOException("not one event sheet");
        }
        // Installed before the sheet is initialized and started.
        if (server.getDBInfo().isEnableDistributedEvent()) {
            EventManager.setEventManagerExtension(new DistributedEventManagerExtension());
        }
        new EventSheetEnvironment(server, null, false, null, System.out, System.err, null)
            .initializeEventSheet(sheet);
        if (sheet.getFailover()) {
            // Without given settings the defaults are used.
            if (failover == null) {
                failover = new FailoverConfig();
            }
            // Group name, hosts and port always come from the sheet, overriding any given values.
            failover.setGroupName(sheet.getName());
            failover.setInitialHosts(sheet.getInitialHosts());
            failover.setStartPort(sheet.getStartPort());
            // Blocks until this node runs as master.
            sheet.waitFailover(failover);
        }
        sheet.start();
        return sheet;
    }
}
