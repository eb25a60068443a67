/*
 * Wraps the remote retrieval, storage, revision and access-control proxies for data dictionary
 * class records behind the ObjectManager hooks. Each read path (by key, by name, by filter) passes
 * every stored record through checkoutCopy before createObject wraps it, so a user holding a
 * checkout sees their own copy. Saves and deletes go to the storage proxy with a timestamp, a
 * reason and transaction info built from the privilege, and a first save writes the server's key
 * back into the record. Proxy failures become AlleviaException, and most paths log them to the
 * event log first.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DataDictionaryClass;
import com.allevia.compatibility.client.DataDictionaryClassFilter;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IDataDictionaryClassFilterAttributes;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Manages data dictionary classes, the extended bean descriptions of client classes, through the
 * site data dictionary class cache, with audit revisions and access control check-in and
 * check-out. A class name is unique only within its name space.
 */
public class DataDictionaryClassManager extends ObjectManager implements IAuditManager, IAccessControlManager {

    /**
     * Binds this manager to the site cache for data dictionary classes by passing that cache to
     * the ObjectManager base.
     */
    public DataDictionaryClassManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getDataDictionaryClassCache());
    }

    /*---- Object creation ----------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        // Only raw DDataDictionaryClass records are wrapped. A null record (nothing found) gives
        // null, so lookups by key or name can return null, and any other type is rejected with its
        // class name as the message.
        if (data instanceof DDataDictionaryClass) {
            return ManagerSupport.createDataDictionaryClass((DDataDictionaryClass) data, getServer());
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
        if ((oldInstance instanceof DataDictionaryClass) && (newData instanceof DataDictionaryClass)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
    }

    /*---- Retrieval ----------------------------------------------------------------------*/

    /**
     * True when access control is on and the logged-in user holds the checkout; that user then
     * works on the checkout copy instead of the stored one.
     */
    private boolean isCheckedOut(IAccessControlled obj) {
        // The checkout holder is compared by user key with ==. The result is false when access
        // control is off, the record is null, it has no access control info, or another user holds
        // the checkout.
        return getServer().isAccessControlEnabled() && (obj != null)
                && (obj.getAccessControlInfo() != null)
                && (obj.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser);
    }

    /**
     * Returns the stored record unless the logged-in user holds its checkout. In that case it
     * fetches the checkout copy by the same key and falls back to the stored record when none
     * comes back. Proxy failures propagate to the calling retrieval method, which logs and
     * converts them.
     */
    private DDataDictionaryClass checkoutCopy(DDataDictionaryClass stored) throws Exception {
        if (!isCheckedOut(stored)) {
            return stored;
        }
        DDataDictionaryClass copy = getServer().getProxyFactory().getObjectRetrieval2Proxy().getCheckoutDataDictionaryClassByKey(stored.getKey(), null);
        return (copy != null) ? copy : stored;
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            DDataDictionaryClass d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getDataDictionaryClassByKey(key, null);
            // A missing record skips checkoutCopy and becomes null through createObject.
            return createObject((d != null) ? checkoutCopy(d) : null);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            // This lookup matches the name alone, with no name space; getObject(name, nameSpace)
            // is the lookup that also compares the name space.
            DDataDictionaryClass d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getDataDictionaryClassByName(name, null);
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
        Filter filter = new DataDictionaryClassFilter(getServer());
        // The key list is added as a KEY criterion with operator code 2, so the request reuses the
        // filter path below, including checkout substitution.
        filter.addSearchBy(IDataDictionaryClassFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter passes this check and is handed to FilterSupport.getData unchanged. A
            // filter for another object type is rejected here, inside the try, so that error is
            // logged and converted like a proxy failure.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.DATA_DICTIONARY_CLASS)) {
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
            DDataDictionaryClass[] d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getDataDictionaryClasses(FilterSupport.getData(filter), null);
            // Each record is replaced in place by its checkout copy where the current user holds
            // one, before all are wrapped. A null array skips the loop.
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
            // The record is sent whole to the storage proxy, so every field of the wrapper's data
            // is saved, not only the edited ones.
            DDataDictionaryClass d = (DDataDictionaryClass) ManagerSupport.getData(obj);
            long key = getServer().getProxyFactory().getObjectStorage2Proxy().saveDataDictionaryClass(d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // The server key is written back into the wrapper's own data object, so the wrapper
            // then reports the stored key. For example, a class made by createDataDictionaryClass
            // with a key from getNextNewKey comes back with its stored key, and
            // DataDictionaryManager then drops the cache entry under the old key and re-adds the
            // class.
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
            // Deletion identifies the class by key only; the local object is left as it is.
            getServer().getProxyFactory().getObjectStorage2Proxy().removeDataDictionaryClass(obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public Class getType() {
        return DataDictionaryClass.class;
    }

    /**
     * A new, unsaved class for the client class of the name (which must be loadable), with a
     * temporary key; cached right away so later lookups find it.
     */
    public DataDictionaryClass createDataDictionaryClass(String className) {
        // Null data lets ManagerSupport build an empty record. The key comes from getNextNewKey
        // before caching, so the class can be found in the cache by key before it is ever saved.
        DataDictionaryClass ddc = ManagerSupport.createDataDictionaryClass(null, getServer());
        ddc.setName(className);
        ManagerSupport.getData(ddc).setKey(getNextNewKey());
        addObjectToCache(ddc);
        return ddc;
    }

    /**
     * The class of the name in the name space: a cached one, else the one read from the database,
     * which is then cached; null if there is none.
     */
    public Keyed getObject(String name, String nameSpace) throws AlleviaException {
        if (name == null) {
            return null;
        }
        // The cache is scanned first. A hit needs an exact name match and a name space that
        // matches under the inherited equals helper.
        for (Iterator it = getCachedObjects().iterator(); it.hasNext();) {
            DataDictionaryClass ddc = (DataDictionaryClass) it.next();
            if (name.equals(ddc.getName()) && equals(nameSpace, ddc.getNameSpace())) {
                return ddc;
            }
        }
        // On a cache miss the database is queried by name and name space together. Only the first
        // match is cached, and the instance that addObjectToCache returns is handed back.
        DataDictionaryClassFilter filter = new DataDictionaryClassFilter(getServer());
        filter.forNameEqualTo(name);
        filter.forNameSpaceEqualTo(nameSpace);
        Vector found = retrieveObjectsFromDB(filter);
        return found.isEmpty() ? null : addObjectToCache((Keyed) found.get(0));
    }

    /*---- IAuditManager ------------------------------------------------------------------*/

    public long getAuditRevisionCount(long key) throws AlleviaException {
        // The revision count is asked by key together with the data dictionary class object type.
        return getObjectRevisionCount(key, IObjectTypes.DATA_DICTIONARY_CLASS);
    }

    /**
     * The first active revision is replaced by the cached class, so callers edit the same
     * instance as the cache.
     */
    public List getAuditRevisions(long key, int maxRevisions) throws AlleviaException {
        try {
            // The value (short) 1 and maxRevisions are passed straight to the revision proxy, and
            // each returned revision is wrapped as a separate DataDictionaryClass.
            List revisions = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                    .getDataDictionaryClassRevisions(key, (short) 1, maxRevisions, null));
            for (int i = 0; i < revisions.size(); i++) {
                if (((Keyed) revisions.get(i)).isActive()) {
                    // getObject(key) resolves through the inherited lookup. Only the first active
                    // revision is swapped; all other revisions stay separate wrappers outside the
                    // cache.
                    revisions.set(i, getObject(key));
                    break;
                }
            }
            return revisions;
        } catch (Exception e) {
            // Unlike the retrieval and storage methods, this path converts failures without
            // logging them.
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed ddc) throws AlleviaException {
        // Cross references are looked up by the class key together with its object type.
        return getCrossReferences(ddc.getKey(), IObjectTypes.DATA_DICTIONARY_CLASS);
    }

    /*---- IAccessControlManager ----------------------------------------------------------*/

    public void changeAccessLevel(Keyed ddc, short level, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The timestamp is built from null, and the local wrapper is not updated with the new
            // level.
            getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelDataDictionaryClass(
                    ddc.getKey(), toTimestamp((Calendar) null), level, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            throw toAlleviaException(e, ddc);
        }
    }

    public void checkIn(Keyed ddc, boolean updateData, AccessPrivilege privilege) throws AlleviaException {
        try {
            DDataDictionaryClass d = getServer().getProxyFactory().getAccessControlProxy().checkinDataDictionaryClass(
                    ddc.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // The returned record replaces the local data only when updateData is set and the
            // server answered with a record. Otherwise the wrapper keeps its current data,
            // including unsaved edits.
            if (updateData && (d != null)) {
                ManagerSupport.setData(ddc, d);
            }
        } catch (Exception e) {
            throw toAlleviaException(e, ddc);
        }
    }

    public void checkOut(Keyed ddc, boolean updateData, AccessPrivilege privilege) throws AlleviaException {
        try {
            DDataDictionaryClass d = getServer().getProxyFactory().getAccessControlProxy().checkoutDataDictionaryClass(
                    ddc.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // As with checkIn, the checked-out record replaces the local data only on request and
            // only when one is returned.
            if (updateData && (d != null)) {
                ManagerSupport.setData(ddc, d);
            }
        } catch (Exception e) {
            throw toAlleviaException(e, ddc);
        }
    }

    /**
     * The local edits are discarded: the class always takes the rolled-back data.
     */
    public void undoCheckOut(Keyed ddc, AccessPrivilege privilege) throws AlleviaException {
        try {
            DDataDictionaryClass d = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutDataDictionaryClass(
                    ddc.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // A null answer leaves the wrapper's data unchanged.
            if (d != null) {
                ManagerSupport.setData(ddc, d);
            }
        } catch (Exception e) {
            throw toAlleviaException(e, ddc);
        }
    }
}
