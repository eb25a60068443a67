/*
 * Runs the client object API end to end: managers create, save, look up and delete objects;
 * filters count, sort and return stored objects; caches are cleared to force reads from storage;
 * and lot, unit, box and carrier transactions go to the server. connect opens one server per class
 * before all tests and disconnect closes it, so every test shares the static server and settings
 * and objects saved by one test stay stored for the others, which is why each test uses its own
 * names. serverOfAStandInNowDown builds a separate connection whose server is closed, for failure
 * paths. Some tests reach non-public constructors and methods through reflection or
 * ManagerSupport.
 */
package com.allevia.compatibility.manager;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.client.ATColumnDefinition;
import com.allevia.compatibility.client.AbstractClient;
import com.allevia.compatibility.client.AccountSupport;
import com.allevia.compatibility.client.ApplicationLogItem;
import com.allevia.compatibility.client.ApplicationLogItemListSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import java.beans.PropertyChangeEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Application;
import com.allevia.compatibility.client.ISupportStateProxy;
import com.allevia.compatibility.client.StateProxy;
import java.time.Duration;
import java.util.Vector;
import com.allevia.compatibility.client.Area;
import com.allevia.compatibility.client.AreaFilter;
import com.allevia.compatibility.client.Batch;
import com.allevia.compatibility.client.Box;
import com.allevia.compatibility.client.Carrier;
import com.allevia.compatibility.client.CarrierFilter;
import com.allevia.compatibility.client.DCInstance;
import com.allevia.compatibility.client.DataCollectionSet;
import com.allevia.compatibility.client.DeAnzaForm;
import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.client.DsPersistentObject;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Operation;
import com.allevia.compatibility.client.Order;
import com.allevia.compatibility.client.OrderStepInput;
import com.allevia.compatibility.client.ProcessOrder;
import com.allevia.compatibility.client.ProcessStepConsumedSublotInfo;
import com.allevia.compatibility.client.ProductionQueue;
import com.allevia.compatibility.client.ProductionQueueFilter;
import com.allevia.compatibility.client.SemanticProperty;
import com.allevia.compatibility.client.Sublot;
import com.allevia.compatibility.client.Unit;
import com.allevia.compatibility.client.Lot;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.client.TestDefinition;
import com.allevia.compatibility.client.TestInstance;
import com.allevia.compatibility.client.UnitOfMeasure;
import com.allevia.compatibility.client.ViolationDetail;
import com.allevia.compatibility.utility.Converter;
import com.allevia.compatibility.client.WorkEvent;
import com.allevia.compatibility.client.WorkSchedule;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DGuidReference;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DMessageID;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.dataobjects.DUDAInstanceItem;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.dataobjects.DViolationDetail;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;
import java.math.BigDecimal;
import com.allevia.compatibility.client.LotFilter;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.client.Step;
import java.awt.Point;
import com.allevia.compatibility.client.Server;
import com.allevia.plantops.proxies.ProxyFactory;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.appserver.Settings;
import standin.appserver.StandInServer;

/** The object API run against the stand-in application server. */
class ObjectApiTest {
    /**
     * Shared by every test; opened by connect and closed by disconnect.
     */
    private static StandInFixture standIn;
    private static Settings settings;
    private static ServerImpl server;

    @BeforeAll
    static void connect() throws Exception {
        // The fixture supplies the settings and the logged-in ServerImpl that all tests use.
        standIn = StandInFixture.soap(null);
        settings = standIn.settings;
        server = standIn.server;
    }

    @AfterAll
    static void disconnect() throws Exception {
        standIn.close();
    }

    @Test
    void logInAndOut() throws Exception {
        assertTrue(server.isLoggedIn());
        assertEquals(settings.user, server.getLoggedUser().getName());
        // Connecting makes this server the default one.
        assertSame(server, ServerImpl.getDefaultServer());
        // Disconnecting a server that is still logged in is expected to be refused;
        // disconnectsAfterLogout shows the accepted order, logout first.
        assertThrows(IllegalArgumentException.class, () -> ServerFactoryImpl.disconnectServer(server));
    }

