package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.CarrierHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP proxy for the carrier-handling service. Each operation calls the remote
 * port and re-executes it when the server reports a transient failure.
 */
public class CarrierHandlingSOAPImpl implements CarrierHandling, IServiceSOAPImpl {

    /** number of immediate re-executions within one redo round */
    private static int MAX_RETRY = 4;
    /** the service has been logged in */
    private boolean loggedIn = false;
    /** the port used to facilitate communications with the wide world */
    private com.allevia.plantops.common.services.carrierhandling.CarrierHandling port;

    /**
     * completeAtRouteStep
     * <p>
     *
     * @see com.allevia.plantops.common.services.CarrierHandling#completeAtRouteStep(long, java.lang.String,
     *      java.lang.String, boolean, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short,
     *      com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DCarrier completeAtRouteStep(long routeId, String stepId, String operatorId, boolean forceFlag,
            DTimestamp timestamp, String reason, short sequence, DTrxInfo trxInfo) throws AlleviaServerException {
        // Every operation refuses to run before login, and it does so before any port call or
        // retry bookkeeping, so a caller that is not logged in gets an unchecked exception rather
        // than a server fault.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        boolean shallRetry = true;
        DCarrier result = null;
        Exception exc = null;
        // The outer loop runs redo rounds. Starting j at -1 makes the first round run without a
        // pause, so there are getRedoRetry() + 1 rounds in all. For example, if getRedoRetry()
        // returns 2, the rounds are j = -1, 0 and 1, and the call can be made up to 3 × MAX_RETRY
        // = 12 times.
        for (int j = -1; shallRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            // Only rounds after the first wait and log. This happens after a round has used all of
            // its MAX_RETRY attempts without success and without throwing.
            if (j != -1) {
                // The wait is random, so concurrent clients that failed together do not all retry
                // at the same moment.
                long sleepTime = getRandomInteger();
                // exc holds the last failure from the previous round. The logged count is j + 1,
                // so the first redo round is reported as 1.
                EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
                        + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ie) {
                    // An interrupt only cuts the wait short. The redo round still runs, and
                    // catching the exception leaves the thread's interrupt status cleared.
                    ie.printStackTrace();
                }
            }
            // The inner loop makes up to MAX_RETRY attempts back to back. Setting shallRetry to
            // false on success ends both this loop and the outer one.
            for (int i = 0; shallRetry && i < MAX_RETRY; ++i) {
                try {

                    // Both argument objects are prepared for the server again on every attempt,
                    // just before the port call.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    result = port.completeAtRouteStep(routeId, stepId, operatorId, forceFlag, timestamp, reason,
                            sequence, trxInfo);

                    // The reply is adjusted for the client side. If either the reply or the
                    // adjusted value is null, the operation returns null rather than a partial
                    // carrier.
                    Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // The cast goes through the reply's own runtime class, so the adjusted object
                    // must be of that class or a subclass, or a ClassCastException is raised.
                    result = result != null && fixedResult != null ? (DCarrier) result.getClass().cast(fixedResult) : null;

                    // This is reached only when the port call and the reply handling both complete
                    // without an exception.
                    shallRetry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                    // The fault info is the service-level exception that callers declare, and it
                    // is what gets logged and rethrown.
                    AlleviaServerException serverException = e.getFaultInfo();
                    exc = serverException;
                    String errId = serverException.getDError().getMessageId();
                    // A missing message id is treated as empty, so the comparisons below do not
                    // fail on null and such a fault is rethrown at once.
                    if (errId == null) {
                        errId = "";
                    }
                    // Only message ids 0501 and 0502, compared without regard to case, count as
                    // transient. Any other server fault ends the operation straight away.
                    if (errId.equalsIgnoreCase("0501") || errId.equalsIgnoreCase("0502")) {
                        // Every attempt in a round except the last is logged as a re-execution and
                        // then retried.
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(serverException, this,
                                    ". Please ignore this error. This transaction is being re-executed " + (i + 1)
                                            + " time(s).");
                        } else {
                            EventLog.logException(serverException, this,
                                    ". All retries have failed for this transaction..");
                            // The fault is rethrown only on the last attempt of the last redo
                            // round, which is when j equals getRedoRetry() - 1. On the last
                            // attempt of an earlier round, control falls out of the inner loop and
                            // the next round waits before trying again.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw serverException;
                            }
                        }
                    } else {
                        throw serverException;
                    }
                } catch (Exception e) {
                    // Any other exception is sorted by its message, compared in upper case. A null
                    // message becomes empty, so it matches none of the markers and is rethrown.
                    exc = e;
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    } else {
                        msg = msg.toUpperCase();
                    }
                    // Deadlock, timeout and IllegalStateException texts are retried under the same
                    // attempt and round limits as the transient server faults above.
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0) || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // The database lock exception
                        if (i < MAX_RETRY - 1) {
                            EventLog
                                    .logException(e, this, ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        // Exceptions that match none of the markers are rethrown on the first
                        // occurrence, without any retry.
                        throw e;
                    }
                }

            }
        }
        // This is reached only after a successful attempt, because the last attempt of the last
        // round always throws. The value may still be null if the server reply or its adjusted
        // form was null.
        return result;
    }

    /**
     * completeAtStepAtResource
     * <p>
     *
     * @see com.allevia.plantops.common.services.CarrierHandling#completeAtStepAtResource(long, long, long, long,
     *      short, java.lang.String, boolean, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String,
     *      short, com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DCarrier completeAtStepAtResource(long routeId, long stepId, long resourceId, long xltNodeId, short nodeType,
            String operatorId, boolean forceFlag, DTimestamp timestamp, String reason, short sequence,
            DTrxInfo trxInfo) throws AlleviaServerException {
        // Same login precondition as completeAtRouteStep; the check runs before any retry state is
        // set up.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        boolean shallRetry = true;
        DCarrier result = null;
        Exception exc = null;
        // Same round structure as completeAtRouteStep: getRedoRetry() + 1 rounds of up to
        // MAX_RETRY attempts each, with a random pause before every round after the first.
        for (int j = -1; shallRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            if (j != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
                        + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ie) {
                    // An interrupt shortens only this pause and does not stop the redo round.
                    ie.printStackTrace();
                }
            }
            for (int i = 0; shallRetry && i < MAX_RETRY; ++i) {
                try {

                    // Arguments are prepared for the server again on every attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    result = port.completeAtStepAtResource(routeId, stepId, resourceId, xltNodeId, nodeType, operatorId,
                            forceFlag, timestamp, reason, sequence, trxInfo);

                    Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // A null reply or a null adjusted reply makes the operation return null.
                    result = result != null && fixedResult != null ? (DCarrier) result.getClass().cast(fixedResult) : null;

                    shallRetry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                    AlleviaServerException serverException = e.getFaultInfo();
                    exc = serverException;
                    String errId = serverException.getDError().getMessageId();
                    if (errId == null) {
                        errId = "";
                    }
                    // Only message ids 0501 and 0502 are retried; all other server faults are
                    // thrown right away.
                    if (errId.equalsIgnoreCase("0501") || errId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(serverException, this,
                                    ". Please ignore this error. This transaction is being re-executed " + (i + 1)
                                            + " time(s).");
                        } else {
                            EventLog.logException(serverException, this,
                                    ". All retries have failed for this transaction..");
                            // The fault is thrown only after the final attempt of the final redo
                            // round.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw serverException;
                            }
                        }
                    } else {
                        throw serverException;
                    }
                } catch (Exception e) {
                    exc = e;
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    } else {
                        msg = msg.toUpperCase();
                    }
                    // The same message markers as in completeAtRouteStep decide whether a general
                    // exception is retried.
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0) || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // The database lock exception
                        if (i < MAX_RETRY - 1) {
                            EventLog
                                    .logException(e, this, ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }

            }
        }
        // Returned only after success; the value can be null.
        return result;
    }

    /**
     * completeAtStepAtWorkCenter
     * <p>
     *
     * @see com.allevia.plantops.common.services.CarrierHandling#completeAtStepAtWorkCenter(long, java.lang.String,
     *      java.lang.String, long[], java.lang.String, java.lang.String, boolean,
     *      com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short,
     *      com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DCarrier completeAtStepAtWorkCenter(long routeId, String stepId, String operatorId, long[] maniIds,
            String timeUnit, String uom, boolean forceFlag, DTimestamp timestamp, String reason, short sequence,
            DTrxInfo trxInfo) throws AlleviaServerException {
        // Same login precondition as the other operations.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        boolean shallRetry = true;
        DCarrier result = null;
        Exception exc = null;
        // Same redo rounds and attempts as completeAtRouteStep.
        for (int j = -1; shallRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            if (j != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
                        + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            for (int i = 0; shallRetry && i < MAX_RETRY; ++i) {
                try {

                    // The id array is prepared for the server like the other arguments. A null
                    // array, or a null result from the preparation, is replaced by an empty array,
                    // so the port never receives null for maniIds.
                    Object fixedIds = FixArrayWithNullElement.fixObjectArraysAttributesForServer(maniIds);
                    if (maniIds != null && fixedIds != null) {
                        // The prepared array is written back into maniIds, so later attempts
                        // prepare the array that was already adjusted, not the caller's original.
                        maniIds = (long[]) maniIds.getClass().cast(fixedIds);
                    } else {
                        maniIds = new long[0];
                    }
                    // The timestamp and transaction info are prepared after the id array, but
                    // always before the port call.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    result = port.completeAtStepAtWorkCenter(routeId, stepId, operatorId, maniIds, timeUnit, uom,
                            forceFlag, timestamp, reason, sequence, trxInfo);

                    Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // A null reply or a null adjusted reply makes the operation return null.
                    result = result != null && fixedResult != null ? (DCarrier) result.getClass().cast(fixedResult) : null;

                    shallRetry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                    AlleviaServerException serverException = e.getFaultInfo();
                    exc = serverException;
                    String errId = serverException.getDError().getMessageId();
                    if (errId == null) {
                        errId = "";
                    }
                    // Only message ids 0501 and 0502 are retried; all other server faults are
                    // thrown right away.
                    if (errId.equalsIgnoreCase("0501") || errId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(serverException, this,
                                    ". Please ignore this error. This transaction is being re-executed " + (i + 1)
                                            + " time(s).");
                        } else {
                            EventLog.logException(serverException, this,
                                    ". All retries have failed for this transaction..");
                            // The fault is thrown only after the final attempt of the final redo
                            // round.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw serverException;
                            }
                        }
                    } else {
                        throw serverException;
                    }
                } catch (Exception e) {
                    exc = e;
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    } else {
                        msg = msg.toUpperCase();
                    }
                    // Deadlock, timeout and IllegalStateException texts are retried; anything else
                    // is rethrown at once.
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0) || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // The database lock exception
                        if (i < MAX_RETRY - 1) {
                            EventLog
                                    .logException(e, this, ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }

            }
        }
        // Returned only after success; the value can be null.
        return result;
    }

    /**
     * completeRoute
     * <p>
     *
     * @see com.allevia.plantops.common.services.CarrierHandling#completeRoute(long, java.lang.String, boolean,
     *      com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short,
     *      com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DCarrier completeRoute(long routeId, String operatorId, boolean forceFlag, DTimestamp timestamp,
            String reason, short sequence, DTrxInfo trxInfo) throws AlleviaServerException {
        // Same login precondition as the other operations.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        boolean shallRetry = true;
        DCarrier result = null;
        Exception exc = null;
        // Same redo rounds and attempts as completeAtRouteStep.
        for (int j = -1; shallRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            if (j != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
                        + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            for (int i = 0; shallRetry && i < MAX_RETRY; ++i) {
                try {

                    // Arguments are prepared for the server again on every attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    result = port.completeRoute(routeId, operatorId, forceFlag, timestamp, reason, sequence, trxInfo);

                    Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // A null reply or a null adjusted reply makes the operation return null.
                    result = result != null && fixedResult != null ? (DCarrier) result.getClass().cast(fixedResult) : null;

                    shallRetry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                    AlleviaServerException serverException = e.getFaultInfo();
                    exc = serverException;
                    String errId = serverException.getDError().getMessageId();
                    if (errId == null) {
                        errId = "";
                    }
                    // Only message ids 0501 and 0502 are retried; all other server faults are
                    // thrown right away.
                    if (errId.equalsIgnoreCase("0501") || errId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(serverException, this,
                                    ". Please ignore this error. This transaction is being re-executed " + (i + 1)
                                            + " time(s).");
                        } else {
                            EventLog.logException(serverException, this,
                                    ". All retries have failed for this transaction..");
                            // The fault is thrown only after the final attempt of the final redo
                            // round.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw serverException;
                            }
                        }
                    } else {
                        throw serverException;
                    }
                } catch (Exception e) {
                    exc = e;
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    } else {
                        msg = msg.toUpperCase();
                    }
                    // The same message markers decide whether a general exception is retried.
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0) || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // The database lock exception
                        if (i < MAX_RETRY - 1) {
                            EventLog
                                    .logException(e, this, ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }

            }
        }
        // Returned only after success; the value can be null.
        return result;
    }

    /**
     * hold
     * <p>
     *
     * @see com.allevia.plantops.common.services.CarrierHandling#hold(long, java.lang.String,
     *      com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short,
     *      com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DCarrier hold(long routeId, String operatorId, DTimestamp timestamp, String reason, short sequence,
            DTrxInfo trxInfo) throws AlleviaServerException {
        // Same login precondition as the other operations.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        boolean shallRetry = true;
        DCarrier result = null;
        Exception exc = null;
        // Same redo rounds and attempts as completeAtRouteStep.
        for (int j = -1; shallRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            if (j != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
                        + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            for (int i = 0; shallRetry && i < MAX_RETRY; ++i) {
                try {

                    // Arguments are prepared for the server again on every attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    result = port.hold(routeId, operatorId, timestamp, reason, sequence, trxInfo);

                    Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // A null reply or a null adjusted reply makes the operation return null.
                    result = result != null && fixedResult != null ? (DCarrier) result.getClass().cast(fixedResult) : null;

                    shallRetry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                    AlleviaServerException serverException = e.getFaultInfo();
                    exc = serverException;
                    String errId = serverException.getDError().getMessageId();
                    if (errId == null) {
                        errId = "";
                    }
                    // Only message ids 0501 and 0502 are retried; all other server faults are
                    // thrown right away.
                    if (errId.equalsIgnoreCase("0501") || errId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(serverException, this,
                                    ". Please ignore this error. This transaction is being re-executed " + (i + 1)
                                            + " time(s).");
                        } else {
                            EventLog.logException(serverException, this,
                                    ". All retries have failed for this transaction..");
                            // The fault is thrown only after the final attempt of the final redo
                            // round.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw serverException;
                            }
                        }
                    } else {
                        throw serverException;
                    }
                } catch (Exception e) {
                    exc = e;
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    } else {
                        msg = msg.toUpperCase();
                    }
                    // The same message markers decide whether a general exception is retried.
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0) || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // The database lock exception
                        if (i < MAX_RETRY - 1) {
                            EventLog
                                    .logException(e, this, ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }

            }
        }
        // Returned only after success; the value can be null.
        return result;
    }

    /**
     * pause
     * <p>
     *
     * @see com.allevia.plantops.common.services.CarrierHandling#pause(long, java.lang.String,
     *      com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short,
     *      com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DCarrier pause(long routeId, String operatorId, DTimestamp timestamp, String reason, short sequence,
            DTrxInfo trxInfo) throws AlleviaServerException {
        // Same login precondition as the other operations.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        boolean shallRetry = true;
        DCarrier result = null;
        Exception exc = null;
        // Same redo rounds and attempts as completeAtRouteStep.
        for (int j = -1; shallRetry && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            if (j != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry " + (j + 1)
                        + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            for (int i = 0; shallRetry && i < MAX_RETRY; ++i) {
                try {

                    // Arguments are prepared for the server again on every attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    result = port.pause(routeId, operatorId, timestamp, reason, sequence, trxInfo);

                    Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // A null reply or a null adjusted reply makes the operation return null.
                    result = result != null && fixedResult != null ? (DCarrier) result.getClass().cast(fixedResult) : null;

                    shallRetry = false;
                } catch (com.allevia.plantops.common.services.carrierhandling.AlleviaServerException e) {
                    AlleviaServerException serverException = e.getFaultInfo();
                    exc = serverException;
                    String errId = serverException.getDError().getMessageId();
                    if (errId == null) {
                        errId = "";
                    }
                    // Only message ids 0501 and 0502 are retried; all other server faults are
                    // thrown right away.
                    if (errId.equalsIgnoreCase("0501") || errId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(serverException, this,
                                    ". Please ignore this error. This transaction is being re-executed " + (i + 1)
                                            + " time(s).");
                        } else {
                            EventLog.logException(serverException, this,
                                    ". All retries have failed for this transaction..");
                            // The fault is thrown only after the final attempt of the final redo
                            // round.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw serverException;
                            }
                        }
                    } else {
                        throw serverException;
                    }
                } catch (Exception e) {
                    exc = e;
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    } else {
                        msg = msg.toUpperCase();
                    }
                    // The same message markers decide whether a general exception is retried.
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0) || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { // The database lock exception
                        if (i < MAX_RETRY - 1) {
                            EventLog
                                    .logException(e, this, ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }

            }
        }
        // Returned only after success; the value can be null.
        return result;
    }

}
