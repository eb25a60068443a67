// Stand-in for the application server (a host program not in this tree), written from the client's calls.
package standin.appserver;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The stand-in's settings: where it listens and which user it lets in. Read from
 * {@code standin.properties} on the class path, then from the file named by {@code -Dstandin.config},
 * then from {@code -Dstandin.<name>} system properties (the later wins).
 */
public final class Settings {
    /** Address the SOAP endpoints bind to and the RMI URL must name. */
    public String host = "127.0.0.1";
    /** Port of the SOAP endpoints: the client's HTTP URL is {@code http://host:soapPort}. */
    public int soapPort = 18080;
    /** Port the client's RMI URL names ({@code remote://host:rmiPort}); look-ups are answered in the client's JVM. */
    public int rmiPort = 14447;
    /** The one user the stand-in lets in. */
    public String user = "plantuser";
    /** That user's password, in plain text; the client sends it through EncryptionUtils. */
    public String password = "plantpass";
    /** Answered by System.getAppServerNodeName. */
    public String nodeName = "standin";
    /** DDBInfo.soapFailoverAllowed: whether the client may work over SOAP. */
    public boolean soapAllowed = true;
    /** DDBInfo retry settings the client reads at its first login. */
    public int redoRetry = 1;
    public long minElapseRetry = 25;
    public long maxElapseRetry = 100;
    /** The first key given to an object saved without one. */
    public long firstKey = 1000;

    /** The defaults, overridden by standin.properties, -Dstandin.config and -Dstandin.* properties. */
    public static Settings load() throws IOException {
        Properties p = new Properties();
        try (InputStream in = Settings.class.getResourceAsStream("/standin.properties")) {
            if (in != null) {
                p.load(in);
            }
        }
        String file = System.getProperty("standin.config");
        if (file != null) {
            try (InputStream in = new FileInputStream(file)) {
                p.load(in);
            }
        }
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("standin.") && !name.equals("standin.config")) {
                p.setProperty(name.substring("standin.".length()), System.getProperty(name));
            }
        }
        Settings s = new Settings();
        s.host = p.getProperty("host", s.host);
        s.soapPort = Integer.parseInt(p.getProperty("soapPort", "" + s.soapPort));
        s.rmiPort = Integer.parseInt(p.getProperty("rmiPort", "" + s.rmiPort));
        s.user = p.getProperty("user", s.user);
        s.password = p.getProperty("password", s.password);
        s.nodeName = p.getProperty("nodeName", s.nodeName);
        s.soapAllowed = Boolean.parseBoolean(p.getProperty("soapAllowed", "" + s.soapAllowed));
        s.redoRetry = Integer.parseInt(p.getProperty("redoRetry", "" + s.redoRetry));
        s.minElapseRetry = Long.parseLong(p.getProperty("minElapseRetry", "" + s.minElapseRetry));
        s.maxElapseRetry = Long.parseLong(p.getProperty("maxElapseRetry", "" + s.maxElapseRetry));
        s.firstKey = Long.parseLong(p.getProperty("firstKey", "" + s.firstKey));
        return s;
    }

    /** The URL a client passes as its HTTP URL. */
    public String httpUrl() {
        return "http://" + host + ":" + soapPort;
    }

    /** The URL a client passes as its RMI URL. */
    public String rmiUrl() {
        return "remote://" + host + ":" + rmiPort;
    }
}
