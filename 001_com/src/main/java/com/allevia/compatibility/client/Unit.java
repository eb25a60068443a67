package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.dataobjects.DUnitExtended;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * A manufacturing object that can have a bill-of-materials and/or a routing performed upon it.  An application
 * can query a unit and derive what is in it's materials.
 *
 */
public class Unit extends Keyed implements IBoundObject, INamedUDA, Serializable
{
	public static final int TOTAL_UDA_COLUMN = 10;
	public static final int TOTAL_UDT_COLUMN = 3;

	// Account kinds.
    private static final int BILL_ACCOUNT = 0;
    private static final int BUILD_ACCOUNT = 1;
    private static final int OWNER_ACCOUNT = 2;
    private static final int SHIP_ACCOUNT = 3;
    private static final int SUPPLIER_ACCOUNT = 4;
    private static final int ACCOUNT_SIZE = 5;
    private static final int USER_ACCOUNT_SIZE = 1;

    // Cached related objects, reset by initialize().
    private transient Lot m_lot = null;
    private transient Order m_order = null;
    private transient Route m_route = null;
    private transient BillOfMaterials m_billOfMaterials = null;
    private transient WorkCenter m_workcenter = null;
    private transient ProductionLine m_productionline = null;
	private transient Vector m_unitHistoryVector = null;
    private transient Keyed m_container = null;

    private Vector m_toBeConsumedItems = new Vector();
    private Vector m_toBeCorrectedConsumedItems = new Vector();
    private Vector m_toBeRemovedConsumedItems = new Vector();

	private DUnit dunit;

	private transient UDAInstance udaSupport;
	private transient AccountSupport accountSupport;
	private transient WorkInstructionListSupport wiSupport;
	
	protected Unit(Server server)
	{
		// A new unit starts from an empty data object and is marked new only after the shared
		// constructor has run initialize().
		this(new DUnit(), server);
		markNew();
	}

	protected Unit(DUnit dno, Server server)
	{
		super(dno, server);
		this.dunit = dno;
        initialize();
	}

	/**
	 * The support objects and caches are transient, so they are rebuilt after the default fields
	 * are read. The restored copy is then registered in the unit manager cache of the default
	 * server, not of whichever server wrote it.
	 */
	private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException
	{
		s.defaultReadObject();
        initialize();
		ServerImpl.getDefaultServer().getUnitManager().addObjectToCache( this );
	}
    private void writeObject(ObjectOutputStream s) throws IOException
	{
		// make sure object is up to date
		getInnerData();
		s.defaultWriteObject();
	}

	public String getClassType()
	{
		return "Unit";
	}

	protected Object getInnerData()
	{
    	// Both this read and setInnerData run under the root lock, so a snapshot never sees the
    	// support objects halfway through being replaced.
    	synchronized(getRootLockObject())
    	{
	    	// get the parent's attributes and values
	    	super.getInnerData();

			dunit.setUserDefinedAttributes(udaSupport.getInnerData());

            // The account keys and work instruction keys live only in the extended attributes.
            // When those are null, initialize() never created accountSupport or wiSupport, so this
            // guard also keeps those null fields from being used.
            if (dunit.getExtendedAttributes() != null)
            {

                // The array is indexed by the account kind constants, so its order must match the
                // order initialize() uses to build it: bill, build, owner, ship, supplier.
                long[] accountKeys = accountSupport.getAccountKeys();
                DUnitExtended ext = dunit.getExtendedAttributes();
                ext.setBillAccountKey(accountKeys[BILL_ACCOUNT]);
                ext.setBuildAccountKey(accountKeys[BUILD_ACCOUNT]);
                ext.setOwnerAccountKey(accountKeys[OWNER_ACCOUNT]);
                ext.setShipAccountKey(accountKeys[SHIP_ACCOUNT]);
                ext.setSupplierAccountKey(accountKeys[SUPPLIER_ACCOUNT]);
                // Only one user account key is kept, matching USER_ACCOUNT_SIZE, so only index 0
                // is written back.
                ext.setUserAccountKey(accountSupport.getUserAccountKeys()[0]);
                dunit.getExtendedAttributes().setWorkInstructionKeys(wiSupport.getInnerData());
                // The changed flag is copied along with the keys so the receiver can tell an
                // untouched list from one that was cleared.
                dunit.getExtendedAttributes().setWorkInstructionKeysChanged(wiSupport.isChanged());
            }

	    	return dunit;
    	}
	}

