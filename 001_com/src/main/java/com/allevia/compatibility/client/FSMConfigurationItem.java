package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DFSMConfigurationItem;

import java.util.List;

/**
 * This object represents an entry in a flexible state model configuration.
 */
public class FSMConfigurationItem extends com.allevia.compatibility.client.Dependent implements ILinkObject, java.io.Serializable {

    /**
     * The FSM configuration that this item is associated with.
     */
    private FSMConfiguration parent;

    /**
     * The relationship dataobject.
     */
    private DFSMConfigurationItem data;

    /**
     * The flexible state model that this relationship points to.
     */
    private FlexibleStateModel fsm = null;

    /**
     * Creates a new item with a fresh data object under the given configuration.
     */
    protected FSMConfigurationItem(Categorical parent) {
        // The delegated constructor already sets parent; this repeat changes nothing but keeps the
        // cast visible here. A parent that is not an FSMConfiguration throws ClassCastException.
        this(new DFSMConfigurationItem(), parent);
        this.parent = (FSMConfiguration) parent;
        // Marking new after the data object is attached lets the superclass treat this item as not
        // yet persisted.
        this.markNew();
    }

    /**
     * Creates a new item with a fresh data object for the given server.
     */
    protected FSMConfigurationItem(Server server) {
        // No parent is set on this path, so markChanged will not propagate to a configuration.
        this(new DFSMConfigurationItem(), server);
        this.markNew();
    }

    /**
     * Custom constructor. Wraps the data around the DataObject passed in.
     */
    protected FSMConfigurationItem(DFSMConfigurationItem data, Categorical parent) {
        super(data, parent);
        this.data = data;
        // Cast fails with ClassCastException unless the parent is an FSMConfiguration; a null
        // parent is allowed and leaves parent null.
        this.parent = (FSMConfiguration) parent;
    }

    /**
     * Custom constructor. Wraps the data around the DataObject passed in.
     */
    protected FSMConfigurationItem(DFSMConfigurationItem data, Server server) {
        super(data, server);
        this.data = data;
    }

