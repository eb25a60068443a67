package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.ICarrierSublotAccessTypes;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.ITestCollectionLevels;
import com.allevia.plantops.common.constants.filtering.IEquipmentEquipmentFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IEquipmentFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterEquipmentFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterFilterAttributes;
import com.allevia.plantops.common.dataobjects.DEquipment;

import java.util.Vector;

public class Equipment extends AccessResource implements java.io.Serializable
{
	public static final int TOTAL_UDA_COLUMN = 5;
	public static final int TOTAL_UDT_COLUMN = 3;
    private DEquipment dEquipment;
    private transient Connectable.EquipmentListSupport equipmentSupport;
    private transient Connectable.LocationSupport locationSupport;
	private transient MeasuredValueSupport capacitySupport;
	private transient Connectable.WorkScheduleSupport workScheduleSupport;
	private transient MeasuredValueSupport sublotCapacitySupport;
	private transient Vector m_equipmentHistoryVector = null;

/*--------------------------------------------------------------------------------------------
 										CONSTRUCTORS
--------------------------------------------------------------------------------------------*/
    /**
     * The default constructor for creating a new Equipment.
     */
	protected Equipment(Server server)
	{
		// Delegates to the main constructor, so the support objects exist before the defaults
		// below are applied through them.
		this(new DEquipment(), server);
		
		// Set the default sublot access type
		setSublotAccessType(ICarrierSublotAccessTypes.FIFO);
		// Marks the object as new only after defaults are set, so those defaults are part of the
		// new record rather than pending changes on a loaded one.
		markNew();
		setUpDefaultPorts();
	}

/*--------------------------------------------------------------------------------------------
 										CONSTRUCTORS
--------------------------------------------------------------------------------------------*/
    protected Equipment(DEquipment dEquipment, Server server)
	{
		super(dEquipment, server);
		this.dEquipment = dEquipment;
		initialize(dEquipment);
	}
/*--------------------------------------------------------------------------------------------
 										readObject(ObjectInputStream s)
--------------------------------------------------------------------------------------------*/
	private void readObject(java.io.ObjectInputStream s)
		throws ClassNotFoundException, java.io.IOException 
	{
		// Restores the non-transient fields, including dEquipment, which initialize() needs to
		// rebuild the transient support objects.
		s.defaultReadObject();
		// The support objects are transient and come back null after deserialization, so they must
		// be rebuilt from dEquipment before the object is used.
		initialize(dEquipment);
		// Register the deserialized object in the EquipmentManager cache
		ServerImpl.getDefaultServer().getEquipmentManager().addObjectToCache(this);
	}

/*--------------------------------------------------------------------------------------------
 										writeObject(ObjectOuputStream)
--------------------------------------------------------------------------------------------*/
	private void writeObject(java.io.ObjectOutputStream s)
		throws java.io.IOException 
	{
		// Pushes the current state of the support objects into dEquipment, so the serialized
		// DEquipment matches the live object.
		getInnerData();
		s.defaultWriteObject();
	}

/*--------------------------------------------------------------------------------------------
 										PUBLIC METHODS
--------------------------------------------------------------------------------------------*/
	/**
	* Get the type of this object.
	* @return the type as a String
	*/
	public String getClassType() 
	{
		return "Equipment";
	}

/**
 * @return the DEquipment
 */
protected synchronized Object getInnerData() 
{
	// Copies the state held in the support objects back into dEquipment; callers that serialize or
	// save rely on the returned DEquipment being current.
	super.getInnerData();
    dEquipment.setCapacity(capacitySupport.getInnerData());
    dEquipment.setLocationKey(locationSupport.getInnerData());
    // The location name is stored alongside the key, and is null when no location is attached.
    dEquipment.setLocationName(getLocation() != null ? getLocation().getName() : null);
    dEquipment.setEquipmentKeys(equipmentSupport.getInnerData());
    dEquipment.setWorkScheduleKey((workScheduleSupport.getInnerData()));
    dEquipment.setSublotCapacity(sublotCapacitySupport.getInnerData());
    return dEquipment;
}

/**
 * @return true if the Equipment is empty
 */
public boolean isEmpty()
{
	return SublotContainerInventoryFunctions.isEmpty(getSublotAccessType(), this);
}

/**
 * @param dEquipment the DEquipment to set
 */
protected synchronized void setInnerData(DEquipment dEquipment) 
{
	super.setInnerData(dEquipment);
    // When replacing data, the old support objects are torn down first; on the first call
    // dEquipment may still be null, so nothing is cleaned up.
    if (this.dEquipment != null)
	{
        // Only the equipment list support gets an explicit cleanup before all references are
        // dropped.
        equipmentSupport.cleanup();
        capacitySupport = null;
		equipmentSupport = null;
        locationSupport = null;
		workScheduleSupport = null;
		sublotCapacitySupport = null;
	}
    this.dEquipment = dEquipment;
    // Passing null leaves the object with no data and no support objects, and no refresh event is
    // fired.
    if (this.dEquipment != null)
	{
        initialize(this.dEquipment);
		// Listeners are notified only after the support objects are rebuilt, so they read the new
		// data.
		fireRefreshed();
	}
}

/**
 * Initialize the supporting classes.
 */
private void initialize(DEquipment dEquipment)
{
    // Every support object is recreated from the given DEquipment; this runs on construction, on
    // deserialization and on setInnerData.
    capacitySupport    = new MeasuredValueSupport(this, dEquipment.getCapacity());
    locationSupport    = new Connectable.LocationSupport(this, dEquipment.getLocationKey());
    equipmentSupport   = new Connectable.EquipmentListSupport(this, dEquipment.getEquipmentKeys());
    workScheduleSupport = new Connectable.WorkScheduleSupport(this, dEquipment.getWorkScheduleKey());
	sublotCapacitySupport = new MeasuredValueSupport(this, dEquipment.getSublotCapacity());
	// Rebuilds the sublot filter so it uses the current key.
	initSublotSupport();
}

/**
* Delete the Equipment.
* @param When to record the transaction
* @param A comment to be stored on the transaction
* @return The success state enclosed in a Response
*/
public Response delete(Time when, String comment)
{
	return delete(when, comment, null);
}
/**
* Delete the Equipment.
* @param When to record the transaction
* @param A comment to be stored on the transaction
* @param privilege AccessPrivilege
* @return The success state enclosed in a Response
*/
public Response delete(Time when, String comment, AccessPrivilege privilege)
{
	Response r = new Response();
	try {
		Delete(when, comment, privilege);
	} catch (AlleviaException Ex) {
		r = Ex.getResponse();
	}
	return r;
}

/**
* Delete the Equipment.
* @param When to record the transaction
* @param A comment to be stored on the transaction
* @exception AlleviaException 	Server-related exception
*/
public void Delete(Time when, String comment) throws AlleviaException
{
	Delete(when, comment, null);
}
/**
* Deletes the Equipment using the delete privilege with CUD support
* @param	when	Timestamp related to current transaction.
* @param	comment	Comment related to current transaction
* @exception	AlleviaException 	Server-related exception
*/
public void DeleteWithCUDSupport(Time when, String comment) throws AlleviaException
{
	Delete(when, comment, getDeletePrivilegeWithCUDSupport());
}

/**
* Deletes the Equipment
* @param	when	Timestamp related to current transaction.
* @param	comment	Comment related to current transaction
* @param	privilege	privilege used for the transaction
* @exception	AlleviaException 	Server-related exception
*/
public synchronized void Delete(Time when, String comment, AccessPrivilege privilege) throws AlleviaException
{
	delete_(when, comment, privilege);
	// The deleted event fires only if delete_ did not throw.
	fireDeleted();
}
/**
* Non-public method to delete the Equipment.
* @param When to record the transaction
* @param A comment to be stored on the transaction
* @exception Exception - Object based Exception
*/
protected synchronized void delete_(Time when, String comment, AccessPrivilege privilege)
	throws AlleviaException
{
    getServerImpl().getEquipmentManager().delete(this, when, comment, privilege);
}

/**
* Refresh the Equipment.
* @exception Exception - Object based Exception
*/
protected synchronized void refresh_()
	throws AlleviaException
{
    getServerImpl().getEquipmentManager().refresh(this);
}

/**
* Save changes to the Equipment.
* @return The success state enclosed in a Response
*/
public Response save()
{
	return save((Time)null, (String)null, (AccessPrivilege)null);
}

/**
* Save changes to the Equipment.
* @param	when	Timestamp related to current transaction.
* @param	comment	Comment related to current transaction
* @exception	AlleviaException 	Server-related exception
*/
protected synchronized void save_(Time when, String comment, AccessPrivilege privilege) throws AlleviaException
{
	// Saving is rejected before the manager is called when this object is historical.
	disallowTransactionIfHistorical();
	getServerImpl().getEquipmentManager().save(this, when, comment, privilege);
}
/**
* Gets a list of all cross references to this Container
* @return The success state and list of xrefs enclosed in a Response
*/
public Response xref()
{
	Response r = new Response();
	try {
		r.setResult(xref_());
	} catch (AlleviaException Ex) {
		r = Ex.getResponse();
	}
	return r;
}
/**
* Gets a list of all cross references to this Container
* @return The xref results
* @exception Exception - Object based Exception
*/
protected synchronized XRefResults xref_()
	throws AlleviaException
{
    return getServerImpl().getEquipmentManager().xref(this);
}

/**
 * Gets the number of UDA columns Equipment has.
 * @return the number of UDA columns
 */
public int getUDACount()
{
	return TOTAL_UDA_COLUMN;
}

/**
 * Gets the number of UDT columns Equipment has.
 * @return the number of UDT columns
 */
public int getUDTCount()
{
	return TOTAL_UDT_COLUMN;
}

/**
 * Remove an object to an equipment
 * @param object to be removed
 */
public synchronized void removeObject(Keyed object)
{
    // Dispatches on the runtime type; an object of any other type is silently ignored.
    if (object instanceof Connection)
        getConnectionListSupport().removeObject(object);
    else if (object instanceof Port)
        getPortListSupport().removeObject(object);
    else if (object instanceof WorkSchedule)
        workScheduleSupport.setObject(null);
}
/**
 * Gets a list of object keys cascaded
 * @param cascaded links
 */
public void getLinkedObject(java.util.List list)
{
	// Adds every linked object after the base class links; capacity units are added only when a
	// capacity is set.
	super.getLinkedObject(list);
    
    appendLinks(list, getLocation());
    appendLinks(list, getEquipment());
	appendLinks(list, getCurrentStates());
	appendLinks(list, getWorkSchedule());
	if (getCapacity() != null)
		appendLinks(list, (UnitOfMeasure) getCapacity().getUnitOfMeasure());
	if (getSublotCapacity() != null)
		appendLinks(list, (UnitOfMeasure) getSublotCapacity().getUnitOfMeasure());
}
/**
 * Compare with another Equipment by key; Equipment without a key is
 * compared by identity.
 * @return true, if same, false, otherwise
 * @param obj PLUS Keyed Object
 */
public synchronized boolean equals(Object obj)
{
	boolean result = false;
	if (obj instanceof Equipment)
	{
		// A key of zero or less means the object has no persistent identity yet, so only the same
		// instance counts as equal.
		if (getKey() <= 0)
			result = (this == (Equipment)obj);
		else
			result = (getKey() == ((Equipment)obj).getKey());
	}
	return(result);
}
/**
* Change the condition of the Equipment.
* @param when Timestamp related to current transaction.
* @param conditionName Name of the Condition to be applied
* @param reasonName Name of the Reason to be applied
* @param opName Name of the Operation
* @param comment Comment related to current transaction
* @param useMapping whether to use mapping
* @exception Exception in the RSI calls
*/
protected synchronized void changeResourceCondition_(Time when, String conditionName, String reasonName,
													String opName, String comment,
													boolean useMapping)
	throws AlleviaException
{
	// Condition changes are rejected on historical objects before any server call.
	disallowTransactionIfHistorical();

	// The transaction is recorded against the user currently logged in on this server.
	User user = getServerImpl().getUserManager().getCurrentUser();
	getServerImpl().getEquipmentManager().changeResourceCondition(when, user, this, conditionName, reasonName, 
																						opName, comment, useMapping, null);
}
/**
* Change the priority of the Equipment.
* @param when Timestamp related to current transaction.
* @param priority new priority to be applied
* @param comment Comment related to current transaction
* @exception Exception in the RSI calls
*/
protected synchronized void changePriority_(Time when, int priority, String comment)
	throws AlleviaException
{
	// Priority changes are rejected on historical objects.
	disallowTransactionIfHistorical();

	User user = getServerImpl().getUserManager().getCurrentUser();
	getServerImpl().getEquipmentManager().changePriority(when, user, this, priority, comment, null);
}
/* Reset the history of the equipment (clear out certain vectors so that they will be reloaded). */
public synchronized void clearEquipmentHistory()
{
	// The next getEquipmentHistory() call reloads the history from the server.
	m_equipmentHistoryVector = null;
}

/**
 * Get a TestInstance based on the named TestDefinition and this equipment.
 */
public synchronized TestInstance createTestInstance(String testDefName) throws IllegalArgumentException
{
	// get the test definition
	TestDefinition def = null;
	// A lookup failure is logged and treated the same as a missing definition, so the caller gets
	// null.
	try 
	{
		def = _getTestDefinition(testDefName);
	}
	catch(Exception e)
	{
		EventLog.logException(e, this, "createTestInstance()");
	}
	// Returns null when the definition is not found; level 3 is the only level accepted for
	// equipment-owned instances.
	if (def == null)
		return null;
	else if (def.getLevel() == ITestCollectionLevels.COLLECTION_LEVEL_EQUIPMENT)
		return new TestInstance(def, this);
	else
		throw new IllegalArgumentException("Owner type doesn't match " +
			"collection level");
}

/**
 * Initialize the History vector.
 */
private void fetchEquipmentHistory()
{
	try
	{
		EquipmentHistoryFilter filter = new EquipmentHistoryFilter(getServer());
		filter.forEquipmentKeyEqualTo(getKey());
		// Historical objects read history from object source 3 instead of the default source.
		if (isHistorical()) filter.setObjectSource((short) 3);
        // Without a server implementation the vector stays null and is replaced with an empty one
        // below.
        if (getServerImpl() != null) m_equipmentHistoryVector = getServerImpl().getEquipmentManager().retrieveFilteredResourceHistory(filter);
	}
	catch (Exception ex)
	{
		// Any retrieval failure is swallowed and results in an empty history.
		m_equipmentHistoryVector = null;
	}

	// Ensures callers never get null; an empty result is cached, so it is not retried until
	// clearEquipmentHistory() is called.
	if (m_equipmentHistoryVector == null) m_equipmentHistoryVector = new Vector();
}

/**
 * Retrieves the list of all failing TestInstances which were taken on this
 * equipment based on the named TestDefinition, and belong to this equipment.
 */
public synchronized Vector getAllFailedTestInstances(String testDefName) 
{
    TestInstanceFilter filter = new TestInstanceFilter(testDefName, getServer());

    filter.forTestValidEqualTo(true);
    filter.forTestPassedEqualTo(false);
    
	return getFilteredInstances(filter);
}

/**
 * Retrieves the list of all passing TestInstances which were taken on this
 * equipment based on the named TestDefinition, and belong to this equipment.
 */
public synchronized Vector getAllPassedTestInstances(String testDefName)
{
    TestInstanceFilter filter = new TestInstanceFilter(testDefName, getServer());

    filter.forTestValidEqualTo(true);
    filter.forTestPassedEqualTo(true);

	return getFilteredInstances(filter);
}

/**
 * Retrieves the list of all TestInstances which were taken on this equipment
 * based on the named TestDefinition, and belong to this equipment.
 */
public synchronized Vector getAllTestInstances(String testDefName)
{
    TestInstanceFilter filter = new TestInstanceFilter(testDefName, getServer());

	return getFilteredInstances(filter);
}

/**
 * Retrieves the list of all valid TestInstances which were taken on this
 * equipment based on the named TestDefinition, and belong to this equipment.
 */
public synchronized Vector getAllValidTestInstances(String testDefName)
{
    TestInstanceFilter filter = new TestInstanceFilter(testDefName, getServer());

    filter.forTestValidEqualTo(true);

	return getFilteredInstances(filter);
}
/**
 * Shared by the getAll*TestInstances methods; it adds the owner and historical constraints to the
 * filter and returns an empty vector on any failure.
 */
protected synchronized Vector getFilteredInstances(TestInstanceFilter filter)
{
	Vector instances = new Vector();
	try
	{
		// Historical objects query historical data for this site only.
		if(isHistorical()) 
        {
			filter.setHistorical(true);            
            filter.forSiteNumberEqualTo(getSiteNumber());
        }

        filter.forObjectKeyEqualTo(getEquipmentKey());

		TestDefinition testDefinition = _getTestDefinition(filter.getTestDefinitionName());
		// When the definition cannot be found, level 3 is used as the default.
		int level = testDefinition != null ? testDefinition.getLevel()
										   : 3;

		// get the vector of test instances using the filter.
        instances = getServerImpl().getTestDefinitionManager().getTestInstances(filter.getTestDefinitionName(), filter, level);
	}
	catch (Exception e)
	{
		EventLog.logException(e, this, "getFilteredInstances()");
	}

	return instances;

}
public synchronized MeasuredValue getCapacity()
{
	return capacitySupport.getObject();
}
/**
 * @return the current condition this Equipment is in
 */
public synchronized String getCurrentResourceConditionName()
{
	return dEquipment.getResourceConditionName();
}
/**
 * @return the current status this Equipment is in
 */
public synchronized String getCurrentStatus()
{
	return dEquipment.getStatus();
}
/**
 * @return the location of this Equipment
 */
public synchronized Location getLocation()
{
	return (Location)locationSupport.getObject();
}
/**
 * @return the location key of this Equipment
 */
public synchronized long getLocationKey()
{
	return locationSupport.getInnerData();
}

/**
 * @return the work schedule of this Equipment
 */
public synchronized WorkSchedule getWorkSchedule()
{
	return (WorkSchedule)workScheduleSupport.getObject();
}

/**
 * @return the work schedule key of this Equipment
 */
public synchronized long getWorkScheduleKey()
{
	return workScheduleSupport.getInnerData();
}

/**
* @param workSchedule Set work schedule to be applied
*/
public synchronized void setWorkSchedule(WorkSchedule workSchedule)
{
	workScheduleSupport.setObject(workSchedule);
}

/**
 * @return tool
 */
public synchronized boolean getTool()
{
	return dEquipment.isTool();
}

/**
 * Returns every work center that lists this equipment, or an empty vector when there are none or
 * lookup fails.
 */
public synchronized Vector getWorkCenters()
{
	Vector list = new Vector();
	// Integer.MAX_VALUE serves as the row limit, so no work center is cut off.
	long[] keys = getWorkCenterKeys(Integer.MAX_VALUE);
	if ((keys != null) && (keys.length > 0))
	{
		try
		{
			list = (Vector) getServerImpl().getWorkCenterManager().getObjects(keys);
		}
		catch (Throwable t)
		{
			EventLog.dispatchException(t, this, "getWorkCenters()");
		}
	}
	return list;
}

/**
 * Returns the first work center found, or null when there is no key or the lookup fails.
 */
public synchronized WorkCenter getWorkCenter()
{
	WorkCenter workCenter = null;
	long key = getWorkCenterKey();
	// A key of zero or less means no work center was found.
	if (key > 0)
	{
		try
		{
			workCenter = (WorkCenter)getServerImpl().getWorkCenterManager().getObject(key);
		}
		catch (Throwable t)
		{
			EventLog.dispatchException(t, this, "getWorkCenter(" + key + ")");
		}
	}
	return workCenter;
}

/**
 * Fetches at most one row; returns -1 when there is no match or the query failed.
 */
public synchronized long getWorkCenterKey()
{
	long key = -1;
	long[] keys = getWorkCenterKeys(1);
	if ((keys != null) && (keys.length > 0))
	{
		key = keys[0];
	}
	return key;
}

/**
 * Returns the keys of work centers joined to this equipment, capped at fetchSize rows, or null on
 * any failure.
 */
private long[] getWorkCenterKeys(int fetchSize)
{
	WorkCenterEquipmentFilter equipmentFilter = new WorkCenterEquipmentFilter(getServer());
	equipmentFilter.forEquipmentKeyEqualTo(getKey());

	WorkCenterFilter filter = new WorkCenterFilter(getServer());
	// Joins the work center query to the equipment filter so that only work centers containing
	// this equipment match.
	filter.addSearchBy(IWorkCenterFilterAttributes.KEY, (short) 2, IWorkCenterEquipmentFilterAttributes.PARENT_KEY, equipmentFilter);
	filter.setMaxRows(fetchSize);

	// Both the inner and outer filter must be switched to historical with the site number, or the
	// join would mix live and historical rows.
	if (isHistorical())
	{
		equipmentFilter.setHistorical(true);
		equipmentFilter.forSiteNumberEqualTo(getSiteNumber());
		filter.setHistorical(true);
		filter.forSiteNumberEqualTo(getSiteNumber());
	}

	long[] keys = null;

	try
	{
		String[] s = new String[1];
		s[0] = "WORK_CENTER.wc_key";
		// Only the key column is requested; each value comes back as a String and is parsed below.
		Vector result = filter.getArrayData(s); // load the key stored result
		keys = new long[result.size()];
		for(int i = 0; i < keys.length; i++)
		{
			keys[i] = Long.parseLong((String) result.get(i));
		}
	}
	catch(Throwable t)
	{
		EventLog.dispatchException(t, this, "getWorkCenterKeys(" + fetchSize + ")");
		// A failure returns null rather than a partial array, and callers treat null as no work
		// centers.
		keys = null;
	}
	return keys;
}

/**
 *  get the work center name
 */
public synchronized String getWorkCenterName()
{
	String wcName = null;
	WorkCenter wc = getWorkCenter();
	if (wc != null)
	{
		wcName = wc.getName();
	}
	return wcName;
}

/**
 * @return the name.
 */
public String getName()
{
	return super.getName();
}

/**
 * Each call queries the work center again; returns null when there is none.
 */
public ProductionLine getProductionLine()
{
	ProductionLine pl = null;
	WorkCenter wc = getWorkCenter();
	if (wc != null)
	{
		pl = wc.getProductionLine();
	}
	return pl;
}

public long getProductionLineKey()
{
	// Returns -1 when no work center is found.
	long plKey = -1;
	WorkCenter wc = getWorkCenter();
	if (wc != null)
	{
		plKey = wc.getProductionLineKey();
	}
	return plKey;
}

public String getProductionLineName()
{
	String name = null;
	ProductionLine pl = getProductionLine();
	if (pl != null)
	{
		name = pl.getName();
	}
	return name;
}

/**
 * get the pause time.
 * @return the pause time
 */
public synchronized Time getPauseTime()
{
	return toTime(dEquipment.getPauseTime());
}

/**
 * get the resource start time.
 * @return the resource start time
 */
public synchronized Time getResourceStepStartTime()
{
	return toTime(dEquipment.getStartTime());
}

/**
 * get the resource complete time.
 * @return the resource complete time
 */
public synchronized Time getResourceStepCompletedTime()
{
	return toTime(dEquipment.getCompleteTime());
}
/**
 * Get the state of the equipment
 * @return the state
 */
public synchronized String getTrxState()
{
	return dEquipment.getState();
}

/**
 * Loaded lazily on the first call and cached until clearEquipmentHistory() is called.
 */
public synchronized Vector getEquipmentHistory()
{
	if (m_equipmentHistoryVector == null) fetchEquipmentHistory();
	return m_equipmentHistoryVector;
}
/**
 * @return equipment key
 */
public long getEquipmentKey()
{
	return getKey();
}

protected synchronized boolean isTool()
{
	return dEquipment.isTool();
}
/**
* Pause the Equipment.
* @param comment Comment related to current transaction
* @return The success state enclosed in a Response
*/
public Response pause(String comment)
{
	return pause((Time)null, comment, (String)null);
}
/**
* Pause the Equipment.
* @param when Timestamp related to current transaction.
* @param comment Comment related to current transaction
* @param reasonName the name of the reason
* @return The success state enclosed in a Response
*/
public Response pause(Time when, String comment, String reasonName)
{
	Response r = new Response();
	try {
		pause_(when, comment, reasonName);
	} catch (AlleviaException Ex) {
		r = Ex.getResponse();
	}
	return r;
}
/**
* Pause the Equipment.
* @param when Timestamp related to current transaction.
* @param comment Comment related to current transaction
* @param reasonName the name of the reason
* @exception Exception in the RSI calls
*/
protected synchronized void pause_(Time when, String comment, String reasonName)
	throws AlleviaException
{
	disallowTransactionIfHistorical();

	User user = getServerImpl().getUserManager().getCurrentUser();
	getServerImpl().getEquipmentManager().pause(when, user, this, comment, reasonName, null);
}
/**
* Restart the Equipment.
* @return Success enclosed in a Response
*/
public Response restart()
{
	return restart((Time)null, (String)null);
}
/**
* Restart the Equipment.
* @param when	Timestamp related to current transaction.
* @param comment	Comment related to current transaction
* @return Success enclosed in a Response
*/
public Response restart(Time when, String comment)
{
	Response r = new Response();
	try {
		restart_(when, comment);
	} catch (AlleviaException Ex) {
		r = Ex.getResponse();
	}
	return r;
}
/**
* Restart the Equipment.
* @param when	Timestamp related to current transaction.
* @param comment	Comment related to current transaction
* @exception	AlleviaException 	Server-related exception
*/
protected synchronized void restart_(Time when, String comment) throws AlleviaException
{
	disallowTransactionIfHistorical();

	User user = getServerImpl().getUserManager().getCurrentUser();
	getServerImpl().getEquipmentManager().restart(when, user, this, comment, null);
}

/**
 * @param capacity the capacity to set
 */
public synchronized void setCapacity(MeasuredValue capacity) throws Exception
{
	MeasuredValue oldVal = getCapacity();
	capacitySupport.setObject(capacity);
	// The old value is read before the change, so listeners receive both values.
	firePropertyChange("capacity", oldVal, capacity);
}

/**
* @param location Set location to be applied
*/
public synchronized void setLocation(Location location)
{
	locationSupport.setObject(location);
}

/**
 * We cannot set tool if a WorkCenter object is linked and Equipment
 * is attached.
 * @return true if you can set tool
 */
public synchronized boolean canSetTool() throws AlleviaException 
{
	// Tool can be changed when the object is new, when no work center references it, or when it
	// has no attached equipment.
	return isNew() || !xref_().hasReferences(WorkCenter.class) ||
					  dEquipment.getEquipmentKeys() == null ||
					  dEquipment.getEquipmentKeys().length == 0;
}

/**
 * @param tool
 */
public synchronized void setTool(boolean tool) throws Exception
{
	// Rejects the change with an IllegalStateException instead of changing the flag.
	if (!canSetTool())
	{
		throw new IllegalStateException("setTool(" + tool + ")");
	}
	boolean oldVal = getTool();
	dEquipment.setTool(tool);
	// The new value is read back from dEquipment, so listeners see the value that was actually
	// stored.
	firePropertyChange("tool", oldVal, getTool());
}

/**
 * @param key work center that this Equipment belongs to
 */
protected synchronized void setWorkCenterKey(long key)
{
	dEquipment.setWorkCenterKey(key);
}

/**
 * Setup the initial DC instance
 * @param instance DCInstance to be setup
 */
protected void setupDCInstance(DCInstance instance)
{
	super.setupDCInstance(instance);

	instance.setRouteName(getResourceRouteName());
	instance.setRouteStepName(getResourceStepName());

	instance.setOperationName(getCurrentResourceConditionName());
	// An empty string is used when there is no location, so the instance never gets null.
	instance.setLocation(getLocation() != null ? getLocation().toString() : "");
}

/**
 * Adds a Equipment to the Equipment list. Equipment cannot be added
 * to a Tool and a Tool cannot be added.
 * @param equipment the Equipment to add
 * @exception	IllegalArgumentException	If equipment cannot be added for some reason
 */
public synchronized void addEquipment(Equipment equipment)
	throws IllegalArgumentException
{
	// Tools cannot contain equipment and cannot be contained, so both sides are checked before the
	// list is changed.
	if (equipment == null)
		throw new IllegalArgumentException("The specified Equipment cannot be null.");
	else if (isTool())
		throw new IllegalArgumentException("Cannot add Equipment to Tool.");
	else if (equipment.isTool())
		throw new IllegalArgumentException("Cannot add Tool to Equipment.");

	equipmentSupport.addObject(equipment);
}

/**
 * Removes a Equipment from the Equipment list and remove
 * all the connections related to the specified Equipment
 * @param equipment to remove
 */
public synchronized void removeEquipment(Equipment equipment)
{
	// remove connection
	Connection[] connections = getConnections(equipment).toArray(new Connection[0]);
	// Connections to the child are removed before the child itself, so no connection is left
	// pointing at equipment that is no longer attached.
	for(int i = 0; i < connections.length; i++)
		removeConnection(connections[i]);
	// remove the equipment
	equipmentSupport.removeObject(equipment);
}

/**
 * @return the list of attached Equipment
 */
public synchronized Vector getEquipment()
{
	return (Vector)equipmentSupport.getAllObjects();
}

/**
 * @return the list of Equipment classes in which this is a member
 */
public synchronized Vector<EquipmentClass> getEquipmentClasses()
{
	Vector<EquipmentClass> ecVect = new Vector<EquipmentClass>();
	try
	{
		EquipmentClassFilter filter = new EquipmentClassFilter(getServerImpl());
		filter.forEquipmentEqualTo(getKey());
		// Returns an empty vector if the query fails.
		ecVect = (Vector<EquipmentClass>) getServerImpl().getEquipmentClassManager().getObjects(filter);
	}
	catch(AlleviaException e)
	{
		EventLog.logException(e, this, "getEquipmentClasses");
	}
	return ecVect;
}

/**
 * @param equipments the list of Equipment to set
 */
protected synchronized void setEquipment(java.util.List equipments)
{
	equipmentSupport.setObjects(equipments);
}

/**
 * get the parent equipment of this equipment
 */
public synchronized Vector getParentEquipment()
{
	Vector list = new Vector();
	// Integer.MAX_VALUE serves as the row limit, so every parent is returned.
	long[] keys = getParentEquipmentKeys(Integer.MAX_VALUE);
	if ((keys != null) && (keys.length > 0))
	{
		try
		{
			list = (Vector) getServerImpl().getEquipmentManager().getObjects(keys);
		}
		catch (Throwable t)
		{
			EventLog.dispatchException(t, this, "getParentEquipment()");
		}
	}
	return list;
}
/**
 * get the parent equipment keys
 */
private synchronized long[] getParentEquipmentKeys(int fetchSize)
{
	EquipmentEquipmentFilter emFilter = new EquipmentEquipmentFilter(getServer());
	emFilter.forChildKeyEqualTo(getKey());

	EquipmentFilter eFilter = new EquipmentFilter(getServer());
	// Joins the equipment query to the parent-child filter, so only parents of this equipment
	// match.
	eFilter.addSearchBy(IEquipmentFilterAttributes.KEY, (short) 2, IEquipmentEquipmentFilterAttributes.PARENT_KEY, emFilter);
	eFilter.setMaxRows(fetchSize);

	// Both filters must be historical and limited to this site, or the join would mix live and
	// historical rows.
	if (isHistorical())
	{
		emFilter.setHistorical(true);
		emFilter.forSiteNumberEqualTo(getSiteNumber());
		eFilter.setHistorical(true);
		eFilter.forSiteNumberEqualTo(getSiteNumber());
	}

	long[] keys = null;

	try
	{
		String[] s = new String[1];
		s[0] = "EQUIPMENT.equip_key";
		Vector result = eFilter.getArrayData(s); // load the key stored result
		keys = new long[result.size()];
		for(int i = 0; i < keys.length; i++)
		{
			keys[i] = Long.parseLong((String) result.get(i));
		}
	}
	catch(Throwable t)
	{
		EventLog.dispatchException(t, this, "getParentEquipmentKeys(" + fetchSize + ")");
		keys = null;
	}
	return keys;
}

/**
 * @return Keyed object key
 */
public long getObjectKey()
{
	return getKey();
}

/**
 * @return Keyed object type
 */
public short getObjectType()
{
	// Type code 12 is also used as the container type in the sublot filter, so the two must stay
	// equal.
	return 12;
}

/**
 * @return type specific list of ISublotContainerClass for creating new ISublotContainer
 * @throws AlleviaException when operation fail
 */
public Vector<ISublotContainerClass> getContainerClasses() throws AlleviaException
{
	// Every equipment class is treated as a sublot container class, so the vector is re-cast
	// without copying.
	return (Vector<ISublotContainerClass>)(Vector<?>)getEquipmentClasses();
}

/**
 * @return the list of sublots contained in the container
 */
public Vector<Sublot> getContainedSublots()
{
	try
	{
		// rebuild the filter so that the current sublots are fetched
		initSublotSupport();
		// Runs a count query first and fetches sublots only when there are any; otherwise, or on
		// failure, an empty vector is returned.
		if (sublotSupport.getFilter().getCount() > 0)
		{
			// reset fetch all
			sublotSupport.reset();
			return sublotSupport.getAllObjects();
		}
	}
	catch (Exception e)
	{
		EventLog.logException(e, this, "getContainedSublots(" + getKey() + ")");
	}
	return new Vector<Sublot>();
}
// initiate the sublot support containing the filter, and store the reference
private void initSublotSupport()
{
	SublotFilter filter = new SublotFilter(getServer());
	filter.forContainerKeyEqualTo(getKey());
	// Uses the same type code as getObjectType(), so only sublots held by equipment are matched.
	filter.forContainerTypeEqualTo(IObjectTypes.EQUIPMENT);
	// The support object is created once and afterwards reused with a new filter and cleared
	// contents.
	if (sublotSupport == null)
	{
		sublotSupport = new KeyedSupport(Sublot.class, this, filter);
	}
	else
	{
		sublotSupport.setFilter(filter);
		sublotSupport.reset();
	}
}
/**
 * add the sublot to the container
 * @param when timestamp, non null
 * @param sublot the sublot to be added
 * @param comment comment, non null
 * @param privilege for context switch, non null
 * @return result of the call
 */
@Override
public Response addSublot(Time when, Sublot sublot, String comment, AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		addSublots_(when, new Sublot[]{sublot}, comment, privilege);
	} catch (AlleviaException e)
	{
		r = e.getResponse();
	}
	return r;
}
// add the sublot to this container
private void addSublots_(Time when, Sublot[] sublot, String comment, AccessPrivilege privilege) throws AlleviaException
{
	User user = getServerImpl().getUserManager().getCurrentUser();
	// The server is updated first, and the local list is changed only if that call did not throw.
	getServerImpl().getEquipmentManager().addSublots(when, user, this, sublot, comment, privilege);
	// add sublot to support
	sublotSupport.addObjects(sublot);
}
/**
 * add the sublots to the container
 * @param when timestamp, non null
 * @param sublot the sublots to be added
 * @param comment comment, non null
 * @param privilege for context switch, non null
 * @return result of the call
 */
