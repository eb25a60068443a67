/*
 * Forwards each lot-handling operation to a SOAP port and wraps every call in the same two-level
 * retry scheme. _login builds the port from the stored URL and puts the credentials into its
 * request context; every operation checks the loggedIn flag that _login sets. Each attempt
 * normalizes the arguments, calls the port, normalizes the result, and on failure decides from the
 * fault's message id or the exception text whether to try again. Up to MAX_RETRY attempts make a
 * round; once a round is used up, another round follows after a random pause from
 * getRandomInteger, up to the count from ProxyFactoryAbstract.getRedoRetry().
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotReturnData;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.coreserver.sessionbeans.lothandling.LotHandlingBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;
import java.net.URL;

import javax.xml.ws.BindingProvider;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DOutputLotInfo;
import java.util.Random;

public class LotHandlingSOAPImpl implements LotHandling, IServiceSOAPImpl {

	/**
	 * Attempts per round for every operation. The inner loops count attempts from 0, so with 4 the
	 * give-up branch (attempt index equal to MAX_RETRY - 1) runs on index 3, the fourth call of
	 * the round. The field is static and not final, so a single value is shared by every instance
	 * and every operation.
	 */
	private static int			 MAX_RETRY		 = 4;

	/**
	 * Endpoint text from the constructor. It is only parsed when _login runs, so a malformed value
	 * surfaces there as the URL constructor's MalformedURLException, not when the object is built.
	 */
	private String				  url;

	/**
	 * Gate tested at the top of every operation. _login sets it once the port and credentials are
	 * in place and _logout clears it; an operation called while it is false throws a
	 * RuntimeException before any normalization, port call or log entry.
	 */
	private boolean				 loggedIn		  = false;

	/**
	 * The port object itself, seen through the BindingProvider interface so that its request
	 * context can be written. Operations call port, not stub, and _logout drops only this
	 * reference.
	 */
	private BindingProvider		 stub;

	/**
	 * Service interface that every operation calls. Its faults arrive as an exception class of the
	 * same simple name as the declared server exception, which is why every catch block spells out
	 * the fully qualified name and unwraps it with getFaultInfo.
	 */
	private com.allevia.plantops.common.services.lothandling.LotHandling port;

	/**
	 * Upper-case markers searched for inside an exception's message. The message is upper-cased
	 * before indexOf, so text such as 'database dead lock' in any case matches. Most methods
	 * repeat these strings as literals rather than using the constants, so both places hold the
	 * same text.
	 */
	protected static final String   DB_DEADLOCK_FAILURE		 = "DATABASE DEAD LOCK";

	protected static final String   DB_TIMEDOUT_FAILURE		 = "DATABASE TIMED OUT";

	/**
	 * The match is on message text, not on the exception's type: any exception whose message names
	 * this class, in any case, counts as transient, while an IllegalStateException whose message
	 * does not contain the class name is treated like any other failure.
	 */
	protected static final String   JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

	/**
	 * Only stores the URL. No service, port or credentials exist until _login runs, so until then
	 * loggedIn is false and every operation throws.
	 */
	public LotHandlingSOAPImpl(String url) throws Exception {

		this.url = url;

	}

	/**
	 * Creates a new service and port from the stored URL on every call, replacing any previous
	 * ones, and then stores the user name and password in the new port's request context. Calling
	 * it again with other credentials therefore switches all later operations to those
	 * credentials.
	 */
	public void _login(String userName, String password) throws Exception {

		URL URL = new URL(url);
		// The service is built against the parsed URL and the port taken from it; either step can
		// throw, and any throw leaves loggedIn as it was before the call.
		port = new LotHandlingBeanService(URL).getLotHandlingBeanPort();
		stub = (BindingProvider) port;
		// These are the standard JAX-WS user name and password properties; the runtime applies
		// them to each later request made through this port, so the operations never pass
		// credentials themselves.
		stub.getRequestContext()
				.put(BindingProvider.USERNAME_PROPERTY, userName);
		stub.getRequestContext()
				.put(BindingProvider.PASSWORD_PROPERTY, password);
		// Set last, after the port and both credential entries are in place.
		loggedIn = true;

	}

	/**
	 * Clears the flag so that later operations fail fast with 'Not logged in'. Nothing is sent to
	 * the server, and the port field keeps its last value until the next _login replaces it.
	 */
	public void _logout() throws Exception {

		stub = null;
		loggedIn = false;
	}

	/**
	 * Adds one unit to the lot through the port and returns the port's DLotReturnData after
	 * client-side normalization, or null if either the port result or the normalized object is
	 * null. Faults with message id 0501 or 0502, and exceptions whose message mentions a database
	 * deadlock, a database timeout or IllegalStateException, are retried; any other failure is
	 * thrown at once.
	 */
	@Override
	public DLotReturnData addOneUnit(long lotId, String resourceId, DTimestamp timeStamp, String context,
			short contextType, short quantity, DTrxInfo trxInfo)
			throws AlleviaServerException {

		// This check throws before the retry loops start, so a call made before _login is never
		// retried, paused or logged.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// Cleared only after a successful call and its result normalization. Both loop conditions
		// test it, so success in any attempt ends the inner and the outer loop together.
		boolean bRedo = true;

		DLotReturnData value = null;
		// Holds the most recent failure; each catch overwrites it, and the redo notice at the
		// start of the next round logs it as the cause.
		Exception ex1st = null;

		// Round -1 is the first pass and rounds 0 to getRedoRetry() - 1 are redos. With
		// getRedoRetry() at 2 and MAX_RETRY at 4, rounds -1, 0 and 1 allow at most 3 x 4 = 12 port
		// calls. With 0, only round -1 runs, and because -1 equals 0 - 1 its last failure is
		// thrown.
		for (int irt = -1; bRedo && irt < ProxyFactoryAbstract.getRedoRetry(); irt++) {
			// In case of redo retry, sleep for a random while before retry
			if (irt != -1) {

				// The pause comes from getRandomInteger, between the configured minimum and
				// maximum, and Thread.sleep takes it as milliseconds; it is drawn before logging
				// so the logged number is the one slept.
				long retrytime = getRandomInteger();
				EventLog.logException(ex1st, this,
						" Please ignore this error. This transaction is redo retry "
								+ (irt + 1) + " times.(" + retrytime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(retrytime);
				} catch (InterruptedException ie) {
					// An interrupt only ends the pause early; the stack trace is printed and the
					// redo round still runs.
					ie.printStackTrace();
				}
			}
			for (int i = 0; bRedo && i < MAX_RETRY; i++) {
				try {
					// Both object arguments are normalized before every attempt, including
					// retries, so the same objects pass through again each time; for these
					// non-array arguments the returned value is not used.
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(timeStamp);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					// Any exception from the port call, or from the two normalization calls above
					// it, lands in one of the two catch blocks below.
					value = port.addOneUnit(lotId, resourceId, timeStamp,
							context, contextType, quantity, trxInfo);
					// The client-side normalization is called even when the port returned null;
					// the next line then yields null without calling getClass on it.
					Object o = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(value);
					// value.getClass().cast throws ClassCastException when the normalized object
					// is not an instance of the port result's runtime class; that exception goes
					// through the generic catch and its message test like any other.
					value = (value == null || o == null) ? null
							: (DLotReturnData) value.getClass().cast(o);
					// Reached only when nothing above threw; this ends both loops and the method
					// returns value.
					bRedo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
					// The fault carries the declared server exception as its fault info; that
					// inner object is inspected, logged, kept in ex1st and, when the call gives
					// up, thrown.
					AlleviaServerException se = e.getFaultInfo();
					ex1st = se;
					String errId = se.getDError().getMessageId();
					// A null message id becomes empty so equalsIgnoreCase can run; an empty id
					// matches neither code and is thrown at once.
					errId = (errId == null) ? "" : errId;
					if (errId.equalsIgnoreCase("0501")
							|| errId.equalsIgnoreCase("0502")) {
						// The attempt index starts at 0, so i < MAX_RETRY - 1 means another
						// attempt remains in this round and only a re-execute notice is logged
						// before the loop goes on without any pause.
						if (i < MAX_RETRY - 1) {
							EventLog.logException(se, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(se, this,
									". All retries have failed for this transaction..");
							// Example with getRedoRetry() at 2: after the fourth failure in round
							// -1 or round 0 this test is false, the inner loop ends and the next
							// round starts after a pause; in round 1 the fault is thrown to the
							// caller.
							if (irt == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else
						throw se;
				} catch (Exception e) {
					ex1st = e;
					// check if it is a db dead lock, time out or illegal state exception
					String msg = e.getMessage();
					// Upper-casing makes the search case-insensitive against the upper-case
					// constants; a null message becomes empty, matches nothing and leads to a
					// rethrow.
					msg = (msg == null) ? "" : msg.toUpperCase();
					boolean deadLock = (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0);
					boolean timedOut = (msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0);
					boolean illState = (msg
							.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0);
					// Anything without one of the three markers, for example a runtime exception
					// from the port or a ClassCastException from the result cast, is thrown to the
					// caller without a retry.
					if (!(deadLock || timedOut || illState))
						throw e;
					if (i < MAX_RETRY - 1)
						EventLog.logException(e, this,
								". Please ignore this error. This transaction is being re-executed "
										+ (i + 1) + " times.");
					else {
						EventLog.logException(e, this,
								". All retries have failed for this transaction..");
						if (irt == ProxyFactoryAbstract.getRedoRetry() - 1)
							throw e;
					}
				}
			}
		}
		// Returns the normalized result of the successful attempt. When getRedoRetry() is zero or
		// more, a run of retryable failures ends in a throw from the last round instead, so a null
		// here comes from the port or from the normalization.
		return value;
	}

	/**
	 * Puts the lot into a queue with a priority, using the same retry rules as addOneUnit, and
	 * returns the normalized DLot or null.
	 */
	@Override
	public DLot addToQueue(long lotId, String resourceId, DTimestamp timeStamp, String queueId,
			short priority, DTrxInfo trxInfo)
			throws AlleviaServerException {

		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean bRedo = true;

		DLot value = null;
		Exception ex1st = null;

		// Example with getRedoRetry() at 1: rounds -1 and 0 run, so up to 8 calls. A 0501 fault on
		// every call logs three re-execute notices and a give-up in round -1, sleeps, and in round
		// 0 throws the fourth fault because 0 equals 1 - 1.
		for (int irt = -1; bRedo && irt < ProxyFactoryAbstract.getRedoRetry(); irt++) {
			// In case of redo retry, sleep for a random while before retry
			if (irt != -1) {

				long retrytime = getRandomInteger();
				EventLog.logException(ex1st, this,
						" Please ignore this error. This transaction is redo retry "
								+ (irt + 1) + " times.(" + retrytime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(retrytime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int i = 0; bRedo && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(timeStamp);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					// resourceId, queueId and priority go to the port unchanged; only timestamp
					// and trxInfo were normalized above.
					value = port.addToQueue(lotId, resourceId, timeStamp,
							queueId, priority, trxInfo);
					Object o = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(value);
					value = (value == null || o == null) ? null
							: (DLot) value.getClass().cast(o);
					bRedo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
					AlleviaServerException se = e.getFaultInfo();
					ex1st = se;
					String errId = se.getDError().getMessageId();
					errId = (errId == null) ? "" : errId;
					if (errId.equalsIgnoreCase("0501")
							|| errId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(se, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(se, this,
									". All retries have failed for this transaction..");
							if (irt == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else
						throw se;
				} catch (Exception e) {
					// Stored before the message test so that, if this round ends without a throw,
					// the next redo notice logs this exception as the cause.
					ex1st = e;
					// check if it is a db dead lock, time out or illegal state exception
					String msg = e.getMessage();
					msg = (msg == null) ? "" : msg.toUpperCase();
					boolean deadLock = (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0);
					boolean timedOut = (msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0);
					boolean illState = (msg
							.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0);
					if (!(deadLock || timedOut || illState))
						throw e;
					if (i < MAX_RETRY - 1)
						EventLog.logException(e, this,
								". Please ignore this error. This transaction is being re-executed "
										+ (i + 1) + " times.");
					else {
						EventLog.logException(e, this,
								". All retries have failed for this transaction..");
						if (irt == ProxyFactoryAbstract.getRedoRetry() - 1)
							throw e;
					}
				}
			}
		}
		return value;
	}

	/**
	 * Queues the lot at a resource given by qnet, order and node ids, which reach the port
	 * unchanged; the flow is the same as addToQueue.
	 */
	@Override
	public DLot addToQueueAtResource(long lotId, long qnetId, long orderId,
			long nodeId, DTimestamp timeStamp, String queueId, short priority,
			DTrxInfo trxInfo) throws AlleviaServerException {

		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean bRedo = true;

		DLot value = null;
		Exception ex1st = null;

		for (int irt = -1; bRedo && irt < ProxyFactoryAbstract.getRedoRetry(); irt++) {
			// In case of redo retry, sleep for a random while before retry
			if (irt != -1) {

				long retrytime = getRandomInteger();
				EventLog.logException(ex1st, this,
						" Please ignore this error. This transaction is redo retry "
								+ (irt + 1) + " times.(" + retrytime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(retrytime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int i = 0; bRedo && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(timeStamp);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					value = port.addToQueueAtResource(lotId, qnetId, orderId,
							nodeId, timeStamp, queueId, priority, trxInfo);
					// The client-side normalization receives the raw DLot, and its output replaces
					// the result only when both are non-null.
					Object o = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(value);
					value = (value == null || o == null) ? null
							: (DLot) value.getClass().cast(o);
					bRedo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
					AlleviaServerException se = e.getFaultInfo();
					ex1st = se;
					String errId = se.getDError().getMessageId();
					errId = (errId == null) ? "" : errId;
					if (errId.equalsIgnoreCase("0501")
							|| errId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(se, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(se, this,
									". All retries have failed for this transaction..");
							// Only the final redo round throws here; in earlier rounds the
							// condition i < MAX_RETRY fails after this attempt and the outer loop
							// redoes the call after a pause.
							if (irt == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else
						throw se;
				} catch (Exception e) {
					ex1st = e;
					// check if it is a db dead lock, time out or illegal state exception
					String msg = e.getMessage();
					msg = (msg == null) ? "" : msg.toUpperCase();
					boolean deadLock = (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0);
					boolean timedOut = (msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0);
					boolean illState = (msg
							.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0);
					// Only these three message fragments make a generic exception transient.
					// Faults never reach this test, since the catch above decides for them by
					// message id alone.
					if (!(deadLock || timedOut || illState))
						throw e;
					if (i < MAX_RETRY - 1)
						EventLog.logException(e, this,
								". Please ignore this error. This transaction is being re-executed "
										+ (i + 1) + " times.");
					else {
						EventLog.logException(e, this,
								". All retries have failed for this transaction..");
						if (irt == ProxyFactoryAbstract.getRedoRetry() - 1)
							throw e;
					}
				}
			}
		}
		return value;
	}

	/**
	 * Adds a BigDecimal quantity of units with a reset number; the quantity and short arguments
	 * pass through unchanged and the result is DLotReturnData as in addOneUnit.
	 */
	@Override
	public DLotReturnData addUnit(long lotId, BigDecimal quantity,
			DTimestamp timeStamp, String context, short contextType,
			short resetNumber, DTrxInfo trxInfo)
			throws AlleviaServerException {

		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean bRedo = true;

		DLotReturnData value = null;
		Exception ex1st = null;

		for (int irt = -1; bRedo && irt < ProxyFactoryAbstract.getRedoRetry(); irt++) {
			// In case of redo retry, sleep for a random while before retry
			if (irt != -1) {

				// Each redo draws a fresh random pause. With a minimum of 200 and a maximum of
				// 1000 there are 801 possible values, so each pause is a whole number of
				// milliseconds from 200 to 1000.
				long retrytime = getRandomInteger();
				EventLog.logException(ex1st, this,
						" Please ignore this error. This transaction is redo retry "
								+ (irt + 1) + " times.(" + retrytime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(retrytime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int i = 0; bRedo && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(timeStamp);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					value = port.addUnit(lotId, quantity, timeStamp, context,
							contextType, resetNumber, trxInfo);
					Object o = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(value);
					// Same null rule as the other results: a null from the port or from the
					// normalization gives null, otherwise the normalized object cast to the port
					// result's class.
					value = (value == null || o == null) ? null : (DLotReturnData) value
							.getClass().cast(o);
					bRedo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
					AlleviaServerException se = e.getFaultInfo();
					ex1st = se;
					String errId = se.getDError().getMessageId();
					errId = (errId == null) ? "" : errId;
					if (errId.equalsIgnoreCase("0501")
							|| errId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(se, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(se, this,
									". All retries have failed for this transaction..");
							// With getRedoRetry() at 3 this throw fires only in round 2; rounds
							// -1, 0 and 1 end after their fourth failure with just the give-up log
							// line.
							if (irt == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else
						throw se;
				} catch (Exception e) {
					ex1st = e;
					// check if it is a db dead lock, time out or illegal state exception
					String msg = e.getMessage();
					// A null message becomes an empty string without upper-casing; only a real
					// message is upper-cased before the three searches.
					msg = (msg == null) ? "" : msg.toUpperCase();
					boolean deadLock = (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0);
					boolean timedOut = (msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0);
					boolean illState = (msg
							.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0);
					if (!(deadLock || timedOut || illState))
						throw e;
					if (i < MAX_RETRY - 1)
						EventLog.logException(e, this,
								". Please ignore this error. This transaction is being re-executed "
										+ (i + 1) + " times.");
					else {
						EventLog.logException(e, this,
								". All retries have failed for this transaction..");
						if (irt == ProxyFactoryAbstract.getRedoRetry() - 1)
							throw e;
					}
				}
			}
		}
		return value;
	}

	/**
	 * Returns an array of deltas for the given BOM. The whole array goes through the client-side
	 * normalization and is cast back with the runtime array class the port returned.
	 */
	@Override
	public DECODelta[] applyECOFromBom(long bomId, String ecoName,
			String description, short phase, DTimestamp timeStamp,
			String userName, DTrxInfo trxInfo)
			throws AlleviaServerException {

		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean bRedo = true;

		DECODelta[] value = null;
		Exception ex1st = null;

		for (int irt = -1; bRedo && irt < ProxyFactoryAbstract.getRedoRetry(); irt++) {
			// In case of redo retry, sleep for a random while before retry
			if (irt != -1) {

				long retrytime = getRandomInteger();
				EventLog.logException(ex1st, this,
						" Please ignore this error. This transaction is redo retry "
								+ (irt + 1) + " times.(" + retrytime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(retrytime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int i = 0; bRedo && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(timeStamp);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					// bomId, the names, phase and userName pass through unchanged; value is
					// replaced only when the call returns.
					value = port.applyECOFromBom(bomId, ecoName, description,
							phase, timeStamp, userName, trxInfo);
					Object o = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(value);
					// If the port returned null, or the normalization returned null, this
					// attempt's result is null even though the call succeeded and the loops end.
					value = (value == null || o == null) ? null
							: (DECODelta[]) value.getClass().cast(o);
					bRedo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
					AlleviaServerException se = e.getFaultInfo();
					ex1st = se;
					String errId = se.getDError().getMessageId();
					errId = (errId == null) ? "" : errId;
					if (errId.equalsIgnoreCase("0501")
							|| errId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(se, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(se, this,
									". All retries have failed for this transaction..");
							// The thrown object is the unwrapped server exception, so a caller
							// catching the declared type receives it directly.
							if (irt == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else
						throw se;
				} catch (Exception e) {
					ex1st = e;
					// check if it is a db dead lock, time out or illegal state exception
					String msg = e.getMessage();
					msg = (msg == null) ? "" : msg.toUpperCase();
					boolean deadLock = (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0);
					boolean timedOut = (msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0);
					boolean illState = (msg
							.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0);
					// A message that contains none of the three markers is rethrown at once; for a
					// null message that is always the case.
					if (!(deadLock || timedOut || illState))
						throw e;
					if (i < MAX_RETRY - 1)
						EventLog.logException(e, this,
								". Please ignore this error. This transaction is being re-executed "
										+ (i + 1) + " times.");
					else {
						EventLog.logException(e, this,
								". All retries have failed for this transaction..");
						if (irt == ProxyFactoryAbstract.getRedoRetry() - 1)
							throw e;
					}
				}
			}
		}
		return value;
	}

	/**
	 * Void operation: success is only the absence of an exception, and nothing is returned. Three
	 * object arguments are normalized before each attempt: the new BOM item values, the timestamp
	 * and the transaction info.
	 */
	@Override
	public void applyECOFromBomItem(long ecoId, long lotId,
			long bomItemId, DBomItem newBomItemValues, boolean forReporting,
			boolean numericAffectsYield, DTimestamp timestamp, String comment,
			DTrxInfo trxInfo) throws AlleviaServerException {
		// This is an unchecked exception, so it bypasses the declared AlleviaServerException and
		// none of the retry logic sees it.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Redo flag, cleared only by a successful port call; both loops stop on it.
		boolean doItAgain = true;
		Exception e0 = null;
		// tick counts rounds from -1 and tock counts attempts within a round, so the give-up test
		// is tock == MAX_RETRY - 1 and the final throw needs tick == getRedoRetry() - 1.
		for (int tick = -1; doItAgain
				&& (tick < ProxyFactoryAbstract.getRedoRetry()); tick++) {
			if (tick != -1) {// this is for redo part
				long backoff = getRandomInteger();
				EventLog
						.logException(
								e0,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (tick + 1) + " times.(" + backoff + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(backoff);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			// this.MAX_RETRY reads the static field through the instance; it is the same shared
			// value used everywhere else.
			for (int tock = 0; doItAgain && (tock < this.MAX_RETRY); tock++) {
				try {
					//Fix empty arrays for newBomItemValues, timestamp and trxInfo
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(newBomItemValues);
					// The returned values of these normalization calls are not kept, unlike the
					// array arguments in applyECOFromECODelta.
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(trxInfo);
					
					// Make the SOAP call
					port.applyECOFromBomItem(ecoId, lotId, bomItemId,
							newBomItemValues, forReporting,
							numericAffectsYield, timestamp, comment, trxInfo);
					
					// No result to normalize here; clearing the flag is the whole success path.
					doItAgain = false;

				} catch (
						com.allevia.plantops.common.services.lothandling.AlleviaServerException dsf) {
					// The unwrapped fault is what gets rethrown, so callers see the common
					// AlleviaServerException and never the generated SOAP wrapper.
					AlleviaServerException dse = dsf.getFaultInfo();
					// e0 keeps the unwrapped exception, so the next redo notice logs the server's
					// exception rather than its wrapper.
					e0 = dse;

					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}

					if (msgId.equalsIgnoreCase("0501")
							|| msgId.equalsIgnoreCase("0502")
							) {

						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(dse, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " time(s).");
						} else {
							EventLog
									.logException(dse, this,
											". All retries have failed for this transaction..");
							// Example with getRedoRetry() at 2: tick runs -1, 0 and 1, and only in
							// tick 1 does the fourth failed tock throw; up to 12 calls are made in
							// total.
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}

				} catch (Exception e) {
					e0 = e;
					String nestedStr = e.getMessage();

					if (nestedStr == null) {
						nestedStr = "";
					}

					nestedStr = nestedStr.toUpperCase();
					// These literals hold the same text as the DB_ constants; the message was
					// upper-cased just above, so mixed-case text also matches.
					if (nestedStr.indexOf("DATABASE DEAD LOCK") >= 0
							|| nestedStr.indexOf("DATABASE TIMED OUT") >= 0
							|| nestedStr
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(e, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
	}
	/**
	 * Applies a caller-supplied array of deltas. The array is normalized and the returned object
	 * replaces the parameter, so later attempts send the array produced by the previous
	 * normalization.
	 */
	@Override
	public void applyECOFromECODelta(long ecoId, DECODelta[] ecoDeltas,
			String forReporting, String ecoReason, short priority,
			boolean numericAffectsYield, DTimestamp timestamp, String reason,
			DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Same redo flag and round counting as applyECOFromBomItem.
		boolean doItAgain = true;
		Exception e0 = null;
		for (int tick = -1; doItAgain
				&& (tick < ProxyFactoryAbstract.getRedoRetry()); tick++) {
			if (tick != -1) {// this is for redo part
				long backoff = getRandomInteger();
				EventLog
						.logException(
								e0,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (tick + 1) + " times.(" + backoff + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(backoff);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			for (int tock = 0; doItAgain && (tock < this.MAX_RETRY); tock++) {
				try {

					//Fix empty arrays for ecoDeltas, timestamp and trxInfo
					Object dd = FixArrayWithNullElement.fixObjectArraysAttributesForServer(ecoDeltas);
					// A null array, or a null returned by the normalization, is replaced by an
					// empty DECODelta array, so the port never receives null here. With ecoDeltas
					// null, the normalization is still called on null first and then new
					// DECODelta[0] is used.
					if(ecoDeltas != null && dd != null) {
						// getClass().cast throws ClassCastException when the returned object is
						// not a DECODelta[]; that goes through the generic catch, and unless its
						// message holds one of the markers it ends the call.
						ecoDeltas = (DECODelta[]) ecoDeltas.getClass().cast(dd);
					} else {
						ecoDeltas = new DECODelta[0];
					}
					
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(trxInfo);
					
					// Make the SOAP call					
					port.applyECOFromECODelta(ecoId, ecoDeltas, forReporting, ecoReason, 
							priority, numericAffectsYield, timestamp, reason, trxInfo);
					
					// Reached after the void port call returns without an exception.
					doItAgain = false;

				} catch (
						com.allevia.plantops.common.services.lothandling.AlleviaServerException dsf) {
					AlleviaServerException dse = dsf.getFaultInfo();
					e0 = dse;

					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}

					if (msgId.equalsIgnoreCase("0501")
							|| msgId.equalsIgnoreCase("0502")
							) {

						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(dse, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " time(s).");
						} else {
							EventLog
									.logException(dse, this,
											". All retries have failed for this transaction..");
							// Only the last redo round throws; earlier rounds fall through to
							// another pause and a new round, which normalizes the already replaced
							// array again.
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}

				} catch (Exception e) {
					e0 = e;
					String nestedStr = e.getMessage();

					if (nestedStr == null) {
						nestedStr = "";
					}

					nestedStr = nestedStr.toUpperCase();
					// Three substrings decide retry for any generic exception, including ones
					// raised by the normalization calls that precede the port call.
					if (nestedStr.indexOf("DATABASE DEAD LOCK") >= 0
							|| nestedStr.indexOf("DATABASE TIMED OUT") >= 0
							|| nestedStr
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(e, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
				
			}
		}
	}
	/**
	 * Returns deltas for the given ECO. rc stays null until an attempt succeeds, because a failing
	 * port call throws before the assignment.
	 */
	@Override
	public DECODelta[] applyECOFromPart(long ecoId, String forReporting,
			String ecoReason, short priority, DTimestamp timestamp,
			String reason, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The only value returned; it is set inside the try and read after both loops end.
		DECODelta[] rc = null;

		boolean doItAgain = true;
		Exception e0 = null;
		for (int tick = -1; doItAgain
				&& (tick < ProxyFactoryAbstract.getRedoRetry()); tick++) {
			if (tick != -1) {// this is for redo part
				long backoff = getRandomInteger();
				EventLog
						.logException(
								e0,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (tick + 1) + " times.(" + backoff + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(backoff);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			for (int tock = 0; doItAgain && (tock < this.MAX_RETRY); tock++) {

				try {
					//Fix empty arrays for timestamp and trxInfo
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(trxInfo);
					
					// Make the SOAP call
					rc = port.applyECOFromPart(ecoId, forReporting, ecoReason,
							priority, timestamp, reason, trxInfo);
					
					//Fix empty arrays for return type
					Object dd = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					// A null from the port or from the normalization gives null; otherwise the
					// normalized object, cast to the port's runtime array class, is returned.
					rc = rc != null && dd != null ? (DECODelta[]) rc.getClass().cast(dd) : null;
					
					doItAgain = false;

				} catch (
						com.allevia.plantops.common.services.lothandling.AlleviaServerException dsf) {
					AlleviaServerException dse = dsf.getFaultInfo();
					e0 = dse;

					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}

					if (msgId.equalsIgnoreCase("0501")
							|| msgId.equalsIgnoreCase("0502")
							) {

						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(dse, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " time(s).");
						} else {
							EventLog
									.logException(dse, this,
											". All retries have failed for this transaction..");
							// The only place a 0501 or 0502 fault escapes; every other round's
							// fourth failure leads to a redo instead.
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}

				} catch (Exception e) {
					e0 = e;
					String nestedStr = e.getMessage();

					if (nestedStr == null) {
						nestedStr = "";
					}

					nestedStr = nestedStr.toUpperCase();
					if (nestedStr.indexOf("DATABASE DEAD LOCK") >= 0
							|| nestedStr.indexOf("DATABASE TIMED OUT") >= 0
							|| nestedStr
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(e, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}

		return rc;
	}
	/**
	 * Applies an ECO using two primitive long arrays. Both go through the same replace-or-empty
	 * step as the object arrays elsewhere, so null for either becomes a zero-length long[] before
	 * the port call.
	 */
	@Override
	public void applyECOFromTemplateBom(long ecoId, long lotId,
			long newBomId[], long bomFlowId[], boolean forReporting,
			boolean numericAffectsYield, DTimestamp timestamp, String comment,
			DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean doItAgain = true;
		Exception e0 = null;
		for (int tick = -1; doItAgain
				&& (tick < ProxyFactoryAbstract.getRedoRetry()); tick++) {
			if (tick != -1) {// this is for redo part
				long backoff = getRandomInteger();
				EventLog
						.logException(
								e0,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (tick + 1) + " times.(" + backoff + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(backoff);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			for (int tock = 0; doItAgain && (tock < this.MAX_RETRY); tock++) {
				try {
					//Fix empty arrays for newBomId, bomFlowId, timestamp and trxInfo
					Object dlid = FixArrayWithNullElement.fixObjectArraysAttributesForServer(newBomId);
					// newBomId.getClass() is long[].class, so the normalization must hand back a
					// long[]; a null input or a null output gives new long[0].
					if(newBomId != null && dlid != null) {
						newBomId = (long[]) newBomId.getClass().cast(dlid);
					} else {
						newBomId = new long[0];
					}
					
					// bomFlowId is handled separately, so one array can end up empty while the
					// other keeps its values.
					Object blid = FixArrayWithNullElement.fixObjectArraysAttributesForServer(bomFlowId);
					if(bomFlowId != null && blid != null) {
						bomFlowId = (long[]) bomFlowId.getClass().cast(blid);
					} else {
						bomFlowId = new long[0];
					}
					
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(trxInfo);
					
					// Make the SOAP call
					port.applyECOFromTemplateBom(ecoId, lotId, newBomId, bomFlowId, 
							forReporting, numericAffectsYield, timestamp, comment, trxInfo);
					
					doItAgain = false;

				} catch (
						com.allevia.plantops.common.services.lothandling.AlleviaServerException dsf) {
					AlleviaServerException dse = dsf.getFaultInfo();
					e0 = dse;

					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}

					if (msgId.equalsIgnoreCase("0501")
							|| msgId.equalsIgnoreCase("0502")
							) {

						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(dse, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " time(s).");
						} else {
							EventLog
									.logException(dse, this,
											". All retries have failed for this transaction..");
							// Reaching this throw means all MAX_RETRY attempts of the last round
							// failed with 0501 or 0502.
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}

				} catch (Exception e) {
					e0 = e;
					String nestedStr = e.getMessage();

					if (nestedStr == null) {
						nestedStr = "";
					}

					nestedStr = nestedStr.toUpperCase();
					if (nestedStr.indexOf("DATABASE DEAD LOCK") >= 0
							|| nestedStr.indexOf("DATABASE TIMED OUT") >= 0
							|| nestedStr
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(e, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
	}
	/**
	 * Changes the lot's BOM by name and revision; rc holds the normalized DLot of the successful
	 * attempt and is returned after both loops.
	 */
	@Override
	public DLot changeBom(long lotId, String bomName, String bomRevision,
			DTimestamp timestamp, String comment, short scrapReportingPt,
			DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Stays null unless an attempt completes, since every failure throws before the assignment
		// to rc.
		DLot rc = null;

		boolean doItAgain = true;
		Exception e0 = null;
		for (int tick = -1; doItAgain
				&& (tick < ProxyFactoryAbstract.getRedoRetry()); tick++) {
			if (tick != -1) {// this is for redo part
				long backoff = getRandomInteger();
				EventLog
						.logException(
								e0,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (tick + 1) + " times.(" + backoff + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(backoff);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			for (int tock = 0; doItAgain && (tock < this.MAX_RETRY); tock++) {

				try {

					//Fix empty arrays for timestamp and trxInfo
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(trxInfo);
					
					// Make the SOAP call
					rc = port.changeBom(lotId, bomName, bomRevision, timestamp, comment,
							scrapReportingPt, trxInfo);
					
					//Fix empty arrays for return type
					Object dl = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					// Example: the port returns a DLot and the normalization returns a DLot, so rc
					// is the normalized one; the port returns null, so rc is null whatever the
					// normalization returns.
					rc = rc != null && dl != null ? (DLot) rc.getClass().cast(dl) : null;
					
					doItAgain = false;

				} catch (
						com.allevia.plantops.common.services.lothandling.AlleviaServerException dsf) {
					AlleviaServerException dse = dsf.getFaultInfo();
					e0 = dse;

					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}

					if (msgId.equalsIgnoreCase("0501")
							|| msgId.equalsIgnoreCase("0502")
							) {

						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(dse, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " time(s).");
						} else {
							EventLog
									.logException(dse, this,
											". All retries have failed for this transaction..");
							// With getRedoRetry() at 3 this throw happens only in round 2, the
							// fourth pass counting the first; rounds -1, 0 and 1 end quietly after
							// their fourth failed attempt.
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}

				} catch (Exception e) {
					e0 = e;
					String nestedStr = e.getMessage();

					if (nestedStr == null) {
						nestedStr = "";
					}

					nestedStr = nestedStr.toUpperCase();
					if (nestedStr.indexOf("DATABASE DEAD LOCK") >= 0
							|| nestedStr.indexOf("DATABASE TIMED OUT") >= 0
							|| nestedStr
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(e, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}

		return rc;
	}
	/**
	 * Sends a client-built BOM along with the change. clientBom is normalized before the timestamp
	 * and transaction info, and, as with them, the normalization's return value is not used.
	 */
	@Override
	public DLot changeBomFromPart(long lotId, String bomName, String bomRevision,
			DBom clientBom, boolean bomChanged, DTimestamp timestamp,
			String forReporting, short ecoReason, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DLot rc = null;

		boolean doItAgain = true;
		Exception e0 = null;
		for (int tick = -1; doItAgain
				&& (tick < ProxyFactoryAbstract.getRedoRetry()); tick++) {
			if (tick != -1) {// this is for redo part
				long backoff = getRandomInteger();
				EventLog
						.logException(
								e0,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (tick + 1) + " times.(" + backoff + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				try {
					Thread.sleep(backoff);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			for (int tock = 0; doItAgain && (tock < this.MAX_RETRY); tock++) {

				// The three normalization calls and the port call share one try, so a failure in
				// any of them is classified the same way.
				try {
					//Fix empty arrays for clientBom, timestamp and trxInfo
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(clientBom);
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(trxInfo);
					
					// Make the SOAP call
					rc = port.changeBomFromPart(lotId, bomName, bomRevision, clientBom, 
							bomChanged,	timestamp, forReporting, ecoReason, trxInfo);
					
					//Fix empty arrays for return type
					Object dl = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					// Same result rule as changeBom: null unless both the port result and the
					// normalized object are non-null.
					rc = rc != null && dl != null ? (DLot) rc.getClass().cast(dl) : null;
					
					doItAgain = false;

				} catch (
						com.allevia.plantops.common.services.lothandling.AlleviaServerException dsf) {
					AlleviaServerException dse = dsf.getFaultInfo();
					e0 = dse;

					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}

					if (msgId.equalsIgnoreCase("0501")
							|| msgId.equalsIgnoreCase("0502")
							) {

						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(dse, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " time(s).");
						} else {
							EventLog
									.logException(dse, this,
											". All retries have failed for this transaction..");
							// The throw carries the unwrapped server exception, matching the
							// method's declared throws clause.
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}

				} catch (Exception e) {
					e0 = e;
					String nestedStr = e.getMessage();

					if (nestedStr == null) {
						nestedStr = "";
					}

					nestedStr = nestedStr.toUpperCase();
					if (nestedStr.indexOf("DATABASE DEAD LOCK") >= 0
							|| nestedStr.indexOf("DATABASE TIMED OUT") >= 0
							|| nestedStr
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tock < (MAX_RETRY - 1)) {
							EventLog
									.logException(e, this,
											". Please ignore this error. This transaction is being re-executed "
													+ (tock + 1) + " times.");
						} else {
							EventLog
									.logException(e, this,
											". All retries have failed for this transaction..");
							if (tick == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}

		return rc;
	}
    /**
     * @throws RuntimeException
     */
    @Override
    public DLot changeBulkLotQuantity(
        long id,
        BigDecimal newQuantity,
        BigDecimal newClear,
        DRuntimeBomItem[] bomItems,
        DTimestamp expirationTime,
        String userNote,
        short reasonId,
        DTrxInfo trxInfo) throws AlleviaServerException {
        
        // Changes a bulk lot's quantity together with runtime BOM items. bomItems is the one
        // argument whose normalized value is kept: it replaces the parameter, and null becomes an
        // empty DRuntimeBomItem array.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Cleared only after the result has been normalized; both loops check it.
        boolean retry = true;
        DLot retValue = null;
        Exception cause = null;
        
        // redo rounds; each round retries the call up to MAX_RETRY times
        for(int redoCount=-1; retry && redoCount < ProxyFactoryAbstract.getRedoRetry();redoCount++) {

            if ( redoCount != -1 ) {
                // log and wait a random time before the redo
                long waitMs = getRandomInteger();
                // The log text shows the redo number counting from 1 and, in brackets, the wait
                // and the configured redo count; for the first redo with a 350 ms wait and a count
                // of 2 it reads 'redo retry 1 times.(350,2)'.
                EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.("+waitMs+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try{
                    Thread.sleep(waitMs);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }
            }
            
            // retryCount resets to 0 in every redo round, so each round gets the full MAX_RETRY
            // attempts.
            for (int retryCount = 0; retry && retryCount < MAX_RETRY; retryCount++) {            
                try {

                    // fix up data conversion issue
                    Object newValue = FixArrayWithNullElement.fixObjectArraysAttributesForServer(bomItems);
                    // The null check covers both the original array and the normalization output,
                    // so a null output also yields an empty array rather than null.
                    if(bomItems!=null && newValue!=null)
                        bomItems = (DRuntimeBomItem[])(bomItems.getClass().cast(newValue));
                    else
                        bomItems = new DRuntimeBomItem[0];
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(expirationTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // expirationTime and trxInfo went through normalization just above without
                    // keeping its return value; newQuantity, newClear, userNote and reasonId go to
                    // the port unchanged.
                    retValue = this.port.changeBulkLotQuantity(id, newQuantity, newClear, bomItems, expirationTime, userNote, reasonId, trxInfo);
                    Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
                    retValue = (retValue!=null && obj!=null)?(DLot)(retValue.getClass().cast(obj)):null;
                    retry = false;
                }catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
                    // The SOAP fault wraps the declared server exception. It is unwrapped so
                    // callers only ever see the common AlleviaServerException type.
                    com.allevia.plantops.common.exceptions.AlleviaServerException ex = e.getFaultInfo();
                    cause = ex;
                    
                    String errorCode = ex.getDError().getMessageId();
                    errorCode = (errorCode == null)?"":errorCode;
                    // only server errors 0501 and 0502 are retried
                    if (errorCode.equalsIgnoreCase( "0501" )
                        || errorCode.equalsIgnoreCase( "0502" )) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " time(s)." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round, otherwise the next round redoes the call
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }catch(Exception ex) {
                    cause = ex;
                    String errorMessage = ex.getMessage();
                    // A null message stays empty; only a non-null message is upper-cased before
                    // the three substring tests.
                    errorMessage = ( errorMessage == null )? "":errorMessage.toUpperCase();
                    if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0
                        || errorMessage.indexOf("DATABASE TIMED OUT") >= 0
                        || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " times." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }
            } // END_FOR - retry
        }
        // Null unless an attempt succeeded with a non-null result; failed runs end in a throw from
        // the last round instead of reaching here.
        return retValue;
    }
    /**
     * @throws RuntimeException
     */
    @Override
    public DLot changeExpirationTime(
        long id,
        DTimestamp oldExpirationTime,
        DTimestamp expirationTime,
        String userNote,
        short reasonId,
        DTrxInfo trxInfo) throws AlleviaServerException {
        
        // Replaces the lot's expiration time. Both the old and the new timestamp are normalized
        // before each attempt and both are sent to the port.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean retry = true;
        DLot retValue = null;
        Exception cause = null;
        
        // redo rounds; each round retries the call up to MAX_RETRY times
        for(int redoCount=-1; retry && redoCount < ProxyFactoryAbstract.getRedoRetry();redoCount++) {

            if ( redoCount != -1 ) {
                // log and wait a random time before the redo
                long waitMs = getRandomInteger();
                EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.("+waitMs+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try{
                    Thread.sleep(waitMs);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }
            }
                        
            for (int retryCount = 0; retry && retryCount < MAX_RETRY; retryCount++) {            
                try {

                    // fix up data conversion issue
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oldExpirationTime);
                    // Each normalization runs again on every attempt, on the same timestamp
                    // objects.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(expirationTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // retValue changes only when the port call returns; a failed attempt leaves it
                    // untouched.
                    retValue = this.port.changeExpirationTime(id, oldExpirationTime, expirationTime, userNote, reasonId, trxInfo);
                    Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
                    retValue = (retValue!=null && obj!=null)?(DLot)(retValue.getClass().cast(obj)):null;
                    retry = false;
                }catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException ex = e.getFaultInfo();
                    cause = ex;
                    
                    String errorCode = ex.getDError().getMessageId();
                    errorCode = (errorCode == null)?"":errorCode;
                    // only server errors 0501 and 0502 are retried
                    if (errorCode.equalsIgnoreCase( "0501" )
                        || errorCode.equalsIgnoreCase( "0502" )) {
                        // retryCount + 1 is the attempt that just failed: with MAX_RETRY at 4 the
                        // notices read 1, 2 and 3, and the fourth failure logs the give-up message
                        // instead.
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " time(s)." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round, otherwise the next round redoes the call
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }catch(Exception ex) {
                    cause = ex;
                    String errorMessage = ex.getMessage();
                    errorMessage = ( errorMessage == null )? "":errorMessage.toUpperCase();
                    // Deadlock, timeout and IllegalStateException text are each tested with
                    // indexOf >= 0, so the marker may appear anywhere in the message.
                    if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0
                        || errorMessage.indexOf("DATABASE TIMED OUT") >= 0
                        || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " times." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }
            } // END_FOR - retry
        }
        return retValue;
    }
    /**
     * @throws RuntimeException
     */
    @Override
    public DLot changeOnHandStatus(
        long id,
        short onHandStatus,
        DTimestamp time,
        String userNote,
        short reasonId,
        DTrxInfo trxInfo) throws AlleviaServerException {
        
        // Sets the lot's on-hand status code; the time argument and trxInfo are the only arguments
        // normalized.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean retry = true;
        DLot retValue = null;
        Exception cause = null;
        
        // redo rounds; each round retries the call up to MAX_RETRY times
        for(int redoCount=-1; retry && redoCount < ProxyFactoryAbstract.getRedoRetry();redoCount++) {

            if ( redoCount != -1 ) {
                // log and wait a random time before the redo
                long waitMs = getRandomInteger();
                EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.("+waitMs+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try{
                    Thread.sleep(waitMs);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }
            }
            
            for (int retryCount = 0; retry && retryCount < MAX_RETRY; retryCount++) {            
                try {

                    // fix up data conversion issue
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(time);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // onHandStatus, userNote and reasonId are passed as given.
                    retValue = this.port.changeOnHandStatus(id, onHandStatus, time, userNote, reasonId, trxInfo);
                    Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
                    retValue = (retValue!=null && obj!=null)?(DLot)(retValue.getClass().cast(obj)):null;
                    retry = false;
                }catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException ex = e.getFaultInfo();
                    cause = ex;
                    
                    String errorCode = ex.getDError().getMessageId();
                    errorCode = (errorCode == null)?"":errorCode;
                    // only server errors 0501 and 0502 are retried
                    if (errorCode.equalsIgnoreCase( "0501" )
                        || errorCode.equalsIgnoreCase( "0502" )) {
                        // Only message ids 0501 and 0502 take this branch; any other id goes to
                        // the rethrow below.
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " time(s)." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round, otherwise the next round redoes the call
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }catch(Exception ex) {
                    cause = ex;
                    String errorMessage = ex.getMessage();
                    errorMessage = ( errorMessage == null )? "":errorMessage.toUpperCase();
                    // Example: a message such as 'Error: Database timed out after wait' becomes
                    // 'ERROR: DATABASE TIMED OUT AFTER WAIT' and matches the second test.
                    if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0
                        || errorMessage.indexOf("DATABASE TIMED OUT") >= 0
                        || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " times." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }
            } // END_FOR - retry
        }
        return retValue;
    }
    /**
     * @throws RuntimeException
     */
    @Override
    public DLot changeOrderItem(
        long id,
        long toOrderItemId,
        DTimestamp dspTime,
        String userNote,
        short reasonId,
        DTrxInfo trxInfo) throws AlleviaServerException {
        
        // Moves the lot to another order item given by toOrderItemId; dspTime is the only
        // timestamp normalized.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean retry = true;
        DLot retValue = null;
        Exception cause = null;
        
        // redo rounds; each round retries the call up to MAX_RETRY times
        for(int redoCount=-1; retry && redoCount < ProxyFactoryAbstract.getRedoRetry();redoCount++) {

            if ( redoCount != -1 ) {
                // log and wait a random time before the redo
                long waitMs = getRandomInteger();
                EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.("+waitMs+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try{
                    Thread.sleep(waitMs);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }
            }
            
            for (int retryCount = 0; retry && retryCount < MAX_RETRY; retryCount++) {            
                try {

                    // fix up data conversion issue
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dspTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // The port result replaces retValue only on a return; the next two lines
                    // normalize it.
                    retValue = this.port.changeOrderItem(id, toOrderItemId, dspTime, userNote, reasonId, trxInfo);
                    Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
                    retValue = (retValue!=null && obj!=null)?(DLot)(retValue.getClass().cast(obj)):null;
                    retry = false;
                }catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException ex = e.getFaultInfo();
                    cause = ex;
                    
                    String errorCode = ex.getDError().getMessageId();
                    errorCode = (errorCode == null)?"":errorCode;
                    // only server errors 0501 and 0502 are retried
                    if (errorCode.equalsIgnoreCase( "0501" )
                        || errorCode.equalsIgnoreCase( "0502" )) {
                        // After this notice the inner loop goes straight to the next attempt
                        // without a pause; only redo rounds sleep.
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " time(s)." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round, otherwise the next round redoes the call
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }catch(Exception ex) {
                    cause = ex;
                    String errorMessage = ex.getMessage();
                    errorMessage = ( errorMessage == null )? "":errorMessage.toUpperCase();
                    // A non-transient generic exception is thrown at once, even on the first
                    // attempt of the first round.
                    if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0
                        || errorMessage.indexOf("DATABASE TIMED OUT") >= 0
                        || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " times." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }
            } // END_FOR - retry
        }
        return retValue;
    }
    /**
     * @throws RuntimeException
     */
    @Override
    public DLot changePart(
        long id,
        String partId,
        String partVersionId,
        DTimestamp dspTime,
        String userNote,
        short reasonId,
        DTrxInfo trxInfo) throws AlleviaServerException {
        
        // Changes the lot's part and part version. Argument handling is identical to
        // changePartOnly; only the port operation differs.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean retry = true;
        DLot retValue = null;
        Exception cause = null;
        
        // redo rounds; each round retries the call up to MAX_RETRY times
        for(int redoCount=-1; retry && redoCount < ProxyFactoryAbstract.getRedoRetry();redoCount++) {

            if ( redoCount != -1 ) {
                // log and wait a random time before the redo
                long waitMs = getRandomInteger();
                EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.("+waitMs+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try{
                    Thread.sleep(waitMs);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }
            }
            
            for (int retryCount = 0; retry && retryCount < MAX_RETRY; retryCount++) {            
                try {

                    // fix up data conversion issue
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dspTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // id, partId, partVersionId, userNote and reasonId pass through unchanged.
                    retValue = this.port.changePart(id, partId, partVersionId, dspTime, userNote, reasonId, trxInfo);
                    Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
                    retValue = (retValue!=null && obj!=null)?(DLot)(retValue.getClass().cast(obj)):null;
                    retry = false;
                }catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException ex = e.getFaultInfo();
                    cause = ex;
                    
                    String errorCode = ex.getDError().getMessageId();
                    errorCode = (errorCode == null)?"":errorCode;
                    // only server errors 0501 and 0502 are retried
                    if (errorCode.equalsIgnoreCase( "0501" )
                        || errorCode.equalsIgnoreCase( "0502" )) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " time(s)." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round, otherwise the next round redoes the call
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }catch(Exception ex) {
                    cause = ex;
                    String errorMessage = ex.getMessage();
                    errorMessage = ( errorMessage == null )? "":errorMessage.toUpperCase();
                    // The same three markers as in every other operation decide whether a generic
                    // exception is retried.
                    if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0
                        || errorMessage.indexOf("DATABASE TIMED OUT") >= 0
                        || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " times." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }
            } // END_FOR - retry
        }
        return retValue;
    }
    /**
     * @throws RuntimeException
     */
    @Override
    public DLot changePartOnly(
        long id,
        String partId,
        String partVersionId,
        DTimestamp dspTime,
        String userNote,
        short reasonId,
        DTrxInfo trxInfo) throws AlleviaServerException {
        
        // Calls the port's changePartOnly operation with the same arguments and handling as
        // changePart; whatever the server does differently is decided there.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean retry = true;
        DLot retValue = null;
        Exception cause = null;
        
        // redo rounds; each round retries the call up to MAX_RETRY times
        for(int redoCount=-1; retry && redoCount < ProxyFactoryAbstract.getRedoRetry();redoCount++) {

            if ( redoCount != -1 ) {
                // log and wait a random time before the redo
                long waitMs = getRandomInteger();
                EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.("+waitMs+"," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try{
                    Thread.sleep(waitMs);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }
            }
            
            for (int retryCount = 0; retry && retryCount < MAX_RETRY; retryCount++) {            
                try {

                    // fix up data conversion issue
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(dspTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Result normalization follows the same null rule as changePart.
                    retValue = this.port.changePartOnly(id, partId, partVersionId, dspTime, userNote, reasonId, trxInfo);
                    Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retValue);
                    retValue = (retValue!=null && obj!=null)?(DLot)(retValue.getClass().cast(obj)):null;
                    retry = false;
                }catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException ex = e.getFaultInfo();
                    cause = ex;
                    
                    String errorCode = ex.getDError().getMessageId();
                    errorCode = (errorCode == null)?"":errorCode;
                    // only server errors 0501 and 0502 are retried
                    if (errorCode.equalsIgnoreCase( "0501" )
                        || errorCode.equalsIgnoreCase( "0502" )) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " time(s)." );
                        }
                        else {
                            // A give-up in any but the last round leads to a random pause and a
                            // fresh round, which normalizes dspTime and trxInfo again.
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round, otherwise the next round redoes the call
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }catch(Exception ex) {
                    cause = ex;
                    String errorMessage = ex.getMessage();
                    errorMessage = ( errorMessage == null )? "":errorMessage.toUpperCase();
                    if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0
                        || errorMessage.indexOf("DATABASE TIMED OUT") >= 0
                        || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (retryCount < MAX_RETRY-1) {
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryCount+1) + " times." );
                        }
                        else {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // rethrow only in the last redo round
                            if(redoCount == (ProxyFactoryAbstract.getRedoRetry()-1))
                                throw ex;
                        }
                    }
                    else {
                        // rethrow the exception
                        throw ex;
                    }
                }
            } // END_FOR - retry
        }
        return retValue;
    }
    /**
     * Sets an int priority on the lot. original_ex holds whatever the next redo notice should log:
     * the unwrapped server exception or the generic exception.
     */
    @Override
    public DLot changePriority(long lotKey, int priority, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo)
    throws AlleviaServerException
    {
        if( ! loggedIn ) throw new RuntimeException("Not logged in");

        boolean need_redo = true;
		// Logged by the redo notice; it is still null during round -1, where no notice is written.
		Exception original_ex = null;
		Exception ex_1 = null;
		// Keeps the wrapper of the latest fault; the server exception is read from it with
		// getFaultInfo each time it is needed.
		com.allevia.plantops.common.services.lothandling.AlleviaServerException ex_2 = null;
		DLot resultObj = null;
		// outer loop redoes the transaction after a random pause, inner loop retries transient server errors
		for (int i = -1; need_redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			// i is the redo index in this group of methods and retry the attempt index.
			if (i != -1) {
				long redoPause = getRandomInteger();
				EventLog.logException(original_ex, this, " Please ignore this error."
						+ " This transaction is redo retry " + (i + 1) + " times.(" + redoPause + "," +ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(redoPause);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int retry = 0; need_redo && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// lotKey, priority, comment and option go to the port as given.
					resultObj = port.changePriority(lotKey, priority, timestamp, comment, option, trxInfo);
                    
                    Object tmpObj = FixArrayWithNullElement
                    .fixObjectArraysAttributesForClient(resultObj);
                    resultObj = (resultObj != null && tmpObj != null) ?  (DLot)resultObj.getClass().cast(tmpObj) : null;				
					// if success
					need_redo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
					ex_2 = ex;
					// The fault info is the AlleviaServerException declared by this interface.
					// It is what gets logged and thrown, never the port's wrapper exception.
					original_ex = ex_2.getFaultInfo();
					// A fault whose fault info has no message id falls through to the rethrow
					// after the empty-string conversion.
					String messageId = ex_2.getFaultInfo().getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											original_ex,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(original_ex, this,
											". All retries have failed for this transaction..");
							// Throws only when i is the last redo index; otherwise the inner loop
							// ends and the next round redoes the call after a pause.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex_2.getFaultInfo();
							}
						}
					} else {
						throw ex_2.getFaultInfo();
					}
				} catch (Exception ex) {
					ex_1 = ex;
					original_ex = ex_1;
					// A null message becomes empty; otherwise the upper-cased message is copied
					// into a new String, which compares the same as the original.
					String str = new String(ex_1.getMessage() != null ? ex_1
							.getMessage().toUpperCase()
							: "");
					if ((str.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (str.indexOf("DATABASE TIMED OUT") >= 0)
							|| (str
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(ex_1,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1)
													+ " times.");
						} else {
							EventLog
									.logException(ex_1, this,
											". All retries have failed for this transaction..");
							// Example with getRedoRetry() at 0: i runs only -1, and -1 equals 0 -
							// 1, so the fourth transient failure in the first round is thrown with
							// no redo.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return resultObj;
	}
	/**
	 * Assigns the lot to a production line by name, with the same variables and flow as
	 * changePriority.
	 */
	@Override
	public DLot changeProductionLine(long lotKey, String productionLineName, DTimestamp timestamp,
			String comment, short option, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean need_redo = true;
		Exception original_ex = null;
		Exception ex_1 = null;
		com.allevia.plantops.common.services.lothandling.AlleviaServerException ex_2 = null;
		DLot resultObj = null;
		for (int i = -1; need_redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long redoPause = getRandomInteger();
				EventLog.logException(original_ex, this, " Please ignore this error."
						+ " This transaction is redo retry " + (i + 1) + " times.(" + redoPause + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(redoPause);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int retry = 0; need_redo && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// productionLineName, comment and option pass through unchanged.
					resultObj = port.changeProductionLine(lotKey, productionLineName, timestamp, comment, option, trxInfo);
					
                    Object tmpObj = FixArrayWithNullElement
                    .fixObjectArraysAttributesForClient(resultObj);
                    resultObj = (resultObj != null && tmpObj != null) ?  (DLot)resultObj.getClass().cast(tmpObj) : null;				
					// if success
					need_redo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
					ex_2 = ex;
					// Logged both by the re-execute notice below and, if the round ends, by the
					// next redo notice.
					original_ex = ex_2.getFaultInfo();
					String messageId = ex_2.getFaultInfo().getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											original_ex,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(original_ex, this,
											". All retries have failed for this transaction..");
							// The same fault info is fetched again from the wrapper for the throw;
							// it is the object already logged.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex_2.getFaultInfo();
							}
						}
					} else {
						throw ex_2.getFaultInfo();
					}
				} catch (Exception ex) {
					ex_1 = ex;
					original_ex = ex_1;
					String str = new String(ex_1.getMessage() != null ? ex_1
							.getMessage().toUpperCase()
							: "");
					if ((str.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (str.indexOf("DATABASE TIMED OUT") >= 0)
							|| (str
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(ex_1,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1)
													+ " times.");
						} else {
							EventLog
									.logException(ex_1, this,
											". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return resultObj;
	}
	/**
	 * Sets the lot quantity; the BigDecimal goes to the port as given, and the result follows the
	 * DLot null rule.
	 */
	@Override
	public DLot changeQuantity(long lotKey, BigDecimal quantity, DTimestamp timestamp,
			String comment, short option, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean need_redo = true;
		Exception original_ex = null;
		Exception ex_1 = null;
		com.allevia.plantops.common.services.lothandling.AlleviaServerException ex_2 = null;
		DLot resultObj = null;
		for (int i = -1; need_redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long redoPause = getRandomInteger();
				EventLog.logException(original_ex, this, " Please ignore this error."
						+ " This transaction is redo retry " + (i + 1) + " times.(" + redoPause + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(redoPause);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int retry = 0; need_redo && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// Only timestamp and trxInfo were normalized before this call.
					resultObj = port.changeQuantity(lotKey, quantity, timestamp, comment, option, trxInfo);
					
                    Object tmpObj = FixArrayWithNullElement
                    .fixObjectArraysAttributesForClient(resultObj);
                    resultObj = (resultObj != null && tmpObj != null) ?  (DLot)resultObj.getClass().cast(tmpObj) : null;				
					// if success
					need_redo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
					ex_2 = ex;
					original_ex = ex_2.getFaultInfo();
					String messageId = ex_2.getFaultInfo().getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											original_ex,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(original_ex, this,
											". All retries have failed for this transaction..");
							// In the last round the fourth 0501 or 0502 fault is thrown; in
							// earlier rounds it is only logged.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex_2.getFaultInfo();
							}
						}
					} else {
						throw ex_2.getFaultInfo();
					}
				} catch (Exception ex) {
					ex_1 = ex;
					original_ex = ex_1;
					String str = new String(ex_1.getMessage() != null ? ex_1
							.getMessage().toUpperCase()
							: "");
					if ((str.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (str.indexOf("DATABASE TIMED OUT") >= 0)
							|| (str
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						// Example with MAX_RETRY at 4: a deadlock message on attempts 0, 1 and 2
						// logs 're-executed 1', '2' and '3 times'; a fourth one logs the give-up
						// message.
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(ex_1,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1)
													+ " times.");
						} else {
							EventLog
									.logException(ex_1, this,
											". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return resultObj;
	}
	/**
	 * Changes the lot's route by name; routeFlag, comment and option pass through unchanged.
	 */
	@Override
	public DLot changeRoute(long lotKey, String routeName, boolean routeFlag,
			DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean need_redo = true;
		Exception original_ex = null;
		Exception ex_1 = null;
		com.allevia.plantops.common.services.lothandling.AlleviaServerException ex_2 = null;
		DLot resultObj = null;
		for (int i = -1; need_redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long redoPause = getRandomInteger();
				EventLog.logException(original_ex, this, " Please ignore this error."
						+ " This transaction is redo retry " + (i + 1) + " times.(" + redoPause + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(redoPause);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int retry = 0; need_redo && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The same timestamp and trxInfo objects are normalized again before this call
					// on every attempt.
					resultObj = port.changeRoute(lotKey, routeName, routeFlag, timestamp, comment, option, trxInfo);

                    Object tmpObj = FixArrayWithNullElement
                    .fixObjectArraysAttributesForClient(resultObj);
                    resultObj = (resultObj != null && tmpObj != null) ?  (DLot)resultObj.getClass().cast(tmpObj) : null;				
					// if success
					need_redo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
					ex_2 = ex;
					original_ex = ex_2.getFaultInfo();
					String messageId = ex_2.getFaultInfo().getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					// Both codes take the same path; any other id, or a missing one, is thrown at
					// once.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											original_ex,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(original_ex, this,
											". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex_2.getFaultInfo();
							}
						}
					} else {
						throw ex_2.getFaultInfo();
					}
				} catch (Exception ex) {
					ex_1 = ex;
					original_ex = ex_1;
					String str = new String(ex_1.getMessage() != null ? ex_1
							.getMessage().toUpperCase()
							: "");
					// Transient generic failures are bound by the same attempt and round limits as
					// faults.
					if ((str.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (str.indexOf("DATABASE TIMED OUT") >= 0)
							|| (str
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(ex_1,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1)
													+ " times.");
						} else {
							EventLog
									.logException(ex_1, this,
											". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return resultObj;
	}
	/**
	 * Same as changeRoute except that the route is given by a numeric key instead of a name.
	 */
	@Override
	public DLot changeRouteWithRouteKey(long lotKey, long routeKey, boolean routeFlag,
			DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo)
			throws AlleviaServerException {
	    if( ! loggedIn ) throw new RuntimeException("Not logged in");

		boolean need_redo = true;
		Exception original_ex = null;
		Exception ex_1 = null;
		com.allevia.plantops.common.services.lothandling.AlleviaServerException ex_2 = null;
		DLot resultObj = null;
		for (int i = -1; need_redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long redoPause = getRandomInteger();
				EventLog.logException(original_ex, this, " Please ignore this error."
						+ " This transaction is redo retry " + (i + 1) + " times.(" + redoPause + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(redoPause);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int retry = 0; need_redo && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// routeKey takes the place of the route name as the second port argument; the
					// rest matches changeRoute.
					resultObj = port.changeRouteWithRouteKey(lotKey, routeKey, routeFlag, timestamp, comment, option, trxInfo);

                    Object tmpObj = FixArrayWithNullElement
                    .fixObjectArraysAttributesForClient(resultObj);
                    resultObj = (resultObj != null && tmpObj != null) ?  (DLot)resultObj.getClass().cast(tmpObj) : null;				
					// if success
					need_redo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
					ex_2 = ex;
					original_ex = ex_2.getFaultInfo();
					String messageId = ex_2.getFaultInfo().getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											original_ex,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(original_ex, this,
											". All retries have failed for this transaction..");
							// Only the final redo round lets the fault escape.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex_2.getFaultInfo();
							}
						}
					} else {
						throw ex_2.getFaultInfo();
					}
				} catch (Exception ex) {
					ex_1 = ex;
					original_ex = ex_1;
					String str = new String(ex_1.getMessage() != null ? ex_1
							.getMessage().toUpperCase()
							: "");
					if ((str.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (str.indexOf("DATABASE TIMED OUT") >= 0)
							|| (str
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(ex_1,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1)
													+ " times.");
						} else {
							EventLog
									.logException(ex_1, this,
											". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return resultObj;
	}
	/**
	 * Calls the port's changeToRIP with the lot key, comment and option beside the normalized
	 * timestamp and transaction info.
	 */
	@Override
	public DLot changeToRIP(long lotKey, DTimestamp timestamp, String comment,
			short option, DTrxInfo trxInfo) throws AlleviaServerException {
	    if( ! loggedIn ) throw new RuntimeException("Not logged in");

		boolean need_redo = true;
		Exception original_ex = null;
		Exception ex_1 = null;
		com.allevia.plantops.common.services.lothandling.AlleviaServerException ex_2 = null;
		DLot resultObj = null;
		for (int i = -1; need_redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long redoPause = getRandomInteger();
				EventLog.logException(original_ex, this, " Please ignore this error."
						+ " This transaction is redo retry " + (i + 1) + " times.(" + redoPause + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(redoPause);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			for (int retry = 0; need_redo && retry < MAX_RETRY; retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// No quantity, name or key other than lotKey is sent.
					resultObj = port.changeToRIP(lotKey, timestamp, comment, option, trxInfo);

                    Object tmpObj = FixArrayWithNullElement
                    .fixObjectArraysAttributesForClient(resultObj);
                    resultObj = (resultObj != null && tmpObj != null) ?  (DLot)resultObj.getClass().cast(tmpObj) : null;				
					// if success
					need_redo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
					ex_2 = ex;
					original_ex = ex_2.getFaultInfo();
					String messageId = ex_2.getFaultInfo().getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(
											original_ex,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1) + " time(s).");
						} else {
							EventLog
									.logException(original_ex, this,
											". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex_2.getFaultInfo();
							}
						}
					} else {
						throw ex_2.getFaultInfo();
					}
				} catch (Exception ex) {
					ex_1 = ex;
					original_ex = ex_1;
					String str = new String(ex_1.getMessage() != null ? ex_1
							.getMessage().toUpperCase()
							: "");
					// Substring checks against the upper-cased message decide retry; the exception
					// type itself is not examined.
					if ((str.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (str.indexOf("DATABASE TIMED OUT") >= 0)
							|| (str
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (retry < MAX_RETRY - 1) {
							EventLog
									.logException(ex_1,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (retry + 1)
													+ " times.");
						} else {
							EventLog
									.logException(ex_1, this,
											". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return resultObj;
	}
  /**
   * Same behavior as the for-loop versions, written with while loops and explicit counters that
   * advance at the end of each loop body.
   */
  @Override
  public DLot changeToWIP(long key, DTimestamp timestamp, String text,
      short code, DTrxInfo trxInfo) throws
      com.allevia.plantops.common.exceptions.AlleviaServerException {

    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    DLot returnedValue = null;

    // retryRequired serves both loops; success clears it and both while conditions then fail.
    boolean retryRequired = true;
    Exception restartException = null;
    int redoTrxn = -1;
    // redoTrxn starts at -1 and is incremented after each inner loop, so up to getRedoRetry() + 1
    // rounds run.
    while (retryRequired && redoTrxn < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoTrxn != -1)  {
        long randomSeconds = getRandomInteger();
        EventLog.logException(restartException, this," Please ignore this error. This transaction is redo retry " + (redoTrxn+1) 
          + " times.(" + randomSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSeconds);
        } catch (InterruptedException ie){ie.printStackTrace();}
      }
      // Reset for each round, giving every round MAX_RETRY attempts.
      int retryCounter = 0;
      while (retryRequired && retryCounter < MAX_RETRY) {
        try {
          
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          
          returnedValue = port.changeToWIP(key, timestamp, text, code, trxInfo);
          Object specializedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnedValue);
          // Same outcome as the conditional expressions in other methods: null unless both the
          // port result and the normalized object are non-null.
          if (returnedValue != null && specializedObj != null)
            returnedValue = (DLot)returnedValue.getClass().cast(specializedObj);
          else
            returnedValue = null;
            
          retryRequired = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException jbossExc) {
          // The wrapped server fault is what gets logged and thrown, so callers see the common
          // AlleviaServerException and not the port-specific wrapper.
          AlleviaServerException dsExc = jbossExc.getFaultInfo();
          restartException = dsExc;
          String messageId = dsExc.getDError().getMessageId();
          if (messageId == null)
            messageId = "";
          // The retryable ids; everything else is thrown below.
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(dsExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " time(s).");
            } else {
              EventLog.logException(dsExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw dsExc;
              }
            }
          } else {
            retryRequired = false;
            throw dsExc;
          }
        } catch (Exception otherExc) {
          restartException = otherExc;
          String messageText =  otherExc.getMessage();
          if (messageText == null)
            messageText = "";
          else
            messageText = messageText.toUpperCase();
          if (messageText.indexOf("DATABASE DEAD LOCK")>=0 || messageText.indexOf("DATABASE TIMED OUT")>=0 ||
            messageText.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(otherExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " times.");
            } else {
              EventLog.logException(otherExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw otherExc;
              }
            }
          } else {
            retryRequired = false;
            throw otherExc;
          }
        }
        // Runs after a handled failure and after success alike; after success retryRequired is
        // already false, so the loop ends.
        retryCounter++;
      }
      // Advances the round after the inner loop ends without success, so the next pass starts with
      // the random pause.
      redoTrxn++;
    }
    return returnedValue;
  }
  /**
   * Sets the finished yield quantity; same while-loop structure as changeToWIP, with the
   * BigDecimal passed to the port as given.
   */
  @Override
  public DLot changeYieldFinishedQuantity(long key, DTimestamp timestamp, BigDecimal quantity,
      String text, short code, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {

    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    DLot returnedValue = null;

    boolean retryRequired = true;
    Exception restartException = null;
    int redoTrxn = -1;
    while (retryRequired && redoTrxn < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoTrxn != -1)  {
        long randomSeconds = getRandomInteger();
        EventLog.logException(restartException, this," Please ignore this error. This transaction is redo retry " + (redoTrxn+1) 
          + " times.(" + randomSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSeconds);
        } catch (InterruptedException ie){ie.printStackTrace();}
      }
      int retryCounter = 0;
      while (retryRequired && retryCounter < MAX_RETRY) {
        try {
          
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          
          // key, quantity, text and code pass through unchanged; timestamp and trxInfo were
          // normalized above.
          returnedValue = port.changeYieldFinishedQuantity(key, timestamp, quantity, text, code, trxInfo);
          Object specializedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnedValue);
          if (returnedValue != null && specializedObj != null)
            returnedValue = (DLot)returnedValue.getClass().cast(specializedObj);
          else
            returnedValue = null;
            
          retryRequired = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException jbossExc) {
          AlleviaServerException dsExc = jbossExc.getFaultInfo();
          restartException = dsExc;
          String messageId = dsExc.getDError().getMessageId();
          if (messageId == null)
            messageId = "";
          // A retryable id is logged and retried until the round's last attempt.
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(dsExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " time(s).");
            } else {
              EventLog.logException(dsExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw dsExc;
              }
            }
          } else {
            retryRequired = false;
            throw dsExc;
          }
        } catch (Exception otherExc) {
          restartException = otherExc;
          String messageText =  otherExc.getMessage();
          if (messageText == null)
            messageText = "";
          else
            messageText = messageText.toUpperCase();
          if (messageText.indexOf("DATABASE DEAD LOCK")>=0 || messageText.indexOf("DATABASE TIMED OUT")>=0 ||
            messageText.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(otherExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " times.");
            } else {
              EventLog.logException(otherExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw otherExc;
              }
            }
          } else {
            retryRequired = false;
            throw otherExc;
          }
        }
        // Counts the attempt just handled; the loop condition then compares it with MAX_RETRY.
        retryCounter++;
      }
      redoTrxn++;
    }
    return returnedValue;
  }
  /**
   * Same as changeYieldFinishedQuantity except for the port operation called.
   */
  @Override
  public DLot changeYieldInitialQuantity(long key, DTimestamp timestamp, BigDecimal quantity,
      String text, short code, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {

    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    DLot returnedValue = null;

    boolean retryRequired = true;
    Exception restartException = null;
    int redoTrxn = -1;
    while (retryRequired && redoTrxn < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoTrxn != -1)  {
        long randomSeconds = getRandomInteger();
        EventLog.logException(restartException, this," Please ignore this error. This transaction is redo retry " + (redoTrxn+1) 
          + " times.(" + randomSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSeconds);
        } catch (InterruptedException ie){ie.printStackTrace();}
      }
      int retryCounter = 0;
      while (retryRequired && retryCounter < MAX_RETRY) {
        try {
          
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          
          // Arguments are forwarded in the same order as in changeYieldFinishedQuantity.
          returnedValue = port.changeYieldInitialQuantity(key, timestamp, quantity, text, code, trxInfo);
          Object specializedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnedValue);
          if (returnedValue != null && specializedObj != null)
            returnedValue = (DLot)returnedValue.getClass().cast(specializedObj);
          else
            returnedValue = null;
            
          retryRequired = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException jbossExc) {
          AlleviaServerException dsExc = jbossExc.getFaultInfo();
          restartException = dsExc;
          String messageId = dsExc.getDError().getMessageId();
          if (messageId == null)
            messageId = "";
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(dsExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " time(s).");
            } else {
              EventLog.logException(dsExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw dsExc;
              }
            }
          } else {
            retryRequired = false;
            throw dsExc;
          }
        } catch (Exception otherExc) {
          restartException = otherExc;
          String messageText =  otherExc.getMessage();
          if (messageText == null)
            messageText = "";
          else
            messageText = messageText.toUpperCase();
          if (messageText.indexOf("DATABASE DEAD LOCK")>=0 || messageText.indexOf("DATABASE TIMED OUT")>=0 ||
            messageText.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(otherExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " times.");
            } else {
              EventLog.logException(otherExc, this,". All retries have failed for this transaction..");
              // With getRedoRetry() at 1, this throw fires in round 0, the second pass, after up
              // to 8 calls.
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw otherExc;
              }
            }
          } else {
            retryRequired = false;
            throw otherExc;
          }
        }
        retryCounter++;
      }
      redoTrxn++;
    }
    return returnedValue;
  }
  /**
   * Returns the deltas the server reports for a BOM key and two strings. There is no timestamp
   * argument, so trxInfo is the only argument normalized before each attempt.
   */
  @Override
  public DECODelta[] checkECOFromBom(long key, String firstText, String secondText, DTrxInfo trxInfo) throws
      AlleviaServerException {

    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    DECODelta[] returnedValue = null;

    boolean retryRequired = true;
    Exception restartException = null;
    int redoTrxn = -1;
    while (retryRequired && redoTrxn < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoTrxn != -1)  {
        long randomSeconds = getRandomInteger();
        EventLog.logException(restartException, this," Please ignore this error. This transaction is redo retry " + (redoTrxn+1) 
          + " times.(" + randomSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSeconds);
        } catch (InterruptedException ie){ie.printStackTrace();}
      }
      int retryCounter = 0;
      while (retryRequired && retryCounter < MAX_RETRY) {
        try {
          
          // Runs before every attempt on the same trxInfo object; its return value is not used.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          
          returnedValue = port.checkECOFromBom(key, firstText, secondText, trxInfo);
          Object specializedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnedValue);
          // The array result is cast back with the runtime array class of what the port returned.
          if (returnedValue != null && specializedObj != null)
            returnedValue = (DECODelta[])returnedValue.getClass().cast(specializedObj);
          else
            returnedValue = null;
            
          retryRequired = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException jbossExc) {
          AlleviaServerException dsExc = jbossExc.getFaultInfo();
          restartException = dsExc;
          String messageId = dsExc.getDError().getMessageId();
          if (messageId == null)
            messageId = "";
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(dsExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " time(s).");
            } else {
              EventLog.logException(dsExc, this,". All retries have failed for this transaction..");
              // The last redo round rethrows the unwrapped fault.
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw dsExc;
              }
            }
          } else {
            retryRequired = false;
            throw dsExc;
          }
        } catch (Exception otherExc) {
          restartException = otherExc;
          String messageText =  otherExc.getMessage();
          if (messageText == null)
            messageText = "";
          else
            messageText = messageText.toUpperCase();
          if (messageText.indexOf("DATABASE DEAD LOCK")>=0 || messageText.indexOf("DATABASE TIMED OUT")>=0 ||
            messageText.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(otherExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " times.");
            } else {
              EventLog.logException(otherExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw otherExc;
              }
            }
          } else {
            retryRequired = false;
            throw otherExc;
          }
        }
        retryCounter++;
      }
      redoTrxn++;
    }
    return returnedValue;
  }
  /**
   * Counterpart of checkECOFromBom that calls the port's checkECOFromPart, with identical argument
   * and result handling.
   */
  @Override
  public DECODelta[] checkECOFromPart(long key, String firstText, String secondText, DTrxInfo trxInfo) throws
      AlleviaServerException {

    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    DECODelta[] returnedValue = null;

    boolean retryRequired = true;
    Exception restartException = null;
    int redoTrxn = -1;
    while (retryRequired && redoTrxn < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoTrxn != -1)  {
        long randomSeconds = getRandomInteger();
        EventLog.logException(restartException, this," Please ignore this error. This transaction is redo retry " + (redoTrxn+1) 
          + " times.(" + randomSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSeconds);
        } catch (InterruptedException ie){ie.printStackTrace();}
      }
      int retryCounter = 0;
      while (retryRequired && retryCounter < MAX_RETRY) {
        try {
          
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          
          // key and the two strings pass through unchanged.
          returnedValue = port.checkECOFromPart(key, firstText, secondText, trxInfo);
          Object specializedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnedValue);
          if (returnedValue != null && specializedObj != null)
            returnedValue = (DECODelta[])returnedValue.getClass().cast(specializedObj);
          else
            returnedValue = null;
            
          retryRequired = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException jbossExc) {
          AlleviaServerException dsExc = jbossExc.getFaultInfo();
          restartException = dsExc;
          String messageId = dsExc.getDError().getMessageId();
          if (messageId == null)
            messageId = "";
          // Only 0501 and 0502 stay inside the loops; other ids go straight to the caller.
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(dsExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " time(s).");
            } else {
              EventLog.logException(dsExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw dsExc;
              }
            }
          } else {
            retryRequired = false;
            throw dsExc;
          }
        } catch (Exception otherExc) {
          restartException = otherExc;
          String messageText =  otherExc.getMessage();
          if (messageText == null)
            messageText = "";
          else
            messageText = messageText.toUpperCase();
          if (messageText.indexOf("DATABASE DEAD LOCK")>=0 || messageText.indexOf("DATABASE TIMED OUT")>=0 ||
            messageText.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(otherExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " times.");
            } else {
              EventLog.logException(otherExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw otherExc;
              }
            }
          } else {
            retryRequired = false;
            throw otherExc;
          }
        }
        retryCounter++;
      }
      redoTrxn++;
    }
    return returnedValue;
  }
  /**
   * Closes the lot; name, flag, text and code go to the port unchanged beside the normalized
   * timestamp and transaction info.
   */
  @Override
  public DLot close(long key, String name, boolean flag, DTimestamp timestamp,
      String text, short code, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {

    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    DLot returnedValue = null;

    boolean retryRequired = true;
    Exception restartException = null;
    int redoTrxn = -1;
    while (retryRequired && redoTrxn < ProxyFactoryAbstract.getRedoRetry()) {
      if (redoTrxn != -1)  {
        long randomSeconds = getRandomInteger();
        EventLog.logException(restartException, this," Please ignore this error. This transaction is redo retry " + (redoTrxn+1) 
          + " times.(" + randomSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(randomSeconds);
        } catch (InterruptedException ie){ie.printStackTrace();}
      }
      int retryCounter = 0;
      while (retryRequired && retryCounter < MAX_RETRY) {
        try {
          
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          
          // The same DLot result rule applies as in the other while-loop methods.
          returnedValue = port.close(key, name, flag, timestamp, text, code, trxInfo);
          Object specializedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnedValue);
          if (returnedValue != null && specializedObj != null)
            returnedValue = (DLot)returnedValue.getClass().cast(specializedObj);
          else
            returnedValue = null;
            
          retryRequired = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException jbossExc) {
          AlleviaServerException dsExc = jbossExc.getFaultInfo();
          restartException = dsExc;
          String messageId = dsExc.getDError().getMessageId();
          if (messageId == null)
            messageId = "";
          if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(dsExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " time(s).");
            } else {
              EventLog.logException(dsExc, this,". All retries have failed for this transaction..");
              // With getRedoRetry() at 2, the throw fires only when redoTrxn is 1.
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw dsExc;
              }
            }
          } else {
            retryRequired = false;
            throw dsExc;
          }
        } catch (Exception otherExc) {
          restartException = otherExc;
          String messageText =  otherExc.getMessage();
          if (messageText == null)
            messageText = "";
          else
            messageText = messageText.toUpperCase();
          // The three fragments are matched anywhere within the upper-cased message.
          if (messageText.indexOf("DATABASE DEAD LOCK")>=0 || messageText.indexOf("DATABASE TIMED OUT")>=0 ||
            messageText.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
            if (retryCounter < MAX_RETRY-1) {
              EventLog.logException(otherExc, this,". Please ignore this error. This transaction is being re-executed " 
                  + (retryCounter+1) + " times.");
            } else {
              EventLog.logException(otherExc, this,". All retries have failed for this transaction..");
              if (redoTrxn == ProxyFactoryAbstract.getRedoRetry()-1) {
                retryRequired = false;
                throw otherExc;
              }
            }
          } else {
            retryRequired = false;
            throw otherExc;
          }
        }
        retryCounter++;
      }
      redoTrxn++;
    }
    return returnedValue;
  }
	/**
	 * Completes the lot at a route step. The loggedIn check follows two local declarations here
	 * but still runs before any port call.
	 */
	public DLot completeAtRouteStep(long routeStepId, String startDuration, String comment, boolean isUpdateTrx,
			DTimestamp completeDate, String resource, short factoryId, DTrxInfo transactionInfo)
			throws AlleviaServerException {
		boolean requestRedo = true;
		DLot returnValue = null;
		if (! loggedIn) throw new RuntimeException("Not logged in");
		Exception lastException = null;
		// j is the redo index and i the attempt index in this group of methods.
		for (int j = -1; (requestRedo) && (j < ProxyFactoryAbstract.getRedoRetry()); j++) {
			if (j != -1) {
				long theSleepTime = getRandomInteger() ;
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + theSleepTime
								+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(theSleepTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; (requestRedo) && (i < MAX_RETRY); i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(completeDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionInfo);
					// startDuration, comment, isUpdateTrx, resource and factoryId pass through
					// unchanged.
					returnValue = port.completeAtRouteStep(routeStepId, startDuration, comment, isUpdateTrx, completeDate, resource, factoryId, transactionInfo);
					Object transferedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					// Both the raw result and the normalized object must be non-null for a DLot to
					// be returned.
					if ((returnValue != null) && (transferedValue != null)) {
						returnValue = (DLot) returnValue.getClass().cast(transferedValue);
					} else {
						returnValue = null;
					}
					requestRedo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
					AlleviaServerException theException = ex.getFaultInfo();
					lastException = theException;
					String orgErrorCode = theException.getDError().getMessageId();
					if (orgErrorCode == null) {
						orgErrorCode = "";
					}
					if (orgErrorCode.equalsIgnoreCase("0501") || orgErrorCode.equalsIgnoreCase("0502")) {
						if ((i < (MAX_RETRY - 1))) {
							EventLog
									.logException(
											theException,
											this,
											". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(theException, this, ". All retries have failed for this transaction..");
							// Throws only in the last redo round; with getRedoRetry() at 0 that is
							// the first round.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw theException;
							}
						}
					} else {
						throw theException;
					}
				} catch (Exception ex) {
					lastException = ex;
					String orgErrorCode = ex.getMessage();
					if (orgErrorCode == null) {
						orgErrorCode = "";
					} else {
						orgErrorCode = orgErrorCode.toUpperCase();
					}
					// "database dead lock", "database timed out",
					// "java.lang.IllegalStateException"
					// require re-tries.
					if ((orgErrorCode.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (orgErrorCode.indexOf("DATABASE TIMED OUT") >= 0)
							|| (orgErrorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if ((i < (MAX_RETRY - 1))) {
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1)
											+ " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return returnValue;
	}
	/**
	 * Completes the lot at a step on a resource identified by numeric ids; completeDate and
	 * transactionInfo are the only normalized arguments.
	 */
	public DLot completeAtStepAtResource(long routeStepId, long lotId, long resourceId, long OperatorId,
			short reasonId, String comment, boolean isUpdateTrx, DTimestamp completeDate, String resourceName,
			short factoryId, DTrxInfo transactionInfo) throws AlleviaServerException {
		boolean requestRedo = true;
		DLot returnValue = null;
		if (! loggedIn) throw new RuntimeException("Not logged in");
		Exception lastException = null;
		for (int j = -1; (requestRedo) && (j < ProxyFactoryAbstract.getRedoRetry()); j++) {
			if (j != -1) {
				long theSleepTime = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + theSleepTime
								+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(theSleepTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; (requestRedo) && (i < MAX_RETRY); i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(completeDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionInfo);
					// Eleven arguments go to the port in declared order; the numeric ids and flags
					// are not altered.
					returnValue = port.completeAtStepAtResource(routeStepId, lotId, resourceId, OperatorId, reasonId, comment, isUpdateTrx, completeDate, resourceName, factoryId, transactionInfo);
					Object transferedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					if ((returnValue != null) && (transferedValue != null)) {
						returnValue = (DLot) returnValue.getClass().cast(transferedValue);
					} else {
						returnValue = null;
					}
					requestRedo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
					AlleviaServerException theException = ex.getFaultInfo();
					lastException = theException;
					String orgErrorCode = theException.getDError().getMessageId();
					if (orgErrorCode == null) {
						orgErrorCode = "";
					}
					if (orgErrorCode.equalsIgnoreCase("0501") || orgErrorCode.equalsIgnoreCase("0502")) {
						if ((i < (MAX_RETRY - 1))) {
							EventLog
									.logException(
											theException,
											this,
											". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(theException, this, ". All retries have failed for this transaction..");
							// Unbraced if: only the throw depends on the round test.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw theException;
						}
					} else {
						throw theException;
					}
				} catch (Exception ex) {
					lastException = ex;
					String orgErrorCode = ex.getMessage();
					if (orgErrorCode == null) {
						orgErrorCode = "";
					} else {
						orgErrorCode = orgErrorCode.toUpperCase();
					}
					// "database dead lock", "database timed out",
					// "java.lang.IllegalStateException"
					// require re-tries.
					if ((orgErrorCode.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (orgErrorCode.indexOf("DATABASE TIMED OUT") >= 0)
							|| (orgErrorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if ((i < (MAX_RETRY - 1))) {
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1)
											+ " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return returnValue;
	}
	/**
	 * Completes the lot at a work center with an array of partner route team ids. transferedValue
	 * is reused, first for the normalized id array and then for the normalized result.
	 */
	public DLot completeAtStepAtWorkCenter(long routeStepId, String lotId, String startDuration,
			long[] partnerRouteTeamIds, String stationId, String reasonId, boolean isUpdateTrx,
			DTimestamp completeDate, String resourceName, short factoryId, DTrxInfo transactionInfo)
			throws AlleviaServerException {
		boolean requestRedo = true;
		DLot returnValue = null;
		if (! loggedIn) throw new RuntimeException("Not logged in");
		Exception lastException = null;
		for (int j = -1; (requestRedo) && (j < ProxyFactoryAbstract.getRedoRetry()); j++) {
			if (j != -1) {
				long theSleepTime = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + theSleepTime
								+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(theSleepTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; (requestRedo) && (i < MAX_RETRY); i++) {
				try {
					// The primitive long array is normalized before every attempt; later attempts
					// start from the array produced by the previous one.
					Object transferedValue = FixArrayWithNullElement.fixObjectArraysAttributesForServer(partnerRouteTeamIds);
					// Null ids, or a null normalization result, become new long[0]; otherwise the
					// result, cast to long[], replaces the parameter.
					if ((partnerRouteTeamIds != null) && (transferedValue != null)) {
						partnerRouteTeamIds = (long[]) partnerRouteTeamIds.getClass().cast(transferedValue);
					} else {
						partnerRouteTeamIds = new long[0];
					}
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(completeDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionInfo);
					returnValue = port.completeAtStepAtWorkCenter(routeStepId, lotId, startDuration, partnerRouteTeamIds, stationId, reasonId, isUpdateTrx, completeDate, resourceName, factoryId, transactionInfo);
					// Reassigned to the client-side result; its earlier value, the id array, is
					// already stored in partnerRouteTeamIds.
					transferedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					if ((returnValue != null) && (transferedValue != null)) {
						returnValue = (DLot) returnValue.getClass().cast(transferedValue);
					} else {
						returnValue = null;
					}
					requestRedo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
					AlleviaServerException theException = ex.getFaultInfo();
					lastException = theException;
					String orgErrorCode = theException.getDError().getMessageId();
					if (orgErrorCode == null) {
						orgErrorCode = "";
					}
					if (orgErrorCode.equalsIgnoreCase("0501") || orgErrorCode.equalsIgnoreCase("0502")) {
						if ((i < (MAX_RETRY - 1))) {
							EventLog
									.logException(
											theException,
											this,
											". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(theException, this, ". All retries have failed for this transaction..");
							// The final-round throw of a 0501 or 0502 fault.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw theException;
						}
					} else {
						throw theException;
					}
				} catch (Exception ex) {
					lastException = ex;
					String orgErrorCode = ex.getMessage();
					if (orgErrorCode == null) {
						orgErrorCode = "";
					} else {
						orgErrorCode = orgErrorCode.toUpperCase();
					}
					// "database dead lock", "database timed out",
					// "java.lang.IllegalStateException"
					// require re-tries.
					if ((orgErrorCode.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (orgErrorCode.indexOf("DATABASE TIMED OUT") >= 0)
							|| (orgErrorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if ((i < (MAX_RETRY - 1))) {
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1)
											+ " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return returnValue;
	}
	/**
	 * Completes the lot's route; only completeDate and transactionInfo are normalized, and the
	 * DLot result follows the usual null rule.
	 */
	public DLot completeRoute(long routeId, String resourceId, boolean isUpdateTrx, DTimestamp completeDate,
			String resourceName, short factoryId, DTrxInfo transactionInfo) throws AlleviaServerException {
		boolean requestRedo = true;
		DLot returnValue = null;
		if (! loggedIn) throw new RuntimeException("Not logged in");
		Exception lastException = null;
		for (int j = -1; (requestRedo) && (j < ProxyFactoryAbstract.getRedoRetry()); j++) {
			if (j != -1) {
				long theSleepTime = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + theSleepTime
								+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(theSleepTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; (requestRedo) && (i < MAX_RETRY); i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(completeDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionInfo);
					// routeId, resourceId, isUpdateTrx, resourceName and factoryId pass through
					// unchanged.
					returnValue = port.completeRoute(routeId, resourceId, isUpdateTrx, completeDate, resourceName, factoryId, transactionInfo);
					Object transferedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					if ((returnValue != null) && (transferedValue != null)) {
						returnValue = (DLot) returnValue.getClass().cast(transferedValue);
					} else {
						returnValue = null;
					}
					requestRedo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
					AlleviaServerException theException = ex.getFaultInfo();
					lastException = theException;
					String orgErrorCode = theException.getDError().getMessageId();
					if (orgErrorCode == null) {
						orgErrorCode = "";
					}
					if (orgErrorCode.equalsIgnoreCase("0501") || orgErrorCode.equalsIgnoreCase("0502")) {
						if ((i < (MAX_RETRY - 1))) {
							EventLog
									.logException(
											theException,
											this,
											". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(theException, this, ". All retries have failed for this transaction..");
							// Example with getRedoRetry() at 2: this throw can only happen in
							// round 1, after 12 failed calls in total.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw theException;
						}
					} else {
						throw theException;
					}
				} catch (Exception ex) {
					lastException = ex;
					String orgErrorCode = ex.getMessage();
					if (orgErrorCode == null) {
						orgErrorCode = "";
					} else {
						orgErrorCode = orgErrorCode.toUpperCase();
					}
					// "database dead lock", "database timed out",
					// "java.lang.IllegalStateException"
					// require re-tries.
					if ((orgErrorCode.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (orgErrorCode.indexOf("DATABASE TIMED OUT") >= 0)
							|| (orgErrorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if ((i < (MAX_RETRY - 1))) {
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1)
											+ " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return returnValue;
	}
	/**
	 * Creates output lots from an array of output lot infos and returns an array of lots. The
	 * input array follows the replace-or-empty rule and the result array the replace-or-null rule.
	 */
	public DLot[] createOutputLots(long routeId, DOutputLotInfo[] outputLotInfos, BigDecimal outputBO,
			DTimestamp outputEndTime, String resourceName, short factoryId, DTrxInfo transactionInfo)
			throws AlleviaServerException {
		boolean requestRedo = true;
		DLot[] returnValue = null;
		if (! loggedIn) throw new RuntimeException("Not logged in");
		Exception lastException = null;
		for (int j = -1; (requestRedo) && (j < ProxyFactoryAbstract.getRedoRetry()); j++) {
			if (j != -1) {
				long theSleepTime = getRandomInteger();
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + theSleepTime
								+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(theSleepTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; (requestRedo) && (i < MAX_RETRY); i++) {
				try {
					Object transferedValue = FixArrayWithNullElement.fixObjectArraysAttributesForServer(outputLotInfos);
					// A null outputLotInfos, or a null normalization result, becomes an empty
					// DOutputLotInfo array, so the port never sees null for it.
					if ((outputLotInfos != null) && (transferedValue != null)) {
						outputLotInfos = (DOutputLotInfo[]) outputLotInfos.getClass().cast(transferedValue);
					} else {
						outputLotInfos = new DOutputLotInfo[0];
					}
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(outputEndTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionInfo);
					returnValue = port.createOutputLots(routeId, outputLotInfos, outputBO, outputEndTime, resourceName, factoryId, transactionInfo);
					// The variable used for the input array now takes the normalized result array.
					transferedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					if ((returnValue != null) && (transferedValue != null)) {
						returnValue = (DLot[]) returnValue.getClass().cast(transferedValue);
					} else {
						returnValue = null;
					}
					requestRedo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
					AlleviaServerException theException = ex.getFaultInfo();
					lastException = theException;
					String orgErrorCode = theException.getDError().getMessageId();
					if (orgErrorCode == null) {
						orgErrorCode = "";
					}
					if (orgErrorCode.equalsIgnoreCase("0501") || orgErrorCode.equalsIgnoreCase("0502")) {
						if ((i < (MAX_RETRY - 1))) {
							EventLog
									.logException(
											theException,
											this,
											". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(theException, this, ". All retries have failed for this transaction..");
							// Only the last round lets the fault out.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw theException;
						}
					} else {
						throw theException;
					}
				} catch (Exception ex) {
					lastException = ex;
					String orgErrorCode = ex.getMessage();
					if (orgErrorCode == null) {
						orgErrorCode = "";
					} else {
						orgErrorCode = orgErrorCode.toUpperCase();
					}
					// "database dead lock", "database timed out",
					// "java.lang.IllegalStateException"
					// require re-tries.
					if ((orgErrorCode.indexOf("DATABASE DEAD LOCK") >= 0)
							|| (orgErrorCode.indexOf("DATABASE TIMED OUT") >= 0)
							|| (orgErrorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if ((i < (MAX_RETRY - 1))) {
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed " + (i + 1)
											+ " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return returnValue;
	}
  /**
   * Creates a stand-alone lot from the given numbers, codes and counts. Start time, end time and
   * transaction info are normalized before each attempt; the other arguments pass through
   * unchanged.
   */
  @Override
  public DLotReturnData createStandAloneLot(String lotNumber,
                                            java.math.BigDecimal quantity,
                                            String materialNumber,
                                            String plantCode,
                                            String storageLocation,
                                            String workOrder,
                                            String routing,
                                            boolean serialized,
                                            int count,
                                            com.allevia.plantops.common.dataobjects.DTimestamp startTime,
                                            com.allevia.plantops.common.dataobjects.DTimestamp endTime,
                                            String comment,
                                            short typeCode,
                                            short subTypeCode,
                                            com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) 
                                            throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    if(!loggedIn) throw new RuntimeException ("Not logged in");

    DLotReturnData rtnVal = null;
    boolean redo = true;
    // Typed as Exception so both the unwrapped fault and generic exceptions fit; the fault branch
    // casts it back to read the message id and to throw it with its declared type.
    Exception exception = null;
    // The fully qualified ProxyFactoryAbstract here is the same class imported at the top.
    for(int i = -1; redo && i < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); i++) {
      if(i!= -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (i+1)
          + " times.(" + sleepTime + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } 
        catch(InterruptedException e) {
          e.printStackTrace();
        }
      }
      for(int j = 0; redo && j < MAX_RETRY; j++) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(startTime);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(endTime);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          // Fifteen arguments are passed in declaration order.
          rtnVal = port.createStandAloneLot(lotNumber,quantity,materialNumber,plantCode,storageLocation,workOrder,routing,serialized,count,startTime,endTime,comment,typeCode,subTypeCode,trxInfo);

          Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtnVal);
          rtnVal = (rtnVal == null || o1 == null) ?
              null : (com.allevia.plantops.common.dataobjects.DLotReturnData) rtnVal.getClass().cast(o1);

          redo = false;
        } 
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          exception = ex.getFaultInfo();
          String messageId = ((com.allevia.plantops.common.exceptions.AlleviaServerException)exception).getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                  + (j+1) + " time(s).");
            } else {
              EventLog.logException(exception, this, ". All retries have failed for this transaction..");
              // Throws only in the last redo round; earlier rounds let the inner loop end and
              // redo.
              if(i ==  com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() -1) throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
            }
          } 
          else {
            throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
          }
        }
        catch(Exception ex) {
          exception = ex;
          String messageRaw = exception.getMessage();
          String messageUp = messageRaw == null ? "" : messageRaw.toUpperCase();
          // The test is inverted here: when none of the three fragments occurs the exception is
          // thrown at once, and the code after the if handles only the transient case.
          if(messageUp.indexOf("DATABASE DEAD LOCK") < 0 && messageUp.indexOf("DATABASE TIMED OUT") < 0 && messageUp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
            throw ex;
          }
          if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                + (j+1) + " times.");
          } else {
            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
            if(i == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
          }
        }
      }
    }

    return rtnVal;
  }
  /**
   * Creates a stand-alone unserialized lot that carries a BOM. bom is normalized first, then the
   * two timestamps and the transaction info, before every attempt.
   */
  @Override
  public com.allevia.plantops.common.dataobjects.DLot createStandAloneUnserializedLot(String lotNumber,
                                                      java.math.BigDecimal quantity,
                                                      String materialNumber,
                                                      String plantCode,
                                                      com.allevia.plantops.common.dataobjects.DBom bom,
                                                      boolean bohOnly,
                                                      String workOrder,
                                                      int count,
                                                      com.allevia.plantops.common.dataobjects.DTimestamp startTime,
                                                      com.allevia.plantops.common.dataobjects.DTimestamp endTime,
                                                      String comment,
                                                      short typeCode,
                                                      com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
                                                      throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    if(!loggedIn) throw new RuntimeException ("Not logged in");

    com.allevia.plantops.common.dataobjects.DLot rtnVal = null;
    boolean redo = true;
    Exception exception = null;
    for(int i = -1; redo && i < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); i++) {
      if(i!= -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (i+1)
          + " times.(" + sleepTime + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } 
        catch(InterruptedException e) {
          e.printStackTrace();
        }
      }
      for(int j = 0; redo && j < MAX_RETRY; j++) {
        try {
          // bom's normalized return value is not kept; the object passed in is what goes to the
          // port.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(bom);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(startTime);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(endTime);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          rtnVal = port.createStandAloneUnserializedLot(lotNumber,quantity,materialNumber,plantCode,bom,bohOnly,workOrder,count,startTime,endTime,comment,typeCode,trxInfo);

          Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtnVal);
          rtnVal = (rtnVal == null || o1 == null) ?
              null : (com.allevia.plantops.common.dataobjects.DLot) rtnVal.getClass().cast(o1);

          redo = false;
        } 
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          exception = ex.getFaultInfo();
          String messageId = ((com.allevia.plantops.common.exceptions.AlleviaServerException)exception).getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                  + (j+1) + " time(s).");
            } else {
              EventLog.logException(exception, this, ". All retries have failed for this transaction..");
              // The cast back to the declared exception type is needed because exception is
              // declared as Exception.
              if(i ==  com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() -1) throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
            }
          } 
          else {
            throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
          }
        }
        catch(Exception ex) {
          exception = ex;
          String messageRaw = exception.getMessage();
          String messageUp = messageRaw == null ? "" : messageRaw.toUpperCase();
          // Same inverted marker test as createStandAloneLot: no marker means an immediate throw.
          if(messageUp.indexOf("DATABASE DEAD LOCK") < 0 && messageUp.indexOf("DATABASE TIMED OUT") < 0 && messageUp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
            throw ex;
          }
          if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                + (j+1) + " times.");
          } else {
            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
            if(i == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
          }
        }
      }
    }

    return rtnVal;
  }
  /**
   * Lowers the consumed quantity of the lot by the given BigDecimal; timestamp and trxInfo are
   * normalized and the DLot result follows the usual null rule.
   */
  @Override
  public com.allevia.plantops.common.dataobjects.DLot decrementQuantityConsumed(long lotKey,
                                                    java.math.BigDecimal quantity,
                                                    com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
                                                    String comment,
                                                    short typeCode,
                                                    com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
                                                    throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    if(!loggedIn) throw new RuntimeException ("Not logged in");

    com.allevia.plantops.common.dataobjects.DLot rtnVal = null;
    boolean redo = true;
    Exception exception = null;
    for(int i = -1; redo && i < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); i++) {
      if(i!= -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (i+1)
          + " times.(" + sleepTime + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } 
        catch(InterruptedException e) {
          e.printStackTrace();
        }
      }
      for(int j = 0; redo && j < MAX_RETRY; j++) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          // lotKey, quantity, comment and typeCode are sent as given.
          rtnVal = port.decrementQuantityConsumed(lotKey,quantity,timestamp,comment,typeCode,trxInfo);

          Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtnVal);
          rtnVal = (rtnVal == null || o1 == null) ?
              null : (com.allevia.plantops.common.dataobjects.DLot) rtnVal.getClass().cast(o1);

          redo = false;
        } 
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          exception = ex.getFaultInfo();
          String messageId = ((com.allevia.plantops.common.exceptions.AlleviaServerException)exception).getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                  + (j+1) + " time(s).");
            } else {
              EventLog.logException(exception, this, ". All retries have failed for this transaction..");
              // With getRedoRetry() at 1, round 0 is the last, and its fourth 0501 or 0502 fault
              // reaches the caller.
              if(i ==  com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() -1) throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
            }
          } 
          else {
            throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
          }
        }
        catch(Exception ex) {
          exception = ex;
          String messageRaw = exception.getMessage();
          String messageUp = messageRaw == null ? "" : messageRaw.toUpperCase();
          if(messageUp.indexOf("DATABASE DEAD LOCK") < 0 && messageUp.indexOf("DATABASE TIMED OUT") < 0 && messageUp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
            throw ex;
          }
          if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                + (j+1) + " times.");
          } else {
            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
            if(i == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
          }
        }
      }
    }

    return rtnVal;
  }
  /**
   * Records a destructive sample for the lot; the sample string and typeCode pass through
   * unchanged.
   */
  @Override
  public com.allevia.plantops.common.dataobjects.DLot destructiveSample(long lotKey,
                                        String destructiveSampleUnique,
                                        com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
                                        String comment,
                                        short typeCode,
                                        com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
                                        throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    if(!loggedIn) throw new RuntimeException ("Not logged in");

    com.allevia.plantops.common.dataobjects.DLot rtnVal = null;
    boolean redo = true;
    Exception exception = null;
    for(int i = -1; redo && i < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); i++) {
      if(i!= -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (i+1)
          + " times.(" + sleepTime + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } 
        catch(InterruptedException e) {
          e.printStackTrace();
        }
      }
      for(int j = 0; redo && j < MAX_RETRY; j++) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          // The port result is normalized on the next line.
          rtnVal = port.destructiveSample(lotKey,destructiveSampleUnique,timestamp,comment,typeCode,trxInfo);

          Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtnVal);
          rtnVal = (rtnVal == null || o1 == null) ?
              null : (com.allevia.plantops.common.dataobjects.DLot) rtnVal.getClass().cast(o1);

          redo = false;
        } 
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          exception = ex.getFaultInfo();
          String messageId = ((com.allevia.plantops.common.exceptions.AlleviaServerException)exception).getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                  + (j+1) + " time(s).");
            } else {
              EventLog.logException(exception, this, ". All retries have failed for this transaction..");
              if(i ==  com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() -1) throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
            }
          } 
          else {
            throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
          }
        }
        catch(Exception ex) {
          exception = ex;
          String messageRaw = exception.getMessage();
          String messageUp = messageRaw == null ? "" : messageRaw.toUpperCase();
          // A message without any of the three markers, including an empty one, is thrown
          // immediately.
          if(messageUp.indexOf("DATABASE DEAD LOCK") < 0 && messageUp.indexOf("DATABASE TIMED OUT") < 0 && messageUp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
            throw ex;
          }
          if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                + (j+1) + " times.");
          } else {
            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
            if(i == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
          }
        }
      }
    }

    return rtnVal;
  }
  /**
   * Calls the port's finish with the material number and byProduct flag; only the timestamp and
   * trxInfo are normalized.
   */
  @Override
  public com.allevia.plantops.common.dataobjects.DLot finish(long lotKey,
                                 String materialNumber,
                                 boolean byProduct,
                                 com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
                                 String comment,
                                 short typeCode,
                                 com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
                                 throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    if(!loggedIn) throw new RuntimeException ("Not logged in");

    com.allevia.plantops.common.dataobjects.DLot rtnVal = null;
    boolean redo = true;
    Exception exception = null;
    for(int i = -1; redo && i < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); i++) {
      if(i!= -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(exception, this, " Please ignore this error. This transaction is redo retry " + (i+1)
          + " times.(" + sleepTime + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          Thread.sleep(sleepTime);
        } 
        catch(InterruptedException e) {
          e.printStackTrace();
        }
      }
      for(int j = 0; redo && j < MAX_RETRY; j++) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          // rtnVal is replaced only when the call returns.
          rtnVal = port.finish(lotKey,materialNumber,byProduct,timestamp,comment,typeCode,trxInfo);

          Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rtnVal);
          rtnVal = (rtnVal == null || o1 == null) ?
              null : (com.allevia.plantops.common.dataobjects.DLot) rtnVal.getClass().cast(o1);

          redo = false;
        } 
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          exception = ex.getFaultInfo();
          String messageId = ((com.allevia.plantops.common.exceptions.AlleviaServerException)exception).getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
            if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                  + (j+1) + " time(s).");
            } else {
              EventLog.logException(exception, this, ". All retries have failed for this transaction..");
              // The unwrapped fault is thrown from the last round, cast back from the
              // Exception-typed variable.
              if(i ==  com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() -1) throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
            }
          } 
          else {
            throw (com.allevia.plantops.common.exceptions.AlleviaServerException)exception;
          }
        }
        catch(Exception ex) {
          exception = ex;
          String messageRaw = exception.getMessage();
          String messageUp = messageRaw == null ? "" : messageRaw.toUpperCase();
          if(messageUp.indexOf("DATABASE DEAD LOCK") < 0 && messageUp.indexOf("DATABASE TIMED OUT") < 0 && messageUp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
            throw ex;
          }
          if(j < MAX_RETRY - 1) {
              EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed " 
                + (j+1) + " times.");
          } else {
            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
            if(i == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
          }
        }
      }
    }

    return rtnVal;
  }
  /**
   * Raises the consumed quantity of the lot; the structure mirrors decrementQuantityConsumed with
   * different variable names and the same retry counts.
   */
  @Override
  public DLot incrementQuantityConsumed(
      long lotKey,
      BigDecimal quantity,
      DTimestamp timestamp,
      String comment,
      short flag,
      DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!this.loggedIn) throw new RuntimeException("Not logged in");
    DLot result = null;
    boolean bError = true;
    Exception savedEx = null;
    // bError is the continue flag: true while another attempt is needed; success clears it and
    // ends both loops.
    for (int redoRetry = -1;
        bError && redoRetry < ProxyFactoryAbstract.getRedoRetry();
        redoRetry++) {
      if (redoRetry != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(
            savedEx,
            this,
            " Please ignore this error. This transaction is redo retry "
                + (redoRetry + 1)
                + " times.("
                + sleepTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")");

        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }
      // retry starts at 0 in every redo round.
      for (int retry = 0; bError && retry < MAX_RETRY; retry += 1) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          result = this.port.incrementQuantityConsumed(lotKey, quantity, timestamp, comment, flag, trxInfo);
          // Normalized result, kept only when both it and the raw result are non-null.
          Object oResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if ((result != null) && (oResult != null))
            result = (DLot) result.getClass().cast(oResult);
          else
            result = null;
          bError = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException fault) {
          // extract the actual exception
          AlleviaServerException e = fault.getFaultInfo();
          savedEx = e;
          String sMessage = e.getDError().getMessageId();
          if (sMessage == null) sMessage = "";
          // message ids 0501 and 0502 are retried with the same transaction
          if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
            if (retry < (MAX_RETRY - 1))
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " time(s).");
            else {
              EventLog.logException(
                  e, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
            }
          } else throw e;
        } catch (Exception ex) {
          // keep retrying to allow for deadlock and illegal state exception
          // errors
          savedEx = ex;
          // msg is assigned on both branches of the next if, so it is always set before the
          // searches.
          String msg;
          String sMessage = ex.getMessage();
          if (sMessage == null) msg = ""; else msg = sMessage.toUpperCase();
          if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
              || (msg.indexOf("DATABASE TIMED OUT") >= 0)
              || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            // Give up after a certain number of retries
            if (retry < (MAX_RETRY - 1)) {
              EventLog.logException(
                  ex,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " times.");
            } else {
              EventLog.logException(
                  ex, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
            }
          } else
            throw ex; // pass other exceptions to the end user
        } // end try/catch for retry
      } // end for loop
    } // end for redoRetry
    return (result);
  }
  /**
   * Merges another lot with this one through the port and returns an array of lots; the array
   * result follows the same null rule as single lots.
   */
  @Override
  public DLot[] mergeLot(long lotKey, long otherLotKey, DTimestamp timestamp, String comment, short flag, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!this.loggedIn) throw new RuntimeException("Not logged in");
    DLot[] result = null;
    boolean bError = true;
    Exception savedEx = null;
    for (int redoRetry = -1;
        bError && redoRetry < ProxyFactoryAbstract.getRedoRetry();
        redoRetry++) {
      if (redoRetry != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(
            savedEx,
            this,
            " Please ignore this error. This transaction is redo retry "
                + (redoRetry + 1)
                + " times.("
                + sleepTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")");

        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }
      for (int retry = 0; bError && retry < MAX_RETRY; retry += 1) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          // Both keys, comment and flag pass through unchanged.
          result = this.port.mergeLot(lotKey, otherLotKey, timestamp, comment, flag, trxInfo);
          Object oResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          // The cast uses the runtime array class the port returned, so the normalized array must
          // be of that class.
          if ((result != null) && (oResult != null))
            result = (DLot[]) result.getClass().cast(oResult);
          else
            result = null;
          bError = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException fault) {
          // extract the actual exception
          AlleviaServerException e = fault.getFaultInfo();
          savedEx = e;
          String sMessage = e.getDError().getMessageId();
          if (sMessage == null) sMessage = "";
          // message ids 0501 and 0502 are retried with the same transaction
          if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
            if (retry < (MAX_RETRY - 1))
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " time(s).");
            else {
              EventLog.logException(
                  e, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
            }
          } else throw e;
        } catch (Exception ex) {
          // keep retrying to allow for deadlock and illegal state exception
          // errors
          savedEx = ex;
          String msg;
          String sMessage = ex.getMessage();
          if (sMessage == null) msg = ""; else msg = sMessage.toUpperCase();
          if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
              || (msg.indexOf("DATABASE TIMED OUT") >= 0)
              || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            // Give up after a certain number of retries
            if (retry < (MAX_RETRY - 1)) {
              EventLog.logException(
                  ex,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " times.");
            } else {
              EventLog.logException(
                  ex, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
            }
          } else
            throw ex; // pass other exceptions to the end user
        } // end try/catch for retry
      } // end for loop
    } // end for redoRetry
    return (result);
  }
  /**
   * Unit-level counterpart of mergeLot that returns a single DLot.
   */
  @Override
  public DLot mergeUnit(long lotKey, long otherLotKey, DTimestamp timestamp, String comment, short flag, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!this.loggedIn) throw new RuntimeException("Not logged in");
    DLot result = null;
    boolean bError = true;
    Exception savedEx = null;
    for (int redoRetry = -1;
        bError && redoRetry < ProxyFactoryAbstract.getRedoRetry();
        redoRetry++) {
      if (redoRetry != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(
            savedEx,
            this,
            " Please ignore this error. This transaction is redo retry "
                + (redoRetry + 1)
                + " times.("
                + sleepTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")");

        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }
      for (int retry = 0; bError && retry < MAX_RETRY; retry += 1) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          // Same arguments as mergeLot, sent to the port's mergeUnit.
          result = this.port.mergeUnit(lotKey, otherLotKey, timestamp, comment, flag, trxInfo);
          Object oResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if ((result != null) && (oResult != null))
            result = (DLot) result.getClass().cast(oResult);
          else
            result = null;
          bError = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException fault) {
          // extract the actual exception
          AlleviaServerException e = fault.getFaultInfo();
          savedEx = e;
          String sMessage = e.getDError().getMessageId();
          if (sMessage == null) sMessage = "";
          // message ids 0501 and 0502 are retried with the same transaction
          if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
            if (retry < (MAX_RETRY - 1))
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " time(s).");
            else {
              // Logged before the final-round test, so the give-up message appears at the end of
              // every failed round, not only the last.
              EventLog.logException(
                  e, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
            }
          } else throw e;
        } catch (Exception ex) {
          // keep retrying to allow for deadlock and illegal state exception
          // errors
          savedEx = ex;
          String msg;
          String sMessage = ex.getMessage();
          if (sMessage == null) msg = ""; else msg = sMessage.toUpperCase();
          if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
              || (msg.indexOf("DATABASE TIMED OUT") >= 0)
              || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            // Give up after a certain number of retries
            if (retry < (MAX_RETRY - 1)) {
              EventLog.logException(
                  ex,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " times.");
            } else {
              EventLog.logException(
                  ex, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
            }
          } else
            throw ex; // pass other exceptions to the end user
        } // end try/catch for retry
      } // end for loop
    } // end for redoRetry
    return (result);
  }
  /**
   * Calls the port's open with the lot key, text, comment and flag; the DLot result follows the
   * usual null rule.
   */
  @Override
  public DLot open(long lotKey, String text, DTimestamp timestamp, String comment, short flag, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!this.loggedIn) throw new RuntimeException("Not logged in");
    DLot result = null;
    boolean bError = true;
    Exception savedEx = null;
    for (int redoRetry = -1;
        bError && redoRetry < ProxyFactoryAbstract.getRedoRetry();
        redoRetry++) {
      if (redoRetry != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(
            savedEx,
            this,
            " Please ignore this error. This transaction is redo retry "
                + (redoRetry + 1)
                + " times.("
                + sleepTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")");

        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }
      for (int retry = 0; bError && retry < MAX_RETRY; retry += 1) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          // The timestamp and trxInfo objects passed here are the ones normalized just above.
          result = this.port.open(lotKey, text, timestamp, comment, flag, trxInfo);
          Object oResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if ((result != null) && (oResult != null))
            result = (DLot) result.getClass().cast(oResult);
          else
            result = null;
          bError = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException fault) {
          // extract the actual exception
          AlleviaServerException e = fault.getFaultInfo();
          savedEx = e;
          String sMessage = e.getDError().getMessageId();
          if (sMessage == null) sMessage = "";
          // message ids 0501 and 0502 are retried with the same transaction
          if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
            if (retry < (MAX_RETRY - 1))
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " time(s).");
            else {
              EventLog.logException(
                  e, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
            }
          } else throw e;
        } catch (Exception ex) {
          // keep retrying to allow for deadlock and illegal state exception
          // errors
          savedEx = ex;
          String msg;
          String sMessage = ex.getMessage();
          if (sMessage == null) msg = ""; else msg = sMessage.toUpperCase();
          // Matching is by substring, so longer messages that contain a marker also qualify.
          if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
              || (msg.indexOf("DATABASE TIMED OUT") >= 0)
              || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            // Give up after a certain number of retries
            if (retry < (MAX_RETRY - 1)) {
              EventLog.logException(
                  ex,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " times.");
            } else {
              EventLog.logException(
                  ex, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
            }
          } else
            throw ex; // pass other exceptions to the end user
        } // end try/catch for retry
      } // end for loop
    } // end for redoRetry
    return (result);
  }
  /**
   * Calls the port's pause with the same argument shape as open.
   */
  @Override
  public DLot pause(long lotKey, String text, DTimestamp timestamp, String comment, short flag, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!this.loggedIn) throw new RuntimeException("Not logged in");
    DLot result = null;
    boolean bError = true;
    Exception savedEx = null;
    for (int redoRetry = -1;
        bError && redoRetry < ProxyFactoryAbstract.getRedoRetry();
        redoRetry++) {
      if (redoRetry != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(
            savedEx,
            this,
            " Please ignore this error. This transaction is redo retry "
                + (redoRetry + 1)
                + " times.("
                + sleepTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")");

        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }
      for (int retry = 0; bError && retry < MAX_RETRY; retry += 1) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          // text, comment and flag are forwarded unchanged.
          result = this.port.pause(lotKey, text, timestamp, comment, flag, trxInfo);
          Object oResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if ((result != null) && (oResult != null))
            result = (DLot) result.getClass().cast(oResult);
          else
            result = null;
          bError = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException fault) {
          // extract the actual exception
          AlleviaServerException e = fault.getFaultInfo();
          savedEx = e;
          String sMessage = e.getDError().getMessageId();
          if (sMessage == null) sMessage = "";
          // message ids 0501 and 0502 are retried with the same transaction
          if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
            // The unbraced if covers only the notice call; the else block gives up on the round.
            if (retry < (MAX_RETRY - 1))
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " time(s).");
            else {
              EventLog.logException(
                  e, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
            }
          } else throw e;
        } catch (Exception ex) {
          // keep retrying to allow for deadlock and illegal state exception
          // errors
          savedEx = ex;
          String msg;
          String sMessage = ex.getMessage();
          if (sMessage == null) msg = ""; else msg = sMessage.toUpperCase();
          if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
              || (msg.indexOf("DATABASE TIMED OUT") >= 0)
              || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            // Give up after a certain number of retries
            if (retry < (MAX_RETRY - 1)) {
              EventLog.logException(
                  ex,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " times.");
            } else {
              EventLog.logException(
                  ex, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
            }
          } else
            throw ex; // pass other exceptions to the end user
        } // end try/catch for retry
      } // end for loop
    } // end for redoRetry
    return (result);
  }
  /**
   * Calls the port's hold with the same argument shape as open and pause.
   */
  @Override
  public DLot hold(long lotKey, String text, DTimestamp timestamp, String comment, short flag, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!this.loggedIn) throw new RuntimeException("Not logged in");
    DLot result = null;
    boolean bError = true;
    Exception savedEx = null;
    for (int redoRetry = -1;
        bError && redoRetry < ProxyFactoryAbstract.getRedoRetry();
        redoRetry++) {
      if (redoRetry != -1) {
        long sleepTime = getRandomInteger();
        EventLog.logException(
            savedEx,
            this,
            " Please ignore this error. This transaction is redo retry "
                + (redoRetry + 1)
                + " times.("
                + sleepTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")");

        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException ie) {
          ie.printStackTrace();
        }
      }
      for (int retry = 0; bError && retry < MAX_RETRY; retry += 1) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          // Same normalization and null rule as open.
          result = this.port.hold(lotKey, text, timestamp, comment, flag, trxInfo);
          Object oResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if ((result != null) && (oResult != null))
            result = (DLot) result.getClass().cast(oResult);
          else
            result = null;
          bError = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException fault) {
          // extract the actual exception
          AlleviaServerException e = fault.getFaultInfo();
          savedEx = e;
          String sMessage = e.getDError().getMessageId();
          if (sMessage == null) sMessage = "";
          // message ids 0501 and 0502 are retried with the same transaction
          if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
            // With MAX_RETRY at 4, attempts 0 to 2 only log; attempt 3 gives up on the round.
            if (retry < (MAX_RETRY - 1))
              EventLog.logException(
                  e,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " time(s).");
            else {
              EventLog.logException(
                  e, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
            }
          } else throw e;
        } catch (Exception ex) {
          // keep retrying to allow for deadlock and illegal state exception
          // errors
          savedEx = ex;
          String msg;
          String sMessage = ex.getMessage();
          if (sMessage == null) msg = ""; else msg = sMessage.toUpperCase();
          if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
              || (msg.indexOf("DATABASE TIMED OUT") >= 0)
              || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            // Give up after a certain number of retries
            if (retry < (MAX_RETRY - 1)) {
              EventLog.logException(
                  ex,
                  this,
                  ". Please ignore this error. This transaction is being re-executed "
                      + (retry + 1)
                      + " times.");
            } else {
              EventLog.logException(
                  ex, this, ". All retries have failed for this transaction..");
              // redo the entire thing or fail
              if (redoRetry == ProxyFactoryAbstract.getRedoRetry() - 1) throw ex;
            }
          } else
            throw ex; // pass other exceptions to the end user
        } // end try/catch for retry
      } // end for loop
    } // end for redoRetry
    return (result);
  }
  /**
   * Quarantines the lot at a location; the retry loops use i for rounds and j for attempts.
   */
  @Override
  public DLot quarantine(long lotId, String location, DTimestamp timestamp, String comment, short indicatorFlags, DTrxInfo trxInfo) 
  throws com.allevia.plantops.common.exceptions.AlleviaServerException
  {
    if(!loggedIn) throw new RuntimeException("Not logged in");
    // retryModeOn stays true until a call succeeds; both loops test it.
    boolean retryModeOn = true;
    DLot result = null;
    Exception tempException = null;
    // the whole transaction is redone after a random pause once all retries have failed
    for(int i = -1; retryModeOn && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {
      if(i != -1)
      {
        long randomInt = getRandomInteger();
        EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
        try {
          Thread.sleep(randomInt);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
      for (int j = 0; retryModeOn && j < MAX_RETRY; j++)
      {
        try 
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          // location, comment and indicatorFlags pass through unchanged.
          result = port.quarantine(lotId, location, timestamp, comment, indicatorFlags, trxInfo);
          Object replace = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          // result.getClass().cast returns a subtype of DLot, so no explicit cast is needed for
          // the assignment; the outcome matches the other methods.
          if(result != null && replace != null )
            result = result.getClass().cast(replace);
          else
            result = null;
          retryModeOn = false;
        }
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e)
        {
          AlleviaServerException faultInfo = e.getFaultInfo();
          tempException = faultInfo;
          String messageId = faultInfo.getDError().getMessageId();
          if(messageId == null) messageId="";	    
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s)." );
	  else
	  {
	  EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");  
	  // Only the last redo round throws the unwrapped fault.
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(faultInfo);
	  }
	 }
         else
         {
           throw faultInfo;
         }
        }
        catch (Exception e)
        {
          tempException = e;
         
          String exMessage = e.getMessage();
          if(exMessage == null)
          {
            exMessage = "";
          }
          else
          {
            exMessage = exMessage.toUpperCase();
          }
          
          if(exMessage.indexOf("DATABASE DEAD LOCK") >= 0 || exMessage.indexOf("DATABASE TIMED OUT") >= 0 || exMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times." );
	  else
	  {
	  EventLog.logException(e, this, ". All retries have failed for this transaction..");
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(e);
	  }
	  }
	  else
          {
            throw e;
          }
	}
      }
    }
    return result;
  }
  /**
   * Receives a bulk lot described by material, quantity, unit, location, batch and supplier; only
   * the timestamp and transaction info are normalized.
   */
  @Override
  public DLot receiveBulkLot(String material, BigDecimal quantity, String unit, String location, boolean split, String batch, String supplier, DTimestamp timestamp, String trxText, short indicatorFlags, DTrxInfo trxInfo) 
  throws com.allevia.plantops.common.exceptions.AlleviaServerException
  {
    if(!loggedIn) throw new RuntimeException("Not logged in");
    boolean retryModeOn = true;
    DLot result = null;
    Exception tempException = null; 
    // the whole transaction is redone after a random pause once all retries have failed
    for(int i = -1; retryModeOn && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {
      if(i != -1)
      {
        long randomInt = getRandomInteger();
        EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
        try {
          Thread.sleep(randomInt);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
      for (int j = 0; retryModeOn && j < MAX_RETRY; j++)
      {
        try 
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          // Eleven arguments are forwarded unchanged apart from the normalization of timestamp and
          // trxInfo above.
          result = port.receiveBulkLot(material, quantity, unit, location, split, batch, supplier, timestamp, trxText, indicatorFlags, trxInfo);
          Object replace = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if(result != null && replace != null )
            result = result.getClass().cast(replace);
          else
            result = null;
          retryModeOn = false;
        }
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e)
        {
          AlleviaServerException faultInfo = e.getFaultInfo();
          tempException = faultInfo;
          String messageId = faultInfo.getDError().getMessageId();
	  if(messageId == null) messageId="";	    
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s)." );
	  else
	  {
	  EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");  
	  // A fault from the final round is the one the caller sees; earlier identical faults are only
	  // logged.
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(faultInfo);
	  }
	 }
          else
          {
            throw faultInfo;
          }
        }
        catch (Exception e)
        {
          tempException = e;
          
          String exMessage = e.getMessage();
          if(exMessage == null)
          {
            exMessage = "";
          }
          else
          {
            exMessage = exMessage.toUpperCase();
          }
          
          if(exMessage.indexOf("DATABASE DEAD LOCK") >= 0 || exMessage.indexOf("DATABASE TIMED OUT") >= 0 || exMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times." );
	  else
	  {
	  EventLog.logException(e, this, ". All retries have failed for this transaction..");  
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(e);
	  }
	  }
          else
          {
            throw e;
          }   
        }
      }
    }
    return result;
  }
  /**
   * Same arguments and handling as receiveBulkLot, calling the port's receiveLot.
   */
  @Override
  public DLot receiveLot(String material, BigDecimal quantity, String unit, String location, boolean split, String batch, String supplier, DTimestamp timestamp, String trxText, short indicatorFlags, DTrxInfo trxInfo) 
  throws com.allevia.plantops.common.exceptions.AlleviaServerException
  {
    if(!loggedIn) throw new RuntimeException("Not logged in");
    boolean retryModeOn = true;
    DLot result = null;
    Exception tempException = null; 
    // the whole transaction is redone after a random pause once all retries have failed
    for(int i = -1; retryModeOn && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {
      if(i != -1)
      {
        long randomInt = getRandomInteger();
        EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
        try {
          Thread.sleep(randomInt);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
      for (int j = 0; retryModeOn && j < MAX_RETRY; j++)
      {
        try 
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          // Each successful return replaces result, which is then normalized.
          result = port.receiveLot(material, quantity, unit, location, split, batch, supplier, timestamp, trxText, indicatorFlags, trxInfo);
          Object replace = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if(result != null && replace != null )
            result = result.getClass().cast(replace);
          else
            result = null;
          retryModeOn = false;
        }
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e)
        {
          AlleviaServerException faultInfo = e.getFaultInfo();
          tempException = faultInfo;
          String messageId = faultInfo.getDError().getMessageId();
	  if(messageId == null) messageId="";	    
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s)." );
	  else
	  {
	  EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");  
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(faultInfo);
	  }
	 }
          else
          {
            throw faultInfo;
          }
        }
        catch (Exception e)
        {
          tempException = e;
          
          String exMessage = e.getMessage();
          if(exMessage == null)
          {
            exMessage = "";
          }
          else
          {
            exMessage = exMessage.toUpperCase();
          }
          
          // Any one of the three markers makes the exception retryable.
          if(exMessage.indexOf("DATABASE DEAD LOCK") >= 0 || exMessage.indexOf("DATABASE TIMED OUT") >= 0 || exMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
	  else
	  {
	  EventLog.logException(e, this, ". All retries have failed for this transaction..");  
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(e);
	  }
	  }
          else
          {
            throw e;
          }
	}
      }
    }
    return result;
  }
  /**
   * Releases the lot with a location and comment; same structure as quarantine.
   */
  @Override
  public DLot release(long lotId, String location, DTimestamp timestamp, String comment, short indicatorFlags, DTrxInfo trxInfo) 
  throws com.allevia.plantops.common.exceptions.AlleviaServerException
  {
    if(!loggedIn) throw new RuntimeException("Not logged in");
    boolean retryModeOn = true;
    DLot result = null;
    Exception tempException = null; 
    // the whole transaction is redone after a random pause once all retries have failed
    for(int i = -1; retryModeOn && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {
      if(i != -1)
      {
        long randomInt = getRandomInteger();
        EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
        try {
          Thread.sleep(randomInt);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
      for (int j = 0; retryModeOn && j < MAX_RETRY; j++)
      {
        try 
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          // location and indicatorFlags go to the port as given.
          result = port.release(lotId, location, timestamp, comment, indicatorFlags, trxInfo);
          Object replace = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if(result != null && replace != null )
            result = result.getClass().cast(replace);
          else
            result = null;
          retryModeOn = false;
        }
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e)
        {
          AlleviaServerException faultInfo = e.getFaultInfo();
          tempException = faultInfo;
          String messageId = faultInfo.getDError().getMessageId();
	  if(messageId == null) messageId="";	    
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s)." );
	  else
	  {
	  EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");  
	  // Throws only when i equals getRedoRetry() - 1.
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(faultInfo);
	  }
	 }
          else
          {
            throw faultInfo;
          }
        }
        catch (Exception e)
        {
          tempException = e;
          
          String exMessage = e.getMessage();
          if(exMessage == null)
          {
            exMessage = "";
          }
          else
          {
            exMessage = exMessage.toUpperCase();
          }
          
          if(exMessage.indexOf("DATABASE DEAD LOCK") >= 0 || exMessage.indexOf("DATABASE TIMED OUT") >= 0 || exMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times." );
	  else
	  {
	  EventLog.logException(e, this, ". All retries have failed for this transaction..");  
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(e);
	  }
	  }	
	  else
          {
            throw e;
          }
	}
      }
    }
    return result;
  }
  /**
   * Restarts the lot; takes no location and otherwise mirrors release.
   */
  @Override
  public DLot restart(long lotId, DTimestamp timestamp, String comment, short indicatorFlags, DTrxInfo trxInfo) 
  throws com.allevia.plantops.common.exceptions.AlleviaServerException
  {
    if(!loggedIn) throw new RuntimeException("Not logged in");
    boolean retryModeOn = true;
    DLot result = null;
    Exception tempException = null; 
    // the whole transaction is redone after a random pause once all retries have failed
    for(int i = -1; retryModeOn && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {
      if(i != -1)
      {
        long randomInt = getRandomInteger();
        EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
        try {
          Thread.sleep(randomInt);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
      for (int j = 0; retryModeOn && j < MAX_RETRY; j++)
      {
        try 
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          // lotId, comment and indicatorFlags pass through unchanged.
          result = port.restart(lotId, timestamp, comment, indicatorFlags, trxInfo);
          Object replace = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          if(result != null && replace != null )
            result = result.getClass().cast(replace);
          else
            result = null;
          retryModeOn = false;
        }
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e)
        {
          AlleviaServerException faultInfo = e.getFaultInfo();
          tempException = faultInfo;
          
          String messageId = faultInfo.getDError().getMessageId();
	  if(messageId == null) messageId="";	    
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s)." );
	  else
	  {
	  EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");  
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(faultInfo);
	  }
	  }
          else
          {
            throw faultInfo;
          }
        }
        catch (Exception e)
        {
          tempException = e;
          
          String exMessage = e.getMessage();
          if(exMessage == null)
          {
            exMessage = "";
          }
          else
          {
            exMessage = exMessage.toUpperCase();
          }
          
          // A match on any marker logs and retries; a miss rethrows immediately.
          if(exMessage.indexOf("DATABASE DEAD LOCK") >= 0 || exMessage.indexOf("DATABASE TIMED OUT") >= 0 || exMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times." );
	  else
	  {
	  EventLog.logException(e, this, ". All retries have failed for this transaction..");  
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(e);
	  }
	  }
          else
          {
            throw e;
          }
        }
      }
    }
    return result;
  }
  /**
   * Saves a whole DLot and returns DLotReturnData. The lot object itself is normalized before each
   * attempt, together with the timestamp and transaction info.
   */
  @Override
  public DLotReturnData saveLot(DLot lot, DTimestamp timestamp, String comment, short flags, short indicatorFlags, DTrxInfo trxInfo) 
  throws com.allevia.plantops.common.exceptions.AlleviaServerException
  {
    if(!loggedIn) throw new RuntimeException("Not logged in");
    boolean retryModeOn = true;
    DLotReturnData result = null;
    Exception tempException = null; 
    // the whole transaction is redone after a random pause once all retries have failed
    for(int i = -1; retryModeOn && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {
      if(i != -1)
      {
        long randomInt = getRandomInteger();
        EventLog.logException(tempException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+randomInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
        try {
          Thread.sleep(randomInt);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
      for (int j = 0; retryModeOn && j < MAX_RETRY; j++)
      {
        try 
        {
          // The lot passed in is normalized again on every attempt; the normalization's return
          // value is not kept.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(lot);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
          result = port.saveLot(lot, timestamp, comment, flags, indicatorFlags, trxInfo);
          Object replace = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          // DLotReturnData follows the same null rule as the DLot results.
          if(result != null && replace != null )
            result = result.getClass().cast(replace);
          else
            result = null;
          retryModeOn = false;
        }
        catch(com.allevia.plantops.common.services.lothandling.AlleviaServerException e)
        {
          AlleviaServerException faultInfo = e.getFaultInfo();
          tempException = faultInfo;
          
          String messageId = faultInfo.getDError().getMessageId();
	  if(messageId == null) messageId="";	    
          if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s)." );
	  else
	  {
	  EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");  
	  // The unwrapped fault escapes only from the last redo round.
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(faultInfo);
	  }
	 } 
          else
          {
            throw faultInfo;
          }
        }
        catch (Exception e)
        {
          tempException = e;
          
          String exMessage = e.getMessage();
          if(exMessage == null)
          {
            exMessage = "";
          }
          else
          {
            exMessage = exMessage.toUpperCase();
          }
          
          if(exMessage.indexOf("DATABASE DEAD LOCK") >= 0 || exMessage.indexOf("DATABASE TIMED OUT") >= 0 || exMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
	  {
	  if(j<MAX_RETRY - 1)
	  EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(j+1)+" times." );
	  else
	  {
	  EventLog.logException(e, this, ". All retries have failed for this transaction..");  
	  if(i == ProxyFactoryAbstract.getRedoRetry()-1)
	  throw(e);
	  }
	  }
          else
          {
            throw e;
          }
        }
      }
    }
    return result;
  }
    /**
     * Scraps the lot. Written as an if/else on loggedIn: the work runs in the true branch and the
     * 'Not logged in' exception comes from the else branch at the end.
     */
    @Override
    public DLot	scrap( long _LOTId, String _LotUnitNo, DTimestamp _Timestamp, String _Operations, short _w_FlushWIP, DTrxInfo _TrxInfo)
    		throws AlleviaServerException
	{
	    if( loggedIn==true ) {
	    	// An int used as a flag: non-zero means keep trying, and success sets it to 0.
	    	int stillToTry = 1;
	    	Exception ex = null;
	    	DLot rv = null;
	    	// rtime -1 is the first pass; every later pass is a redo after a random pause
	    	int rtime=-1;
	    	// rtime starts at -1 for the first pass and is incremented after each inner loop, so
	    	// at most getRedoRetry() + 1 rounds run.
	    	while( stillToTry!=0 && rtime<ProxyFactoryAbstract.getRedoRetry() ) {
	    		if( rtime!=-1 ) {
		    		long sleep = getRandomInteger();
		    		EventLog.logException( ex, this, " Please ignore this error. This transaction is redo retry " + ( rtime + 1 ) + " times.(" +
		    				sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );
	    			try
					{
						Thread.sleep( sleep );
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
	    		}
	    		// canTry counts down from MAX_RETRY; the logged attempt number is MAX_RETRY -
	    		// canTry + 1, so with 4 the notices read 1, 2 and 3, and canTry == 1 marks the
	    		// last attempt of the round.
	    		int canTry = MAX_RETRY;
		    	while( stillToTry!=0 && canTry>0 ) {
			    	try {
				    	// Normalize array attributes before sending and after receiving
				    	FixArrayWithNullElement.fixObjectArraysAttributesForServer( _Timestamp );
				    	FixArrayWithNullElement.fixObjectArraysAttributesForServer( _TrxInfo  );
				    	// _LotUnitNo, _Operations and _w_FlushWIP are passed through as given.
				    	rv = port.scrap( _LOTId, _LotUnitNo, _Timestamp, _Operations, _w_FlushWIP, _TrxInfo );

				    	Object cArrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient( rv );
				    	// Null unless both the port result and the normalized object are non-null.
				    	rv = ( rv != null && cArrObj != null ) ? (DLot) rv.getClass().cast( cArrObj ) : null;
				    	stillToTry = 0;
			    	} catch ( com.allevia.plantops.common.services.lothandling.AlleviaServerException e){
			    		AlleviaServerException faultInfo = e.getFaultInfo();
			    		ex = faultInfo;
			    		String messageId = faultInfo.getDError().getMessageId();
			    	    if( messageId==null ) messageId = "";
			    	    if( messageId.equalsIgnoreCase( "0501" ) || messageId.equalsIgnoreCase( "0502" ) ) {
				    		// Only message ids 0501 and 0502 are retried; anything else is rethrown
			    	    	if( canTry>1 ) {
					    		EventLog.logException( faultInfo, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " time(s).");   
			    	    	} else {
					    		EventLog.logException( faultInfo, this,	". All retries have failed for this transaction..");
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw faultInfo;
			    	    	}
			    		} else
				    		throw faultInfo;
			    	} catch ( Exception e) {
				    	ex = e;
			    		String message = e.getMessage();
			    		if( message ==null ) message = "";
			    		else message = message.toUpperCase();
			    		if( message.indexOf( "DATABASE DEAD LOCK" ) >= 0 || 
			    			message.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
			    			message.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) {
			    			if( canTry>1 ) {
					    		EventLog.logException( e, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " times.");
			    	    	} else {
					    		EventLog.logException( e, this,	". All retries have failed for this transaction..");
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw e;
			    	    	}
			    		} else
			    			throw e;
			    	}
			    	// Runs after a handled failure and after success alike; after success
			    	// stillToTry is already 0, so the loop ends.
			    	canTry--;
		    	}
		    	// Moves to the next round; the random pause runs at its start.
		    	rtime++;
	    	}
    		// After a retryable failure in the last round the method throws, so reaching here
    		// normally means an attempt succeeded and rv is its normalized result or null.
    		return rv;
	    } else {
	    	throw new RuntimeException( "Not logged in" );
	    }
    }
    /**
     * Serializes the lot with the same if/else and countdown structure as scrap.
     */
    @Override
    public DLot	serialize ( long _LOTId, boolean _IsWaferSort, DTimestamp _Timestamp, String _LotUnitNo, short _w_Yield, DTrxInfo _TrxInfo)
			throws AlleviaServerException
	{
	    if( loggedIn==true ) {
	    	int stillToTry = 1;
	    	Exception ex = null;
	    	DLot rv = null;
	    	int rtime=-1;
	    	while( stillToTry!=0 && rtime<ProxyFactoryAbstract.getRedoRetry() ) {
	    		if( rtime!=-1 ) {
		    		long sleep = getRandomInteger();
		    		EventLog.logException( ex, this, " Please ignore this error. This transaction is redo retry " + ( rtime + 1 ) + " times.(" +
		    				sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );
	    			try
					{
						Thread.sleep( sleep );
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
	    		}
	    		int canTry = MAX_RETRY;
		    	while( stillToTry!=0 && canTry>0 ) {
			    	try {
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _Timestamp );
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _TrxInfo  );
				    	// _IsWaferSort, _LotUnitNo and _w_Yield pass through unchanged.
				    	rv = port.serialize( _LOTId, _IsWaferSort, _Timestamp, _LotUnitNo, _w_Yield, _TrxInfo );

				    	Object cArrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient( rv );
				    	// The inner assignment and the outer one store the same cast value, so rv
				    	// ends as the normalized DLot or null.
				    	rv = (rv!=null && cArrObj!=null) ? rv = (DLot) rv.getClass().cast( cArrObj ) : null;
				    	stillToTry = 0;
			    	} catch ( com.allevia.plantops.common.services.lothandling.AlleviaServerException e){
			    		AlleviaServerException faultInfo = e.getFaultInfo();
			    		ex = faultInfo;
			    		String messageId = faultInfo.getDError().getMessageId();
			    	    if( messageId==null) messageId = "";
			    	    if( messageId.equalsIgnoreCase( "0501" ) || messageId.equalsIgnoreCase( "0502" ) ) {
			    	    	if( canTry>1 ) {
					    		EventLog.logException( faultInfo, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " time(s).");   
			    	    	} else {
					    		EventLog.logException( faultInfo, this,	". All retries have failed for this transaction..");
					    		// With canTry at 1 the round is over; the fault escapes only in
					    		// the last round.
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw faultInfo;
			    	    	}
			    		} else
				    		throw faultInfo;
			    	} catch ( Exception e) {
				    	ex = e;
			    		String message = e.getMessage();
			    		if( message ==null ) message = "";
			    		else message = message.toUpperCase();
			    		if( message.indexOf( "DATABASE DEAD LOCK" ) >= 0 || 
			    			message.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
			    			message.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) {
			    			if( canTry>1 ) {
					    		EventLog.logException( e, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " times.");
			    	    	} else {
					    		EventLog.logException( e, this,	". All retries have failed for this transaction..");
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw e;
			    	    	}
			    		} else
			    			throw e;
			    	}
			    	canTry--;
		    	}
		    	rtime++;
	    	}
    		return rv;
	    } else {
	    	throw new RuntimeException( "Not logged in" );
	    }
    }
    /**
     * Serializes one unit and returns DLotReturnData; structure as in serialize.
     */
    @Override
    public DLotReturnData	serializeOneUnit ( long _LOTId, String _LotUnitNo, boolean _IsWaferSort, DTimestamp _Timestamp, String _Operation, short _f_Yield, short _f_Unitcount, DTrxInfo _TrxInfo)
			throws AlleviaServerException
	{
	    if( loggedIn==true ) {
	    	int stillToTry = 1;
	    	Exception ex = null;
	    	DLotReturnData rv = null;
	    	int rtime=-1;
	    	while( stillToTry!=0 && rtime<ProxyFactoryAbstract.getRedoRetry() ) {
	    		if( rtime!=-1 ) {
		    		long sleep = getRandomInteger();
		    		EventLog.logException( ex, this, " Please ignore this error. This transaction is redo retry " + ( rtime + 1 ) + " times.(" +
		    				sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );
	    			try
					{
						Thread.sleep( sleep );
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
	    		}
	    		int canTry = MAX_RETRY;
		    	while( stillToTry!=0 && canTry>0 ) {
			    	try {
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _Timestamp );
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _TrxInfo  );
				    	// Eight arguments are forwarded; only the timestamp and transaction info
				    	// were normalized.
				    	rv = port.serializeOneUnit( _LOTId, _LotUnitNo, _IsWaferSort, _Timestamp, _Operation, _f_Yield, _f_Unitcount, _TrxInfo );

				    	Object cArrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient( rv );
				    	// Same double assignment as in serialize, with a DLotReturnData cast.
				    	rv = (rv!=null && cArrObj!=null) ? rv = (DLotReturnData) rv.getClass().cast( cArrObj ) : null;
				    	stillToTry = 0;
			    	} catch ( com.allevia.plantops.common.services.lothandling.AlleviaServerException e){
			    		AlleviaServerException faultInfo = e.getFaultInfo();
			    		ex = faultInfo;
			    		String messageId = faultInfo.getDError().getMessageId();
			    	    if( messageId==null) messageId = "";
			    	    if( messageId.equalsIgnoreCase( "0501" ) || messageId.equalsIgnoreCase( "0502" ) ) {
			    	    	if( canTry>1 ) {
					    		EventLog.logException( faultInfo, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " time(s).");   
			    	    	} else {
					    		EventLog.logException( faultInfo, this,	". All retries have failed for this transaction..");
					    		// Example with getRedoRetry() at 1: rtime takes -1 and 0, and this
					    		// throw fires on the fourth failure in rtime 0.
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw faultInfo;
			    	    	}
			    		} else
				    		throw faultInfo;
			    	} catch ( Exception e) {
				    	ex = e;
			    		String message = e.getMessage();
			    		if( message ==null ) message = "";
			    		else message = message.toUpperCase();
			    		if( message.indexOf( "DATABASE DEAD LOCK" ) >= 0 || 
			    			message.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
			    			message.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) {
			    			if( canTry>1 ) {
					    		EventLog.logException( e, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " times.");
			    	    	} else {
					    		EventLog.logException( e, this,	". All retries have failed for this transaction..");
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw e;
			    	    	}
			    		} else
			    			throw e;
			    	}
			    	canTry--;
		    	}
		    	rtime++;
	    	}
    		return rv;
	    } else {
	    	throw new RuntimeException( "Not logged in" );
	    }
    }
    /**
     * Serializes with caller-supplied serial numbers. The String array is the only argument whose
     * normalized value replaces the parameter.
     */
    @Override
    public DLot	serializeWithSerialNumbers ( long _LOTId, boolean _IsWaferSort, String[] _SerialNumbers, boolean _AutoTrackIn, DTimestamp _Timestamp, String _LotUnitNo, short _w_Yield, DTrxInfo _TrxInfo)
			throws AlleviaServerException
	{
	    if( loggedIn==true ) {
	    	int stillToTry = 1;
	    	Exception ex = null;
	    	DLot rv = null;
	    	int rtime=-1;
	    	while( stillToTry!=0 && rtime<ProxyFactoryAbstract.getRedoRetry() ) {
	    		if( rtime!=-1 ) {
		    		long sleep = getRandomInteger();
		    		EventLog.logException( ex, this, " Please ignore this error. This transaction is redo retry " + ( rtime + 1 ) + " times.(" +
		    				sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );
	    			try
					{
						Thread.sleep( sleep );
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
	    		}
	    		int canTry = MAX_RETRY;
		    	while( stillToTry!=0 && canTry>0 ) {
			    	try {
			    		// Normalized before every attempt; later attempts start from the array
			    		// produced by the previous one.
			    		Object cArObj = FixArrayWithNullElement.fixObjectArraysAttributesForServer( _SerialNumbers );
			    		// Null serial numbers, or a null normalization result, become an empty
			    		// String array; otherwise the result, cast to String[], is used.
			    		_SerialNumbers = (_SerialNumbers!=null && cArObj!=null) ? (String[]) _SerialNumbers.getClass().cast( cArObj ) : new String[0];
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _Timestamp );
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _TrxInfo  );
				    	rv = port.serializeWithSerialNumbers( _LOTId, _IsWaferSort, _SerialNumbers, _AutoTrackIn, _Timestamp, _LotUnitNo, _w_Yield, _TrxInfo );

				    	Object cArrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient( rv );
				    	rv = (rv!=null && cArrObj!=null) ? rv = (DLot) rv.getClass().cast( cArrObj ) : null;
				    	stillToTry = 0;
			    	} catch ( com.allevia.plantops.common.services.lothandling.AlleviaServerException e){
			    		AlleviaServerException faultInfo = e.getFaultInfo();
			    		ex = faultInfo;
			    		String messageId = faultInfo.getDError().getMessageId();
			    	    if( messageId==null ) messageId = "";
			    	    if( messageId.equalsIgnoreCase( "0501" ) || messageId.equalsIgnoreCase( "0502" ) ) {
			    	    	if( canTry>1 ) {
					    		EventLog.logException( faultInfo, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " time(s).");   
			    	    	} else {
					    		EventLog.logException( faultInfo, this,	". All retries have failed for this transaction..");
					    		// Throws only in the last round.
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw faultInfo;
			    	    	}
			    		} else
				    		throw faultInfo;
			    	} catch ( Exception e) {
				    	ex = e;
			    		String message = e.getMessage();
			    		if( message ==null ) message = "";
			    		else message = message.toUpperCase();
			    		if( message.indexOf( "DATABASE DEAD LOCK" ) >= 0 || 
			    			message.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
			    			message.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) {
			    			if( canTry>1 ) {
					    		EventLog.logException( e, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " times.");
			    	    	} else {
					    		EventLog.logException( e, this,	". All retries have failed for this transaction..");
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw e;
			    	    	}
			    		} else
			    			throw e;
			    	}
			    	canTry--;
		    	}
		    	rtime++;
	    	}
    		return rv;
	    } else {
	    	throw new RuntimeException( "Not logged in" );
	    }
    }
    /**
     * Ships the lot; _AutoTrackOut, the location code and the unit count go to the port unchanged.
     */
    @Override
    public DLot	ship ( long _LotId, String _LotUnitNo, boolean _AutoTrackOut, DTimestamp _Timestamp, String _ShipToLocationCode, short _numUnitsToShip, DTrxInfo _TrxInfo)
			throws AlleviaServerException
	{
	    if( loggedIn==true ) {
	    	int stillToTry = 1;
	    	Exception ex = null;
	    	DLot rv = null;
	    	int rtime=-1;
	    	while( stillToTry!=0 && rtime<ProxyFactoryAbstract.getRedoRetry() ) {
	    		if( rtime!=-1 ) {
		    		long sleep = getRandomInteger();
		    		EventLog.logException( ex, this, " Please ignore this error. This transaction is redo retry " + ( rtime + 1 ) + " times.(" +
		    				sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );
	    			try
					{
						Thread.sleep( sleep );
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
	    		}
	    		int canTry = MAX_RETRY;
		    	while( stillToTry!=0 && canTry>0 ) {
			    	try {
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _Timestamp );
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _TrxInfo  );
				    	// The normalized timestamp and transaction info are sent with the other
				    	// arguments.
				    	rv = port.ship( _LotId, _LotUnitNo, _AutoTrackOut, _Timestamp, _ShipToLocationCode, _numUnitsToShip, _TrxInfo );

				    	Object cArrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient( rv );
				    	rv = (rv!=null && cArrObj!=null) ? rv = (DLot) rv.getClass().cast( cArrObj ) : null;
				    	stillToTry = 0;
			    	} catch ( com.allevia.plantops.common.services.lothandling.AlleviaServerException e){
			    		AlleviaServerException faultInfo = e.getFaultInfo();
			    		ex = faultInfo;
			    		String messageId = faultInfo.getDError().getMessageId();
			    	    if( messageId==null) messageId = "";
			    	    if( messageId.equalsIgnoreCase( "0501" ) || messageId.equalsIgnoreCase( "0502" ) ) {
			    	    	if( canTry>1 ) {
					    		EventLog.logException( faultInfo, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " time(s).");   
			    	    	} else {
					    		EventLog.logException( faultInfo, this,	". All retries have failed for this transaction..");
					    		// Last-round throw of the unwrapped fault; earlier rounds continue
					    		// to a redo.
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw faultInfo;
			    	    	}
			    		} else
				    		throw faultInfo;
			    	} catch ( Exception e) {
				    	ex = e;
			    		String message = e.getMessage();
			    		if( message ==null ) message = "";
			    		else message = message.toUpperCase();
			    		if( message.indexOf( "DATABASE DEAD LOCK" ) >= 0 || 
			    			message.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
			    			message.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) {
			    			if( canTry>1 ) {
					    		EventLog.logException( e, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " times.");
			    	    	} else {
					    		EventLog.logException( e, this,	". All retries have failed for this transaction..");
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw e;
			    	    	}
			    		} else
			    			throw e;
			    	}
			    	canTry--;
		    	}
		    	rtime++;
	    	}
    		return rv;
	    } else {
	    	throw new RuntimeException( "Not logged in" );
	    }
    }
    /**
     * Splits the lot and returns an array of lots; structure as in scrap.
     */
    @Override
    public DLot[]	splitLot ( long _SrcLotId, String _SrcLotUnitNo, BigDecimal _Amount, DTimestamp _Timestamp, String _TargetName, short _NewLotUnitCount, DTrxInfo _TrxInfo)
			throws AlleviaServerException
	{
	    if( loggedIn==true ) {
	    	int stillToTry = 1;
	    	Exception ex = null;
	    	DLot[] rv = null;
	    	int rtime=-1;
	    	while( stillToTry!=0 && rtime<ProxyFactoryAbstract.getRedoRetry() ) {
	    		if( rtime!=-1 ) {
		    		long sleep = getRandomInteger();
		    		EventLog.logException( ex, this, " Please ignore this error. This transaction is redo retry " + ( rtime + 1 ) + " times.(" +
		    				sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );
	    			try
					{
						Thread.sleep( sleep );
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
	    		}
	    		int canTry = MAX_RETRY;
		    	while( stillToTry!=0 && canTry>0 ) {
			    	try {
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _Timestamp );
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _TrxInfo  );
				    	// _Amount, _TargetName and _NewLotUnitCount pass through unchanged.
				    	rv = port.splitLot( _SrcLotId, _SrcLotUnitNo, _Amount, _Timestamp, _TargetName, _NewLotUnitCount, _TrxInfo );

				    	Object cArrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient( rv );
				    	// The array result is cast back with the runtime array class the port
				    	// returned.
				    	rv = (rv!=null && cArrObj!=null) ? rv = (DLot[]) rv.getClass().cast( cArrObj ) : null;
				    	stillToTry = 0;
			    	} catch ( com.allevia.plantops.common.services.lothandling.AlleviaServerException e){
			    		AlleviaServerException faultInfo = e.getFaultInfo();
			    		ex = faultInfo;
			    		String messageId = faultInfo.getDError().getMessageId();
			    	    if( messageId==null) messageId = "";
			    	    if( messageId.equalsIgnoreCase( "0501" ) || messageId.equalsIgnoreCase( "0502" ) ) {
			    	    	if( canTry>1 ) {
					    		EventLog.logException( faultInfo, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " time(s).");   
			    	    	} else {
					    		EventLog.logException( faultInfo, this,	". All retries have failed for this transaction..");
					    		// Only the final round throws.
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw faultInfo;
			    	    	}
			    		} else
				    		throw faultInfo;
			    	} catch ( Exception e) {
				    	ex = e;
			    		String message = e.getMessage();
			    		if( message ==null ) message = "";
			    		else message = message.toUpperCase();
			    		if( message.indexOf( "DATABASE DEAD LOCK" ) >= 0 || 
			    			message.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
			    			message.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) {
			    			if( canTry>1 ) {
					    		EventLog.logException( e, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " times.");
			    	    	} else {
					    		EventLog.logException( e, this,	". All retries have failed for this transaction..");
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw e;
			    	    	}
			    		} else
			    			throw e;
			    	}
			    	canTry--;
		    	}
		    	rtime++;
	    	}
    		return rv;
	    } else {
	    	throw new RuntimeException( "Not logged in" );
	    }
    }
  /**
   * split a unit through the service port; deadlock, timeout and 0501/0502 errors are retried
   */
  public DLotReturnData splitUnit(long inLotId, long inRouteId, DTimestamp inTimestamp, String inStepId, short inSequenceNumber, short inSubUnitCount, DTrxInfo inDTrxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    // Splits a unit and returns DLotReturnData. The for-loop structure matches addOneUnit with
    // different names: redoRetryCounter for rounds and i for attempts.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    boolean retry = true;
    DLotReturnData outDLotReturnData = null;
    Exception prevException = null;
    // Round -1 is the first pass; each later value starts with a logged random pause.
    for (int redoRetryCounter = -1; (retry) && (redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()); redoRetryCounter++) {
      if (redoRetryCounter != -1) {
        long waitTime = getRandomInteger();
        EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCounter + 1) + " times." + "(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          java.lang.Thread.sleep(waitTime);
        } catch (InterruptedException ex) {
          ex.printStackTrace();
        }
      }
      for (int i = 0; (retry) && (i < MAX_RETRY); i++) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inDTrxInfo);
          // inStepId, inSequenceNumber and inSubUnitCount pass through unchanged.
          outDLotReturnData = port.splitUnit(inLotId, inRouteId, inTimestamp, inStepId, inSequenceNumber, inSubUnitCount, inDTrxInfo);
          Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(outDLotReturnData);
          outDLotReturnData = (null == outDLotReturnData || null == fixedResult) ? null : (DLotReturnData) outDLotReturnData.getClass().cast(fixedResult);
          retry = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          // The SOAP fault wraps the service's own AlleviaServerException. The wrapped exception
          // is the one that is logged and thrown.
          AlleviaServerException dex = ex.getFaultInfo();
          prevException = dex;
          String errorCode = dex.getDError().getMessageId();
          if (null == errorCode) {
            errorCode = "";
          }
          if ((errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
            } else {
              EventLog.logException(dex, this, ". All retries have failed for this transaction..");
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw dex;
              }
            }
          } else {
            throw dex;
          }
        } catch (Exception ex) {
          prevException = ex;
          // The message is upper-cased once and reused for the three searches.
          String exceptionInfo = (null == ex.getMessage() ? "" : ex.getMessage().toUpperCase());
          if ((exceptionInfo.indexOf("DATABASE DEAD LOCK") >= 0) || (exceptionInfo.indexOf("DATABASE TIMED OUT") >= 0) || (exceptionInfo.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
            } else {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw ex;
              }
            }
          } else {
            throw ex;
          }
        }
      }
    }
    return outDLotReturnData;
  }
  /**
   * start the lot at a route step
   */
  public DLot startAtRouteStep(long inRouteId, String inStepId, boolean inParkState, DTimestamp inTimestamp, String inRouteType, short inSequenceNumber, DTrxInfo inDTrxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    // Starts work at a route step; same structure as splitUnit with a DLot result.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    boolean retry = true;
    DLot outDLot = null;
    Exception prevException = null;
    for (int redoRetryCounter = -1; (retry) && (redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()); redoRetryCounter++) {
      if (redoRetryCounter != -1) {
        long waitTime = getRandomInteger();
        EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCounter + 1) + " times." + "(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          java.lang.Thread.sleep(waitTime);
        } catch (InterruptedException ex) {
          ex.printStackTrace();
        }
      }
      for (int i = 0; (retry) && (i < MAX_RETRY); i++) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inDTrxInfo);
          // inParkState, inRouteType and inSequenceNumber pass through unchanged.
          outDLot = port.startAtRouteStep(inRouteId, inStepId, inParkState, inTimestamp, inRouteType, inSequenceNumber, inDTrxInfo);
          Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(outDLot);
          outDLot = (null == outDLot || null == fixedResult) ? null : (DLot) outDLot.getClass().cast(fixedResult);
          retry = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          AlleviaServerException dex = ex.getFaultInfo();
          prevException = dex;
          String errorCode = dex.getDError().getMessageId();
          if (null == errorCode) {
            errorCode = "";
          }
          if ((errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
            } else {
              EventLog.logException(dex, this, ". All retries have failed for this transaction..");
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // The final round throws; earlier rounds redo after a pause.
                throw dex;
              }
            }
          } else {
            throw dex;
          }
        } catch (Exception ex) {
          prevException = ex;
          String exceptionInfo = (null == ex.getMessage() ? "" : ex.getMessage().toUpperCase());
          if ((exceptionInfo.indexOf("DATABASE DEAD LOCK") >= 0) || (exceptionInfo.indexOf("DATABASE TIMED OUT") >= 0) || (exceptionInfo.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
            } else {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw ex;
              }
            }
          } else {
            throw ex;
          }
        }
      }
    }
    return outDLot;
  }
  /**
   * start the lot at a step on a resource
   */
  public DLot startAtStepAtResource(long inRouteId, long inStepId, long inResourceId, long inMOId, short inMOType, boolean inAvailable, DTimestamp inTimestamp, String inParentMaterialName, short inNextStepState, DTrxInfo inDTrxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    // Starts at a step on a resource identified by numeric ids; only the timestamp and transaction
    // info are normalized.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    boolean retry = true;
    DLot outDLot = null;
    Exception prevException = null;
    for (int redoRetryCounter = -1; (retry) && (redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()); redoRetryCounter++) {
      if (redoRetryCounter != -1) {
        long waitTime = getRandomInteger();
        EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCounter + 1) + " times." + "(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          java.lang.Thread.sleep(waitTime);
        } catch (InterruptedException ex) {
          ex.printStackTrace();
        }
      }
      for (int i = 0; (retry) && (i < MAX_RETRY); i++) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inDTrxInfo);
          // Ten arguments are forwarded in declared order.
          outDLot = port.startAtStepAtResource(inRouteId, inStepId, inResourceId, inMOId, inMOType, inAvailable, inTimestamp, inParentMaterialName, inNextStepState, inDTrxInfo);
          Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(outDLot);
          outDLot = (null == outDLot || null == fixedResult) ? null : (DLot) outDLot.getClass().cast(fixedResult);
          retry = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          AlleviaServerException dex = ex.getFaultInfo();
          prevException = dex;
          String errorCode = dex.getDError().getMessageId();
          if (null == errorCode) {
            errorCode = "";
          }
          if ((errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
            } else {
              EventLog.logException(dex, this, ". All retries have failed for this transaction..");
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // With getRedoRetry() at 2 this throw needs redoRetryCounter at 1.
                throw dex;
              }
            }
          } else {
            throw dex;
          }
        } catch (Exception ex) {
          prevException = ex;
          String exceptionInfo = (null == ex.getMessage() ? "" : ex.getMessage().toUpperCase());
          if ((exceptionInfo.indexOf("DATABASE DEAD LOCK") >= 0) || (exceptionInfo.indexOf("DATABASE TIMED OUT") >= 0) || (exceptionInfo.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
            } else {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw ex;
              }
            }
          } else {
            throw ex;
          }
        }
      }
    }
    return outDLot;
  }
  /**
   * start the lot at a step on a work center
   */
  public DLot startAtStepAtWorkCenter(long inRouteId, String inStepId, String inWorkCenterId, boolean inForce, DTimestamp inTimestamp, String inRouteType, short inStepSequence, DTrxInfo inDTrxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    // Starts at a step on a work center; same handling as startAtRouteStep.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    boolean retry = true;
    DLot outDLot = null;
    Exception prevException = null;
    for (int redoRetryCounter = -1; (retry) && (redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()); redoRetryCounter++) {
      if (redoRetryCounter != -1) {
        long waitTime = getRandomInteger();
        EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCounter + 1) + " times." + "(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          java.lang.Thread.sleep(waitTime);
        } catch (InterruptedException ex) {
          ex.printStackTrace();
        }
      }
      for (int i = 0; (retry) && (i < MAX_RETRY); i++) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inDTrxInfo);
          // inForce and inStepSequence are passed as given.
          outDLot = port.startAtStepAtWorkCenter(inRouteId, inStepId, inWorkCenterId, inForce, inTimestamp, inRouteType, inStepSequence, inDTrxInfo);
          Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(outDLot);
          outDLot = (null == outDLot || null == fixedResult) ? null : (DLot) outDLot.getClass().cast(fixedResult);
          retry = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          AlleviaServerException dex = ex.getFaultInfo();
          prevException = dex;
          String errorCode = dex.getDError().getMessageId();
          if (null == errorCode) {
            errorCode = "";
          }
          if ((errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
            } else {
              EventLog.logException(dex, this, ". All retries have failed for this transaction..");
              // Last-round throw only.
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw dex;
              }
            }
          } else {
            throw dex;
          }
        } catch (Exception ex) {
          prevException = ex;
          String exceptionInfo = (null == ex.getMessage() ? "" : ex.getMessage().toUpperCase());
          if ((exceptionInfo.indexOf("DATABASE DEAD LOCK") >= 0) || (exceptionInfo.indexOf("DATABASE TIMED OUT") >= 0) || (exceptionInfo.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
            } else {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw ex;
              }
            }
          } else {
            throw ex;
          }
        }
      }
    }
    return outDLot;
  }
  /**
   * start the lot on a route
   */
  public DLot startRoute(long inLotId, String inRouteId, boolean inIsAlternate, DTimestamp inTimestamp, String inStepId, short inSequenceNumber, DTrxInfo inDTrxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    // Starts the lot on a route; same handling as startAtRouteStep.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    boolean retry = true;
    DLot outDLot = null;
    Exception prevException = null;
    for (int redoRetryCounter = -1; (retry) && (redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()); redoRetryCounter++) {
      if (redoRetryCounter != -1) {
        long waitTime = getRandomInteger();
        EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCounter + 1) + " times." + "(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          java.lang.Thread.sleep(waitTime);
        } catch (InterruptedException ex) {
          ex.printStackTrace();
        }
      }
      for (int i = 0; (retry) && (i < MAX_RETRY); i++) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inDTrxInfo);
          // inIsAlternate, inStepId and inSequenceNumber pass through unchanged.
          outDLot = port.startRoute(inLotId, inRouteId, inIsAlternate, inTimestamp, inStepId, inSequenceNumber, inDTrxInfo);
          Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(outDLot);
          outDLot = (null == outDLot || null == fixedResult) ? null : (DLot) outDLot.getClass().cast(fixedResult);
          retry = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          AlleviaServerException dex = ex.getFaultInfo();
          prevException = dex;
          String errorCode = dex.getDError().getMessageId();
          if (null == errorCode) {
            errorCode = "";
          }
          if ((errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
            } else {
              EventLog.logException(dex, this, ". All retries have failed for this transaction..");
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw dex;
              }
            }
          } else {
            throw dex;
          }
        } catch (Exception ex) {
          prevException = ex;
          // A null message becomes empty and therefore matches none of the markers.
          String exceptionInfo = (null == ex.getMessage() ? "" : ex.getMessage().toUpperCase());
          if ((exceptionInfo.indexOf("DATABASE DEAD LOCK") >= 0) || (exceptionInfo.indexOf("DATABASE TIMED OUT") >= 0) || (exceptionInfo.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
            } else {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw ex;
              }
            }
          } else {
            throw ex;
          }
        }
      }
    }
    return outDLot;
  }
  /**
   * undo a close for the lot
   */
  public  DLot undoClose(long inLotId, String inEventId, DTimestamp inTimestamp, String inStepId, short inSequenceNumber, DTrxInfo inDTrxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    // Undoes a close for the lot; same handling as startRoute, with inEventId passed through.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }
    boolean retry = true;
    DLot outDLot = null;
    Exception prevException = null;
    for (int redoRetryCounter = -1; (retry) && (redoRetryCounter < ProxyFactoryAbstract.getRedoRetry()); redoRetryCounter++) {
      if (redoRetryCounter != -1) {
        long waitTime = getRandomInteger();
        EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (redoRetryCounter + 1) + " times." + "(" + waitTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try {
          java.lang.Thread.sleep(waitTime);
        } catch (InterruptedException ex) {
          ex.printStackTrace();
        }
      }
      for (int i = 0; (retry) && (i < MAX_RETRY); i++) {
        try {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inTimestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(inDTrxInfo);
          // The normalized timestamp and transaction info go with the other arguments.
          outDLot = port.undoClose(inLotId, inEventId, inTimestamp, inStepId, inSequenceNumber, inDTrxInfo);
          Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(outDLot);
          outDLot = (null == outDLot || null == fixedResult) ? null : (DLot) outDLot.getClass().cast(fixedResult);
          retry = false;
        } catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException ex) {
          AlleviaServerException dex = ex.getFaultInfo();
          prevException = dex;
          String errorCode = dex.getDError().getMessageId();
          if (null == errorCode) {
            errorCode = "";
          }
          if ((errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
            } else {
              EventLog.logException(dex, this, ". All retries have failed for this transaction..");
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // Throws only in the last redo round.
                throw dex;
              }
            }
          } else {
            throw dex;
          }
        } catch (Exception ex) {
          prevException = ex;
          String exceptionInfo = (null == ex.getMessage() ? "" : ex.getMessage().toUpperCase());
          if ((exceptionInfo.indexOf("DATABASE DEAD LOCK") >= 0) || (exceptionInfo.indexOf("DATABASE TIMED OUT") >= 0) || (exceptionInfo.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
            if (i < (MAX_RETRY - 1)) {
              EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
            } else {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if (redoRetryCounter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                throw ex;
              }
            }
          } else {
            throw ex;
          }
        }
      }
    }
    return outDLot;
  }
