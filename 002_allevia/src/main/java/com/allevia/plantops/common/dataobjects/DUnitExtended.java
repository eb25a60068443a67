/*
 * Holds the less used attributes of a unit as a plain JAXB-bound bean. Each field is private and
 * reached only through a getter and setter pair that stores or returns the value as given, with no
 * checks or conversion. The @XmlRootElement and the @XmlType name and namespace let it be
 * marshalled on its own or nested in a DUnit, and they fix the XML element and type names it is
 * written with. The only coupling between members is the work instruction key array and its
 * changed flag, which are set separately. Arrays and timestamps are kept by reference, so the
 * getters return the caller's own objects.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The less used attributes of a DUnit: accounts, work instructions, inventory and on-hand status,
 * notes, priority, rework and revive counts, where the unit came from and the finish, promise,
 * ship and expiration times. Description, category and creation and modification times come from
 * DCategorical.
 */
@XmlRootElement
@XmlType(name = "DUnitExtended", namespace = "dataobjects.common.plantops.allevia.com")
public class DUnitExtended extends DCategorical {

    /**
     * None of the six account keys has an initializer, so each reads 0 after construction until a
     * setter stores a key. This differs from the -1 defaults used in DTrxInfo.
     */
    private long billAccountKey;
    private long buildAccountKey;
    private long ownerAccountKey;
    private long shipAccountKey;
    private long supplierAccountKey;
    private long userAccountKey;
    /**
     * The setter stores the caller's array itself, so later writes to that array show through the
     * getter.
     */
    private long[] workInstructionKeys;
    /**
     * Defaults to false, so a newly built object reports its work instruction keys as unchanged
     * until a caller raises the flag.
     */
    private boolean workInstructionKeysChanged;
    /**
     * Both statuses are plain short codes, and their setters accept any short. For example, 2 is
     * stored unchanged even though only 0 and 1 are described on the getters.
     */
    private short inventoryStatus;
    private short onHandStatus;
    private String comment;
    private String note;
    private String orderItem;
    private String lifeCycle;
    /**
     * These counters default to 0. Nothing here keeps them non-negative, and reworkFlag is stored
     * independently of reworkCount.
     */
    private int priority;
    private int reworkCount;
    private boolean reworkFlag;
    private int revivedCount;
    /**
     * Each original key pairs a long key with an int site number, like parentUnitKey and
     * parentSiteNumber on DUnit. Each pair is written through two separate setters, so the caller
     * keeps the key and site of one pair consistent.
     */
    private long originalUnitKey;
    private int originalSiteNumber;
    private long originalParentUnitKey;
    private int originalParentSiteNumber;
    private long preserializedLotKey;
    private String previousNodeName;
    private String previousNodeType;
    /**
     * All four timestamps start as null, and a null passed to a setter is stored and returned as
     * is.
     */
    private DTimestamp expirationTime;
    private DTimestamp finishedTime;
    private DTimestamp promisedTime;
    private DTimestamp shippedTime;

    /**
     * JAXB needs this no-argument constructor when unmarshalling: it creates the object first and
     * then fills its properties through the setters.
     */
    public DUnitExtended() {
    }

    /**
     * Key of the account billed for the object; 0 or below when none is set.
     */
    public long getBillAccountKey() {
        return billAccountKey;
    }

    public void setBillAccountKey(long billAccountKey) {
        this.billAccountKey = billAccountKey;
    }

    public long getBuildAccountKey() {
        return buildAccountKey;
    }

    public void setBuildAccountKey(long buildAccountKey) {
        this.buildAccountKey = buildAccountKey;
    }

    public long getOwnerAccountKey() {
        return ownerAccountKey;
    }

    public void setOwnerAccountKey(long ownerAccountKey) {
        this.ownerAccountKey = ownerAccountKey;
    }

    public long getShipAccountKey() {
        return shipAccountKey;
    }

    public void setShipAccountKey(long shipAccountKey) {
        this.shipAccountKey = shipAccountKey;
    }

    public long getSupplierAccountKey() {
        return supplierAccountKey;
    }

    public void setSupplierAccountKey(long supplierAccountKey) {
        this.supplierAccountKey = supplierAccountKey;
    }

    /**
     * Key of the one user defined account.
     */
    public long getUserAccountKey() {
        return userAccountKey;
    }

    public void setUserAccountKey(long userAccountKey) {
        this.userAccountKey = userAccountKey;
    }

