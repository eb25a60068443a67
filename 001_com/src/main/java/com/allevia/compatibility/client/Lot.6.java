package com.allevia.compatibility.client;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.Converter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.ILotTypes;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DChecklistInstanceItem;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DTrackable;
import com.allevia.plantops.common.utility.TrackedObjectUtility;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

/**
 * Provides the ability to retrieve information about a lot (a group of units).
 */
public class Lot extends Keyed implements IBoundObject, INamedUDA, ILotTypes, Serializable
{
	private boolean m_unitsLoaded = false;
	private transient KeyedSupport unitSupport;

	private DTrackable dtrackableLot;

	private transient AccountSupport accountSupport;
	private transient WorkInstructionListSupport wiSupport;


	// Pending consumed items waiting to be recorded, corrected or removed.
	private Vector m_toBeConsumedItems = new Vector();
	private Vector m_toBeCorrectedConsumedItems = new Vector();
	private Vector m_toBeRemovedConsumedItems = new Vector();

	

	/**
	 * Gets the key of the route currently assigned to this lot.
	 * @return A long of the route's key.
	 */
	public synchronized long getRouteKey() 
	{
		Route route = getRoute();
		if (route != null) 
		{
			return route.getKey();
		}
		else 
		{
			// -1 is returned when the lot has no route, matching getRouteStepKey's convention.
			return -1;
		}
	}   

	/**
	 * Gets the name of the route currently assigned to this lot.
	 * @return String representing the name of the route currently assigned to this lot.
	 */
	public synchronized String getRouteName() 
	{
		if (isPartial()) 
		{
			// A partial lot reads its routing from the first entry of the flow lot's partial lots;
			// this assumes that array is non-empty and that a partial lot's data object is always
			// a DFlowLot, otherwise the index or the cast throws.
			return ((DFlowLot)dtrackableLot).getPartialLots()[0].getRouteName();
		}
		
		return dtrackableLot.getRouteName();
	}   

	private long fetchRouteKey() 
	{
		if (isPartial()) 
		{
			return ((DFlowLot)dtrackableLot).getPartialLots()[0].getRouteKey();
		}
		
		return dtrackableLot.getRouteKey();
	}
	
	/**
	 * Returns a Step object for this lot, based on the name of the step retrieved with getRouteStepName(), 
	 * and the route of this lot as retrieved with getRoute().
	 * 
	 * @return a Step object representing this lot's step, or null if the step or route could not
	 * be retrieved. 
	 */
	public Step getRouteStep() 
	{
		String stepName = getRouteStepName();
		Step step = null;
		
		Route route = getRoute();
		if (stepName != null && route != null) 
		{
			step = route.getStep(stepName);
		}
			
		return step;
	}
	
	/**
	 * Returns a string representation of the current step combined with the name of the operation
	 * found at that step; for example, "Ladle fill (Ladle fill)".
	 * <p></p>
	 * Returns a blank string ("") if there is no operation currently associated with the lot.
	 * 
	 * @return a string representation of the current step combined with the name of the operation.
	 */
	public synchronized String getRouteStepAndOperationName() 
	{
	   	String stepName = getRouteStepName();
	   	String operationName = getCurrentOperationName();
	   	String desc = "";
	   	
	   	if (stepName != null && operationName != null)
	   	{
	   		desc = stepName + " (" + operationName + ")";
	   	}
		
	   	return desc;
	}
	 
