/*
 * Loads, saves and deletes checklist definitions through the server proxies and wraps each
 * returned data object as a ChecklistDefinition. Reads by key, by name or by filter pass each row
 * through isCheckedOut. When access control is on and the logged-in user holds the checkout, the
 * user's checkout copy replaces the stored row. The audit methods fetch revisions and
 * cross-references for the CHECKLIST type. The access-control methods call the check-in, check-out
 * and undo proxies and refresh the local wrapper from the data those calls return.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.ChecklistDefinition;
import com.allevia.compatibility.client.ChecklistFilter;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IChecklistFilterAttributes;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages checklist definitions (object type 6) over the checklist cache. The instances filled
 * in from a definition are managed by ChecklistInstanceManager.
 */
public class ChecklistManager extends ObjectManager implements IAuditManager, IAccessControlManager {

    /**
     * Gives the base class the site cache's checklist-definition cache.
     */
    public ChecklistManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getChecklistCache());
    }

    /** Null yields null; any type other than a checklist definition is rejected. */
    protected Keyed createObject(Object data) {
        if (data instanceof DChecklistDefinition)
            return ManagerSupport.createChecklistDefinition((DChecklistDefinition) data, getServer());
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        return null;
    }

    /**
     * The existing wrapper keeps its identity and only its data is replaced; mismatched types are
     * ignored.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof ChecklistDefinition) && (newData instanceof ChecklistDefinition))
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
    }

    /**
     * Unlike instances, definitions have a direct key lookup; a null row fails isCheckedOut and
     * createObject turns it into null.
     */
    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            DChecklistDefinition d = getServer().getProxyFactory().getObjectRetrievalProxy().getChecklistDefinitionByKey(key, null);
            if (isCheckedOut(d))
                d = retrieveCheckoutObject(d);
            return createObject(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * The name lookup follows the same checkout substitution as the key lookup, so both return the
     * caller's working copy when one exists.
     */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            DChecklistDefinition d = getServer().getProxyFactory().getObjectRetrievalProxy().getChecklistDefinitionByName(name, null);
            if (isCheckedOut(d))
                d = retrieveCheckoutObject(d);
            return createObject(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * A null or empty key list returns an empty Vector without a server call; otherwise all keys
     * go into one KEY search term.
     */
    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        if ((keys == null) || keys.isEmpty())
            return new Vector();

        Filter filter = new ChecklistFilter(getServer());
        filter.addSearchBy(IChecklistFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter is let through to the proxy; a filter for any other object type is
            // refused before the server call.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.CHECKLIST))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());

            DChecklistDefinition[] d = getServer().getProxyFactory().getObjectRetrievalProxy().getChecklistDefinitions(
                FilterSupport.getData(filter), null);
            // Rows are swapped in place, which costs one extra proxy call for each row the caller
            // has checked out.
            for (int i = 0; d != null && i < d.length; i++) {
                if (isCheckedOut(d[i]))
                    d[i] = retrieveCheckoutObject(d[i]);
            }
            return createObjects(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * The storage proxy returns the key directly, with no item keys; a result of 0 or less keeps
     * the object's current key.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DChecklistDefinition d = (DChecklistDefinition) ManagerSupport.getData(obj);
            long key = getServer().getProxyFactory().getObjectStorageProxy().saveChecklistDefinition(
                d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            if (key > 0)
                d.setKey(key);
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * Unlike checklist instances, definitions are removed by key through the storage proxy.
     */
    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            getServer().getProxyFactory().getObjectStorageProxy().removeChecklistDefinition(
                obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    private boolean isCheckedOut(IAccessControlled obj) {
        // The row counts as checked out only when access control is enabled, the row and its
        // access info exist, and the checkout user key equals the server's loggedInUser; a row
        // checked out by someone else is returned as stored.
        return getServer().isAccessControlEnabled() && obj != null && obj.getAccessControlInfo() != null
            && obj.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser;
    }

    /** Returns the caller's checkout copy when one exists, otherwise the stored row. */
    private DChecklistDefinition retrieveCheckoutObject(DChecklistDefinition obj) throws Exception {
        // A null checkout copy falls back to the stored row, so callers never receive null from
        // here for a non-null input.
        DChecklistDefinition co = getServer().getProxyFactory().getObjectRetrievalProxy().getCheckoutChecklistDefinitionByKey(obj.getKey(), null);
        return (co != null) ? co : obj;
    }

    public Class getType() {
        return ChecklistDefinition.class;
    }

    /**
     * Delegates to the base revision count, tagged with the CHECKLIST object type.
     */
    public long getAuditRevisionCount(long key) throws AlleviaException {
        return getObjectRevisionCount(key, IObjectTypes.CHECKLIST);
    }

    public List getAuditRevisions(long key, int count) throws AlleviaException {
        try {
            // The raw revision rows are wrapped with createObjects before the active one is looked
            // for.
            List results = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                .getChecklistDefinitionRevisions(key, (short) 1, count, null));
            // The active revision is swapped for the cached instance.
            for (int i = 0; i < results.size(); i++) {
                // Only the first active revision is replaced; the loop stops there.
                if (((Keyed) results.get(i)).isActive()) {
                    // getObject returns the managed instance, so the list shares that object with
                    // the cache instead of holding a separate copy.
                    results.set(i, getObject(key));
                    break;
                }
            }
            return results;
        } catch (Exception e) {
            // Unlike the retrieval methods, failures here are converted without being logged.
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed keyed) throws AlleviaException {
        // Cross-references are looked up by the object's key under the CHECKLIST type.
        return getCrossReferences(keyed.getKey(), IObjectTypes.CHECKLIST);
    }

    public void changeAccessLevel(Keyed keyed, short newLevel, AccessPrivilege privilege) throws AlleviaException {
        try {
            // A null Calendar is passed through toTimestamp, as in the other access-control calls.
            getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelChecklist(
                keyed.getKey(), toTimestamp((Calendar) null), newLevel, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public void checkIn(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException {
        try {
            DChecklistDefinition d = getServer().getProxyFactory().getAccessControlProxy().checkinChecklist(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // The returned data replaces the wrapper's data only when refresh is true; otherwise
            // the wrapper keeps whatever it held.
            if (refresh)
                ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public void checkOut(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException {
        try {
            DChecklistDefinition d = getServer().getProxyFactory().getAccessControlProxy().checkoutChecklist(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // With refresh false, the server records the checkout but the local wrapper is not
            // updated.
            if (refresh)
                ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    /** An undo always overwrites the local object, dropping unsaved edits. */
    public void undoCheckOut(Keyed keyed, AccessPrivilege privilege) throws AlleviaException {
        try {
            DChecklistDefinition d = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutChecklist(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // If the proxy call throws, this line is never reached and the wrapper keeps its
            // unsaved edits.
            ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }
}
