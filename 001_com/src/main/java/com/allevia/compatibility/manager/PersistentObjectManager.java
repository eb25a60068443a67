package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DsPersistentObject;
import com.allevia.compatibility.client.DsPersistentObjectFilter;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IPersistentObjectFilterAttributes;
import com.allevia.plantops.common.dataobjects.DPersistentObject;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages all cacheing, retrieval, and persistence of persistent 
 * object information to and from the server.
 */
public class PersistentObjectManager extends ObjectManager
{
    /**
     * Creates the manager backed by the site's persistent object cache.
     * 
     * @param server is the AlleviaServer API implementation.
     */
    public PersistentObjectManager(ServerImpl server)
    {
        // The cache is taken from the server's site cache, not created here, so every object this
        // manager creates or retrieves is held there.
        super(server,server.getSiteCache().getPersistentObjectCache());
    }

    /* DsPersistentObject object creation from a back-end data object
     * (non-Javadoc)
     * @see com.allevia.compatibility.manager.ObjectManager#createObject(java.lang.Object)
     */
    protected Keyed createObject(Object data)
    {
        // Null data gives null, so a lookup that finds nothing returns null. Any other type
        // throws, with its class name as the message.
        if (data instanceof DPersistentObject)
        {
            return ManagerSupport.createDsPersistentObject((DPersistentObject)data,getServer());
        }
        else if (data != null)
        {
            throw new IllegalArgumentException(data.getClass().getName());
        }
        return null;
    }
    
    /* DsPersistentObject object update (non-Javadoc)
     * @see com.allevia.compatibility.manager.ObjectManager#updateObject(
     * com.allevia.compatibility.client.Keyed, 
     * com.allevia.compatibility.client.Keyed)
     */
    protected void updateObject(Keyed pObject, Keyed obj)
    {
        // Copies the back-end data of obj into pObject, so the cached instance keeps its identity
        // but takes the new state. If either one is not a DsPersistentObject, nothing happens.
        if ((pObject instanceof DsPersistentObject)
        &&  (obj instanceof DsPersistentObject))
        {
            DPersistentObject data = 
                ManagerSupport.getData((DsPersistentObject)obj);
            ManagerSupport.setData((DsPersistentObject)pObject,data);
        }
    }
    
    /**
     * Requests an instance for creation by the database and returns the
     * local representative object.  No save is performed.
     *  
     * @param name must be provided.
     * 
     * @return the new object.
     */
    public DsPersistentObject createDsPersistentObject(String name)
    {
        // Null data creates an empty instance. getNextNewKey gives a provisional key so the object
        // can be cached before any save. saveToDB later stores the key the back end returns.
        DsPersistentObject pObject = 
            ManagerSupport.createDsPersistentObject(null,getServer());
        pObject.setName(name);
        ManagerSupport.getData(pObject).setKey(getNextNewKey());
        addObjectToCache(pObject);
        return pObject;
    }
    
