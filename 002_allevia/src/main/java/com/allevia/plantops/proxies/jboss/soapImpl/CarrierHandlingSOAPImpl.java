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

/**
 * SOAP client for the carrier handling service. Each operation wraps one port call in two nested
 * retry loops and rethrows only after every attempt has failed.
 */
public class CarrierHandlingSOAPImpl implements CarrierHandling, IServiceSOAPImpl {

	private String url;
	private boolean loggedIn = false;
	private BindingProvider stub;
	private com.allevia.plantops.common.services.carrierhandling.CarrierHandling port;
	/**
	 * Inner attempts per redo pass. The inner loop tries the call at most this many times before
	 * giving up on the pass.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * Matched as substrings of the upper-cased exception message, so the casing of the server text
	 * does not matter.
	 */
	protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
	protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
	/**
	 * Matching this text also makes the call retryable, in the same way as the two database
	 * failures.
	 */
	protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

	/**
	 * The URL is only stored here. It is parsed and connected in _login, so a malformed URL fails
	 * there and not at construction.
	 */
	public CarrierHandlingSOAPImpl(String url) throws Exception {
		this.url = url;
	}

	@Override
	public void _login(String userId, String password) throws Exception {
		// A new service and port are built on every login, so logging in again replaces both the
		// port and its credentials.
		URL url1 = new URL(this.url);
		CarrierHandlingBeanService serviceCarrierHandlingBean = new CarrierHandlingBeanService(url1);
		port = serviceCarrierHandlingBean.getCarrierHandlingBeanPort();
		stub = (BindingProvider) port;
		// Credentials go into the request context of the binding, so every later call on this port
		// sends them.
		stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, userId);
		stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);

		loggedIn = true;
	}

	@Override
	public void _logout() throws Exception {
		// Only the stub reference is dropped. The operations check loggedIn, so after this they
		// throw before touching the port.
		stub = null;
		loggedIn = false;

	}

	@Override
	public DCarrier addBoxToCarrier(long carrierId, long boxId, DTimestamp trxTimestamp, String description,
			short numOperations, DTrxInfo trxInfo) throws AlleviaServerException {
		// The port is created only by _login, so this check keeps every call from running on an
		// unset port.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		DCarrier result = null;

		boolean redo = true;
		Exception lastFailure = null;

		// The loop starts at -1 so the first pass runs without sleeping. It makes getRedoRetry()+1
		// passes in all, with i from -1 to getRedoRetry()-1. For example, with getRedoRetry() of 2
		// there are 3 passes, 2 sleeps and up to 12 port calls.
		for (int i = -1; (redo == true) && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {
			if (i != -1) {
				// A randomized pause between redo passes spreads out clients that failed together.
				// The preceding failure is logged with the pass number and the pause length.
				long sleepTime = CarrierHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(
						lastFailure,
						this,
						" Please ignore this error. This transaction is redo retry " + (i + 1)
								+ " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					// An interrupt is swallowed here, and the next redo pass still runs.
					ie.printStackTrace();
				}
			}

			boolean success = false;

			// success and redo are set together on a good call. That ends both loops, and neither
			// is set anywhere else.
			for (int j = 0; (success == false) && (j < MAX_RETRY); j++) {
				try {
					// These run inside the attempt loop, so they are applied again before every
					// retry of the same request.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.addBoxToCarrier(carrierId, boxId, trxTimestamp, description, numOperations,
							trxInfo);
					Object returnValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// If the client-side fix yields null, the method returns null even though the
					// server sent a carrier.
					result = (result != null && returnValue != null) ? (DCarrier) result.getClass().cast(returnValue) : null;
					success = true;
					redo = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException de) {
					AlleviaServerException dse = de.getFaultInfo();
					lastFailure = dse;

					String msgId = dse.getDError().getMessageId();
					// A null id is treated as empty, so it never matches and the fault is rethrown
					// at once.
					if (msgId == null) {
						msgId = "";
					}
					// Only these two message ids are retried. Every other server fault leaves on
					// the first attempt.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {

						// On attempts 0 to MAX_RETRY-2 the same request is sent again right away,
						// with no pause.
						if (j < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");

							// With getRedoRetry() of 0 there is only the i = -1 pass, so this test
							// is already true there and the fault is thrown after the first 4
							// attempts.
							if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) // last redo attempt
							{
								throw dse;
							} else {
								// Leaving the attempt loop without success starts the next redo
								// pass. That pass sleeps first and then makes 4 new attempts.
								break; // exit retry loop
							}
						}
					}

					// If the exception is of a type that cannot be retried,
					// immediately rethrow the exception
					throw dse;
				} catch (Exception e) {
					lastFailure = e;

					// A null message is treated as empty, so the exception is not retryable and is
					// rethrown at once.
					String eMsg = e.getMessage();
					if (eMsg == null) {
						eMsg = "";
					} else {
						eMsg = eMsg.toUpperCase();
					}

					// The message is tested for substrings, so wrapped exceptions whose text
					// contains these markers are retried as well.
					if ((eMsg.indexOf(CarrierHandlingSOAPImpl.DB_DEADLOCK_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.DB_TIMEDOUT_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.

							EventLog.logException(e, this, ". All retries have failed for this transaction..");

							// On the last redo pass the failure is rethrown. Earlier passes break
							// out and go on to the next pass.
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

		// Reached only after a successful call, because the last pass either succeeds or throws.
		return result;

	}

	/**
	 * Same retry scheme as addBoxToCarrier: getRedoRetry()+1 redo passes of up to MAX_RETRY
	 * attempts each.
	 */
	@Override
	public DCarrier addCarrierToCarrier(long carrierId, long carrierToAddId, String sourceContainerId,
			DTimestamp trxTimestamp, String description, short numOperations, DTrxInfo trxInfo)
					throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		DCarrier result = null;

		boolean redo = true;
		Exception lastFailure = null;

		// The first pass at i = -1 does not sleep. Each later pass sleeps for a random time before
		// its attempts.
		for (int i = -1; (redo == true) && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {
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
					ie.printStackTrace();
				}
			}

			boolean success = false;

			for (int j = 0; (success == false) && (j < MAX_RETRY); j++) {
				try {
					// These are applied again on every attempt, before the request is resent.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.addCarrierToCarrier(carrierId, carrierToAddId, sourceContainerId,
							trxTimestamp, description, numOperations, trxInfo);
					Object returnValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && returnValue != null) ? (DCarrier) result.getClass().cast(returnValue) : null;
					success = true;
					redo = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException de) {
					AlleviaServerException dse = de.getFaultInfo();
					lastFailure = dse;

					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					// Only these two ids are retryable. Any other fault is rethrown at once.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {

						if (j < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");

							// The rethrow happens only on the last redo pass. Otherwise the code
							// breaks to the next pass.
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
					lastFailure = e;

					String eMsg = e.getMessage();
					if (eMsg == null) {
						eMsg = "";
					} else {
						eMsg = eMsg.toUpperCase();
					}

					if ((eMsg.indexOf(CarrierHandlingSOAPImpl.DB_DEADLOCK_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.DB_TIMEDOUT_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.

							EventLog.logException(e, this, ". All retries have failed for this transaction..");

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

		return result;

	}

	/**
	 * Same retry scheme as addBoxToCarrier. The lot argument is adjusted as well before each
	 * attempt.
	 */
	@Override
	public DCarrier addLotQuantityToCarrier(long carrierId, DLiteLot lotToAdd, BigDecimal quantity, DTimestamp trxTimestamp,
			String description, short numOperations, DTrxInfo trxInfo) throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		DCarrier result = null;

		boolean redo = true;
		Exception lastFailure = null;

		for (int i = -1; (redo == true) && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {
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
					ie.printStackTrace();
				}
			}

			boolean success = false;

			for (int j = 0; (success == false) && (j < MAX_RETRY); j++) {
				try {
					// The lot is processed together with the timestamp and transaction info on
					// every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lotToAdd);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.addLotQuantityToCarrier(carrierId, lotToAdd, quantity, trxTimestamp, description,
							numOperations, trxInfo);
					Object returnValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && returnValue != null) ? (DCarrier) result.getClass().cast(returnValue) : null;
					success = true;
					redo = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException de) {
					AlleviaServerException dse = de.getFaultInfo();
					lastFailure = dse;

					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					// Only these two ids are retried. Other server faults are rethrown at once.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {

						if (j < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");

							// The rethrow happens only on the last redo pass. Otherwise the code
							// breaks to the next pass.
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
					lastFailure = e;

					String eMsg = e.getMessage();
					if (eMsg == null) {
						eMsg = "";
					} else {
						eMsg = eMsg.toUpperCase();
					}

					if ((eMsg.indexOf(CarrierHandlingSOAPImpl.DB_DEADLOCK_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.DB_TIMEDOUT_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.

							EventLog.logException(e, this, ". All retries have failed for this transaction..");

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

		return result;

	}

	/**
	 * Same retry scheme as addBoxToCarrier, with the lot given by id.
	 */
	@Override
	public DCarrier addLotToCarrier(long carrierId, long lotIdToAdd, DTimestamp trxTimestamp, String description,
			short numOperations, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		DCarrier result = null;

		boolean redo = true;
		Exception lastFailure = null;

		for (int i = -1; (redo == true) && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {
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
					ie.printStackTrace();
				}
			}

			boolean success = false;

			// Up to MAX_RETRY immediate attempts are made per redo pass.
			for (int j = 0; (success == false) && (j < MAX_RETRY); j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.addLotToCarrier(carrierId, lotIdToAdd, trxTimestamp, description, numOperations,
							trxInfo);
					Object returnValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && returnValue != null) ? (DCarrier) result.getClass().cast(returnValue) : null;
					success = true;
					redo = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException de) {
					AlleviaServerException dse = de.getFaultInfo();
					lastFailure = dse;

					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {

						if (j < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");

							// The rethrow happens only on the last redo pass. Otherwise the code
							// breaks to the next pass.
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
					lastFailure = e;

					String eMsg = e.getMessage();
					if (eMsg == null) {
						eMsg = "";
					} else {
						eMsg = eMsg.toUpperCase();
					}

					if ((eMsg.indexOf(CarrierHandlingSOAPImpl.DB_DEADLOCK_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.DB_TIMEDOUT_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.

							EventLog.logException(e, this, ". All retries have failed for this transaction..");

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

		return result;

	}

	/**
	 * Same retry scheme as addLotQuantityToCarrier, without a quantity.
	 */
	@Override
	public DCarrier addLotToCarrier2(long carrierId, DLiteLot lotToAdd, DTimestamp trxTimestamp, String description,
			short numOperations, DTrxInfo trxInfo) throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		DCarrier result = null;

		boolean redo = true;
		Exception lastFailure = null;

		for (int i = -1; (redo == true) && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {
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
					ie.printStackTrace();
				}
			}

			boolean success = false;

			for (int j = 0; (success == false) && (j < MAX_RETRY); j++) {
				try {
					// The lot is adjusted again before each attempt, along with the other
					// arguments.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lotToAdd);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.addLotToCarrier2(carrierId, lotToAdd, trxTimestamp, description, numOperations,
							trxInfo);
					Object returnValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && returnValue != null) ? (DCarrier) result.getClass().cast(returnValue) : null;
					success = true;
					redo = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException de) {
					AlleviaServerException dse = de.getFaultInfo();
					lastFailure = dse;

					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {

						if (j < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");

							// The rethrow happens only on the last redo pass. Otherwise the code
							// breaks to the next pass.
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
					lastFailure = e;

					String eMsg = e.getMessage();
					if (eMsg == null) {
						eMsg = "";
					} else {
						eMsg = eMsg.toUpperCase();
					}

					if ((eMsg.indexOf(CarrierHandlingSOAPImpl.DB_DEADLOCK_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.DB_TIMEDOUT_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.

							EventLog.logException(e, this, ". All retries have failed for this transaction..");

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

		return result;

	}

	/**
	 * Same retry scheme as addBoxToCarrier. The id array is replaced before each attempt.
	 */
	@Override
	public DCarrier addSublotsToCarrier(long carrierId, long[] sublotsToAdd, DTimestamp trxTimestamp,
			String description, short numOperations, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		DCarrier result = null;

		boolean redo = true;
		Exception lastFailure = null;

		for (int i = -1; (redo == true) && (i < ProxyFactoryAbstract.getRedoRetry()); i++) {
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
					ie.printStackTrace();
				}
			}

			boolean success = false;

			for (int j = 0; (success == false) && (j < MAX_RETRY); j++) {
				try {
					// The parameter is reassigned here, so later attempts and redo passes send the
					// already adjusted array.
					Object objLongArray = FixArrayWithNullElement.fixObjectArraysAttributesForServer(sublotsToAdd);
					if (sublotsToAdd != null && objLongArray != null) {

						sublotsToAdd = (long[]) sublotsToAdd.getClass().cast(objLongArray);
					} else {
						// A null input array, or a null result from the fix, is sent as an empty
						// array and never as null.
						sublotsToAdd = new long[] {};
					}
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.addSublotsToCarrier(carrierId, sublotsToAdd, trxTimestamp, description,
							numOperations, trxInfo);
					Object returnValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && returnValue != null) ? (DCarrier) result.getClass().cast(returnValue) : null;
					success = true;
					redo = false;
				} catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException de) {
					AlleviaServerException dse = de.getFaultInfo();
					lastFailure = dse;

					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					// Only these two ids are retried. Other server faults are rethrown at once.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {

						if (j < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");

							// The rethrow happens only on the last redo pass. Otherwise the code
							// breaks to the next pass.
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
					lastFailure = e;

					String eMsg = e.getMessage();
					if (eMsg == null) {
						eMsg = "";
					} else {
						eMsg = eMsg.toUpperCase();
					}

					// The same message markers as the other operations decide whether a retry
					// happens.
					if ((eMsg.indexOf(CarrierHandlingSOAPImpl.DB_DEADLOCK_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.DB_TIMEDOUT_FAILURE) >= 0)
							|| (eMsg.indexOf(CarrierHandlingSOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
							continue; // retry same request again
						} else {
							// last retry failed; rethrow only on the last redo attempt.

							EventLog.logException(e, this, ". All retries have failed for this transaction..");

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

		// Reached only after a successful call. A failure on the last pass is thrown instead.
		return result;

	}

}
