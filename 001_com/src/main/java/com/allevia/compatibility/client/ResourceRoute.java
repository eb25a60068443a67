/*
 * Client-side model of a resource route: steps joined by arcs, wrapped around a DResourceRoute
 * data object. Steps, arcs, work instructions, the initial form, UDAs and access control live in
 * helper objects that initialize builds from the data object. getInnerData copies their state back
 * into it before it is saved or serialized. Persistence, check-in/out and access-level changes go
 * to the server's resource route manager first; local state is updated and events fired only if
 * that call returns. Removing a step also removes its arcs, and removing an arc may promote
 * another outgoing arc of its source step to main path.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.AccessControlEvent;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IResourceRouteEnforcementTypes;
import com.allevia.plantops.common.dataobjects.DResourceArc;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DResourceStep;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class ResourceRoute extends Categorical
	implements IAccessControl,
	IBoundObject,
	IChildren,
	ILinkObject,
	INamedUDA,
	IResourceRouteEnforcementTypes,
	IWorkInstruction,
	IUpdateDeleteAccessControlled,
	Serializable {
	/**
	 * Number of indexed UDA slots; the index-based getUDA/setUDA and getUDACount use the literal
	 * 5, which has the same value.
	 */
	protected static final int TOTAL_UDA_COLUMN = 5;
	/**
	 * The same object handed to the superclass, and the only route state written by default
	 * serialization, since every helper field below is transient.
	 */
	private DResourceRoute dResourceRoute;
	/**
	 * Transient helpers are rebuilt from dResourceRoute by initialize, both in the constructors
	 * and after deserialization.
	 */
	private transient ResourceRoute.ResourceStepSupport stepSupport;
	private transient ResourceRoute.ResourceArcSupport arcSupport;
	private transient AccessControlSupport accessCtrlSupport;
	private transient UDAInstance udaSupport;
	private transient FormSupport formSupport;
	private transient WorkInstructionListSupport wiSupport;

	/**
	 * Starts from an empty data object and then calls markNew, which the data-object constructor
	 * does not do.
	 */
	protected ResourceRoute(Server server) {
		this(new DResourceRoute(), server);
		this.markNew();
	}

	protected ResourceRoute(DResourceRoute innerData, Server server) {
		super(innerData, server);
		this.dResourceRoute = innerData;
		// Must run after the field is set; every helper is seeded from the arrays and keys held in
		// innerData.
		this.initialize(innerData);
	}

	public DResourceRoute getdResourceRoute() {
		return this.dResourceRoute;
	}

	/**
	 * After the default read every transient helper is null, so initialize rebuilds them. The
	 * route is then registered in the default server's route manager cache.
	 */
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		this.initialize(this.dResourceRoute);
		ServerImpl.getDefaultServer().getResourceRouteManager().addObjectToCache(this);
	}

	/**
	 * Flushes the transient helpers into dResourceRoute so that the default write carries the
	 * current steps, arcs, UDAs and keys.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		this.getInnerData();
		out.defaultWriteObject();
	}

	public String getClassType() {
		return "ResourceRoute";
	}

	/**
	 * Runs the superclass flush first, then overwrites each part of the data object from its
	 * helper, including whether the work instruction keys changed.
	 */
	protected synchronized Object getInnerData() {
		super.getInnerData();
		this.dResourceRoute.setResourceSteps(((DResourceStep[])this.stepSupport.getInnerData()));
		this.dResourceRoute.setResourceArcs(((DResourceArc[])this.arcSupport.getInnerData()));
		this.dResourceRoute.setAccessControlInfo(this.accessCtrlSupport.getInnerData());
		this.dResourceRoute.setUserDefinedAttributes(this.udaSupport.getInnerData());
		this.dResourceRoute.setInitialFormKey(this.formSupport.getInnerData());
		this.dResourceRoute.setWorkInstructionKeys(this.wiSupport.getInnerData());
		this.dResourceRoute.setWorkInstructionKeysChanged(this.wiSupport.isChanged());
		return this.dResourceRoute;
	}

	/**
	 * When existing data is replaced, the UDA and work instruction helpers are cleaned up and four
	 * helpers are dropped. The step and arc helpers are kept and refreshed in initialize. With
	 * null, no helper is rebuilt and no refresh event fires.
	 */
	protected synchronized void setInnerData(DResourceRoute innerData) {
		super.setInnerData(innerData);
		if(this.dResourceRoute != null) {
			this.udaSupport.cleanup();
			this.wiSupport.cleanup();
			this.accessCtrlSupport = null;
			this.udaSupport = null;
			this.formSupport = null;
			this.wiSupport = null;
		}

		this.dResourceRoute = innerData;
		if(this.dResourceRoute != null) {
			this.initialize(this.dResourceRoute);
			this.fireRefreshed();
		}

	}

	/**
	 * Step and arc helpers are created once and later refreshed in place; the access, UDA, form
	 * and work instruction helpers are recreated on every call.
	 */
	private void initialize(DResourceRoute dObj) {
		if(this.stepSupport == null) {
			this.stepSupport = new ResourceRoute.ResourceStepSupport(this, dObj.getResourceSteps());
		} else {
			this.stepSupport.refresh(dObj.getResourceSteps());
		}

		if(this.arcSupport == null) {
			this.arcSupport = new ResourceRoute.ResourceArcSupport(this, dObj.getResourceArcs());
		} else {
			this.arcSupport.refresh(dObj.getResourceArcs());
		}

		this.accessCtrlSupport = new AccessControlSupport(this, dObj.getAccessControlInfo());
		this.udaSupport = new UDAInstance(this, dObj.getUserDefinedAttributes());
		this.formSupport = new FormSupport(this, dObj.getInitialFormKey());
		this.wiSupport = new WorkInstructionListSupport(this, dObj.getWorkInstructionKeys());
	}

	/**
	 * Response-returning form of Delete: a AlleviaException becomes the returned Response
	 * instead of being thrown.
	 */
	public Response delete(Time cutoffDate, String description) {
		return this.delete(cutoffDate, description, (AccessPrivilege)null);
	}

	/**
	 * On success the reply is a new, empty Response; a failure yields the exception's own
	 * Response.
	 */
	public Response delete(Time cutoffDate, String description, AccessPrivilege accessPrivilege) {
		Response reply = new Response();

		try {
			this.Delete(cutoffDate, description, accessPrivilege);
		} catch (AlleviaException e) {
			reply = e.getResponse();
		}

		return reply;
	}

	public void Delete(Time cutoffDate, String description) throws AlleviaException {
		this.Delete(cutoffDate, description, (AccessPrivilege)null);
	}

	/**
	 * Same as Delete, but the privilege comes from getDeletePrivilegeWithCUDSupport.
	 */
	public void DeleteWithCUDSupport(Time cutoffDate, String description) throws AlleviaException {
		this.Delete(cutoffDate, description, this.getDeletePrivilegeWithCUDSupport());
	}

	/**
	 * fireDeleted is reached only if the manager delete returns without throwing.
	 */
	public synchronized void Delete(Time cutoffDate, String description, AccessPrivilege accessPrivilege) throws AlleviaException {
		this.delete_(cutoffDate, description, accessPrivilege);
		this.fireDeleted();
	}

	protected synchronized void delete_(Time cutoffDate, String description, AccessPrivilege accessPrivilege) throws AlleviaException {
		this.getServerImpl().getResourceRouteManager().delete(this, cutoffDate, description, accessPrivilege);
	}

	protected synchronized void refresh_() throws AlleviaException {
		this.getServerImpl().getResourceRouteManager().refresh(this);
	}

	protected synchronized void save_(Time cutoffDate, String description, AccessPrivilege accessPrivilege) throws AlleviaException {
		this.getServerImpl().getResourceRouteManager().save(this, cutoffDate, description, accessPrivilege);
	}

	/**
	 * The cross-reference results go into the reply's result; a failure yields the exception's
	 * Response instead.
	 */
	public com.allevia.compatibility.client.Response xref() {
		com.allevia.compatibility.client.Response reply = new com.allevia.compatibility.client.Response();

		try {
			reply.setResult(this.xref_());
		} catch (AlleviaException e) {
			reply = e.getResponse();
		}

		return reply;
	}

	protected synchronized XRefResults xref_() throws AlleviaException {
		return this.getServerImpl().getResourceRouteManager().xref(this);
	}

	protected synchronized UDAInstance getUDA() {
		return this.udaSupport;
	}

	public synchronized Object getUDA(String key) throws AlleviaException {
		return this.udaSupport.getUDA(key);
	}

	public synchronized void setUDA(Object value, String key) throws AlleviaException {
		this.udaSupport.setUDA(value, key);
	}

	/**
	 * The index is turned into a key by getUDAKeyFromIndex using 5 columns.
	 */
	public synchronized String getUDA(int index) {
		return this.udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(5, index));
	}

	public synchronized void setUDA(String value, int index) {
		this.udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(5, index), value);
	}

	public int getUDACount() {
		return 5;
	}

	/**
	 * Returns exactly two elements: the step list and the arc list themselves, not their contents
	 * flattened.
	 */
	public synchronized List getChildren() {
		Vector v = new Vector();
		v.add(this.getResourceSteps());
		v.add(this.getArcs());
		return v;
	}

	public void getLinkedObject(List linkedObjects) {
		appendLinks(linkedObjects, this.getForm());
		appendLinks(linkedObjects, this.getWorkInstructions());
		appendLinks(linkedObjects, this.getResourceSteps());
	}

	/**
	 * A route whose key is 0 or below is equal only to itself. Otherwise keys are compared, so two
	 * distinct instances that both have key 42 are equal.
	 */
	public synchronized boolean equals(Object obj) {
		boolean foundEquals = false;
		if(obj instanceof ResourceRoute) {
			if(this.getKey() <= 0L) {
				foundEquals = this == (ResourceRoute)obj;
			} else {
				foundEquals = this.getKey() == ((ResourceRoute)obj).getKey();
			}
		}

		return foundEquals;
	}

	public synchronized void addWorkInstruction(WorkInstruction wi) {
		this.wiSupport.addObject(wi);
	}

	public synchronized void removeWorkInstruction(WorkInstruction wi) {
		this.wiSupport.removeObject(wi);
	}

	public final synchronized void setWorkInstructions(List work_instructions) {
		this.wiSupport.setObjects(work_instructions);
	}

	public void checkIn(boolean lock) throws Exception {
		this.checkIn(lock, (AccessPrivilege)null);
	}

	/**
	 * If the manager call throws, the local checked-out key is left unchanged and no event fires.
	 */
	public synchronized void checkIn(boolean lock, AccessPrivilege accessPrivilege) throws Exception {
		this.getServerImpl().getResourceRouteManager().checkIn(this, lock, accessPrivilege);
		this.accessCtrlSupport.setCheckedOutUserKey(0L);
		this.fireAccessChanged(AccessControlEvent.CHECKIN, lock);
	}

	public void checkOut(boolean force) throws Exception {
		this.checkOut(force, (AccessPrivilege)null);
	}

	/**
	 * After the server accepts, the logged-in user's key is recorded as the one holding the route.
	 */
	public synchronized void checkOut(boolean force, AccessPrivilege accessPrivilege) throws Exception {
		this.getServerImpl().getResourceRouteManager().checkOut(this, force, accessPrivilege);
		this.accessCtrlSupport.setCheckedOutUserKey(this.getServerImpl().getLoggedUser().getKey());
		this.fireAccessChanged(AccessControlEvent.CHECKOUT, force);
	}

	public synchronized short getAccessLevel() {
		return this.accessCtrlSupport.getAccessLevel();
	}

	public synchronized User getCheckedOutBy() {
		return this.accessCtrlSupport.getCheckedOutUser();
	}

	public synchronized int getVersion() {
		return this.accessCtrlSupport.getVersion();
	}

	public synchronized boolean isCheckedOut() {
		return this.accessCtrlSupport.isCheckedOut();
	}

	public void setAccessLevel(short newAccessLevel) throws Exception {
		this.setAccessLevel(newAccessLevel, (AccessPrivilege)null);
	}

	/**
	 * The level is stored locally and the event fired only after the manager accepts the change.
	 */
	public synchronized void setAccessLevel(short newAccessLevel, AccessPrivilege accessPrivilege) throws Exception {
		this.getServerImpl().getResourceRouteManager().changeAccessLevel(this, newAccessLevel, accessPrivilege);
		this.accessCtrlSupport.setAccessLevel(newAccessLevel);
		this.fireAccessChanged(newAccessLevel);
	}

	public synchronized void setVersion(int version) {
		this.accessCtrlSupport.setVersion(version);
	}

	public void undoCheckOut() throws Exception {
		this.undoCheckOut((AccessPrivilege)null);
	}

	public synchronized void undoCheckOut(AccessPrivilege accessPrivilege) throws Exception {
		this.getServerImpl().getResourceRouteManager().undoCheckOut(this, accessPrivilege);
		this.accessCtrlSupport.setCheckedOutUserKey(0L);
		this.fireAccessChanged(AccessControlEvent.UNDOCHECKOUT);
	}

	/**
	 * Candidates run "010", "020", ..., "090", then "100", "110"; a leading "0" is added while the
	 * counter is below 10. The first candidate that matches no existing item's toString is
	 * returned.
	 */
	private String generateName(Class clazz) {
		List stepNames = this.getGraph(clazz);
		int index = 0;
		String name = null;
		boolean nameFound = false;
		short nn = 1;

		do {
			name = (nn < 10?"0":"") + Integer.toString(nn * 10);
			++nn;
			nameFound = false;

			for(int i = 0; i < stepNames.size(); ++i) {
				String s1 = stepNames.get(i).toString();
				if(name.equals(s1)) {
					nameFound = true;
					break;
				}
			}
		} while(nameFound);

		return name;
	}

	/**
	 * Tries prefix+1, prefix+2, and so on, e.g. "A1", "A2", and returns the first that no existing
	 * item's toString equals.
	 */
	private String generateName(Class clazz, String prefix) {
		List arcNames = this.getGraph(clazz);
		int index = 0;
		boolean nameFound = false;
		short nn = 1;
		String name = null;

		do {
			name = prefix + nn++;
			nameFound = false;
			ListIterator arcListItr1 = arcNames.listIterator();

			while(arcListItr1.hasNext()) {
				Object item = arcListItr1.next();
				if(name.equals(item.toString())) {
					nameFound = true;
					break;
				}
			}
		} while(nameFound);

		return name;
	}

	/**
	 * For a client object, it first tries prefix plus the object's text, e.g. "A" + "010" =
	 * "A010". If that is taken it counts on with "A010.1", "A010.2". Any other object goes
	 * straight to "A1", "A2".
	 */
	private String generateName(Class clazz, String prefix, Object object) {
		if(object instanceof AbstractClient) {
			boolean nameFound = false;
			String name = prefix + ((AbstractClient)object).toString();
			ListIterator arcListItr1 = ((List)this.getGraph(clazz)).listIterator();

			while(arcListItr1.hasNext()) {
				Object item = arcListItr1.next();
				if(name.equals(item.toString())) {
					nameFound = true;
					break;
				}
			}

			if(!nameFound) {
				return name;
			}

			prefix = prefix + ((AbstractClient)object).toString() + ".";
		}

		return this.generateName(clazz, prefix);
	}

	/**
	 * An arc with the same from and to steps (compared by identity) is returned as is, so repeated
	 * calls add nothing. New arcs are named after their source step.
	 */
	public synchronized ResourceArc addResourceArc(ResourceStep from, ResourceStep to, boolean mainpath) {
		ListIterator arcListiter = this.getArcs().listIterator();

		while(arcListiter.hasNext()) {
			ResourceArc arc = (ResourceArc)arcListiter.next();
			if(arc.getTo() == to && arc.getFrom() == from) {
				return arc;
			}
		}

		ResourceArc arc1 = new ResourceArc(from, to, mainpath);
		arc1.setName(this.generateName(ResourceArc.class, "A", from));
		this.arcSupport.addObject(arc1);
		return arc1;
	}

	/**
	 * The arc becomes the main path only when the source step has none yet.
	 */
	public ResourceArc addResourceArc(ResourceStep from, ResourceStep to) {
		return this.addResourceArc(from, to, from.getMainPath() == null);
	}

	/**
	 * Returns null unless the condition exists and has a nonzero key. The label width is 2w - w/4
	 * of the step width: an icon size of 32 gives w = 38 and a width of 76 - 9 = 67.
	 */
	public synchronized ResourceStep addResourceStep(Point p, ResourceCondition rc) {
		if(rc != null && rc.getKey() != 0L) {
			ResourceStep step = new ResourceStep(this, rc);
			step.setName(this.generateName(ResourceStep.class));
			step.setLocation(p);
			step.setEnforcement(this.getEnforcement());
			step.setLabelWidth((this.getStepSize().width << 1) - (this.getStepSize().width >> 2));
			this.stepSupport.addObject(step);
			return step;
		} else {
			return null;
		}
	}

	public synchronized List getArcs() {
		return this.arcSupport.getAllObjects();
	}

	protected synchronized ResourceArc getArc(long key) {
		return (ResourceArc)this.arcSupport.getObject(key);
	}

	public Rectangle getBounds() {
		return this.getBounds(this.getResourceSteps());
	}

	/**
	 * Unions the bounds of every ResourceStep in the list; other items are skipped. The first
	 * rectangle returned becomes the accumulator and is grown in place by add. An empty result is
	 * a zero Rectangle.
	 */
	public Rectangle getBounds(List stepList) {
		Rectangle box = null;
		ListIterator stepItr = stepList.listIterator();

		while(stepItr.hasNext()) {
			Object obj = stepItr.next();
			Object objBounds = null;
			if(obj instanceof ResourceStep) {
				objBounds = ((ResourceStep)obj).getBounds();
			}

			if(objBounds != null) {
				if(box == null) {
					box = (Rectangle)objBounds;
				} else {
					box.add((Rectangle)objBounds);
				}
			}
		}

		return box != null?box:new Rectangle();
	}

	public synchronized int getEnforcement() {
		return this.dResourceRoute.getEnforcement();
	}

	public synchronized DeAnzaForm getForm() {
		return (DeAnzaForm)this.formSupport.getObject();
	}

	/**
	 * Steps and arcs are the only graphs; any other class gives null.
	 */
	private Vector getGraph(Class clazz) {
		return clazz == ResourceStep.class?this.getResourceSteps():(clazz == ResourceArc.class?(Vector)this.getArcs():null);
	}

	public synchronized int getIconSize() {
		return this.dResourceRoute.getIconSize();
	}

	/**
	 * Steps are matched by identity; the result is a new Vector, so callers can remove the arcs it
	 * lists while walking it.
	 */
	protected synchronized List getIncomingArcs(AbstractClient object) {
		Vector incomingArcs = new Vector();
		ListIterator arcListiter = this.getArcs().listIterator();

		while(arcListiter.hasNext()) {
			ResourceArc arc = (ResourceArc)arcListiter.next();
			if(arc.getTo() == object) {
				incomingArcs.addElement(arc);
			}
		}

		return incomingArcs;
	}

	protected synchronized List getOutgoingArcs(AbstractClient object) {
		Vector outgoingArcs = new Vector();
		ListIterator arcListiter = this.getArcs().listIterator();

		while(arcListiter.hasNext()) {
			ResourceArc arc = (ResourceArc)arcListiter.next();
			if(arc.getFrom() == object) {
				outgoingArcs.addElement(arc);
			}
		}

		return outgoingArcs;
	}

	public synchronized Vector getReasons() {
		return Utility.toVector(this.dResourceRoute.getReasons());
	}

	/**
	 * One name per step that has a condition, in step order.
	 */
	public synchronized String[] getResourceConditionNames() {
		Vector conditions = this.getResourceConditions();
		String[] names = new String[conditions.size()];

		for(int i = 0; i < conditions.size(); ++i) {
			names[i] = ((ResourceCondition)conditions.elementAt(i)).getName();
		}

		return names;
	}

	/**
	 * Walks the steps in order and skips those without a condition; a condition shared by two
	 * steps appears twice.
	 */
	public synchronized Vector getResourceConditions() {
		Vector conditions = new Vector();
		ResourceStep step = null;
		Enumeration stepx = this.getResourceSteps().elements();

		while(stepx.hasMoreElements()) {
			step = (ResourceStep)stepx.nextElement();
			ResourceCondition resourcecondition = step.getResourceCondition();
			if(resourcecondition != null) {
				conditions.addElement(resourcecondition);
			}
		}

		return conditions;
	}

	public long getResourceRouteKey() {
		return this.getKey();
	}

	public String getResourceRouteName() {
		return this.getName();
	}

	public synchronized String getResourceRouteState() {
		return this.dResourceRoute.getState();
	}

	public synchronized String[] getResourceStepNames() {
		Vector steps = this.getResourceSteps();
		String[] names = new String[steps.size()];

		for(int i = 0; i < steps.size(); ++i) {
			names[i] = ((ResourceStep)steps.elementAt(i)).getName();
		}

		return names;
	}

	public ResourceStep getResourceStep(String name) {
		return (ResourceStep)this.stepSupport.getObject(name);
	}

	public synchronized Vector getResourceSteps() {
		return (Vector)this.stepSupport.getAllObjects();
	}

	/**
	 * Both sides are the icon size plus 6, e.g. 32 gives 38 x 38.
	 */
	public synchronized Dimension getStepSize() {
		return new Dimension(this.getIconSize() + 6, this.getIconSize() + 6);
	}

	public synchronized Vector getWorkInstructions() {
		return (Vector)this.wiSupport.getAllObjects();
	}

	/**
	 * After the arc is gone, its source step may get a new main-path arc from its remaining
	 * outgoing arcs.
	 */
	private void remove(ResourceArc arc) {
		this.arcSupport.removeObject(arc);
		this.updateMainPath(arc.getFrom());
	}

	/**
	 * Outgoing then incoming arcs are removed before the step, so no arc is left pointing at a
	 * step that is no longer in the route.
	 */
	protected synchronized void remove(ResourceStep step) {
		this.remove(this.getOutgoingArcs(step));
		this.remove(this.getIncomingArcs(step));
		this.stepSupport.removeObject(step);
	}

	/**
	 * Items that are neither steps nor arcs are ignored.
	 */
	public synchronized void remove(List objects) {
		for(int i = 0; i < objects.size(); ++i) {
			Object obj = objects.get(i);
			if(obj instanceof ResourceStep) {
				this.remove((ResourceStep)obj);
			} else if(obj instanceof ResourceArc) {
				this.remove((ResourceArc)obj);
			}
		}

	}

	/**
	 * Only steps whose enforcement still equals the route's current value follow the change; steps
	 * set to something else keep it. This comparison needs the old route value, so it runs before
	 * the data object is updated. Without a server the steps are left alone.
	 */
	public synchronized void setEnforcement(int enforcement) {
		if(this.getServerImpl() != null) {
			Enumeration steps = this.getResourceSteps().elements();

			while(steps.hasMoreElements()) {
				ResourceStep step = (ResourceStep)steps.nextElement();
				if(step.getEnforcement() == this.getEnforcement()) {
					step.setEnforcement(enforcement);
				}
			}
		}

		int oldEnforcement = this.getEnforcement();
		this.dResourceRoute.setEnforcement(enforcement);
		this.firePropertyChange("enforcement", oldEnforcement, this.getEnforcement());
	}

	public synchronized void setForm(DeAnzaForm form) {
		this.formSupport.setObject(form);
	}

	public synchronized void setIconSize(int value) {
		int oldIconSize = this.dResourceRoute.getIconSize();
		this.dResourceRoute.setIconSize(value);
		this.firePropertyChange("iconSize", oldIconSize, value);
	}

	/**
	 * The old reasons are captured as a Vector before the array is replaced, so the event carries
	 * both lists.
	 */
	public synchronized void setReasons(Vector reasons) {
		Vector oldReasons = this.getReasons();
		String[] rs = ((String[])Utility.toArray(String.class, reasons));
		this.dResourceRoute.setReasons(rs);
		this.firePropertyChange("reasons", oldReasons, this.getReasons());
	}

	public synchronized void setResourceRouteState(String state) {
		String oldState = this.dResourceRoute.getState();
		this.dResourceRoute.setState(state);
		this.firePropertyChange("resourceRouteState", oldState, state);
	}

	/**
	 * The route name is filled in; step name, operation name and location are cleared.
	 */
	protected void setupDCInstance(DCInstance newDCI) {
		super.setupDCInstance(newDCI);
		newDCI.setRouteName(this.getResourceRouteName());
		newDCI.setRouteStepName((String)null);
		newDCI.setOperationName((String)null);
		newDCI.setLocation((Location)null);
	}

	/**
	 * If any outgoing arc of the step is already the main path, nothing changes. Otherwise the
	 * first outgoing arc is promoted and the route is marked changed. A step with no outgoing arcs
	 * is left alone.
	 */
	private void updateMainPath(ResourceStep from) {
		ResourceArc nextPathArc = null;
		ListIterator arcListiter = this.getOutgoingArcs(from).listIterator();

		while(arcListiter.hasNext()) {
			ResourceArc arc = (ResourceArc)arcListiter.next();
			if(arc.isMainPath()) {
				return;
			}

			if(nextPathArc == null) {
				nextPathArc = arc;
			}
		}

		if(nextPathArc != null) {
			nextPathArc.setMainPath(true);
			this.markChanged();
		}

	}

	/**
	 * A null privilege is stored as key -1.
	 */
	public synchronized void setUpdatePrivilege(AccessPrivilege accessPrivilege) {
		long oldKey = ((IUDAccessControlled)this.getInnerData()).getUpdatePrivilegeKey();
		long newKey = accessPrivilege == null?-1L:accessPrivilege.getKey();
		((IUDAccessControlled)this.getInnerData()).setUpdatePrivilegeKey(newKey);
		this.fireAccessPrivilegeChanged("updatePrivilegeKey", oldKey, newKey);
	}

	public synchronized void setDeletePrivilege(AccessPrivilege accessPrivilege) {
		long oldKey = ((IUDAccessControlled)this.getInnerData()).getDeletePrivilegeKey();
		long newKey = accessPrivilege == null?-1L:accessPrivilege.getKey();
		((IUDAccessControlled)this.getInnerData()).setDeletePrivilegeKey(newKey);
		this.fireAccessPrivilegeChanged("deletePrivilegeKey", oldKey, newKey);
	}

	/**
	 * A lookup failure is logged and null is returned instead of throwing.
	 */
	public synchronized AccessPrivilege getUpdatePrivilege() {
		AccessPrivilege accessPrivilege = null;

		try {
			accessPrivilege = (AccessPrivilege)this.getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled)this.getInnerData()).getUpdatePrivilegeKey());
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getUpdatePrivilege()");
		}

		return accessPrivilege;
	}

	public synchronized AccessPrivilege getDeletePrivilege() {
		AccessPrivilege accessPrivilege = null;

		try {
			accessPrivilege = (AccessPrivilege)this.getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled)this.getInnerData()).getDeletePrivilegeKey());
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getDeletePrivilege()");
		}

		return accessPrivilege;
	}

	class ResourceArcSupport extends DependentListSupport {
		ResourceArcSupport(ResourceRoute owner, DResourceArc[] dObjs) {
			super(owner, dObjs);
		}

		/**
		 * After removal, every remaining arc's rules are scanned. Walking each list from the end
		 * keeps unvisited indexes in place if removeRule shrinks that list.
		 */
		protected boolean removeObject(Object obj) {
			boolean status = super.removeObject(obj);
			ListIterator arcListItr = this.getAllObjects().listIterator();

			while(arcListItr.hasNext()) {
				ResourceArc ra = (ResourceArc)arcListItr.next();
				List ruleList = ra.getRules();

				// drop rules whose path uses the removed object or that are no longer valid
				for(int iK = ruleList.size() - 1; iK >= 0; --iK) {
					ArcRule rule = (ArcRule)ruleList.get(iK);
					if(rule.getPath().contains(obj)) {
						ra.removeRule(rule);
					} else if(!rule.isValid()) {
						ra.removeRule(rule);
					}
				}
			}

			return status;
		}

		protected Class getInnerType() {
			return DResourceArc.class;
		}

		protected Object toInnerData(Object obj) {
			return ((ResourceArc)obj).getInnerData();
		}

		protected Object fromInnerData(Object obj) {
			return new ResourceArc((DResourceArc)obj, (ResourceRoute)this.owner);
		}
	}

	class ResourceStepSupport extends DependentListSupport {
		ResourceStepSupport(ResourceRoute owner, DResourceStep[] dObjs) {
			super(owner, dObjs);
		}

		/**
		 * A step's location change is re-fired on the route as a "bounds" change, carrying the
		 * step's old and new values.
		 */
		public void propertyChange(PropertyChangeEvent e) {
			super.propertyChange(e);
			if("location".equals(e.getPropertyName())) {
				ResourceRoute.this.firePropertyChange("bounds", e.getOldValue(), e.getNewValue());
			}

		}

		protected Class getInnerType() {
			return DResourceStep.class;
		}

		protected Object toInnerData(Object obj) {
			return ((ResourceStep)obj).getInnerData();
		}

		/**
		 * Each data object is wrapped as a ResourceStep owned by this helper's route.
		 */
		protected Object fromInnerData(Object obj) {
			return new ResourceStep((DResourceStep)obj, (ResourceRoute)this.owner);
		}
	}
}
