package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A class of storage units, together with the storage units that belong to it.
 */
@XmlRootElement
@XmlType(name = "DStorageUnitClass", namespace = "dataobjects.common.plantops.allevia.com")
public class DStorageUnitClass extends DCategorical
        implements IExtendable, IUDAccessControlled, IStateful {

    private DStorageUnitClassStorageUnit[] storageUnitClassStorageUnits;
    /**
     * setStorageUnitClassStorageUnits does not raise this flag. Set it as well whenever the items
     * should be saved, including when they are cleared to null.
     */
    private boolean storageUnitClassStorageUnitsChanged;
    private DUDAInstance userDefinedAttributes;
    /**
     * The arrays are kept as given, not copied. The caller is responsible for the order of the
     * states and the contents of the items after handing them over.
     */
    private DObjectState[] currentStates;
    /**
     * Both privilege keys start at 0. By their getter comments, no privilege is needed to delete
     * or update the class until a key is set.
     */
    private long deletePrivilegeKey;
    private long updatePrivilegeKey;

    /**
     * JAXB needs this public no-argument constructor. A fresh class has no items, no attributes
     * and no states.
     */
    public DStorageUnitClass() {
    }

    /**
     * The storage unit items of the class; may be null.
     */
    public DStorageUnitClassStorageUnit[] getStorageUnitClassStorageUnits() {
        return storageUnitClassStorageUnits;
    }

    public void setStorageUnitClassStorageUnits(DStorageUnitClassStorageUnit[] storageUnitClassStorageUnits) {
        this.storageUnitClassStorageUnits = storageUnitClassStorageUnits;
    }

    /**
     * Set by the caller when the items should be saved; setStorageUnitClassStorageUnits leaves it
     * alone.
     */
    public boolean isStorageUnitClassStorageUnitsChanged() {
        return storageUnitClassStorageUnitsChanged;
    }

    public void setStorageUnitClassStorageUnitsChanged(boolean storageUnitClassStorageUnitsChanged) {
        this.storageUnitClassStorageUnitsChanged = storageUnitClassStorageUnitsChanged;
    }

    /**
     * The user defined attributes (UDA values) of this object.
     */
    @Override
    public DUDAInstance getUserDefinedAttributes() {
        return userDefinedAttributes;
    }

    @Override
    public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
        this.userDefinedAttributes = userDefinedAttributes;
    }

    /**
     * The current states of the object, in ascending sequence order; the order is the caller's to
     * keep.
     */
    @Override
    public DObjectState[] getCurrentStates() {
        return currentStates;
    }

    @Override
    public void setCurrentStates(DObjectState[] currentStates) {
        this.currentStates = currentStates;
    }

    /**
     * Key of the access privilege needed to delete the object; 0 or below means none.
     */
    @Override
    public long getDeletePrivilegeKey() {
        return deletePrivilegeKey;
    }

    @Override
    public void setDeletePrivilegeKey(long deletePrivilegeKey) {
        this.deletePrivilegeKey = deletePrivilegeKey;
    }

    /**
     * Key of the access privilege needed to update the object; 0 or below means none.
     */
    @Override
    public long getUpdatePrivilegeKey() {
        return updatePrivilegeKey;
    }

    @Override
    public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
        this.updatePrivilegeKey = updatePrivilegeKey;
    }
}
