package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Queue;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.client.RouteFilter;
import com.allevia.compatibility.client.RouteQueueFilter;
import com.allevia.compatibility.client.RouteStepFilter;
import com.allevia.compatibility.client.Step;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ICategoricalFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IKeyedFilterAttributes;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Manages routes through the site route cache, with audit revisions, access control check-in and
 * check-out, revision lookups and lookups of the steps and queues the routes hold.
 */
public class RouteManager extends ObjectManager implements IAuditManager, IAccessControlManager {

    /**
     * Attribute of the step and queue filters that holds the key of the owning route; a route
     * filter selects the routes whose key is in that column of the sub-filter's rows.
     */
    private static final short ROUTE_KEY_OF_NODE = 5;

    public RouteManager(ServerImpl svr) {
        // The cache comes from the server's site cache rather than being passed in by the caller.
        super(svr, svr.getSiteCache().getRouteCache());
    }

    /*---- Object creation ----------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        // Null data, such as a lookup that found nothing, gives null rather than an error. Any
        // other data type is rejected with its class name as the message.
        if (data instanceof DRoute) {
            return ManagerSupport.createRoute((DRoute) data, getServer());
        }
        if (data != null) {
            throw new IllegalArgumentException(data.getClass().getName());
        }
        return null;
    }

    /**
     * New routes get a temporary key and go into the cache at once, before any save.
     */
    public Route createRoute(String name) {
        // The route starts with no data. Its temporary key is replaced in saveToDB once the server
        // returns a positive key.
        Route route = ManagerSupport.createRoute(null, getServer());
        route.setName(name);
        ManagerSupport.getData(route).setKey(getNextNewKey());
        addObjectToCache(route);
        return route;
    }

    /**
     * Copies the new data into the cached instance; mismatched types are ignored.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof Route) && (newData instanceof Route)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
    }

    /*---- Retrieval ----------------------------------------------------------------------*/

    /**
     * True when access control is on and the logged-in user holds the checkout; that user then
     * works on the checkout copy instead of the stored route.
     */
    private boolean isCheckedOut(IAccessControlled obj) {
        // The null checks come before getCheckoutUserKey, so routes without access control info
        // count as not checked out.
        return getServer().isAccessControlEnabled() && (obj != null)
                && (obj.getAccessControlInfo() != null)
                && (obj.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser);
    }

