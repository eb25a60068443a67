package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.dataobjects.DLabelVariable;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP proxy for the ObjectRetrieval2 service. The lookup methods call the
 * remote port and retry on transient database faults.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {

	/**
	 * Attempts per round of the inner loop. Every method shares this value, so changing it changes
	 * the retry count for all lookups.
	 */
	private static int MAX_RETRY = 4;

	/**
	 * Every lookup checks this flag before touching the port, and throws an unchecked
	 * RuntimeException while it is false.
	 */
	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;

	@Override
	public DLabelVariable getLabelVariableByName(String name, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean redo = true;
		DLabelVariable retObj = null;
		Exception lastException = null;
		// The count starts at -1, so the outer loop runs getRedoRetry() + 1 rounds of up to
		// MAX_RETRY calls each. For example, with a redo count of 2 there are 3 rounds of 4 calls,
		// so at most 12 remote calls. If the count is negative, the body never runs and null is
		// returned without calling the port.
		for (int redoAttempt = -1; redo && redoAttempt < ProxyFactoryAbstract.getRedoRetry(); redoAttempt++) {
			if (redoAttempt != -1) { // if redoAttempt is -1, then it is the
										// first time we attempt to execute the
										// transaction.
				long interval = getRandomInteger();
				// The log takes the fault from the last failed attempt of the previous round. Only
				// a round that ran out of retryable attempts without throwing reaches this point.
				EventLog.logException(lastException, this,
						" Please ignore this error. This transaction is redo retry " + (redoAttempt + 1) + " times.(" + interval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// The random pause comes before the new round, so concurrent callers that hit
					// the same deadlock are less likely to retry in step.
					Thread.sleep(interval);
				} catch (InterruptedException e) {
					// An interrupt during the pause is only printed. The round still runs, and
					// since sleep clears the interrupt status when it throws, callers will not see
					// the interrupt afterwards.
					e.printStackTrace();
				}
			}
			// The loop stops early once redo is false. That same flag also ends the outer loop, so
			// a success in any round returns at once.
			for (int attempt = 0; redo && attempt < MAX_RETRY; attempt++) {
				try {
					// This runs again on every attempt, so the request is prepared again before
					// each resend and not only once.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retObj = port.getLabelVariableByName(name, readInfo);

					// The reply is adjusted for the client before it is returned. A null reply, or
					// a null result from the adjustment, makes the method return null.
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					// The cast uses the reply's runtime class, so the adjusted object must have
					// that same class or a ClassCastException is thrown. That exception would
					// reach the general catch below.
					retObj = retObj != null && fixed != null ? (DLabelVariable) retObj.getClass().cast(fixed) : null;
					// This is set only after the call and the adjustment both succeed. Any
					// exception leaves redo true and moves on to the next attempt.
					redo = false;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex) {
					// This catch is listed before the general one, so remote server faults are
					// judged by message id, not by message text.
					AlleviaServerException de = ex.getFaultInfo();
					// The fault is kept so the log line before the next round can show what caused
					// the redo.
					lastException = de;
					// Message ids 0501 and 0502 are retried; any other
					// server fault is re-thrown.
					String messageId = de.getDError().getMessageId();
					// A missing id becomes empty. It then matches neither retryable id and is
					// re-thrown at once.
					if (messageId == null)
						messageId = "";
					if (messageId.equalsIgnoreCase("0501")) {
						// Before the last attempt of a round, the fault is only logged and the
						// loop calls again without any pause.
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								// This is reached only after every attempt of every round has hit
								// a retryable fault. The fault from the very last call is the one
								// that surfaces.
								throw de;
							}
						}
					} else if (messageId.equalsIgnoreCase("0502")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else {
						// Any other server fault ends the method on the first occurrence, with no
						// retry.
						throw de;
					}
				} catch (Exception ex) {
					// Any other exception, checked or unchecked, from the preparation, the call,
					// the adjustment or the cast lands here.
					lastException = ex;
					String message = ex.getMessage();
					// The text is upper-cased so the matches below ignore case. A null message
					// becomes empty and so is never retried.
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					// Retry on database deadlock, database timeout
					// or illegal state.
					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						// This follows the same rule as the server-fault branch: log and call
						// again, and on the last attempt of a round fall through to the next
						// round.
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.";
							EventLog.logException(ex, this, strMsg);
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								// This re-throws the original exception, so callers may receive
								// unchecked exceptions that are not server faults.
								throw ex;
							}
						}
					} else {
						// Any message that matches none of the three texts is re-thrown at once.
						throw ex;
					}
				}
			}
		}
		// This returns null when the server returned nothing, when the adjustment yielded null, or
		// when no call was made.
		return retObj;

	}

	@Override
	public DLabel[] getLabels(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean redo = true;
		DLabel[] retObj = null;
		Exception lastException = null;
		for (int redoAttempt = -1; redo && redoAttempt < ProxyFactoryAbstract.getRedoRetry(); redoAttempt++) {
			if (redoAttempt != -1) { // if redoAttempt is -1, then it is the
										// first time we attempt to execute the
										// transaction.
				long interval = getRandomInteger();
				EventLog.logException(lastException, this,
						" Please ignore this error. This transaction is redo retry " + (redoAttempt + 1) + " times.(" + interval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(interval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int attempt = 0; redo && attempt < MAX_RETRY; attempt++) {
				try {
					// Both request objects are prepared again before every attempt, filter first
					// and then read info.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retObj = port.getLabels(filter, readInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					// The result is an array, so the runtime class it is cast to is the array
					// class returned by the server.
					retObj = retObj != null && fixed != null ? (DLabel[]) retObj.getClass().cast(fixed) : null;
					redo = false;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex) {
					AlleviaServerException de = ex.getFaultInfo();
					lastException = de;
					// Message ids 0501 and 0502 are retried; any other
					// server fault is re-thrown.
					String messageId = de.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					if (messageId.equalsIgnoreCase("0501")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else if (messageId.equalsIgnoreCase("0502")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else {
						throw de;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					// Retry on database deadlock, database timeout
					// or illegal state.
					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.";
							EventLog.logException(ex, this, strMsg);
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return retObj;

	}

	/**
	 * The retry rules are the same as in getLabelVariableByName, with the key passed through
	 * unchanged.
	 */
	@Override
	public DLocale getLocaleByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean redo = true;
		DLocale retObj = null;
		Exception lastException = null;
		for (int redoAttempt = -1; redo && redoAttempt < ProxyFactoryAbstract.getRedoRetry(); redoAttempt++) {
			if (redoAttempt != -1) { // if redoAttempt is -1, then it is the
										// first time we attempt to execute the
										// transaction.
				long interval = getRandomInteger();
				EventLog.logException(lastException, this,
						" Please ignore this error. This transaction is redo retry " + (redoAttempt + 1) + " times.(" + interval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(interval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int attempt = 0; redo && attempt < MAX_RETRY; attempt++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retObj = port.getLocaleByKey(key, readInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					// A null reply returns null, not an exception.
					retObj = retObj != null && fixed != null ? (DLocale) retObj.getClass().cast(fixed) : null;
					redo = false;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex) {
					AlleviaServerException de = ex.getFaultInfo();
					lastException = de;
					// Message ids 0501 and 0502 are retried; any other
					// server fault is re-thrown.
					String messageId = de.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					if (messageId.equalsIgnoreCase("0501")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else if (messageId.equalsIgnoreCase("0502")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else {
						throw de;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					// Retry on database deadlock, database timeout
					// or illegal state.
					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.";
							EventLog.logException(ex, this, strMsg);
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return retObj;

	}

	/**
	 * The retry rules are the same as in getLabelVariableByName, with the key passed through
	 * unchanged.
	 */
	@Override
	public DLocaleVariant getLocaleVariantByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean redo = true;
		DLocaleVariant retObj = null;
		Exception lastException = null;
		for (int redoAttempt = -1; redo && redoAttempt < ProxyFactoryAbstract.getRedoRetry(); redoAttempt++) {
			if (redoAttempt != -1) { // if redoAttempt is -1, then it is the
										// first time we attempt to execute the
										// transaction.
				long interval = getRandomInteger();
				EventLog.logException(lastException, this,
						" Please ignore this error. This transaction is redo retry " + (redoAttempt + 1) + " times.(" + interval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(interval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int attempt = 0; redo && attempt < MAX_RETRY; attempt++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retObj = port.getLocaleVariantByKey(key, readInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					retObj = retObj != null && fixed != null ? (DLocaleVariant) retObj.getClass().cast(fixed) : null;
					redo = false;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex) {
					AlleviaServerException de = ex.getFaultInfo();
					lastException = de;
					// Message ids 0501 and 0502 are retried; any other
					// server fault is re-thrown.
					String messageId = de.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					if (messageId.equalsIgnoreCase("0501")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else if (messageId.equalsIgnoreCase("0502")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else {
						throw de;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					// Retry on database deadlock, database timeout
					// or illegal state.
					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.";
							EventLog.logException(ex, this, strMsg);
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return retObj;

	}

	/**
	 * The retry rules are the same as in getLabelVariableByName. Only read info is sent.
	 */
	@Override
	public DLocaleVariant[] getLocaleVariants(DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean redo = true;
		DLocaleVariant[] retObj = null;
		Exception lastException = null;
		for (int redoAttempt = -1; redo && redoAttempt < ProxyFactoryAbstract.getRedoRetry(); redoAttempt++) {
			if (redoAttempt != -1) { // if redoAttempt is -1, then it is the
										// first time we attempt to execute the
										// transaction.
				long interval = getRandomInteger();
				EventLog.logException(lastException, this,
						" Please ignore this error. This transaction is redo retry " + (redoAttempt + 1) + " times.(" + interval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(interval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int attempt = 0; redo && attempt < MAX_RETRY; attempt++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retObj = port.getLocaleVariants(readInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					// The array reply follows the same rule: null if either the reply or its
					// adjusted form is null.
					retObj = retObj != null && fixed != null ? (DLocaleVariant[]) retObj.getClass().cast(fixed) : null;
					redo = false;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex) {
					AlleviaServerException de = ex.getFaultInfo();
					lastException = de;
					// Message ids 0501 and 0502 are retried; any other
					// server fault is re-thrown.
					String messageId = de.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					if (messageId.equalsIgnoreCase("0501")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else if (messageId.equalsIgnoreCase("0502")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else {
						throw de;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					// Retry on database deadlock, database timeout
					// or illegal state.
					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.";
							EventLog.logException(ex, this, strMsg);
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return retObj;

	}

	/**
	 * The retry rules are the same as in getLabelVariableByName. Only read info is sent.
	 */
	@Override
	public DLocale[] getLocales(DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean redo = true;
		DLocale[] retObj = null;
		Exception lastException = null;
		for (int redoAttempt = -1; redo && redoAttempt < ProxyFactoryAbstract.getRedoRetry(); redoAttempt++) {
			if (redoAttempt != -1) { // if redoAttempt is -1, then it is the
										// first time we attempt to execute the
										// transaction.
				long interval = getRandomInteger();
				EventLog.logException(lastException, this,
						" Please ignore this error. This transaction is redo retry " + (redoAttempt + 1) + " times.(" + interval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(interval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int attempt = 0; redo && attempt < MAX_RETRY; attempt++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retObj = port.getLocales(readInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					retObj = retObj != null && fixed != null ? (DLocale[]) retObj.getClass().cast(fixed) : null;
					redo = false;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex) {
					AlleviaServerException de = ex.getFaultInfo();
					lastException = de;
					// Message ids 0501 and 0502 are retried; any other
					// server fault is re-thrown.
					String messageId = de.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					if (messageId.equalsIgnoreCase("0501")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else if (messageId.equalsIgnoreCase("0502")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else {
						throw de;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					// Retry on database deadlock, database timeout
					// or illegal state.
					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.";
							EventLog.logException(ex, this, strMsg);
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return retObj;

	}

	/**
	 * The retry rules are the same as in getLabelVariableByName, with the key passed through
	 * unchanged.
	 */
	@Override
	public DMasterRecipe getMasterRecipeByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean redo = true;
		DMasterRecipe retObj = null;
		Exception lastException = null;
		for (int redoAttempt = -1; redo && redoAttempt < ProxyFactoryAbstract.getRedoRetry(); redoAttempt++) {
			if (redoAttempt != -1) { // if redoAttempt is -1, then it is the
										// first time we attempt to execute the
										// transaction.
				long interval = getRandomInteger();
				EventLog.logException(lastException, this,
						" Please ignore this error. This transaction is redo retry " + (redoAttempt + 1) + " times.(" + interval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(interval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int attempt = 0; redo && attempt < MAX_RETRY; attempt++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retObj = port.getMasterRecipeByKey(key, readInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj);
					// The runtime class of the reply must match the adjusted object, or the cast
					// fails and is handled by the general catch.
					retObj = retObj != null && fixed != null ? (DMasterRecipe) retObj.getClass().cast(fixed) : null;
					redo = false;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex) {
					AlleviaServerException de = ex.getFaultInfo();
					lastException = de;
					// Message ids 0501 and 0502 are retried; any other
					// server fault is re-thrown.
					String messageId = de.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					if (messageId.equalsIgnoreCase("0501")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else if (messageId.equalsIgnoreCase("0502")) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).";
							EventLog.logException(de, this, strMsg);
						} else {
							EventLog.logException(de, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw de;
							}
						}
					} else {
						throw de;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					// Retry on database deadlock, database timeout
					// or illegal state.
					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (attempt < MAX_RETRY - 1) {
							final String strMsg = ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.";
							EventLog.logException(ex, this, strMsg);
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// On the last redo retry, re-throw the
							// exception.
							if (redoAttempt == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return retObj;

	}

}
