package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.TrackableManager;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.constants.filtering.ITrackedObjectQueueHistoryFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * Base of the queue history filters of tracked objects (type 44). As with the step history
 * filters, the stripped class name of the tracked object goes out as the type constraint
 * (attribute 6) whenever the filter data is read.
 */
public abstract class TrackedObjectQueueHistoryFilter extends Filter implements ITrackedObjectQueueHistoryFilterAttributes, Serializable
{
	String type = null;

	public TrackedObjectQueueHistoryFilter(Class objectClass, Server server)
	{
		super((short) 44, server);
		if (objectClass != null)
		{
			type = Utility.stripClassName(objectClass.getName());
		}
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		getInnerData();
		out.defaultWriteObject();
	}

	protected abstract TrackableManager getTrackableManager();

	protected Object getInnerData()
	{
		DFilter filter = (DFilter) super.getInnerData();
		if (type != null)
		{
			filter = addSearchConstraint(removeSearchConstraint(filter, (short) 6), new FilterSearchConstraint((short) 6, (short) 1, type));
		}
		return filter;
	}

	protected void setInnerData(DFilter filter)
	{
		super.setInnerData(removeSearchConstraint(filter, (short) 6));
	}

	public long getCount() throws AlleviaException
	{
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
		addOrderBy(BEGIN_TIME, ascending ? (short) 1 : (short) 2);
		return this;
	}

	public TrackedObjectQueueHistoryFilter orderByEndTime(boolean ascending)
	{
		addOrderBy(END_TIME, ascending ? (short) 1 : (short) 2);
		return this;
	}
}