    private DRoute checkoutCopy(DRoute stored) throws Exception {
        if (!isCheckedOut(stored)) {
            return stored;
        }
        DRoute copy = getServer().getProxyFactory().getObjectRetrievalProxy().getCheckoutRouteByKey(stored.getKey(), null);
        // When no checkout copy comes back, the stored data is used, so non-null input never
        // yields null.
        return (copy != null) ? copy : stored;
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            DRoute d = getServer().getProxyFactory().getObjectRetrievalProxy().getRouteByKey(key, null);
            // A missing route passes null to createObject, which returns null rather than
            // throwing.
            return createObject((d != null) ? checkoutCopy(d) : null);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            // Failures, including checkout copy lookups, are logged here and reach callers only as
            // AlleviaException.
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            DRoute d = getServer().getProxyFactory().getObjectRetrievalProxy().getRouteByName(name, null);
            return createObject((d != null) ? checkoutCopy(d) : null);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty vector without a server call.
        if ((keys == null) || keys.isEmpty()) {
            return new Vector();
        }
        Filter filter = new RouteFilter(getServer());
        filter.addSearchBy(ICategoricalFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // 30: route
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.ROUTE)) {
                // Thrown inside the try, so this is logged and surfaces as an AlleviaException. A
                // null filter skips the check.
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
            DRoute[] d = getServer().getProxyFactory().getObjectRetrievalProxy().getRoutes(FilterSupport.getData(filter), null);
            // Each element is swapped in place for the caller's checkout copy; a null array passes
            // through.
            for (int i = 0; (d != null) && (i < d.length); i++) {
                d[i] = checkoutCopy(d[i]);
            }
            return createObjects(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * The route with the given name and revision: a cached route when one matches, else the first
     * stored route of that name with the revision; null when there is none.
     */
    public Route getRouteWithRevision(String name, String revision) throws AlleviaException {
        return findRoute(name, revision, false);
    }

    /**
     * Like getRouteWithRevision, matching the extended revision (first level of the version).
     */
    public Route getRouteWithExtendedRevision(String name, String extendedRevision) throws AlleviaException {
        return findRoute(name, extendedRevision, true);
    }

    private Route findRoute(String name, String revision, boolean extended) throws AlleviaException {
        // The name is required, but the revision is passed on to matches as given.
        if ((name == null) || (name.length() == 0)) {
            throw new IllegalArgumentException("Route name cannot be null or empty.");
        }
        // The cache is scanned first, so routes created but not yet saved, or edited in memory,
        // win over stored ones.
        for (Iterator i = getCachedObjects().iterator(); i.hasNext();) {
            Route route = (Route) i.next();
            if (matches(route, name, revision, extended)) {
                return route;
            }
        }
        RouteFilter filter = new RouteFilter(getServer());
        // The server filters by name only; the revision is compared below, and the first match in
        // the returned order wins.
        filter.addSearchBy(ICategoricalFilterAttributes.NAME, (short) 1, name);
        for (Iterator i = getObjects(filter).iterator(); i.hasNext();) {
            Route route = (Route) i.next();
            if (matches(route, name, revision, extended)) {
                return route;
            }
        }
        return null;
    }

    private static boolean matches(Route route, String name, String revision, boolean extended) {
        // Both name and revision must match. The extended flag only chooses which revision getter
        // is compared.
        return equals(name, route.getName())
                && equals(revision, extended ? route.getExtendedRevision() : route.getRevision());
    }

    /**
     * The step with the given key. Cached routes are searched first; otherwise the route holding
     * the step is loaded. Null when no route holds it.
     */
    public Step getStep(long key) throws AlleviaException {
        // Cached routes are searched first, so steps of unsaved or edited routes are found without
        // a server call.
        for (Iterator i = getCachedObjects().iterator(); i.hasNext();) {
            Step step = ((Route) i.next()).getStep(key);
            if (step != null) {
                return step;
            }
        }
        RouteStepFilter stepFilter = new RouteStepFilter(getServer());
        stepFilter.addSearchBy(IKeyedFilterAttributes.KEY, (short) 1, key);
        Route route = getRouteHolding(stepFilter);
        // The loaded route may still lack the step, in which case the result is null.
        return (route != null) ? route.getStep(key) : null;
    }

    /**
     * The queue with the given key, found like getStep.
     */
    public Queue getQueue(long key) throws AlleviaException {
        for (Iterator i = getCachedObjects().iterator(); i.hasNext();) {
            // Cached routes are searched first, as in getStep.
            Queue queue = ((Route) i.next()).getQueue(key);
            if (queue != null) {
                return queue;
            }
        }
        RouteQueueFilter queueFilter = new RouteQueueFilter(getServer());
        queueFilter.addSearchBy(IKeyedFilterAttributes.KEY, (short) 1, key);
        Route route = getRouteHolding(queueFilter);
        // The loaded route may still lack the queue, in which case the result is null.
        return (route != null) ? route.getQueue(key) : null;
    }

    /**
     * The one route whose key is the owner key of the nodes the sub-filter selects; none or
     * several count as not found.
     */
    private Route getRouteHolding(Filter nodeFilter) throws AlleviaException {
        RouteFilter routeFilter = new RouteFilter(getServer());
        // The sub-filter selects nodes by their own key, and the route filter keeps routes whose
        // key appears in the owner column of those nodes.
        routeFilter.addSearchBy(ICategoricalFilterAttributes.KEY, (short) 2, ROUTE_KEY_OF_NODE, nodeFilter);
        List routes = getObjects(routeFilter);
        // A null list, no route or more than one route all give null, so an ambiguous owner is
        // never picked.
        return ((routes != null) && (routes.size() == 1)) ? (Route) routes.get(0) : null;
    }

    /*---- Storage ------------------------------------------------------------------------*/

    /**
     * The server assigns keys to the route and to its steps, queues and arcs; the route takes its
     * key from the key set and is then reloaded, so the nodes carry their stored keys too.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DRoute d = (DRoute) ManagerSupport.getData(obj);
            DKeySet keys = getServer().getProxyFactory().getObjectStorageProxy().saveRoute(d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // A missing key set or a key of zero or less leaves the data's key unchanged and skips
            // the reload. The key returned is then whatever the data already held.
            if ((keys != null) && (keys.getObjectKey() > 0)) {
                d.setKey(keys.getObjectKey());
                // The reload runs after setKey, so it fetches the route under its stored key.
                refresh(obj);
            }
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Only the key is sent; the route's data plays no part in the delete.
            getServer().getProxyFactory().getObjectStorageProxy().removeRoute(obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public Class getType() {
        return Route.class;
    }

    /*---- IAuditManager ------------------------------------------------------------------*/

    public long getAuditRevisionCount(long key) throws AlleviaException {
        return getObjectRevisionCount(key, IObjectTypes.ROUTE);
    }

    /**
     * The first active revision is replaced by the cached route, so callers edit the same
     * instance as the cache.
     */
    public List getAuditRevisions(long key, int maxRevisions) throws AlleviaException {
        try {
            List revisions = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                    .getRouteRevisions(key, (short) 1, maxRevisions, null));
            // Only the first active revision is swapped. If none is active, the list holds only
            // server data.
            for (int i = 0; i < revisions.size(); i++) {
                if (((Keyed) revisions.get(i)).isActive()) {
                    revisions.set(i, getObject(key));
                    break;
                }
            }
            return revisions;
        } catch (Exception e) {
            // Unlike retrieval and storage, this failure is converted without an event log entry.
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed route) throws AlleviaException {
        return getCrossReferences(route.getKey(), IObjectTypes.ROUTE);
    }

    /*---- IAccessControlManager ----------------------------------------------------------*/

    public void changeAccessLevel(Keyed route, short level, AccessPrivilege privilege) throws AlleviaException {
        try {
            getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelRoute(
                    route.getKey(), toTimestamp((Calendar) null), level, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            throw toAlleviaException(e, route);
        }
    }

    public void checkIn(Keyed route, boolean updateData, AccessPrivilege privilege) throws AlleviaException {
        try {
            DRoute d = getServer().getProxyFactory().getAccessControlProxy().checkinRoute(
                    route.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // With updateData false, or a null response, the returned data is dropped and the
            // local route keeps its current data.
            if (updateData && (d != null)) {
                ManagerSupport.setData(route, d);
            }
        } catch (Exception e) {
            throw toAlleviaException(e, route);
        }
    }

    public void checkOut(Keyed route, boolean updateData, AccessPrivilege privilege) throws AlleviaException {
        try {
            DRoute d = getServer().getProxyFactory().getAccessControlProxy().checkoutRoute(
                    route.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // Same rule as checkIn: the server's data replaces the local data only when asked for
            // and present.
            if (updateData && (d != null)) {
                ManagerSupport.setData(route, d);
            }
        } catch (Exception e) {
            throw toAlleviaException(e, route);
        }
    }

    /**
     * The local edits are discarded: the route always takes the rolled-back data.
     */
    public void undoCheckOut(Keyed route, AccessPrivilege privilege) throws AlleviaException {
        try {
            DRoute d = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutRoute(
                    route.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // A null response leaves the route's data as it was.
            if (d != null) {
                ManagerSupport.setData(route, d);
            }
        } catch (Exception e) {
            throw toAlleviaException(e, route);
        }
    }
}