public synchronized Response addSublots(Time when, Sublot[] sublot, String comment, AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		addSublots_(when, sublot, comment, privilege);
	} catch (AlleviaException e)
	{
		r = e.getResponse();
	}
	return r;
}
/**
 * remove the sublot from the container
 * @param when timestamp, non null
 * @param sublot the sublot to be removed
 * @param comment comment, non null
 * @param privilege for context switch, non null
 * @return result of the call
 */
public Response removeSublot(Time when, Sublot sublot, String comment, AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		removeSublots_(when, new Sublot[]{sublot}, comment, privilege);
	}
	catch (AlleviaException e)
	{
		r = e.getResponse();
	}
	return r;
}
// remove the sublots from container
private void removeSublots_(Time when, Sublot[] sublot, String comment, AccessPrivilege privilege) throws AlleviaException
{
	User user = getServerImpl().getUserManager().getCurrentUser();

	getServerImpl().getEquipmentManager().removeSublots(when, user, this, sublot, comment, privilege);

	// The local list is updated only after the server call succeeds.
	sublotSupport.removeObjects(sublot);

}
/**
 * remove all the sublots from container
 * @param when timestamp, non null
 * @param comment comment, non null
 * @param privilege for context switch, non null
 * @return result of the call
 */
public Response removeAllSublots(Time when, String comment, AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		User user = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getEquipmentManager().removeAllSublotsFromEquipment(when, user, this, comment, privilege);
		// The list is reset rather than cleared element by element, so the next read fetches from
		// the server again.
		sublotSupport.reset();
	}
	catch (AlleviaException e)
	{
		r = e.getResponse();
	}
	return r;
}
/**
 * Removes the the empty sublot associated with this container
 * @param sublots list of sublots to be checked, only associated with this container with be removed
 * @return previously fetched list of sublots are updated, if the sublot is removed
 */
