package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Proxy for the unit handling service. Every operation checks the login flag, then runs one nested
 * retry scheme around the port call and maps server faults and retryable failures onto that
 * scheme.
 */
public class UnitHandlingSOAPImpl
    implements com.allevia.plantops.common.services.UnitHandling, com.allevia.plantops.proxies.IServiceSOAPImpl {
    /**
     * Inner attempts per redo round. With 4, the first three retryable failures log "being
     * re-executed" and the fourth logs "All retries have failed" and ends the round.
     */
    private static int MAX_RETRY = 4;
    private boolean loggedIn = false;
    private com.allevia.plantops.common.services.unithandling.UnitHandling port;

    /**
     * Error handling:a. Check internal/external error b. Check if retry is needed
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DUnit changeSerialNumber(long unitKey,
        java.lang.String serialNumber, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
        java.lang.String newSerialNumber, short profileNumber,
        com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
        throws com.allevia.plantops.common.exceptions.AlleviaServerException {

        // Fails before any port call or array fixing, so arguments are not touched while logged
        // out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        com.allevia.plantops.common.dataobjects.DUnit result = null;
        boolean redo = true;

        // the redo loop
        Exception ex = null;
        // The counter starts at -1, so there are getRedoRetry() + 1 rounds of up to MAX_RETRY
        // attempts each. For example, a redo retry of 2 gives rounds -1, 0 and 1, so at most 12
        // port calls. If getRedoRetry() is below -1 the body never runs and null is returned. The
        // loop stops as soon as a call succeeds and clears redo.
        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            // interval before retry
            if (i != -1) {
                long p = getRandomInteger();
                EventLog.logException(ex,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1)
                        + " times.(" + p + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(p);
                } catch (InterruptedException e) {
                    // An interrupt is printed and otherwise ignored, and the next round still
                    // runs.
                    e.printStackTrace();
                }
            }

            // the retry loop
            for (int j = 0; redo && j < MAX_RETRY; j++) {
                // Both server-side fixes run again on every attempt, before the port call, so each
                // retry sends arguments that have just been reset.
                try {
                    // reset the array,null
                    com.allevia.plantops.proxies.FixArrayWithNullElement
                        .fixObjectArraysAttributesForServer(timestamp);
                    // reset the array,null
                    com.allevia.plantops.proxies.FixArrayWithNullElement
                        .fixObjectArraysAttributesForServer(trxInfo);

                    result =
                        port.changeSerialNumber(unitKey,
                            serialNumber,
                            timestamp,
                            newSerialNumber,
                            profileNumber,
                            trxInfo);

                    // handle the array of objects,null
                    Object result2 =
                        com.allevia.plantops.proxies.FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(result);

                    // A null raw result or a null fixed result both give null. The fixed object is
                    // cast to the raw result's own runtime class. If it were of another class, the
                    // ClassCastException would go to the generic catch below and be rethrown
                    // unless its message matched a retryable text.
                    if (result != null && result2 != null) {
                        result = (com.allevia.plantops.common.dataobjects.DUnit)result.getClass().cast(result2);
                    } else {
                        result = null;
                    }

                    redo = false;
                } catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
                    // The service fault carries the common-exceptions AlleviaServerException as
                    // its fault info. That object is what gets logged, kept in ex and thrown to
                    // the caller.
                    com.allevia.plantops.common.exceptions.AlleviaServerException de3 =
                        (com.allevia.plantops.common.exceptions.AlleviaServerException)de
                            .getFaultInfo();

                    ex = de3;

                    String id = de3.getDError().getMessageId();
                    // A missing message id becomes empty, so it matches neither retryable id and
                    // is thrown at once.
                    if (id == null) {
                        id = "";
                    }
                    // Only these two ids, compared case-insensitively, are retried. Any other
                    // server fault ends the whole call on the first occurrence.
                    if (id.equalsIgnoreCase("0501")
                        || id.equalsIgnoreCase("0502")) {

                        if (j < MAX_RETRY - 1) {
                            EventLog
                                .logException(de3,
                                    this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                        + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(de3,
                                this,
                                ". All retries have failed for this transaction..");
                            // When the last attempt of a round fails, the fault is thrown only in
                            // the final round (i == getRedoRetry() - 1). In earlier rounds the
                            // inner loop ends with redo still true, so the outer loop sleeps and
                            // starts a new round.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw de3;
                            }
                        }
                    } else {
                        throw de3;
                    }
                } catch (Exception e) {
                    // ex keeps the most recent failure so the next redo round can log it before
                    // sleeping.
                    ex = e;
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    } else {
                        // The message is upper-cased so that the text checks below ignore case. A
                        // null message becomes empty and so is never retried.
                        message = message.toUpperCase();
                    }
                    // Retryable only when the message contains one of these texts, including the
                    // IllegalStateException class name, anywhere in it. Everything else is
                    // rethrown unchanged.
                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                        || (message.indexOf("DATABASE TIMED OUT") >= 0)
                        || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e,
                                this,
                                ". Please ignore this error. This transaction is being re-executed "
                                    + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e,
                                this,
                                ". All retries have failed for this transaction..");
                            // As with server faults, this is thrown only after the final attempt
                            // of the final round. Earlier rounds fall through to the next redo.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }

        // Reached after a success, or with null when no round ran. A retryable failure in the last
        // round is always thrown, so it never returns here.
        return result;
    }

    /**
     * Error handling:a. Check internal/external error b. Check if retry is needed
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DUnit changeToRIP(long unitKey,
        com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String reasonCode,
        short profileNumber, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
        throws com.allevia.plantops.common.exceptions.AlleviaServerException {

        // Same login precondition as changeSerialNumber. Nothing is sent and no argument is fixed
        // when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        com.allevia.plantops.common.dataobjects.DUnit result = null;
        boolean redo = true;

        // the redo loop
        Exception ex = null;
        // Same scheme as changeSerialNumber: getRedoRetry() + 1 rounds of up to MAX_RETRY
        // attempts, with a random sleep before every round but the first.
        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            // interval before retry
            if (i != -1) {

                long p = getRandomInteger();
                EventLog.logException(ex,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1)
                        + " times.(" + p + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(p);
                } catch (InterruptedException e) {
                    // An interrupt during the wait is only printed, and the retry continues.
                    e.printStackTrace();
                }
            }

            // the retry loop
            for (int j = 0; redo && j < MAX_RETRY; j++) {
                try {
                    // reset the array,null
                    com.allevia.plantops.proxies.FixArrayWithNullElement
                        .fixObjectArraysAttributesForServer(timestamp);
                    // reset the array,null
                    com.allevia.plantops.proxies.FixArrayWithNullElement
                        .fixObjectArraysAttributesForServer(trxInfo);

                    result =
                        port.changeToRIP(unitKey,
                            timestamp,
                            reasonCode,
                            profileNumber,
                            trxInfo);

                    // handle the array of objects,null
                    Object result2 =
                        com.allevia.plantops.proxies.FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(result);

                    // Null from either the raw or the fixed result gives null. Otherwise the fixed
                    // value is cast to the raw result's runtime class.
                    if (result != null && result2 != null) {
                        result = (com.allevia.plantops.common.dataobjects.DUnit)result.getClass().cast(result2);
                    } else {
                        result = null;
                    }

                    redo = false;
                } catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException de3 =
                        (com.allevia.plantops.common.exceptions.AlleviaServerException)de
                            .getFaultInfo();

                    ex = de3;

                    String id = de3.getDError().getMessageId();
                    if (id == null) {
                        id = "";
                    }
                    // Only ids 0501 and 0502 are retried. A null id is treated as empty and
                    // thrown.
                    if (id.equalsIgnoreCase("0501")
                        || id.equalsIgnoreCase("0502")) {

                        if (j < MAX_RETRY - 1) {
                            EventLog
                                .logException(de3,
                                    this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                        + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(de3,
                                this,
                                ". All retries have failed for this transaction..");
                            // Thrown only when the last attempt of the last redo round fails.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw de3;
                            }
                        }
                    } else {
                        throw de3;
                    }
                } catch (Exception e) {
                    ex = e;
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    } else {
                        message = message.toUpperCase();
                    }
                    // Retry on the upper-cased texts for deadlock, timeout and
                    // IllegalStateException only. Other failures are rethrown right away.
                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                        || (message.indexOf("DATABASE TIMED OUT") >= 0)
                        || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e,
                                this,
                                ". Please ignore this error. This transaction is being re-executed "
                                    + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e,
                                this,
                                ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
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

    /**
     * Error handling:a. Check internal/external error b. Check if retry is needed
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DUnit changeToWIP(long unitKey,
        com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String reasonCode,
        short profileNumber, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
        throws com.allevia.plantops.common.exceptions.AlleviaServerException {

        // Same login precondition as the other operations.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        com.allevia.plantops.common.dataobjects.DUnit result = null;
        boolean redo = true;

        // the redo loop
        Exception ex = null;
        // Same nested retry: getRedoRetry() + 1 rounds times MAX_RETRY attempts, with a random
        // sleep between rounds.
        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            // interval before retry
            if (i != -1) {

                long p = getRandomInteger();
                EventLog.logException(ex,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1)
                        + " times.(" + p + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(p);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // the retry loop
            for (int j = 0; redo && j < MAX_RETRY; j++) {
                try {
                    // reset the array,null
                    com.allevia.plantops.proxies.FixArrayWithNullElement
                        .fixObjectArraysAttributesForServer(timestamp);
                    // reset the array,null
                    com.allevia.plantops.proxies.FixArrayWithNullElement
                        .fixObjectArraysAttributesForServer(trxInfo);

                    result =
                        port.changeToWIP(unitKey,
                            timestamp,
                            reasonCode,
                            profileNumber,
                            trxInfo);

                    // handle the array of objects,null
                    Object result2 =
                        com.allevia.plantops.proxies.FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(result);

                    // Null from either step gives null. The fixed value is cast to the raw
                    // result's class.
                    if (result != null && result2 != null) {
                        result = (com.allevia.plantops.common.dataobjects.DUnit)result.getClass().cast(result2);
                    } else {
                        result = null;
                    }

                    redo = false;
                } catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException de3 =
                        (com.allevia.plantops.common.exceptions.AlleviaServerException)de
                            .getFaultInfo();

                    ex = de3;

                    String id = de3.getDError().getMessageId();
                    if (id == null) {
                        id = "";
                    }
                    // Only ids 0501 and 0502 are retried. Other or missing ids are thrown at once.
                    if (id.equalsIgnoreCase("0501")
                        || id.equalsIgnoreCase("0502")) {

                        if (j < MAX_RETRY - 1) {
                            EventLog
                                .logException(de3,
                                    this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                        + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(de3,
                                this,
                                ". All retries have failed for this transaction..");
                            // The fault escapes only after the final attempt of the final round.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw de3;
                            }
                        }
                    } else {
                        throw de3;
                    }
                } catch (Exception e) {
                    ex = e;
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    } else {
                        message = message.toUpperCase();
                    }
                    // The message checks ignore case. A null message is never retried.
                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                        || (message.indexOf("DATABASE TIMED OUT") >= 0)
                        || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e,
                                this,
                                ". Please ignore this error. This transaction is being re-executed "
                                    + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e,
                                this,
                                ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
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

    /**
     * Error handling:a. Check internal/external error b. Check if retry is needed
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DECODelta[] checkECOFromBom(
        long unitKey,
        java.lang.String newBomKey,
        java.lang.String newBomNumberKey,
        com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
        throws com.allevia.plantops.common.exceptions.AlleviaServerException {

        // Same login precondition. The port is never called while logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        com.allevia.plantops.common.dataobjects.DECODelta[] result = null;
        boolean redo = true;

        // the redo loop
        Exception ex = null;
        // Same nested retry scheme. Unlike the unit operations, only trxInfo is fixed before each
        // attempt, because there is no timestamp argument.
        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            // interval before retry
            if (i != -1) {

                long p = getRandomInteger();
                EventLog.logException(ex,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1)
                        + " times.(" + p + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(p);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // the retry loop
            for (int j = 0; redo && j < MAX_RETRY; j++) {
                try {
                    // reset the array,null
                    com.allevia.plantops.proxies.FixArrayWithNullElement
                        .fixObjectArraysAttributesForServer(trxInfo);

                    result =
                        port.checkECOFromBom(unitKey,
                            newBomKey,
                            newBomNumberKey,
                            trxInfo);

                    // handle the array of objects,null
                    Object result2 =
                        com.allevia.plantops.proxies.FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(result);

                    // The returned array is cast to the raw array's runtime class. A null raw
                    // array or a null fixed array gives null, not an empty array.
                    if (result != null && result2 != null) {
                        result =
                            (com.allevia.plantops.common.dataobjects.DECODelta[])result.getClass().cast(result2);
                    } else {
                        result = null;
                    }

                    redo = false;
                } catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException de3 =
                        (com.allevia.plantops.common.exceptions.AlleviaServerException)de
                            .getFaultInfo();

                    ex = de3;

                    String id = de3.getDError().getMessageId();
                    if (id == null) {
                        id = "";
                    }
                    // Only ids 0501 and 0502 are retried. A null id becomes empty and is thrown.
                    if (id.equalsIgnoreCase("0501")
                        || id.equalsIgnoreCase("0502")) {

                        if (j < MAX_RETRY - 1) {
                            EventLog
                                .logException(de3,
                                    this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                        + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(de3,
                                this,
                                ". All retries have failed for this transaction..");
                            // Thrown only in the last redo round, after its final attempt.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw de3;
                            }
                        }
                    } else {
                        throw de3;
                    }
                } catch (Exception e) {
                    ex = e;
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    } else {
                        message = message.toUpperCase();
                    }
                    // Retry only on the deadlock, timeout or IllegalStateException texts in the
                    // upper-cased message.
                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                        || (message.indexOf("DATABASE TIMED OUT") >= 0)
                        || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e,
                                this,
                                ". Please ignore this error. This transaction is being re-executed "
                                    + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e,
                                this,
                                ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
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

    /**
     * Error handling:a. Check internal/external error b. Check if retry is needed
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DECODelta[] checkECOFromPart(long unitKey,
        java.lang.String newPartKey, java.lang.String newPartNumberKey,
        com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
        throws com.allevia.plantops.common.exceptions.AlleviaServerException {

        // Same login precondition as checkECOFromBom.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        com.allevia.plantops.common.dataobjects.DECODelta[] result = null;
        boolean redo = true;

        // the redo loop
        Exception ex = null;
        // Same nested retry scheme. Only trxInfo is fixed before each attempt.
        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            // interval before retry
            if (i != -1) {

                long p = getRandomInteger();
                EventLog.logException(ex,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1)
                        + " times.(" + p + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(p);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // the retry loop
            for (int j = 0; redo && j < MAX_RETRY; j++) {
                try {
                    // reset the array,null
                    com.allevia.plantops.proxies.FixArrayWithNullElement
                        .fixObjectArraysAttributesForServer(trxInfo);

                    result =
                        port.checkECOFromPart(unitKey,
                            newPartKey,
                            newPartNumberKey,
                            trxInfo);

                    // handle the array of objects,null
                    Object result2 =
                        com.allevia.plantops.proxies.FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(result);

                    // A null raw array or a null fixed array gives null. Otherwise the cast uses
                    // the raw array's runtime class.
                    if (result != null && result2 != null) {
                        result =
                            (com.allevia.plantops.common.dataobjects.DECODelta[])result.getClass().cast(result2);
                    } else {
                        result = null;
                    }

                    redo = false;
                } catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException de3 =
                        (com.allevia.plantops.common.exceptions.AlleviaServerException)de
                            .getFaultInfo();

                    ex = de3;

                    String id = de3.getDError().getMessageId();
                    if (id == null) {
                        id = "";
                    }
                    // Only ids 0501 and 0502 are retried. Everything else propagates at once.
                    if (id.equalsIgnoreCase("0501")
                        || id.equalsIgnoreCase("0502")) {

                        if (j < MAX_RETRY - 1) {
                            EventLog
                                .logException(de3,
                                    this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                        + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(de3,
                                this,
                                ". All retries have failed for this transaction..");
                            // The fault escapes only after the last attempt of the last round.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw de3;
                            }
                        }
                    } else {
                        throw de3;
                    }
                } catch (Exception e) {
                    ex = e;
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    } else {
                        message = message.toUpperCase();
                    }
                    // The same three retryable texts as the other operations, compared in upper
                    // case.
                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                        || (message.indexOf("DATABASE TIMED OUT") >= 0)
                        || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e,
                                this,
                                ". Please ignore this error. This transaction is being re-executed "
                                    + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e,
                                this,
                                ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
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

    /**
     * Error handling:a. Check internal/external error b. Check if retry is needed
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DUnit close(long unitKey, java.lang.String location,
        boolean createNewUnit, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
        java.lang.String newSerialNumber, short profileNumber,
        com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
        throws com.allevia.plantops.common.exceptions.AlleviaServerException {

        // Same login precondition. The close request is not sent while logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        com.allevia.plantops.common.dataobjects.DUnit result = null;
        boolean redo = true;

        // the redo loop
        Exception ex = null;
        // Same nested retry scheme. A retried close sends the same arguments again, including
        // createNewUnit and newSerialNumber.
        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            // interval before retry
            if (i != -1) {

                long p = getRandomInteger();
                EventLog.logException(ex,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1)
                        + " times.(" + p + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(p);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // the retry loop
            for (int j = 0; redo && j < MAX_RETRY; j++) {
                try {
                    // reset the array,null
                    com.allevia.plantops.proxies.FixArrayWithNullElement
                        .fixObjectArraysAttributesForServer(timestamp);
                    // reset the array,null
                    com.allevia.plantops.proxies.FixArrayWithNullElement
                        .fixObjectArraysAttributesForServer(trxInfo);

                    result =
                        port.close(unitKey,
                            location,
                            createNewUnit,
                            timestamp,
                            newSerialNumber,
                            profileNumber,
                            trxInfo);

                    // handle the array of objects,null
                    Object result2 =
                        com.allevia.plantops.proxies.FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(result);

                    // A null raw result or a null fixed result gives null. Otherwise the fixed
                    // value is cast to the raw result's class.
                    if (result != null && result2 != null) {
                        result = (com.allevia.plantops.common.dataobjects.DUnit)result.getClass().cast(result2);
                    } else {
                        result = null;
                    }

                    redo = false;
                } catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException de3 =
                        (com.allevia.plantops.common.exceptions.AlleviaServerException)de
                            .getFaultInfo();

                    ex = de3;

                    String id = de3.getDError().getMessageId();
                    if (id == null) {
                        id = "";
                    }
                    // Only ids 0501 and 0502 are retried. A null or other id is thrown on first
                    // sight.
                    if (id.equalsIgnoreCase("0501")
                        || id.equalsIgnoreCase("0502")) {

                        if (j < MAX_RETRY - 1) {
                            EventLog
                                .logException(de3,
                                    this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                        + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(de3,
                                this,
                                ". All retries have failed for this transaction..");
                            // Thrown only when the final round's last attempt fails. Earlier
                            // rounds sleep and redo.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw de3;
                            }
                        }
                    } else {
                        throw de3;
                    }
                } catch (Exception e) {
                    ex = e;
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    } else {
                        message = message.toUpperCase();
                    }
                    // Retry on the deadlock, timeout or IllegalStateException texts only. Other
                    // exceptions are rethrown unchanged.
                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                        || (message.indexOf("DATABASE TIMED OUT") >= 0)
                        || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e,
                                this,
                                ". Please ignore this error. This transaction is being re-executed "
                                    + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e,
                                this,
                                ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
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
