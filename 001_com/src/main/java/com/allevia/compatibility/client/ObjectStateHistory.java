package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.OrderStepManager;
import com.allevia.compatibility.manager.ProcessOrderManager;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.utility.DataConverter;
import com.allevia.plantops.common.utility.DataObjectCopier;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
* A time stamped entry of a single Object's path through a FlexibleStateModel
* @supported
* @public
*/
public class ObjectStateHistory extends Keyed implements Serializable
{

	/**
	 * Backing data record. Every getter and setter reads or writes it directly, so it must be
	 * non-null once construction has finished.
	 */
	private DObjectStateHistory		innerData						= null;

	/**
	 * Lazily loaded caches. Each is filled on first access and reset to null by setInnerData and
	 * clearCache, so the next access reloads it.
	 */
	private FlexibleStateModel		fsm								= null;

	
	private FSMConfiguration		fsmConfig						= null;

	
	private ObjectStateHistory		previousObjectStateHistory		= null;

	
	private ObjectStateHistory		nextObjectStateHistory			= null;

	
	private Shift entryShift				= null;

	
	private Shift exitShift					= null;

	
	private Keyed					ownerObject						= null;

	
	/**
	 * Transient, so it is not written by defaultWriteObject. writeObject first pushes its data
	 * into innerData so the serialized record still carries the STA.
	 */
	private transient STAInstance	staInstance						= null;

	/**
	 * ObjectStateHistory constructor
	 */
	protected ObjectStateHistory(Server server)
	{
		// A brand-new empty data record, so the instance is marked new and a later save treats it
		// as an insert.
		this(new DObjectStateHistory(), server);
		this.markNew();
	}

	/**
	 * ObjectStateHistory constructor
	 */
	protected ObjectStateHistory(DObjectStateHistory innerData, Server server)
	{
		super(innerData, server);
		this.innerData = innerData;
		// Wraps any STA already embedded in the record, so getSTAInstance works straight after
		// construction.
		this.initialize(this.innerData);
	}

	private void readObject(ObjectInputStream inStream) throws ClassNotFoundException, IOException
	{
		inStream.defaultReadObject();

		if (this.innerData != null)
		{
			this.initialize(this.innerData);
		}
	}

	private void writeObject(ObjectOutputStream outStream) throws IOException
	{
		// be sure that we have our reference set properly
		this.getInnerData();

		outStream.defaultWriteObject();
	}

	@Override
	protected Object getInnerData()
	{
		super.getInnerData();

		// The wrapper's data is copied back each time, so changes made through getSTAInstance
		// reach the record that gets saved or serialized.
		if (this.staInstance != null)
		{
			this.innerData.setSTAInstance((DSTAInstance) this.staInstance.getInnerData());
		}

		return this.innerData;
	}

	protected void setInnerData(DObjectStateHistory innerData)
	{
		super.setInnerData(innerData);

		// Tests the old record before replacing it. The caches only need dropping when something
		// was loaded before. On a first assignment they are already null.
		if (this.innerData != null)
		{
			this.fsm						= null;
			this.fsmConfig					= null;
			this.previousObjectStateHistory	= null;
			this.nextObjectStateHistory		= null;
			// Cleared so that initialize builds a fresh wrapper for the new record instead of
			// re-pointing the old one.
			this.staInstance				= null;
			this.entryShift					= null;
			this.exitShift					= null;
		}

		this.innerData = innerData;

		if (this.innerData != null)
		{
			// With a null record the object is left holding no data, and getters that read
			// innerData would then throw.
			this.initialize(innerData);
		}
		
	}

	private void initialize(DObjectStateHistory innerData)
	{
		// A record without an STA leaves the existing staInstance untouched.
		if (innerData.getSTAInstance() != null)
		{
			if (this.staInstance == null)
			{
				this.staInstance = new STAInstance(innerData.getSTAInstance(), this);
			}
			else
			{
				this.staInstance.setInnerData(innerData.getSTAInstance());
			}
		}
	}

