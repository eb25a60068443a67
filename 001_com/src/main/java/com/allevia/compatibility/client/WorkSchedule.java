/*
 * A client-side work schedule backed by a DWorkSchedule data object, holding a repeating cycle of
 * indexed work days, dated exception days, shift references and user-defined attributes.
 * initialize builds the transient support lists from the data object, and getInnerData writes
 * their contents back into it before serialization or privilege access. Time queries first map a
 * Time to a day through getWorkDayForTime, where a matching exception day wins over the cycle
 * position. getNextWorkEvent_, getCurrentWorkEvent and getProjectedTime then walk work events
 * forward or backward from there. Saving, deleting and refreshing go through the server's work
 * schedule manager, and deserialization re-registers the object in that manager's cache.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.ui.plantscheduler.Duration;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DExceptionDay;
import com.allevia.plantops.common.dataobjects.DWorkDay;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;
import com.allevia.plantops.common.utility.DataObjectUtility;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class WorkSchedule extends Categorical implements ILinkObject, INamedUDA,
        IUpdateDeleteAccessControlled, Serializable {
    /**
     * Length of the day cycle given to a schedule created with the server-only constructor.
     */
    public static final int DEFAULT_NUM_DAYS = 7;
    /**
     * The backing data object and the only non-transient instance field, so it is all that default
     * serialization writes; every support object below is rebuilt from it by initialize.
     */
    private DWorkSchedule dworkSchedule;
    /**
     * Cycle length used by getWorkDayForTime's modulo. initialize resets it to the length of the
     * data object's work day array (0 when the array is null), and setNumDays changes it.
     */
    private transient int numDays = 0;
    private transient UDAInstance udaSupport;

    /**
     * Work days, exception days and shift references live in these lists while the object is in
     * use; they reach dworkSchedule only when getInnerData copies them back.
     */
    private transient WorkDaySupport workDaySupport;
    private transient ExceptionDaySupport exceptionDaySupport;
    private transient ShiftListSupport shiftSupport;

    protected WorkSchedule(DWorkSchedule dData, Server server) {
        super(dData, server);
        this.dworkSchedule = dData;
        // initialize must run here, because every accessor below dereferences the support objects
        // it creates.
        initialize(dworkSchedule);
    }

    protected WorkSchedule(Server server) {
        this(new DWorkSchedule(), server);
        // After initialize has set numDays from the new data object, setNumDays adds work days for
        // indexes from that count up to DEFAULT_NUM_DAYS - 1.
        markNew();
        // A new schedule starts with one week of work days.
        setNumDays(DEFAULT_NUM_DAYS);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        // defaultReadObject restores only dworkSchedule; the transient supports are null at this
        // point, so initialize takes its construction branches rather than its refresh branches.
        in.defaultReadObject();
        initialize(dworkSchedule);
        // The revived object is registered with the default server's work schedule manager cache,
        // not with the server it was created under.
        ServerImpl.getDefaultServer().getWorkScheduleManager().addObjectToCache(this);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Copies the current work days, exception days, shift keys and UDAs into dworkSchedule, so
        // the serialized data object reflects in-memory edits.
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Returns the display name plus the lowest number not already used by an exception day. With
     * "N 1" and "N 2" present it returns "N 3"; with only "N 2" present it returns "N 1".
     */
    private String generateExceptionDayName() {
        String prefix = ClassUtility.getDisplayName(ExceptionDay.class) + " ";
        int i = 1;

        while (getExceptionDay(prefix + i) != null) {
            i++;
        }
        return prefix + i;
    }

    public synchronized ExceptionDay addExceptionDay(Time date) {
        ExceptionDay ed = new ExceptionDay(this);
        ed.setName(generateExceptionDayName());
        // A null date leaves the new exception day's date as ExceptionDay sets it by default.
        if (date != null) {
            ed.setExceptionDate(date);
        }
        exceptionDaySupport.addObject(ed);
        return ed;
    }

    public synchronized void addShift(Shift shift) throws IllegalArgumentException {
        shiftSupport.addObject(shift);
    }

    protected synchronized void fireSaved() {
        super.fireSaved();

        // Propagate to children
        if (workDaySupport != null) {
            List dwdList = workDaySupport.getAllObjects();
            for (Iterator dwd_iter = dwdList.listIterator(); dwd_iter.hasNext();) {
                WorkDay workday = (WorkDay) dwd_iter.next();
                workday.parentSaved();
            }
        }

        if (exceptionDaySupport != null) {
            List dwdList = exceptionDaySupport.getAllObjects();
            for (Iterator dwd_iter = dwdList.listIterator(); dwd_iter.hasNext();) {
                ExceptionDay exceptionDay = (ExceptionDay) dwd_iter.next();
                exceptionDay.parentSaved();
            }
        }
    }

    public String getClassType() {
        return "WorkSchedule";
    }

    public synchronized AccessPrivilege getDeletePrivilege() {
        AccessPrivilege priv = null;

        try {
            // getInnerData syncs the children and returns dworkSchedule, which carries the
            // privilege key that is cast and read here.
            IUDAccessControlled ac = (IUDAccessControlled) getInnerData();
            priv = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(ac.getDeletePrivilegeKey());
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getDeletePrivilege()");
        }

        return priv;
    }

    public synchronized ExceptionDay getExceptionDay(long key) {
        return (ExceptionDay) exceptionDaySupport.getObject(key);
    }

    public synchronized ExceptionDay getExceptionDay(String name) {
        return (ExceptionDay) exceptionDaySupport.getObject(name);
    }

    public synchronized Vector<ExceptionDay> getExceptionDays() {
        // Returns a new Vector, so callers can change the result without altering the support
        // list.
        return new Vector(exceptionDaySupport.getAllObjects());
    }

    /**
     * Filters exception days by dateMatches, keeping support-list order; getWorkDayForTime uses
     * only the first match.
     */
    public Vector<ExceptionDay> getExceptionDays(Time time) {
        Vector schedules = new Vector();
        Vector<ExceptionDay> eday_vec = getExceptionDays();
        for (int i = 0, n = eday_vec.size(); i < n; i++) {
            ExceptionDay exceptionDay = eday_vec.get(i);
            if (exceptionDay.dateMatches(time)) {
                schedules.add(exceptionDay);
            }
        }
        return schedules;
    }

    protected synchronized Object getInnerData() {
        // Fills the parent's inner data and then this schedule's child arrays, and returns the
        // same dworkSchedule instance. The privilege getters and setters and writeObject depend on
        // that instance being current.
        super.getInnerData();
        dworkSchedule.setWorkDays((DWorkDay[]) workDaySupport.getInnerData());
        dworkSchedule.setExceptionDays((DExceptionDay[]) exceptionDaySupport.getInnerData());

        dworkSchedule.setShiftKeys(shiftSupport.getInnerData());
        dworkSchedule.setUserDefinedAttributes(udaSupport.getInnerData());
        return dworkSchedule;
    }

    /**
     * Adds links for work days, then exception days, then shifts to acc.
     */
    public void getLinkedObject(List acc) {
        appendLinks(acc, getWorkDays());
        appendLinks(acc, getExceptionDays());
        appendLinks(acc, getShifts());
    }

    public synchronized boolean equals(Object obj) {
        boolean result = false;
        // An unsaved schedule (key <= 0) equals only itself; a saved one equals any WorkSchedule
        // with the same key, even a different instance.
        if (obj instanceof WorkSchedule) {
            if (getKey() <= 0) {
                result = this == (WorkSchedule) obj;
            } else {
                result = getKey() == ((WorkSchedule) obj).getKey();
            }
        }
        return result;
    }

    /**
     * Walks back one calendar day per call and returns the last element of the first non-empty
     * event list it finds. Starting from iteration 0 with a 7-day cycle, it checks at most 8
     * earlier days (iterations 0 to 7) before the call with iteration 8 returns null.
     */
    private WorkEvent getPreviousWorkDayLastWorkEvent(Time baseTime, int iteration) {
        // Max out at number of iterations equal to number of WorkDays.

        if (iteration > getNumDays()) {
            return null;
        }

        if (baseTime == null) {
            // A null base time is replaced by a default-constructed Time.
            baseTime = new Time();
        }

        WorkEvent lastEventPrevWorkDay = null;

        // Iterate backwards from baseTime until we find prior WorkEvents.
        Time previousDay = baseTime.addDays(-1);
        WorkDay prevWorkDay = getWorkDayForTime(previousDay);
        // A day with no WorkDay, for example one before the schedule start, is treated as having
        // no events, so the walk moves on to the day before it.
        List evt_list = (prevWorkDay == null) ?
                        new Vector() :
                        prevWorkDay.getWorkEvents();
        if (evt_list.isEmpty()) {
            // Navigate back another day.
            iteration++;
            lastEventPrevWorkDay = getPreviousWorkDayLastWorkEvent(previousDay, iteration);
        } else {
            lastEventPrevWorkDay = (WorkEvent) evt_list.get(evt_list.size() - 1);
        }
        return lastEventPrevWorkDay;
    }

    /**
     * Returns the event in effect at baseTime, found from the next event at or after it. Example
     * with events 08:00 and 16:00: at 10:30 the next event is 16:00 at index 1, so the current one
     * is 08:00. At 07:00 the next event is 08:00 at index 0 on the same day, so the last event of
     * an earlier day is used. Returns null when no next event exists.
     */
    public WorkEvent getCurrentWorkEvent(Time baseTime) {
        WorkEvent currWorkEvent = null;

        WorkEvent nextWorkEvent = getNextWorkEvent(baseTime);

        if (nextWorkEvent != null) {
            // If the next WorkEvent's time is equal to the baseTime, then the
            // next WorkEvent is the current WorkEvent.
            if (nextWorkEvent.getHour() == baseTime.getHour() &&
                nextWorkEvent.getMinute() == baseTime.getMinute()) {
                currWorkEvent = nextWorkEvent;
            } else {
                // Not found yet.  See if there are WorkEvents defined on the
                // WorkDay.
                WorkDay nextEventWorkDay = nextWorkEvent.getParent();
                int index = nextEventWorkDay.getWorkEventIndex(nextWorkEvent);

                // Uses list position, so the result is the event stored just before the next one
                // in its day's list.
                if (index > 0) {
                    currWorkEvent = nextEventWorkDay.getWorkEvents().get(index - 1);
                } else {
                    // Get the last WorkEvent from the WorkDay that ocurred before
                    // the next WorkEvent and prior to the baseTime;
                    // if the previous base time falls on the day before, then use
                    // the last WorkEvent for the previous day.

                    // Get the WorkDay that matches the current base time.
                    // If this is the WorkDay for the next WorkEvent, then we
                    // need to backup.
                    WorkDay baseTimeWorkDay = getWorkDayForTime(baseTime);
                    // Different keys mean the next event was found on a later day, so baseTime's
                    // own day has no events left after baseTime, and its last event, if any, is
                    // the one in effect.
                    if (baseTimeWorkDay.getKey() != nextWorkEvent.getParent().getKey()) {
                        List prevWorkDayWE_list = baseTimeWorkDay.getWorkEvents();
                        if (!prevWorkDayWE_list.isEmpty()) {
                            currWorkEvent = (WorkEvent) prevWorkDayWE_list.get(prevWorkDayWE_list.size() - 1);
                        }
                    }

                    if (currWorkEvent == null) {
                        // Find prior WorkEvent.
                        currWorkEvent = getPreviousWorkDayLastWorkEvent(baseTime, 0);
                    }
                }
            }
        }

        return currWorkEvent;
    }

    public synchronized Time getNextEventTime(Time baseTime) {
        Time nextEventTime = null;
        // Element 1 is a Time on the date where the event was found, with the event's hour and
        // minute and zero seconds; it is null when no event is found.
        Object[] aResult = getNextWorkEvent_(baseTime, true, null, null);
        WorkEvent workEvent = (WorkEvent) aResult[0];
        if (workEvent != null) {
            // The returned time is built on the day where the event was found.
            nextEventTime = (Time) aResult[1];
        }
        return nextEventTime;
    }

    public synchronized WorkEvent getNextWorkEvent(Time baseTime) {
        Object[] aResult = getNextWorkEvent_(baseTime, true, null, null);
        return ((WorkEvent) aResult[0]);
    }

    /**
     * Both filters apply to the same event: it must satisfy the shift array and the resource
     * array.
     */
    public synchronized WorkEvent getNextWorkEvent(Time baseTime, SemanticProperty[] aarSemanticPropertyShift, SemanticProperty[] aarSemanticPropertyResource) {
        Object[] aResult = getNextWorkEvent_(baseTime, true, aarSemanticPropertyShift, aarSemanticPropertyResource);
        return ((WorkEvent) aResult[0]);
    }

    /**
     * Returns {event, time}, both null when nothing is found or baseTime has no WorkDay. It scans
     * baseTime's day for the earliest event at or after hour:minute that passes both filters,
     * comparing hour and minute rather than trusting list order. Example with events 06:00, 14:00
     * and 22:00: baseTime 14:00 gives 14:00, and 22:01 moves on to the next day's 06:00.
     */
    private Object[] getNextWorkEvent_(Time baseTime, boolean bTestForApplicableWorkEvent, SemanticProperty[] aarSemanticPropertyShift, SemanticProperty[] aarSemanticPropertyResource) {

        Object[] aResult = new Object[2];

        WorkEvent nextWorkEventResult = null;
        Time nextWorkEventTime = null;
        int hour = baseTime.getHour();
        int minute = baseTime.getMinute();

        // The global hasWorkEvent check runs only on the outermost call; the day-by-day recursion
        // passes false, so the schedule is scanned once per query.
        if (bTestForApplicableWorkEvent == true && hasWorkEvent(aarSemanticPropertyShift, aarSemanticPropertyResource) == false) {
            aResult[0] = nextWorkEventResult;
            aResult[1] = nextWorkEventTime;
            return aResult;
        }

        WorkDay workDay = getWorkDayForTime(baseTime);
        if (workDay != null) {
            List<WorkEvent> we_list = workDay.getWorkEvents();
            for (int i = 0, n = we_list.size(); i < n; i++) {
                WorkEvent we = we_list.get(i);
                if ((we.getHour() > hour || (we.getHour() == hour && we.getMinute() >= minute)) && we.hasShiftSemanticProperty(aarSemanticPropertyShift) && we.hasResourceSemanticProperty(aarSemanticPropertyResource)) {
                    if (nextWorkEventResult == null) {
                        nextWorkEventResult = we;
                        // The time is built on baseTime's date, so a result found by the recursive
                        // call below carries that later day's date.
                        nextWorkEventTime = new Time(baseTime.getYear(), baseTime.getMonth(), baseTime.getDay(), we.getHour(), we.getMinute(), 0);
                    } else {
                        if (we.getHour() < nextWorkEventResult.getHour() || (we.getHour() == nextWorkEventResult.getHour() && we.getMinute() < nextWorkEventResult.getMinute())) {
                            nextWorkEventResult = we;
                            nextWorkEventTime = new Time(baseTime.getYear(), baseTime.getMonth(), baseTime.getDay(), we.getHour(), we.getMinute(), 0);
                        }
                    }

                }
            }

            if (nextWorkEventResult == null) {
                // If there is no WorkEvent remaining for the baseTime WorkDay
                // (based on the hour/minute), then get the next WorkDay and
                // check its schedule to find the next WorkEvent.
                Object[] aNextResult = getNextWorkEvent_(new Time(baseTime.getYear(), baseTime.getMonth(), baseTime.getDay() + 1), false, aarSemanticPropertyShift, aarSemanticPropertyResource);
                nextWorkEventResult = (WorkEvent) aNextResult[0];
                nextWorkEventTime = (Time) aNextResult[1];
            }
        }

        aResult[0] = nextWorkEventResult;
        aResult[1] = nextWorkEventTime;
        return aResult;
    }

    public synchronized int getNumDays() {
        return numDays;
    }

    /**
     * Returns, in a Response, the Time reached after nHours:nMinutes of work counted from a
     * default-constructed Time. Errors are caught, logged and returned as the exception's Response
     * instead of being thrown.
     */
    public synchronized Response getProjectedTime(int nHours, int nMinutes, SemanticProperty[] aarSemanticPropertyShift, SemanticProperty[] aarSemanticPropertyResource) {

        Response result = new Response();

        try {
            Time baseTime = new Time();
            // Negative input becomes an AlleviaException, which the catch below turns into the
            // returned Response.
            if (nHours < 0 || nMinutes < 0) {
                throw ErrorHandling.createAlleviaException(new RuntimeException("Invalid time specified. " + nHours + ":" + nMinutes), getServer());
            }

            // With no filters at all, the result is plain clock arithmetic and work events are
            // ignored.
            if (DataObjectUtility.isNullArray(aarSemanticPropertyShift) && DataObjectUtility.isNullArray(aarSemanticPropertyResource)) {
                baseTime = baseTime.addHours(nHours).addMinutes(nMinutes);
                result.setResult(baseTime);
                return result;
            } else if (hasShiftSemanticProperty(aarSemanticPropertyShift) == false && hasResourceSemanticProperty(aarSemanticPropertyResource) == false) {
                // Unable to locate the appropriate SemanticProperty; raise a Allevia exception.
                throw ErrorHandling.createAlleviaException(new RuntimeException("Cannot find any WorkEvent that contains a matching SemanticProperty for the specified shift & resource SemanticProperty arrays."), getServer());
            }

            // Hours and minutes are folded into one decimal hour string, for example 2 h 30 min
            // becomes "2.5h".
            String sDuration = String.valueOf(nHours + nMinutes / 60.0) + "h";
            Duration durationLeft = new Duration(sDuration);

            WorkEvent currentWorkEvent = getCurrentWorkEvent(baseTime);
            // When the event in effect now fails either filter, counting starts at the next event
            // that passes both, and baseTime jumps to that event's time.
            if (currentWorkEvent == null || currentWorkEvent.hasShiftSemanticProperty(aarSemanticPropertyShift) == false || currentWorkEvent.hasResourceSemanticProperty(aarSemanticPropertyResource) == false) {
                /**
                 * Basically, the current work event does not match the desired
                 * SemanticProperty from the baseTime on. Therefore, we may need
                 * the next WorkEvent matching the criteria.
                 */
                Object[] aNextResult = getNextWorkEvent_(baseTime, true, aarSemanticPropertyShift, aarSemanticPropertyResource);
                WorkEvent nextWorkEvent_ = (WorkEvent) aNextResult[0];
                baseTime = (Time) aNextResult[1];

                if (nextWorkEvent_ == null) {
                    // Unable to locate the appropriate SemanticProperty; raise
                    // a Allevia exception.
                    throw ErrorHandling.createAlleviaException(new RuntimeException("Cannot find any WorkEvent that contains a matching SemanticProperty for the specified shift & resource SemanticProperty arrays."), getServer());
                }
            }

            do {
                // The one-minute step keeps getNextWorkEvent_ from returning the event at baseTime
                // again, since it includes an event at exactly baseTime's minute. Null filters
                // make every event boundary count.
                Object[] aNextResult = getNextWorkEvent_(baseTime.addMinutes(1), true, null, null);
                WorkEvent nextWorkEvent_ = (WorkEvent) aNextResult[0];
                Time nextTime = (Time) aNextResult[1];

                long delta = nextTime.toLong() - baseTime.toLong();

                // The whole gap between consecutive event times is taken off the remaining
                // duration, whatever the event reached.
                durationLeft = durationLeft.subtractDuration(new Duration(delta, "h"));

                baseTime = nextTime;

                // While work remains, an event that fails either filter is skipped: baseTime moves
                // to the next event that passes both, and the time in between is not subtracted.
                if (durationLeft.getHours() > 0 || durationLeft.getHourRemainder() / 600000000> 0) {
                    if (nextWorkEvent_.hasShiftSemanticProperty(aarSemanticPropertyShift) && nextWorkEvent_.hasResourceSemanticProperty(aarSemanticPropertyResource)) {
                        WorkEvent originalWorkEvent_ = nextWorkEvent_;
                    } else {
                        aNextResult = getNextWorkEvent_(baseTime, true, aarSemanticPropertyShift, aarSemanticPropertyResource);
                        WorkEvent originalWorkEvent_ = (WorkEvent) aNextResult[0];
                        baseTime = (Time) aNextResult[1];
                    }
                }
            }
            while (durationLeft.getHours() > 0 || durationLeft.getHourRemainder() / 600000000 > 0);

            // The loop can overshoot past the last boundary, so a negative remainder moves
            // baseTime back. For example, 2 h requested against a 3 h gap leaves -1 h, which moves
            // the result back one hour.
            if (durationLeft.getHours() < 0 || durationLeft.getHourRemainder() < 0) {
                baseTime = baseTime.addHours(durationLeft.getHours()).addMinutes(durationLeft.getHourRemainder() / 600000000);
            }

            result.setResult(baseTime);

        } catch (AlleviaException e) {
            result = e.getResponse();
            EventLog.logException(e, this, "getProjectedTime");
        }

        return result;
    }

    public synchronized Time getScheduleStartDay() {
        // Converted from the timestamp held in dworkSchedule; setScheduleStartDay stores only the
        // date part.
        return toTime(dworkSchedule.getScheduleStartDay());
    }

    public SemanticProperty getSemanticPropertyAtTime(Time when) {
        // Returns null for every time.
        return null;
    }

    public Vector getShifts() {
        // Casts the support's list to Vector instead of wrapping it in a new Vector as getWorkDays
        // and getExceptionDays do.
        return (Vector) shiftSupport.getAllObjects();
    }

    /**
     * Package-private access to the UDA support that initialize rebuilt.
     */
    synchronized UDAInstance getUDA() {
        return udaSupport;
    }

    public synchronized Object getUDA(String fieldName)
            throws AlleviaException {
        return udaSupport.getUDA(fieldName);
    }

    public synchronized AccessPrivilege getUpdatePrivilege() {
        AccessPrivilege priv = null;

        try {
            // Same lookup as getDeletePrivilege, using the update key; on failure it logs and
            // returns null.
            IUDAccessControlled ac = (IUDAccessControlled) getInnerData();
            priv = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(ac.getUpdatePrivilegeKey());
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getUpdatePrivilege()");
        }

        return priv;
    }

    public synchronized WorkDay getWorkDay(long key) {
        return (WorkDay) workDaySupport.getObject(key);
    }

    public synchronized WorkDay getWorkDay(String name) {
        return (WorkDay) workDaySupport.getObject(name);
    }

    /**
     * Linear scan for the first work day whose dayIndex equals index; returns null when none does.
     */
    public synchronized WorkDay getWorkDayByIndex(int index) {
        Vector<WorkDay> wd_vec = getWorkDays();
        WorkDay wd = null;
        for (int i = 0, n = wd_vec.size(); i < n; i++) {
            WorkDay workDay = wd_vec.get(i);
            if (workDay.getDayIndex() == index) {
                wd = workDay;
                break;
            }
        }
        return wd;
    }

    /**
     * Returns null when time or the schedule start is null, or when time is before the start. An
     * exception day whose date matches time wins; otherwise the cycle position is used.
     */
    public synchronized WorkDay getWorkDayForTime(Time time) {
        WorkDay day = null;

        Time startTime = getScheduleStartDay();

        if (time != null && startTime != null) {

            long baseTime = time.toLong();
            long scheduleStart = startTime.toLong();

            if (baseTime >= scheduleStart) {
                // The baseTime matches one of the exception day definitions
                // if the baseTime's date matches the exception date.
                Vector<ExceptionDay> exc_vec = getExceptionDays(time);
                if (exc_vec.size() > 0) {
                    // The first matching exception day in support order is returned, cast to
                    // WorkDay.
                    day = (WorkDay) exc_vec.get(0);
                } else {
                    // Compute # of days since the WorkSchedule start
                    long numDays = (baseTime - scheduleStart) / 864000000000L;

                    // Figure out how many days have cycled since the WorkDay
                    // starting day.
                    int index = (int) (numDays % getNumDays());

                    // Get WorkDay for index.
                    day = getWorkDayByIndex(index);
                }
            }
        }
        return day;
    }

    public synchronized Vector<WorkDay> getWorkDays() {
        // Returns a new Vector over the support's work days.
        return new Vector(workDaySupport.getAllObjects());
    }

    /**
     * Always 0, as is getWorkDayStartMinute.
     */
    public int getWorkDayStartHour() {
        return 0;
    }

    public int getWorkDayStartMinute() {
        return 0;
    }

    /**
     * True as soon as any event on any work day or exception day passes the resource filter; the
     * shift filter is not checked here.
     */
    private boolean hasResourceSemanticProperty(SemanticProperty[] aarSemanticProperty) {
        List workDayList = getWorkDays();
        for (int i = 0; i < workDayList.size(); i++) {
            WorkDay workDay = (WorkDay) workDayList.get(i);
            List workEventList = workDay.getWorkEvents();
            for (int j = 0; j < workEventList.size(); j++) {
                WorkEvent workEvent = (WorkEvent) workEventList.get(j);
                if (workEvent.hasResourceSemanticProperty(aarSemanticProperty)) {
                    return true;
                }
            }
        }

        List exceptionDayList = getExceptionDays();
        for (int i = 0; i < exceptionDayList.size(); i++) {
            ExceptionDay exceptionDay = (ExceptionDay) exceptionDayList.get(i);
            List workEventList = exceptionDay.getWorkEvents();
            for (int j = 0; j < workEventList.size(); j++) {
                WorkEvent workEvent = (WorkEvent) workEventList.get(j);
                if (workEvent.hasResourceSemanticProperty(aarSemanticProperty)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same search as hasResourceSemanticProperty, using the shift filter alone.
     */
    private boolean hasShiftSemanticProperty(SemanticProperty[] aarSemanticProperty) {
        List workDayList = getWorkDays();
        for (int i = 0; i < workDayList.size(); i++) {
            WorkDay workDay = (WorkDay) workDayList.get(i);
            List workEventList = workDay.getWorkEvents();
            for (int j = 0; j < workEventList.size(); j++) {
                WorkEvent workEvent = (WorkEvent) workEventList.get(j);
                if (workEvent.hasShiftSemanticProperty(aarSemanticProperty)) {
                    return true;
                }
            }
        }

        List exceptionDayList = getExceptionDays();
        for (int i = 0; i < exceptionDayList.size(); i++) {
            ExceptionDay exceptionDay = (ExceptionDay) exceptionDayList.get(i);
            List workEventList = exceptionDay.getWorkEvents();
            for (int j = 0; j < workEventList.size(); j++) {
                WorkEvent workEvent = (WorkEvent) workEventList.get(j);
                if (workEvent.hasShiftSemanticProperty(aarSemanticProperty)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Unlike the two methods above, requires a single event to pass both filters. The outer loop
     * stops once a match is found, though the inner loop finishes the current day.
     */
    private boolean hasWorkEvent(SemanticProperty[] aarSemanticPropertyShift, SemanticProperty[] aarSemanticPropertyResource) {
        boolean bHasWorkEvent = false;

        List dayList = new Vector(getWorkDays());
        dayList.addAll(getExceptionDays());
        for (int i = 0; i < dayList.size() && !bHasWorkEvent; i++) {
            List workEventList = ((WorkDay) dayList.get(i)).getWorkEvents();
            for (int j = 0; j < workEventList.size(); j++) {
                WorkEvent workEvent = (WorkEvent) workEventList.get(j);
                if (workEvent.hasShiftSemanticProperty(aarSemanticPropertyShift) && workEvent.hasResourceSemanticProperty(aarSemanticPropertyResource)) {
                    bHasWorkEvent = true;
                }
            }
        }
        return bHasWorkEvent;
    }

    private void initialize(DWorkSchedule dData) {
        // UDA and shift supports are always built new. Work day and exception day supports are
        // reused and refreshed when they already exist, so the same support instances survive a
        // setInnerData.
        udaSupport = new UDAInstance(this, dData.getUserDefinedAttributes());
        if (workDaySupport == null) {
            workDaySupport = new WorkDaySupport(this, dData.getWorkDays());
        } else {
            workDaySupport.refresh(dData.getWorkDays());
        }

        // The day count follows the data object's array length, so a refresh can change the cycle
        // length without calling setNumDays.
        numDays = (dData.getWorkDays() == null) ? 0 : dData.getWorkDays().length;

        if (exceptionDaySupport == null) {
            exceptionDaySupport = new ExceptionDaySupport(this, dData.getExceptionDays());
        } else {
            exceptionDaySupport.refresh(dData.getExceptionDays());
        }
        shiftSupport = new ShiftListSupport(this, dData.getShiftKeys());
    }

    public synchronized void Delete(Time asOfTime, String changeControlData, AccessPrivilege priv)
            throws AlleviaException {
        // The deleted event fires only when the manager's delete returns without throwing.
        delete_(asOfTime, changeControlData, priv);
        fireDeleted();
    }

    protected synchronized void delete_(Time asOfTime, String changeControlData,
                                        AccessPrivilege priv) throws AlleviaException {
        getServerImpl().getWorkScheduleManager().delete(this, asOfTime, changeControlData, priv);
    }

    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getWorkScheduleManager().refresh(this);
    }

    public synchronized void removeExceptionDay(ExceptionDay exDay) {
        exceptionDaySupport.removeObject(exDay);
    }

    public synchronized void removeShift(Shift shift) throws Exception {
        shiftSupport.removeObject(shift);
    }

    protected synchronized void save_(Time asOfTime, String changeControlData,
                                      AccessPrivilege priv) throws AlleviaException {
        getServerImpl().getWorkScheduleManager().save(this, asOfTime, changeControlData, priv);
    }

    public synchronized void setDeletePrivilege(AccessPrivilege priv) {
        // Writes into dworkSchedule through the instance getInnerData returns. A null privilege is
        // stored as key -1, and listeners receive the old and new keys.
        IUDAccessControlled ac = (IUDAccessControlled) getInnerData();
        long oldVal = ac.getDeletePrivilegeKey();
        long newVal = (priv == null) ? -1 : priv.getKey();
        ac.setDeletePrivilegeKey(newVal);
        fireAccessPrivilegeChanged("deletePrivilegeKey", oldVal, newVal);
    }

    protected synchronized void setInnerData(DWorkSchedule dData) {
        super.setInnerData(dData);

        // Old shift and UDA supports are cleaned up and dropped only when previous data existed;
        // initialize then rebuilds them.
        if (dworkSchedule != null) {
            shiftSupport.cleanup();

            udaSupport.cleanup();

            shiftSupport = null;
            udaSupport = null;
        }
        dworkSchedule = dData;

        // A null dData leaves the shift and UDA supports null and fires no refreshed event.
        if (dworkSchedule != null) {
            initialize(dworkSchedule);
            fireRefreshed();
        }
    }

    /**
     * Same numbering as generateExceptionDayName, checked against work day names.
     */
    private String generateWorkDayName() {
        String prefix = ClassUtility.getDisplayName(WorkDay.class) + " ";
        int i = 1;

        while (getWorkDay(prefix + i) != null) {
            i++;
        }
        return prefix + i;
    }

    /**
     * Values of 0 or less are ignored, and an unchanged value fires nothing. Growing from 5 to 7
     * adds days with indexes 5 and 6 under the next free names; shrinking from 7 to 5 removes the
     * days with indexes 5 and 6, if present.
     */
    public synchronized void setNumDays(int newVal) {
        if (newVal > 0) {
            int oldVal = getNumDays();
            // numDays is set before the loops, which look days up by dayIndex and not by the
            // count.
            numDays = newVal;
            if (newVal > oldVal) {
                for (int i = oldVal; i < newVal; i++) {
                    WorkDay wd = new WorkDay(this);
                    wd.setDayIndex(i);
                    wd.setName(generateWorkDayName());
                    workDaySupport.addObject(wd);
                }
                firePropertyChange("numDays", oldVal, newVal);
            } else if (newVal < oldVal) {
                for (int i = newVal; i < oldVal; i++) {
                    WorkDay wd = getWorkDayByIndex(i);
                    if (wd != null) {
                        workDaySupport.removeObject(wd);
                    }
                }
                firePropertyChange("numDays", oldVal, newVal);
            }
        }
    }

    public synchronized void setScheduleStartDay(Time newVal) {
        Time oldVal = getScheduleStartDay();
        if (newVal == null) {
            dworkSchedule.setScheduleStartDay(null);
        } else {
            // Only year, month and day are kept, so any time of day is dropped. The event still
            // reports newVal as passed, and oldVal comes from the stored date.
            dworkSchedule.setScheduleStartDay(toTimestamp(new Time(newVal.getYear(), newVal.getMonth(), newVal.getDay())));
        }
        firePropertyChange("scheduleStartDay", oldVal, newVal);
    }

    protected synchronized void setShifts(List shifts) {
        shiftSupport.setObjects(shifts);
    }

    public synchronized void setUDA(Object uda, String fieldName)
            throws AlleviaException {
        udaSupport.setUDA(uda, fieldName);
    }

    public synchronized void setUpdatePrivilege(AccessPrivilege priv) {
        IUDAccessControlled ac = (IUDAccessControlled) getInnerData();
        long oldVal = ac.getUpdatePrivilegeKey();
        long newVal = (priv == null) ? -1 : priv.getKey();
        ac.setUpdatePrivilegeKey(newVal);
        fireAccessPrivilegeChanged("updatePrivilegeKey", oldVal, newVal);
    }

    // ********* Shifts **********
    class ShiftListSupport extends ReferenceListSupport {
        ShiftListSupport(AbstractClient owner, long[] data) {
            super(Shift.class, owner, data);
        }
    }

    /**
     * Converts between DWorkDay data and WorkDay objects owned by this schedule; toInnerData gives
     * the data of each child when getInnerData builds the DWorkDay array.
     */
    class WorkDaySupport extends DependentListSupport {
        WorkDaySupport(AbstractClient owner, DWorkDay[] data) {
            super(owner, data);
        }

        /**
         * Wraps each stored DWorkDay in a WorkDay whose parent is the owning schedule.
         */
        protected Object fromInnerData(Object data) {
            return new WorkDay((DWorkDay)data,(Categorical)this.owner);
        }

        protected Class getInnerType() {
            return DWorkDay.class;
        }

        protected Object toInnerData(Object data) {
            return ((WorkDay)data).getInnerData();
        }
    }

    /**
     * The same conversion for exception days, using DExceptionDay and ExceptionDay.
     */
    class ExceptionDaySupport extends DependentListSupport {
        ExceptionDaySupport(AbstractClient owner, DExceptionDay[] data) {
            super(owner, data);
        }

        protected Object fromInnerData(Object data) {
            return new ExceptionDay((DExceptionDay)data,(Categorical)this.owner);
        }

        protected Class getInnerType() {
            return DExceptionDay.class;
        }

        protected Object toInnerData(Object data) {
            return ((ExceptionDay)data).getInnerData();
        }
    }
}
