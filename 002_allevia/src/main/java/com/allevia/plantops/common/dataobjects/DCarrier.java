package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A carrier: a movable container that holds boxes, other carriers, lots, units and sublots. It
 * reports how much it holds and where it is (its location and the carrier it sits in).
 */
@XmlRootElement
@XmlType(name = "DCarrier", namespace = "dataobjects.common.plantops.allevia.com")
public class DCarrier extends DCategorical
        implements IExtendable, IUDAccessControlled, IStateful, IDConnectable, IDSublotContainer {

    /**
     * An unset type reads as 0.
     */
    private short type;
    private String comment;
    /**
     * Capacity and quantity are set independently; no check here relates them, so a quantity above
     * capacity is held as given.
     */
    private int capacity;
    private int quantity;
    /**
     * The counts cover direct contents only. A carrier holding one carrier that holds two boxes
     * has carrierCount 1 and boxCount 0, so the counts do not sum to all nested items.
     */
    private int boxCount;
    private int carrierCount;
    private int lotCount;
    private int partialLotCount;
    private int unitCount;
    private String locationName;
    /**
     * parentKey and parentName are set separately and neither setter updates the other, so moving
     * a carrier needs both set.
     */
    private long parentKey;
    private String parentName;
    /**
     * An unset access type reads as 0.
     */
    private short sublotAccessType;
    private DMeasuredValue sublotCapacity;
    private DUDAInstance userDefinedAttributes;
    /**
     * Stored and returned as given, without a copy; later edits to the caller's array show through
     * getCurrentStates.
     */
    private DObjectState[] currentStates;
    /**
     * Both privilege keys default to 0 when never set.
     */
    private long deletePrivilegeKey;
    private long updatePrivilegeKey;
    /**
     * Connections, graph infos and ports are all stored and returned by reference; null and an
     * empty array are kept apart.
     */
    private DConnection[] connections;
    private DGraphInfo[] graphInfos;
    /**
     * Starts false, so graph infos are reported as unchanged until a caller sets the flag.
     */
    private boolean graphInfosChanged;
    private DPort[] ports;

    /**
     * Public no-arg constructor for JAXB; counts and keys start at 0, the flag is false and the
     * references are null.
     */
    public DCarrier() {
    }

    /**
     * Carrier type: 0 normal, 1 bin, 2 inventory.
     */
    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * How many items the carrier may hold.
     */
    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    /**
     * How many items the carrier holds now.
     */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Number of boxes directly in this carrier.
     */
    public int getBoxCount() {
        return boxCount;
    }

    public void setBoxCount(int boxCount) {
        this.boxCount = boxCount;
    }

    /**
     * Number of carriers directly in this carrier.
     */
    public int getCarrierCount() {
        return carrierCount;
    }

    public void setCarrierCount(int carrierCount) {
        this.carrierCount = carrierCount;
    }

    /**
     * Number of lots directly in this carrier.
     */
    public int getLotCount() {
        return lotCount;
    }

    public void setLotCount(int lotCount) {
        this.lotCount = lotCount;
    }

    /**
     * Number of partial lots directly in this carrier.
     */
    public int getPartialLotCount() {
        return partialLotCount;
    }

    public void setPartialLotCount(int partialLotCount) {
        this.partialLotCount = partialLotCount;
    }

    /**
     * Number of units directly in this carrier.
     */
    public int getUnitCount() {
        return unitCount;
    }

    public void setUnitCount(int unitCount) {
        this.unitCount = unitCount;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    /**
     * Key of the carrier this carrier is in; 0 or below when it is in none.
     */
    public long getParentKey() {
        return parentKey;
    }

    public void setParentKey(long parentKey) {
        this.parentKey = parentKey;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * Order in which sublots are taken out: 0 random, 1 FIFO, 2 LIFO.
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

    @Override
    public void setSublotCapacity(DMeasuredValue sublotCapacity) {
        this.sublotCapacity = sublotCapacity;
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
