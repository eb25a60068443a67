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

/**
 * SOAP proxy for the LotHandling service. Every call runs inside two nested retry loops. It is
 * retried only for known transient server failures; any other failure is rethrown at once.
 */
public class LotHandlingSOAPImpl implements LotHandling, IServiceSOAPImpl {

	/**
	 * Number of attempts in each redo round. With getRedoRetry() = R, a call makes at most 4 * (R
	 * + 1) attempts. For example, R = 2 gives 3 rounds of 4, so 12 attempts.
	 */
	private static int			 MAX_RETRY		 = 4;

	private String				  url;

	private boolean				 loggedIn		  = false;

	private BindingProvider		 stub;

	private com.allevia.plantops.common.services.lothandling.LotHandling port;

	protected static final String   DB_DEADLOCK_FAILURE		 = "DATABASE DEAD LOCK";

	protected static final String   DB_TIMEDOUT_FAILURE		 = "DATABASE TIMED OUT";

	protected static final String   JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

	/**
	 * Only stores the endpoint. No connection is made until _login, so the URL is not checked
	 * here.
	 */
	public LotHandlingSOAPImpl(String url) throws Exception {

		this.url = url;

	}

	/**
	 * Each login builds a new port and sets the credentials through the standard JAX-WS username
	 * and password request properties. A malformed url fails here with MalformedURLException, and
	 * loggedIn stays false.
	 */
	public void _login(String userName, String password) throws Exception {

		URL URL = new URL(url);
		port = new LotHandlingBeanService(URL).getLotHandlingBeanPort();
		stub = (BindingProvider) port;
		stub.getRequestContext()
				.put(BindingProvider.USERNAME_PROPERTY, userName);
		stub.getRequestContext()
				.put(BindingProvider.PASSWORD_PROPERTY, password);
		// Set last, so a failure while building the port leaves the proxy logged out.
		loggedIn = true;

	}

	/**
	 * Clearing loggedIn is what blocks further calls. The port object itself is kept until the
	 * next login.
	 */
	public void _logout() throws Exception {

		stub = null;
		loggedIn = false;
	}

