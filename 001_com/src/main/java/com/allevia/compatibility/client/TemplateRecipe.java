/*
 * Holds a recipe template's data object and keeps it in step with five support objects: a route
 * reference, the template MFC and step capacity lists, access control, and user-defined
 * attributes. initialize builds the supports from the data. getInnerData writes their current
 * state back into the same data object before returning it, and writeObject calls it before
 * serializing. setInnerData swaps in new data, rebuilds the supports and fires a refresh.
 * Check-in, check-out, undo and access-level changes call the server's template recipe manager
 * first, then update the local access state and fire an event.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.AccessControlEvent;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DStepCapacity;
import com.allevia.plantops.common.dataobjects.DTemplateMFC;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;

/**
 * A recipe template (object type 221): template MFCs and step capacities over a route, from which
 * process step control recipes are made. Like a master recipe it is checked out for editing.
 */
public class TemplateRecipe extends Categorical implements IAccessControl, IBoundObject, INamedUDA, Serializable {

	private DTemplateRecipe mInnerData;

	/**
	 * The supports are transient and are not written out; readObject rebuilds them from
	 * mInnerData, which writeObject filled through getInnerData just before serializing.
	 */
	private transient UDAInstance udaSupport;
	private transient AccessControlSupport accessCtrlSupport;
	private transient RouteSupport routeSupport;
	private transient TemplateMFCListSupport templateMFCSupport;
	private transient StepCapacityListSupport stepCapacitySupport;

	protected TemplateRecipe(Server server) {
		this(new DTemplateRecipe(), server);
		markNew();
	}

	protected TemplateRecipe(DTemplateRecipe innerData, Server server) {
		super(innerData, server);
		mInnerData = innerData;
		initialize(mInnerData);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		initialize(mInnerData);
		// The deserialized object is placed in the cache of the default server's template recipe
		// manager.
		ServerImpl.getDefaultServer().getTemplateRecipeManager().addObjectToCache(this);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// Copies the route key, lists, access info and UDAs from the supports into mInnerData, so
		// defaultWriteObject writes the current values and not those last loaded.
		getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * Rebuilds the supports from the data; the list supports are kept and refreshed so listeners
	 * holding them stay attached.
	 */
	private void initialize(DTemplateRecipe data) {
		// The route, access control and UDA supports are replaced on every call.
		routeSupport = new RouteSupport(this, data.getRouteKey());
		if (templateMFCSupport == null)
			templateMFCSupport = new TemplateMFCListSupport(this, data.getTemplateMfc());
		else
			templateMFCSupport.refresh(data.getTemplateMfc());
		if (stepCapacitySupport == null)
			stepCapacitySupport = new StepCapacityListSupport(this, data.getStepCapacities());
		else
			stepCapacitySupport.refresh(data.getStepCapacities());
		accessCtrlSupport = new AccessControlSupport(this, data.getAccessControlInfo());
		udaSupport = new UDAInstance(this, data.getUserDefinedAttributes());
	}

	public String getClassType() {
		return "TemplateRecipe";
	}

	protected synchronized Object getInnerData() {
		super.getInnerData();
		// The casts expect each list support to return an array of the element type that its
		// getInnerType names.
		mInnerData.setTemplateMfc((DTemplateMFC[]) templateMFCSupport.getInnerData());
		mInnerData.setStepCapacities((DStepCapacity[]) stepCapacitySupport.getInnerData());
		mInnerData.setAccessControlInfo(accessCtrlSupport.getInnerData());
		mInnerData.setUserDefinedAttributes(udaSupport.getInnerData());
		mInnerData.setRouteKey(routeSupport.getInnerData());
		return mInnerData;
	}

	protected synchronized void setInnerData(DTemplateRecipe data) {
		super.setInnerData(data);
		if (mInnerData != null) {
			// The old UDA instance is cleaned up before initialize replaces it; while mInnerData
			// is null there is no earlier data to clean up after.
			udaSupport.cleanup();
		}
		mInnerData = data;
		// With null data, the old supports stay in place and no refresh event fires.
		if (mInnerData != null) {
			initialize(mInnerData);
			fireRefreshed();
		}
	}

	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getTemplateRecipeManager().refresh(this);
	}

	protected synchronized void save_(Time time, String comment, AccessPrivilege privilege) throws AlleviaException {
		getServerImpl().getTemplateRecipeManager().save(this, time, comment, privilege);
	}

	/*---- Route ----*/

	public Route getRoute() {
		return (Route) routeSupport.getObject();
	}

	/**
	 * Sets the route; refused once template MFCs exist, since they refer to its steps.
	 */
	public synchronized void setRoute(Route route) throws Exception {
		// With even one template MFC present, this throws and the route reference is left
		// unchanged; the list must be empty before the route can be changed.
		if (!templateMFCSupport.getAllObjects().isEmpty())
			throw new Exception("The route of a template recipe with template MFCs cannot be changed.");
		routeSupport.setObject(route);
	}

	/*---- Template MFCs ----*/

	public synchronized TemplateMFC getTemplateMFC(long key) {
		// Linear scan of the current MFC objects; returns the first with a matching key, or null
		// if none matches.
		for (Iterator it = templateMFCSupport.getAllObjects().iterator(); it.hasNext();) {
			TemplateMFC mfc = (TemplateMFC) it.next();
			if (mfc.getKey() == key)
				return mfc;
		}
		return null;
	}