/**
 * Undoes a destructive sample. The port result first goes into returnValueInternal and is then
 * copied into returnValue before normalization.
 */
@Override
public com.allevia.plantops.common.dataobjects.DLot undoDestructiveSample(

      long lotId,

      java.lang.String plantId,

      com.allevia.plantops.common.dataobjects.DTimestamp trxTimestamp,

      java.lang.String throughputClassCode,

      short undoFlag,

      com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo
    )
  throws com.allevia.plantops.common.exceptions.
AlleviaServerException {


if (!loggedIn) {

  throw new RuntimeException("Not logged in");
}


boolean retry = true;
com.allevia.plantops.common.dataobjects.DLot returnValue = null;
// Holds the latest failure for the redo notice, either the unwrapped fault or a generic exception.
java.lang.Exception serverROAException = null; 

for (int redoTry = -1; (retry) && (redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {

  if (redoTry != -1) 
  {
   long redoSleepTime = getRandomInteger();
  
   // The casts do not change the values passed to the log call.
   EventLog.logException((Throwable) serverROAException, (Object) this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times.(" +
                          redoSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    
    try
    {
      Thread.sleep(redoSleepTime);
    }
    catch (InterruptedException e1)
    {
      e1.printStackTrace();
    } 
  } 
  
  for( int i=0; (retry) && (i<MAX_RETRY); i++ )
  {
    try
    {

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo); 

       com.allevia.plantops.common.dataobjects.DLot returnValueInternal = null;

        // plantId, throughputClassCode and undoFlag pass through unchanged.
        returnValueInternal = 
       port.undoDestructiveSample( lotId,plantId,trxTimestamp,throughputClassCode,undoFlag,trxInfo
       );  /**invoke proxy service**/

                   returnValue =  returnValueInternal ;

           // returnValue is normalized and then kept only when both it and the normalized object
           // are non-null.
           Object clientValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue); 
           returnValue = returnValue != null && clientValue != null ? (com.allevia.plantops.common.dataobjects.DLot) returnValue.getClass().cast(clientValue) : null;

            retry = false;
    }
    catch( com.allevia.plantops.common.services.lothandling.AlleviaServerException exp2 )
    { 
      // Keeps the loop flag set; the loops continue after this failure unless a throw below ends
      // the method.
      retry = true;
      com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = exp2.getFaultInfo();
      serverROAException = faultInfo;
      String messageId = faultInfo.getDError().getMessageId();

      if (messageId == null) 
      {
        messageId = "";
      } 

      if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
      {         
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); 
          }
          else   
          {                 
            EventLog.logException(faultInfo, this, ". All retries have failed for this transaction.."); 
                                
            // Example with getRedoRetry() at 0: redoTry runs only -1, and -1 equals 0 - 1, so the
            // fourth 0501 or 0502 fault is thrown without any redo.
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw faultInfo;
            }  
          }          
      }
      else
      { 
      
         throw faultInfo;
         
      }  
    }
    catch( java.lang.Exception exp2 )
    {  
      retry = true; 
    
      serverROAException = exp2;
      
      String ExceptionMsg = exp2.getMessage();
      
      
      if( ExceptionMsg == null )
      	ExceptionMsg = "";
      else
      	ExceptionMsg = ExceptionMsg.toUpperCase();
      	
      if( ExceptionMsg.indexOf( "DATABASE DEAD LOCK" ) >= 0 ||
      	  ExceptionMsg.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
	  ExceptionMsg.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 )
      {      	   
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(exp2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); 
          }
          else   
          {                 
            EventLog.logException(exp2, this, ". All retries have failed for this transaction.."); 
                                
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw(exp2);
            }  
          }      	             
      }
      else
      {           
         throw(exp2); 
      }
    } 
    }
} 
    