	/**
	 * Gets the checklist associated with this lot for the specified step/opertion.
	 * @param stepName step name for the specified step/operation
	 * @return checklist related with this step/operation or null
	 */	
	public Checklist getRouteStepChecklist(String stepName) 
	{
		long lotKey = getKey();

		Checklist checklist = null;
		
		// Search in the real time OR historical database based on this object's
		// historical status.

		ChecklistInstanceFilter ciFilter = new ChecklistInstanceFilter(getServer());
		
		ciFilter.forRouteStepNameEqualTo(stepName);
		ciFilter.forObjectKeyEqualTo(lotKey);
		ciFilter.forObjectTypeEqualTo("Lot");
		
		// Historical lookups also filter by site number, since the historical store is searched
		// per site.
		if (isHistorical() == true)
		{
		  ciFilter.setHistorical(true);
		  ciFilter.forSiteNumberEqualTo(getSiteNumber());
		}
		
		try
		{
			// Only the first matching instance is used when several exist.
			List checklistList = getServerImpl().getChecklistInstanceManager().getObjects(ciFilter);
           
			if (checklistList != null && checklistList.size() > 0) 
			{
				checklist = (Checklist)checklistList.get(0);
			}
		   
            //if no checklist yet, create one from the step's checklist, or else the operation's
			if (isHistorical() == false && checklist == null)
			{ 
				Route route = getRoute();
				// route and routeStep are not null-checked here, so an unknown step name or a lot
				// without a route throws NullPointerException, which the AlleviaException
				// handler below does not catch.
				Step routeStep = route.getStep(stepName);
		        long routeStepChecklistKey = routeStep.getChecklistKey();
 		        if (routeStepChecklistKey <= 0)
		        {
		        	Operation operation = routeStep.getOperation();
		        	routeStepChecklistKey = operation.getChecklistKey();
		        }
		        // A key of zero or less from both step and operation means no checklist exists,
		        // and the method returns null.
		        if (routeStepChecklistKey > 0)
		        {
  				  checklist = getServerImpl().getChecklistInstanceManager().createChecklistInstance(routeStepChecklistKey, "checklist for " + getName());
			   
				  // The instance and every item are stamped with this lot's key, the "Lot" object
				  // type and the step and route, matching the filter fields used above, so the
				  // next call finds this instance instead of creating another.
				  DChecklistInstance instance = (DChecklistInstance)ManagerSupport.getData(checklist);
				  instance.setObjectKey(lotKey);
				  instance.setObjectType("Lot");
				  instance.setRouteStepName(stepName);
				  instance.setRouteKey(route.getKey());
		          
 				  DChecklistInstanceItem[] items = instance.getChecklistItems();
				  
				  if (items != null) 
				  {
				    for (int i = 0; i < items.length; i++) 
				    {
				       items[i].setObjectKey(lotKey);
				       items[i].setObjectType("Lot");
				    }
				  }

				  // The edited data object is written back to the checklist; without this the
				  // stamped keys would not reach the returned object.
				  ManagerSupport.setData(checklist, instance);
		        }
			}
		   
		}
		catch (AlleviaException ex)
		{
			EventLog.logException(ex, this, "getRouteStepChecklist(" + stepName + ")");
		}

		return checklist;
	}   

	/**
	 * Gets the key of the step currently assigned to this lot.
	 * @return A long of the step's key.
	 */
	public long getRouteStepKey() 
	{
		Step step = getRouteStep();
		if (step != null) 
		{
			return step.getKey();
		}
		
		return -1;
	}
	
	/**
	 * Gets the name of the step currently assigned to this lot.
	 * @return String representing the name of the step currently assigned to this lot.
	 */
	public synchronized String getRouteStepName() 
	{
	  if (isPartial()) 
	  {
			return ((DFlowLot)dtrackableLot).getPartialLots()[0].getRouteStepName();
	  }
		
	  return dtrackableLot.getRouteStepName();
	}

	/**
	 * gets the date/time the lot was placed in a step.
	 * @return A Time object representing the time the lot was placed at its current routestep.
	 */
	public synchronized Time getRouteStepStartTime() 
	{
		Time ti = null;
		
		// A lot sitting in a queue has no step start time; its entry time is the
		// time it was placed in the queue.
		if (getQueueName() == null) 
		{
		   // The same entry time answers both this method and getRouteStepCompletedTime; only
		   // whether the lot has a queue name decides which one returns it, so exactly one of the
		   // two is non-null for a given state.
		   ti = toTime(isPartial() ? ((DFlowLot)dtrackableLot).getPartialLots()[0].getEntryTime() : dtrackableLot.getEntryTime());	
		}
		return ti;
	}

	/**
	 * gets the date/time the lot completed its step and was placed in a queue.
	 * @return A Time object representing the time the lot was placed in its queue, or null if it is not in a queue.
	 */
	public synchronized Time getRouteStepCompletedTime() 
	{
		Time ti = null;
		// Mirror of getRouteStepStartTime: a queued lot's entry time is read as the time it
		// finished its step.
		if (getQueueName() != null) 
		{
		   ti = toTime(isPartial() ? ((DFlowLot)dtrackableLot).getPartialLots()[0].getEntryTime() : dtrackableLot.getEntryTime());	
		}
		return ti;
	}

	/**
	 * Gets the ship account currently assigned to this lot.
	 * @return An Account object that this lot is currently assigned to.
	 */
	public synchronized Account getShipAccount() 
	{
	  // Account slot 3 holds the ship-to account and slot 4 the supplier; the same indexes must be
	  // used for the object and key getters.
	  return accountSupport.getAccount(3);
	}
	
	/**
	 * Gets the key of the ship-to account currently assigned to this lot.
	 * @return a long of the account's key.
	 */
	public synchronized long getShipAccountKey() 
	{
	  return accountSupport.getAccountKeys() [3];
	}

	/**
	 * Gets a Vector of all the partial lots belonging to this lot that have shippedTime populated with a non-null value.
	 * @return Vector of the shipped partial lots belonging to this lot.
	 */
	public synchronized Vector getShippedPartialLots() 
	{
		Vector v = new Vector();

		Vector pls = getPartialLots();
		for (int i = 0; i < pls.size(); i++) 
		{
			Lot pl = (Lot)pls.elementAt(i);

			Time  PLshippedTime = pl.getShippedTime();

			if (PLshippedTime != null) 
			{
				v.addElement(pl);
			}

		}

		return v;
	}

