package com.allevia.compatibility.ui.plantscheduler;

import com.allevia.compatibility.ui.EventHandler;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.event.EventListenerList;

// ****************************************************************************
// Class: Calendar
// Use: The Calendar class knows which days are and are not workdays and the
// work shifts for each workday and each day of the week.
// ****************************************************************************
/**
 * <b>Warning: </b>
 * The Calendar class contains all the knowledge about workdays, work schedules,
 * and holidays in the project. It contains a list of days of the week, which days
 * are normal work days, and which shifts occur on each day of the week. It also
 * includes a list of all possible work schedules that can be applied to a resource
 * or the default work schedule. Finally, it contains a list of dates that are
 * designated a holiday.
 */
public class Calendar implements Serializable
{

   // holds WorkBlock[]
   // If this is non-null, should convert to m_dailySchedules. Obsoleted old format
   private WorkBlock[] m_dayWorkBlocks = {
      new WorkBlock(8, 0, 12, 0), // default work shifts for all workdays
      new WorkBlock(13, 0, 17, 0)};
   /**
    * Vector of boolean defining which days of the week are work days. Monday = index 1.
    */
   private boolean[] m_workDays = {
      false, // Sunday is not a work day
      true,
      true,
      true,
      true,
      true,
      false // Saturday is not a work day
   };
   /**
    * List of holidays in this calendar, an entry here should take precedence over any
    * daily schedule set for the same date.
    * Zero based, a vector of objects of class Holiday.
    */
   private Vector m_holidays = new Vector();
   // contains WorkSchedules
   private Vector m_workSchedules = null; // list of available work schedules
   // contains WorkSchedules
   private WorkSchedule[] m_dailySchedules = {
      null, null, null, null, null, null, null}; // work schedule on each day
   // contains WorkSchedules with each date in the schedule as a key
   private Hashtable m_daySchedule = new Hashtable();
   /**
    * Transient, so it is recreated in readObject after deserialization; addOnObjectModified and
    * onObjectModified dereference it without a check.
    */
   private transient EventListenerList m_handler;