    /* DsPersistentObject retrieved by key from the database 
     * @see com.allevia.compatibility.manager.ObjectManager
     */
    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException
    {
        try
        {
            DPersistentObject data = 
                getServer().getProxyFactory().getObjectRetrievalProxy().
                getPersistentObjectByKey(key,null);         
            // If the proxy finds nothing it returns null, and createObject passes that on as null.
            return this.createObject(data);
        }
        catch (Exception ex)
        {
            // Failures are logged with the key, then rethrown as a AlleviaException so callers
            // only see that type.
            EventLog.logException(ex,this,"retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(ex);
        }
    }
    
    /* DsPersistentObject retrieved by name from the database 
     * @see com.allevia.compatibility.manager.ObjectManager
     */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException
    {
        try
        {
            DPersistentObject data = 
                getServer().getProxyFactory().getObjectRetrievalProxy().
                getPersistentObjectByName(name,null);         
            return this.createObject(data);
        }
        catch (Exception ex)
        {
            EventLog.logException(ex,this,"retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(ex);
        }
    }

    /* DsPersistentObject object retrieval from the database (non-Javadoc)
     * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectsFromDB(java.util.List)
     */
    protected Vector retrieveObjectsFromDB(List keys)
    throws AlleviaException
    {
        // A null or empty list returns an empty Vector without calling the server.
        if ((keys==null) || keys.isEmpty())
        {
            return new Vector();
        }
        Filter filter = 
            new DsPersistentObjectFilter(this.getServer());
        
        // The whole list goes into one search criterion, the same (2, 2) pair PortManager uses for
        // its key list.
        filter.addSearchBy(
                IPersistentObjectFilterAttributes.KEY,(short) 2,keys);
        return retrieveObjectsFromDB(filter);
    }

    /**
     * Saves the changes to a persistent object to the back end.
     * 
     * @param   pObject is the instance to save.
     * @param   userDateTime is the date/time for the event record.
     * @param   userId is the user ID for the event record.
     * @param   accessId is the user access ID for the event record.
     * 
     * @return the key of the saved item (key may have been assigned
     * by the back end for a newly created object). 
     */
    protected long saveToDB(
            Keyed pObject, 
            Calendar userDateTime, 
            String userId, 
            AccessPrivilege accessId) throws AlleviaException
    {
        try
        {           
            // pObject must be a DsPersistentObject. Any other Keyed fails this cast inside the
            // try, so the error is logged and converted like a server failure.
            DPersistentObject data = 
                ManagerSupport.getData((DsPersistentObject)pObject);
            long key =  getServer().getProxyFactory().getObjectStorageProxy().
                savePersistentObject(
                        data,
                        this.toTimestamp(userDateTime),
                        userId,
                        getCurrentTrxInfo(accessId));
            // The back end may assign a key, for example to replace the provisional key of a new
            // object. Writing it back keeps the local object's key the same as the stored row's.
            if (data.getKey() != key)
            {
                data.setKey(key);
            }
            return key;
        }
        catch (Exception ex)
        {
            EventLog.logException(ex,this,"saveToDB(" +
                    pObject.getName() + ")");
            throw toAlleviaException(ex,pObject);
        }
    }
    
    /**
     * Deletes a persistent object from the back end.
     * 
     * @param   pObject is the instance to delete.
     * @param   userDateTime is the date/time for the event record.
     * @param   userId is the user ID for the event record.
     * @param   accessId is the user access ID for the event record.
     */
    protected void deleteFromDB(
            Keyed pObject, 
            Calendar userDateTime, 
            String userId, 
            AccessPrivilege accessId) throws AlleviaException
    {
        try
        {           
            getServer().getProxyFactory().getObjectStorageProxy().
                removePersistentObject(
                        pObject.getKey(),
                        this.toTimestamp(userDateTime),
                        userId,
                        getCurrentTrxInfo(accessId));
        }
        catch (Exception ex)
        {
            EventLog.logException(ex,this,"deleteFromDB(" +
                    pObject.getKey() + ")");
            throw toAlleviaException(ex,pObject);
        }
    }

    /* DsPersistentObject retrieval using a filter (non-Javadoc)
     * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectsFromDB(com.allevia.compatibility.client.Filter)
     */
    protected Vector retrieveObjectsFromDB(Filter filter)
    throws AlleviaException
    {
        try
        {
            // A null filter skips the type check and is passed on as it is. Any type other than 22
            // is rejected. The exception is thrown inside the try, so it is also logged and
            // converted.
            if ((filter != null) && 
                    (filter.getObjectType() != IObjectTypes.DS_PERSISTENT_OBJECT))
            {
                throw new IllegalArgumentException(
                        "Invalid type: " + filter.getObjectType());
            }
            DPersistentObject[] datas = 
               getServer().getProxyFactory().getObjectRetrievalProxy().
                   getPersistentObjects(FilterSupport.getData(filter),null);
            return createObjects(datas);            
        }
        catch (Exception ex)
        {
            EventLog.logException(ex,this,"retrieveObjectsFromDB(...)");
            throw toAlleviaException(ex,filter);
        }
    }
    
    /**
     * Removes the persistent object matching the name and type
     * passed in, if exactly one such object is found.
     * 
     * @param   pObjectName is the name of the persistent object.
     * @param   bskTypeName is the type name of the persistent object.
     * @param   accessId is the user access ID for the event record.
     */
    public void removeLocalPersistentObjectByName(
            String pObjectName, 
            String bskTypeName, 
            AccessPrivilege accessId) throws AlleviaException
    {
        // The filter gets two criteria: one with the object name and one with the type name.
        Filter filter = new DsPersistentObjectFilter(this.getServer());
        filter.addSearchBy(
                IPersistentObjectFilterAttributes.CLASS_NAME, (short) 1,
                pObjectName);
        filter.addSearchBy(
                IPersistentObjectFilterAttributes.NAME, (short) 1,
                bskTypeName);        
        try
        {
            // This query calls the retrieval proxy directly. No DsPersistentObject instances are
            // built and nothing is added to the cache.
            DPersistentObject[] pObjectDatas = 
                getServer().getProxyFactory().getObjectRetrievalProxy().
                    getPersistentObjects(
                            FilterSupport.getData(filter),null);
            // Nothing is deleted, and no error is raised, when there are no matches or more than
            // one. Only a single match is removed.
            if ((pObjectDatas != null) && (pObjectDatas.length == 1))
            {
                // Date and user ID are passed as null, unlike deleteFromDB. Nothing in this
                // manager's cache is removed here.
                getServer().getProxyFactory().getObjectStorageProxy().
                    removePersistentObject(
                            pObjectDatas[0].getKey(),
                            null,
                            null,
                            getCurrentTrxInfo(accessId));
            }
        }
        catch (Exception ex)
        {
            EventLog.logException(ex,this,
                    "removeLocalPersistentObjectByName(" +
                    pObjectName + "," + bskTypeName + ")");
            throw toAlleviaException(ex,filter);
        }
    }
}
