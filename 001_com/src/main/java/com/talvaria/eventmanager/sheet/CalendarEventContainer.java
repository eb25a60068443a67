/*
 * Runs a cron schedule for an event sheet container. One Quartz scheduler is shared by all
 * instances and fires CalendarJob, which calls doEventFired to pass the first child definition to
 * the event sheet. The cron expression can change only while stopped. start_ schedules a job and
 * trigger keyed by the container's name, setEnabled pauses or resumes that trigger during a run,
 * and stop_ deletes the job.
 */
package com.talvaria.eventmanager.sheet;

import java.text.ParseException;

import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.TriggerKey;
import org.quartz.impl.DirectSchedulerFactory;
import org.quartz.impl.JobDetailImpl;
import org.quartz.impl.triggers.CronTriggerImpl;

public
class CalendarEventContainer extends EventDefinitionContainer
{
	
	/*
	 * Fields
	 */

    protected static Scheduler scheduler;
    
    private String cronExpression = null;
    
    /**
     * Set at the very start of start_ and cleared by stop_; it stays true even if scheduling
     * inside start_ fails.
     */
    private boolean started = false;
    

    
    /*
     * Constructors
     */

    protected
    static Scheduler getScheduler()
    {
        // Built lazily once per class. An existing default scheduler is fetched first, with any
        // lookup error ignored, and a volatile one with 10 threads is created only if none exists.
        // Whenever this branch runs the scheduler is put in standby, so start_ must start it.
        if (scheduler == null)
        {
            try
            {
                scheduler = DirectSchedulerFactory.getInstance().getScheduler();
            }
            catch (Exception eat) {}
            
            try
            {
                if (scheduler == null)
                {
                    DirectSchedulerFactory.getInstance().createVolatileScheduler(10);
                    scheduler = DirectSchedulerFactory.getInstance().getScheduler();
                }
            	
                scheduler.standby();
            }
            catch (Exception e)
            {
                logException(e, CalendarEventContainer.class, "getScheduler");
            }
        }
        
    	return scheduler;
    }
    
    public
    CalendarEventContainer()
    {
        super(CalendarEventDefinition.class);
    }
    
    protected
    void doEventFired()
    {
    	EventSheet es = getEventSheet();
        if (es != null)
        {
        	// Only child 0 is processed, with null arguments; an empty container makes getChild
        	// throw.
        	es.processEvent((EventDefinition)getChild(0), null);
        }
    }
    /*
     * Methods
     */

    public
    String getBaseName()
    {
        return "esCalendar";
    }

    public
    String getCronExpression()
    {
    	return this.cronExpression;
    }
    
    public
    void setCronExpression(String cron)
    {
        if (started == false)
        {
            CronTriggerImpl ti = new CronTriggerImpl();
            
            // Null or blank expressions skip parsing and are stored as is; start_ then schedules
            // nothing.
            if ((cron != null) && (cron.trim().length() != 0))
            {
                try
                {
                    ti.setCronExpression(cron);
                }
    			catch (ParseException pe)
                {
    				// A parse failure leaves the stored expression unchanged.
    				throw new IllegalArgumentException();
                }
            }
    
            String value = this.cronExpression;
            this.cronExpression = cron;
            changes.firePropertyChange("cronExpression", value, cron);
        }
        else
        {
            logError("Cannot change cron expression during run", this, "setCronExpression");
        }
    }
    
    protected
    void setEnabledImpl(boolean oldValue, boolean newValue)
    {
        // Outside a run nothing is done here; start_ applies the current flag by pausing the new
        // trigger when disabled.
        if ((started == true) && (oldValue != newValue))
        {
        	Scheduler s;
        	
			try
			{
				s = getScheduler();
			
            TriggerKey tk = new TriggerKey(getName());
            if (newValue == true)
            {
				s.resumeTrigger(tk);
            }
            else
            {
            	s.pauseTrigger(tk);
            }
			}
        	catch (Exception e)
			{
        		logException(e, this, "setEnabledImpl");			
			}
        }
    }
    
    protected
    void start_()
    {
    	try
    	{
            started = true;
        
            Scheduler sched = getScheduler();
            if (sched.isInStandbyMode())
            {
            	sched.start();
            }
            
            // create our scheduled job
            if ((cronExpression != null) && (cronExpression.length() > 0))
            {
                CronTriggerImpl cti = new CronTriggerImpl(getName(), null, this.cronExpression);
    
                JobDetailImpl job = new JobDetailImpl(getName(), null, CalendarJob.class);
                // CalendarJob reads this container back under this key, so the key and the cast
                // there must match.
                job.getJobDataMap().put("CalendarEventDefinition", this);
                
                sched.scheduleJob(job, cti);
                
                if (!isEnabled())
                {
                	sched.pauseTrigger(new TriggerKey(getName()));
                }
            }
    	}
    	catch (Exception e)
		{
    		logException(e, this, "start_");			
		}
    }
    
    protected
    void stop_()
    {
    	// Cleared before the delete, so the cron expression can be changed again even if deletion
    	// fails.
    	started = false;
    	try
    	{
            getScheduler().deleteJob(new JobKey(getName()));
    	}
    	catch (Exception e)
        {
    		logException(e, this, "stop_");			
        }
    }
    
}
