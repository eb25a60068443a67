/*
 * Loads, stores, deletes and audits activity set definitions, and drives check-in, check-out and
 * undo of their access control. The four database read methods fetch DActivitySet rows from the
 * object retrieval proxy. Each row the logged-in user has checked out is swapped for its checkout
 * copy, and the data is then wrapped as an ActivitySet through createObject. The key-list read
 * builds an ActivitySetFilter and goes through the filter read, so both share the type check and
 * the checkout swap. Reads, saves and deletes log failures before rethrowing them as
 * AlleviaException; the access control and audit calls only rethrow.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.ActivitySet;
import com.allevia.compatibility.client.ActivitySetFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DLongArray;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages activity set definitions (object type 123) with their steps, transitions, links and
 * variables over the activity set cache; they are under access control, so the caller's checkout
 * copy replaces the stored row on reads. Runs of the sets are managed by
 * RuntimeActivitySetManager.
 */
public class ActivitySetManager extends ObjectManager implements IAuditManager, IAccessControlManager {

    /**
     * Binds the manager to the activity set cache of the server's site cache.
     */
    public ActivitySetManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getActivitySetCache());
    }

    /** Null yields null; any other type is rejected with its class name. */
    protected Keyed createObject(Object data) {
        if (data instanceof DActivitySet)
            return ManagerSupport.createActivitySet((DActivitySet) data, getServer());
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        return null;
    }

    /**
     * Refreshes a cached instance in place: the cached ActivitySet keeps its identity and only
     * takes the new one's data object. If either side is not an ActivitySet, nothing happens.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof ActivitySet) && (newData instanceof ActivitySet))
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            DActivitySet d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getActivitySetByKey(key, null);
            // A null row skips the swap, because isCheckedOut is false for null, and createObject
            // then turns the null into a null result.
            if (isCheckedOut(d))
                d = retrieveCheckoutObject(d);
            return createObject(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            DActivitySet d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getActivitySetByName(name, null);
            // This is the same checkout swap as the read by key, applied to the row found by name.
            if (isCheckedOut(d))
                d = retrieveCheckoutObject(d);
            return createObject(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector without any server call.
        if ((keys == null) || keys.isEmpty())
            return new Vector();

        Filter filter = new ActivitySetFilter(getServer());
        // The keys go in as one search over the whole list, so a single server call returns them
        // all through the filter read below.
        filter.addSearchBy((short) 2, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A filter for another object type is refused before any server call. A null filter
            // passes this check and is handed on as it is.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.ACTIVITY_SET))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());

            DActivitySet[] d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getActivitySets(
                FilterSupport.getData(filter), null);
            // Each returned row is checked on its own, so one result can mix stored rows and
            // checkout copies. A null array skips the loop.
            for (int i = 0; d != null && i < d.length; i++) {
                if (isCheckedOut(d[i]))
                    d[i] = retrieveCheckoutObject(d[i]);
            }
            return createObjects(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            // The filter is passed to the conversion along with the cause.
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * The key set holds the set key and, by position, the keys of its steps, transitions, links
     * and variables (item keys 0 to 3); they are written back when the counts match.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DActivitySet d = (DActivitySet) ManagerSupport.getData(obj);
            DKeySet keys = getServer().getProxyFactory().getObjectStorage2Proxy().saveActivitySet(
                d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            if (keys != null) {
                // The server's object key replaces the local key only when it is positive;
                // otherwise the existing key is kept and returned.
                if (keys.getObjectKey() > 0)
                    d.setKey(keys.getObjectKey());
                DLongArray[] items = keys.getItemKeys();
                // The order here must match the item key positions. The loop stops at the shorter
                // of the two arrays: with 5 item arrays only the first 4 are used, and with 2 the
                // links and variables get no keys written.
                DKeyed[][] elements = { d.getSteps(), d.getTransitions(), d.getLinks(), d.getVariables() };
                for (int i = 0; items != null && i < items.length && i < elements.length; i++)
                    setSavedKeys(elements[i], items[i], null);
            }
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            getServer().getProxyFactory().getObjectStorage2Proxy().removeActivitySet(
                obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    private boolean isCheckedOut(IAccessControlled obj) {
        // This is true only when access control is on, the row and its access control info exist,
        // and the checkout user key equals the logged-in user. A set checked out by someone else
        // is read as stored.
        return getServer().isAccessControlEnabled() && obj != null && obj.getAccessControlInfo() != null
            && obj.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser;
    }

    /** Returns the caller's checkout copy when one exists, otherwise the stored row. */
    private DActivitySet retrieveCheckoutObject(DActivitySet obj) throws Exception {
        DActivitySet co = getServer().getProxyFactory().getObjectRetrieval2Proxy().getCheckoutActivitySetByKey(obj.getKey(), null);
        return (co != null) ? co : obj;
    }

    public Class getType() {
        return ActivitySet.class;
    }

    public long getAuditRevisionCount(long key) throws AlleviaException {
        return getObjectRevisionCount(key, IObjectTypes.ACTIVITY_SET);
    }

    public List getAuditRevisions(long key, int count) throws AlleviaException {
        try {
            // The revisions are read with a fixed (short) 1 argument and at most count entries,
            // then wrapped like any other read. The checkout swap is not applied to them.
            List results = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                .getActivitySetRevisions(key, (short) 1, count, null));
            // The active revision is swapped for the cached instance.
            for (int i = 0; i < results.size(); i++) {
                if (((Keyed) results.get(i)).isActive()) {
                    results.set(i, getObject(key));
                    // Only the first active revision is replaced; any later entries stay as fresh
                    // copies.
                    break;
                }
            }
            return results;
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed keyed) throws AlleviaException {
        // Cross references are looked up under the ACTIVITY_SET object type.
        return getCrossReferences(keyed.getKey(), IObjectTypes.ACTIVITY_SET);
    }

    public void changeAccessLevel(Keyed keyed, short newLevel, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Like the other access control calls, this passes a null Calendar as the timestamp
            // and builds the transaction info from the privilege.
            getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelActivitySet(
                keyed.getKey(), toTimestamp((Calendar) null), newLevel, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public void checkIn(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException {
        try {
            DActivitySet d = getServer().getProxyFactory().getAccessControlProxy().checkinActivitySet(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // With refresh false, the local object keeps its data and the returned row is
            // discarded. With refresh true, the returned DActivitySet overwrites it.
            if (refresh)
                ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public void checkOut(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException {
        try {
            DActivitySet d = getServer().getProxyFactory().getAccessControlProxy().checkoutActivitySet(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // Same refresh rule as checkIn: the row that comes back from checkout is applied only
            // when refresh is true.
            if (refresh)
                ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    /** An undo always overwrites the local object, dropping unsaved edits. */
    public void undoCheckOut(Keyed keyed, AccessPrivilege privilege) throws AlleviaException {
        try {
            DActivitySet d = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutActivitySet(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }
}
