package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

// Object retrieval calls that go to the remote port, each wrapped in a redo and retry loop.
public class ObjectRetrievalSOAPImpl
implements com.allevia.plantops.common.services.ObjectRetrieval, com.allevia.plantops.proxies.IServiceSOAPImpl
{
    private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;
    /**
     * This is the number of immediate attempts within one redo pass. Each pass retries transient
     * errors this many times in total before a pause.
     */
    private static int MAX_RETRY = 4;
	/**
	 * Every public call checks this first and throws an unchecked exception while it is false.
	 */
	private boolean loggedIn = false;
	
    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getLotByName(java.lang.String, short, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public DLot getLotByName (String name, short arg, 
    	      com.allevia.plantops.common.dataobjects.DReadInfo readInfoContext)
    	      throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
    	if(loggedIn == false) {
    		throw new RuntimeException("Not logged in");
    	}
		String DEAD_LOCK = "DATABASE DEAD LOCK";
		String CONN_TIME_OUT = "DATABASE TIMED OUT";
		String ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
		boolean not_done = true;
    	DLot dataObject = null;
  		Exception throwable = null;
  		// Outer redo loop: j starts at -1, so there are getRedoRetry() + 1 passes. With
  		// getRedoRetry() = 2 that is passes -1, 0 and 1, up to 4 * 3 = 12 calls, and a pause only
  		// before the 2nd and 3rd pass. If getRedoRetry() is 0 there is a single pass and no pause.
  		// If it is negative no call is made and null is returned.
  		for (int j = -1; not_done && j < ProxyFactoryAbstract.getRedoRetry (); j++) {
	  		// The first pass starts at once. Later passes log the error that ended the previous
	  		// pass, then wait a random time so competing clients do not retry in step.
	  		if (j != -1) {
	  			long random = getRandomInteger ();
	  			EventLog.logException (throwable, this, 
	  					" Please ignore this error. "
	  					+ "This transaction is redo retry " + (j + 1) + " times."
	  					+ "(" + random + "," + ProxyFactoryAbstract.getRedoRetry () + ")" );
	  			try {
	  				Thread.sleep(random);
	  			}
	  			catch(InterruptedException e) {
	  				// An interrupt only prints the trace and the redo goes on. Thread.sleep clears
	  				// the thread's interrupt status when it throws this.
	  				e.printStackTrace();
	  			}
	  		}
		  	// Inner retry loop: up to MAX_RETRY immediate attempts with no pause. not_done is
		  	// cleared after the first success, which ends both loops.
		  	for (int i = 0; not_done && i < MAX_RETRY ; i ++) {
		    	try {
					// The request objects are fixed inside the loop, so every attempt, not only
					// the first, sends the adjusted form.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfoContext);
		    		
		    		dataObject = port.getLotByName (name, arg, readInfoContext);
					// The reply is cleaned for the client before it is returned. A null reply or a
					// null cleaned result gives null. Otherwise the cleaned object is cast to the
					// reply's own runtime class. A ClassCastException here lands in the generic
					// catch below and is rethrown unless its message matches a retry marker.
					Object objectCleaned = FixArrayWithNullElement.fixObjectArraysAttributesForClient (dataObject);
					dataObject = (dataObject == null || objectCleaned == null) ? null :
						(DLot)dataObject.getClass().cast(objectCleaned);
					not_done = false;
		    	}
		    	catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
		    	    // The SOAP fault wraps the service exception. Only the unwrapped fault info is
		    	    // logged and thrown, so callers see the declared exception type.
		    	    com.allevia.plantops.common.exceptions.AlleviaServerException serviceError = e.getFaultInfo ();
		            throwable = serviceError;
		            String messageID = serviceError.getDError ().getMessageId ();
		            // A missing message id becomes empty, so it never matches the retry codes and
		            // the fault is rethrown at once.
		            if (messageID == null) {
		                messageID = "";
		            }
	                // Only message ids 0501 and 0502 count as transient. Any other server error
	                // ends the call at once, on any pass.
	                if (messageID.equalsIgnoreCase ("0501") ||
	                    messageID.equalsIgnoreCase ("0502"))              {
		                // On an attempt before the last one of this pass, the error is only logged
		                // and the loop tries again.
		                if (i < (MAX_RETRY - 1)) {
		                    // retry this transaction
		                	EventLog.logException (
		                		serviceError, 
		                		this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s)."
		                	);
		                }
		                else {
		                    EventLog.logException (serviceError, this, ". All retries have failed for this transaction..");
		                    // After the last attempt the fault is thrown only on the final redo
		                    // pass. On an earlier pass control drops to the outer loop, which
		                    // pauses and starts a new round of MAX_RETRY attempts.
		                    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		                        throw serviceError;
		                    }
		                }
		            }
		            else {
		                // rethrow
		                throw serviceError;
		            }
		    	}
		    	catch (Exception aException) {
		    		throwable = aException;
		    		String message = aException.getMessage ();
		    		if (message == null) {
		    		    message = "";
		    		}
		    		// Messages are upper-cased so the three markers above match whatever the case.
		    		message = message.toUpperCase();
		    		// A message is retryable only if it holds a deadlock, timeout or
		    		// IllegalStateException marker. Every other exception, including runtime ones
		    		// from the fix-up helpers, is rethrown on the first occurrence.
		    		if (message.indexOf (DEAD_LOCK) >= 0 || message.indexOf (CONN_TIME_OUT) >= 0 || message.indexOf(ILLEGALSTATEEXCEPTION) >= 0) {
		    			if (i < (MAX_RETRY - 1)) {
		    			    // retry this transaction
		    			    EventLog.logException (
		    				    aException, 
		    				    this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times."
		    				);
		    			}
		    			else {
		    			    EventLog.logException (aException, this, ". All retries have failed for this transaction..");
		    			    // This follows the same rule as the fault branch: throw only after the
		    			    // last attempt of the last redo pass, otherwise go on to the next
		    			    // pass.
		    			    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		    			        throw aException;
		    			    }
		    			}
		    		}
		    		else {
		    		    //rethrow
		    			throw aException;
		    		}
		    	}
	    	}
  		}
    	// This is reached only after a success. Every exhausted path throws on the final pass,
    	// except when getRedoRetry() is negative, which leaves the initial null.
    	return dataObject;
    }

    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getLotCount(com.allevia.plantops.common.dataobjects.DFilter, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public long getLotCount(com.allevia.plantops.common.dataobjects.DFilter expr, 
    						com.allevia.plantops.common.dataobjects.DReadInfo readInfoContext)
	    						throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
    	// The logged-in check comes before any retry work, so calls made before login fail at once
    	// with an unchecked exception and are never retried.
    	if(loggedIn == false) {
    		throw new RuntimeException("Not logged in");
    	}
		String DEAD_LOCK = "DATABASE DEAD LOCK";
		String CONN_TIME_OUT = "DATABASE TIMED OUT";
		String ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
		boolean not_done = true;
		long dataObject = 0;
  		Exception throwable = null;
  		// This uses the same redo and retry scheme as getLotByName: getRedoRetry() + 1 passes of
  		// up to MAX_RETRY attempts each.
  		for (int j = -1; not_done && j < ProxyFactoryAbstract.getRedoRetry (); j++) {
	  		if (j != -1) {
	  			long random = getRandomInteger ();
	  			EventLog.logException (throwable, this, 
	  					" Please ignore this error. "
	  					+ "This transaction is redo retry " + (j + 1) + " times."
	  					+ "(" + random + "," + ProxyFactoryAbstract.getRedoRetry () + ")" );
	  			try {
	  				Thread.sleep(random);
	  			}
	  			catch(InterruptedException e) {
	  				e.printStackTrace();
	  			}
	  		}
		  	for (int i = 0; not_done && i < MAX_RETRY ; i ++) {
		    	try {
		    		// Both the filter and the read info are fixed before every attempt.
		    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(expr);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfoContext);
					
		    		// A count is a primitive, so there is no client-side cleaning step. The 0 set
		    		// above is returned only when getRedoRetry() is negative.
		    		dataObject = port.getLotCount(expr, readInfoContext);
					not_done = false;
		    	}
		    	catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
		    	    com.allevia.plantops.common.exceptions.AlleviaServerException serviceError = e.getFaultInfo ();
		            throwable = serviceError;
		            String messageID = serviceError.getDError ().getMessageId ();
		            if (messageID == null) {
		                messageID = "";
		            }
	                // Only ids 0501 and 0502 are retried. Any other server error is rethrown at
	                // once.
	                if (messageID.equalsIgnoreCase ("0501") ||
	                    messageID.equalsIgnoreCase ("0502"))              {
		                if (i < (MAX_RETRY - 1)) {
		                    // retry this transaction
		                	EventLog.logException (
		                		serviceError, 
		                		this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s)."
		                	);
		                }
		                else {
		                    EventLog.logException (serviceError, this, ". All retries have failed for this transaction..");
		                    // The error is thrown only on the final redo pass. An earlier pass
		                    // falls through to a pause and a new pass.
		                    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		                        throw serviceError;
		                    }
		                }
		            }
		            else {
		                // rethrow
		                throw serviceError;
		            }
		    	}
		    	catch (Exception aException) {
		    		throwable = aException;
		    		String message = aException.getMessage ();
		    		if (message == null) {
		    		    message = "";
		    		}
		    		message = message.toUpperCase();
		    		// The same three upper-case markers decide whether a generic exception is
		    		// retried.
		    		if (message.indexOf (DEAD_LOCK) >= 0 || message.indexOf (CONN_TIME_OUT) >= 0 || message.indexOf(ILLEGALSTATEEXCEPTION) >= 0) {
		    			if (i < (MAX_RETRY - 1)) {
		    			    // retry this transaction
		    			    EventLog.logException (
		    				    aException, 
		    				    this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times."
		    				);
		    			}
		    			else {
		    			    EventLog.logException (aException, this, ". All retries have failed for this transaction..");
		    			    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		    			        throw aException;
		    			    }
		    			}
		    		}
		    		else {
		    		    //rethrow
		    			throw aException;
		    		}
		    	}
	    	}
  		}
    	return dataObject;
    }

    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getLots(com.allevia.plantops.common.dataobjects.DFilter, short, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public DLot[] getLots(com.allevia.plantops.common.dataobjects.DFilter expr, 
    					  short arg, 
    					  com.allevia.plantops.common.dataobjects.DReadInfo readInfoContext)
    					  throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
    	// This fails at once, without retry, when not logged in.
    	if(loggedIn == false) {
    		throw new RuntimeException("Not logged in");
    	}
		String DEAD_LOCK = "DATABASE DEAD LOCK";
		String CONN_TIME_OUT = "DATABASE TIMED OUT";
		String ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
		boolean not_done = true;
    	DLot[] dataObject = null;
  		Exception throwable = null;
  		for (int j = -1; not_done && j < ProxyFactoryAbstract.getRedoRetry (); j++) {
	  		if (j != -1) {
	  			long random = getRandomInteger ();
	  			EventLog.logException (throwable, this, 
	  					" Please ignore this error. "
	  					+ "This transaction is redo retry " + (j + 1) + " times."
	  					+ "(" + random + "," + ProxyFactoryAbstract.getRedoRetry () + ")" );
	  			try {
	  				Thread.sleep(random);
	  			}
	  			catch(InterruptedException e) {
	  				e.printStackTrace();
	  			}
	  		}
		  	for (int i = 0; not_done && i < MAX_RETRY ; i ++) {
		    	try {
		    		// Both request objects are fixed before every attempt.
		    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(expr);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfoContext);
					
		    		dataObject = port.getLots(expr, arg, readInfoContext);
					// The array result is cleaned for the client and cast back to its runtime
					// array class. If either the reply or the cleaned result is null, the call
					// returns null rather than an empty array.
					Object objectCleaned = FixArrayWithNullElement.fixObjectArraysAttributesForClient (dataObject);
					dataObject = (dataObject == null || objectCleaned == null) ? null :
						(DLot[])dataObject.getClass().cast(objectCleaned);
					not_done = false;
		    	}
		    	catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
		    	    com.allevia.plantops.common.exceptions.AlleviaServerException serviceError = e.getFaultInfo ();
		            throwable = serviceError;
		            String messageID = serviceError.getDError ().getMessageId ();
		            if (messageID == null) {
		                messageID = "";
		            }
	                // Only ids 0501 and 0502 are retried. Others are rethrown at once.
	                if (messageID.equalsIgnoreCase ("0501") ||
	                    messageID.equalsIgnoreCase ("0502"))              {
		                if (i < (MAX_RETRY - 1)) {
		                    // retry this transaction
		                	EventLog.logException (
		                		serviceError, 
		                		this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s)."
		                	);
		                }
		                else {
		                    EventLog.logException (serviceError, this, ". All retries have failed for this transaction..");
		                    // The error is thrown only on the final redo pass.
		                    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		                        throw serviceError;
		                    }
		                }
		            }
		            else {
		                // rethrow
		                throw serviceError;
		            }
		    	}
		    	catch (Exception aException) {
		    		throwable = aException;
		    		String message = aException.getMessage ();
		    		if (message == null) {
		    		    message = "";
		    		}
		    		message = message.toUpperCase();
		    		// The same marker test as the other methods decides whether to retry.
		    		if (message.indexOf (DEAD_LOCK) >= 0 || message.indexOf (CONN_TIME_OUT) >= 0 || message.indexOf(ILLEGALSTATEEXCEPTION) >= 0) {
		    			if (i < (MAX_RETRY - 1)) {
		    			    // retry this transaction
		    			    EventLog.logException (
		    				    aException, 
		    				    this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times."
		    				);
		    			}
		    			else {
		    			    EventLog.logException (aException, this, ". All retries have failed for this transaction..");
		    			    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		    			        throw aException;
		    			    }
		    			}
		    		}
		    		else {
		    		    //rethrow
		    			throw aException;
		    		}
		    	}
	    	}
  		}
    	return dataObject;
    }
    
    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getMessagePackByKey(long, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public DMessagePack getMessagePackByKey(long arg, com.allevia.plantops.common.dataobjects.DReadInfo readInfoContext) 
    		 throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
    	// This fails at once, without retry, when not logged in.
    	if(loggedIn == false) {
    		throw new RuntimeException("Not logged in");
    	}
		String DEAD_LOCK = "DATABASE DEAD LOCK";
		String CONN_TIME_OUT = "DATABASE TIMED OUT";
		String ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
		boolean not_done = true;
    	DMessagePack dataObject = null;
  		Exception throwable = null;
  		for (int j = -1; not_done && j < ProxyFactoryAbstract.getRedoRetry (); j++) {
	  		if (j != -1) {
	  			long random = getRandomInteger ();
	  			EventLog.logException (throwable, this, 
	  					" Please ignore this error. "
	  					+ "This transaction is redo retry " + (j + 1) + " times."
	  					+ "(" + random + "," + ProxyFactoryAbstract.getRedoRetry () + ")" );
	  			try {
	  				Thread.sleep(random);
	  			}
	  			catch(InterruptedException e) {
	  				e.printStackTrace();
	  			}
	  		}
		  	for (int i = 0; not_done && i < MAX_RETRY ; i ++) {
		    	try {
					// Only the read info is fixed here, since the key is a primitive.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfoContext);

		    		dataObject = port.getMessagePackByKey(arg, readInfoContext);
					// A null reply or a null cleaned result returns null. Otherwise the cleaned
					// object is cast to the reply's class.
					Object objectCleaned = FixArrayWithNullElement.fixObjectArraysAttributesForClient (dataObject);
					dataObject = (dataObject == null || objectCleaned == null) ? null :
						(DMessagePack)dataObject.getClass().cast(objectCleaned);
					not_done = false;
		    	}
		    	catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
		    	    com.allevia.plantops.common.exceptions.AlleviaServerException serviceError = e.getFaultInfo ();
		            throwable = serviceError;
		            String messageID = serviceError.getDError ().getMessageId ();
		            if (messageID == null) {
		                messageID = "";
		            }
	                // Only ids 0501 and 0502 are retried.
	                if (messageID.equalsIgnoreCase ("0501") ||
	                    messageID.equalsIgnoreCase ("0502"))              {
		                if (i < (MAX_RETRY - 1)) {
		                    // retry this transaction
		                	EventLog.logException (
		                		serviceError, 
		                		this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s)."
		                	);
		                }
		                else {
		                    EventLog.logException (serviceError, this, ". All retries have failed for this transaction..");
		                    // The error is thrown only on the final redo pass.
		                    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		                        throw serviceError;
		                    }
		                }
		            }
		            else {
		                // rethrow
		                throw serviceError;
		            }
		    	}
		    	catch (Exception aException) {
		    		throwable = aException;
		    		String message = aException.getMessage ();
		    		if (message == null) {
		    		    message = "";
		    		}
		    		message = message.toUpperCase();
		    		// Retries happen only for the deadlock, timeout or IllegalStateException
		    		// markers.
		    		if (message.indexOf (DEAD_LOCK) >= 0 || message.indexOf (CONN_TIME_OUT) >= 0 || message.indexOf(ILLEGALSTATEEXCEPTION) >= 0) {
		    			if (i < (MAX_RETRY - 1)) {
		    			    // retry this transaction
		    			    EventLog.logException (
		    				    aException, 
		    				    this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times."
		    				);
		    			}
		    			else {
		    			    EventLog.logException (aException, this, ". All retries have failed for this transaction..");
		    			    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		    			        throw aException;
		    			    }
		    			}
		    		}
		    		else {
		    		    //rethrow
		    			throw aException;
		    		}
		    	}
	    	}
  		}
    	return dataObject;
    }

    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getMessagePackByName(java.lang.String, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public DMessagePack getMessagePackByName(String arg, com.allevia.plantops.common.dataobjects.DReadInfo readInfoContext)
    		throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
    	// This fails at once, without retry, when not logged in.
    	if(loggedIn == false) {
    		throw new RuntimeException("Not logged in");
    	}
		String DEAD_LOCK = "DATABASE DEAD LOCK";
		String CONN_TIME_OUT = "DATABASE TIMED OUT";
		String ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
		boolean not_done = true;
    	DMessagePack dataObject = null;
  		Exception throwable = null;
  		for (int j = -1; not_done && j < ProxyFactoryAbstract.getRedoRetry (); j++) {
	  		if (j != -1) {
	  			long random = getRandomInteger ();
	  			EventLog.logException (throwable, this, 
	  					" Please ignore this error. "
	  					+ "This transaction is redo retry " + (j + 1) + " times."
	  					+ "(" + random + "," + ProxyFactoryAbstract.getRedoRetry () + ")" );
	  			try {
	  				Thread.sleep(random);
	  			}
	  			catch(InterruptedException e) {
	  				e.printStackTrace();
	  			}
	  		}
		  	for (int i = 0; not_done && i < MAX_RETRY ; i ++) {
		    	try {
					// The name string is sent as given. Only the read info is fixed before each
					// attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfoContext);

		    		dataObject = port.getMessagePackByName(arg, readInfoContext);
					// A null reply or a null cleaned result returns null.
					Object objectCleaned = FixArrayWithNullElement.fixObjectArraysAttributesForClient (dataObject);
					dataObject = (dataObject == null || objectCleaned == null) ? null :
						(DMessagePack)dataObject.getClass().cast(objectCleaned);
					not_done = false;
		    	}
		    	catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
		    	    com.allevia.plantops.common.exceptions.AlleviaServerException serviceError = e.getFaultInfo ();
		            throwable = serviceError;
		            String messageID = serviceError.getDError ().getMessageId ();
		            if (messageID == null) {
		                messageID = "";
		            }
	                // Only ids 0501 and 0502 are retried.
	                if (messageID.equalsIgnoreCase ("0501") ||
	                    messageID.equalsIgnoreCase ("0502"))              {
		                if (i < (MAX_RETRY - 1)) {
		                    // retry this transaction
		                	EventLog.logException (
		                		serviceError, 
		                		this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s)."
		                	);
		                }
		                else {
		                    EventLog.logException (serviceError, this, ". All retries have failed for this transaction..");
		                    // The error is thrown only on the final redo pass.
		                    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		                        throw serviceError;
		                    }
		                }
		            }
		            else {
		                // rethrow
		                throw serviceError;
		            }
		    	}
		    	catch (Exception aException) {
		    		throwable = aException;
		    		String message = aException.getMessage ();
		    		if (message == null) {
		    		    message = "";
		    		}
		    		message = message.toUpperCase();
		    		// Retries happen only for the deadlock, timeout or IllegalStateException
		    		// markers.
		    		if (message.indexOf (DEAD_LOCK) >= 0 || message.indexOf (CONN_TIME_OUT) >= 0 || message.indexOf(ILLEGALSTATEEXCEPTION) >= 0) {
		    			if (i < (MAX_RETRY - 1)) {
		    			    // retry this transaction
		    			    EventLog.logException (
		    				    aException, 
		    				    this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times."
		    				);
		    			}
		    			else {
		    			    EventLog.logException (aException, this, ". All retries have failed for this transaction..");
		    			    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		    			        throw aException;
		    			    }
		    			}
		    		}
		    		else {
		    		    //rethrow
		    			throw aException;
		    		}
		    	}
	    	}
  		}
    	return dataObject;
    }

    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getMessagePacks(com.allevia.plantops.common.dataobjects.DFilter, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public DMessagePack[] getMessagePacks(com.allevia.plantops.common.dataobjects.DFilter expr, com.allevia.plantops.common.dataobjects.DReadInfo readInfoContext) 
    										throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
    	// This fails at once, without retry, when not logged in.
    	if(loggedIn == false) {
    		throw new RuntimeException("Not logged in");
    	}
		String DEAD_LOCK = "DATABASE DEAD LOCK";
		String CONN_TIME_OUT = "DATABASE TIMED OUT";
		String ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
		boolean not_done = true;
    	DMessagePack[] dataObject = null;
  		Exception throwable = null;
  		for (int j = -1; not_done && j < ProxyFactoryAbstract.getRedoRetry (); j++) {
	  		if (j != -1) {
	  			long random = getRandomInteger ();
	  			EventLog.logException (throwable, this, 
	  					" Please ignore this error. "
	  					+ "This transaction is redo retry " + (j + 1) + " times."
	  					+ "(" + random + "," + ProxyFactoryAbstract.getRedoRetry () + ")" );
	  			try {
	  				Thread.sleep(random);
	  			}
	  			catch(InterruptedException e) {
	  				e.printStackTrace();
	  			}
	  		}
		  	for (int i = 0; not_done && i < MAX_RETRY ; i ++) {
		    	try {
		    		// Both the filter and the read info are fixed before every attempt.
		    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(expr);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfoContext);
					
		    		dataObject = port.getMessagePacks(expr, readInfoContext);
					// A null reply or a null cleaned array returns null, not an empty array.
					Object objectCleaned = FixArrayWithNullElement.fixObjectArraysAttributesForClient (dataObject);
					dataObject = (dataObject == null || objectCleaned == null) ? null :
						(DMessagePack[])dataObject.getClass().cast(objectCleaned);
					not_done = false;
		    	}
		    	catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
		    	    com.allevia.plantops.common.exceptions.AlleviaServerException serviceError = e.getFaultInfo ();
		            throwable = serviceError;
		            String messageID = serviceError.getDError ().getMessageId ();
		            if (messageID == null) {
		                messageID = "";
		            }
	                // Only ids 0501 and 0502 are retried.
	                if (messageID.equalsIgnoreCase ("0501") ||
	                    messageID.equalsIgnoreCase ("0502"))              {
		                if (i < (MAX_RETRY - 1)) {
		                    // retry this transaction
		                	EventLog.logException (
		                		serviceError, 
		                		this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s)."
		                	);
		                }
		                else {
		                    EventLog.logException (serviceError, this, ". All retries have failed for this transaction..");
		                    // The error is thrown only on the final redo pass.
		                    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		                        throw serviceError;
		                    }
		                }
		            }
		            else {
		                // rethrow
		                throw serviceError;
		            }
		    	}
		    	catch (Exception aException) {
		    		throwable = aException;
		    		String message = aException.getMessage ();
		    		if (message == null) {
		    		    message = "";
		    		}
		    		message = message.toUpperCase();
		    		// Retries happen only for the deadlock, timeout or IllegalStateException
		    		// markers.
		    		if (message.indexOf (DEAD_LOCK) >= 0 || message.indexOf (CONN_TIME_OUT) >= 0 || message.indexOf(ILLEGALSTATEEXCEPTION) >= 0) {
		    			if (i < (MAX_RETRY - 1)) {
		    			    // retry this transaction
		    			    EventLog.logException (
		    				    aException, 
		    				    this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times."
		    				);
		    			}
		    			else {
		    			    EventLog.logException (aException, this, ". All retries have failed for this transaction..");
		    			    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		    			        throw aException;
		    			    }
		    			}
		    		}
		    		else {
		    		    //rethrow
		    			throw aException;
		    		}
		    	}
	    	}
  		}
    	return dataObject;
    }

    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getNamedFilterByKey(long, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public DNamedFilter getNamedFilterByKey(long key, com.allevia.plantops.common.dataobjects.DReadInfo readInfoContext) 
    												throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
    	// This fails at once, without retry, when not logged in.
    	if(loggedIn == false) {
    		throw new RuntimeException("Not logged in");
    	}
		String DEAD_LOCK = "DATABASE DEAD LOCK";
		String CONN_TIME_OUT = "DATABASE TIMED OUT";
		String ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
		boolean not_done = true;
    	DNamedFilter dataObject = null;
  		Exception throwable = null;
  		for (int j = -1; not_done && j < ProxyFactoryAbstract.getRedoRetry (); j++) {
	  		if (j != -1) {
	  			long random = getRandomInteger ();
	  			EventLog.logException (throwable, this, 
	  					" Please ignore this error. "
	  					+ "This transaction is redo retry " + (j + 1) + " times."
	  					+ "(" + random + "," + ProxyFactoryAbstract.getRedoRetry () + ")" );
	  			try {
	  				Thread.sleep(random);
	  			}
	  			catch(InterruptedException e) {
	  				e.printStackTrace();
	  			}
	  		}
		  	for (int i = 0; not_done && i < MAX_RETRY ; i ++) {
		    	try {
					// Only the read info is fixed, since the key is a primitive.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfoContext);

		    		dataObject = port.getNamedFilterByKey(key, readInfoContext);
					// A null reply or a null cleaned result returns null.
					Object objectCleaned = FixArrayWithNullElement.fixObjectArraysAttributesForClient (dataObject);
					dataObject = (dataObject == null || objectCleaned == null) ? null :
						(DNamedFilter)dataObject.getClass().cast(objectCleaned);
					not_done = false;
		    	}
		    	catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
		    	    com.allevia.plantops.common.exceptions.AlleviaServerException serviceError = e.getFaultInfo ();
		            throwable = serviceError;
		            String messageID = serviceError.getDError ().getMessageId ();
		            if (messageID == null) {
		                messageID = "";
		            }
	                // Only ids 0501 and 0502 are retried.
	                if (messageID.equalsIgnoreCase ("0501") ||
	                    messageID.equalsIgnoreCase ("0502"))              {
		                if (i < (MAX_RETRY - 1)) {
		                    // retry this transaction
		                	EventLog.logException (
		                		serviceError, 
		                		this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s)."
		                	);
		                }
		                else {
		                    EventLog.logException (serviceError, this, ". All retries have failed for this transaction..");
		                    // The error is thrown only on the final redo pass.
		                    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		                        throw serviceError;
		                    }
		                }
		            }
		            else {
		                // rethrow
		                throw serviceError;
		            }
		    	}
		    	catch (Exception aException) {
		    		throwable = aException;
		    		String message = aException.getMessage ();
		    		if (message == null) {
		    		    message = "";
		    		}
		    		message = message.toUpperCase();
		    		// Retries happen only for the deadlock, timeout or IllegalStateException
		    		// markers.
		    		if (message.indexOf (DEAD_LOCK) >= 0 || message.indexOf (CONN_TIME_OUT) >= 0 || message.indexOf(ILLEGALSTATEEXCEPTION) >= 0) {
		    			if (i < (MAX_RETRY - 1)) {
		    			    // retry this transaction
		    			    EventLog.logException (
		    				    aException, 
		    				    this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times."
		    				);
		    			}
		    			else {
		    			    EventLog.logException (aException, this, ". All retries have failed for this transaction..");
		    			    if (j == ProxyFactoryAbstract.getRedoRetry () - 1) {
		    			        throw aException;
		    			    }
		    			}
		    		}
		    		else {
		    		    //rethrow
		    			throw aException;
		    		}
		    	}
	    	}
  		}
    	return dataObject;
    }

}