	/**
	 * Gets the date/time this lot was shipped.
	 * @return a Time object representing the date/time this lot was shipped.
	 */
	public synchronized Time getShippedTime() 
	{
		return toTime(dtrackableLot instanceof DLot ? ((DLot)dtrackableLot).getExtendedAttributes().getShippedTime() : ((DFlowLot)dtrackableLot).getExtendedAttributes().getShippedTime());
	}

	/**
	 * Gets the parent lot's key value if this lot was created via a split.
	 * @return The key of the lot that this lot was created via a split from.
	 */
	public synchronized long getSplitParentLotKey() 
	{
		return dtrackableLot instanceof DLot ? ((DLot)dtrackableLot).getExtendedAttributes().getSplitParentLotKey() : ((DFlowLot)dtrackableLot).getExtendedAttributes().getSplitParentLotKey();
	}
	/**
	 * Gets a boolean indicating whether or not this lot is stand alone (i.e., not associated with an order item).
	 * @return boolean
	 */
	public synchronized boolean getStandAlone() 
	{
		// A null or empty order item both count as stand-alone; getOrderItem is called twice, so
		// the result assumes it does not change between calls.
		return getOrderItem() == null || getOrderItem().length() <= 0;
	}   
	
	/**
	 * Gets the supplier account currently assigned to this lot.
	 * @return An Account object that this lot is currently assigned to.
	 */
	public synchronized Account getSupplierAccount() 
	{
	  return (Account) accountSupport.getAccount(4);
	}
	
	/**
	 * Gets the key of the supplier account currently assigned to this lot.
	 * @return a long of the account's key.
	 */
	public synchronized long getSupplierAccountKey() 
	{
	  return accountSupport.getAccountKeys() [4];
	}

	/**
	 * Gets the tbom key currently assigned to this lot.
	 * @return A long of the tracked bom that this lot is currently using.
	 */
	public synchronized long getTBomKey() 
	{
		return dtrackableLot instanceof DLot ? ((DLot)dtrackableLot).getTBomKey() : ((DFlowLot)dtrackableLot).getTBomKey();
	}   
 
	protected synchronized Vector getToBeConsumedItems() 
	{
		// The null checks rebuild the pending lists lazily, for instance after deserialization
		// leaves them null.
		if (m_toBeConsumedItems == null) 
		{
			m_toBeConsumedItems = new Vector();
		}
		
		return m_toBeConsumedItems;
	}   
	
	protected synchronized Vector getToBeCorrectedConsumedItems() 
	{
		if (m_toBeCorrectedConsumedItems == null) 
		{
			m_toBeCorrectedConsumedItems = new Vector();
		}
		
		return m_toBeCorrectedConsumedItems;
	}   

	protected synchronized Vector getToBeRemovedConsumedItems() 
	{
		if (m_toBeRemovedConsumedItems == null) 
		{
			m_toBeRemovedConsumedItems = new Vector();
		}
		
		return m_toBeRemovedConsumedItems;
	}   
	
	/**
	 * Returns the trackable object status key for the lot's trackable object status.
	 * @return the trackable object status key for the lot's trackable object status
	 */
	public synchronized long getTObjStatusKey() 
	{
		if (isPartial()) 
		{
			return ((DFlowLot)dtrackableLot).getPartialLots()[0].getTrackedObjectStatusKey();
		}
		else 
		{
			return dtrackableLot.getTrackedObjectStatusKey();
		}
	}

	/**
	 * Gets the raw transaction type of the current transaction mode, such as Active, Paused, Closed, etc.
	 * @return String representing the name of the current transaction mode.
	 */
	public synchronized String getTrxState() 
	{
		// The state is read from the lot first and then replaced by the first partial lot's state
		// for partial lots, same rule as the route getters.
		short state = dtrackableLot.getState();
	  if (isPartial()) 
	  {
	    state = ((DFlowLot)dtrackableLot).getPartialLots()[0].getState();
	  }
		 
		return TrackedObjectUtility.getStateString(state);
	}

	public synchronized String getLocalizedTrxState() 
	{
	  short state = dtrackableLot.getState();
	  String trxState = null;
	  
	  if (isPartial()) 
	  {
	    state = ((DFlowLot)dtrackableLot).getPartialLots()[0].getState();
	  }
		 
	  trxState = TrackedObjectUtility.getLocalizedStateString(state);
	  try
	  {
        // The localized state string is used as a message key; any failure, not only a missing
        // message, falls back to the raw, non-localized state.
        trxState=getServerImpl().getMessagesManager().getLocalizedTrxMessage(trxState);
      }
	  catch (Exception ex)
	  {
	      // If the localized message cannot be read, fall back to the raw state.
	    trxState=getTrxState();    
	  }
	  return trxState; 
	}


