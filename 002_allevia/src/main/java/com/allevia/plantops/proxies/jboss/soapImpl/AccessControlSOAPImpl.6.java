package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client-side AccessControl that forwards each check-in to the SOAP port. It retries temporary
 * failures in two levels: quick retries inside a round, and paused rounds between them.
 */
public class AccessControlSOAPImpl implements AccessControl, IServiceSOAPImpl {

	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.accesscontrol.AccessControl port;
	/**
	 * Number of calls tried in one round before the round gives up.
	 */
	private static int MAX_RETRY = 4;

	@Override
	public DForm checkinForm(long clientId, DTimestamp data, DTrxInfo toCheckIn) throws AlleviaServerException {
		// Every call requires a prior login, and fails without contacting the server otherwise.
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redo = true;
		DForm retVal = null;
		int retry = 0;
		Exception exc = null;
		// Runs getRedoRetry() + 1 rounds, because the counter starts at -1 and only the first
		// round skips the pause. Each round makes up to MAX_RETRY calls. For example, with
		// getRedoRetry() returning 2, the rounds are -1, 0 and 1, so there are at most 3 × 4 = 12
		// calls.
		for (int redoCntr = -1; redo && (redoCntr < ProxyFactoryAbstract.getRedoRetry()); redoCntr++) {
			// Every round after the first logs the last failure and sleeps for a random delay
			// before trying again. Retries inside a round follow each other with no delay at all.
			if (redoCntr != -1) {
				long l = getRandomInteger();
				EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry "
						+ (redoCntr + 1) + " times.(" + l + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// An interrupt only cuts this pause short and is printed. The interrupt flag
					// is not restored, and the next round still goes ahead.
					Thread.sleep(l);
				} catch (java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}

			// Resets the inner state so that each round gets a fresh set of MAX_RETRY attempts.
			redo = true;
			retry = 0;
			// Leaves as soon as a call succeeds, because redo becomes false. That same flag also
			// ends the outer loop.
			for (; redo && (retry < MAX_RETRY); retry++) {
				try {
					// The arguments are adjusted for the server before every attempt, not just
					// once, so each retry sends them prepared the same way.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(data);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(toCheckIn);
					retVal = this.port.checkinForm(clientId, data, toCheckIn);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// The converted reply is cast back to the runtime class of the server reply.
					// If either the reply or its conversion is null, the method returns null
					// rather than throwing.
					retVal = (retVal != null && tmp != null) ? ((DForm) retVal.getClass().cast(tmp)) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					// The SOAP fault wraps the service exception. Retry decisions and rethrows use
					// the unwrapped fault info, so callers see the declared
					// AlleviaServerException.
					AlleviaServerException dse = e.getFaultInfo();
					exc = dse;
					// A null message id counts as an empty string, which falls outside the
					// retryable set, so the fault is thrown at once.
					String error = dse.getDError().getMessageId();
					if (error == null)
						error = "";
					// Only message ids 0501 and 0502 are retried, compared without regard to case.
					// Any other server fault ends the call immediately, with no further retries or
					// rounds.
					if (!(error.equalsIgnoreCase("0501") || (error.equalsIgnoreCase("0502")))) {
						throw dse;
					} else {
						// For all but the last inner attempt, the failure is only logged, and the
						// loop calls the server again.
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// Only the last round rethrows once its retries are used up. In
							// earlier rounds, redo stays true, so the outer loop pauses and starts
							// another round. If getRedoRetry() is 0, the single round -1 already
							// equals 0 - 1 and throws.
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					}

				} catch (Exception e) {
					exc = e;
					// retry only on database dead lock, time-out and illegal state errors
					String error = e.getMessage();
					if (error == null)
						error = "";
					// The message is upper-cased, so the markers below match in any letter case.
					// They match anywhere in the text, including a wrapped exception name.
					error = error.toUpperCase();
					// Any other exception, including a runtime failure from the port, is rethrown
					// at once without further attempts.
					if (!((error.indexOf("DATABASE DEAD LOCK") >= 0) || (error.indexOf("DATABASE TIMED OUT") >= 0)
							|| (error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						throw e;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Same rule as for SOAP faults: give up only when both the inner and
							// the outer budget are spent.
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					}
				}
			}
		}

		// This is reached only after a successful call, because every exhausted path on the last
		// round throws. The value can still be null when the server or the conversion returned
		// null.
		return retVal;
	}

	/**
	 * Same login check, retry rounds and error filtering as checkinForm, applied to the generic
	 * check-in call.
	 */
	@Override
	public DGeneric checkinGeneric(long clientId, DTimestamp data, DTrxInfo toCheckIn) throws AlleviaServerException {
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redo = true;
		DGeneric retVal = null;
		int retry = 0;
		Exception exc = null;
		for (int redoCntr = -1; redo && (redoCntr < ProxyFactoryAbstract.getRedoRetry()); redoCntr++) {
			if (redoCntr != -1) {
				long l = getRandomInteger();
				EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry "
						+ (redoCntr + 1) + " times.(" + l + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(l);
				} catch (java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}

			redo = true;
			retry = 0;
			for (; redo && (retry < MAX_RETRY); retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(data);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(toCheckIn);
					retVal = this.port.checkinGeneric(clientId, data, toCheckIn);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && tmp != null) ? ((DGeneric) retVal.getClass().cast(tmp)) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					exc = dse;
					String error = dse.getDError().getMessageId();
					if (error == null)
						error = "";
					if (!(error.equalsIgnoreCase("0501") || (error.equalsIgnoreCase("0502")))) {
						throw dse;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					}
				} catch (Exception e) {
					exc = e;
					// retry only on database dead lock, time-out and illegal state errors
					String error = e.getMessage();
					if (error == null)
						error = "";
					error = error.toUpperCase();
					if (!((error.indexOf("DATABASE DEAD LOCK") >= 0) || (error.indexOf("DATABASE TIMED OUT") >= 0)
							|| (error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						throw e;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Same login check, retry rounds and error filtering as checkinForm, applied to the hierarchy
	 * check-in call.
	 */
	@Override
	public DHierarchy checkinHierarchy(long clientId, DTimestamp data, DTrxInfo toCheckIn) throws AlleviaServerException {
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redo = true;
		DHierarchy retVal = null;
		int retry = 0;
		Exception exc = null;
		for (int redoCntr = -1; redo && (redoCntr < ProxyFactoryAbstract.getRedoRetry()); redoCntr++) {
			if (redoCntr != -1) {
				long l = getRandomInteger();
				EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry "
						+ (redoCntr + 1) + " times.(" + l + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(l);
				} catch (java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}

			redo = true;
			retry = 0;
			for (; redo && (retry < MAX_RETRY); retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(data);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(toCheckIn);
					retVal = this.port.checkinHierarchy(clientId, data, toCheckIn);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && tmp != null) ? ((DHierarchy) retVal.getClass().cast(tmp)) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					exc = dse;
					String error = dse.getDError().getMessageId();
					if (error == null)
						error = "";
					if (!(error.equalsIgnoreCase("0501") || (error.equalsIgnoreCase("0502")))) {
						throw dse;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					}
				} catch (Exception e) {
					exc = e;
					// retry only on database dead lock, time-out and illegal state errors
					String error = e.getMessage();
					if (error == null)
						error = "";
					error = error.toUpperCase();
					if (!((error.indexOf("DATABASE DEAD LOCK") >= 0) || (error.indexOf("DATABASE TIMED OUT") >= 0)
							|| (error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						throw e;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Same login check, retry rounds and error filtering as checkinForm, applied to the label data
	 * definition check-in call.
	 */
	@Override
	public DLabelDataDefinition checkinLabelDataDefinition(long clientId, DTimestamp data, DTrxInfo toCheckIn) throws AlleviaServerException {
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redo = true;
		DLabelDataDefinition retVal = null;
		int retry = 0;
		Exception exc = null;
		for (int redoCntr = -1; redo && (redoCntr < ProxyFactoryAbstract.getRedoRetry()); redoCntr++) {
			if (redoCntr != -1) {
				long l = getRandomInteger();
				EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry "
						+ (redoCntr + 1) + " times.(" + l + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(l);
				} catch (java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}

			redo = true;
			retry = 0;
			for (; redo && (retry < MAX_RETRY); retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(data);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(toCheckIn);
					retVal = this.port.checkinLabelDataDefinition(clientId, data, toCheckIn);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && tmp != null) ? ((DLabelDataDefinition) retVal.getClass().cast(tmp)) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					exc = dse;
					String error = dse.getDError().getMessageId();
					if (error == null)
						error = "";
					if (!(error.equalsIgnoreCase("0501") || (error.equalsIgnoreCase("0502")))) {
						throw dse;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					}
				} catch (Exception e) {
					exc = e;
					// retry only on database dead lock, time-out and illegal state errors
					String error = e.getMessage();
					if (error == null)
						error = "";
					error = error.toUpperCase();
					if (!((error.indexOf("DATABASE DEAD LOCK") >= 0) || (error.indexOf("DATABASE TIMED OUT") >= 0)
							|| (error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						throw e;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Same login check, retry rounds and error filtering as checkinForm, applied to the label
	 * design check-in call.
	 */
	@Override
	public DLabelDesign checkinLabelDesign(long clientId, DTimestamp data, DTrxInfo toCheckIn) throws AlleviaServerException {
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redo = true;
		DLabelDesign retVal = null;
		int retry = 0;
		Exception exc = null;
		for (int redoCntr = -1; redo && (redoCntr < ProxyFactoryAbstract.getRedoRetry()); redoCntr++) {
			if (redoCntr != -1) {
				long l = getRandomInteger();
				EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry "
						+ (redoCntr + 1) + " times.(" + l + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(l);
				} catch (java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}

			redo = true;
			retry = 0;
			for (; redo && (retry < MAX_RETRY); retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(data);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(toCheckIn);
					retVal = this.port.checkinLabelDesign(clientId, data, toCheckIn);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && tmp != null) ? ((DLabelDesign) retVal.getClass().cast(tmp)) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					exc = dse;
					String error = dse.getDError().getMessageId();
					if (error == null)
						error = "";
					if (!(error.equalsIgnoreCase("0501") || (error.equalsIgnoreCase("0502")))) {
						throw dse;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					}
				} catch (Exception e) {
					exc = e;
					// retry only on database dead lock, time-out and illegal state errors
					String error = e.getMessage();
					if (error == null)
						error = "";
					error = error.toUpperCase();
					if (!((error.indexOf("DATABASE DEAD LOCK") >= 0) || (error.indexOf("DATABASE TIMED OUT") >= 0)
							|| (error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						throw e;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Same login check, retry rounds and error filtering as checkinForm, applied to the library
	 * check-in call.
	 */
	@Override
	public DLibrary checkinLibrary(long clientId, DTimestamp data, DTrxInfo toCheckIn) throws AlleviaServerException {
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redo = true;
		DLibrary retVal = null;
		int retry = 0;
		Exception exc = null;
		for (int redoCntr = -1; redo && (redoCntr < ProxyFactoryAbstract.getRedoRetry()); redoCntr++) {
			if (redoCntr != -1) {
				long l = getRandomInteger();
				EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry "
						+ (redoCntr + 1) + " times.(" + l + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(l);
				} catch (java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}

			redo = true;
			retry = 0;
			for (; redo && (retry < MAX_RETRY); retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(data);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(toCheckIn);
					retVal = this.port.checkinLibrary(clientId, data, toCheckIn);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && tmp != null) ? ((DLibrary) retVal.getClass().cast(tmp)) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					exc = dse;
					String error = dse.getDError().getMessageId();
					if (error == null)
						error = "";
					if (!(error.equalsIgnoreCase("0501") || (error.equalsIgnoreCase("0502")))) {
						throw dse;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					}
				} catch (Exception e) {
					exc = e;
					// retry only on database dead lock, time-out and illegal state errors
					String error = e.getMessage();
					if (error == null)
						error = "";
					error = error.toUpperCase();
					if (!((error.indexOf("DATABASE DEAD LOCK") >= 0) || (error.indexOf("DATABASE TIMED OUT") >= 0)
							|| (error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						throw e;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					}
				}
			}
		}
		return retVal;
	}
}
