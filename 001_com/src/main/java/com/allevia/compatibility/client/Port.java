package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.utility.ConnectableUtility;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * A connectable's port, holding its fields in a DPort. The owner and UDA support are transient, so
 * after deserialization the owner is looked up again from the key and type stored in dPort.
 */
public class Port extends Categorical implements INamedUDA, Serializable, IStatefulObject, ILinkObject, ISupportStateProxy {

    private transient IConnectable owner;
    private DPort dPort;

    private transient UDAInstance udaSupport;

    /**
     * Creates an enabled port for the <CODE>owner</CODE> provided.
     * <p/>
     *
     * @param owner the owner of the port being created
     */
    protected Port(IConnectable owner) {
        // Delegates with the owner's server, so a null owner gives a port with no server.
        this(new DPort(), owner);

        setEnabled(true);
        // Marked new only here and in the server constructor; ports built from existing DPort data
        // are not marked new.
        markNew();
    }

    /**
     * Creates an enabled port on the <CODE>server</CODE> provided.
     * <p/>
     *
     * @param server the server of the port being created
     */
    protected Port(Server server) {
        this(new DPort(), null, server);

        setEnabled(true);
        markNew();
    }

    protected Port(DPort data, IConnectable owner){
        // The owner must be a Keyed, or this cast throws ClassCastException.
        this(data, owner, owner != null ? ((Keyed) owner).getServer() : null);
    }

    protected Port(DPort data, Server server){
        this(data, null, server);
    }

