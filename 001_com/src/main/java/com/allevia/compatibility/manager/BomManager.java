/*
 * Manages bills of materials for the server. Lookups search the site's bom cache first. On a miss
 * they go through the retrieval proxies, which return DBom data that createObject wraps into
 * BillOfMaterials objects. Bom items, alternate items, consumption plans and production plans are
 * never fetched on their own: each lookup loads the owning bom through a BomFilter with a nested
 * child filter, then searches that bom in memory. Saves send the bom's data to the storage proxy
 * and write the keys it returns back into the bom and its nested objects.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlternateBomItem;
import com.allevia.compatibility.client.AlternateBomItemFilter;
import com.allevia.compatibility.client.BillOfMaterials;
import com.allevia.compatibility.client.BomFilter;
import com.allevia.compatibility.client.BomItem;
import com.allevia.compatibility.client.BomItemFilter;
import com.allevia.compatibility.client.ConsumptionPlan;
import com.allevia.compatibility.client.ConsumptionPlanFilter;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.ProductionPlan;
import com.allevia.compatibility.client.ProductionPlanFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IAlternateBomItemFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IBOMFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IConsumptionPlanFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionPlanFilterAttributes;
import com.allevia.plantops.common.dataobjects.DAbstractConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DAbstractProductionPlan;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFilterSearchConstraint;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DKeySetItem;
import com.allevia.plantops.common.dataobjects.DKeySetItemArray;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DRuntimeConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DRuntimeProductionPlan;
import com.allevia.plantops.common.utility.DataObjectUtility;

import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * The cache handed to the base class is the site's bom cache, and the lookups below cast every
 * cached object to BillOfMaterials.
 */
public class BomManager extends ObjectManager implements IAuditManager
{
	public BomManager(ServerImpl server) 
	{
		super(server, server.getSiteCache().getBomCache());
	}
	
	/**
	 * A null input returns null, so a retrieval that found nothing passes null straight through.
	 * Any other non-DBom type is rejected, with its class name as the message.
	 */
	protected Keyed createObject(Object key)
	{
		if (key instanceof DBom)
			return ManagerSupport.createBom((DBom) key, getServer());
		else if (key != null)
			throw new IllegalArgumentException(key.getClass().getName());
			
		return null;
	}
	
	/**
	 * Copies the data object of existing into key, so key takes on existing's current state. If
	 * either argument is not a BillOfMaterials, nothing happens.
	 */
	protected void updateObject(Keyed key, Keyed existing)
	{
		if (key instanceof BillOfMaterials && existing instanceof BillOfMaterials)
		{
			DBom data = (DBom) ManagerSupport.getData((BillOfMaterials) existing);
			ManagerSupport.setData((BillOfMaterials) key, data);
		}
	}
	
	protected Keyed retrieveObjectFromDB(long key)
	    throws AlleviaException
	{
		try 
		{
			// A null result from the proxy becomes a null return through createObject.
			DBom d = getServer().getProxyFactory().getObjectRetrievalProxy().
				getBOMByKey(key, null);

			return createObject(d);
		}
		catch (Exception ex)
		{
			// Every failure is logged and rethrown as AlleviaException, including a result that
			// createObject rejects.
			EventLog.logException(ex, this, "retrieveObjectFromDB(" + key + ")");

			throw toAlleviaException(ex);
		}
	}
	
	protected Keyed retrieveObjectFromDB(String key)
	    throws AlleviaException
	{
		try 
		{
			// The combined key is split into a name and a revision. The lookup then goes through
			// getBillOfMaterials, which walks the cache before it queries.
			String[] name = ManagerSupport.splitName(key);
			return getBillOfMaterials(name[0], name[1]);
		}
		catch (Exception ex)
		{
			EventLog.logException(ex, this, "retrieveObjectFromDB(" + key + ")");

			throw toAlleviaException(ex);
		}
	}
		
	protected java.util.Vector retrieveObjectsFromDB(java.util.List keys)
		throws AlleviaException
	{
		// A null or empty key list returns an empty vector without any proxy call.
		if (keys == null || keys.isEmpty())
			return new java.util.Vector();
			
		Filter filter = new BomFilter(getServer());
		// All keys go into one KEY search constraint, so a single retrieval serves the whole list.
		filter.addSearchBy(IBOMFilterAttributes.KEY, (short) 2, keys);
			
		return retrieveObjectsFromDB(filter);
	}
		
