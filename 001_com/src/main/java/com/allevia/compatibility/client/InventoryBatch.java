package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

/**
 * The InventoryBatch class is used to hold a group of sublots. The <a
 * href="Categorical.html">Categorical </a>class extended by InventoryBatch is
 * where the string name is defined.
 * 
 * @see Sublot
 */
public class InventoryBatch extends Categorical implements IBoundObject, INamedUDA,
		IStatefulObject {
	public static final int TOTAL_UDA_COLUMN = 0;

	public static final int TOTAL_UDT_COLUMN = 0;

	/**
	 * This member saves the sublots that were retrieved the last time
	 * getSublots() was called. clearSublotCache() resets this var.
	 */
	private Vector cachedSublots = null;

	/**
	 * This member provides the UDA access for this object.
	 */
	private transient UDAInstance udaSupport;

	/**
	 * This member resolves the Part associated with the inventoryBatch
	 */
	private transient PartSupport partSupport;

	// Contains all the managed data.
	private DInventoryBatch dInventoryBatch = null;

	/**
	 * This member resolves the SublotContainer associated with the
	 * inventoryBatch
	 */
	private transient SublotContainerSupport sublotContainerSupport;

	/**
	 * Every constructor path goes through initialize(), so the support objects always exist once
	 * construction finishes.
	 */
	protected InventoryBatch(DInventoryBatch dInventoryBatch_, Server server_) {
		super(dInventoryBatch_, server_);

		dInventoryBatch = dInventoryBatch_;
		initialize();
	}

	protected InventoryBatch(Server server_) {
		// A batch built only from a server starts with empty data and is marked new, which is what
		// lets setManagementStyle take effect.
		this(new DInventoryBatch(), server_);
		markNew();
	}

	/**
	 * Used to initialize support objects.
	 */
	private void initialize() {
		// Default the object type if it has not been set
		if (dInventoryBatch.getObjectType() <= 0)
			dInventoryBatch.setObjectType(IObjectTypes.INVENTORY_BATCH);

		// The UDA support wraps the attribute data held by the data object; getInnerData copies it
		// back before the data leaves this object.
		udaSupport = new UDAInstance(this, dInventoryBatch.getUserDefinedAttributes());
		partSupport = new PartSupport(this, dInventoryBatch.getPartKey());
		// The container's object type is derived from the stored container class name, and that
		// type picks which object manager resolves the container key.
		sublotContainerSupport = new SublotContainerSupport(DataTypeMapper
				.getObjectTypeByClassName(dInventoryBatch.getContainerType()), this,
				dInventoryBatch.getContainerKey());
	}

	/**
	 * Restores the support objects after deserialization.
	 */
	private void readObject(ObjectInputStream in) throws ClassNotFoundException,
			IOException {
		// Transient support objects are not written by the stream, so they must be rebuilt from
		// the restored data object before the batch is handed to the cache.
		in.defaultReadObject();
		// The order matters: defaultReadObject fills dInventoryBatch, and initialize() reads its
		// part key, container key and UDA data; calling it first would dereference a null data
		// object.
		initialize();

		// Add this object to the cache
		ServerImpl.getDefaultServer().getInventoryBatchManager()
				.addObjectToCache(this);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// make sure to get the inner data before write the object out.
		getInnerData();
		// getInnerData() runs first because udaSupport is transient; without it, UDA edits made
		// since the last sync would be lost from the serialized data object.
		out.defaultWriteObject();
	}

	/**
	 * This method resets the cachedSublots var to null.
	 */
	public synchronized void clearSublotCache() {
		cachedSublots = null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.allevia.compatibility.client.AbstractClient#getInnerData()
	 */
	protected synchronized Object getInnerData() {
		super.getInnerData();
		// UDA values live in udaSupport until this copy, so callers that read the data object
		// directly must go through this method to see pending UDA changes.
		dInventoryBatch.setUserDefinedAttributes(udaSupport.getInnerData());
		return dInventoryBatch;
	}

	/**
	 * This method sets the inner data.
	 */
	protected synchronized void setInnerData(DInventoryBatch dUnit_) {
		super.setInnerData(dUnit_);
		// The old support objects belong to the old data object; they are cleaned up only when
		// there was one, so the first call with a null field skips the cleanup.
		if (dInventoryBatch != null) {
			udaSupport.cleanup();
			udaSupport = null;
			// Cached sublots were fetched for the old data, so they are dropped together with the
			// old UDA support.
			clearSublotCache();
		}
		// A null argument leaves the batch with no data object and no UDA support; later getters
		// that dereference either will fail until non-null data is set again.
		dInventoryBatch = dUnit_;

		if (dInventoryBatch != null) {
			// Support objects are rebuilt from the new data before listeners are told of the
			// refresh, so listeners see the new part, container and UDA values.
			initialize();
			fireRefreshed();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.allevia.compatibility.client.AbstractClient#refresh_()
	 */
	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getInventoryBatchManager().refresh(this);
	}

	/**
	 * Saves this inventory batch without a time, comment or privilege.
	 **/
	public Response save() {
		// Null time, comment and privilege are passed straight to save_, which hands them to the
		// manager as they are.
		return save(null, null, null);
	}

	protected synchronized void save_(final Time time, final String comment,
			final AccessPrivilege privileges) throws AlleviaException {
		// Every write path checks this first, so a historical batch raises AlleviaException
		// before the manager is called.
		disallowTransactionIfHistorical();
		getServerImpl().getInventoryBatchManager().save(this, time, comment, privileges);
	}

	/**
	 * This method gets the UDA Instance associated with this object. Use
	 * setUDA(Object value, String label) to assign values.
	 * 
	 * @return the UDAInstance that describes all of the user attributes.
	 */
	synchronized UDAInstance getUDA() {
		return udaSupport;
	}

	/**
	 * This method gets the value of the UDA, keyed by label.
	 * 
	 * @return the value of the UDA
	 */
	public synchronized Object getUDA(String label) throws AlleviaException {
		return udaSupport.getUDA(label);
	}

	/**
	 * This method sets the value of the UDA identified by label.
	 * 
	 * @param label
	 *            identifies the UDA property name
	 * @param value
	 *            value to assign the UDA
	 */
	public synchronized void setUDA(Object value, String label) throws AlleviaException {
		udaSupport.setUDA(value, label);
	}

	/**
	 * The equals method compares two InventoryBatches. It returns true, if they
	 * have the same key. Unsaved batches (key -1) are only equal to themselves.
	 * 
	 * @param obj
	 *            the other InventoryBatch to be compared.
	 * @return true if the keys comparison results in the same value.
	 */
	public synchronized boolean equals(Object obj) {
		boolean success = false;

		if (obj instanceof InventoryBatch) {
			// An unsaved batch has key -1, so comparing keys would make every pair of unsaved
			// batches equal; identity is used instead.
			if (getKey() == -1) {
				success = (this == (InventoryBatch) obj);
			} else {
				// Only this batch's key is checked for -1; a saved batch compared with an unsaved
				// one is equal only if the keys match, which they cannot when the saved key is not
				// -1.
				success = (getKey() == ((InventoryBatch) obj).getKey());
			}
		}

		return success;
	}

	/**
	 * The toString method is used to display the object to be a String.
	 * 
	 * @return String Corresponds to the string name.
	 */
	public String toString() {
		return getName();
	}

	public synchronized boolean unload() {
		// Historical batches are never unloaded from the manager and report true.
		if (isHistorical()) {
			return true;
		}

		// For a current batch the manager is asked to unload it, yet the result is always false.
		boolean result = false;
		getServerImpl().getInventoryBatchManager().unloadObject(this);

		return result;
	}

	/**
	 * This method is used when a transition is applied, without initial State
	 * Attributes.
	 */
	public Response applyTransition(Time time, String fsmName, String transitionName,
			String comment, AccessPrivilege priv) {
		return applyTransition(time, fsmName, transitionName, null, comment, priv);
	}

	/**
	 * This method is used when a transition is applied. The caller can provide
	 * the initial content of the State Attributes.
	 */
	public synchronized Response applyTransition(Time time, String fsmName,
			String transitionName, STAInstance initAttrs, String comment, AccessPrivilege priv) {
		return super.applyTransition(time, fsmName, transitionName, initAttrs, comment, priv);
	}

	/**
	 * This method is used when the current state is changed.
	 */
	public Response changeState(Time time, String fsmName, String newStateName, String comment,
			AccessPrivilege priv) {
		return changeState(time, fsmName, newStateName, null, comment, priv);
	}

	/**
	 * This method is used when the current state is changed.
	 */
	public synchronized Response changeState(Time time, String fsmName, String newStateName,
			STAInstance initAttrs, String comment, AccessPrivilege priv) {
		return super.changeState(time, fsmName, newStateName, initAttrs, comment, priv);
	}

	/**
	 * This method is used to change the current FSM to another version.
	 */
	public synchronized Response changeFSM(Time time, String oldFSMName, FlexibleStateModel newFSM,
			String comment, AccessPrivilege priv) {
		return super.changeFSM(time, oldFSMName, newFSM, comment, priv);
	}

	/**
	 * Gets all current states that are bound to this inventory batch.
	 * 
	 * @return a Vector of all of the ObjectStates that are bound to this
	 *         InventoryBatch.
	 */
	public synchronized Vector getCurrentStates() {
		return super.getCurrentStates();
	}

	/**
	 * This method returns the current ObjectState corresponding to the
	 * FlexibleStateModel whose name is fsm.
	 * 
	 * @param fsm
	 *            the name of the FlexibleStateModel for which a corresponding
	 *            current state is returned.
	 * @return the current ObjectState bound to this InventoryBatch
	 */
	public synchronized ObjectState getCurrentState(String fsm) {
		return super.getCurrentState(fsm);
	}

	/**
	 * This method returns the name of the current ObjectState corresponding to
	 * the FlexibleStateModel whose name is fsm.
	 * 
	 * @param fsm
	 *            the name of the FlexibleStateModel whose corresponding current
	 *            state name is returned.
	 * @return the name of the current ObjectState bound to this InventoryBatch
	 */
	public synchronized String getCurrentStateName(String fsm) {
		return super.getCurrentStateName(fsm);
	}

	/**
	 * This method returns the name (localized) of the current state, given the
	 * name of its corresponding FSM.
	 * 
	 * @param fsm
	 *            the name of the FlexibleStateModel whose state name is
	 *            returned.
	 * @return the localized name of the current state
	 */
	public synchronized String getCurrentLocalizedStateName(String fsm) {
		return super.getCurrentLocalizedStateName(fsm);
	}

	/**
	 * Registers a TransitionEventListener object.
	 */
	public synchronized void addTransitionEventListener(ITransitionEventListener listener) {
		super.addTransitionEventListener(listener);
	}

	/**
	 * Unregisters a TransitionEventListener object from the InventoryBatch.
	 */
	public synchronized void removeTransitionEventListener(ITransitionEventListener listener) {
		super.removeTransitionEventListener(listener);
	}

	/**
	 * Passes null state attributes to the three-argument form.
	 */
	public Response testPreTransitionEventListeners(String fsmName, String transitionName) {
		return super.testPreTransitionEventListeners(fsmName, transitionName, null);
	}

	public Response testPreTransitionEventListeners(String fsmName, String transitionName,
			STAInstance instance) {
		return super.testPreTransitionEventListeners(fsmName, transitionName, instance);
	}

	public synchronized FlexibleStateModel getFlexibleStateModel(String fsmName) {
		return (super.getFlexibleStateModel(fsmName));
	}

	/**
	 * Return true if <code>inventoryBatch</code> has a state in fsm
	 * <code>fsmName</code> with semantic property
	 * <code>semanticProperty</code> defined.
	 */
	public synchronized boolean isSemanticPropertyDefinedForCurrentState(String fsmName,
			SemanticProperty semanticProperty) {
		return super.isSemanticPropertyDefinedForCurrentState(fsmName, semanticProperty);
	}

	public synchronized Response changeName(final Time time, final String objectName, final String comment,
			final AccessPrivilege privileges) {
		// Failures come back as the exception's Response instead of being thrown; an empty
		// Response means success.
		Response myResponse = new Response();
		try {
			getServerImpl().getInventoryBatchManager().changeInventoryBatchName(time, this,
					objectName, comment, privileges);
		} catch (AlleviaException e) {
			myResponse = e.getResponse();
		}
		return myResponse;
	}

	public synchronized Response changeExpirationTime(final Time time, Time expirationTime,
			final String comment, final AccessPrivilege privileges) {
		Response myResponse = new Response();
		try {
			getServerImpl().getInventoryBatchManager().changeExpirationTime(time, this,
					expirationTime, comment, privileges);
		} catch (AlleviaException e) {
			myResponse = e.getResponse();
		}
		return myResponse;
	}

	/**
	 * Get new Sublot sequence values.
	 * 
	 * @param count the count
	 * @param privileges
	 *            the access privileges
	 * @return the response of the manager
	 */
	public synchronized Response getNextSublotSequenceValues(int count,
			AccessPrivilege privileges) {
		return getServerImpl().getInventoryBatchManager().getNextSublotSequenceValues(this, count, privileges);
	}

	public short getObjectType() {
		return dInventoryBatch.getObjectType();
	}

	/**
	 * This method obtains all of the valid sublots that are contained in this
	 * InventoryBatch.
	 * 
	 * @return a vector of {@link Sublot} objects.
	 */
	public synchronized Vector getSublots() {
		// If cachedSublots var is null, then query the DB
		 if (cachedSublots == null) {
			// Cache the sublots.
			cachedSublots = getFilteredSublots((SublotFilter) FilterSupport.createFilter(Sublot.class,
					getServerImpl()));
		 }
		// The cached Vector itself is returned, so callers share it, and it stays stale until
		// clearSublotCache() or setInnerData() resets it.
		return cachedSublots;
	}

	/**
	 * This method is the same as the getSublots(), except that it uses the
	 * Filter object to retrieve the sublots in the batch.
	 * 
	 * @param filter the filter, restricted to this batch before use
	 * @return the filtered Vector of {@link Sublot} objects
	 */
	public synchronized Vector getFilteredSublots(SublotFilter filter) {
		// Add constraints on the filter.
		filter.forBatchKeyEqualTo(getKey());

		// Retrieve the sublots from the server.
		Vector sublots = new Vector();
		try {
			// A server error is logged and yields an empty Vector, so callers cannot tell a failed
			// query from a batch with no sublots.
			sublots.addAll(getServerImpl().getSublotManager().getObjects(filter));
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getFilteredSublots()");
		}
		return sublots;
	}

	/**
	 * This method obtains the inventoryBatch's quantity.
	 * 
	 * @return the quantity of the inventoryBatch.
	 */
	public synchronized MeasuredValue getQuantity() {
		return toMeasuredValue(dInventoryBatch.getQuantity());
	}

	/**
	 * This method obtains the inventoryBatch's potency.
	 * 
	 * @return the potency of the inventoryBatch.
	 */
	public MeasuredValue getPotency() {
		return toMeasuredValue(dInventoryBatch.getPotency());
	}

	/**
	 * Use the setExpirationTime() to assign it.
	 * 
	 * @return the expiration time
	 */
	public Time getExpirationTime() {
		return toTime(dInventoryBatch.getExpirationTime());
	}

	/**
	 * This will return the Part associated with this InventoryBatch.
	 * This part represents the inventoryBatch's definition (and is
	 * similar to a recipe).
	 */
	public synchronized Part getPart() {
		return (Part) partSupport.getObject();
	}

	public String getPartNumber() {
		Part part = getPart();
		String partNumber = null;
		if (part != null) {
			partNumber = part.getPartNumber();
		}
		return partNumber;
	}

	public String getPartRevision() {
		Part part = getPart();
		String partRevision = null;
		if (part != null) {
			partRevision = part.getPartRevision();
		}
		return partRevision;
	}

	public String getPartName() {
		Part part = getPart();
		String partName = null;
		if (part != null) {
			partName = part.getName();
		}
		return partName;
	}

	public String getPartDescription() {
		Part part = getPart();
		String partDesc = null;
		if (part != null) {
			partDesc = part.getDescription();
		}
		return partDesc;
	}

	/**
	 * This method updates the inventoryBatch's potency and fires a
	 * "potency" property change.
	 * 
	 * @param aPotency
	 *            the new potency of the inventoryBatch
	 */
	public synchronized void setPotency(MeasuredValue aPotency) {
		// This code fires the event for potency change.
		MeasuredValue oldPotency = getPotency();
		dInventoryBatch.setPotency(toMeasuredValue(aPotency));
		// The old value is read before the change and the new one after it, so listeners get both
		// values as this object returns them.
		firePropertyChange("potency", oldPotency, getPotency());
	}

	/**
	 * Completion represents that the inventoryBatch's quantity is either
	 * accurate or not. This method sets the Complete property.
	 * 
	 * @param isComplete
	 *            the new status of the complete flag.
	 */
	public synchronized void setComplete(boolean isComplete) {
		dInventoryBatch.setComplete(isComplete);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.allevia.compatibility.client.Categorical#setName(java.lang.String)
	 */
	public void setName(String name) {
		// Intentionally does nothing; use changeName() instead.
	}

	/**
	 * Sets the expiration time.
	 * 
	 * @param expTime
	 *            The expiration time.
	 */
	public void setExpirationTime(Time expTime) {
		dInventoryBatch.setExpirationTime(toTimestamp(expTime));
	}

	public MeasuredValue getTotalQuantityConsumed() {
		MeasuredValue total = null;
		Vector sublots = getSublots();
		try {
			// An empty sublot list leaves total at null, so callers must handle a null result as
			// well as a MeasuredValue.
			for (int i = 0; i < sublots.size(); i = i + 1) {
				Sublot theSublot = (Sublot) sublots.get(i);
				if (total == null){
					// The first sublot's value object becomes the running total and add() is
					// applied to it, so if add() changes its receiver the first sublot's own value
					// is changed too.
					total = theSublot.getQuantityConsumed();
				}
				else{
					total.add(theSublot.getQuantityConsumed());
				}
			}
		} catch (Exception e) {
			// Any failure, including a missing value, is logged and the partial total so far is
			// returned rather than thrown.
			EventLog.logException(e, this, "getTotalQuantityConsumed(" + toString() + ")");
		}
		return total;
	}

	public MeasuredValue getTotalQuantityScrappedConsumed() {
		MeasuredValue total = null;
		Vector sublots = getSublots();
		try {
			// Same summing rule as getTotalQuantityConsumed: null for no sublots, first value
			// reused as the accumulator, partial result on error.
			for (int i = 0; i < sublots.size(); i = i + 1) {
				Sublot theSublot = (Sublot) sublots.get(i);
				if (total == null){
					total = theSublot.getQuantityScrappedConsumed();
				}
				else{
					total.add(theSublot.getQuantityScrappedConsumed());
				}
			}
		} catch (Exception e) {
			EventLog.logException(e, this, "getTotalQuantityScrappedConsumed(" + toString() + ")");
		}
		return total;
	}

	/**
	 * Change Inventory's quantity.
	 * 
	 * @param time
	 *            the time the transaction is to be performed.
	 * @param dQuantityNew
	 *            the new quantity.
	 * @param isComplete
	 *            the status of the complete flag, regardless of whether it is
	 *            accurate or not
	 * @param comment
	 *            a human-sensible explanation of this change
	 * @param privileges
	 *            the access privileges
	 * @return the response indicating success or failure
	 */
	public synchronized Response changeQuantity(Time time, MeasuredValue dQuantityNew,
			boolean isComplete, String comment, AccessPrivilege privileges) {
		Response response = new Response();

		try {
			getServerImpl().getInventoryBatchManager().changeQuantity(time, this, dQuantityNew,
					isComplete, comment, privileges);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}

		return response;
	}

	/**
	 * This method marks an inProgressReceiveTransaction as complete.
	 * 
	 * @param time
	 *            the time the transaction is to be performed.
	 * @param relation
	 *            the Relation is obtained by invoking startReceive() or
	 *            InventoryBatch.getInProgressReceive().
	 * @param amount
	 *            the quantity that the inventoryBatch increases/decreases
	 * @param complete
	 *            completion represent the inventoryBatch's quantity is either
	 *            accurate or not.
	 * @param comment
	 *            a human-sensible explanation of this change
	 * @param privileges
	 *            the access privileges
	 * @return the response indicating success or failure
	 */
	public synchronized Response completeReceive(Time time, SublotRelation relation,
			MeasuredValue amount, boolean complete, String comment, AccessPrivilege privileges) {
		Response response = new Response();
		try {
			completeReceive_(time, relation, amount, complete, comment, privileges);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	private void completeReceive_(Time time, SublotRelation relation, MeasuredValue amount,
			boolean complete, String comment, AccessPrivilege privileges) throws AlleviaException {
		disallowTransactionIfHistorical();
		getServerImpl().getInventoryBatchManager().completeReceive(time, this, relation, amount, complete,
				comment, privileges);
	}

	/**
	 * This method marks an inProgressShipTransaction as complete.
	 * 
	 * @param time
	 *            the time the transaction is to be performed.
	 * @param sublotName
	 *            the name of the target sublot
	 * @param sublotLotName
	 *            the lot name of the target sublot
	 * @param quantity
	 *            the quantity that the inventoryBatch increases/decreases
	 * @param potency
	 *            the potency of the sublot
	 * @param isComplete
	 *            completion represent the inventoryBatch's quantity is either
	 *            accurate or not..
	 * @param comment
	 *            a human-sensible explanation of this change
	 * @param privileges
	 *            the access privileges
	 * @return the response indicating success or failure
	 */

	public synchronized Response completeShip(Time time, String sublotName, String sublotLotName,
			MeasuredValue quantity, MeasuredValue potency, boolean isComplete, String comment,
			AccessPrivilege privileges) {
		Response response = new Response();
		try {
			// The sublot is looked up by name and lot name first; a failed lookup returns the
			// exception's Response without calling the manager.
			Sublot target = getServerImpl().getSublotManager().getSublotByName(sublotName, sublotLotName);
			response = completeShip(time, target, quantity, potency, isComplete, comment, privileges);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	public synchronized Response completeShip(Time time, Sublot targetSublot, MeasuredValue quantity,
			MeasuredValue potency, boolean isComplete, String comment, AccessPrivilege privileges) {
		Response response = new Response();
		try {
			completeShip_(time, targetSublot, quantity, potency, isComplete, comment, privileges);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	private void completeShip_(Time time, Sublot targetSublot, MeasuredValue quantity,
			MeasuredValue potency, boolean isComplete, String comment, AccessPrivilege privileges) throws AlleviaException {
		disallowTransactionIfHistorical();
		getServerImpl().getInventoryBatchManager().completeShip(time, this, targetSublot, quantity, potency,
				isComplete, comment, privileges);
	}

	/**
	 * This method marks an inProgressTransfer transaction as complete.
	 * 
	 * @param time
	 *            the time the transaction is to be performed.
	 * @param newTarget
	 *            the target inventoryBatch
	 * @param quantity
	 *            the quantity to complete being sent
	 * @param potency
	 *            the potency of the pieces of this material
	 * @param isComplete
	 *            the source's inventoryBatch's completion represent the
	 *            inventoryBatch's quantity is either accurate or not.
	 * @param comment
	 *            a human-sensible explanation of this change
	 * @param privileges
	 *            the access privileges
	 * @return the response indicating success or failure
	 */
	public synchronized Response completeTransfer(Time time, InventoryBatch newTarget,
			MeasuredValue quantity, MeasuredValue potency, boolean isComplete, String comment,
			AccessPrivilege privileges) {
		Response response = new Response();
		try {
			completeTransfer_(time, newTarget, quantity, potency, isComplete, comment, privileges);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	private void completeTransfer_(Time time, InventoryBatch newTarget, MeasuredValue quantity,
			MeasuredValue potency, boolean isComplete, String comment, AccessPrivilege privileges) throws AlleviaException {
		disallowTransactionIfHistorical();
		getServerImpl().getInventoryBatchManager().completeTransfer(time, this, newTarget, quantity, potency,
				isComplete, comment, privileges);
	}

	/**
	 * This method marks an inProgressTransform transaction as complete.
	 * 
	 * @param time
	 *            the time the transaction is to be performed.
	 * @param newTarget
	 *            the target inventoryBatch
	 * @param quantityChange
	 *            the quantity change of this source batch
	 * @param potencyChange
	 *            the potency change of this source batch
	 * @param newTargetValue
	 *            the quantity to complete being sent
	 * @param isComplete
	 *            the source's inventoryBatch's completion represent the
	 *            inventoryBatch's quantity is either accurate or not.
	 * @param comment
	 *            a human-sensible explanation of this change
	 * @param privileges
	 *            the access privileges
	 * @return the response indicating success or failure
	 */
	public synchronized Response completeTransform(Time time, InventoryBatch newTarget,
			MeasuredValue quantityChange, MeasuredValue potencyChange,
			MeasuredValue newTargetValue, boolean isComplete, String comment,
			AccessPrivilege privileges) {
		Response response = new Response();

		try {
			completeTransform_(time, newTarget, quantityChange, potencyChange, newTargetValue,
					isComplete, comment, privileges);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}

		return response;
	}

	private void completeTransform_(Time time, InventoryBatch newTarget,
			MeasuredValue quantityChange, MeasuredValue potencyChange,
			MeasuredValue newTargetValue, boolean isComplete, String comment,
			AccessPrivilege privileges) throws AlleviaException {
		disallowTransactionIfHistorical();
		getServerImpl().getInventoryBatchManager().completeTransform(time, this, newTarget,
				quantityChange, potencyChange, newTargetValue, isComplete, comment, privileges);
	}

	/**
	 * Retrieves a String to represent the class of the object.
	 * 
	 * @return the type of the class
	 */
	public String getClassType() {
		return ("InventoryBatch");
	}

	public ISublotContainer getContainer() {
		// Without a container type there is no container to resolve, so null is returned before
		// the support object is asked.
		if (dInventoryBatch.getContainerType() == null)
			return null;

		return (ISublotContainer) sublotContainerSupport.getObject();
	}

	public synchronized Vector<InventoryBatch> getInProgressIncomingTransfer() {
		Vector transactions = new Vector();
		try {
			InventoryBatchOperationFilter op_f = new InventoryBatchOperationFilter(getServer());
			// Incoming operations have this batch as target; the batch filter then selects the
			// source batches of those operations, ordered by start time.
			op_f.forTargetBatchKeyEqualTo(getKey());
			op_f.forStatusEqualTo("TransferInProgress");
			op_f.orderByStartTime(true);
			InventoryBatchFilter b_f = new InventoryBatchFilter(getServer());
			b_f.forInventoryBatchOperationSourceBatchesIn(op_f);
			transactions = getServerImpl().getInventoryBatchManager().getObjectsFromDB(b_f);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getInProgressIncomingTransfer");
		}
		return transactions;
	}

	public synchronized Vector<InventoryBatch> getInProgressIncomingTransform() {
		Vector transactions = new Vector();
		try {
			InventoryBatchOperationFilter op_f = new InventoryBatchOperationFilter(getServer());
			op_f.forTargetBatchKeyEqualTo(getKey());
			op_f.forStatusEqualTo("TransformInProgress");
			op_f.orderByStartTime(true);
			InventoryBatchFilter b_f = new InventoryBatchFilter(getServer());
			b_f.forInventoryBatchOperationSourceBatchesIn(op_f);
			transactions = getServerImpl().getInventoryBatchManager().getObjectsFromDB(b_f);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getInProgressIncomingTransform");
		}
		return transactions;
	}

	public synchronized Vector<InventoryBatch> getInProgressOutgoingTransfer() {
		Vector transactions = new Vector();
		try {
			InventoryBatchOperationFilter op_f = new InventoryBatchOperationFilter(getServer());
			// Outgoing operations have this batch as source; the batch filter selects their target
			// batches.
			op_f.forSourceBatchKeyEqualTo(getKey());
			op_f.forStatusEqualTo("TransferInProgress");
			op_f.orderByStartTime(true);
			InventoryBatchFilter b_f = new InventoryBatchFilter(getServer());
			b_f.forInventoryBatchOperationTargetBatchesIn(op_f);
			transactions = getServerImpl().getInventoryBatchManager().getObjectsFromDB(b_f);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getInProgressOutgoingTransfer");
		}
		return transactions;
	}

	public synchronized Vector<InventoryBatch> getInProgressOutgoingTransform() {
		Vector transactions = new Vector();
		try {
			InventoryBatchOperationFilter op_f = new InventoryBatchOperationFilter(getServer());
			op_f.forSourceBatchKeyEqualTo(getKey());
			op_f.forStatusEqualTo("TransformInProgress");
			op_f.orderByStartTime(true);
			InventoryBatchFilter b_f = new InventoryBatchFilter(getServer());
			b_f.forInventoryBatchOperationTargetBatchesIn(op_f);
			transactions = getServerImpl().getInventoryBatchManager().getObjectsFromDB(b_f);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getInProgressOutgoingTransform");
		}
		return transactions;
	}

	public synchronized Vector<SublotRelation> getInProgressReceive() {
		InventoryBatchOperationFilter op_f = new InventoryBatchOperationFilter(getServer());
		op_f.forTargetBatchKeyEqualTo(getKey());
		op_f.forStatusEqualTo("ReceiveInProgress");
		op_f.orderByStartTime(true);
		SublotRelationFilter r_f = new SublotRelationFilter(getServer());
		r_f.forInventoryBatchOperationIn(op_f);
		// Unlike the other in-progress queries, this one has no catch, so any runtime failure from
		// the manager reaches the caller.
		return getServerImpl().getSublotManager().getSublotRelationsByFilter(r_f);
	}

	public synchronized Vector<Sublot> getInProgressShip(){
		Vector t = new Vector();
		try {
			InventoryBatchOperationFilter op_f = new InventoryBatchOperationFilter(getServer());
			op_f.forSourceBatchKeyEqualTo(getKey());
			op_f.forStatusEqualTo("ShipInProgress");
			op_f.orderByStartTime(true);
			SublotFilter s_f = new SublotFilter(getServer());
			s_f.forInventoryBatchOperationTargetSublotsIn(op_f);
			// The cast assumes the sublot manager returns a Vector for this filter; on a manager
			// error the empty vector is returned and the error logged.
			t =  (Vector)getServerImpl().getSublotManager().getObjects(s_f);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getInProgressShip");
		}
		return t;
	}

	public synchronized ISublotContainer getSublotContainer() {
		if (dInventoryBatch.getContainerType() == null)
			return null;

		return (ISublotContainer) sublotContainerSupport.getObject();
	}

	/**
	 * Return the time the inventoryBatch was removed.
	 */
	public synchronized Time getRemovedTime() {
		return (toTime(dInventoryBatch.getRemovedTime()));
	}

	/**
	 * This method return the name of the inventoryBatch used to contain the
	 * withdrawal products.
	 */
	public synchronized String getWithdrawalBatchName() {
		return (dInventoryBatch.getWithdrawalBatchName());
	}

	/**
	 * This method returns the prefix of the sublot name to be used for
	 * sublots withdrawn from this inventoryBatch.
	 * 
	 * @return the prefix
	 */
	public synchronized String getWithdrawalSublotPrefix() {
		return (dInventoryBatch.getWithdrawalSublotPrefix());
	}

	/**
	 * This method returns the prefix of the sublot name to be used for
	 * working sublots.
	 * 
	 * @return the prefix
	 */
	public synchronized String getWorkingSublotPrefix() {
		return (dInventoryBatch.getWorkingSublotPrefix());
	}

	/**
	 * Get a list of sublots that are marked as "working" sublots.
	 */
	public synchronized Vector<Sublot> getWorkingSublots() {
		SublotFilter filter = new SublotFilter(getServer());
		filter.forBatchKeyEqualTo(getKey());
		// Style 2 treats joined sublots that are not yet unjoined as working sublots, instead of
		// the working-sublot flag.
		if (dInventoryBatch.getManagementStyle() == 2) {
			// Joined sublots that have not been unjoined yet
			filter.forJoinedStartTimeIsNull(false);
			filter.forJoinedEndTimeIsNull(true);
		} else {
			filter.forIsWorkingSublot(true);
			// Style 0 orders by ascending loaded time, others descending
			if (dInventoryBatch.getManagementStyle() == 0) {
				// Style 0 lists the oldest loaded sublots first; every other style except 2 lists
				// the newest first.
				filter.orderByLoadedTimeLong(true);
			} else {
				filter.orderByLoadedTimeLong(false);
			}
		}

		// The filter already has the batch key; getFilteredSublots sets it again, which only
		// repeats the same constraint.
		return getFilteredSublots(filter);
	}

	/**
	 * This method fills the inventoryBatch with material of a part.
	 * 
	 * @param time
	 *            the time the transaction is to be performed.
	 * @param part
	 *            the part being received
	 * @param sublotName
	 *            the name of the new sublot. Can be null.
	 * @param quantity
	 *            the quantity received
	 * @param comment
	 *            a human-sensible explanation of this change
	 * @param isComplete
	 *            completion represent the inventoryBatch's quantity is either
	 *            accurate or not.
	 * @param tag
	 *            passed on to the manager
	 * @param privileges
	 *            the access privileges
	 * @return the response indicating success or failure
	 */
	public synchronized Response receive(Time time, Part part, String sublotName,
			MeasuredValue quantity, String comment, boolean isComplete, String tag,
			AccessPrivilege privileges) {
		Response response = new Response();
		try {
			receive_(time, part, sublotName, quantity, comment, isComplete, tag, privileges);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	public synchronized Response receive(Time time, Sublot sublot, MeasuredValue quantity,
			String comment, boolean isComplete, String sublotLotName, AccessPrivilege privileges) {
		Response response = new Response();
		try {
			receive_(time, sublot, quantity, comment, isComplete, sublotLotName, privileges);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	private void receive_(Time time, Part part, String sublotName, MeasuredValue quantity,
			String comment, boolean isComplete, String sublotLotName, AccessPrivilege privileges) throws AlleviaException {
		disallowTransactionIfHistorical();
		getServerImpl().getInventoryBatchManager().receiveMaterial(time, this, part, sublotName, quantity,
				comment, isComplete, sublotLotName, privileges);

	}

	private void receive_(Time time, Sublot sublot, MeasuredValue quantity, String comment,
			boolean isComplete, String sublotLotName, AccessPrivilege privileges) throws AlleviaException {
		disallowTransactionIfHistorical();
		getServerImpl().getInventoryBatchManager().receive(time, this, sublot, quantity, comment, isComplete,
				sublotLotName, privileges);
	}

	public synchronized void setManagementStyle(short style) {
		// The management style can only be set before the first save; on a stored batch the call
		// is silently ignored.
		if (isNew())
			dInventoryBatch.setManagementStyle(style);
	}

	/**
	 * This method sets the name of the inventoryBatch used to contain the
	 * withdrawal products.
	 */
	public synchronized void setWithdrawalBatchName(String value) {
		dInventoryBatch.setWithdrawalBatchName(value);
	}

	public synchronized void setWithdrawalSublotPrefix(String prefix) {
		dInventoryBatch.setWithdrawalSublotPrefix(prefix);
	}

	public synchronized void setWorkingSublotPrefix(String prefix) {
		dInventoryBatch.setWorkingSublotPrefix(prefix);
	}

	/**
	 * Ships material from this inventoryBatch.
	 * 
	 * @param time
	 *            the time the transaction is to be performed.
	 * @param sublotName
	 *            the name of the sublot
	 * @param sublotLotName
	 *            the lot number of the sublot
	 * @param quantity
	 *            the quantity that the inventoryBatch increases/decreases
	 * @param potency
	 *            the potency of the sublot
	 * @param isComplete
	 *            completion represent the inventoryBatch's quantity is either
	 *            accurate or not.
	 * @param comment
	 *            a human-sensible explanation of this change
	 * @param privileges
	 *            the access privileges
	 * @return the response indicating success or failure
	 */

	public synchronized Response ship(Time time, String sublotName, String sublotLotName,
			MeasuredValue quantity, MeasuredValue potency, boolean isComplete, String comment,
			AccessPrivilege privileges) {
		Response response = new Response();
		try {
			ship_(time, sublotName, sublotLotName, quantity, potency, isComplete, comment,
					privileges);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	private void ship_(Time time, String sublotName, String sublotLotName,
			MeasuredValue quantity, MeasuredValue potency, boolean isComplete, String comment,
			AccessPrivilege privileges) throws AlleviaException {
		disallowTransactionIfHistorical();
		getServerImpl().getInventoryBatchManager().ship(time, this, sublotName, sublotLotName, quantity,
				potency, isComplete, comment, privileges);
	}

	/**
	 * This method starts receiving material of a part into this
	 * inventoryBatch.
	 * 
	 * @param time
	 *            the time the transaction is to be performed.
	 * @param part
	 *            The Part in this sublot extracted
	 * @param lotName
	 *            the lot number of the new sublot
	 * @param quantity
	 *            the quantity of the new total sublot
	 * @param isComplete
	 *            completion represent the inventoryBatch's quantity is either
	 *            accurate or not.
	 * @param sublotName
	 *            the name of the new sublot. Can be null
	 * @param privileges
	 *            the access privileges
	 * @return a {@link Response} containing the {@link SublotRelation}, or a
	 *         AlleviaException describing why it wasn't created.
	 */
	public synchronized Response startReceive(Time time, Part part, String lotName,
			MeasuredValue quantity, boolean isComplete, String sublotName,
			AccessPrivilege privileges) {
		Response response = new Response();
		try {
			// The created relation is returned as the result.
			response.setResult(startReceive_(time, part, lotName, quantity, isComplete, sublotName,
					privileges));
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	public synchronized Response startReceive(Time time, Sublot sublot, MeasuredValue quantity,
			boolean isComplete, String comment, AccessPrivilege privileges) {
		Response response = new Response();
		try {
			response.setResult(startReceive_(time, sublot, quantity, isComplete, comment,
					privileges));
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	private SublotRelation startReceive_(Time time, Part part, String lotName,
			MeasuredValue quantity, boolean isComplete, String sublotName,
			AccessPrivilege privileges) throws AlleviaException {
		disallowTransactionIfHistorical();
		return getServerImpl().getInventoryBatchManager().startReceiveMaterial(time, this, part,
				lotName, quantity, isComplete, sublotName, privileges);
	}

	private SublotRelation startReceive_(Time time, Sublot sublot, MeasuredValue quantity,
			boolean isComplete, String sublotName, AccessPrivilege privileges) throws AlleviaException {
		disallowTransactionIfHistorical();
		return getServerImpl().getInventoryBatchManager().startReceive(time, this, sublot, quantity,
				isComplete, sublotName, privileges);
	}

	/**
	 * This method starts shipping material from this inventoryBatch.
	 * 
	 * @param time
	 *            the time the transaction is to be performed.
	 * @param lotName
	 *            the lot name
	 * @param sublotName
	 *            the name of the sublot
	 * @param quantity
	 *            the quantity to ship
	 * @param isComplete
	 *            completion represent the inventoryBatch's quantity is either
	 *            accurate or not.
	 * @param comment
	 *            a human-sensible explanation of this change
	 * @param privileges
	 *            the access privileges
	 * @return a {@link Response} containing the {@link Sublot}, or a
	 *         AlleviaException describing why it wasn't created.
	 */
	public synchronized Response startShip(Time time, String lotName, String sublotName,
			MeasuredValue quantity, boolean isComplete, String comment, AccessPrivilege privileges) {
		Response response = new Response();
		try {
			response.setResult(startShip_(time, lotName, sublotName, quantity, isComplete, comment, privileges));
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	private Sublot startShip_(Time time, String lotName, String sublotName,
			MeasuredValue quantity, boolean isComplete, String comment, AccessPrivilege privileges) throws AlleviaException {
		disallowTransactionIfHistorical();
		return getServerImpl().getInventoryBatchManager().startShip(time, this, lotName, sublotName,
				quantity, isComplete, comment, privileges);
	}

	/**
	 * This method starts a transfer from this inventoryBatch.
	 * 
	 * @param time
	 *            the time the transaction is to be performed.
	 * @param targetBatch
	 *            the target inventoryBatch
	 * @param sourceUpdate
	 *            the source's inventoryBatch's quantity increase/decrease
	 * @param name
	 *            passed on to the manager
	 * @param targetName
	 *            the target name
	 * @param targetBatchInitialComplete
	 *            the complete flag of the target
	 * @param udtInstance
	 *            passed on to the manager
	 * @param comment
	 *            a human-sensible explanation of this change
	 * @param privileges
	 *            the access privileges
	 * @return the response indicating success or failure
	 */
	public synchronized Response startTransfer(Time time, InventoryBatch targetBatch,
			MeasuredValue sourceUpdate, String name, String targetName, boolean targetBatchInitialComplete,
			NamedPath udtInstance, String comment, AccessPrivilege privileges) {
		Response response = new Response();
		try {
			// Unlike startTransform, nothing is placed in the Response result on success.
			startTransfer_(time, targetBatch, sourceUpdate, name, targetName, targetBatchInitialComplete, udtInstance, comment,
					privileges);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	private void startTransfer_(Time time, InventoryBatch targetBatch, MeasuredValue sourceUpdate, String name, String targetName,
			boolean targetBatchInitialComplete, NamedPath udtInstance, String comment, AccessPrivilege privileges) throws AlleviaException {
		disallowTransactionIfHistorical();
		getServerImpl().getInventoryBatchManager().startTransfer(time, this, targetBatch, sourceUpdate,
				name, targetName, targetBatchInitialComplete, udtInstance, comment, privileges);
	}

	/**
	 * This method starts a transform from this inventoryBatch.
	 * 
	 * @param time
	 *            the time the transaction is to be performed.
	 * @param targetBatch
	 *            the target inventoryBatch
	 * @param sourceUpdate
	 *            the source's inventoryBatch's quantity increase/decrease
	 * @param targetUpdate
	 *            the target's inventoryBatch's quantity increase/decrease
	 * @param name
	 *            passed on to the manager
	 * @param targetBatchName
	 *            the target's inventoryBatch name
	 * @param part
	 *            the part that is being produced
	 * @param targetBatchInitialComplete
	 *            the complete flag of the target
	 * @param udtInstance
	 *            passed on to the manager
	 * @param comment
	 *            a human-sensible explanation of this change
	 * @param privileges
	 *            the access privileges
	 * @return the response indicating success or failure
	 */
	public synchronized Response startTransform(Time time, InventoryBatch targetBatch,
			MeasuredValue sourceUpdate, MeasuredValue targetUpdate, String name,
			String targetBatchName, Part part, boolean targetBatchInitialComplete,
			NamedPath udtInstance, String comment, AccessPrivilege privileges) {
		Response response = new Response();

		try {
			// On success the Response result holds the batch returned by the manager.
			response.setResult(startTransform_(time, targetBatch, sourceUpdate, targetUpdate, name,
					targetBatchName, part, targetBatchInitialComplete, udtInstance, comment, privileges));
		} catch (AlleviaException e) {
			response = e.getResponse();
		}

		return response;
	}

	/**
	 * Performs call to server.
	 * 
	 * @exception AlleviaException
	 *                Represents the cause of the failure.
	 */
	private InventoryBatch startTransform_(Time time, InventoryBatch targetBatch,
			MeasuredValue sourceUpdate, MeasuredValue targetUpdate, String name,
			String targetBatchName, Part part, boolean targetBatchInitialComplete,
			NamedPath udtInstance, String comment, AccessPrivilege privileges) throws AlleviaException {
		disallowTransactionIfHistorical();

		return getServerImpl().getInventoryBatchManager().startTransform(time, this, targetBatch,
				sourceUpdate, targetUpdate, name, targetBatchName, part, targetBatchInitialComplete,
				udtInstance, comment, privileges);
	}

	/**
	 * This method transfers material from this inventoryBatch to a target.
	 * 
	 * @param time
	 *            the time the transaction is to be performed.
	 * @param targetBatch
	 *            the inventoryBatch that the commodities inside are flowing to.
	 * @param targetBatchInitialComplete the complete flag of the target.
	 * @param comment
	 *            a human-sensible explanation of this change
	 * @param privileges
	 *            the access privileges
	 * @return the response indicating success or failure
	 */
	public synchronized Response transfer(Time time, InventoryBatch targetBatch, MeasuredValue sourceUpdate, MeasuredValue targetUpdate,
			 String name, String sourceName, String targetName, boolean targetBatchInitialComplete, NamedPath udtInstance, String comment,
			AccessPrivilege privileges) {
		Response response = new Response();
		try {
			transfer_(time, targetBatch, sourceUpdate, targetUpdate, name, sourceName, targetName, targetBatchInitialComplete, udtInstance, comment,
					privileges);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	private void transfer_(Time time, InventoryBatch targetBatch, MeasuredValue sourceUpdate, MeasuredValue targetUpdate,
			 String name, String sourceName, String targetName, boolean targetBatchInitialComplete, NamedPath udtInstance, String comment,
			AccessPrivilege privileges) throws AlleviaException {
		disallowTransactionIfHistorical();
		getServerImpl().getInventoryBatchManager().transfer(time, this, targetBatch, sourceUpdate, targetUpdate,
				name, sourceName, targetName, targetBatchInitialComplete, udtInstance, comment, privileges);
	}

	/**
	 * This method transforms material from this inventoryBatch into a target.
	 * 
	 * @param time
	 *            the time the transaction is to be performed.
	 * @param targetBatch
	 *            the inventoryBatch that the commodities inside are flowing to.
	 * @param part the part that is being produced
	 * @param targetBatchInitialComplete complete flag of the target
	 * @param privileges
	 *            the access privileges
	 * @return the response indicating success or failure
	 */
	public synchronized Response transform(Time time, InventoryBatch targetBatch,
			MeasuredValue sourceUpdate, MeasuredValue targetUpdate, MeasuredValue potencyUpdate,
			String name, String sourceName, String targetName, Part part,
			boolean targetBatchInitialComplete, NamedPath udtInstance, String comment,
			AccessPrivilege privileges) {
		Response response = new Response();

		try {
			// On success the Response result holds the target batch returned by the manager.
			response.setResult(transform_(time, targetBatch, sourceUpdate, targetUpdate,
					potencyUpdate, name, sourceName, targetName, part, targetBatchInitialComplete,
					udtInstance, comment, privileges));
		} catch (AlleviaException e) {
			response = e.getResponse();
		}

		return response;
	}

	/**
	 * Performs call to the server.
	 * 
	 * @return The targetBatch.
	 * @throws AlleviaException
	 *             if the manager call fails.
	 */
	private InventoryBatch transform_(Time time, InventoryBatch targetBatch,
			MeasuredValue sourceUpdate, MeasuredValue targetUpdate, MeasuredValue potencyUpdate,
			String name, String sourceName, String targetName, Part part,
			boolean targetBatchInitialComplete, NamedPath udtInstance, String comment,
			AccessPrivilege privileges) throws AlleviaException {
		disallowTransactionIfHistorical();
		return getServerImpl().getInventoryBatchManager().transform(time, this, targetBatch,
				sourceUpdate, targetUpdate, potencyUpdate, name, sourceName, targetName, part,
				targetBatchInitialComplete, udtInstance, comment, privileges);
	}

	/**
	 * Get the inventoryBatchRelations that are in progress for this
	 * InventoryBatch.
	 * 
	 * @return a vector of in progress InventoryBatchRelations.
	 * @throws AlleviaException
	 *             will be thrown if a problem occures.
	 */
	public synchronized Vector<InventoryBatchRelation> getInProgressInventoryBatchRelations() throws AlleviaException {
		// The query uses the key held by the data object, not getKey(), and any manager error is
		// thrown to the caller.
		Vector relVector = getServerImpl().getInventoryBatchManager().getInProgressInventoryBatchRelations(
				dInventoryBatch.getKey());
		return relVector;
	}

	/**
	 * Get the inventoryBatchRelations that have this InventoryBatch as
	 * the source, restricted to the given time interval.
	 * 
	 * @param startTime
	 *            the earliest time from which to begin counting the
	 *            transactions
	 * @param endTime
	 *            the latest time to include transactions
	 * @return a vector of outgoing InventoryBatchRelations
	 */
	public synchronized Vector<InventoryBatchRelation> getOutgoingInventoryBatchRelations(Time startTime, Time endTime) {
		// The time bounds are converted to timestamps before the manager query.
		Vector relVector = getServerImpl().getInventoryBatchManager().getOutgoingInventoryBatchRelations(
				dInventoryBatch.getKey(), toTimestamp(startTime), toTimestamp(endTime));
		return relVector;
	}

	/**
	 * This method withdraws material from this inventoryBatch into a sublot.
	 * 
	 * @param time
	 *            the time the transaction is to be performed.
	 * @param lotName
	 *            the lot number of the new sublot
	 * @param sublotName
	 *            the name of the new sublot
	 * @param amount
	 *            the quantity of the new total sublot
	 * @param potency
	 *            the potency of the new sublot
	 * @param isComplete
	 *            completion represent the inventoryBatch's quantity is either
	 *            accurate or not.
	 * @param comment
	 *            a human-sensible explanation of this change
	 * @param privileges
	 *            the access privileges
	 * @return a {@link Response} containing the {@link Sublot}, or a
	 *         AlleviaException describing why it wasn't created.
	 */
	public synchronized Response withdraw(Time time, String lotName, String sublotName,
			MeasuredValue amount, MeasuredValue potency, boolean isComplete, String comment,
			AccessPrivilege privileges) {
		Response response = new Response();
		try {
			// The withdrawn sublot is returned as the result.
			response.setResult(withdraw_(time, lotName, sublotName, amount, potency, isComplete,
					comment, privileges));
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	private Sublot withdraw_(Time time, String lotName, String sublotName,
			MeasuredValue amount, MeasuredValue potency, boolean isComplete, String comment,
			AccessPrivilege privileges) throws AlleviaException {
		disallowTransactionIfHistorical();
		return getServerImpl().getInventoryBatchManager().withdraw(time, this, lotName, sublotName,
				amount, potency, isComplete, comment, privileges);
	}

	/**
	 * Values used by getWorkingSublots are 0, 2 and any other value, which it treats alike.
	 */
	public short getManagementStyle() {
		return dInventoryBatch.getManagementStyle();
	}

	class PartSupport extends ReferenceObjectSupport {
		protected PartSupport(final AbstractClient owner, long key) {
			super(Part.class, owner, key);
		}
	}

	class SublotContainerSupport extends ReferenceObjectSupport {
		protected SublotContainerSupport(short objectType, final AbstractClient owner, long key) {
			// The Part support uses the Part class directly, while this one asks the object
			// manager for the type at run time because the container class varies per batch.
			super(InventoryBatch.this.getServerImpl().getObjectManager(objectType).getType(), owner, key);

		}
	}

}
