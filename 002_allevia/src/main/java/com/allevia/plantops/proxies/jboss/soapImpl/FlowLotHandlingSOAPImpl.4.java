package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.FlowLotHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;

public class FlowLotHandlingSOAPImpl implements FlowLotHandling, IServiceSOAPImpl {

	private static int MAX_RETRY = 4;
	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.flowlothandling.FlowLotHandling port;

	/**
	 * Description: Change the production line for a flow lot.
	 *         
	 *   @param info Common information regarding the transaction.
	 * @param lotId 
	 * @param productionLineId 
	 * @param reason 
	 * @param txnDateTime 
	 * @param comment 
	 * @param attachmentTypeId 
	 * @return a flow lot.	  
	 */
	@Override
	public DFlowLot changeProductionLine(long lotId,long productionLineId,java.lang.String reason,DTimestamp txnDateTime,java.lang.String comment,short attachmentTypeId,DTrxInfo info)
		throws AlleviaServerException {
		// The check runs before any call, so a caller that is not logged in gets an unchecked
		// exception rather than a AlleviaServerException.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Exception exception = null;
		boolean redo = true;
		DFlowLot result = null;
		// The outer loop makes getRedoRetry() + 1 passes, since j starts at -1. Each pass allows
		// up to MAX_RETRY calls. With a redo count of 2, that is 3 passes of 4 calls, or at most
		// 12 calls. If getRedoRetry() is below 0, no call is made and null is returned.
		for(int j = -1; redo && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			// Only passes after the first wait. The wait is a random length from
			// getRandomInteger(), so that clients retrying the same failure do not all call again
			// at once.
			if(j != -1) {
				long time = getRandomInteger();
				// exception still holds the failure from the last call of the previous pass, so
				// the log names what caused this redo.
				EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.("+time+"," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// The inner loop stops as soon as a call succeeds (redo becomes false). The same
			// condition also ends the outer loop, so a success is never repeated.
			for(int i=0; redo && i < MAX_RETRY; i++) {
				try {
// Both fixers run again on every attempt, with the same txnDateTime and info objects, before each
// call to the port.
FixArrayWithNullElement.fixObjectArraysAttributesForServer(txnDateTime);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.changeProductionLine(lotId,productionLineId,reason,txnDateTime,comment,attachmentTypeId,info);
Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
// The client-side fixer's output is cast back to the runtime class of the port's reply. A null
// reply, or a null from the fixer, makes the method return null.
result = (null!=result &&null!=tmp)? result.getClass().cast(tmp):null;
					redo = false;
				} catch(com.allevia.plantops.common.services.flowlothandling.AlleviaServerException wsEx) {
					com.allevia.plantops.common.exceptions.AlleviaServerException ex = wsEx.getFaultInfo();
					exception = ex;
					String msgId = ex.getDError().getMessageId();
					msgId = (msgId == null ? "" : msgId);
					// Only message ids "0501" and "0502" are retried, compared without regard to
					// case. A missing id becomes "" and is rethrown at once, like every other id.
					if (!(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))) throw ex;
					// The log counts from 1, so the first retry in a pass reads "1 time(s)".
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						// When a pass runs out of calls, the fault is rethrown only on the last
						// pass. Otherwise the inner loop ends and the outer loop waits and starts
						// a new pass.
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				} catch (java.lang.Exception ex) {
					exception = ex;
					String msg = ex.getMessage();
					msg = (msg ==null ? "" : msg.toUpperCase());
					if (!(msg.indexOf("DATABASE DEAD LOCK")>=0 || msg.indexOf("DATABASE TIMED OUT")>=0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				}
			}
		}
		// After a success, this returns what the port returned once the client-side fixer has run.
		return result;
	}

	/**
	 * Description: Change the route for a flow lot which already exists.
	 *   @param info Common information regarding the transaction.
	 * @param lotId 
	 * @param routeId 
	 * @param reason 
	 * @param preserve 
	 * @param txnDateTime 
	 * @param comment 
	 * @param attachmentTypeId 
	 * @return a flow lot.	  
	 */
	@Override
	public DFlowLot changeRoute(long lotId,long routeId,java.lang.String reason,boolean preserve,DTimestamp txnDateTime,java.lang.String comment,short attachmentTypeId,DTrxInfo info)
		throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Exception exception = null;
		boolean redo = true;
		DFlowLot result = null;
		// The retry scheme is the same as in changeProductionLine: getRedoRetry() + 1 passes of up
		// to MAX_RETRY calls each, with a random wait before every pass after the first.
		for(int j = -1; redo && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if(j != -1) {
				long time = getRandomInteger();
				EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.("+time+"," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for(int i=0; redo && i < MAX_RETRY; i++) {
				try {
FixArrayWithNullElement.fixObjectArraysAttributesForServer(txnDateTime);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.changeRoute(lotId,routeId,reason,preserve,txnDateTime,comment,attachmentTypeId,info);
Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
result = (null!=result &&null!=tmp)? result.getClass().cast(tmp):null;
					redo = false;
				} catch(com.allevia.plantops.common.services.flowlothandling.AlleviaServerException wsEx) {
					com.allevia.plantops.common.exceptions.AlleviaServerException ex = wsEx.getFaultInfo();
					exception = ex;
					String msgId = ex.getDError().getMessageId();
					msgId = (msgId == null ? "" : msgId);
					// Only message ids "0501" and "0502" are retried. Any other fault is rethrown
					// without waiting.
					if (!(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						// The fault is rethrown only when the last outer pass has used up its
						// calls.
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				} catch (java.lang.Exception ex) {
					exception = ex;
					String msg = ex.getMessage();
					msg = (msg ==null ? "" : msg.toUpperCase());
					// Retried only for a deadlock, a timeout or an IllegalStateException named in
					// the upper-cased message. Anything else is rethrown at once.
					if (!(msg.indexOf("DATABASE DEAD LOCK")>=0 || msg.indexOf("DATABASE TIMED OUT")>=0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Description: Change the route for a flow lot, selecting the route by route key.
	 *   @param info Common information regarding the transaction.
	 * @param flowLotId 
	 * @param routeId 
	 * @param routeKeyId 
	 * @param preserve 
	 * @param txnDateTime 
	 * @param comment 
	 * @param attachmentTypeId 
	 * @return a flow lot.	  
	 */
	@Override
	public DFlowLot changeRouteWithRouteKey(long flowLotId,long routeId,long routeKeyId,boolean preserve,DTimestamp txnDateTime,java.lang.String comment,short attachmentTypeId,DTrxInfo info)
		throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Exception exception = null;
		boolean redo = true;
		DFlowLot result = null;
		// This uses the same two-level retry as the methods above. routeKeyId is passed through
		// unchanged on every attempt.
		for(int j = -1; redo && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if(j != -1) {
				long time = getRandomInteger();
				EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.("+time+"," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for(int i=0; redo && i < MAX_RETRY; i++) {
				try {
FixArrayWithNullElement.fixObjectArraysAttributesForServer(txnDateTime);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.changeRouteWithRouteKey(flowLotId,routeId,routeKeyId,preserve,txnDateTime,comment,attachmentTypeId,info);
Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
result = (null!=result &&null!=tmp)? result.getClass().cast(tmp):null;
					redo = false;
				} catch(com.allevia.plantops.common.services.flowlothandling.AlleviaServerException wsEx) {
					com.allevia.plantops.common.exceptions.AlleviaServerException ex = wsEx.getFaultInfo();
					exception = ex;
					String msgId = ex.getDError().getMessageId();
					msgId = (msgId == null ? "" : msgId);
					// Only message ids "0501" and "0502" are retried. Any other fault is rethrown
					// at once.
					if (!(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				} catch (java.lang.Exception ex) {
					exception = ex;
					String msg = ex.getMessage();
					msg = (msg ==null ? "" : msg.toUpperCase());
					// Retried only for the three message markers. Anything else is rethrown at
					// once.
					if (!(msg.indexOf("DATABASE DEAD LOCK")>=0 || msg.indexOf("DATABASE TIMED OUT")>=0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Description: Check ECOs for a flow lot against a BOM revision.
	 *   @param info Common information regarding the transaction.
	 * @param flowLotId 
	 * @param routeId 
	 * @param ecoNumber 
	 * @param bomRevision 
	 * @return list of information of ECO processed.	  
	 */
	@Override
	public DECODelta[] checkECOFromBom(long flowLotId,long routeId,java.lang.String ecoNumber,java.lang.String bomRevision,DTrxInfo info)
		throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Exception exception = null;
		boolean redo = true;
		DECODelta[] result = null;
		// Same two-level retry. This call takes no timestamp, so only info goes through the
		// server-side fixer.
		for(int j = -1; redo && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if(j != -1) {
				long time = getRandomInteger();
				EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.("+time+"," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for(int i=0; redo && i < MAX_RETRY; i++) {
				try {
FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.checkECOFromBom(flowLotId,routeId,ecoNumber,bomRevision,info);
Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
// The cast uses the runtime array class of the reply. A null reply, or a null from the fixer,
// makes the method return null.
result = (null!=result &&null!=tmp)? result.getClass().cast(tmp):null;
					redo = false;
				} catch(com.allevia.plantops.common.services.flowlothandling.AlleviaServerException wsEx) {
					com.allevia.plantops.common.exceptions.AlleviaServerException ex = wsEx.getFaultInfo();
					exception = ex;
					String msgId = ex.getDError().getMessageId();
					msgId = (msgId == null ? "" : msgId);
					// Only message ids "0501" and "0502" are retried. Any other fault is rethrown
					// at once.
					if (!(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				} catch (java.lang.Exception ex) {
					exception = ex;
					String msg = ex.getMessage();
					msg = (msg ==null ? "" : msg.toUpperCase());
					if (!(msg.indexOf("DATABASE DEAD LOCK")>=0 || msg.indexOf("DATABASE TIMED OUT")>=0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Description: Check ECOs for a flow lot against a part version.
	 *   @param info Common information regarding the transaction.
	 * @param flowLotId 
	 * @param partId 
	 * @param ecoNumber 
	 * @param version 
	 * @return list of information of ECO processed.	  
	 */
	@Override
	public DECODelta[] checkECOFromPart(long flowLotId,long partId,java.lang.String ecoNumber,java.lang.String version,DTrxInfo info)
		throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Exception exception = null;
		boolean redo = true;
		DECODelta[] result = null;
		// Same two-level retry as checkECOFromBom. Only info is prepared for the server.
		for(int j = -1; redo && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if(j != -1) {
				long time = getRandomInteger();
				EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.("+time+"," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for(int i=0; redo && i < MAX_RETRY; i++) {
				try {
FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.checkECOFromPart(flowLotId,partId,ecoNumber,version,info);
Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
result = (null!=result &&null!=tmp)? result.getClass().cast(tmp):null;
					redo = false;
				} catch(com.allevia.plantops.common.services.flowlothandling.AlleviaServerException wsEx) {
					com.allevia.plantops.common.exceptions.AlleviaServerException ex = wsEx.getFaultInfo();
					exception = ex;
					String msgId = ex.getDError().getMessageId();
					msgId = (msgId == null ? "" : msgId);
					// Only message ids "0501" and "0502" are retried. Any other fault is rethrown
					// at once.
					if (!(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				} catch (java.lang.Exception ex) {
					exception = ex;
					String msg = ex.getMessage();
					msg = (msg ==null ? "" : msg.toUpperCase());
					// Retried only for the three message markers. Anything else is rethrown at
					// once.
					if (!(msg.indexOf("DATABASE DEAD LOCK")>=0 || msg.indexOf("DATABASE TIMED OUT")>=0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Description: Close a flow lot.
	 *   @param info Common information regarding the transaction.
	 * @param lotId 
	 * @param lotStepId 
	 * @param lotStepQty 
	 * @param reason 
	 * @param ignoreErrors 
	 * @param txnDateTime 
	 * @param comment 
	 * @param attachmentTypeId 
	 * @return a flow lot.	  
	 */
	@Override
	public DFlowLot close(long lotId,long lotStepId,BigDecimal lotStepQty,java.lang.String reason,boolean ignoreErrors,DTimestamp txnDateTime,java.lang.String comment,short attachmentTypeId,DTrxInfo info)
		throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Exception exception = null;
		boolean redo = true;
		DFlowLot result = null;
		// Same two-level retry. Each repeated attempt sends the same lotStepQty and ignoreErrors
		// values again.
		for(int j = -1; redo && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			if(j != -1) {
				long time = getRandomInteger();
				EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.("+time+"," + ProxyFactoryAbstract.getRedoRetry() +")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for(int i=0; redo && i < MAX_RETRY; i++) {
				try {
FixArrayWithNullElement.fixObjectArraysAttributesForServer(txnDateTime);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.close(lotId,lotStepId,lotStepQty,reason,ignoreErrors,txnDateTime,comment,attachmentTypeId,info);
Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
result = (null!=result &&null!=tmp)? result.getClass().cast(tmp):null;
					redo = false;
				} catch(com.allevia.plantops.common.services.flowlothandling.AlleviaServerException wsEx) {
					com.allevia.plantops.common.exceptions.AlleviaServerException ex = wsEx.getFaultInfo();
					exception = ex;
					String msgId = ex.getDError().getMessageId();
					msgId = (msgId == null ? "" : msgId);
					// Only message ids "0501" and "0502" are retried. Any other fault is rethrown
					// at once.
					if (!(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				} catch (java.lang.Exception ex) {
					exception = ex;
					String msg = ex.getMessage();
					msg = (msg ==null ? "" : msg.toUpperCase());
					// Retried only for the three message markers. Anything else is rethrown at
					// once.
					if (!(msg.indexOf("DATABASE DEAD LOCK")>=0 || msg.indexOf("DATABASE TIMED OUT")>=0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0 )) throw ex;
					if (i < MAX_RETRY-1) {EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); }
					else {
						EventLog.logException(ex, this, ". All retries have failed for this transaction..");
						// On a pass other than the last, the exception is logged but not thrown,
						// and the next pass starts after a random wait.
						if(j == ProxyFactoryAbstract.getRedoRetry() - 1) {
							throw ex;
						}
					}
				}
			}
		}
		return result;
	}

}
