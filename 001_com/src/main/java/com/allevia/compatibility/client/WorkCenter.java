/*
 * Wraps a DWorkCenter data object for client use and keeps a set of transient helpers built from
 * the keys it holds: capacity, equipment, location, work schedule, storage units, carriers, sublot
 * capacity and contained sublots. Edits go through the helpers, and getInnerData copies their
 * state back into the data object, which is the only state this class serializes. Transactions
 * such as delete, save, tool changes, pause, restart and sublot moves go to the server's work
 * center manager with the current user, and a thrown AlleviaException comes back as a Response.
 * Inventory operations are handed to the SublotContainerInventoryFunctions bound to this instance.
 * Lookups of lots, units, boxes, classes and production lines build filters and log any failure,
 * returning an empty result.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.ICarrierSublotAccessTypes;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IProductionLineFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineWorkCenterFilterAttributes;
import com.allevia.plantops.common.dataobjects.DWorkCenter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class WorkCenter extends AccessResource implements Serializable {

	/**
	 * Fixed count of user-defined attribute columns, returned by getUDACount; the UDT constant
	 * below serves getUDTCount the same way.
	 */
	public static final int TOTAL_UDA_COLUMN = 5;
	public static final int TOTAL_UDT_COLUMN = 3;
	/**
	 * The same DWorkCenter object that is passed to the superclass, and the only field of this
	 * class that is not transient. The helpers below are rebuilt from its keys by initialize and
	 * are written back into it by getInnerData.
	 */
	private DWorkCenter dworkCenter;
	/**
	 * Transient helpers are not serialized. getInnerData flushes their state into dworkCenter
	 * before writing, and readObject recreates them through initialize after reading.
	 */
	private transient MeasuredValueSupport capacitySupport;
	private transient EquipmentListSupport equipmentSupport;
	private transient Connectable.LocationSupport locationSupport;
	private transient Connectable.WorkScheduleSupport workScheduleSupport;
	private transient Connectable.StorageUnitListSupport storageUnitSupport;
	private transient Connectable.CarrierListSupport carrierSupport;
	private transient MeasuredValueSupport sublotCapacitySupport;

	// Data
	private transient List m_productionLines = null;
	/**
	 * History cache: null means it has not been fetched yet. After a fetch it is never null, since
	 * a failed fetch leaves an empty Vector, so getWorkCenterHistory queries the server at most
	 * once per instance.
	 */
	private transient Vector m_workCenterHistoryVector = null;

	/**
	 * Builds a new, unsaved work center around an empty DWorkCenter. Delegating to the
	 * two-argument constructor runs initialize first, so the helpers exist before
	 * setSublotAccessType fires its change event and before the default ports are set up.
	 */
	protected WorkCenter(Server server) {
		this(new DWorkCenter(), server);
		setSublotAccessType(ICarrierSublotAccessTypes.FIFO);
		markNew();
		setUpDefaultPorts();
	}

	/**
	 * Wraps existing data. The superclass receives the same inner object, so the key that
	 * initialize and initSublotSupport read through getKey comes from this data.
	 */
	protected WorkCenter(DWorkCenter inner, Server server) {
		super(inner, server);
		dworkCenter = inner;
		initialize(inner);
	}

	/**
	 * defaultReadObject restores only dworkCenter and the superclass's serializable state; every
	 * helper is null until initialize runs. The object is then registered in the default server's
	 * work center cache so that later lookups resolve to this instance.
	 */
	private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
		s.defaultReadObject();
		initialize(dworkCenter);
		// re-add deserialized object to Cache
		ServerImpl.getDefaultServer().getWorkCenterManager().addObjectToCache(this);
	}

	/**
	 * getInnerData runs first so that the data object written to the stream holds any pending
	 * helper edits, such as added equipment or a changed location.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	public java.lang.String getClassType() {
		return "WorkCenter";
	}

	public short getObjectType() {
		return IObjectTypes.WORK_CENTER;
	}

	/**
	 * Copies each helper's current key or value into dworkCenter after the superclass has flushed
	 * its own part. The location name comes from the resolved Location object and is null when
	 * none is set. Synchronization keeps a helper from changing halfway through the copy.
	 */
	protected synchronized Object getInnerData() {
		super.getInnerData();
		dworkCenter.setCapacity(capacitySupport.getInnerData());
		dworkCenter.setEquipmentKeys(equipmentSupport.getInnerData());
		dworkCenter.setLocationKey(locationSupport.getInnerData());
		dworkCenter.setLocationName(getLocation() != null ? getLocation().getName() : null);
		dworkCenter.setWorkScheduleKey(workScheduleSupport.getInnerData());
		dworkCenter.setStorageUnitKeys(storageUnitSupport.getInnerData());
		dworkCenter.setCarrierKeys(carrierSupport.getInnerData());
		dworkCenter.setSublotCapacity(sublotCapacitySupport.getInnerData());
		return dworkCenter;
	}

	/**
	 * Emptiness depends on the sublot access type, which is passed to the shared inventory
	 * functions together with this container.
	 */
	public boolean isEmpty() {
		return SublotContainerInventoryFunctions.isEmpty(getSublotAccessType(), this);
	}

	/**
	 * When data was already held, the equipment, storage unit and carrier list helpers are cleaned
	 * up, and then every helper is dropped before the new data is adopted. A non-null inner gets
	 * fresh helpers and a refresh event. A null inner leaves all helpers null and fires no event.
	 */
	protected synchronized void setInnerData(DWorkCenter inner) {
		super.setInnerData(inner);
		if (dworkCenter != null) {
			equipmentSupport.cleanup();
			storageUnitSupport.cleanup();
			carrierSupport.cleanup();
			capacitySupport = null;
			equipmentSupport = null;
			locationSupport = null;
			workScheduleSupport = null;
			storageUnitSupport = null;
			carrierSupport = null;
			sublotCapacitySupport = null;
		}
		dworkCenter = inner;
		if (dworkCenter != null) {
			initialize(dworkCenter);
			fireRefreshed();
		}
	}

	/**
	 * Creates a fresh set of helpers from the keys stored in inner, so anything held by the
	 * previous helpers is discarded. It is called from the constructor, readObject and
	 * setInnerData, and it ends by rebinding the sublot query to this work center's key.
	 */
	private void initialize(DWorkCenter inner) {
		capacitySupport = new MeasuredValueSupport(this, inner.getCapacity());
		equipmentSupport = new EquipmentListSupport(this, inner.getEquipmentKeys());
		locationSupport = new Connectable.LocationSupport(this, inner.getLocationKey());
		workScheduleSupport = new Connectable.WorkScheduleSupport(this, inner.getWorkScheduleKey());
		storageUnitSupport = new Connectable.StorageUnitListSupport(this, inner.getStorageUnitKeys());
		carrierSupport = new Connectable.CarrierListSupport(this, inner.getCarrierKeys());
		sublotCapacitySupport = new MeasuredValueSupport(this, inner.getSublotCapacity());
		initSublotSupport();
	}

	public Response delete(Time effectiveTime, String comment) {
		return delete(effectiveTime, comment, null);
	}

	/**
	 * Converts a thrown AlleviaException into its Response. A successful delete returns a fresh
	 * Response.
	 */
	public Response delete(Time effectiveTime, String comment, AccessPrivilege deletePrivilege) {
		Response r = new Response();

		try {
			Delete(effectiveTime, comment, deletePrivilege);
		} catch (AlleviaException ce) {
			r = ce.getResponse();
		}

		return (r);
	}

	/**
	 * Passes a null privilege, as does the Response-returning two-argument delete.
	 */
	public void Delete(Time effectiveTime, String comment) throws AlleviaException {
		Delete(effectiveTime, comment, null);
	}

	/**
	 * Same as Delete, but uses the delete privilege that the inherited
	 * getDeletePrivilegeWithCUDSupport supplies.
	 */
	public void DeleteWithCUDSupport(Time effectiveTime, String comment) throws AlleviaException {
		Delete(effectiveTime, comment, getDeletePrivilegeWithCUDSupport());
	}

	/**
	 * The deleted event fires only after the manager call returns normally. If delete_ throws,
	 * listeners are not notified and the exception reaches the caller.
	 */
	public synchronized void Delete(Time effectiveTime, String comment, AccessPrivilege deletePrivilege) throws AlleviaException {
		delete_(effectiveTime, comment, deletePrivilege);
		fireDeleted();
	}

	protected synchronized void delete_(Time effectiveTime, String comment, AccessPrivilege deletePrivilege) throws AlleviaException {
		getServerImpl().getWorkCenterManager().delete(this, effectiveTime, comment, deletePrivilege);
	}

	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getWorkCenterManager().refresh(this);
	}

	/**
	 * Saves with no privilege by way of the single-argument overload, which in turn passes no
	 * effective time and no comment.
	 */
	public Response save() {
		return (save(null));
	}

	public Response save(AccessPrivilege savePrivilege) {
		return (save(null, null, savePrivilege));
	}

	/**
	 * Rejects the call for a historical instance before anything is sent to the manager.
	 */
	protected synchronized void save_(Time effectiveTime, String comment, AccessPrivilege savePrivilege) throws AlleviaException {
		disallowTransactionIfHistorical();
		getServerImpl().getWorkCenterManager().save(this, effectiveTime, comment, savePrivilege);
	}

	/**
	 * On success the cross-reference results are stored in the Response. On failure the
	 * exception's Response replaces it and carries no results.
	 */
	public Response xref() {
		Response r = new Response();

		try {
			r.setResult(xref_());
		} catch (AlleviaException ce) {
			r = ce.getResponse();
		}

		return (r);
	}

	protected XRefResults xref_() throws AlleviaException {
		return (getServerImpl().getWorkCenterManager().xref(this));
	}

	public int getUDACount() {
		return TOTAL_UDA_COLUMN;
	}

	public int getUDTCount() {
		return TOTAL_UDT_COLUMN;
	}

	/**
	 * Unlinks o according to its runtime type. Single references such as location, work schedule
	 * and resource route are set to null, and list references are removed from their helper. A
	 * type that matches no branch is ignored. Equipment removed here skips the tool check and the
	 * connection cleanup that removeEquipment performs.
	 */
	public synchronized void removeObject(Keyed o) {
		if (o instanceof Connection) {
			getConnectionListSupport().removeObject(o);
		} else if (o instanceof Equipment) {
			equipmentSupport.removeObject(o);
		} else if (o instanceof Location) {
			locationSupport.setObject(null);
		} else if (o instanceof Port) {
			getPortListSupport().removeObject(o);
		} else if (o instanceof ResourceRoute) {
			setResourceRoute(null);
		} else if (o instanceof StorageUnit) {
			storageUnitSupport.removeObject(o);
		} else if (o instanceof Carrier) {
			carrierSupport.removeObject(o);
		} else if (o instanceof WorkInstruction) {
			wiSupport.removeObject(o);
		} else if (o instanceof WorkSchedule) {
			workScheduleSupport.setObject(null);
		}
	}

	/**
	 * Tools are attached and detached only through the addTool and removeTool transactions, so
	 * both checks reject any equipment that reports isTool.
	 */
	protected void canAddEquipment(Equipment equipment) throws IllegalArgumentException {
		if (equipment.isTool()) {
			throw new IllegalArgumentException("Cannot add a tool - use addTool transaction");
		}
	}

	protected void canRemoveEquipment(Equipment equipment) throws IllegalArgumentException {
		if (equipment.isTool()) {
			throw new IllegalArgumentException("Cannot remove a tool - use removeTool transaction");
		}

	}

	/**
	 * Validates before adding. The equipment helper then also stamps this work center's key onto
	 * the equipment.
	 */
	public synchronized void addEquipment(Equipment equipment) throws IllegalArgumentException {
		canAddEquipment(equipment);
		equipmentSupport.addObject(equipment);
	}

	/**
	 * Connections that reference the equipment are removed first, so none is left pointing at
	 * equipment that no longer belongs here. The helper then removes it and resets its work center
	 * key to 0.
	 */
	public synchronized void removeEquipment(Equipment equipment) throws IllegalArgumentException {
		canRemoveEquipment(equipment);
		List<Connection> connections = getConnections(equipment);
		for (Connection connection : connections) {
			removeConnection(connection);
		}
		equipmentSupport.removeObject(equipment);
	}

	public Response addTool(Equipment equipment, boolean strictRouteControl) {
		return addTool(null, equipment, strictRouteControl, null);
	}

	public Response addTool(Vector equipment, boolean strictRouteControl) {
		return addTool(null, equipment, strictRouteControl, null);
	}

	/**
	 * Wraps the single equipment in a one-element Vector so that both overloads share addTool_.
	 * The two-argument overloads pass no date and no job key.
	 */
	public Response addTool(Time date, Equipment equipment, boolean strictRouteControl, String jobKey) {
		Response response = new Response();

		try {
			Vector toolVector = new Vector();
			toolVector.addElement(equipment);
			addTool_(date, toolVector, strictRouteControl, jobKey);
		} catch (AlleviaException ce) {
			response = ce.getResponse();
		}

		return response;

	}

	public synchronized Response addTool(Time date, Vector equipment, boolean strictRouteControl, String jobKey) {
		Response response = new Response();

		try {
			addTool_(date, equipment, strictRouteControl, jobKey);
		} catch (AlleviaException ce) {
			response = ce.getResponse();
		}

		return response;

	}

	/**
	 * Checks that the instance is not historical, resolves the current user, and sends the whole
	 * equipment vector to the manager in one call.
	 */
	private void addTool_(Time date, Vector equipment, boolean strictRouteControl, String jobKey) throws AlleviaException {
		disallowTransactionIfHistorical();
		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getWorkCenterManager().addTool(date, user, this, equipment, strictRouteControl, jobKey);
	}

	/**
	 * Follows the same order as addTool_: historical check, then current user, then the manager
	 * call.
	 */
	protected synchronized void changeResourceCondition_(Time effectiveTime, String resourceConditionName, String statusName, String operationName,
			String comment, boolean recordOperation) throws AlleviaException {

		disallowTransactionIfHistorical();
		User user = this.getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getWorkCenterManager().changeResourceCondition(effectiveTime, user, this, resourceConditionName, statusName, operationName, comment,
				recordOperation);
	}

	protected synchronized void changePriority_(Time effectiveTime, int priority, String comment) throws AlleviaException {
		disallowTransactionIfHistorical();

		User user = this.getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getWorkCenterManager().changePriority(effectiveTime, user, this, priority, comment);
	}

	/**
	 * Adds the directly related objects after the superclass's own links. The unit of measure of
	 * each capacity is appended only when that capacity is set, which avoids dereferencing a null
	 * value.
	 */
	public void getLinkedObject(List list) {
		super.getLinkedObject(list);

		appendLinks(list, getLocation());
		appendLinks(list, getEquipment());
		appendLinks(list, getCurrentStates());
		appendLinks(list, getWorkSchedule());
		appendLinks(list, getCarriers());
		appendLinks(list, getStorageUnits());
		if (this.getCapacity() != null)
			appendLinks(list, (UnitOfMeasure) this.getCapacity().getUnitOfMeasure());
		if (this.getSublotCapacity() != null)
			appendLinks(list, (UnitOfMeasure) this.getSublotCapacity().getUnitOfMeasure());
	}

	/**
	 * A key of 0 or less marks an object that has not been persisted, so only the same instance
	 * matches. Otherwise keys are compared: two instances that both hold key 42 are equal, while
	 * two new instances with key 0 are equal only if they are the same object. Anything that is
	 * not a WorkCenter is unequal.
	 */
	public synchronized boolean equals(Object object) {
		boolean result = false;
		if (object instanceof WorkCenter) {
			if (getKey() <= 0) {
				// transient object
				result = (this == (WorkCenter) object);
			} else {
				// persistent object
				result = (getKey() == ((WorkCenter) object).getKey());
			}
		}
		return result;
	}

	/**
	 * List helper that keeps each Equipment's work center key in step with membership. Adding sets
	 * it to the owning work center's key and removing resets it to 0. It is an inner class so that
	 * it can reach WorkCenter.this.
	 */
	class EquipmentListSupport extends ReferenceListSupport {

		EquipmentListSupport(AbstractClient owner, long[] keys) {
			super(Equipment.class, owner, keys);
		}

		public void addObject(Keyed obj) throws IllegalArgumentException {
			super.addObject(obj);

			if (obj instanceof Equipment) {
				((Equipment) obj).setWorkCenterKey(WorkCenter.this.getKey());
			}
		}

		/**
		 * The superclass removal runs before the key is reset.
		 */
		public void removeObject(Keyed obj) {
			super.removeObject(obj);
			if (obj instanceof Equipment) {
				((Equipment) obj).setWorkCenterKey(0);
			}
		}

	}

	/**
	 * Queries history rows for this key, and a historical instance switches the filter to a
	 * different object source. Any exception, or a missing server implementation, leaves the cache
	 * as an empty Vector rather than null.
	 */
	private void fetchWorkCenterHistory() {
		try {
			WorkCenterHistoryFilter filter = new WorkCenterHistoryFilter(getServer());
			filter.forWorkCenterKeyEqualTo(this.getKey());
			if (this.isHistorical()) {
				filter.setObjectSource((short) 3);
			}
			if (this.getServerImpl() != null) {
				m_workCenterHistoryVector = this.getServerImpl().getWorkCenterManager().retrieveFilteredResourceHistory(filter);
			}
		} catch (Exception e) {
			m_workCenterHistoryVector = null;
		}
		if (m_workCenterHistoryVector == null) {
			m_workCenterHistoryVector = new Vector();
		}
	}

	public synchronized MeasuredValue getCapacity() {
		return capacitySupport.getObject();
	}

	public synchronized String getCurrentResourceConditionName() {
		return dworkCenter.getResourceConditionName();
	}

	public synchronized String getCurrentStatus() {
		return dworkCenter.getStatus();
	}

	/**
	 * Boxes are matched by work center name, not by key. A failure is logged and an empty Vector
	 * is returned.
	 */
	public synchronized Vector getBoxes() {
		try {
			BoxFilter boxFilter = new BoxFilter(getServer());
			boxFilter.forWorkCenterNameEqualTo(getName());
			return ((Vector) getServerImpl().getBoxManager().getObjects(boxFilter));
		} catch (Exception e) {
			EventLog.logException(e, this, "getBoxes()");
		}
		return new Vector();
	}

	/**
	 * Looked up only for a positive key. A failed lookup is logged and yields null, the same as
	 * when no default is set.
	 */
	public synchronized Equipment getDefaultEquipment() {
		if (getDefaultEquipmentKey() > 0) {
			try {
				return (_getEquipment(getDefaultEquipmentKey()));
			} catch (Exception key_ex) {
				EventLog.logException(key_ex, this, "getDefaultEquipment(" + getDefaultEquipmentKey() + ")");
			}
		}
		return null;
	}

	public synchronized long getDefaultEquipmentKey() {
		return dworkCenter.getDefaultEquipmentKey();
	}

	public synchronized Vector getEquipment() {
		return (Vector) equipmentSupport.getAllObjects();
	}

	public synchronized Location getLocation() {
		return (Location) locationSupport.getObject();
	}

	public synchronized long getLocationKey() {
		return locationSupport.getInnerData();
	}

	public synchronized WorkSchedule getWorkSchedule() {
		return (WorkSchedule) workScheduleSupport.getObject();
	}

	public synchronized long getWorkScheduleKey() {
		return workScheduleSupport.getInnerData();
	}

	public synchronized void setWorkSchedule(WorkSchedule schedule) {
		workScheduleSupport.setObject(schedule);
	}

	/**
	 * The lot and unit queries follow the getBoxes pattern: a name-based filter, with exceptions
	 * logged and an empty Vector on failure.
	 */
	public synchronized Vector getLots() {
		try {
			LotFilter lotFilter = new LotFilter(getServer());
			lotFilter.forWorkCenterNameEqualTo(getName());
			return ((Vector) getServerImpl().getLotManager().getObjects(lotFilter));
		} catch (Exception e) {
			EventLog.logException(e, this, "getLots()");
		}
		return new Vector();
	}

	public synchronized Vector getUnits() {
		try {
			UnitFilter unitFilter = new UnitFilter(getServer());
			unitFilter.forWorkCenterNameEqualTo(getName());
			return ((Vector) getServerImpl().getUnitManager().getObjects(unitFilter));
		} catch (Exception e) {
			EventLog.logException(e, this, "getUnits()");
		}
		return new Vector();
	}

	/**
	 * Filters by key. Only an AlleviaException is caught, which leaves the result as the empty
	 * Vector created above.
	 */
	public synchronized Vector<WorkCenterClass> getWorkCenterClasses() {
		Vector result = new Vector();

		try {
			WorkCenterClassFilter filter = new WorkCenterClassFilter(getServerImpl());
			filter.forWorkCenterEqualTo(getKey());

			result = (Vector) getServerImpl().getWorkCenterClassManager().getObjects(filter);
		} catch (AlleviaException ce) {
			EventLog.logException(ce, this, "getWorkCenterClasses");
		}

		return (result);
	}

	/**
	 * Lazily loads on first use and returns the cached Vector afterwards, including an empty one
	 * left by a failed fetch.
	 */
	public synchronized Vector getWorkCenterHistory() {
		if (m_workCenterHistoryVector == null) {
			fetchWorkCenterHistory();
		}
		return m_workCenterHistoryVector;
	}

	public long getWorkCenterKey() {
		return this.getKey();
	}

	/**
	 * Passes Integer.MAX_VALUE as the row limit to fetch every linked production line. A null key
	 * array, returned on query failure, or an empty one gives an empty Vector.
	 */
	public synchronized Vector getProductionLines() {
		long[] productionLineKeys = getProductionLineKeys(java.lang.Integer.MAX_VALUE);
		if ((productionLineKeys != null) && (productionLineKeys.length > 0)) {
			try {
				return (Vector) getServerImpl().getProductionLineManager().getObjects(productionLineKeys);
			} catch (Throwable t) {
				EventLog.dispatchException(t, this, "getProductionLines()");
			}
		}
		return new Vector();
	}

	/**
	 * getProductionLineKey returns -1 when no line is found, so the positive check skips the
	 * manager call in that case.
	 */
	public synchronized ProductionLine getProductionLine() {
		long pline_key = getProductionLineKey();
		if (pline_key > 0) {
			try {
				return (ProductionLine) getServerImpl().getProductionLineManager().getObject(pline_key);
			} catch (Throwable t) {
				EventLog.dispatchException(t, this, "getProductionLine(" + pline_key + ")");
			}
		}
		return null;
	}

	/**
	 * Asks for at most one row and returns its key, or -1 when the query failed or returned
	 * nothing.
	 */
	public synchronized long getProductionLineKey() {
		long[] productionLineKeys = getProductionLineKeys(1);
		long key = -1;
		if ((productionLineKeys != null) && (productionLineKeys.length > 0))
			key = productionLineKeys[0];
		return key;
	}

	/**
	 * Builds a nested query in which production lines are selected by matching their KEY against
	 * the PARENT_KEY of production-line/work-center rows for this work center's key, capped at
	 * limit rows. A historical instance marks both filters historical and restricts both to its
	 * site number. Each returned string is parsed as a long, so rows "17" and "23" give {17, 23}.
	 * Any failure is dispatched and null is returned.
	 */
	private long[] getProductionLineKeys(int limit) {
		ProductionLineWorkCenterFilter wc_filter = new ProductionLineWorkCenterFilter(getServer());
		wc_filter.forWorkCenterKeyEqualTo(getKey());
		ProductionLineFilter pline_filter = new ProductionLineFilter(getServer());
		pline_filter.addSearchBy(IProductionLineFilterAttributes.KEY, (short) 2, IProductionLineWorkCenterFilterAttributes.PARENT_KEY, wc_filter);
		pline_filter.setMaxRows(limit);
		if (this.isHistorical()) {
			wc_filter.setHistorical(true);
			wc_filter.forSiteNumberEqualTo(getSiteNumber());
			pline_filter.setHistorical(true);
			pline_filter.forSiteNumberEqualTo(getSiteNumber());
		}
		try {
			String[] COLS = { "PRODUCTION_LINE.p_line_key" };
			Vector results = pline_filter.getArrayData(COLS);
			long[] keys = new long[results.size()];
			for (int i = 0; i < keys.length; i++) {
				keys[i] = Long.parseLong((String) results.get(i));
			}
			return keys;
		} catch (Throwable t) {
			EventLog.dispatchException(t, this, "getProductionLineKeys(" + limit + ")");
		}
		return null;
	}

	/**
	 * Each of the three time getters converts the stored raw value with toTime.
	 */
	public synchronized Time getPauseTime() {
		return (toTime(dworkCenter.getPauseTime()));
	}

	public synchronized Time getResourceStepStartTime() {
		return (toTime(dworkCenter.getStartTime()));
	}

	public synchronized Time getResourceStepCompletedTime() {
		return (toTime(dworkCenter.getCompleteTime()));
	}

	public synchronized String getTrxState() {
		return dworkCenter.getState();
	}

	/**
	 * The reason string is passed as the transactionClass argument, with no date and no comment.
	 */
	public Response pause(String reason) {
		return pause(null, reason, null);
	}

	public synchronized Response pause(Time date, String transactionClass, String comment) {
		Response response = new Response();

		try {
			pause_(date, transactionClass, comment);
		} catch (AlleviaException ce) {
			response = ce.getResponse();
		}
		return response;
	}

	/**
	 * Checks that the instance is not historical and resolves the current user before calling the
	 * manager.
	 */
	private void pause_(Time date, String transactionClass, String comment) throws AlleviaException {
		disallowTransactionIfHistorical();
		User executor = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getWorkCenterManager().pause(date, executor, this, transactionClass, comment);
	}

	public Response removeTool(Equipment equipment) {
		return removeTool(null, equipment, null);
	}

	public Response removeTool(Vector equipment) {
		return removeTool(null, equipment, null);
	}

	/**
	 * Wraps the single equipment in a Vector so that both removeTool overloads share removeTool_.
	 */
	public synchronized Response removeTool(Time date, Equipment equipment, String jobKey) {
		Response response = new Response();

		try {
			Vector toolVector = new Vector();
			toolVector.addElement(equipment);
			removeTool_(date, toolVector, jobKey);
		} catch (AlleviaException ce) {
			response = ce.getResponse();
		}

		return response;

	}

	public synchronized Response removeTool(Time date, Vector equipment, String jobKey) {
		Response response = new Response();

		try {
			removeTool_(date, equipment, jobKey);
		} catch (AlleviaException ce) {
			response = ce.getResponse();
		}

		return response;

	}

	private void removeTool_(Time date, Vector equipment, String jobKey) throws AlleviaException {
		disallowTransactionIfHistorical();
		User executor = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getWorkCenterManager().removeTool(date, executor, this, equipment, jobKey);
	}

	public Response restart() {
		return restart(null, null);
	}

	public synchronized Response restart(Time date, String jobKey) {
		Response response = new Response();

		try {
			restart_(date, jobKey);
		} catch (AlleviaException ce) {
			response = ce.getResponse();
		}

		return response;

	}

	/**
	 * Checks that the instance is not historical and resolves the current user before calling the
	 * manager.
	 */
	private void restart_(Time date, String jobKey) throws AlleviaException {
		disallowTransactionIfHistorical();
		User executor = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getWorkCenterManager().restart(date, executor, this, jobKey);
	}

	/**
	 * Replaces the whole equipment list through the helper, without the per-item tool check that
	 * addEquipment applies.
	 */
	protected synchronized void setEquipment(List list) {
		equipmentSupport.setObjects(list);
	}

	/**
	 * The old value is captured before the change, and the new one is read back through
	 * getCapacity, so the event reports what the helper actually holds.
	 */
	public synchronized void setCapacity(MeasuredValue capacity) throws Exception {
		MeasuredValue old = getCapacity();
		capacitySupport.setObject(capacity);
		firePropertyChange("capacity", old, getCapacity());
	}

	/**
	 * Changes the location reference only; no property change event is fired.
	 */
	public synchronized void setLocation(Location location) {
		locationSupport.setObject(location);
	}

	/**
	 * Adds route, step, condition and location details after the superclass setup. An empty string
	 * is used when no location is set.
	 */
	protected void setupDCInstance(DCInstance dcInst) {
		super.setupDCInstance(dcInst);

		dcInst.setRouteName(getResourceRouteName());
		dcInst.setRouteStepName(getResourceStepName());
		dcInst.setOperationName(getCurrentResourceConditionName());
		dcInst.setLocation(getLocation() != null ? getLocation().toString() : "");
	}

	public String toString() {
		return getName();
	}

	public String getName() {
		return super.getName();
	}

	/**
	 * Null carriers and carriers that are not of inventory type are rejected before the list is
	 * touched.
	 */
	public void addCarrier(Carrier carrier) throws IllegalArgumentException {
		if (carrier == null) {
			throw new IllegalArgumentException("The specified Carrier cannot be null.");
		}
		if (carrier.isTypeInventory() == false) {
			throw new IllegalArgumentException("The specified Carrier is not of Inventory type.");
		}
		carrierSupport.addObject(carrier);
	}

	/**
	 * As with equipment, connections that reference the carrier are removed before the carrier
	 * itself.
	 */
	public void removeCarrier(Carrier carrier) throws Exception {
		List<Connection> connections = getConnections(carrier);
		for (Connection connection : connections) {
			removeConnection(connection);
		}
		carrierSupport.removeObject(carrier);
	}

	public Vector getCarriers() {
		return (Vector) carrierSupport.getAllObjects();
	}

	protected void setCarriers(List list) {
		carrierSupport.setObjects(list);
	}

	public synchronized void addStorageUnit(StorageUnit unit) throws java.lang.IllegalArgumentException {
		storageUnitSupport.addObject(unit);
	}

	/**
	 * Same order as removeCarrier: connections first, then the storage unit.
	 */
	public synchronized void removeStorageUnit(StorageUnit unit) throws Exception {
		List<Connection> connections = getConnections(unit);
		for (Connection connection : connections) {
			removeConnection(connection);
		}
		storageUnitSupport.removeObject(unit);
	}

	public synchronized Vector getStorageUnits() {
		return ((Vector) storageUnitSupport.getAllObjects());
	}

	protected synchronized void setStorageUnits(List list) {
		storageUnitSupport.setObjects(list);
	}

	// ********************************************************************************
	// Inventory support
	// ********************************************************************************

	public Vector<ISublotContainerClass> getContainerClasses() throws AlleviaException {
		WorkCenterClass[] classes = null;
		// The raw-Vector cast returns the work center classes as ISublotContainerClass elements
		// without copying them. The cast is unchecked.
		return ((Vector<ISublotContainerClass>) (Vector) getWorkCenterClasses());
	}

	/**
	 * Rebinds the sublot query to the current key on every call, then loads only when the count is
	 * positive. A zero count, or any logged exception, gives an empty Vector.
	 */
	public Vector<Sublot> getContainedSublots() {
		try {
			initSublotSupport();

			if (sublotSupport.getFilter().getCount() > 0) {
				sublotSupport.reset();
				return sublotSupport.getAllObjects();
			}
		} catch (Exception e) {
			EventLog.logException(e, this, "getContainedSublots(" + getKey() + ")");
		}
		return new Vector<Sublot>();
	}

	/**
	 * Limits the query to sublots whose container is this key with the work center object type.
	 * The first call creates the inherited sublotSupport; later calls swap in the new filter and
	 * reset so that stale results are dropped.
	 */
	private void initSublotSupport() {
		SublotFilter filter = new SublotFilter(getServer());
		filter.forContainerKeyEqualTo(getKey());
		filter.forContainerTypeEqualTo(IObjectTypes.WORK_CENTER);
		if (sublotSupport == null) {
			sublotSupport = new KeyedSupport(Sublot.class, this, filter);
		} else {
			sublotSupport.setFilter(filter);
			sublotSupport.reset();
		}
	}

	public Response addSublot(Time effectiveTime, Sublot sublot, String comment, AccessPrivilege privilege) {
		Response response = new Response();

		try {
			addSublots_(effectiveTime, new Sublot[] { sublot }, comment, privilege);
		} catch (AlleviaException ce) {
			response = ce.getResponse();
		}

		return response;
	}

	/**
	 * The server call runs first, and the local list is updated only if it returns normally, so a
	 * failed add leaves the cached sublots unchanged.
	 */
	private void addSublots_(Time effectiveTime, Sublot[] sublots, String comment, AccessPrivilege privilege) throws AlleviaException {
		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getWorkCenterManager().addSublots(effectiveTime, user, this, sublots, comment, privilege);
		sublotSupport.addObjects(sublots);
	}

	public synchronized Response addSublots(Time effectiveTime, Sublot[] sublots, String comment, AccessPrivilege privilege) {
		Response response = new Response();

		try {
			addSublots_(effectiveTime, sublots, comment, privilege);
		} catch (AlleviaException ce) {
			response = ce.getResponse();
		}

		return response;
	}

	public Response removeSublot(Time effectiveTime, Sublot sublot, String comment, AccessPrivilege privilege) {
		Response response = new Response();

		try {
			removeSublots_(effectiveTime, new Sublot[] { sublot }, comment, privilege);
		} catch (AlleviaException ce) {
			response = ce.getResponse();
		}

		return response;
	}

	/**
	 * Same order as addSublots_: the server removal must succeed before the cached list drops the
	 * sublots.
	 */
	private void removeSublots_(Time effectiveTime, Sublot[] sublots, String comment, AccessPrivilege privilege) throws AlleviaException {
		User user = this.getServerImpl().getUserManager().getCurrentUser();
		this.getServerImpl().getWorkCenterManager().removeSublots(effectiveTime, user, this, sublots, comment, privilege);
		sublotSupport.removeObjects(sublots);
	}

	/**
	 * Resets instead of removing items one by one, so the next read reloads from the server. A
	 * failure skips the reset.
	 */
	public Response removeAllSublots(Time effectiveTime, String comment, AccessPrivilege privilege) {
		Response response = new Response();

		try {
			User user = this.getServerImpl().getUserManager().getCurrentUser();
			this.getServerImpl().getWorkCenterManager().removeAllSublotsFromWorkCenter(effectiveTime, user, this, comment, privilege);
			sublotSupport.reset();
		} catch (AlleviaException ce) {
			response = ce.getResponse();
		}

		return response;

	}

	/**
	 * Walks a copy so the loop is not disturbed if a removal changes the passed Vector. A sublot
	 * is removed when its logical-empty threshold is set and its quantity is at or below it: with
	 * a threshold of 0.5, a quantity of 0.3 is removed and 0.8 is kept. Per-sublot exceptions are
	 * logged and the loop continues. Only the last removal's Response is returned, or a fresh one
	 * if nothing was removed.
	 */
	public Response removeLogicallyEmptySublot(Vector<Sublot> container) {
		Response response = new Response();
		Vector sublots = (Vector) container.clone();
		for (Sublot subl : (Vector<Sublot>) sublots) {
			MeasuredValue qty = subl.getLogicallyEmptyQuantity();
			try {
				if (qty != null && subl.getQuantity().compareTo(qty) <= 0) {
					response = this.removeSublot(null, subl, null, null);
				}
			} catch (Exception e) {
				EventLog.logException(e, this, "removeLogicallyEmptySublot");
			}
		}
		return response;
	}

	/**
	 * Returns null when the shared functions throw; the exception is logged rather than returned
	 * as a Response.
	 */
	public synchronized InventoryBatch createInventoryBatch(Time effectiveTime, String batchComment, Part part, short subType,
			boolean forceQuantity, String comment, AccessPrivilege privilege) {
		InventoryBatch batch = null;

		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			batch = wrapper.createInventoryBatch(effectiveTime, batchComment, part, subType, forceQuantity, comment, privilege);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "createInventoryBatch");
		}

		return batch;
	}

	/**
	 * Returns null when no batch can be obtained through the shared functions and logs the
	 * exception.
	 */
	public synchronized InventoryBatch getInventoryBatch() {
		InventoryBatch batch = null;

		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			batch = wrapper.getInventoryBatch();
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getInventoryBatch");
		}

		return batch;
	}

	public MeasuredValue getSublotCapacity() {
		return sublotCapacitySupport.getObject();
	}

	/**
	 * The change event carries the argument as the new value rather than reading it back, unlike
	 * setCapacity.
	 */
	public void setSublotCapacity(MeasuredValue sublotCapacity) {
		MeasuredValue old = getSublotCapacity();

		sublotCapacitySupport.setObject(sublotCapacity);
		firePropertyChange("sublotCapacity", old, sublotCapacity);
	}

	public short getSublotAccessType() {
		return dworkCenter.getSublotAccessType();
	}

	/**
	 * Writes straight to the data object, so the access type has no helper, and fires a change
	 * event with the value read back.
	 */
	public void setSublotAccessType(short sublotAccessType) {
		short old = getSublotAccessType();

		dworkCenter.setSublotAccessType(sublotAccessType);
		firePropertyChange("sublotAccessType", old, getSublotAccessType());
	}

	/**
	 * The inventory operations below all delegate to the shared inventory functions bound to this
	 * container. A AlleviaException is logged and its Response returned instead of being thrown.
	 */
	public Response completeReceive(Time effectiveTime, SublotRelation relation, MeasuredValue quantity, boolean preserveQuantity,
			String comment, AccessPrivilege privilege) {

		Response response = new Response();

		try {

			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			response = wrapper.completeReceive(effectiveTime, relation, quantity, preserveQuantity, comment, privilege);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "completeReceive");
			response = e.getResponse();
		}

		return response;
	}

	public Response completeShip(Time effectiveTime, String relationName, String subtype, MeasuredValue quantity, MeasuredValue bonusQuantity,
			boolean preserveQuantity, String comment, AccessPrivilege privilege) {

		Response response = new Response();
		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			response = wrapper.completeShip(effectiveTime, relationName, subtype, quantity, bonusQuantity, preserveQuantity, comment,
					privilege);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "completeShip");
			response = e.getResponse();
		}
		return response;
	}

	public Response completeShip(Time effectiveTime, Sublot sublot, MeasuredValue quantity, MeasuredValue bonusQuantity,
			boolean preserveQuantity, String comment, AccessPrivilege privilege) {

		Response response = new Response();

		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			response = wrapper.completeShip(effectiveTime, sublot, quantity, bonusQuantity, preserveQuantity, comment, privilege);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "completeShip");
			response = e.getResponse();
		}
		return response;
	}

	public Response completeTransfer(Time effectiveTime, ISublotContainer newContainer, MeasuredValue quantity, MeasuredValue bonusQuantity,
			boolean preserveQuantity, String comment, AccessPrivilege privilege) {

		Response response = new Response();

		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			response = wrapper.completeTransfer(effectiveTime, newContainer, quantity, bonusQuantity, preserveQuantity, comment, privilege);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "completeTransfer");
			response = e.getResponse();
		}
		return response;
	}

	public Response completeTransform(Time effectiveTime, ISublotContainer newContainer, MeasuredValue quantity, MeasuredValue bonusQuantity,
			MeasuredValue yieldQuantityConsumed, boolean preserveQuantity, String comment, AccessPrivilege privilege) {

		Response response = new Response();
		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			response = wrapper.completeTransform(effectiveTime, newContainer, quantity, bonusQuantity, yieldQuantityConsumed,
					preserveQuantity, comment, privilege);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "completeTransform");
			response = e.getResponse();
		}
		return response;
	}

	/**
	 * Unlike the Response-returning operations, the in-progress queries only log a failure and
	 * return the empty Vector created up front.
	 */
	public Vector<ISublotContainer> getInProgressIncomingTransfer() {
		Vector<ISublotContainer> relations = new Vector<ISublotContainer>();
		try {

			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			relations = wrapper.getInProgressIncomingTransfer();
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getInProgressIncomingTransfer");
		}

		return relations;
	}

	public Vector<ISublotContainer> getInProgressIncomingTransform() {
		Vector<ISublotContainer> relations = new Vector<ISublotContainer>();

		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			relations = wrapper.getInProgressIncomingTransform();
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getInProgressIncomingTransform");
		}

		return relations;
	}

	public Vector<ISublotContainer> getInProgressOutgoinTransfer() {
		Vector<ISublotContainer> relations = new Vector<ISublotContainer>();
		try {

			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			relations = wrapper.getInProgressOutgoingTransfer();
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getInProgressOutgoinTransfer");
		}
		return relations;
	}

	public Vector<ISublotContainer> getInProgressOutgoinTransform() {
		Vector<ISublotContainer> relations = new Vector<ISublotContainer>();
		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			relations = wrapper.getInProgressOutgoingTransform();
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getInProgressOutgoinTransform");
		}
		return relations;
	}

	public Vector<SublotRelation> getInProgressReceive() {
		Vector<SublotRelation> relations = new Vector<SublotRelation>();
		try {

			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			relations = wrapper.getInProgressReceive();
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getInProgressReceive");
		}

		return relations;
	}

	public Vector<Sublot> getInProgressShip() {
		Vector<Sublot> sublots = new Vector<Sublot>();
		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			sublots = wrapper.getInProgressShip();
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getInProgressShip");
		}
		return sublots;
	}

	/**
	 * Receives an existing sublot. The overload below instead identifies the material by part and
	 * sublot identifier.
	 */
	public Response receive(Time effectiveTime, Sublot sublot, MeasuredValue quantity, String relationName, boolean bonusQuantity,
			String comment, AccessPrivilege privilege) {

		Response response = new Response();

		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			response = wrapper.receive(effectiveTime, sublot, quantity, relationName, bonusQuantity, comment, privilege);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "receive");
			response = e.getResponse();
		}

		return response;
	}

	public Response receive(Time effectiveTime, Part part, String sublotIdent, MeasuredValue qty, String relationName, boolean bonusQuantity,
			String comment, AccessPrivilege privilege) {
		Response response = new Response();

		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			response = wrapper.receive(effectiveTime, part, sublotIdent, qty, relationName, bonusQuantity, comment, privilege);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "receive");
			response = e.getResponse();
		}
		return response;
	}

	public Response ship(Time effectiveTime, String relationName, String subtype, MeasuredValue quantity, MeasuredValue bonusQuantity,
			boolean preserveQuantity, String comment, AccessPrivilege privilege) {

		Response response = new Response();
		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			response = wrapper.ship(effectiveTime, relationName, subtype, quantity, bonusQuantity, preserveQuantity, comment, privilege);

		} catch (AlleviaException e) {
			EventLog.logException(e, this, "ship");
			response = e.getResponse();
		}
		return response;
	}

	/**
	 * Same split as receive: one overload takes an existing sublot, the other a part and a sublot
	 * identifier.
	 */
	public Response startReceive(Time effectiveTime, Sublot sublot, MeasuredValue qty, boolean bonusQuantity, String comment,
			AccessPrivilege privilege) {
		Response response = new Response();
		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			response = wrapper.startReceive(effectiveTime, sublot, qty, bonusQuantity, comment, privilege);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "startReceive");
			response = e.getResponse();
		}
		return response;
	}

	public Response startReceive(Time effectiveTime, Part part, String sublotIdent, MeasuredValue qty, boolean bonusQuantity, String comment,
			AccessPrivilege privilege) {
		Response response = new Response();
		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			response = wrapper.startReceive(effectiveTime, part, sublotIdent, qty, bonusQuantity, comment, privilege);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "startReceive");
			response = e.getResponse();
		}
		return response;
	}

	public Response startShip(Time effectiveTime, String sublotIdent, String subType, MeasuredValue qty, boolean preserveQuantity,
			String comment, AccessPrivilege privilege) {
		Response response = new Response();
		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			response = wrapper.startShip(effectiveTime, sublotIdent, subType, qty, preserveQuantity, comment, privilege);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "startShip");
			response = e.getResponse();
		}
		return response;

	}

	/**
	 * Passes the route and flow name through unchanged to the shared functions, as transfer and
	 * the transform operations below also do.
	 */
	public Response startTransfer(Time effectiveTime, ISublotContainer newContainer, MeasuredValue quantity, String comment, String keyString,
			boolean preserveQuantity, NamedPath route, String flowName, AccessPrivilege privilege) {
		Response response = new Response();

		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			response = wrapper.startTransfer(effectiveTime, newContainer, quantity, comment, keyString, preserveQuantity, route, flowName,
					privilege);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "startTransfer");
			response = e.getResponse();
		}
		return response;
	}

	public Response transfer(Time effectiveTime, ISublotContainer newContainer, MeasuredValue qtyConsumed, MeasuredValue bonusQty,
			String remainderMaterialJob, String remainderMaterialReason, String transactionalClass, boolean preserveQuantity, NamedPath route,
			String flowName, AccessPrivilege privilege) {

		Response response = new Response();

		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			response = wrapper.transfer(effectiveTime, newContainer, qtyConsumed, bonusQty, remainderMaterialJob, remainderMaterialReason,
					transactionalClass, preserveQuantity, route, flowName, privilege);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "transfer");
			response = e.getResponse();
		}

		return response;
	}

	public Response startTransform(Time effectiveTime, ISublotContainer newContainer, MeasuredValue qtyConsumed, MeasuredValue bonusQty,
			String remainderMaterialJob, String remainderMaterialReason, Part part, boolean preserveQuantity, NamedPath route, String flowName,
			AccessPrivilege privilege) {

		Response response = new Response();

		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			response = wrapper.startTransform(effectiveTime, newContainer, qtyConsumed, bonusQty, remainderMaterialJob,
					remainderMaterialReason, part, preserveQuantity, route, flowName, privilege);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "startTransform");
			response = e.getResponse();
		}

		return response;
	}

	public Response transform(Time effectiveTime, ISublotContainer newContainer, MeasuredValue qtyConsumed, MeasuredValue yieldQty,
			MeasuredValue bonusQty, String remainderMaterialSublot, String remainderMaterialReason, String sublotIdent, Part part,
			boolean preserveQuantity, NamedPath route, String workFlow, AccessPrivilege privilege) {

		Response response = new Response();

		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			response = wrapper.transform(effectiveTime, newContainer, qtyConsumed, yieldQty, bonusQty, remainderMaterialSublot,
					remainderMaterialReason, sublotIdent, part, preserveQuantity, route, workFlow, privilege);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "transform");
			response = e.getResponse();
		}

		return response;
	}

	/**
	 * Implements the interface's batch removal through the same shared functions, logging and
	 * returning the Response on failure.
	 */
	@Override
	public Response removeInventoryBatch(Time effectiveTime, String comment, String workFlowName, boolean bonusQty, String flowName,
			AccessPrivilege privilege) {

		Response response = new Response();

		try {
			SublotContainerInventoryFunctions wrapper = SublotContainerInventoryFunctions.getInstance(this);
			response = wrapper.removeInventoryBatch(effectiveTime, comment, workFlowName, bonusQty, flowName, privilege);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "removeInventoryBatch");
			response = e.getResponse();
		}


		return response;
	}

	/**
	 * Quantity is computed by the shared inventory functions for this container rather than being
	 * read from the data object.
	 */
	public MeasuredValue getContainerQuantity() {
		return SublotContainerInventoryFunctions.getCurrentQuantity(this);
	}
}
