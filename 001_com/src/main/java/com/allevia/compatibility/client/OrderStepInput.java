package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IMFCTypes;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.IOrderStepInputTypes;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.utility.GUID;
import com.allevia.plantops.common.utility.GuidReference;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Client-side wrapper around a DOrderStepInput record. The transient support objects and the
 * reference vector are rebuilt from mInnerData by initialize(), and written back into it by
 * getInnerData(). Almost every accessor synchronizes on getRootLockObject(), so all dependents of
 * one root share a single lock.
 */
public class OrderStepInput extends Dependent implements IBoundObject, IOrderStepInputTypes, INamedUDA, IStatefulObject, Serializable {

	/**
	 * GuidReferences to associated OrderStepOutputs, keyed by output name. Each entry carries a
	 * new, deleted or unchanged mark, and getInnerData() copies the entries into the record before
	 * saving.
	 */
	transient Vector associatedOrderStepOutputReferences = new Vector();

	private transient UserSupport userSupport;
	private transient SublotSupport sublotSupport;
	private transient UDAInstance udaSupport;
	private transient PartSupport partSupport;
	private DOrderStepInput mInnerData;
	/**
	 * Cached on first use by getAssociatedOrderStepOutputs and cleared by setInnerData, so a
	 * refresh forces a new server query.
	 */
	private Vector<OrderStep> associatedOrderSteps;
	private Vector<OrderStep> predecessorOrderSteps;

	/**
	 * Creates a new OrderStepInput for the given part, planned quantity and
	 * processing type.
	 */
	protected OrderStepInput(Categorical categorical, Part part, MeasuredValue plannedQuantity, int processingType) {
		
		// initialize() must run before partSupport is used below; the delegated constructor
		// guarantees this.
		this(new DOrderStepInput(), categorical);
		markNew();
		// Set a temporary unique name; setName(String) is a no-op on this class.
		try {
			// Calls super because this class's setName ignores its argument. Without this the new
			// input would have no name.
			super.setName((new GUID()).toString());
		} catch (Exception e) {
			EventLog.dispatchException(e, this, "OrderStepInput()");
		}
		partSupport.setObject(part);
		setPlannedQuantity(plannedQuantity);
		setProcessingType(processingType);
	}

	/**
	 * Creates a new OrderStepInput for the given part and planned quantity,
	 * taking the processing type from the runtime MFC.
	 */
	protected OrderStepInput(Categorical categorical, Part part, MeasuredValue plannedQuantity, RuntimeMFC runtimeMFC) {

		this(new DOrderStepInput(), categorical);
		markNew();
		// Set a temporary unique name; setName(String) is a no-op on this class.
		try {
			super.setName((new GUID()).toString());
		} catch (Exception e) {
			EventLog.dispatchException(e, this, "OrderStepInput()");
		}
		partSupport.setObject(part);
		setPlannedQuantity(plannedQuantity);
		// Only types 1 and 2 are mapped to a processing type. For any other MFC type,
		// processingType keeps the record's default.
		mInnerData.setRuntimeMFCKey(runtimeMFC.getKey());
		if (runtimeMFC.getType() == IMFCTypes.MFC_TYPE_INPUT)
			setProcessingType(PROCESSING_TYPE_INPUT);
		else if (runtimeMFC.getType() == IMFCTypes.MFC_TYPE_TRANSFER) setProcessingType(PROCESSING_TYPE_TRANSFER);
	}

	/**
	 * OrderStepInput constructor comment.
	 * 
	 * @param innerData
	 *            DOrderStepInput
	 *  
	 */
	protected OrderStepInput(DOrderStepInput innerData, Categorical categorical) {
		super(innerData, categorical);

		mInnerData = innerData;

		// Builds the support objects from the record. Every accessor below assumes they are
		// non-null.
		initialize(innerData);
	}

	/**
	 * OrderStepInput constructor comment.
	 * 
	 * @param innerData
	 *            DOrderStepInput
	 *  
	 */
	protected OrderStepInput(DOrderStepInput innerData, Server server) {
		super(innerData, server);

		mInnerData = innerData;

		initialize(innerData);
	}

	protected OrderStepInput(Server server) {
		this(new DOrderStepInput(), server);
		markNew();
	}

