package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

// Wraps SOAP calls to the object retrieval service with a retry loop.
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {
	//------------------------------------//
	//Constants
	//------------------------------------//
	private static int MAX_RETRY = 4;

	//------------------------------------//
	//Members
	//------------------------------------//
	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;

	//------------------------------------//
	//Methods
	//------------------------------------//

	/*
	 * (non-Javadoc)
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getWorkCenterByName(java.lang.String, com.allevia.plantops.common.dataobjects.DReadInfo)
	 */
	@Override
	public DWorkCenter getWorkCenterByName(String name , DReadInfo readInfo) throws AlleviaServerException {
		// Every method here needs the logged-in state first. Otherwise it throws an unchecked
		// exception before any call reaches the port.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		// Starting at -1 makes the first round an immediate attempt. The outer loop then runs
		// getRedoRetry() + 1 rounds of up to MAX_RETRY calls each. For example, with
		// getRedoRetry() = 2 the counter takes the values -1, 0 and 1, giving up to 12 calls and
		// two sleeps. If getRedoRetry() is negative, the loop never runs and the method returns
		// null without calling the port.
		int redoRetryCount = -1;
		DWorkCenter rc = null;
		Exception ex = null;

		// A successful call clears redoRetry, which ends both loops at once. Reaching the return
		// therefore means success, or the negative redo setting described above.
		while (redoRetry && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
			// Only later rounds wait. ex still holds the last failure of the previous round, so it
			// is the exception logged with the round number.
			if (redoRetryCount != -1) {
				long retryTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry "+ (redoRetryCount + 1) +" times."+
						"("+retryTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// The value from getRandomInteger is passed to Thread.sleep, so it is read as
					// milliseconds.
					Thread.sleep(retryTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			// Inner attempts run back to back with no delay. Only the outer rounds pause.
			int i = 0;
			while(redoRetry && i<MAX_RETRY) {
				try { //NOSONAR - do not handle all exceptions the same

					// The request objects are adjusted again before every attempt, not once per
					// method call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					rc = port.getWorkCenterByName(name, readInfo);
					// The adjusted result replaces the raw one. If the adjustment yields null, rc
					// becomes null even when the port returned an object.
					Object retObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					rc = rc != null && retObj != null ? 
							rc.getClass().cast(retObj) : null;
					redoRetry = false;
	
				} //catch exception, do further handling (retry)
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsex) {

					// The fault detail carried by the web-service exception is what gets logged
					// and rethrown. Callers therefore see the service's own
					// AlleviaServerException type.
					AlleviaServerException fi = wsex.getFaultInfo();
					ex = fi;
					String msgId = fi.getDError().getMessageId();
					// A missing message id counts as empty, so the fault is not retryable and is
					// thrown at once.
					msgId = msgId != null ? msgId : "";
					// Only message ids 0501 and 0502, matched without regard to case, lead to
					// another attempt. Any other server fault ends the method immediately.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						// Attempts 1 to MAX_RETRY - 1 only log and loop again.
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" time(s).");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// A failure on the last inner attempt is thrown only in the final
							// round. In earlier rounds it falls through, so the outer loop sleeps
							// and starts a new round.
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw fi;
						}
					}
					else {
						throw fi;
					}
				}
				//catch any other exception, do further handling (retry)
				catch (Exception e) {
					ex = e;
					String strError = e.getMessage();
					// The message is upper-cased so that the phrase checks below ignore case. A
					// null message becomes empty and so is never retryable.
					strError = strError == null ? "" : strError.toUpperCase();
					// Only messages containing one of these three phrases are retried. Every other
					// exception, runtime ones included, is rethrown unchanged at once.
					if ((strError.indexOf("DATABASE DEAD LOCK") < 0) && (strError.indexOf("DATABASE TIMED OUT") < 0) && (strError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw e;
					}
					else {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" times.");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// As with server faults, giving up waits for the last attempt of the
							// last round. For example, with getRedoRetry() = 2 that is
							// redoRetryCount = 1 and i = 3.
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					}
				}
				i++;
			}
			// A round only finishes here when all of its attempts failed with retryable errors but
			// it was not the final round.
			redoRetryCount++;
		}
		return rc;
	}

	/*
	 * (non-Javadoc)
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getWorkCenters(com.allevia.plantops.common.dataobjects.DFilter, com.allevia.plantops.common.dataobjects.DReadInfo)
	 */
	@Override
	public DWorkCenter[] getWorkCenters(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		// This follows the same retry rules as getWorkCenterByName: getRedoRetry() + 1 rounds of
		// up to MAX_RETRY attempts, with a sleep before each round after the first.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		int redoRetryCount = -1;
		DWorkCenter[] rc = null;
		Exception ex = null;

		while (redoRetry && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
			if (redoRetryCount != -1) {
				long retryTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry "+ (redoRetryCount + 1) +" times."+
						"("+retryTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retryTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			int i = 0;
			while(redoRetry && i<MAX_RETRY) {
				try { //NOSONAR - do not handle all exceptions the same

					// Both the filter and the read info are adjusted before every attempt, since
					// each attempt sends them again.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					rc = port.getWorkCenters(filter, readInfo);
					Object retObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					// A null result from the client-side adjustment turns the whole returned array
					// into null.
					rc = rc != null && retObj != null ? 
							rc.getClass().cast(retObj) : null;
					redoRetry = false;
	
				} //catch exception, do further handling (retry)
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsex) {

					AlleviaServerException fi = wsex.getFaultInfo();
					ex = fi;
					String msgId = fi.getDError().getMessageId();
					msgId = msgId != null ? msgId : "";
					// Only ids 0501 and 0502 are retryable here. A null id is treated as empty and
					// is thrown at once.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" time(s).");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Giving up on a server fault happens only on the final inner attempt
							// of the final round.
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw fi;
						}
					}
					else {
						throw fi;
					}
				}
				//catch any other exception, do further handling (retry)
				catch (Exception e) {
					ex = e;
					String strError = e.getMessage();
					strError = strError == null ? "" : strError.toUpperCase();
					// Only deadlock, timeout or IllegalStateException text in the message leads to
					// a retry.
					if ((strError.indexOf("DATABASE DEAD LOCK") < 0) && (strError.indexOf("DATABASE TIMED OUT") < 0) && (strError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw e;
					}
					else {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" times.");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					}
				}
				i++;
			}
			redoRetryCount++;
		}
		return rc;
	}

	/*
	 * (non-Javadoc)
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getWorkCentersByWorkCenterClassKey(long, com.allevia.plantops.common.dataobjects.DReadInfo)
	 */
	@Override
	public DWorkCenter[] getWorkCentersByWorkCenterClassKey(long workCenterClassKey , DReadInfo readInfo) throws AlleviaServerException {
		// This uses the same two-level retry as getWorkCenterByName. The class key is sent as
		// given on every attempt.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		int redoRetryCount = -1;
		DWorkCenter[] rc = null;
		Exception ex = null;

		while (redoRetry && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
			if (redoRetryCount != -1) {
				long retryTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry "+ (redoRetryCount + 1) +" times."+
						"("+retryTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retryTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			int i = 0;
			while(redoRetry && i<MAX_RETRY) {

				try { //NOSONAR - do not handle all exceptions the same

					// The read info is adjusted before every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					rc = port.getWorkCentersByWorkCenterClassKey(workCenterClassKey , readInfo);
					Object retObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					// If the client-side adjustment yields null, null is returned in place of the
					// array.
					rc = rc != null && retObj != null ? 
							rc.getClass().cast(retObj) : null;
					redoRetry = false;
	
				} //catch exception, do further handling (retry)
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsex) {

					AlleviaServerException fi = wsex.getFaultInfo();
					ex = fi;
					String msgId = fi.getDError().getMessageId();
					msgId = msgId != null ? msgId : "";
					// Ids 0501 and 0502 are retried. Any other id, including a missing one, is
					// thrown immediately.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" time(s).");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw fi;
						}
					}
					else {
						throw fi;
					}
				}
				//catch any other exception, do further handling (retry)
				catch (Exception e) {
					ex = e;
					String strError = e.getMessage();
					strError = strError == null ? "" : strError.toUpperCase();
					// Messages without the three retryable phrases, or with no message at all, are
					// rethrown without retry.
					if ((strError.indexOf("DATABASE DEAD LOCK") < 0) && (strError.indexOf("DATABASE TIMED OUT") < 0) && (strError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw e;
					}
					else {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" times.");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					}
				}
				i++;
			}
			redoRetryCount++;
		}
		return rc;
	}

	/*
	 * (non-Javadoc)
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getWorkFlowByKey(long, com.allevia.plantops.common.dataobjects.DReadInfo)
	 */
	@Override
	public DWorkFlow getWorkFlowByKey(long workFlowKey , DReadInfo readInfo) throws AlleviaServerException {
		// This uses the same two-level retry as getWorkCenterByName: up to (getRedoRetry() + 1) ×
		// MAX_RETRY calls to the port.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		int redoRetryCount = -1;
		DWorkFlow rc = null;
		Exception ex = null;

		while (redoRetry && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
			if (redoRetryCount != -1) {
				long retryTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry "+ (redoRetryCount + 1) +" times."+
						"("+retryTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retryTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			int i = 0;
			while(redoRetry && i<MAX_RETRY) {
				try { //NOSONAR - do not handle all exceptions the same

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					// The key is passed unchanged on every attempt.
					rc = port.getWorkFlowByKey(workFlowKey, readInfo);
					Object retObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					rc = rc != null && retObj != null ? 
							rc.getClass().cast(retObj) : null;
					redoRetry = false;
	
				} //catch exception, do further handling (retry)
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsex) {

					AlleviaServerException fi = wsex.getFaultInfo();
					ex = fi;
					String msgId = fi.getDError().getMessageId();
					msgId = msgId != null ? msgId : "";
					// Only these two message ids count as transient. Everything else ends the
					// call.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" time(s).");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw fi;
						}
					}
					else {
						throw fi;
					}
				}
				//catch any other exception, do further handling (retry)
				catch (Exception e) {
					ex = e;
					String strError = e.getMessage();
					strError = strError == null ? "" : strError.toUpperCase();
					if ((strError.indexOf("DATABASE DEAD LOCK") < 0) && (strError.indexOf("DATABASE TIMED OUT") < 0) && (strError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw e;
					}
					else {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" times.");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// The exception is thrown only when this is the last attempt of the
							// final round. Earlier rounds continue after a sleep.
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					}
				}
				i++;
			}
			redoRetryCount++;
		}
		return rc;
	}

	/*
	 * (non-Javadoc)
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getWorkFlowByName(java.lang.String, com.allevia.plantops.common.dataobjects.DReadInfo)
	 */
	@Override
	public DWorkFlow getWorkFlowByName(String name , DReadInfo readInfo) throws AlleviaServerException {
		// This follows the same retry rules as getWorkCenterByName, with a random sleep before
		// each round after the first.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		int redoRetryCount = -1;
		DWorkFlow rc = null;
		Exception ex = null;

		while (redoRetry && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
			if (redoRetryCount != -1) {
				long retryTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry "+ (redoRetryCount + 1) +" times."+
						"("+retryTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retryTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			int i = 0;
			while(redoRetry && i<MAX_RETRY) {
				try { //NOSONAR - do not handle all exceptions the same

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					rc = port.getWorkFlowByName(name , readInfo);
					Object retObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					// The adjusted result is returned, or null when either the port result or the
					// adjustment is null.
					rc = rc != null && retObj != null ? 
							rc.getClass().cast(retObj) : null;
					redoRetry = false;
				} //catch exception, do further handling (retry)
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsex) {

					AlleviaServerException fi = wsex.getFaultInfo();
					ex = fi;
					String msgId = fi.getDError().getMessageId();
					msgId = msgId != null ? msgId : "";
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" time(s).");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw fi;
						}
					}
					else {
						throw fi;
					}
				}
				//catch any other exception, do further handling (retry)
				catch (Exception e) {
					ex = e;
					String strError = e.getMessage();
					strError = strError == null ? "" : strError.toUpperCase();
					// The phrase checks run on the upper-cased message, so lower-case text in a
					// message still matches.
					if ((strError.indexOf("DATABASE DEAD LOCK") < 0) && (strError.indexOf("DATABASE TIMED OUT") < 0) && (strError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw e;
					}
					else {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" times.");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					}
				}
				i++;
			}
			redoRetryCount++;
		}
		return rc;
	}

	/*
	 * (non-Javadoc)
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getWorkFlows(com.allevia.plantops.common.dataobjects.DFilter, com.allevia.plantops.common.dataobjects.DReadInfo)
	 */
	@Override
	public DWorkFlow[] getWorkFlows(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		// This uses the same two-level retry as getWorkCenterByName for the filtered work flow
		// query.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		boolean redoRetry = true;
		int redoRetryCount = -1;
		DWorkFlow[] rc = null;
		Exception ex = null;

		while (redoRetry && redoRetryCount < ProxyFactoryAbstract.getRedoRetry()) {
			if (redoRetryCount != -1) {
				long retryTime = getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry "+ (redoRetryCount + 1) +" times."+
						"("+retryTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(retryTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			int i = 0;
			while(redoRetry && i<MAX_RETRY) {
				try { //NOSONAR - do not handle all exceptions the same

					// Both request objects are adjusted before each attempt, because each attempt
					// sends them again.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					rc = port.getWorkFlows(filter, readInfo);
					Object retObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					rc = rc != null && retObj != null ? 
							rc.getClass().cast(retObj) : null;
					redoRetry = false;
				} //catch exception, do further handling (retry)
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsex) {

					AlleviaServerException fi = wsex.getFaultInfo();
					ex = fi;
					String msgId = fi.getDError().getMessageId();
					msgId = msgId != null ? msgId : "";
					// Only ids 0501 and 0502 are retried. A missing id is treated as empty and is
					// thrown at once.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" time(s).");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw fi;
						}
					}
					else {
						throw fi;
					}
				}
				//catch any other exception, do further handling (retry)
				catch (Exception e) {
					ex = e;
					String strError = e.getMessage();
					strError = strError == null ? "" : strError.toUpperCase();
					if ((strError.indexOf("DATABASE DEAD LOCK") < 0) && (strError.indexOf("DATABASE TIMED OUT") < 0) && (strError.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0)) {
						throw e;
					}
					else {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+
									(i+1) +" times.");
						}
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// After the final inner attempt of the final round, the last retryable
							// exception is rethrown. The method never returns null for that case.
							if (redoRetryCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					}
				}
				i++;
			}
			redoRetryCount++;
		}
		return rc;
	}

}
