/*
 * Reads, stores, deletes and audits add-on records through the server's retrieval, storage and
 * system proxies, and wraps their data as AddOn objects for the object-manager cache. A key-list
 * read builds an AddOnFilter and goes through the filter read, which performs the object type
 * check for both. Saves write the server key back into the data. The jar bytes are fetched
 * separately by blob key. Retrieval, storage and blob failures are logged and rethrown as
 * AlleviaException; the audit calls only rethrow.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AddOn;
import com.allevia.compatibility.client.AddOnFilter;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IAddOnFilterAttributes;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DBlobData;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages add-ons (jar files extending the client) through the site add-on cache. Add-ons share
 * their storage with library holders; AddOnFilter keeps the library holders out. The jar bytes
 * are read on demand (retrieveBlobFromDB).
 */
public class AddOnManager extends ObjectManager implements IAuditManager {

    public AddOnManager(ServerImpl svr) {
        // Binds the manager to the add-on cache of the server's site cache.
        super(svr, svr.getSiteCache().getAddOnCache());
    }

    /*---- Object creation ----------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        // Only DAddOn data becomes an AddOn. Null gives null, and any other class throws with its
        // class name, which the catch blocks of the retrieval methods turn into AlleviaException.
        if (data instanceof DAddOn) {
            return ManagerSupport.createAddOn((DAddOn) data, getServer());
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
        if ((oldInstance instanceof AddOn) && (newData instanceof AddOn)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
    }

    public Class getType() {
        return AddOn.class;
    }

    /*---- Retrieval ----------------------------------------------------------------------*/

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // Add-ons are read as stored, with no checkout swap.
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getAddOnByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getAddOnByName(name, null));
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
        Filter filter = new AddOnFilter(getServer());
        // All keys form one KEY search, so a single filtered server call returns them together.
        filter.addSearchBy(IAddOnFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    /**
     * Without a filter all add-ons are read (an empty AddOnFilter, which leaves out the library
     * holders).
     */
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            if (filter == null) {
                filter = new AddOnFilter(getServer());
            }
            // Because a null filter was replaced above, this type check runs on every call; any
            // object type other than ADD_ON is refused before the server is asked.
            if (filter.getObjectType() != IObjectTypes.ADD_ON) {
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getAddOns(FilterSupport.getData(filter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * The bytes of the blob of the key (an add-on's jar); null when there is no such blob.
     */
    public byte[] retrieveBlobFromDB(long blobKey) throws AlleviaException {
        try {
            // The single key is sent as a one-element array with false as the second argument.
            // Only the first returned entry is used, and a null answer, an empty array or a null
            // first entry all give null.
            DBlobData[] blobs = getServer().getProxyFactory().getSystemProxy().getAddOnBlobs(new long[] { blobKey }, false, null);
            return (blobs != null && blobs.length > 0 && blobs[0] != null) ? blobs[0].getBlobData() : null;
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveBlobFromDB(" + blobKey + ")");
            throw toAlleviaException(e);
        }
    }

    /*---- Storage ------------------------------------------------------------------------*/

    /**
     * A first save returns the key the server assigned, which replaces the temporary one.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DAddOn d = (DAddOn) ManagerSupport.getData(obj);
            long key = getServer().getProxyFactory().getObjectStorage2Proxy().saveAddOn(d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // Example: if the server returns 812 for an add-on holding a temporary key, 812 is
            // written into its data and returned. An add-on already stored under 812 is left
            // untouched.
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
            // The add-on is removed by key only; its data object is not sent.
            getServer().getProxyFactory().getObjectStorage2Proxy().removeAddOn(obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /*---- IAuditManager ------------------------------------------------------------------*/

    public long getAuditRevisionCount(long key) throws AlleviaException {
        // Revisions are counted under the ADD_ON object type.
        return getObjectRevisionCount(key, IObjectTypes.ADD_ON);
    }

    /**
     * The first active revision is replaced by the cached add-on, so callers see the same
     * instance as the cache.
     */
    public List getAuditRevisions(long key, int maxRevisions) throws AlleviaException {
        try {
            // The revisions are read with a fixed (short) 1 argument and at most maxRevisions
            // entries.
            List revisions = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                    .getAddOnRevisions(key, (short) 1, maxRevisions, null));
            for (int i = 0; i < revisions.size(); i++) {
                if (((Keyed) revisions.get(i)).isActive()) {
                    // getObject(key) supplies the cached add-on, so the loop stops at the first
                    // active entry and later entries stay as fresh copies.
                    revisions.set(i, getObject(key));
                    break;
                }
            }
            return revisions;
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed addOn) throws AlleviaException {
        // Cross references are looked up under the ADD_ON object type.
        return getCrossReferences(addOn.getKey(), IObjectTypes.ADD_ON);
    }
}
