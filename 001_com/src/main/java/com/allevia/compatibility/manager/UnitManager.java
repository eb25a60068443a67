/*
 * Wraps server unit data in cached Unit objects and runs unit transactions through the unit
 * handling service. Most transaction methods pass a UnitCall lambda to execute or respond. Those
 * add the timestamp and transaction info, call the service, and hand the returned data to
 * applyResult, which updates the given unit, merges unit arrays through the cache or wraps ECO
 * deltas. Creation calls skip that path and wrap the returned unit through cacheUnit or
 * createUnits. retrieveObjectFromDB and retrieveObjectsFromDB supply the server reads behind the
 * inherited cache, while the getLoaded methods scan only units already cached.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.BillOfMaterials;
import com.allevia.compatibility.client.BomItem;
import com.allevia.compatibility.client.Carrier;
import com.allevia.compatibility.client.ECODelta;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.Location;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Part;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.client.Unit;
import com.allevia.compatibility.client.UnitFilter;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IUnitFilterAttributes;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaProxyException;
import com.allevia.plantops.common.services.UnitHandling;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Cache-backed manager for Unit objects and their transactions; the constructor binds it to the
 * site's unit cache. A transaction sends the unit key to the unit handling service and takes the
 * returned unit data into the cached Unit. Transactions the Unit class reports as a Response
 * return one with the errors inside; the others throw a AlleviaException. The user argument of
 * the transactions is not sent: the current user travels in the transaction info. Step and
 * queue history entries of units are wrapped here too.
 */
public class UnitManager extends TrackableManager {

