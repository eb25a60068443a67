/*
 * Represents one direction of a connection, from a source port to a destination port, backed by a
 * DConnectionDirection data object that holds both port keys. The Port objects are cached in
 * transient fields and, when empty, are fetched lazily from the server's port manager by key.
 * Replacing the data object or deserializing clears or skips that cache, so the next getter call
 * reloads the ports.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DConnectionDirection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class ConnectionDirection extends Dependent {

    // State.
    protected DConnectionDirection dDirection;

    private transient Port sourcePort = null;
    private transient Port destinationPort = null;

    /**
     * @param sourcePort Port
     * @param destinationPort Port
     * @param owner Categorical
     */
    protected ConnectionDirection(Port sourcePort, Port destinationPort, Categorical owner) {
        // The new direction is marked new; a null port leaves its key in the data object unset
        // rather than failing.
        this(new com.allevia.plantops.common.dataobjects.DConnectionDirection(), owner);
        markNew();
        this.sourcePort = sourcePort;
        this.destinationPort = destinationPort;
        if (sourcePort != null)
            dDirection.setSourcePortKey(sourcePort.getKey());
        if (destinationPort != null)
            dDirection.setDestinationPortKey(destinationPort.getKey());
    }

    /**
     * @param direction DConnectionDirection
     * @param owner Categorical
     */
    protected ConnectionDirection(DConnectionDirection direction, Categorical owner) {
        super(direction, owner);
        dDirection = direction;
        // initialize has an empty body, so this call has no effect at present.
        initialize(dDirection);
    }

    /**
     * @exclude
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
        // The cached ports are transient and come back null, so the getters reload them by key on
        // first use.
        initialize(dDirection);
    }

    /**
     * @exclude
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * @return String
     */
    public String getClassType() {
        return "ConnectionDirection";
    }

    protected Object getInnerData() {
        super.getInnerData();
        return dDirection;
    }

    /**
     * @param direction DConnectionDirection
     */
    protected void setInnerData(DConnectionDirection direction) {
        super.setInnerData(direction);
        dDirection = direction;
        // The caches are cleared so the ports are reloaded for the keys in the new data; listeners
        // are told of the refresh only when the new data is not null.
        sourcePort = null;
        destinationPort = null;
        if (dDirection != null) {
            initialize(dDirection);
            fireRefreshed();
        }
    }

    /**
     * @param state DConnectionDirection
     */
    private void initialize(DConnectionDirection state) {
    }

    public void getLinkedObject(List list) {
        // Both getters may load their port from the server here.
        appendLinks(list, getSourcePort());
        appendLinks(list, getDestinationPort());
    }

    /**
     * @return Port
     */
    public Port getSourcePort() {
        // A failed lookup of any kind is logged and returns null, and the cache stays empty, so
        // the next call tries the lookup again.
        if (sourcePort == null) {
            try {
                sourcePort = (Port)getServerImpl().getPortManager().getObject(
                    dDirection.getSourcePortKey());

            } catch (Exception exc) {
                EventLog.logException(exc, this, "getSourcePort");
            }
        }
        return sourcePort;
    }

    /**
     * @return Port
     */
    public Port getDestinationPort() {
        if (destinationPort == null) {
            try {
                destinationPort = (Port)getServerImpl().getPortManager().getObject(
                    dDirection.getDestinationPortKey());
            } catch (Exception exc) {
                EventLog.logException(exc, this, "getDestinationPort");
            }
        }
        return destinationPort;
    }
}
