package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.FlowLotHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Each method wraps one call on the flow lot service port. The wrapper adds a login check,
 * conversion of arrays with null elements both ways, and two-level retries: quick re-runs within a
 * round, then randomly delayed redo rounds.
 */
public class FlowLotHandlingSOAPImpl implements FlowLotHandling, IServiceSOAPImpl {

	/**
	 * This is the generated service endpoint. Its AlleviaServerException is a different type
	 * from the one this class declares and throws.
	 */
	private com.allevia.plantops.common.services.flowlothandling.FlowLotHandling port;

	// Number of times to replay a transaction on retryable errors within one redo round
	private static int MAX_RETRY = 4;

	/**
	 * This flag is checked at the start of every operation. Until it is true, each call fails
	 * before reaching the port.
	 */
	private boolean loggedIn = false;

	@Override
	public DFlowLot changeExpirationTime(long recipeHeader, long myNode, DTimestamp transactionTimestamp, DTimestamp expirationTimestamp, String remark, short remarkID, DTrxInfo asOfInfo) throws AlleviaServerException {
		// Every operation requires a login first. Without it the call fails with an unchecked
		// exception before any server call or retry happens.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean retry = true;
		DFlowLot retVal = null;
		Exception ex = null;
		// Rounds run from -1 to getRedoRetry()-1, so there are getRedoRetry()+1 rounds, each with
		// up to MAX_RETRY calls. For example, getRedoRetry() = 2 gives rounds -1, 0 and 1, so at
		// most 12 calls. If getRedoRetry() is -1 or less, no round runs and null is returned.
		for (int redoRetry = -1; ((retry) && (redoRetry < ProxyFactoryAbstract.getRedoRetry())); redoRetry++) {
			// Round -1 is the first attempt and has no delay. Each later round first logs the last
			// failure held in ex, then sleeps for a new random length from getRandomInteger(), so
			// clients that failed together do not retry at the same moment.
			if(redoRetry != -1){
				long rndInt = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+rndInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(rndInt);
				} catch (InterruptedException e) {
					// An interrupt only cuts the pause short and is printed, and the round still
					// runs. Catching InterruptedException clears the thread's interrupt status, so
					// callers higher up will not see it.
					e.printStackTrace();
				} 
			}
			for (int i = 0; ((retry) && (i < MAX_RETRY)); i++) {
				try {
					// The argument objects are fixed again before every attempt, so a retry sends
					// them in the same server form as the first call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(expirationTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(asOfInfo);
					retVal = port.changeExpirationTime(recipeHeader, myNode, transactionTimestamp, expirationTimestamp, remark, remarkID, asOfInfo);
					// The client-side fix may return a different object. It replaces retVal, cast
					// to retVal's own runtime class. If either the raw or the fixed result is
					// null, the method returns null.
					Object retValFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					if(retVal != null && retValFixed != null)	retVal = (DFlowLot)retVal.getClass().cast(retValFixed);
					else retVal = null;
					// Success clears retry, which stops both the attempt loop and the redo loop.
					retry = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e) {
					// The server-side exception is unwrapped from the fault. That unwrapped form
					// is what callers receive when it is rethrown.
					AlleviaServerException e1 = e.getFaultInfo();
					ex = e1; 
					String messageID = (e1.getDError()).getMessageId();
					// A fault with no message id is treated as empty, so it is never retried and
					// is rethrown at once.
					if (messageID == null) {
						messageID = "";
					}
					// Only message ids 0501 and 0502 are retried.
					if (!messageID.equalsIgnoreCase("0501") && !messageID.equalsIgnoreCase("0502")) {
						throw e1;
					}
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction
						EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(e1, this, ". All retries have failed for this transaction..");
						// This is the only place a 0501/0502 fault leaves the method after retries
						// run out. In earlier rounds it is swallowed: retry stays true, the inner
						// loop ends, and the next round starts after a pause.
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e1;
					}
				} catch (Exception ee){
					// ex is kept only so the next redo round can log what caused it.
					ex = ee; 
					// A null message counts as empty. Matching is done on upper-cased text, so the
					// three markers are found in any letter case. Any other exception, including
					// runtime ones, is rethrown right away.
					String msg = ee.getMessage();
					if(msg == null) msg = "";
					msg = msg.toUpperCase();

					// Database deadlocks, timeouts and illegal states are retried as well.
					if (msg.indexOf("DATABASE DEAD LOCK") < 0 && msg.indexOf("DATABASE TIMED OUT") < 0 && msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) throw ee;
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction 
						EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(ee, this, ". All retries have failed for this transaction..");
						// This works like the fault branch. Only the final redo round rethrows;
						// earlier rounds fall through to another round.
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw ee;
					}
				}
			}
		}
		return retVal;
	}
	
	@Override
    public DFlowLot changeOnHandStatus(long recipeHeader, long myNode, short onHandStatus, DTimestamp transactionTimestamp, String remark, short remarkID, DTrxInfo asOfInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		DFlowLot retVal = null;
		Exception ex = null;
		for (int redoRetry = -1; ((retry) && (redoRetry < ProxyFactoryAbstract.getRedoRetry())); redoRetry++) {
			if(redoRetry != -1){
				long rndInt = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+rndInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(rndInt);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 
			}
			// The inner attempt loop works as in changeExpirationTime. On the last attempt it
			// rethrows only in the final redo round.
			for (int i = 0; ((retry) && (i < MAX_RETRY)); i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(asOfInfo);
					retVal = port.changeOnHandStatus(recipeHeader, myNode, onHandStatus, transactionTimestamp, remark, remarkID, asOfInfo);
					Object retValFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					if(retVal != null && retValFixed != null)	retVal = (DFlowLot)retVal.getClass().cast(retValFixed);
					else retVal = null;
					retry = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e) {
					AlleviaServerException e1 = e.getFaultInfo();
					ex = e1; 
					String messageID = (e1.getDError()).getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// Only message ids 0501 and 0502 are retried.
					if (!messageID.equalsIgnoreCase("0501") && !messageID.equalsIgnoreCase("0502")) {
						throw e1;
					}
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction
						EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(e1, this, ". All retries have failed for this transaction..");
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e1;
					}
				} catch (Exception ee){
					ex = ee; 
					String msg = ee.getMessage();
					if(msg == null) msg = "";
					msg = msg.toUpperCase();

					// Database deadlocks, timeouts and illegal states are retried as well.
					if (msg.indexOf("DATABASE DEAD LOCK") < 0 && msg.indexOf("DATABASE TIMED OUT") < 0 && msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) throw ee;
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction 
						EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(ee, this, ". All retries have failed for this transaction..");
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw ee;
					}
				}
			}
		}
		return retVal;
	}

	@Override
    public DFlowLot changeOrderItem(long orderItem, long requestHeader, long myNode, DTimestamp transactionTimestamp, String remark, short remarkID, DTrxInfo asOfInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		DFlowLot retVal = null;
		Exception ex = null;
		for (int redoRetry = -1; ((retry) && (redoRetry < ProxyFactoryAbstract.getRedoRetry())); redoRetry++) {
			if(redoRetry != -1){
				long rndInt = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+rndInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(rndInt);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 
			}
			// The inner attempt loop works as in changeExpirationTime. On the last attempt it
			// rethrows only in the final redo round.
			for (int i = 0; ((retry) && (i < MAX_RETRY)); i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(asOfInfo);
					retVal = port.changeOrderItem(orderItem, requestHeader, myNode, transactionTimestamp, remark, remarkID, asOfInfo);
					Object retValFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					if(retVal != null && retValFixed != null)	retVal = (DFlowLot)retVal.getClass().cast(retValFixed);
					else retVal = null;
					retry = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e) {
					AlleviaServerException e1 = e.getFaultInfo();
					ex = e1; 
					String messageID = (e1.getDError()).getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// Only message ids 0501 and 0502 are retried.
					if (!messageID.equalsIgnoreCase("0501") && !messageID.equalsIgnoreCase("0502")) {
						throw e1;
					}
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction
						EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(e1, this, ". All retries have failed for this transaction..");
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e1;
					}
				} catch (Exception ee){
					ex = ee; 
					String msg = ee.getMessage();
					if(msg == null) msg = "";
					msg = msg.toUpperCase();

					// Database deadlocks, timeouts and illegal states are retried as well.
					if (msg.indexOf("DATABASE DEAD LOCK") < 0 && msg.indexOf("DATABASE TIMED OUT") < 0 && msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) throw ee;
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction 
						EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(ee, this, ". All retries have failed for this transaction..");
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw ee;
					}
				}
			}
		}
		return retVal;
	}

	@Override
    public DFlowLot changePart(long partNode, long processNode, String newPartNo, String newPartRevision, DTimestamp transactionTimestamp, String remark, short remarkID, DTrxInfo asOfInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		DFlowLot retVal = null;
		Exception ex = null;
		for (int redoRetry = -1; ((retry) && (redoRetry < ProxyFactoryAbstract.getRedoRetry())); redoRetry++) {
			if(redoRetry != -1){
				long rndInt = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+rndInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(rndInt);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 
			}
			// The inner attempt loop works as in changeExpirationTime. On the last attempt it
			// rethrows only in the final redo round.
			for (int i = 0; ((retry) && (i < MAX_RETRY)); i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(asOfInfo);
					retVal = port.changePart(partNode, processNode, newPartNo, newPartRevision, transactionTimestamp, remark, remarkID, asOfInfo);
					Object retValFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					if(retVal != null && retValFixed != null)	retVal = (DFlowLot)retVal.getClass().cast(retValFixed);
					else retVal = null;
					retry = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e) {
					AlleviaServerException e1 = e.getFaultInfo();
					ex = e1; 
					String messageID = (e1.getDError()).getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// Only message ids 0501 and 0502 are retried.
					if (!messageID.equalsIgnoreCase("0501") && !messageID.equalsIgnoreCase("0502")) {
						throw e1;
					}
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction
						EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(e1, this, ". All retries have failed for this transaction..");
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e1;
					}
				} catch (Exception ee){
					ex = ee; 
					String msg = ee.getMessage();
					if(msg == null) msg = "";
					msg = msg.toUpperCase();

					// Database deadlocks, timeouts and illegal states are retried as well.
					if (msg.indexOf("DATABASE DEAD LOCK") < 0 && msg.indexOf("DATABASE TIMED OUT") < 0 && msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) throw ee;
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction 
						EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(ee, this, ". All retries have failed for this transaction..");
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw ee;
					}
				}
			}
		}
		return retVal;
	}

	@Override
    public DFlowLot changePartOnly(long partNode, long processNode, String newPartNo, String newPartRevision, DTimestamp transactionTimestamp, String remark, short remarkID, DTrxInfo asOfInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		DFlowLot retVal = null;
		Exception ex = null;
		for (int redoRetry = -1; ((retry) && (redoRetry < ProxyFactoryAbstract.getRedoRetry())); redoRetry++) {
			if(redoRetry != -1){
				long rndInt = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+rndInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(rndInt);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 
			}
			// The inner attempt loop works as in changeExpirationTime. On the last attempt it
			// rethrows only in the final redo round.
			for (int i = 0; ((retry) && (i < MAX_RETRY)); i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(asOfInfo);
					retVal = port.changePartOnly(partNode, processNode, newPartNo, newPartRevision, transactionTimestamp, remark, remarkID, asOfInfo);
					Object retValFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					if(retVal != null && retValFixed != null)	retVal = (DFlowLot)retVal.getClass().cast(retValFixed);
					else retVal = null;
					retry = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e) {
					AlleviaServerException e1 = e.getFaultInfo();
					ex = e1; 
					String messageID = (e1.getDError()).getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// Only message ids 0501 and 0502 are retried.
					if (!messageID.equalsIgnoreCase("0501") && !messageID.equalsIgnoreCase("0502")) {
						throw e1;
					}
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction
						EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(e1, this, ". All retries have failed for this transaction..");
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e1;
					}
				} catch (Exception ee){
					ex = ee; 
					String msg = ee.getMessage();
					if(msg == null) msg = "";
					msg = msg.toUpperCase();

					// Database deadlocks, timeouts and illegal states are retried as well.
					if (msg.indexOf("DATABASE DEAD LOCK") < 0 && msg.indexOf("DATABASE TIMED OUT") < 0 && msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) throw ee;
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction 
						EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(ee, this, ". All retries have failed for this transaction..");
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw ee;
					}
				}
			}
		}
		return retVal;
	}

	@Override
    public DFlowLot changePriority(long keyNode, long processNode, int priority, DTimestamp transactionTimestamp, String remark, short remarkID, DTrxInfo asOfInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		DFlowLot retVal = null;
		Exception ex = null;
		for (int redoRetry = -1; ((retry) && (redoRetry < ProxyFactoryAbstract.getRedoRetry())); redoRetry++) {
			if(redoRetry != -1){
				long rndInt = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+rndInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(rndInt);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 
			}
			// The inner attempt loop works as in changeExpirationTime. On the last attempt it
			// rethrows only in the final redo round.
			for (int i = 0; ((retry) && (i < MAX_RETRY)); i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(asOfInfo);
					retVal = port.changePriority(keyNode, processNode, priority, transactionTimestamp, remark, remarkID, asOfInfo);
					Object retValFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					if(retVal != null && retValFixed != null)	retVal = (DFlowLot)retVal.getClass().cast(retValFixed);
					else retVal = null;
					retry = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e) {
					AlleviaServerException e1 = e.getFaultInfo();
					ex = e1; 
					String messageID = (e1.getDError()).getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// Only message ids 0501 and 0502 are retried.
					if (!messageID.equalsIgnoreCase("0501") && !messageID.equalsIgnoreCase("0502")) {
						throw e1;
					}
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction
						EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(e1, this, ". All retries have failed for this transaction..");
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw e1;
					}
				} catch (Exception ee){
					ex = ee; 
					String msg = ee.getMessage();
					if(msg == null) msg = "";
					msg = msg.toUpperCase();

					// Database deadlocks, timeouts and illegal states are retried as well.
					if (msg.indexOf("DATABASE DEAD LOCK") < 0 && msg.indexOf("DATABASE TIMED OUT") < 0 && msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0) throw ee;
					// Try to handle.
					if (i < MAX_RETRY - 1) {
						// Ignore the error and re-run the transaction 
						EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					} else {
						// Retries exhausted: throw on the last redo round, otherwise start another round.
						EventLog.logException(ee, this, ". All retries have failed for this transaction..");
						if(redoRetry == (ProxyFactoryAbstract.getRedoRetry()-1)) throw ee;
					}
				}
			}
		}
		return retVal;
	}

}
