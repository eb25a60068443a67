/*
 * Names the two work schedule trigger events, firedWorkEvent and firedWorkDay, and lists them in
 * workScheduleEvents; both constructors pass straight to EventDefinition.
 */
package com.talvaria.eventmanager.sheet;

import java.io.Serializable;

/**
 * Trigger Events for an <code>WorkSchedule</code> Script.
 */
public class WorkScheduleEventDefinition extends EventDefinition implements Serializable
{
	public static final String FIRED_WORK_EVENT = "firedWorkEvent";
	public static final String FIRED_WORK_DAY = "firedWorkDay";

	public static final String[] workScheduleEvents = {
		FIRED_WORK_EVENT,
		FIRED_WORK_DAY
	};

	public WorkScheduleEventDefinition()
	{
		super();
	}

	public WorkScheduleEventDefinition(String name)
	{
		super(name);
	}

}
