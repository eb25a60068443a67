package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * objectRetrieval service implementation by using, SOAP web service.
 * 
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {

	/**
	 * Attempts per pass of the inner loop. With the value 4, one pass makes at most four calls,
	 * then falls back to the outer redo loop.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * Every public method checks this flag first and throws a RuntimeException while it is false,
	 * before any call goes to the port.
	 */
	private boolean loggedIn = false;
	// The interface proxy of objectRetrieval used to make the SOAP web service calls
	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;
	
	/**
	 * This method returns the {@link DUser} that has the unique id passed in.
	 * 
	 * @param key
	 *            - the unique id of the {@link DUser} to be retrieved
	 * @param info
	 *            - is the {@link DReadInfo} object to specify the depth of
	 *            object retrieval
	 * @return the {@link DUser} object
	 */
	@Override
	public DUser getUserByKey(long key, DReadInfo info) 
													 throws AlleviaServerException {		
		// Fails fast without touching the port or the retry machinery when the session is not
		// logged in.
		if (!loggedIn)	
			throw new RuntimeException("Not logged in"); 				
		// Cleared only after a call succeeds. Both loops test it, so the first success ends all
		// retrying at once.
		boolean retry = true;
		DUser result = null;
		// Keeps the last failure so the next outer pass can log it together with its delay.
		Exception throwable = null;
		// The outer redo loop starts at -1, so the first pass runs with no delay and it makes
		// getRedoRetry() + 1 passes in all. For example, with getRedoRetry() = 2 the passes are ic
		// = -1, 0 and 1, which allows up to 3 × 4 = 12 port calls and two sleeps. With
		// getRedoRetry() = 0 only the first pass runs.
		for (int ic = -1; retry && ic < ProxyFactoryAbstract.getRedoRetry(); ic++) {
			// Every pass after the first logs the previous failure and waits getRandomInteger()
			// milliseconds before trying again.
			if (ic != -1) {
				long delay = getRandomInteger();
				EventLog.logException(throwable, this,
						" Please ignore this error. This transaction is redo retry "+ (ic + 1)+ " times.("+delay+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// An interrupt during the wait only prints a stack trace. The next pass still
					// runs.
					Thread.sleep(delay);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			// Inner loop for quick retries. The calls in this loop have no delay between them.
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					//server Fix
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getUserByKey(key,info);
					// Adjusts the reply for the client side. The adjusted object, cast to the
					// reply's own runtime class, replaces the raw reply. If either the reply or
					// the adjusted object is null, the method returns null.
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result != null && o != null) ? (DUser) result.getClass().cast(o) : null;
					// Reached only when the call and the adjustment both succeed. The result of
					// this attempt is what gets returned.
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					// The service-layer fault is unwrapped into the common
					// AlleviaServerException. That is the type this method declares and
					// rethrows.
					AlleviaServerException e = dse.getFaultInfo();
					throwable = e;
					String msgStr = e.getDError().getMessageId();
					// A missing message id is treated as empty, so the comparisons below cannot
					// fail on null.
					if (msgStr == null)
						msgStr ="";
					// Only message ids 0501 and 0502 are retried. Any other server fault is
					// rethrown at once and ends both loops.
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502")) {
						// Attempts before the last one in this pass only log the fault and loop
						// again.
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							// After the last inner attempt, the fault is thrown only on the final
							// outer pass. On earlier passes the inner loop ends with retry still
							// true, so the outer loop waits and starts a new pass.
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					// Recorded so the next outer pass can log it.
					throwable = e;
					String errorString = e.getMessage();
					// A null message becomes empty so the checks below simply do not match. Other
					// messages are upper-cased so the match ignores case.
					if (errorString == null) {
						errorString = "";
					} else {
						errorString = errorString.toUpperCase();
					}
					// Only messages that mention a database deadlock, a database timeout or
					// java.lang.IllegalStateException are retried. Every other exception is
					// rethrown at once.
					if (((errorString.indexOf("DATABASE DEAD LOCK") >= 0) || (errorString.indexOf("DATABASE TIMED OUT") >= 0) || (errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " times.");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							// The same rule as for server faults: the exception is thrown only on
							// the last inner attempt of the final outer pass.
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1) 
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		// Reached only after a successful call, because exhausting every retry always throws. A
		// null here therefore comes from the server or from the client adjustment.
		return result;
	}

	/**
	 * This method returns the {@link DUser} which has the name as passed in.
	 * 
	 * @param name
	 *            - the name of the {@link DUser} to be retrieved
	 * @param info
	 *            - is the {@link DReadInfo} object to specify the depth of
	 *            object retrieval
	 * @return the {@link DUser} object
	 */
	@Override
	public DUser getUserByName(String name, DReadInfo info) 
													throws AlleviaServerException {
		// Same login check, two-level retry and error rules as getUserByKey.
		if (!loggedIn)	
			throw new RuntimeException("Not logged in"); 		
		boolean retry = true;
		DUser result = null;
		Exception throwable = null;
		// Makes getRedoRetry() + 1 passes, each with up to MAX_RETRY calls, and waits before every
		// pass except the first.
		for (int ic = -1; retry && ic < ProxyFactoryAbstract.getRedoRetry(); ic++) {
			if (ic != -1) {
				long delay = getRandomInteger();
				EventLog.logException(throwable, this,
						" Please ignore this error. This transaction is redo retry "+ (ic + 1)+ " times.("+delay+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					//server Fix
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getUserByName(name,info);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Returns null when the reply or its client adjustment is null.
					result = (result != null && o != null) ? (DUser) result.getClass().cast(o) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException e = dse.getFaultInfo();
					throwable = e;
					String msgStr = e.getDError().getMessageId();
					if (msgStr == null)
						msgStr ="";
					// Only server faults 0501 and 0502 are retried. The final throw happens only
					// on the last attempt of the last pass.
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					throwable = e;
					String errorString = e.getMessage();
					if (errorString == null) {
						errorString = "";
					} else {
						errorString = errorString.toUpperCase();
					}
					if (((errorString.indexOf("DATABASE DEAD LOCK") >= 0) || (errorString.indexOf("DATABASE TIMED OUT") >= 0) || (errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " times.");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1) 
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * This method returns the {@link DUserSequence} that has the unique id
	 * passed in.
	 * 
	 * @param key
	 *            - the unique id of the {@link DUserSequence} to be retrieved
	 * @param info
	 *            - is the {@link DReadInfo} object to specify the depth of
	 *            object retrieval
	 * @return the {@link DUserSequence} object
	 */
	@Override
	public DUserSequence getUserSequenceByKey(long key, DReadInfo info) 
																	throws AlleviaServerException {
		// Same login check, two-level retry and error rules as getUserByKey.
		if (!loggedIn)	
			throw new RuntimeException("Not logged in"); 		
		boolean retry = true;
		DUserSequence result = null;
		Exception throwable = null;
		for (int ic = -1; retry && ic < ProxyFactoryAbstract.getRedoRetry(); ic++) {
			if (ic != -1) {
				long delay = getRandomInteger();
				EventLog.logException(throwable, this,
						" Please ignore this error. This transaction is redo retry "+ (ic + 1)+ " times.("+delay+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					//server Fix
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getUserSequenceByKey(key,info);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Returns null when the reply or its client adjustment is null.
					result = (result != null && o != null) ? (DUserSequence) result.getClass().cast(o) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException e = dse.getFaultInfo();
					throwable = e;
					String msgStr = e.getDError().getMessageId();
					if (msgStr == null)
						msgStr ="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					throwable = e;
					String errorString = e.getMessage();
					if (errorString == null) {
						errorString = "";
					} else {
						errorString = errorString.toUpperCase();
					}
					if (((errorString.indexOf("DATABASE DEAD LOCK") >= 0) || (errorString.indexOf("DATABASE TIMED OUT") >= 0) || (errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " times.");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1) 
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return result;
	}

	/**
	 * This method returns the {@link DUserSequence} which has the name as
	 * passed in.
	 * 
	 * @param name
	 *            - the name of the {@link DUserSequence} to be retrieved
	 * @param info
	 *            - is the {@link DReadInfo} object to specify the depth of
	 *            object retrieval
	 * @return the {@link DUserSequence} object
	 */
	@Override
	public DUserSequence getUserSequenceByName(String name, DReadInfo info) 
																	throws AlleviaServerException {
		// Same login check, two-level retry and error rules as getUserByKey.
		if (!loggedIn)	
			throw new RuntimeException("Not logged in"); 						
		boolean retry = true;
		DUserSequence result = null;
		Exception throwable = null;
		for (int ic = -1; retry && ic < ProxyFactoryAbstract.getRedoRetry(); ic++) {
			if (ic != -1) {
				long delay = getRandomInteger();
				EventLog.logException(throwable, this,
						" Please ignore this error. This transaction is redo retry "+ (ic + 1)+ " times.("+delay+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					//server Fix
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getUserSequenceByName(name,info);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Returns null when the reply or its client adjustment is null.
					result = (result != null && o != null) ? (DUserSequence) result.getClass().cast(o) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException e = dse.getFaultInfo();
					throwable = e;
					String msgStr = e.getDError().getMessageId();
					if (msgStr == null)
						msgStr ="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					throwable = e;
					String errorString = e.getMessage();
					if (errorString == null) {
						errorString = "";
					} else {
						errorString = errorString.toUpperCase();
					}
					if (((errorString.indexOf("DATABASE DEAD LOCK") >= 0) || (errorString.indexOf("DATABASE TIMED OUT") >= 0) || (errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " times.");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1) 
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * This method returns {@link DUserSequence} resulting from the query where
	 * specified in the passed in {@link DFilter} object. The {@link DReadInfo}
	 * object allows you to specify the depth to which to retrieve the data
	 * subservient to the top-layer objects being retrieved.
	 * 
	 * @param filter
	 *            - the filter containing the query where clause for retrieving
	 *            {@link DUserSequence}
	 * @param info
	 *            - is the {@link DReadInfo} object to specify the depth of
	 *            object retrieval
	 * @return an array of {@link DUserSequence} objects
	 */
	@Override
	public DUserSequence[] getUserSequences(DFilter filter, DReadInfo info) 
																	throws AlleviaServerException {
		// Same login check, two-level retry and error rules as getUserByKey.
		if (!loggedIn)	
			throw new RuntimeException("Not logged in"); 			
		boolean retry = true;
		DUserSequence[] result = null;
		Exception throwable = null;
		for (int ic = -1; retry && ic < ProxyFactoryAbstract.getRedoRetry(); ic++) {
			if (ic != -1) {
				long delay = getRandomInteger();
				EventLog.logException(throwable, this,
						" Please ignore this error. This transaction is redo retry "+ (ic + 1)+ " times.("+delay+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					//server Fix					
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					// Both the filter and the read info are adjusted before every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getUserSequences(filter,info);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The adjusted array is cast to the runtime array class of the reply. A null
					// reply or a null adjustment gives null, not an empty array.
					result = (result != null && o != null) ? (DUserSequence[]) result.getClass().cast(o) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException e = dse.getFaultInfo();
					throwable = e;
					String msgStr = e.getDError().getMessageId();
					if (msgStr == null)
						msgStr ="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					throwable = e;
					String errorString = e.getMessage();
					if (errorString == null) {
						errorString = "";
					} else {
						errorString = errorString.toUpperCase();
					}
					if (((errorString.indexOf("DATABASE DEAD LOCK") >= 0) || (errorString.indexOf("DATABASE TIMED OUT") >= 0) || (errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " times.");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1) 
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return result;
	}

	/**
	 * This method returns {@link DUser} resulting from the query as specified
	 * in the passed in {@link DFilter} object.
	 * 
	 * @param filter
	 *            - the filter containing the query where clause for retrieving
	 *            {@link DUser}
	 * @param info
	 *            - is the {@link DReadInfo} object to specify the depth of
	 *            object retrieval
	 * @return an array of {@link DUser} objects
	 */	
	@Override
	public DUser[] getUsers(DFilter filter, DReadInfo info) 
												 throws AlleviaServerException {
		// Same login check, two-level retry and error rules as getUserByKey.
		if (!loggedIn)	
			throw new RuntimeException("Not logged in"); 				
		boolean retry = true;
		DUser[] result = null;
		Exception throwable = null;
		for (int ic = -1; retry && ic < ProxyFactoryAbstract.getRedoRetry(); ic++) {
			if (ic != -1) {
				long delay = getRandomInteger();
				EventLog.logException(throwable, this,
						" Please ignore this error. This transaction is redo retry "+ (ic + 1)+ " times.("+delay+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					//server Fix
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					// Both the filter and the read info are adjusted before every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getUsers(filter,info);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null reply or a null adjustment gives null, not an empty array.
					result = (result != null && o != null) ? (DUser[]) result.getClass().cast(o) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException e = dse.getFaultInfo();
					throwable = e;
					String msgStr = e.getDError().getMessageId();
					if (msgStr == null)
						msgStr ="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					throwable = e;
					String errorString = e.getMessage();
					if (errorString == null) {
						errorString = "";
					} else {
						errorString = errorString.toUpperCase();
					}
					if (((errorString.indexOf("DATABASE DEAD LOCK") >= 0) || (errorString.indexOf("DATABASE TIMED OUT") >= 0) || (errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " times.");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1) 
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return result;
	}

	/**
	 * This method returns the {@link DWorkCenter} which has the matching key
	 * being passed in.
	 * 
	 * @param key
	 *            - the unique numeric id of the {@link DWorkCenter} that you
	 *            want to retrieve
	 * @param info
	 *            - is the {@link DReadInfo} object to specify the depth of
	 *            object retrieval
	 * @return {@link DWorkCenter} object
	 */
	@Override
	public DWorkCenter getWorkCenterByKey(long key, DReadInfo info)throws AlleviaServerException {
		// Same login check, two-level retry and error rules as getUserByKey.
		if (!loggedIn)	
			throw new RuntimeException("Not logged in"); 		
		boolean retry = true;
		DWorkCenter result = null;
		Exception throwable = null;
		for (int ic = -1; retry && ic < ProxyFactoryAbstract.getRedoRetry(); ic++) {
			if (ic != -1) {
				long delay = getRandomInteger();
				EventLog.logException(throwable, this,
						" Please ignore this error. This transaction is redo retry "+ (ic + 1)+ " times.("+delay+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					//server Fix
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					result = port.getWorkCenterByKey(key,info);
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Returns null when the reply or its client adjustment is null.
					result = (result != null && o != null) ? (DWorkCenter) result.getClass().cast(o) : null;
					retry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {
					AlleviaServerException e = dse.getFaultInfo();
					throwable = e;
					String msgStr = e.getDError().getMessageId();
					if (msgStr == null)
						msgStr ="";
					if (msgStr.equalsIgnoreCase("0501") || msgStr.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				} catch (Exception e) {
					throwable = e;
					String errorString = e.getMessage();
					if (errorString == null) {
						errorString = "";
					} else {
						errorString = errorString.toUpperCase();
					}
					if (((errorString.indexOf("DATABASE DEAD LOCK") >= 0) || (errorString.indexOf("DATABASE TIMED OUT") >= 0) || (errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (i + 1) + " times.");
						} else {
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							if (ic == ProxyFactoryAbstract.getRedoRetry() - 1) 
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return result;
	}

}// end of ObjectRetrievalSOAPImpl