	/**
	 * 
	 * @param in
	 *            java.io.ObjectInputStream
	 * @exception java.lang.ClassNotFoundException
	 * @exception java.io.IOException
	 *  
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.lang.ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
		// The support objects are transient, so they are null after deserialization until
		// initialize() rebuilds them from the restored mInnerData.
		initialize(mInnerData);
	}

	/**
	 * 
	 * @param out
	 *            java.io.ObjectOutputStream
	 * @exception java.io.IOException
	 *  
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		// Flushes the UDA, part and reference state into mInnerData, so the serialized record
		// matches the live object.
		getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * Applies a state transition to the current order step.
	 * 
	 * @param executionTime
	 *            a time in the execution context of the Client.
	 * @param fsmName
	 *            the name of the FSM.
	 * @param transitionName
	 *            the name of the transition to be applied.
	 * @param comment
	 *            an optional comment. For no comment, pass null.
	 * @param accessPrivilege
	 *            a reference to an AccessPrivilege.
	 * @return AppResponse the status of the application. Will be one of:
	 *         STA_SUCCESS, STA_POSTTRANSITIONEXCEPTION, STA_PRETRANSITIONEXCEPTION,
	 *         STA_NORULE. In the cases where the status is indicate that the
	 *         transition was carried out successfully, but that an exception
	 *         occurred, further information is available in the response
	 *         object.
	 */
	@Override
	public Response applyTransition(Time executionTime, String fsmName, String transitionName, String comment, AccessPrivilege accessPrivilege) {
		return applyTransition(executionTime, fsmName, transitionName, null, comment, accessPrivilege);
	}

	/**
	 * Applies a state transition to the current order step.
	 * 
	 * @param executionTime
	 *            a time in the execution context of the Client.
	 * @param fsmName
	 *            the name of the FSM.
	 * @param transitionName
	 *            the name of the transition to be applied.
	 * @param stadef
	 *            an STA definition object
	 * @param comment
	 *            an optional comment. For no comment, pass null.
	 * @param accessPrivilege
	 *            a reference to an AccessPrivilege.
	 * @return AppResponse the status of the application. Will be one of:
	 *         STA_SUCCESS, STA_POSTTRANSITIONEXCEPTION, STA_PRETRANSITIONEXCEPTION,
	 *         STA_NORULE. In the cases where the status is indicate that the
	 *         transition was carried out successfully, but that an exception
	 *         occurred, further information is available in the response
	 *         object.
	 */
	@Override
	public Response applyTransition(Time executionTime, String fsmName, String transitionName, STAInstance stadef, String comment,
			AccessPrivilege accessPrivilege) {
		// Takes the root lock so a transition cannot interleave with other changes to the same
		// object tree.
		synchronized (getRootLockObject()) {
			return super.applyTransition(executionTime, fsmName, transitionName, stadef, comment, accessPrivilege);
		}
	}

	/**
	 * Change the state for a FSM associated with the product.
	 * 
	 * @param executionTime
	 *            a time in the execution context of the Client.
	 * @param fsmName
	 *            the name of a valid FSM.
	 * @param stateName
	 *            the name of a valid state.
	 * @param comment
	 *            an optional comment. For no comment, pass null.
	 * @param accessPrivilege
	 *            a reference to an AccessPrivilege.
	 * @return the status of the server processing.
	 */
	@Override
	public Response changeState(Time executionTime, String fsmName, String stateName, String comment, AccessPrivilege accessPrivilege) {
		return changeState(executionTime, fsmName, stateName, null, comment, accessPrivilege);
	}

	/**
	 * Change the state for a FSM associated with the product.
	 * 
	 * @param executionTime
	 *            a time in the execution context of the Client.
	 * @param fsmName
	 *            the name of a valid FSM.
	 * @param stateName
	 *            the name of a valid state.
	 * @param stadef
	 *            an STA definition object
	 * @param comment
	 *            an optional comment. For no comment, pass null.
	 * @param accessPrivilege
	 *            a reference to an AccessPrivilege.
	 * @return the status of the server processing.
	 */
	@Override
	public Response changeState(Time executionTime, String fsmName, String stateName, STAInstance stadef, String comment,
			AccessPrivilege accessPrivilege) {
		synchronized (getRootLockObject()) {
			return super.changeState(executionTime, fsmName, stateName, stadef, comment, accessPrivilege);
		}
	}

