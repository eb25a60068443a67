/*
 * Acts as a client-side proxy that forwards each flexible-state-model operation to a SOAP port and
 * retries some failures before giving up. _login builds the generated service from the stored URL,
 * keeps its port, and places the user name and password in the request context. _logout only
 * clears the flag, and every operation throws an unchecked "Not logged in" error while the flag is
 * unset. Each operation runs passes of up to MAX_RETRY back-to-back attempts, and waits a random
 * pause from getRandomInteger before each later pass, up to getRedoRetry() extra passes. Arguments
 * go through FixArrayWithNullElement before each call and results after it, server faults are
 * unwrapped to their fault info, and only faults with the two listed message ids or messages
 * containing a marker string are retried.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFSMRelationshipSelection;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DStateChangeRequest;
import com.allevia.plantops.common.dataobjects.DStateChangeResponse;
import com.allevia.plantops.common.dataobjects.DStateProxyMember;
import com.allevia.plantops.common.dataobjects.DStateReturnData;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTransitionReturnData;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DVersioningViolation;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.FlexibleStateModel;
import com.allevia.plantops.coreserver.sessionbeans.flexiblestatemodel.FlexibleStateModelBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;
import java.util.Random;

/**
 * Holds one port per instance, so an instance is bound to one endpoint URL and one set of
 * credentials at a time. No field is guarded by synchronization, and _login replaces port and stub
 * outright each time it runs.
 */
public class FlexibleStateModelSOAPImpl implements FlexibleStateModel, IServiceSOAPImpl {

    /**
     * Endpoint address given to the constructor and read only by _login, which turns it into a
     * URL, so a malformed value fails at login rather than at construction.
     */
    private String url;
    /**
     * Gate checked at the top of each operation; it is true only between a successful _login and
     * the next _logout.
     */
    private boolean loggedIn = false;
    /**
     * Same object as port, seen as a BindingProvider so that its request context can be reached;
     * _logout sets it to null.
     */
    private javax.xml.ws.BindingProvider stub;

    /**
     * Generated port that performs the remote calls. It is assigned in _login and never cleared,
     * so after _logout it still refers to the old port, but the loggedIn check stops every
     * operation before it is used.
     */
    private com.allevia.plantops.common.services.flexiblestatemodel.FlexibleStateModel port;


    /**
     * Only stores the address; no service object is built and no remote endpoint is contacted
     * until _login runs.
     */
    public FlexibleStateModelSOAPImpl(String url) throws Exception {
        super();
        this.url = url;

    }

    /**
     * Each call builds a fresh service from the URL, so calling it again discards the previous
     * port along with its credentials. The two keys are the values of
     * BindingProvider.USERNAME_PROPERTY and BindingProvider.PASSWORD_PROPERTY, which JAX-WS uses
     * for HTTP basic authentication on requests sent through this port.
     */
    public   void _login(final String userName, final String password) throws Exception {
        final URL url = new URL(this.url);
        // Building the service can fail, as can new URL on a malformed address; either exception
        // propagates out of _login before loggedIn is set, so the instance stays logged out.
        final FlexibleStateModelBeanService service = new FlexibleStateModelBeanService(url);
        port = service.getFlexibleStateModelBeanPort();
        // The cast holds because a JAX-WS port proxy obtained from a service implements
        // BindingProvider.
        stub = (javax.xml.ws.BindingProvider) port;

        stub.getRequestContext().put("javax.xml.ws.security.auth.username", userName);
        stub.getRequestContext().put("javax.xml.ws.security.auth.password", password);

        // Set last, after the port and both credentials are in place, so the flag is never true
        // for a half-built connection.
        loggedIn = true;
    }

    /**
     * Makes no remote call. Later operations fail fast with the unchecked "Not logged in" error
     * until _login is called again.
     */
    public   void _logout() throws Exception {
        stub = null;
        loggedIn = false;
    }

