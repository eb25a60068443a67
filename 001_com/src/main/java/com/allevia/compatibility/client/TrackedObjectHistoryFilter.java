package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.TrackableManager;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ITrackedObjectStepHistoryFilterAttributes;

import java.io.Serializable;
import java.util.Vector;

/**
 * Base of the step history filters of tracked objects (type 45). Lot, unit and box histories share
 * the type; the stripped class name of the tracked object is added as the type constraint
 * (attribute 6) each time the filter data is read, which is how FilterSupport tells them apart.
 */
public abstract class TrackedObjectHistoryFilter extends TypedHistoryFilter implements ITrackedObjectStepHistoryFilterAttributes, Serializable
{
	public TrackedObjectHistoryFilter(Class objectClass, Server server)
	{
		// All lot, unit and box histories share this object type; only objectClass separates them.
		super(IObjectTypes.TRACKED_OBJECT_STEP_HISTORY, objectClass, server);
	}

	/**
	 * The manager of the tracked object type, which runs the history queries.
	 */
	protected abstract TrackableManager getTrackableManager();

	public long getCount() throws AlleviaException
	{
		// Count, execution and attribute queries all go to the manager supplied by the subclass.
		return getTrackableManager().retrieveFilteredStepHistoryCount(this);
	}

	public Vector exec() throws AlleviaException
	{
		return getTrackableManager().retrieveFilteredStepHistory(this);
	}

	/**
	 * The values of the given attributes, one element per matching history entry.
	 */
	public Vector getArrayData(String[] attributes) throws AlleviaException
	{
		return getTrackableManager().getObjectAttributes(attributes, this);
	}

	/**
	 * Used with historical filters, whose rows are kept per site.
	 */
	public TrackedObjectHistoryFilter forSiteNumberEqualTo(int siteNumber)
	{
		addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
		return this;
	}

	public TrackedObjectHistoryFilter forCompleteCommentContaining(String value)
	{
		// Both Containing methods pass operator 10; the EqualTo methods pass 1.
		addSearchBy(COMPLETE_COMMENT, (short) 10, value);
		return this;
	}

	public TrackedObjectHistoryFilter forCompleteReasonEqualTo(String value)
	{
		addSearchBy(COMPLETE_REASON, (short) 1, value);
		return this;
	}

	public TrackedObjectHistoryFilter forCompleteTimeGreaterThanOrEqualTo(Time value)
	{
		// Combined with forCompleteTimeLessThan (operator 5) this gives a half-open range,
		// inclusive at the start.
		addSearchBy(COMPLETE_TIME, (short) 6, value);
		return this;
	}

	public TrackedObjectHistoryFilter forCompleteTimeLessThan(Time value)
	{
		addSearchBy(COMPLETE_TIME, (short) 5, value);
		return this;
	}

	public TrackedObjectHistoryFilter forCompleteUserNameEqualTo(String value)
	{
		addSearchBy(COMPLETE_USER_NAME, (short) 1, value);
		return this;
	}

	public TrackedObjectHistoryFilter forOperationNameEqualTo(String value)
	{
		addSearchBy(OPERATION_NAME, (short) 1, value);
		return this;
	}

	public TrackedObjectHistoryFilter forProductionLineNameEqualTo(String value)
	{
		addSearchBy(PRODUCTION_LINE_NAME, (short) 1, value);
		return this;
	}

	public TrackedObjectHistoryFilter forRouteNameEqualTo(String value)
	{
		addSearchBy(ROUTE_NAME, (short) 1, value);
		return this;
	}

	public TrackedObjectHistoryFilter forRouteStepNameEqualTo(String value)
	{
		addSearchBy(ROUTE_STEP_NAME, (short) 1, value);
		return this;
	}

	public TrackedObjectHistoryFilter forStartCommentContaining(String value)
	{
		addSearchBy(START_COMMENT, (short) 10, value);
		return this;
	}

	public TrackedObjectHistoryFilter forStartTimeGreaterThanOrEqualTo(Time value)
	{
		// Combined with forStartTimeLessThan (operator 5) this gives a half-open range, inclusive
		// at the start.
		addSearchBy(START_TIME, (short) 6, value);
		return this;
	}

	public TrackedObjectHistoryFilter forStartTimeLessThan(Time value)
	{
		addSearchBy(START_TIME, (short) 5, value);
		return this;
	}

	public TrackedObjectHistoryFilter forStartUserNameEqualTo(String value)
	{
		addSearchBy(START_USER_NAME, (short) 1, value);
		return this;
	}

	public TrackedObjectHistoryFilter forWorkCenterNameEqualTo(String value)
	{
		addSearchBy(WORK_CENTER_NAME, (short) 1, value);
		return this;
	}

	/**
	 * Sort keys accumulate in call order; true sorts ascending.
	 */
	public TrackedObjectHistoryFilter orderByCompleteTime(boolean ascending)
	{
		// Ascending is sent as 1 and descending as 2.
		addOrderBy(COMPLETE_TIME, ascending ? (short) 1 : (short) 2);
		return this;
	}

	public TrackedObjectHistoryFilter orderByRouteStepName(boolean ascending)
	{
		addOrderBy(ROUTE_STEP_NAME, ascending ? (short) 1 : (short) 2);
		return this;
	}

	public TrackedObjectHistoryFilter orderByStartTime(boolean ascending)
	{
		addOrderBy(START_TIME, ascending ? (short) 1 : (short) 2);
		return this;
	}
}