	/**
	 * Change the FSM in which the order step is participating in <em>and </em>
	 * its current state. In the case of a successful operation, the resulting
	 * FSM, state pair is determined by the server.
	 * 
	 * @param executionTime
	 *            a time in the execution context of the Client.
	 * @param fsmName
	 *            a string containing the name of the FSM to leave.
	 * @param fsm
	 *            the new FSM for the object (which is already in its initial
	 *            state).
	 * @param comment
	 *            an optional comment. For no comment, pass null.
	 * @param accessPrivilege
	 *            a reference to an AccessPrivilege.
	 * @return the status of the operation. This will be either STA_FSMCHANGED
	 *         or STA_ERROROCCURED.
	 */
	@Override
	public Response changeFSM(Time executionTime, String fsmName, FlexibleStateModel fsm, String comment, AccessPrivilege accessPrivilege) {
		synchronized (getRootLockObject()) {

			return super.changeFSM(executionTime, fsmName, fsm, comment, accessPrivilege);

		}

	}

	/**
	 * Return a vector containing the current states for all the fsm's state in
	 * at the operation.
	 * 
	 * @return a Vector containing instances of ObjectState.
	 */
	@Override
	public Vector getCurrentStates() {
		synchronized (getRootLockObject()) {
			return super.getCurrentStates();
		}
	}

	/**
	 * Returns the current state for the operation within the context of a
	 * named FSM
	 * 
	 * @param fsmName
	 *            a valid FSM name.
	 * @return an ObjectState.
	 */
	@Override
	public ObjectState getCurrentState(String fsmName) {
		synchronized (getRootLockObject()) {
			return super.getCurrentState(fsmName);
		}
	}

	/**
	 * Returns the name of the current state for the operation within the
	 * context of a named FSM
	 * 
	 * @param fsmName
	 *            a valid FSM name.
	 * @return a String containing the unlocalized state name. If the input name
	 *         is invalid, null will be returned.
	 */
	@Override
	public String getCurrentStateName(String fsmName) {
		synchronized (getRootLockObject()) {
			return super.getCurrentStateName(fsmName);
		}
	}

	/**
	 * Returns the (localized) name of the current state for the operation
	 * within the context of a named FSM
	 * 
	 * @param fsmName
	 *            a valid FSM name.
	 * @return a String containing the localized state name. If the input name
	 *         is invalid or no localization is available, null will be
	 *         returned.
	 */
	@Override
	public synchronized String getCurrentLocalizedStateName(String fsmName) {
		// This method locks on this object's monitor, not the root lock, so it does not exclude
		// writers that hold only the root lock.
		return super.getCurrentLocalizedStateName(fsmName);
	}

	/**
	 * Adds a pre- or postTransitionEventListener to the listener vector for an
	 * order step.
	 * 
	 * @param listener
	 *            an ITransitionEventListener.
	 */
	@Override
	public void addTransitionEventListener(ITransitionEventListener listener) {
		synchronized (getRootLockObject()) {
			super.addTransitionEventListener(listener);
		}
	}

	/**
	 * Removes a pre- or postTransitionEventListener to the listener vector for
	 * an order step.
	 * 
	 * @param listener
	 *            an ITransitionEventListener.
	 */
	@Override
	public void removeTransitionEventListener(ITransitionEventListener listener) {
		// Runs without the root lock, unlike addTransitionEventListener.
		super.removeTransitionEventListener(listener);
	}

	@Override
	public Response testPreTransitionEventListeners(String fsmName, String transitionName) {
		synchronized (getRootLockObject()) {
			// Passes a null STA definition. This overload holds the root lock, but the
			// three-argument overload below does not.
			return super.testPreTransitionEventListeners(fsmName, transitionName, null);
		}
	}

	@Override
	public Response testPreTransitionEventListeners(String fsmName, String transitionName, STAInstance stadef) {
		return super.testPreTransitionEventListeners(fsmName, transitionName, stadef);
	}