    @Test
    void lotIsSavedHeldAndReleased() throws Exception {
        LotManager lots = server.getLotManager();
        Lot lot = lots.createLot("LOT-7");
        lot.setPartNumber("P-100");
        Response saved = lot.save();
        // The response is the failure message, so a refused save shows why.
        assertTrue(saved.isOk(), String.valueOf(saved));
        assertTrue(lot.getKey() > 0);
        assertTrue(lot.hold("check").isOk());
        assertTrue(lot.release("ok").isOk());

        LotFilter byPart = new LotFilter(server);
        byPart.forPartNumberEqualTo("P-100");
        // Exactly 1 holds because no other test stores part number P-100 on the shared server.
        assertEquals(1, byPart.getCount());
        assertEquals("LOT-7", ((Lot) byPart.exec().get(0)).getName());
        // A part number no lot carries gives a count of 0.
        assertEquals(0, new LotFilter(server).forPartNumberEqualTo("P-999").getCount());
    }

    @Test
    void measuredValuesCalculateInTheirUnit() throws Exception {
        UnitOfMeasure kg = server.getUnitOfMeasureManager().createUnitOfMeasure("kg", "kilogram", "mass", "SI");
        IMeasuredValue a = ManagerSupport.createMeasuredValue(new BigDecimal("1.50"), kg, 2, server);
        IMeasuredValue b = ManagerSupport.createMeasuredValue(new BigDecimal("2.25"), kg, 2, server);
        // 1.50 + 2.25 = 3.75 in scale 2; BigDecimal equals also compares scale, so the result must
        // be exactly "3.75".
        assertEquals(new BigDecimal("3.75"), a.add(b).getValue());
        // 1.50 - 2.25 = -0.75.
        assertEquals(new BigDecimal("-0.75"), a.subtract(b).getValue());
        assertTrue(a.compareTo(b) < 0);
        // Negating the positive 1.50 gives signum -1.
        assertEquals(-1, a.negate().signum());
        assertEquals("kg", a.getSymbol());
    }

    @Test
    void managerSavesReadsFiltersAndDeletes() throws Exception {
        AreaManager areas = server.getAreaManager();
        Area area = areas.createArea("Assembly");
        // A created but unsaved object has a negative key; save replaces it with a positive one.
        assertTrue(area.getKey() < 0);
        Response saved = area.save();
        assertTrue(saved.isOk(), String.valueOf(saved));
        long key = area.getKey();
        assertTrue(key > 0);
        // The manager gives the cached instance itself, by key and by name.
        assertSame(area, areas.getObject(key));
        assertSame(area, areas.getObject("Assembly"));

        AreaFilter filter = new AreaFilter(server).forNameStartingWith("Assem");
        assertEquals(1, filter.getCount());
        assertEquals(key, ((Area) filter.exec().get(0)).getKey());

        // After the delete, a filter for the name finds nothing on the server.
        areas.delete(area, null, "gone", null);
        assertEquals(0, new AreaFilter(server).forNameEqualWith("Assembly").getCount());
    }

    @Test
    void unitAndBoxTransactions() throws Exception {
        UnitManager units = server.getUnitManager();
        // The unit is stored by this call itself: its key is positive without a save.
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
        // The box is found by name as the same cached instance.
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
        // As for lots, a saved sublot has a positive key.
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
        // A process order is found by its name and carries it as its order number.
        assertEquals("PO-1", ((ProcessOrder) server.getProcessOrderManager().getObject("PO-1")).getOrderNumber());
    }

    @Test
    void disconnectsAfterLogout() throws Exception {
        // A second factory logged in against the same server's HTTP URL gives a second connection
        // beside the shared one.
        ProxyFactory factory = ProxyFactory.createProxyFactory("NULL", settings.httpUrl());
        factory.login(settings.user, settings.password);
        ServerImpl second = (ServerImpl) ServerFactoryImpl.connectServer("second", "1", factory, true);
        // Still logged in, so the disconnect is refused.
        assertThrows(IllegalArgumentException.class, () -> ServerFactoryImpl.disconnectServer(second));
        second.logout();
        // After logout the disconnect goes through, and a new connection under the same name can
        // then be made and logged out.
        ServerFactoryImpl.disconnectServer(second);
        ((ServerImpl) ServerFactoryImpl.connectServer("second", "1", factory, true)).logout();
    }

