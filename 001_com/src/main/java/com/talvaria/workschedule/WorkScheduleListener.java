package com.talvaria.workschedule;

import java.util.EventListener;

/**
 * The WorkScheduleListener class is to receive any kind ow work event notification from the WorkScheduler
 * (for internal scheduled actions like dispatching and release of orders).
 * {@link WorkScheduler#addWorkScheduleListener(WorkScheduleListener)} and {@link WorkScheduler#removeWorkScheduleListener(WorkScheduleListener)}
 * can be used to add or remove an appropriated WorkScheduleListener.
 * 
 * @see WorkSchedule
 * @see WorkEvent
 * @see WorkDay
 * @see WorkScheduler#addWorkScheduleListener(WorkScheduleListener)
 * @see WorkScheduler#removeWorkScheduleListener(WorkScheduleListener)
 *
 */
public interface WorkScheduleListener extends EventListener {

	/**
	 * This method is called when a subscribed work schedule event must
	 * be processed.
	 * 
	 * @param e the scheduled event
	 */
	public void workScheduleEvent(WorkScheduleEvent e);
}
