package com.allevia.compatibility.client;

import com.allevia.client.event.ClientObjectEvent;
import com.allevia.client.event.ClientObjectListener;
import com.allevia.compatibility.manager.ATManager;
import com.allevia.compatibility.manager.IAuditManager;
import com.allevia.compatibility.manager.ProcessOrderManager;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.TestDefinitionManager;
import com.allevia.compatibility.manager.UnitOfMeasureManager;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IATDefinitionDataManagementTypes;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IKeyedFilterAttributes;
import com.allevia.plantops.common.dataobjects.DATCell;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAttribute;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.utility.DataConverter;
import com.allevia.plantops.common.utility.DataObjectUtility;
import com.allevia.plantops.common.utility.GUID;
import com.allevia.plantops.common.utility.ISO8601CalendarFormat;
import com.allevia.plantops.controls.LocaleSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.EventListener;
import java.util.List;
import java.util.ListIterator;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.event.EventListenerList;

/**
 * The abstract superclass for all client objects. It holds the server and the
 * inner data object of the client object.
 */
public abstract class AbstractClient implements Serializable {

	private static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
	public static final int NO_KEY = 0;

	private transient ServerImpl server = null;

	private transient EventListenerList listeners = null;

	private DDataObject mDataObject = null;

	/**
	 * The server is assigned before the inner data so that initialize can validate both. A null
	 * inner object or server makes construction throw IllegalArgumentException.
	 */
	protected AbstractClient(DDataObject inner, Server s) {
		server = (ServerImpl) s;
		mDataObject = inner;
		initialize(inner);
	}

	/**
	 * Reads the object and reattaches it to the default server.
	 */
	private void readObject(ObjectInputStream in) throws
			ClassNotFoundException, IOException {
		// The server and listeners are transient, so after deserialization the object is bound to
		// the default server and starts with no listeners.
		in.defaultReadObject();
		this.server = ServerImpl.getDefaultServer();
	}

	/**
	 * Writes the default serialized form.
	 */
	private void writeObject(ObjectOutputStream out) throws
			IOException {
		out.defaultWriteObject();
	}

	/**
	 * Sets the inner data object. Assumes server property is already in place.
	 *
	 * @param inner
	 *            the data object package representation
	 */
	protected void setInnerData(DDataObject inner) {
		if (mDataObject != null) {
		}

		mDataObject = inner;
		// A null inner object is accepted here and skips validation, unlike the constructor. The
		// flag methods will then fail until data is set again.
		if (mDataObject != null) {
			initialize(mDataObject);
		}
	}

	/**
	 * Validates against null arguments.
	 *
	 * @param inner
	 *            the data object package representation
	 */
	private void initialize(DDataObject inner) {
		if (inner == null) {
			throw new java.lang.IllegalArgumentException(
					"Null data object is not allowed");
		}

		if (server == null) {
			throw new java.lang.IllegalArgumentException(
					"Null Server is not allowed");
		}
	}

	/**
	 * Gets the object's className for persistence purposes.
	 *
	 * @return java.lang.String the object <code>Class</code> name.
	 */
	public abstract String getClassType();

	/**
	 * Method to answer wheather or not this object represents an audit object.
	 *
	 * @return true if this object represents an audit object.
	 */
	public abstract boolean isAudit();

	/**
	 * Answers whether this object represents a historical object.
	 *
	 * @return true if this object is historical.
	 */
	public abstract boolean isHistorical();

	/**
	 * Retrieves the inner data object which is polymorphic based on the Class.
	 *
	 * @return java.lang.Object, the inner data object.
	 */
	protected abstract Object getInnerData();

	/**
	 * Returns the server key: that of the inner data object when it is keyed, else 0 (no key).
	 */
	public long getKey() {
		Object inner = getInnerData();
		return (inner instanceof DKeyed) ? ((DKeyed) inner).getKey() : 0;
	}

	/**
	 * Return the object name.
	 *
	 * @return java.lang.String the object name.
	 */
	public abstract String getName();

	/**
	 * Marks the inner data object as unchanged.
	 */
	protected void markUnchanged() {
		// Modification flags: 0 new, 1 unchanged, 2 changed, 3 deleted. The is* methods below test
		// the same values.
		mDataObject.setModificationFlag(IModificationFlags.UNCHANGED);
	}

	/**
	 * Marks the inner data object as new.
	 */
	protected final void markNew() {
		mDataObject.setModificationFlag(IModificationFlags.NEW);
	}

	/**
	 * Marks the inner data object as changed, unless it is new or deleted.
	 */
	protected void markChanged() {
		// New and deleted states take precedence over changed. Editing a new object must keep it
		// new so that it is still inserted rather than updated.
		if (!(isNew() || isDeleted())) {
			mDataObject.setModificationFlag(IModificationFlags.CHANGED);
		}
	}

	/**
	 * Marks the inner data object as deleted.
	 */
	protected final void markDeleted() {
		mDataObject.setModificationFlag(IModificationFlags.DELETED);
	}

	/**
	 * Returns whether the object is new.
	 *
	 * @return true if the object has not been saved.
	 */
	public final boolean isNew() {
		// The is* methods read the flag directly, so calling them with a null inner object throws.
		return mDataObject.getModificationFlag() == IModificationFlags.NEW;
	}

	/**
	 * Returns whether the object is changed.
	 *
	 * @return true if the object has been changed.
	 */
	public final boolean isChanged() {
		return mDataObject.getModificationFlag() == IModificationFlags.CHANGED;
	}

	/**
	 * Returns whether the object is deleted.
	 *
	 * @return true if the object has been deleted.
	 */
	public final boolean isDeleted() {
		return mDataObject.getModificationFlag() == IModificationFlags.DELETED;
	}

	/**
	 * Sets the server property for this managable object.
	 *
	 * @param newServer
	 *            the newly set server instance.
	 */
	protected final void setServer(ServerImpl newServer) {
		this.server = newServer;
	}

	/**
	 * Returns the <code>Server</code> assigned for the business logic.
	 *
	 * @return Server
	 *
	 * @see ServerImpl
	 */
	public final ServerImpl getServerImpl() {
		return server;
	}

	/**
	 * Returns the <code>Server</code> assigned for the business logic.
	 *
	 * @return Server
	 *
	 * @see ServerImpl
	 */
	public final Server getServer() {
		return server;
	}

	/**
	 * Returns the <code>DBInfo</code> of the current database.
	 *
	 * @return DBInfo the current database info.
	 */
	public final DBInfo getDBInfo() {
		return server.getDBInfo();

	}

	/**
	 * Returns the <code>ServerInfo</code> which represents server context.
	 *
	 * @return ServerInfo the server context.
	 */
	public final ServerInfo getServerInfo() {
		return server.getServerInfo();
	}

	/**
	 * Returns the user's site specification string.
	 *
	 * @return String the site.
	 */
	public final String getSiteId() {
		// Historical objects report the site stored in their own data; live objects report the
		// site of the current database.
		if (this.isHistorical()) {
			return server.getDBInfo().getHistoricalSiteId(this.getSiteNumber());
		} else {
			return server.getDBInfo().getSiteId();
		}
	}

	/**
	 * Returns the user's site number
	 *
	 * @return int the site number
	 */
	public final int getSiteNumber() {
		if (this.isHistorical()) {
			// Assumes every historical object's inner data is a DKeyed; any other inner type fails
			// the cast.
			return ((DKeyed) this.mDataObject).getSiteNumber();
		} else {
			return server.getDBInfo().getSiteNumber();
		}

	}

	/**
	 * Returns the class's stripped name in string format.
	 */
	public String getTypeString() {
		return com.allevia.core.utility.Utility.stripClassName(this.getClass().getName());
	}

	/**
	 * Performs the <code>EventListenerList</code> add method for the receiver.
	 *
	 * @param l
	 *            the listener.
	 */
	protected final void addEventListener(Class<?> listenerClass,
			EventListener l) {
		// The listener list is created lazily, so objects without listeners carry no list. The
		// getters below treat a null list as empty.
		if (listeners == null) {
			listeners = new EventListenerList();
		}
		listeners.add((Class) listenerClass, l);
	}

	/**
	 * Performs the <code>EventListenerList</code> remove method for the
	 * receiver.
	 *
	 * @param l
	 *            the listener.
	 */
	protected final void removeEventListener(Class<?> listenerClass,
			EventListener l) {
		if (listeners != null) {
			listeners.remove((Class) listenerClass, l);
		}
	}

	/**
	 * Returns the <i>number</i> of <code>Listeners</code> of the given class
	 * for the receiver.
	 */
	protected final int getListenerCount(Class<?> listenerClass) {
		if (listeners != null)
			return listeners.getListenerCount(listenerClass);
		else
			return 0;
	}

	/**
	 * Returns the complete <code>Listeners</code> array.
	 */
	protected final Object[] getListenerList() {
		if (listeners == null) {
			return AbstractClient.EMPTY_OBJECT_ARRAY;
		}
		return listeners.getListenerList();
	}

	/**
	 * Returns the <code>Listeners</code> of the given class.
	 */
	protected final EventListener[] getListeners(Class<?> listenerClass) {
		if (listeners != null) {
			return listeners.getListeners((Class) listenerClass);
		} else {
			// The empty result has the listener class as its component type, so callers can cast
			// it to an array of that listener type.
			return (EventListener[]) Array.newInstance(
					listenerClass, 0);
		}
	}

	/**
	 * Allows runtime interest registration for <code>PropertyChangeEvent</code>
	 * s.
	 *
	 * @param l
	 *            the property change listener.
	 */
	public final void addPropertyChangeListener(PropertyChangeListener l) {
		// Null property listeners are rejected. Client object listeners below pass nulls straight
		// to EventListenerList.
		if (l == null) {
			throw new IllegalArgumentException("null parameter not allowed");
		}
		addEventListener(PropertyChangeListener.class, l);
	}

