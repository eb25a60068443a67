/*
 * Quartz job run on each trigger firing: it reads the owning CalendarEventContainer from the job
 * data map and calls its doEventFired.
 */
package com.talvaria.eventmanager.sheet;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class CalendarJob implements Job
{
	
	
	/*
	 * Methods
	 */
	
    public void execute(JobExecutionContext jobExecutionContext) throws JobExecutionException
    {
    	CalendarEventContainer c = (CalendarEventContainer)jobExecutionContext.getJobDetail().getJobDataMap().get("CalendarEventDefinition");
    	c.doEventFired();
    }
    
}
