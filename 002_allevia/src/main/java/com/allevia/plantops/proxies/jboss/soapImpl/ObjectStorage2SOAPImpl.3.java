package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Remove operations of the SOAP-backed object storage proxy, each wrapped in a
 * retry loop that re-runs the call on transient database errors and redo requests.
 */
public class ObjectStorage2SOAPImpl implements ObjectStorage2,IServiceSOAPImpl {


    /**
     * Generated service port that every remove call goes through.
     */
    private com.allevia.plantops.common.services.objectstorage2.ObjectStorage2 port;

    /**
     * Every remove method checks this first and throws a RuntimeException when it is false, before
     * any port call is made.
     */
    private boolean loggedIn = false;

    /**
     * Number of attempts per redo round. The "last attempt" checks compare i_trx with MAX_RETRY -
     * 1, so those checks follow any change to this value.
     */
    private static int MAX_RETRY = 4;


    // removeLocale(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo)
    @Override
    public void removeLocale(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo    ) throws
            AlleviaServerException {

        // Fails fast with an unchecked exception, so callers get no retry and no logging when not
        // logged in.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");

        // Cleared only after the port call returns, which ends both loops. It stays true for every
        // failure that is retried.
        boolean trx_failed = true;
        // Kept so that each redo round can log the error that caused it.
        Exception last_trx_exception = null;

        // Starts at -1 so the first round is the plain attempt and is not counted as a redo. With
        // getRedoRetry() = 2 the outer loop runs for -1, 0 and 1, which is three rounds of up to 4
        // attempts each, so at most 12 port calls. Errors are rethrown only in the round where
        // i_redo_retry equals getRedoRetry() - 1.
        for (int i_redo_retry = -1; trx_failed && i_redo_retry < ProxyFactoryAbstract.getRedoRetry(); i_redo_retry++) {

            // The first round has no pause. Each later round logs the previous error and then
            // waits.
            if (i_redo_retry != -1) {
                // The value is passed to Thread.sleep, which counts in milliseconds.
                long l_seconds_to_sleep = getRandomInteger();
                EventLog.logException(last_trx_exception, this, " Please ignore this error. This transaction is redo retry " + (i_redo_retry + 1) + " times." + "(" + l_seconds_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // An interrupt during this wait is printed and then ignored, and the next
                    // round still runs.
                    Thread.sleep(l_seconds_to_sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Ends early once the call succeeds, because trx_failed becomes false.
            for (int i_trx = 0; trx_failed && i_trx < MAX_RETRY; i_trx++) {
                try {
                    // Both arguments are run through the array fix before every attempt, not once
                    // before the loops, so each retry sends them through it again.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);

                    // Success falls through to clearing trx_failed. Any exception skips that line,
                    // so the loops keep going.
                    port.removeLocale(anId, timestamp, group, trxinfo);
                    trx_failed = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    // The service fault wraps the application exception. The wrapped exception is
                    // what gets logged, stored and rethrown.
                    com.allevia.plantops.common.exceptions.AlleviaServerException c = e.getFaultInfo();
                    last_trx_exception = c;
                    String serverMessageID = c.getDError().getMessageId();
                    // A null message id becomes an empty string so the comparisons below cannot
                    // hit a null. An empty id matches no retry code and is rethrown.
                    serverMessageID = (serverMessageID == null) ? "" : serverMessageID;

                    // Only message ids 0501 and 0502, in any letter case, are retried. Every other
                    // server fault goes straight to the caller.
                    if (serverMessageID.equalsIgnoreCase("0501") || serverMessageID.equalsIgnoreCase("0502")) {
                        // Before the last attempt of a round, the error is logged and the inner
                        // loop tries again.
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(c, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " time(s).");
                        } else {
                            // On the last attempt of a round, the error is logged. It is rethrown
                            // only in the final redo round. In earlier rounds the inner loop ends
                            // and the next redo round begins.
                            EventLog.logException(c, this, ". All retries have failed for this transaction.."
                            );
                            // When it is not the final round, nothing is thrown here, and the
                            // outer loop continues because trx_failed is still true.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw c;
                        }
                    } else throw c;
                } catch (Exception e) {
                    // normal application level exceptions...
                    last_trx_exception = e;
                    // Exceptions rethrown by the catch above are not caught here. This handler
                    // only sees exceptions raised inside the try.
                    String serverMessage = e.getMessage();
                    // Upper-cased so the substring checks ignore letter case. A null message
                    // becomes an empty string, matches nothing, and is rethrown.
                    serverMessage = (serverMessage == null) ? "" : serverMessage.toUpperCase();
                    // Only messages containing one of these three phrases are treated as transient
                    // and retried.
                    if (serverMessage.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            serverMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                            serverMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        // Same rule as the server-fault branch: log and try again until the last
                        // attempt of the round.
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only when both the attempts and the redo rounds are used
                            // up. Otherwise the next redo round starts.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
                        }
                    } else
                        throw e;
                }
            }

        }



    }

    // removeLocaleVariant(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo)
    @Override
    public void removeLocaleVariant(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo    ) throws
            AlleviaServerException {

        // Not logged in: throws before any port call and without any retry.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");

        // Same two-level retry as removeLocale. Only a successful port call clears this flag.
        boolean trx_failed = true;
        Exception last_trx_exception = null;

        // The round with i_redo_retry = -1 is the first attempt. There are getRedoRetry() + 1
        // rounds in total.
        for (int i_redo_retry = -1; trx_failed && i_redo_retry < ProxyFactoryAbstract.getRedoRetry(); i_redo_retry++) {

            if (i_redo_retry != -1) {
                // A random wait between rounds. Thread.sleep takes milliseconds.
                long l_seconds_to_sleep = getRandomInteger();
                EventLog.logException(last_trx_exception, this, " Please ignore this error. This transaction is redo retry " + (i_redo_retry + 1) + " times." + "(" + l_seconds_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(l_seconds_to_sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Up to MAX_RETRY attempts in each round.
            for (int i_trx = 0; trx_failed && i_trx < MAX_RETRY; i_trx++) {
                try {
                    // The arguments are re-fixed before every attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);

                    port.removeLocaleVariant(anId, timestamp, group, trxinfo);
                    trx_failed = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException c = e.getFaultInfo();
                    last_trx_exception = c;
                    // The message id is read from the wrapped fault, and a null id is treated as
                    // an empty string.
                    String serverMessageID = c.getDError().getMessageId();
                    serverMessageID = (serverMessageID == null) ? "" : serverMessageID;

                    // Only 0501 and 0502 are retried. Other ids go to the caller at once.
                    if (serverMessageID.equalsIgnoreCase("0501") || serverMessageID.equalsIgnoreCase("0502")) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(c, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " time(s).");
                        } else {
                            EventLog.logException(c, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw c;
                        }
                    } else throw c;
                } catch (Exception e) {
                    // normal application level exceptions...
                    last_trx_exception = e;
                    // Exceptions thrown from the catch above never reach this handler.
                    String serverMessage = e.getMessage();
                    serverMessage = (serverMessage == null) ? "" : serverMessage.toUpperCase();
                    // A case-insensitive substring match on the three transient phrases.
                    if (serverMessage.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            serverMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                            serverMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only when this is also the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
                        }
                    } else
                        throw e;
                }
            }

        }



    }

    // removeMasterRecipe(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo)
    @Override
    public void removeMasterRecipe(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo    ) throws
            AlleviaServerException {

        // Not logged in: throws before any port call.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");

        boolean trx_failed = true;
        Exception last_trx_exception = null;

        // getRedoRetry() + 1 rounds, with a pause before every round after the first.
        for (int i_redo_retry = -1; trx_failed && i_redo_retry < ProxyFactoryAbstract.getRedoRetry(); i_redo_retry++) {

            if (i_redo_retry != -1) {
                long l_seconds_to_sleep = getRandomInteger();
                EventLog.logException(last_trx_exception, this, " Please ignore this error. This transaction is redo retry " + (i_redo_retry + 1) + " times." + "(" + l_seconds_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(l_seconds_to_sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            for (int i_trx = 0; trx_failed && i_trx < MAX_RETRY; i_trx++) {
                try {
                    // The array fix is applied again on each attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);

                    port.removeMasterRecipe(anId, timestamp, group, trxinfo);
                    trx_failed = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException c = e.getFaultInfo();
                    last_trx_exception = c;
                    // A null id is treated as an empty string, so it is never retried.
                    String serverMessageID = c.getDError().getMessageId();
                    serverMessageID = (serverMessageID == null) ? "" : serverMessageID;

                    // Retries only for ids 0501 and 0502.
                    if (serverMessageID.equalsIgnoreCase("0501") || serverMessageID.equalsIgnoreCase("0502")) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(c, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " time(s).");
                        } else {
                            EventLog.logException(c, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round. Otherwise the next round
                            // follows.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw c;
                        }
                    } else throw c;
                } catch (Exception e) {
                    // normal application level exceptions...
                    last_trx_exception = e;
                    // Errors rethrown by the server-fault catch do not come here.
                    String serverMessage = e.getMessage();
                    serverMessage = (serverMessage == null) ? "" : serverMessage.toUpperCase();
                    // Only these three message phrases count as transient.
                    if (serverMessage.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            serverMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                            serverMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
                        }
                    } else
                        throw e;
                }
            }

        }



    }

    // removeNamedPath(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo)
    @Override
    public void removeNamedPath(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo    ) throws
            AlleviaServerException {

        // Not logged in: throws before any port call.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");

        boolean trx_failed = true;
        Exception last_trx_exception = null;

        // The same redo rounds as above, starting at -1.
        for (int i_redo_retry = -1; trx_failed && i_redo_retry < ProxyFactoryAbstract.getRedoRetry(); i_redo_retry++) {

            if (i_redo_retry != -1) {
                long l_seconds_to_sleep = getRandomInteger();
                EventLog.logException(last_trx_exception, this, " Please ignore this error. This transaction is redo retry " + (i_redo_retry + 1) + " times." + "(" + l_seconds_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(l_seconds_to_sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            for (int i_trx = 0; trx_failed && i_trx < MAX_RETRY; i_trx++) {
                try {
                    // Re-fixed before each attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);

                    port.removeNamedPath(anId, timestamp, group, trxinfo);
                    trx_failed = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException c = e.getFaultInfo();
                    last_trx_exception = c;
                    String serverMessageID = c.getDError().getMessageId();
                    // A null id is treated as an empty string.
                    serverMessageID = (serverMessageID == null) ? "" : serverMessageID;

                    // Only 0501 and 0502 are retried.
                    if (serverMessageID.equalsIgnoreCase("0501") || serverMessageID.equalsIgnoreCase("0502")) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(c, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " time(s).");
                        } else {
                            EventLog.logException(c, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw c;
                        }
                    } else throw c;
                } catch (Exception e) {
                    // normal application level exceptions...
                    last_trx_exception = e;
                    String serverMessage = e.getMessage();
                    serverMessage = (serverMessage == null) ? "" : serverMessage.toUpperCase();
                    // Case-insensitive match on the transient phrases.
                    if (serverMessage.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            serverMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                            serverMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
                        }
                    } else
                        throw e;
                }
            }

        }



    }

    // removeObjectStateHistory(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo)
    @Override
    public void removeObjectStateHistory(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo    ) throws
            AlleviaServerException {

        // Not logged in: throws before any port call.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");

        boolean trx_failed = true;
        Exception last_trx_exception = null;

        // The same redo rounds as above, starting at -1.
        for (int i_redo_retry = -1; trx_failed && i_redo_retry < ProxyFactoryAbstract.getRedoRetry(); i_redo_retry++) {

            if (i_redo_retry != -1) {
                long l_seconds_to_sleep = getRandomInteger();
                EventLog.logException(last_trx_exception, this, " Please ignore this error. This transaction is redo retry " + (i_redo_retry + 1) + " times." + "(" + l_seconds_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(l_seconds_to_sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            for (int i_trx = 0; trx_failed && i_trx < MAX_RETRY; i_trx++) {
                try {
                    // Re-fixed before each attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);

                    port.removeObjectStateHistory(anId, timestamp, group, trxinfo);
                    trx_failed = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException c = e.getFaultInfo();
                    last_trx_exception = c;
                    String serverMessageID = c.getDError().getMessageId();
                    // A null id is treated as an empty string.
                    serverMessageID = (serverMessageID == null) ? "" : serverMessageID;

                    // Only 0501 and 0502 are retried.
                    if (serverMessageID.equalsIgnoreCase("0501") || serverMessageID.equalsIgnoreCase("0502")) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(c, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " time(s).");
                        } else {
                            EventLog.logException(c, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw c;
                        }
                    } else throw c;
                } catch (Exception e) {
                    // normal application level exceptions...
                    last_trx_exception = e;
                    String serverMessage = e.getMessage();
                    serverMessage = (serverMessage == null) ? "" : serverMessage.toUpperCase();
                    // Case-insensitive match on the transient phrases.
                    if (serverMessage.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            serverMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                            serverMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
                        }
                    } else
                        throw e;
                }
            }

        }



    }

    // removePartClass(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo)
    @Override
    public void removePartClass(long anId, DTimestamp timestamp, String group, DTrxInfo trxinfo    ) throws
            AlleviaServerException {

        // Not logged in: throws before any port call.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");

        boolean trx_failed = true;
        Exception last_trx_exception = null;

        // The same redo rounds as above, starting at -1.
        for (int i_redo_retry = -1; trx_failed && i_redo_retry < ProxyFactoryAbstract.getRedoRetry(); i_redo_retry++) {

            if (i_redo_retry != -1) {
                long l_seconds_to_sleep = getRandomInteger();
                EventLog.logException(last_trx_exception, this, " Please ignore this error. This transaction is redo retry " + (i_redo_retry + 1) + " times." + "(" + l_seconds_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(l_seconds_to_sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            for (int i_trx = 0; trx_failed && i_trx < MAX_RETRY; i_trx++) {
                try {
                    // Re-fixed before each attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);

                    port.removePartClass(anId, timestamp, group, trxinfo);
                    trx_failed = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException c = e.getFaultInfo();
                    last_trx_exception = c;
                    String serverMessageID = c.getDError().getMessageId();
                    // A null id is treated as an empty string.
                    serverMessageID = (serverMessageID == null) ? "" : serverMessageID;

                    // Only 0501 and 0502 are retried.
                    if (serverMessageID.equalsIgnoreCase("0501") || serverMessageID.equalsIgnoreCase("0502")) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(c, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " time(s).");
                        } else {
                            EventLog.logException(c, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw c;
                        }
                    } else throw c;
                } catch (Exception e) {
                    // normal application level exceptions...
                    last_trx_exception = e;
                    String serverMessage = e.getMessage();
                    serverMessage = (serverMessage == null) ? "" : serverMessage.toUpperCase();
                    // Case-insensitive match on the transient phrases.
                    if (serverMessage.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            serverMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                            serverMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
                        }
                    } else
                        throw e;
                }
            }

        }



    }

    // removePort(long anId, DTimestamp timestamp, String name, DTrxInfo trxinfo)
    @Override
    public void removePort(long anId, DTimestamp timestamp, String name, DTrxInfo trxinfo    ) throws
            AlleviaServerException {

        // Not logged in: throws before any port call.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");

        boolean trx_failed = true;
        Exception last_trx_exception = null;

        // The same redo rounds as above. This method passes a name, not a group, to the port.
        for (int i_redo_retry = -1; trx_failed && i_redo_retry < ProxyFactoryAbstract.getRedoRetry(); i_redo_retry++) {

            if (i_redo_retry != -1) {
                long l_seconds_to_sleep = getRandomInteger();
                EventLog.logException(last_trx_exception, this, " Please ignore this error. This transaction is redo retry " + (i_redo_retry + 1) + " times." + "(" + l_seconds_to_sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(l_seconds_to_sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            for (int i_trx = 0; trx_failed && i_trx < MAX_RETRY; i_trx++) {
                try {
                    // Re-fixed before each attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);

                    port.removePort(anId, timestamp, name, trxinfo);
                    trx_failed = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    com.allevia.plantops.common.exceptions.AlleviaServerException c = e.getFaultInfo();
                    last_trx_exception = c;
                    String serverMessageID = c.getDError().getMessageId();
                    // A null id is treated as an empty string.
                    serverMessageID = (serverMessageID == null) ? "" : serverMessageID;

                    // Only 0501 and 0502 are retried.
                    if (serverMessageID.equalsIgnoreCase("0501") || serverMessageID.equalsIgnoreCase("0502")) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(c, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " time(s).");
                        } else {
                            EventLog.logException(c, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw c;
                        }
                    } else throw c;
                } catch (Exception e) {
                    // normal application level exceptions...
                    last_trx_exception = e;
                    String serverMessage = e.getMessage();
                    serverMessage = (serverMessage == null) ? "" : serverMessage.toUpperCase();
                    // Case-insensitive match on the transient phrases.
                    if (serverMessage.indexOf("DATABASE DEAD LOCK") >= 0 ||
                            serverMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                            serverMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i_trx < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error."
                                + " This transaction is being re-executed "
                                + (i_trx + 1)
                                + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction.."
                            );
                            // Rethrown only in the final redo round.
                            if (i_redo_retry == ProxyFactoryAbstract.getRedoRetry() - 1) throw e;
                        }
                    } else
                        throw e;
                }
            }

        }



    }
}