   // ***************************************************************
   // Method: Calendar()
   // ***************************************************************
   /**
    * <pre>
    * <b>Class Warning
    * convert is private and is called to ensure that the Calendar
    * methods are working with the most current version of the read in data.</b>
    * </pre>
    */
   public Calendar()
   {
      m_handler = new EventListenerList();
      // Runs after field initializers, so the initial two-block day shifts become the "default"
      // schedule and m_dayWorkBlocks is cleared.
      convert();
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
   {
      in.defaultReadObject();
      m_handler = new EventListenerList();
   }

   // ***************************************************************
   // Method: convert()
   // ***************************************************************
   /**
    * Converts from old format, from any duplicate data
    */
  private void convert()
   {
      // Each block fills in a field that may be null when old serialized data is read, so it is
      // safe to call repeatedly; public entry points call it before using the schedule lists.
      if (m_workSchedules == null)
      {
         m_workSchedules = new Vector();
         WorkSchedule aSched = new WorkSchedule("default"); // Todo: NLS
         // The old block array is moved into the default schedule only once, then dropped so later
         // calls do not repeat the move.
         if (m_dayWorkBlocks != null)
         {
            aSched.setShifts(m_dayWorkBlocks);
            m_dayWorkBlocks = null;
         }
         // The default schedule is always first; getDailySchedule(int) falls back to element 0, so
         // this list must never be left empty.
         m_workSchedules.addElement(aSched);
      }
      if (m_dailySchedules == null)
      {
         m_dailySchedules = new WorkSchedule[] { null, null, null, null,
               null, null, null };
      }
      if (m_daySchedule == null)
      {
         m_daySchedule = new Hashtable();
      }
   }

   // ***************************************************************
   // Method: addDays(Time, double)
   // ***************************************************************
   /**
    * Increment the time by the specified number of days.
    * 
    * @param time
    *           Starting time
    * @param days
    * @return Time
    * 
    * @see #addHours
    */
   protected Time addDays(Time time, double days)
   {
      int whole;
      Time result = time;
      // Whole days step across workdays only; the fractional part is added as plain calendar time
      // afterward, e.g. 2.5 moves two workdays and then 12 hours.
      whole = (int) days;
      double remainder = days - whole;

      for (long i = 0; i < whole; i++)
         result = nextWorkDay(result.addDays(1));
      return result.addDays(remainder);
   }

   // ***************************************************************
   // Method: addDaySchedule(int, int, int, WorkSchedule)
   // ***************************************************************
   /**
    * <pre>
    * <b>Warning
    * Calling this method causes the onObjectModified method to be called.
    * 
    * schedule should be a member of the list of work schedules.
    * </b>
    * </pre>
    * 
    * @param year
    * @param month
    *           zero based
    * @param day
    *           (1 .. 28or30or31)
    * @param schedule
    *           WorkSchedule
    */
   public void addDaySchedule(int year, int month, int day,
         WorkSchedule schedule)
   {
      Time t = new Time(year, month, day);
      Long tLong = new Long(t.toLong());
      // An override equal to the weekday default is removed instead of stored, so the map only
      // holds entries that change the result.
      if (schedule != getDailySchedule(t.getDayOfWeek()))
         m_daySchedule.put(tLong, schedule);
      else
      // avoid storing non-overriding entry
         m_daySchedule.remove(tLong);
      onObjectModified();
   }

   // ***************************************************************
   // Method: addHours(Time, double)
   // ***************************************************************
   /**
    * Increment the time by the specified number of hours.
    * 
    * @param time
    *           Time
    * @param hours
    *           double
    * @return Time
    * 
    * @see #addDays
    */
   protected Time addHours(Time time, double hours)
   {
      // Internal time units are 36,000,000,000 per hour, e.g. 1.5 hours becomes 54,000,000,000.
      return time.add((long) (hours * 3600 * 1000 * 10000));
   }

   // ***************************************************************
   // Method: addOnObjectModified(EventHandler)
   // ***************************************************************
   /**
    * Add onObjectModified listener for this custom event.
    * 
    * @param handler
    *           handler
    */
   public void addOnObjectModified(EventHandler handler)
   {
      m_handler.add(EventHandler.class, handler);
   }

   // ***************************************************************
   // Method: clone()
   // ***************************************************************
   /**
    * Clone this Calendar.
    * 
    * @return Object
    */
   public Object clone()
   {
      // Returns a shallow copy through duplicate; the WorkSchedule and Holiday objects are shared,
      // not copied.
      return duplicate();
   }

   // ***************************************************************
   // Method: computeWorkEnd(Time, Duration)
   // ***************************************************************
   /**
    * Compute the end of work that starts at the time specified and lasts
    * for the given duration. At least one non-zero length shift must exist
    * somewhere after the time specified.
    * 
    * @param time
    * @param duration
    * @return Time
    * 
    * @see #computeWorkStart
    */
   public Time computeWorkEnd(Time time, Duration duration)
   {
      double hoursLeft;

      convert();
      Time start = new Time(time);
      // Hours are measured from the date's schedule, so a day override changes how many hours the
      // day absorbs.
      double dailyHours = this.getDailySchedule(start).getHoursPerDay();
      // The sub-hour remainder is converted back to hours with the same 3.6E10 units per hour.
      hoursLeft = duration.getHours()
            + (double) (duration.getHourRemainder()) / 3.6E10;
      // Whole workdays are consumed first; strict greater-than keeps an exact full-day amount in
      // the shift loop, so it ends at the close of the last shift.
      while (hoursLeft > dailyHours)
      {
         hoursLeft -= dailyHours;
         // Adding a day keeps the time of day, and computeWorkStart below realigns it to a shift
         // boundary.
         start = addDays(start, 1);
         dailyHours = this.getDailySchedule(start).getHoursPerDay();
      }

      // Snapping to a shift start must happen before findBlockIndex, which returns 0 when the time
      // falls in no shift.
      start = computeWorkStart(start);
      Vector shifts = getDailySchedule(start).getShifts();
      int shiftNum = findBlockIndex(start);
      WorkBlock shift;
      // start points to the beginning of the work time for this task
      while (hoursLeft > 0)
      {
         shift = (WorkBlock) shifts.elementAt(shiftNum);
         // Hours left from start to the end of this shift; if start is before the shift this
         // includes time that is not worked.
         double shiftLen = shift.getLengthToEnd(start);
         if (shiftLen >= hoursLeft) // most likely, we finish today
         {
            start = addHours(start, hoursLeft);
            hoursLeft = 0;
            break;
         }
         // did not complete task has to go beyond end of this shift

         // we need to continue into a new shift
         start = addHours(start, shiftLen);
         hoursLeft -= shiftLen;
         // set time at the start of next shift
         // this assumes that if there is more than
         // one shift in a day, they start in order.
         if (shiftNum < shifts.size() - 1)
         // there are more shifts today, therefore we must start
         // no later than the last shift today (this should be covered
         // above but just in case
         {
            // try the next shift
            ++shiftNum;
         }
         else
         // no more shifts today, continue on the next work day
         {
            // Moves past the last shift to the next workday; shifts is taken again because that
            // day may use a different schedule.
            start = addDays(start, 1);
            shifts = getDailySchedule(start).getShifts();
            shiftNum = 0;

         }
         // Moves start to the beginning of the chosen shift on the current date, so gaps between
         // shifts are not counted as work.
         start = ((WorkBlock) shifts.elementAt(shiftNum)).makeStartTime(start);
      }

      return start;
   }

   // ***************************************************************
   // Method: computeWorkStart(Time)
   // ***************************************************************
   /**
    * <pre>
    * <b>Warning
    * At least one non-zero length shift must exist somewhere after the time specified.
    * </b>
    * </pre>
    * 
    * @param time
    * @return Time
    * 
    * @see #computeWorkEnd
    */
   public Time computeWorkStart(Time time)
   {
      // determine the earliest time that we can actually work
      // on a model which is assumed to be at the specified time.
      // if we are working on a day, we want the first
      // time after the specified time.
      // all that this method does is to shift the specified time to
      // fit the boundary that we want
      WorkBlock shift = null;
      Time start = time;
      convert();
      // make sure day of requested start is a work day
      if (!isWorkDay(start))
      {
         // Time of day is dropped so the next workday is entered at midnight and its first shift
         // is picked below.
         start = new Time(start.getYear(), start.getMonth(), start.getDay());
         start = nextWorkDay(start);
      }
      try
      {
         Vector shifts = getDailySchedule(start).getShifts();
         WorkBlock lastShift = (WorkBlock) shifts.lastElement();
         WorkBlock firstShift = (WorkBlock) shifts.firstElement();
         
         // note: we are only concerned with times after the desired start time
         if (firstShift.isBefore(start))
         {// first shift of day first possible time to work
            shift = firstShift;
         }
         else if (lastShift.isAfter(start))
         // no more shifts today, go to next workday and get the first shift
         {
            // Steps day by day to the next workday; unlike nextWorkDay this loop has no 365-day
            // limit.
            do
            {
               start = start.addDays(1);
            } while (!isWorkDay(start));
            shifts = getDailySchedule(start).getShifts();
            shift = (WorkBlock) shifts.firstElement();
         }
         else if (!lastShift.isDuring(start) || lastShift.getLengthToEnd(start) != 0.0)
         {// check the list of shifts for today
            int i = 0;
            // Stops one before the last, since each step also reads the following shift; shifts
            // are assumed to be in time order.
            while (i < shifts.size() - 1)
            {
               WorkBlock currentShift = (WorkBlock) shifts.elementAt(i);
               WorkBlock nextShift = (WorkBlock) shifts.elementAt(i + 1);
               // Already inside a shift, so shift stays null and start is returned unchanged.
               if (currentShift.isDuring(start)) // in a shift now
               {
                  break;
               }
               else if (currentShift.isAfter(start) && nextShift.isBefore(start))
               {	// start falls between these two shifts, use the next one
                  shift = nextShift;
                  break;
               }
               ++i;
            }
         }
         else
         // at the very end of the last shift, go to next workday and get the first shift
         {
            do
            {
               start = start.addDays(1);
            } while (!isWorkDay(start));
            shifts = getDailySchedule(start).getShifts();
            shift = (WorkBlock) shifts.firstElement();
         }
      }
      catch (Exception e)
      {
         // Error: Cannot compute start time
         EventLog.logException(
            e,
            this,
            "computeWorkStart(" + time.toString() + ")"); //$NON-NLS-2$
      }
      // Only a chosen shift moves start, to that shift's start hour and minute on start's date
      // with seconds set to zero.
      if (shift != null)
      {
         int year = start.getYear();
         int month = start.getMonth();
         int day = start.getDay();
         int hour = shift.getStartHour();
         int minute = shift.getStartMinute();
         start = new Time(year, month, day, hour, minute, 0);
      }
      return start;
   }

   // ***************************************************************
   // Method: duplicate()
   // ***************************************************************
   /**
    * Duplicate this calendar.
    * 
    * @return Calendar
    */
   public Calendar duplicate()
   {
      convert();
      // The new calendar's constructor has already built its own default schedule, which is
      // removed below before the shared list is copied.
      Calendar dup = new Calendar();
      for (int i = 0; i < m_workDays.length; i++)
      {
         dup.m_workDays[i] = m_workDays[i];
      }
      for (int i = 0; i < m_dailySchedules.length; i++)
      {
         dup.m_dailySchedules[i] = m_dailySchedules[i];
      }
      for (int i = 0; i < m_holidays.size(); i++)
      {
         dup.m_holidays.addElement(m_holidays.elementAt(i));
      }
      // The copy's own default entry is dropped, so the copy's first schedule is the same object
      // as this calendar's first schedule.
      dup.m_workSchedules.removeAllElements();
      for (int i = 0; i < m_workSchedules.size(); i++)
      {
         dup.m_workSchedules.addElement(m_workSchedules.elementAt(i));
      }
      dup.m_daySchedule.clear();
      for (Enumeration e1 = m_daySchedule.keys(); e1.hasMoreElements();)
      {
         Object ob = e1.nextElement();
         dup.m_daySchedule.put(ob, m_daySchedule.get(ob));
      }
      return dup;
   }

   // ***************************************************************
   // Method: findBlockIndex(Time)
   // ***************************************************************
   /**
    * Find the work shift that contains the time specified.
    * 
    * @param time
    * @return int index of WorkBlock containing time,
    *         returns 0 if no shift contains it
    */
   private int findBlockIndex(Time time)
   {
      Vector shifts = getDailySchedule(time).getShifts();
      
      for (int i = 0; i < shifts.size(); i++)
      {
         WorkBlock theShift = (WorkBlock)shifts.elementAt(i);
         // The first shift containing the time wins; when none contains it, 0 is returned, which
         // callers also take to mean the first shift.
         if (theShift.isDuring(time)) return i;
      }
      return 0;
   }

   // ***************************************************************
   // Method: findHoliday(Object)
   // ***************************************************************
   /**
    * Finds the index of a holiday in the list of holidays.
    * Can accept an object of type Time or Holiday and will return
    * an index to an entry that matches the specification of the
    * date that the object represents, the time is ignored.
    * Returns -1 if none.
    * 
    * @param obj
    *           Time or Holiday
    * @return int
    */
   private int findHoliday(Object obj)
   {
      for (int i = 0; i < m_holidays.size(); i++)
      {
         // Comparison uses the Holiday's equals, which also matches a Time by date, so a Time
         // argument finds a holiday on the same day.
         if (m_holidays.elementAt(i).equals(obj)) return i;
      }
      return -1;
   }

   // ***************************************************************
   // Method: getDailySchedule()
   // ***************************************************************
   /**
    * returns work schedules for every day of week
    * null entries will default to the first work schedule
    * @return the WorkSchedule array.
    */
   public WorkSchedule[] getDailySchedule()
   {
      // Returns the live array; writes made through it do not fire onObjectModified.
      return m_dailySchedules;
   }

   // ***************************************************************
   // Method: getDailySchedule(Time)
   // ***************************************************************
   /**
    * Returns the WorkSchedule that is applied to the specified date.
    * Looks for exceptions first, then defaults.
    * 
    * @param time
    *           Time
    * @return WorkSchedule
    */
   public WorkSchedule getDailySchedule(Time time)
   {
      WorkSchedule result = getDaySchedule(time.getYear(), time.getMonth(), time.getDay());
      // A date override takes precedence over the weekday schedule.
      if (result != null) return result;
      return getDailySchedule(time.getDayOfWeek());
   }

   // ***************************************************************
   // Method: getDailySchedule(int)
   // ***************************************************************
   /**
    * Returns the WorkSchedule that is applied to the specified day of week.
    * Calling this method by itself does NOT check an Time for
    * exceptions.
    * 
    * @param dayNum
    *           0 based day number of week (Monday = 1), day of week that want to get
    *           schedule for
    * @return WorkSchedule -- never null, always returns at least a default one
    */
   public WorkSchedule getDailySchedule(int dayNum)
   {
      WorkSchedule result = null;
      // An out-of-range or null slot falls back to the first work schedule.
      if (dayNum >= 0 && dayNum < m_dailySchedules.length)
      {
         result = m_dailySchedules[dayNum];
      }
      if (result != null) return result;
      return (WorkSchedule) m_workSchedules.firstElement();
   }

   // ***************************************************************
   // Method: getDaySchedule(int, int, int)
   // ***************************************************************
   /**
    * Returns the non-default WorkSchedule for a given day, if one is there.
    * 
    * @param year
    * @param month
    *           zero based month 0 ... 11
    * @param day
    *           (1..28or30or31)
    * @return WorkSchedule or null
    */
   public WorkSchedule getDaySchedule(int year, int month, int day)
   {
      Time t = new Time(year, month, day);
      // Key is the date at midnight as a Long; it must be built the same way in put, get and
      // remove, or lookups miss.
      long tLong = t.toLong();
      return (WorkSchedule) m_daySchedule.get(new Long(tLong));
   }

   // ***************************************************************
   // Method: getWorkSchedules()
   // ***************************************************************
   /**
    * Gets the list of possible work schedules.
    * At least one will always exist.
    * Might want to return duplicates so that this list
    * cannot be changed externally
    * 
    * @return Vector containing WorkSchedules
    * @see #setWorkSchedules
    */
   public Vector getWorkSchedules()
   {
      return m_workSchedules;
   }

   // ***************************************************************
   // Method: removeWorkSchedule(WorkSchedule)
   // ***************************************************************
   /**
    * Remove a WorkSchedule from the list and set all references to it to null.
    * 
    * @param del
    *           WorkSchedule to remove
    */
   public void removeWorkSchedule(WorkSchedule del)
   {
      m_workSchedules.removeElement(del);
      for (int i=0; i < m_dailySchedules.length; i++)
      {
         if (m_dailySchedules[i] == del)
            m_dailySchedules[i] = null;
      }
      // Hashtable.contains checks values, so the key scan runs only when some date uses the
      // removed schedule.
      if (m_daySchedule.contains(del))
      {
         // need to replace references to deleted schedule
         for (Enumeration e = m_daySchedule.keys(); e.hasMoreElements(); )
         {
            Object key = e.nextElement();
            if (m_daySchedule.get(key) == del) // just making sure
            {
               // The date then falls back to its weekday schedule.
               m_daySchedule.remove(key);
            }
         }
      }
      onObjectModified();
   }

   // ***************************************************************
   // Method: isHoliday(int, int, int)
   // ***************************************************************
   /**
    * Returns true if the date specified is not a work day.
    * 
    * @param year
    * @param month
    *           zero based month 0 ... 11
    * @param day
    *           (1..28or30or31)
    * @return boolean true if date is not a work day
    */
   public boolean isHoliday(int year, int month, int day)
   {
      return !isWorkDay(new Time(year, month, day));
   }

   // ***************************************************************
   // Method: isWorkDay(Time)
   // ***************************************************************
   /**
    * Returns true iff this day is a work day.
    * Time can be passed in for date, time of day will be ignored.
    * 
    * @param time
    *           Time
    * @return true iff date is workday
    */
   public boolean isWorkDay(Time time)
   {
      boolean workDay = worksOnDayOfWeek(time.getDayOfWeek());
      boolean isHoliday = (findHoliday(time) >= 0 ? true : false);
      // tricky logic, if it is a work day and not a holiday return true
      // if it is not a work day and a holiday, then return true
      if ((workDay && (!isHoliday)) ||
         ((!workDay) && isHoliday)) return true;
      return false;
   }

   // ***************************************************************
   // Method: nextWorkDay(Time)
   // ***************************************************************
   /**
    * This method returns the first workday on or after the specified date.
    * Changes only the date if the specified date is not a work day.
    * Will only look 365 days out. This is an internal convenience method.
    * 
    * @param time Time
    * @return Time
    */
   private Time nextWorkDay(Time time)
   {
      // After 365 non-workdays an IllegalArgumentException is thrown; this prevents an endless
      // loop when every day is off.
      int limit = 365; // don't bother looking past this
      Time result = time;
      while (!isWorkDay(result))
      {
         if (limit-- <= 0)
            throw new IllegalArgumentException("No workdays available between "
               + time.formatShortDate() + " and " + result.formatShortDate());
         result = result.addDays(1);
      }
      return result;
   }

   // ***************************************************************
   // Method: invoke(EventListenerList, EventObject)
   // ***************************************************************
   /**
    * Invoke the specified event.
    * 
    * @param listener
    *           listenerlist
    * @param e
    *           EventObject
    */
   private void invoke(EventListenerList listener, EventObject e)
   {
      // Guaranteed to return a non-null array
      Object[] listeners = listener.getListenerList();
      // Process the listeners last to first, notifying
      // those that are interested in this event
      for (int i = listeners.length - 2; i >= 0; i -= 2)
      {
         ((EventHandler) listeners[i + 1]).dispatch(this, e);
      }
   }

   // ***************************************************************
   // Method: onObjectModified()
   // ***************************************************************
   /**
    * Modifications to the Calendar should call this method when they are made.
    */
   public void onObjectModified()
   {
      // dispatch the event to any listeners
      invoke(m_handler, new EventObject(this));
   }

   // ***************************************************************
   // Method: removeDaySchedule(int, int, int)
   // ***************************************************************
   /**
    * Remove an exception for a given day.
    * The standard work schedule for each day of week will now apply.
    * 
    * @param year
    * @param month
    * @param day
    */
   public void removeDaySchedule(int year, int month, int day)
   {
      Time t = new Time(year, month, day);
      // Removing a date that has no override is harmless, but listeners are still notified.
      m_daySchedule.remove(new Long(t.toLong()));

      onObjectModified();
   }

   // ***************************************************************
   // Method: removeOnObjectModified(EventHandler)
   // ***************************************************************
   /**
    * Remove onObjectModified listener.
    * 
    * @param handler EventHandler
    */
   public void removeOnObjectModified(EventHandler handler)
   {
      m_handler.remove(EventHandler.class, handler);
   }

   // ***************************************************************
   // Method: setWorkDay(int, boolean)
   // ***************************************************************
   /**
    * Sets whether the specified day of the week is a normal work day.
    * 
    * @param day
    *           int 0 based day (Monday = 1)
    * @param workDay
    *           boolean
    */
   public void setWorkDay(int day, boolean workDay)
   {
      // Out-of-range days are ignored and do not notify listeners.
      if (day >= 0 && day < m_workDays.length)
      {
         m_workDays[day] = workDay;
         onObjectModified();
      }
   }

   // ***************************************************************
   // Method: setDailySchedule(WorkSchedule[] schedules)
   // ***************************************************************
   /**
    * Set all the WorkSchedules for each day of the week,
    * null entries will default to the first work schedule.
    * 
    * @param aList WorkSchedule
    *           the work schedule for each day of week.
    */
   public void setDailySchedule(WorkSchedule[] aList)
   {
      // The array is stored as given, so the caller's array and this calendar share it; a null is
      // not handled until convert runs.
      m_dailySchedules = aList;
      onObjectModified();
   }

   // ***************************************************************
   // Method: setDailySchedule(int, WorkSchedule)
   // ***************************************************************
   /**
    * Assigns a work schedule to the specified day number of week.
    * Null is allowed.
    * 
    * @param day
    *           0 based day of week (Monday = 1), day of week that want to
    *           set schedule for
    * @param aSchedule
    *           WorkSchedule
    */
   public void setDailySchedule(int day, WorkSchedule aSchedule)
   {
      if (day >= 0 && day < m_dailySchedules.length)
      {
         m_dailySchedules[day] = aSchedule;
         onObjectModified();
      }
   }

   // ***************************************************************
   // Method: setWorkSchedules(Vector vect)
   // ***************************************************************
   /**
    * sets the list of workschedules
    * 
    * @param vect Vector
    * 
    * @see #getWorkSchedules
    */
   public void setWorkSchedules(Vector vect)
   {
      // Stored as given; an empty vector makes getDailySchedule(int) fail on firstElement when no
      // weekday schedule is set.
      m_workSchedules = vect;
      onObjectModified();
   }

   // ***************************************************************
   // Method: toggleHoliday(int, int, int)
   // ***************************************************************
   /**
    * Make a date a holiday if it is not currently a holiday.
    * Make a date a workday if it is currently a holiday.
    * Any day schedule set for the date is removed.
    * 
    * @param year
    * @param month,
    * @param day
    */
   public void toggleHoliday(int year, int month, int day)
   {
      Holiday h = new Holiday(year, month, day);
      int i = findHoliday(h);
      if (i >= 0)
         m_holidays.removeElementAt(i);
      else
         m_holidays.addElement(h);

      // Also clears any date override and fires onObjectModified, so the toggle itself needs no
      // separate notification.
      removeDaySchedule(year, month, day);
   }

   // ***************************************************************
   // Method: worksOnDayOfWeek(int)
   // ***************************************************************
   /**
    * Returns true iff this day is designated as a work day of the week.
    * Pass in the day of the week want to find out if this is a work day.
    *
    * @param dayOfTheWeek int 0 based day of week (Monday = 1), day of the week that want to
    *           find out if is a default work day.
    * @return boolean
    */
   public boolean worksOnDayOfWeek(int dayOfTheWeek)
   {
      boolean result = false;
      if (dayOfTheWeek >= 0 && dayOfTheWeek < m_workDays.length)
      {
         result = m_workDays[dayOfTheWeek];
      }
      return result;
   }
}
