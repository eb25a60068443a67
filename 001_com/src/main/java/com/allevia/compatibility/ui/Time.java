package com.allevia.compatibility.ui;

import com.allevia.plantops.common.utility.DataConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DateFormatSymbols;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Time implements Serializable{

    /**
     * One unit is 100 nanoseconds, so a millisecond holds 10,000 units and a day holds
     * 864,000,000,000 units.
     */
    public static final long UNITS_PER_MILLISECOND = 10000;
    public static final long UNITS_PER_SECOND      = UNITS_PER_MILLISECOND * 1000;
    public static final long UNITS_PER_MINUTE      = UNITS_PER_SECOND * 60;
    public static final long UNITS_PER_HOUR        = UNITS_PER_MINUTE * 60;
    public static final long UNITS_PER_DAY         = UNITS_PER_HOUR * 24;
    
    private static final long  MILLIS_PER_DAY        = 8640000000000000L;
    private static final long  MIN_YEAR              = 100;
    private static final long  MAX_YEAR              = 10000;
    private static final long  DAYS_TO_1601          = 548229;
    private static final long  DAYS_TO_1899          = 657434;
    private static final long  DAYS_TO_10000         = 3615900;
    /**
     * 548,229 days times 864,000,000,000 units per day gives the unit count from 1/01/0001 to
     * 1/01/1601.
     */
    private static final long  FILETIME_OFFSET       = DAYS_TO_1601 * 864000000000L; // 1/01/1601 in units diff from 1/01/0001
    /**
     * Unit count from 1/01/0001 to the day-zero of the double form; adding it to days times units
     * per day turns a double into a unit count.
     */
    private static final long  DOUBLE_OFFSET         = DAYS_TO_1899 * 864000000000L;
    public static final long   MIN_UNITS             = 0;                    // 1/01/0001 12:00:00 AM
    public static final long   MIN_SYSTEM_UNITS      = FILETIME_OFFSET;      // 1/01/1601 12:00:00 AM (WinNT Epoch)
    public static final long   MAX_UNITS             = (DAYS_TO_10000 * 864000000000L) - 1;  // 12/31/9999 11:59:59.9999999 PM
    private static long        WFC_TIME_1900         = 568024704000000000L;
    /**
     * Bounds of the double form in days relative to its day-zero; they are used only in the error
     * message of the double constructor.
     */
    private static final double MIN_DOUBLE           = -DAYS_TO_1899;
    private static final double MAX_DOUBLE           = 3615900 - DAYS_TO_1899;

    private static final int    VAR_TIMEVALUEONLY    = 0x00000001;
    private static final int    VAR_DATEVALUEONLY    = 0x00000002;
    private static final int    VAR_VALIDATE         = 0x00000004;

    private static final long JAVA_MILLIS_TO_1970 = 59011632000000L;
    private static final long WFC_MILLIS_TO_1970  = 59011459200000L;
    /**
     * Difference of the two millisecond origins, 172,800,000 ms, which is two days.
     */
    private static final long JAVA_WFC_OFFSET     = JAVA_MILLIS_TO_1970 - WFC_MILLIS_TO_1970;

    private static final long OFFSET_1_SEC_MILLIS = 1000L; // offset 1 second for millisecond rounding
    Calendar m_cal = null;
    TimeZone m_tzOriginator = null;
    TimeZone m_tzLocal = null;

    public Time() {
        this(Calendar.getInstance());
    }

    private Time(double time) {
        super();
        // Zero and negative values are rejected as well, so the accepted range is narrower than
        // the one stated in the message.
        if (time <= 0.0 || time >= MAX_DOUBLE) {
            throw new IllegalArgumentException(
                "The time must be between " + MIN_DOUBLE + " and " + MAX_DOUBLE + "."
            );
        }

        // The double is first turned into units, then into a calendar in the default time zone.
        m_cal = wfcTimeToJavaTime(oleTimeToWfcTime(time));
    }

    public Time(Calendar cal) {
        super();
        if (cal == null) {
            throw new IllegalArgumentException("Calendar cannot be null");
        }
        m_cal = cal;        
    }

    public Time(Calendar cal, TimeZone localTimeZone) {
        super();
        if (cal == null) {
            throw new IllegalArgumentException("Calendar cannot be null");
        }
            //copy the instant into a calendar of the local time zone
        m_cal = Calendar.getInstance(localTimeZone != null ? localTimeZone : TimeZone.getDefault());
        m_cal.setTimeInMillis(cal.getTimeInMillis());
        // The zone of the argument is kept as the originator zone so that toOriginatorTime can
        // return to it later.
        m_tzOriginator = cal.getTimeZone();
        m_tzLocal = localTimeZone;
    }
    
    /**
     * Private constructor which will parallel the place of the public constructor
     * @param cal
     * @param originatorTimeZone
     * @param localTimeZone
     */
    private Time(Calendar cal, TimeZone originatorTimeZone, TimeZone localTimeZone) {
        super();
        if (cal == null) {
            throw new IllegalArgumentException("Calendar cannot be null");
        }
        m_tzLocal = localTimeZone;
        m_tzOriginator = originatorTimeZone;
        m_cal = cal;        
    }    
    
    public Time(long time) {
        super();
        // Only unit counts after WFC_TIME_1900 are accepted; smaller or equal values throw.
        if (time <= WFC_TIME_1900) {
            throw new IllegalArgumentException("The time must be after 1/01/1900 12:00:00 AM.");
        }
        m_cal = wfcTimeToJavaTime(time);
    }
    
        //Converts a wfc time (units since 1/01/0001) to a calendar in the default time zone,
        //removing the zone and daylight offsets from the result
    private Calendar wfcTimeToJavaTime(long time) {
        
            //Get default calender instance
        Calendar cal = Calendar.getInstance();

            //Set millisecond to be 0
        cal.set(
                Calendar.MILLISECOND, 0
        );

            //get the number of milliseconds from the wfc time and move the origin to 1970
        long milliseconds = time / UNITS_PER_MILLISECOND;
        // Milliseconds are counted from 1/01/0001; subtracting WFC_MILLIS_TO_1970 moves the origin
        // to the Java epoch.
        milliseconds -= WFC_MILLIS_TO_1970;

            //add the computed milliseconds
        cal.setTime(
                new Date(milliseconds)
        );

            //remove the zone offset and any daylight savings
        cal.add(
                Calendar.MILLISECOND, (0 - cal.get(Calendar.ZONE_OFFSET) - cal.get(Calendar.DST_OFFSET))
        );

            //return the calendar
        return cal;
    }


    private static long oleTimeToWfcTime(double time) {
        // Days times units per day, truncated toward zero, then shifted by DOUBLE_OFFSET; for
        // example 1.5 gives 1,296,000,000,000 plus DOUBLE_OFFSET.
        return new Double(time * 864000000000L).longValue() + DOUBLE_OFFSET;
    }

        private static double wfcTimeToOleTime(long time) {
            // Whole days since the double day-zero; integer division truncates, and the remainder
            // is added back below as a fraction of a day.
            long days = (time - DOUBLE_OFFSET) / 864000000000L;
            double rest = new Double(time - (days * 864000000000L) - DOUBLE_OFFSET) / new Double(864000000000L);
            return days + rest;
        }
    
        /**
         * Returns the calendar instance represented by this time instance.
         * 
         * @return the calendar instance represented by this time instance.         
         */
        public Calendar getCalendar() {
            // A clone is returned so that callers cannot change the calendar held by this
            // instance.
            return (Calendar)m_cal.clone();
        }
        
        public Calendar getCalendar(TimeZone timeZone) {
            if (timeZone == null){
                timeZone = TimeZone.getDefault();
            }

            Calendar calendar = Calendar.getInstance(timeZone);
            // Only the instant is copied; fields are then read in the requested zone, or in the
            // default zone when null is passed.
            calendar.setTimeInMillis(m_cal.getTimeInMillis());
            
            return calendar;
        }
        
        /**
         * Creates a new time object that uses a copy of the calendar instance of <code>time<code>.
         * 
         * @param time time from which to get the calendar instance for the new time object.
         */
        public Time(Time time) {
            // A null argument passes a null calendar on, so the private constructor throws
            // IllegalArgumentException.
            this(time != null ? time.getCalendar() : null, 
                 time != null ? time.m_tzOriginator : null, 
                 time != null ? time.m_tzLocal : null);
        }    

    public Time(String s) {
        if (s == null) {
            throw new IllegalArgumentException("String cannot be null");
        }
        else if (s.length() == 0) {
            throw new IllegalArgumentException("String cannot be empty");
        }

        boolean succeeded = false;

        // try this first
        try {
            // DataConverter is tried first; any exception from it falls through to the pattern
            // guessing below.
            m_cal = DataConverter.toCalendar(s);
            succeeded = true;
        }
        catch (Exception e) {
        }

        if (!succeeded) {
            boolean hasComma = false;
            boolean hasSlash = false;
            boolean hasColon = false;
            boolean hasAMorPM = false;
            if (s.indexOf(",") != -1) {
                hasComma = true;
            }
            if (s.indexOf(":") != -1) {
                hasColon = true;
            }
            if (s.indexOf("/") != -1) {
                hasSlash = true;
            }
            // AM/PM markers come from the default locale, and each is checked as given, in lower
            // case and in upper case.
            String [] ampmStrings = new DateFormatSymbols().getAmPmStrings();
            for (int i = 0; i < ampmStrings.length; i++) {
                if (s.indexOf(ampmStrings[i]) != -1 ||
                    s.indexOf(ampmStrings[i].toLowerCase()) != -1 ||
                    s.indexOf(ampmStrings[i].toUpperCase()) != -1) {
                    hasAMorPM = true;
                    break;
                }
            }
            Date d;
            SimpleDateFormat simpleDateFormat;
            try {
                if (hasComma && hasColon && hasAMorPM) {
                    simpleDateFormat = new SimpleDateFormat("MMMMMMMMMM dd, yyyy h:mm:ss a");
                }
                else if (hasComma && hasColon && !hasAMorPM) {
                    simpleDateFormat = new SimpleDateFormat("MMMMMMMMMM dd, yyyy HH:mm:ss");
                }
                else if (hasComma && !hasColon && !hasAMorPM) {
                    simpleDateFormat = new SimpleDateFormat("MMMMMMMMMM dd, yyyy");
                }
                else if (hasSlash && hasColon && hasAMorPM) {
                    // A slash at index 4 means the string starts with a four-digit year.
                    if (s.indexOf("/") == 4) {
                        simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd h:mm:ss a");
                    }
                    else {
                        simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy h:mm:ss a");
                    }
                }
                else if (hasSlash && hasColon && !hasAMorPM) {
                    if (s.indexOf("/") == 4) {
                        simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd H:mm:ss");
                    }
                    else {
                        simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy H:mm:ss");
                    }
                }
                else if (hasSlash && !hasColon && !hasAMorPM) {
                    if (s.indexOf("/") == 4) {
                        simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    }
                    else {
                        simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
                    }
                }
                else if (!hasSlash && !hasComma && hasColon && hasAMorPM) {
                     // Strings with a time but no date: the date part is set to 12/30/1899 below.
                     simpleDateFormat = new SimpleDateFormat("h:mm:ss a");
                }
                else if (!hasSlash && !hasComma && hasColon && !hasAMorPM) {
                     simpleDateFormat = new SimpleDateFormat("H:mm:ss");
                }
                else
                    throw new IllegalArgumentException ("Invalid format.");

                ParsePosition pos  = new ParsePosition(0);
                // A parse failure returns null, so setTime throws and the catch turns it into
                // "Invalid format.".
                d = simpleDateFormat.parse(s, pos);
                Calendar cal = Calendar.getInstance();
                cal.setTime(d);
                // A time-only string keeps only its time of day on 12/30/1899, the day-zero of the
                // double form.
                if (!hasSlash && !hasComma) {
                    cal.set(Calendar.YEAR, 1899);
                    cal.set(Calendar.MONTH, 11);
                    cal.set(Calendar.DAY_OF_MONTH, 30);
                }
                m_cal = cal;
            }
            catch (Exception e) {
                throw new IllegalArgumentException ("Invalid format.");
            }
        }
    }

    public Time(int year, int month, int day) {
        this(year, month, day, 0, 0, 0);
    }

    public Time(int year, int month, int day, int hour, int minute, int second) {
        m_cal = Calendar.getInstance();
        m_cal.set(Calendar.MILLISECOND, 0);
        // Month is taken as 1 to 12 and converted to the calendar's 0-based month. Milliseconds
        // are zeroed first because set does not touch them.
        m_cal.set(year, month - 1, day, hour, minute, second);
    }

        private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {

            in.defaultReadObject();
        }

        private void writeObject(ObjectOutputStream out) throws IOException {

            out.defaultWriteObject();
        }

    public Time add(long units) {
            //At this point what we are doing is setting this calendar to an
            //accurate time in the future, it doesn't matter what this time
            //zone is, what matters is that we get the computation correct
        long milliSeconds = units / UNITS_PER_MILLISECOND;
        
            //get the local time, this is not set;
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(calendar.getTimeInMillis() + milliSeconds);
        
        return new Time(calendar, m_tzOriginator, m_tzLocal);        
    }

    public Time addDays(double days) {
            //Get the number of time that this is add to the actual date i.e. actual milliseconds
        long deltaTime =
            new Double(((days * UNITS_PER_DAY) / (UNITS_PER_MILLISECOND * 1.0))).
            longValue();

            //get our local calendar as known by the user
        Calendar calendar = getCalendar();

            //get the offset
        int offset = calendar.get(Calendar.ZONE_OFFSET) +
            calendar.get(Calendar.DST_OFFSET);

            //this will change both the UTC and the user's time
        calendar.setTimeInMillis(calendar.getTimeInMillis() + deltaTime);

            //at this point recalcuate the offset from the local time
        int adjust = offset -
            (calendar.get(Calendar.ZONE_OFFSET) +
             calendar.get(Calendar.DST_OFFSET));

            //if the adjustment is a valid one then change the UTC
         if(adjust != 0) {
            calendar.setTimeInMillis(calendar.getTimeInMillis() + adjust);
         }
                            
            //return the new time
        return new Time(calendar, m_tzOriginator, m_tzLocal);        
    }

    public Time addDays(int days) {
            //get the local calendar,
        Calendar calendar = getCalendar();

            //get the day and add the number of days (this will adjust the month as required
        calendar.add(Calendar.DATE, days);
        
            //return the new calendar
        return new Time(calendar, m_tzOriginator, m_tzLocal);        
    }

    public Time addHours(long hours) {
        return addMillis(UNITS_PER_HOUR / UNITS_PER_MILLISECOND, hours);
    }

    public Time addMillis(long milliseconds) {
        return addMillis(1, milliseconds);
    }

    public Time addMinutes(long minutes) {
        return addMillis(UNITS_PER_MINUTE / UNITS_PER_MILLISECOND, minutes);
    }

    public Time addMonths(int months) {
            //get the local calendar,
        Calendar calendar = getCalendar();

            //get the month and add the number of months (this will adjust the year as required
        calendar.add(Calendar.MONTH, months);
        
            //return the new calendar
        return new Time(calendar, m_tzOriginator, m_tzLocal);        
    }

    public Time addSeconds(long seconds) {
        return addMillis(UNITS_PER_SECOND / UNITS_PER_MILLISECOND, seconds);
    }

    /**
     * Here units is a count of multiplicity-sized steps; the product is the milliseconds to add to
     * the instant.
     */
    private Time addMillis(long multiplicity, long units) {
            //at this point what we are doing is setting this calendar to an
            //accurate time in the future, it doesn't matter what this time
            //zone is, what matters is that we get the computation correct
        long milliSeconds = units * multiplicity;
        
            //get the local time, this is not set;
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(calendar.getTimeInMillis() + milliSeconds);
         
        return new Time(calendar, m_tzOriginator, m_tzLocal);        
    }

        /**
        * Add  year(s) to the time instance of the calendar instance
        * 
        * @param year to add to the value of the year for this time instance.
        * @return a new Time instance with the calendar instance for this instance.
        */
    public Time addYears(int year) {

            //get the local calendar,
        Calendar calendar = getCalendar();

            //add the number of years
        calendar.add(Calendar.YEAR, year);
        
            //return the new calendar
        return new Time(calendar, m_tzOriginator, m_tzLocal);
    }

    /**
     * Null sorts before any non-null value, and two nulls compare as equal.
     */
    public static int compare(Time obj1, Time obj2) {
        int result = 0;

            //if the times are not equal then at this point test which is greater than another
        if (obj1 != null && obj2 != null){
                //convert the first time value to UTC
             obj1 = obj1.toUniversalTime();
                //convert the second time value to UTC
             obj2 = obj2.toUniversalTime();

                //convert both times to wfc units
             long he = obj1.toLong();
             long me = obj2.toLong();

                //if the first time is greater than the second time, return the value 1
            if (he > me)
            {
                result = 1;
            }
                else 
                
                //if the second time is greater than the first time, return the value -1    
            if (he < me)
            {
                result = -1;
            }
        }
        else if (obj1 != null && obj2 == null){
            result = 1;
        }
        else if (obj1 == null && obj2 != null){
            result = -1;
        }

        return result;
    }

    public int compareTo(Time time) {
        return compare(this, time);
    }

    /**
     * Compares toLong values, which include the zone offset, so the same instant in two zones is
     * not equal here, whereas compare treats it as equal.
     */
    public boolean equals(Object obj) {
        boolean result = false;

            //if the object is not null
        if (obj != null){
            
                //if the object class and the current time class are the same,
                //then compare the wfc time values
            if (obj.getClass() == getClass()){
                result = this.toLong() == ((Time) obj).toLong();
            }
        }
        return result;
    }
    
        private String format(String str) {
            
            String result = null;
            
                //build the simple date format object
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str);

                //set the simple date format timeZone according to the calendar timeZone
            simpleDateFormat.setTimeZone(m_cal.getTimeZone());

                //format the date according to this rules
            result = simpleDateFormat.format(m_cal.getTime());
            
            return result;
        }
    
    public String formatLongDate() {
        return format("EEEEEEEEE, MMMMMMMMMM dd, yyyy");
    }

    public String formatLongTime() {
        return format("h:mm:ss a");
    }

    public String formatShortDate() {
        return format("M/dd/yyyy");
    }

    public String formatShortTime() {
        return format("H:mm");
    }

    public Time getDate() {
        Calendar calendar = getCalendar();
            
            //truncate the time using the calendar
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // Clearing the fields sets them to zero; HOUR_OF_DAY is set instead, so that hour is
        // cleared as well.
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
                
            //create this calendar in the Date component
        Time t = new Time(calendar, m_tzOriginator, m_tzLocal);
        
        return t;        
    }

    public int getDay() {
        Calendar calendar = getCalendar();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getDayOfWeek() {
        Calendar calendar = getCalendar();
        
            //the calendar is 1 - (sunday to saturday) where as we need to be 0 - (sunday to saturday)
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public int getDayOfYear() {
        Calendar calendar = getCalendar();
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    public int getHour() {
        Calendar calendar = getCalendar();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMillis() {
        Calendar calendar = getCalendar();
        return calendar.get(Calendar.MILLISECOND);
    }

    public int getMinute() {
        Calendar calendar = getCalendar();
        return calendar.get(Calendar.MINUTE);
    }

    public int getMonth() {
        Calendar calendar = getCalendar();
        
            //the calendar is 0 - (zero to eleven) where as we need to be 1 - (jan to dec)
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getSecond() {    
        Calendar calendar = getCalendar();
        return calendar.get(Calendar.SECOND);
    }

    public Time getTimeOfDay() {
        Calendar calendar = getCalendar();

            //keep the time of day on the date 12/30/1899
        calendar.set(
                1899,
                11,
                30,
                getHour(),
                getMinute(),
                getSecond()
        );

            //return the new calendar
        return new Time(calendar, m_tzOriginator, m_tzLocal);
    }

    /**
     * 
     * @return the time zone for this time instance.
     */
    public TimeZone getTimeZone() {
        return m_cal.getTimeZone();
    }

    public int getYear() {
        Calendar calendar = getCalendar();
        return calendar.get(Calendar.YEAR);
    }
    
    /**
     * 
     * @param value 
     * @return the number of milliseconds that are in units with microseconds and lower.
     */
    private static long getMs(long value) {
        // Millisecond part within the current second: units to whole milliseconds, minus whole
        // seconds times 1000.
        return value/10000 - (value/10000000)*1000;
     }

    public Time setDate(Time date) {
        Calendar calendar = getCalendar();

            //transfer the date from this calendar to that one
        calendar.set(
                date.getYear(),
                date.getMonth() - 1,
                date.getDay()        
        );

            //return the new calendar
        return new Time(calendar, m_tzOriginator, m_tzLocal);        
    }

    public Time setTimeOfDay(Time time) {

        Calendar calendar = getCalendar();

            //transfer the time of day from that calendar to this one
        calendar.set(Calendar.HOUR_OF_DAY, time.getHour());
        calendar.set(Calendar.MINUTE, time.getMinute());
        calendar.set(Calendar.SECOND, time.getSecond());
        calendar.set(Calendar.MILLISECOND, time.getMillis());

            //return the new calendar
        return new Time(calendar, m_tzOriginator, m_tzLocal);
    }

    public double toDouble() {
        return wfcTimeToOleTime(toLong());
    }
    
        /**
         * This method is used to change this time UTC to the machine local time.
         * 
         * @return This is a new time instance with the values that represent the
         * local time.
         */
    public Time toLocalTime (){
            //Return the best guess for the localTimeZone
        return toTimeZone(m_tzLocal != null ? m_tzLocal : TimeZone.getDefault());
    }
    
        /**
         * This method is used to change this time to the originator's time zone.
         * 
         * @return This is a new time instance with the values that represent the
         * originator time.
         */
    public Time toOriginatorTime (){
            //Return the best guess for the originator time zone
        return toTimeZone(m_tzOriginator != null ? m_tzOriginator : TimeZone.getDefault());
    }    

    public long toLong() {
                
        // Milliseconds from 1/01/0001 of the instant, then the zone and daylight offset are added,
        // so the result is a local wall-clock time in units.
        long lm = m_cal.getTimeInMillis() + WFC_MILLIS_TO_1970;
        
        lm = lm + m_cal.get(Calendar.ZONE_OFFSET) + m_cal.get(Calendar.DST_OFFSET);
        
        return (lm * UNITS_PER_MILLISECOND);
    }
    

    public String formatRemoveTimeZone() {
        return format("M/d/yyyy h:mm:ss a");
        
    }

    public String toString() {
        return format("M/d/yyyy h:mm:ss a z");    
    }
    
        /**
         * This method will change this time to such a time that the object
         * can be used in a locale which is describe by the <code>newTimeZone</code>
         * 
         * @param newTimeZone
         * @return new Time instance that represent the receiver time value in a
         * time zone given by <code>newTimeZone</code>.
         */
    public Time toTimeZone (TimeZone newTimeZone){
            //Get a calendar from the newTimeZone
        return new Time(getCalendar(newTimeZone), m_tzOriginator, m_tzLocal);
    }

        /**
         * This method will change this time to such a time that the object
         * will and only be used in UTC timeZone
         * 
         * @return new Time instance that represent the receiver time as an UTC time
         * value 
         */
    public Time toUniversalTime (){
            //Return UTC time
        return toTimeZone(TimeZone.getTimeZone("UTC") );
    }    
}
