/*
 * Wraps a DRouteStep data object as one step of a route, adding property access, navigation
 * through the route's arcs and queues, and server queries for the work at the step. References to
 * other objects are held in transient helper objects. initialize builds these helpers from the
 * data object's keys, and getInnerData writes their state back into the data object before it is
 * handed out or serialized. Most public methods lock on the root lock object. Queries filter by
 * the parent route's name and this step's name, log any exception, and return an empty vector, or
 * null for the in-process variants. Each production line's default work center is kept in
 * WorkCenterListSupport and is recomputed whenever the step's work center list changes.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.KeyedStatusEvent;
import com.allevia.client.event.KeyedStatusListener;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IRouteQueueTypes;
import com.allevia.plantops.common.constants.IRouteStepCycleDurationTypes;
import com.allevia.plantops.common.constants.ITestCollectionLevels;
import com.allevia.plantops.common.constants.filtering.ILotFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IUnitFilterAttributes;
import com.allevia.plantops.common.dataobjects.DRouteStep;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Defines a step within a route.
 *
 * A Step has the following containers:
 *	DataCollection collections: the DCSDefinitions
 *	ReferenceList (WorkInstruction) workInstructions: WorkInstructions that have
 *		this step as an owner.
 */
public class Step extends Dependent
	implements IBoundObject, IDataCollection, ILinkObject, INamedUDA,
	IRouteStepCycleDurationTypes, IWorkInstruction, Serializable {

	/**
	 * getDependentSteps splits the dependencies string at this character. StringTokenizer skips
	 * empty tokens, so "a||b" gives [a, b].
	 */
	public static final String DEPENDENTSEPERATOR = "|";

	/**
	 * Finish permission codes. ALLOW_FINISH holds their display labels, indexed by code.
	 */
	public static final int FINISH_NOT_ALLOWED = 0;
	public static final int FINISH_ALLOWED_START_TRX = 1;
	public static final int FINISH_ALLOWED_COMPLETE_TRX = 2;

	protected static final String[] ALLOW_FINISH = {
		"Not Allowed",
		"Allowed Start Trx",
		"Allowed Complete Trx"};
	/**
	 * Number of UDA slots per step. The indexed getUDA and setUDA turn an index into a key using
	 * this count, and getUDACount reports it.
	 */
	protected static final int TOTAL_UDA_COLUMN =  5;

	/**
	 * Persisted state of the step. The helper objects are built from its keys, and getInnerData
	 * copies their current state back into it.
	 */
	protected DRouteStep dRouteStep;

	/**
	 * Builds a new, unsaved step bound to an operation. It starts from an empty data object, so
	 * every helper begins with that object's initial keys. It also listens for the operation's
	 * deletion and then removes this step from its parent route, which the listener casts to
	 * Route.
	 */
	protected Step(Categorical categoricalCaller, Operation operation) {
		this(new DRouteStep(), categoricalCaller);
		markNew();
		// New steps start with route step type 1, which getRouteStepType reports.
		dRouteStep.setType((short) 1);
		// operationSupport already exists here because the delegated constructor ran initialize.
		setOperation(operation);
// add a listener for the removal of the operation
		operation.addKeyedStatusListener(new KeyedStatusListener() {
			public void objectSaved(KeyedStatusEvent e) {}
			public void objectRefreshed(KeyedStatusEvent e) {}
			public void objectDeleted(KeyedStatusEvent e) {
				((Route)getParent()).remove(Step.this);
			}
		});
	}
	/**
	 * Wraps an existing data object. initialize builds the helpers from its keys. Defaults are
	 * only recomputed when a parent route is already set, because setDefaultWorkCenterKeys returns
	 * early without one.
	 */
	protected Step(DRouteStep dRouteStep, Categorical categorical) {
		super(dRouteStep, categorical);
		this.dRouteStep = dRouteStep;
		initialize(dRouteStep);
	}

	/**
	 * The helpers are transient and are not in the stream, so they must be rebuilt from the
	 * deserialized data object. Without this call, every helper-backed accessor would fail after
	 * deserialization.
	 */
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		initialize(dRouteStep);
	}
	/**
	 * The helpers are transient, so changes made through them exist only there until getInnerData
	 * copies them into dRouteStep. Skipping that sync would serialize stale keys.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// sync object references with inner data
		getInnerData();
		out.defaultWriteObject();
	}

	public String getClassType() {
		return "Step";
	}

	/**
	 * Copies each helper's state into the data object under the root lock and returns that same
	 * object. getDefaultKeys is called twice: row 0 holds production line keys and row 1 the
	 * matching work center keys. Both calls enumerate the same unchanged map, so the pairs stay
	 * aligned.
	 */
	protected Object getInnerData() {
		synchronized (getRootLockObject()) {
			super.getInnerData();
			dRouteStep.setUserDefinedAttributes(udaSupport.getInnerData());
			dRouteStep.setChecklistKey(checklistSupport.getInnerData());
			dRouteStep.setInitialFormKey(formSupport.getInnerData());
			dRouteStep.setOperationKey(operationSupport.getInnerData());
			dRouteStep.setWorkCenterKeys(workCenterSupport.getInnerData());
			dRouteStep.setProductionLineKeys(workCenterSupport.getDefaultKeys()[0]);
			dRouteStep.setDefaultWorkCenterKeysForProductionLines(workCenterSupport.getDefaultKeys()[1]);
			dRouteStep.setDcsKeys(dcsSupport.getInnerData());
			// The change flags of the DCS and work instruction lists are stored along with their
			// keys.
			dRouteStep.setDcsKeysChanged(dcsSupport.isChanged());
			dRouteStep.setWorkInstructionKeys(wiSupport.getInnerData());
			dRouteStep.setWorkInstructionKeysChanged(wiSupport.isChanged());
			return dRouteStep;
		}
	}

	/**
	 * Swaps in a new data object. When an old one exists, four helpers are cleaned up and all
	 * seven are dropped. A non-null new object gets fresh helpers and a refreshed event. Passing
	 * null leaves every helper null, so helper-backed methods must not be called until a non-null
	 * object is set.
	 */
	protected void setInnerData(DRouteStep dRouteStep) {
		synchronized (getRootLockObject()) {
			super.setInnerData(dRouteStep);
			if (this.dRouteStep != null) {
				udaSupport.cleanup();
				dcsSupport.cleanup();
				workCenterSupport.cleanup();
				wiSupport.cleanup();
				udaSupport = null;
				checklistSupport = null;
				formSupport = null;
				dcsSupport = null;
				operationSupport = null;
				workCenterSupport = null;
				wiSupport = null;
			}
			this.dRouteStep = dRouteStep;
			if (this.dRouteStep != null) {
				initialize(this.dRouteStep);
				fireRefreshed();
			}
		}
	}

	/**
	 * Reference helpers derived from dRouteStep. They are never serialized and are rebuilt by
	 * initialize whenever the data object changes or is deserialized.
	 */
	private transient UDAInstance udaSupport;
	private transient ChecklistSupport checklistSupport;
	private transient FormSupport formSupport;
	private transient DCSDefinitionListSupport dcsSupport;
	private transient OperationSupport operationSupport;
	private transient WorkCenterListSupport workCenterSupport;
	private transient WorkInstructionListSupport wiSupport;

	/**
	 * Builds one helper per reference from the data object's keys. The production line and default
	 * work center arrays must have equal lengths, or WorkCenterListSupport throws
	 * IllegalArgumentException.
	 */
	private void initialize(DRouteStep dRouteStep) {
		udaSupport = new UDAInstance(this, dRouteStep.getUserDefinedAttributes());
		checklistSupport = new ChecklistSupport(this, dRouteStep.getChecklistKey());
		formSupport = new FormSupport(this, dRouteStep.getInitialFormKey());
		dcsSupport = new DCSDefinitionListSupport(this, dRouteStep.getDcsKeys());
		operationSupport = new OperationSupport(this, dRouteStep.getOperationKey());
		workCenterSupport = new WorkCenterListSupport(this, dRouteStep.getWorkCenterKeys(), dRouteStep.getProductionLineKeys(), dRouteStep.getDefaultWorkCenterKeysForProductionLines());
		wiSupport = new WorkInstructionListSupport(this, dRouteStep.getWorkInstructionKeys());
		// Runs last because it reads workCenterSupport. It can replace defaults loaded from the
		// data object that no longer match the route's production lines or this step's work
		// centers.
		setDefaultWorkCenterKeys();
	}

	protected UDAInstance getUDA() {
		synchronized (getRootLockObject()) {
			return udaSupport;
		}
	}

	public Object getUDA(String key) throws AlleviaException {
		synchronized (getRootLockObject()) {
			return udaSupport.getUDA(key);
		}
	}

	public void setUDA(Object value, String key) throws AlleviaException {
		synchronized (getRootLockObject()) {
			udaSupport.setUDA(value, key);
		}
	}

	/**
	 * Index-based UDA access. The index and TOTAL_UDA_COLUMN are turned into a key, and the value
	 * is read as a string.
	 */
	public String getUDA(int index) {
		synchronized (getRootLockObject()) {
			return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index));
		}
	}
	public void setUDA(String value, int index) {
		synchronized (getRootLockObject()) {
			udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index), value);
		}
	}
	public int getUDACount() {
		return TOTAL_UDA_COLUMN;
	}
	/** ILinkObject */
	public void getLinkedObject(List links) {
		// Appends every referenced object or collection in a fixed order: checklist, form,
		// operation, work centers, work instructions, data collections. Each getter takes the root
		// lock itself.
		appendLinks(links, getChecklist());
		appendLinks(links, getForm());
		appendLinks(links, getOperation());
		appendLinks(links, getWorkCenters());
		appendLinks(links, getWorkInstructions());
		appendLinks(links, getDataCollections());
	}

	/**
	 * A saved step (key greater than 0) equals any Step with the same key, so two instances loaded
	 * with key 42 are equal. An unsaved step (key 0 or less) equals only itself, so two new steps
	 * never match.
	 */
	public synchronized boolean equals(Object object) {
		boolean isEqual = false;
		if (object instanceof Step) {
			if (getKey() <= 0) {
// a new object can only use object equality.
				isEqual = (this == (Step)object);
			} else {
// otherwise, we can compare the object keys.
				isEqual = (getKey() == ((Step)object).getKey());
			}
		}
		return isEqual;
	}

	/**
	 * Returns null when the definition cannot be found or its lookup throws; the exception is
	 * logged. A definition found at a collection level other than step level raises
	 * IllegalArgumentException instead.
	 */
	public TestInstance createTestInstance(String testDefinitionName) throws IllegalArgumentException {
		synchronized (getRootLockObject()) {
			TestDefinition testDefinition = null;
			try {
				testDefinition = _getTestDefinition(testDefinitionName);
			} catch (Exception e) {
				EventLog.logException(e, this, "createTestInstance()");
			}
			if (testDefinition == null) {
				return null;
			} else if (testDefinition.getLevel() != ITestCollectionLevels.COLLECTION_LEVEL_STEP) {
				throw new IllegalArgumentException("Owner type doesn't match collection level");
			}
			return new TestInstance(testDefinition, this);
		}
	}

