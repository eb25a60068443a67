/*
 * Implements BatchHandling on the client side. Each batch and inventory-batch operation is
 * forwarded to the method of the same name on a web-service port, and every such call is wrapped
 * in the same two-level retry. The constructor only stores the endpoint address. _login builds the
 * port from that address, puts the user name and password into its request context and sets
 * loggedIn; every service method other than _login and _logout throws a RuntimeException until
 * that has happened. Object arguments pass through
 * FixArrayWithNullElement.fixObjectArraysAttributesForServer before the call, and the result
 * passes through fixObjectArraysAttributesForClient before it is returned. Faults with message id
 * 0501 or 0502, and exceptions whose message contains one of the three marker constants, are
 * retried up to MAX_RETRY times at once; that set of attempts is then redone after a random sleep,
 * up to ProxyFactoryAbstract.getRedoRetry() more times, while any other failure is thrown straight
 * away.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.BatchHandling;
import com.allevia.plantops.coreserver.sessionbeans.batchhandling.BatchHandlingBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;

import java.net.URL;
import java.util.Random;

import javax.xml.ws.BindingProvider;

/**
 * One instance holds one port and one login state, so every call on it uses the credentials from
 * the most recent _login. After _logout each service method fails at its first check instead of
 * reaching the port.
 */
public class BatchHandlingSOAPImpl implements BatchHandling, IServiceSOAPImpl {

    /**
     * Number of back-to-back attempts in one redo pass: the inner loop runs i from 0 to MAX_RETRY
     * - 1, and index 3 is the attempt after which a retryable failure is either thrown or handed
     * to the next redo pass. The field is static and not final, so a change to it affects every
     * instance at once.
     */
    private static int MAX_RETRY = 4;
    /**
     * Set only by _login and cleared only by _logout. Every service method tests it before
     * touching port, which is null until the first _login.
     */
    private boolean loggedIn = false;

    /**
     * The same object as port, viewed as a JAX-WS BindingProvider so that credentials can be
     * placed in its request context. _logout drops this reference but leaves port assigned.
     */
    private BindingProvider stub;
    /**
     * Marker text searched for in the upper-cased message of a non-fault exception; a hit makes
     * the failure retryable. The match is a plain substring search, so "Database dead lock
     * detected" matches, while "Database deadlock" (no space) does not and is rethrown at once.
     */
    protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
    /**
     * Second marker, matched the same way as the first: a message such as "Query failed: database
     * timed out" becomes "QUERY FAILED: DATABASE TIMED OUT" after upper-casing and contains it.
     */
    protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
    /**
     * Matches any message that embeds the fully qualified name of IllegalStateException. Because
     * the message is upper-cased before the search, the lower-case package name in the original
     * text still matches this upper-case constant.
     */
    protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
    /**
     * Port whose methods mirror the operations of this class. It is created by _login, used by
     * every service method, and stays null if _login has never run.
     */
    private com.allevia.plantops.common.services.batchhandling.BatchHandling port;

    /**
     * Endpoint address as given to the constructor. It is parsed only in _login, so a malformed
     * value surfaces there as a MalformedURLException rather than at construction.
     */
    private String url;

    // Random wait time between the configured minimum and maximum redo retry elapse times.
    private static long getRandomInteger() {
        // Both bounds are read on every call, so a change to the configured elapse times applies
        // to the very next redo sleep.
        long min = com.allevia.plantops.proxies.ProxyFactoryAbstract.getMinElapseRetryTime();
        long max = com.allevia.plantops.proxies.ProxyFactoryAbstract.getMaxElapseRetryTime();

        // A new Random is created on each call, and it is created before the range check runs.
        Random r = new Random();
        // An inverted range is rejected. The caller is a redo pass outside any try block, so this
        // IllegalArgumentException leaves the service method in place of the failure that was
        // being retried.
        if (min > max) {
            throw new IllegalArgumentException("Start cannot exceed End.");
        }
        // nextDouble() lies in [0, 1), so scaling by the span plus one and truncating gives each
        // whole number from min to max inclusive. With min = 100 and max = 200 the span is 101: a
        // draw of 0.5 gives 50 + 100 = 150, and a draw of 0.999 gives (long) 100.899 = 100, plus
        // 100, which is 200. When min equals max the result is always min.
        long randomNum = (long) ((max - min + 1) * r.nextDouble()) + min;
        return randomNum;
    }

    /**
     * Stores the address only. No port exists until _login, so calling a service method first
     * throws "Not logged in".
     */
    public BatchHandlingSOAPImpl(String URL) throws Exception {
       this.url = URL;
    }