    /**
     * Initialize the UDASupport and owner for this port
     */
    private Port(DPort data, IConnectable owner, Server server) {
        // The superclass gets the same DPort that dPort holds, so both always refer to one data
        // object.
        super(data, server);
        this.owner = owner;
        dPort = data;
        // Must run after owner is assigned, because initialize copies the owner's key and type
        // into data.
        initialize(data);
    }

    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
        stream.defaultReadObject();
        // udaSupport is transient, so it is rebuilt from the deserialized dPort. owner stays null
        // until getOwner resolves it.
        initialize(dPort);
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Called for its side effect: it pushes the owner key and the current UDA values into
        // dPort before it is written.
        getInnerData();
        stream.defaultWriteObject();
    }

    /**
     * @return a String containing the client-class corresponding to the current object.
     */
    public String getClassType() {
        return "Port";
    }

    /**
     * @return the inner data structure associated with the current client-object.
     */
    protected Object getInnerData() {
        super.getInnerData();
        if (owner != null) {
            // The key is copied again here, because an owner that was unsaved when the port was
            // created may have a key by now.
            dPort.setOwnerKey(((Keyed) owner).getKey());
        }
        // udaSupport must be non-null here, so this must not run after setInnerData(null).
        dPort.setUserDefinedAttributes(udaSupport.getInnerData());
        return dPort;
    }

    /**
     * Sets the inner data structure associated with the current client-object.
     *
     * @param data the data structure to be associated with the client-object.
     */
    protected void setInnerData(DPort data) {
        super.setInnerData(data);
        // The old UDA support is dropped only when there was previous data. After a null argument,
        // udaSupport stays null.
        if (dPort != null) {
            udaSupport.cleanup();
            udaSupport = null;
        }
        dPort = data;
        if (dPort != null) {
            initialize(dPort);
            // Listeners are told about the refresh only when new data was installed.
            fireRefreshed();
        }
    }

    /**
     * Initialize the UDA support and set the owner
     *
     * @param data DPort
     */
    private void initialize(DPort data) {
        // Builds the UDA view over the attributes of this DPort instance, so it has to be rebuilt
        // whenever the DPort is replaced.
        udaSupport = new UDAInstance(this, data.getUserDefinedAttributes());
        if (owner != null) {
            data.setOwnerKey(((Keyed) owner).getKey());
            data.setOwnerType(DataTypeMapper.getObjectTypeByClassName(((Keyed) owner).getClassType()));
        }
    }

    /**
     * Incoming connections are checked for this port regardless of the current owner.
     *
     * @return this port's incoming connections regardless of the owner
     */
    public Vector<Connection> getIncomingConnections() {
        try {
            ConnectionFilter filter = new ConnectionFilter(getServer());
            filter.forDestinationPortKeyEqualTo(getKey());
            // Queries the server by port key only, so connections of every owner are returned. On
            // a AlleviaException the failure is logged and an empty vector comes back, never
            // null.
            return (Vector<Connection>) getServerImpl().getConnectionManager().getObjects(filter);
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getIncomingConnections");
        }
        return new Vector<Connection>();
    }

    /**
     * Keeps only the connections whose owner has the same key and class type as this port's owner.
     * Each connection is added at most once.
     */
    protected Vector<Connection> getIncomingConnectionsForTheSameOwner(Vector<Connection> connections) {
        Vector<Connection> result = new Vector<Connection>();
        for (Connection c : connections) {
            Keyed connectionOwner = (Keyed) c.getOwner();
            Vector<Port> ports = c.getDestinationPorts();
            for (Port port : ports) {
                // Compares primitive long keys, so == compares values here.
                if (port.getKey() == getKey()) {
                    Keyed portOwner = (Keyed) port.getOwner();
                    if (portOwner.getKey() == connectionOwner.getKey()
                            && portOwner.getClassType().equals(connectionOwner.getClassType())) {
                        if (!result.contains(c)) {
                            result.add(c);
                            // The break runs only when the connection is added, so a connection
                            // already in the result keeps the inner loop going.
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Outgoing connections are checked for this port regardless of the current owner.
     *
     * @return this port's outgoing connections regardless of the owner
     */
    public Vector<Connection> getOutgoingConnections() {
        try {
            ConnectionFilter filter = new ConnectionFilter(getServer());
            filter.forSourcePortKeyEqualTo(getKey());
            return (Vector<Connection>) getServerImpl().getConnectionManager().getObjects(filter);
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getOutgoingConnections");
        }
        return new Vector<Connection>();
    }

    /**
     * Works the same way as the incoming variant, but checks the source ports.
     */
    protected Vector<Connection> getOutgoingConnectionsForSameOwner(Vector<Connection> connections) {
        Vector<Connection> result = new Vector<Connection>();
        for (Connection c : connections) {
            Keyed connectionOwner = (Keyed) c.getOwner();
            Vector<Port> ports = c.getSourcePorts();
            for (Port port : ports) {
                if (port.getKey() == getKey()) {
                    Keyed portOwner = (Keyed) port.getOwner();
                    if (portOwner.getKey() == connectionOwner.getKey()
                            && portOwner.getClassType().equals(connectionOwner.getClassType())) {
                        if (!result.contains(c)) {
                            result.add(c);
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Null entries are skipped, so the array may be shorter than the vector.
     */
    public DConnection[] transformInToDConnection(Vector<Connection> connections) {
        Vector<DConnection> dConnections = new Vector<DConnection>();
        for (Connection connection : connections) {
            if (connection != null) {
                dConnections.add((DConnection) connection.getInnerData());
            }
        }
        return dConnections.toArray(new DConnection[0]);
    }

    /**
     * @return the owner of this port
     */
    public IConnectable getOwner() {
        // Resolves the owner lazily from the stored owner type and key. If the lookup fails, it is
        // logged and null is returned; null is also returned again on later calls until a lookup
        // succeeds.
        if (owner == null) {
            try {
                owner = (IConnectable) getServerImpl().getObjectManager(dPort.getOwnerType()).getObject(dPort.getOwnerKey());
            } catch (AlleviaException e) {
                EventLog.logException(e, this, "getOwner");
            }
        }
        return owner;
    }

    /**
     * @return the type of this port
     */
    public short getType() {
        return dPort.getType();
    }

    /**
     * @return a representation for the port type.
     */
    public String getTypeString() {
        return ConnectableUtility.getPortTypeString(getType());
    }

    public boolean canSetType() {
        // The type may only be changed while the port has no key above zero, which is the case
        // until it is saved.
        return getKey() <= 0;
    }

    /**
     * Sets the owner of this port
     *
     * @param owner the owner of this port
     */
    protected void setOwner(IConnectable owner) {
        if (owner != null) {
            Keyed keyedOwner = (Keyed) owner;
            short type = DataTypeMapper.getObjectTypeByClassName(keyedOwner.getClassType());
            // The new owner is accepted only if it matches the stored owner key and type.
            // Otherwise the call is silently ignored.
            if (keyedOwner.getKey() == dPort.getOwnerKey() && type == dPort.getOwnerType()) {
                this.owner = owner;
            }
        }
    }

    /**
     * Sets the type for this port
     *
     * @param type the port type
     */
    public void setType(short type) {
        short oldValue = getType();
        dPort.setType(type);
        firePropertyChange("type", oldValue, getType());
    }

    /**
     * Test for enabled
     *
     * @return boolean true if enabled
     */
    public boolean isEnabled() {
        return dPort.isEnabled();
    }

    /**
     * Test for bidirectional
     *
     * @return boolean true if bidirectional
     */
    public boolean isBidirectional() {
        // The type codes used by these tests are 1 input, 2 output, 3 bidirectional, 4 internal
        // and 5 internal bidirectional.
        return dPort.getType() == 3;
    }

    /**
     * Test for input
     *
     * @return boolean true if input
     */
    public boolean isInput() {
        return dPort.getType() == 1;
    }

    /**
     * Test for internal
     *
     * @return boolean true if internal
     */
    public boolean isInternal() {
        return dPort.getType() == 4;
    }

    /**
     * Test for internal bidirectional
     *
     * @return boolean true if internal bidirectional
     */
    public boolean isInternalBidirectional() {
        return dPort.getType() == 5;
    }

    /**
     * Test for output
     *
     * @return boolean true if output
     */
    public boolean isOutput() {
        return dPort.getType() == 2;
    }

    /**
     * Loads this port.
     */
    protected void refresh_() throws AlleviaException {

        getServerImpl().getPortManager().refresh(this);
    }

    /**
     * Saves this port.
     */
    public Response save() {
        return save(null, null, null);
    }

    protected void save_(Time effectiveTime, String userName, AccessPrivilege privilege) throws AlleviaException {

        getServerImpl().getPortManager().save(this, effectiveTime, userName, privilege);
    }

    /**
     * An unsaved port (key 0 or below) is equal only to itself. A saved port is equal to any port
     * with the same key. hashCode is not overridden alongside this method.
     */
    public boolean equals(Object p){
        boolean isEqual = false;
        if(p instanceof Port){
            // This tests only this port's key. If this port is saved and p is unsaved, they are
            // equal only when their keys match.
            if(dPort.getKey() <= 0){
                isEqual = (this == (Port) p);
            }else{
                isEqual = (dPort.getKey() == ((Port)p).getKey());
            }
        }

        return isEqual;
    }

    /**
     * Queries the connections twice: once for the link list and again to fill dPort. Each call
     * makes a separate server request.
     */
    public void getLinkedObject(List linkedStuff) {
        //add all the states together.
        appendLinks(linkedStuff, getCurrentStates());
        appendLinks(linkedStuff, getOutgoingConnections());
        appendLinks(linkedStuff, getIncomingConnections());
        dPort.setOutGoingConnections(transformInToDConnection(getOutgoingConnections()));
        dPort.setInComingConnections(transformInToDConnection(getIncomingConnections()));
    }

    // UDA
    protected UDAInstance getUDA() {
        return udaSupport;
    }

    public Object getUDA(String udaName) throws AlleviaException {
        return udaSupport.getUDA(udaName);
    }

    public void setUDA(Object value, String udaName) throws AlleviaException {
        udaSupport.setUDA(value, udaName);
    }

    /**
     * Gets the name of this port.
     */
    public String getName() {
        return super.getName();
    }

    /**
     * Sets the name of this port.
     */
    public void setName(String name) {
        String oldValue = getName();
        dPort.setName(name);
        firePropertyChange("name", oldValue, getName());
    }

    /**
     * Sets this port to enabled or disabled.
     */
    public void setEnabled(boolean enable) {
        boolean oldValue = isEnabled();
        dPort.setEnabled(enable);
        firePropertyChange("enabled", oldValue, isEnabled());
    }

    /**
     * Gets descriptive text for this port.
     */
    public String getText() {
        return dPort.getText();
    }

    /**
     * Sets descriptive text for this port.
     */
    public void setText(String text) {
        String oldValue = getText();
        dPort.setText(text);
        firePropertyChange("text", oldValue, getText());
    }

    //State Proxy Support
    public StateProxy getStateProxy(){
        try{
            // Returns null if the lookup fails, after printing and logging the error.
            return getServerImpl().getStateProxyManager().getOwnerOfStateProxyMember(getKey(), getObjectType());
        }catch(AlleviaException wde){
            wde.printStackTrace();
            EventLog.logException(wde, this, "getStateProxy");
        }
        return null;
    }

    public long getObjectKey(){
        return getKey();
    }
    
    public short getObjectType(){
        // This object-type code must match the one PortFilter passes to its superclass and in its
        // state searches.
        return IObjectTypes.PORT;
    }

    public Response applyTransition(Time effectiveTime, String stateModelName, String transitionName, String userName, AccessPrivilege privilege) {
        return applyTransition(effectiveTime, stateModelName, transitionName, null, userName, privilege);
    }

    /**
     * Synchronized on this port, so state changes and state reads below are serialized per
     * instance.
     */
    public synchronized Response applyTransition(Time effectiveTime, String stateModelName, String transitionName,
                                                          STAInstance stateTaskList, String userName, AccessPrivilege privilege) {
        return super.applyTransition(effectiveTime, stateModelName, transitionName, stateTaskList, userName, privilege);
    }

    public Response changeState(Time effectiveTime, String stateModelName, String transitionName, String userName, AccessPrivilege privilege) {
        return changeState(effectiveTime, stateModelName, transitionName, null, userName, privilege);
    }

    public synchronized Response changeState(Time effectiveTime, String stateModelName, String transitionName, STAInstance stateTaskList, String userName, AccessPrivilege privilege) {
        return super.changeState(effectiveTime, stateModelName, transitionName, stateTaskList, userName, privilege);
    }


    public synchronized Response changeFSM(Time effectiveTime, String stateModelName, FlexibleStateModel fsm, String userName, AccessPrivilege privilege) {
        return super.changeFSM(effectiveTime, stateModelName, fsm, userName, privilege);
    }

    public synchronized Vector getCurrentStates() {
        return super.getCurrentStates();
    }

    public synchronized ObjectState getCurrentState(String stateModelName) {
        return super.getCurrentState(stateModelName);
    }

    public synchronized String getCurrentStateName(String stateModelName) {
        return super.getCurrentStateName(stateModelName);
    }

    public synchronized String getCurrentLocalizedStateName(String stateModelName) {
        return super.getCurrentLocalizedStateName(stateModelName);
    }

    public synchronized void addTransitionEventListener(ITransitionEventListener l) {
        super.addTransitionEventListener(l);
    }


    public synchronized void removeTransitionEventListener(ITransitionEventListener l) {
        super.removeTransitionEventListener(l);
    }

    public Response testPreTransitionEventListeners(String stateModelName, String transitionName) {
        return super.testPreTransitionEventListeners(stateModelName, transitionName, null);
    }

    public Response testPreTransitionEventListeners(String stateModelName, String transitionName, STAInstance stateTaskList) {
        return super.testPreTransitionEventListeners(stateModelName, transitionName, stateTaskList);
    }

    /**
     * Returns the flexible state model associated with this instance.
     *
     * @return flexible state model
     */
    public synchronized FlexibleStateModel getFlexibleStateModel(String stateModelName) {
        return super.getFlexibleStateModel(stateModelName);
    }


    public synchronized boolean isSemanticPropertyDefinedForCurrentState(String stateModelName, SemanticProperty semProp) {
        return super.isSemanticPropertyDefinedForCurrentState(stateModelName, semProp);
    }



    public synchronized short getEdgeAssociation() {
        return dPort.getEdgeAssociation();
    }


    public synchronized void setEdgeAssociation(short edgeAssociation) {
        short oldValue = getEdgeAssociation();
        dPort.setEdgeAssociation(edgeAssociation);
        firePropertyChange("edgeAssociation", oldValue, getEdgeAssociation());
    }

}