return returnValue;

};


/**
 * Undoes a finish with the same arguments and handling as undoDestructiveSample.
 */
@Override
public com.allevia.plantops.common.dataobjects.DLot undoFinish(

      long lotId,

      java.lang.String plantId,

      com.allevia.plantops.common.dataobjects.DTimestamp trxTimestamp,

      java.lang.String throughputClassCode,

      short undoFlag,

      com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo
    )
  throws com.allevia.plantops.common.exceptions.
AlleviaServerException {


if (!loggedIn) {

  throw new RuntimeException("Not logged in");
}


boolean retry = true;
com.allevia.plantops.common.dataobjects.DLot returnValue = null;
java.lang.Exception serverROAException = null; 

for (int redoTry = -1; (retry) && (redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {

  if (redoTry != -1) 
  {
   long redoSleepTime = getRandomInteger();
  
   EventLog.logException((Throwable) serverROAException, (Object) this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times.(" +
                          redoSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    
    try
    {
      Thread.sleep(redoSleepTime);
    }
    catch (InterruptedException e1)
    {
      e1.printStackTrace();
    } 
  } 
  
  for( int i=0; (retry) && (i<MAX_RETRY); i++ )
  {
    try
    {

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo); 

       com.allevia.plantops.common.dataobjects.DLot returnValueInternal = null;

        // Calls the port's undoFinish; the result is normalized like the other undo operations.
        returnValueInternal = 
       port.undoFinish( lotId,plantId,trxTimestamp,throughputClassCode,undoFlag,trxInfo
       );  /**invoke proxy service**/

                   returnValue =  returnValueInternal ;

           Object clientValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue); 
           returnValue = returnValue != null && clientValue != null ? (com.allevia.plantops.common.dataobjects.DLot) returnValue.getClass().cast(clientValue) : null;

            retry = false;
    }
    catch( com.allevia.plantops.common.services.lothandling.AlleviaServerException exp2 )
    { 
      retry = true;
      com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = exp2.getFaultInfo();
      serverROAException = faultInfo;
      String messageId = faultInfo.getDError().getMessageId();

      if (messageId == null) 
      {
        messageId = "";
      } 

      if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
      {         
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); 
          }
          else   
          {                 
            EventLog.logException(faultInfo, this, ". All retries have failed for this transaction.."); 
                                
            // The final round throws the unwrapped fault.
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw faultInfo;
            }  
          }          
      }
      else
      { 
      
         throw faultInfo;
         
      }  
    }
    catch( java.lang.Exception exp2 )
    {  
      retry = true; 
    
      serverROAException = exp2;
      
      String ExceptionMsg = exp2.getMessage();
      
      
      if( ExceptionMsg == null )
      	ExceptionMsg = "";
      else
      	ExceptionMsg = ExceptionMsg.toUpperCase();
      	
      if( ExceptionMsg.indexOf( "DATABASE DEAD LOCK" ) >= 0 ||
      	  ExceptionMsg.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
	  ExceptionMsg.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 )
      {      	   
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(exp2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); 
          }
          else   
          {                 
            EventLog.logException(exp2, this, ". All retries have failed for this transaction.."); 
                                
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw(exp2);
            }  
          }      	             
      }
      else
      {           
         throw(exp2); 
      }
    } 
    }
} 
    
