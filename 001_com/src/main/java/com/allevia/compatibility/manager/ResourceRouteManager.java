/*
 * Keeps resource routes in the site's resource route cache and moves their data between that cache
 * and the server proxies. Reads by key, name, key list or filter go through the retrieval proxy,
 * and createObject wraps each result in a ResourceRoute; before that, checkoutCopy swaps in the
 * checkout copy of any stored route the logged-in user holds. Saves and deletes go through the
 * storage proxy, and a save that yields a positive key reloads the route. Retrieval and storage
 * failures are logged to EventLog before becoming AlleviaException. Failures in audit revisions
 * and access control calls are converted without logging.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.ResourceRoute;
import com.allevia.compatibility.client.ResourceRouteFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IResourceRouteFilterAttributes;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages resource routes (the condition graphs equipment, work centers, production lines and
 * work flows move through) through the site resource route cache, with audit revisions and access
 * control check-in and check-out.
 */
public class ResourceRouteManager extends ObjectManager implements IAuditManager, IAccessControlManager {

    public ResourceRouteManager(ServerImpl svr) {
        // The base class caches instances in the resource route cache taken from the server's site
        // cache.
        super(svr, svr.getSiteCache().getResourceRouteCache());
    }

    /*---- Object creation ----------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        if (data instanceof DResourceRoute) {
            return ManagerSupport.createResourceRoute((DResourceRoute) data, getServer());
        }
        // Non-null data that is not a DResourceRoute is rejected with its class name; null yields
        // null, which is how the retrieveObjectFromDB methods report a missing route.
        if (data != null) {
            throw new IllegalArgumentException(data.getClass().getName());
        }
        return null;
    }

    /**
     * New resource routes get a temporary key and go into the cache at once, before any save.
     */
    public ResourceRoute createResourceRoute(String name) {
        ResourceRoute route = ManagerSupport.createResourceRoute(null, getServer());
        route.setName(name);
        ManagerSupport.getData(route).setKey(getNextNewKey());
        addObjectToCache(route);
        return route;
    }

    /**
     * Copies the new data into the cached instance; mismatched types are ignored.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof ResourceRoute) && (newData instanceof ResourceRoute)) {
            // Only the data object is swapped, so any reference to the cached instance stays valid
            // and sees the new values.
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
    }

    /*---- Retrieval ----------------------------------------------------------------------*/

    /**
     * True when access control is on and the logged-in user holds the checkout; that user then
     * works on the checkout copy instead of the stored one.
     */
    private boolean isCheckedOut(IAccessControlled obj) {
        // A null object or a null access control info counts as not checked out, so the stored
        // data is used.
        return getServer().isAccessControlEnabled() && (obj != null)
                && (obj.getAccessControlInfo() != null)
                && (obj.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser);
    }

