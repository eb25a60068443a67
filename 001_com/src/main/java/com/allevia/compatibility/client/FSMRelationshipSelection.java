package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFSMRelationshipSelection;
import com.allevia.plantops.common.utility.DataConverter;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.util.Vector;

/**
 * Wraps an FSM relationship selection data object: a stateful object and the names of relationships selected for it.
 */
public class FSMRelationshipSelection implements java.io.Serializable{
    /**
     * The underlying data access object.
     */
    private DFSMRelationshipSelection innerdata = null;

    /**
     * The names of the associated FSM relationships.
     */
    private Vector<String> relationshipNames = null;

    /**
     * The server instance.
     */
    transient private ServerImpl server;

    /**
     * Creates a selection backed by a new, empty data object.
     */
    protected FSMRelationshipSelection(Server server){
        // Delegation runs initialize, so the name list starts empty rather than null.
        this(new DFSMRelationshipSelection(), server);
    }

    /**
     * Custom constructor. Wraps the data around the DataObject passed in.
     */
    protected FSMRelationshipSelection(DFSMRelationshipSelection innerdata, Server server){
        this.innerdata = innerdata;
        this.server = (ServerImpl) server;
        // Copies the data object's names into the local list; later edits go to the list until
        // getInnerData copies them back.
        this.initialize();
    }

    /**
     * Calls the default readObject method and reattaches the default server.
     */
    private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
        in.defaultReadObject();
        // The server field is transient, so after deserialization it is rebound to the default
        // server, not the one in use when written.
        this.server = ServerImpl.getDefaultServer();
    }

    /**
     * Propagates the cached names, then calls the default, writeObject method.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        this.getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Propagates the cached relationship names to the object's DataObject.
     *
     * @return  The object's DataObject, with the other cached values propagated to it.
     */
    protected Object getInnerData() {
        // An empty list is never written back, so removing all names cannot clear names already
        // stored in the data object.
        if (relationshipNames != null && !relationshipNames.isEmpty()){
            String[] newRelationshipNames = (String[]) DataConverter.listToArray(relationshipNames, String.class);
            innerdata.setRelationshipNames(newRelationshipNames);
        }
        return innerdata;
    }

    /**
     * Initializes the relationship names list.
     */
    protected void initialize(){
        relationshipNames = new Vector<String>();
        String[] names = innerdata.getRelationshipNames();
        if (names != null){
            for (String name : names){
                relationshipNames.add(name);
            }
        }
    }

    /**
     * Sets the underlying data access object.
     *
     * @param innerData     The new underlying data access object.
     */
    protected void setInnerData(DFSMRelationshipSelection innerData){
        if (this.innerdata != null){
            // Clearing also empties any Vector previously returned? No: getRelationshipNames
            // returns copies, so only this internal list is affected.
            relationshipNames.clear();
            relationshipNames = null;
        }
        this.innerdata = innerData;
        // Passing null leaves relationshipNames null, and later calls to getRelationshipNames or
        // addRelationshipName then throw NullPointerException.
        if (this.innerdata != null) initialize();
    }

    /**
     * Looks up the selected object through its object type and key.
     *
     * @return  The selected object, or null if the lookup fails.
     */
    public Keyed getObject(){
        try{
            // A null or unknown object type and key are handled by the manager; only
            // AlleviaException is caught here.
            return server.getObjectManager(innerdata.getObjectType()).getObject(innerdata.getObjectKey());
        }catch(AlleviaException e){
            EventLog.logException(e, this, "getObject");
            return null;
        }
    }

    /**
     * Gets the names of the associated FSM relationships.
     *
     * @return  A vector containing the names of the associated FSM relationships.
     */
    public Vector<String> getRelationshipNames(){
        // Returns a copy so callers cannot alter the internal list; changes must go through
        // addRelationshipName.
        return new Vector<String>(relationshipNames);
    }

    /**
     * Adds a relationship name to the collection of those that are held by this object.
     *
     * @param name      The name of the relationship (must not be blank).
     */
    public void addRelationshipName(String name){
        // Null and blank names are silently ignored; names are stored trimmed, and duplicates are
        // not filtered.
        if (name != null && name.trim().length() > 0)
            relationshipNames.add(name.trim());
    }

    /**
     * Stores the key and object type of the given object, if it is a stateful object.
     *
     * @param keyed     The object to select.
     */
    public void setObject(Keyed keyed){
        // Objects that are not IStatefulObject are ignored without error, leaving the previous
        // selection in place.
        if (keyed != null && keyed instanceof IStatefulObject){
            innerdata.setObjectKey(keyed.getKey());
            innerdata.setObjectType(DataTypeMapper.getObjectTypeByClassName(keyed.getClassType()));
        }
    }
}