	protected void setInnerData(DUnit dData)
	{
    	synchronized(getRootLockObject())
    	{
	    	super.setInnerData(dData);

			// The old support objects belong to the previous data object. They are released only
			// when there was one, since on first use dunit is still null and udaSupport was never
			// built.
			if (dunit != null)
			{
				udaSupport.cleanup();
				udaSupport = null;
				accountSupport = null;
				wiSupport = null;
			}

	    	dunit = dData;

			// A null argument leaves the unit with no data and no support objects. Listeners are
			// told of a refresh only when a real data object was installed.
			if (dunit != null)
			{
				initialize();
				// The refresh is fired after initialize() so listeners see the new support objects
				// and cleared caches, not stale ones.
				fireRefreshed();
			}
    	}
	}

    /**
     * Rebuilds everything derived from dunit. It runs after construction, after deserialisation
     * and after setInnerData, because every field it sets is either transient or tied to the
     * current data object. It assumes dunit is not null.
     */
    private void initialize()
    {
        // The cached related objects are dropped so they are fetched again for the new data, not
        // reused from before.
        m_lot = null;
        m_order = null;
        m_route = null;
        m_billOfMaterials = null;
        m_workcenter = null;
        m_productionline = null;
	    m_unitHistoryVector = null;
        m_container = null;

        udaSupport = new UDAInstance(this, dunit.getUserDefinedAttributes());
        if (dunit.getExtendedAttributes() != null)
        {
            DUnitExtended ext = dunit.getExtendedAttributes();
            // The order here defines the array positions read back through the account kind
            // constants, for example index 3 is the ship account.
            long[] accounts = {ext.getBillAccountKey(), ext.getBuildAccountKey(),
                        ext.getOwnerAccountKey(), ext.getShipAccountKey(), ext.getSupplierAccountKey()};
            long[] userAccountKeys = {ext.getUserAccountKey() };
            accountSupport = new AccountSupport(this, ACCOUNT_SIZE, USER_ACCOUNT_SIZE, accounts, userAccountKeys);
            wiSupport = new WorkInstructionListSupport(this, dunit.getExtendedAttributes().getWorkInstructionKeys());
        }

    }


	UDAInstance getUDA() {
		synchronized(getRootLockObject())
		{
			return udaSupport;
		}
    }

	public Object getUDA(String name) throws AlleviaException {
        synchronized(getRootLockObject())
        {
    		return udaSupport.getUDA(name);
        }
	}

	public void setUDA(Object value, String name) throws AlleviaException {
        synchronized(getRootLockObject())
        {
    		udaSupport.setUDA(value, name);
        }
	}