public Response removeLogicallyEmptySublot(Vector<Sublot> sublots)
{
	Response r = new Response();
	// to avoid the ConcurretModificationException, need to create another list, rather than iterate over the list
	// while modify
	Vector<Sublot> list = (Vector<Sublot>)sublots.clone();
	for (Sublot sublot : list)
	{
		MeasuredValue logicallyEmpty = sublot.getLogicallyEmptyQuantity();
		try
		{
			// A sublot counts as empty when its quantity is at or below its logically-empty
			// threshold; sublots with no threshold are kept.
			if (logicallyEmpty != null && sublot.getQuantity().compareTo(logicallyEmpty) <= 0)
			{
				// Only the response from the last removal is returned, and earlier failures are
				// overwritten.
				r = removeSublot(null, sublot, null, null);
			}
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "removeLogicallyEmptySublot");
		}
	}
	return r;
}

/**
 * create new inventory batch
 * @param when timestamp for the transaction
 * @param batchName name of the batch to be create
 * @param part optional part
 * @param unitType type of the unit
 * @param addHistory true if want to maintain sublot history
 * @param comment transaction comment
 * @param privilege context switch privilege
 * @return InventoryBatch created, null on failure
 */
public synchronized InventoryBatch createInventoryBatch(Time when, String batchName, Part part, short unitType,
														boolean addHistory, String comment,
														AccessPrivilege privilege)
{
	try
	{
		// Returns null on failure instead of throwing; the error is only logged.
		return SublotContainerInventoryFunctions.getInstance(this)
			.createInventoryBatch(when, batchName, part, unitType, addHistory, comment, privilege);
	}
	catch (AlleviaException e)
	{
		EventLog.logException(e, this, "createInventoryBatch");
		return null;
	}
}

