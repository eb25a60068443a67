package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Records that material moved from a source (sublot, batch or part) to a target sublot or batch,
 * with the quantities involved and the operation or order step input that caused it.
 */
@XmlRootElement
@XmlType(name = "DSublotRelation", namespace = "dataobjects.common.plantops.allevia.com")
public class DSublotRelation extends DKeyed {

    /**
     * The type is a short stored as given. Its values are not checked in this class.
     */
    private short type;
    /**
     * sublotKey is stored alongside the source and target sublot keys. Nothing in this class ties
     * it to either of them.
     */
    private long sublotKey;
    /**
     * The class comment allows a sublot, a batch or a part as the source. Nothing here makes sure
     * only one source key is set, and unset keys read as 0.
     */
    private long sourceSublotKey;
    private long sourceBatchKey;
    private short sourceBatchType;
    private long sourcePartKey;
    private String sourcePartContributorId;
    private long targetSublotKey;
    private long targetBatchKey;
    private short targetBatchType;
    /**
     * quantity and transformQuantity are independent values. Neither is derived from the other
     * here.
     */
    private DMeasuredValue quantity;
    private DMeasuredValue transformQuantity;
    /**
     * The cause is an order step input or an inventory batch operation. An unset key reads as 0,
     * and nothing here prevents both from being set.
     */
    private long orderStepInputKey;
    private long inventoryBatchOperationKey;

    /**
     * JAXB needs this public no-argument constructor. All keys and types start at 0 and the
     * quantities start as null.
     */
    public DSublotRelation() {
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public long getSublotKey() {
        return sublotKey;
    }

    public void setSublotKey(long sublotKey) {
        this.sublotKey = sublotKey;
    }

    public long getSourceSublotKey() {
        return sourceSublotKey;
    }

    public void setSourceSublotKey(long sourceSublotKey) {
        this.sourceSublotKey = sourceSublotKey;
    }

    public long getSourceBatchKey() {
        return sourceBatchKey;
    }

    public void setSourceBatchKey(long sourceBatchKey) {
        this.sourceBatchKey = sourceBatchKey;
    }

    /**
     * Object type of the source batch: 105 for a batch, 233 for an inventory batch.
     */
    public short getSourceBatchType() {
        return sourceBatchType;
    }

    public void setSourceBatchType(short sourceBatchType) {
        this.sourceBatchType = sourceBatchType;
    }

    /**
     * Key of the part consumed as source; 0 or below when the source is not a part.
     */
    public long getSourcePartKey() {
        return sourcePartKey;
    }

    public void setSourcePartKey(long sourcePartKey) {
        this.sourcePartKey = sourcePartKey;
    }

    public String getSourcePartContributorId() {
        return sourcePartContributorId;
    }

    public void setSourcePartContributorId(String sourcePartContributorId) {
        this.sourcePartContributorId = sourcePartContributorId;
    }

    public long getTargetSublotKey() {
        return targetSublotKey;
    }

    public void setTargetSublotKey(long targetSublotKey) {
        this.targetSublotKey = targetSublotKey;
    }

    public long getTargetBatchKey() {
        return targetBatchKey;
    }

    public void setTargetBatchKey(long targetBatchKey) {
        this.targetBatchKey = targetBatchKey;
    }

    /**
     * Object type of the target batch: 105 for a batch, 233 for an inventory batch.
     */
    public short getTargetBatchType() {
        return targetBatchType;
    }

    public void setTargetBatchType(short targetBatchType) {
        this.targetBatchType = targetBatchType;
    }

    public DMeasuredValue getQuantity() {
        return quantity;
    }

    public void setQuantity(DMeasuredValue quantity) {
        this.quantity = quantity;
    }

    public DMeasuredValue getTransformQuantity() {
        return transformQuantity;
    }

    public void setTransformQuantity(DMeasuredValue transformQuantity) {
        this.transformQuantity = transformQuantity;
    }

    public long getOrderStepInputKey() {
        return orderStepInputKey;
    }

    public void setOrderStepInputKey(long orderStepInputKey) {
        this.orderStepInputKey = orderStepInputKey;
    }

    public long getInventoryBatchOperationKey() {
        return inventoryBatchOperationKey;
    }

    public void setInventoryBatchOperationKey(long inventoryBatchOperationKey) {
        this.inventoryBatchOperationKey = inventoryBatchOperationKey;
    }
}
