/*
 * Connects ResourceCondition client objects to the server. It uses the getObjectRetrievalProxy and
 * getObjectStorageProxy proxies, plus the access control and revision proxies. Reads by key, by
 * name, by key list and by filter all pass each row through checkoutCopy, which yields the
 * caller's checkout copy when access control is on and the logged-in user holds the checkout.
 * createResourceCondition caches a new object under a temporary key, and saveToDB writes back
 * whatever key the server returns. The access control methods pass the condition to the exception
 * conversion and change local data only when the server returns some.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.ResourceCondition;
import com.allevia.compatibility.client.ResourceConditionFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IResourceConditionFilterAttributes;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages resource conditions (the conditions the steps of resource routes put resources in)
 * through the site resource condition cache, with audit revisions and access control check-in and
 * check-out.
 */
public class ResourceConditionManager extends ObjectManager implements IAuditManager, IAccessControlManager {

    public ResourceConditionManager(ServerImpl svr) {
        // Gives ObjectManager the server and the site's resource condition cache.
        super(svr, svr.getSiteCache().getResourceConditionCache());
    }

    /*---- Object creation ----------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        // Each retrieval path calls this inside its try block with a row or null, so a wrong type
        // becomes a logged AlleviaException there.
        if (data instanceof DResourceCondition) {
            return ManagerSupport.createResourceCondition((DResourceCondition) data, getServer());
        }
        if (data != null) {
            throw new IllegalArgumentException(data.getClass().getName());
        }
        return null;
    }

    /**
     * New resource conditions get a temporary key and go into the cache at once, before any save.
     */
    public ResourceCondition createResourceCondition(String name) {
        ResourceCondition condition = ManagerSupport.createResourceCondition(null, getServer());
        condition.setName(name);
        // The temporary key comes before caching; saveToDB overwrites it with the key the server
        // returns.
        ManagerSupport.getData(condition).setKey(getNextNewKey());
        addObjectToCache(condition);
        return condition;
    }

    /**
     * Copies the new data into the cached instance; mismatched types are ignored.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof ResourceCondition) && (newData instanceof ResourceCondition)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
    }

    /*---- Retrieval ----------------------------------------------------------------------*/

    /**
     * True when access control is on and the logged-in user holds the checkout; that user then
     * works on the checkout copy instead of the stored one.
     */
    private boolean isCheckedOut(IAccessControlled obj) {
        // If any of the null checks fails, the result is false, so a row without access control
        // info is used as stored.
        return getServer().isAccessControlEnabled() && (obj != null)
                && (obj.getAccessControlInfo() != null)
                && (obj.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser);
    }

