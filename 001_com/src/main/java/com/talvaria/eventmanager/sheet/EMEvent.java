package com.talvaria.eventmanager.sheet;

import com.allevia.compatibility.ui.ScriptArgument;

/**
 * One queued firing of an event definition, with its script arguments and timing figures.
 */
public
class EMEvent
{
    private ScriptArgument[] args;
    private EventDefinition  source;
    private long             eventTime;
    private long			 processedTime;
    private long			 queueTime;
    private long			 processingTime;
    /**
     * Package-visible and defaults to 0 until setQueueSize is called.
     */
    int						 queueSize	=	0;

    
    /*
     * Constructors
     */
    
    public
    EMEvent(EventDefinition source, ScriptArgument[] args)
    {
        this.source = source;
        this.args = args;
        // Stamped at construction, so eventTime is creation time, not queue or processing time.
        this.eventTime = System.currentTimeMillis();
    }

    
    /*
     * Getter/Setter Methods
     */
    
    public
    ScriptArgument[] getArgs()
    {
        return this.args;
    }

    public
    EventDefinition getEventDefinition()
    {
        return this.source;
    }
    
    public
    long getEventTime()
    {
        return this.eventTime;
    }
    
	/**
	 * @return Returns the processedTime.
	 */
	public long getProcessedTime() 
	{
		return processedTime;
	}
	/**
	 * @param processedTime The processedTime to set.
	 */
	public void setProcessedTime(long processedTime) 
	{
		this.processedTime = processedTime;
	}
	
	/**
	 * @return Returns the queueTime.
	 */
	public long getQueueTime() 
	{
		return queueTime;
	}
	
	/**
	 * @return Returns the queueSize.
	 */
	public int getQueueSize() 
	{
		return queueSize;
	}
	
	/**
	 * @param queueTime The queueTime to set.
	 */
	public void setQueueTime(long queueTime) 
	{
		this.queueTime = queueTime;
	}
	
	/**
	 * @param queueSize The queueSize to set.
	 */
	public void setQueueSize(int queueSize) 
	{
		this.queueSize = queueSize;
	}
	
	/**
	 * @return Returns the processingTime.
	 */
	public long getProcessingTime() 
	{
		return processingTime;
	}
	/**
	 * @param processingTime The processingTime to set.
	 */
	public void setProcessingTime(long processingTime) 
	{
		this.processingTime = processingTime;
	}
}