	/**
	 * Gets a user defined user account for this lot for the account slot specified.
	 * @param userAcctIndex int slot number of the account to retrieve.
	 * @return A User Account object that this lot is currently a member of.
	 */
	public synchronized Account getUserAccount(int userAcctIndex) 
	{
		return accountSupport.getUserAccount(userAcctIndex);
	}
	
	/**
	 * Gets the key of a user defined user defined account currently assigned to this lot.
	 * @param accountIndex int representing the index of the accounts collection that the key should be retrieved from.
	 * @return long of the account's key.
	 */
	public synchronized long getUserAccountKey(int accountIndex) 
	{
		// The index argument is ignored; the first user account key is always returned.
		return accountSupport.getUserAccountKeys()[0];
	}

	/**
	 * Returns a vector of unconsumed bom items
	 * @return Vector of unconsumed bom items
	 */
	public synchronized Vector getUnconsumedBomItems() 
	{
		Vector ubi = new Vector();

		try 
		{
			if (isHistorical()) 
			{
				ubi = getServerImpl().getTBomManager().getHdbUnconsumedBomItems(dtrackableLot.getKey(), getSiteNumber());
			}
			else 
			{
				ubi = getServerImpl().getTBomManager().getUnconsumedBomItems(dtrackableLot.getKey());
			}
		}
		catch (Exception ex) 
		{
			EventLog.logException(ex, this, "getUnconsumedBomItems(" + dtrackableLot.getKey() + ")");
		}

		return ubi;
	}

	/**
	 * Returns a vector of unconsumed bom items for this lot that have
	 *  already been recorded against and the corresponding unit has been updated.
	 */
	public synchronized Vector getUnconsumedRecordedBomItems() 
	{
		Vector ubi = new Vector();

		try 
		{
			if (isHistorical()) 
			{
				ubi = getServerImpl().getTBomManager().getHdbUnconsumedRecordedBomItems(dtrackableLot.getKey(), getSiteNumber());
			}
			else 
			{
				ubi = getServerImpl().getTBomManager().getUnconsumedRecordedBomItems(dtrackableLot.getKey());
			}
		}
		catch (Exception ex) 
		{
			EventLog.logException(ex, this, "getUnconsumedRecordedBomItems(" + dtrackableLot.getKey() + ")");
		}

		return ubi;
	}

	/**
	 * Gets a Vector of Unit object members of this lot.
	 * @return Vector of units belonging to this lot.
	 */
	public synchronized Vector getUnits() 
	{
	  // Marking units as loaded before fetching lets getUnitsIfLoaded return the cache afterwards;
	  // reset forces a fresh fetch instead of returning stale cached units.
	  m_unitsLoaded = true;
	  unitSupport.reset();
	  return unitSupport.getAllObjects();
	}

	/**
	 * Gets the Cached Vector of Unit object members of this lot.
	 */
	public synchronized Vector getUnitsIfLoaded()
	{
		// Until getUnits has been called, an empty Vector is returned rather than triggering a
		// load.
		if (m_unitsLoaded)
		{
	  		return unitSupport.getCachedObjects();
		}
		
		return new Vector();			
	}

	/**
	 * Gets the key of the work center currently assigned to this lot.
	 * @return A long of the work center's key.
	 */
	public long getWorkCenterKey() 
	{
		try 
		{
			Keyed wc = getServerImpl().getWorkCenterManager().getObject( getWorkCenterName());
			if (wc == null) 
			{
				// -1 stands for no work center, both when the name does not resolve and when the
				// lookup throws.
				return -1;
			}
			else 
			{
				return wc.getKey();
			}
		}
		catch (Exception ex) 
		{
			EventLog.logException(ex, this, "getWorkCenterKey()");
			return -1;
		}
	}

	/**
	 * Gets the name of the work center currently being used for this lot.
	 * @return String representing the name of the work center currently being used for this lot.
	 */
	public synchronized String getWorkCenterName() 
	{
		if (isPartial()) 
		{
			return ((DFlowLot)dtrackableLot).getPartialLots()[0].getWorkCenterName();
		}
		
		return  dtrackableLot.getWorkCenterName();
	}   

	/**
	 * Gets a Vector of work instructions belonging to this lot.
	 * @return Vector of WorkInstructions belonging to this lot
	 */
	public synchronized Vector getWorkInstructions() 
	{
		List workInstructions = wiSupport.getAllObjects();
		Vector vec = new Vector(workInstructions);
		return vec;
	}   

