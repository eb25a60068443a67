/*
 * Abstract fluent query builder shared by filters over tracked objects. Each for* method records
 * one criterion through addSearchBy as an ITrackableFilterAttributes constant, a short operator
 * code and a value, and each orderBy* method records a sort through addOrderBy. Every method
 * returns this, so calls chain. For example, forRouteNameEqualTo("R1").orderByStepStartTime(false)
 * records one criterion and one sort with direction 2. The concrete subtype supplies the object
 * type through the constructor.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.filtering.ITrackableFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class TrackedObjectFilter extends Filter implements ITrackableFilterAttributes, Serializable {

	/**
	 * Passes the concrete object type and server straight to Filter.
	 */
	public TrackedObjectFilter(short type, Server aServer) {
		super(type, aServer);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
	}

	/**
	 * Calls getInnerData before the default write and discards its result, as TestResult and
	 * TestResultFilter also do.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * Operator code 1 is the one every EqualTo method in this class passes.
	 */
	public TrackedObjectFilter forOperationEqualTo(String aOperation) {
		addSearchBy(ROUTE_OPERATION_NAME, (short) 1, aOperation);
		return this;
	}

	public TrackedObjectFilter forProductionLineKeyEqualTo(long aProductionLineKey) {
		addSearchBy(PRODUCTION_LINE_KEY, (short) 1, aProductionLineKey);
		return this;
	}

	public TrackedObjectFilter forProductionLineNameEqualTo(String aProductionLineName) {
		addSearchBy(PRODUCTION_LINE_NAME, (short) 1, aProductionLineName);
		return this;
	}

	public TrackedObjectFilter forProductionQueueKeyEqualTo(long aProductionQueueKey) {
		addSearchBy(PRODUCTION_QUEUE_KEY, (short) 1, aProductionQueueKey);
		return this;
	}

	public TrackedObjectFilter forProductionQueueNameEqualTo(String aProductionQueueName) {
		addSearchBy(PRODUCTION_QUEUE_NAME, (short) 1, aProductionQueueName);
		return this;
	}

	/**
	 * Route queue key takes code 1 here and code 7 in the next method; both target ROUTE_QUEUE_KEY
	 * with a long value.
	 */
	public TrackedObjectFilter forQueueKeyEqualTo(long aQueueKey) {
		addSearchBy(ROUTE_QUEUE_KEY, (short) 1, aQueueKey);
		return this;
	}

	public TrackedObjectFilter forQueueKeyLessThanOrEqualTo(long aQueueKey) {
		addSearchBy(ROUTE_QUEUE_KEY, (short) 7, aQueueKey);
		return this;
	}

	public TrackedObjectFilter forQueueNameEqualTo(String aQueueName) {
		addSearchBy(ROUTE_QUEUE_NAME, (short) 1, aQueueName);
		return this;
	}

	/**
	 * Name prefix and substring matches use codes 8 and 10 on ROUTE_QUEUE_NAME;
	 * forRouteNameStartingWith and forRouteNameContaining reuse them on ROUTE_NAME.
	 */
	public TrackedObjectFilter forQueueNameStartingWith(String aQueueName) {
		addSearchBy(ROUTE_QUEUE_NAME, (short) 8, aQueueName);
		return this;
	}

	public TrackedObjectFilter forQueueNameContaining(String aQueueName) {
		addSearchBy(ROUTE_QUEUE_NAME, (short) 10, aQueueName);
		return this;
	}

	public TrackedObjectFilter forRouteKeyEqualTo(long aRouteKey) {
		addSearchBy(ROUTE_KEY, (short) 1, aRouteKey);
		return this;
	}

	public TrackedObjectFilter forRouteNameEqualTo(String aRouteName) {
		addSearchBy(ROUTE_NAME, (short) 1, aRouteName);
		return this;
	}

	/**
	 * Code 3 is shared by every NotEqualTo method: route name, state and status.
	 */
	public TrackedObjectFilter forRouteNameNotEqualTo(String aRouteName) {
		addSearchBy(ROUTE_NAME, (short) 3, aRouteName);
		return this;
	}

	public TrackedObjectFilter forRouteNameStartingWith(String aRouteName) {
		addSearchBy(ROUTE_NAME, (short) 8, aRouteName);
		return this;
	}

	public TrackedObjectFilter forRouteNameContaining(String aRouteName) {
		addSearchBy(ROUTE_NAME, (short) 10, aRouteName);
		return this;
	}

	public TrackedObjectFilter forRouteStepKeyEqualTo(long aRouteStepKey) {
		addSearchBy(ROUTE_STEP_KEY, (short) 1, aRouteStepKey);
		return this;
	}

	public TrackedObjectFilter forRouteStepNameEqualTo(String aRouteStepName) {
		addSearchBy(ROUTE_STEP_NAME, (short) 1, aRouteStepName);
		return this;
	}

	public TrackedObjectFilter forStateEqualTo(String aState) {
		addSearchBy(STATE, (short) 1, aState);
		return this;
	}

	public TrackedObjectFilter forStateNotEqualTo(String aState) {
		addSearchBy(STATE, (short) 3, aState);
		return this;
	}

	public TrackedObjectFilter forStatusEqualTo(String aStatus) {
		addSearchBy(STATUS, (short) 1, aStatus);
		return this;
	}

	public TrackedObjectFilter forStatusNotEqualTo(String aStatus) {
		addSearchBy(STATUS, (short) 3, aStatus);
		return this;
	}

	/**
	 * Pairs with forStepStartTimeLessThan (code 5) on the same attribute. Going by the method
	 * names, chaining both selects start times at or after the first value and before the second.
	 */
	public TrackedObjectFilter forStepStartTimeGreaterThanOrEqualTo(Time aStepStartTime) {
		addSearchBy(STEP_START_TIME, (short) 6, aStepStartTime);
		return this;
	}

	/**
	 * The OfDay variants use their own codes, 15 and 14, on the same STEP_START_TIME attribute, so
	 * they add criteria distinct from the plain comparisons.
	 */
	public TrackedObjectFilter forStepStartTimeOfDayGreaterThanOrEqualTo(Time aStepStartTime) {
		addSearchBy(STEP_START_TIME, (short) 15, aStepStartTime);
		return this;
	}

	public TrackedObjectFilter forStepStartTimeLessThan(Time aStepStartTime) {
		addSearchBy(STEP_START_TIME, (short) 5, aStepStartTime);
		return this;
	}

	public TrackedObjectFilter forStepStartTimeOfDayLessThan(Time aStepStartTime) {
		addSearchBy(STEP_START_TIME, (short) 14, aStepStartTime);
		return this;
	}

	/**
	 * Step complete time follows the same code pattern as step start time: 6, 15, 5 and 14.
	 */
	public TrackedObjectFilter forStepCompleteTimeGreaterThanOrEqualTo(Time aStepCompleteTime) {
		addSearchBy(STEP_COMPLETE_TIME, (short) 6, aStepCompleteTime);
		return this;
	}

	public TrackedObjectFilter forStepCompleteTimeOfDayGreaterThanOrEqualTo(Time aStepCompleteTime) {
		addSearchBy(STEP_COMPLETE_TIME, (short) 15, aStepCompleteTime);
		return this;
	}

	public TrackedObjectFilter forStepCompleteTimeLessThan(Time aStepCompleteTime) {
		addSearchBy(STEP_COMPLETE_TIME, (short) 5, aStepCompleteTime);
		return this;
	}

	public TrackedObjectFilter forStepCompleteTimeOfDayLessThan(Time aStepCompleteTime) {
		addSearchBy(STEP_COMPLETE_TIME, (short) 14, aStepCompleteTime);
		return this;
	}

	/**
	 * Key criteria take a long value, while name, state and status criteria take a String.
	 */
	public TrackedObjectFilter forTrackedObjectStatusKeyEqualTo(long aTrackedObjectStatusKey) {
		addSearchBy(TRACKED_OBJECT_STATUS_KEY, (short) 1, aTrackedObjectStatusKey);
		return this;
	}

	public TrackedObjectFilter forWorkCenterKeyEqualTo(long aWorkCenterKey) {
		addSearchBy(WORK_CENTER_KEY, (short) 1, aWorkCenterKey);
		return this;
	}

	public TrackedObjectFilter forWorkCenterNameEqualTo(String aWorkCenterName) {
		addSearchBy(WORK_CENTER_NAME, (short) 1, aWorkCenterName);
		return this;
	}

	/**
	 * Direction is 1 when doAscending is true and 2 otherwise; every orderBy method makes this
	 * same choice.
	 */
	public TrackedObjectFilter orderByOperation(boolean doAscending) {
		addOrderBy(ROUTE_OPERATION_NAME, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

	public TrackedObjectFilter orderByProductionLineName(boolean doAscending) {
		addOrderBy(PRODUCTION_LINE_NAME, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

	public TrackedObjectFilter orderByProductionQueueName(boolean doAscending) {
		addOrderBy(PRODUCTION_QUEUE_NAME, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

	public TrackedObjectFilter orderByQueueName(boolean doAscending) {
		addOrderBy(ROUTE_QUEUE_NAME, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

	public TrackedObjectFilter orderByRouteName(boolean doAscending) {
		addOrderBy(ROUTE_NAME, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

	public TrackedObjectFilter orderByState(boolean doAscending) {
		addOrderBy(STATE, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

	public TrackedObjectFilter orderByStatus(boolean doAscending) {
		addOrderBy(STATUS, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

	/**
	 * Time columns can be sorted as well as filtered, using the same STEP_COMPLETE_TIME and
	 * STEP_START_TIME attributes as the criteria above.
	 */
	public TrackedObjectFilter orderByStepCompleteTime(boolean doAscending) {
		addOrderBy(STEP_COMPLETE_TIME, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

	public TrackedObjectFilter orderByStepStartTime(boolean doAscending) {
		addOrderBy(STEP_START_TIME, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

	/**
	 * Last sort builder; like the rest, it returns this so it can end a chain.
	 */
	public TrackedObjectFilter orderByWorkCenterName(boolean doAscending) {
		addOrderBy(WORK_CENTER_NAME, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

}
