package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP-backed AccessControl proxy. Every call runs inside two nested retry loops: an inner loop of
 * quick re-executions and an outer "redo" loop that pauses between rounds.
 */
public class AccessControlSOAPImpl implements AccessControl, IServiceSOAPImpl {

	private boolean loggedIn = false;

	private com.allevia.plantops.common.services.accesscontrol.AccessControl port;

	/**
	 * Inner attempts per round. 5 - 1 gives 4, so i runs 0..3 and the last attempt of a round is i
	 * == MAX_RETRY - 1 == 3.
	 */
	private static int MAX_RETRY = 5 - 1;

	/**
	 * Checks out a resource route through the port, with the retry scheme described in the loop
	 * comments below.
	 */
	@Override
	public DResourceRoute checkoutResourceRoute(long id, DTimestamp appTimeStamp, DTrxInfo trxInfo)
			throws AlleviaServerException {
		// Every call requires loggedIn. Otherwise it fails at once with an unchecked exception and
		// makes no SOAP call.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		DResourceRoute dTRtn = null;
		Exception bizException = null;

		// nx starts at -1, so there are getRedoRetry() + 1 rounds. With a redo retry of 2, nx
		// takes -1, 0 and 1, giving at most 3 x 4 = 12 calls. The loop stops as soon as one call
		// succeeds.
		for (int nx = -1; retry && nx < ProxyFactoryAbstract.getRedoRetry(); nx++) {
			// The first round (nx == -1) starts immediately. Later rounds log the last failure and
			// sleep first.
			if (nx != -1) {
				long nap = getRandomInteger();
				EventLog.logException(bizException, this,
						" Please ignore this error. This transaction is redo retry " + (nx + 1) + " times.(" + nap
								+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// If the sleep is interrupted, only the trace is printed and the next round
					// still runs.
					Thread.sleep(nap);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			// retry is shared with the outer loop. Clearing it on success ends both loops.
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					// --- prepare input
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(appTimeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// --- issue the soap call
					dTRtn = port.checkoutResourceRoute(id, appTimeStamp, trxInfo);

					// --- fix output
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTRtn);
					// The client-side fix returns an Object. It is cast back to the runtime class
					// of the original result. A null result or a null fixed value both yield null.
					dTRtn = ((dTRtn == null || o == null) ? null : dTRtn.getClass().cast(o));

					// --- seccess
					retry = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException sex) {
					// The wrapper is unpacked so that callers and the log see the server's own
					// AlleviaServerException.
					AlleviaServerException dex = sex.getFaultInfo();
					bizException = dex;

					String msgId = dex.getDError().getMessageId();
					// A missing message id becomes "", which matches neither retryable id, so the
					// fault is rethrown.
					msgId = msgId == null ? "" : msgId;

					// Only these two message ids are retried. Any other server fault ends the call
					// at once. A throw from this catch is not caught by the sibling catch below.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						// Attempts before the last one in a round are logged and then repeated
						// without a pause.
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(dex, this, ". All retries have failed for this transaction..");
							// After the last inner attempt, the fault is thrown only in the final
							// round (nx == getRedoRetry() - 1). Earlier rounds fall through to the
							// next pause. With getRedoRetry() of 0, the single round has nx == -1,
							// which equals 0 - 1, so the fault is thrown after 4 attempts.
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception ex) {
					bizException = ex;

					String msg = ex.getMessage();
					// Messages are uppercased so the markers below match regardless of case. A
					// null message matches none of them.
					msg = msg == null ? "" : msg.toUpperCase();
					// Only messages containing one of these markers are retried. All other
					// exceptions propagate on the first failure.
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Same final-round rule as for server faults: earlier rounds move on
							// to the next pause instead of throwing.
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}

		// --- return
		return dTRtn;
	}

	/**
	 * Same retry scheme as checkoutResourceRoute, for a route.
	 */
	@Override
	public DRoute checkoutRoute(long id, DTimestamp appTimeStamp, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		DRoute dTRtn = null;
		Exception bizException = null;

		for (int nx = -1; retry && nx < ProxyFactoryAbstract.getRedoRetry(); nx++) {
			if (nx != -1) {
				long nap = getRandomInteger();
				EventLog.logException(bizException, this,
						" Please ignore this error. This transaction is redo retry " + (nx + 1) + " times.(" + nap
								+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(nap);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					// --- prepare input
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(appTimeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// --- issue the soap call
					dTRtn = port.checkoutRoute(id, appTimeStamp, trxInfo);

					// --- fix output
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTRtn);
					dTRtn = ((dTRtn == null || o == null) ? null : dTRtn.getClass().cast(o));

					// --- seccess
					retry = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException sex) {
					AlleviaServerException dex = sex.getFaultInfo();
					bizException = dex;

					String msgId = dex.getDError().getMessageId();
					msgId = msgId == null ? "" : msgId;

					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(dex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception ex) {
					bizException = ex;

					String msg = ex.getMessage();
					msg = msg == null ? "" : msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}

		// --- return
		return dTRtn;
	}

	/**
	 * Same retry scheme as checkoutResourceRoute, for a route operation.
	 */
	@Override
	public DRouteOperation checkoutRouteOperation(long id, DTimestamp appTimeStamp, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		DRouteOperation dTRtn = null;
		Exception bizException = null;

		for (int nx = -1; retry && nx < ProxyFactoryAbstract.getRedoRetry(); nx++) {
			if (nx != -1) {
				long nap = getRandomInteger();
				EventLog.logException(bizException, this,
						" Please ignore this error. This transaction is redo retry " + (nx + 1) + " times.(" + nap
								+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(nap);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					// --- prepare input
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(appTimeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// --- issue the soap call
					dTRtn = port.checkoutRouteOperation(id, appTimeStamp, trxInfo);

					// --- fix output
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTRtn);
					dTRtn = ((dTRtn == null || o == null) ? null : dTRtn.getClass().cast(o));

					// --- seccess
					retry = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException sex) {
					AlleviaServerException dex = sex.getFaultInfo();
					bizException = dex;

					String msgId = dex.getDError().getMessageId();
					msgId = msgId == null ? "" : msgId;

					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(dex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception ex) {
					bizException = ex;

					String msg = ex.getMessage();
					msg = msg == null ? "" : msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}

		// --- return
		return dTRtn;
	}

	/**
	 * Same retry scheme as checkoutResourceRoute, for a template recipe.
	 */
	@Override
	public DTemplateRecipe checkoutTemplateRecipe(long id, DTimestamp appTimeStamp, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		DTemplateRecipe dTRtn = null;
		Exception bizException = null;

		for (int nx = -1; retry && nx < ProxyFactoryAbstract.getRedoRetry(); nx++) {
			if (nx != -1) {
				long nap = getRandomInteger();
				EventLog.logException(bizException, this,
						" Please ignore this error. This transaction is redo retry " + (nx + 1) + " times.(" + nap
								+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(nap);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					// --- prepare input
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(appTimeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// --- issue the soap call
					dTRtn = port.checkoutTemplateRecipe(id, appTimeStamp, trxInfo);

					// --- fix output
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTRtn);
					dTRtn = ((dTRtn == null || o == null) ? null : dTRtn.getClass().cast(o));

					// --- seccess
					retry = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException sex) {
					AlleviaServerException dex = sex.getFaultInfo();
					bizException = dex;

					String msgId = dex.getDError().getMessageId();
					msgId = msgId == null ? "" : msgId;

					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(dex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception ex) {
					bizException = ex;

					String msg = ex.getMessage();
					msg = msg == null ? "" : msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}

		// --- return
		return dTRtn;
	}

	/**
	 * Same retry scheme as checkoutResourceRoute, for a test definition.
	 */
	@Override
	public DTestDefinition checkoutTestDefinition(long id, DTimestamp appTimeStamp, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		DTestDefinition dTRtn = null;
		Exception bizException = null;

		for (int nx = -1; retry && nx < ProxyFactoryAbstract.getRedoRetry(); nx++) {
			if (nx != -1) {
				long nap = getRandomInteger();
				EventLog.logException(bizException, this,
						" Please ignore this error. This transaction is redo retry " + (nx + 1) + " times.(" + nap
								+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(nap);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					// --- prepare input
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(appTimeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// --- issue the soap call
					dTRtn = port.checkoutTestDefinition(id, appTimeStamp, trxInfo);

					// --- fix output
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTRtn);
					dTRtn = ((dTRtn == null || o == null) ? null : dTRtn.getClass().cast(o));

					// --- seccess
					retry = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException sex) {
					AlleviaServerException dex = sex.getFaultInfo();
					bizException = dex;

					String msgId = dex.getDError().getMessageId();
					msgId = msgId == null ? "" : msgId;

					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(dex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception ex) {
					bizException = ex;

					String msg = ex.getMessage();
					msg = msg == null ? "" : msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}

		// --- return
		return dTRtn;
	}

	/**
	 * Same retry scheme, but the result is a primitive boolean. Only readInfo is prepared and no
	 * output fix is applied.
	 */
	@Override
	public boolean isPrivilegeEffective(long resourceId, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		// False is returned only if a call succeeds with false. Every failure path throws.
		boolean dTRtn = false;
		Exception bizException = null;

		for (int nx = -1; retry && nx < ProxyFactoryAbstract.getRedoRetry(); nx++) {
			if (nx != -1) {
				long nap = getRandomInteger();
				EventLog.logException(bizException, this,
						" Please ignore this error. This transaction is redo retry " + (nx + 1) + " times.(" + nap
								+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(nap);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					// --- prepare input
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					// --- issue the soap call
					dTRtn = port.isPrivilegeEffective(resourceId, readInfo);

					// --- seccess
					retry = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException sex) {
					AlleviaServerException dex = sex.getFaultInfo();
					bizException = dex;

					String msgId = dex.getDError().getMessageId();
					msgId = msgId == null ? "" : msgId;

					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(dex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception ex) {
					bizException = ex;

					String msg = ex.getMessage();
					msg = msg == null ? "" : msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}

		// --- return
		return dTRtn;
	}

}
