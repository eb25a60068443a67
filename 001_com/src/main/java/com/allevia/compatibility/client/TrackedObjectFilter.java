package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.filtering.ITrackableFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Base for filters on trackable objects. Every method adds one condition or sort key and returns
 * this for chaining. Calls accumulate, so calling a method twice adds two conditions.
 */
public abstract class TrackedObjectFilter extends Filter implements ITrackableFilterAttributes, Serializable {

	public TrackedObjectFilter(short type, Server aServer) {
		super(type, aServer);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	public TrackedObjectFilter forOperationEqualTo(String aOperation) {
		// The first short is the attribute id and the second is the comparison operator. The same
		// attribute id is reused across related methods, for example 23 for queue name with
		// operators 1, 8 and 10.
		addSearchBy((short) 17, (short) 1, aOperation);
		return this;
	}

	public TrackedObjectFilter forProductionLineKeyEqualTo(long aProductionLineKey) {
		addSearchBy((short) 18, (short) 1, aProductionLineKey);
		return this;
	}

	public TrackedObjectFilter forProductionLineNameEqualTo(String aProductionLineName) {
		addSearchBy((short) 19, (short) 1, aProductionLineName);
		return this;
	}

	public TrackedObjectFilter forProductionQueueKeyEqualTo(long aProductionQueueKey) {
		addSearchBy((short) 20, (short) 1, aProductionQueueKey);
		return this;
	}

	public TrackedObjectFilter forProductionQueueNameEqualTo(String aProductionQueueName) {
		addSearchBy((short) 21, (short) 1, aProductionQueueName);
		return this;
	}

	public TrackedObjectFilter forQueueKeyEqualTo(long aQueueKey) {
		addSearchBy((short) 22, (short) 1, aQueueKey);
		return this;
	}

	public TrackedObjectFilter forQueueKeyLessThanOrEqualTo(long aQueueKey) {
		// This uses the same attribute as forQueueKeyEqualTo and differs only in operator 7.
		addSearchBy((short) 22, (short) 7, aQueueKey);
		return this;
	}

	public TrackedObjectFilter forQueueNameEqualTo(String aQueueName) {
		addSearchBy((short) 23, (short) 1, aQueueName);
		return this;
	}

	public TrackedObjectFilter forQueueNameStartingWith(String aQueueName) {
		addSearchBy((short) 23, (short) 8, aQueueName);
		return this;
	}

	public TrackedObjectFilter forQueueNameContaining(String aQueueName) {
		addSearchBy((short) 23, (short) 10, aQueueName);
		return this;
	}

	public TrackedObjectFilter forRouteKeyEqualTo(long aRouteKey) {
		addSearchBy((short) 24, (short) 1, aRouteKey);
		return this;
	}

	public TrackedObjectFilter forRouteNameEqualTo(String aRouteName) {
		addSearchBy((short) 25, (short) 1, aRouteName);
		return this;
	}

	public TrackedObjectFilter forRouteNameNotEqualTo(String aRouteName) {
		// Operator 3 is the negated form of operator 1 on the same attribute. forStateNotEqualTo
		// and forStatusNotEqualTo follow the same pattern.
		addSearchBy((short) 25, (short) 3, aRouteName);
		return this;
	}

	public TrackedObjectFilter forRouteNameStartingWith(String aRouteName) {
		addSearchBy((short) 25, (short) 8, aRouteName);
		return this;
	}

	public TrackedObjectFilter forRouteNameContaining(String aRouteName) {
		addSearchBy((short) 25, (short) 10, aRouteName);
		return this;
	}

	public TrackedObjectFilter forRouteStepKeyEqualTo(long aRouteStepKey) {
		addSearchBy((short) 26, (short) 1, aRouteStepKey);
		return this;
	}

	public TrackedObjectFilter forRouteStepNameEqualTo(String aRouteStepName) {
		addSearchBy((short) 27, (short) 1, aRouteStepName);
		return this;
	}

	public TrackedObjectFilter forStateEqualTo(String aState) {
		addSearchBy((short) 28, (short) 1, aState);
		return this;
	}

	public TrackedObjectFilter forStateNotEqualTo(String aState) {
		addSearchBy((short) 28, (short) 3, aState);
		return this;
	}

	public TrackedObjectFilter forStatusEqualTo(String aStatus) {
		addSearchBy((short) 29, (short) 1, aStatus);
		return this;
	}

	public TrackedObjectFilter forStatusNotEqualTo(String aStatus) {
		addSearchBy((short) 29, (short) 3, aStatus);
		return this;
	}

	public TrackedObjectFilter forStepStartTimeGreaterThanOrEqualTo(Time aStepStartTime) {
		// For step times, operators 6 and 5 compare the full time. Operators 15 and 14 compare the
		// time of day only, on attribute 31 here and 30 for complete time.
		addSearchBy((short) 31, (short) 6, aStepStartTime);
		return this;
	}

	public TrackedObjectFilter forStepStartTimeOfDayGreaterThanOrEqualTo(Time aStepStartTime) {
		addSearchBy((short) 31, (short) 15, aStepStartTime);
		return this;
	}

	public TrackedObjectFilter forStepStartTimeLessThan(Time aStepStartTime) {
		addSearchBy((short) 31, (short) 5, aStepStartTime);
		return this;
	}

	public TrackedObjectFilter forStepStartTimeOfDayLessThan(Time aStepStartTime) {
		addSearchBy((short) 31, (short) 14, aStepStartTime);
		return this;
	}

	public TrackedObjectFilter forStepCompleteTimeGreaterThanOrEqualTo(Time aStepCompleteTime) {
		addSearchBy((short) 30, (short) 6, aStepCompleteTime);
		return this;
	}

	public TrackedObjectFilter forStepCompleteTimeOfDayGreaterThanOrEqualTo(Time aStepCompleteTime) {
		addSearchBy((short) 30, (short) 15, aStepCompleteTime);
		return this;
	}

	public TrackedObjectFilter forStepCompleteTimeLessThan(Time aStepCompleteTime) {
		addSearchBy((short) 30, (short) 5, aStepCompleteTime);
		return this;
	}

	public TrackedObjectFilter forStepCompleteTimeOfDayLessThan(Time aStepCompleteTime) {
		addSearchBy((short) 30, (short) 14, aStepCompleteTime);
		return this;
	}

	public TrackedObjectFilter forTrackedObjectStatusKeyEqualTo(long aTrackedObjectStatusKey) {
		addSearchBy((short) 33, (short) 1, aTrackedObjectStatusKey);
		return this;
	}

	public TrackedObjectFilter forWorkCenterKeyEqualTo(long aWorkCenterKey) {
		addSearchBy((short) 34, (short) 1, aWorkCenterKey);
		return this;
	}

	public TrackedObjectFilter forWorkCenterNameEqualTo(String aWorkCenterName) {
		addSearchBy((short) 35, (short) 1, aWorkCenterName);
		return this;
	}

	/**
	 * Order direction 1 is ascending and 2 is descending. Sorting uses the name attributes (19,
	 * 21, 23, 25, 35), not the key attributes.
	 */
	public TrackedObjectFilter orderByOperation(boolean doAscending) {
		addOrderBy((short) 17, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

	public TrackedObjectFilter orderByProductionLineName(boolean doAscending) {
		addOrderBy((short) 19, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

	public TrackedObjectFilter orderByProductionQueueName(boolean doAscending) {
		addOrderBy((short) 21, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

	public TrackedObjectFilter orderByQueueName(boolean doAscending) {
		addOrderBy((short) 23, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

	public TrackedObjectFilter orderByRouteName(boolean doAscending) {
		addOrderBy((short) 25, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

	public TrackedObjectFilter orderByState(boolean doAscending) {
		addOrderBy((short) 28, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

	public TrackedObjectFilter orderByStatus(boolean doAscending) {
		addOrderBy((short) 29, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

	public TrackedObjectFilter orderByStepCompleteTime(boolean doAscending) {
		addOrderBy((short) 30, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

	public TrackedObjectFilter orderByStepStartTime(boolean doAscending) {
		addOrderBy((short) 31, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

	public TrackedObjectFilter orderByWorkCenterName(boolean doAscending) {
		addOrderBy((short) 35, (doAscending ? (short) 1 : (short) 2));
		return this;
	}

}
