/*
 * Manages the ports and connections owned by a node in a connection graph and answers graph
 * questions about that node. Ports and connections are created through ConnectionAndPortSupport
 * and kept in the list supports inherited from Categorical; removing a port first removes every
 * connection that touches it. Upstream, downstream and path queries go to the server's connectable
 * manager, and any failure is logged and turned into an empty vector or false. Update and delete
 * privileges are stored as keys in the inner data object, user defined attributes are delegated to
 * udaSupport, and the nested support classes bind reference keys to client types.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.awt.Point;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public abstract class Connectable extends Categorical implements IConnectable, INamedUDA {

    // User Defined Attribute Support
    transient protected UDAInstance udaSupport;

    /**
     * The data object and server are passed unchanged to Categorical, which owns them.
     */
    protected Connectable(DCategorical data, Server server) {
        super(data, server);
    }

    /**
     * @exclude
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    /**
     * @exclude
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // getInnerData is called only for its side effects before the default fields are written;
        // its return value is discarded.
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * @exception AlleviaException
     */
    protected abstract void refresh_()  throws AlleviaException;

    /**
     * @param clock Time
     * @param user String
     * @param privilege AccessPrivilege
     * @exception AlleviaException
     */
    protected abstract void save_(final Time clock, final String user, final AccessPrivilege privilege) throws AlleviaException;

    /**
     * Subclasses return a fixed label, as ConnectionDirection returns "ConnectionDirection".
     */
    public abstract String getClassType();

    /**
     * Each port goes through removePort, so its connections are removed before the port itself.
     */
    protected void removeDefaultPorts() {
        Iterator<Port> ports = getPorts().iterator();
        while (ports.hasNext())
            removePort(ports.next());
    }

    /**
     * Set up the default input and output ports.
     */
    protected void setUpDefaultPorts() {
        // A Carrier whose isTypeInventory is false gets no default ports at all; every other
        // connectable gets one INPUT and one OUTPUT port.
        if (this instanceof Carrier && !((Carrier)this).isTypeInventory())
            return;
        // createPort already gives type 1 the edge association 2, so the explicit set below
        // matches it.
        Response response = addPort("INPUT", (short) 1);
        // If addPort fails, it returns the exception's Response, which is not ok, so the port is
        // neither adjusted nor placed and no error is raised.
        if (response.isOk() && response.getResult() instanceof Port) {
            ((Port)response.getResult()).setEdgeAssociation(
                (short) 2);
            // Placed just left of and below the top left corner of the default control boundary:
            // for a boundary at x=100, y=50 the port goes to (83, 67).
            setCoordinate((Port)response.getResult(), new Point(com.allevia.compatibility.ui.controls.ConnectableControl.DEFAULT_BOUNDARY.x-17, com.allevia.compatibility.ui.controls.ConnectableControl.DEFAULT_BOUNDARY.y+17));
        }
        // createPort already gives type 2 the edge association 4, the same value set below.
        response = addPort("OUTPUT", (short) 2);
        if (response.isOk() && response.getResult() instanceof Port) {
            ((Port)response.getResult()).setEdgeAssociation(
                (short) 4);
            // Placed past the right edge and near the bottom of the default boundary: for x=100,
            // y=50, width=200, height=80 this gives (100+200+75-17, 50+80-34) = (358, 96).
            setCoordinate((Port)response.getResult(), new Point(com.allevia.compatibility.ui.controls.ConnectableControl.DEFAULT_BOUNDARY.x + com.allevia.compatibility.ui.controls.ConnectableControl.DEFAULT_BOUNDARY.width + 75 -17, com.allevia.compatibility.ui.controls.ConnectableControl.DEFAULT_BOUNDARY.y+com.allevia.compatibility.ui.controls.ConnectableControl.DEFAULT_BOUNDARY.height - 34));
        }
    }

    /**
     * Wraps addConnection_ so callers get a Response instead of an exception; a failure is logged
     * here and again inside addConnection_, and the exception's own Response is returned.
     */
    public Response addConnection(String name, Port sourcePort, Port destinationPort) {
        Response response = new Response();
        try {
            response.setResult(addConnection_(name, sourcePort, destinationPort));
        } catch (AlleviaException exc) {
            EventLog.logException(exc, this, "addConnection");
            response = exc.getResponse();
        }
        return response;
    }

    public Connection addConnection_(String name, Port sourcePort, Port destinationPort)
        throws AlleviaException {
        Connection connection = null;
        try {
            // The new connection is named, takes this node as its owner, and links the given
            // source and destination ports.
            connection = ConnectionAndPortSupport.createConnection(
                this, name, sourcePort, destinationPort);
            // This line is reached only if creation succeeded, so a failed call leaves the
            // connection list unchanged.
            getConnectionListSupport().addObject(connection);
        } catch (AlleviaException exc) {
            EventLog.logException(exc, this, "addConnection_");
            throw exc;
        }
        return connection;
    }

    /**
     * Unlike addConnection, a failure here is not logged; only the exception's Response reaches
     * the caller.
     */
    public Response addPort(String name, short portType) {
        Response response = new Response();
        try {
            response.setResult(addPort_(name, portType));
        } catch (AlleviaException exc) {
            response = exc.getResponse();
        }
        return response;
    }

    public Port addPort_(String name, short portType) throws AlleviaException {
        Port port = null;
        // createPort rejects an invalid type with an AlleviaException, sets the edge association
        // from the type, and assigns a temporary key from a static counter shared by all ports,
        // starting at Long.MIN_VALUE and rising by one per port.
        port = ConnectionAndPortSupport.createPort(this, name, portType);
        getPortListSupport().addObject(port);
        return port;
    }

    public Connection getConnection(String name) {
        // The lookup by name is done by the connection list support, and the result is cast to
        // Connection.
        return ((Connection)getConnectionListSupport().getObject(name));
    }

    public Vector<Connection> getConnections() {
        return ((Vector<Connection>)getConnectionListSupport().getAllObjects());
    }

    public Vector<Connection> getConnections(Port port) {
        // Keeps each connection that has at least one direction whose source or destination port
        // key equals this port's key; a null port gives an empty vector.
        return ConnectionAndPortSupport.getConnections(getConnections(), port);
    }

    /**
     * @param owner Keyed
     * @return Graph information.
     */
    public Point getCoordinate(Keyed owner) {
        // Locations are held in the graph info support and keyed by the object passed in, which is
        // usually a port.
        return getGraphInfoSupport().getLocation(owner);
    }

    public Vector<IConnectable> getDownstreamConnectables() {
        Vector<IConnectable> downstreamNodes = null;
        try {
            // If the manager throws an AlleviaException, it is logged and an empty vector is
            // returned, so callers never get null from this catch.
            downstreamNodes = getServerImpl().getConnectableManager().getDownstreamConnectables(this);
        } catch (AlleviaException exc) {
            EventLog.logException(exc, this, "getDownstreamConnectables");
            downstreamNodes = new Vector<IConnectable>();
        }
        return (downstreamNodes);
    }

    public Vector<IConnectable> getInputConnectables() {
        // Looks at input and bidirectional ports, follows their outgoing connections to the same
        // owner, and collects the owners of destination ports other than the port itself;
        // duplicates are dropped.
        return ConnectionAndPortSupport.getInputConnectables(getPorts(), getConnections());
    }

    /**
     * @return Vector
     */
    public Vector<IConnectable> getOutputConnectables() {
        // The mirror of getInputConnectables: it looks at output and bidirectional ports, follows
        // their incoming connections, and collects the owners of source ports other than the port
        // itself, without duplicates.
        return ConnectionAndPortSupport.getOutputConnectables(getPorts(), getConnections());
    }

    /**
     * Any exception, not only AlleviaException, is logged and turned into an empty vector.
     */
    public Vector<Path> getPathsFrom(IConnectable nodeFrom, Connection entryConnection) {
        Vector<Path> paths = null;

        try {
            // The search runs from nodeFrom to this node, entering through entryConnection.
            paths = getServerImpl().getConnectableManager().getPaths(nodeFrom, this, entryConnection);
        } catch (Exception exc) {
            EventLog.logException(exc, this, "getPathsFrom");
            paths = new Vector<Path>();
        }
        return (paths);
    }

    public Vector<Path> getPathsFrom(boolean deep, IConnectable nodeFrom, Connection entryConnection) {
        Vector<Path> paths = null;

        try {
            if (deep) {
                // Only the deep search uses the four-argument manager call; a shallow search
                // reuses the overload above, which catches its own failures.
                paths = getServerImpl().getConnectableManager().getPaths(deep, nodeFrom, this, entryConnection);
            }
            else {
                paths = getPathsFrom(nodeFrom, entryConnection);
            }
        } catch (Exception exc) {
            EventLog.logException(exc, this, "getPathsFrom");
            paths = new Vector<Path>();
        }
        return (paths);
    }

    public Vector<Path> getPathsTo(IConnectable nodeTo,Connection exitConnection) {
        Vector<Path> paths = null;
        try {

            // The roles are reversed from getPathsFrom: this node is the start, nodeTo the end,
            // and exitConnection the way out.
            paths = getServerImpl().getConnectableManager().getPaths(this, nodeTo, exitConnection);
        } catch (Exception exc) {
            EventLog.logException(exc, this, "getPathsTo");
            paths = new Vector<Path>();
        }
        return (paths);
    }

    public Vector<Path> getPathsTo(boolean deep, IConnectable nodeTo, Connection exitConnection) {
        Vector<Path> paths = null;
        try {
            if (deep) {
                paths = getServerImpl().getConnectableManager().getPaths(deep, this, nodeTo, exitConnection);
            }
            else {
                paths = getPathsTo(nodeTo, exitConnection);
            }
        } catch (Exception exc) {
            EventLog.logException(exc, this, "getPathsTo");
            paths = new Vector<Path>();
        }
        return (paths);
    }

    public Port getPort(String name) {
        return ((Port)getPortListSupport().getObject(name));
    }

    public Vector<Port> getPorts() {
        return ((Vector<Port>)getPortListSupport().getAllObjects());
    }

    /**
     * @param portType short
     * @return Vector
     */
    public Vector<Port> getPorts(short portType) {
        Vector<Port> ports = new Vector<Port>();
        Vector<Port> allPorts = getPorts();
        Iterator<Port> portsIter = allPorts.iterator();
        while (portsIter.hasNext()) {
            Port port = portsIter.next();
            // This is an exact match on the port type; for example, passing 2 returns the default
            // OUTPUT port and any other type 2 ports.
            if (port.getType() == portType)
                ports.add(port);
        }
        return (ports);
    }

    /**
     * Return the connectables that are upstream from this connectable.
     *
     * @return Vector
     */
    public Vector<IConnectable> getUpstreamConnectables() {
        Vector<IConnectable> upstreamNodes = null;
        try {
            // A failure is handled as in getDownstreamConnectables: it is logged and an empty
            // vector is returned.
            upstreamNodes = getServerImpl().getConnectableManager().getUpstreamConnectables(this);
        } catch (AlleviaException exc) {
            EventLog.logException(exc, this, "getUpstreamConnectables");
            upstreamNodes = new Vector<IConnectable>();
        }
        return (upstreamNodes);
    }

    /**
     * @return boolean
     */
    public boolean isDownstream(IConnectable nodeTo) {
        boolean isDownstream = false;
        try {
            // The manager gets nodeTo first and this node second; a failure is logged and leaves
            // the result false.
            isDownstream = getServerImpl().getConnectableManager().isDownstreamFrom(nodeTo, this);
        } catch (AlleviaException exc) {
            EventLog.logException(exc, this, "isDownstream");
        }
        return isDownstream;
    }

    /**
     * @return boolean
     */
    public boolean isUpstream(IConnectable nodeFrom) {
        boolean isUpstream = false;
        try {
            // The argument order here is the reverse of isDownstream, with this node first; a
            // failure again gives false.
            isUpstream = getServerImpl().getConnectableManager().isUpstreamFrom(this,nodeFrom);
        } catch (AlleviaException exc) {
            EventLog.logException(exc, this, "isUpstream");
        }
        return isUpstream;
    }

    /**
     * Also marks all ports and connections unchanged.
     */
    protected void markUnchanged() {
        // The object's own state is cleared first, then that of each port and each connection.
        super.markUnchanged();
        Iterator<Port> iterator = getPorts().iterator();
        while (iterator.hasNext())
            iterator.next().markUnchanged();
        Iterator<Connection> iter = getConnections().iterator();
        while (iter.hasNext())
            iter.next().markUnchanged();
    }

    public void removeConnection(Connection connection) {
        // This only removes the connection from the list; its ports are left as they are.
        getConnectionListSupport().removeObject(connection);
    }

    public void removePort(Port port) {
        // Connections that touch the port are removed before the port, so no connection in the
        // list still refers to a port that has been removed.
        Iterator<Connection> connsIter = getConnections(port).iterator();
        while (connsIter.hasNext())
            removeConnection(connsIter.next());
        getPortListSupport().removeObject(port);
    }

    /**
     * @param owner Keyed
     * @param loc Point
     */
    public void setCoordinate(Keyed owner, Point loc) {
        getGraphInfoSupport().setLocation(owner, loc);
    }

    /**
     * @param list List
     */
    public abstract void getLinkedObject(List list);

    public synchronized void setUpdatePrivilege(AccessPrivilege updatePrivilege) {
        long existingKey = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
        // A null privilege is stored as key -1.
        long newKey = (updatePrivilege == null ? -1 : updatePrivilege.getKey());
        ((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(newKey);
        // Listeners get the property name together with the old and new keys, even when the two
        // keys are equal.
        fireAccessPrivilegeChanged("updatePrivilegeKey", existingKey, newKey);
    }

    public synchronized void setDeletePrivilege(AccessPrivilege deletePrivilege) {
        long existingKey = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();
        long newKey = (deletePrivilege == null ? -1 : deletePrivilege.getKey());
        ((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(newKey);
        fireAccessPrivilegeChanged("deletePrivilegeKey", existingKey, newKey);
    }

    public synchronized AccessPrivilege getUpdatePrivilege() {
        AccessPrivilege result = null;
        try {
            // The privilege is found by its stored key through the server's access privilege
            // manager; an AlleviaException is logged and null is returned.
            result = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey());
        }
        catch (AlleviaException exc) {
            EventLog.logException (exc, this, "getUpdatePrivilege()");
        }
        return result;
    }

    public synchronized AccessPrivilege getDeletePrivilege() {
        AccessPrivilege result = null;
        try {
            // The lookup and failure handling are the same as in getUpdatePrivilege, but they use
            // the delete key.
            result = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey());
        }
        catch (AlleviaException exc) {
            EventLog.logException (exc, this, "getDeletePrivilege()");
        }
        return result;
    }

    // User Defined Attributes
    protected synchronized UDAInstance getUDA () {
        // udaSupport is transient, so default serialization does not write it.
        return udaSupport;
    }

    public synchronized Object getUDA (String uda) throws AlleviaException {
        // The read and the write below both pass the attribute name straight to udaSupport, under
        // this object's lock.
        return udaSupport.getUDA (uda);
    }

    public synchronized void setUDA (Object value, String uda) throws AlleviaException {
        udaSupport.setUDA (value, uda);
    }

    /**
     * Each nested support class binds one client class to a generic reference support; the object
     * variants take a single key and the list variants take an array of keys.
     */
    class WorkScheduleSupport extends ReferenceObjectSupport {
        WorkScheduleSupport(AbstractClient client, long initialValue) {
            super(com.allevia.compatibility.client.WorkSchedule.class, client, initialValue);
        }
    }

    /**
     * These are inner classes rather than static ones, so each instance keeps a reference to its
     * enclosing Connectable.
     */
    class WorkCenterListSupport extends ReferenceListSupport {
        WorkCenterListSupport(AbstractClient client, long[] initialValue) {
            super(com.allevia.compatibility.client.WorkCenter.class, client, initialValue);
        }
    }

    class StorageZoneListSupport extends ReferenceListSupport {
        StorageZoneListSupport(AbstractClient client, long[] initialValue) {
            super(com.allevia.compatibility.client.StorageZone.class, client, initialValue);
        }
    }

    class StorageUnitListSupport extends ReferenceListSupport {
        StorageUnitListSupport(AbstractClient client, long[] initialValue) {
            super(com.allevia.compatibility.client.StorageUnit.class, client, initialValue);
        }
    }

    class ProductionQueueListSupport extends ReferenceListSupport {
        ProductionQueueListSupport(AbstractClient client, long[] initialValue) {
            super(com.allevia.compatibility.client.ProductionQueue.class, client, initialValue);
        }
    }

    class ProductionLineListSupport extends ReferenceListSupport {
        ProductionLineListSupport(AbstractClient client, long[] initialValue) {
            super(com.allevia.compatibility.client.ProductionLine.class, client, initialValue);
        }
    }

    /**
     * Like WorkScheduleSupport, this class takes a single key, unlike the list supports around it.
     */
    class LocationSupport extends ReferenceObjectSupport {
        LocationSupport(AbstractClient client, long initialValue) {
            super(com.allevia.compatibility.client.Location.class, client, initialValue);
        }
    }

    class EquipmentListSupport extends ReferenceListSupport {
        EquipmentListSupport(AbstractClient client, long[] initialValue) {
            super(com.allevia.compatibility.client.Equipment.class, client, initialValue);
        }
    }

    class CarrierListSupport extends ReferenceListSupport {
        CarrierListSupport(AbstractClient client, long[] initialValue) {
            super(com.allevia.compatibility.client.Carrier.class, client, initialValue);
        }
    }

    /**
     * Like the other list supports, this one passes its key array unchanged to
     * ReferenceListSupport along with the client class.
     */
    class AreaListSupport extends ReferenceListSupport {
        AreaListSupport(AbstractClient client, long[] initialValue) {
            super(com.allevia.compatibility.client.Area.class, client, initialValue);
        }
    }
}
