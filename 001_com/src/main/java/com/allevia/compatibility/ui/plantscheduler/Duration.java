package com.allevia.compatibility.ui.plantscheduler;

import com.allevia.compatibility.ui.Time;

import java.io.Serializable;

// ****************************************************************************
// Class: Duration
// ****************************************************************************
/**
 * The Duration class is used to manipulate duration data, provided in the format of days, weeks, or hours.
 * 
 */

public class Duration implements Serializable
{
   private long m_longDuration;
   private String m_durationString;
   private String m_durationUnits;

   // ***************************************************************
   // Method: Duration()
   // ***************************************************************
   /**
    * constructs a zero length default hours duration
    */
   public Duration()
   {
      this(null); // default duration of 0 h
   }

   // ***************************************************************
   // Method: Duration(String)
   // ***************************************************************
   /**
    * constructor with string input.
    * String contains the number of time units (days, weeks or hours).
    * These may be appended with the letters "d", "w", or "h".
    * A null string will simply place the duration string to "0.0h" and
    * the duration units to "h".
    * @param duration duration string.
    */
   public Duration(String duration)
   {
      setDuration(duration);
   }

   // ***************************************************************
   // Method: Duration(long, String)
   // ***************************************************************
   /**
    * constructor with long input in internal time units (36000000000 per hour)
    * expressed as days/weeks/hours.
    * @param longUnits duration as long number of internal time units
    * @param units "h", "d", or "w" units of duration.
    */
   public Duration(long longUnits, String units)
   {
      // Internal units per hour; days multiply by 24 and weeks by 7 * 24.
      long denom = 36000000000L;
      m_durationUnits = "h";

      // Units that are neither "w" nor "d" are treated as hours; a null units value throws
      // NullPointerException.
      if (units.equalsIgnoreCase("w")) // Todo: NLS
      {
         denom = 7 * 24 * denom;
         m_durationUnits="w";
      } else if (units.equalsIgnoreCase("d"))
      {
         denom = 24 * denom;
         m_durationUnits="d";
      }

      // e.g. 864,000,000,000 units with "d" gives 1.0 and the string "1.0d", which is then parsed
      // again.
      double val = (double) longUnits / (double) denom;
      this.setDuration(String.valueOf(val) + m_durationUnits);
   }

   // ***************************************************************
   // Method: addDuration(String)
   // ***************************************************************
   /**
    * method to find and return by overloading the sum
    * of the duration and the passed string.
    * @param duration String
    * @return sum of durations
    */
   public Duration addDuration(String duration)
   {
      return this.addDuration(new Duration(duration));
   }

   // ***************************************************************
   // Method: addDuration(Time)
   // ***************************************************************
   /**
    * method to find and return by overloading the sum
    * of the duration and the long representation of the passed
    * time parameter.
    * @param time Time
    * @return new duration units
    */
   public Duration addDuration(Time time)
   {
      // The sum is kept in this duration's units.
      long sum = m_longDuration + time.toLong();
      return new Duration(sum, m_durationUnits);
   }

   // ***************************************************************
   // Method: addDuration(Duration)
   // ***************************************************************
   /**
    * Method to find and return the sum of the duration and the passed duration.
    * @param duration Duration
    * @return sum of Duration
    */
   public Duration addDuration(Duration duration)
   {
      long sum = m_longDuration + duration.getLongDuration();
      return new Duration(sum, m_durationUnits);
   }

   // ***************************************************************
   // Method: addDurationAndTime(Time)
   // ***************************************************************
   /**
    * method to find and return by overloading the sum
    * of the duration and the time.
    * @param time Time
    * @return new time
    */
   protected Time addDurationAndTime(Time time)
   {
      return time.add(m_longDuration);
   }

   // ***************************************************************
   // Method: clone()
   // ***************************************************************
   /**
    * Duplicates a this Duration
    * @return a Duration
    */
   public Object clone()
   {
      return duplicate();

   }

