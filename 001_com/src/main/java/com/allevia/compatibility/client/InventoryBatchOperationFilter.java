package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IInventoryBatchOperationFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Builds a query over inventory batch operations. Each for... method adds one condition through
 * addSearchBy(attribute, operator, value) and returns this, so calls can be chained. Operator
 * codes used in this class: 1 equal, 4 greater than, 5 less than, 6 greater than or equal, 7 less
 * than or equal, 8 starts with, 10 contains, 14 time of day before, 15 time of day at or after.
 */
public class InventoryBatchOperationFilter extends Filter implements IInventoryBatchOperationFilterAttributes, Serializable {

    public InventoryBatchOperationFilter(Server server) {
        super(IObjectTypes.INVENTORY_BATCH_OPERATION, server);
    }
    private void readObject(java.io.ObjectInputStream pIn) throws ClassNotFoundException, IOException {
        pIn.defaultReadObject();
    }

    private void writeObject(java.io.ObjectOutputStream pOut) throws IOException {
        getInnerData();

        pOut.defaultWriteObject();
    }

    /**
     * Only include items in which the actualSourceQuantity is greater than the specified
     * value.
     */
    public InventoryBatchOperationFilter forActualSourceQuantityGreaterThan(MeasuredValue value) {
        // Attribute 4 is actualSourceQuantity in all four of its comparisons. Only the operator
        // code differs between them.
        addSearchBy(ACTUAL_SOURCE_QUANTITY, (short) 4, value);

        return this;
    }

    /**
     * Only include items in which the actualSourceQuantity is greater than or equal to the
     * specified value.
     */
    public InventoryBatchOperationFilter forActualSourceQuantityGreaterThanOrEqualTo(MeasuredValue value) {
        addSearchBy(ACTUAL_SOURCE_QUANTITY, (short) 6, value);

        return this;
    }

    /**
     * Only include items in which the actualSourceQuantity is less than the specified value.
     */
    public InventoryBatchOperationFilter forActualSourceQuantityLessThan(MeasuredValue value) {
        addSearchBy(ACTUAL_SOURCE_QUANTITY, (short) 5, value);

        return this;
    }

    /**
     * Only include items in which the actualSourceQuantity is less than or equal to the
     * specified value.
     */
    public InventoryBatchOperationFilter forActualSourceQuantityLessThanOrEqualTo(MeasuredValue value) {
        addSearchBy(ACTUAL_SOURCE_QUANTITY, (short) 7, value);

        return this;
    }

    /**
     * Only include items in which the actualTargetQuantity is greater than the specified
     * value.
     */
    public InventoryBatchOperationFilter forActualTargetQuantityGreaterThan(MeasuredValue value) {
        // Attribute 5 is actualTargetQuantity; the operators follow the same pattern as the source
        // quantity methods.
        addSearchBy(ACTUAL_TARGET_QUANTITY, (short) 4, value);

        return this;
    }

    /**
     * Only include items in which the actualTargetQuantity is greater than or equal to the
     * specified value.
     */
    public InventoryBatchOperationFilter forActualTargetQuantityGreaterThanOrEqualTo(MeasuredValue value) {
        addSearchBy(ACTUAL_TARGET_QUANTITY, (short) 6, value);

        return this;
    }

    /**
     * Only include items in which the actualTargetQuantity is less than the specified value.
     */
    public InventoryBatchOperationFilter forActualTargetQuantityLessThan(MeasuredValue value) {
        addSearchBy(ACTUAL_TARGET_QUANTITY, (short) 5, value);

        return this;
    }

    /**
     * Only include items in which the actualTargetQuantity is less than or equal to the
     * specified value.
     */
    public InventoryBatchOperationFilter forActualTargetQuantityLessThanOrEqualTo(MeasuredValue value) {
        addSearchBy(ACTUAL_TARGET_QUANTITY, (short) 7, value);

        return this;
    }

    /**
     * Only include items in which the actualTransformQuantity is greater than the specified
     * value.
     */
    public InventoryBatchOperationFilter forActualTransformQuantityGreaterThan(MeasuredValue value) {
        // Attribute 6 is actualTransformQuantity.
        addSearchBy(ACTUAL_TRANSFORM_QUANTITY, (short) 4, value);

        return this;
    }