    /**
     * Every unit this manager wraps, creates or merges lands in the site's unit cache, which the
     * inherited cache methods operate on.
     */
    public UnitManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getUnitCache());
    }

    /**
     * One server call of a unit transaction; it gets the timestamp and transaction info and
     * returns what the service returned (null for void calls).
     */
    private interface UnitCall {
        /**
         * Runs inside execute's try block, so anything it throws, including a null dereference
         * inside a lambda, is logged and converted there like a service failure.
         */
        Object call(UnitHandling proxy, DTimestamp timestamp, DTrxInfo trxInfo) throws Exception;
    }

    /**
     * Fetched anew for every call and always from inside a caller's try block, so a failure to
     * obtain the proxy is handled like a failed transaction.
     */
    private UnitHandling getUnitHandling() throws AlleviaProxyException {
        return getServer().getProxyFactory().getUnitHandlingProxy();
    }

    /**
     * Runs a unit transaction and takes the returned data into the unit (see applyResult);
     * failures are logged and thrown as a AlleviaException of the unit.
     */
    private Object execute(String method, Unit unit, Time time, AccessPrivilege privilege, UnitCall call) throws AlleviaException {
        try {
            // The proxy, timestamp and transaction info are all obtained before the lambda body
            // runs; a failure in any of them is caught below just like a service error.
            Object data = call.call(getUnitHandling(), toTimestamp(time), getCurrentTrxInfo(privilege));
            // applyResult may itself throw while reloading the unit; that exception is caught
            // below too, logged under the method name and converted for the unit.
            return applyResult(unit, data);
        } catch (Exception e) {
            // Calls that act on a list of units, such as the queue holds, pass no unit, so the log
            // shows the key as -1.
            EventLog.logException(e, this, method + "(" + ((unit != null) ? unit.getKey() : -1) + ")");
            throw toAlleviaException(e, unit);
        }
    }

    /**
     * As execute, with the result or the errors in the returned Response.
     */
    private Response respond(String method, Unit unit, Time time, AccessPrivilege privilege, UnitCall call) {
        // Starts empty and is replaced wholesale by the exception's Response on failure, so a
        // result is set only when the transaction and applyResult both succeeded.
        Response response = new Response();
        try {
            // execute has already logged any failure, so only the conversion to a Response is left
            // for this method.
            response.setResult(execute(method, unit, time, privilege, call));
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }

    /**
     * A DUnit replaces the unit's data; DUnit[] updates every returned unit (the given one in
     * place, the others through the cache) and gives them; ECO deltas are wrapped and the unit
     * reloaded. Calls without a result reload the unit.
     */
    private Object applyResult(Unit unit, Object data) throws AlleviaException {
        // The single-unit case is checked first; the given unit takes the returned data in place
        // and that same object is returned as the result.
        if (data instanceof DUnit) {
            ManagerSupport.setData(unit, (DUnit) data, true);
            return unit;
        }
        // With a null unit, as from createUnits and the queue holds, updateTrackables has no unit
        // to update in place and merges every returned unit through the cache.
        if (data instanceof DUnit[]) {
            return updateTrackables(unit, (DUnit[]) data);
        }
        if (data instanceof DECODelta[]) {
            // The unit is reloaded before the deltas are wrapped, so by the time the caller
            // receives the wrapped deltas the unit already holds the server's current data.
            refresh(unit);
            return createECODeltas((DECODelta[]) data);
        }
        // A void call gives null data and falls through here, as does any other result type; the
        // given unit is reloaded and returned, and with no unit the result is null.
        if (unit != null)
            refresh(unit);
        return unit;
    }

    /**
     * Wraps unit data returned by other managers' transactions (lot serialization, stand-alone
     * creation) and merges it into the cache; loaded units take the new data.
     */
    public Vector createUnits(DUnit[] data) {
        // Passing no unit means nothing is updated in place; each returned unit goes through
        // updateTrackables' cache handling and the resulting units are returned.
        return updateTrackables(null, data);
    }

    /**
     * Collects getKey() of each element in list order; a null list gives an empty array and an
     * element that is not Keyed throws ClassCastException. Units with keys 5 and 9 give {5, 9}.
     */
    private static long[] toKeys(List objects) {
        long[] keys = new long[(objects != null) ? objects.size() : 0];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = ((Keyed) objects.get(i)).getKey();
        }
        return keys;
    }

    /**
     * Gives the DUnit behind a Unit; the save, location and revive calls send this whole data
     * object rather than the unit key.
     */
    private static DUnit getDUnit(Unit unit) {
        return (DUnit) ManagerSupport.getData(unit);
    }

    /*---- ObjectManager ----------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        // Three data types are accepted: units and their step and queue history entries, each
        // wrapped by its own ManagerSupport factory.
        if (data instanceof DUnit)
            return ManagerSupport.createUnit((DUnit) data, getServer());
        if (data instanceof DTrackedObjectStepHistory)
            return ManagerSupport.createUnitHistory((DTrackedObjectStepHistory) data, getServer());
        if (data instanceof DTrackedObjectQueueHistory)
            return ManagerSupport.createUnitQueueHistory((DTrackedObjectQueueHistory) data, getServer());

        // Unknown types fail with their class name, while null falls through to a null result so a
        // read that found nothing yields no object.
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());

        return null;
    }

    /**
     * Merges fresh data into the cached instance by moving newData's data object across; a pair
     * that is not two units is left unchanged.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof Unit) && (newData instanceof Unit)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
        // else...ignore
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // A key with no stored unit gives null data, which createObject turns into a null
            // result instead of an error.
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getUnitByKey(key, (short) 1, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Units are named by serial number; a name that matches no unit, or several, gives null.
     */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        // The name is looked up as a serial number through the filter path, so the type check and
        // object source handling of retrieveObjectsFromDB apply here too.
        UnitFilter filter = new UnitFilter(getServer());
        filter.forSerialNumberEqualTo(name);
        Vector units = retrieveObjectsFromDB(filter);
        // Exactly one match is returned; zero matches or two units with the same serial number
        // both give null rather than picking one.
        return (units.size() == 1) ? (Keyed) units.get(0) : null;
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector at once without contacting the server.
        if ((keys == null) || (keys.isEmpty()))
            return new Vector();

        Filter filter = new UnitFilter(getServer());
        // All keys go into one KEY criterion, so every requested unit is read in a single server
        // call.
        filter.addSearchBy(IUnitFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    /**
     * A filter for another type than 47 is rejected before the server call; the units are read
     * from the object source of the filter.
     */
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter passes this check and is sent to the service as null filter data.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.UNIT))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());

            // Without a filter the source defaults to 1; a filter supplies its own, such as the
            // one getHdbUnit sets for the historical store.
            short source = (filter != null) ? filter.getObjectSource() : (short) 1;
            // createObjects wraps each returned DUnit through createObject.
            return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getUnits(FilterSupport.getData(filter), source, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * The saved unit data replaces the local one, so a new unit takes its stored key.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Sends the unit's whole DUnit; the DUnit the service returns, not the sent one,
            // becomes the unit's data before the key is read back.
            DUnit d = getUnitHandling().save(getDUnit((Unit) obj), toTimestamp(timestamp), reason, (short) 2, getCurrentTrxInfo(privilege));
            ManagerSupport.setData(obj, d, true);
            return obj.getKey();
        } catch (Exception e) {
            // Failures are logged by name, and the conversion carries the unit.
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * The unit service has no removal; units leave through close, scrap or ship.
     */
    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        // Always throws, without a server call or log entry; the UnsupportedOperationException is
        // converted so callers get a AlleviaException tied to the unit.
        throw toAlleviaException(new UnsupportedOperationException("Units cannot be deleted: " + obj.getName()), obj);
    }

    public Class getType() {
        return Unit.class;
    }

    /*---- Lookup -------------------------------------------------------------------------*/

    public Unit getHdbUnit(long unitKey, int siteNumber) throws AlleviaException {
        // Without a revived count the first unit in the filter's result order is returned.
        return getHdbUnit(unitKey, siteNumber, null);
    }

    /**
     * The unit of the key from the historical store of the site. A unit revived several times
     * has one entry per lifecycle: revivedCount picks one, null the latest.
     */
    public Unit getHdbUnit(long unitKey, int siteNumber, Integer revivedCount) throws AlleviaException {
        UnitFilter filter = new UnitFilter(getServer());
        // Object source 3 sends the read to the historical store instead of the default source
        // retrieveObjectsFromDB falls back to.
        filter.setObjectSource((short) 3);
        filter.addSearchBy(IUnitFilterAttributes.KEY, (short) 1, unitKey);
        filter.forSiteNumberEqualTo(siteNumber);
        // The revived count orders the results, and that order decides which entry is returned
        // when revivedCount is null.
        filter.orderByRevivedCount(false);
        List units = getObjects(filter);
        // Scans in the filter's order: a null count takes the first entry, a count of 2 takes the
        // first entry whose revived count is 2, and no match or no entries give null.
        for (Iterator iter = units.iterator(); iter.hasNext();) {
            Unit unit = (Unit) iter.next();
            if ((revivedCount == null) || (unit.getRevivedCount() == revivedCount.intValue()))
                return unit;
        }
        return null;
    }

    /**
     * The cached units of the lot; nothing is read from the server.
     */
    public Vector getLoadedUnitsForLot(long lotKey) {
        // Only units already in the cache are seen, so a unit of the lot that was never loaded is
        // absent; a lot with no cached units gives an empty Vector.
        Vector units = new Vector();
        for (Iterator iter = getCachedObjects().iterator(); iter.hasNext();) {
            Unit unit = (Unit) iter.next();
            if (unit.getLotKey() == lotKey)
                units.add(unit);
        }
        return units;
    }

    /**
     * The cached units of the order; nothing is read from the server.
     */
    public Vector getLoadedUnitsForOrder(long orderKey) {
        // Same cache-only scan as getLoadedUnitsForLot, matched on the order key instead.
        Vector units = new Vector();
        for (Iterator iter = getCachedObjects().iterator(); iter.hasNext();) {
            Unit unit = (Unit) iter.next();
            if (unit.getOrderKey() == orderKey)
                units.add(unit);
        }
        return units;
    }

    public boolean unloadObject(Unit unit) {
        // True only when the unit was cached and has now been removed; the server is not
        // contacted.
        return getAndRemoveObjectFromCache(unit) != null;
    }

    /*---- Creation -----------------------------------------------------------------------*/

    /**
     * Wraps a unit returned by a creating call and caches it.
     */
    private Unit cacheUnit(DUnit data) {
        // createObject builds a fresh wrapper around the returned data, and whatever
        // addObjectToCache returns is what the creating method hands back.
        return (Unit) addObjectToCache(createObject(data));
    }

    /**
     * Receives a unit of the part, placed in the carrier and, with a route, started on it.
     */
    public Unit receiveUnit(Time time, User user, String serialNumber, Part part, boolean instantiateBOM, Route route, Carrier carrier,
        String comment) throws AlleviaException {
        try {
            // Route and carrier are optional and go by name; the part is required, since a null
            // part fails on its part number inside the try and is converted. The user argument is
            // not sent and the privilege is null.
            return cacheUnit(getUnitHandling().receiveUnit(serialNumber, part.getPartNumber(), part.getPartRevision(), instantiateBOM,
                (route != null) ? route.getName() : null, (carrier != null) ? carrier.getName() : null, toTimestamp(time), comment,
                (short) 2, getCurrentTrxInfo(null)));
        } catch (Exception e) {
            // The log names the serial number, since the unit has no key until the call succeeds.
            EventLog.logException(e, this, "receiveUnit(" + serialNumber + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Overloads without a privilege pass null, which reaches getCurrentTrxInfo as is.
     */
    public Unit createOneStandAloneUnit(Time time, User user, String serialNumber, String partNumber, String partRevision,
        String lotName, String userName, String routeName, int boxSize, Time expirationTime, String comment) throws AlleviaException {
        return createOneStandAloneUnit(time, user, serialNumber, partNumber, partRevision, lotName, userName, routeName, boxSize,
            expirationTime, comment, null);
    }

    /**
     * Creates a unit that belongs to no lot or order, started on the named route.
     */
    public Unit createOneStandAloneUnit(Time time, User user, String serialNumber, String partNumber, String partRevision,
        String lotName, String userName, String routeName, int boxSize, Time expirationTime, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        try {
            // Both the creation time and the expiration time pass through toTimestamp; part, lot,
            // user and route all go by name.
            return cacheUnit(getUnitHandling().createOneStandAloneUnit(serialNumber, partNumber, partRevision, lotName, userName, routeName,
                boxSize, toTimestamp(time), toTimestamp(expirationTime), comment, (short) 2, getCurrentTrxInfo(privilege)));
        } catch (Exception e) {
            EventLog.logException(e, this, "createOneStandAloneUnit(" + serialNumber + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Variant that takes a bill of materials instead of a user name and route name.
     */
    public Unit createOneStandAloneUnit(Time time, User user, String serialNumber, String partNumber, String partRevision,
        BillOfMaterials bom, String lotName, int boxSize, Time expirationTime, String comment) throws AlleviaException {
        return createOneStandAloneUnit(time, user, serialNumber, partNumber, partRevision, bom, lotName, boxSize, expirationTime, comment,
            null);
    }

    /**
     * Creates a stand-alone unit built to the given bill of materials.
     */
    public Unit createOneStandAloneUnit(Time time, User user, String serialNumber, String partNumber, String partRevision,
        BillOfMaterials bom, String lotName, int boxSize, Time expirationTime, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        try {
            // The BOM goes as its full data object, unlike the template variant below, which sends
            // only keys.
            return cacheUnit(getUnitHandling().createOneStandAloneUnitWithBOM(serialNumber, partNumber, partRevision,
                (DBom) ManagerSupport.getData(bom), lotName, boxSize, toTimestamp(time), toTimestamp(expirationTime), comment, (short) 2,
                getCurrentTrxInfo(privilege)));
        } catch (Exception e) {
            EventLog.logException(e, this, "createOneStandAloneUnit(" + serialNumber + ")");
            throw toAlleviaException(e);
        }
    }

    public Unit createOneStandAloneUnit(Time time, User user, String serialNumber, BillOfMaterials templateBom, Vector subBoms,
        String userName, int boxSize, Time expirationTime, String comment) throws AlleviaException {
        return createOneStandAloneUnit(time, user, serialNumber, templateBom, subBoms, userName, boxSize, expirationTime, comment, null);
    }

    /**
     * Creates a stand-alone unit from a template BOM and its sub-BOMs (BillOfMaterials), sent by
     * key.
     */
    public Unit createOneStandAloneUnit(Time time, User user, String serialNumber, BillOfMaterials templateBom, Vector subBoms,
        String userName, int boxSize, Time expirationTime, String comment, AccessPrivilege privilege) throws AlleviaException {
        try {
            // A null template BOM fails inside the try and is converted; a null sub-BOM list sends
            // an empty key array through toKeys.
            return cacheUnit(getUnitHandling().createOneStandAloneUnitWithTemplateSubBOM(serialNumber, templateBom.getKey(),
                toKeys(subBoms), userName, boxSize, toTimestamp(time), toTimestamp(expirationTime), comment, (short) 2,
                getCurrentTrxInfo(privilege)));
        } catch (Exception e) {
            EventLog.logException(e, this, "createOneStandAloneUnit(" + serialNumber + ")");
            throw toAlleviaException(e);
        }
    }

    public Vector createStandAloneUnits(Time time, User user, int count, String serialPrefix, String partNumber, String partRevision,
        String lotName, String userName, int boxSize, Time expirationTime, String comment) throws AlleviaException {
        return createStandAloneUnits(time, user, count, serialPrefix, partNumber, partRevision, lotName, userName, boxSize,
            expirationTime, comment, null);
    }

    /**
     * Creates count stand-alone units at once; the new units are cached and returned.
     */
    public Vector createStandAloneUnits(Time time, User user, int count, String serialPrefix, String partNumber, String partRevision,
        String lotName, String userName, int boxSize, Time expirationTime, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        try {
            // Goes through createUnits rather than cacheUnit, so every unit in the returned array
            // is merged through updateTrackables and the whole set is returned.
            return createUnits(getUnitHandling().createStandAloneUnits(count, serialPrefix, partNumber, partRevision, lotName, userName,
                boxSize, toTimestamp(time), toTimestamp(expirationTime), comment, (short) 2, getCurrentTrxInfo(privilege)));
        } catch (Exception e) {
            // The log carries the count, since no single serial number identifies the batch.
            EventLog.logException(e, this, "createStandAloneUnits(" + count + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Finds the unit by serial and part number and starts it at the operation; the started unit
     * is cached and returned.
     */
    public Unit getUnitAndStartAtOperation(String serialNumber, String partNumber, String operation, boolean validateRouteEnforcement)
        throws AlleviaException {
        // The operation name is used directly as the route step name.
        return getUnitAndStartAtRouteStep(serialNumber, partNumber, operation, validateRouteEnforcement);
    }

    public Unit getUnitAndStartAtRouteStep(String serialNumber, String partNumber, String routeStep, boolean validateRouteEnforcement)
        throws AlleviaException {
        try {
            // The two null arguments and the null privilege are sent as they stand; the unit found
            // and started is cached through cacheUnit like a created one.
            return cacheUnit(getUnitHandling().startAtRouteStepAndGetUnit(serialNumber, partNumber, routeStep, validateRouteEnforcement,
                null, null, (short) 2, getCurrentTrxInfo(null)));
        } catch (Exception e) {
            EventLog.logException(e, this, "getUnitAndStartAtRouteStep(" + serialNumber + ")");
            throw toAlleviaException(e);
        }
    }

    /*---- Attribute changes --------------------------------------------------------------*/

    public Response changeExpirationTime(Time time, Unit unit, Time expirationTime, String comment, AccessPrivilege privilege) {
        // expirationTime is converted inside the lambda, so a failed conversion ends up in the
        // Response rather than escaping the method.
        return respond("changeExpirationTime", unit, time, privilege,
            (proxy, ts, info) -> proxy.changeExpirationTime(unit.getKey(), toTimestamp(expirationTime), ts, comment, (short) 2, info));
    }

    /**
     * Sets the unit's location and saves it.
     */
    public Response changeLocation(Time time, Unit unit, Location location, String comment, AccessPrivilege privilege) {
        // A null location sends a null name and so clears the location, exactly as clearLocation
        // does.
        return saveLocation("changeLocation", time, unit, (location != null) ? location.getName() : null, comment, privilege);
    }

    public Response clearLocation(Time time, Unit unit, String comment, AccessPrivilege privilege) {
        return saveLocation("clearLocation", time, unit, null, comment, privilege);
    }

    private Response saveLocation(String method, Time time, Unit unit, String locationName, String comment, AccessPrivilege privilege) {
        // Instead of sending a key and one changed value, this saves the unit's full data with
        // only the location name set here.
        return respond(method, unit, time, privilege, (proxy, ts, info) -> {
            DUnit d = getDUnit(unit);
            // Set inside the lambda, after the proxy and transaction info were obtained, so a
            // failure to obtain either leaves the location name unchanged.
            d.setLocationName(locationName);
            // The returned DUnit reaches applyResult and replaces the unit's data, so the unit
            // reflects what the server stored.
            return proxy.save(d, ts, comment, (short) 2, info);
        });
    }

    public void changeLot(Time time, User user, Unit unit, long lotKey, String comment, AccessPrivilege privilege) throws AlleviaException {
        // Throws on failure instead of returning a Response; lotKey is sent as given, with no
        // check here that the lot exists.
        execute("changeLot", unit, time, privilege, (proxy, ts, info) -> proxy.changeLot(unit.getKey(), lotKey, ts, comment, (short) 2, info));
    }

    /**
     * Status 0 is good, 1 bad.
     */
    public Response changeOnHandStatus(Time time, User user, Unit unit, int status, String comment, AccessPrivilege privilege) {
        // The int status is narrowed to short before sending; values outside the short range wrap
        // around, so 65536 is sent as 0.
        return respond("changeOnHandStatus", unit, time, privilege,
            (proxy, ts, info) -> proxy.changeOnHandStatus(unit.getKey(), (short) status, ts, comment, (short) 2, info));
    }

    public Response changePart(Time time, User user, Unit unit, String partNumber, String partRevision, String comment,
        AccessPrivilege privilege) {
        // Part number and revision go as strings; errors come back inside the Response instead of
        // being thrown.
        return respond("changePart", unit, time, privilege,
            (proxy, ts, info) -> proxy.changePart(unit.getKey(), partNumber, partRevision, ts, comment, (short) 2, info));
    }

    /**
     * As changePart, but the unit's BOM is left as it is.
     */
    public Response changePartOnly(Time time, User user, Unit unit, String partNumber, String partRevision, String comment,
        AccessPrivilege privilege) {
        return respond("changePartOnly", unit, time, privilege,
            (proxy, ts, info) -> proxy.changePartOnly(unit.getKey(), partNumber, partRevision, ts, comment, (short) 2, info));
    }

    public void changePriority(Time time, User user, Unit unit, int priority, String comment) throws AlleviaException {
        // Same call with a null privilege.
        changePriority(time, user, unit, priority, comment, null);
    }

    public void changePriority(Time time, User user, Unit unit, int priority, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        // The priority is sent unchanged; whatever data the service returns goes through
        // applyResult.
        execute("changePriority", unit, time, privilege,
            (proxy, ts, info) -> proxy.changePriority(unit.getKey(), priority, ts, comment, (short) 2, info));
    }

    public void changeProductionLine(Time time, User user, Unit unit, String productionLine, String comment) throws AlleviaException {
        changeProductionLine(time, user, unit, productionLine, comment, null);
    }

    public void changeProductionLine(Time time, User user, Unit unit, String productionLine, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        execute("changeProductionLine", unit, time, privilege,
            (proxy, ts, info) -> proxy.changeProductionLine(unit.getKey(), productionLine, ts, comment, (short) 2, info));
    }

    public void changeRoute(Time time, User user, Unit unit, String routeName, String comment, boolean syncUp) throws AlleviaException {
        changeRoute(time, user, unit, routeName, comment, syncUp, null);
    }

    public void changeRoute(Time time, User user, Unit unit, String routeName, String comment, boolean syncUp, AccessPrivilege privilege)
        throws AlleviaException {
        // This overload names the route and syncUp is forwarded untouched; the next overload sends
        // the route key instead.
        execute("changeRoute", unit, time, privilege,
            (proxy, ts, info) -> proxy.changeRoute(unit.getKey(), routeName, syncUp, ts, comment, (short) 2, info));
    }

    /**
     * The route goes by key, so a route revision is meant exactly.
     */
    public void changeRoute(Time time, User user, Unit unit, long routeKey, String comment, boolean syncUp, AccessPrivilege privilege)
        throws AlleviaException {
        execute("changeRoute", unit, time, privilege,
            (proxy, ts, info) -> proxy.changeRouteWithRouteKey(unit.getKey(), routeKey, syncUp, ts, comment, (short) 2, info));
    }

    public void changeSerialNumber(Time time, User user, Unit unit, String serialNumber, String comment) throws AlleviaException {
        changeSerialNumber(time, user, unit, serialNumber, comment, null);
    }

    public void changeSerialNumber(Time time, User user, Unit unit, String serialNumber, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        // The unit's local serial number follows the server only through applyResult, which
        // replaces or reloads the unit data after the call.
        execute("changeSerialNumber", unit, time, privilege,
            (proxy, ts, info) -> proxy.changeSerialNumber(unit.getKey(), serialNumber, ts, comment, (short) 2, info));
    }

    public Response changeToRIP(Time time, User user, Unit unit, String comment) {
        return changeToRIP(time, user, unit, comment, null);
    }

    public Response changeToRIP(Time time, User user, Unit unit, String comment, AccessPrivilege privilege) {
        // changeToRIP and changeToWIP report errors in the Response rather than throwing.
        return respond("changeToRIP", unit, time, privilege, (proxy, ts, info) -> proxy.changeToRIP(unit.getKey(), ts, comment, (short) 2, info));
    }

    public Response changeToWIP(Time time, User user, Unit unit, String comment) {
        return changeToWIP(time, user, unit, comment, null);
    }

    public Response changeToWIP(Time time, User user, Unit unit, String comment, AccessPrivilege privilege) {
        return respond("changeToWIP", unit, time, privilege, (proxy, ts, info) -> proxy.changeToWIP(unit.getKey(), ts, comment, (short) 2, info));
    }

    /**
     * Replaces the unit by its successor; both take the data the server returns.
     */
    public void substitute(Time time, User user, Unit unit, Unit successor, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        // Only the given unit is passed to applyResult; the successor is sent by key alone.
        execute("substitute", unit, time, privilege,
            (proxy, ts, info) -> proxy.substitute(unit.getKey(), successor.getKey(), ts, comment, (short) 2, info));
    }

    /*---- BOM and ECO --------------------------------------------------------------------*/

    public Response changeBom(Time time, User user, Unit unit, String bomName, String bomRevision, String comment, AccessPrivilege privilege) {
        // The BOM is identified by name and revision strings rather than by an object.
        return respond("changeBom", unit, time, privilege,
            (proxy, ts, info) -> proxy.changeBom(unit.getKey(), bomName, bomRevision, ts, comment, (short) 2, info));
    }

    /**
     * Replaces the unit's runtime BOM by the given one under the ECO number and revision.
     */
    public Response applyRuntimeBom(Time time, User user, Unit unit, String ecoNumber, String ecoRevision, BillOfMaterials bom,
        String comment, AccessPrivilege privilege) {
        // The runtime BOM is sent as its full data object through changeBomFromPart.
        return respond("applyRuntimeBom", unit, time, privilege,
            (proxy, ts, info) -> proxy.changeBomFromPart(unit.getKey(), ecoNumber, ecoRevision, (DBom) ManagerSupport.getData(bom), ts,
                comment, (short) 2, info));
    }

    /**
     * The Response holds the applied ECO deltas.
     */
    public Response applyECOFromBom(Time time, Unit unit, String ecoNumber, String ecoRevision, String comment, short mergeAction,
        AccessPrivilege privilege) {
        // The ECO calls send no trailing short argument; a DECODelta[] result makes applyResult
        // reload the unit and wrap the deltas for the Response.
        return respond("applyECOFromBom", unit, time, privilege,
            (proxy, ts, info) -> proxy.applyECOFromBom(unit.getKey(), ecoNumber, ecoRevision, mergeAction, ts, comment, info));
    }

    public Response applyECOFromPart(Time time, Unit unit, String partNumber, String partRevision, String comment, short mergeAction,
        AccessPrivilege privilege) {
        // Same handling as applyECOFromBom, with the ECO identified by part number and revision
        // instead.
        return respond("applyECOFromPart", unit, time, privilege,
            (proxy, ts, info) -> proxy.applyECOFromPart(unit.getKey(), partNumber, partRevision, mergeAction, ts, comment, info));
    }

    /**
     * Applies the given ECO deltas (ECODelta objects); the unit is reloaded afterwards.
     */
    public Response applyECOFromECODelta(Time time, Unit unit, Vector deltas, String ecoNumber, String ecoRevision, short mergeAction,
        boolean isBom, String comment, AccessPrivilege privilege) {
        // The deltas are unwrapped before respond runs, so an element that is not an ECODelta
        // throws ClassCastException out of this method instead of landing in the Response.
        final DECODelta[] data = new DECODelta[(deltas != null) ? deltas.size() : 0];
        for (int i = 0; i < data.length; i++) {
            data[i] = ManagerSupport.getData((ECODelta) deltas.get(i));
        }
        return respond("applyECOFromECODelta", unit, time, privilege, (proxy, ts, info) -> {
            proxy.applyECOFromECODelta(unit.getKey(), data, ecoNumber, ecoRevision, mergeAction, isBom, ts, comment, info);
            // Returning null makes applyResult reload the unit and return it as the Response
            // result.
            return null;
        });
    }

    /**
     * Replaces one BOM item of the unit (under its parent item) by the new one.
     */
    public Response applyECOFromBomItem(Time time, Unit unit, long bomItemKey, BomItem newBomItem, BomItem parentBomItem,
        boolean hasChanged, boolean appliesDown, String comment, AccessPrivilege privilege) {
        // -1 is sent as the parent key when no parent item is given.
        final long parentKey = (parentBomItem != null) ? parentBomItem.getKey() : -1;
        return respond("applyECOFromBomItem", unit, time, privilege, (proxy, ts, info) -> {
            proxy.applyECOFromBomItem(unit.getKey(), bomItemKey, parentKey, (DBomItem) ManagerSupport.getData(newBomItem), hasChanged,
                appliesDown, ts, comment, info);
            // The null result again makes applyResult reload the unit.
            return null;
        });
    }

    /**
     * Applies a template BOM; its items (BomItem) go by key together with their part keys.
     */
    public Response applyECOFromTemplateBom(Time time, User user, Unit unit, BillOfMaterials bom, Vector bomItems, boolean hasChanged,
        boolean appliesDown, String comment, AccessPrivilege privilege) {
        // Items and their part keys form two parallel arrays by position: items with keys 10 and
        // 11 on parts 3 and 4 give {10, 11} and {3, 4}. Both are built before respond, so a bad
        // element throws here.
        final long[] itemKeys = toKeys(bomItems);
        final long[] partKeys = new long[itemKeys.length];
        for (int i = 0; i < partKeys.length; i++) {
            partKeys[i] = ((BomItem) bomItems.get(i)).getPartKey();
        }
        return respond("applyECOFromTemplateBom", unit, time, privilege, (proxy, ts, info) -> {
            // bom.getKey() runs inside the lambda, so a null bom ends up in the Response instead
            // of throwing.
            proxy.applyECOFromTemplateBom(unit.getKey(), bom.getKey(), itemKeys, partKeys, hasChanged, appliesDown, ts, comment, info);
            return null;
        });
    }

    public Response checkECOFromBom(Unit unit, String bomName, String ecoNumber) {
        return checkECOFromBom(unit, bomName, ecoNumber, null);
    }

    /**
     * Reports, without applying them, the ECO deltas the BOM would bring; nothing is reloaded.
     */
    public Response checkECOFromBom(Unit unit, String bomName, String ecoNumber, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            // Calls the service directly, without execute or applyResult, so the unit is neither
            // updated nor reloaded; on failure toResponse builds the error Response.
            response.setResult(createECODeltas(getUnitHandling().checkECOFromBom(unit.getKey(), bomName, ecoNumber, getCurrentTrxInfo(privilege))));
        } catch (Exception e) {
            EventLog.logException(e, this, "checkECOFromBom(" + unit.getKey() + ")");
            response = toResponse(e, unit);
        }
        return response;
    }

    public Response checkECOFromPart(Unit unit, String partNumber, String partRevision) {
        return checkECOFromPart(unit, partNumber, partRevision, null);
    }

    public Response checkECOFromPart(Unit unit, String partNumber, String partRevision, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            // Same shape as checkECOFromBom, with the target given by part number and revision.
            response.setResult(createECODeltas(getUnitHandling().checkECOFromPart(unit.getKey(), partNumber, partRevision,
                getCurrentTrxInfo(privilege))));
        } catch (Exception e) {
            EventLog.logException(e, this, "checkECOFromPart(" + unit.getKey() + ")");
            response = toResponse(e, unit);
        }
        return response;
    }

    /*---- Holds --------------------------------------------------------------------------*/

    public void hold(Time time, Unit unit, String reason, String comment) throws AlleviaException {
        hold(time, unit, reason, comment, null);
    }

    public void hold(Time time, Unit unit, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        // Throws on failure, unlike the queue holds below, which return a Response.
        execute("hold", unit, time, privilege, (proxy, ts, info) -> proxy.hold(unit.getKey(), reason, ts, comment, (short) 2, info));
    }

    public Response holdAtQueueByName(Time time, User user, Vector units, String routeName, String queueName, String reason,
        String comment) {
        return holdAtQueueByName(time, user, units, routeName, queueName, reason, comment, null);
    }

    /**
     * Reserves a hold for the units (Unit) at the queue of the route; the Response holds the
     * units as returned.
     */
    public Response holdAtQueueByName(Time time, User user, Vector units, String routeName, String queueName, String reason,
        String comment, AccessPrivilege privilege) {
        // Keys are collected before respond, so a non-Keyed element throws here. With no unit, the
        // log shows -1 and the error carries no unit; an array result is merged through
        // updateTrackables.
        final long[] keys = toKeys(units);
        return respond("holdAtQueueByName", null, time, privilege,
            (proxy, ts, info) -> proxy.holdAtQueue(keys, routeName, queueName, reason, ts, comment, (short) 2, info));
    }

    public Response holdAtQueueByName(Time time, User user, Vector units, long routeKey, String queueName, String reason,
        String comment) {
        return holdAtQueueByName(time, user, units, routeKey, queueName, reason, comment, null);
    }

    public Response holdAtQueueByName(Time time, User user, Vector units, long routeKey, String queueName, String reason,
        String comment, AccessPrivilege privilege) {
        final long[] keys = toKeys(units);
        // Same as the route-name variant, with the route sent by key.
        return respond("holdAtQueueByName", null, time, privilege,
            (proxy, ts, info) -> proxy.holdAtQueueWithRouteKey(keys, routeKey, queueName, reason, ts, comment, (short) 2, info));
    }

    public Response cancelHoldAtQueueByName(Time time, User user, Vector units, String routeName, String queueName, String holdName,
        String comment, AccessPrivilege privilege) {
        final long[] keys = toKeys(units);
        // holdName selects the reservation to cancel; the units go as keys collected before
        // respond.
        return respond("cancelHoldAtQueueByName", null, time, privilege,
            (proxy, ts, info) -> proxy.cancelHoldAtQueue(keys, routeName, queueName, holdName, ts, comment, (short) 2, info));
    }

    public Response cancelHoldAtQueueByName(Time time, User user, Vector units, long routeKey, String queueName, String holdName,
        String comment, AccessPrivilege privilege) {
        final long[] keys = toKeys(units);
        return respond("cancelHoldAtQueueByName", null, time, privilege,
            (proxy, ts, info) -> proxy.cancelHoldAtQueueWithRouteKey(keys, routeKey, queueName, holdName, ts, comment, (short) 2, info));
    }

    public Response cancelAllHoldReservations(Time time, User user, Unit unit, String comment, AccessPrivilege privilege) {
        // Acts on a single unit, so that unit is passed to applyResult and takes the returned or
        // reloaded data.
        return respond("cancelAllHoldReservations", unit, time, privilege,
            (proxy, ts, info) -> proxy.cancelAllHoldReservations(unit.getKey(), ts, comment, (short) 2, info));
    }

    public Response cancelAllHoldReservationsAtQueueByName(Time time, User user, Unit unit, String routeName, String queueName,
        String comment, AccessPrivilege privilege) {
        // Limits the cancellation to the named queue of the named route.
        return respond("cancelAllHoldReservationsAtQueueByName", unit, time, privilege,
            (proxy, ts, info) -> proxy.cancelAllHoldReservationsAtQueue(unit.getKey(), routeName, queueName, ts, comment, (short) 2, info));
    }

    public Response cancelAllHoldReservationsAtQueueByName(Time time, User user, Unit unit, long routeKey, String queueName,
        String comment, AccessPrivilege privilege) {
        // Same as the previous overload, with the route sent by key.
        return respond("cancelAllHoldReservationsAtQueueByName", unit, time, privilege,
            (proxy, ts, info) -> proxy.cancelAllHoldReservationsAtQueueWithRouteKey(unit.getKey(), routeKey, queueName, ts, comment,
                (short) 2, info));
    }

    /*---- Route transactions -------------------------------------------------------------*/

    public void addToQueue(Time time, Unit unit, String queueName, String comment, AccessPrivilege privilege) throws AlleviaException {
        // The queue goes by name only, without a route.
        execute("addToQueue", unit, time, privilege, (proxy, ts, info) -> proxy.addToQueue(unit.getKey(), queueName, ts, comment, (short) 2, info));
    }

    public void startRoute(Time time, User user, Unit unit, Route route, String comment, boolean cascade) throws AlleviaException {
        startRoute(time, user, unit, route, comment, cascade, null);
    }

    public void startRoute(Time time, User user, Unit unit, Route route, String comment, boolean cascade, AccessPrivilege privilege)
        throws AlleviaException {
        // The route goes by key; a null route throws inside the lambda and is converted by
        // execute.
        execute("startRoute", unit, time, privilege,
            (proxy, ts, info) -> proxy.startRouteWithRouteKey(unit.getKey(), route.getKey(), cascade, ts, comment, (short) 2, info));
    }

    public void startAtRouteStep(Time time, User user, Unit unit, String routeStep, String comment, boolean cascade)
        throws AlleviaException {
        startAtRouteStep(time, user, unit, routeStep, comment, cascade, null);
    }

    public void startAtRouteStep(Time time, User user, Unit unit, String routeStep, String comment, boolean cascade,
        AccessPrivilege privilege) throws AlleviaException {
        // The step is sent by name and cascade is forwarded unchanged.
        execute("startAtRouteStep", unit, time, privilege,
            (proxy, ts, info) -> proxy.startAtRouteStep(unit.getKey(), routeStep, cascade, ts, comment, (short) 2, info));
    }

    public void startAtOperation(Time time, User user, Unit unit, String operation, String comment, boolean cascade)
        throws AlleviaException {
        startAtOperation(time, user, unit, operation, comment, cascade, null);
    }

    /**
     * Operations are route steps named after them.
     */
    public void startAtOperation(Time time, User user, Unit unit, String operation, String comment, boolean cascade,
        AccessPrivilege privilege) throws AlleviaException {
        // Delegates with the operation in the route step slot, the same mapping
        // getUnitAndStartAtOperation uses.
        startAtRouteStep(time, user, unit, operation, comment, cascade, privilege);
    }

    public void startAtStepAtWorkCenter(Time time, User user, Unit unit, String routeStep, String operation, String workCenter,
        boolean cascade) throws AlleviaException {
        startAtStepAtWorkCenter(time, user, unit, routeStep, operation, workCenter, cascade, null);
    }

    /**
     * The step is the route step, or the operation without one; the operation is also recorded as
     * the comment.
     */
    public void startAtStepAtWorkCenter(Time time, User user, Unit unit, String routeStep, String operation, String workCenter,
        boolean cascade, AccessPrivilege privilege) throws AlleviaException {
        // routeStep is used when set, otherwise operation; a null routeStep with operation
        // "Solder" gives the step "Solder".
        final String step = (routeStep != null) ? routeStep : operation;
        // operation is sent where the other transactions send their comment, and workCenter is
        // passed by name.
        execute("startAtStepAtWorkCenter", unit, time, privilege,
            (proxy, ts, info) -> proxy.startAtStepAtWorkCenter(unit.getKey(), step, workCenter, cascade, ts, operation, (short) 2, info));
    }

    public void completeAtRouteStep(Time time, User user, Unit unit, String routeName, String routeStep, String comment,
        boolean automatic) throws AlleviaException {
        completeAtRouteStep(time, user, unit, routeName, routeStep, comment, automatic, null);
    }

    public void completeAtRouteStep(Time time, User user, Unit unit, String routeName, String routeStep, String comment,
        boolean automatic, AccessPrivilege privilege) throws AlleviaException {
        // automatic is forwarded unchanged together with the route and step names.
        execute("completeAtRouteStep", unit, time, privilege,
            (proxy, ts, info) -> proxy.completeAtRouteStep(unit.getKey(), routeName, routeStep, automatic, ts, comment, (short) 2, info));
    }

    public void completeAtOperation(Time time, User user, Unit unit, String routeName, String operation, String comment,
        boolean automatic) throws AlleviaException {
        completeAtOperation(time, user, unit, routeName, operation, comment, automatic, null);
    }

    public void completeAtOperation(Time time, User user, Unit unit, String routeName, String operation, String comment,
        boolean automatic, AccessPrivilege privilege) throws AlleviaException {
        // The operation takes the route step slot, so it must name a step of the route.
        completeAtRouteStep(time, user, unit, routeName, operation, comment, automatic, privilege);
    }

    public void completeAtStepAtWorkCenter(Time time, User user, Unit unit, String routeName, String routeStep, Vector resources,
        String workCenter, String nextStep, String comment, boolean automatic) throws AlleviaException {
        completeAtStepAtWorkCenter(time, user, unit, routeName, routeStep, resources, workCenter, nextStep, comment, automatic, null);
    }

    /**
     * The resources (Keyed objects, e.g. Equipment) go by key.
     */
    public void completeAtStepAtWorkCenter(Time time, User user, Unit unit, String routeName, String routeStep, Vector resources,
        String workCenter, String nextStep, String comment, boolean automatic, AccessPrivilege privilege) throws AlleviaException {
        // Resource keys are collected before execute, so an element that is not Keyed throws
        // ClassCastException directly rather than a AlleviaException.
        final long[] resourceKeys = toKeys(resources);
        execute("completeAtStepAtWorkCenter", unit, time, privilege,
            (proxy, ts, info) -> proxy.completeAtStepAtWorkCenter(unit.getKey(), routeName, routeStep, resourceKeys, workCenter, nextStep,
                automatic, ts, comment, (short) 2, info));
    }

    public void completeRoute(Time time, User user, Unit unit, String routeName, String comment, boolean complete) throws AlleviaException {
        completeRoute(time, user, unit, routeName, comment, complete, null);
    }

    public void completeRoute(Time time, User user, Unit unit, String routeName, String comment, boolean complete,
        AccessPrivilege privilege) throws AlleviaException {
        // The complete flag is forwarded to the service unchanged.
        execute("completeRoute", unit, time, privilege,
            (proxy, ts, info) -> proxy.completeRoute(unit.getKey(), routeName, complete, ts, comment, (short) 2, info));
    }

    public void close(Time time, User user, Unit unit, String comment, String reason, boolean automatic) throws AlleviaException {
        close(time, user, unit, comment, reason, automatic, null);
    }

    public void close(Time time, User user, Unit unit, String comment, String reason, boolean automatic, AccessPrivilege privilege)
        throws AlleviaException {
        // The service call takes comment before automatic and reason after the timestamp, an order
        // that differs from the other transactions.
        execute("close", unit, time, privilege, (proxy, ts, info) -> proxy.close(unit.getKey(), comment, automatic, ts, reason, (short) 2, info));
    }

    public void undoClose(Time time, User user, Unit unit, String reason, String comment) throws AlleviaException {
        undoClose(time, user, unit, reason, comment, null);
    }

    public void undoClose(Time time, User user, Unit unit, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        // Returned or reloaded data goes through applyResult like any other transaction.
        execute("undoClose", unit, time, privilege, (proxy, ts, info) -> proxy.undoClose(unit.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void finish(Time time, User user, Unit unit, String reason, String comment, boolean normalSideEffects) throws AlleviaException {
        finish(time, user, unit, reason, comment, normalSideEffects, null);
    }

    public void finish(Time time, User user, Unit unit, String reason, String comment, boolean normalSideEffects,
        AccessPrivilege privilege) throws AlleviaException {
        // normalSideEffects is passed through; the call throws on failure.
        execute("finish", unit, time, privilege,
            (proxy, ts, info) -> proxy.finish(unit.getKey(), reason, normalSideEffects, ts, comment, (short) 2, info));
    }

    public void undoFinish(Time time, User user, Unit unit, String reason, String comment) throws AlleviaException {
        undoFinish(time, user, unit, reason, comment, null);
    }

    public void undoFinish(Time time, User user, Unit unit, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        execute("undoFinish", unit, time, privilege, (proxy, ts, info) -> proxy.undoFinish(unit.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void ship(Time time, User user, Unit unit, String destination, String comment, boolean cascade) throws AlleviaException {
        ship(time, user, unit, destination, comment, cascade, null);
    }

    public void ship(Time time, User user, Unit unit, String destination, String comment, boolean cascade, AccessPrivilege privilege)
        throws AlleviaException {
        // destination goes by name and cascade is forwarded unchanged.
        execute("ship", unit, time, privilege, (proxy, ts, info) -> proxy.ship(unit.getKey(), destination, cascade, ts, comment, (short) 2, info));
    }

    public void undoShip(Time time, User user, Unit unit, String reason, String comment) throws AlleviaException {
        undoShip(time, user, unit, reason, comment, null);
    }

    public void undoShip(Time time, User user, Unit unit, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        execute("undoShip", unit, time, privilege, (proxy, ts, info) -> proxy.undoShip(unit.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void scrap(Time time, User user, Unit unit, String reason, String comment) throws AlleviaException {
        scrap(time, user, unit, reason, comment, null);
    }

    public void scrap(Time time, User user, Unit unit, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        // scrap and undoScrap throw on failure rather than returning a Response.
        execute("scrap", unit, time, privilege, (proxy, ts, info) -> proxy.scrap(unit.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void undoScrap(Time time, User user, Unit unit, String reason, String comment) throws AlleviaException {
        undoScrap(time, user, unit, reason, comment, null);
    }

    public void undoScrap(Time time, User user, Unit unit, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        execute("undoScrap", unit, time, privilege, (proxy, ts, info) -> proxy.undoScrap(unit.getKey(), reason, ts, comment, (short) 2, info));
    }

    public Response destructiveSample(Time time, Unit unit, String reason, String comment) {
        return destructiveSample(time, unit, reason, comment, null);
    }

    public Response destructiveSample(Time time, Unit unit, String reason, String comment, AccessPrivilege privilege) {
        // The destructive sample and its undo report errors in the Response rather than throwing.
        return respond("destructiveSample", unit, time, privilege,
            (proxy, ts, info) -> proxy.destructiveSample(unit.getKey(), reason, ts, comment, (short) 2, info));
    }

    public Response undoDestructiveSample(Time time, Unit unit, String reason, String comment) {
        return undoDestructiveSample(time, unit, reason, comment, null);
    }

    public Response undoDestructiveSample(Time time, Unit unit, String reason, String comment, AccessPrivilege privilege) {
        return respond("undoDestructiveSample", unit, time, privilege,
            (proxy, ts, info) -> proxy.undoDestructiveSample(unit.getKey(), reason, ts, comment, (short) 2, info));
    }

    /**
     * Revives a closed unit into a new lifecycle; the revived unit is cached and returned. The
     * site is the unit's own, which its data already carries.
     */
    public Unit revive(Time time, User user, Unit unit, String siteId, String reason, String comment) throws AlleviaException {
        return revive(time, user, unit, siteId, reason, comment, null);
    }

    public Unit revive(Time time, User user, Unit unit, String siteId, String reason, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        try {
            // Sends the unit's whole data and caches the returned data as a new wrapper; the
            // passed unit itself is not updated here, and siteId is never sent.
            return cacheUnit(getUnitHandling().revive(getDUnit(unit), reason, toTimestamp(time), comment, (short) 2,
                getCurrentTrxInfo(privilege)));
        } catch (Exception e) {
            EventLog.logException(e, this, "revive(" + unit.getKey() + ")");
            // The log uses the key of the unit being revived.
            throw toAlleviaException(e, unit);
        }
    }

    public void undoRevive(User user, Unit unit) throws AlleviaException {
        undoRevive(user, unit, null);
    }

    public void undoRevive(User user, Unit unit, AccessPrivilege privilege) throws AlleviaException {
        // No time is given, so toTimestamp receives null, and null goes into the comment slot.
        execute("undoRevive", unit, null, privilege, (proxy, ts, info) -> proxy.undoRevive(unit.getKey(), ts, null, (short) 2, info));
    }

    /*---- State transactions -------------------------------------------------------------*/

    public void pause(Time time, User user, Unit unit, String reason, String comment) throws AlleviaException {
        pause(time, user, unit, reason, comment, null);
    }

    public void pause(Time time, User user, Unit unit, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        // pause, quarantine and release share one shape: unit key, reason, timestamp and comment.
        execute("pause", unit, time, privilege, (proxy, ts, info) -> proxy.pause(unit.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void quarantine(Time time, User user, Unit unit, String reason, String comment) throws AlleviaException {
        quarantine(time, user, unit, reason, comment, null);
    }

    public void quarantine(Time time, User user, Unit unit, String reason, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        execute("quarantine", unit, time, privilege, (proxy, ts, info) -> proxy.quarantine(unit.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void release(Time time, User user, Unit unit, String reason, String comment) throws AlleviaException {
        release(time, user, unit, reason, comment, null);
    }

    public void release(Time time, User user, Unit unit, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        execute("release", unit, time, privilege, (proxy, ts, info) -> proxy.release(unit.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void restart(Time time, User user, Unit unit, String comment) throws AlleviaException {
        restart(time, user, unit, comment, null);
    }

    public void restart(Time time, User user, Unit unit, String comment, AccessPrivilege privilege) throws AlleviaException {
        // restart sends no reason, only the comment.
        execute("restart", unit, time, privilege, (proxy, ts, info) -> proxy.restart(unit.getKey(), ts, comment, (short) 2, info));
    }
}
