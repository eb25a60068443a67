package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client-side proxy for the lot-handling SOAP service. Every call first checks the login flag,
 * then retries transient failures with two nested loops: an inner burst of MAX_RETRY immediate
 * attempts, and an outer redo loop that sleeps before each further burst.
 */
public class LotHandlingSOAPImpl implements LotHandling, IServiceSOAPImpl {

	/**
	 * Size of each inner burst. With the value 4 and a redo count R, at most 4 * (R + 1) SOAP
	 * calls are made per method call. For example, R = 2 gives 12 calls.
	 */
	private static int MAX_RETRY = 4;

	/**
	 * Every public method throws an unchecked exception while this is false, before anything is
	 * sent.
	 */
	private boolean loggedIn = false;

	private com.allevia.plantops.common.services.lothandling.LotHandling port;

	@Override
	public void applyECOFromBomItem(long ecoId, long lotId,
			long bomItemId, DBomItem newBomItemValues, boolean forReporting,
			boolean numericAffectsYield, DTimestamp timestamp, String comment,
			DTrxInfo trxInfo) throws AlleviaServerException {
		// This is an unchecked exception, so it bypasses the declared AlleviaServerException and
		// none of the retry logic sees it.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean doItAgain = true;
		Exception e0 = null;
		// The tick value -1 marks the first pass, which has no sleep. The loop runs getRedoRetry()
		// + 1 passes, or fewer once a call succeeds. If getRedoRetry() is 0, only the -1 pass
		// runs, and the last-attempt check below throws at once.
		for (int tick = -1; doItAgain
				&& (tick < ProxyFactoryAbstract.getRedoRetry()); tick++) {
			if (tick != -1) {// this is for redo part
				// The backoff is taken fresh on every redo pass and is also written into the log
				// text, so the log shows how long each pause was.
				long backoff = getRandomInteger();
				// e0 holds the last failure from the burst that just ended. That burst's final
				// exception is logged here again, not a new one.
				EventLog
						.logException(
								e0,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (tick + 1) + " times.(" + backoff + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					// An interrupt is printed and then ignored, so the next burst still starts
					// even if the sleep was cut short.
					Thread.sleep(backoff);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			// The doItAgain flag stops both loops as soon as one call succeeds.
			for (int tock = 0; doItAgain && (tock < this.MAX_RETRY); tock++) {
				try {
					//Fix empty arrays for newBomItemValues, timestamp and trxInfo
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(newBomItemValues);
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(trxInfo);
					
					// Make the SOAP call
					port.applyECOFromBomItem(ecoId, lotId, bomItemId,
							newBomItemValues, forReporting,
							numericAffectsYield, timestamp, comment, trxInfo);
					
					// This is reached only when the call returned without throwing. Clearing the
					// flag ends both loops.
					doItAgain = false;

				} catch (
						com.allevia.plantops.common.services.lothandling.AlleviaServerException dsf) {
					// The unwrapped fault is what gets rethrown, so callers see the common
					// AlleviaServerException and never the generated SOAP wrapper.
					AlleviaServerException dse = dsf.getFaultInfo();
					e0 = dse;

					String msgId = dse.getDError().getMessageId();
					// A missing message id becomes an empty string, which is never retryable and
					// so rethrows at once.
					if (msgId == null) {
						msgId = "";
					}

					// Only these two message ids count as transient. Any other server fault skips
					// all retries.
					if (msgId.equalsIgnoreCase("0501")
							|| msgId.equalsIgnoreCase("0502")
							) {

						// The tock value runs from 0 to MAX_RETRY - 1. Every attempt but the last
						// only logs and lets the inner loop try again.
						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(dse, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " time(s).");
						} else {
							EventLog
									.logException(dse, this,
											". All retries have failed for this transaction..");
							// On the last attempt of a burst, the method throws only during the
							// final redo pass. Otherwise it falls out of the inner loop and the
							// outer loop starts a new burst after a backoff.
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						// An exception thrown here leaves the try statement. The catch (Exception)
						// clause below does not catch it.
						throw dse;
					}

				} catch (Exception e) {
					e0 = e;
					String nestedStr = e.getMessage();

					if (nestedStr == null) {
						nestedStr = "";
					}

					// The message is uppercased so that matching ignores case. A null message
					// becomes empty and therefore counts as non-retryable.
					nestedStr = nestedStr.toUpperCase();
					// Deadlocks, timeouts and any message that names IllegalStateException are
					// treated as transient. The counting and throwing rules are the same as for
					// the fault ids above.
					if (nestedStr.indexOf("DATABASE DEAD LOCK") >= 0
							|| nestedStr.indexOf("DATABASE TIMED OUT") >= 0
							|| nestedStr
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(e, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
	}

	/**
	 * Uses the same login check and two-level retry scheme as applyECOFromBomItem.
	 */
	@Override
	public void applyECOFromECODelta(long ecoId, DECODelta[] ecoDeltas,
			String forReporting, String ecoReason, short priority,
			boolean numericAffectsYield, DTimestamp timestamp, String reason,
			DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean doItAgain = true;
		Exception e0 = null;
		for (int tick = -1; doItAgain
				&& (tick < ProxyFactoryAbstract.getRedoRetry()); tick++) {
			if (tick != -1) {// this is for redo part
				long backoff = getRandomInteger();
				EventLog
						.logException(
								e0,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (tick + 1) + " times.(" + backoff + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(backoff);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			for (int tock = 0; doItAgain && (tock < this.MAX_RETRY); tock++) {
				try {

					//Fix empty arrays for ecoDeltas, timestamp and trxInfo
					Object dd = FixArrayWithNullElement.fixObjectArraysAttributesForServer(ecoDeltas);
					// The delta array is replaced by the fixed copy. If either the input or the
					// fixed result is null, an empty array is sent instead, so the port never
					// receives null for this argument.
					if(ecoDeltas != null && dd != null) {
						// The cast through getClass() keeps the runtime array type of the
						// argument.
						ecoDeltas = (DECODelta[]) ecoDeltas.getClass().cast(dd);
					} else {
						ecoDeltas = new DECODelta[0];
					}
					
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(trxInfo);
					
					// Make the SOAP call					
					port.applyECOFromECODelta(ecoId, ecoDeltas, forReporting, ecoReason, 
							priority, numericAffectsYield, timestamp, reason, trxInfo);
					
					doItAgain = false;

				} catch (
						com.allevia.plantops.common.services.lothandling.AlleviaServerException dsf) {
					AlleviaServerException dse = dsf.getFaultInfo();
					e0 = dse;

					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}

					if (msgId.equalsIgnoreCase("0501")
							|| msgId.equalsIgnoreCase("0502")
							) {

						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(dse, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " time(s).");
						} else {
							EventLog
									.logException(dse, this,
											". All retries have failed for this transaction..");
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}

				} catch (Exception e) {
					e0 = e;
					String nestedStr = e.getMessage();

					if (nestedStr == null) {
						nestedStr = "";
					}

					nestedStr = nestedStr.toUpperCase();
					if (nestedStr.indexOf("DATABASE DEAD LOCK") >= 0
							|| nestedStr.indexOf("DATABASE TIMED OUT") >= 0
							|| nestedStr
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(e, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
				
			}
		}
	}

	/**
	 * Uses the same retry scheme. The result is kept only from the call that succeeded.
	 */
	@Override
	public DECODelta[] applyECOFromPart(long ecoId, String forReporting,
			String ecoReason, short priority, DTimestamp timestamp,
			String reason, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// This stays null if no call succeeds. In that case the method has already thrown, so null
		// is returned only when the port or the fixup yields null.
		DECODelta[] rc = null;

		boolean doItAgain = true;
		Exception e0 = null;
		for (int tick = -1; doItAgain
				&& (tick < ProxyFactoryAbstract.getRedoRetry()); tick++) {
			if (tick != -1) {// this is for redo part
				long backoff = getRandomInteger();
				EventLog
						.logException(
								e0,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (tick + 1) + " times.(" + backoff + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(backoff);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			for (int tock = 0; doItAgain && (tock < this.MAX_RETRY); tock++) {

				try {
					//Fix empty arrays for timestamp and trxInfo
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(trxInfo);
					
					// Make the SOAP call
					rc = port.applyECOFromPart(ecoId, forReporting, ecoReason,
							priority, timestamp, reason, trxInfo);
					
					//Fix empty arrays for return type
					Object dd = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					// The result is null if the port returned null or if the client fixup returned
					// null. Otherwise it is the fixed array, cast to the runtime type of the
					// original.
					rc = rc != null && dd != null ? (DECODelta[]) rc.getClass().cast(dd) : null;
					
					doItAgain = false;

				} catch (
						com.allevia.plantops.common.services.lothandling.AlleviaServerException dsf) {
					AlleviaServerException dse = dsf.getFaultInfo();
					e0 = dse;

					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}

					if (msgId.equalsIgnoreCase("0501")
							|| msgId.equalsIgnoreCase("0502")
							) {

						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(dse, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " time(s).");
						} else {
							EventLog
									.logException(dse, this,
											". All retries have failed for this transaction..");
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}

				} catch (Exception e) {
					e0 = e;
					String nestedStr = e.getMessage();

					if (nestedStr == null) {
						nestedStr = "";
					}

					nestedStr = nestedStr.toUpperCase();
					if (nestedStr.indexOf("DATABASE DEAD LOCK") >= 0
							|| nestedStr.indexOf("DATABASE TIMED OUT") >= 0
							|| nestedStr
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(e, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}

		return rc;
	}

	/**
	 * Uses the same retry scheme. Both id arrays are normalised before the call.
	 */
	@Override
	public void applyECOFromTemplateBom(long ecoId, long lotId,
			long newBomId[], long bomFlowId[], boolean forReporting,
			boolean numericAffectsYield, DTimestamp timestamp, String comment,
			DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean doItAgain = true;
		Exception e0 = null;
		for (int tick = -1; doItAgain
				&& (tick < ProxyFactoryAbstract.getRedoRetry()); tick++) {
			if (tick != -1) {// this is for redo part
				long backoff = getRandomInteger();
				EventLog
						.logException(
								e0,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (tick + 1) + " times.(" + backoff + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(backoff);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			for (int tock = 0; doItAgain && (tock < this.MAX_RETRY); tock++) {
				try {
					//Fix empty arrays for newBomId, bomFlowId, timestamp and trxInfo
					Object dlid = FixArrayWithNullElement.fixObjectArraysAttributesForServer(newBomId);
					// A null id array, or a null fixup result, is sent as an empty long array,
					// never as null.
					if(newBomId != null && dlid != null) {
						newBomId = (long[]) newBomId.getClass().cast(dlid);
					} else {
						newBomId = new long[0];
					}
					
					Object blid = FixArrayWithNullElement.fixObjectArraysAttributesForServer(bomFlowId);
					// The same normalisation is applied to the flow ids, independently of
					// newBomId.
					if(bomFlowId != null && blid != null) {
						bomFlowId = (long[]) bomFlowId.getClass().cast(blid);
					} else {
						bomFlowId = new long[0];
					}
					
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(trxInfo);
					
					// Make the SOAP call
					port.applyECOFromTemplateBom(ecoId, lotId, newBomId, bomFlowId, 
							forReporting, numericAffectsYield, timestamp, comment, trxInfo);
					
					doItAgain = false;

				} catch (
						com.allevia.plantops.common.services.lothandling.AlleviaServerException dsf) {
					AlleviaServerException dse = dsf.getFaultInfo();
					e0 = dse;

					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}

					if (msgId.equalsIgnoreCase("0501")
							|| msgId.equalsIgnoreCase("0502")
							) {

						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(dse, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " time(s).");
						} else {
							EventLog
									.logException(dse, this,
											". All retries have failed for this transaction..");
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}

				} catch (Exception e) {
					e0 = e;
					String nestedStr = e.getMessage();

					if (nestedStr == null) {
						nestedStr = "";
					}

					nestedStr = nestedStr.toUpperCase();
					if (nestedStr.indexOf("DATABASE DEAD LOCK") >= 0
							|| nestedStr.indexOf("DATABASE TIMED OUT") >= 0
							|| nestedStr
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(e, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
	}

	/**
	 * Uses the same retry scheme. The returned lot goes through the client fixup.
	 */
	@Override
	public DLot changeBom(long lotId, String bomName, String bomRevision,
			DTimestamp timestamp, String comment, short scrapReportingPt,
			DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DLot rc = null;

		boolean doItAgain = true;
		Exception e0 = null;
		for (int tick = -1; doItAgain
				&& (tick < ProxyFactoryAbstract.getRedoRetry()); tick++) {
			if (tick != -1) {// this is for redo part
				long backoff = getRandomInteger();
				EventLog
						.logException(
								e0,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (tick + 1) + " times.(" + backoff + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(backoff);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			for (int tock = 0; doItAgain && (tock < this.MAX_RETRY); tock++) {

				try {

					//Fix empty arrays for timestamp and trxInfo
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(trxInfo);
					
					// Make the SOAP call
					rc = port.changeBom(lotId, bomName, bomRevision, timestamp, comment,
							scrapReportingPt, trxInfo);
					
					//Fix empty arrays for return type
					Object dl = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					// The lot becomes null if either the response or the fixed value is null.
					rc = rc != null && dl != null ? (DLot) rc.getClass().cast(dl) : null;
					
					doItAgain = false;

				} catch (
						com.allevia.plantops.common.services.lothandling.AlleviaServerException dsf) {
					AlleviaServerException dse = dsf.getFaultInfo();
					e0 = dse;

					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}

					if (msgId.equalsIgnoreCase("0501")
							|| msgId.equalsIgnoreCase("0502")
							) {

						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(dse, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " time(s).");
						} else {
							EventLog
									.logException(dse, this,
											". All retries have failed for this transaction..");
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}

				} catch (Exception e) {
					e0 = e;
					String nestedStr = e.getMessage();

					if (nestedStr == null) {
						nestedStr = "";
					}

					nestedStr = nestedStr.toUpperCase();
					if (nestedStr.indexOf("DATABASE DEAD LOCK") >= 0
							|| nestedStr.indexOf("DATABASE TIMED OUT") >= 0
							|| nestedStr
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(e, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}

		return rc;
	}

	/**
	 * Uses the same retry scheme. The client BOM is fixed in place before sending, and the
	 * returned lot is fixed after receipt.
	 */
	@Override
	public DLot changeBomFromPart(long lotId, String bomName, String bomRevision,
			DBom clientBom, boolean bomChanged, DTimestamp timestamp,
			String forReporting, short ecoReason, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DLot rc = null;

		boolean doItAgain = true;
		Exception e0 = null;
		for (int tick = -1; doItAgain
				&& (tick < ProxyFactoryAbstract.getRedoRetry()); tick++) {
			if (tick != -1) {// this is for redo part
				long backoff = getRandomInteger();
				EventLog
						.logException(
								e0,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (tick + 1) + " times.(" + backoff + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(backoff);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			for (int tock = 0; doItAgain && (tock < this.MAX_RETRY); tock++) {

				try {
					//Fix empty arrays for clientBom, timestamp and trxInfo
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(clientBom);
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(trxInfo);
					
					// Make the SOAP call
					rc = port.changeBomFromPart(lotId, bomName, bomRevision, clientBom, 
							bomChanged,	timestamp, forReporting, ecoReason, trxInfo);
					
					//Fix empty arrays for return type
					Object dl = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					// The rule matches changeBom: a null from the port or from the fixup gives
					// null.
					rc = rc != null && dl != null ? (DLot) rc.getClass().cast(dl) : null;
					
					doItAgain = false;

				} catch (
						com.allevia.plantops.common.services.lothandling.AlleviaServerException dsf) {
					AlleviaServerException dse = dsf.getFaultInfo();
					e0 = dse;

					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}

					if (msgId.equalsIgnoreCase("0501")
							|| msgId.equalsIgnoreCase("0502")
							) {

						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(dse, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " time(s).");
						} else {
							EventLog
									.logException(dse, this,
											". All retries have failed for this transaction..");
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}

				} catch (Exception e) {
					e0 = e;
					String nestedStr = e.getMessage();

					if (nestedStr == null) {
						nestedStr = "";
					}

					nestedStr = nestedStr.toUpperCase();
					if (nestedStr.indexOf("DATABASE DEAD LOCK") >= 0
							|| nestedStr.indexOf("DATABASE TIMED OUT") >= 0
							|| nestedStr
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(e, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}

		return rc;
	}
}
