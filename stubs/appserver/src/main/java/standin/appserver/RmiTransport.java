// Stand-in for the application server (a host program not in this tree), written from the client's calls.
package standin.appserver;

import com.allevia.plantops.common.exceptions.AlleviaServerException;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.EJBException;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;
import javax.naming.spi.NamingManager;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;

import org.jboss.ejb.client.EJBClientConfiguration;
import org.jboss.ejb.client.EJBClientContext;

/**
 * The RMI side, in the client's own JVM: a JNDI InitialContextFactoryBuilder that answers the look-ups the
 * &lt;Name&gt;RMIImpl constructors make ({@code ejb:FTPC-EAR/FTPC-EJB/<Name>Bean!<interface>} and the
 * {@code java:global/...} form) with a proxy of the service interface that hands every call to the one
 * ServiceHandler, passing values by copy as a remote call does. The stand-in answering is the one whose host
 * and RMI port the client's EJB client connection names (ProxyFactoryJBossImpl sets it up from the
 * {@code remote://host:port} URL, with the user and password the call is made as). The stand-in listens on
 * that port only to close each connection at once: it does not speak JBoss Remoting, and a closed connection
 * ends jboss-ejb-client's connection attempt at once, where a refused one would leave it waiting out its
 * 30-second connect timeout.
 */
final class RmiTransport {
    private static final Map<String, StandInServer> SERVERS = new ConcurrentHashMap<>();
    private static final Map<StandInServer, ServerSocket> LISTENERS = new ConcurrentHashMap<>();
    private static boolean installed;

    private RmiTransport() {
    }

    static void register(StandInServer server) throws NamingException, IOException {
        install();
        Settings s = server.settings();
        ServerSocket listener = new ServerSocket(s.rmiPort, 50, InetAddress.getByName(s.host));
        Thread closer = new Thread(() -> {
            while (!listener.isClosed()) {
                try {
                    listener.accept().close();
                } catch (IOException e) {
                    // closed
                }
            }
        }, "standin-rmi-port");
        closer.setDaemon(true);
        closer.start();
        LISTENERS.put(server, listener);
        SERVERS.put(address(s.host, s.rmiPort), server);
    }

    static void unregister(StandInServer server) {
        SERVERS.remove(address(server.settings().host, server.settings().rmiPort), server);
        ServerSocket listener = LISTENERS.remove(server);
        try {
            if (listener != null) {
                listener.close();
            }
        } catch (IOException e) {
            // already closed
        }
    }

    private static String address(String host, int port) {
        return host + ":" + port;
    }

    /** Installs the builder once per JVM; a context asked for by factory class name is still made by that class. */
    private static synchronized void install() throws NamingException {
        if (installed) {
            return;
        }
        NamingManager.setInitialContextFactoryBuilder(env -> {
            Object named = env == null ? null : env.get(Context.INITIAL_CONTEXT_FACTORY);
            if (named != null) {
                try {
                    return (InitialContextFactory) Class.forName(named.toString(), true, Thread.currentThread().getContextClassLoader())
                            .getConstructor().newInstance();
                } catch (ReflectiveOperationException | RuntimeException e) {
                    NamingException ne = new NamingException("cannot make " + named);
                    ne.setRootCause(e);
                    throw ne;
                }
            }
            return RmiTransport::context;
        });
        installed = true;
    }

    /** A context whose look-up answers the service names; it supports nothing else. */
    private static Context context(Hashtable<?, ?> env) {
        Hashtable<Object, Object> environment = new Hashtable<>(env == null ? new Hashtable<>() : env);
        return (Context) Proxy.newProxyInstance(RmiTransport.class.getClassLoader(), new Class<?>[] {Context.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "lookup": return lookup(a[0].toString());
                case "getEnvironment": return environment;
                case "close": return null;
                case "toString": return "stand-in naming context";
                case "hashCode": return System.identityHashCode(p);
                case "equals": return p == a[0];
                default: throw new OperationNotSupportedException(m.getName());
            }
        });
    }

    private static Object lookup(String name) throws NamingException {
        EJBClientConfiguration.RemotingConnectionConfiguration connection = connection();
        if (connection == null) {
            throw new NameNotFoundException(name + ": no EJB client connection is set up (log in first)");
        }
        StandInServer server = SERVERS.get(address(connection.getHost(), connection.getPort()));
        if (server == null) {
            throw new NameNotFoundException(name + ": no stand-in server at " + address(connection.getHost(), connection.getPort()));
        }
        String bean = name.substring(name.lastIndexOf('/') + 1);
        int bang = bean.indexOf('!');
        String iface = bang < 0 ? null : bean.substring(bang + 1);
        String service = (bang < 0 ? bean : bean.substring(0, bang)).replaceFirst("Bean$", "");
        Class<?> type = server.service(service);
        if (type == null || (iface != null && !iface.equals(type.getName()))) {
            throw new NameNotFoundException(name);
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, bean(server, service));
    }

    private static InvocationHandler bean(StandInServer server, String service) {
        return (proxy, method, args) -> {
            switch (method.getName()) {
                case "toString": if (method.getParameterCount() == 0) return "stand-in " + service + " bean"; break;
                case "hashCode": if (method.getParameterCount() == 0) return System.identityHashCode(proxy); break;
                case "equals": if (method.getParameterCount() == 1 && method.getDeclaringClass() == Object.class) return proxy == args[0]; break;
                default: break;
            }
            Object[] copies = args == null ? null : new Object[args.length];
            for (int i = 0; copies != null && i < args.length; i++) {
                copies[i] = DataObjects.copy(args[i]);
            }
            try {
                return DataObjects.copy(server.handler().invoke(service, method, copies, caller()));
            } catch (AlleviaServerException e) {
                throw e;
            } catch (RuntimeException e) {
                throw new EJBException(e);
            }
        };
    }

    /** The first connection of the current EJB client context, which the client configured at login. */
    private static EJBClientConfiguration.RemotingConnectionConfiguration connection() {
        EJBClientContext context;
        try {
            context = EJBClientContext.getCurrent();
        } catch (RuntimeException e) {
            return null;
        }
        EJBClientConfiguration config = context == null ? null : context.getEJBClientConfiguration();
        Iterator<EJBClientConfiguration.RemotingConnectionConfiguration> it = config == null ? null : config.getConnectionConfigurations();
        return it != null && it.hasNext() ? it.next() : null;
    }

    /** The user and password of the client's EJB client connection. */
    private static ServiceHandler.Caller caller() {
        EJBClientConfiguration.RemotingConnectionConfiguration connection = connection();
        if (connection == null || connection.getCallbackHandler() == null) {
            return null;
        }
        NameCallback name = new NameCallback("user");
        PasswordCallback password = new PasswordCallback("password", false);
        try {
            connection.getCallbackHandler().handle(new Callback[] {name, password});
        } catch (Exception e) {
            return null;
        }
        return password.getPassword() == null ? null : new ServiceHandler.Caller(name.getName(), new String(password.getPassword()));
    }
}
