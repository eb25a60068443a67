package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

// SOAP-backed unit handling operations that start steps and routes, with retry
// handling around each remote call.
public class UnitHandlingSOAPImpl implements UnitHandling,
		IServiceSOAPImpl {

	/**
	 * This is the number of attempts per pass, not the number of passes. The number of passes
	 * comes from ProxyFactoryAbstract.getRedoRetry().
	 */
	private static int MAX_RETRY = 4;
	private boolean loggedIn = false;

	private com.allevia.plantops.common.services.unithandling.UnitHandling port;


    @Override
    public DUnit startAtStepAtResource(
		long arg0,
		long arg1,
		long arg2,
		long arg3,
		short arg4,
		boolean arg5,
		DTimestamp arg6,
		String arg7,
		short arg8,
		com.allevia.plantops.common.dataobjects.DTrxInfo arg9)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		// An unchecked exception is thrown here before any remote call is made, so callers
		// catching only AlleviaServerException will not see it.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		int retry = 1;
		DUnit ret_val = null;
		Exception lastException = null;

		// the first pass (retryCount == -1) runs without the redo delay
		for (int retryCount = -1; retry != 0 && retryCount < ProxyFactoryAbstract.getRedoRetry(); retryCount++) {

			// Only the later passes wait. The wait length comes from getRandomInteger(), and
			// lastException, logged here, holds the failure that ended the previous pass.
			if (retryCount != -1) {
				long duration = getRandomInteger();
				EventLog.logException(lastException, this,
					" Please ignore this error. This transaction is redo retry "
							+ (retryCount + 1) + " times." + "(" + duration
							+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				// An interrupt only cuts the wait short; the pass still runs.
				try {
					Thread.sleep(duration);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
			}

			// retry drops to 0 only after a successful call, and that ends both loops.
			for (int count = 0; retry != 0 && count < MAX_RETRY; count++) {

				// This catch order matters. A AlleviaServerException rethrown from the first
				// catch is not seen by the second, so it leaves the method at once and is never
				// checked against the deadlock and timeout texts.
				try {
					
				// Both arguments are converted again before every attempt, including the retries.
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg6);
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg9);
				ret_val = port.startAtStepAtResource(
						arg0,
						arg1,
						arg2,
						arg3,
						arg4,
						arg5,
						arg6,
						arg7,
						arg8,
						arg9);
				// The reply is converted back, then cast to the runtime class of the reply. If
				// either the reply or the converted value is null, the result is null.
				Object fixed = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(ret_val);
				ret_val = ret_val != null && fixed != null
						? (DUnit) ret_val.getClass().cast(fixed) : null;
				retry = 0;
				} catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException dse) {
					// The SOAP fault is unwrapped into the shared AlleviaServerException type,
					// which is the type that callers see thrown.
					AlleviaServerException dse_local=dse
					.getFaultInfo();
					lastException = dse_local;
					String messageId = dse_local.getDError().getMessageId();
					// A missing message id is treated as empty, so it simply fails to match and is
					// thrown without retry.
					if(messageId == null) {
						messageId = "";
					}

					// Only these two message ids are retried. Any other server fault is thrown on
					// the first occurrence.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")
							) {

						// Attempts 1 to MAX_RETRY - 1 are logged as re-executions. The last
						// attempt of a pass gets the "all retries have failed" message instead.
						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										dse_local,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " time(s).");
						else {
							EventLog
								.logException(
										dse_local,
									this,
									". All retries have failed for this transaction..");
							// The exception is thrown only on the last attempt of the last pass.
							// Before that, the inner loop ends and the next pass starts after a
							// delay. If getRedoRetry() is 0, this matches on the first pass,
							// because -1 == -1.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw dse_local;
						}
					} else {
						throw dse_local;
					}
				} catch (Exception e) {
					lastException = e;
					// The message is upper-cased because indexOf is case-sensitive, so the match
					// ignores case. A null message becomes empty and matches nothing.
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					// Only deadlock, timeout and IllegalStateException texts are retried. Any
					// other failure, including one raised by the conversion calls, is thrown at
					// once.
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0
							|| msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf(
									"JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " times.");
						else {
							EventLog
								.logException(
										e,
									this,
									". All retries have failed for this transaction..");
							// As with server faults, the exception is thrown only after the final
							// pass. Earlier passes give way to a delayed redo.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw e;
						}
						continue;
					} else {
						throw e;
					}
				}
			}
		}
		// The result is null only if no call succeeded without anything being thrown, which
		// happens when the outer loop never runs.
		return ret_val;
	}

	@Override
	public DUnit startAtStepAtResourceAndGetUnit(
		java.lang.String arg0,
		java.lang.String arg1,
		 long arg2,
		 long arg3,
		long arg4,
		short arg5,
		boolean arg6,
		DTimestamp arg7,
		java.lang.String arg8,
		short arg9,
		com.allevia.plantops.common.dataobjects.DTrxInfo arg10)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		// Same login precondition as startAtStepAtResource, thrown as a RuntimeException.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		int retry = 1;
		DUnit ret_val = null;
		Exception lastException = null;

		// Same retry scheme as startAtStepAtResource: getRedoRetry() + 1 passes, each with up to
		// MAX_RETRY attempts, and no delay before the first pass.
		for (int retryCount = -1; retry != 0 && retryCount < ProxyFactoryAbstract.getRedoRetry(); retryCount++) {

			if (retryCount != -1) {
				long duration = getRandomInteger();
				EventLog.logException(lastException, this,
					" Please ignore this error. This transaction is redo retry "
							+ (retryCount + 1) + " times." + "(" + duration
							+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(duration);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
			}

			for (int count = 0; retry != 0 && count < MAX_RETRY; count++) {

				try {
					
				// arg7 and arg10 are converted again on every attempt.
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg7);
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg10);
				ret_val = port.startAtStepAtResourceAndGetUnit(
						arg0,
						arg1,
						arg2,
						arg3,
						arg4,
						arg5,
						arg6,
						arg7,
						arg8,
						arg9,
						arg10);
				Object fixed = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(ret_val);
				// The result is null if either the reply or its converted form is null.
				ret_val = ret_val != null && fixed != null
						? (DUnit) ret_val.getClass().cast(fixed) : null;
				retry = 0;
				} catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException dse) {
					AlleviaServerException dse_local=dse
					.getFaultInfo();
					lastException = dse_local;
					String messageId = dse_local.getDError().getMessageId();
					if(messageId == null) {
						messageId = "";
					}

					// Only ids 0501 and 0502 are retried. Other server faults are thrown
					// immediately, bypassing the generic catch below.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")
							) {

						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										dse_local,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " time(s).");
						else {
							EventLog
								.logException(
										dse_local,
									this,
									". All retries have failed for this transaction..");
							// The exception is rethrown only on the last attempt of the final
							// pass.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw dse_local;
						}
					} else {
						throw dse_local;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					// These text matches are upper-case because the message was upper-cased above.
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0
							|| msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf(
									"JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " times.");
						else {
							EventLog
								.logException(
										e,
									this,
									". All retries have failed for this transaction..");
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw e;
						}
						continue;
					} else {
						throw e;
					}
				}
			}
		}
		return ret_val;
	}

	@Override
	public DUnit startAtStepAtWorkCenter(
		 long arg0,
		java.lang.String arg1,
		java.lang.String arg2,
		boolean arg3,
		DTimestamp arg4,
		java.lang.String arg5,
		short arg6,
		com.allevia.plantops.common.dataobjects.DTrxInfo arg7)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		// Same login precondition, thrown as a RuntimeException.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		int retry = 1;
		DUnit ret_val = null;
		Exception lastException = null;

		// Same retry scheme: getRedoRetry() + 1 passes of up to MAX_RETRY attempts each.
		for (int retryCount = -1; retry != 0 && retryCount < ProxyFactoryAbstract.getRedoRetry(); retryCount++) {

			if (retryCount != -1) {
				long duration = getRandomInteger();
				EventLog.logException(lastException, this,
					" Please ignore this error. This transaction is redo retry "
							+ (retryCount + 1) + " times." + "(" + duration
							+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(duration);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
			}

			for (int count = 0; retry != 0 && count < MAX_RETRY; count++) {

				try {
					
				// arg4 and arg7 are converted again on every attempt.
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg4);
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg7);
				ret_val = port.startAtStepAtWorkCenter(
						arg0,
						arg1,
						arg2,
						arg3,
						arg4,
						arg5,
						arg6,
						arg7);
				Object fixed = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(ret_val);
				ret_val = ret_val != null && fixed != null
						? (DUnit) ret_val.getClass().cast(fixed) : null;
				retry = 0;
				} catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException dse) {
					AlleviaServerException dse_local=dse
					.getFaultInfo();
					lastException = dse_local;
					String messageId = dse_local.getDError().getMessageId();
					if(messageId == null) {
						messageId = "";
					}

					// Only ids 0501 and 0502 are retried. Other server faults are thrown at once.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")
							) {

						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										dse_local,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " time(s).");
						else {
							EventLog
								.logException(
										dse_local,
									this,
									". All retries have failed for this transaction..");
							// The exception is rethrown only when the final pass is exhausted.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw dse_local;
						}
					} else {
						throw dse_local;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0
							|| msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf(
									"JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " times.");
						else {
							EventLog
								.logException(
										e,
									this,
									". All retries have failed for this transaction..");
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw e;
						}
						continue;
					} else {
						throw e;
					}
				}
			}
		}
		return ret_val;
	}

	@Override
	public DUnit startRoute(
		 long arg0,
		java.lang.String arg1,
		boolean arg2,
		DTimestamp arg3,
		java.lang.String arg4,
		short arg5,
		com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		// Same login precondition, thrown as a RuntimeException.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		int retry = 1;
		DUnit ret_val = null;
		Exception lastException = null;

		// Same retry scheme: getRedoRetry() + 1 passes of up to MAX_RETRY attempts each.
		for (int retryCount = -1; retry != 0 && retryCount < ProxyFactoryAbstract.getRedoRetry(); retryCount++) {

			if (retryCount != -1) {
				long duration = getRandomInteger();
				EventLog.logException(lastException, this,
					" Please ignore this error. This transaction is redo retry "
							+ (retryCount + 1) + " times." + "(" + duration
							+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(duration);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
			}

			for (int count = 0; retry != 0 && count < MAX_RETRY; count++) {

				try {
					
				// arg3 and arg6 are converted again on every attempt.
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg3);
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg6);
				ret_val = port.startRoute(
						arg0,
						arg1,
						arg2,
						arg3,
						arg4,
						arg5,
						arg6);
				Object fixed = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(ret_val);
				ret_val = ret_val != null && fixed != null
						? (DUnit) ret_val.getClass().cast(fixed) : null;
				retry = 0;
				} catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException dse) {
					AlleviaServerException dse_local=dse
					.getFaultInfo();
					lastException = dse_local;
					String messageId = dse_local.getDError().getMessageId();
					if(messageId == null) {
						messageId = "";
					}

					// Only ids 0501 and 0502 are retried. Other server faults are thrown at once.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")
							) {

						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										dse_local,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " time(s).");
						else {
							EventLog
								.logException(
										dse_local,
									this,
									". All retries have failed for this transaction..");
							// The exception is rethrown only when the final pass is exhausted.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw dse_local;
						}
					} else {
						throw dse_local;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0
							|| msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf(
									"JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " times.");
						else {
							EventLog
								.logException(
										e,
									this,
									". All retries have failed for this transaction..");
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw e;
						}
						continue;
					} else {
						throw e;
					}
				}
			}
		}
		return ret_val;
	}

	@Override
	public DUnit startRouteWithRouteKey(
		 long arg0,
		long arg1,
		boolean arg2,
		DTimestamp arg3,
		java.lang.String arg4,
		short arg5,
		com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		// Same login precondition, thrown as a RuntimeException.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		int retry = 1;
		DUnit ret_val = null;
		Exception lastException = null;

		// Same retry scheme: getRedoRetry() + 1 passes of up to MAX_RETRY attempts each.
		for (int retryCount = -1; retry != 0 && retryCount < ProxyFactoryAbstract.getRedoRetry(); retryCount++) {

			if (retryCount != -1) {
				long duration = getRandomInteger();
				EventLog.logException(lastException, this,
					" Please ignore this error. This transaction is redo retry "
							+ (retryCount + 1) + " times." + "(" + duration
							+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(duration);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
			}

			for (int count = 0; retry != 0 && count < MAX_RETRY; count++) {

				try {
					
				// arg3 and arg6 are converted again on every attempt.
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg3);
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg6);
				ret_val = port.startRouteWithRouteKey(
						arg0,
						arg1,
						arg2,
						arg3,
						arg4,
						arg5,
						arg6);
				Object fixed = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(ret_val);
				ret_val = ret_val != null && fixed != null
						? (DUnit) ret_val.getClass().cast(fixed) : null;
				retry = 0;
				} catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException dse) {
					AlleviaServerException dse_local=dse
					.getFaultInfo();
					lastException = dse_local;
					String messageId = dse_local.getDError().getMessageId();
					if(messageId == null) {
						messageId = "";
					}

					// Only ids 0501 and 0502 are retried. Other server faults are thrown at once.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")
							) {

						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										dse_local,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " time(s).");
						else {
							EventLog
								.logException(
										dse_local,
									this,
									". All retries have failed for this transaction..");
							// The exception is rethrown only when the final pass is exhausted.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw dse_local;
						}
					} else {
						throw dse_local;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0
							|| msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf(
									"JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " times.");
						else {
							EventLog
								.logException(
										e,
									this,
									". All retries have failed for this transaction..");
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw e;
						}
						continue;
					} else {
						throw e;
					}
				}
			}
		}
		return ret_val;
	}

    @Override
    public DUnit[] substitute(
		long arg0,
		long arg1,
		DTimestamp arg2,
		java.lang.String arg3,
		short arg4,
		com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		// Same login precondition, thrown as a RuntimeException.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		int retry = 1;
		DUnit[] ret_val = null;
		Exception lastException = null;

		// Same retry scheme, here returning an array of units.
		for (int retryCount = -1; retry != 0 && retryCount < ProxyFactoryAbstract.getRedoRetry(); retryCount++) {

			if (retryCount != -1) {
				long duration = getRandomInteger();
				EventLog.logException(lastException, this,
					" Please ignore this error. This transaction is redo retry "
							+ (retryCount + 1) + " times." + "(" + duration
							+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(duration);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
			}

			for (int count = 0; retry != 0 && count < MAX_RETRY; count++) {

				try {
					
				// arg2 and arg5 are converted again on every attempt.
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg2);
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg5);
				ret_val = port.substitute(
						arg0,
						arg1,
						arg2,
						arg3,
						arg4,
						arg5);
				Object fixed = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(ret_val);
				// The cast goes through the array's runtime class. The result is null if the reply
				// or its converted form is null.
				ret_val = ret_val != null && fixed != null
						? (DUnit[]) ret_val.getClass().cast(fixed) : null;
				retry = 0;
				} catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException dse) {
					AlleviaServerException dse_local=dse
					.getFaultInfo();
					lastException = dse_local;
					String messageId = dse_local.getDError().getMessageId();
					if(messageId == null) {
						messageId = "";
					}

					// Only ids 0501 and 0502 are retried. Other server faults are thrown at once.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")
							) {

						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										dse_local,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " time(s).");
						else {
							EventLog
								.logException(
										dse_local,
									this,
									". All retries have failed for this transaction..");
							// The exception is rethrown only when the final pass is exhausted.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw dse_local;
						}
					} else {
						throw dse_local;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0
							|| msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf(
									"JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " times.");
						else {
							EventLog
								.logException(
										e,
									this,
									". All retries have failed for this transaction..");
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw e;
						}
						continue;
					} else {
						throw e;
					}
				}
			}
		}
		return ret_val;
	}

}
