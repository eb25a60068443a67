package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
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
        super((short) 236, server);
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
        addSearchBy((short) 4, (short) 4, value);

        return this;
    }

    /**
     * Only include items in which the actualSourceQuantity is greater than or equal to the
     * specified value.
     */
    public InventoryBatchOperationFilter forActualSourceQuantityGreaterThanOrEqualTo(MeasuredValue value) {
        addSearchBy((short) 4, (short) 6, value);

        return this;
    }

    /**
     * Only include items in which the actualSourceQuantity is less than the specified value.
     */
    public InventoryBatchOperationFilter forActualSourceQuantityLessThan(MeasuredValue value) {
        addSearchBy((short) 4, (short) 5, value);

        return this;
    }

    /**
     * Only include items in which the actualSourceQuantity is less than or equal to the
     * specified value.
     */
    public InventoryBatchOperationFilter forActualSourceQuantityLessThanOrEqualTo(MeasuredValue value) {
        addSearchBy((short) 4, (short) 7, value);

        return this;
    }

    /**
     * Only include items in which the actualTargetQuantity is greater than the specified
     * value.
     */
    public InventoryBatchOperationFilter forActualTargetQuantityGreaterThan(MeasuredValue value) {
        // Attribute 5 is actualTargetQuantity; the operators follow the same pattern as the source
        // quantity methods.
        addSearchBy((short) 5, (short) 4, value);

        return this;
    }

    /**
     * Only include items in which the actualTargetQuantity is greater than or equal to the
     * specified value.
     */
    public InventoryBatchOperationFilter forActualTargetQuantityGreaterThanOrEqualTo(MeasuredValue value) {
        addSearchBy((short) 5, (short) 6, value);

        return this;
    }

    /**
     * Only include items in which the actualTargetQuantity is less than the specified value.
     */
    public InventoryBatchOperationFilter forActualTargetQuantityLessThan(MeasuredValue value) {
        addSearchBy((short) 5, (short) 5, value);

        return this;
    }

    /**
     * Only include items in which the actualTargetQuantity is less than or equal to the
     * specified value.
     */
    public InventoryBatchOperationFilter forActualTargetQuantityLessThanOrEqualTo(MeasuredValue value) {
        addSearchBy((short) 5, (short) 7, value);

        return this;
    }

    /**
     * Only include items in which the actualTransformQuantity is greater than the specified
     * value.
     */
    public InventoryBatchOperationFilter forActualTransformQuantityGreaterThan(MeasuredValue value) {
        // Attribute 6 is actualTransformQuantity.
        addSearchBy((short) 6, (short) 4, value);

        return this;
    }

    /**
     * Only include items in which the actualTransformQuantity is greater than or equal to
     * the specified value.
     */
    public InventoryBatchOperationFilter forActualTransformQuantityGreaterThanOrEqualTo(MeasuredValue value) {
        addSearchBy((short) 6, (short) 6, value);

        return this;
    }

    /**
     * Only include items in which the actualTransformQuantity is less than the specified
     * value.
     */
    public InventoryBatchOperationFilter forActualTransformQuantityLessThan(MeasuredValue value) {
        addSearchBy((short) 6, (short) 5, value);

        return this;
    }

    /**
     * Only include items in which the actualTransformQuantity is less than or equal to the
     * specified value.
     */
    public InventoryBatchOperationFilter forActualTransformQuantityLessThanOrEqualTo(MeasuredValue value) {
        addSearchBy((short) 6, (short) 7, value);

        return this;
    }

    /**
     * Only include items in which the completeTime is greater than or equal to the specified
     * value.
     */
    public InventoryBatchOperationFilter forCompleteTimeGreaterThanOrEqualTo(Time value) {
        // Attribute 7 is completeTime. Operator 6 compares the full timestamp, while 14 and 15
        // compare only the time of day.
        addSearchBy((short) 7, (short) 6, value);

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
        addSearchBy((short) 7, (short) 15, value);

        return this;
    }

    /**
     * Only include items in which the completeTime is less than the specified value.
     */
    public InventoryBatchOperationFilter forCompleteTimeLessThan(Time value) {
        addSearchBy((short) 7, (short) 5, value);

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
        addSearchBy((short) 7, (short) 14, value);

        return this;
    }

    /**
     * Only include items in which the goalQuantity is greater than the specified value.
     */
    public InventoryBatchOperationFilter forGoalQuantityGreaterThan(MeasuredValue value) {
        // Attribute 8 is goalQuantity.
        addSearchBy((short) 8, (short) 4, value);

        return this;
    }

    /**
     * Only include items in which the goalQuantity is greater than or equal to the specified
     * value.
     */
    public InventoryBatchOperationFilter forGoalQuantityGreaterThanOrEqualTo(MeasuredValue value) {
        addSearchBy((short) 8, (short) 6, value);

        return this;
    }

    /**
     * Only include items in which the goalQuantity is less than the specified value.
     */
    public InventoryBatchOperationFilter forGoalQuantityLessThan(MeasuredValue value) {
        addSearchBy((short) 8, (short) 5, value);

        return this;
    }

    /**
     * Only include items in which the goalQuantity is less than or equal to the specified
     * value.
     */
    public InventoryBatchOperationFilter forGoalQuantityLessThanOrEqualTo(MeasuredValue value) {
        addSearchBy((short) 8, (short) 7, value);

        return this;
    }

    /**
     * Only include items in which the goalTransformQuantity is greater than the specified
     * value.
     */
    public InventoryBatchOperationFilter forGoalTransformQuantityGreaterThan(MeasuredValue value) {
        // Attribute 9 is goalTransformQuantity. Its less-than-or-equal method sits further down
        // but uses the same attribute.
        addSearchBy((short) 9, (short) 4, value);

        return this;
    }

    /**
     * Only include items in which the goalTransformQuantity is greater than or equal to the
     * specified value.
     */
    public InventoryBatchOperationFilter forGoalTransformQuantityGreaterThanOrEqualTo(MeasuredValue value) {
        addSearchBy((short) 9, (short) 6, value);

        return this;
    }

    /**
     * Only include items in which the goalTransformQuantity is less than the specified value.
     */
    public InventoryBatchOperationFilter forGoalTransformQuantityLessThan(MeasuredValue value) {
        addSearchBy((short) 9, (short) 5, value);

        return this;
    }

    /**
     * Only include items in which the key is equal to the specified value.
     */
    public InventoryBatchOperationFilter forKeyEqualTo(long value) {
        // Attribute 2 is the record key. Only equality is offered for it.
        addSearchBy((short) 2, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the goalTransformQuantity is less than or equal to the
     * specified value.
     */
    public InventoryBatchOperationFilter forGoalTransformQuantityLessThanOrEqualTo(MeasuredValue value) {
        addSearchBy((short) 9, (short) 7, value);

        return this;
    }

    /**
     * Only include items in which the namedPathKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forNamedPathKeyEqualTo(long value) {
        // Key, type and id attributes from here on use operator 1, equality, unless a method
        // states otherwise.
        addSearchBy((short) 10, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the operationType is equal to the specified value.
     */
    public InventoryBatchOperationFilter forOperationTypeEqualTo(short value) {
        addSearchBy((short) 11, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the orderStepInputKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forOrderStepInputKeyEqualTo(long value) {
        addSearchBy((short) 12, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the orderStepKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forOrderStepKeyEqualTo(long value) {
        addSearchBy((short) 13, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the orderStepOutputKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forOrderStepOutputKeyEqualTo(long value) {
        addSearchBy((short) 14, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the producedSublotKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forProducedSublotKeyEqualTo(long value) {
        addSearchBy((short) 15, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the sourceBatchKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forSourceBatchKeyEqualTo(long value) {
        addSearchBy((short) 16, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the sourceBatchType is equal to the specified value.
     */
    public InventoryBatchOperationFilter forSourceBatchTypeEqualTo(short value) {
        addSearchBy((short) 17, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the sourceContainerKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forSourceContainerKeyEqualTo(long value) {
        addSearchBy((short) 18, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the sourceContainerType is equal to the specified value.
     */
    public InventoryBatchOperationFilter forSourceContainerTypeEqualTo(short value) {
        addSearchBy((short) 19, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the sourceContributorId contains the specified string.
     */
    public InventoryBatchOperationFilter forSourceContributorIdContaining(String value) {
        // Operator 10 matches the string anywhere in sourceContributorId (attribute 20).
        addSearchBy((short) 20, (short) 10, value);

        return this;
    }

    /**
     * Only include items in which the sourceContributorId is equal to the specified string.
     */
    public InventoryBatchOperationFilter forSourceContributorIdEqualTo(String value) {
        addSearchBy((short) 20, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the sourceContributorId starts with the specified string.
     */
    public InventoryBatchOperationFilter forSourceContributorIdStartingWith(String value) {
        // Operator 8 matches only at the start of sourceContributorId.
        addSearchBy((short) 20, (short) 8, value);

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
        addSearchBy((short) 21, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the sourceType is equal to the specified value.
     */
    public InventoryBatchOperationFilter forSourceTypeEqualTo(short value) {
        addSearchBy((short) 22, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the siteNumber is equal to the specified value.
     */
    public InventoryBatchOperationFilter forSiteNumberEqualTo(int siteNumber) {
        // Attribute 3 is site number, passed as an int rather than a long or short.
        addSearchBy((short) 3, (short) 1, siteNumber);

        return this;
    }

    /**
     * Only include items in which the startTime is greater than or equal to the specified
     * value.
     */
    public InventoryBatchOperationFilter forStartTimeGreaterThanOrEqualTo(Time value) {
        // Attribute 23 is startTime. The same code is used by orderByStartTime, so conditions and
        // sorting refer to the same column.
        addSearchBy((short) 23, (short) 6, value);

        return this;
    }

    /**
     * Only include items in which the startTime is past the specified time of day. Use this
     * method to filter for regularly occurring events. For example: forStartTimeOfDayGreaterThanOrEqualTo(Time.parse("8AM"));
     * would find records in which the event occurred between 8AM and midnight.
     */
    public InventoryBatchOperationFilter forStartTimeOfDayGreaterThanOrEqualTo(Time value) {
        // Time-of-day form of the startTime filter; the date part of the value is ignored.
        addSearchBy((short) 23, (short) 15, value);

        return this;
    }

    /**
     * Only include items in which the startTime is less than the specified value.
     */
    public InventoryBatchOperationFilter forStartTimeLessThan(Time value) {
        addSearchBy((short) 23, (short) 5, value);

        return this;
    }

    /**
     * Only include items in which the startTime is before the specified time of day. Use this
     * method to filter for regularly occurring events. For example: forStartTimeOfDayLessThan(Time.parse("8AM"));
     * would find records in which the event occurred between midnight and 8AM.
     */
    public InventoryBatchOperationFilter forStartTimeOfDayLessThan(Time value) {
        addSearchBy((short) 23, (short) 14, value);

        return this;
    }

    /**
     * Only include items in which the status program property contains the specified string.
     */
    public InventoryBatchOperationFilter forStatusContaining(String value) {
        // Attribute 24 is status. Contains, equals and starts-with use operators 10, 1 and 8.
        addSearchBy((short) 24, (short) 10, value);

        return this;
    }

    /**
     * Only include items in which the status program property is equal to the specified string.
     */
    public InventoryBatchOperationFilter forStatusEqualTo(String value) {
        addSearchBy((short) 24, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the status program property starts with the specified string.
     */
    public InventoryBatchOperationFilter forStatusStartingWith(String value) {
        addSearchBy((short) 24, (short) 8, value);

        return this;
    }

    /**
     * Only include items in which the targetBatchKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forTargetBatchKeyEqualTo(long value) {
        addSearchBy((short) 25, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the targetBatchType is equal to the specified value.
     */
    public InventoryBatchOperationFilter forTargetBatchTypeEqualTo(short value) {
        addSearchBy((short) 26, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the targetContainerKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forTargetContainerKeyEqualTo(long value) {
        addSearchBy((short) 27, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the targetContainerType is equal to the specified value.
     */
    public InventoryBatchOperationFilter forTargetContainerTypeEqualTo(short value) {
        addSearchBy((short) 28, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the targetSublotKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forTargetSublotKeyEqualTo(long value) {
        addSearchBy((short) 29, (short) 1, value);

        return this;
    }

    /**
     * Only include items in which the withdrawalSublotKey is equal to the specified value.
     */
    public InventoryBatchOperationFilter forWithdrawalSublotKeyEqualTo(long value) {
        // Attribute 31 is withdrawalSublotKey. No method in this class uses code 30.
        addSearchBy((short) 31, (short) 1, value);

        return this;
    }

    /**
     * Sorts the result set by startTime in ascending or descending order.
     */
    public InventoryBatchOperationFilter orderByStartTime(boolean asc) {
        // Sort direction code 1 is ascending and 2 is descending. Repeated calls each add an
        // order-by entry through addOrderBy.
        addOrderBy((short) 23, asc ? (short) 1 : (short) 2);

        return this;
    }

}
