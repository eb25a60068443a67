package com.talvaria.workschedule;

import com.allevia.core.eventlog.EventLog;

import java.util.List;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * This hidden worschedule job implements the execution method
 * for the worschedule trigger and the registered WorkScheduler object.
 * 
 * @see WorkScheduler
 * 
 */
public class WorkScheduleJob implements Job {
	/**
	 * Executes the execution of the worschedule trigger and the registered
	 * WorkScheduler object.
	 * 
	 * @param jec Execution context
	 * @throws JobExecutionException
	 */
	public void execute(JobExecutionContext jec) throws JobExecutionException {
		// The scheduler instance is taken from the job data that scheduleEvents puts in, so the
		// job is tied to the WorkScheduler that created it.
		WorkScheduler scheduler = (WorkScheduler)jec.getJobDetail().getJobDataMap().get(WorkScheduler.WORK_SCHEDULER_JOB);
		// Queued events are fired first, and then the next trigger is set up.
		scheduler.fireWorkScheduleEvents();

		try {
			List list = scheduler.getNextAwaitingWorkScheduleEventsForScheduling();
			// An empty list means the day is used up, so scheduling moves on to the next day.
			if (list.isEmpty()) {
				scheduler.scheduleNextDayEvents();
			} else {
				scheduler.scheduleEvents(list);
			}
		} catch (Exception e) {
			EventLog.logException(e, this, "execute");
		}
	}
}
