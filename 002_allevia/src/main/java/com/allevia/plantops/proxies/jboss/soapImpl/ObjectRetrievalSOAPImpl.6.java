package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client side of the object retrieval service. Every call goes through the SOAP port and uses a
 * two-level retry loop. No method calls the port unless loggedIn is set.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {

	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;

	private boolean loggedIn = false;

	/**
	 * Number of immediate attempts in one pass of the outer retry loop. Attempts within a pass
	 * have no pause between them.
	 */
	private static int MAX_RETRY = 4;

	/**
	 * Fetches a checked-out hierarchy through the SOAP port. Failures with message id 0501 or
	 * 0502, or with a deadlock, timeout or IllegalStateException in the message, are retried. Any
	 * other failure is rethrown on the spot.
	 */
	@Override
	public DHierarchy getCheckoutHierarchyByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		// The check happens before any remote call, and the unchecked exception is not retried.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retryIsNeeded = true;
		DHierarchy dHierarchy = null;
		Exception exceptionForRedoRetry = null;
		// Each pass of this outer loop runs up to MAX_RETRY back-to-back attempts. It starts at -1
		// so the first pass runs without any pause, which gives getRedoRetry()+1 passes in all.
		// With getRedoRetry() of 2, the passes are -1, 0 and 1, for at most 3 x 4 = 12 calls to
		// the port. If getRedoRetry() is negative, no call is made and null is returned.
		for (int redoRetry=-1; retryIsNeeded && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			// Pauses only between passes. The failure from the previous pass is logged with the
			// pass number and the pause length.
			if (redoRetry != -1) {
				long retrySleepIntSeconds = getRandomInteger();
				EventLog.logException(exceptionForRedoRetry, this, " Please ignore this error. This transaction is redo retry "+(redoRetry+1)+" times.("+retrySleepIntSeconds+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retrySleepIntSeconds);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int retryctr = 0; retryIsNeeded && (retryctr < MAX_RETRY); retryctr++) {
				try {
					// This runs before every attempt, including retries, so each call sends
					// readInfo in the form the server expects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					dHierarchy = port.getCheckoutHierarchyByKey(key, readInfo);
					Object dataObjFixedAttributes = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dHierarchy);
					// Both the server reply and the fixed-up copy must be non-null. Otherwise the
					// method returns null rather than failing. The cast uses the runtime class of
					// the reply, so the fixed object must be of that class.
					dHierarchy = dHierarchy != null && dataObjFixedAttributes != null ? dHierarchy.getClass().cast(dataObjFixedAttributes) : null;
					// Clearing the flag ends both loops, so the value just stored is what gets
					// returned.
					retryIsNeeded = false;// escapes the retry code.
				}  catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException dsex = dse.getFaultInfo();
					// Kept so the next outer pass can log the failure that caused it.
					exceptionForRedoRetry = dsex;
					String errorCode = dsex.getDError().getMessageId();
					// A missing message id becomes empty so the comparisons below cannot fail on
					// null. An empty id is not retryable and is rethrown.
					errorCode = errorCode == null ? "" : errorCode;
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {// retryable server error, so retry
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(dsex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " time(s).");
						} else {
							EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
							// The last inner attempt rethrows only on the last outer pass. On any
							// earlier pass it falls out of the inner loop so the outer loop can
							// pause and start a new round. With getRedoRetry() of 0, the only pass
							// is -1, which equals 0-1, so this throws at once.
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
						}
					} else {
						throw dsex;
					}
				} catch (Exception ex) {
					exceptionForRedoRetry = ex;
					String exMsg = ex.getMessage();
					// The message is upper-cased so these retry markers match in any case. A null
					// message becomes empty and counts as not retryable.
					exMsg = exMsg == null ? "" : exMsg.toUpperCase();
					if (exMsg.indexOf("DATABASE DEAD LOCK") >= 0 || exMsg.indexOf("DATABASE TIMED OUT") >= 0 || exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		return dHierarchy;
	}

	/**
	 * Same retry rules as getCheckoutHierarchyByKey, applied to a library.
	 */
	@Override
	public DLibrary getCheckoutLibraryByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retryIsNeeded = true;
		DLibrary dLibrary = null;
		Exception exceptionForRedoRetry = null;
		// Gives getRedoRetry()+1 passes of up to MAX_RETRY attempts each. The first pass starts at
		// -1, so it has no pause.
		for (int redoRetry=-1; retryIsNeeded && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long retrySleepIntSeconds = getRandomInteger();
				EventLog.logException(exceptionForRedoRetry, this, " Please ignore this error. This transaction is redo retry "+(redoRetry+1)+" times.("+retrySleepIntSeconds+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retrySleepIntSeconds);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int retryctr = 0; retryIsNeeded && (retryctr < MAX_RETRY); retryctr++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					dLibrary = port.getCheckoutLibraryByKey(key, readInfo);
					Object dataObjFixedAttributes = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dLibrary);
					dLibrary = dLibrary != null && dataObjFixedAttributes != null ? dLibrary.getClass().cast(dataObjFixedAttributes) : null;
					retryIsNeeded = false;// escapes the retry code.
				}  catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException dsex = dse.getFaultInfo();
					exceptionForRedoRetry = dsex;
					String errorCode = dsex.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {// retryable server error, so retry
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(dsex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " time(s).");
						} else {
							EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
							// A final failure is thrown only on the last outer pass. Earlier
							// passes pause and try again.
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
						}
					} else {
						throw dsex;
					}
				} catch (Exception ex) {
					exceptionForRedoRetry = ex;
					String exMsg = ex.getMessage();
					exMsg = exMsg == null ? "" : exMsg.toUpperCase();
					if (exMsg.indexOf("DATABASE DEAD LOCK") >= 0 || exMsg.indexOf("DATABASE TIMED OUT") >= 0 || exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		return dLibrary;
	}

	/**
	 * Same retry rules as getCheckoutHierarchyByKey, applied to a list.
	 */
	@Override
	public DList getCheckoutListByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retryIsNeeded = true;
		DList dList = null;
		Exception exceptionForRedoRetry = null;
		// Gives getRedoRetry()+1 passes of up to MAX_RETRY attempts each. The first pass starts at
		// -1, so it has no pause.
		for (int redoRetry=-1; retryIsNeeded && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long retrySleepIntSeconds = getRandomInteger();
				EventLog.logException(exceptionForRedoRetry, this, " Please ignore this error. This transaction is redo retry "+(redoRetry+1)+" times.("+retrySleepIntSeconds+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retrySleepIntSeconds);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int retryctr = 0; retryIsNeeded && (retryctr < MAX_RETRY); retryctr++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					dList = port.getCheckoutListByKey(key, readInfo);
					Object dataObjFixedAttributes = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dList);
					dList = dList != null && dataObjFixedAttributes != null ? dList.getClass().cast(dataObjFixedAttributes) : null;
					retryIsNeeded = false;// escapes the retry code.
				}  catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException dsex = dse.getFaultInfo();
					exceptionForRedoRetry = dsex;
					String errorCode = dsex.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {// retryable server error, so retry
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(dsex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " time(s).");
						} else {
							EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
							// A final failure is thrown only on the last outer pass. Earlier
							// passes pause and try again.
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
						}
					} else {
						throw dsex;
					}
				} catch (Exception ex) {
					exceptionForRedoRetry = ex;
					String exMsg = ex.getMessage();
					exMsg = exMsg == null ? "" : exMsg.toUpperCase();
					if (exMsg.indexOf("DATABASE DEAD LOCK") >= 0 || exMsg.indexOf("DATABASE TIMED OUT") >= 0 || exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		return dList;
	}

	/**
	 * Same retry rules as getCheckoutHierarchyByKey, applied to a named filter.
	 */
	@Override
	public DNamedFilter getCheckoutNamedFilterByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retryIsNeeded = true;
		DNamedFilter dNamedFilter = null;
		Exception exceptionForRedoRetry = null;
		// Gives getRedoRetry()+1 passes of up to MAX_RETRY attempts each. The first pass starts at
		// -1, so it has no pause.
		for (int redoRetry=-1; retryIsNeeded && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long retrySleepIntSeconds = getRandomInteger();
				EventLog.logException(exceptionForRedoRetry, this, " Please ignore this error. This transaction is redo retry "+(redoRetry+1)+" times.("+retrySleepIntSeconds+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retrySleepIntSeconds);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int retryctr = 0; retryIsNeeded && (retryctr < MAX_RETRY); retryctr++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					dNamedFilter = port.getCheckoutNamedFilterByKey(key, readInfo);
					Object dataObjFixedAttributes = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dNamedFilter);
					dNamedFilter = dNamedFilter != null && dataObjFixedAttributes != null ? dNamedFilter.getClass().cast(dataObjFixedAttributes) : null;
					retryIsNeeded = false;// escapes the retry code.
				}  catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException dsex = dse.getFaultInfo();
					exceptionForRedoRetry = dsex;
					String errorCode = dsex.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {// retryable server error, so retry
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(dsex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " time(s).");
						} else {
							EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
							// A final failure is thrown only on the last outer pass. Earlier
							// passes pause and try again.
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
						}
					} else {
						throw dsex;
					}
				} catch (Exception ex) {
					exceptionForRedoRetry = ex;
					String exMsg = ex.getMessage();
					exMsg = exMsg == null ? "" : exMsg.toUpperCase();
					if (exMsg.indexOf("DATABASE DEAD LOCK") >= 0 || exMsg.indexOf("DATABASE TIMED OUT") >= 0 || exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}

		return dNamedFilter;
	}

	/**
	 * Same retry rules as getCheckoutHierarchyByKey, applied to a resource condition.
	 */
	@Override
	public DResourceCondition getCheckoutResourceConditionByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retryIsNeeded = true;
		DResourceCondition dResourceCondition = null;
		Exception exceptionForRedoRetry = null;
		// Gives getRedoRetry()+1 passes of up to MAX_RETRY attempts each. The first pass starts at
		// -1, so it has no pause.
		for (int redoRetry=-1; retryIsNeeded && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long retrySleepIntSeconds = getRandomInteger();
				EventLog.logException(exceptionForRedoRetry, this, " Please ignore this error. This transaction is redo retry "+(redoRetry+1)+" times.("+retrySleepIntSeconds+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retrySleepIntSeconds);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int retryctr = 0; retryIsNeeded && (retryctr < MAX_RETRY); retryctr++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					dResourceCondition = port.getCheckoutResourceConditionByKey(key, readInfo);
					Object dataObjFixedAttributes = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dResourceCondition);
					dResourceCondition = dResourceCondition != null && dataObjFixedAttributes != null ? dResourceCondition.getClass().cast(dataObjFixedAttributes) : null;
					retryIsNeeded = false;// escapes the retry code.
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException dsex = dse.getFaultInfo();
					exceptionForRedoRetry = dsex;
					String errorCode = dsex.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {// retryable server error, so retry
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(dsex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " time(s).");
						} else {
							EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
							// A final failure is thrown only on the last outer pass. Earlier
							// passes pause and try again.
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
						}
					} else {
						throw dsex;
					}
				} catch (Exception ex) {
					exceptionForRedoRetry = ex;
					String exMsg = ex.getMessage();
					exMsg = exMsg == null ? "" : exMsg.toUpperCase();
					if (exMsg.indexOf("DATABASE DEAD LOCK") >= 0 || exMsg.indexOf("DATABASE TIMED OUT") >= 0 || exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return dResourceCondition;
	}

	/**
	 * Same retry rules as getCheckoutHierarchyByKey, applied to a resource route.
	 */
	@Override
	public DResourceRoute getCheckoutResourceRouteByKey(long key, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retryIsNeeded = true;
		DResourceRoute dResourceRoute = null;
		Exception exceptionForRedoRetry = null;
		// Gives getRedoRetry()+1 passes of up to MAX_RETRY attempts each. The first pass starts at
		// -1, so it has no pause.
		for (int redoRetry=-1; retryIsNeeded && (redoRetry < ProxyFactoryAbstract.getRedoRetry()); redoRetry++) {
			if (redoRetry != -1) {
				long retrySleepIntSeconds = getRandomInteger();
				EventLog.logException(exceptionForRedoRetry, this, " Please ignore this error. This transaction is redo retry "+(redoRetry+1)+" times.("+retrySleepIntSeconds+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retrySleepIntSeconds);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			for (int retryctr = 0; retryIsNeeded && (retryctr < MAX_RETRY); retryctr++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					dResourceRoute = port.getCheckoutResourceRouteByKey(key, readInfo);
					Object dataObjFixedAttributes = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dResourceRoute);
					dResourceRoute = dResourceRoute != null && dataObjFixedAttributes != null ? dResourceRoute.getClass().cast(dataObjFixedAttributes) : null;
					retryIsNeeded = false;// escapes the retry code.
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException dsex = dse.getFaultInfo();
					exceptionForRedoRetry = dsex;
					String errorCode = dsex.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {// retryable server error, so retry
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(dsex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " time(s).");
						} else {
							EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
							// A final failure is thrown only on the last outer pass. Earlier
							// passes pause and try again.
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
						}
					} else {
						throw dsex;
					}
				} catch (Exception ex) {
					exceptionForRedoRetry = ex;
					String exMsg = ex.getMessage();
					exMsg = exMsg == null ? "" : exMsg.toUpperCase();
					if (exMsg.indexOf("DATABASE DEAD LOCK") >= 0 || exMsg.indexOf("DATABASE TIMED OUT") >= 0 || exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (retryctr < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (retryctr + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetry == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return dResourceRoute;
	}
	
}
