package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.StorageUnitClass;
import com.allevia.compatibility.client.StorageUnitClassFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IStorageUnitClassFilterAttributes;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/********************************************
 * Manages StorageUnitClass data objects.
 */
public class StorageUnitClassManager extends ObjectManager implements IAuditManager {
    /**
     * Constructs a new instance of this class initialized to the given server.
     */
    public StorageUnitClassManager(ServerImpl server) {
        // The manager shares the site-wide storage unit class cache, so objects loaded here are
        // the same instances other callers of that cache see.
        super(server, server.getSiteCache().getStorageUnitClassCache());
    }


    /**
     * Constructs a new instance of StorageUnitClass from the given data object.
     */
    protected Keyed createObject(Object obj) {
        // A null data object yields null rather than an exception, so a lookup that finds nothing
        // reaches the caller as null; any other non-matching type is rejected with its class name
        // as the message.
        if (obj instanceof DStorageUnitClass) return ManagerSupport.createStorageUnitClass((DStorageUnitClass)obj, getServer());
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
        // Mismatched or null arguments are ignored silently instead of failing, leaving the target
        // unchanged.
        if (target instanceof StorageUnitClass && source instanceof StorageUnitClass){
            DStorageUnitClass sourceObjData = ManagerSupport.getData((StorageUnitClass)source);
            // The target takes the source's data object itself, so both wrappers then hold the
            // same data object.
            ManagerSupport.setData((StorageUnitClass)target, sourceObjData);
        }
    }

    //--------------------------------------------------------------------

    /**
     * Returns a count of the number of audit revisions of the object with the given key.
     */
    public long getAuditRevisionCount(long key) throws AlleviaException {
        // The type code 209 must stay the same as the one checked in the filter retrieval and used
        // by xref, since all three identify this object type to the server.
        return getObjectRevisionCount(key, IObjectTypes.STORAGE_UNIT_CLASS);
    }

    //--------------------------------------------------------------------

    /**
     * Returns a list of the audit revisions of an object.
     *
     * @param key of object.
     * @param maxRevisions is the maximum number of revisions to retrieve.
     */
    public List getAuditRevisions(long key, int maxRevisions) throws AlleviaException {
        try{
            // Revisions come back as new wrapper objects built from the server data, not from the
            // cache.
            List revisions = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy().
                    getStorageUnitClassRevisions(key, (short) 1, maxRevisions, null)
                    );


            // replace current revision with object in cache
            for(int x=0; x<revisions.size(); x++){
                Keyed keyed = (Keyed)revisions.get(x);
                // Only the first active revision is swapped for the cached instance, so callers
                // editing the current revision change the same object the rest of the client
                // holds. If none is active, the list is returned as built.
                if(keyed.isActive()){
                    revisions.set(x, getObject(key));
                    break;
                }
            }

            return revisions;
        }
        catch(Exception e){
            // Unlike the other retrievals, failures here are converted without being written to
            // the event log.
            throw toAlleviaException(e);
        }
    }

    //---------------------------------------------------------------------------------

    /**
     * Returns the client data class for this manager.
     */
    public Class getType() {
        return StorageUnitClass.class;
    }



    //---------------------------------------------------------------------------------
    // Cache Access Methods

    /**
     * Retrieves an object by key from the database and returns an initialized instance of it. If the object could not be retrieved, then an exception is thrown.
     *
     * @param key is the unique key of the object to retrieve.
     */
    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try{
            DStorageUnitClass dObj = getServer().getProxyFactory().getObjectRetrieval2Proxy().getStorageUnitClassByKey(key, null);
            // When the server returns no object, createObject yields null and this method returns
            // null instead of throwing.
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
            DStorageUnitClass dObj = getServer().getProxyFactory().getObjectRetrieval2Proxy().getStorageUnitClassByName(name, null);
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
        // An empty or null list of keys returns an empty result without a server call, so the
        // filter never searches on an empty set.
        if (keys == null || keys.isEmpty()) {
            return new Vector();
        }

        Filter filter = new StorageUnitClassFilter(getServer());
        // The search criteria codes are passed through as given; they select a match on the
        // supplied keys.
        filter.addSearchBy(IStorageUnitClassFilterAttributes.KEY, (short) 2, keys);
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
    public long saveToDB(Keyed object, Calendar asOf, String comment, AccessPrivilege privilege) throws AlleviaException {
        try{
            // The cast makes passing any other Keyed type fail with a ClassCastException, which is
            // caught and converted below.
            DStorageUnitClass dObj = ManagerSupport.getData((StorageUnitClass)object);
            dObj = getServer().getProxyFactory().getObjectStorage2Proxy().saveStorageUnitClass(dObj, toTimestamp(asOf), comment, getCurrentTrxInfo(privilege));
            // The data object returned by the server replaces the local one, so the key and any
            // server-set fields are current before getKey is read.
            ManagerSupport.setData((StorageUnitClass) object, dObj);
            return object.getKey();
        }
        catch(Exception e){
            // The failing object's name goes into the log entry, and the object itself travels
            // with the converted exception.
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
            getServer().getProxyFactory().getObjectStorage2Proxy().removeStorageUnitClass(object.getKey(), toTimestamp(asOf), comment, getCurrentTrxInfo(privilege));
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
            // A filter built for another object type is rejected before any server call. A null
            // filter passes this check and is handed to the server as is.
            if (filter != null && filter.getObjectType() != IObjectTypes.STORAGE_UNIT_CLASS) {
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getStorageUnitClasses(FilterSupport.getData(filter), null));
        }
        catch(Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    //---------------------------------------------------------------------------------

    /**
     * Creates new storage unit class which exists only in memory
     *
     * @param name storage unit class name
     */
    public StorageUnitClass createStorageUnitClass(String name) {
        // The data object is created here with no server data, so the class exists only in memory
        // until saved.
        StorageUnitClass object = ManagerSupport.createStorageUnitClass(null, getServer());
        DStorageUnitClass sucClass=ManagerSupport.getData(object);
        // The key comes from getNextNewKey so the unsaved object can still be cached and looked up
        // by key; it is set before caching because the cache is keyed on it.
        sucClass.setKey(getNextNewKey());
        object.setName(name);
        addObjectToCache(object);
        return object;
    }

    //---------------------------------------------------------------------------------

    /**
     * Tells the manager to unload an object from memory
     *
     * @param done object to unload.
     */
    public boolean unloadObject(StorageUnitClass done) {
        // Returns false when the object was not in the cache.
        return (getAndRemoveObjectFromCache(done) != null);
    }

    //---------------------------------------------------------------------------------

    /**
     * Returns the xref of the object.
     *
     * @param subject the subject of the xref
     * @return the flexible results object with the xref
     */
    public XRefResults xref(Keyed subject) throws AlleviaException {
        // Cross references are looked up by key only, so subject must be non-null and already
        // carry a key.
        return getCrossReferences(subject.getKey(), IObjectTypes.STORAGE_UNIT_CLASS);
    }

    //---------------------------------------------------------------------------------


}
