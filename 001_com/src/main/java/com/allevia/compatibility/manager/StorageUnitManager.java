package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.MeasuredValue;
import com.allevia.compatibility.client.StorageUnit;
import com.allevia.compatibility.client.StorageUnitFilter;
import com.allevia.compatibility.client.Sublot;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.Converter;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IStorageUnitFilterAttributes;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.utility.DataObjectUtility;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**********************************************************************************************
 * Manages StorageUnit data objects.
 */
public class StorageUnitManager extends ObjectManager implements IAuditManager {
	
	/**
	 * Constructs a new instance of this class initialized to the given server.
	 */
	public StorageUnitManager(ServerImpl server) {
		// The manager shares the site-wide storage unit cache, so objects loaded here are the same
		// instances other callers of that cache see.
		super(server, server.getSiteCache().getStorageUnitCache());
	}
	
	//--------------------------------------------------------------------
	
	/**
	 * Constructs a new instance of StorageUnit from the given data object.
	 */
	protected Keyed createObject(Object obj) {
		// A null data object yields null rather than an exception; any other non-matching type is
		// rejected with its class name as the message.
		if (obj instanceof DStorageUnit) return ManagerSupport.createStorageUnit((DStorageUnit)obj, getServer());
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
		if (target instanceof StorageUnit && source instanceof StorageUnit){
			DStorageUnit sourceObjData = ManagerSupport.getData((StorageUnit)source);
			ManagerSupport.setData((StorageUnit)target, sourceObjData);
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
			DStorageUnit dObj = getServer().getProxyFactory().getObjectRetrieval2Proxy().getStorageUnitByKey(key, null);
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
			DStorageUnit dObj = getServer().getProxyFactory().getObjectRetrieval2Proxy().getStorageUnitByName(name, null);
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
		
		Filter filter = new StorageUnitFilter(getServer());
		filter.addSearchBy(IStorageUnitFilterAttributes.KEY, (short) 2, keys);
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
			DStorageUnit dObj = ManagerSupport.getData((StorageUnit)object);
			// The data object returned by the server replaces the local one, so the key and any
			// server-set fields are current before getKey is read.
			dObj = getServer().getProxyFactory().getObjectStorage2Proxy().saveStorageUnit(dObj, toTimestamp(asOf), comment, getCurrentTrxInfo(privilege));
			ManagerSupport.setData((StorageUnit)object, dObj);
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
			getServer().getProxyFactory().getObjectStorage2Proxy().removeStorageUnit(object.getKey(), toTimestamp(asOf), comment, getCurrentTrxInfo(privilege));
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
			// The code 208 identifies storage units and must agree with the codes used by xref and
			// getAuditRevisionCount. A null filter passes this check.
			if (filter != null && filter.getObjectType() != IObjectTypes.STORAGE_UNIT) {
				throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
			}
			return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getStorageUnits(FilterSupport.getData(filter), null));
		}
		catch(Exception e) {
			EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
			throw toAlleviaException(e, filter);
		}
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
		return getCrossReferences(subject.getKey(), IObjectTypes.STORAGE_UNIT);
	}			
	
	//---------------------------------------------------------------------------------
	
	/**
	 * Creates new storage unit which exists only in memory 
	 */
	public StorageUnit createStorageUnit(String name) {
		// The new unit exists only in memory until saved.
		StorageUnit object = ManagerSupport.createStorageUnit(null, getServer());		
		object.setName(name);
		ManagerSupport.getData(object).setKey(getNextNewKey());
		// The key from getNextNewKey is set before caching because the cache is keyed on it.
		addObjectToCache(object);
		return object;
	}
	
	//---------------------------------------------------------------------------------
	
	/**
	 * Returns the client data class for this manager.
	 */
	public Class getType() {
		return StorageUnit.class;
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
					getStorageUnitRevisions(key, (short) 1, maxRevisions, null)
					);
            
			
			// replace current revision with object in cache
			for(int x=0; x<revisions.size(); x++){
				Keyed keyed = (Keyed)revisions.get(x);
				// Only the first active revision is replaced with the cached instance so edits to
				// the current revision reach the shared object. If none is active the list is
				// returned unchanged.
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
		return getObjectRevisionCount(key, IObjectTypes.STORAGE_UNIT);
	}
	
	//---------------------------------------------------------------------------------
  
    /**
     * Refreshes the contents of the storage unit's data wrapper with the data of the storage unit if its retrieved from cache.
	 * @param dStorageUnit storage unit data.
     */
	protected StorageUnit refreshStorageUnit(DStorageUnit dStorageUnit) throws Exception{
		StorageUnit unit;
		
		// Null input returns null so callers can pass a server result straight through.
		if(dStorageUnit==null) return null; 
		
		// Get storage unit from cache (if it exists) and refresh its data with the one retrieved from DB
		// Otherwise create a new one
		unit = (StorageUnit)DataObjectUtility.findObject(getCachedObjects(), "getKey", String.valueOf(dStorageUnit.getKey()));
		if (unit==null){
			// An unseen unit is wrapped and cached, so later lookups return this same instance.
			unit = (StorageUnit)createKeyedObject(dStorageUnit);
			addObjectToCache(unit);
		}else{
			// A cached unit keeps its identity and only has its data replaced, so holders of the
			// old reference see the refreshed values.
			ManagerSupport.setData(unit, dStorageUnit);
		}

		// Mark the object to be unchanged by the update
		ManagerSupport.markUnchanged(unit);

		return unit;
	}	

	
	//---------------------------------------------------------------------------------	
    /**
     * Retrieves all storage units which are instances of particular class.
     * @param classKey storage unit class key
     * @return storage units
     */
	public Vector<StorageUnit> getStorageUnitsByStorageUnitClassKey(long classKey) throws AlleviaException {
		DStorageUnit[] dUnits;
		Vector<StorageUnit> units;
				
		try{
			// Retrieve storage units using provided class key
			dUnits = getServer().getProxyFactory().getObjectRetrieval2Proxy().getStorageUnitsByStorageUnitClassKey(classKey,null);
			
			// Create result collection sized to the retrieved data
			units = new Vector(dUnits!=null?dUnits.length:0);

		//	Get units which may or may not exist in cache
			if(dUnits!=null) for (int index=0; index<dUnits.length; index++){
				StorageUnit unit=null;
				// Try to find it in cache
	            if(isCacheEnabled()) unit = (StorageUnit)cache.getFromCache(new Long(dUnits[index].getKey()));
	            // If it's not there, create a new one out of data
	            if (unit==null){
	            	// Create new storage unit 
	            	unit = (StorageUnit)createObject(dUnits[index]);
	            	// Cache the new object
	                unit = (StorageUnit) addObjectToCache(unit);
	            }
				units.add(unit);
			}
			return units;
		}
		catch(Exception e){
			EventLog.logException(e, this, "getStorageUnitsByStorageUnitClassKey(" + classKey + ")");
			throw toAlleviaException(e);
		}
	}
	
	//---------------------------------------------------------------------------------	
    /**
     * Retrieves statistics specifying total quantity of all sublots stored in the unit.
     * @param storageUnit 
     * @return measured value with retrieved statistics
     */
	public MeasuredValue getContainedTotalSublotQuantity(StorageUnit storageUnit) throws AlleviaException {
		try{
			// A null storage unit returns null before any server call.
			if (storageUnit==null) return null;
			return ManagerSupport.createMeasuredValue(getServer().getProxyFactory().getObjectRetrieval2Proxy().getStorageUnitTotalSublotQuantity(storageUnit.getKey(),null), getServer());
		}	catch(Exception e){
			// This line runs only when the server call fails, by which point storageUnit is known
			// to be non-null.
			EventLog.logException(e, this, "getContainedTotalSublotQuantity(" + storageUnit.getKey() + ")");
			throw toAlleviaException(e);
		}				
	}
	
	//---------------------------------------------------------------------------------	
    /**
     * Adds the given sublots to the storage unit.
     * @param asOf date of the addition
     * @param effAcct effective account
     * @param storageUnit storage unit where sublots are added
	 * @param comments to be added to the sublot audit trail 
	 * @param privilege 
     */
	public void addSublots(Time asOf, User effAcct, StorageUnit storageUnit, Sublot[] sublots, java.lang.String comments, AccessPrivilege privilege) throws AlleviaException {
		try{
			// Validate sublots
			validateAddOrRemoveSublots(sublots);
			
			// Add sublots
			DStorageUnit dStorageUnit = getServer().getProxyFactory().getCarrierHandlingProxy().
										addSublotsToStorageUnit(storageUnit.getKey(), Converter.getKeys(sublots),
										toTimestamp(asOf), comments,
										(short) 2, getCurrentTrxInfo(privilege) );
     		// The unit's data is replaced by the server's copy so its contents match what the
     		// server recorded. The effAcct argument is not used.
     		ManagerSupport.setData(storageUnit, dStorageUnit);
			
			// Refresh cache for our sublots
			for(Sublot sublot:sublots) sublot.refresh();
		}
		catch(Exception e){
			EventLog.logException(e, this, "addSublot(" + storageUnit.getName() + ")");
			throw toAlleviaException(e, storageUnit);
		}	
	}

	//---------------------------------------------------------------------------------	
    /**
     * Removes the given sublots from the storage unit.
     * @param asOf date of the removal
     * @param effAcct effective account
     * @param storageUnit storage unit from which sublots are removed
	 * @param comments to be added to the sublot audit trail
	 * @param privilege
     */
	public void removeSublots(Time asOf, User effAcct, StorageUnit storageUnit, Sublot[] sublots, java.lang.String comments, AccessPrivilege privilege) throws AlleviaException {
		try{
			// Validate sublots
			validateAddOrRemoveSublots(sublots);
			
			// The same validation applies to removal, so every sublot must already be saved.
			DStorageUnit dStorageUnit = getServer().getProxyFactory().getCarrierHandlingProxy().
										removeSublotsFromStorageUnit(storageUnit.getKey(), Converter.getKeys(sublots),
										 toTimestamp(asOf), comments,
									    (short) 2, getCurrentTrxInfo(privilege) );
     		ManagerSupport.setData(storageUnit, dStorageUnit);
			
			// Refresh cache for our sublots
			for(Sublot sublot:sublots) sublot.refresh();
		}
		catch(Exception e){
			EventLog.logException(e, this, "removeSublot(" + storageUnit.getName() + ")");
			throw toAlleviaException(e, storageUnit);
		}			
	}

	//---------------------------------------------------------------------------------	
    /**
     * Removes all sublots from the storage unit
     * @param asOf date of the removal
     * @param effAcct effective account
     * @param storageUnit storage unit from which all sublots are removed
	 * @param comments to be added to the sublot audit trail 
	 * @param privilege
     */
	public void removeAll(Time asOf, User effAcct, StorageUnit storageUnit, java.lang.String comments, AccessPrivilege privilege) throws AlleviaException {
		try{
			// The loaded sublots are read before the removal because afterwards the unit no longer
			// lists them, and they still need refreshing.
			Vector loaded = storageUnit.getLoadedSublots();
			DStorageUnit dStorageUnit = getServer().getProxyFactory().getCarrierHandlingProxy().
										removeAllFromStorageUnit(
										storageUnit.getKey(), toTimestamp(asOf), comments,
										(short) 2, getCurrentTrxInfo(privilege) );
     		// The effAcct argument is not used here either.
     		ManagerSupport.setData(storageUnit, dStorageUnit);
			
			// Refresh cache for our sublots
			for(Object obj : loaded){
				Sublot sublot = (Sublot)obj;
				sublot.refresh();					
			}

		}
		catch(Exception e){
			EventLog.logException(e, this, "removeAll(" + storageUnit.getKey() + ")");
			throw toAlleviaException(e, storageUnit);
		}		
	}
	

	/**
	 * Every sublot is checked before any is sent. Error 0127 covers a null or empty array and null
	 * entries; error 0415 names the first sublot that is still new.
	 */
	private void validateAddOrRemoveSublots(Sublot[] sublots) throws AlleviaException{
		// Sublots can't be null or empty
		if(sublots==null || sublots.length==0) throw ErrorHandling.createAlleviaException("0127", new String[]{"Sublot"}, getServer());

		// All of sublots compose of sublot data must exist. New sublots are not acceptable.
		for(Sublot sublot:sublots) {
			if(sublot==null) throw ErrorHandling.createAlleviaException("0127", new String[]{"Sublot"}, getServer());
			if(sublot.isNew()) throw ErrorHandling.createAlleviaException("0415", new String[]{"Sublot(name="+sublot.getName()+")"}, getServer());
		}
	}

}
