package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DDefectRepairEntry;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {

	/**
	 * This is the number of immediate attempts within one outer round. It is static and shared by
	 * every method and instance.
	 */
	private static int MAX_RETRY = 4;

	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;

	/**
	 * The caller must be logged in. Otherwise this fails with a RuntimeException before any call
	 * to the port.
	 */
	public DDCSDefinition[] getDCSDefinitions(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean tryagain = true;
		Exception lastException = null;
		DDCSDefinition[] result = null;
		// Outer rounds run i from -1 to getRedoRetry() - 1, so there are getRedoRetry() + 1 rounds
		// of up to MAX_RETRY calls each. For example, a redo retry of 2 allows up to 3 × 4 = 12
		// calls. The loop stops as soon as a call succeeds and clears tryagain.
		for (int i = -1; tryagain && i < ProxyFactoryAbstract.getRedoRetry(); ++i) {
			// The first round (i == -1) starts at once. Every later round first logs the failure
			// that ended the previous round and then pauses for a random delay, so that competing
			// clients spread out their re-executions.
			if (i != -1) {
				long retryDelay = 0L;
				long rndLong = getRandomInteger();
				retryDelay = rndLong;
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + retryDelay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(retryDelay);
				} catch (InterruptedException ex) {
					// An interrupt during the pause is only printed. The round still goes ahead
					// and the interrupt status is not restored.
					ex.printStackTrace();
				}
			}
			// Inner attempts repeat straight away with no pause. Only the outer rounds wait
			// between tries.
			for (int k = 0; tryagain && k < MAX_RETRY; k++) {
				try {
					// The filter and read info are adjusted for the server on every attempt, not
					// once, so each re-execution sends them in the same prepared form.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getDCSDefinitions(filter, info);
					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The client-side adjustment may return a new object, which is cast back to
					// the array type of the server result. A null from either the call or the
					// adjustment yields null, not an empty array.
					result = (result == null || tempResult == null) ? null : ((DDCSDefinition[]) result.getClass().cast(tempResult));
					tryagain = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex) {
					// The SOAP fault wrapper is unwrapped so callers and the log see the common
					// AlleviaServerException carried in the fault.
					com.allevia.plantops.common.exceptions.AlleviaServerException daex = ex.getFaultInfo();
					lastException = daex;

					String msgId = daex.getDError().getMessageId();
					// A missing message id is treated as empty, so it falls through to the
					// immediate rethrow below.
					if (msgId == null) {
						msgId = "";
					}

					// Only message ids "0501" and "0502" are retried, compared without regard to
					// case. Any other server fault is rethrown on the first occurrence.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						// Before the last inner attempt the failure is logged and the loop tries
						// again. On the last inner attempt the round ends, and the fault is thrown
						// only in the final outer round. Otherwise the next round starts after its
						// delay.
						if (k < MAX_RETRY - 1) {
							EventLog.logException(daex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(daex, this, ". All retries have failed for this transaction..");
							// When getRedoRetry() is 0 this holds in the only round (i == -1), so
							// the fault surfaces after MAX_RETRY attempts.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw daex;
						}
					} else {
						throw daex;
					}
				} catch (Exception ex) {
					lastException = ex;
					// A non-fault exception is retried only when its message, upper-cased,
					// contains one of the three markers below. A null message never matches, so it
					// is rethrown at once.
					String message = ex.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					// Matching is by substring on the upper-cased message, so the check ignores
					// case and also matches text embedded inside a longer wrapped message.
					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		// This is reached only after a successful call, because the last failing attempt of the
		// final round throws. The value may still be null when the server returned null.
		return result;
	}

	/**
	 * Follows the same two-level retry as getDCSDefinitions. In addition, the key array is
	 * adjusted for the server and reassigned before each call.
	 */
	public DBlobData[] getDCSInstanceBlobs(long[] dcsinstanceKeys, short slot, boolean checksumOnly, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean tryagain = true;
		Exception lastException = null;
		DBlobData[] result = null;
		for (int i = -1; tryagain && i < ProxyFactoryAbstract.getRedoRetry(); ++i) {
			if (i != -1) {
				long retryDelay = 0L;
				long rndLong = getRandomInteger();
				retryDelay = rndLong;
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + retryDelay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(retryDelay);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int k = 0; tryagain && k < MAX_RETRY; k++) {
				try {
					Object tempdcsinstanceKeys = FixArrayWithNullElement.fixObjectArraysAttributesForServer(dcsinstanceKeys);
					// A null key array, or a null result from the adjustment, is sent as an empty
					// long array, so the server never receives null keys.
					if ((dcsinstanceKeys == null) || (tempdcsinstanceKeys == null)) {
						dcsinstanceKeys = new long[0];
					} else {
						// The parameter itself is replaced, so later attempts adjust the array
						// that was already adjusted, not the caller's original array.
						dcsinstanceKeys = ((long[]) dcsinstanceKeys.getClass().cast(tempdcsinstanceKeys));
					}
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getDCSInstanceBlobs(dcsinstanceKeys, slot, checksumOnly, info);

					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result == null || tempResult == null) ? null : ((DBlobData[]) result.getClass().cast(tempResult));
					tryagain = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex) {
					com.allevia.plantops.common.exceptions.AlleviaServerException daex = ex.getFaultInfo();
					lastException = daex;

					String msgId = daex.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					// Same retryable ids as in getDCSDefinitions. Any other id is thrown
					// immediately.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(daex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(daex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw daex;
						}
					} else {
						throw daex;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Follows the same retry rules as getDCSDefinitions. The result is a primitive with no
	 * client-side adjustment.
	 */
	public long getDCSInstanceCount(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean tryagain = true;
		Exception lastException = null;
		// The default of 0 is never returned from a failed call, because exhausting every attempt
		// in the final round throws.
		long result = 0L;
		for (int i = -1; tryagain && i < ProxyFactoryAbstract.getRedoRetry(); ++i) {
			if (i != -1) {
				long retryDelay = 0L;
				long rndLong = getRandomInteger();
				retryDelay = rndLong;
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + retryDelay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(retryDelay);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int k = 0; tryagain && k < MAX_RETRY; k++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getDCSInstanceCount(filter, info);
					tryagain = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex) {
					com.allevia.plantops.common.exceptions.AlleviaServerException daex = ex.getFaultInfo();
					lastException = daex;

					String msgId = daex.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}

					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(daex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(daex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw daex;
						}
					} else {
						throw daex;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Follows the same retry and array-adjustment rules as getDCSDefinitions, for instance
	 * records.
	 */
	public DDCSInstance[] getDCSInstances(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean tryagain = true;
		Exception lastException = null;
		DDCSInstance[] result = null;
		for (int i = -1; tryagain && i < ProxyFactoryAbstract.getRedoRetry(); ++i) {
			if (i != -1) {
				long retryDelay = 0L;
				long rndLong = getRandomInteger();
				retryDelay = rndLong;
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + retryDelay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(retryDelay);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int k = 0; tryagain && k < MAX_RETRY; k++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getDCSInstances(filter, info);

					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result == null || tempResult == null) ? null : ((DDCSInstance[]) result.getClass().cast(tempResult));
					tryagain = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex) {
					com.allevia.plantops.common.exceptions.AlleviaServerException daex = ex.getFaultInfo();
					lastException = daex;

					String msgId = daex.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}

					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(daex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(daex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw daex;
						}
					} else {
						throw daex;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Follows the same retry and array-adjustment rules as getDCSDefinitions, for defect repair
	 * entries matched by a filter.
	 */
	public DDefectRepairEntry[] getDefectRepairEntries(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean tryagain = true;
		Exception lastException = null;
		DDefectRepairEntry[] result = null;
		for (int i = -1; tryagain && i < ProxyFactoryAbstract.getRedoRetry(); ++i) {
			if (i != -1) {
				long retryDelay = 0L;
				long rndLong = getRandomInteger();
				retryDelay = rndLong;
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + retryDelay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(retryDelay);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int k = 0; tryagain && k < MAX_RETRY; k++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getDefectRepairEntries(filter, info);

					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result == null || tempResult == null) ? null : ((DDefectRepairEntry[]) result.getClass().cast(tempResult));
					tryagain = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex) {
					com.allevia.plantops.common.exceptions.AlleviaServerException daex = ex.getFaultInfo();
					lastException = daex;

					String msgId = daex.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}

					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(daex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(daex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw daex;
						}
					} else {
						throw daex;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Follows the same retry rules as getDCSDefinitions. The test instance id is a primitive, so
	 * only the read info is adjusted before the call.
	 */
	public DDefectRepairEntry[] getDefectRepairEntriesByTestInstanceKey(long testInstanceId, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean tryagain = true;
		Exception lastException = null;
		DDefectRepairEntry[] result = null;
		for (int i = -1; tryagain && i < ProxyFactoryAbstract.getRedoRetry(); ++i) {
			if (i != -1) {
				long retryDelay = 0L;
				long rndLong = getRandomInteger();
				retryDelay = rndLong;
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + retryDelay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(retryDelay);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			for (int k = 0; tryagain && k < MAX_RETRY; k++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getDefectRepairEntriesByTestInstanceKey(testInstanceId, info);

					Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result == null || tempResult == null) ? null : ((DDefectRepairEntry[]) result.getClass().cast(tempResult));
					tryagain = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex) {
					com.allevia.plantops.common.exceptions.AlleviaServerException daex = ex.getFaultInfo();
					lastException = daex;

					String msgId = daex.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(daex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(daex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw daex;
						}
					} else {
						throw daex;
					}
				} catch (Exception ex) {
					lastException = ex;
					String message = ex.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}

					if ((message.indexOf("DATABASE DEAD LOCK") >= 0) || (message.indexOf("DATABASE TIMED OUT") >= 0) || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		return result;
	}

}
