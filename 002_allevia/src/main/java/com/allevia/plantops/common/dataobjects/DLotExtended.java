package com.allevia.plantops.common.dataobjects;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The less used attributes of a DLot, kept apart from the lot itself: accounts, work
 * instructions, inventory and on-hand status, notes, priority, yields, rework data and the
 * finish, promise, ship and expiration times. Description, category and creation and modification
 * times come from DCategorical.
 */
@XmlRootElement
@XmlType(name = "DLotExtended", namespace = "dataobjects.common.plantops.allevia.com")
public class DLotExtended extends DCategorical {

    /**
     * Account keys read 0 until set. Per the bill account getter, 0 or below means no account.
     */
    private long billAccountKey;
    private long buildAccountKey;
    private long ownerAccountKey;
    private long shipAccountKey;
    private long supplierAccountKey;
    private long userAccountKey;
    /**
     * Held by reference. A null array and an empty array are different values.
     */
    private long[] workInstructionKeys;
    private boolean workInstructionKeysChanged;
    /**
     * Unset status codes read 0, which the getter docs define as work in process and good.
     */
    private short inventoryStatus;
    private short onHandStatus;
    private String comment;
    private String note;
    /**
     * Primitive with no range check, so an unset priority reads 0 and negative values are stored.
     */
    private int priority;
    private long containerKey;
    /**
     * Lot keys read 0 until set. For the split parent, 0 means the lot was not split off.
     */
    private long motherLotKey;
    private long splitParentLotKey;
    /**
     * Yields are null until set, not zero.
     */
    private BigDecimal quantityYieldInitial;
    private BigDecimal quantityYieldFinished;
    /**
     * Count and flag are independent. A count of 2 with the flag false is accepted.
     */
    private int reworkCount;
    private boolean reworkFlag;
    /**
     * All four timestamps are null until set.
     */
    private DTimestamp expirationTime;
    private DTimestamp finishedTime;
    private DTimestamp promisedTime;
    private DTimestamp shippedTime;

    /**
     * No-arg constructor that JAXB needs for unmarshalling.
     */
    public DLotExtended() {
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
        // With nillable false, JAXB leaves the element out when the array is null instead of
        // writing it as nil.
        return workInstructionKeys;
    }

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

    /**
     * Defaults to false, so keys set without also setting this flag read as unchanged.
     */
    public void setWorkInstructionKeysChanged(boolean workInstructionKeysChanged) {
        this.workInstructionKeysChanged = workInstructionKeysChanged;
    }

    /**
     * Inventory status: 0 work in process (WIP), 1 received in process (RIP).
     */
    public short getInventoryStatus() {
        return inventoryStatus;
    }

    /**
     * Any short is stored. A code outside 0 and 1 is not rejected.
     */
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

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Key of the box or carrier the lot is in; its kind is the containerType of the lot.
     */
    public long getContainerKey() {
        return containerKey;
    }

    public void setContainerKey(long containerKey) {
        this.containerKey = containerKey;
    }

    public long getMotherLotKey() {
        return motherLotKey;
    }

    public void setMotherLotKey(long motherLotKey) {
        this.motherLotKey = motherLotKey;
    }

    /**
     * Key of the lot this lot was split from; 0 or below when it was not split off.
     */
    public long getSplitParentLotKey() {
        return splitParentLotKey;
    }

    public void setSplitParentLotKey(long splitParentLotKey) {
        this.splitParentLotKey = splitParentLotKey;
    }

    public BigDecimal getQuantityYieldInitial() {
        return quantityYieldInitial;
    }

    public void setQuantityYieldInitial(BigDecimal quantityYieldInitial) {
        this.quantityYieldInitial = quantityYieldInitial;
    }

    public BigDecimal getQuantityYieldFinished() {
        return quantityYieldFinished;
    }

    public void setQuantityYieldFinished(BigDecimal quantityYieldFinished) {
        this.quantityYieldFinished = quantityYieldFinished;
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