	/**
	 * Returns a reference to the current flexible state model associated with
	 * the order step within the context of a named FSM
	 * 
	 * @param fsmName
	 *            a valid FSM name.
	 * @return null if the input is invalid.
	 */
	@Override
	public FlexibleStateModel getFlexibleStateModel(String fsmName) {
		synchronized (getRootLockObject()) {
			return super.getFlexibleStateModel(fsmName);
		}
	}

	/**
	 * Determines if the current state of an object has a specific semantic
	 * property.
	 * 
	 * @param fsmName
	 *            a valid FSM name.
	 * @param property
	 *            the semantic property to be tested.
	 * @return true or false.
	 */
	@Override
	public boolean isSemanticPropertyDefinedForCurrentState(String fsmName, SemanticProperty property) {
		synchronized (getRootLockObject()) {
			return super.isSemanticPropertyDefinedForCurrentState(fsmName, property);
		}
	}

	/**
	 * Associates the passed OrderStepOutput with this OrderStepInput. After
	 * creating the association, it is necessary to save the changes to this
	 * object before the modifications are available on the server.
	 * 
	 * @param orderStepOutput
	 *            the OrderStepOutput to which to associate this OrderStepInput.
	 * @return true if successful, otherwise false.
	 *  
	 */
	public boolean associateOrderStepOutput(OrderStepOutput orderStepOutput) {
		synchronized (getRootLockObject()) {
			boolean ret = false;

			if (orderStepOutput != null) {
				ret = true;

				// Looks up by output name, which serves as the GUID. This prevents duplicate
				// references.
				GuidReference reference = GuidReference.findGuidReference(associatedOrderStepOutputReferences, orderStepOutput.getName());

				if (reference == null) {
					associatedOrderStepOutputReferences.add(new GuidReference(orderStepOutput.getName()));
					// The reference is held only on the client until save() is called.
					markChanged();
				} else if (reference.isDeleted()) reference.markUnchanged();
				else ret = false;

			}
			return ret;
		}
	}

	/**
	 * Attach/detach a sublot to/from the OrderStepInput. After the operation,
	 * the resultant object must be saved in order for it to become persistent
	 * an visible externally.
	 * 
	 * @param executionTime
	 *            a time in the execution context of the Client.
	 * @param sublot
	 *            the sublot to attach.
	 * @param comment
	 *            an optional comment. For no comment, pass null.
	 * @param accessPrivilege
	 *            a reference to an AccessPrivilege.
	 * @return the status of the operation. This will be either
	 *         STA_ATTACHSUCCEEDED or STA_DETACHSUCCEEDED.
	 *  
	 */
	public Response attachSublot(Time executionTime, Sublot sublot, String comment, AccessPrivilege accessPrivilege) {
		synchronized (getRootLockObject()) {
			Response appResponse = new Response();

			// The parent is cast to OrderStep, so this fails if the parent is anything else.
			appResponse = getServerImpl().getOrderStepManager().attachSublot(executionTime, (OrderStep)getParent(), this, sublot, comment,
					accessPrivilege);

			return appResponse;
		}
	}

	/**
	 * This method attaches the given sublot to this order step input. The
	 * return response will contain the resulting order step input for
	 * efficiency.
	 * 
	 * 
	 * @param executionTime
	 * @param sublot
	 * @param comment
	 * @param accessPrivilege
	 * @return Response the result
	 * 
	 * @see #attachSublot(Time, Sublot, String, AccessPrivilege) for updating
	 *      this order step input directly
	 */
	public Response attachSublotPartialRefresh(Time executionTime, Sublot sublot, String comment, AccessPrivilege accessPrivilege) {
		synchronized (getRootLockObject()) {
			Response appResponse = new Response();

			appResponse = getServerImpl().getOrderStepManager().attachSublotPartialRefresh(executionTime, this, sublot, comment, accessPrivilege);

			return appResponse;
		}

	}

	/**
	 * Detach the sublot attached to/from the OrderStepInput. After the
	 * operation, the resultant object must be saved in order for it to become
	 * persistent an visible externally.
	 * 
	 * @param executionTime
	 *            a time in the execution context of the Client.
	 * @param comment
	 *            an optional comment. For no comment, pass null.
	 * @param accessPrivilege
	 *            a reference to an AccessPrivilege.
	 * @return the status of the operation. This will be either
	 *         STA_ATTACHSUCCEEDED or STA_DETACHSUCCEEDED.
	 *  
	 */
	public Response detachSublot(Time executionTime, String comment, AccessPrivilege accessPrivilege) {
		synchronized (getRootLockObject()) {
			Response appResponse = new Response();

			appResponse = getServerImpl().getOrderStepManager().detachSublot(executionTime, (OrderStep)getParent(), this, comment, accessPrivilege);

			return appResponse;
		}
	}

