package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.BillOfMaterials;
import com.allevia.compatibility.client.Carrier;
import com.allevia.compatibility.client.ECODelta;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.Location;
import com.allevia.compatibility.client.Lot;
import com.allevia.compatibility.client.LotFilter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.OrderItem;
import com.allevia.compatibility.client.OutputLotInfo;
import com.allevia.compatibility.client.Part;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.client.Unit;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.ITrackedObjectConstants;
import com.allevia.plantops.common.constants.filtering.ILotFilterAttributes;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotReturnData;
import com.allevia.plantops.common.dataobjects.DOutputLotInfo;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrackable;
import com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaProxyException;
import com.allevia.plantops.common.services.LotHandling;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Cache-backed manager for Lot objects and their transactions; the constructor binds it to the
 * site's lot cache. A transaction sends the lot key to the lot handling service and takes the
 * returned lot data into the cached Lot, so every holder of the instance sees the new state.
 * Transactions report failures in their Response instead of throwing. Step and queue history
 * entries of lots are wrapped here too (LotHistory, LotQueueHistory).
 */
public class LotManager extends TrackableManager {

    public LotManager(ServerImpl svr) {
        // The lot cache of the site backs every lookup.
        super(svr, svr.getSiteCache().getLotCache());
    }

    /**
     * One server call of a lot transaction; it is given the timestamp and transaction info of the
     * call and returns what the service returned (null for void calls).
     */
    private interface LotCall {
        /**
         * checkECO passes a null timestamp, so an implementation must accept one.
         */
        Object call(LotHandling proxy, DTimestamp timestamp, DTrxInfo trxInfo) throws Exception;
    }

    private LotHandling getLotHandling() throws AlleviaProxyException {
        return getServer().getProxyFactory().getLotHandlingProxy();
    }

    /**
     * Runs a lot transaction. The returned data is taken into the lot (see applyResult) and the
     * Response carries the lot, or the units, lots or ECO deltas the call produced. Any failure
     * is logged and returned as the error Response of the lot.
     */
    private Response execute(String method, Lot lot, Time time, AccessPrivilege privilege, LotCall call) {
        Response response = new Response();
        try {
            // The proxy lookup runs inside the try, so a failure to get the lot handling service
            // also comes back as an error Response instead of an exception.
            Object data = call.call(getLotHandling(), toTimestamp(time), getCurrentTrxInfo(privilege));
            response.setResult(applyResult(lot, data));
        } catch (Exception e) {
            // The lot may be null here, and the log line then shows "null" for its name.
            EventLog.logException(e, this, method + "(" + ((lot != null) ? lot.getName() : null) + ")");
            // On failure the fresh Response is discarded and replaced by the error Response built
            // for the lot.
            response = toResponse(e, lot);
        }
        return response;
    }

    /**
     * Takes server data into the client objects: a DLot replaces the lot's data; a DLot[] updates
     * every returned lot (the given one in place, the others through the cache) and gives the
     * lots; a DLotReturnData updates the lot and gives its new units; ECO deltas are wrapped and
     * the lot, whose BOM they touched, is reloaded. Calls without a result reload the lot.
     */
    private Object applyResult(Lot lot, Object data) throws AlleviaException {
        if (data instanceof DLot) {
            ManagerSupport.setData(lot, (DLot) data, true);
            return lot;
        }
        if (data instanceof DLot[]) {
            return updateTrackables(lot, (DLot[]) data);
        }
        if (data instanceof DLotReturnData) {
            DLotReturnData result = (DLotReturnData) data;
            // A DLotReturnData without a DLot leaves the lot's data as it was, but its units are
            // still returned.
            if (result.getDLot() != null)
                ManagerSupport.setData(lot, result.getDLot(), true);
            return getServer().getUnitManager().createUnits(result.getDUnits());
        }
        if (data instanceof DECODelta[]) {
            // The lot is reloaded before the deltas are wrapped. If the reload fails, execute
            // turns the AlleviaException into an error Response, even though the server call
            // already succeeded.
            refresh(lot);
            return createECODeltas((DECODelta[]) data);
        }
        // Void calls (null) and any other result type land here; the lot is read again so it
        // reflects the transaction.
        refresh(lot);
        return lot;
    }

    private static DECODelta[] toECODeltas(Vector items) {
        // A null Vector gives an empty array. Each element must be an ECODelta or the cast fails.
        DECODelta[] data = new DECODelta[(items != null) ? items.size() : 0];
        for (int i = 0; i < data.length; i++) {
            data[i] = ManagerSupport.getData((ECODelta) items.get(i));
        }
        return data;
    }

