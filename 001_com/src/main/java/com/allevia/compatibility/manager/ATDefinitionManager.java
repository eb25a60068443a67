/*
 * Maps application table definition rows to client ATDefinition objects held in the site's AT
 * definition cache. Each read path (by key, by name, by filter) fetches rows through the retrieval
 * proxy. When access control is on and the logged-in user holds the checkout, it swaps in that
 * user's checkout copy before createObject wraps the row. Saves, deletes, access level changes and
 * check-in or check-out go through the storage and access control proxies, with transaction info
 * built from the given privilege. Deleting a definition also clears the AT factory cache held
 * under the same key.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.ATDefinition;
import com.allevia.compatibility.client.ATDefinitionFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IATDefinitionFilterAttributes;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages application table definitions (object type 60) over the AT definition cache; they are
 * under access control, so the caller's checkout copy replaces the stored row on reads. The rows
 * of each table are managed by the ATManager of its definition.
 */
public class ATDefinitionManager extends ObjectManager implements IAuditManager, IAccessControlManager {

    public ATDefinitionManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getATDefinitionCache());
    }

    /** Null yields null; any other type is rejected with its class name. */
    protected Keyed createObject(Object data) {
        // retrieveObjectFromDB passes rows here after the checkout swap, so what gets wrapped is
        // the checkout copy whenever one was found.
        if (data instanceof DATDefinition)
            return ManagerSupport.createATDefinition((DATDefinition) data, getServer());
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        return null;
    }

    /**
     * Data is copied into the existing instance rather than replacing it, so references already
     * held to the old ATDefinition see the new contents; if either side is not an ATDefinition
     * nothing changes.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof ATDefinition) && (newData instanceof ATDefinition))
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            DATDefinition d = getServer().getProxyFactory().getObjectRetrievalProxy().getATDefinitionByKey(key, null);
            // Only rows checked out by the logged-in user are swapped; a null row fails the check
            // and createObject turns it into null.
            if (isCheckedOut(d))
                d = retrieveCheckoutObject(d);
            return createObject(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Same steps as the key lookup, with the row found by name instead.
     */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            DATDefinition d = getServer().getProxyFactory().getObjectRetrievalProxy().getATDefinitionByName(name, null);
            if (isCheckedOut(d))
                d = retrieveCheckoutObject(d);
            return createObject(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Null or empty key lists return an empty Vector without any server call.
     */
    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        if ((keys == null) || keys.isEmpty())
            return new Vector();

        Filter filter = new ATDefinitionFilter(getServer());
        // The keys become a single KEY search criterion, so the batch lookup reuses the filter
        // path and its checkout handling.
        filter.addSearchBy(IATDefinitionFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A filter of another object type is rejected; because the throw is inside the try, it
            // is logged and converted to AlleviaException like a server error. A null filter
            // passes this check unchanged.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.AT_DEFINITION))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());

            DATDefinition[] d = getServer().getProxyFactory().getObjectRetrievalProxy().getATDefinitions(
                FilterSupport.getData(filter), null);
            // The array is fixed up in place, with one checkout lookup per checked-out row, and a
            // null array skips the loop; three rows with only the middle one checked out by this
            // user cost one extra server call.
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

    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DATDefinition d = (DATDefinition) ManagerSupport.getData(obj);
            // The timestamp and reason go to the storage proxy as given, and the transaction info
            // is derived from the privilege.
            long key = getServer().getProxyFactory().getObjectStorageProxy().saveATDefinition(
                d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // The stored key replaces the provisional one from createATDefinition.
            if (key > 0)
                d.setKey(key);
            // A returned key of 0 or less leaves the data's current key untouched, and that key is
            // what the caller receives; a returned 42 is set on the data and returned as 42.
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    private boolean isCheckedOut(IAccessControlled obj) {
        // The conditions are tested in order: access control enabled, a non-null object, non-null
        // access control info, and a checkout user key equal to the logged-in user's. Each null
        // check comes before the dereference it guards.
        return getServer().isAccessControlEnabled() && obj != null && obj.getAccessControlInfo() != null
            && obj.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser;
    }

    /** Returns the caller's checkout copy when one exists, otherwise the stored row. */
    private DATDefinition retrieveCheckoutObject(DATDefinition obj) throws Exception {
        // The lookup uses the key of the stored row; this method is reached only after
        // isCheckedOut, which has already ruled out a null obj.
        DATDefinition co = getServer().getProxyFactory().getObjectRetrievalProxy().getCheckoutATDefinitionByKey(obj.getKey(), null);
        return (co != null) ? co : obj;
    }

    public Class getType() {
        return ATDefinition.class;
    }

    /**
     * A new stand-alone AT definition gets a provisional key and is cached before its first save.
     */
    public ATDefinition create(String name) {
        // The instance starts from null data, so its name is set on the fresh object before the
        // key is assigned.
        ATDefinition definition = ManagerSupport.createATDefinition(null, getServer());
        definition.setName(name);
        // getNextNewKey supplies the provisional key, which saveToDB replaces only when the server
        // returns a positive key.
        ManagerSupport.getData(definition).setKey(getNextNewKey());
        addObjectToCache(definition);
        return definition;
    }

    /**
     * Deleting a definition also drops the cached rows of its table, which are gone with it.
     */
    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            getServer().getProxyFactory().getObjectStorageProxy().removeATDefinition(
                obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // This runs only after removeATDefinition returns without throwing, so a failed delete
            // leaves the cached table rows in place.
            getServer().getSiteCache().getATFactoryCache(obj.getKey()).clear();
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public long getAuditRevisionCount(long key) throws AlleviaException {
        // Revision counting is delegated to the base class with the AT definition object type.
        return getObjectRevisionCount(key, IObjectTypes.AT_DEFINITION);
    }

    public List getAuditRevisions(long key, int count) throws AlleviaException {
        try {
            // Up to count revisions of the key are fetched and wrapped by createObjects before the
            // swap below.
            List results = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                .getATDefinitionRevisions(key, (short) 1, count, null));
            // The active revision is swapped for the cached instance.
            for (int i = 0; i < results.size(); i++) {
                // The loop breaks at the first active revision, so at most one entry is swapped; a
                // list with none active is returned as built.
                if (((Keyed) results.get(i)).isActive()) {
                    results.set(i, getObject(key));
                    break;
                }
            }
            return results;
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed keyed) throws AlleviaException {
        // Cross references are looked up by the definition's key and object type.
        return getCrossReferences(keyed.getKey(), IObjectTypes.AT_DEFINITION);
    }

    public void changeAccessLevel(Keyed keyed, short newLevel, AccessPrivilege privilege) throws AlleviaException {
        try {
            // No caller timestamp is taken here; a null Calendar goes to toTimestamp, and the
            // local object is not updated with the new level.
            getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelATDefinition(
                keyed.getKey(), toTimestamp((Calendar) null), newLevel, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public void checkIn(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException {
        try {
            DATDefinition d = getServer().getProxyFactory().getAccessControlProxy().checkinATDefinition(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // With refresh false, the definition returned by the server is discarded and the local
            // object keeps its current data.
            if (refresh)
                ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public void checkOut(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException {
        try {
            DATDefinition d = getServer().getProxyFactory().getAccessControlProxy().checkoutATDefinition(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // As in checkIn, only refresh copies the server's checkout data into the local object.
            if (refresh)
                ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    /** An undo always overwrites the local object, dropping unsaved edits. */
    public void undoCheckOut(Keyed keyed, AccessPrivilege privilege) throws AlleviaException {
        try {
            DATDefinition d = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutATDefinition(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // Unlike checkIn and checkOut, there is no refresh flag here.
            ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }
}