	/**
	 * Pairs returned keys with objects by position: keys[i] goes to objects[i]. If either array is
	 * null or their lengths differ, nothing is assigned and the objects keep their old keys.
	 */
	private void setKeys(DKeyed[] objects, DKeySetItem[] keys)
	{
		if (objects != null && keys != null && objects.length == keys.length)
		{
			for (int i = 0; i < keys.length; i++)
				objects[i].setKey(keys[i].getObjectKey());
		}
	}
		
	/**
	 * Uses the same positional pairing for bom items. Each item's nested key arrays are then
	 * routed by object type to its alternate items, consumption plans or production plans through
	 * the DKeyed overload. Any other type is ignored.
	 */
	private void setKeys(DBomItem[] objects, DKeySetItem[] keys)
	{
		if (objects == null || keys == null || objects.length != keys.length)
			return;
			
		for (int i = 0; i < keys.length; i++)
		{
			DKeySetItemArray[] sub = keys[i].getKeySetItemArrays();
			// The item's own key is set before its nested arrays are checked, so an item with no
			// nested keys still gets its key.
			objects[i].setKey(keys[i].getObjectKey());
		
			if (sub == null)
				continue;
				
			for (int j = 0; j < sub.length; j++)
			{
				// keys of the nested alternate items, consumption plans and production plans
				switch (sub[j].getObjectType())
				{
					case IObjectTypes.ALTERNATE_BOM_ITEM :
						setKeys(objects[i].getAlternateBomItems(),
							sub[j].getKeySetItems());
						break;
					
					case IObjectTypes.CONSUMPTION_PLAN :
						setKeys(objects[i].getConsumptionPlans(),
							sub[j].getKeySetItems());
						break;
						
					case IObjectTypes.PRODUCTION_PLAN :
						setKeys(objects[i].getProductionPlans(),
							sub[j].getKeySetItems());
						break;
				}
			}
		}
	}
	
	/**
	 * Unlike getBillOfMaterials, this does not walk the cached objects first. It asks for at most
	 * one row, and an empty or null result returns null.
	 */
	private BillOfMaterials getBomFromDB(String name, String revision)
		throws AlleviaException
	{
		BomFilter filter = new BomFilter(getServer());		
		filter.setMaxRows(1);
		filter.forBomNameEqualTo(name);
		filter.forBomRevisionEqualTo(revision);
		
		try
		{
			Vector v = getObjectsFromDB(filter);
			return (v != null && v.size() > 0) ? (BillOfMaterials) v.get(0) : null;
		}
		catch(Exception e)
		{
			EventLog.logException(e, this, "getBomFromDB(" + name + "," + revision + ")");
			throw toAlleviaException(e, filter);
		}
	}
	
	public long saveToDB(Keyed key, Calendar timestamp, String tid, AccessPrivilege aid)
	    throws AlleviaException
	{
		try 
		{
			// The cast requires key to be a BillOfMaterials. Any other type fails inside the try,
			// and that failure is logged and rethrown.
			DBom d = (DBom) ManagerSupport.getData((BillOfMaterials) key);
			
			DKeySet keys = getServer().getProxyFactory().getObjectStorageProxy().
				saveBOM(d, toTimestamp(timestamp), tid, getCurrentTrxInfo(aid));
				
			//apply the keys returned by the save to the bom and its items
			if (keys != null && keys.getObjectKey() > 0)
			{
				DKeySetItemArray[] sub = keys.getKeySetItemArrays();

				// A null key set, or an object key of zero or less, leaves d untouched, so the
				// method returns the key d already held.
				d.setKey(keys.getObjectKey());
				if (sub != null)
				{
					for (int i = 0; i < sub.length; i++)
					{
						// Only bom item arrays are handled at this level. setKeys for DBomItem
						// arrays then descends into each item's nested objects.
						switch (sub[i].getObjectType())
						{
							case IObjectTypes.BOM_ITEM :
								setKeys(d.getBomItems(), sub[i].getKeySetItems());
								break;
						}
					}
				}
			}
				
			return d.getKey();
		}
		catch (Exception ex)
		{
			EventLog.logException(ex, this, "saveToDB(" + key.getName() + ")");
			
			throw toAlleviaException(ex, key);
		}
	}
	