    @Test
    void namedFilterIsStoredInObjectStorageOverSoapAndRuns() throws Exception {
        Lot lot = server.getLotManager().createLot("LOT-NF");
        lot.setPartNumber("P-NF");
        assertTrue(lot.save().isOk());
        NamedFilterManager filters = server.getNamedFilterManager();
        NamedFilter named = ManagerSupport.createNamedFilter(null, server);
        named.setName("P-NF lots");
        named.setFilter(new LotFilter(server).forPartNumberEqualTo("P-NF"));
        // The filter criteria are stored with the named filter; a saved one gets a positive key.
        Response saved = named.save(null, "new");
        assertTrue(saved.isOk(), String.valueOf(saved));
        assertTrue(named.getKey() > 0);

        // Emptying the named filter cache makes getObject read the filter from storage, hence a
        // different instance.
        server.getSiteCache().getNamedFilterCache().clear();
        NamedFilter back = (NamedFilter) filters.getObject("P-NF lots");
        assertNotSame(named, back);
        // The filter read back still selects the one lot, so its criteria came through storage.
        assertEquals(1, back.getCount());
        assertEquals("LOT-NF", ((Lot) back.exec().get(0)).getName());
    }

    @Test
    void lotFilterSortsByItsOrderConstraints() throws Exception {
        // Names and part numbers sort differently: by name descending SORT-3 comes first; by part
        // ascending Q-1, Q-2, Q-3 gives SORT-2, SORT-3, SORT-1.
        for (String[] l : new String[][] {{"SORT-2", "Q-1"}, {"SORT-1", "Q-3"}, {"SORT-3", "Q-2"}}) {
            Lot lot = server.getLotManager().createLot(l[0]);
            lot.setPartNumber(l[1]);
            assertTrue(lot.save().isOk());
        }
        LotFilter byName = new LotFilter(server).forLotNameStartingWith("SORT-");
        // With false the assertion expects descending names.
        byName.orderByLotName(false);
        assertEquals("SORT-3", ((Lot) byName.exec().get(0)).getName());
        LotFilter byPart = new LotFilter(server).forLotNameStartingWith("SORT-");
        // With true the assertion expects ascending part numbers, so SORT-2 first and SORT-1 last.
        byPart.orderByPartNumber(true);
        assertEquals("SORT-2", ((Lot) byPart.exec().get(0)).getName());
        assertEquals("SORT-1", ((Lot) byPart.exec().get(2)).getName());
    }

    @Test
    void siteCacheKeepsRefreshesAndClearsObjects() throws Exception {
        LotManager lots = server.getLotManager();
        Lot lot = lots.createLot("LOT-C");
        assertTrue(lot.save().isOk());
        assertSame(lot, lots.getObject("LOT-C"));
        assertSame(lot, lots.getObject(lot.getKey()));

        // The stored lot is changed directly through the proxies, bypassing the cached instance.
        DLot stored = server.getProxyFactory().getObjectRetrievalProxy().getLotByKey(lot.getKey(), (short) 0, null);
        stored.setPartNumber("P-ELSEWHERE");
        server.getProxyFactory().getLotHandlingProxy().saveLot(stored, null, "test", (short) 0, (short) 0, new DTrxInfo());
        // refresh brings the stored part number into the same cached instance.
        lot.refresh();
        assertEquals("P-ELSEWHERE", lot.getPartNumber());

        // After the cache is cleared, lookup builds a new instance that carries the stored value.
        server.getSiteCache().getLotCache().clear();
        Lot reread = (Lot) lots.getObject("LOT-C");
        assertNotSame(lot, reread);
        assertEquals("P-ELSEWHERE", reread.getPartNumber());
    }