// ---------------------------------------------------------------------------
// Belongs to IDataCollection.
// ---------------------------------------------------------------------------

	public void addDataCollection(DataCollectionSet dataCollectionSet) {
		// Data collection sets are kept by dcsSupport. getCollections returns the same list as
		// getDataCollections.
		synchronized (getRootLockObject()) {
			dcsSupport.addObject(dataCollectionSet);
		}
	}
	public void removeDataCollection(DataCollectionSet dataCollectionSet) {
		synchronized (getRootLockObject()) {
			dcsSupport.removeObject(dataCollectionSet);
		}
	}
	public Vector getDataCollections() {
		synchronized (getRootLockObject()) {
			return (Vector)dcsSupport.getAllObjects();
		}
	}

	/** Adds the work center only if the route allows it. */
	public void addWorkCenter(WorkCenter workCenter) {
		// A work center outside the parent route's valid set is silently ignored. After an add,
		// defaults are recomputed, so a production line that had no valid work center can now get
		// this one as its default.
		synchronized (getRootLockObject()) {
			Route r = (Route)getParent();
			if (!r.getValidWorkCenters().contains(workCenter)) {
				return;
			}
			workCenterSupport.addObject(workCenter);
			setDefaultWorkCenterKeys();
		}
	}
	public void removeWorkCenter(WorkCenter workCenter) {
		synchronized (getRootLockObject()) {
			// If the removed work center was a line's default, the recomputation picks the first
			// remaining valid work center, or drops the line's entry if none is left.
			workCenterSupport.removeObject(workCenter);
			setDefaultWorkCenterKeys();
		}
	}
	public void addWorkInstruction(WorkInstruction workInstruction) {
		synchronized (getRootLockObject()) {
			wiSupport.addObject(workInstruction);
		}
	}
	public void removeWorkInstruction(WorkInstruction workInstruction) {
		synchronized (getRootLockObject()) {
			wiSupport.removeObject(workInstruction);
		}
	}
	/**
	 * Linear scan comparing each key with key.longValue(), so an Integer and a Long with the same
	 * value match. A null array yields false.
	 */
	private boolean contains(long[] keys, Number key) {
		if (keys != null) {
			for (int i = 0; i < keys.length; i++) {
				if (keys[i] == key.longValue()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Cached unit history. Null means not yet fetched. getUnitHistory fills it lazily and
	 * clearUnitHistory forces a refetch on the next read.
	 */
	private transient Vector m_unitHistory = null;

	public void clearUnitHistory() {
		synchronized (getRootLockObject()) {
			m_unitHistory = null;
		}
	}
	/**
	 * Queries step history for this route and step names. On failure the cache becomes an empty
	 * vector rather than null, so no retry happens until clearUnitHistory is called.
	 */
	protected void fetchUnitHistory() {
		synchronized (getRootLockObject()) {
			UnitHistoryFilter filter = new UnitHistoryFilter(getServer());
			filter.forRouteNameEqualTo(getParent().toString());
			filter.forRouteStepNameEqualTo(getName());
			try {
				m_unitHistory = getServerImpl().getUnitManager().retrieveFilteredStepHistory(filter);
			} catch (Exception e) {
				EventLog.logException(e, this, "fetchUnitHistory()");
				m_unitHistory = new Vector();
			}
		}
	}
	/**
	 * Clears or removes the matching reference by the runtime type of keyed. Objects of any other
	 * type are ignored. Work centers go through removeWorkCenter, so defaults are recomputed too.
	 */
	protected void removeObject(Keyed keyed) {
		synchronized (getRootLockObject()) {
			if (keyed instanceof Checklist) {
				checklistSupport.setObject(null);
			} else if (keyed instanceof DeAnzaForm) {
				formSupport.setObject(null);
			} else if (keyed instanceof DataCollectionSet) {
				dcsSupport.removeObject((DataCollectionSet)keyed);
			} else if (keyed instanceof WorkInstruction) {
				removeWorkInstruction((WorkInstruction)keyed);
			} else if (keyed instanceof WorkCenter) {
				removeWorkCenter((WorkCenter)keyed);
			}
		}
	}
	/** True if any incoming queue is of type 1. */
	public boolean getAllowNewStart() {
		// Stops at the first incoming queue of entry type. With no incoming queues the result is
		// false.
		synchronized (getRootLockObject()) {
			Enumeration elements = getIncomingQueues().elements();
			while (elements.hasMoreElements()) {
				if (((Queue)elements.nextElement()).getType() == IRouteQueueTypes.QUEUE_TYPE_ENTRY) {
					return true;
				}
			}
			return false;
		}
	}
	/** Returns 2 if the route post-processes and an outgoing arc leads to a queue of type 2, else 0. */
	public int getAllowFinish() {
		// Outgoing arcs are only checked when the route's post-process setting is not NONE. The
		// result is therefore only FINISH_NOT_ALLOWED or FINISH_ALLOWED_COMPLETE_TRX. For example,
		// with post-processing on and one arc into an exit queue, the result is 2; with
		// post-processing NONE it is 0 whatever the arcs are.
		synchronized (getRootLockObject()) {
			int isFinishAllowed = FINISH_NOT_ALLOWED;
			if (((Route)getParent()).getPostProcess() != Route.NONE) {
				Enumeration elements = getOutgoingArcs().elements();
				while (elements.hasMoreElements()) {
					Arc arc = (Arc)elements.nextElement();
					Dependent dependent = arc.getTo();
					if (dependent instanceof Queue) {
						if (((Queue)dependent).getType() == IRouteQueueTypes.QUEUE_TYPE_EXIT) {
							isFinishAllowed = FINISH_ALLOWED_COMPLETE_TRX;
						}
					}
				}
			}
			return isFinishAllowed;
		}
	}
	/**
	 * Failed means valid and not passed. The passed, all and valid variants below differ only in
	 * which of these two flags they set.
	 */
	public Vector getAllFailedTestInstances(String testDefinitionName) {
		synchronized (getRootLockObject()) {
			TestInstanceFilter filter = new TestInstanceFilter(testDefinitionName, getServer());
			filter.forTestValidEqualTo(true);
			filter.forTestPassedEqualTo(false);
			return getFilteredInstances(filter);
		}
	}
	public Vector getAllPassedTestInstances(String testDefinitionName) {
		synchronized (getRootLockObject()) {
			TestInstanceFilter filter = new TestInstanceFilter(testDefinitionName, getServer());
			filter.forTestValidEqualTo(true);
			filter.forTestPassedEqualTo(true);
			return getFilteredInstances(filter);
		}
	}
	public Vector getAllTestInstances(String testDefinitionName) {
		synchronized (getRootLockObject()) {
			TestInstanceFilter filter = new TestInstanceFilter(testDefinitionName, getServer());
			return getFilteredInstances(filter);
		}
	}
	public Vector getAllValidTestInstances(String testDefinitionName) {
		synchronized (getRootLockObject()) {
			TestInstanceFilter filter = new TestInstanceFilter(testDefinitionName, getServer());
			filter.forTestValidEqualTo(true);
			return getFilteredInstances(filter);
		}
	}
	/**
	 * Narrows the filter to this step's historical flag, site, route, step name and operation
	 * name. The collection level comes from the named definition, or is 1 when none is found. Any
	 * failure is logged and gives an empty vector.
	 */
	protected Vector getFilteredInstances(TestInstanceFilter testFilter) {
		synchronized (getRootLockObject()) {
			Vector results = null;
			try {
				testFilter.setHistorical(isHistorical());
				testFilter.forSiteIdEqualTo(getSiteId());
				testFilter.forRouteNameEqualTo(getParent().toString());
				testFilter.forRouteStepNameEqualTo(getName());
				testFilter.forOperationNameEqualTo(getOperationName());
				TestDefinition test = _getTestDefinition(testFilter.getTestDefinitionName());
				int level = (test != null ? test.getLevel() : 1);
				results = getServerImpl().getTestDefinitionManager().getTestInstances(testFilter.getTestDefinitionName(), testFilter, level);
			} catch (Exception e) {
				EventLog.logException(e, this, "getFilteredInstances()");
				results =  new Vector();
			}
			return results;
		}
	}

	public boolean getBorder() {
		synchronized (getRootLockObject()) {
			return dRouteStep.isBorder();
		}
	}
	/**
	 * Combines the stored pixel location with the parent route's step size. A new Rectangle is
	 * built on each call.
	 */
	public Rectangle getBounds() {
		synchronized (getRootLockObject()) {
			return new Rectangle(getLocation(), ((Route)getParent()).getStepSize());
		}
	}
	/**
	 * Boxes at this step, found by route name and step name. On failure the exception is logged
	 * and an empty vector is returned.
	 */
	public Vector getBoxes() {
		synchronized (getRootLockObject()) {
			try {
				BoxFilter filter = new BoxFilter(getServer());
				filter.forRouteNameEqualTo(getParent().toString());
				filter.forRouteStepNameEqualTo(getName());
				return (Vector)getServerImpl().getBoxManager().getObjects(filter);
			} catch (Exception e) {
				EventLog.logException(e, this, "getBoxes()");
				return new Vector();
			}
		}
	}
	public String getCategory() {
		synchronized (getRootLockObject()) {
			return ((Route)getParent()).getCategory();
		}
	}
	public Vector getCollections() {
		synchronized (getRootLockObject()) {
			return (Vector)dcsSupport.getAllObjects();
		}
	}
	/**
	 * Resolves the production line by name. Lookup failures are logged and give null.
	 */
	public WorkCenter getDefaultWorkCenter(String productionLineName) {
		synchronized (getRootLockObject()) {
			try {
				ProductionLine pl = (ProductionLine)_getObject(ProductionLine.class, productionLineName);
				return getDefaultWorkCenter(pl);
			} catch (Exception e) {
				EventLog.logException(e, this, "getDefaultWorkCenter(" + productionLineName + ")");
				return null;
			}
		}
	}
	/**
	 * getDefaultKey returns 0 for a line without a default. Lookup failures are logged and give
	 * null. Callers hold the root lock.
	 */
	private WorkCenter getDefaultWorkCenter(long plKey) {
		try {
			WorkCenter workCenter = _getWorkCenter(workCenterSupport.getDefaultKey(plKey));
			return workCenter;
		} catch (Exception e) {
			EventLog.logException(e, this, "getDefaultWorkCenter(" + plKey + ")");
			return null;
		}
	}
	public WorkCenter getDefaultWorkCenter(ProductionLine productionLine) {
		synchronized (getRootLockObject()) {
			return (productionLine != null ? getDefaultWorkCenter(productionLine.getKey()) : null);
		}
	}
	/** Maps each production line to its default work center. */
	public Hashtable getDefaultWorkCenters() {
		// Resolves each (production line key, work center key) pair at the same index of the two
		// rows. A pair is left out if either object is null or its lookup throws; a throw is also
		// logged.
		synchronized (getRootLockObject()) {
			long[][] keys = workCenterSupport.getDefaultKeys();
			long[] productionLineKeys = keys[0];
			long[] workCenterKeys = keys[1];
			Hashtable map = new Hashtable();
			for (int i = 0; i < productionLineKeys.length; i++) {
				try {
					ProductionLine productionLine = (ProductionLine)_getObject(ProductionLine.class, productionLineKeys[i]);
					WorkCenter workCenter = (WorkCenter)_getObject(WorkCenter.class, workCenterKeys[i]);
					if (productionLine != null && workCenter != null) {
						map.put(productionLine, workCenter);
					}
				} catch (Exception e) {
					EventLog.logException(e, this, "getDefaultWorkCenters(" + productionLineKeys[i] + ", " + workCenterKeys[i] + ")");
				}
			}
			return map;
		}
	}

	/** Splits the dependencies at DEPENDENTSEPERATOR. */
	public Vector getDependentSteps() {
		// Returns the dependency names as strings. A null or empty dependencies string gives an
		// empty vector.
		synchronized (getRootLockObject()) {
			Vector dependent = new Vector();
			String dependencies = getDependencies();
			if (dependencies != null && dependencies.length() > 0) {
				StringTokenizer tokenTalk = new StringTokenizer(dependencies, DEPENDENTSEPERATOR);
				while (tokenTalk.hasMoreTokens()) {
					dependent.addElement(tokenTalk.nextElement());
				}
			}
			return dependent;
		}
	}
	public String getDependencies() {
		synchronized (getRootLockObject()) {
			return dRouteStep.getDependencies();
		}
	}

	public String getDescription() {
		synchronized (getRootLockObject()) {
			return dRouteStep.getDescription();
		}
	}

	public int getCycleDuration() {
		synchronized (getRootLockObject()) {
			return dRouteStep.getCycleDuration();
		}
	}
	public int getCycleDurationType() {
		synchronized (getRootLockObject()) {
			return dRouteStep.getCycleDurationType();
		}
	}

	public ChecklistDefinition getChecklist() {
		synchronized (getRootLockObject()) {
			return (ChecklistDefinition)checklistSupport.getObject();
		}
	}

	protected long getChecklistKey() {
		synchronized (getRootLockObject()) {
			return dRouteStep.getChecklistKey();
		}
	}

	public int getEnforcement() {
		synchronized (getRootLockObject()) {
			return dRouteStep.getEnforcement();
		}
	}
	/** Always returns an empty vector. */
	public Vector getEntryReasons() {
		synchronized (getRootLockObject()) {
			return new Vector();
		}
	}
	/** Collects the distinct reasons of all outgoing arcs. */
	public Vector getExitReasons() {
		// Merges the distinct reasons of all outgoing arcs in order of first appearance. Arcs with
		// reasons {x, y} and {y, z} give [x, y, z].
		synchronized (getRootLockObject()) {
			Vector reasons = new Vector();
			Enumeration elements = getOutgoingArcs().elements();
			while (elements.hasMoreElements()) {
				Vector arcReasons = getUniqueArcReasons((Arc)elements.nextElement());
				for (int i = 0; i < arcReasons.size(); i++) {
					String reason = (String)arcReasons.elementAt(i);
					if (reasons.indexOf(reason) < 0) {
						reasons.addElement(reason);
					}
				}
			}
			return reasons;
		}
	}
	public boolean getFailure() {
		synchronized (getRootLockObject()) {
			return dRouteStep.isFailure();
		}
	}
	public DeAnzaForm getForm() {
		synchronized (getRootLockObject()) {
			return (DeAnzaForm)formSupport.getObject();
		}
	}
	public Vector<Arc> getIncomingArcs() {
		synchronized (getRootLockObject()) {
			return (Vector)((Route)getParent()).getIncomingArcs(this);
		}
	}
	/**
	 * Keeps only the sources of incoming arcs that are queues. Arcs from steps or other dependents
	 * are skipped.
	 */
	public Vector<Queue> getIncomingQueues() {
		synchronized (getRootLockObject()) {
			Vector incomingQueues = new Vector();
			Enumeration elements = getIncomingArcs().elements();
			while (elements.hasMoreElements()) {
				Arc arc = (Arc)elements.nextElement();
				Dependent dependent = arc.getFrom();
				if (dependent instanceof Queue) {
					incomingQueues.addElement(dependent);
				}
			}
			return incomingQueues;
		}
	}
	public int getLabelWidth() {
		synchronized (getRootLockObject()) {
			return dRouteStep.getLabelWidth();
		}
	}
	public Vector getLots() {
		synchronized (getRootLockObject()) {
			try {
				LotFilter filter = new LotFilter(getServer());
				filter.forRouteNameEqualTo(getParent().toString());
				filter.forRouteStepNameEqualTo(getName());
				return (Vector)getServerImpl().getLotManager().getObjects(filter);
			} catch (Exception e) {
				EventLog.logException(e, this, "getLots()");
				return new Vector();
			}
		}
	}
	/** Returns null if the lots cannot be retrieved. */
	public Vector getLotsInProcess(boolean includeIncomingQueues) {
		// Matches open, non-scrapped lots of the three listed types at this step whose queue key
		// is 0 or less. When requested, lots in any incoming queue are also matched through an
		// OR-ed filter with the same status, state and type conditions. Unlike getLots, a failed
		// query is logged and gives null.
		synchronized (getRootLockObject()) {
			Vector results = null;
			LotFilter filter = new LotFilter(getServer());
			filter.forRouteNameEqualTo(getParent().toString());
			filter.forRouteStepNameEqualTo(getName());
			filter.forQueueKeyLessThanOrEqualTo(0L);
			filter.forStatusNotEqualTo("Closed");
			filter.forStateNotEqualTo("Scrap");
			filter.forLotTypeUnserialized();
			filter.forLotTypeBulk();
			filter.forLotTypePartial();
			if (includeIncomingQueues) {
				Vector incomingQueues = getIncomingQueues();
				if (incomingQueues != null && incomingQueues.size() > 0) {
// also match lots waiting in any incoming queue
					String[] queueKeys = new String[incomingQueues.size()];
					for (int i = 0; i < incomingQueues.size(); i++) {
						// The search-by call takes the queue keys as strings.
						queueKeys[i] = String.valueOf(((Queue)incomingQueues.get(i)).getKey());
					}
					LotFilter lotFilter = new LotFilter(getServer());
					lotFilter.addSearchBy(ILotFilterAttributes.ROUTE_QUEUE_KEY, (short) 2, queueKeys);
					lotFilter.forStatusNotEqualTo("Closed");
					lotFilter.forStateNotEqualTo("Scrap");
					lotFilter.forLotTypeUnserialized();
					lotFilter.forLotTypeBulk();
					lotFilter.forLotTypePartial();
					filter.addOr(lotFilter);
				}
			}
			try {
				List c = getServerImpl().getLotManager().getObjects(filter);
				results =  new Vector(c);
			} catch (Exception e) {
				EventLog.logException(e, this, "getLotsInProcess(" + includeIncomingQueues + ")");
			}
			return results;
		}
	}
	/**
	 * First distinct reason of the main path arc. Returns null when there is no main path arc or
	 * that arc has no rules.
	 */
	public String getMainExitReason() {
		synchronized (getRootLockObject()) {
			Arc arc = getMainPath();
			if (arc != null) {
				Vector reasons = getUniqueArcReasons(arc);
				if (reasons.size() > 0) {
					return (String)reasons.elementAt(0);
				}
			}
			return null;
		}
	}
	/**
	 * Returns the first outgoing arc flagged as main path, or null if none is.
	 */
	public Arc getMainPath() {
		synchronized (getRootLockObject()) {
			Enumeration elements = getOutgoingArcs().elements();
			while (elements.hasMoreElements()) {
				Arc arc = (Arc)elements.nextElement();
				if (arc.isMainPath())
					return arc;
			}
			return null;
		}
	}
	/** Steps reachable through the queues that follow this step. */
	public Vector getNextSteps() {
		// Runs without the root lock. Collects every step attached to each queue that an outgoing
		// arc leads to. A step reachable through two queues appears twice, and arcs to non-queue
		// dependents are ignored.
		Vector steps = new Vector();
		Enumeration elements = getOutgoingArcs().elements();
		while (elements.hasMoreElements()) {
			Arc arc = (Arc)elements.nextElement();
			Dependent dependent = arc.getTo();
			if (dependent instanceof Queue) {
				Queue queue = (Queue)dependent;
				Enumeration addEnumeration = queue.getSteps().elements();
				while (addEnumeration.hasMoreElements()) {
					steps.addElement(addEnumeration.nextElement());
				}
			}
		}
		return steps;
	}
	public Operation getOperation() {
		synchronized (getRootLockObject()) {
			return (Operation)operationSupport.getObject();
		}
	}
	public String getOperationName() {
		synchronized (getRootLockObject()) {
			Operation o = getOperation();
			return (o != null ? o.getName() : null);
		}
	}

	/**
	 * Delegates to the parent route without taking the root lock.
	 */
	public Vector<Arc> getOutgoingArcs() {
		return (Vector)((Route)getParent()).getOutgoingArcs(this);
	}
	/** Steps feeding the incoming queues of this step, excluding this step. */
	public Vector getPreviousSteps() {
		// For each incoming queue, collects the step sources of that queue's incoming arcs,
		// skipping this step so that a loop back through a queue does not list itself. Duplicates
		// are kept.
		synchronized (getRootLockObject()) {
			Vector steps = new Vector();
			Enumeration queues = getIncomingQueues().elements();
			while (queues.hasMoreElements()) {
				Queue queue = (Queue)queues.nextElement();
				Enumeration arcs = queue.getIncomingArcs().elements();
				while (arcs.hasMoreElements()) {
					Arc arc = (Arc)arcs.nextElement();
					Dependent dependent = arc.getFrom();
					if (dependent instanceof Step && dependent != this) {
						steps.addElement(dependent);
					}
				}
			}
			return steps;
		}
	}
	/**
	 * The first incoming queue in the order the route returns its arcs, or null when there is
	 * none.
	 */
	public Queue getQueue() {
		synchronized (getRootLockObject()) {
			Vector queues = getIncomingQueues();
			if (queues.size() > 0) {
				return (Queue)queues.elementAt(0);
			}
			return null;
		}
	}
	public Vector getReasons() {
		synchronized (getRootLockObject()) {
			return Utility.toVector(dRouteStep.getReasons());
		}
	}

	public Point getLocation() {
		synchronized (getRootLockObject()) {
			return new Point(dRouteStep.getPixelX(), dRouteStep.getPixelY());
		}
	}
	/**
	 * A step without an operation yields empty parentheses. A step named "Solder" with no
	 * operation gives "Solder ()".
	 */
	public String getRouteStepAndOperationName() {
		synchronized (getRootLockObject()) {
			String stepName = getName();
			String opName = (getOperation() == null ? "" : getOperation().getName());
			return stepName + " (" +  opName + ")";
		}
	}
	/** Reason of the first rule on an arc leading to a queue of type 2. */
	protected String getTerminalReasonCode() {
		// Scans outgoing arcs into exit queues and returns the reason of the first rule on the
		// first such arc that has any rules. Exit arcs without rules are skipped and the search
		// continues.
		synchronized (getRootLockObject()) {
			Enumeration elms = getOutgoingArcs().elements();
			while (elms.hasMoreElements()) {
				Arc arc = (Arc)elms.nextElement();
				Dependent to = arc.getTo();
				if ((to instanceof Queue) && ((Queue)to).getType() == IRouteQueueTypes.QUEUE_TYPE_EXIT) {
					Iterator iter = arc.getRules().iterator();
					if (iter.hasNext()) {
						return ((ArcRule)iter.next()).getReason();
					}
				}
			}
			return null;
		}
	}
	/**
	 * Reads the type without the root lock.
	 */
	public int getRouteStepType() {
		return dRouteStep.getType();
	}

	/**
	 * Copies the arc's rules into a vector and keeps each reason once, in rule order. Equality
	 * comes from indexOf, so it uses equals.
	 */
	private Vector getUniqueArcReasons(Arc arc) {
		Vector reasons = new Vector();
		Vector rules = new Vector(arc.getRules());
		for (int i = 0; i < rules.size(); i++) {
			String reason = ((ArcRule)rules.elementAt(i)).getReason();
			if (reasons.indexOf(reason) < 0) {
				reasons.addElement(reason);
			}
		}
		return reasons;
	}

	/** Fetches the unit history on first use. */
	public Vector getUnitHistory() {
		synchronized (getRootLockObject()) {
			if (m_unitHistory == null) {
				fetchUnitHistory();
			}
			return m_unitHistory;
		}
	}
	/**
	 * Units at this step, found by route name and step name. On failure the exception is logged
	 * and an empty vector is returned.
	 */
	public Vector getUnits() {
		synchronized (getRootLockObject()) {
			UnitFilter filter = new UnitFilter(getServer());
			filter.forRouteNameEqualTo(getParent().toString());
			filter.forRouteStepNameEqualTo(getName());
			try {
				return (Vector)getServerImpl().getUnitManager().getObjects(filter);
			} catch (Exception e) {
				EventLog.logException(e, this, "getUnits()");
				return new Vector();
			}
		}
	}
	/**
	 * Same as getUnits(), narrowed to one status.
	 */
	public Vector getUnits(String status) {
		synchronized (getRootLockObject()) {
			UnitFilter filter = new UnitFilter(getServer());
			filter.forRouteNameEqualTo(getParent().toString());
			filter.forRouteStepNameEqualTo(getName());
			filter.forStatusEqualTo(status);
			try {
				return (Vector)getServerImpl().getUnitManager().getObjects(filter);
			} catch (Exception e) {
				EventLog.logException(e, this, "getUnits()");
				return new Vector();
			}
		}
	}
	/** Returns null if the units cannot be retrieved. */
	public Vector getUnitsInProcess(boolean includeIncomingQueues) {
		// Unlike getLotsInProcess, no status or type conditions are applied. Units in incoming
		// queues are OR-ed in by queue key, and a failed query is logged and gives null.
		synchronized (getRootLockObject()) {
			Vector results = null;
			UnitFilter filter = new UnitFilter(getServer());
			filter.forRouteNameEqualTo(getParent().toString());
			filter.forRouteStepNameEqualTo(getName());
			if (includeIncomingQueues) {
				Vector incomingQueues = getIncomingQueues();
				if (incomingQueues != null && incomingQueues.size() > 0) {
// also match units waiting in any incoming queue
					String[] queueKeys = new String[incomingQueues.size()];
					for (int i = 0; i < incomingQueues.size(); i++) {
						queueKeys[i] = String.valueOf(((Queue)incomingQueues.get(i)).getKey());
					}
					UnitFilter unitFilter = new UnitFilter(getServer());
					unitFilter.addSearchBy(IUnitFilterAttributes.ROUTE_QUEUE_KEY, (short) 2, queueKeys);
					filter.addOr(unitFilter);
				}
			}
			try {
				List c = getServerImpl().getUnitManager().getObjects(filter);
				results =  new Vector(c);
			} catch (Exception e) {
				EventLog.logException(e, this, "getUnitsInProcess(" + includeIncomingQueues + ")");
			}
			return results;
		}
	}
	/** Work centers of the production line that are also assigned to this step. */
	protected List getValidWorkCenters(ProductionLine productionLine) {
		// Intersects the line's work centers with this step's work centers, keeping the production
		// line's order. Membership uses the list's contains, so it relies on equals.
		synchronized (getRootLockObject()) {
			List validWorkCenters = new Vector();
			List workCenters = getWorkCenters();
			ListIterator iter = productionLine.getWorkCenters().listIterator();
			while (iter.hasNext()) {
				Object workCenter = iter.next();
				if (workCenters.contains(workCenter)) {
					validWorkCenters.add(workCenter);
				}
			}
			return validWorkCenters;
		}
	}
	public boolean getValueAdded() {
		synchronized (getRootLockObject()) {
			return dRouteStep.isValueAdded();
		}
	}
	public Vector getWorkCenters() {
		synchronized (getRootLockObject()) {
			return (Vector)workCenterSupport.getAllObjects();
		}
	}
	public Vector getWorkInstructions() {
		synchronized (getRootLockObject()) {
			return (Vector)wiSupport.getAllObjects();
		}
	}
	public boolean getWorkCenterAssigned() {
		synchronized (getRootLockObject()) {
			return dRouteStep.isWorkCenterAssigned();
		}
	}
	/**
	 * True only when getAllowFinish returns a code other than FINISH_NOT_ALLOWED.
	 */
	public boolean isFinishAllowed() {
		synchronized (getRootLockObject()) {
			return (getAllowFinish() != FINISH_NOT_ALLOWED);
		}
	}
	public boolean isNewStartAllowed() {
		return getAllowNewStart();
	}
	/**
	 * Each setter fires a property change with the old value and the value now stored. Listeners
	 * only see an event when the two differ.
	 */
	public void setBorder(boolean border) {
		synchronized (getRootLockObject()) {
			boolean oldValue = dRouteStep.isBorder();
			dRouteStep.setBorder(border);
			firePropertyChange("border", oldValue, border);
		}
	}
	public void setChecklist(ChecklistDefinition checklist) {
		synchronized (getRootLockObject()) {
			checklistSupport.setObject(checklist);
		}
	}

	public void setCycleDuration(int value) {
		synchronized (getRootLockObject()) {
			// The value is read back after storing, so the event carries what the data object
			// actually holds.
			int oldValue = getCycleDuration();
			dRouteStep.setCycleDuration(value);
			firePropertyChange("cycleDuration", oldValue, getCycleDuration());
		}
	}
	public void setCycleDurationType(int value) {
		synchronized (getRootLockObject()) {
			int oldValue = getCycleDurationType();
			dRouteStep.setCycleDurationType(value);
			firePropertyChange("cycleDurationType", oldValue, getCycleDurationType());
		}
	}
	public void setDescription(String description) {
		synchronized (getRootLockObject()) {
			String oldValue = getDescription();
			dRouteStep.setDescription(description);
			firePropertyChange("description", oldValue, getDescription());
		}
	}

	protected void setDataCollections(List dcsDefinitionKeys) {
		synchronized (getRootLockObject()) {
			dcsSupport.setObjects(dcsDefinitionKeys);
		}
	}

	/**
	 * Both arguments must be non-null because their keys are read. The event's property name is
	 * the production line's toString. The work center is not checked against the valid ones, so
	 * the next recomputation replaces a default that is not valid.
	 */
	public void setDefaultWorkCenter(ProductionLine productionLine, WorkCenter workCenter) {
		synchronized (getRootLockObject()) {
			WorkCenter oldWC = getDefaultWorkCenter(productionLine);
			workCenterSupport.setDefaultKey(productionLine.getKey(), workCenter.getKey());
			firePropertyChange(productionLine.toString(), oldWC, getDefaultWorkCenter(productionLine));
		}
	}
	/** Rebuilds the default work center of each production line from the valid work centers. */
	private void setDefaultWorkCenterKeys() {
		Route route = (Route)getParent();
		if (route == null) return;
		Hashtable map = new Hashtable();
		ListIterator iterator = route.getProductionLines().listIterator();
		while (iterator.hasNext()) {
			ProductionLine productionLine = (ProductionLine)iterator.next();
			List workCenters = getValidWorkCenters(productionLine);
			if (workCenters.size() > 0) {
				WorkCenter defWorkCenter = getDefaultWorkCenter(productionLine);
				if (defWorkCenter != null && !workCenters.contains(defWorkCenter)) {
					defWorkCenter = null;
				}
				if (defWorkCenter == null) {
					defWorkCenter = (WorkCenter)workCenters.get(0);
				}
				// Keys and values are stored as Long, so getDefaultKey's lookup by new Long(plKey)
				// finds them.
				map.put(new Long(productionLine.getKey()), new Long(defWorkCenter.getKey()));
			}
		}
		// Replaces the whole default map, so entries for lines skipped above disappear.
		workCenterSupport.setDefaults(map);
	}
	public void setEnforcement(int enforcement) {
		synchronized (getRootLockObject()) {
			int oldValue = getEnforcement();
			dRouteStep.setEnforcement(enforcement);
			firePropertyChange("enforcement", oldValue, getEnforcement());
		}
	}
	public void setFailure(boolean failure) {
		synchronized (getRootLockObject()) {
			boolean oldValue = getFailure();
			dRouteStep.setFailure(failure);
			firePropertyChange("failure", oldValue, getFailure());
		}
	}
	public void setForm(DeAnzaForm deAnzaForm) {
		synchronized (getRootLockObject()) {
			formSupport.setObject(deAnzaForm);
		}
	}

	public void setLabelWidth(int labelWidth) {
		synchronized (getRootLockObject()) {
			int oldValue = getLabelWidth();
			dRouteStep.setLabelWidth(labelWidth);
			firePropertyChange("labelWidth", oldValue, getLabelWidth());
		}
	}

	/** Negative coordinates are clamped to 0. */
	public void setLocation(Point p) {
		// A null point is ignored. (-5, 12) is stored as (0, 12).
		synchronized (getRootLockObject()) {
			if (p == null)
				return;
			Point oldValue = getLocation();
			dRouteStep.setPixelX(Math.max(p.x, 0));
			dRouteStep.setPixelY(Math.max(p.y, 0));
			firePropertyChange("location", oldValue, getLocation());
		}
	}

	/**
	 * Only the new-step constructor binds the operation. It relies on operationSupport already
	 * existing.
	 */
	private void setOperation(Operation operation) {
		operationSupport.setObject(operation);
	}

	/**
	 * The vector is converted to a String array before storing. The event carries the old and
	 * re-read reason vectors.
	 */
	public void setReasons(Vector reasons) {
		synchronized (getRootLockObject()) {
			Vector old = getReasons();
			String target[] = (String[])Utility.toArray(String.class, reasons);
			dRouteStep.setReasons(target);
			firePropertyChange("reasons", old, getReasons());
		}
	}
	/** Establish the identification of this as a step of a route. */
	protected void setupDCInstance(DCInstance instance) {
		// After the base setup, the instance is tagged with the parent route's name and key, this
		// step's name and the operation name, and its location is cleared.
		super.setupDCInstance(instance);
		instance.setRouteName(getParent().getName());
		// The route key field is filled with the parent route's key.
		instance.setRouteKey(((Route)getParent()).getKey());
		instance.setRouteStepName(getName());
		instance.setOperationName(this.getOperationName());
		instance.setLocation(null);
	}
	/**
	 * Matches data collection instances by object type, route name and step name.
	 */
	protected void setupDCInstanceFilter(DCInstanceFilter filter) {
		filter.forObjectTypeEqualTo(this);
		filter.forRouteNameEqualTo(getParent().toString());
		filter.forRouteStepNameEqualTo(getName());
	}
	public void setValueAdded(boolean valueAdded) {
		synchronized (getRootLockObject()) {
			boolean oldValue = getValueAdded();
			dRouteStep.setValueAdded(valueAdded);
			firePropertyChange("valueAdded", oldValue, getValueAdded());
		}
	}

	/**
	 * Unlike the public setters, this fires no property change.
	 */
	protected void setWorkCenterAssigned(boolean workCenterAssigned) {
		synchronized (getRootLockObject()) {
			dRouteStep.setWorkCenterAssigned(workCenterAssigned);
		}
	}

	/**
	 * Replaces the work center list, then recomputes defaults so no line keeps a default that is
	 * no longer assigned.
	 */
	protected void setWorkCenters(List workCenterKeys) {
		synchronized (getRootLockObject()) {
			workCenterSupport.setObjects(workCenterKeys);
			setDefaultWorkCenterKeys();
		}
	}

	/**
	 * Replaces the work instruction list from the given keys.
	 */
	protected void setWorkInstructions(List workInstructionKeys) {
		synchronized (getRootLockObject()) {
			wiSupport.setObjects(workInstructionKeys);
		}
	}

	/** Makes the first outgoing arc the main path if none is. */
	protected void updateMainPath() {
		// Leaves everything as it is as soon as any outgoing arc is already the main path.
		// Otherwise the first outgoing arc becomes the main path and the step is marked changed.
		// With no outgoing arcs nothing happens.
		synchronized (getRootLockObject()) {
			Arc smallest = null;
			Enumeration elements = getOutgoingArcs().elements();
			while (elements.hasMoreElements()) {
				Arc arc = (Arc)elements.nextElement();
				if (arc.isMainPath()) {
					return;
				}
				if (smallest == null) {
					smallest = arc;
				}
			}
			if (smallest != null) {
				smallest.setMainPath(true);
				markChanged();
			}
		}
	}
	/**
	 * Returns the first assigned work center whose name equals the given name exactly, or null.
	 */
	protected WorkCenter getWorkCenter(String name) {
		synchronized (getRootLockObject()) {
			Vector workCenters = getWorkCenters();
			for (int i = 0; i < workCenters.size(); i++) {
				WorkCenter workCenter = (WorkCenter)workCenters.elementAt(i);
				if (workCenter.getName().equals(name)) {
					return workCenter;
				}
			}
			return null;
		}
	}

	/**
	 * Reference list of the step's work centers, plus a map from production line key to default
	 * work center key.
	 */
	class WorkCenterListSupport extends ReferenceListSupport {
		Hashtable mapDefault = new Hashtable();			// production line key -> default work center key
		WorkCenterListSupport(AbstractClient owner, long[] keys, long[] dftPLKeys, long[] dftWCKeys) {
			super(WorkCenter.class, owner, keys);
			setDefaultKeys(dftPLKeys, dftWCKeys);
		}
		/**
		 * Builds two parallel rows: production line keys in row 0 and their work center keys in
		 * row 1, at the same index. The order follows Hashtable enumeration. {7→3} gives [[7],
		 * [3]], and an empty map gives two empty rows.
		 */
		long[][] getDefaultKeys() {					// non-null result
			long[][] keys = new long[2][mapDefault.size()];
			int i = 0;
			for (Enumeration e = mapDefault.keys(); e.hasMoreElements(); ) {
				Number k = (Number)e.nextElement();		// production line
				Number v = (Number)mapDefault.get(k);	// work center
				keys[0][i] = k.longValue();
				keys[1][i] = v.longValue();
				i++;
			}
			return keys;
		}
		/**
		 * A null array counts as length 0. Unequal lengths throw, for example with the message "2
		 * vs. 1". A repeated production line key keeps its last pair.
		 */
		void setDefaultKeys(long[] dftPLKeys, long[] dftWCKeys) {
			int len1 = (dftPLKeys == null ? 0 : dftPLKeys.length);
			int len2 = (dftWCKeys == null ? 0 : dftWCKeys.length);
			if (len1 != len2) {
				throw new IllegalArgumentException(len1 + " vs. " + len2);
			}
			for (int i = 0; i < len1; i++) {
				setDefaultKey(dftPLKeys[i], dftWCKeys[i]);
			}
		}
		/**
		 * 0 stands for no default for that production line.
		 */
		long getDefaultKey(long plKey) {
			Long defaultKey = (Long)mapDefault.get(new Long(plKey));
			return (defaultKey != null ? defaultKey.longValue() : 0);
		}
		/**
		 * Overwrites any earlier default for the line.
		 */
		void setDefaultKey(long plKey, long value) {
			mapDefault.put(new Long(plKey), new Long(value));
		}
		/**
		 * Stores the caller's map itself, so later changes to that map change the defaults too.
		 */
		void setDefaults(Hashtable map) {
			mapDefault = map;
		}
	}

	/**
	 * Single reference to the step's operation, resolved by key.
	 */
	class OperationSupport extends ReferenceObjectSupport {
		OperationSupport(AbstractClient owner, long key) {
			super(Operation.class, owner, key);
		}
	}

	/**
	 * Single reference to the step's checklist definition, resolved by key.
	 */
	class ChecklistSupport extends ReferenceObjectSupport {
		ChecklistSupport(AbstractClient owner, long key) {
			super(ChecklistDefinition.class, owner, key);
		}
	}

}
