/*
 * Wraps named filter data objects from the server into cached NamedFilter instances and sends
 * their saves, deletes, revision reads and access control calls back through the server's proxies.
 * Every single or list retrieval passes each stored filter through checkoutCopy, so a user who
 * holds a checkout sees that copy wherever the filter is read. Storage, access control and
 * revision calls all build their transaction info from the privilege passed in. The check-in,
 * check-out and undo calls can write the server's reply back into the caller's instance, which
 * keeps it in step with the new access state.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.client.NamedFilterFilter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IGenericFilterAttributes;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages named filters (stored, named filter definitions) through the site named filter cache,
 * with audit revisions and access control check-in and check-out.
 */
public class NamedFilterManager extends ObjectManager implements IAuditManager, IAccessControlManager {

    public NamedFilterManager(ServerImpl svr) {
        // The manager is bound to the site's named filter cache, handed to the base class at
        // construction.
        super(svr, svr.getSiteCache().getNamedFilterCache());
    }

    /*---- Object creation ----------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        // Only DNamedFilter data is wrapped; null gives null, so a lookup that finds nothing
        // yields null, and any other type throws with its class name.
        if (data instanceof DNamedFilter) {
            return ManagerSupport.createNamedFilter((DNamedFilter) data, getServer());
        }
        if (data != null) {
            throw new IllegalArgumentException(data.getClass().getName());
        }
        return null;
    }

    /**
     * Copies the new data into the cached instance; mismatched types are ignored.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof NamedFilter) && (newData instanceof NamedFilter)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
    }

    /*---- Retrieval ----------------------------------------------------------------------*/

    /**
     * True when access control is on and the logged-in user holds the checkout; that user then
     * works on the checkout copy instead of the stored one.
     */
    private boolean isCheckedOut(IAccessControlled obj) {
        // Access control being off makes this false even for a matching checkout user, so the
        // stored filter is then always used.
        return getServer().isAccessControlEnabled() && (obj != null)
                && (obj.getAccessControlInfo() != null)
                && (obj.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser);
    }

    private DNamedFilter checkoutCopy(DNamedFilter stored) throws Exception {
        if (!isCheckedOut(stored)) {
            return stored;
        }
        // The checkout copy is fetched by the stored key; a null reply falls back to the stored
        // filter rather than losing the object.
        DNamedFilter copy = getServer().getProxyFactory().getObjectRetrievalProxy().getCheckoutNamedFilterByKey(stored.getKey(), null);
        return (copy != null) ? copy : stored;
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            DNamedFilter d = getServer().getProxyFactory().getObjectRetrievalProxy().getNamedFilterByKey(key, null);
            // A null from the server skips the checkout lookup and reaches createObject as null,
            // which returns null.
            return createObject((d != null) ? checkoutCopy(d) : null);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            DNamedFilter d = getServer().getProxyFactory().getObjectRetrievalProxy().getNamedFilterByName(name, null);
            return createObject((d != null) ? checkoutCopy(d) : null);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector without any server call.
        if ((keys == null) || keys.isEmpty()) {
            return new Vector();
        }
        Filter filter = new NamedFilterFilter(getServer());
        // The whole key list is one search value, so every key is fetched in a single filtered
        // query.
        filter.addSearchBy(IGenericFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // Named filters are generic objects (14), told apart by their class name constraint.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.GENERIC)) {
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
            DNamedFilter[] d = getServer().getProxyFactory().getObjectRetrievalProxy().getNamedFilters(FilterSupport.getData(filter), null);
            // Each element is replaced in place by its checkout copy, so list results agree with
            // single lookups; a null array skips the loop.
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
     * A first save returns the key the server assigned, which replaces the temporary one.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DNamedFilter d = (DNamedFilter) ManagerSupport.getData(obj);
            // The server's returned key is taken as the filter's key, whether new or existing.
            long key = getServer().getProxyFactory().getObjectStorageProxy().saveNamedFilter(d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // The key is set on the wrapped data object itself, so the caller's instance carries
            // the server key without a reload; other stored changes are not read back here.
            if (d.getKey() != key) {
                d.setKey(key);
            }
            return key;
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Only the key is sent; the local instance and its data are left as they are.
            getServer().getProxyFactory().getObjectStorageProxy().removeNamedFilter(obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public Class getType() {
        return NamedFilter.class;
    }

    /*---- IAuditManager ------------------------------------------------------------------*/

    public long getAuditRevisionCount(long key) throws AlleviaException {
        // Revision counts use the NAMED_FILTER object type, not the GENERIC type that the
        // retrieval filter check requires.
        return getObjectRevisionCount(key, IObjectTypes.NAMED_FILTER);
    }

    /**
     * The first active revision is replaced by the cached named filter, so callers edit the same
     * instance as the cache.
     */
    public List getAuditRevisions(long key, int maxRevisions) throws AlleviaException {
        try {
            // All returned revisions are built from revision data, so they are separate instances
            // until one is swapped below.
            List revisions = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                    .getNamedFilterRevisions(key, (short) 1, maxRevisions, null));
            for (int i = 0; i < revisions.size(); i++) {
                // The break means at most one entry is swapped; if no revision is active, the list
                // is returned exactly as built.
                if (((Keyed) revisions.get(i)).isActive()) {
                    revisions.set(i, getObject(key));
                    break;
                }
            }
            return revisions;
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    /*---- IAccessControlManager ----------------------------------------------------------*/

    public void changeAccessLevel(Keyed namedFilter, short level, AccessPrivilege privilege) throws AlleviaException {
        try {
            // No timestamp is passed; the cast picks the Calendar-taking toTimestamp. Unlike
            // retrieval and storage, failures in these access control calls are converted without
            // being logged.
            getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelNamedFilter(
                    namedFilter.getKey(), toTimestamp((Calendar) null), level, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            throw toAlleviaException(e, namedFilter);
        }
    }

    public void checkIn(Keyed namedFilter, boolean updateData, AccessPrivilege privilege) throws AlleviaException {
        try {
            DNamedFilter d = getServer().getProxyFactory().getAccessControlProxy().checkinNamedFilter(
                    namedFilter.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // With updateData false, or a null reply, the caller's instance keeps its current data
            // after check-in.
            if (updateData && (d != null)) {
                ManagerSupport.setData(namedFilter, d);
            }
        } catch (Exception e) {
            throw toAlleviaException(e, namedFilter);
        }
    }

    public void checkOut(Keyed namedFilter, boolean updateData, AccessPrivilege privilege) throws AlleviaException {
        try {
            DNamedFilter d = getServer().getProxyFactory().getAccessControlProxy().checkoutNamedFilter(
                    namedFilter.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // With updateData true the instance takes the data the server returns for the
            // checkout, the same copy checkoutCopy would later supply.
            if (updateData && (d != null)) {
                ManagerSupport.setData(namedFilter, d);
            }
        } catch (Exception e) {
            throw toAlleviaException(e, namedFilter);
        }
    }

    /**
     * The local edits are discarded: the named filter always takes the rolled-back data.
     */
    public void undoCheckOut(Keyed namedFilter, AccessPrivilege privilege) throws AlleviaException {
        try {
            DNamedFilter d = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutNamedFilter(
                    namedFilter.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // Only a non-null reply is written back; otherwise the instance keeps its current
            // data.
            if (d != null) {
                ManagerSupport.setData(namedFilter, d);
            }
        } catch (Exception e) {
            throw toAlleviaException(e, namedFilter);
        }
    }
}