	protected void deleteFromDB(Keyed key, Calendar timestamp, String tid, AccessPrivilege aid)
	    throws AlleviaException
	{
		try 
		{
			// Removal is by key alone, and this method does not touch the cache.
			getServer().getProxyFactory().getObjectStorageProxy().
				removeBOM(key.getKey(), toTimestamp(timestamp), tid, getCurrentTrxInfo(aid));
		}
		catch (Exception ex)
		{
			EventLog.logException(ex, this, "deleteFromDB(" + key.getKey() + ")");
			
			throw toAlleviaException(ex, key);
		}
	}
	
	protected java.util.Vector retrieveObjectsFromDB(Filter filter)
		throws AlleviaException
	{
		try
		{
			// A null filter passes this check and is handed to FilterSupport.getData. A filter for
			// any other object type is rejected before the proxy is called.
			if (filter != null && filter.getObjectType() != IObjectTypes.BILL_OF_MATERIALS)
				throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
			
			DBom[] boms = getServer().getProxyFactory().
				getObjectRetrievalProxy().getBOMs(FilterSupport.getData(filter), null);

			return createObjects(boms);
		}
		catch (Exception ex)
		{
			EventLog.logException(ex, this, "retrieveObjectsFromDB(...)");
			
			throw toAlleviaException(ex, filter);
		}
	}
	
	protected String getObjectName(Keyed key)
	{
		// The cast means key must be a BillOfMaterials.
		return ((BillOfMaterials) key).getBomName();
	}
	
	/**
	 * Builds a bom with no backing data, gives it the next new key and puts it in the cache at
	 * once. Later cache walks, such as getBillOfMaterials by name and revision, therefore find it
	 * before it is ever saved.
	 */
	public BillOfMaterials createBillOfMaterials(String name, String rev)
	{
		BillOfMaterials key = 
			ManagerSupport.createBom(null, getServer());
			
		key.setBomName(name);
		key.setBomRevision(rev);
		
		ManagerSupport.getData(key).setKey(getNextNewKey());
		addObjectToCache(key);
		
		return key;
	}
	
	public BillOfMaterials getBillOfMaterials(long key)
	    throws AlleviaException
	{
		return (BillOfMaterials) getObject(key);
	}
	
	public BillOfMaterials getBillOfMaterials(String name, String revision)
	    throws AlleviaException 
	{
		// Matching uses the equals helper on both name and revision, and the first cached match
		// wins.
		ListIterator itr = getCachedObjects().listIterator();
			
		while (itr.hasNext()) 
		{
			BillOfMaterials bom = (BillOfMaterials) itr.next();
			if (equals(name, bom.getBomName()) && equals(revision, bom.getBomRevision()))
				return bom;
		}
		
		// On a cache miss, one row is requested by name and revision. An empty result returns null
		// rather than throwing.
		BomFilter filter = new BomFilter(getServer());
		
		filter.setMaxRows(1);
		filter.forBomNameEqualTo(name);
		filter.forBomRevisionEqualTo(revision);
		
		try
		{
			List v = getObjects(filter);
			return (v != null && v.size() > 0) ? (BillOfMaterials) v.get(0) : null;
		}
		catch(Exception e)
		{
			EventLog.logException(e, this, "getBillOfMaterials(" + name + "," + revision + ")");
			throw toAlleviaException(e, filter);
		}
	}
	
	public BomItem getBomItem(long key)
	    throws AlleviaException 
	{
		return getBomItem(key, false);
	}
	
