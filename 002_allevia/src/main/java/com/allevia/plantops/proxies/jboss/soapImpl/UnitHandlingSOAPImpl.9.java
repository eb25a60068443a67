package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client-side proxy for the unit-handling service. Each operation forwards to the service port and
 * retries transient failures in two nested loops: inner attempts run back to back, and outer redo
 * rounds are separated by a sleep.
 */
public class UnitHandlingSOAPImpl
    implements UnitHandling, IServiceSOAPImpl
{

    //max number of retries per redo round for temporary errors (0501/0502, database dead lock or time out).
    private static int MAX_RETRY = 4; 
    /**
     * Generated service port that carries the call. Its checked fault type has the same simple
     * name as the common AlleviaServerException, so the catch blocks below use the fully
     * qualified name to tell them apart.
     */
    private com.allevia.plantops.common.services.unithandling.UnitHandling port;

    /**
     * Every operation checks this flag first and throws an unchecked RuntimeException while it is
     * false. That happens before any retry logic or port call.
     */
    private boolean loggedIn = false;

    /**
     * Pauses a unit through the port. A transient failure is retried: a server fault with message
     * id 0501 or 0502, or any exception whose message mentions a database deadlock, a database
     * time-out or IllegalStateException. Every other failure is rethrown at once. The result is
     * null when the port returns null or when the client-side fix returns null.
     */
    @Override
    public DUnit pause(long unitId, String plantCode, DTimestamp timestamp, String reason, short priority, DTrxInfo info)
        throws AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        Exception lastException = null;
        DUnit result = null;
        boolean REDO = true;
        // Starting at -1 makes the first round run without a delay, so there are getRedoRetry() +
        // 1 rounds in total. The loop ends as soon as a call succeeds, because REDO becomes false.
        // If getRedoRetry() is below zero, no round runs and null is returned without calling the
        // port.
        for (int j = -1; REDO && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            if (j != -1) {
                // The sleep length comes from getRandomInteger(). The message logged with it
                // reports the exception that ended the previous round.
                long delay = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + delay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(delay);
                }
                catch(InterruptedException interruptedexception) {
                    interruptedexception.printStackTrace();
                }
            }
            // Attempts inside one round follow each other with no pause. REDO stops the loop after
            // the first successful call.
            for (int i = 0; REDO && i < MAX_RETRY; i++) {
                try {
                    // These fixes are applied to the same argument objects on every attempt, so
                    // repeated attempts pass the same, already adjusted objects.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    DUnit unit = port.pause(unitId, plantCode, timestamp, reason, priority, info);
                    Object fixResults1 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
                    // The cast uses the runtime class of the returned unit, so the fixed result
                    // must be of that same class. Otherwise the cast throws, and the exception is
                    // handled by the generic catch below.
                    result = (unit != null && fixResults1 != null) ? (DUnit)unit.getClass().cast(fixResults1) : null;
                    REDO = false;
                }
                catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
                    // The retry decision is based on the message id of the unwrapped common fault.
                    // When that id is null it counts as no match, so the fault is rethrown.
                    AlleviaServerException ex = e.getFaultInfo();
                    lastException = ex;
                    String messageId = ex.getDError().getMessageId();
                    if (messageId == null)
                        messageId = "";

                    // Matching is case-insensitive. 0501 and 0502 are the fault ids treated as
                    // temporary.
                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {

                        // Every attempt except the last in a round only logs the fault and then
                        // loops again.
                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // The fault is thrown only on the last attempt of the last round. On
                           // earlier rounds, exhausting the attempts ends the round, and the next
                           // round begins after a sleep. If getRedoRetry() is 0, the first round
                           // (j = -1) is already the last one.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        throw ex;
                    }
                }
                catch (Exception ex) {
                    lastException = ex;
                    // The message is upper-cased so the substring checks ignore case. A null
                    // message becomes empty and never matches, so the exception is rethrown.
                    String errMsg = ex.getMessage();
                    String msg = "";
                    if (errMsg == null)
                        msg = "";
                    else
                        msg = errMsg.toUpperCase();
                    // The match is made on message text only. An IllegalStateException is retried
                    // only when its message contains the class name, not because of its type.
                    if ((msg.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (msg.indexOf("DATABASE TIMED OUT") >= 0)
                            || (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) { /* Always Redo */
                        // This follows the same rule as the fault branch: log and retry inside the
                        // round until the last attempt.
                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // As in the fault branch, the exception is rethrown only on the last
                           // attempt of the last round.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        throw ex;
                    }
                }
            }
        }

        return result;

    }

    /**
     * Quarantines a unit. It uses the same log-in check, the same retry scheme and the same null
     * result rules as pause.
     */
    @Override
    public DUnit quarantine(long unitId, String plantCode, DTimestamp timestamp, String reason, short priority, DTrxInfo info)
        throws AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        Exception lastException = null;
        DUnit result = null;
        boolean REDO = true;
        // The first round runs without a delay, for getRedoRetry() + 1 rounds in all.
        for (int j = -1; REDO && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            if (j != -1) {
                long delay = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + delay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(delay);
                }
                catch(InterruptedException interruptedexception) {
                    interruptedexception.printStackTrace();
                }
            }
            for (int i = 0; REDO && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    DUnit unit = port.quarantine(unitId, plantCode, timestamp, reason, priority, info);
                    Object fixResults2 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
                    // The fixed result must have the runtime class of the returned unit, or the
                    // cast throws.
                    result = (unit != null && fixResults2 != null) ? (DUnit)unit.getClass().cast(fixResults2) : null;
                    REDO = false;
                }
                catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
                    AlleviaServerException ex = e.getFaultInfo();
                    lastException = ex;
                    String messageId = ex.getDError().getMessageId();
                    if (messageId == null)
                        messageId = "";

                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {

                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // The exception is thrown only after the last attempt of the last
                           // round.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        throw ex;
                    }
                }
                catch (Exception ex) {
                    lastException = ex;
                    String errMsg = ex.getMessage();
                    String msg = "";
                    if (errMsg == null)
                        msg = "";
                    else
                        msg = errMsg.toUpperCase();
                    // A null message matches nothing and is rethrown. Retries depend on the
                    // message text alone.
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
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        throw ex;
                    }
                }
            }
        }

        return result;

    }

    /**
     * Receives a unit using a string route key. Retry and null result rules are the same as in
     * pause.
     */
    @Override
    public DUnit receiveUnit(String sourceUnit, String targetUnit, String plantName, boolean closeRun, String routeKey, String username, DTimestamp timestamp, String remark, short priority, DTrxInfo info)
        throws AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        Exception lastException = null;
        DUnit result = null;
        boolean REDO = true;
        // The first round runs without a delay, for getRedoRetry() + 1 rounds in all.
        for (int j = -1; REDO && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            if (j != -1) {
                long delay = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + delay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(delay);
                }
                catch(InterruptedException interruptedexception) {
                    interruptedexception.printStackTrace();
                }
            }
            for (int i = 0; REDO && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    DUnit unit = port.receiveUnit(sourceUnit, targetUnit, plantName, closeRun, routeKey, username, timestamp, remark, priority, info);
                    Object fixResults3 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
                    // The fixed result must have the runtime class of the returned unit, or the
                    // cast throws.
                    result = (unit != null && fixResults3 != null) ? (DUnit)unit.getClass().cast(fixResults3) : null;
                    REDO = false;
                }
                catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
                    AlleviaServerException ex = e.getFaultInfo();
                    lastException = ex;
                    String messageId = ex.getDError().getMessageId();
                    if (messageId == null)
                        messageId = "";

                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {

                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // The exception is thrown only after the last attempt of the last
                           // round.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        throw ex;
                    }
                }
                catch (Exception ex) {
                    lastException = ex;
                    String errMsg = ex.getMessage();
                    String msg = "";
                    if (errMsg == null)
                        msg = "";
                    else
                        msg = errMsg.toUpperCase();
                    // A null message matches nothing and is rethrown. Retries depend on the
                    // message text alone.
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
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        throw ex;
                    }
                }
            }
        }

        return result;

    }

    /**
     * Same as receiveUnit, except that the route key is passed as a long. Retry and null result
     * rules are the same as in pause.
     */
    @Override
    public DUnit receiveUnitWithRouteKey(String sourceUnit, String targetUnit, String plantName, boolean closeRun, long routeKey, String username, DTimestamp timestamp, String remark, short priority, DTrxInfo info)
        throws AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        Exception lastException = null;
        DUnit result = null;
        boolean REDO = true;
        // The first round runs without a delay, for getRedoRetry() + 1 rounds in all.
        for (int j = -1; REDO && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            if (j != -1) {
                long delay = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + delay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(delay);
                }
                catch(InterruptedException interruptedexception) {
                    interruptedexception.printStackTrace();
                }
            }
            for (int i = 0; REDO && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    DUnit unit = port.receiveUnitWithRouteKey(sourceUnit, targetUnit, plantName, closeRun, routeKey, username, timestamp, remark, priority, info);
                    Object fixResults4 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
                    // The fixed result must have the runtime class of the returned unit, or the
                    // cast throws.
                    result = (unit != null && fixResults4 != null) ? (DUnit)unit.getClass().cast(fixResults4) : null;
                    REDO = false;
                }
                catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
                    AlleviaServerException ex = e.getFaultInfo();
                    lastException = ex;
                    String messageId = ex.getDError().getMessageId();
                    if (messageId == null)
                        messageId = "";

                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {

                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // The exception is thrown only after the last attempt of the last
                           // round.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        throw ex;
                    }
                }
                catch (Exception ex) {
                    lastException = ex;
                    String errMsg = ex.getMessage();
                    String msg = "";
                    if (errMsg == null)
                        msg = "";
                    else
                        msg = errMsg.toUpperCase();
                    // A null message matches nothing and is rethrown. Retries depend on the
                    // message text alone.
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
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        throw ex;
                    }
                }
            }
        }

        return result;

    }

    /**
     * Releases a unit. Retry and null result rules are the same as in pause.
     */
    @Override
    public DUnit release(long unitId, String plantCode, DTimestamp timestamp, String reason, short priority, DTrxInfo info)
        throws AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        Exception lastException = null;
        DUnit result = null;
        boolean REDO = true;
        // The first round runs without a delay, for getRedoRetry() + 1 rounds in all.
        for (int j = -1; REDO && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            if (j != -1) {
                long delay = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + delay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(delay);
                }
                catch(InterruptedException interruptedexception) {
                    interruptedexception.printStackTrace();
                }
            }
            for (int i = 0; REDO && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    DUnit unit = port.release(unitId, plantCode, timestamp, reason, priority, info);
                    Object fixResults5 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
                    // The fixed result must have the runtime class of the returned unit, or the
                    // cast throws.
                    result = (unit != null && fixResults5 != null) ? (DUnit)unit.getClass().cast(fixResults5) : null;
                    REDO = false;
                }
                catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
                    AlleviaServerException ex = e.getFaultInfo();
                    lastException = ex;
                    String messageId = ex.getDError().getMessageId();
                    if (messageId == null)
                        messageId = "";

                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {

                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // The exception is thrown only after the last attempt of the last
                           // round.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        throw ex;
                    }
                }
                catch (Exception ex) {
                    lastException = ex;
                    String errMsg = ex.getMessage();
                    String msg = "";
                    if (errMsg == null)
                        msg = "";
                    else
                        msg = errMsg.toUpperCase();
                    // A null message matches nothing and is rethrown. Retries depend on the
                    // message text alone.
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
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        throw ex;
                    }
                }
            }
        }

        return result;

    }

    /**
     * Restarts a unit by id and operation name. Retry and null result rules are the same as in
     * pause.
     */
    @Override
    public DUnit restart(long unitId, DTimestamp timestamp, String operName, short priority, DTrxInfo info)
        throws AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        Exception lastException = null;
        DUnit result = null;
        boolean REDO = true;
        // The first round runs without a delay, for getRedoRetry() + 1 rounds in all.
        for (int j = -1; REDO && j < ProxyFactoryAbstract.getRedoRetry(); j++) {
            if (j != -1) {
                long delay = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times." + "(" + delay + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(delay);
                }
                catch(InterruptedException interruptedexception) {
                    interruptedexception.printStackTrace();
                }
            }
            for (int i = 0; REDO && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    DUnit unit = port.restart(unitId, timestamp, operName, priority, info);
                    Object fixResults6 = FixArrayWithNullElement.fixObjectArraysAttributesForClient(unit);
                    // The fixed result must have the runtime class of the returned unit, or the
                    // cast throws.
                    result = (unit != null && fixResults6 != null) ? (DUnit)unit.getClass().cast(fixResults6) : null;
                    REDO = false;
                }
                catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) {
                    AlleviaServerException ex = e.getFaultInfo();
                    lastException = ex;
                    String messageId = ex.getDError().getMessageId();
                    if (messageId == null)
                        messageId = "";

                    if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {

                        if (i < MAX_RETRY -1)
                        {
                           EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        }
                        else
                        {
                           EventLog.logException(ex, this, ". All retries have failed for this transaction..");
                           // The exception is thrown only after the last attempt of the last
                           // round.
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        throw ex;
                    }
                }
                catch (Exception ex) {
                    lastException = ex;
                    String errMsg = ex.getMessage();
                    String msg = "";
                    if (errMsg == null)
                        msg = "";
                    else
                        msg = errMsg.toUpperCase();
                    // A null message matches nothing and is rethrown. Retries depend on the
                    // message text alone.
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
                           if (j == ProxyFactoryAbstract.getRedoRetry() - 1 ) /* final retry */
                           throw ex;
                        }
                    }
                    else {
                        throw ex;
                    }
                }
            }
        }

        return result;

    }

}