	/**
	 * Places this lot on hold.
	 * @param reason String representing the reason for placing the lot on hold.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response hold(String reason) 
	{
		return hold(reason, null);
	}

	/**
	 * Places this lot on hold.
	 * @param reason String representing the reason for placing the lot on hold.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response hold(String reason, AccessPrivilege accessPrivilege) 
	{
		return hold(null, reason, null, accessPrivilege);
	}

	/**
	 * Places this lot on hold.
	 * @param reason String representing the reason for placing the lot on hold.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param note String value of any note to add to the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response hold(Time date, String reason, String note) 
	{
		return hold(date, reason, note, null);
	}

	/**
	 * Places this lot on hold.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param reason String representing the reason for placing the lot on hold.
	 * @param note String value of any note to add to the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response hold(Time date, String reason, String note, AccessPrivilege accessPrivilege) 
	{
		// The public transaction methods never throw AlleviaException; its Response is returned
		// instead, and the four-argument form with a null privilege skips extra credential checks.
		Response response = new Response();

		try 
		{
			response = hold_(date, reason, note, accessPrivilege);
		}
		catch (AlleviaException ex) 
		{
			response = ex.getResponse();
		}

		return response;
	}   
	
	protected Response hold_(Time date, String reason, String note) throws AlleviaException
	{
		return hold_(date, reason, note, null);
	}

	protected synchronized Response hold_(Time date, String reason, String note, AccessPrivilege accessPrivilege) throws AlleviaException
	{
		// Every state-changing transaction rejects historical lots first, before the manager is
		// called; keep this check ahead of the server call in each underscore method.
		disallowTransactionIfHistorical();
		return getServerImpl().getLotManager().hold(date, this, reason, note, accessPrivilege);
	}   
	
	/**
	 * Increments the quantity consumed of the corresponding bom item for the lot (removes units).
	 * @param quantity number of units to remove.  Current resource must already be set to the bom item.
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response incrementQuantityConsumed(double quantity) 
	{
		return incrementQuantityConsumed(quantity, null);
	}

	/**
	 * Increments the quantity consumed of the current resource's bom item for the lot (removes units).
	 * @param quantity number of units to remove.  Current resource must already be set to the bom item.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response incrementQuantityConsumed(double quantity, AccessPrivilege accessPrivilege) 
	{
			return incrementQuantityConsumed(null, quantity, null, accessPrivilege);
		  }

	/**
	 * Increments the quantity consumed of the current resource's bom item for the lot (removes units).
	 * @param date the date to perform the transaction on.
	 * @param quantity number of units to remove.  Current resource must already be set to the bom item.
	 * @param note Primary reason (if any) to specify for the transaction.
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response incrementQuantityConsumed(Time date, double quantity, String note) 
	{
		return incrementQuantityConsumed(date, quantity, note, null);
	}

	/**
	 * Increments the quantity consumed of the current resource's bom item for the lot (removes units).
	 * @param date the date to perform the transaction on.
	 * @param quantity number of units to remove.  Current resource must already be set to the bom item.
	 * @param note Primary reason (if any) to specify for the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response incrementQuantityConsumed(Time date, double quantity,  String note, AccessPrivilege accessPrivilege) 
	{
		Response response = new Response();

		try 
		{
			response = incrementQuantityConsumed_(date, quantity, note, accessPrivilege);
		}
		catch (AlleviaException ex) 
		{
			response = ex.getResponse();
		}

		return response;
	}
	
	protected Response incrementQuantityConsumed_(Time date, double quantity, String note) throws AlleviaException 
	{
		return incrementQuantityConsumed_(date, quantity, note, null);
	}

	protected synchronized Response incrementQuantityConsumed_(Time date, double quantity,  String note, AccessPrivilege accessPrivilege) throws AlleviaException 
	{
		disallowTransactionIfHistorical();
		// convert double to big decimal
		BigDecimal bigVal = new BigDecimal(quantity);
		return getServerImpl().getLotManager().incrementQuantityConsumed(date, this, bigVal,  note, accessPrivilege);
	}

	/**
	 * Queries the instance of this lot for containerBox history
	 * @return true if history exists
	 */
	public synchronized boolean isContainerBoxHistoryPresent() 
	{
		boolean results = false;
		try 
		{
			results = getServerImpl().getBoxManager().isContainerBoxHistoryPresent( getKey());
		}
		catch (AlleviaException ex) 
		{
			// Any server error is reported as "no container box history" rather than propagated.
			return false;
		}

		return results;
	}

	/**
	 * Gets a boolean indicating whether or not this lot is a bulk lot.
	 * @return boolean indicating if this lot is a bulk lot.
	 */
	public synchronized boolean isBulk() 
	{
		// Lot types are told apart by code: 0 normal, 1 unserialized, 2 serialized, 3 bulk, 4
		// flow, 5 partial.
		return ( getLotType() == 3);
	}

	/**
	 * Gets a boolean indicating whether or not this lot is a flow lot.
	 * @return boolean indicating if this lot is a flow lot.
	 */
	public synchronized boolean isFlow() 
	{
		return ( getLotType() == 4);
	}

	/**
	 * Gets a boolean indicating whether or not this lot inventory status is RIP.
	 * @return boolean indicating if this lot inventory status is RIP.
	 */
	public synchronized boolean isInventoryStatusRIP() 
	{
		// Inventory status 1 is treated as RIP and 0 as WIP; the extended attributes are read from
		// whichever of DLot or DFlowLot backs the lot.
		return dtrackableLot instanceof DLot ? ((DLot)dtrackableLot).getExtendedAttributes().getInventoryStatus() == 1 : ((DFlowLot)dtrackableLot).getExtendedAttributes().getInventoryStatus() == 1;
	}

