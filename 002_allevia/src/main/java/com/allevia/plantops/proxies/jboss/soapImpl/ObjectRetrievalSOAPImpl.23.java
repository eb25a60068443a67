package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.dataobjects.DTestResult;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Each call below goes through the same two-level retry around the SOAP port. Results are passed
 * through FixArrayWithNullElement before returning, and faults are unwrapped to
 * AlleviaServerException.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {

	/**
	 * Attempts per outer pass. With a redo count of R, one call makes at most (R + 1) * 4 port
	 * calls. For example, R = 2 gives 3 passes of 4, which is 12 calls.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * Every public method checks this first and throws a RuntimeException, not a
	 * AlleviaServerException, while it is false.
	 */
	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;

	@Override
	public long getTestInstanceCount(DFilter dFilter, DReadInfo dReadInfo) throws AlleviaServerException {
		// When the flag is false no port call is made at all.
		if (loggedIn) {
			// This stays 0 only if the outer loop never runs, which happens when getRedoRetry()
			// returns less than -1. In that case 0 is returned without contacting the server.
			long iResult = 0;
			boolean blnDeadLock = true;
			// Holds the last failure so the next outer pass can log what caused the redo.
			Exception ex = null;
			// Outer loop redoes the transaction after a random pause; inner loop retries on deadlock or timeout.
			for (int k = -1; blnDeadLock && k < ProxyFactoryAbstract.getRedoRetry(); k++) {
				// The first pass (k = -1) runs at once. Only redo passes log and sleep first.
				if (k != -1) {
					// A random pause spreads out callers that deadlocked against each other, so
					// they are less likely to collide again on the redo.
					long iRandom = getRandomInteger();
					EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (k + 1) + " times.(" + iRandom + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try {
						Thread.sleep(iRandom);
					} catch (InterruptedException e1) {
						// An interrupt only cuts the pause short. The redo still runs.
						e1.printStackTrace();
					}
				}
				// blnDeadLock doubles as the success flag. Setting it false ends both loops.
				for (int i = 0; blnDeadLock && i < MAX_RETRY; i++) {
					try {
						// The inputs are reprocessed on every attempt, so each retry sends the
						// same objects through the same server-side fix.
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dFilter);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dReadInfo);
						iResult = port.getTestInstanceCount(dFilter, dReadInfo);
						// This is reached only when the port call returned without throwing.
						blnDeadLock = false;
					} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
						AlleviaServerException faultInfo = e.getFaultInfo();
						ex = faultInfo;
						String sMessage = faultInfo.getDError().getMessageId();
						// A fault with no message id becomes "", which matches neither code and is
						// rethrown at once.
						sMessage = sMessage == null ? "" : sMessage;
						// Only these two message ids are retried. Any other server fault ends the
						// call immediately.
						if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
							// Attempts 1 to 3 log and loop again. The 4th attempt reports that
							// retries are exhausted.
							if (i < MAX_RETRY - 1) {
								EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							} else {
								EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
								// The fault is thrown only on the last outer pass, where k equals
								// getRedoRetry() - 1. On earlier passes the inner loop ends and
								// the outer loop pauses and redoes. If getRedoRetry() returns 0,
								// the only pass has k = -1, which equals 0 - 1, so that pass
								// throws.
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw faultInfo;
								}
							}
						} else {
							throw faultInfo;
						}
					} catch (Exception ex2) {
						ex = ex2;
						String sMessage = ex2.getMessage();
						// The message is uppercased so the substring tests below ignore case. A
						// null message becomes "" and is rethrown.
						sMessage = sMessage == null ? "" : sMessage.toUpperCase();
						// Deadlock, timeout and IllegalStateException texts are treated as
						// transient. They get the same inner and outer retries as fault ids 0501
						// and 0502.
						if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(ex2, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
							} else {
								EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw ex2;
								}
							}
						} else {
							// Any other exception propagates unchanged on its first occurrence.
							throw ex2;
						}
					}
				}
			}
			// Once the loops finish without throwing, this holds the value from the successful
			// port call.
			return iResult;
		}
		throw new RuntimeException("Not logged in");
	}

	@Override
	public DTestInstance[] getTestInstances(DFilter dFilter, DReadInfo dReadInfo) throws AlleviaServerException {
		// Same retry scheme as getTestInstanceCount, with an added client-side fix of the returned
		// array.
		if (loggedIn) {
			DTestInstance[] iResult = null;
			boolean blnDeadLock = true;
			Exception ex = null;
			for (int k = -1; blnDeadLock && k < ProxyFactoryAbstract.getRedoRetry(); k++) {
				if (k != -1) {
					long iRandom = getRandomInteger();
					EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (k + 1) + " times.(" + iRandom + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try {
						Thread.sleep(iRandom);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
				for (int i = 0; blnDeadLock && i < MAX_RETRY; i++) {
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dFilter);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dReadInfo);
						// A null reply skips the client fix and is returned as null.
						iResult = port.getTestInstances(dFilter, dReadInfo);
						if (iResult != null) {
							// The fix may return a different object or null. A null here turns the
							// whole result into null.
							Object arrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(iResult);
							if (arrObj != null) {
								// Casting through iResult.getClass() keeps the runtime array type
								// the port returned.
								iResult = (com.allevia.plantops.common.dataobjects.DTestInstance[]) iResult.getClass().cast(arrObj);
							} else {
								iResult = null;
							}
						}
						blnDeadLock = false;
					} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
						AlleviaServerException faultInfo = e.getFaultInfo();
						ex = faultInfo;
						String sMessage = faultInfo.getDError().getMessageId();
						sMessage = sMessage == null ? "" : sMessage;
						// Only fault ids 0501 and 0502 are retried. A null id counts as "".
						if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							} else {
								EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
								// Throws only when k is the final redo index. Otherwise the outer
								// loop pauses and redoes the call.
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw faultInfo;
								}
							}
						} else {
							throw faultInfo;
						}
					} catch (Exception ex2) {
						ex = ex2;
						String sMessage = ex2.getMessage();
						sMessage = sMessage == null ? "" : sMessage.toUpperCase();
						// A match is made on uppercased message text. A null message never
						// matches.
						if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(ex2, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
							} else {
								EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw ex2;
								}
							}
						} else {
							throw ex2;
						}
					}
				}
			}
			return iResult;
		}
		throw new RuntimeException("Not logged in");
	}

	@Override
	public DTestResult getTestResultByKey(long resultKey, DReadInfo dReadInfo) throws AlleviaServerException {
		// Single-object lookup by key. Only dReadInfo is prepared for the server, because the key
		// is a primitive.
		if (loggedIn) {
			DTestResult dTestResult = null;
			boolean blnDeadLock = true;
			Exception ex = null;
			for (int k = -1; blnDeadLock && k < ProxyFactoryAbstract.getRedoRetry(); k++) {
				if (k != -1) {
					long iRandom = getRandomInteger();
					EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (k + 1) + " times.(" + iRandom + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try {
						Thread.sleep(iRandom);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
				for (int i = 0; blnDeadLock && i < MAX_RETRY; i++) {
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dReadInfo);
						dTestResult = port.getTestResultByKey(resultKey, dReadInfo);
						// A null reply stays null. A non-null reply that the client fix maps to
						// null also becomes null.
						if (dTestResult != null) {
							Object arrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTestResult);
							if (arrObj != null) {
								// The result is cast back to the runtime class of the port's
								// reply.
								dTestResult = (com.allevia.plantops.common.dataobjects.DTestResult) dTestResult.getClass().cast(arrObj);
							} else {
								dTestResult = null;
							}
						}
						blnDeadLock = false;
					} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
						AlleviaServerException faultInfo = e.getFaultInfo();
						ex = faultInfo;
						String sMessage = faultInfo.getDError().getMessageId();
						sMessage = sMessage == null ? "" : sMessage;
						if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							} else {
								EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
								// On an earlier redo pass the loop falls through to a random pause
								// and a fresh set of four attempts.
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw faultInfo;
								}
							}
						} else {
							throw faultInfo;
						}
					} catch (Exception ex2) {
						ex = ex2;
						String sMessage = ex2.getMessage();
						sMessage = sMessage == null ? "" : sMessage.toUpperCase();
						if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(ex2, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
							} else {
								EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw ex2;
								}
							}
						} else {
							throw ex2;
						}
					}
				}
			}
			// A null return means the server sent nothing, or the client fix produced nothing.
			return dTestResult;
		}
		throw new RuntimeException("Not logged in");
	}

	@Override
	public DTestResult[] getTestResults(DFilter dFilter, DReadInfo dReadInfo) throws AlleviaServerException {
		// Same retry scheme as getTestInstances, returning DTestResult[].
		if (loggedIn) {
			DTestResult[] dTestResults = null;
			boolean blnDeadLock = true;
			Exception ex = null;
			for (int k = -1; blnDeadLock && k < ProxyFactoryAbstract.getRedoRetry(); k++) {
				if (k != -1) {
					long iRandom = getRandomInteger();
					EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (k + 1) + " times.(" + iRandom + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try {
						Thread.sleep(iRandom);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
				for (int i = 0; blnDeadLock && i < MAX_RETRY; i++) {
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dFilter);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dReadInfo);
						dTestResults = port.getTestResults(dFilter, dReadInfo);
						if (dTestResults != null) {
							// The client fix runs only on a non-null reply.
							Object arrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTestResults);
							if (arrObj != null) {
								dTestResults = (com.allevia.plantops.common.dataobjects.DTestResult[]) dTestResults.getClass().cast(arrObj);
							} else {
								dTestResults = null;
							}
						}
						blnDeadLock = false;
					} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
						AlleviaServerException faultInfo = e.getFaultInfo();
						ex = faultInfo;
						String sMessage = faultInfo.getDError().getMessageId();
						sMessage = sMessage == null ? "" : sMessage;
						if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							} else {
								EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
								// Throws only on the final outer pass.
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw faultInfo;
								}
							}
						} else {
							throw faultInfo;
						}
					} catch (Exception ex2) {
						ex = ex2;
						String sMessage = ex2.getMessage();
						sMessage = sMessage == null ? "" : sMessage.toUpperCase();
						if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(ex2, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
							} else {
								EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw ex2;
								}
							}
						} else {
							throw ex2;
						}
					}
				}
			}
			return dTestResults;
		}
		throw new RuntimeException("Not logged in");
	}

	@Override
	public DTestResult[] getTestResultsByFilter(DFilter dFilter, DReadInfo dReadInfo) throws AlleviaServerException {
		// Same flow as getTestResults but calls port.getTestResultsByFilter.
		if (loggedIn) {
			boolean blnDeadLock = true;
			Exception ex = null;
			DTestResult[] iResult = null;
			for (int k = -1; blnDeadLock && k < ProxyFactoryAbstract.getRedoRetry(); k++) {
				if (k != -1) {
					long iRandom = getRandomInteger();
					EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (k + 1) + " times.(" + iRandom + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try {
						Thread.sleep(iRandom);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
				for (int i = 0; blnDeadLock && i < MAX_RETRY; i++) {
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dFilter);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dReadInfo);
						iResult = port.getTestResultsByFilter(dFilter, dReadInfo);
						if (iResult != null) {
							// A null from the client fix replaces the whole array with null.
							Object arrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(iResult);
							if (arrObj != null) {
								iResult = (com.allevia.plantops.common.dataobjects.DTestResult[]) iResult.getClass().cast(arrObj);
							} else {
								iResult = null;
							}
						}
						blnDeadLock = false;
					} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
						AlleviaServerException faultInfo = e.getFaultInfo();
						ex = faultInfo;
						String sMessage = faultInfo.getDError().getMessageId();
						sMessage = sMessage == null ? "" : sMessage;
						if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							} else {
								EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
								// Throws only on the final outer pass. An earlier pass moves to a
								// random pause and a redo.
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw faultInfo;
								}
							}
						} else {
							throw faultInfo;
						}
					} catch (Exception ex2) {
						ex = ex2;
						String sMessage = ex2.getMessage();
						sMessage = sMessage == null ? "" : sMessage.toUpperCase();
						if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(ex2, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
							} else {
								EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw ex2;
								}
							}
						} else {
							throw ex2;
						}
					}
				}
			}
			return iResult;
		}
		throw new RuntimeException("Not logged in");
	}

	@Override
	public DTestResult[] getTestResultsByTestInstanceKey(long testInstanceKey, DReadInfo dReadInfo) throws AlleviaServerException {
		// Lookup by primitive key, so only dReadInfo goes through the server-side fix.
		if (loggedIn) {
			boolean blnDeadLock = true;
			Exception ex = null;
			DTestResult[] iResult = null;
			for (int k = -1; blnDeadLock && k < ProxyFactoryAbstract.getRedoRetry(); k++) {
				if (k != -1) {
					long iRandom = getRandomInteger();
					EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (k + 1) + " times.(" + iRandom + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try {
						Thread.sleep(iRandom);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
				for (int i = 0; blnDeadLock && i < MAX_RETRY; i++) {
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dReadInfo);
						iResult = port.getTestResultsByTestInstanceKey(testInstanceKey, dReadInfo);
						if (iResult != null) {
							// The client fix runs only when the port returned an array.
							Object arrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(iResult);
							if (arrObj != null) {
								iResult = (com.allevia.plantops.common.dataobjects.DTestResult[]) iResult.getClass().cast(arrObj);
							} else {
								iResult = null;
							}
						}
						blnDeadLock = false;
					} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
						AlleviaServerException faultInfo = e.getFaultInfo();
						ex = faultInfo;
						String sMessage = faultInfo.getDError().getMessageId();
						sMessage = sMessage == null ? "" : sMessage;
						if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							} else {
								EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
								// Throws only on the final outer pass.
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw faultInfo;
								}
							}
						} else {
							throw faultInfo;
						}
					} catch (Exception ex2) {
						ex = ex2;
						String sMessage = ex2.getMessage();
						sMessage = sMessage == null ? "" : sMessage.toUpperCase();
						if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(ex2, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
							} else {
								EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw ex2;
								}
							}
						} else {
							throw ex2;
						}
					}
				}
			}
			return iResult;
		}
		throw new RuntimeException("Not logged in");
	}

	@Override
	public DTrackedObjectStepHistory[] getTotalHistory(long trackedObjectKey, String sAttributeName, DReadInfo dReadInfo) throws AlleviaServerException {
		// sAttributeName is passed to the port as given, with no server-side fix applied to it.
		if (loggedIn) {
			boolean blnDeadLock = true;
			Exception ex = null;
			DTrackedObjectStepHistory[] iResult = null;
			for (int k = -1; blnDeadLock && k < ProxyFactoryAbstract.getRedoRetry(); k++) {
				if (k != -1) {
					long iRandom = getRandomInteger();
					EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (k + 1) + " times.(" + iRandom + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
					try {
						Thread.sleep(iRandom);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
				for (int i = 0; blnDeadLock && i < MAX_RETRY; i++) {
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(dReadInfo);
						iResult = port.getTotalHistory(trackedObjectKey, sAttributeName, dReadInfo);
						if (iResult != null) {
							// The returned history array gets the same client fix as the other
							// list results. A null from the fix yields null.
							Object arrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(iResult);
							if (arrObj != null) {
								// The cast uses the reply's runtime class so the declared element
								// type is kept.
								iResult = (com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory[]) iResult.getClass().cast(arrObj);
							} else {
								iResult = null;
							}
						}
						blnDeadLock = false;
					} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
						AlleviaServerException faultInfo = e.getFaultInfo();
						ex = faultInfo;
						String sMessage = faultInfo.getDError().getMessageId();
						sMessage = sMessage == null ? "" : sMessage;
						if (sMessage.equalsIgnoreCase("0501") || sMessage.equalsIgnoreCase("0502")) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(faultInfo, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
							} else {
								EventLog.logException(faultInfo, this, ". All retries have failed for this transaction..");
								// The last inner failure on the last outer pass ends the call with
								// this fault.
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw faultInfo;
								}
							}
						} else {
							throw faultInfo;
						}
					} catch (Exception ex2) {
						ex = ex2;
						String sMessage = ex2.getMessage();
						sMessage = sMessage == null ? "" : sMessage.toUpperCase();
						if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 || sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
							if (i < MAX_RETRY - 1) {
								EventLog.logException(ex2, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
							} else {
								EventLog.logException(ex2, this, ". All retries have failed for this transaction..");
								// The last transient failure on the last outer pass is rethrown as
								// is.
								if (k == ProxyFactoryAbstract.getRedoRetry() - 1) {
									throw ex2;
								}
							}
						} else {
							throw ex2;
						}
					}
				}
			}
			return iResult;
		}
		throw new RuntimeException("Not logged in");
	}

}