/**
 * @return inventory batch associate with this container, null on failure
 */
public synchronized InventoryBatch getInventoryBatch()
{
	try
	{
		return SublotContainerInventoryFunctions.getInstance(this).getInventoryBatch();
	}
	catch (AlleviaException e)
	{
		EventLog.logException(e, this, "getInventoryBatch");
		return null;
	}
}

/**
 * @return the sublotCapacity
 */
public MeasuredValue getSublotCapacity()
{
	return sublotCapacitySupport.getObject();
}

/**
 * @param sublotCapacity the sublotCapacity to set
 */
public void setSublotCapacity(MeasuredValue sublotCapacity)
{
	MeasuredValue oldVal = getSublotCapacity();
	sublotCapacitySupport.setObject(sublotCapacity);
	firePropertyChange("sublotCapacity", oldVal, sublotCapacity);
}

/**
 * @return the access type for accessing sublots
 */
public short getSublotAccessType()
{
	return dEquipment.getSublotAccessType();
}

/**
 * @param sublotAccessType access type for accessing sublots
 */
public void setSublotAccessType(short sublotAccessType)
{
	short oldVal = getSublotAccessType();
	dEquipment.setSublotAccessType(sublotAccessType);
	// The stored value is read back, so listeners see what dEquipment actually holds.
	firePropertyChange("sublotAccessType", oldVal, getSublotAccessType());
}
/**
 * Complete a start receive transaction
 * @param when timestamp
 * @param relation sublot which is in progress status
 * @param atBatch quantity at the batch
 * @param addTransaction true if a transaction record should be added
 * @param comment transaction comment
 * @param privilege for context switch for the transaction
 * @return result of the call
 */