    @Test
    void namedFilterIsCheckedOutAndInWithItsRevisions() throws Exception {
        NamedFilterManager filters = server.getNamedFilterManager();
        NamedFilter named = ManagerSupport.createNamedFilter(null, server);
        named.setName("checked");
        named.setFilter(new AreaFilter(server));
        assertTrue(named.save(null, "new").isOk());
        // Checking out records the logged-in user; checking in or undoing the checkout clears the
        // checked-out state.
        named.checkOut(true);
        assertTrue(named.isCheckedOut());
        assertEquals(settings.user, named.getCheckedOutBy().getName());
        named.checkIn(true);
        assertFalse(named.isCheckedOut());
        named.checkOut(false);
        named.undoCheckOut();
        assertFalse(named.isCheckedOut());

        // The test expects a single revision, returned as the cached instance itself.
        List revisions = filters.getAuditRevisions(named.getKey(), 5);
        assertEquals(1, revisions.size());
        assertSame(named, revisions.get(0));
    }

    @Test
    void carrierIsSavedLoadedAndFound() throws Exception {
        CarrierManager carriers = server.getCarrierManager();
        Carrier carrier = carriers.createCarrier("CAR-1");
        // Negative key before save, positive after.
        assertTrue(carrier.getKey() < 0);
        Response saved = carrier.save();
        assertTrue(saved.isOk(), String.valueOf(saved));
        assertTrue(carrier.getKey() > 0);
        Lot lot = server.getLotManager().createLot("LOT-CAR");
        assertTrue(lot.save().isOk());
        // The lot must be saved before it can be added to the carrier.
        Response added = carrier.addLot(lot);
        assertTrue(added.isOk(), String.valueOf(added));
        assertTrue(carrier.removeLot(lot).isOk());

        // With the carrier cache cleared, the filter's result comes from the server and must carry
        // the saved key.
        server.getSiteCache().getCarrierCache().clear();
        List found = new CarrierFilter(server).forCarrierNameEqualTo("CAR-1").exec();
        assertEquals(carrier.getKey(), ((Carrier) found.get(0)).getKey());
    }

    @Test
    void lotTransactionsSendTheLotAndTakeBackWhatTheServerHolds() throws Exception {
        LotManager lots = server.getLotManager();
        Lot lot = lots.createLot("LOT-T");
        Lot other = lots.createLot("LOT-T2");
        assertTrue(lot.save().isOk());
        assertTrue(other.save().isOk());
        assertTrue(lot.startAtRouteStep("10").isOk());
        assertTrue(lot.completeAtRouteStep("10", "done").isOk());
        Response changed = lot.changeQuantity(new BigDecimal("7"));
        assertTrue(changed.isOk(), String.valueOf(changed));
        assertEquals(7, lot.getQuantity());
        // The quantity is checked both on the instance and as read from the server with
        // getObjectFromDB.
        assertEquals(7, ((Lot) lots.getObjectFromDB("LOT-T")).getQuantity());

        // Splits 2 off the quantity of 7.
        Response split = lot.splitLot(new BigDecimal("2"));
        assertTrue(split.isOk(), String.valueOf(split));
        Response merged = lot.mergeLot(other);
        assertTrue(merged.isOk(), String.valueOf(merged));
        // The merge result lists the lot merged in.
        assertTrue(((List) merged.getResult()).contains(other));
        assertTrue(lot.scrap("bad").isOk());
        assertTrue(lot.ship("sold").isOk());
        assertTrue(lot.changePart(null, "P-300").isOk());
        Unit unit = server.getUnitManager().createOneStandAloneUnit(null, null, "SN-T", "P-200", "1", null, null, null, 0, null, "new");
        assertTrue(unit.startAtRouteStep("10").isOk());
        // A unit can complete with null arguments after starting at step "10".
        assertTrue(unit.completeAtRouteStep(null, null).isOk());
        assertTrue(unit.scrap("bad").isOk());
    }

    @Test
    void formTakesItsOwnNameAgain() throws Exception {
        DeAnzaForm form = server.getFormManager().createForm("FORM-N");
        form.setName("FORM-N");
        assertEquals("FORM-N", form.getName());
        // Taking its own name again is accepted, but a second form with that name is refused.
        assertThrows(IllegalArgumentException.class, () -> server.getFormManager().createForm("FORM-N"));
    }

    @Test
    void persistentObjectGivesTheObjectOfItsCurrentBytes() throws Exception {
        DsPersistentObject po = server.getPersistentObjectManager().createDsPersistentObject("PO-1");
        assertTrue(po.setObject("first").isOk());
        // The bytes are replaced without going through setObject; getObject must read "second"
        // from them, not give back "first".
        po.setByteArray(Converter.toByteArray("second"));
        assertEquals("second", po.getObject());
    }

