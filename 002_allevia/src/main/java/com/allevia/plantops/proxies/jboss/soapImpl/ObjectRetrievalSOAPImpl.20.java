package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DRouteQueue;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP proxy for ObjectRetrieval. Every call runs inside two nested retry loops. The inner loop
 * makes up to MAX_RETRY quick attempts. The outer loop repeats that inner series
 * ProxyFactoryAbstract.getRedoRetry() more times, pausing before each repeat.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {

	// default is 4. 
	private static int MAX_RETRY = 4; 

	/**
	 * Every service method throws RuntimeException before touching the port while this is false.
	 */
	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;

	@Override
	public DRoute getRouteByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (loggedIn == false){
			throw new RuntimeException("Not logged in");
		}
		DRoute returnValue = null;
		Exception myException = null;
		boolean success = false;
 		// The loop starts at -1 so the first round runs without a pause. With getRedoRetry() = 2
 		// the rounds are -1, 0 and 1, which gives up to 3 * 4 = 12 server calls. With 0 there is
 		// only the -1 round. With a negative value no call is made and null is returned.
 		for(int loop = -1; (success == false) && (loop < ProxyFactoryAbstract.getRedoRetry()); loop ++) 
 		{
 	 		// This only runs on a repeat round. myException still holds the failure from the end
 	 		// of the previous round, so the log entry reports it.
 	 		if ( loop != -1 ) 
 	 		{
 				long waittime = getRandomInteger();
 				// call the global eventlog
 				EventLog.logException(
 						myException,
 						this, " Please ignore this error. This transaction is redo retry " + (loop+1) + " times." +
 						"(" + waittime +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
 				try
 				{
					// If the sleep is interrupted, the trace is printed and the next round starts
					// at once. The interrupt is consumed here and not passed on.
					Thread.sleep(waittime);
				}
 				catch (InterruptedException e)
 				{
					e.printStackTrace();
				}
 	 		}
		// success is shared with the outer loop, so one good answer ends both loops.
		for(int i = 0; (success == false) && (i < MAX_RETRY); i++) 
 		{
 			try
 			{
 				// prepare the object array attributes of the arguments for the server
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
				
				// call the server for results
				returnValue = port.getRouteByKey(key, readInfo);
				
 				// restore the object array attributes of the result for the client
				Object fixedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
				// The result is null if either the server result or its fixed copy is null. The
				// cast uses the runtime class of the server result, so a fixed value of another
				// class raises ClassCastException.
				returnValue = (returnValue != null && fixedValue != null) ? (DRoute) returnValue.getClass().cast(fixedValue) : null;
				
				// success ends both retry loops
				success = true;
			}
 			
 			// Handle Soap Exception 
 			catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) 
 			{
            	// The checked fault is unwrapped. The exception that gets logged, kept and
            	// rethrown is the common AlleviaServerException, not the SOAP wrapper.
            	AlleviaServerException exception = e.getFaultInfo();
            	myException=exception;
            	String messageId = exception.getDError().getMessageId();
            	// A missing id becomes empty so the comparisons below cannot fail on null. An
            	// empty id is treated as not retryable.
            	if (messageId == null) {
            		messageId = "";
            	}
            	// Only message ids 0501 and 0502, in any case, are retried. Any other fault is
            	// thrown at once and no further attempts are made.
            	if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
            	{
            		if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) 
                    {
            			// call the global eventlog
            			EventLog.logException(exception, 
            					this,
            					". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    } 
                    else 
                    {                        
                    	// On the last inner attempt the fault is thrown only in the final outer
                    	// round. In earlier rounds control falls out of the inner loop into the
                    	// pause and the next round.
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
			// Handle other Exception 
            catch (Exception exception) 
            {
            	// The failure is kept so the next redo log entry can report it.
            	myException=exception;
            	// handle transaction exception 
            	String message = exception.getMessage();
                // Handle retryable message 
            	if(message == null) {
            		message = "";
            	} else {
            		// The message is upper-cased so the substring checks below match regardless of
            		// case. A null message becomes empty and never matches.
            		message = message.toUpperCase();
            	}
                // Deadlock, timeout and messages that name IllegalStateException are treated as
                // passing failures and retried. Every other exception is rethrown at once.
                if ((message.indexOf("DATABASE DEAD LOCK") >= 0) ||
                	(message.indexOf("DATABASE TIMED OUT") >= 0) ||
                	(message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
                {
                	if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) {
                		// call the global eventlog
                		EventLog.logException(exception, this, 
                				". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    } else {                        
                    	// As with server faults, exhausting the inner attempts only ends the call
                    	// in the final outer round.
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
 		}
 		}
 		
		// The result is null when the server returned null or the fixed copy was null. It is also
		// null when getRedoRetry() is negative, because then no attempt is made.
		return returnValue;
	}
	@Override
	public DRoute getRouteByName(String name, DReadInfo readInfo) throws AlleviaServerException {
		if (loggedIn == false){
			throw new RuntimeException("Not logged in");
		}
		DRoute returnValue = null;
		Exception myException = null;
		boolean success = false;
 		// Same two-level retry as getRouteByKey: one unpaused round, then getRedoRetry() paused
 		// rounds of up to MAX_RETRY attempts each.
 		for(int loop = -1; (success == false) && (loop < ProxyFactoryAbstract.getRedoRetry()); loop ++) 
 		{
 	 		if ( loop != -1 ) 
 	 		{
 				long waittime = getRandomInteger();
 				// call the global eventlog
 				EventLog.logException(
 						myException,
 						this, " Please ignore this error. This transaction is redo retry " + (loop+1) + " times." +
 						"(" + waittime +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
 				try
 				{
					// An interruption is swallowed here, and the retry continues.
					Thread.sleep(waittime);
				}
 				catch (InterruptedException e)
 				{
					e.printStackTrace();
				}
 	 		}
		for(int i = 0; (success == false) && (i < MAX_RETRY); i++) 
 		{
 			try
 			{
 				// prepare the object array attributes of the arguments for the server
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
				
				// call the server for results
				returnValue = port.getRouteByName(name, readInfo);
				
 				// restore the object array attributes of the result for the client
				Object fixedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
				// Null from the server or from the client fix gives null. Otherwise the fixed
				// value must have the runtime class of the server result.
				returnValue = (returnValue != null && fixedValue != null) ? (DRoute) returnValue.getClass().cast(fixedValue) : null;
				
				// success ends both retry loops
				success = true;
			}
 			
 			// Handle Soap Exception 
 			catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) 
 			{
            	AlleviaServerException exception = e.getFaultInfo();
            	myException=exception;
            	String messageId = exception.getDError().getMessageId();
            	if (messageId == null) {
            		messageId = "";
            	}
            	// Only ids 0501 and 0502 are retried. Other server faults end the call
            	// immediately.
            	if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
            	{
            		if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) 
                    {
            			// call the global eventlog
            			EventLog.logException(exception, 
            					this,
            					". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    } 
                    else 
                    {                        
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	// The fault is thrown only after the last inner attempt of the final outer
                    	// round.
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
			// Handle other Exception 
            catch (Exception exception) 
            {
            	myException=exception;
            	// handle transaction exception 
            	String message = exception.getMessage();
                // Handle retryable message 
            	if(message == null) {
            		message = "";
            	} else {
            		message = message.toUpperCase();
            	}
                // Matching is on upper-cased message text, so a change to the server wording
                // changes which failures are retried.
                if ((message.indexOf("DATABASE DEAD LOCK") >= 0) ||
                	(message.indexOf("DATABASE TIMED OUT") >= 0) ||
                	(message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
                {
                	if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) {
                		// call the global eventlog
                		EventLog.logException(exception, this, 
                				". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    } else {                        
                    	// The last inner attempt fails here, and the call only gives up in the
                    	// final outer round.
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
 		}
 		}
 		
		return returnValue;
	}
	@Override
	public DRouteOperation getRouteOperationByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (loggedIn == false){
			throw new RuntimeException("Not logged in");
		}
		DRouteOperation returnValue = null;
		Exception myException = null;
		boolean success = false;
 		// Same retry scheme: round -1 runs without a pause, then rounds 0 to getRedoRetry()-1 each
 		// run after a wait.
 		for(int loop = -1; (success == false) && (loop < ProxyFactoryAbstract.getRedoRetry()); loop ++) 
 		{
 	 		if ( loop != -1 ) 
 	 		{
 				long waittime = getRandomInteger();
 				// call the global eventlog
 				EventLog.logException(
 						myException,
 						this, " Please ignore this error. This transaction is redo retry " + (loop+1) + " times." +
 						"(" + waittime +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
 				try
 				{
					// Interruption does not cancel the retry. It only shortens this wait.
					Thread.sleep(waittime);
				}
 				catch (InterruptedException e)
 				{
					e.printStackTrace();
				}
 	 		}
		for(int i = 0; (success == false) && (i < MAX_RETRY); i++) 
 		{
 			try
 			{
 				// prepare the object array attributes of the arguments for the server
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
				
				// call the server for results
				returnValue = port.getRouteOperationByKey(key, readInfo);
				
 				// restore the object array attributes of the result for the client
				Object fixedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
				// Null from either the server or the client fix yields null.
				returnValue = (returnValue != null && fixedValue != null) ? (DRouteOperation) returnValue.getClass().cast(fixedValue) : null;
				
				// success ends both retry loops
				success = true;
			}
 			
 			// Handle Soap Exception 
 			catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) 
 			{
            	AlleviaServerException exception = e.getFaultInfo();
            	myException=exception;
            	String messageId = exception.getDError().getMessageId();
            	if (messageId == null) {
            		messageId = "";
            	}
            	// Ids other than 0501 and 0502 are thrown without retry.
            	if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
            	{
            		if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) 
                    {
            			// call the global eventlog
            			EventLog.logException(exception, 
            					this,
            					". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    } 
                    else 
                    {                        
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	// The fault is thrown only on the final outer round. Earlier rounds go on
                    	// to a paused repeat.
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
			// Handle other Exception 
            catch (Exception exception) 
            {
            	myException=exception;
            	// handle transaction exception 
            	String message = exception.getMessage();
                // Handle retryable message 
            	if(message == null) {
            		message = "";
            	} else {
            		message = message.toUpperCase();
            	}
                // Only these three message fragments make a general exception retryable.
                if ((message.indexOf("DATABASE DEAD LOCK") >= 0) ||
                	(message.indexOf("DATABASE TIMED OUT") >= 0) ||
                	(message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
                {
                	if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) {
                		// call the global eventlog
                		EventLog.logException(exception, this, 
                				". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    } else {                        
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
 		}
 		}
 		
		return returnValue;
	}
	@Override
	public DRouteOperation getRouteOperationByName(String name, DReadInfo readInfo) throws AlleviaServerException {
		if (loggedIn == false){
			throw new RuntimeException("Not logged in");
		}
		DRouteOperation returnValue = null;
		Exception myException = null;
		boolean success = false;
 		// Same retry scheme as the other lookups. The number of server calls is bounded by
 		// (getRedoRetry()+1) * MAX_RETRY.
 		for(int loop = -1; (success == false) && (loop < ProxyFactoryAbstract.getRedoRetry()); loop ++) 
 		{
 	 		if ( loop != -1 ) 
 	 		{
 				long waittime = getRandomInteger();
 				// call the global eventlog
 				EventLog.logException(
 						myException,
 						this, " Please ignore this error. This transaction is redo retry " + (loop+1) + " times." +
 						"(" + waittime +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
 				try
 				{
					// An interrupted wait is swallowed, and the retry proceeds.
					Thread.sleep(waittime);
				}
 				catch (InterruptedException e)
 				{
					e.printStackTrace();
				}
 	 		}
		for(int i = 0; (success == false) && (i < MAX_RETRY); i++) 
 		{
 			try
 			{
 				// prepare the object array attributes of the arguments for the server
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
				
				// call the server for results
				returnValue = port.getRouteOperationByName(name, readInfo);
				
 				// restore the object array attributes of the result for the client
				Object fixedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
				// Null from either the server or the client fix yields null.
				returnValue = (returnValue != null && fixedValue != null) ? (DRouteOperation) returnValue.getClass().cast(fixedValue) : null;
				
				// success ends both retry loops
				success = true;
			}
 			
 			// Handle Soap Exception 
 			catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) 
 			{
            	AlleviaServerException exception = e.getFaultInfo();
            	myException=exception;
            	String messageId = exception.getDError().getMessageId();
            	if (messageId == null) {
            		messageId = "";
            	}
            	// Only ids 0501 and 0502 are retried.
            	if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
            	{
            		if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) 
                    {
            			// call the global eventlog
            			EventLog.logException(exception, 
            					this,
            					". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    } 
                    else 
                    {                        
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	// The fault is thrown only after the inner attempts of the final outer
                    	// round are used up.
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
			// Handle other Exception 
            catch (Exception exception) 
            {
            	myException=exception;
            	// handle transaction exception 
            	String message = exception.getMessage();
                // Handle retryable message 
            	if(message == null) {
            		message = "";
            	} else {
            		message = message.toUpperCase();
            	}
                // The upper-cased message is matched against the three retryable fragments.
                if ((message.indexOf("DATABASE DEAD LOCK") >= 0) ||
                	(message.indexOf("DATABASE TIMED OUT") >= 0) ||
                	(message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
                {
                	if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) {
                		// call the global eventlog
                		EventLog.logException(exception, this, 
                				". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    } else {                        
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
 		}
 		}
 		
		return returnValue;
	}
	@Override
	public DRouteOperation[] getRouteOperations(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		if (loggedIn == false){
			throw new RuntimeException("Not logged in");
		}
		DRouteOperation[] returnValue = null;
		Exception myException = null;
		boolean success = false;
 		// Same two-level retry. With array results, null stands for both no call at all and a null
 		// answer from the server.
 		for(int loop = -1; (success == false) && (loop < ProxyFactoryAbstract.getRedoRetry()); loop ++) 
 		{
 	 		if ( loop != -1 ) 
 	 		{
 				long waittime = getRandomInteger();
 				// call the global eventlog
 				EventLog.logException(
 						myException,
 						this, " Please ignore this error. This transaction is redo retry " + (loop+1) + " times." +
 						"(" + waittime +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
 				try
 				{
					// Interruption is swallowed, and the next round starts early.
					Thread.sleep(waittime);
				}
 				catch (InterruptedException e)
 				{
					e.printStackTrace();
				}
 	 		}
		for(int i = 0; (success == false) && (i < MAX_RETRY); i++) 
 		{
 			try
 			{
 				// prepare the object array attributes of the arguments for the server
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
				// Both arguments are prepared again on every attempt, so the same objects are
				// fixed repeatedly across retries.
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
				
				// call the server for results
				returnValue = port.getRouteOperations(filter, readInfo);
				
 				// restore the object array attributes of the result for the client
				Object fixedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
				// The array is cast back to the runtime array class of the server result. It
				// becomes null if either side is null.
				returnValue = (returnValue != null && fixedValue != null) ? (DRouteOperation[]) returnValue.getClass().cast(fixedValue) : null;
				
				// success ends both retry loops
				success = true;
			}
 			
 			// Handle Soap Exception 
 			catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) 
 			{
            	AlleviaServerException exception = e.getFaultInfo();
            	myException=exception;
            	String messageId = exception.getDError().getMessageId();
            	if (messageId == null) {
            		messageId = "";
            	}
            	// Ids other than 0501 and 0502 are thrown without retry.
            	if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
            	{
            		if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) 
                    {
            			// call the global eventlog
            			EventLog.logException(exception, 
            					this,
            					". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    } 
                    else 
                    {                        
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	// The fault is thrown only in the final outer round. Otherwise a paused
                    	// repeat follows.
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
			// Handle other Exception 
            catch (Exception exception) 
            {
            	myException=exception;
            	// handle transaction exception 
            	String message = exception.getMessage();
                // Handle retryable message 
            	if(message == null) {
            		message = "";
            	} else {
            		message = message.toUpperCase();
            	}
                // Only deadlock, timeout or IllegalStateException text makes this failure
                // retryable.
                if ((message.indexOf("DATABASE DEAD LOCK") >= 0) ||
                	(message.indexOf("DATABASE TIMED OUT") >= 0) ||
                	(message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
                {
                	if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) {
                		// call the global eventlog
                		EventLog.logException(exception, this, 
                				". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    } else {                        
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
 		}
 		}
 		
		return returnValue;
	}
	@Override
	public DRouteQueue[] getRouteQueues(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		if (loggedIn == false){
			throw new RuntimeException("Not logged in");
		}
		DRouteQueue[] returnValue = null;
		Exception myException = null;
		boolean success = false;
 		// Same retry scheme as getRouteOperations, up to (getRedoRetry()+1) * MAX_RETRY calls.
 		for(int loop = -1; (success == false) && (loop < ProxyFactoryAbstract.getRedoRetry()); loop ++) 
 		{
 	 		if ( loop != -1 ) 
 	 		{
 				long waittime = getRandomInteger();
 				// call the global eventlog
 				EventLog.logException(
 						myException,
 						this, " Please ignore this error. This transaction is redo retry " + (loop+1) + " times." +
 						"(" + waittime +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
 				try
 				{
					// An interruption is swallowed, and the retry continues.
					Thread.sleep(waittime);
				}
 				catch (InterruptedException e)
 				{
					e.printStackTrace();
				}
 	 		}
		for(int i = 0; (success == false) && (i < MAX_RETRY); i++) 
 		{
 			try
 			{
 				// prepare the object array attributes of the arguments for the server
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
				// The filter and readInfo are both prepared again before each attempt.
				FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
				
				// call the server for results
				returnValue = port.getRouteQueues(filter, readInfo);
				
 				// restore the object array attributes of the result for the client
				Object fixedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
				// The fixed array must match the runtime class of the server result. Null on
				// either side gives null.
				returnValue = (returnValue != null && fixedValue != null) ? (DRouteQueue[]) returnValue.getClass().cast(fixedValue) : null;
				
				// success ends both retry loops
				success = true;
			}
 			
 			// Handle Soap Exception 
 			catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) 
 			{
            	AlleviaServerException exception = e.getFaultInfo();
            	myException=exception;
            	String messageId = exception.getDError().getMessageId();
            	if (messageId == null) {
            		messageId = "";
            	}
            	// Only ids 0501 and 0502 are retried.
            	if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
            	{
            		if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) 
                    {
            			// call the global eventlog
            			EventLog.logException(exception, 
            					this,
            					". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    } 
                    else 
                    {                        
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	// The fault is thrown only after the final outer round's attempts are
                    	// spent.
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
			// Handle other Exception 
            catch (Exception exception) 
            {
            	myException=exception;
            	// handle transaction exception 
            	String message = exception.getMessage();
                // Handle retryable message 
            	if(message == null) {
            		message = "";
            	} else {
            		message = message.toUpperCase();
            	}
                // Matching uses the upper-cased message text.
                if ((message.indexOf("DATABASE DEAD LOCK") >= 0) ||
                	(message.indexOf("DATABASE TIMED OUT") >= 0) ||
                	(message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
                {
                	if (i < ObjectRetrievalSOAPImpl.MAX_RETRY-1) {
                		// call the global eventlog
                		EventLog.logException(exception, this, 
                				". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    } else {                        
                    	EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                    	if ( loop == ProxyFactoryAbstract.getRedoRetry()-1 ) {
                    		throw(exception);
                    	}
                    }
                } else {
                	throw(exception);
                }
            }
 		}
 		}
 		
		return returnValue;
	}
}