public Response completeReceive(Time when, SublotRelation relation, MeasuredValue atBatch, boolean addTransaction,
								String comment, AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		// On failure the exception's response is returned after the error is logged.
		return SublotContainerInventoryFunctions.getInstance(this)
			.completeReceive(when, relation, atBatch, addTransaction, comment, privilege);
	} catch (AlleviaException e)
	{
		EventLog.logException(e, this, "completeReceive");
		return e.getResponse();
	}
}
/**
 * complete the shipment transaction, specifying batch to ship
 * @param when event timestamp
 * @param batchName inventory batch name
 * @param reason reason for the shipment
 * @param quantity quantity of the inventory to ship
 * @param returnQuantity quantity to return
 * @param addTransaction true if a transaction record should be added
 * @param comment transaction comment
 * @param privilege for context switch for the transaction
 * @return result of the call
 */
public Response completeShip(Time when, String batchName, String reason, MeasuredValue quantity, MeasuredValue returnQuantity,
							 boolean addTransaction, String comment, AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		r = SublotContainerInventoryFunctions.getInstance(this).completeShip(when, batchName, reason, quantity,
																			 returnQuantity, addTransaction, comment,
																			 privilege);
	}
	catch (AlleviaException e)
	{
		EventLog.logException(e, this, "completeShip");
		r = e.getResponse();
	}
	return r;
}
/**
 * complete the shipment transaction, by specify the exact sublot
 * @param when event timestamp
 * @param sublot sublot to ship
 * @param quantity quantity of the inventory to ship
 * @param returnQuantity quantity to return
 * @param addTransaction true if a transaction record should be added
 * @param comment transaction comment
 * @param privilege for context switch for the transaction
 * @return result of the call
 */
