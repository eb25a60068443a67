/*
 * Adapts the Compatibility service interface to a generated JAX-WS port for lot, unit, box,
 * carrier and work-order calls: location changes, start and complete at an operation, and lot
 * lookups. _login builds the port from the stored URL, puts the user name and password into its
 * request context, and sets the loggedIn flag that every service method checks first; _logout
 * clears that flag. Each service method follows one pattern. It prepares its request objects with
 * FixArrayWithNullElement, calls the matching port method, and passes the reply back through
 * FixArrayWithNullElement. A failure is rethrown at once unless its message id or message text
 * marks it as retryable. getRandomInteger supplies the pause before each redo round, and
 * ProxyFactoryAbstract supplies the pause bounds and the redo count.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DCompatibilityLot;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.Compatibility;
import com.allevia.plantops.coreserver.sessionbeans.compatibility.CompatibilityBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;
import java.net.URL;
import java.util.Random;

import javax.xml.ws.BindingProvider;

/**
 * SOAP proxy for the compatibility service. Each call is re-executed on database
 * deadlock / timeout failures, first in an inner retry loop and then in an outer
 * redo loop with a random wait between rounds.
 */
public class CompatibilitySOAPImpl implements Compatibility, IServiceSOAPImpl {

	/**
	 * Attempts allowed per redo round. It is static but not final, so a change made anywhere
	 * applies to every instance and every method. The last-attempt test is written as count <
	 * MAX_RETRY - 1, so with 4 it is the fourth retryable failure in a round that may be rethrown.
	 */
	private static int MAX_RETRY = 4;

	/**
	 * Endpoint address kept as plain text. It is only parsed in _login, so a malformed value
	 * surfaces there as a MalformedURLException, not in the constructor.
	 */
	private String url;

	/**
	 * Gate read at the top of every service method. Calls made before _login, or after _logout,
	 * fail with a RuntimeException before any logging, sleeping or remote work.
	 */
	private boolean loggedIn = false;
	/**
	 * Same object as port, viewed as a BindingProvider so that credentials can be placed in its
	 * request context.
	 */
	private BindingProvider stub;
	/**
	 * Generated web-service port. Its type differs from the Compatibility interface this class
	 * implements, so it needs its full name; the port's fault class is caught by full name in each
	 * method for the same reason.
	 */
	private com.allevia.plantops.common.services.compatibility.Compatibility port;

	/**
	 * The fragments are upper-case because every caught message is upper-cased before the indexOf
	 * checks, which makes the match case-insensitive. A fragment found anywhere in the message
	 * counts as a match.
	 */
	protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
	protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
	protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

	/**
	 * Only records the URL. No service, port or credentials exist until _login is called, and
	 * loggedIn stays false until then.
	 */
	public CompatibilitySOAPImpl(String url) throws Exception {
		this.url = url;
	}

