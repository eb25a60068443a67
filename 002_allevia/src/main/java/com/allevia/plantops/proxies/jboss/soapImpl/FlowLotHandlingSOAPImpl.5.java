package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DOutputLotInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.FlowLotHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;

// SOAP-backed lot handling operations that retry a call on transient failures,
// with a randomised pause between redo rounds.
public class FlowLotHandlingSOAPImpl implements FlowLotHandling, IServiceSOAPImpl {

    /**
     * Number of calls tried back to back inside one redo round before the round gives up and
     * waits.
     */
    private static  int MAX_RETRY  = 4;
    
    private boolean loggedIn      = false;

    private com.allevia.plantops.common.services.flowlothandling.FlowLotHandling port;

	/**
	 * Attempts the call in up to getRedoRetry()+1 rounds of up to MAX_RETRY calls each. With
	 * getRedoRetry() of 2 that is rounds -1, 0 and 1, so at most 3 x 4 = 12 server calls. If
	 * getRedoRetry() is below zero, no call is made and null is returned.
	 */
	public DFlowLot completeAtRouteStep(long lotId, long routeStepId,
			BigDecimal quantity, String userId, String comment, boolean isLast,
			final DTimestamp timestamp, String reason, short stepSequence,
			final DTrxInfo info) throws AlleviaServerException {
    	// Checked once before any attempt. Every operation in this class fails fast with an
    	// unchecked exception while loggedIn is false.
    	if(!loggedIn){
 		   throw new RuntimeException("Not logged in");
 	   }
    	boolean needRetry = true;
    	// Starts at -1 so the first round runs without a pause. Only rounds 0 and up sleep first.
    	int redoRetryCounter = -1;
    	DFlowLot retValue = null;
    	Exception tempException = null;
    	// needRetry turns false on the first successful call, which ends both loops at once.
    	while (needRetry&&redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()) {
    		if (redoRetryCounter!=-1){
    			// Each round draws a new randomised pause, so concurrent clients that failed
    			// together do not retry in step.
    			long nRetryTimeOut = getRandomInteger();
    			// tempException holds the last failure from the round before, so the log shows
    			// what caused this redo.
    			EventLog.logException(tempException, this, " Please ignore this error. " +
				"This transaction is redo retry "+(redoRetryCounter+1)+" times.("+nRetryTimeOut+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
    				// An interrupt only prints its trace and cuts the pause short. The round still
    				// runs. Thread.sleep clears the interrupt flag when it throws, so it is not
    				// kept.
    				Thread.sleep(nRetryTimeOut);
    			} catch (InterruptedException e) {
    				e.printStackTrace();
    			}
    		}
	    	for ( int i = 0; i < MAX_RETRY && needRetry; i++) {
	    		try{
	    			// Runs again on every attempt, so the same timestamp and info objects are
	    			// adjusted each time before they are sent.
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

	    			retValue = port.completeAtRouteStep(lotId, routeStepId, quantity, userId, comment, isLast,timestamp, reason, stepSequence,info);
		    		// The adjusted result is cast to the runtime class of the server result. If
		    		// either the result or its adjusted form is null, the method returns null.
		    		Object objTmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
		    		if (retValue != null && objTmp != null) {
		    			retValue = (DFlowLot) retValue.getClass().cast(objTmp);
					} else {
						retValue = null;
					}

		    		needRetry = false;
	    		} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e){
	    			// The server fault is unwrapped, and the common exception type is what callers
	    			// see, never the generated wrapper.
	    			com.allevia.plantops.common.exceptions.AlleviaServerException exp = e.getFaultInfo();
	    			tempException = exp;
	    			String errorID=exp.getDError().getMessageId();
	    			// A missing message id becomes "", which matches no retryable id, so the fault
	    			// is rethrown at once.
	    			if (errorID == null) {
	    				errorID = "";
					}
	    			// Only ids 0501 and 0502 are retried. Any other server fault ends the whole
	    			// method on its first occurrence.
	    			if(errorID.equalsIgnoreCase("0501")||errorID.equalsIgnoreCase("0502")){
	    				// Attempts 0 to MAX_RETRY-2 log and loop again. The last attempt of a
	    				// round falls through to the check below.
	    				if (i < MAX_RETRY - 1)
	    					EventLog.logException(exp,this, ". Please ignore this error. " +
	    						"This transaction is being re-executed "+(i+1)+" time(s).");
	    				else {
	    					EventLog.logException(exp,this, ". All retries have failed for this transaction..");
	    					// Gives up only in the final redo round. In earlier rounds the inner
	    					// loop simply ends with needRetry still true, and the outer loop
	    					// pauses and starts a fresh round.
	    					if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
	    						throw exp;
							}
	    				}
	    			} else {
	    				throw exp;
	    			}

	    		} catch (Exception e) {
	    			tempException = e;
	    			String originalErrorMessage = e.getMessage();
	    			// A null message becomes "" and then matches no pattern, so such exceptions
	    			// are never retried.
	    			if (originalErrorMessage == null) {
	    				originalErrorMessage = "";
					} else {
						// Upper-cased so the substring checks below match regardless of case.
						originalErrorMessage = originalErrorMessage.toUpperCase();
					}

	    			/*
	    			 * error message may be "DATABASE DEAD LOCK",
	    			 * "java.lang.IllegalStateException", or
	    			 * "DATABASE TIMED OUT"
	    			 *
	    			 */
	    			if ((originalErrorMessage.indexOf("DATABASE DEAD LOCK")>=0 || originalErrorMessage.indexOf("DATABASE TIMED OUT")>=0 
	    				 || originalErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0)) {	

	    				if (i < MAX_RETRY - 1)
	    					EventLog.logException(e,this, ". Please ignore this error. " +
	    						"This transaction is being re-executed "+(i+1)+" times.");
	    				else {
	    					EventLog.logException(e,this, ". All retries have failed for this transaction..");
	    					// Same last-round rule as for server faults. Both kinds of failure
	    					// share the inner counter i and the round counter.
	    					if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
	    						throw e;
							}
	    				}
	    			} else 	{
	    				throw e;
	    			}
	    		}
	    	}	
    		// After the last round, this counter reaches getRedoRetry() and the while condition
    		// stops. By then the last round has already thrown or succeeded.
    		redoRetryCounter ++;
    	}
		return retValue;
	}



	/**
	 * Same two-level retry as completeAtRouteStep: getRedoRetry()+1 rounds of up to MAX_RETRY
	 * calls. Only ids 0501 and 0502, or messages about a deadlock, a timeout or
	 * IllegalStateException, are retried.
	 */
	public DFlowLot completeAtStepAtResource(long lotId, long stepId,
			BigDecimal quantity, long resourceId, long resourceGroupId,
			long operatorId, short shiftCode, String userId, boolean isLast,
			final DTimestamp timestamp, String comment, short stepSequence,
				final	DTrxInfo info) throws AlleviaServerException {
    	if(!loggedIn){
 		   throw new RuntimeException("Not logged in");
 	   }
    	boolean needRetry = true;
    	int redoRetryCounter = -1;
    	DFlowLot retValue = null;
    	Exception tempException = null;
    	// The first round runs with counter -1 and no pause. Later rounds sleep a random time
    	// first.
    	while (needRetry&&redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()) {
    		if (redoRetryCounter!=-1){
    			long nRetryTimeOut = getRandomInteger();
    			EventLog.logException(tempException, this, " Please ignore this error. " +
				"This transaction is redo retry "+(redoRetryCounter+1)+" times.("+nRetryTimeOut+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
    				Thread.sleep(nRetryTimeOut);
    			} catch (InterruptedException e) {
    				e.printStackTrace();
    			}
    		}
	    	for ( int i = 0; i < MAX_RETRY && needRetry; i++) {
	    		try{
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

	    			retValue = port.completeAtStepAtResource(lotId, stepId, quantity, resourceId, resourceGroupId, operatorId, shiftCode, userId, isLast, timestamp, comment, stepSequence, info);
		    		Object objTmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
		    		if (retValue != null && objTmp != null) {
		    			retValue = (DFlowLot) retValue.getClass().cast(objTmp);
					} else {
						retValue = null;
					}

		    		needRetry = false;
	    		} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e){
	    			com.allevia.plantops.common.exceptions.AlleviaServerException exp = e.getFaultInfo();
	    			tempException = exp;
	    			String errorID=exp.getDError().getMessageId();
	    			if (errorID == null) {
	    				errorID = "";
					}
	    			// Any other server fault id is rethrown at once, with no further attempts.
	    			if(errorID.equalsIgnoreCase("0501")||errorID.equalsIgnoreCase("0502")){
	    				if (i < MAX_RETRY - 1)
	    					EventLog.logException(exp,this, ". Please ignore this error. " +
	    						"This transaction is being re-executed "+(i+1)+" time(s).");
	    				else {
	    					EventLog.logException(exp,this, ". All retries have failed for this transaction..");
	    					// Rethrows only in the final round. Otherwise the next round starts
	    					// after a pause.
	    					if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
	    						throw exp;
							}
	    				}
	    			} else {
	    				throw exp;
	    			}

		    	}catch(Exception e){
		    		tempException = e;
		    		String originalErrorMessage = e.getMessage();
		    		if (originalErrorMessage == null) {
		    			originalErrorMessage = "";
					} else {
						originalErrorMessage = originalErrorMessage.toUpperCase();
					}

	    			/*
	    			 * error message may be "DATABASE DEAD LOCK",
	    			 * "java.lang.IllegalStateException", or
	    			 * "DATABASE TIMED OUT"
	    			 *
	    			 */

		    		if (originalErrorMessage.indexOf("DATABASE DEAD LOCK")>=0 || originalErrorMessage.indexOf("DATABASE TIMED OUT")>=0
		    			 || originalErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {

		    			if (i < MAX_RETRY - 1)
		    				EventLog.logException(e,this, ". Please ignore this error. " +
		    					"This transaction is being re-executed "+(i+1)+" times.");
		    			else {
		    				EventLog.logException(e,this, ". All retries have failed for this transaction..");
		    				if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
		    					throw e;
		    				}
		    			}
		    		} else {
		    			throw e;
		    		}
	    		}
	    	}	
    		redoRetryCounter ++;
    	}
		return retValue;
	}



	/**
	 * Same retry scheme as the other completions, plus preparation of the resourceIds array before
	 * each attempt.
	 */
	public DFlowLot completeAtStepAtWorkCenter(long lotId, long stepId,
			BigDecimal quantity, String userId, String reasonCode,
			long resourceIds[], String shiftCode, String operatorName,
			boolean isLast,final DTimestamp timestamp, String comment,
			short stepSequence,final DTrxInfo info) throws AlleviaServerException {
    	if(!loggedIn){
 		   throw new RuntimeException("Not logged in");
 	   }
	   	boolean needRetry = true;
	   	int redoRetryCounter = -1;
	   	DFlowLot retValue = null;
	   	Exception tempException = null;
    	while (needRetry&&redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()) {
    		if (redoRetryCounter!=-1){
    			long nRetryTimeOut = getRandomInteger();
    			EventLog.logException(tempException, this, " Please ignore this error. " +
				"This transaction is redo retry "+(redoRetryCounter+1)+" times.("+nRetryTimeOut+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
    				Thread.sleep(nRetryTimeOut);
    			} catch (InterruptedException e) {
    				e.printStackTrace();
    			}
    		}
	    	for ( int i = 0; i < MAX_RETRY && needRetry; i++) {
	    		try{
	    			//fix the null element in array when sending them to web service
	    			Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForServer(resourceIds); 
		    		// A null resourceIds, or a null result from the fix, is sent as an empty array
		    		// and not as null. The parameter is reassigned, so later attempts reuse the
		    		// already fixed array.
		    		if (resourceIds != null && obj != null) {
		    			resourceIds = long[].class.cast(obj);
					} else {
						resourceIds = new long[0];
					}

		    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
		    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

		    		retValue = port.completeAtStepAtWorkCenter(lotId, stepId, quantity, userId, reasonCode, resourceIds, shiftCode, operatorName, isLast, timestamp, comment, stepSequence, info);
		    		Object objTmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
		    		if (retValue != null && objTmp != null) {
		    			retValue = (DFlowLot) retValue.getClass().cast(objTmp);
					} else {
						retValue = null;
					}

		    		needRetry = false;
	    		} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e){	    			com.allevia.plantops.common.exceptions.AlleviaServerException exp = e.getFaultInfo();
	    			tempException = exp;
	    			String errorID=exp.getDError().getMessageId();
	    			if (errorID == null) {
	    				errorID = "";
					}
	    			// Only ids 0501 and 0502 lead to another attempt.
	    			if(errorID.equalsIgnoreCase("0501")||errorID.equalsIgnoreCase("0502")){
	    				if (i < MAX_RETRY - 1)
	    					EventLog.logException(exp,this, ". Please ignore this error. " +
	    						"This transaction is being re-executed "+(i+1)+" time(s).");
	    				else {
	    					EventLog.logException(exp,this, ". All retries have failed for this transaction..");
	    					// The final round rethrows. Earlier rounds move on to the next pause
	    					// and round.
	    					if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
	    						throw exp;
							}
	    				}
	    			} else {
	    				throw exp;
	    			}

		    	} catch(Exception e){
		    		tempException = e;
		    		String originalErrorMessage = e.getMessage();
		    		if (originalErrorMessage == null) {
		    			originalErrorMessage = "";
					} else {
						originalErrorMessage = originalErrorMessage.toUpperCase();
					}


	    			/*
	    			 * error message may be "DATABASE DEAD LOCK",
	    			 * "java.lang.IllegalStateException", or
	    			 * "DATABASE TIMED OUT"
	    			 *
	    			 */

		    		if (originalErrorMessage.indexOf("DATABASE DEAD LOCK")>=0 || originalErrorMessage.indexOf("DATABASE TIMED OUT")>=0
		    			 || originalErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {

		    			if (i < MAX_RETRY - 1)
		    				EventLog.logException(e,this, ". Please ignore this error. " +
		    					"This transaction is being re-executed "+(i+1)+" times.");
		    			else {
		    				EventLog.logException(e,this, ". All retries have failed for this transaction..");
		    				if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
		    					throw e;
		    				}
		    			}
		    		} else {
		    			throw e;
		    		}
	    		}
	    	}	
    		redoRetryCounter ++;
    	}
		return retValue;
	}



	/**
	 * Same retry scheme as completeAtRouteStep, applied to completing a whole route.
	 */
	public DFlowLot completeRoute(long lotId, long routeId,
			BigDecimal quantity, String userId, boolean isLast,
			final DTimestamp timestamp, String comment, short stepSequence,
			final DTrxInfo info) throws AlleviaServerException {
    	if(!loggedIn){
 		   throw new RuntimeException("Not logged in");
 	   }
    	boolean needRetry = true;
    	int redoRetryCounter = -1;
    	DFlowLot retValue = null;
    	Exception tempException = null;
    	while (needRetry&&redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()) {
    		if (redoRetryCounter!=-1){
    			long nRetryTimeOut = getRandomInteger();
    			EventLog.logException(tempException, this, " Please ignore this error. " +
				"This transaction is redo retry "+(redoRetryCounter+1)+" times.("+nRetryTimeOut+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
    				Thread.sleep(nRetryTimeOut);
    			} catch (InterruptedException e) {
    				e.printStackTrace();
    			}
    		}
	    	for ( int i = 0; i < MAX_RETRY && needRetry; i++) {
	    		try{

	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

	    			retValue = port.completeRoute(lotId, routeId, quantity, userId, isLast, timestamp, comment, stepSequence, info);
		    		Object objTmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
		    		if (retValue != null && objTmp != null) {
		    			retValue = (DFlowLot) retValue.getClass().cast(objTmp);
					} else {
						retValue = null;
					}

		    		needRetry = false;
	    		} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e){

	    			com.allevia.plantops.common.exceptions.AlleviaServerException exp = e.getFaultInfo();
	    			tempException = exp;
	    			String errorID=exp.getDError().getMessageId();
	    			if (errorID == null) {
	    				errorID = "";
					}
	    			// Only ids 0501 and 0502 lead to another attempt. Other ids are rethrown
	    			// immediately.
	    			if(errorID.equalsIgnoreCase("0501")||errorID.equalsIgnoreCase("0502")){
	    				if (i < MAX_RETRY - 1)
	    					EventLog.logException(exp,this, ". Please ignore this error. " +
	    						"This transaction is being re-executed "+(i+1)+" time(s).");
	    				else {
	    					EventLog.logException(exp,this, ". All retries have failed for this transaction..");
	    					if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
	    						throw exp;
							}
	    				}
	    			} else {
	    				throw exp;
	    			}

		    	}catch(Exception e){
		    		tempException = e;
		    		String originalErrorMessage = e.getMessage();
		    		if (originalErrorMessage == null) {
		    			originalErrorMessage = "";
					} else {
						originalErrorMessage = originalErrorMessage.toUpperCase();
					}

	    			/*
	    			 * error message may be "DATABASE DEAD LOCK",
	    			 * "java.lang.IllegalStateException", or
	    			 * "DATABASE TIMED OUT"
	    			 *
	    			 */

		    		if (originalErrorMessage.indexOf("DATABASE DEAD LOCK")>=0 || originalErrorMessage.indexOf("DATABASE TIMED OUT")>=0
		    			 || originalErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {

		    			if (i < MAX_RETRY - 1)
		    				EventLog.logException(e,this, ". Please ignore this error. " +
		    					"This transaction is being re-executed "+(i+1)+" times.");
		    			else {
		    				EventLog.logException(e,this, ". All retries have failed for this transaction..");
		    				// The final round rethrows. Earlier rounds pause and try again.
		    				if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
		    					throw e;
		    				}
		    			}
		    		} else {
		    			throw e;
		    		}
	    		}
	    	}	
    		redoRetryCounter ++;
    	}
		return retValue;
	}



	/**
	 * Same retry scheme, with the outputLots array prepared before each attempt and an array of
	 * lots returned.
	 */
	public DLot[] createOutputLots(long fromLotId, long fromRouteId,
			DOutputLotInfo outputLots[], BigDecimal completeQty,
			DTimestamp complTimestamp, String userId, short stepSequence,
			final DTrxInfo info) throws AlleviaServerException {
    	if(!loggedIn){
 		   throw new RuntimeException("Not logged in");
 	   }
    	boolean needRetry = true;
    	int redoRetryCounter = -1;
    	DLot[] retValue = null;
    	Exception tempException = null;
    	while (needRetry&&redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()) {
    		if (redoRetryCounter!=-1){
    			long nRetryTimeOut = getRandomInteger();
    			EventLog.logException(tempException, this, " Please ignore this error. " +
				"This transaction is redo retry "+(redoRetryCounter+1)+" times.("+nRetryTimeOut+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
    				Thread.sleep(nRetryTimeOut);
    			} catch (InterruptedException e) {
    				e.printStackTrace();
    			}
    		}
	    	for ( int i = 0; i < MAX_RETRY && needRetry; i++) {
	    		try{
		    		//fix the null element in array when sending them to web service
	    			Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForServer(outputLots); 
		    		// A null outputLots, or a null result from the fix, is sent as an empty array.
		    		// The reassigned parameter is reused by later attempts.
		    		if (outputLots != null && obj != null) {
		    			outputLots = (DOutputLotInfo[]) outputLots.getClass().cast(obj);
					} else {
						outputLots = new DOutputLotInfo[0];
					}

		    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(complTimestamp);
		    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

		    		retValue = port.createOutputLots(fromLotId, fromRouteId, outputLots, completeQty, complTimestamp, userId, stepSequence, info);
		    		Object objTmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
		    		if (retValue != null && objTmp != null) {
		    			// Cast to the runtime array class of the server result. A null result, or
		    			// a null adjusted form, makes the method return null rather than an empty
		    			// array.
		    			retValue = (DLot[]) retValue.getClass().cast(objTmp);
					} else {
						retValue = null;
					}

		    		needRetry = false;
	    		} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e){
	    			com.allevia.plantops.common.exceptions.AlleviaServerException exp = e.getFaultInfo();
	    			tempException = exp;
	    			String errorID=exp.getDError().getMessageId();
	    			if (errorID == null) {
	    				errorID = "";
					}
	    			if(errorID.equalsIgnoreCase("0501")||errorID.equalsIgnoreCase("0502")){
	    				if (i < MAX_RETRY - 1)
	    					EventLog.logException(exp,this, ". Please ignore this error. " +
	    						"This transaction is being re-executed "+(i+1)+" time(s).");
	    				else {
	    					EventLog.logException(exp,this, ". All retries have failed for this transaction..");
	    					// The final round rethrows. Earlier rounds pause and try again.
	    					if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
	    						throw exp;
							}
	    				}
	    			} else {
	    				throw exp;
	    			}

		    	}catch(Exception e){
		    		tempException = e;
		    		String originalErrorMessage = e.getMessage();
		    		if (originalErrorMessage == null) {
		    			originalErrorMessage = "";
					} else {
						originalErrorMessage = originalErrorMessage.toUpperCase();
					}


	    			/*
	    			 * error message may be "DATABASE DEAD LOCK",
	    			 * "java.lang.IllegalStateException", or
	    			 * "DATABASE TIMED OUT"
	    			 *
	    			 */

		    		if (originalErrorMessage.indexOf("DATABASE DEAD LOCK")>=0 || originalErrorMessage.indexOf("DATABASE TIMED OUT")>=0
		    			 || originalErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {

		    			if (i < MAX_RETRY - 1)
		    				EventLog.logException(e,this, ". Please ignore this error. " +
		    					"This transaction is being re-executed "+(i+1)+" times.");
		    			else {
		    				EventLog.logException(e,this, ". All retries have failed for this transaction..");
		    				if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
		    					throw e;
		    				}
		    			}
		    		} else {
		    			throw e;
		    		}
	    		}
	    	}	
    		redoRetryCounter ++;
    	}
		return retValue;
	}



	/**
	 * Same retry scheme as completeAtRouteStep, applied to lowering the consumed quantity.
	 */
	public DFlowLot decrementQuantityConsumed(long lotId, long routeStepId,
			BigDecimal quantity, DTimestamp timestamp, String reasonCode,
			short stepSequence,final DTrxInfo info) throws AlleviaServerException {
    	if(!loggedIn){
 		   throw new RuntimeException("Not logged in");
 	   }
	   	boolean needRetry = true;
	    	int redoRetryCounter = -1;
	    	DFlowLot retValue = null;
	    	Exception tempException = null;
	    	// getRedoRetry() is read again on every check, so a change to it while this loop runs
	    	// alters the number of rounds.
	    	while (needRetry&&redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()) {
	    		if (redoRetryCounter!=-1){
	    			long nRetryTimeOut = getRandomInteger();
	    			EventLog.logException(tempException,  this, " Please ignore this error. " +
					"This transaction is redo retry "+(redoRetryCounter+1)+" times.("+nRetryTimeOut+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
	    			try {
	    				Thread.sleep(nRetryTimeOut);
	    			} catch (InterruptedException e) {
	    				e.printStackTrace();
	    			}
	    		}
		    	for ( int i = 0; i < MAX_RETRY && needRetry; i++) {
		    		try{
	
		    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
		    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);

		    			retValue = port.decrementQuantityConsumed( lotId,  routeStepId,  quantity,  timestamp,  reasonCode,  stepSequence, info);
			    		Object objTmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
			    		if (retValue != null && objTmp != null) {
			    			retValue = (DFlowLot) retValue.getClass().cast(objTmp);
						} else {
							retValue = null;
						}

			    		needRetry = false;
		    		} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e){
		    			com.allevia.plantops.common.exceptions.AlleviaServerException exp = e.getFaultInfo();
		    			tempException = exp;
		    			String errorID=exp.getDError().getMessageId();
		    			if (errorID == null) {
		    				errorID = "";
						}
		    			// Only ids 0501 and 0502 lead to another attempt.
		    			if(errorID.equalsIgnoreCase("0501")||errorID.equalsIgnoreCase("0502")){
		    				if (i < MAX_RETRY - 1)
		    					EventLog.logException(exp,this, ". Please ignore this error. " +
		    						"This transaction is being re-executed "+(i+1)+" time(s).");
		    				else {
		    					EventLog.logException(exp,this, ". All retries have failed for this transaction..");
		    					if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
		    						throw exp;
								}
		    				}
		    			} else {
		    				throw exp;
		    			}
	    		} catch(Exception e){
	    			tempException = e;
	    			String originalErrorMessage = e.getMessage();
	    			if (originalErrorMessage == null) {
	    				originalErrorMessage = "";
					} else {
						originalErrorMessage = originalErrorMessage.toUpperCase();
					}

	    			/*
	    			 * error message may be "DATABASE DEAD LOCK",
	    			 * "java.lang.IllegalStateException", or
	    			 * "DATABASE TIMED OUT"
	    			 *
	    			 */

		    		if (originalErrorMessage.indexOf("DATABASE DEAD LOCK")>=0 || originalErrorMessage.indexOf("DATABASE TIMED OUT")>=0
		    			 || originalErrorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {

		    			if (i < MAX_RETRY - 1)
		    				EventLog.logException(e, this, ". Please ignore this error. " +
		    					"This transaction is being re-executed "+(i+1)+" times.");
		    			else {
		    				EventLog.logException(e,this, ". All retries have failed for this transaction..");
		    				// The final round rethrows. Earlier rounds pause and try again.
		    				if (redoRetryCounter == ProxyFactoryAbstract.getRedoRetry() - 1) {
		    					throw e;
		    				}
		    			}
		    		} else

		    			throw e;
		    		}
		    	}
	    		redoRetryCounter ++;
	    	}
			return retValue;		
		}

}
