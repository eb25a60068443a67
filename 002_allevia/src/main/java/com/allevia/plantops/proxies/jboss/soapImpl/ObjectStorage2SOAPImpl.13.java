package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP client for the ObjectStorage2 service. The save operations retry on
 * transient database failures.
 */
public class ObjectStorage2SOAPImpl implements ObjectStorage2, IServiceSOAPImpl {

	/**
	 * Cap on attempts within one redo round. The whole count of calls is this value times
	 * (ProxyFactoryAbstract.getRedoRetry() + 1).
	 */
	private static int MAX_RETRY = 4;

	/**
	 * Every save method checks this first and throws RuntimeException while it is false, before
	 * any call reaches the port.
	 */
	private boolean loggedIn = false;
	/**
	 * The generated service endpoint that each save goes through. Its own fault type is unwrapped
	 * into the common AlleviaServerException below.
	 */
	private com.allevia.plantops.common.services.objectstorage2.ObjectStorage2 port = null;

	/**
	 * Saves a storage unit with two nested retry loops. The outer loop is the redo round. The
	 * inner loop is up to MAX_RETRY attempts. Only the two listed message ids, and messages naming
	 * a deadlock, a database timeout or IllegalStateException, are retried. Any other failure is
	 * rethrown at once.
	 */
	@Override
	public DStorageUnit saveStorageUnit(DStorageUnit dsu,
			DTimestamp instantAttributes, String mode, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean shouldRetry = true;
		int serverException = 0;
		DStorageUnit retval = null;
		Exception existingException = null;
		// The counter starts at -1, so the first round is not a redo and has no wait. With
		// getRedoRetry() = 2 the rounds are -1, 0 and 1: three rounds of up to 4 attempts, so at
		// most 12 calls. With getRedoRetry() = 0 there is one round, and its last attempt throws.
		for (serverException = -1; shouldRetry
				&& serverException < ProxyFactoryAbstract.getRedoRetry(); serverException++) {
			// Before each redo round, the last retryable failure is logged together with the wait
			// that follows it.
			if (serverException != -1) {
				long waitTime = getRandomInteger();
				EventLog
						.logException(
								existingException,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (serverException + 1) + " times.("
										+ waitTime + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			int retry = 0;
			// shouldRetry is shared with the outer loop, so one success ends both loops.
			for (retry = 0; shouldRetry && retry < MAX_RETRY; retry++) {
				try {
					// The argument fix-ups run again on every attempt, before each call to the
					// port, not once per save.
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(dsu);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(instantAttributes);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					retval = port.saveStorageUnit(dsu, instantAttributes, mode,
							trxInfo);
					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(retval);
					// A null reply, or a null from the client-side fix-up, gives a null result.
					// Otherwise the fixed object is cast back to the reply's own runtime class.
					retval = (retval == null || obj == null) ? null : (DStorageUnit) retval
							.getClass().cast(obj);
					shouldRetry = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException fault) {
					AlleviaServerException alleviaException = fault
							.getFaultInfo();
					existingException = alleviaException;
					String errorCode = alleviaException.getDError()
							.getMessageId();
					// A missing message id becomes empty so that the comparisons below cannot fail
					// on null. An empty id is then rethrown as not retryable.
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						// On attempts before the last one the failure is only logged, and the
						// inner loop tries again.
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											alleviaException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(alleviaException, this,
											". All retries have failed for this transaction..");
							// When the last attempt of a round fails, it throws only in the final
							// redo round. In earlier rounds the inner loop ends and the outer loop
							// waits and starts a new round.
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw alleviaException;
							}
						}
					} else
						throw alleviaException;
				} catch (Exception e) {
					existingException = e;
					String errorCode = e.getMessage();
					if (errorCode == null) {
						errorCode = "";
					} else {
						errorCode = errorCode.toUpperCase();
					}
					// The match is on substrings, so these phrases retry wherever they appear in
					// the message.
					if ((errorCode.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (errorCode.indexOf("DATABASE TIMED OUT") >= 0)
							|| (errorCode
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							// Same end-of-round rule as for the service fault: it throws only in
							// the final redo round.
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		// This is reached only after a success. In the final round, the last failed attempt has
		// already thrown.
		return retval;
	}

	/**
	 * Same two-level retry as saveStorageUnit, applied to a storage unit class.
	 */
	@Override
	public DStorageUnitClass saveStorageUnitClass(DStorageUnitClass dsuc,
			DTimestamp instantAttributes, String mode, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean shouldRetry = true;
		int serverException = 0;
		DStorageUnitClass retval = null;
		Exception existingException = null;
		// There are getRedoRetry() + 1 rounds of up to MAX_RETRY attempts. Only round -1 starts
		// without a wait.
		for (serverException = -1; shouldRetry
				&& serverException < ProxyFactoryAbstract.getRedoRetry(); serverException++) {
			if (serverException != -1) {
				long waitTime = getRandomInteger();
				EventLog
						.logException(
								existingException,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (serverException + 1) + " times.("
										+ waitTime + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			int retry = 0;
			for (retry = 0; shouldRetry && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(dsuc);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(instantAttributes);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					retval = port.saveStorageUnitClass(dsuc, instantAttributes,
							mode, trxInfo);
					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(retval);
					// A null reply, or a null client-side fix-up, yields null. Otherwise the fixed
					// object is cast to the reply's runtime class.
					retval = (retval == null || obj == null) ? null
							: (DStorageUnitClass) retval.getClass().cast(obj);
					shouldRetry = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException fault) {
					AlleviaServerException alleviaException = fault
							.getFaultInfo();
					existingException = alleviaException;
					String errorCode = alleviaException.getDError()
							.getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											alleviaException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(alleviaException, this,
											". All retries have failed for this transaction..");
							// It gives up only on the last attempt of the final redo round.
							// Earlier rounds go on after a wait.
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw alleviaException;
							}
						}
					} else
						throw alleviaException;
				} catch (Exception e) {
					existingException = e;
					String errorCode = e.getMessage();
					if (errorCode == null) {
						errorCode = "";
					} else {
						errorCode = errorCode.toUpperCase();
					}
					if ((errorCode.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (errorCode.indexOf("DATABASE TIMED OUT") >= 0)
							|| (errorCode
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							// This uses the same final-round condition as the service-fault branch
							// above.
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		return retval;
	}

	/**
	 * Same two-level retry as saveStorageUnit, applied to a storage zone.
	 */
	@Override
	public DStorageZone saveStorageZone(DStorageZone storageZone,
			DTimestamp timestampAttributes, String mode, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean shouldRetry = true;
		int serverException = 0;
		DStorageZone retval = null;
		Exception existingException = null;
		// The first round (-1) runs without a pause. Each later round sleeps first.
		for (serverException = -1; shouldRetry
				&& serverException < ProxyFactoryAbstract.getRedoRetry(); serverException++) {
			if (serverException != -1) {
				long waitTime = getRandomInteger();
				EventLog
						.logException(
								existingException,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (serverException + 1) + " times.("
										+ waitTime + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			int retry = 0;
			for (retry = 0; shouldRetry && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(storageZone);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(timestampAttributes);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					retval = port.saveStorageZone(storageZone,
							timestampAttributes, mode, trxInfo);
					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(retval);
					// The null handling and the cast back to the reply's runtime class match the
					// other object-returning saves.
					retval = (retval == null || obj == null) ? null : (DStorageZone) retval
							.getClass().cast(obj);
					shouldRetry = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException fault) {
					AlleviaServerException alleviaException = fault
							.getFaultInfo();
					existingException = alleviaException;
					String errorCode = alleviaException.getDError()
							.getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											alleviaException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(alleviaException, this,
											". All retries have failed for this transaction..");
							// It throws only when this is both the last attempt and the last redo
							// round.
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw alleviaException;
							}
						}
					} else
						throw alleviaException;
				} catch (Exception e) {
					existingException = e;
					String errorCode = e.getMessage();
					if (errorCode == null) {
						errorCode = "";
					} else {
						errorCode = errorCode.toUpperCase();
					}
					if ((errorCode.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (errorCode.indexOf("DATABASE TIMED OUT") >= 0)
							|| (errorCode
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		return retval;
	}

	/**
	 * Same two-level retry, applied to a task. The result is the key set that the port returns.
	 */
	@Override
	public DKeySet saveTask(DTask dt, DTimestamp ti, String mode,
			DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean shouldRetry = true;
		int serverException = 0;
		DKeySet retval = null;
		Exception existingException = null;
		// There are getRedoRetry() + 1 rounds in all, each with at most MAX_RETRY attempts.
		for (serverException = -1; shouldRetry
				&& serverException < ProxyFactoryAbstract.getRedoRetry(); serverException++) {
			if (serverException != -1) {
				long waitTime = getRandomInteger();
				EventLog
						.logException(
								existingException,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (serverException + 1) + " times.("
										+ waitTime + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			int retry = 0;
			for (retry = 0; shouldRetry && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(dt);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(ti);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					retval = port.saveTask(dt, ti, mode, trxInfo);
					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(retval);
					// Null from the port or from the client-side fix-up gives a null key set.
					retval = (retval == null || obj == null) ? null : (DKeySet) retval
							.getClass().cast(obj);
					shouldRetry = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException fault) {
					AlleviaServerException alleviaException = fault
							.getFaultInfo();
					existingException = alleviaException;
					String errorCode = alleviaException.getDError()
							.getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											alleviaException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(alleviaException, this,
											". All retries have failed for this transaction..");
							// Only the final redo round turns exhausted attempts into a thrown
							// error.
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw alleviaException;
							}
						}
					} else
						throw alleviaException;
				} catch (Exception e) {
					existingException = e;
					String errorCode = e.getMessage();
					if (errorCode == null) {
						errorCode = "";
					} else {
						errorCode = errorCode.toUpperCase();
					}
					if ((errorCode.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (errorCode.indexOf("DATABASE TIMED OUT") >= 0)
							|| (errorCode
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		return retval;
	}

	/**
	 * Same two-level retry, applied to a task group. The result is a primitive long, so no
	 * client-side fix-up or cast is done.
	 */
	@Override
	public long saveTaskGroup(DTaskGroup dtg, DTimestamp ti, String mode,
			DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean shouldRetry = true;
		int serverException = 0;
		// The value 0 is only an initial value. Every path that leaves the loops without success
		// throws first.
		long retval = 0;
		Exception existingException = null;
		for (serverException = -1; shouldRetry
				&& serverException < ProxyFactoryAbstract.getRedoRetry(); serverException++) {
			if (serverException != -1) {
				long waitTime = getRandomInteger();
				EventLog
						.logException(
								existingException,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (serverException + 1) + " times.("
										+ waitTime + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			int retry = 0;
			for (retry = 0; shouldRetry && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(dtg);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(ti);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					retval = port.saveTaskGroup(dtg, ti, mode, trxInfo);
					shouldRetry = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException fault) {
					AlleviaServerException alleviaException = fault
							.getFaultInfo();
					existingException = alleviaException;
					String errorCode = alleviaException.getDError()
							.getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											alleviaException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(alleviaException, this,
											". All retries have failed for this transaction..");
							// It throws only on the last attempt of the final redo round.
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw alleviaException;
							}
						}
					} else
						throw alleviaException;
				} catch (Exception e) {
					existingException = e;
					String errorCode = e.getMessage();
					if (errorCode == null) {
						errorCode = "";
					} else {
						errorCode = errorCode.toUpperCase();
					}
					if ((errorCode.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (errorCode.indexOf("DATABASE TIMED OUT") >= 0)
							|| (errorCode
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		return retval;
	}

	/**
	 * Same two-level retry, applied to a template recipe. The result is the key set that the port
	 * returns.
	 */
	@Override
	public DKeySet saveTemplateRecipe(DTemplateRecipe dtr, DTimestamp ti,
			String mode, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean shouldRetry = true;
		int serverException = 0;
		DKeySet retval = null;
		Exception existingException = null;
		// The first round is -1 and has no wait. There are getRedoRetry() rounds after it.
		for (serverException = -1; shouldRetry
				&& serverException < ProxyFactoryAbstract.getRedoRetry(); serverException++) {
			if (serverException != -1) {
				long waitTime = getRandomInteger();
				EventLog
						.logException(
								existingException,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (serverException + 1) + " times.("
										+ waitTime + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			int retry = 0;
			for (retry = 0; shouldRetry && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(dtr);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(ti);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					retval = port.saveTemplateRecipe(dtr, ti, mode, trxInfo);
					Object obj = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(retval);
					// Null from the port or from the fix-up yields null. Otherwise the result is
					// cast to the reply's runtime class.
					retval = (retval == null || obj == null) ? null : (DKeySet) retval
							.getClass().cast(obj);
					shouldRetry = false;
				} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException fault) {
					AlleviaServerException alleviaException = fault
							.getFaultInfo();
					existingException = alleviaException;
					String errorCode = alleviaException.getDError()
							.getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											alleviaException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(alleviaException, this,
											". All retries have failed for this transaction..");
							// It throws only when the final redo round has used up all MAX_RETRY
							// attempts.
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw alleviaException;
							}
						}
					} else
						throw alleviaException;
				} catch (Exception e) {
					existingException = e;
					String errorCode = e.getMessage();
					if (errorCode == null) {
						errorCode = "";
					} else {
						errorCode = errorCode.toUpperCase();
					}
					if ((errorCode.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (errorCode.indexOf("DATABASE TIMED OUT") >= 0)
							|| (errorCode
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							// This uses the same final-round rule as for service faults.
							if (serverException == ProxyFactoryAbstract
									.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else
						throw e;
				}
			}
		}
		return retval;
	}

}
