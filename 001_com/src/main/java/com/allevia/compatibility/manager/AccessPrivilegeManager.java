package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AccessPrivilegeFilter;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IAccessPrivilegeFilterAttributes;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DKeyed;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages access privileges: the transactions guarded by user groups and electronic signatures.
 * Privileges are shared through the site cache, since nearly every object refers to its update
 * and delete privilege by key.
 */
public class AccessPrivilegeManager extends ObjectManager implements IAuditManager {

    public AccessPrivilegeManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getAccessPrivilegeCache());
    }

    /*---- Object creation ----------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        if (data instanceof DAccessPrivilege) {
            return ManagerSupport.createAccessPrivilege((DAccessPrivilege) data, getServer());
        }
        if (data != null) {
            // Only null may be passed besides a DAccessPrivilege; any other type fails with its
            // class name.
            throw new IllegalArgumentException(data.getClass().getName());
        }
        return null;
    }

    /**
     * Copies the new data into the cached instance; mismatched types are ignored.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof AccessPrivilege) && (newData instanceof AccessPrivilege)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
    }

    public Class getType() {
        return AccessPrivilege.class;
    }

    /**
     * A new, unsaved privilege with a temporary key, cached right away so later lookups find it.
     */
    public AccessPrivilege createAccessPrivilege(String name) {
        AccessPrivilege privilege = ManagerSupport.createAccessPrivilege(null, getServer());
        privilege.setName(name);
        // The key is set before caching, so the new privilege is cached under its temporary key.
        ManagerSupport.getData(privilege).setKey(getNextNewKey());
        addObjectToCache(privilege);
        return privilege;
    }

    /*---- Retrieval ----------------------------------------------------------------------*/

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getAccessPrivilegeByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getAccessPrivilegeByName(name, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        if ((keys == null) || keys.isEmpty()) {
            // A null or empty key list returns an empty Vector without calling the server.
            return new Vector();
        }
        Filter filter = new AccessPrivilegeFilter(getServer());
        // Key lookups reuse the filter path, so the type check and error conversion apply there
        // too.
        filter.addSearchBy(IAccessPrivilegeFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter passes this check and is sent to the server as it is.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.ACCESS_PRIVILEGE)) {
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getAccessPrivileges(FilterSupport.getData(filter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * The privilege of the key read from the database, bypassing a possibly stale cached copy; the
     * cached instance takes over the fresh data and is returned. Keys of 0 or less (no privilege
     * assigned) give null.
     */
    public AccessPrivilege getAccessPrivilegeFromDB(long key) throws AlleviaException {
        // Keys are checked before any server call, so 0 or a negative key never reaches the
        // database.
        if (key <= 0) {
            return null;
        }
        return (AccessPrivilege) addObjectToCache(retrieveObjectFromDB(key));
    }

    /*---- Storage ------------------------------------------------------------------------*/

    /**
     * The server returns the key set of the privilege. The privilege takes the stored key; when it
     * defined new signatures, it is reloaded so those get their stored keys as well.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DAccessPrivilege d = (DAccessPrivilege) ManagerSupport.getData(obj);
            DKeySet keys = getServer().getProxyFactory().getObjectStorage2Proxy().saveAccessPrivilege(d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // If the server returns object key 42, the privilege takes 42; null key sets or an
            // object key of 0 keep the current key.
            long key = (keys != null && keys.getObjectKey() > 0) ? keys.getObjectKey() : d.getKey();
            d.setKey(key);
            // The check uses the signatures as they were before the save; a reload replaces the
            // whole data object, not just the signature keys.
            if (isNew(d.getPerformedBy()) || isNew(d.getVerifiedBy())) {
                DAccessPrivilege stored = getServer().getProxyFactory().getObjectRetrieval2Proxy().getAccessPrivilegeByKey(key, null);
                // If the reload finds no row, the local data stays as it is, with its updated key.
                if (stored != null) {
                    ManagerSupport.setData(obj, stored);
                }
            }
            return key;
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    private static boolean isNew(DKeyed signature) {
        // A null signature does not count as new; key 0 does.
        return (signature != null) && (signature.getKey() <= 0);
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Unlike the AT definition delete, no cache is cleared here.
            getServer().getProxyFactory().getObjectStorage2Proxy().removeAccessPrivilege(obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /*---- IAuditManager ------------------------------------------------------------------*/

    public long getAuditRevisionCount(long key) throws AlleviaException {
        return getObjectRevisionCount(key, IObjectTypes.ACCESS_PRIVILEGE);
    }

    /**
     * The first active revision is replaced by the cached privilege, so callers see the same
     * instance as the cache.
     */
    public List getAuditRevisions(long key, int maxRevisions) throws AlleviaException {
        try {
            List revisions = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                    .getAccessPrivilegeRevisions(key, (short) 1, maxRevisions, null));
            for (int i = 0; i < revisions.size(); i++) {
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
}
