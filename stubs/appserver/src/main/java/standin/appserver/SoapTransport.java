// Stand-in for the application server (a host program not in this tree), written from the client's calls.
package standin.appserver;

import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebFault;
import javax.xml.ws.WebServiceClient;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.description.annotation.AnnotationDescription;
import net.bytebuddy.dynamic.loading.ClassLoadingStrategy;
import net.bytebuddy.implementation.InvocationHandlerAdapter;
import net.bytebuddy.matcher.ElementMatchers;

/**
 * The SOAP side: one JAX-WS endpoint per service at {@code http://host:soapPort/FTPC-EJB/<Name>Bean}, the
 * address each &lt;Name&gt;SOAPImpl builds from the client's HTTP URL, answering {@code ?wsdl} with the service
 * and port names of coreserver.sessionbeans.&lt;lower&gt;.&lt;Name&gt;BeanService. JAX-WS wants an annotated
 * implementor class per port interface; it is generated here with ByteBuddy, every method handing on to the
 * one ServiceHandler. The caller's credentials are the HTTP basic-auth header the client's port sends.
 */
final class SoapTransport {
    private static final ThreadLocal<ServiceHandler.Caller> CALLER = new ThreadLocal<>();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin-soap");
        t.setDaemon(true);
        return t;
    });
    private final List<Endpoint> endpoints = new java.util.concurrent.CopyOnWriteArrayList<>();

    SoapTransport(Settings settings, List<Class<?>> services, ServiceHandler handler) throws IOException {
        server = HttpServer.create(new InetSocketAddress(settings.host, settings.soapPort), 0);
        server.setExecutor(executor);
        server.createContext("/", exchange -> {
            byte[] body = "Stand-in application server\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // Building an endpoint (its JAXB context and WSDL) takes a while; they are built side by side.
        ExecutorService builders = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
        try {
            List<Future<?>> built = new ArrayList<>();
            for (Class<?> service : services) {
                built.add(builders.submit(() -> publish(service, handler)));
            }
            for (Future<?> f : built) {
                f.get();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while publishing", e);
        } catch (ExecutionException e) {
            stop();
            throw new IllegalStateException("cannot publish the SOAP endpoints", e.getCause());
        } finally {
            builders.shutdown();
        }
        server.start();
    }

    void stop() {
        for (Endpoint e : endpoints) {
            e.stop();
        }
        try {
            server.stop(0);
        } catch (RuntimeException e) {
            // never started
        }
        executor.shutdownNow();
    }

    private void publish(Class<?> service, ServiceHandler handler) {
        String name = service.getSimpleName();
        Class<?> client = beanService(service);
        WebServiceClient wsc = client.getAnnotation(WebServiceClient.class);
        Method portGetter = null;
        for (Method m : client.getMethods()) {
            if (m.isAnnotationPresent(WebEndpoint.class) && m.getParameterCount() == 0) {
                portGetter = m;
            }
        }
        if (portGetter == null) {
            throw new IllegalStateException(client.getName() + " has no port");
        }
        Class<?> port = portGetter.getReturnType();
        String portName = portGetter.getAnnotation(WebEndpoint.class).name();

        InvocationHandler toHandler = (proxy, method, args) -> {
            try {
                return handler.invoke(name, method, args, CALLER.get());
            } catch (AlleviaServerException e) {
                throw fault(method, e);
            }
        };
        Class<?> implementor = new ByteBuddy()
                .subclass(Object.class)
                .name("standin.appserver.generated." + name + "Endpoint")
                .implement(port)
                .annotateType(AnnotationDescription.Builder.ofType(WebService.class)
                        .define("endpointInterface", port.getName())
                        .define("serviceName", wsc.name())
                        .define("portName", portName)
                        .define("targetNamespace", wsc.targetNamespace())
                        .build())
                .method(ElementMatchers.isDeclaredBy(port))
                .intercept(InvocationHandlerAdapter.of(toHandler))
                .make()
                .load(port.getClassLoader(), ClassLoadingStrategy.Default.WRAPPER)
                .getLoaded();
        Object instance;
        try {
            instance = implementor.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        HttpContext context = server.createContext("/FTPC-EJB/" + name + "Bean");
        context.getFilters().add(new CallerFilter());
        Endpoint endpoint = Endpoint.create(instance);
        endpoint.publish(context);
        endpoints.add(endpoint);
    }

    /** The JAX-WS client class coreserver.sessionbeans.&lt;lower&gt;.&lt;Name&gt;BeanService of a service. */
    static Class<?> beanService(Class<?> service) {
        String name = service.getSimpleName();
        try {
            return Class.forName("com.allevia.plantops.coreserver.sessionbeans." + name.toLowerCase() + "." + name + "BeanService",
                    false, service.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * The port's own fault (a @WebFault wrapping the server error), as the client's SOAP proxies unwrap it. The
     * server error goes without its stack trace: JAXB binds Throwable's stackTrace, and on Java 17 the client
     * cannot rebuild a StackTraceElement unless java.lang is opened to it.
     */
    private static Exception fault(Method method, AlleviaServerException e) throws ReflectiveOperationException {
        e.setStackTrace(new StackTraceElement[0]);
        Class<?> type = DataObjects.declaredException(method, WebFault.class);
        if (type == null) {
            return new RuntimeException(e.getMessage(), e);
        }
        try {
            return (Exception) type.getConstructor(String.class, AlleviaServerException.class).newInstance(e.getMessage(), e);
        } catch (InvocationTargetException x) {
            return new RuntimeException(e.getMessage(), e);
        }
    }

    /** Holds the request's basic-auth user and password for the call it carries. */
    private static final class CallerFilter extends Filter {
        @Override
        public void doFilter(HttpExchange exchange, Chain chain) throws IOException {
            ServiceHandler.Caller caller = null;
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Basic ", 0, 6)) {
                String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
                int colon = pair.indexOf(':');
                if (colon >= 0) {
                    caller = new ServiceHandler.Caller(pair.substring(0, colon), pair.substring(colon + 1));
                }
            }
            CALLER.set(caller);
            try {
                chain.doFilter(exchange);
            } finally {
                CALLER.remove();
            }
        }

        @Override
        public String description() {
            return "basic-auth caller";
        }
    }
}
