/*
 * Describes one equipment class of the plant model by extending DCategorical. It adds the class's
 * current object states, the equipment items linked to the class, its user-defined attribute
 * values, and the privilege keys for update and delete. The overridden accessors satisfy the
 * interfaces the class implements, and the other accessors are plain getter and setter pairs that
 * JAXB uses for XML. Arrays are stored and returned by reference.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class is used to represent an equipment class in the plant model.
 */
@XmlRootElement
@XmlType(name="DEquipmentClass", namespace="dataobjects.common.plantops.allevia.com")
public class DEquipmentClass extends DCategorical implements IExtendable, IUDAccessControlled, IStateful {

    private DObjectState currentStates[];
    private DEquipmentClassEquipment equipmentClassEquipment[];
    /**
     * This flag is kept apart from the array and starts false. setEquipmentClassEquipment never
     * sets it, so a caller that replaces or edits the linked equipment must set the flag to true
     * itself.
     */
    private boolean equipmentClassEquipmentChanged = false;
    private DUDAInstance userDefinedAttributes;
    /**
     * The privilege keys are primitive longs, so a key that was never set reads as 0 rather than
     * null.
     */
    private long deletePrivilegeKey;
    private long updatePrivilegeKey;

    @Override
    public DObjectState[] getCurrentStates() {
        return currentStates;
    }

    public DEquipmentClassEquipment[] getEquipmentClassEquipment() {
        return equipmentClassEquipment;
    }

    public void setEquipmentClassEquipmentChanged(boolean equipmentClassEquipmentChanged) {
        this.equipmentClassEquipmentChanged = equipmentClassEquipmentChanged;
    }

    public boolean isEquipmentClassEquipmentChanged() {
        return equipmentClassEquipmentChanged;
    }

    @Override
    public DUDAInstance getUserDefinedAttributes() {
        return userDefinedAttributes;
    }

    @Override
    public void setCurrentStates(DObjectState[] currentStates) {
        this.currentStates = currentStates;
    }

    public void setEquipmentClassEquipment(DEquipmentClassEquipment[] equipmentClassEquipment) {
        this.equipmentClassEquipment = equipmentClassEquipment;
    }

    @Override
    public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
        this.userDefinedAttributes = userDefinedAttributes;
    }

    @Override
    public long getDeletePrivilegeKey() {
        return deletePrivilegeKey;
    }

    @Override
    public long getUpdatePrivilegeKey() {
        return updatePrivilegeKey;
    }

    @Override
    public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
        this.updatePrivilegeKey = updatePrivilegeKey;
    }

    @Override
    public void setDeletePrivilegeKey(long deletePrivilegeKey) {
        this.deletePrivilegeKey = deletePrivilegeKey;
    }
}
