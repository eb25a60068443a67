package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DVPVersionConfigItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class represents a versions' configuration item in the database. A
 * version configuration item represents what function from the parent and child
 * objects are used in defining that object.
 */
public class VPVersionConfigItem extends Dependent implements Serializable {

    /**
     * Set only when the owner is a VPVersionConfiguration, and null for server-owned items. A
     * Categorical owner of another type makes the cast throw.
     */
    private VPVersionConfiguration parent;

    private DVPVersionConfigItem data;

    protected VPVersionConfigItem(Categorical owner) {
        this(new DVPVersionConfigItem(), owner);

        parent = (VPVersionConfiguration) owner;
        markNew();
    }

    /**
     * Creates a new empty <code>VPVersionConfigItem</code> object owned by
     * the server.
     * 
     * @param owner -
     *            The Server object for this <code>VPVersionConfigItem</code>.
     */
    protected VPVersionConfigItem(Server owner) {
        this(new DVPVersionConfigItem(), owner);
        markNew();
    }

    /**
     * Creates a <code>VPVersionConfigItem</code> object for the given data
     * and parent configuration.
     * 
     * @param data -
     *            The <code>DVPVersionConfigItem</code> object to set the data
     *            for this <code>VPVersionConfigItem</code> object.
     * @param owner -
     *            The <code>Categorical</code> object for this object.
     */
    protected VPVersionConfigItem(DVPVersionConfigItem data, Categorical owner) {
        super(data, owner);
        this.data = data;
        parent = (VPVersionConfiguration) owner;
    }

    /**
     * Creates a <code>VPVersionConfigItem</code> object for the given data,
     * owned by the server.
     * 
     * @param data -
     *            The <code>DVPVersionConfigItem</code> object to set the data
     *            for this <code>VPVersionConfigItem</code> object.
     * @param owner -
     *            The Server object for this <code>VPVersionConfigItem</code>.
     */
    protected VPVersionConfigItem(DVPVersionConfigItem data, Server owner) {
        super(data, owner);
        this.data = data;
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException,
            IOException {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        this.getInnerData();
        out.defaultWriteObject();
    }

    /**
     * This method is used internally to get the <code>DVPVersionConfigItem</code>
     * object contained by this object.
     * 
     * @return Object - The <code>DVPVersionConfigItem</code> object for this
     *         object.
     */
    protected Object getInnerData() {
        synchronized (getRootLockObject()) {
            super.getInnerData();
            return data;
        }
    }

    /**
     * This method is used internally to set the <code>DVPVersionConfigItem</code>
     * object contained by this object.
     * 
     * @param dData - The <code>DVPVersionConfigItem</code> object for this
     *            object.
     */
    protected void setInnerData(DVPVersionConfigItem dData) {
        synchronized (getRootLockObject()) {
            super.setInnerData(dData);
            data = dData;
            if (dData != null) {
                fireRefreshed();
            }
        }
    }

    /**
     * Marks this object and its parent configuration as changed, and sets the
     * data modification flag to 2 unless it is 0 or 3. This method is for
     * internal use only.
     */
    protected void markChanged() {
        // Changes go up to the parent configuration so it is saved too.
        super.markChanged();
        if (parent != null) {
            parent.markChanged();
        }
        // Flags 0 and 3 are left as they are; every other flag becomes 2.
        if (data.getModificationFlag() != IModificationFlags.NEW
                && data.getModificationFlag() != IModificationFlags.DELETED) {
            data.setModificationFlag(IModificationFlags.CHANGED);
        }
    }

    /**
     * This method is used internally to get the class type value.
     * 
     * @return the class type of this <code>VPVersionConfigItem</code> entity
     *         class.
     */
    public String getClassType() {
        return "VPVersionConfigItem";
    }

    /**
     * Gets the object type for this <code>VPVersionConfigItem</code> object.
     * The <code>objectType</code> parameter defines the type of object to
     * which this <code>VPVersionConfigItem</code> object applies.
     * 
     * @return short The objectType for this <code>VPVersionConfigItem object</code>.
     */
    public short getObjectType() {
        synchronized (getRootLockObject()) {
            return data.getObjectType();
        }
    }

    /**
     * Sets the object type for this VersionConfigItem object. The objectType
     * variable identifies the type of object to which the VersionConfigItem
     * applies. Additionally, the class name of this object's object type is
     * also set in the targetName field of the data object.
     * 
     * @param type -
     *            The short value for this object's target object.
     */
    public void setObjectType(short type) {
        synchronized (getRootLockObject()) {
            short old = getObjectType();
            data.setObjectType(type);
            // Keeps the target name in step with the object type. It is derived from the class
            // that the type maps to, without the package prefix.
            data.setTargetName(com.allevia.core.utility.Utility.stripClassName(ClassUtility
                    .toClass(type).toString()));
            firePropertyChange("objectType", old, getObjectType());
        }
    }

    /**
     * Sets the this <code>VPVersionConfigItem</code> object's parent function,
     * the version function to use for the parent object.
     * 
     * @param newParent -
     *            The function to use for the parent object.
     */
    public void setParentFunction(String newParent) {
        synchronized (getRootLockObject()) {
            String old = getParentFunction();
            data.setParentFunction(newParent);
            // Tells the parent configuration about the edit. This happens before the property
            // change event is fired.
            if (parent != null)
                parent.configurationItemModified();
            firePropertyChange("parentFunction", old, getParentFunction());
        }
    }

    /**
     * Gets this <code>VPVersionConfigItem</code> object's parent function.
     * 
     * @return String - The parent function for this VersionConfigItem.
     */
    public String getParentFunction() {
        synchronized (getRootLockObject()) {
            return data.getParentFunction();
        }
    }

    /**
     * This method sets the child function for this VersionConfigItem.
     * 
     * @param newChild -
     *            The function to use for the child object.
     */
    public void setChildFunction(String newChild) {
        synchronized (getRootLockObject()) {
            String old = getChildFunction();
            data.setChildrenFunction(newChild);
            if (parent != null)
                parent.configurationItemModified();
            firePropertyChange("childFunction", old, getChildFunction());
        }
    }

    /**
     * This method gets the child function for this VersionConfigItem.
     * 
     * @return String - The child function for this VersionConfigItem.
     */
    public String getChildFunction() {
        synchronized (getRootLockObject()) {
            return data.getChildrenFunction();
        }
    }

    /**
     * This method sets the relationship name of the <code>VPVersionConfigItem</code>
     * object.
     * 
     * @param relationship -
     *            The relationship name to use for the parent and child objects.
     */
    public void setRelationshipName(String relationship) {
        synchronized (getRootLockObject()) {
            String old = getRelationshipName();
            data.setRelationShipName(relationship);
            if (parent != null)
                parent.configurationItemModified();
            firePropertyChange("relationshipName", old,
                    getRelationshipName());
        }
    }

    /**
     * This method gets the relationship name of the <code>VPVersionConfigItem</code>
     * object.
     * 
     * @return String - The relationship name defined for the parent and child
     *         objects in the VersionConfigItem relationship.
     */
    public String getRelationshipName() {
        synchronized (getRootLockObject()) {
            return data.getRelationShipName();
        }
    }

    /**
     * This method sets the targetName field in the data object.
     * 
     * @param target -
     *            The newTargetName value for this VersionConfigItem.
     */
    private void setTargetName(String target) {
        data.setTargetName(target);
    }
}
