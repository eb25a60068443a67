package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client-side SOAP proxy for the access control service. Every undo-checkout call runs the same
 * two-level retry: an inner loop for transient server or database errors, and an outer "redo" loop
 * that pauses for a random time between rounds of inner retries.
 */
public class AccessControlSOAPImpl implements AccessControl, IServiceSOAPImpl{
	/**
	 * Attempts per redo round. With getRedoRetry() returning 2 there are 3 rounds (the first round
	 * has redo_retry_count -1), so at most 3 × 4 = 12 calls to the port.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * Every public method throws a RuntimeException before touching the port while this is false.
	 */
	private boolean loggedIn = false;
	/**
	 * Generated service endpoint that all calls are forwarded to.
	 */
	private com.allevia.plantops.common.services.accesscontrol.AccessControl port;

	/**
	 * Undoes a library checkout through the port, retrying on server busy codes 0501/0502 and on
	 * deadlock, timeout or IllegalStateException messages. Any other failure is rethrown at once.
	 * Null is returned when the server returns null or when the client-side array fix yields null.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DLibrary undoCheckoutLibrary(long libId, com.allevia.plantops.common.dataobjects.DTimestamp serverTs, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// True until a call succeeds. Both loops test it, so one success ends all retrying.
		boolean removing_duplicates = true;
	    com.allevia.plantops.common.dataobjects.DLibrary theResult = null;
	    int count1 = 0;                            
	    // Last retryable failure. It is logged at the start of the next redo round, so it must be
	    // set before control leaves the inner loop.
	    Exception exceptionRedoRetried=null;

	    //redo loop
	    for (int redo_retry_count = -1; removing_duplicates && redo_retry_count < ProxyFactoryAbstract.getRedoRetry(); ++redo_retry_count) {
	    	// The first round (-1) starts at once. Later rounds log the previous failure and sleep
	    	// first. If getRedoRetry() is below 0, no round runs and null is returned without
	    	// calling the port.
	    	if (redo_retry_count!=-1) {
	    		long retry_wait = AccessControlSOAPImpl.getRandomInteger();
	    		EventLog.logException(exceptionRedoRetried, this, " Please ignore this error. This transaction is redo retry " + (redo_retry_count+1) + " times.(" +retry_wait+","+ProxyFactoryAbstract.getRedoRetry()+")");
	    		try {
					// An interrupt only cuts the wait short. The next round still runs, and the
					// interrupt is not re-raised.
					Thread.sleep(retry_wait);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
	    	}
	    	//server busy 0501, 0502 or database dead lock retry
	    	for (count1 = 0; removing_duplicates && count1 < MAX_RETRY; count1++) {
	    		try {
	    			// Runs before every attempt, retries included, so the server always receives
	    			// the adjusted arguments.
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(serverTs);
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	    			theResult = port.undoCheckoutLibrary(libId, serverTs, trxInfo);
	    			Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(theResult);
	    			// Casting back to the runtime class of the port result keeps the declared
	    			// return type. A null from either side gives null.
	    			theResult = (theResult == null || tempResult == null) ? null : theResult.getClass().cast(tempResult);
	    			removing_duplicates = false;
	    		} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
	    			String messageId;
	    			// The fault detail carries the checked exception type this method declares. It
	    			// is thrown in place of the SOAP wrapper.
	    			com.allevia.plantops.common.exceptions.AlleviaServerException dexception = (com.allevia.plantops.common.exceptions.AlleviaServerException)e.getFaultInfo();
	    			exceptionRedoRetried = dexception;
	    			messageId = dexception.getDError().getMessageId();
	    			// A missing message id counts as empty, which is not a busy code, so the fault
	    			// is rethrown.
	    			messageId = (messageId == null) ? "" : messageId;
	    			if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
	    				throw dexception;
	    			}
	    			// Attempts 0..2 log and retry. Attempt 3 ends the round. Only the final round
	    			// throws. Earlier rounds fall through to a redo wait.
	    			if (count1 < MAX_RETRY - 1) {	    				
	    				EventLog.logException(dexception, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " time(s).");
	    			} else {
	    				EventLog.logException(dexception, this, ". All retries have failed for this transaction..");
	    				// Equal to the last value the outer loop allows, so the last attempt of
	    				// the last round rethrows instead of returning null.
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw dexception;
	    			}
	    		} catch (Exception e) {
	    			exceptionRedoRetried = e;
	    			String message = e.getMessage();
	    			// The message is upper-cased so the checks below ignore case. A null message
	    			// never matches and is rethrown.
	    			String errorMessage = (message == null) ? "" : message.toUpperCase();
	    			int index1 = errorMessage.indexOf("DATABASE DEAD LOCK");
	    			int index2 = errorMessage.indexOf("DATABASE TIMED OUT");
	    			// Matches the class name as it appears inside a message text, not the type of
	    			// e.
	    			int index3 = errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");
	    			if (index1 < 0 && index2 < 0 && index3<0) {
	    				throw e;
	    			}
	    			
	    			// Same round/final-round rule as the server fault branch above.
	    			if (count1 < MAX_RETRY - 1) {
	    				EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " times.");
	    			} else {
	    				EventLog.logException(e, this, ". All retries have failed for this transaction..");
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw e;
	    			}			    
	    		}
	    	}
	    }
	    // Reached either after a success, or with null when no redo round runs.
	    return theResult;

	}

	/**
	 * Same retry scheme as undoCheckoutLibrary, applied to a list checkout.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DList undoCheckoutList(long listId, com.allevia.plantops.common.dataobjects.DTimestamp serverTs, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Cleared on the first successful call, which stops both loops.
		boolean removing_duplicates = true;
	    com.allevia.plantops.common.dataobjects.DList theResult = null;
	    int count1 = 0;                            
	    Exception exceptionRedoRetried=null;

	    //redo loop
	    for (int redo_retry_count = -1; removing_duplicates && redo_retry_count < ProxyFactoryAbstract.getRedoRetry(); ++redo_retry_count) {
	    	// The first round starts at once. Later rounds log the previous failure and wait a
	    	// random time.
	    	if (redo_retry_count!=-1) {
	    		long retry_wait = AccessControlSOAPImpl.getRandomInteger();
	    		EventLog.logException(exceptionRedoRetried, this, " Please ignore this error. This transaction is redo retry " + (redo_retry_count+1) + " times.(" +retry_wait+","+ProxyFactoryAbstract.getRedoRetry()+")");
	    		try {
					Thread.sleep(retry_wait);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
	    	}
	    	//server busy 0501, 0502 or database dead lock retry
	    	for (count1 = 0; removing_duplicates && count1 < MAX_RETRY; count1++) {
	    		try {
	    			// The server-side fixes are reapplied before each attempt.
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(serverTs);
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	    			theResult = port.undoCheckoutList(listId, serverTs, trxInfo);
	    			Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(theResult);
	    			// Null from the port or from the client fix gives null. Otherwise the result
	    			// is cast to the port result's class.
	    			theResult = (theResult == null || tempResult == null) ? null : theResult.getClass().cast(tempResult);
	    			removing_duplicates = false;
	    		} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
	    			String messageId;
	    			com.allevia.plantops.common.exceptions.AlleviaServerException dexception = (com.allevia.plantops.common.exceptions.AlleviaServerException)e.getFaultInfo();
	    			exceptionRedoRetried = dexception;
	    			messageId = dexception.getDError().getMessageId();
	    			messageId = (messageId == null) ? "" : messageId;
	    			// Only busy codes 0501/0502 are retried. A null id counts as empty and is
	    			// rethrown.
	    			if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
	    				throw dexception;
	    			}
	    			if (count1 < MAX_RETRY - 1) {	    				
	    				EventLog.logException(dexception, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " time(s).");
	    			} else {
	    				EventLog.logException(dexception, this, ". All retries have failed for this transaction..");
	    				// Throws only on the last attempt of the last redo round.
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw dexception;
	    			}
	    		} catch (Exception e) {
	    			exceptionRedoRetried = e;
	    			String message = e.getMessage();
	    			String errorMessage = (message == null) ? "" : message.toUpperCase();
	    			int index1 = errorMessage.indexOf("DATABASE DEAD LOCK");
	    			int index2 = errorMessage.indexOf("DATABASE TIMED OUT");
	    			int index3 = errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");
	    			// Only deadlock, timeout or IllegalStateException text is retried. Everything
	    			// else is rethrown.
	    			if (index1 < 0 && index2 < 0 && index3<0) {
	    				throw e;
	    			}
	    			
	    			if (count1 < MAX_RETRY - 1) {
	    				EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " times.");
	    			} else {
	    				EventLog.logException(e, this, ". All retries have failed for this transaction..");
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw e;
	    			}			    
	    		}
	    	}
	    }
	    return theResult;

	}
	
	/**
	 * Same retry scheme as undoCheckoutLibrary, applied to a master recipe checkout.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DMasterRecipe undoCheckoutMasterRecipe(long recipeId, com.allevia.plantops.common.dataobjects.DTimestamp serverTs, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Cleared on success, which ends both loops.
		boolean removing_duplicates = true;
	    com.allevia.plantops.common.dataobjects.DMasterRecipe theResult = null;
	    int count1 = 0;                            
	    Exception exceptionRedoRetried=null;

	    //redo loop
	    for (int redo_retry_count = -1; removing_duplicates && redo_retry_count < ProxyFactoryAbstract.getRedoRetry(); ++redo_retry_count) {
	    	// No wait before the first round. Later rounds log the last failure and sleep.
	    	if (redo_retry_count!=-1) {
	    		long retry_wait = AccessControlSOAPImpl.getRandomInteger();
	    		EventLog.logException(exceptionRedoRetried, this, " Please ignore this error. This transaction is redo retry " + (redo_retry_count+1) + " times.(" +retry_wait+","+ProxyFactoryAbstract.getRedoRetry()+")");
	    		try {
					Thread.sleep(retry_wait);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
	    	}
	    	//server busy 0501, 0502 or database dead lock retry
	    	for (count1 = 0; removing_duplicates && count1 < MAX_RETRY; count1++) {
	    		try {
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(serverTs);
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	    			theResult = port.undoCheckoutMasterRecipe(recipeId, serverTs, trxInfo);
	    			Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(theResult);
	    			// Null from either step gives null. Otherwise the result keeps the port's
	    			// runtime class.
	    			theResult = (theResult == null || tempResult == null) ? null : theResult.getClass().cast(tempResult);
	    			removing_duplicates = false;
	    		} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
	    			String messageId;
	    			com.allevia.plantops.common.exceptions.AlleviaServerException dexception = (com.allevia.plantops.common.exceptions.AlleviaServerException)e.getFaultInfo();
	    			exceptionRedoRetried = dexception;
	    			messageId = dexception.getDError().getMessageId();
	    			messageId = (messageId == null) ? "" : messageId;
	    			// A non-busy or missing message id is rethrown without retrying.
	    			if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
	    				throw dexception;
	    			}
	    			if (count1 < MAX_RETRY - 1) {	    				
	    				EventLog.logException(dexception, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " time(s).");
	    			} else {
	    				EventLog.logException(dexception, this, ". All retries have failed for this transaction..");
	    				// Only the final attempt of the final round throws. Otherwise the next
	    				// redo round runs.
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw dexception;
	    			}
	    		} catch (Exception e) {
	    			exceptionRedoRetried = e;
	    			String message = e.getMessage();
	    			String errorMessage = (message == null) ? "" : message.toUpperCase();
	    			int index1 = errorMessage.indexOf("DATABASE DEAD LOCK");
	    			int index2 = errorMessage.indexOf("DATABASE TIMED OUT");
	    			int index3 = errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");
	    			// Messages without the three retryable texts are rethrown at once.
	    			if (index1 < 0 && index2 < 0 && index3<0) {
	    				throw e;
	    			}
	    			
	    			if (count1 < MAX_RETRY - 1) {
	    				EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " times.");
	    			} else {
	    				EventLog.logException(e, this, ". All retries have failed for this transaction..");
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw e;
	    			}			    
	    		}
	    	}
	    }
	    return theResult;

	}

	/**
	 * Same retry scheme as undoCheckoutLibrary, applied to a named filter checkout.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DNamedFilter undoCheckoutNamedFilter(long filterId, com.allevia.plantops.common.dataobjects.DTimestamp serverTs, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Cleared on success, which ends both loops.
		boolean removing_duplicates = true;
	    com.allevia.plantops.common.dataobjects.DNamedFilter theResult = null;
	    int count1 = 0;                            
	    Exception exceptionRedoRetried=null;

	    //redo loop
	    for (int redo_retry_count = -1; removing_duplicates && redo_retry_count < ProxyFactoryAbstract.getRedoRetry(); ++redo_retry_count) {
	    	// Later rounds log the last failure and sleep a random time before retrying.
	    	if (redo_retry_count!=-1) {
	    		long retry_wait = AccessControlSOAPImpl.getRandomInteger();
	    		EventLog.logException(exceptionRedoRetried, this, " Please ignore this error. This transaction is redo retry " + (redo_retry_count+1) + " times.(" +retry_wait+","+ProxyFactoryAbstract.getRedoRetry()+")");
	    		try {
					Thread.sleep(retry_wait);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
	    	}
	    	//server busy 0501, 0502 or database dead lock retry
	    	for (count1 = 0; removing_duplicates && count1 < MAX_RETRY; count1++) {
	    		try {
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(serverTs);
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	    			theResult = port.undoCheckoutNamedFilter(filterId, serverTs, trxInfo);
	    			Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(theResult);
	    			// Null from either step gives null. Otherwise the result keeps the port's
	    			// runtime class.
	    			theResult = (theResult == null || tempResult == null) ? null : theResult.getClass().cast(tempResult);
	    			removing_duplicates = false;
	    		} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
	    			String messageId;
	    			com.allevia.plantops.common.exceptions.AlleviaServerException dexception = (com.allevia.plantops.common.exceptions.AlleviaServerException)e.getFaultInfo();
	    			exceptionRedoRetried = dexception;
	    			messageId = dexception.getDError().getMessageId();
	    			messageId = (messageId == null) ? "" : messageId;
	    			// Only 0501/0502 are retried. A null id counts as empty.
	    			if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
	    				throw dexception;
	    			}
	    			if (count1 < MAX_RETRY - 1) {
	    				EventLog.logException(dexception, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " time(s).");	    				
	    			} else {
	    				EventLog.logException(dexception, this, ". All retries have failed for this transaction..");
	    				// Throws only on the last attempt of the last redo round.
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw dexception;
	    			}
	    		} catch (Exception e) {
	    			exceptionRedoRetried = e;
	    			String message = e.getMessage();
	    			String errorMessage = (message == null) ? "" : message.toUpperCase();
	    			int index1 = errorMessage.indexOf("DATABASE DEAD LOCK");
	    			int index2 = errorMessage.indexOf("DATABASE TIMED OUT");
	    			int index3 = errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");
	    			// Unmatched messages are rethrown without retrying.
	    			if (index1 < 0 && index2 < 0 && index3<0) {
	    				throw e;
	    			}
	    			
	    			if (count1 < MAX_RETRY - 1) {
	    				EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " times.");
	    			} else {
	    				EventLog.logException(e, this, ". All retries have failed for this transaction..");
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw e;
	    			}			    
	    		}
	    	}
	    }
	    return theResult;

	}

	/**
	 * Same retry scheme as undoCheckoutLibrary, applied to a report data definition checkout.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DReportDataDefinition undoCheckoutReportDataDefinition(long definitionId, com.allevia.plantops.common.dataobjects.DTimestamp serverTs, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Cleared on success, which ends both loops.
		boolean removing_duplicates = true;
	    com.allevia.plantops.common.dataobjects.DReportDataDefinition theResult = null;
	    int count1 = 0;                            
	    Exception exceptionRedoRetried=null;

	    //redo loop
	    for (int redo_retry_count = -1; removing_duplicates && redo_retry_count < ProxyFactoryAbstract.getRedoRetry(); ++redo_retry_count) {
	    	// Later rounds log the last failure and sleep a random time before retrying.
	    	if (redo_retry_count!=-1) {
	    		long retry_wait = AccessControlSOAPImpl.getRandomInteger();
	    		EventLog.logException(exceptionRedoRetried, this, " Please ignore this error. This transaction is redo retry " + (redo_retry_count+1) + " times.(" +retry_wait+","+ProxyFactoryAbstract.getRedoRetry()+")");
	    		try {
					Thread.sleep(retry_wait);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
	    	}
	    	//server busy 0501, 0502 or database dead lock retry
	    	for (count1 = 0; removing_duplicates && count1 < MAX_RETRY; count1++) {
	    		try {
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(serverTs);
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	    			theResult = port.undoCheckoutReportDataDefinition(definitionId, serverTs, trxInfo);
	    			Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(theResult);
	    			// Null from either step gives null. Otherwise the result keeps the port's
	    			// runtime class.
	    			theResult = (theResult == null || tempResult == null) ? null : theResult.getClass().cast(tempResult);
	    			removing_duplicates = false;
	    		} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
	    			String messageId;
	    			com.allevia.plantops.common.exceptions.AlleviaServerException dexception = (com.allevia.plantops.common.exceptions.AlleviaServerException)e.getFaultInfo();
	    			exceptionRedoRetried = dexception;
	    			messageId = dexception.getDError().getMessageId();
	    			messageId = (messageId == null) ? "" : messageId;
	    			// Only 0501/0502 are retried. A null id counts as empty.
	    			if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
	    				throw dexception;
	    			}
	    			if (count1 < MAX_RETRY - 1) {
	    				EventLog.logException(dexception, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " time(s).");	    				
	    			} else {
	    				EventLog.logException(dexception, this, ". All retries have failed for this transaction..");
	    				// Throws only on the last attempt of the last redo round.
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw dexception;
	    			}
	    		} catch (Exception e) {
	    			exceptionRedoRetried = e;
	    			String message = e.getMessage();
	    			String errorMessage = (message == null) ? "" : message.toUpperCase();
	    			int index1 = errorMessage.indexOf("DATABASE DEAD LOCK");
	    			int index2 = errorMessage.indexOf("DATABASE TIMED OUT");
	    			int index3 = errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");
	    			// Unmatched messages are rethrown without retrying.
	    			if (index1 < 0 && index2 < 0 && index3<0) {
	    				throw e;
	    			}
	    			
	    			if (count1 < MAX_RETRY - 1) {
	    				EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " times.");
	    			} else {
	    				EventLog.logException(e, this, ". All retries have failed for this transaction..");
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw e;
	    			}			    
	    		}
	    	}
	    }
	    return theResult;
	}

	/**
	 * Same retry scheme as undoCheckoutLibrary, applied to a report design checkout.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DReportDesign undoCheckoutReportDesign(long designId, com.allevia.plantops.common.dataobjects.DTimestamp serverTs, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Cleared on success, which ends both loops.
		boolean removing_duplicates = true;
	    com.allevia.plantops.common.dataobjects.DReportDesign theResult = null;
	    int count1 = 0;                            
	    Exception exceptionRedoRetried=null;

	    //redo loop
	    for (int redo_retry_count = -1; removing_duplicates && redo_retry_count < ProxyFactoryAbstract.getRedoRetry(); ++redo_retry_count) {
	    	// Later rounds log the last failure and sleep a random time before retrying.
	    	if (redo_retry_count!=-1) {
	    		long retry_wait = AccessControlSOAPImpl.getRandomInteger();
	    		EventLog.logException(exceptionRedoRetried, this, " Please ignore this error. This transaction is redo retry " + (redo_retry_count+1) + " times.(" +retry_wait+","+ProxyFactoryAbstract.getRedoRetry()+")");
	    		try {
					Thread.sleep(retry_wait);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
	    	}
	    	//server busy 0501, 0502 or database dead lock retry
	    	for (count1 = 0; removing_duplicates && count1 < MAX_RETRY; count1++) {
	    		try {
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(serverTs);
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	    			theResult = port.undoCheckoutReportDesign(designId, serverTs, trxInfo);
	    			Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(theResult);
	    			// Null from either step gives null. Otherwise the result keeps the port's
	    			// runtime class.
	    			theResult = (theResult == null || tempResult == null) ? null : theResult.getClass().cast(tempResult);
	    			removing_duplicates = false;
	    		} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
	    			String messageId;
	    			com.allevia.plantops.common.exceptions.AlleviaServerException dexception = (com.allevia.plantops.common.exceptions.AlleviaServerException)e.getFaultInfo();
	    			exceptionRedoRetried = dexception;
	    			messageId = dexception.getDError().getMessageId();
	    			messageId = (messageId == null) ? "" : messageId;
	    			// Only 0501/0502 are retried. A null id counts as empty.
	    			if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
	    				throw dexception;
	    			}
	    			if (count1 < MAX_RETRY - 1) {
	    				EventLog.logException(dexception, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " time(s).");	    				
	    			} else {
	    				EventLog.logException(dexception, this, ". All retries have failed for this transaction..");
	    				// Throws only on the last attempt of the last redo round.
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw dexception;
	    			}
	    		} catch (Exception e) {
	    			exceptionRedoRetried = e;
	    			String message = e.getMessage();
	    			String errorMessage = (message == null) ? "" : message.toUpperCase();
	    			int index1 = errorMessage.indexOf("DATABASE DEAD LOCK");
	    			int index2 = errorMessage.indexOf("DATABASE TIMED OUT");
	    			int index3 = errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");
	    			// Unmatched messages are rethrown without retrying.
	    			if (index1 < 0 && index2 < 0 && index3<0) {
	    				throw e;
	    			}
	    			
	    			if (count1 < MAX_RETRY - 1) {
	    				EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " times.");
	    			} else {
	    				EventLog.logException(e, this, ". All retries have failed for this transaction..");
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw e;
	    			}			    
	    		}
	    	}
	    }
	    return theResult;

	}

}
