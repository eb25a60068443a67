package com.talvaria.workschedule;

import com.allevia.compatibility.client.WorkDay;
import com.allevia.compatibility.client.WorkEvent;
import com.allevia.compatibility.client.WorkSchedule;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.TriggerKey;
import org.quartz.impl.DirectSchedulerFactory;
import org.quartz.impl.JobDetailImpl;
import org.quartz.impl.triggers.CronTriggerImpl;

/**
 * This class is a very simple version of a scheduler that is based on quartz.
 * The WorkScheduler does execute a scheduling of jobs based on the given
 * WorkSchedule with all WorkDays and all WorkEvents where specified for the execution, too. 
 * WorkScheduler can be started and shutdown. A WorkScheduleListener provides an api
 * for the execution part. A WorkSchedule has to be linked by using the WorkScheduler.
 * 
 * @see WorkSchedule
 * 
 */
public class WorkScheduler {
	protected static final String WORK_SCHEDULER_JOB = "WorkSchedulerJob";
	protected static final String DEFAULT_JOB_NAME = "DEFAULT_JOB";

	/**
	 * A Vector with duplicates rejected by addWorkScheduleListener, so each listener is notified
	 * once per event.
	 */
	private Vector<WorkScheduleListener> listeners = new Vector<WorkScheduleListener>();
	/**
	 * Events waiting to be fired at the next trigger; they are cleared after firing.
	 */
	private Vector<WorkScheduleEvent> eventContainer = new Vector<WorkScheduleEvent>();
	/**
	 * The rest of the current day's events, still waiting for a trigger; it always ends with a
	 * WorkDay marker for the next day.
	 */
	private Vector<WorkScheduleEvent> awaitingWorkScheduleEvents = new Vector<WorkScheduleEvent>(); 
	private boolean started = false;
	private WorkSchedule workSchedule = null;

	protected Scheduler scheduler = null;
	
	boolean logEvent = false;
	
	/**
	 * Name of the single job that is active at any time; it is used both as the job key and as the
	 * trigger key.
	 */
	private String currentJobName = null;
	private Time startDay = null;
	
	public WorkScheduler(WorkSchedule workSchedule) {
		this.workSchedule = workSchedule;
	}
	
	protected void addWorkScheduleEvent(WorkScheduleEvent wse) {
		eventContainer.add(wse);
	}