	public synchronized TemplateMFC getTemplateMFC(String name) {
		for (Iterator it = templateMFCSupport.getAllObjects().iterator(); it.hasNext();) {
			TemplateMFC mfc = (TemplateMFC) it.next();
			// A null name never matches, so the method returns null.
			if (name != null && name.equals(mfc.getName()))
				return mfc;
		}
		return null;
	}

	/**
	 * The template MFC marked as making the final product; null if none is.
	 */
	public synchronized TemplateMFC getFinalProductTemplateMFC() {
		for (Iterator it = templateMFCSupport.getAllObjects().iterator(); it.hasNext();) {
			TemplateMFC mfc = (TemplateMFC) it.next();
			// If several MFCs are marked as final product, the first one in list order is
			// returned.
			if (mfc.isFinalProduct())
				return mfc;
		}
		return null;
	}

	/*---- IAccessControl ----*/

	public void checkIn(boolean keepOwnership) throws Exception {
		checkIn(keepOwnership, null);
	}

	public synchronized void checkIn(boolean keepOwnership, AccessPrivilege privilege) throws Exception {
		// The manager call comes first; if it throws, the local checked-out key is not cleared and
		// no event fires.
		getServerImpl().getTemplateRecipeManager().checkIn(this, keepOwnership, privilege);
		// A checked-out user key of 0 is what the access support treats as not checked out.
		accessCtrlSupport.setCheckedOutUserKey(0);
		fireAccessChanged(AccessControlEvent.CHECKIN, keepOwnership);
	}

	public void checkOut(boolean keepVersion) throws Exception {
		checkOut(keepVersion, null);
	}

	public synchronized void checkOut(boolean keepVersion, AccessPrivilege privilege) throws Exception {
		getServerImpl().getTemplateRecipeManager().checkOut(this, keepVersion, privilege);
		// Records the logged-in user's key locally only after the manager accepted the check-out.
		accessCtrlSupport.setCheckedOutUserKey(getServerImpl().getLoggedUser().getKey());
		fireAccessChanged(AccessControlEvent.CHECKOUT, keepVersion);
	}

	public void undoCheckOut() throws Exception {
		undoCheckOut(null);
	}

	public synchronized void undoCheckOut(AccessPrivilege privilege) throws Exception {
		getServerImpl().getTemplateRecipeManager().undoCheckOut(this, privilege);
		accessCtrlSupport.setCheckedOutUserKey(0);
		fireAccessChanged(AccessControlEvent.UNDOCHECKOUT);
	}

	public synchronized boolean isCheckedOut() {
		return accessCtrlSupport.isCheckedOut();
	}

	public synchronized User getCheckedOutBy() {
		return accessCtrlSupport.getCheckedOutUser();
	}

	public synchronized short getAccessLevel() {
		return accessCtrlSupport.getAccessLevel();
	}

	public void setAccessLevel(short level) throws Exception {
		setAccessLevel(level, null);
	}

	public synchronized void setAccessLevel(short level, AccessPrivilege privilege) throws Exception {
		// The local level and the event follow only a successful manager call, so a refused change
		// leaves getAccessLevel unchanged.
		getServerImpl().getTemplateRecipeManager().changeAccessLevel(this, level, privilege);
		accessCtrlSupport.setAccessLevel(level);
		fireAccessChanged(level);
	}

	public synchronized int getVersion() {
		return accessCtrlSupport.getVersion();
	}

	/**
	 * Changes only the local access-control state: no manager call, no change mark and no event.
	 */
	public synchronized void setVersion(int version) {
		accessCtrlSupport.setVersion(version);
	}

	/*---- UDA ----*/

	synchronized UDAInstance getUDA() {
		return udaSupport;
	}

	public synchronized Object getUDA(String name) throws AlleviaException {
		return udaSupport.getUDA(name);
	}

	public synchronized void setUDA(Object value, String name) throws AlleviaException {
		udaSupport.setUDA(value, name);
	}

	/*---- Supports ----*/

	class RouteSupport extends ReferenceObjectSupport {
		protected RouteSupport(AbstractClient child, long key) {
			super(Route.class, child, key);
		}
	}

	class TemplateMFCListSupport extends DependentListSupport {
		TemplateMFCListSupport(AbstractClient client, DTemplateMFC[] data) {
			super(client, data);
		}

		protected Class getInnerType() {
			return DTemplateMFC.class;
		}

		protected Object toInnerData(Object obj) {
			return ((TemplateMFC) obj).getInnerData();
		}

		protected Object fromInnerData(Object obj) {
			// Each element of data read from the stored array is wrapped in a new TemplateMFC
			// whose owner is the list's owner, cast to Categorical.
			return new TemplateMFC((DTemplateMFC) obj, (Categorical) owner);
		}
	}

	class StepCapacityListSupport extends DependentListSupport {
		StepCapacityListSupport(AbstractClient client, DStepCapacity[] data) {
			super(client, data);
		}

		protected Class getInnerType() {
			return DStepCapacity.class;
		}

		protected Object toInnerData(Object obj) {
			return ((StepCapacity) obj).getInnerData();
		}

		protected Object fromInnerData(Object obj) {
			// Step capacities are wrapped the same way as template MFCs, each one owned by the
			// list's owner.
			return new StepCapacity((DStepCapacity) obj, (Categorical) owner);
		}
	}
}
