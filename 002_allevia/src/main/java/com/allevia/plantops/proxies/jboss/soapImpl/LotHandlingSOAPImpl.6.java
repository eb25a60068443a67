package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DOutputLotInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;

/**
 * Client proxy for the lot handling service. Every call runs the same two-level retry loop around
 * the SOAP port, and it must be logged in before any call.
 */
public class LotHandlingSOAPImpl implements LotHandling, IServiceSOAPImpl {
	/**
	 * Number of attempts inside one pass of the inner loop. Every method reads it, so changing it
	 * changes the retry budget of all calls.
	 */
	private static int MAX_RETRY = 4;

	private com.allevia.plantops.common.services.lothandling.LotHandling port;

	/**
	 * Every method checks this flag before doing anything else and fails with a RuntimeException
	 * while it is false.
	 */
	private boolean loggedIn = false;

	/**
	 * Completes at a route step through the port. A transient fault is retried up to MAX_RETRY
	 * times per pass, over getRedoRetry() + 1 passes. Any other fault is thrown at once.
	 */
	public DLot completeAtRouteStep(long routeStepId, String startDuration, String comment, boolean isUpdateTrx,
			DTimestamp completeDate, String resource, short factoryId, DTrxInfo transactionInfo)
			throws AlleviaServerException {
		boolean requestRedo = true;
		DLot returnValue = null;
		// This check runs before the loops, so an unauthenticated call never reaches the port and
		// never sleeps.
		if (! loggedIn) throw new RuntimeException("Not logged in");
		Exception lastException = null;
		// The outer pass starts at -1 so that the first pass runs without a sleep. Example: with
		// getRedoRetry() = 2, passes j = -1, 0 and 1 run. That allows up to 3 x 4 = 12 port calls,
		// with a random sleep before the second and third passes. If getRedoRetry() is below 0, no
		// pass runs and null is returned without any call.
		for (int j = -1; (requestRedo) && (j < ProxyFactoryAbstract.getRedoRetry()); j++) {
			// Only a redo pass after a failed pass sleeps. The random delay spreads out callers
			// that failed together.
			if (j != -1) {
				long theSleepTime = getRandomInteger() ;
				EventLog.logException(
						lastException,
						this,
						" Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + theSleepTime
								+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// An interrupt only cuts the sleep short. The next pass still runs.
					Thread.sleep(theSleepTime);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			// requestRedo is cleared on success, and that ends both loops.
			for (int i = 0; (requestRedo) && (i < MAX_RETRY); i++) {
				try {
					// The arguments are converted for the server on every attempt, just before the
					// port call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(completeDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionInfo);
					returnValue = port.completeAtRouteStep(routeStepId, startDuration, comment, isUpdateTrx, completeDate, resource, factoryId, transactionInfo);
					// The result is converted back for the client. If either the raw or the
					// converted value is null, the method returns null.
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
					// A null message id is treated as empty, so it never matches and the fault is
					// thrown at once.
					String orgErrorCode = theException.getDError().getMessageId();
					if (orgErrorCode == null) {
						orgErrorCode = "";
					}
					// Only message ids 0501 and 0502 are retried.
					if (orgErrorCode.equalsIgnoreCase("0501") || orgErrorCode.equalsIgnoreCase("0502")) {
						// Not the last attempt of this pass: the fault is logged and the loop
						// tries again.
						if ((i < (MAX_RETRY - 1))) {
							EventLog
									.logException(
											theException,
											this,
											". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(theException, this, ". All retries have failed for this transaction..");
							// The fault is thrown only when the inner attempts run out on the
							// final outer pass. On earlier passes the inner loop ends and the
							// outer loop sleeps and redoes the call.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw theException;
							}
						}
					} else {
						throw theException;
					}
				} catch (Exception ex) {
					lastException = ex;
					// Retry decisions here rest on the message text. It is upper-cased, so the
					// matches below ignore case. A null message becomes empty and never matches.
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
							// Same rule as for server faults: the fault is thrown only after the
							// last attempt of the last pass.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						// Any other exception, including one thrown by the conversion helpers,
						// ends the call at once.
						throw ex;
					}
				}
			}
		}
		return returnValue;
	}

	/**
	 * Completes a lot at a step on a resource. The retry and fault rules are the same as in
	 * completeAtRouteStep.
	 */
	public DLot completeAtStepAtResource(long routeStepId, long lotId, long resourceId, long OperatorId,
			short reasonId, String comment, boolean isUpdateTrx, DTimestamp completeDate, String resourceName,
			short factoryId, DTrxInfo transactionInfo) throws AlleviaServerException {
		boolean requestRedo = true;
		DLot returnValue = null;
		if (! loggedIn) throw new RuntimeException("Not logged in");
		Exception lastException = null;
		// Runs getRedoRetry() + 1 passes. The first pass, j = -1, does not sleep.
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
					// The converted arguments are sent on every attempt.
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
					// Only message ids 0501 and 0502 are retried.
					if (orgErrorCode.equalsIgnoreCase("0501") || orgErrorCode.equalsIgnoreCase("0502")) {
						if ((i < (MAX_RETRY - 1))) {
							EventLog
									.logException(
											theException,
											this,
											". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(theException, this, ". All retries have failed for this transaction..");
							// The fault is thrown only on the final outer pass. Otherwise the
							// outer loop redoes the call.
							if (j == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw theException;
						}
					} else {
						throw theException;
					}
				} catch (Exception ex) {
					lastException = ex;
					// The message is matched without regard to case. A null message never matches
					// and the exception is rethrown.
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
	 * Completes at a step at a work center. Besides the common retry rules, a null
	 * partnerRouteTeamIds, or one whose conversion yields null, is sent as an empty array.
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
					// The parameter itself is reassigned, so later attempts start from the
					// converted array and not from the caller's.
					Object transferedValue = FixArrayWithNullElement.fixObjectArraysAttributesForServer(partnerRouteTeamIds);
					if ((partnerRouteTeamIds != null) && (transferedValue != null)) {
						partnerRouteTeamIds = (long[]) partnerRouteTeamIds.getClass().cast(transferedValue);
					} else {
						// The server receives an empty array, never null, in this case.
						partnerRouteTeamIds = new long[0];
					}
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(completeDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionInfo);
					returnValue = port.completeAtStepAtWorkCenter(routeStepId, lotId, startDuration, partnerRouteTeamIds, stationId, reasonId, isUpdateTrx, completeDate, resourceName, factoryId, transactionInfo);
					// The same variable is reused for converting the result back for the client.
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
					// Only message ids 0501 and 0502 are retried.
					if (orgErrorCode.equalsIgnoreCase("0501") || orgErrorCode.equalsIgnoreCase("0502")) {
						if ((i < (MAX_RETRY - 1))) {
							EventLog
									.logException(
											theException,
											this,
											". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(theException, this, ". All retries have failed for this transaction..");
							// The fault is thrown only on the final outer pass.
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
	 * Completes the route. The retry and fault rules are the same as in completeAtRouteStep.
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
					// The converted arguments are sent on every attempt.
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
					// Only message ids 0501 and 0502 are retried.
					if (orgErrorCode.equalsIgnoreCase("0501") || orgErrorCode.equalsIgnoreCase("0502")) {
						if ((i < (MAX_RETRY - 1))) {
							EventLog
									.logException(
											theException,
											this,
											". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(theException, this, ". All retries have failed for this transaction..");
							// The fault is thrown only on the final outer pass.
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
	 * Creates output lots. A null outputLotInfos, or one whose conversion yields null, is sent as
	 * an empty array. A null result from the port or from the conversion is returned as null, not
	 * as an empty array.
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
					// The parameter is reassigned, so later attempts convert the already converted
					// array.
					Object transferedValue = FixArrayWithNullElement.fixObjectArraysAttributesForServer(outputLotInfos);
					if ((outputLotInfos != null) && (transferedValue != null)) {
						outputLotInfos = (DOutputLotInfo[]) outputLotInfos.getClass().cast(transferedValue);
					} else {
						// The server receives an empty array, never null, in this case.
						outputLotInfos = new DOutputLotInfo[0];
					}
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(outputEndTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionInfo);
					returnValue = port.createOutputLots(routeId, outputLotInfos, outputBO, outputEndTime, resourceName, factoryId, transactionInfo);
					transferedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					if ((returnValue != null) && (transferedValue != null)) {
						// The cast goes through the runtime class of the result, so the array
						// keeps the element type the port returned.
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
					// Only message ids 0501 and 0502 are retried.
					if (orgErrorCode.equalsIgnoreCase("0501") || orgErrorCode.equalsIgnoreCase("0502")) {
						if ((i < (MAX_RETRY - 1))) {
							EventLog
									.logException(
											theException,
											this,
											". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						} else {
							EventLog.logException(theException, this, ". All retries have failed for this transaction..");
							// The fault is thrown only on the final outer pass.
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
		// Reached only on success, or when getRedoRetry() is below 0 and no call was made.
		return returnValue;
	}

}
