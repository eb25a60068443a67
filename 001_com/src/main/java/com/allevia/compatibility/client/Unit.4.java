package com.allevia.compatibility.client;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.utility.TrackedObjectUtility;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 *
 * Client-side representation of an individual unit of product
 *
 */
public class Unit extends Keyed
	implements IBoundObject, INamedUDA, Serializable {

	/**
	 * Related objects are transient: they are not serialized, stay null after deserialization, and
	 * are reloaded lazily by the fetch methods. Only dunit travels with the object.
	 */
	private transient Lot m_lot = null;
	private transient Order m_order = null;
	private transient Route m_route = null;
	private transient BillOfMaterials m_billOfMaterials = null;
	private transient WorkCenter m_workcenter = null;
	private transient ProductionLine m_productionline = null;
	private transient Vector m_unitHistoryVector = null;	
	private transient Keyed m_container = null;	
	/**
	 * Holds the unit's data. Most getters read it directly, and fetchRoute writes the resolved
	 * route back into it.
	 */
	private DUnit dunit;
	private transient AccountSupport accountSupport;

	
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
     * the lot up by name, historical ones by lot key and site. A failure is logged and leaves
     * m_lot null, so the next call tries again.
     */
    protected  void fetchLot () {
		synchronized (getRootLockObject()) {
			try {
				if (m_lot == null && getLotName() != null) {
					if (!isHistorical()) {
						m_lot = (Lot)getServerImpl().getLotManager().getObject(getLotName());
					} else {
						m_lot = getServerImpl().getLotManager().getHdbLot(getLotKey(), getSiteNumber());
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
				if ( dunit.getContainerType() == 2 ) {
					m_container = getServerImpl().getBoxManager().getObject(getContainerName());
				}
				else if ( dunit.getContainerType() == 1 ) {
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
				int level = td != null ? td.getLevel() : 0;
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
			return accountSupport.getAccount(0);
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
			return accountSupport.getAccount(1);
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
				if (item.getCheckState() == 0) {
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



}
