package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.CarrierHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/*
 * SOAP-backed carrier operations that add, move and re-route carriers, each wrapped in a retry loop
 * that tolerates transient server and database failures.
 */
public class CarrierHandlingSOAPImpl implements CarrierHandling, IServiceSOAPImpl {
	/**
	 * Number of attempts in each inner pass, so a single pass makes at most 4 calls to the port
	 * before the outer redo loop takes over.
	 */
	private static int MAX_RETRY = 4;

	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.carrierhandling.CarrierHandling port = null;

	@Override
	public DCarrier addToQueueAtResource(long carrierTypeKey, long destinationLocationKey, long sublocationKey, long resourceKey,
			DTimestamp timestamp, String user, short contextCode, DTrxInfo trxInfo) throws AlleviaServerException {

		// Every operation refuses to run until loggedIn is true. The check throws an unchecked
		// exception, so callers do not see a AlleviaServerException here.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean isRetry = true;
		DCarrier retVal = null;
		AlleviaServerException dse = null;
		Exception e = null;
		// The outer redo loop starts at -1 so the first pass runs with no delay. If getRedoRetry()
		// returns 2, j takes the values -1, 0 and 1, giving 3 passes of up to 4 calls each, or 12
		// calls at most. If it returns 0, only the j = -1 pass runs, and that pass is already the
		// last one.
		for (int j = -1; isRetry == true && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			long randonValue = 0;
			// Only redo passes after the first wait before calling again. They log the previous
			// failure held in e, together with the sleep length and the redo limit.
			if (j != -1) {
				randonValue = getRandomInteger();
				EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + randonValue + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// The delay comes from getRandomInteger(), so redo attempts are spread out in
					// time rather than repeated at a fixed rhythm. If the sleep is interrupted,
					// the stack trace is printed and the redo goes ahead anyway.
					Thread.sleep(randonValue);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			// Both loops also stop as soon as isRetry is false, so one successful call ends all
			// retrying.
			for (int i = 0; isRetry == true && i < MAX_RETRY; i++) {
				try {

					// timestamp and trxInfo are adjusted for the server before every attempt,
					// including retries, not just once before the loop.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					retVal = port.addToQueueAtResource(carrierTypeKey, destinationLocationKey, sublocationKey, resourceKey, timestamp, user, contextCode, trxInfo);

					// The reply goes through the client-side adjustment, and the result is cast
					// back to the reply's own runtime class. The method returns null if either the
					// port reply or the adjusted object is null.
					final Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = retVal != null && temp != null ? retVal.getClass().cast(temp) : null;

					isRetry = false;
				} catch (final com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ex) {
					dse = ex.getFaultInfo();
					e = dse;

					// A null message id is treated as empty, which makes it count as a
					// non-retryable fault.
					String errorCodeCheck = dse.getDError().getMessageId();
					if (errorCodeCheck == null) {
						errorCodeCheck = "";
					}

					// Only message ids "0501" and "0502" are retried, compared without regard to
					// case. Any other fault is thrown at once, with no further inner or outer
					// attempts.
					if (errorCodeCheck.equalsIgnoreCase("0501") || errorCodeCheck.equalsIgnoreCase("0502")) {

						// Before the last inner attempt, the fault is only logged and the loop
						// tries again. On the fourth attempt it is thrown only if this is the
						// final redo pass. Otherwise the outer loop sleeps and starts a fresh run
						// of 4 attempts.
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (final Exception ex) {
					e = ex;

					String temp = ex.getMessage();
					if (temp == null) {
						temp = "";
					} else {
						temp = temp.toUpperCase();
					}
					// Only a deadlock, a timeout, or an IllegalStateException named in the message
					// text is retried. Every other exception is rethrown at once. A throw from the
					// fault handler above is not caught here, because sibling catch clauses do not
					// catch each other's throws.
					int index1 = temp.indexOf("DATABASE DEAD LOCK");
					int index2 = temp.indexOf("DATABASE TIMED OUT");
					int index3 = temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
						// This branch follows the same exhaustion rule as the fault branch: log on
						// each early failure, and throw only on the last inner attempt of the last
						// redo pass.
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		// The method reaches this point only after a successful call, because every exhausted path
		// on the final pass throws.
		return retVal;
	}

	/**
	 * Adds a unit to a carrier. It uses the same login check, the same two-level retry rules and
	 * the same argument and result adjustment as addToQueueAtResource.
	 */
	@Override
	public DCarrier addUnitToCarrier(long carrierKey, long lotKey, DTimestamp timestamp, String user, short contextCode, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean isRetry = true;
		DCarrier retVal = null;
		AlleviaServerException dse = null;
		Exception e = null;
		for (int j = -1; isRetry == true && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			long randonValue = 0;
			if (j != -1) {
				randonValue = getRandomInteger();
				EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + randonValue + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randonValue);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int i = 0; isRetry == true && i < MAX_RETRY; i++) {
				try {

					// The adjustment is repeated on every attempt, as in addToQueueAtResource.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					retVal = port.addUnitToCarrier(carrierKey, lotKey, timestamp, user, contextCode, trxInfo);

					final Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = retVal != null && temp != null ? retVal.getClass().cast(temp) : null;

					isRetry = false;
				} catch (final com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ex) {
					dse = ex.getFaultInfo();
					e = dse;

					String errorCodeCheck = dse.getDError().getMessageId();
					if (errorCodeCheck == null) {
						errorCodeCheck = "";
					}

					// Only "0501" and "0502" are retried. Any other fault is thrown immediately.
					if (errorCodeCheck.equalsIgnoreCase("0501") || errorCodeCheck.equalsIgnoreCase("0502")) {

						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (final Exception ex) {
					e = ex;

					String temp = ex.getMessage();
					if (temp == null) {
						temp = "";
					} else {
						temp = temp.toUpperCase();
					}
					int index1 = temp.indexOf("DATABASE DEAD LOCK");
					int index2 = temp.indexOf("DATABASE TIMED OUT");
					int index3 = temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					// Deadlock, timeout and IllegalStateException text is retried here too.
					// Anything else is rethrown.
					if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Moves a carrier to the location given by its id. It uses the same retry and adjustment rules
	 * as addToQueueAtResource.
	 */
	@Override
	public DCarrier changeLocation(long carrierKey, String targetLocationId, DTimestamp timestamp, String user, short contextCode, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean isRetry = true;
		DCarrier retVal = null;
		AlleviaServerException dse = null;
		Exception e = null;
		for (int j = -1; isRetry == true && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			long randonValue = 0;
			if (j != -1) {
				randonValue = getRandomInteger();
				EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + randonValue + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randonValue);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int i = 0; isRetry == true && i < MAX_RETRY; i++) {
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					retVal = port.changeLocation(carrierKey, targetLocationId, timestamp, user, contextCode, trxInfo);

					final Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = retVal != null && temp != null ? retVal.getClass().cast(temp) : null;

					isRetry = false;
				} catch (final com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ex) {
					dse = ex.getFaultInfo();
					e = dse;

					String errorCodeCheck = dse.getDError().getMessageId();
					if (errorCodeCheck == null) {
						errorCodeCheck = "";
					}

					// The fault is retried only for "0501" and "0502", and is thrown once the last
					// inner attempt of the last redo pass has failed.
					if (errorCodeCheck.equalsIgnoreCase("0501") || errorCodeCheck.equalsIgnoreCase("0502")) {

						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (final Exception ex) {
					e = ex;

					String temp = ex.getMessage();
					if (temp == null) {
						temp = "";
					} else {
						temp = temp.toUpperCase();
					}
					int index1 = temp.indexOf("DATABASE DEAD LOCK");
					int index2 = temp.indexOf("DATABASE TIMED OUT");
					int index3 = temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					// The exception is retried only on a message match, with the same exhaustion
					// rule as above.
					if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Moves a carrier to another production line by id. It uses the same retry and adjustment
	 * rules as addToQueueAtResource.
	 */
	@Override
	public DCarrier changeProductionLine(long carrierKey, String targetProductionLineId, DTimestamp timestamp, String user, short contextCode, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean isRetry = true;
		DCarrier retVal = null;
		AlleviaServerException dse = null;
		Exception e = null;
		for (int j = -1; isRetry == true && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			long randonValue = 0;
			if (j != -1) {
				randonValue = getRandomInteger();
				EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + randonValue + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randonValue);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int i = 0; isRetry == true && i < MAX_RETRY; i++) {
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					retVal = port.changeProductionLine(carrierKey, targetProductionLineId, timestamp, user, contextCode, trxInfo);

					final Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = retVal != null && temp != null ? retVal.getClass().cast(temp) : null;

					isRetry = false;
				} catch (final com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ex) {
					dse = ex.getFaultInfo();
					e = dse;

					String errorCodeCheck = dse.getDError().getMessageId();
					if (errorCodeCheck == null) {
						errorCodeCheck = "";
					}

					// Only "0501" and "0502" are retried. Any other fault is thrown immediately.
					if (errorCodeCheck.equalsIgnoreCase("0501") || errorCodeCheck.equalsIgnoreCase("0502")) {

						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (final Exception ex) {
					e = ex;

					String temp = ex.getMessage();
					if (temp == null) {
						temp = "";
					} else {
						temp = temp.toUpperCase();
					}
					int index1 = temp.indexOf("DATABASE DEAD LOCK");
					int index2 = temp.indexOf("DATABASE TIMED OUT");
					int index3 = temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Changes the carrier's route by route id. The reset flag and the context id are passed
	 * through to the port unchanged. Retries follow addToQueueAtResource.
	 */
	@Override
	public DCarrier changeRoute(long carrierKey, String routeId, boolean reset, DTimestamp timestamp, String user, short contextId, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean isRetry = true;
		DCarrier retVal = null;
		AlleviaServerException dse = null;
		Exception e = null;
		for (int j = -1; isRetry == true && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			long randonValue = 0;
			if (j != -1) {
				randonValue = getRandomInteger();
				EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + randonValue + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randonValue);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int i = 0; isRetry == true && i < MAX_RETRY; i++) {
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					retVal = port.changeRoute(carrierKey, routeId, reset, timestamp, user, contextId, trxInfo);

					final Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = retVal != null && temp != null ? retVal.getClass().cast(temp) : null;

					isRetry = false;
				} catch (final com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ex) {
					dse = ex.getFaultInfo();
					e = dse;

					String errorCodeCheck = dse.getDError().getMessageId();
					if (errorCodeCheck == null) {
						errorCodeCheck = "";
					}

					// The same retryable fault ids and the same exhaustion rule apply here.
					if (errorCodeCheck.equalsIgnoreCase("0501") || errorCodeCheck.equalsIgnoreCase("0502")) {

						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (final Exception ex) {
					e = ex;

					String temp = ex.getMessage();
					if (temp == null) {
						temp = "";
					} else {
						temp = temp.toUpperCase();
					}
					int index1 = temp.indexOf("DATABASE DEAD LOCK");
					int index2 = temp.indexOf("DATABASE TIMED OUT");
					int index3 = temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Works like changeRoute, but the route is chosen by key instead of by id. The retry rules are
	 * the same.
	 */
	@Override
	public DCarrier changeRouteWithRouteKey(long carrierKey, long routeKey, boolean reset, DTimestamp timestamp, String user, short contextId, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean isRetry = true;
		DCarrier retVal = null;
		AlleviaServerException dse = null;
		Exception e = null;
		for (int j = -1; isRetry == true && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			long randonValue = 0;
			if (j != -1) {
				randonValue = getRandomInteger();
				EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + randonValue + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randonValue);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int i = 0; isRetry == true && i < MAX_RETRY; i++) {
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					retVal = port.changeRouteWithRouteKey(carrierKey, routeKey, reset, timestamp, user, contextId, trxInfo);

					final Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = retVal != null && temp != null ? retVal.getClass().cast(temp) : null;

					isRetry = false;
				} catch (final com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ex) {
					dse = ex.getFaultInfo();
					e = dse;

					String errorCodeCheck = dse.getDError().getMessageId();
					if (errorCodeCheck == null) {
						errorCodeCheck = "";
					}

					// The same retryable fault ids and the same exhaustion rule apply here.
					if (errorCodeCheck.equalsIgnoreCase("0501") || errorCodeCheck.equalsIgnoreCase("0502")) {

						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (final Exception ex) {
					e = ex;

					String temp = ex.getMessage();
					if (temp == null) {
						temp = "";
					} else {
						temp = temp.toUpperCase();
					}
					int index1 = temp.indexOf("DATABASE DEAD LOCK");
					int index2 = temp.indexOf("DATABASE TIMED OUT");
					int index3 = temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					// The same message-text classification applies here. Non-matching exceptions
					// are rethrown at once.
					if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return retVal;
	}

}
