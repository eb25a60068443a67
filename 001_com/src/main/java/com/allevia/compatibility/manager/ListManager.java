/*
 * Keeps list objects in the site list cache and moves them to and from the server through the
 * proxy factory's retrieval, storage, revision and access control proxies. Reads go through
 * checkoutCopy, so a list checked out by the logged-in user comes back as its checkout copy
 * instead of the stored data. createObject wraps server data into client lists, and updateObject
 * copies fresh data into an instance already cached, so holders of that instance see the change.
 * Retrieval and storage failures are logged and turned into AlleviaException; the audit and access
 * control calls convert them without logging.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DsList;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ListFilter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IListFilterAttributes;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages lists (of strings or of object references) through the site list cache, with audit
 * revisions and access control check-in and check-out.
 */
public class ListManager extends ObjectManager implements IAuditManager, IAccessControlManager {

    /**
     * Binds the inherited cache logic to the site's list cache, so lookups, reloads and new lists
     * from createList share one set of instances.
     */
    public ListManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getListCache());
    }

    /*---- Object creation ----------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        // Null maps to null, which is how the retrieval methods report a key or name the server
        // did not find; any other type is rejected with its class name.
        if (data instanceof DList) {
            return ManagerSupport.createDsList((DList) data, getServer());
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
        if ((oldInstance instanceof DsList) && (newData instanceof DsList)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
    }

    /*---- Retrieval ----------------------------------------------------------------------*/

    /**
     * True when access control is on and the logged-in user holds the checkout; that user then
     * works on the checkout copy instead of the stored one.
     */
    private boolean isCheckedOut(IAccessControlled obj) {
        // All four conditions must hold; with access control off, a null object or no access info,
        // the stored data is used. The checkout user key is compared with == against the server's
        // logged-in user.
        return getServer().isAccessControlEnabled() && (obj != null)
                && (obj.getAccessControlInfo() != null)
                && (obj.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser);
    }

    /**
     * Costs one extra server call for each list checked out by the current user.
     */
    private DList checkoutCopy(DList stored) throws Exception {
        if (!isCheckedOut(stored)) {
            return stored;
        }
        // If the server has no checkout copy, the stored list is returned instead of null.
        DList copy = getServer().getProxyFactory().getObjectRetrievalProxy().getCheckoutListByKey(stored.getKey(), null);
        return (copy != null) ? copy : stored;
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            DList d = getServer().getProxyFactory().getObjectRetrievalProxy().getListByKey(key, null);
            // A null from the server skips the checkout lookup and yields null through
            // createObject.
            return createObject((d != null) ? checkoutCopy(d) : null);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            DList d = getServer().getProxyFactory().getObjectRetrievalProxy().getListByName(name, null);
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
        Filter filter = new ListFilter(getServer());
        // Builds a key filter and reuses the filtered read, so checkout copies are applied the
        // same way as in any filtered read.
        filter.addSearchBy(IListFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter passes this check and goes to the server as is; a filter for another
            // object type fails here and is reported through toAlleviaException with the filter.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.DS_LIST)) {
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
            DList[] d = getServer().getProxyFactory().getObjectRetrievalProxy().getLists(FilterSupport.getData(filter), null);
            // The array is rewritten in place, each entry becoming its checkout copy when the
            // logged-in user holds it; a null array skips the loop.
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
            // The cast assumes obj wraps a DList; another data type fails with ClassCastException,
            // which is logged and converted like a server error.
            DList d = (DList) ManagerSupport.getData(obj);
            long key = getServer().getProxyFactory().getObjectStorageProxy().saveList(d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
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
            // Only the key is sent; the local list object is not changed here.
            getServer().getProxyFactory().getObjectStorageProxy().removeList(obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public Class getType() {
        return DsList.class;
    }

    /**
     * A new, unsaved string list with a temporary key, cached right away so later lookups find it.
     */
    public DsList createList(String name) {
        // Passing null data lets ManagerSupport build the list with empty data; the name and key
        // are set on it afterwards.
        DsList list = ManagerSupport.createDsList(null, getServer());
        list.setName(name);
        // This temporary key is the one saveToDB later replaces with the server's key.
        ManagerSupport.getData(list).setKey(getNextNewKey());
        addObjectToCache(list);
        return list;
    }

    /*---- IAuditManager ------------------------------------------------------------------*/

    public long getAuditRevisionCount(long key) throws AlleviaException {
        return getObjectRevisionCount(key, IObjectTypes.DS_LIST);
    }

    /**
     * The first active revision is replaced by the cached list, so callers edit the same
     * instance as the cache.
     */
    public List getAuditRevisions(long key, int maxRevisions) throws AlleviaException {
        try {
            // The server's revision array is wrapped into client lists by createObjects.
            List revisions = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                    .getListRevisions(key, (short) 1, maxRevisions, null));
            // If no revision is active, no entry is replaced and every entry is a fresh wrapper
            // not tied to the cache.
            for (int i = 0; i < revisions.size(); i++) {
                if (((Keyed) revisions.get(i)).isActive()) {
                    revisions.set(i, getObject(key));
                    break;
                }
            }
            return revisions;
        } catch (Exception e) {
            // Unlike retrieval and storage, failures here are not logged before being converted.
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed list) throws AlleviaException {
        // Cross references are looked up by the list's key together with the list object type.
        return getCrossReferences(list.getKey(), IObjectTypes.DS_LIST);
    }

    /*---- IAccessControlManager ----------------------------------------------------------*/

    public void changeAccessLevel(Keyed list, short level, AccessPrivilege privilege) throws AlleviaException {
        try {
            // No caller time is given: a null Calendar is passed to toTimestamp for the level
            // change.
            getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelList(
                    list.getKey(), toTimestamp((Calendar) null), level, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            throw toAlleviaException(e, list);
        }
    }

    public void checkIn(Keyed list, boolean updateData, AccessPrivilege privilege) throws AlleviaException {
        try {
            DList d = getServer().getProxyFactory().getAccessControlProxy().checkinList(
                    list.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // With updateData false, or when the server returns no data, the client list keeps its
            // current data after the check-in.
            if (updateData && (d != null)) {
                ManagerSupport.setData(list, d);
            }
        } catch (Exception e) {
            throw toAlleviaException(e, list);
        }
    }

    public void checkOut(Keyed list, boolean updateData, AccessPrivilege privilege) throws AlleviaException {
        try {
            DList d = getServer().getProxyFactory().getAccessControlProxy().checkoutList(
                    list.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // Same rule as checkIn: the returned checkout data replaces the list's data only when
            // asked for and present.
            if (updateData && (d != null)) {
                ManagerSupport.setData(list, d);
            }
        } catch (Exception e) {
            throw toAlleviaException(e, list);
        }
    }

    /**
     * The local edits are discarded: the list always takes the rolled-back data.
     */
    public void undoCheckOut(Keyed list, AccessPrivilege privilege) throws AlleviaException {
        try {
            DList d = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutList(
                    list.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // A null result from the server leaves the list's local data in place.
            if (d != null) {
                ManagerSupport.setData(list, d);
            }
        } catch (Exception e) {
            throw toAlleviaException(e, list);
        }
    }
}