    /**
     * Only include items in which the actualTransformQuantity is greater than or equal to
     * the specified value.
     */
    public InventoryBatchOperationFilter forActualTransformQuantityGreaterThanOrEqualTo(MeasuredValue value) {
        addSearchBy(ACTUAL_TRANSFORM_QUANTITY, (short) 6, value);

        return this;
    }

    /**
     * Only include items in which the actualTransformQuantity is less than the specified
     * value.
     */
    public InventoryBatchOperationFilter forActualTransformQuantityLessThan(MeasuredValue value) {
        addSearchBy(ACTUAL_TRANSFORM_QUANTITY, (short) 5, value);

        return this;
    }

    /**
     * Only include items in which the actualTransformQuantity is less than or equal to the
     * specified value.
     */
    public InventoryBatchOperationFilter forActualTransformQuantityLessThanOrEqualTo(MeasuredValue value) {
        addSearchBy(ACTUAL_TRANSFORM_QUANTITY, (short) 7, value);

        return this;
    }

    /**
     * Only include items in which the completeTime is greater than or equal to the specified
     * value.
     */
    public InventoryBatchOperationFilter forCompleteTimeGreaterThanOrEqualTo(Time value) {
        // Attribute 7 is completeTime. Operator 6 compares the full timestamp, while 14 and 15
        // compare only the time of day.
        addSearchBy(COMPLETE_TIME, (short) 6, value);

        return this;
    }

    /**
     * Only include items in which the completeTime is past the specified time of day. Use
     * this method to filter for regularly occurring events. For example:
     * forCompleteTimeOfDayGreaterThanOrEqualTo(Time.parse("8AM")); would find records in
     * which the event occurred between 8AM and midnight.
     */
    public InventoryBatchOperationFilter forCompleteTimeOfDayGreaterThanOrEqualTo(Time value) {
        // Operator 15 ignores the date part, so one condition matches the same hours on every day.
        addSearchBy(COMPLETE_TIME, (short) 15, value);

        return this;
    }

    /**
     * Only include items in which the completeTime is less than the specified value.
     */
    public InventoryBatchOperationFilter forCompleteTimeLessThan(Time value) {
        addSearchBy(COMPLETE_TIME, (short) 5, value);

        return this;
    }

    /**
     * Only include items in which the completeTime is before the specified time of day. Use
     * this method to filter for regularly occurring events. For example:
     * forCompleteTimeOfDayLessThan(Time.parse("8AM")); would find records in which the
     * event occurred between midnight and 8AM.
     */
    public InventoryBatchOperationFilter forCompleteTimeOfDayLessThan(Time value) {
        // Operator 14 is the counterpart of 15: strictly before the given time of day.
        addSearchBy(COMPLETE_TIME, (short) 14, value);

        return this;
    }

    /**
     * Only include items in which the goalQuantity is greater than the specified value.
     */
    public InventoryBatchOperationFilter forGoalQuantityGreaterThan(MeasuredValue value) {
        // Attribute 8 is goalQuantity.
        addSearchBy(GOAL_QUANTITY, (short) 4, value);

        return this;
    }

    /**
     * Only include items in which the goalQuantity is greater than or equal to the specified
     * value.
     */
    public InventoryBatchOperationFilter forGoalQuantityGreaterThanOrEqualTo(MeasuredValue value) {
        addSearchBy(GOAL_QUANTITY, (short) 6, value);

        return this;
    }

    /**
     * Only include items in which the goalQuantity is less than the specified value.
     */
    public InventoryBatchOperationFilter forGoalQuantityLessThan(MeasuredValue value) {
        addSearchBy(GOAL_QUANTITY, (short) 5, value);

        return this;
    }

    /**
     * Only include items in which the goalQuantity is less than or equal to the specified
     * value.
     */
    public InventoryBatchOperationFilter forGoalQuantityLessThanOrEqualTo(MeasuredValue value) {
        addSearchBy(GOAL_QUANTITY, (short) 7, value);

        return this;
    }

    /**
     * Only include items in which the goalTransformQuantity is greater than the specified
     * value.
     */
    public InventoryBatchOperationFilter forGoalTransformQuantityGreaterThan(MeasuredValue value) {
        // Attribute 9 is goalTransformQuantity. Its less-than-or-equal method sits further down
        // but uses the same attribute.
        addSearchBy(GOAL_TRANSFORM_QUANTITY, (short) 4, value);

        return this;
    }

