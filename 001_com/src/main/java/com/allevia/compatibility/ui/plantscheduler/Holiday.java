package com.allevia.compatibility.ui.plantscheduler;

import com.allevia.compatibility.ui.Time;

import java.io.Serializable;

// ****************************************************************************
// Class: Holiday
// ****************************************************************************
/**
 * <pre>
 * Use:
 * The Holiday class is used to specify dates that are holidays.
 * </pre>
 */

public class Holiday implements Serializable
{
   private int m_year;
   private int m_month;
   private int m_day;
   private transient Time m_time = null;
   // ***************************************************************
   // Method: Holiday()
   // ***************************************************************
   /**
    * default constructor
   */
   public Holiday()
   {
      // Uses the date of new Time(), whatever moment that holds.
      this(new Time());
   }
   // ***************************************************************
   // Method: Holiday(Time)
   // ***************************************************************
   /**
    * constructor used to convert a time to a day
    * @param time Time to convert to day
    */
   public Holiday(Time time)
   {
      m_year = time.getYear();
      m_month = time.getMonth();
      m_day = time.getDay();
      // The given Time is kept as is, with its time of day, and getTime returns it.
      m_time = time;
   }
   // ***************************************************************
   // Method: Holiday(int, int, int)
   // ***************************************************************
   /**
    * constructs a holiday for a given year, month, day
    * the date parameters are not checked.
    * @param year year
    * @param month month (zero based 0..11 = Jan..Dec)
    * @param day day (1...31)
    */
   public Holiday(int year, int month, int day)
   {
      m_year = year;
      m_month = month;
      m_day = day;
      m_time = null;
   }
   // ***************************************************************
   // Method: equals(Object)
   // ***************************************************************
   /**
    * gets if the date and time are equal.
    * Accepts a Holiday or a Time
    * @param object Object to compare
    * @return boolean true if the day is the same, regardless of any time of day difference
    */
   public boolean equals(Object object)
   {
      // Only the date is compared, so a Time at any hour on the day matches; a Holiday never
      // equals an object of another type.
      if (object instanceof Time)
         return (m_day == ((Time)object).getDay()
            && m_month == ((Time)object).getMonth()
            && m_year == ((Time)object).getYear());
      // hashCode uses the same date fields, so equal Holidays hash alike in hash-based
      // collections.
      if (object instanceof Holiday)
         return (m_day == ((Holiday)object).m_day
            && m_month == ((Holiday)object).m_month
            && m_year == ((Holiday)object).m_year);
      return false;
   }
   // ***************************************************************
   // Method: hashCode()
   // ***************************************************************
   /**
    * @return hash code based on the year, month and day
    */
   public int hashCode()
   {
      return (m_year * 12 + m_month) * 31 + m_day;
   }
   // ***************************************************************
   // Method: getDay()
   // ***************************************************************
   /**
    * @return day of month (1...31)
    */
   public int getDay()
   {
      return m_day;
   }
   // ***************************************************************
   // Method: getMonth()
   // ***************************************************************
   /**
    * @return month zero based (0..11)
    */
   public int getMonth()
   {
      return m_month;
   }
   // ***************************************************************
   // Method: getTime()
   // ***************************************************************
   /**
    * @return a Time object with this Holiday's year month and day
    */
   public Time getTime()
   {
      // m_time is transient and rebuilt on first use after deserialization, at the start of the
      // day.
      if (m_time == null)
      {
         m_time = new Time(m_year, m_month, m_day);
      }
      return m_time;
   }
   // ***************************************************************
   // Method: getYear()
   // ***************************************************************
   /**
    * @return year
    */
   public int getYear()
   {
      return m_year;
   }
}
