/*
 * Maps carrier data between the retrieval, storage and carrier handling services and Carrier
 * instances kept in the carrier cache. Reads and saves wrap data objects through createObject, and
 * service failures are logged and rethrown as AlleviaException. Each content, route and state
 * transaction builds a CarrierCall lambda and passes it to execute. execute supplies the proxy,
 * timestamp and transaction info, copies the returned DCarrier into the carrier, then refreshes
 * each moved object through the manager for its type. The transfer methods go through respond
 * instead, so a failure comes back inside a Response rather than as an exception.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Box;
import com.allevia.compatibility.client.Carrier;
import com.allevia.compatibility.client.CarrierFilter;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.Location;
import com.allevia.compatibility.client.Lot;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Queue;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.client.Sublot;
import com.allevia.compatibility.client.Unit;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ICarrierFilterAttributes;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaProxyException;
import com.allevia.plantops.common.services.CarrierHandling;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Cache-backed manager for Carrier objects, their contents and their transactions; the
 * constructor binds it to the site's carrier cache. A transaction sends the carrier key to the
 * carrier handling service and takes the returned carrier data into the cached Carrier. The
 * user argument is not sent: the current user travels in the transaction info. Objects moved
 * into or out of a carrier are reloaded, since their container changed.
 */
public class CarrierManager extends ObjectManager implements IAuditManager {

