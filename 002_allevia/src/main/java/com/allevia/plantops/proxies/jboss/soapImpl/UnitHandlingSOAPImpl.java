/*
 * Client-side proxy that runs unit-handling operations on a remote SOAP port and repeats calls
 * that fail in ways it treats as retryable. _login must run first: it builds the port from the
 * stored address, puts the user name and password into the port's request context and sets
 * loggedIn, which each operation other than _login and _logout checks before doing anything else;
 * _logout clears that flag again. Each operation nests two loops around one port call: an inner
 * loop of up to MAX_RETRY immediate attempts, and an outer redo loop sized by
 * ProxyFactoryAbstract.getRedoRetry() that first sleeps for a random time from getRandomInteger.
 * Arguments pass through FixArrayWithNullElement's server-side fix before each attempt and results
 * through its client-side fix afterwards. Server faults are unwrapped and retried only for message
 * ids 0501 and 0502, other exceptions only when their message names a dead lock, a time out or an
 * IllegalStateException, and anything else is thrown at once.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.coreserver.sessionbeans.unithandling.UnitHandlingBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;

import javax.xml.ws.BindingProvider;
import com.allevia.plantops.common.dataobjects.DBom;
import java.util.Random;

/**
 * SOAP client for the unit-handling service. Calls that fail with a
 * transient database error are re-executed.
 */
public class UnitHandlingSOAPImpl implements UnitHandling, IServiceSOAPImpl {

    /**
     * Address given to the constructor. Nothing parses it until _login, so a malformed value shows
     * up there as a MalformedURLException rather than at construction.
     */
    private String url;
    /**
     * Gate read first by every operation. Only _login sets it true, as its last step, and _logout
     * sets it false; while it is false each operation throws a RuntimeException before touching
     * port.
     */
    private boolean loggedIn = false;
    /**
     * The same object as port, seen through the JAX-WS BindingProvider interface so that its
     * request context can carry the credentials. No operation reads it; _logout sets it to null
     * but leaves port in place.
     */
    private BindingProvider  stub;
    /**
     * Generated service interface that every operation calls. Each _login creates a new one, so
     * all calls after a login share one port and the credentials stored in its request context.
     */
    private com.allevia.plantops.common.services.unithandling.UnitHandling port;
    /**
     * Immediate attempts per redo pass. With 4, failed attempts 0 to 2 are logged as re-executed 1
     * to 3 times and the loop goes on, while a failure on attempt 3 ends the pass. It is private
     * and never reassigned in this class.
     */
    private static int MAX_RETRY = 4;

    /**
     * Upper-case texts searched for in an exception's upper-cased message. Only addToQueue through
     * applyECOFromECODelta use these constants; the later methods spell the same three texts as
     * literals, so a change here has to be repeated in each of them.
     */
    protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
    protected static final String DB_DEADLOCK_FAILURE             = "DATABASE DEAD LOCK";
    protected static final String DB_TIMEDOUT_FAILURE             = "DATABASE TIMED OUT";

    /**
     * Stores the address only; no service object, port or network access is created until _login
     * runs.
     */
    public  UnitHandlingSOAPImpl(String url) throws Exception {
        super();
        this.url = url;
    }

