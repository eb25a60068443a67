package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A storage unit: a place that holds sublots, such as a tank or a shelf, with its location, the
 * part class it accepts, its storage duration limits and its sublot capacity.
 */
@XmlRootElement
@XmlType(name = "DStorageUnit", namespace = "dataobjects.common.plantops.allevia.com")
public class DStorageUnit extends DCategorical
        implements IExtendable, IUDAccessControlled, IStateful, IDConnectable, IDSublotContainer {

    private long locationKey;
    private long partClassKey;
    /**
     * No setter in this class raises a ...Changed flag. A caller that changes the part class, the
     * logically empty quantity, the sublot capacity or the graph infos must also set the matching
     * flag itself.
     */
    private boolean partClassChanged;
    /**
     * The durability, mobility and sublot access types are primitive shorts, so they read as 0
     * until set. By the access type getter, 0 means random order.
     */
    private short durabilityType;
    private short mobilityType;
    /**
     * Nothing here checks that the minimum duration does not exceed the maximum. Both durations
     * start at 0.
     */
    private int minimumStorageDuration;
    private int maximumStorageDuration;
    private DMeasuredValue logicallyEmptyQuantity;
    private boolean logicallyEmptyQtyChanged;
    private short sublotAccessType;
    private DMeasuredValue sublotCapacity;
    private boolean sublotCapacityChanged;
    private DUDAInstance userDefinedAttributes;
    /**
     * The arrays in this class are stored and returned as given, not copied. A caller editing an
     * array it passed in changes this object too.
     */
    private DObjectState[] currentStates;
    /**
     * Both privilege keys start at 0. By their getter comments, this means no privilege is needed
     * until a key is set.
     */
    private long deletePrivilegeKey;
    private long updatePrivilegeKey;
    private DConnection[] connections;
    private DGraphInfo[] graphInfos;
    private boolean graphInfosChanged;
    private DPort[] ports;

    /**
     * JAXB needs this public no-argument constructor. A fresh unit has a part class key of 0, so
     * by the getter comment any part may be stored in it.
     */
    public DStorageUnit() {
    }

    public long getLocationKey() {
        return locationKey;
    }

    public void setLocationKey(long locationKey) {
        this.locationKey = locationKey;
    }

    /**
     * Key of the part class whose parts may be stored here; 0 or below when any part may.
     */
    public long getPartClassKey() {
        return partClassKey;
    }

    public void setPartClassKey(long partClassKey) {
        this.partClassKey = partClassKey;
    }

    /**
     * Set by the caller when the part class should be saved; setPartClassKey leaves it alone.
     */
    public boolean isPartClassChanged() {
        return partClassChanged;
    }

    public void setPartClassChanged(boolean partClassChanged) {
        this.partClassChanged = partClassChanged;
    }

    public short getDurabilityType() {
        return durabilityType;
    }

    public void setDurabilityType(short durabilityType) {
        this.durabilityType = durabilityType;
    }

    public short getMobilityType() {
        return mobilityType;
    }

    public void setMobilityType(short mobilityType) {
        this.mobilityType = mobilityType;
    }

    public int getMinimumStorageDuration() {
        return minimumStorageDuration;
    }

    public void setMinimumStorageDuration(int minimumStorageDuration) {
        this.minimumStorageDuration = minimumStorageDuration;
    }

    public int getMaximumStorageDuration() {
        return maximumStorageDuration;
    }

    public void setMaximumStorageDuration(int maximumStorageDuration) {
        this.maximumStorageDuration = maximumStorageDuration;
    }

    /**
     * Below this contained quantity the unit counts as logically empty; null means never.
     */
    public DMeasuredValue getLogicallyEmptyQuantity() {
        return logicallyEmptyQuantity;
    }

    /**
     * This setter does not raise logicallyEmptyQtyChanged.
     */
    public void setLogicallyEmptyQuantity(DMeasuredValue logicallyEmptyQuantity) {
        this.logicallyEmptyQuantity = logicallyEmptyQuantity;
    }

    /**
     * Set by the caller when the logically empty quantity should be saved.
     */
    public boolean isLogicallyEmptyQtyChanged() {
        return logicallyEmptyQtyChanged;
    }

    public void setLogicallyEmptyQtyChanged(boolean logicallyEmptyQtyChanged) {
        this.logicallyEmptyQtyChanged = logicallyEmptyQtyChanged;
    }

    /**
     * Order in which sublots are taken out (0 random, 1 FIFO, 2 LIFO, as for carriers).
     */
    @Override
    public short getSublotAccessType() {
        return sublotAccessType;
    }

    public void setSublotAccessType(short sublotAccessType) {
        this.sublotAccessType = sublotAccessType;
    }

    /**
     * How much sublot quantity the container can hold; null means no limit is set.
     */
    @Override
    public DMeasuredValue getSublotCapacity() {
        return sublotCapacity;
    }

    /**
     * This setter comes from IDSublotContainer. It does not raise sublotCapacityChanged, and null
     * here means no limit is set.
     */
    @Override
    public void setSublotCapacity(DMeasuredValue sublotCapacity) {
        this.sublotCapacity = sublotCapacity;
    }

    /**
     * Set by the caller when the sublot capacity should be saved.
     */
    public boolean isSublotCapacityChanged() {
        return sublotCapacityChanged;
    }

    public void setSublotCapacityChanged(boolean sublotCapacityChanged) {
        this.sublotCapacityChanged = sublotCapacityChanged;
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

    @Override
    public DConnection[] getConnections() {
        return connections;
    }

    @Override
    public void setConnections(DConnection[] connections) {
        this.connections = connections;
    }

    @Override
    public DGraphInfo[] getGraphInfos() {
        return graphInfos;
    }

    @Override
    public void setGraphInfos(DGraphInfo[] graphInfos) {
        this.graphInfos = graphInfos;
    }

    /**
     * Set by the caller when the graph infos should be saved; setGraphInfos leaves it alone.
     */
    @Override
    public boolean isGraphInfosChanged() {
        return graphInfosChanged;
    }

    @Override
    public void setGraphInfosChanged(boolean graphInfosChanged) {
        this.graphInfosChanged = graphInfosChanged;
    }

    @Override
    public DPort[] getPorts() {
        return ports;
    }

    @Override
    public void setPorts(DPort[] ports) {
        this.ports = ports;
    }
}
