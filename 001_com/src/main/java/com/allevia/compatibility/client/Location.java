/*
 * Represents one location on the client side, backed by a DLocation data object. The parent
 * reference, the child location list and the user-defined attributes live in transient support
 * objects that initialize builds from that data object. getInnerData writes their keys back into
 * the DLocation before it is handed on or serialized. Deleting, saving, refreshing and
 * cross-referencing are passed to the server's location manager. Most public methods hold this
 * object's lock, and the state machine methods pass straight through to the superclass under that
 * lock.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class Location extends Categorical implements IBoundObject, ILinkObject, INamedUDA, IUpdateDeleteAccessControlled, IStatefulObject, Serializable {
	/**
	 * The support fields are transient, so Java serialization skips them. readObject rebuilds them
	 * from the serialized dLocation.
	 */
	private transient LocationListSupport childLocations;
	private DLocation dLocation;
	private transient LocationSupport parentLocation;
	/**
	 * Returned by getUDACount. The index-based getUDA and setUDA pass the same value, 5, as a
	 * literal to getUDAKeyFromIndex.
	 */
	public static final int TOTAL_UDA_COLUMN = 5;
	private transient UDAInstance udaSupport;

	/**
	 * @invisible
	 */
	protected Location(Server server) {
		// Builds on a fresh, empty DLocation and then calls markNew. The constructor that takes
		// existing data does not call markNew.
		this(new DLocation(), server);
		markNew();
	}

	protected Location(DLocation loca, Server server) {
		super(loca, server);
		this.dLocation = loca;
		// Runs after super so that the support objects exist before any caller can reach the
		// parent, children or UDAs.
		this.initialize(this.dLocation);
	}

	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
		ois.defaultReadObject();

		// The transient supports come back as null after defaultReadObject, so they must be
		// rebuilt before the instance is used.
		this.initialize(this.dLocation);
		// Registers the deserialized copy with the cache of the default server, not with the
		// server the object was first built for.
		ServerImpl.getDefaultServer().getLocationManager().addObjectToCache(this);
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		// Syncs the parent key, child keys and UDAs into dLocation first, so that the default
		// serialization writes their current values.
		this.getInnerData();
		oos.defaultWriteObject();
	}

	public String getClassType() {
		return "Location";
	}

	synchronized protected Object getInnerData() {
		super.getInnerData();

		// Copies the current state of each support object back into the data object, then returns
		// it to the caller.
		dLocation.setParentLocationKey(parentLocation.getInnerData());
		dLocation.setChildLocationKeys(childLocations.getInnerData());
		dLocation.setUserDefinedAttributes(udaSupport.getInnerData());
		return dLocation;
	}

	synchronized protected void setInnerData(DLocation loc) {
		super.setInnerData(loc);
		// The old support objects are only torn down when there was previous data. The
		// collection-backed ones get cleanup before all three references are dropped.
		if (dLocation != null)
		{
			// with collection objects we need to clean up any child support objects
			childLocations.cleanup();
			udaSupport.cleanup();

			// remove any support objects
			parentLocation = null;
			childLocations = null;
			udaSupport = null;
		}
		dLocation = loc;
		// With a null loc the support fields stay null and no refresh event is fired.
		if (dLocation != null)
		{
			initialize(loc);
			fireRefreshed();
		}
	}

	private void initialize(DLocation location) {
		parentLocation = new LocationSupport(this, location.getParentLocationKey());
		childLocations = new LocationListSupport(this, location.getChildLocationKeys());
		udaSupport = new UDAInstance(this, location.getUserDefinedAttributes());
	}

	public Response delete(Time time, String comment) {
		return delete(time, comment, null);
	}

	public Response delete(Time time, String comment, AccessPrivilege priv) {
		Response resSuccess = new Response();
		try {
			// Any AlleviaException is turned into its Response, so this overload never throws
			// one.
			this.Delete(time, comment, priv);
		} catch (AlleviaException de) {
			resSuccess = de.getResponse();
		}
		return resSuccess;

	}

	public void Delete(Time time, String comment) throws AlleviaException {
		this.Delete(time, comment, null);
	}

	public void DeleteWithCUDSupport(Time time, String comment) throws AlleviaException {
		this.Delete(time, comment, this.getDeletePrivilegeWithCUDSupport());
	}

	/**
	 * fireDeleted runs only when the manager's delete returns without throwing, so listeners never
	 * see a failed delete.
	 */
	synchronized public void Delete(Time time, String comment, AccessPrivilege priv) throws AlleviaException {
		delete_(time, comment, priv);
		fireDeleted();
	}

	synchronized protected void delete_(Time time, String comment, AccessPrivilege priv) throws AlleviaException {
		getServerImpl().getLocationManager().delete(this, time, comment, priv);
	}

	synchronized protected void refresh_() throws AlleviaException {
		getServerImpl().getLocationManager().refresh(this);
	}

	public Response save() {
		return save(null, null, null);
	}

	synchronized protected void save_(Time time, String comment, AccessPrivilege priv) throws AlleviaException {
		getServerImpl().getLocationManager().save(this, time, comment, priv);
	}

	/**
	 * On success the XRefResults are set as the result of a new Response. On AlleviaException the
	 * exception's own Response is returned instead.
	 */
	public Response xref() {
		Response resSuccess = new Response();
		try {
			resSuccess.setResult(xref_());
		} catch (AlleviaException de) {
			resSuccess = de.getResponse();
		}
		return resSuccess;
	}

	synchronized protected XRefResults xref_() throws AlleviaException {
		XRefResults result = getServerImpl().getLocationManager().xref(this);
		return result;
	}

	synchronized UDAInstance getUDA() {
		return this.udaSupport;
	}

	/**
	 * @return An object of the correct type for the UDA, ie. Timestamp, Integer
	 * @param udaName
	 *            The name of the UDA
	 */
	synchronized public Object getUDA(String udaName) throws AlleviaException {
		return this.udaSupport.getUDA(udaName);
	}

	/**
	 * Sets the value of the UDA with the given name.
	 * @param udaName
	 *            The name of the UDA and the value
	 */
	synchronized public void setUDA(Object udaValue, String udaName) throws AlleviaException {
		this.udaSupport.setUDA(udaValue, udaName);
	}

	/**
	 * @return The UDA with the given number, as a String
	 * @param udaID
	 *            The number of the UDA
	 */
	synchronized public String getUDA(int udaID) {
		// The UDA number is turned into a key with getUDAKeyFromIndex(5, udaID), and the value is
		// read back as a String. The setter uses the same conversion.
		return this.udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(5, udaID));
	}

	/**
	 * Sets the UDA with the given number as a String.
	 * @param udaValue
	 *            The value of the UDA with udaID
	 */
	synchronized public void setUDA(String udaValue, int udaID) {
		this.udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(5, udaID), udaValue);
	}

	/**
	 * @return The number of UDA
	 */
	public int getUDACount() {
		return TOTAL_UDA_COLUMN;
	}

	/**
	 * Appends the child locations, fetched fresh from the server, and then the current states. If
	 * either call fails, the exception is logged and the list keeps whatever was appended before
	 * the failure.
	 */
	public void getLinkedObject(List list) {
		try {
			appendLinks(list, this.getLocations(true));
			appendLinks(list, this.getCurrentStates());
		} catch (Exception ex) {
			EventLog.logException(ex, this, "getLinkedObject()");
		}
	}

	/**
	 * A key of zero or less means the object has no stored identity, so only the same instance
	 * matches. For example, two new locations with key 0 are unequal unless they are one object.
	 * Positive keys are compared by value.
	 */
	public synchronized boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof Location) {
			if (this.getKey() <= 0) {
				equal = (this == (Location) obj);
			} else {
				equal = (this.getKey() == ((Location) obj).getKey());
			}
		}
		return equal;
	}

	/**
	 * Guards addLocation against a location hierarchy that would loop.
	 * @return true if location is this or this location is linked from location or its descendants
	 */
	private boolean checkRecursion(Location location) {
		if (this == location) {
			return true;
		}

		if (location == null) {
			return false;
		}

		// Walks the hierarchy breadth-first, starting from location. getLinkedObject reads
		// children from the server, so children added locally but not yet saved are not seen.
		Vector pending = new Vector();
		pending.add(location);
		for (int i = 0; i < pending.size(); i++) {
			Vector children = new Vector();
			((Location) pending.get(i)).getLinkedObject(children);
			// Uses equals, so a different instance with the same positive key counts as this
			// location.
			if (children.contains(this)) {
				return true;
			}
			for (int j = 0; j < children.size(); j++) {
				Object child = children.get(j);
				// Skips state objects and any location already queued. The walk therefore ends
				// even if the stored data already contains a loop.
				if (child instanceof Location && !pending.contains(child)) {
					pending.add(child);
				}
			}
		}
		return false;
	}

	/**
	 * Rejects this location itself, a location that already has this one as a descendant, and any
	 * location that already has a parent. A null loca makes the parent check throw.
	 */
	protected synchronized void canAddLocation(Location loca) throws Exception {
		if (checkRecursion(loca)) {
			throw new IllegalArgumentException("Cannot add " + loca.toString());
		}
		if (loca.getParentLocation() != null) {
			throw new IllegalArgumentException("Cannot add " + loca.toString());
		}
	}

	public synchronized void addLocation(Location loca) throws Exception {
		// Runs the cycle and parent checks before changing the child list, so a rejected location
		// leaves the list untouched.
		canAddLocation(loca);
		childLocations.addObject(loca);
	}

	public synchronized void removeLocation(Location loca) {
		childLocations.removeObject(loca);
	}

	public String getLocation() {
		return getName();
	}

	/**
	 * With refreshFlag false this returns the local child list. With true it queries the server,
	 * and on failure it logs and returns an empty Vector, so an error looks the same as having no
	 * children.
	 */
	public synchronized Vector getLocations(boolean refreshFlag) {
		if (!refreshFlag) {
			return getLocations();
		}
		try {
			return getServerImpl().getLocationManager().getChildLocations(getKey());
		} catch (AlleviaException de) {
			EventLog.logException(de, this, "getLocations(" + refreshFlag + ")");
			return new Vector();
		}
	}

	synchronized public Vector getLocations() {
		return (Vector) childLocations.getAllObjects();
	}

	synchronized public Location getParentLocation() {
		return (Location) parentLocation.getObject();
	}

	private long getParentKey() {
		return parentLocation.getInnerData();
	}

	/**
	 * Errors from the carrier manager are logged and turned into an empty Vector rather than
	 * thrown. getTools follows the same rule.
	 */
	public synchronized Vector getCarriers(boolean refreshFlag) {
		try {
			return getServerImpl().getCarrierManager().getCarriersAtLocation(getKey(),
					refreshFlag);
		} catch (AlleviaException de) {
			EventLog.logException(de, this, "getCarriers(" + refreshFlag + ")");
			return new Vector();
		}
	}

	public synchronized Vector getTools(boolean refreshFlag) {
		try {
			return getServerImpl().getEquipmentManager().getToolsAtLocation(getKey(),
					refreshFlag);
		} catch (AlleviaException de) {
			EventLog.logException(de, this, "getTools(" + refreshFlag + ")");
			return new Vector();
		}
	}

	public Response reportContentsByPartNumber() {
		return this.reportContentsByPartNumber(null, null);
	}

	public Response reportContentsByPartNumber(String partNumber) {
		return this.reportContentsByPartNumber(partNumber, null);
	}

	/**
	 * A null partNumber or lotNumber is passed on as given; the shorter overloads use this. On
	 * failure the exception's Response is returned.
	 */
	public synchronized Response reportContentsByPartNumber(String partNumber, String lotNumber) {
		Response res = new Response();
		try {
			res = getServerImpl().getLocationManager().getPartQuantityOnHandAtLocation(getKey(),
					partNumber, lotNumber);
		} catch (AlleviaException de) {
			return de.getResponse();
		}
		return res;
	}

	public void setLocation(String location) {
		setName(location);
	}

	synchronized protected void setLocations(List locations) {
		childLocations.setObjects(locations);
	}

	protected void setupDCInstance(DCInstance udcInstance) {
		super.setupDCInstance(udcInstance);
		udcInstance.setLocation(getLocation());
	}


	public String toString() {
		return getName();
	}

	public synchronized void setUpdatePrivilege(AccessPrivilege privilege) {
		long oldKey = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
		// A null privilege is stored as key -1. The old and new keys are passed to
		// fireAccessPrivilegeChanged, so listeners can see the change. setDeletePrivilege follows
		// the same pattern.
		long newKey = ((privilege == null) ? -1 : privilege.getKey());
		((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(newKey);
		fireAccessPrivilegeChanged("updatePrivilegeKey", oldKey, newKey);
	}

	public synchronized void setDeletePrivilege(AccessPrivilege privilege) {
		long oldKey = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
		long newKey = ((privilege == null) ? -1 : privilege.getKey());
		((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(newKey);
		fireAccessPrivilegeChanged("deletePrivilegeKey", oldKey, newKey);
	}

	public synchronized AccessPrivilege getUpdatePrivilege() {
		AccessPrivilege result = null;
		try {
			// Looks up the privilege by the key stored in the data object. If the lookup fails,
			// the error is logged and null is returned.
			result = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(
					((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
		} catch (AlleviaException de) {
			EventLog.logException(de, this, "getUpdatePrivilege()");
		}
		return result;
	}

	public synchronized AccessPrivilege getDeletePrivilege() {
		AccessPrivilege result = null;
		try {
			result = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(
					((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
		} catch (AlleviaException de) {
			EventLog.logException(de, this, "getDeletePrivilege()");
		}
		return result;
	}

	/**
	 * Calls applyTransition(Time, String, String, STAInstance, String,
	 * AccessPrivilege).
	 */
	public Response applyTransition(Time additionParms, String applicationName,
			String transitionName, String comment, AccessPrivilege privilege) {
		// Passes a null STAInstance to the full overload.
		return applyTransition(additionParms, applicationName, transitionName, null, comment,
				privilege);
	}

	/**
	 * Applies a transition to this instance's internal flexible state machine.
	 */
	synchronized public Response applyTransition(Time additionParms, String applicationName,
			String transitionName, STAInstance staInstance, String comment,
			AccessPrivilege privilege) {
		return super.applyTransition(additionParms, applicationName, transitionName, staInstance,
				comment, privilege);
	}

	/**
	 * Calls changeState(Time, String, String, STAInstance, String,
	 * AccessPrivilege).
	 */
	synchronized public Response changeState(Time additionParms, String appName, String state,
			String comment, AccessPrivilege privilege) {
		return changeState(additionParms, appName, state, null, comment, privilege);
	}

	/**
	 * Calls changeState(Time, String, String, STAInstance, String,
	 * AccessPrivilege).
	 */
	synchronized public Response changeState(Time additionParms, String appName, String state,
			STAInstance staInstance, String comment, AccessPrivilege privilege) {
		return super.changeState(additionParms, appName, state, staInstance, comment, privilege);
	}

	/**
	 * Replaces the flexible state machine for applicationName with newFSM.
	 */
	synchronized public Response changeFSM(Time additionParms, String applicationName,
			FlexibleStateModel newFSM, String comment, AccessPrivilege privilege) {
		return super.changeFSM(additionParms, applicationName, newFSM, comment, privilege);
	}

	synchronized public Vector getCurrentStates() {
		return super.getCurrentStates();
	}


	synchronized public ObjectState getCurrentState(String stateModelName) {
		return super.getCurrentState(stateModelName);
	}

	synchronized public String getCurrentStateName(String stateModelName) {
		return super.getCurrentStateName(stateModelName);
	}


	synchronized public String getCurrentLocalizedStateName(String stateModelName) {
		return super.getCurrentLocalizedStateName(stateModelName);
	}

	synchronized public void addTransitionEventListener(ITransitionEventListener listener) {
		super.addTransitionEventListener(listener);
	}

	synchronized public void removeTransitionEventListener(ITransitionEventListener listener) {
		super.removeTransitionEventListener(listener);
	}

	public Response testPreTransitionEventListeners(String appName, String transitionName) {
		return super.testPreTransitionEventListeners(appName, transitionName, null);
	}

	public Response testPreTransitionEventListeners(String appName, String transitionName,
			STAInstance staInstance) {
		return super.testPreTransitionEventListeners(appName, transitionName, staInstance);
	}

	synchronized public FlexibleStateModel getFlexibleStateModel(String applicationName) {
		return super.getFlexibleStateModel(applicationName);
	}

	synchronized public boolean isSemanticPropertyDefinedForCurrentState(String applicationName,
			SemanticProperty semProp) {
		return super.isSemanticPropertyDefinedForCurrentState(applicationName, semProp);
	}

	/**
	 * Binds a single key reference to the Location type. Location uses it for the parent.
	 */
	class LocationSupport extends ReferenceObjectSupport {
		LocationSupport(AbstractClient parent, long link) {
			super(Location.class, parent, link);
		}
	}

	/**
	 * Holds an array of keys as references to Location objects. Location uses it for the child
	 * list.
	 */
	class LocationListSupport extends ReferenceListSupport {
		LocationListSupport(AbstractClient parent, long links[]) {
			super(Location.class, parent, links);
		}
	}
}
