/*
 * Client-side proxy for the carrier handling service. Once _login has bound a generated SOAP port
 * with user credentials, every operation checks the loggedIn flag, repairs the array attributes of
 * its arguments, calls the port method of the same name, and repairs the returned object before
 * handing it back. Each call runs inside two nested loops: an outer redo loop that pauses for a
 * random interval from getRandomInteger between passes, and an inner loop of up to MAX_RETRY
 * immediate attempts. A fault whose message id is 0501 or 0502 is logged and retried, and so is
 * any other exception whose uppercased message holds one of three marker texts; everything else is
 * rethrown at once. The port, the stub and the login flag are shared instance state, so _login
 * must run before any operation, and _logout disables all of them again.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.CarrierHandling;
import com.allevia.plantops.coreserver.sessionbeans.carrierhandling.CarrierHandlingBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;
import java.net.URL;

import javax.xml.ws.BindingProvider;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import java.util.Random;

public class CarrierHandlingSOAPImpl implements CarrierHandling, IServiceSOAPImpl {

	/**
	 * Endpoint address given to the constructor. It is parsed into a URL only when _login runs, so
	 * a malformed value fails there and not at construction.
	 */
	private String url;
	/**
	 * Gate read at the top of every operation. It is true only between a successful _login and the
	 * next _logout, and while it is false every operation throws an unchecked RuntimeException
	 * before doing any work.
	 */
	private boolean loggedIn = false;
	/**
	 * The same object as port, viewed as a JAX-WS BindingProvider so that its request context can
	 * carry the credentials. _logout clears this reference but leaves port untouched.
	 */
	private BindingProvider stub;
	/**
	 * Generated service interface that every operation forwards to. Its methods throw the
	 * generated fault wrapper from the carrierhandling package, which each operation unwraps with
	 * getFaultInfo.
	 */
	private com.allevia.plantops.common.services.carrierhandling.CarrierHandling port;
	/**
	 * Immediate attempts per redo pass. With 4, the inner index runs from 0 to 3 and only index 3
	 * counts as the last attempt. The field is static and not final, so changing it affects every
	 * instance.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * Marker texts searched for in the uppercased exception message. Uppercasing the message lets
	 * text such as 'Database dead lock' match. The first six operations use these constants, and
	 * the later ones repeat the same text as literals.
	 */
	protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
	protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
	/**
	 * The search is a substring test, so this marker also matches a message that merely names
	 * java.lang.IllegalStateException, for example inside a wrapped cause.
	 */
	protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

	/**
	 * Stores the endpoint only. No service lookup or port creation happens until _login. The
	 * constructor declares Exception, but the assignment in it cannot throw.
	 */
	public CarrierHandlingSOAPImpl(String url) throws Exception {
		this.url = url;
	}

	/**
	 * Builds the generated service from the stored endpoint, takes its port, and puts the user id
	 * and password into the port's request context under the standard JAX-WS username and password
	 * keys, so every later call carries them. loggedIn is set last, so a malformed URL or a failed
	 * service creation leaves the flag as it was.
	 */
	@Override
	public void _login(String userId, String password) throws Exception {
		URL url1 = new URL(this.url);
		CarrierHandlingBeanService serviceCarrierHandlingBean = new CarrierHandlingBeanService(url1);
		port = serviceCarrierHandlingBean.getCarrierHandlingBeanPort();
		// The generated port also implements BindingProvider, and that is how its request context
		// is reached.
		stub = (BindingProvider) port;
		stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, userId);
		stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);

		loggedIn = true;
	}

	/**
	 * Sends nothing to the server. It drops the stub reference and clears the flag. port still
	 * holds its reference, but every operation checks loggedIn first, so calls fail with
	 * RuntimeException until _login runs again.
	 */
	@Override
	public void _logout() throws Exception {
		stub = null;
		loggedIn = false;

	}

	/**
	 * Forwards addBoxToCarrier and returns the carrier the service sends back, after client-side
	 * repair. It returns null when the service returns null or when the repair yields null. Only
	 * the two transaction objects are repaired before sending, because the remaining arguments are
	 * primitives and a string.
	 */
	@Override
	public DCarrier addBoxToCarrier(long carrierId, long boxId, DTimestamp trxTimestamp, String description,
			short numOperations, DTrxInfo trxInfo) throws AlleviaServerException {
		// The login check runs before any retry work and throws an unchecked exception. A caller
		// that never logged in therefore gets a RuntimeException rather than a
		// AlleviaServerException, and nothing is logged or retried.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Stays null until an attempt succeeds; a successful attempt replaces it with the repaired
		// response.
		DCarrier result = null;

		boolean redo = true;
		// Holds the most recent failure so that the next redo pass can log it with its redo count.
		// Every caught exception overwrites it, whatever its kind.
		Exception lastFailure = null;

		// Outer redo loop. i starts at -1 for the first pass, so when getRedoRetry() returns 2 the
		// passes run at i = -1, 0 and 1, three in all. redo turns false after a successful call
		// and stops any further pass.
		for (int i = -1; (redo == true) && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {
			// Every pass except the first logs the previous failure with the redo count, the wait
			// and the redo limit, then pauses. The first pass calls the server at once.
			if (i != -1) {
				// getRandomInteger returns a wait between the configured minimum and maximum
				// elapse times. If the minimum exceeds the maximum, its IllegalArgumentException
				// leaves this method uncaught, because this point lies outside the try.
				long sleepTime = CarrierHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(
						lastFailure,
						this,
						" Please ignore this error. This transaction is redo retry " + (i + 1)
								+ " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// An interrupted sleep only prints its stack trace, and the redo pass then
					// starts without waiting any longer.
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			boolean success = false;

			// Inner loop of immediate attempts. With MAX_RETRY at 4, j runs from 0 to 3, and only
			// j = 3 counts as the last attempt of a pass. success ends the loop after a good call.
			for (int j = 0; (success == false) && (j < MAX_RETRY); j++) {
				try {
					// The repair runs again before every attempt, on the objects the caller passed
					// in. Its return value is ignored for these two objects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The call goes out with the credentials that _login placed in the port's
					// request context.
					result = port.addBoxToCarrier(carrierId, boxId, trxTimestamp, description, numOperations,
							trxInfo);
					// Client-side repair of the response. The cast uses the response's own runtime
					// class, so the returned value keeps the concrete type the port produced.
					Object returnValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && returnValue != null) ? (DCarrier) result.getClass().cast(returnValue) : null;
					// Clearing both flags ends the inner loop and the outer redo loop after this
					// iteration.
					success = true;
					redo = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException de) {
					// getFaultInfo unwraps the generated fault. The common exception inside is
					// what gets logged, kept for the redo log and rethrown, so callers receive the
					// declared AlleviaServerException type.
					AlleviaServerException dse = de.getFaultInfo();
					lastFailure = dse;

					String msgId = dse.getDError().getMessageId();
					// A null message id becomes the empty string, which matches neither retry
					// code, so such a fault is rethrown the first time it occurs.
					if (msgId == null) {
						msgId = "";
					}
					// Only message ids 0501 and 0502 take the retry path. Every other fault falls
					// to the throw after this block straight away.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {

						// Attempts 0, 1 and 2 log the fault with the count j + 1, that is 1, 2 and
						// 3, and go round again without any pause.
						if (j < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");

							// After the fourth failed attempt, the fault leaves the method only on
							// the last redo pass, where i equals getRedoRetry() - 1. On earlier
							// passes, break returns to the outer loop for a pause and a fresh
							// pass. With getRedoRetry() at 0 there is one pass, at i = -1, which
							// already equals -1, so the fault is thrown after four attempts.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) // last redo attempt
							{
								throw dse;
							} else {
								break; // exit retry loop
							}
						}
					}

					// If the exception is of a type that cannot be retried,
					// immediately rethrow the exception
					throw dse;
				} catch (Exception e) {
					// Catches every other exception from the try, including runtime exceptions
					// from the repair calls and the port. The generated fault never arrives here
					// because the catch above takes it, and an exception thrown inside that catch
					// does not reach this one.
					lastFailure = e;

					String eMsg = e.getMessage();
					// A null message becomes empty, matches no marker and is rethrown. Otherwise
					// the message is uppercased so that it can match the uppercase markers.
					if (eMsg == null) {
						eMsg = "";
					} else {
						eMsg = eMsg.toUpperCase();
					}

					// Example: 'Database dead lock detected' uppercases to contain DATABASE DEAD
					// LOCK and is retried. 'Connection refused' contains no marker and is rethrown
					// at once.
					if ((eMsg.indexOf(CarrierHandlingSOAPImpl.DB_DEADLOCK_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.DB_TIMEDOUT_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
						// As with faults, the first three failures log their re-execution count
						// and continue straight into the next attempt.
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.

							EventLog.logException(e, this, ". All retries have failed for this transaction..");

							// When all four attempts fail, the exception is thrown unchanged only
							// on the final redo pass. On an earlier pass, break leaves the inner
							// loop, and the outer loop sleeps and starts over.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) // last redo attempt
							{
								throw e;
							} else {
								break; // exit retry loop
							}
						}// end of else
					}

					// If the exception is of a type that cannot be retried,
					// immediately rethrow the exception
					throw e;
				}
			}
		}

		// Reached after a successful attempt, because the final pass throws once it runs out of
		// attempts. The only other way here is a negative redo limit: then the outer loop never
		// runs and null is returned without any call to the port.
		return result;

	}

	/**
	 * Same flow as addBoxToCarrier, forwarding addCarrierToCarrier with the child carrier id and
	 * the source container id. Only the timestamp and the transaction info are repaired before
	 * each call, and the response carrier is repaired before it is returned.
	 */
	@Override
	public DCarrier addCarrierToCarrier(long carrierId, long carrierToAddId, String sourceContainerId,
			DTimestamp trxTimestamp, String description, short numOperations, DTrxInfo trxInfo)
					throws AlleviaServerException {
		// An unchecked refusal before any work when not logged in. It is neither logged nor
		// retried.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		DCarrier result = null;

		// Keeps the outer loop alive and is cleared only inside a successful attempt.
		boolean redo = true;
		Exception lastFailure = null;

		// The number of port calls is bounded by (getRedoRetry() + 1) × MAX_RETRY. With a redo
		// limit of 3 that is four passes of four attempts, sixteen calls, before the last failure
		// escapes.
		for (int i = -1; (redo == true) && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {
			// The log line reports the redo count i + 1, so the first redo pass reads 'redo retry
			// 1', followed by the chosen wait and the redo limit in parentheses.
			if (i != -1) {
				long sleepTime = CarrierHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(
						lastFailure,
						this,
						" Please ignore this error. This transaction is redo retry " + (i + 1)
								+ " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					// Interruption is only printed; the pause is cut short and the next pass
					// follows.
					ie.printStackTrace();
				}
			}

			boolean success = false;

			// The index bound caps each pass at MAX_RETRY calls, and success stops the loop early
			// once a call returns.
			for (int j = 0; (success == false) && (j < MAX_RETRY); j++) {
				try {
					// The repair is applied on every attempt, not once, so each resend passes
					// through it again.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.addCarrierToCarrier(carrierId, carrierToAddId, sourceContainerId,
							trxTimestamp, description, numOperations, trxInfo);
					Object returnValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// If the response or its repaired form is null, the method returns null.
					// Otherwise the repaired value is cast to the response's runtime class.
					result = (result != null && returnValue != null) ? (DCarrier) result.getClass().cast(returnValue) : null;
					success = true;
					redo = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException de) {
					// Because of this unwrapping, the port's generated exception type never
					// reaches the caller.
					AlleviaServerException dse = de.getFaultInfo();
					lastFailure = dse;

					String msgId = dse.getDError().getMessageId();
					// A missing id is treated as empty, which is not a retry code.
					if (msgId == null) {
						msgId = "";
					}
					// Codes 0501 and 0502 take the retry path. For these all-digit codes,
					// equalsIgnoreCase behaves exactly like equals.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {

						// While fewer than MAX_RETRY - 1 attempts have been used, the fault is
						// logged as being re-executed and the next attempt runs with no delay.
						if (j < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");

							// On the last attempt of a pass, the fault propagates only if this is
							// the final redo pass. Otherwise break ends the pass, and the outer
							// loop waits and tries again.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) // last redo attempt
							{
								throw dse;
							} else {
								break; // exit retry loop
							}
						}
					}

					// If the exception is of a type that cannot be retried,
					// immediately rethrow the exception
					throw dse;
				} catch (Exception e) {
					// Other exceptions are remembered for the redo log in the same way as faults.
					lastFailure = e;

					String eMsg = e.getMessage();
					// A null message becomes empty; any other message is uppercased before the
					// marker search.
					if (eMsg == null) {
						eMsg = "";
					} else {
						eMsg = eMsg.toUpperCase();
					}

					// Either database marker, or the IllegalStateException name anywhere in the
					// text, makes the exception retryable. For example, 'Error:
					// java.lang.IllegalStateException: closed' uppercases to contain the third
					// marker.
					if ((eMsg.indexOf(CarrierHandlingSOAPImpl.DB_DEADLOCK_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.DB_TIMEDOUT_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
						// Attempts 0 to 2 log and continue at once.
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.

							EventLog.logException(e, this, ". All retries have failed for this transaction..");

							// On the final attempt of the final pass, the original exception is
							// thrown. Otherwise control returns to the outer loop.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) // last redo attempt
							{
								throw e;
							} else {
								break; // exit retry loop
							}
						}// end of else
					}

					// If the exception is of a type that cannot be retried,
					// immediately rethrow the exception
					throw e;
				}
			}
		}

		// The repaired carrier from the successful attempt.
		return result;

	}

	/**
	 * Forwards addLotQuantityToCarrier. Unlike the key-based add operations, it also repairs the
	 * lot object before each call, while the BigDecimal quantity goes out as given. Retry and
	 * result handling match the other add operations.
	 */
	@Override
	public DCarrier addLotQuantityToCarrier(long carrierId, DLiteLot lotToAdd, BigDecimal quantity, DTimestamp trxTimestamp,
			String description, short numOperations, DTrxInfo trxInfo) throws AlleviaServerException {

		// Refuses with an unchecked exception, before any repair or call, when not logged in.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		DCarrier result = null;

		boolean redo = true;
		// The last caught failure, carried across passes for the redo log entry.
		Exception lastFailure = null;

		// Passes are numbered from -1 up to getRedoRetry() - 1. For a limit of 1 that gives two
		// passes, i = -1 and i = 0, and the second throws if it also runs out of attempts.
		for (int i = -1; (redo == true) && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {
			// The pause happens only between passes; the sleep length and the redo limit go into
			// the log message.
			if (i != -1) {
				long sleepTime = CarrierHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(
						lastFailure,
						this,
						" Please ignore this error. This transaction is redo retry " + (i + 1)
								+ " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					// Only printed; the thread goes straight on to the next pass.
					ie.printStackTrace();
				}
			}

			boolean success = false;

			// Up to MAX_RETRY immediate attempts in this pass.
			for (int j = 0; (success == false) && (j < MAX_RETRY); j++) {
				try {
					// The lot, the timestamp and the transaction info are repaired, in that order,
					// before every attempt. The lot is the one argument among them that is
					// specific to this operation.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lotToAdd);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.addLotQuantityToCarrier(carrierId, lotToAdd, quantity, trxTimestamp, description,
							numOperations, trxInfo);
					// Response repaired for the client; a null from either the call or the repair
					// gives a null result.
					Object returnValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && returnValue != null) ? (DCarrier) result.getClass().cast(returnValue) : null;
					// Success ends both loops.
					success = true;
					redo = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException de) {
					// The fault is unwrapped before it is logged or rethrown.
					AlleviaServerException dse = de.getFaultInfo();
					lastFailure = dse;

					String msgId = dse.getDError().getMessageId();
					// A null id turns into "" and is then rethrown as not retryable.
					if (msgId == null) {
						msgId = "";
					}
					// Only 0501 and 0502 are retried.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {

						// While j is below 3, the fault is logged and the call is retried
						// immediately.
						if (j < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");

							// On the final attempt, only the final redo pass rethrows; any earlier
							// pass breaks out to the redo loop.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) // last redo attempt
							{
								throw dse;
							} else {
								break; // exit retry loop
							}
						}
					}

					// If the exception is of a type that cannot be retried,
					// immediately rethrow the exception
					throw dse;
				} catch (Exception e) {
					// Catches runtime and other exceptions raised anywhere in the try, including
					// from the three repair calls.
					lastFailure = e;

					String eMsg = e.getMessage();
					// A null message becomes empty and anything else is uppercased, so the markers
					// match regardless of case.
					if (eMsg == null) {
						eMsg = "";
					} else {
						eMsg = eMsg.toUpperCase();
					}

					// A longer message such as 'Query failed: database timed out' still contains
					// DATABASE TIMED OUT once uppercased, so it counts as retryable.
					if ((eMsg.indexOf(CarrierHandlingSOAPImpl.DB_DEADLOCK_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.DB_TIMEDOUT_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
						// Attempts before the last one log and continue.
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.

							EventLog.logException(e, this, ". All retries have failed for this transaction..");

							// Only the final redo pass lets the exception out once its attempts
							// are used up.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) // last redo attempt
							{
								throw e;
							} else {
								break; // exit retry loop
							}
						}// end of else
					}

					// If the exception is of a type that cannot be retried,
					// immediately rethrow the exception
					throw e;
				}
			}
		}

		// The repaired carrier from the successful call.
		return result;

	}

	/**
	 * Forwards addLotToCarrier with a lot key rather than a lot object, so only the timestamp and
	 * the transaction info need repair. Retries and result handling match addBoxToCarrier.
	 */
	@Override
	public DCarrier addLotToCarrier(long carrierId, long lotIdToAdd, DTimestamp trxTimestamp, String description,
			short numOperations, DTrxInfo trxInfo) throws AlleviaServerException {
		// Operations are gated on the login flag before any network work.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		DCarrier result = null;

		boolean redo = true;
		Exception lastFailure = null;

		// With getRedoRetry() at 2, this allows up to three passes and twelve calls, with two
		// random pauses between them.
		for (int i = -1; (redo == true) && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {
			if (i != -1) {
				// The wait is drawn outside the try, so a misconfigured range propagates from the
				// method instead of being retried.
				long sleepTime = CarrierHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(
						lastFailure,
						this,
						" Please ignore this error. This transaction is redo retry " + (i + 1)
								+ " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					// Interrupted waits are printed and otherwise ignored.
					ie.printStackTrace();
				}
			}

			boolean success = false;

			// One pass of up to four attempts, given MAX_RETRY of 4.
			for (int j = 0; (success == false) && (j < MAX_RETRY); j++) {
				try {
					// Both transaction objects are repaired before each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.addLotToCarrier(carrierId, lotIdToAdd, trxTimestamp, description, numOperations,
							trxInfo);
					Object returnValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null response or a null repair gives null; otherwise the value is cast
					// back to the response's class.
					result = (result != null && returnValue != null) ? (DCarrier) result.getClass().cast(returnValue) : null;
					success = true;
					redo = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException de) {
					// The fault bean, not its SOAP wrapper, is what this method logs and throws.
					AlleviaServerException dse = de.getFaultInfo();
					lastFailure = dse;

					String msgId = dse.getDError().getMessageId();
					// Missing ids become empty and so count as non-retryable.
					if (msgId == null) {
						msgId = "";
					}
					// Retry codes 0501 and 0502; any other id falls through to an immediate throw.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {

						// The first three failures of a pass are logged and retried.
						if (j < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");

							// The fourth failure rethrows only when i has reached getRedoRetry() -
							// 1; before that, break hands over to the redo loop.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) // last redo attempt
							{
								throw dse;
							} else {
								break; // exit retry loop
							}
						}
					}

					// If the exception is of a type that cannot be retried,
					// immediately rethrow the exception
					throw dse;
				} catch (Exception e) {
					// Records the failure for the next redo log.
					lastFailure = e;

					String eMsg = e.getMessage();
					// Null-safe, case-insensitive preparation of the message for the marker
					// search.
					if (eMsg == null) {
						eMsg = "";
					} else {
						eMsg = eMsg.toUpperCase();
					}

					// Messages that mention none of the three markers, for example a plain
					// NullPointerException with no message, are rethrown immediately.
					if ((eMsg.indexOf(CarrierHandlingSOAPImpl.DB_DEADLOCK_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.DB_TIMEDOUT_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
						// Retryable exception before the last attempt: log it and loop.
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.

							EventLog.logException(e, this, ". All retries have failed for this transaction..");

							// Last attempt of the last pass: the exception escapes unchanged.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) // last redo attempt
							{
								throw e;
							} else {
								break; // exit retry loop
							}
						}// end of else
					}

					// If the exception is of a type that cannot be retried,
					// immediately rethrow the exception
					throw e;
				}
			}
		}

		// Reached only after a successful call, apart from a negative redo limit, which skips the
		// loops and returns null.
		return result;

	}

	/**
	 * Forwards addLotToCarrier2, the variant that takes a DLiteLot object instead of a key. The
	 * lot therefore joins the timestamp and the transaction info in the per-attempt repair.
	 */
	@Override
	public DCarrier addLotToCarrier2(long carrierId, DLiteLot lotToAdd, DTimestamp trxTimestamp, String description,
			short numOperations, DTrxInfo trxInfo) throws AlleviaServerException {

		// No work at all is done without a prior _login.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		DCarrier result = null;

		boolean redo = true;
		Exception lastFailure = null;

		// The outer pass counter starts one below zero, so the number of passes is always the redo
		// limit plus one.
		for (int i = -1; (redo == true) && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {
			if (i != -1) {
				// The random delay applies only to redo passes, never to the first call.
				long sleepTime = CarrierHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(
						lastFailure,
						this,
						" Please ignore this error. This transaction is redo retry " + (i + 1)
								+ " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					// The interrupt is only printed.
					ie.printStackTrace();
				}
			}

			boolean success = false;

			// Immediate attempts; the next one starts as soon as a retryable failure has been
			// logged.
			for (int j = 0; (success == false) && (j < MAX_RETRY); j++) {
				try {
					// The lot is repaired first, then the timestamp and the transaction info, on
					// every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lotToAdd);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.addLotToCarrier2(carrierId, lotToAdd, trxTimestamp, description, numOperations,
							trxInfo);
					// The response is repaired and cast back to its own runtime class, or becomes
					// null.
					Object returnValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && returnValue != null) ? (DCarrier) result.getClass().cast(returnValue) : null;
					success = true;
					redo = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException de) {
					// Unwrapped fault; it is also stored for the next redo log.
					AlleviaServerException dse = de.getFaultInfo();
					lastFailure = dse;

					String msgId = dse.getDError().getMessageId();
					// A null id is normalised to empty, which is never a retry code.
					if (msgId == null) {
						msgId = "";
					}
					// Only these two ids are retried.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {

						// Log and continue on attempts 0 to 2.
						if (j < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");

							// The exhausted pass throws only if it is the final pass; otherwise it
							// breaks out.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) // last redo attempt
							{
								throw dse;
							} else {
								break; // exit retry loop
							}
						}
					}

					// If the exception is of a type that cannot be retried,
					// immediately rethrow the exception
					throw dse;
				} catch (Exception e) {
					// Non-fault exceptions, including failures inside the repair of the lot.
					lastFailure = e;

					String eMsg = e.getMessage();
					// The message is uppercased when present, or treated as empty.
					if (eMsg == null) {
						eMsg = "";
					} else {
						eMsg = eMsg.toUpperCase();
					}

					// Example: 'DATABASE DEAD LOCK on LOT table' matches the first marker and is
					// retried.
					if ((eMsg.indexOf(CarrierHandlingSOAPImpl.DB_DEADLOCK_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.DB_TIMEDOUT_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
						// Attempts before the last log and continue.
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.

							EventLog.logException(e, this, ". All retries have failed for this transaction..");

							// Final attempt: the exception is rethrown on the last pass, or the
							// inner loop is broken to redo.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) // last redo attempt
							{
								throw e;
							} else {
								break; // exit retry loop
							}
						}// end of else
					}

					// If the exception is of a type that cannot be retried,
					// immediately rethrow the exception
					throw e;
				}
			}
		}

		// The repaired carrier or null.
		return result;

	}

	/**
	 * Forwards addSublotsToCarrier. Besides the transaction objects, it repairs the long[] of
	 * sublot ids and replaces it with the repaired array before sending. A null array goes to the
	 * server as an empty array.
	 */
	@Override
	public DCarrier addSublotsToCarrier(long carrierId, long[] sublotsToAdd, DTimestamp trxTimestamp,
			String description, short numOperations, DTrxInfo trxInfo) throws AlleviaServerException {
		// Refuses before any work when not logged in.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		DCarrier result = null;

		boolean redo = true;
		Exception lastFailure = null;

		// Redo passes run from i = -1 to getRedoRetry() - 1 while no attempt has succeeded.
		for (int i = -1; (redo == true) && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {
			if (i != -1) {
				// Pauses for a random interval between passes after logging the last failure.
				long sleepTime = CarrierHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(
						lastFailure,
						this,
						" Please ignore this error. This transaction is redo retry " + (i + 1)
								+ " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			boolean success = false;

			// Up to MAX_RETRY attempts per pass.
			for (int j = 0; (success == false) && (j < MAX_RETRY); j++) {
				try {
					// The repair of the id array returns an Object, which has to be cast back to
					// long[].
					Object objLongArray = FixArrayWithNullElement.fixObjectArraysAttributesForServer(sublotsToAdd);
					// Only when both the input and the repaired value are non-null is the repaired
					// array used. Because the parameter is reassigned, later attempts repair the
					// already repaired array.
					if (sublotsToAdd != null && objLongArray != null) {

						sublotsToAdd = (long[]) sublotsToAdd.getClass().cast(objLongArray);
					} else {
						// A null input array, or a null repair result, sends an empty array. For
						// example, sublotsToAdd = null reaches the port as long[0].
						sublotsToAdd = new long[] {};
					}
					// Then the timestamp and the transaction info are repaired as in the other
					// operations.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.addSublotsToCarrier(carrierId, sublotsToAdd, trxTimestamp, description,
							numOperations, trxInfo);
					// Response repaired for the client, null if either step is null.
					Object returnValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && returnValue != null) ? (DCarrier) result.getClass().cast(returnValue) : null;
					success = true;
					redo = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException de) {
					// The fault bean is unwrapped for logging and rethrow.
					AlleviaServerException dse = de.getFaultInfo();
					lastFailure = dse;

					String msgId = dse.getDError().getMessageId();
					// A null message id is normalised to empty, which then fails the retry test.
					if (msgId == null) {
						msgId = "";
					}
					// Retryable fault ids.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {

						// Retry immediately on attempts 0 to 2.
						if (j < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");

							// Last attempt: throw on the last redo pass, otherwise break to redo.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) // last redo attempt
							{
								throw dse;
							} else {
								break; // exit retry loop
							}
						}
					}

					// If the exception is of a type that cannot be retried,
					// immediately rethrow the exception
					throw dse;
				} catch (Exception e) {
					// Any other exception, including a ClassCastException or a runtime exception
					// from the array repair.
					lastFailure = e;

					String eMsg = e.getMessage();
					// A null message is treated as empty.
					if (eMsg == null) {
						eMsg = "";
					} else {
						eMsg = eMsg.toUpperCase();
					}

					// Retryable only if one of the three markers occurs in the uppercased message.
					if ((eMsg.indexOf(CarrierHandlingSOAPImpl.DB_DEADLOCK_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.DB_TIMEDOUT_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
						// Log and continue while attempts remain.
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.

							EventLog.logException(e, this, ". All retries have failed for this transaction..");

							// Final pass and final attempt rethrow; otherwise the loop breaks to
							// redo.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) // last redo attempt
							{
								throw e;
							} else {
								break; // exit retry loop
							}
						}// end of else
					}

					// If the exception is of a type that cannot be retried,
					// immediately rethrow the exception
					throw e;
				}
			}
		}

		// The carrier from the successful call.
		return result;

	}

    /**
     * Forwards addSublotsToConnection and returns the repaired connection. The sublot array is
     * repaired and reassigned before each attempt, and a null array is sent as long[0]. The retry
     * rules match the earlier operations, but this variant has no continue or break: the inner
     * loop simply runs out of indexes.
     */
    @Override
    public DConnection addSublotsToConnection( long connectionId, long[] sublotIds, DTimestamp whenMadeArriva, String newState, short newLockState, DTrxInfo trxInfo ) throws AlleviaServerException
    {
        // Unchecked refusal when not logged in.
        if( !loggedIn )
            throw new RuntimeException( "Not logged in" );

        // True until a call succeeds; it controls both the redo loop and the attempt loop.
        boolean saveCall = true;
        // Holds the repaired response, or null when the service or the repair returns null.
        DConnection obj2RetOrExcp =  null;
        // The latest failure, logged at the start of the next redo pass.
        Exception exceptionToDisplay = null;

        /*
         *  Client Redo Retry Start:
         */
        for( int clientReTry = -1; saveCall && clientReTry < ProxyFactoryAbstract.getRedoRetry(); clientReTry++ )
        {
            // From the second pass on, log the previous failure and sleep a random interval.
            if( clientReTry != -1 )
            {
                // A random wait between the configured bounds.
                long sleepTime = getRandomInteger();
                EventLog.logException( exceptionToDisplay, this, " Please ignore this error. This transaction is redo retry " + ( clientReTry + 1 ) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );

                try
                {
                    // An interrupted sleep is printed and the pass begins.
                    Thread.sleep( sleepTime );
                } catch( InterruptedException e1 )
                {
                    e1.printStackTrace();
                }
            }

            /*
             *  Server Ressubmission Start:
             */
            for( int serverReTry = 0; saveCall && serverReTry < MAX_RETRY; serverReTry++ )
            {
                try
                {
                    // Repair of the id array, returned as Object.
                    Object obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) sublotIds );
                    // When the repair succeeds on a non-null array, the result is cast back to
                    // long[] and replaces the parameter for this and later attempts.
                    if( sublotIds != null && obj2BeCast != null )
                    {
                        Class clazz = sublotIds.getClass();
                        sublotIds = ( long[] ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        // A null array, or a null repair result, is sent as an empty array.
                        sublotIds = new long[0];
                    }

                    // The return values from repairing the timestamp and the transaction info are
                    // assigned to obj2BeCast but never read before the next assignment.
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) whenMadeArriva );
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) trxInfo );

                    // Server call with the repaired arguments and the credentials from _login.
                    obj2RetOrExcp = port.addSublotsToConnection( connectionId, sublotIds, whenMadeArriva, newState, newLockState, trxInfo );
                    // obj2BeCast is reused here for the repaired response.
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForClient( ( Object ) obj2RetOrExcp );
                    // Both the response and its repair must be non-null; the repaired value is
                    // then cast to the response's runtime class.
                    if( obj2RetOrExcp != null && obj2BeCast != null )
                    {
                        Class clazz = obj2RetOrExcp.getClass();
                        obj2RetOrExcp = ( DConnection ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        obj2RetOrExcp =  null;
                    }
                    // Clearing saveCall ends both loops.
                    saveCall = false;
                }
                catch( com.allevia.plantops.common.services.carrierhandling.AlleviaServerException dse )
                {
                    // The generated wrapper is unwrapped to the common exception type. That
                    // unwrapped type is what gets logged and rethrown, so callers only see the
                    // declared AlleviaServerException.
                    AlleviaServerException dsEx = dse.getFaultInfo();
                    // Stored so that the next redo pass can log it.
                    exceptionToDisplay = dsEx;
                    // The message id decides whether the fault is retryable.
                    String errorMsg= dsEx.getDError().getMessageId();
                    // A null id is treated as empty and so is rethrown.
                    errorMsg = ( errorMsg == null ? "" : errorMsg );
                    // Only 0501 and 0502 count as retryable faults.
                    if( errorMsg.equalsIgnoreCase( "0501" ) || errorMsg.equalsIgnoreCase( "0502" ) )
                    {
                        // With no continue here, the loop advances on its own after the log. On
                        // the fourth failure the loop index reaches MAX_RETRY, so the pass ends
                        // whether or not the fault was thrown.
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( dsEx, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " time(s)." );
                        else
                        {
                            EventLog.logException( dsEx, this, ". All retries have failed for this transaction.." );
                            // On the last pass, clientReTry equals getRedoRetry() - 1 and the
                            // fault escapes. Otherwise control drops out of the attempt loop back
                            // to the redo loop.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw dsEx;
                        }
                    }
                    else
                        throw dsEx;
                }
                catch( Exception ex )
                {
                    // Non-fault exceptions are recorded for logging.
                    exceptionToDisplay = ex;
                    String exStr = ex.getMessage();
                    // Null-safe uppercase of the message.
                    exStr = ( exStr == null ? "" : exStr.toUpperCase() );
                    // The same three marker texts as the class constants, written as literals. For
                    // example, 'Database timed out' qualifies.
                    if( ( exStr.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) || ( exStr.indexOf( "DATABASE TIMED OUT" ) >= 0 ) || ( exStr.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                    {
                        // Attempts before the last log and loop.
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " times." );
                        else
                        {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // Last attempt of the last pass rethrows; earlier passes fall out to
                            // redo.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw ex;
                        }
                    }
                    else
                        throw ex;
                }
            }
            /*
             *  Server Ressubmission End:
             */
        }
        /*
         *  Client Redo Retry End!
         */

        return obj2RetOrExcp;
    }
    /**
     * Forwards addSublotsToEquipment with the target equipment id. Its structure is the same as
     * addSublotsToConnection: the id array is repaired and reassigned, a null array becomes
     * long[0], and the repaired equipment is returned.
     */
    @Override
    public DEquipment addSublotsToEquipment( long toEquipmentId, long[] sublotIds, DTimestamp whenMadeArriva, String newState, short newLockState, DTrxInfo trxInfo ) throws AlleviaServerException
    {
        // Refuses with an unchecked exception when the proxy is not logged in.
        if( !loggedIn )
            throw new RuntimeException( "Not logged in" );

        // Cleared only after a successful call.
        boolean saveCall = true;
        DEquipment obj2RetOrExcp =  null;
        Exception exceptionToDisplay = null;

        /*
         *  Client Redo Retry Start:
         */
        for( int clientReTry = -1; saveCall && clientReTry < ProxyFactoryAbstract.getRedoRetry(); clientReTry++ )
        {
            // Redo passes after the first one log the last failure and sleep.
            if( clientReTry != -1 )
            {
                // The delay comes from the configured minimum and maximum elapse times.
                long sleepTime = getRandomInteger();
                EventLog.logException( exceptionToDisplay, this, " Please ignore this error. This transaction is redo retry " + ( clientReTry + 1 ) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );

                try
                {
                    Thread.sleep( sleepTime );
                } catch( InterruptedException e1 )
                {
                    e1.printStackTrace();
                }
            }

            /*
             *  Server Ressubmission Start:
             */
            for( int serverReTry = 0; saveCall && serverReTry < MAX_RETRY; serverReTry++ )
            {
                try
                {
                    // The array repair runs again on every attempt, on the array assigned by the
                    // previous attempt.
                    Object obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) sublotIds );
                    if( sublotIds != null && obj2BeCast != null )
                    {
                        Class clazz = sublotIds.getClass();
                        sublotIds = ( long[] ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        // Missing or unrepairable arrays are sent as an empty array.
                        sublotIds = new long[0];
                    }

                    // The timestamp and transaction info repairs are run for their effect on the
                    // objects; the returned values go unused.
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) whenMadeArriva );
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) trxInfo );

                    // Server call.
                    obj2RetOrExcp = port.addSublotsToEquipment( toEquipmentId, sublotIds, whenMadeArriva, newState, newLockState, trxInfo );
                    // Client repair of the equipment response.
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForClient( ( Object ) obj2RetOrExcp );
                    if( obj2RetOrExcp != null && obj2BeCast != null )
                    {
                        Class clazz = obj2RetOrExcp.getClass();
                        obj2RetOrExcp = ( DEquipment ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        obj2RetOrExcp =  null;
                    }
                    // Success ends both loops.
                    saveCall = false;
                }
                catch( com.allevia.plantops.common.services.carrierhandling.AlleviaServerException dse )
                {
                    // Unwraps the fault so that callers see the common exception type.
                    AlleviaServerException dsEx = dse.getFaultInfo();
                    exceptionToDisplay = dsEx;
                    String errorMsg= dsEx.getDError().getMessageId();
                    // A null message id is normalised to empty.
                    errorMsg = ( errorMsg == null ? "" : errorMsg );
                    // Retryable only for 0501 and 0502.
                    if( errorMsg.equalsIgnoreCase( "0501" ) || errorMsg.equalsIgnoreCase( "0502" ) )
                    {
                        // Logs the re-execution count j + 1; the loop then advances by itself.
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( dsEx, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " time(s)." );
                        else
                        {
                            EventLog.logException( dsEx, this, ". All retries have failed for this transaction.." );
                            // Throws only on the last redo pass. Earlier passes end when the
                            // attempt index reaches MAX_RETRY.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw dsEx;
                        }
                    }
                    else
                        throw dsEx;
                }
                catch( Exception ex )
                {
                    // Other exceptions, including those from the repair steps.
                    exceptionToDisplay = ex;
                    String exStr = ex.getMessage();
                    // Null messages match nothing.
                    exStr = ( exStr == null ? "" : exStr.toUpperCase() );
                    // Marker search on the uppercased message.
                    if( ( exStr.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) || ( exStr.indexOf( "DATABASE TIMED OUT" ) >= 0 ) || ( exStr.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                    {
                        // Logs and lets the loop run the next attempt.
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " times." );
                        else
                        {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // Rethrows after the final attempt of the final pass only.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw ex;
                        }
                    }
                    else
                        throw ex;
                }
            }
            /*
             *  Server Ressubmission End:
             */
        }
        /*
         *  Client Redo Retry End!
         */

        return obj2RetOrExcp;
    }
    /**
     * Forwards addSublotsToProductionLine with the target line id. It follows the same repair and
     * two-loop retry as the other addSublotsTo operations and returns the repaired production line
     * or null.
     */
    @Override
    public DProductionLine addSublotsToProductionLine( long toProductionLineId, long[] sublotIds, DTimestamp whenMadeArriva, String newState, short newLockState, DTrxInfo trxInfo ) throws AlleviaServerException
    {
        // Refuses when not logged in.
        if( !loggedIn )
            throw new RuntimeException( "Not logged in" );

        // Cleared after the first successful call.
        boolean saveCall = true;
        DProductionLine obj2RetOrExcp =  null;
        Exception exceptionToDisplay = null;

        /*
         *  Client Redo Retry Start:
         */
        for( int clientReTry = -1; saveCall && clientReTry < ProxyFactoryAbstract.getRedoRetry(); clientReTry++ )
        {
            // Redo pass bookkeeping: log the previous failure, then wait.
            if( clientReTry != -1 )
            {
                // Random pause length in the configured range.
                long sleepTime = getRandomInteger();
                EventLog.logException( exceptionToDisplay, this, " Please ignore this error. This transaction is redo retry " + ( clientReTry + 1 ) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );

                try
                {
                    Thread.sleep( sleepTime );
                } catch( InterruptedException e1 )
                {
                    e1.printStackTrace();
                }
            }

            /*
             *  Server Ressubmission Start:
             */
            for( int serverReTry = 0; saveCall && serverReTry < MAX_RETRY; serverReTry++ )
            {
                try
                {
                    // Repairs the sublot id array before each attempt.
                    Object obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) sublotIds );
                    if( sublotIds != null && obj2BeCast != null )
                    {
                        Class clazz = sublotIds.getClass();
                        sublotIds = ( long[] ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        // A null array becomes long[0], so the port never receives null here.
                        sublotIds = new long[0];
                    }

                    // Repairs the two transaction objects; the result variable is overwritten
                    // right after.
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) whenMadeArriva );
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) trxInfo );

                    // Server call with the repaired sublot ids.
                    obj2RetOrExcp = port.addSublotsToProductionLine( toProductionLineId, sublotIds, whenMadeArriva, newState, newLockState, trxInfo );
                    // Repairs the returned production line for the client.
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForClient( ( Object ) obj2RetOrExcp );
                    if( obj2RetOrExcp != null && obj2BeCast != null )
                    {
                        Class clazz = obj2RetOrExcp.getClass();
                        obj2RetOrExcp = ( DProductionLine ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        obj2RetOrExcp =  null;
                    }
                    // Ends both loops.
                    saveCall = false;
                }
                catch( com.allevia.plantops.common.services.carrierhandling.AlleviaServerException dse )
                {
                    // Unwraps the fault bean.
                    AlleviaServerException dsEx = dse.getFaultInfo();
                    exceptionToDisplay = dsEx;
                    String errorMsg= dsEx.getDError().getMessageId();
                    // A null message id counts as empty.
                    errorMsg = ( errorMsg == null ? "" : errorMsg );
                    // Ids 0501 and 0502 are retried; others are rethrown.
                    if( errorMsg.equalsIgnoreCase( "0501" ) || errorMsg.equalsIgnoreCase( "0502" ) )
                    {
                        // Logs while attempts remain, without pausing.
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( dsEx, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " time(s)." );
                        else
                        {
                            EventLog.logException( dsEx, this, ". All retries have failed for this transaction.." );
                            // Throws only when clientReTry has reached getRedoRetry() - 1.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw dsEx;
                        }
                    }
                    else
                        throw dsEx;
                }
                catch( Exception ex )
                {
                    // Remembers any other exception for the redo log.
                    exceptionToDisplay = ex;
                    String exStr = ex.getMessage();
                    // Uppercases the message, or uses empty if it is null.
                    exStr = ( exStr == null ? "" : exStr.toUpperCase() );
                    // A retryable exception must mention a deadlock, a timeout or an
                    // IllegalStateException in its message.
                    if( ( exStr.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) || ( exStr.indexOf( "DATABASE TIMED OUT" ) >= 0 ) || ( exStr.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                    {
                        // Logs the re-execution and moves on to the next attempt.
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " times." );
                        else
                        {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // Final attempt of the final pass rethrows.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw ex;
                        }
                    }
                    else
                        throw ex;
                }
            }
            /*
             *  Server Ressubmission End:
             */
        }
        /*
         *  Client Redo Retry End!
         */

        return obj2RetOrExcp;
    }
    /**
     * Forwards addSublotsToStorageUnit with the target storage id. Arguments are repaired, retries
     * follow the shared two-loop scheme, and the repaired storage unit or null is returned.
     */
    @Override
    public DStorageUnit addSublotsToStorageUnit( long toStorageId, long[] sublotIds, DTimestamp whenMadeArriva, String newState, short newLockState, DTrxInfo trxInfo ) throws AlleviaServerException
    {
        // Refuses when not logged in.
        if( !loggedIn )
            throw new RuntimeException( "Not logged in" );

        boolean saveCall = true;
        DStorageUnit obj2RetOrExcp =  null;
        Exception exceptionToDisplay = null;

        /*
         *  Client Redo Retry Start:
         */
        for( int clientReTry = -1; saveCall && clientReTry < ProxyFactoryAbstract.getRedoRetry(); clientReTry++ )
        {
            // Logs and sleeps before each redo pass after the first.
            if( clientReTry != -1 )
            {
                long sleepTime = getRandomInteger();
                EventLog.logException( exceptionToDisplay, this, " Please ignore this error. This transaction is redo retry " + ( clientReTry + 1 ) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );

                try
                {
                    Thread.sleep( sleepTime );
                } catch( InterruptedException e1 )
                {
                    e1.printStackTrace();
                }
            }

            /*
             *  Server Ressubmission Start:
             */
            for( int serverReTry = 0; saveCall && serverReTry < MAX_RETRY; serverReTry++ )
            {
                try
                {
                    // Repairs the sublot ids on every attempt.
                    Object obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) sublotIds );
                    if( sublotIds != null && obj2BeCast != null )
                    {
                        Class clazz = sublotIds.getClass();
                        sublotIds = ( long[] ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        // A null array is replaced by an empty one.
                        sublotIds = new long[0];
                    }

                    // Repairs the timestamp and the transaction info.
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) whenMadeArriva );
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) trxInfo );

                    // Calls the server.
                    obj2RetOrExcp = port.addSublotsToStorageUnit( toStorageId, sublotIds, whenMadeArriva, newState, newLockState, trxInfo );
                    // Repairs the returned storage unit; a null from either step yields null.
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForClient( ( Object ) obj2RetOrExcp );
                    if( obj2RetOrExcp != null && obj2BeCast != null )
                    {
                        Class clazz = obj2RetOrExcp.getClass();
                        obj2RetOrExcp = ( DStorageUnit ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        obj2RetOrExcp =  null;
                    }
                    // Success stops both loops.
                    saveCall = false;
                }
                catch( com.allevia.plantops.common.services.carrierhandling.AlleviaServerException dse )
                {
                    // Unwraps the generated fault.
                    AlleviaServerException dsEx = dse.getFaultInfo();
                    exceptionToDisplay = dsEx;
                    String errorMsg= dsEx.getDError().getMessageId();
                    // A null id is treated as empty.
                    errorMsg = ( errorMsg == null ? "" : errorMsg );
                    // Retries only message ids 0501 and 0502.
                    if( errorMsg.equalsIgnoreCase( "0501" ) || errorMsg.equalsIgnoreCase( "0502" ) )
                    {
                        // Attempts before the last one log and loop.
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( dsEx, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " time(s)." );
                        else
                        {
                            EventLog.logException( dsEx, this, ". All retries have failed for this transaction.." );
                            // The final redo pass throws after its fourth attempt; earlier passes
                            // move on to the next redo.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw dsEx;
                        }
                    }
                    else
                        throw dsEx;
                }
                catch( Exception ex )
                {
                    // Remembers the non-fault failure.
                    exceptionToDisplay = ex;
                    String exStr = ex.getMessage();
                    exStr = ( exStr == null ? "" : exStr.toUpperCase() );
                    // Marker test against the uppercased message.
                    if( ( exStr.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) || ( exStr.indexOf( "DATABASE TIMED OUT" ) >= 0 ) || ( exStr.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                    {
                        // Logs the retry and advances.
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " times." );
                        else
                        {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // Rethrows only on the final attempt of the final pass.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw ex;
                        }
                    }
                    else
                        throw ex;
                }
            }
            /*
             *  Server Ressubmission End:
             */
        }
        /*
         *  Client Redo Retry End!
         */

        return obj2RetOrExcp;
    }
    /**
     * Forwards addSublotsToWorkCenter with the target work center id, using the same array repair
     * and two-loop retry as the other addSublotsTo operations, and returns the repaired work
     * center.
     */
    @Override
    public DWorkCenter addSublotsToWorkCenter( long toWorkCenterId, long[] sublotIds, DTimestamp whenMadeArriva, String newState, short newLockState, DTrxInfo trxInfo ) throws AlleviaServerException
    {
        // Refuses when not logged in.
        if( !loggedIn )
            throw new RuntimeException( "Not logged in" );

        boolean saveCall = true;
        DWorkCenter obj2RetOrExcp =  null;
        Exception exceptionToDisplay = null;

        /*
         *  Client Redo Retry Start:
         */
        for( int clientReTry = -1; saveCall && clientReTry < ProxyFactoryAbstract.getRedoRetry(); clientReTry++ )
        {
            // Redo passes after the first log the previous failure and pause.
            if( clientReTry != -1 )
            {
                long sleepTime = getRandomInteger();
                EventLog.logException( exceptionToDisplay, this, " Please ignore this error. This transaction is redo retry " + ( clientReTry + 1 ) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );

                try
                {
                    Thread.sleep( sleepTime );
                } catch( InterruptedException e1 )
                {
                    e1.printStackTrace();
                }
            }

            /*
             *  Server Ressubmission Start:
             */
            for( int serverReTry = 0; saveCall && serverReTry < MAX_RETRY; serverReTry++ )
            {
                try
                {
                    // Repairs the id array before every call.
                    Object obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) sublotIds );
                    if( sublotIds != null && obj2BeCast != null )
                    {
                        Class clazz = sublotIds.getClass();
                        sublotIds = ( long[] ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        // A null array goes out empty.
                        sublotIds = new long[0];
                    }

                    // Repairs the timestamp and the transaction info.
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) whenMadeArriva );
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) trxInfo );

                    // Calls the server.
                    obj2RetOrExcp = port.addSublotsToWorkCenter( toWorkCenterId, sublotIds, whenMadeArriva, newState, newLockState, trxInfo );
                    // Repairs the returned work center.
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForClient( ( Object ) obj2RetOrExcp );
                    if( obj2RetOrExcp != null && obj2BeCast != null )
                    {
                        Class clazz = obj2RetOrExcp.getClass();
                        obj2RetOrExcp = ( DWorkCenter ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        obj2RetOrExcp =  null;
                    }
                    // Ends both loops on success.
                    saveCall = false;
                }
                catch( com.allevia.plantops.common.services.carrierhandling.AlleviaServerException dse )
                {
                    // Unwraps the fault for the caller.
                    AlleviaServerException dsEx = dse.getFaultInfo();
                    exceptionToDisplay = dsEx;
                    String errorMsg= dsEx.getDError().getMessageId();
                    // Normalises a null id to empty.
                    errorMsg = ( errorMsg == null ? "" : errorMsg );
                    // Retryable fault ids.
                    if( errorMsg.equalsIgnoreCase( "0501" ) || errorMsg.equalsIgnoreCase( "0502" ) )
                    {
                        // Logs and loops while attempts remain.
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( dsEx, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " time(s)." );
                        else
                        {
                            EventLog.logException( dsEx, this, ". All retries have failed for this transaction.." );
                            // Throws on the last redo pass only.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw dsEx;
                        }
                    }
                    else
                        throw dsEx;
                }
                catch( Exception ex )
                {
                    // Stores the exception for the redo log.
                    exceptionToDisplay = ex;
                    String exStr = ex.getMessage();
                    exStr = ( exStr == null ? "" : exStr.toUpperCase() );
                    // Tests the uppercased message against the three markers.
                    if( ( exStr.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) || ( exStr.indexOf( "DATABASE TIMED OUT" ) >= 0 ) || ( exStr.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                    {
                        // Logs the retry of a retryable exception.
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " times." );
                        else
                        {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // The final pass's last attempt rethrows.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw ex;
                        }
                    }
                    else
                        throw ex;
                }
            }
            /*
             *  Server Ressubmission End:
             */
        }
        /*
         *  Client Redo Retry End!
         */

        return obj2RetOrExcp;
    }
    /**
     * Forwards addToQueue with a carrier id and a queue name. There is no array argument, so only
     * the timestamp and transaction info are repaired before each attempt; the response carrier is
     * repaired before return.
     */
    @Override
    public DCarrier addToQueue( long carrierId, String queueName, DTimestamp whenMadeArriva, String newState, short newLockState, DTrxInfo trxInfo ) throws AlleviaServerException
    {
        // Refuses when not logged in.
        if( !loggedIn )
            throw new RuntimeException( "Not logged in" );

        boolean saveCall = true;
        DCarrier obj2RetOrExcp =  null;
        Exception exceptionToDisplay = null;

        /*
         *  Client Redo Retry Start:
         */
        for( int clientReTry = -1; saveCall && clientReTry < ProxyFactoryAbstract.getRedoRetry(); clientReTry++ )
        {
            // After a failed pass, logs and waits before the next one.
            if( clientReTry != -1 )
            {
                // Random wait between the configured bounds.
                long sleepTime = getRandomInteger();
                EventLog.logException( exceptionToDisplay, this, " Please ignore this error. This transaction is redo retry " + ( clientReTry + 1 ) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );

                try
                {
                    Thread.sleep( sleepTime );
                } catch( InterruptedException e1 )
                {
                    e1.printStackTrace();
                }
            }

            /*
             *  Server Ressubmission Start:
             */
            for( int serverReTry = 0; saveCall && serverReTry < MAX_RETRY; serverReTry++ )
            {
                try
                {
                    // Repairs the timestamp; the returned value stored here is overwritten by the
                    // next line.
                    Object obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) whenMadeArriva );
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForServer( ( Object ) trxInfo );

                    // Calls the server.
                    obj2RetOrExcp = port.addToQueue( carrierId, queueName, whenMadeArriva, newState, newLockState, trxInfo );
                    // Repairs the returned carrier; null from either step gives null.
                    obj2BeCast = FixArrayWithNullElement.fixObjectArraysAttributesForClient( ( Object ) obj2RetOrExcp );
                    if( obj2RetOrExcp != null && obj2BeCast != null )
                    {
                        Class clazz = obj2RetOrExcp.getClass();
                        obj2RetOrExcp = ( DCarrier ) clazz.cast( obj2BeCast );
                    }
                    else
                    {
                        obj2RetOrExcp =  null;
                    }
                    // Success ends both loops.
                    saveCall = false;
                }
                catch( com.allevia.plantops.common.services.carrierhandling.AlleviaServerException dse )
                {
                    // Unwraps the fault bean.
                    AlleviaServerException dsEx = dse.getFaultInfo();
                    exceptionToDisplay = dsEx;
                    String errorMsg= dsEx.getDError().getMessageId();
                    // A null message id becomes empty and is not retried.
                    errorMsg = ( errorMsg == null ? "" : errorMsg );
                    // Only 0501 and 0502 are retryable.
                    if( errorMsg.equalsIgnoreCase( "0501" ) || errorMsg.equalsIgnoreCase( "0502" ) )
                    {
                        // Logs the re-execution count and continues.
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( dsEx, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " time(s)." );
                        else
                        {
                            EventLog.logException( dsEx, this, ". All retries have failed for this transaction.." );
                            // Rethrows at the end of the final pass.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw dsEx;
                        }
                    }
                    else
                        throw dsEx;
                }
                catch( Exception ex )
                {
                    // Records non-fault failures.
                    exceptionToDisplay = ex;
                    String exStr = ex.getMessage();
                    exStr = ( exStr == null ? "" : exStr.toUpperCase() );
                    // Checks the uppercased message for a deadlock, a timeout or the
                    // IllegalStateException name.
                    if( ( exStr.indexOf( "DATABASE DEAD LOCK" ) >= 0 ) || ( exStr.indexOf( "DATABASE TIMED OUT" ) >= 0 ) || ( exStr.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) )
                    {
                        // Retries while attempts remain.
                        if( serverReTry < ( MAX_RETRY - 1 ) )
                            EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed " + ( serverReTry + 1 ) + " times." );
                        else
                        {
                            EventLog.logException( ex, this, ". All retries have failed for this transaction.." );
                            // Rethrows only on the final pass.
                            if( clientReTry == ( ProxyFactoryAbstract.getRedoRetry() - 1 ) )
                                throw ex;
                        }
                    }
                    else
                        throw ex;
                }
            }
            /*
             *  Server Ressubmission End:
             */
        }
        /*
         *  Client Redo Retry End!
         */

        return obj2RetOrExcp;
    }
	/**
	 * Forwards addToQueueAtResource with four keys, a timestamp, a user string and a context code.
	 * Unlike the earlier methods, j counts redo passes and i counts immediate attempts, so the two
	 * letter roles are swapped.
	 */
	@Override
	public DCarrier addToQueueAtResource(long carrierTypeKey, long destinationLocationKey, long sublocationKey, long resourceKey,
			DTimestamp timestamp, String user, short contextCode, DTrxInfo trxInfo) throws AlleviaServerException {

		// Every operation refuses to run until loggedIn is true. The check throws an unchecked
		// exception, so callers do not see a AlleviaServerException here.
		if (loggedIn == false) {
			// Fails fast before any work.
			throw new RuntimeException("Not logged in");
		}

		// Stays true until a call succeeds and governs both loops.
		boolean isRetry = true;
		DCarrier retVal = null;
		// Holds the most recent unwrapped fault; it is only assigned, never read apart from the
		// throw in the same catch.
		AlleviaServerException dse = null;
		// The last failure of any kind, logged at the start of the next redo pass.
		Exception e = null;
		// Redo loop on j, from -1 to getRedoRetry() - 1. For a limit of 2 that is three passes.
		for (int j = -1; isRetry == true && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			// The wait stays 0 on the first pass and is only drawn for redo passes.
			long randonValue = 0;
			// Redo passes log the last failure and sleep.
			if (j != -1) {
				randonValue = getRandomInteger();
				// The log shows the redo number j + 1, then the wait and the limit in parentheses.
				EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + randonValue + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// An interrupted sleep is printed and ignored.
					Thread.sleep(randonValue);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			// Attempt loop on i, capped at MAX_RETRY, and stopped by a success.
			for (int i = 0; isRetry == true && i < MAX_RETRY; i++) {
				try {

					// Repairs both transaction objects on every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// Calls the server.
					retVal = port.addToQueueAtResource(carrierTypeKey, destinationLocationKey, sublocationKey, resourceKey, timestamp, user, contextCode, trxInfo);

					// Repairs the returned carrier.
					final Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// Casts through the response's runtime class; it returns null when the
					// response or the repair is null.
					retVal = retVal != null && temp != null ? retVal.getClass().cast(temp) : null;

					// Ends both loops.
					isRetry = false;
				} catch (final com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ex) {
					// Unwraps the fault into the common type.
					dse = ex.getFaultInfo();
					e = dse;

					// The message id decides whether the fault is retried.
					String errorCodeCheck = dse.getDError().getMessageId();
					if (errorCodeCheck == null) {
						errorCodeCheck = "";
					}

					// Only 0501 and 0502 are retryable.
					if (errorCodeCheck.equalsIgnoreCase("0501") || errorCodeCheck.equalsIgnoreCase("0502")) {

						// Attempts 0 to 2 log and loop; there is no continue, so the loop
						// increments on its own.
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// On the fourth failure, throws if j is the last redo index. Otherwise
							// the attempt loop ends because i reaches MAX_RETRY, and the redo loop
							// continues.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						// A non-retryable fault is thrown on its first occurrence.
						throw dse;
					}
				} catch (final Exception ex) {
					// Any other exception is remembered for the redo log.
					e = ex;

					// Null-safe, uppercased copy of the message.
					String temp = ex.getMessage();
					if (temp == null) {
						temp = "";
					} else {
						temp = temp.toUpperCase();
					}
					// Each index is -1 when its marker is absent.
					int index1 = temp.indexOf("DATABASE DEAD LOCK");
					int index2 = temp.indexOf("DATABASE TIMED OUT");
					int index3 = temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					// A match on any of the three markers makes the exception retryable. For
					// example, 'Transaction rolled back: database dead lock' yields index1 ≥ 0.
					if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
						// Log and loop while attempts remain.
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last attempt of the last redo pass rethrows.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						// Exceptions without a marker are rethrown at once.
						throw ex;
					}
				}
			}
		}
		// The repaired carrier, or null.
		return retVal;
	}
	/**
	 * Forwards addUnitToCarrier with a carrier key and a lot key. It uses the same swapped
	 * counters as addToQueueAtResource, j for redo passes and i for attempts, and repairs only the
	 * two transaction objects.
	 */
	@Override
	public DCarrier addUnitToCarrier(long carrierKey, long lotKey, DTimestamp timestamp, String user, short contextCode, DTrxInfo trxInfo) throws AlleviaServerException {
		// Refuses when not logged in.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Cleared on the first successful call.
		boolean isRetry = true;
		DCarrier retVal = null;
		AlleviaServerException dse = null;
		Exception e = null;
		// Redo pass counter; passes = getRedoRetry() + 1.
		for (int j = -1; isRetry == true && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			long randonValue = 0;
			// Only redo passes log and sleep.
			if (j != -1) {
				randonValue = getRandomInteger();
				EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + randonValue + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randonValue);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			// Up to four attempts with MAX_RETRY at 4.
			for (int i = 0; isRetry == true && i < MAX_RETRY; i++) {
				try {

					// Repairs before each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// Calls the server.
					retVal = port.addUnitToCarrier(carrierKey, lotKey, timestamp, user, contextCode, trxInfo);

					// Repairs the returned carrier.
					final Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = retVal != null && temp != null ? retVal.getClass().cast(temp) : null;

					// Stops both loops.
					isRetry = false;
				} catch (final com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ex) {
					// Unwraps the fault bean.
					dse = ex.getFaultInfo();
					e = dse;

					// A missing id counts as empty.
					String errorCodeCheck = dse.getDError().getMessageId();
					if (errorCodeCheck == null) {
						errorCodeCheck = "";
					}

					// Retryable ids.
					if (errorCodeCheck.equalsIgnoreCase("0501") || errorCodeCheck.equalsIgnoreCase("0502")) {

						// Logs the retry; the loop advances by itself.
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Throws only when j equals getRedoRetry() - 1.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (final Exception ex) {
					// Stores the failure.
					e = ex;

					// A null message counts as empty.
					String temp = ex.getMessage();
					if (temp == null) {
						temp = "";
					} else {
						temp = temp.toUpperCase();
					}
					// Marker positions in the uppercased message.
					int index1 = temp.indexOf("DATABASE DEAD LOCK");
					int index2 = temp.indexOf("DATABASE TIMED OUT");
					int index3 = temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					// Any marker found means retryable.
					if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Rethrows on the last pass after the final attempt.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		// The repaired carrier.
		return retVal;
	}
	/**
	 * Forwards changeLocation for a carrier key and a target location id. Arguments and response
	 * are repaired, and the swapped j/i retry loops apply.
	 */
	@Override
	public DCarrier changeLocation(long carrierKey, String targetLocationId, DTimestamp timestamp, String user, short contextCode, DTrxInfo trxInfo) throws AlleviaServerException {
		// Not logged in means an immediate unchecked failure.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean isRetry = true;
		DCarrier retVal = null;
		AlleviaServerException dse = null;
		Exception e = null;
		// Outer redo loop on j.
		for (int j = -1; isRetry == true && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			long randonValue = 0;
			// Log and random pause before each redo pass.
			if (j != -1) {
				randonValue = getRandomInteger();
				EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + randonValue + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randonValue);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			// Inner attempt loop on i.
			for (int i = 0; isRetry == true && i < MAX_RETRY; i++) {
				try {

					// Repairs the transaction objects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// Calls the server.
					retVal = port.changeLocation(carrierKey, targetLocationId, timestamp, user, contextCode, trxInfo);

					// Repairs the returned carrier, or yields null.
					final Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = retVal != null && temp != null ? retVal.getClass().cast(temp) : null;

					isRetry = false;
				} catch (final com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ex) {
					// Unwraps the fault.
					dse = ex.getFaultInfo();
					e = dse;

					// The id is read from the fault's error object.
					String errorCodeCheck = dse.getDError().getMessageId();
					if (errorCodeCheck == null) {
						errorCodeCheck = "";
					}

					// Only 0501 and 0502 lead to a retry.
					if (errorCodeCheck.equalsIgnoreCase("0501") || errorCodeCheck.equalsIgnoreCase("0502")) {

						// Intermediate attempts log and loop.
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// The final pass throws once attempts run out.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (final Exception ex) {
					// Other exceptions are recorded.
					e = ex;

					String temp = ex.getMessage();
					if (temp == null) {
						temp = "";
					} else {
						temp = temp.toUpperCase();
					}
					// Searches for the three markers in the uppercased message.
					int index1 = temp.indexOf("DATABASE DEAD LOCK");
					int index2 = temp.indexOf("DATABASE TIMED OUT");
					int index3 = temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					// Retryable if any marker is present.
					if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Rethrows on the final pass only.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		// The repaired carrier.
		return retVal;
	}
	/**
	 * Forwards changeProductionLine for a carrier key and a target production line id, with the
	 * same repair and swapped j/i retry loops as changeLocation.
	 */
	@Override
	public DCarrier changeProductionLine(long carrierKey, String targetProductionLineId, DTimestamp timestamp, String user, short contextCode, DTrxInfo trxInfo) throws AlleviaServerException {
		// Refuses when not logged in.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean isRetry = true;
		DCarrier retVal = null;
		AlleviaServerException dse = null;
		Exception e = null;
		// Redo passes run from j = -1.
		for (int j = -1; isRetry == true && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			long randonValue = 0;
			// Redo passes log and wait.
			if (j != -1) {
				randonValue = getRandomInteger();
				EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + randonValue + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randonValue);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			// Immediate attempts.
			for (int i = 0; isRetry == true && i < MAX_RETRY; i++) {
				try {

					// Repairs before the call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// Calls the server.
					retVal = port.changeProductionLine(carrierKey, targetProductionLineId, timestamp, user, contextCode, trxInfo);

					// Client repair of the response.
					final Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = retVal != null && temp != null ? retVal.getClass().cast(temp) : null;

					isRetry = false;
				} catch (final com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ex) {
					// Unwraps the fault.
					dse = ex.getFaultInfo();
					e = dse;

					// The message id of the fault.
					String errorCodeCheck = dse.getDError().getMessageId();
					if (errorCodeCheck == null) {
						errorCodeCheck = "";
					}

					// Retryable ids.
					if (errorCodeCheck.equalsIgnoreCase("0501") || errorCodeCheck.equalsIgnoreCase("0502")) {

						// Logs and continues.
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// The last pass rethrows.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (final Exception ex) {
					// Other failures.
					e = ex;

					String temp = ex.getMessage();
					if (temp == null) {
						temp = "";
					} else {
						temp = temp.toUpperCase();
					}
					// Marker search.
					int index1 = temp.indexOf("DATABASE DEAD LOCK");
					int index2 = temp.indexOf("DATABASE TIMED OUT");
					int index3 = temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					// Any marker means retryable.
					if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// The last pass rethrows.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		// The repaired carrier.
		return retVal;
	}
	/**
	 * Forwards changeRoute with a route id and a reset flag. The flag and the strings are passed
	 * through unchanged; only the two transaction objects are repaired.
	 */
	@Override
	public DCarrier changeRoute(long carrierKey, String routeId, boolean reset, DTimestamp timestamp, String user, short contextId, DTrxInfo trxInfo) throws AlleviaServerException {
		// Refuses when not logged in.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean isRetry = true;
		DCarrier retVal = null;
		AlleviaServerException dse = null;
		Exception e = null;
		// Redo loop: with getRedoRetry() at 1, passes j = -1 and j = 0.
		for (int j = -1; isRetry == true && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			long randonValue = 0;
			// Log and pause between passes.
			if (j != -1) {
				randonValue = getRandomInteger();
				EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + randonValue + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randonValue);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			// Attempt loop.
			for (int i = 0; isRetry == true && i < MAX_RETRY; i++) {
				try {

					// Repairs on every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// Calls the server.
					retVal = port.changeRoute(carrierKey, routeId, reset, timestamp, user, contextId, trxInfo);

					// Repairs the response.
					final Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = retVal != null && temp != null ? retVal.getClass().cast(temp) : null;

					isRetry = false;
				} catch (final com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ex) {
					// Unwraps the fault.
					dse = ex.getFaultInfo();
					e = dse;

					// Its message id.
					String errorCodeCheck = dse.getDError().getMessageId();
					if (errorCodeCheck == null) {
						errorCodeCheck = "";
					}

					// Only 0501 and 0502 are retried.
					if (errorCodeCheck.equalsIgnoreCase("0501") || errorCodeCheck.equalsIgnoreCase("0502")) {

						// Logs the retry.
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// The final pass throws.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (final Exception ex) {
					// Records the exception.
					e = ex;

					String temp = ex.getMessage();
					if (temp == null) {
						temp = "";
					} else {
						temp = temp.toUpperCase();
					}
					// Marker search in the uppercased message.
					int index1 = temp.indexOf("DATABASE DEAD LOCK");
					int index2 = temp.indexOf("DATABASE TIMED OUT");
					int index3 = temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					// Retryable if a marker is found.
					if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// The final pass rethrows.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		// The repaired carrier.
		return retVal;
	}
	/**
	 * Forwards changeRouteWithRouteKey, the variant that names the route by a numeric key instead
	 * of an id string. Repair and retries are as in changeRoute.
	 */
	@Override
	public DCarrier changeRouteWithRouteKey(long carrierKey, long routeKey, boolean reset, DTimestamp timestamp, String user, short contextId, DTrxInfo trxInfo) throws AlleviaServerException {
		// Refuses when not logged in.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		boolean isRetry = true;
		DCarrier retVal = null;
		AlleviaServerException dse = null;
		Exception e = null;
		// Redo passes.
		for (int j = -1; isRetry == true && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
			long randonValue = 0;
			// Log and pause.
			if (j != -1) {
				randonValue = getRandomInteger();
				EventLog.logException(e, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + randonValue + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(randonValue);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			// Attempts.
			for (int i = 0; isRetry == true && i < MAX_RETRY; i++) {
				try {

					// Repairs the transaction objects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// Calls the server.
					retVal = port.changeRouteWithRouteKey(carrierKey, routeKey, reset, timestamp, user, contextId, trxInfo);

					// Repairs the response.
					final Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = retVal != null && temp != null ? retVal.getClass().cast(temp) : null;

					isRetry = false;
				} catch (final com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ex) {
					// Unwraps the fault.
					dse = ex.getFaultInfo();
					e = dse;

					// Its message id.
					String errorCodeCheck = dse.getDError().getMessageId();
					if (errorCodeCheck == null) {
						errorCodeCheck = "";
					}

					// Retryable ids.
					if (errorCodeCheck.equalsIgnoreCase("0501") || errorCodeCheck.equalsIgnoreCase("0502")) {

						// Logs and loops.
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// The final pass throws.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (final Exception ex) {
					// Records other failures.
					e = ex;

					String temp = ex.getMessage();
					if (temp == null) {
						temp = "";
					} else {
						temp = temp.toUpperCase();
					}
					// Marker search.
					int index1 = temp.indexOf("DATABASE DEAD LOCK");
					int index2 = temp.indexOf("DATABASE TIMED OUT");
					int index3 = temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");

					// Retryable check.
					if (index1 >= 0 || index2 >= 0 || index3 >= 0) {
						if (i < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// The final pass rethrows.
							if (j == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}
		// The repaired carrier.
		return retVal;
	}
    /**
     * completeAtRouteStep
     * <p>
     *
     * @see com.allevia.plantops.common.services.CarrierHandling#completeAtRouteStep(long, java.lang.String,
     *      java.lang.String, boolean, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short,
     *      com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DCarrier completeAtRouteStep(long routeId, String stepId, String operatorId, boolean forceFlag,
            DTimestamp timestamp, String reason, short sequence, DTrxInfo trxInfo) throws AlleviaServerException {
        // Forwards completeAtRouteStep. Here j is the redo pass and i the attempt, as in the
        // change operations, and only the timestamp and transaction info need repair. A refusal
        // when not logged in is unchecked.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // True until a call succeeds; both loops test it.
        boolean shallRetry = true;
        DCarrier result = null;
        // The last failure, logged when the next redo pass begins.
        Exception exc = null;
        // Redo passes j = -1 .. getRedoRetry() - 1.
        for (int j = -1; shallRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            // Only redo passes log and sleep.
            if (j != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
                        + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            // Up to MAX_RETRY attempts. The prefix increment has the same effect as i++ here.
            for (int i = 0; shallRetry && i < MAX_RETRY; ++i) {
                try {

                    // Repairs the transaction objects before each call.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Calls the server with every argument in interface order.
                    result = port.completeAtRouteStep(routeId, stepId, operatorId, forceFlag, timestamp, reason,
                            sequence, trxInfo);

                    // Repairs the returned carrier.
                    Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    result = result != null && fixedResult != null ? (DCarrier) result.getClass().cast(fixedResult) : null;

                    // Ends both loops.
                    shallRetry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                    // Unwraps the fault for logging and rethrow.
                    AlleviaServerException serverException = e.getFaultInfo();
                    exc = serverException;
                    // Reads the fault's message id.
                    String errId = serverException.getDError().getMessageId();
                    if (errId == null) {
                        errId = "";
                    }
                    // Only 0501 and 0502 are retryable.
                    if (errId.equalsIgnoreCase("0501") || errId.equalsIgnoreCase("0502")) {
                        // Log entries count attempts from 1.
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(serverException, this,
                                    ". Please ignore this error. This transaction is being re-executed " + (i + 1)
                                            + " time(s).");
                        } else {
                            EventLog.logException(serverException, this,
                                    ". All retries have failed for this transaction..");
                            // After the fourth failure, throws only on the last redo pass.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw serverException;
                            }
                        }
                    } else {
                        // Other faults are thrown at once.
                        throw serverException;
                    }
                } catch (Exception e) {
                    // Records non-fault exceptions.
                    exc = e;
                    // Null-safe uppercase of the message.
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    } else {
                        msg = msg.toUpperCase();
                    }
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0) || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // The database lock exception
                        // Logs and loops while attempts remain.
                        if (i < MAX_RETRY - 1) {
                            EventLog
                                    .logException(e, this, ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Last attempt of the last pass rethrows.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        // Exceptions without a marker are rethrown immediately.
                        throw e;
                    }
                }

            }
        }
        // The repaired carrier.
        return result;
    }
    /**
     * completeAtStepAtResource
     * <p>
     *
     * @see com.allevia.plantops.common.services.CarrierHandling#completeAtStepAtResource(long, long, long, long,
     *      short, java.lang.String, boolean, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String,
     *      short, com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DCarrier completeAtStepAtResource(long routeId, long stepId, long resourceId, long xltNodeId, short nodeType,
            String operatorId, boolean forceFlag, DTimestamp timestamp, String reason, short sequence,
            DTrxInfo trxInfo) throws AlleviaServerException {
        // Forwards completeAtStepAtResource, with route, step, resource and node identifiers and a
        // node type, under the same j-redo/i-attempt loops as completeAtRouteStep.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Cleared on the first success.
        boolean shallRetry = true;
        DCarrier result = null;
        // Last failure for the redo log.
        Exception exc = null;
        // Redo loop.
        for (int j = -1; shallRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            // Log and pause on redo passes.
            if (j != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
                        + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            // Attempt loop.
            for (int i = 0; shallRetry && i < MAX_RETRY; ++i) {
                try {

                    // Repairs before each call.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Calls the server.
                    result = port.completeAtStepAtResource(routeId, stepId, resourceId, xltNodeId, nodeType, operatorId,
                            forceFlag, timestamp, reason, sequence, trxInfo);

                    // Repairs the response.
                    Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    result = result != null && fixedResult != null ? (DCarrier) result.getClass().cast(fixedResult) : null;

                    // Stops both loops.
                    shallRetry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                    // Unwraps the fault.
                    AlleviaServerException serverException = e.getFaultInfo();
                    exc = serverException;
                    // Its message id.
                    String errId = serverException.getDError().getMessageId();
                    if (errId == null) {
                        errId = "";
                    }
                    // Retryable ids.
                    if (errId.equalsIgnoreCase("0501") || errId.equalsIgnoreCase("0502")) {
                        // Logs and continues.
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(serverException, this,
                                    ". Please ignore this error. This transaction is being re-executed " + (i + 1)
                                            + " time(s).");
                        } else {
                            EventLog.logException(serverException, this,
                                    ". All retries have failed for this transaction..");
                            // Throws on the last pass.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw serverException;
                            }
                        }
                    } else {
                        // Non-retryable fault.
                        throw serverException;
                    }
                } catch (Exception e) {
                    // Records other exceptions.
                    exc = e;
                    // Message for the marker test.
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    } else {
                        msg = msg.toUpperCase();
                    }
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0) || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // The database lock exception
                        // Logs and continues.
                        if (i < MAX_RETRY - 1) {
                            EventLog
                                    .logException(e, this, ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Rethrows on the last pass.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        // No marker means an immediate rethrow.
                        throw e;
                    }
                }

            }
        }
        // The repaired carrier.
        return result;
    }
    /**
     * completeAtStepAtWorkCenter
     * <p>
     *
     * @see com.allevia.plantops.common.services.CarrierHandling#completeAtStepAtWorkCenter(long, java.lang.String,
     *      java.lang.String, long[], java.lang.String, java.lang.String, boolean,
     *      com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short,
     *      com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DCarrier completeAtStepAtWorkCenter(long routeId, String stepId, String operatorId, long[] maniIds,
            String timeUnit, String uom, boolean forceFlag, DTimestamp timestamp, String reason, short sequence,
            DTrxInfo trxInfo) throws AlleviaServerException {
        // Forwards completeAtStepAtWorkCenter. Besides the two transaction objects, it repairs the
        // long[] maniIds before each attempt and replaces it with the repaired array, or with
        // long[0] when null.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Cleared on the first successful call.
        boolean shallRetry = true;
        DCarrier result = null;
        // Last failure for the redo log.
        Exception exc = null;
        // Redo passes.
        for (int j = -1; shallRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            // Log and pause before redo passes.
            if (j != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
                        + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            // Immediate attempts.
            for (int i = 0; shallRetry && i < MAX_RETRY; ++i) {
                try {

                    // The array repair returns an Object.
                    Object fixedIds = FixArrayWithNullElement.fixObjectArraysAttributesForServer(maniIds);
                    // When both values are non-null, the repaired array replaces the parameter and
                    // is used for this and later attempts.
                    if (maniIds != null && fixedIds != null) {
                        maniIds = (long[]) maniIds.getClass().cast(fixedIds);
                    } else {
                        // A null array is sent as an empty one; for example, maniIds = null
                        // reaches the port as long[0].
                        maniIds = new long[0];
                    }
                    // Repairs the timestamp and the transaction info.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Calls the server.
                    result = port.completeAtStepAtWorkCenter(routeId, stepId, operatorId, maniIds, timeUnit, uom,
                            forceFlag, timestamp, reason, sequence, trxInfo);

                    // Repairs the response.
                    Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    result = result != null && fixedResult != null ? (DCarrier) result.getClass().cast(fixedResult) : null;

                    // Ends both loops.
                    shallRetry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                    // Unwraps the fault.
                    AlleviaServerException serverException = e.getFaultInfo();
                    exc = serverException;
                    // Its message id.
                    String errId = serverException.getDError().getMessageId();
                    if (errId == null) {
                        errId = "";
                    }
                    // Retryable ids.
                    if (errId.equalsIgnoreCase("0501") || errId.equalsIgnoreCase("0502")) {
                        // Logs and loops.
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(serverException, this,
                                    ". Please ignore this error. This transaction is being re-executed " + (i + 1)
                                            + " time(s).");
                        } else {
                            EventLog.logException(serverException, this,
                                    ". All retries have failed for this transaction..");
                            // Throws on the last pass.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw serverException;
                            }
                        }
                    } else {
                        // Non-retryable fault.
                        throw serverException;
                    }
                } catch (Exception e) {
                    // Records the exception.
                    exc = e;
                    // Null-safe message for the marker test.
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    } else {
                        msg = msg.toUpperCase();
                    }
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0) || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // The database lock exception
                        // Logs and continues.
                        if (i < MAX_RETRY - 1) {
                            EventLog
                                    .logException(e, this, ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Rethrows on the last pass.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        // No marker: rethrown at once.
                        throw e;
                    }
                }

            }
        }
        // The repaired carrier.
        return result;
    }
    /**
     * completeRoute
     * <p>
     *
     * @see com.allevia.plantops.common.services.CarrierHandling#completeRoute(long, java.lang.String, boolean,
     *      com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short,
     *      com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DCarrier completeRoute(long routeId, String operatorId, boolean forceFlag, DTimestamp timestamp,
            String reason, short sequence, DTrxInfo trxInfo) throws AlleviaServerException {
        // Forwards completeRoute, passing the operator id, force flag, reason and sequence as
        // given. Same loops as completeAtRouteStep.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Loop flag.
        boolean shallRetry = true;
        DCarrier result = null;
        // Last failure.
        Exception exc = null;
        // Redo passes.
        for (int j = -1; shallRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            // Log and wait between passes.
            if (j != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
                        + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            // Attempts.
            for (int i = 0; shallRetry && i < MAX_RETRY; ++i) {
                try {

                    // Repairs the transaction objects.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Calls the server.
                    result = port.completeRoute(routeId, operatorId, forceFlag, timestamp, reason, sequence, trxInfo);

                    // Repairs the response.
                    Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    result = result != null && fixedResult != null ? (DCarrier) result.getClass().cast(fixedResult) : null;

                    // Ends both loops.
                    shallRetry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                    // Unwraps the fault.
                    AlleviaServerException serverException = e.getFaultInfo();
                    exc = serverException;
                    // Its message id.
                    String errId = serverException.getDError().getMessageId();
                    if (errId == null) {
                        errId = "";
                    }
                    // Retryable ids.
                    if (errId.equalsIgnoreCase("0501") || errId.equalsIgnoreCase("0502")) {
                        // Logs and loops.
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(serverException, this,
                                    ". Please ignore this error. This transaction is being re-executed " + (i + 1)
                                            + " time(s).");
                        } else {
                            EventLog.logException(serverException, this,
                                    ". All retries have failed for this transaction..");
                            // Throws on the last pass.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw serverException;
                            }
                        }
                    } else {
                        // Other faults are thrown immediately.
                        throw serverException;
                    }
                } catch (Exception e) {
                    // Records the exception.
                    exc = e;
                    // Message for the marker test.
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    } else {
                        msg = msg.toUpperCase();
                    }
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0) || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // The database lock exception
                        // Logs and continues.
                        if (i < MAX_RETRY - 1) {
                            EventLog
                                    .logException(e, this, ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Rethrows on the last pass.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        // Immediate rethrow.
                        throw e;
                    }
                }

            }
        }
        // The repaired carrier.
        return result;
    }
    /**
     * hold
     * <p>
     *
     * @see com.allevia.plantops.common.services.CarrierHandling#hold(long, java.lang.String,
     *      com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short,
     *      com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DCarrier hold(long routeId, String operatorId, DTimestamp timestamp, String reason, short sequence,
            DTrxInfo trxInfo) throws AlleviaServerException {
        // Forwards hold with operator id, timestamp, reason and sequence. The retry and repair
        // scheme is the same as completeRoute.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Loop flag.
        boolean shallRetry = true;
        DCarrier result = null;
        // Last failure.
        Exception exc = null;
        // Redo passes.
        for (int j = -1; shallRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            // Log and wait between passes.
            if (j != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
                        + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            // Attempts.
            for (int i = 0; shallRetry && i < MAX_RETRY; ++i) {
                try {

                    // Repairs before the call.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Calls the server.
                    result = port.hold(routeId, operatorId, timestamp, reason, sequence, trxInfo);

                    // Repairs the response.
                    Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    result = result != null && fixedResult != null ? (DCarrier) result.getClass().cast(fixedResult) : null;

                    // Ends both loops.
                    shallRetry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                    // Unwraps the fault.
                    AlleviaServerException serverException = e.getFaultInfo();
                    exc = serverException;
                    // Its message id.
                    String errId = serverException.getDError().getMessageId();
                    if (errId == null) {
                        errId = "";
                    }
                    // Retryable ids.
                    if (errId.equalsIgnoreCase("0501") || errId.equalsIgnoreCase("0502")) {
                        // Logs and loops.
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(serverException, this,
                                    ". Please ignore this error. This transaction is being re-executed " + (i + 1)
                                            + " time(s).");
                        } else {
                            EventLog.logException(serverException, this,
                                    ". All retries have failed for this transaction..");
                            // Throws on the last pass.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw serverException;
                            }
                        }
                    } else {
                        // Non-retryable fault.
                        throw serverException;
                    }
                } catch (Exception e) {
                    // Records the exception.
                    exc = e;
                    // Message text.
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    } else {
                        msg = msg.toUpperCase();
                    }
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0) || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // The database lock exception
                        // Logs and continues.
                        if (i < MAX_RETRY - 1) {
                            EventLog
                                    .logException(e, this, ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Rethrows on the last pass.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        // Immediate rethrow.
                        throw e;
                    }
                }

            }
        }
        // The repaired carrier.
        return result;
    }
    /**
     * pause
     * <p>
     *
     * @see com.allevia.plantops.common.services.CarrierHandling#pause(long, java.lang.String,
     *      com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short,
     *      com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DCarrier pause(long routeId, String operatorId, DTimestamp timestamp, String reason, short sequence,
            DTrxInfo trxInfo) throws AlleviaServerException {
        // Forwards pause with the same argument list as hold and the same retry and repair scheme.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Loop flag.
        boolean shallRetry = true;
        DCarrier result = null;
        // Last failure.
        Exception exc = null;
        // Redo passes.
        for (int j = -1; shallRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            // Log and wait.
            if (j != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
                        + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            // Attempts.
            for (int i = 0; shallRetry && i < MAX_RETRY; ++i) {
                try {

                    // Repairs before the call.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Calls the server.
                    result = port.pause(routeId, operatorId, timestamp, reason, sequence, trxInfo);

                    // Repairs the response.
                    Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    result = result != null && fixedResult != null ? (DCarrier) result.getClass().cast(fixedResult) : null;

                    // Ends both loops.
                    shallRetry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                    // Unwraps the fault.
                    AlleviaServerException serverException = e.getFaultInfo();
                    exc = serverException;
                    // Its message id.
                    String errId = serverException.getDError().getMessageId();
                    if (errId == null) {
                        errId = "";
                    }
                    // Retryable ids.
                    if (errId.equalsIgnoreCase("0501") || errId.equalsIgnoreCase("0502")) {
                        // Logs and loops.
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(serverException, this,
                                    ". Please ignore this error. This transaction is being re-executed " + (i + 1)
                                            + " time(s).");
                        } else {
                            EventLog.logException(serverException, this,
                                    ". All retries have failed for this transaction..");
                            // Throws on the last pass.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw serverException;
                            }
                        }
                    } else {
                        // Non-retryable fault.
                        throw serverException;
                    }
                } catch (Exception e) {
                    // Records the exception.
                    exc = e;
                    // Message text.
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    } else {
                        msg = msg.toUpperCase();
                    }
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0) || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // The database lock exception
                        // Logs and continues.
                        if (i < MAX_RETRY - 1) {
                            EventLog
                                    .logException(e, this, ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Rethrows on the last pass.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        // Immediate rethrow.
                        throw e;
                    }
                }

            }
        }
        // The repaired carrier.
        return result;
    }
    @Override
    public DCarrier quarantine(long industryId, String equipId, DTimestamp tstamp, String subLotId, short quantity, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Forwards quarantine. Here the redo loop is a while loop whose counter, retry, is
        // advanced at the bottom of the body rather than in a for header; the pass numbering is
        // otherwise the same. A refusal when not logged in is unchecked.
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        // Cleared on the first successful call; it stops both loops.
        boolean b_retry = true;
        // The redo counter starts at -1 and the first pass runs without a pause.
        int retry = -1;
        DCarrier result = null;
        AlleviaServerException faultInfo = null;
        // The last failure of any kind, logged on the next redo pass.
        Exception exception = null;
        // outer loop redoes the call after a random sleep, inner loop retries transient failures right away
        while (b_retry && retry < ProxyFactoryAbstract.getRedoRetry()) {
            // Redo passes log and wait.
            if (retry != -1) {
               // Random wait between the configured bounds.
               long sleepTime = getRandomInteger();
               EventLog.logException( exception, this,
                               " Please ignore this error. This transaction is redo retry " + (retry+1) + " times.(" +  sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
               try {
                   // An interrupted sleep is printed and the pass continues.
                   Thread.sleep(sleepTime);
               } catch (InterruptedException e) {
                   e.printStackTrace();
               }
            }
            // Up to MAX_RETRY immediate attempts.
            for (int i = 0; b_retry && i < MAX_RETRY; i++) {
                try {
                    // Repairs both transaction objects on each attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(tstamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Calls the server.
                    result = port.quarantine(industryId, equipId, tstamp, subLotId, quantity, trxInfo);
                    // Repairs the response.
                    Object result1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // Null from either step gives null; otherwise the value is cast to the
                    // response's runtime class.
                    result = result != null && result1 != null ? (DCarrier) result.getClass().cast(result1) : null;
                    // Ends both loops.
                    b_retry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                    // Unwraps the fault; faultInfo keeps the last one.
                    faultInfo = e.getFaultInfo();
                    exception = faultInfo;
                    // The message id decides whether to retry.
                    String errCode = faultInfo.getDError().getMessageId();
                    // A null id becomes empty and fails the check below.
                    if (errCode == null) errCode = "";
                    // The test is inverted here: anything other than 0501 or 0502 is thrown
                    // immediately, and the retry path follows.
                    if (errCode.equalsIgnoreCase("0501") == false && errCode.equalsIgnoreCase("0502") == false) {
                        throw faultInfo;
                    }
                    // Logs the retry; the loop then advances on its own.
                    if (i < MAX_RETRY-1) {
                        EventLog.logException( faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    }
                    else {
                        EventLog.logException( faultInfo, this, ". All retries have failed for this transaction..");
                        // Fourth failure: throws when retry is the last redo index. Otherwise the
                        // attempt loop ends and the while loop continues.
                        if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw faultInfo;
                    }
                } catch (Exception e) {
                    // Records the non-fault exception.
                    exception = e;
                    // Message for the marker test.
                    String errMsg = e.getMessage();
                    if (errMsg == null)
                        errMsg = "";
                    else errMsg = errMsg.toUpperCase();
                    // Retryable when any marker occurs in the uppercased message.
                    if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0 || errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        // Logs the retry.
                        if (i < MAX_RETRY-1) {
                           EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        }
                        else {
                           EventLog.logException( e, this, ". All retries have failed for this transaction..");
                           // The final pass rethrows.
                           if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                        // Moves on to the next attempt; falling through would have the same
                        // effect.
                        continue;
                    }
                    // No marker means an immediate rethrow.
                    throw e;
                }
            }
            // Advances the redo counter; placing it at the end keeps the first pass at -1.
            retry++;
        }
        // The repaired carrier.
        return result;
    }
    @Override
    public DCarrier release(long industryId, String equipId, DTimestamp tstamp, String subLotId, short quantity, DTrxInfo trxInfo)
            throws AlleviaServerException  {
        // Forwards release with the same arguments and the same while-based redo loop as
        // quarantine.
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        // Loop flag.
        boolean b_retry = true;
        // Redo counter starting at -1.
        int retry = -1;
        DCarrier result = null;
        AlleviaServerException faultInfo = null;
        // Last failure.
        Exception exception = null;
        // outer loop redoes the call after a random sleep, inner loop retries transient failures right away
        while (b_retry && retry < ProxyFactoryAbstract.getRedoRetry()) {
            // Log and wait before redo passes.
            if (retry != -1) {
               long sleepTime = getRandomInteger();
               EventLog.logException( exception, this,
                               " Please ignore this error. This transaction is redo retry " + (retry+1) + " times.(" +  sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
               try {
                   Thread.sleep(sleepTime);
               } catch (InterruptedException e) {
                   e.printStackTrace();
               }
            }
            // Attempts.
            for (int i = 0; b_retry && i < MAX_RETRY; i++) {
                try {
                    // Repairs both transaction objects.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(tstamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Calls the server.
                    result = port.release(industryId, equipId, tstamp, subLotId, quantity, trxInfo);
                    // Repairs the response.
                    Object result1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    result = result != null && result1 != null ? (DCarrier) result.getClass().cast(result1) : null;
                    // Ends both loops.
                    b_retry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                   // Unwraps the fault.
                   faultInfo = e.getFaultInfo();
                   exception = faultInfo;
                    // Its message id.
                    String errCode = faultInfo.getDError().getMessageId();
                    if (errCode == null) errCode = "";
                    // Non-retryable ids are thrown immediately.
                    if (errCode.equalsIgnoreCase("0501") == false && errCode.equalsIgnoreCase("0502") == false) {
                        throw faultInfo;
                    }
                    // Logs the retry.
                    if (i < MAX_RETRY-1) {
                        EventLog.logException( faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    }
                    else {
                        EventLog.logException( faultInfo, this, ". All retries have failed for this transaction..");
                        // The final pass throws.
                        if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw faultInfo;
                    }
                } catch (Exception e) {
                    // Records other exceptions.
                    exception = e;
                    String errMsg = e.getMessage();
                    if (errMsg == null)
                        errMsg = "";
                    else errMsg = errMsg.toUpperCase();
                    // Marker test.
                    if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0 || errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        // Logs the retry.
                        if (i < MAX_RETRY-1) {
                           EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        }
                        else {
                           EventLog.logException( e, this, ". All retries have failed for this transaction..");
                           // The final pass rethrows.
                           if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                        // Next attempt.
                        continue;
                    }
                    // Immediate rethrow.
                    throw e;
                }
            }
            // Next redo pass.
            retry++;
        }
        // The repaired carrier.
        return result;
    }
    @Override
    public DCarrier removeAll(long industryId, DTimestamp tstamp, String carrierId, short addressId, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Forwards removeAll and returns the repaired carrier. It uses the same while-based redo
        // loop as quarantine.
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        // Loop flag.
        boolean b_retry = true;
        // Redo counter.
        int retry = -1;
        DCarrier result = null;
        AlleviaServerException faultInfo = null;
        // Last failure.
        Exception exception = null;
        // outer loop redoes the call after a random sleep, inner loop retries transient failures right away
        while (b_retry && retry < ProxyFactoryAbstract.getRedoRetry()) {
            // Log and wait before redo passes.
            if (retry != -1) {
               long sleepTime = getRandomInteger();
               EventLog.logException( exception, this,
                               " Please ignore this error. This transaction is redo retry " + (retry+1) + " times.(" +  sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
               try {
                   Thread.sleep(sleepTime);
               } catch (InterruptedException e) {
                   e.printStackTrace();
               }
            }
            // Attempts.
            for (int i = 0; b_retry && i < MAX_RETRY; i++) {
                try {
                    // Repairs the transaction objects.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(tstamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Calls the server.
                    result = port.removeAll(industryId, tstamp, carrierId, addressId, trxInfo);
                    // Repairs the response.
                    Object result1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    result = result != null && result1 != null ? (DCarrier) result.getClass().cast(result1) : null;
                    // Ends both loops.
                    b_retry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                   // Unwraps the fault.
                   faultInfo = e.getFaultInfo();
                   exception = faultInfo;
                    // Its message id.
                    String errCode = faultInfo.getDError().getMessageId();
                    if (errCode == null) errCode = "";
                    // Non-retryable ids are thrown.
                    if (errCode.equalsIgnoreCase("0501") == false && errCode.equalsIgnoreCase("0502") == false) {
                        throw faultInfo;
                    }
                    // Logs the retry.
                    if (i < MAX_RETRY-1) {
                        EventLog.logException( faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    }
                    else {
                        EventLog.logException( faultInfo, this, ". All retries have failed for this transaction..");
                        // The final pass throws.
                        if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw faultInfo;
                    }
                } catch (Exception e) {
                    // Records other exceptions.
                    exception = e;
                    String errMsg = e.getMessage();
                    if (errMsg == null)
                        errMsg = "";
                    else errMsg = errMsg.toUpperCase();
                    // Marker test.
                    if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0 || errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        // Logs the retry.
                        if (i < MAX_RETRY-1) {
                           EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        }
                        else {
                           EventLog.logException( e, this, ". All retries have failed for this transaction..");
                           // The final pass rethrows.
                           if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                        // Next attempt.
                        continue;
                    }
                    // Immediate rethrow.
                    throw e;
                }
            }
            // Next redo pass.
            retry++;
        }
        // The repaired carrier.
        return result;
    }
    @Override
    public DStorageUnit removeAllFromStorageUnit(long industryId, DTimestamp tstamp, String carrierId, short addressId, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Forwards removeAllFromStorageUnit; the result type is a storage unit, cast back after
        // repair. The loops match removeAll.
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        // Loop flag.
        boolean b_retry = true;
        // Redo counter.
        int retry = -1;
        DStorageUnit result = null;
        AlleviaServerException faultInfo = null;
        // Last failure.
        Exception exception = null;
        // outer loop redoes the call after a random sleep, inner loop retries transient failures right away
        while (b_retry && retry < ProxyFactoryAbstract.getRedoRetry()) {
            // Log and wait.
            if (retry != -1) {
               long sleepTime = getRandomInteger();
               EventLog.logException( exception, this,
                               " Please ignore this error. This transaction is redo retry " + (retry+1) + " times.(" +  sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
               try {
                   Thread.sleep(sleepTime);
               } catch (InterruptedException e) {
                   e.printStackTrace();
               }
            }
            // Attempts.
            for (int i = 0; b_retry && i < MAX_RETRY; i++) {
                try {
                    // Repairs the transaction objects.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(tstamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Calls the server.
                    result = port.removeAllFromStorageUnit(industryId, tstamp, carrierId, addressId, trxInfo);
                    // Repairs the storage unit.
                    Object result1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    result = result != null && result1 != null ? (DStorageUnit) result.getClass().cast(result1) : null;
                    // Ends both loops.
                    b_retry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                   // Unwraps the fault.
                   faultInfo = e.getFaultInfo();
                   exception = faultInfo;
                    // Its message id.
                    String errCode = faultInfo.getDError().getMessageId();
                    if (errCode == null) errCode = "";
                    // Non-retryable ids are thrown.
                    if (errCode.equalsIgnoreCase("0501") == false && errCode.equalsIgnoreCase("0502") == false) {
                        throw faultInfo;
                    }
                    // Logs the retry.
                    if (i < MAX_RETRY-1) {
                        EventLog.logException( faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    }
                    else {
                        EventLog.logException( faultInfo, this, ". All retries have failed for this transaction..");
                        // The final pass throws.
                        if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw faultInfo;
                    }
                } catch (Exception e) {
                    // Records other exceptions.
                    exception = e;
                    String errMsg = e.getMessage();
                    if (errMsg == null)
                        errMsg = "";
                    else errMsg = errMsg.toUpperCase();
                    // Marker test.
                    if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0 || errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        // Logs the retry.
                        if (i < MAX_RETRY-1) {
                           EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        }
                        else {
                           EventLog.logException( e, this, ". All retries have failed for this transaction..");
                           // The final pass rethrows.
                           if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                        // Next attempt.
                        continue;
                    }
                    // Immediate rethrow.
                    throw e;
                }
            }
            // Next redo pass.
            retry++;
        }
        // The repaired storage unit.
        return result;
    }
    @Override
    public DConnection removeAllSublotsFromConnection(long industryId, DTimestamp tstamp, String carrierId, short addressId, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Forwards removeAllSublotsFromConnection and returns the repaired connection. The retry
        // loops match removeAll.
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        // Loop flag.
        boolean b_retry = true;
        // Redo counter.
        int retry = -1;
        DConnection result = null;
        AlleviaServerException faultInfo = null;
        // Last failure.
        Exception exception = null;
        // outer loop redoes the call after a random sleep, inner loop retries transient failures right away
        while (b_retry && retry < ProxyFactoryAbstract.getRedoRetry()) {
            // Log and wait.
            if (retry != -1) {
               long sleepTime = getRandomInteger();
               EventLog.logException( exception, this,
                               " Please ignore this error. This transaction is redo retry " + (retry+1) + " times.(" +  sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
               try {
                   Thread.sleep(sleepTime);
               } catch (InterruptedException e) {
                   e.printStackTrace();
               }
            }
            // Attempts.
            for (int i = 0; b_retry && i < MAX_RETRY; i++) {
                try {
                    // Repairs the transaction objects.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(tstamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Calls the server.
                    result = port.removeAllSublotsFromConnection(industryId, tstamp, carrierId, addressId, trxInfo);
                    // Repairs the connection.
                    Object result1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    result = result != null && result1 != null ? (DConnection) result.getClass().cast(result1) : null;
                    // Ends both loops.
                    b_retry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                   // Unwraps the fault.
                   faultInfo = e.getFaultInfo();
                   exception = faultInfo;
                    // Its message id.
                    String errCode = faultInfo.getDError().getMessageId();
                    if (errCode == null) errCode = "";
                    // Non-retryable ids are thrown.
                    if (errCode.equalsIgnoreCase("0501") == false && errCode.equalsIgnoreCase("0502") == false) {
                        throw faultInfo;
                    }
                    // Logs the retry.
                    if (i < MAX_RETRY-1) {
                        EventLog.logException( faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    }
                    else {
                        EventLog.logException( faultInfo, this, ". All retries have failed for this transaction..");
                        // The final pass throws.
                        if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw faultInfo;
                    }
                } catch (Exception e) {
                    // Records other exceptions.
                    exception = e;
                    String errMsg = e.getMessage();
                    if (errMsg == null)
                        errMsg = "";
                    else errMsg = errMsg.toUpperCase();
                    // Marker test.
                    if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0 || errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        // Logs the retry.
                        if (i < MAX_RETRY-1) {
                           EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        }
                        else {
                           EventLog.logException( e, this, ". All retries have failed for this transaction..");
                           // The final pass rethrows.
                           if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                        // Next attempt.
                        continue;
                    }
                    // Immediate rethrow.
                    throw e;
                }
            }
            // Next redo pass.
            retry++;
        }
        // The repaired connection.
        return result;
    }
    @Override
    public DEquipment removeAllSublotsFromEquipment(long industryId, DTimestamp tstamp, String carrierId, short addressId,
            DTrxInfo trxInfo) throws AlleviaServerException {
        // Forwards removeAllSublotsFromEquipment and returns the repaired equipment. The loops
        // match removeAll.
        if (loggedIn == false) {
            throw new RuntimeException("Not logged in");
        }
        // Loop flag.
        boolean b_retry = true;
        // Redo counter.
        int retry = -1;
        DEquipment result = null;
        AlleviaServerException faultInfo = null;
        // Last failure.
        Exception exception = null;
        // outer loop redoes the call after a random sleep, inner loop retries transient failures right away
        while (b_retry && retry < ProxyFactoryAbstract.getRedoRetry()) {
            // Log and wait.
            if (retry != -1) {
               long sleepTime =  getRandomInteger();
               EventLog.logException( exception, this,
                               " Please ignore this error. This transaction is redo retry " + (retry+1) + " times.(" +  sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
               try {
                   Thread.sleep(sleepTime);
               } catch (InterruptedException e) {
                   e.printStackTrace();
               }
            }
            // Attempts.
            for (int i = 0; b_retry && i < MAX_RETRY; i++) {
                try {
                    // Repairs the transaction objects.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(tstamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Calls the server.
                    result = port.removeAllSublotsFromEquipment(industryId, tstamp, carrierId, addressId, trxInfo);
                    // Repairs the equipment.
                    Object result1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    result = result != null && result1 != null ? (DEquipment) result.getClass().cast(result1) : null;
                    // Ends both loops.
                    b_retry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                   // Unwraps the fault.
                   faultInfo = e.getFaultInfo();
                   exception = faultInfo;
                    // Its message id.
                    String errCode = faultInfo.getDError().getMessageId();
                    if (errCode == null) errCode = "";
                    // Non-retryable ids are thrown.
                    if (errCode.equalsIgnoreCase("0501") == false && errCode.equalsIgnoreCase("0502") == false) {
                        throw faultInfo;
                    }
                    // Logs the retry.
                    if (i < MAX_RETRY-1) {
                        EventLog.logException( faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                    }
                    else {
                        EventLog.logException( faultInfo, this, ". All retries have failed for this transaction..");
                        // The final pass throws.
                        if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw faultInfo;
                    }
                } catch (Exception e) {
                    // Records other exceptions.
                    exception = e;
                    String errMsg = e.getMessage();
                    if (errMsg == null)
                        errMsg = "";
                    else errMsg = errMsg.toUpperCase();
                    // Marker test.
                    if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0 || errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        // Logs the retry.
                        if (i < MAX_RETRY-1) {
                           EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        }
                        else {
                           EventLog.logException( e, this, ". All retries have failed for this transaction..");
                           // The final pass rethrows.
                           if (retry == ProxyFactoryAbstract.getRedoRetry()-1) throw e;
                        }
                        // Next attempt.
                        continue;
                    }
                    // Immediate rethrow.
                    throw e;
                }
            }
            // Next redo pass.
            retry++;
        }
        // The repaired equipment.
        return result;
    }
	/**
	 * Forwards removeAllSublotsFromProductionLine. In this form i is the redo pass and j the
	 * attempt again, and two flags drive the loops: redoNeeded for the attempts and redoNeeded2
	 * for the passes.
	 */
	@Override
	public DProductionLine removeAllSublotsFromProductionLine(long productionLineKey, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo) 
			throws AlleviaServerException {
		// Checked before any retry work, so an unconnected proxy fails at once with an unchecked
		// exception rather than a AlleviaServerException.
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");

		// Outer flag; cleared only by a successful call.
		boolean redoNeeded2 = true;
		// The repaired production line, or null.
		DProductionLine result = null;
		// The last failure for the redo log.
		Exception exp = null;

		// Redo passes from i = -1. A limit of 3 gives four passes.
		for (int i = -1; redoNeeded2 && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {

			// Only redo passes log and sleep.
			if (i != -1) {
				// sleep
				long sleepTime = getRandomInteger();

				// Logs the previous failure with redo number i + 1, the wait and the limit.
				EventLog.logException(exp, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "("
						+ sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				try {
					// An interrupted sleep is printed and ignored.
					java.lang.Thread.sleep(sleepTime);
				} catch (InterruptedException expsleep) {
					expsleep.printStackTrace();
				}
			}

			// A fresh attempt flag for every pass.
			boolean redoNeeded = true;
			// Up to MAX_RETRY attempts.
			for (int j = 0; redoNeeded && (j < MAX_RETRY); j++) {

				try {
					// Repairs both transaction objects on each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					
					// Calls the server.
					result = port.removeAllSublotsFromProductionLine(productionLineKey, timestamp, comment, option, trxInfo);

					// Repairs the response.
					Object result2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && result2 != null) ? (DProductionLine) result.getClass().cast(result2) : null;
					
					// Both flags are cleared so that neither loop runs again.
					redoNeeded = false;
					// Clearing the outer flag stops further redo passes.
					redoNeeded2 = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
					// The service fault is unwrapped, so callers receive the shared
					// AlleviaServerException type and not the port's wrapper.
					AlleviaServerException ds = e.getFaultInfo();
					// The unwrapped fault is recorded.
					exp = ds;
					// The message id decides whether to retry.
					String code = ds.getDError().getMessageId();
					if (code == null)
						code = "";

					// Only 0501 and 0502 are retried.
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						// Logs and loops while attempts remain.
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed "
									+ (j + 1) + " time(s).");
						} else {
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// Throws only on the last redo pass.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ds;
							}
						}
					} else {
						// Non-retryable faults are thrown immediately.
						throw ds;
					}
				} catch (Exception e) {
					// Records other exceptions.
					exp = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					// The three marker texts, as literals.
					String message1 = "DATABASE DEAD LOCK";
					String message2 = "DATABASE TIMED OUT";
					String message3 = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
					// Inverted test: with no marker present, the exception is rethrown at once.
					if (message.indexOf(message1) < 0 && message.indexOf(message2) < 0 && message.indexOf(message3) < 0)
						throw e;
					else {
						// Logs the retry.
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1)
									+ " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// The final pass rethrows after its fourth attempt.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					}

				}

			}

		}

		// The repaired production line.
		return result;

	}
	/**
	 * Forwards removeAllSublotsFromWorkCenter with the same two-flag loops as
	 * removeAllSublotsFromProductionLine, returning the repaired work center.
	 */
	@Override
	public DWorkCenter removeAllSublotsFromWorkCenter(long workCenterKey, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo) 
			throws AlleviaServerException {
		// Refuses when not logged in.
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		
		// Outer loop flag.
		boolean redoNeeded2 = true;
		DWorkCenter result = null;
		// Last failure.
		Exception exp = null;

		// Redo passes.
		for (int i = -1; redoNeeded2 && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {

			// Log and wait.
			if (i != -1) {
				// sleep
				long sleepTime = getRandomInteger();

				EventLog.logException(exp, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "("
						+ sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				try {
					java.lang.Thread.sleep(sleepTime);
				} catch (InterruptedException expsleep) {
					expsleep.printStackTrace();
				}
			}

			// Per-pass attempt flag.
			boolean redoNeeded = true;
			// Attempts.
			for (int j = 0; redoNeeded && (j < MAX_RETRY); j++) {

				try {
					// Repairs the transaction objects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					
					// Calls the server.
					result = port.removeAllSublotsFromWorkCenter(workCenterKey, timestamp, comment, option, trxInfo);

					// Repairs the work center.
					Object result2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && result2 != null) ? (DWorkCenter) result.getClass().cast(result2) : null;
					
					// Ends both loops.
					redoNeeded = false;
					redoNeeded2 = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
					// Unwraps the fault.
					AlleviaServerException ds = e.getFaultInfo();
					exp = ds;
					// Its message id.
					String code = ds.getDError().getMessageId();
					if (code == null)
						code = "";

					// Retryable ids.
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						// Logs the retry.
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed "
									+ (j + 1) + " time(s).");
						} else {
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// The final pass throws.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ds;
							}
						}
					} else {
						// Immediate throw.
						throw ds;
					}
				} catch (Exception e) {
					// Records other exceptions.
					exp = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					String message1 = "DATABASE DEAD LOCK";
					String message2 = "DATABASE TIMED OUT";
					String message3 = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
					// Rethrows when no marker is found.
					if (message.indexOf(message1) < 0 && message.indexOf(message2) < 0 && message.indexOf(message3) < 0)
						throw e;
					else {
						// Logs the retry.
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1)
									+ " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// The final pass rethrows.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					}

				}

			}

		}

		// The repaired work center.
		return result;

	}
	/**
	 * Forwards removeBoxFromCarrier with a carrier key and a box key, using the two-flag loop
	 * form, and returns the repaired carrier.
	 */
	@Override
	public DCarrier removeBoxFromCarrier(long carrierKey, long boxKey, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo)
			throws AlleviaServerException {
		// Refuses when not logged in.
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		
		// Outer loop flag.
		boolean redoNeeded2 = true;
		DCarrier result = null;
		// Last failure.
		Exception exp = null;

		// Redo passes.
		for (int i = -1; redoNeeded2 && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {

			// Log and wait.
			if (i != -1) {
				// sleep
				long sleepTime = getRandomInteger();

				EventLog.logException(exp, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "("
						+ sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				try {
					java.lang.Thread.sleep(sleepTime);
				} catch (InterruptedException expsleep) {
					expsleep.printStackTrace();
				}
			}

			// Attempt flag.
			boolean redoNeeded = true;
			// Attempts.
			for (int j = 0; redoNeeded && (j < MAX_RETRY); j++) {

				try {
					// Repairs the transaction objects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					
					// Calls the server.
					result = port.removeBoxFromCarrier(carrierKey, boxKey, timestamp, comment, option, trxInfo);

					// Repairs the carrier.
					Object result2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && result2 != null) ? (DCarrier) result.getClass().cast(result2) : null;
					
					// Ends both loops.
					redoNeeded = false;
					redoNeeded2 = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
					// Unwraps the fault.
					AlleviaServerException ds = e.getFaultInfo();
					exp = ds;
					// Its message id.
					String code = ds.getDError().getMessageId();
					if (code == null)
						code = "";

					// Retryable ids.
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						// Logs the retry.
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed "
									+ (j + 1) + " time(s).");
						} else {
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// The final pass throws.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ds;
							}
						}
					} else {
						// Immediate throw.
						throw ds;
					}
				} catch (Exception e) {
					// Records other exceptions.
					exp = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					String message1 = "DATABASE DEAD LOCK";
					String message2 = "DATABASE TIMED OUT";
					String message3 = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
					// Rethrows when no marker is found.
					if (message.indexOf(message1) < 0 && message.indexOf(message2) < 0 && message.indexOf(message3) < 0)
						throw e;
					else {
						// Logs the retry.
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1)
									+ " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// The final pass rethrows.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					}

				}

			}

		}

		// The repaired carrier.
		return result;

	}
	/**
	 * Forwards removeCarrierFromCarrier with a parent key and a child key, using the two-flag loop
	 * form.
	 */
	@Override
	public DCarrier removeCarrierFromCarrier(long carrierKey, long childCarrierKey, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo)
			throws AlleviaServerException {
		// Refuses when not logged in.
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		
		// Outer flag.
		boolean redoNeeded2 = true;
		DCarrier result = null;
		// Last failure.
		Exception exp = null;

		// Redo passes.
		for (int i = -1; redoNeeded2 && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {

			// Log and wait.
			if (i != -1) {
				// sleep
				long sleepTime = getRandomInteger();

				EventLog.logException(exp, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "("
						+ sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				try {
					java.lang.Thread.sleep(sleepTime);
				} catch (InterruptedException expsleep) {
					expsleep.printStackTrace();
				}
			}

			// Attempt flag.
			boolean redoNeeded = true;
			// Attempts.
			for (int j = 0; redoNeeded && (j < MAX_RETRY); j++) {

				try {
					// Repairs the transaction objects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					
					// Calls the server.
					result = port.removeCarrierFromCarrier(carrierKey, childCarrierKey, timestamp, comment, option, trxInfo);

					// Repairs the carrier.
					Object result2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && result2 != null) ? (DCarrier) result.getClass().cast(result2) : null;
					
					// Ends both loops.
					redoNeeded = false;
					redoNeeded2 = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
					// Unwraps the fault.
					AlleviaServerException ds = e.getFaultInfo();
					exp = ds;
					// Its message id.
					String code = ds.getDError().getMessageId();
					if (code == null)
						code = "";

					// Retryable ids.
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						// Logs the retry.
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed "
									+ (j + 1) + " time(s).");
						} else {
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// The final pass throws.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ds;
							}
						}
					} else {
						// Immediate throw.
						throw ds;
					}
				} catch (Exception e) {
					// Records other exceptions.
					exp = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					String message1 = "DATABASE DEAD LOCK";
					String message2 = "DATABASE TIMED OUT";
					String message3 = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
					// Rethrows when no marker is found.
					if (message.indexOf(message1) < 0 && message.indexOf(message2) < 0 && message.indexOf(message3) < 0)
						throw e;
					else {
						// Logs the retry.
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1)
									+ " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// The final pass rethrows.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					}

				}

			}

		}

		// The repaired carrier.
		return result;

	}
	/**
	 * Forwards removeLotFromCarrier with a carrier key and a lot key, using the two-flag loop
	 * form.
	 */
	@Override
	public DCarrier removeLotFromCarrier(long carrierKey, long lotKey, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo)
			throws AlleviaServerException {
		// Refuses when not logged in.
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		
		// Outer flag.
		boolean redoNeeded2 = true;
		DCarrier result = null;
		// Last failure.
		Exception exp = null;

		// Redo passes.
		for (int i = -1; redoNeeded2 && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {

			// Log and wait.
			if (i != -1) {
				// sleep
				long sleepTime = getRandomInteger();

				EventLog.logException(exp, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "("
						+ sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				try {
					java.lang.Thread.sleep(sleepTime);
				} catch (InterruptedException expsleep) {
					expsleep.printStackTrace();
				}
			}

			// Attempt flag.
			boolean redoNeeded = true;
			// Attempts.
			for (int j = 0; redoNeeded && (j < MAX_RETRY); j++) {

				try {
					// Repairs the transaction objects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					
					// Calls the server.
					result = port.removeLotFromCarrier(carrierKey, lotKey, timestamp, comment, option, trxInfo);

					// Repairs the carrier.
					Object result2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && result2 != null) ? (DCarrier) result.getClass().cast(result2) : null;
					
					// Ends both loops.
					redoNeeded = false;
					redoNeeded2 = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
					// Unwraps the fault.
					AlleviaServerException ds = e.getFaultInfo();
					exp = ds;
					// Its message id.
					String code = ds.getDError().getMessageId();
					if (code == null)
						code = "";

					// Retryable ids.
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						// Logs the retry.
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed "
									+ (j + 1) + " time(s).");
						} else {
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// The final pass throws.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ds;
							}
						}
					} else {
						// Immediate throw.
						throw ds;
					}
				} catch (Exception e) {
					// Records other exceptions.
					exp = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					String message1 = "DATABASE DEAD LOCK";
					String message2 = "DATABASE TIMED OUT";
					String message3 = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
					// Rethrows when no marker is found.
					if (message.indexOf(message1) < 0 && message.indexOf(message2) < 0 && message.indexOf(message3) < 0)
						throw e;
					else {
						// Logs the retry.
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1)
									+ " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// The final pass rethrows.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					}

				}

			}

		}

		// The repaired carrier.
		return result;

	}
	/**
	 * Forwards removeLotFromCarrier2, which takes a DLiteLot object. The lot is repaired together
	 * with the transaction objects before each attempt.
	 */
	@Override
	public DCarrier removeLotFromCarrier2(long carrierKey, DLiteLot lot, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo)
			throws AlleviaServerException {
		// Refuses when not logged in.
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		
		// Outer flag.
		boolean redoNeeded2 = true;
		DCarrier result = null;
		// Last failure.
		Exception exp = null;

		// Redo passes.
		for (int i = -1; redoNeeded2 && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {

			// Log and wait.
			if (i != -1) {
				// sleep
				long sleepTime = getRandomInteger();

				EventLog.logException(exp, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "("
						+ sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");

				try {
					java.lang.Thread.sleep(sleepTime);
				} catch (InterruptedException expsleep) {
					expsleep.printStackTrace();
				}
			}

			// Attempt flag.
			boolean redoNeeded = true;
			// Attempts.
			for (int j = 0; redoNeeded && (j < MAX_RETRY); j++) {

				try {
					// The lot is repaired first, then the timestamp and the transaction info.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lot);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					
					// Calls the server.
					result = port.removeLotFromCarrier2(carrierKey, lot, timestamp, comment, option, trxInfo);

					// Repairs the carrier.
					Object result2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && result2 != null) ? (DCarrier) result.getClass().cast(result2) : null;
					
					// Ends both loops.
					redoNeeded = false;
					redoNeeded2 = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
					// Unwraps the fault.
					AlleviaServerException ds = e.getFaultInfo();
					exp = ds;
					// Its message id.
					String code = ds.getDError().getMessageId();
					if (code == null)
						code = "";

					// Retryable ids.
					if (code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						// Logs the retry.
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed "
									+ (j + 1) + " time(s).");
						} else {
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// The final pass throws.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw ds;
							}
						}
					} else {
						// Immediate throw.
						throw ds;
					}
				} catch (Exception e) {
					// Records other exceptions.
					exp = e;
					String message = e.getMessage();
					if (message == null)
						message = "";
					else
						message = message.toUpperCase();
					String message1 = "DATABASE DEAD LOCK";
					String message2 = "DATABASE TIMED OUT";
					String message3 = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
					// Rethrows when no marker is found.
					if (message.indexOf(message1) < 0 && message.indexOf(message2) < 0 && message.indexOf(message3) < 0)
						throw e;
					else {
						// Logs the retry.
						if (j < (MAX_RETRY - 1)) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1)
									+ " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// The final pass rethrows.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw e;
							}
						}
					}

				}

			}

		}

		// The repaired carrier.
		return result;

	}
/**
 * Forwards removeLotQuantityFromCarrier. It repairs the lot and the transaction objects, passes
 * the BigDecimal quantity untouched, and returns the repaired carrier. redoretrycnt counts passes
 * and i counts attempts.
 */
public DCarrier removeLotQuantityFromCarrier(long carrierID, DLiteLot lot, BigDecimal quantity, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo) throws AlleviaServerException
    {
		// check if we are logged in!
		if (!loggedIn)
		{
			// Unchecked refusal before any work.
			throw new RuntimeException("Not logged in");
		}
		
		// Holds the repaired response before it is cast back.
		Object alreadyFixed;
		// The repaired carrier, or null.
		DCarrier returnObject = null;
		// Cleared by a successful call; it ends both loops.
		boolean keepRetrying = true;
		// The last failure, for the redo log.
		Exception gotException = null;
		// outer loop: redo the whole transaction after a random pause; inner loop: retry on transient errors
 		for(int redoretrycnt = -1;keepRetrying && redoretrycnt < ProxyFactoryAbstract.getRedoRetry();redoretrycnt++) {
			// Redo passes log and wait.
			if(redoretrycnt != -1) {
				// Random wait between the configured bounds.
				long randomloopTime = CarrierHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(gotException,this," Please ignore this error. This transaction is redo retry "
					    +(redoretrycnt+1)+" times."+"("+randomloopTime+","+ProxyFactoryAbstract.getRedoRetry()+")"); 
			    try {
			    	// An interrupted sleep is printed and ignored.
			    	Thread.sleep(randomloopTime);
			    } catch (InterruptedException exc) {
			    	exc.printStackTrace();
			    }
			}	
			// Up to MAX_RETRY attempts.
			for (int i = 0; keepRetrying && i < MAX_RETRY; i++)
			{
				try{
                 // Repairs the lot, timestamp and transaction info on every attempt.
                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(lot);
                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                 FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

				// Calls the server.
				returnObject = port.removeLotQuantityFromCarrier(carrierID, lot, quantity, timestamp, comment, option, trxInfo);
				 // Repairs the response.
				 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnObject);
                // Null from either step yields null.
                returnObject = (returnObject != null && alreadyFixed != null)
                      ? (DCarrier) returnObject.getClass().cast(alreadyFixed)
                      : null; 
				// Ends both loops.
				keepRetrying = false; 
			}
			catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e ) {
				// Unwraps the fault.
				AlleviaServerException e2 = e.getFaultInfo();
				gotException = e2;
				String message = e2.getDError().getMessageId();
				// A null id becomes empty.
				message = (message == null) ? "" : message;
				// Only 0501 and 0502 are retryable.
				if (message.equalsIgnoreCase("0501")
				|| message.equalsIgnoreCase("0502")) {
					// Logs while attempts remain.
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e2,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else {
						EventLog.logException(e2,this,". All retries have failed for this transaction..");
						// Throws when redoretrycnt is the last redo index.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e2;
						}
					}
				} 
				else {
					// Other faults are thrown at once.
					throw e2;
				}
			}
			catch (java.lang.Exception e) {
				// Records other exceptions.
				gotException = e;
				String message = e.getMessage();
				// Null-safe uppercase.
				message = (message == null) ? "" : message.toUpperCase();
				// Marker test.
				if (message.indexOf("DATABASE DEAD LOCK") >= 0 
				|| message.indexOf("DATABASE TIMED OUT") >= 0
				|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					// Logs the retry.
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
					}
					else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						// The final pass rethrows.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e;
						}	
					}
				} 
				else {
					// Immediate rethrow.
					throw e;
				}
			}
 		 }	// end inner for loop
	   }	// for loop
       // The repaired carrier.
       return  returnObject ;
    }