    private static long[] toKeys(List objects) {
        // A null list gives an empty array. Each element must be Keyed.
        long[] keys = new long[(objects != null) ? objects.size() : 0];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = ((Keyed) objects.get(i)).getKey();
        }
        return keys;
    }

    private static DLot getDLot(Lot lot) {
        return (DLot) ManagerSupport.getData(lot);
    }

    /*---- ObjectManager ----------------------------------------------------------------*/

    /**
     * Wraps lot data (DLot or DFlowLot) and the step and queue history entries of lots. Null gives
     * null; other types are rejected with their class name.
     */
    protected Keyed createObject(Object data) {
        // DTrackable is tested first, so any trackable data becomes a Lot. The two history types
        // are wrapped as their own kinds.
        if (data instanceof DTrackable)
            return ManagerSupport.createLot((DTrackable) data, getServer());
        if (data instanceof DTrackedObjectStepHistory)
            return ManagerSupport.createLotHistory((DTrackedObjectStepHistory) data, getServer());
        if (data instanceof DTrackedObjectQueueHistory)
            return ManagerSupport.createLotQueueHistory((DTrackedObjectQueueHistory) data, getServer());

        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());

        return null;
    }

    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof Lot) && (newData instanceof Lot)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
        // else...ignore
    }

    /**
     * Single lots are read from the current objects (source 1).
     */
    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getLotByKey(key, (short) 1, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getLotByName(name, (short) 1, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector without calling the server.
        if ((keys == null) || (keys.isEmpty()))
            return new Vector();

        Filter filter = new LotFilter(getServer());
        filter.addSearchBy(ILotFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    /**
     * A filter for another type than 19 is rejected before the server call; the lots are read
     * from the object source of the filter (current, historical, ...).
     */
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // The IllegalArgumentException is thrown inside the try, so it is logged and converted
            // into an AlleviaException that carries the filter.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.LOT))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());

            // Without a filter the object source is 1, the same source the single lookups use.
            short source = (filter != null) ? filter.getObjectSource() : (short) 1;
            return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getLots(FilterSupport.getData(filter), source, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * Saves all fields of the lot; the server's lot data replaces the local one, so a new lot
     * takes the stored key. Units created by the save are cached by the unit manager.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The server's lot data replaces the local data before the key is read. A lot created
            // with a temporary key from getNextNewKey therefore returns the key the server stored.
            DLotReturnData result = getLotHandling().saveLot(getDLot((Lot) obj), toTimestamp(timestamp), reason, (short) 2, (short) 0,
                getCurrentTrxInfo(privilege));
            ManagerSupport.setData(obj, result.getDLot(), true);
            // The units the save returns are only cached here; saveLot returns them to its caller
            // instead.
            getServer().getUnitManager().createUnits(result.getDUnits());
            return obj.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * The lot service has no removal; lots leave through close, scrap or ship.
     */
    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        // Every delete attempt fails, with the error tied to the lot.
        throw toAlleviaException(new UnsupportedOperationException("Lots cannot be deleted: " + obj.getName()), obj);
    }

    public Class getType() {
        return Lot.class;
    }

    /*---- Creation and lookup ------------------------------------------------------------*/

    /**
     * New lots get a key from getNextNewKey and go into the cache before any save.
     */
    public Lot createLot(String name) {
        Lot lot = ManagerSupport.createLot(null, getServer());
        lot.setName(name);
        // The temporary key is set before the lot goes into the cache.
        ManagerSupport.getData(lot).setKey(getNextNewKey());

        addObjectToCache(lot);

        return lot;
    }

    /**
     * The lot of the key from the historical store of the given site, or null; the query is
     * limited to one row.
     */
    public Lot getHdbLot(long lotKey, int siteNumber) throws AlleviaException {
        LotFilter filter = new LotFilter(getServer());
        filter.setObjectSource((short) 3);
        filter.forLotKeyEqualTo(lotKey);
        filter.forSiteNumberEqualTo(siteNumber);
        filter.setMaxRows(1);
        List list = getObjects(filter);
        // A null result or an empty list gives null; at most one row is requested.
        return ((list != null) && (list.size() == 1)) ? (Lot) list.get(0) : null;
    }

    /**
     * Lots of the part that are neither finished nor shipped.
     */
    public Vector getIncompleteLots(String partNumber) throws AlleviaException {
        LotFilter filter = new LotFilter(getServer());
        filter.forPartNumberEqualTo(partNumber);
        return getIncompleteLots(filter);
    }

    /**
     * Lots built to the given BOM (named after its part) and revision that are neither finished
     * nor shipped.
     */
    public Vector getIncompleteLots(String bomName, String bomRevision) throws AlleviaException {
        LotFilter filter = new LotFilter(getServer());
        filter.forPartNumberEqualTo(bomName);
        filter.forPartRevisionEqualTo(bomRevision);
        return getIncompleteLots(filter);
    }

    private Vector getIncompleteLots(LotFilter filter) throws AlleviaException {
        filter.forStatusNotEqualTo(ITrackedObjectConstants.STATUS_STR_FINISHED);
        filter.forStatusNotEqualTo(ITrackedObjectConstants.STATUS_STR_SHIPPED);
        // The result of getObjects is copied into a new Vector for the caller.
        return new Vector(getObjects(filter));
    }

    /**
     * The cached lots of the order; nothing is read from the server.
     */
    public Vector getLoadedLotsForOrder(long orderKey) {
        Vector lots = new Vector();
        // Only lots already in the cache are scanned, so a lot of the order that was never loaded
        // is not returned.
        for (Iterator iter = getCachedObjects().iterator(); iter.hasNext();) {
            Lot lot = (Lot) iter.next();
            if (lot.getOrderKey() == orderKey)
                lots.add(lot);
        }
        return lots;
    }

    /**
     * Returns true only if the lot was the cached instance.
     */
    public boolean unloadObject(Lot lot) {
        // True only when the cache removal found an instance.
        return getAndRemoveObjectFromCache(lot) != null;
    }

    /**
     * Receives a new serialized lot of the part, placed in the carrier and, with a route, started
     * on it. The new lot is cached and returned.
     */
    public Lot receiveLot(Time time, String lotName, BigDecimal quantity, Part part, boolean instantiateBOM, Route route,
        Carrier carrier, String comment, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The part must not be null, since its number and revision are read. Route and carrier
            // are optional and travel by name.
            DLot d = getLotHandling().receiveLot(lotName, quantity, part.getPartNumber(), part.getPartRevision(), instantiateBOM,
                (route != null) ? route.getName() : null, (carrier != null) ? carrier.getName() : null, toTimestamp(time), comment,
                (short) 2, getCurrentTrxInfo(privilege));
            return (Lot) addObjectToCache(createObject(d));
        } catch (Exception e) {
            EventLog.logException(e, this, "receiveLot(" + lotName + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * As receiveLot, for a bulk lot whose quantity is not made of units.
     */
    public Lot receiveBulkLot(Time time, String lotName, BigDecimal quantity, Part part, boolean instantiateBOM, Route route,
        Carrier carrier, String comment, AccessPrivilege privilege) throws AlleviaException {
        try {
            DLot d = getLotHandling().receiveBulkLot(lotName, quantity, part.getPartNumber(), part.getPartRevision(), instantiateBOM,
                (route != null) ? route.getName() : null, (carrier != null) ? carrier.getName() : null, toTimestamp(time), comment,
                (short) 2, getCurrentTrxInfo(privilege));
            return (Lot) addObjectToCache(createObject(d));
        } catch (Exception e) {
            EventLog.logException(e, this, "receiveBulkLot(" + lotName + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Creates a lot that belongs to no order, placed on the route at the given step; its units
     * are cached by the unit manager. Priority 0 is the default.
     */
    public Lot createStandAloneLot(Time time, String partNumber, int quantity, String unitOfMeasure, String location,
        String routeName, String routeRevision, String routeStep, boolean serialized, int lineNumber, Time percolationTime,
        String comment, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The int quantity becomes an exact BigDecimal. The units are cached before the lot is
            // wrapped and cached.
            DLotReturnData result = getLotHandling().createStandAloneLot(partNumber, new BigDecimal(quantity), unitOfMeasure, location,
                routeName, routeRevision, routeStep, serialized, lineNumber, toTimestamp(percolationTime), toTimestamp(time), comment,
                (short) 2, (short) 0, getCurrentTrxInfo(privilege));
            getServer().getUnitManager().createUnits(result.getDUnits());
            return (Lot) addObjectToCache(createObject(result.getDLot()));
        } catch (Exception e) {
            EventLog.logException(e, this, "createStandAloneLot(" + partNumber + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Creates an unserialized stand-alone lot built to the given bill of materials.
     */
    public Lot createStandAloneUnserializedLot(Time time, String partNumber, int quantity, String unitOfMeasure, String location,
        BillOfMaterials bom, boolean serialized, String comment, int lineNumber, Time percolationTime, String reason,
        AccessPrivilege privilege) throws AlleviaException {
        try {
            // A null bill of materials is sent as null.
            DLot d = getLotHandling().createStandAloneUnserializedLot(partNumber, new BigDecimal(quantity), unitOfMeasure, location,
                (bom != null) ? (DBom) ManagerSupport.getData(bom) : null, serialized, comment, lineNumber, toTimestamp(percolationTime),
                toTimestamp(time), reason, (short) 2, getCurrentTrxInfo(privilege));
            return (Lot) addObjectToCache(createObject(d));
        } catch (Exception e) {
            EventLog.logException(e, this, "createStandAloneUnserializedLot(" + partNumber + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Creates lots output from the lot; the Response holds the new lots and the parent is
     * reloaded, since its quantity was decremented.
     */
    public Response createOutputLots(Time time, Lot lot, OutputLotInfo[] lotInfo, BigDecimal inputQuantityConsumed, String reason,
        AccessPrivilege privilege) {
        // The array is built before the call so the lambda captures a fixed value. A null lotInfo
        // sends an empty array.
        final DOutputLotInfo[] data = new DOutputLotInfo[(lotInfo != null) ? lotInfo.length : 0];
        for (int i = 0; i < data.length; i++) {
            data[i] = ManagerSupport.getData(lotInfo[i]);
        }
        Response response = execute("createOutputLots", lot, time, privilege,
            (proxy, ts, info) -> proxy.createOutputLots(lot.getKey(), data, inputQuantityConsumed, ts, reason, (short) 2, info));
        // The parent is reloaded only on success. A reload failure is appended to the Response, so
        // the new lots stay in the result.
        if (response.isOk()) {
            try {
                refresh(lot);
            } catch (AlleviaException e) {
                response.addResponse(e.getResponse());
            }
        }
        return response;
    }

    /*---- Save ---------------------------------------------------------------------------*/

    /**
     * Saves the lot and returns the units the save created.
     */
    public Vector saveLot(Time time, Lot lot, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DLotReturnData result = getLotHandling().saveLot(getDLot(lot), toTimestamp(time), reason, (short) 2, (short) 0,
                getCurrentTrxInfo(privilege));
            ManagerSupport.setData(lot, result.getDLot(), true);
            // The units the save created are cached and returned to the caller.
            return getServer().getUnitManager().createUnits(result.getDUnits());
        } catch (Exception e) {
            EventLog.logException(e, this, "saveLot(" + lot.getName() + ")");
            throw toAlleviaException(e, lot);
        }
    }

    /**
     * Sets the lot's location and saves it.
     */
    public Response changeLocation(Time time, Lot lot, Location location, String comment, AccessPrivilege privilege) {
        // A null location gives a null name, which does the same as clearLocation.
        return saveLocation("changeLocation", time, lot, (location != null) ? location.getName() : null, comment, privilege);
    }

    public Response clearLocation(Time time, Lot lot, String comment, AccessPrivilege privilege) {
        return saveLocation("clearLocation", time, lot, null, comment, privilege);
    }

    private Response saveLocation(String method, Time time, Lot lot, String locationName, String comment, AccessPrivilege privilege) {
        return execute(method, lot, time, privilege, (proxy, ts, info) -> {
            DLot d = getDLot(lot);
            d.setLocationName(locationName);
            // The whole lot is saved with the new location name, and only the DLot of the returned
            // data is passed on to replace the lot's data. A null name clears the location.
            return proxy.saveLot(d, ts, comment, (short) 2, (short) 0, info).getDLot();
        });
    }

    /*---- Units --------------------------------------------------------------------------*/

    /**
     * The Response holds the new unit.
     */
    public Response addOneUnit(Time time, Lot lot, String serialNumber, String comment, AccessPrivilege privilege) {
        return execute("addOneUnit", lot, time, privilege,
            (proxy, ts, info) -> proxy.addOneUnit(lot.getKey(), serialNumber, ts, comment, (short) 2, (short) 0, info));
    }

    /**
     * The Response holds the new units (a Vector).
     */
    public Response addUnit(Time time, Lot lot, int unitQuantity, String comment, AccessPrivilege privilege) {
        return execute("addUnit", lot, time, privilege,
            (proxy, ts, info) -> proxy.addUnit(lot.getKey(), new BigDecimal(unitQuantity), ts, comment, (short) 2, (short) 0, info));
    }

    public Response mergeUnit(Time time, Lot lot, Unit unit, String comment, AccessPrivilege privilege) {
        Response response = execute("mergeUnit", lot, time, privilege,
            (proxy, ts, info) -> proxy.mergeUnit(unit.getKey(), lot.getKey(), ts, comment, (short) 2, info));
        // The unit lives in the unit manager's cache, which applyResult does not touch, so it is
        // reloaded separately. This happens only when the transaction succeeded.
        refreshUnit(response, unit);
        return response;
    }

    /**
     * Splits the unit off the lot; the Response holds the units the server returned.
     */
    public Response splitUnit(Time time, Lot lot, Unit unit, String comment, AccessPrivilege privilege) {
        Response response = execute("splitUnit", lot, time, privilege,
            (proxy, ts, info) -> proxy.splitUnit(lot.getKey(), unit.getKey(), ts, comment, (short) 2, (short) 0, info));
        refreshUnit(response, unit);
        return response;
    }

    public Response serialize(Time time, Lot lot, String comment, boolean isBuild, AccessPrivilege privilege) {
        return execute("serialize", lot, time, privilege,
            (proxy, ts, info) -> proxy.serialize(lot.getKey(), isBuild, ts, comment, (short) 2, info));
    }

    /**
     * Serializes the lot into the given (new) Unit objects; the server gets their serial numbers.
     */
    public Response serialize(Time time, Lot lot, String comment, boolean backFromScrap, Vector newUnits, boolean isBuild,
        AccessPrivilege privilege) {
        // Only the serial numbers of the Unit objects are sent. A null Vector sends an empty
        // array, and an element that is not a Unit fails the cast.
        final String[] units = new String[(newUnits != null) ? newUnits.size() : 0];
        for (int i = 0; i < units.length; i++) {
            units[i] = ((Unit) newUnits.get(i)).getSerialNumber();
        }
        return execute("serialize", lot, time, privilege,
            (proxy, ts, info) -> proxy.serializeWithSerialNumbers(lot.getKey(), isBuild, units, backFromScrap, ts, comment, (short) 2, info));
    }

    public Response serializeOneUnit(Time time, Lot lot, String serialNumber, String comment, boolean isBuild, AccessPrivilege privilege) {
        return execute("serializeOneUnit", lot, time, privilege,
            (proxy, ts, info) -> proxy.serializeOneUnit(lot.getKey(), serialNumber, isBuild, ts, comment, (short) 2, (short) 0, info));
    }

    public Response undoSerialize(Time time, Lot lot, String operation, String comment, AccessPrivilege privilege) {
        return execute("undoSerialize", lot, time, privilege,
            (proxy, ts, info) -> proxy.undoSerialize(lot.getKey(), operation, ts, comment, (short) 2, info));
    }

    public Response undoSerializeOneUnit(Time time, Lot lot, Unit unit, String operation, String comment, AccessPrivilege privilege) {
        Response response = execute("undoSerializeOneUnit", lot, time, privilege,
            (proxy, ts, info) -> proxy.undoSerializeOneUnit(lot.getKey(), unit.getKey(), operation, ts, comment, (short) 2, info));
        refreshUnit(response, unit);
        return response;
    }

    /**
     * A unit moved by a lot transaction is reloaded; a failure is added to the Response.
     */
    private void refreshUnit(Response response, Unit unit) {
        if (response.isOk() && (unit != null)) {
            try {
                getServer().getUnitManager().refresh(unit);
            } catch (AlleviaException e) {
                response.addResponse(e.getResponse());
            }
        }
    }

    /*---- Lots ---------------------------------------------------------------------------*/

    /**
     * Merges the other lot into the lot; the Response holds both lots as returned.
     */
    public Response mergeLot(Time time, Lot lot, Lot fromLot, String comment, AccessPrivilege privilege) {
        return execute("mergeLot", lot, time, privilege, (proxy, ts, info) -> {
            DLot[] lots = proxy.mergeLot(fromLot.getKey(), lot.getKey(), ts, comment, (short) 2, info);
            // The source lot is updated here from the returned lots. applyResult then passes the
            // same array through updateTrackables with the target lot, so both client lots take
            // the server data.
            updateTrackables(fromLot, lots);
            return lots;
        });
    }

    /**
     * Splits the quantity off into a new lot; the Response holds the lots as returned.
     */
    public Response splitLot(Time time, Lot lot, String reason, BigDecimal quantity, String comment, AccessPrivilege privilege) {
        return execute("splitLot", lot, time, privilege,
            (proxy, ts, info) -> proxy.splitLot(lot.getKey(), reason, quantity, ts, comment, (short) 2, info));
    }

    /**
     * The child lots' quantities go to the server as runtime BOM items of the lot, one per child
     * lot, carrying childQuantity or, without it, the child's own quantity.
     */
    public Response changeBulkLotQuantity(Time time, Lot lot, BigDecimal quantity, BigDecimal childQuantity, Vector childLots,
        String comment, AccessPrivilege privilege) {
        // One item is built per child lot. When childQuantity is given, every item carries it.
        // Otherwise each item carries that child's quantity; for example, a child of quantity 5
        // gives an item consuming 5.
        final DRuntimeBomItem[] items = new DRuntimeBomItem[(childLots != null) ? childLots.size() : 0];
        for (int i = 0; i < items.length; i++) {
            Lot child = (Lot) childLots.get(i);
            items[i] = new DRuntimeBomItem();
            items[i].setTrackedObjectKey(child.getKey());
            items[i].setTrackedObjectType(child.getClassType());
            items[i].setQuantityConsumed((childQuantity != null) ? childQuantity : new BigDecimal(child.getQuantity()));
        }
        return execute("changeBulkLotQuantity", lot, time, privilege,
            (proxy, ts, info) -> proxy.changeBulkLotQuantity(lot.getKey(), quantity, childQuantity, items, ts, comment, (short) 2, info));
    }

    /*---- Attribute changes --------------------------------------------------------------*/

    public Response changeExpirationTime(Time time, Lot lot, Time expirationTime, String comment, AccessPrivilege privilege) {
        return execute("changeExpirationTime", lot, time, privilege,
            (proxy, ts, info) -> proxy.changeExpirationTime(lot.getKey(), toTimestamp(expirationTime), ts, comment, (short) 2, info));
    }

    /**
     * Status 0 is good, 1 bad.
     */
    public Response changeOnHandStatus(Time time, Lot lot, int status, String comment, AccessPrivilege privilege) {
        // The int status is narrowed to a short for the service.
        return execute("changeOnHandStatus", lot, time, privilege,
            (proxy, ts, info) -> proxy.changeOnHandStatus(lot.getKey(), (short) status, ts, comment, (short) 2, info));
    }

    /**
     * A null order item detaches the lot (key -1).
     */
    public Response changeOrderItem(Time time, Lot lot, OrderItem orderItem, String comment, AccessPrivilege privilege) {
        // The key is fixed before the call so the lambda captures a final value.
        final long orderItemKey = (orderItem != null) ? orderItem.getKey() : -1;
        return execute("changeOrderItem", lot, time, privilege,
            (proxy, ts, info) -> proxy.changeOrderItem(lot.getKey(), orderItemKey, ts, comment, (short) 2, info));
    }

    public Response changePart(Time time, Lot lot, String oldPart, String newPart, String comment, AccessPrivilege privilege) {
        return execute("changePart", lot, time, privilege,
            (proxy, ts, info) -> proxy.changePart(lot.getKey(), oldPart, newPart, ts, comment, (short) 2, info));
    }

    /**
     * As changePart, but the lot's BOM is left as it is.
     */
    public Response changePartOnly(Time time, Lot lot, String oldPart, String newPart, String comment, AccessPrivilege privilege) {
        return execute("changePartOnly", lot, time, privilege,
            (proxy, ts, info) -> proxy.changePartOnly(lot.getKey(), oldPart, newPart, ts, comment, (short) 2, info));
    }

    public Response changePriority(Time time, Lot lot, int priority, String comment, AccessPrivilege privilege) {
        return execute("changePriority", lot, time, privilege,
            (proxy, ts, info) -> proxy.changePriority(lot.getKey(), priority, ts, comment, (short) 2, info));
    }

    public Response changeProductionLine(Time time, Lot lot, String productionLine, String comment, AccessPrivilege privilege) {
        return execute("changeProductionLine", lot, time, privilege,
            (proxy, ts, info) -> proxy.changeProductionLine(lot.getKey(), productionLine, ts, comment, (short) 2, info));
    }

    public Response changeQuantity(Time time, Lot lot, BigDecimal quantity, String comment, AccessPrivilege privilege) {
        return execute("changeQuantity", lot, time, privilege,
            (proxy, ts, info) -> proxy.changeQuantity(lot.getKey(), quantity, ts, comment, (short) 2, info));
    }

    public Response changeRoute(Time time, Lot lot, String routeName, String comment, boolean ignoreCurrentPosition,
        AccessPrivilege privilege) {
        return execute("changeRoute", lot, time, privilege,
            (proxy, ts, info) -> proxy.changeRoute(lot.getKey(), routeName, ignoreCurrentPosition, ts, comment, (short) 2, info));
    }

    /**
     * The route goes by key, so a route revision is meant exactly.
     */
    public Response changeRoute(Time time, Lot lot, Route route, String comment, boolean ignoreCurrentPosition,
        AccessPrivilege privilege) {
        // The route must not be null, since its key is read when the call runs.
        return execute("changeRoute", lot, time, privilege,
            (proxy, ts, info) -> proxy.changeRouteWithRouteKey(lot.getKey(), route.getKey(), ignoreCurrentPosition, ts, comment, (short) 2, info));
    }

    public Response changeToRIP(Time time, Lot lot, String comment, AccessPrivilege privilege) {
        return execute("changeToRIP", lot, time, privilege,
            (proxy, ts, info) -> proxy.changeToRIP(lot.getKey(), ts, comment, (short) 2, info));
    }

    public Response changeToWIP(Time time, Lot lot, String comment, AccessPrivilege privilege) {
        return execute("changeToWIP", lot, time, privilege,
            (proxy, ts, info) -> proxy.changeToWIP(lot.getKey(), ts, comment, (short) 2, info));
    }

    public Response changeYieldInitialQuantity(Time time, Lot lot, BigDecimal quantity, String comment, AccessPrivilege privilege) {
        // This service takes the timestamp before the quantity, unlike changeQuantity.
        return execute("changeYieldInitialQuantity", lot, time, privilege,
            (proxy, ts, info) -> proxy.changeYieldInitialQuantity(lot.getKey(), ts, quantity, comment, (short) 2, info));
    }

    public Response changeYieldFinishedQuantity(Time time, Lot lot, BigDecimal quantity, String comment, AccessPrivilege privilege) {
        return execute("changeYieldFinishedQuantity", lot, time, privilege,
            (proxy, ts, info) -> proxy.changeYieldFinishedQuantity(lot.getKey(), ts, quantity, comment, (short) 2, info));
    }

    public Response incrementQuantityConsumed(Time time, Lot lot, BigDecimal quantity, String comment, AccessPrivilege privilege) {
        return execute("incrementQuantityConsumed", lot, time, privilege,
            (proxy, ts, info) -> proxy.incrementQuantityConsumed(lot.getKey(), quantity, ts, comment, (short) 2, info));
    }

    public Response decrementQuantityConsumed(Time time, Lot lot, BigDecimal quantity, String comment, AccessPrivilege privilege) {
        return execute("decrementQuantityConsumed", lot, time, privilege,
            (proxy, ts, info) -> proxy.decrementQuantityConsumed(lot.getKey(), quantity, ts, comment, (short) 2, info));
    }

    /*---- BOM and ECO --------------------------------------------------------------------*/

    public Response changeBom(Time time, Lot lot, String oldPart, String newPart, String comment, AccessPrivilege privilege) {
        return execute("changeBom", lot, time, privilege,
            (proxy, ts, info) -> proxy.changeBom(lot.getKey(), oldPart, newPart, ts, comment, (short) 2, info));
    }

    /**
     * Replaces the lot's runtime BOM by the given one; explode also expands its sub-assemblies.
     */
    public Response applyRuntimeBom(Time time, Lot lot, String oldPart, String newPart, BillOfMaterials bom, boolean explode,
        String comment, AccessPrivilege privilege) {
        // A null bill of materials is passed on as a null DBom.
        return applyRuntimeBom(time, lot, oldPart, newPart, (bom != null) ? (DBom) ManagerSupport.getData(bom) : null, explode,
            comment, privilege);
    }

    public Response applyRuntimeBom(Time time, Lot lot, String oldPart, String newPart, DBom bom, boolean explode, String comment,
        AccessPrivilege privilege) {
        return execute("applyRuntimeBom", lot, time, privilege,
            (proxy, ts, info) -> proxy.changeBomFromPart(lot.getKey(), oldPart, newPart, bom, explode, ts, comment, (short) 2, info));
    }

    /**
     * The Response holds the applied ECO deltas.
     */
    public Response applyECOFromBom(Time time, Lot lot, String ecoNumber, String ecoRevision, String comment, short changeStatus,
        AccessPrivilege privilege) {
        return execute("applyECOFromBom", lot, time, privilege,
            (proxy, ts, info) -> proxy.applyECOFromBom(lot.getKey(), ecoNumber, ecoRevision, changeStatus, ts, comment, info));
    }

    public Response applyECOFromPart(Time time, Lot lot, String ecoNumber, String ecoRevision, String comment, short changeStatus,
        AccessPrivilege privilege) {
        return execute("applyECOFromPart", lot, time, privilege,
            (proxy, ts, info) -> proxy.applyECOFromPart(lot.getKey(), ecoNumber, ecoRevision, changeStatus, ts, comment, info));
    }

    /**
     * Applies the given ECO deltas (ECODelta objects); the lot is reloaded afterwards.
     */
    public Response applyECOFromECODelta(Time time, Lot lot, Vector items, String ecoNumber, String ecoRevision, short changeStatus,
        boolean isHistorical, String comment, AccessPrivilege privilege) {
        final DECODelta[] deltas = toECODeltas(items);
        return execute("applyECOFromECODelta", lot, time, privilege, (proxy, ts, info) -> {
            // The service returns nothing, so null is given back, and applyResult then reloads the
            // lot to show the changed BOM.
            proxy.applyECOFromECODelta(lot.getKey(), deltas, ecoNumber, ecoRevision, changeStatus, isHistorical, ts, comment, info);
            return null;
        });
    }

    /**
     * Reports, without applying them, the ECO deltas the BOM would bring; the Response holds them.
     */
    public Response checkECOFromBom(Lot lot, String ecoNumber, String ecoRevision, AccessPrivilege privilege) {
        return checkECO("checkECOFromBom", lot, privilege,
            (proxy, ts, info) -> proxy.checkECOFromBom(lot.getKey(), ecoNumber, ecoRevision, info));
    }

    public Response checkECOFromPart(Lot lot, String ecoNumber, String ecoRevision, AccessPrivilege privilege) {
        return checkECO("checkECOFromPart", lot, privilege,
            (proxy, ts, info) -> proxy.checkECOFromPart(lot.getKey(), ecoNumber, ecoRevision, info));
    }

    /**
     * A check changes nothing, so the lot is not reloaded.
     */
    private Response checkECO(String method, Lot lot, AccessPrivilege privilege, LotCall call) {
        Response response = new Response();
        try {
            // A check sends a null timestamp and bypasses applyResult, so the lot's data is left
            // untouched. Unlike execute, the log line dereferences the lot, so a null lot here
            // raises a NullPointerException inside the catch block, which is then thrown out of
            // checkECO.
            response.setResult(createECODeltas((DECODelta[]) call.call(getLotHandling(), null, getCurrentTrxInfo(privilege))));
        } catch (Exception e) {
            EventLog.logException(e, this, method + "(" + lot.getName() + ")");
            response = toResponse(e, lot);
        }
        return response;
    }

    /*---- Route transactions -------------------------------------------------------------*/

    public Response addToQueue(Time time, Lot lot, BigDecimal quantity, String queueName, String comment, AccessPrivilege privilege) {
        return execute("addToQueue", lot, time, privilege,
            (proxy, ts, info) -> proxy.addToQueue(lot.getKey(), queueName, ts, comment, (short) 2, info));
    }

    /**
     * Starts the lot on the route at its first step. The step index and operation of the client
     * call only position the lot when startAtRouteStep is used.
     */
    public Response startRoute(Time time, Lot lot, BigDecimal stepIndex, String routeName, String operation, boolean propagate,
        AccessPrivilege privilege) {
        return execute("startRoute", lot, time, privilege,
            (proxy, ts, info) -> proxy.startRoute(lot.getKey(), routeName, propagate, ts, operation, (short) 2, info));
    }

    /**
     * The step is named by the operation, or by its number when no operation is given; with a
     * work center the lot is started there.
     */
    public Response startAtRouteStep(Time time, Lot lot, BigDecimal step, String operation, String workCenter, boolean propagate,
        AccessPrivilege privilege) {
        // The operation wins over the step number. Example: operation null and step 20.0 gives the
        // step name "20.0", because BigDecimal.toString keeps the scale. With both null the name
        // is null.
        final String stepName = (operation != null) ? operation : ((step != null) ? step.toString() : null);
        // With a work center, the call goes to startAtStepAtWorkCenter with a null equipment name.
        if (workCenter != null)
            return startAtStepAtWorkCenter(time, lot, step, stepName, workCenter, null, propagate, privilege);
        return execute("startAtRouteStep", lot, time, privilege,
            (proxy, ts, info) -> proxy.startAtRouteStep(lot.getKey(), stepName, propagate, ts, null, (short) 2, info));
    }

    public Response startAtOperation(Time time, Lot lot, String operation, String workCenter, boolean propagate,
        AccessPrivilege privilege) {
        return startAtRouteStep(time, lot, null, operation, workCenter, propagate, privilege);
    }

    /**
     * The equipment name is recorded as the comment of the transaction.
     */
    public Response startAtStepAtWorkCenter(Time time, Lot lot, BigDecimal step, String operation, String workCenter,
        String equipmentName, boolean propagate, AccessPrivilege privilege) {
        return execute("startAtStepAtWorkCenter", lot, time, privilege,
            (proxy, ts, info) -> proxy.startAtStepAtWorkCenter(lot.getKey(), operation, workCenter, propagate, ts, equipmentName, (short) 2, info));
    }

    public Response completeAtRouteStep(Time time, Lot lot, BigDecimal step, String routeName, String routeStepName, String comment,
        boolean releaseStorageLocation, AccessPrivilege privilege) {
        return execute("completeAtRouteStep", lot, time, privilege,
            (proxy, ts, info) -> proxy.completeAtRouteStep(lot.getKey(), routeName, routeStepName, releaseStorageLocation, ts, comment, (short) 2, info));
    }

    public Response completeAtOperation(Time time, Lot lot, String operation, String comment, String routeName,
        boolean releaseStorageLocation, AccessPrivilege privilege) {
        // The two methods order their parameters differently. Here the operation goes in as the
        // route step name, and no step number is given.
        return completeAtRouteStep(time, lot, null, routeName, operation, comment, releaseStorageLocation, privilege);
    }

    /**
     * The equipments (Equipment objects) go by key; reason and shift travel with them.
     */
    public Response completeAtStepAtWorkCenter(Time time, Lot lot, BigDecimal step, String operation, String comment, Vector equipments,
        String reason, String workCenter, String shiftName, boolean releaseStorageLocation, AccessPrivilege privilege) {
        // Each element must be Keyed or the cast fails. A null Vector sends no equipment keys.
        final long[] equipmentKeys = toKeys(equipments);
        return execute("completeAtStepAtWorkCenter", lot, time, privilege,
            (proxy, ts, info) -> proxy.completeAtStepAtWorkCenter(lot.getKey(), operation, workCenter, equipmentKeys, reason, shiftName,
                releaseStorageLocation, ts, comment, (short) 2, info));
    }

    public Response completeRoute(Time time, Lot lot, BigDecimal step, String comment, String operation, boolean releaseStorageLocation,
        AccessPrivilege privilege) {
        return execute("completeRoute", lot, time, privilege,
            (proxy, ts, info) -> proxy.completeRoute(lot.getKey(), operation, releaseStorageLocation, ts, comment, (short) 2, info));
    }

    /**
     * Closes the lot on the route; the step number is not sent.
     */
    public Response close(Time time, Lot lot, BigDecimal step, String comment, String routeName, boolean releaseStorageLocation,
        AccessPrivilege privilege) {
        return execute("close", lot, time, privilege,
            (proxy, ts, info) -> proxy.close(lot.getKey(), routeName, releaseStorageLocation, ts, comment, (short) 2, info));
    }

    public Response undoClose(Time time, Lot lot, BigDecimal step, String operation, String comment, AccessPrivilege privilege) {
        return execute("undoClose", lot, time, privilege,
            (proxy, ts, info) -> proxy.undoClose(lot.getKey(), operation, ts, comment, (short) 2, info));
    }

    public Response finish(Time time, Lot lot, BigDecimal quantity, String reason, String comment, boolean complete,
        AccessPrivilege privilege) {
        return execute("finish", lot, time, privilege,
            (proxy, ts, info) -> proxy.finish(lot.getKey(), reason, complete, ts, comment, (short) 2, info));
    }

    public Response undoFinish(Time time, Lot lot, BigDecimal step, String operation, String comment, AccessPrivilege privilege) {
        return execute("undoFinish", lot, time, privilege,
            (proxy, ts, info) -> proxy.undoFinish(lot.getKey(), operation, ts, comment, (short) 2, info));
    }

    public Response ship(Time time, Lot lot, BigDecimal quantity, String reason, String comment, boolean countAsSale,
        AccessPrivilege privilege) {
        return execute("ship", lot, time, privilege,
            (proxy, ts, info) -> proxy.ship(lot.getKey(), reason, countAsSale, ts, comment, (short) 2, info));
    }

    public Response undoShip(Time time, Lot lot, BigDecimal step, String operation, String comment, AccessPrivilege privilege) {
        return execute("undoShip", lot, time, privilege,
            (proxy, ts, info) -> proxy.undoShip(lot.getKey(), operation, ts, comment, (short) 2, info));
    }

    public Response scrap(Time time, Lot lot, String reason, String comment, AccessPrivilege privilege) {
        return execute("scrap", lot, time, privilege,
            (proxy, ts, info) -> proxy.scrap(lot.getKey(), reason, ts, comment, (short) 2, info));
    }

    public Response undoScrap(Time time, Lot lot, String operation, String comment, AccessPrivilege privilege) {
        return execute("undoScrap", lot, time, privilege,
            (proxy, ts, info) -> proxy.undoScrap(lot.getKey(), operation, ts, comment, (short) 2, info));
    }

    public Response destructiveSample(Time time, Lot lot, String reason, String comment, AccessPrivilege privilege) {
        return execute("destructiveSample", lot, time, privilege,
            (proxy, ts, info) -> proxy.destructiveSample(lot.getKey(), reason, ts, comment, (short) 2, info));
    }

    public Response undoDestructiveSample(Time time, Lot lot, String operation, String comment, AccessPrivilege privilege) {
        return execute("undoDestructiveSample", lot, time, privilege,
            (proxy, ts, info) -> proxy.undoDestructiveSample(lot.getKey(), operation, ts, comment, (short) 2, info));
    }

    /*---- State transactions -------------------------------------------------------------*/

    public Response hold(Time time, Lot lot, String reason, String comment, AccessPrivilege privilege) {
        return execute("hold", lot, time, privilege,
            (proxy, ts, info) -> proxy.hold(lot.getKey(), reason, ts, comment, (short) 2, info));
    }

    public Response open(Time time, Lot lot, String reason, String comment, AccessPrivilege privilege) {
        return execute("open", lot, time, privilege,
            (proxy, ts, info) -> proxy.open(lot.getKey(), reason, ts, comment, (short) 2, info));
    }

    public Response pause(Time time, Lot lot, String reason, String comment, AccessPrivilege privilege) {
        return execute("pause", lot, time, privilege,
            (proxy, ts, info) -> proxy.pause(lot.getKey(), reason, ts, comment, (short) 2, info));
    }

    public Response quarantine(Time time, Lot lot, String reason, String comment, AccessPrivilege privilege) {
        return execute("quarantine", lot, time, privilege,
            (proxy, ts, info) -> proxy.quarantine(lot.getKey(), reason, ts, comment, (short) 2, info));
    }

    public Response release(Time time, Lot lot, String reason, String comment, AccessPrivilege privilege) {
        return execute("release", lot, time, privilege,
            (proxy, ts, info) -> proxy.release(lot.getKey(), reason, ts, comment, (short) 2, info));
    }

    public Response restart(Time time, Lot lot, String comment, AccessPrivilege privilege) {
        return execute("restart", lot, time, privilege,
            (proxy, ts, info) -> proxy.restart(lot.getKey(), ts, comment, (short) 2, info));
    }
}
