/*
 * Client-side proxy that forwards activity-set operations to a SOAP port and wraps each call in a
 * two-level retry scheme. _login must run first. It builds the port from the WSDL URL given to the
 * constructor, stores the user ID and password in the port's request context, and sets the
 * loggedIn flag that every service method checks before doing anything else. Each service method
 * prepares its arguments with FixArrayWithNullElement for the server, calls the matching port
 * operation, and passes any object result back through FixArrayWithNullElement for the client.
 * Faults with message ID "0501" or "0502", and exceptions whose message contains one of three
 * markers, are retried at once up to MAX_RETRY times; after that the whole batch is redone after a
 * random pause from getRandomInteger, up to the redo count that ProxyFactoryAbstract supplies, and
 * any other failure is thrown straight away.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLongArray;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySetStep;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ActivitySetHandling;
import com.allevia.plantops.coreserver.sessionbeans.activitysethandling.ActivitySetHandlingBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;
import java.util.Random;

import javax.xml.ws.BindingProvider;

/**
 * Holds one port per instance, so the credentials set by _login apply to every call made through
 * this object until _logout. The eight service methods share the same control shape, so a change
 * to the retry rules has to be repeated in each of them.
 */
public class ActivitySetHandlingSOAPImpl implements ActivitySetHandling,
		IServiceSOAPImpl {
	/**
	 * Number of back-to-back attempts per redo pass: retryCounter runs from 0 to 3, and only the
	 * attempt at 3 can end the pass with a throw or a redo. It is static, so every instance shares
	 * it.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * WSDL location, read only by _login when it builds the service.
	 */
	private String url;
	/**
	 * Gate tested at the start of every service method. It is false until _login completes and
	 * again after _logout; while it is false, a call fails with a RuntimeException before any
	 * retry logic runs.
	 */
	private boolean loggedIn = false;
	/**
	 * BindingProvider view of port; its request context carries the credentials.
	 */
	private BindingProvider stub;
	/**
	 * Generated port that makes the remote calls; assigned only in _login and used by every
	 * service method.
	 */
	private com.allevia.plantops.common.services.activitysethandling.ActivitySetHandling port;

	/**
	 * Upper-case markers searched for in the upper-cased message of non-fault exceptions. A hit
	 * anywhere in the message makes the exception retryable, so a message that differs only in
	 * letter case still matches.
	 */
	protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
	protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
	protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

	/**
	 * Only stores the URL; nothing is contacted or checked until _login, where a malformed URL
	 * surfaces as a MalformedURLException from new URL.
	 */
	public ActivitySetHandlingSOAPImpl(String url) throws Exception {
		this.url = url;
	}

	/**
	 * Creates a fresh service and port from the WSDL URL on each call, replacing any earlier ones.
	 * It then attaches the credentials under the standard JAX-WS username and password context
	 * keys, so the runtime sends them with each request made through this port. loggedIn is set
	 * last, so if building the service or port throws, the proxy stays logged out.
	 */
	@Override
	public void _login(String userID, String password) throws Exception {
		URL wsdlURL = new URL(url);

		ActivitySetHandlingBeanService ss = new ActivitySetHandlingBeanService(
				wsdlURL);
		port = ss.getActivitySetHandlingBeanPort();

		// The generated port also implements BindingProvider, which exposes the request context
		// used below.
		stub = (BindingProvider) port;

		stub.getRequestContext().put("javax.xml.ws.security.auth.username",
				userID);
		stub.getRequestContext().put("javax.xml.ws.security.auth.password",
				password);

		loggedIn = true;

	}

	/**
	 * Drops the stub reference and clears loggedIn, so every later service call is refused until
	 * _login runs again; no remote call is made.
	 */
	@Override
	public void _logout() throws Exception {
		stub = null;
		loggedIn = false;
	}

	/**
	 * Fetches the keys of the activated steps of one runtime activity set. The result is null when
	 * the server returns null or when the client-side fixing yields null. Worked count: if
	 * getRedoRetry() returns 2, the outer loop makes passes with redoCounter -1, 0 and 1, each
	 * with up to 4 attempts, so a call that keeps failing with a retryable error reaches the
	 * server at most 12 times before the last error is thrown.
	 */
	@Override
	public DKeySet getActivatedStepKeysByRuntimeActivitySetKey(
			long runtimeActivitySetKey, DTimestamp timestamp, String dbi,
			DTrxInfo trxInfo) throws AlleviaServerException {
		// Tested before the loops, so a call made while logged out never reaches the port or the
		// retry logging.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
		// Declared outside both loops: the value from the last attempt is what gets returned, and
		// e keeps the last failure so the next redo pass can log it.
		DKeySet dKeySet = null;
		boolean reDo = true;
		AlleviaServerException se = null;
		Exception e = null;
		// redoCounter starts at -1 so the first pass runs without a pause; the pass with
		// redoCounter equal to getRedoRetry() - 1 is the one that throws on final failure. If
		// getRedoRetry() returns a negative number, the loop body never runs and the method
		// returns null without calling the server.
		for (int redoCounter = -1; reDo == true
				&& (redoCounter < ProxyFactoryAbstract.getRedoRetry()); redoCounter++) {
			// Cleared so the outer loop stops after this pass unless a final retryable failure
			// sets it again.
			reDo = false;
			// Before repeating the whole batch of attempts, pauses for a random time between the
			// configured minimum and maximum. It also logs the failure that caused the redo, along
			// with the pass number, the pause and the redo limit.
			if (redoCounter != -1) { // it is redo
				long redoRetrySleep = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoCounter + 1)
										+ " times.("
										+ (redoRetrySleep)
										+ ","
										+ (ProxyFactoryAbstract
												.getRedoRetry()) + ")");
				// An interrupt during the pause only prints its stack trace; the redo pass then
				// goes ahead.
				try {
					Thread.sleep(redoRetrySleep);
				} catch (InterruptedException e1) {

					e1.printStackTrace();
				}

			}

			// Inner loop of up to MAX_RETRY attempts with no pause between them; retry is set
			// again only by a retryable failure on an attempt before the last.
			boolean retry = true;

			for (int retryCounter = 0; retry == true
					&& retryCounter < MAX_RETRY; retryCounter++) {
				// Each attempt starts from a clean state, so a failed attempt never leaves a stale
				// result or exception behind.
				retry = false;
				dKeySet = null;
				se = null;
				e = null;
				// The arguments are prepared again on every attempt. For these objects the
				// returned value is discarded, so only changes made to the objects themselves
				// reach the server.
				try {
					// fix all the arrays
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);
					// A fault declared by the service arrives as the generated exception type
					// caught first; any other exception thrown in this block goes to the general
					// handler.
					dKeySet = port
							.getActivatedStepKeysByRuntimeActivitySetKey(
									runtimeActivitySetKey, timestamp, dbi,
									trxInfo);
					// fix all the arrays
					Object temp = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(dKeySet);
					// Keeps a result only when both the server's value and the client-fixed copy
					// are non-null, and casts the copy to the runtime class of the server's value.
					// A copy of another class makes the cast throw ClassCastException, which the
					// general handler rethrows unless its message contains a marker.
					dKeySet = (DKeySet) ((temp != null && dKeySet != null) ? dKeySet
							.getClass().cast(temp)
							: null);
				} catch (com.allevia.plantops.common.services.activitysethandling.AlleviaServerException en) {

					// The generated exception wraps the fault bean, which is the common
					// AlleviaServerException this method declares. It is kept in both se and e, so
					// it can be thrown now or logged by a later redo.
					se = en.getFaultInfo();
					e = se;
					String messageID = se.getDError().getMessageId();
					// A missing message ID is treated as empty, so the comparison below cannot
					// fail on null and the fault counts as non-retryable.
					if (messageID == null) {
						messageID = "";
					}

					// Only these two message IDs, compared without regard to case, are retryable;
					// any other fault is thrown at once without retries.
					if (messageID.equalsIgnoreCase("0501")
							|| messageID.equalsIgnoreCase("0502")) {
						// True for attempts 0, 1 and 2; attempt 3 is the last in the pass and
						// takes the else branch.
						if (retryCounter < MAX_RETRY - 1) {
							retry = true;
							EventLog
									.logException(
											se,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retryCounter + 1)
													+ " time(s).");
						} else {
							retry = false;
							EventLog
									.logException(
											se,
											this,
											". All retries have failed for this transaction..");
							// On the final redo pass the fault leaves the method; on earlier
							// passes reDo causes another pass after the inner loop ends. Example:
							// if getRedoRetry() returns 1, the pass with redoCounter -1 sets reDo,
							// and the pass with redoCounter 0 throws.
							if (redoCounter == (ProxyFactoryAbstract
									.getRedoRetry()) - 1) {
								throw se;
							}
							reDo = true;
						}
					} else {
						// Thrown from inside a catch clause, so the general handler below never
						// sees it and it leaves the method directly.
						throw se;
					}
				} catch (Exception ex) {

					// Receives every non-fault exception from the attempt, including runtime
					// exceptions from the argument fixing and from the cast above.
					e = ex;

					// A null message becomes empty and never matches a marker, so such exceptions
					// are rethrown at once.
					String key = ((e.getMessage() == null) ? "" : e
							.getMessage().toUpperCase());

					// Substring tests on the upper-cased message; for example, a message
					// containing "Database dead lock detected" is retried.
					if (key.indexOf(DB_DEADLOCK_FAILURE) >= 0
							|| key.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| key.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {

						// Same rule as for faults: attempts 0 to 2 retry at once, and attempt 3
						// escalates to a redo or a throw.
						if (retryCounter < MAX_RETRY - 1) {
							retry = true;
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retryCounter + 1)
													+ " times.");
						} else {
							retry = false;
							EventLog
									.logException(
											e,
											this,
											". All retries have failed for this transaction..");
							// Rethrows the original exception object on the last redo pass, so the
							// caller sees the type and message the failing step produced.
							if (redoCounter == (ProxyFactoryAbstract
									.getRedoRetry()) - 1) {
								throw ex;
							}
							reDo = true;
						}
					} else {
						// Exceptions without a marker are not retried at all and end the call on
						// the first occurrence.
						throw ex;
					}
				}
			}
		}
		// Reached only after a successful attempt, or with no call at all when getRedoRetry() is
		// negative; exhaustion on the final pass throws instead of arriving here.
		return dKeySet;
	}

	/**
	 * Fetches the keys of the deactivated steps of one runtime activity set, with the same login
	 * check, retry scheme and result fixing as the activated-key lookup.
	 */
	@Override
	public DKeySet getDeactivatedStepKeysByRuntimeActivitySetKey(
			long runtimeActivitySetKey, DTimestamp timestamp, String dbi,
			DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
		DKeySet dKeySet = null;
		boolean reDo = true;
		AlleviaServerException se = null;
		Exception e = null;
		for (int redoCounter = -1; reDo == true
				&& (redoCounter < ProxyFactoryAbstract.getRedoRetry()); redoCounter++) {
			reDo = false;
			if (redoCounter != -1) { // it is redo
				// A new random pause is drawn for each redo pass. getRandomInteger is called
				// outside the try, so an IllegalArgumentException from inconsistent bounds ends
				// the call instead of being retried.
				long redoRetrySleep = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoCounter + 1)
										+ " times.("
										+ (redoRetrySleep)
										+ ","
										+ (ProxyFactoryAbstract
												.getRedoRetry()) + ")");
				try {
					Thread.sleep(redoRetrySleep);
				} catch (InterruptedException e1) {

					e1.printStackTrace();
				}

			}

			boolean retry = true;
			for (int retryCounter = 0; retry == true
					&& retryCounter < MAX_RETRY; retryCounter++) {
				retry = false;
				dKeySet = null;
				se = null;
				e = null;
				try {
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);
					dKeySet = port
							.getDeactivatedStepKeysByRuntimeActivitySetKey(
									runtimeActivitySetKey, timestamp, dbi,
									trxInfo);

					// fix all the arrays
					Object temp = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(dKeySet);
					dKeySet = (DKeySet) ((temp != null && dKeySet != null) ? dKeySet
							.getClass().cast(temp)
							: null);

				} catch (com.allevia.plantops.common.services.activitysethandling.AlleviaServerException en) {

					// getFaultInfo returns the declared exception carried by the SOAP fault; that
					// object, not the generated wrapper, is what the caller eventually receives.
					se = en.getFaultInfo();
					e = se;
					String messageID = se.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}

					if (messageID.equalsIgnoreCase("0501")
							|| messageID.equalsIgnoreCase("0502")) {
						if (retryCounter < MAX_RETRY - 1) {
							retry = true;
							EventLog
									.logException(
											se,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retryCounter + 1)
													+ " time(s).");
						} else {
							retry = false;
							EventLog
									.logException(
											se,
											this,
											". All retries have failed for this transaction..");
							// Example: if getRedoRetry() returns 3, passes run with redoCounter
							// -1, 0, 1 and 2, and only exhaustion on the pass with redoCounter 2
							// throws.
							if (redoCounter == (ProxyFactoryAbstract
									.getRedoRetry()) - 1) {
								throw se;
							}
							reDo = true;
						}
					} else {
						throw se;
					}
				} catch (Exception ex) {

					e = ex;

					String key = ((e.getMessage() == null) ? "" : e
							.getMessage().toUpperCase());

					if (key.indexOf(DB_DEADLOCK_FAILURE) >= 0
							|| key.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| key.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {

						if (retryCounter < MAX_RETRY - 1) {
							retry = true;
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retryCounter + 1)
													+ " times.");
						} else {
							retry = false;
							EventLog
									.logException(
											e,
											this,
											". All retries have failed for this transaction..");
							if (redoCounter == (ProxyFactoryAbstract
									.getRedoRetry()) - 1) {
								throw ex;
							}
							reDo = true;
						}
					} else {
						throw ex;
					}
				}
			}
		}
		// Null if the server or the client-side fixing produced null.
		return dKeySet;
	}

	/**
	 * Loads one runtime activity set by key under the same retry scheme. The returned object
	 * passes through the client-side fixing and becomes null if that yields null.
	 */
	@Override
	public DRuntimeActivitySet getRuntimeActivitySet(
			long runtimeActivitySetKey, DTimestamp timestamp, String dbi,
			DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
		DRuntimeActivitySet dRuntimeActivitySet = null;
		boolean reDo = true;
		AlleviaServerException se = null;
		Exception e = null;
		for (int redoCounter = -1; reDo == true
				&& (redoCounter < ProxyFactoryAbstract.getRedoRetry()); redoCounter++) {
			reDo = false;
			if (redoCounter != -1) { // it is redo
				long redoRetrySleep = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoCounter + 1)
										+ " times.("
										+ (redoRetrySleep)
										+ ","
										+ (ProxyFactoryAbstract
												.getRedoRetry()) + ")");
				try {
					Thread.sleep(redoRetrySleep);
				} catch (InterruptedException e1) {

					e1.printStackTrace();
				}

			}

			boolean retry = true;
			for (int retryCounter = 0; retry == true
					&& retryCounter < MAX_RETRY; retryCounter++) {
				retry = false;
				dRuntimeActivitySet = null;
				se = null;
				e = null;
				try {

					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);
					dRuntimeActivitySet = port.getRuntimeActivitySet(
							runtimeActivitySetKey, timestamp, dbi, trxInfo);
					// fix all the arrays
					Object temp = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(dRuntimeActivitySet);
					// Casting with getClass() checks the fixed copy against the exact runtime
					// class the port returned, not only against DRuntimeActivitySet.
					dRuntimeActivitySet = (DRuntimeActivitySet) ((temp != null && dRuntimeActivitySet != null) ? dRuntimeActivitySet
							.getClass().cast(temp)
							: null);

				} catch (com.allevia.plantops.common.services.activitysethandling.AlleviaServerException en) {

					se = en.getFaultInfo();
					e = se;
					String messageID = se.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}

					if (messageID.equalsIgnoreCase("0501")
							|| messageID.equalsIgnoreCase("0502")) {
						if (retryCounter < MAX_RETRY - 1) {
							retry = true;
							EventLog
									.logException(
											se,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retryCounter + 1)
													+ " time(s).");
						} else {
							retry = false;
							EventLog
									.logException(
											se,
											this,
											". All retries have failed for this transaction..");
							// Reaching this test means this pass has used up its 4 attempts on a
							// retryable fault.
							if (redoCounter == (ProxyFactoryAbstract
									.getRedoRetry()) - 1) {
								throw se;
							}
							reDo = true;
						}
					} else {
						throw se;
					}
				} catch (Exception ex) {

					e = ex;

					String key = ((e.getMessage() == null) ? "" : e
							.getMessage().toUpperCase());

					// A fault bean thrown by the port is handled by the clause above, so only
					// other exceptions are matched against the markers here.
					if (key.indexOf(DB_DEADLOCK_FAILURE) >= 0
							|| key.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| key.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {

						if (retryCounter < MAX_RETRY - 1) {
							retry = true;
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retryCounter + 1)
													+ " times.");
						} else {
							retry = false;
							EventLog
									.logException(
											e,
											this,
											". All retries have failed for this transaction..");
							if (redoCounter == (ProxyFactoryAbstract
									.getRedoRetry()) - 1) {
								throw ex;
							}
							reDo = true;
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return dRuntimeActivitySet;
	}

	/**
	 * Loads one step by its own step key, not by the activity set key, using the same retry and
	 * fixing steps as the activity set lookup.
	 */
	@Override
	public DRuntimeActivitySetStep getRuntimeActivitySetStep(long stepKey,
			DTimestamp timestamp, String dbi, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
		DRuntimeActivitySetStep dRuntimeActivitySetStep = null;
		boolean reDo = true;
		AlleviaServerException se = null;
		Exception e = null;
		for (int redoCounter = -1; reDo == true
				&& (redoCounter < ProxyFactoryAbstract.getRedoRetry()); redoCounter++) {
			reDo = false;
			if (redoCounter != -1) { // it is redo
				long redoRetrySleep = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoCounter + 1)
										+ " times.("
										+ (redoRetrySleep)
										+ ","
										+ (ProxyFactoryAbstract
												.getRedoRetry()) + ")");
				try {
					Thread.sleep(redoRetrySleep);
				} catch (InterruptedException e1) {

					e1.printStackTrace();
				}

			}

			boolean retry = true;
			for (int retryCounter = 0; retry == true
					&& retryCounter < MAX_RETRY; retryCounter++) {
				retry = false;
				dRuntimeActivitySetStep = null;
				se = null;
				e = null;
				try {

					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);
					dRuntimeActivitySetStep = port.getRuntimeActivitySetStep(
							stepKey, timestamp, dbi, trxInfo);
					// fix all the arrays
					Object temp = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(dRuntimeActivitySetStep);
					// A null step from the port stays null whatever the fixing returns.
					dRuntimeActivitySetStep = (DRuntimeActivitySetStep) ((temp != null && dRuntimeActivitySetStep != null) ? dRuntimeActivitySetStep
							.getClass().cast(temp)
							: null);

				} catch (com.allevia.plantops.common.services.activitysethandling.AlleviaServerException en) {

					se = en.getFaultInfo();
					e = se;
					String messageID = se.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}

					if (messageID.equalsIgnoreCase("0501")
							|| messageID.equalsIgnoreCase("0502")) {
						if (retryCounter < MAX_RETRY - 1) {
							retry = true;
							EventLog
									.logException(
											se,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retryCounter + 1)
													+ " time(s).");
						} else {
							retry = false;
							EventLog
									.logException(
											se,
											this,
											". All retries have failed for this transaction..");
							if (redoCounter == (ProxyFactoryAbstract
									.getRedoRetry()) - 1) {
								throw se;
							}
							reDo = true;
						}
					} else {
						throw se;
					}
				} catch (Exception ex) {

					e = ex;

					String key = ((e.getMessage() == null) ? "" : e
							.getMessage().toUpperCase());

					if (key.indexOf(DB_DEADLOCK_FAILURE) >= 0
							|| key.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| key.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {

						if (retryCounter < MAX_RETRY - 1) {
							retry = true;
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retryCounter + 1)
													+ " times.");
						} else {
							retry = false;
							EventLog
									.logException(
											e,
											this,
											". All retries have failed for this transaction..");
							if (redoCounter == (ProxyFactoryAbstract
									.getRedoRetry()) - 1) {
								throw ex;
							}
							reDo = true;
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return dRuntimeActivitySetStep;
	}

	/**
	 * Sends a new activity set with its first step and returns the server's DLongArray. Each retry
	 * or redo sends the same request again, and the four object arguments are fixed for the server
	 * again on every attempt.
	 */
	@Override
	public DLongArray persistRuntimeActivitySetStarted(
			DRuntimeActivitySet runtimeActivitySet,
			DRuntimeActivitySetStep firstStep, DTimestamp timestamp,
			String dbi, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
		DLongArray dLongArray = null;
		boolean reDo = true;
		AlleviaServerException se = null;
		Exception e = null;
		for (int redoCounter = -1; reDo == true
				&& (redoCounter < ProxyFactoryAbstract.getRedoRetry()); redoCounter++) {
			reDo = false;
			if (redoCounter != -1) { // it is redo
				long redoRetrySleep = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoCounter + 1)
										+ " times.("
										+ (redoRetrySleep)
										+ ","
										+ (ProxyFactoryAbstract
												.getRedoRetry()) + ")");
				try {
					Thread.sleep(redoRetrySleep);
				} catch (InterruptedException e1) {

					e1.printStackTrace();
				}

			}

			boolean retry = true;
			for (int retryCounter = 0; retry == true
					&& retryCounter < MAX_RETRY; retryCounter++) {
				retry = false;
				dLongArray = null;
				se = null;
				e = null;
				try {

					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(runtimeActivitySet);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(firstStep);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);
					dLongArray = port.persistRuntimeActivitySetStarted(
							runtimeActivitySet, firstStep, timestamp, dbi,
							trxInfo);
					// fix all the arrays
					Object temp = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(dLongArray);
					// Same null rule as the other lookups: if either the port's array or its fixed
					// copy is null, the method returns null.
					dLongArray = (DLongArray) ((temp != null && dLongArray != null) ? dLongArray
							.getClass().cast(temp)
							: null);

				} catch (com.allevia.plantops.common.services.activitysethandling.AlleviaServerException en) {

					se = en.getFaultInfo();
					e = se;
					String messageID = se.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}

					if (messageID.equalsIgnoreCase("0501")
							|| messageID.equalsIgnoreCase("0502")) {
						if (retryCounter < MAX_RETRY - 1) {
							retry = true;
							EventLog
									.logException(
											se,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retryCounter + 1)
													+ " time(s).");
						} else {
							retry = false;
							EventLog
									.logException(
											se,
											this,
											". All retries have failed for this transaction..");
							if (redoCounter == (ProxyFactoryAbstract
									.getRedoRetry()) - 1) {
								throw se;
							}
							reDo = true;
						}
					} else {
						throw se;
					}
				} catch (Exception ex) {

					e = ex;

					String key = ((e.getMessage() == null) ? "" : e
							.getMessage().toUpperCase());

					if (key.indexOf(DB_DEADLOCK_FAILURE) >= 0
							|| key.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| key.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {

						if (retryCounter < MAX_RETRY - 1) {
							retry = true;
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retryCounter + 1)
													+ " times.");
						} else {
							retry = false;
							EventLog
									.logException(
											e,
											this,
											". All retries have failed for this transaction..");
							if (redoCounter == (ProxyFactoryAbstract
									.getRedoRetry()) - 1) {
								throw ex;
							}
							reDo = true;
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return dLongArray;
	}

	/**
	 * Records an executed transition by sending the activity set with the steps being deactivated
	 * and the steps being activated, and returns the client-fixed key set.
	 */
	@Override
	public DKeySet persistTransitionExecuted(
			DRuntimeActivitySet runtimeActivitySet,
			DRuntimeActivitySetStep[] deactivatedSteps,
			DRuntimeActivitySetStep[] activatedSteps, DTimestamp timestamp,
			String dbi, DTrxInfo trxInfo) throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
		DKeySet dKeySet = null;
		boolean reDo = true;
		AlleviaServerException se = null;
		Exception e = null;
		for (int redoCounter = -1; reDo == true
				&& (redoCounter < ProxyFactoryAbstract.getRedoRetry()); redoCounter++) {
			reDo = false;
			if (redoCounter != -1) { // it is redo
				long redoRetrySleep = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoCounter + 1)
										+ " times.("
										+ (redoRetrySleep)
										+ ","
										+ (ProxyFactoryAbstract
												.getRedoRetry()) + ")");
				try {
					Thread.sleep(redoRetrySleep);
				} catch (InterruptedException e1) {

					e1.printStackTrace();
				}

			}

			boolean retry = true;
			for (int retryCounter = 0; retry == true
					&& retryCounter < MAX_RETRY; retryCounter++) {
				retry = false;
				dKeySet = null;
				se = null;
				e = null;
				try {

					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(runtimeActivitySet);
					// fix the array
					Object temp = FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(deactivatedSteps);
					// Unlike the single-object arguments, the fixed array replaces the parameter
					// itself. A null array, or a null from the fixing, is sent as an empty step
					// array, so the server never receives null here. Because the parameter is
					// reassigned, later attempts start from the array already fixed.
					deactivatedSteps = ((temp != null && deactivatedSteps != null) ? deactivatedSteps
							.getClass().cast(temp) : new DRuntimeActivitySetStep[0]);
					// fix the array
					temp = FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(activatedSteps);
					// Same replacement for the activated steps; for example, passing null for
					// activatedSteps sends a zero-length array.
					activatedSteps = ((temp != null && activatedSteps != null) ? activatedSteps
							.getClass().cast(temp) : new DRuntimeActivitySetStep[0]);

					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					// Both step arrays are sent as they stand after the replacement above, never
					// as the caller's null.
					dKeySet = port.persistTransitionExecuted(
							runtimeActivitySet, deactivatedSteps,
							activatedSteps, timestamp, dbi, trxInfo);

					// fix all the arrays
					temp = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(dKeySet);
					dKeySet = (DKeySet) ((temp != null && dKeySet != null) ? dKeySet
							.getClass().cast(temp)
							: null);

				} catch (com.allevia.plantops.common.services.activitysethandling.AlleviaServerException en) {

					se = en.getFaultInfo();
					e = se;
					String messageID = se.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}

					if (messageID.equalsIgnoreCase("0501")
							|| messageID.equalsIgnoreCase("0502")) {
						if (retryCounter < MAX_RETRY - 1) {
							retry = true;
							EventLog
									.logException(
											se,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retryCounter + 1)
													+ " time(s).");
						} else {
							retry = false;
							EventLog
									.logException(
											se,
											this,
											". All retries have failed for this transaction..");
							if (redoCounter == (ProxyFactoryAbstract
									.getRedoRetry()) - 1) {
								throw se;
							}
							reDo = true;
						}
					} else {
						throw se;
					}
				} catch (Exception ex) {

					e = ex;

					String key = ((e.getMessage() == null) ? "" : e
							.getMessage().toUpperCase());

					if (key.indexOf(DB_DEADLOCK_FAILURE) >= 0
							|| key.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| key.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {

						if (retryCounter < MAX_RETRY - 1) {
							retry = true;
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retryCounter + 1)
													+ " times.");
						} else {
							retry = false;
							EventLog
									.logException(
											e,
											this,
											". All retries have failed for this transaction..");
							if (redoCounter == (ProxyFactoryAbstract
									.getRedoRetry()) - 1) {
								throw ex;
							}
							reDo = true;
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return dKeySet;
	}

	/**
	 * Sends the activity set with its current steps before a transition and returns a client-fixed
	 * key set. The step array gets the same null-to-empty treatment as in
	 * persistTransitionExecuted.
	 */
	@Override
	public DKeySet persistTransitionPrepared(
			DRuntimeActivitySet runtimeActivitySet,
			DRuntimeActivitySetStep[] currentSteps, DTimestamp timestamp,
			String dbi, DTrxInfo trxInfo) throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
		DKeySet dKeySet = null;
		boolean reDo = true;
		AlleviaServerException se = null;
		Exception e = null;
		for (int redoCounter = -1; reDo == true
				&& (redoCounter < ProxyFactoryAbstract.getRedoRetry()); redoCounter++) {
			reDo = false;
			if (redoCounter != -1) { // it is redo
				long redoRetrySleep = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoCounter + 1)
										+ " times.("
										+ (redoRetrySleep)
										+ ","
										+ (ProxyFactoryAbstract
												.getRedoRetry()) + ")");
				try {
					Thread.sleep(redoRetrySleep);
				} catch (InterruptedException e1) {

					e1.printStackTrace();
				}

			}

			boolean retry = true;
			for (int retryCounter = 0; retry == true
					&& retryCounter < MAX_RETRY; retryCounter++) {
				retry = false;
				dKeySet = null;
				se = null;
				e = null;
				try {

					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(runtimeActivitySet);
					// fix the array
					Object temp = FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(currentSteps);
					// A null currentSteps becomes new DRuntimeActivitySetStep[0], and that empty
					// array is what every later attempt sends.
					currentSteps = ((temp != null && currentSteps != null) ? currentSteps
							.getClass().cast(temp) : new DRuntimeActivitySetStep[0]);

					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					dKeySet = port.persistTransitionPrepared(
							runtimeActivitySet, currentSteps, timestamp, dbi,
							trxInfo);

					// fix all the arrays
					temp = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(dKeySet);
					dKeySet = (DKeySet) ((temp != null && dKeySet != null) ? dKeySet
							.getClass().cast(temp)
							: null);

				} catch (com.allevia.plantops.common.services.activitysethandling.AlleviaServerException en) {

					se = en.getFaultInfo();
					e = se;
					String messageID = se.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}

					if (messageID.equalsIgnoreCase("0501")
							|| messageID.equalsIgnoreCase("0502")) {
						if (retryCounter < MAX_RETRY - 1) {
							retry = true;
							EventLog
									.logException(
											se,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retryCounter + 1)
													+ " time(s).");
						} else {
							retry = false;
							EventLog
									.logException(
											se,
											this,
											". All retries have failed for this transaction..");
							if (redoCounter == (ProxyFactoryAbstract
									.getRedoRetry()) - 1) {
								throw se;
							}
							reDo = true;
						}
					} else {
						throw se;
					}
				} catch (Exception ex) {

					e = ex;

					String key = ((e.getMessage() == null) ? "" : e
							.getMessage().toUpperCase());

					if (key.indexOf(DB_DEADLOCK_FAILURE) >= 0
							|| key.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| key.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {

						if (retryCounter < MAX_RETRY - 1) {
							retry = true;
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retryCounter + 1)
													+ " times.");
						} else {
							retry = false;
							EventLog
									.logException(
											e,
											this,
											". All retries have failed for this transaction..");
							if (redoCounter == (ProxyFactoryAbstract
									.getRedoRetry()) - 1) {
								throw ex;
							}
							reDo = true;
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return dKeySet;
	}

	/**
	 * Saves an activity set and returns the long that the port reports, under the same retry
	 * scheme. A primitive result gets no client-side fixing, and 0 comes back only if the port
	 * returns 0 or getRedoRetry() is negative.
	 */
	@Override
	public long saveRuntimeActivitySet(DRuntimeActivitySet runtimeActivitySet,
			DTimestamp timestamp, String dbi, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
		long key = 0;
		boolean reDo = true;
		AlleviaServerException se = null;
		Exception e = null;
		for (int redoCounter = -1; reDo == true
				&& (redoCounter < ProxyFactoryAbstract.getRedoRetry()); redoCounter++) {
			reDo = false;
			if (redoCounter != -1) { // it is redo
				long redoRetrySleep = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoCounter + 1)
										+ " times.("
										+ (redoRetrySleep)
										+ ","
										+ (ProxyFactoryAbstract
												.getRedoRetry()) + ")");
				try {
					Thread.sleep(redoRetrySleep);
				} catch (InterruptedException e1) {

					e1.printStackTrace();
				}

			}

			boolean retry = true;
			for (int retryCounter = 0; retry == true
					&& retryCounter < MAX_RETRY; retryCounter++) {
				retry = false;
				// Reset per attempt, in the same way as the null reset in the methods that return
				// objects.
				key = 0;
				se = null;
				e = null;
				try {
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(runtimeActivitySet);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					// The port's value is used as it is; nothing here checks it.
					key = port.saveRuntimeActivitySet(runtimeActivitySet,
							timestamp, dbi, trxInfo);

				} catch (com.allevia.plantops.common.services.activitysethandling.AlleviaServerException en) {

					se = en.getFaultInfo();
					e = se;
					String messageID = se.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}

					if (messageID.equalsIgnoreCase("0501")
							|| messageID.equalsIgnoreCase("0502")) {
						if (retryCounter < MAX_RETRY - 1) {
							retry = true;
							EventLog
									.logException(
											se,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retryCounter + 1)
													+ " time(s).");
						} else {
							retry = false;
							EventLog
									.logException(
											se,
											this,
											". All retries have failed for this transaction..");
							if (redoCounter == (ProxyFactoryAbstract
									.getRedoRetry()) - 1) {
								throw se;
							}
							reDo = true;
						}
					} else {
						throw se;
					}
				} catch (Exception ex) {

					e = ex;

					// Named k because key already holds the result in this method.
					String k = ((e.getMessage() == null) ? "" : e.getMessage()
							.toUpperCase());

					if (k.indexOf(DB_DEADLOCK_FAILURE) >= 0
							|| k.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| k.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {

						if (retryCounter < MAX_RETRY - 1) {
							retry = true;
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retryCounter + 1)
													+ " times.");
						} else {
							retry = false;
							EventLog
									.logException(
											e,
											this,
											". All retries have failed for this transaction..");
							if (redoCounter == (ProxyFactoryAbstract
									.getRedoRetry()) - 1) {
								throw ex;
							}
							reDo = true;
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return key;
	}

	/**
	 * Saves a single step and returns the port's long result. It works like
	 * saveRuntimeActivitySet, with the step object fixed for the server instead of the set.
	 */
	@Override
	public long saveRuntimeActivitySetStep(
			DRuntimeActivitySetStep runtimeActivitySetStep,
			DTimestamp timestamp, String dbi, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}
		long key = 0;
		boolean reDo = true;
		AlleviaServerException se = null;
		Exception e = null;
		for (int redoCounter = -1; reDo == true
				&& (redoCounter < ProxyFactoryAbstract.getRedoRetry()); redoCounter++) {
			reDo = false;
			if (redoCounter != -1) { // it is redo
				long redoRetrySleep = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoCounter + 1)
										+ " times.("
										+ (redoRetrySleep)
										+ ","
										+ (ProxyFactoryAbstract
												.getRedoRetry()) + ")");
				try {
					Thread.sleep(redoRetrySleep);
				} catch (InterruptedException e1) {

					e1.printStackTrace();
				}

			}

			boolean retry = true;
			for (int retryCounter = 0; retry == true
					&& retryCounter < MAX_RETRY; retryCounter++) {
				retry = false;
				key = 0;
				se = null;
				e = null;
				try {
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(runtimeActivitySetStep);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					// On success, retry and reDo are both false, so both loops end and this value
					// is returned.
					key = port.saveRuntimeActivitySetStep(
							runtimeActivitySetStep, timestamp, dbi, trxInfo);

				} catch (com.allevia.plantops.common.services.activitysethandling.AlleviaServerException en) {

					se = en.getFaultInfo();
					e = se;
					String messageID = se.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}

					if (messageID.equalsIgnoreCase("0501")
							|| messageID.equalsIgnoreCase("0502")) {
						if (retryCounter < MAX_RETRY - 1) {
							retry = true;
							EventLog
									.logException(
											se,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retryCounter + 1)
													+ " time(s).");
						} else {
							retry = false;
							EventLog
									.logException(
											se,
											this,
											". All retries have failed for this transaction..");
							if (redoCounter == (ProxyFactoryAbstract
									.getRedoRetry()) - 1) {
								throw se;
							}
							reDo = true;
						}
					} else {
						throw se;
					}
				} catch (Exception ex) {

					e = ex;
					// key1 avoids clashing with the key result variable.
					String key1 = ((e.getMessage() == null) ? "" : e
							.getMessage().toUpperCase());

					if (key1.indexOf(DB_DEADLOCK_FAILURE) >= 0
							|| key1.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| key1.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {

						if (retryCounter < MAX_RETRY - 1) {
							retry = true;
							EventLog
									.logException(
											e,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retryCounter + 1)
													+ " times.");
						} else {
							retry = false;
							EventLog
									.logException(
											e,
											this,
											". All retries have failed for this transaction..");
							if (redoCounter == (ProxyFactoryAbstract
									.getRedoRetry()) - 1) {
								throw ex;
							}
							reDo = true;
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return key;
	}

	/**
	 * Get a random number between the minimum and maximum elapse retry time
	 * 
	 * @return random long
	 */
	private static long getRandomInteger() {
		// Both bounds are read from ProxyFactoryAbstract on each call, so each redo pause uses the
		// values current at that moment.
		long start = ProxyFactoryAbstract.getMinElapseRetryTime();
		long end = ProxyFactoryAbstract.getMaxElapseRetryTime();
		Random ran = new Random();
		// Equal bounds are allowed: the range is then 1, the fraction is always 0, and the pause
		// is exactly that value.
		if (start > end) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		// get the range
		long range = end - start + 1;
		// compute a fraction of the range, 0 <= frac < range
		long fraction = (long) (range * ran.nextDouble());
		// Example: a minimum of 200 and a maximum of 600 give a range of 401. A draw of 0.25 gives
		// a fraction of 100 and a pause of 300, and the largest draw below 1 gives 400 and
		// therefore 600, so both ends are reachable.
		long randomNumber = (fraction + start);
		return randomNumber;
	}

}