/**
 * Forwards removeSublotsFromCarrier. The sublot id array is repaired, reassigned and sent as
 * long[0] when null or unrepairable; the repaired carrier is returned.
 */
public DCarrier removeSublotsFromCarrier(long carrierID, long[] sublotIDs, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo) throws AlleviaServerException
    {
		// check if we are logged in!
		if (!loggedIn)
		{
			// Refuses when not logged in.
			throw new RuntimeException("Not logged in");
		}
		
		// alreadyFixed is reused for each repair result in turn.
		Object alreadyFixed;
		DCarrier returnObject = null;
		boolean keepRetrying = true;
		Exception gotException = null;
 		// Redo passes.
 		for(int redoretrycnt = -1;keepRetrying && redoretrycnt < ProxyFactoryAbstract.getRedoRetry();redoretrycnt++) {
			if(redoretrycnt != -1) {
				long randomloopTime = CarrierHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(gotException,this," Please ignore this error. This transaction is redo retry "
					    +(redoretrycnt+1)+" times."+"("+randomloopTime+","+ProxyFactoryAbstract.getRedoRetry()+")"); 
			    try {
			    	Thread.sleep(randomloopTime);
			    } catch (InterruptedException exc) {
			    	exc.printStackTrace();
			    }
			}	
			for (int i = 0; keepRetrying && i < MAX_RETRY; i++)
			{
				try{
                 // Repairs the array.
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(sublotIDs);
                 // The repaired array is kept only when both values are non-null; otherwise an
                 // empty array is used.
                 sublotIDs = (alreadyFixed != null && sublotIDs != null)
                    ? (long[]) sublotIDs.getClass().cast(alreadyFixed)
                    : new long[0];
                 // Repairs the transaction objects; these assignments are overwritten before being
                 // read.
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                
				// Calls the server.
				returnObject = port.removeSublotsFromCarrier(carrierID, sublotIDs, timestamp, comment, option, trxInfo);
				 // Repairs the response.
				 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnObject);
                returnObject = (returnObject != null && alreadyFixed != null)
                      ? (DCarrier) returnObject.getClass().cast(alreadyFixed)
                      : null; 
				// Ends both loops.
				keepRetrying = false; 
			}
			catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e ) {
				// Unwraps the fault.
				AlleviaServerException e2 = e.getFaultInfo();
				gotException = e2;
				String message = e2.getDError().getMessageId();
				// A null id becomes empty.
				message = (message == null) ? "" : message;
				// Retryable ids.
				if (message.equalsIgnoreCase("0501")
				|| message.equalsIgnoreCase("0502")) {
					// Logs the retry.
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e2,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else {
						EventLog.logException(e2,this,". All retries have failed for this transaction..");
						// The final pass throws.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e2;
						}
					}
				} 
				else {
					// Immediate throw.
					throw e2;
				}
			}
			catch (java.lang.Exception e) {
				// Records other exceptions.
				gotException = e;
				String message = e.getMessage();
				// Null-safe uppercase.
				message = (message == null) ? "" : message.toUpperCase();
				// Marker test.
				if (message.indexOf("DATABASE DEAD LOCK") >= 0 
				|| message.indexOf("DATABASE TIMED OUT") >= 0
				|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					// Logs the retry.
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
					}
					else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						// The final pass rethrows.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e;
						}	
					}
				} 
				else {
					// Immediate rethrow.
					throw e;
				}
			}
 		 }	// end inner for loop
	   }	// for loop
       // The repaired carrier.
       return  returnObject ;
    }
