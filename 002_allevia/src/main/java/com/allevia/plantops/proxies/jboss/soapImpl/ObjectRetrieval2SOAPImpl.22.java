package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP implementation of the object retrieval service. The report design, report and
 * runtime activity set lookups are each wrapped in a retry loop that re-sends the call
 * after transient server or database failures.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl
{
    /**
     * Number of immediate attempts inside one redo pass; attempts within a pass are not separated
     * by any pause.
     */
    private static int MAX_RETRY = 4;

    /**
     * Every service method throws a RuntimeException before contacting the port while this is
     * false.
     */
    private boolean loggedIn = false;

    private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;


    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval2#getReportDesignByKey(long, DReadInfo)
     */
    @Override
    public DReportDesign getReportDesignByKey(long objectKey, DReadInfo readInfo) throws AlleviaServerException
    {
        //check that logged in
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        // Cleared only on success, which ends the outer loop together with the inner one.
        boolean redoRetry = true;
        DReportDesign result = null;
        // Holds the last failure so the next redo pass can log it before pausing.
        Exception exce = null;
        // Starting at -1 makes the first pass run with no pause, so there are getRedoRetry()+1
        // passes in all. For example, getRedoRetry() of 2 gives passes -1, 0 and 1, each of up to
        // MAX_RETRY attempts, so at most 12 calls. If getRedoRetry() is below zero, the loop body
        // never runs and null is returned without a call.
        for(int i=-1; redoRetry && i<ProxyFactoryAbstract.getRedoRetry(); i++)
        {
        	// The pause and the log entry happen only between passes, never before the first call.
        	if (i != -1)
        	{
        		// Pause length in milliseconds for Thread.sleep, taken anew for each pass.
        		long pauseTime = getRandomInteger();
	        	//log the exception
	        	EventLog.logException(exce, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+pauseTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				//sleep
				try{
	        		// If the sleep is interrupted, the stack trace is printed and the pass goes
	        		// ahead at once.
	        		Thread.sleep (pauseTime);
				} catch (InterruptedException j) {
					j.printStackTrace();
				}
        	}
	        // Reset for every pass, so each redo pass gets a full set of MAX_RETRY attempts.
	        boolean retry = true;
	        //retry for DeadLock from database
			for (int x=0; retry && x<MAX_RETRY; x++)
			{
				// Both the server-side preparation and the call are inside the try, so a failure
				// in either is classified and retried the same way.
				try
				{
		        	//process the primitive array that with null elements
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	// The same readInfo object is prepared again before each attempt.
		        	result = port.getReportDesignByKey(objectKey, readInfo);

		        	//process the primitive array that with null elements
		            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		            // A null reply, or a null from the client fix-up, yields null; otherwise the
		            // fixed object is cast back to the runtime class of the reply.
		            result = result != null && fixed != null ? (DReportDesign)result.getClass().cast(fixed) : null;
		            retry = false;
		            redoRetry = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
				{
					// The SOAP fault wraps the service exception; the fault info is cast to that
					// type and its message id decides whether to retry.
					exce = ex.getFaultInfo();
					String msgStr = ((AlleviaServerException)exce).getDError().getMessageId();
					// A missing message id matches neither retry code, so such a fault is rethrown
					// at once.
					if (msgStr == null)
						msgStr="";
					// Only message ids 0501 and 0502, in any case, are retried; any other id is
					// rethrown on the first occurrence.
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502"))
					{
		        		// Attempts before the last in a pass only log and loop again.
		        		if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(exce, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" time(s).");
		        		}
		        		else 
		        		{
		        			EventLog.logException(exce, this, ". All retries have failed for this transaction..");
		        			// On the last attempt, the fault is thrown only during the final redo
		        			// pass. Otherwise the inner loop ends and the outer loop pauses and
		        			// starts a new pass. When getRedoRetry() is 0, the only pass has i of
		        			// -1, which equals 0-1, so the fault is thrown after MAX_RETRY
		        			// attempts.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw (AlleviaServerException)exce;
		        		}
					} 
		        	else
		        		throw (AlleviaServerException)exce;
				}
				catch(Exception ex) {
					// Kept so that the next redo pass logs this failure.
					exce = ex;
					String msgStr = ex.getMessage();
					// A null message matches none of the markers, so the exception is rethrown.
					if (msgStr==null)
						msgStr="";
					// Matching is a case-insensitive substring search on the message text. The
					// third marker catches messages that embed the name of
					// java.lang.IllegalStateException.
					if (msgStr.toUpperCase().indexOf("DATABASE DEAD LOCK")>=0 ||
							msgStr.toUpperCase().indexOf("DATABASE TIMED OUT")>=0 ||
							msgStr.toUpperCase().indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )
					{
						// Same attempt and pass rules as for server faults.
						if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" times.");
		        		}
		        		else 
		        		{
		        			EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		        			// Thrown only at the end of the final pass; earlier passes fall
		        			// through to the pause.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw ex;
		        		}
					}
					else 
	        			throw ex;
				}
			} //retry loop
        }
		// This is reached after a success, or with null when no pass ran. Retryable failures in
		// the final pass are thrown before this point.
		return result;
    }

    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval2#getReportDesigns(DFilter, DReadInfo)
     */
    @Override
    public DReportDesign[] getReportDesigns(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
    {
        //check that logged in
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        // The same two-level retry scheme as getReportDesignByKey: up to getRedoRetry()+1 paused
        // passes of up to MAX_RETRY attempts each.
        boolean redoRetry = true;
        DReportDesign[] result = null;
        Exception exce = null;
        for(int i=-1; redoRetry && i<ProxyFactoryAbstract.getRedoRetry(); i++)
        {
        	// There is no pause before the first pass.
        	if (i != -1)
        	{
        		long pauseTime = getRandomInteger();
	        	//log the exception
	        	EventLog.logException(exce, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+pauseTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				//sleep
				try{
	        		Thread.sleep (pauseTime);
				} catch (InterruptedException j) {
					j.printStackTrace();
				}
        	}        
	        // The attempt count restarts in every pass.
	        boolean retry = true;
	        //retry for DeadLock from database
			for (int x=0; retry && x<MAX_RETRY; x++)
			{
				try
				{
		        	//process the primitive array that with null elements
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	result = port.getReportDesigns(filter, readInfo);

		        	//process the primitive array that with null elements
		            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		            // An array reply is cast back to its own runtime array type, and null in
		            // either place gives null.
		            result = result != null && fixed != null ? (DReportDesign[])result.getClass().cast(fixed) : null;
		            retry = false;
		            redoRetry = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
				{
					exce = ex.getFaultInfo();
					// A null message id leads to an immediate rethrow.
					String msgStr = ((AlleviaServerException)exce).getDError().getMessageId();
					if (msgStr == null)
						msgStr="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502"))
					{
		        		if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(exce, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" time(s).");
		        		}
		        		else 
		        		{
		        			EventLog.logException(exce, this, ". All retries have failed for this transaction..");
		        			// The fault is thrown only on the last attempt of the final pass. For
		        			// example, getRedoRetry() of 0 throws after 4 attempts.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw (AlleviaServerException)exce;
		        		}
					} 
		        	else
		        		throw (AlleviaServerException)exce;
				}
				catch(Exception ex) {
					exce = ex;
					String msgStr = ex.getMessage();
					if (msgStr==null)
						msgStr="";
					// A case-insensitive substring match on the message decides whether the
					// failure is retried.
					if (msgStr.toUpperCase().indexOf("DATABASE DEAD LOCK")>=0 ||
							msgStr.toUpperCase().indexOf("DATABASE TIMED OUT")>=0 ||
							msgStr.toUpperCase().indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )
					{
						if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" times.");
		        		}
		        		else 
		        		{
		        			EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		        			// Before the final pass, exhaustion leads to a pause and a new pass
		        			// rather than a throw.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw ex;
		        		}
					}
					else 
	        			throw ex;
				}
			} //retry loop
        }
		// Null here means the reply, or its fix-up, was null, or that no pass ran.
		return result;
    }

    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval2#getReports(DFilter, DReadInfo)
     */
    @Override
    public DReport[] getReports(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
    {
        //check that logged in
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        // The same retry scheme as the other lookups, applied to report lists.
        boolean redoRetry = true;
        DReport[] result = null;
        Exception exce = null;
        for(int i=-1; redoRetry && i<ProxyFactoryAbstract.getRedoRetry(); i++)
        {
        	if (i != -1)
        	{
        		long pauseTime = getRandomInteger();
	        	//log the exception
	        	EventLog.logException(exce, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+pauseTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				//sleep
				try{
	        		Thread.sleep (pauseTime);
				} catch (InterruptedException j) {
					j.printStackTrace();
				}
        	}
	        boolean retry = true;
	        //retry for DeadLock from database
			for (int x=0; retry && x<MAX_RETRY; x++)
			{
				try
				{
		        	//process the primitive array that with null elements
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	result = port.getReports(filter, readInfo);

		        	//process the primitive array that with null elements
		            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		            // Null from either the reply or the fix-up gives a null result.
		            result = result != null && fixed != null ? (DReport[])result.getClass().cast(fixed) : null;
		            retry = false;
		        	redoRetry = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
				{
					exce = ex.getFaultInfo();
					String msgStr = ((AlleviaServerException)exce).getDError().getMessageId();
					if (msgStr == null)
						msgStr="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502"))
					{
		        		if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(exce, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" time(s).");
		        		}
		        		else 
		        		{
		        			EventLog.logException(exce, this, ". All retries have failed for this transaction..");
		        			// The fault is thrown only when this is the final redo pass.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw (AlleviaServerException)exce;
		        		}
					} 
		        	else
		        		throw (AlleviaServerException)exce;
				}
				catch(Exception ex) {
					exce = ex;
					String msgStr = ex.getMessage();
					if (msgStr==null)
						msgStr="";
					if (msgStr.toUpperCase().indexOf("DATABASE DEAD LOCK")>=0 ||
							msgStr.toUpperCase().indexOf("DATABASE TIMED OUT")>=0 ||
							msgStr.toUpperCase().indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )
					{
						if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" times.");
		        		}
		        		else 
		        		{
		        			EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		        			// An exhausted pass that is not the final one falls through to the
		        			// paused redo.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw ex;
		        		}
					}
					else 
	        			throw ex;
				}
			} //retry loop
        }
		return result;
    }

    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval2#getRuntimeActivitySetByKey(long, DReadInfo)
     */
     @Override
     public DRuntimeActivitySet getRuntimeActivitySetByKey(long objectKey, DReadInfo readInfo) throws AlleviaServerException
     {
         //check that logged in
         if(!loggedIn)
             throw new RuntimeException("Not logged in");
         // The same retry scheme, for a runtime activity set looked up by key.
         boolean redoRetry = true;
         DRuntimeActivitySet result = null;
         Exception exce = null;
         for(int i=-1; redoRetry && i<ProxyFactoryAbstract.getRedoRetry(); i++)
         {
         	if (i != -1)
         	{
         		long pauseTime = getRandomInteger();
 	        	//log the exception
 	        	EventLog.logException(exce, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+pauseTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
 				//sleep
 				try{
 	        		Thread.sleep (pauseTime);
 				} catch (InterruptedException j) {
 					j.printStackTrace();
 				}
         	}
	        boolean retry = true;
	        //retry for DeadLock from database
			for (int x=0; retry && x<MAX_RETRY; x++)
			{
				try
				{
		        	//process the primitive array that with null elements
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	result = port.getRuntimeActivitySetByKey(objectKey, readInfo);

		        	//process the primitive array that with null elements
		            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		            // Null from either the reply or the fix-up gives null.
		            result = result != null && fixed != null ? (DRuntimeActivitySet)result.getClass().cast(fixed) : null;
		            retry = false;
		            redoRetry = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
				{
					exce = ex.getFaultInfo();
					String msgStr = ((AlleviaServerException)exce).getDError().getMessageId();
					if (msgStr == null)
						msgStr="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502"))
					{
		        		if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(exce, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" time(s).");
		        		}
		        		else 
		        		{
		        			EventLog.logException(exce, this, ". All retries have failed for this transaction..");
		        			// The fault is thrown on the last attempt of the final pass only.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw (AlleviaServerException)exce;
		        		}
					} 
		        	else
		        		throw (AlleviaServerException)exce;
				}
				catch(Exception ex) {
					exce = ex;
					String msgStr = ex.getMessage();
					if (msgStr==null)
						msgStr="";
					if (msgStr.toUpperCase().indexOf("DATABASE DEAD LOCK")>=0 ||
							msgStr.toUpperCase().indexOf("DATABASE TIMED OUT")>=0 ||
							msgStr.toUpperCase().indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )
					{
						if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" times.");
		        		}
		        		else 
		        		{
		        			EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		        			// An exhausted pass that is not the final one retries after a pause.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw ex;
		        		}
					}
					else 
	        			throw ex;
				}
			} //retry loop
         }
         return result;
     }

     /**
      * @see com.allevia.plantops.common.services.ObjectRetrieval2#getRuntimeActivitySetByName(String, DReadInfo)
      */
     @Override
     public DRuntimeActivitySet getRuntimeActivitySetByName(String objectName, DReadInfo readInfo) throws AlleviaServerException
     {
         //check that logged in
         if(!loggedIn)
             throw new RuntimeException("Not logged in");
         // The same retry scheme, for a runtime activity set looked up by name.
         boolean redoRetry = true;
         DRuntimeActivitySet result = null;
         Exception exce = null;
         for(int i=-1; redoRetry && i<ProxyFactoryAbstract.getRedoRetry(); i++)
         {
         	if (i != -1)
         	{
         		long pauseTime = getRandomInteger();
 	        	//log the exception
 	        	EventLog.logException(exce, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+pauseTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
 				//sleep
 				try{
 	        		Thread.sleep (pauseTime);
 				} catch (InterruptedException j) {
 					j.printStackTrace();
 				}
         	}
	        boolean retry = true;
	        //retry for DeadLock from database
			for (int x=0; retry && x<MAX_RETRY; x++)
			{
				try
				{
		        	//process the primitive array that with null elements
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	// objectName is passed as given; only readInfo is prepared.
		        	result = port.getRuntimeActivitySetByName(objectName, readInfo);

		        	//process the primitive array that with null elements
		            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		            result = result != null && fixed != null ? (DRuntimeActivitySet)result.getClass().cast(fixed) : null;
		            retry = false;
		            redoRetry = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
				{
					exce = ex.getFaultInfo();
					String msgStr = ((AlleviaServerException)exce).getDError().getMessageId();
					if (msgStr == null)
						msgStr="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502"))
					{
		        		if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(exce, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" time(s).");
		        		}
		        		else 
		        		{
		        			EventLog.logException(exce, this, ". All retries have failed for this transaction..");
		        			// The fault is thrown on the last attempt of the final pass only.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw (AlleviaServerException)exce;
		        		}
					} 
		        	else
		        		throw (AlleviaServerException)exce;
				}
				catch(Exception ex) {
					exce = ex;
					String msgStr = ex.getMessage();
					if (msgStr==null)
						msgStr="";
					if (msgStr.toUpperCase().indexOf("DATABASE DEAD LOCK")>=0 ||
							msgStr.toUpperCase().indexOf("DATABASE TIMED OUT")>=0 ||
							msgStr.toUpperCase().indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )
					{
						if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" times.");
		        		}
		        		else 
		        		{
		        			EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		        			// An exhausted pass that is not the final one retries after a pause.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw ex;
		        		}
					}
					else 
	        			throw ex;
				}
			} //retry loop
         }
         return result;
     }

     /**
      * @see com.allevia.plantops.common.services.ObjectRetrieval2#getRuntimeActivitySets(DFilter, DReadInfo)
      */
     @Override
     public DRuntimeActivitySet[] getRuntimeActivitySets(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
     {
         //check that logged in
         if(!loggedIn)
             throw new RuntimeException("Not logged in");
         // The same retry scheme, for lists of runtime activity sets.
         boolean redoRetry = true;
         DRuntimeActivitySet[] result = null;
         Exception exce = null;
         for(int i=-1; redoRetry && i<ProxyFactoryAbstract.getRedoRetry(); i++)
         {
         	if (i != -1)
         	{
         		long pauseTime = getRandomInteger();
 	        	//log the exception
 	        	EventLog.logException(exce, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+pauseTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
 				//sleep
 				try{
 	        		Thread.sleep (pauseTime);
 				} catch (InterruptedException j) {
 					j.printStackTrace();
 				}
         	}
	        boolean retry = true;
	        //retry for DeadLock from database
			for (int x=0; retry && x<MAX_RETRY; x++)
			{
				try
				{
		        	//process the primitive array that with null elements
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
		        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	result = port.getRuntimeActivitySets(filter, readInfo);

		        	//process the primitive array that with null elements
		            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		            // The array is cast back to its runtime type, and null in either place gives
		            // null.
		            result = result != null && fixed != null ? (DRuntimeActivitySet[])result.getClass().cast(fixed) : null;
		            retry = false;
		            redoRetry = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex)
				{
					exce = ex.getFaultInfo();
					String msgStr = ((AlleviaServerException)exce).getDError().getMessageId();
					if (msgStr == null)
						msgStr="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502"))
					{
		        		if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(exce, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" time(s).");
		        		}
		        		else 
		        		{
		        			EventLog.logException(exce, this, ". All retries have failed for this transaction..");
		        			// The fault is thrown on the last attempt of the final pass only.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw (AlleviaServerException)exce;
		        		}
					} 
		        	else
		        		throw (AlleviaServerException)exce;
				}
				catch(Exception ex) {
					exce = ex;
					String msgStr = ex.getMessage();
					if (msgStr==null)
						msgStr="";
					if (msgStr.toUpperCase().indexOf("DATABASE DEAD LOCK")>=0 ||
							msgStr.toUpperCase().indexOf("DATABASE TIMED OUT")>=0 ||
							msgStr.toUpperCase().indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )
					{
						if (x<MAX_RETRY-1)
		        		{
		        			EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(x+1)+" times.");
		        		}
		        		else 
		        		{
		        			EventLog.logException(ex, this, ". All retries have failed for this transaction..");
		        			// An exhausted pass that is not the final one retries after a pause.
		        			if(i==ProxyFactoryAbstract.getRedoRetry()-1)
		        				throw ex;
		        		}
					}
					else 
	        			throw ex;
				}
			} //retry loop
         }
         return result;
     }
}