	//////////////////////////////////////////////////////////////
	//	Operations  
	//////////////////////////////////////////////////////////////

	/**
	 * add an STA to the state history.
	 * @pre there can not already exist an embedded STA on this state history
	 */
	public Response addSTAInstance(STAInstance sta)
	{
		Response response = new Response();
		try
		{
			if (sta == null)
			{
				throw ErrorHandling.createAlleviaException(this, "0127", new String[] { "STAInstance" });
			}

			// Only one embedded STA is allowed. Call deleteSTAInstance first to replace it.
			if (this.getSTAInstance() != null)
			{
				throw ErrorHandling.createAlleviaException(
					this,
					"9011",
					new String[] { "ObjectStateHistory (key=" + this.getKey() + ")", "a STAInstance object" });
			}

			// Deep copy, so the caller's STA is not changed or shared with this history.
			DSTAInstance data = (DSTAInstance) DataObjectCopier.deepCopy((DSTAInstance) sta.getInnerData());
			// Resets the copy's modification flag.
			data.setModificationFlag(IModificationFlags.NEW);
			// Forces the key to be zero or negative. For example, 42 becomes -42 and -7 stays -7.
			data.setKey(Math.abs(data.getKey()) * -1);
			// Ties the copy to this history's key.
			data.setOwnerKey(this.getKey());

			this.staInstance = new STAInstance(data, this);
			// Only the in-memory object changes here. Nothing is stored until save is called.
			this.markChanged();
		}
		catch (Exception ex)
		{
			if (ex instanceof AlleviaException)
			{
				response = ((AlleviaException) ex).getResponse();
			}
			else
			{
				response = (ErrorHandling.createAlleviaException(ex)).getResponse();
			}
		}

		return response;
	}

	/**
	 * @nomember
	 */
	public void clearCache()
	{
		this.fsm						= null;
		this.fsmConfig					= null;
		this.previousObjectStateHistory	= null;
		this.nextObjectStateHistory		= null;
		this.staInstance				= null;
		this.entryShift					= null;
		this.exitShift					= null;
	}

	/**
	 * deletes the object state history
	 */
	public Response delete(Time transactionTime, String comments, AccessPrivilege privilege)
	{
		Response response = new Response();
		try
		{
			this.delete_(transactionTime, comments, privilege);
		}
		catch (AlleviaException de)
		{
			response = de.getResponse();
		}
		
		return response;
	}

	protected void delete_(Time transactionTime, String comments, AccessPrivilege privilege)
		throws AlleviaException
	{
		this.getServerImpl().getObjectStateHistoryManager().delete(
				this,
				transactionTime,
				comments,
				privilege);
		
	}

	/**
	 * delete the Embedded STA (if any)
	 */
	public void deleteSTAInstance()
	{
		// Does nothing when no STA is embedded.
		if (this.getSTAInstance() != null)
		{
			this.getSTAInstance().delete();
		}
	}

	/**
	 * @return the time at which the object entered the state
	 */
	public Time getEntryTime()
	{
		return (this.toTime(this.innerData.getEntryTime()));
	}

	/**
	 * @return the time at which the object exited the state
	 */
	public Time getExitTime()
	{
		return (this.toTime(this.innerData.getExitTime()));
	}

	/**
	 * @return the user name of the operator who initiated the state
	 */
	public String getEntryUserName()
	{
		return (this.innerData.getEntryUserName());
	}

	/**
	 * @return the Shift instance during which time the object entered the state
	 */
	public Shift getEntryShift()
	{
		try
		{
			// A null result from the manager is not cached, so the lookup is tried again on the
			// next call. Failures are logged, and the method then returns null.
			if (this.entryShift == null)
			{
				this.entryShift =
					(Shift) this.getServerImpl().getShiftManager().getObject(this.innerData.getEntryShiftKey());
			}
		}
		catch (Exception ex)
		{
			EventLog.logException(ex, this, "getEntryShift()");
		}

		return this.entryShift;
	}

