/*
 * Holds one inventory operation as plain fields, each with a getter and setter, for XML binding
 * through the JAXB XmlRootElement and XmlType annotations. No method checks or derives anything:
 * each setter stores its argument and each getter returns the stored value. Keys and codes start
 * at 0 and object fields at null until they are set. The operation has a source side and a target
 * side, each described by its own keys. The order step keys and the named path key place the
 * operation where it runs.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One operation on inventory: moving or transforming quantity from a source (sublot, batch or
 * part) to a target, with its goal and actual quantities, its status and times, and the order
 * step or named path it belongs to.
 */
@XmlRootElement
@XmlType(name = "DInventoryBatchOperation", namespace = "dataobjects.common.plantops.allevia.com")
public class DInventoryBatchOperation extends DKeyed {

    /**
     * A short code for the kind of operation; this class neither checks nor names its values, so
     * the code that sets it and the code that reads it must agree on them.
     */
    private short operationType;
    /**
     * Status is kept as free text, not as a code, and stays null until set.
     */
    private String status;
    /**
     * Both times start null; nothing here checks that completeTime comes after startTime, or that
     * it is set only once the operation is done.
     */
    private DTimestamp startTime;
    private DTimestamp completeTime;
    /**
     * The source is given by a sublot, a batch with its object type, a part and a contributor id;
     * any of these may be left at 0 or null, and this class does not require any one of them.
     */
    private long sourceSublotKey;
    private long sourceBatchKey;
    private short sourceBatchType;
    private long sourcePartKey;
    private String sourceContributorId;
    /**
     * The target side has a sublot, a batch and a batch type but, unlike the source, no part or
     * contributor.
     */
    private long targetSublotKey;
    private long targetBatchKey;
    private short targetBatchType;
    /**
     * The produced and withdrawal sublot keys are held apart from targetSublotKey; nothing here
     * links them to it or to each other.
     */
    private long producedSublotKey;
    private long withdrawalSublotKey;
    /**
     * Goal quantities are what the operation is meant to move, with a separate goal for the
     * transformed amount; the actual quantities are recorded for the source, the target and the
     * transform, so they can differ, and this class never computes one from another.
     */
    private DMeasuredValue goalQuantity;
    private DMeasuredValue goalTransformQuantity;
    private DMeasuredValue actualSourceQuantity;
    private DMeasuredValue actualTargetQuantity;
    private DMeasuredValue actualTransformQuantity;
    /**
     * The order step key names the step, and the input and output keys name an input and an output
     * of an order step; all three stay 0 while unset.
     */
    private long orderStepKey;
    private long orderStepInputKey;
    private long orderStepOutputKey;
    private long namedPathKey;

    /**
     * The no-argument constructor leaves every field at its default, and JAXB needs it to build
     * the object before calling the setters.
     */
    public DInventoryBatchOperation() {
    }

    public short getOperationType() {
        return operationType;
    }

    public void setOperationType(short operationType) {
        this.operationType = operationType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DTimestamp getStartTime() {
        return startTime;
    }

    public void setStartTime(DTimestamp startTime) {
        this.startTime = startTime;
    }

    public DTimestamp getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(DTimestamp completeTime) {
        this.completeTime = completeTime;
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

    public long getSourcePartKey() {
        return sourcePartKey;
    }

    public void setSourcePartKey(long sourcePartKey) {
        this.sourcePartKey = sourcePartKey;
    }

    public String getSourceContributorId() {
        return sourceContributorId;
    }

    public void setSourceContributorId(String sourceContributorId) {
        this.sourceContributorId = sourceContributorId;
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

    public long getProducedSublotKey() {
        return producedSublotKey;
    }

    public void setProducedSublotKey(long producedSublotKey) {
        this.producedSublotKey = producedSublotKey;
    }

    public long getWithdrawalSublotKey() {
        return withdrawalSublotKey;
    }

    public void setWithdrawalSublotKey(long withdrawalSublotKey) {
        this.withdrawalSublotKey = withdrawalSublotKey;
    }

    public DMeasuredValue getGoalQuantity() {
        return goalQuantity;
    }

    /**
     * Stores the reference itself, so later changes to the passed DMeasuredValue show through this
     * object; the same holds for every DMeasuredValue and DTimestamp setter here.
     */
    public void setGoalQuantity(DMeasuredValue goalQuantity) {
        this.goalQuantity = goalQuantity;
    }

    public DMeasuredValue getGoalTransformQuantity() {
        return goalTransformQuantity;
    }

    public void setGoalTransformQuantity(DMeasuredValue goalTransformQuantity) {
        this.goalTransformQuantity = goalTransformQuantity;
    }

    public DMeasuredValue getActualSourceQuantity() {
        return actualSourceQuantity;
    }

    public void setActualSourceQuantity(DMeasuredValue actualSourceQuantity) {
        this.actualSourceQuantity = actualSourceQuantity;
    }

    public DMeasuredValue getActualTargetQuantity() {
        return actualTargetQuantity;
    }

    public void setActualTargetQuantity(DMeasuredValue actualTargetQuantity) {
        this.actualTargetQuantity = actualTargetQuantity;
    }

    public DMeasuredValue getActualTransformQuantity() {
        return actualTransformQuantity;
    }

    public void setActualTransformQuantity(DMeasuredValue actualTransformQuantity) {
        this.actualTransformQuantity = actualTransformQuantity;
    }

    public long getOrderStepKey() {
        return orderStepKey;
    }

    public void setOrderStepKey(long orderStepKey) {
        this.orderStepKey = orderStepKey;
    }

    public long getOrderStepInputKey() {
        return orderStepInputKey;
    }

    public void setOrderStepInputKey(long orderStepInputKey) {
        this.orderStepInputKey = orderStepInputKey;
    }

    public long getOrderStepOutputKey() {
        return orderStepOutputKey;
    }

    public void setOrderStepOutputKey(long orderStepOutputKey) {
        this.orderStepOutputKey = orderStepOutputKey;
    }

    /**
     * Key of the named path the operation follows; 0 or below when none.
     */
    public long getNamedPathKey() {
        return namedPathKey;
    }

    public void setNamedPathKey(long namedPathKey) {
        this.namedPathKey = namedPathKey;
    }
}