	/**
	 * This method detaches any sublot on the order step input. The return
	 * response will contain the resulting order step input for efficiency.
	 * 
	 * 
	 * @param executionTime
	 * @param comment
	 * @param accessPrivilege
	 * @return Response the result
	 * 
	 * @see #detachSublot(Time, String, AccessPrivilege) for updating this
	 *      order step input directly
	 */
	public Response detachSublotPartialRefresh(Time executionTime, String comment, AccessPrivilege accessPrivilege) {
		synchronized (getRootLockObject()) {
			Response appResponse = new Response();

			appResponse = getServerImpl().getOrderStepManager().detachSublotPartialRefresh(executionTime, this, comment, accessPrivilege);

			return appResponse;
		}
	}

	/**
	 * Overiden from java.lang.Object. Determines value equality.
	 * <p>
	 * 
	 * @param anObject
	 *            java.lang.Object
	 * @return boolean
	 *  
	 */
	@Override
	public boolean equals(Object anObject) {
		
		synchronized (getRootLockObject()) {
			boolean ret = false;

			// Before the object has a key (key <= 0), only the same instance counts as equal.
			// After that, equality compares keys only. hashCode is not overridden here.
			if (anObject instanceof OrderStepInput) if (getKey() <= 0L) ret = this == (OrderStepInput)anObject;
			else ret = getKey() == ((OrderStepInput)anObject).getKey();

			return ret;
		}
	}

	public MeasuredValue getActualQuantity() {
		synchronized (getRootLockObject()) {
			// Returns null, not a zero quantity, when no actual quantity is recorded.
			if (mInnerData.getActualQuantity() != null) return toMeasuredValue(mInnerData.getActualQuantity());
			else return null;
		}
	}

	/**
	 * 
	 * @return sequence.
	 *  
	 */
	public Vector getAssociatedOrderStepOutputs() {
		
		synchronized (getRootLockObject()) {
			// Relation code 0 fetches the associated order steps. Only outputs that this input
			// references, and that are not marked deleted, are kept.
			if (associatedOrderSteps == null) associatedOrderSteps = getServerImpl().getOrderStepManager().getRelatedOrderStepsForOrderStepInput(this,
					(short) 0);

			Vector associatedOrderStepOutputItems = new Vector();
			OrderStepOutput oso = null;

			Iterator iterator = associatedOrderSteps.iterator();
			while (iterator.hasNext()) {
				OrderStep os = (OrderStep)iterator.next();
				Iterator inner = os.getOrderStepOutputItems().iterator();
				while (inner.hasNext()) {
					oso = (OrderStepOutput)inner.next();
					if (isOrderStepOutputAssociated(oso)) associatedOrderStepOutputItems.add(oso);
				}
			}

			return associatedOrderStepOutputItems;
		}
	}

	public Vector getPredecessorOrderStepOutputs() {
		synchronized (getRootLockObject()) {
			// Relation code 1 fetches predecessor steps. Here the membership test is asked of the
			// output (oso.isOrderStepInputAssociated), the reverse of the associated-outputs
			// method.
			if (predecessorOrderSteps == null) predecessorOrderSteps = getServerImpl().getOrderStepManager().getRelatedOrderStepsForOrderStepInput(this,
					(short) 1);

			Vector associatedOrderStepOutputItems = new Vector();
			OrderStepOutput oso = null;

			Iterator iterator = predecessorOrderSteps.iterator();
			while (iterator.hasNext()) {
				OrderStep os = (OrderStep)iterator.next();
				Iterator inner = os.getOrderStepOutputItems().iterator();
				while (inner.hasNext()) {
					oso = (OrderStepOutput)inner.next();
					if (oso.isOrderStepInputAssociated(this)) associatedOrderStepOutputItems.add(oso);
				}
			}

			return associatedOrderStepOutputItems;
		}
	}

