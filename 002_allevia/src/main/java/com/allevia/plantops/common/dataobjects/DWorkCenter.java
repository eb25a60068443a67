/*
 * Carries a work center as a data object built on DAbstractResource. It holds the keys and names
 * of its location, production line and default equipment, and arrays of linked equipment, storage
 * unit, carrier, production queue and work instruction keys. It also holds its ports, connections,
 * current states, graph infos, two capacities and a sublot access type. Every accessor reads or
 * writes one field with no checks or copies, so key and name pairs and the two change flags stay
 * in step only if callers set them together. The overridden accessors supply members declared by
 * the implemented interfaces or the superclass.
 */
package com.allevia.plantops.common.dataobjects;

import com.allevia.plantops.common.constants.ICarrierSublotAccessTypes;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * WorkCenter is a department in the plant where the work is defined and from where it is supposed to be
 * dispatched.
 * <p>
 * A WorkCenter groups together resources, operations or phases. It describes where an operating procedure or parts of it
 * is performed.
 * Resources can be attached to WorkCenters. This assignment indicates that the resource is available for the WorkCenter.
 * <p>
 * Each workcenter might be associated with one equipment.
 */

@XmlRootElement
@XmlType(name = "DWorkCenter", namespace = "dataobjects.common.plantops.allevia.com")
public class DWorkCenter extends com.allevia.plantops.common.dataobjects.DAbstractResource implements
        com.allevia.plantops.common.dataobjects.IHasWorkInstructions,
        com.allevia.plantops.common.dataobjects.IUDAccessControlled, com.allevia.plantops.common.dataobjects.IStateful,
        com.allevia.plantops.common.dataobjects.IDConnectable, com.allevia.plantops.common.dataobjects.IDSublotContainer {

    /**
     * Starts as ICarrierSublotAccessTypes.FIFO; setSublotAccessType accepts any short without
     * checking it against those constants.
     */
    private short sublotAccessType = ICarrierSublotAccessTypes.FIFO;

    /**
     * Kept apart from capacity below; setting one never changes the other.
     */
    private com.allevia.plantops.common.dataobjects.DMeasuredValue sublotCapacity;



    private com.allevia.plantops.common.dataobjects.DMeasuredValue capacity;

    private long[] carrierKeys;

    public com.allevia.plantops.common.dataobjects.DMeasuredValue getSublotCapacity() {
        return this.sublotCapacity;
    }

    public void setSublotCapacity(com.allevia.plantops.common.dataobjects.DMeasuredValue value) {
        this.sublotCapacity = value;
    }

    /**
     * Because nillable is false, a null array is written to XML as no elements at all rather than
     * as a nil element; the equipment, work instruction and storage unit key getters behave the
     * same way.
     */
    @XmlElement(nillable = false)
    public long[] getCarrierKeys() {
        return this.carrierKeys;
    }

    private DConnection []connections;

    private DObjectState []currentStates;

    /**
     * Default equipment, location and production line each keep a key and a name in two fields;
     * nothing here checks that a name matches its key.
     */
    private long defaultEquipmentKey;

    private java.lang.String defaultEquipmentName;

    private long deletePrivilegeKey;

    private long[] equipmentKeys;

    private com.allevia.plantops.common.dataobjects.DGraphInfo[] graphInfos;

    /**
     * Not set by setGraphInfos; it changes only through setGraphInfosChanged.
     */
    private boolean graphInfosChanged;

    private long locationKey;

    private java.lang.String locationName;

    private com.allevia.plantops.common.dataobjects.DPort[] ports;

    private long productionLineKey;

    private java.lang.String productionLineName;

    private long[] storageUnitKeys;

    private long updatePrivilegeKey;

    private long[] workInstructionKeys;

    /**
     * Explicitly false, matching the Java default; setWorkInstructionKeys does not touch it.
     */
    private boolean workInstructionKeysChanged = false;

    private long workInstructionListKey;

    private long workScheduleKey;

    private long [] productionQueueKeys;

    public com.allevia.plantops.common.dataobjects.DGraphInfo[] getGraphInfos() {
        return this.graphInfos;
    }

    public boolean isGraphInfosChanged() {
        return this.graphInfosChanged;
    }

    public void setGraphInfosChanged(boolean value) {
        this.graphInfosChanged = value;
    }

    public void setCapacity(com.allevia.plantops.common.dataobjects.DMeasuredValue value) {
        this.capacity = value;
    }

    /**
     * Stores the caller's array itself, so later edits the caller makes to its slots appear in
     * this object; the other array setters work the same way.
     */
    public void setCarrierKeys(long[] value) {
        this.carrierKeys = value;
    }

    public void setGraphInfos(com.allevia.plantops.common.dataobjects.DGraphInfo[] value) {
        this.graphInfos = value;
    }

    /**
     * Privilege keys are plain longs that start at 0; nothing here ties them to a privilege.
     */
    @Override
    public long getUpdatePrivilegeKey() {
        return this.updatePrivilegeKey;
    }

    @Override
    public long getDeletePrivilegeKey() {
        return this.deletePrivilegeKey;
    }

    @Override
    public void setDeletePrivilegeKey(long value) {
        this.deletePrivilegeKey = value;
    }

    @Override
    public void setUpdatePrivilegeKey(long value) {
        this.updatePrivilegeKey = value;
    }

    public long getProductionLineKey() {
        return this.productionLineKey;
    }

    public void setProductionLineKey(long value) {
        this.productionLineKey = value;
    }

    /**
     * The work instruction list key and the work instruction key array are separate fields;
     * setting one leaves the other as it was.
     */
    @Override
    public long getWorkInstructionListKey() {
        return this.workInstructionListKey;
    }

    @Override
    public void setWorkInstructionListKey(long value) {
        this.workInstructionListKey = value;
    }

    public long getWorkScheduleKey() {
        return this.workScheduleKey;
    }

    public void setWorkScheduleKey(long value) {
        this.workScheduleKey = value;
    }

    /**
     * Connections, current states and ports return the stored arrays directly, and these stay null
     * until their setters run.
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DConnection[] getConnections() {
        return this.connections;
    }

    @Override
    public void setConnections(com.allevia.plantops.common.dataobjects.DConnection[] value) {
        this.connections = value;
    }

    @Override
    public com.allevia.plantops.common.dataobjects.DObjectState[] getCurrentStates() {
        return this.currentStates;
    }

    @Override
    public void setCurrentStates(com.allevia.plantops.common.dataobjects.DObjectState[] value) {
        this.currentStates = value;
    }

    public java.lang.String getLocationName() {
        return this.locationName;
    }

    public void setLocationName(java.lang.String value) {
        this.locationName = value;
    }

    public long getLocationKey() {
        return this.locationKey;
    }

    public void setLocationKey(long value) {
        this.locationKey = value;
    }

    public java.lang.String getDefaultEquipmentName() {
        return this.defaultEquipmentName;
    }

    public void setDefaultEquipmentName(java.lang.String value) {
        this.defaultEquipmentName = value;
    }

    public long getDefaultEquipmentKey() {
        return this.defaultEquipmentKey;
    }

    public void setDefaultEquipmentKey(long value) {
        this.defaultEquipmentKey = value;
    }

    public long [] getProductionQueueKeys() {
        return this.productionQueueKeys;
    }

    public void setProductionQueueKeys(long [] value) {
        this.productionQueueKeys = value;
    }

    public void setStorageUnitKeys(long[] value) {
        this.storageUnitKeys = value;
    }

    public java.lang.String getProductionLineName() {
        return this.productionLineName;
    }

    public void setProductionLineName(java.lang.String value) {
        this.productionLineName = value;
    }

    @XmlElement(nillable = false)
    public long[] getEquipmentKeys() {
        return this.equipmentKeys;
    }

    public void setEquipmentKeys(long[] value) {
        this.equipmentKeys = value;
    }

    @Override
    public com.allevia.plantops.common.dataobjects.DPort[] getPorts() {
        return this.ports;
    }

    @Override
    public void setPorts(com.allevia.plantops.common.dataobjects.DPort[] value) {
        this.ports = value;
    }

    /**
     * Annotated both for XML output and as the interface implementation; if this getter changes,
     * keep the nillable setting, or null keys would be written to XML differently.
     */
    @XmlElement(nillable = false)
    @Override
    public long[] getWorkInstructionKeys() {
        return this.workInstructionKeys;
    }

    @Override
    public void setWorkInstructionKeys(long[] value) {
        this.workInstructionKeys = value;
    }

    public boolean isWorkInstructionKeysChanged() {
        return this.workInstructionKeysChanged;
    }

    public void setWorkInstructionKeysChanged(boolean value) {
        this.workInstructionKeysChanged = value;
    }

    @XmlElement(nillable = false)
    public long[] getStorageUnitKeys() {
        return this.storageUnitKeys;
    }

    public DMeasuredValue getCapacity() {
        return this.capacity;
    }

    /**
     * Returns the stored short, which stays FIFO from the field initializer until
     * setSublotAccessType replaces it.
     */
    @Override
    public short getSublotAccessType() {
        return this.sublotAccessType;
    }

    public void setSublotAccessType(short sublotAccessType) {
        this.sublotAccessType = sublotAccessType;
    }

}
