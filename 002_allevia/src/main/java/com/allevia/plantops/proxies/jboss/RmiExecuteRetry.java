package com.allevia.plantops.proxies.jboss;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.ProxyFactory;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;
import java.util.Random;

import javax.security.auth.Subject;
import javax.transaction.TransactionRolledbackException;

/**
 * Retries an action run under a Subject in two layers: doRetryAction retries a few known transient
 * failures with fixed waits, and run can redo that whole sequence after a random wait.
 */
public class RmiExecuteRetry {
        /**
         * Must not exceed the length of RETRY_WAIT, because the wait is looked up by retry index
         * and a larger value would throw ArrayIndexOutOfBoundsException after the fourth failure.
         */
        public static int MAX_RETRY = 4;
        
        //Time to wait for each retry:
        //  -- retry  1 is 1 second, retry  2 is 5 seconds,
        //  -- retry 3 is 15 seconds, retry 4 is 30 seconds
        private static int[] RETRY_WAIT = {1000, 5000, 15000, 30000 };
        
        /**
         * Executes the action, retrying on failures (see doRetryAction).
         * If the result still carries a server exception, the whole retry
         * sequence is redone up to ProxyFactory.getRedoRetry() times with a
         * random wait in between; if that also fails, the server exception
         * is thrown.
         */
        public static EJBMethodResult run(Subject subject, PrivilegedAction action) 
        	throws AlleviaServerException, RemoteException {
        	EJBMethodResult result = doRetryAction(subject, action);
        	
        	if (result == null)
        	{
        		EventLog.logException(new AlleviaServerException(),action, "Retry failed.");
        		throw new AlleviaServerException();
        	}

        	// The null check above has already thrown, so only the server exception decides the
        	// early return.
        	if (result != null && result.getServerException() ==null)
        		return result;
        		
        	//this is a server Exception we redo the retry if it has been set.  
        	if (result.getServerException() != null)
        	{
        		// With a redo count of zero or less the loop body never runs and the first server
        		// exception is thrown below.
        		for (int iRetry=0; iRetry < ProxyFactory.getRedoRetry(); iRetry++)
        		{
        			long retryWaitTime = getRandomInteger();
        			EventLog.logException(result.getServerException(),action, " Please ignore this error. This transaction is redo retry "+(iRetry+1)+" times.("+retryWaitTime+","+ProxyFactory.getRedoRetry()+")");
        			try
        			{
        				// An interrupt only cuts this wait short; the redo still runs and the
        				// interrupt status is not restored.
        				Thread.sleep(retryWaitTime);
        			}
        			catch (InterruptedException e)
        			{
        				e.printStackTrace();
        			}
        			
        			EJBMethodResult redoResult = doRetryAction(subject, action);
        			if (redoResult != null)
        				result = redoResult;
                	// A null result from doRetryAction keeps the previous result, so its server
                	// exception is still thrown if every redo fails.
                	if (result.getServerException()==null)
                	{
                		return result;
                	}
	            
        		}
        	}
			if (result.getServerException() == null)
				return result;
			else
			{
				EventLog.logException(result.getServerException(),action, "Retry failed:" + 
						result.getServerException());				

				throw result.getServerException();
			}
        	
        	
        }
        
        private static long getRandomInteger(){
        	long start = ProxyFactory.getMinElapseRetryTime();
    		long end = ProxyFactory.getMaxElapseRetryTime();
    		Random r = new Random();
    		// Checked only after both values are read, so a reversed configuration fails on the
    		// first redo wait rather than at startup.
    		if ((start > end))
    	    {
    	      throw new IllegalArgumentException("Start cannot exceed End.");
    	    }
    		// Both bounds count, so the range has one extra value; with min 2000 and max 5000 the
    		// range is 3001 and the wait falls between 2000 and 5000 ms.
    		long range = end - start + 1;		

    		long fraction = (long)(range * r.nextDouble());
    		return (fraction + start);
    	}
        
    	private static EJBMethodResult doRetryAction(Subject subject, PrivilegedAction action)
    				throws AlleviaServerException, RemoteException
    	{
	        EJBMethodResult result = null;
	        boolean retryMethod = true;	
	
	        int iRetry = 0;
	
	        // Ends after MAX_RETRY attempts; if every attempt throws, result keeps its last value,
	        // which is null when no attempt ever returned.
	        while (retryMethod && iRetry < MAX_RETRY) 
	        {
	            try 
	            {
	                result = (EJBMethodResult)Subject.doAs(subject, action);
           	            
	            } catch(Throwable th) {    //Throw'ing exception from action
		            retryMethod = true;
		            
		            EventLog.logException(th,action, " Please ignore this error. This transaction is being re-executed "+(iRetry+1)+" time(s).");
		            
		            try {
		                // Indexed by the number of failed attempts, so the first throw waits
		                // RETRY_WAIT[0], which is 1 second.
		                Thread.sleep(RETRY_WAIT[iRetry]);
		            }
		            catch (InterruptedException ie0) {
		                EventLog.logException(ie0,action, "Interrupted during re-try delay.");
		            }
		            
		            iRetry++;		    		                
	                continue;             
	            }              
	            
	            //On successful execution of the callback, we check to see
	            //if the callback returned an EJBMethodResult object that has
	            //our serverException data element set to a non-null reference.
	
	            AlleviaServerException DSex = null;
	            
	            // Only message ids 0501 and 0502 are retried; any other server exception stops at
	            // once and is thrown without waiting.
	            if(result.getServerException() != null) { 
	            	DSex = result.getServerException();
	            	String exceptMsgId = DSex.getDError().getMessageId();
	            	// Treated as empty so the equalsIgnoreCase checks cannot fail on a missing id.
	            	if ( (exceptMsgId==null) ) 
	            	{
	            		exceptMsgId= "";
	            	}
					//Only retry these message ids, all other server exceptions are thrown
	            	if (exceptMsgId.equalsIgnoreCase("0501") || exceptMsgId.equalsIgnoreCase("0502")) 
	            	{
	            		// The final attempt breaks instead of looping, so the result still holding
	            		// the server exception is returned for run to handle.
	            		if (iRetry >= MAX_RETRY-1) 
	            		{
	            			//don't retry, we've reached max.
	            			EventLog.logException(result.getServerException(),action, " All retries have failed for this transaction.");
	            			break;
	            		}
	                    // This retry is immediate; the fixed waits apply only when the action
	                    // itself throws.
	                    EventLog.logException(result.getServerException(),action, " Please ignore this error. This transaction is being re-executed "+(iRetry+1)+" time(s).");
	            	} 
	            	else 
	            	{
	            		throw result.getServerException();		
	            	}
	            } 
	            else if (result.getRemoteException()!= null)
	            {
	            	RemoteException remoteException= result.getRemoteException();
	            	// A remote exception of another type neither breaks nor clears retryMethod, so
	            	// the loop carries on until MAX_RETRY and then returns that result.
	            	if ( remoteException instanceof TransactionRolledbackException)
	            	{
	            		if (iRetry >= MAX_RETRY-1) 
	            		{
	            			//don't retry, we've reached max.
	            			EventLog.logException(null,action, " All retries have failed for this transaction.");
	            			break;
	            		}
	            		EventLog.logException(null,action, " Please ignore this error. This transaction is being re-executed "+(iRetry+1)+" time(s).");	            		
	            	}
	            }
	            else
	            {
	            	//on success we break out of the loop
	                retryMethod = false;
	            }
	            iRetry += 1;	
	        } //end while-loop
        
	        return result;
    	}
}