	/**
	 * First walks each cached bom, asking it for an item with this key. On a miss, an item filter
	 * is set to buildtime or runtime by the flag, nested inside a bom filter, and used to load the
	 * owning bom, which is then asked for the item. Any result other than exactly one bom gives
	 * null.
	 */
	public BomItem getBomItem(long key, boolean buildtime)
	    throws AlleviaException 
	{
		ListIterator itr = getCachedObjects().listIterator();
			
		while (itr.hasNext()) 
		{
			BillOfMaterials bom = (BillOfMaterials) itr.next();
			BomItem bomItem = bom.getBomItem(key);
			if (bomItem == null) 
				continue;
			return bomItem;
		}
		
		BomItemFilter bomItemFilter = new BomItemFilter(getServer());
		bomItemFilter.addSearchBy((short) 2, (short) 1, key);
		if (buildtime)
			bomItemFilter.setBuildtime();
		else
			bomItemFilter.setRuntime();
	  
		BomFilter bomFilter = new BomFilter(getServer());
	  
		// find Bom
		bomFilter.addSearchBy(IBOMFilterAttributes.KEY, (short) 2, (short) 12, bomItemFilter);
	  
		try
		{
			List v = getObjects(bomFilter);
			if (v == null || v.size() != 1) {
				return null;
			}
			BillOfMaterials bom =  (BillOfMaterials) v.get(0);
			return bom != null ? bom.getBomItem(key) : null;
		}
		catch(Exception e)
		{
			EventLog.logException(e, this, "getBomItem(" + key + ")");
			throw toAlleviaException(e, bomFilter);
		}
	}
	
	/**
	 * Uses the same two-step search as getBomItem, one level deeper: cached boms, then their
	 * items, then the alternate by key. On a miss, the owning bom is found through an alternate
	 * filter joined on its bom key, and that bom's items are scanned again. This filter gets no
	 * buildtime or runtime setting.
	 */
	public AlternateBomItem getAlternateBomItem(long key) 
	    throws AlleviaException 
	{
		ListIterator outer = getCachedObjects().listIterator();
		 
		while (outer.hasNext()) 
		{
			BillOfMaterials bom = (BillOfMaterials) outer.next();
		
			ListIterator inner = bom.getBomItems().listIterator();		
			while (inner.hasNext())
			{
				BomItem bomItem = (BomItem) inner.next();
				AlternateBomItem altBomItem = bomItem.getAlternateBomItem(key);
				if (altBomItem == null)
					continue;

				return altBomItem;
			}
		}
		
	  AlternateBomItemFilter altBomItemFilter = new AlternateBomItemFilter(getServer());
	  altBomItemFilter.addSearchBy(IAlternateBomItemFilterAttributes.KEY, (short) 1, key);

  	BomFilter bomFilter = new BomFilter(getServer());
	  
  	// find Bom
  	bomFilter.addSearchBy(IBOMFilterAttributes.KEY, (short) 2, IAlternateBomItemFilterAttributes.BOM_KEY, altBomItemFilter);
		
	  try
	  {
      List v = getObjects(bomFilter);
      if (v == null || v.size() != 1) {
      	return null;
      }
      BillOfMaterials bom =  (BillOfMaterials) v.get(0);
      if (bom == null) 
      {
		  	return null;
  		}
      else 
      {
        ListIterator inner = bom.getBomItems().listIterator();
        while (inner.hasNext()) 
        {
          BomItem curItem = (BomItem) inner.next();
          AlternateBomItem altBomItem = curItem.getAlternateBomItem(key);
          if (altBomItem != null) {
          	return altBomItem;
        	}
        } 
        return null;
      }
	  }
	  catch (Exception e)
	  {
		  EventLog.logException(e, this, "getAlternateBomItem(" + key + ")");
    	throw toAlleviaException(e, bomFilter);
    }	
	}

	
	/**
	 * Follows getAlternateBomItem with consumption plans in place of alternates: the cache first,
	 * then one bom loaded through a nested consumption plan filter, whose items are scanned for
	 * the key.
	 */
	public ConsumptionPlan getConsumptionPlan(long key) 
	    throws AlleviaException 
	{
		ListIterator outer = getCachedObjects().listIterator();
		 
		while (outer.hasNext()) 
		{
			BillOfMaterials bom = (BillOfMaterials) outer.next();
		
			ListIterator inner = bom.getBomItems().listIterator();		
			while (inner.hasNext())
			{
				BomItem bomItem = (BomItem) inner.next();
				ConsumptionPlan consPlan = bomItem.getConsumptionPlan(key);
				if (consPlan == null)
					continue;

				return consPlan;
			}
		}
		
	  ConsumptionPlanFilter consPlanFilter = new ConsumptionPlanFilter(getServer());
		
		// find Consumption plan
		consPlanFilter.addSearchBy(IConsumptionPlanFilterAttributes.KEY, (short) 1, key);

  	BomFilter bomFilter = new BomFilter(getServer());
	  
  	// find Bom
  	bomFilter.addSearchBy(IBOMFilterAttributes.KEY, (short) 2, IConsumptionPlanFilterAttributes.BOM_KEY, consPlanFilter);
		
		try
		{
		  List v = getObjects(bomFilter);
		  if (v == null || v.size() != 1) {
		  	return null;
			}
		  BillOfMaterials bom =  (BillOfMaterials) v.get(0);
		  if (bom == null) 
		  {
		  	return null;
			}
		  else 
		  {
				ListIterator inner = bom.getBomItems().listIterator();
				while (inner.hasNext()) 
				{
				  BomItem curItem = (BomItem) inner.next();
				  ConsumptionPlan consPlan = curItem.getConsumptionPlan(key);
				  if (consPlan != null) {
				  	return consPlan;
					}
				} 
				return null;
		  }
		}
		catch(Exception e)
		{
			EventLog.logException(e, this, "getConsumptionPlan(" + key + ")");
			throw toAlleviaException(e, bomFilter);
		}
	}
	
