package com.allevia.compatibility.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Area;
import com.allevia.compatibility.client.AreaFilter;
import com.allevia.compatibility.client.Batch;
import com.allevia.compatibility.client.Box;
import com.allevia.compatibility.client.Order;
import com.allevia.compatibility.client.ProcessOrder;
import com.allevia.compatibility.client.Sublot;
import com.allevia.compatibility.client.Unit;
import com.allevia.compatibility.client.Lot;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.UnitOfMeasure;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;
import java.math.BigDecimal;
import com.allevia.compatibility.client.LotFilter;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.Server;
import com.allevia.plantops.proxies.ProxyFactory;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import java.net.ServerSocket;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.appserver.Settings;
import standin.appserver.StandInServer;

/** The object API run against the stand-in application server. */
class ObjectApiTest {
    private static Settings settings;
    private static StandInServer standIn;
    private static ServerImpl server;

    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @BeforeAll
    static void connect() throws Exception {
        System.setProperty(ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY, "JBoss");
        settings = new Settings();
        settings.soapPort = freePort();
        settings.rmiPort = freePort();
        standIn = new StandInServer(settings);
        ProxyFactory factory = ProxyFactory.createProxyFactory("NULL", settings.httpUrl());
        factory.login(settings.user, settings.password);
        server = (ServerImpl) ServerFactoryImpl.connectServer("standin", "1", factory, true);
        server.login(settings.user, settings.password);
    }

    @AfterAll
    static void disconnect() throws Exception {
        standIn.close();
    }

    @Test
    void logInAndOut() throws Exception {
        assertTrue(server.isLoggedIn());
        assertEquals(settings.user, server.getLoggedUser().getName());
        assertSame(server, ServerImpl.getDefaultServer());
        assertThrows(IllegalArgumentException.class, () -> ServerFactoryImpl.disconnectServer(server));
    }

    @Test
    void lotIsSavedHeldAndReleased() throws Exception {
        LotManager lots = server.getLotManager();
        Lot lot = lots.createLot("LOT-7");
        lot.setPartNumber("P-100");
        Response saved = lot.save();
        assertTrue(saved.isOk(), String.valueOf(saved));
        assertTrue(lot.getKey() > 0);
        assertTrue(lot.hold("check").isOk());
        assertTrue(lot.release("ok").isOk());

        LotFilter byPart = new LotFilter(server);
        byPart.forPartNumberEqualTo("P-100");
        assertEquals(1, byPart.getCount());
        assertEquals("LOT-7", ((Lot) byPart.exec().get(0)).getName());
        assertEquals(0, new LotFilter(server).forPartNumberEqualTo("P-999").getCount());
    }

    @Test
    void measuredValuesCalculateInTheirUnit() throws Exception {
        UnitOfMeasure kg = server.getUnitOfMeasureManager().createUnitOfMeasure("kg", "kilogram", "mass", "SI");
        IMeasuredValue a = ManagerSupport.createMeasuredValue(new BigDecimal("1.50"), kg, 2, server);
        IMeasuredValue b = ManagerSupport.createMeasuredValue(new BigDecimal("2.25"), kg, 2, server);
        assertEquals(new BigDecimal("3.75"), a.add(b).getValue());
        assertEquals(new BigDecimal("-0.75"), a.subtract(b).getValue());
        assertTrue(a.compareTo(b) < 0);
        assertEquals(-1, a.negate().signum());
        assertEquals("kg", a.getSymbol());
    }

    @Test
    void managerSavesReadsFiltersAndDeletes() throws Exception {
        AreaManager areas = server.getAreaManager();
        Area area = areas.createArea("Assembly");
        assertTrue(area.getKey() < 0);
        Response saved = area.save();
        assertTrue(saved.isOk(), String.valueOf(saved));
        long key = area.getKey();
        assertTrue(key > 0);
        assertSame(area, areas.getObject(key));
        assertSame(area, areas.getObject("Assembly"));

        AreaFilter filter = new AreaFilter(server).forNameStartingWith("Assem");
        assertEquals(1, filter.getCount());
        assertEquals(key, ((Area) filter.exec().get(0)).getKey());

        areas.delete(area, null, "gone", null);
        assertEquals(0, new AreaFilter(server).forNameEqualWith("Assembly").getCount());
    }

    @Test
    void unitAndBoxTransactions() throws Exception {
        UnitManager units = server.getUnitManager();
        Unit unit = units.createOneStandAloneUnit(null, null, "SN-1", "P-200", "1", null, null, null, 0, null, "new");
        assertTrue(unit.getKey() > 0);
        assertTrue(unit.hold("check").isOk());
        assertTrue(unit.release("ok").isOk());
        assertTrue(unit.changePart("P-201", "1").isOk());

        Box box = server.getBoxManager().createBox("BOX-1");
        Response saved = box.save();
        assertTrue(saved.isOk(), String.valueOf(saved));
        assertTrue(box.hold("op").isOk());
        assertTrue(box.release("op").isOk());
        assertSame(box, server.getBoxManager().getObject("BOX-1"));
    }

    @Test
    void batchAndSublotAreSaved() throws Exception {
        BatchManager batches = server.getBatchManager();
        Batch batch = batches.createBatch("B-1");
        Response saved = batch.save();
        assertTrue(saved.isOk(), String.valueOf(saved));
        assertSame(batch, batches.getObject(batch.getKey()));
        Sublot sublot = server.getSublotManager().createSublot("S-1");
        saved = sublot.save();
        assertTrue(saved.isOk(), String.valueOf(saved));
        assertTrue(sublot.getKey() > 0);
    }

    @Test
    void workAndProcessOrdersAreSavedAndReadBack() throws Exception {
        Order order = server.getOrderManager().createOrder("WO-1");
        Response saved = order.save();
        assertTrue(saved.isOk(), String.valueOf(saved));
        assertSame(order, server.getOrderManager().getObject(order.getKey()));

        ProcessOrder processOrder = server.getProcessOrderManager().createOrder("PO-1");
        saved = processOrder.save();
        assertTrue(saved.isOk(), String.valueOf(saved));
        assertEquals("PO-1", ((ProcessOrder) server.getProcessOrderManager().getObject("PO-1")).getOrderNumber());
    }

    @Test
    void disconnectsAfterLogout() throws Exception {
        ProxyFactory factory = ProxyFactory.createProxyFactory("NULL", settings.httpUrl());
        factory.login(settings.user, settings.password);
        ServerImpl second = (ServerImpl) ServerFactoryImpl.connectServer("second", "1", factory, true);
        assertThrows(IllegalArgumentException.class, () -> ServerFactoryImpl.disconnectServer(second));
        second.logout();
        ServerFactoryImpl.disconnectServer(second);
        ((ServerImpl) ServerFactoryImpl.connectServer("second", "1", factory, true)).logout();
    }
}
