package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A pallet: a categorical that holds sublots and other pallets.
 */
@XmlRootElement
@XmlType(name = "DPallet", namespace = "dataobjects.common.plantops.allevia.com")
public class DPallet extends DCategorical implements IExtendable, IUDAccessControlled, IStateful {

    /**
     * Any short is stored; no values are checked here.
     */
    private short palletType;
    private DUDAInstance userDefinedAttributes;
    private DObjectState[] currentStates;
    private long deletePrivilegeKey;
    private long updatePrivilegeKey;

    /**
     * JAXB creates pallets through this constructor; afterwards states and attributes are null and
     * keys 0.
     */
    public DPallet() {
    }

    public short getPalletType() {
        return palletType;
    }

    public void setPalletType(short palletType) {
        this.palletType = palletType;
    }

    /**
     * The user defined attributes (UDA values) of this object.
     */
    @Override
    public DUDAInstance getUserDefinedAttributes() {
        return userDefinedAttributes;
    }

    /**
     * Keeps the given instance, so the pallet and caller share the same attribute object.
     */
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

    /**
     * The array is stored as given; later changes to it by the caller are seen through
     * getCurrentStates.
     */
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
