/*
 * Models one queue node on a route, backed by a DRouteQueue record that holds its pixel position,
 * capacity, duration, type and auto-start flag; each setter fires a property change with the old
 * and new values. Two transient helpers, rebuilt by initialize, hold the user-defined attributes
 * and the assigned production queues, along with one default production queue per production line.
 * getInnerData copies the helpers' state back into the record, so serialization goes through it.
 * Most reads and writes lock on getRootLockObject(). Hold and cancel-hold requests, and box, lot
 * and unit lookups, go to server managers, keyed by the parent route's name and this queue's name.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IRouteQueueTypes;
import com.allevia.plantops.common.dataobjects.DRouteQueue;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class Queue extends Dependent
    implements IBoundObject, ILinkObject, INamedUDA,
      IRouteQueueTypes, Serializable {

	/**
	 * Used as both the width and the height of the square returned by getBounds.
	 */
	public static final int RADIUS = 7;

	public static final int NORMAL = 0;

	public static final int ENTRY = 1;

	public static final int EXIT = 2;

	/**
	 * Backing record for every plain getter and setter; setInnerData replaces it, and initialize
	 * rebuilds the helpers from it.
	 */
	private DRouteQueue dRouteQueue;
	/**
	 * Transient, so neither helper is written out; readObject rebuilds both from dRouteQueue, and
	 * getInnerData copies their state into it before writing.
	 */
	private transient UDAInstance udaSupport;
	private transient ProductionQueueListSupport prodQueueSupport;

	/**
	 * Starts from an empty record and flags the queue as new.
	 */
	protected Queue(Categorical category) {
		this(new DRouteQueue(), category);
		markNew();
	}

	protected Queue(DRouteQueue data, Categorical category) {
		super(data, category);
		this.dRouteQueue = data;
		// Must run before any UDA or production-queue call, because the methods below use both
		// helpers without null checks.
		initialize(dRouteQueue);
	}

	/**
	 * Restores the transient support objects after deserialization.
	 * 
	 * @param in the stream to read from.
	 * @throws ClassNotFoundException a serialized class could not be found.
	 * @throws IOException            Error during serialization.
	 */
	private void readObject(ObjectInputStream in)
		throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		// defaultReadObject has restored dRouteQueue by this point, so the helpers are rebuilt
		// from the saved keys and attributes.
		initialize(dRouteQueue);
	}

	/**
	 * Synchronizes the inner data before serialization.
	 * 
	 * @param out the stream to write to.
	 * @throws IOException Error during serialization.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Pushes helper state into dRouteQueue first; without this, production queue and default
		// changes held only in the transient helpers would not be written.
		getInnerData();
		out.defaultWriteObject();
	}

	public String getClassType() {
		return "Queue";
	}

	protected Object getInnerData() {
		synchronized (getRootLockObject()) {
			super.getInnerData();
			dRouteQueue.setUserDefinedAttributes(udaSupport.getInnerData());
			dRouteQueue.setProductionQueueKeys(prodQueueSupport.getInnerData());
			// getDefaultKeys returns parallel arrays: index 0 holds production line keys and index
			// 1 holds each line's default production queue key at the same position.
			dRouteQueue.setProductionLineKeys(prodQueueSupport.getDefaultKeys()[0]);
			dRouteQueue.setDefaultProductionQueueKeysForProductionLines(
				prodQueueSupport.getDefaultKeys()[1]);
			return dRouteQueue;
		}
	}

	protected void setInnerData(DRouteQueue data) {
		synchronized (getRootLockObject()) {
			super.setInnerData(data);
			// Helpers exist exactly while a record is set, so they are cleaned up only when an old
			// record is being replaced.
			if (dRouteQueue != null) {
				udaSupport.cleanup();
				prodQueueSupport.cleanup();
				udaSupport = null;
				prodQueueSupport = null;
			}
			dRouteQueue = data;
			// With null data the helpers stay null and no refresh fires.
			if (dRouteQueue != null) {
				initialize(dRouteQueue);
				fireRefreshed();
			}
		}
	}

	private void initialize(DRouteQueue data) {
		udaSupport = new UDAInstance(this, data.getUserDefinedAttributes());
		prodQueueSupport =
			new ProductionQueueListSupport(
				this,
				data.getProductionQueueKeys(),
				data.getProductionLineKeys(),
				data.getDefaultProductionQueueKeysForProductionLines());
	}

	protected UDAInstance getUDA() {
		synchronized (getRootLockObject()) {
			return udaSupport;
		}
	}

	// INamedUDA
	public Object getUDA(String attr) throws AlleviaException {
		synchronized (getRootLockObject()) {
			return udaSupport.getUDA(attr);
		}
	}

	// INamedUDA
	public void setUDA(Object value, String attr) throws AlleviaException {
		synchronized (getRootLockObject()) {
			udaSupport.setUDA(value, attr);
		}
	}

	/**
	 * Only ProductionQueue children are removed here; any other child type is ignored.
	 */
	protected void removeObject(Keyed child) {
		if (child instanceof ProductionQueue)
			removeProductionQueue((ProductionQueue) child);
	}


	/**
	 * The parent must be a Route. A production queue missing from the route's valid list is
	 * dropped silently, with no error or event.
	 */
	public void addProductionQueue(ProductionQueue newProdQueue) {
		// see if this is a valid ProductionQueue
		List prodQueues = ((Route) getParent()).getValidProductionQueues();
		if (!prodQueues.contains(newProdQueue))
			// invalid ProductionQueue
			return;
		prodQueueSupport.addObject(newProdQueue);
		// Recomputes the per-line defaults so that each default stays one of the queues now
		// assigned.
		setDefaultProductionQueueKeys();
	}

	public void removeProductionQueue(ProductionQueue prodQueue) {
		prodQueueSupport.removeObject(prodQueue);
		setDefaultProductionQueueKeys();
	}

	protected void setProductionQueues(List prodQueues) {
		prodQueueSupport.setObjects(prodQueues);
		setDefaultProductionQueueKeys();
	}

	/**
	 * Adds this queue's assigned production queues as its linked objects.
	 */
	public void getLinkedObject(List list) {
		appendLinks(list, getProductionQueues());
	}

	public Response cancelHoldUnits(Vector coupons, String comment) {
		return cancelHoldUnits(null, coupons, comment, null);
	}

	public Response cancelHoldUnits(
		Time time,
		Vector coupons,
		String comment,
		String commentID) {
		return cancelHoldUnits_(time, coupons, comment, commentID);
	}

	/**
	 * Any AlleviaException, including the historical-state check, becomes the returned Response,
	 * so failures reach the caller as a response and are never thrown. The route is identified by
	 * the parent's toString().
	 */
	private Response cancelHoldUnits_(
		Time time,
		Vector coupons,
		String comment,
		String commentID) {
		Response response = new Response();
		try {
			disallowTransactionIfHistorical();
			User user = getServerImpl().getUserManager().getCurrentUser();
			response =
				getServerImpl().getUnitManager().cancelHoldAtQueueByName(
					time,
					user,
					coupons,
					getParent().toString(),
					getName(),
					comment,
					commentID,
					null);
		} catch (AlleviaException ex) {
			response = ex.getResponse();
		}
		return response;
	}

	/**
	 * Linear scan comparing by long value; a null array gives false, but key must be non-null.
	 */
	private boolean contains(long[] keys, Number key) {
		if (keys != null) {
			for (int i = 0; i < keys.length; i++) {
				if (keys[i] == key.longValue())
					return true;
			}
		}
		return false;
	}

	public boolean getAutoStart() {
		synchronized (getRootLockObject()) {
			return dRouteQueue.isAutoStart();
		}
	}

	/**
	 * A RADIUS-sized square whose top-left corner is the stored pixel position; for example, pixel
	 * (10, 20) gives (10, 20, 7, 7).
	 */
	public java.awt.Rectangle getBounds() {
		synchronized (getRootLockObject()) {
			return new Rectangle(
				dRouteQueue.getPixelX(),
				dRouteQueue.getPixelY(),
				RADIUS,
				RADIUS);
		}
	}

	/**
	 * Any exception is logged and an empty Vector is returned, so callers cannot tell a failed
	 * lookup from a queue holding no boxes.
	 */
	public Vector getBoxes() {
		BoxFilter filter = new BoxFilter(getServer());
		filter.forRouteNameEqualTo(getParent().toString());
		filter.forQueueNameEqualTo(getName());
		try {
			return (Vector) getServerImpl().getBoxManager().getObjects(filter);
		} catch (Exception ex) {
			EventLog.logException(ex, this, "getBoxes()");
		}
		return new Vector();
	}

	/**
	 * Same as getBoxes() with a status filter added; the log entry uses the same label as the
	 * unfiltered form.
	 */
	public Vector getBoxes(String statusString) {
		BoxFilter filter = new BoxFilter(getServer());
		filter.forRouteNameEqualTo(getParent().toString());
		filter.forQueueNameEqualTo(getName());
		filter.forStatusEqualTo(statusString);
		try {
			return (Vector) getServerImpl().getBoxManager().getObjects(filter);
		} catch (Exception ex) {
			EventLog.logException(ex, this, "getBoxes()");
		}
		return new Vector();
	}

	/**
	 * Resolves the line by name; a failed lookup is logged and gives null.
	 */
	public ProductionQueue getDefaultProductionQueue(String productionLineName) {
		try {
			AbstractClient prodLine =
				_getObject(ProductionLine.class, productionLineName);
			return getDefaultProductionQueue((ProductionLine) prodLine);
		} catch (Exception ex) {
			EventLog.logException(
				ex,
				this,
				"getDefaultProductionQueue(" + productionLineName + ")");
		}
		return null;
	}

	public ProductionQueue getDefaultProductionQueue(ProductionLine prodLine) {
		synchronized (getRootLockObject()) {
			return (prodLine != null)
				? getDefaultProductionQueue(prodLine.getKey())
				: null;
		}
	}

	/**
	 * getDefaultKey yields 0 for a line with no recorded default, and that 0 is passed on to the
	 * production queue lookup; any exception is logged and gives null.
	 */
	private ProductionQueue getDefaultProductionQueue(long prodLineKey) {
		try {
			long key = prodQueueSupport.getDefaultKey(prodLineKey);
			return _getProductionQueue(key);
		} catch (Exception ex) {
			EventLog.logException(
				ex,
				this,
				"getDefaultProductionQueue(" + prodLineKey + ")");
		}
		return null;
	}

	/**
	 * Walks the parallel default arrays pair by pair. A pair is skipped if either object is not
	 * found, and a pair whose lookup throws is logged while the loop goes on.
	 */
	public Hashtable getDefaultProductionQueues() {
		Hashtable ht = null;
		synchronized (getRootLockObject()) {
			long[][] lineQueueKeys = prodQueueSupport.getDefaultKeys();
			long[] prodLineKeys = lineQueueKeys[0];
			long[] prodQueueKeys = lineQueueKeys[1];
			ht = new Hashtable();
			for (int i = 0; i < prodLineKeys.length; i++) {
				try {
					AbstractClient prodLine =
						_getObject(ProductionLine.class, prodLineKeys[i]);
					AbstractClient prodQueue =
						_getObject(ProductionQueue.class, prodQueueKeys[i]);
					if (prodLine != null && prodQueue != null) {
						ht.put(prodLine, prodQueue);
					}
				} catch (Exception ex) {
					EventLog.logException(
						ex,
						this,
						"getDefaultProductionQueues("
							+ prodLineKeys[i]
							+ ", "
							+ prodQueueKeys[i]
							+ ")");
				}
			}
		}
		return ht;
	}


	/**
	 * Intersection kept in the line's order: if the line lists [Q1, Q2, Q3] and this queue holds
	 * [Q3, Q1], the result is [Q1, Q3].
	 */
	protected List getValidProductionQueues(ProductionLine prodLine) {
		synchronized (getRootLockObject()) {
			List prodQueues = new Vector();
			List thisQueues = getProductionQueues();
			for (ListIterator i = prodLine.getProductionQueues().listIterator();
				i.hasNext();
				) {
				Object temp = i.next();
				if (thisQueues.contains(temp))
					prodQueues.add(temp);
			}
			return prodQueues;
		}
	}

	/**
	 * Get Estimated Duration to Completion for a route.
	 */

	protected int getEstDurationToCompletion() {
		synchronized (getRootLockObject()) {
			return dRouteQueue.getEstDurationToCompletion();
		}
	}

	public Vector<Arc> getIncomingArcs() {
		// The parent must be a Route; the raw cast adapts its result to Vector<Arc>.
		return (Vector) ((Route) getParent()).getIncomingArcs(this);
	}

	public boolean isProductionQueueAssigned() {
		synchronized (getRootLockObject()) {
			return dRouteQueue.isProductionQueueAssigned();
		}
	}

	public Point getLocation() {
		synchronized (getRootLockObject()) {
			return new Point(dRouteQueue.getPixelX(), dRouteQueue.getPixelY());
		}
	}

	public Vector getLots() {
		LotFilter filter = new LotFilter(getServer());
		filter.forRouteNameEqualTo(getParent().toString());
		filter.forQueueNameEqualTo(getName());
		try {
			return (Vector) getServerImpl().getLotManager().getObjects(filter);
		} catch (Exception ex) {
			EventLog.logException(ex, this, "getLots()");
		}
		return new Vector();
	}

	public Vector getLots(String statusString) {
		LotFilter filter = new LotFilter(getServer());
		filter.forRouteNameEqualTo(getParent().toString());
		filter.forQueueNameEqualTo(getName());
		filter.forStatusEqualTo(statusString);
		try {
			return (Vector) getServerImpl().getLotManager().getObjects(filter);
		} catch (Exception ex) {
			EventLog.logException(ex, this, "getLots()");
		}
		return new Vector();
	}

	/**
	 * Returns the first outgoing arc flagged as main path, or null if none is flagged.
	 */
	public Arc getMainPath() {
		for (Enumeration e = getOutgoingArcs().elements(); e.hasMoreElements();) {
			Arc temp = (Arc) e.nextElement();
			if (temp.isMainPath())
				return temp;
		}
		return null;
	}

	public Vector<Arc> getOutgoingArcs() {
		return (Vector) ((Route) getParent()).getOutgoingArcs(this);
	}

	public Vector getProductionQueues() {
		synchronized (getRootLockObject()) {
			return (Vector) prodQueueSupport.getAllObjects();
		}
	}

	public int getQueueCapacity() {
		synchronized (getRootLockObject()) {
			return dRouteQueue.getQueueCapacity();
		}
	}

	public int getQueueDuration() {
		synchronized (getRootLockObject()) {
			return dRouteQueue.getQueueDuration();
		}
	}

	/**
	 * One target Step is returned as is. With several, the main path's target wins if it is a
	 * Step; otherwise the first Step in arc order is kept. No Steps gives null.
	 */
	public Step getStep() {
		Step step = null;
		Vector stepList = getSteps();
		if (stepList.size() > 0)
			step = (Step) stepList.firstElement();
		if (stepList.size() > 1) {
			Arc arc = getMainPath();
			if (arc != null && arc.getTo() instanceof Step)
				step = (Step) arc.getTo();
		}
		return step;
	}

	/**
	 * Collects the Step targets of the outgoing arcs in arc order; targets of other kinds are
	 * skipped.
	 */
	public Vector getSteps() {
		Vector steps = new Vector();
		for (Enumeration e = getOutgoingArcs().elements(); e.hasMoreElements();) {
			Dependent temp = ((Arc) e.nextElement()).getTo();
			if (temp instanceof Step)
				steps.addElement(temp);
		}
		return steps;
	}

	public int getType() {
		synchronized (getRootLockObject()) {
			return dRouteQueue.getType();
		}
	}

	public Vector getUnits() {
		UnitFilter filter = new UnitFilter(getServer());
		filter.forRouteNameEqualTo(getParent().toString());
		filter.forQueueNameEqualTo(getName());
		try {
			return (Vector) getServerImpl().getUnitManager().getObjects(filter);
		} catch (Exception ex) {
			EventLog.logException(ex, this, "getUnits()");
		}
		return new Vector();
	}

	public Vector getUnits(String statusString) {
		UnitFilter filter = new UnitFilter(getServer());
		filter.forRouteNameEqualTo(getParent().toString());
		filter.forQueueNameEqualTo(getName());
		filter.forStatusEqualTo(statusString);
		try {
			return (Vector) getServerImpl().getUnitManager().getObjects(filter);
		} catch (Exception ex) {
			EventLog.logException(ex, this, "getUnits()");
		}
		return new Vector();
	}


	public Response holdUnits(Vector coupons, String comment) {
		return holdUnits(null, coupons, comment, null);
	}

	public Response holdUnits(
		Time time,
		Vector coupons,
		String comment,
		String commentID) {
		return holdUnits_(time, coupons, comment, commentID);
	}

	/**
	 * Same flow as cancelHoldUnits_: errors, including the historical-state check, come back as
	 * the Response and are not thrown.
	 */
	private Response holdUnits_(
		Time time,
		Vector coupons,
		String comment,
		String commentID) {
		Response response = new Response();
		try {
			disallowTransactionIfHistorical();
			User user = getServerImpl().getUserManager().getCurrentUser();
			response =
				getServerImpl().getUnitManager().holdAtQueueByName(
					time,
					user,
					coupons,
					getParent().toString(),
					getName(),
					comment,
					commentID,
					null);
		} catch (AlleviaException ex) {
			response = ex.getResponse();
		}
		return response;
	}

	public void setAutoStart(boolean autoStart) {
		// Turning auto-start on is refused silently when there is more than one outgoing arc;
		// turning it off is always allowed.
		if (autoStart == true) {
			int arcs = getOutgoingArcs().size();
			if (arcs > 1)
				return;
		}
		boolean oldValue = getAutoStart();
		dRouteQueue.setAutoStart(autoStart);
		firePropertyChange("autoStart", oldValue, getAutoStart());
	}

	/**
	 * For each production line of the parent route that has at least one valid queue here, the
	 * current default is kept if it is still valid, otherwise the first valid queue is chosen. For
	 * example, a line with valid [Q2, Q5] and default Q7 gets Q2. Lines with no valid queue get no
	 * entry.
	 */
	private void setDefaultProductionQueueKeys() {
		Route route = (Route) getParent();
		if (route == null)
			return;
		Hashtable map = new Hashtable();
		for (ListIterator i = route.getProductionLines().listIterator();
			i.hasNext();
			) {
			ProductionLine prodLine = (ProductionLine) i.next();
			List prodQueues = getValidProductionQueues(prodLine);
			if (prodQueues.size() > 0) {
				ProductionQueue prodQueue = getDefaultProductionQueue(prodLine);
				if (prodQueue != null && !prodQueues.contains(prodQueue))
					// reset default
					prodQueue = null;
				if (prodQueue == null)
					// choose the first one
					prodQueue = (ProductionQueue) prodQueues.get(0);
				map.put(new Long(prodLine.getKey()), new Long(prodQueue.getKey()));
			}
		}
		// Replaces the whole map, so defaults for lines missing from the new map are discarded.
		prodQueueSupport.setDefaults(map);
	}

	/**
	 * Set Estimated Duration to Completion for a route.
	 */

	protected void setEstDurationToCompletion(int hours) {
		synchronized (getRootLockObject()) {
			int old = getEstDurationToCompletion();
			dRouteQueue.setEstDurationToCompletion(hours);
			firePropertyChange(
				"estDurationToCompletion",
				old,
				getEstDurationToCompletion());
		}
	}

	public void setDefaultProductionQueue(
		ProductionLine prodLine,
		ProductionQueue prodQueue) {
		synchronized (getRootLockObject()) {
			ProductionQueue old = getDefaultProductionQueue(prodLine);
			// Stores the pair without checking that prodQueue is assigned to this queue. The event
			// is named after the line's toString(), not a fixed property name.
			prodQueueSupport.setDefaultKey(prodLine.getKey(), prodQueue.getKey());
			// fire change event
			firePropertyChange(prodLine.toString(), old, getDefaultProductionQueue(prodLine));
		}
	}

	public void setLocation(Point location) {
		synchronized (getRootLockObject()) {
			// A null location is ignored. Negative coordinates are clamped to 0, so (-5, 12) is
			// stored as (12 at y, 0 at x), that is (0, 12).
			if (location == null)
				return;
			Point old = getLocation();
			dRouteQueue.setPixelX(Math.max(location.x, 0));
			dRouteQueue.setPixelY(Math.max(location.y, 0));
			firePropertyChange("location", old, getLocation());
		}
	}

	protected void setProductionQueueAssigned(boolean assigned) {
		synchronized (getRootLockObject()) {
			boolean old = isProductionQueueAssigned();
			dRouteQueue.setProductionQueueAssigned(assigned);
			firePropertyChange(
				"productionQueueAssigned",
				old,
				isProductionQueueAssigned());
		}
	}

	public void setQueueCapacity(int queueCapacity) {
		synchronized (getRootLockObject()) {
			int old = getQueueCapacity();
			dRouteQueue.setQueueCapacity(queueCapacity);
			firePropertyChange("queueCapacity", old, getQueueCapacity());
		}
	}

	public void setQueueDuration(int queueDuration) {
		synchronized (getRootLockObject()) {
			int old = getQueueDuration();
			dRouteQueue.setQueueDuration(queueDuration);
			firePropertyChange("queueDuration", old, getQueueDuration());
		}
	}

	public void setType(int type) {
		synchronized (getRootLockObject()) {
			int old = getType();
			// The int is narrowed to short, so values outside the short range wrap.
			dRouteQueue.setType((short) type);
			firePropertyChange("type", old, getType());
		}
	}

	protected void setupDCInstance(DCInstance inst) {
		super.setupDCInstance(inst);
		// The parent supplies the route name and key stamped on the instance.
		inst.setRouteName(getParent().getName());
		inst.setRouteKey(getParent().getKey());
	}

	/**
	 * Does nothing if any outgoing arc is already the main path; otherwise the first arc is
	 * flagged and the queue marked changed. With no arcs, nothing changes.
	 */
	private void updateMainPath() {
		Arc mainPath = null;
		for (Enumeration e = getOutgoingArcs().elements(); e.hasMoreElements();) {
			Arc temp = (Arc) e.nextElement();
			if (temp.isMainPath())
				return;
			if (mainPath == null)
				mainPath = temp;
		}
		if (mainPath != null) {
			mainPath.setMainPath(true);
			markChanged();
		}
	}

	/**
	 * The superclass keeps the assigned production queue keys, and mapDefault maps each production
	 * line key (Long) to its default production queue key (Long).
	 */
	class ProductionQueueListSupport extends ReferenceListSupport {

		Hashtable mapDefault = new Hashtable();

		ProductionQueueListSupport(
			AbstractClient client,
			long[] productionQueueKeys,
			long[] productionLineKeys,
			long[] defaultProductionQueueKeys) {
			super(ProductionQueue.class, client, productionQueueKeys);
			setDefaultKeys(productionLineKeys, defaultProductionQueueKeys);
		}

		/**
		 * Order follows the Hashtable's enumeration, which is unspecified, but both arrays are
		 * filled in the same pass, so index i always pairs a line with its default.
		 */
		long[][] getDefaultKeys() {
			long[][] keys = new long[2][];
			keys[0] = new long[mapDefault.size()];
			keys[1] = new long[keys[0].length];
			int index = 0;
			for (Enumeration e = mapDefault.keys(); e.hasMoreElements(); index++) {
				Number prodLineKey = (Number) e.nextElement();
				Number prodQueueKey = (Number) mapDefault.get(prodLineKey);
				keys[0][index] = prodLineKey.longValue();
				keys[1][index] = prodQueueKey.longValue();
			}
			return keys;
		}

		void setDefaultKeys(long[] prodLineKeys, long[] prodQueueKeys) {
			// Null arrays count as length 0. Unequal lengths throw, for example "3 vs. 2". If a
			// line key repeats, its later pair wins.
			int count1 = (prodLineKeys != null) ? prodLineKeys.length : 0;
			int count2 = (prodQueueKeys != null) ? prodQueueKeys.length : 0;
			if (count1 != count2)
				throw new IllegalArgumentException(count1 + " vs. " + count2);
			for (int i = 0; i < count1; i++)
				setDefaultKey(prodLineKeys[i], prodQueueKeys[i]);
		}

		long getDefaultKey(long prodLineKey) {
			Long prodQueueKey = (Long) mapDefault.get(new Long(prodLineKey));
			// Returns 0 when the line has no default.
			return (prodQueueKey != null) ? prodQueueKey.longValue() : 0;
		}

		void setDefaultKey(long prodLineKey, long prodQueueKey) {
			mapDefault.put(new Long(prodLineKey), new Long(prodQueueKey));
		}

		void setDefaults(Hashtable newDefaults) {
			// Keeps the given table itself, so later changes made through that reference show
			// through here.
			mapDefault = newDefaults;
		}
	}
}