    private DResourceCondition checkoutCopy(DResourceCondition stored) throws Exception {
        // Because the isCheckedOut test is folded in here, callers can pass any row: a null row
        // fails the test and comes back unchanged.
        if (!isCheckedOut(stored)) {
            return stored;
        }
        DResourceCondition copy = getServer().getProxyFactory().getObjectRetrievalProxy().getCheckoutResourceConditionByKey(stored.getKey(), null);
        // A null answer from the checkout lookup falls back to the stored row, so a checked-out
        // row is never lost.
        return (copy != null) ? copy : stored;
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            DResourceCondition d = getServer().getProxyFactory().getObjectRetrievalProxy().getResourceConditionByKey(key, null);
            // The null test skips checkoutCopy for a missing row, and createObject(null) then
            // yields null.
            return createObject((d != null) ? checkoutCopy(d) : null);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            DResourceCondition d = getServer().getProxyFactory().getObjectRetrievalProxy().getResourceConditionByName(name, null);
            // Unlike the report managers, this method asks the server directly by name, with no
            // cache scan and no name splitting.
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
        Filter filter = new ResourceConditionFilter(getServer());
        // The keys go into a filter on the KEY attribute, so batch fetches share the type check
        // and checkout handling below.
        filter.addSearchBy(IResourceConditionFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // 26: resource condition
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.RESOURCE_CONDITION)) {
                // A null filter passes the check. This rejection is thrown inside the try, so it
                // is logged and converted with the filter attached.
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
            DResourceCondition[] d = getServer().getProxyFactory().getObjectRetrievalProxy().getResourceConditions(FilterSupport.getData(filter), null);
            for (int i = 0; (d != null) && (i < d.length); i++) {
                // Each element is replaced in place by its checkout copy or itself, and null
                // elements stay null.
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
            // The cast requires obj to wrap a DResourceCondition; this data object receives the
            // new key.
            DResourceCondition d = (DResourceCondition) ManagerSupport.getData(obj);
            long key = getServer().getProxyFactory().getObjectStorageProxy().saveResourceCondition(d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // The server's key is taken whenever it differs, with no positive test. A temporary
            // key with a returned 57 leaves both the data and the return value at 57, and a
            // returned 0 would be stored and returned the same way.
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
            // Removal sends only the key; the local condition and the cache are left as they are.
            getServer().getProxyFactory().getObjectStorageProxy().removeResourceCondition(obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public Class getType() {
        return ResourceCondition.class;
    }

    /*---- IAuditManager ------------------------------------------------------------------*/

    public long getAuditRevisionCount(long key) throws AlleviaException {
        // Counts revisions through ObjectManager using the resource condition object type.
        return getObjectRevisionCount(key, IObjectTypes.RESOURCE_CONDITION);
    }

    /**
     * The first active revision is replaced by the cached resource condition, so callers edit the same
     * instance as the cache.
     */
    public List getAuditRevisions(long key, int maxRevisions) throws AlleviaException {
        try {
            // maxRevisions passes straight to the revision proxy along with the key.
            List revisions = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                    .getResourceConditionRevisions(key, (short) 1, maxRevisions, null));
            for (int i = 0; i < revisions.size(); i++) {
                if (((Keyed) revisions.get(i)).isActive()) {
                    // getObject(key) supplies the instance ObjectManager holds for this key, and
                    // the break stops after the first active entry.
                    revisions.set(i, getObject(key));
                    break;
                }
            }
            return revisions;
        } catch (Exception e) {
            // Failures here are converted without being logged.
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed condition) throws AlleviaException {
        // Cross references are looked up by the condition's key and this object type.
        return getCrossReferences(condition.getKey(), IObjectTypes.RESOURCE_CONDITION);
    }

    /*---- IAccessControlManager ----------------------------------------------------------*/

    public void changeAccessLevel(Keyed condition, short level, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The timestamp is built from a null Calendar, and the local condition is not changed
            // by a level change.
            getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelResourceCondition(
                    condition.getKey(), toTimestamp((Calendar) null), level, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            // The condition is passed to the conversion, unlike in the report managers' access
            // control methods.
            throw toAlleviaException(e, condition);
        }
    }

    public void checkIn(Keyed condition, boolean updateData, AccessPrivilege privilege) throws AlleviaException {
        try {
            DResourceCondition d = getServer().getProxyFactory().getAccessControlProxy().checkinResourceCondition(
                    condition.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // Local data changes only when the caller asks for it and the server returns data;
            // otherwise the condition keeps what it had.
            if (updateData && (d != null)) {
                ManagerSupport.setData(condition, d);
            }
        } catch (Exception e) {
            throw toAlleviaException(e, condition);
        }
    }

    public void checkOut(Keyed condition, boolean updateData, AccessPrivilege privilege) throws AlleviaException {
        try {
            DResourceCondition d = getServer().getProxyFactory().getAccessControlProxy().checkoutResourceCondition(
                    condition.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // The same rule as check-in: both updateData and a non-null server answer are needed
            // before the local data is replaced.
            if (updateData && (d != null)) {
                ManagerSupport.setData(condition, d);
            }
        } catch (Exception e) {
            throw toAlleviaException(e, condition);
        }
    }

    /**
     * The local edits are discarded: the condition always takes the rolled-back data.
     */
    public void undoCheckOut(Keyed condition, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The rollback runs on the server first. A failure, or a null answer, leaves the local
            // condition unchanged.
            DResourceCondition d = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutResourceCondition(
                    condition.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            if (d != null) {
                ManagerSupport.setData(condition, d);
            }
        } catch (Exception e) {
            throw toAlleviaException(e, condition);
        }
    }
}
