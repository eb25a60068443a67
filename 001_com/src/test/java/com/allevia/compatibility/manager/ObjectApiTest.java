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
}