	/**
	 * Detaches a property change listener from the managed object.
	 *
	 * @param l
	 *            the property change listener.
	 */
	public final void removePropertyChangeListener(PropertyChangeListener l) {
		if (l == null) {
			throw new IllegalArgumentException("null parameter not allowed");
		}
		removeEventListener(PropertyChangeListener.class, l);
	}

	/**
	 * Issued from property set methods to report value changes conditionally.
	 * <P>
	 *
	 * @param name
	 *            the property name.
	 * @param oldValue
	 *            the old property value.
	 * @param newValue
	 *            the new property value.
	 */
	protected void firePropertyChange(String name, byte oldValue, byte newValue) {
		if (oldValue != newValue) {
			firePropertyChangeEvent(name, new Byte(oldValue),
					new Byte(newValue));
		}
	}

	/**
	 * Issued from property set methods to report value changes conditionally.
	 * <P>
	 *
	 * @param name
	 *            the property name.
	 * @param oldValue
	 *            the old property value.
	 * @param newValue
	 *            the new property value.
	 */
	protected void firePropertyChange(String name, char oldValue, char newValue) {
		if (oldValue != newValue) {
			firePropertyChangeEvent(name, new Character(oldValue),
					new Character(newValue));
		}
	}

	/**
	 * Issued from property set methods to report value changes conditionally.
	 * <P>
	 *
	 * @param name
	 *            the property name.
	 * @param oldValue
	 *            the old property value.
	 * @param newValue
	 *            the new property value.
	 */
	protected void firePropertyChange(String name, short oldValue, short newValue) {
		if (oldValue != newValue) {
			firePropertyChangeEvent(name, new Short(oldValue), new Short(
					newValue));
		}
	}

	/**
	 * Issued from property set methods to report value changes conditionally.
	 * <P>
	 *
	 * @param name
	 *            the property name.
	 * @param oldValue
	 *            the old property value.
	 * @param newValue
	 *            the new property value.
	 */
	protected void firePropertyChange(String name, int oldValue, int newValue) {
		if (oldValue != newValue) {
			firePropertyChangeEvent(name, new Integer(oldValue), new Integer(
					newValue));
		}
	}

	/**
	 * Issued from property set methods to report value changes conditionally.
	 * <P>
	 *
	 * @param name
	 *            the property name.
	 * @param oldValue
	 *            the old property value.
	 * @param newValue
	 *            the new property value.
	 */
	protected void firePropertyChange(String name, long oldValue, long newValue) {
		if (oldValue != newValue) {
			firePropertyChangeEvent(name, new Long(oldValue), new Long(newValue));
		}
	}

	/**
	 * Issued from property set methods to report value changes conditionally.
	 * <P>
	 *
	 * @param name
	 *            the property name.
	 * @param oldValue
	 *            the old property value.
	 * @param newValue
	 *            the new property value.
	 */
	protected void firePropertyChange(String name, float oldValue, float newValue) {
		// Primitive float comparison means NaN to NaN always fires, because NaN != NaN, while 0.0f
		// to -0.0f never fires.
		if (oldValue != newValue) {
			firePropertyChangeEvent(name, new Float(oldValue),
					new Float(newValue));
		}
	}

	/**
	 * Issued from property set methods to report value changes conditionally.
	 * <P>
	 *
	 * @param name
	 *            the property name.
	 * @param oldValue
	 *            the old property value.
	 * @param newValue
	 *            the new property value.
	 */
	protected void firePropertyChange(String name, double oldValue,
			double newValue) {
		// As with float, NaN always counts as a change and signed zeros count as equal.
		if (oldValue != newValue) {
			firePropertyChangeEvent(name, new Double(oldValue), new Double(
					newValue));
		}
	}

	/**
	 * Issued from property set methods to report value changes conditionally.
	 * <P>
	 *
	 * @param name
	 *            the property name.
	 * @param oldValue
	 *            the old property value.
	 * @param newValue
	 *            the new property value.
	 */
	protected void firePropertyChange(String name, boolean oldValue,
			boolean newValue) {
		if (oldValue != newValue) {
			firePropertyChangeEvent(name, oldValue ? Boolean.TRUE
					: Boolean.FALSE, newValue ? Boolean.TRUE : Boolean.FALSE);
		}
	}

	/**
	 * Issued from property set methods to report value changes conditionally.
	 * <P>
	 *
	 * @param name
	 *            the property name.
	 * @param oldValue
	 *            the old property value.
	 * @param newValue
	 *            the new property value.
	 */
	protected void firePropertyChange(String name, Object oldValue,
			Object newValue) {
		// Object values are compared with equals, so an equal-but-distinct new value fires no
		// event and does not mark the object changed. A null-to-null change is also silent.
		if (!equals(oldValue, newValue)) {
			firePropertyChangeEvent(name, oldValue, newValue);
		}
	}

	/**
	 * Issued from property set methods to report value changes conditionally.
	 * <P>
	 *
	 * @param name
	 *            the property name.
	 * @param oldValues
	 *            the old property value.
	 * @param newValues
	 *            the new property value.
	 */
	protected void firePropertyChange(String name, Object[] oldValues,
			Object[] newValues) {
		// Arrays are compared element by element. Two nulls count as equal, a null and a non-null
		// never do, and arrays of different lengths never do.
		if (!this.equals(oldValues, newValues)) {
			firePropertyChangeEvent(name, oldValues, newValues);
		}
	}