	/**
	 * @return the user name of the operator who terminated the state
	 */
	public String getExitUserName()
	{
		return (this.innerData.getExitUserName());
	}

	/**
	 * @return the Shift instance during which the object exited the state
	 */
	public Shift getExitShift()
	{
		try
		{
			if (this.exitShift == null)
			{
				this.exitShift =
					(Shift) this.getServerImpl().getShiftManager().getObject(this.innerData.getExitShiftKey());
			}
		}
		catch (Exception ex)
		{
			EventLog.logException(ex, this, "getExitShift()");
		}

		return this.exitShift;
	}

	/**
	 * @return the predecessor instance. i.e. the object state history which immediately preceded this instance
	 */
	public ObjectStateHistory getPredecessor()
	{
		if (previousObjectStateHistory == null)
		{
			try
			{
				// A key of zero or less means there is no predecessor, so null is returned without
				// a server call.
				if (this.innerData.getPrevHistoryKey() > 0)
				{
					previousObjectStateHistory =
						this.getServerImpl().getObjectStateHistoryManager().getObjectStateHistoryByKey(
							this.innerData.getPrevHistoryKey());
				}
			}
			catch (Exception ex)
			{
				EventLog.logException(ex, this, "getPredecessor()");
			}
		}

		return (this.previousObjectStateHistory);
	}

	/**
	 * @return the state preceding the current state.
	 */
	public State getPreviousState()
	{
		// Returns null when the state model cannot be loaded.
		if (this.getFlexibleStateModel() != null)
		{
			return (this.getFlexibleStateModel().getStateByName(this.innerData.getPreviousStateName()));
		}
		return (null);
	}

	/**
	 * @return the name of the state preceding the current state.
	 */
	public String getPreviousStateName()
	{
		return (this.innerData.getPreviousStateName());
	}

	/**
	 * @return the name of the Relationship that triggered the transition into the current state.
	 */
	public String getRelationshipName()
	{
		return (this.innerData.getFSMRelationshipName());
	}

	/**
	 * @return the successor to this Object State History instance
	 */
	public ObjectStateHistory getSuccessor()
	{
		if (this.nextObjectStateHistory == null)
		{
			try
			{
				// A key of zero or less means there is no successor.
				if (this.innerData.getNextHistoryKey() > 0)
				{
					this.nextObjectStateHistory =
						this.getServerImpl().getObjectStateHistoryManager().getObjectStateHistoryByKey(
							this.innerData.getNextHistoryKey());
				}
			}
			catch (Exception ex)
			{
				EventLog.logException(ex, this, "getSuccessor()");
			}
		}

		return (this.nextObjectStateHistory);
	}

	/**
	 * @public
	 * @return the transition that triggered this state
	 */
	public Transition getTransition()
	{
		// Throws NullPointerException if the state model cannot be loaded. This method has no null
		// check, unlike getPreviousState.
		return (this.getFlexibleStateModel().getTransitionByKey(this.innerData.getTransitionKey()));
	}

	/**
	 * @public
	 * @return the embedded STA instance for the state (if any)
	 */
	public STAInstance getSTAInstance()
	{
		return staInstance;
	}

	/**
	 * @public
	 * @return the state triggered by the transition
	 */
	public State getState()
	{
		// Has the same NullPointerException risk as getTransition when no state model loads.
		return (this.getFlexibleStateModel().getStateByKey(this.innerData.getStateKey()));
	}

	public int getStateVisitedCount()
	{
		return this.innerData.getStateVisitedCount();
	}

