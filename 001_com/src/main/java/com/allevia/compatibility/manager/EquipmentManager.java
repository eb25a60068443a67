/*
 * Equipment objects are loaded, saved, deleted and changed on the server through proxies.
 * Retrieval methods fetch DEquipment data, wrap it through createObject and usually register the
 * result in the equipment cache that the constructor hands to the superclass. Handling methods
 * (condition, priority, pause, restart, sublots) send the equipment's key to a handling proxy and
 * copy the returned data back into the same Equipment instance with ManagerSupport.setData, so
 * callers keep their reference. Failures in most methods are logged to EventLog with the operation
 * name and rethrown through toAlleviaException.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Equipment;
import com.allevia.compatibility.client.EquipmentFilter;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Sublot;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.Converter;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IEquipmentFilterAttributes;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;
import com.allevia.plantops.common.utility.DataObjectUtility;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class EquipmentManager extends ResourceManager
{
	public EquipmentManager(ServerImpl server)
	{
		// The site cache's equipment cache becomes the superclass cache that addObjectToCache,
		// getCachedObjects and the cache field use below.
		super(server, server.getSiteCache().getEquipmentCache());
	}
	/**
	 * Both equipment data and equipment history data are accepted. Null maps to null, so a lookup
	 * that finds nothing returns null from retrieveObjectFromDB. Any other type throws
	 * IllegalArgumentException carrying its class name.
	 */
	protected Keyed createObject(Object object)
	{
		if (object instanceof DEquipment){
			return ManagerSupport.createEquipment((DEquipment)object,getServer());
		}else if (object instanceof DResourceObjectHistory){
			return ManagerSupport.createEquipmentHistory((DResourceObjectHistory)object,getServer());
		}else{
			if (object != null)
				throw new IllegalArgumentException(object.getClass().getName());
			else
				return null;
		}
	}
	/**
	 * If either argument is not Equipment, nothing is copied and no error is raised.
	 */
	protected void updateObject(Keyed target, Keyed source)
	{
		if (target instanceof Equipment && source instanceof Equipment){
			DEquipment data = ManagerSupport.getData((Equipment)source);
			ManagerSupport.setData((Equipment)target,data);
		}
	}
	protected Keyed retrieveObjectFromDB(long key) throws AlleviaException 
	{
		try{
			return createObject(
				getServer().getProxyFactory().getObjectRetrievalProxy().getEquipmentByKey(key,null));
		}catch (Exception e){
			// Every failure is logged with the operation and its argument before being rethrown as
			// a AlleviaException.
			EventLog.logException(e,this,"retrieveObjectFromDB("+key+")");
			throw toAlleviaException(e);
		}
	}
	protected Keyed retrieveObjectFromDB(String name) throws AlleviaException 
	{
		try{
			return createObject(
				getServer().getProxyFactory().getObjectRetrievalProxy().getEquipmentByName(name,null));
		}catch (Exception e){
			EventLog.logException(e,this,"retrieveObjectFromDB("+name+")");
			throw toAlleviaException(e);
		}
	}
	protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException
	{
		// A null or empty key list returns an empty Vector without contacting the server.
		if (keys == null || keys.isEmpty()){
			return new Vector();
		}else{
			Filter equipmentFilter = new EquipmentFilter(getServer());
			// The keys become a KEY search on an equipment filter, and the work goes to the Filter
			// overload, so its type check and error handling apply here too.
			equipmentFilter.addSearchBy(IEquipmentFilterAttributes.KEY,(short) 2,keys);
			return retrieveObjectsFromDB(equipmentFilter);
		}
	}
	public long saveToDB(Keyed object, Calendar timestamp, String comment,AccessPrivilege accessPrivilege ) throws AlleviaException
	{
		try{
			// A non-Equipment argument causes a ClassCastException here, which the catch converts
			// like any server failure.
			DEquipment data = ManagerSupport.getData((Equipment)object);
			long key = getServer().getProxyFactory().getObjectStorageProxy().saveEquipment(
						data, toTimestamp(timestamp), comment,getCurrentTrxInfo(accessPrivilege));
			// The server's key replaces the local one when they differ. For example, an object
			// built by createEquipment carries a key from getNextNewKey; if the save returns 5012,
			// the data key becomes 5012.
			if (data.getKey() != key){
				data.setKey(key);
			}

			// Only when the saved data was new is the object marked unchanged
			// and reloaded; otherwise its dirty state is kept as is.
			if (data.getModificationFlag() == IModificationFlags.NEW){
				ManagerSupport.markUnchanged(object);
				((Equipment)object).refresh();
			}
			return key;
		}catch (Exception e){
			// The object's name, not its key, labels the logged failure.
			EventLog.logException(e,this,"saveToDB("+object.getName()+")");
			throw toAlleviaException(e,object);
		}
	}
	protected void deleteFromDB(Keyed object, Calendar timestamp, String comment,AccessPrivilege accessPrivilege) 
		throws AlleviaException 
	{
		try{
			getServer().getProxyFactory().getObjectStorageProxy().removeEquipment(
				object.getKey(), toTimestamp(timestamp), comment,getCurrentTrxInfo(accessPrivilege));
		}catch (Exception e){
			EventLog.logException(e,this,"deleteFromDB("+object.getKey()+")");
			throw toAlleviaException(e,object);
		}

	}
	protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException 
	{
		try{
			// A null filter skips the type check and is passed on to FilterSupport.getData. A
			// filter for another object type is rejected, logged and converted together with the
			// filter.
			if (filter != null && filter.getObjectType() != IObjectTypes.EQUIPMENT)
				throw new IllegalArgumentException("Invalid type: "+filter.getObjectType());
			DEquipment[] equipment = getServer().getProxyFactory().
				getObjectRetrievalProxy().getEquipment(FilterSupport.getData(filter),null);
			return createObjects(equipment);
		}catch (Exception e){
			EventLog.logException(e,this,"retrieveObjectsFromDB(...)");
			throw toAlleviaException(e,filter);
		}
	}
	public void changeResourceCondition(Time time, User user, Equipment equipment, String conditionName, String conditionType, String partCode, String casual, boolean down,AccessPrivilege accessPrivilege ) 
		throws AlleviaException
	{
		try{
			// The proxy receives the inverse of down. For example, down=true is sent as false.
			DEquipment data = getServer().getProxyFactory().getEquipmentHandlingProxy().changeResourceCondition(equipment.getKey(),conditionName, conditionType, partCode, !down, toTimestamp(time), casual,(short) 1,getCurrentTrxInfo(accessPrivilege));
			ManagerSupport.setData(equipment,data);
		}catch (Exception e){
			EventLog.logException(e,this,"changeResourceCondition(...)");
			throw toAlleviaException(e,equipment);
		}
	}
	public void changePriority(Time time, User user, Equipment equipment, int priority, String comment,AccessPrivilege accessPrivilege) 
		throws AlleviaException
	{
		try{
			DEquipment data = getServer().getProxyFactory().
				getEquipmentHandlingProxy().changePriority(equipment.getKey(), priority,toTimestamp (time), comment,
                    (short) 1,getCurrentTrxInfo(accessPrivilege));
			ManagerSupport.setData(equipment,data);
		}catch (Exception e){
			EventLog.logException(e,this,"changePriority(...)");
			throw toAlleviaException(e,equipment);
		}
	}
	public Equipment createEquipment (String name)
	{
		// The object starts from null data, gets the name and a key from getNextNewKey, and is
		// cached at once. It reaches the server only through saveToDB.
		Equipment keyed = ManagerSupport.createEquipment(null,getServer());
		keyed.setName(name);
		ManagerSupport.getData(keyed).setKey(getNextNewKey());
		addObjectToCache(keyed);
		return keyed;
	}
	public Vector getToolsAtLocation(long location, boolean checkChildren) throws AlleviaException 
	{
		try{
			DEquipment[] data = getServer().getProxyFactory().
				getObjectRetrievalProxy().getEquipmentsAtLocation(location,checkChildren,null);
			Vector retValue = new Vector();
			if (data != null){
				for (int i=0;i<data.length;i++){
					// Only entries whose isTool() is true are kept, so other equipment at the
					// location is dropped. checkChildren is passed to the proxy unchanged.
					if (data[i].isTool()){
						retValue.add(createObject(data[i]));
					}
				}
			}
			// The Vector returned by addObjectsToCache, not retValue itself, goes back to the
			// caller.
			return (Vector)addObjectsToCache(retValue);
		}catch (Exception e){
			EventLog.logException(e,this,"getToolsAtLocation(...)");
			throw toAlleviaException(e);
		}
	}
	public Vector<Equipment> getEquipmentsByEquipmentClassKey(long equipClassKey) 
	throws AlleviaException
	{
		try{
			DEquipment[] data = getServer().getProxyFactory().
				getObjectRetrievalProxy().getEquipmentsByEquipmentClassKey(equipClassKey,null);
			// The capacity equals the result count, or zero when the proxy returns null.
			Vector<Equipment> retValue = new Vector<Equipment>(data != null ? data.length : 0);
			if (data != null){
				Equipment newEquipment;
				for (int i=0;i<data.length;i++){
					newEquipment = null;
					// When caching is on, an instance already cached under the key is returned as
					// is. The freshly fetched data[i] is then not applied to it.
					if(isCacheEnabled()){
						newEquipment =
							(Equipment) cache.getFromCache(new Long(data[i].getKey()));
					}
					if (newEquipment == null){
						// The instance returned by addObjectToCache is added to the result, not
						// the one createObject built.
						newEquipment = (Equipment)addObjectToCache(createObject(data[i]));
					}
					retValue.add(newEquipment);
				}
			}
			return retValue;
		}catch (Exception e){
			EventLog.logException(e,this,"getEquipmentsByEquipmentClassKey("+equipClassKey+")");
			throw toAlleviaException(e);
		}
	}
	public void pause(Time time, User user, Equipment equipment, String conditionName, String remarks,AccessPrivilege accessPrivilege) 
		throws AlleviaException
	{
		try{
			DEquipment data = getServer().getProxyFactory()
				.getEquipmentHandlingProxy().pause(equipment.getKey(),conditionName, toTimestamp(time), remarks,
                    (short) 1,getCurrentTrxInfo(accessPrivilege));
			ManagerSupport.setData(equipment,data);
		}catch (Exception e){
			EventLog.logException(e,this,"pause(...)");
			throw toAlleviaException(e,equipment);
		}
	}
	public void restart(Time time, User user, Equipment equipment, String remarks,AccessPrivilege accessPrivilege) 
		throws AlleviaException
	{
		try{
			DEquipment data = getServer().getProxyFactory().
				getEquipmentHandlingProxy().restart(equipment.getKey(), toTimestamp(time), remarks,(short) 1,getCurrentTrxInfo(accessPrivilege));
			ManagerSupport.setData(equipment,data);
		}catch (Exception e){
			EventLog.logException(e,this,"restart(...)");
			throw toAlleviaException(e,equipment);
		}
	}
	public Class getType()
	{
		return Equipment.class;
	}
	public long getAuditRevisionCount(long objectKey) throws AlleviaException
    {
        // The shared revision count lookup is scoped to the equipment object type.
        return getObjectRevisionCount(objectKey,IObjectTypes.EQUIPMENT);
    }
	public List getAuditRevisions(long minRevision, int maxCount) throws AlleviaException 
	{
		try{
			// Up to maxCount revisions are fetched starting at minRevision. Unlike the other
			// methods, a failure here is converted without being logged.
			List retValue = createObjects(
				getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getEquipmentRevisions(minRevision,(short) 1,maxCount,null));
			// Only the first element reporting isActive() is replaced with getObject(minRevision).
			// The loop stops there, so later active elements stay as fetched.
			for (int i=0;i<retValue.size();i++)
				if (((Keyed)retValue.get(i)).isActive()){
					retValue.set(i,getObject(minRevision));
					break;
				}
			return retValue;		
		}catch (Exception e){
			throw toAlleviaException(e);
		}
	}
	public XRefResults xref(Keyed keyed) throws AlleviaException
    {
        // Cross-references are looked up by the object's key under the equipment type.
        return getCrossReferences(keyed.getKey(),IObjectTypes.EQUIPMENT);
    }

	public void removeSublots(Time time,User user,Equipment equipment,Sublot[] sublots,String remarks,AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		try	{
			// Validation runs before the proxy call, so bad input makes no server request. Its
			// AlleviaException is still caught below, logged, and passed through
			// toAlleviaException.
			validateAddOrRemoveSublots(sublots);
			
			ManagerSupport.setData((Keyed)equipment, 
				(DKeyed)getServer().getProxyFactory().getCarrierHandlingProxy().removeSublotsFromEquipment(equipment.getKey(), 
					  Converter.getKeys(sublots), toTimestamp(time), remarks, (short) 2,
					  getCurrentTrxInfo(accessPrivilege)));
			// Each sublot passed in is reloaded after the server moved it, since only the
			// equipment's data was replaced.
			for(Sublot sublot:sublots){
				sublot.refresh();
			}
		}
		catch (Exception e) {
			EventLog.logException(e, this, "removeSublot(" + equipment.getName() + ")");
			throw toAlleviaException(e, equipment);
		}
	}
	public void addSublots(
		Time time, User user, Equipment equipment, Sublot[] sublots,
		String remarks, AccessPrivilege accessPrivilege) 
		throws AlleviaException
	{
		try {
		// This applies the same validation as removeSublots, before any server call.
		validateAddOrRemoveSublots(sublots);
		DEquipment data = getServer().getProxyFactory().
			getCarrierHandlingProxy().addSublotsToEquipment(equipment.getKey(), 
			Converter.getKeys(sublots), toTimestamp(time), remarks, (short) 2,
			getCurrentTrxInfo(accessPrivilege));
		ManagerSupport.setData(equipment,data);
		// Each added sublot is refreshed after the equipment data is replaced.
		for (Sublot sublot: sublots)	{
			sublot.refresh();
			}
		}
		catch (Exception e) {
			EventLog.logException(e, this, "addSublot(" + equipment.getName() + ")");
			throw toAlleviaException(e, equipment);
		}
	}
	public void removeAllSublotsFromEquipment(Time time,User user,Equipment equipment, String remarks,AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		try	{
			// The contained sublots are read before setData, so they are the ones being removed.
			Vector sublots = equipment.getContainedSublots();
			ManagerSupport.setData((Keyed)equipment, 
				(DKeyed)getServer().getProxyFactory().getCarrierHandlingProxy().removeAllSublotsFromEquipment(equipment.getKey(), 
					  toTimestamp(time), remarks, (short) 2,
					  getCurrentTrxInfo(accessPrivilege)));
			// If the equipment held no sublots, the refresh loop is skipped. The raw Vector is
			// cast to Vector<Sublot> for iteration.
			if (sublots.size() > 0)	{
				for (Sublot sublot:(Vector<Sublot>)sublots){
					sublot.refresh();
				}
    		}
		}
		catch (Exception e) {
			EventLog.logException(e, this, "removeSublot(" + equipment.getName() + ")");
			throw toAlleviaException(e, equipment);
		}
	}
	/**
	 * Validates the array of sublots 
	 * - it should not be null/zero-length/any objects in it should not be new 
	 */
	private void validateAddOrRemoveSublots(Sublot[] sublots) throws AlleviaException
	{
		// A null or empty array and a null element all raise error 0127. A sublot that isNew()
		// raises 0415 naming that sublot. The first bad element stops the check.
		if (sublots == null || sublots.length == 0){
			throw ErrorHandling.createAlleviaException("0127",new String[]{"Sublot"},getServer());
		}
		for (Sublot sublot:sublots){
			if (sublot == null){
				throw ErrorHandling.createAlleviaException("0127",new String[]{"Sublot"},getServer());
			}
			if (sublot.isNew()){
				throw ErrorHandling.createAlleviaException("0415",new String[]{"Sublot(name="+sublot.getName()+")"},getServer());
			}
		}
	}
	
	protected Equipment refreshEquipment(DEquipment data) throws Exception
    {
        // With null data, no object is looked up, created or marked.
        if (data == null){
            return null;
        }else{
            // The cached object is found by comparing getKey against the data key as a string.
            Equipment retValue = (Equipment)DataObjectUtility.findObject(getCachedObjects(),"getKey",String.valueOf(data.getKey()));
            if (retValue == null){
                // Without a cached match, a new object is built and cached. With one, its data is
                // overwritten in place, so existing references see the new state.
                retValue = (Equipment)createKeyedObject(data);
                addObjectToCache(retValue);
            }else{
                ManagerSupport.setData(retValue,data);
            }
            // Both paths mark the object unchanged, so data just read from the server does not
            // count as a pending local edit.
            ManagerSupport.markUnchanged(retValue);
            return retValue;
        }
    }

}
