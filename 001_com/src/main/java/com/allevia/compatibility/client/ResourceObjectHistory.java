/*
 * Presents one resource's route-step history record, held as a DResourceObjectHistory, through the
 * IBaseHistory view. Getters read straight from mInnerData, and timestamps go through the
 * inherited toTime. The "standard" values pick completion data first and fall back to start data.
 * The date, hour and day-of-week helpers return the literal "unknown" when the time is missing.
 * Members with no counterpart in the resource record return null or 0. setInnerData swaps the
 * record and fires a refresh, and most getters are synchronized on the same instance.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/**
 * The audit trail of a routestep for a particular resource.
 */
public class ResourceObjectHistory extends Keyed implements IBoundObject, IBaseHistory, Serializable
{
  //Instance data

  private DResourceObjectHistory mInnerData;

  //Constants

  public static final String[] DAY_OF_WEEK =
  { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun" };

  //Constructors

  public ResourceObjectHistory(DResourceObjectHistory innerData,
                               Server server)
  {
    // The same object goes to Keyed and to the typed field, so getters can use the
    // DResourceObjectHistory accessors without a cast.
    super(innerData, server);
	mInnerData = innerData;
  }

  //Serializable implementation

  private void readObject(ObjectInputStream aStream)
    throws ClassNotFoundException, IOException
  {
    aStream.defaultReadObject();
  }

  private void writeObject(ObjectOutputStream aStream)
    throws IOException
  {
    // getInnerData here always returns null, so this call leaves the written fields unchanged.
    getInnerData();

    aStream.defaultWriteObject();
  }

  //IBoundObject implementation

  public String getClassType()
  {
	return null;
  }

  public String getName()
  {
    return mInnerData.getName();
  }

  //IBaseHistory implementation

  public synchronized long getResourceRouteKey()
  {
	// The key stays 0 when no route matches the name or the lookup throws. The exception is
	// logged, not rethrown.
	long key = 0L;

	try
	{
      ResourceRoute pRoute = _getResourceRoute(getResourceRouteName());
	  if (pRoute != null)
		key = pRoute.getKey();
	}
	catch (Exception pException)
	{
      EventLog.logException(pException, this, "getResourceRouteKey()");
	}
	return key;
  }
  public synchronized String getResourceRouteName()
  {
    return mInnerData.getResourceRouteName();
  }
  public synchronized String getResourceStepName()
  {
    return mInnerData.getResourceStepName();
  }

  public synchronized String getStandardUserName()
  {
	// The completing user wins if set, otherwise the starting user is used; if both are null, null
	// is returned.
	String standardUserName = getCompletedUserName();

	if (standardUserName == null)
	{
      standardUserName = getStartedUserName();
	}

	return standardUserName;
  }

  public synchronized Time getStandardTime()
  {
    // Both times are read up front, but the started time is used only when there is no completed
    // time.
    Time started = getStartedTime();
    Time completed = getCompletedTime();

	if (completed != null)
	  return completed;

	return started;  //Note: started time may also be null
  }

  protected long getResourceKey()
  {
    // Unlike the other history getters, this one is not synchronized.
    return mInnerData.getRobjKey();
  }

  public synchronized int getCompletedCount()
  {
    return mInnerData.getCompleteCount();
  }

  public synchronized String getCompletedComment()
  {
    return mInnerData.getCompleteComment();
  }

  public synchronized Time getCompletedTime()
  {
    return toTime(mInnerData.getCompleteTime());
  }

  public synchronized String getCompletedUserName()
  {
    return mInnerData.getCompleteUserName();
  }

  public String getStartedComment()
  {
    return mInnerData.getStartComment();
  }

  public int getStartedCount()
  {
    // Always 0, no matter what the record holds.
    return 0;
  }

  public Time getStartedTime()
  {
    return toTime(mInnerData.getStartTime());
  }

  public synchronized String getStartedUserName()
  {
    return mInnerData.getStartUserName();
  }

  public synchronized String getCompletedDateString()
  {
	Time timeObj = getCompletedTime();
	// A missing time gives the string "unknown", while the matching getCompletedDate returns null
	// instead.
	if (timeObj != null)
	  return timeObj.formatShortDate();
	else
      return "unknown";
  }

  public synchronized Time getCompletedDate()
  {
	Time timeObj = getCompletedTime();
    return timeObj != null ? timeObj.getDate() : null;
  }

  public synchronized String getCompletedHour()
  {
	Time timeObj = getCompletedTime();
	if (timeObj != null)
      return String.valueOf(timeObj.getHour());
	else
      return "unknown";
  }

  public synchronized String getCompletedDayOfWeek()
  {
	Time timeObj = getCompletedTime();
	// The weekday number indexes DAY_OF_WEEK directly. Its eight entries have "Sun" at both 0 and
	// 7, so 7 gives "Sun"; any value outside 0 to 7 throws ArrayIndexOutOfBoundsException.
	if (timeObj != null)
      return (DAY_OF_WEEK[timeObj.getDayOfWeek()]);
	else
      return "unknown";
  }

  public synchronized String getStandardDateString()
  {
	// The standard helpers go through getStandardTime, so they show the completed time when
	// present and the started time otherwise.
	Time timeObj = getStandardTime();
	if (timeObj != null)
	  return timeObj.formatShortDate();
	else
	  return "unknown";
  }

  public synchronized Time getStandardDate()
  {
	Time timeObj = getStandardTime();
	return timeObj != null ? timeObj.getDate() : null;
  }

  public synchronized String getStandardHour()
  {
	Time timeObj = getStandardTime();
	if (timeObj != null)
	  return String.valueOf(timeObj.getHour());
	else
	  return "unknown";
  }

  public synchronized String getStandardDayOfWeek()
  {
	Time timeObj = getStandardTime();
	if (timeObj != null)
	  return (DAY_OF_WEEK[timeObj.getDayOfWeek()]);
	else
	  return "unknown";
  }

  public synchronized String getStartedDateString()
  {
	Time timeObj = getStartedTime();
	if (timeObj != null)
	  return timeObj.formatShortDate();
	else
	  return "unknown";
  }

  public synchronized Time getStartedDate()
  {
	Time timeObj = getStartedTime();
	return timeObj != null ? timeObj.getDate() : null;
  }

  public synchronized String getStartedHour()
  {
	Time timeObj = getStartedTime();
	if (timeObj != null)
	  return String.valueOf(timeObj.getHour());
	else
	  return "unknown";
  }

  public synchronized String getStartedDayOfWeek()
  {
	Time timeObj = getStartedTime();
	if (timeObj != null)
	  return (DAY_OF_WEEK[timeObj.getDayOfWeek()]);
	else
      return "unknown";
  }

  public synchronized String getCompletedReason()
  {
    return mInnerData.getCompleteReason();
  }

  protected int getStartCompleteStatus()
  {
	// Fixed at 0 for resource history.
	return 0;
  }

  public synchronized String getResourceConditionName()
  {
    return mInnerData.getResourceConditionName();
  }

  public synchronized Time getQueueTime()
  {
    return toTime(mInnerData.getQueueTime());
  }

  public synchronized int getStartedPauseDuration()
  {
    return mInnerData.getStartPauseDuration();
  }

  public synchronized int getCompletedPauseDuration()
  {
    return mInnerData.getCompletePauseDuration();
  }

  /**
   * From here on, the route, lot, equipment and work-center members always return null or 0,
   * whatever mInnerData holds.
   */
  public String getLotName()
  {
    return null;
  }

  public String getRouteAndStepName()
  {
	return null;
  }

  public long getRouteKey()
  {
	return 0;
  }

  public String getRouteName()
  {
	return null;
  }

  public long getRouteStepKey()
  {
	return 0;
  }

  public String getRouteStepName()
  {
	return null;
  }

  public String getEquipmentName()
  {
	return null;
  }

  public Vector getEquipmentKeys()
  {
	return null;
  }

  protected Vector getEquipments()
  {
	return null;
  }

  public synchronized long getDuration()
  {
	long duration = 0;
	Time completed = getCompletedTime();
	Time started = getStartedTime();

    if (completed != null && started != null)
	{
	  // The toLong difference is divided by 10,000,000 using integer division. For example,
	  // 59,999,999 gives 5, and a completion before the start gives a negative value.
	  duration = (completed.toLong() - started.toLong()) / 10000000L;
	}
    return duration;
  }

  public String getOrderNumber()
  {
    return null;
  }

  public String getPartNumber()
  {
    return null;
  }

  public String getPartRevision()
  {
    return null;
  }

  public String getProductionLineName()
  {
	return null;
  }

  public long getProductionLineKey()
  {
	return 0;
  }

  public String getOperationName()
  {
	return null;
  }

  public long getOperationKey()
  {
	return 0;
  }

  public String getWorkCenterName()
  {
    return null;
  }

  public long getWorkCenterKey()
  {
	return 0;
  }

  public long getWorkCalendarDuration()
  {
	return 0;
  }

  /**
   * Static, and always returns null.
   */
  public static WorkCalendar getWorkCalendar()
  {
	return null;
  }

  //Inner data

  public Object getInnerData()
  {
    // Always returns null, even though the record is held in mInnerData.
    return null;
  }

  public synchronized void setInnerData(DResourceObjectHistory innerData)
  {
    // The superclass is updated first, then the typed field, and only then are listeners fired, so
    // they see the new record. Because the method is synchronized, the synchronized getters never
    // see half a swap.
    super.setInnerData(innerData);

    mInnerData = innerData;
    fireRefreshed();
  }

  public BigDecimal getCompletedQuantity()
  {
    return null;
  }
}