/**
 * Forwards removeSublotsFromConnection with the same array handling as removeSublotsFromCarrier,
 * returning the repaired connection.
 */
public DConnection removeSublotsFromConnection(long connectionID, long[] sublotIDs, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo) throws AlleviaServerException
    {
		// check if we are logged in!
		if (!loggedIn)
		{
			// Refuses when not logged in.
			throw new RuntimeException("Not logged in");
		}
		
		// Shared holder for repair results.
		Object alreadyFixed;
		DConnection returnObject = null;
		boolean keepRetrying = true;
		Exception gotException = null;
 		// Redo passes.
 		for(int redoretrycnt = -1;keepRetrying && redoretrycnt < ProxyFactoryAbstract.getRedoRetry();redoretrycnt++) {
			if(redoretrycnt != -1) {
				// Random wait.
				long randomloopTime = CarrierHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(gotException,this," Please ignore this error. This transaction is redo retry "
					    +(redoretrycnt+1)+" times."+"("+randomloopTime+","+ProxyFactoryAbstract.getRedoRetry()+")"); 
			    try {
			    	Thread.sleep(randomloopTime);
			    } catch (InterruptedException exc) {
			    	exc.printStackTrace();
			    }
			}	
			for (int i = 0; keepRetrying && i < MAX_RETRY; i++)
			{
				try{
                 // Repairs the array.
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(sublotIDs);
                 // Falls back to an empty array.
                 sublotIDs = (alreadyFixed != null && sublotIDs != null)
                    ? (long[]) sublotIDs.getClass().cast(alreadyFixed)
                    : new long[0];
                 // Repairs the transaction objects.
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				// Calls the server.
				returnObject = port.removeSublotsFromConnection(connectionID, sublotIDs, timestamp, comment, option, trxInfo);
				 // Repairs the response.
				 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnObject);
                returnObject = (returnObject != null && alreadyFixed != null)
                      ? (DConnection) returnObject.getClass().cast(alreadyFixed)
                      : null; 
				// Ends both loops.
				keepRetrying = false; 
			}
			catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e ) {
				// Unwraps the fault.
				AlleviaServerException e2 = e.getFaultInfo();
				gotException = e2;
				String message = e2.getDError().getMessageId();
				// Null-safe id.
				message = (message == null) ? "" : message;
				// Retryable ids.
				if (message.equalsIgnoreCase("0501")
				|| message.equalsIgnoreCase("0502")) {
					// Logs the retry.
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e2,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else {
						EventLog.logException(e2,this,". All retries have failed for this transaction..");
						// The final pass throws.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e2;
						}
					}
				} 
				else {
					// Immediate throw.
					throw e2;
				}
			}
			catch (java.lang.Exception e) {
				// Records other exceptions.
				gotException = e;
				String message = e.getMessage();
				message = (message == null) ? "" : message.toUpperCase();
				// Marker test.
				if (message.indexOf("DATABASE DEAD LOCK") >= 0 
				|| message.indexOf("DATABASE TIMED OUT") >= 0
				|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					// Logs the retry.
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
					}
					else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						// The final pass rethrows.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e;
						}	
					}
				} 
				else {
					// Immediate rethrow.
					throw e;
				}
			}
 		 }	// end inner for loop
	   }	// for loop
       // The repaired connection.
       return  returnObject ;
    }