return returnValue;

};


/**
 * Undoes a scrap with the same arguments and handling as undoDestructiveSample.
 */
@Override
public com.allevia.plantops.common.dataobjects.DLot undoScrap(

      long lotId,

      java.lang.String plantId,

      com.allevia.plantops.common.dataobjects.DTimestamp trxTimestamp,

      java.lang.String throughputClassCode,

      short undoFlag,

      com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo
    )
  throws com.allevia.plantops.common.exceptions.
AlleviaServerException {


if (!loggedIn) {

  throw new RuntimeException("Not logged in");
}


boolean retry = true;
com.allevia.plantops.common.dataobjects.DLot returnValue = null;
java.lang.Exception serverROAException = null; 

for (int redoTry = -1; (retry) && (redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {

  if (redoTry != -1) 
  {
   long redoSleepTime = getRandomInteger();
  
   EventLog.logException((Throwable) serverROAException, (Object) this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times.(" +
                          redoSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    
    try
    {
      Thread.sleep(redoSleepTime);
    }
    catch (InterruptedException e1)
    {
      e1.printStackTrace();
    } 
  } 
  
  for( int i=0; (retry) && (i<MAX_RETRY); i++ )
  {
    try
    {

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo); 

       com.allevia.plantops.common.dataobjects.DLot returnValueInternal = null;

        // Calls the port's undoScrap; plantId, throughputClassCode and undoFlag are not altered.
        returnValueInternal = 
       port.undoScrap( lotId,plantId,trxTimestamp,throughputClassCode,undoFlag,trxInfo
       );  /**invoke proxy service**/

                   returnValue =  returnValueInternal ;

           Object clientValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue); 
           returnValue = returnValue != null && clientValue != null ? (com.allevia.plantops.common.dataobjects.DLot) returnValue.getClass().cast(clientValue) : null;

            retry = false;
    }
    catch( com.allevia.plantops.common.services.lothandling.AlleviaServerException exp2 )
    { 
      retry = true;
      com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = exp2.getFaultInfo();
      serverROAException = faultInfo;
      String messageId = faultInfo.getDError().getMessageId();

      if (messageId == null) 
      {
        messageId = "";
      } 

      if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
      {         
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); 
          }
          else   
          {                 
            EventLog.logException(faultInfo, this, ". All retries have failed for this transaction.."); 
                                
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw faultInfo;
            }  
          }          
      }
      else
      { 
      
         throw faultInfo;
         
      }  
    }
    catch( java.lang.Exception exp2 )
    {  
      retry = true; 
    
      serverROAException = exp2;
      
      String ExceptionMsg = exp2.getMessage();
      
      
      if( ExceptionMsg == null )
      	ExceptionMsg = "";
      else
      	ExceptionMsg = ExceptionMsg.toUpperCase();
      	
      // Only messages containing one of the three markers are retried.
      if( ExceptionMsg.indexOf( "DATABASE DEAD LOCK" ) >= 0 ||
      	  ExceptionMsg.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
	  ExceptionMsg.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 )
      {      	   
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(exp2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); 
          }
          else   
          {                 
            EventLog.logException(exp2, this, ". All retries have failed for this transaction.."); 
                                
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw(exp2);
            }  
          }      	             
      }
      else
      {           
         throw(exp2); 
      }
    } 
    }
} 
    
