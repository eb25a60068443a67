package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.Converter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.filtering.IConnectionFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IPortFilterAttributes;
import com.allevia.plantops.common.dataobjects.DConnectable;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DNamedPathSegment;
import com.allevia.plantops.common.dataobjects.DPath;
import com.allevia.plantops.common.dataobjects.DPathSegment;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.utility.ConnectableUtility;
import com.allevia.plantops.common.utility.GUID;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class NamedPath extends Categorical implements IBoundObject, INamedUDA, Serializable, ISupportStateProxy,
		ILinkObject, IStatefulObject {
	private DNamedPath dNamedPath;

	public static final int TOTAL_UDA_COLUMN = 5;
	public static final int TOTAL_UDT_COLUMN = 3;

	private transient Path path = null;

	private transient UDAInstance udaSupport;

	// for Item Support
	private transient DependentListSupport itemSupport;

	protected NamedPath(Server server) {
		this(new DNamedPath(), server);
		// Objects built without data start as new and are saved as inserts.
		markNew();
	}

	protected NamedPath(DNamedPath data, Server server) {
		super(data, server);
		dNamedPath = data;
		initialize(data);

	}

	public NamedPath(DNamedPath dNamedPath, Path path, Server server) {
		super(dNamedPath, server);
		this.dNamedPath = dNamedPath;
		this.path = path;
		initialize(dNamedPath);

	}

	/**
	 * Overridden read method.
	 */
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();

		// Transient helpers are not serialized, so they are rebuilt here and the object is
		// registered in the named path cache.
		initialize(dNamedPath);
		ServerImpl.getDefaultServer().getNamedPathManager().addObjectToCache(this);

	}

	/**
	 * Overridden write method.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// copy the current state into the inner data before serializing
		getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * Get class type.
	 **/
	public String getClassType() {
		return "NamedPath";
	}

	protected Object getInnerData() {
		// copy changes back into inner inner data
		super.getInnerData();
		// UDA values are written back on every call; segments only when the data object holds none
		// yet.
		dNamedPath.setUserDefinedAttributes(udaSupport.getInnerData());
		// item support
		if (null == dNamedPath.getNamedPathSegments()) {
			dNamedPath
					.setNamedPathSegments((DNamedPathSegment[]) itemSupport.getInnerData());
		}
		return dNamedPath;
	}

	/**
	 * Refresh inner data.
	 * 
	 * @param data The data to be refreshed
	 */
	protected void setInnerData(DNamedPath data) {
		super.setInnerData(data);

		// clean up
		if (dNamedPath != null) {
			// Cleans up the UDA support of the data being replaced before switching to the new
			// data.
			udaSupport.cleanup();
			udaSupport = null;
		}

		dNamedPath = data;

		if (dNamedPath != null) {
			// first init, or re-init
			path = null;
			initialize(dNamedPath);

			// Listeners are notified only when the new data is non-null.
			fireRefreshed();
		}
	}

	private void initialize(DNamedPath data) {
		// Releases the previous UDA support so a re-init never leaves two instances.
		if (udaSupport != null) {
			udaSupport.cleanup();
			udaSupport = null;
		}
		udaSupport = new UDAInstance(this, data.getUserDefinedAttributes());

		// item list
		if (itemSupport == null) {
			itemSupport = new NamedPathSegmentSupport(this, dNamedPath.getNamedPathSegments());
		} else {
			itemSupport.refresh(dNamedPath.getNamedPathSegments());
		}

		// Since path is not null after the first call, this keeps the path already cached rather
		// than rebuilding it.
		path = getPath();
	}

	public Path getPath() {

		if (null != path) {
			return path;
		}

		else if (null != this.getInnerData() && ((DNamedPath) this.getInnerData()).getNamedPathSegments().length > 0) {
			// retreive segments from named path
			DNamedPathSegment[] segments = ((DNamedPath) this.getInnerData()).getNamedPathSegments();
			// Builds a DPath from the stored segments on every call while the cached path is null;
			// nothing here assigns the result to the field, so each call makes a new Path and
			// repeats the server lookups.
			DPathSegment[] pathSegments = new DPathSegment[segments.length];
			long[] connectionKeys = new long[segments.length];
			// Sized at twice the segment count: each segment adds at most two distinct ports.
			// Example: three segments A->B, B->C, C->D give four unique ports.
			// Slots left over stay 0.
			long[] portKeys = new long[segments.length * 2];
			// gather unique port keys
			HashSet hashSet = new HashSet();

			for (int i = 0; i < segments.length; i++) {
				DNamedPathSegment segment = segments[i];

				DPathSegment pathSegment = new DPathSegment();
				pathSegment.setConnectionKey(segment.getConnectionKey());
				pathSegment.setDestinationPortKey(segment.getDestinationPortKey());
				pathSegment.setIndex(segment.getIndex());
				pathSegment.setSourcePortKey(segment.getSourcePortKey());
				pathSegments[i] = pathSegment;

				// add connection keys
				connectionKeys[i] = segment.getConnectionKey();

				// add port keys
				hashSet.add(new Long(segment.getSourcePortKey()));
				hashSet.add(new Long(segment.getDestinationPortKey()));

			}

			// copy the unique port keys into the port key array
			for (int i = 0; i < hashSet.toArray().length; i++) {
				// Copies in HashSet iteration order, so port keys are not in path order; toArray()
				// is rebuilt on each pass of the loop.
				portKeys[i] = ((Long)hashSet.toArray()[i]).longValue();
			}

			// connectable
			DConnection[] connections = null;
			DPort[] ports = null;
			DConnectable[] connectables = null;
			// If any lookup throws, the exception is logged and the Path is still built, with null
			// connections, ports or connectables.
			try {
				// store connections and ports
				connections = this.getServerImpl().getNamedPathManager().getConnections(connectionKeys);
				ports = this.getServerImpl().getNamedPathManager().getPorts(portKeys);
				connectables = getConnectables(connections, ports);
			} catch (Exception e) {
				EventLog.logException(e, this, "getConnections(" + getKey() + ") or getPorts(" + getKey()
						+ ") or getConnectables(" + getKey() + "),");
			}

			// create path object
			DPath dPath = new DPath();

			dPath.setPathSegments(pathSegments);
			dPath.setConnections(connections);
			dPath.setPorts(ports);
			dPath.setConnectables(connectables);

			return new Path(dPath, getServer());

		} else {
			return null;
		}
	}

	// get connectables
	private DConnectable[] getConnectables(DConnection[] connections, DPort[] ports) throws AlleviaException {
		List tmpList = new ArrayList();
		List resultList = new ArrayList();

		// Connectables are collected connections first, then ports, each owner added only once
		// (compared with List.contains), so the result keeps first-seen order without duplicates.
		for (int i = 0; i < connections.length; i++) {
			DConnection connection = connections[i];

			// get owner of connections
			Keyed obj = this.getServerImpl().getObjectManager(connection.getOwnerType()).getObject(
					connection.getOwnerKey());

			if (!tmpList.contains(obj)) {
				resultList.add(ConnectableUtility.createDConnectable((DKeyed) obj.getInnerData()));
				tmpList.add(obj);
			}
		}

		for (int i = 0; i < ports.length; i++) {
			DPort port = ports[i];
			// get owner of ports
			Keyed obj = this.getServerImpl().getObjectManager(port.getOwnerType()).getObject(
					port.getOwnerKey());

			if (!tmpList.contains(obj)) {
				resultList.add(ConnectableUtility.createDConnectable((DKeyed) obj.getInnerData()));
				tmpList.add(obj);
			}
		}

		DConnectable[] dConnectableArray = new DConnectable[resultList.size()];
		for (int i = 0; i < resultList.size(); i++) {
			dConnectableArray[i] = (DConnectable) resultList.get(i);
		}
		return dConnectableArray;
	}

	public NamedPathSegment getNamedPathSegment(int index) {
		for (NamedPathSegment namedPathSegment : getNamedPathSegments()) {
			if (namedPathSegment.getIndex() == index) {
				return namedPathSegment;
			}
		}
		return null;

	}

	public IConnectable getSource() {
		Port sourcePort = null;

		try {
			// The source comes from the segment with index 0, found by its index value, not by
			// list position.
			if (null != getNamedPathSegment(0)) {
				sourcePort = getNamedPathSegment(0).getSourcePort();
			}
		} catch (Exception e) {
			EventLog.logException(e, this, "getSource(" + getKey() + ")");
		}
		return sourcePort == null ? null : sourcePort.getOwner();
	}

	public boolean isEnabledForUse() {
		boolean result = false;
		try {
			// Any failure in the checks counts as not enabled.
			result = getEnabled() && arePortsAndConnectionsEnabled();
		} catch (Exception e) {
			EventLog.logException(e, this, "isEnabledForUse()");
		}
		return result;
	}

	public boolean getEnabled() {
		return this.dNamedPath.isEnabled();
	}

	public void setEnabled(boolean enabled) {
		boolean oldEnabled = getEnabled();
		this.dNamedPath.setEnabled(enabled);
		firePropertyChange("enabled", oldEnabled, getEnabled());
	}

	private boolean arePortsAndConnectionsEnabled() throws AlleviaException {
		boolean portsAndConnectionsEnabled = true;
		Path path = this.getPath();

		if (path != null) {
			// get port keys here.
			Vector portKeys = Converter.longArrayToLongVector(Converter.keyedVectorToLongArray(path.getPorts()));
			PortFilter portFilter = new PortFilter(this.getServer());
			// Loads the path's ports by key to read their current enabled flag; connections are
			// checked only if every port passes.
			portFilter.addSearchBy(IPortFilterAttributes.KEY, (short) 2, portKeys);

			List portList = getServerImpl().getPortManager().getObjects(portFilter);
			Port port;

			// check ports
			for (Iterator portIter = portList.iterator(); portIter.hasNext();) {
				port = (Port) portIter.next();
				if (!port.isEnabled()) {
					portsAndConnectionsEnabled = false;
					break;
				}
			}

			if (portsAndConnectionsEnabled) {
				// get connection keys here.
				Vector connectionKeys = Converter.longArrayToLongVector(Converter.keyedVectorToLongArray(path
						.getConnections()));
				ConnectionFilter connectionFilter = new ConnectionFilter(this.getServer());
				connectionFilter.addSearchBy(IConnectionFilterAttributes.KEY, (short) 2,
						connectionKeys);

				List connectionList = getServerImpl().getConnectionManager().getObjects(
						connectionFilter);
				Connection connection;

				// check connections
				for (Iterator connectionIter = connectionList.iterator(); connectionIter.hasNext();) {
					connection = (Connection) connectionIter.next();
					if (!connection.isEnabled()) {
						portsAndConnectionsEnabled = false;
						break;
					}
				}
			}
		}

		return portsAndConnectionsEnabled;
	}

	public IConnectable getDestination() {
		// With no segments this looks up index -1, finds nothing, and returns null.
		int segSize = this.getNamedPathSegments().size();
		Port destinationPort = null;

		try {
			if (null != getNamedPathSegment(segSize - 1)) {
				destinationPort = getNamedPathSegment(segSize - 1).getDestinationPort();
			}
		} catch (Exception e) {
			EventLog.logException(e, this, "getDestination(" + getKey() + ")");
		}
		return destinationPort == null ? null : destinationPort.getOwner();
	}

	private void setPathInstace(Path path) {
		Vector persistedSegments = getNamedPathSegments();
		DNamedPathSegment[] arr = null;
		if (null != path)
			arr = new DNamedPathSegment[path.getPathSegments().size()];

		// Persisted segments take the front of the new array and are flagged 3 so the save drops
		// them; the new path's segments follow after them.
		if (persistedSegments.size() > 0) {
			// Reads path without a null check, so a null path with persisted segments fails here.
			arr = new DNamedPathSegment[path.getPathSegments().size() + persistedSegments.size()];

			// mark the persisted segments for removal
			for (int i = 0; i < persistedSegments.size(); i++) {
				DNamedPathSegment ds = (DNamedPathSegment) ((NamedPathSegment) persistedSegments.get(i))
						.getInnerData();
				ds.setModificationFlag(IModificationFlags.DELETED);
				arr[i] = ds;
			}
		}

		// The size check is always true; this branch runs whenever a path is set.
		if (null != path && persistedSegments.size() >= 0) {
			Vector segments = path.getPathSegments();

			// Path
			dNamedPath.setSourceKey(((PathSegment) segments.get(0)).getSourcePort().getOwner().getKey());

			dNamedPath.setSourceType(((PathSegment) segments.get(0)).getSourcePort().getOwner().getObjectType());

			dNamedPath.setDestinationKey(path.getPathSegment(path.getPathSegments().size() - 1).getDestinationPort()
					.getOwner().getKey());
			dNamedPath.setDestinationType(((PathSegment) segments.get(path.getPathSegments().size() - 1))
					.getDestinationPort().getOwner().getObjectType());

			int persisteSize = persistedSegments.size();
			// Writes into indices after the persisted block. Example: 2 persisted and 3 new
			// segments fill arr[2..4].
			for (int i = persisteSize; i < persisteSize + segments.size(); i++) {
				PathSegment ps = (PathSegment) segments.get(i - persisteSize);

				DNamedPathSegment ds = new DNamedPathSegment();
				ds.setConnectionKey(ps.getConnection().getKey());
				ds.setDestinationPortKey(ps.getDestinationPort().getKey());
				ds.setIndex(ps.getIndex());
				ds.setSourcePortKey(ps.getSourcePort().getKey());

				try {
					// Each new segment gets a GUID string as its name; if GUID creation fails the
					// name stays unset and the save goes on.
					GUID gu = new GUID();
					ds.setName(gu.toString());
				} catch (Exception e) {
					EventLog.logException(e, this, "new GUID()");
				}

				arr[i] = ds;

			}
			dNamedPath.setNamedPathSegments(arr);
			dNamedPath.setPath((DPath) path.getInnerData());

		}

	}

	/**
	 * Only replaces the cached path and fires the change; segments are rebuilt from it in save_.
	 */
	public void setPath(Path path) {
			Path oldPath = this.path;
			this.path = path;
			firePropertyChange("path", oldPath, this.path);

	}

	public synchronized Vector<NamedPathSegment> getNamedPathSegments() {
		// Re-initializes from the inner data on every call, so UDA support is rebuilt and the item
		// list refreshed before the copy is returned.
		initialize((DNamedPath) getInnerData());
		// Returns a new Vector, so changing it does not change the segments held here.
		return new Vector(itemSupport.getAllObjects());
	}

	/**
	 * Delete this object. No access privilege required.
	 **/
	public Response delete(Time when, String reason) {
		return delete(when, reason, null);
	}

	/**
	 * Delete this object using the given access privilege.
	 **/
	public synchronized Response delete(Time when, String reason, AccessPrivilege accessPrivilege) {
		Response response = new Response();

		try {
			Delete(when, reason, accessPrivilege);
		} catch (AlleviaException ex) {
			response = ex.getResponse();
		}

		return response;
	}

	/**
	 * Delete this object. Throws an exception.
	 **/
	public void Delete(Time when, String reason) throws AlleviaException {
		Delete(when, reason, null);
	}

	/**
	 * Delete this object. Throws an exception. Uses delete permission check for CUD support.
	 **/
	public void DeleteWithCUDSupport(Time when, String reason) throws AlleviaException {
		Delete(when, reason, getDeletePrivilegeWithCUDSupport());
	}

	/**
	 * Delete this object. Throws an exception. Requires an access privilege.
	 **/
	public synchronized void Delete(Time when, String reason, AccessPrivilege accessPrivilege) throws AlleviaException {
		delete_(when, reason, accessPrivilege);
		fireDeleted();
	}

	protected synchronized void delete_(Time when, String reason, AccessPrivilege accessPrivilege)
			throws AlleviaException {
		getServerImpl().getNamedPathManager().delete(this, when, reason, accessPrivilege);
	}

	/**
	 * refresh server based objects that are dependent and referenced from this one
	 * 
	 * @throws AlleviaException If there is a server error
	 */
	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getNamedPathManager().refresh(this);
	}

	/**
	 * Save object to persistent store. Throws an exception. Requires an access privilege.
	 **/
	protected synchronized void save_(Time when, String reason, AccessPrivilege accessPrivilege)
			throws AlleviaException {
		// Must run before the manager save so the segment array and DPath reflect the current
		// path.
		setPathInstace(this.path);

		getServerImpl().getNamedPathManager().save(this, when, reason, accessPrivilege);

	}

	/**
	 * Returns objects which reference, or are referenced by, this object.
	 * 
	 * @return Response whose result holds the cross references of this object.
	 **/
	public synchronized Response xref() {
		Response response = new Response();

		try {
			response.setResult(xref_());
		} catch (AlleviaException ex) {
			response = ex.getResponse();
		}

		return response;
	}

	/**
	 * Returns objects which reference, or are referenced by, this object.
	 * 
	 * @return XRefResults cross references of this object.
	 **/
	protected XRefResults xref_() throws AlleviaException {
		return getServerImpl().getNamedPathManager().xref(this);
	}

	/**
	 * Save object to persistent store. No access privileges included.
	 * 
	 * @return Response Server response indicating success or failure.
	 **/
	public Response save() {
		return save(null, null, null);
	}

	/**
	 * Save object to persistent store. Requires access privilege.
	 * 
	 * @return Response Server response indicating success or failure.
	 **/
	public Response save(AccessPrivilege accessPrivilege) {
		return save(null, null, accessPrivilege);
	}

	/**
	 * Indicates whether some other object is "equal to" this one.
	 * 
	 * @param o Object Object to test equality against.
	 * @return boolean True, if object passed in is the same representation of this NamedPath.
	 */
	public boolean equals(Object o) {
		boolean result = false;

		if (o instanceof NamedPath) {
			// Unsaved objects (key 0 or less) are equal only to themselves; saved ones compare by
			// key.
			if (dNamedPath.getKey() <= 0) {
				result = this == (NamedPath) o;
			} else {
				result = dNamedPath.getKey() == ((NamedPath) o).getKey();
			}
		}

		return result;
	}

	public Response applyTransition(Time when, String user, String transitionName, String strComment,
			AccessPrivilege strPassword) {
		return applyTransition(when, user, transitionName, null, strComment, strPassword);
	}

	/**
	 * Causes transition to occur on object.
	 * 
	 * @param when Time of event.
	 * @param user Username.
	 * @param transitionName Name of state transition.
	 * @param additionalTransitionData Additional transition arguments.
	 * @param strComment User entered comment.
	 * @return Response Server response representing success or failure of operation.
	 * @see com.allevia.compatibility.client.Response
	 */
	public synchronized Response applyTransition(Time when, String user, String transitionName,
			STAInstance additionalTransitionData, String strComment, AccessPrivilege strPassword) {
		return super.applyTransition(when, user, transitionName, additionalTransitionData, strComment, strPassword);
	}

	public Response changeState(Time when, String user, String finalStateName, String strComment, AccessPrivilege cred1) {
		return changeState(when, user, finalStateName, null, strComment, cred1);
	}

	/**
	 * Change from current state to a specified state.
	 * 
	 * 
	 * @param when Time of operation.
	 * @param user Username.
	 * @param finalStateName Name of desired state.
	 * @param additionalTransitionData Vector of objects to be passed to state model.
	 * @param comment User entered comment.
	 * @param credentials Username and password
	 * @return Response Server response representing success or failure.
	 **/
	public synchronized Response changeState(Time when, String user, String finalStateName,
			STAInstance additionalTransitionData, String comment, AccessPrivilege credentials) {
		return super.changeState(when, user, finalStateName, additionalTransitionData, comment, credentials);
	}

	/**
	 * Change from default fsm to a specified fsm.
	 * 
	 * 
	 * @param when Time of operation.
	 * @param user Username.
	 * @param fsm the new fsm.
	 * @param comment User entered comment.
	 * @param credentials Username and password
	 * @return Response Server response representing success or failure.
	 **/
	public synchronized Response changeFSM(Time when, String user, FlexibleStateModel fsm, String comment,
			AccessPrivilege credentials) {
		return super.changeFSM(when, user, fsm, comment, credentials);
	}

	/**
	 * Get a vector of current states. Should contain all orthogonal states.
	 * 
	 * @return Vector Current states
	 **/
	public synchronized Vector getCurrentStates() {
		return super.getCurrentStates();
	}

	public synchronized ObjectState getCurrentState(String strFlexibleStateModelName) {
		return super.getCurrentState(strFlexibleStateModelName);
	}

	public synchronized String getCurrentStateName(String strFlexibleStateModelName) {
		return super.getCurrentStateName(strFlexibleStateModelName);
	}

	public synchronized String getCurrentLocalizedStateName(String strFlexibleStateModelName) {
		return super.getCurrentLocalizedStateName(strFlexibleStateModelName);
	}

	public synchronized void addTransitionEventListener(ITransitionEventListener listener) {
		super.addTransitionEventListener(listener);
	}

	public synchronized void removeTransitionEventListener(ITransitionEventListener listener) {
		super.removeTransitionEventListener(listener);
	}

	public Response testPreTransitionEventListeners(String strState, String strObject) {
		return super.testPreTransitionEventListeners(strState, strObject, null);
	}

	public Response testPreTransitionEventListeners(String strState, String strObject, STAInstance sta) {
		return super.testPreTransitionEventListeners(strState, strObject, sta);
	}

	public synchronized FlexibleStateModel getFlexibleStateModel(String strDomainName) {
		return super.getFlexibleStateModel(strDomainName);
	}

	public synchronized boolean isSemanticPropertyDefinedForCurrentState(String strDomainName,
			SemanticProperty semanticProperty) {
		return super.isSemanticPropertyDefinedForCurrentState(strDomainName, semanticProperty);
	}

	// For ILinkObject
	public void getLinkedObject(List linkedObjects) {
		appendLinks(linkedObjects, this.getCurrentStates());
		Vector segs = getNamedPathSegments();
		if (null != segs && segs.size() > 0) {
			// Clears the modification flag on each segment before linking.
			for (NamedPathSegment seg : (Vector<NamedPathSegment>) segs) {
				((DNamedPathSegment) seg.getInnerData()).setModificationFlag(IModificationFlags.NEW);
			}
			appendLinks(linkedObjects, segs);

			// add connectables in the path object to linkobject
			try {
				List cn = new ArrayList();
				DConnectable[] conners = ((DPath) this.getPath().getInnerData()).getConnectables();
				for (int i = 0; null != conners && i < conners.length; i++) {
					// Each connectable becomes the first kind found in this order; entries with
					// none of them are skipped.
					if (null != conners[i].getArea()) {
						cn.add(new Area(conners[i].getArea(), ServerImpl.getDefaultServer()));
					} else if (null != conners[i].getProductionLine()) {
						cn.add(new ProductionLine(conners[i].getProductionLine(), ServerImpl.getDefaultServer()));
					} else if (null != conners[i].getCarrier()) {
						cn.add(new Carrier(conners[i].getCarrier(), ServerImpl.getDefaultServer()));
					} else if (null != conners[i].getWorkCenter()) {
						cn.add(new WorkCenter(conners[i].getWorkCenter(), ServerImpl.getDefaultServer()));
					} else if (null != conners[i].getEquipment()) {
						cn.add(new Equipment(conners[i].getEquipment(), ServerImpl.getDefaultServer()));
					} else if (null != conners[i].getStorageZone()) {
						cn.add(new StorageZone(conners[i].getStorageZone(), ServerImpl.getDefaultServer()));
					} else if (null != conners[i].getStorageUnit()) {
						cn.add(new StorageUnit(conners[i].getStorageUnit(), ServerImpl.getDefaultServer()));
					}
				}
				appendLinks(linkedObjects, cn);
			} catch (Exception e) {
				EventLog.logException(e, this, "getLinkedObject(" + this.getKey() + ")");
			}
		}
	}

	protected UDAInstance getUDA() {
		return udaSupport;
	}

	//
	// INamedUDA
	//

	public synchronized Object getUDA(String name) throws AlleviaException {
		return udaSupport.getUDA(name);
	}

	public synchronized void setUDA(Object value, String name) throws AlleviaException {
		udaSupport.setUDA(value, name);
	}

	/**
	 * Get StateProxy which owns this NamedPath
	 * 
	 * @return StateProxy
	 */
	public StateProxy getStateProxy() {
		try {
			StateProxy sp = getServerImpl().getStateProxyManager()
					.getOwnerOfStateProxyMember(this.getKey(), this.getObjectType());
			return sp;
		} catch (AlleviaException ex) {
			ex.printStackTrace();
			EventLog.logException(ex, this, "getStateProxy");
			return null;
		}
	}

	//
	// IBoundObject
	//

	public long getObjectKey() {
		return getKey();
	}

	public short getObjectType() {
		// Fixed object type code for named paths.
		return 234;
	}

	public String getName() {
		return dNamedPath.getName();
	}

	public void setName(String name) {
		String oldName = getName();
		dNamedPath.setName(name);
		// Marks the object changed so the next save includes the new name.
		markChanged();
		firePropertyChange("name", oldName, getName());
	}

	/**
	 * A simple class that wraps the named path segment list.
	 */
	class NamedPathSegmentSupport extends DependentListSupport {
		NamedPathSegmentSupport(AbstractClient owner, DNamedPathSegment[] data) {
			super(owner, data);
		}

		protected Class getInnerType() {
			return com.allevia.plantops.common.dataobjects.DNamedPathSegment.class;
		}

		protected Object toInnerData(Object obj) {
			return ((NamedPathSegment) obj).getInnerData();
		}

		protected Object fromInnerData(Object obj) {
			return new NamedPathSegment((DNamedPathSegment) obj, (Categorical) owner);
		}

	}

}
