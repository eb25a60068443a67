package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DConsumedPart;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Each remote call goes through the generated port and is retried in two nested layers. The inner
 * layer is up to MAX_RETRY immediate attempts. The outer layer is up to getRedoRetry() further
 * rounds, each after a random sleep.
 */
public class ObjectRetrievalSOAPImpl
    implements ObjectRetrieval, IServiceSOAPImpl
{

    /**
     * Every service method checks this first and throws an unchecked RuntimeException before
     * touching the port.
     */
    private boolean loggedIn = false;
    /**
     * This is the number of back-to-back attempts in one round. It is static and not final, so one
     * change affects all instances.
     */
    private static int MAX_RETRY = 4;
    private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;

    @Override
    public DRoute getCheckoutRouteByKey(long key, DReadInfo readInfo)
        throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        DRoute ret = null;
        boolean doLoop = true;
        int i = 0;
        Exception lastException = null;

        // The counter starts at -1 so the first round runs with no sleep. With getRedoRetry() = 2
        // the rounds are i = -1, 0 and 1, which gives at most 3 × 4 = 12 port calls. A negative
        // getRedoRetry() means the loop never runs, and the method returns null without calling
        // the server.
        for (i = -1; doLoop && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            long sleepTime = 0;
            // Only rounds after the first wait. The log reports lastException, which is the
            // failure that ended the previous round.
            if (i != -1) {
                sleepTime = getRandomInteger();
                EventLog.logException(lastException,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "(" + sleepTime
                        + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            int j = 0;
            // doLoop is shared with the outer loop. Clearing it on success stops both loops. If
            // every attempt in a round fails with a retryable error, doLoop stays true and the
            // next round begins.
            while (doLoop && j < MAX_RETRY) {
                try {
                    // Arguments are prepared for the server on every attempt, inside the try. A
                    // failure here goes through the same retry rules as a failure of the call
                    // itself.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    ret = this.port.getCheckoutRouteByKey(key, readInfo);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // A null reply or a null result from the client-side fix both yield null.
                    // Casting through ret.getClass() keeps the runtime type of the reply.
                    ret = ret != null && tmp != null ? (DRoute) ret.getClass().cast(tmp) : null;
                    doLoop = false;
                } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {

                    // The unwrapped fault info is what gets logged, retried on and rethrown.
                    // Callers never see the SOAP wrapper.
                    AlleviaServerException dse1 = dse.getFaultInfo();
                    lastException = dse1;
                    String msgId = dse1.getDError().getMessageId();
                    // A null id is treated as non-retryable and rethrown at once.
                    if (msgId == null) msgId = "";
                    // Only ids 0501 and 0502, compared case-insensitively, lead to another
                    // attempt. Any other id is rethrown without retry.
                    if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
                        // When attempts remain in this round, the error is logged and the loop
                        // tries again immediately.
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(dse1,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " time(s).");
                        } else {
                            EventLog.logException(dse1, this, ". All retries have failed for this transaction..");
                            // The error is thrown only when the last attempt of the last round
                            // fails. Exhausting an earlier round just falls through to the next
                            // sleep-and-retry round. When getRedoRetry() is 0 the first round is
                            // also the last, so i = -1 matches and the error is thrown.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw dse1;
                            }
                        }
                    } else
                        throw dse1;
                } catch (Exception exception) {

                    lastException = exception;
                    // The message is upper-cased so the substring checks below ignore case. A null
                    // message matches nothing and is rethrown at once.
                    String msgId = exception.getMessage();
                    if (msgId == null) msgId = "";
                    else msgId = msgId.toUpperCase();
                    // Non-fault failures are retried only when their text names a deadlock, a
                    // timeout or an IllegalStateException. All others propagate on the first
                    // occurrence.
                    if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 ||
                        msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(exception,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " times.");
                        } else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            // This follows the same last-round rule as the fault branch. Only the
                            // final attempt of the final round rethrows.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw exception;
                            }
                        }
                    } else
                        throw exception;
                }
                j++;
            }

        }
        // This is reached with a value only after a successful attempt, because the final round
        // always throws on failure. It can still be null when the server or the client-side fix
        // returned null.
        return ret;

    }

    /**
     * This method uses the same two-layer retry as getCheckoutRouteByKey. The first round has no
     * sleep. Each round has up to MAX_RETRY attempts, and only the last attempt of the last round
     * rethrows.
     */
    @Override
    public DRouteOperation getCheckoutRouteOperationByKey(long key, DReadInfo readInfo)
        throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        DRouteOperation ret = null;
        boolean doLoop = true;
        int i = 0;
        Exception lastException = null;

        // Starting at -1 gives getRedoRetry() + 1 rounds in total, and only rounds after the first
        // sleep.
        for (i = -1; doLoop && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            long sleepTime = 0;
            if (i != -1) {
                sleepTime = getRandomInteger();
                EventLog.logException(lastException,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "(" + sleepTime
                        + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            int j = 0;
            while (doLoop && j < MAX_RETRY) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    ret = this.port.getCheckoutRouteOperationByKey(key, readInfo);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // The result is null if either the reply or the fixed copy is null.
                    ret = ret != null && tmp != null ? (DRouteOperation) ret.getClass().cast(tmp) : null;
                    doLoop = false;
                } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {

                    AlleviaServerException dse1 = dse.getFaultInfo();
                    lastException = dse1;
                    String msgId = dse1.getDError().getMessageId();
                    if (msgId == null) msgId = "";
                    // Only fault ids 0501 and 0502 are retried. Any other id, including a null
                    // one, is rethrown immediately.
                    if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(dse1,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " time(s).");
                        } else {
                            EventLog.logException(dse1, this, ". All retries have failed for this transaction..");
                            // Exhaustion is fatal only in the final round. Earlier rounds fall
                            // through to a delayed retry.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw dse1;
                            }
                        }
                    } else
                        throw dse1;
                } catch (Exception exception) {

                    lastException = exception;
                    String msgId = exception.getMessage();
                    if (msgId == null) msgId = "";
                    else msgId = msgId.toUpperCase();
                    // Deadlock, timeout and IllegalStateException texts are retried. Any other
                    // failure propagates at once.
                    if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 ||
                        msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(exception,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " times.");
                        } else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw exception;
                            }
                        }
                    } else
                        throw exception;
                }
                j++;
            }

        }
        return ret;

    }

    /**
     * This method uses the same two-layer retry as getCheckoutRouteByKey. The first round has no
     * sleep. Each round has up to MAX_RETRY attempts, and only the last attempt of the last round
     * rethrows.
     */
    @Override
    public DTestDefinition getCheckoutTestDefinitionByKey(long key, DReadInfo readInfo)
        throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        DTestDefinition ret = null;
        boolean doLoop = true;
        int i = 0;
        Exception lastException = null;

        // Starting at -1 gives getRedoRetry() + 1 rounds in total, and only rounds after the first
        // sleep.
        for (i = -1; doLoop && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            long sleepTime = 0;
            if (i != -1) {
                sleepTime = getRandomInteger();
                EventLog.logException(lastException,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "(" + sleepTime
                        + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            int j = 0;
            while (doLoop && j < MAX_RETRY) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    ret = this.port.getCheckoutTestDefinitionByKey(key, readInfo);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // The result is null if either the reply or the fixed copy is null.
                    ret = ret != null && tmp != null ? (DTestDefinition) ret.getClass().cast(tmp) : null;
                    doLoop = false;
                } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {

                    AlleviaServerException dse1 = dse.getFaultInfo();
                    lastException = dse1;
                    String msgId = dse1.getDError().getMessageId();
                    if (msgId == null) msgId = "";
                    // Only fault ids 0501 and 0502 are retried. Any other id, including a null
                    // one, is rethrown immediately.
                    if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(dse1,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " time(s).");
                        } else {
                            EventLog.logException(dse1, this, ". All retries have failed for this transaction..");
                            // Exhaustion is fatal only in the final round. Earlier rounds fall
                            // through to a delayed retry.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw dse1;
                            }
                        }
                    } else
                        throw dse1;
                } catch (Exception exception) {

                    lastException = exception;
                    String msgId = exception.getMessage();
                    if (msgId == null) msgId = "";
                    else msgId = msgId.toUpperCase();
                    // Deadlock, timeout and IllegalStateException texts are retried. Any other
                    // failure propagates at once.
                    if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 ||
                        msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(exception,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " times.");
                        } else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw exception;
                            }
                        }
                    } else
                        throw exception;
                }
                j++;
            }

        }
        return ret;

    }

    /**
     * This method uses the same two-layer retry as getCheckoutRouteByKey and returns an array.
     */
    @Override
    public DLocation[] getChildLocations(long key, DReadInfo readInfo)
        throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        DLocation[] ret = null;
        boolean doLoop = true;
        int i = 0;
        Exception lastException = null;

        for (i = -1; doLoop && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            long sleepTime = 0;
            if (i != -1) {
                sleepTime = getRandomInteger();
                EventLog.logException(lastException,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "(" + sleepTime
                        + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            int j = 0;
            while (doLoop && j < MAX_RETRY) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    ret = this.port.getChildLocations(key, readInfo);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // A null array from the server, or a null fixed copy, becomes null rather than
                    // an empty array.
                    ret = ret != null && tmp != null ? (DLocation[]) ret.getClass().cast(tmp) : null;
                    doLoop = false;
                } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {

                    AlleviaServerException dse1 = dse.getFaultInfo();
                    lastException = dse1;
                    String msgId = dse1.getDError().getMessageId();
                    if (msgId == null) msgId = "";
                    // Only fault ids 0501 and 0502 are retried. Any other id, including a null
                    // one, is rethrown immediately.
                    if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(dse1,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " time(s).");
                        } else {
                            EventLog.logException(dse1, this, ". All retries have failed for this transaction..");
                            // Exhaustion is fatal only in the final round. Earlier rounds fall
                            // through to a delayed retry.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw dse1;
                            }
                        }
                    } else
                        throw dse1;
                } catch (Exception exception) {

                    lastException = exception;
                    String msgId = exception.getMessage();
                    if (msgId == null) msgId = "";
                    else msgId = msgId.toUpperCase();
                    // Deadlock, timeout and IllegalStateException texts are retried. Any other
                    // failure propagates at once.
                    if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 ||
                        msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(exception,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " times.");
                        } else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw exception;
                            }
                        }
                    } else
                        throw exception;
                }
                j++;
            }

        }
        return ret;

    }

    /**
     * This method uses the same two-layer retry as getCheckoutRouteByKey. Here two arguments are
     * prepared for the server before each attempt.
     */
    @Override
    public DConsumedPart[] getConsumedParts(DFilter filter, DReadInfo readInfo)
        throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        DConsumedPart[] ret = null;
        boolean doLoop = true;
        int i = 0;
        Exception lastException = null;

        for (i = -1; doLoop && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            long sleepTime = 0;
            if (i != -1) {
                sleepTime = getRandomInteger();
                EventLog.logException(lastException,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "(" + sleepTime
                        + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            int j = 0;
            while (doLoop && j < MAX_RETRY) {
                try {
                    // The filter is prepared before readInfo. If either step throws, the failure
                    // is judged by the general Exception rules.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    ret = this.port.getConsumedParts(filter, readInfo);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // A null array from the server, or a null fixed copy, becomes null.
                    ret = ret != null && tmp != null ? (DConsumedPart[]) ret.getClass().cast(tmp) : null;
                    doLoop = false;
                } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {

                    AlleviaServerException dse1 = dse.getFaultInfo();
                    lastException = dse1;
                    String msgId = dse1.getDError().getMessageId();
                    if (msgId == null) msgId = "";
                    // Only fault ids 0501 and 0502 are retried. Any other id, including a null
                    // one, is rethrown immediately.
                    if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(dse1,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " time(s).");
                        } else {
                            EventLog.logException(dse1, this, ". All retries have failed for this transaction..");
                            // Exhaustion is fatal only in the final round. Earlier rounds fall
                            // through to a delayed retry.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw dse1;
                            }
                        }
                    } else
                        throw dse1;
                } catch (Exception exception) {

                    lastException = exception;
                    String msgId = exception.getMessage();
                    if (msgId == null) msgId = "";
                    else msgId = msgId.toUpperCase();
                    // Deadlock, timeout and IllegalStateException texts are retried. Any other
                    // failure propagates at once.
                    if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 ||
                        msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(exception,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " times.");
                        } else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw exception;
                            }
                        }
                    } else
                        throw exception;
                }
                j++;
            }

        }
        return ret;

    }

    /**
     * This method uses the same two-layer retry as getCheckoutRouteByKey. posLabel is passed
     * through as given and is not prepared for the server.
     */
    @Override
    public DTrackedObjectStepHistory[] getContainerBoxHistory(long key, String posLabel, DReadInfo readInfo)
        throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        DTrackedObjectStepHistory[] ret = null;
        boolean doLoop = true;
        int i = 0;
        Exception lastException = null;

        for (i = -1; doLoop && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            long sleepTime = 0;
            if (i != -1) {
                sleepTime = getRandomInteger();
                EventLog.logException(lastException,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1) + " times." + "(" + sleepTime
                        + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            int j = 0;
            while (doLoop && j < MAX_RETRY) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    // Only readInfo goes through the server-side fix. key and posLabel are sent
                    // unchanged on every attempt.
                    ret = this.port.getContainerBoxHistory(key, posLabel, readInfo);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // A null array from the server, or a null fixed copy, becomes null.
                    ret = ret != null && tmp != null ? (DTrackedObjectStepHistory[]) ret.getClass().cast(tmp) : null;
                    doLoop = false;
                } catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException dse) {

                    AlleviaServerException dse1 = dse.getFaultInfo();
                    lastException = dse1;
                    String msgId = dse1.getDError().getMessageId();
                    if (msgId == null) msgId = "";
                    // Only fault ids 0501 and 0502 are retried. Any other id, including a null
                    // one, is rethrown immediately.
                    if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(dse1,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " time(s).");
                        } else {
                            EventLog.logException(dse1, this, ". All retries have failed for this transaction..");
                            // Exhaustion is fatal only in the final round. Earlier rounds fall
                            // through to a delayed retry.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw dse1;
                            }
                        }
                    } else
                        throw dse1;
                } catch (Exception exception) {

                    lastException = exception;
                    String msgId = exception.getMessage();
                    if (msgId == null) msgId = "";
                    else msgId = msgId.toUpperCase();
                    // Deadlock, timeout and IllegalStateException texts are retried. Any other
                    // failure propagates at once.
                    if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 ||
                        msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(exception,
                                this,
                                ". Please ignore this error. This transaction is being re-executed " + (j + 1)
                                    + " times.");
                        } else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw exception;
                            }
                        }
                    } else
                        throw exception;
                }
                j++;
            }

        }
        return ret;

    }

}
