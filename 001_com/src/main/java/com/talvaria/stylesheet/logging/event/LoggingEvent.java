package com.talvaria.stylesheet.logging.event;

import java.util.EventObject;

/**
 * A <code>LoggingEvent</code> is an event which indicates that an exception or message occurred to logging.
 * 
 */
public class LoggingEvent extends EventObject {

	/**
	  * The exception of the event
	  */
	private Exception exception =null;
	
	/**
	 * The message of the event
	 */
    private String message =null;
    
    /**
	  * The priority of the event
	  */
    private int priority;
    
    /**
	 * Creates a new event by specifying
	 * the object (source) that fired the event and a message.
	 *  
	 * @param source the object that fired the event.
	 * @param msg the <code>message</code> that is to be provided.
	 * @param logMsgPriority the priority of the message.
	 */
	
	public LoggingEvent(Object source,String msg,int logMsgPriority)
	{
		// Message-only events carry a null exception.
		this(source,null,msg,logMsgPriority);
	}
    
    /**
	 * Creates a new event by specifying
	 * the object (source) that fired the event and an exception,
	 * whose message becomes the event's message.
	 *  
	 * @param source the object that fired the event.
	 * @param ex the <code>exception</code> that is to be provided.
	 * @param logMsgPriority the priority of the message.
	 */
	
	public LoggingEvent(Object source,Exception ex,int logMsgPriority)
	{
		// The exception must not be null, since its message is read before the other constructor
		// runs; a null exception message leaves the event's message null.
		this(source,ex,ex.getMessage(),logMsgPriority);
	}
	
	/**
	 * Creates a new event by specifying
	 * the object (source) that fired the event, the exception and a message.
	 *  
	 * @param source the object that fired the event.
	 * @param ex the <code>exception</code> that is to be provided.
	 * @param msg the <code>message</code> that is to be provided.
	 * @param logMsgPriority the priority of the message.
	 */
	
	public LoggingEvent(Object source,Exception ex, String msg,int logMsgPriority)
	{
		// All constructors funnel here, so the exception and message may each be null; listeners
		// must check both.
		super(source);
		this.exception=ex;	
		this.message=msg;
		this.priority=logMsgPriority;
	}
	
	public Exception getException(){
		return exception;
	}

	public String getMessage(){
		return message;
	}

	public int getPriority()
	{
		return priority;
	}
}