      /**
       * Adds an object to the versioning state machine over the port and returns the server's
       * DStateReturnData after the ForClient pass. The outer loop runs passes for i = -1 up to
       * getRedoRetry() - 1, and each pass makes up to MAX_RETRY (4) back-to-back attempts. With
       * getRedoRetry() = 2 that is passes i = -1, 0 and 1, at most 12 port calls and 2 random
       * sleeps, and the failure of the fourth attempt in pass i = 1 is thrown.
       */
      public  DStateReturnData addToVersioningFSM(
            final String objectType,
            final String objectName,
            DTimestamp fromTime,
            DTimestamp toTime,
            final long versionId,
            final short versionType,
            final long parentId,
            DTimestamp effectiveTime,
            final String comment,
            final short flags,
            DTrxInfo trxInfo
    ) throws AlleviaServerException {

        // This is thrown before any attempt and is unchecked, outside the declared
        // AlleviaServerException. Callers get it when _login was never called or _logout came
        // after it.
        if (!loggedIn) throw new RuntimeException("Not logged in");

        // Cleared only on success. Together with success it ends both loops, so the method returns
        // right after the first call that does not throw.
        boolean redo = true;
        // Stays null until a call succeeds. The null default is also what is returned when the
        // loop body never runs, which happens when getRedoRetry() returns -1 or less.
        DStateReturnData ret = null;
        // Last failure seen, kept across passes so the redo log entry at the start of the next
        // pass can attach it; it is never itself thrown from here.
        Exception e1 = null;

        // Starting at -1 gives one pass more than getRedoRetry(). With a value of 0, the pass i =
        // -1 is the only one, and its last failing attempt throws because i equals 0 - 1.
        // getRedoRetry() is read again at every loop check.
        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            // The first pass runs without delay and only later passes sleep. A later pass is
            // reached only after the previous one ended without success, so e1 is set by this
            // point.
            if (i != -1) {
                // This call sits outside the try blocks, so the IllegalArgumentException that
                // getRandomInteger throws when min exceeds max reaches the caller at once,
                // unchecked, instead of being retried.
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                // The count logged is i + 1, so pass i = 0 is reported as redo retry 1, with the
                // chosen delay and the configured redo limit in parentheses.
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // Thread.sleep takes milliseconds. An interrupt only cuts the pause short and
                    // is printed, and the next pass still runs; the thrown InterruptedException
                    // has cleared the thread's interrupt status.
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            // True means keep trying. It is set false on success and, together with j reaching
            // MAX_RETRY, ends the inner loop.
            boolean success = true;

            // Attempts within one pass follow each other with no pause; only the outer loop
            // sleeps.
            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    // These calls run again on every attempt, on the same objects. Their return
                    // values are discarded, so only changes made to the passed objects themselves
                    // reach the port call.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(fromTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(toTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Only a call that returns normally gets past this line, and that is the only
                    // path that clears success and redo below.
                    ret = port.addToVersioningFSM(objectType, objectName, fromTime, toTime, versionId, versionType, parentId, effectiveTime, comment, flags, trxInfo);
                    // The ForClient result is cast back to the runtime class of the server's
                    // result, so it must be that class or a subclass; a ClassCastException would
                    // fall into the generic catch below.
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // A null from the server or a null from ForClient both yield null here.
                    ret = (ret != null && o1 != null) ? (DStateReturnData) ret.getClass().cast(o1) : null;
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    // The port throws the generated fault wrapper. Its fault info is the common
                    // AlleviaServerException, and that is what callers receive. This catch must
                    // stay before the java.lang.Exception one, which would otherwise make it
                    // unreachable and stop compilation.
                    AlleviaServerException e2 = e.getFaultInfo();
                    // Recorded before the id check, so a fault that is retried is the one attached
                    // to the next pass's redo log entry.
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    // Without this line, a fault with no id would make the equalsIgnoreCase calls
                    // below throw NullPointerException; with it, such a fault falls to the else
                    // branch and is rethrown as itself.
                    if (messageId == null) { messageId = ""; }
                    // Ids are compared whole and case-insensitively, so an id with extra
                    // characters around it is not retried.
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        // True while attempts remain in this pass. With MAX_RETRY 4, attempts j =
                        // 0, 1 and 2 only log and loop again, and attempt j = 3 reaches the else
                        // branch.
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            // On the last attempt of a pass the fault is thrown only in the final
                            // pass. In earlier passes the inner loop simply ends, and the outer
                            // loop sleeps and starts a new pass.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    } else {
                        // Any other message id is final and goes straight to the caller as the
                        // unwrapped fault, with no EventLog entry of its own.
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    // Catches what the port or the FixArrayWithNullElement calls throw apart from
                    // the fault wrapper, including runtime errors and a failing cast.
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    // Upper-casing makes the marker test case-insensitive: a message "Database
                    // dead lock on row" becomes "DATABASE DEAD LOCK ON ROW", which contains
                    // DB_DEADLOCK_FAILURE. A null message never matches.
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    // Only e's own message is searched, not its causes, so a marker that appears
                    // only in a wrapped cause does not lead to a retry.
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                // Leaves as the original exception object, not wrapped, just like
                                // the non-matching case below.
                                throw e;
                            }
                        }
                    } else {
                        // Any other exception leaves at once as the same object. e is never
                        // reassigned, so Java's precise rethrow lets this compile under the
                        // AlleviaServerException-only throws clause.
                        throw e;
                    }
                }


            }
        }
        // Reached after a successful call, where ret may still be null if the server or ForClient
        // returned null, or when the loop never ran.
        return ret;
      }

   /**
    * Applies one named transition to a single object and returns the server's
    * DTransitionReturnData. Passes and attempts run as in addToVersioningFSM; only effectiveTime
    * and trxInfo go through FixArrayWithNullElement, while ids, names, userID and flags reach the
    * port unchanged.
    */
   public DTransitionReturnData applyTransition(
             final long objectId,
             final short stateType,
             final String name,
             final String comment,
             DTimestamp effectiveTime,
             final String userID,
             final short flags,
             DTrxInfo trxInfo
    ) throws AlleviaServerException {

        // Fails before any logging, sleeping or port call, so nothing about a logged-out call
        // reaches EventLog.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        DTransitionReturnData ret = null;
        Exception e1 = null;

        // A getRedoRetry() of 1 gives two passes, i = -1 and i = 0, so up to 8 port calls and one
        // random pause before the last failure is thrown.
        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                // A new delay is drawn for each pass, so consecutive pauses usually differ.
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    // Runs on every attempt, so a repeated call sends effectiveTime and trxInfo
                    // after one more ForServer pass over the same objects.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    ret = port.applyTransition(objectId, stateType, name, comment, effectiveTime, userID, flags, trxInfo);
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // A null result is passed back as null rather than replaced by an empty
                    // object.
                    ret = (ret != null && o1 != null) ? (DTransitionReturnData) ret.getClass().cast(o1) : null;
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            // With getRedoRetry() of 1, this throw happens on attempt j = 3 of
                            // pass i = 0; in pass i = -1 the same branch only logs and lets the
                            // pass end.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    } else {
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                // The exception thrown is the one from the last attempt of the
                                // final pass; failures from earlier attempts were only logged.
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }


            }
        }
        // With getRedoRetry() of 0 or more, every path that does not succeed ends in a throw
        // first, so reaching this line means a call succeeded.
        return ret;

   }

   /**
    * Applies one transition to a batch of objects given as two long arrays plus type, name and
    * user details, and returns an array of DTransitionReturnData. Unlike the single-object calls,
    * the array arguments are replaced by what the ForServer call returns, so the port receives
    * those returned arrays.
    */
   public DTransitionReturnData[] applyTransitionOnPath(
             long[] objectIDs,
             long[] objectVersions,
             final String objectType,
             final String attachedObjectName,
             final String transitionName,
             final String userName,
             DTimestamp effectiveTimestamp,
             final String comment,
             final short bitFlags,
             DTrxInfo trxInfo
    ) throws AlleviaServerException {

        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        DTransitionReturnData[] ret = null;
        Exception e1 = null;

        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    // o1 holds the ForServer result for each array in turn and is later reused for
                    // the ForClient result.
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(objectIDs);
                    // A null input, or a null from ForServer, becomes new long[0], so objectIDs =
                    // null is sent as an empty array. The parameter is reassigned, so later
                    // attempts start from the already adjusted array.
                    objectIDs = (objectIDs != null && o1 != null) ? (long[]) objectIDs.getClass().cast(o1) : new long[0];
                    o1 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(objectVersions);
                    // objectVersions follows the same rule independently; one array can be emptied
                    // while the other is kept, and their lengths are not compared here.
                    objectVersions = (objectVersions != null && o1 != null) ? (long[]) objectVersions.getClass().cast(o1) : new long[0];
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveTimestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Only the two arrays, effectiveTimestamp and trxInfo have been through
                    // ForServer; the strings and bitFlags are sent as given.
                    ret = port.applyTransitionOnPath(objectIDs, objectVersions, objectType, attachedObjectName, transitionName, userName, effectiveTimestamp,
                                                                                         comment, bitFlags, trxInfo);
                    o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // A null array from the server comes back as null, not as an empty array,
                    // unlike the null inputs above, which are sent as empty arrays.
                    ret = (ret != null && o1 != null) ? (DTransitionReturnData[]) ret.getClass().cast(o1) : null;
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    } else {
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    // A marker match resends the whole batch on the next attempt, since the
                    // request is rebuilt from the same arguments each time.
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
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
        // The array returned is the one produced by ForClient, cast to the runtime class of the
        // server's array.
        return ret;

   }

   /**
    * Works like applyTransition but also sends a DSTAInstance between comment and effectiveTime.
    * That object goes through ForServer first on every attempt, followed by effectiveTime and
    * trxInfo.
    */
   public DTransitionReturnData applyTransitionWithSTA(
             final long objectId,
             final short stateType,
             final String name,
             final String comment,
             DSTAInstance stateTransitionActivity,
             DTimestamp effectiveTime,
             final String userID,
             final short bitFlags,
             DTrxInfo trxInfo
    ) throws AlleviaServerException {

        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        DTransitionReturnData ret = null;
        Exception e1 = null;

        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    // stateTransitionActivity is handed on as it is after this call; no substitute
                    // object is created for it, unlike the array parameters of the batch methods.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(stateTransitionActivity);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    ret = port.applyTransitionWithSTA(objectId, stateType, name, comment, stateTransitionActivity, effectiveTime, userID, bitFlags, trxInfo);
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // The reply is cast to the runtime class of the server's
                    // DTransitionReturnData, so a subclass instance from ForClient is accepted.
                    ret = (ret != null && o1 != null) ? (DTransitionReturnData) ret.getClass().cast(o1) : null;
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                // On the final pass the fault info itself is thrown, so callers
                                // see the common AlleviaServerException, not the generated
                                // wrapper.
                                throw e2;
                            }
                        }
                    } else {
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        // A NullPointerException or ClassCastException raised inside the try ends
                        // the call on its first occurrence, unless its message happens to contain
                        // a marker.
                        throw e;
                    }
                }


            }
        }
        // Null only if the server or ForClient gave null, or if the loop never ran.
        return ret;

   }

   /**
    * Sends a batch of DStateChangeRequest objects with one shared timestamp, comment and flags,
    * and returns a single DStateChangeResponse for the whole batch.
    */
   public DStateChangeResponse applyVersioningTransition(
             DStateChangeRequest[] requests,
             DTimestamp changeTimestamp,
             final String comment,
             final short flags,
             DTrxInfo trxInfo
    ) throws AlleviaServerException {

        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        DStateChangeResponse ret = null;
        Exception e1 = null;

        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(requests);
                    // requests is replaced by the ForServer result, or by an empty
                    // DStateChangeRequest array when either side is null, so a null batch goes out
                    // as zero requests.
                    requests = (requests != null && o1 != null) ? (DStateChangeRequest[]) requests.getClass().cast(o1) : new DStateChangeRequest[0];
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(changeTimestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Each attempt sends the full batch again; nothing in this proxy records
                    // whether an earlier failed attempt took effect on the server.
                    ret = port.applyVersioningTransition(requests, changeTimestamp, comment, flags, trxInfo);
                    o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // o1 is reused for the response, and the cast follows the runtime class of the
                    // server's response.
                    ret = (ret != null && o1 != null) ? (DStateChangeResponse) ret.getClass().cast(o1) : null;
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            // With getRedoRetry() = 3, the final pass is i = 2, and the fault
                            // thrown there comes after up to 4 passes × 4 attempts = 16 port
                            // calls.
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    } else {
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    // The same three markers decide retries in every operation, whatever the
                    // request contains.
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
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
        // The response covers the whole batch; there is no per-request result at this level.
        return ret;

   }

   /**
    * Sends one DStateProxyMember with a timestamp, comment and trxInfo, and returns the member the
    * server hands back after the ForClient pass.
    */
   public DStateProxyMember associateStateProxyMember(
             DStateProxyMember member,
             DTimestamp timestamp,
             final String comment,
             DTrxInfo trxInfo
    ) throws AlleviaServerException {

        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        DStateProxyMember ret = null;
        Exception e1 = null;

        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    // member, timestamp and trxInfo are adjusted in this order on each attempt,
                    // and their return values are ignored, as for every non-array argument in this
                    // class.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(member);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    ret = port.associateStateProxyMember(member, timestamp, comment, trxInfo);
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // The returned object is the ForClient result cast to the class of the
                    // server's reply, not the object the caller passed in.
                    ret = (ret != null && o1 != null) ? (DStateProxyMember) ret.getClass().cast(o1) : null;
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                // Thrown only in the last pass; a fault with a listed id in any
                                // earlier pass ends that pass and leads to a pause and a new pass.
                                throw e2;
                            }
                        }
                    } else {
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    // On a marker match the attempt count logged is j + 1, so the third matching
                    // failure in a pass is logged as re-executed 3 times.
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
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
        // Null when the server or ForClient returned null.
        return ret;

   }

   /**
    * Batch form of associateStateProxyMember: sends members under one parentObjectId and returns
    * an array of DStateProxyMember.
    */
   public DStateProxyMember[] associateStateProxyMembers(
             final long parentObjectId,
             DStateProxyMember[] members,
             DTimestamp timestamp,
             final String comment,
             DTrxInfo trxInfo
    ) throws AlleviaServerException {

        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        DStateProxyMember[] ret = null;
        Exception e1 = null;

        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(members);
                    // A null members array is sent as an empty DStateProxyMember array, so the
                    // server receives a call with no members rather than null.
                    members = (members != null && o1 != null) ? (DStateProxyMember[]) members.getClass().cast(o1) : new DStateProxyMember[0];
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // parentObjectId, comment and the adjusted members, timestamp and trxInfo go
                    // out together in one remote call per attempt.
                    ret = port.associateStateProxyMembers(parentObjectId, members, timestamp, comment, trxInfo);
                    o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // The cast uses the runtime class of the server's array, so the ForClient
                    // result must be an array of that type.
                    ret = (ret != null && o1 != null) ? (DStateProxyMember[]) ret.getClass().cast(o1) : null;
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    } else {
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    // Any exception whose message holds none of the markers is thrown on the spot,
                    // even in the first pass.
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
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
        // An empty array from the server stays an array here; only null results become null.
        return ret;

   }

   /**
    * Asks the server to move one object of the given stateType to the state machine named fsmName,
    * and returns DStateReturnData. exectutiveId, comment and flags go to the port unchanged; only
    * effectiveTimestamp and trxInfo pass through ForServer.
    */
   public DStateReturnData changeFSM(
             final long objectId,
             final short stateType,
             final String fsmName,
             final long exectutiveId,
             DTimestamp effectiveTimestamp,
             final String comment,
             final short flags,
             DTrxInfo trxInfo
    ) throws AlleviaServerException {

        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        DStateReturnData ret = null;
        Exception e1 = null;

        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveTimestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Each attempt resends the full request; nothing in this proxy tracks whether
                    // an earlier failed attempt took effect on the server.
                    ret = port.changeFSM(objectId, stateType, fsmName, exectutiveId, effectiveTimestamp, comment, flags, trxInfo);
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    ret = (ret != null && o1 != null) ? (DStateReturnData) ret.getClass().cast(o1) : null;
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    // Only these two ids keep the call alive; a different id ends it on the first
                    // attempt.
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    } else {
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        // A failure whose message carries no marker is thrown without any EventLog
                        // entry of its own.
                        throw e;
                    }
                }


            }
        }
        // Null if the server or ForClient gave null.
        return ret;

   }

   /**
    * Requests a move of one object from fromStateName to toStateName for stateType. Both names are
    * sent as given; nothing here checks them for null or empty values.
    */
   public DStateReturnData changeState(
             final long objectId,
             final short stateType,
             final String fromStateName,
             final String toStateName,
             DTimestamp effectiveTimestamp,
             final String comment,
             final short flags,
             DTrxInfo trxInfo
    ) throws AlleviaServerException {

        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        DStateReturnData ret = null;
        Exception e1 = null;

        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveTimestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // The names and objectId are passed positionally, so their order in this call
                    // must match the port's signature.
                    ret = port.changeState(objectId, stateType, fromStateName, toStateName, effectiveTimestamp, comment, flags, trxInfo);
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // The same null rule as the other single-object calls: a null from either side
                    // yields null.
                    ret = (ret != null && o1 != null) ? (DStateReturnData) ret.getClass().cast(o1) : null;
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    } else {
                        // Rethrown on the first occurrence, so a fault with an unlisted id costs
                        // one port call in that pass and no EventLog entry.
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        // Same for other exceptions: thrown without logging, so a non-matching
                        // failure is reported only through the caller.
                        throw e;
                    }
                }


            }
        }
        // Reached only after a successful call when getRedoRetry() is 0 or more.
        return ret;

   }

   /**
    * Combines changeState's from and to names with a DSTAInstance. In the port call,
    * stateTransitionActivity sits between toStateName and effectiveTimestamp.
    */
   public DStateReturnData changeStateWithSTA(
             final long objectId,
             final short stateType,
             final String fromStateName,
             final String toStateName,
             DSTAInstance stateTransitionActivity,
             DTimestamp effectiveTimestamp,
             final String comment,
             final short flags,
             DTrxInfo trxInfo
    ) throws AlleviaServerException {

        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        DStateReturnData ret = null;
        Exception e1 = null;

        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    // The activity object is adjusted before the timestamp and trxInfo on each
                    // attempt, so every repeated call passes it through ForServer once more.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(stateTransitionActivity);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveTimestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    ret = port.changeStateWithSTA(objectId, stateType, fromStateName, toStateName, stateTransitionActivity, effectiveTimestamp, comment, flags, trxInfo);
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    ret = (ret != null && o1 != null) ? (DStateReturnData) ret.getClass().cast(o1) : null;
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    } else {
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    // Marker matching here is the same substring test as in every other operation.
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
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
        // Returns the DStateReturnData cast from the ForClient result.
        return ret;

   }

   /**
    * Moves one object to toStateName without a from-state argument; otherwise it mirrors
    * changeState in arguments, adjustment and retry flow.
    */
   public DStateReturnData changeVersioningState(
             final long objectId,
             final short stateType,
             final String toStateName,
             DTimestamp effectiveTimestamp,
             final String comment,
             final short flags,
             DTrxInfo trxInfo
    ) throws AlleviaServerException {

        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        DStateReturnData ret = null;
        Exception e1 = null;

        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveTimestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Only effectiveTimestamp and trxInfo were adjusted; objectId, stateType,
                    // toStateName, comment and flags are sent as received.
                    ret = port.changeVersioningState(objectId, stateType, toStateName, effectiveTimestamp, comment, flags, trxInfo);
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    ret = (ret != null && o1 != null) ? (DStateReturnData) ret.getClass().cast(o1) : null;
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    } else {
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    // On a match in the last attempt of the final pass, the exception is logged as
                    // all retries failed and then thrown.
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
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
        // Null if the server or ForClient gave null.
        return ret;

   }

   /**
    * Identifies the link to remove by parentObjectId, childObjectId and stateType, which are sent
    * unchanged, so only timestamp and trxInfo pass through ForServer.
    */
   public DStateProxyMember disAssociateStateProxyMember(
             final long parentObjectId,
             final long childObjectId,
             final short stateType,
             DTimestamp timestamp,
             final String comment,
             DTrxInfo trxInfo
    ) throws AlleviaServerException {

        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        DStateProxyMember ret = null;
        Exception e1 = null;

        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // No member object is sent, only the ids, so there is no member for ForServer
                    // to adjust in this operation.
                    ret = port.disAssociateStateProxyMember(parentObjectId, childObjectId, stateType, timestamp, comment, trxInfo);
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // The member returned by the server, cast from the ForClient result, or null.
                    ret = (ret != null && o1 != null) ? (DStateProxyMember) ret.getClass().cast(o1) : null;
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                // A listed id in the last attempt of the final pass ends the call
                                // here with the fault info.
                                throw e2;
                            }
                        }
                    } else {
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        // Unmatched exceptions end the call immediately, whatever pass is running.
                        throw e;
                    }
                }


            }
        }
        // Returned only after a successful port call when getRedoRetry() is 0 or more.
        return ret;

   }

   /**
    * Sends only parentObjectId with the timestamp, comment and trxInfo, and returns the server's
    * array of DStateProxyMember; no member list is sent.
    */
   public DStateProxyMember[] disassociateAllStateProxyMembers(
             final long parentObjectId,
             DTimestamp timestamp,
             final String comment,
             DTrxInfo trxInfo
    ) throws AlleviaServerException {

        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        DStateProxyMember[] ret = null;
        Exception e1 = null;

        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // The request carries no array argument, so only the result goes through an
                    // array-aware step.
                    ret = port.disassociateAllStateProxyMembers(parentObjectId, timestamp, comment, trxInfo);
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // An empty array from the server stays an empty array; only a null reply or a
                    // null from ForClient becomes null.
                    ret = (ret != null && o1 != null) ? (DStateProxyMember[]) ret.getClass().cast(o1) : null;
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    } else {
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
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
        // The caller gets the ForClient array, not necessarily the same array object the port
        // returned.
        return ret;

   }

   /**
    * List form of disAssociateStateProxyMember: members are adjusted and sent as an array under
    * parentObjectId, and an array of DStateProxyMember comes back.
    */
   public DStateProxyMember[] disassociateStateProxyMembers(
             final long parentObjectId,
             DStateProxyMember[] members,
             DTimestamp timestamp,
             final String comment,
             DTrxInfo trxInfo
    ) throws AlleviaServerException {

        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        DStateProxyMember[] ret = null;
        Exception e1 = null;

        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(members);
                    // A null or nulled members array is sent as an empty DStateProxyMember array,
                    // and the reassignment carries over into later attempts.
                    members = (members != null && o1 != null) ? (DStateProxyMember[]) members.getClass().cast(o1) : new DStateProxyMember[0];
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // One remote call handles the whole list; a retried attempt resends all
                    // members.
                    ret = port.disassociateStateProxyMembers(parentObjectId, members, timestamp, comment, trxInfo);
                    o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // The result goes through ForClient and is cast to the runtime class of the
                    // server's array.
                    ret = (ret != null && o1 != null) ? (DStateProxyMember[]) ret.getClass().cast(o1) : null;
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    } else {
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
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
        // Null only when the server or ForClient returned null or the loop never ran.
        return ret;

   }

   /**
    * Takes only requests and a boolean, so there is no timestamp or trxInfo to adjust; the
    * returned DStateChangeRequest array goes through ForClient like the other array results.
    */
   public DStateChangeRequest[] fillOutSameNameObjects(
             DStateChangeRequest[] requests,
             final boolean keepsameNameObjects
    ) throws AlleviaServerException {

        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        DStateChangeRequest[] ret = null;
        Exception e1 = null;

        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(requests);
                    // With requests = null the port receives zero requests, and whatever it
                    // returns for that is passed back.
                    requests = (requests != null && o1 != null) ? (DStateChangeRequest[]) requests.getClass().cast(o1) : new DStateChangeRequest[0];
                    // keepsameNameObjects is sent exactly as given; this proxy does no filtering
                    // of its own.
                    ret = port.fillOutSameNameObjects(requests, keepsameNameObjects);
                    o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    ret = (ret != null && o1 != null) ? (DStateChangeRequest[]) ret.getClass().cast(o1) : null;
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    } else {
                        // A fault with an unlisted id goes to the caller on the first occurrence.
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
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
        // The array returned comes from the server through ForClient, not from the caller's input
        // array.
        return ret;

   }

   /**
    * Asks the server for DVersioningViolation entries as of asOfTimestamp and returns them as an
    * array.
    */
   public DVersioningViolation[] generateVersioningReport(
             DTimestamp asOfTimestamp,
             final String comment,
             final short flags,
             DTrxInfo trxInfo
    ) throws AlleviaServerException {

        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        DVersioningViolation[] ret = null;
        Exception e1 = null;

        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(asOfTimestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // comment and flags go as given; asOfTimestamp and trxInfo have already been
                    // through ForServer in this attempt.
                    ret = port.generateVersioningReport(asOfTimestamp, comment, flags, trxInfo);
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // A null array from the server stays null; an empty one stays empty.
                    ret = (ret != null && o1 != null) ? (DVersioningViolation[]) ret.getClass().cast(o1) : null;
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    } else {
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    // The report call is retried on the same markers as the operations that change
                    // state.
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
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
        // Null means the server or ForClient returned null, or the loop never ran.
        return ret;

   }

   /**
    * Addressed by objectId and stateType rather than by the type and name that addToVersioningFSM
    * takes, and returns DStateReturnData.
    */
   public DStateReturnData removeFromVersioningFSM(
             final long objectId,
             final short stateType,
             DTimestamp effectiveTimestamp,
             final String comment,
             final short flags,
             DTrxInfo trxInfo
    ) throws AlleviaServerException {

        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        DStateReturnData ret = null;
        Exception e1 = null;

        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveTimestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Only effectiveTimestamp and trxInfo were adjusted; the ids, comment and
                    // flags are passed unchanged.
                    ret = port.removeFromVersioningFSM(objectId, stateType, effectiveTimestamp, comment, flags, trxInfo);
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // Same null rule as the other single-object calls.
                    ret = (ret != null && o1 != null) ? (DStateReturnData) ret.getClass().cast(o1) : null;
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    } else {
                        // A fault with an unlisted id ends the call on the spot.
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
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
        // Returned only after the port call succeeded when getRedoRetry() is 0 or more.
        return ret;

   }

   /**
    * Has no result, so the loop only decides between returning normally and throwing; there is no
    * ret and no ForClient step. When getRedoRetry() returns -1 or less, the method returns without
    * calling the port.
    */
   public void removeVersioningReport(
             DTimestamp asOfTimestamp,
             final String comment,
             DTrxInfo trxInfo
    ) throws AlleviaServerException {

        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        Exception e1 = null;

        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(asOfTimestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // Reaching the next line means the port call returned without an exception,
                    // which is all that counts as success here.
                    port.removeVersioningReport(asOfTimestamp, comment, trxInfo);
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                // In the final pass the fault info is thrown; in earlier passes
                                // control falls out to the next pass after a pause.
                                throw e2;
                            }
                        }
                    } else {
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        // Any other exception is thrown on the spot; otherwise the method ends
                        // silently after the loop, which means success.
                        throw e;
                    }
                }


            }
        }

    }

   /**
    * Sends objectId and recordId with a timestamp, user id and flags, and returns the server's
    * DObjectStateHistory array.
    */
   public DObjectStateHistory[] splitObjectStateHistory(
             final long objectId,
             final long recordId,
             DTimestamp effectiveTimestamp,
             final String userId,
             final short flags,
             DTrxInfo trxInfo
    ) throws AlleviaServerException {

        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        DObjectStateHistory[] ret = null;
        Exception e1 = null;

        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(effectiveTimestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // userId and flags go as given; effectiveTimestamp and trxInfo were adjusted
                    // above in this attempt.
                    ret = port.splitObjectStateHistory(objectId, recordId, effectiveTimestamp, userId, flags, trxInfo);
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
                    // The history array is cast to the runtime class of the server's array, and a
                    // null reply stays null.
                    ret = (ret != null && o1 != null) ? (DObjectStateHistory[]) ret.getClass().cast(o1) : null;
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    } else {
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        // Non-matching exceptions end the call without an EventLog entry of their
                        // own.
                        throw e;
                    }
                }


            }
        }
        // Returned only after a successful port call when getRedoRetry() is 0 or more.
        return ret;

   }

   /**
    * Returns the server's boolean directly; no ForClient step applies to a primitive result.
    */
   public boolean testPropertyExistsInCurrentState(
             DFSMRelationshipSelection[] selections,
             final long objectId,
             DTrxInfo trxInfo
    ) throws AlleviaServerException {

        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean redo = true;
        // false is returned only when the loop never runs or the server answers false; failures
        // are thrown instead of mapped to false.
        boolean ret = false;
        Exception e1 = null;

        for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {

            if (i != -1) {
                long elapseTime = FlexibleStateModelSOAPImpl.getRandomInteger();
                EventLog.logException(e1, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + elapseTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(elapseTime);
                } catch(InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            boolean success = true;

            for (int j = 0; success && j < MAX_RETRY; j++) {
                try {
                    Object o1 = FixArrayWithNullElement.fixObjectArraysAttributesForServer(selections);
                    // A null selections array is sent as an empty DFSMRelationshipSelection array,
                    // and the reassignment carries over into later attempts.
                    selections = (selections != null && o1 != null) ? (DFSMRelationshipSelection[]) selections.getClass().cast(o1) : new DFSMRelationshipSelection[0];
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    // objectId is sent unchanged; selections and trxInfo have been adjusted in
                    // this attempt.
                    ret = port.testPropertyExistsInCurrentState(selections, objectId, trxInfo);
                    success = false;
                    redo = false;
                } catch (com.allevia.plantops.common.services.flexiblestatemodel.AlleviaServerException e) {
                    AlleviaServerException e2 = e.getFaultInfo();
                    e1 = e2;
                    //Retry only for server message ids 0501 and 0502
                    String messageId = e2.getDError().getMessageId();
                    if (messageId == null) { messageId = ""; }
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502") )  {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " time(s).");
                        } else {
                            EventLog.logException(e2, this, ". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e2;
                            }
                        }
                    } else {
                        // A fault with an unlisted id is thrown at once, so the caller never
                        // receives a default false in its place.
                        throw e2;
                    }
                } catch (java.lang.Exception e) {
                    e1 = e;
                    //Check for lock retries, timeout retries, or illegal state exception retries
                    String originalError = e.getMessage();
                    String errorString = originalError != null ? originalError.toUpperCase() : "";
                    if (errorString.indexOf(DB_DEADLOCK_FAILURE) > -1 ||
                            errorString.indexOf(DB_TIMEDOUT_FAILURE) > -1 ||
                            errorString.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) > -1) {
                        if (j < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (j + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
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
        // The server's answer from the successful attempt, or false if the loop never ran.
        return ret;

   }	

    // Error messages where we want to retry
    protected final static String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
	/**
	 * The markers are upper-case because the message they are searched in is upper-cased first; a
	 * marker with lower-case letters would never match.
	 */
	protected final static String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
	/**
	 * Matches the text java.lang.IllegalStateException anywhere in the message; the exception's
	 * own type is not examined, so an IllegalStateException whose message lacks that text is not
	 * retried.
	 */
	protected final static String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
    /**
     * Attempts per pass, the first included. It sets both the inner loop bound and the j <
     * MAX_RETRY - 1 test that decides when a pass has failed.
     */
    private static int MAX_RETRY = 4;

    /**
     * Returns a pause length between getMinElapseRetryTime() and getMaxElapseRetryTime(), both
     * ends included. For example, min 100 and max 200 give a range of 101, and a nextDouble() of
     * 0.5 gives fraction 50 and a result of 150. The largest possible result is 200, since
     * nextDouble() stays below 1.
     */
    private static long getRandomInteger() {
        long min = ProxyFactoryAbstract.getMinElapseRetryTime();
        long max = ProxyFactoryAbstract.getMaxElapseRetryTime();
        // A new Random is created on each call rather than shared between calls.
        Random generator = new Random();
        // Checked after both bounds are read. When they are equal, the range is 1 and the result
        // is always min.
        if (min > max) {
            throw new IllegalArgumentException("Start cannot exceed End.");
        }
        // get the range, inclusive of both ends
        long range = max - min + 1;
        // compute a fraction of the range, 0 <= frac < range
        long fraction = (long)( range * generator.nextDouble());
        // Adding min shifts the 0-based fraction into the configured interval.
        long randomNumber =  fraction + min;

        return randomNumber;
    }

}