    @Test
    void plainFilterIsDuplicated() throws Exception {
        Filter filter = new Filter(IObjectTypes.LOT, server);
        // The copy is a new filter of the same object type.
        Filter copy = filter.duplicate();
        assertNotSame(filter, copy);
        assertEquals(IObjectTypes.LOT, copy.getObjectType());
    }

    @Test
    void columnTypeChangeIsReportedFromTheOldType() throws Exception {
        ATColumnDefinition column =
                server.getATDefinitionManager().create("AT-TYPE").createATColumnDefinition("AMOUNT", (short) 4);
        List<PropertyChangeEvent> events = new ArrayList<>();
        column.addPropertyChangeListener(events::add);
        // Changing the data type from 4 to 5 must fire exactly one event whose old value is the
        // type before the change.
        column.setDataType((short) 5);
        assertEquals(1, events.size());
        assertEquals(Short.valueOf((short) 4), events.get(0).getOldValue());
        assertEquals(Short.valueOf((short) 5), events.get(0).getNewValue());
    }

    @Test
    void accountSupportKeepsItsAccountKeysThroughSerialization() throws Exception {
        // The non-public constructor is reached by reflection; the object is written to bytes and
        // read back with Converter.
        Constructor<AccountSupport> make = AccountSupport.class.getDeclaredConstructor(
                AbstractClient.class, int.class, int.class, long[].class, long[].class);
        make.setAccessible(true);
        AccountSupport back = (AccountSupport)
                Converter.fromByteArray(Converter.toByteArray(make.newInstance(null, 3, 1, new long[] {5, 6, 7}, new long[] {8})));
        // Both key arrays must survive the round trip unchanged.
        assertArrayEquals(new long[] {5, 6, 7}, back.getAccountKeys());
        assertArrayEquals(new long[] {8}, back.getUserAccountKeys());
    }

    @Test
    void logItemListAddsOneEntryForAKeyedObject() throws Exception {
        DApplicationLogItem data = new DApplicationLogItem();
        data.setKey(7);
        ApplicationLogItem keyed = new ApplicationLogItem(data, server);
        Constructor<ApplicationLogItemListSupport> make =
                ApplicationLogItemListSupport.class.getDeclaredConstructor(AbstractClient.class, DApplicationLogItem[].class);
        make.setAccessible(true);
        // The list is built around an item without a key and no data items; addObject is private
        // and called by reflection.
        ApplicationLogItemListSupport list = make.newInstance(new ApplicationLogItem(new DApplicationLogItem(), server), null);
        Method add = ApplicationLogItemListSupport.class.getDeclaredMethod("addObject", Keyed.class);
        add.setAccessible(true);
        ApplicationLogItem added = (ApplicationLogItem) add.invoke(list, keyed);
        assertNotNull(added);
        assertEquals(7, added.getKey());
        // Adding the same keyed object again gives back the entry made the first time, so the list
        // holds one entry for key 7.
        assertSame(added, add.invoke(list, keyed));
    }

    @Test
    void logItemOfAnApplicationIsEnabledWithItsOwnFlag() throws Exception {
        Application application = server.getApplicationManager().create("APP-LOG");
        ApplicationLogItem item = application.addApplicationLogItem("LOG-A");
        item.setLogEnabled(true);
        // An item directly under an application, with logging enabled, is expected to pass the
        // parent check.
        assertTrue(item.areAllParentsEnabled());
    }

    @Test
    void logItemParentCheckLeavesTheOwnerOfANestedItem() throws Exception {
        ApplicationLogItem top = server.getApplicationLogItemManager().createApplicationLogItem("LOG-TOP");
        ApplicationLogItem middle = top.addApplicationLogItem("LOG-MIDDLE");
        ApplicationLogItem item = middle.addApplicationLogItem("LOG-ITEM");
        for (ApplicationLogItem i : new ApplicationLogItem[] {top, middle, item}) {
            i.setLogEnabled(true);
        }
        // The parent type of the middle and inner item is changed in their data; the checks must
        // run through and leave the owner of the inner item as the middle one.
        ManagerSupport.getData(middle).setParentType("222");
        ManagerSupport.getData(item).setParentType("222");
        item.areAllParentsEnabled();
        item.areAllParentsSelected();
        assertSame(middle, item.getOwner());
    }