/**
 * Forwards removeSublotsFromEquipment with the same array handling as removeSublotsFromCarrier,
 * returning the repaired equipment.
 */
public DEquipment removeSublotsFromEquipment(long equipmentID, long[] sublotIDs, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo) throws AlleviaServerException
    {
		// check if we are logged in!
		if (!loggedIn)
		{
			// Refuses when not logged in.
			throw new RuntimeException("Not logged in");
		}
		
		Object alreadyFixed;
		DEquipment returnObject = null;
		boolean keepRetrying = true;
		Exception gotException = null;
 		// Redo passes.
 		for(int redoretrycnt = -1;keepRetrying && redoretrycnt < ProxyFactoryAbstract.getRedoRetry();redoretrycnt++) {
			if(redoretrycnt != -1) {
				// Random wait.
				long randomloopTime = CarrierHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(gotException,this," Please ignore this error. This transaction is redo retry "
					    +(redoretrycnt+1)+" times."+"("+randomloopTime+","+ProxyFactoryAbstract.getRedoRetry()+")"); 
			    try {
			    	Thread.sleep(randomloopTime);
			    } catch (InterruptedException exc) {
			    	exc.printStackTrace();
			    }
			}	
			for (int i = 0; keepRetrying && i < MAX_RETRY; i++)
			{
				try{
                 // Repairs the array.
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(sublotIDs);
                 // Falls back to an empty array.
                 sublotIDs = (alreadyFixed != null && sublotIDs != null)
                    ? (long[]) sublotIDs.getClass().cast(alreadyFixed)
                    : new long[0];
                 // Repairs the transaction objects.
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

				// Calls the server.
				returnObject = port.removeSublotsFromEquipment(equipmentID, sublotIDs, timestamp, comment, option, trxInfo);
				 // Repairs the response.
				 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnObject);
                returnObject = (returnObject != null && alreadyFixed != null)
                      ? (DEquipment) returnObject.getClass().cast(alreadyFixed)
                      : null; 
				// Ends both loops.
				keepRetrying = false; 
			}
			catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e ) {
				// Unwraps the fault.
				AlleviaServerException e2 = e.getFaultInfo();
				gotException = e2;
				String message = e2.getDError().getMessageId();
				// Null-safe id.
				message = (message == null) ? "" : message;
				// Retryable ids.
				if (message.equalsIgnoreCase("0501")
				|| message.equalsIgnoreCase("0502")) {
					// Logs the retry.
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e2,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else {
						EventLog.logException(e2,this,". All retries have failed for this transaction..");
						// The final pass throws.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e2;
						}
					}
				} 
				else {
					// Immediate throw.
					throw e2;
				}
			}
			catch (java.lang.Exception e) {
				// Records other exceptions.
				gotException = e;
				String message = e.getMessage();
				message = (message == null) ? "" : message.toUpperCase();
				// Marker test.
				if (message.indexOf("DATABASE DEAD LOCK") >= 0 
				|| message.indexOf("DATABASE TIMED OUT") >= 0
				|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					// Logs the retry.
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
					}
					else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						// The final pass rethrows.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e;
						}	
					}
				} 
				else {
					// Immediate rethrow.
					throw e;
				}
			}
 		 }	// end inner for loop
	   }	// for loop
       // The repaired equipment.
       return  returnObject ;
    }
    /**
     * Forwards removeSublotsFromProductionLine with the same array handling as
     * removeSublotsFromCarrier, returning the repaired production line.
     */
    public DProductionLine removeSublotsFromProductionLine(long productionLineID, long[] sublotIDs, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo) throws AlleviaServerException
    {
		// check if we are logged in!
		if (!loggedIn)
		{
			// Refuses when not logged in.
			throw new RuntimeException("Not logged in");
		}
		
		Object alreadyFixed;
		DProductionLine returnObject = null;
		boolean keepRetrying = true;
		Exception gotException = null;
 		// Redo passes.
 		for(int redoretrycnt = -1;keepRetrying && redoretrycnt < ProxyFactoryAbstract.getRedoRetry();redoretrycnt++) {
			if(redoretrycnt != -1) {
				// Random wait.
				long randomloopTime = CarrierHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(gotException,this," Please ignore this error. This transaction is redo retry "
					    +(redoretrycnt+1)+" times."+"("+randomloopTime+","+ProxyFactoryAbstract.getRedoRetry()+")"); 
			    try {
			    	Thread.sleep(randomloopTime);
			    } catch (InterruptedException exc) {
			    	exc.printStackTrace();
			    }
			}	
			for (int i = 0; keepRetrying && i < MAX_RETRY; i++)
			{
				try{
                 // Repairs the array.
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(sublotIDs);
                 // Falls back to an empty array.
                 sublotIDs = (alreadyFixed != null && sublotIDs != null)
                    ? (long[]) sublotIDs.getClass().cast(alreadyFixed)
                    : new long[0];
                 // Repairs the transaction objects.
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	
				// Calls the server.
				returnObject = port.removeSublotsFromProductionLine(productionLineID, sublotIDs, timestamp, comment, option, trxInfo);
				 // Repairs the response.
				 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnObject);
                returnObject = (returnObject != null && alreadyFixed != null)
                      ? (DProductionLine) returnObject.getClass().cast(alreadyFixed)
                      : null; 
				// Ends both loops.
				keepRetrying = false; 
			}
			catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e ) {
				// Unwraps the fault.
				AlleviaServerException e2 = e.getFaultInfo();
				gotException = e2;
				String message = e2.getDError().getMessageId();
				// Null-safe id.
				message = (message == null) ? "" : message;
				// Retryable ids.
				if (message.equalsIgnoreCase("0501")
				|| message.equalsIgnoreCase("0502")) {
					// Logs the retry.
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e2,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else {
						EventLog.logException(e2,this,". All retries have failed for this transaction..");
						// The final pass throws.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e2;
						}
					}
				} 
				else {
					// Immediate throw.
					throw e2;
				}
			}
			catch (java.lang.Exception e) {
				// Records other exceptions.
				gotException = e;
				String message = e.getMessage();
				message = (message == null) ? "" : message.toUpperCase();
				// Marker test.
				if (message.indexOf("DATABASE DEAD LOCK") >= 0 
				|| message.indexOf("DATABASE TIMED OUT") >= 0
				|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					// Logs the retry.
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
					}
					else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						// The final pass rethrows.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e;
						}	
					}
				} 
				else {
					// Immediate rethrow.
					throw e;
				}
			}
 		 }	// end inner for loop
	   }	// for loop
       // The repaired production line.
       return  returnObject ;
    }
