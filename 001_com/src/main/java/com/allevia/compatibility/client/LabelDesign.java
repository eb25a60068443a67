package com.allevia.compatibility.client;

import com.allevia.client.event.AccessControlEvent;
import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class LabelDesign extends Categorical implements IBoundObject, INamedUDA, IAccessControl, IUpdateDeleteAccessControlled, ILinkObject, IStatefulObject, Serializable {
	public static final int TOTAL_UDA_COLUMN = 5;
	public static final int TOTAL_UDT_COLUMN = 3;

	private DLabelDesign dlabelDesign;
	private transient AccessControlSupport accessCtrlSupport;
	private transient UDAInstance udaSupport;
	private java.util.Locale locale = null;

	/**
	 * Builds a brand-new label design around an empty data object, so it is marked new and is not
	 * yet tied to a stored row.
	 */
	protected LabelDesign(Server server) {
		this(new DLabelDesign(), server);
		markNew();
	}

	/**
	 * Wraps an existing data object. The field is assigned before initialize() runs, because
	 * initialize() reads the field to build the UDA support.
	 */
	protected LabelDesign(DLabelDesign dlabelDesign, Server server) {
		super(dlabelDesign, server);
		this.dlabelDesign = dlabelDesign;
		initialize(dlabelDesign);
	}
	
	/**
	 * The UDA and access-control helpers are transient, so they must be rebuilt here from the data
	 * object that was deserialized. The object is then registered in the default server's label
	 * design cache, so a deserialized copy is findable like a fetched one.
	 */
	@SuppressWarnings("unused")
	private void readObject(ObjectInputStream inStream) throws ClassNotFoundException, IOException {
		//read in primitive fields
		inStream.defaultReadObject();
		
		//Recreate the transients
		initialize(dlabelDesign);
		
		ServerImpl.getDefaultServer().getLabelDesignManager().addObjectToCache(this);
	}

	/**
	 * The ACL, UDA and locale state live in transient helpers or in the locale field.
	 * getInnerData() copies them into dlabelDesign first, so defaultWriteObject() writes their
	 * current values. Skipping that call would serialize stale data.
	 */
	@SuppressWarnings("unused")
	private void writeObject(ObjectOutputStream outStream) throws IOException {
		//Dummy call to get data from sub-objects
		getInnerData();
		
		//Write primitive fields
		outStream.defaultWriteObject();
	}

	/**
	 * Prepares a state transition on an object. All state transitions on a object must be made with
	 * the applyTransition method. Application of a transition can change more than one state of the
	 * object if the transition is "linked".
	 * <p>
	 * A transition can be made any time after the object is created.
	 * <p>
	 * A transition might be rejected for one or more of the following reasons:
	 * <ul>
	 * <li>The specified transition is not a legal transition for the parent state.
	 * <li>The parent state is not a leaf state
	 * <li>Effective time is before the time of the current parent top revision
	 * <li>One or more pre-transaction listeners veto the transition
	 * </ul>
	 * It is better to call isTransitionAllowed to check for transition rejections before
	 * initiating a transition. To determine which privilege is required to initiate a transition on
	 * an object, use the getTransitionPrivilege method on the calling side.
	 *
	 * @param time
	 *            - the effective time of the transition. If effective time is null or before the
	 *            time of the parent object's top revision. the transition will be rejected.
	 * @param transition
	 *            - name of transition to apply. The transition must be defined for the parent
	 *            state.
	 * @param state
	 *            - the name of the leaf state. The leaf state is changed by the transition.
	 * @param comment
	 *            - a user entered comment to be attached to the transition.
	 * @param privilege
	 *            - security context for the transition.
	 * @return Response object
	 */
	public Response applyTransition(Time time, String transition, String state, String comment, AccessPrivilege privilege) {
		// Delegates with a null state instance. Unlike the six-argument form, this method is not
		// synchronized itself, and it takes the lock when it calls that form.
		return applyTransition(time, transition, state, null, comment, privilege);
	}

	/**
	 * Prepares a state transition on an object. All state transitions on a object must be made with
	 * the applyTransition method. Application of a transition can change more than one state of the
	 * object if the transition is "linked".
	 * <p>
	 * A transition can be made any time after the object is created.
	 * <p>
	 * A transition might be rejected for one or more of the following reasons:
	 * <ul>
	 * <li>The specified transition is not a legal transition for the parent state.
	 * <li>The parent state is not a leaf state
	 * <li>Effective time is before the time of the current parent top revision
	 * <li>One or more pre-transaction listeners veto the transition
	 * </ul>
	 * It is better to call isTransitionAllowed to check for transition rejections before
	 * initiating a transition. To determine which privilege is required to initiate a transition on
	 * an object, use the getTransitionPrivilege method on the calling side.
	 *
	 * @param time
	 *            - the effective time of the transition. If effective time is null or before the
	 *            time of the parent object's top revision. the transition will be rejected.
	 * @param transition
	 *            - name of transition to apply. The transition must be defined for the parent
	 *            state.
	 * @param state
	 *            - the name of the leaf state. The leaf state is changed by the transition.
	 * @param stateInstance
	 *            - the state instance.
	 * @param comment
	 *            - a user entered comment to be attached to the transition.
	 * @param privilege
	 *            - security context for the transition.
	 * @return Response object
	 */
	public synchronized Response applyTransition(Time time, String transition, String state, STAInstance stateInstance, String comment, AccessPrivilege privilege) {
		// These overrides only add synchronized around the inherited state-machine calls. State
		// changes, reads and listener changes on one label design are then serialized on this
		// object's monitor.
		return super.applyTransition(time, transition, state, stateInstance, comment, privilege);
	}

	/**
	 * Start a state machine in the parent object by initializing its leaf state instance. A state
	 * change might be rejected for one or more of the following reasons:
	 * <p>
	 * <ul>
	 * <li>The state specified is not defined in the parent object
	 * <li>The state is already started for the parent object
	 * <li>The state has a finite transition path, and the parent is not in an initial state of the
	 * path
	 * <li>The effective time provided is before the current parent top revision
	 * <li>One or more pre-transaction listeners vetoed the state transition
	 * </ul>
	 * <p>
	 * To determine which privilege is required to initiate a state transition, use the
	 * getStartPrivilege method. To determine possible start states for the parent, use the
	 * getPossibleStartStates method.
	 *
	 * @param time
	 *            - the effective time of the transition. If effective time is null or before the
	 *            time of the parent object's top revision. the transition will be rejected.
	 * @param stateModel
	 *            - the state model in which we start a state change.
	 * @param state
	 *            - name of state to start. Pre-transaction listeners for the state are notified
	 *            with a null transition name.
	 * @param comment
	 *            - a user entered comment to be attached to the transition.
	 * @param privilege
	 *            - security context for the transition.
	 * @return Response object
	 */
	public Response changeState(Time time, String stateModel, String state, String comment, AccessPrivilege privilege) {
		return changeState(time, stateModel, state, null, comment, privilege);
	};

	/**
	 * Start a state machine in the parent object by initializing its leaf state instance. A state
	 * change might be rejected for one or more of the following reasons:
	 * <p>
	 * <ul>
	 * <li>The state specified is not defined in the parent object
	 * <li>The state is already started for the parent object
	 * <li>The state has a finite transition path, and the parent is not in an initial state of the
	 * path
	 * <li>The effective time provided is before the current parent top revision
	 * <li>One or more pre-transaction listeners vetoed the state transition
	 * </ul>
	 * <p>
	 * To determine which privilege is required to initiate a state transition, use the
	 * getStartPrivilege method. To determine possible start states for the parent, use the
	 * getPossibleStartStates method.
	 *
	 * @param time
	 *            - the effective time of the transition. If effective time is null or before the
	 *            time of the parent object's top revision. the transition will be rejected.
	 * @param stateModel
	 *            - the state model in which we start a state change.
	 * @param state
	 *            - name of state to start. Pre-transaction listeners for the state are notified
	 *            with a null transition name.
	 * @param stateInstance
	 *            - the state instance entity.
	 * @param comment
	 *            - a user entered comment to be attached to the transition.
	 * @param privilege
	 *            - security context for the transition.
	 * @return Response object
	 */
	public synchronized Response changeState(Time time, String stateModel, String state, STAInstance stateInstance, String comment, AccessPrivilege privilege) {
		return super.changeState(time, stateModel, state, stateInstance, comment, privilege);
	};

	/**
	 * Replace the entire flexible state model (FSM) on a parent with another FSM. Removes all
	 * leaf-state instances in the parent and replaces the previous FSM definition with the new FSM
	 * definition.
	 * <p>
	 * If the replacement FSM has a finite path, the FSM will be reset to the first state in the
	 * path. If the replacement FSM has an infinite path, the FSM will be reset to the default start
	 * state.
	 * </p>
	 * <p>
	 * If the replacement FSM conflicts with system properties (e.g., Semantic property), the FSM
	 * will be replaced with the system specified FSM and the event logged.
	 * </p>
	 *
	 * @param time
	 *            - the effective time of the transition or null for now
	 * @param stateModel
	 *            - the name of the flexible state model
	 * @param fsm
	 *            - new replacement FSM to attach to parent
	 * @param comment
	 *            - comment
	 * @param access
	 *            - the security context for the state model change operation. Permission must exist
	 *            for the StateModelChange event.
	 * @return Response object
	 */
	public synchronized Response changeFSM(Time time, String stateModel, FlexibleStateModel fsm, String comment, AccessPrivilege access) {
		return super.changeFSM(time, stateModel, fsm, comment, access);
	}

	/**
	 * Return a vector of current states.
	 */
	public synchronized Vector getCurrentStates() {
		return super.getCurrentStates();
	}

	/**
	 * Fetch a named current state from the parent object.
	 *
	 * @param stateName
	 *            - name of the state to fetch
	 * @return a leaf state handle.
	 */
	public synchronized ObjectState getCurrentState(String stateName) {
		return super.getCurrentState(stateName);
	}

	/**
	 * Fetch the name of a named current state from the current state collection of the parent
	 * object.
	 *
	 * @param stateName
	 *            - name of state to fetch
	 * @return String name of state name.
	 */
	public synchronized String getCurrentStateName(String stateName) {
		return super.getCurrentStateName(stateName);
	}

	/**
	 * Fetch the localized name of state from the current state collection of the parent object.
	 *
	 * @return String Name of state localized.
	 */
	public synchronized String getCurrentLocalizedStateName(String stateName) {
		return super.getCurrentLocalizedStateName(stateName);
	}

	/**
	 * Adds a transition event listener for this object.
	 */
	public synchronized void addTransitionEventListener(ITransitionEventListener listener) {
		super.addTransitionEventListener(listener);
	}

	/**
	 * Removes the listener from the listener list.
	 */
	public synchronized void removeTransitionEventListener(ITransitionEventListener listener) {
		super.removeTransitionEventListener(listener);
	}

	/**
	 * Return pre-transaction listener response if a transition is made on a parent.
	 *
	 * @param transition
	 *            - name of transition
	 * @param state
	 *            - name of state the transition is defined in.
	 * @return a complete Response object containing the result code and message text.
	 */
	public Response testPreTransitionEventListeners(String transition, String state) {
		// Same as the three-argument form with a null state instance. Neither form takes this
		// object's lock.
		return super.testPreTransitionEventListeners(transition, state, null);
	}

	public Response testPreTransitionEventListeners(String transition, String state, STAInstance stateInstance) {
		return super.testPreTransitionEventListeners(transition, state, stateInstance);
	}

	/**
	 * Return true if a semantic property is currently active in the named state.
	 *
	 * @param stateName
	 *            - the name of the state in question.
	 * @param property
	 *            - the semantic property.
	 */
	public synchronized boolean isSemanticPropertyDefinedForCurrentState(String stateName, SemanticProperty property) {
		return super.isSemanticPropertyDefinedForCurrentState(stateName, property);
	}

	/**
	 * Return the state model.
	 *
	 * @param stateModel
	 *            - the name of the flexible state model.
	 * @return state machine
	 */
	public synchronized FlexibleStateModel getFlexibleStateModel(String stateModel) {
		return super.getFlexibleStateModel(stateModel);
	}

	/**
	 * Return the class type of this object.
	 */
	public String getClassType() {
		return "LabelDesign";
	}

	/**
	 * Get the Inner data object containing the object's data.
	 */
	protected synchronized Object getInnerData() {
		// Pushes the transient helper state back into the data object before returning it. Callers
		// that need current ACL, UDA or locale data must go through this method, not read the
		// field directly.
		super.getInnerData();
		// sync the ACL data with the server
		dlabelDesign.setAccessControlInfo(accessCtrlSupport.getInnerData());
		//Gets the UDA
		dlabelDesign.setUserDefinedAttributes(udaSupport.getInnerData());

        // The locale key is rewritten only when a locale was set or resolved on this object. If
        // the lookup throws, the exception is dropped and the previously stored key is kept.
        if (locale != null) {
            try {
                Locale loc = _getLocale(locale);
                dlabelDesign.setLocaleKey(loc.getKey());
            } catch(AlleviaException e) {}
        }
        
        return dlabelDesign;
	}

	/**
	 * Set the Inner data object and notify the clients that it was refreshed. Also
	 * set all the transient classes for that object when it go through serialization or resync with
	 * the DB.
	 */
	protected synchronized void setInnerData(DLabelDesign newValue) {
		// Order matters here. The old UDA helper is cleaned up and both helpers are dropped before
		// the field changes, so no helper stays bound to the replaced data object.
		super.setInnerData(newValue);
		if (dlabelDesign != null) {
			udaSupport.cleanup();
			udaSupport = null;
			accessCtrlSupport = null;
		}
		dlabelDesign = newValue;
		// With a null new value the helpers stay null, so any later UDA, ACL or version call on
		// this object would fail until real data is set again. Listeners are notified only when
		// real data arrived.
		if (dlabelDesign != null) {
			initialize(newValue);
			fireRefreshed();
		}
	}

	/**
	 * This method creates all the transient classes during a construction of a remote object, or
	 * after a serialization and deserialization of the object.
	 */
	private void initialize(DLabelDesign newValue) {
		// This runs only after the dlabelDesign field has been assigned. Both the constructor and
		// setInnerData() guarantee that, so the field and newValue refer to the same object here.
		udaSupport = new UDAInstance(this, dlabelDesign.getUserDefinedAttributes());
		accessCtrlSupport = new AccessControlSupport(this, newValue.getAccessControlInfo());
	}

	synchronized UDAInstance getUDA() {
		return udaSupport;
	}

	// Implementation of INamedUDA interface
	/**
	 * Returns the value of the User Defined Attribute (UDA) for the given key.
	 *
	 * @param key
	 *            the UDA key
	 * @return the UDA value
	 */
	public synchronized Object getUDA(String key) throws AlleviaException {
		return udaSupport.getUDA(key);
	}

	/**
	 * Set the UDA value for key. UDA values for an object need to be committed by calling save().
	 *
	 * @param value
	 *            - the UDA value.
	 * @param key
	 *            - UDA key.
	 */
	public synchronized void setUDA(Object value, String key) throws AlleviaException {
		udaSupport.setUDA(value, key);
	}
	
	//UDA's
	public synchronized String getUDA(final int which) {
		// The index-based accessors map "which" to a key through UDADefinition, bounded by the
		// fixed column counts below: 5 UDA columns and 3 UDT columns.
		return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, which));
	}
	//UDT's
	public synchronized Time getUDT(final int which) {
		return udaSupport.getUDATime(UDADefinition.getUDTKeyFromIndex(TOTAL_UDT_COLUMN, which));
	}
	
	/**
	 * The count is fixed by the constant, not by how many UDAs are actually stored.
	 */
	public int getUDACount() {
		return TOTAL_UDA_COLUMN;
	}

	public int getUDTCount() {
		return TOTAL_UDT_COLUMN;
	}

	//UDA's setters
	public synchronized void setUDA(String value, int which) {
		udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, which), value);
	}
	//UDT's setters
	public synchronized void setUDT(Time value, int which) {
		udaSupport.setUDATime(UDADefinition.getUDTKeyFromIndex(TOTAL_UDT_COLUMN, which), value);
	}

	/**
	 * Unsaved objects (key not positive) are equal only to themselves; saved ones compare by key.
	 */
	@SuppressWarnings("nls")
	public synchronized boolean equals(Object obj) {
		// An unsaved object (key zero or negative) has no identity in storage, so it equals only
		// itself. Saved objects are equal when their keys match, even if they are different
		// instances, for example one fetched copy and one deserialized copy.
		boolean ret = false;
		if (obj instanceof LabelDesign) {
			if (getKey() <= 0L) {
				ret = this == (LabelDesign) obj;
			} else {
				ret = getKey() == ((LabelDesign) obj).getKey();
			}
		}
		return ret;
	}

	@SuppressWarnings("nls")
	public String toString() {
		// Display text is built from the name and the revision together, so two revisions of the
		// same design print differently.
		return AbstractClient.Utility.format(getLabelDesignName(), getLabelDesignRevision());
	}

	// ///////////////////////////////////////////////////////
	// Implement the ILinkObject interface
	//
	/**
	 * Appends the current states and the locale of this object to the list.
	 */
	public void getLinkedObject(List list) {
		// Current states are appended even if the locale lookup later fails. A lookup failure is
		// logged and the locale link is left out, so the caller still receives a partial list.
		appendLinks(list, this.getCurrentStates());
		// getLocale() returns null when no locale resolves, so in that case only the state links
		// are added.
		java.util.Locale local = getLocale();
		if (local == null) {
			return;
		}
		try {
			appendLinks(list, _getLocale(local));
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getLinkedObjects()");
		}
	}

	/**
	 * Reloads this object from the DB.
	 */
	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getLabelDesignManager().refresh(this);
	}

	/**
	 * Saves the label design to the DB.
	 */
	public Response save() {
		// Null effective time and null comment are passed on to the inherited save path.
		return save(null, null);
	}

	/*
	 * Saves the label design to the DB
	 */
	protected synchronized void save_(Time effTime, String comments, AccessPrivilege dms) throws AlleviaException {
		// Saving is refused for a historical object before the manager is called, so nothing is
		// written for one.
		disallowTransactionIfHistorical();
		getServerImpl().getLabelDesignManager().save(this, effTime, comments, dms);
	}

	/**
	 * Exceptions are converted into the returned Response instead of being thrown. Callers must
	 * check the Response for failure.
	 */
	public Response xref() {
		Response response = new Response();
		try {
			response.setResult(xref_());
		} catch (AlleviaException ex) {
			response = ex.getResponse();
		}
		return response;
	}

	/**
	 * Cross reference this object
	 */
	protected synchronized XRefResults xref_() throws AlleviaException {
		return getServerImpl().getLabelDesignManager().xref(this);
	}

	/**
	 * Non-throwing variant of Delete(). A failure is returned as the exception's Response, and an
	 * empty Response means success.
	 */
	public Response delete(Time effTime, String comments, AccessPrivilege dms) {
		Response response = new Response();
		try {
			Delete(effTime, comments, dms);
		} catch (AlleviaException ex) {
			response = ex.getResponse();
		}
		return response;
	}

	public synchronized void Delete(Time effTime, String comments, AccessPrivilege dms) throws AlleviaException {
		// Deleted listeners are fired only after the manager delete succeeds. If delete_ throws,
		// no deletion event is sent.
		delete_(effTime, comments, dms);
		fireDeleted();
	}

	/**
	 * Delete this object
	 */
	protected synchronized void delete_(Time effTime, String comments, AccessPrivilege dms) throws AlleviaException {
		getServerImpl().getLabelDesignManager().delete(this, effTime, comments, dms);
	}

	/**
	 * Gets the version for this object.
	 */
	public synchronized int getVersion() {
		// The version is held by the access-control helper, not by the label design data object.
		return accessCtrlSupport.getVersion();
	}

	/**
	 *
	 * @return String
	 */
	public synchronized String getPrinter() {
		return dlabelDesign.getPrinter();
	}

	/**
	 *
	 * @return int
	 */
	public synchronized int getWidth() {
		return dlabelDesign.getWidth();
	}

	/**
	 *
	 * @return int
	 */
	public synchronized int getHeight() {
		return dlabelDesign.getHeight();
	}
	
	/**
	*
	* @return int
	*/
	public synchronized int getXresolution() {
		return dlabelDesign.getXresolution();
	}

	/**
	*
	* @return int
	*/
	public synchronized int getYresolution() {
		return dlabelDesign.getYresolution();
	}
	
	/**
	 *
	 * @return boolean
	 */
	public synchronized boolean getPersistData() {
		return dlabelDesign.isPersistData();
	}

	/**
	 *
	 * @return boolean
	 */
	public synchronized boolean getLogPreview() {
		return dlabelDesign.isLogPreview();
	}

	/**
	 *
	 * @return boolean
	 */
	public synchronized boolean getLogPrint() {
		return dlabelDesign.isLogPrint();
	}

	/**
	 *
	 * @return boolean
	 */
	public synchronized boolean getShowPreview() {
		return dlabelDesign.isShowPreview();
	}

	/**
	 *
	 * @return boolean
	 */
	public synchronized boolean getMarkReprinted() {
		return dlabelDesign.isMarkReprinted();
	}

	/**
	 * The object's name, made of the label design name and revision.
	 *
	 * @return java.lang.String
	 */
	public String getName() {
		// Combines the name and the revision. The name setters below fire a "name" change because
		// they alter this value.
		return AbstractClient.Utility.concat(getLabelDesignName(), getLabelDesignRevision());
	}

	/**
	 * get the Label Design name.
	 */
	public String getLabelDesignName() {
		return dlabelDesign.getLabelDesignName();
	}

	/**
	 * get the Label Design revision.
	 */
	public String getLabelDesignRevision() {
		return dlabelDesign.getLabelDesignRevision();
	}

	/**
	 * Retrieve the Label Design Blob.
	 */
	public synchronized byte[] retrieveLabelDesign() {
		// Returns whatever array the data object holds, with no copy made here.
		return getLabelDesign();
	}

	/**
	 * Retrieve the Label Design Blob.
	 */
	private byte[] getLabelDesign() {
		return dlabelDesign.getBlobData();
	}

	public synchronized void setLabelDesignName(String value) {
		// Both old values are captured before the change, so the "name" event reports the combined
		// name before and after the rename.
		String oldNameValue = getLabelDesignName();
		String oldName = getName();			
		dlabelDesign.setLabelDesignName(value);
		firePropertyChange("labelDesignName", oldNameValue, getLabelDesignName());
		firePropertyChange("name", oldName, getName());
	}

	public synchronized void setLabelDesignRevision(String value) {
		String oldName = getName();
		String oldValue = dlabelDesign.getLabelDesignRevision();
		dlabelDesign.setLabelDesignRevision(value);
		// The revision event is named "revision", not "labelDesignRevision". Listeners must use
		// this exact name.
		firePropertyChange("revision", oldValue, value);
		firePropertyChange("name", oldName, getName());
	}

	public synchronized void setPrinter(String value) {
		String oldValue = getPrinter();
		dlabelDesign.setPrinter(value);
		firePropertyChange("printer", oldValue, getPrinter());
	}

	public synchronized void setWidth(int value) {
		int oldValue = getWidth();
		dlabelDesign.setWidth(value);
		firePropertyChange("width", oldValue, getWidth());
	}

	public synchronized void setHeight(int value) {
		int oldValue = getHeight();
		dlabelDesign.setHeight(value);
		firePropertyChange("height", oldValue, getHeight());
	}
	
	public synchronized void setXresolution(int value) {
		int oldValue = getXresolution();
		dlabelDesign.setXresolution(value);
		firePropertyChange("xresolution", oldValue, getXresolution());
	}

	public synchronized void setYresolution(int value) {
		int oldValue = getYresolution();
		dlabelDesign.setYresolution(value);
		firePropertyChange("yresolution", oldValue, getYresolution());
	}

	public synchronized void setPersistData(boolean value) {
		boolean oldValue = dlabelDesign.isPersistData();
		dlabelDesign.setPersistData(value);
		// The boolean properties fire under names with an "is" prefix, such as "isPersistData",
		// unlike the getter names.
		firePropertyChange("isPersistData", oldValue, value);
	}

	public synchronized void setLogPreview(boolean value) {
		boolean oldValue = dlabelDesign.isLogPreview();
		dlabelDesign.setLogPreview(value);
		firePropertyChange("isLogPreview", oldValue, value);
	}

	public synchronized void setLogPrint(boolean value) {
		boolean oldValue = dlabelDesign.isLogPrint();
		dlabelDesign.setLogPrint(value);
		firePropertyChange("isLogPrint", oldValue, value);
	}

	public synchronized void setShowPreview(boolean value) {
		boolean oldValue = dlabelDesign.isShowPreview();
		dlabelDesign.setShowPreview(value);
		firePropertyChange("isShowPreview", oldValue, value);
	}

	public synchronized void setMarkReprinted(boolean value) {
		boolean oldValue = dlabelDesign.isMarkReprinted();
		dlabelDesign.setMarkReprinted(value);
		firePropertyChange("isMarkReprinted", oldValue, value);
	}

	/**
	 * Attempt to update (set) the Label Design Blob. An update is only
	 * permitted to a Label Design in the unlocked state.
	 *
	 * @param value
	 *            - The Label Design Blob to set
	 * @return true - update was successful.
	 * @return false - update failed because the Label Design is locked.
	 */
	public synchronized boolean updateLabelDesign(byte[] value) {
		// A locked design never accepts new blob data. The false return is the only signal, and no
		// exception is thrown.
		if (dlabelDesign.isLocked()) {
			return false;
		} else {
			setLabelDesign(value);
			return true;
		}
	}

	/**
	 * Set a Label Design Blob. This method does not check to see if the Label
	 * Design is locked.
	 *
	 * @param value
	 *            - The Label Design Blob to set.
	 */
	private void setLabelDesign(byte[] value) {
		// The private setter skips the lock check. Only updateLabelDesign() should reach it.
		byte[] oldValue = getLabelDesign();
		dlabelDesign.setBlobData(value);
		firePropertyChange("labeldesign", oldValue, getLabelDesign());
	}

	protected synchronized void fireLabelDesignChanged() {
		// The placeholder old and new values differ, so a "labeldesign" change is always reported
		// even when the real bytes are not available to compare.
		firePropertyChange("labeldesign", "old", "new");
	}

	/**
	 * Locks the Label Design. Once a Label Design is in the locked state, it cannot
	 * be unlocked. If the Label Design is already in locked state, nothing happens.
	 */
	public synchronized void lock() {
		// Locking is one-way. A second call fires no event, so listeners see "locked" at most once
		// per transition.
		if (isLocked())
			return;
		else {
			dlabelDesign.setLocked(true);
			firePropertyChange("locked", Boolean.FALSE, Boolean.TRUE);
		}
	}

	/**
	 * Returns true if the Label Design is already locked.
	 */
	public synchronized boolean isLocked() {
		return dlabelDesign.isLocked();
	}

	/**
	 * Sets the update privilege to the specified privilege. A null privilege sets the key to -1.
	 *
	 * @param dms
	 *            - The privilege to set.
	 */
	public synchronized void setUpdatePrivilege(AccessPrivilege dms) {
		// getInnerData() also syncs the helper state into the data object before the key is
		// changed. A null privilege is stored as key -1.
		long old = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
		long key = -1;
		if (dms == null) {
			key = -1;
		} else {
			key = dms.getKey();
		}
		((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(key);
		fireAccessPrivilegeChanged("updatePrivilegeKey", old, key);
	}

	/**
	 * Sets the delete privilege to the specified privilege. A null privilege sets the key to -1.
	 *
	 * @param dms
	 *            - The privilege to set.
	 */
	public synchronized void setDeletePrivilege(AccessPrivilege dms) {
		// Same rule as for the update privilege: a null privilege is stored as key -1, and the old
		// key is reported in the change event.
		long old = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
		long key = -1;
		if (dms == null) {
			key = -1;
		} else {
			key = dms.getKey();
		}
		((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(key);
		fireAccessPrivilegeChanged("deletePrivilegeKey", old, key);
	}

	/**
	 * Gets the current update privilege of this object.
	 *
	 * @return dms The update AccessPrivilege.
	 */
	public synchronized AccessPrivilege getUpdatePrivilege() {
		AccessPrivilege objUpdatePrivilege = null;
		try {
			// A lookup failure is logged and null is returned, so null can mean either "no
			// privilege" or "lookup failed".
			objUpdatePrivilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
					.getObject((((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey()));
		} catch (AlleviaException ex) {
			EventLog.logException(ex, this, "getUpdatePrivilege()");
		}
		return objUpdatePrivilege;
	}

	/**
	 * Gets the current delete privilege of this object.
	 *
	 * @return dms The delete AccessPrivilege.
	 */
	public synchronized AccessPrivilege getDeletePrivilege() {
		AccessPrivilege objDeletePrivilege = null;
		try {
			// Same as getUpdatePrivilege(): an error is logged, and the caller only sees null.
			objDeletePrivilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
					.getObject(((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
		} catch (AlleviaException ex) {
			EventLog.logException(ex, this, "getDeletePrivilege()");
		}
		return objDeletePrivilege;
	}

	// ///////////////////////////////////////////////////////
	// Implement the IAccessControl interface
	//
	/**
	 * Checks in the object.
	 *
	 * @param checkInNewVersion
	 */
	public void checkIn(boolean checkInNewVersion) throws Exception {
		checkIn(checkInNewVersion, null);
	}

	/**
	 * Checks out the object.
	 *
	 * @param checkOutNewVersion
	 */
	public void checkOut(boolean checkOutNewVersion) throws Exception {
		checkOut(checkOutNewVersion, null);
	}

	/**
	 * Undoes a checkout of the object.
	 */
	public void undoCheckOut() throws Exception {
		undoCheckOut(null);
	}

	/**
	 * Changes the accessLevel of the object.
	 *
	 * @param accessLevel
	 */
	public void setAccessLevel(short accessLevel) throws Exception {
		setAccessLevel(accessLevel, null);
	}

	/**
	 * The server call comes first. If it throws, the local checked-out user is not cleared and no
	 * event fires, so local state matches the server.
	 */
	public synchronized void checkIn(boolean checkInNewVersion, AccessPrivilege dms) throws Exception {
		// Call the method to check in this object
		getServerImpl().getLabelDesignManager().checkIn(this, checkInNewVersion, dms);

		// Set the object flag for the check in in transient object
		accessCtrlSupport.setCheckedOutUserKey(0L);

		// The object has been checked in, fire a check in event
		fireAccessChanged(AccessControlEvent.CHECKIN, checkInNewVersion);
	}

	/**
	 * The logged-in user is recorded only after the server accepted the checkout.
	 */
	public synchronized void checkOut(boolean checkOutNewVersion, AccessPrivilege dms) throws Exception {
		// Call the method to check out this object
		getServerImpl().getLabelDesignManager().checkOut(this, checkOutNewVersion, dms);
		// Set the user Key and the object flag for the check out in transient object
		accessCtrlSupport.setCheckedOutUserKey(getServerImpl().getLoggedUser().getKey());

		// Object successfully checked out, fire a check out event
		fireAccessChanged(AccessControlEvent.CHECKOUT, checkOutNewVersion);
	}

	public synchronized User getCheckedOutBy() {
		return accessCtrlSupport.getCheckedOutUser();
	}

	/**
	 * The checked-out user is reset to 0 only when the server undo succeeds.
	 */
	public synchronized void undoCheckOut(AccessPrivilege dms) throws Exception {
		// Call the method to undo check out in the Object manager.
		getServerImpl().getLabelDesignManager().undoCheckOut(this, dms);

		// Set the user Key to 0 upon undo checkout
		accessCtrlSupport.setCheckedOutUserKey(0L);

		// Fire an undo check out event
		fireAccessChanged(AccessControlEvent.UNDOCHECKOUT);
	}

	public synchronized boolean isCheckedOut() {
		return accessCtrlSupport.isCheckedOut();
	}

	public synchronized void setVersion(int newVersion) {
		accessCtrlSupport.setVersion(newVersion);
	}

	public synchronized short getAccessLevel() {
		return accessCtrlSupport.getAccessLevel();
	}

	/**
	 * The local access level changes only after the server change succeeds. The new level itself
	 * is passed as the event argument.
	 */
	public synchronized void setAccessLevel(short accessLevel, AccessPrivilege dms) throws Exception {
		// Call the method to change the access level of this object
		getServerImpl().getLabelDesignManager().changeAccessLevel(this, accessLevel, dms);

		// Set the access level upon successful change in database
		accessCtrlSupport.setAccessLevel(accessLevel);

		// Access level successfully changed, fire an access change event
		fireAccessChanged(accessLevel);
	}

	/**
	 * Returns the locale of this label design, or null if none can be resolved.
	 */
	public synchronized java.util.Locale getLocale() {
		// The locale is resolved lazily from the stored key and cached. Any failure is swallowed,
		// so null is returned and the lookup is retried on the next call.
		if (locale == null) {
			try {
				Locale l = _getLocale(dlabelDesign.getLocaleKey());
				String language = l.getLocaleLanguageCode();
				String cc = l.getLocaleCountryCode();
				// java.util.Locale rejects null parts, so a missing country or variant becomes an
				// empty string. For example, language "en" with no country gives Locale("en", "",
				// "").
				if (cc == null)
					cc = "";
				String v = l.getLocaleVariant();
				if (v == null)
					v = "";
				locale = new java.util.Locale(language, cc, v);
			}catch (Exception ignore) {}
		}
		return locale;
	}

	/**
	 * Sets the locale of this label design.
	 */
	public synchronized void setLocale(java.util.Locale value) throws AlleviaException {
		java.util.Locale oldValue = locale;
		if (value != null) {
			// The lookup runs before any field changes. If it throws, both the cached locale and
			// the stored key stay as they were.
			Locale l = _getLocale(value);
			locale = value;
			dlabelDesign.setLocaleKey(l.getKey());
		} else {
			locale = null;
			// A null locale is stored as key -1, the same "none" convention the privilege setters
			// use.
			dlabelDesign.setLocaleKey(-1L);
		}
		firePropertyChange("locale", oldValue, locale);
	}

	/**
	 * Same rules as the other setter, but the platform Locale already carries its key, so no
	 * lookup is needed and nothing is thrown.
	 */
	public synchronized void setLocale(Locale value) {
		java.util.Locale oldValue = locale;
		if (value != null) {
			String language = value.getLocaleLanguageCode();
			String cc = value.getLocaleCountryCode();
			if (cc == null)
				cc = "";
			String v = value.getLocaleVariant();
			if (v == null)
				v = "";
			locale = new java.util.Locale(language, cc, v);
			dlabelDesign.setLocaleKey(value.getKey());
		} else {
			locale = null;
			dlabelDesign.setLocaleKey(-1L);
		}
		firePropertyChange("locale", oldValue, locale);
	}

	// Only locking is allowed; false is rejected.
    public void setLocked(boolean locked) throws Exception {
        // Unlocking is always rejected with an exception. Passing true behaves exactly like
        // lock().
        if(!locked) throw new Exception("Sorry, it is not allowed to unlock a Label Design.");
        lock();
    }

    public boolean getLocked() {
        return isLocked();
    }
    
    public boolean returnFalse() { return false; }
}