return returnValue;

};


/**
 * Undoes a serialize with the same arguments and handling as the other undo operations.
 */
@Override
public com.allevia.plantops.common.dataobjects.DLot undoSerialize(

      long lotId,

      java.lang.String plantId,

      com.allevia.plantops.common.dataobjects.DTimestamp trxTimestamp,

      java.lang.String throughputClassCode,

      short undoFlag,

      com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo
    )
  throws com.allevia.plantops.common.exceptions.
AlleviaServerException {


if (!loggedIn) {

  throw new RuntimeException("Not logged in");
}


boolean retry = true;
com.allevia.plantops.common.dataobjects.DLot returnValue = null;
java.lang.Exception serverROAException = null; 

for (int redoTry = -1; (retry) && (redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {

  if (redoTry != -1) 
  {
   long redoSleepTime = getRandomInteger();
  
   EventLog.logException((Throwable) serverROAException, (Object) this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times.(" +
                          redoSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    
    try
    {
      Thread.sleep(redoSleepTime);
    }
    catch (InterruptedException e1)
    {
      e1.printStackTrace();
    } 
  } 
  
  for( int i=0; (retry) && (i<MAX_RETRY); i++ )
  {
    try
    {

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo); 

       com.allevia.plantops.common.dataobjects.DLot returnValueInternal = null;

        // Calls the port's undoSerialize with the normalized timestamp and transaction info.
        returnValueInternal = 
       port.undoSerialize( lotId,plantId,trxTimestamp,throughputClassCode,undoFlag,trxInfo
       );  /**invoke proxy service**/

                   returnValue =  returnValueInternal ;

           Object clientValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue); 
           returnValue = returnValue != null && clientValue != null ? (com.allevia.plantops.common.dataobjects.DLot) returnValue.getClass().cast(clientValue) : null;

            retry = false;
    }
    catch( com.allevia.plantops.common.services.lothandling.AlleviaServerException exp2 )
    { 
      retry = true;
      com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = exp2.getFaultInfo();
      serverROAException = faultInfo;
      String messageId = faultInfo.getDError().getMessageId();

      if (messageId == null) 
      {
        messageId = "";
      } 

      if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
      {         
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); 
          }
          else   
          {                 
            EventLog.logException(faultInfo, this, ". All retries have failed for this transaction.."); 
                                
            // Throws only when redoTry is getRedoRetry() - 1.
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw faultInfo;
            }  
          }          
      }
      else
      { 
      
         throw faultInfo;
         
      }  
    }
    catch( java.lang.Exception exp2 )
    {  
      retry = true; 
    
      serverROAException = exp2;
      
      String ExceptionMsg = exp2.getMessage();
      
      
      if( ExceptionMsg == null )
      	ExceptionMsg = "";
      else
      	ExceptionMsg = ExceptionMsg.toUpperCase();
      	
      if( ExceptionMsg.indexOf( "DATABASE DEAD LOCK" ) >= 0 ||
      	  ExceptionMsg.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
	  ExceptionMsg.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 )
      {      	   
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(exp2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); 
          }
          else   
          {                 
            EventLog.logException(exp2, this, ". All retries have failed for this transaction.."); 
                                
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw(exp2);
            }  
          }      	             
      }
      else
      {           
         throw(exp2); 
      }
    } 
    }
} 
    
