package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;

/**
 * SOAP-backed implementation of LotHandling. Every call is forwarded to the generated port and
 * wrapped in the same two-level retry: inner retries for transient errors, outer redo rounds with
 * a random pause.
 */
public class LotHandlingSOAPImpl 
implements LotHandling, IServiceSOAPImpl
{
    private com.allevia.plantops.common.services.lothandling.LotHandling port;
    /**
     * Number of attempts in one redo round. Together with ProxyFactoryAbstract.getRedoRetry() (R),
     * it bounds the total calls at MAX_RETRY * (R + 1). For example, with R = 2 that is 4 * 3 = 12
     * calls.
     */
    private static int MAX_RETRY = 4;

    /**
     * Each lot method checks this flag before touching the port. While it is false, every call
     * fails at once with a RuntimeException and nothing is sent.
     */
    private boolean			  loggedIn = false;
    


    /**
     * Sets a lot's priority through the port, with the retry policy shared by all methods here.
     * Returns null when the server or the client-side array fix yields null.
     */
    @Override
    public DLot changePriority(long lotKey, int priority, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo)
    throws AlleviaServerException
    {
        if( ! loggedIn ) throw new RuntimeException("Not logged in");

        boolean need_redo = true;
		Exception original_ex = null;
		Exception ex_1 = null;
		com.allevia.plantops.common.services.lothandling.AlleviaServerException ex_2 = null;
		DLot resultObj = null;
		// outer loop redoes the transaction after a random pause, inner loop retries transient server errors
		for (int i = -1; need_redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			// A redo is reached only after an inner round used up all MAX_RETRY attempts on a
			// retryable error. original_ex then holds the last such error for the log.
			if (i != -1) {
				long redoPause = getRandomInteger();
				EventLog.logException(original_ex, this, " Please ignore this error."
						+ " This transaction is redo retry " + (i + 1) + " times.(" + redoPause + "," +ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// An interrupt only ends the pause early; the redo round still runs.
					Thread.sleep(redoPause);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			// need_redo is also part of this condition, so a success stops both loops. The outer
			// loop then exits on its own check and the result is returned.
			for (int retry = 0; need_redo && retry < MAX_RETRY; retry++) {
				try {
					// This runs before every attempt, not once, because the same timestamp and
					// trxInfo objects are passed again on each retry.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					resultObj = port.changePriority(lotKey, priority, timestamp, comment, option, trxInfo);
                    
                    Object tmpObj = FixArrayWithNullElement
                    .fixObjectArraysAttributesForClient(resultObj);
                    // The fixed copy is cast back to the runtime class of the server result. A
                    // null from either side makes the whole call return null rather than throw.
                    resultObj = (resultObj != null && tmpObj != null) ?  (DLot)resultObj.getClass().cast(tmpObj) : null;				
					// if success
					need_redo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
					ex_2 = ex;
					// The fault info is the AlleviaServerException declared by this interface.
					// It is what gets logged and thrown, never the port's wrapper exception.
					original_ex = ex_2.getFaultInfo();
					// Only the message id decides whether a server fault is retryable. A null id
					// is treated as empty, so it falls through to the immediate rethrow.
					String messageId = ex_2.getFaultInfo().getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					// Only these two ids are retried, compared without regard to case. Any other
					// server fault is rethrown at once with no retry or redo.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")) {
						// Attempts 1 to MAX_RETRY-1 only log and loop again. The last attempt of a
						// round ends the inner loop, and the outer loop decides whether to redo.
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											original_ex,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(original_ex, this,
											". All retries have failed for this transaction..");
							// The fault is thrown only in the final redo round (i == R-1). In
							// earlier rounds the inner loop simply ends, and the next outer pass
							// pauses and redoes.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex_2.getFaultInfo();
							}
						}
					} else {
						// This throw leaves the method directly. The catch (Exception) below does
						// not see it, because a sibling catch clause never handles an exception
						// thrown from another catch.
						throw ex_2.getFaultInfo();
					}
				} catch (Exception ex) {
					ex_1 = ex;
					original_ex = ex_1;
					// The message is upper-cased so the substring tests below ignore case. A null
					// message becomes empty and matches none of them, so it is rethrown.
					String str = new String(ex_1.getMessage() != null ? (String) ex_1
							.getMessage().toUpperCase()
							: "");
					// Deadlocks, timeouts and IllegalStateException are retried only when they
					// appear in the message text. The exception type itself is not checked.
					if ((str.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (str.indexOf("DATABASE TIMED OUT") >= 0)
							|| (str
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(ex_1,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1)
													+ " times.");
						} else {
							EventLog
									.logException(ex_1, this,
											". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								// The caught exception is rethrown unchanged on the last attempt
								// of the final round.
								throw ex;
							}
						}
					} else {
						// Exceptions that are not transient propagate at once, with no further
						// attempts.
						throw ex;
					}
				}
			}
		}
		// This is reached only after a successful attempt, because every exhausted path in the
		// final round throws.
		return resultObj;
	}

	/**
	 * Moves the lot to the named production line, using the same retry rules as changePriority.
	 */
	@Override
	public DLot changeProductionLine(long lotKey, String productionLineName, DTimestamp timestamp,
			String comment, short option, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean need_redo = true;
		Exception original_ex = null;
		Exception ex_1 = null;
		com.allevia.plantops.common.services.lothandling.AlleviaServerException ex_2 = null;
		DLot resultObj = null;
		// There are R + 1 rounds; a round after the first starts only when the previous one ended
		// on a retryable error.
		for (int i = -1; need_redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long redoPause = getRandomInteger();
				EventLog.logException(original_ex, this, " Please ignore this error."
						+ " This transaction is redo retry " + (i + 1) + " times.(" + redoPause + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(redoPause);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int retry = 0; need_redo && retry < MAX_RETRY; retry++) {
				try {
					// The arguments are re-fixed before each attempt because the same objects are
					// sent again.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					resultObj = port.changeProductionLine(lotKey, productionLineName, timestamp, comment, option, trxInfo);
					
                    Object tmpObj = FixArrayWithNullElement
                    .fixObjectArraysAttributesForClient(resultObj);
                    resultObj = (resultObj != null && tmpObj != null) ?  (DLot)resultObj.getClass().cast(tmpObj) : null;				
					// if success
					need_redo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
					ex_2 = ex;
					original_ex = ex_2.getFaultInfo();
					String messageId = ex_2.getFaultInfo().getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					// Only ids 0501 and 0502 are retried; any other server fault is thrown at
					// once.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											original_ex,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(original_ex, this,
											". All retries have failed for this transaction..");
							// The fault is thrown only in the last redo round; earlier rounds fall
							// through to a paused redo.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex_2.getFaultInfo();
							}
						}
					} else {
						throw ex_2.getFaultInfo();
					}
				} catch (Exception ex) {
					ex_1 = ex;
					original_ex = ex_1;
					String str = new String(ex_1.getMessage() != null ? (String) ex_1
							.getMessage().toUpperCase()
							: "");
					// The match is on upper-cased message text; a null message never matches.
					if ((str.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (str.indexOf("DATABASE TIMED OUT") >= 0)
							|| (str
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(ex_1,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1)
													+ " times.");
						} else {
							EventLog
									.logException(ex_1, this,
											". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return resultObj;
	}

	/**
	 * Sets the lot quantity, using the same retry rules as changePriority. The quantity is passed
	 * to the port unchanged.
	 */
	@Override
	public DLot changeQuantity(long lotKey, BigDecimal quantity, DTimestamp timestamp,
			String comment, short option, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean need_redo = true;
		Exception original_ex = null;
		Exception ex_1 = null;
		com.allevia.plantops.common.services.lothandling.AlleviaServerException ex_2 = null;
		DLot resultObj = null;
		// There are R + 1 rounds, and only the first has no pause.
		for (int i = -1; need_redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long redoPause = getRandomInteger();
				EventLog.logException(original_ex, this, " Please ignore this error."
						+ " This transaction is redo retry " + (i + 1) + " times.(" + redoPause + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(redoPause);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int retry = 0; need_redo && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					resultObj = port.changeQuantity(lotKey, quantity, timestamp, comment, option, trxInfo);
					
                    Object tmpObj = FixArrayWithNullElement
                    .fixObjectArraysAttributesForClient(resultObj);
                    resultObj = (resultObj != null && tmpObj != null) ?  (DLot)resultObj.getClass().cast(tmpObj) : null;				
					// if success
					need_redo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
					ex_2 = ex;
					original_ex = ex_2.getFaultInfo();
					String messageId = ex_2.getFaultInfo().getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					// Only ids 0501 and 0502 are retried; any other server fault is thrown at
					// once.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											original_ex,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(original_ex, this,
											". All retries have failed for this transaction..");
							// The fault is thrown only in the last redo round.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex_2.getFaultInfo();
							}
						}
					} else {
						throw ex_2.getFaultInfo();
					}
				} catch (Exception ex) {
					ex_1 = ex;
					original_ex = ex_1;
					String str = new String(ex_1.getMessage() != null ? (String) ex_1
							.getMessage().toUpperCase()
							: "");
					// Retries are decided by upper-cased message substrings.
					if ((str.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (str.indexOf("DATABASE TIMED OUT") >= 0)
							|| (str
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(ex_1,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1)
													+ " times.");
						} else {
							EventLog
									.logException(ex_1, this,
											". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return resultObj;
	}

	/**
	 * Changes the route by name; routeFlag is passed to the port as given. Same retry rules as
	 * changePriority.
	 */
	@Override
	public DLot changeRoute(long lotKey, String routeName, boolean routeFlag,
			DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean need_redo = true;
		Exception original_ex = null;
		Exception ex_1 = null;
		com.allevia.plantops.common.services.lothandling.AlleviaServerException ex_2 = null;
		DLot resultObj = null;
		// There are R + 1 rounds, and only the first has no pause.
		for (int i = -1; need_redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long redoPause = getRandomInteger();
				EventLog.logException(original_ex, this, " Please ignore this error."
						+ " This transaction is redo retry " + (i + 1) + " times.(" + redoPause + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(redoPause);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int retry = 0; need_redo && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					resultObj = port.changeRoute(lotKey, routeName, routeFlag, timestamp, comment, option, trxInfo);

                    Object tmpObj = FixArrayWithNullElement
                    .fixObjectArraysAttributesForClient(resultObj);
                    resultObj = (resultObj != null && tmpObj != null) ?  (DLot)resultObj.getClass().cast(tmpObj) : null;				
					// if success
					need_redo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
					ex_2 = ex;
					original_ex = ex_2.getFaultInfo();
					String messageId = ex_2.getFaultInfo().getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					// Only ids 0501 and 0502 are retried; any other server fault is thrown at
					// once.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											original_ex,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(original_ex, this,
											". All retries have failed for this transaction..");
							// The fault is thrown only in the last redo round.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex_2.getFaultInfo();
							}
						}
					} else {
						throw ex_2.getFaultInfo();
					}
				} catch (Exception ex) {
					ex_1 = ex;
					original_ex = ex_1;
					String str = new String(ex_1.getMessage() != null ? (String) ex_1
							.getMessage().toUpperCase()
							: "");
					// Retries are decided by upper-cased message substrings.
					if ((str.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (str.indexOf("DATABASE TIMED OUT") >= 0)
							|| (str
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(ex_1,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1)
													+ " times.");
						} else {
							EventLog
									.logException(ex_1, this,
											". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return resultObj;
	}

	/**
	 * Same as changeRoute, but the route is identified by key instead of name.
	 */
	@Override
	public DLot changeRouteWithRouteKey(long lotKey, long routeKey, boolean routeFlag,
			DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo)
			throws AlleviaServerException {
	    if( ! loggedIn ) throw new RuntimeException("Not logged in");

		boolean need_redo = true;
		Exception original_ex = null;
		Exception ex_1 = null;
		com.allevia.plantops.common.services.lothandling.AlleviaServerException ex_2 = null;
		DLot resultObj = null;
		// There are R + 1 rounds, and only the first has no pause.
		for (int i = -1; need_redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long redoPause = getRandomInteger();
				EventLog.logException(original_ex, this, " Please ignore this error."
						+ " This transaction is redo retry " + (i + 1) + " times.(" + redoPause + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(redoPause);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int retry = 0; need_redo && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					resultObj = port.changeRouteWithRouteKey(lotKey, routeKey, routeFlag, timestamp, comment, option, trxInfo);

                    Object tmpObj = FixArrayWithNullElement
                    .fixObjectArraysAttributesForClient(resultObj);
                    resultObj = (resultObj != null && tmpObj != null) ?  (DLot)resultObj.getClass().cast(tmpObj) : null;				
					// if success
					need_redo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
					ex_2 = ex;
					original_ex = ex_2.getFaultInfo();
					String messageId = ex_2.getFaultInfo().getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					// Only ids 0501 and 0502 are retried; any other server fault is thrown at
					// once.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											original_ex,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(original_ex, this,
											". All retries have failed for this transaction..");
							// The fault is thrown only in the last redo round.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex_2.getFaultInfo();
							}
						}
					} else {
						throw ex_2.getFaultInfo();
					}
				} catch (Exception ex) {
					ex_1 = ex;
					original_ex = ex_1;
					String str = new String(ex_1.getMessage() != null ? (String) ex_1
							.getMessage().toUpperCase()
							: "");
					// Retries are decided by upper-cased message substrings.
					if ((str.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (str.indexOf("DATABASE TIMED OUT") >= 0)
							|| (str
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(ex_1,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1)
													+ " times.");
						} else {
							EventLog
									.logException(ex_1, this,
											". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return resultObj;
	}

	/**
	 * Forwards changeToRIP for the lot, using the same retry rules as changePriority.
	 */
	@Override
	public DLot changeToRIP(long lotKey, DTimestamp timestamp, String comment,
			short option, DTrxInfo trxInfo) throws AlleviaServerException {
	    if( ! loggedIn ) throw new RuntimeException("Not logged in");

		boolean need_redo = true;
		Exception original_ex = null;
		Exception ex_1 = null;
		com.allevia.plantops.common.services.lothandling.AlleviaServerException ex_2 = null;
		DLot resultObj = null;
		// There are R + 1 rounds, and only the first has no pause.
		for (int i = -1; need_redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long redoPause = getRandomInteger();
				EventLog.logException(original_ex, this, " Please ignore this error."
						+ " This transaction is redo retry " + (i + 1) + " times.(" + redoPause + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(redoPause);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int retry = 0; need_redo && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					resultObj = port.changeToRIP(lotKey, timestamp, comment, option, trxInfo);

                    Object tmpObj = FixArrayWithNullElement
                    .fixObjectArraysAttributesForClient(resultObj);
                    resultObj = (resultObj != null && tmpObj != null) ?  (DLot)resultObj.getClass().cast(tmpObj) : null;				
					// if success
					need_redo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
					ex_2 = ex;
					original_ex = ex_2.getFaultInfo();
					String messageId = ex_2.getFaultInfo().getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					// Only ids 0501 and 0502 are retried; any other server fault is thrown at
					// once.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											original_ex,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(original_ex, this,
											". All retries have failed for this transaction..");
							// The fault is thrown only in the last redo round.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex_2.getFaultInfo();
							}
						}
					} else {
						throw ex_2.getFaultInfo();
					}
				} catch (Exception ex) {
					ex_1 = ex;
					original_ex = ex_1;
					String str = new String(ex_1.getMessage() != null ? (String) ex_1
							.getMessage().toUpperCase()
							: "");
					// Retries are decided by upper-cased message substrings.
					if ((str.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (str.indexOf("DATABASE TIMED OUT") >= 0)
							|| (str
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(ex_1,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1)
													+ " times.");
						} else {
							EventLog
									.logException(ex_1, this,
											". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return resultObj;
	}

	

}
