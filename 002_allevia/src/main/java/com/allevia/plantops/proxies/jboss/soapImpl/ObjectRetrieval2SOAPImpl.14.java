package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLabelHistory;
import com.allevia.plantops.common.dataobjects.DLabelVariable;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP proxy for label designs, label history and label variables. Every call checks the login
 * flag first, then runs one nested retry scheme: up to getRedoRetry() + 1 outer redo passes, each
 * with up to MAX_RETRY inner attempts.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2,
		IServiceSOAPImpl {
	/**
	 * Number of inner attempts per redo pass. Inner attempts follow each other with no pause.
	 */
	private static int MAX_RETRY = 4;
	private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port = null;
	/**
	 * No service call runs while this is false. Each method throws a RuntimeException before it
	 * touches the port.
	 */
	private boolean loggedIn = false;

	/**
	 * Fetches one label design through the port, using the shared retry scheme described at the
	 * class.
	 */
	@Override
	public DLabelDesign getLabelDesign(String arg0, String arg1, DReadInfo arg2)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DLabelDesign retVal = null;
		boolean success = false;
		Exception exception = null;
		// The loop starts at -1, so the first pass is the plain attempt and never sleeps. If
		// getRedoRetry() is 2, the passes are i = -1, 0 and 1, allowing up to 3 × 4 = 12 port
		// calls. If getRedoRetry() is 0, only the -1 pass runs, and the final-throw checks compare
		// i with -1.
		for (int i = -1; !success
				&& i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			// Only redo passes wait and log. The log entry carries the last failure kept in
			// exception.
			if (i != -1) {
				long randomtime = getRandomInteger();
				EventLog.logException(exception, this,
						" Please ignore this error. This transaction is redo retry "
								+ (i + 1) + " times.(" + randomtime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// The random delay spreads out redo passes that start at the same moment. If
					// the sleep is interrupted, the trace is printed and the pass continues at
					// once.
					Thread.sleep(randomtime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			// Stops early on success, and a rethrow also leaves both loops. A retryable failure on
			// the last inner attempt ends the pass, and the outer loop starts the next one.
			for (int j = 0; !success && j < MAX_RETRY; j++) {
				try {
					// The argument is adjusted before every attempt, not once, so each retry sends
					// it in server form.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					retVal = port.getLabelDesign(arg0, arg1, arg2);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// The client fix may return a different object, which is cast back to the
					// method's return type. A null from either the port or the fix makes the
					// result null while still counting as success.
					retVal = (retVal != null && ret!=null?retVal.getClass().cast(ret):null);
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					// The SOAP fault wraps the checked exception declared by this interface.
					// Callers receive the unwrapped one.
					AlleviaServerException ex = e.getFaultInfo();
					exception = ex;
					String errorCode = ex.getDError().getMessageId();
					// A missing message id becomes "" so the comparison below cannot fail on null.
					// It is then treated as non-retryable.
					if (errorCode == null)
						errorCode = "";

					// Only message ids 0501 and 0502 (case ignored) are retried. Any other server
					// fault is rethrown on the first occurrence, with no further attempts.
					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " time(s).");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							// The fault is thrown only when both the inner and the outer budgets
							// are used up. Otherwise the next redo pass begins.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else {
						throw ex;
					}
				} catch (Exception ex) {
					exception = ex;
					String errorString = ex.getMessage();
					// A null message becomes "" and is then rethrown as non-retryable.
					// Upper-casing makes the substring tests below case-insensitive.
					if (errorString == null)
						errorString = "";
					else
						errorString = errorString.toUpperCase();

					// Non-fault exceptions are retried only when the message mentions a database
					// deadlock, a database timeout or an IllegalStateException. Everything else
					// propagates right away.
					if ((errorString.indexOf("DATABASE DEAD LOCK") < 0)
							&& (errorString.indexOf("DATABASE TIMED OUT") < 0)
							&& (errorString
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw ex;
					} else {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " times.");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							// Same exhaustion rule as for server faults: rethrown only on the last
							// inner attempt of the last redo pass.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					}
				}
			}
		}
		// Holds the value from the successful attempt. This can be null.
		return retVal;
	}

	/**
	 * Fetches one label design by key, with the same retry scheme. Only the read info needs
	 * fixing; the long key is sent unchanged.
	 */
	@Override
	public DLabelDesign getLabelDesignByKey(long arg0, DReadInfo arg1)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DLabelDesign retVal = null;
		boolean success = false;
		Exception exception = null;
		// Gives getRedoRetry() + 1 passes, the first with no delay. The sleep and log below happen
		// only from the second pass on.
		for (int i = -1; !success
				&& i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long randomtime = getRandomInteger();
				EventLog.logException(exception, this,
						" Please ignore this error. This transaction is redo retry "
								+ (i + 1) + " times.(" + randomtime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomtime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int j = 0; !success && j < MAX_RETRY; j++) {
				try {
					// Fixed again before every attempt, so each retry sends it in server form.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					retVal = port.getLabelDesignByKey(arg0, arg1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// A null from the port or from the client fix gives a null result, still
					// treated as success.
					retVal = (retVal != null && ret!=null?retVal.getClass().cast(ret):null);
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					exception = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null)
						errorCode = "";

					// Only message ids 0501 and 0502 are retried. Other faults are rethrown
					// immediately.
					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " time(s).");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							// Throws only after the final inner attempt of the final pass.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else {
						throw ex;
					}
				} catch (Exception ex) {
					exception = ex;
					String errorString = ex.getMessage();
					if (errorString == null)
						errorString = "";
					else
						errorString = errorString.toUpperCase();

					// Retries only deadlock, timeout or IllegalStateException messages. Any other
					// message, or a null one, is rethrown.
					if ((errorString.indexOf("DATABASE DEAD LOCK") < 0)
							&& (errorString.indexOf("DATABASE TIMED OUT") < 0)
							&& (errorString
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw ex;
					} else {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " times.");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Fetches label designs matching the filter. Both the filter and the read info are converted
	 * before every attempt.
	 */
	@Override
	public DLabelDesign[] getLabelDesigns(DFilter arg0, DReadInfo arg1)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DLabelDesign[] retVal = null;
		boolean success = false;
		Exception exception = null;
		// Gives getRedoRetry() + 1 passes of up to MAX_RETRY attempts each. Only passes after the
		// first sleep.
		for (int i = -1; !success
				&& i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long randomtime = getRandomInteger();
				EventLog.logException(exception, this,
						" Please ignore this error. This transaction is redo retry "
								+ (i + 1) + " times.(" + randomtime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomtime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int j = 0; !success && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					retVal = port.getLabelDesigns(arg0, arg1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// A null array from the port, or a null from the client fix, yields a null
					// result rather than an empty array.
					retVal = (retVal != null&& ret!=null?retVal.getClass().cast(ret):null);
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					exception = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null)
						errorCode = "";

					// Retryable server fault ids are 0501 and 0502. Any other id is rethrown at
					// once.
					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " time(s).");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else {
						throw ex;
					}
				} catch (Exception ex) {
					exception = ex;
					String errorString = ex.getMessage();
					if (errorString == null)
						errorString = "";
					else
						errorString = errorString.toUpperCase();

					// Only messages naming a deadlock, timeout or IllegalStateException are
					// retried.
					if ((errorString.indexOf("DATABASE DEAD LOCK") < 0)
							&& (errorString.indexOf("DATABASE TIMED OUT") < 0)
							&& (errorString
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw ex;
					} else {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " times.");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Fetches label history records matching the filter. Both arguments are converted before every
	 * attempt.
	 */
	@Override
	public DLabelHistory[] getLabelHistory(DFilter arg0, DReadInfo arg1)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DLabelHistory[] retVal = null;
		boolean success = false;
		Exception exception = null;
		// Gives getRedoRetry() + 1 passes. The first runs without delay; later ones log the last
		// failure and sleep a random time.
		for (int i = -1; !success
				&& i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long randomtime = getRandomInteger();
				EventLog.logException(exception, this,
						" Please ignore this error. This transaction is redo retry "
								+ (i + 1) + " times.(" + randomtime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomtime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int j = 0; !success && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					retVal = port.getLabelHistory(arg0, arg1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// The result is null if either the port or the client fix returns null.
					retVal = (retVal != null && ret!=null?retVal.getClass().cast(ret):null);
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					exception = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null)
						errorCode = "";

					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " time(s).");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							// Throws only once the last inner attempt of the last redo pass has
							// failed.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else {
						throw ex;
					}
				} catch (Exception ex) {
					exception = ex;
					String errorString = ex.getMessage();
					if (errorString == null)
						errorString = "";
					else
						errorString = errorString.toUpperCase();

					// Non-fault exceptions are retried only for deadlock, timeout or
					// IllegalStateException messages.
					if ((errorString.indexOf("DATABASE DEAD LOCK") < 0)
							&& (errorString.indexOf("DATABASE TIMED OUT") < 0)
							&& (errorString
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw ex;
					} else {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " times.");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Fetches one label history record by key. The key is sent as is; only the read info is
	 * converted.
	 */
	@Override
	public DLabelHistory getLabelHistoryByKey(long arg0, DReadInfo arg1)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DLabelHistory retVal = null;
		boolean success = false;
		Exception exception = null;
		// Same budget: getRedoRetry() + 1 passes of MAX_RETRY attempts each.
		for (int i = -1; !success
				&& i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long randomtime = getRandomInteger();
				EventLog.logException(exception, this,
						" Please ignore this error. This transaction is redo retry "
								+ (i + 1) + " times.(" + randomtime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomtime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int j = 0; !success && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					retVal = port.getLabelHistoryByKey(arg0, arg1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// The result is null if either the port or the client fix returns null.
					retVal = (retVal != null && ret!=null?retVal.getClass().cast(ret):null);
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					exception = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null)
						errorCode = "";

					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " time(s).");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							// Thrown only when every pass is used up.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else {
						throw ex;
					}
				} catch (Exception ex) {
					exception = ex;
					String errorString = ex.getMessage();
					if (errorString == null)
						errorString = "";
					else
						errorString = errorString.toUpperCase();

					if ((errorString.indexOf("DATABASE DEAD LOCK") < 0)
							&& (errorString.indexOf("DATABASE TIMED OUT") < 0)
							&& (errorString
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw ex;
					} else {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " times.");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Fetches label variables matching the filter, converting both arguments before each attempt.
	 */
	@Override
	public DLabelVariable[] getLabelVariable(DFilter arg0, DReadInfo arg1)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DLabelVariable[] retVal = null;
		boolean success = false;
		Exception exception = null;
		// Gives getRedoRetry() + 1 passes. Only passes after the first sleep and log.
		for (int i = -1; !success
				&& i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long randomtime = getRandomInteger();
				EventLog.logException(exception, this,
						" Please ignore this error. This transaction is redo retry "
								+ (i + 1) + " times.(" + randomtime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomtime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int j = 0; !success && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					retVal = port.getLabelVariable(arg0, arg1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// A null from the port or from the fix gives a null result, not an empty
					// array.
					retVal = (retVal != null && ret!=null?retVal.getClass().cast(ret):null);
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					exception = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null)
						errorCode = "";

					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " time(s).");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							// Thrown only on the last attempt of the last pass.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else {
						throw ex;
					}
				} catch (Exception ex) {
					exception = ex;
					String errorString = ex.getMessage();
					if (errorString == null)
						errorString = "";
					else
						errorString = errorString.toUpperCase();

					if ((errorString.indexOf("DATABASE DEAD LOCK") < 0)
							&& (errorString.indexOf("DATABASE TIMED OUT") < 0)
							&& (errorString
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw ex;
					} else {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " times.");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Fetches one label variable by key, converting only the read info before each attempt.
	 */
	@Override
	public DLabelVariable getLabelVariableByKey(long arg0, DReadInfo arg1)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DLabelVariable retVal = null;
		boolean success = false;
		Exception exception = null;
		// Same budget: getRedoRetry() + 1 passes, with a random delay before each pass after the
		// first.
		for (int i = -1; !success
				&& i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long randomtime = getRandomInteger();
				EventLog.logException(exception, this,
						" Please ignore this error. This transaction is redo retry "
								+ (i + 1) + " times.(" + randomtime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randomtime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int j = 0; !success && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					retVal = port.getLabelVariableByKey(arg0, arg1);
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// The result is null if either the port or the client fix returns null.
					retVal = (retVal != null && ret!=null?retVal.getClass().cast(ret):null);
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					exception = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null)
						errorCode = "";

					if (errorCode.equalsIgnoreCase("0501")
							|| errorCode.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " time(s).");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else {
						throw ex;
					}
				} catch (Exception ex) {
					exception = ex;
					String errorString = ex.getMessage();
					if (errorString == null)
						errorString = "";
					else
						errorString = errorString.toUpperCase();

					if ((errorString.indexOf("DATABASE DEAD LOCK") < 0)
							&& (errorString.indexOf("DATABASE TIMED OUT") < 0)
							&& (errorString
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw ex;
					} else {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (j + 1) + " times.");
						else {
							EventLog.logException(ex, this,
									". All retries have failed for this transaction..");

							// Thrown only when both retry budgets are used up.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					}
				}
			}
		}
		return retVal;
	}

}
