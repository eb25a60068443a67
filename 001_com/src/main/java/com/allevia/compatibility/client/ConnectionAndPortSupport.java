package com.allevia.compatibility.client;

import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.common.utility.ConnectableUtility;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Help IConnectable implementers handle connections and ports.
 */
public class ConnectionAndPortSupport implements Serializable {

    /**
     * Temporary keys count up from Long.MIN_VALUE, which keeps them apart from positive keys; the
     * counter is static and unsynchronized, and it is not serialized.
     */
    static long newkey = Long.MIN_VALUE;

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
        out.defaultWriteObject();
    }

    /**
     * Create a new named connection between the two ports.
     * @param name String
     * @param source Port
     * @param destination Port
     * @return Connection
     */
    protected static Connection createConnection(IConnectable owner, String name,
        Port source, Port destination) throws AlleviaException {
        Connection connection = new Connection(source, destination, owner);
        connection.setName(name);
        return connection;
    }

    /**
     * Create a new Port after validating its type, and give it a temporary key.
     * @param name String
     * @param type short
     * @return Port
     */
    protected static Port createPort(IConnectable owner, String name, short type)
        throws AlleviaException {
            // Rejects unknown port types with error 9201 before a Port is built; the owner must be
            // Keyed to reach its server.
            if (ConnectableUtility.isValidPortType(type) == false)
            throw ErrorHandling.createAlleviaException
                ("9201", new String[] { "" + type },
                ((Keyed)owner).getServer());
        Port port = new Port(owner);
        port.setName(name);
        port.setType(type);
        // The edge follows the type: 2 gets edge 4, 3 gets edge 1, and any other valid type gets
        // edge 2.
        switch (type) {
            case 2:
                port.setEdgeAssociation((short) 4);
                break;
            case 3:
                port.setEdgeAssociation((short) 1);
                break;
            default:
                port.setEdgeAssociation((short) 2);
                break;
        }
        // Each new port gets the next temporary key so that key comparisons tell unsaved ports
        // apart.
        ManagerSupport.getData(port).setKey(newkey++);
        return port;
    }

    /**
     * Return all connections for a port.
     * @param connections Vector
     * @param port Port
     * @return Vector
     */
    protected static Vector<Connection> getConnections(Vector<Connection> connections, Port port) {
        Vector<Connection> cons = new Vector<Connection>();
        // A null port gives an empty vector instead of a NullPointerException.
        if (port == null)
            return cons;
        Iterator<Connection> it1 = connections.iterator();
        while (it1.hasNext()) {
            Connection connection = it1.next();
            Vector<ConnectionDirection> directions =
                connection.getDirections();
            Iterator<ConnectionDirection> it2 = directions.iterator();
            while (it2.hasNext()) {
                ConnectionDirection dir = it2.next();
                // Ports are matched by key, not identity, so temporary keys must stay unique.
                if (dir.getSourcePort().getKey() == port.getKey()) {
                    cons.add(connection);
                    // The break stops a connection with several matching directions from being
                    // added twice.
                    break;
                } // Direction: from port
                if (dir.getDestinationPort().getKey() == port.getKey()) {
                    cons.add(connection);
                    break;
                } //Direction: to port
            } //Directions
        } // Connections
        return cons;
    }

    /**
     * @param ports Vector
     * @param connections Vector
     * @return Vector
     */
    protected static Vector<IConnectable> getInputConnectables(Vector<Port> ports, Vector<Connection> connections) {

        // Owners are collected without duplicates in first-seen order, skipping the port itself so
        // self-references are left out.
        Vector<IConnectable> nodes = new Vector<IConnectable>();
        Iterator<Port> portsIter = ports.iterator();
        while (portsIter.hasNext()) {
            Port port = portsIter.next();
            // If it is an input port or if it is a bidirectional port.
            if (port.isInput() || port.isBidirectional()) {
                // Get all out going connections for this port.
                // For each of the connections check if the destination Port is not the port under consideration,
                // find its owner and add it to the output vector of connectables
                Vector<Connection> connectionsForThisPort =
                    port.getOutgoingConnectionsForSameOwner(connections);
                Iterator<Connection> connsIter = connectionsForThisPort.iterator();
                while (connsIter.hasNext()) {
                    Connection conn = connsIter.next();
                    // These are destination ports of outgoing connections, despite the variable
                    // name.
                    Vector<Port> sourcePorts = conn.getDestinationPorts();
                    Iterator<Port> portIter = sourcePorts.iterator();
                    while (portIter.hasNext()) {
                        Port srcPort = portIter.next();
                        if (srcPort.getKey() != port.getKey()) {
                            IConnectable connectable = srcPort.getOwner();
                            // contains uses equals, so duplicates are removed only as far as
                            // IConnectable's equals allows.
                            if (!nodes.contains(connectable))
                                nodes.add(connectable);
                        }
                    }
                }
            } // IF
        } // WHILE
        return nodes;
    }

    /**
     * @param ports Vector
     * @param connections Vector
     * @return Vector
     */
    protected static Vector<IConnectable> getOutputConnectables(Vector<Port> ports, Vector<Connection> connections) {

        // The mirror of getInputConnectables, using incoming connections and their source ports.
        Vector<IConnectable> nodes = new Vector<IConnectable>();
        Iterator<Port> portsIter = ports.iterator();
        while (portsIter.hasNext()) {
            Port port = portsIter.next();
            // If it is an output port or if it is a bidirectional port.
            if (port.isOutput() || port.isBidirectional()) {
                // Get all incoming connections for this port.
                // For each of the connections check if the source Port is not the port under consideration,
                // find its owner and add it to the output vector of connectables
                Vector<Connection> connectionsForThisPort =
                    port.getIncomingConnectionsForTheSameOwner(connections);
                Iterator<Connection> connsIter = connectionsForThisPort.iterator();
                while (connsIter.hasNext()) {
                    Connection conn = connsIter.next();
                    Vector<Port> sourcePorts = conn.getSourcePorts();
                    Iterator<Port> portIter = sourcePorts.iterator();
                    while (portIter.hasNext()) {
                        Port srcPort = portIter.next();
                        if (srcPort.getKey() != port.getKey()) {
                            IConnectable connectable = srcPort.getOwner();
                            if (!nodes.contains(connectable))
                                nodes.add(connectable);
                        }
                    }
                }
            } // IF
        } // WHILE
        return nodes;
    }
}