    /** A server logged in to a stand-in of its own that is closed again, so every call to it fails. */
    private static Server serverOfAStandInNowDown(String name) throws Exception {
        // Free ports keep this server apart from the shared one.
        Settings downSettings = new Settings();
        downSettings.soapPort = StandInFixture.freePort();
        downSettings.rmiPort = StandInFixture.freePort();
        StandInServer down = new StandInServer(downSettings);
        ProxyFactory factory = ProxyFactory.createProxyFactory("NULL", downSettings.httpUrl());
        factory.login(downSettings.user, downSettings.password);
        Server downServer = ServerFactoryImpl.connectServer(name, "1", factory, true);
        // Closed after login and connect: the returned Server is logged in, but every call to it
        // fails.
        down.close();
        return downServer;
    }

    @Test
    void logItemParentCheckEndsWhenTheParentLookupFails() throws Exception {
        Server downServer = serverOfAStandInNowDown("down-log");
        DApplicationLogItem data = new DApplicationLogItem();
        data.setParentType("222");
        // The parent key points at a parent that cannot be looked up on the closed server.
        data.setParentKey(987654);
        data.setLogEnabled(true);
        ApplicationLogItem item = ManagerSupport.createApplicationLogItem(data, downServer);
        // The preemptive 60-second timeout turns a check that never ends into a failure instead of
        // a hung run; both checks are expected to give true when the lookup fails.
        assertTimeoutPreemptively(Duration.ofSeconds(60), () -> {
            assertTrue(item.areAllParentsEnabled());
            assertTrue(item.areAllParentsSelected());
        });
    }

    @Test
    void stateProxyAssociatingMembersGivesTheirKeys() throws Exception {
        StateProxy proxy = server.getStateProxyManager().createStateProxy("SP-KEYS", "members", null);
        Vector<ISupportStateProxy> members = new Vector<>();
        // One member with key 41 of type LOT and no state proxy of its own.
        members.add(new ISupportStateProxy() {
            public StateProxy getStateProxy() { return null; }
            public long getObjectKey() { return 41; }
            public short getObjectType() { return IObjectTypes.LOT; }
        });
        Response associated = proxy.associate(null, members, "join", null);
        assertTrue(associated.isOk(), String.valueOf(associated));
        // One key comes back for the single member.
        assertEquals(1, ((long[]) associated.getResult()).length);
    }

    @Test
    void savedMessageIdAddedAgainAndRemovedIsSentAsDeleted() throws Exception {
        DMessageID saved = new DMessageID();
        saved.setMessageId("greeting");
        // The id comes from saved data, flagged UNCHANGED.
        saved.setModificationFlag(IModificationFlags.UNCHANGED);
        DMessagePack pack = new DMessagePack();
        pack.setMessageIds(new DMessageID[] {saved});
        DsMessages messages = ManagerSupport.createDsMessages(pack, server);
        messages.addMessageID("greeting");
        messages.removeMessageID("greeting");
        DMessageID[] ids = ((DMessagePack) ManagerSupport.getData(messages)).getMessageIds();
        // Adding the saved id again and removing it leaves one entry, flagged DELETED so the
        // deletion is sent, not a second entry nor none.
        assertEquals(1, ids.length);
        assertEquals(IModificationFlags.DELETED, ids[0].getModificationFlag());
    }

    @Test
    void carrierNameNotEqualFilterLeavesTheNamedCarrierOut() throws Exception {
        assertTrue(server.getCarrierManager().createCarrier("CAR-NE-1").save().isOk());
        assertTrue(server.getCarrierManager().createCarrier("CAR-NE-2").save().isOk());
        // Both criteria apply together: names starting with "CAR-NE-" except "CAR-NE-1".
        List found = new CarrierFilter(server).forCarrierNameStartingWith("CAR-NE-").forCarrierNameNotEqualTo("CAR-NE-1").exec();
        assertEquals(1, found.size());
        assertEquals("CAR-NE-2", ((Carrier) found.get(0)).getName());
    }