	/**
	 * @public
	 * @return the FSM configuration for this state history entry
	 */
	public FSMConfiguration getFSMConfiguration()
	{
		try
		{
			if (fsmConfig == null)
			{
				// some owner types share the configuration of another type
				short ownerType = this.innerData.getObjectType();
				// The owner type is remapped before the configuration lookup: 188 uses 114's
				// configuration, and 191 uses 113's.
				if (ownerType == IObjectTypes.PROCESS_STEP)
				{
					ownerType = 114;
				}
				else if (ownerType == IObjectTypes.PROCESS_STEP_CONTROL_RECIPE)
				{
					ownerType = 113;
				}
				String classtype = "";
				if (ownerType == IObjectTypes.PROCESS_BOM)
				{
					// this owner type uses the ProcessBillOfMaterials configuration name
					classtype = "ProcessBillOfMaterials";
				}
				else
				{
					classtype = DataTypeMapper.getClassNameByType(ownerType);
				}
				// Looks up the configuration by class name, not by key.
				fsmConfig =
					(FSMConfiguration) this.getServerImpl().getFSMConfigurationManager().getObject(classtype);
			}
		}
		catch (AlleviaException De)
		{
			EventLog.logException(De, this, "getFSMConfiguration()");
		}
		return (this.fsmConfig);
	}

	/**
	 * @public
	 * @return the FlexibleStateModel of this Object State History instance.
	 */
	public FlexibleStateModel getFlexibleStateModel()
	{
		try
		{
			if (this.fsm == null)
			{
				// Manager type 128 is used for the FlexibleStateModel lookup.
				this.fsm =
					(FlexibleStateModel) this.getServerImpl().getObjectManager(IObjectTypes.FLEXIBLE_STATE_MODEL).getObject(
						this.innerData.getFSMKey());
			}
		}
		catch (AlleviaException De)
		{
			EventLog.logException(De, this, "getFlexibleStateModel()");
		}
		return (this.fsm);
	}

	/**
	 * @return the dataobject class type
	 */
	@Override
	public String getClassType()
	{
		return ("ObjectStateHistory");
	}

	/**
	 * @return string identifier for the keyed object. The
	 * name of the object should be more user meaningful than the object's
	 * key
	 */
	@Override
	public String getName()
	{
		// Falls back to the key when the name is null or blank. For example, key 15 gives
		// "ObjectStateHistory(15)".
		if ((this.innerData.getName() == null) || (this.innerData.getName().trim().length() == 0))
		{
			return ("ObjectStateHistory(" + this.innerData.getKey() + ")");
		}

		return (this.innerData.getName());
	}

	/**
	 * @public
	 * @return the display name of the object associated with this Object State History
	 */
	public String getObjectName()
	{
		// Only a null stored name makes this ask the owner. An empty string is returned as it is.
		if (this.innerData.getObjectName() == null)
		{
			Keyed owner = this.getOwner();
			if (owner != null)
				return (owner.getName());
		}

		return (this.innerData.getObjectName());
	}

	/**
	 * @return the owner object associated to this object state history record
	 */
	public Keyed getOwner()
	{
		if (this.ownerObject == null)
		{
			try
			{
				// These owner types are child records, so they are fetched through their parent's
				// manager instead of their own type's manager.
				if (innerData.getObjectType() == IObjectTypes.PROCESS_ORDER_ITEM)
				{
					ProcessOrderManager mgr = ((ProcessOrderManager) this.getServerImpl().getObjectManager(IObjectTypes.PROCESS_ORDER));
					this.ownerObject = mgr.getOrderItem(innerData.getObjectKey());
				}
				else if (innerData.getObjectType() == IObjectTypes.ORDER_STEP_INPUT)
				{
					OrderStepManager mgr = ((OrderStepManager) this.getServerImpl().getObjectManager(IObjectTypes.ORDER_STEP));
					this.ownerObject = mgr.getOrderStepInput(innerData.getObjectKey());
				}
				else if (innerData.getObjectType() == IObjectTypes.ORDER_STEP_OUTPUT)
				{
					OrderStepManager mgr = ((OrderStepManager) this.getServerImpl().getObjectManager(IObjectTypes.ORDER_STEP));
					this.ownerObject = mgr.getOrderStepOutput(innerData.getObjectKey());
				}				
				else
				{
					this.ownerObject = this.getServerImpl().getObjectManager(
							innerData.getObjectType()).getObject(innerData.getObjectKey());
				}
			}
			catch (AlleviaException Ex)
			{
				EventLog.logException(Ex, this, "getOwner()");
			}
		}

		return (this.ownerObject);
	}