    /**
     * Returns the stored data unless the current user holds its checkout; then the checkout copy
     * is fetched by the same key, and if the server has none the stored data is kept.
     */
    private DResourceRoute checkoutCopy(DResourceRoute stored) throws Exception {
        if (!isCheckedOut(stored)) {
            return stored;
        }
        DResourceRoute copy = getServer().getProxyFactory().getObjectRetrievalProxy().getCheckoutResourceRouteByKey(stored.getKey(), null);
        return (copy != null) ? copy : stored;
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            DResourceRoute d = getServer().getProxyFactory().getObjectRetrievalProxy().getResourceRouteByKey(key, null);
            // A missing route skips checkoutCopy and reaches createObject as null, so the caller
            // gets null rather than an exception.
            return createObject((d != null) ? checkoutCopy(d) : null);
        } catch (Exception e) {
            // Any failure, including one from checkoutCopy's second server call, is logged and
            // rethrown as AlleviaException.
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            DResourceRoute d = getServer().getProxyFactory().getObjectRetrievalProxy().getResourceRouteByName(name, null);
            // Same path as the key lookup, but the checkout copy is still fetched by the stored
            // route's key, not by name.
            return createObject((d != null) ? checkoutCopy(d) : null);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector without a server call.
        if ((keys == null) || keys.isEmpty()) {
            return new Vector();
        }
        Filter filter = new ResourceRouteFilter(getServer());
        // The whole key list goes into one KEY condition, so all routes come back in a single call
        // through the filter overload.
        filter.addSearchBy(IResourceRouteFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // 28: resource route
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.RESOURCE_ROUTE)) {
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
            // A null filter passes the type check above and goes to FilterSupport.getData
            // unchanged.
            DResourceRoute[] d = getServer().getProxyFactory().getObjectRetrievalProxy().getResourceRoutes(FilterSupport.getData(filter), null);
            // Each element is replaced in place by its checkout copy where the user holds the
            // checkout; a null array skips the loop and goes to createObjects as is.
            for (int i = 0; (d != null) && (i < d.length); i++) {
                d[i] = checkoutCopy(d[i]);
            }
            return createObjects(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /*---- Storage ------------------------------------------------------------------------*/

    /**
     * The server assigns keys to the route and to its steps and arcs; the route takes its key
     * from the key set and is then reloaded, so the steps and arcs carry their stored keys too.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DResourceRoute d = (DResourceRoute) ManagerSupport.getData(obj);
            DKeySet keys = getServer().getProxyFactory().getObjectStorageProxy().saveResourceRoute(d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // Only a positive object key is taken; otherwise the route keeps its current key,
            // possibly the temporary one from createResourceRoute, and is not reloaded.
            if ((keys != null) && (keys.getObjectKey() > 0)) {
                d.setKey(keys.getObjectKey());
                // setKey must come first: refresh receives the same object whose data now carries
                // the stored key.
                refresh(obj);
            }
            // Returns the key on the data, which is the server's key after a successful assignment
            // and the unchanged key otherwise.
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Only the key is sent; the route's data is not passed for deletion.
            getServer().getProxyFactory().getObjectStorageProxy().removeResourceRoute(obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public Class getType() {
        return ResourceRoute.class;
    }

    /*---- IAuditManager ------------------------------------------------------------------*/

    public long getAuditRevisionCount(long key) throws AlleviaException {
        // Counts revisions under the same resource route object type that the filter check
        // requires.
        return getObjectRevisionCount(key, IObjectTypes.RESOURCE_ROUTE);
    }

    /**
     * The first active revision is replaced by the cached resource route, so callers edit the same
     * instance as the cache.
     */
    public List getAuditRevisions(long key, int maxRevisions) throws AlleviaException {
        try {
            // maxRevisions is passed to the server as given, and each returned data object is
            // wrapped through createObject.
            List revisions = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                    .getResourceRouteRevisions(key, (short) 1, maxRevisions, null));
            for (int i = 0; i < revisions.size(); i++) {
                if (((Keyed) revisions.get(i)).isActive()) {
                    revisions.set(i, getObject(key));
                    // The loop stops at the first active revision, so any later active ones stay
                    // as loaded.
                    break;
                }
            }
            return revisions;
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed route) throws AlleviaException {
        // Cross references are looked up by key and the resource route object type only.
        return getCrossReferences(route.getKey(), IObjectTypes.RESOURCE_ROUTE);
    }

    /*---- IAccessControlManager ----------------------------------------------------------*/

    public void changeAccessLevel(Keyed route, short level, AccessPrivilege privilege) throws AlleviaException {
        try {
            // toTimestamp gets a null Calendar here, unlike the storage calls, which pass the
            // caller's timestamp.
            getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelResourceRoute(
                    route.getKey(), toTimestamp((Calendar) null), level, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            throw toAlleviaException(e, route);
        }
    }

    public void checkIn(Keyed route, boolean updateData, AccessPrivilege privilege) throws AlleviaException {
        try {
            DResourceRoute d = getServer().getProxyFactory().getAccessControlProxy().checkinResourceRoute(
                    route.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // With updateData false, or no data returned, the local route keeps its current data
            // after a successful check-in.
            if (updateData && (d != null)) {
                ManagerSupport.setData(route, d);
            }
        } catch (Exception e) {
            throw toAlleviaException(e, route);
        }
    }

    public void checkOut(Keyed route, boolean updateData, AccessPrivilege privilege) throws AlleviaException {
        try {
            DResourceRoute d = getServer().getProxyFactory().getAccessControlProxy().checkoutResourceRoute(
                    route.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // Same rule as checkIn: the returned data replaces the route's data only when
            // updateData is set and data came back.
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
            DResourceRoute d = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutResourceRoute(
                    route.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // Unlike checkIn and checkOut there is no updateData flag; only a null result leaves
            // the route unchanged.
            if (d != null) {
                ManagerSupport.setData(route, d);
            }
        } catch (Exception e) {
            throw toAlleviaException(e, route);
        }
    }
}
