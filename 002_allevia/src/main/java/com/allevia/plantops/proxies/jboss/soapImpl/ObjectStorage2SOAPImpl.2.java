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
 * SOAP-backed ObjectStorage2 that forwards each remove call to the port and retries it. Every
 * method follows the same two-level retry pattern, so a change to one should be made to all of
 * them.
 */
public class ObjectStorage2SOAPImpl implements ObjectStorage2, IServiceSOAPImpl {

    private com.allevia.plantops.common.services.objectstorage2.ObjectStorage2 port;
    /**
     * This is the number of attempts in each redo round, so the total number of port calls is
     * MAX_RETRY times (getRedoRetry() + 1). It is static and not final, so a change to it affects
     * every instance.
     */
    private static int MAX_RETRY = 4;
    private boolean loggedIn = false;

    /**
     * Removes a data dictionary class through the port, retrying on transient failures. Any other
     * failure is rethrown on the first attempt.
     */
    @Override
    public void removeDataDictionaryClass(long nEventTimeAsLong, DTimestamp oLockTime, String sClassName, DTrxInfo oTrxInfo)
            throws AlleviaServerException {
        // This is checked once before any retry, so a call made before login fails at once with an
        // unchecked exception.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        // This holds the last failure so the redo log line can report why a new round is starting.
        Exception de = null;
        boolean bIsToBeRedone = true; //cleared once the call succeeds; ends both loops
        // Because j starts at -1, there are getRedoRetry() + 1 rounds. For example, if
        // getRedoRetry() returns 2, then j takes the values -1, 0 and 1, which gives 3 rounds of 4
        // attempts, or at most 12 calls. If it returns 0, there is a single round and its last
        // failure is thrown because j == -1 == 0 - 1.
        for (int j = -1; bIsToBeRedone && (j < ProxyFactoryAbstract.getRedoRetry()); j++) { //redo transaction if failed.
            // The first round starts at once. Only later rounds pause for a random delay before
            // trying again.
            if (j != -1) {
                long nSleepTime = getRandomInteger();
                EventLog.logException(de, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + nSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    // An interrupt only cuts the pause short. It is printed and not passed on, and
                    // the next round still runs.
                    Thread.sleep(nSleepTime);
                } catch (InterruptedException i) {
                    i.printStackTrace();
                }
            }
            // Attempts within one round run back to back with no pause between them.
            for (int i = 0; bIsToBeRedone && (i < MAX_RETRY); i++) {
                try {
                    // The arguments are prepared again on every attempt, inside the try. A failure
                    // here is classified the same way as a failure from the port call.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oLockTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oTrxInfo);
                    port.removeDataDictionaryClass(nEventTimeAsLong, oLockTime, sClassName, oTrxInfo);
                    bIsToBeRedone = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    // The server error carried in the SOAP fault is unwrapped, so callers see the
                    // same exception type as the ObjectStorage2 interface declares.
                    AlleviaServerException e1 = e.getFaultInfo();
                    de = e1; //save problem
                    String sMessageId = e1.getDError().getMessageId();
                    // A missing message id is treated as an empty string. It therefore matches
                    // neither retryable id and is thrown at once.
                    if(sMessageId == null)
                       sMessageId = "";
                    // Only these two server message ids count as transient, and the comparison
                    // ignores case. Every other server error ends the call on its first
                    // occurrence.
                    if ((sMessageId.equalsIgnoreCase("0501") ||
                         sMessageId.equalsIgnoreCase("0502"))) {
                        // The failure is swallowed unless this is the last attempt of the round,
                        // and the inner loop then tries again.
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(e1, this, ". All retries have failed for this transaction..");
                            // On the last attempt, the error is thrown only in the final redo
                            // round. In earlier rounds the inner loop ends and the outer loop
                            // starts a new round.
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw e1;
                        }
                    } else {
                        // A throw from this catch is not caught by the generic catch below, so
                        // non-retryable server errors leave the method unchanged.
                        throw e1;
                    }
                } catch (java.lang.Exception ee) {
                    de = ee; //save problem
                    // The message is upper-cased so that the substring checks below match
                    // regardless of the case the sender used.
                    String sMessage = ee.getMessage();
                    if(sMessage == null)
                        sMessage = "";
                    else
                        sMessage = sMessage.toUpperCase();
                    // Only deadlocks, timeouts and messages that mention IllegalStateException are
                    // retried. A null message becomes an empty string and is rethrown.
                    if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                        sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" times.");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                            // ee is never reassigned, so it can be rethrown here as it is. The
                            // final-round rule is the same as for server faults.
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw ee;
                        }
                    } else
                        throw ee;
                }
            }
        }
    }

    /**
     * Removes an equipment class using the same retry rules as removeDataDictionaryClass:
     * retryable errors get up to MAX_RETRY attempts per round and getRedoRetry() + 1 rounds.
     */
    @Override
    public void removeEquipmentClass(long nEventTimeAsLong, DTimestamp oLockTime, String sClassName, DTrxInfo oTrxInfo)
            throws AlleviaServerException {
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        Exception de = null;
        boolean bIsToBeRedone = true; //cleared once the call succeeds; ends both loops
        // If getRedoRetry() is 3, there are 4 rounds of up to 4 attempts each, with random pauses
        // before rounds 2 to 4.
        for (int j = -1; bIsToBeRedone && (j < ProxyFactoryAbstract.getRedoRetry()); j++) { //redo transaction if failed.
            if (j != -1) {
                long nSleepTime = getRandomInteger();
                EventLog.logException(de, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + nSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(nSleepTime);
                } catch (InterruptedException i) {
                    i.printStackTrace();
                }
            }
            for (int i = 0; bIsToBeRedone && (i < MAX_RETRY); i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oLockTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oTrxInfo);
                    port.removeEquipmentClass(nEventTimeAsLong, oLockTime, sClassName, oTrxInfo);
                    bIsToBeRedone = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    AlleviaServerException e1 = e.getFaultInfo();
                    de = e1; //save problem
                    String sMessageId = e1.getDError().getMessageId();
                    if(sMessageId == null)
                       sMessageId = "";
                    // Message ids 0501 and 0502 are retried. Any other id, including a missing
                    // one, is thrown on its first occurrence.
                    if ((sMessageId.equalsIgnoreCase("0501") ||
                         sMessageId.equalsIgnoreCase("0502"))) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(e1, this, ". All retries have failed for this transaction..");
                            // The error is thrown only on the last attempt of the last round.
                            // Otherwise a failure on the last attempt just starts the next round.
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw e1;
                        }
                    } else {
                        throw e1;
                    }
                } catch (java.lang.Exception ee) {
                    de = ee; //save problem
                    String sMessage = ee.getMessage();
                    if(sMessage == null)
                        sMessage = "";
                    else
                        sMessage = sMessage.toUpperCase();
                    // The message text is matched in upper case, so a new retryable condition has
                    // to be added here in upper case.
                    if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                        sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" times.");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw ee;
                        }
                    } else
                        throw ee;
                }
            }
        }
    }

    /**
     * Removes a flexible state model by name through the port, with the same two-level retry as
     * the other remove methods.
     */
    @Override
    public void removeFlexibleStateModel(long nEventTimeAsLong, DTimestamp oLockTime, String sName, DTrxInfo oTrxInfo)
            throws AlleviaServerException {
        // The login check happens once, so loggedIn is not checked again between retries.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        Exception de = null;
        boolean bIsToBeRedone = true; //cleared once the call succeeds; ends both loops
        for (int j = -1; bIsToBeRedone && (j < ProxyFactoryAbstract.getRedoRetry()); j++) { //redo transaction if failed.
            if (j != -1) {
                // The random delay spreads out the redo rounds, and its length is included in the
                // log line.
                long nSleepTime = getRandomInteger();
                EventLog.logException(de, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + nSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(nSleepTime);
                } catch (InterruptedException i) {
                    i.printStackTrace();
                }
            }
            for (int i = 0; bIsToBeRedone && (i < MAX_RETRY); i++) {
                try {
                    // Both objects are prepared again on every attempt, so the preparation has to
                    // tolerate being applied repeatedly to the same object.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oLockTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oTrxInfo);
                    port.removeFlexibleStateModel(nEventTimeAsLong, oLockTime, sName, oTrxInfo);
                    bIsToBeRedone = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    AlleviaServerException e1 = e.getFaultInfo();
                    de = e1; //save problem
                    String sMessageId = e1.getDError().getMessageId();
                    if(sMessageId == null)
                       sMessageId = "";
                    if ((sMessageId.equalsIgnoreCase("0501") ||
                         sMessageId.equalsIgnoreCase("0502"))) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(e1, this, ". All retries have failed for this transaction..");
                            // Before the last round, exhausting MAX_RETRY attempts only logs the
                            // failure. The caller sees no exception until every round has failed.
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw e1;
                        }
                    } else {
                        throw e1;
                    }
                } catch (java.lang.Exception ee) {
                    de = ee; //save problem
                    String sMessage = ee.getMessage();
                    if(sMessage == null)
                        sMessage = "";
                    else
                        sMessage = sMessage.toUpperCase();
                    // Any exception not matched here, including a null pointer from the port, is
                    // rethrown immediately without a retry.
                    if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                        sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" times.");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw ee;
                        }
                    } else
                        throw ee;
                }
            }
        }
    }

    /**
     * Removes a label data tag set definition by name, retrying transient failures with the same
     * round and attempt limits as the other methods.
     */
    @Override
    public void removeLDTagSetDefinition(long nEventTimeAsLong, DTimestamp oLockTime, String sName, DTrxInfo oTrxInfo)
            throws AlleviaServerException {
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        Exception de = null;
        boolean bIsToBeRedone = true; //cleared once the call succeeds; ends both loops
        // The success flag is checked in both loop conditions, so a successful call ends both
        // loops without a break.
        for (int j = -1; bIsToBeRedone && (j < ProxyFactoryAbstract.getRedoRetry()); j++) { //redo transaction if failed.
            if (j != -1) {
                long nSleepTime = getRandomInteger();
                EventLog.logException(de, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + nSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(nSleepTime);
                } catch (InterruptedException i) {
                    i.printStackTrace();
                }
            }
            for (int i = 0; bIsToBeRedone && (i < MAX_RETRY); i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oLockTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oTrxInfo);
                    port.removeLDTagSetDefinition(nEventTimeAsLong, oLockTime, sName, oTrxInfo);
                    bIsToBeRedone = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    AlleviaServerException e1 = e.getFaultInfo();
                    de = e1; //save problem
                    String sMessageId = e1.getDError().getMessageId();
                    if(sMessageId == null)
                       sMessageId = "";
                    // Server faults are classified by message id, while other exceptions are
                    // classified by message text further down.
                    if ((sMessageId.equalsIgnoreCase("0501") ||
                         sMessageId.equalsIgnoreCase("0502"))) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(e1, this, ". All retries have failed for this transaction..");
                            // j reaches getRedoRetry() - 1 only in the final round, and only then
                            // does the last failure escape.
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw e1;
                        }
                    } else {
                        throw e1;
                    }
                } catch (java.lang.Exception ee) {
                    de = ee; //save problem
                    String sMessage = ee.getMessage();
                    if(sMessage == null)
                        sMessage = "";
                    else
                        sMessage = sMessage.toUpperCase();
                    if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                        sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" times.");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw ee;
                        }
                    } else
                        throw ee;
                }
            }
        }
    }

    /**
     * Removes a label template by name, using the shared retry pattern.
     */
    @Override
    public void removeLDTemplate(long nEventTimeAsLong, DTimestamp oLockTime, String sName, DTrxInfo oTrxInfo)
            throws AlleviaServerException {
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        Exception de = null;
        boolean bIsToBeRedone = true; //cleared once the call succeeds; ends both loops
        for (int j = -1; bIsToBeRedone && (j < ProxyFactoryAbstract.getRedoRetry()); j++) { //redo transaction if failed.
            if (j != -1) {
                long nSleepTime = getRandomInteger();
                EventLog.logException(de, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + nSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(nSleepTime);
                } catch (InterruptedException i) {
                    i.printStackTrace();
                }
            }
            for (int i = 0; bIsToBeRedone && (i < MAX_RETRY); i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oLockTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oTrxInfo);
                    port.removeLDTemplate(nEventTimeAsLong, oLockTime, sName, oTrxInfo);
                    bIsToBeRedone = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    AlleviaServerException e1 = e.getFaultInfo();
                    de = e1; //save problem
                    String sMessageId = e1.getDError().getMessageId();
                    if(sMessageId == null)
                       sMessageId = "";
                    // Only the two transient server message ids lead to a repeat, and every other
                    // id is thrown at once.
                    if ((sMessageId.equalsIgnoreCase("0501") ||
                         sMessageId.equalsIgnoreCase("0502"))) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(e1, this, ". All retries have failed for this transaction..");
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw e1;
                        }
                    } else {
                        throw e1;
                    }
                } catch (java.lang.Exception ee) {
                    de = ee; //save problem
                    String sMessage = ee.getMessage();
                    if(sMessage == null)
                        sMessage = "";
                    else
                        sMessage = sMessage.toUpperCase();
                    if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                        sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" times.");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                            // In rounds before the final one, this failure is only logged and
                            // becomes the reason reported when the next round starts.
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw ee;
                        }
                    } else
                        throw ee;
                }
            }
        }
    }

    /**
     * Removes a label data definition by name, using the shared retry pattern.
     */
    @Override
    public void removeLabelDataDefinition(long nEventTimeAsLong, DTimestamp oLockTime, String sName, DTrxInfo oTrxInfo)
            throws AlleviaServerException {
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        Exception de = null;
        boolean bIsToBeRedone = true; //cleared once the call succeeds; ends both loops
        for (int j = -1; bIsToBeRedone && (j < ProxyFactoryAbstract.getRedoRetry()); j++) { //redo transaction if failed.
            if (j != -1) {
                long nSleepTime = getRandomInteger();
                EventLog.logException(de, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + nSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(nSleepTime);
                } catch (InterruptedException i) {
                    i.printStackTrace();
                }
            }
            for (int i = 0; bIsToBeRedone && (i < MAX_RETRY); i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oLockTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oTrxInfo);
                    // Success is recorded only after the port returns. An exception thrown here
                    // leaves bIsToBeRedone set, so the call is tried again if the failure is
                    // retryable.
                    port.removeLabelDataDefinition(nEventTimeAsLong, oLockTime, sName, oTrxInfo);
                    bIsToBeRedone = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    AlleviaServerException e1 = e.getFaultInfo();
                    de = e1; //save problem
                    String sMessageId = e1.getDError().getMessageId();
                    if(sMessageId == null)
                       sMessageId = "";
                    if ((sMessageId.equalsIgnoreCase("0501") ||
                         sMessageId.equalsIgnoreCase("0502"))) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(e1, this, ". All retries have failed for this transaction..");
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw e1;
                        }
                    } else {
                        throw e1;
                    }
                } catch (java.lang.Exception ee) {
                    de = ee; //save problem
                    String sMessage = ee.getMessage();
                    if(sMessage == null)
                        sMessage = "";
                    else
                        sMessage = sMessage.toUpperCase();
                    // This uses the same substring rules as the other methods, and the checks are
                    // made on the upper-cased message.
                    if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                        sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" times.");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw ee;
                        }
                    } else
                        throw ee;
                }
            }
        }
    }

    /**
     * Removes a label design by name, using the shared retry pattern.
     */
    @Override
    public void removeLabelDesign(long nEventTimeAsLong, DTimestamp oLockTime, String sName, DTrxInfo oTrxInfo)
            throws AlleviaServerException {
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        Exception de = null;
        boolean bIsToBeRedone = true; //cleared once the call succeeds; ends both loops
        for (int j = -1; bIsToBeRedone && (j < ProxyFactoryAbstract.getRedoRetry()); j++) { //redo transaction if failed.
            if (j != -1) {
                // This pause runs only from the second round on, after a full round of failed
                // attempts.
                long nSleepTime = getRandomInteger();
                EventLog.logException(de, this, " Please ignore this error. This transaction is redo retry " + (j + 1) + " times.(" + nSleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(nSleepTime);
                } catch (InterruptedException i) {
                    i.printStackTrace();
                }
            }
            for (int i = 0; bIsToBeRedone && (i < MAX_RETRY); i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oLockTime);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(oTrxInfo);
                    port.removeLabelDesign(nEventTimeAsLong, oLockTime, sName, oTrxInfo);
                    bIsToBeRedone = false;
                } catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
                    AlleviaServerException e1 = e.getFaultInfo();
                    de = e1; //save problem
                    String sMessageId = e1.getDError().getMessageId();
                    if(sMessageId == null)
                       sMessageId = "";
                    // The ids are compared ignoring case, and a missing id never matches.
                    if ((sMessageId.equalsIgnoreCase("0501") ||
                         sMessageId.equalsIgnoreCase("0502"))) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(e1, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(e1, this, ". All retries have failed for this transaction..");
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw e1;
                        }
                    } else {
                        throw e1;
                    }
                } catch (java.lang.Exception ee) {
                    de = ee; //save problem
                    String sMessage = ee.getMessage();
                    if(sMessage == null)
                        sMessage = "";
                    else
                        sMessage = sMessage.toUpperCase();
                    if (sMessage.indexOf("DATABASE DEAD LOCK") >= 0 || sMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
                        sMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < (MAX_RETRY - 1)) //Ignore this and continue transaction.
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" times.");
                        else {//Ignore this if redo retry is left.
                            EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                            // The last failure escapes only when this is both the final attempt
                            // and the final round.
                            if(j == ProxyFactoryAbstract.getRedoRetry() - 1)//no more redo retries
                                throw ee;
                        }
                    } else
                        throw ee;
                }
            }
        }
    }


}