	/**
	 * Gets a boolean indicating whether or not this lot inventory status is WIP.
	 * @return boolean indicating if this lot inventory status is WIP.
	 */
	public synchronized boolean isInventoryStatusWIP() 
	{
		return dtrackableLot instanceof DLot ? ((DLot)dtrackableLot).getExtendedAttributes().getInventoryStatus() == 0 : ((DFlowLot)dtrackableLot).getExtendedAttributes().getInventoryStatus() == 0;
	}

	/**
	 * Gets a boolean indicating whether or not this lot is a normal lot.
	 * @return boolean indicating if this lot a normal lot.
	 */
	public synchronized boolean isNormal() 
	{
		return ( getLotType() == 0);
	}

	/**
	 * Gets a boolean indicating whether or not this lot on hand status is Bad.
	 * @return boolean indicating if this lot on hand status is Bad.
	 */
	public synchronized boolean isOnHandStatusBad() 
	{
		// On-hand status 1 is treated as Bad and 0 as Good.
		return dtrackableLot instanceof DLot ? ((DLot)dtrackableLot).getExtendedAttributes().getOnHandStatus() == 1 : ((DFlowLot)dtrackableLot).getExtendedAttributes().getOnHandStatus() == 1;
	}

	/**
	 * Gets a boolean indicating whether or not this lot on hand status is Good.
	 * @return boolean indicating if this lot on hand status is Good.
	 */
	public synchronized boolean isOnHandStatusGood() 
	{
		return dtrackableLot instanceof DLot ? ((DLot)dtrackableLot).getExtendedAttributes().getOnHandStatus() == 0 : ((DFlowLot)dtrackableLot).getExtendedAttributes().getOnHandStatus() == 0;
	}

	/**
	 * Gets a boolean indicating whether or not this lot is a partial lot.
	 * @return boolean indicating if this lot is a partial lot.
	 */
	public synchronized boolean isPartial() 
	{
		return ( getLotType() == 5);
	}

	/**
	 * Gets a boolean indicating whether or not this lot is serialized.
	 * @return boolean indicating if this lot is serialized.
	 */
	public synchronized boolean isSerialized() 
	{
		return ( getLotType() == 2);
	}

	/**
	 * Gets a boolean indicating whether or not this lot is unserialized.
	 * @return boolean indicating if this lot is unserialized.
	 */
	public boolean isUnserialized() 
	{
		return ( getLotType() == 1);
	}

	/**
	 * Merges this lot with another lot.
	 * @param lot The lot to merge with this lot.
	 * @return Response indicating if the function succeeded or failed.
	 * 
	 */
	public Response mergeLot(Lot lot)
	{
	  return mergeLot(lot, null);
	}

	/**
	 * Merges this lot with another lot.
	 * @param lot The lot to merge with this lot.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return Response indicating if the function succeeded or failed.
	 * 
	 */
	public Response mergeLot(Lot lot, AccessPrivilege accessPrivilege)
	{
	  return mergeLot(null, lot, null, accessPrivilege);
	}

