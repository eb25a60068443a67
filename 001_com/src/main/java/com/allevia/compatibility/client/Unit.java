package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.CheckState;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IContainerTypes;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.ITestCollectionLevels;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.dataobjects.DUnitExtended;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import java.util.Iterator;
import com.allevia.plantops.common.utility.TrackedObjectUtility;
import java.util.List;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DChecklistInstanceItem;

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
            drbi.setModificationFlag(IModificationFlags.NEW);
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
            drbi.setModificationFlag(IModificationFlags.NEW);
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

    /**
     * Cancels a hold that was placed on this Unit at the given Queue.
     *
     * @param holdTime The time of the transaction.
     * @param queue    The Queue of the hold; its parent is the Route of the hold.
     * @param holdName The name of the hold to cancel.
     * @param comment  A comment for the transaction.
     */
    public synchronized Response cancelHoldAtQueue(Time holdTime, Queue queue, String holdName, String comment) {
        // The queue's parent is cast to Route. A queue whose parent is not a Route throws
        // ClassCastException, and a null queue throws NullPointerException. Neither is turned into
        // an error Response.
        return cancelHoldAtQueue_(holdTime, ((Route) queue.getParent()).getRouteKey(), queue.getName(), holdName, comment, null);
    }
    /**
     * Cancels a hold that was placed on this Unit at the given Queue.
     *
     * @param holdTime The time of the transaction.
     * @param queue    The Queue of the hold; its parent is the Route of the hold.
     * @param holdName The name of the hold to cancel.
     * @param comment  A comment for the transaction.
     * @param group    The AccessPrivilege that authorizes the transaction.
     */
    public synchronized Response cancelHoldAtQueue(Time holdTime, Queue queue, String holdName, String comment, AccessPrivilege group) {
        // Same parent cast as the overload without a group, with the same exceptions for a null or
        // non-Route parent.
        return cancelHoldAtQueue_(holdTime, ((Route) queue.getParent()).getRouteKey(), queue.getName(), holdName, comment, group);
    }
    /**
     * Cancels a hold that was placed on this Unit.
     *
     * @param routeName The name of the Route that contains the queue.
     * @param queueName The name of the Queue of the hold.
     * @param holdName  The name of the hold to cancel.
     */
    public Response cancelHoldAtQueue(String routeName, String queueName, String holdName) {
        // Delegates with a null time and a null comment.
        return cancelHoldAtQueue(null, routeName, queueName, holdName, null);
    }
    /**
     * Cancels a hold that was placed on this Unit.
     *
     * @param routeName The name of the Route that contains the queue.
     * @param queueName The name of the Queue of the hold.
     * @param holdName  The name of the hold to cancel.
     * @param group     The AccessPrivilege that authorizes the transaction.
     */
    public Response cancelHoldAtQueue(String routeName, String queueName, String holdName, AccessPrivilege group) {
        return cancelHoldAtQueue(null, routeName, queueName, holdName, null, group);
    }
    /**
     * Cancels a hold that was placed on this Unit.
     *
     * @param holdTime  The time of the transaction.
     * @param routeName The name of the Route that contains the queue.
     * @param queueName The name of the Queue of the hold.
     * @param holdName  The name of the hold to cancel.
     * @param comment   A comment for the transaction.
     */
    public Response cancelHoldAtQueue(Time holdTime, String routeName, String queueName, String holdName, String comment) {
        return cancelHoldAtQueue_(holdTime, routeName, queueName, holdName, comment, null);
    }
    /**
     * Cancels a hold that was placed on this Unit.
     *
     * @param holdTime  The time of the transaction.
     * @param routeName The name of the Route that contains the queue.
     * @param queueName The name of the Queue of the hold.
     * @param holdName  The name of the hold to cancel.
     * @param comment   A comment for the transaction.
     * @param group     The AccessPrivilege that authorizes the transaction.
     */
    public Response cancelHoldAtQueue(Time holdTime, String routeName, String queueName, String holdName, String comment, AccessPrivilege group) {
        return cancelHoldAtQueue_(holdTime, routeName, queueName, holdName, comment, group);
    }
    /**
     * Shared body of both Queue-based overloads. The route is passed by key, so the hold is found
     * through the Queue's parent Route rather than by a route name.
     */
    private Response cancelHoldAtQueue_(Time holdTime, long routeKey, String queueName, String holdName, String comment, AccessPrivilege group) {
        Response response = new Response();
        try {
            // This check comes first, so a historical Unit fails before the current user is
            // fetched or anything is sent to the unit manager. Its AlleviaException is turned
            // into the returned Response by the catch below.
            disallowTransactionIfHistorical();
            User user = getServerImpl().getUserManager().getCurrentUser();
            // The unit manager takes a collection of units, so this single Unit is wrapped in a
            // one-element Vector.
            Vector units = new Vector<>();
            units.addElement(this);
            response = getServerImpl().getUnitManager().cancelHoldAtQueueByName(holdTime, user, units, routeKey, queueName, holdName, comment, group);
        } catch (AlleviaException e) {
            // A failure is reported through the exception's Response instead of being thrown to
            // the caller.
            response = e.getResponse();
        }
        return response;
    }
    /**
     * Same as the key-based variant, except the Route is named rather than keyed.
     */
    private Response cancelHoldAtQueue_(Time holdTime, String routeName, String queueName, String holdName, String comment, AccessPrivilege group) {
        Response response = new Response();
        try {
            disallowTransactionIfHistorical();
            User user = getServerImpl().getUserManager().getCurrentUser();
            Vector units = new Vector<>();
            units.addElement(this);
            response = getServerImpl().getUnitManager().cancelHoldAtQueueByName(holdTime, user, units, routeName, queueName, holdName, comment, group);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }
    /*************************************************************** Incarnation ******************************************************************/

    /**
     * Changes the bill of materials of this Unit. A historical Unit yields an error response.
     *
     * @param bomName     The name of the Bill of Materials.
     * @param bomRevision The revision of the Bill of Materials.
     */
    public Response changeBom(String bomName, String bomRevision) {
        return changeBom(null, bomName, bomRevision, null);
    }
    /**
     * Changes the bill of materials of this Unit. A historical Unit yields an error response.
     *
     * @param bomName     The name of the Bill of Materials.
     * @param bomRevision The revision of the Bill of Materials.
     * @param group       The AccessPrivilege that authorizes the transaction.
     */
    public Response changeBom(String bomName, String bomRevision, AccessPrivilege group) {
        return changeBom(null, bomName, bomRevision, null, group);
    }
    /**
     * Changes the bill of materials of this Unit. A historical Unit yields an error response.
     *
     * @param transactionTime The time of the transaction.
     * @param bomName         The name of the Bill of Materials.
     * @param bomRevision     The revision of the Bill of Materials.
     * @param comment         A comment for the transaction.
     */
    public Response changeBom(Time transactionTime, String bomName, String bomRevision, String comment) {
        return changeBom_(transactionTime, bomName, bomRevision, comment, null);
    }
    /**
     * Changes the bill of materials of this Unit. A historical Unit yields an error response.
     *
     * @param transactionTime The time of the transaction.
     * @param bomName         The name of the Bill of Materials.
     * @param bomRevision     The revision of the Bill of Materials.
     * @param comment         A comment for the transaction.
     * @param group           The AccessPrivilege that authorizes the transaction.
     */
    public Response changeBom(Time transactionTime, String bomName, String bomRevision, String comment, AccessPrivilege group) {
        return changeBom_(transactionTime, bomName, bomRevision, comment, group);
    }
    /**
     * Holds the root lock so the historical check and the change happen as one step with respect
     * to other lock holders.
     */
    private Response changeBom_(Time transactionTime, String bomName, String bomRevision, String comment, AccessPrivilege group) {
        synchronized (getRootLockObject()) {
            // A historical Unit returns error "0152" as a Response and never reaches the unit
            // manager. This is the same code the part and ECO methods use.
            if (isHistorical()) {
                Error error = new Error("0152", null, getServer());
                return new Response(error);
            }
            User user = getServerImpl().getUserManager().getCurrentUser();
            return getServerImpl().getUnitManager().changeBom(transactionTime, user, this, bomName, bomRevision, comment, group);
        }
    }
    /*************************************************************** Expiration *******************************************************************/

    /**
     * Changes the expiration time of this Unit.
     *
     * @param transTime      The time of the transaction.
     * @param expirationTime The new expiration time.
     * @param comment        A comment for the transaction.
     */
    public Response changeExpirationTime(Time transTime, Time expirationTime, String comment) {
        Response response = new Response();
        try {
            response = changeExpirationTime_(transTime, expirationTime, comment, null);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }
    /**
     * Changes the expiration time of this Unit.
     *
     * @param transTime      The time of the transaction.
     * @param expirationTime The new expiration time.
     * @param comment        A comment for the transaction.
     * @param authCode       The AccessPrivilege that authorizes the transaction.
     */
    public Response changeExpirationTime(Time transTime, Time expirationTime, String comment, AccessPrivilege authCode) {
        Response response = new Response();
        try {
            response = changeExpirationTime_(transTime, expirationTime, comment, authCode);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }
    /**
     * Unlike the public overloads, this method lets AlleviaException escape. Callers must catch
     * it to turn it into a Response.
     */
    protected Response changeExpirationTime_(Time transactionTime, Time expirationTime, String comment, AccessPrivilege authCode) throws AlleviaException {
        synchronized (getRootLockObject()) {
            // Throws for a historical Unit before the server call, all while the root lock is
            // held.
            disallowTransactionIfHistorical();

            Response response = getServerImpl().getUnitManager().changeExpirationTime(transactionTime, this, expirationTime, comment, authCode);
            return response;

        }
    }
    /*************************************************************** Location *********************************************************************/

    /**
     * Changes the location of this Unit.
     *
     * @param transTime    The time of the transaction.
     * @param locationName The new Location.
     * @param comment      A comment for the transaction.
     * @param authCode     The AccessPrivilege that authorizes the transaction.
     */
    public Response changeLocation(Time transTime, Location locationName, String comment, AccessPrivilege authCode) {
        Response response = new Response();
        try {
            // Throws for a historical Unit before the server call. The catch below turns that into
            // the returned Response. This method does not take the root lock.
            disallowTransactionIfHistorical();
            response = getServerImpl().getUnitManager().changeLocation(transTime, this, locationName, comment, authCode);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }
    /************************************************************* Lot ****************************************************************************/

    /**
     * Changes the lot of this Unit.
     *
     * @param lotKey The key of the new lot.
     */
    public Response changeLot(long lotKey) {
        return changeLot(null, lotKey, null);
    }
    /**
     * Changes the lot of this Unit.
     *
     * @param lotKey    The key of the new lot.
     * @param authGroup The AccessPrivilege that authorizes the transaction.
     */
    public Response changeLot(long lotKey, AccessPrivilege authGroup) {
        return changeLot(null, lotKey, null, authGroup);
    }
    /**
     * Changes the lot of this Unit.
     *
     * @param lot The new Lot.
     */
    public Response changeLot(Lot lot) {
        // A null lot throws NullPointerException here. It is not turned into an error Response.
        return changeLot(null, lot.getLotKey(), null);
    }
    /**
     * Changes the lot of this Unit.
     *
     * @param lot       The new Lot.
     * @param authGroup The AccessPrivilege that authorizes the transaction.
     */
    public Response changeLot(Lot lot, AccessPrivilege authGroup) {
        return changeLot(null, lot.getLotKey(), null, authGroup);
    }
    /**
     * Changes the lot of this Unit.
     *
     * @param transTime  The time of the transaction.
     * @param lotKey     The key of the new lot.
     * @param transError A comment for the transaction.
     */
    public Response changeLot(Time transTime, long lotKey, String transError) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeLot_(transTime, lotKey, transError, null);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }
    /**
     * Changes the lot of this Unit.
     *
     * @param transTime  The time of the transaction.
     * @param lotKey     The key of the new lot.
     * @param transError A comment for the transaction.
     * @param authGroup  The AccessPrivilege that authorizes the transaction.
     */
    public Response changeLot(Time transTime, long lotKey, String transError, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeLot_(transTime, lotKey, transError, authGroup);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }
    /**
     * Changes the lot of this Unit.
     *
     * @param transTime  The time of the transaction.
     * @param lot        The new Lot.
     * @param transError A comment for the transaction.
     */
    public Response changeLot(Time transTime, Lot lot, String transError) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeLot_(transTime, lot.getLotKey(), transError, null);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }
    /**
     * Changes the lot of this Unit.
     *
     * @param transTime  The time of the transaction.
     * @param lot        The new Lot.
     * @param transError A comment for the transaction.
     * @param authGroup  The AccessPrivilege that authorizes the transaction.
     */
    public Response changeLot(Time transTime, Lot lot, String transError, AccessPrivilege authGroup) {
        // The key is read before the lock is taken. A null lot therefore throws
        // NullPointerException outside the lock and is not turned into a Response.
        long lotKey = lot.getLotKey();
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeLot_(transTime, lotKey, transError, authGroup);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }
    /**
     * Callers must already hold the root lock. Every public changeLot overload with a time takes
     * it before calling here.
     */
    private void changeLot_(Time transTime, long lotKey, String transError, AccessPrivilege authGroup) throws AlleviaException {
        // Throws before the current user is fetched, so a historical Unit makes no server call.
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changeLot(transTime, user, this, lotKey, transError, authGroup);

    }
    /************************************************************** On Hand Status ****************************************************************/

    /**
     * Changes the on hand status of this Unit to bad.
     */
    public Response changeOnHandStatusToBad() {
        return changeOnHandStatusToBad(null, null);
    }
    /**
     * Changes the on hand status of this Unit to bad.
     *
     * @param authGroup The AccessPrivilege that authorizes the transaction.
     */
    public Response changeOnHandStatusToBad(AccessPrivilege authGroup) {
        return changeOnHandStatusToBad(null, null, authGroup);
    }
    /**
     * Changes the on hand status of this Unit to bad.
     *
     * @param transTime  The time of the transaction.
     * @param transError A comment for the transaction.
     */
    public Response changeOnHandStatusToBad(Time transTime, String transError) {
        return changeOnHandStatusToBad_(transTime, transError, null);
    }
    /**
     * Changes the on hand status of this Unit to bad.
     *
     * @param transTime  The time of the transaction.
     * @param transError A comment for the transaction.
     * @param authGroup  The AccessPrivilege that authorizes the transaction.
     */
    public Response changeOnHandStatusToBad(Time transTime, String transError, AccessPrivilege authGroup) {
        return changeOnHandStatusToBad_(transTime, transError, authGroup);
    }
    /**
     * The lock covers the whole transaction, including the historical check. Status code 1 is
     * passed for "bad".
     */
    private Response changeOnHandStatusToBad_(Time transTime, String transError, AccessPrivilege authGroup) {
        Response response;
        synchronized (getRootLockObject()) {
            try {
                disallowTransactionIfHistorical();
                User user = getServerImpl().getUserManager().getCurrentUser();
                // status 1 is "bad"
                response = getServerImpl().getUnitManager().changeOnHandStatus(transTime, user, this, 1, transError, authGroup);
            } catch (AlleviaException e) {
                // A historical or failed transaction returns the exception's Response, still
                // inside the lock.
                response = e.getResponse();
            }
            return response;
        }
    }
    /**
     * Changes the on hand status of this Unit to good.
     */
    public Response changeOnHandStatusToGood() {
        return changeOnHandStatusToGood(null, null);
    }
    /**
     * Changes the on hand status of this Unit to good.
     *
     * @param authGroup The AccessPrivilege that authorizes the transaction.
     */
    public Response changeOnHandStatusToGood(AccessPrivilege authGroup) {
        return changeOnHandStatusToGood(null, null, authGroup);
    }
    /**
     * Changes the on hand status of this Unit to good.
     *
     * @param transTime  The time of the transaction.
     * @param transError A comment for the transaction.
     */
    public Response changeOnHandStatusToGood(Time transTime, String transError) {
        synchronized (getRootLockObject()) {
            return changeOnHandStatusToGood_(transTime, transError, null);
        }
    }
    /**
     * Changes the on hand status of this Unit to good.
     *
     * @param transTime  The time of the transaction.
     * @param transError A comment for the transaction.
     * @param authGroup  The AccessPrivilege that authorizes the transaction.
     */
    public Response changeOnHandStatusToGood(Time transTime, String transError, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            return changeOnHandStatusToGood_(transTime, transError, authGroup);
        }
    }
    /**
     * This method takes no lock of its own. Both public overloads with a time call it while
     * holding the root lock. Status code 0 is passed for "good".
     */
    private Response changeOnHandStatusToGood_(Time transTime, String transError, AccessPrivilege authGroup) {
        Response response = null;
        try {
            disallowTransactionIfHistorical();
            User user = getServerImpl().getUserManager().getCurrentUser();
            // status 0 is "good"
            response = getServerImpl().getUnitManager().changeOnHandStatus(transTime, user, this, 0, transError, authGroup);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }
    /************************************************************** Part Number *******************************************************************/

    /**
     * Changes the part of this Unit. A historical Unit yields an error response.
     *
     * @param partName     The name of the new part.
     * @param partRevision The revision of the new part.
     * @see #changePartOnly(String, String)
     */
    public Response changePart(String partName, String partRevision) {
        return changePart(null, partName, partRevision, null);
    }
    /**
     * Changes the part of this Unit. A historical Unit yields an error response.
     *
     * @param partName     The name of the new part.
     * @param partRevision The revision of the new part.
     * @param authGroup    The AccessPrivilege that authorizes the transaction.
     */
    public Response changePart(String partName, String partRevision, AccessPrivilege authGroup) {
        return changePart(null, partName, partRevision, null, authGroup);
    }
    /**
     * Changes the part of this Unit. A historical Unit yields an error response.
     *
     * @param transTime    The time of the transaction.
     * @param partName     The name of the new part.
     * @param partRevision The revision of the new part.
     * @param comment      A comment for the transaction.
     */
    public Response changePart(Time transTime, String partName, String partRevision, String comment) {
        synchronized (getRootLockObject()) {
            return changePart_(transTime, partName, partRevision, comment, null);
        }
    }
    /**
     * Changes the part of this Unit. A historical Unit yields an error response.
     *
     * @param transTime    The time of the transaction.
     * @param partName     The name of the new part.
     * @param partRevision The revision of the new part.
     * @param comment      A comment for the transaction.
     * @param authGroup    The AccessPrivilege that authorizes the transaction.
     */
    public Response changePart(Time transTime, String partName, String partRevision, String comment, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            return changePart_(transTime, partName, partRevision, comment, authGroup);
        }
    }
    /**
     * Callers hold the root lock. A historical Unit returns error "0152" instead of throwing,
     * unlike the methods that call disallowTransactionIfHistorical.
     */
    private Response changePart_(Time transTime, String partName, String partRevision, String comment, AccessPrivilege authGroup) {
        if (isHistorical()) {
            Error error = new Error("0152", null, getServer());
            return new Response(error);
        }
        User user = getServerImpl().getUserManager().getCurrentUser();
        return getServerImpl().getUnitManager().changePart(transTime, user, this, partName, partRevision, comment, authGroup);
    }
    /**
     * Changes only the part of this Unit. A historical Unit yields an error response.
     *
     * @param partName     The name of the new part.
     * @param partRevision The revision of the new part.
     * @see #changePart(String, String)
     */
    public Response changePartOnly(String partName, String partRevision) {
        return changePartOnly(null, partName, partRevision, null);
    }
    /**
     * Changes only the part of this Unit. A historical Unit yields an error response.
     *
     * @param partName     The name of the new part.
     * @param partRevision The revision of the new part.
     * @param authGroup    The AccessPrivilege that authorizes the transaction.
     */
    public Response changePartOnly(String partName, String partRevision, AccessPrivilege authGroup) {
        return changePartOnly(null, partName, partRevision, null, authGroup);
    }
    /**
     * Changes only the part of this Unit. A historical Unit yields an error response.
     *
     * @param transTime    The time of the transaction.
     * @param partName     The name of the new part.
     * @param partRevision The revision of the new part.
     * @param comment      A comment for the transaction.
     */
    public Response changePartOnly(Time transTime, String partName, String partRevision, String comment) {
        synchronized (getRootLockObject()) {
            return changePartOnly_(transTime, partName, partRevision, comment, null);
        }
    }
    /**
     * Changes only the part of this Unit. A historical Unit yields an error response.
     *
     * @param transTime    The time of the transaction.
     * @param partName     The name of the new part.
     * @param partRevision The revision of the new part.
     * @param comment      A comment for the transaction.
     * @param authGroup    The AccessPrivilege that authorizes the transaction.
     */
    public Response changePartOnly(Time transTime, String partName, String partRevision, String comment, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            return changePartOnly_(transTime, partName, partRevision, comment, authGroup);
        }
    }
    /**
     * Callers hold the root lock. The historical rule matches changePart_, but this calls the unit
     * manager's changePartOnly instead of changePart.
     */
    private Response changePartOnly_(Time transTime, String partName, String partRevision, String comment, AccessPrivilege authGroup) {
        if (isHistorical()) {
            Error error = new Error("0152", null, getServer());
            return new Response(error);
        }
        User user = getServerImpl().getUserManager().getCurrentUser();
        return getServerImpl().getUnitManager().changePartOnly(transTime, user, this, partName, partRevision, comment, authGroup);
    }
    /************************************************************* Priority ***********************************************************************/

    /**
     * Changes the priority of the unit.
     *
     * @param newPriority The new priority.
     */
    public Response changePriority(int newPriority) {
        return changePriority(null, newPriority, null);
    }
    /**
     * Changes the priority of the unit
     *
     * @param newPriority The new priority.
     * @param authGroup   The AccessPrivilege that authorizes the transaction.
     */
    public Response changePriority(int newPriority, AccessPrivilege authGroup) {
        return changePriority(null, newPriority, null, authGroup);
    }
    /**
     * Changes the priority of the unit
     *
     * @param transTime   The time of the transaction.
     * @param newPriority The new priority.
     * @param transError  A comment for the transaction.
     */
    public Response changePriority(Time transTime, int newPriority, String transError) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changePriority_(transTime, newPriority, transError);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }
    /**
     * Changes the priority of the unit
     *
     * @param transTime   The time of the transaction.
     * @param newPriority The new priority.
     * @param transError  A comment for the transaction.
     * @param authGroup   The AccessPrivilege that authorizes the transaction.
     */
    public Response changePriority(Time transTime, int newPriority, String transError, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changePriority_(transTime, newPriority, transError, authGroup);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }
    /**
     * Version without an AccessPrivilege. It calls the unit manager overload that takes no group
     * at all, rather than passing null.
     */
    private void changePriority_(Time transTime, int newPriority, String transError) throws AlleviaException {
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changePriority(transTime, user, this, newPriority, transError);
    }
    /**
     * Callers hold the root lock. Throws for a historical Unit before fetching the user.
     */
    private void changePriority_(Time transTime, int newPriority, String transError, AccessPrivilege authGroup) throws AlleviaException {
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changePriority(transTime, user, this, newPriority, transError, authGroup);
    }
    /*************************************************************** Production Line ************************************************************/

    /**
     * Changes the production line of the unit.
     *
     * @param lineName The name of the new production line.
     */
    public Response changeProductionLine(String lineName) {
        return changeProductionLine(null, lineName, null);
    }
    /**
     * Changes the production line of the unit.
     *
     * @param lineName  The name of the new production line.
     * @param authGroup The AccessPrivilege that authorizes the transaction.
     */
    public Response changeProductionLine(String lineName, AccessPrivilege authGroup) {
        return changeProductionLine(null, lineName, null, authGroup);
    }
    /**
     * Changes the production line of the unit.
     *
     * @param transTime  The time of the transaction.
     * @param lineName   The name of the new production line.
     * @param transError A comment for the transaction.
     */
    public Response changeProductionLine(Time transTime, String lineName, String transError) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeProductionLine_(transTime, lineName, transError);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }
    /**
     * Changes the production line of the unit.
     *
     * @param transTime  The time of the transaction.
     * @param lineName   The name of the new production line.
     * @param transError A comment for the transaction.
     * @param authGroup  The AccessPrivilege that authorizes the transaction.
     */
    public Response changeProductionLine(Time transTime, String lineName, String transError, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeProductionLine_(transTime, lineName, transError, authGroup);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }
    /**
     * Version without an AccessPrivilege. It calls the unit manager overload that takes no group
     * rather than passing null.
     */
    private void changeProductionLine_(Time transTime, String lineName, String transError) throws AlleviaException {
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changeProductionLine(transTime, user, this, lineName, transError);
    }
    private void changeProductionLine_(Time transTime, String lineName, String transError, AccessPrivilege authGroup) throws AlleviaException {
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changeProductionLine(transTime, user, this, lineName, transError, authGroup);
    }
    /************************************************************** Route *************************************************************************/

    /**
     * Changes the route of this Unit.
     *
     * @param routeName The name of the new route.
     */
    public Response changeRoute(String routeName) {
        return changeRoute(null, routeName, null);
    }
    /**
     * Changes the route of this Unit.
     *
     * @param routeName The name of the new route.
     * @param authCode  The AccessPrivilege that authorizes the transaction.
     */
    public Response changeRoute(String routeName, AccessPrivilege authCode) {
        return changeRoute(null, routeName, null, authCode);
    }
    /**
     * Changes the route of this Unit.
     *
     * @param routeName   The name of the new route.
     * @param routeSyncUp The route synchronization flag passed to the server.
     */
    public Response changeRoute(String routeName, boolean routeSyncUp) {
        return changeRoute(null, routeName, null, routeSyncUp);
    }
    /**
     * Changes the route of this Unit.
     *
     * @param routeName   The name of the new route.
     * @param routeSyncUp The route synchronization flag passed to the server.
     * @param authCode    The AccessPrivilege that authorizes the transaction.
     */
    public Response changeRoute(String routeName, boolean routeSyncUp, AccessPrivilege authCode) {
        return changeRoute(null, routeName, null, routeSyncUp, authCode);
    }
    /**
     * Changes the route of this Unit.
     *
     * @param transTime The time of the transaction.
     * @param routeName The name of the new route.
     * @param comment   A comment for the transaction.
     */
    public Response changeRoute(Time transTime, String routeName, String comment) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                // The route synchronization flag is fixed at false for this overload.
                changeRoute_(transTime, routeName, comment, false);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }
    /**
     * Changes the route of this Unit.
     *
     * @param transTime The time of the transaction.
     * @param routeName The name of the new route.
     * @param comment   A comment for the transaction.
     * @param authCode  The AccessPrivilege that authorizes the transaction.
     */
    public Response changeRoute(Time transTime, String routeName, String comment, AccessPrivilege authCode) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                // The route synchronization flag is fixed at false here as well.
                changeRoute_(transTime, routeName, comment, false, authCode);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }
    /**
     * Changes the route of this Unit.
     *
     * @param transTime   The time of the transaction.
     * @param routeName   The name of the new route.
     * @param comment     A comment for the transaction.
     * @param routesyncup The route synchronization flag passed to the server.
     */
    public Response changeRoute(Time transTime, String routeName, String comment, boolean routesyncup) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeRoute_(transTime, routeName, comment, routesyncup);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }
    /**
     * Changes the route of this Unit.
     *
     * @param transTime   The time of the transaction.
     * @param routeName   The name of the new route.
     * @param comment     A comment for the transaction.
     * @param routeSyncUp The route synchronization flag passed to the server.
     * @param authCode    The AccessPrivilege that authorizes the transaction.
     */
    public Response changeRoute(Time transTime, String routeName, String comment, boolean routeSyncUp, AccessPrivilege authCode) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeRoute_(transTime, routeName, comment, routeSyncUp, authCode);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }
    /**
     * Changes the route of this Unit.
     *
     * @param transTime   The time of the transaction.
     * @param route       The new Route.
     * @param comment     A comment for the transaction.
     * @param routeSyncUp The route synchronization flag passed to the server.
     * @param authCode    The AccessPrivilege that authorizes the transaction.
     */
    public Response changeRoute(Time transTime, Route route, String comment, boolean routeSyncUp, AccessPrivilege authCode) {
        // The key is read before the lock. A null route throws NullPointerException outside the
        // lock and is not turned into a Response.
        long routeKey = route.getKey();
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeRoute_(transTime, routeKey, comment, routeSyncUp, authCode);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }
    /**
     * Version without an AccessPrivilege. It calls the unit manager overload that takes no group.
     */
    private void changeRoute_(Time transTime, String routeName, String comment, boolean routeSyncUp) throws AlleviaException {
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changeRoute(transTime, user, this, routeName, comment, routeSyncUp);
    }
    /**
     * Key-based variant, used only by the Route-object overload.
     */
    private void changeRoute_(Time transTime, long routeKey, String comment, boolean routeSyncUp, AccessPrivilege authCode) throws AlleviaException {
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changeRoute(transTime, user, this, routeKey, comment, routeSyncUp, authCode);
    }
    private void changeRoute_(Time transTime, String routeName, String comment, boolean routeSyncUp, AccessPrivilege authCode) throws AlleviaException {
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changeRoute(transTime, user, this, routeName, comment, routeSyncUp, authCode);

    }
    /************************************************************** Serial Number *****************************************************************/

    /**
     * Changes the serial number of the unit. A null or blank serial number yields an error response.
     *
     * @param serialNumber A new serial number for this unit. May not be null or blank.
     */
    public Response changeSerialNumber(String serialNumber) {
        return changeSerialNumber(null, serialNumber, null);
    }
    /**
     * Changes the serial number of the unit. A null or blank serial number yields an error response.
     *
     * @param serialNumber A new serial number for this unit. May not be null or blank.
     * @param authGroup    The AccessPrivilege that authorizes the transaction.
     */
    public Response changeSerialNumber(String serialNumber, AccessPrivilege authGroup) {
        return changeSerialNumber(null, serialNumber, null, authGroup);
    }
    /**
     * Changes the serial number of the unit. A null or blank serial number yields an error response.
     *
     * @param transTime    The time of the transaction.
     * @param serialNumber A new serial number for this unit. May not be null or blank.
     * @param comment      A comment for the transaction.
     */
    public Response changeSerialNumber(Time transTime, String serialNumber, String comment) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeSerialNumber_(transTime, serialNumber, comment);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }
    /**
     * Changes the serial number of the unit. A null or blank serial number yields an error response.
     *
     * @param transTime    The time of the transaction.
     * @param serialNumber A new serial number for this unit. May not be null or blank.
     * @param comment      A comment for the transaction.
     * @param authGroup    The AccessPrivilege that authorizes the transaction.
     */
    public Response changeSerialNumber(Time transTime, String serialNumber, String comment, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeSerialNumber_(transTime, serialNumber, comment, authGroup);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }
    private void changeSerialNumber_(Time transTime, String serialNumber, String comment) throws AlleviaException {

        // Validation comes before the historical check. A null, empty or whitespace-only serial
        // number yields "0181" even on a historical Unit, and no server call is made. For example,
        // "  " trims to length 0 and is rejected.
        if (serialNumber == null || serialNumber.trim().length() == 0)
            throw ErrorHandling.createAlleviaException(this, "0181", null);
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changeSerialNumber(transTime, user, this, serialNumber, comment);
    }
    private void changeSerialNumber_(Time transTime, String serialNumber, String comment, AccessPrivilege authGroup) throws AlleviaException {

        // Same validation order as the overload without a group: the blank check precedes the
        // historical check.
        if (serialNumber == null || serialNumber.trim().length() == 0)
            throw ErrorHandling.createAlleviaException(this, "0181", null);
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changeSerialNumber(transTime, user, this, serialNumber, comment, authGroup);
    }
    /******************************************************** CHANGE RIP/WIP **********************************************************************/

    /**
     * Changes the state of the Unit to RIP.
     *
     * @see #changeToWIP()
     */
    public Response changeToRIP() {
        return changeToRIP(null, null);
    }
    /**
     * Changes the state of the Unit to RIP.
     *
     * @param authGroup The AccessPrivilege that authorizes the transaction.
     * @see #changeToWIP()
     */
    public Response changeToRIP(AccessPrivilege authGroup) {
        return changeToRIP(null, null, authGroup);
    }
    /**
     * Changes the state of the Unit to RIP.
     *
     * @param transTime  The time of the transaction.
     * @param transError A comment for the transaction.
     * @see #changeToWIP()
     */
    public Response changeToRIP(Time transTime, String transError) {
        synchronized (getRootLockObject()) {
            return changeToRIP_(transTime, transError);
        }
    }
    /**
     * Changes the state of the Unit to RIP.
     *
     * @param transTime  The time of the transaction.
     * @param transError A comment for the transaction.
     * @param authGroup  The AccessPrivilege that authorizes the transaction.
     * @see #changeToWIP()
     */
    public Response changeToRIP(Time transTime, String transError, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            return changeToRIP_(transTime, transError, authGroup);
        }
    }
    /**
     * Callers hold the root lock. A historical Unit or a failed transaction yields the exception's
     * Response instead of throwing.
     */
    private Response changeToRIP_(Time transTime, String transError) {
        Response response = null;

        try {
            disallowTransactionIfHistorical();
            User user = getServerImpl().getUserManager().getCurrentUser();
            response = getServerImpl().getUnitManager().changeToRIP(transTime, user, this, transError);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }
    private Response changeToRIP_(Time transTime, String transError, AccessPrivilege authGroup) {
        Response response = null;

        try {
            disallowTransactionIfHistorical();
            User user = getServerImpl().getUserManager().getCurrentUser();
            response = getServerImpl().getUnitManager().changeToRIP(transTime, user, this, transError, authGroup);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }
    /**
     * Changes the state of the Unit to WIP.
     *
     * @see #changeToRIP()
     */
    public Response changeToWIP() {
        return changeToWIP(null, null);
    }
    /**
     * Changes the state of the Unit to WIP.
     *
     * @param authGroup The AccessPrivilege that authorizes the transaction.
     * @see #changeToRIP()
     */
    public Response changeToWIP(AccessPrivilege authGroup) {
        return changeToWIP(null, null, authGroup);
    }
    /**
     * Changes the state of the Unit to WIP.
     *
     * @param transTime  The time of the transaction.
     * @param transError A comment for the transaction.
     * @see #changeToRIP()
     */
    public Response changeToWIP(Time transTime, String transError) {
        synchronized (getRootLockObject()) {
            return changeToWIP_(transTime, transError);
        }
    }
    /**
     * Changes the state of the Unit to WIP.
     *
     * @param transTime  The time of the transaction.
     * @param transError A comment for the transaction.
     * @param authGroup  The AccessPrivilege that authorizes the transaction.
     * @see #changeToRIP()
     */
    public Response changeToWIP(Time transTime, String transError, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            return changeToWIP_(transTime, transError, authGroup);
        }
    }
    /**
     * Callers hold the root lock. Failures are returned as the exception's Response.
     */
    private Response changeToWIP_(Time transTime, String transError) {
        Response response = null;
        try {
            disallowTransactionIfHistorical();
            User user = getServerImpl().getUserManager().getCurrentUser();
            response = getServerImpl().getUnitManager().changeToWIP(transTime, user, this, transError);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }
    private Response changeToWIP_(Time transTime, String transError, AccessPrivilege authGroup) {
        Response response = null;
        try {
            disallowTransactionIfHistorical();
            User user = getServerImpl().getUserManager().getCurrentUser();
            response = getServerImpl().getUnitManager().changeToWIP(transTime, user, this, transError, authGroup);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }
    /********************************************** ECO *******************************************************************************************/

    /**
     * Checks for an ECO via the given Bill of Materials. A historical Unit yields an error response.
     *
     * @param bomName   The name of the Bill of Materials.
     * @param ecoNumber The ECO number being searched for.
     */
    public Response checkECOFromBom(String bomName, String ecoNumber) {
        // A historical Unit returns error "0152" under the lock and is never checked against the
        // server.
        synchronized (getRootLockObject()) {
            if (isHistorical()) {
                Error error = new Error("0152", null, getServer());
                return new Response(error);
            }

            // No current user is passed for this check, unlike the change transactions.
            return getServerImpl().getUnitManager().checkECOFromBom(this, bomName, ecoNumber);
        }
    }
    /**
     * Checks for an ECO via the given Bill of Materials. A historical Unit yields an error response.
     *
     * @param bomName   The name of the Bill of Materials.
     * @param ecoNumber The ECO number being searched for.
     * @param authGroup The AccessPrivilege that authorizes the check.
     */
    public Response checkECOFromBom(String bomName, String ecoNumber, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            if (isHistorical()) {
                Error error = new Error("0152", null, getServer());
                return new Response(error);
            }

            return getServerImpl().getUnitManager().checkECOFromBom(this, bomName, ecoNumber, authGroup);
        }
    }
    /**
     * Checks for an ECO via the given Part. A historical Unit yields an error response.
     *
     * @param partName  The name of the part.
     * @param ecoNumber The ECO number being searched for.
     */
    public Response checkECOFromPart(String partName, String ecoNumber) {
        synchronized (getRootLockObject()) {
            if (isHistorical()) {
                Error error = new Error("0152", null, getServer());
                return new Response(error);
            }

            return getServerImpl().getUnitManager().checkECOFromPart(this, partName, ecoNumber);
        }
    }
	/**
	 * Checks whether ECOs are active for this unit and the given part.
	 * @param partName Part number.
	 * @param partRevision Part revision.
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response checkECOFromPart(String partName, String partRevision, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			// A historical unit is read-only, so the check returns error 0152 in a Response
			// instead of throwing, unlike the other transactions.
			if (isHistorical() == true) {
				Error err = new Error("0152", null, getServer());
				return new Response(err);
			} else {
				return getServerImpl().getUnitManager().checkECOFromPart(this,partName,partRevision,ap);
			}
		}
	}
	/**
	 * Clears the location of this Unit.
	 * @param txDate Effective date to use for this transaction.
	 * @param txComment Transaction Comment
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response clearLocation(Time txDate, String txComment, AccessPrivilege ap) {
		Response retVal = new Response();
		// A historical unit makes disallowTransactionIfHistorical throw; the exception's Response
		// is returned, so callers never see the exception.
		try {
			disallowTransactionIfHistorical();
			// This call is made without taking the root lock, unlike close and the complete
			// operations.
			retVal = getServerImpl().getUnitManager().clearLocation(txDate, this, txComment,ap);
		} catch (AlleviaException dex) {
			retVal = dex.getResponse();
		}
		return retVal;
	}
	/**
	 * Clears the "To-Be-Consumed" items.
	 */
	public void clearToBeConsumedItems() {
		// Each item's staged parts are cleared before the list is emptied, so no BomItem keeps
		// parts staged for a unit that no longer tracks it.
		for (Iterator iter = m_toBeConsumedItems.iterator(); iter.hasNext();) {
			((BomItem)iter.next()).clearToBeConsumedParts();
		}
		m_toBeConsumedItems.clear();
	}
	/**
	 * Clears the "To-Be-Corrected-Consumed" items.
	 */
	public void clearToBeCorrectedConsumedItems() {
		for (Iterator iter = m_toBeCorrectedConsumedItems.iterator(); iter.hasNext();) {
			((BomItem)iter.next()).clearToBeCorrectedConsumedParts();
		}
		m_toBeCorrectedConsumedItems.clear();
	}
	/**
	* Clear the "To-Be-Removed-Consumed" items.
	*/
	public void clearToBeRemovedConsumedItems() {
		// Per-item staged removals are cleared first, then the list, matching the other clear
		// methods.
		Iterator removed = m_toBeRemovedConsumedItems.iterator();
		while (removed.hasNext()) {
			BomItem bomitem = (BomItem)removed.next();
			bomitem.clearToBeRemovedConsumedParts();
		}
		m_toBeRemovedConsumedItems.clear();
	}
	/**
	 * Clears the unit histories stored in the in-memory cache.
	 */
	public void clearUnitHistory() {
		// Setting the cache to null under the root lock keeps a concurrent reader from seeing a
		// half-cleared state; the history is reloaded on next access.
		synchronized (getRootLockObject()) {
			m_unitHistoryVector = null;
		}
	}
	/**
	 * Closes this Unit.
	 * @param txComment Transaction comment
	 * @return Response
	 */
	public Response close(String txComment) {
		// Passes a null date and reason code; automatic processing defaults to true through the
		// three-argument overload.
		return close(null, txComment, null);
	}
	/**
	 * Closes this Unit.
	 * @param txComment Transaction comment
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response close(String txComment, AccessPrivilege ap) {
		return close(null, txComment, null, ap);
	}
	/**
	 * Closes this Unit.
	 * @param txComment Transaction comment
	 * @param automaticProcessing enables automatic processors
	 * @return Response
	 */
	public Response close(String txComment, boolean automaticProcessing) {
		return close(null, txComment, null, automaticProcessing);
	}
	/**
	 * Closes this Unit.
	 * @param txComment Transaction comment
	 * @param automaticProcessing enables automatic processors
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response close(String txComment, boolean automaticProcessing, AccessPrivilege ap) {
		return close(null, txComment, null, automaticProcessing, ap);
	}
	/**
	 * Closes this Unit.
	 * @param txDate effective date of the operation
	 * @param txComment Transaction Comment
	 * @param reasonCode reason code to be used for this transaction.
	 * If no reason code is to be used then pass in an null or an empty string.
	 * @return Response
	 */
	public Response close(Time txDate, String txComment, String reasonCode) {
		// The whole close runs under the root lock so the historical check and the server call see
		// the same unit state.
		synchronized (getRootLockObject()) {
			Response r = new Response();
			try {
				// Automatic processing is always on for this overload.
				close_(txDate, txComment, reasonCode, true);
			} catch (AlleviaException dex) {
				r = dex.getResponse();
			}
			return r;
		}
	}
	/**
	 * Closes this Unit.
	 * @param txDate effective date of the operation
	 * @param txComment Transaction Comment
	 * @param reasonCode reason code to be used for this transaction.
	 * If no reason code is to be used then pass in an null or an empty string.
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response close(Time txDate, String txComment, String reasonCode, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			Response r = new Response();
			try {
				close_(txDate, txComment, reasonCode, true, ap);
			} catch (AlleviaException dex) {
				r = dex.getResponse();
			}
			return r;
		}
	}
	/**
	 * Closes this Unit.
	 * @param txDate effective date of the operation
	 * @param txComment Transaction Comment
	 * @param reasonCode reason code to be used for this transaction.
	 * If no reason code is to be used then pass in an null or an empty string.
	 * @param automaticProcessing enable automatic processors
	 * @return Response
	 */
	public Response close(Time txDate, String txComment, String reasonCode, boolean automaticProcessing) {
		synchronized (getRootLockObject()) {
			Response r = new Response();
			try {
				close_(txDate, txComment, reasonCode, automaticProcessing);
			} catch (AlleviaException dex) {
				r = dex.getResponse();
			}
			return r;
		}
	}
	/**
	 * Closes this Unit.
	 * @param txDate effective date of the operation
	 * @param txComment Transaction Comment
	 * @param reasonCode reason code to be used for this transaction.
	 * If no reason code is to be used then pass in an null or an empty string.
	 * @param automaticProcessing enable automatic processors
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response close(Time txDate, String txComment, String reasonCode, boolean automaticProcessing, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			Response r = new Response();
			try {
				close_(txDate, txComment, reasonCode, automaticProcessing, ap);
			} catch (AlleviaException dex) {
				r = dex.getResponse();
			}
			return r;
		}
	}
	/**
	 * Closes this Unit.
	 * @param txDate effective date of the operation
	 * @param txComment Transaction Comment
	 * @param reasonCode reason code to be used for this transaction.
	 * If no reason code is to be used then pass in an null or an empty string.
	 * @param automaticProcessing enable automatic processors
	 * @throws AlleviaException
	 */
	private void close_(Time txDate, String txComment, String reasonCode, boolean automaticProcessing)
			throws AlleviaException {

		// The historical check comes first so no current-user lookup or server call happens for a
		// read-only unit.
		disallowTransactionIfHistorical();
		// The transaction is attributed to whoever is the current user at call time, not to a user
		// stored on the unit.
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().close( txDate, currentUser, this, txComment, reasonCode, automaticProcessing);
	}
	/**
	 * Closes this Unit.
	 * @param txDate effective date of the operation
	 * @param txComment Transaction Comment
	 * @param reasonCode reason code to be used for this transaction.
	 * If no reason code is to be used then pass in an null or an empty string.
	 * @param automaticProcessing enable automatic processors
	 * @param ap AccessPrivilege
	 * @throws AlleviaException
	 */
	private void close_(Time txDate, String txComment, String reasonCode, boolean automaticProcessing, AccessPrivilege ap)
			throws AlleviaException {

		disallowTransactionIfHistorical();
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().close( txDate, currentUser, this, txComment, reasonCode, automaticProcessing, ap);
	}
	/**
	 * Completes a Unit at the current operation.
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @return Response
	 */
	public Response completeAtOperation(String measurementBundleName,String resultRevision) {
		// A null date and comment are passed; automatic processing becomes true two overloads
		// down.
		return completeAtOperation(null, measurementBundleName, resultRevision, null);
	}
	/**
	 * Completes a Unit at the current operation.
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtOperation(String measurementBundleName,String resultRevision, AccessPrivilege ap) {
		return completeAtOperation(null, measurementBundleName, resultRevision, null, ap);
	}
	/**
	 * Completes a Unit at the current operation.
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param automaticProcessing enables automatic processors
	 * @return Response
	 */
	public Response completeAtOperation(String measurementBundleName,String resultRevision, boolean automaticProcessing) {
		return completeAtOperation(null, measurementBundleName, resultRevision, null, automaticProcessing);
	}
	/**
	 * Completes a Unit at the current operation.
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param automaticProcessing enables automatic processors
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtOperation(String measurementBundleName,String resultRevision, boolean automaticProcessing, AccessPrivilege ap) {
		return completeAtOperation(null, measurementBundleName, resultRevision, null, automaticProcessing, ap);
	}
	/**
	 * Completes a Unit at the current operation
	 * @param txDate Effective date to use for the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @return Response
	 */
	public Response completeAtOperation(Time txDate, String measurementBundleName,String resultRevision, String txComment) {
		// Automatic processing defaults to true when not given.
		return completeAtOperation(txDate, measurementBundleName, resultRevision, txComment, true);
	}
	/**
	 * Completes a Unit at the current operation
	 * @param txDate Effective date to use for the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtOperation(Time txDate, String measurementBundleName,String resultRevision, String txComment, AccessPrivilege ap) {
		return completeAtOperation(txDate, measurementBundleName, resultRevision, txComment, true, ap);
	}
	/**
	 * Completes a Unit at the current operation
	 * @param txDate Effective date to use for the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param automaticProcessing enables automatic processors
	 * @return Response
	 */
	public Response completeAtOperation(Time txDate, String measurementBundleName,String resultRevision, String txComment, boolean
		automaticProcessing) {
			// Runs under the root lock; failures come back as a Response, never as an exception.
			synchronized (getRootLockObject()) {
				Response r = new Response();
				try {
					completeAtOperation_(txDate, measurementBundleName, resultRevision, txComment, automaticProcessing);
				} catch (AlleviaException dex) {
					r = dex.getResponse();
				}
				return r;
			}
	}
	/**
	 * Completes a Unit at the current operation
	 * @param txDate Effective date to use for the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param automaticProcessing enables automatic processors
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtOperation(Time txDate, String measurementBundleName,String resultRevision, String txComment, boolean
		automaticProcessing, AccessPrivilege ap) {
			synchronized (getRootLockObject()) {
				Response r = new Response();
				try {
					completeAtOperation_(txDate, measurementBundleName, resultRevision, txComment, automaticProcessing, ap);
				} catch (AlleviaException dex) {
					r = dex.getResponse();
				}
				return r;
			}
	}
	/**
	 * Completes a Unit at the current operation
	 * @param txDate Effective date to use for the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param automaticProcessing enables automatic processors
	 * @throws AlleviaException
	 */
	private void completeAtOperation_(Time txDate, String measurementBundleName, String resultRevision,
			String txComment, boolean automaticProcessing) throws AlleviaException {

		// Historical units are rejected before the server is contacted.
		disallowTransactionIfHistorical();
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().completeAtOperation(txDate, currentUser, this, measurementBundleName, resultRevision, txComment, automaticProcessing);
	}
	/**
	 * Completes a Unit at the current operation
	 * @param txDate Effective date to use for the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param automaticProcessing enables automatic processors
 	 * @param ap AccessPrivilege
	 * @throws AlleviaException
	 */
	private void completeAtOperation_(Time txDate, String measurementBundleName, String resultRevision,
			String txComment, boolean automaticProcessing, AccessPrivilege ap) throws AlleviaException {

		disallowTransactionIfHistorical();
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().completeAtOperation(txDate, currentUser, this, measurementBundleName, resultRevision, txComment, automaticProcessing, ap);
	}
	/**
	 * Completes a Unit at the current RouteStep
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @return Response
	 */
	public Response completeAtRouteStep(String measurementBundleName,String resultRevision) {
		// A null date and comment are passed; automatic processing defaults to true.
		return completeAtRouteStep(null, measurementBundleName, resultRevision, null);
	}
	/**
	 * Completes a Unit at the current RouteStep
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtRouteStep(String measurementBundleName,String resultRevision, AccessPrivilege ap) {
		return completeAtRouteStep(null, measurementBundleName, resultRevision, null, ap);
	}
	/**
	 * Completes a Unit at the current RouteStep
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param automaticProcessing normally should be true
	 * @return Response
	 */
	public Response completeAtRouteStep(String measurementBundleName,String resultRevision, boolean automaticProcessing) {
		return completeAtRouteStep(null, measurementBundleName, resultRevision, null, automaticProcessing);
	}
	/**
	 * Completes a Unit at the current RouteStep
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param automaticProcessing normally should be true
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtRouteStep(String measurementBundleName,String resultRevision, boolean automaticProcessing, AccessPrivilege ap) {
		return completeAtRouteStep(null, measurementBundleName, resultRevision, null, automaticProcessing, ap);
	}
	/**
	 * Completes a Unit at the current RouteStep
	 * @param txDate Effective date of the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @return Response
	 */
	public Response completeAtRouteStep(Time txDate, String measurementBundleName,String resultRevision, String
		txComment) {
			// Automatic processing defaults to true when not given.
			return completeAtRouteStep(txDate, measurementBundleName, resultRevision, txComment, true);
	}
	/**
	 * Completes a Unit at the current RouteStep
	 * @param txDate Effective date of the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtRouteStep(Time txDate, String measurementBundleName,String resultRevision, String
		txComment, AccessPrivilege ap) {
			return completeAtRouteStep(txDate, measurementBundleName, resultRevision, txComment, true, ap);
	}
	/**
	 * Completes a Unit at the current RouteStep
	 * @param txDate Effective date of the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param automaticProcessing normally should be true
	 * @return Response
	 */
	public Response completeAtRouteStep(Time txDate, String measurementBundleName,String resultRevision, String
										txComment, boolean automaticProcessing) {
		// Runs under the root lock; a AlleviaException becomes the returned Response.
		synchronized (getRootLockObject()) {
			Response r = new Response();
			try {
				completeAtRouteStep_(txDate, measurementBundleName, resultRevision, txComment, automaticProcessing);
			} catch (AlleviaException e) {
				r = e.getResponse();
			}
			return r;
		}
	}
	/**
	 * Completes a Unit at the current RouteStep
	 * @param txDate Effective date of the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param automaticProcessing normally should be true
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtRouteStep(Time txDate, String measurementBundleName,String resultRevision, String
										txComment, boolean automaticProcessing, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			Response r = new Response();
			try {
				completeAtRouteStep_(txDate, measurementBundleName, resultRevision, txComment, automaticProcessing, ap);
			} catch (AlleviaException e) {
				r = e.getResponse();
			}
			return r;
		}
	}
	/**
	 * Completes a Unit at the current RouteStep
	 * @param txDate Effective date of the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param automaticProcessing normally should be true
	 * @throws AlleviaException
	 */
	private void completeAtRouteStep_(Time txDate, String measurementBundleName, String resultRevision,
			String txComment, boolean automaticProcessing) throws AlleviaException {

		// Historical units are rejected before the server is contacted.
		disallowTransactionIfHistorical();
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().completeAtRouteStep(txDate, currentUser, this, measurementBundleName, resultRevision, txComment, automaticProcessing);
	}
	/**
	 * Completes a Unit at the current RouteStep
	 * @param txDate Effective date of the operation
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment Transaction comment
	 * @param automaticProcessing normally should be true
	 * @param ap AccessPrivilege
	 * @throws AlleviaException
	 */
	private void completeAtRouteStep_(Time txDate, String measurementBundleName, String resultRevision,
			String txComment, boolean automaticProcessing, AccessPrivilege ap) throws AlleviaException {

		disallowTransactionIfHistorical();
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().completeAtRouteStep(txDate, currentUser, this, measurementBundleName, resultRevision, txComment, automaticProcessing, ap);
	}
	/**
	 * Completes the current Unit step at the workcenter.
	 * @param resourceName resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter(String resourceName, String measurementBundleName,String resultRevision) {
			// A null date and comment are passed; automatic processing becomes true further down.
			return completeAtStepAtWorkCenter(null, resourceName, measurementBundleName, resultRevision,
				null);

	}
	/**
	 * Completes the current Unit step at the workcenter.
	 * @param resourceName resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter(String resourceName, String measurementBundleName,String resultRevision,
		AccessPrivilege ap) {
			return completeAtStepAtWorkCenter(null, resourceName, measurementBundleName, resultRevision,
				null, ap);

	}
	/**
	 * Completes the current Unit step at the workcenter.
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param automaticProcessing normally should be true
	 *
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter(String resourceName,
								  String measurementBundleName,
								  String resultRevision,
								  boolean automaticProcessing) {
		return completeAtStepAtWorkCenter(null,
										  resourceName,
										  measurementBundleName,
										  resultRevision,
										  null,
										  automaticProcessing);
	}
	/**
	 * Completes the current Unit step at the workcenter.
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param automaticProcessing normally should be true
	 * @param ap AccessPrivilege
	 *
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter(String resourceName,
								  String measurementBundleName,
								  String resultRevision,
								  boolean automaticProcessing,
								  AccessPrivilege ap) {
		return completeAtStepAtWorkCenter(null, resourceName, measurementBundleName, resultRevision, null, automaticProcessing, ap);
	}
	/**
	 * Completes the current Unit step at the workcenter.
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param wcVect optional resource list
	 * @param resultRevision Result revision
	 * @param automaticProcessing normally should be true
	 *
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter(String resourceName,
								  String measurementBundleName,
								  Vector wcVect,
                                  String resultRevision,
								  boolean automaticProcessing) {
		return completeAtStepAtWorkCenter(null,
										  resourceName,
										  measurementBundleName,
										  wcVect,
										  resultRevision,
										  null,
										  automaticProcessing);
	}
	/**
	 * Completes the current Unit step at the workcenter.
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param wcVect optional resource list
	 * @param resultRevision Result revision
	 * @param automaticProcessing normally should be true
	 * @param ap AccessPrivilege
	 *
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter(String resourceName,
								  String measurementBundleName,
								  Vector wcVect,
                                  String resultRevision,
								  boolean automaticProcessing,
								  AccessPrivilege ap) {
		return completeAtStepAtWorkCenter(null,
										  resourceName,
										  measurementBundleName,
										  wcVect,
										  resultRevision,
										  null,
										  automaticProcessing,
										  ap);
	}
	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 *
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter( Time txDate,
								   String resourceName,
								   String measurementBundleName,
								   String resultRevision,
								   String txComment) {
	    // Automatic processing defaults to true when not given.
	    return completeAtStepAtWorkCenter(txDate, resourceName, measurementBundleName, resultRevision, txComment, true);
	}
	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 * @param ap AccessPrivilege
	 *
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter( Time txDate,
								   String resourceName,
								   String measurementBundleName,
								   String resultRevision,
								   String txComment,
								   AccessPrivilege ap) {
	    return completeAtStepAtWorkCenter(txDate, resourceName, measurementBundleName, resultRevision, txComment, true, ap);
	}
	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 * @param automaticProcessing normally should be true
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter( Time txDate, String resourceName, String measurementBundleName,
											   String resultRevision, String txComment,
											   boolean automaticProcessing ){
	    synchronized (getRootLockObject()) {
		Response r = new Response();
		try {
			// Both the resource list and the product type are passed as null by this overload.
			completeAtStepAtWorkCenter_(txDate,
											 resourceName,
											 measurementBundleName,
											 null,
											 null,
											 resultRevision,
											 txComment,
											 automaticProcessing);
		} catch (AlleviaException dex) {
		    r = dex.getResponse();
		}
		return r;
	    }
	}
	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 * @param automaticProcessing normally should be true
	 * @param privilege AccessPrivilege
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter( Time txDate, String resourceName, String measurementBundleName,
											   String resultRevision, String txComment,
											   boolean automaticProcessing, AccessPrivilege privilege ){
	    synchronized (getRootLockObject()) {
		Response r = new Response();
		try {
			// Both the resource list and the product type are passed as null by this overload.
			completeAtStepAtWorkCenter_(txDate,
											 resourceName,
											 measurementBundleName,
											 null,
											 null,
											 resultRevision,
											 txComment,
											 automaticProcessing,
											 privilege);
		} catch (AlleviaException dex) {
		    r = dex.getResponse();
		}
		return r;
	    }
	}
	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param wcVect optional resource list
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 * @param automaticProcessing normally should be true
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter( Time txDate, String resourceName, String measurementBundleName,
											   Vector wcVect, String resultRevision, String txComment,
											   boolean automaticProcessing ){
	    synchronized (getRootLockObject()) {
		Response r = new Response();
		try {
			// The product type is passed as null; only the resource list is forwarded.
			completeAtStepAtWorkCenter_(txDate,
											 resourceName,
											 measurementBundleName,
											 wcVect,
											 null,
											 resultRevision,
											 txComment,
											 automaticProcessing);
		} catch (AlleviaException dex) {
		    r = dex.getResponse();
		}
		return r;
	    }
	}
	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName        resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param wcVect optional resource list
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 * @param automaticProcessing normally should be true
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter( Time txDate, String resourceName, String measurementBundleName,
											   Vector wcVect, String resultRevision, String txComment,
											   boolean automaticProcessing, AccessPrivilege ap){
	  	// Unlike the overloads above, this one does not take the root lock.
	  	Response r = new Response();
		try {
			completeAtStepAtWorkCenter_(txDate,
											resourceName,
											measurementBundleName,
											wcVect,
											null,
											resultRevision,
											txComment,
											automaticProcessing,
											ap);
		} catch (AlleviaException dex) {
		    r = dex.getResponse();
		}
		return r;
	}
	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName   resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param wcVect optional resource list
	 * @param productType normally should be null
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 * @param automaticProcessing normally should be true
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter( Time txDate, String resourceName, String measurementBundleName,
											   Vector wcVect, String productType, String resultRevision,
											   String txComment, boolean automaticProcessing){
	  	// This overload does not take the root lock either, although it is the most general public
	  	// form without a privilege.
	  	Response r = new Response();
		try {
			completeAtStepAtWorkCenter_(txDate,
											resourceName,
											measurementBundleName,
											wcVect,
											productType,
											resultRevision,
											txComment,
											automaticProcessing);
		} catch (AlleviaException dex) {
		    r = dex.getResponse();
		}
		return r;
	}
	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName   resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param wcVect optional resource list
	 * @param productType normally should be null
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 * @param automaticProcessing normally should be true
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response completeAtStepAtWorkCenter( Time txDate, String resourceName, String measurementBundleName,
											   Vector wcVect, String productType, String resultRevision,
											   String txComment, boolean automaticProcessing, AccessPrivilege ap){
	  	// No root lock is taken here.
	  	Response r = new Response();
		try {
			completeAtStepAtWorkCenter_(txDate,
											resourceName,
											measurementBundleName,
											wcVect,
											productType,
											resultRevision,
											txComment,
											automaticProcessing,
											ap);
		} catch (AlleviaException dex) {
		    r = dex.getResponse();
		}
		return r;
	}
	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName   resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param wcVect optional resource list
	 * @param productType normally should be null
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 * @param automaticProcessing normally should be true
	 * @throws AlleviaException
	 */
	private void completeAtStepAtWorkCenter_(Time txDate, 	String resourceName, String measurementBundleName,
											 Vector wcVect, String productType, String resultRevision,
											 String txComment, boolean automaticProcessing) throws AlleviaException {

		// Historical units are rejected before the current user is looked up.
		disallowTransactionIfHistorical();
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().completeAtStepAtWorkCenter(txDate, currentUser, this,
		resourceName, measurementBundleName, wcVect, productType, resultRevision, txComment, automaticProcessing);
	}
	/**
	 * Completes the current Unit step at the workcenter.
	 * @param txDate Effective date of the operation
	 * @param resourceName   resource
	 * @param measurementBundleName The name of the MeasurementBundle to use
	 * @param wcVect optional resource list
	 * @param productType normally should be null
	 * @param resultRevision Result revision
	 * @param txComment   		Transaction comment
	 * @param automaticProcessing normally should be true
	 * @param ap AccessPrivilege
	 * @throws AlleviaException
	 */
	private void completeAtStepAtWorkCenter_(Time txDate, 	String resourceName, String measurementBundleName,
											 Vector wcVect, String productType, String resultRevision,
											 String txComment, boolean automaticProcessing, AccessPrivilege ap) throws AlleviaException {

		disallowTransactionIfHistorical();
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().completeAtStepAtWorkCenter(txDate, currentUser, this,
		resourceName, measurementBundleName, wcVect, productType, resultRevision, txComment, automaticProcessing, ap);
	}
	/**
	 * Completes the Unit's route.
	 * @param mbName The name of the MeasurementBundle to use
	 * @return Response The result.
	 */
	public Response completeRoute(String mbName) {
		// A null date and revision are passed, and the current step is completed as part of the
		// route completion.
		return completeRoute(null, mbName, null, true);
	}
	/**
	 * Completes the Unit's route.
	 * @param mbName The name of the MeasurementBundle to use
	 * @param ap AccessPrivilege
	 * @return Response The result.
	 */
	public Response completeRoute(String mbName, AccessPrivilege ap) {
		return completeRoute(null, mbName, null, true, ap);
	}
	/**
	 * Completes the Unit's route.
	 * @param txDate effective data of transaction to use for the operation
	 * @param mbName The name of the MeasurementBundle to use
	 * @param rev Result revision
	 * @param completeRouteWithoutComplete if true completes current step as part of completeRoute operation.
	 * If false it will just change the route position. That implies that the data entered into the current step
	 * will be ignored. All steps between the current position and the end will be cleared.
	 * @return Response The result.
	 */
	public Response completeRoute(Time txDate, String mbName, String rev, boolean completeRouteWithoutComplete) {

		synchronized (getRootLockObject()) {
			Response r = new Response();
			try {
				// When completeRouteWithoutComplete is false, only the route position moves; data
				// entered in the current step is discarded and the later steps are cleared.
				completeRoute_( txDate, mbName ,rev, completeRouteWithoutComplete);
			} catch (AlleviaException dex) {
				r = dex.getResponse();
			}
			return r;
		}

	}
	/**
	 * Completes the Unit's route.
	 * @param txDate effective data of transaction to use for the operation
	 * @param mbName The name of the MeasurementBundle to use
	 * @param rev Result revision
	 * @param completeRouteWithoutComplete if true completes current step as part of completeRoute operation.
	 * If false it will just change the route position. That implies that the data entered into the current step
	 * will be ignored. All steps between the current position and the end will be cleared.
	 * @param ap AccessPrivilege
	 * @return Response The result.
	 */
	public Response completeRoute(Time txDate, String mbName, String rev, boolean completeRouteWithoutComplete, AccessPrivilege ap) {

		synchronized (getRootLockObject()) {
			Response r = new Response();
			try {
				completeRoute_( txDate, mbName ,rev, completeRouteWithoutComplete, ap);
			} catch (AlleviaException dex) {
				r = dex.getResponse();
			}
			return r;
		}

	}
	/**
	 * Completes the unit's route.
	 * @param mbName The name of the MeasurementBundle to use
	 * @param rev Result revision
	 * @throws AlleviaException
	 */
	private void completeRoute_(Time txDate, String mbName, String rev, boolean completeRouteWithoutComplete)
		throws AlleviaException {

		// Historical units are rejected before the server is contacted.
		disallowTransactionIfHistorical();
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().completeRoute(txDate, currentUser, this, mbName, rev, completeRouteWithoutComplete);
	}
	/**
	 * Completes the unit's route.
	 * @param mbName The name of the MeasurementBundle to use
	 * @param rev Result revision
	 * @param ap AccessPrivilege
	 * @throws AlleviaException
	 */
	private void completeRoute_(Time txDate, String mbName, String rev, boolean completeRouteWithoutComplete, AccessPrivilege ap)
		throws AlleviaException {

		disallowTransactionIfHistorical();
		User currentUser = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().completeRoute(txDate, currentUser, this, mbName, rev, completeRouteWithoutComplete, ap);
	}
	/**
	 * Consume Part.
	 * @return Response
	 */
	public Response consumePart() {
		synchronized (getRootLockObject()) {
			// The staged list itself is passed, not a copy, and consumePart_ clears it afterwards,
			// so the manager must finish with the items before this call returns.
			return consumePart(null, m_toBeConsumedItems, null, false, false, false);
		}
	}
	/**
	 * Consume Part.
	  * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response consumePart(AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			return consumePart(null, m_toBeConsumedItems, null, false, false, false, ap);
		}
	}
	/**
	 * Consume Part.
	 * @param manualPick
	 * @return Response
	 */
	public Response consumePart(boolean manualPick) {
		synchronized (getRootLockObject()) {
			return consumePart(null, m_toBeConsumedItems, null, manualPick, false, false);
		}
	}
	/**
	 * Consume Part.
	 * @param manualPick
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response consumePart(boolean manualPick, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			return consumePart(null, m_toBeConsumedItems, null, manualPick, false, false, ap);
		}
	}
	/**
	 * Consume Part.
	 * @param manualPick
	 * @param effMfgBomWarn
	 * @param relatedParts
	 * @return Response
	 */
	public Response consumePart(boolean manualPick, boolean effMfgBomWarn, boolean relatedParts) {
		synchronized (getRootLockObject()) {
			return consumePart(null, m_toBeConsumedItems, null, manualPick, effMfgBomWarn, relatedParts);
		}
	}
	/**
	 * Consume Part.
	 * @param manualPick
	 * @param effMfgBomWarn
	 * @param relatedParts
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response consumePart(boolean manualPick, boolean effMfgBomWarn, boolean relatedParts, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			return consumePart(null, m_toBeConsumedItems, null, manualPick, effMfgBomWarn, relatedParts, ap);
		}
	}
	/**
	 * Consume Part.
	 * @param txDate
	 * @param txComment
	 * @return Response
	 */
	public Response consumePart(Time txDate, String txComment) {
		synchronized (getRootLockObject()) {
			return consumePart(txDate, m_toBeConsumedItems, txComment, false, false, false);
		}
	}
	/**
	 * Consume Part.
	 * @param txDate
	 * @param txComment
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response consumePart(Time txDate, String txComment, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			return consumePart(txDate, m_toBeConsumedItems, txComment, false, false, false, ap);
		}
	}
	/**
	 * Consume Part.
	 * @param txDate
	 * @param manualPick
	 * @param txComment
	 * @return Response
	 */
	public Response consumePart(Time txDate, boolean manualPick, String txComment) {
		synchronized (getRootLockObject()) {
			return consumePart(txDate, m_toBeConsumedItems, txComment, manualPick, false, false);
		}
	}
	/**
	 * Consume Part.
	 * @param txDate
	 * @param manualPick
	 * @param txComment
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response consumePart(Time txDate, boolean manualPick, String txComment, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			return consumePart(txDate, m_toBeConsumedItems, txComment, manualPick, false, false, ap);
		}
	}
	/**
	 * Consume Part.
	 * @param txDate
	 * @param manualPick
	 * @param effMfgBomWarn
	 * @param relatedParts
	 * @param txComment
	 * @return Response
	 */
	public Response consumePart(Time txDate, boolean manualPick, boolean effMfgBomWarn, boolean relatedParts, String txComment) {
		synchronized (getRootLockObject()) {
			return consumePart(txDate, m_toBeConsumedItems, txComment, manualPick, effMfgBomWarn, relatedParts);
		}
	}
	/**
	 * Consume Part.
	 * @param txDate
	 * @param manualPick
	 * @param effMfgBomWarn
	 * @param relatedParts
	 * @param txComment
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response consumePart(Time txDate, boolean manualPick, boolean effMfgBomWarn, boolean relatedParts, String txComment, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			return consumePart(txDate, m_toBeConsumedItems, txComment, manualPick, effMfgBomWarn, relatedParts, ap);
		}
	}
	/**
	 * Consume Part.
	 * @param txDate
	 * @param items
	 * @param txComment
	 * @param manualPick
	 * @param effMfgBomWarn
	 * @param relatedParts
	 * @return Response
	 */

	private Response consumePart(Time txDate, Vector items, String txComment, boolean manualPick, boolean effMfgBomWarn,
								 boolean relatedParts) {
		Response retVal = new Response();
		try {
			consumePart_(txDate, items, txComment, manualPick, effMfgBomWarn, relatedParts);
		}
		catch (AlleviaException dex) {
			retVal = dex.getResponse();
		}
		return retVal;
	}
	/**
	 * consume Part.
	 * @param txDate
	 * @param items
	 * @param txComment
	 * @param manualPick
	 * @param effMfgBomWarn
	 * @param relatedParts
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	private Response consumePart(Time txDate, Vector items, String txComment, boolean manualPick, boolean effMfgBomWarn,
								 boolean relatedParts, AccessPrivilege ap) {
		Response retVal = new Response();
		try {
			consumePart_(txDate, items, txComment, manualPick, effMfgBomWarn, relatedParts, ap);
		}
		catch (AlleviaException dex) {
			retVal = dex.getResponse();
		}
		return retVal;
	}
	/**
	 * private method to consume part.
	 * @param txDate
	 * @param items
	 * @param txComment
	 * @param manualPick
	 * @param effMfgBomWarn
	 * @param relatedParts
	 * @throws AlleviaException
	 */
	private void consumePart_(Time txDate, Vector items, String txComment, boolean manualPick, boolean effMfgBomWarn, boolean relatedParts) throws AlleviaException {

		// The staged list is cleared in a finally block, so a failed or rejected consume also
		// discards the staged items and their per-item parts; callers must restage before
		// retrying.
		try {
			disallowTransactionIfHistorical();
			User currentUser = getServerImpl().getUserManager().getCurrentUser();
			// The variant without a privilege passes null as the access privilege to the manager.
			getServerImpl().getTBomManager().consumePart(this, txDate, currentUser, items, txComment, manualPick, effMfgBomWarn, relatedParts,null );
		}
		finally {
			clearToBeConsumedItems();
		}
	}
	/**
	 * private method to consume part.
	 * @param txDate
	 * @param items
	 * @param txComment
	 * @param manualPick
	 * @param effMfgBomWarn
	 * @param relatedParts
	 * @param ap AccessPrivilege
	 * @throws AlleviaException
	 */
	private void consumePart_(Time txDate, Vector items, String txComment, boolean manualPick, boolean effMfgBomWarn, boolean relatedParts, AccessPrivilege ap) throws AlleviaException {

		// This overload has the same ordering as the one above: the historical check runs inside
		// the try, so even a refusal on a historical unit clears the staged items.
		try {
			disallowTransactionIfHistorical();
			User currentUser = getServerImpl().getUserManager().getCurrentUser();
			getServerImpl().getTBomManager().consumePart(this, txDate, currentUser, items, txComment, manualPick, effMfgBomWarn, relatedParts, ap );
		}
		finally {
			clearToBeConsumedItems();
		}
	}
	/**
	 * Corrects the consumed part.
	 * @return Response
	 */
	public Response correctConsumedPart() {
		synchronized (getRootLockObject()) {
			// The staged correction list is passed by reference and cleared by
			// correctConsumedPart_ once the manager returns or throws.
			return correctConsumedPart(null, m_toBeCorrectedConsumedItems, null, false);
		}
	}
	/**
	 * Corrects the consumed part.
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response correctConsumedPart(AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			return correctConsumedPart(null, m_toBeCorrectedConsumedItems, null, false, ap);
		}
	}
	/**
	 * Corrects the consumed part.
	 * @param manualPick
	 * @return Response
	 */
	public Response correctConsumedPart(boolean manualPick) {
		synchronized (getRootLockObject()) {
			return correctConsumedPart(null, m_toBeCorrectedConsumedItems, null, manualPick);
		}
	}
	/**
	 * correct consumed Part.
	 * @param manualPick
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	public Response correctConsumedPart(boolean manualPick, AccessPrivilege ap) {
		synchronized (getRootLockObject()) {
			return correctConsumedPart(null, m_toBeCorrectedConsumedItems, null, manualPick, ap);
		}
	}
	/**
	 * Corrects the given consumed items.
	 * @param txDate
	 * @param items
	 * @param txComment
	 * @param manualPick
	 * @return Response
	 */
	private Response correctConsumedPart(Time txDate, Vector items, String txComment, boolean manualPick) {
		Response retVal = new Response();
		try {
			correctConsumedPart_(txDate, items, txComment, manualPick);
		}
		catch (AlleviaException dex) {
			retVal = dex.getResponse();
		}
		return retVal;
	}
	/**
	 * Corrects the given consumed items.
	 * @param txDate
	 * @param items
	 * @param txComment
	 * @param manualPick
	 * @param ap AccessPrivilege
	 * @return Response
	 */
	private Response correctConsumedPart(Time txDate, Vector items, String txComment, boolean manualPick, AccessPrivilege ap) {
		Response retVal = new Response();
		try {
			correctConsumedPart_(txDate, items, txComment, manualPick, ap);
		}
		catch (AlleviaException dex) {
			retVal = dex.getResponse();
		}
		return retVal;
	}
	/**
	 * private method to correct consumed Part.
	 * @param txDate
	 * @param items
	 * @param txComment
	 * @param manualPick
	 * @throws AlleviaException
	 */
	private void correctConsumedPart_(Time txDate, Vector items, String txComment, boolean manualPick)
	throws AlleviaException {
		// As with consumption, the staged correction items are cleared whether or not the
		// correction succeeds, including when the unit is historical.
		try {
			disallowTransactionIfHistorical();
			User currentUser = getServerImpl().getUserManager().getCurrentUser();
			// The variant without a privilege passes null as the access privilege.
			getServerImpl().getTBomManager().correctConsumedPart(this, txDate, currentUser, items, txComment, manualPick, null);
		}
		finally {
			clearToBeCorrectedConsumedItems();
		}
	}
	/**
	 * private method to correct consumed Part.
	 * @param txDate
	 * @param items
	 * @param txComment
	 * @param manualPick
	 * @param ap AccessPrivilege
	 * @throws AlleviaException
	 */
	private void correctConsumedPart_(Time txDate, Vector items, String txComment, boolean manualPick, AccessPrivilege ap)
	throws AlleviaException {
		try {
			disallowTransactionIfHistorical();
			User currentUser = getServerImpl().getUserManager().getCurrentUser();
			getServerImpl().getTBomManager().correctConsumedPart(this, txDate, currentUser, items, txComment, manualPick, ap);
		}
		finally {
			clearToBeCorrectedConsumedItems();
		}
	}
	/**
	 *Creates a consumption set on this Unit.
	 */
	public ConsumptionSet createConsumptionSet() throws Exception {
		// The set is created under the root lock; its constructor may throw, and that exception
		// propagates unchanged.
		synchronized (getRootLockObject()) {
			return new ConsumptionSet(this);
		}
	}
	/**
	 *Creates a new Test Instance on this Unit.
	 */
	public TestInstance createTestInstance(String testName) throws IllegalArgumentException {
		synchronized (getRootLockObject()) {
			TestDefinition testDefinition = null;
			// A lookup failure is only logged, and a missing definition makes the method return
			// null; callers must handle null as well as the exception below.
			try {
				testDefinition = (TestDefinition)getServerImpl().getTestDefinitionManager().getObject(testName);
			} catch (Exception e){
				EventLog.logException(e, this, "createTestInstance()");
			}
			if (testDefinition == null) return null;
			// level 0 is the unit level
			if (testDefinition.getLevel() != ITestCollectionLevels.COLLECTION_LEVEL_UNIT) {
				throw new IllegalArgumentException("Owner type doesn't match collection level");
			} else {
				return new TestInstance(testDefinition, this);
			}
		}
	}
	/**
	 * Server failures come back as the exception's Response rather than being thrown, so callers
	 * must check the returned Response.
	 */
	public Response destructiveSample(Time time, String reason, String comment) {
		Response response = new Response();
		try {
			response = destructiveSample_(time, reason, comment);
		} catch(AlleviaException e){
			response = e.getResponse();
		}
		return response;
	}
	public Response destructiveSample(Time time, String reason, String comment, AccessPrivilege privilege) {
		Response response  = new Response();
		try {
			response = destructiveSample_(time, reason, comment, privilege);
		} catch(AlleviaException e){
			response = e.getResponse();
		}
		return response;
	}
	/**
	 * Refuses to act on historical units before reaching the server. The root lock is held for the
	 * whole server call, so other operations on this object wait for it.
	 */
	protected Response destructiveSample_(Time time, String reason, String comment) 
			throws AlleviaException {
		Response response = null;
		synchronized (getRootLockObject()) {
			disallowTransactionIfHistorical();
			response = getServerImpl().getUnitManager().destructiveSample(time, this, reason, comment);
		}
		return response;	
	}
	protected Response destructiveSample_(Time time, String reason, String comment, AccessPrivilege privilege) 
			throws AlleviaException {
		Response response = null;
		synchronized (getRootLockObject()) {
			disallowTransactionIfHistorical();
			response = getServerImpl().getUnitManager().destructiveSample(time, this, reason, comment, privilege);
		}
		return response;
		
	}
	/** Determines if the unit compares equal to an object.
	 * @param object The object against which this unit is compared.
	 * @return True if the objects are equivalent, otherwise false */
	@Override
	public boolean equals (Object object) {
		// A unit with no key yet (zero or negative) has not been stored, so it equals only itself.
		// Stored units are equal when their keys match, even if they are different instances.
		synchronized (getRootLockObject()) {
			if ((object instanceof Unit)) {
				if (getKey() <= 0L) {
					return (this == (Unit)object);
				} else {
					return (getKey() == ((Unit)object).getKey());
				}
			}
			return false;
		}
	}
    /**
     * Loads the lot once and caches it; later calls do nothing while m_lot is set. Live units look
     * the lot up by name, historical ones by lot name and site. A failure is logged and leaves
     * m_lot null, so the next call tries again.
     */
    protected  void fetchLot () {
		synchronized (getRootLockObject()) {
			try {
				if (m_lot == null && getLotName() != null) {
					if (!isHistorical()) {
						m_lot = (Lot)getServerImpl().getLotManager().getObject(getLotName());
					} else {
						LotFilter lf = new LotFilter(
							this.getServer());
						lf.setHistorical(true);
						lf.forLotNameEqualTo(getLotName());
						lf.forSiteNumberEqualTo(getSiteNumber());
						lf.setMaxRows(1);
						List lotVector = getServerImpl().getLotManager().getObjects(lf);
						if (lotVector != null && lotVector.size() > 0) {
							m_lot = (Lot)lotVector.get(0);
						}
					}
				}
			} catch (Exception e) {
				EventLog.logException(e, this, "fetchLot()");
			}
		}
	}
    /**
     * Caches the order on first success. Historical units cannot be looked up by number alone, so
     * a historical filter limited to one row and restricted to this site is used. An empty result
     * leaves m_order null.
     */
    protected  void fetchOrder () {
		synchronized (getRootLockObject()) {
			try {
				if (m_order == null && getOrderNumber() != null) {
					if (!isHistorical()) {
						m_order = (Order)getServerImpl().getOrderManager().getObject(getOrderNumber());
					} else {
						OrderFilter of = new OrderFilter(
							this.getServer());
						of.setHistorical(true);
						of.forOrderNumberEqualTo(getOrderNumber());
						of.forSiteNumberEqualTo(getSiteNumber());
						of.setMaxRows(1);
						List orderVector = getServerImpl().getOrderManager().getObjects(of);
						if (orderVector != null && orderVector.size() > 0) {
							m_order = (Order)orderVector.get(0);
						}
					}
				}
			} catch (Exception e) {
				EventLog.logException(e, this, "fetchOrder()");
			}
		}
	}
	protected void fetchRoute () {
		synchronized (getRootLockObject()) {
			try {
				// A positive route key takes precedence over the name. Lookup by name is done only
				// for live units, so a historical unit without a key gets no route.
				if (getRouteKey() > 0) {
					m_route = (Route)getServerImpl().getRouteManager().getObject(getRouteKey());
				} else if (getRouteName() != null && !isHistorical()) {
					m_route = (Route)getServerImpl().getRouteManager().getObject(getRouteName());
				}
			} catch (Exception e) {
				EventLog.logException(e, this, "fetchRoute()");
			}
			// Writes the resolved key and name back into dunit, so a route found by name also has
			// its key recorded. If the lookup failed, m_route keeps any earlier value and dunit is
			// not changed.
			if (m_route != null) {
				dunit.setRouteKey(m_route.getKey());
				dunit.setRouteName(m_route.getName());
			}
		}
	}
    protected  void fetchWorkCenter () {
		synchronized (getRootLockObject()) {
			try {
				// Historical units never load a work center, so getEquipment returns an empty
				// vector for them.
				if (getWorkCenterName() != null && !isHistorical()) {
					m_workcenter = (WorkCenter)getServerImpl().getWorkCenterManager().getObject(getWorkCenterName());
				}
			} catch (Exception e) {
				EventLog.logException(e, this, "fetchWorkCenter()");
			}
		}
	}
    protected  void fetchProductionLine () {
		synchronized (getRootLockObject()) {
			try {
				// Like fetchWorkCenter, this loads only for live units and only when a name is
				// set.
				if (getProductionLineName() != null && !isHistorical()) {
					m_productionline = (ProductionLine)getServerImpl().getProductionLineManager().getObject(getProductionLineName());
				}
			} catch (Exception e) {
				EventLog.logException(e, this, "fetchProductionLine()");
			}
		}
	}
	protected void fetchContainer () {
		synchronized ( getRootLockObject() ) {
			try {
				// container type 2 is a box, 1 a carrier
				if ( dunit.getContainerType() == IContainerTypes.CONTAINER_TYPE_BOX ) {
					m_container = getServerImpl().getBoxManager().getObject(getContainerName());
				}
				else if ( dunit.getContainerType() == IContainerTypes.CONTAINER_TYPE_CARRIER ) {
					m_container = getServerImpl().getCarrierManager().getObject(getContainerName());
				}
			} catch (Exception e) {
				EventLog.logException(e, this, "fetchContainer()");
			}
		}
	}
    /**
     * Retrieves the step history of this unit in one request; leaves an empty vector
     * if nothing could be retrieved.
     */
    private void fetchUnitHistory() {
	// Takes all step history for this unit key. Historical units also need the historical flag and
	// the site number.
	UnitHistoryFilter uhf = new UnitHistoryFilter( getServer() );

	// get the whole story
	uhf.forUnitKeyEqualTo( getKey() );

	try {
	    if (isHistorical()) {
		uhf.setHistorical(true);
		uhf.forSiteNumberEqualTo(getSiteNumber());
	    }
	    m_unitHistoryVector = getServerImpl().getUnitManager().retrieveFilteredStepHistory( uhf );
	} catch (Exception e) {
	    EventLog.logException(e, this, "fetchUnitHistory()");
	    m_unitHistoryVector = null;
	}

	// Guarantees a non-null vector after every call, whether the server returned nothing or threw.
	if (m_unitHistoryVector == null) {
	    m_unitHistoryVector = new Vector();
	}
    }
	/**
	*	Finishes or scraps a unit of product 
	*	with the current time and default side effects.
	*
	*	@param	reason			The plain text label for this action.
	*
	*	@return	response		A response object containing a message 
	*							returned by plant server.  
	*/
	public Response finish (String reason) {
		// A null time is passed through unchanged to the unit manager. Normal side effects apply.
		return finish(null, reason, null);
	}
	/**
	*	Finishes or scraps a unit of product 
	*	with the current time and default side effects.
	*/
	public Response finish (String reason, AccessPrivilege privilege) {
		return finish(null, reason, null, privilege);
	}
	/**
	*	Finishes or scraps a unit of product.
	*	using standard side affects based on a flag
	*
	*
	*
	*	@param	reason			The plain text label for this action.
	*	@param	normalSideEffects	If true, then that specified side effects will be performed.
	*						If false, then not.
	*
	*	@return	response		A response object containing a message returned 
	*							by plant server.  
	*/
	public Response finish (String reason, boolean normalSideEffects) {
		return finish(null, reason, null, normalSideEffects);
	}
	/**
	*	Finishes or scraps a unit of product.
	*	using standard side affects based on a flag
	*/
	public Response finish (String reason, boolean normalSideEffects, AccessPrivilege privilege) {
		return finish(null, reason, null, normalSideEffects, privilege);
	}
	/**
	*	Finishes or scraps a unit of product 
	*	with the standard side effects
	*
	*	@param time time of the transaction
	*	@param	reason			The plain text label for this action.
	*	@param	comment			Optional comments
	*
	*	@return	response 		A response object containing a message 
	*							returned by plant server.
	*		
	*/
	public Response finish (Time time, String reason, String comment) {
		// The lock covers the whole server call. On success an empty Response is returned, because
		// finish_ itself returns nothing.
		synchronized (getRootLockObject()) {
			Response response = new Response();
			try {
				finish_(time, reason, comment, true);	// true == normalSideEffects
			} catch(AlleviaException e){
				response = e.getResponse();
			}
			return response;
		}	
	}
	/**
	*	Finishes or scraps a unit of product 
	*	with the standard side effects
	*/
	public Response finish (Time time, String reason, String comment, AccessPrivilege privilege) {
		synchronized (getRootLockObject()) {
			Response response = new Response();
			try {
				finish_(time, reason, comment, true, privilege);	// true == normalSideEffects
			} catch(AlleviaException e){
				response = e.getResponse();
			}
			return response;
		}	
	}
	/**
	*	Finishes or scraps a unit of product
	*	using standard side affects based on a flag
	*
	*	@param time time of the transaction
	*	@param	reason			The plain text label for this action.
	*	@param	comment			Optional comments
	*	@param	normalSideEffects	If true, then that specified side effects will be performed.
	*						If false, then not.
	*
	*	@return	response 		A response object containing a message 
	*							returned by plant server.
	*		
	*/
	public Response finish (Time time, String reason, String comment, boolean normalSideEffects) {
		synchronized (getRootLockObject()) {
			Response response = new Response();
			try {
				finish_(time, reason, comment, normalSideEffects);
			} catch(AlleviaException e){
				response = e.getResponse();
			}
			return response;
		}
	}
	/**
	*	Finishes or scraps a unit of product
	*	using standard side affects based on a flag
	*/
	public Response finish (Time time, String reason, String comment, boolean normalSideEffects, AccessPrivilege privilege) {
		synchronized (getRootLockObject()) {
			Response response = new Response();
			try {
				finish_(time, reason, comment, normalSideEffects, privilege);
			} catch(AlleviaException e){
				response = e.getResponse();
			}
			return response;
		}
	}
	private void finish_ (Time time, String reason, String comment, boolean normalSideEffects) 
			throws AlleviaException {

		// The historical check must come first so that no server transaction starts for a
		// historical unit. The current user is recorded as the actor.
		disallowTransactionIfHistorical();
		User user = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().finish( time, user, this, reason, comment, normalSideEffects);
		
	}
	private void finish_ (Time time, String reason, String comment, boolean normalSideEffects, AccessPrivilege privilege) 
			throws AlleviaException {

		disallowTransactionIfHistorical();
		User user = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getUnitManager().finish( time, user, this, reason, comment, normalSideEffects, privilege);
		
	}
	/** Returns all of the BOM items, consumed or unconsumed
	 * @return Vector of BOM items; empty on error. */
	public Vector getAllBomItems () {
		synchronized (getRootLockObject()) {
			Vector v = null;
			try {
				// Historical BOM items are found by unit key and site. Live items use a null
				// filter, which means all items.
				if (isHistorical()) {
					v = getServerImpl().getTBomManager().getHdbBomItems(dunit.getKey(), getSiteNumber());
				} else {
					v = getServerImpl().getTBomManager().getBomItems(dunit.getKey(), null);
				}
			} catch (Exception e) {
				EventLog.logException(e, this, "getAllBomItems()");
				v = new Vector();
			}
			return v;
		}
	}
	/** Returns all valid test instances for a test definition that failed for this (the current) unit.
	 * @param name Name of test definition.
	 * @return Vector of TestInstance objects; the vector will be empty if no test failed for this unit.
	 * @see TestInstance */
	public Vector getAllFailedTestInstances (String name) {
		synchronized (getRootLockObject()) {
			TestInstanceFilter filter = new TestInstanceFilter(name, getServer());
			filter.forTestValidEqualTo(true);
			filter.forTestPassedEqualTo(false);
			return getFilteredInstances(filter);
		}
	}
	/** Returns all valid test instances for a test definition that passed for this (the current) unit.
	 * @param name Name of test definition.
	 * @return Vector of TestInstance objects; the vector will be empty if no test passed for this unit.
	 * @see TestInstance */
	public Vector getAllPassedTestInstances (String name) {
		synchronized (getRootLockObject()) {
			TestInstanceFilter filter = new TestInstanceFilter(name, getServer());
			filter.forTestValidEqualTo(true);
			filter.forTestPassedEqualTo(true);
			return getFilteredInstances(filter);
		}
	}
	/** Returns all test instances for a test definition for this (the current) unit.
	 * @param name Name of test definition.
	 * @return Vector of TestInstance objects; the vector will be empty if no test ran for this unit.
	 * @see TestInstance */
	public Vector getAllTestInstances (String name) {
		synchronized (getRootLockObject()) {
			return getFilteredInstances(new TestInstanceFilter(name, getServer()));
		}
	}
	/** Returns all test instances for a test definition whose data are valid for this (the current) unit.
	 * @param name Name of test definition.
	 * @return Vector of TestInstance objects; the vector will be empty if no test ran valid for this unit.
	 * @see TestInstance */
	public Vector getAllValidTestInstances (String name) {
		synchronized (getRootLockObject()) {
			TestInstanceFilter filter = new TestInstanceFilter(name, getServer());
			filter.forTestValidEqualTo(true);
			return getFilteredInstances(filter);
		}
	}
	/**
	 * Adds the historical flag, site and unit key to the caller's filter, so the passed filter
	 * object is changed in place.
	 */
	protected Vector getFilteredInstances (TestInstanceFilter filter) {
		synchronized (getRootLockObject()) {
			Vector v = null;
			try {
				if (isHistorical()) {
					filter.setHistorical(true);
					filter.forSiteNumberEqualTo(getSiteNumber());
				}
				filter.forObjectKeyEqualTo(getUnitKey());
				TestDefinition td = _getTestDefinition (filter.getTestDefinitionName() );
				// When the test definition cannot be found, level 0 is used instead of failing.
				int level = td != null ? td.getLevel() : ITestCollectionLevels.COLLECTION_LEVEL_UNIT;
				v = getServerImpl().getTestDefinitionManager().getTestInstances(
					filter.getTestDefinitionName(),
					filter,
					level);
			} catch (Exception e) {
				EventLog.logException(e, this, "getFilteredInstances()");
				v = new Vector();
			}
			return v;
		}
	}
	/** Returns the Account responsible for payment of this unit's bill.
	 * @return An Account object.
	 * @see Account */
	public Account getBillAccount() {
		synchronized (getRootLockObject()) {
			// Account slot 0 is the bill account and slot 1 is the build account (see
			// getBuildAccount).
			return accountSupport.getAccount(BILL_ACCOUNT);
		}
	}
	/** Returns the key of the Account responsible for payment of this unit's bill.
	 * @return The account key.
	 * @see Account */
	public long getBillAccountKey() {
		synchronized (getRootLockObject()) {
			return accountSupport.getAccountKeys()[0];
		}
	}
	/** Returns the Bill of Materials for this unit.
	 * @return BillOfMaterials object.
	 * @see BillOfMaterials */
	public BillOfMaterials getBillOfMaterials () {
		synchronized (getRootLockObject()) {
			// Only stored units (positive key) have a BOM. The result is cached; a failure leaves
			// it null and is retried on the next call.
			if (m_billOfMaterials == null && getKey() > 0L) {
				try {
					if (isHistorical()) {
						m_billOfMaterials = getServerImpl().getTBomManager().getHdbBillOfMaterials(getTBomKey(),getSiteNumber());
					} else {
						m_billOfMaterials = getServerImpl().getTBomManager().getBillOfMaterials(getTBomKey());
					}
				} catch (AlleviaException e) {
					EventLog.logException(e, this, "getBillOfMaterials(" + getTBomKey() + ")");
				}
			}
			return m_billOfMaterials;
		}
	}
	/**
	*	Returns the BomItem array for this unit
	*   that has consumption plans on the given step.
	*
	*   Returns null if the step is null, if the unit
	*   is no longer active, or on error.
	*
	*   @param  step passthrough step
	*
	*   @return BomItem[] with consumption plans for the step
	*/

	public BomItem[] getBomItemsWithConsumptionPlans (Step step) {
		// A null step is rejected before the lock is taken. Its key is read outside the lock.
		if ( step==null ) return null;
		long stepKey = step.getKey();
		synchronized (getRootLockObject()) {
			try {
				// Units that are no longer active report null rather than an empty array.
				if (!isActive()) return null;
				return getServerImpl().getTBomManager().getBomItemsWithConsumptionPlans(getKey(), stepKey);
			} catch (Exception e) {
				EventLog.logException(e, this, "getBomItemsWithConsumptionPlans(Step)");
				return null;
			}
		}
	}
	/**
	*	Returns the BomItem array for this unit
	*   that has production plans on the given step.
	*
	*   Returns null if the step is null, if the unit
	*   is no longer active, or on error.
	*
	*   @param  step passthrough step
	*
	*   @return BomItem[] with production plans for the step
	*/

	public BomItem[] getBomItemsWithProductionPlans (Step step) {
		// Same rules as getBomItemsWithConsumptionPlans: a null step, an inactive unit or an error
		// all give null.
		if ( step==null ) return null;
		long stepKey = step.getKey();
		synchronized (getRootLockObject()) {
			try {
				if (!isActive()) return null;
				return getServerImpl().getTBomManager().getBomItemsWithProductionPlans(getKey(), stepKey);
			} catch (Exception e) {
				EventLog.logException(e, this, "getBomItemsWithProductionPlans(Step)");
				return null;
			}
		}
	}
	/** Returns the Account responsible for payment of this unit's Work In Progress (WIP).
	 * @return An Account object.
	 * @see Account */
	public Account getBuildAccount () {
		synchronized (getRootLockObject()) {
			// Slot 1 holds the build (WIP) account, the counterpart of slot 0 used by
			// getBillAccount.
			return accountSupport.getAccount(BUILD_ACCOUNT);
		}
	}
	/** Returns the key of the Account responsible for payment of this unit's Work In Progress (WIP).
	 * @return The account key.
	 * @see Account */
	public long getBuildAccountKey () {
		synchronized (getRootLockObject()) {
			return accountSupport.getAccountKeys()[1];
		}
	}
	/** Returns a comment for this unit.
	* @return The unit comment.
	*/
	public String getComment () {
		synchronized (getRootLockObject()) {
			return dunit.getExtendedAttributes().getComment();
		}
	}
	/** Returns all of the consumed BOM items.
	 * @return Vector of consumed BOM items; empty on error. */
	public Vector getConsumedBomItems () {
		synchronized (getRootLockObject()) {
			Vector result = null;
			try {
				if (isHistorical()) {
					result = getServerImpl().getTBomManager().getHdbConsumedBomItems(getKey(), getSiteNumber());
				} else {
					result = getServerImpl().getTBomManager().getConsumedBomItems(getKey());
				}
			} catch (Exception e) {
				EventLog.logException(e, this, "getConsumedBomItems(" + getKey() + ")");
				result = new Vector();
			}
			return (result);
		}
	}
	/**
	 * Returns all of the boxes which this unit has been
	 * placed inside.
	 *
	 * @return		The vector of Box objects; empty for historical units.
	 */
	public Vector getContainerBoxes () {
		synchronized (getRootLockObject()) {
			// The box manager is asked only for live units. Both the historical case and an error
			// give an empty vector.
			if ( !isHistorical() ) {
				try {
					return getServerImpl().getBoxManager().getContainerBoxes( getKey(), "Unit" );
				} catch (Exception e) {
					EventLog.logException(e, this, "getContainerBoxes(" + getKey() + ")");
				}
			}
			return new Vector();
		}
	}
	/**
	 * Returns all of the boxes which a unit has been
	 * placed in in the past.
	 * @return		The vector of Box objects; empty for historical units.
	 */
	public Vector getContainerBoxHistory () {
		synchronized (getRootLockObject()) {
			if ( !isHistorical() ) {
				try {
					return getServerImpl().getBoxManager().getContainerBoxHistory( getKey(), "Unit" );
				} catch (Exception e) {
					EventLog.logException(e, this, "getContainerBoxHistory(" + getKey() + ")");
				}
			}
			return new Vector();
		}
	}
	/** Returns the current work in process operation name.
	 * @return String of operation name.
	 * @see Unit#getCurrentStatus */
	public String getCurrentOperationName () {
		synchronized (getRootLockObject()) {
			return dunit.getOperationName();
		}
	}
	/** Returns ALL unit activity.
	@return Vector of history entries; empty for historical units or on error. */
	public Vector getTotalHistory () {
		synchronized (getRootLockObject()) {
			if ( !isHistorical() ) {
				try {
					return getServerImpl().getUtilityManager().getTotalHistory( getKey(), "Unit" );
				} catch (Exception e) {
					EventLog.logException(e, this, "getTotalHistory(" + getKey() + ")");
				}
			}
			return new Vector();
		}
	}
	/**
	* Returns the container key.
	* @return		container key, or -1 if there is no container
	*/
	public long getContainerKey () {
		// This check is made without the lock; fetchContainer takes the lock itself. The value -1
		// means no container was resolved.
		if (m_container == null) {
			fetchContainer();
		}
		return (m_container != null?m_container.getKey():(long)-1);
	}
	/**
	* Returns the container attached to this unit,
	*	Either a Box or a Carrier.
	*
	* @return		A Carrier or Box object.  null if not attached.
	*/
	public Keyed getContainer () {
		synchronized (getRootLockObject()) {
			// A failed or typeless lookup leaves m_container null, so every call retries the
			// fetch.
			if (m_container == null) {
				fetchContainer();
				return (m_container);
			} else {
				return (m_container);
			}
		}
	}
	/**
	* Returns the name of the container attached to this unit.
	*
	* @return		The Carrier or Box name.  null if not attached.
	*/
	public String getContainerName () {
		synchronized ( getRootLockObject() ) {
			return dunit.getContainerName();
		}
	}
	/**
	*	Returns the type of the container associated with this unit.
	*
	*	@return 	The container type string, e.g. "Carrier" or "Box".
	*/
	public String getContainerType () {
		synchronized ( getRootLockObject() ) {
			// The numeric container type is turned into the string that getLocation compares
			// against "Carrier" and "Box".
			return TrackedObjectUtility.getContainerTypeString(dunit.getContainerType());
		}
	}
	/** 
	* Returns a vector of all created checklists for this unit.  Checked or
	* unchecked. 
	* @return Vector of Checklist objects; empty on error.
	* @see Checklist
	*/
	public Vector getCreatedChecklists () {
		synchronized (getRootLockObject()) {
			Vector result = null;
			try {
				result = getCreatedChecklists_();
			} catch (Exception e) {
				EventLog.logException(e, this, "getCreatedChecklists()");
				result = new Vector();
			}
			return (result);
		}
	}
	private Vector getCreatedChecklists_ () 
			throws AlleviaException {
		// Starts as an empty vector so that a null server result still returns an empty, non-null
		// list.
		Vector result = new Vector();
		ChecklistInstanceFilter filter = new ChecklistInstanceFilter(getServer());
		filter.forObjectKeyEqualTo(getKey());
		filter.forObjectTypeEqualTo("Unit");
		if ( isHistorical() ) {
			filter.setHistorical(true);
			filter.forSiteNumberEqualTo(getSiteNumber());
		}
		List vv = getServerImpl().getChecklistInstanceManager().getObjects(filter);
		if (vv != null) {
			result = new Vector(vv);
		}
		return (result);
	}
	/** 
	* Returns the current unit status.
	* @return Unit status string.
	*/
	public String getCurrentStatus() {
		synchronized (getRootLockObject()) {
			return (TrackedObjectUtility.getStatusString(dunit.getStatus()));
		}
	}
	/** Returns the Localized current unit status.
	 @return Localized unit status string, or the plain status if localization fails.
	 */
	public String getLocalizedCurrentStatus () {
		synchronized (getRootLockObject()) {
			// If localization throws, the plain status string is used instead, so the result is
			// never lost.
			String status = TrackedObjectUtility.getLocalizedStatusString(dunit.getStatus());
			try {
				status = getServerImpl().getMessagesManager().getLocalizedTrxMessage(status);
			} catch (Exception e) {
				status = getCurrentStatus();
			}
			return status;
		}
	}
	/*
	* getEquipment
	* 	return a vector of all of the equipment in the unit's current work center
	* @return Vector containing Equipment objects; empty if there is no work center.
	*/
	public Vector getEquipment() {
		// Lazily loads the work center. When none is found the result is an empty vector, so
		// callers can use size() without a null check.
		if ( m_workcenter==null ) fetchWorkCenter();
		return m_workcenter!=null ? m_workcenter.getEquipment() : new Vector();
	}
	/*
	*	A convenience method which will ONLY return equipment name when
	*	the current WorkCenter has ONE piece of equipment.
	* @return String containing the one piece of Equipment known to this unit's
	*		 workcenter- else null is returned 
	*/
	public String getEquipmentName() {
		Vector v = getEquipment();
		// Zero or several pieces of equipment both give null. Only exactly one piece yields a
		// name.
		return v.size()!=1 ? null : ((Equipment)v.elementAt(0)).getName();
	}
	/** Returns the expiration time of this unit.
	 * @return The expiration time as a Time object.
	 * @see Time */
	public Time getExpirationTime () {
		synchronized (getRootLockObject()) {
			return dunit.getExtendedAttributes()!=null ? toTime(dunit.getExtendedAttributes().getExpirationTime()) : null;
		}
	}
	/** Returns all of the filtered BOM items. 
	 * @return Vector of BOM items; empty on error. */
	public Vector getFilteredBomItems (BomItemFilter itemFilter) {
		synchronized (getRootLockObject()) {
			Vector v = null;
			try {
				// Narrows the caller's filter to this unit; the filter object is changed in place.
				itemFilter.forTobjKeyEqualTo(getKey());
				if (isHistorical()) {
					v = getServerImpl().getTBomManager().getHdbBomItems(itemFilter, getKey(), getSiteNumber());
				} else {
					v = getServerImpl().getTBomManager().getBomItems(getKey(), itemFilter);
				}
			} catch (Exception e) {
				EventLog.logException(e, this, "getFilteredBomItems()");
				v = new Vector();
			}
			return v;
		}
	}
	/** Returns the time when this unit was finished.
	* @return The finished time of this unit as a Time object, or null if there are no extended attributes.
	* @see Time */
	public Time getFinishedTime () {
		synchronized (getRootLockObject()) {
			return dunit.getExtendedAttributes()!=null ? toTime(dunit.getExtendedAttributes().getFinishedTime()) : null;
		}
	}
	/** Returns a vector of all unfinished checklists
	* for this unit. A checklist is incomplete when one or more
	* of its items are not checked.
	* @return Vector of Checklist objects.
	*/
	public Vector getIncompleteChecklists () {
		Vector result = new Vector();
		Vector v = getCreatedChecklists();
		// A checklist is added at most once: the inner loop stops at its first unchecked item.
		for (int x = 0; x < v.size(); x++) {
			Checklist checklist = (Checklist)v.elementAt(x);
			Vector items = checklist.getChecklistItems();
			for (int y = 0; y < items.size(); y++) {
				ChecklistItem item = (ChecklistItem)items.elementAt(y);
				// check state 0: item not checked
				if (item.getCheckState() == CheckState.UNCHECKED) {
					result.addElement(checklist);
					break;
				}
			}
		}
		return (result);
	}
	/** 
	* Current revived status of unit.
	* @return true if unit has ever been revived.
	*/
	public boolean getIsRevived() {
		synchronized (getRootLockObject()) {
			// A revived count greater than zero means the unit was revived at least once. The
			// extended attributes are assumed present here, unlike in the time getters.
			return dunit.getExtendedAttributes().getRevivedCount()>0;
		}
	}
	/** Returns the last modified time.
	 * @return Last modified time as a Time object.
	 * @see Time */
	public Time getLastModifiedTime () {
		synchronized (getRootLockObject()) {
			return dunit.getExtendedAttributes()!=null ? toTime(dunit.getExtendedAttributes().getLastModifiedTime()) : null;
		}
	}
	/** Returns the location of the unit, falling back to the location of its
	 * container, parent, production queue, work center or production line.
	 * @return Location name as a string, or null if no location is found.
	 * @see Location */
	public String getLocation () {
		// The unit's own location wins. Otherwise the first source that applies is used, in this
		// order: carrier, box, parent unit, parent lot, production queue, work center, production
		// line. Only that one source is consulted, even if it yields null.
		String result = null;
		try {
			result = dunit.getLocationName();
			if ( result == null ) {
				if ( "Carrier".equals(getContainerType()) ) {
					Carrier carrier = (Carrier)getServerImpl().getCarrierManager().getObject(getContainerName());
					result = carrier!= null ? carrier.getLocation() : null;
				} else if ( "Box".equals(getContainerType()) ) {
					Box box = (Box)getServerImpl().getBoxManager().getObject(getContainerName());
					result = box!= null ? box.getLocation() : null;
				} else if ( getParentKey() > 0L ) {
					Unit unit = (Unit)getServerImpl().getUnitManager().getObject(getParentKey());
					// The parent unit uses the same fallback chain, so nesting is resolved
					// recursively.
					result = unit!= null ? unit.getLocation() : null;
				} else if ( getParentLotKey() > 0L ) {
					Lot lot = (Lot)getServerImpl().getLotManager().getObject(getParentLotKey());
					result = lot!= null ? lot.getLocation() : null;
				} else if ( getProductionQueueName() != null ) {
					ProductionQueue queue = (ProductionQueue)getServerImpl().getProductionQueueManager().getObject(getProductionQueueName());
					Location loc = queue!= null ? queue.getLocation() : null;
					result = loc != null ? loc.toString() : null;
				} else if ( getWorkCenterName() != null ) {
					WorkCenter workcenter = (WorkCenter)getServerImpl().getWorkCenterManager().getObject(getWorkCenterName());
					Location loc = workcenter!= null ? workcenter.getLocation() : null;
					result = loc != null ? loc.toString() : null;
				} else if ( getProductionLineName() != null ) {
					ProductionLine productionLine = (ProductionLine)getServerImpl().getProductionLineManager().getObject(getProductionLineName());
					Location loc = productionLine!= null ? productionLine.getLocation() : null;
					result = loc != null ? loc.toString() : null;
				}
			}
		} catch (Exception e) {
			// Any lookup failure is logged and gives null, the same result as "no location".
			EventLog.logException(e, this, "getLocation()");
		}
		return (result);
	}
    // ----- methods -----

    /**
     * Get the lot (if any) to which this unit belongs.
     * @see #getLotKey
     */
    public Lot getLot(){
        synchronized(getRootLockObject()){
            // The lot is fetched lazily and cached, and this runs under the root lock so that
            // concurrent callers do not fetch it twice. A lookup that finds nothing leaves the
            // field null, so each later call fetches again.
            if (m_lot == null)
                fetchLot();
            return m_lot;
        }
    }
    /**
     * Get the key of the lot to which this unit belongs.
     * @return non-negative integer if a parent lot, otherwise zero.
     * @see #getLot
     * @see #getLotName
     */
    public long getLotKey(){
        getLot();
        // getLot is called first only to fill the cached m_lot; the key is then read from the
        // field outside the lock.
        return m_lot!=null ? m_lot.getKey() : 0;
    }
    /**
     * Get the name of the lot to which this unit belongs.
     * @return the name of the lot to which this unit belongs or null if it doesn't belong to one
     * @see #getLot
     * @see #getLotKey
     */
    public String getLotName(){
        synchronized(getRootLockObject()){
            return dunit.getLotName();
        }
    }
    /**
     * Get the life cycle stage of this unit.
     */
    public String getLifecycle(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getLifeCycle();
        }
    }
    /**
     * Get the note associated with this unit.
     */
    public String getNote(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getNote();
        }
    }
    /**
     * Get the part order for this unit.
     * @see #getOrderItem
     * @see #getOrderKey
     * @see #getOrderNumber
     */
    public Order getOrder(){
        synchronized(getRootLockObject()){
            if (m_order == null)
                fetchOrder();
            return m_order;
        }
    }
    /**
     * Get the order item name of the part order to which this unit belongs.
     * @return order item name if this unit belongs to an order line item, otherwise null
     * @see #getOrder
     * @see #getOrderKey
     * @see #getOrderNumber
     */
    public String getOrderItem(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getOrderItem();
        }
    }
    /**
     * Get key of the part order to which this unit belongs.
     * @return non-negative order key if this unit belongs to an order line item, otherwise 0
     * @see #getOrder
     * @see #getOrderItem
     * @see #getOrderNumber
     */
    public long getOrderKey(){
        // getOrder is called for its side effect of filling m_order; a unit with no order reports
        // 0.
        getOrder();
        return m_order!=null ? m_order.getKey() : 0;
    }
    /**
     * Get order number of the part order to which this unit belongs.
     * @return non-null order number if this unit belongs to an order line item, otherwise null
     * @see #getOrder
     * @see #getOrderItem
     * @see #getOrderKey
     */
    public String getOrderNumber(){
        synchronized(getRootLockObject()){
            return dunit.getOrderNumber();
        }
    }
    /**
     * Get the key of the parent serialized unit from which this serialized unit was derived.
     */
    public long getOriginalParentKey(){
        synchronized(getRootLockObject()){
           return dunit.getExtendedAttributes().getOriginalParentUnitKey();
        }
    }
    /**
     * Get the site number of the parent unit from which this unit was derived.
     */
    public int getOriginalParentSiteNumber(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getOriginalParentSiteNumber();
        }
    }
    /**
     * Identifies the site number from which the unit originated (was created).
     */
    public int getOriginalSiteNumber(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getOriginalSiteNumber();
        }
    }
    /**
     * Get the global key of the unit that spawned this unit (if it had a parent).
     *
     * @return global key of the original unit from which this child was derived.
     * @see #getOriginalSiteNumber
     */
    public long getOriginalUnitKey(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getOriginalUnitKey();
        }
    }
    /**
     * Get the owner account for this unit.
     */
    public Account getOwnerAccount(){
        synchronized(getRootLockObject()){
            // Fixed account slots: 2 is the owner account, 3 the ship account and 4 the supplier
            // account. Each account getter and its key getter must use the same index.
            return accountSupport.getAccount(OWNER_ACCOUNT);
        }
    }
    /**
     * Get the key of the owner account for this unit.
     */
    public long getOwnerAccountKey(){
        synchronized(getRootLockObject()){
            return accountSupport.getAccountKeys()[2];
        }
    }
    /**
     * Get the key of the parent unit from which this unit was split (non-zero if it was split from a unit).
     * @return non-negative key of the parent unit from which this child was derived.
     * @see #getParentSiteNumber
     * @see #getParentUnit
     */
    public long getParentKey(){
        synchronized(getRootLockObject()){
            return dunit.getParentUnitKey();
        }
    }
    /**
     * Get the key of the parent lot from which this unit was created (non-zero if it was created from a lot).
     * @see #getParentLot
     * @see #getParentSiteNumber
     */
    public long getParentLotKey(){
        synchronized(getRootLockObject()){
            return dunit.getParentLotKey();
        }
    }
    /**
     * Get the parent lot from which this unit was created.
     * @return null if not created from a lot, otherwise a reference to the parent lot.
     * @see #getParentLotKey
     */
    public Lot getParentLot(){
        synchronized(getRootLockObject()){
            Lot retVal = null;
            try {
                if(getParentLotKey() > 0) {
                    // The active lot manager is tried first, and the historical lookup runs only
                    // when that returns null; the historical lookup also needs the parent site
                    // number because the key alone is not enough there.
                    retVal = (Lot)getServerImpl().getLotManager().getObject(getParentLotKey());
                    if(retVal == null)
                        retVal = getServerImpl().getLotManager().getHdbLot(getParentLotKey(), getParentSiteNumber());
                }
            }
            catch(Exception exc) {
                EventLog.logException(exc, this, "getParentLot()");
            }
            return retVal;
        }
    }
    /**
     * Get the site number of the parent.
     * @return site number of the parent
     * @see #getParentLotKey
     */
    public int getParentSiteNumber(){
        synchronized(getRootLockObject()){
            return dunit.getParentSiteNumber();
        }
    }
    /**
     * @return the parent unit or null if this unit is not derived from some other unit
     * @see #getParentKey
     * @see #getParentSiteNumber
     */
    public Unit getParentUnit(){
        synchronized(getRootLockObject()){
            Unit ret = null;
            try {
                if(getParentKey() > 0) {
                    // The lookup order matches getParentLot: active manager first, then the
                    // historical lookup by key and parent site number.
                    ret = (Unit)getServerImpl().getUnitManager().getObject(getParentKey());
                    if(ret == null)
                        ret = getServerImpl().getUnitManager().getHdbUnit(getParentKey(), getParentSiteNumber());
                }
            }
            catch(Exception exc) {
                EventLog.logException(exc, this, "getParentUnit()");
            }
            return ret;
        }
    }
    /**
     * Get a list of this unit's parents, where the first element is the actual parent, the second element
     * is the grand parent, and so on.
     */
    public Vector getParentUnits(){
        // No lock is taken here; each getParentUnit call locks on its own, so the chain is not
        // read as one atomic snapshot.
        Vector v = new Vector();
        Unit unit = getParentUnit();
        // The walk ends only when getParentUnit returns null, which covers a zero key, an
        // unresolvable parent and a lookup exception. A cycle in the parent keys would never end
        // the loop.
        while(unit != null) {
            v.addElement(unit);
            unit = unit.getParentUnit();
        }
        return v;
    }
    /**
     * Get the part of which this is an instance.
     */
    public Part getPart(){
        synchronized(getRootLockObject()){
            Part retVal = null;
            try {
                if(getPartNumber() != null && getPartRevision() != null) {
                    // A historical unit's part is looked up by name, revision and this unit's site
                    // with a single-row filter, while an active unit resolves its part from the
                    // concatenated name in the active manager.
                    if(isHistorical()) {
                        PartFilter pFilter = new PartFilter(getServer());
                        pFilter.setHistorical(true);
                        pFilter.forPartNameEqualTo(getPartNumber());
                        pFilter.forPartRevisionEqualTo(getPartRevision());
                        pFilter.forSiteNumberEqualTo(getSiteNumber());
                        pFilter.setMaxRows(1);
                        List parts = getServerImpl().getPartManager().getObjects(pFilter);
                        // If several historical parts match, only the first row returned is used;
                        // an empty or null result leaves the part null.
                        if(parts != null && parts.size() > 0)
                            retVal = (Part)parts.get(0);
                    } else {
                        String name = ManagerSupport.concatName(getPartNumber(), getPartRevision());
                        retVal = (Part)getServerImpl().getPartManager().getObject(name);
                    }
                }
            }
            catch(Exception exc) {
                EventLog.logException(exc, this, "getPart()");
            }
            return retVal;
        }
    }
    /**
     * Get the part number of which this is an instance.
     * @see #getPart
     * @see #getPartRevision
     */
    public String getPartNumber(){
        synchronized(getRootLockObject()){
            return dunit.getPartNumber();
        }
    }
    /**
     * Get the part revision of which this is an instance.
     * @see #getPart
     * @see #getPartNumber
     */
    public String getPartRevision(){
        synchronized(getRootLockObject()){
            return dunit.getPartRevision();
        }
    }
    /**
     *  Get the name of the operation at which this unit currently is or null if it is not currently at an operation (i.e., it is on a wait-for queue).
     *
     *  @see #getPresentRouteStep
     *  @see #getPresentRouteStepAndOperationName
     *  @see #getPresentRouteStepName
     *  @see #getPreviousOperationName
     */
    public String getPresentOperationName(){
        synchronized(getRootLockObject()) {
            // A non-null queue name means the unit is parked, and then the operation name stored
            // on the data object belongs to the step it left. The getPresent* and getPrevious*
            // methods split on this single test.
            if (dunit.getQueueName() != null)
                return null;
            else
                return dunit.getOperationName();
        }
    }
    /**
     * Get the route step at which this unit currently is located or null if it is not at a route step (i.e., it is on a wait-for queue)
     *
     */
    public Step getPresentRouteStep(){
        // This method takes no lock of its own; only getRoute locks.
        if (dunit.getQueueName() != null)
            return null;

        Step step = null;
        String stepName = dunit.getRouteStepName();
        Route route = getRoute();
        if (stepName != null && route!=null)
            step = route.getStep(stepName);
        return step;
    }
    /**
     * Get the string representation of the Step and associated operation in that step at which the unit is present,
     * null if it is parked in a queue, or "" if the step or operation name is missing
     *
     */
    public String getPresentRouteStepAndOperationName(){
        synchronized(getRootLockObject()) {
            if (dunit.getQueueName() != null)
                return null;
            String stepName = dunit.getRouteStepName();
            String opName = dunit.getOperationName();
            String ret = "";
            // The result is null when the unit is parked and "" when either name is missing, so
            // callers can tell the two cases apart. For step "S10" with operation "Drill" the
            // result is "S10 (Drill)".
            if (stepName  != null && opName != null)
                ret = stepName + " (" + opName + ")";
            return ret;
        }
    }
    /**
     * Get the name of the step in the route at which this unit currently is or null
     * if it is not at a route step (i.e., if it is parked in a wait-for queue)
     *
     */
    public String getPresentRouteStepName(){
        synchronized(getRootLockObject()) {
            if (dunit.getQueueName() != null)
                return null;
            else
                return dunit.getRouteStepName();
        }
    }
    /**
     * Get the key of the pre-serialized lot from which this serialized unit was split (non-zero if it was split from one).
     */
    public long getPreserializedLotKey(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getPreserializedLotKey();
        }
    }
    /**
     * Get the node name of the node at which this unit previously resided.
     */
    public String getPreviousNodeName(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getPreviousNodeName();
        }
    }
    /**
     * Get the node type of the node at which this unit previously resided.
     */
    public String getPreviousNodeType(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getPreviousNodeType();
        }
    }
    /**
     * Get the name of the operation that the unit has passed through, if the unit is present on a queue; otherwise null.
     */
    public String getPreviousOperationName(){
        synchronized(getRootLockObject()) {
            // This is the mirror of getPresentOperationName: the operation name is returned only
            // while the unit sits on a queue.
            if (dunit.getQueueName() == null)
                return null;
            else
                return dunit.getOperationName();
        }
    }
    /**
     * Get the step in the route at which this unit previously was located or null
     * if it is not parked in a wait-for queue
     *
     */
    public Step getPreviousRouteStep(){
        String stepName = null;
        Route route = null;
        Step ret = null;
        // The route is resolved inside the lock, but the step lookup runs after the lock is
        // released.
        synchronized(getRootLockObject()) {
            if (dunit.getQueueName() == null)
                return null;
            stepName = dunit.getRouteStepName();
            route = getRoute();
        }
        if (stepName != null && route!=null)
            ret = route.getStep(stepName);
        return ret;

    }
    /**
     * Get the string representation of the Step and associated operation in that step at which unit was located before
     * it moved to its queue, null if it is not in a queue, or "" if the step or operation name is missing
     *
     */
    public String getPreviousRouteStepAndOperationName(){
        synchronized(getRootLockObject()) {
            if (dunit.getQueueName() == null)
                return null;
            String stepName = dunit.getRouteStepName();
            String opName = dunit.getOperationName();
            String ret = "";
            if (stepName != null && opName != null)
                ret = stepName + " (" + opName + ")";
            return ret;
        }
    }
    /**
     * Get the name of the step in the route at which this unit previously was or null
     * if it is not parked in a wait-for queue
     *
     */
    public String getPreviousRouteStepName(){
        synchronized(getRootLockObject()) {
            if (dunit.getQueueName() == null) //If the unit is not at a queue it is traversing a step
                return null;
            else
                return dunit.getRouteStepName();
        }
    }
    /**
     * Get the priority of this unit.
     *
     * @return the priority of this serialized unit
     */
    public int getPriority(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getPriority();
        }
    }
    /**
     * Get the identifier of the production line at which this unit currently is, or -1 if there is none.
     *
     * @see #getProductionLineName
     * @see #getProductionQueueKey
     * @see #getProductionQueueName
    */
    public long getProductionLineKey(){
        // Only the lazy fetch is guarded by the lock; the cached field is read again after the
        // lock is released.
        synchronized(getRootLockObject()){
            if (m_productionline == null)
                fetchProductionLine();
        }
        // A missing line yields -1 here, while getLotKey and getOrderKey report a missing lot or
        // order as 0.
        return m_productionline!=null ? m_productionline.getKey() : -1;
    }
    /**
     * Get the name of the production line at which this unit currently is or null if it is not on a production line
     *
     * @see #getProductionLineKey
     * @see #getProductionQueueKey
     * @see #getProductionQueueName
     */
    public String getProductionLineName(){
        synchronized(getRootLockObject()) {
            return dunit.getProductionLineName();
        }
    }
    /**
     * Get the identifier of the production queue (identified by name) at which this unit currently sits. This value
     * is -1 if it's not in a queue.
     *
     * @see #getProductionLineKey
     * @see #getProductionLineName
     * @see #getProductionQueueName
     */
    public long getProductionQueueKey(){
        // Unlike getProductionLineKey, this method runs fully outside the root lock, so the cached
        // line can be fetched concurrently by another thread.
        if (m_productionline == null)
            fetchProductionLine();
        if (m_productionline != null) {
            Iterator iter = m_productionline.getProductionQueues().iterator();
            Keyed k = null;
            while(iter.hasNext()) {
                k = (Keyed)iter.next();
                // The queue name is read again on every pass of the loop, and a null queue name
                // never matches; -1 is returned both when there is no line and when no queue name
                // matches.
                if (k.getName().equals(getProductionQueueName()))
                    return k.getKey();
            }
        }
        return -1;
    }
    /**
     * Get the name of the production queue (within the production line) at which this unit currently is or null if it is not on a production queue
     *
     * @see #getProductionLineKey
     * @see #getProductionLineName
     * @see #getProductionQueueKey
     */
    public String getProductionQueueName(){
        synchronized(getRootLockObject()) {
            return dunit.getProductionQueueName();
        }
    }
    /**
     * Get the time that the unit will be promised to ship.
     *
     * @return the time this unit should ship, or null if there is no promise time
     */
    public Time getPromisedTime(){
        synchronized(getRootLockObject()){
            // A missing extended-attribute block gives null instead of throwing; most other
            // getters here dereference it without this check.
            return (dunit.getExtendedAttributes()!=null) ? toTime(dunit.getExtendedAttributes().getPromisedTime()) : null;
        }
    }
    /**
     * Get the unit from which location data is propagated: while a unit is closed and consumed into a parent unit,
     * the parent is followed.
     * @return this unit if it is not closed and consumed into a parent unit
     */
    private Unit getPropagateUnit(){
        // Each early return hands back this unit, so every getPropagate* method falls back to the
        // unit's own location whenever any condition for following the parent fails, and also when
        // a lookup throws.
        final Unit self = this;
        try {
            // Both the "Closed" status and the "Consume" transaction state must hold before the
            // parent is followed; a unit that is closed for any other reason keeps its own
            // location.
            if (!"Closed".equals(getCurrentStatus()))
                return self;
            if (!"Consume".equals(getTrxState()))
                return self;
            if (dunit.getParentUnitKey() <= 0)
                return self;
            // Only the active unit manager is consulted, so a parent that exists only in history
            // ends the walk here and this unit is returned.
            Unit unit = (Unit)getServerImpl().getUnitManager().getObject(dunit.getParentUnitKey());
            if (unit == null)
                return self;
            // Recursion continues for as long as each parent is itself closed and consumed into
            // another parent, so a chain of nested consumptions resolves to the outermost unit
            // that is still open or not consumed.
            return unit.getPropagateUnit();
        }
        catch(Exception exc) {
            EventLog.logException(exc, this, "getPropagateUnit()");
        }
        return self;

    }
    /**
     * Get the name of the operation at which data from this unit would be propagated to a "child" unit. This name may be from
     * this unit.
     *
     * @see #getPropagateOperationKey
     */
    public String getPropagateOperationName(){
        synchronized(getRootLockObject()){
            return getPropagateUnit().getPresentOperationName();
        }
    }
    /**
     * Get the identifier of the operation at which data from this unit would be propagated to a "child" unit. This identifier may be from
     * this unit.
     *
     * @see #getPropagateOperationName
     */
    public long getPropagateOperationKey(){
        synchronized(getRootLockObject()){
            String operationName = null;
            try {
                operationName = getPropagateOperationName();
                Keyed data = operationName!=null ? getServerImpl().getOperationManager().getObject(operationName) : null;
                return data!=null ? data.getKey() : -1;
            }
            catch(Exception exc) {
                EventLog.logException(exc, this, "getPropagateOperationKey()");
                return -1;
            }
        }
    }
    /**
     * Get the name of the production line at which data from this unit would be propagated to a "child" unit. This name may be from
     * this unit.
     *
     * @see #getPropagateProductionLineKey
     */
    public String getPropagateProductionLineName(){
        return getPropagateUnit().getProductionLineName();
    }
    /**
     * Get the identifier of the production line at which data from this unit would be propagated to a "child" unit. This identifier may be from
     * this unit.
     *
     * @see #getPropagateProductionLineName
     */
    public long getPropagateProductionLineKey(){
        return getPropagateUnit().getProductionLineKey();
    }
    /**
     * Get the name of the production queue at which data from this unit would be propagated to a "child" unit. This name may be from
     * this unit.
     *
     * @see #getPropagateProductionQueueKey
     */
    public String getPropagateProductionQueueName(){
        return getPropagateUnit().getProductionQueueName();
    }
    /**
     * Get the identifier of the production queue at which data from this unit would be propagated to a "child" unit. This identifier may be from
     * this unit.
     *
     * @see #getPropagateProductionQueueName
     */
    public long getPropagateProductionQueueKey(){
        return getPropagateUnit().getProductionQueueKey();
    }
    /**
     * Get the name of the queue at which data from this unit would be propagated to a "child" unit. This name may be from
     * this unit.
     *
     * @see #getPropagateQueueKey
     */
    public String getPropagateQueueName(){
        return getPropagateUnit().getQueueName();
    }
    /**
     * Get the identifier of the queue at which data from this unit would be propagated to a "child" unit. This identifier may be from
     * this unit.
     *
     * @see #getPropagateQueueName
     */
    public long getPropagateQueueKey(){
        return getPropagateUnit().getQueueKey();
    }
    /**
     * Get the name of the route at which data from this unit would be propagated to a "child" unit. This name may be from
     * this unit.
     *
     * @see #getPropagateRouteKey
     */
    public String getPropagateRouteName(){
        return getPropagateUnit().getRouteName();
    }
    /**
     * Get the identifier of the Route at which data from this unit would be propagated to a "child" unit. This identifier may be from
     * this unit.
     *
     * @see #getPropagateRouteName
     */
    public long getPropagateRouteKey(){
        Unit unit = getPropagateUnit();
        // getRoute is called twice; the null check on unit never fails, because getPropagateUnit
        // never returns null.
        if (unit!=null && unit.getRoute()!=null)
            return unit.getRoute().getKey();
        else
            return -1;
    }
    /**
     * Get the name of the route step at which data from this unit would be propagated to a "child" unit. This name may be from
     * this unit.
     *
     * @see #getPropagateRouteStepKey
     */
    public String getPropagateRouteStepName(){
        return getPropagateUnit().getPresentRouteStepName();
    }
    /**
     * Get the identifier of the Route Step at which data from this unit would be propagated to a "child" unit. This identifier may be from
     * this unit.
     *
     * @see #getPropagateRouteStepName
     */
    public long getPropagateRouteStepKey(){
        Step rStep = getPropagateUnit().getPresentRouteStep();
        return rStep!=null ? rStep.getKey() : -1;
    }
    /**
     * Get the name of the work center at which data from this unit would be propagated to a "child" unit. This name may be from
     * this unit.
     *
     * @see #getPropagateWorkCenterKey
     */
    public String getPropagateWorkCenterName(){
        return getPropagateUnit().getWorkCenterName();
    }
    /**
     * Get the identifier of the work center at which data from this unit would be propagated to a "child" unit. This identifier may be from
     * this unit.
     *
     * @see #getPropagateWorkCenterName
     */
    public long getPropagateWorkCenterKey(){
        return getPropagateUnit().getWorkCenterKey();
    }
    /**
     * Get the queue of the unit's route where the unit currently resides. null if there is no route.
     */
    public Queue getQueue(){
        Route r = getRoute();
        // The queue is looked up in the unit's route by the stored queue name, so a queue name
        // that is not in that route gives null.
        return r!=null ? r.getQueue(getQueueName()) : null;
    }
    /**
     * Get the identifier of the queue where the unit currently resides. This value is -1 if it's not in a queue.
     */
    public long getQueueKey(){
        Queue queue = getQueue();
        return queue!=null ? queue.getKey()  : -1;
    }
    /**
     * Get the name of the queue where the unit currently resides or null if it's not in a queue.
     */
    public String getQueueName(){
        synchronized(getRootLockObject()){
            return dunit.getQueueName();
        }
    }
    /**
     * Get the reason recorded for this unit.
     * @return a reason (typically provided when a scrap action occurs) or null if a reason doesn't exist
     * @see #getTrxState
     */
    public String getReason(){
        synchronized(getRootLockObject()){
            return dunit.getReason();
        }
    }
    /**
     * Get a list of bill of material items that were recorded.
     */
    public Vector getRecordedBomItems(){
        synchronized(getRootLockObject()){
            Vector v = null;
            try {
                if(isHistorical())
                    v = getServerImpl().getTBomManager().getHdbRecordedBomItems(getKey(), getSiteNumber());
                else
                    v = getServerImpl().getTBomManager().getRecordedBomItems(getKey());
            }
            catch(Exception exc) {
                EventLog.logException(exc, this, "getRecordedBomItems()");
                v = new Vector();
            }
            return v;
        }
    }
    /**
     * Get the number of times the unit has been revived.
     * @see #getReworkCount
     */
    public int getRevivedCount(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getRevivedCount();
        }
    }
    /**
     * Get the number of times the unit has been reworked.
     * @see #getRevivedCount
     */
    public int getReworkCount(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().getReworkCount();
        }
    }
    /**
     * @see #setReworkFlag
     */
    public boolean getReworkFlag(){
        synchronized(getRootLockObject()){
            return dunit.getExtendedAttributes().isReworkFlag();
        }
    }
    /**
     *
     * @return the route this unit follows
     */
    public Route getRoute(){
        synchronized(getRootLockObject()){
            if (m_route == null)
                fetchRoute();
            return m_route;
        }
    }
    /**
     * Get the name of the route of which this unit is a part or null if not in a route.
     * @see #getRoute
     * @see #getRouteKey
     */
    public String getRouteName(){
        synchronized(getRootLockObject()){
            return dunit.getRouteName();
        }
    }
    /**
     * Get the key of the route of which this unit is a part.
     * @see #getRoute
     * @see #getRouteName
     */
    public long getRouteKey(){
        synchronized(getRootLockObject()) {
            return dunit.getRouteKey();
        }
    }
    /**
     * Get the route step with the unit's route step name in its route, or null if there is none
     *
     */
    public Step getRouteStep(){
        Step step = null;
        String stepName = getRouteStepName();
        Route route = getRoute();
        if (stepName != null && route!=null)
            step = route.getStep(stepName);
        return step;

    }
    /**
     * Get the name of the step in the route recorded for this unit, whether or not it is parked in a queue.
     *
     */
    public String getRouteStepName(){
        synchronized(getRootLockObject()){
            return dunit.getRouteStepName();
        }
    }
    /**
     * Get the string representation of the Step and the current operation of the unit, or "" if
     * either name is missing
     *
     */
    public String getRouteStepAndOperationName(){
        synchronized(getRootLockObject()){
            String stepName = getRouteStepName();
            // This uses getCurrentOperationName rather than the stored operation name, and unlike
            // getPresentRouteStepAndOperationName it does not check the queue.
            String opName = getCurrentOperationName();
            String ret = "";
            if (stepName  != null && opName != null)
                ret = stepName + " (" + opName + ")";
            return ret;
        }

    }
    /**
     * Get the checklist of a particular trx step in the route if applicable (not all steps will have checklists)
     * @param routeStepName - the name of the step in the route
     * @return null if there is no checklist
     */
    public Checklist getRouteStepChecklist(String routeStepName){
        Checklist instance = null;
        ChecklistInstanceFilter cFilter = new ChecklistInstanceFilter(getServer());
        cFilter.forRouteStepNameEqualTo(routeStepName);
        cFilter.forObjectKeyEqualTo(getKey());
        cFilter.forObjectTypeEqualTo("Unit");
        if(isHistorical()) {
            cFilter.setHistorical(true);
            cFilter.forSiteNumberEqualTo(getSiteNumber());
        }
        try {
            List checks = getServerImpl().getChecklistInstanceManager().getObjects(cFilter);
            if(checks != null && checks.size() > 0)
                instance = (Checklist)checks.get(0);
            // A checklist instance is created on demand only for an active unit that has none yet;
            // historical units only ever read existing instances.
            if(!isHistorical() && instance == null) {
                Route route = getRoute();
                // route and step are dereferenced without a null check, so a unit with no route or
                // an unknown step name throws here. A NullPointerException is not a
                // AlleviaException, so it is not caught below and reaches the caller.
                Step step = route.getStep(routeStepName);
                long instanceKey = step.getChecklistKey();
                // The step's own checklist wins; the operation's checklist is used only when the
                // step has no positive checklist key.
                if(instanceKey <= 0) {
                    Operation newOperation = step.getOperation();
                    instanceKey = newOperation.getChecklistKey();
                }
                if(instanceKey > 0) {
                    instance = getServerImpl().getChecklistInstanceManager().createChecklistInstance(instanceKey, "checklist for " + getSerialNumber());
                    // The new instance and each of its items are stamped with this unit's key and
                    // the type "Unit" so that the filter above finds them again on the next call.
                    DChecklistInstance dci = (DChecklistInstance)ManagerSupport.getData(instance);
                    dci.setObjectKey(getKey());
                    dci.setObjectType("Unit");
                    dci.setRouteStepName(routeStepName);
                    dci.setRouteKey(route.getKey());
                    DChecklistInstanceItem dchecks[] = dci.getChecklistItems();
                    if(dchecks != null) {
                        for(int i = 0;i < dchecks.length;i++) {
                            dchecks[i].setObjectKey(getKey());
                            dchecks[i].setObjectType("Unit");
                        }
                    }
                    // The changed data object is written back into the instance; without this the
                    // stamped keys would not reach the returned checklist.
                    ManagerSupport.setData(instance, dci);
                }
            }
        }
        catch(AlleviaException dexc) {
            EventLog.logException(dexc, this, "getRouteStepChecklist()");
        }
        return instance;
    }
    /**
     * Get the time at which the present routing step started. null if it is on a queue.
     *
     */
    public Time getRouteStepStartTime(){
        synchronized(getRootLockObject()){
          // The entry time serves both as the start time of a step, when the unit is not queued,
          // and as the completion time of the previous step, when it is queued.
          return getQueueName()==null ? toTime(dunit.getEntryTime()) : null;
        }
    }
    /**
     * Get the time at which the previous routing step was completed. null if it is not on a queue.
     *
     */
    public Time getRouteStepCompletedTime(){
        synchronized(getRootLockObject()){
          return getQueueName()!=null ? toTime(dunit.getEntryTime()) : null;
        }
    }
    /**
     * Get the route step key associated with the current route step name in the current route,
     * if there is one. Otherwise, this returns -1.
     *
     */
    public long getRouteStepKey() {
        synchronized(getRootLockObject()){
            Step step = getRouteStep();
            return step!=null ? step.getKey() : -1;
        }
    }
    /**
     * @see #setSerialNumber
     */
    public String getSerialNumber(){
        // This is the only getter here that reads the data object without taking the root lock.
        return dunit.getSerialNumber();
    }
    /**
     * Get the ship account for this unit.
     *
     */
    public Account getShipAccount(){
        synchronized(getRootLockObject()){
            return accountSupport.getAccount(SHIP_ACCOUNT);
        }
    }
    /**
     * Get the key of the ship account for this unit.
     *
     */
    public long getShipAccountKey(){
        synchronized(getRootLockObject()){
            return accountSupport.getAccountKeys()[3];
        }
    }
    /**
     * Get the time that the unit shipped.
     *
     * @return the time this unit shipped, or null if it did not ship
     */
    public Time getShippedTime(){
        synchronized(getRootLockObject()){
            return (dunit.getExtendedAttributes()!=null) ? toTime(dunit.getExtendedAttributes().getShippedTime()) : null;
        }
    }
    /**
     * Get true if this is not associated with a lot.
     */
    public boolean getStandAlone(){
        synchronized(getRootLockObject()){
            return dunit.getLotName() == null ? true : false;
        }
    }
    /**
     * Get the supplier account for this unit.
     */
    public Account getSupplierAccount(){
        synchronized(getRootLockObject()){
            return accountSupport.getAccount(SUPPLIER_ACCOUNT);
        }
    }
    /**
     * Get the key of the supplier account for this unit.
     */
    public long getSupplierAccountKey(){
        synchronized(getRootLockObject()){
            return accountSupport.getAccountKeys()[4];
        }
    }
    /**
     * Get the key of the bill of material master for this unit.
     * @see #getTBom
     */
    public long getTBomKey(){
        synchronized(getRootLockObject()){
            return dunit.getTBomKey();
        }
    }
    /**
     * Get the transaction state of this serial unit.
     *
     * @return the transaction state as a string
     * @see #getLocalizedTrxState
     */
    public String getTrxState(){
        synchronized(getRootLockObject()){
            return TrackedObjectUtility.getStateString(dunit.getState());
        }
    }
    /**
     * Get the transaction state of this serial unit in a localized format.
     *
     * @return a localized transaction state, or the plain transaction state if localization fails
     * @see #getTrxState
     */
    public String getLocalizedTrxState(){
        synchronized(getRootLockObject()){
            String retVal = TrackedObjectUtility.getLocalizedStateString(dunit.getState());
            try {
                // The localized state string is used as the lookup key for the translated message;
                // on any failure the plain, unlocalized state string is returned instead.
                retVal = getServerImpl().getMessagesManager().getLocalizedTrxMessage(retVal);
            }
            catch(Exception exc) {
                retVal = getTrxState();
            }
            return retVal;
        }
    }
    /**
     * Get a user account for this unit, where the user account is user defined and identified by the specified account number.
     *
     * @param index is the account number to get the specified user account
     * @see #getUserAccountKey
     */
    public Account getUserAccount(int index){
        synchronized(getRootLockObject()){
            return accountSupport.getUserAccount(index);
        }
    }
    /**
     * Get the key of a user account for this unit, where the user account is user defined and identified by the specified account number.
     *
     * @param index is the account number to get the specified user account
     * @see #getUserAccount
     */
    public long getUserAccountKey(int index){
        synchronized(getRootLockObject()){
            // Only index 0 is accepted; any other index returns -1 without touching the key array,
            // while getUserAccount passes every index straight to accountSupport.
            if(0 <= index && index < 1)
                return accountSupport.getUserAccountKeys()[index];
            else
                return -1;
        }
    }
    /**
     * Get the key of the work center currently holding this unit or -1 if there is none.
     */
    public long getWorkCenterKey(){
        synchronized(getRootLockObject()){
            if (m_workcenter == null)
                fetchWorkCenter();
            return m_workcenter!=null ? m_workcenter.getKey() : -1;
        }
    }
    /**
     * Get the name of the work center currently holding this unit.
     * This value will be null if there is no work center associated with the entity at which the unit is held.
     */
    public String getWorkCenterName(){
        synchronized(getRootLockObject()){
            return dunit.getWorkCenterName();
        }
    }
    /**
     * Historical units are looked up with their site number as well as the key; live units by key
     * alone. On any exception the error is logged and an empty Vector is returned, so callers
     * cannot tell a failure from a unit with no items.
     */
    public Vector getUnconsumedBomItems()
    {
        synchronized(getRootLockObject())
        {
            Vector unconsumedItems = null;

            try
            {
                if(isHistorical())
                {
                    unconsumedItems = getServerImpl().getTBomManager().getHdbUnconsumedBomItems(
                        this.getKey(), this.getSiteNumber());
                }
                else
                {
                    unconsumedItems =
                        getServerImpl().getTBomManager().getUnconsumedBomItems(this.getKey());
                }
            }
            catch (Exception e)
            {
                EventLog.logException(e, this, "getUnconsumedBomItems()");

                unconsumedItems = new Vector();
            }

            return unconsumedItems;
        }
    }
    /**
     * Same historical/live split and the same empty-Vector-on-failure rule as
     * getUnconsumedBomItems.
     */
    public Vector getUnconsumedRecordedBomItems()
    {
        synchronized(getRootLockObject())
        {
            Vector unconsumedItems = null;

            try
            {
                if(isHistorical())
                {
                    unconsumedItems = getServerImpl().getTBomManager().
                                                    getHdbUnconsumedRecordedBomItems(
                                                    this.getKey(), this.getSiteNumber());
                }
                else
                {
                    unconsumedItems = getServerImpl().getTBomManager().
                                                    getUnconsumedRecordedBomItems(this.getKey());
                }
            }
            catch (Exception e)
            {
                EventLog.logException(e, this, "getUnconsumedRecordedBomItems()");

                unconsumedItems = new Vector();
            }

            return unconsumedItems;
        }
    }
	/**
	 * Lazily fetched on first call and cached in a transient field, so a deserialized instance
	 * fetches again. The cache is never cleared here, so later calls return the first result even
	 * after refresh().
	 */
	public Vector getUnitHistory()
	{
		synchronized(getRootLockObject())
		{
			if(m_unitHistoryVector == null)
			{
				fetchUnitHistory();
			}

			return m_unitHistoryVector;
		}
	}
	/**
	 * Built fresh on every call, with no caching. A historical unit also filters by site number
	 * and marks the filter historical; any exception is logged and yields an empty Vector.
	 */
	public Vector getUnitQueueHistory()
	{
		synchronized(getRootLockObject())
		{
			try
			{
				UnitQueueHistoryFilter filter = new UnitQueueHistoryFilter(this.getServer());
				filter.forUnitKeyEqualTo(this.getKey());

				if(this.isHistorical())
				{
					filter.setHistorical(true);
					filter.forSiteNumberEqualTo(this.getSiteNumber());
				}

				return this.getServerImpl().getUnitManager().retrieveFilteredQueueHistory(filter);
			}
			catch (Exception e)
			{
				EventLog.logException(e, this, "getUnitQueueHistory()");

				return new Vector();
			}
		}

	}
	public long getUnitKey()
	{
		return this.getKey();
	}
    /**
     * Returns a new Vector, so changes by the caller do not alter the unit's list. wiSupport is
     * transient and must be set before this is called.
     */
    public Vector getWorkInstructions()
    {
        synchronized(getRootLockObject())
        {
            return new Vector(wiSupport.getAllObjects());
        }
    }
	public Response hold(String reason)
	{
		return hold(null, reason, null);
	}
	public Response hold(
		String reason,
		AccessPrivilege accessPrivilege)
	{
		return hold(null, reason, null, accessPrivilege);
	}
	/**
	 * Returns an empty Response on success; a AlleviaException is turned into its own Response
	 * rather than thrown.
	 */
	public Response hold(Time time, String reason, String comment)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				hold_(time, reason, comment);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}
	public Response hold(Time time, String reason, String comment, AccessPrivilege accessPrivilege)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				hold_(time, reason, comment, accessPrivilege);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}
			return response;
		}
	}
	/**
	 * Every state-changing helper calls disallowTransactionIfHistorical first, so historical units
	 * are refused before any manager call is made.
	 */
	private void hold_(Time time, String reason, String comment) throws AlleviaException
	{
		disallowTransactionIfHistorical();

		this.getServerImpl().getUnitManager().hold(time, this, reason, comment);
	}
	private void hold_(Time time, String reason, String comment, AccessPrivilege accessPrivilege) throws AlleviaException
	{
		disallowTransactionIfHistorical();

		this.getServerImpl().getUnitManager().hold(time, this, reason, comment, accessPrivilege);
	}
	public Response holdAtQueue(Queue queue, String reason)
	{
		return holdAtQueue(null, queue, reason,null);
	}
	public Response holdAtQueue(
		Queue queue,
		String reason,
		AccessPrivilege accessPrivilege)
	{
		return holdAtQueue(null, queue, reason,null, accessPrivilege);
	}
	/**
	 * The queue's parent must be a Route, or the cast throws before the lock is taken; a null
	 * queue throws NullPointerException. Errors from the hold itself come back in the Response.
	 */
	public Response holdAtQueue(Time time, Queue queue, String reason,String comment)
	{

		// Route key and queue name are read outside the root lock.
		Route route = (Route) queue.getParent();
		long routeKey = route.getRouteKey();
		String queueName = queue.getName();

		Response response;

		synchronized(getRootLockObject())
		{
			response = holdAtQueue_(time, routeKey, queueName, reason, comment);
		}

		return response;
	}
	public Response holdAtQueue(
		Time time,
		Queue queue,
		String reason,
		String comment,AccessPrivilege accessPrivilege)
	{
		// Same rule as the overload without a privilege: the queue's parent must be a Route.
		Route route = (Route) queue.getParent();
		long routeKey = route.getRouteKey();
		String queueName = queue.getName();

		Response response;

		synchronized(getRootLockObject())
		{
			response = holdAtQueue_(time, routeKey, queueName, reason, comment, accessPrivilege);
		}

		return response;
	}
	public Response holdAtQueue(String routeKey, String queue, String reason)
	{
		return holdAtQueue(null, routeKey, queue, reason,null);
	}
	public Response holdAtQueue(String routeKey,String queue, String reason,AccessPrivilege accessPrivilege)
	{
		return holdAtQueue(null, routeKey, queue, reason,null, accessPrivilege);
	}
	/**
	 * Despite the parameter name in the two-string convenience overloads (routeKey), the value is
	 * passed on as a route name.
	 */
	public Response holdAtQueue(
		Time time,
		String routeName,
		String queueName,
		String reason,String comment)
	{
		Response response;

		synchronized(getRootLockObject())
		{
			response = holdAtQueue_(time, routeName, queueName, reason,comment);
		}

		return response;
	}
	public Response holdAtQueue(
		Time time,
		String routeName,
		String queueName,
		String reason,
		String comment,
		AccessPrivilege accessPrivilege)
	{
		Response response;

		synchronized(getRootLockObject())
		{
			response = holdAtQueue_(time, routeName, queueName, reason,comment,accessPrivilege);
		}

		return response;
	}
	/**
	 * Each hold-at-queue variant wraps this unit in a one-element Vector because the manager works
	 * on a batch of units. A historical unit is refused with a AlleviaException whose Response
	 * is returned.
	 */
	private Response holdAtQueue_(
		Time time,
		String routeName,
		String queueName,
		String reason,
		String comment)
	{
		Response response = new Response();

		try
		{
			disallowTransactionIfHistorical();

			User user = this.getServerImpl().getUserManager().getCurrentUser();
			Vector units = new Vector();
			units.addElement(this);

			response = this.getServerImpl().getUnitManager().holdAtQueueByName(
				time,
				user,
				units,
				routeName,
				queueName,
				reason,
				comment);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return response;
	}
	private Response holdAtQueue_(
		Time time,
		long routeKey,
		String queueName,
		String reason,
		String comment)
	{
		Response response = new Response();

		try
		{
			disallowTransactionIfHistorical();

			User user = this.getServerImpl().getUserManager().getCurrentUser();
			Vector units = new Vector();
			units.addElement(this);

			response = this.getServerImpl().getUnitManager().holdAtQueueByName(
				time,
				user,
				units,
				routeKey,
				queueName,
				reason,
				comment);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return response;
	}
	private Response holdAtQueue_(
		Time time,
		String routeName,
		String queueName,
		String reason,
		String comment,
		AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try
		{
			disallowTransactionIfHistorical();

			User user = this.getServerImpl().getUserManager().getCurrentUser();
			Vector units = new Vector();
			units.addElement(this);

			response = this.getServerImpl().getUnitManager().holdAtQueueByName(
				time,
				user,
				units,
				routeName,
				queueName,
				reason,
				comment,
				accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return response;
	}
	private Response holdAtQueue_(
		Time time,
		long routeKey,
		String queueName,
		String reason,
		String comment,
		AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try
		{
			disallowTransactionIfHistorical();

			User user = this.getServerImpl().getUserManager().getCurrentUser();
			Vector units = new Vector();
			units.addElement(this);

			response = this.getServerImpl().getUnitManager().holdAtQueueByName(
				time,
				user,
				units,
				routeKey,
				queueName,
				reason,
				comment,
				accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return response;
	}
	/**
	 * State 0 is the only value treated as consumed.
	 */
	public boolean isConsumed()
	{
		synchronized(getRootLockObject())
		{
			return 0 == dunit.getState();
		}
	}
	/**
	 * Any AlleviaException is swallowed and reported as false, the same result as "no history".
	 */
	public boolean isContainerBoxHistoryPresent()
	{
		synchronized(getRootLockObject())
		{
			try
			{
				return this.getServerImpl().getBoxManager().isContainerBoxHistoryPresent(this.getKey());
			}
			catch (AlleviaException e)
			{
				return false;
			}
		}
	}
	/**
	 * Only an inventory status of exactly 1 counts here, and only 0 for isInventoryStatusWIP; any
	 * other value makes both return false.
	 */
	public boolean isInventoryStatusRIP()
	{
		synchronized(getRootLockObject())
		{
			return ((dunit.getExtendedAttributes().getInventoryStatus() == 1) ? true : false);
		}
	}
	public boolean isInventoryStatusWIP()
	{
		synchronized(getRootLockObject())
		{
			return ((dunit.getExtendedAttributes().getInventoryStatus() == 0) ? true : false);
		}
	}
	/**
	 * Only an on-hand status of exactly 1 counts here, and only 0 for isOnHandStatusGood; other
	 * values make both false.
	 */
	public boolean isOnHandStatusBad()
	{
		synchronized(getRootLockObject())
		{
			return ((dunit.getExtendedAttributes().getOnHandStatus() == 1) ? true : false);
		}
	}
	public boolean isOnHandStatusGood()
	{
		synchronized(getRootLockObject())
		{
			return ((dunit.getExtendedAttributes().getOnHandStatus() == 0) ? true : false);
		}
	}
	public Response pause(String reason)
	{
		return pause(null, reason, null);
	}
	public Response pause(
		String reason,
		AccessPrivilege accessPrivilege)
	{
		return pause(null, reason, null, accessPrivilege);
	}
	public Response pause(Time time, String reason, String comment)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				pause_(time, reason, comment);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}
	public Response pause(Time time, String reason, String comment, AccessPrivilege accessPrivilege)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				pause_(time, reason, comment, accessPrivilege);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}
	private void pause_(Time time, String reason, String comment) throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().pause(time, user, this, reason, comment);
	}
	private void pause_(Time time, String reason, String comment, AccessPrivilege accessPrivilege) throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().pause(time, user, this, reason, comment, accessPrivilege);
	}
	public Response quarantine(String reason)
	{
		return quarantine(null, reason, null);
	}
	public Response quarantine(String reason, AccessPrivilege accessPrivilege)
	{
		return quarantine(null, reason, null, accessPrivilege);
	}
	public Response quarantine(Time time, String reason, String comment)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				quarantine_(time, reason, comment);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}
	public Response quarantine(
		Time time,
		String reason,
		String comment,
		AccessPrivilege accessPrivilege)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				quarantine_(time, reason, comment, accessPrivilege);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}
	private void quarantine_(Time time, String reason, String comment) throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().quarantine(time, user, this, reason, comment);
	}
	private void quarantine_(
		Time time,
		String reason,
		String comment,
		AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().quarantine(
			time,
			user,
			this,
			reason,
			comment,
			accessPrivilege);
	}
	/**
	 * Historical units are never refreshed. Failures are only logged, so the caller gets no sign
	 * that the data may be stale.
	 */
	public void refresh()
	{
		synchronized(getRootLockObject())
		{
			if(isHistorical() == false)
			{
				try
				{
					this.getServerImpl().getUnitManager().refresh(this);
				}
				catch (Exception e)
				{
					EventLog.logException(e, this, "refresh()");
				}
			}
		}
	}
	public Response release(String reason)
	{
		return release(null, reason, null);
	}
	public Response release(String reason, AccessPrivilege accessPrivilege)
	{
		return release(null, reason, null, accessPrivilege);
	}
	public Response release(Time time, String reason, String comment)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				release_(time, reason, comment);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}
	public Response release(
		Time time,
		String reason,
		String comment,
		AccessPrivilege accessPrivilege)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				release_(time, reason, comment, accessPrivilege);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}
	private void release_(Time time, String reason, String comment) throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().release(time, user, this, reason, comment);
	}
	private void release_(
		Time time,
		String reason,
		String comment,
		AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().release(
			time,
			user,
			this,
			reason,
			comment,
			accessPrivilege);
	}
	public Response removeConsumedPart()
	{
		// Passes the instance's own pending list, which removeConsumedPart_ empties in its finally
		// block afterwards. A failed call therefore loses the pending items as well.
		return removeConsumedPart(null, m_toBeRemovedConsumedItems, null);
	}
	public Response removeConsumedPart(AccessPrivilege accessPrivilege)
	{
		return removeConsumedPart(null, m_toBeRemovedConsumedItems, null, accessPrivilege);
	}
	/**
	 * Unlike the other public mutators, this does not take the root lock itself; callers that need
	 * mutual exclusion must hold it.
	 */
	protected Response removeConsumedPart(Time time, Vector removedBomItems, String reason)
	{
		Response response = new Response();

		try
		{
			removeConsumedPart_(time, removedBomItems, reason);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return response;
	}
	protected Response removeConsumedPart(
		Time time,
		Vector removedBomItems,
		String reason,
		AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try
		{
			removeConsumedPart_(time, removedBomItems, reason, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return response;
	}
	private void removeConsumedPart_(Time time, Vector removedBomItems, String reason)
		throws AlleviaException
	{
		try
		{
			disallowTransactionIfHistorical();

			User user = this.getServerImpl().getUserManager().getCurrentUser();
			this.getServerImpl().getTBomManager().removeConsumedPart(
				this,
				time,
				user,
				removedBomItems,
				reason,
				null);
		}
		finally
		{
			// Runs even when the unit is historical or the manager call throws, so the pending
			// list is emptied after every attempt, successful or not.
			clearToBeRemovedConsumedItems();
		}
	}
	private void removeConsumedPart_(
		Time time,
		Vector removedBomItems,
		String reason,
		AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		try
		{
			disallowTransactionIfHistorical();

			User user = this.getServerImpl().getUserManager().getCurrentUser();
			this.getServerImpl().getTBomManager().removeConsumedPart(
				this,
				time,
				user,
				removedBomItems,
				reason,
				accessPrivilege);
		}
		finally
		{
			// Same rule as the overload without a privilege: the pending list is emptied whatever
			// the outcome.
			clearToBeRemovedConsumedItems();
		}
	}
    public void removeWorkInstruction(WorkInstruction wi)
    {
        synchronized(getRootLockObject())
        {
            wiSupport.removeObject(wi);
        }
    }
	public Response restart()
	{
		return restart(null,(String) null);
	}
	public Response restart(AccessPrivilege accessPrivilege)
	{
		return restart(null, (String) null, accessPrivilege);
	}
	public Response restart(Time time, String reason)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				restart_(time, reason);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}
	public Response restart(Time time, String reason, AccessPrivilege accessPrivilege)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				restart_(time, reason, accessPrivilege);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}
	private void restart_(Time time, String reason) throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().restart(time, user, this, reason);
	}
	private void restart_(Time time, String reason, AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().restart(time, user, this, reason, accessPrivilege);
	}
    public Response revive(String reason)
	{
		return revive(null,reason,null);
	}
	public Response revive(String reason, AccessPrivilege accessPrivilege)
	{
		return revive(null,reason,null, accessPrivilege);
	}
    public Response revive(Time time, String reason, String comment)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				// The revived unit comes back as the Response result, so callers should read that
				// object rather than this one.
				response.setResult(revive_(time, reason,comment));
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}
    public Response revive(Time time, String reason, String comment, AccessPrivilege accessPrivilege)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				response.setResult(revive_(time, reason,comment, accessPrivilege));
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}
    /**
     * No historical check is made before reviving; the result is the Unit returned by the unit
     * manager, which the public wrapper stores in the Response.
     */
    private Unit revive_(Time time, String reason, String comment) throws AlleviaException
	{
		User user = this.getServerImpl().getUserManager().getCurrentUser();

		return this.getServerImpl().getUnitManager().revive(
			time,
			user,
			this,
			getSiteId(),
			reason, 
              comment);
	}
    private Unit revive_(Time time, String reason, String comment, AccessPrivilege accessPrivilege) throws AlleviaException
	{
		User user = this.getServerImpl().getUserManager().getCurrentUser();

		return this.getServerImpl().getUnitManager().revive(
			time,
			user,
			this,
			getSiteId(),
			reason,   
                   comment,
			accessPrivilege);
	}
	public Response save()
	{
		return save((Time) null,(String) null);
	}
	public Response save(AccessPrivilege accessPrivilege)
	{
		return save(null,(String) null, accessPrivilege);
	}
	public Response save(Checklist checklist)
	{
		return save(null, checklist, null);
	}
	public Response save(Checklist checklist, AccessPrivilege accessPrivilege)
	{
		return save(null, checklist, null, accessPrivilege);
	}
	/**
	 * No root lock is taken here, unlike save(Time, String).
	 */
	public Response save(Time time, Checklist checklist, String comment)
	{
		Response response = new Response();

		try
		{
			save_(time, checklist, comment);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return response;
	}
	public Response save(Time time, Checklist checklist, String comment, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try
		{
			save_(time, checklist, comment, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			response = e.getResponse();
		}

		return response;
	}
	/**
	 * Saves only the checklist, not the unit itself. The unit is neither marked unchanged nor are
	 * listeners notified, and a null checklist fails with a NullPointerException that the public
	 * wrapper does not catch.
	 */
	protected void save_(Time time, Checklist checklist, String comment) throws AlleviaException
	{
		disallowTransactionIfHistorical();

        this.getServerImpl().getUserManager().getCurrentUser();
		Response r = checklist.save(time, comment);
		// The checklist reports failure through its Response; turning it into an exception lets
		// the public wrapper return that same Response.
		if(r.isError())
		{
			throw new AlleviaException(r);
		}
	}
	protected void save_(
		Time time,
		Checklist checklist,
		String comment,
		AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		this.getServerImpl().getUserManager().getCurrentUser();
		Response r = checklist.save(time, comment, accessPrivilege);
		if(r.isError())
		{
			throw new AlleviaException(r);
		}
	}
	public Response save(Time time, String comment)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				// markUnchanged and fireSaved run only if save_ returns without a
				// AlleviaException; on that exception the unit keeps its changed state and no
				// event fires.
				save_(time, comment);
                // Runs inside the root lock, so listeners notified by fireSaved run while the lock
                // is still held.
                this.markUnchanged();
	            this.fireSaved();
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}
	public Response save(Time time, String comment, AccessPrivilege accessPrivilege)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				// Same order as the overload without a privilege: the unit is marked unchanged and
				// listeners are notified only after save_ returns normally.
				save_(time, comment, accessPrivilege);
                this.markUnchanged();
	            this.fireSaved();
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}
	/**
	 * A AlleviaException is rethrown so the caller reports it. Any other exception is logged and
	 * rethrown as a AlleviaException, so save(Time, String) reports it in its Response.
	 */
	private void save_(Time time, String comment) throws AlleviaException
	{
		try
		{
			disallowTransactionIfHistorical();

			this.getServerImpl().getUnitManager().save(this, time, comment, null);
		}
		catch (AlleviaException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "save_(...)");
			throw ErrorHandling.createAlleviaException(this, e);
		}
	}
	private void save_(Time time, String comment, AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		try
		{
			disallowTransactionIfHistorical();

			this.getServerImpl().getUnitManager().save(this, time, comment, accessPrivilege);
		}
		catch (AlleviaException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "save_(...)");
			throw ErrorHandling.createAlleviaException(this, e);
		}
	}
	public Response scrap(String reason)
	{
		return scrap(null, reason, null);
	}
	public Response scrap(String reason, AccessPrivilege accessPrivilege)
	{
		return scrap(null, reason, null, accessPrivilege);
	}
	public Response scrap(Time time, String reason, String comment)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				scrap_(time, reason, comment);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}
	public Response scrap(Time time, String reason, String comment, AccessPrivilege accessPrivilege)
	{
		synchronized(getRootLockObject())
		{
			Response response = new Response();

			try
			{
				scrap_(time, reason, comment, accessPrivilege);
			}
			catch (AlleviaException e)
			{
				response = e.getResponse();
			}

			return response;
		}
	}
	private void scrap_(
		Time time,
		String reason,
		String comment,
		AccessPrivilege accessPrivilege)
		throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().scrap(
			time,
			user,
			this,
			reason,
			comment,
			accessPrivilege);
	}
	private void scrap_(Time time, String reason, String comment) throws AlleviaException
	{
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getUnitManager().scrap(time, user, this, reason, comment);
	}
	/**
	 * Always sets the account at index 0 of the account support. accountSupport is transient and
	 * must be set before this is called.
	 */
	public void setBillAccount(Account account)
	{
		synchronized(getRootLockObject())
		{
			this.accountSupport.setAccount(BILL_ACCOUNT, account);
		}
	}
    /**
     * Slot 1 is the build account. The slot numbers 1 to 4 are fixed per setter and must not be
     * reused for another account role.
     */
    public void setBuildAccount ( Account account )
    {
        // All mutators take the root lock object, not this unit's own monitor, so that they
        // serialize with every other object sharing the same root.
        synchronized ( getRootLockObject() )
        {
            // account slot 1: build account
            accountSupport.setAccount(BUILD_ACCOUNT, account); 
        }
    }
    public void setComment ( String value )
    {
        synchronized ( getRootLockObject() )
        {
            // The old value is read under the same lock as the write, so the change event pairs a
            // consistent before and after value.
            String oldValue = getComment();
            dunit.getExtendedAttributes().setComment(value);
            // The new value is re-read through the getter rather than taken from the argument, so
            // listeners see the stored value after any conversion.
            firePropertyChange("comment", oldValue, getComment());
        }
    }
    public void setNote ( String value )
    {
        synchronized ( getRootLockObject() )
        {
            String oldValue = getNote();
            dunit.getExtendedAttributes().setNote(value);
            firePropertyChange("note", oldValue, getNote());
        }
    }
    public void setOwnerAccount ( Account account )
    {
        synchronized ( getRootLockObject() )
        {
            // account slot 2: owner account
            accountSupport.setAccount(OWNER_ACCOUNT, account); 
        }
    }
    public void setPromisedTime ( Time time )
    {
        synchronized ( getRootLockObject() )
        {
            Time oldValue = getPromisedTime();
            // The Time is converted to a timestamp for storage, and the event compares values read
            // back through getPromisedTime.
            dunit.getExtendedAttributes().setPromisedTime(toTimestamp(time));
            firePropertyChange("promisedTime", oldValue, getPromisedTime());
        }
    }
    public void setReworkCount ( int count )
    {
        synchronized ( getRootLockObject() )
        {
            int oldValue = getReworkCount();
            dunit.getExtendedAttributes().setReworkCount(count);
            // The int values are autoboxed into the property change event. If the count does not
            // change, no event is delivered, as with any PropertyChangeSupport-style event.
            firePropertyChange("reworkCount", oldValue, getReworkCount());
        }
    }
    public void setReworkFlag ( boolean reworkFlag )
    {
        synchronized ( getRootLockObject() )
        {
            boolean oldValue = getReworkFlag();
            dunit.getExtendedAttributes().setReworkFlag(reworkFlag);
            firePropertyChange("reworkFlag", oldValue, getReworkFlag());
        }
    }
    public void setShipAccount ( Account account )
    {
        synchronized ( getRootLockObject() )
        {
            // account slot 3: ship account
            accountSupport.setAccount(SHIP_ACCOUNT, account); 
        }
    }
    public void setSupplierAccount ( Account account )
    {
        synchronized ( getRootLockObject() )
        {
            // account slot 4: supplier account
            accountSupport.setAccount(SUPPLIER_ACCOUNT, account); 
        }
    }
    /**
     * User accounts are keyed by the caller's rkey instead of by one of the fixed slots 1 to 4
     * that the named account setters use.
     */
    public void setUserAccount ( int rkey, Account account )
    {
        synchronized ( getRootLockObject() )
        {
            accountSupport.setUserAccount(rkey, account);
        }
    }
    /**
     * The superclass fills the common fields first, and this unit's serial number, route, step,
     * operation and location are then layered on top of them.
     */
    protected void setupDCInstance ( DCInstance dcInst )
    {
        super.setupDCInstance(dcInst);
        // The object name of the data collection instance is the unit's serial number, the same
        // string that toString returns.
        dcInst.setObjectName(getSerialNumber());
        dcInst.setRouteName(getRouteName());
        dcInst.setRouteKey(getRouteKey());
        dcInst.setRouteStepName(dunit.getRouteStepName());
        dcInst.setOperationName(dunit.getOperationName());
        dcInst.setLocation(getLocation());
    }
    /**
     * This overload takes the root lock before delegating, while the other short ship overloads do
     * not. The delegate takes the same lock again, and Java monitors are reentrant, so this cannot
     * deadlock.
     */
    public Response ship ( String wipPoint )
    {
        synchronized ( getRootLockObject() )
        {
            return ship(null, wipPoint, null);
        }
    }
    public Response ship ( String wipPoint, AccessPrivilege privilege )
    {
        return ship(null, wipPoint, null, privilege);
    }
    public Response ship ( String wipPoint, boolean cascade )
    {
        return ship(null, wipPoint, null, cascade);
    }
    public Response ship ( String wipPoint, boolean cascade, AccessPrivilege privilege )
    {
        return ship(null, wipPoint, null, cascade, privilege);
    }
    /**
     * A null time, wipPoint or reasonDesc is passed to the unit manager as is; the short overloads
     * always pass null for time and reasonDesc. Cascade defaults to true here.
     */
    public Response ship ( Time time, String wipPoint, String reasonDesc )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                ship_(time, wipPoint, reasonDesc, true);
            }
            catch ( AlleviaException ex )
            {
                // Failures never reach the caller as exceptions. A AlleviaException is turned
                // into its Response, so callers must inspect the Response to find out whether the
                // ship succeeded.
                r = ex.getResponse();
            }
            return r;
        }
    }
    public Response ship ( Time time, String wipPoint, String reasonDesc, AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                ship_(time, wipPoint, reasonDesc, true, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }
    public Response ship ( Time time, String wipPoint, String reasonDesc, boolean cascade )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                ship_(time, wipPoint, reasonDesc, cascade);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }            
    }
    public Response ship ( Time time, String wipPoint, String reasonDesc, boolean cascade, AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                ship_(time, wipPoint, reasonDesc, cascade, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }
    /**
     * The historical check must come first, so that a historical unit is rejected before any
     * server lookup or manager call is made.
     */
    private void ship_ ( Time time, String wipPoint, String reasonDesc, boolean cascade )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        // The acting user is always the current user of the server's user manager; the caller
        // cannot supply one.
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().ship(time, user, this, wipPoint, reasonDesc, cascade);
    }
    private void ship_ ( Time time, String wipPoint, String reasonDesc, boolean cascade, AccessPrivilege privilege )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().ship(time, user, this, wipPoint, reasonDesc, cascade, privilege);
    }
    public Response startAtOperation ( String operationName )
    {
        return startAtOperation(null, operationName, null);
    }
    public Response startAtOperation ( String operationName, AccessPrivilege privilege )
    {
        return startAtOperation(null, operationName, null, privilege);
    }
    public Response startAtOperation ( String operationName, boolean cascade )
    {
        return startAtOperation(null, operationName, null, cascade);
    }
    public Response startAtOperation ( String operationName, boolean cascade, AccessPrivilege privilege )
    {
        return startAtOperation(null, operationName, null, cascade, privilege);
    }
    /**
     * Cascade defaults to true for this overload. The explicit boolean overload is the only way to
     * turn cascading off.
     */
    public Response startAtOperation ( Time time, String operationName, String reasonDesc )
    {
        return startAtOperation(time, operationName, reasonDesc, true);
    }
    public Response startAtOperation ( Time time, String operationName, String reasonDesc, AccessPrivilege privilege )
    {
        return startAtOperation(time, operationName, reasonDesc, true, privilege);
    }
    public Response startAtOperation ( Time time, String operationName, String reasonDesc, boolean cascade )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                startAtOperation_(time, operationName, reasonDesc, cascade);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }
    public Response startAtOperation ( Time time, String operationName, String reasonDesc, boolean cascade,
                                       AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                startAtOperation_(time, operationName, reasonDesc, cascade, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }
    private void startAtOperation_ ( Time timestamp, String operation, String reasonDec, boolean cascade )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().startAtOperation(timestamp, user, this, operation, reasonDec, cascade);
    }
    private void startAtOperation_ ( Time timestamp, String operation, String reasonDec, boolean cascade,
                                     AccessPrivilege privilege )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().startAtOperation(timestamp, user, this, operation, reasonDec, cascade, privilege);
    }
    public Response startAtRouteStep ( String routeStepName )
    {
        return startAtRouteStep(null, routeStepName, null);    
    }
    public Response startAtRouteStep ( String routeStepName, AccessPrivilege privilege )
    {
        return startAtRouteStep(null, routeStepName, null, privilege);
    }
    public Response startAtRouteStep ( String routeStepName, boolean cascade )
    {
        return startAtRouteStep(null, routeStepName, null, cascade);
    }
    public Response startAtRouteStep ( String routeStepName, boolean cascade, AccessPrivilege privilege )
    {
        return startAtRouteStep(null, routeStepName, null, cascade, privilege);
    }
    /**
     * Cascade defaults to true here, matching the other timestamp overloads without a cascade
     * flag.
     */
    public Response startAtRouteStep ( Time timestamp, String routeStepName, String reasonDesc )    
    {
        return startAtRouteStep(timestamp, routeStepName, reasonDesc, true);
    }
    public Response startAtRouteStep ( Time timestamp, String routeStepName, String reasonDesc, AccessPrivilege privilege )    
    {
        return startAtRouteStep(timestamp, routeStepName, reasonDesc, true, privilege);
    }
    public Response startAtRouteStep ( Time timestamp, String routeStepName, String reasonDesc, boolean cascade )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                startAtRouteStep_(timestamp, routeStepName, reasonDesc, cascade);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }
    public Response startAtRouteStep ( Time timestamp, String routeStepName, String reasonDesc, boolean cascade, 
                                       AccessPrivilege privilege)
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                startAtRouteStep_(timestamp, routeStepName, reasonDesc, cascade, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }
    private void startAtRouteStep_ ( Time timestamp, String routeStepName, String reasonDesc, boolean cascade )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().startAtRouteStep(timestamp, user, this, routeStepName, reasonDesc, cascade);
    }
    private void startAtRouteStep_ ( Time timestamp, String routeStepName, String reasonDesc, boolean cascade, 
                                     AccessPrivilege privilege)
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().startAtRouteStep(timestamp, user, this, routeStepName, reasonDesc, cascade, privilege);
    }
    /**
     * Delegating with null time and a null last argument means operationName lands in the
     * operation slot and no work center is given.
     */
    public Response startAtStepAtWorkCenter ( String routeStepName, String operationName )
    {
        return startAtStepAtWorkCenter(null, routeStepName, operationName, null);
    }
    public Response startAtStepAtWorkCenter ( String routeStepName, String operationName, 
                                              AccessPrivilege privilege )
    {
        return startAtStepAtWorkCenter(null, routeStepName, operationName, null, privilege);
    }
    public Response startAtStepAtWorkCenter ( String routeStepName, String operationName, 
                                              boolean cascade )
    {
        return startAtStepAtWorkCenter(null, routeStepName, operationName, null, cascade);
    }
    public Response startAtStepAtWorkCenter ( String routeStepName, String operationName, 
                                              boolean cascade, AccessPrivilege privilege )
    {
        return startAtStepAtWorkCenter(null, routeStepName, operationName, null, cascade, privilege);
    }
    /**
     * Cascade defaults to true. The short overloads pass the operation name where this one names a
     * work center, so their fourth argument is null and the operation becomes the work center
     * name.
     */
    public Response startAtStepAtWorkCenter ( Time timestamp, String routeStep, String operation, String workCenter )
    {
        return startAtStepAtWorkCenter(timestamp, routeStep, operation, workCenter, true);
    }
    public Response startAtStepAtWorkCenter ( Time timestamp, String routeStep, String operation, String workCenter, 
                                              AccessPrivilege privilege )
    {
        return startAtStepAtWorkCenter(timestamp, routeStep, operation, workCenter, true, privilege);
    }
    public Response startAtStepAtWorkCenter ( Time timestamp, String routeStepName, String operationName,
                                              String workCenterName, boolean cascade )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                startAtStepAtWorkCenter_(timestamp, routeStepName, operationName, workCenterName, cascade);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }
    public Response startAtStepAtWorkCenter ( Time timestamp, String routeStepName, String operationName,
                                              String workCenterName, boolean cascade, AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                startAtStepAtWorkCenter_(timestamp, routeStepName, operationName, workCenterName, cascade, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }
    private void startAtStepAtWorkCenter_ ( Time timestamp, String routeStepName, String operationName,
                                            String workCenterName, boolean cascade )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().startAtStepAtWorkCenter(timestamp, user, this, routeStepName, operationName, 
                                                            workCenterName, cascade);
    }
    private void startAtStepAtWorkCenter_ ( Time timestamp, String routeStepName, String operationName,
                                            String workCenterName, boolean cascade, AccessPrivilege privilege )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().startAtStepAtWorkCenter(timestamp, user, this, routeStepName, operationName, 
                                                            workCenterName, cascade, privilege);
    }
    /**
     * Both route-only overloads always cascade; there is no two-argument form that takes a cascade
     * flag.
     */
    public Response startRoute ( Route route )
    {
        return startRoute(null, route, null, true);
    }
    public Response startRoute ( Route route, AccessPrivilege privilege )
    {
        return startRoute(null, route, null, true, privilege);
    }
    public Response startRoute( Time timestamp, Route route, String reasonDesc, boolean cascade )
    {
        synchronized( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                startRoute_(timestamp, route, reasonDesc, cascade);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }
    public Response startRoute( Time timestamp, Route route, String reasonDesc, boolean cascade, AccessPrivilege privilege )
    {
        synchronized( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                startRoute_(timestamp, route, reasonDesc, cascade, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }
    private void startRoute_( Time timestamp, Route route, String reasonDesc, boolean cascade )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().startRoute(timestamp, user, this, route, reasonDesc, cascade);
    }
    private void startRoute_( Time timestamp, Route route, String reasonDesc, boolean cascade, AccessPrivilege privilege )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().startRoute(timestamp, user, this, route, reasonDesc, cascade, privilege);
    }
    /**
     * This method inlines its helper body inside the try block, so a AlleviaException from the
     * historical check is also turned into the returned Response and is never thrown to the
     * caller.
     */
    public Response substitute ( Time timestamp, Unit items, String reasonDesc, AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {        
                disallowTransactionIfHistorical();
                ServerImpl serverImpl = getServerImpl();
                User user = serverImpl.getUserManager().getCurrentUser();
                serverImpl.getUnitManager().substitute(timestamp, user, this, items, reasonDesc, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }        
            return r;        
        }
    }
    /**
     * This returns only the serial number, so two units with the same serial number print the same
     * way.
     */
    public String toString ()
    {
        return getSerialNumber();
    }
    /**
     * Undoes a close event.
     */
    public Response undoClose ( String reasonDesc )
    {
        return undoClose(null, reasonDesc, null);
    }
    /**
     * Undoes a close event.
     */
    public Response undoClose ( String reasonDesc, AccessPrivilege privilege )
    {
        return undoClose(null, reasonDesc, null, privilege);
    }
    /**
     * Undoes a close event.
     */  
    public Response undoClose ( Time timestamp, String reasonDesc, String note )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoClose_(timestamp, reasonDesc, note);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }                        
    }
    /**
     * Undoes a close event.
     */
    public Response undoClose ( Time timestamp, String reasonDesc, String note, AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoClose_(timestamp, reasonDesc, note, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }                        
    }
    private void undoClose_ ( Time timestamp, String reasonDesc, String note )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoClose(timestamp, user, this, reasonDesc, note);
    }
    private void undoClose_ ( Time timestamp, String reasonDesc, String note, AccessPrivilege privilege )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoClose(timestamp, user, this, reasonDesc, note, privilege);
    }
    /**
     * Unlike the other public event methods, this one takes no lock itself. The lock is taken
     * inside undoDestructiveSample_, so a subclass that overrides that method must take the root
     * lock on its own.
     */
    public Response undoDestructiveSample ( Time timestamp, String reasonDesc, String note )
    {
        Response r = new Response();
        try
        {        
            // The manager's Response is returned as is. A fresh empty Response is kept only when
            // the manager throws, and then it is replaced by the exception's Response.
            r = undoDestructiveSample_(timestamp, reasonDesc, note);
        }
        catch ( AlleviaException ex )
        {
            r = ex.getResponse();
        }        
        return r;
    }
    public Response undoDestructiveSample ( Time timestamp, String reasonDesc, String note, AccessPrivilege privilege )
    {
        Response r = new Response();
        try
        {        
             r = undoDestructiveSample_(timestamp, reasonDesc, note, privilege);
        }
        catch ( AlleviaException ex )
        {
            r = ex.getResponse();
        }        
        return r;
    }
    /**
     * This method is protected and returns the manager's Response, while the other private helpers
     * return void. Unlike those helpers, it never looks up the current user and passes no user to
     * the manager.
     */
    protected Response undoDestructiveSample_ ( Time timestamp, String reasonDesc, String note )
        throws AlleviaException
    {
        // The lock is taken here, not in the public wrapper, so a call through the wrapper holds
        // the lock only for the check and the manager call.
        synchronized ( getRootLockObject() )
        {
            disallowTransactionIfHistorical();
            ServerImpl serverImpl = getServerImpl();
            return serverImpl.getUnitManager().undoDestructiveSample(timestamp, this, reasonDesc, note);
        }                
    }
    protected Response undoDestructiveSample_ ( Time timestamp, String reasonDesc, String note, AccessPrivilege privilege )
        throws AlleviaException
    {
        synchronized ( getRootLockObject() )
        {
            disallowTransactionIfHistorical();
            ServerImpl serverImpl = getServerImpl();
            return serverImpl.getUnitManager().undoDestructiveSample(timestamp, this, reasonDesc, note, privilege);
        }                
    }
    public Response undoFinish ( String reasonDesc )
    {
        return undoFinish(null, reasonDesc, null);
    }
    public Response undoFinish ( String reasonDesc, AccessPrivilege privilege )
    {
        return undoFinish(null, reasonDesc, null, privilege);
    }
    public Response undoFinish ( Time timestamp, String reasonDesc, String note )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoFinish_(timestamp, reasonDesc, note);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }                        
    }
    public Response undoFinish ( Time timestamp, String reasonDesc, String note, AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoFinish_(timestamp, reasonDesc, note, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }                        
    }
    private void undoFinish_ ( Time timestamp, String reasonDesc, String note )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoFinish(timestamp, user, this, reasonDesc, note);
    }
    private void undoFinish_ ( Time timestamp, String reasonDesc, String note, AccessPrivilege privilege )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoFinish(timestamp, user, this, reasonDesc, note, privilege);
    }
    /**
     * Unlike the other undo operations, revive takes no timestamp or reason; only the current user
     * and this unit reach the manager.
     */
    public Response undoRevive ()
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoRevive_();
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }
    public Response undoRevive ( AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoRevive_(privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }
    private void undoRevive_ ()
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoRevive(user, this);
    }
    private void undoRevive_ ( AccessPrivilege privilege )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoRevive(user, this, privilege);
    }
    public Response undoScrap ( String reasonDesc )
    {
        return undoScrap(null, reasonDesc, null);
    }
    public Response undoScrap ( String reasonDesc, AccessPrivilege privilege )
    {
        return undoScrap(null, reasonDesc, null, privilege);
    }
    public Response undoScrap ( Time timestamp, String reasonDesc, String reasonNote )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoScrap_(timestamp, reasonDesc, reasonNote);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }                        
    }
    public Response undoScrap ( Time timestamp, String reasonDesc, String reasonNote, AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoScrap_(timestamp, reasonDesc, reasonNote, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }                        
    }
    private void undoScrap_ ( Time timestamp, String reasonDesc, String reasonNote )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoScrap(timestamp, user, this, reasonDesc, reasonNote);
    }
    private void undoScrap_ ( Time timestamp, String reasonDesc, String reasonNote, AccessPrivilege privilege )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoScrap(timestamp, user, this, reasonDesc, reasonNote, privilege);
    }
    public Response undoShip ( String reasonDesc )
    {
        return undoShip(null, reasonDesc, null);
    }
    public Response undoShip ( String reasonDesc, AccessPrivilege privilege )
    {
        return undoShip(null, reasonDesc, null, privilege);
    }
    public Response undoShip ( Time timestamp, String reasonDesc, String note )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoShip_(timestamp, reasonDesc, note);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }                        
    }
    public Response undoShip ( Time timestamp, String reasonDesc, String note, AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoShip_(timestamp, reasonDesc, note, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }                        
    }
    private void undoShip_ ( Time timestamp, String reasonDesc, String note )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoShip(timestamp, user, this, reasonDesc, note);
    }
    private void undoShip_ ( Time timestamp, String reasonDesc, String note, AccessPrivilege privilege )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoShip(timestamp, user, this, reasonDesc, note, privilege);
    }
    /**
     * Historical units are never handed to the unit manager for unloading; this returns true at
     * once, as though the unload had succeeded.
     */
    public boolean unload ()
    {
        if ( isHistorical() )
        {
            return true;
        }
        ServerImpl serverImpl = getServerImpl();
        return serverImpl.getUnitManager().unloadObject(this);
    }
    /**
     * Getters also hold the root lock, so a read never observes a half-applied setter or event.
     */
    public final Time getCreationTime ()
    {
        synchronized ( getRootLockObject() )
        {
            return toTime(dunit.getExtendedAttributes().getCreationTime());
        }
    }
    public final String getDescription ()
    {
        synchronized ( getRootLockObject() )
        {
            return dunit.getExtendedAttributes().getDescription();
        }
    }
    /**
     * Final, like the description getter, so subclasses cannot bypass the lock or the change
     * event.
     */
    public final void setDescription ( String value )
    {
        synchronized ( getRootLockObject() )
        {
            String oldValue = getDescription();
            dunit.getExtendedAttributes().setDescription(value);
            firePropertyChange("description", oldValue, getDescription());
        }
    }
}