    public CarrierManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getCarrierCache());
    }

    /**
     * One server call of a carrier transaction; it returns the changed carrier data.
     */
    private interface CarrierCall {
        /**
         * The lambdas capture the carrier, the moved objects and the comment. The proxy, timestamp
         * and transaction info are supplied by execute only when the call runs.
         */
        DCarrier call(CarrierHandling proxy, DTimestamp timestamp, DTrxInfo trxInfo) throws Exception;
    }

    private CarrierHandling getCarrierHandling() throws AlleviaProxyException {
        return getServer().getProxyFactory().getCarrierHandlingProxy();
    }

    /**
     * Runs a carrier transaction, gives the carrier the returned data and reloads the moved
     * objects (Lot, Unit, Box, Carrier, Sublot; null for none). Failures are thrown as a
     * AlleviaException of the carrier.
     */
    private void execute(String method, Carrier carrier, List moved, Time time, AccessPrivilege privilege, CarrierCall call)
        throws AlleviaException {
        try {
            // The proxy, timestamp and transaction info are all built inside the try. A failure in
            // any of them is logged and wrapped like a failed service call.
            DCarrier d = call.call(getCarrierHandling(), toTimestamp(time), getCurrentTrxInfo(privilege));
            // A null result leaves the carrier's data as it was; the moved objects are still
            // refreshed.
            if (d != null)
                ManagerSupport.setData(carrier, d, true);
            // The refresh runs only after the service call returned. An exception thrown by a
            // refresh reaches the same catch and is reported as an error of this carrier.
            for (int i = 0; (moved != null) && (i < moved.size()); i++) {
                refreshMoved(moved.get(i));
            }
        } catch (Exception e) {
            EventLog.logException(e, this, method + "(" + carrier.getName() + ")");
            throw toAlleviaException(e, carrier);
        }
    }

    /**
     * As execute, with the errors in the returned Response.
     */
    private Response respond(String method, Carrier carrier, List moved, Time time, AccessPrivilege privilege, CarrierCall call) {
        // respond catches only AlleviaException. That is enough because execute turns every
        // Exception into one, so any failure of the call or of a refresh ends as the Response of
        // that exception.
        Response response = new Response();
        try {
            execute(method, carrier, moved, time, privilege, call);
            // On success the result of the Response is the carrier itself, already holding the
            // returned data.
            response.setResult(carrier);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }

    /**
     * Dispatches on type. Lots, units and boxes go to their own managers, a Sublot refreshes
     * itself, and a nested Carrier goes back through this manager. Any other value, including
     * null, is skipped.
     */
    private void refreshMoved(Object moved) throws AlleviaException {
        if (moved instanceof Lot)
            getServer().getLotManager().refresh((Lot) moved);
        else if (moved instanceof Unit)
            getServer().getUnitManager().refresh((Unit) moved);
        else if (moved instanceof Box)
            getServer().getBoxManager().refresh((Box) moved);
        else if (moved instanceof Sublot)
            ((Sublot) moved).refresh();
        else if (moved instanceof Carrier)
            refresh((Carrier) moved);
    }

    /**
     * Wraps one object so single-object transactions share the list path of execute. A null object
     * gives a list holding null, which refreshMoved skips.
     */
    private static Vector list(Object moved) {
        Vector v = new Vector();
        v.add(moved);
        return v;
    }

    /**
     * A null array gives an empty Vector; null elements are kept as they are.
     */
    private static Vector list(Object[] moved) {
        Vector v = new Vector();
        for (int i = 0; (moved != null) && (i < moved.length); i++) {
            v.add(moved[i]);
        }
        return v;
    }

    /**
     * Keys keep the list order: units with keys 7 and 9 give {7, 9}. A null list gives an empty
     * array, and each element must be Keyed or the cast throws ClassCastException.
     */
    private static long[] toKeys(List objects) {
        long[] keys = new long[(objects != null) ? objects.size() : 0];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = ((Keyed) objects.get(i)).getKey();
        }
        return keys;
    }

    /*---- ObjectManager ----------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        // Wraps one DCarrier as a Carrier. Null maps to null, and any other type fails with its
        // class name as the message.
        if (data instanceof DCarrier)
            return ManagerSupport.createCarrier((DCarrier) data, getServer());

        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());

        return null;
    }

    /**
     * Copies the data of newData into the existing instance, so callers holding oldInstance see
     * the update. A pair of other types leaves it untouched.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof Carrier) && (newData instanceof Carrier)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
        // else...ignore
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // Any exception, including the type check in createObject, is logged with the key and
            // rethrown as AlleviaException.
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getCarrierByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getCarrierByName(name, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector without a server call.
        if ((keys == null) || (keys.isEmpty()))
            return new Vector();

        Filter filter = new CarrierFilter(getServer());
        // One search term carries every key, so the filter overload below fetches them in one
        // call.
        filter.addSearchBy(ICarrierFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    /**
     * A filter for another type than 5 is rejected before the server call.
     */
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter passes this check and goes to the service as it is.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.CARRIER))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());

            return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getCarriers(FilterSupport.getData(filter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * A new carrier takes the key the server stored it under.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DCarrier d = (DCarrier) ManagerSupport.getData(obj);
            // The storage proxy returns the stored key directly. A carrier made by createCarrier
            // gives up its key from getNextNewKey here.
            long key = getServer().getProxyFactory().getObjectStorageProxy().saveCarrier(d, toTimestamp(timestamp), reason,
                getCurrentTrxInfo(privilege));
            if (d.getKey() != key)
                d.setKey(key);
            // The object is marked unchanged only after the key is set, and only when the save did
            // not throw.
            ManagerSupport.markUnchanged(obj);
            return key;
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            getServer().getProxyFactory().getObjectStorageProxy().removeCarrier(obj.getKey(), toTimestamp(timestamp), reason,
                getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public Class getType() {
        return Carrier.class;
    }

    /*---- Creation, lookup, audit --------------------------------------------------------*/

    /**
     * New carriers get a key from getNextNewKey and go into the cache before any save.
     */
    public Carrier createCarrier(String name) {
        Carrier carrier = ManagerSupport.createCarrier(null, getServer());
        carrier.setName(name);
        ManagerSupport.getData(carrier).setKey(getNextNewKey());

        addObjectToCache(carrier);

        return carrier;
    }

    /**
     * The carriers at the location; with refresh, cached carriers take the data just read.
     * Without it, cached instances are returned as they are.
     */
    public Vector getCarriersAtLocation(long locationKey, boolean refresh) throws AlleviaException {
        try {
            // The refresh flag is sent to the service as well as deciding the cache step below.
            Vector carriers = createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getCarriersAtLocation(locationKey, refresh,
                null));
            Vector result = new Vector();
            for (int i = 0; i < carriers.size(); i++) {
                Keyed carrier = (Keyed) carriers.get(i);
                // With refresh set, the cache lookup is skipped and every carrier goes through
                // addObjectToCache. The value that call returns is what goes into the result.
                Keyed cached = refresh ? null : getObjectFromCache(carrier.getKey());
                result.add((cached != null) ? cached : addObjectToCache(carrier));
            }
            return result;
        } catch (Exception e) {
            EventLog.logException(e, this, "getCarriersAtLocation(" + locationKey + ")");
            throw toAlleviaException(e);
        }
    }

    public Vector getCarriersByCarrierClassKey(long carrierClassKey) throws AlleviaException {
        try {
            // The list returned by addObjectsToCache, not the freshly created objects, is copied
            // into the returned Vector.
            return new Vector(addObjectsToCache(createObjects(getServer().getProxyFactory().getObjectRetrievalProxy()
                .getCarriersByCarrierClassKey(carrierClassKey, null))));
        } catch (Exception e) {
            EventLog.logException(e, this, "getCarriersByCarrierClassKey(" + carrierClassKey + ")");
            throw toAlleviaException(e);
        }
    }

    public Carrier getCarrier(long key) throws AlleviaException {
        return (Carrier) getObject(key);
    }

    /**
     * The carrier of the key from the historical store of the given site, or null.
     */
    public Carrier getHdbCarrier(long key, int siteNumber) throws AlleviaException {
        CarrierFilter filter = new CarrierFilter(getServer());
        // The object source and the search operator are passed as given. setMaxRows(1) limits the
        // read to one row.
        filter.setObjectSource((short) 3);
        filter.addSearchBy(ICarrierFilterAttributes.KEY, (short) 1, key);
        filter.forSiteNumberEqualTo(siteNumber);
        filter.setMaxRows(1);
        List list = getObjects(filter);
        // Any result other than exactly one carrier, including an empty or null list, gives null.
        return ((list != null) && (list.size() == 1)) ? (Carrier) list.get(0) : null;
    }

    public boolean unloadObject(Carrier carrier) {
        return getAndRemoveObjectFromCache(carrier) != null;
    }

    public long getAuditRevisionCount(long key) throws AlleviaException {
        return getObjectRevisionCount(key, IObjectTypes.CARRIER);
    }

    /**
     * The active revision is replaced by the cached instance, so callers edit the cached object.
     */
    public List getAuditRevisions(long key, int count) throws AlleviaException {
        try {
            // Each revision is built as a new Carrier object, apart from the cache.
            List results = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getCarrierRevisions(key, (short) 1,
                count, null));
            for (int i = 0; i < results.size(); i++) {
                if (((Keyed) results.get(i)).isActive()) {
                    // Only the first active revision is swapped for getObject(key); the loop
                    // breaks after it.
                    results.set(i, getObject(key));
                    break;
                }
            }
            return results;
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Carrier carrier) throws AlleviaException {
        return getCrossReferences(carrier.getKey(), IObjectTypes.CARRIER);
    }

    /*---- Contents -----------------------------------------------------------------------*/

    public void addBoxToCarrier(Time time, User user, Carrier carrier, Box box, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        // The box goes in the moved list so it is refreshed after the call. Its key, like the
        // carrier key, is read only when execute runs the lambda.
        execute("addBoxToCarrier", carrier, list(box), time, privilege,
            (proxy, ts, info) -> proxy.addBoxToCarrier(carrier.getKey(), box.getKey(), ts, comment, (short) 2, info));
    }

    public void removeBoxFromCarrier(Time time, User user, Carrier carrier, Box box, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        execute("removeBoxFromCarrier", carrier, list(box), time, privilege,
            (proxy, ts, info) -> proxy.removeBoxFromCarrier(carrier.getKey(), box.getKey(), ts, comment, (short) 2, info));
    }

    /**
     * The location names the position of the child in the carrier.
     */
    public void addCarrierToCarrier(Time time, User user, Carrier carrier, Carrier child, Location location, String comment,
        AccessPrivilege privilege) throws AlleviaException {
        // The position is read once, before the call. A null location sends a null position to the
        // service.
        final String position = (location != null) ? location.getName() : null;
        execute("addCarrierToCarrier", carrier, list(child), time, privilege,
            (proxy, ts, info) -> proxy.addCarrierToCarrier(carrier.getKey(), child.getKey(), position, ts, comment, (short) 2, info));
    }

    public void removeCarrierFromCarrier(Time time, User user, Carrier carrier, Carrier child, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        execute("removeCarrierFromCarrier", carrier, list(child), time, privilege,
            (proxy, ts, info) -> proxy.removeCarrierFromCarrier(carrier.getKey(), child.getKey(), ts, comment, (short) 2, info));
    }

    /**
     * Lots go as lite lots, so a partial lot of a flow lot is meant exactly.
     */
    public void addLotToCarrier(Time time, User user, Carrier carrier, Lot lot, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        // The lot is converted by BoxManager.toLiteLot inside the lambda, so a conversion failure
        // is logged and wrapped by execute.
        execute("addLotToCarrier", carrier, list(lot), time, privilege,
            (proxy, ts, info) -> proxy.addLotToCarrier2(carrier.getKey(), BoxManager.toLiteLot(lot), ts, comment, (short) 2, info));
    }

    public void removeLotFromCarrier(Time time, User user, Carrier carrier, Lot lot, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        execute("removeLotFromCarrier", carrier, list(lot), time, privilege,
            (proxy, ts, info) -> proxy.removeLotFromCarrier2(carrier.getKey(), BoxManager.toLiteLot(lot), ts, comment, (short) 2, info));
    }

    public void addLotQuantityToCarrier(Time time, User user, Carrier carrier, Lot lot, BigDecimal quantity, String comment,
        AccessPrivilege privilege) throws AlleviaException {
        // The quantity is passed to the service as given, with no check here.
        execute("addLotQuantityToCarrier", carrier, list(lot), time, privilege,
            (proxy, ts, info) -> proxy.addLotQuantityToCarrier(carrier.getKey(), BoxManager.toLiteLot(lot), quantity, ts, comment, (short) 2, info));
    }

    public void removeLotQuantityFromCarrier(Time time, User user, Carrier carrier, Lot lot, BigDecimal quantity, String comment,
        AccessPrivilege privilege) throws AlleviaException {
        execute("removeLotQuantityFromCarrier", carrier, list(lot), time, privilege,
            (proxy, ts, info) -> proxy.removeLotQuantityFromCarrier(carrier.getKey(), BoxManager.toLiteLot(lot), quantity, ts, comment,
                (short) 2, info));
    }

    public void addUnitToCarrier(Time time, User user, Carrier carrier, Unit unit, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        execute("addUnitToCarrier", carrier, list(unit), time, privilege,
            (proxy, ts, info) -> proxy.addUnitToCarrier(carrier.getKey(), unit.getKey(), ts, comment, (short) 2, info));
    }

    public void removeUnitFromCarrier(Time time, User user, Carrier carrier, Unit unit, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        execute("removeUnitFromCarrier", carrier, list(unit), time, privilege,
            (proxy, ts, info) -> proxy.removeUnitFromCarrier(carrier.getKey(), unit.getKey(), ts, comment, (short) 2, info));
    }

    public void addSublotsToCarrier(Time time, User user, Carrier carrier, Sublot[] sublots, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        // The same Vector supplies the keys to the service and the objects to refresh, so both
        // follow the order of the array. A null array sends no keys and refreshes nothing.
        final Vector moved = list(sublots);
        execute("addSublotsToCarrier", carrier, moved, time, privilege,
            (proxy, ts, info) -> proxy.addSublotsToCarrier(carrier.getKey(), toKeys(moved), ts, comment, (short) 2, info));
    }

    public void removeSublotsFromCarrier(Time time, User user, Carrier carrier, Sublot[] sublots, String comment,
        AccessPrivilege privilege) throws AlleviaException {
        final Vector moved = list(sublots);
        execute("removeSublotsFromCarrier", carrier, moved, time, privilege,
            (proxy, ts, info) -> proxy.removeSublotsFromCarrier(carrier.getKey(), toKeys(moved), ts, comment, (short) 2, info));
    }

    /**
     * Empties the carrier; the Carrier resets its content lists itself.
     */
    public void removeAll(Time time, User user, Carrier carrier, String comment, AccessPrivilege privilege) throws AlleviaException {
        // The moved list is null, so no contained object is refreshed after the call.
        execute("removeAll", carrier, null, time, privilege, (proxy, ts, info) -> proxy.removeAll(carrier.getKey(), ts, comment, (short) 2, info));
    }

    /**
     * Moves the lots (Lot) into the carrier from wherever they are; errors are in the Response.
     */
    public Response transferLots(Time time, User user, Carrier carrier, Vector lots, String comment, AccessPrivilege privilege) {
        // The lite lots are built before respond and outside its error handling. An element that
        // is not a Lot throws ClassCastException to the caller instead of ending in the Response.
        // A null vector sends an empty array and refreshes nothing.
        final DLiteLot[] liteLots = new DLiteLot[(lots != null) ? lots.size() : 0];
        for (int i = 0; i < liteLots.length; i++) {
            liteLots[i] = BoxManager.toLiteLot((Lot) lots.get(i));
        }
        // The original Lot objects, not the lite lots, are passed as the moved list, so each one
        // is refreshed through the lot manager.
        return respond("transferLots", carrier, lots, time, privilege,
            (proxy, ts, info) -> proxy.transferLots2(carrier.getKey(), liteLots, ts, comment, (short) 2, info));
    }

    public Response transferLotQuantity(Time time, User user, Carrier carrier, Lot lot, BigDecimal quantity, String comment,
        AccessPrivilege privilege) {
        return respond("transferLotQuantity", carrier, list(lot), time, privilege,
            (proxy, ts, info) -> proxy.transferLotQuantity(carrier.getKey(), BoxManager.toLiteLot(lot), quantity, ts, comment, (short) 2, info));
    }

    public Response transferUnits(Time time, User user, Carrier carrier, Vector units, String comment, AccessPrivilege privilege) {
        // The keys are computed before respond, so a non-Keyed element throws directly to the
        // caller and not into the Response.
        final long[] keys = toKeys(units);
        return respond("transferUnits", carrier, units, time, privilege,
            (proxy, ts, info) -> proxy.transferUnits(carrier.getKey(), keys, ts, comment, (short) 2, info));
    }

    public Response transferSublots(Time time, User user, Carrier carrier, Sublot[] sublots, String comment, AccessPrivilege privilege) {
        final Vector moved = list(sublots);
        // The same Vector feeds the key array sent to the service and the refresh loop.
        return respond("transferSublots", carrier, moved, time, privilege,
            (proxy, ts, info) -> proxy.transferSublots(carrier.getKey(), toKeys(moved), ts, comment, (short) 2, info));
    }

    /*---- Attribute changes and route transactions ---------------------------------------*/

    public void changeLocation(Time time, User user, Carrier carrier, Location location, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        // Only the location name is sent. A null location sends a null name.
        final String locationName = (location != null) ? location.getName() : null;
        execute("changeLocation", carrier, null, time, privilege,
            (proxy, ts, info) -> proxy.changeLocation(carrier.getKey(), locationName, ts, comment, (short) 2, info));
    }

    public void changeProductionLine(Time time, User user, Carrier carrier, String productionLine, String comment,
        AccessPrivilege privilege) throws AlleviaException {
        execute("changeProductionLine", carrier, null, time, privilege,
            (proxy, ts, info) -> proxy.changeProductionLine(carrier.getKey(), productionLine, ts, comment, (short) 2, info));
    }

    public void addToQueue(Time time, User user, Carrier carrier, Queue queue, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        // The queue name is read inside the lambda, so a null queue fails inside execute and comes
        // back as an AlleviaException of the carrier.
        execute("addToQueue", carrier, null, time, privilege,
            (proxy, ts, info) -> proxy.addToQueue(carrier.getKey(), queue.getName(), ts, comment, (short) 2, info));
    }

    public void changeRoute(Time time, User user, Carrier carrier, String routeName, String comment, boolean doNotRunProcess,
        AccessPrivilege privilege) throws AlleviaException {
        // This overload sends the route name.
        execute("changeRoute", carrier, null, time, privilege,
            (proxy, ts, info) -> proxy.changeRoute(carrier.getKey(), routeName, doNotRunProcess, ts, comment, (short) 2, info));
    }

    /**
     * The route goes by key, so a route revision is meant exactly.
     */
    public void changeRoute(Time time, User user, Carrier carrier, Route route, String comment, boolean doNotRunProcess,
        AccessPrivilege privilege) throws AlleviaException {
        // The route key is read inside the lambda, so a null route fails inside execute and is
        // wrapped there.
        execute("changeRoute", carrier, null, time, privilege,
            (proxy, ts, info) -> proxy.changeRouteWithRouteKey(carrier.getKey(), route.getKey(), doNotRunProcess, ts, comment, (short) 2, info));
    }

    public void startRoute(Time time, User user, Carrier carrier, Route route, String comment, boolean doNotRunProcess,
        AccessPrivilege privilege) throws AlleviaException {
        // Only the route name is sent, not its key.
        execute("startRoute", carrier, null, time, privilege,
            (proxy, ts, info) -> proxy.startRoute(carrier.getKey(), route.getName(), doNotRunProcess, ts, comment, (short) 2, info));
    }

    public void startAtRouteStep(Time time, User user, Carrier carrier, String stepName, String comment, boolean doNotRunProcess,
        AccessPrivilege privilege) throws AlleviaException {
        execute("startAtRouteStep", carrier, null, time, privilege,
            (proxy, ts, info) -> proxy.startAtRouteStep(carrier.getKey(), stepName, doNotRunProcess, ts, comment, (short) 2, info));
    }

    /**
     * Operations are route steps named after them.
     */
    public void startAtOperation(Time time, User user, Carrier carrier, String operation, String comment, boolean doNotRunProcess,
        AccessPrivilege privilege) throws AlleviaException {
        // The transaction is logged under the name startAtRouteStep, since it runs through that
        // method.
        startAtRouteStep(time, user, carrier, operation, comment, doNotRunProcess, privilege);
    }

    /**
     * The carrier is started at the step of its route at the work center; the route name is
     * recorded as the comment of the transaction.
     */
    public void startAtStepAtWorkCenter(Time time, User user, Carrier carrier, String routeName, String stepName, String workCenterName,
        boolean doNotRunProcess, AccessPrivilege privilege) throws AlleviaException {
        // The comment slot of the service call carries routeName. The route name is sent nowhere
        // else.
        execute("startAtStepAtWorkCenter", carrier, null, time, privilege,
            (proxy, ts, info) -> proxy.startAtStepAtWorkCenter(carrier.getKey(), stepName, workCenterName, doNotRunProcess, ts, routeName,
                (short) 2, info));
    }

    /**
     * Route and step go to the service in this order, followed by the comment.
     */
    public void completeAtRouteStep(Time time, User user, Carrier carrier, String routeName, String stepName, String comment,
        boolean doNotRunProcess, AccessPrivilege privilege) throws AlleviaException {
        execute("completeAtRouteStep", carrier, null, time, privilege,
            (proxy, ts, info) -> proxy.completeAtRouteStep(carrier.getKey(), routeName, stepName, doNotRunProcess, ts, comment, (short) 2,
                info));
    }

    /**
     * Operations are route steps named after them.
     */
    public void completeAtOperation(Time time, User user, Carrier carrier, String routeName, String operation, String comment,
        boolean doNotRunProcess, AccessPrivilege privilege) throws AlleviaException {
        // Failures are logged under the name completeAtRouteStep.
        completeAtRouteStep(time, user, carrier, routeName, operation, comment, doNotRunProcess, privilege);
    }

    /**
     * The equipments (Keyed objects) go by key; the names go to the service in the order given.
     */
    public void completeAtStepAtWorkCenter(Time time, User user, Carrier carrier, String routeName, String stepName, Vector equipments,
        String workCenterName, String processName, String comment, boolean doNotRunProcess, AccessPrivilege privilege)
        throws AlleviaException {
        // The keys are built before execute, so a non-Keyed element throws before any service call
        // and is not logged. A null vector sends an empty key array.
        final long[] keys = toKeys(equipments);
        execute("completeAtStepAtWorkCenter", carrier, null, time, privilege,
            (proxy, ts, info) -> proxy.completeAtStepAtWorkCenter(carrier.getKey(), routeName, stepName, keys, workCenterName, processName,
                doNotRunProcess, ts, comment, (short) 2, info));
    }

    public void completeRoute(Time time, User user, Carrier carrier, String routeName, String comment, boolean doNotRunProcess,
        AccessPrivilege privilege) throws AlleviaException {
        // The route is sent by name, unlike the Route-key overload of changeRoute.
        execute("completeRoute", carrier, null, time, privilege,
            (proxy, ts, info) -> proxy.completeRoute(carrier.getKey(), routeName, doNotRunProcess, ts, comment, (short) 2, info));
    }

    /*---- State transactions -------------------------------------------------------------*/

    public void hold(Time time, User user, Carrier carrier, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        // The reason and the comment go to the service as separate arguments. The carrier takes
        // the returned state through execute.
        execute("hold", carrier, null, time, privilege, (proxy, ts, info) -> proxy.hold(carrier.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void pause(Time time, User user, Carrier carrier, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        // Same flow as hold, with a different service call.
        execute("pause", carrier, null, time, privilege, (proxy, ts, info) -> proxy.pause(carrier.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void quarantine(Time time, User user, Carrier carrier, String reason, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        // The reason is passed through as given; this method does not check it.
        execute("quarantine", carrier, null, time, privilege,
            (proxy, ts, info) -> proxy.quarantine(carrier.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void release(Time time, User user, Carrier carrier, String reason, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        // Same flow as hold. The returned data replaces the carrier's data when it is not null.
        execute("release", carrier, null, time, privilege, (proxy, ts, info) -> proxy.release(carrier.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void restart(Time time, User user, Carrier carrier, String comment, AccessPrivilege privilege) throws AlleviaException {
        // restart takes no reason. Only the comment goes with the carrier key.
        execute("restart", carrier, null, time, privilege, (proxy, ts, info) -> proxy.restart(carrier.getKey(), ts, comment, (short) 2, info));
    }
}