    /**
     * Builds a fresh service and port on every call, so logging in again replaces both the port
     * and the credentials used by later calls. Any exception from these steps propagates out of
     * the method.
     */
    public void _login(String name, String password) throws Exception {
        // Throws MalformedURLException when the stored string has no known protocol.
        URL ulx = new URL(url);
        port = new BatchHandlingBeanService(ulx).getBatchHandlingBeanPort();

        // The cast needs the port object to implement BindingProvider, as JAX-WS client proxies
        // do.
        stub = (BindingProvider) port;

        // Now when ws client invokes web service, user name and password are set.
        stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, name);
        stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);
        // Set last, so an exception in any earlier step leaves the flag as it was and service
        // methods keep refusing calls after a first failed login.
        loggedIn = true;
    }

    /**
     * Clears the flag so that the next service method throws before any remote call. The port
     * field keeps its value and is replaced by the next _login.
     */
    public void _logout() throws Exception {
        stub = null;
        loggedIn = false;
    }

    /**
     * Renames a batch through the port. timestamp and trxInfo go through the server-side fix
     * before each attempt, while batchId, batchName, remarks and flags are sent as given. The
     * DBatch result comes back through the client-side fix, and null is returned when either the
     * port or that fix yields null.
     */
    public com.allevia.plantops.common.dataobjects.DBatch changeBatchName(
            long batchId, java.lang.String batchName,
            com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
            java.lang.String remarks, short flags,
            com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
        throws AlleviaServerException {
        // Checked before any retry work, so a call without _login, or after _logout, fails with a
        // RuntimeException that neither retry loop sees.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Stays null until an attempt succeeds. When getRedoRetry() is below zero the outer loop
        // never runs, and this null is returned without any call to the port.
        com.allevia.plantops.common.dataobjects.DBatch returnVal = null;
        // Acts as the success flag for both loops. It is cleared only after a call returns and its
        // result is processed, and both loop conditions test it, so one success ends all retrying.
        boolean needRelogin = true;
        // Holds the most recent failure so that the next redo pass can log it before sleeping. It
        // is only logged, never thrown from here.
        Exception lastException = null;
        // Outer redo loop. j starts at -1 so the first pass runs without a wait, and passes
        // continue while j < getRedoRetry(). With a redo count of 2, j takes -1, 0 and 1: three
        // passes of up to MAX_RETRY attempts each, 12 calls at most, with two sleeps between them.
        // The count is read again at every check.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            // Every pass after the first is a redo. The inner loop can only end without a success
            // or a throw when a retryable failure occurs on its last attempt of a pass that is not
            // the final one.
            if (j != -1) {
                // The wait is drawn fresh for each redo pass, so repeated passes usually wait
                // different lengths of time within the configured range.
                long mills = getRandomInteger();

                // Redo passes are counted from 1 in this message: on j = 0, with a 700 ms draw and
                // a redo count of 3, it reads "redo retry 1 times.(700,3)".
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");

                try {
                    // An interrupt only cuts the wait short. The exception is printed and the redo
                    // pass goes ahead; Thread.sleep clears the thread's interrupt status when it
                    // throws.
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Inner loop of up to MAX_RETRY attempts with no wait between them. It also stops as
            // soon as needRelogin is cleared.
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // The fix runs inside the loop, so each attempt applies it again to the same
                    // timestamp and trxInfo objects. Its return value is not used for these
                    // arguments.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);

                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                    // Any exception from the port or from the fixes above reaches one of the two
                    // handlers below. The generated fault type is matched first, so the generic
                    // handler sees everything else.
                    returnVal = port.changeBatchName(batchId, batchName, timestamp, remarks, flags, trxInfo);
                    // The client-side fix returns an Object. The cast below uses the runtime class
                    // of the raw result, so objClient must be an instance of that class; otherwise
                    // Class.cast throws ClassCastException, which the generic handler rethrows
                    // because its message carries none of the markers.
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DBatch) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    // Cleared only here, after the result has been processed, so a failure in the
                    // client-side fix or the cast still counts as a failed attempt.
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    // The unwrapped fault is what gets logged and thrown, so callers see the
                    // declared AlleviaServerException rather than the generated wrapper.
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // An exception thrown here, such as a NullPointerException from a fault
                    // without an error object, leaves the method directly, because an exception
                    // thrown inside one catch block is not caught by its sibling handler.
                    String messageId = fault.getDError().getMessageId();
                    // Turning null into an empty string keeps the comparisons below from throwing.
                    // An empty id matches neither retryable id, so such a fault is thrown at once.
                    if (messageId == null) {
                        messageId = "";
                    }
                    // Only ids 0501 and 0502 are retryable, and each is compared as a whole
                    // string. An id such as 0503, or " 0501" with a leading space, goes to the
                    // immediate throw.
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        // True for attempts 0 to 2 of a pass, which log and move straight on to
                        // the next attempt. Attempt 3 is the last one and falls to the else
                        // branch.
                        if (i < MAX_RETRY - 1) {
                            // The count here is the number of the retry about to run: 1 after the
                            // first failure, 3 after the third.
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Thrown only on the final redo pass, where j equals getRedoRetry() -
                            // 1. On an earlier pass the inner loop simply ends and the outer loop
                            // sleeps and redoes. With a redo count of 0 the first pass (j = -1) is
                            // already the final one, so four failures in a row throw.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        // Any other fault id is rethrown without a retry, as the unwrapped
                        // AlleviaServerException.
                        throw fault;
                    }

                } catch (Exception e) {
                    // Recorded before the failure is classified, so the next redo pass logs the
                    // failure that ended the previous one.
                    lastException = e;
                    // A null message becomes empty and so matches no marker. Upper-casing makes
                    // the search independent of the case used in the original message.
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Retryable when the message contains any of the three markers anywhere.
                    // "Update failed: DATABASE DEAD LOCK on row 12" qualifies; "connection
                    // refused" does not.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        // Same attempt budget as the fault branch: attempts 0 to 2 retry at once
                        // and attempt 3 ends the pass.
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Only the final redo pass rethrows. Earlier passes fall out of the
                            // inner loop and continue with a sleep and a new pass.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               throw e;
                            }
                        }
                    } else {
                        // Non-matching exceptions leave the method on their first occurrence,
                        // without logging here. This includes runtime ones such as a
                        // ClassCastException from the result cast.
                        throw e;
                    }
                }
            }
        }
        // Reached after a success, or with null when getRedoRetry() is below zero and no attempt
        // was made. Every exhausted retry path ends in a throw before this line.
        return returnVal;
    }

    /**
     * Sets a new expiration time on a batch. timestamp, expirationTime and trxInfo go through the
     * server-side fix on every attempt, while batchId, remarks and flags are sent as given. The
     * DBatch result is returned after the client-side fix, or null when the port or the fix yields
     * null.
     */
    public com.allevia.plantops.common.dataobjects.DBatch changeExpirationTime(
            long batchId,
            com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
            com.allevia.plantops.common.dataobjects.DTimestamp expirationTime,
            java.lang.String remarks, short flags,
            com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Fails before any port access when _login has not run, at which point the port field
        // would still be null.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DBatch returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // With a redo count of 1, j takes -1 and 0: a first pass of up to four attempts, one
        // random sleep, then a final pass whose fourth retryable failure is thrown. That makes
        // eight calls in all.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                // Drawn fresh for each redo pass. A configured minimum above the maximum throws
                // IllegalArgumentException here and ends the method.
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");

                try {
                    // The sleep happens before the first attempt of the pass, so the logged
                    // failure and the wait come between the last attempt of one pass and the first
                    // attempt of the next.
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    // expirationTime is fixed in the same way as timestamp. As with the other
                    // object arguments, the return value of the fix is discarded here.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(expirationTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    returnVal = port.changeExpirationTime(batchId, timestamp, expirationTime, remarks, flags, trxInfo);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // A value is returned only when both the raw result and the fixed object are
                    // non-null; if either one is null, the method returns null.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DBatch) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    // Stops both loops. If the client-side fix or the cast above throws, this line
                    // is skipped and the attempt is handled as a failure.
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // A fault whose error object has no message id is treated as non-retryable
                    // once the id is blanked below.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // On a pass before the final one, the fourth retryable fault is logged
                            // as all retries failed, yet nothing is thrown: the inner loop ends
                            // and the outer loop starts a redo pass.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // With a message such as "Query failed: database timed out", upper-casing
                    // gives "QUERY FAILED: DATABASE TIMED OUT", which contains the second marker,
                    // so the attempt is retried.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {

                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        // An exception without a marker is rethrown at once, even on the first
                        // attempt of the first pass.
                        throw e;
                    }
                }
            }
        }
        // Either the processed result of the one successful attempt or null.
        return returnVal;
    }

    /**
     * Changes the expiration time of an inventory batch. arg1, arg2 (both DTimestamp) and arg5
     * (DTrxInfo) go through the server-side fix before each attempt; arg0, arg3 and arg4 are sent
     * unchanged. The DInventoryBatch result is returned after the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatch changeInventoryBatchExpirationTime(
                    long arg0,
                    com.allevia.plantops.common.dataobjects.DTimestamp arg1,
                    com.allevia.plantops.common.dataobjects.DTimestamp arg2,
                    java.lang.String arg3, short arg4,
                    com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
                    throws AlleviaServerException {
        // The login check comes first, so an instance that was never logged in throws without
        // reading the redo count or sleeping.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatch returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // The redo count is read through ProxyFactoryAbstract at every loop test and again in the
        // final-pass checks. A change to it while the method runs alters the remaining passes.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                // On a redo pass, lastException holds the fault or exception that ended the
                // previous pass, so the log pairs the redo number with that cause.
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");

                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The extra parentheses around the condition do not change it: the loop runs while
            // needRelogin is true and i is below MAX_RETRY.
            for(int i = 0; (needRelogin && (i < MAX_RETRY)); i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
                    // arg5 is fixed after both timestamps, and all three calls run again on each
                    // retry of the same objects.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);
                    returnVal = port.changeInventoryBatchExpirationTime(arg0, arg1, arg2, arg3, arg4, arg5);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // The cast target is the runtime class of the raw result, which may be a
                    // subclass of DInventoryBatch. The fixed object must be an instance of that
                    // class or Class.cast throws.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatch) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    // A message id of "0502" takes the retry path in the same way as "0501"; any
                    // other id, including an empty one, is thrown at once.
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // With a redo count of 3, this throw fires only when j is 2, after 16
                            // calls across four passes and three sleeps.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Any of the three markers is enough, and each is searched independently in
                    // the same upper-cased copy of the message.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // The final pass rethrows the exception itself rather than the
                               // fault type, so callers may see an unchecked exception here.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // Non-null only when an attempt succeeded and both the raw and the fixed results were
        // non-null.
        return returnVal;
    }

    /**
     * Renames an inventory batch. Only arg2 (DTimestamp) and arg5 (DTrxInfo) go through the
     * server-side fix; the long arg0, the strings arg1 and arg3 and the short arg4 go to the port
     * unchanged. The DInventoryBatch result passes through the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatch changeInventoryBatchName(
        long arg0, java.lang.String arg1,
            com.allevia.plantops.common.dataobjects.DTimestamp arg2,
            java.lang.String arg3, short arg4,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatch returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // A redo count of 0 means a single pass. j starts at -1, which already equals the count
        // minus one, so the fourth retryable failure of that pass is thrown.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                // The wait is taken only when j has moved past -1, so the first pass never sleeps
                // however the range is configured.
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Blocks the calling thread for the whole drawn time unless it is interrupted;
                    // nothing else in the method runs meanwhile.
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // Fixes run on every attempt, including retries of the same objects after a
                    // failure.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);
                    returnVal = port.changeInventoryBatchName(arg0, arg1, arg2, arg3, arg4, arg5);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // When the port returns null, the client-side fix is still called with null,
                    // and the method then returns null regardless of what the fix returned.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatch) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    // Only a full success, call plus result processing, clears the flag and ends
                    // both loops.
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // Reading the id goes through the fault's error object. A failure here is not
                    // caught by the generic handler below and leaves the method.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        // Attempts with i from 0 to 2 log and continue; the fourth attempt of a
                        // pass cannot retry within that pass.
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Thrown only on the final pass; an earlier pass hands over to a sleep
                            // and a new pass.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    // An exception with no message yields an empty string, which contains no
                    // marker, so it is rethrown immediately.
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // The last inner attempt of the final pass rethrows; on earlier passes
                            // the inner loop ends and the outer loop continues.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // Returns the processed result of the successful attempt, or null if no attempt was made.
        return returnVal;
    }

    /**
     * Changes the quantity of an inventory batch. arg1 (DMeasuredValue), arg2 (DTimestamp) and
     * arg5 (DTrxInfo) pass through the server-side fix on every attempt, while arg0, arg3 and arg4
     * go as given. The result is a DInventoryBatchReturnData processed by the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData changeInventoryBatchQuantity(
            long arg0, com.allevia.plantops.common.dataobjects.DMeasuredValue arg1,
            com.allevia.plantops.common.dataobjects.DTimestamp arg2,
            java.lang.String arg3, short arg4,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // Total calls on steady retryable failure are (redo count + 1) times MAX_RETRY: with a
        // redo count of 2 that is 3 × 4 = 12 calls.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                // With a configured range of 500 to 1500, the span is 1001, and a draw of 0.25
                // gives (long) 250.25 = 250, so the wait is 750 ms.
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // The quantity argument is fixed first, then the timestamp and the transaction
                    // info; none of these return values is used.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);
                    returnVal = port.changeInventoryBatchQuantity(arg0, arg1, arg2, arg3, arg4, arg5);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // A mismatch between the fixed object and the class of the raw result makes
                    // Class.cast throw; that exception reaches the generic handler and is
                    // rethrown.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // The id decides everything for faults; the fault text itself is not
                    // inspected.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Checked against the current redo count, so the fourth fault of the
                            // final pass is the one that escapes.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // A non-fault exception is retried only on a marker match; all others leave
                    // the method at once.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // On a pass before the final one, this branch ends without throwing
                            // and the outer loop starts a redo after logging and sleeping.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                              throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The result is null when the port returned null, when the client-side fix returned null,
        // or when no attempt ran.
        return returnVal;
    }

    /**
     * Completes a receive. arg2 (DMeasuredValue), arg3 (DTimestamp) and arg6 (DTrxInfo) go through
     * the server-side fix; the two longs arg0 and arg1, the string arg4 and the short arg5 are
     * passed unchanged. The DInventoryBatchReturnData result comes back through the client-side
     * fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData completeReceive(
            long arg0, long arg1, com.allevia.plantops.common.dataobjects.DMeasuredValue arg2,
            com.allevia.plantops.common.dataobjects.DTimestamp arg3,
            java.lang.String arg4, short arg5,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // Each pass begins with a fresh inner counter, so a redo pass again allows four attempts
        // regardless of how many failed before.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                // The message also reports the drawn wait and the redo count, for example
                // "(1200,2)" for a 1200 ms wait with a redo count of 2.
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Retries within a pass follow one another with no delay; only redo passes wait.
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg6);
                    // Both failure kinds from this call are handled below: the generated fault by
                    // message id, everything else by message text.
                    returnVal = port.completeReceive(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // The processed result replaces the raw one only when both are non-null.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // An id of "0501" makes the fault retryable; "501" without the leading zero
                    // does not match.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // With a redo count of 1 this is true when j is 0, the second and
                            // final pass.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Matching is on substrings of the whole message, so a marker embedded in a
                    // longer description still counts.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Exceptions from the final pass's fourth attempt are rethrown as
                            // caught.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // Returned after the single successful attempt.
        return returnVal;
    }

    /**
     * Completes a shipment. arg2 and arg3 (DMeasuredValue), timestamp and trxInfo go through the
     * server-side fix before each attempt; inventoryBatchId, targetId, remarks and flags are sent
     * as given. The DInventoryBatchReturnData result passes through the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData completeShip(
            long inventoryBatchId,
            long targetId,
            com.allevia.plantops.common.dataobjects.DMeasuredValue arg2,
            com.allevia.plantops.common.dataobjects.DMeasuredValue arg3,
            com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
            java.lang.String remarks, short flags,
            com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // Between passes only the wait and the log happen; the arguments are not reset, so any
        // change the fixes made to them carries into the next pass.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                // With a range of 250 to 750, the span is 501, and a draw of 0.2 gives (long)
                // 100.2 = 100, a wait of 350 ms.
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // Both measured values are fixed separately, in argument order, before the
                    // timestamp and the transaction info.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    returnVal = port.completeShip(inventoryBatchId, targetId, arg2, arg3, timestamp, remarks, flags, trxInfo);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // The cast target follows the runtime class of the raw result, not the
                    // declared return type.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    // A success on any attempt of any pass ends the method with this result.
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // Only the fault's message id is consulted; the fault object itself is what
                    // gets rethrown.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // A retryable fault on the final attempt of an earlier pass is only
                            // logged, and the method moves on to a redo pass.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // A message such as "java.lang.IllegalStateException: session closed" becomes
                    // "JAVA.LANG.ILLEGALSTATEEXCEPTION: SESSION CLOSED" and matches the third
                    // marker.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               throw e;
                            }
                        }
                    } else {
                        // Unmatched exceptions end the method without consuming further attempts.
                        throw e;
                    }
                }
            }
        }
        // The successful, processed result, or null when the port or the client-side fix produced
        // none.
        return returnVal;
    }

    /**
     * Completes a transfer. arg2 and qty (DMeasuredValue), timestamp and arg7 (DTrxInfo) go
     * through the server-side fix; arg0 and arg1 (long), arg5 (String) and arg6 (short) are sent
     * unchanged. The result is a DInventoryBatchReturnData from the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData completeTransfer(
            long arg0, long arg1, com.allevia.plantops.common.dataobjects.DMeasuredValue arg2,
            com.allevia.plantops.common.dataobjects.DMeasuredValue qty,
            com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
            java.lang.String arg5, short arg6,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg7)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // The passes run j = -1 up to getRedoRetry() - 1; a count of 5 gives six passes and up to
        // 24 calls.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                // The random wait comes from the shared configured range, so this method and the
                // others draw from the same bounds.
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
                    // qty is fixed like arg2 before the call; the fix's return value is discarded.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(qty);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg7);
                    returnVal = port.completeTransfer(arg0, arg1, arg2, qty, timestamp, arg5, arg6, arg7);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // A null from the port skips the cast and gives null; a null from the
                    // client-side fix does too.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // The retry decision depends on the id alone; an empty id after blanking is
                    // not retryable.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // The escape point for retryable faults: the final pass's fourth
                            // attempt.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Marker checks run on a copy of the message; the exception itself is rethrown
                    // unchanged.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // On the final pass the last retryable exception propagates as it
                               // was caught.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // Returned once an attempt succeeds.
        return returnVal;
    }

    /**
     * Completes a transform. arg2, arg3 and arg4 (DMeasuredValue), arg5 (DTimestamp) and arg8
     * (DTrxInfo) go through the server-side fix on each attempt; arg0, arg1, arg6 and arg7 are
     * passed unchanged. The DInventoryBatchReturnData result is processed by the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData completeTransform(
            long arg0, long arg1, com.allevia.plantops.common.dataobjects.DMeasuredValue arg2,
            com.allevia.plantops.common.dataobjects.DMeasuredValue arg3,
            com.allevia.plantops.common.dataobjects.DMeasuredValue arg4,
            com.allevia.plantops.common.dataobjects.DTimestamp arg5,
            java.lang.String arg6, short arg7,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg8)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // Up to MAX_RETRY calls per pass and getRedoRetry() + 1 passes in all, with a random sleep
        // before each pass after the first.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // Five object arguments are fixed here in argument order, and the sequence
                    // runs again on each retry.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg8);
                    returnVal = port.completeTransform(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // The fixed result must be an instance of the raw result's runtime class or
                    // the cast throws ClassCastException.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // Blank and null ids both fall through to the immediate throw.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Earlier passes end quietly after the fourth retryable fault; only
                            // the final pass throws it.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Text-based retry for failures that do not arrive as the generated fault
                    // type.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // The rethrow happens only when the final pass ends on a retryable
                            // exception.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The processed result, or null.
        return returnVal;
    }

    /**
     * Creates sublots. arg0 (DBatch), arg2 (DTimestamp) and arg5 (DTrxInfo) go through the
     * server-side fix with their return values discarded, while the array arg1 is replaced by the
     * fix's return value. arg3 and arg4 are sent as given. The DBatchReturnData result passes
     * through the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DBatchReturnData createSublots(
            com.allevia.plantops.common.dataobjects.DBatch arg0,
            com.allevia.plantops.common.dataobjects.DCreationSublotInfo[] arg1,
            com.allevia.plantops.common.dataobjects.DTimestamp arg2,
            java.lang.String arg3, short arg4,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DBatchReturnData  returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // Redo passes reuse arg1 as it was left by the last attempt, so a later pass sends the
        // array produced by an earlier fix.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // The batch object is fixed first; the array is handled separately below
                    // because its fixed form is assigned back.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
                    // A null argument or a null result from FixArray is sent as an empty array.
                    Object objServer = FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
                    // The fixed array is cast to the runtime class of the array passed in, so the
                    // fix must return an instance of that class or Class.cast throws. Because arg1
                    // is reassigned, every later attempt fixes the array produced by the previous
                    // one.
                    if ( arg1 != null && objServer != null) {
                        arg1 = (com.allevia.plantops.common.dataobjects.DCreationSublotInfo[]) arg1.getClass().cast(objServer);
                    } else {
                        arg1 = new com.allevia.plantops.common.dataobjects.DCreationSublotInfo[0];
                    }

                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);
                    // The port receives the possibly replaced arg1, which is never null at this
                    // point.
                    returnVal = port.createSublots(arg0, arg1, arg2, arg3, arg4, arg5);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // The result handling mirrors the argument handling, except that a null result
                    // stays null instead of becoming an empty object.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // The fault path for sublot creation follows the same id rules as the other
                    // operations.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // With a redo count of 2, this throw fires only on the third pass,
                            // when j is 1.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Marker matches retry the whole attempt, including the array fix on the
                    // already-replaced arg1.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // Final-pass rethrow of a retryable exception.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The processed sublot result or null.
        return returnVal;
    }

    /**
     * Reads inventory batch operations. arg0 (DFilter) and arg1 (DReadInfo) go through the
     * server-side fix before each attempt, and the returned array passes through the client-side
     * fix. The retry rules match the write operations, so a read is also retried on marker
     * messages and on ids 0501 and 0502.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatchOperation[] getInventoryBatchOperations(
            com.allevia.plantops.common.dataobjects.DFilter arg0,
            com.allevia.plantops.common.dataobjects.DReadInfo arg1)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatchOperation[] returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // The redo schedule is the same as for the write operations: getRedoRetry() + 1 passes of
        // up to four attempts.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // Both query arguments are fixed on each attempt; their return values are not
                    // used.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
                    returnVal = port.getInventoryBatchOperations(arg0, arg1);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // The cast uses the array class of the raw result. A null array from the port,
                    // or from the client-side fix, is returned as null rather than as an empty
                    // array.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatchOperation[]) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    // One successful read ends both loops.
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // Faults from a read are classified by id exactly as for writes.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Thrown only on the final pass.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // The same three markers apply to reads.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // The final pass rethrows the last retryable exception.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The operations array, or null.
        return returnVal;
    }

    /**
     * Fetches sublot sequence values. arg2 (DTimestamp) and arg4 (DTrxInfo) go through the
     * server-side fix; arg0 (long), arg1 (int) and arg3 (String) are sent unchanged. The int[]
     * result is passed to the client-side fix as an Object.
     */
    public  int[] getNextSublotSequenceValues(long arg0, int arg1, com.allevia.plantops.common.dataobjects.DTimestamp arg2, java.lang.String arg3, com.allevia.plantops.common.dataobjects.DTrxInfo arg4) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        // The same login check as the other operations.
        if (!loggedIn) {
                throw new RuntimeException("Not logged in");
            }
        int[] returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // Same redo schedule; a count of 0 gives one pass of four attempts.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // Only the object arguments are fixed; the primitive and string arguments need
                    // no such step here.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);

                    returnVal = port.getNextSublotSequenceValues(arg0, arg1, arg2, arg3, arg4);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    if ( returnVal != null && objClient != null) {
                        // returnVal.getClass() is int[].class here, so the fixed object must
                        // itself be an int[].
                        returnVal = (int[]) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    // Ends the retry loops after the first successful fetch.
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // The id extraction is the same as for the other operations.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Thrown on the last attempt of the final pass.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Retried only when the message holds a marker.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // Final-pass rethrow.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The fixed int[] or null.
        return returnVal;
    }

    /**
     * Receives into an inventory batch. arg2 (DMeasuredValue), arg4 (DTimestamp) and arg7
     * (DTrxInfo) go through the server-side fix; arg0, arg1, arg3, arg5 and arg6 are sent
     * unchanged. The DInventoryBatchReturnData result passes through the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData receive(
            long arg0, long arg1, com.allevia.plantops.common.dataobjects.DMeasuredValue arg2,
            java.lang.String arg3, com.allevia.plantops.common.dataobjects.DTimestamp arg4,
            java.lang.String arg5, short arg6,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg7)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // Each pass after the first starts with a logged cause and a random sleep.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // The three object arguments are fixed again on every attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg7);
                    returnVal = port.receive(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // Null from either the port or the client-side fix makes the method return
                    // null.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // The id decides whether the fault is retried.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // The final pass throws; earlier passes redo after a sleep.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // A substring match on any marker retries the call.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                // Final-pass rethrow.
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The processed receive result.
        return returnVal;
    }

    /**
     * Receives material. quantity, timestamp and trxInfo go through the server-side fix;
     * inventoryBatchId, containerId, materialCode, reasonCode, remarks and flags are passed to the
     * port unchanged. The DInventoryBatchReturnData result comes back through the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData receiveMaterial(
            long inventoryBatchId,
            long containerId,
            java.lang.String materialCode,
            com.allevia.plantops.common.dataobjects.DMeasuredValue quantity,
            java.lang.String reasonCode,
            com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
            java.lang.String remarks, short flags,
            com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // With a redo count of 2, a steady 0501 fault gives 12 calls and two sleeps before it is
        // thrown.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // The quantity is fixed first, followed by the timestamp and the transaction
                    // info.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(quantity);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    returnVal = port.receiveMaterial(inventoryBatchId, containerId, materialCode, quantity, reasonCode, timestamp, remarks, flags, trxInfo);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // Both the raw and the fixed result must be non-null for a value to be
                    // returned.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // An id that is null or blank is not retryable.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Only the final pass throws.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Other exceptions are retried when the message holds a marker.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // Final-pass rethrow.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The result of the successful call.
        return returnVal;
    }

    /**
     * Removes an inventory batch from a container. Only timestamp and trxInfo go through the
     * server-side fix; inventoryBatchId, option, containerId, reasonCode, remarks and flags are
     * sent unchanged. The DInventoryBatchReturnData result passes through the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData removeInventoryBatchFromContainer(
            long inventoryBatchId,
            short option,
            java.lang.String containerId,
            java.lang.String reasonCode,
            com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
            java.lang.String remarks, short flags,
            com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // The same redo schedule as every other operation here.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // Two object arguments to fix; the rest are primitives or strings.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    returnVal = port.removeInventoryBatchFromContainer(inventoryBatchId, option, containerId, reasonCode, timestamp, remarks, flags, trxInfo);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // The cast target is the raw result's runtime class.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // The fault's id controls the retry.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // The final-pass throw for retryable faults.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // The marker check is on the upper-cased message.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // Final-pass rethrow.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The processed result or null.
        return returnVal;
    }

    /**
     * Saves a batch. arg0 (DBatch), arg1 (DTimestamp) and arg4 (DTrxInfo) go through the
     * server-side fix with their return values discarded; arg2 and arg3 are sent as given. The
     * saved DBatch comes back through the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DBatch saveBatch(
            com.allevia.plantops.common.dataobjects.DBatch arg0,
            com.allevia.plantops.common.dataobjects.DTimestamp arg1,
            java.lang.String arg2, short arg3,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg4)
                throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DBatch returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // Passes repeat while no attempt has succeeded and j is below the redo count.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // The batch being saved is fixed on every attempt, so a retry sends the same
                    // object again after another fix.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
                    returnVal = port.saveBatch(arg0, arg1, arg2, arg3, arg4);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // The returned DBatch is replaced by its fixed form only when both are
                    // non-null.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DBatch) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // The id is read from the fault's error object.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Thrown only when j equals the redo count minus one.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Marker-based retry for exceptions other than the fault type.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // Final-pass rethrow.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The saved batch, or null.
        return returnVal;
    }

    /**
     * Saves an inventory batch. arg0 (DInventoryBatch), arg1 (DTimestamp) and arg4 (DTrxInfo) go
     * through the server-side fix; arg2 and arg3 are passed unchanged. The DInventoryBatch result
     * comes back through the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatch saveInventoryBatch(
            com.allevia.plantops.common.dataobjects.DInventoryBatch arg0,
            com.allevia.plantops.common.dataobjects.DTimestamp arg1,
            java.lang.String arg2, short arg3,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg4)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatch returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // The same outer loop: the first pass runs at once and later passes wait.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // The inventory batch object is fixed again before each attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
                    returnVal = port.saveInventoryBatch(arg0, arg1, arg2, arg3, arg4);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // A null from either the port or the client-side fix gives null.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatch) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // Retry on ids 0501 and 0502 only.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // The final pass throws the fault.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // The same three markers decide the retry.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // Final-pass rethrow.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The saved inventory batch, or null.
        return returnVal;
    }

    /**
     * Ships from an inventory batch. arg3 and arg4 (DMeasuredValue), arg5 (DTimestamp) and arg8
     * (DTrxInfo) go through the server-side fix; arg0, arg1, arg2, arg6 and arg7 are sent
     * unchanged. The DInventoryBatchReturnData result passes through the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData ship(
            long arg0, java.lang.String arg1, java.lang.String arg2,
            com.allevia.plantops.common.dataobjects.DMeasuredValue arg3,
            com.allevia.plantops.common.dataobjects.DMeasuredValue arg4,
            com.allevia.plantops.common.dataobjects.DTimestamp arg5,
            java.lang.String arg6, short arg7,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg8)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // The same redo loop as the other operations.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // Both measured values are fixed, then the timestamp and the transaction info.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg8);
                    returnVal = port.ship(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // The cast uses the runtime class of the raw result.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // Fault ids other than 0501 and 0502 end the call.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Marker-based retry.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // Final-pass rethrow.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The shipment result, or null.
        return returnVal;
    }

    /**
     * Starts a receive. arg2 (DMeasuredValue), arg3 (DTimestamp) and arg6 (DTrxInfo) go through
     * the server-side fix; arg0, arg1, arg4 and arg5 go as given. The DInventoryBatchReturnData
     * result passes through the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData startReceive(
            long arg0, long arg1, com.allevia.plantops.common.dataobjects.DMeasuredValue arg2,
            com.allevia.plantops.common.dataobjects.DTimestamp arg3,
            java.lang.String arg4, short arg5,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // The same redo schedule.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // Three object arguments are fixed per attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg6);
                    returnVal = port.startReceive(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // Both the raw and the fixed result must be non-null.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // The id check for faults.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Marker-based retry.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // Final-pass rethrow.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The result, or null.
        return returnVal;
    }

    /**
     * Starts a material receive. quantity, timestamp and trxInfo go through the server-side fix;
     * inventoryBatchId, containerId, materialCode, remarks and flags are sent unchanged. The
     * DInventoryBatchReturnData result comes back through the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData startReceiveMaterial(
            long inventoryBatchId, long containerId,
            java.lang.String materialCode,
            com.allevia.plantops.common.dataobjects.DMeasuredValue quantity,
            com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
            java.lang.String remarks, short flags,
            com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // The same redo loop.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // The three object arguments are fixed before each call.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(quantity);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    returnVal = port.startReceiveMaterial(inventoryBatchId, containerId, materialCode, quantity, timestamp, remarks, flags, trxInfo);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // The cast is to the raw result's runtime class.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // The fault id is checked.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Marker check.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // Final-pass rethrow.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The result, or null.
        return returnVal;
    }

    /**
     * Starts a shipment. arg3 (DMeasuredValue), arg4 (DTimestamp) and arg7 (DTrxInfo) go through
     * the server-side fix; arg0, arg1, arg2, arg5 and arg6 are passed unchanged. The
     * DInventoryBatchReturnData result passes through the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData startShip(
            long arg0, java.lang.String arg1, java.lang.String arg2,
            com.allevia.plantops.common.dataobjects.DMeasuredValue arg3,
            com.allevia.plantops.common.dataobjects.DTimestamp arg4,
            java.lang.String arg5, short arg6,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg7)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // The same redo loop.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // Fixes applied per attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg7);
                    returnVal = port.startShip(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // Null from the port or from the fix gives null.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // The fault id is checked.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Marker check.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // Final-pass rethrow.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The result, or null.
        return returnVal;
    }

    /**
     * Starts a transfer. arg2 (DMeasuredValue), arg6 (DTimestamp) and arg9 (DTrxInfo) go through
     * the server-side fix; arg0, arg1, arg3, arg4, arg5, arg7 and arg8 are sent unchanged. The
     * DInventoryBatchReturnData result comes back through the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData startTransfer(
            long arg0, long arg1, com.allevia.plantops.common.dataobjects.DMeasuredValue arg2,
            java.lang.String arg3, java.lang.String arg4, long arg5,
            com.allevia.plantops.common.dataobjects.DTimestamp arg6,
            java.lang.String arg7, short arg8,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg9)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // The same redo loop.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // Three object arguments are fixed.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg6);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg9);
                    returnVal = port.startTransfer(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // The cast is to the raw result's class.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // The fault id is checked.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Marker check.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // Final-pass rethrow.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The result, or null.
        return returnVal;
    }

    /**
     * Starts a transform. arg2 and arg3 (DMeasuredValue), arg8 (DTimestamp) and arg11 (DTrxInfo)
     * go through the server-side fix; the remaining eight arguments are passed unchanged. The
     * DInventoryBatchReturnData result passes through the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData startTransform(
            long arg0, long arg1, com.allevia.plantops.common.dataobjects.DMeasuredValue arg2,
            com.allevia.plantops.common.dataobjects.DMeasuredValue arg3,
            java.lang.String arg4, java.lang.String arg5, long arg6,
            long arg7, com.allevia.plantops.common.dataobjects.DTimestamp arg8,
            java.lang.String arg9, short arg10,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg11)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // The same redo loop.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // Four object arguments are fixed per attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg8);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg11);
                    returnVal = port.startTransform(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // Null handling as in the other operations.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // The fault id is checked.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Marker check.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // Final-pass rethrow.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The result, or null.
        return returnVal;
    }

    /**
     * Transfers between inventory batches. arg2 and arg3 (DMeasuredValue), arg8 (DTimestamp) and
     * arg11 (DTrxInfo) go through the server-side fix; arg0, arg1, arg4 to arg7, arg9 and arg10
     * are sent as given. The DInventoryBatchReturnData result comes back through the client-side
     * fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData transfer(
            long arg0, long arg1, com.allevia.plantops.common.dataobjects.DMeasuredValue arg2,
            com.allevia.plantops.common.dataobjects.DMeasuredValue arg3,
            java.lang.String arg4, java.lang.String arg5,
            java.lang.String arg6, long arg7,
            com.allevia.plantops.common.dataobjects.DTimestamp arg8,
            java.lang.String arg9, short arg10,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg11)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // The same redo loop.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // Four object arguments are fixed.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg8);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg11);
                    returnVal = port.transfer(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // The cast is to the raw result's class.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // The fault id is checked.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Marker check.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // Final-pass rethrow.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The result, or null.
        return returnVal;
    }

    /**
     * Transfers sublots. arg0 (DBatch), arg3 (DMeasuredValue), arg5 (DTimestamp) and arg8
     * (DTrxInfo) are fixed with their return values discarded, while the array arg1 is replaced by
     * its fixed form; arg2, arg4, arg6 and arg7 go unchanged. The DBatchReturnData result passes
     * through the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DBatchReturnData transferSublots(
            com.allevia.plantops.common.dataobjects.DBatch arg0,
            com.allevia.plantops.common.dataobjects.DTransferSublotInfo[] arg1,
            java.lang.String arg2,
            com.allevia.plantops.common.dataobjects.DMeasuredValue arg3,
            long arg4,
            com.allevia.plantops.common.dataobjects.DTimestamp arg5,
            java.lang.String arg6, short arg7,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg8)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DBatchReturnData  returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // The same redo loop; arg1 keeps its replaced value across passes.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
                    // The fixed array is assigned back, unlike the other fixed arguments.
                    Object objServer = FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
                    // The cast goes to the runtime class of the array passed in. A null arg1, or a
                    // null from the fix, becomes an empty DTransferSublotInfo array, so the port
                    // never receives null here.
                    if ( arg1 != null && objServer != null) {
                        arg1 = (com.allevia.plantops.common.dataobjects.DTransferSublotInfo[]) arg1.getClass().cast(objServer);
                    } else {
                        arg1 = new com.allevia.plantops.common.dataobjects.DTransferSublotInfo[0];
                    }
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg8);
                    // The port gets the possibly replaced array.
                    returnVal = port.transferSublots(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // A null result stays null; it is not replaced with an empty object.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // The fault id is checked.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Marker check.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // Final-pass rethrow.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The result, or null.
        return returnVal;
    }

    /**
     * A second form of the sublot transfer that takes one more short argument, arg5, than
     * transferSublots. arg0, arg3, arg6 and arg9 are fixed with their return values discarded, and
     * arg1 is replaced by its fixed array. The DBatchReturnData result passes through the
     * client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DBatchReturnData transferSublotsVersion2(
            com.allevia.plantops.common.dataobjects.DBatch arg0,
            com.allevia.plantops.common.dataobjects.DTransferSublotInfo[] arg1,
            java.lang.String arg2,
            com.allevia.plantops.common.dataobjects.DMeasuredValue arg3,
            long arg4, short arg5,
            com.allevia.plantops.common.dataobjects.DTimestamp arg6,
            java.lang.String arg7, short arg8,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg9)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DBatchReturnData  returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // The same redo loop.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
                    // The array's fixed form is kept for this and later attempts.
                    Object objServer = FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
                    // A null array, or a null from the fix, becomes an empty DTransferSublotInfo
                    // array before the call.
                    if ( arg1 != null && objServer != null) {
                        arg1 = (com.allevia.plantops.common.dataobjects.DTransferSublotInfo[]) arg1.getClass().cast(objServer);
                    } else {
                        arg1 = new com.allevia.plantops.common.dataobjects.DTransferSublotInfo[0];
                    }
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg6);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg9);
                    // The port receives the processed array.
                    returnVal = port.transferSublotsVersion2(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // Null handling of the result as in transferSublots.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // The fault id is checked.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Marker check.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // Final-pass rethrow.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The result, or null.
        return returnVal;
    }
    /**
     * Transforms an inventory batch. arg2, arg3 and arg4 (DMeasuredValue), arg10 (DTimestamp) and
     * arg13 (DTrxInfo) go through the server-side fix; the other nine arguments are sent
     * unchanged. The DInventoryBatchReturnData result comes back through the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData transform(
            long arg0, long arg1,
            com.allevia.plantops.common.dataobjects.DMeasuredValue arg2,
            com.allevia.plantops.common.dataobjects.DMeasuredValue arg3,
            com.allevia.plantops.common.dataobjects.DMeasuredValue arg4,
            java.lang.String arg5, java.lang.String arg6,
            java.lang.String arg7, long arg8, long arg9,
            com.allevia.plantops.common.dataobjects.DTimestamp arg10,
            java.lang.String arg11, short arg12,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg13)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // The same redo loop.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // Five object arguments are fixed per attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg2);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg10);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg13);
                    returnVal = port.transform(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // The cast is to the raw result's class.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // The fault id is checked.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Marker check.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // Final-pass rethrow.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The result, or null.
        return returnVal;
    }

    /**
     * Withdraws from an inventory batch. arg3 and arg4 (DMeasuredValue), arg5 (DTimestamp) and
     * arg8 (DTrxInfo) go through the server-side fix; arg0, arg1, arg2, arg6 and arg7 are passed
     * unchanged. The DInventoryBatchReturnData result passes through the client-side fix.
     */
    public com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData withdraw(
            long arg0, java.lang.String arg1, java.lang.String arg2,
            com.allevia.plantops.common.dataobjects.DMeasuredValue arg3,
            com.allevia.plantops.common.dataobjects.DMeasuredValue arg4,
            com.allevia.plantops.common.dataobjects.DTimestamp arg5,
            java.lang.String arg6, short arg7,
            com.allevia.plantops.common.dataobjects.DTrxInfo arg8)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData returnVal = null;
        boolean needRelogin = true;
        Exception lastException = null;
        // The same redo loop.
        for (int j = -1; needRelogin && (j < com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry()); j ++) {
            if (j != -1) {
                long mills = getRandomInteger();

                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "
                        + (j + 1) + " times." + "(" + mills + "," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for(int i = 0; needRelogin && (i < MAX_RETRY); i++) {
                try {
                    // Four object arguments are fixed.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg3);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg4);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg5);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg8);
                    returnVal = port.withdraw(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
                    Object objClient = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnVal);
                    // Null from the port or from the fix gives null.
                    if ( returnVal != null && objClient != null) {
                        returnVal = (com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData) returnVal.getClass().cast(objClient);
                    } else {
                        returnVal = null;
                    }
                    needRelogin = false;
                } catch (com.allevia.plantops.common.services.batchhandling.AlleviaServerException e) {
                    AlleviaServerException fault = e.getFaultInfo();
                    lastException = fault;
                    // The fault id is checked.
                    String messageId = fault.getDError().getMessageId();
                    if (messageId == null) {
                        messageId = "";
                    }
                    if (messageId.equalsIgnoreCase("0501")
                            || messageId.equalsIgnoreCase("0502")) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                            continue;
                        } else {
                            EventLog.logException(fault, this, ". All retries have failed for this transaction..");
                            // Final-pass throw.
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fault;
                            }
                        }
                    } else {
                        throw fault;
                    }

                } catch (Exception e) {
                    lastException = e;
                    String str = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Marker check.
                    if ((str.indexOf(DB_DEADLOCK_FAILURE) >= 0)
                            || (str.indexOf(DB_TIMEDOUT_FAILURE) >= 0)
                            || (str.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                            continue;
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (j == com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1) {
                               // Final-pass rethrow.
                               throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // The result, or null.
        return returnVal;
    }
}
