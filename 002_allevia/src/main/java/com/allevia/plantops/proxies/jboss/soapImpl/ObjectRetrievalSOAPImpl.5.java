package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client-side proxy for the object retrieval service. Each call is refused until loggedIn is true,
 * then runs through two nested retry loops around the port call.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {

	private boolean loggedIn = false;

	/**
	 * Inner loop bound. Each redo round makes at most this many calls to the port, so 4 means one
	 * original call plus three re-executions.
	 */
	private static int MAX_RETRY = 4; // max retry plus original execution

	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;

    @Override
    public DChecklistInstance[] getChecklistInstances(DFilter record, DReadInfo readInfo)
    		throws AlleviaServerException {
    	if (!loggedIn) {
    		throw new RuntimeException("Not logged in");
    	}
    	DChecklistInstance[] returnValue = null;
    	boolean redoRetry = true;
    	Exception lastException = null;
    	long waitTime = 0;
    	// Outer redo loop. j starts at -1 so the first round runs with no wait.
    	// ProxyFactoryAbstract.getRedoRetry() adds that many further rounds. With a redo value of
    	// 2 there are rounds -1, 0 and 1, up to 3 × 4 = 12 port calls. With a value of 0 only
    	// round -1 runs, and its last failure is rethrown at once.
    	for (int j = -1; redoRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
    		// Only rounds after the first wait before running. Each wait is logged with the
    		// exception that ended the previous round, so lastException is never null here.
    		if (j != -1) {
    			waitTime = getRandomInteger();
    			EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
    					+ " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
    				// If the sleep is interrupted, the stack trace is printed and the next round
    				// starts without the full wait.
    				Thread.sleep(waitTime);
    			}
    			catch (InterruptedException e1) {
    				e1.printStackTrace();
    			}
    		}
	
	    	// redoRetry becomes false after the first call that succeeds. Both loops test it, so a
	    	// success ends all retrying.
	    	for (int i = 0; redoRetry && i < MAX_RETRY; i++) {
	    		try {
				// preprocess to fix parameter null element issue once it is sent to server
		    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(record);
		    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
	        
		    		returnValue = port.getChecklistInstances(record, readInfo);
        
		    		// The reply is adjusted for the client before it is returned. Whenever either
		    		// the reply or the adjusted value is null, the method returns null.
		    		Object onClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
			
	          		// The adjusted object is cast back first to the reply's own runtime class,
	          		// then to the declared array type. A value of any other type fails here with a
	          		// ClassCastException.
	          		returnValue = returnValue != null && onClient != null ? DChecklistInstance[].class.cast(returnValue
	          			.getClass().cast(onClient)) : null;
	          		redoRetry = false;
	    		}
          	
          	catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
          		// The SOAP fault wraps the service exception. The unwrapped exception is what gets
          		// logged, remembered for the redo log, and rethrown.
          		AlleviaServerException dse = e.getFaultInfo();
          		lastException = dse;
          		String messageId = dse.getDError().getMessageId();
          		// A null message id is treated as empty, so the comparisons below never see null.
          		messageId = messageId == null ? "" : messageId;
                          
          		// Only message ids 0501 and 0502 are retried, in either case. Any other server
          		// fault is thrown at once without using up retries.
          		if ((messageId.equalsIgnoreCase("0501")) || (messageId.equalsIgnoreCase("0502"))) { // retry internal
          			// Re-executions only log. After the last inner attempt the round ends, and the
          			// fault is thrown only if this was the final redo round. Otherwise the outer
          			// loop waits and starts a new round.
          			if (i < MAX_RETRY - 1) {
          				EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
                  			+ (i + 1) + " time(s).");
          			}
          			else {
          				EventLog.logException(dse, this, ". All retries have failed for this transaction..");
          				// This matches the last value j reaches in the outer loop, so a retryable
          				// failure on the very last attempt is always thrown rather than falling
          				// through to return null.
          				if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
                  				throw dse;
          				}
	          		}
	          	}
	          	else {
	          		throw dse;
	          	}
	          }
          	catch (Exception e) {
          		lastException = e;
          		// The message is upper-cased so the checks below match regardless of case. A null
          		// message becomes empty and so is never retried.
          		String message = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
          		// Only deadlock, timeout, or IllegalStateException text in the message makes other
          		// exceptions retryable. Exceptions thrown from the fault handler above are not
          		// caught here.
          		if (message.indexOf("DATABASE DEAD LOCK") >= 0
          			|| (message.indexOf("DATABASE TIMED OUT") >= 0)
          			|| (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // retry at client
          			if (i < MAX_RETRY - 1) {
          				EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
          					+ (i + 1) + " times.");
          			}
          			else {
          				EventLog.logException(e, this, ". All retries have failed for this transaction..");
          				// Same final-round rule as for server faults: the exception is thrown only
          				// after the last attempt of the last redo round.
          				if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
          					throw e;
          				}
          			}
          		}
          		else {
          			throw e;
          		}
          	}
	   	}
    	}
    // This is reached only after a successful call, so a null result means the server or the
    // client adjustment gave null.
    return returnValue;

}
    @Override
    public DATDefinition getCheckoutATDefinitionByKey(long atKey, DReadInfo readInfo) throws AlleviaServerException {
    	if (!loggedIn) {
    	  throw new RuntimeException("Not logged in");
        }
    	    DATDefinition returnValue = null;
    	    boolean redoRetry = true;
    	    Exception lastException = null;
    	    long waitTime = 0;
    	    // The first round runs with no wait. Each later round waits and logs the exception
    	    // that ended the previous one.
    	    for (int j = -1; redoRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
    		if (j != -1) {
    			waitTime = getRandomInteger();
    			EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
						+ " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
    				Thread.sleep(waitTime);
    			}
    			catch (InterruptedException e) {
    				e.printStackTrace();
    			}
    		}
    	
    		for (int i = 0; redoRetry && i < MAX_RETRY; i++) {
    			try {
    			// preprocess to fix parameter null element issue once it is sent to server
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
    				returnValue = port.getCheckoutATDefinitionByKey(atKey, readInfo);
				
	    		Object onClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
	    		// The adjusted reply must be of the reply's runtime class and assignable to
	    		// DATDefinition. Otherwise a ClassCastException is thrown, which the handler below
	    		// rethrows unless its message matches a retry text.
	    		returnValue = returnValue != null && onClient != null ? DATDefinition.class.cast(returnValue.getClass()
	  				.cast(onClient)) : null;
	  			redoRetry = false;
					
	    		}
	    	  
        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
	    		AlleviaServerException dse = e.getFaultInfo();
	    		lastException = dse;
	    		String messageId = dse.getDError().getMessageId();
	    		messageId = messageId == null ? "" : messageId;
		
	  			// Only fault ids 0501 and 0502 are retried. Other faults are thrown immediately.
	  			if ((messageId.equalsIgnoreCase("0501")) || (messageId.equalsIgnoreCase("0502"))) { // retry
	  				if (i < MAX_RETRY - 1) { // internal
	  					EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
	  						+ (i + 1) + " time(s).");
	  				}
					else {
	  					EventLog.logException(dse, this, ". All retries have failed for this transaction..");
	  					// A retryable fault escapes only at the end of the last redo round.
	  					// Earlier rounds fall through to the next outer iteration.
	  					if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
	  						throw dse;
	  					}
				    }
			  }
	  			else {
	  				throw dse;
	  			}
	  		}
          		catch (Exception e) {
          			lastException = e;
          			String message = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
          			// Non-fault exceptions are retried only for deadlock, timeout, or
          			// IllegalStateException text in the message.
          			if (message.indexOf("DATABASE DEAD LOCK") >= 0
          				|| (message.indexOf("DATABASE TIMED OUT") >= 0)
          				|| (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // retry at client
          				if (i < MAX_RETRY - 1) {
          					EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
          						+ (i + 1) + " times.");
          				}	        	
          				else {
          					EventLog.logException(e, this, ". All retries have failed for this transaction..");
          					if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
          							throw e;
                  				}
          				}
          			}
	          		else {
	          			throw e;
	          		}
	          	}
	   	}
      	}
      return returnValue;
}
    @Override
    public DChecklistDefinition getCheckoutChecklistDefinitionByKey(long checklistKey, DReadInfo readInfo)
    		throws AlleviaServerException {
    	if (!loggedIn) {
    		throw new RuntimeException("Not logged in");
    	}
    	DChecklistDefinition returnValue = null;
    	boolean redoRetry = true;
    	Exception lastException = null;
    	long waitTime = 0;
    	for (int j = -1; redoRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
    		if (j != -1) {
    			waitTime = getRandomInteger();
    			EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
						+ " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
    				Thread.sleep(waitTime);
    			}
    			catch (InterruptedException e) {
    				e.printStackTrace();
    			}
    		}
    	
    		for (int i = 0; redoRetry && i < MAX_RETRY; i++) {
    			try {
    			// preprocess to fix parameter null element issue once it is sent to server
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
    				returnValue = port.getCheckoutChecklistDefinitionByKey(checklistKey, readInfo);
				
	    		Object onClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
	    		// The result is null whenever the reply or its client adjustment is null.
	    		returnValue = returnValue != null && onClient != null ? DChecklistDefinition.class
	    				.cast(returnValue.getClass().cast(onClient)) : null;
	    		redoRetry = false;
					
	    		}
          		catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
          			AlleviaServerException dse = e.getFaultInfo();
          			lastException = dse;
	    		String messageId = dse.getDError().getMessageId();
	    		messageId = messageId == null ? "" : messageId;
		
	  			if ((messageId.equalsIgnoreCase("0501")) || (messageId.equalsIgnoreCase("0502"))) { // retry
	  				if (i < MAX_RETRY - 1) { // internal
	  					EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
	  						+ (i + 1) + " time(s).");
	  				}
	  				else {
	  					EventLog.logException(dse, this, ". All retries have failed for this transaction..");
	  					// The fault is thrown only if this is the last attempt of the last round.
	  					// Otherwise the next round starts after a wait.
	  					if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
	  						throw dse;
	  					}
	  				}
	  			}
	  			else {
	  				throw dse;
	  			}
	  		}
	  		catch (Exception e) {
	  			lastException = e;
	  			String message = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
	  			// Upper-cased message text decides retry. A null message is never retried.
	  			if (message.indexOf("DATABASE DEAD LOCK") >= 0
	  				|| (message.indexOf("DATABASE TIMED OUT") >= 0)
	  				|| (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // retry at client
	  				if (i < MAX_RETRY - 1) {
	  					EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
	  						+ (i + 1) + " times.");
	  				}
	  				else {
	  					EventLog.logException(e, this, ". All retries have failed for this transaction..");
	  					if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
	  						throw e;
	  					}
	  				}
	  			}
	  			else {
	  				throw e;
	  			}
	  		}
    		}
    	}
    	return returnValue;
     }
    @Override
    public DDCSDefinition getCheckoutDCSDefinitionByKey(long dcsKey, DReadInfo readInfo) throws AlleviaServerException {
    	    if (!loggedIn) {
    	      throw new RuntimeException("Not logged in");
    	    }
    	    DDCSDefinition returnValue = null;
    	    boolean redoRetry = true;
    	    Exception lastException = null;
    	    long waitTime = 0;
    	    for (int j = -1; redoRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
        		if (j != -1) {
        			waitTime = getRandomInteger();
        			EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
    						+ " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        			try {
        				Thread.sleep(waitTime);
        			}
        			catch (InterruptedException e) {
        				e.printStackTrace();
        			}
        		}
    	
    	      for (int i = 0; redoRetry && i < MAX_RETRY; i++) {
    	        try {
    			// preprocess to fix parameter null element issue once it is sent to server
    	        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
    	        	returnValue = port.getCheckoutDCSDefinitionByKey(dcsKey, readInfo);
				
    	        	Object onClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
    	        	// The cast succeeds only if the adjusted reply is a DDCSDefinition of the
    	        	// reply's runtime class.
    	        	returnValue = returnValue != null && onClient != null ? DDCSDefinition.class.cast(returnValue.getClass()
    	        			.cast(onClient)) : null;
    	        	redoRetry = false;
					
    	        }
    	        catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
    	        	AlleviaServerException dse = e.getFaultInfo();
    	        	lastException = dse;
    	        	String messageId = dse.getDError().getMessageId();
    	        	messageId = messageId == null ? "" : messageId;
		
    	        	// Fault ids 0501 and 0502, in any case, are the only server faults that are
    	        	// retried.
    	        	if ((messageId.equalsIgnoreCase("0501")) || (messageId.equalsIgnoreCase("0502"))) { // retry
    	        		if (i < MAX_RETRY - 1) { // internal
    	        			EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
    	        				+ (i + 1) + " time(s).");
    	        		}
    	        		else {
    	        			EventLog.logException(dse, this, ". All retries have failed for this transaction..");
    	        			if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
    	        				throw dse;
    	        			}
    	        		}
    	        	}
    	        	else {
    	        		throw dse;
    	        	}
    	        }
    	        catch (Exception e) {
    	          	lastException = e;
    	          	String message = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
    	        	if (message.indexOf("DATABASE DEAD LOCK") >= 0
    	            	|| (message.indexOf("DATABASE TIMED OUT") >= 0)
    	            	|| (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // retry at client
    	        		if (i < MAX_RETRY - 1) {
    	        			EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
    	        				+ (i + 1) + " times.");
    	        		}
    	        		else {
    	        			EventLog.logException(e, this, ". All retries have failed for this transaction..");
    	        			// A retryable exception is thrown only on the final attempt of the
    	        			// final redo round.
    	        			if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
    	        				throw e;
    	        			}
    	        		}
	          		}
	          		else {
	          			throw e;
	          		}
	          	}
	   	}
      	}
      return returnValue;
}

    @Override
    public DForm getCheckoutFormByKey(long formKey, DReadInfo readInfo) throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    DForm returnValue = null;
    boolean redoRetry = true;
    Exception lastException = null;
    long waitTime = 0;
    for (int j = -1; redoRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
		if (j != -1) {
			waitTime = getRandomInteger();
			EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
					+ " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
			try {
				Thread.sleep(waitTime);
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	
      for (int i = 0; redoRetry && i < MAX_RETRY; i++) {
        try {
		// preprocess to fix parameter null element issue once it is sent to server
        	FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
        	returnValue = port.getCheckoutFormByKey(formKey, readInfo);
				
        	Object onClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
        	// A null reply or a null adjusted reply gives null. A mismatched type throws
        	// ClassCastException.
        	returnValue = returnValue != null && onClient != null ? DForm.class.cast(returnValue.getClass().cast(
           		onClient)) : null;
          	redoRetry = false;
					
        }
      catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
        AlleviaServerException dse = e.getFaultInfo();
        lastException = dse;
        String messageId = dse.getDError().getMessageId();
        messageId = messageId == null ? "" : messageId;
		
        if ((messageId.equalsIgnoreCase("0501")) || (messageId.equalsIgnoreCase("0502"))) { // retry
          if (i < MAX_RETRY - 1) { // internal
           	EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
              	+ (i + 1) + " time(s).");
           }
    	else {
           	EventLog.logException(dse, this, ". All retries have failed for this transaction..");
           	// The fault leaves the method only at the end of the last round.
           	if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
           		throw dse;
           	}
          }
        }
      else {
        throw dse;
      }
    }
          catch (Exception e) {
          	lastException = e;
            String message = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
            // Only deadlock, timeout, or IllegalStateException text in the message is retried.
            if (message.indexOf("DATABASE DEAD LOCK") >= 0
            	|| (message.indexOf("DATABASE TIMED OUT") >= 0)
            	|| (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // retry at client
            	if (i < MAX_RETRY - 1) {
            		EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
            			+ (i + 1) + " times.");
           	}	        	
           	else {
           		EventLog.logException(e, this, ". All retries have failed for this transaction..");
           		if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
           			throw e;
           		}
           	}
          }
          else {
            throw e;
          }
          }
   	}
  	}
  return returnValue;
}
    @Override
      public DGeneric getCheckoutGenericByKey(long genericKey, DReadInfo readInfo) throws AlleviaServerException {
      if (!loggedIn) {
        throw new RuntimeException("Not logged in");
      }
      DGeneric returnValue = null;
      boolean redoRetry = true;
      Exception lastException = null;
      long waitTime = 0;
      for (int j = -1; redoRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
    	if (j != -1) {
    		waitTime = getRandomInteger();
    		EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
					+ " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    		try {
    			Thread.sleep(waitTime);
    			}
    		catch (InterruptedException e) {
    			e.printStackTrace();
    			}
    		}
      	
        for (int i = 0; redoRetry && i < MAX_RETRY; i++) {
          try {
		// preprocess to fix parameter null element issue once it is sent to server
			FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		   	returnValue = port.getCheckoutGenericByKey(genericKey, readInfo);
				
		  	Object onClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
		  	// Gives null unless both the reply and its client adjustment are non-null.
		  	returnValue = returnValue != null && onClient != null ? DGeneric.class.cast(returnValue.getClass().cast(
		    	onClient)) : null;
		    redoRetry = false;
		}
	    catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
	      AlleviaServerException dse = e.getFaultInfo();
	      lastException = dse;
	      String messageId = dse.getDError().getMessageId();
	      messageId = messageId == null ? "" : messageId;
		
	      if ((messageId.equalsIgnoreCase("0501")) || (messageId.equalsIgnoreCase("0502"))) { // retry
	        if (i < MAX_RETRY - 1) { // internal
	         	EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1)
                	+ " time(s).");
           }
          else {
        	EventLog.logException(dse, this, ". All retries have failed for this transaction..");
            // The fault is thrown only when this is the final redo round. Otherwise the loop waits
            // and retries.
            if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
           		throw dse;
            }
           }
        }
        else {
          throw dse;
        }
      }
          catch (Exception e) {
        	lastException = e;
            String message = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
            // Any other message text is thrown on the first occurrence.
            if (message.indexOf("DATABASE DEAD LOCK") >= 0
              || (message.indexOf("DATABASE TIMED OUT") >= 0)
              || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // retry at client
             	if (i < MAX_RETRY - 1) {
             		EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1)
                 		+ " times.");
             	}	        	
             	else {
             		EventLog.logException(e, this, ". All retries have failed for this transaction..");
             		if(j == ProxyFactoryAbstract.getRedoRetry() - 1){
             			throw e;
             		}
             	}
           }
           else {
              throw e;
          }
          }
       }
     }
     // Reached only after a successful attempt. Every exhausted path throws before getting here.
     return returnValue;
  }
}