public Response completeShip(Time when, Sublot sublot, MeasuredValue quantity, MeasuredValue returnQuantity,
							 boolean addTransaction, String comment, AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		r = SublotContainerInventoryFunctions.getInstance(this).completeShip(when, sublot, quantity, returnQuantity,
																 addTransaction, comment, privilege);
	}
	catch (AlleviaException e)
	{
		EventLog.logException(e, this, "completeShip");
		r = e.getResponse();
	}
	return r;
}
/**
 * Complete a transfer transaction
 * @param when timestamp
 * @param container source container, which is in progress status
 * @param quantity quantity to transfer
 * @param returnQuantity quantity to return
 * @param addSourceTransaction true if a source transaction record should be added
 * @param comment transaction comment
 * @param privilege for context switch for the transaction
 * @return result of the call
 */
public Response completeTransfer(Time when, ISublotContainer container, MeasuredValue quantity,
								MeasuredValue returnQuantity, boolean addSourceTransaction,
								String comment, AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		r = SublotContainerInventoryFunctions.getInstance(this)
			.completeTransfer(when, container, quantity, returnQuantity, addSourceTransaction, comment, privilege);
	}
	catch (AlleviaException e)
	{
		EventLog.logException(e, this, "completeTransfer");
		r = e.getResponse();
	}
	return r;
}
/**
 * Complete a transform transaction
 * @param when timestamp
 * @param consumingContainer source container, which is in progress status
 * @return result of the call
 */
