// Stand-in for the application server (a host program not in this tree), written from the client's calls:
// the client's jobs run against it through ProxyFactory, one short test each.
package standin.appserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.*;
import com.allevia.plantops.common.exceptions.AlleviaException;
import com.allevia.plantops.common.exceptions.AlleviaProxyException;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.utility.EncryptionUtils;
import com.allevia.plantops.proxies.LogSupport;
import com.allevia.plantops.proxies.ProxyFactory;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.jboss.soapImpl.SystemSOAPImpl;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StandInServerTest {
    private static Settings settings;
    private static StandInServer server;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty(ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY, "JBoss");
        settings = new Settings();
        settings.soapPort = freePort();
        settings.rmiPort = freePort();
        server = new StandInServer(settings);
    }

    @AfterAll
    static void stop() {
        server.close();
    }

    @Test
    @Order(1)
    void connectAndLogInOverSoap() throws Exception {
        ProxyFactory pf = ProxyFactory.createProxyFactory("NULL", settings.httpUrl());
        pf.login(settings.user, settings.password);
        assertEquals(ProxyFactoryAbstract.PROTOCOL_HTTP, pf.getActiveProtocol());
        assertTrue(server.handler().isLoggedIn(settings.user));
        assertEquals(settings.user, pf.getSecurityProxy().getCurrentUser(new DReadInfo()).getName());
        long key = pf.getLotHandlingProxy().saveLot(named(new DLot(), "SOAP-LOT"), null, "", (short) 0, (short) 0, new DTrxInfo()).getDLot().getKey();
        assertEquals(key, pf.getObjectRetrievalProxy().getLotByName("SOAP-LOT", (short) 0, new DReadInfo()).getKey());
        for (String service : server.services().keySet()) {
            String wsdl = read(settings.httpUrl() + "/FTPC-EJB/" + service + "Bean?wsdl");
            assertTrue(wsdl.contains("name=\"" + service + "BeanService\"") && wsdl.contains("name=\"" + service + "BeanPort\""), service);
        }
        pf.logout();
        assertFalse(server.handler().isLoggedIn(settings.user));
    }

    @Test
    @Order(2)
    void connectAndLogInOverRmi() throws Exception {
        ProxyFactory pf = ProxyFactory.createProxyFactory(settings.rmiUrl(), "NULL");
        pf.login(settings.user, settings.password);
        assertEquals(ProxyFactoryAbstract.PROTOCOL_IIOP, pf.getActiveProtocol());
        assertEquals(settings.user, pf.getSecurityProxy().getCurrentUser(new DReadInfo()).getName());
        pf.logout();
    }

    @Test
    @Order(3)
    void wrongPasswordIsRefused() throws Exception {
        for (ProxyFactory pf : new ProxyFactory[] {
                ProxyFactory.createProxyFactory("NULL", settings.httpUrl()),
                ProxyFactory.createProxyFactory(settings.rmiUrl(), "NULL")}) {
            AlleviaProxyException refused = assertThrows(AlleviaProxyException.class, () -> pf.login(settings.user, "wrong"));
            assertEquals(ProxyFactoryAbstract.LOGINFAILED, refused.getMessage());
            assertFalse(pf.isLoggedIn());
        }
        // What the server answers a call made with a wrong password (here through the client's own SOAP proxy),
        // and the status the client maps to the same error.
        SystemSOAPImpl system = new SystemSOAPImpl(settings.httpUrl() + "/FTPC-EJB/SystemBean?wsdl");
        system._login(settings.user, EncryptionUtils.getEncryptedPassword("wrong", true));
        AlleviaServerException answer = assertThrows(AlleviaServerException.class, () -> system.getDBInfo(null));
        ProxyFactory pf = ProxyFactory.createProxyFactory("NULL", settings.httpUrl());
        pf.login(settings.user, settings.password);
        int status = pf.getSecurityHandlingProxy().diagnoseLoginFailure(settings.user, EncryptionUtils.getEncryptedPassword("wrong", true));
        AlleviaException mapped = assertThrows(AlleviaException.class, () -> pf.handleLoginFailedStatus(status, settings.user));
        assertEquals("0216", mapped.getMessageId());
        assertEquals(mapped.getMessageId(), answer.getMessageId());
        assertEquals(1, pf.getSecurityHandlingProxy().diagnoseLoginFailure(settings.user, pf.getEncryptedPassword()));
        pf.logout();
    }

    @Test
    @Order(4)
    void logoutChangePasswordAndIsServerRunning() throws Exception {
        // A SOAP proxy logged out no longer calls the server as the user it was logged in as.
        SystemSOAPImpl system = new SystemSOAPImpl(settings.httpUrl() + "/FTPC-EJB/SystemBean?wsdl");
        system._login(settings.user, EncryptionUtils.getEncryptedPassword(settings.password, true));
        system.getDBInfo(null);
        system._logout();
        assertThrows(AlleviaServerException.class, () -> system.getDBInfo(null));
        ProxyFactory pf = ProxyFactory.createProxyFactory("NULL", settings.httpUrl());
        pf.login(settings.user, settings.password);
        pf.changePassword(settings.user, settings.password, "changed", null, "", new DTrxInfo());
        assertEquals(settings.user, pf.getSecurityProxy().getCurrentUser(new DReadInfo()).getName());
        pf.logout();
        assertFalse(pf.isLoggedIn());
        assertThrows(AlleviaProxyException.class, () -> ProxyFactory.createProxyFactory("NULL", settings.httpUrl()).login(settings.user, settings.password));
        ProxyFactory again = ProxyFactory.createProxyFactory("NULL", settings.httpUrl());
        again.login(settings.user, "changed");
        again.changePassword(settings.user, "changed", settings.password, null, "", new DTrxInfo());
        again.logout();
        assertTrue(ProxyFactory.createProxyFactory("NULL", settings.httpUrl()).isServerRunning(settings.user, settings.password));
        assertFalse(ProxyFactory.createProxyFactory("NULL", "http://127.0.0.1:" + freePort()).isServerRunning(settings.user, settings.password));
    }

    @Test
    @Order(4)
    void isServerRunningLeavesTheSessionUsable() throws Exception {
        ProxyFactory pf = ProxyFactory.createProxyFactory("NULL", settings.httpUrl());
        pf.login(settings.user, settings.password);
        assertTrue(pf.isServerRunning(settings.user, settings.password));
        assertEquals(settings.nodeName, pf.getSystemProxy().getAppServerNodeName());
        pf.logout();
    }

    @Test
    @Order(5)
    void logSupportShipsLogItemsAfterLogin() throws Exception {
        ProxyFactory pf = ProxyFactory.createProxyFactory("NULL", settings.httpUrl());
        pf.login(settings.user, settings.password);
        // LogSupport is one thread per JVM, started at the JVM's first login; it ships through the factory it was last given.
        LogSupport.getInstance(pf);
        String tag = "stand-in log " + System.nanoTime();
        EventLog.setConsolidatedLogEnabled(true);
        try {
            for (int i = 0; i < 5; i++) {
                EventLog.writeLogItem(tag + " " + i, "INFO", "test", "host", "127.0.0.1");
            }
            DFilter byMessage = filter((short) 8 /* ILogItemFilterAttributes.LOG_MESSAGE */, (short) 8 /* starts with */, tag);
            DLogItem[] shipped = new DLogItem[0];
            for (long end = System.currentTimeMillis() + 20000; shipped.length < 5 && System.currentTimeMillis() < end; Thread.sleep(200)) {
                shipped = pf.getSystemProxy().getLogItems(byMessage, new DReadInfo());
            }
            assertEquals(5, shipped.length);
            assertTrue(shipped[0].getKey() > 0);
        } finally {
            EventLog.setConsolidatedLogEnabled(false);
            pf.logout();
        }
    }

    @Test
    @Order(6)
    void userTransactionOverRmiRunsUntilCommit() throws Throwable {
        ProxyFactory pf = ProxyFactory.createProxyFactory(settings.rmiUrl(), "NULL");
        pf.login(settings.user, settings.password);
        ProxyFactoryAbstract.TransactionSession trx = pf.getUserTransaction(pf.getSystemProxy().getAppServerNodeName());
        trx.begin();
        DLot lot = named(new DLot(), "TRX-LOT");
        long key = pf.getLotHandlingProxy().saveLot(lot, null, "", (short) 0, (short) 0, new DTrxInfo()).getDLot().getKey();
        assertEquals("TRX-LOT", ((DLot) server.store().get(key)).getName());
        // The commit goes to the server node through jboss-ejb-client's JBoss Remoting channel, which the stand-in does not speak.
        IllegalStateException stop = assertThrows(IllegalStateException.class, trx::commit);
        assertTrue(stop.getMessage().contains("EJBCLIENT000027"), stop.getMessage());
        pf.logout();
    }

    @Test
    @Order(6)
    void transactionSessionsNotBegunFreeTheirThreads() throws Throwable {
        ProxyFactory pf = ProxyFactory.createProxyFactory(settings.rmiUrl(), "NULL");
        pf.login(settings.user, settings.password);
        String node = pf.getSystemProxy().getAppServerNodeName();
        pf.getUserTransaction(node);
        ProxyFactoryAbstract.TransactionSession trx = pf.getUserTransaction(node);
        for (long end = System.currentTimeMillis() + 5000; sessionThreads() > 0 && System.currentTimeMillis() < end; Thread.sleep(100)) {
        }
        assertEquals(0, sessionThreads());
        trx.begin();
        assertEquals(javax.transaction.Status.STATUS_ACTIVE, trx.getStatus());
        assertThrows(IllegalStateException.class, trx::rollback);
        pf.logout();
    }

    private static long sessionThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getName().endsWith("$SessionThread")).count();
    }

    @Test
    @Order(7)
    void oneSaveAndReadThroughEachServiceGroup() throws Exception {
        ProxyFactory pf = ProxyFactory.createProxyFactory(settings.rmiUrl(), "NULL");
        pf.login(settings.user, settings.password);
        DReadInfo r = new DReadInfo();
        DTrxInfo t = new DTrxInfo();
        Map<String, Object[]> readBack = new LinkedHashMap<>();

        long eq = pf.getObjectStorageProxy().saveEquipment(named(new DEquipment(), "EQ-1"), null, "", t);
        readBack.put("retrieval and storage", pair("EQ-1", pf.getObjectRetrievalProxy().getEquipmentByKey(eq, r).getName()));
        DKeySet ap = pf.getObjectStorage2Proxy().saveAccessPrivilege(named(new DAccessPrivilege(), "AP-1"), null, "", t);
        readBack.put("storage 2, retrieval 2", pair(ap.getObjectKey(), pf.getObjectRetrieval2Proxy().getAccessPrivilegeByName("AP-1", r).getKey()));
        readBack.put("revisions", pair(eq, pf.getObjectRevisionRetrievalProxy().getEquipmentRevisions(eq, (short) 0, 0, r)[0].getKey()));
        long form = pf.getObjectStorageProxy().saveForm(named(new DForm(), "FORM-1"), null, "", t);
        readBack.put("access control", pair("FORM-1", pf.getAccessControlProxy().checkoutForm(form, null, t).getName()));
        long user = pf.getSecurityProxy().saveUser(named(new DUser(), "USER-1"), null, "", t);
        readBack.put("security", pair(user, pf.getObjectRetrievalProxy().getUserByName("USER-1", r).getKey()));
        readBack.put("security handling", pair(1, pf.getSecurityHandlingProxy().diagnoseLoginFailure(settings.user, pf.getEncryptedPassword())));
        long log = pf.getSystemProxy().saveLogItem(named(new DLogItem(), "LOG-1"), null, "", t);
        readBack.put("system", pair("LOG-1", pf.getSystemProxy().getLogItemByKey(log, r).getName()));
        long lot = pf.getLotHandlingProxy().saveLot(named(new DLot(), "LOT-1"), null, "", (short) 0, (short) 0, t).getDLot().getKey();
        readBack.put("lot", pair(lot, pf.getObjectRetrievalProxy().getLots(filter((short) 3, (short) 1, "LOT-1"), (short) 0, r)[0].getKey()));
        pf.getFlowLotHandlingProxy().saveFlowLot(named(new DFlowLot(), "FLOW-1"), null, "", (short) 0, t);
        readBack.put("flow lot", pair("FLOW-1", pf.getObjectRetrievalProxy().getFlowLotByName("FLOW-1", (short) 0, r).getName()));
        long unit = pf.getUnitHandlingProxy().save(named(new DUnit(), "UNIT-1"), null, "", (short) 0, t).getKey();
        readBack.put("unit", pair("UNIT-1", pf.getObjectRetrievalProxy().getUnitByKey(unit, (short) 0, r).getName()));
        long box = pf.getBoxHandlingProxy().saveBox(named(new DBox(), "BOX-1"), null, "", t);
        readBack.put("box", pair(box, pf.getObjectRetrievalProxy().getBoxByName("BOX-1", (short) 0, r).getKey()));
        long carrier = pf.getObjectStorageProxy().saveCarrier(named(new DCarrier(), "CARRIER-1"), null, "", t);
        readBack.put("carrier", pair("CARRIER-1", pf.getCarrierHandlingProxy().removeAll(carrier, null, "", (short) 0, t).getName()));
        long pallet = pf.getPalletHandlingProxy().savePallet(named(new DPallet(), "PALLET-1"), null, "", t).getKey();
        readBack.put("pallet", pair("PALLET-1", pf.getPalletHandlingProxy().getPalletByKey(pallet, r).getName()));
        long batch = pf.getBatchHandlingProxy().saveBatch(named(new DBatch(), "BATCH-1"), null, "", (short) 0, t).getKey();
        readBack.put("batch", pair("BATCH-1", pf.getObjectRetrieval2Proxy().getBatchByKey(batch, r).getName()));
        long sublot = pf.getSublotHandlingProxy().saveSublot(named(new DSublot(), "SUBLOT-1"), null, "", (short) 0, t).getKey();
        readBack.put("sublot", pair(sublot, pf.getObjectRetrieval2Proxy().getSublots(filter((short) 3, (short) 1, "SUBLOT-1"), r)[0].getKey()));
        long step = pf.getProcessExecutionProxy().saveOrderStep(named(new DOrderStep(), "STEP-1"), null, "", (short) 0, t).getKey();
        readBack.put("process execution", pair("STEP-1", pf.getObjectRetrieval2Proxy().getOrderStepByKey(step, r).getName()));
        long order = pf.getProcessOrderHandlingProxy().saveProcessOrder(named(new DProcessOrder(), "PO-1"), null, "", (short) 0, t).getKey();
        readBack.put("process orders", pair("PO-1", pf.getObjectRetrieval2Proxy().getProcessOrderByKey(order, (short) 0, r).getName()));
        long wo = pf.getWorkOrderHandlingProxy().saveWorkOrder(named(new DWorkOrder(), "WO-1"), null, "", (short) 0, t).getKey();
        readBack.put("work orders", pair(wo, pf.getObjectRetrievalProxy().getWorkOrderByName("WO-1", (short) 0, r).getKey()));
        readBack.put("equipment", pair("EQ-1", pf.getEquipmentHandlingProxy().restart(eq, null, "", (short) 0, t).getName()));
        long wc = pf.getObjectStorageProxy().saveWorkCenter(named(new DWorkCenter(), "WC-1"), null, "", t);
        readBack.put("work center", pair("WC-1", pf.getWorkCenterHandlingProxy().pause(wc, "", null, "", (short) 0, t).getName()));
        long line = pf.getObjectStorageProxy().saveProductionLine(named(new DProductionLine(), "LINE-1"), null, "", t);
        readBack.put("production line", pair("LINE-1", pf.getProductionLineHandlingProxy().restart(line, null, "", (short) 0, t).getName()));
        long flow = pf.getObjectStorageProxy().saveWorkFlow(named(new DWorkFlow(), "WF-1"), null, "", t);
        readBack.put("work flows", pair("WF-1", pf.getWorkFlowHandlingProxy().close(flow, "", null, "", (short) 0, t).getName()));
        long fsm = pf.getObjectStorage2Proxy().saveFlexibleStateModel(named(new DFlexibleStateModel(), "FSM-1"), null, "", t).getObjectKey();
        readBack.put("flexible state models", pair(fsm, pf.getFlexibleStateModelProxy().changeState(fsm, (short) 0, "", "", null, "", (short) 0, t).getObjectKey()));
        long set = pf.getActivitySetHandlingProxy().saveRuntimeActivitySet(named(new DRuntimeActivitySet(), "SET-1"), null, "", t);
        readBack.put("activity sets", pair("SET-1", pf.getActivitySetHandlingProxy().getRuntimeActivitySet(set, null, "", t).getName()));
        long label = pf.getLabelHandlingProxy().save(named(new DLabel(), "LABEL-1"), null, "", (short) 0, t).getKey();
        readBack.put("labels", pair("LABEL-1", pf.getObjectRetrieval2Proxy().getLabelByKey(label, r).getName()));
        DTimestamp now = pf.getClientUtilityProxy().getDBSystemTime(r);
        readBack.put("client utility", pair(true, now.getTimestamp() != null && now.getTimezone() != null));
        readBack.put("compatibility", pair(1L, pf.getCompatibilityProxy().getLotCount(filter((short) 3, (short) 1, "LOT-1"), r)));

        for (Map.Entry<String, Object[]> e : readBack.entrySet()) {
            assertEquals(e.getValue()[0], e.getValue()[1], e.getKey());
        }
        for (String service : server.services().keySet()) {
            assertTrue(server.handler().calls(service) > 0, service + " was not called");
        }
        pf.getBoxHandlingProxy().removeBox(box, null, "", t);
        assertNull(pf.getObjectRetrievalProxy().getBoxByName("BOX-1", (short) 0, r));
        pf.logout();
    }

    private static <T extends DKeyed> T named(T o, String name) {
        o.setName(name);
        return o;
    }

    private static Object[] pair(Object expected, Object actual) {
        return new Object[] {expected, actual};
    }

    private static DFilter filter(short attribute, short operator, String value) {
        DFilterSearchConstraint c = new DFilterSearchConstraint();
        c.setAttribute(attribute);
        c.setComparisonOperator(operator);
        c.setValues(new String[] {value});
        DFilter f = new DFilter();
        f.setSearchConstraints(new DFilterSearchConstraint[] {c});
        return f;
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"))) {
            return s.getLocalPort();
        }
    }
}