    /**
     * Keys of the work instructions attached to the object; may be null.
     */
    @XmlElement(nillable = false)
    public long[] getWorkInstructionKeys() {
        // With nillable = false, JAXB leaves the element out when the array is null instead of
        // writing it as nil. A reader therefore gets null back, not an empty array.
        return workInstructionKeys;
    }

    /**
     * Replacing the keys with {5, 9} so that they are saved takes two calls: this one, then
     * setWorkInstructionKeysChanged(true).
     */
    public void setWorkInstructionKeys(long[] workInstructionKeys) {
        this.workInstructionKeys = workInstructionKeys;
    }

    /**
     * Set by the caller when the work instruction keys should be saved; setWorkInstructionKeys
     * leaves it alone.
     */
    public boolean isWorkInstructionKeysChanged() {
        return workInstructionKeysChanged;
    }

    public void setWorkInstructionKeysChanged(boolean workInstructionKeysChanged) {
        this.workInstructionKeysChanged = workInstructionKeysChanged;
    }

    /**
     * Inventory status: 0 work in process (WIP), 1 received in process (RIP).
     */
    public short getInventoryStatus() {
        return inventoryStatus;
    }

    public void setInventoryStatus(short inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    /**
     * On-hand status: 0 good, 1 bad.
     */
    public short getOnHandStatus() {
        return onHandStatus;
    }

    public void setOnHandStatus(short onHandStatus) {
        this.onHandStatus = onHandStatus;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(String orderItem) {
        this.orderItem = orderItem;
    }

    public String getLifeCycle() {
        return lifeCycle;
    }

    public void setLifeCycle(String lifeCycle) {
        this.lifeCycle = lifeCycle;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getReworkCount() {
        return reworkCount;
    }

    public void setReworkCount(int reworkCount) {
        this.reworkCount = reworkCount;
    }

    public boolean isReworkFlag() {
        return reworkFlag;
    }

    public void setReworkFlag(boolean reworkFlag) {
        this.reworkFlag = reworkFlag;
    }

    /**
     * How often the unit was revived; above 0 means it has been revived.
     */
    public int getRevivedCount() {
        // A new object starts at 0, which by the rule above reads as never revived.
        return revivedCount;
    }

    public void setRevivedCount(int revivedCount) {
        this.revivedCount = revivedCount;
    }

    public long getOriginalUnitKey() {
        return originalUnitKey;
    }

    public void setOriginalUnitKey(long originalUnitKey) {
        this.originalUnitKey = originalUnitKey;
    }

    public int getOriginalSiteNumber() {
        return originalSiteNumber;
    }

    public void setOriginalSiteNumber(int originalSiteNumber) {
        this.originalSiteNumber = originalSiteNumber;
    }

    public long getOriginalParentUnitKey() {
        return originalParentUnitKey;
    }

    public void setOriginalParentUnitKey(long originalParentUnitKey) {
        this.originalParentUnitKey = originalParentUnitKey;
    }

    public int getOriginalParentSiteNumber() {
        return originalParentSiteNumber;
    }

    public void setOriginalParentSiteNumber(int originalParentSiteNumber) {
        this.originalParentSiteNumber = originalParentSiteNumber;
    }

    /**
     * Key of the lot the unit was serialized from.
     */
    public long getPreserializedLotKey() {
        // Reads 0 after construction until a key is set.
        return preserializedLotKey;
    }

    public void setPreserializedLotKey(long preserializedLotKey) {
        this.preserializedLotKey = preserializedLotKey;
    }

    /**
     * Name of the route node the unit was at before its current one.
     */
    public String getPreviousNodeName() {
        // Null until set. Name and type are stored by separate setters, so changing one leaves the
        // other as it was.
        return previousNodeName;
    }

    public void setPreviousNodeName(String previousNodeName) {
        this.previousNodeName = previousNodeName;
    }

    public String getPreviousNodeType() {
        return previousNodeType;
    }

    public void setPreviousNodeType(String previousNodeType) {
        this.previousNodeType = previousNodeType;
    }

    public DTimestamp getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(DTimestamp expirationTime) {
        this.expirationTime = expirationTime;
    }

    public DTimestamp getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(DTimestamp finishedTime) {
        this.finishedTime = finishedTime;
    }

    public DTimestamp getPromisedTime() {
        return promisedTime;
    }

    public void setPromisedTime(DTimestamp promisedTime) {
        this.promisedTime = promisedTime;
    }

    public DTimestamp getShippedTime() {
        return shippedTime;
    }

    public void setShippedTime(DTimestamp shippedTime) {
        this.shippedTime = shippedTime;
    }
}