    @Test
    void consumedSublotInfoKeepsTheAttributesOfTheDataItIsGiven() throws Exception {
        // Created without data; setData below gives it data as if read from the server.
        ProcessStepConsumedSublotInfo info = ManagerSupport.createProcessStepConsumedSublotInfo(null, null, server);
        DUDAInstanceItem colour = new DUDAInstanceItem();
        colour.setName("colour");
        colour.setValue("red");
        DUDAInstance udas = new DUDAInstance();
        udas.setDataItems(new DUDAInstanceItem[] {colour});
        DOrderStepInput fromServer = new DOrderStepInput();
        fromServer.setUserDefinedAttributes(udas);
        ManagerSupport.setData(info, fromServer);

        // The attributes read back must be those of the data given, here colour "red".
        DUDAInstanceItem[] items = ((DOrderStepInput) ManagerSupport.getData(info)).getUserDefinedAttributes().getDataItems();
        assertEquals(1, items.length);
        assertEquals("red", items[0].getValue());
    }

    @Test
    void dataCollectedAtARouteStepIsRecordedAgainstItsRoute() throws Exception {
        Operation op = server.getOperationManager().createOperation("OP-DC");
        assertTrue(op.save().isOk());
        Route route = server.getRouteManager().createRoute("R-DC");
        // A step of the route, placed at (40, 40), running the saved operation.
        Step step = route.addStep(new Point(40, 40), op);
        Response saved = route.save();
        assertTrue(saved.isOk(), String.valueOf(saved));
        DataCollectionSet dcs = server.getDcsManager().create("DCS-STEP");
        DCInstance instance = ManagerSupport.createRuntimeDCS(dcs, step).createDCInstance();
        // The instance collected at the step must carry the saved route's key.
        assertEquals(route.getKey(), instance.getRouteKey());
    }

    @Test
    void historicalUnitFindsItsLotByName() throws Exception {
        Lot lot = server.getLotManager().createLot("LOT-H");
        assertTrue(lot.save().isOk());
        DUnit d = new DUnit();
        d.setSerialNumber("SN-H");
        d.setLotName("LOT-H");
        d.setSiteNumber(lot.getSiteNumber());
        // With this object source the unit is expected to be historical.
        d.setObjectSource((short) 3);
        Unit unit = ManagerSupport.createUnit(d, server);
        assertTrue(unit.isHistorical());
        // A historical unit finds its lot through the lot name in its data.
        assertEquals("LOT-H", unit.getLot().getName());
    }

    @Test
    void messagesOfALocaleAddedAfterALookupAreUsed() throws Exception {
        DsMessages messages = server.getMessagesManager().createMessages("MSG-LOCALES");
        messages.setMessage("greeting", java.util.Locale.US, "Hello");
        messages.setTestLocale(java.util.Locale.GERMANY);
        // With only a US text, a German lookup is expected to give "Hello".
        assertEquals("Hello", messages.getValue("greeting"));
        messages.setMessage("greeting", java.util.Locale.GERMANY, "Hallo");
        // A German text added after that lookup must be used by the next one.
        assertEquals("Hallo", messages.getValue("greeting"));
    }

    @Test
    void orderStepInputSaveThatFailsKeepsTheReferenceRemoval() throws Exception {
        DGuidReference reference = new DGuidReference();
        reference.setGuid("OUT-1");
        DOrderStepInput data = new DOrderStepInput();
        data.setOrderStepOutputReferences(new DGuidReference[] { reference });
        Server downServer = serverOfAStandInNowDown("down");
        OrderStepInput input = ManagerSupport.createOrderStepInput(data, downServer);
        DOrderStepOutput output = new DOrderStepOutput();
        output.setName("OUT-1");
        // The output is removed by name from the input's references.
        assertTrue(input.removeAssociatedOrderStepOutput(ManagerSupport.createOrderStepOutput(output, downServer)));
        // The save fails because the server is closed.
        assertFalse(input.save(null, "unreachable", null).isOk());
        DGuidReference[] pending = ManagerSupport.getData(input).getOrderStepOutputReferences();
        assertEquals(1, pending.length);
        // The removal stays in the data as a reference flagged DELETED, so a later save can still
        // send it.
        assertEquals(IModificationFlags.DELETED, pending[0].getModificationFlag());
    }

