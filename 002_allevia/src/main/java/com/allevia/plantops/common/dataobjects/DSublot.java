package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A sublot: a portion of a batch or inventory batch kept in one container. It holds its
 * quantities, the batch it belongs to and the container (pallet, carrier, storage unit and so on)
 * it is stored in.
 */
@XmlRootElement
@XmlType(name = "DSublot", namespace = "dataobjects.common.plantops.allevia.com")
public class DSublot extends DCategorical implements IExtendable, IStateful {

    private long batchKey;
    /**
     * batchType says what kind of batch batchKey refers to. Changing one without the other leaves
     * the key pointing at the wrong kind of batch.
     */
    private short batchType;
    /**
     * carrierKey is kept apart from containerKey. Nothing here keeps the two consistent when
     * containerType is "Carrier".
     */
    private long carrierKey;
    /**
     * containerKey, containerType and containerEntryTime describe one placement. Update them
     * together when the sublot moves, because none of the setters changes the others.
     */
    private long containerKey;
    private String containerType;
    /**
     * The timestamps stay null until set. Nothing here checks that joinedStartTime precedes
     * joinedEndTime.
     */
    private DTimestamp containerEntryTime;
    private DTimestamp loadedTime;
    private DTimestamp joinedStartTime;
    private DTimestamp joinedEndTime;
    private DTimestamp expirationTime;
    /**
     * The quantities are stored as set; none is derived here. For example, with an initial
     * quantity of 100 and 30 consumed, quantity is not computed to 70 by this class.
     */
    private DMeasuredValue quantity;
    private DMeasuredValue initialQuantity;
    private DMeasuredValue quantityConsumed;
    private DMeasuredValue quantityScrappedConsumed;
    private DMeasuredValue potency;
    private DMeasuredValue logicallyEmptyQuantity;
    /**
     * This is a stored flag. Setting quantity or logicallyEmptyQuantity does not update it, so a
     * caller must set it alongside them.
     */
    private boolean logicallyEmpty;
    private boolean workingSublot;
    private DUDAInstance userDefinedAttributes;
    private DObjectState[] currentStates;

    /**
     * JAXB needs this public no-argument constructor. A fresh sublot has container key 0 and a
     * null container type, which by the getter comments means it is in no container.
     */
    public DSublot() {
    }

    /**
     * Key of the batch or inventory batch the sublot belongs to.
     */
    public long getBatchKey() {
        return batchKey;
    }

    public void setBatchKey(long batchKey) {
        this.batchKey = batchKey;
    }

    /**
     * Object type of the owning batch: 105 for a batch, 233 for an inventory batch.
     */
    public short getBatchType() {
        return batchType;
    }

    public void setBatchType(short batchType) {
        this.batchType = batchType;
    }

    public long getCarrierKey() {
        return carrierKey;
    }

    public void setCarrierKey(long carrierKey) {
        this.carrierKey = carrierKey;
    }

    /**
     * Key of the container the sublot is stored in; 0 when it is in none.
     */
    public long getContainerKey() {
        return containerKey;
    }

    public void setContainerKey(long containerKey) {
        this.containerKey = containerKey;
    }

    /**
     * Class name of the container kind, such as "Pallet", "Carrier" or "StorageUnit"; null when
     * the sublot is in no container.
     */
    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    /**
     * When the sublot was put into its current container.
     */
    public DTimestamp getContainerEntryTime() {
        return containerEntryTime;
    }

    public void setContainerEntryTime(DTimestamp containerEntryTime) {
        this.containerEntryTime = containerEntryTime;
    }

    public DTimestamp getLoadedTime() {
        return loadedTime;
    }

    public void setLoadedTime(DTimestamp loadedTime) {
        this.loadedTime = loadedTime;
    }

    public DTimestamp getJoinedStartTime() {
        return joinedStartTime;
    }

    public void setJoinedStartTime(DTimestamp joinedStartTime) {
        this.joinedStartTime = joinedStartTime;
    }

    public DTimestamp getJoinedEndTime() {
        return joinedEndTime;
    }

    public void setJoinedEndTime(DTimestamp joinedEndTime) {
        this.joinedEndTime = joinedEndTime;
    }

    public DTimestamp getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(DTimestamp expirationTime) {
        this.expirationTime = expirationTime;
    }

    public DMeasuredValue getQuantity() {
        return quantity;
    }

    public void setQuantity(DMeasuredValue quantity) {
        this.quantity = quantity;
    }

    public DMeasuredValue getInitialQuantity() {
        return initialQuantity;
    }

    public void setInitialQuantity(DMeasuredValue initialQuantity) {
        this.initialQuantity = initialQuantity;
    }

    public DMeasuredValue getQuantityConsumed() {
        return quantityConsumed;
    }

    public void setQuantityConsumed(DMeasuredValue quantityConsumed) {
        this.quantityConsumed = quantityConsumed;
    }

    public DMeasuredValue getQuantityScrappedConsumed() {
        return quantityScrappedConsumed;
    }

    public void setQuantityScrappedConsumed(DMeasuredValue quantityScrappedConsumed) {
        this.quantityScrappedConsumed = quantityScrappedConsumed;
    }

    /**
     * Potency of the sublot; null when the potency of the batch applies.
     */
    public DMeasuredValue getPotency() {
        return potency;
    }

    public void setPotency(DMeasuredValue potency) {
        this.potency = potency;
    }

    public DMeasuredValue getLogicallyEmptyQuantity() {
        return logicallyEmptyQuantity;
    }

    public void setLogicallyEmptyQuantity(DMeasuredValue logicallyEmptyQuantity) {
        this.logicallyEmptyQuantity = logicallyEmptyQuantity;
    }

    /**
     * Whether the sublot has been flagged as logically empty.
     */
    public boolean isLogicallyEmpty() {
        return logicallyEmpty;
    }

    public void setLogicallyEmpty(boolean logicallyEmpty) {
        this.logicallyEmpty = logicallyEmpty;
    }

    public boolean isWorkingSublot() {
        return workingSublot;
    }

    public void setWorkingSublot(boolean workingSublot) {
        this.workingSublot = workingSublot;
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
}