return returnValue;

};


/**
 * Like the other undo operations, with an extra unitId passed after the lot id.
 */
@Override
public com.allevia.plantops.common.dataobjects.DLot undoSerializeOneUnit(

      long lotId,

      long unitId,

      java.lang.String plantId,

      com.allevia.plantops.common.dataobjects.DTimestamp trxTimestamp,

      java.lang.String throughputClassCode,

      short undoFlag,

      com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo
    )
  throws com.allevia.plantops.common.exceptions.
AlleviaServerException {


if (!loggedIn) {

  throw new RuntimeException("Not logged in");
}


boolean retry = true;
com.allevia.plantops.common.dataobjects.DLot returnValue = null;
java.lang.Exception serverROAException = null; 

for (int redoTry = -1; (retry) && (redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {

  if (redoTry != -1) 
  {
   long redoSleepTime = getRandomInteger();
  
   EventLog.logException((Throwable) serverROAException, (Object) this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times.(" +
                          redoSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    
    try
    {
      Thread.sleep(redoSleepTime);
    }
    catch (InterruptedException e1)
    {
      e1.printStackTrace();
    } 
  } 
  
  for( int i=0; (retry) && (i<MAX_RETRY); i++ )
  {
    try
    {

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo); 

       com.allevia.plantops.common.dataobjects.DLot returnValueInternal = null;

        // lotId and unitId are sent first, then the remaining arguments as in undoSerialize.
        returnValueInternal = 
       port.undoSerializeOneUnit( lotId,unitId,plantId,trxTimestamp,throughputClassCode,undoFlag,trxInfo
       );  /**invoke proxy service**/

                   returnValue =  returnValueInternal ;

           Object clientValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue); 
           returnValue = returnValue != null && clientValue != null ? (com.allevia.plantops.common.dataobjects.DLot) returnValue.getClass().cast(clientValue) : null;

            retry = false;
    }
    catch( com.allevia.plantops.common.services.lothandling.AlleviaServerException exp2 )
    { 
      retry = true;
      com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = exp2.getFaultInfo();
      serverROAException = faultInfo;
      String messageId = faultInfo.getDError().getMessageId();

      if (messageId == null) 
      {
        messageId = "";
      } 

      if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
      {         
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); 
          }
          else   
          {                 
            EventLog.logException(faultInfo, this, ". All retries have failed for this transaction.."); 
                                
            // The final round throws; earlier rounds continue after a pause.
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw faultInfo;
            }  
          }          
      }
      else
      { 
      
         throw faultInfo;
         
      }  
    }
    catch( java.lang.Exception exp2 )
    {  
      retry = true; 
    
      serverROAException = exp2;
      
      String ExceptionMsg = exp2.getMessage();
      
      
      if( ExceptionMsg == null )
      	ExceptionMsg = "";
      else
      	ExceptionMsg = ExceptionMsg.toUpperCase();
      	
      if( ExceptionMsg.indexOf( "DATABASE DEAD LOCK" ) >= 0 ||
      	  ExceptionMsg.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
	  ExceptionMsg.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 )
      {      	   
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(exp2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); 
          }
          else   
          {                 
            EventLog.logException(exp2, this, ". All retries have failed for this transaction.."); 
                                
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw(exp2);
            }  
          }      	             
      }
      else
      {           
         throw(exp2); 
      }
    } 
    }
} 
    