	/**
	 * Adds an appropriated WorkScheduleListener for distributing
	 * watched scheduled actions.
	 * 
	 * @see WorkScheduleListener
	 * @see #removeWorkScheduleListener(WorkScheduleListener)
	 */
	public void addWorkScheduleListener(WorkScheduleListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	protected void fireWorkScheduleEvents() {
		// A listener that throws stops the loop, and then the container is not cleared.
		for (int i=0;i<eventContainer.size();i++)
			fireWorkScheduleEvent(eventContainer.get(i));
		eventContainer.removeAllElements();
	}
	
	protected void fireWorkScheduleEvent(WorkScheduleEvent wse) {
		for (int i=0;i<listeners.size();i++)
			listeners.get(i).workScheduleEvent(wse);
	}

	/**
	 * This method returns the day the scheduler is currently scheduling events for.
	 * 
	 * @return The current scheduling day.
	 */
	public Time getStartDay() {
		return startDay;
	}
	
	/**
	 * Returns the planned time of next activity if the WorkScheduler have been already started.
	 * If not it return null.
	 * 
	 * @return time of scheduled next activity or null
	 */
	public Time getNextFireTime() {
		try {
			if (!started || scheduler == null)
				return null;
			
			// TriggerKey with no group uses the default group, which matches the null group given
			// to the trigger in scheduleEvents.
			TriggerKey trg = new TriggerKey(currentJobName);
			Date date = getScheduler().getTrigger(trg).getNextFireTime();
			// The deprecated Date getters count years from 1900 and months from 0, so 1900 and 1
			// are added.
			return new Time(date.getYear()+1900, date.getMonth()+1, 
					        date.getDate(), date.getHours(), date.getMinutes(), date.getSeconds());
		} catch (Exception e) {
			EventLog.logException(e, this, "getNextFireTime");
			return null;
		}
	}
	
	/**
	 * This method is to set the initial start day for the work scheduler.
	 * It reads the first day of processing out of the the assigned work schedule class.
	 * 
	 */
	public void setInitialStartDay() {
		Time today = new Time();
		// Today with the time cut off, so it compares equal to a date-only start day.
		startDay = new Time(today.getYear(), today.getMonth(), today.getDay());
		
		Time initialStartDay = workSchedule.getScheduleStartDay();
		// A configured start day is used only if it lies after today; a start day in the past
		// starts today.
		if (initialStartDay != null
		    && initialStartDay.compareTo(startDay) > 0)
			startDay = workSchedule.getScheduleStartDay();
	}
	
	/**
	 * This method is to set the next day as the actual start day according to the
	 * actual start day of the work scheduler. It can be also called to reset the 
	 * start day to the next day of the initial start day.
	 */
	public void setStartDayToNextDay() {
		// Without an earlier start day, this moves to the day after the initial start day.
		if (startDay == null)
			setInitialStartDay();
		startDay = startDay.addDays(1);
	}
	
	/**
	 * Returns the WorkSchedule that is currently used by this WorkScheduler.
	 * 
	 * @return The used WorkSchedule.
	 * 
	 * @see WorkSchedule
	 */
	public WorkSchedule getWorkSchedule() {
		return workSchedule;
	}
	
	/**
	 * Returns the WorkScheduler current state: started or not started
	 * 
	 * @return True if WorkScheduler is in started state.
	 */
	public boolean isStarted() {
		return started;
	}
	
	protected void removeWorkScheduleEvent(WorkScheduleEvent wse) {
		eventContainer.remove(wse);
	}

	/**
	 * Removes the appropriated WorkScheduleListener to receive any more
	 * distributions by the WorkScheduler.
	 * 
	 * @see WorkScheduleListener
	 * @see #addWorkScheduleListener(WorkScheduleListener)
	 */
	public void removeWorkScheduleListener(WorkScheduleListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Sets the WorkScheduler to the new status.
	 * True will start the WorkScheduler with the current valid WorkSchedule settings.
	 * False will stop the WorkScheduler.
	 * <br>
	 * If the current status is equal to the new status nothing happens.
	 * 
	 * @param started new status for the WorkScheduler
	 * 
	 */
	public void setStarted(boolean started) {
		// Calling with the current state again does nothing, so startup and shutdown never run
		// twice in a row.
		if (isStarted() != started) {
			this.started = started;
			
			if (this.started) startup();
			else shutdown();
		}
	}

	/**
	 * Shutdown all WorkScheduler activity.
	 * This method is internally called by the setStarted() method.
	 * Call always setStarted(false) to shutdown the WorkScheduler.
	 *
	 * @see #setStarted(boolean)
	 */
	protected void shutdown() {
		try	{
			if (currentJobName != null)
				getScheduler().deleteJob(new JobKey(currentJobName, Scheduler.DEFAULT_GROUP));
			// Pending and awaiting events are dropped, so a restart plans again from the start
			// day.
			eventContainer.removeAllElements();
			awaitingWorkScheduleEvents.removeAllElements();
		} catch (Exception e) {
			EventLog.logException(e, this, "shutdown");
		}
	}

	/**
	 * Starts all WorkScheduler activity.
	 * This method is internally called by the setStarted() method.
	 * Call always setStarted(true) to start the WorkScheduler.
	 * 
	 * @see #setStarted(boolean)
	 */
	protected void startup() {
		try {
			if (workSchedule == null)
				return;

			Scheduler scheduler = getScheduler();
			// getScheduler leaves a new scheduler in standby, so it has to be started here.
			if (scheduler.isInStandbyMode())
				scheduler.start();
			
			scheduleInitialWorkEvents();
		} catch (Exception e) {
			EventLog.logException(e, this, "startup");
		}
	}

	protected Scheduler getScheduler() {
		if (scheduler == null) {
			try {
				// Throws if no scheduler exists yet; the exception is ignored and a scheduler is
				// created below.
				scheduler = DirectSchedulerFactory.getInstance().getScheduler();
			} catch (Exception e) {
				// do nothing
				// first time usage create scheduler
			}
			try {
				if (scheduler == null) {
					// Volatile scheduler with a pool of 10 threads, held only in memory.
					DirectSchedulerFactory.getInstance().createVolatileScheduler(10);
					scheduler = (DirectSchedulerFactory.getInstance()).getScheduler();
				}
				// A scheduler reached through this path stays in standby until startup starts it.
				scheduler.standby();

			} catch (Exception e) {
				EventLog.logException(e, WorkScheduler.class, "getScheduler");
			}
		}
		return scheduler;
	}
	
	/**
	 * This part defines the initial job that will be started.
	 * It shifts the event to the future and doesn't trigger a lot of events
	 * if the system must be started at a certain hour.
	 * 
	 * @throws Exception
	 */
	protected void scheduleInitialWorkEvents()
		throws Exception {
			
		// Resets the start day, so a restart always begins from today or the configured start day.
		setInitialStartDay();
				
		WorkDay currentDay = workSchedule.getWorkDayForTime(startDay);
		prepareWorkScheduleEventsForScheduling(currentDay);
		scheduleEvents(getNextAwaitingWorkScheduleEventsForScheduling());
	}
	
	/**
	 * This part is used to schedule the next days and
	 * it defines a job to start any kind of planning.
	 * 
	 * @throws Exception
	 */
	protected void scheduleNextDayEvents()
		throws Exception {
		
		setStartDayToNextDay();

		WorkDay currentDay = workSchedule.getWorkDayForTime(startDay);
		prepareWorkScheduleEventsForScheduling(currentDay);
		scheduleEvents(getNextAwaitingWorkScheduleEventsForScheduling());
	}

	/**
	 * Prepares all work schedule events to later scheduling.
	 * Result is a list of awaiting WorkScheduleEvents per day.
	 * 
	 * @throws Exception
	 */
	private void prepareWorkScheduleEventsForScheduling(WorkDay currentDay)
		throws Exception {

		List workEvents = currentDay.getWorkEvents();

		Time today = new Time();
		Time actualDate = new Time(today.getYear(), today.getMonth(), today.getDay());

		// Awaiting events left over from the previous day are thrown away.
		awaitingWorkScheduleEvents.clear();
		
		// If the initial start is today remove all events that are in the past
		// to prevent multiple events at one time
		for (int i=0;i<workEvents.size();i++) {
			WorkEvent workEvent = (WorkEvent)workEvents.get(i);
			// Events earlier than the current hour and minute are skipped only when the start day
			// is today; on other days all events are kept.
			if (!(startDay.compareTo(actualDate) == 0
				  && (workEvent.getHour() < today.getHour()
					  || (workEvent.getHour() == today.getHour() 
						  && workEvent.getMinute() < today.getMinute()))))
			{	
					WorkScheduleEvent wse = new WorkScheduleEvent(workEvent);
					awaitingWorkScheduleEvents.add(wse);
			}
		}
		// The next WorkDay is always added last, so it is only scheduled once all of today's
		// WorkEvents are used up.
		WorkDay nextWorkDay = workSchedule.getWorkDayForTime(startDay.addDays(1));
		WorkScheduleEvent wse = new WorkScheduleEvent(nextWorkDay);
		awaitingWorkScheduleEvents.add(wse);		
	}		
	
	/**
	 * Takes the first awaiting event and all WorkEvents with the same hour and minute, so they
	 * fire from one trigger. These leave the awaiting list.
	 */
	protected List<WorkScheduleEvent> getNextAwaitingWorkScheduleEventsForScheduling()
		throws Exception {
		// Returns the live empty list rather than a copy; callers only test it for emptiness.
		if (awaitingWorkScheduleEvents.isEmpty())
			return awaitingWorkScheduleEvents;
		ArrayList<WorkScheduleEvent> list = new ArrayList<WorkScheduleEvent>();
		
		WorkScheduleEvent next = awaitingWorkScheduleEvents.get(0);
		
		list.add(next);
		// A WorkDay marker is always scheduled by itself.
		if (next.getSource() instanceof WorkEvent) {
			WorkEvent ev1 = (WorkEvent)next.getSource();
			for (int i=1;i<awaitingWorkScheduleEvents.size();i++) {
				WorkScheduleEvent wse = awaitingWorkScheduleEvents.get(i);
				if (wse.getSource() instanceof WorkEvent) {
					WorkEvent ev2 = (WorkEvent)wse.getSource();
					if (ev2.getHour() == ev1.getHour()
						&& ev2.getMinute() == ev1.getMinute()) { // add work event with the same time						
						list.add(wse);
					}
				}
			}
		}
		// remove all added elements from the event vector
		awaitingWorkScheduleEvents.removeAll(list);		
		return list;		
	}	
	
	/**
	 * Schedule the given awaiting WorkScheduler events.
	 * 
	 * @param eventList List of events that shall be scheduled
	 * @throws Exception Exceptions will be rethrown.
	 */
	protected void scheduleEvents(List<WorkScheduleEvent> eventList)
		throws Exception {

		for (int i=0; i<eventList.size(); i++) {
			WorkScheduleEvent wse = eventList.get(i);
			addWorkScheduleEvent(wse);
		}
		
		// The job from the previous trigger is deleted before the new job is set up with a
		// possibly equal name.
		if (currentJobName != null) {
			JobKey trg = new JobKey(currentJobName, Scheduler.DEFAULT_GROUP);
			// Uses the field directly, so getScheduler must have been called before, as startup
			// does.
			scheduler.deleteJob(trg);
		}
			
		WorkEvent workEvent = null;
		WorkDay currentDay = null;
		Time time = null;
		
		if (eventList.isEmpty()) {
			// Nothing left today, so planning moves on to the next day.
			scheduleNextDayEvents();
			return;
		} else {
			WorkScheduleEvent wse = eventList.get(0);
			if (wse.getSource() instanceof WorkEvent) {
				workEvent = (WorkEvent)wse.getSource();
				time = new Time(startDay.getYear(), startDay.getMonth(), startDay.getDay(), workEvent.getHour(), workEvent.getMinute() ,0);
				currentJobName = ((workEvent == null)? DEFAULT_JOB_NAME: workSchedule.getName()+"_"+workEvent.getParent().getName()+"_"+workEvent.getName());
			} else {
				currentDay = (WorkDay)wse.getSource();
				// The day number is increased by one directly in the Time constructor, for example
				// day 31 plus one gives 32.
				time = new Time(startDay.getYear(), startDay.getMonth(), startDay.getDay()+1, workSchedule.getWorkDayStartHour(), workSchedule.getWorkDayStartMinute(), 0);
				currentJobName = ((currentDay == null)? DEFAULT_JOB_NAME: workSchedule.getName()+"_"+currentDay.getName());
			}
		}
			
		Time actualDate = new Time();
		// When the target minute equals the current minute, the fire time moves forward by 5
		// seconds plus the current second. For example, a time with 0 seconds at a current second
		// of 40 becomes second 45.
		if (time.getMinute() == actualDate.getMinute())
			time = time.addSeconds(5+actualDate.getSecond());
		
		// Quartz cron has the fields second, minute, hour, day, month, day of week and year. "?"
		// leaves the day of week open, so the trigger fires only once.
		StringBuffer sb = new StringBuffer();
		sb.append(time.getSecond()).append(" ");
		sb.append(time.getMinute()).append(" ");
		sb.append(time.getHour()).append(" ");
		sb.append(time.getDay()).append(" ");
		sb.append(time.getMonth()).append(" ");
		sb.append("?").append(" ");
		sb.append(time.getYear());
		String taskName = currentJobName;
		
		CronTriggerImpl trigger = new CronTriggerImpl(taskName, null, sb.toString());
		JobDetailImpl schedulerJob = new JobDetailImpl(taskName, null, WorkScheduleJob.class);
		

		// The job data map hands this instance to WorkScheduleJob.execute.
		schedulerJob.getJobDataMap().put(WORK_SCHEDULER_JOB, this);
		scheduler.scheduleJob(schedulerJob, trigger);
		Time nextTime = getNextFireTime();
		
		if (logEvent && nextTime != null)
			EventLog.Write("The next job (name="+taskName+") will be fired at this time: "+nextTime.toString());
	}

	/**
	 * Activates/Deactivates event logging
	 * 
	 * @param logEvent true for logging
	 */	
	public void setLogEvent(boolean logEvent) {
		this.logEvent = logEvent;
	}	
}
