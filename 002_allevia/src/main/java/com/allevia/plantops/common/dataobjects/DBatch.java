package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The <code>DBatch</code> object holds data for a Batch, such as its
 * expiration time, potency, quantity and part.
 *
 */
@XmlRootElement

@XmlType(name = "DBatch", namespace = "dataobjects.common.plantops.allevia.com")

public class DBatch extends DCategorical implements IExtendable, IAuditable, IStateful {
    private DTimestamp expirationTime;
    private DMeasuredValue potency;
    private DMeasuredValue quantity;
    /**
     * Defaults to 0 until set.
     */
    private int sublotSequenceNumber;
    /**
     * Defaults to 0 until set; no check is made that the key refers to an existing part.
     */
    private long partKey;
    /**
     * Defaults to false, so a newly created batch counts as incomplete.
     */
    private boolean complete;
    /**
     * The object type is a short code that is stored but not interpreted here.
     */
    private short objectType;
    /**
     * Expected in ascending sequence order; the setter stores whatever order it receives.
     */
    private DObjectState[] currentStates;
    private DUDAInstance userDefinedAttributes;
    
    /**
     * Constructor
     */
    public DBatch() {
    }
    
    /**
     * Gets an object containing information about the current persisted state of the object. The object states are returned in ascending sequence order.
     * 
     */
    @Override
    public DObjectState[] getCurrentStates() {
        return currentStates;
    }


    /**
     * Gets the expiration time for this batch
     */
    public DTimestamp getExpirationTime() {
        return expirationTime;
    }

    public DMeasuredValue getPotency() {
        return potency;
    }

    public DMeasuredValue getQuantity() {
        return quantity;
    }

    /**
     * Gets the sublot sequence number
     */
    public int getSublotSequenceNumber() {
        return sublotSequenceNumber;
    }

    /**
     * Gets the user defined attribute instance for this batch
     */
    @Override
    public DUDAInstance getUserDefinedAttributes() {
        return userDefinedAttributes;
    }

    /**
     * Sets the expiration time for this batch
     */
    public void setExpirationTime(DTimestamp expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setPotency(DMeasuredValue potency) {
        this.potency = potency;
    }

    public void setQuantity(DMeasuredValue quantity) {
        this.quantity = quantity;
    }

    /**
     * Sets the sublot sequence number
     *
     * @param sublotSequenceNumber
     */
    public void setSublotSequenceNumber(int sublotSequenceNumber) {
        this.sublotSequenceNumber = sublotSequenceNumber;
    }

    /**
     * Sets the user defined attribute for this batch
     *
     * @param userDefinedAttributes
     */
    @Override
    public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
        this.userDefinedAttributes = userDefinedAttributes;
    }

    /**
     * Get whether the batch is completed
     */
    public boolean isComplete() {
        return complete;
    }
    
    /**
     * Set whether the batch is completed
     */
    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    /**
     * Sets the current states of the object. The object states must be in ascending sequence order.
     */
    @Override
    public void setCurrentStates(DObjectState[] currentStates) {
        // The array is kept by reference, and its order is the caller's responsibility.
        this.currentStates = currentStates;
    }

    /**
     * Get the part associated with the batch
     */
    public long getPartKey() {
        return this.partKey;
    }
    
    /**
     * Set the part associated with the batch.
     */
    public void setPartKey(long partKey) {
        this.partKey = partKey;
    }

    public short getObjectType() {
        return objectType;
    }

    public void setObjectType(short objectType) {
        this.objectType = objectType;
    }

}
