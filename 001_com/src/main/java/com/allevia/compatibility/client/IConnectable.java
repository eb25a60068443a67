/*
 * Declares the operations of a node in a connection graph. These cover adding, finding and
 * removing its ports and the connections between ports, and placing the node at a point for a
 * given Keyed owner. They also walk the graph to neighbouring, upstream and downstream nodes and
 * to the paths between two nodes.
 */
package com.allevia.compatibility.client;

import java.awt.Point;
import java.util.List;
import java.util.Vector;

/**
 * A node of a connection graph: it owns ports, and connections join the ports of connectables.
 * Graph coordinates are kept per displayed owner.
 */
public interface IConnectable {

    short getObjectType();

    long getKey();

    String getName();

    String getClassType();

    /**
     * Reports its outcome in a Response, whereas addConnection_ returns the new Connection and
     * signals failure by throwing AlleviaException; addPort and addPort_ follow the same pairing.
     */
    Response addConnection(String name, Port sourcePort, Port destinationPort);

    Connection addConnection_(String name, Port sourcePort, Port destinationPort) throws AlleviaException;

    void removeConnection(Connection connection);

    Connection getConnection(String name);

    Vector<Connection> getConnections();

    Vector<Connection> getConnections(Port port);

    Response addPort(String name, short portType);

    Port addPort_(String name, short portType) throws AlleviaException;

    void removePort(Port port);

    Port getPort(String name);

    Vector<Port> getPorts();

    Vector<Port> getPorts(short portType);

    Point getCoordinate(Keyed owner);

    void setCoordinate(Keyed owner, Point location);

    Vector<IConnectable> getInputConnectables();

    Vector<IConnectable> getOutputConnectables();

    Vector<IConnectable> getUpstreamConnectables();

    Vector<IConnectable> getDownstreamConnectables();

    boolean isUpstream(IConnectable nodeFrom);

    boolean isDownstream(IConnectable nodeTo);

    Vector<Path> getPathsFrom(IConnectable nodeFrom, Connection entryConnection);

    Vector<Path> getPathsFrom(boolean deep, IConnectable nodeFrom, Connection entryConnection);

    Vector<Path> getPathsTo(IConnectable nodeTo, Connection exitConnection);

    Vector<Path> getPathsTo(boolean deep, IConnectable nodeTo, Connection exitConnection);

    /**
     * Same contract as ILinkObject.getLinkedObject, though this interface does not extend it.
     */
    void getLinkedObject(List list);
}
