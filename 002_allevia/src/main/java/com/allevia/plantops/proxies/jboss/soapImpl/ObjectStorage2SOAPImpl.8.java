package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DCUDSupport;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP client implementation of the object storage service.
 * The save operations wrap each remote call in a redo and retry loop.
 */
public class ObjectStorage2SOAPImpl implements ObjectStorage2,IServiceSOAPImpl {

    private com.allevia.plantops.common.services.objectstorage2.ObjectStorage2 port;
    /**
     * Number of attempts inside one redo round. Total remote calls can reach (getRedoRetry() + 1)
     * * MAX_RETRY; with a redo retry of 2 that is 3 * 4 = 12 calls.
     */
    private static int MAX_RETRY = 4;
    /**
     * Every save operation checks this flag first and throws a RuntimeException before any remote
     * call while it is false.
     */
    private boolean loggedIn = false;

    /**
     * Saves an area through the remote port and returns the long the port returns. Retryable
     * failures are retried up to MAX_RETRY times within a round, and the whole round is repeated
     * after a pause. The last such failure of the last round is rethrown. Any other failure is
     * thrown at once.
     */
    @Override
    public long saveArea(DArea area, DTimestamp timestamp, String note,
            DTrxInfo trxInfo) throws AlleviaServerException {

        // The check happens before the loops, so a call made while not logged in is never retried
        // or logged as a retry.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean success = false;
        long returnValue = 0;
        // Holds the last failure so the next redo round can log what caused it. It is still null
        // only when no attempt has failed.
        Exception throwable = null;

        // countRedo starts at -1 so the first round runs without logging or sleeping. Rounds -1
        // through getRedoRetry() - 1 give getRedoRetry() + 1 rounds in all. The loop stops at the
        // first success.
        for (int countRedo = -1; !success
                && countRedo < ProxyFactoryAbstract.getRedoRetry(); countRedo++) {

            // Only rounds after the first pause, so a failure is never followed by an immediate
            // resend from a new round.
            if (countRedo != -1) {

                long randomInteger = ObjectStorage2SOAPImpl
                        .getRandomInteger();

                EventLog
                        .logException(
                                throwable,
                                this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (countRedo + 1)
                                        + " times."
                                        + "("
                                        + randomInteger
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                // The pause length comes from getRandomInteger. If the sleep is interrupted, the
                // stack trace is printed and the round goes ahead at once without rethrowing.
                try {
                    Thread.sleep(randomInteger);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Inner retry loop. success ends it, so no further call is made after a save is
            // accepted.
            for (int i = 0; !success && i < MAX_RETRY; i++) {
                try {

                    // The arguments are prepared for the server inside the loop, so each attempt
                    // prepares them again before it sends them.
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(area);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(trxInfo);

                    // success is set only after the port returns. An exception here leaves it
                    // false and moves control to the handlers below.
                    returnValue = port.saveArea(area, timestamp, note, trxInfo);

                    success = true;

                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {

                    // The generated SOAP fault wrapper is unwrapped to the service-level
                    // AlleviaServerException. That is the type declared by this method and the
                    // one rethrown to callers.
                    AlleviaServerException exception = e.getFaultInfo();
                    throwable = exception;

                    String messageId = exception.getDError().getMessageId();
                    // A null message id becomes empty, so the comparisons below cannot fail with a
                    // NullPointerException. An empty id counts as non-retryable.
                    if (messageId == null) {
                        messageId = "";
                    }

                    // Only message ids 0501 and 0502, compared without case, are retried. Every
                    // other server fault is thrown at once below.
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {

                        // Attempts before the last one in this round log the failure and loop
                        // again. The count in the message is 1-based.
                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(exception, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " time(s).");

                        } else {
                            EventLog
                                    .logException(
                                            exception,
                                            this,
                                            ". All retries have failed for this transaction..");

                            // A failed last attempt is rethrown only in the final redo round. In
                            // earlier rounds it falls through, the inner loop ends and the outer
                            // loop starts the next round.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw exception;
                            }
                        }

                    } else {
                        // This throw, like the others in this catch, is not caught by the catch
                        // (Exception) clause below, so it leaves the method directly.
                        throw exception;
                    }

                } catch (Exception e) {

                    // Handles any other exception from the fix-up or the port call. Its text
                    // decides whether it is retried.
                    throwable = e;

                    // The message is upper-cased so the substring checks below ignore case. A null
                    // message becomes empty and so is never retried.
                    String stringUpperCase = e.getMessage();
                    if (stringUpperCase == null) {
                        stringUpperCase = "";
                    } else {
                        stringUpperCase = stringUpperCase.toUpperCase();
                    }

                    // Retried only when the message contains one of these markers. This includes
                    // the text of an IllegalStateException class name carried inside the message.
                    if (stringUpperCase.indexOf("DATABASE DEAD LOCK") >= 0
                            || stringUpperCase.indexOf("DATABASE TIMED OUT") >= 0
                            || stringUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(e, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {

                            EventLog
                                    .logException(e, this,
                                            ". All retries have failed for this transaction..");

                            // Same rule as for server faults: the exception is rethrown only after
                            // the last attempt of the final redo round.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        // Exceptions without a retry marker are thrown at once, with no further
                        // attempts or rounds.
                        throw e;
                    }

                }
            }
        }

        // Reached only after a successful call, or, when getRedoRetry() is below zero, without any
        // call being made. In that case the result stays at 0.
        return returnValue;
    }

    /**
     * Saves a CUD support object and returns nothing. It uses the same redo and retry rules as
     * saveArea: 0501 and 0502 faults and deadlock, timeout and IllegalStateException messages are
     * retried, and everything else is thrown at once.
     */
    @Override
    public void saveCUDSupport(DCUDSupport cUDSupport, DTimestamp timestamp,
            String note, DTrxInfo trxInfo) throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean success = false;
        Exception throwable = null;

        // Same round scheme as saveArea: the first round has no pause, and each later round logs
        // the last failure and sleeps.
        for (int countRedo = -1; !success
                && countRedo < ProxyFactoryAbstract.getRedoRetry(); countRedo++) {

            if (countRedo != -1) {

                long randomInteger = ObjectStorage2SOAPImpl
                        .getRandomInteger();

                EventLog
                        .logException(
                                throwable,
                                this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (countRedo + 1)
                                        + " times."
                                        + "("
                                        + randomInteger
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    Thread.sleep(randomInteger);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Preparation and the remote call are repeated together on each attempt.
            for (int i = 0; !success && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(cUDSupport);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(trxInfo);

                    // There is no result, so success right after the call is the only sign of
                    // completion.
                    port.saveCUDSupport(cUDSupport, timestamp, note, trxInfo);
                    success = true;

                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {

                    AlleviaServerException exception = e.getFaultInfo();
                    throwable = exception;
                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }

                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(exception, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " time(s).");
                        } else {
                            EventLog
                                    .logException(
                                            exception,
                                            this,
                                            ". All retries have failed for this transaction..");

                            // A retryable fault escapes only on the last attempt of the final
                            // round.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw exception;
                            }
                        }
                    } else {
                        throw exception;
                    }

                } catch (Exception e) {

                    throwable = e;

                    String stringUpperCase = e.getMessage();
                    if (stringUpperCase == null) {
                        stringUpperCase = "";
                    } else {
                        stringUpperCase = stringUpperCase.toUpperCase();
                    }

                    if (stringUpperCase.indexOf("DATABASE DEAD LOCK") >= 0
                            || stringUpperCase.indexOf("DATABASE TIMED OUT") >= 0
                            || stringUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(e, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {

                            EventLog
                                    .logException(e, this,
                                            ". All retries have failed for this transaction..");

                            // A retryable exception escapes only on the last attempt of the final
                            // round.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }

                }
            }
        }
    }

    /**
     * Saves a carrier class and returns the key set from the port, converted for the client. The
     * retry rules are the same as for saveArea.
     */
    @Override
    public DKeySet saveCarrierClass(DCarrierClass carrier,
            DTimestamp timestamp, String note, DTrxInfo trxInfo)
            throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean success = false;
        // Stays null unless a call succeeds and both the returned value and its client conversion
        // are non-null.
        DKeySet returnValue = null;

        Exception throwable = null;

        for (int countRedo = -1; !success
                && countRedo < ProxyFactoryAbstract.getRedoRetry(); countRedo++) {

            if (countRedo != -1) {

                long randomInteger = ObjectStorage2SOAPImpl
                        .getRandomInteger();

                EventLog
                        .logException(
                                throwable,
                                this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (countRedo + 1)
                                        + " times."
                                        + "("
                                        + randomInteger
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    Thread.sleep(randomInteger);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            for (int i = 0; !success && i < MAX_RETRY; i++) {
                try {

                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(carrier);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(trxInfo);

                    // The port result is passed through the client-side fix-up before it is
                    // returned.
                    returnValue = port.saveCarrierClass(carrier, timestamp,
                            note, trxInfo);

                    // If the fix-up yields null, or the port returned null, the method returns
                    // null rather than the raw port value.
                    Object oo = FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(returnValue);
                    if (returnValue != null && oo != null) {
                        // The cast goes through the runtime class of the port result, so a
                        // converted object of another type raises ClassCastException. That
                        // exception goes to the generic handler below, and since its message has
                        // no retry marker it is thrown at once.
                        Class<? > clazz = returnValue.getClass();
                        returnValue = (DKeySet) clazz.cast(oo);
                    } else {
                        returnValue = null;
                    }

                    success = true;

                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {

                    AlleviaServerException exception = e.getFaultInfo();
                    throwable = exception;

                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }

                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(exception, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " time(s).");

                        } else {
                            EventLog
                                    .logException(
                                            exception,
                                            this,
                                            ". All retries have failed for this transaction..");

                            // Rethrown only in the last redo round. Earlier rounds move on to the
                            // next round after a pause.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw exception;
                            }
                        }

                    } else {
                        throw exception;
                    }

                } catch (Exception e) {

                    throwable = e;

                    String stringUpperCase = e.getMessage();
                    if (stringUpperCase == null) {
                        stringUpperCase = "";
                    } else {
                        stringUpperCase = stringUpperCase.toUpperCase();
                    }

                    if (stringUpperCase.indexOf("DATABASE DEAD LOCK") >= 0
                            || stringUpperCase.indexOf("DATABASE TIMED OUT") >= 0
                            || stringUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(e, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {

                            EventLog
                                    .logException(e, this,
                                            ". All retries have failed for this transaction..");

                            // Same final-round rule for exceptions matched by message text.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }

                }
            }
        }

        // Holds the converted key set from the successful attempt.
        return returnValue;
    }

    /**
     * Saves a connection and returns the connection object sent back by the port, converted for
     * the client. Retries follow saveArea.
     */
    @Override
    public DConnection saveConnection(DConnection connection,
            DTimestamp timestamp, String note, DTrxInfo trxInfo)
            throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean success = false;
        // Stays null until a call succeeds with a non-null result and a non-null conversion.
        DConnection returnValue = null;
        Exception throwable = null;

        for (int countRedo = -1; !success
                && countRedo < ProxyFactoryAbstract.getRedoRetry(); countRedo++) {

            if (countRedo != -1) {

                long randomInteger = ObjectStorage2SOAPImpl
                        .getRandomInteger();

                EventLog
                        .logException(
                                throwable,
                                this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (countRedo + 1)
                                        + " times."
                                        + "("
                                        + randomInteger
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    Thread.sleep(randomInteger);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            for (int i = 0; !success && i < MAX_RETRY; i++) {
                try {

                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(connection);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(trxInfo);

                    returnValue = port.saveConnection(connection, timestamp,
                            note, trxInfo);
                    // The server's returned connection is converted for client use before it is
                    // handed back.
                    Object oo = FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(returnValue);

                    // A null from either the port or the conversion gives a null result. The cast
                    // checks the converted object against the runtime class of the port result.
                    if (returnValue != null && oo != null) {
                        Class<? > clazz = returnValue.getClass();
                        returnValue = (DConnection) clazz.cast(oo);
                    } else {
                        returnValue = null;
                    }

                    success = true;

                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {

                    AlleviaServerException exception = e.getFaultInfo();
                    throwable = exception;
                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }

                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(exception, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " time(s).");

                        } else {
                            EventLog
                                    .logException(
                                            exception,
                                            this,
                                            ". All retries have failed for this transaction..");

                            // A retryable fault is raised only on the final attempt of the final
                            // redo round.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw exception;
                            }
                        }

                    } else {
                        throw exception;
                    }

                } catch (Exception e) {

                    throwable = e;

                    String stringUpperCase = e.getMessage();
                    if (stringUpperCase == null) {
                        stringUpperCase = "";
                    } else {
                        stringUpperCase = stringUpperCase.toUpperCase();
                    }

                    if (stringUpperCase.indexOf("DATABASE DEAD LOCK") >= 0
                            || stringUpperCase.indexOf("DATABASE TIMED OUT") >= 0
                            || stringUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(e, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {

                            EventLog
                                    .logException(e, this,
                                            ". All retries have failed for this transaction..");

                            // The same final-round condition applies to retryable exceptions
                            // matched by message text.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }

                }
            }
        }

        // This is the converted connection, not the argument that was passed in.
        return returnValue;
    }

    /**
     * Saves a data dictionary class and returns the long result from the port without conversion.
     * Retries follow saveArea.
     */
    @Override
    public long saveDataDictionaryClass(DDataDictionaryClass ddc,
            DTimestamp timestamp, String note, DTrxInfo info)
            throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean success = false;
        // Stays 0 unless a call succeeds.
        long returnValue = 0;

        Exception throwable = null;

        for (int countRedo = -1; !success
                && countRedo < ProxyFactoryAbstract.getRedoRetry(); countRedo++) {

            if (countRedo != -1) {
                long randomInteger = ObjectStorage2SOAPImpl
                        .getRandomInteger();

                EventLog
                        .logException(
                                throwable,
                                this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (countRedo + 1)
                                        + " times."
                                        + "("
                                        + randomInteger
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    Thread.sleep(randomInteger);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // The three arguments are prepared again on every attempt before the remote call.
            for (int i = 0; !success && i < MAX_RETRY; i++) {
                try {

                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(ddc);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(info);

                    returnValue = port.saveDataDictionaryClass(ddc, timestamp,
                            note, info);

                    success = true;

                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {

                    AlleviaServerException exception = e.getFaultInfo();
                    throwable = exception;
                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }

                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(exception, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " time(s).");

                        } else {
                            EventLog
                                    .logException(
                                            exception,
                                            this,
                                            ". All retries have failed for this transaction..");

                            // Only the last round lets a retryable fault escape. Earlier rounds
                            // pause and try again.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw exception;
                            }
                        }

                    } else {
                        throw exception;
                    }

                } catch (Exception e) {

                    throwable = e;

                    String stringUpperCase = e.getMessage();
                    if (stringUpperCase == null) {
                        stringUpperCase = "";
                    } else {
                        stringUpperCase = stringUpperCase.toUpperCase();
                    }

                    if (stringUpperCase.indexOf("DATABASE DEAD LOCK") >= 0
                            || stringUpperCase.indexOf("DATABASE TIMED OUT") >= 0
                            || stringUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(e, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {

                            EventLog
                                    .logException(e, this,
                                            ". All retries have failed for this transaction..");

                            // Only the last round lets a retryable exception escape.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }

                }
            }
        }

        return returnValue;
    }

    /**
     * Saves an equipment class and returns the key set from the port after client conversion,
     * handled the same way as saveCarrierClass. Retries follow saveArea.
     */
    @Override
    public DKeySet saveEquipmentClass(DEquipmentClass ec,
            DTimestamp timestamp, String note, DTrxInfo info)
            throws AlleviaServerException {

        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        boolean success = false;
        DKeySet returnValue = null;

        Exception throwable = null;

        for (int countRedo = -1; !success
                && countRedo < ProxyFactoryAbstract.getRedoRetry(); countRedo++) {

            if (countRedo != -1) {

                long randomInteger = ObjectStorage2SOAPImpl
                        .getRandomInteger();

                EventLog
                        .logException(
                                throwable,
                                this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (countRedo + 1)
                                        + " times."
                                        + "("
                                        + randomInteger
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    Thread.sleep(randomInteger);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            for (int i = 0; !success && i < MAX_RETRY; i++) {
                try {

                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(ec);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(info);

                    returnValue = port.saveEquipmentClass(ec, timestamp, note,
                            info);

                    // The conversion result replaces the port value only when both are non-null.
                    // Otherwise the method returns null.
                    Object oo = FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(returnValue);
                    if (returnValue != null && oo != null) {
                        Class<? > clazz = returnValue.getClass();
                        returnValue = (DKeySet) clazz.cast(oo);
                    } else {
                        returnValue = null;
                    }

                    success = true;

                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {

                    AlleviaServerException exception = e.getFaultInfo();
                    throwable = exception;
                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }

                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(exception, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " time(s).");

                        } else {
                            EventLog
                                    .logException(
                                            exception,
                                            this,
                                            ". All retries have failed for this transaction..");

                            // A retryable fault escapes only on the last attempt of the final redo
                            // round.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw exception;
                            }
                        }

                    } else {
                        throw exception;
                    }

                } catch (Exception e) {

                    throwable = e;

                    String stringUpperCase = e.getMessage();
                    if (stringUpperCase == null) {
                        stringUpperCase = "";
                    } else {
                        stringUpperCase = stringUpperCase.toUpperCase();
                    }

                    if (stringUpperCase.indexOf("DATABASE DEAD LOCK") >= 0
                            || stringUpperCase.indexOf("DATABASE TIMED OUT") >= 0
                            || stringUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {

                        if (i < MAX_RETRY - 1) {

                            EventLog.logException(e, this,
                                    ". Please ignore this error. This transaction is being re-executed "
                                            + (i + 1) + " times.");
                        } else {

                            EventLog
                                    .logException(e, this,
                                            ". All retries have failed for this transaction..");

                            // A retryable exception escapes only on the last attempt of the final
                            // redo round.
                            if (countRedo == ProxyFactoryAbstract
                                    .getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }

                }
            }
        }

        // This is null when the server or the conversion produced nothing.
        return returnValue;
    }

}