return returnValue;

};


/**
 * Undoes a ship with the same arguments and handling as the other undo operations.
 */
@Override
public com.allevia.plantops.common.dataobjects.DLot undoShip(

      long lotId,

      java.lang.String plantId,

      com.allevia.plantops.common.dataobjects.DTimestamp trxTimestamp,

      java.lang.String throughputClassCode,

      short undoFlag,

      com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo
    )
  throws com.allevia.plantops.common.exceptions.
AlleviaServerException {


if (!loggedIn) {

  throw new RuntimeException("Not logged in");
}


boolean retry = true;
com.allevia.plantops.common.dataobjects.DLot returnValue = null;
java.lang.Exception serverROAException = null; 

for (int redoTry = -1; (retry) && (redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {

  if (redoTry != -1) 
  {
   long redoSleepTime = getRandomInteger();
  
   EventLog.logException((Throwable) serverROAException, (Object) this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times.(" +
                          redoSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    
    try
    {
      Thread.sleep(redoSleepTime);
    }
    catch (InterruptedException e1)
    {
      e1.printStackTrace();
    } 
  } 
  
  for( int i=0; (retry) && (i<MAX_RETRY); i++ )
  {
    try
    {

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);

                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo); 

       com.allevia.plantops.common.dataobjects.DLot returnValueInternal = null;

        // Calls the port's undoShip with the normalized timestamp and transaction info.
        returnValueInternal = 
       port.undoShip( lotId,plantId,trxTimestamp,throughputClassCode,undoFlag,trxInfo
       );  /**invoke proxy service**/

                   returnValue =  returnValueInternal ;

           Object clientValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue); 
           returnValue = returnValue != null && clientValue != null ? (com.allevia.plantops.common.dataobjects.DLot) returnValue.getClass().cast(clientValue) : null;

            retry = false;
    }
    catch( com.allevia.plantops.common.services.lothandling.AlleviaServerException exp2 )
    { 
      retry = true;
      com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo = exp2.getFaultInfo();
      serverROAException = faultInfo;
      String messageId = faultInfo.getDError().getMessageId();

      if (messageId == null) 
      {
        messageId = "";
      } 

      if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) 
      {         
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s)."); 
          }
          else   
          {                 
            EventLog.logException(faultInfo, this, ". All retries have failed for this transaction.."); 
                                
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw faultInfo;
            }  
          }          
      }
      else
      { 
      
         throw faultInfo;
         
      }  
    }
    catch( java.lang.Exception exp2 )
    {  
      retry = true; 
    
      serverROAException = exp2;
      
      String ExceptionMsg = exp2.getMessage();
      
      
      if( ExceptionMsg == null )
      	ExceptionMsg = "";
      else
      	ExceptionMsg = ExceptionMsg.toUpperCase();
      	
      // Any of the three markers makes the exception retryable; otherwise it is thrown at once.
      if( ExceptionMsg.indexOf( "DATABASE DEAD LOCK" ) >= 0 ||
      	  ExceptionMsg.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
	  ExceptionMsg.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 )
      {      	   
          if( i < (MAX_RETRY-1) )
          {
            EventLog.logException(exp2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times."); 
          }
          else   
          {                 
            EventLog.logException(exp2, this, ". All retries have failed for this transaction.."); 
                                
            if( redoTry==(ProxyFactoryAbstract.getRedoRetry()-1) )
            {
                  throw(exp2);
            }  
          }      	             
      }
      else
      {           
         throw(exp2); 
      }
    } 
    }
} 
    
return returnValue;

};


  // random wait in [min, max] elapse retry time before a redo
  private static long getRandomInteger() {
    // Both bounds are read on every call, so a changed configuration applies to the next redo
    // pause.
    long start = ProxyFactoryAbstract.getMinElapseRetryTime() ;
    long end = ProxyFactoryAbstract.getMaxElapseRetryTime() ;
    long range ;
    
    // A new Random is created on every call.
    Random rand = new Random();
             
    // Equal bounds are allowed and always give that value: range is 1, and (long)(1 * d) is 0 for
    // any d below 1. This exception escapes to the operation's caller, since the call sits outside
    // the retry try blocks.
    if(start > end)
            throw new IllegalArgumentException("Start cannot exceed End.");

    // The +1 makes the upper bound reachable. Example with start 100 and end 500: range is 401;
    // nextDouble 0.0 gives 100, 0.5 gives 200 + 100 = 300, and 0.999 gives (long)400.6 = 400, plus
    // 100 is 500.
    range = end - start+1; 

    // The cast truncates toward zero before start is added, so results are whole numbers from
    // start to end inclusive.
    return ((long)(range * rand.nextDouble()) + start ) ;

   }
}