	/**
	 * Returns the sublot property of the OrderStepInput
	 * 
	 * @return the sublot if set, null otherwise.
	 *  
	 */
	public Sublot getAttachSublot() {
		synchronized (getRootLockObject()) {
			return (Sublot)sublotSupport.getObject();
		}
	}

	/**
	 * Returns the user property of the OrderStepInput
	 * 
	 * @return the user if set, null otherwise.
	 *  
	 */
	public User getAttachUser() {
		synchronized (getRootLockObject()) {
			return (User)userSupport.getObject();
		}
	}

	/**
	 * Returns the time of attach for OrderStepInput
	 * 
	 * @return the time of attach
	 *  
	 */
	public Time getAttachTime() {
		synchronized (getRootLockObject()) {
			return toTime(mInnerData.getAttachTime());
		}
	}

	/**
	 * 
	 * @return java.lang.String
	 *  
	 */
	@Override
	public String getClassType() {
		return "OrderStepInput";
	}

	/*
	 * Implementation of the 'getInnerData" method.
	 *  
	 */
	@Override
	protected Object getInnerData() {
		synchronized (getRootLockObject()) {
			super.getInnerData();
			// The super call runs first. Then live support state is copied back into the record,
			// so callers always get a current snapshot.
			mInnerData.setUserDefinedAttributes(udaSupport.getInnerData());
			mInnerData.setPartKey(partSupport.getInnerData());
			mInnerData.setOrderStepOutputReferences(GuidReference.toArray(associatedOrderStepOutputReferences));
			return mInnerData;
		}
	}

	/**
	 * Returns the parent OrderStep.
	 * 
	 * @return the OrderStep.
	 */
	public OrderStep getOrderStep() {

		synchronized (getRootLockObject()) {

			return (OrderStep)getParent();

		}
	}

	/**
	 * Linear search across every order step in the parent's control recipe. Returns null if no
	 * step has an output with this GUID.
	 */
	private OrderStepOutput getOrderStepOutput(String guid) {
		Iterator osIterator = null;
		OrderStep os = null;
		OrderStepOutput oso = null;
		Vector orderSteps = ((OrderStep)getParent()).getControlRecipe().getOrderSteps();

		osIterator = orderSteps.iterator();

		while (osIterator.hasNext()) {

			os = (OrderStep)osIterator.next();
			oso = os.getOrderStepOutput(guid);

			if (oso != null) return oso;
		}

		return null;
	}

	/**
	 * Returns the part property of the OrderStepInput.
	 * 
	 * @return a reference to the part.
	 *  
	 */
	public Part getPart() {
		synchronized (getRootLockObject()) {
			return (Part)this.partSupport.getObject();
		}
	}

	public MeasuredValue getPlannedQuantity() {
		synchronized (getRootLockObject()) {
			if (mInnerData.getPlannedQuantity() != null) return toMeasuredValue(mInnerData.getPlannedQuantity());
			else return null;

		}
	}

	public int getProcessingType() {
		synchronized (getRootLockObject()) {
			return mInnerData.getProcessingType();
		}
	}

	UDAInstance getUDA() {
		return udaSupport;
	}

	@Override
	public Object getUDA(String name) throws AlleviaException {
		synchronized (getRootLockObject()) {
			return udaSupport.getUDA(name);
		}
	}

	private void initialize(DOrderStepInput mInnerData) {
		// Writes the object type onto the field, not onto the parameter with the same name. In the
		// callers shown both refer to the same record.
		this.mInnerData.setObjectType(IObjectTypes.ORDER_STEP_INPUT);
		udaSupport = new UDAInstance(this, mInnerData.getUserDefinedAttributes());
		partSupport = new PartSupport(this, mInnerData.getPartKey());
		// Replaces the reference vector entirely, so any unsaved marks are lost on reinitialize.
		associatedOrderStepOutputReferences = GuidReference.toVector(mInnerData.getOrderStepOutputReferences());
		sublotSupport = new SublotSupport(this, mInnerData.getAttachSublotKey());
		userSupport = new UserSupport(this, mInnerData.getAttachUserKey());
	}

	public boolean isOrderStepOutputAssociated(OrderStepOutput orderStepOutput) {
		synchronized (getRootLockObject()) {
			return isOrderStepOutputAssociated(orderStepOutput.getName());
		}
	}

