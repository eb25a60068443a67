package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.Converter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DPath;
import com.allevia.plantops.common.dataobjects.DPathSegment;
import com.allevia.plantops.common.dataobjects.DTransitionReturnData;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class represents a list of ports and connections defined in a particular order.
 */
public class Path extends AbstractClient implements Iterable<PathSegment> {

    /**
     * Transient fields are rebuilt by initialize after deserialization, since defaultReadObject
     * leaves them null.
     */
    private transient Comparator<PathSegment> comparator = null;
    private DPath innerData = null;
    private transient PathSegmentListSupport pathSegmentListSupport = null;
    private transient Vector<Port> ports;
    private transient Vector<Connection> connections;

    protected Path(DPath innerData, Server inServer) {
        super(innerData, inServer);

        this.innerData = innerData;

        initialize(this.innerData);
    }

    /**
     * Constructs this object.
     *
     * @param inServer    the Server Object associated with this Object
     *
     */
    protected Path(Server inServer) {

        // Starts from an empty data object and marks it new so it is treated as not yet stored.
        this(new DPath(), inServer);
		
		this.markNew();
    }
    
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		
		// Must run after defaultReadObject, because innerData is restored only then and the
		// transient helpers depend on it.
		initialize(this.innerData);
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Copies the current segment list back into innerData so the serialized data includes
		// segment changes.
		getInnerData();
		