	/**
	 * @return the key of the object associated with this Object State History
	 */
	public long getOwnerKey()
	{
		return (this.innerData.getObjectKey());
	}

	/**
	 * @return the type of object associated with the history
	 */
	public short getOwnerType()
	{
		return (this.innerData.getObjectType());
	}

	/**
	 * @return the revision of the specification that the object associated with this
	 * object state history record was based on.
	 */
	public String getRevision()
	{
		return (this.innerData.getRevision());
	}

	/**
	 * @return the revision of the owning object when the object history record was created.
	 */
	public String getExtendRevision()
	{
		return (this.innerData.getExtendedRevision());
	}

	/**
	 * saves the object state history
	 */
	public Response save(Time transactionTime, String comments, AccessPrivilege privilege)
	{
		Response response = new Response();
		try
		{
			// Rejects the save before any server call when the object is historical.
			this.disallowTransactionIfHistorical();

			this.getServerImpl().getObjectStateHistoryManager().save(
				this,
				transactionTime,
				comments,
				privilege);
		}
		catch (AlleviaException de)
		{
			response = de.getResponse();
		}
		return response;
	}

	/**
	 * @set
	 */
	public void setEntryTime(Time entryTime)
	{
		try
		{
			// The old value is read before the update so the property change event carries both
			// values.
			Time oldValue = this.getEntryTime();
			this.innerData.setEntryTime(
				entryTime == null ? null : DataConverter.toTimestamp(entryTime.getCalendar()));
			this.firePropertyChange("entryTime", oldValue, this.getEntryTime());
		}
		catch (Exception ex)
		{
			EventLog.logException(ex, this, "setEntryTime");
		}
	}

	/**
	 * @set
	 */
	public void setEntryUser(User entryUser)
	{
		String oldName = this.getEntryUserName();
		this.innerData.setEntryUserName(entryUser == null ? null : entryUser.getName());
		this.firePropertyChange("entryUserName", oldName, this.getEntryUserName());
	}

	/**
	 * @set
	 */
	public void setExitTime(Time exitTime)
	{
		try
		{
			Time oldValue = this.getExitTime();
			this.innerData.setExitTime(
				exitTime == null ? null : DataConverter.toTimestamp(exitTime.getCalendar()));
			this.firePropertyChange("exitTime", oldValue, this.getExitTime());
		}
		catch (Exception ex)
		{
			EventLog.logException(ex, this, "setExitTime");
		}
	}

	/**
	 * @set
	 */
	public void setExitUser(User exitUser)
	{
		String oldName = this.getExitUserName();
		this.innerData.setExitUserName(exitUser == null ? null : exitUser.getName());
		this.firePropertyChange("exitUserName", oldName, this.getExitUserName());
	}

	/**
	 * The state triggered by the transition.
	 * @set
	 */
	public void setState(State state)
	{
		State oldState = this.getState();
		// A null state is stored as key -1 with a null name.
		this.innerData.setStateKey(state == null ? -1L : state.getKey());
		this.innerData.setStateName(state == null ? null : state.getName());
		this.firePropertyChange("state", oldState, this.getState());
	}

	/**
	 * @set
	 */
	public void setStateVisitedCount(int newValue)
	{
		int currentValue = this.getStateVisitedCount();
		this.innerData.setStateVisitedCount(newValue);
		this.firePropertyChange("stateVisitedCount", currentValue, this.getStateVisitedCount());
	}

	/**
	 * break up the current state at the specified time and insert the specified state
	 */
	public Response split(
		Time transactionTime,
		State insertState,
		String comments,
		AccessPrivilege privilege)
	{
		Response response = new Response();
		try
		{
			// The result holds whatever the manager's split call returns.
			response.setResult(
				this.getServerImpl().getObjectStateHistoryManager().split(
					this,
					transactionTime,
					insertState,
					comments,
					privilege));
		}
		catch (AlleviaException de)
		{
			response = de.getResponse();
		}
		return response;
	}

}
