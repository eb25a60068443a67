package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DATDefinition;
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
 * Proxy for the access control service that wraps each remote call in two nested retry loops. The
 * outer loop is a "redo" that runs ProxyFactoryAbstract.getRedoRetry() + 1 rounds. The inner loop
 * makes up to MAX_RETRY attempts per round. Every public method repeats the same scheme, so a
 * change to the retry rules has to be made in each of them.
 */
public class AccessControlSOAPImpl implements AccessControl, IServiceSOAPImpl
{
    /**
     * Attempts per redo round. With 4 attempts and a redo count of 2, the rounds are i = -1, 0 and
     * 1, so a call can reach the port up to 3 * 4 = 12 times before the last failure is thrown.
     */
    private static int MAX_RETRY = 4;

    private com.allevia.plantops.common.services.accesscontrol.AccessControl port;
    /**
     * Every method checks this flag first and fails with an unchecked exception when it is false,
     * before any retry logic runs.
     */
    private boolean loggedIn = false;

    /**
     * Checks in a resource route through the remote port and retries on lock or timeout failures.
     * It returns null when the port returns null or when the client-side array fix yields null.
     */
    @Override
    public DResourceRoute checkinResourceRoute(long id, DTimestamp timestamp, DTrxInfo trxinfo) throws AlleviaServerException
    {
        // The check sits outside the retry loops, so a session that is not logged in is never
        // retried.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean complete = false;
        DResourceRoute result = null;
        Exception lastException = null;
        // The counter starts at -1 so the first round runs without the pause and log entry below.
        // A redo count of 0 gives exactly one round, and in that round i == -1 == redoRetry - 1,
        // so a final failure is thrown rather than dropped.
        for (int i = -1; !complete && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            // Only redo rounds log the previous failure and wait first. That failure is the one
            // held in lastException from the round before.
            if (i != -1 ) {
                long rInt = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+rInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    // The pause length comes from getRandomInteger() and is taken as milliseconds
                    // by Thread.sleep. An interrupt is caught and printed, and the next round then
                    // starts at once.
                    Thread.sleep(rInt);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The loop stops as soon as a call succeeds. On failure it only moves on when the
            // catch blocks below decide not to throw.
            for (int j = 0; !complete && j < MAX_RETRY; j++) {
        try {
                // Both arguments are passed through the server-side array fix again on every
                // attempt, not just once before the loops.
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);
                    result = port.checkinResourceRoute(id, timestamp, trxinfo);
            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
            // The fixed object is cast to the runtime class of the raw result. If the fix returns
            // an object of another class, the ClassCastException lands in the generic catch below
            // and is rethrown unless its message matches a retryable text.
            result = result != null && fixed != null ? (DResourceRoute)result.getClass().cast(fixed) : null;
            // Setting this ends both loops, because each loop condition tests !complete.
            complete = true;
        }
        catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
            // The wrapped fault's own AlleviaServerException is what gets logged and thrown,
            // never the transport wrapper.
            AlleviaServerException e1 = e.getFaultInfo();
                            lastException = e1;
            String msgID = e1.getDError().getMessageId();
                            // A missing message id becomes empty so the comparison cannot fail on
                            // null. Empty matches neither retryable id, so the fault is thrown at
                            // once.
                            if (msgID == null) msgID = "";
                            // Only ids 0501 and 0502, in any letter case, are retried. Any other
                            // server fault leaves the method on the first occurrence.
                            if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
                                // Attempts before the last one only log and go round again.
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e1,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" time(s).");
                                else {
                                    // After the last attempt of a round the fault is logged. It is
                                    // thrown only in the final redo round. In earlier rounds the
                                    // inner loop ends and the outer loop pauses and redoes the
                                    // call.
                                    EventLog.logException(e1,this,". All retries have failed for this transaction..");
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e1;
                                }
                            } else {
                                throw e1;
                            }
        } catch (Exception e){
                            // Kept so the next redo round can log it before pausing.
                            lastException = e;
                            String error = e.getMessage();
                            // A null message becomes empty so the upper-case search below cannot
                            // fail. An exception without a message is therefore never retried.
                            if (error == null) error = "";
                            error = error.toUpperCase();
                            // Retryable failures are recognised only by text in the message. The
                            // text is upper-cased first, so "Database dead lock", "database timed
                            // out" and a message naming java.lang.IllegalStateException all match.
                            if (error.indexOf("DATABASE DEAD LOCK")>=0 || error.indexOf("DATABASE TIMED OUT")>=0 || error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" times.");
                                else {
                                    // Same rule as for server faults: the exception is thrown only
                                    // after the last attempt of the last redo round.
                                    EventLog.logException(e,this,". All retries have failed for this transaction..");
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e;
                                }
                            } else {
        throw e;
                            }
                        }

    }
        }
        // Returns normally only after a successful call. A failure that is not retryable, or one
        // that is still retryable after the last round, leaves by exception instead.
        return result;
}

    /**
     * Checks in a route using the same login check, redo rounds and per-round attempts as
     * checkinResourceRoute. It returns null when the port or the client-side fix yields null.
     */
    @Override
    public DRoute checkinRoute(long id, DTimestamp timestamp, DTrxInfo trxinfo) throws AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean complete = false;
        DRoute result = null;
        Exception lastException = null;
        // Rounds run from -1 up to getRedoRetry() - 1. Only rounds after the first pause for a
        // random time and log the last failure.
        for (int i = -1; !complete && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1 ) {
                long rInt = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+rInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(rInt);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; !complete && j < MAX_RETRY; j++) {
        try {
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);
                    result = port.checkinRoute(id, timestamp, trxinfo);
            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
            // The result keeps the runtime class of the raw reply. A mismatching fixed object
            // causes a ClassCastException that goes through the generic catch.
            result = result != null && fixed != null ? (DRoute)result.getClass().cast(fixed) : null;
            complete = true;
        }
        catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
            AlleviaServerException e1 = e.getFaultInfo();
                            lastException = e1;
            String msgID = e1.getDError().getMessageId();
                            if (msgID == null) msgID = "";
                            // Only message ids 0501 and 0502 are retried. All other server faults,
                            // including those with no id, are thrown on the spot.
                            if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e1,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" time(s).");
                                else {
                                    EventLog.logException(e1,this,". All retries have failed for this transaction..");
                                    // Retries are exhausted only when both the inner attempt and
                                    // the outer round are the last ones.
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e1;
                                }
                            } else {
                                throw e1;
                            }
        } catch (Exception e){
                            lastException = e;
                            String error = e.getMessage();
                            if (error == null) error = "";
                            error = error.toUpperCase();
                            // Matching is done on the upper-cased message, so a null or empty
                            // message is never retried.
                            if (error.indexOf("DATABASE DEAD LOCK")>=0 || error.indexOf("DATABASE TIMED OUT")>=0 || error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" times.");
                                else {
                                    EventLog.logException(e,this,". All retries have failed for this transaction..");
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e;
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
     * Checks in a route operation with the same retry scheme as the other check-in methods. It
     * returns null when the reply or its client-side fix is null.
     */
    @Override
    public DRouteOperation checkinRouteOperation(long id, DTimestamp timestamp, DTrxInfo trxinfo) throws AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean complete = false;
        DRouteOperation result = null;
        Exception lastException = null;
        // A redo count of 2 gives three rounds of up to MAX_RETRY attempts each, with a random
        // pause before the second and third rounds.
        for (int i = -1; !complete && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1 ) {
                long rInt = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+rInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(rInt);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; !complete && j < MAX_RETRY; j++) {
        try {
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);
                    result = port.checkinRouteOperation(id, timestamp, trxinfo);
            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
            // The cast uses the raw reply's runtime class, so the fix must return an object of
            // that class or a subclass.
            result = result != null && fixed != null ? (DRouteOperation)result.getClass().cast(fixed) : null;
            complete = true;
        }
        catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
            AlleviaServerException e1 = e.getFaultInfo();
                            lastException = e1;
            String msgID = e1.getDError().getMessageId();
                            if (msgID == null) msgID = "";
                            // Ids 0501 and 0502, in any case, are the only server faults that are
                            // re-executed.
                            if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e1,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" time(s).");
                                else {
                                    EventLog.logException(e1,this,". All retries have failed for this transaction..");
                                    // Before the final redo round, an exhausted round falls
                                    // through to the next redo instead of throwing.
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e1;
                                }
                            } else {
                                throw e1;
                            }
        } catch (Exception e){
                            lastException = e;
                            String error = e.getMessage();
                            if (error == null) error = "";
                            error = error.toUpperCase();
                            // Only dead lock, time out or IllegalStateException text in the
                            // message makes a non-server failure retryable.
                            if (error.indexOf("DATABASE DEAD LOCK")>=0 || error.indexOf("DATABASE TIMED OUT")>=0 || error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" times.");
                                else {
                                    EventLog.logException(e,this,". All retries have failed for this transaction..");
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e;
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
     * Checks in a template recipe with the same retry scheme as the other check-in methods. It
     * returns null when the reply or its client-side fix is null.
     */
    @Override
    public DTemplateRecipe checkinTemplateRecipe(long id, DTimestamp timestamp, DTrxInfo trxinfo) throws AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean complete = false;
        DTemplateRecipe result = null;
        Exception lastException = null;
        // The first round, i = -1, runs with no pause. Each later round logs lastException and
        // sleeps for getRandomInteger() milliseconds before trying again.
        for (int i = -1; !complete && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1 ) {
                long rInt = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+rInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(rInt);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; !complete && j < MAX_RETRY; j++) {
        try {
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);
                    result = port.checkinTemplateRecipe(id, timestamp, trxinfo);
            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
            // A null reply, or a null from the client-side fix, gives a null result that still
            // counts as complete.
            result = result != null && fixed != null ? (DTemplateRecipe)result.getClass().cast(fixed) : null;
            complete = true;
        }
        catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
            AlleviaServerException e1 = e.getFaultInfo();
                            lastException = e1;
            String msgID = e1.getDError().getMessageId();
                            if (msgID == null) msgID = "";
                            // Server faults with other ids, or with no id, end the method on the
                            // first attempt.
                            if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e1,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" time(s).");
                                else {
                                    EventLog.logException(e1,this,". All retries have failed for this transaction..");
                                    // This is thrown only once all attempts in all redo rounds
                                    // have failed.
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e1;
                                }
                            } else {
                                throw e1;
                            }
        } catch (Exception e){
                            lastException = e;
                            String error = e.getMessage();
                            if (error == null) error = "";
                            error = error.toUpperCase();
                            // Messages are upper-cased before matching, so the test does not
                            // depend on letter case.
                            if (error.indexOf("DATABASE DEAD LOCK")>=0 || error.indexOf("DATABASE TIMED OUT")>=0 || error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" times.");
                                else {
                                    EventLog.logException(e,this,". All retries have failed for this transaction..");
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e;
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
     * Checks in a test definition with the same retry scheme as the other check-in methods. It
     * returns null when the reply or its client-side fix is null.
     */
    @Override
    public DTestDefinition checkinTestDefinition(long id, DTimestamp timestamp, DTrxInfo trxinfo) throws AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean complete = false;
        DTestDefinition result = null;
        Exception lastException = null;
        // Total attempts are (getRedoRetry() + 1) * MAX_RETRY. For example, a redo count of 1
        // gives 2 * 4 = 8 attempts.
        for (int i = -1; !complete && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1 ) {
                long rInt = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+rInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(rInt);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; !complete && j < MAX_RETRY; j++) {
        try {
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);
                    result = port.checkinTestDefinition(id, timestamp, trxinfo);
            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
            // The fixed object must share the raw reply's runtime class, or the cast fails inside
            // the try block.
            result = result != null && fixed != null ? (DTestDefinition)result.getClass().cast(fixed) : null;
            complete = true;
        }
        catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
            AlleviaServerException e1 = e.getFaultInfo();
                            lastException = e1;
            String msgID = e1.getDError().getMessageId();
                            if (msgID == null) msgID = "";
                            // Only ids 0501 and 0502 cause the call to be re-executed.
                            if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e1,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" time(s).");
                                else {
                                    EventLog.logException(e1,this,". All retries have failed for this transaction..");
                                    // In earlier redo rounds the exhausted inner loop ends
                                    // quietly, and the outer loop then pauses before the next
                                    // round.
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e1;
                                }
                            } else {
                                throw e1;
                            }
        } catch (Exception e){
                            lastException = e;
                            String error = e.getMessage();
                            if (error == null) error = "";
                            error = error.toUpperCase();
                            // Any other failure text means the exception is rethrown on its first
                            // occurrence.
                            if (error.indexOf("DATABASE DEAD LOCK")>=0 || error.indexOf("DATABASE TIMED OUT")>=0 || error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" times.");
                                else {
                                    EventLog.logException(e,this,". All retries have failed for this transaction..");
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e;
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
     * Checks out an AT definition with the same retry scheme as the check-in methods. It returns
     * null when the reply or its client-side fix is null.
     */
    @Override
    public DATDefinition checkoutATDefinition(long id, DTimestamp timestamp, DTrxInfo trxinfo) throws AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean complete = false;
        DATDefinition result = null;
        Exception lastException = null;
        // The redo count is read from ProxyFactoryAbstract on every loop test and throw check, so
        // it is not fixed once the method starts.
        for (int i = -1; !complete && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1 ) {
                long rInt = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+rInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(rInt);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; !complete && j < MAX_RETRY; j++) {
        try {
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);
                    result = port.checkoutATDefinition(id, timestamp, trxinfo);
            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
            // A null reply or a null fixed object yields null without any retry.
            result = result != null && fixed != null ? (DATDefinition)result.getClass().cast(fixed) : null;
            complete = true;
        }
        catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
            AlleviaServerException e1 = e.getFaultInfo();
                            lastException = e1;
            String msgID = e1.getDError().getMessageId();
                            if (msgID == null) msgID = "";
                            // Server faults other than 0501 and 0502 are thrown without retry.
                            if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e1,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" time(s).");
                                else {
                                    EventLog.logException(e1,this,". All retries have failed for this transaction..");
                                    // The fault is thrown only after the last attempt of the final
                                    // redo round.
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e1;
                                }
                            } else {
                                throw e1;
                            }
        } catch (Exception e){
                            lastException = e;
                            String error = e.getMessage();
                            if (error == null) error = "";
                            error = error.toUpperCase();
                            // Dead lock, time out and IllegalStateException texts are the only
                            // retryable messages, and they are matched case-insensitively.
                            if (error.indexOf("DATABASE DEAD LOCK")>=0 || error.indexOf("DATABASE TIMED OUT")>=0 || error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" times.");
                                else {
                                    EventLog.logException(e,this,". All retries have failed for this transaction..");
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e;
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