    /**
     * Only include items in which the goalTransformQuantity is greater than or equal to the
     * specified value.
     */
    public InventoryBatchOperationFilter forGoalTransformQuantityGreaterThanOrEqualTo(MeasuredValue value) {
        addSearchBy(GOAL_TRANSFORM_QUANTITY, (short) 6, value);

        return this;
    }

    /**
     * Only include items in which the goalTransformQuantity is less than the specified value.
     */
    public InventoryBatchOperationFilter forGoalTransformQuantityLessThan(MeasuredValue value) {
        addSearchBy(GOAL_TRANSFORM_QUANTITY, (short) 5, value);

        return this;
    }

    /**
     * Only include items in which the key is equal to the specified value.
     */
    public InventoryBatchOperationFilter forKeyEqualTo(long value) {
        // Attribute 2 is the record key. Only equality is offered for it.
        addSearchBy(INVENTORY_BATCH_OPERATION_KEY, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the goalTransformQuantity is less than or equal to the
     * specified value.
     */
    public InventoryBatchOperationFilter forGoalTransformQuantityLessThanOrEqualTo(MeasuredValue value) {
        addSearchBy(GOAL_TRANSFORM_QUANTITY, (short) 7, value);

        return this;
    }

    /**
     * Only include items in which the namedPathKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forNamedPathKeyEqualTo(long value) {
        // Key, type and id attributes from here on use operator 1, equality, unless a method
        // states otherwise.
        addSearchBy(NAMED_PATH_KEY, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the operationType is equal to the specified value.
     */
    public InventoryBatchOperationFilter forOperationTypeEqualTo(short value) {
        addSearchBy(OPERATION_TYPE, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the orderStepInputKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forOrderStepInputKeyEqualTo(long value) {
        addSearchBy(ORDER_STEP_INPUT_KEY, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the orderStepKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forOrderStepKeyEqualTo(long value) {
        addSearchBy(ORDER_STEP_KEY, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the orderStepOutputKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forOrderStepOutputKeyEqualTo(long value) {
        addSearchBy(ORDER_STEP_OUTPUT_KEY, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the producedSublotKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forProducedSublotKeyEqualTo(long value) {
        addSearchBy(PRODUCED_SUBLOT_KEY, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the sourceBatchKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forSourceBatchKeyEqualTo(long value) {
        addSearchBy(SOURCE_BATCH_KEY, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the sourceBatchType is equal to the specified value.
     */
    public InventoryBatchOperationFilter forSourceBatchTypeEqualTo(short value) {
        addSearchBy(SOURCE_BATCH_TYPE, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the sourceContainerKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forSourceContainerKeyEqualTo(long value) {
        addSearchBy(SOURCE_CONTAINER_KEY, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the sourceContainerType is equal to the specified value.
     */
    public InventoryBatchOperationFilter forSourceContainerTypeEqualTo(short value) {
        addSearchBy(SOURCE_CONTAINER_TYPE, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the sourceContributorId contains the specified string.
     */
    public InventoryBatchOperationFilter forSourceContributorIdContaining(String value) {
        // Operator 10 matches the string anywhere in sourceContributorId (attribute 20).
        addSearchBy(SOURCE_CONTRIBUTOR_ID, (short) 10, value);

        return this;
    }

    /**
     * Only include items in which the sourceContributorId is equal to the specified string.
     */
    public InventoryBatchOperationFilter forSourceContributorIdEqualTo(String value) {
        addSearchBy(SOURCE_CONTRIBUTOR_ID, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the sourceContributorId starts with the specified string.
     */
    public InventoryBatchOperationFilter forSourceContributorIdStartingWith(String value) {
        // Operator 8 matches only at the start of sourceContributorId.
        addSearchBy(SOURCE_CONTRIBUTOR_ID, (short) 8, value);

        return this;
    }

    /**
     * Only include items in which the sourcePartKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forSourcePartKeyEqualTo(long value) {
        addSearchBy((short) 21, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the sourceSublotKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forSourceSublotKeyEqualTo(long value) {
        addSearchBy(SOURCE_SUBLOT_KEY, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the sourceType is equal to the specified value.
     */
    public InventoryBatchOperationFilter forSourceTypeEqualTo(short value) {
        addSearchBy(SOURCE_TYPE, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the siteNumber is equal to the specified value.
     */
    public InventoryBatchOperationFilter forSiteNumberEqualTo(int siteNumber) {
        // Attribute 3 is site number, passed as an int rather than a long or short.
        addSearchBy(SITE_NUMBER, (short) 1, siteNumber);

        return this;
    }

    /**
     * Only include items in which the startTime is greater than or equal to the specified
     * value.
     */
    public InventoryBatchOperationFilter forStartTimeGreaterThanOrEqualTo(Time value) {
        // Attribute 23 is startTime. The same code is used by orderByStartTime, so conditions and
        // sorting refer to the same column.
        addSearchBy(START_TIME, (short) 6, value);

        return this;
    }

    /**
     * Only include items in which the startTime is past the specified time of day. Use this
     * method to filter for regularly occurring events. For example: forStartTimeOfDayGreaterThanOrEqualTo(Time.parse("8AM"));
     * would find records in which the event occurred between 8AM and midnight.
     */
    public InventoryBatchOperationFilter forStartTimeOfDayGreaterThanOrEqualTo(Time value) {
        // Time-of-day form of the startTime filter; the date part of the value is ignored.
        addSearchBy(START_TIME, (short) 15, value);

        return this;
    }

    /**
     * Only include items in which the startTime is less than the specified value.
     */
    public InventoryBatchOperationFilter forStartTimeLessThan(Time value) {
        addSearchBy(START_TIME, (short) 5, value);

        return this;
    }

    /**
     * Only include items in which the startTime is before the specified time of day. Use this
     * method to filter for regularly occurring events. For example: forStartTimeOfDayLessThan(Time.parse("8AM"));
     * would find records in which the event occurred between midnight and 8AM.
     */
    public InventoryBatchOperationFilter forStartTimeOfDayLessThan(Time value) {
        addSearchBy(START_TIME, (short) 14, value);

        return this;
    }

    /**
     * Only include items in which the status program property contains the specified string.
     */
    public InventoryBatchOperationFilter forStatusContaining(String value) {
        // Attribute 24 is status. Contains, equals and starts-with use operators 10, 1 and 8.
        addSearchBy(STATUS, (short) 10, value);

        return this;
    }

    /**
     * Only include items in which the status program property is equal to the specified string.
     */
    public InventoryBatchOperationFilter forStatusEqualTo(String value) {
        addSearchBy(STATUS, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the status program property starts with the specified string.
     */
    public InventoryBatchOperationFilter forStatusStartingWith(String value) {
        addSearchBy(STATUS, (short) 8, value);

        return this;
    }

    /**
     * Only include items in which the targetBatchKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forTargetBatchKeyEqualTo(long value) {
        addSearchBy(TARGET_BATCH_KEY, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the targetBatchType is equal to the specified value.
     */
    public InventoryBatchOperationFilter forTargetBatchTypeEqualTo(short value) {
        addSearchBy(TARGET_BATCH_TYPE, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the targetContainerKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forTargetContainerKeyEqualTo(long value) {
        addSearchBy(TARGET_CONTAINER_KEY, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the targetContainerType is equal to the specified value.
     */
    public InventoryBatchOperationFilter forTargetContainerTypeEqualTo(short value) {
        addSearchBy(TARGET_CONTAINER_TYPE, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the targetSublotKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forTargetSublotKeyEqualTo(long value) {
        addSearchBy(TARGET_SUBLOT_KEY, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the withdrawalSublotKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forWithdrawalSublotKeyEqualTo(long value) {
        // Attribute 31 is withdrawalSublotKey. No method in this class uses code 30.
        addSearchBy(WITHDRAWAL_SUBLOT_KEY, (short) 1, value);

        return this;
    }

    /**
     * Sorts the result set by startTime in ascending or descending order.
     */
    public InventoryBatchOperationFilter orderByStartTime(boolean asc) {
        // Sort direction code 1 is ascending and 2 is descending. Repeated calls each add an
        // order-by entry through addOrderBy.
        addOrderBy(START_TIME, asc ? (short) 1 : (short) 2);

        return this;
    }

}