    /**
     * Just calls the default, readObject method.
     */
    private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
        in.defaultReadObject();
    }

    /**
     * Propagates cached data, then calls the default, writeObject method.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        // Called only for its side effect so the superclass pushes cached values into the data
        // object before the default fields are written.
        this.getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Replaces the wrapped data object and notifies listeners of the refresh.
     *
     * @param dataObject     The data represented by this business object.
     */
    protected void setInnerData(DFSMConfigurationItem dataObject) {
        synchronized(this.getRootLockObject()) {
            super.setInnerData(dataObject);
            this.data = dataObject;

            // A null data object is stored but no refresh is fired, so listeners never see an
            // empty item.
            if (dataObject != null)
                this.fireRefreshed();
        }
    }

    /**
     * Lets the superclass propagate its cached values and returns the object's DataObject.
     *
     * @return  The object's DataObject.
     */
    protected Object getInnerData() {
        synchronized(this.getRootLockObject()){
            // The superclass call runs first so its cached values reach the shared data object
            // before it is returned.
            super.getInnerData();
            return data;
        }
    }

    /**
     * Marks this item and its parent configuration as changed, and flags the data as modified.
     */
    protected void markChanged() {
        super.markChanged();

        // Propagating to the parent keeps the configuration dirty whenever one of its items
        // changes; items built with only a server have no parent.
        if (parent != null)
            parent.markChanged();

        // New and deleted objects keep their flag; any other flag becomes CHANGED.
        if (data.getModificationFlag() != IModificationFlags.NEW && data.getModificationFlag() != IModificationFlags.DELETED)
            data.setModificationFlag(IModificationFlags.CHANGED);
    }

    /**
     * Gets the class type of this object.
     *
     * @return  The name of this class.
     */
    public String getClassType() {
        return com.allevia.core.utility.Utility.stripClassName(getClass().getName());
    }

    /**
     * Gets the name stored in the data object.
     * @return The name of this item.
     */
    public String getName() {
        return data.getName();
    }

    /**
     * Gets the name of the relationship.
     * @return The name of the relationship.
     */
    public String getFSMRelationshipName() {
        synchronized(getRootLockObject()){
            return data.getFSMRelationshipName();
        }
    }

    /**
     * Sets the name of the relationship.
     * @param newFSMRelationshipName The new name of the relationship.
     */
    public void setFSMRelationshipName(String newFSMRelationshipName) {
        synchronized(this.getRootLockObject()){
            // Old and new values are read under the same lock so the event reports a consistent
            // pair.
            String oldFSMRelationshipName = getFSMRelationshipName();
            data.setFSMRelationshipName(newFSMRelationshipName);
            firePropertyChange("FSMRelationshipName", oldFSMRelationshipName, getFSMRelationshipName());
        }
    }

    /**
     * Gets the type of the relationship.
     * @return The type of the relationship.
     */
    public short getFSMRelationshipType() {
        synchronized(getRootLockObject()){
            return data.getFSMRelationshipType();
        }
    }

    /**
     * Sets the type of the relationship.
     * @param newFSMRelationshipType The new type of the relationship.
     */
    public void setFSMRelationshipType(short newFSMRelationshipType) {
        synchronized(this.getRootLockObject()){
            short oldFSMRelationshipType = getFSMRelationshipType();
            data.setFSMRelationshipType(newFSMRelationshipType);
            firePropertyChange("FSMRelationshipType", oldFSMRelationshipType, getFSMRelationshipType());
        }
    }

    /**
     * Retrieves the flexible state model that this relationship points to.
     *
     * @return  The flexible state model.
     */
    public FlexibleStateModel getFlexibleStateModel() {
        synchronized (this.getRootLockObject()){
            try {
                // The model is loaded lazily once and cached; it is reloaded after the key
                // changes through setFSMKey.
                if (fsm == null)
                    fsm = (FlexibleStateModel) this.getServerImpl().getFlexibleStateModelManager().getObject(getFSMKey());
            }
            catch (AlleviaException ex) {
                // A lookup failure is only logged, so callers get null rather than an exception
                // and a later call retries.
                EventLog.logException(ex, this, "getFlexibleStateModel()");
            }

            return fsm;
        }
    }

    /**
     * Sets the flexible state model that this relationship points to.
     *
     * @param newFlexibleStateModel     The new flexible state model.
     */
    public void setFlexibleStateModel(FlexibleStateModel newFlexibleStateModel) {
        synchronized(getRootLockObject()) {
            // Passing null throws NullPointerException before any state changes. The key is set
            // before the cache so both point at the same model.
            setFSMKey(newFlexibleStateModel.getKey());
            this.fsm = newFlexibleStateModel;
        }
    }

    /**
     * Gets the key of the flexible state model that the relationship points to.
     * @return  The key of the flexible state model that the relationship points to.
     */
    public long getFSMKey() {
        return data.getFSMKey();
    }

    /**
     * Sets the key of the flexible state model that the relationship points to.
     * @param newFSMKey The new flexible state model key.
     */
    public void setFSMKey(long newFSMKey) {
        // Runs without the root lock, unlike the other setters, and clears the cached model so
        // the next lookup uses the new key.
        long oldFSMKey = getFSMKey();
        data.setFSMKey(newFSMKey);
        this.fsm = null;
        firePropertyChange("FSMKey", oldFSMKey, getFSMKey());
    }

    /**
     * Adds the linked flexible state model to the list.
     *
     * @param links     Dependencies are added to this list.
     */
    public void getLinkedObject(List links) {
        // Resolves the model through the lazy lookup, so this can trigger a server fetch and may
        // append null if it fails.
        appendLinks(links, getFlexibleStateModel());
    }
}