	/**
	 * Merges this lot with another lot.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param lot The lot to merge with this lot.
	 * @param note String value of any note to add to the transaction.
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response mergeLot(Time date, Lot lot, String note)
	{
	  return mergeLot(date, lot, note, null);
	}

	/**
	 * Merges this lot with another lot.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param lot The lot to merge with this lot.
	 * @param note String value of any note to add to the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response mergeLot(Time date, Lot lot, String  note, AccessPrivilege accessPrivilege)
	{
		  Response response = new Response();
		  
		  try
		  {		   
		    response = mergeLot_(date, lot, note, accessPrivilege);
		  }
		  catch(AlleviaException ex)
		  {
		    response = ex.getResponse();
		  }
		  
		  return response;
		  
	}
	
	protected Response mergeLot_(Time date, Lot lot, String  note) throws AlleviaException
	{
	  return mergeLot_(date, lot, note, null);
	}

	protected synchronized Response mergeLot_(Time date, Lot lot, String  note, AccessPrivilege accessPrivilege) throws AlleviaException
	{
    disallowTransactionIfHistorical();
    return getServerImpl().getLotManager().mergeLot(date, this,lot, note, accessPrivilege);
	}    

	/**
	 * Merge the specified unit into this lot 
	 * @param unit unit to merge into this lot.
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response mergeUnit(Unit unit)
	{
	  return mergeUnit(unit, null);
	}

	/**
	 * Merge the specified unit into this lot 
	 * @param unit unit to merge into this lot.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response mergeUnit(Unit unit, AccessPrivilege accessPrivilege)
	{
	  return mergeUnit(null, unit, null, accessPrivilege);
	}

	/**
	 * Merge the specified unit into this lot 
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param unit unit to merge into this lot.
	 * @param note String value of any note to add to the transaction.
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response mergeUnit(Time date, Unit unit, String note)
	{
	  return mergeUnit(date, unit, note, null);
	}

	/**
	 * Merge the specified unit into this lot 
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param unit unit to merge into this lot.
	 * @param note String value of any note to add to the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response mergeUnit(Time date, Unit unit, String note, AccessPrivilege accessPrivilege)
	{
	  Response response = new Response();
	  
	  try
	  {		   
	    response = mergeUnit_(date, unit, note, accessPrivilege);
	  }
	  catch(AlleviaException ex)
	  {
	    response = ex.getResponse();
	  }
	  
	  return response;
	}
	
	protected Response mergeUnit_(Time date, Unit unit, String note) throws AlleviaException
	{
	  return mergeUnit_(date, unit, note, null);
	}

	protected synchronized Response mergeUnit_(Time date, Unit unit, String note,  AccessPrivilege accessPrivilege) throws AlleviaException
	{
	  disallowTransactionIfHistorical();
	  return getServerImpl().getLotManager().mergeUnit(date, this, unit, note, accessPrivilege);
	}

	/**
	 * Open a lot, transitioning it to an active state.
	 * @param reason String representing the reason for making the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response open(String reason) 
	{
		return open(reason, null);
	}

	/**
	 * Open a lot, transitioning it to an active state.
	 * @param reason String representing the reason for making the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response open(String reason, AccessPrivilege accessPrivilege) 
	{
		return open(null, reason, null, accessPrivilege);
	}

	/**
	 * Open a lot, transitioning it to an active state.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param reason String representing the reason for making the transaction.
	 * @param note String value of any note to add to the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response open(Time date, String reason, String note)
	{
		return open(date, reason, note, null);
	}

	/**
	 * Open a lot, transitioning it to an active state.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param reason String representing the reason for making the transaction.
	 * @param note String value of any note to add to the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response open(Time date, String reason, String note, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try 
		{
			response = open_(date, reason, note, accessPrivilege);
		}
		catch (AlleviaException ex) 
		{
			response = ex.getResponse();
		}

		return response;
	}      
	
	protected Response open_(Time date, String reason, String note) throws AlleviaException
	{
		return open_(date, reason, note, null);
	}

	protected synchronized Response open_(Time date, String reason, String note, AccessPrivilege accessPrivilege) throws AlleviaException
	{
		disallowTransactionIfHistorical();
		return getServerImpl().getLotManager().open(date, this, reason, note, accessPrivilege);
	}

	/**
	 * Place a lot on pause.
	 * @param reason String representing the reason for making the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response pause(String reason) 
	{
		return pause(reason, null);
	}

	/**
	 * Place a lot on pause.
	 * @param reason String representing the reason for making the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response pause(String reason, AccessPrivilege accessPrivilege) 
	{
		return pause(null, reason, null, accessPrivilege);
	}

	/**
	 * Place a lot on pause.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param reason String representing the reason for making the transaction.
	 * @param note String value of any note to add to the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response pause(Time date, String reason, String note)
	{
		return pause(date, reason, note, null);
	}

	/**
	 * Place a lot on pause.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param reason String representing the reason for making the transaction.
	 * @param note String value of any note to add to the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response pause(Time date, String reason, String note, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try 
		{
			response = pause_(date, reason, note, accessPrivilege);
		}
		catch (AlleviaException ex) 
		{
			response = ex.getResponse();
		}

		return response;
	}      
	
	protected Response pause_(Time date, String reason, String note) throws AlleviaException
	{
		return pause_(date, reason, note, null);
	}

	protected synchronized Response pause_(Time date, String reason, String note, AccessPrivilege accessPrivilege) throws AlleviaException
	{
		disallowTransactionIfHistorical();
		return getServerImpl().getLotManager().pause(date, this, reason, note, accessPrivilege);
	}

	/**
	 * Place a lot in quarantine.
	 * @param reason String representing the reason for making the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response quarantine(String reason) 
	{
		return quarantine(reason, null);
	}

	/**
	 * Place a lot in quarantine.
	 * @param reason String representing the reason for making the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response quarantine(String reason, AccessPrivilege accessPrivilege) 
	{
		return quarantine(null, reason, null, accessPrivilege);
	}

	/**
	 * Place a lot in quarantine.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param reason String representing the reason for making the transaction.
	 * @param note String value of any note to add to the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response quarantine(Time date, String reason, String note)
	{
		return quarantine(date, reason, note, null);
	}

	/**
	 * Place a lot in quarantine.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param reason String representing the reason for making the transaction.
	 * @param note String value of any note to add to the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response quarantine(Time date, String reason, String note, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try 
		{
			response = quarantine_(date, reason, note, accessPrivilege);
		}
		catch (AlleviaException ex) 
		{
			response = ex.getResponse();
		}

		return response;
	}      
	
	protected Response quarantine_(Time date, String reason, String note) throws AlleviaException
	{
		return quarantine_(date, reason, note, null);
	}

	protected synchronized Response quarantine_(Time date, String reason, String note, AccessPrivilege accessPrivilege) throws AlleviaException
	{
		disallowTransactionIfHistorical();
		return getServerImpl().getLotManager().quarantine(date, this, reason, note, accessPrivilege);
	}

	/**
	 * Refreshes the contents of this lot.
	 */
	public void refresh() 
	{
		if (isHistorical() == false) 
		{
			try 
			{
				getServerImpl().getLotManager().refresh(this);
				// Reads the cached units after the lot refresh; it does not reload them, and
				// returns an empty Vector if units were never loaded.
				getUnitsIfLoaded();
			}
			catch (Exception ex) 
			{
				EventLog.logException(ex, this, "refresh()");
			}
		}
	}

