package com.allevia.compatibility.ui.plantscheduler;

import com.allevia.compatibility.ui.Time;

import java.io.Serializable;

/**
 * Holds one same-day time span by hour and minute only; setTime keeps every value clamped and the
 * end never earlier than the start.
 */
public class WorkBlock implements Serializable
{

    /**
     * New WorkBlock Object for shift schedules, starting and ending at 0:00.
     */
    public WorkBlock(){
        // Both ends at 0:00 gives a zero-length block that still counts 0:00 as during it.
        setTime(0,0,0,0);
    }

    /**
     * New WorkBlock Object for shift schedules
     * @param sh the start hour
     * @param sm the start minute
     * @param eh the end hour
     * @param em the end minute
     */
    public WorkBlock(int sh, int sm, int eh, int em) {
    	setTime(sh, sm, eh, em);
    }

    /** Returns a cloned copy of this object. */
    public Object clone() {
        return duplicate();
    }

    /** Returns a cloned copy of this object. */
    protected WorkBlock duplicate() {
        return new WorkBlock(m_startHour, m_startMinute, m_endHour, m_endMinute);
    }

    /** @return the hour of day at which this block ends (0 <= x < 24). */
    public int getEndHour() {
        return m_endHour;
    }

    /** @return the minute of hour at which this block ends (0 <= x < 60). */
    public int getEndMinute() {
        return m_endMinute;
    }

    /** @return the end time of the block as a Time object.
     */
    public Time getEndTime() {
    	Time t = new Time();
        // The date comes from a freshly constructed Time, so only the hour and minute are taken
        // from this block; seconds are always 0.
        return new Time(t.getYear(), t.getMonth(), t.getDay(), m_endHour, m_endMinute, 0);
    }

    /** @return the length of this shift in hours. */
    public double getLength() {
        // Minutes become fractions of an hour: 8:30 to 12:15 gives 12.25 - 8.5 = 3.75.
        return ((double)m_endHour + (double)m_endMinute/60.00) -
               ((double)m_startHour+(double)m_startMinute/60.00);
    }
    /** @return The amount of time between the current time and the end time in hours.
      * @param current a Time object containing the current time.
      */
    protected double getLengthToEnd(Time current) {
    	double len = 0.00;
    	// A time outside the block yields 0, not a negative length; at 10:20 in an 8:00 to 12:00
    	// block this gives 12.0 - 10.333 = 1.667.
    	if(isDuring(current))len = ((double)m_endHour + (double)m_endMinute/60.00) -
    				((double)current.getHour()+(double)current.getMinute()/60.00);
        
        return len;
    }

    /** @return the hour of day at which this block starts (0 <= x < 24). */
    public int getStartHour() {
        return m_startHour;
    }

    /** @return the minute of hour at which this block starts (0 <= x < 60). */
    public int getStartMinute() {
        return m_startMinute;
    }

    /** @return the start time of the block as a Time object.
     */
    public Time getStartTime()
    {
        Time startTime = new Time();
        return makeStartTime(startTime);
    }

    /** Returns true if this block is later than the specified block.
        @param b a block to test against
    */
    public boolean isAfter(WorkBlock b)
    {
        boolean result = false;
        // Compares this start with the other block's end, so a block starting exactly when the
        // other ends is not after it.
        if (m_startHour > b.m_endHour)
            result = true;
        else if (m_startHour == b.m_endHour && m_startMinute > b.m_endMinute)
            result = true;
        return result;
    }

    /** Returns true if the specified time is later than the end of this block.
        @param when a time to test against
    */
    public boolean isAfter(Time when)
    {
        boolean result = false;

        // The time is after this block if its hour is past the end hour,
        // or equal to the end hour with a later minute.
        if (when.getHour() > m_endHour)
            result = true;
        else if (when.getHour() == m_endHour && when.getMinute() > m_endMinute)
            result = true;

        return result;
    }

    /** Returns true if the specified time is earlier than the start of this block.
        @param when a time to test against
    */
    public boolean isBefore(Time when)
    {
        boolean result = false;

        // The time is before this block if its hour is less than the start hour,
        // or equal to the start hour with an earlier minute.
        if (when.getHour() < m_startHour)
            result = true;
        else if (when.getHour() == m_startHour && when.getMinute() < m_startMinute)
            result = true;

        return result;
    }

    /** Returns true if the specified time falls within this block. */
    public boolean isDuring(Time when)
    {
        // Both ends are inclusive, so a time equal to the start or end minute counts as during the
        // block.
        return !isBefore(when) && !isAfter(when);
    }

    /** Returns true if this block overlaps the specified block. */
    public boolean isOverlapping(WorkBlock b)
    {
        int value = 0;
        // The condition is evaluated and its outcome decides the result; touching ends count as
        // overlapping.
        if (b.m_endHour >= m_startHour && (b.m_endHour != m_startHour || b.m_endMinute >= m_startMinute)
                && b.m_startHour <= m_endHour
                && (b.m_startHour != m_endHour || b.m_startMinute <= m_endMinute))value = 1;
        
        return value == 1;
    }

    /**
     * Creates a Time object based upon the specified date time and the start hour and minute of this WorkBlock.
     * @param t a time containing the date to use for the returned Time object.
     * @return a Time object with the date portion filled in by 't' and filled with the start time.
     */
    protected Time makeStartTime(Time t) {
    	return new Time(t.getYear(), t.getMonth(), t.getDay(), m_startHour, m_startMinute, 0);
    }

    /**
     * Sets the time for this WorkBlock, clamping the values to valid ranges.
     * @param sh The start hour.
     * @param sm The start minute.
     * @param eh The end hour.
     * @param em The end minute.
	 */
    protected void setTime(int sh, int sm, int eh, int em){
    	// check hour range
        if (eh<0) eh = 0;
        // Out-of-range values are clamped rather than rejected, so 25 becomes 23 and -1 becomes 0.
        if (eh>23) eh = 23;
        if (sh<0) sh = 0;
        if (sh>23) sh = 23;

        // check minute range
        if (em<0) em = 0;
        if (em>59) em = 59;
        if (sm<0) sm = 0;
        if (sm>59) sm = 59;

        // Keep the ending hour / minute after the starting hour / minute.
        if(eh<sh)eh=sh;
        // This runs after the hour fix so that equal hours also have their minutes ordered: 10:30
        // to 9:15 becomes 10:30 to 10:30.
        if(eh<=sh && em < sm)em=sm;

        // Assign the validated values.
        m_startHour = sh;
        m_startMinute = sm;
        m_endHour = eh;
        m_endMinute = em;
    }

    //////////////////////////////////////////////////////////////////////
    // Data members
    //////////////////////////////////////////////////////////////////////
    private int m_startHour;
    private int m_startMinute;
    private int m_endHour;
    private int m_endMinute;
}
