/*
 * Connects Box objects to the box handling service and the object retrieval proxy. It creates,
 * reads, saves and deletes boxes, lists box contents and container boxes, and runs box
 * transactions: moves, route steps, life-cycle steps and state changes. Each transaction method
 * builds a BoxCall lambda naming one proxy method. execute supplies the proxy, the converted time
 * and the transaction info, runs the call, and merges the returned DBox into the cached Box. Moves
 * go through move, which after execute reloads the moved lot, unit or child box through its own
 * manager. Contents reads merge their results into the caches of the lot, unit or box manager.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Box;
import com.allevia.compatibility.client.BoxFilter;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.Lot;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Queue;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.client.Unit;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ITrackableFilterAttributes;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DBoxContents;
import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrackable;
import com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaProxyException;
import com.allevia.plantops.common.services.BoxHandling;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Cache-backed manager for Box objects, their contents and their transactions; the constructor
 * binds it to the site's box cache. A transaction sends the box key to the box handling service
 * and takes the returned box data into the cached Box; failures are thrown as a AlleviaException
 * of the box. The user argument is not sent: the current user travels in the transaction info.
 * Objects moved into or out of a box are reloaded, since their container changed.
 */
public class BoxManager extends TrackableManager {

    public BoxManager(ServerImpl svr) {
        // Binds the manager to the box cache of the server's site cache.
        super(svr, svr.getSiteCache().getBoxCache());
    }

    /**
     * One server call of a box transaction; it returns the changed box data.
     */
    private interface BoxCall {
        /**
         * The transaction methods implement this with lambdas. Each lambda captures the box key
         * and its own arguments, while the proxy, timestamp and transaction info come from
         * execute.
         */
        DBox call(BoxHandling proxy, DTimestamp timestamp, DTrxInfo trxInfo) throws Exception;
    }

    /**
     * The proxy is fetched from the factory on every call. A failure to get it raises
     * AlleviaProxyException, which the callers' catch blocks convert.
     */
    private BoxHandling getBoxHandling() throws AlleviaProxyException {
        return getServer().getProxyFactory().getBoxHandlingProxy();
    }

    /**
     * Runs a box transaction and gives the box the returned data.
     */
    private void execute(String method, Box box, Time time, AccessPrivilege privilege, BoxCall call) throws AlleviaException {
        try {
            // The time is converted and the transaction info is built from the privilege before
            // the call. A null DBox leaves the cached box exactly as it was.
            DBox d = call.call(getBoxHandling(), toTimestamp(time), getCurrentTrxInfo(privilege));
            if (d != null)
                ManagerSupport.setData(box, d, true);
        } catch (Exception e) {
            // Every transaction failure is logged under the method name and the box name, then
            // rethrown with the box attached.
            EventLog.logException(e, this, method + "(" + box.getName() + ")");
            throw toAlleviaException(e, box);
        }
    }

    /**
     * Runs a transaction that moves the object into or out of the box, then reloads the object.
     */
    private void move(String method, Box box, Keyed moved, Time time, AccessPrivilege privilege, BoxCall call) throws AlleviaException {
        // Order matters: the moved object is reloaded only after the box transaction succeeds. If
        // execute throws, nothing is refreshed.
        execute(method, box, time, privilege, call);
        refreshMoved(moved);
    }

    private void refreshMoved(Keyed moved) throws AlleviaException {
        // The owning manager is chosen by class: lots and units go to their own managers, and a
        // child box goes to this one. Any other Keyed, or null, is left alone.
        if (moved instanceof Lot)
            getServer().getLotManager().refresh(moved);
        else if (moved instanceof Unit)
            getServer().getUnitManager().refresh(moved);
        else if (moved instanceof Box)
            refresh(moved);
    }

    /**
     * The lot (or partial lot of a flow lot) as the box and carrier services take it: key and
     * status key.
     */
    static DLiteLot toLiteLot(Lot lot) {
        // The status key is taken from the lot's data cast to DTrackable, so the lot's data object
        // must be a DTrackable.
        DLiteLot lite = new DLiteLot();
        lite.setLotKey(lot.getKey());
        lite.setTrackedObjectStatusKey(((DTrackable) ManagerSupport.getData(lot)).getTrackedObjectStatusKey());
        return lite;
    }

