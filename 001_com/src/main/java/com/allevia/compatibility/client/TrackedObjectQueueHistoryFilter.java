/*
 * Builds queries over the queue history of tracked objects and runs them through a manager that
 * the subclass supplies. Each for* and orderBy* call records one constraint on the inherited
 * filter, and the public ones return this so calls can be chained. getCount, exec and getArrayData
 * then hand the whole filter to that manager. The tracked object class given to the constructor is
 * turned by TypedHistoryFilter into the type constraint that is added whenever the filter data is
 * read.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.TrackableManager;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ITrackedObjectQueueHistoryFilterAttributes;

import java.io.Serializable;
import java.util.Vector;

/**
 * Base of the queue history filters of tracked objects (type 44). As with the step history
 * filters, the stripped class name of the tracked object goes out as the type constraint
 * (attribute 6) whenever the filter data is read.
 */
public abstract class TrackedObjectQueueHistoryFilter extends TypedHistoryFilter implements ITrackedObjectQueueHistoryFilterAttributes, Serializable
{
	public TrackedObjectQueueHistoryFilter(Class objectClass, Server server)
	{
		// With a null objectClass, TypedHistoryFilter sets no type, so the filter data carries no
		// type constraint and is not narrowed to one kind of tracked object.
		super(IObjectTypes.M_TRACKED_OBJECT_QUEUE_HISTORY, objectClass, server);
	}

	/**
	 * This is looked up again on every count, query and attribute read, so only the subclass
	 * decides whose history is searched; UnitQueueHistoryFilter returns the unit manager.
	 */
	protected abstract TrackableManager getTrackableManager();

	public long getCount() throws AlleviaException
	{
		// The manager receives the filter itself, so only constraints added before this call take
		// part in the count.
		return getTrackableManager().retrieveFilteredQueueHistoryCount(this);
	}

	public Vector exec() throws AlleviaException
	{
		return getTrackableManager().retrieveFilteredQueueHistory(this);
	}

	public Vector getArrayData(String[] attributes) throws AlleviaException
	{
		return getTrackableManager().getObjectAttributes(attributes, this);
	}

	/**
	 * Restricts the entries to those of one tracked object.
	 */
	protected void forTrackedObjectKeyEqualTo(long key)
	{
		// It is protected so that each subclass can expose it under its own key name, as
		// forUnitKeyEqualTo does; unlike the public for* methods, it returns nothing to chain on.
		addSearchBy(TRACKED_OBJECT_KEY, (short) 1, key);
	}

	/**
	 * Used with historical filters, whose rows are kept per site.
	 */
	public TrackedObjectQueueHistoryFilter forSiteNumberEqualTo(int siteNumber)
	{
		addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
		return this;
	}

	public TrackedObjectQueueHistoryFilter forBeginTimeGreaterThanOrEqualTo(Time value)
	{
		// This differs from forBeginTimeLessThan only in the operator code it passes (6 here, 5
		// there), and the end-time pair follows the same pattern.
		addSearchBy(BEGIN_TIME, (short) 6, value);
		return this;
	}

	public TrackedObjectQueueHistoryFilter forBeginTimeLessThan(Time value)
	{
		addSearchBy(BEGIN_TIME, (short) 5, value);
		return this;
	}

	public TrackedObjectQueueHistoryFilter forBeginUserNameEqualTo(String value)
	{
		addSearchBy(BEGIN_USER_NAME, (short) 1, value);
		return this;
	}

	public TrackedObjectQueueHistoryFilter forEndTimeGreaterThanOrEqualTo(Time value)
	{
		addSearchBy(END_TIME, (short) 6, value);
		return this;
	}

	public TrackedObjectQueueHistoryFilter forEndTimeLessThan(Time value)
	{
		addSearchBy(END_TIME, (short) 5, value);
		return this;
	}

	public TrackedObjectQueueHistoryFilter forEndUserNameEqualTo(String value)
	{
		addSearchBy(END_USER_NAME, (short) 1, value);
		return this;
	}

	public TrackedObjectQueueHistoryFilter forProductionLineNameEqualTo(String value)
	{
		addSearchBy(PRODUCTION_LINE_NAME, (short) 1, value);
		return this;
	}

	public TrackedObjectQueueHistoryFilter forProductionQueueNameEqualTo(String value)
	{
		addSearchBy(PRODUCTION_QUEUE_NAME, (short) 1, value);
		return this;
	}

	public TrackedObjectQueueHistoryFilter forQueueNameEqualTo(String value)
	{
		addSearchBy(QUEUE_NAME, (short) 1, value);
		return this;
	}

	public TrackedObjectQueueHistoryFilter forRouteNameEqualTo(String value)
	{
		addSearchBy(ROUTE_NAME, (short) 1, value);
		return this;
	}

	public TrackedObjectQueueHistoryFilter orderByBeginTime(boolean ascending)
	{
		// When ascending is true, order code 1 is sent, and when it is false, code 2 is sent;
		// orderByEndTime uses the same mapping.
		addOrderBy(BEGIN_TIME, ascending ? (short) 1 : (short) 2);
		return this;
	}

	public TrackedObjectQueueHistoryFilter orderByEndTime(boolean ascending)
	{
		addOrderBy(END_TIME, ascending ? (short) 1 : (short) 2);
		return this;
	}
}
