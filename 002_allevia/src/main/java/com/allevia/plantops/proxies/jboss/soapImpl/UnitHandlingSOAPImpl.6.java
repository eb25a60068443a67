package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Proxy for the unit-handling service. Every call is wrapped in the same two-level retry over the
 * service port. Transient failures are retried, and any other failure is rethrown at once.
 */
public class UnitHandlingSOAPImpl implements UnitHandling, IServiceSOAPImpl {
	
	/**
	 * Number of immediate attempts per redo pass. Example: 4 attempts times (getRedoRetry() + 1)
	 * passes, so a redo setting of 2 allows up to 12 calls to the port.
	 */
	private static int MAX_RETRY = 4;
	
	/**
	 * Every service method checks this flag first and fails with a RuntimeException before
	 * touching the port.
	 */
	private boolean loggedIn = false;
	
	private com.allevia.plantops.common.services.unithandling.UnitHandling port;
	
	@Override
	public DUnit completeAtRouteStep(long routeStepId, String resource, String reason, boolean matchByRoute, DTimestamp timestamp, String user, short priority, DTrxInfo trxInfo) throws AlleviaServerException {
		// Checked before any retry state is built, so no call is attempted while logged out.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean needRetry = true;
		DUnit result = null;
		// Keeps the latest failure, so the next redo pass can log what caused it.
		Exception ex = null;
		// The outer loop redoes the transaction after a random pause; the inner loop retries it at once.
		for (int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i ++) {
			// The first pass starts at -1 and skips the pause. The outer loop therefore makes
			// getRedoRetry() + 1 passes. If that setting is below 0, no pass runs and null is
			// returned.
			if (i != -1) {
				// A random pause between passes keeps competing callers from redoing their
				// transactions in lockstep.
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int j = 0; needRetry && j < MAX_RETRY; j++) {
				try {
					// These fixes run again on every attempt, on the same argument objects that
					// the next attempt sends.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.completeAtRouteStep(routeStepId, resource, reason, matchByRoute, timestamp, user, priority, trxInfo);
					Object rsFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The fixed result is cast back to the runtime class of the original. If
					// either the result or its fixed form is null, null is returned.
					result = (result == null || rsFix == null) ? null : result.getClass().cast(rsFix);
					// Only a completed call ends both loops, because both loop conditions test
					// this flag.
					needRetry = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
					// The wrapped server fault is unwrapped so callers receive the service's own
					// AlleviaServerException.
					AlleviaServerException server = de.getFaultInfo();
					ex = server;
					String messageID = server.getDError().getMessageId();
					// A missing message id becomes empty, which matches neither retryable id, so
					// the fault is rethrown.
					if (messageID == null) {
						messageID = "";
					}
					// Only these two message ids count as transient. The comparison ignores case.
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						// Before the last attempt of a pass, the fault is logged and the inner
						// loop tries again without pausing.
						if (j < MAX_RETRY - 1) {
							EventLog.logException(server, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(server, this, ". All retries have failed for this transaction..");
							// On the last attempt, the fault is thrown only in the final redo
							// pass. Otherwise the inner loop ends and the outer loop pauses and
							// redoes. Example: with a redo setting of 2, the throw happens only
							// when i is 1.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw server;
							}
						}
					} else {
						// Any other message id is not retried.
						throw server;
					}
				} catch (Exception e) {
					ex = e;
					String message = e.getMessage();
					// A null message becomes empty, so it never matches a transient pattern and is
					// rethrown.
					if (message == null) {
						message = "";
					} else {
						// The message is upper-cased so the patterns below match whatever the case
						// of the original text.
						message = message.toUpperCase();
					}
					// Deadlocks, database timeouts and IllegalStateException text count as
					// transient. These are matched anywhere in the message.
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Same rule as for server faults: a transient failure is rethrown only
							// after the last attempt of the final redo pass.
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
		// Reached only after a successful call, or when the redo setting allows no pass at all.
		return result;
	}
	
	@Override
	public DUnit completeAtStepAtResource(long unitId, long routeStepId, long opId, long wcId, short whichRouteStep, String resource, boolean matchByRoute, DTimestamp timestamp, String userName, short priority, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean needRetry = true;
		DUnit result = null;
		Exception ex = null;
		for (int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i ++) {
			if (i != -1) {
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int j = 0; needRetry && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.completeAtStepAtResource(unitId, routeStepId, opId, wcId, whichRouteStep, resource, matchByRoute, timestamp, userName, priority, trxInfo);
					Object rsFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null result, or a null fixed form, is returned as null. Otherwise the
					// fixed form is cast to the result's runtime class.
					result = (result == null || rsFix == null) ? null : result.getClass().cast(rsFix);
					needRetry = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
					AlleviaServerException server = de.getFaultInfo();
					ex = server;
					String messageID = server.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// Only these two message ids are retried. A missing id is treated as empty and
					// rethrown.
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(server, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(server, this, ". All retries have failed for this transaction..");
							// The last inner attempt throws only in the final redo pass. Earlier
							// passes fall through to the pause and redo.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw server;
							}
						}
					} else {
						throw server;
					}
				} catch (Exception e) {
					ex = e;
					String message = e.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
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
		return result;
	}
	
	@Override
	public DUnit completeAtStepAtWorkCenter(long wcId, String step, String op, long[] unitIds, String user, String reason, boolean carryNext, DTimestamp timestamp, String reasonCode, short priority, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean needRetry = true;
		DUnit result = null;
		Exception ex = null;
		for (int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i ++) {
			if (i != -1) {
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int j = 0; needRetry && j < MAX_RETRY; j++) {
				try {
					// The id array is fixed before every attempt, and the fixed array replaces the
					// argument for later attempts.
					Object idsFix = FixArrayWithNullElement.fixObjectArraysAttributesForServer(unitIds);
					// A null array, or a null fixed form, is sent as an empty array, never as
					// null.
					unitIds = (unitIds == null || idsFix == null) ? new long[0] : unitIds.getClass().cast(idsFix);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.completeAtStepAtWorkCenter(wcId, step, op, unitIds, user, reason, carryNext, timestamp, reasonCode, priority, trxInfo);
					Object rsFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result == null || rsFix == null) ? null : result.getClass().cast(rsFix);
					needRetry = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
					AlleviaServerException server = de.getFaultInfo();
					ex = server;
					String messageID = server.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(server, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(server, this, ". All retries have failed for this transaction..");
							// The last inner attempt throws only in the final redo pass. Earlier
							// passes fall through to the pause and redo.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw server;
							}
						}
					} else {
						throw server;
					}
				} catch (Exception e) {
					ex = e;
					String message = e.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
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
		return result;
	}
	
	@Override
	public DUnit completeRoute(long unitId, String user, boolean carryNext, DTimestamp timestamp, String reasonCode, short priority, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean needRetry = true;
		DUnit result = null;
		Exception ex = null;
		for (int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i ++) {
			if (i != -1) {
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int j = 0; needRetry && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.completeRoute(unitId, user, carryNext, timestamp, reasonCode, priority, trxInfo);
					Object rsFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result == null || rsFix == null) ? null : result.getClass().cast(rsFix);
					needRetry = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
					AlleviaServerException server = de.getFaultInfo();
					ex = server;
					String messageID = server.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// Only these two message ids are retried. A missing id is treated as empty and
					// rethrown.
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(server, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(server, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw server;
							}
						}
					} else {
						throw server;
					}
				} catch (Exception e) {
					ex = e;
					String message = e.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// A transient failure is rethrown only after the last attempt of the
							// final redo pass.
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
		return result;
	}
	
	@Override
	public DUnit createOneStandAloneUnit(String unitId,	String stepNameSeq, String opNameSeq, String woId, String custOrderId,	String product,	int priority, DTimestamp timestamp,	DTimestamp endTimestamp, String user, short initState, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean needRetry = true;
		DUnit result = null;
		Exception ex = null;
		for (int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i ++) {
			if (i != -1) {
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int j = 0; needRetry && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					// The end timestamp needs the same fix as the start timestamp before it is
					// sent.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(endTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.createOneStandAloneUnit(unitId, stepNameSeq, opNameSeq, woId, custOrderId, product, priority, timestamp, endTimestamp, user, initState, trxInfo);
					Object rsFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result == null || rsFix == null) ? null : result.getClass().cast(rsFix);
					needRetry = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
					AlleviaServerException server = de.getFaultInfo();
					ex = server;
					String messageID = server.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(server, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(server, this, ". All retries have failed for this transaction..");
							// The last inner attempt throws only in the final redo pass. Earlier
							// passes fall through to the pause and redo.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw server;
							}
						}
					} else {
						throw server;
					}
				} catch (Exception e) {
					ex = e;
					String message = e.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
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
		return result;
	}
	
	@Override
	public DUnit createOneStandAloneUnitWithBOM(String unitId, String stepNameSeq, String opNameSeq, DBom bom, String woId, int priority, DTimestamp timestamp, DTimestamp endTimestamp, String user, short initState, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean needRetry = true;
		DUnit result = null;
		Exception ex = null;
		for (int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i ++) {
			if (i != -1) {
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int j = 0; needRetry && j < MAX_RETRY; j++) {
				try {
					// The BOM is fixed first, on every attempt, before it is sent to the port.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(bom);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(endTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.createOneStandAloneUnitWithBOM(unitId, stepNameSeq, opNameSeq, bom, woId, priority, timestamp, endTimestamp, user, initState, trxInfo);
					Object rsFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result == null || rsFix == null) ? null : result.getClass().cast(rsFix);
					needRetry = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
					AlleviaServerException server = de.getFaultInfo();
					ex = server;
					String messageID = server.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(server, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(server, this, ". All retries have failed for this transaction..");
							// The last inner attempt throws only in the final redo pass. Earlier
							// passes fall through to the pause and redo.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw server;
							}
						}
					} else {
						throw server;
					}
				} catch (Exception e) {
					ex = e;
					String message = e.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								// A transient failure is rethrown only after the last attempt of
								// the final redo pass.
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return result;
	}
	
}