		out.defaultWriteObject();
	}

    /**
     * Applies a transition (given in parameter transitionName) with or without context
     * on the current path. The transition will be applied on all state models
     * associated with the path segments (connection, source and destination Port).
     *
     * @param context       context associated with the transition or null if no context
     * @param transitionName   the transition name
     * @param commentType   comment type associated to transitionName
     * @param comment       comment associated to transitionName
     * @param transitionReason transition reason associated to transitionName
     * @param password      password associated to transitionName
     * @param privilege the privilege to use to execute the
     * transition
     * @return Response     which contains an array of TransitionReturnData objects (one object per transition applied) on success.
     * These object contains information on the transition applied.
     */
    public Response applyTransition(Time context, String transitionName, String commentType, String comment, String transitionReason, String password, AccessPrivilege privilege) {

        Response response = new Response();
        DTransitionReturnData[] result = null;
        TransitionReturnData[] returnData = null;

        try {
            result = this.getServerImpl().getFlexibleStateModelManager().applyTransitionOnPath(context, this, transitionName, commentType, comment, transitionReason, password, privilege);

            // A null or empty result leaves the Response without a result rather than an empty
            // array.
            if (result != null && result.length > 0) {
                returnData = new TransitionReturnData[result.length];
                for (int i = 0; i < result.length; i++) {
                    returnData[i] = new TransitionReturnData(result[i] , this.getServerImpl());
                }

                response.setResult(returnData);
            }

        } catch (AlleviaException ex) {
            // On a server error the exception's own Response replaces the local one, so callers
            // check the Response instead of catching.
            response = ex.getResponse();
        }

        return response;

    }

    /**
     * Returns the class type of this Path object.
     *
     * @return java.lang.String    The Class type of this
     */
    public String getClassType() {

        return Converter.toClassName(Path.class);
    }

    /**
     * Returns a vector of all connections defined for this Path.
     *
     * @return Vector    A vector of Connectionobjects.
     */
    public Vector<Connection> getConnections() {

        // Ports and connections are filled lazily on first use; if either is still empty the scan
        // runs again, and duplicates are skipped by contains.
        if (ports.isEmpty() || connections.isEmpty()) {
            populatePortsAndConnections();
        }

        return connections;

    }

    /**
     * @exclude
     */
    protected Object getInnerData() {
        // Segments are written back on every call, so this getter also refreshes innerData.
        this.innerData.setPathSegments((DPathSegment[]) pathSegmentListSupport.getInnerData());

        return this.innerData;
    }

    public String getName() {

        return null;
    }

    /**
     * Returns the path segment with the specified index.
     *
     * @param index the index of the path segment to locate
     * @return the path segment with the specified index or null if it does not
     * exist in this path
     */
    public PathSegment getPathSegment(int index) {

        // Matches on the stored segment index rather than vector position, so gaps in indexes
        // return null.
        Vector<PathSegment> segments = getPathSegments();
        PathSegment result = null;

        Iterator<PathSegment> it = segments.iterator();

        while (it.hasNext()) {
            PathSegment temp = it.next();

            if (temp.getIndex() == index) {
                return temp;
            }
        }

        return result;

    }

    /**
     * A vector of <code>PathSegment</code> objects contained within this
     * <code>Path</code>.
	 * @return a vector of <code>PathSegment</code> objects
     *
     */
    public Vector<PathSegment> getPathSegments() {

        return (Vector<PathSegment>) pathSegmentListSupport.getAllObjects();

    }

    /**
     * Returns a vector of all ports defined for this Path.
     *
     * @return    Vector    A vector of Port objects
     */
    public Vector<Port> getPorts() {

        if (ports.isEmpty() || connections.isEmpty()) {
            populatePortsAndConnections();
        }

        return ports;
    }

    private void initialize(DPath innerData) {

        // Segment wrappers are created from the data segments and sorted by index before use.
        pathSegmentListSupport = new PathSegmentListSupport(this, innerData.getPathSegments());

        this.sortPathSegments();

        ports = new Vector<Port>();
        connections = new Vector<Connection>();

        // The comparator is assigned after sortPathSegments has already used the field, so on the
        // first call sort gets whatever comparator the field held before.
        this.comparator = new Comparator<PathSegment>() {

            public int compare(PathSegment o1, PathSegment o2) {
                return o1.compareTo(o2);
            }

            public boolean equals(Object obj) {
                return ((PathSegment) obj).compareTo(this) == 0;
            }
        };

    }

    /**
     * @exclude
     */
    public boolean isAudit() {

        return false;
    }

    /**
     * @exclude
     */
    public boolean isHistorical() {

        return false;
    }

    /**
     * Tests whether the property named semanticPropertyName is defined in at least one of the current state of ports and connections within this path.  This method can be used to determine whether an unknown client is capable of satisfying the requirements of this path.
     *
     * @param portRelationshipName the name of a relationship to a state task for which port based state machine data should be sent to the flexible state model manager for filtering
     * @param connectionRelationshipName the name of a relationship to a state task for which connection based state machine data should be sent to the flexible state model manager for filtering
     * @param semanticProperty the property to test
     * @return true if the property is defined in the current state of at least one of the ports or connections within this path otherwise false.
     */
    public boolean isSemanticPropertyDefinedForCurrentStates(String portRelationshipName, String connectionRelationshipName, SemanticProperty semanticProperty) {

        try {
            // One selection per key: a port shared by several segments, or used both as source and
            // destination, is sent once.
            HashMap relSelnMap = new HashMap();
            for (PathSegment pathSegment : this) {
                Port srcPort = pathSegment.getSourcePort();
                Port destPort = pathSegment.getDestinationPort();
                Connection connection = pathSegment.getConnection();

                FSMRelationshipSelection selection = (FSMRelationshipSelection) relSelnMap.get(srcPort.getKey());
                if (selection == null) {
                    selection = ManagerSupport.createFSMRelationshipSelection(null, getServerImpl());

                    relSelnMap.put(srcPort.getKey(), selection);
                    selection.addRelationshipName(portRelationshipName);
                    selection.setObject(srcPort);
                }

                selection = (FSMRelationshipSelection) relSelnMap.get(destPort.getKey());
                if (selection == null) {
                    selection = ManagerSupport.createFSMRelationshipSelection(null, getServerImpl());

                    relSelnMap.put(destPort.getKey(), selection);
                    selection.addRelationshipName(portRelationshipName);
                    selection.setObject(destPort);
                }

                selection = (FSMRelationshipSelection) relSelnMap.get(connection.getKey());
                if (selection == null) {
                    selection = ManagerSupport.createFSMRelationshipSelection(null, getServerImpl());

                    relSelnMap.put(connection.getKey(), selection);
                    selection.addRelationshipName(connectionRelationshipName);
                    selection.setObject(connection);
                }

            }

            Vector<FSMRelationshipSelection> relSelections = new Vector<FSMRelationshipSelection>(relSelnMap.values());

            boolean result = getServerImpl().getFlexibleStateModelManager().testPropertyExistsInCurrentState(relSelections, semanticProperty);

            return result;
        } catch (AlleviaException ex) {
            // Errors are logged and the method returns false, so a failed test looks the same as a
            // property that is not found.
            EventLog.logException(ex, this, "testPropertyExistsInSegmentStates");
        }

        return false;

    }

    /**
     * Returns an iterator over the path segments.
     */
    public Iterator<PathSegment> iterator() {

        return this.getPathSegments().iterator();
    }

    private void populatePortsAndConnections() {

        for (PathSegment pathSegment : this.getPathSegments()) {
            Port srcPort = pathSegment.getSourcePort();
            Port destPort = pathSegment.getDestinationPort();
            Connection connection = pathSegment.getConnection();

            if (!ports.contains(srcPort)) {
                ports.add(srcPort);
            }

            if (!ports.contains(destPort)) {
                ports.add(destPort);
            }

            if (!connections.contains(connection)) {
                connections.add(connection);
            }
        }
    }

    /**
     * @exclude
     */
    protected void setInnerData(DPath id) {

        // Old helpers are cleaned up only when data was present; a null id leaves the transient
        // fields null until new data is set.
        if (this.innerData != null) {
            this.pathSegmentListSupport.cleanup();
            this.pathSegmentListSupport = null;
            if (this.ports != null) {
                this.ports.clear();
                this.ports = null;
            }
            if (this.connections != null) {
                this.connections.clear();
                this.connections = null;
            }
        }

        this.innerData = id;

        if (this.innerData != null) {
            initialize(this.innerData);
        }
    }

    /**
     * @exclude sorts the path segments
     */
    protected void sortPathSegments() {

        this.pathSegmentListSupport.sort();
    }

    class PathSegmentListSupport extends AbstractClientListSupport {

        PathSegmentListSupport(Path owner, DPathSegment[] innerData) {
            super(owner, innerData);
        }

        protected Object fromInnerData(Object object) {

            return new PathSegment((Path) this.owner, (DPathSegment) object, Path.this.getServer());
        }

        protected Class getInnerType() {

            return DPathSegment.class;
        }

        protected Object getObject(long key) {

            // Linear search by key; returns null when nothing matches or no objects are loaded.
            if (this.objects != null) {
                for (int i = 0; i < this.objects.size(); i++) {
                    HierarchyNode node = (HierarchyNode) this.objects.get(i);

                    if (key == node.getKey()) {
                        return node;
                    }
                }
            }

            return null;
        }

        protected void sort() {

            Collections.sort(objects, Path.this.comparator);
        }

        protected Object toInnerData(Object object) {

            return ((PathSegment) object).getInnerData();
        }
    }
}
