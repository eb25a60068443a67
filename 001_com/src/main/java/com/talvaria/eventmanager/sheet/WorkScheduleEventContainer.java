/*
 * Bridges a named work schedule into an event sheet. start_ sets the started flag and, when a
 * schedule name is set and the server's work schedule manager returns a schedule, builds a
 * WorkScheduler whose listener sends WorkEvent sources to child 0 and WorkDay sources to child 1
 * of this container. stop_ only stops that scheduler and clears the flag, so events that arrive
 * after stop are dropped by the started check.
 */
package com.talvaria.eventmanager.sheet;

import com.allevia.compatibility.client.WorkDay;
import com.allevia.compatibility.client.WorkEvent;
import com.allevia.compatibility.client.WorkSchedule;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.ScriptArgument;
import com.allevia.core.eventlog.EventLog;
import com.talvaria.workschedule.WorkScheduleEvent;
import com.talvaria.workschedule.WorkScheduleListener;
import com.talvaria.workschedule.WorkScheduler;

/**
 * A <code>WorkScheduleEventContainer</code> can be added to an <code>EventSheet</code> so that
 * WorkSchedule Scripting can be used.
 */
public class WorkScheduleEventContainer extends EventDefinitionContainer
{
	private boolean logEvent = false;
	private String workScheduleName = null;
	private WorkScheduler scheduler = null;
	private boolean started = false;
	
	
	public WorkScheduleEventContainer()
	{
		super(WorkScheduleEventDefinition.class);
	}

	protected void fireWorkDay(WorkDay day)
	{
		// Events are dropped while stopped or while this container belongs to no sheet.
		if(started && getEventSheet() != null)
		{
			ScriptArgument arg[] = {new ScriptArgument("workDay", day)};

			// child 1 is the "firedWorkDay" event definition
			getEventSheet().processEvent(
					(EventDefinition)this.getChild(1), arg);
		}
	}
	
	protected void fireWorkEvent(WorkEvent event)
	{
		if(started && getEventSheet() != null)
		{
			ScriptArgument arg[] = {new ScriptArgument("workEvent", event)};

			// child 0 is the "firedWorkEvent" event definition
			getEventSheet().processEvent(
					(EventDefinition)this.getChild(0), arg);
		}
	}

	@Override
	public String getBaseName()
	{
		return "esWorkSchedule";
	}

	protected WorkSchedule getWorkSchedule()
	{
		WorkSchedule schedule = null;
		try
		{
			// The schedule is looked up by workScheduleName on every call; any exception is logged
			// and null is returned, so callers must handle null.
			schedule = (WorkSchedule)ServerImpl.getDefaultServer().getWorkScheduleManager().getObject(workScheduleName);
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "getWorkSchedule");
		}		
		return schedule;
	}
	
	public boolean isLogEvent()
	{
		return logEvent;
	}

	public void setLogEvent(boolean logEvent)
	{
		this.logEvent = logEvent;
	}


	/**
	 * @return the name of the work schedule
	 */
	public String getWorkScheduleName()
	{
		return workScheduleName;
	}

	/**
	 * @param workScheduleName
	 *            the name of the work schedule
	 */
	public void setWorkScheduleName(String workScheduleName)
	{
		// A new name does not affect a running scheduler until restart builds a new one.
		this.workScheduleName = workScheduleName;
	}

	private void startScheduler()
	{
		// Runs only after start_ has set started; a null or blank name such as "  " leaves no
		// scheduler.
		if(started)
		{
			if(workScheduleName == null || workScheduleName.trim().length() == 0)
			{
				return;
			}
			
			if(getWorkSchedule() != null)
			{
				scheduler = new WorkScheduler(getWorkSchedule());
				scheduler.addWorkScheduleListener(new WorkScheduleListener(){

					@Override
					public void workScheduleEvent(WorkScheduleEvent event)
					{
						if(event.getSource() instanceof WorkEvent)
						{
							fireWorkEvent((WorkEvent)event.getSource());
						}
						else if(event.getSource() instanceof WorkDay)
						{
							fireWorkDay((WorkDay)event.getSource());
						}
					}
					
				});
				// logEvent is copied when the scheduler starts, so a later setLogEvent takes
				// effect only after restart.
				scheduler.setLogEvent(this.isLogEvent());
				scheduler.setStarted(true);
			}
		}
	}
	
	
	@Override
	protected void setEnabledImpl(boolean enabled, boolean recursive)
	{
		// An WorkScheduleEventContainer doesn't have to do anything
	}

	public void restart()
	{
		// Stopping first turns off the current scheduler before start_ builds a new one from the
		// current name and logEvent.
		this.stop_();
		this.start_();
	}


	@Override
	protected void start_()
	{
		started = true;
		this.startScheduler();
	}

	@Override
	protected void stop_()
	{
		if(scheduler != null)
		{
			scheduler.setStarted(false);
		}
		
		started = false;
	}
}