   // ***************************************************************
   // Method: duplicate()
   // ***************************************************************
   /**
    * duplicates this Duration
    * @return a Duration
    */
   public Duration duplicate()
   {
      // Starts from the null-string constructor, then overwrites every field.
      Duration dup = new Duration();
      dup.m_longDuration = m_longDuration;
      dup.m_durationString = m_durationString;
      dup.m_durationUnits = m_durationUnits;
      return dup;

   }

   // ***************************************************************
   // Method: getDays()
   // ***************************************************************
   /**
    * method to return number of days in the duration.
    * Currently always returns 0.
    * @return days as a long
    */
   public long getDays()
   {
      return 0L;
   }

   // ***************************************************************
   // Method: getDurationUnits()
   // ***************************************************************
   /**
    * description of representation of the duration.
    * may be one of "d", "w", "h"
    * @return String duration units
    */
   protected String getDurationUnits()
   {
      return m_durationUnits;
   }

   // ***************************************************************
   // Method: getHours()
   // ***************************************************************
   /**
    * Finds and returns the number of hours contained within the duration.
    * @return number of hours (long)
    */
   public long getHours()
   {
      // Integer division truncates toward zero, so a negative duration rounds toward zero hours.
      return m_longDuration / 36000000000L;
   }

   // ***************************************************************
   // Method: getHourRemainder()
   // ***************************************************************
   /**
    * Finds and returns the number of longtime units less than hours.
    * @return number of long time units
    */
   public long getHourRemainder()
   {
      // Same 36,000,000,000 units per hour as getHours, so the remainder is always less than one
      // hour in magnitude.
      long wholeHours = getHours() * 3600 * 1000 * 10000;
      return m_longDuration - wholeHours;
   }

   // ***************************************************************
   // Method: getLongDuration()
   // ***************************************************************
   /**
    * method to return the duration in internal long time units.
    * @return duration as a long
    */
   protected long getLongDuration()
   {
      return m_longDuration;
   }

   // ***************************************************************
   // Method: getWeeks()
   // ***************************************************************
   /**
    * method to return the number of weeks in the duration.
    * Currently always returns 0.
    * @return weeks as a long
    */
   public long getWeeks()
   {
      return 0L;

   }

   // ***************************************************************
   // Method: scaleDuration(double)
   // ***************************************************************
   /**
    * Scales the duration by the passed multiplier and returns a new duration.
    * @param multiplier double multiplier of target duration to scale by.
    * @return Duration new duration
    */
   public Duration scaleDuration(double multiplier)
   {
      // Rounded to whole internal units, and the result keeps this duration's units.
      long scaleDuration = Math.round((double) m_longDuration * multiplier);
      return new Duration(scaleDuration, m_durationUnits);
   }

