package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client-side access control service that forwards each checkout call to the port and retries it
 * when the server reports a transient failure. Every public method requires a prior login and
 * returns the server's object after client-side array fixing.
 */
public class AccessControlSOAPImpl implements AccessControl, IServiceSOAPImpl {

	/**
	 * Number of attempts in each inner pass. It is not a count of extra retries: with 4, one pass
	 * calls the port at most 4 times.
	 */
	private static int MAX_RETRY = 4;

	/***
	 * true if log in
	 */
	private boolean loggedIn = false;

	/***
	 * jaxws binding port
	 */
	private com.allevia.plantops.common.services.accesscontrol.AccessControl port;

	/***
	 * Checkout an ActivitySet.
	 * 
	 * @param elementID The Element ID for the ActivitySet
	 * @param checkoutDate The date of the checkout
	 * @param trxInfo a <code>DTrxInfo</code> representing the transaction this
	 *            is being done for.
	 * @return The ActivitySet requested
	 * @throws AlleviaServerException
	 */
	@Override
	public DActivitySet checkoutActivitySet(long elementID, DTimestamp checkoutDate, DTrxInfo trxInfo) throws AlleviaServerException {
		// Checked before any port call, so a call without a login never reaches the server and is
		// never retried.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Object beanReturn = null;
		// Stays true until one port call succeeds. Both loops test it, so the first success ends
		// all retrying.
		boolean redo = true;
		// Holds the most recent failure, so the log line for the next outer pass can show what
		// caused the pause.
		Exception lastException = null;
		// Outer loop redoes the whole transaction after a random pause
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			// The first pass (i == -1) runs at once. Later passes wait first. If getRedoRetry()
			// returns 2, there are three passes (i = -1, 0, 1), so at most 3 × 4 = 12 port calls.
			if (i != -1) {
				long timeOut = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + timeOut + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// An interrupt only cuts the pause short. It is printed and swallowed, and the
					// next pass starts anyway.
					Thread.sleep(timeOut);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Inner pass: up to MAX_RETRY immediate attempts with no pause between them.
			for (int k = 0; redo && k < MAX_RETRY; k++) {
				try {
					// The arguments are fixed again on every attempt before they are sent, so the
					// same objects are passed through the fixer repeatedly.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(checkoutDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					beanReturn = port.checkoutActivitySet(elementID, checkoutDate, trxInfo);
					// Check the returned object and client side array issue
					Object cached = FixArrayWithNullElement.fixObjectArraysAttributesForClient(beanReturn);
					// The reply is kept only when both the raw reply and the fixed copy are
					// non-null. Casting through the reply's own runtime class fails with
					// ClassCastException if the fixer returns an object of a different class. That
					// exception is caught below and rethrown, because its message does not match a
					// retry phrase.
					beanReturn = (beanReturn != null && cached != null) ? (DActivitySet) beanReturn.getClass().cast(cached) : null;
					// Set only after the reply has been fixed. A failure inside the fixer
					// therefore counts as a failed attempt, not a success.
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					// The wrapped server exception is unwrapped, so callers always receive the
					// service's own AlleviaServerException, never the transport wrapper.
					AlleviaServerException ex = e.getFaultInfo();
					lastException = ex;
					String errorCode = ex.getDError().getMessageId();
					// A missing message id becomes "", which matches neither code, so the failure
					// is rethrown at once.
					if (errorCode == null) {
						errorCode = "";
					}
					// Only the message ids "0501" and "0502" are retried, compared without regard
					// to case. Any other server error leaves the method on the first attempt.
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						// The attempt is logged as ignorable on every attempt of the pass except
						// the last.
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// The last attempt of a pass throws only on the final outer pass.
							// Otherwise the inner loop ends with redo still true, and the outer
							// loop pauses and starts a new pass. If getRedoRetry() returns 0, the
							// only pass has i == -1 == 0 - 1, so it throws after 4 attempts.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				} catch (Exception e) {
					lastException = e;
					// A null message becomes "", so an exception without a message is never
					// retried.
					String errorMessage = e.getMessage();
					if (errorMessage == null) {
						errorMessage = "";
					}
					// Upper-cased so that the phrase test below ignores case.
					errorMessage = errorMessage.toUpperCase();
					// Retry is chosen by text found anywhere in the message. An
					// IllegalStateException counts only when its class name appears inside the
					// message text, not through its own type.
					if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Same rule as for server codes: rethrow only at the end of the final
							// outer pass.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						// Any other exception, runtime or checked, leaves the method immediately
						// with no further attempts.
						throw e;
					}
				}
			}
		}
		// This can be null when the port returned null or the fixer returned null. Every failure
		// path above throws, so a normal return always follows a successful call.
		return (DActivitySet) beanReturn;
	}

	/***
	 * Checkout an AddOn.
	 * 
	 * @param elementID The Element ID for the AddOn
	 * @param checkoutDate The date of the checkout
	 * @param trxInfo a <code>DTrxInfo</code> representing the transaction this
	 *            is being done for.
	 * @return The AddOn requested
	 * @throws AlleviaServerException
	 */
	@Override
	public DAddOn checkoutAddOn(long elementID, DTimestamp checkoutDate, DTrxInfo trxInfo) throws AlleviaServerException {
		// Same login precondition as the other checkout methods.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Object beanReturn = null;
		boolean redo = true;
		Exception lastException = null;
		// Outer loop redoes the whole transaction after a random pause
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long timeOut = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + timeOut + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(timeOut);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int k = 0; redo && k < MAX_RETRY; k++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(checkoutDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					beanReturn = port.checkoutAddOn(elementID, checkoutDate, trxInfo);
					// Check the returned object and client side array issue
					Object cached = FixArrayWithNullElement.fixObjectArraysAttributesForClient(beanReturn);
					// A null reply or a null fixed copy produces a null AddOn. A fixed copy of
					// another class throws ClassCastException and is not retried.
					beanReturn = (beanReturn != null && cached != null) ? (DAddOn) beanReturn.getClass().cast(cached) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					lastException = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					// Only "0501" and "0502" are retried. Any other message id is rethrown on the
					// first attempt.
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				} catch (Exception e) {
					lastException = e;
					String errorMessage = e.getMessage();
					if (errorMessage == null) {
						errorMessage = "";
					}
					errorMessage = errorMessage.toUpperCase();
					// Retry depends on message text, not exception type. Messages without these
					// phrases propagate at once.
					if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return (DAddOn) beanReturn;
	}

	/***
	 * Checkout an Application.
	 * 
	 * @param elementID The Element ID for the Application
	 * @param checkoutDate The date of the checkout
	 * @param trxInfo a <code>DTrxInfo</code> representing the transaction this
	 *            is being done for.
	 * @return The Application requested
	 * @throws AlleviaServerException
	 */
	@Override
	public DApplication checkoutApplication(long elementID, DTimestamp checkoutDate, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Object beanReturn = null;
		boolean redo = true;
		Exception lastException = null;
		// Outer loop redoes the whole transaction after a random pause
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long timeOut = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + timeOut + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(timeOut);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int k = 0; redo && k < MAX_RETRY; k++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(checkoutDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					beanReturn = port.checkoutApplication(elementID, checkoutDate, trxInfo);
					// Check the returned object and client side array issue
					Object cached = FixArrayWithNullElement.fixObjectArraysAttributesForClient(beanReturn);
					// The fixed copy is accepted only if it has the reply's runtime class.
					beanReturn = (beanReturn != null && cached != null) ? (DApplication) beanReturn.getClass().cast(cached) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					lastException = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Throws only on the last attempt of the final pass. Earlier exhausted
							// passes continue after a pause.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				} catch (Exception e) {
					lastException = e;
					String errorMessage = e.getMessage();
					if (errorMessage == null) {
						errorMessage = "";
					}
					errorMessage = errorMessage.toUpperCase();
					if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return (DApplication) beanReturn;
	}

	/***
	 * Checkout a Checklist Definition.
	 * 
	 * @param elementID The Element ID for the Checklist Definition.
	 * @param checkoutDate The date of the checkout
	 * @param trxInfo a <code>DTrxInfo</code> representing the transaction this
	 *            is being done for.
	 * @return The Checklist Definition requested
	 * @throws AlleviaServerException
	 */
	@Override
	public DChecklistDefinition checkoutChecklist(long elementID, DTimestamp checkoutDate, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Object beanReturn = null;
		boolean redo = true;
		Exception lastException = null;
		// Outer loop redoes the whole transaction after a random pause
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long timeOut = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + timeOut + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(timeOut);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int k = 0; redo && k < MAX_RETRY; k++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(checkoutDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					beanReturn = port.checkoutChecklist(elementID, checkoutDate, trxInfo);
					// Check the returned object and client side array issue
					Object cached = FixArrayWithNullElement.fixObjectArraysAttributesForClient(beanReturn);
					// A null result from the port or the fixer returns a null checklist
					// definition, not an error.
					beanReturn = (beanReturn != null && cached != null) ? (DChecklistDefinition) beanReturn.getClass().cast(cached) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					lastException = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Final-pass rethrow. On earlier passes the failure is only logged and
							// kept in lastException for the next pause message.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				} catch (Exception e) {
					lastException = e;
					String errorMessage = e.getMessage();
					if (errorMessage == null) {
						errorMessage = "";
					}
					errorMessage = errorMessage.toUpperCase();
					if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return (DChecklistDefinition) beanReturn;
	}

	/***
	 * Checkout a DCS Definition.
	 * 
	 * @param elementID The Element ID for the DCS Definition.
	 * @param checkoutDate The date of the checkout
	 * @param trxInfo a <code>DTrxInfo</code> representing the transaction this
	 *            is being done for.
	 * @return The DCS Definition requested
	 * @throws AlleviaServerException
	 */
	@Override
	public DDCSDefinition checkoutDCSDefinition(long elementID, DTimestamp checkoutDate, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Object beanReturn = null;
		boolean redo = true;
		Exception lastException = null;
		// Outer loop redoes the whole transaction after a random pause
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long timeOut = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + timeOut + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(timeOut);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int k = 0; redo && k < MAX_RETRY; k++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(checkoutDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					beanReturn = port.checkoutDCSDefinition(elementID, checkoutDate, trxInfo);
					// Check the returned object and client side array issue
					Object cached = FixArrayWithNullElement.fixObjectArraysAttributesForClient(beanReturn);
					// Same class-preserving cast as the other methods. A mismatch throws
					// ClassCastException and is not retried.
					beanReturn = (beanReturn != null && cached != null) ? (DDCSDefinition) beanReturn.getClass().cast(cached) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					lastException = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				} catch (Exception e) {
					lastException = e;
					String errorMessage = e.getMessage();
					if (errorMessage == null) {
						errorMessage = "";
					}
					errorMessage = errorMessage.toUpperCase();
					// Same phrase-based retry test. Everything else propagates on the first
					// attempt.
					if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return (DDCSDefinition) beanReturn;
	}

	/***
	 * Checkout a DataDictionaryClass.
	 * 
	 * @param elementID The Element ID for the DataDictionaryClass.
	 * @param checkoutDate The date of the checkout
	 * @param trxInfo a <code>DTrxInfo</code> representing the transaction this
	 *            is being done for.
	 * @return The DataDictionaryClass requested
	 * @throws AlleviaServerException
	 */
	@Override
	public DDataDictionaryClass checkoutDataDictionaryClass(long elementID, DTimestamp checkoutDate, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Object beanReturn = null;
		boolean redo = true;
		Exception lastException = null;
		// Outer loop redoes the whole transaction after a random pause
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long timeOut = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + timeOut + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(timeOut);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int k = 0; redo && k < MAX_RETRY; k++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(checkoutDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					beanReturn = port.checkoutDataDictionaryClass(elementID, checkoutDate, trxInfo);
					// Check the returned object and client side array issue
					Object cached = FixArrayWithNullElement.fixObjectArraysAttributesForClient(beanReturn);
					// A null from either the port or the fixer yields a null data dictionary
					// class.
					beanReturn = (beanReturn != null && cached != null) ? (DDataDictionaryClass) beanReturn.getClass().cast(cached) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					lastException = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				} catch (Exception e) {
					lastException = e;
					String errorMessage = e.getMessage();
					if (errorMessage == null) {
						errorMessage = "";
					}
					errorMessage = errorMessage.toUpperCase();
					if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Throws only at the final pass's last attempt. Otherwise the outer
							// loop pauses and tries again.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return (DDataDictionaryClass) beanReturn;
	}

}
