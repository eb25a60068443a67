/*
 * Tests the client proxy layer without a server. It covers the repair of null-element arrays in
 * both directions, the mapping of login status codes to messages, and which errors the RMI and
 * SOAP paths retry. The retry tests count calls with an AtomicInteger, and the SOAP tests give a
 * WorkCenterHandlingSOAPImpl a reflective proxy as its port in place of a web-service stub.
 * REDO_RETRY is a static that every test shares, so it is set before each test and reset after
 * each one.
 */
package com.allevia.plantops.proxies;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DSemanticPropertyOverride;
import com.allevia.plantops.common.dataobjects.DState;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.exceptions.AlleviaException;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.workcenterhandling.WorkCenterHandling;
import com.allevia.plantops.proxies.jboss.ProxyFactoryJBossImpl;
import com.allevia.plantops.proxies.jboss.RmiExecuteRetry;
import com.allevia.plantops.proxies.jboss.soapImpl.WorkCenterHandlingSOAPImpl;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.security.PrivilegedAction;
import java.util.concurrent.atomic.AtomicInteger;
import javax.security.auth.Subject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProxyLayerTest {

    @BeforeEach
    void noRedoPasses() {
        // Set before every test so retry counts depend only on RmiExecuteRetry and the SOAP retry
        // loop.
        ProxyFactoryAbstract.REDO_RETRY = 0;
    }

    @AfterEach
    void restoreRedo() {
        // Restores -1 so later tests in the same JVM see the value the field is reset to here.
        ProxyFactoryAbstract.REDO_RETRY = -1;
    }

    /**
     * Wraps a message id in a server exception; the retry code decides by this id.
     */
    private static AlleviaServerException serverError(String id) {
        DError error = new DError();
        error.setMessageId(id);
        return new AlleviaServerException(error);
    }

    @Test
    void emptyArraysAreFixedBothWays() {
        DFlexibleStateModel model = new DFlexibleStateModel();
        DState state = new DState();
        state.setOverrideValues(new DSemanticPropertyOverride[] {null});
        model.setStates(new DState[] {state});
        // Going to the server, an array holding only null becomes empty, and the repair reaches
        // the override array nested in the model's states.
        FixArrayWithNullElement.fixObjectArraysAttributesForServer(model);
        assertEquals(0, state.getOverrideValues().length);
        DParameter p = new DParameter();
        FixArrayWithNullElement.fixObjectArraysAttributesForServer(p);
        // A parameter with no parameter array gets an empty one for the server.
        assertEquals(0, p.getParameters().length);

        p.setParameters(new DParameter[] {null});
        // Going to the client, the one-null array becomes null, and the same object is returned.
        assertSame(p, FixArrayWithNullElement.fixObjectArraysAttributesForClient(p));
        assertNull(p.getParameters());
        // Arrays passed directly: for the client a one-null array becomes null, and for the server
        // it becomes an empty array.
        assertNull(FixArrayWithNullElement.fixObjectArraysAttributesForClient(new DParameter[] {null}));
        assertEquals(0, ((DParameter[]) FixArrayWithNullElement.fixObjectArraysAttributesForServer(new DParameter[] {null})).length);

        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured));
        try {
            FixArrayWithNullElement.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // main is expected to print only Done.
        assertEquals("Done", captured.toString().trim());
    }

    @Test
    void loginFailureCodesBecomeMessages() throws Exception {
        // Only handleLoginFailedStatus is used, so the address is never contacted.
        ProxyFactoryJBossImpl factory = new ProxyFactoryJBossImpl("NULL", "http://127.0.0.1:9/");
        // Status 1 and the unknown status 42 return without throwing.
        factory.handleLoginFailedStatus(1, "ann");
        factory.handleLoginFailedStatus(42, "ann");
        String[] ids = {"0216", "0215", "0371", "0262", "0372", "0023"};
        // Statuses 2 to 7 map in order to the ids listed above, for example status 3 gives ids[1],
        // 0215.
        for (int status = 2; status <= 7; status++) {
            final int s = status;
            AlleviaException e = assertThrows(AlleviaException.class, () -> factory.handleLoginFailedStatus(s, "ann"));
            assertEquals(ids[status - 2], e.getDError().getMessageId());
        }
        AlleviaException disabled = assertThrows(AlleviaException.class, () -> factory.handleLoginFailedStatus(3, "ann"));
        // The user name is the message argument and appears in the formatted text.
        assertArrayEquals(new String[] {"ann"}, disabled.getDError().getArguments());
        assertTrue(disabled.getDError().getFormattedMessage().contains("ann"));
    }

    @Test
    void rmiRetriesOnlyTransientServerErrors() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Busy answer 0501 for the first two calls, success on the third, so RmiExecuteRetry is
        // expected to make 3 calls.
        PrivilegedAction<Object> busyTwice = () -> calls.incrementAndGet() <= 2
                ? new EJBMethodResult(null, serverError("0501")) : new EJBMethodResult("done");
        assertEquals("done", RmiExecuteRetry.run(new Subject(), busyTwice).getResult());
        assertEquals(3, calls.get());

        calls.set(0);
        PrivilegedAction<Object> refused = () -> { calls.incrementAndGet(); return new EJBMethodResult(null, serverError("0216")); };
        assertEquals("0216", assertThrows(AlleviaServerException.class, () -> RmiExecuteRetry.run(new Subject(), refused)).getDError().getMessageId());
        // 0216 is not retried: one call, then the server exception is thrown.
        assertEquals(1, calls.get());

        calls.set(0);
        PrivilegedAction<Object> alwaysBusy = () -> { calls.incrementAndGet(); return new EJBMethodResult(null, serverError("0502")); };
        assertThrows(AlleviaServerException.class, () -> RmiExecuteRetry.run(new Subject(), alwaysBusy));
        // 0502 is retried up to MAX_RETRY calls and then thrown.
        assertEquals(RmiExecuteRetry.MAX_RETRY, calls.get());
    }

    /**
     * The port and loggedIn fields are set through reflection, so no service description is
     * fetched and pause goes straight to the given port.
     */
    private static WorkCenterHandlingSOAPImpl soapWith(WorkCenterHandling port) throws Exception {
        WorkCenterHandlingSOAPImpl impl = new WorkCenterHandlingSOAPImpl("http://127.0.0.1:9/?wsdl");
        for (String[] f : new String[][] {{"port", null}, {"loggedIn", null}}) {
            Field field = WorkCenterHandlingSOAPImpl.class.getDeclaredField(f[0]);
            field.setAccessible(true);
            field.set(impl, f[0].equals("port") ? port : Boolean.TRUE);
        }
        return impl;
    }

    /**
     * The port throws the given failures in order, one per call, and after that returns a work
     * center keyed by the call's first argument.
     */
    private static WorkCenterHandling port(AtomicInteger calls, Exception... failures) {
        return (WorkCenterHandling) Proxy.newProxyInstance(WorkCenterHandling.class.getClassLoader(),
                new Class<?>[] {WorkCenterHandling.class}, (proxy, method, args) -> {
                    int n = calls.getAndIncrement();
                    if (n < failures.length) {
                        throw failures[n];
                    }
                    DWorkCenter wc = new DWorkCenter();
                    wc.setKey((Long) args[0]);
                    return wc;
                });
    }

    @Test
    void soapRetriesBusyFaultsAndDeadlocksOnly() throws Exception {
        com.allevia.plantops.common.services.workcenterhandling.AlleviaServerException busy =
                new com.allevia.plantops.common.services.workcenterhandling.AlleviaServerException("busy", serverError("0501"));
        AtomicInteger calls = new AtomicInteger();
        // A busy server fault and a runtime exception whose text reports a database deadlock are
        // both retried, so the third call succeeds and returns key 5.
        DWorkCenter wc = soapWith(port(calls, busy, new RuntimeException("Database dead lock detected"))).pause(5, "r", null, "m", (short) 0, null);
        assertEquals(5, wc.getKey());
        assertEquals(3, calls.get());

        calls.set(0);
        com.allevia.plantops.common.services.workcenterhandling.AlleviaServerException refused =
                new com.allevia.plantops.common.services.workcenterhandling.AlleviaServerException("no", serverError("0100"));
        // A fault with id 0100 is not retried; it reaches the caller as the exceptions package's
        // AlleviaServerException, not the service package's class.
        assertThrows(AlleviaServerException.class, () -> soapWith(port(calls, refused)).pause(5, "r", null, "m", (short) 0, null));
        assertEquals(1, calls.get());

        calls.set(0);
        assertThrows(IllegalArgumentException.class,
                () -> soapWith(port(calls, new IllegalArgumentException("bad"))).pause(5, "r", null, "m", (short) 0, null));
        // Other runtime exceptions pass through after one call.
        assertEquals(1, calls.get());
        // An impl whose port was never set fails with a RuntimeException when called.
        assertThrows(RuntimeException.class, () -> new WorkCenterHandlingSOAPImpl("x").pause(1, "r", null, "m", (short) 0, null));
    }
}