    /**
     * Builds the port for the stored address and attaches the credentials that travel with every
     * later call. If the URL cannot be parsed or the service cannot be created, the exception
     * leaves before loggedIn is set, so operations keep refusing to run.
     */
    public void _login(String username, String password) throws Exception {

        // new URL throws MalformedURLException for text it cannot parse; that happens before any
        // field of this object changes.
        URL endpoint = new URL(this.url);
        // The parsed URL goes to the generated service class, and the port it returns replaces any
        // port from an earlier login.
        port=new UnitHandlingBeanService(endpoint).getUnitHandlingBeanPort();
        // A JAX-WS proxy port can be viewed as a BindingProvider; this view is what exposes the
        // request context written below.
        stub=(BindingProvider ) port;

        //populate authentication info
        stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, username);
        // Together with the user-name line above, these standard JAX-WS keys make the runtime send
        // the credentials with every call on this port, so no operation has to pass them itself.
        stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);

        // Set only once port, stub and credentials are all in place, so a failure on any earlier
        // line leaves the client logged out.
        loggedIn = true;

    }

    /**
     * Closes the gate so later operations throw RuntimeException before reaching the port; the old
     * port keeps its credentials until the next _login replaces it.
     */
    public void _logout() throws Exception {
        stub = null;
        loggedIn = false;
    }

    /**
     * Runs the port's addToQueue and returns its unit after the client-side fix, or null when the
     * server or the fix gives null. The call sits in two loops: up to MAX_RETRY immediate attempts
     * per pass and getRedoRetry() + 1 passes, with a random pause before every pass but the first.
     * With getRedoRetry() = 2 the passes are j = -1, 0 and 1, so there are at most 12 port calls
     * and 2 pauses, and the twelfth failure is thrown. A failure not judged retryable leaves on
     * its first occurrence.
     */
    public DUnit addToQueue(long unitNoKey,String unitNo,DTimestamp xactDate,String queueName,short qty,DTrxInfo trxInfo) throws AlleviaServerException {
        // Checked before any loop, so a client that has not logged in, or has logged out, gets an
        // unchecked RuntimeException and the port is never called.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Set false only after a call and its client-side fix both complete; both loop conditions
        // test it, so the first success ends all retrying at once.
        boolean needToRedo = true;
        // Stays null unless a call succeeds; a failed attempt does not assign it, so no partial
        // result is ever returned.
        DUnit retObj1      = null;
        // Most recent failure, kept across passes so the redo log entry at the start of the next
        // pass can name the error that ended the previous pass.
        Exception lastException = null;
        // The counter starts at -1 so the first pass runs with no pause, and the test calls
        // getRedoRetry() again on each pass. If getRedoRetry() returns a value below 0 the body
        // never runs, the port is never called and null is returned.
        for (int j=-1; (needToRedo) &&
            (j < ProxyFactoryAbstract.getRedoRetry()); j++ )
        {
            // Only passes after the first pause; getting here means every attempt of the previous
            // pass failed with a retryable error.
            if (j != -1)
            {
                // Pause length in milliseconds between the configured minimum and maximum. An
                // IllegalArgumentException from reversed bounds is raised outside any try, so it
                // leaves the method directly.
                long randomTime = getRandomInteger();
                // Logged with the previous pass's last exception; with j = 0 the text reads redo
                // retry 1 times, followed by the pause length and the configured redo count in
                // brackets.
                EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times."+"("+randomTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                   // An interrupt only cuts the pause short: the trace is printed below and the
                   // next pass starts anyway.
                   Thread.sleep(randomTime);
                } catch (InterruptedException ignoreException) {
                   ignoreException.printStackTrace();
                }
            }
            // Inner loop of immediate repeats of the same call, at most MAX_RETRY per pass, ended
            // early by a success or by a throw from one of the catch clauses.
            for(int i=0;(needToRedo) && (i<MAX_RETRY);i++) {
                try {
                        // The server-side fix runs again on every attempt. Its return value is
                        // discarded for these two arguments, so only changes it makes to the
                        // passed objects themselves can affect the call.
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(xactDate);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                        // The remote call. A service fault arrives as the port's own
                        // AlleviaServerException type; any other failure arrives as some other
                        // Exception and is sorted by its message text.
                        retObj1 = port.addToQueue(unitNoKey,unitNo,xactDate,queueName,qty,trxInfo);

                        // Client-side fix of the returned unit; if the unit or the fixed object is
                        // null the method ends up returning null.
                        Object fixedObj1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj1);
                        // The fixed object is cast to the runtime class of the returned unit, so
                        // the fix must hand back an object of that same class; otherwise a
                        // ClassCastException is raised inside the try and judged by its message
                        // like any other exception.
                        retObj1 = (DUnit)((retObj1 != null && fixedObj1 != null)?retObj1.getClass().cast(fixedObj1):null);

                    // Reached only when the call and both fixes ran without an exception.
                    needToRedo = false;
                }
                catch ( com.allevia.plantops.common.services.unithandling.AlleviaServerException dee) {
                    // The port's fault type wraps the common AlleviaServerException, and only that
                    // wrapped object is kept, logged and thrown, so callers see the type in the
                    // throws clause. A throw from this clause is not handled by the Exception
                    // clause below, because Java never passes an exception thrown in one catch
                    // clause to a sibling clause.
                    AlleviaServerException e = dee.getFaultInfo();
                    lastException = e;
                    // Retrying a fault depends on the server's message id alone. A null id becomes
                    // the empty string, which matches neither retryable id, so such a fault is
                    // thrown at once.
                    String messageText = e.getDError().getMessageId();
                    if (messageText == null)
                        messageText = "";

                    // Only ids 0501 and 0502 are retried; any other id, for example 0500 or 501
                    // without the leading zero, is thrown on its first occurrence without logging
                    // here.
                    if   ((messageText.equalsIgnoreCase("0501") ||
                            messageText.equalsIgnoreCase("0502"))) {

                        // Attempts 0 to 2 of a pass only log and let the loop try again; attempt
                        // 3, the last one with MAX_RETRY = 4, takes the else branch.
                        if (i<(MAX_RETRY-1)) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        }
                        else {
                            // This line is written at the end of every exhausted pass, not only
                            // the last one, so it can appear in the log before a later redo
                            // succeeds.
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            // The fault is thrown only after the last attempt of the last pass; on
                            // an earlier pass the inner loop just ends and the outer loop pauses
                            // and redoes. With getRedoRetry() = 0 the only pass is j = -1, which
                            // equals 0 - 1, so the fourth failure is thrown.
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    } else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
                catch (Exception e) {
                    // Non-fault failures are sorted by their message text; lastException keeps
                    // this one for the next redo log entry.
                    lastException = e;
                    // A null message becomes the empty string, which contains none of the three
                    // texts, so the exception is thrown at once. Otherwise the text is upper-cased
                    // so it can match the upper-case constants whatever case the message used.
                    String messageText = e.getMessage();
                    if (messageText == null)
                        messageText = "";
                    else
                        messageText = messageText.toUpperCase();

                    // Plain substring test on the upper-cased text: a message such as Database
                    // dead lock detected matches, while one that says Deadlock found, with no
                    // space, does not and is thrown at once.
                    if   ((messageText.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                            (messageText.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                            (messageText.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {

                        // Same counting as for faults: attempts 0 to 2 log a re-execution and
                        // continue, the last attempt of the pass falls to the else branch.
                        if (i<(MAX_RETRY-1)) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            // Thrown only on the final pass; an earlier pass ends without a throw
                            // so that the outer loop can pause and redo.
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    }
                    else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
            }
        }
        // Reached after a success, or with null when the loops never ran because getRedoRetry()
        // was below 0; with a steady getRedoRetry() value, exhausting every attempt throws instead
        // of arriving here.
        return retObj1;
    }

    /**
     * Same retry scheme as addToQueue around the port's addToQueueAtResource; the four keys, queue
     * name and quantity are forwarded unchanged. With getRedoRetry() = 1 the passes are j = -1 and
     * j = 0, giving at most 8 calls and one pause before the error from the eighth failure is
     * thrown.
     */
    public DUnit addToQueueAtResource(long unitNoKey,long workloadKey,long resourceKey,long plantKey,DTimestamp xactDate,String queueName,short qty,DTrxInfo trxInfo) throws AlleviaServerException {
        // Refuses to run before login with an unchecked exception, ahead of any port access.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // True until a call completes; both loops stop as soon as it turns false.
        boolean needToRedo = true;
        DUnit retObj1      = null;
        // Carries the failure that ended one pass into the redo log line of the next.
        Exception lastException = null;
        // Pass j = -1 is the undelayed first try; every further pass, up to j = getRedoRetry() -
        // 1, is a redo that starts with a pause.
        for (int j=-1; (needToRedo) &&
            (j < ProxyFactoryAbstract.getRedoRetry()); j++ )
        {
            if (j != -1)
            {
                // A fresh random duration for each redo, so consecutive pauses differ within the
                // configured bounds.
                long randomTime = getRandomInteger();
                EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times."+"("+randomTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                   Thread.sleep(randomTime);
                } catch (InterruptedException ignoreException) {
                   // The interrupt ends the pause early and is only printed; the pass that follows
                   // runs as usual.
                   ignoreException.printStackTrace();
                }
            }
            // Up to MAX_RETRY immediate attempts; the counter restarts at 0 for every pass, so
            // each redo gets the full set again.
            for(int i=0;(needToRedo) && (i<MAX_RETRY);i++) {
                try {
                        // xactDate and trxInfo pass through the server-side fix on each attempt;
                        // the long, String and short arguments are sent exactly as given.
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(xactDate);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                        // A failure here skips the lines below, so retObj1 keeps whatever it held
                        // before, which is null until a success.
                        retObj1 = port.addToQueueAtResource(unitNoKey,workloadKey,resourceKey,plantKey,xactDate,queueName,qty,trxInfo);

                        Object fixedObj1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj1);
                        // Null from the server, or from the client-side fix, yields null;
                        // otherwise the fixed object replaces the returned unit.
                        retObj1 = (DUnit)((retObj1 != null && fixedObj1 != null)?retObj1.getClass().cast(fixedObj1):null);

                    needToRedo = false;
                }
                catch ( com.allevia.plantops.common.services.unithandling.AlleviaServerException dee) {
                    // The unwrapped fault info is what gets stored, logged and, when retries end
                    // or the id is not retryable, thrown.
                    AlleviaServerException e = dee.getFaultInfo();
                    lastException = e;
                    // A null id is replaced by the empty string on the next lines, which sends the
                    // fault to the immediate-throw branch.
                    String messageText = e.getDError().getMessageId();
                    if (messageText == null)
                        messageText = "";

                    // Example: id 0502 on attempt 1 logs re-executed 2 time(s) and the loop tries
                    // again; id 0400 is thrown on the spot.
                    if   ((messageText.equalsIgnoreCase("0501") ||
                            messageText.equalsIgnoreCase("0502"))) {

                        // For the first MAX_RETRY - 1 failures of a pass the error is only logged,
                        // and the for condition lets the loop run again.
                        if (i<(MAX_RETRY-1)) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            // With getRedoRetry() = 1 this holds only for j = 0, the second and
                            // last pass.
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    } else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
                catch (Exception e) {
                    // From here on the failure is judged by its message; it is also kept for the
                    // next redo log entry.
                    lastException = e;
                    // A missing message can never match, so the exception goes straight to the
                    // final throw.
                    String messageText = e.getMessage();
                    if (messageText == null)
                        messageText = "";
                    else
                        messageText = messageText.toUpperCase();

                    // Any one of the three texts makes the failure retryable; the illegal-state
                    // text matches a message that quotes java.lang.IllegalStateException, once
                    // upper-cased.
                    if   ((messageText.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                            (messageText.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                            (messageText.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {

                        // Attempts 0 to 2 log and repeat; the fourth goes to the else branch.
                        if (i<(MAX_RETRY-1)) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            // Earlier passes end here without a throw, so the outer loop pauses
                            // and redoes the whole pass.
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    }
                    else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
            }
        }
        // The unit from the successful attempt, or null if the server or the fix gave null, or if
        // no pass ran.
        return retObj1;
    }

    /**
     * Wraps the port's applyECOFromBom and returns its DECODelta array after the client-side fix.
     * A null array from the server, or a null from the fix, is returned as null; otherwise the
     * fixed array is returned, cast to the class of the array the server sent.
     */
    public DECODelta [] applyECOFromBom(long itemKey,String monthlyEcoParam,String itemNo,short sourceVersionParam,DTimestamp executeDate,String description,DTrxInfo trxInfo) throws AlleviaServerException {
        // Same login gate as the other operations; nothing below runs without it.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Cleared after the first complete call, which ends both loops.
        boolean needToRedo = true;
        // Array result; it stays null until a call succeeds.
        DECODelta [] retObj1      = null;
        Exception lastException = null;
        // Outer redo loop; getRedoRetry() is called again at each test, so the number of passes
        // follows what it returns at that moment.
        for (int j=-1; (needToRedo) &&
            (j < ProxyFactoryAbstract.getRedoRetry()); j++ )
        {
            // The pause is skipped only for the first pass, j = -1.
            if (j != -1)
            {
                // Random pause inside the configured bounds; see getRandomInteger for how the
                // value is drawn.
                long randomTime = getRandomInteger();
                // The logged exception is the one that ended the previous pass.
                EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times."+"("+randomTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                   // The thread sleeps for the drawn number of milliseconds; an interrupt is
                   // printed and otherwise ignored.
                   Thread.sleep(randomTime);
                } catch (InterruptedException ignoreException) {
                   ignoreException.printStackTrace();
                }
            }
            // Each pass starts its attempt count at 0, so every redo gets MAX_RETRY attempts.
            for(int i=0;(needToRedo) && (i<MAX_RETRY);i++) {
                try {
                        // executeDate and trxInfo are fixed for the server before every attempt;
                        // itemKey and the string and short arguments go out unchanged.
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(executeDate);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                        // Any exception from this call skips the result handling and the success
                        // flag below.
                        retObj1 = port.applyECOFromBom(itemKey,monthlyEcoParam,itemNo,sourceVersionParam,executeDate,description,trxInfo);

                        Object fixedObj1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retObj1);
                        // The cast uses the runtime class of the returned array, so the
                        // client-side fix must return an array of that same class.
                        retObj1 = (DECODelta [])((retObj1 != null && fixedObj1 != null)?retObj1.getClass().cast(fixedObj1):null);

                    // Only a call that returned, plus a fix that did not throw, gets here.
                    needToRedo = false;
                }
                catch ( com.allevia.plantops.common.services.unithandling.AlleviaServerException dee) {
                    // Unwraps the fault; the wrapped common exception is the one logged and
                    // thrown.
                    AlleviaServerException e = dee.getFaultInfo();
                    lastException = e;
                    // Message id of the server error; null is turned into the empty string next,
                    // which is never retryable.
                    String messageText = e.getDError().getMessageId();
                    if (messageText == null)
                        messageText = "";

                    // Only these two ids count as retryable, and they must match in full, leading
                    // zeros included.
                    if   ((messageText.equalsIgnoreCase("0501") ||
                            messageText.equalsIgnoreCase("0502"))) {

                        if (i<(MAX_RETRY-1)) {
                            // Logs the attempt number counted from 1, so the first failure reads
                            // re-executed 1 time(s).
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            // With getRedoRetry() = 3 this holds at j = 2, the fourth pass, after
                            // 16 failed calls; on passes -1, 0 and 1 the inner loop just ends.
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    } else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
                catch (Exception e) {
                    lastException = e;
                    // The message text decides whether a non-fault failure is retried; a null
                    // message can never match.
                    String messageText = e.getMessage();
                    if (messageText == null)
                        messageText = "";
                    else
                        messageText = messageText.toUpperCase();

                    // Upper-cased substring test for the three texts; a match keeps the retry
                    // going, no match throws below.
                    if   ((messageText.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                            (messageText.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                            (messageText.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {

                        if (i<(MAX_RETRY-1)) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            // Only the last pass throws; any other pass hands control back to the
                            // outer loop for a pause and a redo.
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    }
                    else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
            }
        }
        // The fixed array from the successful call, or null.
        return retObj1;
    }

    /**
     * Void wrapper for the port's applyECOFromBomItem: success is shown only by returning without
     * an exception. The retry and redo rules are those of addToQueue, so the same arguments may be
     * sent to the server several times before one call completes or an error is thrown.
     */
    public void applyECOFromBomItem(long itemKey,long bomItemKey,long monthlyECOKey,DBomItem data,boolean updateEffectivity,boolean safeImplement,DTimestamp executeDate,String description,DTrxInfo trxInfo) throws AlleviaServerException {
        // Login gate, checked before any argument is touched.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Only a loop flag is needed, since nothing is returned.
        boolean needToRedo = true;

        // Kept so that the redo log line names the exception that ended the previous pass.
        Exception lastException = null;
        // First pass at j = -1 without a pause; passes continue while j < getRedoRetry() and no
        // call has completed.
        for (int j=-1; (needToRedo) &&
            (j < ProxyFactoryAbstract.getRedoRetry()); j++ )
        {
            if (j != -1)
            {
                // Drawn afresh for each redo, between the configured minimum and maximum.
                long randomTime = getRandomInteger();
                EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times."+"("+randomTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                   // The pause precedes the next pass; an interrupt only shortens it.
                   Thread.sleep(randomTime);
                } catch (InterruptedException ignoreException) {
                   ignoreException.printStackTrace();
                }
            }
            // Immediate attempts; a completed call or a throw ends them early.
            for(int i=0;(needToRedo) && (i<MAX_RETRY);i++) {
                try {
                        // The DBomItem, the timestamp and the transaction info are all fixed for
                        // the server on each attempt; their fix results are discarded.
                        FixArrayWithNullElement.fixObjectArraysAttributesForServer(data);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(executeDate);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                        // The three keys and the updateEffectivity and safeImplement flags are
                        // forwarded as given.
                        port.applyECOFromBomItem(itemKey,bomItemKey,monthlyECOKey,data,updateEffectivity,safeImplement,executeDate,description,trxInfo);

                    // Reached only if the call did not throw; this is the sole success signal of a
                    // void operation.
                    needToRedo = false;
                }
                catch ( com.allevia.plantops.common.services.unithandling.AlleviaServerException dee) {
                    // The unwrapped fault is what callers receive if the retry rules give up.
                    AlleviaServerException e = dee.getFaultInfo();
                    lastException = e;
                    // A null message id is treated as the empty string, which is not retryable.
                    String messageText = e.getDError().getMessageId();
                    if (messageText == null)
                        messageText = "";

                    // Only 0501 and 0502 keep the retry going; every other fault leaves at once.
                    if   ((messageText.equalsIgnoreCase("0501") ||
                            messageText.equalsIgnoreCase("0502"))) {

                        if (i<(MAX_RETRY-1)) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        }
                        else {
                            // Ends the pass; the throw below happens only on the last pass.
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            // j == getRedoRetry() - 1 marks the last pass; with getRedoRetry() = 0
                            // that is the first and only pass.
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    } else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
                catch (Exception e) {
                    lastException = e;
                    // A null message becomes the empty string, which contains none of the
                    // retryable texts.
                    String messageText = e.getMessage();
                    if (messageText == null)
                        messageText = "";
                    else
                        messageText = messageText.toUpperCase();

                    // Substring match on the upper-cased message; a match means retry, no match
                    // means an immediate throw.
                    if   ((messageText.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                            (messageText.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                            (messageText.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {

                        if (i<(MAX_RETRY-1)) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            // On any pass but the last, control goes back to the outer loop.
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    }
                    else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
            }
        }
    }

    /**
     * Void wrapper for the port's applyECOFromECODelta. Unlike the earlier methods it also fixes
     * an array argument and keeps the fixed copy, so a null bomItemKeys reaches the server as an
     * empty DECODelta array.
     */
    public void applyECOFromECODelta(long ecoKeyParam,DECODelta [] bomItemKeys,String itemNo,String monthlyEcoParam,short implementVersion,boolean isShift,DTimestamp executeDate,String description,DTrxInfo trxInfo) throws AlleviaServerException {
        // Login gate; an unchecked exception before any work.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Loop flag cleared by the first completed call.
        boolean needToRedo = true;

        // Last failure, kept for the redo log entry.
        Exception lastException = null;
        // The first pass, j = -1, has no pause; each later pass up to getRedoRetry() - 1 is a
        // redo.
        for (int j=-1; (needToRedo) &&
            (j < ProxyFactoryAbstract.getRedoRetry()); j++ )
        {
            if (j != -1)
            {
                // Pause drawn between the configured bounds.
                long randomTime = getRandomInteger();
                EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times."+"("+randomTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                   // The interrupt is printed and ignored, and the next pass begins.
                   Thread.sleep(randomTime);
                } catch (InterruptedException ignoreException) {
                   ignoreException.printStackTrace();
                }
            }
            // Up to MAX_RETRY immediate attempts per pass.
            for(int i=0;(needToRedo) && (i<MAX_RETRY);i++) {
                try {
                        // The array goes through the server-side fix and its return value is used,
                        // unlike the other arguments whose fix result is discarded.
                        Object tempBomItemKeys = FixArrayWithNullElement.fixObjectArraysAttributesForServer(bomItemKeys);
                        // Both the original and the fixed array must be non-null for the fixed one
                        // to be used; otherwise an empty array is sent. Example: bomItemKeys =
                        // null becomes new DECODelta[0]. The reassignment persists, so the next
                        // attempt fixes the array left by this one.
                        if (bomItemKeys != null && tempBomItemKeys != null)
                            bomItemKeys = (DECODelta [])bomItemKeys.getClass().cast(tempBomItemKeys);
                        else
                            bomItemKeys = new DECODelta [0];

// Timestamp and transaction info are fixed for the server in place; their return values are not
// used.
FixArrayWithNullElement.fixObjectArraysAttributesForServer(executeDate);
FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                        // The possibly replaced array is what the server receives; the other
                        // arguments go out as given.
                        port.applyECOFromECODelta(ecoKeyParam,bomItemKeys,itemNo,monthlyEcoParam,implementVersion,isShift,executeDate,description,trxInfo);

                    // Only a call that did not throw clears the flag.
                    needToRedo = false;
                }
                catch ( com.allevia.plantops.common.services.unithandling.AlleviaServerException dee) {
                    // The wrapped common exception is stored, logged and thrown.
                    AlleviaServerException e = dee.getFaultInfo();
                    lastException = e;
                    // A null message id counts as the empty string, which is not retryable.
                    String messageText = e.getDError().getMessageId();
                    if (messageText == null)
                        messageText = "";

                    // Retryable fault ids; anything else leaves through the throw in the else
                    // branch.
                    if   ((messageText.equalsIgnoreCase("0501") ||
                            messageText.equalsIgnoreCase("0502"))) {

                        if (i<(MAX_RETRY-1)) {
                            // First three failures of a pass log and retry.
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            // Only the last pass throws the fault; earlier passes end quietly for
                            // a redo.
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    } else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
                catch (Exception e) {
                    lastException = e;
                    // Message text decides retry for non-fault failures; a null message never
                    // matches.
                    String messageText = e.getMessage();
                    if (messageText == null)
                        messageText = "";
                    else
                        messageText = messageText.toUpperCase();

                    // Case-insensitive because of the upper-casing above; any one text is enough.
                    if   ((messageText.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                            (messageText.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                            (messageText.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)) {

                        if (i<(MAX_RETRY-1)) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            // Throw only on the last pass; otherwise control returns to the outer
                            // redo loop.
                            if (j==(ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    }
                    else {
                        //we don't have the retryable error, therefore throw the exception;
                        throw e;
                    }
                }
            }
        }
    }

    /**
     * Returns the fixed DECODelta array from the port's applyECOFromPart. Its non-fault branch
     * tests the three texts in negated form, throwing when none is present, which gives the same
     * decisions as the positive tests in the other methods.
     */
    public DECODelta[] applyECOFromPart(long partKey, java.lang.String ecoName, java.lang.String userName,
            short relAction, DTimestamp appTime, java.lang.String transGroup, DTrxInfo trxInfo)
            throws AlleviaServerException
    {
        // Unchecked exception when not logged in; the port is not reached.
        if(!loggedIn)
            throw new RuntimeException("Not logged in");

        // Plays the role needToRedo has elsewhere: true until a call completes, and tested by both
        // loops.
        boolean localRetry = true;
        // Stays null until a call succeeds; it is also null when the server or the fix returns
        // null.
        DECODelta[] ret0 = null;
        // Last failure, reported in the log line that opens the next pass.
        Exception except = null;
        // Outer loop redoes the whole transaction after a random pause; inner loop retries it immediately
        for(int redoTimes = -1; localRetry && redoTimes < ProxyFactoryAbstract.getRedoRetry(); redoTimes++)
        {
            // redoTimes is -1 only on the first pass, which therefore starts without a pause.
            if(redoTimes != -1)
            {
                // Pause in milliseconds from getRandomInteger.
                long sleepTime = getRandomInteger();
                // The text embeds the redo number counted from 1, the pause and the configured
                // redo count.
                EventLog.logException(except, this, " Please ignore this error. This transaction is redo retry " + (redoTimes + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()+")");
                try
                {
                    // The interrupt case below prints the trace and carries on with the pass.
                    Thread.sleep(sleepTime);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            // MAX_RETRY attempts per pass, starting again from 0 on every pass.
            for(int i = 0; localRetry && i < MAX_RETRY; i++)
            {
                try
                {
                    // appTime and trxInfo are fixed for the server on every attempt; the fix
                    // results are discarded.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(appTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // partKey, the strings and relAction are forwarded as given.
                    ret0 = port.applyECOFromPart(partKey, ecoName, userName, relAction, appTime, transGroup, trxInfo);
                    // Client-side fix of the returned array.
                    Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret0);
                    // Null from the server or the fix gives null; otherwise the fixed object, cast
                    // to the runtime class of the returned array.
                    ret0 = ret0 == null || o == null ? null : (DECODelta[])ret0.getClass().cast(o);
    
                    // Cleared only when the call and both fixes finished without an exception.
                    localRetry = false;
                }
                catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException ex)
                {
                    // jbossEx is the unwrapped fault info, the common AlleviaServerException; it
                    // is the exception stored, logged and thrown.
                    AlleviaServerException jbossEx = ex.getFaultInfo();
                    except = jbossEx;
                    String messageNum = jbossEx.getDError().getMessageId();
                    // A null id collapses to the empty string, so the fault falls to the final
                    // else and is thrown.
                    messageNum = messageNum == null ? "" : messageNum;
                    // Retry only for the two ids 0501 and 0502.
                    if(messageNum.equalsIgnoreCase("0501") ||messageNum.equalsIgnoreCase("0502") ) 
                    {
                        // Not yet the last attempt of the pass: log and let the loop go on.
                        if(i < MAX_RETRY - 1)
                        {
                            EventLog.logException(jbossEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                        }
                        else
                        {
                        	EventLog.logException(jbossEx, this, ". All retries have failed for this transaction..");
                            // redoTimes equal to getRedoRetry() - 1 marks the last pass; with
                            // getRedoRetry() = 2 that is redoTimes = 1, after 12 failed calls.
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw jbossEx;
                            }
                        }  
                    }
                    else
                    {
                        // Any other id is thrown on first sight, without a log entry here.
                        throw jbossEx;
                    }
                }
                catch (Exception ex){
                    except = ex;
                    String message = ex.getMessage();
                    // Upper-casing lets the upper-case literals below match messages in any case;
                    // a null message becomes empty.
                    message = message == null ? "" : message.toUpperCase();
                    // Negated test: the exception is thrown only when the message contains none of
                    // the three texts. An empty message contains none and is thrown.
                    if( (message.indexOf("DATABASE DEAD LOCK") < 0) 
                            && (message.indexOf("DATABASE TIMED OUT") < 0) 
                            && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 
                            ) {
                        throw ex;
                    } else {
                        // A matching failure before the last attempt is logged as re-executed and
                        // retried.
                        if(i < MAX_RETRY - 1) {
                        	EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        } else {
                        	EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            // Only the final pass throws; earlier passes fall through to the outer
                            // loop's pause and redo.
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw ex;
                            }
                        }
                    }
                }
            }
        }
        // The fixed array of the successful call, or null.
        return ret0;
    }
    /**
     * Void wrapper for the port's applyECOFromTemplateBom that fixes two long arrays before each
     * attempt. A null for either array is sent as an empty long array; the keys and the
     * fetchWhereUsed and includeChildrenUnits flags pass through unchanged.
     */
    public void applyECOFromTemplateBom(long partKey, long specialBomStepKey, long[] assemblyAltKeys, long[] ecoKeys, boolean fetchWhereUsed, boolean includeChildrenUnits, DTimestamp appTime, java.lang.String transGroup, DTrxInfo trxInfo)
            throws AlleviaServerException
    {
        // Login gate, ahead of any array handling.
        if(!loggedIn)
            throw new RuntimeException("Not logged in");

        // Flag cleared by the first completed call.
        boolean localRetry = true;
        // Failure carried into the next pass's redo log line.
        Exception except = null;
        // Pass -1 runs at once; later passes, up to getRedoRetry() - 1, start with a random pause.
        for(int redoTimes = -1; localRetry && redoTimes < ProxyFactoryAbstract.getRedoRetry(); redoTimes++)
        {
            if(redoTimes != -1)
            {
                // Drawn between the configured bounds; see getRandomInteger.
                long sleepTime = getRandomInteger();
                EventLog.logException(except, this, " Please ignore this error. This transaction is redo retry " + (redoTimes + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()+")");
                try
                {
                    // Sleeps before the redo; an interrupt is printed and ignored.
                    Thread.sleep(sleepTime);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            // At most MAX_RETRY immediate attempts per pass.
            for(int i = 0; localRetry && i < MAX_RETRY; i++)
            {
                try
                {
                    // The long array goes through the server-side fix and the result is kept for
                    // the call.
                    Object o3 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(assemblyAltKeys);
                    // Example: assemblyAltKeys = null, or a null fix result, gives new long[0];
                    // otherwise the fixed object is cast to the array's own class. The variable
                    // keeps the new array for later attempts.
                    assemblyAltKeys = assemblyAltKeys == null || o3 == null ? new long[0] : (long[])assemblyAltKeys.getClass().cast(o3);
                    // Same treatment for the second array.
                    Object o4 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(ecoKeys);
                    // A null ecoKeys is sent as an empty array.
                    ecoKeys = ecoKeys == null || o4 == null ? new long[0] : (long[])ecoKeys.getClass().cast(o4);
                    // The timestamp and transaction info are fixed in place; their results are
                    // discarded.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(appTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Both arrays go out in their fixed form.
                    port.applyECOFromTemplateBom(partKey, specialBomStepKey, assemblyAltKeys, ecoKeys, fetchWhereUsed, includeChildrenUnits, appTime, transGroup, trxInfo);

                    // A void call that returned counts as success.
                    localRetry = false;
                }
                catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException ex)
                {
                    // The unwrapped fault is the one logged and thrown.
                    AlleviaServerException jbossEx = ex.getFaultInfo();
                    except = jbossEx;
                    String messageNum = jbossEx.getDError().getMessageId();
                    // Null id becomes the empty string, which is not retryable.
                    messageNum = messageNum == null ? "" : messageNum;
                    // Only ids 0501 and 0502 are retried.
                    if(messageNum.equalsIgnoreCase("0501") ||messageNum.equalsIgnoreCase("0502") ) 
                    {
                        if(i < MAX_RETRY - 1)
                        {
                            EventLog.logException(jbossEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                        }
                        else
                        {
                        	EventLog.logException(jbossEx, this, ". All retries have failed for this transaction..");
                            // On the last pass the fault leaves; on earlier passes the inner loop
                            // just ends.
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw jbossEx;
                            }
                        }  
                    }
                    else
                    {
                        throw jbossEx;
                    }
                }
                catch (Exception ex){
                    except = ex;
                    String message = ex.getMessage();
                    // A null message is treated as empty and so never matches.
                    message = message == null ? "" : message.toUpperCase();
                    // Throws when the message holds none of the three texts; otherwise the failure
                    // is retried.
                    if( (message.indexOf("DATABASE DEAD LOCK") < 0) 
                            && (message.indexOf("DATABASE TIMED OUT") < 0) 
                            && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 
                            ) {
                        throw ex;
                    } else {
                        if(i < MAX_RETRY - 1) {
                        	EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        } else {
                        	EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            // Last pass only; earlier passes go back to the outer loop.
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw ex;
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Returns the fixed DUnit from the port's cancelAllHoldReservations. Only expireTime and
     * trxInfo are fixed for the server; id, comment and transId are forwarded unchanged. With
     * getRedoRetry() = 0 there is a single pass of at most 4 calls and no pause.
     */
    public DUnit cancelAllHoldReservations(long id, DTimestamp expireTime, java.lang.String comment, short transId, DTrxInfo trxInfo)
            throws AlleviaServerException
    {
        // Unchecked exception when not logged in, before any port call.
        if(!loggedIn)
            throw new RuntimeException("Not logged in");

        // True until a call completes.
        boolean localRetry = true;
        // Result of the successful call, null until then.
        DUnit ret0 = null;
        // Exception that ended the last pass, for the redo log.
        Exception except = null;
        // Runs getRedoRetry() + 1 passes at most, the first one at redoTimes = -1 with no pause.
        for(int redoTimes = -1; localRetry && redoTimes < ProxyFactoryAbstract.getRedoRetry(); redoTimes++)
        {
            if(redoTimes != -1)
            {
                // A new pause length for each redo.
                long sleepTime = getRandomInteger();
                EventLog.logException(except, this, " Please ignore this error. This transaction is redo retry " + (redoTimes + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()+")");
                try
                {
                    // An interrupt only shortens the wait.
                    Thread.sleep(sleepTime);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            // Inner attempts, counted from 0 on each pass.
            for(int i = 0; localRetry && i < MAX_RETRY; i++)
            {
                try
                {
                    // Fixes for the server run on every attempt; their results are discarded.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(expireTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // A failed call leaves ret0 unassigned.
                    ret0 = port.cancelAllHoldReservations(id, expireTime, comment, transId, trxInfo);
                    Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret0);
                    // Null from the server or the fix gives null; otherwise the fixed unit, cast
                    // to the returned object's class.
                    ret0 = ret0 == null || o == null ? null : (DUnit)ret0.getClass().cast(o);
    
                    // Reached only after a complete call.
                    localRetry = false;
                }
                catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException ex)
                {
                    // Fault info unwrapped; it is stored, logged and thrown in place of the port's
                    // wrapper.
                    AlleviaServerException jbossEx = ex.getFaultInfo();
                    except = jbossEx;
                    String messageNum = jbossEx.getDError().getMessageId();
                    // A null id is turned into the empty string, so it is never retried.
                    messageNum = messageNum == null ? "" : messageNum;
                    // Only the two retryable ids continue the loop.
                    if(messageNum.equalsIgnoreCase("0501") ||messageNum.equalsIgnoreCase("0502") ) 
                    {
                        if(i < MAX_RETRY - 1)
                        {
                            EventLog.logException(jbossEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                        }
                        else
                        {
                        	EventLog.logException(jbossEx, this, ". All retries have failed for this transaction..");
                            // Only on the last pass is the fault thrown after the fourth failed
                            // attempt.
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw jbossEx;
                            }
                        }  
                    }
                    else
                    {
                        // Any other id leaves immediately.
                        throw jbossEx;
                    }
                }
                catch (Exception ex){
                    except = ex;
                    String message = ex.getMessage();
                    // Null message becomes empty, so it cannot match.
                    message = message == null ? "" : message.toUpperCase();
                    // Thrown at once unless one of the three texts appears in the upper-cased
                    // message.
                    if( (message.indexOf("DATABASE DEAD LOCK") < 0) 
                            && (message.indexOf("DATABASE TIMED OUT") < 0) 
                            && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 
                            ) {
                        throw ex;
                    } else {
                        if(i < MAX_RETRY - 1) {
                        	EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        } else {
                        	EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            // Earlier passes end quietly and the outer loop redoes after a pause.
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw ex;
                            }
                        }
                    }
                }
            }
        }
        // The fixed unit from the successful call, or null.
        return ret0;
    }
    /**
     * Returns the fixed DUnit from the port's cancelAllHoldReservationsAtQueue. Only expireTime
     * and trxInfo are fixed; the id, queue, reason, user and hoursAfterMidnightToReschedule values
     * are sent unchanged. With getRedoRetry() = 3 the method makes at most 16 calls with 3 pauses.
     */
    public DUnit cancelAllHoldReservationsAtQueue(long id, java.lang.String queueId, java.lang.String reason, DTimestamp expireTime, java.lang.String user, short hoursAfterMidnightToReschedule , DTrxInfo trxInfo)
            throws AlleviaServerException
    {
        // Login gate; nothing is sent without a login.
        if(!loggedIn)
            throw new RuntimeException("Not logged in");

        // Ends both loops once a call completes.
        boolean localRetry = true;
        DUnit ret0 = null;
        // Last failure, named in the next redo log line.
        Exception except = null;
        // First pass at -1 without a pause; later passes are redos.
        for(int redoTimes = -1; localRetry && redoTimes < ProxyFactoryAbstract.getRedoRetry(); redoTimes++)
        {
            if(redoTimes != -1)
            {
                // Random pause in milliseconds within the configured bounds.
                long sleepTime = getRandomInteger();
                EventLog.logException(except, this, " Please ignore this error. This transaction is redo retry " + (redoTimes + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()+")");
                try
                {
                    // Sleep before the redo; an interrupt is printed and ignored.
                    Thread.sleep(sleepTime);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            // Attempt counter for this pass, reset to 0 on every pass.
            for(int i = 0; localRetry && i < MAX_RETRY; i++)
            {
                try
                {
                    // The timestamp and transaction info are fixed on every attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(expireTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // The remote call; its exceptions are sorted by the two catch clauses below.
                    ret0 = port.cancelAllHoldReservationsAtQueue(id, queueId, reason, expireTime, user, hoursAfterMidnightToReschedule, trxInfo);
                    Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret0);
                    // A null result or fix result gives null.
                    ret0 = ret0 == null || o == null ? null : (DUnit)ret0.getClass().cast(o);
    
                    // Success ends all looping.
                    localRetry = false;
                }
                catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException ex)
                {
                    // The wrapped common exception is the one kept and thrown.
                    AlleviaServerException jbossEx = ex.getFaultInfo();
                    except = jbossEx;
                    String messageNum = jbossEx.getDError().getMessageId();
                    // Missing ids count as empty and are not retried.
                    messageNum = messageNum == null ? "" : messageNum;
                    // Retry only for 0501 and 0502.
                    if(messageNum.equalsIgnoreCase("0501") ||messageNum.equalsIgnoreCase("0502") ) 
                    {
                        if(i < MAX_RETRY - 1)
                        {
                            // The log text counts the attempt from 1.
                            EventLog.logException(jbossEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                        }
                        else
                        {
                        	EventLog.logException(jbossEx, this, ". All retries have failed for this transaction..");
                            // The fault leaves only on the last pass.
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw jbossEx;
                            }
                        }  
                    }
                    else
                    {
                        // Non-retryable fault: thrown without retry.
                        throw jbossEx;
                    }
                }
                catch (Exception ex){
                    except = ex;
                    String message = ex.getMessage();
                    // Null message becomes empty and therefore never matches.
                    message = message == null ? "" : message.toUpperCase();
                    // Negated test: throw when none of the three texts appears.
                    if( (message.indexOf("DATABASE DEAD LOCK") < 0) 
                            && (message.indexOf("DATABASE TIMED OUT") < 0) 
                            && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 
                            ) {
                        throw ex;
                    } else {
                        if(i < MAX_RETRY - 1) {
                        	EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        } else {
                        	EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            // Last pass throws; earlier passes go on to the redo.
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw ex;
                            }
                        }
                    }
                }
            }
        }
        // Fixed unit or null.
        return ret0;
    }
    /**
     * Returns the fixed DUnit from the port's cancelAllHoldReservationsAtQueueWithRouteKey; it
     * differs from the queue variant only in passing routeId, a long, in place of the queue id
     * string. The retry rules are the same.
     */
    public DUnit cancelAllHoldReservationsAtQueueWithRouteKey(long id, long routeId, java.lang.String reason, DTimestamp expireTime, java.lang.String user, short hoursAfterMidnightToReschedule , DTrxInfo trxInfo)
            throws AlleviaServerException
    {
        // Refuses to run without a login.
        if(!loggedIn)
            throw new RuntimeException("Not logged in");

        // Cleared by a completed call.
        boolean localRetry = true;
        DUnit ret0 = null;
        // Last failure, for the redo log line.
        Exception except = null;
        // Passes from -1 up to getRedoRetry() - 1, ended early by success.
        for(int redoTimes = -1; localRetry && redoTimes < ProxyFactoryAbstract.getRedoRetry(); redoTimes++)
        {
            if(redoTimes != -1)
            {
                // Pause drawn for this redo.
                long sleepTime = getRandomInteger();
                EventLog.logException(except, this, " Please ignore this error. This transaction is redo retry " + (redoTimes + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()+")");
                try
                {
                    // Interrupt only cuts the pause short.
                    Thread.sleep(sleepTime);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            // Up to MAX_RETRY attempts per pass.
            for(int i = 0; localRetry && i < MAX_RETRY; i++)
            {
                try
                {
                    // expireTime and trxInfo are fixed for the server; the fix results are not
                    // used.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(expireTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // The route id and the other scalars go out as given.
                    ret0 = port.cancelAllHoldReservationsAtQueueWithRouteKey(id, routeId, reason, expireTime, user, hoursAfterMidnightToReschedule, trxInfo);
                    Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret0);
                    // Null result or null fix result gives null.
                    ret0 = ret0 == null || o == null ? null : (DUnit)ret0.getClass().cast(o);
    
                    // Success stops both loops.
                    localRetry = false;
                }
                catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException ex)
                {
                    // The unwrapped fault is what callers see.
                    AlleviaServerException jbossEx = ex.getFaultInfo();
                    except = jbossEx;
                    String messageNum = jbossEx.getDError().getMessageId();
                    // Null id counts as empty and is not retryable.
                    messageNum = messageNum == null ? "" : messageNum;
                    // Only the two retryable ids continue.
                    if(messageNum.equalsIgnoreCase("0501") ||messageNum.equalsIgnoreCase("0502") ) 
                    {
                        if(i < MAX_RETRY - 1)
                        {
                            EventLog.logException(jbossEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                        }
                        else
                        {
                        	EventLog.logException(jbossEx, this, ". All retries have failed for this transaction..");
                            // Throw only after the last attempt of the last pass.
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw jbossEx;
                            }
                        }  
                    }
                    else
                    {
                        // Other ids are thrown at once.
                        throw jbossEx;
                    }
                }
                catch (Exception ex){
                    except = ex;
                    String message = ex.getMessage();
                    // A null message cannot match the texts.
                    message = message == null ? "" : message.toUpperCase();
                    // Throw at once unless one of the three texts appears.
                    if( (message.indexOf("DATABASE DEAD LOCK") < 0) 
                            && (message.indexOf("DATABASE TIMED OUT") < 0) 
                            && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 
                            ) {
                        throw ex;
                    } else {
                        if(i < MAX_RETRY - 1) {
                        	EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        } else {
                        	EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            // Last pass only; earlier passes redo after a pause.
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw ex;
                            }
                        }
                    }
                }
            }
        }
        // Fixed unit or null.
        return ret0;
    }
    /**
     * Returns the fixed DUnit array from the port's cancelHoldAtQueue. It fixes the holdUnitId
     * array on each attempt and keeps the fixed copy, so a null array is sent as an empty long
     * array; the result array is fixed on the way back.
     */
    public DUnit[] cancelHoldAtQueue(long[] holdUnitId, java.lang.String holdQueueId, java.lang.String reason, java.lang.String accountNum, DTimestamp expireTime, java.lang.String user, short hoursAfterMidnightToReschedule , DTrxInfo trxInfo)
            throws AlleviaServerException
    {
        // Login gate, before the array is touched.
        if(!loggedIn)
            throw new RuntimeException("Not logged in");

        // Cleared by the first completed call.
        boolean localRetry = true;
        // Array result; null until a call succeeds.
        DUnit[] ret0 = null;
        // Last failure for the redo log.
        Exception except = null;
        // At most getRedoRetry() + 1 passes; example: 1 gives two passes and 8 calls at most.
        for(int redoTimes = -1; localRetry && redoTimes < ProxyFactoryAbstract.getRedoRetry(); redoTimes++)
        {
            if(redoTimes != -1)
            {
                // A fresh pause for each redo.
                long sleepTime = getRandomInteger();
                EventLog.logException(except, this, " Please ignore this error. This transaction is redo retry " + (redoTimes + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()+")");
                try
                {
                    // An interrupt is printed and the pass proceeds.
                    Thread.sleep(sleepTime);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            // MAX_RETRY attempts per pass.
            for(int i = 0; localRetry && i < MAX_RETRY; i++)
            {
                try
                {
                    // The same variable o serves first for the argument fix and later for the
                    // result fix.
                    Object o = FixArrayWithNullElement.fixObjectArraysAttributesForServer(holdUnitId);
                    // Example: holdUnitId = null gives new long[0]; otherwise the fixed object,
                    // cast to the array's class, is used and kept for later attempts.
                    holdUnitId = holdUnitId == null || o == null ? new long[0] : (long[])holdUnitId.getClass().cast(o);
                    // Fixed in place; the return value is discarded.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(expireTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // The possibly replaced array is what the server receives.
                    ret0 = port.cancelHoldAtQueue(holdUnitId, holdQueueId, reason, accountNum, expireTime, user, hoursAfterMidnightToReschedule, trxInfo);
                    // o is reused for the client-side fix of the result array.
                    o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret0);
                    // Null from the server or the fix gives null.
                    ret0 = ret0 == null || o == null ? null : (DUnit[])ret0.getClass().cast(o);
    
                    // Success ends both loops.
                    localRetry = false;
                }
                catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException ex)
                {
                    // Unwrapped fault info is kept, logged and thrown.
                    AlleviaServerException jbossEx = ex.getFaultInfo();
                    except = jbossEx;
                    String messageNum = jbossEx.getDError().getMessageId();
                    // Null id counts as empty, which is never retryable.
                    messageNum = messageNum == null ? "" : messageNum;
                    // Only 0501 and 0502 are retried.
                    if(messageNum.equalsIgnoreCase("0501") ||messageNum.equalsIgnoreCase("0502") ) 
                    {
                        if(i < MAX_RETRY - 1)
                        {
                            EventLog.logException(jbossEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
                        }
                        else
                        {
                        	EventLog.logException(jbossEx, this, ". All retries have failed for this transaction..");
                            // Only the last pass throws after its fourth failure.
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw jbossEx;
                            }
                        }  
                    }
                    else
                    {
                        // Other ids leave at once.
                        throw jbossEx;
                    }
                }
                catch (Exception ex){
                    except = ex;
                    String message = ex.getMessage();
                    // Null message becomes empty and cannot match.
                    message = message == null ? "" : message.toUpperCase();
                    // Negated test: throw when none of the texts appears in the message.
                    if( (message.indexOf("DATABASE DEAD LOCK") < 0) 
                            && (message.indexOf("DATABASE TIMED OUT") < 0) 
                            && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 
                            ) {
                        throw ex;
                    } else {
                        if(i < MAX_RETRY - 1) {
                        	EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                        } else {
                        	EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                            // On earlier passes the outer loop takes over.
                            if(redoTimes == ProxyFactoryAbstract.getRedoRetry() - 1)
                            {
                                throw ex;
                            }
                        }
                    }
                }
            }
        }
        // Fixed array or null.
        return ret0;
    }
    /**
     * Returns the fixed DUnit array from the port's cancelHoldAtQueueWithRouteKey. holdIds is
     * fixed and kept as in cancelHoldAtQueue, so null becomes an empty long array; timestamp and
     * trxInfo are fixed in place and the other arguments pass through.
     */
    @Override
    public DUnit[]  cancelHoldAtQueueWithRouteKey(long[] holdIds,long queueId,String routeKey,
                                                  String holdReason,DTimestamp timestamp,String userId,
                                                  short logLevel,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        // Unchecked exception when not logged in.
        if (!loggedIn){
           throw new RuntimeException("Not logged in");
        }
        // Array result; null until success.
        DUnit[] retVal = null;

        // Cleared by a completed call.
        boolean retry = true;

        // Last failure, logged at the start of the next pass.
        Exception ex = null;
		// First pass at -1 with no pause; getRedoRetry() is called again at each test.
		for ( int redoTry = -1; retry && redoTry < ProxyFactoryAbstract.getRedoRetry(); redoTry ++ )
		{
			if ( redoTry != -1 )
			{
				// The private static helper, named through the class; the result is in
				// milliseconds.
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				
				// Names the previous pass's last failure and the pause about to be taken.
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoTry+1) + " times.("+time+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
				{
					// Interrupt only shortens the wait.
					Thread.sleep(time);
				}
				catch (InterruptedException e) 
				{
					// Ignore
					e.printStackTrace();
				}
			}		
	        // MAX_RETRY attempts per pass.
	        for (int i = 0; retry && i < MAX_RETRY; i++) 
	        {
	            try 
	            {
	                
	                // The fix result is kept for this array argument.
	                Object holdIds_fixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(holdIds);
	                // Both the original and the fixed array must be non-null to use the fixed one.
	                if (holdIds != null && holdIds_fixed != null)
	                {
	                    holdIds = (long[])holdIds.getClass().cast(holdIds_fixed);
	                }
	                else
	                {
	                    // A null array reaches the server as an empty one.
	                    holdIds = new long[0];
	                }
					// Fixed in place; the return value is not used.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	
	                // The possibly replaced holdIds goes to the server.
	                retVal = port.cancelHoldAtQueueWithRouteKey(holdIds,queueId,routeKey,holdReason,timestamp,userId,logLevel,trxInfo);
	                
	
	                Object retVal_fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
	                // A null result, or a null from the fix, gives null.
	                if (retVal != null && retVal_fixed != null)
	                {
	                    // Cast to the runtime class of the array the server returned.
	                    retVal = (DUnit[])retVal.getClass().cast(retVal_fixed);
	                }
	                else
	                {
	                    retVal = null;
	                }
					
					// Only reached after a call that completed.
					retry = false;
	            } 
	            catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) 
	            {
	                // The unwrapped common exception is what is stored and thrown.
	                AlleviaServerException ds = e.getFaultInfo();
	                ex = ds;
	                String msgId = ds.getDError().getMessageId();
					// Null id becomes the empty string and is then not retryable.
					if (msgId == null)	
						msgId = "";
					
					// Only 0501 and 0502 count as retryable.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						} 
						else 
						{
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// Thrown only on the last pass; earlier passes end for a redo.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw ds;
						}
					}
					else
					{
						// Any other id is thrown at once.
						throw ds;
					}
	            }
				catch (Exception e)
				{
					ex = e;
					// Holds the message text, not an id, despite the variable name.
					String msgId = e.getMessage();
					if (msgId == null)
						msgId = "";
					
					// Upper-cased after the null check, so an empty string stays empty.
					msgId = msgId.toUpperCase();
					// Any one of the three texts makes the failure retryable.
					if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 || msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						} 
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last pass only; otherwise the outer loop pauses and redoes.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw e;
						}
					}
					else
					{
						// No retryable text: thrown at once.
						throw e;
					}
				}
	        }
		}
		// Fixed array or null.
		return retVal;
    }
    /**
     * Returns the fixed DUnit from the port's changeBom; timestamp and trxInfo are fixed for the
     * server and the unit id, the two BOM strings, the user and the short value are forwarded
     * unchanged.
     */
    @Override
    public DUnit  changeBom(long unitId,String bomPluId,String bomSlotId,DTimestamp timestamp,
                                   String userId,short logLevel,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        // Login gate before any work.
        if (!loggedIn){
           throw new RuntimeException("Not logged in");
        }
        // Null until a call succeeds.
        DUnit retVal = null;

        // Ends both loops once false.
        boolean retry = true;

        // Failure that ended a pass, logged when the next pass starts.
        Exception ex = null;
		// Pass -1 runs at once; each redo up to getRedoRetry() - 1 pauses first.
		for ( int redoTry = -1; retry && redoTry < ProxyFactoryAbstract.getRedoRetry(); redoTry ++ )
		{
			if ( redoTry != -1 )
			{
				// Random pause within the configured bounds.
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoTry+1) + " times.("+time+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
				{
					// Interrupt is printed and ignored.
					Thread.sleep(time);
				}
				catch (InterruptedException e) 
				{
					// Ignore
					e.printStackTrace();
				}
			}		
	        // Attempt counter reset on every pass.
	        for (int i = 0; retry && i < MAX_RETRY; i++) 
	        {
	            try 
	            {
	                
					// Fixed in place on each attempt; results discarded.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	
	                // A failure here leaves retVal as it was.
	                retVal = port.changeBom(unitId,bomPluId,bomSlotId,timestamp,userId,logLevel,trxInfo);
	                
	
	                Object retVal_fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
	                // Both the result and its fixed form must be non-null.
	                if (retVal != null && retVal_fixed != null)
	                {
	                    retVal = (DUnit)retVal.getClass().cast(retVal_fixed);
	                }
	                else
	                {
	                    // Null from the server or the fix gives null.
	                    retVal = null;
	                }
					
					
					// Success ends the loops.
					retry = false;
	            } 
	            catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) 
	            {
	                // Unwrapped fault info is stored and, if retrying ends, thrown.
	                AlleviaServerException ds = e.getFaultInfo();
	                ex = ds;
	                String msgId = ds.getDError().getMessageId();
					// Null id becomes empty and is not retryable.
					if (msgId == null)	
						msgId = "";
					
					// Only 0501 and 0502 are retried.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						} 
						else 
						{
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// Throw only on the last pass.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw ds;
						}
					}
					else
					{
						// Other ids leave at once.
						throw ds;
					}
	            }
				catch (Exception e)
				{
					ex = e;
					// Message text, checked for the three retryable texts.
					String msgId = e.getMessage();
					if (msgId == null)
						msgId = "";
					
					// Upper-cased so the literal texts match in any case.
					msgId = msgId.toUpperCase();
					// Substring test; a match means retry.
					if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 || msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						} 
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last pass throws; earlier passes redo.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw e;
						}
					}
					else
					{
						// Non-matching messages are thrown at once.
						throw e;
					}
				}
	        }
		}
		// Fixed unit or null.
		return retVal;
    }
    /**
     * Returns the fixed DUnit from the port's changeBomFromPart. Besides the timestamp and
     * transaction info, the DBom argument is also fixed for the server in place before every
     * attempt.
     */
    @Override
    public DUnit  changeBomFromPart(long unitId,String bomPluId,String bomSlotId,DBom srcBom,
                                           DTimestamp timestamp,String userId,short logLevel,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        // Login gate.
        if (!loggedIn){
           throw new RuntimeException("Not logged in");
        }
        // Null until a call succeeds.
        DUnit retVal = null;

        // True until a complete call.
        boolean retry = true;

        // Last failure for the redo log.
        Exception ex = null;
		// First pass without a pause; redos up to getRedoRetry() - 1.
		for ( int redoTry = -1; retry && redoTry < ProxyFactoryAbstract.getRedoRetry(); redoTry ++ )
		{
			if ( redoTry != -1 )
			{
				// Pause drawn for each redo.
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoTry+1) + " times.("+time+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
				{
					// An interrupt only shortens the pause.
					Thread.sleep(time);
				}
				catch (InterruptedException e) 
				{
					// Ignore
					e.printStackTrace();
				}
			}		
	        // Up to MAX_RETRY attempts per pass.
	        for (int i = 0; retry && i < MAX_RETRY; i++) 
	        {
	            try 
	            {
	                
					// The DBom is fixed in place on every attempt; its fix result is discarded, as
					// for the timestamp and transaction info.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(srcBom);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	
	                // The unit id and BOM strings are forwarded unchanged.
	                retVal = port.changeBomFromPart(unitId,bomPluId,bomSlotId,srcBom,timestamp,userId,logLevel,trxInfo);
	                
	
	                Object retVal_fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
	                // A null result or null fix gives null.
	                if (retVal != null && retVal_fixed != null)
	                {
	                    retVal = (DUnit)retVal.getClass().cast(retVal_fixed);
	                }
	                else
	                {
	                    retVal = null;
	                }
					
					
					// Success ends both loops.
					retry = false;
	            } 
	            catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) 
	            {
	                // The wrapped common exception is the one logged and thrown.
	                AlleviaServerException ds = e.getFaultInfo();
	                ex = ds;
	                String msgId = ds.getDError().getMessageId();
					// A null id counts as empty and is not retried.
					if (msgId == null)	
						msgId = "";
					
					// Only 0501 and 0502 are retryable.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						} 
						else 
						{
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// Thrown only on the last pass.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw ds;
						}
					}
					else
					{
						// Non-retryable ids are thrown at once.
						throw ds;
					}
	            }
				catch (Exception e)
				{
					ex = e;
					// Message text; null becomes empty and never matches.
					String msgId = e.getMessage();
					if (msgId == null)
						msgId = "";
					
					// Upper-casing makes the match case-insensitive.
					msgId = msgId.toUpperCase();
					// Any one of the three texts keeps the retry going.
					if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 || msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						} 
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last pass only; otherwise redo after a pause.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw e;
						}
					}
					else
					{
						// Thrown at once without a matching text.
						throw e;
					}
				}
	        }
		}
		// Fixed unit or null.
		return retVal;

    }
    /**
     * Returns the fixed DUnit from the port's changeExpirationTime. Both timestamp arguments,
     * bestUseByTime and expirationTime, are fixed for the server along with trxInfo on every
     * attempt.
     */
    @Override
    public DUnit  changeExpirationTime(long unitId,DTimestamp bestUseByTime,
                                              DTimestamp expirationTime,String reasonCode,
                                              short logLevel,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        // Login gate.
        if (!loggedIn){
           throw new RuntimeException("Not logged in");
        }
        // Null until a call succeeds.
        DUnit retVal = null;

        // Ends both loops when false.
        boolean retry = true;

        // Failure carried to the next pass's log line.
        Exception ex = null;
		// Pass -1 is immediate; later passes pause first.
		for ( int redoTry = -1; retry && redoTry < ProxyFactoryAbstract.getRedoRetry(); redoTry ++ )
		{
			if ( redoTry != -1 )
			{
				// Random pause within the configured bounds.
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoTry+1) + " times.("+time+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
				{
					// Sleep; an interrupt is printed and ignored.
					Thread.sleep(time);
				}
				catch (InterruptedException e) 
				{
					// Ignore
					e.printStackTrace();
				}
			}		
	        // Attempts per pass, reset to 0 each pass.
	        for (int i = 0; retry && i < MAX_RETRY; i++) 
	        {
	            try 
	            {
	                
					// Both timestamps are fixed in place; the fix results are not used.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(bestUseByTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(expirationTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	
	                // The remote call with the fixed timestamps.
	                retVal = port.changeExpirationTime(unitId,bestUseByTime,expirationTime,reasonCode,logLevel,trxInfo);
	                
	
	                Object retVal_fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
	                // Null result or null fix gives null.
	                if (retVal != null && retVal_fixed != null)
	                {
	                    retVal = (DUnit)retVal.getClass().cast(retVal_fixed);
	                }
	                else
	                {
	                    retVal = null;
	                }
					
					
					// Reached after a complete call only.
					retry = false;
	            } 
	            catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) 
	            {
	                // Unwrapped fault info is kept and thrown when retries end.
	                AlleviaServerException ds = e.getFaultInfo();
	                ex = ds;
	                String msgId = ds.getDError().getMessageId();
					// Null id counts as empty, not retryable.
					if (msgId == null)	
						msgId = "";
					
					// Only 0501 and 0502 continue the retry.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						} 
						else 
						{
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// Last pass throws; earlier ones end for a redo.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw ds;
						}
					}
					else
					{
						// Other ids are thrown at once.
						throw ds;
					}
	            }
				catch (Exception e)
				{
					ex = e;
					// Message text; null becomes empty.
					String msgId = e.getMessage();
					if (msgId == null)
						msgId = "";
					
					// Upper-casing makes the texts match in any case.
					msgId = msgId.toUpperCase();
					// A match on any text means retry.
					if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 || msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						} 
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw e;
						}
					}
					else
					{
						// No match: thrown at once.
						throw e;
					}
				}
	        }
		}
		// Fixed unit or null.
		return retVal;
    }
    /**
     * Returns the fixed DUnit from the port's changeLot; transactionTime and trxInfo are fixed for
     * the server, the unit and target lot ids and the strings pass unchanged. With getRedoRetry()
     * = 2 a steady retryable failure costs 12 calls and 2 pauses before it is thrown.
     */
    @Override
    public DUnit  changeLot(long unitId,long targetLotId,DTimestamp transactionTime,
                                   String reasonCode,short logLevel,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        // Login gate.
        if (!loggedIn){
           throw new RuntimeException("Not logged in");
        }
        // Null until a call succeeds.
        DUnit retVal = null;

        // True until a complete call.
        boolean retry = true;

        // Last failure for the redo log.
        Exception ex = null;
		// Passes from -1 up to getRedoRetry() - 1.
		for ( int redoTry = -1; retry && redoTry < ProxyFactoryAbstract.getRedoRetry(); redoTry ++ )
		{
			if ( redoTry != -1 )
			{
				// Pause for this redo.
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoTry+1) + " times.("+time+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
				{
					// Interrupt only cuts the wait short.
					Thread.sleep(time);
				}
				catch (InterruptedException e) 
				{
					// Ignore
					e.printStackTrace();
				}
			}		
	        // MAX_RETRY attempts per pass.
	        for (int i = 0; retry && i < MAX_RETRY; i++) 
	        {
	            try 
	            {
	                
					// Fixed in place on each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	
	                // Remote call with the fixed arguments.
	                retVal = port.changeLot(unitId,targetLotId,transactionTime,reasonCode,logLevel,trxInfo);
	                
	
	                Object retVal_fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
	                // Null result or null fix gives null.
	                if (retVal != null && retVal_fixed != null)
	                {
	                    retVal = (DUnit)retVal.getClass().cast(retVal_fixed);
	                }
	                else
	                {
	                    retVal = null;
	                }
					
					
					// Success ends both loops.
					retry = false;
	            } 
	            catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) 
	            {
	                // The wrapped exception is unwrapped and kept.
	                AlleviaServerException ds = e.getFaultInfo();
	                ex = ds;
	                String msgId = ds.getDError().getMessageId();
					// Null id becomes empty, not retryable.
					if (msgId == null)	
						msgId = "";
					
					// Only the two retryable ids continue.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						} 
						else 
						{
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// Throw only on the last pass.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw ds;
						}
					}
					else
					{
						// Other ids are thrown at once.
						throw ds;
					}
	            }
				catch (Exception e)
				{
					ex = e;
					// Message text; a null one never matches.
					String msgId = e.getMessage();
					if (msgId == null)
						msgId = "";
					
					// Upper-cased for a case-insensitive match.
					msgId = msgId.toUpperCase();
					// Retry when any of the three texts appears.
					if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 || msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						} 
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw e;
						}
					}
					else
					{
						// No matching text: thrown at once.
						throw e;
					}
				}
	        }
		}
		// Fixed unit or null.
		return retVal;


    }
    /**
     * Returns the fixed DUnit from the port's changeOnHandStatus; the short status is forwarded as
     * given and only transactionTime and trxInfo are fixed for the server.
     */
    @Override
    public DUnit  changeOnHandStatus(long unitId,short status,DTimestamp transactionTime,
                                       String reasonCode,short logLevel,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        // Login gate.
        if (!loggedIn){
           throw new RuntimeException("Not logged in");
        }
        // Null until a call succeeds.
        DUnit retVal = null;

        // Ends both loops when false.
        boolean retry = true;

        // Failure carried to the next redo log line.
        Exception ex = null;
		// First pass immediate, redos after a pause.
		for ( int redoTry = -1; retry && redoTry < ProxyFactoryAbstract.getRedoRetry(); redoTry ++ )
		{
			if ( redoTry != -1 )
			{
				// Random pause within bounds.
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoTry+1) + " times.("+time+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
				{
					// Interrupt is printed and ignored.
					Thread.sleep(time);
				}
				catch (InterruptedException e) 
				{
					// Ignore
					e.printStackTrace();
				}
			}		
	        // Attempts per pass.
	        for (int i = 0; retry && i < MAX_RETRY; i++) 
	        {
	            try 
	            {
	                
					// Fixed in place; results discarded.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	
	                // The remote call.
	                retVal = port.changeOnHandStatus(unitId,status,transactionTime,reasonCode,logLevel,trxInfo);
	                
	
	                Object retVal_fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
	                // Null result or null fix gives null.
	                if (retVal != null && retVal_fixed != null)
	                {
	                    retVal = (DUnit)retVal.getClass().cast(retVal_fixed);
	                }
	                else
	                {
	                    retVal = null;
	                }
					
					
					// Success ends both loops.
					retry = false;
	            } 
	            catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) 
	            {
	                // Unwrapped fault info is kept and may be thrown.
	                AlleviaServerException ds = e.getFaultInfo();
	                ex = ds;
	                String msgId = ds.getDError().getMessageId();
					// Null id counts as empty.
					if (msgId == null)	
						msgId = "";
					
					// Only 0501 and 0502 are retryable.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						} 
						else 
						{
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// Throw only on the last pass.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw ds;
						}
					}
					else
					{
						// Other ids leave at once.
						throw ds;
					}
	            }
				catch (Exception e)
				{
					ex = e;
					// Message text; null never matches.
					String msgId = e.getMessage();
					if (msgId == null)
						msgId = "";
					
					// Upper-casing for a case-insensitive test.
					msgId = msgId.toUpperCase();
					// Any text match keeps retrying.
					if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 || msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						} 
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw e;
						}
					}
					else
					{
						// No match: thrown at once.
						throw e;
					}
				}
	        }
		}
		// Fixed unit or null.
		return retVal;
    }
    /**
     * Returns the fixed DUnit from the port's changePart; the part code and revision, reason and
     * officeId are forwarded unchanged, and timestamp and trxInfo are fixed for the server before
     * each attempt. The same two-loop retry rules apply.
     */
    public DUnit changePart(long unitKey, String newPartCode, String newPartRevision, DTimestamp timestamp, String reason, short officeId, DTrxInfo trxInfo) throws AlleviaServerException {
        // Login gate, before any port access.
        if (!loggedIn) {
          throw new RuntimeException("Not logged in");
        }
        // Named redo here; it is cleared by a complete call and ends both loops.
        boolean redo = true;
        // Null until a call succeeds.
        DUnit result = null;
        // Exception that ended the last pass, logged when the next one starts.
        Exception prevException = null;
        // g counts passes from -1; with getRedoRetry() = 1 the passes are -1 and 0.
        for (int g = -1; (redo && (g < ProxyFactoryAbstract.getRedoRetry())); g++) {
          if (g != -1) { //if there is more redo
            // Pause in milliseconds between the configured bounds.
            long waitTime = getRandomInteger();
            // Log text counts the redo from 1 and shows the pause and configured redo count.
            EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (g + 1) + " times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
            try {
              // The interrupt is printed and the pass proceeds.
              Thread.sleep(waitTime);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
          // MAX_RETRY attempts per pass.
          for (int i = 0; (redo && (i < MAX_RETRY)); i++) {
        	  try{
        		//fix nullElementArray in Server
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                // The transaction info is fixed in place, like the timestamp above; results are
                // discarded.
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
              
	              // A failure here leaves result unassigned.
	              result = this.port.changePart(unitKey, newPartCode, newPartRevision, timestamp, reason, officeId, trxInfo);
	              
	              //fix nullElementArray in Client
	  			  Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
	  			  // Null from the server or the fix gives null; otherwise the fixed unit cast to
	  			  // the returned class.
	  			  result = result!=null && o!=null ? (DUnit)result.getClass().cast(o): null;
	              
	              // Only a complete call clears the flag.
	              redo = false;
        	  }
              catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException fault) {
            	// The web-service fault wraps the common AlleviaServerException. The unwrapped
            	// exception is the one that is logged and thrown. This catch must stay ahead of
            	// the Exception catch, or faults would be sorted by message text instead.
            	AlleviaServerException e = fault.getFaultInfo();
                // Stored for the next pass's redo log line.
                prevException = e;
                // The server's message id decides whether to retry.
                String msgId = (e).getDError().getMessageId();
                // A null id is treated as empty, which is not retryable.
                if (msgId == null) {
                  msgId = "";
                }
                // Only 0501 and 0502 continue.
                if ((msgId.equalsIgnoreCase("0501")) || (msgId.equalsIgnoreCase("0502"))) {
                  // Attempts 0 to 2 log and retry; the fourth goes to the else branch.
                  if (i < MAX_RETRY - 1)
                    EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                  else {
                	EventLog.logException(e, this, ". All retries have failed for this transaction..");
                	 // With getRedoRetry() = 1 this is g = 0, the second and last pass.
                	 if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                         throw e;
                     }
                  }
                } else {
                  // Other ids are thrown at once.
                  throw e;
                }
              } catch (Exception ex) {
                // Kept for the redo log line.
                prevException = ex;
                // Message text; null becomes empty below.
                String errMessage = ex.getMessage();
                if (errMessage == null) {
                  errMessage = "";
                } else {
                  // Upper-cased so the upper-case texts match in any case.
                  errMessage = errMessage.toUpperCase();
                }
                // Any one of the three texts marks the failure as retryable.
                if ((errMessage.indexOf("DATABASE DEAD LOCK") >= 0) || (errMessage.indexOf("DATABASE TIMED OUT") >= 0) ||(errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) ) 
                {
                  // Before the last attempt: log and retry.
                  if (i < MAX_RETRY - 1)
                	  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                  else {
                	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                	  // Last pass only; earlier passes go back to the outer loop.
                	  if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                          throw ex;
                      }
                  }
                } else {
                  // No retryable text: thrown at once.
                  throw ex;
                }
              }
            }
        }
        // Fixed unit or null.
        return result; 
    }
    /**
     * Returns the fixed DUnit from the port's changePartOnly; it mirrors changePart line for line
     * and differs only in the port method called.
     */
    public DUnit changePartOnly(long unitKey, String newPartCode, String newPartRevision, DTimestamp timestamp, String reason, short officeId, DTrxInfo trxInfo) throws AlleviaServerException{ 
        // Login gate.
        if (!loggedIn) {
          throw new RuntimeException("Not logged in");
        }
        // Cleared by a complete call.
        boolean redo = true;
        // Null until success.
        DUnit result = null;
        // Last failure for the redo log.
        Exception prevException = null;
        // Passes -1 to getRedoRetry() - 1, ended early by success.
        for (int g = -1; (redo && (g < ProxyFactoryAbstract.getRedoRetry())); g++) {
          if (g != -1) { //if there is more redo
            // Random pause within the configured bounds.
            long waitTime = getRandomInteger();
            EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (g + 1) + " times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
            try {
              // Interrupt only shortens the pause.
              Thread.sleep(waitTime);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        	
          // Up to MAX_RETRY attempts per pass.
          for (int i = 0; (redo && (i < MAX_RETRY)); i++) {
        	  try{
        		//fix nullElementArray in Server
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                // Fixed in place; fix results discarded.
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
              
	              // The remote call.
	              result = this.port.changePartOnly(unitKey, newPartCode, newPartRevision, timestamp, reason, officeId, trxInfo);
	              
	              //fix nullElementArray in Client
	  			  Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
	  			  // Null result or fix gives null.
	  			  result = result!=null && o!=null ? (DUnit)result.getClass().cast(o): null;
	              
	              // Success ends both loops.
	              redo = false;
        	  }
              catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException fault) {
            	// The wrapped common exception is what callers receive.
            	AlleviaServerException e = fault.getFaultInfo();
                prevException = e;
                String msgId = (e).getDError().getMessageId();
                // Null id becomes empty and is not retried.
                if (msgId == null) {
                  msgId = "";
                }
                // Only the two retryable ids continue.
                if ((msgId.equalsIgnoreCase("0501")) || (msgId.equalsIgnoreCase("0502"))) {
                  if (i < MAX_RETRY - 1)
                    EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                  else {
                	EventLog.logException(e, this, ". All retries have failed for this transaction..");
                	 // Last pass throws.
                	 if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                         throw e;
                     }
                  }
                } else {
                  // Other ids are thrown at once.
                  throw e;
                }
              } catch (Exception ex) {
                prevException = ex;
                String errMessage = ex.getMessage();
                // Null message becomes empty, matching nothing.
                if (errMessage == null) {
                  errMessage = "";
                } else {
                  errMessage = errMessage.toUpperCase();
                }
                // Any text match means retry.
                if ((errMessage.indexOf("DATABASE DEAD LOCK") >= 0) || (errMessage.indexOf("DATABASE TIMED OUT") >= 0) ||(errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) ) 
                {
                  if (i < MAX_RETRY - 1)
                	  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                  else {
                	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                	  // Last pass throws; earlier passes redo.
                	  if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                          throw ex;
                      }
                  }
                } else {
                  // No match: thrown at once.
                  throw ex;
                }
              }
            }
        }
        // Fixed unit or null.
        return result; 
    }
    /**
     * Returns the fixed DUnit from the port's changePriority; the int priority is forwarded as
     * given, and only timestamp and trxInfo are fixed for the server.
     */
    public DUnit changePriority(long unitKey, int unitPriority, DTimestamp timestamp, String reason, short officeId, DTrxInfo trxInfo) throws AlleviaServerException{ 
        // Login gate.
        if (!loggedIn) {
          throw new RuntimeException("Not logged in");
        }
        // True until a complete call.
        boolean redo = true;
        // Null until success.
        DUnit result = null;
        // Failure for the next redo log line.
        Exception prevException = null;
        // First pass immediate; later passes pause first.
        for (int g = -1; (redo && (g < ProxyFactoryAbstract.getRedoRetry())); g++) {
          if (g != -1) { //if there is more redo
            // Pause drawn for this redo.
            long waitTime = getRandomInteger();
            EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (g + 1) + " times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
            try {
              // Interrupt is printed and ignored.
              Thread.sleep(waitTime);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        	
          // Attempt counter, reset each pass.
          for (int i = 0; (redo && (i < MAX_RETRY)); i++) {
        	  try{
        		//fix nullElementArray in Server
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                // Fixed in place; results discarded.
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
              
	              // The remote call.
	              result = this.port.changePriority(unitKey, unitPriority, timestamp, reason, officeId, trxInfo);
	              
	              //fix nullElementArray in Client
	  			  Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
	  			  // Null result or fix gives null.
	  			  result = result!=null && o!=null ? (DUnit)result.getClass().cast(o): null;
	              
	              // Success ends both loops.
	              redo = false;
        	  }
              catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException fault) {
            	// Unwrapped fault info is kept and thrown when retries end.
            	AlleviaServerException e = fault.getFaultInfo();
                prevException = e;
                String msgId = (e).getDError().getMessageId();
                // Null id counts as empty.
                if (msgId == null) {
                  msgId = "";
                }
                // Only 0501 and 0502 are retried.
                if ((msgId.equalsIgnoreCase("0501")) || (msgId.equalsIgnoreCase("0502"))) {
                  if (i < MAX_RETRY - 1)
                    EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                  else {
                	EventLog.logException(e, this, ". All retries have failed for this transaction..");
                	 // Throw only on the last pass.
                	 if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                         throw e;
                     }
                  }
                } else {
                  // Other ids are thrown at once.
                  throw e;
                }
              } catch (Exception ex) {
                prevException = ex;
                String errMessage = ex.getMessage();
                // Null message never matches.
                if (errMessage == null) {
                  errMessage = "";
                } else {
                  errMessage = errMessage.toUpperCase();
                }
                // Retry on any of the three texts.
                if ((errMessage.indexOf("DATABASE DEAD LOCK") >= 0) || (errMessage.indexOf("DATABASE TIMED OUT") >= 0) ||(errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) ) 
                {
                  if (i < MAX_RETRY - 1)
                	  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                  else {
                	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                	  // Last pass throws.
                	  if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                          throw ex;
                      }
                  }
                } else {
                  // No match: thrown at once.
                  throw ex;
                }
              }
            }
        }
        // Fixed unit or null.
        return result; 
    }
    /**
     * Returns the fixed DUnit from the port's changeProductionLine; the line code, reason and
     * officeId go out unchanged and timestamp and trxInfo are fixed in place.
     */
    public DUnit changeProductionLine(long unitKey, String productionLineCode, DTimestamp timestamp, String reason, short officeId, DTrxInfo trxInfo) throws AlleviaServerException{ 
        // Login gate.
        if (!loggedIn) {
          throw new RuntimeException("Not logged in");
        }
        // Ends both loops when false.
        boolean redo = true;
        // Null until success.
        DUnit result = null;
        // Last failure for the redo log.
        Exception prevException = null;
        // Passes from -1 to getRedoRetry() - 1.
        for (int g = -1; (redo && (g < ProxyFactoryAbstract.getRedoRetry())); g++) {
          if (g != -1) { //if there is more redo
            // Random pause per redo.
            long waitTime = getRandomInteger();
            EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (g + 1) + " times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
            try {
              // Interrupt only shortens the wait.
              Thread.sleep(waitTime);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        	
          // Up to MAX_RETRY attempts.
          for (int i = 0; (redo && (i < MAX_RETRY)); i++) {
        	  try{
        		//fix nullElementArray in Server
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                // Fixed in place; results discarded.
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
              
	              // The remote call.
	              result = this.port.changeProductionLine(unitKey, productionLineCode, timestamp, reason, officeId, trxInfo);
	              
	              //fix nullElementArray in Client
	  			  Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
	  			  // Null result or fix gives null.
	  			  result = result!=null && o!=null ? (DUnit)result.getClass().cast(o): null;
	              
	              // Success ends the loops.
	              redo = false;
        	  }
              catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException fault) {
            	// The unwrapped exception is what is thrown.
            	AlleviaServerException e = fault.getFaultInfo();
                prevException = e;
                String msgId = (e).getDError().getMessageId();
                // Null id counts as empty.
                if (msgId == null) {
                  msgId = "";
                }
                // Only the two retryable ids continue.
                if ((msgId.equalsIgnoreCase("0501")) || (msgId.equalsIgnoreCase("0502"))) {
                  if (i < MAX_RETRY - 1)
                    EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                  else {
                	EventLog.logException(e, this, ". All retries have failed for this transaction..");
                	 // Last pass throws.
                	 if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                         throw e;
                     }
                  }
                } else {
                  // Other ids are thrown at once.
                  throw e;
                }
              } catch (Exception ex) {
                prevException = ex;
                String errMessage = ex.getMessage();
                // Null message never matches.
                if (errMessage == null) {
                  errMessage = "";
                } else {
                  errMessage = errMessage.toUpperCase();
                }
                // Retry on any of the three texts.
                if ((errMessage.indexOf("DATABASE DEAD LOCK") >= 0) || (errMessage.indexOf("DATABASE TIMED OUT") >= 0) ||(errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) ) 
                {
                  if (i < MAX_RETRY - 1)
                	  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                  else {
                	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                	  // Last pass throws; earlier passes redo.
                	  if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                          throw ex;
                      }
                  }
                } else {
                  // No match: thrown at once.
                  throw ex;
                }
              }
            }
        }
        // Fixed unit or null.
        return result; 
    }
    /**
     * Returns the fixed DUnit from the port's changeRoute; routeCode and the newRoute flag are
     * forwarded unchanged, timestamp and trxInfo are fixed for the server.
     */
    public DUnit changeRoute(long unitKey, String routeCode, boolean newRoute, DTimestamp timestamp, String reason, short officeId, DTrxInfo trxInfo) throws AlleviaServerException{ 
        // Login gate.
        if (!loggedIn) {
          throw new RuntimeException("Not logged in");
        }
        // Cleared by a complete call.
        boolean redo = true;
        // Null until success.
        DUnit result = null;
        // Failure for the next redo log line.
        Exception prevException = null;
        // First pass immediate; redos after a pause.
        for (int g = -1; (redo && (g < ProxyFactoryAbstract.getRedoRetry())); g++) {
          if (g != -1) { //if there is more redo
            // Random pause within bounds.
            long waitTime = getRandomInteger();
            EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (g + 1) + " times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
            try {
              // Interrupt is printed and ignored.
              Thread.sleep(waitTime);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        	
          // Attempts per pass.
          for (int i = 0; (redo && (i < MAX_RETRY)); i++) {
        	  try{
        		//fix nullElementArray in Server
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                // Fixed in place; results discarded.
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
              
	              // The remote call.
	              result = this.port.changeRoute(unitKey, routeCode, newRoute, timestamp, reason, officeId, trxInfo);
	              
	              //fix nullElementArray in Client
	  			  Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
	  			  // Null result or fix gives null.
	  			  result = result!=null && o!=null ? (DUnit)result.getClass().cast(o): null;
	              
	              // Success ends both loops.
	              redo = false;
        	  }
              catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException fault) {
            	// Unwrapped fault info is stored and may be thrown.
            	AlleviaServerException e = fault.getFaultInfo();
                prevException = e;
                String msgId = (e).getDError().getMessageId();
                // Null id counts as empty.
                if (msgId == null) {
                  msgId = "";
                }
                // Only 0501 and 0502 are retried.
                if ((msgId.equalsIgnoreCase("0501")) || (msgId.equalsIgnoreCase("0502"))) {
                  if (i < MAX_RETRY - 1)
                    EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                  else {
                	EventLog.logException(e, this, ". All retries have failed for this transaction..");
                	 // Last pass throws.
                	 if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                         throw e;
                     }
                  }
                } else {
                  // Other ids are thrown at once.
                  throw e;
                }
              } catch (Exception ex) {
                prevException = ex;
                String errMessage = ex.getMessage();
                // Null message never matches.
                if (errMessage == null) {
                  errMessage = "";
                } else {
                  errMessage = errMessage.toUpperCase();
                }
                // Retry on any of the three texts.
                if ((errMessage.indexOf("DATABASE DEAD LOCK") >= 0) || (errMessage.indexOf("DATABASE TIMED OUT") >= 0) ||(errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) ) 
                {
                  if (i < MAX_RETRY - 1)
                	  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                  else {
                	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                	  // Last pass throws.
                	  if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                          throw ex;
                      }
                  }
                } else {
                  // No match: thrown at once.
                  throw ex;
                }
              }
            }
        }
        // Fixed unit or null.
        return result; 
    }
    /**
     * Returns the fixed DUnit from the port's changeRouteWithRouteKey; it matches changeRoute
     * except that the route is given as a long key instead of a code.
     */
    public DUnit changeRouteWithRouteKey(long unitKey, long routeKey, boolean newRoute, DTimestamp timestamp, String reason, short officeId, DTrxInfo trxInfo) throws AlleviaServerException{ 
        // Login gate.
        if (!loggedIn) {
          throw new RuntimeException("Not logged in");
        }
        // True until a complete call.
        boolean redo = true;
        // Null until success.
        DUnit result = null;
        // Last failure for the redo log.
        Exception prevException = null;
        // Passes -1 to getRedoRetry() - 1.
        for (int g = -1; (redo && (g < ProxyFactoryAbstract.getRedoRetry())); g++) {
          if (g != -1) { //if there is more redo
            // Pause drawn per redo.
            long waitTime = getRandomInteger();
            EventLog.logException(prevException, this, " Please ignore this error. This transaction is redo retry " + (g + 1) + " times.("+waitTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
            try {
              // Interrupt only shortens the pause.
              Thread.sleep(waitTime);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        	
          // Up to MAX_RETRY attempts per pass.
          for (int i = 0; (redo && (i < MAX_RETRY)); i++) {
        	  try{
        		//fix nullElementArray in Server
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                // Fixed in place; results discarded.
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
              
	              // The remote call.
	              result = this.port.changeRouteWithRouteKey(unitKey, routeKey, newRoute, timestamp, reason, officeId, trxInfo);
	              
	              //fix nullElementArray in Client
	  			  Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
	  			  // Null result or fix gives null.
	  			  result = result!=null && o!=null ? (DUnit)result.getClass().cast(o): null;
	              
	              // Success ends both loops.
	              redo = false;
        	  }
              catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException fault) {
            	// Unwrapped fault info is what callers see.
            	AlleviaServerException e = fault.getFaultInfo();
                prevException = e;
                String msgId = (e).getDError().getMessageId();
                // Null id counts as empty.
                if (msgId == null) {
                  msgId = "";
                }
                // Only the two retryable ids continue.
                if ((msgId.equalsIgnoreCase("0501")) || (msgId.equalsIgnoreCase("0502"))) {
                  if (i < MAX_RETRY - 1)
                    EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                  else {
                	EventLog.logException(e, this, ". All retries have failed for this transaction..");
                	 // Last pass throws.
                	 if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                         throw e;
                     }
                  }
                } else {
                  // Other ids are thrown at once.
                  throw e;
                }
              } catch (Exception ex) {
                prevException = ex;
                String errMessage = ex.getMessage();
                // Null message never matches.
                if (errMessage == null) {
                  errMessage = "";
                } else {
                  errMessage = errMessage.toUpperCase();
                }
                // Retry on any of the three texts.
                if ((errMessage.indexOf("DATABASE DEAD LOCK") >= 0) || (errMessage.indexOf("DATABASE TIMED OUT") >= 0) ||(errMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) ) 
                {
                  if (i < MAX_RETRY - 1)
                	  EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                  else {
                	  EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                	  // Last pass throws; earlier passes redo.
                	  if (g == ProxyFactoryAbstract.getRedoRetry() - 1) {
                          throw ex;
                      }
                  }
                } else {
                  // No match: thrown at once.
                  throw ex;
                }
              }
            }
        }
        // Fixed unit or null.
        return result; 
    }
    /**
     * Error handling:a. Check internal/external error b. Check if retry is needed
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DUnit changeSerialNumber(long unitKey,
        java.lang.String serialNumber, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
        java.lang.String newSerialNumber, short profileNumber,
        com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
        throws com.allevia.plantops.common.exceptions.AlleviaServerException {

        // Returns the fixed DUnit from the port's changeSerialNumber. Here i counts redo passes
        // and j counts attempts, the reverse of most other methods; the rules are unchanged. Only
        // timestamp and trxInfo are fixed for the server, the serial numbers and profileNumber
        // pass through.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Null until a call succeeds.
        com.allevia.plantops.common.dataobjects.DUnit result = null;
        // Cleared by a complete call, ending both loops.
        boolean redo = true;

        // the redo loop
        Exception ex = null;
        // Runs getRedoRetry() + 1 passes at most, the first at i = -1.
        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            // interval before retry
            if (i != -1) {
                // Pause in milliseconds from getRandomInteger.
                long p = getRandomInteger();
                // Logs the previous pass's last failure with the redo number counted from 1.
                EventLog.logException(ex,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1)
                        + " times.(" + p + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // An interrupt is printed and the pass continues.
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

                    // A failure here leaves result unassigned.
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

                    // Both the result and its fixed form must be non-null.
                    if (result != null && result2 != null) {
                        // Cast to the class of the object the server returned.
                        result = (com.allevia.plantops.common.dataobjects.DUnit)result.getClass().cast(result2);
                    } else {
                        // Null from the server or the fix gives null.
                        result = null;
                    }

                    // Only reached after a complete call.
                    redo = false;
                } catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
                    // The service fault carries the common-exceptions AlleviaServerException as
                    // its fault info. That object is what gets logged, kept in ex and thrown to
                    // the caller.
                    com.allevia.plantops.common.exceptions.AlleviaServerException de3 =
                        de
                            .getFaultInfo();

                    // Stored for the redo log line of the next pass.
                    ex = de3;

                    // The message id decides retry; null becomes empty next, which is not
                    // retryable.
                    String id = de3.getDError().getMessageId();
                    if (id == null) {
                        id = "";
                    }
                    // Only 0501 and 0502 are retried.
                    if (id.equalsIgnoreCase("0501")
                        || id.equalsIgnoreCase("0502")) {

                        // j, the attempt counter here, below MAX_RETRY - 1 means more attempts
                        // remain in this pass.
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
                            // i == getRedoRetry() - 1 marks the last pass; with getRedoRetry() = 0
                            // that is i = -1.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw de3;
                            }
                        }
                    } else {
                        // Other ids are thrown at once.
                        throw de3;
                    }
                } catch (Exception e) {
                    // Kept for the next redo log line.
                    ex = e;
                    // Message text; null becomes empty and never matches.
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    } else {
                        message = message.toUpperCase();
                    }
                    // Retry when any of the three texts appears.
                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                        || (message.indexOf("DATABASE TIMED OUT") >= 0)
                        || (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {

                        // Before the last attempt: log and retry.
                        if (j < MAX_RETRY - 1) {
                            EventLog.logException(e,
                                this,
                                ". Please ignore this error. This transaction is being re-executed "
                                    + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e,
                                this,
                                ". All retries have failed for this transaction..");
                            // Last pass throws; earlier passes return to the outer loop.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        // No match: thrown at once.
                        throw e;
                    }
                }
            }
        }

        // Fixed unit or null.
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

        // Returns the fixed DUnit from the port's changeToRIP, with i as the pass counter and j as
        // the attempt counter; timestamp and trxInfo are fixed for the server and the reason code
        // and profileNumber pass through.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Null until success.
        com.allevia.plantops.common.dataobjects.DUnit result = null;
        // Ends both loops when false.
        boolean redo = true;

        // the redo loop
        Exception ex = null;
        // Passes -1 to getRedoRetry() - 1.
        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            // interval before retry
            if (i != -1) {

                // Random pause per redo.
                long p = getRandomInteger();
                // Logs the failure that ended the previous pass.
                EventLog.logException(ex,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1)
                        + " times.(" + p + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Interrupt only shortens the wait.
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

                    // The remote call; an exception skips the result handling.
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

                    // Both the result and its fixed form must be non-null.
                    if (result != null && result2 != null) {
                        result = (com.allevia.plantops.common.dataobjects.DUnit)result.getClass().cast(result2);
                    } else {
                        // Otherwise null is returned.
                        result = null;
                    }

                    // Success ends both loops.
                    redo = false;
                } catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
                    // The unwrapped fault is stored and may be thrown.
                    com.allevia.plantops.common.exceptions.AlleviaServerException de3 =
                        de
                            .getFaultInfo();

                    ex = de3;

                    // Null id becomes empty and is not retried.
                    String id = de3.getDError().getMessageId();
                    if (id == null) {
                        id = "";
                    }
                    // Only 0501 and 0502 continue.
                    if (id.equalsIgnoreCase("0501")
                        || id.equalsIgnoreCase("0502")) {

                        // j is the attempt counter in this method.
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
                            // Last pass throws.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw de3;
                            }
                        }
                    } else {
                        // Other ids are thrown at once.
                        throw de3;
                    }
                } catch (Exception e) {
                    ex = e;
                    // Null message never matches.
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    } else {
                        message = message.toUpperCase();
                    }
                    // Retry on any of the three texts.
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
                            // Last pass throws; earlier passes redo.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        // No match: thrown at once.
                        throw e;
                    }
                }
            }
        }

        // Fixed unit or null.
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

        // Returns the fixed DUnit from the port's changeToWIP; it has the same arguments and
        // handling as changeToRIP and differs only in the port method called.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Null until success.
        com.allevia.plantops.common.dataobjects.DUnit result = null;
        // True until a complete call.
        boolean redo = true;

        // the redo loop
        Exception ex = null;
        // First pass immediate; later passes pause.
        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            // interval before retry
            if (i != -1) {

                // Random pause within bounds.
                long p = getRandomInteger();
                // Logs the previous pass's last failure.
                EventLog.logException(ex,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1)
                        + " times.(" + p + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Interrupt is printed and ignored.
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

                    // The remote call.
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

                    // Both the result and its fixed form must be non-null.
                    if (result != null && result2 != null) {
                        result = (com.allevia.plantops.common.dataobjects.DUnit)result.getClass().cast(result2);
                    } else {
                        // Otherwise null.
                        result = null;
                    }

                    // Success ends both loops.
                    redo = false;
                } catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
                    // Unwrapped fault info is what is thrown.
                    com.allevia.plantops.common.exceptions.AlleviaServerException de3 =
                        de
                            .getFaultInfo();

                    ex = de3;

                    // Null id counts as empty.
                    String id = de3.getDError().getMessageId();
                    if (id == null) {
                        id = "";
                    }
                    // Only the two retryable ids continue.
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
                            // Last pass throws.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw de3;
                            }
                        }
                    } else {
                        // Other ids are thrown at once.
                        throw de3;
                    }
                } catch (Exception e) {
                    ex = e;
                    // Null message never matches.
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    } else {
                        message = message.toUpperCase();
                    }
                    // Retry on any of the three texts.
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
                            // Last pass throws.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        // No match: thrown at once.
                        throw e;
                    }
                }
            }
        }

        // Fixed unit or null.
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

        // Returns the fixed DECODelta array from the port's checkECOFromBom. It takes no
        // timestamp, so only trxInfo is fixed for the server; the unit key and the two BOM key
        // strings go out unchanged.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Array result; null until a call succeeds.
        com.allevia.plantops.common.dataobjects.DECODelta[] result = null;
        // Cleared by a complete call.
        boolean redo = true;

        // the redo loop
        Exception ex = null;
        // Passes -1 to getRedoRetry() - 1, i being the pass counter.
        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            // interval before retry
            if (i != -1) {

                // Random pause per redo.
                long p = getRandomInteger();
                // Logs the failure that ended the previous pass.
                EventLog.logException(ex,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1)
                        + " times.(" + p + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Interrupt only shortens the pause.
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

                    // The remote call.
                    result =
                        port.checkECOFromBom(unitKey,
                            newBomKey,
                            newBomNumberKey,
                            trxInfo);

                    // handle the array of objects,null
                    Object result2 =
                        com.allevia.plantops.proxies.FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(result);

                    // Both the array and its fixed form must be non-null.
                    if (result != null && result2 != null) {
                        // Cast to the runtime class of the array the server returned.
                        result =
                            (com.allevia.plantops.common.dataobjects.DECODelta[])result.getClass().cast(result2);
                    } else {
                        // Otherwise null is returned.
                        result = null;
                    }

                    // Success ends both loops.
                    redo = false;
                } catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
                    // Unwrapped fault info is stored and may be thrown.
                    com.allevia.plantops.common.exceptions.AlleviaServerException de3 =
                        de
                            .getFaultInfo();

                    ex = de3;

                    // Null id becomes empty and is not retried.
                    String id = de3.getDError().getMessageId();
                    if (id == null) {
                        id = "";
                    }
                    // Only 0501 and 0502 continue.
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
                            // Last pass throws; earlier passes end for a redo.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw de3;
                            }
                        }
                    } else {
                        // Other ids are thrown at once.
                        throw de3;
                    }
                } catch (Exception e) {
                    ex = e;
                    // Null message never matches.
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    } else {
                        message = message.toUpperCase();
                    }
                    // Retry on any of the three texts.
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
                            // Last pass throws.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        // No match: thrown at once.
                        throw e;
                    }
                }
            }
        }

        // Fixed array or null.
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

        // Returns the fixed DECODelta array from the port's checkECOFromPart; like checkECOFromBom
        // it fixes only trxInfo for the server and forwards the key and the two part strings
        // unchanged.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Null until a call succeeds.
        com.allevia.plantops.common.dataobjects.DECODelta[] result = null;
        // True until a complete call.
        boolean redo = true;

        // the redo loop
        Exception ex = null;
        // First pass at i = -1 without a pause.
        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            // interval before retry
            if (i != -1) {

                // Random pause per redo.
                long p = getRandomInteger();
                // Logs the last failure of the previous pass.
                EventLog.logException(ex,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1)
                        + " times.(" + p + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Interrupt is printed and ignored.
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

                    // The remote call.
                    result =
                        port.checkECOFromPart(unitKey,
                            newPartKey,
                            newPartNumberKey,
                            trxInfo);

                    // handle the array of objects,null
                    Object result2 =
                        com.allevia.plantops.proxies.FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(result);

                    // Both the array and its fixed form must be non-null.
                    if (result != null && result2 != null) {
                        result =
                            (com.allevia.plantops.common.dataobjects.DECODelta[])result.getClass().cast(result2);
                    } else {
                        // Otherwise null.
                        result = null;
                    }

                    // Success ends both loops.
                    redo = false;
                } catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
                    // The unwrapped fault is what callers receive.
                    com.allevia.plantops.common.exceptions.AlleviaServerException de3 =
                        de
                            .getFaultInfo();

                    ex = de3;

                    // Null id counts as empty.
                    String id = de3.getDError().getMessageId();
                    if (id == null) {
                        id = "";
                    }
                    // Only the two retryable ids continue.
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
                            // Last pass throws.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw de3;
                            }
                        }
                    } else {
                        // Other ids are thrown at once.
                        throw de3;
                    }
                } catch (Exception e) {
                    ex = e;
                    // Null message never matches.
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    } else {
                        message = message.toUpperCase();
                    }
                    // Retry on any of the three texts.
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
                            // Last pass throws.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        // No match: thrown at once.
                        throw e;
                    }
                }
            }
        }

        // Fixed array or null.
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

        // Returns the fixed DUnit from the port's close; location, the createNewUnit flag, the new
        // serial number and profileNumber are forwarded unchanged, while timestamp and trxInfo are
        // fixed for the server before every attempt.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Null until success.
        com.allevia.plantops.common.dataobjects.DUnit result = null;
        // Ends both loops when false.
        boolean redo = true;

        // the redo loop
        Exception ex = null;
        // Passes -1 to getRedoRetry() - 1.
        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            // interval before retry
            if (i != -1) {

                // Random pause per redo.
                long p = getRandomInteger();
                // Logs the failure that ended the previous pass.
                EventLog.logException(ex,
                    this,
                    " Please ignore this error. This transaction is redo retry " + (i + 1)
                        + " times.(" + p + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Interrupt only shortens the wait.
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

                    // The remote call.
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

                    // Both the result and its fixed form must be non-null.
                    if (result != null && result2 != null) {
                        result = (com.allevia.plantops.common.dataobjects.DUnit)result.getClass().cast(result2);
                    } else {
                        // Otherwise null.
                        result = null;
                    }

                    // Success ends both loops.
                    redo = false;
                } catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
                    // Unwrapped fault info is stored and may be thrown.
                    com.allevia.plantops.common.exceptions.AlleviaServerException de3 =
                        de
                            .getFaultInfo();

                    ex = de3;

                    // Null id becomes empty and is not retried.
                    String id = de3.getDError().getMessageId();
                    if (id == null) {
                        id = "";
                    }
                    // Only 0501 and 0502 continue.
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
                            // Last pass throws.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw de3;
                            }
                        }
                    } else {
                        // Other ids are thrown at once.
                        throw de3;
                    }
                } catch (Exception e) {
                    ex = e;
                    // Null message never matches.
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    } else {
                        message = message.toUpperCase();
                    }
                    // Retry on any of the three texts.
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
                            // Last pass throws; earlier passes redo.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        // No match: thrown at once.
                        throw e;
                    }
                }
            }
        }

        // Fixed unit or null.
        return result;

    }
	/**
	 * Returns the fixed DUnit from the port's completeAtRouteStep; routeStepId, resource, reason,
	 * the matchByRoute flag, user and priority go out unchanged, and timestamp and trxInfo are
	 * fixed for the server. With getRedoRetry() = 1 a steady retryable failure makes 8 calls and 1
	 * pause before it is thrown.
	 */
	@Override
	public DUnit completeAtRouteStep(long routeStepId, String resource, String reason, boolean matchByRoute, DTimestamp timestamp, String user, short priority, DTrxInfo trxInfo) throws AlleviaServerException {
		// Login gate.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// True until a call completes.
		boolean needRetry = true;
		// Null until success.
		DUnit result = null;
		// Last failure, logged when the next pass starts.
		Exception ex = null;
		// The outer loop redoes the transaction after a random pause; the inner loop retries it at once.
		for (int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i ++) {
			// The pause is skipped on the first pass only.
			if (i != -1) {
				// Pause drawn between the configured bounds.
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// An interrupt only shortens the pause.
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Up to MAX_RETRY attempts per pass.
			for (int j = 0; needRetry && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The remote call.
					result = port.completeAtRouteStep(routeStepId, resource, reason, matchByRoute, timestamp, user, priority, trxInfo);
					Object rsFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// The cast returns a subtype of DUnit through getClass(), so no explicit cast
					// is needed; null result or fix gives null.
					result = (result == null || rsFix == null) ? null : result.getClass().cast(rsFix);
					// Success ends both loops.
					needRetry = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
					// The wrapped server fault is unwrapped so callers receive the service's own
					// AlleviaServerException.
					AlleviaServerException server = de.getFaultInfo();
					ex = server;
					// The server's message id; null becomes empty below and is not retried.
					String messageID = server.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// Only 0501 and 0502 are retried.
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(server, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(server, this, ". All retries have failed for this transaction..");
							// Last pass throws; earlier passes end for a redo.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw server;
							}
						}
					} else {
						// Other ids are thrown at once.
						throw server;
					}
				} catch (Exception e) {
					ex = e;
					// Message text; null never matches.
					String message = e.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}
					// Retry on any of the three texts in the upper-cased message.
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return result;
	}
	/**
	 * Returns the fixed DUnit from the port's completeAtStepAtResource; all scalar and string
	 * arguments are forwarded unchanged and only timestamp and trxInfo are fixed for the server.
	 */
	@Override
	public DUnit completeAtStepAtResource(long unitId, long routeStepId, long opId, long wcId, short whichRouteStep, String resource, boolean matchByRoute, DTimestamp timestamp, String userName, short priority, DTrxInfo trxInfo) throws AlleviaServerException {
		// Login gate.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Cleared by a complete call.
		boolean needRetry = true;
		// Null until success.
		DUnit result = null;
		// Last failure for the redo log.
		Exception ex = null;
		// Passes from -1 to getRedoRetry() - 1.
		for (int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i ++) {
			if (i != -1) {
				// Random pause per redo.
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// Interrupt is printed and ignored.
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Attempt counter, reset on every pass.
			for (int j = 0; needRetry && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The remote call.
					result = port.completeAtStepAtResource(unitId, routeStepId, opId, wcId, whichRouteStep, resource, matchByRoute, timestamp, userName, priority, trxInfo);
					Object rsFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Null result or fix gives null.
					result = (result == null || rsFix == null) ? null : result.getClass().cast(rsFix);
					// Success ends both loops.
					needRetry = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
					// The unwrapped fault is kept and may be thrown.
					AlleviaServerException server = de.getFaultInfo();
					ex = server;
					// Null id counts as empty.
					String messageID = server.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// Only the two retryable ids continue.
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(server, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(server, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw server;
							}
						}
					} else {
						// Other ids are thrown at once.
						throw server;
					}
				} catch (Exception e) {
					ex = e;
					// Null message never matches.
					String message = e.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}
					// Retry on any of the three texts.
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return result;
	}
	/**
	 * Returns the fixed DUnit from the port's completeAtStepAtWorkCenter. The unitIds array is
	 * fixed and kept before every attempt, so a null array reaches the server as an empty long
	 * array.
	 */
	@Override
	public DUnit completeAtStepAtWorkCenter(long wcId, String step, String op, long[] unitIds, String user, String reason, boolean carryNext, DTimestamp timestamp, String reasonCode, short priority, DTrxInfo trxInfo) throws AlleviaServerException {
		// Login gate.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// True until a complete call.
		boolean needRetry = true;
		// Null until success.
		DUnit result = null;
		// Last failure for the redo log.
		Exception ex = null;
		// First pass immediate; redos after a pause.
		for (int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i ++) {
			if (i != -1) {
				// Random pause per redo.
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// Interrupt only shortens the pause.
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Up to MAX_RETRY attempts per pass.
			for (int j = 0; needRetry && j < MAX_RETRY; j++) {
				try {
					// The array's fix result is kept for the call.
					Object idsFix = FixArrayWithNullElement.fixObjectArraysAttributesForServer(unitIds);
					// Example: unitIds = null gives new long[0]; otherwise the fixed object cast
					// to the array's own class, kept for later attempts.
					unitIds = (unitIds == null || idsFix == null) ? new long[0] : unitIds.getClass().cast(idsFix);
					// Fixed in place; the result is discarded.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The possibly replaced array goes to the server.
					result = port.completeAtStepAtWorkCenter(wcId, step, op, unitIds, user, reason, carryNext, timestamp, reasonCode, priority, trxInfo);
					Object rsFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Null result or fix gives null.
					result = (result == null || rsFix == null) ? null : result.getClass().cast(rsFix);
					// Success ends both loops.
					needRetry = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
					// Unwrapped fault info is what is thrown.
					AlleviaServerException server = de.getFaultInfo();
					ex = server;
					// Null id counts as empty.
					String messageID = server.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// Only 0501 and 0502 continue.
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(server, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(server, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw server;
							}
						}
					} else {
						// Other ids are thrown at once.
						throw server;
					}
				} catch (Exception e) {
					ex = e;
					// Null message never matches.
					String message = e.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}
					// Retry on any of the three texts.
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return result;
	}
	/**
	 * Returns the fixed DUnit from the port's completeRoute; timestamp and trxInfo are fixed for
	 * the server, and the unit id, user, carryNext flag, reason code and priority pass unchanged.
	 */
	@Override
	public DUnit completeRoute(long unitId, String user, boolean carryNext, DTimestamp timestamp, String reasonCode, short priority, DTrxInfo trxInfo) throws AlleviaServerException {
		// Login gate.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Cleared by a complete call.
		boolean needRetry = true;
		// Null until success.
		DUnit result = null;
		// Last failure for the redo log.
		Exception ex = null;
		// Passes from -1 to getRedoRetry() - 1.
		for (int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i ++) {
			if (i != -1) {
				// Random pause per redo.
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// Interrupt is printed and ignored.
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Attempts per pass.
			for (int j = 0; needRetry && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The remote call.
					result = port.completeRoute(unitId, user, carryNext, timestamp, reasonCode, priority, trxInfo);
					Object rsFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Null result or fix gives null.
					result = (result == null || rsFix == null) ? null : result.getClass().cast(rsFix);
					// Success ends both loops.
					needRetry = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
					// The unwrapped fault is stored and may be thrown.
					AlleviaServerException server = de.getFaultInfo();
					ex = server;
					// Null id counts as empty.
					String messageID = server.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// Only the two retryable ids continue.
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(server, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(server, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw server;
							}
						}
					} else {
						// Other ids are thrown at once.
						throw server;
					}
				} catch (Exception e) {
					ex = e;
					// Null message never matches.
					String message = e.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}
					// Retry on any of the three texts.
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return result;
	}
	/**
	 * Returns the fixed DUnit from the port's createOneStandAloneUnit. Two timestamps, timestamp
	 * and endTimestamp, are fixed for the server along with trxInfo; the strings, priority and
	 * initState go out unchanged. Each retry sends the same request again.
	 */
	@Override
	public DUnit createOneStandAloneUnit(String unitId,	String stepNameSeq, String opNameSeq, String woId, String custOrderId,	String product,	int priority, DTimestamp timestamp,	DTimestamp endTimestamp, String user, short initState, DTrxInfo trxInfo) throws AlleviaServerException {
		// Login gate.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		// True until a complete call.
		boolean needRetry = true;
		// Null until success.
		DUnit result = null;
		// Last failure for the redo log.
		Exception ex = null;
		// First pass immediate; redos after a pause.
		for (int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i ++) {
			if (i != -1) {
				// Random pause per redo.
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// Interrupt only shortens the wait.
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Up to MAX_RETRY attempts per pass.
			for (int j = 0; needRetry && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					// Fixed in place like the start timestamp; results discarded.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(endTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The remote call.
					result = port.createOneStandAloneUnit(unitId, stepNameSeq, opNameSeq, woId, custOrderId, product, priority, timestamp, endTimestamp, user, initState, trxInfo);
					Object rsFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Null result or fix gives null.
					result = (result == null || rsFix == null) ? null : result.getClass().cast(rsFix);
					// Success ends both loops.
					needRetry = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
					// Unwrapped fault info is what callers see.
					AlleviaServerException server = de.getFaultInfo();
					ex = server;
					// Null id counts as empty.
					String messageID = server.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// Only 0501 and 0502 continue.
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(server, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(server, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw server;
							}
						}
					} else {
						// Other ids are thrown at once.
						throw server;
					}
				} catch (Exception e) {
					ex = e;
					// Null message never matches.
					String message = e.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}
					// Retry on any of the three texts.
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return result;
	}
	/**
	 * Returns the fixed DUnit from the port's createOneStandAloneUnitWithBOM; it adds a DBom
	 * argument, which is fixed for the server in place together with both timestamps and trxInfo.
	 */
	@Override
	public DUnit createOneStandAloneUnitWithBOM(String unitId, String stepNameSeq, String opNameSeq, DBom bom, String woId, int priority, DTimestamp timestamp, DTimestamp endTimestamp, String user, short initState, DTrxInfo trxInfo) throws AlleviaServerException {
		// Login gate.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		// Cleared by a complete call.
		boolean needRetry = true;
		// Null until success.
		DUnit result = null;
		// Last failure for the redo log.
		Exception ex = null;
		// Passes -1 to getRedoRetry() - 1.
		for (int i = -1; needRetry && i < ProxyFactoryAbstract.getRedoRetry(); i ++) {
			if (i != -1) {
				// Random pause per redo.
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// Interrupt is printed and ignored.
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Attempts per pass.
			for (int j = 0; needRetry && j < MAX_RETRY; j++) {
				try {
					// The DBom is fixed in place before each attempt; its fix result is discarded.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(bom);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(endTimestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The remote call.
					result = port.createOneStandAloneUnitWithBOM(unitId, stepNameSeq, opNameSeq, bom, woId, priority, timestamp, endTimestamp, user, initState, trxInfo);
					Object rsFix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Null result or fix gives null.
					result = (result == null || rsFix == null) ? null : result.getClass().cast(rsFix);
					// Success ends both loops.
					needRetry = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException de) {
					// The unwrapped fault is stored and may be thrown.
					AlleviaServerException server = de.getFaultInfo();
					ex = server;
					// Null id counts as empty.
					String messageID = server.getDError().getMessageId();
					if (messageID == null) {
						messageID = "";
					}
					// Only the two retryable ids continue.
					if (messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502")) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(server, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");
						} else {
							EventLog.logException(server, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw server;
							}
						}
					} else {
						// Other ids are thrown at once.
						throw server;
					}
				} catch (Exception e) {
					ex = e;
					// Null message never matches.
					String message = e.getMessage();
					if (message == null) {
						message = "";
					} else {
						message = message.toUpperCase();
					}
					// Retry on any of the three texts.
					if (message.indexOf("DATABASE DEAD LOCK") >= 0
							|| message.indexOf("DATABASE TIMED OUT") >= 0
							|| message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (j < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return result;
	}
	/**
	 * Returns the fixed DUnit from the port's createOneStandAloneUnitWithBOMWithRouteKey; the
	 * DBom, the two timestamps and trxInfo are fixed for the server, and the strings, catchWeight,
	 * trxTimes and noticeLvl pass through unchanged.
	 */
	@Override
	public DUnit createOneStandAloneUnitWithBOMWithRouteKey(String siteCode, String areaCode, String unitCode, DBom bom, long catchWeight, int trxTimes, DTimestamp trxStartTime, DTimestamp trxCompletionTime, String remarks, short noticeLvl, DTrxInfo trxInfo) throws AlleviaServerException {
		// Login gate, written as a single statement.
		if (!this.loggedIn) throw new java.lang.RuntimeException("Not logged in");
		// Cleared by a complete call, ending both loops.
		boolean redoFlag = true;
		// Null until success.
		DUnit returningObj = null;
		// Last failure, logged when the next pass starts.
		Exception cachedException = null;
		// redoCount runs from -1 to getRedoRetry() - 1.
		for(int redoCount = -1; redoFlag && redoCount < ProxyFactoryAbstract.getRedoRetry(); redoCount++) {
			if(redoCount != -1) {
				// Random pause per redo.
				long sleepTime = getRandomInteger();
				// Logs the redo number counted from 1, the pause and the configured redo count.
				EventLog.logException(cachedException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+sleepTime+"," + ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Interrupt only shortens the pause.
					Thread.sleep(sleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// retryTimes counts attempts, reset on every pass.
			for(int retryTimes = 0; redoFlag && retryTimes < MAX_RETRY; retryTimes++) {
				try {
					// DBom, both timestamps and trxInfo are fixed in place; results discarded.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(bom);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxStartTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxCompletionTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The remote call.
					returningObj = port.createOneStandAloneUnitWithBOMWithRouteKey(siteCode, areaCode, unitCode, bom, catchWeight, trxTimes, trxStartTime, trxCompletionTime, remarks, noticeLvl, trxInfo);
					Object fixedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returningObj);
					// Null result or fix gives null.
					returningObj = returningObj != null && fixedObj != null ? (com.allevia.plantops.common.dataobjects.DUnit)returningObj.getClass().cast(fixedObj) : null;
					// Success ends both loops.
					redoFlag = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException se) {
					// The server fault is unwrapped so that callers receive the declared
					// AlleviaServerException rather than the port's wrapper.
					AlleviaServerException exp = se.getFaultInfo();
					// Stored for the next redo log line.
					cachedException = exp;
					String errorCode = exp.getDError().getMessageId();
					// Null id becomes empty and is not retried.
					if (errorCode == null) errorCode = "";
					// Only 0501 and 0502 continue.
					if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						// Attempts 0 to 2 log and retry.
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(exp, this, ". Please ignore this error. This transaction is being re-executed " + (retryTimes+1) + " time(s).");
						} else {
							EventLog.logException(exp, this, ". All retries have failed for this transaction..");
							// Last pass throws; earlier passes end for a redo.
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exp;
						}
					} else {
						// Other ids are thrown at once.
						throw exp;
					}
				} catch (java.lang.Exception e) {
					cachedException = e;
					String errorMsg = e.getMessage();
					// Null message becomes empty and never matches.
					if (errorMsg == null) errorMsg = "";
					else errorMsg = errorMsg.toUpperCase();
					// Retry on any of the three texts.
					if(errorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errorMsg.indexOf("DATABASE TIMED OUT") >= 0 || errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(retryTimes+1)+" times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return returningObj;
	}
	/**
	 * Returns the fixed DUnit from the port's createOneStandAloneUnitWithRouteKey; it names the
	 * BOM by name and revision strings instead of a DBom object, so only the two timestamps and
	 * trxInfo are fixed.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit createOneStandAloneUnitWithRouteKey(String siteCode, String areaCode, String unitCode, String bomName, String bomRevision, long catchWeight, int trxTimes, com.allevia.plantops.common.dataobjects.DTimestamp trxStartTime, com.allevia.plantops.common.dataobjects.DTimestamp trxCompletionTime, String remarks, short noticeLvl, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// Login gate.
		if (!this.loggedIn) throw new java.lang.RuntimeException("Not logged in");
		// Cleared by a complete call.
		boolean redoFlag = true;
		// Null until success.
		com.allevia.plantops.common.dataobjects.DUnit returningObj = null;
		// Last failure for the redo log.
		Exception cachedException = null;
		// Passes -1 to getRedoRetry() - 1.
		for(int redoCount = -1; redoFlag && redoCount < ProxyFactoryAbstract.getRedoRetry(); redoCount++) {
			if(redoCount != -1) {
				// Random pause per redo.
				long sleepTime = getRandomInteger();
				EventLog.logException(cachedException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+sleepTime+"," + ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Interrupt is printed and ignored.
					Thread.sleep(sleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Attempts per pass.
			for(int retryTimes = 0; redoFlag && retryTimes < MAX_RETRY; retryTimes++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxStartTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxCompletionTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The remote call.
					returningObj = port.createOneStandAloneUnitWithRouteKey(siteCode, areaCode, unitCode, bomName, bomRevision, catchWeight, trxTimes, trxStartTime, trxCompletionTime, remarks, noticeLvl, trxInfo);
					Object fixedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returningObj);
					// Null result or fix gives null.
					returningObj = returningObj != null && fixedObj != null ? (com.allevia.plantops.common.dataobjects.DUnit)returningObj.getClass().cast(fixedObj) : null;
					// Success ends both loops.
					redoFlag = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException se) {
					// The unwrapped fault is what is thrown.
					com.allevia.plantops.common.exceptions.AlleviaServerException exp = se.getFaultInfo();
					cachedException = exp;
					String errorCode = exp.getDError().getMessageId();
					// Null id counts as empty.
					if (errorCode == null) errorCode = "";
					// Only the two retryable ids continue.
					if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(exp, this, ". Please ignore this error. This transaction is being re-executed " + (retryTimes+1) + " time(s).");
						} else {
							EventLog.logException(exp, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exp;
						}
					} else {
						// Other ids are thrown at once.
						throw exp;
					}
				} catch (java.lang.Exception e) {
					cachedException = e;
					String errorMsg = e.getMessage();
					// Null message never matches.
					if (errorMsg == null) errorMsg = "";
					else errorMsg = errorMsg.toUpperCase();
					// Retry on any of the three texts.
					if(errorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errorMsg.indexOf("DATABASE TIMED OUT") >= 0 || errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(retryTimes+1)+" times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return returningObj;
	}
	/**
	 * Returns the fixed DUnit from the port's createOneStandAloneUnitWithTemplateSubBOM. The
	 * subBomKeys array is fixed and kept before every attempt, so a null array is sent as an empty
	 * long array; the timestamps and trxInfo are fixed in place.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit createOneStandAloneUnitWithTemplateSubBOM(String siteCode, long templateKey, long[] subBomKeys, String unitCode, int trxTimes, com.allevia.plantops.common.dataobjects.DTimestamp trxStartTime, com.allevia.plantops.common.dataobjects.DTimestamp trxCompletionTime, String remarks, short noticeLvl, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// Login gate.
		if (!this.loggedIn) throw new java.lang.RuntimeException("Not logged in");
		// True until a complete call.
		boolean redoFlag = true;
		// Null until success.
		com.allevia.plantops.common.dataobjects.DUnit returningObj = null;
		// Last failure for the redo log.
		Exception cachedException = null;
		// First pass immediate; redos after a pause.
		for(int redoCount = -1; redoFlag && redoCount < ProxyFactoryAbstract.getRedoRetry(); redoCount++) {
			if(redoCount != -1) {
				// Random pause per redo.
				long sleepTime = getRandomInteger();
				EventLog.logException(cachedException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+sleepTime+"," + ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Interrupt only shortens the wait.
					Thread.sleep(sleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Up to MAX_RETRY attempts per pass.
			for(int retryTimes = 0; redoFlag && retryTimes < MAX_RETRY; retryTimes++) {
				try {
					// The array's fix result is kept.
					Object fixedKeys = FixArrayWithNullElement.fixObjectArraysAttributesForServer(subBomKeys);
					// Both original and fixed array must be non-null; otherwise new long[0] is
					// sent, and the replacement is kept for later attempts.
					if (subBomKeys != null && fixedKeys != null) subBomKeys = (long[])subBomKeys.getClass().cast(fixedKeys);
					else subBomKeys = new long[0];
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxStartTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxCompletionTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The remote call with the possibly replaced array.
					returningObj = port.createOneStandAloneUnitWithTemplateSubBOM(siteCode, templateKey, subBomKeys, unitCode, trxTimes, trxStartTime, trxCompletionTime, remarks, noticeLvl, trxInfo);
					Object fixedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returningObj);
					// Null result or fix gives null.
					returningObj = returningObj != null && fixedObj != null ? (com.allevia.plantops.common.dataobjects.DUnit)returningObj.getClass().cast(fixedObj) : null;
					// Success ends both loops.
					redoFlag = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException se) {
					// Unwrapped fault info is stored and may be thrown.
					com.allevia.plantops.common.exceptions.AlleviaServerException exp = se.getFaultInfo();
					cachedException = exp;
					String errorCode = exp.getDError().getMessageId();
					// Null id counts as empty.
					if (errorCode == null) errorCode = "";
					// Only 0501 and 0502 continue.
					if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(exp, this, ". Please ignore this error. This transaction is being re-executed " + (retryTimes+1) + " time(s).");
						} else {
							EventLog.logException(exp, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exp;
						}
					} else {
						// Other ids are thrown at once.
						throw exp;
					}
				} catch (java.lang.Exception e) {
					cachedException = e;
					String errorMsg = e.getMessage();
					// Null message never matches.
					if (errorMsg == null) errorMsg = "";
					else errorMsg = errorMsg.toUpperCase();
					// Retry on any of the three texts.
					if(errorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errorMsg.indexOf("DATABASE TIMED OUT") >= 0 || errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(retryTimes+1)+" times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return returningObj;
	}
	/**
	 * Returns the fixed DUnit from the port's
	 * createOneStandAloneUnitWithTemplateSubBOMWithRouteKey; it handles subBomKeys as the previous
	 * method does and passes a long routeKey where that one passes a unit code.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit createOneStandAloneUnitWithTemplateSubBOMWithRouteKey(String siteCode, long templateKey, long[] subBomKeys, long routeKey, int trxTimes, com.allevia.plantops.common.dataobjects.DTimestamp trxStartTime, com.allevia.plantops.common.dataobjects.DTimestamp trxCompletionTime, String remarks, short noticeLvl, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// Login gate.
		if (!this.loggedIn) throw new java.lang.RuntimeException("Not logged in");
		// Cleared by a complete call.
		boolean redoFlag = true;
		// Null until success.
		com.allevia.plantops.common.dataobjects.DUnit returningObj = null;
		// Last failure for the redo log.
		Exception cachedException = null;
		// Passes -1 to getRedoRetry() - 1.
		for(int redoCount = -1; redoFlag && redoCount < ProxyFactoryAbstract.getRedoRetry(); redoCount++) {
			if(redoCount != -1) {
				// Random pause per redo.
				long sleepTime = getRandomInteger();
				EventLog.logException(cachedException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+sleepTime+"," + ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Interrupt is printed and ignored.
					Thread.sleep(sleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Attempts per pass.
			for(int retryTimes = 0; redoFlag && retryTimes < MAX_RETRY; retryTimes++) {
				try {
					// Fix result kept for the array.
					Object fixedKeys = FixArrayWithNullElement.fixObjectArraysAttributesForServer(subBomKeys);
					// A null array or null fix result becomes new long[0].
					if (subBomKeys != null && fixedKeys != null) subBomKeys = (long[])subBomKeys.getClass().cast(fixedKeys);
					else subBomKeys = new long[0];
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxStartTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxCompletionTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The remote call.
					returningObj = port.createOneStandAloneUnitWithTemplateSubBOMWithRouteKey(siteCode, templateKey, subBomKeys, routeKey, trxTimes, trxStartTime, trxCompletionTime, remarks, noticeLvl, trxInfo);
					Object fixedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returningObj);
					// Null result or fix gives null.
					returningObj = returningObj != null && fixedObj != null ? (com.allevia.plantops.common.dataobjects.DUnit)returningObj.getClass().cast(fixedObj) : null;
					// Success ends both loops.
					redoFlag = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException se) {
					// The unwrapped fault is what callers see.
					com.allevia.plantops.common.exceptions.AlleviaServerException exp = se.getFaultInfo();
					cachedException = exp;
					String errorCode = exp.getDError().getMessageId();
					// Null id counts as empty.
					if (errorCode == null) errorCode = "";
					// Only the two retryable ids continue.
					if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(exp, this, ". Please ignore this error. This transaction is being re-executed " + (retryTimes+1) + " time(s).");
						} else {
							EventLog.logException(exp, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exp;
						}
					} else {
						// Other ids are thrown at once.
						throw exp;
					}
				} catch (java.lang.Exception e) {
					cachedException = e;
					String errorMsg = e.getMessage();
					// Null message never matches.
					if (errorMsg == null) errorMsg = "";
					else errorMsg = errorMsg.toUpperCase();
					// Retry on any of the three texts.
					if(errorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errorMsg.indexOf("DATABASE TIMED OUT") >= 0 || errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(retryTimes+1)+" times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return returningObj;
	}
	/**
	 * Returns the fixed DUnit array from the port's createStandAloneUnits; unitCount and the
	 * strings are forwarded unchanged, the two timestamps and trxInfo are fixed for the server,
	 * and the returned array gets the client-side fix.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit[] createStandAloneUnits( int unitCount, String siteCode, String areaCode, String unitCode, String bomName, String bomRevision, int trxTimes, com.allevia.plantops.common.dataobjects.DTimestamp trxStartTime, com.allevia.plantops.common.dataobjects.DTimestamp trxCompletionTime, String remarks, short noticeLvl, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// Login gate.
		if (!this.loggedIn) throw new java.lang.RuntimeException("Not logged in");
		// True until a complete call.
		boolean redoFlag = true;
		// Array result; null until success.
		com.allevia.plantops.common.dataobjects.DUnit[] returningObj = null;
		// Last failure for the redo log.
		Exception cachedException = null;
		// Passes -1 to getRedoRetry() - 1.
		for(int redoCount = -1; redoFlag && redoCount < ProxyFactoryAbstract.getRedoRetry(); redoCount++) {
			if(redoCount != -1) {
				// Random pause per redo.
				long sleepTime = getRandomInteger();
				EventLog.logException(cachedException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+sleepTime+"," + ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Interrupt only shortens the pause.
					Thread.sleep(sleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Attempts per pass.
			for(int retryTimes = 0; redoFlag && retryTimes < MAX_RETRY; retryTimes++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxStartTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxCompletionTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The remote call.
					returningObj = port.createStandAloneUnits( unitCount, siteCode, areaCode, unitCode, bomName, bomRevision, trxTimes, trxStartTime, trxCompletionTime, remarks, noticeLvl, trxInfo);
					Object fixedObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returningObj);
					// Null array or null fix gives null; otherwise cast to the returned array's
					// class.
					returningObj = returningObj != null && fixedObj != null ? (com.allevia.plantops.common.dataobjects.DUnit[])returningObj.getClass().cast(fixedObj) : null;
					// Success ends both loops.
					redoFlag = false;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException se) {
					// Unwrapped fault info is stored and may be thrown.
					com.allevia.plantops.common.exceptions.AlleviaServerException exp = se.getFaultInfo();
					cachedException = exp;
					String errorCode = exp.getDError().getMessageId();
					// Null id counts as empty.
					if (errorCode == null) errorCode = "";
					// Only 0501 and 0502 continue.
					if(errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(exp, this, ". Please ignore this error. This transaction is being re-executed " + (retryTimes+1) + " time(s).");
						} else {
							EventLog.logException(exp, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw exp;
						}
					} else {
						// Other ids are thrown at once.
						throw exp;
					}
				} catch (java.lang.Exception e) {
					cachedException = e;
					String errorMsg = e.getMessage();
					// Null message never matches.
					if (errorMsg == null) errorMsg = "";
					else errorMsg = errorMsg.toUpperCase();
					// Retry on any of the three texts.
					if(errorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || errorMsg.indexOf("DATABASE TIMED OUT") >= 0 || errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if(retryTimes < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(retryTimes+1)+" times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1)
								throw e;
						}
					} else {
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed array or null.
		return returningObj;
	}
    /*
    * ***********************************************************************
    * *                                                                     *
    * *      createStandAloneUnitsWithRouteKey                              *
    * *                                                                     *
    * *********************************************************************** */
    public DUnit[] createStandAloneUnitsWithRouteKey(int quantity, String tmplateName, String type, String classification, String xref, long routeKey, int primaryPriority, DTimestamp queueTime, DTimestamp scheduledTime, String refType, short refEntityId, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        // Returns the fixed DUnit array from the port's createStandAloneUnitsWithRouteKey. The two
        // timestamps and trxInfo are fixed for the server, the quantity, strings, routeKey and
        // priorities go out unchanged. The redo loop covers both the fault ids and the message
        // texts, not only the latter.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Cleared by a complete call.
        boolean needRedo = true;
        // Array result; null until success.
        DUnit[] ret = null;
        // Last failure for the redo log.
        Exception ex = null;

		// Redo the transaction after a random pause when all retries for a dead lock, time out or illegal state have failed
		for (int j=-1;needRedo && j<ProxyFactoryAbstract.getRedoRetry();j++) {
			
            // The first pass, j = -1, skips the pause.
            if (j!=-1) {
                // Pause in milliseconds from getRandomInteger.
                long integer = getRandomInteger();
				// Logs the last failure of the previous pass.
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+integer+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Interrupt is printed and ignored.
					Thread.sleep(integer);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
				
			}

			// Attempts per pass, reset on each pass.
			for (int i = 0;needRedo && i < MAX_RETRY; i++)
	        {
	            try
	            {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(queueTime);
					// Fixed in place like the queue time; results discarded.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(scheduledTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	
					// The remote call.
					ret = port.createStandAloneUnitsWithRouteKey(quantity, tmplateName, type, classification, xref, routeKey, primaryPriority, queueTime, scheduledTime, refType, refEntityId, trxInfo);
					
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					 // Null array or null fix gives null.
					 ret = ret!=null && fixed!=null ? (DUnit[])ret.getClass().cast(fixed) : null;
					 // Success ends both loops.
					 needRedo = false;
					
	            }
	            catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException serverEx)
	            {
	                // The wrapped fault is unwrapped and stored, so the redo log and any rethrow
	                // refer to the server's own AlleviaServerException.
	                AlleviaServerException fe = serverEx.getFaultInfo();
	                // Stored for the next redo log line.
	                ex = fe;
                    String msgID = fe.getDError().getMessageId();

	                // A null id becomes empty and so fails the retry test.
	                if (msgID == null)
                        msgID = "";

                    // Retry only on server errors 0501 and 0502
	                if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502"))
	                {
	                    // Attempts 0 to 2 log and retry.
	                    if (i < (MAX_RETRY - 1))
	                    {
	                        EventLog.logException(fe, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
	                    }
	                    else
	                    {
	                        EventLog.logException(fe, this, ". All retries have failed for this transaction..");
	                        // Last pass throws; earlier passes end for a redo.
	                        if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
	                            throw fe;
	                        }
	                    }
	                }
	                else
	                {
	                    // Other ids are thrown at once.
	                    throw fe;
	                }
	            }
	            catch (Exception e)
	            {
	            	ex = e;
		            String msg = e.getMessage();
		            // Null message becomes empty; otherwise upper-cased for a case-insensitive
		            // match.
		            if (msg==null) msg = ""; else msg = msg.toUpperCase();
		            // Retry on any of the three texts.
		            if (msg.indexOf("DATABASE DEAD LOCK")>=0
		            	|| msg.indexOf("DATABASE TIMED OUT")>=0
		            	|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0
		            	) {
                        if (i < (MAX_RETRY - 1))
                        {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else
                        {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Last pass throws.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
		            } else {
		                // No match: thrown at once.
		                throw e;
		            }
	            }
	        }
		}
        // Fixed array or null.
        return ret;
    }
     /*
    ****************************************************************************
    *
    * destructiveSample
    *
    ****************************************************************************
    */
   public DUnit destructiveSample(long sampleAnalysisDefId, String unitType, DTimestamp scheduledTime, String refType, short refEntityId, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        // Returns the fixed DUnit from the port's destructiveSample; only scheduledTime and
        // trxInfo are fixed for the server, and the definition id, strings and refEntityId pass
        // through.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Cleared by a complete call.
        boolean needRedo = true;
        // Null until success.
        DUnit ret = null;
        // Last failure for the redo log.
        Exception ex = null;

		// Redo the transaction after a random pause when all retries for a dead lock, time out or illegal state have failed
		for (int j=-1;needRedo && j<ProxyFactoryAbstract.getRedoRetry();j++) {
			
            // Pause only on passes after the first.
            if (j!=-1) {
                // Random pause per redo.
                long integer = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+integer+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Interrupt only shortens the pause.
					Thread.sleep(integer);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
				
			}

			// Attempts per pass.
			for (int i = 0;needRedo && i < MAX_RETRY; i++)
	        {
	            try
	            {
                    // Fixed in place; results discarded.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(scheduledTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// The remote call.
					ret = port.destructiveSample(sampleAnalysisDefId, unitType, scheduledTime, refType, refEntityId, trxInfo);
					
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					 // Null result or fix gives null.
					 ret = ret!=null && fixed!=null ? (DUnit)ret.getClass().cast(fixed) : null;
	
                    // Success ends both loops.
                    needRedo = false;

	            }
	            catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException serverEx)
	            {
	                // The unwrapped fault is what is thrown.
	                AlleviaServerException fe = serverEx.getFaultInfo();
	                ex = fe;
					String msgID = fe.getDError().getMessageId();
	
	                // Null id becomes empty and is not retried.
	                if (msgID == null)
                        msgID = "";
                    
                    // Retry only on server errors 0501 and 0502
	                if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502"))
	                {
	                    // Before the last attempt: log and retry.
	                    if (i < (MAX_RETRY - 1))
	                    {
	                        EventLog.logException(fe, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
	                    }
	                    else
	                    {
	                        EventLog.logException(fe, this, ". All retries have failed for this transaction..");
	                        // Last pass throws.
	                        if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
	                            throw fe;
	                        }
	                    }
	                }
	                else
	                {
	                    // Other ids are thrown at once.
	                    throw fe;
	                }
	            }
	            catch (Exception e)
	            {
	            	ex = e;
		            String msg = e.getMessage();
		            // Null message never matches.
		            if (msg==null) msg = ""; else msg = msg.toUpperCase();
		            // Retry on any of the three texts.
		            if (msg.indexOf("DATABASE DEAD LOCK")>=0
		            	|| msg.indexOf("DATABASE TIMED OUT")>=0
		            	|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0
		            	) {
                        if (i < (MAX_RETRY - 1))
                        {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else
                        {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Last pass throws.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
		            } else {
		                // No match: thrown at once.
		                throw e;
		            }
	            }
	        }
		}
        // Fixed unit or null.
        return ret;
    }
     /*
     * ***********************************************************************
     * *                                                                     *
     * *      finish                                                         *
     * *                                                                     *
     * *********************************************************************** */
    public DUnit finish(long unitId, String unitType, boolean finishParent, DTimestamp time, String refType, short refEntityId, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
        // Returns the fixed DUnit from the port's finish; the finishParent flag and the other
        // scalars go out unchanged, and time and trxInfo are fixed for the server.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

         // Cleared by a complete call.
         boolean needRedo = true;
        // Null until success.
        DUnit ret = null;
        // Last failure for the redo log.
        Exception ex = null;

		// Redo the transaction after a random pause when all retries for a dead lock, time out or illegal state have failed
		for (int j=-1;needRedo && j<ProxyFactoryAbstract.getRedoRetry();j++) {
			
            // Pause only after the first pass.
            if (j!=-1) {
                // Random pause per redo.
                long integer = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+integer+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Interrupt is printed and ignored.
					Thread.sleep(integer);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
				
			}

			// Attempts per pass.
			for (int i = 0;needRedo && i < MAX_RETRY; i++)
	        {
	            try
	            {
	                // Fixed in place; results discarded.
	                FixArrayWithNullElement.fixObjectArraysAttributesForServer(time);
	                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	
	                // The remote call.
	                ret = port.finish(unitId, unitType, finishParent, time, refType, refEntityId, trxInfo);
					
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					 // Null result or fix gives null.
					 ret = ret!=null && fixed!=null ? (DUnit)ret.getClass().cast(fixed) : null;
	
					// Success ends both loops.
					needRedo = false;
					
	            }
	            catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException serverEx)
	            {
	                // Unwrapped fault info is stored and may be thrown.
	                AlleviaServerException fe = serverEx.getFaultInfo();
	                ex = fe;
                    String msgID = fe.getDError().getMessageId();

	                // Null id counts as empty.
	                if (msgID == null)
                        msgID = "";

                    // Retry only on server errors 0501 and 0502
	                if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502"))
	                {
	                    // Before the last attempt: log and retry.
	                    if (i < (MAX_RETRY - 1))
	                    {
	                        EventLog.logException(fe, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
	                    }
	                    else
	                    {
	                        EventLog.logException(fe, this, ". All retries have failed for this transaction..");
	                        // Last pass throws.
	                        if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
	                            throw fe;
	                        }
	                    }
	                }
	                else
	                {
	                    // Other ids are thrown at once.
	                    throw fe;
	                }
	            }
	            catch (Exception e)
	            {
	            	ex = e;
		            String msg = e.getMessage();
		            // Null message never matches.
		            if (msg==null) msg = ""; else msg = msg.toUpperCase();
		            // Retry on any of the three texts.
		            if (msg.indexOf("DATABASE DEAD LOCK")>=0
		            	|| msg.indexOf("DATABASE TIMED OUT")>=0
		            	|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0
		            	) {
                        if (i < (MAX_RETRY - 1))
                        {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else
                        {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Last pass throws.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
		            } else {
		                // No match: thrown at once.
		                throw e;
		            }
	            }
	        }
		}
        // Fixed unit or null.
        return ret;
    }
    /*
    * ***********************************************************************
    * *                                                                     *
    * *      hold                                                           *
    * *                                                                     *
    * *********************************************************************** */
    public DUnit hold(long unitId, String type, DTimestamp effectiveTime, String refType, short refEntityId, DTrxInfo trxInfo) throws AlleviaServerException
    {
        // Returns the fixed DUnit from the port's hold; effectiveTime and trxInfo are fixed for
        // the server and the unit id, strings and refEntityId go out unchanged.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // True until a complete call.
        boolean needRedo = true;
        // Null until success.
        DUnit ret = null;
        // Last failure for the redo log.
        Exception ex = null;

		// Redo the transaction after a random pause when all retries for a dead lock, time out or illegal state have failed
		for (int j=-1;needRedo && j<ProxyFactoryAbstract.getRedoRetry();j++) {
			
            // Pause only after the first pass.
            if (j!=-1) {
                // Random pause per redo.
                long integer = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+integer+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Interrupt only shortens the pause.
					Thread.sleep(integer);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
				
			}

            // Attempts per pass.
            for (int i = 0;needRedo && i < MAX_RETRY; i++)
            {
                try
                {
					// Fixed in place; results discarded.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					
					// The remote call.
					ret = port.hold(unitId, type, effectiveTime, refType, refEntityId, trxInfo);
					
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					 // Null result or fix gives null.
					 ret = ret!=null && fixed!=null ? (DUnit)ret.getClass().cast(fixed) : null;

                    // Success ends both loops.
                    needRedo = false;

                }
                catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException serverEx)
                {
                    // The unwrapped fault is what callers see.
                    AlleviaServerException fe = serverEx.getFaultInfo();
                    ex = fe;
                    String msgID = fe.getDError().getMessageId();

                    // Null id counts as empty.
                    if (msgID == null)
                        msgID = "";

                    // Retry only on server errors 0501 and 0502
                    if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502"))
                    {
                        // Before the last attempt: log and retry.
                        if (i < (MAX_RETRY - 1))
                        {
                            EventLog.logException(fe, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        }
                        else
                        {
                            EventLog.logException(fe, this, ". All retries have failed for this transaction..");
                            // Last pass throws.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fe;
                            }
                        }
                    }
                    else
                    {
                        // Other ids are thrown at once.
                        throw fe;
                    }
                }
                catch (Exception e)
                {
                	ex = e;
		            String msg = e.getMessage();
		            // Null message never matches.
		            if (msg==null) msg = ""; else msg = msg.toUpperCase();
		            // Retry on any of the three texts.
		            if (msg.indexOf("DATABASE DEAD LOCK")>=0
		            	|| msg.indexOf("DATABASE TIMED OUT")>=0
		            	|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0
		            	) {
                        if (i < (MAX_RETRY - 1))
                        {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else
                        {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Last pass throws.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
		            } else {
		                // No match: thrown at once.
		                throw e;
		            }
                }
            }
		}
        // Fixed unit or null.
        return ret;
    }
    /*
    * ***********************************************************************
    * *                                                                     *
    * *      holdAtQueue                                                    *
    * *                                                                     *
    * *********************************************************************** */
    public DUnit[] holdAtQueue(long[] unitIds, String queueType, String queueName, String unitType, DTimestamp scheduledTime, String reason, short holdPriority, DTrxInfo trxInfo) throws AlleviaServerException
    {
        // Returns the fixed DUnit array from the port's holdAtQueue. unitIds is fixed and kept
        // before every attempt, so a null array goes out as an empty long array; one variable,
        // fixed, serves both the argument fix and the result fix.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Cleared by a complete call.
        boolean needRedo = true;
        // Array result; null until success.
        DUnit[] ret = null;
        // Last failure for the redo log.
        Exception ex = null;

		// Redo the transaction after a random pause when all retries for a dead lock, time out or illegal state have failed
		for (int j=-1;needRedo && j<ProxyFactoryAbstract.getRedoRetry();j++) {
			
            // Pause only after the first pass.
            if (j!=-1) {
                // Random pause per redo.
                long integer = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+integer+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Interrupt is printed and ignored.
					Thread.sleep(integer);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
				
			}

            // Attempts per pass.
            for (int i = 0;needRedo && i < MAX_RETRY; i++)
            {
                try
                {
					// Fix result kept for the array argument.
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(unitIds);
					// Example: unitIds = null gives an empty array; otherwise the fixed object
					// cast to the array's class, kept for later attempts.
					unitIds = unitIds!=null && fixed!=null ? (long[])unitIds.getClass().cast(fixed) : new long[]{};
					// Fixed in place; results discarded.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(scheduledTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// The remote call with the possibly replaced array.
					ret = port.holdAtQueue(unitIds, queueType, queueName, unitType, scheduledTime, reason, holdPriority, trxInfo);

	                // fixed is reused for the client-side fix of the returned array.
	                fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					// Null array or null fix gives null.
					ret = ret!=null && fixed!=null ? (DUnit[])ret.getClass().cast(fixed) : null;
					
					// Success ends both loops.
					needRedo = false;

                }
                catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException serverEx)
                {
                    // Unwrapped fault info is stored and may be thrown.
                    AlleviaServerException fe = serverEx.getFaultInfo();
                    ex = fe;
                    String msgID = fe.getDError().getMessageId();

                    // Null id counts as empty.
                    if (msgID == null)
                        msgID = "";

                    // Retry only on server errors 0501 and 0502
                    if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502"))
                    {
                        // Before the last attempt: log and retry.
                        if (i < (MAX_RETRY - 1))
                        {
                            EventLog.logException(fe, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        }
                        else
                        {
                            EventLog.logException(fe, this, ". All retries have failed for this transaction..");
                            // Last pass throws.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fe;
                            }
                            
                        }
                    }
                    else
                    {
                        // Other ids are thrown at once.
                        throw fe;
                    }
                }
                catch (Exception e)
                {
                	ex = e;
		            String msg = e.getMessage();
		            // Null message never matches.
		            if (msg==null) msg = ""; else msg = msg.toUpperCase();
		            // Retry on any of the three texts.
		            if (msg.indexOf("DATABASE DEAD LOCK")>=0
		            	|| msg.indexOf("DATABASE TIMED OUT")>=0
		            	|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0
		            	) {
                        if (i < (MAX_RETRY - 1))
                        {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else
                        {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Last pass throws.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
		            } else {
		                // No match: thrown at once.
		                throw e;
		            }
                }
            }
		}
        // Fixed array or null.
        return ret;
    }
    /*
    * ***********************************************************************
    * *                                                                     *
    * *      holdAtQueueWithRouteKey                                        *
    * *                                                                     *
    * *********************************************************************** */
    public DUnit[] holdAtQueueWithRouteKey(long[] unitIds, long routeKey, String queueType, String queueName, DTimestamp scheduledTime, String reason, short holdPriority, DTrxInfo trxInfo) throws AlleviaServerException
    {
        // Returns the fixed DUnit array from the port's holdAtQueueWithRouteKey; it handles
        // unitIds as holdAtQueue does and adds a long routeKey, forwarded unchanged.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // Cleared by a complete call.
        boolean needRedo = true;
        // Array result; null until success.
        DUnit[] ret = null;
        // Last failure for the redo log.
        Exception ex = null;

		// Redo the transaction after a random pause when all retries for a dead lock, time out or illegal state have failed
		for (int j=-1;needRedo && j<ProxyFactoryAbstract.getRedoRetry();j++) {
			
            // Pause only after the first pass.
            if (j!=-1) {
                // Random pause per redo.
                long integer = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "+(j+1)+" times.("+integer+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Interrupt only shortens the pause.
					Thread.sleep(integer);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
				
			}

            // Attempts per pass.
            for (int i = 0;needRedo && i < MAX_RETRY; i++)
            {
                try
                {
					// Fix result kept for the array argument.
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(unitIds);
					// A null array or null fix result becomes an empty array.
					unitIds = unitIds!=null && fixed!=null ? (long[])unitIds.getClass().cast(fixed) : new long[]{};
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(scheduledTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// The remote call.
					ret = port.holdAtQueueWithRouteKey(unitIds, routeKey, queueType, queueName, scheduledTime, reason, holdPriority, trxInfo);
					
					// Reused variable for the result fix.
					fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					 // Null array or null fix gives null.
					 ret = ret!=null && fixed!=null ? (DUnit[])ret.getClass().cast(fixed) : null;

                    // Success ends both loops.
                    needRedo = false;
                    
                }
                catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException serverEx)
                {
                    // The unwrapped fault is what is thrown.
                    AlleviaServerException fe = serverEx.getFaultInfo();
                    ex = fe;
                    String msgID = fe.getDError().getMessageId();

                    // Null id counts as empty.
                    if (msgID == null)
                        msgID = "";

                    // Retry only on server errors 0501 and 0502
                    if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502"))
                    {
                        // Before the last attempt: log and retry.
                        if (i < (MAX_RETRY - 1))
                        {
                            EventLog.logException(fe, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        }
                        else
                        {
                            EventLog.logException(fe, this, ". All retries have failed for this transaction..");
                            // Last pass throws.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw fe;
                            }
                            
                        }
                    }
                    else
                    {
                        // Other ids are thrown at once.
                        throw fe;
                    }
                }
                catch (Exception e)
                {
                	ex = e;
		            String msg = e.getMessage();
		            // Null message never matches.
		            if (msg==null) msg = ""; else msg = msg.toUpperCase();
		            // Retry on any of the three texts.
		            if (msg.indexOf("DATABASE DEAD LOCK")>=0
		            	|| msg.indexOf("DATABASE TIMED OUT")>=0
		            	|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0
		            	) {
                        if (i < (MAX_RETRY - 1))
                        {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        }
                        else
                        {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Last pass throws.
                            if (j == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                throw e;
                            }
                        }
		            } else {
		                // No match: thrown at once.
		                throw e;
		            }
                }
            }
		}
        // Fixed array or null.
        return ret;
    }
    /**
     * Returns the fixed DUnit from the port's pause; timestamp and info are fixed for the server.
     * The port's answer goes into a local unit first and result is set only after the client-side
     * fix, so result never holds an unfixed object.
     */
    @Override
    public DUnit pause(long unitId, String plantCode, DTimestamp timestamp, String reason, short priority, DTrxInfo info)
        throws AlleviaServerException
    {
        // Login gate.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Last failure for the redo log.
        Exception lastException = null;
        // Null until success.
        DUnit result = null;
        // Cleared by a complete call, ending both loops.
        boolean REDO = true;
        // Passes -1 to getRedoRetry() - 1.
        for (int j = -1; REDO && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            if (j != -1) {
                // Random pause per redo.
                long delay = getRandomInteger();
                // Logs the redo number counted from 1, the pause and the configured count.
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + delay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Interrupt is printed and ignored.
                    Thread.sleep(delay);
                }
                catch(InterruptedException interruptedexception) {
                    interruptedexception.printStackTrace();
                }
            }
            // Attempts per pass.
            for (int i = 0; REDO && i < MAX_RETRY; i++) {
                try {
                    // Fixed in place; results discarded.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    // The remote call, into a local that exists only for this attempt.
                    DUnit unit = port.pause(unitId, plantCode, timestamp, reason, priority, info);
                    Object fixResults1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
                    // Null unit or null fix gives null.
                    result = (unit != null && fixResults1 != null) ? (DUnit)unit.getClass().cast(fixResults1) : null;
                    // Success ends both loops.
                    REDO = false;
                }
                catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
                    // Unwrapped fault info is stored and may be thrown.
                    AlleviaServerException ex = e.getFaultInfo();
                    lastException = ex;
                    // Null id becomes empty and is not retried.
                    String messageId = ex.getDError().getMessageId();
                    if (messageId == null)
                        messageId = "";

                    // Only 0501 and 0502 continue.
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {

                        // Attempts 0 to 2 log and retry.
                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // On the last pass the fault is thrown; earlier passes end for a redo.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        // Other ids are thrown at once.
                        throw ex;
                    }
                }
                catch (Exception ex) {
                    lastException = ex;
                    String errMsg = ex.getMessage();
                    // Starts empty, which is also what a null message leaves.
                    String msg = "";
                    if (errMsg == null)
                        msg = "";
                    else
                        msg = errMsg.toUpperCase();
                    // Retry on any of the three texts.
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { /* Always Redo */
                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // Last pass throws.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        // No match: thrown at once.
                        throw ex;
                    }
                }
            }
        }

        // Fixed unit or null.
        return result;

    }
    /**
     * Returns the fixed DUnit from the port's quarantine; it has the same arguments and handling
     * as pause and differs only in the port method called.
     */
    @Override
    public DUnit quarantine(long unitId, String plantCode, DTimestamp timestamp, String reason, short priority, DTrxInfo info)
        throws AlleviaServerException
    {
        // Login gate.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Last failure for the redo log.
        Exception lastException = null;
        // Null until success.
        DUnit result = null;
        // True until a complete call.
        boolean REDO = true;
        // Passes -1 to getRedoRetry() - 1.
        for (int j = -1; REDO && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            if (j != -1) {
                // Random pause per redo.
                long delay = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + delay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Interrupt only shortens the pause.
                    Thread.sleep(delay);
                }
                catch(InterruptedException interruptedexception) {
                    interruptedexception.printStackTrace();
                }
            }
            // Attempts per pass.
            for (int i = 0; REDO && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    // The remote call.
                    DUnit unit = port.quarantine(unitId, plantCode, timestamp, reason, priority, info);
                    Object fixResults2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
                    // Null unit or null fix gives null.
                    result = (unit != null && fixResults2 != null) ? (DUnit)unit.getClass().cast(fixResults2) : null;
                    // Success ends both loops.
                    REDO = false;
                }
                catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
                    // The unwrapped fault is what callers see.
                    AlleviaServerException ex = e.getFaultInfo();
                    lastException = ex;
                    // Null id counts as empty.
                    String messageId = ex.getDError().getMessageId();
                    if (messageId == null)
                        messageId = "";

                    // Only the two retryable ids continue.
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {

                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // Last pass throws.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        // Other ids are thrown at once.
                        throw ex;
                    }
                }
                catch (Exception ex) {
                    lastException = ex;
                    String errMsg = ex.getMessage();
                    // A null message leaves this empty, matching nothing.
                    String msg = "";
                    if (errMsg == null)
                        msg = "";
                    else
                        msg = errMsg.toUpperCase();
                    // Retry on any of the three texts.
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { /* Always Redo */
                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // Last pass throws.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        // No match: thrown at once.
                        throw ex;
                    }
                }
            }
        }

        // Fixed unit or null.
        return result;

    }
    /**
     * Returns the fixed DUnit from the port's receiveUnit; the two unit strings, plant name,
     * closeRun flag, route key string, user name, remark and priority go out unchanged, while
     * timestamp and info are fixed for the server.
     */
    @Override
    public DUnit receiveUnit(String sourceUnit, String targetUnit, String plantName, boolean closeRun, String routeKey, String username, DTimestamp timestamp, String remark, short priority, DTrxInfo info)
        throws AlleviaServerException
    {
        // Login gate.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Last failure for the redo log.
        Exception lastException = null;
        // Null until success.
        DUnit result = null;
        // Cleared by a complete call.
        boolean REDO = true;
        // Passes -1 to getRedoRetry() - 1.
        for (int j = -1; REDO && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            if (j != -1) {
                // Random pause per redo.
                long delay = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + delay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Interrupt is printed and ignored.
                    Thread.sleep(delay);
                }
                catch(InterruptedException interruptedexception) {
                    interruptedexception.printStackTrace();
                }
            }
            // Attempts per pass.
            for (int i = 0; REDO && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    // The remote call.
                    DUnit unit = port.receiveUnit(sourceUnit, targetUnit, plantName, closeRun, routeKey, username, timestamp, remark, priority, info);
                    Object fixResults3 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
                    // Null unit or null fix gives null.
                    result = (unit != null && fixResults3 != null) ? (DUnit)unit.getClass().cast(fixResults3) : null;
                    // Success ends both loops.
                    REDO = false;
                }
                catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
                    // Unwrapped fault info is stored and may be thrown.
                    AlleviaServerException ex = e.getFaultInfo();
                    lastException = ex;
                    // Null id counts as empty.
                    String messageId = ex.getDError().getMessageId();
                    if (messageId == null)
                        messageId = "";

                    // Only 0501 and 0502 continue.
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {

                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // Last pass throws.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        // Other ids are thrown at once.
                        throw ex;
                    }
                }
                catch (Exception ex) {
                    lastException = ex;
                    String errMsg = ex.getMessage();
                    // A null message leaves this empty.
                    String msg = "";
                    if (errMsg == null)
                        msg = "";
                    else
                        msg = errMsg.toUpperCase();
                    // Retry on any of the three texts.
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { /* Always Redo */
                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // Last pass throws.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        // No match: thrown at once.
                        throw ex;
                    }
                }
            }
        }

        // Fixed unit or null.
        return result;

    }
    /**
     * Returns the fixed DUnit from the port's receiveUnitWithRouteKey; it matches receiveUnit
     * except that the route key is a long rather than a string.
     */
    @Override
    public DUnit receiveUnitWithRouteKey(String sourceUnit, String targetUnit, String plantName, boolean closeRun, long routeKey, String username, DTimestamp timestamp, String remark, short priority, DTrxInfo info)
        throws AlleviaServerException
    {
        // Login gate.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Last failure for the redo log.
        Exception lastException = null;
        // Null until success.
        DUnit result = null;
        // True until a complete call.
        boolean REDO = true;
        // Passes -1 to getRedoRetry() - 1.
        for (int j = -1; REDO && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            if (j != -1) {
                // Random pause per redo.
                long delay = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + delay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Interrupt only shortens the pause.
                    Thread.sleep(delay);
                }
                catch(InterruptedException interruptedexception) {
                    interruptedexception.printStackTrace();
                }
            }
            // Attempts per pass.
            for (int i = 0; REDO && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    // The remote call.
                    DUnit unit = port.receiveUnitWithRouteKey(sourceUnit, targetUnit, plantName, closeRun, routeKey, username, timestamp, remark, priority, info);
                    Object fixResults4 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
                    // Null unit or null fix gives null.
                    result = (unit != null && fixResults4 != null) ? (DUnit)unit.getClass().cast(fixResults4) : null;
                    // Success ends both loops.
                    REDO = false;
                }
                catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
                    // The unwrapped fault is what is thrown.
                    AlleviaServerException ex = e.getFaultInfo();
                    lastException = ex;
                    // Null id counts as empty.
                    String messageId = ex.getDError().getMessageId();
                    if (messageId == null)
                        messageId = "";

                    // Only the two retryable ids continue.
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {

                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // Last pass throws.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        // Other ids are thrown at once.
                        throw ex;
                    }
                }
                catch (Exception ex) {
                    lastException = ex;
                    String errMsg = ex.getMessage();
                    // A null message leaves this empty.
                    String msg = "";
                    if (errMsg == null)
                        msg = "";
                    else
                        msg = errMsg.toUpperCase();
                    // Retry on any of the three texts.
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { /* Always Redo */
                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // Last pass throws.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        // No match: thrown at once.
                        throw ex;
                    }
                }
            }
        }

        // Fixed unit or null.
        return result;

    }
    /**
     * Returns the fixed DUnit from the port's release; it has the same arguments and handling as
     * pause and quarantine and differs only in the port method called.
     */
    @Override
    public DUnit release(long unitId, String plantCode, DTimestamp timestamp, String reason, short priority, DTrxInfo info)
        throws AlleviaServerException
    {
        // Login gate.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Last failure for the redo log.
        Exception lastException = null;
        // Null until success.
        DUnit result = null;
        // Cleared by a complete call.
        boolean REDO = true;
        // Passes -1 to getRedoRetry() - 1.
        for (int j = -1; REDO && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            if (j != -1) {
                // Random pause per redo.
                long delay = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + delay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Interrupt is printed and ignored.
                    Thread.sleep(delay);
                }
                catch(InterruptedException interruptedexception) {
                    interruptedexception.printStackTrace();
                }
            }
            // Attempts per pass.
            for (int i = 0; REDO && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    // The remote call.
                    DUnit unit = port.release(unitId, plantCode, timestamp, reason, priority, info);
                    Object fixResults5 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
                    // Null unit or null fix gives null.
                    result = (unit != null && fixResults5 != null) ? (DUnit)unit.getClass().cast(fixResults5) : null;
                    // Success ends both loops.
                    REDO = false;
                }
                catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
                    // Unwrapped fault info is stored and may be thrown.
                    AlleviaServerException ex = e.getFaultInfo();
                    lastException = ex;
                    // Null id counts as empty.
                    String messageId = ex.getDError().getMessageId();
                    if (messageId == null)
                        messageId = "";

                    // Only 0501 and 0502 continue.
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {

                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // Last pass throws.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        // Other ids are thrown at once.
                        throw ex;
                    }
                }
                catch (Exception ex) {
                    lastException = ex;
                    String errMsg = ex.getMessage();
                    // A null message leaves this empty.
                    String msg = "";
                    if (errMsg == null)
                        msg = "";
                    else
                        msg = errMsg.toUpperCase();
                    // Retry on any of the three texts.
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { /* Always Redo */
                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // Last pass throws.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        // No match: thrown at once.
                        throw ex;
                    }
                }
            }
        }

        // Fixed unit or null.
        return result;

    }
    /**
     * Returns the fixed DUnit from the port's restart; only timestamp and info are fixed for the
     * server, and the unit id, operName and priority go out unchanged.
     */
    @Override
    public DUnit restart(long unitId, DTimestamp timestamp, String operName, short priority, DTrxInfo info)
        throws AlleviaServerException
    {
        // Login gate.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Last failure for the redo log.
        Exception lastException = null;
        // Null until success.
        DUnit result = null;
        // True until a complete call.
        boolean REDO = true;
        // Passes -1 to getRedoRetry() - 1.
        for (int j = -1; REDO && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            if (j != -1) {
                // Random pause per redo.
                long delay = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + delay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Interrupt only shortens the pause.
                    Thread.sleep(delay);
                }
                catch(InterruptedException interruptedexception) {
                    interruptedexception.printStackTrace();
                }
            }
            // Attempts per pass.
            for (int i = 0; REDO && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    // The remote call.
                    DUnit unit = port.restart(unitId, timestamp, operName, priority, info);
                    Object fixResults6 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
                    // Null unit or null fix gives null.
                    result = (unit != null && fixResults6 != null) ? (DUnit)unit.getClass().cast(fixResults6) : null;
                    // Success ends both loops.
                    REDO = false;
                }
                catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
                    // The unwrapped fault is what callers see.
                    AlleviaServerException ex = e.getFaultInfo();
                    lastException = ex;
                    // Null id counts as empty.
                    String messageId = ex.getDError().getMessageId();
                    if (messageId == null)
                        messageId = "";

                    // Only the two retryable ids continue.
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {

                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // Last pass throws.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        // Other ids are thrown at once.
                        throw ex;
                    }
                }
                catch (Exception ex) {
                    lastException = ex;
                    String errMsg = ex.getMessage();
                    // A null message leaves this empty.
                    String msg = "";
                    if (errMsg == null)
                        msg = "";
                    else
                        msg = errMsg.toUpperCase();
                    // Retry on any of the three texts.
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { /* Always Redo */
                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // Last pass throws.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        // No match: thrown at once.
                        throw ex;
                    }
                }
            }
        }

        // Fixed unit or null.
        return result;

    }
	/**
	 * Returns the fixed DUnit from the port's revive. The DUnit argument itself is fixed for the
	 * server in place, along with date and trxInfo, so the caller's unit object may be changed by
	 * the fix. The loop flag is inverted here: done starts false and turns true on success.
	 */
	@Override
	public DUnit revive(DUnit unit, String refID, final DTimestamp date,	
					String userName, final short isolationLevel, DTrxInfo trxInfo) 
	throws AlleviaServerException {
		// Login gate.
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		// Null until success.
		DUnit result = null;
		// Set true by a complete call; both loops run only while it is false.
		boolean  done = false;
		// Last failure for the redo log.
		Exception previousDSE = null;
			// Passes -1 to getRedoRetry() - 1.
			for (int i = -1; !done && i<ProxyFactoryAbstract.getRedoRetry(); i++) {
				if(i != -1)
				{
					// Random pause per redo.
					long t = getRandomInteger();
					// Logs the previous pass's last failure.
					EventLog.logException(previousDSE, this,
							" Please ignore this error. This transaction is redo retry "+ (i+1)+" times."+"("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");
					try {
						// Interrupt is printed and ignored.
						Thread.sleep(t);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// Attempts per pass.
				for (int j = 0; !done && j<MAX_RETRY; j++) {
					try {
						
						// The caller's unit is passed through the server-side fix before every
						// attempt.
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(unit);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(date);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
						// The remote call.
						result = port.revive(unit, refID, date, userName,
								isolationLevel, trxInfo);
						Object objTemp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
						// Null result or fix gives null.
						result = (result != null && objTemp != null)?result.getClass().cast(objTemp):null;
						// Success ends both loops.
						done = true;
					} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
						// Unwrapped fault info is stored and may be thrown.
						AlleviaServerException newExp = e.getFaultInfo();
						previousDSE = newExp;
						// Null id becomes empty and is not retried.
						String errCode = newExp.getDError()
						.getMessageId();
						if(errCode == null)
						{
							errCode = "";
						}
						// Only 0501 and 0502 continue.
						if ((errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")))
						{
							// Attempts 0 to 2 log and retry.
							if (j < MAX_RETRY - 1)
							{
								EventLog.logException(newExp, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
							}
							else
							{
								EventLog.logException(newExp, this,". All retries have failed for this transaction..");
								// Last pass throws; earlier passes end for a redo.
								if(i == ProxyFactoryAbstract.getRedoRetry()-1)
									throw newExp;
							}
						}
						else 
							throw newExp;
					} catch (Exception e)	{
						previousDSE = e;
						String eMsg = e.getMessage();
						// Null message becomes empty; otherwise upper-cased.
						String upperEMsg = eMsg == null ? "" : eMsg.toUpperCase();
						// Retry on any of the three texts.
						if ((upperEMsg.indexOf("DATABASE DEAD LOCK") >= 0 || upperEMsg.indexOf("DATABASE TIMED OUT") >= 0 || upperEMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
						{
							if (j < MAX_RETRY - 1)
							{
								EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
							}
							else
							{
								EventLog.logException(e, this,". All retries have failed for this transaction..");
								// Last pass throws.
								if(i == ProxyFactoryAbstract.getRedoRetry()-1)
									throw e;
							}
						}
						else
						{
							// No match: thrown at once.
							throw e;
						}
					}
				}
			}	
		// Fixed unit or null.
		return result;
	}
	/**
	 * Returns the fixed DUnit from the port's save. Like revive it fixes the caller's DUnit
	 * argument in place before every attempt, along with date and trxInfo, and uses the inverted
	 * done flag.
	 */
	@Override
	public DUnit save(final DUnit unit, final DTimestamp date,
			String userName, final short isolationLevel, DTrxInfo trxInfo) 
	throws AlleviaServerException {
		// Login gate.
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");

		// Null until success.
		DUnit result = null;
		// Set true by a complete call.
		boolean done = false;	
		// Last failure for the redo log.
		Exception previousDSE = null;
		// Passes -1 to getRedoRetry() - 1.
		for (int i = -1; !done && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1)
			{
				// Random pause per redo.
				long t = getRandomInteger();
				EventLog.logException(previousDSE, this,
						" Please ignore this error. This transaction is redo retry "+ (i+1)+" times."+"("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Interrupt only shortens the pause.
					Thread.sleep(t);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Attempts per pass.
			for (int j = 0; !done && j < MAX_RETRY; j++) {
				try {
					// The caller's unit is fixed in place; the fix result is discarded.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(unit);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(date);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The remote call.
					result = port.save(unit, date, userName, isolationLevel,
					                                     trxInfo);
					Object objTemp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					// Null result or fix gives null.
					result = (result != null && objTemp != null)?result.getClass().cast(objTemp):null;
					// Success ends both loops.
					done = true;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
					// The unwrapped fault is what is thrown.
					AlleviaServerException newExp = e.getFaultInfo();
					previousDSE = newExp;
					// Null id counts as empty.
					String errCode = newExp.getDError()
							.getMessageId();
					if(errCode == null)
					{
						errCode = "";
					}
					// Only the two retryable ids continue.
					if ((errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(newExp, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
						}
						else
						{
							EventLog.logException(newExp, this,". All retries have failed for this transaction..");
							// Last pass throws.
							if(i == ProxyFactoryAbstract.getRedoRetry()-1)
								throw newExp;
						}
					}
					else 
						throw newExp;
				} catch (Exception e)	{
					previousDSE = e;
					String eMsg = e.getMessage();
					// Null message becomes empty.
					String upperEMsg = eMsg == null ? "" : eMsg.toUpperCase();
					// Retry on any of the three texts.
					if ((upperEMsg.indexOf("DATABASE DEAD LOCK") >= 0 || upperEMsg.indexOf("DATABASE TIMED OUT") >= 0 || upperEMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
						}
						else
						{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							// Last pass throws.
							if(i == ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					}
					else					
					{
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return result;
	}
	/**
	 * Returns the fixed DUnit from the port's scrap; only date and trxInfo are fixed for the
	 * server, and the local named unit holds the result, not an argument.
	 */
	@Override
	public DUnit scrap(final long unitKey, final String refID,
			final DTimestamp date, String userName,
			final short isolationLevel, DTrxInfo trxInfo) throws AlleviaServerException {
		// Login gate.
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		// Result; null until success.
		DUnit unit = null;
		// Set true by a complete call.
		boolean done = false;
		// Last failure for the redo log.
		Exception previousDSE = null;
		// Passes -1 to getRedoRetry() - 1.
		for (int i = -1; !done && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1)
			{
				// Random pause per redo.
				long t = getRandomInteger();
				EventLog.logException(previousDSE, this,
						" Please ignore this error. This transaction is redo retry "+ (i+1)+" times."+"("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Interrupt is printed and ignored.
					Thread.sleep(t);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Attempts per pass.
			for (int j = 0; !done && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(date);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The remote call.
					unit = port.scrap(unitKey, refID, date, userName,
							isolationLevel, trxInfo);
					Object objTemp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
					// Null result or fix gives null.
					unit = (unit != null && objTemp != null)?unit.getClass().cast(objTemp):null;
					// Success ends both loops.
					done = true;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
					// Unwrapped fault info is stored and may be thrown.
					AlleviaServerException newExp = e.getFaultInfo();
					previousDSE = newExp;
					// Null id counts as empty.
					String errCode = newExp.getDError()
							.getMessageId();
					if(errCode == null)
					{
						errCode = "";
					}
					// Only 0501 and 0502 continue.
					if ((errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(newExp, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
						}
						else
						{
							EventLog.logException(newExp, this,". All retries have failed for this transaction..");
							// Last pass throws.
							if(i == ProxyFactoryAbstract.getRedoRetry()-1)
								throw newExp;
						}
					}
					else 
						throw newExp;
				} catch (Exception e)	{
					previousDSE = e;
					String eMsg = e.getMessage();
					// Null message becomes empty.
					String upperEMsg = eMsg == null ? "" : eMsg.toUpperCase();
					// Retry on any of the three texts.
					if ((upperEMsg.indexOf("DATABASE DEAD LOCK") >= 0 || upperEMsg.indexOf("DATABASE TIMED OUT") >= 0 || upperEMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
						}
						else
						{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							// Last pass throws.
							if(i == ProxyFactoryAbstract.getRedoRetry()-1) 
								throw e;
						}
					}
					else
					{
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return unit;
	}
	/**
	 * Returns the fixed DUnit from the port's ship. The redo parameter is only forwarded to the
	 * port; the local retry loop is driven by done, not by it.
	 */
	@Override
	public DUnit ship(final long unitKey, final String refID,
			final boolean redo, final DTimestamp date,
			String userName, final short isolationLevel, DTrxInfo trxInfo) 
	throws AlleviaServerException {
		// Login gate.
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		// Result; null until success.
		DUnit unit = null;
		// Set true by a complete call.
		boolean done = false;
		// Last failure for the redo log.
		Exception previousDSE = null;
		// Passes -1 to getRedoRetry() - 1.
		for (int i = -1; !done && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1)
			{
				// Random pause per redo.
				long t = getRandomInteger();
				EventLog.logException(previousDSE, this,
						" Please ignore this error. This transaction is redo retry "+ (i+1)+" times."+"("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Interrupt only shortens the pause.
					Thread.sleep(t);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Attempts per pass.
			for (int j = 0; !done && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(date);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The remote call, with the caller's redo flag passed as given.
					unit = port.ship(unitKey, refID, redo, date,
							userName, isolationLevel, trxInfo);
					Object objTemp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
					// Null result or fix gives null.
					unit = (unit != null && objTemp != null)?unit.getClass().cast(objTemp):null;
					// Success ends both loops.
					done = true;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
					// The unwrapped fault is what callers see.
					AlleviaServerException newExp = e.getFaultInfo();
					previousDSE = newExp;
					// Null id counts as empty.
					String errCode = newExp.getDError()
							.getMessageId();
					if(errCode == null)
					{
						errCode = "";
					}
					// Only the two retryable ids continue.
					if ((errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(newExp, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
						}
						else
						{
							EventLog.logException(newExp, this,". All retries have failed for this transaction..");
							// Last pass throws.
							if(i == ProxyFactoryAbstract.getRedoRetry()-1)
								throw newExp;
						}
					}
					else 
						throw newExp;
				} catch (Exception e)	{
					previousDSE = e;
					String eMsg = e.getMessage();
					// Null message becomes empty.
					String upperEMsg = eMsg == null ? "" : eMsg.toUpperCase();
					// Retry on any of the three texts.
					if ((upperEMsg.indexOf("DATABASE DEAD LOCK") >= 0 || upperEMsg.indexOf("DATABASE TIMED OUT") >= 0 || upperEMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
						}
						else
						{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							// Last pass throws.
							if(i == ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					}
					else
					{
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return unit;
	}
	/**
	 * Returns the fixed DUnit from the port's startAtRouteStep; it has the same arguments and
	 * handling as ship, including the redo parameter that only the port sees.
	 */
	@Override
	public DUnit startAtRouteStep(final long unitKey, final String refID,
			final boolean redo, final DTimestamp date,
			String userName, final short isolationLevel, DTrxInfo trxInfo)
	throws AlleviaServerException {
		// Login gate.
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		// Result; null until success.
		DUnit unit = null;
		// Set true by a complete call.
		boolean done = false;
		// Last failure for the redo log.
		Exception previousDSE = null;
		// Passes -1 to getRedoRetry() - 1.
		for (int i = -1; !done && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1)
			{
				// Random pause per redo.
				long t = getRandomInteger();
				EventLog.logException(previousDSE, this,
						" Please ignore this error. This transaction is redo retry "+ (i+1)+" times."+"("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Interrupt is printed and ignored.
					Thread.sleep(t);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Attempts per pass.
			for (int j = 0; !done && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(date);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The remote call.
					unit = port.startAtRouteStep(unitKey, refID, redo,
						date, userName, isolationLevel, trxInfo);
					Object objTemp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
					// Null result or fix gives null.
					unit = (unit != null && objTemp != null)?unit.getClass().cast(objTemp):null;
					// Success ends both loops.
					done = true;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
					// Unwrapped fault info is stored and may be thrown.
					AlleviaServerException newExp =  e.getFaultInfo();
					previousDSE = newExp;
					// Null id counts as empty.
					String errCode = newExp.getDError()
							.getMessageId();
					if(errCode == null)
					{
						errCode = "";
					}
					// Only 0501 and 0502 continue.
					if ((errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(newExp, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
						}
						else
						{
							EventLog.logException(newExp, this,". All retries have failed for this transaction..");
							// Last pass throws.
							if(i == ProxyFactoryAbstract.getRedoRetry()-1)
								throw newExp;
						}
					}
					else 
						throw newExp;
				} catch (Exception e)	{
					previousDSE = e;
					String eMsg = e.getMessage();
					// Null message becomes empty.
					String upperEMsg = eMsg == null ? "" : eMsg.toUpperCase();
					// Retry on any of the three texts.
					if ((upperEMsg.indexOf("DATABASE DEAD LOCK") >= 0 || upperEMsg.indexOf("DATABASE TIMED OUT") >= 0 || upperEMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
						}
						else
						{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							// Last pass throws.
							if(i == ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					}
					else
					{
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return unit;
	}
	/**
	 * Returns the fixed DUnit from the port's startAtRouteStepAndGetUnit; the three key strings
	 * and the redo flag are forwarded unchanged, and date and trxInfo are fixed for the server.
	 */
	@Override
	public DUnit startAtRouteStepAndGetUnit(final String workCenterKey,
			final String routeKey, final String startStepKey,
			final boolean redo, final DTimestamp date, String userName,
			final short isolationLevel, DTrxInfo trxInfo)
	throws AlleviaServerException {
		// Login gate.
		if (!loggedIn) 
			throw new RuntimeException("Not logged in");
		// Result; null until success.
		DUnit unit = null;
		// Set true by a complete call.
		boolean done = false;
		// Last failure for the redo log.
		Exception previousDSE = null;
		// Passes -1 to getRedoRetry() - 1.
		for (int i = -1; !done && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if(i != -1)
			{
				// Random pause per redo.
				long t = getRandomInteger();
				EventLog.logException(previousDSE, this,
						" Please ignore this error. This transaction is redo retry "+ (i+1)+" times."+"("+t+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// Interrupt only shortens the pause.
					Thread.sleep(t);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Attempts per pass.
			for (int j = 0; !done && j < MAX_RETRY; j++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(date);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// The remote call.
					unit = port.startAtRouteStepAndGetUnit(
						workCenterKey, routeKey, startStepKey, redo,
						date, userName, isolationLevel, trxInfo);
					Object objTemp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
					// Null result or fix gives null.
					unit = (unit != null && objTemp != null)?unit.getClass().cast(objTemp):null;
					// Success ends both loops.
					done = true;
				} catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
					// The unwrapped fault is what is thrown.
					AlleviaServerException newExp =  e.getFaultInfo();
					previousDSE = newExp;
					// Null id counts as empty.
					String errCode = newExp.getDError()
							.getMessageId();
					if(errCode == null)
					{
						errCode = "";
					}
					// Only the two retryable ids continue.
					if ((errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502")))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(newExp, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
						}
						else
						{
							EventLog.logException(newExp, this,". All retries have failed for this transaction..");
							// Last pass throws.
							if(i == ProxyFactoryAbstract.getRedoRetry()-1)
								throw newExp;
						}
					}
					else 
						throw newExp;
				} catch (Exception e)	{
					previousDSE = e;
					String eMsg = e.getMessage();
					// Null message becomes empty.
					String upperEMsg = eMsg == null ? "" : eMsg.toUpperCase();
					// Retry on any of the three texts.
					if ((upperEMsg.indexOf("DATABASE DEAD LOCK") >= 0 || upperEMsg.indexOf("DATABASE TIMED OUT") >= 0 || upperEMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))
					{
						if (j < MAX_RETRY - 1)
						{
							EventLog.logException(e, this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
						}
						else
						{
							EventLog.logException(e, this,". All retries have failed for this transaction..");
							// Last pass throws.
							if(i == ProxyFactoryAbstract.getRedoRetry()-1)
								throw e;
						}
					}
					else
					{
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return unit;
	}
    /**
     * Returns the fixed DUnit from the port's startAtStepAtResource. arg6, the timestamp, and
     * arg9, the transaction info, are fixed for the server; the other arguments are forwarded in
     * order. An int, retry, serves as the loop flag: 1 keeps looping and 0 stops.
     */
    @Override
    public DUnit startAtStepAtResource(
		long arg0,
		long arg1,
		long arg2,
		long arg3,
		short arg4,
		boolean arg5,
		DTimestamp arg6,
		String arg7,
		short arg8,
		com.allevia.plantops.common.dataobjects.DTrxInfo arg9)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		// An unchecked exception is thrown here before any remote call is made, so callers
		// catching only AlleviaServerException will not see it.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// Set to 0 by a complete call; both loops test it against 0.
		int retry = 1;
		// Null until success.
		DUnit ret_val = null;
		// Last failure for the redo log.
		Exception lastException = null;

		// the first pass (retryCount == -1) runs without the redo delay
		for (int retryCount = -1; retry != 0 && retryCount < ProxyFactoryAbstract.getRedoRetry(); retryCount++) {

			// Pause only after the first pass.
			if (retryCount != -1) {
				// Random pause per redo.
				long duration = getRandomInteger();
				// Logs the previous pass's last failure with the redo number counted from 1.
				EventLog.logException(lastException, this,
					" Please ignore this error. This transaction is redo retry "
							+ (retryCount + 1) + " times." + "(" + duration
							+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// Interrupt is printed and ignored.
					Thread.sleep(duration);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
			}

			// Attempts per pass.
			for (int count = 0; retry != 0 && count < MAX_RETRY; count++) {

				// This catch order matters. A AlleviaServerException rethrown from the first
				// catch is not seen by the second, so it leaves the method at once and is never
				// checked against the deadlock and timeout texts.
				try {
					
				// Fixed in place; the fix results are discarded.
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg6);
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg9);
				// The remote call.
				ret_val = port.startAtStepAtResource(
						arg0,
						arg1,
						arg2,
						arg3,
						arg4,
						arg5,
						arg6,
						arg7,
						arg8,
						arg9);
				Object fixed = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(ret_val);
				// Null result or fix gives null.
				ret_val = ret_val != null && fixed != null
						? (DUnit) ret_val.getClass().cast(fixed) : null;
				// Success ends both loops.
				retry = 0;
				} catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException dse) {
					// The SOAP fault is unwrapped into the shared AlleviaServerException type,
					// which is the type that callers see thrown.
					AlleviaServerException dse_local=dse
					.getFaultInfo();
					// Stored for the next redo log line.
					lastException = dse_local;
					// Null id becomes empty and is not retried.
					String messageId = dse_local.getDError().getMessageId();
					if(messageId == null) {
						messageId = "";
					}

					// Only 0501 and 0502 continue.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")
							) {

						// Attempts 0 to 2 log and retry.
						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										dse_local,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " time(s).");
						else {
							EventLog
								.logException(
										dse_local,
									this,
									". All retries have failed for this transaction..");
							// Last pass throws; earlier passes end for a redo.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw dse_local;
						}
					} else {
						// Other ids are thrown at once.
						throw dse_local;
					}
				} catch (Exception e) {
					lastException = e;
					// Null message becomes empty; otherwise upper-cased.
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					// Retry on any of the three texts.
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0
							|| msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf(
									"JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " times.");
						else {
							EventLog
								.logException(
										e,
									this,
									". All retries have failed for this transaction..");
							// Last pass throws.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw e;
						}
						// Moves to the next attempt, exactly as reaching the end of the loop body
						// would.
						continue;
					} else {
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return ret_val;
	}
	/**
	 * Returns the fixed DUnit from the port's startAtStepAtResourceAndGetUnit; arg7, the
	 * timestamp, and arg10, the transaction info, are fixed for the server and the rest are
	 * forwarded in order. The int flag retry works as in startAtStepAtResource.
	 */
	@Override
	public DUnit startAtStepAtResourceAndGetUnit(
		java.lang.String arg0,
		java.lang.String arg1,
		 long arg2,
		 long arg3,
		long arg4,
		short arg5,
		boolean arg6,
		DTimestamp arg7,
		java.lang.String arg8,
		short arg9,
		com.allevia.plantops.common.dataobjects.DTrxInfo arg10)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		// Login gate.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// 1 keeps the loops running, 0 ends them.
		int retry = 1;
		// Null until success.
		DUnit ret_val = null;
		// Last failure for the redo log.
		Exception lastException = null;

		// Passes -1 to getRedoRetry() - 1.
		for (int retryCount = -1; retry != 0 && retryCount < ProxyFactoryAbstract.getRedoRetry(); retryCount++) {

			if (retryCount != -1) {
				// Random pause per redo.
				long duration = getRandomInteger();
				EventLog.logException(lastException, this,
					" Please ignore this error. This transaction is redo retry "
							+ (retryCount + 1) + " times." + "(" + duration
							+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// Interrupt only shortens the pause.
					Thread.sleep(duration);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
			}

			// Attempts per pass.
			for (int count = 0; retry != 0 && count < MAX_RETRY; count++) {

				try {
					
				// Fixed in place; results discarded.
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg7);
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg10);
				// The remote call.
				ret_val = port.startAtStepAtResourceAndGetUnit(
						arg0,
						arg1,
						arg2,
						arg3,
						arg4,
						arg5,
						arg6,
						arg7,
						arg8,
						arg9,
						arg10);
				Object fixed = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(ret_val);
				// Null result or fix gives null.
				ret_val = ret_val != null && fixed != null
						? (DUnit) ret_val.getClass().cast(fixed) : null;
				// Success ends both loops.
				retry = 0;
				} catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException dse) {
					// The unwrapped fault is what callers see.
					AlleviaServerException dse_local=dse
					.getFaultInfo();
					lastException = dse_local;
					// Null id counts as empty.
					String messageId = dse_local.getDError().getMessageId();
					if(messageId == null) {
						messageId = "";
					}

					// Only the two retryable ids continue.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")
							) {

						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										dse_local,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " time(s).");
						else {
							EventLog
								.logException(
										dse_local,
									this,
									". All retries have failed for this transaction..");
							// Last pass throws.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw dse_local;
						}
					} else {
						// Other ids are thrown at once.
						throw dse_local;
					}
				} catch (Exception e) {
					lastException = e;
					// Null message becomes empty.
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					// Retry on any of the three texts.
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0
							|| msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf(
									"JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " times.");
						else {
							EventLog
								.logException(
										e,
									this,
									". All retries have failed for this transaction..");
							// Last pass throws.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw e;
						}
						continue;
					} else {
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return ret_val;
	}
	/**
	 * Returns the fixed DUnit from the port's startAtStepAtWorkCenter; arg4, the timestamp, and
	 * arg7, the transaction info, are fixed for the server, the rest forwarded in order.
	 */
	@Override
	public DUnit startAtStepAtWorkCenter(
		 long arg0,
		java.lang.String arg1,
		java.lang.String arg2,
		boolean arg3,
		DTimestamp arg4,
		java.lang.String arg5,
		short arg6,
		com.allevia.plantops.common.dataobjects.DTrxInfo arg7)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		// Login gate.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// 1 keeps looping; 0 after a complete call.
		int retry = 1;
		// Null until success.
		DUnit ret_val = null;
		// Last failure for the redo log.
		Exception lastException = null;

		// Passes -1 to getRedoRetry() - 1.
		for (int retryCount = -1; retry != 0 && retryCount < ProxyFactoryAbstract.getRedoRetry(); retryCount++) {

			if (retryCount != -1) {
				// Random pause per redo.
				long duration = getRandomInteger();
				EventLog.logException(lastException, this,
					" Please ignore this error. This transaction is redo retry "
							+ (retryCount + 1) + " times." + "(" + duration
							+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// Interrupt is printed and ignored.
					Thread.sleep(duration);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
			}

			// Attempts per pass.
			for (int count = 0; retry != 0 && count < MAX_RETRY; count++) {

				try {
					
				// Fixed in place; results discarded.
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg4);
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg7);
				// The remote call.
				ret_val = port.startAtStepAtWorkCenter(
						arg0,
						arg1,
						arg2,
						arg3,
						arg4,
						arg5,
						arg6,
						arg7);
				Object fixed = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(ret_val);
				// Null result or fix gives null.
				ret_val = ret_val != null && fixed != null
						? (DUnit) ret_val.getClass().cast(fixed) : null;
				// Success ends both loops.
				retry = 0;
				} catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException dse) {
					// Unwrapped fault info is stored and may be thrown.
					AlleviaServerException dse_local=dse
					.getFaultInfo();
					lastException = dse_local;
					// Null id counts as empty.
					String messageId = dse_local.getDError().getMessageId();
					if(messageId == null) {
						messageId = "";
					}

					// Only 0501 and 0502 continue.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")
							) {

						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										dse_local,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " time(s).");
						else {
							EventLog
								.logException(
										dse_local,
									this,
									". All retries have failed for this transaction..");
							// Last pass throws.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw dse_local;
						}
					} else {
						// Other ids are thrown at once.
						throw dse_local;
					}
				} catch (Exception e) {
					lastException = e;
					// Null message becomes empty.
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					// Retry on any of the three texts.
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0
							|| msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf(
									"JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " times.");
						else {
							EventLog
								.logException(
										e,
									this,
									". All retries have failed for this transaction..");
							// Last pass throws.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw e;
						}
						continue;
					} else {
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return ret_val;
	}
	/**
	 * Returns the fixed DUnit from the port's startRoute; arg3, the timestamp, and arg6, the
	 * transaction info, are fixed for the server, the rest forwarded in order.
	 */
	@Override
	public DUnit startRoute(
		 long arg0,
		java.lang.String arg1,
		boolean arg2,
		DTimestamp arg3,
		java.lang.String arg4,
		short arg5,
		com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		// Login gate.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// 1 keeps looping; 0 after a complete call.
		int retry = 1;
		// Null until success.
		DUnit ret_val = null;
		// Last failure for the redo log.
		Exception lastException = null;

		// Passes -1 to getRedoRetry() - 1.
		for (int retryCount = -1; retry != 0 && retryCount < ProxyFactoryAbstract.getRedoRetry(); retryCount++) {

			if (retryCount != -1) {
				// Random pause per redo.
				long duration = getRandomInteger();
				EventLog.logException(lastException, this,
					" Please ignore this error. This transaction is redo retry "
							+ (retryCount + 1) + " times." + "(" + duration
							+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// Interrupt only shortens the pause.
					Thread.sleep(duration);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
			}

			// Attempts per pass.
			for (int count = 0; retry != 0 && count < MAX_RETRY; count++) {

				try {
					
				// Fixed in place; results discarded.
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg3);
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg6);
				// The remote call.
				ret_val = port.startRoute(
						arg0,
						arg1,
						arg2,
						arg3,
						arg4,
						arg5,
						arg6);
				Object fixed = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(ret_val);
				// Null result or fix gives null.
				ret_val = ret_val != null && fixed != null
						? (DUnit) ret_val.getClass().cast(fixed) : null;
				// Success ends both loops.
				retry = 0;
				} catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException dse) {
					// The unwrapped fault is what is thrown.
					AlleviaServerException dse_local=dse
					.getFaultInfo();
					lastException = dse_local;
					// Null id counts as empty.
					String messageId = dse_local.getDError().getMessageId();
					if(messageId == null) {
						messageId = "";
					}

					// Only the two retryable ids continue.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")
							) {

						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										dse_local,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " time(s).");
						else {
							EventLog
								.logException(
										dse_local,
									this,
									". All retries have failed for this transaction..");
							// Last pass throws.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw dse_local;
						}
					} else {
						// Other ids are thrown at once.
						throw dse_local;
					}
				} catch (Exception e) {
					lastException = e;
					// Null message becomes empty.
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					// Retry on any of the three texts.
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0
							|| msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf(
									"JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " times.");
						else {
							EventLog
								.logException(
										e,
									this,
									". All retries have failed for this transaction..");
							// Last pass throws.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw e;
						}
						continue;
					} else {
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return ret_val;
	}
	/**
	 * Returns the fixed DUnit from the port's startRouteWithRouteKey; it matches startRoute except
	 * that arg1 is a long instead of a string.
	 */
	@Override
	public DUnit startRouteWithRouteKey(
		 long arg0,
		long arg1,
		boolean arg2,
		DTimestamp arg3,
		java.lang.String arg4,
		short arg5,
		com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		// Login gate.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// 1 keeps looping; 0 after a complete call.
		int retry = 1;
		// Null until success.
		DUnit ret_val = null;
		// Last failure for the redo log.
		Exception lastException = null;

		// Passes -1 to getRedoRetry() - 1.
		for (int retryCount = -1; retry != 0 && retryCount < ProxyFactoryAbstract.getRedoRetry(); retryCount++) {

			if (retryCount != -1) {
				// Random pause per redo.
				long duration = getRandomInteger();
				EventLog.logException(lastException, this,
					" Please ignore this error. This transaction is redo retry "
							+ (retryCount + 1) + " times." + "(" + duration
							+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// Interrupt is printed and ignored.
					Thread.sleep(duration);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
			}

			// Attempts per pass.
			for (int count = 0; retry != 0 && count < MAX_RETRY; count++) {

				try {
					
				// Fixed in place; results discarded.
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg3);
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg6);
				// The remote call.
				ret_val = port.startRouteWithRouteKey(
						arg0,
						arg1,
						arg2,
						arg3,
						arg4,
						arg5,
						arg6);
				Object fixed = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(ret_val);
				// Null result or fix gives null.
				ret_val = ret_val != null && fixed != null
						? (DUnit) ret_val.getClass().cast(fixed) : null;
				// Success ends both loops.
				retry = 0;
				} catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException dse) {
					// Unwrapped fault info is stored and may be thrown.
					AlleviaServerException dse_local=dse
					.getFaultInfo();
					lastException = dse_local;
					// Null id counts as empty.
					String messageId = dse_local.getDError().getMessageId();
					if(messageId == null) {
						messageId = "";
					}

					// Only 0501 and 0502 continue.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")
							) {

						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										dse_local,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " time(s).");
						else {
							EventLog
								.logException(
										dse_local,
									this,
									". All retries have failed for this transaction..");
							// Last pass throws.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw dse_local;
						}
					} else {
						// Other ids are thrown at once.
						throw dse_local;
					}
				} catch (Exception e) {
					lastException = e;
					// Null message becomes empty.
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					// Retry on any of the three texts.
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0
							|| msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf(
									"JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " times.");
						else {
							EventLog
								.logException(
										e,
									this,
									". All retries have failed for this transaction..");
							// Last pass throws.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw e;
						}
						continue;
					} else {
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed unit or null.
		return ret_val;
	}
    /**
     * Returns the fixed DUnit array from the port's substitute; arg2, the timestamp, and arg5, the
     * transaction info, are fixed for the server, and the returned array gets the client-side fix.
     */
    @Override
    public DUnit[] substitute(
		long arg0,
		long arg1,
		DTimestamp arg2,
		java.lang.String arg3,
		short arg4,
		com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		// Login gate.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// 1 keeps looping; 0 after a complete call.
		int retry = 1;
		// Array result; null until success.
		DUnit[] ret_val = null;
		// Last failure for the redo log.
		Exception lastException = null;

		// Passes -1 to getRedoRetry() - 1.
		for (int retryCount = -1; retry != 0 && retryCount < ProxyFactoryAbstract.getRedoRetry(); retryCount++) {

			if (retryCount != -1) {
				// Random pause per redo.
				long duration = getRandomInteger();
				EventLog.logException(lastException, this,
					" Please ignore this error. This transaction is redo retry "
							+ (retryCount + 1) + " times." + "(" + duration
							+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// Interrupt only shortens the pause.
					Thread.sleep(duration);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
			}

			// Attempts per pass.
			for (int count = 0; retry != 0 && count < MAX_RETRY; count++) {

				try {
					
				// Fixed in place; results discarded.
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg2);
				FixArrayWithNullElement
					.fixObjectArraysAttributesForServer(arg5);
				// The remote call.
				ret_val = port.substitute(
						arg0,
						arg1,
						arg2,
						arg3,
						arg4,
						arg5);
				Object fixed = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(ret_val);
				// Null array or null fix gives null; otherwise cast to the returned array's class.
				ret_val = ret_val != null && fixed != null
						? (DUnit[]) ret_val.getClass().cast(fixed) : null;
				// Success ends both loops.
				retry = 0;
				} catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException dse) {
					// The unwrapped fault is what callers see.
					AlleviaServerException dse_local=dse
					.getFaultInfo();
					lastException = dse_local;
					// Null id counts as empty.
					String messageId = dse_local.getDError().getMessageId();
					if(messageId == null) {
						messageId = "";
					}

					// Only the two retryable ids continue.
					if (messageId.equalsIgnoreCase("0501")
							|| messageId.equalsIgnoreCase("0502")
							) {

						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										dse_local,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " time(s).");
						else {
							EventLog
								.logException(
										dse_local,
									this,
									". All retries have failed for this transaction..");
							// Last pass throws.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw dse_local;
						}
					} else {
						// Other ids are thrown at once.
						throw dse_local;
					}
				} catch (Exception e) {
					lastException = e;
					// Null message becomes empty.
					String msg = e.getMessage();
					if (msg == null)
						msg = "";
					else
						msg = msg.toUpperCase();
					// Retry on any of the three texts.
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0
							|| msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf(
									"JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (count < MAX_RETRY - 1)
							EventLog
								.logException(
										e,
									this,
									". Please ignore this error. This transaction is being re-executed "
											+ (count + 1) + " times.");
						else {
							EventLog
								.logException(
										e,
									this,
									". All retries have failed for this transaction..");
							// Last pass throws.
							if (retryCount == ProxyFactoryAbstract
									.getRedoRetry() - 1)
								throw e;
						}
						continue;
					} else {
						// No match: thrown at once.
						throw e;
					}
				}
			}
		}
		// Fixed array or null.
		return ret_val;
	}
    /**
     * Draws the redo pause in milliseconds, uniformly over the closed range from
     * getMinElapseRetryTime() to getMaxElapseRetryTime(). Example: bounds 100 and 500 give diff =
     * 401; nextDouble() = 0.5 yields 200 + 100 = 300, and a value just under 1 yields 400 + 100 =
     * 500, so both bounds can occur. Equal bounds always return that value. The bounds should not
     * be negative, since Thread.sleep rejects a negative duration.
     */
    private static long getRandomInteger() {
        // Both bounds are read afresh on every call, so a change in the factory's settings applies
        // to the next pause.
        long startRetryInterval = ProxyFactoryAbstract.getMinElapseRetryTime();
        long endRetryInterval = ProxyFactoryAbstract.getMaxElapseRetryTime();
        long diff = 0;
        // A new Random per call; the value depends only on it and the two bounds.
        Random rnd = new Random();
        // Reversed bounds raise IllegalArgumentException; callers make this call outside their try
        // blocks, so it ends the whole operation.
        if(startRetryInterval > endRetryInterval)
            throw new IllegalArgumentException("Start cannot exceed End.");
        // The + 1 makes the maximum reachable after the truncation below.
        diff = endRetryInterval - startRetryInterval + 1;
        // nextDouble() is below 1, so the truncated product runs from 0 to diff - 1, and adding
        // the minimum gives the closed range.
        return (long)(diff * rnd.nextDouble()) + startRetryInterval;
    }
    /**
     * Returns the fixed DUnit from the port's undoClose. The redo loop is a while loop whose
     * counter ii goes up at the end of each pass, which gives the same passes, -1 up to
     * getRedoRetry() - 1, as the for loops elsewhere.
     */
    @Override
    public DUnit undoClose(long key, String value, DTimestamp timestamp, String note, short flag, DTrxInfo trxInfo) throws AlleviaServerException {
       // Login gate.
       if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// Null until success.
		DUnit wsObj = null;
		// Cleared by a complete call, ending both loops.
		boolean bRetry = true;
		// Starts at -1 so the first pass skips the pause.
		int ii = -1;
		// Last failure for the redo log.
		Exception lastException = null;

		// Tested before each pass; with getRedoRetry() below 0 the body never runs and null is
		// returned.
		while (bRetry && ii < ProxyFactoryAbstract.getRedoRetry()) {

			// Pause only after the first pass.
			if (ii != -1) {
		         // Random pause per redo.
		         long interval = getRandomInteger();
		         // Logs the previous pass's last failure.
		         EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (ii+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry() + ")");

		         try
		         {
		              // Interrupt is printed and ignored.
		              Thread.sleep(interval);
		         }
		         catch (InterruptedException e1)
		         {
		              e1.printStackTrace();
		         }
		    }

			// Attempts per pass.
			for (int jj =0; bRetry &&  jj < MAX_RETRY; jj ++){

				try{
					// Fixed in place; results discarded.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
		    // The remote call.
		    wsObj = port.undoClose(key, value, timestamp, note, flag, trxInfo);
			 // Client-side fix of the returned unit.
			 Object fixobj=FixArrayWithNullElement.fixObjectArraysAttributesForClient(wsObj);
			   // Both the result and its fixed form must be non-null.
			   if (wsObj != null && fixobj != null){
				   wsObj= wsObj.getClass().cast(fixobj);
			   }else{
				   // Otherwise null is returned.
				   wsObj=null;
			   }
					// Success ends both loops.
					bRetry =false;
				}
				catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException e){
					// The web service fault wraps the domain AlleviaServerException. That inner
					// exception is the one logged and thrown to callers.
					com.allevia.plantops.common.exceptions.AlleviaServerException serverException =e.getFaultInfo();
					// Stored for the next redo log line.
					lastException =serverException;
					String errorCode = serverException.getDError().getMessageId();
					// Null id becomes empty and is not retried.
					if(errorCode == null) errorCode = "";

					// Only 0501 and 0502 continue.
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))  {
						// Attempts 0 to 2 log and retry.
						if (jj < MAX_RETRY - 1 ) {
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " time(s).");
						} else {
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// Last pass throws; earlier passes end for a redo.
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw serverException;
							}
						}
					}
					else{
						  // Other ids are thrown at once.
						  throw serverException;
					}
				}
				catch(Exception ee){
					lastException = ee;
					// Holds the message text despite the variable name; null becomes empty.
					String errorCode = ee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();
					// Retry on any of the three texts.
					if (errorCode.indexOf("DATABASE DEAD LOCK") >= 0 || errorCode.indexOf("DATABASE TIMED OUT") >= 0 || errorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (jj < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " times.");

						} else {

							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw ee;
							}
						}
					}else{
						// No match: thrown at once.
						throw ee;
					}

				}
		} // end of inner loop
			// Only reached when the pass ends without a throw, which after a success also makes
			// the while test fail.
			ii++;
	} // end of outer loop

		// Fixed unit or null.
		return wsObj;
    }
    /**
     * Returns the fixed DUnit from the port's undoDestructiveSample; it has the same arguments and
     * handling as undoClose and differs only in the port method called.
     */
    @Override
    public DUnit undoDestructiveSample(long key, String value, DTimestamp timestamp, String note, short flag, DTrxInfo trxInfo) throws AlleviaServerException {
       // Login gate.
       if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// Null until success.
		DUnit wsObj = null;
		// Cleared by a complete call.
		boolean bRetry = true;
		// First pass at -1, without a pause.
		int ii = -1;
		// Last failure for the redo log.
		Exception lastException = null;

		// Same pass count as the for loops elsewhere: getRedoRetry() + 1 at most.
		while (bRetry && ii < ProxyFactoryAbstract.getRedoRetry()) {

			if (ii != -1) {
		         // Random pause per redo.
		         long interval = getRandomInteger();
		         EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (ii+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry() + ")");

		         try
		         {
		              // Interrupt only shortens the pause.
		              Thread.sleep(interval);
		         }
		         catch (InterruptedException e1)
		         {
		              e1.printStackTrace();
		         }
		    }

			// Attempts per pass.
			for (int jj =0; bRetry &&  jj < MAX_RETRY; jj ++){

				try{
					// Fixed in place; results discarded.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
		    // The remote call.
		    wsObj = port.undoDestructiveSample(key, value, timestamp, note, flag, trxInfo);
			 Object fixobj=FixArrayWithNullElement.fixObjectArraysAttributesForClient(wsObj);
			   // Both the result and its fixed form must be non-null.
			   if (wsObj != null && fixobj != null){
				   wsObj= wsObj.getClass().cast(fixobj);
			   }else{
				   // Otherwise null.
				   wsObj=null;
			   }
					// Success ends both loops.
					bRetry =false;
				}
				catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException e){
					// The unwrapped fault is what is thrown.
					com.allevia.plantops.common.exceptions.AlleviaServerException serverException =e.getFaultInfo();
					lastException =serverException;
					String errorCode = serverException.getDError().getMessageId();
					// Null id counts as empty.
					if(errorCode == null) errorCode = "";

					// Only the two retryable ids continue.
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))  {
						if (jj < MAX_RETRY - 1 ) {
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " time(s).");
						} else {
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw serverException;
							}
						}
					}
					else{
						  // Other ids are thrown at once.
						  throw serverException;
					}
				}
				catch(Exception ee){
					lastException = ee;
					// Message text; null becomes empty.
					String errorCode = ee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();
					// Retry on any of the three texts.
					if (errorCode.indexOf("DATABASE DEAD LOCK") >= 0 || errorCode.indexOf("DATABASE TIMED OUT") >= 0 || errorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (jj < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " times.");

						} else {

							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw ee;
							}
						}
					}else{
						// No match: thrown at once.
						throw ee;
					}

				}
		} // end of inner loop
			// Advances the pass counter after a pass that ended without a throw.
			ii++;
	} // end of outer loop

		// Fixed unit or null.
		return wsObj;
    }
    /**
     * Returns the fixed DUnit from the port's undoFinish; it has the same arguments and handling
     * as undoClose and differs only in the port method called.
     */
    @Override
    public DUnit undoFinish(long key, String value, DTimestamp timestamp, String note, short flag, DTrxInfo trxInfo) throws AlleviaServerException {
       // Login gate.
       if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// Null until success.
		DUnit wsObj = null;
		// Cleared by a complete call.
		boolean bRetry = true;
		// First pass at -1, without a pause.
		int ii = -1;
		// Last failure for the redo log.
		Exception lastException = null;

		// At most getRedoRetry() + 1 passes.
		while (bRetry && ii < ProxyFactoryAbstract.getRedoRetry()) {

			if (ii != -1) {
		         // Random pause per redo.
		         long interval = getRandomInteger();
		         EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (ii+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry() + ")");

		         try
		         {
		              // Interrupt is printed and ignored.
		              Thread.sleep(interval);
		         }
		         catch (InterruptedException e1)
		         {
		              e1.printStackTrace();
		         }
		    }

			// Attempts per pass.
			for (int jj =0; bRetry &&  jj < MAX_RETRY; jj ++){

				try{
					// Fixed in place; results discarded.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
		    // The remote call.
		    wsObj = port.undoFinish(key, value, timestamp, note, flag, trxInfo);
			 Object fixobj=FixArrayWithNullElement.fixObjectArraysAttributesForClient(wsObj);
			   // Both the result and its fixed form must be non-null.
			   if (wsObj != null && fixobj != null){
				   wsObj= wsObj.getClass().cast(fixobj);
			   }else{
				   // Otherwise null.
				   wsObj=null;
			   }
					// Success ends both loops.
					bRetry =false;
				}
				catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException e){
					// Unwrapped fault info is stored and may be thrown.
					com.allevia.plantops.common.exceptions.AlleviaServerException serverException =e.getFaultInfo();
					lastException =serverException;
					String errorCode = serverException.getDError().getMessageId();
					// Null id counts as empty.
					if(errorCode == null) errorCode = "";

					// Only 0501 and 0502 continue.
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))  {
						if (jj < MAX_RETRY - 1 ) {
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " time(s).");
						} else {
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw serverException;
							}
						}
					}
					else{
						  // Other ids are thrown at once.
						  throw serverException;
					}
				}
				catch(Exception ee){
					lastException = ee;
					// Message text; null becomes empty.
					String errorCode = ee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();
					// Retry on any of the three texts.
					if (errorCode.indexOf("DATABASE DEAD LOCK") >= 0 || errorCode.indexOf("DATABASE TIMED OUT") >= 0 || errorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (jj < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " times.");

						} else {

							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw ee;
							}
						}
					}else{
						// No match: thrown at once.
						throw ee;
					}

				}
		} // end of inner loop
			// Advances the pass counter.
			ii++;
	} // end of outer loop

		// Fixed unit or null.
		return wsObj;
    }
    /**
     * Returns the fixed DUnit from the port's undoRevive; it takes no string value argument,
     * otherwise matching undoClose, with timestamp and trxInfo fixed for the server.
     */
    @Override
    public DUnit undoRevive(long key, DTimestamp timestamp, String note, short flag, DTrxInfo trxInfo) throws AlleviaServerException {
       // Login gate.
       if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// Null until success.
		DUnit wsObj = null;
		// Cleared by a complete call.
		boolean bRetry = true;
		// First pass at -1, without a pause.
		int ii = -1;
		// Last failure for the redo log.
		Exception lastException = null;

		// At most getRedoRetry() + 1 passes.
		while (bRetry && ii < ProxyFactoryAbstract.getRedoRetry()) {

			if (ii != -1) {
		         // Random pause per redo.
		         long interval = getRandomInteger();
		         EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (ii+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry() + ")");

		         try
		         {
		              // Interrupt only shortens the pause.
		              Thread.sleep(interval);
		         }
		         catch (InterruptedException e1)
		         {
		              e1.printStackTrace();
		         }
		    }

			// Attempts per pass.
			for (int jj =0; bRetry &&  jj < MAX_RETRY; jj ++){

				try{
					// Fixed in place; results discarded.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
		    // The remote call.
		    wsObj = port.undoRevive(key, timestamp, note, flag, trxInfo);
			 Object fixobj=FixArrayWithNullElement.fixObjectArraysAttributesForClient(wsObj);
			   // Both the result and its fixed form must be non-null.
			   if (wsObj != null && fixobj != null){
				   wsObj= wsObj.getClass().cast(fixobj);
			   }else{
				   // Otherwise null.
				   wsObj=null;
			   }
					// Success ends both loops.
					bRetry =false;
				}
				catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException e){
					// The unwrapped fault is what callers see.
					com.allevia.plantops.common.exceptions.AlleviaServerException serverException =e.getFaultInfo();
					lastException =serverException;
					String errorCode = serverException.getDError().getMessageId();
					// Null id counts as empty.
					if(errorCode == null) errorCode = "";

					// Only the two retryable ids continue.
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))  {
						if (jj < MAX_RETRY - 1 ) {
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " time(s).");
						} else {
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw serverException;
							}
						}
					}
					else{
						  // Other ids are thrown at once.
						  throw serverException;
					}
				}
				catch(Exception ee){
					lastException = ee;
					// Message text; null becomes empty.
					String errorCode = ee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();
					// Retry on any of the three texts.
					if (errorCode.indexOf("DATABASE DEAD LOCK") >= 0 || errorCode.indexOf("DATABASE TIMED OUT") >= 0 || errorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (jj < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " times.");

						} else {

							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw ee;
							}
						}
					}else{
						// No match: thrown at once.
						throw ee;
					}

				}
		} // end of inner loop
			// Advances the pass counter.
			ii++;
	} // end of outer loop

		// Fixed unit or null.
		return wsObj;
    }
    /**
     * Returns the fixed DUnit from the port's undoScrap; it has the same arguments and handling as
     * undoClose and differs only in the port method called.
     */
    @Override
    public DUnit undoScrap(long key, String value, DTimestamp timestamp, String note, short flag, DTrxInfo trxInfo) throws AlleviaServerException {
       // Login gate.
       if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// Null until success.
		DUnit wsObj = null;
		// Cleared by a complete call.
		boolean bRetry = true;
		// First pass at -1, without a pause.
		int ii = -1;
		// Last failure for the redo log.
		Exception lastException = null;

		// At most getRedoRetry() + 1 passes.
		while (bRetry && ii < ProxyFactoryAbstract.getRedoRetry()) {

			if (ii != -1) {
		         // Random pause per redo.
		         long interval = getRandomInteger();
		         EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (ii+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry() + ")");

		         try
		         {
		              // Interrupt is printed and ignored.
		              Thread.sleep(interval);
		         }
		         catch (InterruptedException e1)
		         {
		              e1.printStackTrace();
		         }
		    }

			// Attempts per pass.
			for (int jj =0; bRetry &&  jj < MAX_RETRY; jj ++){

				try{
					// Fixed in place; results discarded.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
		    // The remote call.
		    wsObj = port.undoScrap(key, value, timestamp, note, flag, trxInfo);
			 Object fixobj=FixArrayWithNullElement.fixObjectArraysAttributesForClient(wsObj);
			   // Both the result and its fixed form must be non-null.
			   if (wsObj != null && fixobj != null){
				   wsObj= wsObj.getClass().cast(fixobj);
			   }else{
				   // Otherwise null.
				   wsObj=null;
			   }
					// Success ends both loops.
					bRetry =false;
				}
				catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException e){
					// Unwrapped fault info is stored and may be thrown.
					com.allevia.plantops.common.exceptions.AlleviaServerException serverException =e.getFaultInfo();
					lastException =serverException;
					String errorCode = serverException.getDError().getMessageId();
					// Null id counts as empty.
					if(errorCode == null) errorCode = "";

					// Only 0501 and 0502 continue.
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))  {
						if (jj < MAX_RETRY - 1 ) {
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " time(s).");
						} else {
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw serverException;
							}
						}
					}
					else{
						  // Other ids are thrown at once.
						  throw serverException;
					}
				}
				catch(Exception ee){
					lastException = ee;
					// Message text; null becomes empty.
					String errorCode = ee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();
					// Retry on any of the three texts.
					if (errorCode.indexOf("DATABASE DEAD LOCK") >= 0 || errorCode.indexOf("DATABASE TIMED OUT") >= 0 || errorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (jj < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " times.");

						} else {

							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw ee;
							}
						}
					}else{
						// No match: thrown at once.
						throw ee;
					}

				}
		} // end of inner loop
			// Advances the pass counter.
			ii++;
	} // end of outer loop

		// Fixed unit or null.
		return wsObj;
    }
    /**
     * Returns the fixed DUnit from the port's undoShip; it has the same arguments and handling as
     * undoClose and differs only in the port method called.
     */
    @Override
    public DUnit undoShip(long key, String value, DTimestamp timestamp, String note, short flag, DTrxInfo trxInfo) throws AlleviaServerException {
        // Login gate.
        if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// Null until success.
		DUnit wsObj = null;
		// Cleared by a complete call.
		boolean bRetry = true;
		// First pass at -1, without a pause.
		int ii = -1;
		// Last failure for the redo log.
		Exception lastException = null;

		// At most getRedoRetry() + 1 passes.
		while (bRetry && ii < ProxyFactoryAbstract.getRedoRetry()) {

			if (ii != -1) {
		         // Random pause per redo.
		         long interval = getRandomInteger();
		         EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (ii+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry() + ")");

		         try
		         {
		              // Interrupt only shortens the pause.
		              Thread.sleep(interval);
		         }
		         catch (InterruptedException e1)
		         {
		              e1.printStackTrace();
		         }
		    }

			// Attempts per pass.
			for (int jj =0; bRetry &&  jj < MAX_RETRY; jj ++){

				try{
					// Fixed in place; results discarded.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
		    // The remote call.
		    wsObj = port.undoShip(key, value, timestamp, note, flag, trxInfo);
			 Object fixobj=FixArrayWithNullElement.fixObjectArraysAttributesForClient(wsObj);
			   // Both the result and its fixed form must be non-null.
			   if (wsObj != null && fixobj != null){
				   wsObj= wsObj.getClass().cast(fixobj);
			   }else{
				   // Otherwise null.
				   wsObj=null;
			   }
					// Success ends both loops.
					bRetry =false;
				}
				catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException e){
					// The unwrapped fault is what is thrown.
					com.allevia.plantops.common.exceptions.AlleviaServerException serverException =e.getFaultInfo();
					lastException =serverException;
					String errorCode = serverException.getDError().getMessageId();
					// Null id counts as empty.
					if(errorCode == null) errorCode = "";

					// Only the two retryable ids continue.
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))  {
						if (jj < MAX_RETRY - 1 ) {
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " time(s).");
						} else {
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw serverException;
							}
						}
					}
					else{
						  // Other ids are thrown at once.
						  throw serverException;
					}
				}
				catch(Exception ee){
					lastException = ee;
					// Message text; null becomes empty.
					String errorCode = ee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();
					// Retry on any of the three texts.
					if (errorCode.indexOf("DATABASE DEAD LOCK") >= 0 || errorCode.indexOf("DATABASE TIMED OUT") >= 0 || errorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (jj < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " times.");

						} else {

							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							// Last pass throws.
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw ee;
							}
						}
					}else{
						// No match: thrown at once.
						throw ee;
					}

				}
		} // end of inner loop
			// Advances the pass counter.
			ii++;
	} // end of outer loop

		// Fixed unit or null.
		return wsObj;
    }
}