public Response completeTransform(Time when, ISublotContainer consumingContainer, MeasuredValue quantity, MeasuredValue returnQuantity,
								 MeasuredValue producingQuantity, boolean addSourceTransaction, String comment,
								 AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		r = SublotContainerInventoryFunctions.getInstance(this)
			.completeTransform(when, consumingContainer, quantity, returnQuantity, producingQuantity,
								addSourceTransaction, comment, privilege);
	}
	catch (AlleviaException e)
	{
		EventLog.logException(e, this, "completeTransform");
		r = e.getResponse();
	}
	return r;
}
/**
 * @return set of list of source container for incoming transfer, which is in progress
 */
public Vector<ISublotContainer> getInProgressIncomingTransfer()
{
	try
	{
		// This and the following in-progress queries return an empty vector when they fail, never
		// null.
		return SublotContainerInventoryFunctions.getInstance(this).getInProgressIncomingTransfer();
	} catch (AlleviaException e)
	{
		EventLog.logException(e, this, "getInProgressIncomingTransfer");
		return new Vector<ISublotContainer>();
	}
}
/**
 * @return set of list of source container for incoming transform, which is in progress
 */
public Vector<ISublotContainer> getInProgressIncomingTransform()
{
	try
	{
		return SublotContainerInventoryFunctions.getInstance(this).getInProgressIncomingTransform();
	}
	catch (AlleviaException e)
	{
		EventLog.logException(e, this, "getInProgressIncomingTransform");
		return new Vector<ISublotContainer>();
	}
}
/**
 * @return set of list of inProgress outgoing transfer
 */
public Vector<ISublotContainer> getInProgressOutgoinTransfer()
{
	try
	{
		return SublotContainerInventoryFunctions.getInstance(this).getInProgressOutgoingTransfer();
	} catch (AlleviaException e)
	{
		EventLog.logException(e, this, "getInProgressOutgoinTransfer");
		return new Vector<ISublotContainer>();
	}
}
/**
 * @return set of list of inProgress outgoing transform
 */
public Vector<ISublotContainer> getInProgressOutgoinTransform()
{
	try
	{
		return SublotContainerInventoryFunctions.getInstance(this).getInProgressOutgoingTransform();
	}
	catch (AlleviaException e)
	{
		EventLog.logException(e, this, "getInProgressOutgoinTransform");
		return new Vector<ISublotContainer>();
	}
}
/**
 * @return set of list of in progress receives
 */
public Vector<SublotRelation> getInProgressReceive()
{
	try
	{
		return SublotContainerInventoryFunctions.getInstance(this).getInProgressReceive();
	}
	catch (AlleviaException e)
	{
		EventLog.logException(e, this, "getInProgressReceive");
		return new Vector<SublotRelation>();
	}
}
/**
 * @return set of list of inProgress ship
 */
public Vector<Sublot> getInProgressShip()
{
	try
	{
		return SublotContainerInventoryFunctions.getInstance(this).getInProgressShip();
	} catch (AlleviaException e)
	{
		EventLog.logException(e, this, "getInProgressShip");
		return new Vector<Sublot>();
	}
}
/**
 * receive a sublot into this container
 * @param when timestamp
 * @param sublot the sublot to receive
 * @param quantity quantity to receive
 * @param comment transaction comment
 * @param addSourceTransaction true if a source transaction record should be added
 * @param reason reason for the transaction
 * @param privilege for context switch for the transaction
 * @return result of the call
 */
public Response receive(Time when, Sublot sublot, MeasuredValue quantity, String comment, boolean addSourceTransaction,
						String reason, AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		r = SublotContainerInventoryFunctions.getInstance(this)
			.receive(when, sublot, quantity, comment, addSourceTransaction, reason, privilege);
	}
	catch (AlleviaException e)
	{
		EventLog.logException(e, this, "receive");
		r = e.getResponse();
	}
	return r;
}
/**
 * receive from a part
 * @param when timestamp
 * @param part the part to receive
 * @param batchName batch to be added
 * @param quantity of the batch
 * @param reason reason for the transaction
 * @param addSourceTransaction true if a source transaction record should be added
 * @param comment transaction comment
 * @param privilege for context switch for the transaction
 * @return result of the call
 */
public Response receive(Time when, Part part, String batchName, MeasuredValue quantity, String reason, boolean addSourceTransaction,
						String comment, AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		r = SublotContainerInventoryFunctions.getInstance(this)
			.receive(when, part, batchName, quantity, reason, addSourceTransaction, comment, privilege);
	}
	catch (AlleviaException e)
	{
		EventLog.logException(e, this, "receive");
		r = e.getResponse();
	}
	return r;
}
/**
 * ship from this container
 * @param when timestamp
 * @param batchName batch to ship
 * @param reason reason for the shipment
 * @param quantity quantity of the inventory to ship
 * @param returnQuantity quantity to return
 * @param addTransaction true if a transaction record should be added
 * @param comment transaction comment
 * @param privilege for context switch for the transaction
 * @return result of the call
 */
public Response ship(Time when, String batchName, String reason, MeasuredValue quantity,
					 MeasuredValue returnQuantity, boolean addTransaction, String comment,
					 AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		r = SublotContainerInventoryFunctions.getInstance(this)
			.ship(when, batchName, reason, quantity, returnQuantity, addTransaction, comment, privilege);
	} catch (AlleviaException e)
	{
		EventLog.logException(e, this, "ship");
		r = e.getResponse();
	}
	return r;
}
/**
 * Start receive of a sublot
 * @param when timestamp
 * @param sublot the sublot to receive
 * @param returnQuantity quantity to return
 * @param addSourceTransaction true if a source transaction record should be added
 * @param comment transaction comment
 * @param privilege for context switch for the transaction
 * @return result of the call
 */
