// Stand-in for the application server (a host program not in this tree), written from the client's calls.
package standin.appserver;

import com.allevia.plantops.common.services.ObjectRetrieval;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.naming.NamingException;

/**
 * A plain stand-in for the application server the client reaches through ProxyFactory. It serves every
 * service interface com.allevia.plantops.common.services.&lt;Name&gt; (those that have a JAX-WS client class
 * coreserver.sessionbeans.&lt;lower&gt;.&lt;Name&gt;BeanService) from one in-memory store through one
 * ServiceHandler, over SOAP (JAX-WS endpoints at the settings' host and SOAP port) and over RMI (JNDI
 * look-ups answered in this JVM for the settings' host and RMI port).
 *
 * <p>Run {@code main} to start it; it stops on Ctrl-C.
 */
public final class StandInServer implements AutoCloseable {
    private static final String SERVICES = "com.allevia.plantops.common.services";

    private final Settings settings;
    private final ObjectStore store;
    private final ServiceHandler handler;
    private final Map<String, Class<?>> services = new LinkedHashMap<>();
    private final SoapTransport soap;

    /** Starts the stand-in: SOAP endpoints listening, RMI look-ups answered in this JVM. */
    public StandInServer(Settings settings) throws IOException, NamingException {
        this.settings = settings;
        this.store = new ObjectStore(settings.firstKey);
        this.handler = new ServiceHandler(settings, store);
        for (String simple : DataObjects.classesIn(ObjectRetrieval.class, SERVICES)) {
            try {
                Class<?> c = Class.forName(SERVICES + "." + simple, false, ObjectRetrieval.class.getClassLoader());
                if (c.isInterface() && SoapTransport.beanService(c) != null) {
                    services.put(simple, c);
                }
            } catch (ClassNotFoundException | LinkageError e) {
                // not a service
            }
        }
        this.soap = new SoapTransport(settings, new ArrayList<>(services.values()), handler);
        try {
            RmiTransport.register(this);
        } catch (IOException | NamingException | RuntimeException e) {
            soap.stop();
            throw e;
        }
    }

    public Settings settings() {
        return settings;
    }

    /** The store every service reads and writes. */
    public ObjectStore store() {
        return store;
    }

    ServiceHandler handler() {
        return handler;
    }

    /** The service interfaces served, by simple name. */
    public Map<String, Class<?>> services() {
        return Collections.unmodifiableMap(services);
    }

    Class<?> service(String name) {
        return services.get(name);
    }

    @Override
    public void close() {
        RmiTransport.unregister(this);
        soap.stop();
    }

    public static void main(String[] args) throws Exception {
        Settings settings = Settings.load();
        StandInServer server = new StandInServer(settings);
        List<String> names = new ArrayList<>(server.services().keySet());
        System.out.println("Stand-in application server: " + names.size() + " services " + names);
        System.out.println("  SOAP: " + settings.httpUrl() + "/FTPC-EJB/<Name>Bean?wsdl");
        System.out.println("  RMI:  " + settings.rmiUrl() + " (look-ups answered inside a client JVM that runs the stand-in)");
        System.out.println("  user: " + settings.user);
        CountDownLatch stop = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.close();
            stop.countDown();
        }));
        stop.await();
    }
}
