package com.talvaria.workschedule;

import java.util.EventObject;

/**
 * The WorkScheduleEvent class distributes any kind of work events and
 * is to hide the underlying Schedule job system.
 * <br>
 * The source object can be a WorkEvent or a WorkDay object.
 * 
 * @see WorkSchedule
 * @see WorkEvent
 * @see WorkDay
 *
 */
public class WorkScheduleEvent extends EventObject {
	
	/**
	 * Creates a new WorkScheduleEvent instance. The source of an event is per default a WorkEvent or WorkDay.
	 * @param source Instance of a WorkEvent or WorkDay class.
	 */
	public WorkScheduleEvent(Object source) {
		// The source must not be null, because EventObject rejects a null source.
		super(source);
	}
	
}