	/**
	 * Gets the runtime consumption plans of a bom item, with their decimal values scaled
	 * to the given precision.
     * @param bomItemKey -  BomItem primary key value.
     * @param precision  - the precision used to scale the decimal values of the consumption plans.
     * @return Array of the resulting runtime consumption plans.
	 */
	public DAbstractConsumptionPlan[] getConsumptionPlans( long bomItemKey, int precision) 
		throws AlleviaException 
	{
		try {
			//build the filter construct
			DFilterSearchConstraint[] sc = new DFilterSearchConstraint[1];
			sc[0] = new DFilterSearchConstraint();
			sc[0].setAttribute(IConsumptionPlanFilterAttributes.BOM_ITEM_KEY);
			sc[0].setComparisonOperator((short) 1);
			sc[0].setValues(new String[] { Long.toString(bomItemKey)});

			// construct the filter.
			DFilter dbf = new DFilter();
			// The filter is built directly as a data object and the cache is not consulted. The
			// result is raw runtime data, not client objects.
			dbf.setObjectSource((short) 1);
			dbf.setObjectType(IObjectTypes.T_CONSUMPTION_PLAN);
			dbf.setSearchConstraints(sc);
			
			//get the runtime consumption plans of the bom item
			DRuntimeConsumptionPlan[] cbomItemCPs = getServer().getProxyFactory().getObjectRetrieval2Proxy().getBomItemConsumptionPlans( dbf, null );
			// The null test in the loop condition lets a null proxy result come back as null
			// without scaling. Each plan goes through the utility call, and the same array is
			// returned.
			for (int j=0; cbomItemCPs != null && j < cbomItemCPs.length; j++) {			
				DataObjectUtility.scaleRuntimeConsumptionPlanDecimalValues(cbomItemCPs[j],precision);
			}
	
			return cbomItemCPs;
		}
		catch(Exception ex)
		{
			// Failures are converted without an event log entry, unlike the single-object lookups
			// above.
			throw toAlleviaException(ex);
		}
	}	
	
	/**
	 * Mirrors getConsumptionPlan for production plans, with the same cache walk and nested-filter
	 * fallback.
	 */
	public ProductionPlan getProductionPlan(long key) 
	    throws AlleviaException 
	{
		ListIterator outer = getCachedObjects().listIterator();
		 
		while (outer.hasNext()) 
		{
			BillOfMaterials bom = (BillOfMaterials) outer.next();
		
			ListIterator inner = bom.getBomItems().listIterator();		
			while (inner.hasNext())
			{
				BomItem bomItem = (BomItem) inner.next();
				ProductionPlan prodPlan = bomItem.getProductionPlan(key);
				if (prodPlan == null)
					continue;

				return prodPlan;
			}
		}
		
	  ProductionPlanFilter prodPlanFilter = new ProductionPlanFilter(getServer());
		
		// find Production plan
		prodPlanFilter.addSearchBy(IProductionPlanFilterAttributes.KEY, (short) 1, key);

  	BomFilter bomFilter = new BomFilter(getServer());
	  
  	// find Bom
  	bomFilter.addSearchBy(IBOMFilterAttributes.KEY, (short) 2, IProductionPlanFilterAttributes.BOM_KEY, prodPlanFilter);
		
		try
		{
		  List v = getObjects(bomFilter);
		  if (v == null || v.size() != 1) {
		  	return null;
			}
		  BillOfMaterials bom =  (BillOfMaterials) v.get(0);
		  if (bom == null) 
		  {
		  	return null;
			}
		  else 
		  {
				ListIterator inner = bom.getBomItems().listIterator();
				while (inner.hasNext()) 
				{
				  BomItem curItem = (BomItem) inner.next();
				  ProductionPlan prodPlan = curItem.getProductionPlan(key);
				  if (prodPlan != null) {
				  	return prodPlan;
					}
				} 
				return null;
		  }
		}
		catch(Exception e)
		{
			EventLog.logException(e, this, "getProductionPlan(" + key + ")");
			throw toAlleviaException(e, bomFilter);
		}
	}
	