   // ***************************************************************
   // Method: setDuration(String)
   // ***************************************************************
   /**
    * Parses and sets the duration.
    *
    * @param duration string describing duration, format = "xc"
    * where x=decimal number, c = 'h','H','d','D','w','W' or nothing, h = hours, d = 24 hour days,
    * and w = 7*24 hour weeks. Without a unit the number is taken as hours.
    */
   private void setDuration(String duration)
       throws NumberFormatException 
   {
      // On null the units and string are reset but m_longDuration is left as it was, which is 0
      // for a new object.
      m_durationUnits = "h";
      m_durationString = duration;
      if (duration == null)
      {
         m_durationString = "0.0h"; // Todo: NLS
         return;
      }
      double doubleHours = 0.0;
      duration = duration.trim();
      String tempDuration;
      // have the number of days to track
      if (duration.endsWith("d") || duration.endsWith("D"))
      {
         tempDuration = duration.substring(0, duration.length() - 1);
         try
         {
            // With a d, w or h suffix a bad number is read as 0 without an error, but a bare
            // number that fails to parse throws.
            doubleHours = Double.valueOf(tempDuration).doubleValue();
         } catch (NumberFormatException e)
         {
            doubleHours = 0.0;
         }
         // One day is 8.64E11 units (24 x 3.6E10); e.g. "1.5d" becomes 1,296,000,000,000.
         m_longDuration = Math.round(doubleHours * 8.64E11);
         m_durationUnits = "d";
         return;
      }
      // have the number of weeks to track
      else if (duration.endsWith("w") || duration.endsWith("W"))
      {
         tempDuration = duration.substring(0, duration.length() - 1);

         try
         {
            doubleHours = Double.valueOf(tempDuration).doubleValue();
         } catch (NumberFormatException e)
         {
            doubleHours = 0.0;
         }
         // One week is 6.048E12 units (7 x 24 x 3.6E10).
         m_longDuration = Math.round(doubleHours * 6.048E12);
         m_durationUnits="w";
         return;
      }
      // have the number of hours to track
      else if (duration.endsWith("h") || duration.endsWith("H"))
      {
         tempDuration = duration.substring(0, duration.length() - 1);

         try
         {
            doubleHours = Double.valueOf(tempDuration).doubleValue();
         } catch (NumberFormatException e)
         {
            doubleHours = 0.0;
         }
         m_longDuration = Math.round(doubleHours * 3.6E10);
         m_durationUnits = "h";
         // Returns early because the hour case is already complete.
         return;
      }
      // else we have to parse it as it was entered
      else
      {
         try
         {
            doubleHours = Double.valueOf(duration).doubleValue();
         }
         // caught NumberFormatException by method signature
         catch (NumberFormatException e)
         {
            // Rethrown so the caller sees the bad input; m_durationString already holds the input.
            throw e;
         }
      }
      m_longDuration = Math.round(doubleHours * 3.6E10);

      m_durationUnits = "h";
   }

   // ***************************************************************
   // Method: setDurationUnits(String)
   // ***************************************************************
   /**
    * This assumes that the duration units have changed.
    * Accepts "h", "d", "w".
    * @param units String
    */
   public void setDurationUnits(String units)
   {
      // Units other than h, d or w are ignored; null throws NullPointerException.
      units = units.toLowerCase();
      if (units.equals("w"))
      {
         // Only the display string and units change; m_longDuration is unchanged.
         double doubleHours = ((double) (m_longDuration)) / 6.048E12;
         m_durationString = String.valueOf(doubleHours) + "w"; // Todo: NLS
         m_durationUnits = "w";
      } else if (units.equals("d"))
      {
         double doubleHours = ((double) (m_longDuration)) / 8.64E11;
         m_durationString = String.valueOf(doubleHours) + "d"; // Todo: NLS
         m_durationUnits = "d";
      } else if (units.equals("h"))
      {
         double doubleHours = ((double) (m_longDuration)) / 3.6E10;
         m_durationString = String.valueOf(doubleHours) + "h"; // Todo: NLS
         m_durationUnits = "h";
      }
   }

   // ***************************************************************
   // Method: subtractDuration(String)
   // ***************************************************************
   /**
    * method to find and return by overloading the
    * difference of the duration and the string.
    * @param duration String
    * @return difference of durations
    */
   public Duration subtractDuration(String duration)
   {
      return this.subtractDuration(new Duration(duration));
   }

   // ***************************************************************
   // Method: subtractDuration(Time)
   // ***************************************************************
   /**
    * method to find and return by overloading the
    * difference of the duration and the long representation of the passed
    * time parameter.
    * @param time Time
    * @return new duration
    */
   public Duration subtractDuration(Time time)
   {
      // The result can be negative; it is kept in this duration's units.
      long sum = m_longDuration - time.toLong();
      return new Duration(sum, m_durationUnits);
   }

   // ***************************************************************
   // Method: subtractDuration(Duration)
   // ***************************************************************
   /**
    * Method to find and return the difference of the duration and the passed duration.
    * @param duration Duration
    * @return difference of durations
    */
   public Duration subtractDuration(Duration duration)
   {
      long sum = m_longDuration - duration.getLongDuration();
      return new Duration(sum, m_durationUnits);
   }

   // ***************************************************************
   // Method: toString()
   // ***************************************************************
   /**
    * Gets the local string representation of the Duration.
    * @return String string description of the duration
    */
   public String toString()
   {
      return m_durationString;
   }
}
