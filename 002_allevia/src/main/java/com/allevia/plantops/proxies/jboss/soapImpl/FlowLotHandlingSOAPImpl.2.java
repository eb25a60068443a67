package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client proxy for the flow-lot service. Every call needs the logged-in flag set and runs the same
 * two-level retry around the port call.
 */
public class FlowLotHandlingSOAPImpl implements com.allevia.plantops.common.services.FlowLotHandling, IServiceSOAPImpl
{
	/**
	 * Inner attempts per outer pass. It is static and non-final, so a change affects every
	 * instance.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * Starts false, so every service method throws RuntimeException until something sets it.
	 */
	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.flowlothandling.FlowLotHandling port;

	@Override
	public void applyECOFromECODelta(long ecoID, long runtimeBomID, com.allevia.plantops.common.dataobjects.DECODelta[] ecoDeltas, java.lang.String partNumber, java.lang.String partRevision, short effectiveType, boolean deltaIsSnapshot, com.allevia.plantops.common.dataobjects.DTimestamp effectByDate, java.lang.String flowname, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws AlleviaServerException {
		// Checked before any retry work, so a caller that is not logged in never reaches the port
		// and never sleeps.
		if (loggedIn == false) throw new RuntimeException("Not logged in");

		boolean redo = true;
		Exception lastError = null;
		// The outer loop starts at -1 so the first pass runs without a pause. With getRedoRetry()
		// = 2, passes run for i = -1, 0 and 1, which is 3 passes of up to 4 attempts each, so at
		// most 12 port calls. If getRedoRetry() returns a negative value, the body never runs and
		// the port is not called.
		for (int i = -1; redo == true && i < ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			// Every outer pass after the first waits for the value from getRandomInteger(), in
			// milliseconds, then logs the last failure before trying again.
			if (i != -1 )
			{
				long sleepMillis = getRandomInteger();
				EventLog.logException(lastError , this, " Please ignore this error. This transaction is redo retry " + (i+ 1) + " times." + "(" + sleepMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					java.lang.Thread.sleep(sleepMillis);
				} catch (java.lang.InterruptedException e) 
				{
					// An interrupt only prints a stack trace. The retry goes on and the thread's
					// interrupt status is not restored here.
					e.printStackTrace();
				}
			}

			// The loop stops as soon as one call succeeds, because redo becomes false. Both loops
			// test redo, so the outer loop ends too.
			for (int j = 0; redo == true && j < MAX_RETRY; j++)
			{
				try
				{
					// The parameter is reassigned. A later attempt fixes the already-fixed array
					// again instead of the caller's original.
					Object fixedDeltas = FixArrayWithNullElement.fixObjectArraysAttributesForServer(ecoDeltas);
					// A null array, or a null result from the fix, is sent as an empty array. The
					// port never receives a null delta array.
					if (ecoDeltas != null && fixedDeltas != null)
						ecoDeltas = (com.allevia.plantops.common.dataobjects.DECODelta[]) ecoDeltas.getClass().cast(fixedDeltas);
					else
						ecoDeltas = new com.allevia.plantops.common.dataobjects.DECODelta[0];
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectByDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.applyECOFromECODelta(ecoID, runtimeBomID, ecoDeltas, partNumber, partRevision, effectiveType, deltaIsSnapshot, effectByDate, flowname, trxInfo);
					redo = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e)
				{
					boolean	anotherTry = false;
					// This is kept so the next outer pass can log the failure that caused it.
					lastError = e.getFaultInfo();
					String msgId = e.getFaultInfo().getDError().getMessageId();
					// A missing message id becomes empty. It then matches neither retryable id, so
					// the fault is rethrown at once.
					if (msgId == null) msgId = "";
					// Only these two message ids are retried. Any other server fault goes straight
					// to the caller as the unwrapped fault info.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
						anotherTry = true;
					else throw e.getFaultInfo();
       
					if (anotherTry == true)
					{
						// Every attempt except the last in this pass is logged as a re-execution,
						// and the inner loop then repeats.
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						}
						else 
						{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							// The error is rethrown only on the last attempt of the last outer
							// pass. Before that it is swallowed, and the next outer pass sleeps
							// first.
							if (i == ProxyFactoryAbstract.getRedoRetry() -1) throw e.getFaultInfo();
						}
					} 
				} catch (Exception e)
				{
					lastError = e;
					String s = e.getMessage();
					// The message is upper-cased, so the substring tests below ignore case. A null
					// message matches nothing and is rethrown.
					if (s == null) s = ""; else s = s.toUpperCase();
					// Only deadlock, timeout or IllegalStateException text in the message makes a
					// failure retryable. Every other exception is rethrown unchanged.
					if ((s.indexOf("DATABASE DEAD LOCK") >= 0) || 
							(s.indexOf("DATABASE TIMED OUT") >= 0) ||
							(s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						}	
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// This follows the same rule as the server-fault branch. Only the
							// final attempt of the final pass propagates the error.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)throw e;
						}
					} else
							throw e;
				}
			} // for (int j = 0...
		} // for (int i = -1; ...
	}

	/**
	 * Same retry scheme. The returned deltas are converted for the client after each successful
	 * call.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DECODelta[] applyECOFromPart(long ecoID, long runtimeBomID, java.lang.String partNumber, java.lang.String partRevision, short effectByType, com.allevia.plantops.common.dataobjects.DTimestamp effectiveByDate, java.lang.String flowname, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) throw new RuntimeException("Not logged in");

		boolean redo = true;
		// Stays null if no attempt succeeds without throwing. That happens only when the retry
		// loops do not run.
		com.allevia.plantops.common.dataobjects.DECODelta[] result = null;
		Exception lastError = null;
		for (int i = -1; redo == true && i < ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1 )
			{
				long sleepMillis = getRandomInteger();
				EventLog.logException(lastError , this, " Please ignore this error. This transaction is redo retry " + (i+ 1) + " times." + "(" + sleepMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					java.lang.Thread.sleep(sleepMillis);
				} catch (java.lang.InterruptedException e) 
				{
					e.printStackTrace();
				}
			}

			for (int j = 0; redo == true && j < MAX_RETRY; j++)
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveByDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.applyECOFromPart(ecoID, runtimeBomID, partNumber, partRevision, effectByType, effectiveByDate, flowname, trxInfo);
					// The result is converted only after a successful call. A null result, or a
					// null from the fix, gives null rather than an empty array.
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = result != null && fixedResult != null ? (com.allevia.plantops.common.dataobjects.DECODelta[]) result.getClass().cast(fixedResult) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e)
				{
					boolean	anotherTry = false;
					lastError = e.getFaultInfo();
					String msgId = e.getFaultInfo().getDError().getMessageId();
					if (msgId == null) msgId = "";
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
						anotherTry = true;
					else throw e.getFaultInfo();
       
					if (anotherTry == true)
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						}
						else 
						{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1) throw e.getFaultInfo();
						}
					} 
				} catch (Exception e)
				{
					lastError = e;
					String s = e.getMessage();
					if (s == null) s = ""; else s = s.toUpperCase();
					if ((s.indexOf("DATABASE DEAD LOCK") >= 0) || 
							(s.indexOf("DATABASE TIMED OUT") >= 0) ||
							(s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						}	
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)throw e;
						}
					} else
							throw e;
				}
			} // for (int j = 0...
		} // for (int i = -1; ...
		return result;
	}

	/**
	 * Same retry scheme. Both id arrays are converted on every attempt.
	 */
	@Override
	public void applyECOFromTemplateBom(long ecoID, long runtimeBomID, long templateBomID, long[] itemsToBeDeletedIDs, long[] itemsToBeAddedIDs, boolean deltaRuleFlag, boolean flowLotFlag, com.allevia.plantops.common.dataobjects.DTimestamp effectByDate, java.lang.String flowname, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) throw new RuntimeException("Not logged in");

		boolean redo = true;
		Exception lastError = null;
		for (int i = -1; redo == true && i < ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1 )
			{
				long sleepMillis = getRandomInteger();
				EventLog.logException(lastError , this, " Please ignore this error. This transaction is redo retry " + (i+ 1) + " times." + "(" + sleepMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					java.lang.Thread.sleep(sleepMillis);
				} catch (java.lang.InterruptedException e) 
				{
					e.printStackTrace();
				}
			}

			for (int j = 0; redo == true && j < MAX_RETRY; j++)
			{
				try
				{
					Object fixedDeletedIDs = FixArrayWithNullElement.fixObjectArraysAttributesForServer(itemsToBeDeletedIDs);
					// A null id array, or a null from the fix, is sent as an empty long array,
					// never null.
					if (itemsToBeDeletedIDs != null && fixedDeletedIDs != null)
						itemsToBeDeletedIDs = (long[]) itemsToBeDeletedIDs.getClass().cast(fixedDeletedIDs);
					else
						itemsToBeDeletedIDs = new long[0];
					// The added ids get the same treatment as the deleted ids. Each array is
					// replaced independently.
					Object fixedAddedIDs = FixArrayWithNullElement.fixObjectArraysAttributesForServer(itemsToBeAddedIDs);
					if (itemsToBeAddedIDs != null && fixedAddedIDs != null)
						itemsToBeAddedIDs = (long[]) itemsToBeAddedIDs.getClass().cast(fixedAddedIDs);
					else
						itemsToBeAddedIDs = new long[0];
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectByDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.applyECOFromTemplateBom(ecoID, runtimeBomID, templateBomID, itemsToBeDeletedIDs, itemsToBeAddedIDs, deltaRuleFlag, flowLotFlag, effectByDate, flowname, trxInfo);
					redo = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e)
				{
					boolean	anotherTry = false;
					lastError = e.getFaultInfo();
					String msgId = e.getFaultInfo().getDError().getMessageId();
					if (msgId == null) msgId = "";
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
						anotherTry = true;
					else throw e.getFaultInfo();
       
					if (anotherTry == true)
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						}
						else 
						{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1) throw e.getFaultInfo();
						}
					} 
				} catch (Exception e)
				{
					lastError = e;
					String s = e.getMessage();
					if (s == null) s = ""; else s = s.toUpperCase();
					if ((s.indexOf("DATABASE DEAD LOCK") >= 0) || 
							(s.indexOf("DATABASE TIMED OUT") >= 0) ||
							(s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						}	
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)throw e;
						}
					} else
							throw e;
				}
			} // for (int j = 0...
		} // for (int i = -1; ...
	}

	/**
	 * Same retry scheme. The returned flow lot is converted for the client on success.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DFlowLot changeBom(long lotId, long bomId, java.lang.String partNumber, java.lang.String partName, com.allevia.plantops.common.dataobjects.DTimestamp effectiveByDate, java.lang.String flowName, short deltaType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) throw new RuntimeException("Not logged in");

		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DFlowLot result = null;
		Exception lastError = null;
		for (int i = -1; redo == true && i < ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1 )
			{
				long sleepMillis = getRandomInteger();
				EventLog.logException(lastError , this, " Please ignore this error. This transaction is redo retry " + (i+ 1) + " times." + "(" + sleepMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					java.lang.Thread.sleep(sleepMillis);
				} catch (java.lang.InterruptedException e) 
				{
					e.printStackTrace();
				}
			}

			for (int j = 0; redo == true && j < MAX_RETRY; j++)
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveByDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.changeBom(lotId, bomId, partNumber, partName, effectiveByDate, flowName, deltaType, trxInfo);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null lot, or a null from the fix, leaves the result null.
					result = result != null && fixedResult != null ? (com.allevia.plantops.common.dataobjects.DFlowLot) result.getClass().cast(fixedResult) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e)
				{
					boolean	anotherTry = false;
					lastError = e.getFaultInfo();
					String msgId = e.getFaultInfo().getDError().getMessageId();
					if (msgId == null) msgId = "";
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
						anotherTry = true;
					else throw e.getFaultInfo();
       
					if (anotherTry == true)
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						}
						else 
						{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1) throw e.getFaultInfo();
						}
					} 
				} catch (Exception e)
				{
					lastError = e;
					String s = e.getMessage();
					if (s == null) s = ""; else s = s.toUpperCase();
					if ((s.indexOf("DATABASE DEAD LOCK") >= 0) || 
							(s.indexOf("DATABASE TIMED OUT") >= 0) ||
							(s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						}	
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)throw e;
						}
					} else
							throw e;
				}
			} // for (int j = 0...
		} // for (int i = -1; ...
		return result;
	}

	/**
	 * Same retry scheme. The target BOM, date and transaction info are converted in place before
	 * each call.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DFlowLot changeBomFromPart(long lotId, long bomId, java.lang.String partNumber, java.lang.String partRevision, com.allevia.plantops.common.dataobjects.DBom targetBom, boolean isDeltaRuleSnapshot, com.allevia.plantops.common.dataobjects.DTimestamp effectiveByDate, java.lang.String flowName, short deltaType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) throw new RuntimeException("Not logged in");

		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DFlowLot result = null;
		Exception lastError = null;
		for (int i = -1; redo == true && i < ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1 )
			{
				long sleepMillis = getRandomInteger();
				EventLog.logException(lastError , this, " Please ignore this error. This transaction is redo retry " + (i+ 1) + " times." + "(" + sleepMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					java.lang.Thread.sleep(sleepMillis);
				} catch (java.lang.InterruptedException e) 
				{
					e.printStackTrace();
				}
			}

			for (int j = 0; redo == true && j < MAX_RETRY; j++)
			{
				try
				{
					// The return value is ignored here. Only the side effect on targetBom is
					// relied on.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(targetBom);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveByDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.changeBomFromPart(lotId, bomId, partNumber, partRevision, targetBom, isDeltaRuleSnapshot, effectiveByDate, flowName, deltaType, trxInfo);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = result != null && fixedResult != null ? (com.allevia.plantops.common.dataobjects.DFlowLot) result.getClass().cast(fixedResult) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e)
				{
					boolean	anotherTry = false;
					lastError = e.getFaultInfo();
					String msgId = e.getFaultInfo().getDError().getMessageId();
					if (msgId == null) msgId = "";
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
						anotherTry = true;
					else throw e.getFaultInfo();
       
					if (anotherTry == true)
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						}
						else 
						{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1) throw e.getFaultInfo();
						}
					} 
				} catch (Exception e)
				{
					lastError = e;
					String s = e.getMessage();
					if (s == null) s = ""; else s = s.toUpperCase();
					if ((s.indexOf("DATABASE DEAD LOCK") >= 0) || 
							(s.indexOf("DATABASE TIMED OUT") >= 0) ||
							(s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						}	
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)throw e;
						}
					} else
							throw e;
				}
			} // for (int j = 0...
		} // for (int i = -1; ...
		return result;
	}

	/**
	 * Same retry scheme. The modified items array is converted and replaced on each attempt before
	 * the call.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DFlowLot changeBulkLotQuantity(long lotId, long bomId, java.math.BigDecimal oldQuantity, java.math.BigDecimal newQuantity, com.allevia.plantops.common.dataobjects.DRuntimeBomItem[] itemsModified, com.allevia.plantops.common.dataobjects.DTimestamp effectiveByDate, java.lang.String flowName, short deltaType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) throw new RuntimeException("Not logged in");

		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DFlowLot result = null;
		Exception lastError = null;
		for (int i = -1; redo == true && i < ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1 )
			{
				long sleepMillis = getRandomInteger();
				EventLog.logException(lastError , this, " Please ignore this error. This transaction is redo retry " + (i+ 1) + " times." + "(" + sleepMillis + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					java.lang.Thread.sleep(sleepMillis);
				} catch (java.lang.InterruptedException e) 
				{
					e.printStackTrace();
				}
			}

			for (int j = 0; redo == true && j < MAX_RETRY; j++)
			{
				try
				{
					Object fixedItems = FixArrayWithNullElement.fixObjectArraysAttributesForServer(itemsModified);
					// A null items array, or a null from the fix, is sent as an empty array.
					if (itemsModified != null && fixedItems != null)
						itemsModified = (com.allevia.plantops.common.dataobjects.DRuntimeBomItem[]) itemsModified.getClass().cast(fixedItems);
					else
						itemsModified = new com.allevia.plantops.common.dataobjects.DRuntimeBomItem[0];
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveByDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The quantities are passed through unchanged, with no conversion.
					result = port.changeBulkLotQuantity(lotId, bomId, oldQuantity, newQuantity, itemsModified, effectiveByDate, flowName, deltaType, trxInfo);
					Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = result != null && fixedResult != null ? (com.allevia.plantops.common.dataobjects.DFlowLot) result.getClass().cast(fixedResult) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException e)
				{
					boolean	anotherTry = false;
					lastError = e.getFaultInfo();
					String msgId = e.getFaultInfo().getDError().getMessageId();
					if (msgId == null) msgId = "";
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
						anotherTry = true;
					else throw e.getFaultInfo();
       
					if (anotherTry == true)
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e.getFaultInfo(), this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						}
						else 
						{
							EventLog.logException(e.getFaultInfo(), this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1) throw e.getFaultInfo();
						}
					} 
				} catch (Exception e)
				{
					lastError = e;
					String s = e.getMessage();
					if (s == null) s = ""; else s = s.toUpperCase();
					if ((s.indexOf("DATABASE DEAD LOCK") >= 0) || 
							(s.indexOf("DATABASE TIMED OUT") >= 0) ||
							(s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						}	
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)throw e;
						}
					} else
							throw e;
				}
			} // for (int j = 0...
		} // for (int i = -1; ...
		return result;
	}

}
