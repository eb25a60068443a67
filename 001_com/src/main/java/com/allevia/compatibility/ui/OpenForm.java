package com.allevia.compatibility.ui;

import com.allevia.compatibility.client.Server;
import com.allevia.compatibility.manager.ServerFactoryImpl;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.plantops.proxies.ProxyFactory;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import javax.swing.JFrame;

/**
 * Connects to the application server, logs in and opens a form stored there in a window, its
 * scripts running in a FormEnvironment. Arguments: URL (http://... for SOAP, else the RMI URL),
 * user, password, form name.
 */
public final class OpenForm {
    private OpenForm() {
    }

    public static void main(String[] args) throws Exception {
        // Exit code 2 means wrong usage; exit code 1 means connecting or opening the form failed.
        if (args.length != 4) {
            System.err.println("usage: OpenForm URL user password formName");
            System.exit(2);
        }
        try {
            FormEnvironment environment = open(connect(args[0], args[1], args[2]), args[3]);
            // the client's log and session threads keep running: end the program with its window
            ((JFrame) environment.getHostEx()).setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
    }

    /** Connects the object API to the server at the URL and logs the user in. */
    public static Server connect(String url, String user, String password) throws Exception {
        // JBoss is only a default; a vendor set beforehand, e.g. with -D on the command line, is
        // kept.
        if (System.getProperty(ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY) == null) {
            System.setProperty(ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY, "JBoss");
        }
        // Any URL starting with "http" in any case, https included, goes to the HTTP side; the
        // other side gets the string "NULL".
        boolean http = url.toLowerCase().startsWith("http");
        String rmiUrl = http ? "NULL" : url, httpUrl = http ? url : "NULL";
        ProxyFactory factory = ProxyFactory.createProxyFactory(rmiUrl, httpUrl);
        // The factory is logged in before it is handed to connectServer, and the Server then logs
        // in separately.
        factory.login(user, password);
        // the server info takes the same two URLs, as ServerImpl(ServerInfo) hands them to the factory
        Server server = ServerFactoryImpl.connectServer(rmiUrl, httpUrl, factory, true);
        server.login(user, password);
        return server;
    }

    /** Loads the named form from the server and shows it in the environment's own window. */
    public static FormEnvironment open(Server server, String formName) throws Exception {
        // Script output and errors go to the console.
        FormEnvironment environment = new FormEnvironment(server, null, false, null, System.out, System.err, null);
        environment.showAsForm(formName);
        return environment;
    }
}
