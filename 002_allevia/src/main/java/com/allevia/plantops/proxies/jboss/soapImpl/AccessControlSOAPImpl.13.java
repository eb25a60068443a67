package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Proxies the AccessControl undo-checkout calls onto a generated SOAP port. Each call runs inside
 * two nested retry loops and only proceeds after login has set loggedIn.
 */
public class AccessControlSOAPImpl implements AccessControl, IServiceSOAPImpl {
	private com.allevia.plantops.common.services.accesscontrol.AccessControl port;
	private boolean loggedIn = false;

	/**
	 * Inner attempt count per redo pass. Each redo pass makes up to this many port calls before
	 * the whole pass counts as failed.
	 */
	private static int MAX_RETRY = 4;

	/**
	 * @see com.allevia.plantops.common.services.accesscontrol.AccessControl#undoCheckoutATDefinition(long,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public DATDefinition undoCheckoutATDefinition(long definitionId, DTimestamp lastTimeStampSeen, DTrxInfo trxInfo) throws AlleviaServerException {
		// This check runs before any port call. A caller that has not logged in gets an unchecked
		// RuntimeException, not a AlleviaServerException.
		if (!loggedIn) // Must be logged in
			throw new RuntimeException("Not logged in");
		boolean redoNeeded = true;
		DATDefinition rc = null;
		Exception lastException = null;
		// redoTry starts at -1 so the first pass runs without the log-and-sleep step. The outer
		// loop therefore makes getRedoRetry() + 1 passes. For example, with getRedoRetry() = 2 and
		// MAX_RETRY = 4 there are passes -1, 0 and 1, so up to 3 * 4 = 12 port calls. With
		// getRedoRetry() = 0 only pass -1 runs.
		for (int redoTry = -1; (redoNeeded && redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {
			// Between passes the last failure is logged with the pass number and the chosen delay.
			// The thread then sleeps so that competing transactions are spread out before the next
			// pass.
			if (redoTry != -1) {
				long randomLong = getRandomInteger();
				// lastException is always set here, because a pass can only end with redoNeeded
				// still true after a retryable failure was caught.
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times." + "(" + randomLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomLong);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Both loops stop as soon as redoNeeded is cleared by a successful call.
			for (int tries = 0; (redoNeeded && tries < MAX_RETRY); tries++) {
				try {
					// The arguments are adjusted again before every attempt, not once before the
					// loop, so each retry sends them in the same server-side form.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastTimeStampSeen);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					rc = port.undoCheckoutATDefinition(definitionId, lastTimeStampSeen, trxInfo);

					// The reply is converted back to the client form. If either the reply or the
					// converted object is null, the method returns null. Otherwise the converted
					// object is cast back to the reply's runtime class, so a conversion that
					// changed the type fails here with ClassCastException.
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					rc = rc != null && fixed != null ? rc.getClass().cast(fixed) : null;
					redoNeeded = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastException = dse;
					String msgId = dse.getDError().getMessageId();
					// A fault with no message id is treated as the empty string, so it falls into
					// the non-retryable branch instead of failing on null.
					if (msgId == null) {
						msgId = "";
					}
					// Only message ids 0501 and 0502 (compared ignoring case) are retried. Any
					// other fault is rethrown at once and cuts short both loops.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						// Before the last attempt of a pass, the fault is only logged and the
						// inner loop tries again.
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// On the last attempt, the fault is thrown only during the final redo
							// pass. In earlier passes the inner loop ends and the outer loop
							// sleeps and starts a new pass.
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
					// Deadlock, timeout and IllegalStateException texts anywhere in the message
					// make the failure retryable. Any other exception is rethrown immediately.
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
							msg.indexOf("DATABASE TIMED OUT") >= 0 ||
							msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						// This follows the same per-attempt and final-pass rules as the fault
						// branch above.
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		// The method reaches here only after a successful call, so rc is the converted reply or
		// null.
		return rc;
	}

	/**
	 * @see com.allevia.plantops.common.services.accesscontrol.AccessControl#undoCheckoutActivitySet(long,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public DActivitySet undoCheckoutActivitySet(long definitionId, DTimestamp lastTimeStampSeen, DTrxInfo trxInfo) throws AlleviaServerException {
		// This has the same login precondition, retry structure and limits as
		// undoCheckoutATDefinition. It differs only in the port method and the result type.
		if (!loggedIn) // Must be logged in
			throw new RuntimeException("Not logged in");
		boolean redoNeeded = true;
		DActivitySet rc = null;
		Exception lastException = null;
		// This makes getRedoRetry() + 1 passes, each with up to MAX_RETRY attempts. There is no
		// delay before the first pass.
		for (int redoTry = -1; (redoNeeded && redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {
			if (redoTry != -1) {
				long randomLong = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times." + "(" + randomLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomLong);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int tries = 0; (redoNeeded && tries < MAX_RETRY); tries++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastTimeStampSeen);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					rc = port.undoCheckoutActivitySet(definitionId, lastTimeStampSeen, trxInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					// The result is null if the reply or its client-side conversion is null.
					rc = rc != null && fixed != null ? rc.getClass().cast(fixed) : null;
					redoNeeded = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					// Only fault ids 0501 and 0502 are retried. Any other fault is rethrown at
					// once.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// The fault escapes only on the last attempt of the final redo pass.
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
							msg.indexOf("DATABASE TIMED OUT") >= 0 ||
							msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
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
	 * @see com.allevia.plantops.common.services.accesscontrol.AccessControl#undoCheckoutAddOn(long,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public DAddOn undoCheckoutAddOn(long definitionId, DTimestamp lastTimeStampSeen, DTrxInfo trxInfo) throws AlleviaServerException {
		// This has the same login precondition and nested retry rules as the other undo-checkout
		// methods. It calls port.undoCheckoutAddOn.
		if (!loggedIn) // Must be logged in
			throw new RuntimeException("Not logged in");
		boolean redoNeeded = true;
		DAddOn rc = null;
		Exception lastException = null;
		// The first pass is redoTry -1 with no sleep. Later passes log lastException and sleep
		// first.
		for (int redoTry = -1; (redoNeeded && redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {
			if (redoTry != -1) {
				long randomLong = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times." + "(" + randomLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomLong);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int tries = 0; (redoNeeded && tries < MAX_RETRY); tries++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastTimeStampSeen);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					rc = port.undoCheckoutAddOn(definitionId, lastTimeStampSeen, trxInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					rc = rc != null && fixed != null ? rc.getClass().cast(fixed) : null;
					redoNeeded = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					// Message ids 0501 and 0502 are retryable, and everything else is rethrown
					// immediately.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
							msg.indexOf("DATABASE TIMED OUT") >= 0 ||
							msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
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
	 * @see com.allevia.plantops.common.services.accesscontrol.AccessControl#undoCheckoutApplication(long,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public DApplication undoCheckoutApplication(long definitionId, DTimestamp lastTimeStampSeen, DTrxInfo trxInfo) throws AlleviaServerException {
		// This has the same login precondition and nested retry rules as the other undo-checkout
		// methods. It calls port.undoCheckoutApplication.
		if (!loggedIn) // Must be logged in
			throw new RuntimeException("Not logged in");
		boolean redoNeeded = true;
		DApplication rc = null;
		Exception lastException = null;
		for (int redoTry = -1; (redoNeeded && redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {
			if (redoTry != -1) {
				long randomLong = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times." + "(" + randomLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomLong);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int tries = 0; (redoNeeded && tries < MAX_RETRY); tries++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastTimeStampSeen);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					rc = port.undoCheckoutApplication(definitionId, lastTimeStampSeen, trxInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					// The reply is converted to the client form and cast back to its own runtime
					// class, or becomes null.
					rc = rc != null && fixed != null ? rc.getClass().cast(fixed) : null;
					redoNeeded = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
					// Failures are retryable only when the upper-cased message contains one of
					// these three texts.
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
							msg.indexOf("DATABASE TIMED OUT") >= 0 ||
							msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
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
	 * @see com.allevia.plantops.common.services.accesscontrol.AccessControl#undoCheckoutChecklist(long,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public DChecklistDefinition undoCheckoutChecklist(long definitionId, DTimestamp lastTimeStampSeen, DTrxInfo trxInfo) throws AlleviaServerException {
		// This has the same login precondition and nested retry rules as the other undo-checkout
		// methods. It calls port.undoCheckoutChecklist.
		if (!loggedIn) // Must be logged in
			throw new RuntimeException("Not logged in");
		boolean redoNeeded = true;
		DChecklistDefinition rc = null;
		Exception lastException = null;
		for (int redoTry = -1; (redoNeeded && redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {
			if (redoTry != -1) {
				long randomLong = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times." + "(" + randomLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomLong);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int tries = 0; (redoNeeded && tries < MAX_RETRY); tries++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastTimeStampSeen);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					rc = port.undoCheckoutChecklist(definitionId, lastTimeStampSeen, trxInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					rc = rc != null && fixed != null ? rc.getClass().cast(fixed) : null;
					redoNeeded = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// The fault is thrown only when this is both the last attempt and the
							// final redo pass.
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
							msg.indexOf("DATABASE TIMED OUT") >= 0 ||
							msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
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
	 * @see com.allevia.plantops.common.services.accesscontrol.AccessControl#undoCheckoutDCSDefinition(long,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public DDCSDefinition undoCheckoutDCSDefinition(long definitionId, DTimestamp lastTimeStampSeen, DTrxInfo trxInfo) throws AlleviaServerException {
		// This has the same login precondition and nested retry rules as the other undo-checkout
		// methods. It calls port.undoCheckoutDCSDefinition.
		if (!loggedIn) // Must be logged in
			throw new RuntimeException("Not logged in");
		boolean redoNeeded = true;
		DDCSDefinition rc = null;
		Exception lastException = null;
		for (int redoTry = -1; (redoNeeded && redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {
			if (redoTry != -1) {
				long randomLong = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times." + "(" + randomLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomLong);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int tries = 0; (redoNeeded && tries < MAX_RETRY); tries++) {
				try {
					// Arguments are re-adjusted to the server form before each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastTimeStampSeen);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					rc = port.undoCheckoutDCSDefinition(definitionId, lastTimeStampSeen, trxInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					rc = rc != null && fixed != null ? rc.getClass().cast(fixed) : null;
					redoNeeded = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
							msg.indexOf("DATABASE TIMED OUT") >= 0 ||
							msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Before the final pass, an exhausted retryable failure leads to
							// another delayed pass instead of an exception.
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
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
