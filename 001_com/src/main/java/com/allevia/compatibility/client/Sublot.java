package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * Represents Sublots in the AlleVia system.
 * A sublot belongs either to a {@link Batch} or to an {@link InventoryBatch}.
 */
public class Sublot extends Categorical
    implements
        IBoundObject,
        INamedUDA,
        IStatefulObject,
        Serializable {

    private transient Vector<SublotRevision> m_SublotHistoryVector = null;      
    
	//*** DSweep Support classes
    private transient BatchSupport batchSupport;
    private transient InventoryBatchSupport inventoryBatchSupport;
    private transient PalletSupport palletSupport;
    private transient SublotContainerSupport sublotContainerSupport;
    /**
     * Stores the AlleVia User Defined Attribute Instance
     */
    private transient UDAInstance udaSupport;

    /**
     * The total number of UDAs supported
     */
    public static final int TOTAL_UDA_COLUMN = 0;
    /**
     * This is used as the base column when UDA keys are built from an index.
     */
    public static final int TOTAL_UDT_COLUMN = 0;

    private DSublot dSublot;

    private static final String RELATIONSHIP_NAME_SUBLOT = "CPG_Sublot";
    private static final String RELATIONSHIP_NAME_BATCH = "CPG_Batch";
    
    /**
     * This is unused in the code shown here.
     */
    private static final String SUBLOT_UDA_LOADED_TIME = "CPG_IM_LOADED_TIME";

	protected Sublot(Server server) {
		this(new DSublot(), server);
		markNew();
	}

    protected Sublot(DSublot dSublot, Server server) {
        super(dSublot, server);
        this.dSublot = dSublot;
        initialize();
    }

    /**
     * Rebuilds the transient support objects after deserialization and
     * registers this sublot in the sublot manager's cache.
     */
    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
        // Support objects are transient, so they must be rebuilt from the deserialized dSublot
        // before the sublot is cached and used.
        stream.defaultReadObject();
        initialize();
        // The deserialized copy is registered with the default server's sublot manager, not with
        // the server it came from.
        ServerImpl.getDefaultServer().getSublotManager().addObjectToCache(this);
    }

    /**
     * Synchronizes the UDA data into the data object before it is written.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Copies the current UDA values into dSublot so that defaultWriteObject serializes them.
        // udaSupport itself is transient and is not written.
        getInnerData();
        stream.defaultWriteObject();
    }

    public Time getJoinedStartTime() {
        return toTime(dSublot.getJoinedStartTime());
    }

    public Time getJoinedEndTime() {
        return toTime(dSublot.getJoinedEndTime());
    }

    /**
     * Returns true if the sublot is in the batch.
     * 
     * @return true if the sublot is in the batch, false otherwise.
     */
    public boolean isInBatch() 
    {
    	// 105 is the batch object type
    	return (dSublot.getBatchType() == IObjectTypes.BATCH);
    }
    
    /**
     * Returns true if the sublot is in the lot batch.
     * 
     * @return true if the sublot is in the lot batch, false otherwise.
     */
    public boolean isInInventoryBatch() 
    {
    	// 233 is the inventory batch object type
    	return (dSublot.getBatchType() == IObjectTypes.INVENTORY_BATCH);
    }
    
    /**
	 * Applies the named transition to the sublot.
	 * 
	 * @param time The effective time of the change.
	 * @param comment The comment for the change.
	 * 
	 * @return Response if successful or not.
	 */
	public Response applyTransition(Time time, String classType,
											 String transitionName, String comment,
											 AccessPrivilege accessPrivilege) {
		return applyTransition(time, classType, transitionName, null, comment, accessPrivilege);
	}

    /**
	 * Applies the named transition to the sublot.
	 * 
	 * @param time The effective time of the change.
	 * @param comment The comment for the change.
	 * 
	 * @return Response if successful or not.
	 */
	public synchronized Response applyTransition(Time time, String classType,
												 String transitionName, STAInstance staInstance, String comment,
												 AccessPrivilege accessPrivilege) {
		return super.applyTransition(time, classType, transitionName, staInstance, comment, accessPrivilege);
	}
	
	/**
	 * Changes the state for the sublot.
	 * 
	 * @param time The effective time of the change.
	 * @param comment The comment for the change.
	 * 
	 * @return Response if successful or not.
	 */
	public Response changeState(Time time, String classType,
											 String stateName, String comment,
											 AccessPrivilege accessPrivilege) {
        return changeState(time, classType, stateName, null, comment, accessPrivilege);
    }

    /**
     * Changes the state for the sublot.
     * 
     * @param time The effective time of the change.
     * @param comment The comment for the change.
     * 
     * @return Response if successful or not.
     */
    public synchronized Response changeState(Time time, String classType,
                                             String stateName, STAInstance staInstance, String comment,
                                             AccessPrivilege accessPrivilege) {
    	return super.changeState(time, classType, stateName, staInstance, comment, accessPrivilege);
    }

    /**
	 * Changes the FSM for the sublot.
	 * 
	 * @param time The effective time of the change.
	 * @param comment The comment for the change.
	 * 
	 * @return Response if successful or not.
	 */
    public synchronized Response changeFSM(Time time, String classType,
    									   FlexibleStateModel fsm, String comment,
										   AccessPrivilege accessPrivilege) {
		return super.changeFSM(time, classType, fsm, comment, accessPrivilege);
	}

    /**
     * Returns the list of states for the sublot.
     * 
     * @return The vector of current states of this object.
     */
	public synchronized Vector getCurrentStates() {
		return super.getCurrentStates();
	}
	
    /**
     * Returns the name/value state for the specified state class type.
     * 
     * @return a current state of this object for state class type.
     */
	public synchronized ObjectState getCurrentState(String classType) {
		return super.getCurrentState(classType);
	}

    public synchronized String getSublotStateName() {
        return super.getCurrentStateName(RELATIONSHIP_NAME_SUBLOT);
    }
    
    public synchronized String getLotStateName() {
        // The lot state is read from the parent Batch; an inventory-batch sublot has no batch and
        // gets null.
        return getBatch() == null ? null : getBatch().getCurrentStateName(RELATIONSHIP_NAME_BATCH);
    }
    
    /**
	 * @return Time the sublot was loaded.
	 */
	public synchronized Time getLoadedTime() {
		return toTime(dSublot.getLoadedTime());
	}
	
    /**
	 * @return the current state name for a relation.
	 */
	public synchronized String getCurrentStateName(String transition) {
		return super.getCurrentStateName(transition);
	}

    public synchronized String getCurrentLocalizedStateName(String transition) {
        return super.getCurrentLocalizedStateName(transition);
    }
	
    public synchronized void addTransitionEventListener(ITransitionEventListener listener) {
        super.addTransitionEventListener(listener);
    }
    
    public synchronized void removeTransitionEventListener(ITransitionEventListener listener) {
        super.removeTransitionEventListener(listener);
    }
    
    /**
     * Checks the pre transition event listeners to determine the outcome of the transaction
     *  (e.g. pass, fail, undefined)
     * 
     * @param stateClassType The class type (transition) name.
     * @param transitionName The transition name.
     * 
     * @return The response of the pre transition listeners.
     */
    public Response testPreTransitionEventListeners(String stateClassType, String transitionName)
    {
    	return super.testPreTransitionEventListeners(stateClassType, transitionName, null);
    }

    /**
     * Checks the pre transition event listeners to determine the outcome of the transaction
     *  (e.g. pass, fail, undefined)
     * 
     * @param stateClassType The class type (transition) name.
     * @param transitionName The transition name.
     * @param staInstance The {@link STAInstance} to use, or null.
     * 
     * @return The response of the pre transition listeners.
     */
    public Response testPreTransitionEventListeners(String stateClassType, String transitionName, STAInstance staInstance) 
    {
    	return super.testPreTransitionEventListeners(stateClassType, transitionName, staInstance);
    }
    
    /**
     * Returns the flexible state model for the specified class type.
     * 
     * @param stateClassType The state class
     *
     * @return a flexible state model.
     */
    public synchronized FlexibleStateModel getFlexibleStateModel(String stateClassType)
    {
    	return super.getFlexibleStateModel(stateClassType);
    }
    
    /**
	 * Returns true if the semantic property is defined for this classtype's current state.
	 * 
	 * @param classType The desired classType.
	 * @param semantic The semantic property.
	 * 
	 * @return True if property is defined for this object's current state.
	 */
	public synchronized boolean isSemanticPropertyDefinedForCurrentState(String classType, SemanticProperty semantic)
	{
		return super.isSemanticPropertyDefinedForCurrentState(classType, semantic);
	}

	/*
	 * Methods related to the IImplementationSupport Interface 
	 */

	public String getClassType() {
		return "Sublot";
	}

	/*
	 * Methods related to the IUDAInstance Interface 
	 */
	/**
	 * Returns the UDAInstance object for this SDObject.
	 * 
	 * @return Returns the udaSupport.
	 */
	synchronized UDAInstance getUDA() {
		return udaSupport;
	}

	/**
	 * Returns a user-defined attribute.  See 
	 * {@link com.allevia.compatibility.client.UDT}.
	 * 
	 * @param udaName The String name of the user-defined attribute.
	 * 
	 * @return Object containing the value of the attribute.
	 * @throws AlleviaException If the attribute cannot be retrieved.
	 */
	public synchronized Object getUDA(String udaName) throws AlleviaException {
		return udaSupport.getUDA(udaName);
	}

	/**
	 * Sets the value of a user-defined attribute.  See 
	 * {@link com.allevia.compatibility.client.UDT}.
	 * 
	 * @param value The Object containing the value of the user-defined attribute
	 * @param udaName The String name of the attribute.
	 * 
	 * @throws AlleviaException If the attribute cannot be set.
	 */
	public synchronized void setUDA(Object value, String udaName)
		throws AlleviaException {
		udaSupport.setUDA(value, udaName);
	}

	/*
	 * Methods related to the IStringUDAInstance Interface 
	 */
	/**
	 * Returns a string-valued user-defined attribute.  See 
	 * {@link com.allevia.compatibility.client.UDT}.
	 * 
	 * @param attNum The numeric designator of the attribute.
	 * 
	 * @return String containing the value of the attribute.
	 */
	public synchronized String getUDA(int attNum) {
		// The string UDA key is derived from TOTAL_UDT_COLUMN and the given index.
		return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDT_COLUMN, attNum));
	}

	/**
	 * Sets the value of a string-valued user-defined attribute.  See 
	 * {@link com.allevia.compatibility.client.UDT}.
	 * 
	 * @param attNum The numeric designator of the attribute.
	 * @param value The String containing the value desired.
	 * 
	 */
	public synchronized void setUDA(String value, int attNum) {
		udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDT_COLUMN, attNum), value);
	}

	/*
     * Method related to the IStringUDAInstance Interface 
     */
	/**
	 * Returns how many user-defined attributes are configured for this type of object.
	 * 
	 * @return int containing the number of attributes.
	 */
	public int getUDACount() {
		// This is always TOTAL_UDA_COLUMN, which is 0 here.
		return TOTAL_UDA_COLUMN;
	}

	/*
	 * Protected Data Methods
	 */
	/*
	 * Methods related to the IDataMethods 
	 */

	/**
	 * Gets the encapsulated data that is the representation of the object.
	 * 
	 */
	protected synchronized Object getInnerData() {
		// The superclass data must be synced first. The UDA values are then pushed into dSublot,
		// so the returned object holds current attributes.
		super.getInnerData();
		dSublot.setUserDefinedAttributes(udaSupport.getInnerData());
		return dSublot;
	}

	public void setSublotExpirationTime(Time time) {
		// The old value is read before the change so that the property change event carries both
		// the old and the new expiration time.
		Time oldValue = getSublotExpirationTime();
		dSublot.setExpirationTime(toTimestamp(time));
		firePropertyChange("sublotExpirationTime", oldValue, getSublotExpirationTime());
	}

	/**
	 * Updates the instance of an object's encapsulated data.
	 * 
	 * @param dSublot The new encapsulated data.
	 */
	protected synchronized void setInnerData(
		DSublot dSublot) {
		super.setInnerData(dSublot);

		// Only an existing data object has support objects to release. On first assignment dSublot
		// is null and nothing is cleaned up.
		if (this.dSublot != null) {

			// We have an existing values, need to clean them up
			udaSupport.cleanup();

			// Clean up all of the Vectors that we have.
			udaSupport = null;
			// The relation caches are keyed by the old data object's key, so they must be dropped
			// when the data object is replaced.
			cachedMadeOfSublots = null;
			cachedContributedSublots = null;
		}

		this.dSublot = dSublot;

		// Setting null data leaves the sublot with no support objects, and no refresh event is
		// fired.
		if (this.dSublot != null) {
			// initialize must run before fireRefreshed so that listeners see support objects built
			// from the new data.
			initialize();
			fireRefreshed();
		}

	}

	private void initialize() {
		/*
		 * Initialize all of the members that a derived from the underlying data
		 * object.
		 */

		// Initialize the user defined attribute instance support class
		udaSupport = new UDAInstance(this, dSublot.getUserDefinedAttributes());

		/*
		 * Create a data support class for the reference objects, initialized
		 * with their keys, so the referenced objects can be retrieved as needed.
		 */
		
		// 105 is the batch object type
		if (dSublot.getBatchType() == IObjectTypes.BATCH) 
		{
			batchSupport = new BatchSupport(this, dSublot.getBatchKey());
			
		}
		else
		{
			inventoryBatchSupport = new InventoryBatchSupport(this, dSublot.getBatchKey());
		}
		palletSupport = new PalletSupport(this, dSublot.getContainerKey());
		// populate appropriate container entity class into parent sublot
		short containerEntity = DataTypeMapper.getObjectTypeByClassName(dSublot.getContainerType());
		// A container support is built only when there is a positive container key and the
		// container type maps to a known object type. Otherwise sublotContainerSupport stays as it
		// was, possibly null.
		if(dSublot.getContainerKey() > 0 && containerEntity > 0){
			sublotContainerSupport = new SublotContainerSupport(containerEntity, this, dSublot.getContainerKey());
		}
	}

	/**
	 * Inform the associated data source that a method on the object needs to be
	 * updated or called.
	 * 
	 * @exception AlleviaException
	 */
	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getSublotManager().refresh(this);
	}

	protected synchronized void setPallet(Pallet pallet)
	{
		// The pallet itself is passed as the parent object, and the support is then primed with
		// the pallet so that no lookup by key is needed.
		palletSupport = new PalletSupport(pallet, pallet.getKey());
		palletSupport.setObject(pallet);
	}
	
	protected synchronized void resetPallet()
	{
		// Clearing the container type and setting the key to 0 makes getPallet and getPalletKey
		// report no pallet. sublotContainerSupport is left unchanged.
		palletSupport = null;
		dSublot.setContainerType(null);
		dSublot.setContainerKey(0);
	}
	
	public Response save()
	{
		return save(null,null,null);
	}
	
	/**
	 * Saves the changes made to the object to the underlying date source.
	 * @param time The effective time of the save.
	 * @param comment Comment to be attached to audit's
	 * @param accessPrivilege  Security Context.
	 * 
	 * @exception AlleviaException
	 */
	protected synchronized void save_(Time time, String comment, AccessPrivilege accessPrivilege) throws AlleviaException {
		
		// Saving is refused for a historical sublot before any call to the manager.
		disallowTransactionIfHistorical();

		getServerImpl().getSublotManager().save(this, time, comment, accessPrivilege);
	}

	/**
	 * JavaBean accessor for the Keyed.KEY property.
	 * 
	 * @return The key of the referrenced Batch Object.
	 */
	public synchronized long getBatchKey() {
		// A return value of -1 means no Batch support exists. Otherwise the referenced object is
		// resolved to read its key.
		if (batchSupport != null) {
			return batchSupport.getObject().getKey();
		} else {
			return -1;
		}
	}

	/**
	 * JavaBean accessor for the Keyed.KEY property.
	 * 
	 * @return The key of the referrenced InventoryBatch Object.
	 */
	public synchronized long getInventoryBatchKey() {
		// A return value of -1 means no InventoryBatch support exists.
		if (inventoryBatchSupport != null) {
			return inventoryBatchSupport.getObject().getKey();
		} else {
			return -1;
		}
	}

	/**
	 * JavaBean accessor for the batch property.
	 * 
	 * @return The batch referrenced by this sublot, or null if there is none.
	 */
	public synchronized Batch getBatch() {

		return (batchSupport != null
			? (Batch) batchSupport.getObject()
			: null);
		
	}

    /**
     * This method returns the parent object.
     * 
     * @return The parent batch or inventory batch, or null if no parent exists.
     */
    public synchronized Keyed getParent()
    {
    	// A Batch parent takes precedence. The inventory batch is consulted only when no batch is
    	// referenced.
    	Batch batch = getBatch();
    	if(batch != null){
    		return batch;
    	}
    	InventoryBatch ivBatch = getInventoryBatch();
    	if(ivBatch != null){
    		return ivBatch;
    	}
    	return null;
    }

	/**
	 * JavaBean accessor for the inventoryBatch property.
	 * 
	 * @return The InventoryBatch referenced by this sublot, or null if there is none.
	 */
	public synchronized InventoryBatch getInventoryBatch() {
		return (inventoryBatchSupport != null
			? (InventoryBatch) inventoryBatchSupport.getObject()
			: null);
	}
    
	/**
	 * @return the encompassing batch's name. Returns <code>null</code> if
	 * not contained in an Batch.
	 */
	public String getBatchName()
	{
		Batch batch = getBatch();
		if (batch != null) {
			return batch.getName();
		}
		return null;
	}

    public String getInventoryBatchName()
    {
    	InventoryBatch invenBatch = getInventoryBatch();
		if (invenBatch != null) {
			return invenBatch.getName();
		}
		return null;
    }
	/**
	 * JavaBean accessor for the inventoryContainerEntryTime property.
	 * 
	 * @return The inventoryContainerEntryTime value for this object.
	 */
	public Time getInventoryContainerEntryTime() {
		return toTime(dSublot.getContainerEntryTime());
	}

	/**
	 * JavaBean accessor for the quantity property.
	 * 
	 * @return The quantity value for this object.
	 */
	public synchronized MeasuredValue getQuantity() {
		return toMeasuredValue(dSublot.getQuantity());
	}

	protected synchronized void markUnchanged() {
		super.markUnchanged();
		if (udaSupport != null) {
			udaSupport.markUnchanged();
		}
	}

	/*
	 * Support classes for Reference objects
	 */

	class BatchSupport extends ReferenceObjectSupport {

		protected BatchSupport(AbstractClient parentObject, long referenceKey) {
			super(Batch.class, parentObject, referenceKey);
		}

	}

	class InventoryBatchSupport extends ReferenceObjectSupport {

		protected InventoryBatchSupport(AbstractClient parentObject, long referenceKey) {
			super(InventoryBatch.class, parentObject, referenceKey);
		}

	}
	
	class PalletSupport extends ReferenceObjectSupport {

		protected PalletSupport(AbstractClient parentObject, long referenceKey) {
			super(Pallet.class, parentObject, referenceKey);
		}

	}
	
	class SublotContainerSupport extends ReferenceObjectSupport {

		protected SublotContainerSupport(short objectType, AbstractClient parentObject, long referenceKey) {
			// The referenced class is looked up from the object manager for the container's object
			// type, so any container kind is supported.
			super(Sublot.this.getServerImpl().getObjectManager(objectType).getType(), parentObject, referenceKey);
		}

	}
    
    public String toString()
    {
    	// The name is used as the display string. It can be null if no name has been assigned.
    	return getName();
    }

	/*
	 * Transactional objects
	 */

	/**
	 * Changes the name of the sublot.
	 * 
	 * @param time
	 * @param name
	 * @param comment The comment for the change.
	 * @param accessPrivilege
	 * 
	 * @return 
	 */
	public synchronized Response changeName(Time time, String name,
		String comment, AccessPrivilege accessPrivilege) {

		Response response = new Response();

		// A AlleviaException is not rethrown. Its response is returned instead, so callers must
		// check the Response.
		try {
			getServerImpl().getSublotManager().changeSublotName(time, this, name, comment, accessPrivilege);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}

        return response;
	}

	/**
	 * Changes the quantity of the sublot.
	 * 
	 * @param time
	 * @param quantity
	 * @param comment The comment for the change.
	 * @param accessPrivilege
	 * 
	 * @return
	 */
	public synchronized Response changeQuantity(Time time,
		MeasuredValue quantity, String comment, AccessPrivilege accessPrivilege) {

		Response response = new Response();

		try {
			getServerImpl().getSublotManager().changeQuantity(time, this, quantity, comment, accessPrivilege);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}

		return response;
	}
	
	/**
	 * Change the logically empty quantity.
	 * 
	 * @param time
	 * @param logicallyEmptyQuantity
	 * @param comment The comment for the change.
	 * @param accessPrivilege
	 * 
	 * @return
	 */
	public synchronized Response changeLogicallyEmptyQuantity(Time time,
		MeasuredValue logicallyEmptyQuantity, String comment, AccessPrivilege accessPrivilege) {

		Response response = new Response();

		try {
		    getServerImpl().getSublotManager().changeLogicallyEmptyQuantity(time, this, 
		            logicallyEmptyQuantity, comment, accessPrivilege);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
        
        return response;
	}
	
	/**
	 * Change the logically empty flag.
	 * 
	 * @param time
	 * @param logicallyEmpty
	 * @param comment The comment for the change.
	 * @param accessPrivilege
	 * 
	 * @return
	 */
	public synchronized Response changeLogicallyEmptyFlag(Time time,
		boolean logicallyEmpty, String comment, AccessPrivilege accessPrivilege) {

		Response response = new Response();

		try {
		    getServerImpl().getSublotManager().changeLogicallyEmptyFlag(time, this,
		            logicallyEmpty, comment, accessPrivilege);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}

		return response;
		
	}

	/**
	 * Gets Pallet containing the sublot.
	 * 
	 * @return returns null if sublot is not in pallet, otherwise it returns the pallet.
	 */
	public synchronized Pallet getPallet()
	{
        // A palletSupport is always built in initialize, so the container type check is what
        // decides whether a pallet is present.
        if(!"Pallet".equals(dSublot.getContainerType())) return null;
		return (Pallet) palletSupport.getObject();
	}
	
	private long getPalletKey()
	{
	    if("Pallet".equals(dSublot.getContainerType())){
	        return dSublot.getContainerKey();
	    }
		return 0;
	}

    /**
     * Gets Carrier containing the sublot.
     * 
     * @return returns null if sublot is not in Carrier, otherwise it returns the Carrier.
     */
	public synchronized Carrier getCarrier()
	{
		// sublotContainerSupport exists only when initialize found a positive key and a known
		// container type, so the type check guards the common case of no container.
		if (!"Carrier".equals(dSublot.getContainerType())) {
			return null;
		}
		return (Carrier) sublotContainerSupport.getObject();
	}
	
	private long getCarrierKey()
	{
		if ("Carrier".equals(dSublot.getContainerType())) {
			return dSublot.getContainerKey();
		}
		return 0;
	}
	
	public synchronized StorageUnit getStorageUnit()
	{
		if (!"StorageUnit".equals(dSublot.getContainerType())) {
			return null;
		}
        return (StorageUnit) sublotContainerSupport.getObject();
	}

    public synchronized ISublotContainer getSublotContainer()
    {
        // A non-null type alone is taken to mean a container support exists.
        if (dSublot.getContainerType() == null) {
            return null;
        }
        return (ISublotContainer) sublotContainerSupport.getObject();
    }

	private long getStorageUnitKey()
	{
	    if("StorageUnit".equals(dSublot.getContainerType())){
	        return dSublot.getContainerKey();
	    }
		return 0;
	}

    public String getContainerName()
    {		
    	Keyed container =  (Keyed) getSublotContainer();
    	if(container != null){
    		return container.getName();
    	}
		return null;
    }

    public String getContainerType()
    {		
		return dSublot.getContainerType();
    }

    public Part getPart() 
    {
		Part part = null;
		
		// 105 is the batch object type
		if(dSublot.getBatchType() == IObjectTypes.BATCH)
		{
			Batch batch = getBatch();
			if (batch != null) {
				part = batch.getPart();
			}
		}
		else{
			InventoryBatch invenBatch = getInventoryBatch();
			if (invenBatch != null) {
				part = invenBatch.getPart();
			}
		}
		return part;
	}

	public String getPartNumber() 
	{
		String partNumber = null;
		Part part = getPart();
		if (part != null) {
			partNumber = part.getPartNumber();
		}
		return partNumber;
	}
    public String getPartRevision() 
    {
		String partRevision = null;
		Part part = getPart();
		if (part != null) {
			partRevision = part.getPartRevision();
		}
		return partRevision;
	}

    public String getPartName() {
    	String partName = null;
    	Part part = getPart();
    	if(part != null){
    		partName = part.getName();
    	}
    	return partName;
    }
    
    public String getPartDescription() {
    	String partDesc = null;   	
    	Part part = getPart();
    	if(part != null){
    		partDesc = part.getDescription();
    	}
    	return partDesc;
    }
    
    public synchronized MeasuredValue getPotency() {
        // The batch's potency is used only when the sublot's own potency is null. An
        // inventory-batch sublot with no potency has no batch to fall back to and gets null.
        return dSublot.getPotency() == null ? (getBatch() == null ? null : getBatch().getPotency()) : toMeasuredValue(dSublot.getPotency());
    }

    /**
     * getPotency falls back to the batch potency when the sublot has none. oldValue may therefore
     * be the batch's value.
     */
    public synchronized void setPotency(MeasuredValue value) {
    	MeasuredValue oldValue = getPotency();
        dSublot.setPotency(toMeasuredValue(value));
        firePropertyChange("potency", oldValue, getPotency());        
    }
    
    /**
     * This is the batch's expiration time, or null when there is no batch, never the sublot's.
     * getSublotExpirationTime reads the sublot's own value.
     */
    public synchronized Time getExpirationTime(){
        return getBatch() == null ? null : getBatch().getExpirationTime();    	  
    }

    public synchronized Time getSublotExpirationTime(){
        return toTime(dSublot.getExpirationTime());    	  
    }

	/**
	 * Returns the logical empty quantity for the sublot.
	 * 
	 * @return the logical empty quantity for the sublot.
	 */	
	public synchronized MeasuredValue getLogicallyEmptyQuantity() {
		return toMeasuredValue(dSublot.getLogicallyEmptyQuantity());
	}	
	
	/**
	 * Returns the initial quantity for the sublot.
	 * 
	 * @return the initial quantity for the sublot.
	 */	
	public synchronized MeasuredValue getInitialQuantity() {
		return toMeasuredValue(dSublot.getInitialQuantity());
	}	
	

    private Vector cachedMadeOfSublots = null;
    
    private Vector cachedContributedSublots = null;
    
    /**
     * Returns the new Sublot, Sublot Relations.
     * 
     * @return the new sublot relations.
     */
    public synchronized Vector getMadeOfSublotrelations()
    {
        // The relations are fetched once per cache lifetime. The cache is cleared by setInnerData
        // and clearSublotRelationsCache.
        if (cachedMadeOfSublots == null) {
            cachedMadeOfSublots = 
                getServerImpl().getSublotManager().getMadeOfSublotRelations(dSublot.getKey());
        }
        return cachedMadeOfSublots;
    }
    /**
     * Gets the contributed sublots on this sublot
     * @return new sublot relations
     */
    public synchronized Vector getContributedToSublotRelations()
    {
        if (cachedContributedSublots == null) {
            cachedContributedSublots = 
                getServerImpl().getSublotManager().getContributedToSublotRelations(dSublot.getKey());
        }
        return cachedContributedSublots;
    }	
	
    /**
     * This method is not synchronized, unlike the other transactional methods on this class.
     */
    public Response transferSublots(Time time, Vector spec, MeasuredValue qty, 
            String comment, AccessPrivilege accessPrivilege) {
        Response response = 
            getServerImpl().getSublotManager().transferSublots(time, this, spec, qty, comment, accessPrivilege);
        // Only a successful transfer invalidates the contributed-to cache. The made-of cache is
        // left as is.
        if (response.isOk()) {
            cachedContributedSublots = null;
        }
        return response;
    }
    

	/**
     * Is the current sublot logically empty?
     *
     * @return true, if the current sublot is logically empty.
     */
    public synchronized boolean isLogicallyEmpty() 
    {
	    boolean logicallyEmpty = false;
	    try {
	        // The sublot counts as logically empty if its flag is set or its quantity is at or
	        // below the logically empty quantity. For example, a quantity of 2 against a threshold
	        // of 5 is empty.
	        logicallyEmpty = dSublot.isLogicallyEmpty() || 
	                getQuantity().compareTo(getLogicallyEmptyQuantity()) <= 0;                
	    } catch (Exception ee) {
	        // insurance
	    }
	    return logicallyEmpty;
    }
    
    /**
     * Is the current sublot working sublot?
     * 
     * @return true if the current sublot is working sublot, false otherwise.
     */
	public synchronized boolean isWorkingSublot()
	{
		return dSublot.isWorkingSublot();
	}
	
	/**
     * Do not set the name for sublots, the Sublot name is set by the system.
     *
     * @param name The new name of the sublot.
     */
    public void setName(String name)
    {
        // Do nothing
    }
    
    public synchronized void clearSublotRelationsCache()
    {
        cachedMadeOfSublots = null;
        cachedContributedSublots = null;
    }
    
    
    /**
     * <p>Compares two objects (or proxies) for equality.</p>
     * 
     * <p>If this sublot has no key yet (key is -1), the two object references are compared
     * for identity. Otherwise the two objects are compared by their keys.</p>
     *  
     * @return Returns true if the two object references refer to the same instance, or the
     * two object have the same keys.
     */
    public synchronized boolean equals(Object object){
    	boolean isEqual = false;
    	
    	if(object instanceof Sublot){
    		// An unsaved sublot with key -1 equals only itself, so two new sublots never compare
    		// equal by key.
    		if(this.getKey() == -1){
    			isEqual = (this == (Sublot) object);  
    		}
    		else{
    			isEqual = (this.getKey() == ((Sublot) object).getKey());
    		}
    	}
    	
    	return isEqual;
    }
    
    public synchronized Response changeInitialQuantity(Time time, MeasuredValue quantity, String comment, AccessPrivilege accessPrivilege){
        
    	Response response = new Response();
    	try {
            getServerImpl().getSublotManager().changeInitialQuantity(time, this, quantity, comment, accessPrivilege);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        
        return response;
        
    }
    
    public synchronized boolean unload(){
    	// A historical sublot is never unloaded through the manager, and the call reports success.
    	if(isHistorical()){
    		return true;
    	}
    	else{
    		return getServerImpl().getSublotManager().unloadObject(this);
    	}
    }
    
     /**
     * Returns the quantity consumed for the sublot.
     * 
     * @return the quantity consumed for the sublot.
     */
    public synchronized MeasuredValue getQuantityConsumed() 
    {
    	return toMeasuredValue(dSublot.getQuantityConsumed());
    }
    
    /**
     * Returns the quantity consumed for the sublot when it is scrapped.
     * @return the quantity consumed when a sublot is scrapped.
     */
    public synchronized MeasuredValue getQuantityScrappedConsumed() 
    {
    	return toMeasuredValue(dSublot.getQuantityScrappedConsumed());
    }
    
	/**
     * Get sublot revisions for this sublot. This will return a vector of sublot revisions.
     * If there are no sublot revisions matching the time range, then this will return an empty vector.
     * 
     * If <code>earliestLastModifyTime</code> is not null, only revisions with last modified time greater than
     * or equal to it are returned.
     * If <code>latestAuditTime</code> is not null, only revisions with audit time less than it are returned.
     * When <code>earliestLastModifyTime</code> and <code>latestAuditTime</code> are equal, the revisions
     * modified before and audited at or after that time are returned.
     * 
     * @param earliestLastModifyTime The earliest last modified time as the lower boundary, if null is passed in, then the
     * query will not used the last modified time as part of the filter.
     * @param latestAuditTime The latest audit time as the upper boundary, if null is passed in, then the query will not
     * use this as part of the filter.
     * @return Vector of sublot revisions, an empty vector is returned if none match the filter.
     */
    public synchronized Vector<SublotRevision> getSublotRevisions(Time earliestLastModifyTime, Time latestAuditTime){
    	Vector<SublotRevision> revisions = new Vector<SublotRevision>();
    	try{
    		// The filter always restricts results to this sublot's key, and the time bounds are
    		// added on top of that.
    		SublotFilter filter = new SublotFilter(getServer()).forKeyEqualTo(getKey());
    		
    		// When both bounds are the same time, the filter flips to "modified before and audited
    		// at or after" that time, which selects the single revision that was current at that
    		// instant. getSublotRevision depends on this branch.
    		if(earliestLastModifyTime != null && latestAuditTime != null && earliestLastModifyTime.equals(latestAuditTime)){
    			filter = filter.forLastModifiedTimeLessThan(earliestLastModifyTime)
    						   .forAuditTimeGreaterThanOrEqualTo(latestAuditTime);
    			
    		}
    		else{
    			if(earliestLastModifyTime != null){
    				filter = filter.forLastModifiedTimeGreaterThanOrEqualTo(earliestLastModifyTime);
    			}
    			if(latestAuditTime != null){
    				filter = filter.forAuditTimeLessThan(latestAuditTime);
    			}
    		}
    		if(isHistorical()){
    			// For a historical sublot the filter reads from object source 3 rather than the
    			// default source, so revisions match the historical record.
    			filter.setObjectSource((short) 3);
    		}
			// Without a server impl, the empty vector is returned. Errors are logged and also
			// yield the vector built so far.
			if(this.getServerImpl() != null){
				revisions = this.getServerImpl().getSublotManager().getSublotRevisions(this.getKey(), filter, earliestLastModifyTime, latestAuditTime);
			}
    	}
    	catch(Exception e){
    		EventLog.logException(e,this,"getSublotRevisions()");
    	}
    	
    	return revisions;
    }
    
    public synchronized SublotRevision getSublotRevision(Time lastModifiedTime){
    	if(lastModifiedTime == null){
    		return null;
    	}
    	
    	SublotRevision revision = null;

    	try{
        	// Passing the same time as both bounds triggers the single-revision branch in
        	// getSublotRevisions, so at most the revision current at that time is expected. Only
        	// the first element is used.
        	Vector<SublotRevision> revisions = getSublotRevisions(lastModifiedTime,lastModifiedTime);
        	if(revisions != null && !revisions.isEmpty()){
        		revision = revisions.get(0);
        	}  
    	}
    	catch(Exception e){
    		EventLog.logException(e,this,"getSublotRevision()");
    	}

    	return revision;
    }
    
    /**
     * Returns the batch contributors associated with this Sublot.
     * 
     * @return a vector of contributing Sublots
     */
    public synchronized Vector<Sublot> getBatchContributors() {
        return  getServerImpl().getSublotManager().getBatchContributors(dSublot.getKey());
    }
    
    /**
     * Returns the inventory batch contributors associated with this Sublot.
     * 
     * @return a vector of contributing Sublots
     */
    public synchronized Vector<Sublot> getInventoryBatchContributors() {
    	return getServerImpl().getSublotManager().getInventoryBatchContributors(dSublot.getKey());
    }
}