	/**
	 * Helper method to determine if two arrays of values are equal.
	 */
	private boolean equals(Object[] o1, Object[] o2) {
		if (o1 == null && o2 == null) {
			return true;
		} else if (o1 != null && o2 != null) {
			if (o1.length != o2.length) {
				return false;
			}
			for (int i = 0; i < o1.length; i++) {
				if (!this.equals(o1[i], o2[i])) {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Helper method to determine if two values are equal.
	 */
	private boolean equals(Object o1, Object o2) {
		if (o1 == null) {
			return (o2 == null);
		} else {
			return o1.equals(o2);
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	// Private methods & data.
	// /////////////////////////////////////////////////////////////////////////
	/**
	 * Marks the object changed and dispatches <code>PropertyChangeEvents</code>.
	 *
	 * @param name
	 *            the name of changed attribute.
	 * @param oldValue
	 *            the old value of the changed attribute.
	 * @param newValue
	 *            the new value of the changed attribute.
	 */
	private final void firePropertyChangeEvent(String name, Object oldValue,
			Object newValue) {
		// The object is marked changed before listeners run, so isChanged() already reads true
		// inside a listener. This does not hold for new or deleted objects.
		markChanged();

		EventListener[] al = getListeners(PropertyChangeListener.class);
		if (al.length > 0) {
			PropertyChangeEvent event = new PropertyChangeEvent(this, name,
					oldValue, newValue);
			// Listeners are notified last-registered first. Each listener receives the same event
			// instance.
			for (int i = al.length - 1; i >= 0; i--) {
				((PropertyChangeListener) al[i]).propertyChange(event);
			}
		}
	}

	/**
	 * Allows runtime interest registration for
	 * <code>ClientObjectEvent</code>s.
	 *
	 * @param l
	 *            the client object listener.
	 */
	public final void addClientObjectListener(ClientObjectListener l) {
		addEventListener(ClientObjectListener.class, l);
	}

	/**
	 * Detaches a client object listener from the managed object.
	 *
	 * @param l
	 *            the client object listener.
	 */
	public final void removeClientObjectListener(ClientObjectListener l) {
		removeEventListener(ClientObjectListener.class, l);
	}

	/**
	 * Dispatches a <code>ClientObjectEvent</code> to the registered listeners.
	 * <P>
	 *
	 * @param id
	 *            the event ID
	 * @param object
	 *            the event object.
	 */
	protected void fireClientObjectEvent(int id, Object object) {
		// Client object events do not mark the object changed, unlike property change events.
		EventListener[] al = getListeners(ClientObjectListener.class);
		if (al.length > 0) {
			ClientObjectEvent event = new ClientObjectEvent(this, id, object);
			for (int i = al.length - 1; i >= 0; i--) {
				((ClientObjectListener) al[i]).dispatch(event);
			}
		}
	}

	/**
	 * Utility method to convert a list of long objectIds to an array of long
	 * primitives
	 *
	 * @param list
	 *            the list
	 * @return long returns long primitive array
	 */
	protected final long[] listToLongArray(List list) {
		// Every element must be a Long; any other element type throws ClassCastException.
		long[] res = new long[list.size()];
		for (int i = 0; i < list.size(); i++) {
			res[i] = ((Long) list.get(i)).longValue();
		}
		return res;
	}

	private static void appendATDefinition(List linkedObjects,
			ATDefinition atDef) {
		// Only parent definitions carry dependents; their dependent definitions are passed to
		// appendLinks, which adds their links but not the dependents themselves.
		if (atDef.isParent()) {
			Vector depATDefs = atDef.getDependentATDefinitions();
			for (int i = 0; i < depATDefs.size(); i++) {
				appendLinks(linkedObjects, depATDefs.get(i));
			}
		}
	}

	private static void appendATRowLinks(List linkedObjects, ATRowBase atRow) {
		try {
			ATDefinition atDefinition = atRow.getATDefinition();

			// append atDefinition
			if (!atDefinition.isDependent()) {
				appendLinks(linkedObjects, atDefinition);
			}

			// append linked objects by dataCells
			DATCell[] dataCells = ((DATRow) atRow.getInnerData()).getDataCells();

			// local DependentATRow
			if (atRow instanceof ParentATRow) {
				Vector depATRows = ((ParentATRow) atRow).getDependentATRows();
				for (int j = 0; j < depATRows.size(); j++) {
					appendATRowLinks(linkedObjects, ((ATRowBase) depATRows.get(j)));
				}
			} else if ((atRow instanceof ATRow)
					&& (((ATRow) atRow).getATDefinition())
							.getDataManagementType() == IATDefinitionDataManagementTypes.TYPE_EXPORTABLE
					&& QualityRecipeHandler.isQualityRecipeATRow(((ATRow) atRow))) {
				// quality recipe row: reset the quality metrics state and
				// append its dependents
				atRow.setValue("qmState", Long.valueOf(-1L));
				// The default server is used here rather than the row's own server, because this
				// method is static.
				Vector qrDeps = QualityRecipeHandler
						.getQualityRecipeDependents(
								ServerImpl.getDefaultServer(),
								((ATRow) atRow).getKey());
				for (int d = 0; d < qrDeps.size(); d++) {
					appendLinks(linkedObjects, (ATRow) qrDeps.get(d));
				}
			}

			// object (8), measured value (10) and number (13) cells
			for (int i = 0; i < dataCells.length; i++) {
				if (dataCells[i].getDataType() == 8) {
					Response response = atRow.getKeyed(dataCells[i].getName());
					if (response.isOk()) {
						Object linkObj = response.getResult();

						if (checkCanExportable(linkObj) == true) {
							appendLinks(linkedObjects, linkObj);

						}
					}
				} else if ((dataCells[i].getDataType() == 10)
						|| (dataCells[i].getDataType() == 13)) {
					appendLinks(linkedObjects, atRow.getValue(dataCells[i].getName()));
				}
			}
		} catch (Exception e) {
			EventLog.dispatchException(
					e,
					com.allevia.compatibility.client.AbstractClient.class,
					"appendATRowLinks" + "(" + atRow.toString() + ")");
		}
	}

	// object links are added only for non-nullable columns
	public static void appendATRowLinksForCMD(List linkedObjects,
			ATRowBase atRow) {
		try {
			ATDefinition atDefinition = atRow.getATDefinition();

			// append atDefinition
			if (!atDefinition.isDependent()) {
				appendLinks(linkedObjects, atDefinition);
			}

			// append linked objects by dataCells
			DATCell[] dataCells = ((DATRow) atRow.getInnerData()).getDataCells();

			// local DependentATRow
			if (atRow instanceof ParentATRow) {
				// Dependent rows are walked with this same method, so the nullable-column rule
				// also applies to them. No quality recipe handling happens on this path.
				Vector depATRows = ((ParentATRow) atRow).getDependentATRows();
				for (int j = 0; j < depATRows.size(); j++) {
					appendATRowLinksForCMD(linkedObjects, ((ATRowBase) depATRows
							.get(j)));
				}
			}

			// object (8), measured value (10) and number (13) cells
			for (int i = 0; i < dataCells.length; i++) {
				if (dataCells[i].getDataType() == 8) {
					Response response = atRow.getKeyed(dataCells[i].getName());
					if (response.isOk()) {
						Object linkObj = response.getResult();
						// Unlike appendATRowLinks, object cells are followed only for non-nullable
						// columns. Measured value and number cells are followed regardless of
						// nullability.
						if (checkCanExportable(linkObj) == true
								&& !atDefinition.getATColumnDefinition(
										dataCells[i].getName()).isNullable()) {
							appendLinks(linkedObjects, linkObj);
						}
					}
				} else if ((dataCells[i].getDataType() == 10)
						|| (dataCells[i].getDataType() == 13)) {
					appendLinks(linkedObjects, atRow.getValue(dataCells[i].getName()));
				}
			}
		} catch (Exception e) {
			EventLog.dispatchException(
					e,
					com.allevia.compatibility.client.AbstractClient.class,
					"appendATRowLinksForCMD" + "(" + atRow.toString() + ")");
		}
	}

	// runtime objects are not exportable; categorical objects and AT rows are
	private static boolean checkCanExportable(Object object) {
		// Runtime types listed here are excluded even when they are Categorical. An ATRow is
		// always accepted, whatever the other checks say.
		boolean isSupported = (((object instanceof ProcessStepControlRecipe)
				|| (object instanceof ControlRecipe)
				|| (object instanceof ProcessStep)
				|| (object instanceof OrderStep) || (object instanceof Batch)
				|| (object instanceof InventoryBatch)
				|| (object instanceof Sublot)
				|| (object instanceof ProcessOrder)
				|| (object instanceof Order)
				|| (object instanceof ConsumedPart)
				|| (object instanceof Report) || (object instanceof TestInstance)) == true) ? true
				: false;

		if (isSupported == false && object instanceof Categorical) {
			return true;
		} else if (object instanceof ATRow) {
			return true;
		} else {
			return false;
		}
	}

	private static void appendNamedUDALinks(List linkedObjects, INamedUDA uda) {
		try {
			Class<?> objectClass = uda.getClass();
			// getUDA is declared on Connectable and Step
			if (Connectable.class.isAssignableFrom(objectClass)) {
				objectClass = Connectable.class;
			} else if (objectClass == EmbeddedStep.class) {
				objectClass = Step.class;
			}

			// getUDA is looked up as a declared method on the class chosen above. Subclasses that
			// only inherit it would not be found by getDeclaredMethod, hence the remapping to
			// Connectable and Step.
			Method getUDAMethod = objectClass.getDeclaredMethod("getUDA", null);
			UDAInstance udaInstance = (UDAInstance) getUDAMethod.invoke(uda, null);

			UDADefinition udaDef = udaInstance.getUDADefinition();
			// A definition without named items adds nothing, not even the definition itself.
			if (udaDef != null && !udaDef.getNamedItems().isEmpty()) {
				// append UDADefinition itself, and process values as
				// well...
				appendLinks(linkedObjects, udaDef);
				ListIterator items = udaDef.getNamedItems()
						.listIterator();
				while (items.hasNext()) {
					UDADefinitionItem item = (UDADefinitionItem) items.next();
					if (item.getType() == 8) {
						// Object-type items whose object type is in RTUdaSupport.TR_UDA_TYPE are
						// not followed. Every other object item, and measured value and number
						// items, are appended.
						if (!RTUdaSupport.TR_UDA_TYPE.contains(new Short(item
								.getObjectType()))) {
							appendLinks(linkedObjects, udaInstance.getUDA(item
									.getName(), false));
						}
					} else if ((item.getType() == 10)
							|| (item.getType() == 13)) {
						appendLinks(linkedObjects, udaInstance.getUDA(item.getName(),
								false));
					}
				}
			}
		} catch (Exception e) {
			EventLog.dispatchException(
					e,
					com.allevia.compatibility.client.AbstractClient.class,
					"appendNamedUDALinks" + "(" + uda.toString() + ")");
		}
	}

	private static void appendUDADefaultValueLinks(List linkedObjects,
			UDADefinition udaDef) {
		try {
			ListIterator items = udaDef.getNamedItems()
					.listIterator();
			while (items.hasNext()) {
				UDADefinitionItem item = (UDADefinitionItem) items.next();
				if (item.getType() == 8) {
					if (!RTUdaSupport.TR_UDA_TYPE.contains(new Short(item
							.getObjectType()))) {
						appendLinks(linkedObjects, item.getDefaultValue());
					}
				} else if ((item.getType() == 10)
						|| (item.getType() == 13)) {
					appendLinks(linkedObjects, item.getDefaultValue());
				}
			}
		} catch (Exception e) {
			EventLog.dispatchException(
					e,
					com.allevia.compatibility.client.AbstractClient.class,
					"appendUDADefaultValueLinks" + "(" + udaDef.toString() + ")");
		}
	}

	private static void appendParameterLinks(List linkedObjects, Keyed keyed) {
		// Only Parameter Supported Object
		if (keyed.isParameterSupported() == false) {
			return;
		}

		try {
			Parameter pArray[] = keyed.getParameters();
			for (int i = 0; i < pArray.length; i++) {
				pArray[i].getLinkedObject(linkedObjects);
			}
		} catch (Exception e) {
			EventLog.dispatchException(
					e,
					com.allevia.compatibility.client.AbstractClient.class,
					"appendParameterLinks" + "(" + keyed.toString() + ")");
		}
	}

	/**
	 * Add your links - this object and any links you may have. Recursively calls
	 * itself to find everyone.
	 */
	protected static void appendLinks(List linkedObjects, Object obj) {
		// Lists and arrays are flattened recursively, so nested collections of any depth
		// contribute their client objects. Null elements match no branch and are ignored.
		if (obj instanceof List) {
			ListIterator enumerate = ((List) obj).listIterator();
			while (enumerate.hasNext()) {
				appendLinks(linkedObjects, enumerate.next());
			}
		} else if (obj instanceof Object[]) {
			Object[] array = (Object[]) obj;
			for (int i = 0; i < array.length; i++) {
				appendLinks(linkedObjects, array[i]);
			}
		} else if (obj instanceof AbstractClient) {
			// Objects already in the list are skipped entirely, including their links. This keeps
			// cycles such as Port to owner to Port from recursing forever.
			if (linkedObjects.contains(obj) == false) {
				// subordinate objects are not added themselves, but their
				// links are still appended below
				if (((obj instanceof Dependent) == false)
						&& ((obj instanceof AlternateBomItem) == false)
						&& ((obj instanceof AlternatePart) == false)
						&& ((obj instanceof AlternatePartGroup) == false)
						&& ((obj instanceof Connection) == false)
						&& ((obj instanceof ConsumptionPlan) == false)
						&& ((obj instanceof Port) == false)
						&& ((obj instanceof ProductionPlan) == false)
						&& ((obj instanceof ApplicationItem) == false)
						&& ((obj instanceof ConfigurationProperty) == false)
						&& ((obj instanceof WorkEvent) == false)
						&& (((obj instanceof ATDefinition) == false || (((ATDefinition) obj)
								.isDependent() == false)))
						&& (((obj instanceof ATRow) == false || (((ATRow) obj)
								.getATDefinition()).getDataManagementType() == IATDefinitionDataManagementTypes.TYPE_EXPORTABLE))) {

					// UoM conversions are added only with a positive key
					if ((obj instanceof UoMConversion) == true) {
						DKeyed dKeyed = ((DKeyed) ((AbstractClient) obj)
								.getInnerData());

						// A UoM conversion with key 0 or less has not been persisted, so it is not
						// added. Its links are still followed below.
						if (dKeyed.getKey() > 0) {
							linkedObjects.add(obj);
						}
					} else {
						linkedObjects.add(obj);
					}
				}

				// named UDA
				if (obj instanceof INamedUDA) {
					appendNamedUDALinks(linkedObjects, (INamedUDA) obj);
				}

				// Local associated AT Rows (QR)
				if ((obj instanceof ATRow)
						&& (((ATRow) obj).getATDefinition()).getDataManagementType() == IATDefinitionDataManagementTypes.TYPE_EXPORTABLE) {
					appendATRowLinks(linkedObjects, ((ATRow) obj));
				}

				// ATDefinition
				if (obj instanceof ATDefinition) {
					appendATDefinition(linkedObjects, ((ATDefinition) obj));
				}

				if (obj instanceof FlexibleStateModel) {
					STADefinition stsDef = ((FlexibleStateModel) obj)
							.getSTADefinition();
					if (stsDef != null) {
						List sdis = stsDef.getSTADefinitionItems();
						for (int i = 0; i < sdis.size(); ++i) {
							STADefinitionItem sdi = (STADefinitionItem) sdis.get(i);
							// AT row (64) and parent AT row (168) items
							if (sdi.getObjectType() == IObjectTypes.AT_ROW
									|| sdi.getObjectType() == IObjectTypes.PARENT_AT_ROW) {
								ATDefinition ati = sdi.getObjectDefinition();
								if (ati != null && ati instanceof ILinkObject)
									sdi.getLinkedObject(linkedObjects);
							}
						}
					}
				}

				if (obj instanceof UDADefinition) {
					appendUDADefaultValueLinks(linkedObjects, (UDADefinition) obj);
				}

				if (obj instanceof Keyed) {
					appendParameterLinks(linkedObjects, ((Keyed) obj));
				}

				if (obj instanceof ILinkObject) {
					((ILinkObject) obj).getLinkedObject(linkedObjects);
				}

				if ((obj instanceof Keyed)
						&& (obj instanceof IUpdateDeleteAccessControlled)) {
					appendLinks(linkedObjects,
							((IUpdateDeleteAccessControlled) obj)
									.getUpdatePrivilege()); // add UpdateAP
					appendLinks(linkedObjects,
							((IUpdateDeleteAccessControlled) obj)
									.getDeletePrivilege()); // add DeleteAP
				}

				// Connectable objects pull in their ports and connections, and ports and
				// connections pull in their owner. Starting from any of the three therefore
				// reaches the whole graph; the contains check above stops the loop back.
				if (obj instanceof IConnectable) {
					appendLinks(linkedObjects, ((IConnectable) obj).getPorts());
					appendLinks(linkedObjects, ((IConnectable) obj).getConnections());
					((Keyed) obj).getGraphInfoSupport();
				} else if (obj instanceof Port) {
					// add the owner of the port.
					appendLinks(linkedObjects, ((Port) obj).getOwner());
				} else if (obj instanceof Connection) {
					// add the owner of the connection.
					appendLinks(linkedObjects, ((Connection) obj).getOwner());
				}
			}

		} else if (obj instanceof MeasuredValue) {
			// A measured value is not a client object itself; only its unit of measure is linked.
			appendLinks(linkedObjects, (UnitOfMeasure) ((MeasuredValue) obj)
					.getUnitOfMeasure());
		}
	}

	/**
	 * Returns the class associated with the specified object type index (see
	 * IObjectTypes).
	 */
	public static Class getClientClass(short classNameIndex) {
		// Maps persisted object type indexes to client classes. Each case must stay in step with
		// IObjectTypes; an unlisted index throws unless the RTUDA extension claims it.
		Class c = null;

		switch (classNameIndex) {
		case IObjectTypes.ACCOUNT:
			c = Account.class;
			break;
		case IObjectTypes.BILL_OF_MATERIALS:
			c = BillOfMaterials.class;
			break;
		case IObjectTypes.CARRIER:
			c = Carrier.class;
			break;
		case IObjectTypes.CHECKLIST:
			c = ChecklistDefinition.class;
			break;
		case IObjectTypes.DATA_COLLECTION_SET:
			c = DataCollectionSet.class;
			break;
		case IObjectTypes.DEFECT_REPAIR_ENTRY:
			c = DefectRepairEntry.class;
			break;
		case IObjectTypes.EQUIPMENT:
			c = Equipment.class;
			break;
		case IObjectTypes.DE_ANZA_FORM:
			c = DeAnzaForm.class;
			break;
		case IObjectTypes.GENERIC:
			c = DsImage.class;
			break;
		case IObjectTypes.HIERARCHY:
			c = Hierarchy.class;
			break;
		case IObjectTypes.SUBROUTINE:
			c = Subroutine.class;
			break;
		case IObjectTypes.DS_LIST:
			c = DsList.class;
			break;
		case IObjectTypes.LOCATION:
			c = Location.class;
			break;
		case IObjectTypes.MESSAGE_PACK:
			c = DsMessages.class;
			break;
		case IObjectTypes.PART:
			c = Part.class;
			break;
		case IObjectTypes.PRODUCTION_LINE:
			c = ProductionLine.class;
			break;
		case IObjectTypes.PRODUCTION_QUEUE:
			c = ProductionQueue.class;
			break;
		case IObjectTypes.RESOURCE_CONDITION:
			c = ResourceCondition.class;
			break;
		case IObjectTypes.RESOURCE_ROUTE:
			c = ResourceRoute.class;
			break;
		case IObjectTypes.ROUTE:
			c = Route.class;
			break;
		case IObjectTypes.OPERATION:
			c = Operation.class;
			break;
		case IObjectTypes.T_BILL_OF_MATERIALS:
			c = RTBom.class;
			break;
		case IObjectTypes.STATION:
			c = Station.class;
			break;
		case IObjectTypes.TEST_DEFINITION:
			c = TestDefinition.class;
			break;
		case IObjectTypes.USER:
			c = User.class;
			break;
		case IObjectTypes.USER_GROUP:
			c = UserGroup.class;
			break;
		case IObjectTypes.WORK_CENTER:
			c = WorkCenter.class;
			break;
		case IObjectTypes.WORK_INSTRUCTION:
			c = WorkInstruction.class;
			break;
		case IObjectTypes.CHECKLIST_INSTANCE:
			c = Checklist.class;
			break;
		case IObjectTypes.AT_DEFINITION:
			c = ATDefinition.class;
			break;
		case IObjectTypes.AT_ROW:
			c = ATRow.class;
			break;
		case IObjectTypes.NAMED_FILTER:
			c = NamedFilter.class;
			break;
		case IObjectTypes.CARRIER_CLASS:
			c = CarrierClass.class;
			break;
		case IObjectTypes.EQUIPMENT_CLASS:
			c = EquipmentClass.class;
			break;
		case IObjectTypes.PART_CLASS:
			c = PartClass.class;
			break;
		case IObjectTypes.EVENT_SHEET_HOLDER:
			c = EventSheetHolder.class;
			break;
		case IObjectTypes.LOCALE:
			c = Locale.class;
			break;
		case IObjectTypes.UNIT_OF_MEASURE:
			c = UnitOfMeasure.class;
			break;
		case IObjectTypes.UOM_CONVERSION:
			c = UoMConversion.class;
			break;
		case IObjectTypes.APPLICATION:
			c = Application.class;
			break;
		case IObjectTypes.ADD_ON:
			c = AddOn.class;
			break;
		case IObjectTypes.ACCESS_PRIVILEGE:
			c = AccessPrivilege.class;
			break;
		case IObjectTypes.LABEL_DATA_DEFINITION:
			c = LabelDataDefinition.class;
			break;
		case IObjectTypes.LABEL_DESIGN:
			c = LabelDesign.class;
			break;
		case IObjectTypes.LABEL_VARIABLE:
			c = LabelVariable.class;
			break;
		case IObjectTypes.LABEL:
			c = Label.class;
			break;
		case IObjectTypes.BATCH:
			c = Batch.class;
			break;
		case IObjectTypes.MASTER_RECIPE:
			c = MasterRecipe.class;
			break;
		case IObjectTypes.PROCESS_BOM:
			c = ProcessBillOfMaterials.class;
			break;
		case IObjectTypes.PROCESS_ORDER:
			c = ProcessOrder.class;
			break;
		case IObjectTypes.CONTROL_RECIPE:
			c = ControlRecipe.class;
			break;
		case IObjectTypes.ORDER_STEP:
			c = OrderStep.class;
			break;
		case IObjectTypes.REPORT_DATA_DEFINITION:
			c = ReportDataDefinition.class;
			break;
		case IObjectTypes.REPORT_DESIGN:
			c = ReportDesign.class;
			break;
		case IObjectTypes.REPORT:
			c = Report.class;
			break;
		case IObjectTypes.ORDER_STEP_INPUT:
			c = OrderStepInput.class;
			break;
		case IObjectTypes.ORDER_STEP_OUTPUT:
			c = OrderStepOutput.class;
			break;
		case IObjectTypes.ORDER_STEP_RELATIONSHIP:
			c = OrderStepRelationship.class;
			break;
		case IObjectTypes.ACTIVITY_SET:
			c = ActivitySet.class;
			break;
		case IObjectTypes.FLEXIBLE_STATE_MODEL:
			c = FlexibleStateModel.class;
			break;
		case IObjectTypes.SEMANTIC_PROPERTY:
			c = SemanticProperty.class;
			break;
		case IObjectTypes.SEMANTIC_PROPERTY_SET:
			c = SemanticPropertySet.class;
			break;
		case IObjectTypes.FSM_CONFIGURATION:
			c = FSMConfiguration.class;
			break;
		case IObjectTypes.DATA_DICTIONARY_CLASS:
			c = DataDictionaryClass.class;
			break;
		case IObjectTypes.LIBRARY_HOLDER:
			c = LibraryHolder.class;
			break;
		case IObjectTypes.ACTIVITY_SET_TASK:
			c = ActivitySetTask.class;
			break;
		case IObjectTypes.EDITOR_TASK:
			c = EditorTask.class;
			break;
		case IObjectTypes.FORM_TASK:
			c = FormTask.class;
			break;
		case IObjectTypes.TASK_GROUP:
			c = TaskGroup.class;
			break;
		case IObjectTypes.WORK_CENTER_CLASS:
			c = WorkCenterClass.class;
			break;
		case IObjectTypes.PARENT_AT_ROW:
			c = ParentATRow.class;
			break;
		case IObjectTypes.DEPENDENT_AT_ROW:
			c = DependentATRow.class;
			break;
		case IObjectTypes.SITE:
			c = Site.class;
			break;
		case IObjectTypes.AREA:
			c = Area.class;
			break;
		case IObjectTypes.LD_TEMPLATE:
			c = LDTemplate.class;
			break;
		case IObjectTypes.LD_TAG_SET_DEFINITION:
			c = LDTagSetDefinition.class;
			break;
		case IObjectTypes.SHIFT:
			c = Shift.class;
			break;
		case IObjectTypes.WORK_SCHEDULE:
			c = WorkSchedule.class;
			break;
		case IObjectTypes.CONNECTION:
			c = Connection.class;
			break;
		case IObjectTypes.PALLET:
			c = Pallet.class;
			break;
		case IObjectTypes.STORAGE_UNIT:
			c = StorageUnit.class;
			break;
		case IObjectTypes.STORAGE_UNIT_CLASS:
			c = StorageUnitClass.class;
			break;
		case IObjectTypes.STORAGE_ZONE:
			c = StorageZone.class;
			break;
		case IObjectTypes.PORT:
			c = Port.class;
			break;
		case IObjectTypes.TEMPLATE_RECIPE:
			c = TemplateRecipe.class;
			break;
		case IObjectTypes.STATE_PROXY:
			c = StateProxy.class;
			break;
		case IObjectTypes.INVENTORY_BATCH:
			c = InventoryBatch.class;
			break;
		case IObjectTypes.NAMED_PATH:
			c = NamedPath.class;
			break;

		// Indexes not listed here may still belong to a runtime UDA extension. Only when that
		// lookup also yields null is the index rejected. The exception message names the index
		// through IObjectTypes.
		default:
			// check RTUDA extension
			c = RTUdaSupport.getClientClass(classNameIndex);
			if (c != null)
				break;

			throw new IllegalArgumentException("object type "
					+ com.allevia.core.utility.Utility.getEnum(IObjectTypes.class,
							classNameIndex) + " provided is not valid.");
		}
		return (c);
	}

	/**
	 * Common method used by implementors of subclasses to fetch a single unique
	 * server object from the server instance by its key.
	 * <p>
	 *
	 * @return AbstractClient referenced by the id
	 */
	protected AbstractClient _getObject(Class<?> clientClass, long id)
			throws AlleviaException {
		return _getObject(clientClass, id, null);
	}

	/**
	 * Common method used by implementors of subclasses to fetch a single unique
	 * server object from the server instance by its key.
	 * <p>
	 *
	 * @return AbstractClient referenced by the id
	 */
	protected AbstractClient _getObject(Class<?> clientClass, long id, Keyed parent)
			throws AlleviaException {
		// NO_KEY (0) means "no reference", so a zero id never reaches a manager. A missing server,
		// for example right after deserialization without a default server, also returns null
		// instead of throwing.
		if (id == NO_KEY || server == null) {
			return null;
		} else if (isAudit()) {
			// Audit objects resolve to the first audit revision returned by the manager. When the
			// manager supports neither audits nor units of measure, the method falls through to
			// the final return null.
			if (server.getObjectManager(clientClass) instanceof IAuditManager) {
				List<?> list = ((IAuditManager) server
						.getObjectManager(clientClass, parent)).getAuditRevisions(
						id, 1);
				if (list != null && list.size() > 0) {
					return (AbstractClient) list.get(0);
				}
			} else if (server.getObjectManager(clientClass,
					parent) instanceof UnitOfMeasureManager) {
				// This lookup passes no parent, while the instanceof test above does. Both calls
				// must yield the same manager for the cast to hold.
				UnitOfMeasureManager manager = (UnitOfMeasureManager) server
						.getObjectManager(clientClass);
				return (AbstractClient) manager.getObject(id);
			}
		} else if (isHistorical() == false) {
			// Test instances and process order items have no object manager of their own that
			// getObject can serve. They are fetched through the owning definition or order manager
			// instead.
			if (clientClass == TestInstance.class) {
				TestDefinitionManager manager = (TestDefinitionManager) server
						.getObjectManager(clientClass);
				return (AbstractClient) manager.getTestInstance(id);
			} else if (clientClass == ProcessOrderItem.class) {
				ProcessOrderManager manager = (ProcessOrderManager) server
						.getObjectManager(clientClass);
				return (AbstractClient) manager.getOrderItem(id);
			} else {
				return (AbstractClient) (server.getObjectManager(clientClass,
						parent)).getObject(id);
			}
		} else {
			// search by key within the site of this object
			Filter filter = FilterSupport.createFilter(clientClass, server);
			// Historical objects are looked up by filter and restricted to this object's site
			// number, so a key is never matched against another site's history. Only one row is
			// wanted.
			filter.setHistorical(true);
			filter.addSearchBy(IKeyedFilterAttributes.KEY, (short) 1, id);
			filter.addSearchBy(IKeyedFilterAttributes.SITE_NUMBER, (short) 1, getSiteNumber());
			filter.setMaxRows(1);
			List<?> list = server.getObjectManager(clientClass).getObjects(filter);
			if (list != null && list.size() > 0) {
				return (AbstractClient) list.get(0);
			}
		}
		return null;
	}

	/**
	 * Common method used by implementors of subclasses to fetch a single unique
	 * server object from the server instance by its name.
	 *
	 * @return AbstractClient referenced by the name.
	 */
	protected AbstractClient _getObject(Class<?> clientClass, String name)
			throws AlleviaException {
		// Lookup by name has no audit path; audit clients must use the key-based overload.
		if ((name == null) || (server == null)) {
			return null;
		} else if (isAudit()) {
			throw new IllegalArgumentException(
					"fetching of audit objects by name not supported");
		} else if (isHistorical() == false) {
			return (AbstractClient) (server.getObjectManager(clientClass))
					.getObject(name);
		} else {
			// search by name within the site of this object
			Filter filter = FilterSupport.createFilter(clientClass, server);
			filter.setHistorical(true);
			filter.addSearchBy(IKeyedFilterAttributes.NAME, (short) 1, name);
			filter.addSearchBy(IKeyedFilterAttributes.SITE_NUMBER, (short) 1, getSiteNumber());
			filter.setMaxRows(1);
			List<?> list = server.getObjectManager(clientClass).getObjects(filter);
			if ((list != null) && (list.size() > 0)) {
				return (AbstractClient) list.get(0);
			}
		}
		return null;
	}

	/**
	 * Return objects referenced by primary keys.
	 *
	 * @return Vector of objects referenced by key
	 */
	protected List _getObjects(Class<?> clientClass, long[] keys)
			throws AlleviaException {
		if ((keys == null) || (server == null)) {
			return null;
		} else if (isAudit() == true) {
			// Audit keys are resolved one at a time, and keys with no revision are silently
			// skipped. The returned list can therefore be shorter than keys.
			List<Object> list = new Vector<Object>(keys.length);
			for (int i = 0; i < keys.length; i++) {
				AbstractClient ma = _getObject(clientClass, keys[i]);
				if (ma != null) {
					list.add(ma);
				}
			}
			return list;
		} else if (isHistorical() == false) {
			return server.getObjectManager(clientClass).getObjects(keys);
		} else {
			// search by keys within the site of this object
			Filter filter = FilterSupport.createFilter(clientClass, server);
			filter.setHistorical(true);
			// The second argument differs from the single-key lookup because an array of keys is
			// passed. No row limit is set, so every match within the site is returned.
			filter.addSearchBy(IKeyedFilterAttributes.KEY, (short) 2, keys);
			filter.addSearchBy(IKeyedFilterAttributes.SITE_NUMBER, (short) 1, getSiteNumber());
			return server.getObjectManager(clientClass).getObjects(filter);
		}
	}

	/**
	 * Return the Keyed object represented by objectTypeIndex and key. Some
	 * object types are fetched through their specific manager, all others
	 * through the object manager of the type. See IObjectTypes for the mapping.
	 *
	 * @param objectTypeIndex
	 *            the object type index from IObjectTypes
	 * @param key
	 *            the primary key for the object
	 * @return Keyed the appropriate Keyed object for the given object type
	 */
	protected Keyed _getObject(short objectTypeIndex, long key)
			throws AlleviaException {
		Keyed keyed = null;
		// Several type indexes share one fetch, for example 72 to 74 all map to alternate BOM
		// items. These types are served by specific managers; every other index falls to the
		// type's object manager.
		switch (objectTypeIndex) {
		case IObjectTypes.BOM_ITEM:
		case IObjectTypes.T_BOM_ITEM:
			keyed = getServerImpl().getTBomManager().getBillOfMaterials(key);
			break;
		case IObjectTypes.DEFECT_REPAIR_ENTRY:
			keyed = getServerImpl().getTestDefinitionManager()
					.getDefectRepairEntry(key);
			break;
		case IObjectTypes.QUEUE:
			keyed = getServerImpl().getRouteManager().getQueue(key);
			break;
		case IObjectTypes.STEP:
			keyed = getServerImpl().getRouteManager().getStep(key);
			break;
		case IObjectTypes.TMPL_BOM_ITEM:
			keyed = getServerImpl().getBomManager().getBomItem(key);
			break;
		case IObjectTypes.TEST_INSTANCE:
			keyed = getServerImpl().getTestDefinitionManager()
					.getTestInstance(key);
			break;
		case IObjectTypes.TEST_RESULT:
			keyed = getServerImpl().getTestDefinitionManager().getTestResult(
					key);
			break;
		case IObjectTypes.ORDER_ITEM:
			keyed = getServerImpl().getOrderManager().getOrderItem(key);
			break;
		case IObjectTypes.ALTERNATE_BOM_ITEM:
		case IObjectTypes.T_ALTERNATE_BOM_ITEM:
		case IObjectTypes.TMPL_ALTERNATE_BOM_ITEM:
			keyed = getServerImpl().getBomManager().getAlternateBomItem(key);
			break;
		case IObjectTypes.CONSUMPTION_PLAN:
		case IObjectTypes.T_CONSUMPTION_PLAN:
		case IObjectTypes.TMPL_CONSUMPTION_PLAN:
			keyed = getServerImpl().getBomManager().getConsumptionPlan(key);
			break;
		case IObjectTypes.PRODUCTION_PLAN:
		case IObjectTypes.T_PRODUCTION_PLAN:
		case IObjectTypes.TMPL_PRODUCTION_PLAN:
			keyed = getServerImpl().getBomManager().getProductionPlan(key);
			break;
		case IObjectTypes.BATCH:
			keyed = getServerImpl().getBatchManager().getBatch(key);
			break;
		case IObjectTypes.PROCESS_BOM_ITEM:
			keyed = getServerImpl().getProcessBomManager().getProcessBomItem(key);
			break;
		case IObjectTypes.PROCESS_ORDER_ITEM:
			keyed = getServerImpl().getProcessOrderManager().getOrderItem(key);
			break;
		case IObjectTypes.INVENTORY_BATCH:
			keyed = getServerImpl().getInventoryBatchManager().getInventoryBatch(
					key);
			break;
		default:
			// An index with no object manager depends on getObjectManager's handling; this method
			// adds no check of its own.
			keyed = getServerImpl().getObjectManager(objectTypeIndex).getObject(
					key);
		}
		return keyed;
	}

	/**
	 * Common method used by implementors of subclasses to fetch a single
	 * atRow from the server instance by its key.
	 * <p>
	 *
	 * @return ATRow referenced by the id
	 */
	protected ATRow getATRow(ATManager manager, long id, boolean isDisplay)
			throws AlleviaException {
		// The class is used only to build the historical filter. Active and audit lookups go
		// through the supplied ATManager.
		Class<?> clientClass = ATRow.class;
		if ((id == NO_KEY) || (server == null)) {
			return null;
		} else if (isAudit()) {
			// If the manager does not support audits, execution falls through to return null.
			if (manager instanceof IAuditManager) {
				List<?> list = manager.getAuditRevisions(id, 1);
				if (list != null && list.size() > 0) {
					return (ATRow) list.get(0);
				}
			}
		} else if (isHistorical() == false) {
			return manager.getATRow(id, isDisplay);
		} else {
			// search by key within the site of this object
			Filter filter = FilterSupport.createFilter(clientClass, server);
			filter.setHistorical(true);
			filter.addSearchBy(IKeyedFilterAttributes.KEY, (short) 1, id);
			filter.addSearchBy(IKeyedFilterAttributes.SITE_NUMBER, (short) 1, getSiteNumber());
			filter.setMaxRows(1);
			List<?> list = manager.getObjects(filter);
			if ((list != null) && (list.size() > 0)) {
				return (ATRow) list.get(0);
			}
		}
		return null;
	}

	/**
	 * Return attributes of the objects matched by the filter.
	 *
	 * @return Vector of attributes
	 */
	protected Vector _getObjectAttributes(Class<?> clientClass,
			DAttribute[] attributes, Filter filter) throws AlleviaException {
		// Audit clients get null rather than attributes. Callers must treat null as "no data", not
		// as an empty result.
		if ((filter == null) || (server == null)) {
			return null;
		} else if (isAudit() == true) {
			return null;
		} else if (isHistorical() == false) {
			return server.getObjectManager(clientClass).getObjectAttributes(
					attributes, filter);
		} else {
			// The caller's filter is modified in place: it is marked historical and given a site
			// restriction. Reusing that filter afterwards keeps these settings.
			filter.setHistorical(true);
			filter.addSearchBy(IKeyedFilterAttributes.SITE_NUMBER, (short) 1, getSiteNumber());
			return server.getObjectManager(clientClass).getObjectAttributes(
					attributes, filter);
		}
	}

	/**
	 * Return objects matched by the filter.
	 *
	 * @return List of objects matched by the filter
	 */
	protected List _getObjects(Class<?> clientClass, Filter filter)
			throws AlleviaException {
		// A new, unsaved object cannot own persisted children, so no query is issued and null is
		// returned.
		if (this.isNew() == true) {
			return null;
		} else if ((filter == null) || (server == null)) {
			return null;
		} else if (isAudit() == true) {
			return null;
		} else if (isHistorical() == false) {
			return server.getObjectManager(clientClass).getObjects(filter);
		} else {
			// As with attributes, the passed filter is changed in place before the query runs.
			filter.setHistorical(true);
			// search within the site of this object
			filter.addSearchBy(IKeyedFilterAttributes.SITE_NUMBER, (short) 1, getSiteNumber());
			return server.getObjectManager(clientClass).getObjects(filter);
		}
	}

	/**
	 * Fetch an AccessPrivilege referenced by key
	 * <p>
	 */
	protected AccessPrivilege _getAccessPrivilege(long id)
			throws AlleviaException {
		return (AccessPrivilege) _getObject(AccessPrivilege.class, id);
	}

	/**
	 * Fetch an Account referenced by key
	 * <p>
	 */
	protected Account _getAccount(long id) throws AlleviaException {
		return (Account) _getObject(Account.class, id);
	}

	/**
	 * Fetch a BOM referenced by key
	 * <p>
	 */
	protected BillOfMaterials _getBom(long id) throws AlleviaException {
		return (BillOfMaterials) _getObject(BillOfMaterials.class, id);
	}

	/**
	 * Fetch a Box referenced by key
	 * <p>
	 */
	protected Box _getBox(long id) throws AlleviaException {
		return (Box) _getObject(Box.class, id);
	}

	/**
	 * Fetch a carrier referenced by key
	 * <p>
	 */
	protected Carrier _getCarrier(long id) throws AlleviaException {
		return (Carrier) _getObject(Carrier.class, id);
	}

	/**
	 * Fetch a carrierClass referenced by key
	 * <p>
	 */
	protected CarrierClass _getCarrierClass(long id) throws AlleviaException {
		return (CarrierClass) _getObject(CarrierClass.class, id);
	}

	/**
	 * Fetch a Checklist referenced by key
	 * <p>
	 */
	protected Checklist _getChecklist(long id) throws AlleviaException {
		return (Checklist) _getObject(Checklist.class, id);
	}

	/**
	 * Fetch an Image referenced by key
	 * <p>
	 */
	protected DsImage _getDsImage(long id) throws AlleviaException {
		return (DsImage) _getObject(DsImage.class, id);
	}

	/**
	 * Fetch a Lookup referenced by key
	 * <p>
	 */
	protected DsList _getDsList(long id) throws AlleviaException {
		return (DsList) _getObject(DsList.class, id);
	}

	protected DsMessages _getDsMessages(long id) throws AlleviaException {
		return (DsMessages) _getObject(DsMessages.class, id);
	}

	/**
	 * Fetch an Equipment referenced by key.
	 * <p>
	 */
	protected Equipment _getEquipment(long id) throws AlleviaException {
		return (Equipment) _getObject(Equipment.class, id);
	}

	/**
	 * Fetch a list of Equipment referenced by key.
	 * <p>
	 */
	protected List _getEquipment(long[] id) throws AlleviaException {
		return _getObjects(Equipment.class, id);
	}

	/**
	 * Fetch an Equipment class referenced by key.
	 * <p>
	 */
	protected EquipmentClass _getEquipmentClass(long id)
			throws AlleviaException {
		return (EquipmentClass) _getObject(EquipmentClass.class, id);
	}

	/**
	 * Fetch a Hierarchy referenced by key.
	 * <p>
	 */
	protected Hierarchy _getHierarchy(long id) throws AlleviaException {
		return (Hierarchy) _getObject(Hierarchy.class, id);
	}

	/**
	 * Fetch a Label Design by key
	 * <p>
	 */
	protected LabelDesign _getLabelDesign(long id) throws AlleviaException {
		return (LabelDesign) _getObject(LabelDesign.class, id);
	}

	/**
	 * Fetch a Label Data Definition by key
	 * <p>
	 */
	protected LabelDataDefinition _getLabelDataDefinition(long id)
			throws AlleviaException {
		return (LabelDataDefinition) _getObject(LabelDataDefinition.class, id);
	}

	/**
	 * Fetch a Locale by key
	 * <p>
	 */
	protected Locale _getLocale(long id) throws AlleviaException {
		return (Locale) ((getServerImpl()).getLocaleManager()).getObject(id);
	}

	/**
	 * Fetch a Locale using the java locale
	 * <p>
	 */
	protected Locale _getLocale(java.util.Locale javaLocale)
			throws AlleviaException {
		String localeId = LocaleSupport.toUsEnglishString(javaLocale);
		return (Locale) ((getServerImpl()).getLocaleManager())
				.getObject(localeId);
	}

	/**
	 * Fetch a Location referenced by key.
	 * <p>
	 */
	protected Location _getLocation(long id) throws AlleviaException {
		return (Location) _getObject(Location.class, id);
	}

	/**
	 * Fetch a lot referenced by key.
	 * <p>
	 */
	protected Lot _getLot(long id) throws AlleviaException {
		return (Lot) _getObject(Lot.class, id);
	}

	/**
	 * Fetch an operation referenced by key.
	 * <p>
	 */
	protected Operation _getOperation(long id) throws AlleviaException {
		return (Operation) _getObject(Operation.class, id);
	}

	/**
	 * Fetch a user defined attribute definition referenced by key.
	 * <p>
	 */
	protected UDADefinition _getNamedUDADefinition(long id)
			throws AlleviaException {
		return (UDADefinition) _getObject(UDADefinition.class, id);
	}

	/**
	 * Fetch a Part referenced by key
	 * <p>
	 */
	protected Part _getPart(long id) throws AlleviaException {
		return (Part) _getObject(Part.class, id);
	}

	/**
	 * Fetch a PartClass referenced by key
	 * <p>
	 */
	protected PartClass _getPartClass(long id) throws AlleviaException {
		return (PartClass) _getObject(PartClass.class, id);
	}

	/**
	 * Fetch a ProductionLine referenced by key
	 * <p>
	 */
	protected ProductionLine _getProductionLine(long id)
			throws AlleviaException {
		return (ProductionLine) _getObject(ProductionLine.class, id);
	}

	/**
	 * Fetch a producion line by name.
	 *
	 * @return request ProductionLine
	 */
	protected ProductionLine _getProductionLine(String name)
			throws AlleviaException {
		return (ProductionLine) _getObject(ProductionLine.class, name);
	}

	/**
	 * Fetch a ProductionQueue referenced by key
	 * <p>
	 */
	protected ProductionQueue _getProductionQueue(long id)
			throws AlleviaException {
		return (ProductionQueue) _getObject(ProductionQueue.class, id);
	}

	/**
	 * Fetch a Queue by name.
	 *
	 * @return request ProductionQueue
	 */
	protected ProductionQueue _getProductionQueue(String name)
			throws AlleviaException {
		return (ProductionQueue) _getObject(ProductionQueue.class, name);
	}

	/**
	 * Fetch a Report Data Definition referenced by key
	 * <p>
	 */
	protected ReportDataDefinition _getReportDataDefinition(long id)
			throws AlleviaException {
		return (ReportDataDefinition) _getObject(ReportDataDefinition.class, id);
	}

	/**
	 * Fetch a Report Design referenced by key
	 * <p>
	 */
	protected ReportDesign _getReportDesign(long id) throws AlleviaException {
		return (ReportDesign) _getObject(ReportDesign.class, id);
	}

	/**
	 * Return the ResourceCondition object referenced by the key
	 * <p>
	 */
	protected ResourceCondition _getResourceCondition(long id)
			throws AlleviaException {
		return (ResourceCondition) _getObject(ResourceCondition.class, id);
	}

	/**
	 * Return the resource condition by name.
	 *
	 * @param name
	 *            the resource condition name.
	 */
	protected ResourceCondition _getResourceCondition(String name)
			throws AlleviaException {
		return (ResourceCondition) _getObject(ResourceCondition.class, name);
	}

	/**
	 * Fetch a ResourceRoute referenced by key
	 * <p>
	 */
	protected ResourceRoute _getResourceRoute(long id)
			throws AlleviaException {
		return (ResourceRoute) _getObject(ResourceRoute.class, id);
	}

	/**
	 * Return the resource route referenced by name.
	 *
	 * @param name
	 *            the resource route name.
	 */
	protected ResourceRoute _getResourceRoute(String name)
			throws AlleviaException {
		return (ResourceRoute) _getObject(ResourceRoute.class, name);
	}

	/**
	 * Fetch a Route referenced by key.
	 * <p>
	 */
	protected Route _getRoute(long key) throws AlleviaException {
		return (Route) _getObject(Route.class, key);
	}

	/**
	 * Return the route by name.
	 *
	 * @param name
	 *            the route name.
	 */
	protected Route _getRoute(String name) throws AlleviaException {
		return (Route) _getObject(Route.class, name);
	}

	/**
	 * Fetch a Station referenced by key
	 * <p>
	 */
	protected Station _getStation(long id) throws AlleviaException {
		return (Station) _getObject(Station.class, id);
	}

	/**
	 * Fetch a test instance referenced by key
	 * <p>
	 */
	protected TestInstance _getTestInstance(long id) throws AlleviaException {
		return (TestInstance) _getObject(TestInstance.class, id);
	}

	/**
	 * @return request BOM
	 */
	protected BillOfMaterials _getRuntimeBom(long id) throws AlleviaException {
		return (BillOfMaterials) _getObject(BillOfMaterials.class, id);
	}

	/**
	 * Return the unit referenced by key.
	 *
	 * @param id
	 *            the unit key
	 * @return Unit
	 */
	protected Unit _getUnit(long id) throws AlleviaException {
		return (Unit) _getObject(Unit.class, id);
	}

	/**
	 * Return the test definition referenced by key
	 */
	protected TestDefinition _getTestDefinition(long id)
			throws AlleviaException {
		return (TestDefinition) _getObject(TestDefinition.class, id);
	}

	/**
	 * Return the test definition by name.
	 *
	 * @param name
	 *            the test definition name.
	 */
	protected TestDefinition _getTestDefinition(String name)
			throws AlleviaException {
		return (TestDefinition) _getObject(TestDefinition.class, name);
	}

	/**
	 * Fetch a user referenced by key.
	 * <p>
	 */
	protected User _getUser(long id) throws AlleviaException {
		return (User) _getObject(User.class, id);
	}

	/**
	 * Fetch a user group referenced by key.
	 * <p>
	 *
	 * @param id
	 *            the user group key
	 * @return UserGroup the user group
	 */
	protected UserGroup _getUserGroup(long id) throws AlleviaException {
		return (UserGroup) _getObject(UserGroup.class, id);
	}

	/**
	 * Fetch a workCenter referenced by key
	 * <p>
	 */
	protected WorkCenter _getWorkCenter(long id) throws AlleviaException {
		return (WorkCenter) _getObject(WorkCenter.class, id);
	}

	/**
	 * Return the workcenter by name.
	 *
	 * @param name
	 *            the work center name.
	 */
	protected WorkCenter _getWorkCenter(String name) throws AlleviaException {
		return (WorkCenter) _getObject(WorkCenter.class, name);
	}

	/**
	 * Fetch a workCenterClass referenced by key
	 * <p>
	 */
	protected WorkCenterClass _getWorkCenterClass(long id)
			throws AlleviaException {
		return (WorkCenterClass) _getObject(WorkCenterClass.class, id);
	}

	/**
	 * Return the WorkInstruction object referenced by the key
	 * <p>
	 *
	 * @param id
	 *            the work instruction key
	 * @return WorkInstruction the WorkInstruction or null
	 */
	protected WorkInstruction _getWorkInstruction(long id)
			throws AlleviaException {
		return (WorkInstruction) _getObject(WorkInstruction.class, id);
	}

	protected WorkFlow _getWorkFlow(long id) throws AlleviaException {
		return (WorkFlow) _getObject(WorkFlow.class, id);
	}

	protected Order _getWorkOrder(long id) throws AlleviaException {
		return (Order) _getObject(Order.class, id);
	}

	// //////////////////////////////////////////////////////////////////////////
	// DDataObject translation methods
	/**
	 * Resolve the timezone against this environment.
	 */
	private TimeZone getTimeZone() {
		return ((getServerImpl()).getTimeZone());
	}

	/**
	 * Converts the supplied timestamp string to a <code>Time</code>.
	 *
	 * @param value
	 *            a string representing a date.
	 * @return Time representing the current Timezone and dst.
	 */
	protected Time toTime(String value) throws ParseException {
		Calendar calendar = DataConverter.toCalendar(value);
		// A null calendar from the converter yields null instead of a Time; parse failures
		// propagate as ParseException.
		return calendar != null ? new Time(calendar, getTimeZone()) : null;
	}

	/**
	 * Converts the server supplied ISO8601 timestamp to a <code>Time</code>
	 * derivative.
	 *
	 * @param dTimestamp
	 *            a DTimestamp representing a dates timecode.
	 * @return Time representing the current Timezone and dst.
	 */
	protected Time toTime(DTimestamp dTimestamp) {
		Time time = null;

		// Parse failures are logged and turned into null, so callers cannot tell bad input from a
		// missing timestamp.
		if (dTimestamp != null && dTimestamp.getTimestamp() != null) {
			try {
				Calendar calendar = ISO8601CalendarFormat.parse(dTimestamp
						.getTimestamp(), dTimestamp.getTimezone());
				time = (calendar != null) ? new Time(calendar, getTimeZone())
						: null;
			} catch (Exception e) {
				String sTimeText = ((dTimestamp.getTimestamp() != null) ? dTimestamp
						.getTimestamp() : "");
				sTimeText += ";" + dTimestamp.getTimezone();
				EventLog.logException(e, this, "toTime(" + sTimeText + ")");
				time = null;
			}
		}
		return time;
	}

	/**
	 * Converts the time to a DTimestamp.
	 *
	 * @return DTimestamp in the current Timezone.
	 */
	protected DTimestamp toTimestamp(Time time) {
		DTimestamp dTimestamp = null;
		if (time != null) {
			// construct a DTimestamp
			dTimestamp = new DTimestamp();
			// The timestamp is formatted in the server time zone, and that zone's ID is stored
			// with it, so toTime can rebuild the same instant.
			Calendar calendar = time.getCalendar(getTimeZone());
			dTimestamp.setTimestamp(ISO8601CalendarFormat.format(calendar));
			dTimestamp.setTimezone(getTimeZone().getID());
		}
		return (dTimestamp);
	}

	/**
	 * Converts supplied value, scale and symbol to a
	 * <code>MeasuredValue</code>.
	 *
	 * @return MeasuredValue
	 */
	protected MeasuredValue toMeasuredValue(BigDecimal value, int scale,
			String symbol) {
		DMeasuredValue dMeasuredValue = new DMeasuredValue();
		dMeasuredValue.setValue(value);
		dMeasuredValue.setScale(scale);
		dMeasuredValue.setUnitOfMeasure(symbol);
		return (toMeasuredValue(dMeasuredValue));
	}

	/**
	 * Converts the server supplied measured value data object to a
	 * MeasuredValue.
	 *
	 * @param dMeasuredValue
	 *            a DMeasuredValue convertable to a client MeasuredValue.
	 * @return MeasuredValue
	 */
	protected MeasuredValue toMeasuredValue(DMeasuredValue dMeasuredValue) {
		MeasuredValue measuredValue = null;
		if (dMeasuredValue != null) {
			try {
				// Construction failures, such as an unknown unit symbol, are logged and yield
				// null.
				measuredValue = new MeasuredValue(dMeasuredValue,
						getServer());
			} catch (Exception e) {
				EventLog.logException(e, this, "toMeasuredValue()");
				measuredValue = null;
			}
		}
		return (measuredValue);
	}

	/**
	 * Converts a client measured value to a data object MeasuredValue.
	 *
	 * @param measuredValue
	 *            a MeasuredValue convertable to a data object measured value.
	 * @return DMeasuredValue
	 */
	protected DMeasuredValue toMeasuredValue(MeasuredValue measuredValue) {
		DMeasuredValue dMeasuredValue = null;
		if (measuredValue != null) {
			DMeasuredValue dmv = new DMeasuredValue();
			dmv.setValue(measuredValue.getValue());
			dmv.setScale(measuredValue.getScale());
			dmv.setUnitOfMeasure(measuredValue.getSymbol());
			dMeasuredValue = dmv;
		}
		return (dMeasuredValue);
	}

	/**
	 * Marks the object changed and reports it to the property change
	 * listeners, whether or not it has actually changed.
	 */
	public void forceChanged() {
		// markChanged leaves new and deleted objects untouched. For those, and for objects already
		// changed, old and new flags match and no event fires. Only an unchanged object reports
		// false to true.
		boolean wasChanged = isChanged();
		markChanged();
		firePropertyChange("forceChanged", wasChanged, isChanged());
	}

	static class Utility {
		/**
		 * The reserved separator is a tab followed by a dot, two characters long. Names rely on it
		 * not appearing in user text.
		 */
		private final static String SEPARATOR = "\t" + ".";

		/**
		 * Utility method to convert an array to a vector.
		 */
		static Vector toVector(Object[] array) {
			// A null array becomes an empty vector, never null.
			int size = (array != null) ? array.length : 0;
			Vector v = new Vector(size);
			if (array != null) {
				for (int i = 0; i < array.length; i++) {
					v.add(array[i]);
				}
			}
			return v;
		}

		/**
		 * Utility method to convert an array to a list.
		 */
		static List toList(Object[] array) {
			return (toVector(array));
		}

		/**
		 * Utility method to convert a list to an array of supplied class type.
		 */
		static Object[] toArray(Class<?> type, List list) {
			// A null list gives an empty array of the requested type. type must be a reference
			// type for the Object[] cast to succeed.
			int size = (list != null) ? list.size() : 0;
			Object[] array = (Object[]) Array.newInstance(type,
					size);

			for (int i = 0; i < size; i++) {
				array[i] = list.get(i);
			}

			return (array);
		}

		/**
		 * Concatenates the route name and revision.
		 *
		 * @param route
		 *            the route.
		 * @return the combined name, or an empty string for no route
		 */
		static String concat(Route route) {
			if (route != null) {
				return (Utility.concat(route.getName(), route.getRevision()));
			} else {
				return ("");
			}
		}

		/**
		 * Appends the second name to the first name with a reserved separator.
		 *
		 * @param routeName
		 *            the route name.
		 * @param operationName
		 *            the operation name.
		 * @return the routeName.operationName combination
		 */
		static String concat(String routeName, String operationName) {
			// An empty or null second name returns the first name alone, without a trailing
			// separator. This keeps concat and splitName symmetric for names that have no
			// revision.
			if (operationName == null || operationName.length() == 0) {
				return (routeName != null ? routeName : "");
			} else {
				// A null routeName here yields the text "null" followed by the separator, because
				// only the empty-operation branch substitutes "" for null.
				return (routeName + SEPARATOR + operationName);
			}
		}

		/**
		 * Splits the name into its constituent parts. If the SEPARATOR is not
		 * found then the full name is the first part and the second part is
		 * empty.
		 *
		 * @param fullName
		 *            to split
		 * @return String[] with 0 set to the first part and 1 set to the second
		 *         part
		 */
		static String[] splitName(String fullName) {
			if (fullName == null || fullName.length() == 0) {
				throw new java.lang.IllegalArgumentException(
						"PartNumber cannot be null or empty.");
			} else {
				String[] names = new String[2];
				// The first occurrence of the two-character separator decides the split. Any later
				// separators stay inside the second part, so splitName("A\t.B\t.C") gives {"A",
				// "B\t.C"}.
				int sepPos = fullName.indexOf(SEPARATOR);

				if (sepPos == -1) {
					names[0] = fullName;
					names[1] = "";
				} else if (sepPos == 0) {
					// A separator at position 0 would leave an empty first part, so it is rejected
					// rather than split.
					throw new java.lang.IllegalArgumentException(
							"PartNumber cannot begin with the reserved string '\\t.'.");
				} else {
					names[0] = fullName.substring(0, sepPos);
					// The skip uses SEPARATOR.length(), which is 2, so both the tab and the dot
					// are dropped from the second part.
					names[1] = fullName.substring(sepPos + SEPARATOR.length());
				}
				return (names);
			}
		}

		/**
		 * Concatenate a part and revision number into user visible part number
		 *
		 * @return to print out as part number revision
		 */
		static String format(String partNumber, String revision) {
			if (revision == null || revision.length() == 0) {
				return (partNumber != null ? partNumber : "");
			} else {
				// Unlike concat, this joins with a plain dot, so the result cannot be split back
				// with splitName.
				return (partNumber + "." + revision);
			}
		}

		/**
		 * Validates the desired scale against the BigDecimal.
		 *
		 * @param affiliate
		 *            the client object.
		 * @param methodName
		 *            the name of the consuming method.
		 * @param value
		 *            the BigDecimal to verify.
		 * @param scale
		 *            the desired scale.
		 * @throw AlleviaException
		 */
		static void validateDecimalRescaling(Keyed affiliate,
				String methodName, java.math.BigDecimal value, int scale)
				throws Exception {
			if (value != null) {
				if (DataObjectUtility
						.isValidBigDecimalRescaling(value, scale) == false) {
					// The value must be representable at the requested scale; otherwise error 0388
					// is raised, naming the value, the scale, the affiliate type and the calling
					// method.
					throw ErrorHandling.createAlleviaException(affiliate,
							"0388", new String[] {
									value.toString(),
									DataConverter.fromInt(scale),
									affiliate.getClassType(),
									affiliate.toString() + ", Method="
											+ methodName });
				}
			}
		}

		/**
		 * Checks the user permission; currently performs no check.
		 *
		 * @param server
		 *            the server.
		 */
		static void checkUserPermission(Server server) throws SecurityException {
		}

		public static String createGuid() {
			GUID guid = null;
			try {
				guid = new GUID();
			} catch (Exception e) {
				EventLog.logException(e,
						com.allevia.compatibility.client.AbstractClient.Utility.class,
						"Error on creating a GUID");
				// A GUID creation failure is logged and returns null, so callers must handle a
				// null id.
				return null;
			}

			return guid.toString();
		}

		// replaces the reserved separator in a name with a dot
		static String removeTab(String name) {
			String convName = name;

			// The name is converted only when the separator sits after the first character and
			// does not end the name. A leading separator would make splitName throw, and a
			// trailing one would leave an empty second part. Example: "A\t.B" becomes "A.B";
			// "A\t." is returned unchanged.
			if ((name != null) && (name.indexOf(SEPARATOR) > 0)
					&& (name.endsWith(SEPARATOR) == false)) {
				// separator inside, cannot appear at the ending
				String[] strs = splitName(convName);
				convName = strs[0] + "." + strs[1];
			}
			return convName;
		}

		// replaces the last dot in a name with the reserved separator
		static String addTab(String name) {
			String convName = name;

			// The name is converted only when it holds no separator yet and has a dot that neither
			// starts nor ends it. A name already holding the separator is never tabbed twice.
			// Example: "P.1.2" becomes "P.1\t.2", because only the last dot is replaced.
			if ((name != null) && (name.indexOf(SEPARATOR) == -1)
					&& (name.indexOf(".") > 0) && (name.endsWith(".") == false)) {
				// dot inside, cannot appear at the ending
				int dotIndex = name.lastIndexOf(".");
				convName = name.substring(0, dotIndex) + "\t." + name.substring(dotIndex+1);
			}
			return convName;
		}
	}
}
