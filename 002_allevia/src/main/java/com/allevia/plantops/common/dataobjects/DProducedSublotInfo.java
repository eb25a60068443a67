/*
 * Records one production booking as plain bean properties. The produced sublots and their
 * quantities sit in two arrays that must line up index by index. The other fields are keys of
 * related objects, the transaction time and a free-text comment. Setters store what they are given
 * without checks, so keeping the two arrays the same length is the caller's job.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One production booking: the sublots produced, how much went into each, and the batch, control
 * recipe, order item, order step output and user involved.
 */
@XmlRootElement
@XmlType(name = "DProducedSublotInfo", namespace = "dataobjects.common.plantops.allevia.com")
public class DProducedSublotInfo extends DKeyed {

    private short objectType;
    /**
     * Both arrays are stored as the references passed in, so later changes the caller makes to
     * them show through. For example, sublotKeys {11, 12} with producedQuantities {q1, q2} means
     * q2 went into sublot 12.
     */
    private long[] sublotKeys;
    private DMeasuredValue[] producedQuantities;
    /**
     * These keys are primitive longs, so on an object built by the no-argument constructor each
     * reads 0 until it is set, while trxTime and comment read null.
     */
    private long batchKey;
    private long controlRecipeKey;
    private long processOrderItemKey;
    private long orderStepOutputKey;
    private long userKey;
    private DTimestamp trxTime;
    private String comment;

    public DProducedSublotInfo() {
    }

    public short getObjectType() {
        return objectType;
    }

    public void setObjectType(short objectType) {
        this.objectType = objectType;
    }

    /**
     * Keys of the produced sublots; parallel to producedQuantities.
     */
    @XmlElement(nillable = false)
    public long[] getSublotKeys() {
        return sublotKeys;
    }

    /**
     * Nothing checks the new length against producedQuantities, so set both arrays together.
     */
    public void setSublotKeys(long[] sublotKeys) {
        this.sublotKeys = sublotKeys;
    }

    /**
     * Quantity produced into each sublot, at the same index as its key in sublotKeys.
     */
    public DMeasuredValue[] getProducedQuantities() {
        return producedQuantities;
    }

    public void setProducedQuantities(DMeasuredValue[] producedQuantities) {
        this.producedQuantities = producedQuantities;
    }

    public long getBatchKey() {
        return batchKey;
    }

    public void setBatchKey(long batchKey) {
        this.batchKey = batchKey;
    }

    public long getControlRecipeKey() {
        return controlRecipeKey;
    }

    public void setControlRecipeKey(long controlRecipeKey) {
        this.controlRecipeKey = controlRecipeKey;
    }

    public long getProcessOrderItemKey() {
        return processOrderItemKey;
    }

    public void setProcessOrderItemKey(long processOrderItemKey) {
        this.processOrderItemKey = processOrderItemKey;
    }

    public long getOrderStepOutputKey() {
        return orderStepOutputKey;
    }

    public void setOrderStepOutputKey(long orderStepOutputKey) {
        this.orderStepOutputKey = orderStepOutputKey;
    }

    public long getUserKey() {
        return userKey;
    }

    public void setUserKey(long userKey) {
        this.userKey = userKey;
    }

    public DTimestamp getTrxTime() {
        return trxTime;
    }

    public void setTrxTime(DTimestamp trxTime) {
        this.trxTime = trxTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
