package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client proxy for the ObjectRetrieval service. Every method forwards to the generated SOAP port
 * and wraps the call in two nested retry loops. The inner loop retries up to MAX_RETRY times. The
 * outer loop repeats that whole inner round, pausing between rounds.
 */
public class ObjectRetrievalSOAPImpl implements com.allevia.plantops.common.services.ObjectRetrieval, IServiceSOAPImpl {

	/**
	 * Number of attempts in one inner round. With 4, the attempt counter runs 0..3 and only the
	 * attempt at counter 3 counts as "all retries have failed".
	 */
	private static int MAX_RETRY = 4; 
	/**
	 * Every method checks this before touching the port, so a call made before login fails at once
	 * with a RuntimeException and no server traffic.
	 */
	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;

	/**
	 * Fetches one production line by key. Returns null when the server returns null or the
	 * client-side array fix yields null. Total calls to the port are at most (getRedoRetry() + 1)
	 * * MAX_RETRY. For example, a redo setting of 2 gives 3 rounds of 4 attempts, so 12 calls.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DProductionLine getProductionLineByKey(long key, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// Starts at -1 so the first round runs without the pause and the "redo retry" log. Rounds
		// then take the values -1 .. getRedoRetry() - 1.
		int localPC = -1;
		int localSQLApplLvlPC = 0;
		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DProductionLine result = null;
		Exception ee = null;
		// Ends either on success (redo cleared) or after getRedoRetry() + 1 rounds. A retryable
		// error on the last attempt of the last round is thrown from inside the loop, so normal
		// exit here always means success.
		while (redo && localPC < ProxyFactoryAbstract.getRedoRetry()) {
			// The pause and log apply only between rounds. ee holds the last error seen in the
			// previous round.
			if (localPC != -1){
				long rand = getRandomInteger();
				EventLog.logException(ee, this, " Please ignore this error. This transaction is redo retry "
					+ (localPC + 1) + " times.(" + rand + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(rand);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Each round starts a fresh inner count. Without this reset every round after the
			// first would skip the inner loop.
			localSQLApplLvlPC = 0;
			// Both loops test redo, so success ends the inner and outer loops together.
			while (redo && localSQLApplLvlPC < MAX_RETRY) {
				try {
					// Run before every attempt, including retries, so info is in server form each
					// time it is sent.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					DProductionLine r = port.getProductionLineByKey(key, info);
					// Fix for arrays which stand in fields of an object array.
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
					// Cast to the runtime class of r so the result keeps the declared return type.
					// If either r or the fixed value is null, the result is null.
					result = (r != null && ret != null) 
						? r.getClass().cast(ret)
						: null;
					// Set only after the port call and the client fix both succeed. An exception
					// before this point leaves redo true and lets the loops retry.
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException cause = e.getFaultInfo();
					ee = cause;
					String errCode = cause.getDError().getMessageId();
					if (errCode == null) errCode = "";
					// Only server faults with message id 0501 or 0502 are retried, compared
					// without regard to case. A null id is replaced with an empty string, so it
					// never matches.
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) { 
						// True on every attempt but the last of a round. The last attempt logs the
						// failure instead, and throws only on the final round.
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(cause, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " time(s).");
						} else {
							EventLog.logException(cause, this, ". All retries have failed for this transaction..");
							// On the final round, localPC equals getRedoRetry() - 1. On earlier
							// rounds the failure ends only the inner loop, and the outer loop
							// starts a new round.
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw cause;
							}
						}
						// Counted for both the logged and the final cases, so the inner loop ends
						// after MAX_RETRY attempts.
						localSQLApplLvlPC += 1;
					} else {
						// Any other server fault is thrown at once. It is not caught by the
						// sibling catch below, so it leaves the method without a retry.
						throw cause;
					}
				} catch (Exception e) {
					ee = e;
					// Other exceptions are classed by their message text, upper-cased so the match
					// ignores case. A null message becomes empty and is never retried.
					String errCode = e.getMessage();
					if (errCode == null) errCode = "";
					else errCode = errCode.toUpperCase();
					// Retried only when the message names a database deadlock, a database timeout,
					// or contains the text of the IllegalStateException class name.
					if (errCode.indexOf("DATABASE DEAD LOCK") >= 0 ||
								errCode.indexOf("DATABASE TIMED OUT") >= 0 ||
								errCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// As for server faults: thrown only when the inner round is exhausted
							// on the final outer round.
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1){
								throw e;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						// Non-matching exceptions propagate immediately, whatever round or attempt
						// is running.
						throw e;
					}
				}
			}
			// Advanced even after success. That does no harm, because redo is already false.
			localPC += 1;
		}
		// Reached only after a successful attempt.
		return result;
	}

	/**
	 * Same retry scheme as getProductionLineByKey, looking the line up by name.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DProductionLine getProductionLineByName(java.lang.String name, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		int localPC = -1;
		int localSQLApplLvlPC = 0;
		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DProductionLine result = null;
		Exception ee = null;
		while (redo && localPC < ProxyFactoryAbstract.getRedoRetry()) {
			if (localPC != -1){
				long rand = getRandomInteger();
				EventLog.logException(ee, this, " Please ignore this error. This transaction is redo retry "
					+ (localPC + 1) + " times.(" + rand + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(rand);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			localSQLApplLvlPC = 0;
			while (redo && localSQLApplLvlPC < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					DProductionLine r = port.getProductionLineByName(name, info);
					// Fix for arrays which stand in fields of an object array.
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
					result = (r != null && ret != null) 
						? r.getClass().cast(ret)
						: null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException cause = e.getFaultInfo();
					ee = cause;
					String errCode = cause.getDError().getMessageId();
					if (errCode == null) errCode = "";
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) { 
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(cause, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " time(s).");
						} else {
							EventLog.logException(cause, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw cause;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw cause;
					}
				} catch (Exception e) {
					ee = e;
					String errCode = e.getMessage();
					if (errCode == null) errCode = "";
					else errCode = errCode.toUpperCase();
					if (errCode.indexOf("DATABASE DEAD LOCK") >= 0 ||
								errCode.indexOf("DATABASE TIMED OUT") >= 0 ||
								errCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1){
								throw e;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw e;
					}
				}
			}
			localPC += 1;
		}
		return result;
	}

	/**
	 * Returns matching production lines, with the same retry scheme as getProductionLineByKey.
	 * Both filter and info are converted before every attempt.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DProductionLine[] getProductionLines(com.allevia.plantops.common.dataobjects.DFilter filter, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		int localPC = -1;
		int localSQLApplLvlPC = 0;
		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DProductionLine[] result = null;
		Exception ee = null;
		while (redo && localPC < ProxyFactoryAbstract.getRedoRetry()) {
			if (localPC != -1){
				long rand = getRandomInteger();
				EventLog.logException(ee, this, " Please ignore this error. This transaction is redo retry "
					+ (localPC + 1) + " times.(" + rand + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(rand);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			localSQLApplLvlPC = 0;
			while (redo && localSQLApplLvlPC < MAX_RETRY) {
				try {
					// The filter is prepared as well as info, because both are sent to the port.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					DProductionLine[] r = port.getProductionLines(filter, info);
					// Fix for arrays which stand in fields of an array of objects.
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
					// The array class of r is used for the cast, so the result stays a
					// DProductionLine array. Null on a null reply.
					result = (r != null && ret != null) 
						? r.getClass().cast(ret)
						: null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException cause = e.getFaultInfo();
					ee = cause;
					String errCode = cause.getDError().getMessageId();
					if (errCode == null) errCode = "";
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) { 
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(cause, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " time(s).");
						} else {
							EventLog.logException(cause, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw cause;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw cause;
					}
				} catch (Exception e) {
					ee = e;
					String errCode = e.getMessage();
					if (errCode == null) errCode = "";
					else errCode = errCode.toUpperCase();
					if (errCode.indexOf("DATABASE DEAD LOCK") >= 0 ||
								errCode.indexOf("DATABASE TIMED OUT") >= 0 ||
								errCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1){
								throw e;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw e;
					}
				}
			}
			localPC += 1;
		}
		return result;
	}

	/**
	 * Fetches one production queue by key, with the same retry scheme as getProductionLineByKey.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DProductionQueue getProductionQueueByKey(long key, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		int localPC = -1;
		int localSQLApplLvlPC = 0;
		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DProductionQueue result = null;
		Exception ee = null;
		while (redo && localPC < ProxyFactoryAbstract.getRedoRetry()) {
			if (localPC != -1){
				long rand = getRandomInteger();
				EventLog.logException(ee, this, " Please ignore this error. This transaction is redo retry "
					+ (localPC + 1) + " times.(" + rand + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(rand);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			localSQLApplLvlPC = 0;
			while (redo && localSQLApplLvlPC < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					DProductionQueue r = port.getProductionQueueByKey(key, info);
					// Fix for arrays which stand in fields of an object array.
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
					result = (r != null && ret != null) 
						? r.getClass().cast(ret)
						: null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException cause = e.getFaultInfo();
					ee = cause;
					String errCode = cause.getDError().getMessageId();
					if (errCode == null) errCode = "";
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) { 
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(cause, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " time(s).");
						} else {
							EventLog.logException(cause, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw cause;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw cause;
					}
				} catch (Exception e) {
					ee = e;
					String errCode = e.getMessage();
					if (errCode == null) errCode = "";
					else errCode = errCode.toUpperCase();
					if (errCode.indexOf("DATABASE DEAD LOCK") >= 0 ||
								errCode.indexOf("DATABASE TIMED OUT") >= 0 ||
								errCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1){
								throw e;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw e;
					}
				}
			}
			localPC += 1;
		}
		return result;
	}

	/**
	 * Fetches one production queue by name, with the same retry scheme as getProductionLineByKey.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DProductionQueue getProductionQueueByName(java.lang.String name, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		int localPC = -1;
		int localSQLApplLvlPC = 0;
		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DProductionQueue result = null;
		Exception ee = null;
		while (redo && localPC < ProxyFactoryAbstract.getRedoRetry()) {
			if (localPC != -1){
				long rand = getRandomInteger();
				EventLog.logException(ee, this, " Please ignore this error. This transaction is redo retry "
					+ (localPC + 1) + " times.(" + rand + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(rand);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			localSQLApplLvlPC = 0;
			while (redo && localSQLApplLvlPC < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					DProductionQueue r = port.getProductionQueueByName(name, info);
					// Fix for arrays which stand in fields of an object array.
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
					result = (r != null && ret != null) 
						? r.getClass().cast(ret)
						: null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException cause = e.getFaultInfo();
					ee = cause;
					String errCode = cause.getDError().getMessageId();
					if (errCode == null) errCode = "";
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) { 
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(cause, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " time(s).");
						} else {
							EventLog.logException(cause, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw cause;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw cause;
					}
				} catch (Exception e) {
					ee = e;
					String errCode = e.getMessage();
					if (errCode == null) errCode = "";
					else errCode = errCode.toUpperCase();
					if (errCode.indexOf("DATABASE DEAD LOCK") >= 0 ||
								errCode.indexOf("DATABASE TIMED OUT") >= 0 ||
								errCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1){
								throw e;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw e;
					}
				}
			}
			localPC += 1;
		}
		return result;
	}

	/**
	 * Returns matching production queues, with the same retry scheme as getProductionLineByKey.
	 * Both filter and info are prepared before every attempt.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DProductionQueue[] getProductionQueues(com.allevia.plantops.common.dataobjects.DFilter filter, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		int localPC = -1;
		int localSQLApplLvlPC = 0;
		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DProductionQueue[] result = null;
		Exception ee = null;
		while (redo && localPC < ProxyFactoryAbstract.getRedoRetry()) {
			if (localPC != -1){
				long rand = getRandomInteger();
				EventLog.logException(ee, this, " Please ignore this error. This transaction is redo retry "
					+ (localPC + 1) + " times.(" + rand + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(rand);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			localSQLApplLvlPC = 0;
			while (redo && localSQLApplLvlPC < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					DProductionQueue[] r = port.getProductionQueues(filter, info);
					// Fix for arrays which stand in fields of an array of objects.
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
					result = (r != null && ret != null) 
						? r.getClass().cast(ret)
						: null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException cause = e.getFaultInfo();
					ee = cause;
					String errCode = cause.getDError().getMessageId();
					if (errCode == null) errCode = "";
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) { 
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(cause, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " time(s).");
						} else {
							EventLog.logException(cause, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw cause;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw cause;
					}
				} catch (Exception e) {
					ee = e;
					String errCode = e.getMessage();
					if (errCode == null) errCode = "";
					else errCode = errCode.toUpperCase();
					if (errCode.indexOf("DATABASE DEAD LOCK") >= 0 ||
								errCode.indexOf("DATABASE TIMED OUT") >= 0 ||
								errCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1){
								throw e;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw e;
					}
				}
			}
			localPC += 1;
		}
		return result;
	}

	/**
	 * Fetches one resource condition by key, with the same retry scheme as getProductionLineByKey.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DResourceCondition getResourceConditionByKey(long key, com.allevia.plantops.common.dataobjects.DReadInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		int localPC = -1;
		int localSQLApplLvlPC = 0;
		boolean redo = true;
		com.allevia.plantops.common.dataobjects.DResourceCondition result = null;
		Exception ee = null;
		while (redo && localPC < ProxyFactoryAbstract.getRedoRetry()) {
			if (localPC != -1){
				long rand = getRandomInteger();
				EventLog.logException(ee, this, " Please ignore this error. This transaction is redo retry "
					+ (localPC + 1) + " times.(" + rand + "," +  ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(rand);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			localSQLApplLvlPC = 0;
			while (redo && localSQLApplLvlPC < MAX_RETRY) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					DResourceCondition r = port.getResourceConditionByKey(key, info);
					// Fix for arrays which stand in fields of an object array.
					Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(r);
					result = (r != null && ret != null) 
						? r.getClass().cast(ret)
						: null;
					redo = false;
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException e) {
					com.allevia.plantops.common.exceptions.AlleviaServerException cause = e.getFaultInfo();
					ee = cause;
					String errCode = cause.getDError().getMessageId();
					if (errCode == null) errCode = "";
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")) { 
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(cause, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " time(s).");
						} else {
							EventLog.logException(cause, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw cause;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw cause;
					}
				} catch (Exception e) {
					ee = e;
					String errCode = e.getMessage();
					if (errCode == null) errCode = "";
					else errCode = errCode.toUpperCase();
					if (errCode.indexOf("DATABASE DEAD LOCK") >= 0 ||
								errCode.indexOf("DATABASE TIMED OUT") >= 0 ||
								errCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (localSQLApplLvlPC < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (localSQLApplLvlPC + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (localPC == ProxyFactoryAbstract.getRedoRetry() - 1){
								throw e;
							}
						}
						localSQLApplLvlPC += 1;
					} else {
						throw e;
					}
				}
			}
			localPC += 1;
		}
		return result;
	}

}
