/*
 * ConsumptionSet collects pending consumed-part additions, corrections and removals for one master
 * tracked object and sends them to the server in a single save. Every change passes through
 * addBomItem. That method keeps the caller's original BomItem in orgBomItemCache and gathers the
 * ConsumedParts in the to-be-consumed list of a deep copy held in toBeConsumedBomItemCache. save
 * installs those lists on the copies and calls the TBom manager with them. It then brings the
 * original BomItems up to date by stripping parts marked deleted and merging the returned
 * consumed-part data by key. The caches are emptied only after a successful save, and after
 * deserialization they start empty.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.common.constants.IConsumedPartTypes;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DConsumedPart;
import com.allevia.plantops.common.dataobjects.DConsumptionSet;
import com.allevia.plantops.common.dataobjects.DConsumptionSetReturnData;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.utility.DataObjectCopier;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

public class ConsumptionSet extends AbstractClient 
        implements Serializable
{
	/**
	 * Set by removeConsumedPart; save reads it to decide whether deleted parts must be stripped
	 * from the original items.
	 */
	boolean hasDeletedConsumedPart = false;
	
    private DConsumptionSet dConsumptionSet = null;

    /**
     * BomItems must belong to this object: validateBomItem compares their tracked object key with
     * its key.
     */
    private Keyed masterTrackedObject = null;
    /**
     * Set by the constructor only for Unit, Lot or Sublot and null for any other Keyed; it becomes
     * the tracked object type of unplanned items.
     */
    private String masterTrackedType = null; // Unit or Sublot or Lot can only be master
    
    /**
     * Maps an original BomItem's key to its working copy. Unplanned items are stored under
     * negative keys -1, -2 and so on.
     */
    private transient HashMap<Long, BomItem> toBeConsumedBomItemCache;
    /**
     * Holds the caller's original items under the same keys, so save can update them after the
     * server replies.
     */
    private transient HashMap<Long, BomItem> orgBomItemCache;
	
    protected ConsumptionSet(Keyed aKeyed)
    {
    	// The server is taken from the master object, or null if it is null.
    	this(new DConsumptionSet(), aKeyed, aKeyed != null ? aKeyed.getServer() : null);
        markNew ();
    }
    
    protected ConsumptionSet(DConsumptionSet aData, Keyed aKeyed, Server aServer)
    {
        super (aData, aServer);
        masterTrackedObject = aKeyed;
        // The checks run Unit, then Lot, then Sublot; the first match decides the type.
        if (aKeyed instanceof Unit)
        	masterTrackedType = "Unit";
        else
        	if (aKeyed instanceof Lot)
        		masterTrackedType = "Lot";
        	else
        		if (aKeyed instanceof Sublot)
        			masterTrackedType = "Sublot";
        dConsumptionSet = aData;
        initialize(dConsumptionSet);
    }

    private void readObject(java.io.ObjectInputStream in)
    throws ClassNotFoundException, java.io.IOException
    {
        // initialize creates new empty caches, so pending changes are not carried across
        // serialization.
        in.defaultReadObject();
        initialize(dConsumptionSet);
    }

    private void writeObject(java.io.ObjectOutputStream out)
    throws java.io.IOException
    {
        getInnerData();
        out.defaultWriteObject();
    }

    protected synchronized Object getInnerData()
    {
        return dConsumptionSet;
    }

    protected synchronized void setInnerData(DConsumptionSet aInnerData)
    {
        super.setInnerData(aInnerData);
        dConsumptionSet = aInnerData;
    }
    
    private synchronized void initialize(DConsumptionSet aInnerData)
    {
    	toBeConsumedBomItemCache = new HashMap<Long, BomItem>();
    	orgBomItemCache = new HashMap<Long, BomItem>();
    }

    public String getClassType()
    {
        return ConsumptionSet.class.getSimpleName();
    }

    public String getName()
    {
        return "ConsumptionSet";
    }
    
    public boolean isAudit()
    {
        return false;
    }
    
    public boolean isHistorical()
    {
        return false;
    }
    
    public ConsumedPart addConsumedPart(BomItem aTBomItem)
    throws Exception
    {
        // The ConsumedPart is built on the working copy returned by addBomItem, not on the item
        // the caller passed.
        validateBomItem(aTBomItem);
        BomItem aBomItem = addBomItem(aTBomItem);
        ConsumedPart cp = new ConsumedPart(aBomItem);
        cp.setPartNumber(aBomItem.getPartNumber());
        cp.setPartRevision(aBomItem.getPartRevision());
        cp.setConsumptionType(IConsumedPartTypes.CONSUMPTION_PART);
        aBomItem.getToBeConsumedParts().add(cp);
        
        return cp;
    }
    
    /**
     * Copies the lot's name as the batch, the quantity as a plain decimal, and the lot's key and
     * status key.
     */
    public ConsumedPart addConsumedPart(BomItem aTBomItem, Lot aLot, BigDecimal aQty)
    throws Exception
    {
        validateBomItem(aTBomItem);
        validateSubassembly(aLot, "Lot");
        BomItem aBomItem = addBomItem(aTBomItem);
        ConsumedPart cp = new ConsumedPart(aBomItem);
        cp.setPartBatch(aLot.getName());
        cp.setPartNumber(aLot.getPartNumber());
        cp.setPartRevision(aLot.getPartRevision());
        cp.setPartQuantity(aQty);
        cp.setPartTrackedObjectKey(aLot.getKey());
        cp.setPartTrackedObjectStatusKey(aLot.getTObjStatusKey());
        cp.setPartTrackedObjectType("Lot");
        cp.setConsumptionType(IConsumedPartTypes.CONSUMPTION_TRACKED_OBJECT);
        aBomItem.getToBeConsumedParts().add(cp);
        
        return cp;
    }
    
    /**
     * Batch and part come from the sublot's batch. The quantity is a measured value, and the
     * relationship and transition names are stored on the part.
     */
    public ConsumedPart addConsumedPart(BomItem aTBomItem, Sublot aSublot, MeasuredValue aPartQty, String aRel, String aTrs)
    throws Exception
    {
        validateBomItem(aTBomItem);
        validateSubassembly(aSublot, "Sublot");
        BomItem aBomItem = addBomItem(aTBomItem);
        ConsumedPart cp = new ConsumedPart(aBomItem);
        cp.setPartBatch(aSublot.getBatch().getName());
        cp.setPartSublot(aSublot.getName());
        cp.setPartNumber(aSublot.getBatch().getPart().getPartNumber());
        cp.setPartRevision(aSublot.getBatch().getPart().getPartRevision());
        cp.setMeasuredValuePartQuantity(aPartQty);
        cp.setPartTrackedObjectKey(aSublot.getKey());
        cp.setPartTrackedObjectType("Sublot");
        cp.setConsumptionType(IConsumedPartTypes.CONSUMPTION_TRACKED_OBJECT);
        cp.setFSMRelationshipName(aRel);
        cp.setFSMTransitionName(aTrs);
        aBomItem.getToBeConsumedParts().add(cp);
        
        return cp;
    }
    
    /**
     * Records the unit's serial number and lot name; no quantity is set for a unit.
     */
    public ConsumedPart addConsumedPart(BomItem aTBomItem, Unit aUnit)
    throws Exception
    {
        validateBomItem(aTBomItem);
        validateSubassembly(aUnit, "Unit");
        BomItem aBomItem = addBomItem(aTBomItem);
        ConsumedPart cp = new ConsumedPart(aBomItem);
        cp.setPartSerial(aUnit.getSerialNumber());
        cp.setPartBatch(aUnit.getLotName());
        cp.setPartNumber(aUnit.getPartNumber());
        cp.setPartRevision(aUnit.getPartRevision());
        cp.setPartTrackedObjectKey(aUnit.getKey());
        cp.setPartTrackedObjectType("Unit");
        cp.setConsumptionType(IConsumedPartTypes.CONSUMPTION_TRACKED_OBJECT);
        aBomItem.getToBeConsumedParts().add(cp);
        
        return cp;
    }
    
    public ConsumedPart addUnplannedConsumedPart(BillOfMaterials aBom, Part aPart)
    throws Exception
    {
        validateBom(aBom);
        validateSubassembly(aPart, "Part");
        // The item is built locally and flagged NEW instead of being copied from a server item. It
        // is tied to the master by setting its key directly, so validateBomItem is not needed.
        DRuntimeBomItem tBomItem = new DRuntimeBomItem();
        
        tBomItem.setModificationFlag(IModificationFlags.NEW);
        tBomItem.setTrackedObjectKey(masterTrackedObject.getKey());
        tBomItem.setTrackedObjectType(masterTrackedType);

        BomItem aBomItem = new BomItem(tBomItem, getServer());
        aBomItem.setBomKey(aBom.getBomKey());
        aBomItem.setPartNumber(aPart.getPartNumber());
        aBomItem.setPartRevision(aPart.getPartRevision());
        // The new item has no key of its own yet, so it is its own working copy under a unique
        // temporary cache key.
        BomItem aToBeConsumedBomItem = aBomItem;
        // With an empty cache the key is -1; with two entries already cached it is -3. The item is
        // not put in orgBomItemCache, so save has no original to merge results into.
        toBeConsumedBomItemCache.put(new Long(-1 - toBeConsumedBomItemCache.size()), aBomItem);

        ConsumedPart cp = new ConsumedPart(aToBeConsumedBomItem);
        cp.setPartNumber(aPart.getPartNumber());
        cp.setPartRevision(aPart.getPartRevision());
        cp.setConsumptionType(IConsumedPartTypes.CONSUMPTION_PART);
        aToBeConsumedBomItem.getToBeConsumedParts().add(cp);
        
        return cp;
    }
    
    
    /**
     * The part's parent is the original item, and addBomItem maps it to the working copy. The part
     * object itself is put in the copy's list unless it is already there.
     */
    public void correctConsumedPart(ConsumedPart aConsumedPart)
    throws Exception
    {
        validateConsumedPart(aConsumedPart);
        BomItem aBomItem = aConsumedPart.getParent();
        validateBomItem(aBomItem);
        BomItem aToBeConsumedBomItem = addBomItem(aBomItem);
        
        aConsumedPart.markChanged();
        
        if (!aToBeConsumedBomItem.getToBeConsumedParts().contains(aConsumedPart))
            aToBeConsumedBomItem.getToBeConsumedParts().add(aConsumedPart);
    }
    
    public void removeConsumedPart(ConsumedPart aConsumedPart)
    throws Exception
    {
    	hasDeletedConsumedPart = true;
        validateConsumedPart(aConsumedPart);
        BomItem aBomItem = aConsumedPart.getParent();
        validateBomItem(aBomItem);
        // Both branches act on the working copy. A part never saved is simply dropped, while a
        // saved part is kept and marked deleted so the server receives the deletion.
        BomItem aToBeConsumedBomItem = addBomItem(aBomItem);
        
        // If ConsumedPart added newly, just remove it; otherwise, mark it as deleted
        if (aConsumedPart.isNew())
        	aToBeConsumedBomItem.getToBeConsumedParts().remove(aConsumedPart);
        else
        {
        	aConsumedPart.markDeleted();
        	aToBeConsumedBomItem.getToBeConsumedParts().add(aConsumedPart);
        }
    }
    
    public void removeConsumedPart(ConsumedPart aConsumedPart, String aRel, String aTrs)
    throws Exception
    {
    	validateConsumedPart(aConsumedPart);
    	// The relationship and transition names are set before the removal, so they travel with
    	// the deleted part.
    	aConsumedPart.setFSMRelationshipName(aRel);
    	aConsumedPart.setFSMTransitionName(aTrs);
    	removeConsumedPart(aConsumedPart);
    }
    
    public Response save(Time aCategory,
			             boolean aSaveTBomItemOnly, boolean aRecalculate, 
			             boolean aProcess, String aNote, AccessPrivilege anAccess)
    {
        Response aResponse = new Response();
        
        try
        {	
        	Vector aBomItemVector = new Vector();
        	// Each copy's pending list becomes its consumed parts before the whole set is sent in
        	// one call.
        	for (BomItem aBomItem : toBeConsumedBomItemCache.values())
        	{
        		ManagerSupport.setConsumedParts(aBomItem, aBomItem.getToBeConsumedParts());
        		aBomItemVector.add(aBomItem);
        	}

        	DConsumptionSetReturnData aData = getServerImpl().getTBomManager().saveConsumptionSet(
            		masterTrackedObject, aBomItemVector, aCategory,
            		aNote, aSaveTBomItemOnly, aRecalculate,
            		aProcess, anAccess) ;
        	
        	// A removed ConsumedPart must be removed from the original BomItem object too
        	if (hasDeletedConsumedPart)
        	{
        		for (BomItem aOrgBomItem : orgBomItemCache.values())
            	{
            		// Parts marked deleted are removed from the original item's list. The j--
            		// keeps the next element from being skipped after the shift: for [A deleted, B
            		// deleted], A is removed at j=0, j drops to -1 and then back to 0, where B is
            		// now found and removed.
            		Vector aVector = aOrgBomItem.getConsumedParts();
            		boolean aIsToBeSet = false;
            		for (int j=0; j<aVector.size(); j++)
            		{
            			ConsumedPart aConsumedPart = (ConsumedPart) aVector.get(j);
            			if (aConsumedPart.isDeleted())
            			{
            				aVector.remove(aConsumedPart);
            				j--;
            				aIsToBeSet = true;
            			}
            		}

            		if (aIsToBeSet)
            			ManagerSupport.setConsumedParts(aOrgBomItem, aVector);
            	}
        	}
            
        	// Get DConsumedPart from return data
            // and set it to original BomItem
            DRuntimeBomItem[] aDBomItems = aData.getBomItems();
            for(int i=0; aDBomItems != null && i<aDBomItems.length; i++)
            {
                DRuntimeBomItem aDBomItem = aDBomItems[i];
                // Returned items are matched to originals by key. Unplanned items have no entry in
                // orgBomItemCache and are skipped.
                BomItem aOrgBomItem = orgBomItemCache.get(aDBomItem.getKey());
                if (aOrgBomItem != null)
                {
                	Vector aVector = aOrgBomItem.getConsumedParts();
            		boolean aIsToBeSet = false;
                    DConsumedPart[] aDConsumedParts = aDBomItem.getConsumedParts();
                    for(int j=0; aDConsumedParts != null && j<aDConsumedParts.length; j++)
                    {
                        DConsumedPart aDConsumedPart = aDConsumedParts[j];
                        // A returned part whose key is not in the original list is created and
                        // appended; a known one has its data replaced.
                        ConsumedPart aConsumedPart = (ConsumedPart) com.allevia.core.utility.Utility.findObject(aVector, "getKey", 
                        															   new Long(aDConsumedPart.getKey()));
                        if (aConsumedPart == null)
                        {
                        	aVector.add(ManagerSupport.createConsumedPart(aDConsumedPart, aOrgBomItem));
                        	aIsToBeSet = true;
                        }
                        else
                        {
                        	ManagerSupport.setData(aConsumedPart, aDConsumedPart);
                        	aIsToBeSet = true;
                        }
                    }
                    
                    if (aIsToBeSet)
                    	ManagerSupport.setConsumedParts(aOrgBomItem, aVector);
                }
            }
            // Caches are cleared only on success; after a AlleviaException pending changes
            // remain and can be saved again.
            clearCache();
        }
        catch (AlleviaException ex)
        {
        	// Only AlleviaException is turned into a response; other exceptions reach the
        	// caller.
        	aResponse = ex.getResponse();
        }
        return aResponse;
    }

    /**
     * The identity scan lets a working copy be passed in, such as the parent of a part created
     * here or an unplanned item, without copying it again. Otherwise, calling twice with an
     * original whose key is 17 makes the copy once and returns that same copy the second time.
     */
    private BomItem addBomItem(BomItem aBomItem)
    throws Exception
    {
        for (BomItem aCachedBomItem : toBeConsumedBomItemCache.values())
            if (aCachedBomItem == aBomItem)
                return aBomItem;
        BomItem aToBeConsumedBomItem = toBeConsumedBomItemCache.get(new Long(aBomItem.getKey()));
        if (aToBeConsumedBomItem == null)
        {
        	Long aKey = new Long(aBomItem.getKey());
        	orgBomItemCache.put(aKey, aBomItem);
            // The copy wraps a deep copy of the original's data under the same parent, so pending
            // edits do not touch the original until save merges the results.
            aToBeConsumedBomItem = ManagerSupport.createBomItem((DRuntimeBomItem) DataObjectCopier.
                    deepCopy(aBomItem.getInnerData()), aBomItem.getParent()); 

            // Put BomItem into ToBeConsumedBomItemCache
            toBeConsumedBomItemCache.put(aKey, aToBeConsumedBomItem);
        }
        
        return aToBeConsumedBomItem;
    }
    
    private void clearCache()
    {
    	toBeConsumedBomItemCache.clear();
    	orgBomItemCache.clear();
    }
    
    private void validateBomItem(BomItem aBomItem)
    throws Exception
    {
    	if (null == aBomItem)
            throw ErrorHandling.createAlleviaException("0127", new String[] {"TBomItem"}, getServer());
    	
    	// The cast means only items backed by runtime BomItem data are accepted. A key that
    	// differs from the master's raises an exception that names both objects.
    	DRuntimeBomItem aDRuntimeBomItem = (DRuntimeBomItem) aBomItem.getInnerData();
    	if (aDRuntimeBomItem.getTrackedObjectKey() != masterTrackedObject.getKey())
    		throw ErrorHandling.createAlleviaException("8215",
                    new String[] {aDRuntimeBomItem.getName(), masterTrackedObject.getName()}, getServer());
    }
    
    private void validateConsumedPart(ConsumedPart aConsumedPart)
    throws Exception
    {
    	if (null == aConsumedPart)
            throw ErrorHandling.createAlleviaException("0127", new String[] {"ConsumedPart"}, getServer());
    	
    	// A part without a parent BomItem is rejected, because every caller resolves the working
    	// copy through that parent.
    	if (null ==aConsumedPart.getParent())
            throw ErrorHandling.createAlleviaException("0127", new String[] {"BomItem"}, getServer());
    }
    
    private void validateSubassembly(Keyed aSubassembly, String aType)
    throws Exception
    {
    	if (null == aSubassembly)
            throw ErrorHandling.createAlleviaException("0127", new String[] {aType}, getServer());
    }
    
    private void validateBom(BillOfMaterials aBom)
    throws Exception
    {
    	if (null == aBom)
            throw ErrorHandling.createAlleviaException("0127", new String[] {"BillOfMaterials"}, getServer());
    }
}
