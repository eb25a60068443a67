package com.allevia.compatibility.client;

import com.allevia.client.event.AccessControlEvent;
import com.allevia.client.event.ClientObjectEvent;
import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.IRouteEnforcementTypes;
import com.allevia.plantops.common.constants.IRouteQueueTypes;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteArc;
import com.allevia.plantops.common.dataobjects.DRouteQueue;
import com.allevia.plantops.common.dataobjects.DRouteStep;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;
import com.allevia.plantops.common.utility.VersioningRulesCheckingUtil;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * The Route object is a reference object.  It contains:
 * <ul>
 * <li>A name and a description
 * <li>A sequential collection of the Step objects that comprise the route
 * <li>A collection of the Queue objects that are appended to the Steps to denote 
 * 		the WIP queues of the route
 * <li>A collection of the Arc objects that connect the Step to the Steps or Queues.
 * <li>A collection of ProductionLine objects
 * <li>A form that determines what kind of data fields are displayed to the operator
 * </ul>
 */
public class Route extends Categorical
	implements IAccessControl, IBoundObject, IChildren, ILinkObject, INamedUDA,
		IRouteEnforcementTypes, IWorkInstruction, IUpdateDeleteAccessControlled,
		IStatefulObject, IVPVersionObject, Serializable
{
	/**
	 * The total number of UDA columns for the Route class.
	 */
	protected static final int TOTAL_UDA_COLUMN = 5;
	// post processing types
	protected static final int NONE = 0;
	protected static final int ALLOW_FINISH = 1;
	protected static final int ALLOW_SHIP = 2;
	protected static final int ALLOW_CLOSE = 3;
	// post processing type
	private int m_postProcess = 0;
	// inner data
	private DRoute dRoute;
	// supported data types
	private transient RouteStepSupport stepSupport;
	private transient RouteQueueSupport queueSupport;
	private transient RouteArcSupport arcSupport;
	private transient AccessControlSupport accessCtrlSupport;
	private transient UDAInstance udaSupport;
	private transient FormSupport formSupport;
	private transient ProductionLineListSupport prodlineSupport;
	private transient WorkInstructionListSupport wiSupport;
	
	/**
	 * The child supports must exist before use. initialize builds them from the inner data, and
	 * readObject repeats this because the fields are transient.
	 */
	protected Route(DRoute dRoute, Server server) {
		super (dRoute, server);
		this.dRoute = dRoute;
		initialize(dRoute);
	}

	protected Route(Server server) {
		this(new DRoute(), server);
		// New routes carry resource type 23 and are marked new, so the first save inserts them.
		dRoute.setResourceType(IObjectTypes.PRODUCTION_LINE);

		// set new flag
		markNew();
	}

	private void readObject(ObjectInputStream ois)
		throws ClassNotFoundException, IOException
	{
		// After deserialisation the transient supports are rebuilt and the route is added to the
		// default server's cache.
		ois.defaultReadObject();
		initialize(dRoute);
		ServerImpl.getDefaultServer().getRouteManager().addObjectToCache(this);
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		// getInnerData copies the child lists into dRoute, so edits held only in the supports are
		// written out.
		getInnerData();
		oos.defaultWriteObject();
	}

	/**
	 * This method applies a reflexive transition, which causes
	 * the Manufacturing Object to take an existing relationship
	 * and continue it into a new state.
	 * <p>
	 * If the user name is not supplied,
	 * the transition the operation executes is applied with
	 * the logged user as the user name.  If no user has
	 * logged in to the system, then an error is thrown.
	 *
	 * @param time 
	 * @param relationshipName the logical grouping of states for a given relationship
	 * @param targetStateName the destination state for the relationship
	 * @param definitionName the instance of the Flexible State Model for the object
	 * @param privilege An access privilege
	 * @return a Response object
	 */
	public Response applyTransition(
		Time time,
		String relationshipName,
		String targetStateName,
		String definitionName,
		AccessPrivilege privilege)
	{
		return applyTransition(time, relationshipName, targetStateName, null, definitionName, privilege);
	}


	/**
	 * This method applies a reflexive transition, which causes
	 * the Manufacturing Object to take an existing relationship
	 * and continue it into a new state.
	 * <p>
	 * If the user name is not supplied,
	 * the transition the operation executes is applied with
	 * the logged user as the user name.  If no user has
	 * logged in to the system, then an error is thrown.
	 *
	 * @param time 
	 * @param relationshipName the logical grouping of states for a given relationship
	 * @param targetStateName the destination state for the relationship
	 * @param transition the transition instance
	 * @param definitionName the instance of the Flexible State Model for the object
	 * @param privilege An access privilege
	 * @return a Response object
	 */
	public synchronized Response applyTransition(
		Time time,
		String relationshipName,
		String targetStateName,
		STAInstance transition,
		String definitionName,
		AccessPrivilege privilege)
	{
		return super.applyTransition(time, relationshipName, targetStateName, transition, definitionName, privilege);		
	}

	/**
	 * This method changes the state of an existing relationship without considering 
	 * the relationship's current state model. 
	 * <p>
	 * If the user name is not supplied,
	 * the transition the operation executes is applied with
	 * the logged user as the user name.  If no user has
	 * logged in to the system, then an error is thrown.
	 *
	 * @param time 
	 * @param relationshipName the logical grouping of states for a given relationship
	 * @param targetStateName the destination state for the relationship
	 * @param definitionName the instance of the Flexible State Model for the object
	 * @param privilege An access privilege
	 * @return a Response object
	 */
	public Response changeState(
		Time time,
		String relationshipName,
		String targetStateName,
		String definitionName,
		AccessPrivilege privilege)
	{
		return changeState(time, relationshipName, targetStateName, null, definitionName, privilege);
	}

	/**
	 * This method changes the state of an existing relationship without considering 
	 * the relationship's current state model. 
	 * <p>
	 * If the user name is not supplied,
	 * the transition the operation executes is applied with
	 * the logged user as the user name.  If no user has
	 * logged in to the system, then an error is thrown.
	 *
	 * @param time 
	 * @param relationshipName the logical grouping of states for a given relationship
	 * @param targetStateName the destination state for the relationship
	 * @param transition the transition instance
	 * @param definitionName the instance of the Flexible State Model for the object
	 * @param privilege An access privilege
	 * @return a Response object
	 */
	public synchronized Response changeState(
		Time time,
		String relationshipName,
		String targetStateName,
		STAInstance transition,
		String definitionName,
		AccessPrivilege privilege)
	{
		return super.changeState(time, relationshipName, targetStateName, transition, definitionName, privilege);		
	}

	/**
	 * This method Change FSM
	 */
	public synchronized Response changeFSM(
		Time time,
		String relationshipName,
		FlexibleStateModel sourceFlexibleStateModel,
		String targetFlexibleStateModelName,
		AccessPrivilege privilege)
	{
		return super.changeFSM(time, relationshipName, sourceFlexibleStateModel, targetFlexibleStateModelName, privilege);		
	}

	/**
	 * This method Get Current States
	 */
	public synchronized Vector getCurrentStates(){
		return super.getCurrentStates();		
	}

	/**
	 * This method Get Current State
	 */
	public synchronized ObjectState getCurrentState(
		String statusModelName)
	{
		return super.getCurrentState(statusModelName);		
	}

	/**
	 * This method Get Current State Name
	 */
	public synchronized String getCurrentStateName(
		String statusModelName)
	{
		return super.getCurrentStateName(statusModelName);		
	}

	/**
	 * This method Get Current Localized State Name
	 */
	public synchronized String getCurrentLocalizedStateName(
		String statusModelName)
	{
		return super.getCurrentLocalizedStateName(statusModelName);		
	}

	/**
	 * This method adds a transition event listener to the list
	 * of listeners interested in vetoing transitions.
	 * 
	 * @param the listener.
	 */
	public synchronized void addTransitionEventListener
		(ITransitionEventListener listener)
	{
		super.addTransitionEventListener(listener);
	}
	
	/**
	 * This method removes a transition event listener from the list
	 * of listeners interested in vetoing transitions.
	 * 
	 * @param the listener.
	 */
	public synchronized void removeTransitionEventListener(
		ITransitionEventListener listener)
	{
		super.removeTransitionEventListener(listener);
	}

	/**
	 * This method accesses the server to call all the registered
	 * transition event listeners with a vote in whether the requested
	 * transition has been approved.
	 * @param statusModelName - the process constant of the model relationship.
	 * @param targetStateName - the new state being applied.
	 * @return a response where the result is either 1 or 0, to signify true or
	 * false.
	 */
	public Response testPreTransitionEventListeners(
		String statusModelName,
		String targetStateName)
	{
		return super.testPreTransitionEventListeners(statusModelName, targetStateName, null);
	}

	/**
	 * This method accesses the server to call all the registered
	 * transition event listeners with a vote in whether the requested
	 * transition has been approved.
	 * @param statusModelName - the process constant of the model relationship.
	 * @param targetStateName - the new state being applied.
	 * @return a response where the result is either 1 or 0, to signify true or
	 * false.
	 */
	public Response testPreTransitionEventListeners(
		String statusModelName,
		String targetStateName,
		STAInstance transition)
	{
		return super.testPreTransitionEventListeners(statusModelName, targetStateName, transition);
	}

	/**
	 * This method gets a Flexible State Model object from the ClientObjectCache 
	 */
	public synchronized FlexibleStateModel getFlexibleStateModel(String healthStatus) {
		return super.getFlexibleStateModel(healthStatus);
	}

	/**
	 * The method returns true if the defined semantic property exists in the FSM of the
	 * client object (using the correct relationship) and for the current state of the client object. 
	 */
	public synchronized boolean isSemanticPropertyDefinedForCurrentState(String relationshipName, SemanticProperty semanticPropertyEnum) {
		return super.isSemanticPropertyDefinedForCurrentState(relationshipName, semanticPropertyEnum);
	}

	public String getClassType() {
		return "Route";
	}
	
	/**
	 * Steps, queues, arcs, access control, attributes, form, production lines and work
	 * instructions are copied back into dRoute. Every save or serialisation depends on this.
	 */
	protected synchronized Object getInnerData() {
		super.getInnerData();

		dRoute.setRouteSteps((DRouteStep[]) stepSupport.getInnerData());
		dRoute.setRouteQueues((DRouteQueue[]) queueSupport.getInnerData());
		dRoute.setRouteArcs((DRouteArc[]) arcSupport.getInnerData());

		dRoute.setAccessControlInfo(accessCtrlSupport.getInnerData());

		// set user defined attributes
		dRoute.setUserDefinedAttributes(udaSupport.getInnerData());
		dRoute.setInitialFormKey(formSupport.getInnerData());

		dRoute.setProductionLineKeys(prodlineSupport.getInnerData());
		dRoute.setDefaultProductionLineKey(prodlineSupport.getDefaultKey());

		dRoute.setWorkInstructionKeys(wiSupport.getInnerData());
		dRoute.setWorkInstructionKeysChanged(wiSupport.isChanged());

		return dRoute;
	}

	/**
	 * The old supports are cleaned up and released before the new data is installed. Step, queue
	 * and arc supports are refreshed in place rather than replaced.
	 */
	protected synchronized void setInnerData(DRoute dRoute) {
		super.setInnerData(dRoute);

		if (this.dRoute != null) {
			// cleanup uda support
			udaSupport.cleanup();
			prodlineSupport.cleanup();
			wiSupport.cleanup();
			// set dependent objects to null
			accessCtrlSupport = null;
			udaSupport = null;
			formSupport = null;
			prodlineSupport = null;
			wiSupport = null;
		}
		// set inner data all children supported should have
		// been set through super.setInnerData
		this.dRoute = dRoute;
		// A null inner data leaves the supports null, and no refresh event is fired.
		if (this.dRoute != null) {
			// initialize current objects
			initialize(this.dRoute);
			// refresh occurred
			fireRefreshed();
		}
	}

	private void initialize(DRoute innerData) {
		accessCtrlSupport = new AccessControlSupport(this, innerData.getAccessControlInfo());
		udaSupport = new UDAInstance(this, innerData.getUserDefinedAttributes());
		formSupport = new FormSupport(this, innerData.getInitialFormKey());
		prodlineSupport = new ProductionLineListSupport(this, innerData.getProductionLineKeys(), innerData.getDefaultProductionLineKey());
		wiSupport = new WorkInstructionListSupport(this, innerData.getWorkInstructionKeys());

		if (stepSupport == null)
			stepSupport = new RouteStepSupport(this, innerData.getRouteSteps());
		else
			stepSupport.refresh(innerData.getRouteSteps());
		
		if (queueSupport == null)
			queueSupport = new RouteQueueSupport(this, innerData.getRouteQueues());
		else
			queueSupport.refresh(innerData.getRouteQueues());
		
		if (arcSupport == null)
			arcSupport = new RouteArcSupport(this, innerData.getRouteArcs());
		else
			arcSupport.refresh(innerData.getRouteArcs());
			
		// Rules are resolved only after steps and queues are loaded, since rule paths refer to
		// them.
		arcSupport.initRules();
	}

	/**
	 * Deletes the current object.
	 * <p>
	 * If the user name is not supplied,
	 * the transition the route executes is applied with
	 * the logged user as the user name.  If no user has
	 * logged in to the system, then an error is thrown.
	 *
	 * @param time the time at which the transition is place
	 * @param reason optional reason stating why this is being deleted
	 * @return Response
	 */
	public Response delete (Time time, String reason) {
		return delete (time, reason, null);
	}

	/**
	 * Deletes the current object given an access privilege.
	 * <p>
	 * If no privilege is supplied,
	 * the transition the operation executes is applied with
	 * the logged user as the user name.  If no user has
	 * logged in to the system, then an error is thrown.
	 *
	 * @param time the time at which the transition is place
	 * @param reason optional reason stating why this is being deleted
	 * @param privilege An access privilege
	 * @return Response
	 */
	public synchronized Response delete (
		Time time, 
		String reason, 
		AccessPrivilege privilege) 
	{
		Response rsp = new Response();
		try {
			// call Delete operation
			Delete (time, reason, privilege);
		} catch (AlleviaException e) {
			rsp = e.getResponse();
		}
		// return a response result
		return rsp;
	}
	
	/**
	 * Deletes the current object from the server.
	 * <p>
	 * If the user name is not supplied,
	 * the transition the operation executes is applied with
	 * the logged user as the user name.  If no user has
	 * logged in to the system, then an error is thrown.
	 *
	 * @param time the time at which the transition is place
	 * @param reason optional reason stating why this is being deleted
	 * @exception AlleviaException
	 */
    public void Delete(Time time, String reason) throws AlleviaException {
		Delete(time, reason, null);
    }

	/**
	 * This Delete method involves Update/Delete privilege
	 */
    public void DeleteWithCUDSupport(Time time, String reason) throws AlleviaException {
		Delete(time, reason, getDeletePrivilegeWithCUDSupport());
    }

	/**
	 * Deletes the current object from the server using an access
	 * privilege.
	 * <p>
	 * If the user name is not supplied,
	 * the transition the operation executes is applied with
	 * the logged user as the user name.  If no user has
	 * logged in to the system, then an error is thrown.
	 *
	 * @param time the time at which the transition is place
	 * @param reason optional reason stating why this is being deleted
	 * @param privilege An access privilege
	 * @exception AlleviaException
	 */
    public synchronized void Delete(Time time, String reason, AccessPrivilege privilege) throws AlleviaException {
		// call manager delete
		delete_(time, reason, privilege);
		// record delete
		fireDeleted();
    }

    protected synchronized void delete_(Time time, String reason, AccessPrivilege privilege) throws AlleviaException{
		getServerImpl().getRouteManager().delete(this, time, reason, privilege);
    }
    
	/**
	 * PROTECTED API, NOT TO BE USED BY EXTENDERS
	 * @exception AlleviaException
	 */
    protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getRouteManager().refresh(this);
    }
    
	/**
	 * Saves the current object to the server:
	 * <p>
	 * If the user name is not supplied,
	 * the transition the operation executes is saved with
	 * the logged user as the user name.  If no user has
	 * logged in to the system, then an error is thrown.
	 */
	public Response save () {
		return save(null, null, null);
	}

    protected synchronized void save_(Time time, String reason, AccessPrivilege privilege) throws AlleviaException{
		// disallow transaction if historical
		disallowTransactionIfHistorical();
		// call manager save
		getServerImpl().getRouteManager().save(this, time, reason, privilege);
    }
    
    /**
     * Gets a list of all of the xrefs for objects associated with the route.
     */
	public Response xref() {
		Response rsp = new Response();
		try {
			rsp.setResult(xref_());
		} catch (AlleviaException e) {
			rsp = e.getResponse();
		}
		return rsp;
	}

	/**
	 * Gets a list of all of the xrefs for objects associated with the route.
	 */
	protected synchronized XRefResults xref_() throws AlleviaException {
		return getServerImpl().getRouteManager().xref(this);
	}
	
	// Route-specific method implementations

	/**
	 * Protected UDA support used to get manage user defined attributes
	 * used for this object.
	 */
	protected synchronized UDAInstance getUDA() {
		return udaSupport;
	}
	
	/**
	 * Gets user defined attribute with name passed as argument
	 */
	public synchronized Object getUDA(String pUDAName) throws AlleviaException {
		return udaSupport.getUDA(pUDAName);
	}

	/**
	 * Sets user defined attribute with name passed as argument
	 */
	public synchronized void setUDA(Object pUDAValue, String pUDAName) throws AlleviaException {
		udaSupport.setUDA(pUDAValue, pUDAName);
	}

	/**
 	 * Gets the String representation of a UDA value for the specified
 	 * UDA index.
	 */
    public synchronized String getUDA(int i) {
		// UDA indexes are turned into keys over the route's 5 UDA columns.
		return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, i));
    }

	/**
 	 * Sets the String value for a UDA field with the specified UDA index.
	 */
    public synchronized void setUDA(String UDAValue, int i) {
		udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, i), UDAValue);
    }

	/**
	 * @return The total number of UDA columns for this object.
	 */
	public int getUDACount() {
		return TOTAL_UDA_COLUMN;
	}
	
	/**
	 * IChildren implementation. Returns a list holding the steps,
	 * queues and arcs of this route.
	 * @return 
	 */
	public synchronized java.util.List getChildren() {
		// create a list array with regular children objects
		Vector children = new Vector();
		children.add(getSteps());
		children.add(getQueues());
		children.add(getArcs());
		return children;
	}

	/**
	 * ILinkObject implementation.
	 * @param linkObjects List to be filled with related objects
	 */
	public void getLinkedObject(java.util.List linkObjects) {
		// form
		appendLinks(linkObjects, getForm());
		// production lines
		appendLinks(linkObjects, getProductionLines());
		/// work instructions
		appendLinks(linkObjects, getWorkInstructions());
		// dependents
		appendLinks(linkObjects, getSteps());
		appendLinks(linkObjects, getQueues());
		appendLinks(linkObjects, getArcs());
		// current states
		appendLinks(linkObjects, getCurrentStates());
	}

	/**
	 * Overriden equals method
	 * @param obj Object to be compared
	 * @return If objects are equal
	 */
	public synchronized boolean equals(Object obj) {
		boolean isEqual = false;
		if (obj instanceof Route) {
			// compare objects using database key if set
			if (getKey() <= 0)
				isEqual = (this == (Route) obj);
			else
				isEqual = (getKey() == ((Route) obj).getKey());
		}
		return isEqual;
	}

	/**
	 * IAccessControl implementation.
	 * Check-In the object
	 * @param keepOwnership If the user should retain ownership
	 * @exception AlleviaException
	 */
	public void checkIn(boolean keepOwnership) throws Exception {
		checkIn(keepOwnership, null);
	}

	/**
	 * IAccessControl implementation.
	 * Check-In the object
	 * @param keepOwnership If the user should retain ownership
	 * @exception AlleviaException
	 */
	public synchronized void checkIn(boolean keepOwnership, AccessPrivilege privilege) throws Exception {
		getServerImpl().getRouteManager().checkIn(this, keepOwnership ,privilege);
		// change access control info
		accessCtrlSupport.setCheckedOutUserKey(0);
		fireAccessChanged(AccessControlEvent.CHECKIN, keepOwnership);
	}

	/**
	 * IAccessControl implementation.
	 * Checkout the object
	 * @param keepVersion If the version should be updated
	 * @exception AlleviaException
	 */
	public void checkOut(boolean keepVersion) throws Exception {
		checkOut(keepVersion, null);
	}

	/**
	 * IAccessControl implementation.
	 * Checkout the object
	 * @param keepVersion If the version should be updated
	 * @exception AlleviaException
	 */
	public synchronized void checkOut(boolean keepVersion, AccessPrivilege privilege) throws Exception {
		getServerImpl().getRouteManager().checkOut(this, keepVersion, privilege);
		// change access control info
		accessCtrlSupport.setCheckedOutUserKey(getServerImpl().getLoggedUser().getKey());
		fireAccessChanged(AccessControlEvent.CHECKOUT, keepVersion);
	}

	/**
	 * IAccessControl implementation.
	 * The access level defined for current object.
	 */
	public synchronized short getAccessLevel() {
		return accessCtrlSupport.getAccessLevel();
	}

	/**
	 * IAccessControl implementation.
	 * User who check-out the object
	 */
	public synchronized User getCheckedOutBy() {
		return accessCtrlSupport.getCheckedOutUser();
	}

	/**
	 * IAccessControl implementation.
	 * The object version.
	 */
	public synchronized int getVersion() {
		return accessCtrlSupport.getVersion();
	}

	/**
	 * IAccessControl implementation.
	 * If the object is checked-out.
	 */
	public synchronized boolean isCheckedOut() {
		return accessCtrlSupport.isCheckedOut();
	}

	/**
	 * IAccessControl implementation.
	 * Set access level for the object
	 * @param accessLevel New access level to the object
	 * @exception AlleviaException
	 */
	public void setAccessLevel(short accessLevel) throws Exception {
		setAccessLevel(accessLevel, null);
	}

	/**
	 * IAccessControl implementation.
	 * Set access level for the object
	 * @param accessLevel New access level to the object
	 * @exception AlleviaException
	 */
	public synchronized void setAccessLevel(short accessLevel, AccessPrivilege privilege) throws Exception {
		getServerImpl().getRouteManager().changeAccessLevel(this, accessLevel, privilege);
		// change access control info
		accessCtrlSupport.setAccessLevel(accessLevel);
		fireAccessChanged(accessLevel);
	}

	/**
	 * Sets the version number for this route.
	 */
	public synchronized void setVersion(int newVersion) {
		accessCtrlSupport.setVersion(newVersion);
	}

	/**
	 * IAccessControl implementation.
	 * Undo check-out the current object
	 * @exception AlleviaException
	 */
	public void undoCheckOut() throws Exception {
		undoCheckOut(null);
	}

	/**
	 * IAccessControl implementation.
	 * Undo check-out the current object
	 * @exception AlleviaException
	 */
	public synchronized void undoCheckOut(AccessPrivilege privilege) throws Exception {
		getServerImpl().getRouteManager().undoCheckOut(this, privilege);
		// change access control info
		accessCtrlSupport.setCheckedOutUserKey(0);
		fireAccessChanged(AccessControlEvent.UNDOCHECKOUT);
	}

	// internal helper methods
	
	protected List getValidProductionQueues() {
		ListIterator iter;
		List queues;
		// form list of queues
		queues = new Vector();
		// loop through production lines and create list of all possible queues
		iter = getProductionLines().listIterator();
		while (iter.hasNext()) {
			ListIterator queueIter = ((ProductionLine) iter.next()).getProductionQueues().listIterator();
			while (queueIter.hasNext()) {
				Object queue = queueIter.next();
				// Lines can share queues and work centres, so duplicates are skipped by equals.
				if (!queues.contains(queue))
					queues.add(queue);
			}
		}
		return queues;
	}
	
	protected List getValidWorkCenters() {
		ListIterator iter;
		List wcenters;
		// form list of work centers
		wcenters = new Vector();
		// loop through production lines and create list of all possible work centers
		iter = getProductionLines().listIterator();
		while (iter.hasNext()) {
			ListIterator wcIter = ((ProductionLine) iter.next()).getWorkCenters().listIterator();
			while (wcIter.hasNext()) {
				Object wcenter = wcIter.next();
				if (!wcenters.contains(wcenter))
					wcenters.add(wcenter);
			}
		}
		return wcenters;
	}
	
	// Arc based methods that are not exposed in the API

	private Arc addArc(Dependent from, Dependent to, boolean mainPath) {
		// get existing arc
		Arc a = getArc(from, to);
		// An arc already present between the same pair of nodes is returned unchanged, so no
		// duplicate arcs are created.
		if (a != null)
			return a;
		// check link ability
		if (!canLink(from, to))
			return null;
		// add a new arc.
		a = new Arc(from, to, mainPath);
		// set name
		a.setName( (from instanceof Step) ? generateName(Arc.class, "A", from) : generateName(Arc.class, "A"));
		arcSupport.addObject(a);
		return a;
	}

	// Arc based methods that are exposed in the API
	
	/**
	 * Adds an Arc object between a pair of Dependent objects.
	 *
	 * @param from the Dependant for the head of the arc
	 * @param to the Dependant for the tail of the arc
	 */
	public synchronized Arc addArc(Dependent from, Dependent to) {
		// The new arc becomes the main path only when the source node has no main path yet, so the
		// first outgoing arc of each node is its main path.
		boolean mainPath = false;
		if (from instanceof Step)
			mainPath = (((Step) from).getMainPath() == null);
		else if (from instanceof Queue)
			mainPath = (((Queue) from).getMainPath() == null);
		// create arc
		return addArc(from, to, mainPath);
	}
	
	/**
	 * Adds an EmbeddedStep
	 *
	 * @param p The position for the step
	 * @param r The Route for this embedded step
	 */
	public synchronized EmbeddedStep addEmbeddedStep(Point p, Route r) {
		// check to see if this is a valid route object to be used as a sub-route
		if ((r == null) || (r.getKey() <= 0) || (r.getKey() == this.getKey()))
			return null;
		// add step
		EmbeddedStep s = new EmbeddedStep(this, r);
		s.setName(generateName(Step.class));
		s.setLocation(p);
		// The label width is 2w - w/4 for step width w; for example, a width of 38 gives 76 - 9 =
		// 67.
		s.setLabelWidth((getStepSize().width << 1) - (getStepSize().width >> 2));
		stepSupport.addObject(s);
		return s;
	}

	/**
	 * Adds an EmbeddedStep.
	 *
	 * @param r The Route for this embedded step
	 */
	public EmbeddedStep addEmbeddedStep(Route r) {
		return addEmbeddedStep(generateLocation(), r);
	}

	/**
	 * Add the production line to this route.
	 *
	 * @param pline A ProductionLine.
	 */
	public synchronized void addProductionLine(ProductionLine pline) {
		prodlineSupport.addObject(pline);
	}
	
	/**
	 * Remove the production line from this route.
	 *
	 * @param pline A ProductionLine.
	 */
	public synchronized void removeProductionLine(ProductionLine pline) {
		// remove production line
		prodlineSupport.removeObject(pline);
		// validate work centers and process queues
		validateStepWorkCenters();
		validateQueueProductionQueues();
	}

	private Queue addQueue() {
		return addQueue(this);
	}
	
	/**
	 * Adds a Queue object in front of the specified Step object, or at a
	 * generated location of the route diagram if <code>t</code> is null.
	 *
	 * @param t A Step to attach a queue to, or null for no attached 
	 * queues
	 */
	public synchronized Queue addQueue(Keyed t) {
		// verify that Queue and Step is part of this route. Only step from
		// this route should be considered
		if ( (t instanceof Step) && !getSteps().contains(t))
			return null;
		Queue q = new Queue(this);
		q.setName( (t instanceof Step) ? generateName(Queue.class, "Q", t) : generateName(Queue.class, "Q"));
		// set location
		if (t == null)
			q.setLocation(generateLocation());
		else if (t instanceof Step) {
			Rectangle b = ((Step) t).getBounds();
			// The queue is placed 15 pixels left of the step and level with the step's vertical
			// middle.
			q.setLocation(new Point(b.x - 14 - 1, b.y + b.height / 2));
		}
		queueSupport.addObject(q);
		// add queue to step
		if (canLink(q, t))
			addArc(q, (Dependent) t);
		return q;
	}
	
	/**
	 * Adds a Step object to the route diagram connected to an existing
	 * operation.
	 *
	 * @param p The position to add the step
	 * @param o An operation that this step is used for
	 */
	public synchronized Step addStep(Point p, Operation o) {
		// Steps need a saved operation; a null or unsaved operation yields null.
		if ((o == null) || (o.getKey() <= 0))
			return null;
		Step s = new Step(this, o);
		s.setName(generateName(Step.class));
		s.setLocation(p);
		// make default enforcement the same as route's
		s.setEnforcement(getEnforcement());
		s.setLabelWidth((getStepSize().width << 1) - (getStepSize().width >> 2));
		stepSupport.addObject(s);
		return s;
	}

	/**
	 * Adds a Step object to the route diagram connected to an existing
	 * operation.
	 *
	 * @param o An operation that this step is used for
	 */
	public Step addStep(Operation o) {
		return addStep(generateLocation(), o);
	}

	/**
	 * IWorkInstruction implementation
	 *
	 * @param wi A Work Instruction to be added
	 */	
	public synchronized void addWorkInstruction(WorkInstruction wi) {
		wiSupport.addObject(wi);
	}
	
	/**
	 * IWorkInstruction implementation
	 *
	 * @param wi A Work Instruction to be removed
	 */	
	public synchronized void removeWorkInstruction(WorkInstruction wi) {
		wiSupport.removeObject(wi);
	}

	protected synchronized void setWorkInstructions(List wiList) {
		wiSupport.setObjects(wiList);
	}
	
	/**
	 * Computes each queue's estimated time to completion by walking the main path backwards; every
	 * queue is first reset to -1, which marks it as not yet estimated.
	 */
	private void calcEstDurationToCompletion() {
		// get necessary objects
		Hashtable steps; // the step, step-to-queue relationship
		Vector sq, v, v0;
		// initialize step and queue information
		steps = new Hashtable();
		sq = getQueues();
		Enumeration e = sq.elements();
		while (e.hasMoreElements())
			((Queue) e.nextElement()).setEstDurationToCompletion(-1);
		// get step-to-queue relationship
		e = getSteps().elements();
		while (e.hasMoreElements()) {
			Step s = (Step) e.nextElement();
			Arc a = s.getMainPath();
			if ((a != null) && (a.getTo() instanceof Queue))
				steps.put(s, a.getTo());
		}
		// calculate estimated time to completion
		v0 = sq;
		int size = 0;
		// Each pass estimates the queues whose next queue on the main path is already estimated
		// and defers the rest. The loop stops once every queue is estimated or a pass makes no
		// progress, so a cycle of main-path arcs ends the loop and leaves those queues at -1.
		do {
			v = new Vector();
			size = v0.size();
			for (int i = size - 1; i >= 0; i--) {
				Queue q = (Queue) v0.elementAt(i);
				Step s = q.getStep();
				if (s != null) {
					Queue next = (Queue) steps.get(s);
					// if current step has no cycle duration
					// and that the step has an operation
					// try taking the cycle duration from operation
					int currQCD;
					// A step cycle duration of zero means none is set on the step, so the
					// operation's cycle duration is used instead, when the step has an operation.
					if ((currQCD = s.getCycleDuration()) == 0) {
						if (s.getOperation() != null)
							currQCD = s.getOperation().getCycleDuration();
					}
					// The step has no main-path arc to a queue, so this is the last queue on its
					// path. Example: a queue duration of 5 with a step cycle of 3 gives 8; a queue
					// before it with 2 and 4 then gets 2 + 4 + 8 = 14.
					if (next == null)
						q.setEstDurationToCompletion(q.getQueueDuration() + currQCD);
					// else if have estimated yet. add to stack and leave until later
					else if (next.getEstDurationToCompletion() != -1)
						q.setEstDurationToCompletion(q.getQueueDuration() + currQCD + next.getEstDurationToCompletion());
					else
						v.addElement(q);
				}
			}
			v0 = v;
		}
		while (!v0.isEmpty() && (size != v0.size()));
	}
	
	/**
	 * Arcs may only run from a step to a queue or from a queue to a step, and both ends must
	 * already belong to this route's graph. A null end passes the graph check, but a null target
	 * still fails the type checks below.
	 */
	private boolean canLink(Object obj1, Object obj2) {
		// make sure the objects are part of the graph
		if (((obj1 != null) && !getGraph(obj1.getClass()).contains(obj1))
		    || ((obj2 != null) && !getGraph(obj2.getClass()).contains(obj2)))
			return false;
		// compare objects
		if (obj1 instanceof Step) {
			// An embedded step may have at most one outgoing arc.
			if (((obj1 instanceof EmbeddedStep) && (((EmbeddedStep) obj1).getOutgoingArcs().size() > 0)) || !(obj2 instanceof Queue))
				// allow embedded step one outgoing arc
				return false;
		}
		else if (obj1 instanceof Queue) {
			if (obj2 instanceof Step) {
				// An auto-start queue may have only one outgoing arc, so a second link from it is
				// refused.
				if (((Queue) obj1).getAutoStart())
					// allow autoexec only one outgoing arc
					return ((Queue) obj1).getOutgoingArcs().isEmpty();
			}
			else
				return false;
		}
		else
			return false;
		return true;
	}
	
	private Point generateLocation() {
		Rectangle b = getBounds(getSteps());
		Dimension size = getStepSize();
		// New nodes go one step width to the right of the existing steps and are centred
		// vertically on them. With no steps the bounds are empty and the y coordinate is one step
		// height.
		return new Point(b.x + b.width + size.width, b.height == 0 ? size.height : b.y +
		                 ((b.height - size.height) >> 1));
	}
	
	private String generateName(Class clas) {
		String newName;
		Vector v;
		boolean nameUsed;
		int i, index;
		// get vector
		index = 1;
		v = getGraph(clas);
		// generate name
		do {
			// Names run "010", "020", … "090", then "100", "110", so that names up to 90 sort in
			// numeric order as strings. A name is skipped when any existing element's toString
			// matches it.
			newName = (index < 10 ? "0" : "") + Integer.toString(index++ * 10);
			nameUsed = false;
			for (i = 0; i < v.size(); i++) {
				if (newName.equals(v.elementAt(i).toString())) {
					nameUsed = true;
					break;
				}
			}
		}
		while (nameUsed);
		return newName;
	}
	
	private String generateName(Class clas, String prefix) {
		Enumeration e;
		String newName;
		Vector v;
		boolean nameUsed;
		int index;
		// get vector
		index = 1;
		v = getGraph(clas);
		// generate name
		do {
			newName = prefix + index++;
			nameUsed = false;
			e = v.elements();
			while (e.hasMoreElements()) {
				if (newName.equals(e.nextElement().toString())) {
					nameUsed = true;
					break;
				}
			}
		}
		while (nameUsed);

		return newName;
	}
	
	/**
	 * First tries the prefix followed by the anchor's name, for example "Q" + "020" gives "Q020".
	 * If that is taken, the prefix is extended with the name and a dot, and numbering falls
	 * through to the other overload, giving "Q020.1", "Q020.2" and so on.
	 */
	private String generateName(Class clas, String prefix, Object t) {
		if (t instanceof AbstractClient) {
			String newName = prefix + t.toString();
			boolean nameUsed = false;
			Enumeration e = getGraph(clas).elements();
			while (e.hasMoreElements()) {
				if (newName.equals(e.nextElement().toString())) {
					nameUsed = true;
					break;
				}
			}
			if (!nameUsed)
				return newName;
			else
				prefix += t.toString() + ".";
		}
		// Anchors that are not AbstractClient, including null, fall straight to plain prefix
		// numbering, for example "A1".
		return generateName(clas, prefix);
	}

	/**
	 * Gets an Arc object that is linked to the ends represented by 
	 * the two specified Dependants.
	 *
	 * @param from Dependant acting as the head of the arc
	 * @param to Dependant acting as the tail of the arc
	 */
	public synchronized Arc getArc(AbstractClient from, AbstractClient to) {
		Enumeration e = getArcs().elements();
		while (e.hasMoreElements()) {
			Arc a = (Arc) e.nextElement();
			if ((a.getFrom() == from) && (a.getTo() == to))
				return a;
		}
		return null;
	}

	/**
	 * Gets the Arc with ID <code>id</code>.
	 *
	 * @param id The name of the Arc
	 */
	public synchronized Arc getArc(String id) {
		return (Arc) arcSupport.getObject(id);
	}
	
	/**
	 * Gets the collection of Arcs for this route.
	 */
	public synchronized Vector getArcs() {
		return (Vector) arcSupport.getAllObjects();
	}

	/**
	 * Gets the rectangle bounding box of the sub-graph of this rotue.
	 */
	public synchronized Rectangle getBounds() {
		Rectangle r = getBounds(getSteps());
		r.add(getBounds(getQueues()));
		return r;
	}

	/**
	 * Gets the aggregate bounds of the given list of <code>Step</code>s 
	 * or <code>Queue</code>s. If the vector is empty, an empty rectangle is
	 * returned whith x, y, widht, height set to zero.
	 * 
	 * @param list The list of objects on which the bounds are calculated on
	 */
	public synchronized Rectangle getBounds(List list) {
		Rectangle bounds = null;

		// The first node's own bounds rectangle is reused as the accumulator and grown by
		// Rectangle.add, so that node's rectangle object is modified whenever more nodes follow.
		ListIterator iter = list.listIterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			Rectangle objBounds = null;
			if (obj instanceof Step)
				objBounds = ((Step) obj).getBounds();
			else if (obj instanceof Queue)
				objBounds = ((Queue) obj).getBounds();
			// if bounds exist
			if (objBounds != null) {
				if (bounds == null)
					bounds = objBounds;
				else
					bounds.add(objBounds);
			}
		}
		
		// return bounds if it exist or an empty rectangle
		return (bounds != null)?bounds:new Rectangle();
	}

	/**
	 * Gets the list of boxes currently located in the specific route.
	 */
	public synchronized java.util.Vector getBoxes() {
		try {
			BoxFilter filter = new BoxFilter(getServer());
			filter.forRouteNameEqualTo(getName());
			// A failed lookup is logged and an empty Vector is returned, so callers never get
			// null.
			return (Vector) getServerImpl().getBoxManager().getObjects(filter);
		} catch (Exception e) {
			EventLog.logException(e, this, "getBoxes()");
			return new Vector();
		}
	}

	/**
	 * This method get the default production line 
	 */
	public synchronized ProductionLine getDefaultProductionLine() {
		return (ProductionLine) prodlineSupport.getDefault();
	}
	
	/**
	 * Get the key for the default production line.
	 */
	private long getDefaultProductionLineKey() {
		return prodlineSupport.getDefaultKey();
	}

	/**
	 * Gets the method of enforcement of step sequence for all steps in this
	 * route.
	 */
	public synchronized int getEnforcement() {
		return dRoute.getEnforcement();
	}

	/**
	 * Gets the Entry Queue Object.
	 */
	public Queue getEntryQueue() {
		Enumeration e = getQueues().elements();
		while (e.hasMoreElements()) {
			Queue q = (Queue) e.nextElement();
			if (q.getType() == IRouteQueueTypes.QUEUE_TYPE_ENTRY)
				return q;
		}
		return null;
	}

	/**
	 * Gets the Exit Queue Object.
	 */
	public synchronized Queue getExitQueue() {
		Enumeration e = getQueues().elements();
		while (e.hasMoreElements()) {
			Queue q = (Queue) e.nextElement();
			if (q.getType() == IRouteQueueTypes.QUEUE_TYPE_EXIT)
				return q;
		}
		return null;
	}

	/**
	 * Gets the Default form associated with this Route.
	 */
	public synchronized DeAnzaForm getForm() {
		return (DeAnzaForm) formSupport.getObject();
	}

	// gets the vector represented by this class.

	private Vector getGraph(Class clas) {
		// An embedded step shares the step list, so name generation and link checks for embedded
		// steps use the same collection as plain steps.
		if ((clas == Step.class) || (clas == EmbeddedStep.class)) {
			return getSteps();
		}
		else if (clas == Queue.class)
			return getQueues();
		else if (clas == Arc.class)
			return getArcs();
		else
			return null;
	}

	/**
	 *
	 * Gets the default size for an icon representing nodes in this route.
	 */
	public synchronized int getIconSize() {
		return dRoute.getIconSize();
	}

	/**
	 * Arcs are matched by identity (==), not by equals.
	 */
	protected synchronized List<Arc> getIncomingArcs(AbstractClient node) {
		Vector<Arc> arcs = new Vector<Arc>();
		ListIterator iter = getArcs().listIterator();
		while (iter.hasNext()) {
			Arc arc = (Arc) iter.next();
			if (arc.getTo() == node)
				arcs.addElement(arc);
		}
		return arcs;
	}
	
	protected synchronized List<Arc> getOutgoingArcs(AbstractClient node) {
		Vector<Arc> arcs = new Vector<Arc>();
		ListIterator iter = getArcs().listIterator();
		while (iter.hasNext()) {
			Arc arc = (Arc) iter.next();
			if (arc.getFrom() == node)
				arcs.addElement(arc);
		}
		return arcs;
	}
	
	/**
	 * Gets all the Lot objects associtated with this Route.
	 */
	public synchronized Vector getLots () {
		try {
			LotFilter filter = new LotFilter(getServer());
			filter.forRouteNameEqualTo(getName());
			return (Vector) getServerImpl().getLotManager().getObjects(filter);
		} catch (Exception e) {
			EventLog.logException(e, this, "getLots()");
			return new Vector();
		}
	}

	/**
	 * Gets the Operation objects associated with this route.
	 */
	public synchronized Vector<Operation> getOperations() {
		Vector<Operation> operations = new Vector<Operation>();
		Enumeration e = getSteps().elements();
		while (e.hasMoreElements()) {
			Operation o = ((Step) e.nextElement()).getOperation();
			if (o != null)
				operations.addElement(o);
		}
		return operations;
	}

	/**
	 * Gets the default post processing type for this route.
	 */
	public synchronized int getPostProcess() {
		return m_postProcess;
	}

	/**
	 * Gets the Queue object associated with the Queue with this ID
	 * or name.
	 *
	 * @param id The name of the Queue to get.
	 */
	public Queue getQueue(String id) {
		return (Queue) queueSupport.getObject(id);
	}

	/**
	 * Gets the Queue with this key.
	 * 
	 * @param key The key of the Queue to get.
	 */
	public synchronized Queue getQueue(long key) {
		return (Queue) queueSupport.getObject(key);
	}

	/**
	 * Gets the collection of Queues for this route.
	 */
	public synchronized Vector getQueues() {
		return (Vector) queueSupport.getAllObjects();
	}

	/**
	 * Gets the name of the queues in this route
	 */
	public synchronized String[] getQueueNames() {
		Vector queues = getQueues();
		String[] names = new String[queues.size()];
		for (int i = 0; i < queues.size(); i++) {
			Queue q = (Queue) queues.elementAt(i);
			names[i] = q.getName();
		}
		return names;
	}

	/**
	 * Gets a vector of the names of the Reasons associated with this route when posting
	 * a unit to this route.
	 */
	public synchronized Vector getReasons() {
		return Utility.toVector(dRoute.getReasons());
	}
	
	/**
	 * Gets the key of the Route.
	 */
	public long getRouteKey() {
		return dRoute.getKey();
	}

	/**
	 * Gets the name of the Route.
	 */
	public String getRouteName() {
		return getName();
	}

	/**
	 * Gets the state of this route.
	 */
	public synchronized String getRouteState() {
		return dRoute.getState();
	}
		
	/**
	 * Gets the names of the Step objects for this route, each followed by
	 * the name of its operation.
	 */
	public synchronized String[] getRouteStepAndOperationNames() {
		Vector steps = getSteps();
		String[] names = new String[steps.size()];
		for (int i = 0; i < steps.size(); i++) {
			Step s = (Step) steps.elementAt(i);
			String stepName = s.getName();
			String operationName = (s.getOperation() != null) ? s.getOperation().getName() : "";
			names[i] = stepName + " (" + operationName + ")";
		}
		return names;
	}

	/**
	 * Gets the names of the Step objects for this route.
	 */
	public synchronized String[] getRouteStepNames() {
		Vector steps = getSteps();
		String[] names = new String[steps.size()];
		for (int i = 0; i < steps.size(); i++) {
			Step s = (Step) steps.elementAt(i);
			names[i] = s.getName();
		}
		return names;
	}
	
	/**
	 * Gets the Step object associated with the ID or name of the Step.
	 * @param id The name of the Step.
	 */
	public Step getStep(String id) {
		return (Step) stepSupport.getObject(id);
	}

	/**
	 * Gets the Step with the database key.
	 * @param key The key of the Step.
	 */
	public synchronized Step getStep(long key) {
		return (Step) stepSupport.getObject(key);
	}

	/**
	 * Gets the collection of Steps for this route.
	 */
	public synchronized Vector getSteps() {
		return (Vector) stepSupport.getAllObjects();	
	}

	/**
	 * Gets the default size which all Steps in this route are based on.
	 */
	public synchronized Dimension getStepSize() {
		return new Dimension(getIconSize() + 6, getIconSize() + 6);
	}

	/**
	 * Gets all the Unit objects associtated with this Route.
	 */
	public synchronized Vector getUnits() {
		try {
			UnitFilter filter = new UnitFilter(getServer());
			filter.forRouteNameEqualTo(getName());
			return (Vector) getServerImpl().getUnitManager().getObjects(filter);
		} catch (Exception e) {
			EventLog.logException(e, this, "getUnits()");
			return new Vector();
		}
	}

	/**
	 * Gets the list of ProductionLines for this route.
	 */
	public synchronized Vector getProductionLines() {
		return (Vector) prodlineSupport.getAllObjects();
	}

	/**
	 * IWorkInstruction implementation
	 * 
	 * @return Vector of WorkInstruction
	 */
	public synchronized Vector getWorkInstructions() {
		return (Vector) wiSupport.getAllObjects();
	}

	// handle removal of objects

	private void remove(Arc arc) {
		arcSupport.removeObject(arc);
		// Once an arc is removed, its source node gets another outgoing arc as the main path if
		// the removed arc was the main path.
		updateMainPath(arc.getFrom());
	}

	/**
	 * Entry and exit queues (types 1 and 2) are never removed; only type 0 queues are removed.
	 */
	private void remove(Queue queue) {
		// only plain queues may be removed
		if (queue.getType() != IRouteQueueTypes.QUEUE_TYPE_NORMAL)
			return;
		// remove transitions
		remove(getIncomingArcs(queue));
		remove(getOutgoingArcs(queue));
		// remove queue
		queueSupport.removeObject(queue);
	}

	/**
	 * A node's arcs are removed before the node itself, so no arc is left pointing at a removed
	 * node.
	 */
	protected synchronized void remove(Step step) {
		// remove transitions
		remove(getIncomingArcs(step));
		remove(getOutgoingArcs(step));
		// remove step
		stepSupport.removeObject(step);
	}

	/**
	 * Removes Step, Arc or Queue objects from the list.
	 *
	 * @param objs A list that contains Step, Arc, or Queus objects.
	 */
	public synchronized void remove(List objs) {
		// The list is read by index and must not shrink while it is processed; removeObject passes
		// a fresh copy for that reason.
		for (int i = 0; i < objs.size(); i++) {
			Object obj = objs.get(i);
			// remove item based on item type
			if (obj instanceof Step)
				remove((Step) obj);
			else if (obj instanceof Arc)
				remove((Arc) obj);
			else if (obj instanceof Queue)
				remove((Queue) obj);
		}
	}

	/**
	 * Removes references to Step, Arc or Queue objects.
	 *
	 * @param t A Step, Arc, or Queue object or list of such objects.
	 */
	public synchronized void removeObject(Object t) {
		// A Vector argument is copied so that removal never iterates over the collection being
		// changed.
		List objs = new Vector();
		if (t instanceof Vector) {
			Enumeration e = ((Vector) t).elements();
			while (e.hasMoreElements())
				objs.add(e.nextElement());
		}
		else
			objs.add(t);
		remove(objs);
	}

	/**
	 * This method sets the default production line 
	 */
	protected synchronized void setDefaultProductionLine(ProductionLine pline) {
		prodlineSupport.setDefault(pline);
	}

	/**
	 * Sets the method of enforcement.
	 *
	 * @param pEnforcement the new enforcement type
	 */
	public synchronized void setEnforcement(int pEnforcement) {
		// if server has already been set
		if (getServerImpl() != null)
			// change enforcement for all steps using this as default
			for (Enumeration e = getSteps().elements(); e.hasMoreElements();) {
				Step step = (Step) e.nextElement();
				if (step.getEnforcement() == getEnforcement())
					step.setEnforcement(pEnforcement);
			}
		// set default enforcement for this route and notify of change
		int oldValue = getEnforcement();
		dRoute.setEnforcement(pEnforcement);
		firePropertyChange("enforcement", oldValue, getEnforcement());
	}

	/**
	 * Sets the default form.
	 */
	public synchronized void setForm(DeAnzaForm form) {
		formSupport.setObject(form);
	}

	/**
	 * Sets the default size for an icon representing nodes in this route.
	 *
	 * @param i The new size
	 */
	public synchronized void setIconSize(int i) {
		int oldValue = getIconSize();
		dRoute.setIconSize(i);
		firePropertyChange("iconSize", oldValue, getIconSize());
	}

	/**
	 * Sets the default post processing type for this route.
	 * PROTECTED API, NOT TO BE USED BY EXTENDERS
	 */
	protected synchronized void setPostProcess(int pPostProcess) {
		this.m_postProcess = pPostProcess;
		markChanged();
	}

	/**
	 * Sets the production lines used for this route.
	 * 
	 * @param pList
	 */
	protected synchronized void setProductionLines(List pList) {
		// set production line
		prodlineSupport.setObjects(pList);
		// if more than one production line. make sure there is a default.
		if ((prodlineSupport.objects != null)) {
			// With several lines, a default key that no longer matches any line is replaced by the
			// first line. A key of zero is left unset.
			if ((prodlineSupport.objects.size() > 1)) {
				// make sure default exists
				if ((prodlineSupport.defaultKey != 0) && (prodlineSupport.getDefault() == null))
					prodlineSupport.setDefault((ProductionLine) prodlineSupport.objects.get(0));
			}
			else if (prodlineSupport.objects.size() == 1)
					prodlineSupport.setDefault((ProductionLine) prodlineSupport.objects.get(0));
		}
		// validate work center and process queue assignments
		validateStepWorkCenters();
		validateQueueProductionQueues();
	}
	
	/**
	 * Adds a list of reasons to be used by an entry into this Route
	 * through an entryQueue.
	 * @param reasons A vector of String objects.
	 */
	public synchronized void setReasons(Vector reasons) {
		Vector prevReasons = getReasons();
		String[] reasonArray = (String[]) Utility.toArray(String.class, reasons);
		dRoute.setReasons(reasonArray);
		firePropertyChange("reasons", prevReasons, getReasons());
	}
	
	/**
	 * Sets the name of the Route.
	 *
	 * @param id The name of the new route
	 */
	public void setRouteName(String id) {
		setName(id);
	}

	/**
	 * Sets the state of the route.
	 */
	public synchronized void setRouteState(String pRouteState) {
		String oldState = getRouteState();
		dRoute.setState(pRouteState);
		firePropertyChange("routeState", oldState, getRouteState());
	}

	/**
	 * Prepares a DC instance with this route's name and key and clears
	 * its step, operation and location.
	 */	
	protected void setupDCInstance(DCInstance dc) {
		super.setupDCInstance(dc);
		
		// initialize configuration instance
		dc.setRouteName(getName());
		dc.setRouteKey(getKey());
		dc.setRouteStepName(null);
		dc.setOperationName(null);
		dc.setLocation(null);
	}

	// internal helper methods
	
	private void updateMainPath(AbstractClient node) {
		Arc arcLoop, arcConstraint = null;
		
		ListIterator iter = getOutgoingArcs(node).listIterator();
		while (iter.hasNext()) {
			arcLoop = (Arc) iter.next();
			if (arcLoop.isMainPath())
				// no need to update anything
				return;
			if (arcConstraint == null)
				arcConstraint = arcLoop;
		}

		// no outgoing arc of the node is the main path.
		// set the first one found as the main path
		if (arcConstraint != null) {
			// No outgoing arc is the main path, so the first one found is chosen and the route is
			// marked changed.
			arcConstraint.setMainPath(true);
			markChanged();
		}
	}
	
	private void validateStepWorkCenters() {
		// validate assigned work centers to each given step
		List validWorkCenters = getValidWorkCenters();

		// iterate through each step to validate assignments
		ListIterator iter = getSteps().listIterator();
		while (iter.hasNext()) {
			Step step = (Step) iter.next();
			Vector wcs = new Vector(step.getWorkCenters());

			// if step contains an invalid work center. remove this work center
			// and call set work centers
			boolean reset = false;
			// The loop walks backwards so that removing an entry does not shift indices still to
			// be checked. The setter is called only when something was removed.
			for (int i = wcs.size() - 1; i >= 0; i--)
				if (!validWorkCenters.contains(wcs.get(i))) {
					wcs.remove(i);
					reset = true;
				}
			
			// only reset if work center has been modified
			if (reset)
				step.setWorkCenters(wcs);
		}

	}

	private void validateQueueProductionQueues() {
		// validate assigned production queues to each given queue
		List validProductionQueues = getValidProductionQueues();

		// iterate through each queue to validate assignments
		ListIterator iter = getQueues().listIterator();
		while (iter.hasNext()) {
			Queue queue = (Queue) iter.next();
			Vector pqs = new Vector(queue.getProductionQueues());

			// if queue contains an invalid production queue. remove this production queue
			// and call set production queues
			boolean reset = false;
			// Same backward removal as for work centres; setProductionQueues runs only on change.
			for (int i = pqs.size() - 1; i >= 0; i--)
				if (!validProductionQueues.contains(pqs.get(i))) {
					pqs.remove(i);
					reset = true;
				}
			
			// only reset if production queues have been modified
			if (reset)
				queue.setProductionQueues(pqs);
		}

	}

	/**
 	 * Sets update privilege. A <code>null</code> privilege clears the
 	 * update privilege.
	 * @param privilege The access privilege
	 */
    public synchronized void setUpdatePrivilege(AccessPrivilege privilege) {
    	// get old key
 		long fromKey = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
 		// A null privilege is stored as -1, which clears it.
 		long toKey = (privilege == null) ? -1 : privilege.getKey();
 		// set new value
 		((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(toKey);
 		// fire property change
 		fireAccessPrivilegeChanged("updatePrivilegeKey", fromKey, toKey);
    }

	/**
 	 * Sets delete privilege. A <code>null</code> privilege clears the
 	 * delete privilege.
	 * @param privilege The access privilege
	 */
    public synchronized void setDeletePrivilege(AccessPrivilege privilege) {
    	// get old key
    	long fromKey = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();
 		// A null privilege is stored as -1, as for the update privilege.
 		long toKey = (privilege == null) ? -1 : privilege.getKey();
 		// set new value
 		((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(toKey);
 		// fire property change
    	fireAccessPrivilegeChanged("deletePrivilegeKey", fromKey, toKey);
    }

	/**
 	 * Gets update privilege if any associated with this object otherwise
 	 * returns null.
	 */
    public synchronized AccessPrivilege getUpdatePrivilege() {
    	AccessPrivilege privilege = null;
    	try {
    		long key = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
    		// A lookup failure is logged and null is returned.
    		privilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(key);
    	} catch (AlleviaException e) {
    		EventLog.logException(e, this, "getUpdatePrivilege()");
    	}
    	return privilege;	
    }

	/**
 	 * Gets deletePrivilege if any associated with this object otherwise
 	 * returns null.
	 */
    public synchronized AccessPrivilege getDeletePrivilege() {
    	AccessPrivilege privilege = null;
    	try {
    		long key = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();
    		privilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(key);
    	} catch (AlleviaException e) {
    		EventLog.logException(e, this, "getDeletePrivilege()");
    	}
    	return privilege;	
    }

	/**
	 * IVPVersionObject implementation. 
	 * Represents process constraint semantic property “Effectivity Start”.
	 * This is used to define the effectivity start date and time of VP versions.
	 */
	public synchronized void setEffectivityStart(Time effectStart) {		
		Time fromDate = toTime(dRoute.getEffectivityStart());
		dRoute.setEffectivityStart(toTimestamp(effectStart));
		firePropertyChange("effectivityStart", fromDate, dRoute.getEffectivityStart());
	}

	/**
	 * IVPVersionObject implementation.
	 * Gets the value of the process constraint semantic property “Effectivity Start” from the object.
	 * This is used to retrieve the effectivity start date and time of VP versions.
	 */
	public synchronized Time getEffectivityStart() {
		Time defaultTime = toTime(dRoute.getEffectivityStart());
		if (defaultTime==null)
			defaultTime = new Time();
		return defaultTime;
	}

	/**
	 * IVPVersionObject implementation.
	 * Represents process constraint semantic property “Effectivity End”.
	 * This is used to define the effectivity end date and time of VP versions.
	 */
	public synchronized void setEffectivityEnd(Time effectEnd) {
		Time fromDate = toTime(dRoute.getEffectivityEnd());
		dRoute.setEffectivityEnd(toTimestamp(effectEnd));
		firePropertyChange("effectivityEndTime", fromDate, dRoute.getEffectivityEnd());
	}

	/**
	 * IVPVersionObject implementation.
	 * Gets the value of the process constraint semantic property “Effectivity End” from the object.
	 * This is used to retrieve the effectivity end date and time of VP versions.
	 */
	public synchronized Time getEffectivityEnd() {
		Time defaultTime = toTime(dRoute.getEffectivityEnd());
		if (defaultTime == null)
			defaultTime = new Time(9999, 12, 31);
		return defaultTime;
	}

	/**
	 * IVPVersionObject implementation.
	 * Gets the value of the process constraint semantic property “Revision” from the object.
	 * This is used to retrieve the revision of VP versions.
	 */
	public synchronized String getRevision() {
		String revision = dRoute.getRevision();
		// The "NOT_VERSIONED" marker is shown as an empty revision.
		if ("NOT_VERSIONED".equals(revision))
			revision = "";
		return revision;
	}

	/**
	 * IVPVersionObject implementation.
	 * Represents process constraint semantic property “Revision”.
	 * This is used to define the revision number of VP versions.
	 */
	public synchronized void setRevision(String revision) {
		String fromRevision = dRoute.getRevision();
		dRoute.setRevision(revision);
		firePropertyChange("revision", fromRevision, revision);
	}

	/**
	 * IVPVersionObject implementation.
	 * Sets the value of the process constraint semantic property “Extended Revision” for the object.
	 * This is used to define the extended revision # for VP versions.
	 */
	public synchronized void setExtendedRevision(String extendedRevision) {		
		String fromExtendedRevision = dRoute.getExtendedRevision();
		dRoute.setExtendedRevision(extendedRevision);
		firePropertyChange("extendedRevision", fromExtendedRevision, extendedRevision);
	}

	/**
	 * IVPVersionObject implementation.
	 * Gets the value of the process constraint semantic property “Extended Revision” from the object.
	 * This is used to retrieve the extended revision # of VP versions.
	 */
	public synchronized String getExtendedRevision() {
		String revision = dRoute.getExtendedRevision();
		if ("NOT_VERSIONED".equals(revision))
			revision = "";
		else if (revision == null)
			revision = dRoute.getRevision();
		return revision;
	}

	/**
	 * Returns the route name formatted together with its revision.
	 */
	public synchronized String toString() {
		// getRevision never returns "NOT_VERSIONED", so this test never holds and the formatted
		// name with revision is always returned.
		if ("NOT_VERSIONED".equals(getRevision()))
			return super.toString();
		else
			return Utility.format (getRouteName(), getRevision());
	}

	/**
	 * Function to get the object's current versioning state 
	 * @return ObjectState, the object's current versioning state.
	 */
	public ObjectState getCurrentVersioningState() {
		return getCurrentState(VersioningRulesCheckingUtil.VERSIONING_RESERVED_RELATIONSHIP_NAME);
	}

	/**
	 * Function to get the object's versioning order 
	 * @return int, the object's versioning order. 
	 */
	public int getVPVersionRank() {
		// Routes always report a versioning rank of 0.
		return 0;
	}

	/**
	 * This method changes the versioning state of the object.
	 * <p>
	 * If the user name is not supplied,
	 * the transition the operation executes is applied with
	 * the logged user as the user name.  If no user has
	 * logged in to the system, then an error is thrown.
	 *
	 * @param t 
	 * @param relationshipName the logical grouping of states for a ProcessBom Version
	 * @param targetStateName The destination state for the ProcessBom Version
	 * @param privilege the access privilege
	 * @return a Response object
	 */
	public synchronized Response changeVersioningState(
		Time t,
		String relationshipName,
		String targetStateName,
		AccessPrivilege privilege)
	{
		return super.changeVersioningState(t, relationshipName, targetStateName, privilege);		
	}

	/**
	 * This method removes an existing relationship from the Versioning flexible state model. 
	 * <p>
	 * If the user name is not supplied, the transition the operation executes is applied with
	 * the logged user as the user name.  If no user has logged in to the system, then an error
	 * is thrown.
	 *
	 * @param t 
	 * @param versioningFSM the Versioning flexible state model
	 * @param targetStateName the state name
	 * @param privilege the access privilege
	 * @return a Response object
	 */
	public synchronized Response removeFromVersioningFSM(
		Time t,
		FlexibleStateModel versioningFSM,
		String targetStateName,
		AccessPrivilege privilege)
	{
		return super.removeFromVersioningFSM(t, versioningFSM, targetStateName, privilege);		
	}

	/**
	 * This method adds a relationship to the flexible state model for Versioning internally in the Flexible State Model Manager. 
	 * <p>
	 * If the user name is not supplied, the transition the operation executes is applied with
	 * the logged user as the user name.  If no user has logged in to the system, then an error
	 * is thrown.
	 *
	 * @param relationshipName the name of the Versioning FSM relationship to create
	 * @param currentState The current state of the instance
	 * @param timeStamp the timeStamp of the instance
	 * @param startTime The time the applied to the model
	 * @param activityTime The time of the last transition
	 * @param flexibleStateModel the FlexibleStateModel
	 * @param reason The reason for this transition
	 * @param privilege An access privilege
	 * @return a Response object
	 */
	public synchronized Response addToVersioningFSM(
		String relationshipName,
		String currentState,
		Time timeStamp,
		Time startTime, 
		Time activityTime, 
		FlexibleStateModel flexibleStateModel,
		String reason,
		AccessPrivilege privilege)
	{
		return super.addToVersioningFSM(relationshipName, currentState, timeStamp, startTime, activityTime, flexibleStateModel, reason, privilege);		
	}

	/**
	 * This method applies a reflexive transition for Manufacturing Objects Versioning FSM Relationship,
	 * which causes the Versioning of ProcessBom Object to take an existing relationship
	 * and continue it into a new state.
	 * <p>
	 * If the user name is not supplied,
	 * the transition the operation executes is applied with
	 * the logged user as the user name.  If no user has
	 * logged in to the system, then an error is thrown.
	 *
	 * @param time The time at which the transition is place
	 * @param relationshipName the logical grouping of states for a given relationship
	 * @param targetStateName the destination state for the relationship
	 * @param reason the reason comment for apply transitioning
	 * @param privilege An access privilege
	 * @return A Response object
	 */
	public synchronized StateChangeResponse applyVersioningTransition(
		Time time,
		String relationshipName,
		String targetStateName,
		String reason,
		AccessPrivilege privilege) throws AlleviaException 
	{
		// (short) 30 is passed as the object type code for this route in versioning calls, the
		// same value getVPHierarchyTreeInfo passes.
		return super.applyVersioningTransition(time, relationshipName, null, targetStateName, reason, privilege, IObjectTypes.ROUTE);
	}

	/**
	 * This method applies a transition for Manufacturing Objects Versioning FSM Relationship,
	 * which applies a new STAInstance of the flexible state model relationship to take an existing relationship
	 * and continue it into a new state.
	 * <p>
	 * If the user name is not supplied,
	 * the transition the operation executes is applied with
	 * the logged user as the user name.  If no user has
	 * logged in to the system, then an error is thrown.
	 *
	 * @param time The time at which the transition is place
	 * @param relationshipName the logical grouping of states for a given relationship
	 * @param transitionData An STAInstance that may be extended for custom reasons.
	 * @param targetStateName the destination state for the relationship
	 * @param reason the reason comment for apply transitioning
	 * @param privilege An access privilege
	 * @return A Response object
	 */
	public synchronized StateChangeResponse applyVersioningTransition(
		Time time,
		String relationshipName,
		STAInstance transitionData,
		String targetStateName,
		String reason,
		AccessPrivilege privilege) throws AlleviaException 
	{
		return super.applyVersioningTransition(time, relationshipName, transitionData, targetStateName, reason, privilege, IObjectTypes.ROUTE);
	}

	/**
	 * Gets the full hierarchy information of current object.
	 * @exception AlleviaException
	 * Possible data errors:
	 * <br>This object information is wrong or some related or system data is corrupted.
	 * If any error happened, the server will throw an exception.
	 */
	public synchronized VersionHierarchyRoot getVPHierarchyTreeInfo() throws AlleviaException {
		return getServerImpl().getProcessBomManager().getVPHierarchy(this.getKey(), IObjectTypes.ROUTE);
	}
	
	/**
	 * Function to get the Unique name of the object
	 * @return String, the object name and object revision combined together
	 * using the separator.
	 */
	public synchronized String getUniqueName(){
		return Utility.concat(dRoute.getName(), getRevision());
	}
	
	/**
	 * Function to create a route business object that is a copy of
	 * another business object. Embedded routes are copied as well.
	 * @param keyRoutePairs - a mapping of the names of the old routes to the
	 * newly saved copies. May be null.
	 * @return a copy of the business object, or the existing route with the given name
	 * @throws Exception
	 */
	public static Route makeCopy(Route r, String name, HashMap<String, Route> keyRoutePairs) throws Exception {

		// check if already exists a route with the given name
		Route tempRoute = (Route) r.getServerImpl().getRouteManager().getObject(name);
		
		// An existing route with the target name is returned as it is, with no copy made and
		// nothing recorded in keyRoutePairs.
		if (tempRoute != null)
			return tempRoute;
		
		// create object
		Route route = r.getServerImpl().getRouteManager().createRoute(name);
		
		// get a deep copy of the inner data
		DKeyed obj = (DKeyed) com.allevia.core.utility.Utility.fromByteArray(com.allevia.core.utility.Utility.toByteArray(r.getInnerData()));
		// set keys and name
		obj.setKey(route.getKey());
		obj.setName(name);
		
		// set inner data
		ObjectUtilities.setInnerData(route, obj);
		
		// set as new route
	    ObjectUtilities.markNew(route);	
	    	    
    	// handle embedded routes
		for (Step s : (Vector<Step>) route.getSteps()){
			if (s instanceof EmbeddedStep) {
				// The embedded routes are taken as an array first, because they are removed from
				// and added to the step inside the loop.
				Route sr[] = (Route[]) Utility.toArray(Route.class ,((EmbeddedStep) s).getRoutes());
				// take each embedded route and make a copy
				for (int i = 0; i < sr.length; i++) {
					// generate route name
					String srName = sr[i].getName() + "_" + new Date().getTime();
					// delete sub-route	from embedded step
					((EmbeddedStep) s).removeObject(sr[i]);
					// create sub-route copies
					Route srcopy = makeCopy(sr[i] , srName, keyRoutePairs);
					// add sub-route to embedded step
					((EmbeddedStep) s).addRoute(srcopy);
				}
			}
		}
		
		// save object
		long newkey = r.getServerImpl().getRouteManager().save(route, null, null, null);
		
		// get the saved object
		Route result = (Route) r.getServerImpl().getRouteManager().getObject(newkey);
		
		if (keyRoutePairs != null)
			// map old route name to new result 
			keyRoutePairs.put(r.getName(), result);
		
		return result;
	}
	
	// supporting classes for lists
	
	class ProductionLineListSupport extends ReferenceListSupport {
		/** default key */
		long defaultKey;
		
		ProductionLineListSupport(AbstractClient owner, long[] keys, long defaultKey) {
			super(ProductionLine.class, owner, keys);
			// set default key
			this.defaultKey = defaultKey;
		}

		/**
		 * The first line added while no default is set becomes the default.
		 */
		public void addObject(ProductionLine object) {
			// add object to list
			super.addObject(object);
			// set default if not yet set
			if (defaultKey == 0)
				setDefault(object);
		}

		public void removeObject(ProductionLine object) {
			// remove object from list
			super.removeObject(object);
			// update default key
			if (getDefault() == null) {
				if ((objects == null) || (objects.size() == 0))
					defaultKey = 0;
				else
					defaultKey = ((Keyed) objects.get(0)).getKey();
			}
		}

		long getDefaultKey() {
			return defaultKey;
		}
		
	/**
	 * This method get the default Production Line 
	 */
		AbstractClient getDefault() {
			return getObject(defaultKey);
		}
		
		void setDefault(ProductionLine pline) {
			long oldKey = getDefaultKey();
			long key = (pline != null) ? pline.getKey() : 0;
			// make sure pline already exists in list
			if (!getAllObjects().contains(pline) || (oldKey == key))
				return;
			// unassign previous key
			if (oldKey != 0) {
				defaultKey = 0;
				owner.markChanged();
				owner.fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_REMOVED, getObject(oldKey));
			}
			// assign new default key
			defaultKey = key;
			if (key != 0) {
				owner.markChanged();
				owner.fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_ADDED, getObject(key));
			}
		}
	}

	class RouteQueueSupport extends DependentListSupport {	
		RouteQueueSupport(Route owner, DRouteQueue[] items) {
			super(owner, items);
		}

        /**
         * Implementation of method defined in PropertyChangeListener
         * interface
         */
        public void propertyChange(PropertyChangeEvent evt) {
        	// call super.propertyChange to properly signal a property change
        	super.propertyChange(evt);
        	// refire property if position change occurred
        	if ("location".equals(evt.getPropertyName())) {
        		Route.this.firePropertyChange("bounds", evt.getOldValue(), evt.getNewValue());
        	}
       	}

		protected Class getInnerType() {
			return DRouteQueue.class;
		}

		protected Object toInnerData(Object item) {
			return ((Queue) item).getInnerData();
		}

		protected Object fromInnerData(Object item) { 
			return new Queue((DRouteQueue) item, (Route) owner);
		}
	}

	class RouteStepSupport extends DependentListSupport {
		RouteStepSupport(Route owner, DRouteStep[] steps) {
			super(owner, steps);
		}

        /**
         * Implementation of method defined in PropertyChangeListener
         * interface
         */
        public void propertyChange(PropertyChangeEvent evt) {
        	// call super.propertyChange to properly signal a property change
        	super.propertyChange(evt);
        	// refire property if position change occurred
        	if ("location".equals(evt.getPropertyName())) {
        		Route.this.firePropertyChange("bounds", evt.getOldValue(), evt.getNewValue());
        	}
       	}

		protected Class getInnerType() {
			return DRouteStep.class;
		}

		protected Object toInnerData(Object item) {
			return ((Step) item).getInnerData();
		}

		protected Object fromInnerData(Object item) { 
			// use the inner data type to determine what kind of instance to create
			return (((DRouteStep) item).getType() == 2 ) ?
					new EmbeddedStep((DRouteStep) item, (Route) owner) :
					new Step((DRouteStep) item, (Route) owner);
		}
	}
	
	class RouteArcSupport extends DependentListSupport {
		RouteArcSupport(Route owner, DRouteArc[] arcs) {
			super(owner, arcs);
		}

		protected void initRules() {
			// loop through arcs and initiate rules. this allows rules to be posted
			ListIterator arcIter = getAllObjects().listIterator();
			while (arcIter.hasNext()) {
				ListIterator ruleIter = ((Arc) arcIter.next()).getRules().listIterator();
				while (ruleIter.hasNext())
					((ArcRule) ruleIter.next()).getPath();
			}
		}

		protected boolean removeObject(Object obj) {
			boolean result = super.removeObject(obj);

			// loop through arcs and remove rules that make use of
			// the object obj that has been removed.
			ListIterator arcIter = getAllObjects().listIterator();
			while (arcIter.hasNext()) {
				Arc arc = (Arc) arcIter.next();
				List rules = arc.getRules();
				// loop through the rules and disgard rules that are no longer valid
				for (int i = rules.size() - 1; i >= 0; i--) {
					ArcRule rule = (ArcRule) rules.get(i);
					// A rule whose path runs through the removed object is dropped; any other rule
					// is dropped only if it is no longer valid.
					if (rule.getPath().contains(obj))
						// remove rule if path leads to object being removed
						arc.removeRule(rule);
					else
						// remove rule only if rule is no longer valid
						if (!rule.isValid())
							arc.removeRule(rule);
				}
			}
            return result;
		}

		protected Class getInnerType() {
			return DRouteArc.class;
		}

		protected Object toInnerData(Object item) {
			return ((Arc) item).getInnerData();
		}

		protected Object fromInnerData(Object item) {
			return new Arc((DRouteArc) item, (Route) owner);
		}
	}
}
