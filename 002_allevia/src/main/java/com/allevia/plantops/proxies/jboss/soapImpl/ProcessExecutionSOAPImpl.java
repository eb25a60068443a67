/*
 * Forwards every ProcessExecution operation to a JAX-WS port that _login creates, and wraps each
 * remote call in the same two-level retry scheme. Each service method first requires the loggedIn
 * flag. It then passes its data-object and array arguments through
 * FixArrayWithNullElement.fixObjectArraysAttributesForServer, calls the port, and passes any
 * object reply through fixObjectArraysAttributesForClient before returning it. A failure is
 * retried when a server fault carries message ID 0501 or 0502, or when another exception's
 * upper-cased message contains one of the three marker constants at the end of the class; anything
 * else is rethrown at once. Up to MAX_RETRY attempts run per round, extra rounds come from
 * ProxyFactoryAbstract.getRedoRetry(), and a random sleep from getRandomInteger separates the
 * rounds.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DCreationSublotInfo;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.dataobjects.DOrderStepReturnData;
import com.allevia.plantops.common.dataobjects.DOrderStepReturnDeltaRefresh;
import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSourceSublotInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTransactionProduceParam;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ProcessExecution;
import com.allevia.plantops.coreserver.sessionbeans.processexecution.ProcessExecutionBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;
import java.util.Random;

import javax.xml.ws.BindingProvider;

public class ProcessExecutionSOAPImpl implements ProcessExecution, IServiceSOAPImpl {

	/**
	 * Endpoint URL kept from the constructor. It becomes the WSDL location only when _login runs,
	 * so a bad URL surfaces at login and not at construction.
	 */
	private String url = null;

	/**
	 * Gate checked at the top of every service method. It is true only between a completed _login
	 * and the next _logout.
	 */
	private boolean loggedIn = false;

	/**
	 * The same object as port, viewed as a BindingProvider so its request context can be reached.
	 * _logout clears it.
	 */
	private javax.xml.ws.BindingProvider stub;

	/**
	 * Generated JAX-WS port that all service methods call. It is created by _login and is null
	 * until then; the loggedIn check keeps service methods from reaching it before login.
	 */
	private com.allevia.plantops.common.services.processexecution.ProcessExecution port;

	/**
	 * Attempts per round. attempt runs from 0 to 3, and the test attempt >= MAX_RETRY - 1 marks
	 * the round's last attempt. The field is static, so every instance shares one value.
	 */
	private static int MAX_RETRY = 4;

	/**
	 * Only records the endpoint. No service object or port exists until _login, so every service
	 * method throws "Not logged in" until _login has run.
	 */
	public ProcessExecutionSOAPImpl(String endpointURL) throws Exception {
		url = endpointURL;
	}

	/**
	 * Creates the web service port for the configured URL and puts the
	 * credentials into its request context.
	 */
	@Override
	public void _login(String userName, String password) throws Exception {
		// A malformed endpoint string fails here with MalformedURLException before any field
		// changes, so the port and flag from an earlier login stay as they were.
		URL wsUrl = new URL(url);
		// The service is built from the URL on each login. Calling _login again creates a fresh
		// port and replaces the previous one for all later calls.
		ProcessExecutionBeanService service = new ProcessExecutionBeanService(wsUrl);
		port = service.getProcessExecutionBeanPort();
		// JAX-WS port proxies implement BindingProvider, which is why this cast holds; it gives
		// access to the port's own request context.
		stub = (javax.xml.ws.BindingProvider) port;
		// USERNAME_PROPERTY and PASSWORD_PROPERTY are the standard JAX-WS keys for HTTP basic
		// authentication. Every later call through port, including each retry, carries these
		// credentials.
		stub.getRequestContext().put(javax.xml.ws.BindingProvider.USERNAME_PROPERTY, userName);
		stub.getRequestContext().put(javax.xml.ws.BindingProvider.PASSWORD_PROPERTY, password);

		// Set last, so if any step above throws, this call does not turn the flag on.
		loggedIn = true;
	}

	/**
	 * Drops the stub and marks this proxy as logged out.
	 */
	@Override
	public void _logout() throws Exception {
		// Only stub is cleared. port still refers to the proxy, so after logout it is the loggedIn
		// check at the top of each service method that blocks further calls.
		stub = null;
		loggedIn = false;
	}

	/**
	 * Sends adjustConsumptionQuantity through the shared retry scheme and returns the client-fixed
	 * DOrderStep, or null when the port replies null. With MAX_RETRY = 4 and a redo count R of 2,
	 * the outer loop runs rounds redoRetry = -1, 0 and 1, so at most 3 × 4 = 12 port calls are
	 * made before the last retriable failure is thrown. Any non-retriable failure is thrown from
	 * the attempt that raised it, with no further calls.
	 */
	@Override
	public DOrderStep adjustConsumptionQuantity(long arg0, long arg1, DMeasuredValue arg2, DTimestamp arg3, String arg4, short arg5, DTrxInfo arg6) throws AlleviaServerException {
		// The check runs before any retry work. The unchecked RuntimeException is outside the
		// declared throws clause, so callers catching only AlleviaServerException will not see
		// it.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// retry is the single stop signal for both loops. It turns false only after a call and its
		// reply fixing succeed, and both loop conditions test it, so one success ends the inner
		// and the outer loop together.
		boolean retry = true;
		// result keeps the last value assigned in the try. A reply that comes back null, or that
		// the client fix turns into null, is returned as null.
		DOrderStep result = null;
		// Holds the failure from the latest attempt so that the log at the start of the next redo
		// round can show what caused it. The first round never logs it, which is why its initial
		// null is never used.
		Exception lastException = null;
		// redoRetry starts at -1, so the first pass is the plain round with no sleep; each later
		// value 0, 1, … is a redo round. getRedoRetry() is read again on every test, so for a
		// count R ≥ 0 there are R + 1 rounds; R = 0 gives only the -1 round.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			// Every round after the first waits a random time before its attempts, so repeated
			// rounds do not start at fixed intervals.
			if (redoRetry != -1) {
				// getRandomInteger throws IllegalArgumentException when the configured minimum
				// exceeds the maximum. This call is outside the try, so that exception leaves the
				// method instead of being retried.
				long randomInteger = getRandomInteger();
				// The count redoRetry + 1 numbers redo rounds from 1: the round with redoRetry = 0
				// is logged as redo retry 1. The tail shows the chosen sleep and the configured
				// redo count, for example "(350,2)".
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// randomInteger is used as milliseconds. Thread.sleep throws
					// IllegalArgumentException for a negative value, and that exception is outside
					// the try, so the configured minimum must not be negative.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					// An interrupt only cuts the sleep short: the stack trace is printed and the
					// round's attempts still run. Thread.sleep clears the interrupt status when it
					// throws, so later code does not see the interrupt.
					ie.printStackTrace();
				}
			}
			// attempt counts 0 to MAX_RETRY - 1 within one round and restarts at 0 in each round.
			// The checks below treat attempt 3 as the last attempt of a round.
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// The server-side fixing runs inside the attempt loop, so it is repeated on
					// each attempt with the same argument objects. For these non-array arguments
					// its return value is not used.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg6);

					// Only this port call and the reply fixing can raise a failure that the
					// catches below see. The logged-in check, the log call and the sleep all sit
					// outside the try.
					result = port.adjustConsumptionQuantity(arg0, arg1, arg2, arg3, arg4, arg5, arg6);

					// The helper is called even for a null reply; the expression below then keeps
					// null in that case.
					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// For a non-null reply, the fixed object is cast through the reply's own
					// runtime class. A fixed object of another class raises ClassCastException,
					// which goes to the generic catch below and is retried only if its message
					// holds one of the markers. A null fixed object makes the method return null
					// even though the port returned a value.
					result = result != null ? (obj != null ? (DOrderStep) result.getClass().cast(obj) : null) : null;
					// Placed after the cast, so a failure while fixing the reply still counts as a
					// failed attempt and leaves retry true.
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					// The JAX-WS fault wraps the server's AlleviaServerException. The unwrapped
					// object is what gets logged and thrown, so callers see the declared exception
					// type.
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					// The message ID decides the retry. A missing ID is treated as empty so the
					// comparisons below do not fail on null, and the fault then counts as
					// non-retriable.
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Only the two message IDs 0501 and 0502 are retried. Any other ID, including
					// the empty one, goes to the else branch and is thrown on its first
					// occurrence.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// Final allowed attempt: the last attempt of the last round, where
						// redoRetry = R - 1. With R = 2 that is attempt 3 in round 1. The
						// exception is thrown from a catch block, so the catch (Exception e) of
						// the same try does not catch it again and it leaves the method.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							// Earlier attempts in a round only log, and the loop moves on to
							// attempt + 1 with no delay. The count starts at 1, so attempt 0 is
							// logged as "1 time(s)".
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							// Last attempt of a round that is not the final one. The inner loop
							// ends after this log with retry still true, and the outer loop starts
							// the next redo round after a sleep.
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						// Non-retriable fault. It is thrown at once with no log entry here, which
						// ends both loops.
						throw exception;
					}
				} catch (Exception e) {
					// Any other exception is handled here, including runtime exceptions raised by
					// the port, such as a JAX-WS WebServiceException, and those raised by the
					// fixing helpers or the cast. It is kept for the next redo-round log.
					lastException = e;
					// getMessage may return null. The empty replacement contains none of the
					// markers, so such an exception is rethrown on the first attempt.
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// The message was upper-cased so that the upper-case markers match regardless
					// of case. For example, "Query failed: Database timed out" becomes "QUERY
					// FAILED: DATABASE TIMED OUT", which contains DB_TIMEDOUT_FAILURE. indexOf
					// finds a marker anywhere in the text.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// Same final-attempt rule as in the fault branch. The exception rethrown
						// is e itself, with its original message, not the upper-cased copy.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							// As in the fault branch, the last attempt of a non-final round only
							// logs, and the outer loop then starts another round.
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}

		// Provided getRedoRetry() returns the same value ≥ 0 throughout, this line is reached only
		// after a successful call, because the final failing attempt always throws.
		return result;
	}

	/**
	 * Same retry and fixing scheme as adjustConsumptionQuantity, applied to
	 * adjustMaterialConsumption. Of its nine arguments, only the three data objects arg4, arg5 and
	 * arg8 are prepared for the server; the longs, the short and the strings arg3 and arg6 are
	 * passed as they are. Returns the client-fixed DOrderStep or null.
	 */
	@Override
	public DOrderStep adjustMaterialConsumption(long arg0, long arg1, long arg2, String arg3, DMeasuredValue arg4, DTimestamp arg5, String arg6, short arg7, DTrxInfo arg8)
			throws AlleviaServerException {
		// The check comes before any retry state exists, so a call after _logout fails at once
		// with no log entry and no port call.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStep result = null;
		Exception lastException = null;
		// With a redo count of 1, this loop runs rounds redoRetry = -1 and 0, allowing up to 8
		// port calls in total.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// The sleep happens only from the second round on, after the previous round's
					// last attempt has been logged.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Repeated on each attempt and in each round, so the helper must tolerate
					// being applied more than once to the same objects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg8);

					result = port.adjustMaterialConsumption(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null reply and a null fixed reply both come back as null. Otherwise the
					// fixed object must be an instance of the reply's class, or the cast throws.
					result = result != null ? (obj != null ? (DOrderStep) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Only message IDs 0501 and 0502 lead to another attempt; a fault with any
					// other ID ends the call on its first occurrence.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// With R = 3, the rounds are -1, 0, 1 and 2, so the attempt that throws is
						// attempt 3 of round 2, the sixteenth port call.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// A message that contains "java.lang.IllegalStateException" upper-cases to
					// text containing JAVA_LANG_ILLEGALSTATEEXCEPTION and is retried like a
					// deadlock or timeout message.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}
					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed DOrderStep from the one successful attempt; results of failed attempts
		// are never kept, because a failing attempt assigns nothing to result.
		return result;
	}

	/**
	 * Sends adjustProductionQuantity with the shared retry scheme; its parameter list has the same
	 * shape as adjustConsumptionQuantity. The DMeasuredValue, DTimestamp and DTrxInfo arguments
	 * are prepared for the server, and the DOrderStep reply is prepared for the client.
	 */
	@Override
	public DOrderStep adjustProductionQuantity(long arg0, long arg1, DMeasuredValue arg2, DTimestamp arg3, String arg4, short arg5, DTrxInfo arg6) throws AlleviaServerException {
		// An unchecked RuntimeException here bypasses all retry handling.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStep result = null;
		Exception lastException = null;
		// With R = 0 only the -1 round runs: up to 4 attempts with no sleep, and the fourth
		// retriable failure is thrown.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Sleeps between rounds only; attempts inside one round follow each other with
					// no pause.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Runs before each attempt, including after a failed one, on the same objects
					// the caller passed.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg6);

					result = port.adjustProductionQuantity(arg0, arg1, arg2, arg3, arg4, arg5, arg6);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The reply's runtime class decides the cast, so a subclass of DOrderStep
					// returned by the port is kept as that subclass.
					result = result != null ? (obj != null ? (DOrderStep) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Matches either of the two message IDs 0501 and 0502; the comparison ignores
					// letter case.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// Throws only when both the round and the attempt are the last; the last
						// attempt of an earlier round goes to the logging-only branch instead.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							// Attempts 0, 1 and 2 of any round end here and loop straight to the
							// next attempt.
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							// Reached at attempt 3 of a non-final round. The inner loop then ends
							// and the next round starts after a sleep.
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Exceptions other than server faults are retried only on these text markers;
					// the exception's type plays no part.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// For R = 1, e is rethrown from attempt 3 of round 0, the eighth call.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns null only if the port replied null or the client fix produced null.
		return result;
	}

	/**
	 * Sends attachSublotToOrderStepInput with the shared retry scheme. Only two arguments are data
	 * objects, the timestamp arg2 and the transaction info arg5; the two longs, the string and the
	 * short go to the port unchanged. Returns the client-fixed DOrderStep or null.
	 */
	@Override
	public DOrderStep attachSublotToOrderStepInput(long arg0, long arg1, DTimestamp arg2, String arg3, short arg4, DTrxInfo arg5) throws AlleviaServerException {
		// The login state is read once, at entry; a _logout on another thread during the retries
		// does not stop this call.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStep result = null;
		Exception lastException = null;
		// The redo limit is read on every loop test, so a change to it during the retries changes
		// how many rounds remain.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// The pause length is drawn anew for each round and is logged just before the
					// sleep.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Only arg2 and arg5 need preparing here, because they are the only object
					// arguments besides the String arg3.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);

					result = port.attachSublotToOrderStepInput(arg0, arg1, arg2, arg3, arg4, arg5);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The reply is fixed before retry is cleared, so a failure while fixing it
					// makes the whole attempt, including the port call, run again.
					result = result != null ? (obj != null ? (DOrderStep) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// A fault whose message ID is neither 0501 nor 0502 is not logged in this
					// method before it is thrown.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// At this point every round has used all MAX_RETRY attempts, and the fault
						// from the final one is thrown.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// A null or marker-free message means e is rethrown unchanged on its first
					// occurrence.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// The final-attempt test is the same for both catch blocks, so faults and
						// other exceptions share one attempt budget per call.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the result of the successful attempt.
		return result;
	}

	/**
	 * Sends changeActualQuantityForOrderStepInput with the shared retry scheme. The measured value
	 * arg1, the timestamp arg2 and the transaction info arg5 are prepared for the server, and the
	 * DOrderStep reply for the client.
	 */
	@Override
	public DOrderStep changeActualQuantityForOrderStepInput(long arg0, DMeasuredValue arg1, DTimestamp arg2, String arg3, short arg4, DTrxInfo arg5) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStep result = null;
		Exception lastException = null;
		// Each round allows up to MAX_RETRY attempts; a success in any attempt of any round ends
		// both loops at once.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				// lastException here is the failure of the previous round's last attempt, because
				// it is overwritten at every failed attempt.
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// All three objects are prepared again on every attempt, in the same order,
					// before the call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);

					result = port.changeActualQuantityForOrderStepInput(arg0, arg1, arg2, arg3, arg4, arg5);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Returns null rather than throwing when the client fix yields null for a
					// non-null reply.
					result = result != null ? (obj != null ? (DOrderStep) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Retriable fault IDs: 0501 and 0502 only.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// For R = 2, the throw happens on attempt 3 of round 1; earlier rounds
						// ending at attempt 3 only log.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							// The log count is attempt + 1, so the three logged re-executions in a
							// round read 1, 2 and 3.
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// The upper-cased copy is used only for matching; the logs and any rethrow use
					// the original exception.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Reached after the successful attempt has cleared retry.
		return result;
	}

	/**
	 * Sends completeConsume with the shared retry scheme and returns a DOrderStepReturnData. Four
	 * arguments are prepared for the server: the two measured values arg2 and arg3, the timestamp
	 * arg4 and the transaction info arg7.
	 */
	@Override
	public DOrderStepReturnData completeConsume(long arg0, long arg1, DMeasuredValue arg2, DMeasuredValue arg3, DTimestamp arg4, String arg5, short arg6, DTrxInfo arg7)
			throws AlleviaServerException {
		// Fails fast when not logged in; no attempt or log happens.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		// Typed as DOrderStepReturnData, so the cast after client fixing targets this type and not
		// DOrderStep.
		DOrderStepReturnData result = null;
		Exception lastException = null;
		// Number of rounds = getRedoRetry() + 1 for values of zero or more; with 2, up to 12 calls
		// in total.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Both DMeasuredValue arguments are prepared separately, one helper call each.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg7);

					result = port.completeConsume(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null reply stays null; a non-null reply is replaced by its fixed form,
					// cast through the reply's runtime class.
					result = result != null ? (obj != null ? (DOrderStepReturnData) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// The other message IDs fall through to the immediate throw in the else
					// branch.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// Both conditions must hold; attempt >= MAX_RETRY - 1 alone only ends the
						// current round.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							// Earlier attempts are logged and retried at once, inside the same
							// round.
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Server faults never reach this test, because the fault type is caught by the
					// catch above first.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// For R = 0, the single round's attempt 3 is also the final attempt, so e
						// is rethrown there.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed reply of the successful attempt.
		return result;
	}

	/**
	 * Sends completeProduce with the shared retry scheme. Of the eight arguments, arg3, arg4 and
	 * arg7 are prepared for the server; arg2 and arg6 are shorts passed as they are. Returns the
	 * client-fixed DOrderStepReturnData or null.
	 */
	@Override
	public DOrderStepReturnData completeProduce(long arg0, long arg1, short arg2, DMeasuredValue arg3, DTimestamp arg4, String arg5, short arg6, DTrxInfo arg7)
			throws AlleviaServerException {
		// The check sits outside the loops, so it runs once per call and not once per attempt.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStepReturnData result = null;
		Exception lastException = null;
		// The first round (redoRetry = -1) skips the sleep and the redo log.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// A sleep cut short by an interrupt still leads into the attempts of this
					// round.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Prepared again on each attempt, so any change the helper makes to these
					// objects is applied to the caller's own instances.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg7);

					result = port.completeProduce(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The cast goes through result.getClass(), so it must be read before result is
					// overwritten on this line.
					result = result != null ? (obj != null ? (DOrderStepReturnData) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Faults with message ID 0501 or 0502 use the retry budget; all others end the
					// call.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// Final attempt: the fault is logged with the "All retries have failed"
						// text and then thrown to the caller.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// The three markers are substrings, so wrapped messages containing extra text
					// still match.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// Rethrows e itself; the caller sees the original exception object, not a
						// wrapper.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the reply from the attempt that succeeded.
		return result;
	}

	/**
	 * Sends consume, the widest call here with thirteen arguments, through the shared retry
	 * scheme. Only arg2, arg3, arg9 and arg12 are objects that go through server fixing; the
	 * longs, shorts and strings go to the port unchanged. Returns the client-fixed
	 * DOrderStepReturnData or null.
	 */
	@Override
	public DOrderStepReturnData consume(long arg0, long arg1, DMeasuredValue arg2, DMeasuredValue arg3, String arg4, String arg5, long arg6, short arg7, long arg8, DTimestamp arg9,
			String arg10, short arg11, DTrxInfo arg12) throws AlleviaServerException {
		// A RuntimeException here reaches callers who only handle AlleviaServerException.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStepReturnData result = null;
		Exception lastException = null;
		// R + 1 rounds of up to four attempts each; for R = 1 that is 8 calls at most.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				// The redo log passes lastException as the exception to record, with a message
				// telling readers the error is being retried.
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// The four object arguments are prepared in parameter order before each
					// attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg9);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg12);

					// All thirteen arguments reach the port in the same order as this method's
					// parameters.
					result = port.consume(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A failing cast here lands in the generic catch as a ClassCastException.
					result = result != null ? (obj != null ? (DOrderStepReturnData) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Message IDs are compared ignoring case; for the digit strings 0501 and 0502
					// this is the same as an exact match.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// Throws the unwrapped fault after the log, ending all retrying.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// The deadlock marker is "DATABASE DEAD LOCK", with a space in "DEAD LOCK", so
					// the message must contain that same spacing to match.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// For R = 2, e is rethrown at the twelfth call, attempt 3 of round 1.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed DOrderStepReturnData from the successful call.
		return result;
	}

	/**
	 * Sends consumeDeltaRefresh with the shared retry scheme. Of its thirteen arguments, only arg2, arg3, arg9
	 * and arg12 go through FixArrayWithNullElement; the rest are primitives or strings.
	 */
	@Override
	public DOrderStepReturnDeltaRefresh consumeDeltaRefresh(long arg0, long arg1, DMeasuredValue arg2, DMeasuredValue arg3, String arg4, String arg5, long arg6, short arg7, long arg8, DTimestamp arg9,
			String arg10, short arg11, DTrxInfo arg12) throws AlleviaServerException {
		// Checked once before any retry work; the message "Not logged in" is the only failure
		// raised without a port call.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStepReturnDeltaRefresh result = null;
		Exception lastException = null;
		// With R = 0 there is no redo round, so no sleep ever happens for this call.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// The chosen sleep lies between the configured minimum and maximum, both
					// inclusive.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Same four objects as in consume; each is prepared on every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg9);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg12);

					result = port.consumeDeltaRefresh(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The delta-refresh reply type DOrderStepReturnDeltaRefresh is the cast
					// target; a null reply or null fixed reply returns null.
					result = result != null ? (obj != null ? (DOrderStepReturnDeltaRefresh) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Retries only for the two IDs 0501 and 0502.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// The final attempt both logs and throws; earlier last-attempts only log.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Only the three upper-case markers make a non-fault exception retriable.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// Rethrow at attempt 3 of round R - 1; for R = 3 that is the sixteenth
						// call.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed delta-refresh reply.
		return result;
	}

	/**
	 * Sends consumeMaterial with the shared retry scheme. arg2 and arg5 are strings and go to the
	 * port as they are; the measured value arg3, the timestamp arg4 and the transaction info arg7
	 * are prepared for the server. Returns the client-fixed DOrderStepReturnData or null.
	 */
	@Override
	public DOrderStepReturnData consumeMaterial(long arg0, long arg1, String arg2, DMeasuredValue arg3, DTimestamp arg4, String arg5, short arg6, DTrxInfo arg7)
			throws AlleviaServerException {
		// A call made before _login, or after _logout, ends here.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStepReturnData result = null;
		Exception lastException = null;
		// Round count: R + 1. Attempts per round: MAX_RETRY, currently 4.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Sleeps for the random number of milliseconds that the log line just
					// recorded.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Prepared again on every retry; the helper receives the same three references
					// each time.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg7);

					result = port.consumeMaterial(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The reply's class, not the declared type, is used for the cast.
					result = result != null ? (obj != null ? (DOrderStepReturnData) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Message ID 0501 or 0502 marks the fault as retriable.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// This branch runs once per call at most, on the last attempt of the last
						// round.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							// Logs, then lets the for loop advance attempt by one.
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// If no marker is found, the else branch rethrows e without logging it here.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// For R = 1 the rethrow happens on attempt 3 of round 0.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the successful reply after client fixing.
		return result;
	}

	/**
	 * Sends consumeSublot with the shared retry scheme. The measured value arg2, the timestamp
	 * arg3 and the transaction info arg6 are prepared for the server; the two longs, the string
	 * and the short pass through. Returns the client-fixed DOrderStepReturnData or null.
	 */
	@Override
	public DOrderStepReturnData consumeSublot(long arg0, long arg1, DMeasuredValue arg2, DTimestamp arg3, String arg4, short arg5, DTrxInfo arg6) throws AlleviaServerException {
		// Login is checked at entry only.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStepReturnData result = null;
		Exception lastException = null;
		// Each redo round restarts attempt at 0, so every round again allows four attempts.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// An interrupted sleep ends early, but the round's attempts still run.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Runs on every attempt, not once per call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg6);

					result = port.consumeSublot(arg0, arg1, arg2, arg3, arg4, arg5, arg6);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null fixed reply yields null even when the port answered.
					result = result != null ? (obj != null ? (DOrderStepReturnData) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Other IDs, or a missing one treated as empty, end the call at once.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// With R = 2, the final attempt is the twelfth call; the fault is logged
						// and thrown.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Upper-casing the message first makes "database dead lock" and "Database Dead
					// Lock" match alike.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// The final attempt throws e; the earlier last-attempts of each round only
						// log.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the reply of the successful attempt.
		return result;
	}

	/**
	 * Sends consumeSublotDeltaRefresh with the shared retry scheme. arg2, arg3 and arg6 are prepared for the
	 * server.
	 */
	@Override
	public DOrderStepReturnDeltaRefresh consumeSublotDeltaRefresh(long arg0, long arg1, DMeasuredValue arg2, DTimestamp arg3, String arg4, short arg5, DTrxInfo arg6) throws AlleviaServerException {
		// No retry for this check; it ends the call at once.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStepReturnDeltaRefresh result = null;
		Exception lastException = null;
		// For R = 1: round -1 with no sleep, then round 0 after a random sleep.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// The sleep happens between the redo log and the first attempt of the new
					// round.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Prepared on every attempt: arg2, then arg3, then arg6.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg6);

					result = port.consumeSublotDeltaRefresh(arg0, arg1, arg2, arg3, arg4, arg5, arg6);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Cast target is DOrderStepReturnDeltaRefresh; a null reply stays null.
					result = result != null ? (obj != null ? (DOrderStepReturnDeltaRefresh) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Retriable fault IDs are only 0501 and 0502.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// Thrown at attempt 3 of the last round; for R = 0 that is the fourth
						// call.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Non-fault exceptions whose message holds a marker are retried on the same
					// budget as faults.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// The final attempt rethrows e after logging it.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed delta-refresh reply.
		return result;
	}

	/**
	 * Sends createProcessStepSequence with the shared retry scheme and returns a client-fixed
	 * DOrderStep array. Unlike the single-object methods, the array argument arg1 is replaced by
	 * the helper's return value. A null array is sent as an empty one, and the fixed array is
	 * reused by later attempts.
	 */
	@Override
	public DOrderStep[] createProcessStepSequence(long arg0, DOrderStep[] arg1, DTimestamp arg2, String arg3, short arg4, DTrxInfo arg5) throws AlleviaServerException {
		// Checked once at entry; after _logout this throws before arg1 is touched.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStep[] result = null;
		Exception lastException = null;
		// Up to R + 1 rounds; the fixed arg1 carries over from one round to the next.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Sleeps before each redo round, never before the first attempt.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// The helper's return value matters for arrays: it is what the port receives
					// in place of arg1.
					Object fixedArg1 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					// arg1 is replaced by the fixed array, cast through arg1's own runtime class,
					// only when both exist. When arg1 is null or the helper returns null, arg1
					// becomes an empty DOrderStep array, so the port gets zero elements and never
					// null. Because arg1 is reassigned, later attempts start from the already
					// fixed array.
					if (arg1 != null && fixedArg1 != null)
						arg1 = (DOrderStep[]) arg1.getClass().cast(fixedArg1);
					else
						arg1 = new DOrderStep[0];
					// The timestamp and transaction info are single objects, so their helper
					// return values are not kept.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);

					result = port.createProcessStepSequence(arg0, arg1, arg2, arg3, arg4, arg5);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// An array reply is fixed and cast through its own class; a null reply, or a
					// null fixed reply, returns null rather than an empty array.
					result = result != null ? (obj != null ? (DOrderStep[]) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Only fault IDs 0501 and 0502 lead to another attempt.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// The final attempt logs and throws. By then arg1 has been fixed on every
						// attempt.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Any exception from the array cast above also ends up here and is retried
					// only if its message holds a marker.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// For R = 2, the rethrow happens on the twelfth call.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed array reply of the successful attempt, or null.
		return result;
	}

	/**
	 * Sends detachSublotFromOrderStepInput with the shared retry scheme. Only the timestamp arg1
	 * and the transaction info arg4 are prepared for the server; arg0, arg2 and arg3 are
	 * primitives or strings. Returns the client-fixed DOrderStep or null.
	 */
	@Override
	public DOrderStep detachSublotFromOrderStepInput(long arg0, DTimestamp arg1, String arg2, short arg3, DTrxInfo arg4) throws AlleviaServerException {
		// Fails at once when not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStep result = null;
		Exception lastException = null;
		// The redo count is read on every loop test.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// The wait is drawn between the configured bounds before each redo round.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Both objects are prepared before each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);

					result = port.detachSublotFromOrderStepInput(arg0, arg1, arg2, arg3, arg4);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null fixed reply gives null; otherwise the cast keeps the reply's runtime
					// class.
					result = result != null ? (obj != null ? (DOrderStep) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Faults with other message IDs are thrown on first sight.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// The final attempt, and only the final one, logs and throws the fault.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// The three marker strings are looked up in the upper-cased copy of the
					// message.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// For R = 0, e is rethrown from the fourth call.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the reply of the successful attempt.
		return result;
	}

	/**
	 * Sends getProducedSublotInfoItemsByOrderStepOutputKey with the shared retry scheme. Only the
	 * read info arg1 is prepared for the server. The DProducedSublotInfo array reply is fixed for
	 * the client, and a null reply is returned as null, not as an empty array.
	 */
	@Override
	public DProducedSublotInfo[] getProducedSublotInfoItemsByOrderStepOutputKey(long arg0, DReadInfo arg1) throws AlleviaServerException {
		// Read calls are gated by login just like the updating ones.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DProducedSublotInfo[] result = null;
		Exception lastException = null;
		// Even a read is retried over R + 1 rounds of up to four attempts each.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// The sleep length is also logged, as the first number in the parenthesised
					// tail of the redo message.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Only one argument needs preparing; arg0 is a long.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);

					result = port.getProducedSublotInfoItemsByOrderStepOutputKey(arg0, arg1);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The fixed array is cast through the reply's runtime class; a null fixed
					// array returns null.
					result = result != null ? (obj != null ? (DProducedSublotInfo[]) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Faults with IDs 0501 and 0502 are retried; others end the call.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// For R = 1, the throw comes on the eighth call.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// A message without any of the markers makes e non-retriable.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// The final attempt rethrows e after the "All retries have failed" log.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed array of the successful attempt, or null.
		return result;
	}

	/**
	 * Sends getRelatedOrderStepsForOrderStepInput with the shared retry scheme. The read info arg2
	 * is the only argument prepared for the server, and the DOrderStep array reply is fixed for
	 * the client. The short arg1 is passed unchanged.
	 */
	@Override
	public DOrderStep[] getRelatedOrderStepsForOrderStepInput(long arg0, short arg1, DReadInfo arg2) throws AlleviaServerException {
		// Throws before any port use when not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStep[] result = null;
		Exception lastException = null;
		// For R = 2: rounds -1, 0 and 1.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Interrupts are swallowed here after printing the stack trace.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// The same DReadInfo object is prepared again on each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);

					result = port.getRelatedOrderStepsForOrderStepInput(arg0, arg1, arg2);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null reply returns null; a caller must handle null as well as an empty
					// array.
					result = result != null ? (obj != null ? (DOrderStep[]) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Retry only for 0501 and 0502.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// Final attempt of the final round: logs and throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Same three markers as every other method in the class.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// For R = 3, e is rethrown at the sixteenth call.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed DOrderStep array.
		return result;
	}

	/**
	 * Sends getRelatedOrderStepsForOrderStepOutput with the shared retry scheme. The argument
	 * shape matches the input-side method above: a long key, a short and a DReadInfo, of which
	 * only the DReadInfo is prepared for the server. Returns a client-fixed DOrderStep array or
	 * null.
	 */
	@Override
	public DOrderStep[] getRelatedOrderStepsForOrderStepOutput(long arg0, short arg1, DReadInfo arg2) throws AlleviaServerException {
		// Login is checked once at entry.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStep[] result = null;
		Exception lastException = null;
		// R + 1 rounds when R ≥ 0.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Sleeps only between rounds.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// arg2 is prepared on every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);

					result = port.getRelatedOrderStepsForOrderStepOutput(arg0, arg1, arg2);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The reply is cast through its own array class after fixing.
					result = result != null ? (obj != null ? (DOrderStep[]) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// IDs other than 0501 and 0502 end the call at once.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// With R = 0, the throw is on the fourth call.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Messages are matched after upper-casing, so letter case does not matter.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// Rethrows e on the final attempt.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed array reply.
		return result;
	}

	/**
	 * Sends hasProductionOccurred with the shared retry scheme. The reply is a primitive boolean,
	 * so unlike the object-returning methods there is no client-side fixing. Only the read info
	 * arg2 is prepared for the server.
	 */
	@Override
	public boolean hasProductionOccurred(long arg0, long arg1, DReadInfo arg2) throws AlleviaServerException {
		// Throws before any attempt when not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		// Starts false; after a successful call it holds the port's answer, so false from this
		// method is the server's answer.
		boolean result = false;
		Exception lastException = null;
		// With R = 1, up to 8 calls.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Random pause between rounds.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// The DReadInfo is prepared again on each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);

					result = port.hasProductionOccurred(arg0, arg1, arg2);

					// A boolean needs no reply fixing, so success is marked right after the call.
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Only message IDs 0501 and 0502 retry.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// Final attempt: log, then throw the unwrapped fault.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Marker match on the upper-cased message decides the retry.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// For R = 2, the throw comes on the twelfth call.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the port's boolean from the successful attempt.
		return result;
	}

	/**
	 * Sends produce with the shared retry scheme. All inputs travel in the single
	 * DTransactionProduceParam, which is prepared for the server; the DOrderStepReturnData reply
	 * is fixed for the client.
	 */
	@Override
	public DOrderStepReturnData produce(DTransactionProduceParam arg0) throws AlleviaServerException {
		// Login gate: unchecked, no retry.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStepReturnData result = null;
		Exception lastException = null;
		// R + 1 rounds of up to four attempts each.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Each redo round waits a fresh random time.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// The single parameter object is prepared again before every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);

					result = port.produce(arg0);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null reply or null fixed reply gives null.
					result = result != null ? (obj != null ? (DOrderStepReturnData) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Faults 0501 and 0502 retry; others are thrown immediately.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// With R = 1, attempt 3 of round 0 throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Marker matching uses the upper-cased message; the rethrown e keeps its
					// original message.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// The final attempt rethrows e.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed DOrderStepReturnData.
		return result;
	}

	/**
	 * Sends produceDeltaRefresh with the shared retry scheme. The single DTransactionProduceParam is prepared
	 * for the server and the DOrderStepReturnDeltaRefresh reply for the client.
	 */
	@Override
	public DOrderStepReturnDeltaRefresh produceDeltaRefresh(DTransactionProduceParam arg0) throws AlleviaServerException {
		// Fails at once if not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStepReturnDeltaRefresh result = null;
		Exception lastException = null;
		// Redo rounds begin after the plain round -1.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// The sleep is in milliseconds, drawn from getRandomInteger.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Prepared before each attempt, so the same parameter object is processed
					// repeatedly.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);

					result = port.produceDeltaRefresh(arg0);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Cast through the reply's class; null if either the reply or its fixed form
					// is null.
					result = result != null ? (obj != null ? (DOrderStepReturnDeltaRefresh) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Retriable only for 0501 and 0502.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// Throws only on the last attempt of the last round.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Non-fault exceptions need one of the three markers in their message to be
					// retried.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// For R = 0, the fourth call rethrows e.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed delta-refresh reply.
		return result;
	}

	/**
	 * Sends produceCoproductSublotsForOrderStepOutput with the shared retry scheme. The two
	 * arrays, arg2 of DCreationSublotInfo and arg3 of DSourceSublotInfo, are each replaced by
	 * their fixed form, or by an empty array when null. The timestamp and transaction info are
	 * prepared in place. Returns the client-fixed DOrderStep or null.
	 */
	@Override
	public DOrderStep produceCoproductSublotsForOrderStepOutput(long arg0, String arg1, DCreationSublotInfo[] arg2, DSourceSublotInfo[] arg3, DTimestamp arg4, String arg5, short arg6,
			DTrxInfo arg7) throws AlleviaServerException {
		// Login check before any array is touched.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStep result = null;
		Exception lastException = null;
		// Fixed arrays carry over between rounds, because the parameters themselves are
		// reassigned.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Random sleep between rounds.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// arg2 becomes the helper's fixed array when both the original and the result
					// exist; otherwise it becomes an empty DCreationSublotInfo array, so the port
					// never receives null for it.
					Object fixedArg2 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					if (arg2 != null && fixedArg2 != null)
						arg2 = (DCreationSublotInfo[]) arg2.getClass().cast(fixedArg2);
					else
						arg2 = new DCreationSublotInfo[0];
					// Same rule for arg3 with DSourceSublotInfo; the two arrays are handled
					// independently, so one may be emptied while the other keeps its elements.
					Object fixedArg3 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					if (arg3 != null && fixedArg3 != null)
						arg3 = (DSourceSublotInfo[]) arg3.getClass().cast(fixedArg3);
					else
						arg3 = new DSourceSublotInfo[0];
					// Single objects: prepared in place, return value not kept.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg7);

					result = port.produceCoproductSublotsForOrderStepOutput(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The DOrderStep reply is fixed and cast through its own class.
					result = result != null ? (obj != null ? (DOrderStep) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Only 0501 and 0502 are retried.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// With R = 2, the twelfth call logs and throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// A ClassCastException from either array cast above is retried only if its
					// message holds a marker.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// The final attempt rethrows e.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed DOrderStep.
		return result;
	}

	/**
	 * Sends produceSublot with the shared retry scheme. Of eleven arguments, only the measured
	 * value arg3, the timestamp arg7 and the transaction info arg10 are prepared for the server;
	 * the strings, longs, int and short pass through. Returns the client-fixed
	 * DOrderStepReturnData or null.
	 */
	@Override
	public DOrderStepReturnData produceSublot(long arg0, String arg1, String arg2, DMeasuredValue arg3, long arg4, long arg5, int arg6, DTimestamp arg7, String arg8, short arg9,
			DTrxInfo arg10) throws AlleviaServerException {
		// Login gate before the retry loops.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStepReturnData result = null;
		Exception lastException = null;
		// With R = 3, up to 16 calls.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// The sleep precedes the first attempt of each redo round.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Prepared before every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg7);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg10);

					result = port.produceSublot(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Null reply and null fixed reply both give null.
					result = result != null ? (obj != null ? (DOrderStepReturnData) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// IDs 0501 and 0502 retry; any other is thrown.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// The final attempt logs and throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// One of the three markers must appear in the upper-cased message.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// For R = 1, e is rethrown on the eighth call.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed reply.
		return result;
	}

	/**
	 * Sends produceSublotVersion2 with the shared retry scheme. Compared with produceSublot, it
	 * adds a DOrderStepInput array arg8, which is replaced by its fixed form or by an empty array.
	 * arg3, arg9 and arg12 are prepared in place. Returns the client-fixed DOrderStepReturnData or
	 * null.
	 */
	@Override
	public DOrderStepReturnData produceSublotVersion2(long arg0, String arg1, String arg2, DMeasuredValue arg3, long arg4, short arg5, long arg6, int arg7, DOrderStepInput[] arg8,
			DTimestamp arg9, String arg10, short arg11, DTrxInfo arg12) throws AlleviaServerException {
		// Fails at once when not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStepReturnData result = null;
		Exception lastException = null;
		// R + 1 rounds; the fixed arg8 persists across them.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Each redo round waits a random time first.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					// arg8 takes the fixed array only when both the original and the fixed array
					// exist; otherwise it becomes an empty DOrderStepInput array, so the port
					// always gets an array.
					Object fixedArg8 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg8);
					if (arg8 != null && fixedArg8 != null)
						arg8 = (DOrderStepInput[]) arg8.getClass().cast(fixedArg8);
					else
						arg8 = new DOrderStepInput[0];
					// The timestamp and transaction info are prepared in place after the array.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg9);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg12);

					result = port.produceSublotVersion2(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Cast through the reply's runtime class after client fixing.
					result = result != null ? (obj != null ? (DOrderStepReturnData) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Retry is limited to fault IDs 0501 and 0502.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// For R = 0, the fourth call throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Markers are matched in the upper-cased message.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// The final attempt rethrows e.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed reply.
		return result;
	}

	/**
	 * Sends produceSublotsForOrderStepOutput with the shared retry scheme. Its arguments match
	 * produceCoproductSublotsForOrderStepOutput, with the same array handling: arg2 and arg3 are
	 * each replaced by their fixed form, or by an empty array when null. Returns the client-fixed
	 * DOrderStep or null.
	 */
	@Override
	public DOrderStep produceSublotsForOrderStepOutput(long arg0, String arg1, DCreationSublotInfo[] arg2, DSourceSublotInfo[] arg3, DTimestamp arg4, String arg5, short arg6,
			DTrxInfo arg7) throws AlleviaServerException {
		// Login gate.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStep result = null;
		Exception lastException = null;
		// With R = 2, up to 12 calls.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Sleep before each redo round.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Null or unfixable creation info becomes an empty DCreationSublotInfo array.
					Object fixedArg2 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					if (arg2 != null && fixedArg2 != null)
						arg2 = (DCreationSublotInfo[]) arg2.getClass().cast(fixedArg2);
					else
						arg2 = new DCreationSublotInfo[0];
					// Null or unfixable source info becomes an empty DSourceSublotInfo array,
					// independently of arg2.
					Object fixedArg3 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
					if (arg3 != null && fixedArg3 != null)
						arg3 = (DSourceSublotInfo[]) arg3.getClass().cast(fixedArg3);
					else
						arg3 = new DSourceSublotInfo[0];
					// Single objects are prepared in place.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg7);

					result = port.produceSublotsForOrderStepOutput(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The reply is cast through its own class; null stays null.
					result = result != null ? (obj != null ? (DOrderStep) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Only IDs 0501 and 0502 retry.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// The final attempt throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// The deadlock, timeout and IllegalStateException markers make the exception
					// retriable.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// For R = 1, the rethrow is on the eighth call.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed DOrderStep.
		return result;
	}

	/**
	 * Sends produceSublotsForProcessStep with the shared retry scheme. The method returns nothing,
	 * so success only ends the loops and there is no reply fixing. The two arrays, arg2 of
	 * DCreationSublotInfo and arg5 of DOrderStepInput, are each replaced by their fixed form, or
	 * by an empty array when null.
	 */
	@Override
	public void produceSublotsForProcessStep(long arg0, String arg1, DCreationSublotInfo[] arg2, long arg3, int arg4, DOrderStepInput[] arg5, DTimestamp arg6, String arg7, short arg8,
			DTrxInfo arg9) throws AlleviaServerException {
		// Fails at once when not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		Exception lastException = null;
		// A void call still runs up to R + 1 rounds.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Sleeps before each redo round.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// arg2 falls back to an empty DCreationSublotInfo array when it or its fixed
					// form is null.
					Object fixedArg2 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					if (arg2 != null && fixedArg2 != null)
						arg2 = (DCreationSublotInfo[]) arg2.getClass().cast(fixedArg2);
					else
						arg2 = new DCreationSublotInfo[0];
					// arg5 falls back to an empty DOrderStepInput array on the same rule.
					Object fixedArg5 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);
					if (arg5 != null && fixedArg5 != null)
						arg5 = (DOrderStepInput[]) arg5.getClass().cast(fixedArg5);
					else
						arg5 = new DOrderStepInput[0];
					// The timestamp and transaction info are prepared in place.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg6);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg9);

					port.produceSublotsForProcessStep(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);

					// With no reply to fix, retry is cleared right after the port call returns.
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Only 0501 and 0502 are retried.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// With R = 2, the twelfth call throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// A marker in the upper-cased message makes e retriable.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// The final attempt rethrows e; otherwise the method returns normally
						// after the successful attempt.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}
					}
					else
						throw e;
				}
			}
		}
	}

	/**
	 * Sends removeControlRecipe with the shared retry scheme. It returns nothing; the timestamp
	 * arg1 and the transaction info arg4 are the only arguments prepared for the server.
	 */
	@Override
	public void removeControlRecipe(long arg0, DTimestamp arg1, String arg2, short arg3, DTrxInfo arg4) throws AlleviaServerException {
		// Login gate before any removal attempt.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		Exception lastException = null;
		// With R = 1, up to 8 calls.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Random pause before each redo round.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Both objects are prepared again on every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);

					port.removeControlRecipe(arg0, arg1, arg2, arg3, arg4);

					// Success is the port call returning without an exception.
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Retry only for fault IDs 0501 and 0502.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// The final attempt logs and throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Non-fault exceptions are retried only on a marker match.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// For R = 0, the fourth call rethrows e.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
	}

	/**
	 * Sends removeOrderStep with the shared retry scheme. Its arguments have the same shape as
	 * removeControlRecipe's, and it likewise returns nothing. The timestamp arg1 and the
	 * transaction info arg4 are prepared for the server.
	 */
	@Override
	public void removeOrderStep(long arg0, DTimestamp arg1, String arg2, short arg3, DTrxInfo arg4) throws AlleviaServerException {
		// Fails at once when not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		Exception lastException = null;
		// R + 1 rounds for R ≥ 0.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Interrupts during the sleep are printed and otherwise ignored.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Prepared before each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);

					port.removeOrderStep(arg0, arg1, arg2, arg3, arg4);

					// Cleared right after the void port call succeeds.
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// IDs 0501 and 0502 are retriable.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// With R = 3, the sixteenth call throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Upper-cased message checked for the three markers.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// The final attempt rethrows e.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
	}

	/**
	 * Sends removeProcessStepSequence with the shared retry scheme. Unlike the other remove calls
	 * it takes an int arg1 and no short. The timestamp arg2 and the transaction info arg4 are
	 * prepared for the server, and nothing is returned.
	 */
	@Override
	public void removeProcessStepSequence(long arg0, int arg1, DTimestamp arg2, String arg3, DTrxInfo arg4) throws AlleviaServerException {
		// Login gate.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		Exception lastException = null;
		// With R = 2, up to 12 calls.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Random sleep before each redo round.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Prepared on every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);

					port.removeProcessStepSequence(arg0, arg1, arg2, arg3, arg4);

					// Success clears retry and ends both loops.
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Retry only on 0501 and 0502.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// The final attempt throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// A marker match on the upper-cased message makes e retriable.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// For R = 1, the eighth call rethrows e.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
	}

	/**
	 * Sends replicate with the shared retry scheme. The timestamp arg2 and the transaction info
	 * arg5 are prepared for the server, and the DOrderStep array reply is fixed for the client.
	 * The int arg1 is passed unchanged.
	 */
	@Override
	public DOrderStep[] replicate(long arg0, int arg1, DTimestamp arg2, String arg3, short arg4, DTrxInfo arg5) throws AlleviaServerException {
		// Fails at once when not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStep[] result = null;
		Exception lastException = null;
		// R + 1 rounds of up to four attempts each.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Sleeps before each redo round.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Both objects are prepared on each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);

					result = port.replicate(arg0, arg1, arg2, arg3, arg4, arg5);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The array reply is cast through its own class; null stays null.
					result = result != null ? (obj != null ? (DOrderStep[]) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Only 0501 and 0502 retry.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// For R = 0, the fourth call throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Marker matching after upper-casing.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// The final attempt rethrows e.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed array, or null.
		return result;
	}

	/**
	 * Sends saveControlRecipe with the shared retry scheme. The recipe arg0, the timestamp arg1
	 * and the transaction info arg4 are prepared for the server. The saved DControlRecipe comes
	 * back fixed for the client, or as null.
	 */
	@Override
	public DControlRecipe saveControlRecipe(DControlRecipe arg0, DTimestamp arg1, String arg2, short arg3, DTrxInfo arg4) throws AlleviaServerException {
		// Login gate before the save.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DControlRecipe result = null;
		Exception lastException = null;
		// With R = 2, up to 12 calls.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Random pause before each redo round.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// The caller's recipe object is prepared again on each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);

					result = port.saveControlRecipe(arg0, arg1, arg2, arg3, arg4);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Cast through the reply's class after client fixing.
					result = result != null ? (obj != null ? (DControlRecipe) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Retry only for 0501 and 0502.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// The final attempt logs and throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Non-fault exceptions are retried only on a marker match.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// For R = 1, the eighth call rethrows e.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed saved recipe.
		return result;
	}

	/**
	 * Sends saveOrderStep with the shared retry scheme. The step arg0, the timestamp arg1 and the
	 * transaction info arg4 are prepared for the server, and the DOrderStep reply is fixed for the
	 * client.
	 */
	@Override
	public DOrderStep saveOrderStep(DOrderStep arg0, DTimestamp arg1, String arg2, short arg3, DTrxInfo arg4) throws AlleviaServerException {
		// Fails at once when not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStep result = null;
		Exception lastException = null;
		// R + 1 rounds.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Sleeps before each redo round.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// The caller's DOrderStep is prepared on each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);

					result = port.saveOrderStep(arg0, arg1, arg2, arg3, arg4);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Null reply and null fixed reply give null.
					result = result != null ? (obj != null ? (DOrderStep) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Only 0501 and 0502 retry.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// With R = 3, the sixteenth call throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Marker matching on the upper-cased message.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// The final attempt rethrows e.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed DOrderStep.
		return result;
	}

	/**
	 * Sends saveOrderStepOutput with the shared retry scheme. The DOrderStepOutput argument, timestamp
	 * and transaction info are prepared for the server and the DOrderStepOutput reply for the client.
	 */
	@Override
	public DOrderStepOutput saveOrderStepOutput(DOrderStepOutput arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) throws AlleviaServerException {
		// Login gate before the save attempts.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStepOutput result = null;
		Exception lastException = null;
		// With R = 0, a single round of up to four calls.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// The sleep runs only in redo rounds.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Prepared on each attempt; arg2 is a string and passes through.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);

					result = port.saveOrderStepOutput(arg0, arg1, arg2, arg3);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Cast through the reply's class; null stays null.
					result = result != null ? (obj != null ? (DOrderStepOutput) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Retry for 0501 and 0502 only.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// For R = 0, the fourth call throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// The three markers decide the retry of non-fault exceptions.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// The final attempt rethrows e.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed DOrderStepOutput.
		return result;
	}

	/**
	 * Sends saveOrderStepInput with the shared retry scheme. The DOrderStepInput argument, timestamp
	 * and transaction info are prepared for the server and the DOrderStepInput reply for the client.
	 */
	@Override
	public DOrderStepInput saveOrderStepInput(DOrderStepInput arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) throws AlleviaServerException {
		// Fails at once when not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStepInput result = null;
		Exception lastException = null;
		// With R = 1, up to 8 calls.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Random sleep before each redo round.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Prepared on each attempt; the String arg2 passes through.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);

					result = port.saveOrderStepInput(arg0, arg1, arg2, arg3);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null fixed reply gives null.
					result = result != null ? (obj != null ? (DOrderStepInput) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Only 0501 and 0502 retry.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// The final attempt throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Markers are matched in the upper-cased message.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// For R = 2, the twelfth call rethrows e.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed DOrderStepInput.
		return result;
	}

	/**
	 * Sends startConsume with the shared retry scheme. Of twelve arguments, the measured value
	 * arg2, the timestamp arg8 and the transaction info arg11 are prepared for the server; the
	 * remaining strings, longs and shorts pass through. Returns the client-fixed
	 * DOrderStepReturnData or null.
	 */
	@Override
	public DOrderStepReturnData startConsume(long arg0, long arg1, DMeasuredValue arg2, String arg3, String arg4, long arg5, short arg6, long arg7, DTimestamp arg8, String arg9,
			short arg10, DTrxInfo arg11) throws AlleviaServerException {
		// Login gate.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStepReturnData result = null;
		Exception lastException = null;
		// R + 1 rounds of up to four attempts each.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Sleeps before each redo round.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Prepared before each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg8);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg11);

					result = port.startConsume(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Cast through the reply's class after fixing.
					result = result != null ? (obj != null ? (DOrderStepReturnData) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// IDs 0501 and 0502 are retried.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// With R = 1, the eighth call throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// A marker in the upper-cased message makes e retriable.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// The final attempt rethrows e.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed reply.
		return result;
	}

	/**
	 * Sends startProduce with the shared retry scheme. Like produce, it takes a single
	 * DTransactionProduceParam, which is prepared for the server, and returns the client-fixed
	 * DOrderStepReturnData or null.
	 */
	@Override
	public DOrderStepReturnData startProduce(DTransactionProduceParam arg0) throws AlleviaServerException {
		// Fails at once when not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStepReturnData result = null;
		Exception lastException = null;
		// With R = 2, up to 12 calls.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Random pause before each redo round.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// The parameter object is prepared again on each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);

					result = port.startProduce(arg0);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Null reply and null fixed reply give null.
					result = result != null ? (obj != null ? (DOrderStepReturnData) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Only 0501 and 0502 retry.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// The final attempt throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Marker match after upper-casing.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// For R = 0, the fourth call rethrows e.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed reply.
		return result;
	}

	/**
	 * Sends undoConsumeSublot with the shared retry scheme. The timestamp arg2 and the transaction
	 * info arg5 are prepared for the server, and the DOrderStep reply is fixed for the client.
	 */
	@Override
	public DOrderStep undoConsumeSublot(long arg0, long arg1, DTimestamp arg2, String arg3, short arg4, DTrxInfo arg5) throws AlleviaServerException {
		// Login gate.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStep result = null;
		Exception lastException = null;
		// R + 1 rounds.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Sleeps before each redo round.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Prepared on each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);

					result = port.undoConsumeSublot(arg0, arg1, arg2, arg3, arg4, arg5);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Cast through the reply's class; null stays null.
					result = result != null ? (obj != null ? (DOrderStep) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Retry only for 0501 and 0502.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// With R = 3, the sixteenth call throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// The three markers decide the retry.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// The final attempt rethrows e.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed DOrderStep.
		return result;
	}

	/**
	 * Sends undoProducePallet with the shared retry scheme. The argument shape matches
	 * undoConsumeSublot: the timestamp arg2 and the transaction info arg5 are prepared for the
	 * server, and the DOrderStep reply for the client.
	 */
	@Override
	public DOrderStep undoProducePallet(long arg0, long arg1, DTimestamp arg2, String arg3, short arg4, DTrxInfo arg5) throws AlleviaServerException {
		// Fails at once when not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStep result = null;
		Exception lastException = null;
		// With R = 1, up to 8 calls.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Random sleep before each redo round.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Prepared before each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);

					result = port.undoProducePallet(arg0, arg1, arg2, arg3, arg4, arg5);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null fixed reply gives null.
					result = result != null ? (obj != null ? (DOrderStep) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// IDs 0501 and 0502 are retried.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// The final attempt logs and throws.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Upper-cased message checked for the markers.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// For R = 1, the eighth call rethrows e.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed DOrderStep.
		return result;
	}

	/**
	 * Sends undoProduceSublot with the shared retry scheme, with the same argument shape as
	 * undoProducePallet. The timestamp arg2 and the transaction info arg5 are prepared for the
	 * server, and the DOrderStep reply is fixed for the client.
	 */
	@Override
	public DOrderStep undoProduceSublot(long arg0, long arg1, DTimestamp arg2, String arg3, short arg4, DTrxInfo arg5) throws AlleviaServerException {
		// Login gate.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean retry = true;
		DOrderStep result = null;
		Exception lastException = null;
		// With R = 2, up to 12 calls.
		for (int redoRetry = -1; retry && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long randomInteger = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (redoRetry + 1) + " times.(" + randomInteger + "," + ProxyFactoryAbstract.getRedoRetry()
								+ ")");
				try {
					// Sleeps before each redo round.
					Thread.sleep(randomInteger);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int attempt = 0; retry && (attempt < MAX_RETRY); attempt++) {

				try {

					// Prepared on each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);

					result = port.undoProduceSublot(arg0, arg1, arg2, arg3, arg4, arg5);

					Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Cast through the reply's class after fixing.
					result = result != null ? (obj != null ? (DOrderStep) result.getClass().cast(obj) : null) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.processexecution.AlleviaServerException fault) {
					AlleviaServerException exception = fault.getFaultInfo();
					lastException = exception;
					String messageId = exception.getDError().getMessageId();
					if (messageId == null)
						messageId = "";

					// Retry only on 0501 and 0502.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// For R = 2, the throw comes on the twelfth call.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
							throw exception;
						}
						else if (attempt < MAX_RETRY - 1) {
							EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " time(s).");
						}
						else {
							EventLog.logException(exception, this, ". All retries have failed for this transaction..");
						}
					}
					else {
						throw exception;
					}
				} catch (Exception e) {
					lastException = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();

					// Marker match after upper-casing.
					if (message.indexOf(DB_DEADLOCK_FAILURE) >= 0 || message.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || message.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						// The final attempt rethrows e.
						if (attempt >= MAX_RETRY - 1 && redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							throw e;
						}
						else if (attempt < MAX_RETRY - 1)
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (attempt + 1) + " times.");
						else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
						}

					}
					else
						throw e;
				}
			}
		}
		// Returns the fixed DOrderStep.
		return result;
	}

	/**
	 * Picks a random wait time between the configured minimum and maximum
	 * retry elapse times, both inclusive.
	 */
	private static long getRandomInteger() {
		// Both bounds are read on every call, so a configuration change applies from the next redo
		// sleep.
		long start = ProxyFactoryAbstract.getMinElapseRetryTime();
		long end = ProxyFactoryAbstract.getMaxElapseRetryTime();
		// A new Random is created on each call; the wait values then follow from its uniform
		// nextDouble.
		Random random = new Random();
		// An inverted range throws an unchecked exception. Every caller invokes this outside its
		// try, so the exception leaves the service method without a retry.
		if (start > end) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}

		// The + 1 makes end reachable: start 100 and end 500 give a range of 401. With start equal
		// to end the range is 1, and the result is always start.
		long range = end - start + 1;
		// nextDouble lies in [0, 1), so the product stays below range and the cast truncates it to
		// 0 … range - 1. For example, 0.5 × 401 = 200.5 becomes 200.
		long randomincrement = (long) (range * random.nextDouble());
		// 200 + 100 = 300. The possible results run from 100 to 500, both inclusive.
		long randomNumber = randomincrement + start;

		return randomNumber;
	}

	/**
	 * Markers searched for in the upper-cased message of a non-fault exception. They must stay
	 * upper case, because only the message side is upper-cased before matching.
	 */
	protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
	/**
	 * Second marker, checked with the same upper-cased substring search as the one above.
	 */
	protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";

	/**
	 * Matches any message that contains the text java.lang.IllegalStateException in any letter
	 * case.
	 */
	protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
}
