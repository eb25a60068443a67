package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.StorageZone;
import com.allevia.compatibility.client.StorageZoneFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneFilterAttributes;
import com.allevia.plantops.common.dataobjects.DStorageZone;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/********************************************
 * Manages StorageZone data objects.
 */
public class StorageZoneManager extends ObjectManager implements IAuditManager {

    /**
     * Constructs a new instance of this class initialized to the given server.
     */
    public StorageZoneManager(ServerImpl server) {
        // The manager shares the site-wide storage zone cache, so objects loaded here are the same
        // instances other callers of that cache see.
        super(server, server.getSiteCache().getStorageZoneCache());
    }

    /**
     * Constructs a new instance of StorageZone from the given data object.
     */
    protected Keyed createObject(Object obj) {
        // A null data object yields null rather than an exception; any other non-matching type is
        // rejected with its class name as the message.
        if (obj instanceof DStorageZone) return ManagerSupport.createStorageZone((DStorageZone)obj, getServer());
        else if (obj != null) throw new IllegalArgumentException(obj.getClass().getName());
        else return null;
    }

    //---------------------------------------------------------------------------------
    /**
     * Updates the data of the given target object from the given source
     * object. The objects are assumed to be non-null and compatible
     * classes.
     *
     * @param target is the object to be updated.
     * @param source is the object to update from.
     */
    protected void updateObject(Keyed target, Keyed source) {
        // Mismatched or null arguments are ignored silently, leaving the target unchanged.
        if (target instanceof StorageZone && source instanceof StorageZone){
            DStorageZone sourceObjData = ManagerSupport.getData((StorageZone)source);
            ManagerSupport.setData((StorageZone)target, sourceObjData);
        }
    }

    //--------------------------------------------------------------------------------------------------------------------------

    /**
     * Retrieves an object by key from the database and returns an initialized instance of it. If the object could not be retrieved, then an exception is thrown.
     *
     * @param key is the unique key of the object to retrieve.
     */
    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try{
            DStorageZone dObj = getServer().getProxyFactory().getObjectRetrieval2Proxy().getStorageZoneByKey(key, null);
            // When the server returns no object, createObject yields null and this method returns
            // null.
            return createObject(dObj);
        }
        catch(Exception e){
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    //---------------------------------------------------------------------------------

    /**
     * Retrieves an object by name from the database and returns an initialized instance of it. If the object could not be retrieved, then an exception is thrown.
     *
     * @param name is the name of the object to retrieve.
     */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try{
            DStorageZone dObj = getServer().getProxyFactory().getObjectRetrieval2Proxy().getStorageZoneByName(name, null);
            return createObject(dObj);
        }
        catch(Exception e){
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    //-------------------------------------------------------------------------

    /**
     * Retrieves a list of objects by key from the database and returns the initialized instances. If one or more of the objects could not be retrieved, then an exception is thrown.
     *
     * @param keys are the keys of the objects to retrieve.
     */
    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // An empty or null list of keys returns an empty result without a server call.
        if (keys == null || keys.isEmpty()) return new Vector();

        Filter filter = new StorageZoneFilter(getServer());
        filter.addSearchBy(IStorageZoneFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    //---------------------------------------------------------------------------------

    /**
     * Writes the data of the given object to the database.
     *
     * @param object is the initialized data object that is to be saved to the database.
     * @param asOf is the effective date to open the revision.
     * @param comment is the audit comment to place with the revision.
     * @param privilege controls access rights.
     */
    protected long saveToDB(Keyed object, Calendar asOf, String comment, AccessPrivilege privilege) throws AlleviaException {
        try{
            DStorageZone dObj = ManagerSupport.getData((StorageZone)object);
            dObj = getServer().getProxyFactory().getObjectStorage2Proxy().saveStorageZone(dObj, toTimestamp(asOf), comment, getCurrentTrxInfo(privilege));
            // The data object returned by the server replaces the local one, so the key is current
            // before it is read.
            ManagerSupport.setData((StorageZone)object, dObj);
            return object.getKey();
        }
        catch(Exception e){
            EventLog.logException(e, this, "saveToDB(" + object.getName() + ")");
            throw toAlleviaException(e, object);
        }
    }

    //---------------------------------------------------------------------------------

    /**
     * Deletes the object with the given key from the database.
     *
     * @param object is the object to be deleted.
     * @param asOf is the effective date to close the revision.
     * @param comment is the audit comment to place with the revision.
     * @param privilege controls access rights.
     */
    protected void deleteFromDB(Keyed object, Calendar asOf, String comment, AccessPrivilege privilege) throws AlleviaException {
        try {
            getServer().getProxyFactory().getObjectStorage2Proxy().removeStorageZone(object.getKey(), toTimestamp(asOf), comment, getCurrentTrxInfo(privilege));
        }
        catch(Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + object.getKey() + ")");
            throw toAlleviaException(e, object);
        }
    }

    //---------------------------------------------------------------------------------

    /**
     * Retrieves all objects matching given filter from the database and returns them.
     *
     * @param filter partition the object type and define search parameters
     */
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // The code 211 identifies storage zones and must agree with xref and
            // getAuditRevisionCount. A null filter passes this check.
            if (filter != null && filter.getObjectType() != IObjectTypes.STORAGE_ZONE) {
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getStorageZones(FilterSupport.getData(filter), null));
        }
        catch(Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    //---------------------------------------------------------------------------------

    /**
     * Creates new storage zone which exists only in memory
     *
     * @param name storage zone name
     */
    public StorageZone createStorageZone(String name) {
        StorageZone zone = ManagerSupport.createStorageZone(null, getServer());
        zone.setName(name);
        ManagerSupport.getData(zone).setKey(getNextNewKey());
        addObjectToCache(zone);
        return zone;
    }

    //---------------------------------------------------------------------------------

    /**
     * Returns the client data class for this manager.
     */
    public Class getType() {
        return StorageZone.class;
    }

    //---------------------------------------------------------------------------------

    /**
     * Returns a list of the audit revisions of an object.
     *
     * @param key of object.
     * @param maxRevisions is the maximum number of revisions to retrieve.
     */
    public List getAuditRevisions(long key, int maxRevisions) throws AlleviaException {
        try{
            List revisions = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy().
                    getStorageZoneRevisions(key, (short) 1, maxRevisions, null)
                    );

            // replace current revision with object in cache
            for(int x=0; x<revisions.size(); x++){
                Keyed keyed = (Keyed)revisions.get(x);
                // Only the first active revision is replaced with the cached instance so edits to
                // the current revision reach the shared object.
                if(keyed.isActive()){
                    revisions.set(x, getObject(key));
                    break;
                }
            }

            return revisions;
        }
        catch(Exception e){
            // Failures here are converted without being written to the event log.
            throw toAlleviaException(e);
        }
    }

    //---------------------------------------------------------------------------------

    /**
     * Returns a count of the number of audit revisions of the object with the given key.
     */
    public long getAuditRevisionCount(long key) throws AlleviaException {
        return getObjectRevisionCount(key, IObjectTypes.STORAGE_ZONE);
    }

    //---------------------------------------------------------------------------------

    /**
     * Returns the xref of the object.
     *
     * @param subject the subject of the xref
     * @return the flexible results object with the xref
     */
    public XRefResults xref(Keyed subject) throws AlleviaException {
        // Subject must be non-null and already carry a key.
        return getCrossReferences(subject.getKey(), IObjectTypes.STORAGE_ZONE);
    }

    //---------------------------------------------------------------------------------



}
