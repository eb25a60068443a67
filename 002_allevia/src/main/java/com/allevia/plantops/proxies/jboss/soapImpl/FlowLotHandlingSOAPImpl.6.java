package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.FlowLotHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;

/**
 * This is the client side of the flow lot service. Each call is forwarded to the web service port
 * and wrapped in two retry layers: immediate retries for known transient failures, and delayed
 * passes of those retries.
 */
public class FlowLotHandlingSOAPImpl
	implements FlowLotHandling, IServiceSOAPImpl {

	/**
	 * This is the number of attempts per outer pass. The field is not final, so changing it
	 * affects every method of every instance.
	 */
	private static int MAX_RETRY = 4;
	

	private com.allevia.plantops.common.services.flowlothandling.FlowLotHandling port;
	/**
	 * Every public method refuses to run while this flag is false.
	 */
	private boolean loggedIn = false;
	@Override
	public DFlowLot finish(
		long lotId,
		long operationId,
		BigDecimal yieldQuantity,
		String facilityName,
		boolean canConsumeAll,
		DTimestamp timeStamp,
		String appName,
		short appId,
		DTrxInfo trxInfo)
		throws AlleviaServerException {
		// The check happens before any attempt or conversion, so a caller that is not logged in
		// gets an unchecked exception and the server is not contacted.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean redo = true;
		DFlowLot result = null;

		Exception ex0 = null;
		// The outer loop starts at -1 so the first pass runs without a wait, giving getRedoRetry()
		// + 1 passes in all. Each pass makes up to MAX_RETRY calls, so with getRedoRetry()
		// returning 2 there are passes -1, 0 and 1, for at most 3 x 4 = 12 calls. If
		// getRedoRetry() returns 0, there is one pass and no wait. If it returns a negative
		// number, the loop never runs and null is returned without calling the server.
		for (int ii = -1; redo && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) {

			// Every pass after the first sleeps before retrying. The length of the sleep comes
			// from getRandomInteger() and is passed to Thread.sleep as milliseconds. The log entry
			// records the pass number, that wait and the configured pass limit.
			if (ii != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(
					ex0,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (ii + 1)
						+ " times.("
						+ waitTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				// An interrupted sleep is printed and not propagated, and the pass goes on to call
				// the server straight away.
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			for (int i = 0; redo && i < MAX_RETRY; i++) {

				// The argument arrays are converted inside the retry loop, so every attempt runs
				// the conversion again on the same timeStamp and trxInfo objects.
				try {
					// Convert the array
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						timeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						trxInfo);
						
						result = port.finish(
						lotId,
						operationId,
						yieldQuantity,
						facilityName,
						canConsumeAll,
						timeStamp,
						appName,
						appId,
						trxInfo);
					// Convert the array				
					Object _dsObjectTmp =  FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The converted object is cast through the runtime class of the server's
					// result. If either the server's result or the converted object is null, the
					// method returns null.
					if(result != null && _dsObjectTmp != null){
					   result = (DFlowLot)result.getClass().cast(_dsObjectTmp) ;
					
					}else{
					   result = null;
					
					
					}
					
					// Clearing redo ends both loops, so a successful call is never repeated.
					redo = false;

				} catch (
					com
						.allevia
						.plantops
						.common
						.services
						.flowlothandling
						.AlleviaServerException e) {

					// The server fault wraps the service's AlleviaServerException, and it is the
					// unwrapped exception that gets logged and rethrown. It is also kept in ex0 so
					// the next outer pass can log the cause of its wait.
					AlleviaServerException ex =
						e.getFaultInfo();

					ex0 = ex;

					String dErrorId =
						ex
							.getDError()
							.getMessageId();

					// A null message id becomes the empty string so the comparisons below cannot
					// throw. Because the empty string matches neither id, such a fault is
					// rethrown.
					if (dErrorId
						== null)
						dErrorId = "";

					// Only message ids 0501 and 0502 (in any letter case) are retried. Any other
					// id, including a missing one, is rethrown at once, with no further attempts
					// in this call.
					if (dErrorId
						.equalsIgnoreCase(
							"0501")
						|| dErrorId
							.equalsIgnoreCase(
							"0502")) {

						// Until the last inner attempt, the fault is logged as ignorable, and the
						// loop tries the same call again without waiting.
						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " time(s).");

						} else {

							EventLog.logException(
								ex,
								this,
								". All retries have failed for this transaction..");

							// A retryable error on the last inner attempt is rethrown only during
							// the final outer pass. On earlier passes the inner loop ends with
							// redo still true, so the outer loop waits and starts a fresh run of
							// MAX_RETRY attempts.
							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (ex);

						}
					} else {
						throw (ex);
						
					}

				} catch (Exception e) {

					ex0 = e;

					String exceptionStr =
						ex0.getMessage();

					String exStr = "";

					if (exceptionStr
						== null) {

						exStr = "";

					} else {

						exStr =
							exceptionStr
								.toUpperCase();

					}

					// Any other exception is retried only if its upper-cased message contains one
					// of these phrases, so the match ignores letter case. An exception with no
					// message is matched against the empty string, which contains none of them, so
					// it is rethrown.
					if (exStr.indexOf(
						"DATABASE DEAD LOCK")
						>= 0
						|| exStr.indexOf(
							"DATABASE TIMED OUT")
							>= 0
						|| exStr.indexOf(
							"JAVA.LANG.ILLEGALSTATEEXCEPTION")
							>= 0) {

						// Until the last inner attempt, the exception is logged as ignorable, and
						// the call is repeated without waiting.
						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex0,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " times.");

						} else {

							EventLog.logException(
								ex0,
								this,
								". All retries have failed for this transaction..");

							// As in the fault branch, the last inner attempt gives up only on the
							// final outer pass; otherwise control moves to the next outer pass.
							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (e);

						}
					} else {
						throw (e);

					}
				}
			}
		}

		// This is null if the server or the conversion produced null, or if the loops never ran.
		return result;

	}

	/**
	 * This uses the same two-level retry scheme as finish: immediate attempts inside each pass, a
	 * wait between passes, and a rethrow only on the final pass.
	 */
	@Override
	public DFlowLot hold(
		long lotId,
		long operationId,
		String reasonCode,
		DTimestamp timeStamp,
		String appName,
		short appId,
		DTrxInfo trxInfo)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean redo = true;
		DFlowLot result = null;

		Exception ex0 = null;
		for (int ii = -1; redo && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) {

			if (ii != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(
					ex0,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (ii + 1)
						+ " times.("
						+ waitTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			for (int i = 0; redo && i < MAX_RETRY; i++) {

				try {
					// Convert the array
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						timeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						trxInfo);
						
						// The arrays are converted again before each attempt, and the result is
						// converted back after a successful call.
						result = port.hold(
						lotId,
						operationId,
						reasonCode,
						timeStamp,
						appName,
						appId,
						trxInfo);
					// Convert the array				
					Object _dsObjectTmp =  FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if(result != null && _dsObjectTmp != null){
					   result = (DFlowLot)result.getClass().cast(_dsObjectTmp) ;
					
					}else{
					   result = null;
					
					
					}
					
					redo = false;

				} catch (
					com
						.allevia
						.plantops
						.common
						.services
						.flowlothandling
						.AlleviaServerException e) {

					AlleviaServerException ex =
						e.getFaultInfo();

					ex0 = ex;

					String dErrorId =
						ex
							.getDError()
							.getMessageId();

					if (dErrorId
						== null)
						dErrorId = "";

					if (dErrorId
						.equalsIgnoreCase(
							"0501")
						|| dErrorId
							.equalsIgnoreCase(
							"0502")) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " time(s).");

						} else {

							EventLog.logException(
								ex,
								this,
								". All retries have failed for this transaction..");

							// Rethrowing here only on the final outer pass lets earlier passes
							// fall through to the delayed retry.
							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (ex);

						}
					} else {
						throw (ex);
						
					}

				} catch (Exception e) {

					ex0 = e;

					String exceptionStr =
						ex0.getMessage();

					String exStr = "";

					if (exceptionStr
						== null) {

						exStr = "";

					} else {

						exStr =
							exceptionStr
								.toUpperCase();

					}

					if (exStr.indexOf(
						"DATABASE DEAD LOCK")
						>= 0
						|| exStr.indexOf(
							"DATABASE TIMED OUT")
							>= 0
						|| exStr.indexOf(
							"JAVA.LANG.ILLEGALSTATEEXCEPTION")
							>= 0) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex0,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " times.");

						} else {

							EventLog.logException(
								ex0,
								this,
								". All retries have failed for this transaction..");

							// Rethrowing here only on the final outer pass lets earlier passes
							// fall through to the delayed retry.
							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (e);

						}
					} else {
						throw (e);

					}
				}
			}
		}

		return result;

	}

	/**
	 * This uses the same retry and conversion rules as finish.
	 */
	@Override
	public DFlowLot incrementQuantityConsumed(
		long lotId,
		long operationId,
		BigDecimal quantityConsumed,
		DTimestamp timeStamp,
		String appName,
		short appId,
		DTrxInfo trxInfo)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean redo = true;
		DFlowLot result = null;

		Exception ex0 = null;
		for (int ii = -1; redo && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) {

			if (ii != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(
					ex0,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (ii + 1)
						+ " times.("
						+ waitTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			for (int i = 0; redo && i < MAX_RETRY; i++) {

				try {
					// Convert the array
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						timeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						trxInfo);
						
						result = port.incrementQuantityConsumed(
						lotId,
						operationId,
						quantityConsumed,
						timeStamp,
						appName,
						appId,
						trxInfo);
					// Convert the array				
					Object _dsObjectTmp =  FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if(result != null && _dsObjectTmp != null){
					   result = (DFlowLot)result.getClass().cast(_dsObjectTmp) ;
					
					}else{
					   result = null;
					
					
					}
					
					redo = false;

				} catch (
					com
						.allevia
						.plantops
						.common
						.services
						.flowlothandling
						.AlleviaServerException e) {

					AlleviaServerException ex =
						e.getFaultInfo();

					ex0 = ex;

					String dErrorId =
						ex
							.getDError()
							.getMessageId();

					if (dErrorId
						== null)
						dErrorId = "";

					if (dErrorId
						.equalsIgnoreCase(
							"0501")
						|| dErrorId
							.equalsIgnoreCase(
							"0502")) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " time(s).");

						} else {

							EventLog.logException(
								ex,
								this,
								". All retries have failed for this transaction..");

							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (ex);

						}
					} else {
						throw (ex);
						
					}

				} catch (Exception e) {

					ex0 = e;

					String exceptionStr =
						ex0.getMessage();

					String exStr = "";

					if (exceptionStr
						== null) {

						exStr = "";

					} else {

						exStr =
							exceptionStr
								.toUpperCase();

					}

					if (exStr.indexOf(
						"DATABASE DEAD LOCK")
						>= 0
						|| exStr.indexOf(
							"DATABASE TIMED OUT")
							>= 0
						|| exStr.indexOf(
							"JAVA.LANG.ILLEGALSTATEEXCEPTION")
							>= 0) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex0,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " times.");

						} else {

							EventLog.logException(
								ex0,
								this,
								". All retries have failed for this transaction..");

							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (e);

						}
					} else {
						throw (e);

					}
				}
			}
		}

		return result;

	}

	/**
	 * This uses the same retry rules as finish. The result is an array, and the cast uses the
	 * array's runtime class.
	 */
	@Override
	public DFlowLot[] mergeLot(
		long lotId1,
		long lotId2,
		long operationId,
		long eqId,
		DTimestamp timeStamp,
		String appName,
		short appId,
		DTrxInfo trxInfo)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean redo = true;
		DFlowLot[] result = null;

		Exception ex0 = null;
		for (int ii = -1; redo && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) {

			if (ii != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(
					ex0,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (ii + 1)
						+ " times.("
						+ waitTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			for (int i = 0; redo && i < MAX_RETRY; i++) {

				try {
					// Convert the array
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						timeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						trxInfo);
						
						result = port.mergeLot(
						lotId1,
						lotId2,
						operationId,
						eqId,
						timeStamp,
						appName,
						appId,
						trxInfo);
					// Convert the array				
					Object _dsObjectTmp =  FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if(result != null && _dsObjectTmp != null){
					   // This returns null if either the server's array or its converted form is
					   // null.
					   result = (DFlowLot[])result.getClass().cast(_dsObjectTmp) ;
					
					}else{
					   result = null;
					
					
					}
					
					redo = false;

				} catch (
					com
						.allevia
						.plantops
						.common
						.services
						.flowlothandling
						.AlleviaServerException e) {

					AlleviaServerException ex =
						e.getFaultInfo();

					ex0 = ex;

					String dErrorId =
						ex
							.getDError()
							.getMessageId();

					if (dErrorId
						== null)
						dErrorId = "";

					if (dErrorId
						.equalsIgnoreCase(
							"0501")
						|| dErrorId
							.equalsIgnoreCase(
							"0502")) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " time(s).");

						} else {

							EventLog.logException(
								ex,
								this,
								". All retries have failed for this transaction..");

							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (ex);

						}
					} else {
						throw (ex);
						
					}

				} catch (Exception e) {

					ex0 = e;

					String exceptionStr =
						ex0.getMessage();

					String exStr = "";

					if (exceptionStr
						== null) {

						exStr = "";

					} else {

						exStr =
							exceptionStr
								.toUpperCase();

					}

					if (exStr.indexOf(
						"DATABASE DEAD LOCK")
						>= 0
						|| exStr.indexOf(
							"DATABASE TIMED OUT")
							>= 0
						|| exStr.indexOf(
							"JAVA.LANG.ILLEGALSTATEEXCEPTION")
							>= 0) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex0,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " times.");

						} else {

							EventLog.logException(
								ex0,
								this,
								". All retries have failed for this transaction..");

							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (e);

						}
					} else {
						throw (e);

					}
				}
			}
		}

		return result;

	}

	/**
	 * This uses the same retry and conversion rules as finish.
	 */
	@Override
	public DFlowLot quarantine(
		long lotId,
		long eqId,
		String reasonCode,
		DTimestamp timeStamp,
		String appName,
		short appId,
		DTrxInfo trxInfo)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean redo = true;
		DFlowLot result = null;

		Exception ex0 = null;
		for (int ii = -1; redo && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) {

			if (ii != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(
					ex0,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (ii + 1)
						+ " times.("
						+ waitTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			for (int i = 0; redo && i < MAX_RETRY; i++) {

				try {
					// Convert the array
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						timeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						trxInfo);
						
						result = port.quarantine(
						lotId,
						eqId,
						reasonCode,
						timeStamp,
						appName,
						appId,
						trxInfo);
					// Convert the array				
					Object _dsObjectTmp =  FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if(result != null && _dsObjectTmp != null){
					   result = (DFlowLot)result.getClass().cast(_dsObjectTmp) ;
					
					}else{
					   result = null;
					
					
					}
					
					redo = false;

				} catch (
					com
						.allevia
						.plantops
						.common
						.services
						.flowlothandling
						.AlleviaServerException e) {

					AlleviaServerException ex =
						e.getFaultInfo();

					ex0 = ex;

					String dErrorId =
						ex
							.getDError()
							.getMessageId();

					if (dErrorId
						== null)
						dErrorId = "";

					if (dErrorId
						.equalsIgnoreCase(
							"0501")
						|| dErrorId
							.equalsIgnoreCase(
							"0502")) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " time(s).");

						} else {

							EventLog.logException(
								ex,
								this,
								". All retries have failed for this transaction..");

							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (ex);

						}
					} else {
						throw (ex);
						
					}

				} catch (Exception e) {

					ex0 = e;

					String exceptionStr =
						ex0.getMessage();

					String exStr = "";

					if (exceptionStr
						== null) {

						exStr = "";

					} else {

						exStr =
							exceptionStr
								.toUpperCase();

					}

					if (exStr.indexOf(
						"DATABASE DEAD LOCK")
						>= 0
						|| exStr.indexOf(
							"DATABASE TIMED OUT")
							>= 0
						|| exStr.indexOf(
							"JAVA.LANG.ILLEGALSTATEEXCEPTION")
							>= 0) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex0,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " times.");

						} else {

							EventLog.logException(
								ex0,
								this,
								". All retries have failed for this transaction..");

							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (e);

						}
					} else {
						throw (e);

					}
				}
			}
		}

		return result;

	}

	/**
	 * This uses the same retry and conversion rules as finish.
	 */
	@Override
	public DFlowLot release(
		long lotId,
		long eqId,
		String reasonCode,
		DTimestamp timeStamp,
		String appName,
		short appId,
		DTrxInfo trxInfo)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean redo = true;
		DFlowLot result = null;

		Exception ex0 = null;
		for (int ii = -1; redo && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) {

			if (ii != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(
					ex0,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (ii + 1)
						+ " times.("
						+ waitTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			for (int i = 0; redo && i < MAX_RETRY; i++) {

				try {
					// Convert the array
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						timeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(
						trxInfo);
						
						result = port.release(
						lotId,
						eqId,
						reasonCode,
						timeStamp,
						appName,
						appId,
						trxInfo);
					// Convert the array				
					Object _dsObjectTmp =  FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if(result != null && _dsObjectTmp != null){
					   result = (DFlowLot)result.getClass().cast(_dsObjectTmp) ;
					
					}else{
					   result = null;
					
					
					}
					
					redo = false;

				} catch (
					com
						.allevia
						.plantops
						.common
						.services
						.flowlothandling
						.AlleviaServerException e) {

					AlleviaServerException ex =
						e.getFaultInfo();

					ex0 = ex;

					String dErrorId =
						ex
							.getDError()
							.getMessageId();

					if (dErrorId
						== null)
						dErrorId = "";

					if (dErrorId
						.equalsIgnoreCase(
							"0501")
						|| dErrorId
							.equalsIgnoreCase(
							"0502")) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " time(s).");

						} else {

							EventLog.logException(
								ex,
								this,
								". All retries have failed for this transaction..");

							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (ex);

						}
					} else {
						throw (ex);
						
					}

				} catch (Exception e) {

					ex0 = e;

					String exceptionStr =
						ex0.getMessage();

					String exStr = "";

					if (exceptionStr
						== null) {

						exStr = "";

					} else {

						exStr =
							exceptionStr
								.toUpperCase();

					}

					if (exStr.indexOf(
						"DATABASE DEAD LOCK")
						>= 0
						|| exStr.indexOf(
							"DATABASE TIMED OUT")
							>= 0
						|| exStr.indexOf(
							"JAVA.LANG.ILLEGALSTATEEXCEPTION")
							>= 0) {

						if (i < MAX_RETRY - 1) {

							EventLog.logException(
								ex0,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (i + 1)
									+ " times.");

						} else {

							EventLog.logException(
								ex0,
								this,
								". All retries have failed for this transaction..");

							if (ii
								== ProxyFactoryAbstract.getRedoRetry() - 1)
								throw (e);

						}
					} else {
						throw (e);

					}
				}
			}
		}

		return result;

	}
}