    @Test
    void longSemanticPropertyValueBeyondTheIntRangeIsReadBack() throws Exception {
        SemanticProperty property = ManagerSupport.createSemanticProperty(null, server);
        // 3,000,000,000 is above the int maximum of 2,147,483,647, so it must come back as the
        // same Long and not a truncated value.
        property.setValue(Long.valueOf(3000000000L));
        assertEquals(Long.valueOf(3000000000L), property.getValue());
    }

    @Test
    void productionQueueFilterFindsSavedQueue() throws Exception {
        ProductionQueue queue = server.getProductionQueueManager().createProductionQueue("PQ-1");
        Response saved = queue.save(null, "new");
        assertTrue(saved.isOk(), String.valueOf(saved));
        // The saved queue is found by its name, with the key it was saved under.
        List found = new ProductionQueueFilter(server).forNameEqualTo("PQ-1").exec();
        assertEquals(1, found.size());
        assertEquals(queue.getKey(), ((ProductionQueue) found.get(0)).getKey());
    }

    @Test
    void nextEventTimeFallsOnTheDayOfTheEvent() throws Exception {
        WorkSchedule schedule = server.getWorkScheduleManager().createWorkSchedule("TwoDays");
        // A two-day cycle with an 8:00 event on day index 0: from start day 7 that day recurs on
        // days 7, 9 and so on; asked at 10:00 on day 7 the event has passed, so the next is 8:00
        // on day 9.
        schedule.setScheduleStartDay(new Time(2030, 1, 7));
        schedule.setNumDays(2);
        WorkEvent event = schedule.getWorkDayByIndex(0).addWorkEvent();
        event.setHour(8);
        event.setMinute(0);
        Time next = schedule.getNextEventTime(new Time(2030, 1, 7, 10, 0, 0));
        assertEquals(9, next.getDay());
        assertEquals(8, next.getHour());
    }

    @Test
    void unitTestInstancesAreThoseOfTheNamedDefinition() throws Exception {
        Unit unit = server.getUnitManager().createOneStandAloneUnit(null, null, "SN-TD", "P-200", "1", null, null, null, 0, null, "new");
        for (String name : new String[] { "TD-A", "TD-B" }) {
            TestDefinition definition = server.getTestDefinitionManager().createTestDefinition(name);
            definition.setLevel(0);
            Response saved = definition.save();
            assertTrue(saved.isOk(), String.valueOf(saved));
            DTestInstance d = new DTestInstance();
            d.setName(name);
            d.setTestDefinitionKey(definition.getKey());
            d.setObjectKey(unit.getKey());
            d.setObjectType("Unit");
            // Each test instance is stored directly through the storage proxy, tied to the unit by
            // its key and the object type "Unit".
            server.getProxyFactory().getObjectStorageProxy().saveTestInstance(d, null, "test", new DTrxInfo());
        }
        // Of the two definitions only the TD-A instance must come back.
        List instances = unit.getAllTestInstances("TD-A");
        assertEquals(1, instances.size());
        assertEquals("TD-A", ((TestInstance) instances.get(0)).getTestDefinition().getName());
    }

    @Test
    void taskOfAnUnmappedTypeIsRejectedWithoutEndlessRecursion() throws Exception {
        DTask task = new DTask();
        task.setName("TASK-PLAIN");
        // The task is stored directly; loading it through the task manager is expected to throw
        // AlleviaException and return rather than recurse endlessly.
        server.getProxyFactory().getObjectStorage2Proxy().saveTask(task, null, "test", new DTrxInfo());
        assertThrows(AlleviaException.class, () -> server.getTaskManager().getObject("TASK-PLAIN"));
    }

    @Test
    void violationDetailOfAnUnmappedObjectTypeHasNoName() throws Exception {
        DViolationDetail data = new DViolationDetail();
        data.setObjectType(IObjectTypes.LOT);
        data.setObjectKey(1);
        ViolationDetail detail = ManagerSupport.createViolationDetail(data, server);
        // For this detail, name and revision are expected to stay null.
        assertNull(detail.getName());
        assertNull(detail.getRevision());
    }
}