/**
 * Forwards removeSublotsFromStorageUnit with the same array handling as removeSublotsFromCarrier,
 * returning the repaired storage unit.
 */
public DStorageUnit removeSublotsFromStorageUnit(long storageUnitID, long[] sublotIDs, DTimestamp timestamp, String comment, short option, DTrxInfo trxInfo) throws AlleviaServerException
    {
		// check if we are logged in!
		if (!loggedIn)
		{
			// Refuses when not logged in.
			throw new RuntimeException("Not logged in");
		}
		
		Object alreadyFixed;
		DStorageUnit returnObject = null;
		boolean keepRetrying = true;
		Exception gotException = null;
 		// Redo passes.
 		for(int redoretrycnt = -1;keepRetrying && redoretrycnt < ProxyFactoryAbstract.getRedoRetry();redoretrycnt++) {
			if(redoretrycnt != -1) {
				// Random wait.
				long randomloopTime = CarrierHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(gotException,this," Please ignore this error. This transaction is redo retry "
					    +(redoretrycnt+1)+" times."+"("+randomloopTime+","+ProxyFactoryAbstract.getRedoRetry()+")"); 
			    try {
			    	Thread.sleep(randomloopTime);
			    } catch (InterruptedException exc) {
			    	exc.printStackTrace();
			    }
			}	
			for (int i = 0; keepRetrying && i < MAX_RETRY; i++)
			{
				try{
                 // Repairs the array.
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(sublotIDs);
                 // Falls back to an empty array.
                 sublotIDs = (alreadyFixed != null && sublotIDs != null)
                    ? (long[]) sublotIDs.getClass().cast(alreadyFixed)
                    : new long[0];
                 // Repairs the transaction objects.
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                 alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

				// Calls the server.
				returnObject = port.removeSublotsFromStorageUnit(storageUnitID, sublotIDs, timestamp, comment, option, trxInfo);
                  // Repairs the response.
                  alreadyFixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnObject);
                returnObject = (returnObject != null && alreadyFixed != null)
                      ? (DStorageUnit) returnObject.getClass().cast(alreadyFixed)
                      : null; 
				// Ends both loops.
				keepRetrying = false; 
			}
			catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e ) {
				// Unwraps the fault.
				AlleviaServerException e2 = e.getFaultInfo();
				gotException = e2;
				String message = e2.getDError().getMessageId();
				// Null-safe id.
				message = (message == null) ? "" : message;
				// Retryable ids.
				if (message.equalsIgnoreCase("0501")
				|| message.equalsIgnoreCase("0502")) {
					// Logs the retry.
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e2,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else {
						EventLog.logException(e2,this,". All retries have failed for this transaction..");
						// The final pass throws.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e2;
						}
					}
				} 
				else {
					// Immediate throw.
					throw e2;
				}
			}
			catch (java.lang.Exception e) {
				// Records other exceptions.
				gotException = e;
				String message = e.getMessage();
				message = (message == null) ? "" : message.toUpperCase();
				// Marker test.
				if (message.indexOf("DATABASE DEAD LOCK") >= 0 
				|| message.indexOf("DATABASE TIMED OUT") >= 0
				|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
					// Logs the retry.
					if (i < MAX_RETRY - 1) {
						EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
					}
					else {
						EventLog.logException(e,this,". All retries have failed for this transaction..");
						// The final pass rethrows.
						if(redoretrycnt == ProxyFactoryAbstract.getRedoRetry()-1) {
							throw e;
						}	
					}
				} 
				else {
					// Immediate rethrow.
					throw e;
				}
			}
 		 }	// end inner for loop
	   }	// for loop
       // The repaired storage unit.
       return  returnObject ;
    }
    /**
     * Forwards removeSublotsFromWorkCenter. Unlike the other array operations, the repaired sublot
     * array goes into a fresh local on each attempt and the parameter is never reassigned, so
     * every attempt repairs the caller's original array.
     */
    @Override
    public DWorkCenter removeSublotsFromWorkCenter ( long id,  long[] sublots,  DTimestamp timestamp,  String remark,  short cycleNumber,  DTrxInfo trxInfo ) throws AlleviaServerException 
    {
        // Refuses when not logged in.
        if(loggedIn == false)
        {
    	    throw new RuntimeException("Not logged in"); 
        }
	    
        // Becomes true after a successful call and ends both loops.
        boolean success = false;
		// The repaired work center, or null.
		com.allevia.plantops.common.dataobjects.DWorkCenter __return_value = null;

		/*
		 * Loop in case a transient error happens. Normally the loop exits during the first iteration.
		 */
		Exception lastException = null;
		// Redo passes from -1; the pass count is getRedoRetry() + 1.
		for (int redo = -1; success == false && redo < ProxyFactoryAbstract.getRedoRetry(); redo++) {
			
			// Redo passes log and sleep.
			if (redo != -1) {
				//Sleep for a random time before redoing the transaction
				long randomNo = getRandomInteger(); 
			
				// Logs the last failure with the redo number.
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redo + 1) + " times.(" + randomNo + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					// An interrupted sleep is printed and ignored.
					Thread.sleep(randomNo);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}
			}
			
			//Retry up to MAX_RETRY times on 0501/0502 or transient database errors
			for (int retry = 0; success == false && retry < MAX_RETRY; retry++) {
				// One attempt: prepare, call, repair.
				try {
					//========= Implementation of Request start =========
					long[] __paramList1 = null;
					// Fix null array elements to prevent errors
					Object changedFix = FixArrayWithNullElement.fixObjectArraysAttributesForServer(sublots);
					// Cast because assignment to type Object
					if (sublots!=null && changedFix!=null) {
						// Uses the repaired array when both values are non-null.
						__paramList1 = sublots.getClass().cast(changedFix);
					} else {
						// Otherwise sends an empty array.
						__paramList1 = new long[0];
					} 
					// Repairs the transaction objects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					//Call the server
					com.allevia.plantops.common.dataobjects.DWorkCenter tmpRet = null;
					// Calls the server with the prepared array.
					tmpRet = port.removeSublotsFromWorkCenter(
													id, __paramList1, timestamp, remark, cycleNumber, trxInfo);
					// Repairs the response.
					Object changedFix4 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(tmpRet);
					// Both values must be non-null to keep a result.
					if (tmpRet!=null && changedFix4!=null) {
						// Cast through the response's runtime class.
						__return_value = tmpRet.getClass().cast(changedFix4);
					} else {
						__return_value = null;
					} 
					//========= Implementation of Request end =========
					success = true;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ee) {
					// The wrapped fault info is what gets logged and rethrown, so callers see the
					// plain AlleviaServerException and not the SOAP wrapper.
					AlleviaServerException soapMsg = ee.getFaultInfo();
				    // Remembers the unwrapped fault for the redo log.
				    lastException = soapMsg;
				    // The message id decides whether to retry.
				    String msgId = soapMsg.getDError().getMessageId();
				    if (msgId == null) {
				    	msgId = "";
				    }
				    // Only 0501 and 0502 are retried.
				    if (msgId.equalsIgnoreCase("0501") ||
				    	msgId.equalsIgnoreCase("0502")) {
						// Attempts 0 to 2 log and loop.
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(soapMsg, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " time(s)." );
						} else {
							EventLog.logException(soapMsg, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								// redo + 1 == getRedoRetry() is the same test as redo ==
								// getRedoRetry() - 1 in the other operations. With a limit of 2,
								// it throws on the pass where redo is 1.
								throw soapMsg;
							}										
						}
				    } else {
					    //This will throw the same SOAP Exception as is
					    throw soapMsg;
				    }
				} catch (Exception ex) {
					// Records other exceptions.
					lastException = ex;
					// Message text for the marker test.
					String rollbackMsg = ex.getMessage();
					if (rollbackMsg == null) {
						rollbackMsg = "";
					} else {
						rollbackMsg = rollbackMsg.toUpperCase(); 
					}
					// Marker test on the uppercased text.
					if (rollbackMsg.indexOf("DATABASE DEAD LOCK") >= 0 ||
						rollbackMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
						rollbackMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						// Logs the retry.
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(ex, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " times." );
						} else {
							EventLog.logException(ex, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								// The final pass rethrows.
								throw ex;
							}
						}						
					} else {
						// Immediate rethrow.
						throw ex;
					}
				}
			}
		}
	// The repaired work center.
	return __return_value; 
 }
    /**
     * Forwards removeUnitFromCarrier with a carrier id and a unit id. It has the loop structure of
     * removeSublotsFromWorkCenter, with no array to repair.
     */
    @Override
    public DCarrier removeUnitFromCarrier ( long id,  long unitId,  DTimestamp timestamp,  String remark,  short cycleNumber,  DTrxInfo trxInfo ) throws AlleviaServerException 
    {
        // Refuses when not logged in.
        if(loggedIn == false)
        {
    	    throw new RuntimeException("Not logged in"); 
        }
	    
        // Success flag.
        boolean success = false;
		// Result holder.
		com.allevia.plantops.common.dataobjects.DCarrier __return_value = null;

		/*
		 * Loop in case a transient error happens. Normally the loop exits during the first iteration.
		 */
		Exception lastException = null;
		// Redo passes.
		for (int redo = -1; success == false && redo < ProxyFactoryAbstract.getRedoRetry(); redo++) {
			
			// Log and wait.
			if (redo != -1) {
				//Sleep for a random time before redoing the transaction
				long randomNo = getRandomInteger(); 
			
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redo + 1) + " times.(" + randomNo + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					Thread.sleep(randomNo);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}
			}
			
			//Retry up to MAX_RETRY times on 0501/0502 or transient database errors
			for (int retry = 0; success == false && retry < MAX_RETRY; retry++) {
				try {
					//========= Implementation of Request start =========
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					// Repairs the transaction objects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					//Call the server
					com.allevia.plantops.common.dataobjects.DCarrier tmpRet = null;
					// Calls the server.
					tmpRet = port.removeUnitFromCarrier(
													id, unitId, timestamp, remark, cycleNumber, trxInfo);
					// Repairs the response.
					Object changedFix3 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(tmpRet);
					// Keeps the result only if both values are non-null.
					if (tmpRet!=null && changedFix3!=null) {
						__return_value = tmpRet.getClass().cast(changedFix3);
					} else {
						__return_value = null;
					} 
					//========= Implementation of Request end =========
					success = true;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ee) {
					// Unwraps the fault.
					AlleviaServerException soapMsg = ee.getFaultInfo();
				    lastException = soapMsg;
				    // Its message id.
				    String msgId = soapMsg.getDError().getMessageId();
				    if (msgId == null) {
				    	msgId = "";
				    }
				    // Retryable ids.
				    if (msgId.equalsIgnoreCase("0501") ||
				    	msgId.equalsIgnoreCase("0502")) {
						// Logs the retry.
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(soapMsg, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " time(s)." );
						} else {
							EventLog.logException(soapMsg, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								// Throws when redo + 1 equals the redo limit.
								throw soapMsg;
							}										
						}
				    } else {
					    //This will throw the same SOAP Exception as is
					    throw soapMsg;
				    }
				} catch (Exception ex) {
					// Records other exceptions.
					lastException = ex;
					String rollbackMsg = ex.getMessage();
					if (rollbackMsg == null) {
						rollbackMsg = "";
					} else {
						rollbackMsg = rollbackMsg.toUpperCase(); 
					}
					// Marker test.
					if (rollbackMsg.indexOf("DATABASE DEAD LOCK") >= 0 ||
						rollbackMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
						rollbackMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						// Logs the retry.
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(ex, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " times." );
						} else {
							EventLog.logException(ex, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								// The final pass rethrows.
								throw ex;
							}
						}						
					} else {
						// Immediate rethrow.
						throw ex;
					}
				}
			}
		}
	// The repaired carrier.
	return __return_value; 
 }
    /**
     * Forwards restart with an id, timestamp, remark and cycle number, using the same loops as
     * removeUnitFromCarrier.
     */
    @Override
    public DCarrier restart ( long id,  DTimestamp timestamp,  String remark,  short cycleNumber,  DTrxInfo trxInfo ) throws AlleviaServerException 
    {
        // Refuses when not logged in.
        if(loggedIn == false)
        {
    	    throw new RuntimeException("Not logged in"); 
        }
	    
        // Success flag.
        boolean success = false;
		com.allevia.plantops.common.dataobjects.DCarrier __return_value = null;

		/*
		 * Loop in case a transient error happens. Normally the loop exits during the first iteration.
		 */
		Exception lastException = null;
		// Redo passes.
		for (int redo = -1; success == false && redo < ProxyFactoryAbstract.getRedoRetry(); redo++) {
			
			// Log and wait.
			if (redo != -1) {
				//Sleep for a random time before redoing the transaction
				long randomNo = getRandomInteger(); 
			
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redo + 1) + " times.(" + randomNo + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					Thread.sleep(randomNo);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}
			}
			
			//Retry up to MAX_RETRY times on 0501/0502 or transient database errors
			for (int retry = 0; success == false && retry < MAX_RETRY; retry++) {
				try {
					//========= Implementation of Request start =========
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					// Repairs the transaction objects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					//Call the server
					com.allevia.plantops.common.dataobjects.DCarrier tmpRet = null;
					// Calls the server.
					tmpRet = port.restart(
													id, timestamp, remark, cycleNumber, trxInfo);
					// Repairs the response.
					Object changedFix3 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(tmpRet);
					// Keeps the result only if both values are non-null.
					if (tmpRet!=null && changedFix3!=null) {
						__return_value = tmpRet.getClass().cast(changedFix3);
					} else {
						__return_value = null;
					} 
					//========= Implementation of Request end =========
					success = true;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ee) {
					// Unwraps the fault.
					AlleviaServerException soapMsg = ee.getFaultInfo();
				    lastException = soapMsg;
				    // Its message id.
				    String msgId = soapMsg.getDError().getMessageId();
				    if (msgId == null) {
				    	msgId = "";
				    }
				    // Retryable ids.
				    if (msgId.equalsIgnoreCase("0501") ||
				    	msgId.equalsIgnoreCase("0502")) {
						// Logs the retry.
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(soapMsg, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " time(s)." );
						} else {
							EventLog.logException(soapMsg, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								// The final pass throws.
								throw soapMsg;
							}										
						}
				    } else {
					    //This will throw the same SOAP Exception as is
					    throw soapMsg;
				    }
				} catch (Exception ex) {
					// Records other exceptions.
					lastException = ex;
					String rollbackMsg = ex.getMessage();
					if (rollbackMsg == null) {
						rollbackMsg = "";
					} else {
						rollbackMsg = rollbackMsg.toUpperCase(); 
					}
					// Marker test.
					if (rollbackMsg.indexOf("DATABASE DEAD LOCK") >= 0 ||
						rollbackMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
						rollbackMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						// Logs the retry.
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(ex, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " times." );
						} else {
							EventLog.logException(ex, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								// The final pass rethrows.
								throw ex;
							}
						}						
					} else {
						// Immediate rethrow.
						throw ex;
					}
				}
			}
		}
	// The repaired carrier.
	return __return_value; 
 }
    /**
     * Forwards startAtRouteStep with a route and a relative flag, using the same loops as restart.
     */
    @Override
    public DCarrier startAtRouteStep ( long id,  String route,  boolean isRelative,  DTimestamp timestamp,  String remark,  short cycleNumber,  DTrxInfo trxInfo ) throws AlleviaServerException 
    {
        // Refuses when not logged in.
        if(loggedIn == false)
        {
    	    throw new RuntimeException("Not logged in"); 
        }
	    
        // Success flag.
        boolean success = false;
		com.allevia.plantops.common.dataobjects.DCarrier __return_value = null;

		/*
		 * Loop in case a transient error happens. Normally the loop exits during the first iteration.
		 */
		Exception lastException = null;
		// Redo passes.
		for (int redo = -1; success == false && redo < ProxyFactoryAbstract.getRedoRetry(); redo++) {
			
			// Log and wait.
			if (redo != -1) {
				//Sleep for a random time before redoing the transaction
				long randomNo = getRandomInteger(); 
			
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redo + 1) + " times.(" + randomNo + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					Thread.sleep(randomNo);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}
			}
			
			//Retry up to MAX_RETRY times on 0501/0502 or transient database errors
			for (int retry = 0; success == false && retry < MAX_RETRY; retry++) {
				try {
					//========= Implementation of Request start =========
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					// Repairs the transaction objects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					//Call the server
					com.allevia.plantops.common.dataobjects.DCarrier tmpRet = null;
					// Calls the server.
					tmpRet = port.startAtRouteStep(
													id, route, isRelative, timestamp, remark, cycleNumber, trxInfo);
					// Repairs the response.
					Object changedFix3 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(tmpRet);
					// Keeps the result only if both values are non-null.
					if (tmpRet!=null && changedFix3!=null) {
						__return_value = tmpRet.getClass().cast(changedFix3);
					} else {
						__return_value = null;
					} 
					//========= Implementation of Request end =========
					success = true;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ee) {
					// Unwraps the fault.
					AlleviaServerException soapMsg = ee.getFaultInfo();
				    lastException = soapMsg;
				    // Its message id.
				    String msgId = soapMsg.getDError().getMessageId();
				    if (msgId == null) {
				    	msgId = "";
				    }
				    // Retryable ids.
				    if (msgId.equalsIgnoreCase("0501") ||
				    	msgId.equalsIgnoreCase("0502")) {
						// Logs the retry.
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(soapMsg, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " time(s)." );
						} else {
							EventLog.logException(soapMsg, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								// The final pass throws.
								throw soapMsg;
							}										
						}
				    } else {
					    //This will throw the same SOAP Exception as is
					    throw soapMsg;
				    }
				} catch (Exception ex) {
					// Records other exceptions.
					lastException = ex;
					String rollbackMsg = ex.getMessage();
					if (rollbackMsg == null) {
						rollbackMsg = "";
					} else {
						rollbackMsg = rollbackMsg.toUpperCase(); 
					}
					// Marker test.
					if (rollbackMsg.indexOf("DATABASE DEAD LOCK") >= 0 ||
						rollbackMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
						rollbackMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						// Logs the retry.
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(ex, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " times." );
						} else {
							EventLog.logException(ex, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								// The final pass rethrows.
								throw ex;
							}
						}						
					} else {
						// Immediate rethrow.
						throw ex;
					}
				}
			}
		}
	// The repaired carrier.
	return __return_value; 
 }
    /**
     * Forwards startAtStepAtResource with route, step and WIP step ids, a step sequence and a
     * relative flag, using the same loops as restart.
     */
    @Override
    public DCarrier startAtStepAtResource ( long id,  long routeId,  long stepId,  long wipStepId,  short stepSequence,  boolean isRelative,  DTimestamp timestamp,  String remark,  short cycleNumber,  DTrxInfo trxInfo ) throws AlleviaServerException 
    {
        // Refuses when not logged in.
        if(loggedIn == false)
        {
    	    throw new RuntimeException("Not logged in"); 
        }
	    
        // Success flag.
        boolean success = false;
		com.allevia.plantops.common.dataobjects.DCarrier __return_value = null;

		/*
		 * Loop in case a transient error happens. Normally the loop exits during the first iteration.
		 */
		Exception lastException = null;
		// Redo passes.
		for (int redo = -1; success == false && redo < ProxyFactoryAbstract.getRedoRetry(); redo++) {
			
			// Log and wait.
			if (redo != -1) {
				//Sleep for a random time before redoing the transaction
				long randomNo = getRandomInteger(); 
			
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redo + 1) + " times.(" + randomNo + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					Thread.sleep(randomNo);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}
			}
			
			//Retry up to MAX_RETRY times on 0501/0502 or transient database errors
			for (int retry = 0; success == false && retry < MAX_RETRY; retry++) {
				try {
					//========= Implementation of Request start =========
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					// Repairs the transaction objects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					//Call the server
					com.allevia.plantops.common.dataobjects.DCarrier tmpRet = null;
					// Calls the server.
					tmpRet = port.startAtStepAtResource(
													id, routeId, stepId, wipStepId, stepSequence, isRelative, timestamp, remark, cycleNumber, trxInfo);
					// Repairs the response.
					Object changedFix3 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(tmpRet);
					// Keeps the result only if both values are non-null.
					if (tmpRet!=null && changedFix3!=null) {
						__return_value = tmpRet.getClass().cast(changedFix3);
					} else {
						__return_value = null;
					} 
					//========= Implementation of Request end =========
					success = true;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ee) {
					// Unwraps the fault.
					AlleviaServerException soapMsg = ee.getFaultInfo();
				    lastException = soapMsg;
				    // Its message id.
				    String msgId = soapMsg.getDError().getMessageId();
				    if (msgId == null) {
				    	msgId = "";
				    }
				    // Retryable ids.
				    if (msgId.equalsIgnoreCase("0501") ||
				    	msgId.equalsIgnoreCase("0502")) {
						// Logs the retry.
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(soapMsg, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " time(s)." );
						} else {
							EventLog.logException(soapMsg, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								// The final pass throws.
								throw soapMsg;
							}										
						}
				    } else {
					    //This will throw the same SOAP Exception as is
					    throw soapMsg;
				    }
				} catch (Exception ex) {
					// Records other exceptions.
					lastException = ex;
					String rollbackMsg = ex.getMessage();
					if (rollbackMsg == null) {
						rollbackMsg = "";
					} else {
						rollbackMsg = rollbackMsg.toUpperCase(); 
					}
					// Marker test.
					if (rollbackMsg.indexOf("DATABASE DEAD LOCK") >= 0 ||
						rollbackMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
						rollbackMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						// Logs the retry.
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(ex, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " times." );
						} else {
							EventLog.logException(ex, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								// The final pass rethrows.
								throw ex;
							}
						}						
					} else {
						// Immediate rethrow.
						throw ex;
					}
				}
			}
		}
	// The repaired carrier.
	return __return_value; 
 }
    /**
     * Forwards startAtStepAtWorkCenter with route and step names and a relative flag, using the
     * same loops as restart.
     */
    @Override
    public DCarrier startAtStepAtWorkCenter ( long id,  String routeName,  String stepName,  boolean isRelative,  DTimestamp timestamp,  String remark,  short cycleNumber,  DTrxInfo trxInfo ) throws AlleviaServerException 
    {
        // Refuses when not logged in.
        if(loggedIn == false)
        {
    	    throw new RuntimeException("Not logged in"); 
        }
	    
        // Success flag.
        boolean success = false;
		com.allevia.plantops.common.dataobjects.DCarrier __return_value = null;

		/*
		 * Loop in case a transient error happens. Normally the loop exits during the first iteration.
		 */
		Exception lastException = null;
		// Redo passes.
		for (int redo = -1; success == false && redo < ProxyFactoryAbstract.getRedoRetry(); redo++) {
			
			// Log and wait.
			if (redo != -1) {
				//Sleep for a random time before redoing the transaction
				long randomNo = getRandomInteger(); 
			
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redo + 1) + " times.(" + randomNo + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				
				try {
					Thread.sleep(randomNo);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				}
			}
			
			//Retry up to MAX_RETRY times on 0501/0502 or transient database errors
			for (int retry = 0; success == false && retry < MAX_RETRY; retry++) {
				try {
					//========= Implementation of Request start =========
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					// Repairs the transaction objects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					//Call the server
					com.allevia.plantops.common.dataobjects.DCarrier tmpRet = null;
					// Calls the server.
					tmpRet = port.startAtStepAtWorkCenter(
													id, routeName, stepName, isRelative, timestamp, remark, cycleNumber, trxInfo);
					// Repairs the response.
					Object changedFix3 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(tmpRet);
					// Keeps the result only if both values are non-null.
					if (tmpRet!=null && changedFix3!=null) {
						__return_value = tmpRet.getClass().cast(changedFix3);
					} else {
						__return_value = null;
					} 
					//========= Implementation of Request end =========
					success = true;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException ee) {
					// Unwraps the fault.
					AlleviaServerException soapMsg = ee.getFaultInfo();
				    lastException = soapMsg;
				    // Its message id.
				    String msgId = soapMsg.getDError().getMessageId();
				    if (msgId == null) {
				    	msgId = "";
				    }
				    // Retryable ids.
				    if (msgId.equalsIgnoreCase("0501") ||
				    	msgId.equalsIgnoreCase("0502")) {
						// Logs the retry.
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(soapMsg, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " time(s)." );
						} else {
							EventLog.logException(soapMsg, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								// The final pass throws.
								throw soapMsg;
							}										
						}
				    } else {
					    //This will throw the same SOAP Exception as is
					    throw soapMsg;
				    }
				} catch (Exception ex) {
					// Records other exceptions.
					lastException = ex;
					String rollbackMsg = ex.getMessage();
					if (rollbackMsg == null) {
						rollbackMsg = "";
					} else {
						rollbackMsg = rollbackMsg.toUpperCase(); 
					}
					// Marker test.
					if (rollbackMsg.indexOf("DATABASE DEAD LOCK") >= 0 ||
						rollbackMsg.indexOf("DATABASE TIMED OUT") >= 0 ||
						rollbackMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						// Logs the retry.
						if (retry < (MAX_RETRY - 1)) {
							EventLog.logException(ex, 
									this, 
									". Please ignore this error. This transaction is being re-executed " +
									(retry + 1) + " times." );
						} else {
							EventLog.logException(ex, 
									this, 
									". All retries have failed for this transaction.." );
							//Throw the exception if there are no more redo retry
							if (redo + 1 == ProxyFactoryAbstract.getRedoRetry()) {
								// The final pass rethrows.
								throw ex;
							}
						}						
					} else {
						// Immediate rethrow.
						throw ex;
					}
				}
			}
		}
	// The repaired carrier.
	return __return_value; 
 }
  /**
   * Starts a route for the given Carrier.
   *
   * @param siteId ID (internal) of site the logged in user belongs to.
   * @param carrierId ID of the Carrier whose route needs to be started.
   * @param setCarrierPlanReady indicates if the carrier's plan must be set to ready.
   * @param timeStamp the date and time of the transaction
   * @param trxId identifier used to associate multiple transactions.
   * @param activityOpCode defines operation code
   * @param transInfo information for current transaction.
   * @return the carrier returned by the service.
   */
  @Override
  public DCarrier startRoute(
      long siteId,
      String carrierId,
      boolean setCarrierPlanReady,
      DTimestamp timeStamp,
      String trxId,
      short activityOpCode,
      DTrxInfo transInfo)
      throws AlleviaServerException {
    // check if user is logged in
    if (!loggedIn) {
      // The refusal is unchecked, so it is not a AlleviaServerException and the retry logic never
      // sees it.
      throw new RuntimeException("Not logged in");
    }

    // set once the call has succeeded
    boolean exit = false;
    // A one-element array used as a mutable holder for the last failure. The redo log reads slot
    // 0, and every catch overwrites it.
    final Exception[] myE = new Exception[] {null};
    // Reused for each log text in turn.
    String exceptionMsg = null;
    // The repaired carrier, or null.
    DCarrier returnObject = null;

    // With getRedoRetry() at 2, i takes -1, 0 and 1, giving up to twelve calls with MAX_RETRY at
    // 4.
    for (int i = -1;
        !exit && (i < ProxyFactoryAbstract.getRedoRetry());
        i++) { // outer for loop, for redo retry
      // Only passes after the first wait and log.
      if (i != -1) {
        // try to redo retry in case of intermittent DeadLock or TimeOut or IllegalStateException
        // exception
        // get a random number between the min and max elapse retry time
        long retryElapseTime = getRandomInteger();

        // Example text for the second redo pass with a 250 ms wait and a limit of 2: ' Please
        // ignore this error. This transaction is redo retry 2 times.(250,2)'.
        exceptionMsg =
            " Please ignore this error. This transaction is redo retry "
                + (i + 1)
                + " times.("
                + retryElapseTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")";
        // The failure that caused the redo is logged with that text.
        EventLog.logException(myE[0], this, exceptionMsg);

        // wait before redo
        try {
          // Sleeps for the drawn interval.
          Thread.sleep(retryElapseTime);
        } catch (final InterruptedException e) {
          // should not too worry about this one as it just interrupted between sleeping.
          e.printStackTrace();
        }
      }

      // Up to MAX_RETRY attempts, stopped by exit.
      for (int j = 0;
          !exit && (j < MAX_RETRY);
          j++) { // inner for loop, for original retry or literal database call
        try {
          // Repairs the transaction objects before every attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(transInfo);

          // The port response is kept in a local until it has been repaired.
          DCarrier rval =
              port.startRoute(
                  siteId,
                  carrierId,
                  setCarrierPlanReady,
                  timeStamp,
                  trxId,
                  activityOpCode,
                  transInfo);

          // Repairs the response for the client.
          Object mask = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rval);
          // Null when either value is null; otherwise cast to the response's runtime class.
          returnObject = rval == null || mask == null ? null : rval.getClass().cast(mask);
          // Ends both loops.
          exit = true;
        } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {

          // The server's own AlleviaServerException is unwrapped from the SOAP fault. This
          // unwrapped exception is what gets logged and rethrown, never the wrapper.
          com.allevia.plantops.common.exceptions.AlleviaServerException localBean =
              e.getFaultInfo();

          // Read before storing, but the order makes no difference: the store happens before any
          // throw.
          String eMsg = localBean.getDError().getMessageId();
          // Saved for the next redo log.
          myE[0] = localBean;

          if (eMsg == null) {
            eMsg = "";
          }
          // Any id other than 0501 or 0502, including a null turned empty, is thrown at once.
          if (!(eMsg.equalsIgnoreCase("0501") || eMsg.equalsIgnoreCase("0502"))) {
            throw localBean;
          } else {
            // Attempts 0 to 2 log with counts 1 to 3.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " time(s).";
              // Logs the re-execution.
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              // Logs that the pass is exhausted.
              EventLog.logException(myE[0], this, exceptionMsg);

              // On earlier passes control simply leaves the attempt loop because j reaches
              // MAX_RETRY.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw localBean;
              }
            }
          }
        } catch (Exception e) {
          // This catch comes after the fault catch, so a carrierhandling AlleviaServerException
          // never reaches it. It takes every other checked and unchecked exception from the calls
          // above, including those from the prepare steps.
          myE[0] = e;

          // A null message becomes empty; otherwise it is uppercased.
          final String expMsg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
          // For example, 'Caused by java.lang.IllegalStateException' matches the third marker.
          if (expMsg.indexOf("DATABASE DEAD LOCK") >= 0
              || expMsg.indexOf("DATABASE TIMED OUT") >= 0
              || expMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")
                  >= 0) { // Check to see that it is an exception that should be retried.
            // Logs and loops while attempts remain.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times of exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " times.";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              EventLog.logException(myE[0], this, exceptionMsg);

              // On the final pass this rethrows; otherwise the redo loop continues.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw e;
              }
            }
          } else {
            // All other exceptions should be thrown on back to the client.
            throw e;
          }
        }
      }
    }

    // The repaired carrier.
    return returnObject;
  }
  /**
   * Transfers a quantity of the given lot to the specified Carrier.
   *
   * @param siteId ID (internal) of site the logged in user belongs to.
   * @param lot Lot for which the quantity needs to be transferred.
   * @param quantity The Quantity of the Lot that needs to be transferred to the specified Carrier
   * @param timeStamp the date and time of the transaction
   * @param trxId identifier used to associate multiple transactions.
   * @param activityOpCode defines operation code
   * @param transInfo information for current transaction.
   * @return the carrier returned by the service.
   */
  @Override
  public DCarrier transferLotQuantity(
      long siteId,
      DLiteLot lot,
      BigDecimal quantity,
      DTimestamp timeStamp,
      String trxId,
      short activityOpCode,
      DTrxInfo transInfo)
      throws AlleviaServerException {
    // check if user is logged in
    if (!loggedIn) {
      // transferLotQuantity refuses unchecked when not logged in. It repairs the lot as well as
      // the transaction objects before each attempt, and sends the quantity as given.
      throw new RuntimeException("Not logged in");
    }

    // set once the call has succeeded
    boolean exit = false;
    // Holder for the last failure.
    final Exception[] myE = new Exception[] {null};
    String exceptionMsg = null;
    DCarrier returnObject = null;

    // Redo passes.
    for (int i = -1;
        !exit && (i < ProxyFactoryAbstract.getRedoRetry());
        i++) { // outer for loop, for redo retry
      // Log and wait between passes.
      if (i != -1) {
        // try to redo retry in case of intermittent DeadLock or TimeOut or IllegalStateException
        // exception
        // get a random number between the min and max elapse retry time
        long retryElapseTime = getRandomInteger();

        exceptionMsg =
            " Please ignore this error. This transaction is redo retry "
                + (i + 1)
                + " times.("
                + retryElapseTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")";
        // Logs the failure that triggered the redo.
        EventLog.logException(myE[0], this, exceptionMsg);

        // wait before redo
        try {
          // Sleeps.
          Thread.sleep(retryElapseTime);
        } catch (final InterruptedException e) {
          // should not too worry about this one as it just interrupted between sleeping.
          e.printStackTrace();
        }
      }

      // Attempts.
      for (int j = 0;
          !exit && (j < MAX_RETRY);
          j++) { // inner for loop, for original retry or literal database call
        try {
          // The lot is repaired first on each attempt.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(lot);

          // Then the timestamp and the transaction info.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(transInfo);

          // Calls the server.
          DCarrier rval =
              port.transferLotQuantity(
                  siteId, lot, quantity, timeStamp, trxId, activityOpCode, transInfo);

          // Repairs the response.
          Object mask = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rval);
          // Null-safe cast back.
          returnObject = rval == null || mask == null ? null : rval.getClass().cast(mask);
          // Ends both loops.
          exit = true;
        } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {

          com.allevia.plantops.common.exceptions.AlleviaServerException localBean =
              e.getFaultInfo();

          // The message id of the unwrapped fault.
          String eMsg = localBean.getDError().getMessageId();
          // Saved for logging.
          myE[0] = localBean;

          if (eMsg == null) {
            eMsg = "";
          }
          // Non-retryable ids are thrown at once.
          if (!(eMsg.equalsIgnoreCase("0501") || eMsg.equalsIgnoreCase("0502"))) {
            throw localBean;
          } else {
            // Logs the retry.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " time(s).";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              // Pass exhausted.
              EventLog.logException(myE[0], this, exceptionMsg);

              // The final pass throws.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw localBean;
              }
            }
          }
        } catch (Exception e) {
          // Records other exceptions.
          myE[0] = e;

          // Null-safe uppercase.
          final String expMsg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
          // Marker test.
          if (expMsg.indexOf("DATABASE DEAD LOCK") >= 0
              || expMsg.indexOf("DATABASE TIMED OUT") >= 0
              || expMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")
                  >= 0) { // Check to see that it is an exception that should be retried.
            // Logs the retry.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times of exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " times.";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              EventLog.logException(myE[0], this, exceptionMsg);

              // The final pass rethrows.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw e;
              }
            }
          } else {
            // All other exceptions should be thrown on back to the client.
            throw e;
          }
        }
      }
    }

    // The repaired carrier.
    return returnObject;
  }
  /**
   * Transfers the given lots to the specified Carrier.
   *
   * @param siteId ID (internal) of site the logged in user belongs to.
   * @param lotIDList An array of the IDs of the Lots that are transferred to the Carrier
   * @param timeStamp the date and time of the transaction
   * @param trxId identifier used to associate multiple transactions.
   * @param activityOpCode defines operation code
   * @param transInfo information for current transaction.
   * @return the carrier returned by the service.
   */
  @Override
  public DCarrier transferLots(
      long siteId,
      long[] lotIDList,
      DTimestamp timeStamp,
      String trxId,
      short activityOpCode,
      DTrxInfo transInfo)
      throws AlleviaServerException {
    // check if user is logged in
    if (!loggedIn) {
      // transferLots refuses unchecked when not logged in. It repairs and reassigns the lot id
      // array before each attempt and sends long[0] for a null array.
      throw new RuntimeException("Not logged in");
    }

    // set once the call has succeeded
    boolean exit = false;
    // Holder for the last failure.
    final Exception[] myE = new Exception[] {null};
    String exceptionMsg = null;
    DCarrier returnObject = null;

    // Redo passes.
    for (int i = -1;
        !exit && (i < ProxyFactoryAbstract.getRedoRetry());
        i++) { // outer for loop, for redo retry
      // Log and wait.
      if (i != -1) {
        // try to redo retry in case of intermittent DeadLock or TimeOut or IllegalStateException
        // exception
        // get a random number between the min and max elapse retry time
        long retryElapseTime = getRandomInteger();

        exceptionMsg =
            " Please ignore this error. This transaction is redo retry "
                + (i + 1)
                + " times.("
                + retryElapseTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")";
        // Logs the failure.
        EventLog.logException(myE[0], this, exceptionMsg);

        // wait before redo
        try {
          // Sleeps.
          Thread.sleep(retryElapseTime);
        } catch (final InterruptedException e) {
          // should not too worry about this one as it just interrupted between sleeping.
          e.printStackTrace();
        }
      }

      // Attempts.
      for (int j = 0;
          !exit && (j < MAX_RETRY);
          j++) { // inner for loop, for original retry or literal database call
        try {
          // mask first holds the repaired array, then later the repaired response.
          Object mask = FixArrayWithNullElement.fixObjectArraysAttributesForServer(lotIDList);
          // A null array or a null repair gives an empty array; otherwise the cast array replaces
          // the parameter for later attempts.
          lotIDList =
              lotIDList == null || mask == null ? new long[0] : lotIDList.getClass().cast(mask);
          // Repairs the transaction objects.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(transInfo);

          // Calls the server.
          DCarrier rval =
              port.transferLots(siteId, lotIDList, timeStamp, trxId, activityOpCode, transInfo);

          // Repairs the response.
          mask = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rval);
          // Null-safe cast back.
          returnObject = rval == null || mask == null ? null : rval.getClass().cast(mask);
          // Ends both loops.
          exit = true;
        } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {

          com.allevia.plantops.common.exceptions.AlleviaServerException localBean =
              e.getFaultInfo();

          // Message id.
          String eMsg = localBean.getDError().getMessageId();
          // Saved for logging.
          myE[0] = localBean;

          if (eMsg == null) {
            eMsg = "";
          }
          // Non-retryable ids are thrown.
          if (!(eMsg.equalsIgnoreCase("0501") || eMsg.equalsIgnoreCase("0502"))) {
            throw localBean;
          } else {
            // Logs the retry.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " time(s).";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              // Pass exhausted.
              EventLog.logException(myE[0], this, exceptionMsg);

              // The final pass throws.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw localBean;
              }
            }
          }
        } catch (Exception e) {
          // Records other exceptions.
          myE[0] = e;

          // Null-safe uppercase.
          final String expMsg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
          // Marker test.
          if (expMsg.indexOf("DATABASE DEAD LOCK") >= 0
              || expMsg.indexOf("DATABASE TIMED OUT") >= 0
              || expMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")
                  >= 0) { // Check to see that it is an exception that should be retried.
            // Logs the retry.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times of exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " times.";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              EventLog.logException(myE[0], this, exceptionMsg);

              // The final pass rethrows.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw e;
              }
            }
          } else {
            // All other exceptions should be thrown on back to the client.
            throw e;
          }
        }
      }
    }

    // The repaired carrier.
    return returnObject;
  }
  /**
   * Transfers all listed lots to the specified Carrier.
   *
   * @param siteId ID (internal) of site the logged in user belongs to.
   * @param lotDataList An array of the lots that need to be transferred to the specified Carrier.
   * @param timeStamp the date and time of the transaction
   * @param trxId identifier used to associate multiple transactions.
   * @param activityOpCode defines operation code
   * @param transInfo information for current transaction.
   * @return the carrier returned by the service.
   */
  @Override
  public DCarrier transferLots2(
      long siteId,
      DLiteLot[] lotDataList,
      DTimestamp timeStamp,
      String trxId,
      short activityOpCode,
      DTrxInfo transInfo)
      throws AlleviaServerException {
    // check if user is logged in
    if (!loggedIn) {
      // transferLots2 refuses unchecked when not logged in. Its array holds DLiteLot objects
      // rather than ids, and a null array is sent as new DLiteLot[0].
      throw new RuntimeException("Not logged in");
    }

    // set once the call has succeeded
    boolean exit = false;
    // Holder for the last failure.
    final Exception[] myE = new Exception[] {null};
    String exceptionMsg = null;
    DCarrier returnObject = null;

    // Redo passes.
    for (int i = -1;
        !exit && (i < ProxyFactoryAbstract.getRedoRetry());
        i++) { // outer for loop, for redo retry
      // Log and wait.
      if (i != -1) {
        // try to redo retry in case of intermittent DeadLock or TimeOut or IllegalStateException
        // exception
        // get a random number between the min and max elapse retry time
        long retryElapseTime = getRandomInteger();

        exceptionMsg =
            " Please ignore this error. This transaction is redo retry "
                + (i + 1)
                + " times.("
                + retryElapseTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")";
        // Logs the failure.
        EventLog.logException(myE[0], this, exceptionMsg);

        // wait before redo
        try {
          // Sleeps.
          Thread.sleep(retryElapseTime);
        } catch (final InterruptedException e) {
          // should not too worry about this one as it just interrupted between sleeping.
          e.printStackTrace();
        }
      }

      // Attempts.
      for (int j = 0;
          !exit && (j < MAX_RETRY);
          j++) { // inner for loop, for original retry or literal database call
        try {
          // Repairs the lot array.
          Object mask = FixArrayWithNullElement.fixObjectArraysAttributesForServer(lotDataList);
          // An empty DLiteLot array stands in for a null array or a null repair; otherwise the
          // repaired array replaces the parameter.
          lotDataList =
              lotDataList == null || mask == null
                  ? new DLiteLot[0]
                  : lotDataList.getClass().cast(mask);

          // Repairs the transaction objects.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(transInfo);

          // Calls the server.
          DCarrier rval =
              port.transferLots2(siteId, lotDataList, timeStamp, trxId, activityOpCode, transInfo);

          // Repairs the response.
          mask = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rval);
          // Null-safe cast back.
          returnObject = rval == null || mask == null ? null : rval.getClass().cast(mask);
          // Ends both loops.
          exit = true;
        } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {

          com.allevia.plantops.common.exceptions.AlleviaServerException localBean =
              e.getFaultInfo();

          // Message id.
          String eMsg = localBean.getDError().getMessageId();
          // Saved for logging.
          myE[0] = localBean;

          if (eMsg == null) {
            eMsg = "";
          }
          // Non-retryable ids are thrown.
          if (!(eMsg.equalsIgnoreCase("0501") || eMsg.equalsIgnoreCase("0502"))) {
            throw localBean;
          } else {
            // Logs the retry.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " time(s).";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              // Pass exhausted.
              EventLog.logException(myE[0], this, exceptionMsg);

              // The final pass throws.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw localBean;
              }
            }
          }
        } catch (Exception e) {
          // Records other exceptions.
          myE[0] = e;

          // Null-safe uppercase.
          final String expMsg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
          // Marker test.
          if (expMsg.indexOf("DATABASE DEAD LOCK") >= 0
              || expMsg.indexOf("DATABASE TIMED OUT") >= 0
              || expMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")
                  >= 0) { // Check to see that it is an exception that should be retried.
            // Logs the retry.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times of exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " times.";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              EventLog.logException(myE[0], this, exceptionMsg);

              // The final pass rethrows.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw e;
              }
            }
          } else {
            // All other exceptions should be thrown on back to the client.
            throw e;
          }
        }
      }
    }

    // The repaired carrier.
    return returnObject;
  }
  /**
   * Forwards transferSublots. Its id array, named lotIDList here, is repaired and reassigned as in
   * transferLots, and the retries follow the same flag-and-holder scheme.
   */
  @Override
  public DCarrier transferSublots(
      long siteId,
      long[] lotIDList,
      DTimestamp timeStamp,
      String trxId,
      short activityOpCode,
      DTrxInfo transInfo)
      throws AlleviaServerException {
    // check if user is logged in
    if (!loggedIn) {
      // Unchecked refusal when not logged in.
      throw new RuntimeException("Not logged in");
    }

    // set once the call has succeeded
    boolean exit = false;
    // Holder for the last failure.
    final Exception[] myE = new Exception[] {null};
    String exceptionMsg = null;
    DCarrier returnObject = null;

    // Redo passes.
    for (int i = -1;
        !exit && (i < ProxyFactoryAbstract.getRedoRetry());
        i++) { // outer for loop, for redo retry
      // Log and wait.
      if (i != -1) {
        // try to redo retry in case of intermittent DeadLock or TimeOut or IllegalStateException
        // exception
        // get a random number between the min and max elapse retry time
        long retryElapseTime = getRandomInteger();

        exceptionMsg =
            " Please ignore this error. This transaction is redo retry "
                + (i + 1)
                + " times.("
                + retryElapseTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")";
        // Logs the failure.
        EventLog.logException(myE[0], this, exceptionMsg);

        // wait before redo
        try {
          // Sleeps.
          Thread.sleep(retryElapseTime);
        } catch (final InterruptedException e) {
          // should not too worry about this one as it just interrupted between sleeping.
          e.printStackTrace();
        }
      }

      // Attempts.
      for (int j = 0;
          !exit && (j < MAX_RETRY);
          j++) { // inner for loop, for original retry or literal database call
        try {
          // Repairs the array.
          Object mask = FixArrayWithNullElement.fixObjectArraysAttributesForServer(lotIDList);
          // Falls back to an empty array.
          lotIDList =
              lotIDList == null || mask == null ? new long[0] : lotIDList.getClass().cast(mask);

          // Repairs the transaction objects.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(transInfo);

          // Calls the server.
          DCarrier rval =
              port.transferSublots(siteId, lotIDList, timeStamp, trxId, activityOpCode, transInfo);

          // Repairs the response.
          mask = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rval);
          // Null-safe cast back.
          returnObject = rval == null || mask == null ? null : rval.getClass().cast(mask);
          // Ends both loops.
          exit = true;
        } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {

          com.allevia.plantops.common.exceptions.AlleviaServerException localBean =
              e.getFaultInfo();

          // Message id.
          String eMsg = localBean.getDError().getMessageId();
          // Saved for logging.
          myE[0] = localBean;

          if (eMsg == null) {
            eMsg = "";
          }
          // Non-retryable ids are thrown.
          if (!(eMsg.equalsIgnoreCase("0501") || eMsg.equalsIgnoreCase("0502"))) {
            throw localBean;
          } else {
            // Logs the retry.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " time(s).";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              // Pass exhausted.
              EventLog.logException(myE[0], this, exceptionMsg);

              // The final pass throws.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw localBean;
              }
            }
          }
        } catch (Exception e) {
          // Records other exceptions.
          myE[0] = e;

          // Null-safe uppercase.
          final String expMsg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
          // Marker test.
          if (expMsg.indexOf("DATABASE DEAD LOCK") >= 0
              || expMsg.indexOf("DATABASE TIMED OUT") >= 0
              || expMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")
                  >= 0) { // Check to see that it is an exception that should be retried.
            // Logs the retry.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times of exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " times.";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              EventLog.logException(myE[0], this, exceptionMsg);

              // The final pass rethrows.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw e;
              }
            }
          } else {
            // All other exceptions should be thrown on back to the client.
            throw e;
          }
        }
      }
    }

    // The repaired carrier.
    return returnObject;
  }
  /**
   * Forwards transferUnits with an inventory id array, repaired and reassigned as in transferLots,
   * under the same retry scheme.
   */
  @Override
  public DCarrier transferUnits(
      long siteId,
      long[] inventoryIDList,
      DTimestamp timestamp,
      String trxId,
      short activityOpCode,
      DTrxInfo transInfo)
      throws AlleviaServerException {
    // check if user is logged in
    if (!loggedIn) {
      // Unchecked refusal when not logged in.
      throw new RuntimeException("Not logged in");
    }

    // set once the call has succeeded
    boolean exit = false;
    // Holder for the last failure.
    final Exception[] myE = new Exception[] {null};
    String exceptionMsg = null;
    DCarrier returnObject = null;

    // Redo passes.
    for (int i = -1;
        !exit && (i < ProxyFactoryAbstract.getRedoRetry());
        i++) { // outer for loop, for redo retry
      // Log and wait.
      if (i != -1) {
        // try to redo retry in case of intermittent DeadLock or TimeOut or IllegalStateException
        // exception
        // get a random number between the min and max elapse retry time
        long retryElapseTime = getRandomInteger();

        exceptionMsg =
            " Please ignore this error. This transaction is redo retry "
                + (i + 1)
                + " times.("
                + retryElapseTime
                + ","
                + ProxyFactoryAbstract.getRedoRetry()
                + ")";
        // Logs the failure.
        EventLog.logException(myE[0], this, exceptionMsg);

        // wait before redo
        try {
          // Sleeps.
          Thread.sleep(retryElapseTime);
        } catch (final InterruptedException e) {
          // should not too worry about this one as it just interrupted between sleeping.
          e.printStackTrace();
        }
      }

      // Attempts.
      for (int j = 0;
          !exit && (j < MAX_RETRY);
          j++) { // inner for loop, for original retry or literal database call
        try {
          // Repairs the inventory id array.
          Object mask = FixArrayWithNullElement.fixObjectArraysAttributesForServer(inventoryIDList);
          // A null array or a null repair is sent as long[0].
          inventoryIDList =
              inventoryIDList == null || mask == null
                  ? new long[0]
                  : inventoryIDList.getClass().cast(mask);

          // Repairs the transaction objects.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(transInfo);

          // Calls the server.
          DCarrier rval =
              port.transferUnits(siteId, inventoryIDList, timestamp, trxId, activityOpCode, transInfo);

          // Repairs the response.
          mask = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rval);
          // Null-safe cast back.
          returnObject = rval == null || mask == null ? null : rval.getClass().cast(mask);
          // Ends both loops.
          exit = true;
        } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {

          com.allevia.plantops.common.exceptions.AlleviaServerException localBean =
              e.getFaultInfo();

          // Message id.
          String eMsg = localBean.getDError().getMessageId();
          // Saved for logging.
          myE[0] = localBean;

          if (eMsg == null) {
            eMsg = "";
          }
          // Non-retryable ids are thrown.
          if (!(eMsg.equalsIgnoreCase("0501") || eMsg.equalsIgnoreCase("0502"))) {
            throw localBean;
          } else {
            // Logs the retry.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " time(s).";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              // Pass exhausted.
              EventLog.logException(myE[0], this, exceptionMsg);

              // The final pass throws.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw localBean;
              }
            }
          }
        } catch (Exception e) {
          // Records other exceptions.
          myE[0] = e;

          // Null-safe uppercase.
          final String expMsg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
          // Marker test.
          if (expMsg.indexOf("DATABASE DEAD LOCK") >= 0
              || expMsg.indexOf("DATABASE TIMED OUT") >= 0
              || expMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")
                  >= 0) { // Check to see that it is an exception that should be retried.
            // Logs the retry.
            if (j < (MAX_RETRY - 1)) {
              // only log MAX_RETRY-1 times of exception
              exceptionMsg =
                  ". Please ignore this error. This transaction is being re-executed "
                      + (j + 1)
                      + " times.";
              EventLog.logException(myE[0], this, exceptionMsg);
            } else {
              // The last retry fails...
              exceptionMsg = ". All retries have failed for this transaction..";
              EventLog.logException(myE[0], this, exceptionMsg);

              // The final pass rethrows.
              if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                // If it is already the last redo retry, pass the error through to the client.
                throw e;
              }
            }
          } else {
            // All other exceptions should be thrown on back to the client.
            throw e;
          }
        }
      }
    }

    // The repaired carrier.
    return returnObject;
  }
  /**
   * Returns a wait time drawn uniformly from the closed range between the configured minimum and
   * maximum elapse retry times. The bounds are read on every call, and every call creates a new
   * Random.
   */
  private static long getRandomInteger() {
    // get the min random number
    long start = ProxyFactoryAbstract.getMinElapseRetryTime();
    // get the max random number
    long end = ProxyFactoryAbstract.getMaxElapseRetryTime();

    // get a random number

    Random rand = new Random();
    // Rejects an inverted range. Every caller reaches this outside its try block, so the exception
    // leaves the calling operation.
    if (start > end) throw new IllegalArgumentException("Start cannot exceed End.");
    // get the range
    long range = end - start + 1;
    // compute a fraction of the range, 0 <= frac < range
    long fraction = (long) (range * rand.nextDouble());
    // The fraction is range × nextDouble truncated, which lies between 0 and range - 1, so the sum
    // lies between start and end inclusive. Example: start 100 and end 500 give range 401;
    // nextDouble 0.5 gives fraction 200 and a result of 300. With start equal to end, the range is
    // 1 and the result is always start.
    long randomNumber = (fraction + start);

    // Callers pass this value straight to Thread.sleep, so it is a duration in milliseconds.
    return randomNumber;
  }
}