	/**
     * Gets the runtime production plans of a bom item, with their decimal values scaled
     * to the given precision.
     * @param bomItemKey -  BomItem primary key value.
     * @param precision  - the precision used to scale the decimal values of the production plans.
     * @return Array of the resulting runtime production plans.
	 */
	public DAbstractProductionPlan[] getProductionPlans( long bomItemKey, int precision) 
		throws AlleviaException 
	{
		try {
			//build the filter construct
			DFilterSearchConstraint[] sc = new DFilterSearchConstraint[1];
			sc[0] = new DFilterSearchConstraint();
			sc[0].setAttribute(IProductionPlanFilterAttributes.BOM_ITEM_KEY);
			sc[0].setComparisonOperator((short) 1);
			sc[0].setValues(new String[] { Long.toString(bomItemKey)});

			// construct the filter.
			DFilter dbf = new DFilter();
			dbf.setObjectSource((short) 1);
			dbf.setObjectType(IObjectTypes.T_PRODUCTION_PLAN);
			dbf.setSearchConstraints(sc);
			
			//get the runtime production plans of the bom item
			DRuntimeProductionPlan[] pp = getServer().getProxyFactory().getObjectRetrieval2Proxy().
				getBomItemProductionPlans( dbf, null );
			for (int j=0; pp != null && j < pp.length; j++) {			
				DataObjectUtility.scaleRuntimeProductionPlanDecimalValues(pp[j],precision);
			}
	
			return pp;
		}
		catch(Exception ex)
		{
			throw toAlleviaException(ex);
		}
	}
	
	public Class getType()
	{
		return BillOfMaterials.class;
	}
	
	public boolean unloadObject(BillOfMaterials bom)
	{
		// Returns true only when the bom was found in the cache and removed. The database is not
		// touched.
		return getAndRemoveObjectFromCache(bom) != null;
	}
	
	public long getAuditRevisionCount(long key) 
	    throws AlleviaException 
	{
		return getObjectRevisionCount(key, IObjectTypes.BILL_OF_MATERIALS);
	}

	public List getAuditRevisions(long key, int maxRows) 
	    throws AlleviaException 
	{
		try 
		{
			List l = 
				createObjects(getServer().getProxyFactory().
					getObjectRevisionRetrievalProxy().getBOMRevisions(key, (short) 1, maxRows, null));
				
			//replace the first active revision with the current object
			for (int i = 0; i < l.size(); i++) 
			{
				// Only the first active revision is replaced, with the live object from
				// getObject(key), so callers see its current state. Every other entry stays as
				// returned by the revision proxy.
				if (((Keyed) l.get(i)).isActive())
				{
					l.set(i, getObject(key));
					break;
				}
			}
			
			return l;
		} 
		catch (Exception ex) 
		{
			throw toAlleviaException(ex);
		}
	}	
	
	public XRefResults xref(Keyed keyed) throws AlleviaException
	{
    return getCrossReferences(keyed.getKey(), IObjectTypes.BILL_OF_MATERIALS);
	}
	
	/**
	 * Bom items are the only dependent type listed. Adding a type here needs a matching case in
	 * getDependentObject.
	 */
	protected short[] getDependentTypes()
	{
		short[] array = {IObjectTypes.BOM_ITEM};
		return array;
	}
	
	protected Keyed getDependentObject(long key, short type)
		throws AlleviaException
	{
		switch (type)
		{
			case IObjectTypes.BOM_ITEM:
				// Dependents are looked up as buildtime items, while getBomItem(long) asks for
				// runtime.
				return getBomItem(key, true); 

			default:
				throw new IllegalArgumentException("Invalid dependent class : " + type);
		}
	} 
}
