package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Wraps the object retrieval web service. The methods call the remote port
 * with retry handling for redo attempts and transient database errors.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {

	/**
	 * This is the number of attempts within a single redo round, not the total number of calls.
	 */
	private static int MAX_RETRY = 4;
	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;

	/**
	 * Fetches applications that match the filter. It uses the same two-level retry as the other
	 * methods in this class: an inner loop for transient database faults, and an outer loop of
	 * redo rounds with random pauses between them.
	 */
	public DApplication[] getApplications(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {

		DApplication[] applications = null;
		boolean again = true;
		Exception lastException = null;
		// The login check happens before any attempt and raises an unchecked exception, not a
		// service fault.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// The outer loop starts at -1 so the first round runs without a pause, giving
		// getRedoRetry() + 1 rounds in all. With a redo retry of 2 the rounds are r = -1, 0 and 1,
		// so there are at most 3 x 4 = 12 calls to the port. A zero redo retry means one round
		// only.
		for (int r = -1; again && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
			if (r != -1) {
				long ms = getRandomInteger();
				// lastException holds the failure that ended the previous round, so the pause is
				// logged together with its cause. The shown count r + 1 starts at 1 for the first
				// redo round.
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (r + 1)
						+ " times.(" + ms + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// The pause length comes from getRandomInteger(). If the thread is
					// interrupted, the trace is printed and the retry goes ahead with no further
					// wait.
					Thread.sleep(ms);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Each round makes up to MAX_RETRY attempts. The loop stops as soon as a call
			// succeeds, because again becomes false, and that also ends the outer loop.
			for (int i = 0; again && i < MAX_RETRY; i++) {
				try {
					// The request objects are prepared again on every attempt, before each call to
					// the port.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					applications = port.getApplications(filter,readInfo);
					Object retValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(applications);
					// The cast uses the runtime class of the array the port returned, so the
					// caller gets the same element type back. If either the port result or the
					// fixed value is null, the method returns null.
					applications = (applications != null && retValue != null ? (DApplication[]) applications.getClass().cast(retValue) : null);
					again = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
					AlleviaServerException td = dse.getFaultInfo();
					lastException = td;
					String id = td.getDError().getMessageId();
					if (id == null)
						id = "";
					// Only message ids 0501 and 0502 are retried, compared without regard to case.
					// A null id was turned into an empty string just above, so it never matches
					// and is rethrown at once.
					if (id.equalsIgnoreCase("0501") || id.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(td, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(td, this, ". All retries have failed for this transaction..");
							// The fault is rethrown only on the last attempt of the last round. On
							// the last attempt of an earlier round it is swallowed, again stays
							// true, and the outer loop starts a new round after a random pause.
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw td;
						}
					} else {
						throw td;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					// The message is upper-cased first, so these substrings match in any case. A
					// null message becomes empty and is rethrown as not retryable.
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		// The method reaches this point only after a successful call, because every exhausted path
		// throws.
		return applications;
	}
	public DArea[] getAreas(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {

		DArea[] areas = null;
		boolean again = true;
		Exception lastException = null;
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// Same rounds as in getApplications: getRedoRetry() + 1 rounds of up to MAX_RETRY attempts
		// each.
		for (int r = -1; again && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
			if (r != -1) {
				long ms = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (r + 1)
						+ " times.(" + ms + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; again && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					areas = port.getAreas(filter,readInfo);
					Object retValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(areas);
					// Returns null when the port result or its fixed value is null. Otherwise the
					// fixed value is cast to the returned array class.
					areas = (areas != null && retValue != null ? (DArea[]) areas.getClass().cast(retValue) : null);
					again = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
					AlleviaServerException td = dse.getFaultInfo();
					lastException = td;
					String id = td.getDError().getMessageId();
					if (id == null)
						id = "";
					if (id.equalsIgnoreCase("0501") || id.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(td, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(td, this, ". All retries have failed for this transaction..");
							// Only the last round rethrows. An earlier round ends quietly and the
							// next one begins after a pause.
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw td;
						}
					} else {
						throw td;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return areas;
	}
	public DBatch[] getBatches(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {

		DBatch[] batchs = null;
		boolean again = true;
		Exception lastException = null;
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// Same rounds as in getApplications: getRedoRetry() + 1 rounds of up to MAX_RETRY attempts
		// each.
		for (int r = -1; again && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
			if (r != -1) {
				long ms = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (r + 1)
						+ " times.(" + ms + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; again && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					batchs = port.getBatches(filter,readInfo);
					Object retValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(batchs);
					// Returns null when the port result or its fixed value is null.
					batchs = (batchs != null && retValue != null ? (DBatch[]) batchs.getClass().cast(retValue) : null);
					again = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
					AlleviaServerException td = dse.getFaultInfo();
					lastException = td;
					String id = td.getDError().getMessageId();
					if (id == null)
						id = "";
					if (id.equalsIgnoreCase("0501") || id.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(td, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(td, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw td;
						}
					} else {
						throw td;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return batchs;
	}
	/**
	 * Looks up one area by its key. Only readInfo is prepared here, because the key is a
	 * primitive.
	 */
	public DArea getAreaByKey(long key, DReadInfo readInfo) throws AlleviaServerException {

		DArea getAreaByKey = null;
		boolean again = true;
		Exception lastException = null;
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		for (int r = -1; again && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
			if (r != -1) {
				long ms = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (r + 1)
						+ " times.(" + ms + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; again && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					getAreaByKey = port.getAreaByKey(key,readInfo);
					Object retValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(getAreaByKey);
					// The cast uses the runtime class of the object returned by the port. A null
					// result stays null.
					getAreaByKey = (getAreaByKey != null && retValue != null ? (DArea) getAreaByKey.getClass().cast(retValue) : null);
					again = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
					AlleviaServerException td = dse.getFaultInfo();
					lastException = td;
					String id = td.getDError().getMessageId();
					if (id == null)
						id = "";
					if (id.equalsIgnoreCase("0501") || id.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(td, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(td, this, ". All retries have failed for this transaction..");
							// Only the last round rethrows. An earlier round ends quietly and the
							// next one begins after a pause.
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw td;
						}
					} else {
						throw td;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return getAreaByKey;
	}
	/**
	 * Looks up one batch by its key, with the same retry rules as getAreaByKey.
	 */
	public DBatch getBatchByKey(long key, DReadInfo readInfo) throws AlleviaServerException {

		DBatch getBatchByKey = null;
		boolean again = true;
		Exception lastException = null;
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		for (int r = -1; again && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
			if (r != -1) {
				long ms = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (r + 1)
						+ " times.(" + ms + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; again && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					getBatchByKey = port.getBatchByKey(key,readInfo);
					Object retValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(getBatchByKey);
					// The cast uses the runtime class of the object returned by the port. A null
					// result stays null.
					getBatchByKey = (getBatchByKey != null && retValue != null ? (DBatch) getBatchByKey.getClass().cast(retValue) : null);
					again = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
					AlleviaServerException td = dse.getFaultInfo();
					lastException = td;
					String id = td.getDError().getMessageId();
					if (id == null)
						id = "";
					if (id.equalsIgnoreCase("0501") || id.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(td, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(td, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw td;
						}
					} else {
						throw td;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return getBatchByKey;
	}
	/**
	 * Looks up one area by name. The name is passed to the port as it is, and only readInfo is
	 * prepared.
	 */
	public DArea getAreaByName(String name, DReadInfo readInfo) throws AlleviaServerException {

		DArea getAreaByName = null;
		boolean again = true;
		Exception lastException = null;
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		for (int r = -1; again && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
			if (r != -1) {
				long ms = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (r + 1)
						+ " times.(" + ms + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; again && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					getAreaByName = port.getAreaByName(name,readInfo);
					Object retValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(getAreaByName);
					// The cast uses the runtime class of the object returned by the port. A null
					// result stays null.
					getAreaByName = (getAreaByName != null && retValue != null ? (DArea) getAreaByName.getClass().cast(retValue) : null);
					again = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
					AlleviaServerException td = dse.getFaultInfo();
					lastException = td;
					String id = td.getDError().getMessageId();
					if (id == null)
						id = "";
					if (id.equalsIgnoreCase("0501") || id.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(td, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(td, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw td;
						}
					} else {
						throw td;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return getAreaByName;
	}
	/**
	 * Looks up one batch by name, with the same retry rules as getAreaByName.
	 */
	public DBatch getBatchByName(String name, DReadInfo readInfo) throws AlleviaServerException {

		DBatch getBatchByName = null;
		boolean again = true;
		Exception lastException = null;
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		for (int r = -1; again && r < ProxyFactoryAbstract.getRedoRetry(); r++) {
			if (r != -1) {
				long ms = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (r + 1)
						+ " times.(" + ms + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int i = 0; again && i < MAX_RETRY; i++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					getBatchByName = port.getBatchByName(name,readInfo);
					Object retValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(getBatchByName);
					// The cast uses the runtime class of the object returned by the port. A null
					// result stays null.
					getBatchByName = (getBatchByName != null && retValue != null ? (DBatch) getBatchByName.getClass().cast(retValue) : null);
					again = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse) {
					AlleviaServerException td = dse.getFaultInfo();
					lastException = td;
					String id = td.getDError().getMessageId();
					if (id == null)
						id = "";
					if (id.equalsIgnoreCase("0501") || id.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(td, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(td, this, ". All retries have failed for this transaction..");
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw td;
						}
					} else {
						throw td;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0 || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Only the last round rethrows. An earlier round ends quietly and the
							// next one begins after a pause.
							if (r == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						throw e;
					}
				}
			}
		}
		return getBatchByName;
	}
}
