package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP-backed object retrieval service. The lookup methods call the remote
 * port and retry on recoverable failures.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {
	/**
	 * Upper bound of the inner loop. Each redo pass calls the port up to this many times in a row,
	 * with no pause between calls.
	 */
	private static int MAX_RETRY = 4;

	/**
	 * Every lookup checks this flag first and throws an unchecked RuntimeException while it is
	 * false. The port is never called in that state.
	 */
	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;

	/**
	 * Every lookup in this class uses the same two-level retry. The inner loop makes up to
	 * MAX_RETRY immediate calls. The outer loop repeats that block after a pause, and its first
	 * pass runs with i = -1 so that pass does not sleep. That gives getRedoRetry() + 1 passes in
	 * total. For example, if getRedoRetry() is 2, the passes are i = -1, 0, 1, so there can be 3 ×
	 * 4 = 12 calls. The final failure is thrown only when i is 1.
	 */
	@Override
	public DCarrier[] getCarriersAtLocation(long loc_k, boolean transitive, DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DCarrier[] returnValue = null;
		boolean success = false;
		int count = 0;
		Exception tmpException = null;
		// The success flag ends both loops, so no further pass runs after the first good call.
		for (int i = -1; !success && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			// Only the redo passes log the previous failure and sleep. tmpException holds the last
			// error from the pass before, so the log names what caused the redo.
			if (i != -1) {
				long millSecToSleep = getRandomInteger();
				EventLog.logException(tmpException, this, " Please ignore this error. This transaction is redo retry "
						+ (i + 1) + " times.(" + millSecToSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// The interrupt is logged and swallowed, so the redo pass still runs after an
					// interrupted sleep.
					Thread.sleep(millSecToSleep);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// count is reset on every redo pass, so each pass gets its full MAX_RETRY attempts.
			for (count = 0; !success && count < MAX_RETRY; count++) {
				try {
					// The request is re-prepared on every attempt, always before the port call,
					// rather than once before the loops.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getCarriersAtLocation(loc_k, transitive, readInfo);
					// The reply is converted back for the client before it is returned. A null
					// from that conversion makes the method return null even when the server sent
					// data. The cast keeps the runtime array or element type of the server reply.
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					returnValue = (returnValue != null && tmp != null) ? (DCarrier[]) returnValue.getClass().cast(tmp)
							: null;
					// This is set only after the call and the conversion both succeed. A failure
					// in the conversion goes through the same retry handling as a failure in the
					// call.
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException dx = e.getFaultInfo();
					tmpException = dx;
					// A null message id is treated as "". That never matches a retryable code, so
					// such a fault is rethrown at once.
					String errorCode = dx.getDError().getMessageId();
					errorCode = (errorCode == null ? "" : errorCode);
					// Only fault codes 0501 and 0502 are retried. Any other server fault leaves
					// the method immediately, with no redo pass.
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						// The last inner attempt is logged as a total failure rather than as a
						// re-execution.
						if (count < MAX_RETRY - 1) {
							EventLog.logException(dx, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " time(s).");
						} else {
							EventLog.logException(dx, this, ". All retries have failed for this transaction..");
							// On any pass before the last, the error is not thrown. The inner loop
							// ends, and the outer loop sleeps and starts a new pass.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dx;
							}
						}
					} else {
						throw dx;
					}
				} catch (Exception e) {
					tmpException = e;
					String errMsg = e.getMessage();
					// Matching is done on the upper-cased message, so it is case-insensitive. A
					// null message never matches, so the exception is rethrown at once.
					errMsg = (errMsg == null ? "" : errMsg.toUpperCase());
					// Only these message fragments count as recoverable. Any other text is
					// rethrown on the first occurrence.
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0
							|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		// This is reached only after a successful call. Every path that exhausts the retries
		// throws on the last pass instead of returning.
		return returnValue;
	}

	@Override
	public DCarrier[] getCarriersByCarrierClassKey(long carrierClass_k, DReadInfo readInfo)
			throws AlleviaServerException {
		// Same guard as getCarriersAtLocation: an unchecked exception while not logged in.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DCarrier[] returnValue = null;
		boolean success = false;
		int count = 0;
		Exception tmpException = null;
		// Same retry scheme as getCarriersAtLocation: getRedoRetry() + 1 passes of up to MAX_RETRY
		// calls each, with sleeps only between passes.
		for (int i = -1; !success && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long millSecToSleep = getRandomInteger();
				EventLog.logException(tmpException, this, " Please ignore this error. This transaction is redo retry "
						+ (i + 1) + " times.(" + millSecToSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(millSecToSleep);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (count = 0; !success && count < MAX_RETRY; count++) {
				try {
					// This is repeated on each attempt and must come before the port call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getCarriersByCarrierClassKey(carrierClass_k, readInfo);
					// A null from the client conversion turns the result into null.
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					returnValue = (returnValue != null && tmp != null) ? (DCarrier[]) returnValue.getClass().cast(tmp)
							: null;
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException dx = e.getFaultInfo();
					tmpException = dx;
					String errorCode = dx.getDError().getMessageId();
					errorCode = (errorCode == null ? "" : errorCode);
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(dx, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " time(s).");
						} else {
							EventLog.logException(dx, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dx;
							}
						}
					} else {
						throw dx;
					}
				} catch (Exception e) {
					tmpException = e;
					String errMsg = e.getMessage();
					errMsg = (errMsg == null ? "" : errMsg.toUpperCase());
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0
							|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return returnValue;
	}

	@Override
	public DChecklistDefinition getChecklistDefinitionByKey(long key, DReadInfo readInfo)
			throws AlleviaServerException {
		// Same guard and retry scheme as getCarriersAtLocation, returning a single definition
		// instead of an array.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DChecklistDefinition returnValue = null;
		boolean success = false;
		int count = 0;
		Exception tmpException = null;
		for (int i = -1; !success && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long millSecToSleep = getRandomInteger();
				EventLog.logException(tmpException, this, " Please ignore this error. This transaction is redo retry "
						+ (i + 1) + " times.(" + millSecToSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(millSecToSleep);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (count = 0; !success && count < MAX_RETRY; count++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getChecklistDefinitionByKey(key, readInfo);
					// A null from the conversion yields a null definition, even if the server
					// returned one.
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					returnValue = (returnValue != null && tmp != null)
							? (DChecklistDefinition) returnValue.getClass().cast(tmp)
							: null;
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException dx = e.getFaultInfo();
					tmpException = dx;
					String errorCode = dx.getDError().getMessageId();
					errorCode = (errorCode == null ? "" : errorCode);
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(dx, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " time(s).");
						} else {
							EventLog.logException(dx, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dx;
							}
						}
					} else {
						throw dx;
					}
				} catch (Exception e) {
					tmpException = e;
					String errMsg = e.getMessage();
					errMsg = (errMsg == null ? "" : errMsg.toUpperCase());
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0
							|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return returnValue;
	}

	@Override
	public DChecklistDefinition getChecklistDefinitionByName(String name, DReadInfo readInfo)
			throws AlleviaServerException {
		// The name is passed through unchanged. Only readInfo is prepared for the server.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DChecklistDefinition returnValue = null;
		boolean success = false;
		int count = 0;
		Exception tmpException = null;
		for (int i = -1; !success && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long millSecToSleep = getRandomInteger();
				EventLog.logException(tmpException, this, " Please ignore this error. This transaction is redo retry "
						+ (i + 1) + " times.(" + millSecToSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(millSecToSleep);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (count = 0; !success && count < MAX_RETRY; count++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					// A retryable failure repeats this call with the same name and readInfo.
					returnValue = port.getChecklistDefinitionByName(name, readInfo);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					returnValue = (returnValue != null && tmp != null)
							? (DChecklistDefinition) returnValue.getClass().cast(tmp)
							: null;
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException dx = e.getFaultInfo();
					tmpException = dx;
					String errorCode = dx.getDError().getMessageId();
					errorCode = (errorCode == null ? "" : errorCode);
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(dx, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " time(s).");
						} else {
							EventLog.logException(dx, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dx;
							}
						}
					} else {
						throw dx;
					}
				} catch (Exception e) {
					tmpException = e;
					String errMsg = e.getMessage();
					errMsg = (errMsg == null ? "" : errMsg.toUpperCase());
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0
							|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return returnValue;
	}

	@Override
	public DChecklistDefinition[] getChecklistDefinitions(DFilter filter, DReadInfo readInfo)
			throws AlleviaServerException {
		// Same retry scheme as the other lookups.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		DChecklistDefinition[] returnValue = null;
		boolean success = false;
		int count = 0;
		Exception tmpException = null;
		for (int i = -1; !success && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long millSecToSleep = getRandomInteger();
				EventLog.logException(tmpException, this, " Please ignore this error. This transaction is redo retry "
						+ (i + 1) + " times.(" + millSecToSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(millSecToSleep);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (count = 0; !success && count < MAX_RETRY; count++) {
				try {
					// Both request objects are prepared on every attempt, before the call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getChecklistDefinitions(filter, readInfo);
					// The array reply goes through the same client conversion. A null conversion
					// result gives null rather than an empty array.
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnValue);
					returnValue = (returnValue != null && tmp != null)
							? (DChecklistDefinition[]) returnValue.getClass().cast(tmp)
							: null;
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException dx = e.getFaultInfo();
					tmpException = dx;
					String errorCode = dx.getDError().getMessageId();
					errorCode = (errorCode == null ? "" : errorCode);
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(dx, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " time(s).");
						} else {
							EventLog.logException(dx, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dx;
							}
						}
					} else {
						throw dx;
					}
				} catch (Exception e) {
					tmpException = e;
					String errMsg = e.getMessage();
					errMsg = (errMsg == null ? "" : errMsg.toUpperCase());
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0
							|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return returnValue;
	}

	@Override
	public long getChecklistInstanceCount(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		// Same retry scheme as the other lookups.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The result is a primitive, so it gets no client conversion. It stays 0 until a call
		// succeeds.
		long returnValue = 0;
		boolean success = false;
		int count = 0;
		Exception tmpException = null;
		for (int i = -1; !success && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long millSecToSleep = getRandomInteger();
				EventLog.logException(tmpException, this, " Please ignore this error. This transaction is redo retry "
						+ (i + 1) + " times.(" + millSecToSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(millSecToSleep);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (count = 0; !success && count < MAX_RETRY; count++) {
				try {
					// Filter and readInfo are both prepared before each call, as in
					// getChecklistDefinitions.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					returnValue = port.getChecklistInstanceCount(filter, readInfo);
					success = true;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					AlleviaServerException dx = e.getFaultInfo();
					tmpException = dx;
					String errorCode = dx.getDError().getMessageId();
					errorCode = (errorCode == null ? "" : errorCode);
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(dx, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " time(s).");
						} else {
							EventLog.logException(dx, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dx;
							}
						}
					} else {
						throw dx;
					}
				} catch (Exception e) {
					tmpException = e;
					String errMsg = e.getMessage();
					errMsg = (errMsg == null ? "" : errMsg.toUpperCase());
					if (errMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errMsg.indexOf("DATABASE TIMED OUT") >= 0
							|| errMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (count + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		// This is returned only after a successful call. Exhausted retries throw on the last pass
		// instead.
		return returnValue;
	}
}