	/**
	 * Builds a fresh service and port from the stored URL on every call, so a second call replaces
	 * the earlier port and credentials. The user name and password go in as the standard
	 * BindingProvider properties, which JAX-WS sends as HTTP basic authentication. loggedIn is set
	 * only after every earlier step has succeeded, so a bad URL or a failure to create the service
	 * leaves the proxy logged out.
	 */
	@Override
	public void _login(String user, String password) throws Exception {
		URL location = new URL(this.url);
		CompatibilityBeanService service = new CompatibilityBeanService(location);

		port = service.getCompatibilityBeanPort();
		stub = (BindingProvider) port;
		stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, user);
		stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);
		loggedIn = true;
	}

	/**
	 * Drops the stub reference and clears the flag, making no remote call. port still refers to
	 * the old proxy object, but the loggedIn check keeps every service method from reaching it
	 * until _login runs again.
	 */
	@Override
	public void _logout() throws Exception {
		stub = null;
		loggedIn = false;
	}

	/**
	 * Moves a lot to the given location id, using the retry pattern shared by every service method
	 * here. Total attempts are MAX_RETRY per round times getRedoRetry() + 1 rounds. With a redo
	 * retry of 2, rounds run at txLoggingCount -1, 0 and 1, giving up to 12 port calls. A
	 * non-retryable failure is rethrown at once. A retryable one is rethrown only on the last
	 * attempt of the last round. Each attempt resends the same argument objects.
	 */
	@Override
	public DCompatibilityLot changeLocationForLot(long id, long location, String comment, DTimestamp timestamp,
			String screenName, short alarmNotification, DTrxInfo trxInfo) throws AlleviaServerException {

		// Checked before anything else, so a proxy that is not logged in never logs, sleeps or
		// calls the port.
		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		DCompatibilityLot retVal = null;
		Exception lastExcept = null;

		// Starts at -1 to mark the first round, which runs with no pause and no redo log. It goes
		// up by one after each round, and the last round is the one where it equals getRedoRetry()
		// - 1.
		int txLoggingCount = -1;
		// getRedoRetry() is called afresh on each check here and again in each catch block, not
		// cached in a local. The loop ends as soon as executed is true or the round limit is
		// reached.
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			// Only redo rounds pause. lastExcept is already set when this branch runs, because a
			// round can only end without success after at least one caught exception.
			if (txLoggingCount != -1) {
				// The wait comes from getRandomInteger outside any try, so an
				// IllegalArgumentException for inverted bounds leaves this method directly, not
				// through the retry handling.
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					// If the sleep is interrupted, the stack trace is printed and the round goes
					// ahead at once. Thread.sleep clears the interrupt flag when it throws, and
					// nothing here sets it again.
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			// count restarts at 0 in each round, so the "being re-executed" number in the log
			// counts attempts within the current round only.
			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					// Both request objects go through the server-side fix before every attempt,
					// retries included, not once before the loops.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// A SOAP fault from the service arrives as the generated
					// AlleviaServerException wrapper handled by the first catch. Any other
					// failure, checked or unchecked, falls to the generic catch.
					retVal = this.port.changeLocationForLot(id, location, comment, timestamp, screenName,
							alarmNotification, trxInfo);
					
					// The reply goes through the client-side fix, which returns an Object that the
					// next line converts back to the reply type.
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// The fixed value is cast to the reply's runtime class. If either the reply or
					// the fixed value is null, null is stored. A ClassCastException from the cast
					// lands in the generic catch below.
					retVal = (retVal != null && obj != null) ? retVal.getClass().cast(obj) : null;

					// Set last in the try, so a failure in the client fix or in the cast leaves it
					// false. The loops then continue only if that failure counts as retryable.
					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					// getFaultInfo unwraps the service's own AlleviaServerException. That inner
					// object, not the SOAP wrapper, is what gets logged, stored in lastExcept and
					// rethrown.
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					// A null message id becomes empty so that the comparisons below cannot fail on
					// null. An empty id matches neither code, so it is rethrown.
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					// Only message ids 0501 and 0502 are retried, compared ignoring case; every
					// other fault id ends the call at once. The whole id must match, so "501" or "
					// 0501" is not retried.
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						// With MAX_RETRY at 4, counts 0 to 2 log a re-execution and loop again.
						// Count 3 is the round's last attempt and takes the else branch.
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							// The fault is thrown only in the final round. In earlier rounds this
							// attempt ends the inner loop, and the outer loop starts a redo round
							// with a pause.
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						// Thrown from inside a catch clause, so the sibling catch (Exception e)
						// below does not intercept it; it leaves the method directly.
						throw exception;
					}
				} catch (Exception e) {
					// Reached for anything else thrown in the try, including runtime exceptions
					// from the port, from either fix call or from the cast.
					lastExcept = e;
					// A null message becomes empty, so it matches no fragment and the exception is
					// rethrown.
					String msg = e.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					// Retryable when the upper-cased message contains any of the three fragments.
					// For example, "Database dead lock detected" becomes "DATABASE DEAD LOCK
					// DETECTED" and matches the first fragment.
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// Same last-round rule as the fault branch: in earlier rounds the
							// failure is swallowed here and the outer loop provides the next
							// chance.
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						// A non-matching exception is rethrown at once, with no retry log entry
						// and no further attempts.
						throw e;
					}
				}
				// Also runs after a success. That is harmless, because executed ends the loop at
				// the next check.
				count++;
			}
			// Incremented once per finished round, whether it succeeded or not. The outer
			// condition tests executed first, so a success stops any further rounds.
			txLoggingCount++;
		}
		// After a successful call this holds the fixed reply, or null when the service or the
		// client fix returned null.
		return retVal;

	}

	/**
	 * Unit counterpart of changeLocationForLot. It uses the same login check, round and attempt
	 * counters, retry rules and null handling, but sends no location id and returns a DUnit reply.
	 */
	@Override
	public DUnit changeLocationForUnit(long id, String comment, DTimestamp timestamp, String screenName,
			short alarmNotification, DTrxInfo trxInfo) throws AlleviaServerException {

		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		DUnit retVal = null;
		Exception lastExcept = null;

		int txLoggingCount = -1;
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			if (txLoggingCount != -1) {
				// Example of the pause: if the bounds were 500 and 1500, getRandomInteger would
				// return a value from 500 to 1500 inclusive. The same value is written into this
				// redo log line next to the redo limit.
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// id, comment, screenName and alarmNotification pass through unchanged. Only
					// timestamp and trxInfo went through the server-side fix above.
					retVal = this.port.changeLocationForUnit(id, comment, timestamp, screenName, alarmNotification,
							trxInfo);
					
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && obj != null) ? retVal.getClass().cast(obj) : null;

					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							// Trace with getRedoRetry() of 1. Round -1 fails four times without
							// throwing, and txLoggingCount becomes 0. A redo round then sleeps and
							// tries four more times, and this check is true on its fourth failure,
							// so at most eight calls are made.
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						throw exception;
					}
				} catch (Exception e) {
					lastExcept = e;
					String msg = e.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// A failure matched by message text follows the same count and
							// last-round rules as a fault matched by message id.
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				count++;
			}
			txLoggingCount++;
		}
		// A DUnit whose client fix produced null is returned as null rather than as the raw port
		// reply.
		return retVal;

	}

	/**
	 * Clears a lot's location with the same two-level retry as the other methods. It takes the
	 * location id but no comment.
	 */
	@Override
	public DCompatibilityLot clearLocationForLot(long id, long location, DTimestamp timestamp, String screenName,
			short alarmNotification, DTrxInfo trxInfo) throws AlleviaServerException {

		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		DCompatibilityLot retVal = null;
		Exception lastExcept = null;

		// With getRedoRetry() of 0, the outer loop runs once, at -1. The last-round test -1 == -1
		// then holds, so the fourth retryable failure throws with no redo round and no pause.
		int txLoggingCount = -1;
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			if (txLoggingCount != -1) {
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// The location id is sent again on every attempt. Nothing here re-reads the
					// lot between attempts.
					retVal = this.port.clearLocationForLot(id, location, timestamp, screenName, alarmNotification,
							trxInfo);
					
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && obj != null) ? retVal.getClass().cast(obj) : null;

					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					// Same id rule as the other methods: the whole id is compared, so "501" or
					// "0501 " is treated as non-retryable.
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							// In the final round, the fourth 0501 or 0502 fault is the exception
							// the caller receives.
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						throw exception;
					}
				} catch (Exception e) {
					lastExcept = e;
					String msg = e.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				count++;
			}
			txLoggingCount++;
		}
		// The returned lot is the one produced by the last, successful attempt; results of failed
		// attempts are never kept.
		return retVal;

	}

	/**
	 * Unit version of clearLocationForLot. It takes neither a location nor a comment, but shares
	 * the retry logic and reply handling.
	 */
	@Override
	public DUnit clearLocationForUnit(long id, DTimestamp timestamp, String screenName, short alarmNotification,
			DTrxInfo trxInfo) throws AlleviaServerException {

		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		DUnit retVal = null;
		Exception lastExcept = null;

		int txLoggingCount = -1;
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			if (txLoggingCount != -1) {
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			// Each round allows MAX_RETRY attempts again; the inner budget is not shared across
			// rounds.
			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// Only five arguments reach the port, and the two request objects among them
					// were fixed just above.
					retVal = this.port.clearLocationForUnit(id, timestamp, screenName, alarmNotification, trxInfo);
					
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && obj != null) ? retVal.getClass().cast(obj) : null;

					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							// The throw test compares against getRedoRetry() as it is returned
							// now, not as it was when the loop began.
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						throw exception;
					}
				} catch (Exception e) {
					// lastExcept keeps the latest failure, so the next redo round's log entry
					// shows the error that caused it.
					lastExcept = e;
					String msg = e.getMessage();
					if (msg == null) {
						msg = "";
					} else {
						msg = msg.toUpperCase();
					}
					if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				count++;
			}
			txLoggingCount++;
		}
		return retVal;

	}

	/**
	 * Completes a box at the named operation. The parameter msg is forwarded to the port
	 * unchanged, so the exception text below uses a separate local named exmsg; a local named msg
	 * would clash with the parameter and not compile.
	 */
	@Override
	public DBox completeAtOperationForBox(long id, String operationName, String screenName, boolean incrementCapacity,
			DTimestamp timestamp, String msg, short alarmNotification, DTrxInfo trxInfo) throws AlleviaServerException {

		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		DBox retVal = null;
		Exception lastExcept = null;

		int txLoggingCount = -1;
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			if (txLoggingCount != -1) {
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// incrementCapacity and msg are forwarded unchanged on every attempt. Only
					// timestamp and trxInfo pass through the server-side fix.
					retVal = this.port.completeAtOperationForBox(id, operationName, screenName, incrementCapacity,
							timestamp, msg, alarmNotification, trxInfo);
					
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && obj != null) ? retVal.getClass().cast(obj) : null;

					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							// Reached in earlier rounds too, but the throw happens only when
							// txLoggingCount equals getRedoRetry() - 1.
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						throw exception;
					}
				} catch (Exception e) {
					lastExcept = e;
					// Holds the exception text. A null message becomes empty and therefore
					// non-retryable.
					String exmsg = e.getMessage();
					if (exmsg == null) {
						exmsg = "";
					} else {
						exmsg = exmsg.toUpperCase();
					}
					if (exmsg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || exmsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| exmsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				count++;
			}
			txLoggingCount++;
		}
		// Returns the fixed DBox, or null if the port or the client fix gave null.
		return retVal;

	}

	/**
	 * Carrier counterpart of completeAtOperationForBox, with the same arguments and retry
	 * handling. It returns the fixed DCarrier reply.
	 */
	@Override
	public DCarrier completeAtOperationForCarrier(long id, String operationName, String screenName,
			boolean incrementCapacity, DTimestamp timestamp, String msg, short alarmNotification, DTrxInfo trxInfo)
			throws AlleviaServerException {

		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		DCarrier retVal = null;
		Exception lastExcept = null;

		int txLoggingCount = -1;
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			if (txLoggingCount != -1) {
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// The same argument objects, including the fixed timestamp and trxInfo, are
					// reused for every attempt.
					retVal = this.port.completeAtOperationForCarrier(id, operationName, screenName, incrementCapacity,
							timestamp, msg, alarmNotification, trxInfo);
					
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && obj != null) ? retVal.getClass().cast(obj) : null;

					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							// In earlier rounds this branch logs and falls through to count++.
							// That makes count equal MAX_RETRY and ends the inner loop without
							// success.
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						throw exception;
					}
				} catch (Exception e) {
					lastExcept = e;
					String exmsg = e.getMessage();
					if (exmsg == null) {
						exmsg = "";
					} else {
						exmsg = exmsg.toUpperCase();
					}
					if (exmsg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || exmsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| exmsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				count++;
			}
			txLoggingCount++;
		}
		// Holds a DCarrier only after a successful attempt. Failures that were not thrown leave
		// the earlier value, null.
		return retVal;

	}

	/**
	 * Lot version of the completion call. Besides the box arguments it sends nodeId and the
	 * BigDecimal qtyToComplete, both forwarded untouched.
	 */
	@Override
	public DCompatibilityLot completeAtOperationForLot(long id, long nodeId, BigDecimal qtyToComplete,
			String operationName, String screenName, boolean incrementCapacity, DTimestamp timestamp, String msg,
			short alarmNotification, DTrxInfo trxInfo) throws AlleviaServerException {

		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		DCompatibilityLot retVal = null;
		Exception lastExcept = null;

		int txLoggingCount = -1;
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			if (txLoggingCount != -1) {
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// qtyToComplete goes through neither fix call; only timestamp and trxInfo were
					// passed through the server-side fix.
					retVal = this.port.completeAtOperationForLot(id, nodeId, qtyToComplete, operationName, screenName,
							incrementCapacity, timestamp, msg, alarmNotification, trxInfo);
					
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && obj != null) ? retVal.getClass().cast(obj) : null;

					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							// The thrown object is the unwrapped fault from getFaultInfo, matching
							// the declared AlleviaServerException.
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						throw exception;
					}
				} catch (Exception e) {
					lastExcept = e;
					String exmsg = e.getMessage();
					if (exmsg == null) {
						exmsg = "";
					} else {
						exmsg = exmsg.toUpperCase();
					}
					if (exmsg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || exmsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| exmsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				count++;
			}
			txLoggingCount++;
		}
		// Returns the lot as fixed and cast by the client step, or null.
		return retVal;

	}

	/**
	 * Completes a work order at an operation, with the same argument list as the box and carrier
	 * versions. The reply is a DWorkOrder.
	 */
	@Override
	public DWorkOrder completeAtOperationForOrder(long id, String operationName, String screenName,
			boolean incrementCapacity, DTimestamp timestamp, String msg, short alarmNotification, DTrxInfo trxInfo)
			throws AlleviaServerException {

		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		DWorkOrder retVal = null;
		Exception lastExcept = null;

		int txLoggingCount = -1;
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			if (txLoggingCount != -1) {
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// The order id and operation name are sent as given; nothing here checks them
					// before the remote call.
					retVal = this.port.completeAtOperationForOrder(id, operationName, screenName, incrementCapacity,
							timestamp, msg, alarmNotification, trxInfo);
					
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && obj != null) ? retVal.getClass().cast(obj) : null;

					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						throw exception;
					}
				} catch (Exception e) {
					lastExcept = e;
					String exmsg = e.getMessage();
					if (exmsg == null) {
						exmsg = "";
					} else {
						exmsg = exmsg.toUpperCase();
					}
					// A message containing java.lang.IllegalStateException, in any case, also
					// counts as retryable, alongside the two database fragments.
					if (exmsg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || exmsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| exmsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				count++;
			}
			txLoggingCount++;
		}
		// Returns the fixed DWorkOrder from the successful attempt.
		return retVal;

	}

	/**
	 * Unit completion call, with the same flow as completeAtOperationForOrder. A null reply from
	 * the port skips the cast and is returned as null.
	 */
	@Override
	public DUnit completeAtOperationForUnit(long id, String operationName, String screenName, boolean incrementCapacity,
			DTimestamp timestamp, String msg, short alarmNotification, DTrxInfo trxInfo) throws AlleviaServerException {

		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		DUnit retVal = null;
		Exception lastExcept = null;

		int txLoggingCount = -1;
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			if (txLoggingCount != -1) {
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// The unit id is sent on each attempt together with the fixed timestamp and
					// trxInfo.
					retVal = this.port.completeAtOperationForUnit(id, operationName, screenName, incrementCapacity,
							timestamp, msg, alarmNotification, trxInfo);
					
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && obj != null) ? retVal.getClass().cast(obj) : null;

					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							// The same last-round test applies here as in every other method.
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						throw exception;
					}
				} catch (Exception e) {
					lastExcept = e;
					String exmsg = e.getMessage();
					if (exmsg == null) {
						exmsg = "";
					} else {
						exmsg = exmsg.toUpperCase();
					}
					if (exmsg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || exmsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| exmsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				count++;
			}
			txLoggingCount++;
		}
		return retVal;

	}

	/**
	 * Reads one lot by numeric id in the given view. Only readInfo goes through the server-side
	 * fix, because there is no timestamp or trxInfo. Reads use the same retry and redo rules as
	 * the updating calls.
	 */
	@Override
	public DCompatibilityLot getLotByKey(long id, short view, DReadInfo readInfo) throws AlleviaServerException {

		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		DCompatibilityLot retVal = null;
		Exception lastExcept = null;

		int txLoggingCount = -1;
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			if (txLoggingCount != -1) {
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					// readInfo is the only request object fixed before each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					retVal = this.port.getLotByKey(id, view, readInfo);
					
					// The lot read back passes through the client fix like any updating reply.
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && obj != null) ? retVal.getClass().cast(obj) : null;

					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							// A read that keeps failing with 0501 or 0502 throws only in the final
							// round, after its redo pauses.
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						throw exception;
					}
				} catch (Exception e) {
					lastExcept = e;
					String exmsg = e.getMessage();
					if (exmsg == null) {
						exmsg = "";
					} else {
						exmsg = exmsg.toUpperCase();
					}
					if (exmsg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || exmsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| exmsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				count++;
			}
			txLoggingCount++;
		}
		return retVal;

	}

	/**
	 * Same as getLotByKey, except the lot is looked up by the String id argument.
	 */
	@Override
	public DCompatibilityLot getLotByName(String id, short view, DReadInfo readInfo) throws AlleviaServerException {

		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		DCompatibilityLot retVal = null;
		Exception lastExcept = null;

		int txLoggingCount = -1;
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			if (txLoggingCount != -1) {
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					// The name is sent as given; this method does not check it for null or empty.
					retVal = this.port.getLotByName(id, view, readInfo);
					
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && obj != null) ? retVal.getClass().cast(obj) : null;

					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							// The final-round throw ends the read with the unwrapped fault.
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						throw exception;
					}
				} catch (Exception e) {
					lastExcept = e;
					String exmsg = e.getMessage();
					if (exmsg == null) {
						exmsg = "";
					} else {
						exmsg = exmsg.toUpperCase();
					}
					if (exmsg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || exmsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| exmsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				count++;
			}
			txLoggingCount++;
		}
		// Returns the fixed lot from the successful read.
		return retVal;

	}

	/**
	 * Counts the lots matching searchFilter. The result is a primitive long, so it starts at 0 and
	 * skips the client-side fix. Both the filter and readInfo are fixed before each attempt.
	 */
	@Override
	public long getLotCount(DFilter searchFilter, DReadInfo readInfo) throws AlleviaServerException {

		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		// Stays 0 unless a port call succeeds.
		long retVal = 0;
		Exception lastExcept = null;

		int txLoggingCount = -1;
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			if (txLoggingCount != -1) {
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(searchFilter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					// Assigned directly from the port; a primitive reply needs no null check or
					// cast.
					retVal = this.port.getLotCount(searchFilter, readInfo);

					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							// A count that keeps failing is thrown in the final round like any
							// other call.
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						throw exception;
					}
				} catch (Exception e) {
					lastExcept = e;
					String exmsg = e.getMessage();
					if (exmsg == null) {
						exmsg = "";
					} else {
						exmsg = exmsg.toUpperCase();
					}
					if (exmsg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || exmsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| exmsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				count++;
			}
			txLoggingCount++;
		}
		// Returns the count from the successful attempt.
		return retVal;

	}

	/**
	 * Returns the lots matching searchFilter in the given view as an array. Both searchFilter and
	 * readInfo are fixed before every attempt.
	 */
	@Override
	public DCompatibilityLot[] getLots(DFilter searchFilter, short view, DReadInfo readInfo)
			throws AlleviaServerException {

		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		DCompatibilityLot[] retVal = null;
		Exception lastExcept = null;

		int txLoggingCount = -1;
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			if (txLoggingCount != -1) {
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(searchFilter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					// The array comes straight from the port before the client fix.
					retVal = this.port.getLots(searchFilter, view, readInfo);
					
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// For an array reply, getClass() is DCompatibilityLot[].class, so the fixed
					// Object is cast back to that array type. A null array gives null.
					retVal = (retVal != null && obj != null) ? retVal.getClass().cast(obj) : null;


					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						throw exception;
					}
				} catch (Exception e) {
					lastExcept = e;
					String exmsg = e.getMessage();
					if (exmsg == null) {
						exmsg = "";
					} else {
						exmsg = exmsg.toUpperCase();
					}
					if (exmsg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || exmsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| exmsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				count++;
			}
			txLoggingCount++;
		}
		// Returns the fixed array, or null if the port or the fix gave null.
		return retVal;

	}

	/**
	 * Finds a unit by name and starts it at the named operation with the given recipe, in one port
	 * call. It takes a user argument where the id-based start methods take a screen name.
	 */
	@Override
	public DUnit getUnitAndStartAtOperation(String unitName, String operationName, String recipeName,
			boolean ignoreDataCollection, DTimestamp timestamp, String user, short alarmNotification, DTrxInfo trxInfo)
			throws AlleviaServerException {

		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		DUnit retVal = null;
		Exception lastExcept = null;

		int txLoggingCount = -1;
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			if (txLoggingCount != -1) {
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// All string arguments go to the port unchanged; only timestamp and trxInfo
					// were fixed first.
					retVal = this.port.getUnitAndStartAtOperation(unitName, operationName, recipeName,
							ignoreDataCollection, timestamp, user, alarmNotification, trxInfo);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && obj != null) ? retVal.getClass().cast(obj) : null;

					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							// On the final round this rethrows, so the caller sees the fault
							// without any further attempts.
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						throw exception;
					}
				} catch (Exception e) {
					lastExcept = e;
					String exmsg = e.getMessage();
					if (exmsg == null) {
						exmsg = "";
					} else {
						exmsg = exmsg.toUpperCase();
					}
					if (exmsg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || exmsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| exmsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				count++;
			}
			txLoggingCount++;
		}
		// Returns the unit produced by the combined lookup-and-start call.
		return retVal;

	}

	/**
	 * Starts a box at an operation. ignoreDataCollection is forwarded as it is on every attempt.
	 */
	@Override
	public DBox startAtOperationForBox(long id, String operationName, boolean ignoreDataCollection,
			DTimestamp timestamp, String screenName, short alarmNotification, DTrxInfo trxInfo)
			throws AlleviaServerException {

		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		DBox retVal = null;
		Exception lastExcept = null;

		int txLoggingCount = -1;
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			if (txLoggingCount != -1) {
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// The call is repeated as a whole on each retry, with the same arguments.
					retVal = this.port.startAtOperationForBox(id, operationName, ignoreDataCollection, timestamp,
							screenName, alarmNotification, trxInfo);
					
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && obj != null) ? retVal.getClass().cast(obj) : null;

					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							// A final-round retryable fault is thrown after its log entry "All
							// retries have failed".
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						throw exception;
					}
				} catch (Exception e) {
					lastExcept = e;
					String exmsg = e.getMessage();
					if (exmsg == null) {
						exmsg = "";
					} else {
						exmsg = exmsg.toUpperCase();
					}
					if (exmsg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || exmsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| exmsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				count++;
			}
			txLoggingCount++;
		}
		// Returns the fixed DBox.
		return retVal;

	}

	/**
	 * Carrier version of startAtOperationForBox, with identical arguments and retry handling.
	 */
	@Override
	public DCarrier startAtOperationForCarrier(long id, String operationName, boolean ignoreDataCollection,
			DTimestamp timestamp, String screenName, short alarmNotification, DTrxInfo trxInfo)
			throws AlleviaServerException {

		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		DCarrier retVal = null;
		Exception lastExcept = null;

		int txLoggingCount = -1;
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			if (txLoggingCount != -1) {
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// Same argument order as the box start call.
					retVal = this.port.startAtOperationForCarrier(id, operationName, ignoreDataCollection, timestamp,
							screenName, alarmNotification, trxInfo);
					
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && obj != null) ? retVal.getClass().cast(obj) : null;

					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						throw exception;
					}
				} catch (Exception e) {
					lastExcept = e;
					String exmsg = e.getMessage();
					if (exmsg == null) {
						exmsg = "";
					} else {
						exmsg = exmsg.toUpperCase();
					}
					if (exmsg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || exmsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| exmsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// Thrown only on the last attempt of the last round, after everything
							// else has failed.
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				count++;
			}
			txLoggingCount++;
		}
		// Returns the fixed DCarrier.
		return retVal;

	}

	/**
	 * Starts part of a lot at an operation. nodeId and the BigDecimal qtyToStart are sent
	 * unchanged with the usual request objects.
	 */
	@Override
	public DCompatibilityLot startAtOperationForLot(long id, long nodeId, BigDecimal qtyToStart, String operationName,
			boolean ignoreDataCollection, DTimestamp timestamp, String screenName, short alarmNotification,
			DTrxInfo trxInfo) throws AlleviaServerException {

		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		DCompatibilityLot retVal = null;
		Exception lastExcept = null;

		int txLoggingCount = -1;
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			if (txLoggingCount != -1) {
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// qtyToStart is not passed through any fix; only timestamp and trxInfo are.
					retVal = this.port.startAtOperationForLot(id, nodeId, qtyToStart, operationName,
							ignoreDataCollection, timestamp, screenName, alarmNotification, trxInfo);
					
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && obj != null) ? retVal.getClass().cast(obj) : null;

					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						throw exception;
					}
				} catch (Exception e) {
					lastExcept = e;
					String exmsg = e.getMessage();
					if (exmsg == null) {
						exmsg = "";
					} else {
						exmsg = exmsg.toUpperCase();
					}
					if (exmsg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || exmsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| exmsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// Same rule: earlier rounds swallow the last failure and let the outer
							// loop redo the call.
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				count++;
			}
			txLoggingCount++;
		}
		// Returns the fixed lot.
		return retVal;

	}

	/**
	 * Starts a work order at an operation, with the same argument list as the other id-based start
	 * methods.
	 */
	@Override
	public DWorkOrder startAtOperationForOrder(long id, String operationName, boolean ignoreDataCollection,
			DTimestamp timestamp, String screenName, short alarmNotification, DTrxInfo trxInfo)
			throws AlleviaServerException {

		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		DWorkOrder retVal = null;
		Exception lastExcept = null;

		int txLoggingCount = -1;
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			if (txLoggingCount != -1) {
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// The order id and flags are resent on each attempt.
					retVal = this.port.startAtOperationForOrder(id, operationName, ignoreDataCollection, timestamp, screenName,
							alarmNotification, trxInfo);
					
					// The client fix runs before the cast, as in every other method that returns
					// an object.
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);					
					retVal = (retVal != null && obj != null) ? retVal.getClass().cast(obj) : null;

					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						throw exception;
					}
				} catch (Exception e) {
					lastExcept = e;
					String exmsg = e.getMessage();
					if (exmsg == null) {
						exmsg = "";
					} else {
						exmsg = exmsg.toUpperCase();
					}
					if (exmsg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || exmsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| exmsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// The final-round throw passes the caught exception on unchanged.
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				count++;
			}
			txLoggingCount++;
		}
		// Returns the fixed DWorkOrder.
		return retVal;

	}

	/**
	 * Unit version of the start call, matching startAtOperationForOrder in flow.
	 */
	@Override
	public DUnit startAtOperationForUnit(long id, String operationName, boolean ignoreDataCollection,
			DTimestamp timestamp, String screenName, short alarmNotification, DTrxInfo trxInfo)
			throws AlleviaServerException {

		if (this.loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean executed = false;
		DUnit retVal = null;
		Exception lastExcept = null;

		int txLoggingCount = -1;
		while (!executed && txLoggingCount < ProxyFactoryAbstract.getRedoRetry()) {

			if (txLoggingCount != -1) {
				long waitDuration = getRandomInteger();
				EventLog.logException(lastExcept, this, " Please ignore this error. This transaction is redo retry "
						+ (txLoggingCount + 1) + " times.(" + waitDuration + "," + ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			int count = 0;
			while (!executed && count < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// A null reply from the port becomes null after the next two lines.
					retVal = this.port.startAtOperationForUnit(id, operationName, ignoreDataCollection, timestamp, screenName,
							alarmNotification, trxInfo);
					
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && obj != null) ? retVal.getClass().cast(obj) : null;

					executed = true;
				} catch (com.allevia.plantops.common.services.compatibility.AlleviaServerException e) {
					AlleviaServerException exception = e.getFaultInfo();
					lastExcept = exception;
					String code = exception.getDError().getMessageId();
					if (code == null)
						code = "";
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(exception, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " time(s).");
						} else {
							EventLog.logException(exception, this,
									". All retries have failed for this transaction..");
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exception;
						}
					} else {
						throw exception;
					}
				} catch (Exception e) {
					lastExcept = e;
					String exmsg = e.getMessage();
					if (exmsg == null) {
						exmsg = "";
					} else {
						exmsg = exmsg.toUpperCase();
					}
					if (exmsg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || exmsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| exmsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this,
									". Please ignore this error. This transaction is being re-executed " + (count + 1)
											+ " times.");
						} else {
							EventLog.logException(e, this,
									". All retries have failed for this transaction..");
							// The same final-round rule applies here as in every method above.
							if (txLoggingCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
				count++;
			}
			txLoggingCount++;
		}
		// Returns the fixed DUnit from the successful attempt.
		return retVal;

	}

	/**
	 * Picks a pause length uniformly from the inclusive range of the minimum and maximum read from
	 * ProxyFactoryAbstract on each call. Its only use is as a Thread.sleep argument, so the value
	 * is in milliseconds.
	 */
	private static long getRandomInteger() {
		long minElapseRetryTime = ProxyFactoryAbstract.getMinElapseRetryTime();
		long maxElapseRetryTime = ProxyFactoryAbstract.getMaxElapseRetryTime();

		// A new Random, seeded by its no-argument constructor, is created on each call.
		Random r = new Random();

		// Thrown before any sleep. The caller calls this outside its try blocks, so the exception
		// ends the service call.
		if (minElapseRetryTime > maxElapseRetryTime) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		// get the range, both limits inclusive
		long range = maxElapseRetryTime - minElapseRetryTime + 1;
		// compute a fraction of the range, 0 <= frac < range
		long fraction = (long) (range * r.nextDouble());
		// Example: min 100 and max 300 give a range of 201. nextDouble 0.5 gives a fraction of 100
		// and a wait of 200. nextDouble just under 1 gives 200 and a wait of 300. With min equal
		// to max the range is 1, so min is always returned.
		long randomNumber = (fraction + minElapseRetryTime);
		return randomNumber;
	}
}
