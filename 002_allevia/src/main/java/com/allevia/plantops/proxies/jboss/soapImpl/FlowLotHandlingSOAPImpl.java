package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.FlowLotHandling;
import com.allevia.plantops.coreserver.sessionbeans.flowlothandling.FlowLotHandlingBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;
import java.net.URL;

import javax.xml.ws.BindingProvider;

/**
 * Proxy that implements the FlowLotHandling service on the client side using SOAP.
 * 
 * Note: All routines catch com.allevia.plantops.common.services.flowlothandling.AlleviaServerException and re-throw com.allevia.plantops.common.exceptions.AlleviaServerException
 */
public class FlowLotHandlingSOAPImpl implements FlowLotHandling, IServiceSOAPImpl {
    private String url;
    private boolean loggedIn;

    /** Used to set the username and password so that SOAP calls have the appropriate user name. */
    private BindingProvider stub;

    /**
     * SOAP port of the FlowLotHandling session bean.
     */
    private com.allevia.plantops.common.services.flowlothandling.FlowLotHandling port;
    
    /**
     * Construction makes no connection. Every service call throws RuntimeException until _login
     * has run.
     */
    public FlowLotHandlingSOAPImpl(String url) throws Exception {
		loggedIn = false;
		this.url = url;
    }

    /**
     * This builds a fresh service and port for the stored URL each time it is called. The
     * credentials are set on the port's request context so that every later SOAP call carries this
     * user.
     */
    public void _login(String userName, String pwd) throws Exception {
        URL endpoint = new URL(this.url);
        com.allevia.plantops.coreserver.sessionbeans.flowlothandling.FlowLotHandlingBeanService service  = new com.allevia.plantops.coreserver.sessionbeans.flowlothandling.FlowLotHandlingBeanService(endpoint);
        port = service.getFlowLotHandlingBeanPort();

        // The generated port is cast to BindingProvider so that its request context can carry the
        // credentials.
        stub = (BindingProvider) port;
        stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, userName);
        stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, pwd);

        loggedIn = true;
    }

	/**
	 * The port is kept after logout. Only the loggedIn flag stops further calls.
	 */
	public void _logout() throws Exception {
        stub = null;
        loggedIn = false;
	}

	/**
	 * This is the number of immediate attempts per outer pass. It is not final and is shared by
	 * all instances.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * These markers are matched against the upper-cased exception message, so they must stay in
	 * upper case.
	 */
	protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
	protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
	protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

	public DFlowLot addToQueue(long flowId, long lotId, BigDecimal qty, String comment, DTimestamp dtimestamp, String comment_param, short priorityLevel, DTrxInfo trxInfo) throws AlleviaServerException {
        if (! loggedIn)
            throw new RuntimeException("Not logged in");
        boolean toContinue = true;
        DFlowLot result = null;
        long waitTimeInMilliSeconds = 0;
        Exception e = null;
        // The outer loop runs getRedoRetry() + 1 passes, because i starts at -1. Each pass makes
        // up to MAX_RETRY calls. With a redo retry of 2 and MAX_RETRY of 4, that is 3 passes and
        // at most 12 calls to the server. The loop stops as soon as a call succeeds and toContinue
        // is cleared.
        for (int i = -1; toContinue && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            // The first pass (i == -1) runs at once. Each later pass first logs the last failure
            // and waits a random time from getRandomInteger(), so clients that collided do not
            // retry in step.
            if (i != -1) {
                waitTimeInMilliSeconds = getRandomInteger();
                EventLog
                        .logException(e, this,
                                " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + waitTimeInMilliSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// An interrupt during this wait is printed and then ignored, so the pass goes
					// on and calls the server again.
					Thread.sleep(waitTimeInMilliSeconds);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
            }
			// The inner loop retries only the failures listed below. Any other failure is rethrown
			// at once and ends both loops.
			for (int j = 0; toContinue && j < MAX_RETRY; j++) {
				try {
					// The request objects are adjusted again before every attempt, not once before
					// the loop. The same dtimestamp and trxInfo are sent on each retry.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.addToQueue(flowId, lotId, qty,
													 comment, dtimestamp, comment_param,
													priorityLevel, trxInfo);
					Object possibleFixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// A null from the server, or a null from the client-side adjustment, makes the
					// result null. Otherwise the adjusted object is cast back to the runtime class
					// of the server result.
					result = (result==null || possibleFixedResult==null) ? null : (DFlowLot) result.getClass().cast(possibleFixedResult);
					toContinue = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException ex) {
					// The SOAP fault wraps the common AlleviaServerException. That inner
					// exception is what is logged and rethrown, so callers see the type declared
					// by this interface.
					AlleviaServerException dsException = ex.getFaultInfo();
					e = dsException;
					// messageId may be null. It is replaced by an empty string so the comparisons
					// below cannot throw, and a null id is treated as not retryable.
					String messageId = dsException.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					// Only message ids 0501 and 0502, in any letter case, count as transient
					// server errors that may be retried.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						// While inner attempts remain, the failure is logged and the inner loop
						// runs again without any delay.
						if (j < MAX_RETRY - 1) 
							EventLog.logException(dsException, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						else {
							EventLog.logException(dsException, this, ". All retries have failed for this transaction..");
							// After the last inner attempt, the exception is thrown only on the
							// final outer pass. On an earlier pass, control falls through to the
							// next outer pass and its random wait.
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw dsException;
						}
					} else {
						throw dsException;
					}
				} catch (Exception ex) {
					e = ex;
					String errorString = ex.getMessage();
					if (errorString == null) errorString = "";
					else errorString = errorString.toUpperCase();
					// Other exceptions are retried only when the upper-cased message contains one
					// of the three markers. A null message matches none of them and is rethrown.
					if (errorString.indexOf(DB_DEADLOCK_FAILURE) >= 0 || errorString.indexOf(DB_TIMEDOUT_FAILURE) >= 0
									|| errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// This uses the same rule as the fault branch: exhausting the inner
							// loop escalates to the next outer pass, and only the final pass
							// rethrows.
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
        }
		// This is reached only after a successful call, because every path that gives up on the
		// final pass throws instead.
		return result;
	}

    public DFlowLot addToQueueAtResource(long flowId, long lotId, BigDecimal qty, long resourceId, long stepId, long lineId, DTimestamp dtimestamp, String comment_param, short priorityLevel, DTrxInfo trxInfo) 
                    throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        boolean toContinue = true;
        DFlowLot result = null;
        long waitTimeInMilliSeconds = 0;
        Exception e = null;
        // This uses the same redo and retry scheme as addToQueue: getRedoRetry() + 1 passes of up
        // to MAX_RETRY attempts, with a random wait before each pass after the first.
        for (int i = -1; toContinue && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                waitTimeInMilliSeconds = getRandomInteger();
                EventLog
                        .logException(e, this,
                                " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + waitTimeInMilliSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTimeInMilliSeconds);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
            }
            for (int j = 0; toContinue && j < MAX_RETRY; j++) {
                try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result =  port.addToQueueAtResource(flowId, lotId, qty, resourceId,
												  stepId, lineId, dtimestamp, comment_param,
												  priorityLevel, trxInfo);
					Object possibleFixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The result is null when either the server reply or its client-side
					// adjustment is null.
					result = (result==null || possibleFixedResult==null) ? null : (DFlowLot) result.getClass().cast(possibleFixedResult);
					toContinue = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException ex) {
					AlleviaServerException dsException = ex.getFaultInfo();
					e = dsException;
					String messageId = dsException.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) 
							EventLog.logException(dsException, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						else {
							EventLog.logException(dsException, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw dsException;
						}
					} else {
						throw dsException;
					}
				} catch (Exception ex) {
					e = ex;
					String errorString = ex.getMessage();
					if (errorString == null) errorString = "";
					else errorString = errorString.toUpperCase();
					if (errorString.indexOf(DB_DEADLOCK_FAILURE) >= 0 || errorString.indexOf(DB_TIMEDOUT_FAILURE) >= 0
									|| errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return result;
	}

    public DFlowLot addUnit(long flowId, long lotId, BigDecimal quantity, DTimestamp dtimestamp, String comment_param, short priorityLevel, DTrxInfo trxInfo) 
                    throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean toContinue = true;
        DFlowLot result = null;
        long waitTimeInMilliSeconds = 0;
        Exception e = null;
        // This uses the same redo and retry scheme as addToQueue. Only the final outer pass
        // rethrows a retryable failure.
        for (int i = -1; toContinue && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                waitTimeInMilliSeconds = getRandomInteger();
                EventLog
                        .logException(e, this,
                                " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + waitTimeInMilliSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTimeInMilliSeconds);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
            }
            for (int j = 0; toContinue && j < MAX_RETRY; j++) {
                try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.addUnit(flowId, lotId, quantity, dtimestamp, comment_param, priorityLevel, trxInfo);
					Object possibleFixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					result = (result==null || possibleFixedResult==null) ? null : (DFlowLot) result.getClass().cast(possibleFixedResult);
					toContinue = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException ex) {
					AlleviaServerException dsException = ex.getFaultInfo();
					e = dsException;
					String messageId = dsException.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) 
							EventLog.logException(dsException, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						else {
							EventLog.logException(dsException, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw dsException;
						}
					} else {
						throw dsException;
					}
				} catch (Exception ex) {
					e = ex;
					String errorString = ex.getMessage();
					if (errorString == null) errorString = "";
					else errorString = errorString.toUpperCase();
					if (errorString.indexOf(DB_DEADLOCK_FAILURE) >= 0 || errorString.indexOf(DB_TIMEDOUT_FAILURE) >= 0
									|| errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return result;
	}

	public DECODelta[] applyECOFromBom(long bomId, long ecoId, String ecoType, String user, short option, DTimestamp dtimestamp, String comment_param, DTrxInfo trxInfo) 
                    throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        boolean toContinue = true;
        DECODelta[] result = null;
        long waitTimeInMilliSeconds = 0;
        Exception e = null;
        // This uses the same redo and retry scheme as addToQueue, applied to an array result.
        for (int i = -1; toContinue && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                waitTimeInMilliSeconds = getRandomInteger();
                EventLog
                        .logException(e, this,
                                " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + waitTimeInMilliSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTimeInMilliSeconds);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
            }
            for (int j = 0; toContinue && j < MAX_RETRY; j++) {
                try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					result = port.applyECOFromBom(bomId, ecoId, ecoType,   user, option,
												   dtimestamp, comment_param, trxInfo);
					Object possibleFixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The cast goes through the runtime array class of the server result, so the
					// adjusted value must be an array of that same type.
					result = (result==null || possibleFixedResult==null) ? null : (DECODelta[]) result.getClass().cast(possibleFixedResult);
					toContinue = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException ex) {
					AlleviaServerException dsException = ex.getFaultInfo();
					e = dsException;
					String messageId = dsException.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) 
							EventLog.logException(dsException, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						else {
							EventLog.logException(dsException, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw dsException;
						}
					} else {
						throw dsException;
					}
				} catch (Exception ex) {
					e = ex;
					String errorString = ex.getMessage();
					if (errorString == null) errorString = "";
					else errorString = errorString.toUpperCase();
					if (errorString.indexOf(DB_DEADLOCK_FAILURE) >= 0 || errorString.indexOf(DB_TIMEDOUT_FAILURE) >= 0
									|| errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
		}
		return result;
	}

    public void applyECOFromBomItem(long bomId, long ecoId, long bomItemId, long sourceBomItemId, DBomItem bomItem, boolean childEffective, boolean sourceItemOVE, DTimestamp dtimestamp, String comment_param, DTrxInfo trxInfo) 
                    throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        boolean toContinue = true;
        long waitTimeInMilliSeconds = 0;
        Exception e = null;
        // This uses the same redo and retry scheme as addToQueue. There is no result, so success
        // only clears toContinue.
        for (int i = -1; toContinue && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                waitTimeInMilliSeconds = getRandomInteger();
                EventLog
                        .logException(e, this,
                                " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + waitTimeInMilliSeconds + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(waitTimeInMilliSeconds);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
            }
            for (int j = 0; toContinue && j < MAX_RETRY; j++) {
                try {
					// bomItem is adjusted as well as the timestamp and transaction info, before
					// every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(bomItem);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dtimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.applyECOFromBomItem(bomId, ecoId, bomItemId,
													 sourceBomItemId, bomItem, childEffective,
													 sourceItemOVE, dtimestamp, comment_param, trxInfo);
					toContinue = false;
				} catch (com.allevia.plantops.common.services.flowlothandling.AlleviaServerException ex) {
					AlleviaServerException dsException = ex.getFaultInfo();
					e = dsException;
					String messageId = dsException.getDError().getMessageId();
					if (messageId == null)
						messageId = "";
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) 
							EventLog.logException(dsException, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
						else {
							EventLog.logException(dsException, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw dsException;
						}
					} else {
						throw dsException;
					}
				} catch (Exception ex) {
					e = ex;
					String errorString = ex.getMessage();
					if (errorString == null) errorString = "";
					else errorString = errorString.toUpperCase();
					if (errorString.indexOf(DB_DEADLOCK_FAILURE) >= 0 || errorString.indexOf(DB_TIMEDOUT_FAILURE) >= 0
									|| errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
						if (j < MAX_RETRY - 1)
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
						else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry()-1) throw ex;
						}
					} else {
						throw ex;
					}
				}
			}
        }
	}
}