	public String getUDA(int index)
    {
        synchronized(getRootLockObject())
        {
            // Index-based access maps a position onto a UDA key within a fixed set of
            // TOTAL_UDA_COLUMN columns, so valid indexes follow that count of 10.
            return(udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index)));
        }
	}

	public void setUDA(String value, int index)
    {
        synchronized(getRootLockObject())
        {
            udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index), value);
        }
	}

	public Time getUDT(int index)
    {
        synchronized(getRootLockObject())
        {
    		// Time attributes use their own fixed set of TOTAL_UDT_COLUMN columns, which is 3.
    		return (udaSupport.getUDATime(UDADefinition.getUDTKeyFromIndex(TOTAL_UDT_COLUMN, index)));
        }
	}

	public void setUDT(Time value, int index)
    {
        synchronized(getRootLockObject())
        {
            udaSupport.setUDATime(UDADefinition.getUDTKeyFromIndex(TOTAL_UDT_COLUMN, index), value);
        }
	}


	/**
	 * These counts are fixed by class constants and do not depend on the data held by this unit.
	 */
	public int getUDACount()
    {
		return (TOTAL_UDA_COLUMN);
	}

	public int getUDTCount()
    {
		return (TOTAL_UDT_COLUMN);
	}

	/*
	 * returns the serial number joined with the part number
	 */
	public String getName()
    {
        // The name is derived, not stored: it joins the serial number with the part number.
        return AbstractClient.Utility.concat(dunit.getSerialNumber(), dunit.getPartNumber());
	}

	public Response addToQueue(Queue queue)
    {
		return addToQueue(null, queue, null, null);
	}

	public Response addToQueue(Queue queue, AccessPrivilege ap)
    {
		return addToQueue(null, queue, null, ap);
	}

	public Response addToQueue(Time time, Queue queue, String reason)
    {
		return addToQueue(time, queue, reason, null);
	}

	/**
	 * queue.getName() is read before the lock is taken, so a null queue throws here and is not
	 * turned into a Response. Errors raised by the transaction come back in the returned Response,
	 * not as exceptions.
	 */
	public Response addToQueue(Time time, Queue queue, String reason, AccessPrivilege ap)
    {
        String queueName = queue.getName();
        synchronized(getRootLockObject())
        {
            Response resp = new Response();
            try
            {
                addToQueue_(time, queueName, reason, ap);
            }
            catch (AlleviaException ex)
            {
                resp = ex.getResponse();
            }
            return resp;
        }
	}

	private void addToQueue_(Time time, String queueName, String reason, AccessPrivilege ap) throws AlleviaException
	{
		// This check must come before the manager call so that a historical unit is refused before
		// any queue change is attempted.
		disallowTransactionIfHistorical();
		getServerImpl().getUnitManager().addToQueue(time, this, queueName, reason, ap);
	}

    /**
     * Items are kept once each. contains() relies on BomItem equality, so adding the same item
     * again does nothing. The three pending lists are only gathered here and are not sent from
     * this class.
     */
    public void addConsumedItem(BomItem bomitem)
    {
        synchronized(getRootLockObject())
        {
            if (!m_toBeConsumedItems.contains(bomitem))
                m_toBeConsumedItems.add(bomitem);
        }
    }

    public void addCorrectConsumedItem(BomItem bomitem)
    {
        synchronized(getRootLockObject())
        {
            if (!m_toBeCorrectedConsumedItems.contains(bomitem))
                m_toBeCorrectedConsumedItems.add(bomitem);
        }
    }

    public void addRemoveConsumedItem(BomItem bomitem)
    {
        synchronized(getRootLockObject())
        {
            if (!m_toBeRemovedConsumedItems.contains(bomitem))
                m_toBeRemovedConsumedItems.add(bomitem);
        }
    }

    /**
     * Builds a runtime BOM item tied to this unit by its key and the type "Unit", attaches the
     * given consumed part, and queues it for consumption. The item is also returned so the caller
     * can adjust it further.
     */
    public BomItem addUnplannedConsumedPart(long parentBOMKey, ConsumedPart cp)
    {
        String partNumber = cp.getPartNumber();
        String partRevision = cp.getPartRevision();

        synchronized(getRootLockObject())
        {
            DRuntimeBomItem drbi = new DRuntimeBomItem();
            // The modification flag is set to 0 explicitly on the new runtime item before it is
            // wrapped.
            drbi.setModificationFlag((short) 0);
            drbi.setTrackedObjectKey(getKey());
            drbi.setTrackedObjectType("Unit");
            BomItem bi = new BomItem(drbi, getServer());

            bi.setBomKey(parentBOMKey);
            bi.setPartNumber(partNumber);
            bi.setPartRevision(partRevision);
            bi.addConsumedPart(cp);
            addConsumedItem(bi);
            return bi;
        }
    }

    /**
     * Same as the other overload, but the consumed part is built here from its separate fields.
     * The part number and revision are set on both the BOM item and the part so the two agree.
     */
    public BomItem addUnplannedConsumedPart(long parentBOMKey, String partNumber, String revision, double quantity, String serialNumber, String batchNumber, String invoiceNumber, String placement)throws Exception
    {
        synchronized(getRootLockObject())
        {
            DRuntimeBomItem drbi = new DRuntimeBomItem();
            drbi.setModificationFlag((short) 0);
            drbi.setTrackedObjectKey(getKey());
            drbi.setTrackedObjectType("Unit");
            BomItem bi = new BomItem(drbi, getServer());

            bi.setBomKey(parentBOMKey);
            bi.setPartNumber(partNumber);
            bi.setPartRevision(revision);
            ConsumedPart cp = new ConsumedPart(bi);
            cp.setPartQuantity(quantity);
            cp.setPartSerial(serialNumber);
            cp.setPartBatch(batchNumber);
            cp.setPartInvoice(invoiceNumber);
            cp.setPartNumber(partNumber);
            cp.setPartRevision(revision);
            cp.setPlacement(placement);
            bi.addConsumedPart(cp);
            addConsumedItem(bi);
            return bi;
        }
    }


	/*
	 * add WorkInstruction object for this Unit
	 */
    public void addWorkInstruction(WorkInstruction workinstruction)
    {
        // On a historical unit the work instruction is dropped silently, with no error returned.
        synchronized(getRootLockObject())
        {
        	if (!isHistorical()) {
        		wiSupport.addObject(workinstruction);
        	}
        }
    }

    public Response applyECOFromBom(String eco_number, String eco_revision)
    {
        return applyECOFromBom(null, eco_number, eco_revision, null);
    }

    public Response applyECOFromBom(String eco_number, String eco_revision, AccessPrivilege ap)
    {
        return applyECOFromBom(null, eco_number, eco_revision, null, ap);
    }

    public Response applyECOFromBom(String eco_number, String eco_revision, int mergeAction)
    {
        return applyECOFromBom(null, eco_number, eco_revision, null, mergeAction);
    }

    public Response applyECOFromBom(String eco_number, String eco_revision, int mergeAction, AccessPrivilege ap)
    {
        return applyECOFromBom(null, eco_number, eco_revision, null, mergeAction, ap);
    }

    public Response applyECOFromBom(Time time, String eco_number, String eco_revision,
        String reason)
    {
         // Overloads without a merge action pass 0.
         return applyECOFromBom_(time, eco_number, eco_revision, reason, 0, null);
    }

    public Response applyECOFromBom(Time time, String eco_number, String eco_revision,
        String reason, AccessPrivilege ap)
    {
         return applyECOFromBom_(time, eco_number, eco_revision, reason, 0, ap);
    }

    public Response applyECOFromBom(Time time, String eco_number, String eco_revision,
        String reason, int mergeAction)
    {
        return applyECOFromBom_(time, eco_number, eco_revision, reason, mergeAction, null);
    }

    public Response applyECOFromBom(Time time, String eco_number, String eco_revision,
            String reason, int mergeAction, AccessPrivilege ap)
    {
        return applyECOFromBom_(time, eco_number, eco_revision, reason, mergeAction, ap);
    }

    private Response applyECOFromBom_(Time time, String eco_number, String eco_revision,
            String reason, int mergeAction, AccessPrivilege ap)
    {
        // Historical units are refused with error 0152 returned in the Response and no call to the
        // manager. The ECO, runtime BOM and template BOM paths all use this same check.
        synchronized(getRootLockObject()) {
        	if (isHistorical()) {
            	Error er = new Error("0152", null, getServer());
        		return new Response(er);
        	}

	        // The merge action is narrowed to short for the manager call, so values outside the
	        // short range wrap around.
	        return getServerImpl().getUnitManager().applyECOFromBom(time, this, eco_number, eco_revision,
	                reason, (short) mergeAction, ap);
        }
    }

	public Response applyECOFromBomItem( long bomItemKey, BomItem newBomItem, BomItem parentBomItem,
										boolean hasChanged, boolean appliesDown)
    {
		return applyECOFromBomItem(null, bomItemKey, newBomItem, parentBomItem, hasChanged,
									appliesDown, null);
	}

	public Response applyECOFromBomItem( long bomItemKey, BomItem newBomItem, BomItem parentBomItem,
										boolean hasChanged, boolean appliesDown, AccessPrivilege ap)
    {
		return applyECOFromBomItem(null, bomItemKey, newBomItem, parentBomItem, hasChanged, appliesDown, null, ap);
	}

    public Response applyECOFromBomItem(Time time, long bomItemKey, BomItem newBomItem,
        BomItem parentBomItem, boolean hasChanged, boolean appliesDown,
        String reason)
    {
        return applyECOFromBomItem_(time, bomItemKey, newBomItem, parentBomItem, hasChanged, appliesDown, reason, null);
    }

    public Response applyECOFromBomItem(Time time, long bomItemKey, BomItem newBomItem,
        BomItem parentBomItem, boolean hasChanged, boolean appliesDown,
        String reason, AccessPrivilege ap)
    {
        return applyECOFromBomItem_(time, bomItemKey, newBomItem, parentBomItem, hasChanged, appliesDown, reason, ap);
    }


	private Response applyECOFromBomItem_(Time time, long bomItemKey,
				BomItem newBomItem, BomItem parentBomItem, boolean hasChanged,
				boolean appliesDown, String reason, AccessPrivilege ap) {

        synchronized(getRootLockObject()) {
        	if (isHistorical()) {
            	Error er = new Error("0152", null, getServer());
        		return new Response(er);
        	}

	        return getServerImpl().getUnitManager().applyECOFromBomItem(time, this, bomItemKey, newBomItem,
	                parentBomItem,hasChanged, appliesDown, reason, ap);
        }
	}

    public Response applyECOFromECODelta(Time time, Vector currentDelta, String key, String revision, int mergeAction, boolean isBom, String reason, AccessPrivilege ap)
    {
        synchronized(getRootLockObject())
        {
        	if (isHistorical()) {
            	Error er = new Error("0152", null, getServer());
        		return new Response(er);
        	}

            return getServerImpl().getUnitManager().applyECOFromECODelta(time, this, currentDelta, key, revision, (short) mergeAction, isBom, reason, ap);
        }
    }

    public Response applyECOFromECODelta(Time time, Vector currentDelta,
    	String key, String revision, int mergeAction, boolean isBom, String reason)
    {
        synchronized(getRootLockObject())
        {
        	if (isHistorical()) {
            	Error er = new Error("0152", null, getServer());
        		return new Response(er);
        	}

            return getServerImpl().getUnitManager().applyECOFromECODelta(time, this,
            	currentDelta, key, revision, (short) mergeAction, isBom, reason, null);
        }
    }

	public Response applyECOFromPart(String part_number, String revision, AccessPrivilege ap)
    {
		return applyECOFromPart(null, part_number, revision, null, ap);
	}

	public Response applyECOFromPart(String part_number, String revision)
    {
		return applyECOFromPart(null, part_number, revision, null);
	}

	public Response applyECOFromPart(String part_number, String revision, int mergeAction,
								AccessPrivilege ap)
    {
		return applyECOFromPart(null, part_number, revision, null, mergeAction, ap);
	}

	public Response applyECOFromPart(String part_number, String revision, int mergeAction)
    {
		return applyECOFromPart(null, part_number, revision, null, mergeAction);
	}

	public Response applyECOFromPart(Time time, String part_number, String revision,
				String reason, AccessPrivilege ap)
    {
		return applyECOFromPart_(time, part_number, revision, reason, 0, ap);
	}

	public Response applyECOFromPart(Time time, String part_number, String revision,
						String reason)
    {
		return applyECOFromPart_(time, part_number, revision, reason, 0, null);
	}

	public Response applyECOFromPart(Time time, String part_number, String revision,
						String reason, int mergeAction)
    {
		return applyECOFromPart_(time, part_number, revision, reason, mergeAction, null);
	}

	public Response applyECOFromPart(Time time, String part_number, String revision,
				String reason, int mergeAction, AccessPrivilege ap)
    {
		return applyECOFromPart_(time, part_number, revision, reason, mergeAction, ap);
	}

	private Response applyECOFromPart_(Time time, String part_number, String revision,
				String reason, int mergeAction, AccessPrivilege ap)
    {
        synchronized(getRootLockObject())
        {
        	if (isHistorical()) {
            	Error er = new Error("0152", null, getServer());
        		return new Response(er);
        	}

	        return getServerImpl().getUnitManager().applyECOFromPart(time, this, part_number,
	                revision, reason, (short) mergeAction, ap);
        }
	}

	public Response applyECOFromTemplateBom(BillOfMaterials bom, Vector bomItems, boolean hasChanged,
										boolean appliesDown)
    {
		return applyECOFromTemplateBom(null, bom, bomItems, hasChanged, appliesDown, null);
	}

	public Response applyECOFromTemplateBom(BillOfMaterials bom, Vector bomItems, boolean hasChanged,
										boolean appliesDown, AccessPrivilege ap)
    {
		return applyECOFromTemplateBom(null, bom, bomItems, hasChanged, appliesDown, null, ap);
	}

	public Response applyECOFromTemplateBom(Time time, BillOfMaterials bom, Vector bomItems,
				boolean hasChanged, boolean appliesDown, String reason)
    {
		return applyECOFromTemplateBom_(time, bom, bomItems, hasChanged, appliesDown, reason, null);
	}

	public Response applyECOFromTemplateBom(Time time, BillOfMaterials bom, Vector bomItems,
				boolean hasChanged, boolean appliesDown, String reason, AccessPrivilege ap)
    {
		return applyECOFromTemplateBom_(time, bom, bomItems, hasChanged, appliesDown, reason, ap);
	}

	private Response applyECOFromTemplateBom_(Time time, BillOfMaterials bom, Vector bomItems,
				boolean hasChanged, boolean appliesDown, String reason, AccessPrivilege ap)
    {
        synchronized(getRootLockObject())
        {
        	if (isHistorical()) {
            	Error er = new Error("0152", null, getServer());
        		return new Response(er);
        	}

            // The current user is looked up at call time and passed on, so the transaction is
            // recorded against whoever is logged in when it runs.
            User currentUser = getServerImpl().getUserManager().getCurrentUser();
	        return getServerImpl().getUnitManager().applyECOFromTemplateBom(time, currentUser, this, bom,
	                bomItems, hasChanged, appliesDown, reason, ap);
        }
	}

	public Response applyRuntimeBom(BillOfMaterials bom)
    {
		// When no ECO is given, the literal "NOTSET" is passed as both the ECO number and the
		// revision.
		return applyRuntimeBom(null, "NOTSET", "NOTSET", bom, null);
	}

	public Response applyRuntimeBom(BillOfMaterials bom, AccessPrivilege ap)
    {
		return applyRuntimeBom(null, "NOTSET", "NOTSET", bom, null, ap);
	}

	public Response applyRuntimeBom(Time time, BillOfMaterials bom, String reason)
    {
		return applyRuntimeBom_(time, "NOTSET", "NOTSET", bom, reason, null);
	}

	public Response applyRuntimeBom(Time time, BillOfMaterials bom, String reason, AccessPrivilege ap)
    {
		return applyRuntimeBom_(time, "NOTSET", "NOTSET", bom, reason, ap);
	}

	public Response applyRuntimeBom(Time time, String eco_number, String eco_revision,
				BillOfMaterials bom, String reason)
    {
		return applyRuntimeBom_(time, eco_number, eco_revision, bom, reason, null);
	}

	public Response applyRuntimeBom(Time time, String eco_number, String eco_revision,
				BillOfMaterials bom, String reason, AccessPrivilege ap)
    {
		return applyRuntimeBom_(time, eco_number, eco_revision, bom, reason, ap);
	}

	private Response applyRuntimeBom_(Time time, String eco_number, String eco_revision,
				BillOfMaterials bom, String reason, AccessPrivilege ap)
    {
        synchronized(getRootLockObject())
        {
        	if (isHistorical()) {
            	Error er = new Error("0152", null, getServer());
        		return new Response(er);
        	}

            User currentUser = getServerImpl().getUserManager().getCurrentUser();
	        return getServerImpl().getUnitManager().applyRuntimeBom(time, currentUser, this, eco_number,
	                eco_revision, bom, reason, ap);
        }
	}

	public Response cancelAllHoldReservations()
    {
        return cancelAllHoldReservations(null, null);
	}

	public Response cancelAllHoldReservations(AccessPrivilege ap)
    {
        return cancelAllHoldReservations(null, null, ap);
	}

	public Response cancelAllHoldReservations(Time time, String reason)
    {
        return cancelAllHoldReservations_(time, reason, null);
	}

	public Response cancelAllHoldReservations(Time time, String reason, AccessPrivilege ap)
    {
        return cancelAllHoldReservations_(time, reason, ap);
	}

	private Response cancelAllHoldReservations_(Time time, String reason, AccessPrivilege ap)
	{
        synchronized(getRootLockObject())
        {
            Response resp = new Response();
            try
            {
                // Unlike the ECO paths, the historical check throws here, and the catch turns it
                // into the returned Response.
                disallowTransactionIfHistorical();
                User currentUser = getServerImpl().getUserManager().getCurrentUser();
                resp = getServerImpl().getUnitManager().cancelAllHoldReservations(
                                        time, currentUser, this, reason, ap);
            }
            catch (AlleviaException ex)
            {
                resp = ex.getResponse();
            }
            return resp;
        }
    }

	public Response cancelAllHoldReservationsAtQueue(Queue queue)
    {
		return cancelAllHoldReservationsAtQueue(null, queue, null);
	}

	public Response cancelAllHoldReservationsAtQueue(Queue queue, AccessPrivilege ap)
    {
		return cancelAllHoldReservationsAtQueue(null, queue, null, ap);
	}

	public Response cancelAllHoldReservationsAtQueue(Time time, Queue queue, String reason, AccessPrivilege ap)
    {
		// A Queue argument is reduced to its parent's numeric key and its name, and the long
		// overload below handles it. The String overloads take the parent key as text instead.
		return cancelAllHoldReservationsAtQueue_(time, queue.getParent().getKey(), queue.getName(), reason, ap);
	}

	public Response cancelAllHoldReservationsAtQueue(Time time, Queue queue, String reason)
    {
		return cancelAllHoldReservationsAtQueue_(time, queue.getParent().getKey(), queue.getName(), reason, null);
	}

	public Response cancelAllHoldReservationsAtQueue(String parentKey, String queueName)
    {
		return cancelAllHoldReservationsAtQueue(null, parentKey, queueName, null);
	}

	public Response cancelAllHoldReservationsAtQueue(String parentKey, String queueName, AccessPrivilege ap)
    {
		return cancelAllHoldReservationsAtQueue(null, parentKey, queueName, null, ap);
	}

	public Response cancelAllHoldReservationsAtQueue(Time time, String parentKey, String queueName, String reason)
    {
		return cancelAllHoldReservationsAtQueue_(time, parentKey, queueName, reason, null);
	}

	public Response cancelAllHoldReservationsAtQueue(Time time, String parentKey, String queueName, String reason, AccessPrivilege ap)
    {
		return cancelAllHoldReservationsAtQueue_(time, parentKey, queueName, reason, ap);
	}

	/**
	 * This is the String-keyed variant. It differs from the long-keyed one below only in the
	 * parent key type passed to the manager.
	 */
	private Response cancelAllHoldReservationsAtQueue_(Time time, String parentKey, String queueName,
                    String reason, AccessPrivilege ap)
    {
        synchronized(getRootLockObject())
        {
            Response resp = new Response();
            try
            {
                disallowTransactionIfHistorical();
                User currentUser = getServerImpl().getUserManager().getCurrentUser();
                resp = getServerImpl().getUnitManager().cancelAllHoldReservationsAtQueueByName(time, currentUser, this, parentKey, queueName, reason, ap);
            }
            catch (AlleviaException ex)
            {
                resp = ex.getResponse();
            }
            return resp;
        }
	}

	private Response cancelAllHoldReservationsAtQueue_(Time time, long parentKey,
			String queueName, String reason, AccessPrivilege ap) {
        synchronized(getRootLockObject())
        {
            Response resp = new Response();
            try
            {
                disallowTransactionIfHistorical();
                User currentUser = getServerImpl().getUserManager().getCurrentUser();
                resp = getServerImpl().getUnitManager().cancelAllHoldReservationsAtQueueByName(time, currentUser, this, parentKey, queueName, reason, ap);
            }
            catch (AlleviaException ex)
            {
                resp = ex.getResponse();
            }
            return resp;
        }
	}

	public Response cancelHoldAtQueue(Queue queue, String reason)
    {
		return cancelHoldAtQueue(null, queue, reason, null);
	}

	public Response cancelHoldAtQueue(Queue queue, String reason, AccessPrivilege ap)
    {
		return cancelHoldAtQueue(null, queue, reason, null, ap);
	}

}
