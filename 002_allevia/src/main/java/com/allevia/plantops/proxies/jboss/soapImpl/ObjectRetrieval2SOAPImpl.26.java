package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

public class ObjectRetrieval2SOAPImpl implements com.allevia.plantops.common.services.ObjectRetrieval2, IServiceSOAPImpl {


	/**
	 * Every public method throws a RuntimeException while this is false, before any call to the
	 * port.
	 */
	private boolean loggedIn = false;

	/**
	 * Generated service stub. Every call below goes through it, and the retry logic wraps each
	 * one.
	 */
	private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;

	@Override
	public com.allevia.plantops.common.dataobjects.DStorageUnitClass getStorageUnitClassByKey(long in0, com.allevia.plantops.common.dataobjects.DReadInfo in1) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// Checked before any retry bookkeeping, so a call made before login never reaches the port
		// and never sleeps.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		com.allevia.plantops.common.dataobjects.DStorageUnitClass val = null;
		java.lang.Exception lastException = null;
		// The outer loop starts at -1 so the first round runs without a pause. Each later round
		// sleeps first, so getRedoRetry() counts extra rounds, not total rounds. With a value of
		// 0, only the round at -1 runs, and it is also the last round, so the throw checks below
		// still fire.
		for (int loop = -1; retry && loop < ProxyFactoryAbstract.getRedoRetry(); loop++) {
			// The pause applies only between rounds, never before the very first call.
			// lastException is always set here, because a round ends with retry still true only
			// after a retryable failure on its fourth attempt.
			if (loop != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (loop + 1) + " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				// An interrupt cuts the pause short and clears the thread's interrupt flag. The
				// loop then goes on to the next round anyway.
				try {
					Thread.sleep(waitTime);
				} catch(java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Ends early once a call succeeds, because retry is set to false. That flag also stops
			// the outer loop, so a success in any round returns at once.
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					// The argument is prepared again on every attempt, not once before the loop,
					// so each call to the port goes through the same fix-up step.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(in1);
					com.allevia.plantops.common.dataobjects.DStorageUnitClass out0 = port.getStorageUnitClassByKey(in0, in1);
					// Replies pass through the client-side fix-up before they are handed out. If
					// either the raw reply or the fixed one is null, the method returns null.
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out0);
					// The cast uses the runtime class of the raw reply. If the fix-up gives back
					// an object of another type, the ClassCastException is thrown inside this try.
					// It then reaches the generic handler and is rethrown, because its message
					// does not match the retryable patterns.
					val = (out0 == null || ret == null) ? null : (com.allevia.plantops.common.dataobjects.DStorageUnitClass) out0.getClass().cast(ret);
					// Set only after the reply has been converted. A failure in the conversion
					// therefore counts as a failed attempt, not a success.
					retry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					// The SOAP fault wraps the domain exception. Both the retry decision and the
					// rethrow use the unwrapped form, so callers see the declared
					// AlleviaServerException type.
					com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = e.getFaultInfo();
					lastException = faultInfo;
					String msgID = faultInfo.getDError().getMessageId();
					// A missing message id is treated as empty, so the comparison below cannot
					// fail on null. An empty id counts as not retryable and is thrown at once.
					if (msgID == null) msgID = "";
					// Only these two server message ids are retried. Any other id ends the call on
					// the first failure, in any round.
					if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
						// On attempts before the last in a round, the code logs the failure and
						// the loop tries again at once, with no pause.
						if (i < MAX_RETRY - 1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							// When the last attempt of a round fails, the code throws only in the
							// final round. In earlier rounds, retry stays true, so the outer loop
							// pauses and starts a new round of MAX_RETRY attempts.
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw faultInfo;
						}
					} else {
							throw faultInfo;
					}
				} catch(java.lang.Exception e) {
					lastException = e;
					String exceptionMsg = e.getMessage();
					// A null message becomes empty, so it matches none of the patterns and is
					// rethrown at once. Upper-casing makes the match ignore case.
					String msgU = (exceptionMsg == null) ? "" : exceptionMsg.toUpperCase();
					// Retryable faults here are recognised only by text in the message, not by
					// exception type. Changing the wording of a message on the server or in the
					// library changes whether the call is retried.
					if (msgU.indexOf("DATABASE DEAD LOCK") >= 0
						 || msgU.indexOf("DATABASE TIMED OUT") >= 0
						 || msgU.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
						// This Exception happened due to a dead lock, a time out or an illegal state
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Same round-end rule as for server faults. The original exception
							// object is rethrown, not a wrapper.
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
						}
					} else {
						// This Exception happened in some other manner.  Throw the same
						throw e;
					}
				}
			}
		}
		// Reached only after a success. A failure on the final attempt of the final round always
		// throws before this line.
		return (val);
	}

	@Override
	public com.allevia.plantops.common.dataobjects.DStorageUnitClass getStorageUnitClassByName(java.lang.String in0, com.allevia.plantops.common.dataobjects.DReadInfo in1) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		com.allevia.plantops.common.dataobjects.DStorageUnitClass val = null;
		java.lang.Exception lastException = null;
		for (int loop = -1; retry && loop < ProxyFactoryAbstract.getRedoRetry(); loop++) {
			if (loop != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (loop + 1) + " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch(java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(in1);
					com.allevia.plantops.common.dataobjects.DStorageUnitClass out0 = port.getStorageUnitClassByName(in0, in1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out0);
					val = (out0 == null || ret == null) ? null : (com.allevia.plantops.common.dataobjects.DStorageUnitClass) out0.getClass().cast(ret);
					retry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = e.getFaultInfo();
					lastException = faultInfo;
					String msgID = faultInfo.getDError().getMessageId();
					if (msgID == null) msgID = "";
					if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw faultInfo;
						}
					} else {
							throw faultInfo;
					}
				} catch(java.lang.Exception e) {
					lastException = e;
					String exceptionMsg = e.getMessage();
					String msgU = (exceptionMsg == null) ? "" : exceptionMsg.toUpperCase();
					if (msgU.indexOf("DATABASE DEAD LOCK") >= 0
						 || msgU.indexOf("DATABASE TIMED OUT") >= 0
						 || msgU.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
						// This Exception happened due to a dead lock, a time out or an illegal state
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
						}
					} else {
						// This Exception happened in some other manner.  Throw the same
						throw e;
					}
				}
			}
		}
		return (val);
	}

	@Override
	public com.allevia.plantops.common.dataobjects.DStorageUnitClass[] getStorageUnitClasses(com.allevia.plantops.common.dataobjects.DFilter in0, com.allevia.plantops.common.dataobjects.DReadInfo in1) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		com.allevia.plantops.common.dataobjects.DStorageUnitClass[] val = null;
		java.lang.Exception lastException = null;
		for (int loop = -1; retry && loop < ProxyFactoryAbstract.getRedoRetry(); loop++) {
			if (loop != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (loop + 1) + " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch(java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					// Both the filter and the read info get the server-side fix-up, and this
					// happens again before every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(in0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(in1);
					com.allevia.plantops.common.dataobjects.DStorageUnitClass[] out0 = port.getStorageUnitClasses(in0, in1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out0);
					// The cast goes to the array class of the raw reply, so the fixed result must
					// be an array of the same component type.
					val = (out0 == null || ret == null) ? null : (com.allevia.plantops.common.dataobjects.DStorageUnitClass[]) out0.getClass().cast(ret);
					retry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = e.getFaultInfo();
					lastException = faultInfo;
					String msgID = faultInfo.getDError().getMessageId();
					if (msgID == null) msgID = "";
					if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw faultInfo;
						}
					} else {
							throw faultInfo;
					}
				} catch(java.lang.Exception e) {
					lastException = e;
					String exceptionMsg = e.getMessage();
					String msgU = (exceptionMsg == null) ? "" : exceptionMsg.toUpperCase();
					if (msgU.indexOf("DATABASE DEAD LOCK") >= 0
						 || msgU.indexOf("DATABASE TIMED OUT") >= 0
						 || msgU.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
						// This Exception happened due to a dead lock, a time out or an illegal state
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
						}
					} else {
						// This Exception happened in some other manner.  Throw the same
						throw e;
					}
				}
			}
		}
		return (val);
	}

	@Override
	public com.allevia.plantops.common.dataobjects.DMeasuredValue getStorageUnitTotalSublotQuantity(long in0, com.allevia.plantops.common.dataobjects.DReadInfo in1) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		com.allevia.plantops.common.dataobjects.DMeasuredValue val = null;
		java.lang.Exception lastException = null;
		for (int loop = -1; retry && loop < ProxyFactoryAbstract.getRedoRetry(); loop++) {
			if (loop != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (loop + 1) + " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch(java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(in1);
					// The quantity is read with the same retry rules as the other lookups. The
					// result may be null if the server sends nothing back.
					com.allevia.plantops.common.dataobjects.DMeasuredValue out0 = port.getStorageUnitTotalSublotQuantity(in0, in1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out0);
					val = (out0 == null || ret == null) ? null : (com.allevia.plantops.common.dataobjects.DMeasuredValue) out0.getClass().cast(ret);
					retry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = e.getFaultInfo();
					lastException = faultInfo;
					String msgID = faultInfo.getDError().getMessageId();
					if (msgID == null) msgID = "";
					if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw faultInfo;
						}
					} else {
							throw faultInfo;
					}
				} catch(java.lang.Exception e) {
					lastException = e;
					String exceptionMsg = e.getMessage();
					String msgU = (exceptionMsg == null) ? "" : exceptionMsg.toUpperCase();
					if (msgU.indexOf("DATABASE DEAD LOCK") >= 0
						 || msgU.indexOf("DATABASE TIMED OUT") >= 0
						 || msgU.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
						// This Exception happened due to a dead lock, a time out or an illegal state
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
						}
					} else {
						// This Exception happened in some other manner.  Throw the same
						throw e;
					}
				}
			}
		}
		return (val);
	}

	@Override
	public com.allevia.plantops.common.dataobjects.DStorageUnit[] getStorageUnits(com.allevia.plantops.common.dataobjects.DFilter in0, com.allevia.plantops.common.dataobjects.DReadInfo in1) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		com.allevia.plantops.common.dataobjects.DStorageUnit[] val = null;
		java.lang.Exception lastException = null;
		for (int loop = -1; retry && loop < ProxyFactoryAbstract.getRedoRetry(); loop++) {
			if (loop != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (loop + 1) + " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch(java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					// The filter is prepared before the read info. Both are redone on every
					// attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(in0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(in1);
					com.allevia.plantops.common.dataobjects.DStorageUnit[] out0 = port.getStorageUnits(in0, in1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out0);
					val = (out0 == null || ret == null) ? null : (com.allevia.plantops.common.dataobjects.DStorageUnit[]) out0.getClass().cast(ret);
					retry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = e.getFaultInfo();
					lastException = faultInfo;
					String msgID = faultInfo.getDError().getMessageId();
					if (msgID == null) msgID = "";
					if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw faultInfo;
						}
					} else {
							throw faultInfo;
					}
				} catch(java.lang.Exception e) {
					lastException = e;
					String exceptionMsg = e.getMessage();
					String msgU = (exceptionMsg == null) ? "" : exceptionMsg.toUpperCase();
					if (msgU.indexOf("DATABASE DEAD LOCK") >= 0
						 || msgU.indexOf("DATABASE TIMED OUT") >= 0
						 || msgU.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
						// This Exception happened due to a dead lock, a time out or an illegal state
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
						}
					} else {
						// This Exception happened in some other manner.  Throw the same
						throw e;
					}
				}
			}
		}
		return (val);
	}

	@Override
	public com.allevia.plantops.common.dataobjects.DStorageUnit[] getStorageUnitsByStorageUnitClassKey(long in0, com.allevia.plantops.common.dataobjects.DReadInfo in1) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		com.allevia.plantops.common.dataobjects.DStorageUnit[] val = null;
		java.lang.Exception lastException = null;
		for (int loop = -1; retry && loop < ProxyFactoryAbstract.getRedoRetry(); loop++) {
			if (loop != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (loop + 1) + " times.(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTime);
				} catch(java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(in1);
					// Looks up units by class key. The result may be null as well as empty.
					com.allevia.plantops.common.dataobjects.DStorageUnit[] out0 = port.getStorageUnitsByStorageUnitClassKey(in0, in1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out0);
					val = (out0 == null || ret == null) ? null : (com.allevia.plantops.common.dataobjects.DStorageUnit[]) out0.getClass().cast(ret);
					retry = false;
				} catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = e.getFaultInfo();
					lastException = faultInfo;
					String msgID = faultInfo.getDError().getMessageId();
					if (msgID == null) msgID = "";
					if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw faultInfo;
						}
					} else {
							throw faultInfo;
					}
				} catch(java.lang.Exception e) {
					lastException = e;
					String exceptionMsg = e.getMessage();
					String msgU = (exceptionMsg == null) ? "" : exceptionMsg.toUpperCase();
					if (msgU.indexOf("DATABASE DEAD LOCK") >= 0
						 || msgU.indexOf("DATABASE TIMED OUT") >= 0
						 || msgU.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 ) {
						// This Exception happened due to a dead lock, a time out or an illegal state
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (loop == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
						}
					} else {
						// This Exception happened in some other manner.  Throw the same
						throw e;
					}
				}
			}
		}
		return (val);
	}
	/**
	 * Number of attempts per round. The whole retry budget is rounds times this: with
	 * getRedoRetry() at 2, the outer loop runs for loop = -1, 0 and 1, which gives 3 rounds of 4
	 * calls, so at most 12 calls and 2 pauses between rounds.
	 */
	private static int MAX_RETRY = 4;
}