	@Override
	public DLotReturnData addOneUnit(long lotId, String resourceId, DTimestamp timeStamp, String context,
			short contextType, short quantity, DTrxInfo trxInfo)
			throws AlleviaServerException {

		// Every service method checks this first. Calling before _login, or after _logout, throws
		// an unchecked exception and does not contact the server.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean bRedo = true;

		DLotReturnData value = null;
		Exception ex1st = null;

		// irt starts at -1, so the first round is the normal attempt and later rounds are redo
		// retries. If getRedoRetry() is negative, the body never runs and null is returned. bRedo
		// ends both loops once a call succeeds.
		for (int irt = -1; bRedo && irt < ProxyFactoryAbstract.getRedoRetry(); irt++) {
			// In case of redo retry, sleep for a random while before retry
			if (irt != -1) {

				// Each redo round waits a random time before retrying, so concurrent clients that
				// collided do not retry in step.
				long retrytime = getRandomInteger();
				// Logs the last failure that ended the previous round, together with the round
				// number and the configured redo count.
				EventLog.logException(ex1st, this,
						" Please ignore this error. This transaction is redo retry "
								+ (irt + 1) + " times.(" + retrytime + ","
								+ ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(retrytime);
				} catch (InterruptedException ie) {
					// An interrupt does not cancel the retry. The next round starts at once, and
					// the thread's interrupt flag stays cleared.
					ie.printStackTrace();
				}
			}
			for (int i = 0; bRedo && i < MAX_RETRY; i++) {
				try {
					// Both request objects are adjusted before every attempt, including retries,
					// not just once before the loop.
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(timeStamp);
					FixArrayWithNullElement
							.fixObjectArraysAttributesForServer(trxInfo);

					value = port.addOneUnit(lotId, resourceId, timeStamp,
							context, contextType, quantity, trxInfo);
					// The reply is converted for client use. The result is null if either the
					// reply or its converted form is null. Otherwise the converted object is cast
					// to the reply's own runtime class.
					Object o = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(value);
					value = (value == null || o == null) ? null
							: (DLotReturnData) value.getClass().cast(o);
					bRedo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
					// The fault carries the server error. Only message ids 0501 and 0502 are
					// retried, compared ignoring case. A missing id counts as empty, so it is not
					// retried.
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
							// The failure is rethrown only when both loops are exhausted, that is
							// on the last inner attempt of the last round. Earlier exhausted
							// rounds fall through to the next redo round. When getRedoRetry() is
							// 0, the first round is the last one.
							if (irt == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw se;
						}
					} else
						throw se;
				} catch (Exception e) {
					// Kept so the next redo round can log it.
					ex1st = e;
					// check if it is a db dead lock, time out or illegal state exception
					String msg = e.getMessage();
					// Message matching ignores case because the message is upper-cased and
					// compared against upper-case markers. A null message never matches, so it is
					// rethrown.
					msg = (msg == null) ? "" : msg.toUpperCase();
					boolean deadLock = (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0);
					boolean timedOut = (msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0);
					boolean illState = (msg
							.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0);
					// Only deadlock, timeout or IllegalStateException text makes the failure
					// retryable.
					if (!(deadLock || timedOut || illState))
						throw e;
					if (i < MAX_RETRY - 1)
						EventLog.logException(e, this,
								". Please ignore this error. This transaction is being re-executed "
										+ (i + 1) + " times.");
					else {
						EventLog.logException(e, this,
								". All retries have failed for this transaction..");
						// Same rule as for server faults: rethrow only after the final attempt of
						// the final round.
						if (irt == ProxyFactoryAbstract.getRedoRetry() - 1)
							throw e;
					}
				}
			}
		}
		// The value is null when the server returned null or the conversion yielded null.
		return value;
	}

	/**
	 * Same login check, retry and conversion rules as addOneUnit.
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

		// Up to getRedoRetry() + 1 rounds of MAX_RETRY attempts each.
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
					// Only message ids 0501 and 0502 are retried.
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
							// Rethrow only on the final attempt of the final round.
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
	 * Same login check, retry and conversion rules as addOneUnit.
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

		// Up to getRedoRetry() + 1 rounds of MAX_RETRY attempts each.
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
					Object o = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(value);
					value = (value == null || o == null) ? null
							: (DLot) value.getClass().cast(o);
					bRedo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
					AlleviaServerException se = e.getFaultInfo();
					ex1st = se;
					// Only message ids 0501 and 0502 are retried.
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
							// Rethrow only on the final attempt of the final round.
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
	 * Same login check, retry and conversion rules as addOneUnit. The BigDecimal quantity is
	 * passed to the server as given.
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

		// Up to getRedoRetry() + 1 rounds of MAX_RETRY attempts each.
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

					value = port.addUnit(lotId, quantity, timeStamp, context,
							contextType, resetNumber, trxInfo);
					Object o = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(value);
					value = (value == null || o == null) ? null : (DLotReturnData) value
							.getClass().cast(o);
					bRedo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
					AlleviaServerException se = e.getFaultInfo();
					ex1st = se;
					// Only message ids 0501 and 0502 are retried.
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
							// Rethrow only on the final attempt of the final round.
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
	 * Same login check, retry and conversion rules as addOneUnit. The result here is an array.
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

		// Up to getRedoRetry() + 1 rounds of MAX_RETRY attempts each.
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

					value = port.applyECOFromBom(bomId, ecoName, description,
							phase, timeStamp, userName, trxInfo);
					// The whole returned array is converted for client use.
					Object o = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(value);
					// The cast uses the array's runtime class, so the result keeps its element
					// type.
					value = (value == null || o == null) ? null
							: (DECODelta[]) value.getClass().cast(o);
					bRedo = false;
				} catch (com.allevia.plantops.common.services.lothandling.AlleviaServerException e) {
					AlleviaServerException se = e.getFaultInfo();
					ex1st = se;
					// Only message ids 0501 and 0502 are retried.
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
							// Rethrow only on the final attempt of the final round.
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

}