    /*---- ObjectManager ----------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        // Three data kinds are accepted: box rows become Box, step history rows become BoxHistory,
        // and queue history rows become BoxQueueHistory. Null yields null and any other class
        // throws.
        if (data instanceof DBox)
            return ManagerSupport.createBox((DBox) data, getServer());
        if (data instanceof DTrackedObjectStepHistory)
            return ManagerSupport.createBoxHistory((DTrackedObjectStepHistory) data, getServer());
        if (data instanceof DTrackedObjectQueueHistory)
            return ManagerSupport.createBoxQueueHistory((DTrackedObjectQueueHistory) data, getServer());

        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());

        return null;
    }

    protected void updateObject(Keyed oldInstance, Keyed newData) {
        // The cached Box keeps its identity and only takes the new data. Mismatched types are
        // ignored.
        if ((oldInstance instanceof Box) && (newData instanceof Box)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
        // else...ignore
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // Single boxes are read with (short) 1, the same value the filter read below uses as
            // its default object source.
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getBoxByKey(key, (short) 1, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getBoxByName(name, (short) 1, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector without a server call.
        if ((keys == null) || (keys.isEmpty()))
            return new Vector();

        Filter filter = new BoxFilter(getServer());
        // All keys form one KEY search, so the boxes come back from one filtered read.
        filter.addSearchBy(ITrackableFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    /**
     * A filter for another type than 4 is rejected before the server call; the boxes are read
     * from the object source of the filter.
     */
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.BOX))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());

            // A null filter passes the type check and reads from source 1. Otherwise the filter's
            // own source is used, for example 3 as set by getHdbBox.
            short source = (filter != null) ? filter.getObjectSource() : (short) 1;
            return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getBoxes(FilterSupport.getData(filter), source, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * A new box takes the key the server stored it under.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DBox d = (DBox) ManagerSupport.getData(obj);
            // The box is saved through the box handling service rather than the generic storage
            // proxy. A returned key that differs from the current one is written into the data.
            long key = getBoxHandling().saveBox(d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            if (d.getKey() != key)
                d.setKey(key);
            // The box is marked unchanged only after a successful save, so a failed save leaves
            // its changed state as it was.
            ManagerSupport.markUnchanged(obj);
            return key;
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The box is removed by key through the box handling service.
            getBoxHandling().removeBox(obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public Class getType() {
        return Box.class;
    }

    /*---- Creation and lookup ------------------------------------------------------------*/

    /**
     * New boxes get a key from getNextNewKey and go into the cache before any save.
     */
    public Box createBox(String name) {
        Box box = ManagerSupport.createBox(null, getServer());
        box.setName(name);
        // The new box's data object takes the key from getNextNewKey before the box is added to
        // the cache.
        ManagerSupport.getData(box).setKey(getNextNewKey());

        addObjectToCache(box);

        return box;
    }

    /**
     * The box of the key from the historical store of the given site, or null.
     */
    public Box getHdbBox(long boxKey, int siteNumber) throws AlleviaException {
        BoxFilter filter = new BoxFilter(getServer());
        // The read uses source 3, one key, the site number and a limit of one row. If the read
        // returns zero rows, or more than one, the method returns null rather than any of them.
        filter.setObjectSource((short) 3);
        filter.addSearchBy(ITrackableFilterAttributes.KEY, (short) 1, boxKey);
        filter.forSiteNumberEqualTo(siteNumber);
        filter.setMaxRows(1);
        List list = getObjects(filter);
        return ((list != null) && (list.size() == 1)) ? (Box) list.get(0) : null;
    }

    /**
     * The boxes that hold the object of the key; type is its class name ("Lot", "Unit", "Box").
     */
    public Vector getContainerBoxes(long key, String type) throws AlleviaException {
        try {
            // The container boxes pass through addObjectsToCache, and its result is copied into a
            // new Vector.
            return new Vector(addObjectsToCache(createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getContainerBoxes(key,
                type, null))));
        } catch (Exception e) {
            EventLog.logException(e, this, "getContainerBoxes(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * The step history of the boxes that held the object of the key (BoxHistory entries).
     */
    public Vector getContainerBoxHistory(long key, String type) throws AlleviaException {
        try {
            // Unlike getContainerBoxes, the history entries are not added to any cache.
            return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getContainerBoxHistory(key, type, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "getContainerBoxHistory(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    public boolean isContainerBoxHistoryPresent(long key) throws AlleviaException {
        try {
            // Presence is asked of the server directly, without loading any history.
            return getServer().getProxyFactory().getObjectRetrievalProxy().isContainerBoxHistoryPresent(key, null);
        } catch (Exception e) {
            EventLog.logException(e, this, "isContainerBoxHistoryPresent(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Everything the box holds, nested boxes included, of one type: 4 boxes, 19 lots, 47 units.
     * The objects are merged into the caches of their managers.
     */
    public Vector getContentsByType(Box box, short type) throws AlleviaException {
        try {
            // Only the flag matching type is true, so the server fills just that part of the
            // contents. For an unknown type all three flags are false; the call still runs before
            // the type is rejected below.
            DBoxContents contents = getServer().getProxyFactory().getObjectRetrievalProxy().getContentsByType(box.getKey(), type == IObjectTypes.BOX,
                type == IObjectTypes.LOT, type == IObjectTypes.UNIT, null);
            List objects;
            // Boxes go into this cache, lots into the lot manager's cache, and units are built by
            // the unit manager's createUnits.
            if (type == IObjectTypes.BOX)
                objects = addObjectsToCache(createObjects(contents.getBoxes()));
            else if (type == IObjectTypes.LOT)
                objects = getServer().getLotManager().addObjectsToCache(getServer().getLotManager().createObjects(contents.getLots()));
            else if (type == IObjectTypes.UNIT)
                objects = getServer().getUnitManager().createUnits(contents.getUnits());
            else
                throw new IllegalArgumentException("Invalid type: " + type);
            return new Vector(objects);
        } catch (Exception e) {
            // The IllegalArgumentException for an unknown type is caught here too, so it is logged
            // and reaches the caller as AlleviaException.
            EventLog.logException(e, this, "getContentsByType(" + box.getName() + ", " + type + ")");
            throw toAlleviaException(e, box);
        }
    }

    /**
     * Drops the box, and the given contained objects (Lot, Unit, Box) with it, from the caches.
     * Returns true only if every one of them was the cached instance.
     */
    public boolean unloadObject(Box box, List contents) {
        // Example: the box is cached and the contents are [a lot that is not cached, a cached
        // unit]. The result is true, then false, then false. Because &= does not short-circuit,
        // every object is still removed after one fails. Entries of other classes are skipped, and
        // null contents unloads only the box.
        boolean unloaded = (getAndRemoveObjectFromCache(box) != null);
        for (Iterator iter = (contents != null) ? contents.iterator() : null; (iter != null) && iter.hasNext();) {
            Object obj = iter.next();
            if (obj instanceof Lot)
                unloaded &= getServer().getLotManager().unloadObject((Lot) obj);
            else if (obj instanceof Unit)
                unloaded &= getServer().getUnitManager().unloadObject((Unit) obj);
            else if (obj instanceof Box)
                unloaded &= (getAndRemoveObjectFromCache((Box) obj) != null);
        }
        return unloaded;
    }

    /*---- Contents -----------------------------------------------------------------------*/

    public void addBoxToBox(Time time, User user, Box box, Box child, String comment, AccessPrivilege privilege) throws AlleviaException {
        // The child box is the moved object, so it is reloaded after the parent takes the returned
        // data.
        move("addBoxToBox", box, child, time, privilege, (proxy, ts, info) -> proxy.addBoxToBox(box.getKey(), child.getKey(), ts, comment, (short) 2, info));
    }

    public void removeBoxFromBox(Time time, User user, Box box, Box child, String comment, AccessPrivilege privilege) throws AlleviaException {
        // The child box is reloaded after removal, like in addBoxToBox.
        move("removeBoxFromBox", box, child, time, privilege,
            (proxy, ts, info) -> proxy.removeBoxFromBox(box.getKey(), child.getKey(), ts, comment, (short) 2, info));
    }

    /**
     * Lots go as lite lots, so a partial lot of a flow lot is meant exactly.
     */
    public void addLotToBox(Time time, User user, Box box, Lot lot, String comment, AccessPrivilege privilege) throws AlleviaException {
        move("addLotToBox", box, lot, time, privilege, (proxy, ts, info) -> proxy.addLotToBox2(box.getKey(), toLiteLot(lot), ts, comment, (short) 2, info));
    }

    public void removeLotFromBox(Time time, User user, Box box, Lot lot, String comment, AccessPrivilege privilege) throws AlleviaException {
        // toLiteLot runs inside the lambda, so it reads the lot's status key during execute,
        // before move reloads the lot.
        move("removeLotFromBox", box, lot, time, privilege,
            (proxy, ts, info) -> proxy.removeLotFromBox2(box.getKey(), toLiteLot(lot), ts, comment, (short) 2, info));
    }

    public void addLotQuantityToBox(Time time, User user, Box box, Lot lot, BigDecimal quantity, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        // The quantity is sent unchanged, and the lot is reloaded afterwards just as in a full
        // move.
        move("addLotQuantityToBox", box, lot, time, privilege,
            (proxy, ts, info) -> proxy.addLotQuantityToBox(box.getKey(), toLiteLot(lot), quantity, ts, comment, (short) 2, info));
    }

    public void removeLotQuantityFromBox(Time time, User user, Box box, Lot lot, BigDecimal quantity, String comment,
        AccessPrivilege privilege) throws AlleviaException {
        // This is the partial counterpart of removeLotFromBox; the same lite lot and reload apply.
        move("removeLotQuantityFromBox", box, lot, time, privilege,
            (proxy, ts, info) -> proxy.removeLotQuantityFromBox(box.getKey(), toLiteLot(lot), quantity, ts, comment, (short) 2, info));
    }

    public void addUnitToBox(Time time, User user, Box box, Unit unit, String comment, AccessPrivilege privilege) throws AlleviaException {
        // Units are sent by key only, unlike lots, and are reloaded through the unit manager.
        move("addUnitToBox", box, unit, time, privilege, (proxy, ts, info) -> proxy.addUnitToBox(box.getKey(), unit.getKey(), ts, comment, (short) 2, info));
    }

    public void removeUnitFromBox(Time time, User user, Box box, Unit unit, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        // The unit is reloaded through the unit manager after it leaves the box.
        move("removeUnitFromBox", box, unit, time, privilege,
            (proxy, ts, info) -> proxy.removeUnitFromBox(box.getKey(), unit.getKey(), ts, comment, (short) 2, info));
    }

    /**
     * Empties the box; the given loaded lots (of group and reusable boxes) are reloaded, since
     * they left it.
     */
    public void removeAll(Time time, User user, Box box, String comment, Vector loadedLots, AccessPrivilege privilege)
        throws AlleviaException {
        // This uses execute, not move, because there is no single moved object. The given lots are
        // reloaded one by one only after the box update succeeds.
        execute("removeAll", box, time, privilege, (proxy, ts, info) -> proxy.removeAll(box.getKey(), ts, comment, (short) 2, info));
        // Each entry is cast to Keyed and passed to refreshMoved, so units or boxes in the list
        // are reloaded too. A null Vector reloads nothing, and an entry that is not Keyed throws
        // ClassCastException.
        for (Iterator iter = (loadedLots != null) ? loadedLots.iterator() : null; (iter != null) && iter.hasNext();) {
            refreshMoved((Keyed) iter.next());
        }
    }

    /*---- Route transactions -------------------------------------------------------------*/

    public void addToQueue(Time time, User user, Box box, Queue queue, String comment, AccessPrivilege privilege) throws AlleviaException {
        // The queue is sent by name.
        execute("addToQueue", box, time, privilege, (proxy, ts, info) -> proxy.addToQueue(box.getKey(), queue.getName(), ts, comment, (short) 2, info));
    }

    public void changeProductionLine(Time time, User user, Box box, String productionLine, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        // The production line is sent as the given string.
        execute("changeProductionLine", box, time, privilege,
            (proxy, ts, info) -> proxy.changeProductionLine(box.getKey(), productionLine, ts, comment, (short) 2, info));
    }

    public void changeRoute(Time time, User user, Box box, String routeName, String comment, boolean reset, AccessPrivilege privilege)
        throws AlleviaException {
        // The route is sent by name, and reset is passed before the timestamp.
        execute("changeRoute", box, time, privilege, (proxy, ts, info) -> proxy.changeRoute(box.getKey(), routeName, reset, ts, comment, (short) 2, info));
    }

    /**
     * The route goes by key, so a route revision is meant exactly.
     */
    public void changeRoute(Time time, User user, Box box, Route route, String comment, boolean reset, AccessPrivilege privilege)
        throws AlleviaException {
        // Unlike the String overload, this sends the route key to a separate proxy method.
        execute("changeRoute", box, time, privilege,
            (proxy, ts, info) -> proxy.changeRouteWithRouteKey(box.getKey(), route.getKey(), reset, ts, comment, (short) 2, info));
    }

    public void startRoute(Time time, User user, Box box, Route route, String comment, boolean reset, AccessPrivilege privilege)
        throws AlleviaException {
        // Although a Route object is given, only its name is sent, unlike the Route overload of
        // changeRoute, which sends the key.
        execute("startRoute", box, time, privilege, (proxy, ts, info) -> proxy.startRoute(box.getKey(), route.getName(), reset, ts, comment, (short) 2, info));
    }

    public void startAtRouteStep(Time time, User user, Box box, String routeStep, String comment, boolean reset, AccessPrivilege privilege)
        throws AlleviaException {
        // The route step is sent by name with the reset flag.
        execute("startAtRouteStep", box, time, privilege,
            (proxy, ts, info) -> proxy.startAtRouteStep(box.getKey(), routeStep, reset, ts, comment, (short) 2, info));
    }

    /**
     * Operations are route steps named after them.
     */
    public void startAtOperation(Time time, User user, Box box, String operation, String comment, boolean reset, AccessPrivilege privilege)
        throws AlleviaException {
        startAtRouteStep(time, user, box, operation, comment, reset, privilege);
    }

    public void startAtStepAtWorkCenter(Time time, User user, Box box, String routeStep, String workCenter, String comment,
        boolean startRoute, AccessPrivilege privilege) throws AlleviaException {
        // The startRoute flag is sent with the step and the work center.
        execute("startAtStepAtWorkCenter", box, time, privilege,
            (proxy, ts, info) -> proxy.startAtStepAtWorkCenter(box.getKey(), routeStep, workCenter, startRoute, ts, comment, (short) 2, info));
    }

    public void completeAtRouteStep(Time time, User user, Box box, String routeName, String routeStep, String comment, boolean finish,
        AccessPrivilege privilege) throws AlleviaException {
        // The finish flag is sent with the route and step names.
        execute("completeAtRouteStep", box, time, privilege,
            (proxy, ts, info) -> proxy.completeAtRouteStep(box.getKey(), routeName, routeStep, finish, ts, comment, (short) 2, info));
    }

    public void completeAtOperation(Time time, User user, Box box, String routeName, String operation, String comment, boolean finish,
        AccessPrivilege privilege) throws AlleviaException {
        // The operation name is passed through as the route step.
        completeAtRouteStep(time, user, box, routeName, operation, comment, finish, privilege);
    }

    /**
     * The resources (Keyed objects, e.g. Equipment) go by key.
     */
    public void completeAtStepAtWorkCenter(Time time, User user, Box box, String routeName, String routeStep, Vector resources,
        String workCenter, String actionCode, String comment, boolean finish, AccessPrivilege privilege) throws AlleviaException {
        // Example: resources [equipment 17, equipment 42] become the keys {17, 42}. A null Vector
        // gives an empty array. Every entry must be Keyed.
        final long[] keys = new long[(resources != null) ? resources.size() : 0];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = ((Keyed) resources.get(i)).getKey();
        }
        execute("completeAtStepAtWorkCenter", box, time, privilege,
            (proxy, ts, info) -> proxy.completeAtStepAtWorkCenter(box.getKey(), routeName, routeStep, keys, workCenter, actionCode, finish, ts,
                comment, (short) 2, info));
    }

    public void completeRoute(Time time, User user, Box box, String routeName, String comment, boolean startBox, AccessPrivilege privilege)
        throws AlleviaException {
        // The startBox flag is sent after the route name.
        execute("completeRoute", box, time, privilege,
            (proxy, ts, info) -> proxy.completeRoute(box.getKey(), routeName, startBox, ts, comment, (short) 2, info));
    }

    /*---- Life cycle ---------------------------------------------------------------------*/

    public void open(Time time, User user, Box box, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        // The reason is sent ahead of the time and comment.
        execute("open", box, time, privilege, (proxy, ts, info) -> proxy.open(box.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void close(Time time, User user, Box box, String reason, String comment, boolean compress, AccessPrivilege privilege)
        throws AlleviaException {
        // The compress flag follows the reason.
        execute("close", box, time, privilege, (proxy, ts, info) -> proxy.close(box.getKey(), reason, compress, ts, comment, (short) 2, info));
    }

    public void undoClose(Time time, User user, Box box, String reason, String comment, boolean reopen, AccessPrivilege privilege)
        throws AlleviaException {
        // reopen is sent before the reason, an order that differs from this method's parameters.
        execute("undoClose", box, time, privilege, (proxy, ts, info) -> proxy.undoClose(box.getKey(), reopen, reason, ts, comment, (short) 2, info));
    }

    public void finish(Time time, User user, Box box, String reason, String comment, boolean cancelOrders, AccessPrivilege privilege)
        throws AlleviaException {
        // The cancelOrders flag follows the reason.
        execute("finish", box, time, privilege, (proxy, ts, info) -> proxy.finish(box.getKey(), reason, cancelOrders, ts, comment, (short) 2, info));
    }

    public void undoFinish(Time time, User user, Box box, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        execute("undoFinish", box, time, privilege, (proxy, ts, info) -> proxy.undoFinish(box.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void ship(Time time, User user, Box box, String destination, String comment, boolean complete, AccessPrivilege privilege)
        throws AlleviaException {
        // The destination takes the place of the reason that the other life-cycle calls send, and
        // complete follows it.
        execute("ship", box, time, privilege, (proxy, ts, info) -> proxy.ship(box.getKey(), destination, complete, ts, comment, (short) 2, info));
    }

    public void undoShip(Time time, User user, Box box, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        // This uses the same shape as the other undo calls: box key, reason, time and comment.
        execute("undoShip", box, time, privilege, (proxy, ts, info) -> proxy.undoShip(box.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void scrap(Time time, User user, Box box, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        // scrap and undoScrap differ only in the proxy method they call.
        execute("scrap", box, time, privilege, (proxy, ts, info) -> proxy.scrap(box.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void undoScrap(Time time, User user, Box box, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        // undoScrap merges the returned box data just like scrap.
        execute("undoScrap", box, time, privilege, (proxy, ts, info) -> proxy.undoScrap(box.getKey(), reason, ts, comment, (short) 2, info));
    }

    /*---- State transactions -------------------------------------------------------------*/

    public void hold(Time time, User user, Box box, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        // The state transactions share one shape: box key, reason, time and comment. None of them
        // reloads any other object.
        execute("hold", box, time, privilege, (proxy, ts, info) -> proxy.hold(box.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void pause(Time time, User user, Box box, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        // pause uses the same state shape as hold.
        execute("pause", box, time, privilege, (proxy, ts, info) -> proxy.pause(box.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void quarantine(Time time, User user, Box box, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        // quarantine uses the same state shape as hold.
        execute("quarantine", box, time, privilege, (proxy, ts, info) -> proxy.quarantine(box.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void release(Time time, User user, Box box, String reason, String comment, AccessPrivilege privilege) throws AlleviaException {
        // release uses the same state shape as hold.
        execute("release", box, time, privilege, (proxy, ts, info) -> proxy.release(box.getKey(), reason, ts, comment, (short) 2, info));
    }

    public void restart(Time time, User user, Box box, String comment, AccessPrivilege privilege) throws AlleviaException {
        // restart sends no reason, only the box key, time and comment.
        execute("restart", box, time, privilege, (proxy, ts, info) -> proxy.restart(box.getKey(), ts, comment, (short) 2, info));
    }
}