	/**
	 * refresh already loaded units with latest database values
	 */
	public synchronized void refreshLoadedUnits() throws AlleviaException
	{
		if (isHistorical() == false) 
		{
		    // Only units already cached are refetched, by key, so the unit manager updates them;
		    // the query result itself is discarded. Nothing is done when no units are cached or
		    // the lot is historical.
		    Vector cachedUnits = getUnitsIfLoaded();			    
			  if (cachedUnits != null && cachedUnits.size() > 0)
			  {
			    long[] cachedUnitsKeys = Converter.keyedVectorToLongArray(cachedUnits);
			    Vector cachedUnitsVector = Converter.longArrayToLongVector(cachedUnitsKeys);
           
			    UnitFilter unitFilter = new UnitFilter(getServer());
			    unitFilter.addSearchBy((short) 2, (short) 2, cachedUnitsVector);
			    getServerImpl().getUnitManager().getObjects(unitFilter);			        
			  }
		}
	}

	/**
	 * Releases a lot that is currently on hold or quarantine.
	 * @param reason String representing the reason for making the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response release(String reason) 
	{
		return release(reason, null);
	}

	/**
	 * Releases a lot that is currently on hold or quarantine.
	 * @param reason String representing the reason for making the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response release(String reason, AccessPrivilege accessPrivilege) 
	{
		return release(null, reason, null, accessPrivilege);
	}

	/**
	 * Releases a lot that is currently on hold or quarantine.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param reason String representing the reason for making the transaction.
	 * @param note String value of any note to add to the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response release(Time date, String reason, String note)
	{
		return release(date, reason, note, null);
	}

	/**
	 * Releases a lot that is currently on hold or quarantine.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param reason String representing the reason for making the transaction.
	 * @param note String value of any note to add to the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response release(Time date, String reason, String note, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try 
		{
			response = release_(date, reason, note, accessPrivilege);
		}
		catch (AlleviaException ex) 
		{
			response = ex.getResponse();
		}

		return response;
	}      
	
	protected Response release_(Time date, String reason, String note) throws AlleviaException
	{
		return release_(date, reason, note, null);
	}

	protected synchronized Response release_(Time date, String reason, String note, AccessPrivilege accessPrivilege) throws AlleviaException
	{
		disallowTransactionIfHistorical();
		return getServerImpl().getLotManager().release(date, this, reason, note, accessPrivilege);
	}      

	/**
	 * Remove a consumed part from a lot.  Use this method to remove additional components from the lot.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response removeConsumedPart() 
	{
		return removeConsumedPart(null);
	}

	/**
	 * Remove a consumed part from a lot.  Use this method to remove additional components from the lot.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response removeConsumedPart(AccessPrivilege accessPrivilege) 
	{
		// The no-date overloads remove whatever is pending in the to-be-removed consumed items
		// list.
		return removeConsumedPart(null, getToBeRemovedConsumedItems(), null, accessPrivilege);
	}

	/**
	 * Remove a consumed part from a lot.  Use this method to remove additional components from the lot.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param note String value of any note to add to the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response removeConsumedPart(Time date, Vector tboms, String note)
	{
		return removeConsumedPart(date, tboms, note, null);
	}

	/**
	 * Remove a consumed part from a lot.  Use this method to remove additional components from the lot.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param note String value of any note to add to the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response removeConsumedPart(Time date, Vector tboms, String note, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try 
		{
			// The result of removeConsumedPart_ is not captured, so on success the returned
			// Response is the freshly constructed default one.
			removeConsumedPart_(date, tboms, note, accessPrivilege);
		}
		catch (AlleviaException ex)
		{
			response = ex.getResponse();
		}

		return response;
	}      
	
	protected void removeConsumedPart_(Time date, Vector tbom, String note) throws AlleviaException
	{
		removeConsumedPart_(date, tbom, note, null);
	}

} // END CLASS DEFINITION Lot