	public boolean isOrderStepOutputAssociated(String guid) {
		synchronized (getRootLockObject()) {
			boolean ret = false;

			GuidReference reference = GuidReference.findGuidReference(associatedOrderStepOutputReferences, guid);

			// A reference marked deleted counts as not associated, even though it stays in the
			// vector until save.
			ret = (reference != null && !reference.isDeleted());

			return ret;
		}
	}

	/**
	 * 
	 * @param orderStepOutput
	 * @return boolean
	 *  
	 */
	public boolean removeAssociatedOrderStepOutput(OrderStepOutput orderStepOutput) {
		
		synchronized (getRootLockObject()) {
			boolean ret = false;

			GuidReference reference = GuidReference.findGuidReference(associatedOrderStepOutputReferences, orderStepOutput.getName());

			// A reference that has never been saved is simply dropped. A reference that is already
			// saved is marked deleted, so the removal reaches the server on the next save.
			if (reference != null) if (reference != null) {
				if (reference.isNew()) {
					ret = associatedOrderStepOutputReferences.remove(reference);
				} else {
					reference.markDeleted();
					markChanged();
					ret = true;
				}

			}

			return ret;
		}
	}

	/**
	 * After a successful save, deleted references are purged and the rest are marked unchanged.
	 * This keeps later saves from resending them.
	 */
	protected void saved() {
		Iterator iterator = associatedOrderStepOutputReferences.iterator();

		GuidReference guidReference = null;

		while (iterator.hasNext()) {

			guidReference = (GuidReference)iterator.next();

			if (guidReference.isDeleted()) {
				iterator.remove();
			} else {
				guidReference.markUnchanged();
			}
		}
	}

	/**
	 * This allows the GUI to change the actual quantity fron the end bucket
	 * table.
	 * 
	 * @param executionTime
	 * @param actualQuantity
	 * @param comment
	 * @param accessPrivilege
	 * @return Response
	 *  
	 */
	public Response changeActualQuantity(Time executionTime, MeasuredValue actualQuantity, String comment, AccessPrivilege accessPrivilege) {
		synchronized (getRootLockObject()) {

			Response response = getServerImpl().getOrderStepManager().changeActualQuantity(executionTime, getOrderStep(), this, actualQuantity,
					comment, accessPrivilege);
			return response;

		}
	}

	/**
	 * This allows the GUI to change the actual quantity from the input odj
	 * table. The response will contain a new order step input instance instead
	 * of updating this order step input directly.
	 * 
	 * @param executionTime
	 * @param actualQuantity
	 * @param comment
	 * @param accessPrivilege
	 * @return Response
	 * 
	 * @see #changeActualQuantity(Time, MeasuredValue, String,
	 *      AccessPrivilege)
	 */
	public Response changeActualQuantityPartialRefresh(Time executionTime, MeasuredValue actualQuantity, String comment,
			AccessPrivilege accessPrivilege) {
		synchronized (getRootLockObject()) {

			Response response = getServerImpl().getOrderStepManager().changeActualQuantityPartialRefresh(executionTime, this, actualQuantity,
					comment, accessPrivilege);
			return response;

		}
	}

	/**
	 * Replaces the inner data object and rebuilds the support objects.
	 * 
	 * @param data
	 *            DOrderStepInput
	 *  
	 */
	protected void setInnerData(DOrderStepInput data) {
		synchronized (getRootLockObject()) {
			super.setInnerData(data);
			// The old support objects are torn down only when there was a previous record.
			// sublotSupport and userSupport are replaced later by initialize.
			if (mInnerData != null) {
				udaSupport.cleanup();
				udaSupport = null;
				partSupport = null;
				associatedOrderSteps = null;
				predecessorOrderSteps = null;
			}

			mInnerData = data;

			// A null record leaves the support objects unset and fires no refresh.
			if (mInnerData != null) {
				initialize(mInnerData);
				fireRefreshed();
			}
		}
	}

	/**
	 * OrderStepInput does not support a name parameter: disregard.
	 * 
	 * @param name
	 */
	@Override
	public void setName(String name) {
		// void
	}