public Response startReceive(Time when, Sublot sublot, MeasuredValue returnQuantity,
							 boolean addSourceTransaction, String comment,
							 AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		r = SublotContainerInventoryFunctions.getInstance(this)
			.startReceive(when, sublot, returnQuantity, addSourceTransaction, comment, privilege);
	} catch (AlleviaException e)
	{
		EventLog.logException(e, this, "startReceive");
		r = e.getResponse();
	}
	return r;
}
/**
 * Start receive from a part
 * @param when timestamp
 * @param part the part to receive
 * @param batchName to be added
 * @param startQuantity of the batch
 * @param receiveOfflineInventory true if want to receive offline inventory
 * @param comment transaction comment
 * @param privilege for context switch for the transaction
 * @return result of the call
 */
public Response startReceive(Time when, Part part, String batchName, MeasuredValue startQuantity,
							 boolean receiveOfflineInventory, String comment,
							 AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		r = SublotContainerInventoryFunctions.getInstance(this)
			.startReceive(when, part, batchName, startQuantity, receiveOfflineInventory, comment,
						  privilege);
	} catch (AlleviaException e)
	{
		EventLog.logException(e, this, "startReceive");
		r = e.getResponse();
	}
	return r;
}

/**
 * Start ship from this container
 * @param when timestamp
 * @param batchName batch to ship
 * @param reason reason for the shipment
 * @param quantity of the batch to start ship
 * @param addSourceTransaction true if a source transaction record should be added
 * @param comment transaction comment
 * @param privilege for context switch for the transaction
 * @return result of the call
 */
public Response startShip(Time when, String batchName, String reason, MeasuredValue quantity,
						  boolean addSourceTransaction, String comment,
						  AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		r = SublotContainerInventoryFunctions.getInstance(this)
			.startShip(when, batchName, reason, quantity, addSourceTransaction, comment, privilege);
	} catch (AlleviaException e)
	{
		EventLog.logException(e, this, "startShip");
		r = e.getResponse();
	}
	return r;
}
/**
 * Start a transfer from the source container
 * @param when timestamp
 * @param source source container
 * @param quantity quantity to transfer
 * @param batchName name of the batch
 * @param reason reason for the transfer
 * @param addSourceTransaction true if a source transaction record should be added
 * @param whatNext the destination path
 * @param comment transaction comment
 * @param privilege for context switch for the transaction
 * @return result of the call
 */
public Response startTransfer(Time when, ISublotContainer source, MeasuredValue quantity, String batchName, String reason,
							  boolean addSourceTransaction, NamedPath whatNext, String comment,
							  AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		r = SublotContainerInventoryFunctions.getInstance(this)
			.startTransfer(when, source, quantity, batchName, reason, addSourceTransaction, whatNext, comment, privilege);
	} catch (AlleviaException e)
	{
		EventLog.logException(e, this, "startTransfer");
		r = e.getResponse();
	}
	return r;
}
/**
 * Transfer from the source container
 * @param when timestamp
 * @param source source container
 * @param quantity quantity to transfer
 * @param startQuantity the quantity to record at the batch
 * @param batchName name of the batch
 * @param reason for the transfer
 * @param comment transaction comment
 * @param addSourceTransaction true if a source transaction record should be added
 * @param whatNext the destination path
 * @param receiveComment comment of the receive
 * @param privilege for context switch for the transaction
 * @return result of the call
 */
public Response transfer(Time when, ISublotContainer source, MeasuredValue quantity, MeasuredValue startQuantity,
						 String batchName, String reason, String comment,
						 boolean addSourceTransaction, NamedPath whatNext, String receiveComment, AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		r = SublotContainerInventoryFunctions.getInstance(this)
			.transfer(when, source, quantity, startQuantity, batchName, reason, comment, addSourceTransaction,
					  whatNext, receiveComment, privilege);
	} catch (AlleviaException e)
	{
		EventLog.logException(e, this, "transfer");
		r = e.getResponse();
	}
	return r;
}
/**
 * Start a transform from the source container
 * @param when timestamp
 * @param source source container
 * @param quantityUsed quantity used to make the product
 * @param quantityMade quantity to make
 * @param reason reason for the transform
 * @param batchName name of the destination batch
 * @param whatMade the Part made
 * @param addSourceTransaction true if a source transaction record should be added
 * @param path the destination path
 * @param comment transaction comment
 * @param privilege for context switch for the transaction
 * @return result of the call
 */
public Response startTransform(Time when, ISublotContainer source, MeasuredValue quantityUsed, MeasuredValue quantityMade,
							   String reason, String batchName, Part whatMade,
							   boolean addSourceTransaction, NamedPath path, String comment, AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		r = SublotContainerInventoryFunctions.getInstance(this)
			.startTransform(when, source, quantityUsed, quantityMade, reason, batchName, whatMade,
							addSourceTransaction, path, comment, privilege);
	} catch (AlleviaException e)
	{
		EventLog.logException(e, this, "startTransform");
		r = e.getResponse();
	}
	return r;
}
/**
 * Transform from the consuming container
 * @param when timestamp
 * @param consumingContainer source container
 * @param quantityInventoryUsed quantity used
 * @param remainedInventoryQuantity quantity remaining after use
 * @param producingQuantityReturnedToContainer quantity returned to the source container
 * @param reason reason for the transform
 * @param relationCompletedStatus status of the completed relation
 * @param batchName name of the destination batch
 * @param destinationPart the Part made
 * @param addSourceTransactionTransaction true if a source transaction record should be added
 * @param destinationPath the destination path
 * @param comment transaction comment
 * @param privilege for context switch for the transaction
 * @return result of the call
 */
public Response transform(Time when, ISublotContainer consumingContainer, MeasuredValue quantityInventoryUsed, MeasuredValue remainedInventoryQuantity,
						  MeasuredValue producingQuantityReturnedToContainer, String reason, String relationCompletedStatus, String batchName,
						  Part destinationPart, boolean addSourceTransactionTransaction, NamedPath destinationPath, String comment, AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		r = SublotContainerInventoryFunctions.getInstance(this)
			.transform(when, consumingContainer, quantityInventoryUsed, remainedInventoryQuantity,
					   producingQuantityReturnedToContainer, reason, relationCompletedStatus , batchName,
					   destinationPart, addSourceTransactionTransaction, destinationPath, comment,
					   privilege);
	} catch (AlleviaException e)
	{
		EventLog.logException(e, this, "transform");
		r = e.getResponse();
	}
	return r;
}
/**
 * Remove and inventory batch from this container
 * @param time timestamp
 * @param batchName name of the batch
 * @param reason reason for the removal
 * @param addTransaction true if there should be a removal transaction being added
 * @param comment transaction comment
 * @param privilege for context switch for the transaction
 * @return result of the call
 */
public Response removeInventoryBatch(Time time, String batchName, String reason, boolean addTransaction, String comment,
									 AccessPrivilege privilege)
{
	Response r = new Response();
	try
	{
		r = SublotContainerInventoryFunctions.getInstance(this)
			.removeInventoryBatch(time, batchName, reason, addTransaction, comment, privilege);
	}
	catch (AlleviaException e)
	{
		EventLog.logException(e, this, "removeInventoryBatch");
		r = e.getResponse();
	}
	return r;
}
/**
 * @return the amount in the container
 */
public MeasuredValue getContainerQuantity()
{
	return SublotContainerInventoryFunctions.getCurrentQuantity(this);
}
}