	public void setPlannedQuantity(MeasuredValue plannedQuantity) {
		
		synchronized (getRootLockObject()) {

			// Reading the old value through the getter gives listeners converted values before and
			// after the change. A null argument is passed straight to the record conversion.
			MeasuredValue oldValue = getPlannedQuantity();
			mInnerData.setPlannedQuantity(toMeasuredValue(plannedQuantity));
			firePropertyChange("plannedQuantity", oldValue, getPlannedQuantity());

		}
	}

	public void setProcessingType(int processingType) {
		synchronized (getRootLockObject()) {

			// Values outside 1 to 2 are ignored silently: the record is left unchanged and no
			// event fires.
			if (processingType >= 1 && processingType <= 2) {
				int oldValue = getProcessingType();

				mInnerData.setProcessingType(processingType);

				firePropertyChange("processingType", oldValue, getProcessingType());
			}

		}
	}

	@Override
	public void setUDA(Object value, String name) throws AlleviaException {
		synchronized (getRootLockObject()) {

			udaSupport.setUDA(value, name);

		}
	}

	/**
	 * Returns indication of whether any production has been performed against
	 * this OrderStepInput.
	 * 
	 * @return boolean
	 * @exception AlleviaException
	 */
	public boolean hasProductionOccurred() throws AlleviaException {
		synchronized (getRootLockObject()) {

			// Without an attached sublot, the server is not asked and the result is always false.
			if (getAttachSublot() != null) return getServerImpl().getOrderStepManager().hasProductionOccurred(getKey(), getAttachSublot().getKey());
			else return false;

		}
	}

	/**
	 * create a new source sublot info for the given quantity.
	 * 
	 * @param quantityUsed
	 * @return SourceSublotInfo the created source sublot info, or null if no
	 *         sublot is attached
	 */
	public SourceSublotInfo createSourceSublotInfo(MeasuredValue quantityUsed) {

		synchronized (getRootLockObject()) {

			Sublot sublot = getAttachSublot();
			if (sublot == null) return null;

			// The SourceSublotInfo starts with a null key, so it is a new, unsaved object.
			SourceSublotInfo ssi = ManagerSupport.createSourceSublotInfo(null, getServerImpl());
			ssi.setSublot(sublot);
			ssi.setQuantity(quantityUsed);
			ssi.setOrderStepInput(this);

			return ssi;

		}
	}

	/**
	 * Returns the RuntimeMFC that this OrderStepInput is participating in.
	 * 
	 * @return RuntimeMFC
	 */
	public RuntimeMFC getRuntimeMFC() {

		RuntimeMFC runtimeMFC = null;

		try {

			long runtimeMFCKey = mInnerData.getRuntimeMFCKey();

			// Keys of 0 or less mean no MFC. Lookup failures are logged and return null.
			if (runtimeMFCKey > 0) runtimeMFC = ((OrderStep)getParent()).getControlRecipe().getRuntimeMFC(runtimeMFCKey);

		} catch (Exception e) {
			EventLog.logException(e, this, "getRuntimeMFC()");
		}

		return runtimeMFC;
	}

	/**
	 * Save an order step input etc pass STA exceptions back to caller
	 */
	public Response save(Time executionTime, String comment, AccessPrivilege accessPrivilege) {
		Response response = new Response();

		try {

			disallowTransactionIfHistorical();
			response = getServerImpl().getOrderStepManager().saveOrderStepInput(executionTime, this, comment, accessPrivilege);
			// The manager reports most failures in its Response instead of throwing; saved() runs
			// only when the save went through, so pending reference changes are kept otherwise.
			if (response.isOk()) saved();
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "save");
			// A AlleviaException becomes an error Response instead of propagating.
			response = ErrorHandling.createResponse(this, e);
		}

		return response;

	}

	/**
	 * Lazy reference to the attaching User, resolved from a stored key.
	 */
	class UserSupport extends ReferenceObjectSupport {

		protected UserSupport(AbstractClient owner, long key) {
			super(User.class, owner, key);
		}
	}

	class SublotSupport extends ReferenceObjectSupport {
		protected SublotSupport(AbstractClient owner, long key) {
			super(Sublot.class, owner, key);
		}
	}

	class PartSupport extends ReferenceObjectSupport {
		protected PartSupport(AbstractClient owner, long key) {
			super(Part.class, owner, key);
		}
	}
}
