package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP client that retrieves object revisions. Each lookup calls the server port
 * inside two retry loops: the inner one re-executes at once on lock, dead lock and
 * timeout errors, the outer one redoes the whole attempt after a random pause.
 */
public class ObjectRevisionRetrievalSOAPImpl implements ObjectRevisionRetrieval, IServiceSOAPImpl {

  /**
   * Number of immediate re-executions per round; with a redo retry count of 2 the port can be
   * called up to (2+1)*4 = 12 times for one lookup.
   */
  private static int MAX_RETRY = 4;
  private com.allevia.plantops.common.services.objectrevisionretrieval.ObjectRevisionRetrieval port;
  /**
   * Every lookup checks this flag first and fails with a RuntimeException before touching the port
   * while it is false.
   */
  private boolean loggedIn = false;

    /**
     * Returns the revisions of one activity set, converted back to client arrays, or null when the
     * server or the client conversion yields null.
     */
    @Override
    public  DActivitySet[] getActivitySetRevisions(long activitySetHandle, short Attributes, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException
    {
        // Refuses the call outright instead of letting it fail remotely; this check is not
        // retried.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // Starts true so both loops are entered; it is cleared only by a successful call or by a
        // non-retryable error that is thrown.
        boolean needToRetry = true;
        DActivitySet[] returnDO = null;
        // Keeps the most recent retryable error so the next redo round can log what caused it.
        Exception lastError = null;
        // The outer loop starts at -1, so there are getRedoRetry()+1 rounds: with a redo retry
        // count of 2, i runs -1, 0, 1. If the count is negative no round runs and null is returned
        // without calling the port.
        for (int i=-1; needToRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            // The first round (i == -1) calls at once; only the later redo rounds log and pause
            // first.
            if (i!=-1) {
                long millisBeforeRetry = getRandomInteger();
                EventLog.logException(lastError,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+millisBeforeRetry+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    // The random pause before each redo round keeps concurrent clients from
                    // retrying in step.
                    Thread.sleep(millisBeforeRetry);
                }
                catch (InterruptedException ie) {
                    // An interrupt only cuts the pause short; the redo round still runs and the
                    // interrupt flag is not restored.
                    ie.printStackTrace();
                }
            }
            // The inner loop re-executes at once, with no pause, up to MAX_RETRY times. When it
            // runs out with needToRetry still true, that same flag drives the outer loop into its
            // next round.
            for (int j=0; needToRetry && j < MAX_RETRY; j++) {
                try {
                    // Converts readInfo to the server form again on every attempt, because the
                    // same object is resent each time.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    returnDO = port.getActivitySetRevisions(activitySetHandle, Attributes, maxRevisions, readInfo);
                    Object proxyReturnDO = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnDO);
                    // The converted client object is cast back to the runtime array class of the
                    // server result. Null from either the port or the conversion gives a null
                    // result.
                    returnDO = returnDO != null && proxyReturnDO != null ? (DActivitySet[])returnDO.getClass().cast(proxyReturnDO) : null;
                    // Success ends both loops, because each loop condition tests this flag.
                    needToRetry = false;
                }
                catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse1) {
                    // Unwraps the SOAP fault to the service's own exception type. That type is
                    // what gets logged and rethrown, never the wrapper.
                    AlleviaServerException dse = dse1.getFaultInfo();
                    lastError = dse;
                    String messageId = dse.getDError().getMessageId();
                    // A null message id is treated as empty, so it matches neither retryable id
                    // and the error is thrown at once.
                    if (messageId == null) messageId = "";
                    // Only these two message ids, compared without regard to case, are retried;
                    // any other server error is rethrown on its first occurrence.
                    needToRetry = messageId.equalsIgnoreCase("0501");
                    needToRetry = needToRetry || messageId.equalsIgnoreCase("0502");
                    if (!needToRetry) {
                        throw dse;
                    }
                    else {
                        // Before the last inner attempt, the error is only logged and the loop
                        // re-executes.
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(dse,this,". All retries have failed for this transaction..");
                            // The error is thrown only on the last inner attempt of the last redo
                            // round. With a redo retry count of 0 that is already the first round,
                            // because i == -1 equals 0-1.
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw dse;
                            }
                        }
                    }
                }
                catch (Exception e) {
                    lastError = e;
                    // Any other exception is classified by its message text, since it carries no
                    // message id.
                    String msg = e.getMessage();
                    // A null message cannot match any marker, so such an exception is rethrown at
                    // once.
                    if (msg == null) {
                        msg = "";
                    }
                    else {
                        // Upper-casing makes the substring checks below case-insensitive.
                        msg = msg.toUpperCase();
                    }
                    // A deadlock, a database timeout, or text naming an IllegalStateException
                    // anywhere in the message marks the call as retryable.
                    needToRetry = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    needToRetry = needToRetry || msg.indexOf("DATABASE TIMED OUT") >= 0;
                    needToRetry = needToRetry || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    // Unrecognized failures propagate on the first attempt, with no logging here.
                    if (!needToRetry) {
                        throw e;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            // Same rule as for server faults: give up only after the last inner
                            // attempt of the last redo round.
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only on success, in which case the value may still be null, or
        // when the outer loop never ran.
        return returnDO;
    }

    /**
     * Returns the revisions of one add-on. The retry rules are the same as for activity sets: each
     * lookup makes (getRedoRetry()+1) rounds of up to MAX_RETRY calls.
     */
    @Override
    public  DAddOn[] getAddOnRevisions(long objectHandle, short Attributes, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException
    {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean needToRetry = true;
        DAddOn[] returnDO = null;
        Exception lastError = null;
        // The first round (i == -1) has no pause; every later round logs lastError and sleeps for
        // a random time first.
        for (int i=-1; needToRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i!=-1) {
                long millisBeforeRetry = getRandomInteger();
                EventLog.logException(lastError,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+millisBeforeRetry+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(millisBeforeRetry);
                }
                catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            for (int j=0; needToRetry && j < MAX_RETRY; j++) {
                try {
                    // readInfo is converted again before every attempt because the same object is
                    // sent on each retry.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    returnDO = port.getAddOnRevisions(objectHandle, Attributes, maxRevisions, readInfo);
                    Object proxyReturnDO = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnDO);
                    // The result is null if either the server result or its client conversion is
                    // null.
                    returnDO = returnDO != null && proxyReturnDO != null ? (DAddOn[])returnDO.getClass().cast(proxyReturnDO) : null;
                    needToRetry = false;
                }
                catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse1) {
                    AlleviaServerException dse = dse1.getFaultInfo();
                    lastError = dse;
                    // A fault is retried only for the two message ids tested below. A null id
                    // counts as empty and is rethrown.
                    String messageId = dse.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    needToRetry = messageId.equalsIgnoreCase("0501");
                    needToRetry = needToRetry || messageId.equalsIgnoreCase("0502");
                    if (!needToRetry) {
                        throw dse;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(dse,this,". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw dse;
                            }
                        }
                    }
                }
                catch (Exception e) {
                    lastError = e;
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    }
                    else {
                        msg = msg.toUpperCase();
                    }
                    // Only these message fragments, matched case-insensitively, make a failure
                    // retryable.
                    needToRetry = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    needToRetry = needToRetry || msg.indexOf("DATABASE TIMED OUT") >= 0;
                    needToRetry = needToRetry || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (!needToRetry) {
                        throw e;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            // The error surfaces only after the final inner attempt of the final
                            // redo round.
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        return returnDO;
    }

    /**
     * Returns the revisions of one application log item, under the same two-level retry rules as
     * the other lookups.
     */
    @Override
    public  DApplicationLogItem[] getApplicationLogItemRevisions(long eventLogItemHandle, short Attributes, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException
    {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean needToRetry = true;
        DApplicationLogItem[] returnDO = null;
        Exception lastError = null;
        // There are getRedoRetry()+1 rounds of up to MAX_RETRY immediate calls, with a random
        // pause before each round after the first.
        for (int i=-1; needToRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i!=-1) {
                long millisBeforeRetry = getRandomInteger();
                EventLog.logException(lastError,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+millisBeforeRetry+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(millisBeforeRetry);
                }
                catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            for (int j=0; needToRetry && j < MAX_RETRY; j++) {
                try {
                    // Converted again before every attempt, since readInfo is resent on each
                    // retry.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    returnDO = port.getApplicationLogItemRevisions(eventLogItemHandle, Attributes, maxRevisions, readInfo);
                    Object proxyReturnDO = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnDO);
                    // Null from the port or from the client conversion yields a null result.
                    returnDO = returnDO != null && proxyReturnDO != null ? (DApplicationLogItem[])returnDO.getClass().cast(proxyReturnDO) : null;
                    needToRetry = false;
                }
                catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse1) {
                    AlleviaServerException dse = dse1.getFaultInfo();
                    lastError = dse;
                    String messageId = dse.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    // Server faults with any message id other than these two are rethrown at once.
                    needToRetry = messageId.equalsIgnoreCase("0501");
                    needToRetry = needToRetry || messageId.equalsIgnoreCase("0502");
                    if (!needToRetry) {
                        throw dse;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(dse,this,". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw dse;
                            }
                        }
                    }
                }
                catch (Exception e) {
                    lastError = e;
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    }
                    else {
                        msg = msg.toUpperCase();
                    }
                    // Other exceptions are retried only when their upper-cased message contains
                    // one of these fragments.
                    needToRetry = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    needToRetry = needToRetry || msg.indexOf("DATABASE TIMED OUT") >= 0;
                    needToRetry = needToRetry || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (!needToRetry) {
                        throw e;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            // The error is thrown only once every round and every inner attempt
                            // have been used.
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        return returnDO;
    }

    /**
     * Returns the revisions of one application, under the same two-level retry rules as the other
     * lookups.
     */
    @Override
    public  DApplication[] getApplicationRevisions(long applicationHandle, short Attributes, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException
    {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean needToRetry = true;
        DApplication[] returnDO = null;
        Exception lastError = null;
        // A negative redo retry count skips every round, and the method then returns null without
        // calling the port.
        for (int i=-1; needToRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i!=-1) {
                long millisBeforeRetry = getRandomInteger();
                EventLog.logException(lastError,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+millisBeforeRetry+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(millisBeforeRetry);
                }
                catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            for (int j=0; needToRetry && j < MAX_RETRY; j++) {
                try {
                    // Converted again before every attempt, since readInfo is resent on each
                    // retry.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    returnDO = port.getApplicationRevisions(applicationHandle, Attributes, maxRevisions, readInfo);
                    Object proxyReturnDO = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnDO);
                    // Null from the port or from the client conversion yields a null result.
                    returnDO = returnDO != null && proxyReturnDO != null ? (DApplication[])returnDO.getClass().cast(proxyReturnDO) : null;
                    needToRetry = false;
                }
                catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse1) {
                    AlleviaServerException dse = dse1.getFaultInfo();
                    lastError = dse;
                    String messageId = dse.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    // Only these two message ids, ignoring case, lead to a retry.
                    needToRetry = messageId.equalsIgnoreCase("0501");
                    needToRetry = needToRetry || messageId.equalsIgnoreCase("0502");
                    if (!needToRetry) {
                        throw dse;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(dse,this,". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw dse;
                            }
                        }
                    }
                }
                catch (Exception e) {
                    lastError = e;
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    }
                    else {
                        msg = msg.toUpperCase();
                    }
                    // Other exceptions are retried only when their upper-cased message contains
                    // one of these fragments.
                    needToRetry = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    needToRetry = needToRetry || msg.indexOf("DATABASE TIMED OUT") >= 0;
                    needToRetry = needToRetry || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (!needToRetry) {
                        throw e;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            // The error is thrown only on the last inner attempt of the last redo
                            // round.
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        return returnDO;
    }

    /**
     * Returns the revisions of one area, under the same two-level retry rules as the other
     * lookups.
     */
    @Override
    public  DArea[] getAreaRevisions(long areaHandle, short Attributes, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException
    {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean needToRetry = true;
        DArea[] returnDO = null;
        Exception lastError = null;
        // There are getRedoRetry()+1 rounds; each round after the first starts with a logged
        // random pause.
        for (int i=-1; needToRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i!=-1) {
                long millisBeforeRetry = getRandomInteger();
                EventLog.logException(lastError,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+millisBeforeRetry+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(millisBeforeRetry);
                }
                catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            for (int j=0; needToRetry && j < MAX_RETRY; j++) {
                try {
                    // Converted again before every attempt, since readInfo is resent on each
                    // retry.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    returnDO = port.getAreaRevisions(areaHandle, Attributes, maxRevisions, readInfo);
                    Object proxyReturnDO = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnDO);
                    // Null from the port or from the client conversion yields a null result.
                    returnDO = returnDO != null && proxyReturnDO != null ? (DArea[])returnDO.getClass().cast(proxyReturnDO) : null;
                    needToRetry = false;
                }
                catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse1) {
                    AlleviaServerException dse = dse1.getFaultInfo();
                    lastError = dse;
                    String messageId = dse.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    // Server faults with any other message id are rethrown on their first
                    // occurrence.
                    needToRetry = messageId.equalsIgnoreCase("0501");
                    needToRetry = needToRetry || messageId.equalsIgnoreCase("0502");
                    if (!needToRetry) {
                        throw dse;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(dse,this,". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw dse;
                            }
                        }
                    }
                }
                catch (Exception e) {
                    lastError = e;
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    }
                    else {
                        msg = msg.toUpperCase();
                    }
                    // Other exceptions are retried only when their upper-cased message contains
                    // one of these fragments.
                    needToRetry = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    needToRetry = needToRetry || msg.indexOf("DATABASE TIMED OUT") >= 0;
                    needToRetry = needToRetry || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (!needToRetry) {
                        throw e;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            // The error is thrown only once both loops are exhausted.
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        return returnDO;
    }

    /**
     * Returns the revisions of one BOM, under the same two-level retry rules as the other lookups.
     */
    @Override
    public  DBom[] getBOMRevisions(long bomHandle, short Attributes, int maxRevisions, DReadInfo readInfo) throws AlleviaServerException
    {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        boolean needToRetry = true;
        DBom[] returnDO = null;
        Exception lastError = null;
        // There are getRedoRetry()+1 rounds of up to MAX_RETRY immediate calls; with a count of 1
        // that is at most 8 port calls.
        for (int i=-1; needToRetry && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i!=-1) {
                long millisBeforeRetry = getRandomInteger();
                EventLog.logException(lastError,this," Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+millisBeforeRetry+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(millisBeforeRetry);
                }
                catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            for (int j=0; needToRetry && j < MAX_RETRY; j++) {
                try {
                    // Converted again before every attempt, since readInfo is resent on each
                    // retry.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    returnDO = port.getBOMRevisions(bomHandle, Attributes, maxRevisions, readInfo);
                    Object proxyReturnDO = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnDO);
                    // Null from the port or from the client conversion yields a null result.
                    returnDO = returnDO != null && proxyReturnDO != null ? (DBom[])returnDO.getClass().cast(proxyReturnDO) : null;
                    needToRetry = false;
                }
                catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse1) {
                    AlleviaServerException dse = dse1.getFaultInfo();
                    lastError = dse;
                    String messageId = dse.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    // Only these two message ids, ignoring case, are retried; a null id counts as
                    // empty.
                    needToRetry = messageId.equalsIgnoreCase("0501");
                    needToRetry = needToRetry || messageId.equalsIgnoreCase("0502");
                    if (!needToRetry) {
                        throw dse;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" time(s).");
                        }
                        else {
                            EventLog.logException(dse,this,". All retries have failed for this transaction..");
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw dse;
                            }
                        }
                    }
                }
                catch (Exception e) {
                    lastError = e;
                    String msg = e.getMessage();
                    if (msg == null) {
                        msg = "";
                    }
                    else {
                        msg = msg.toUpperCase();
                    }
                    // Other exceptions are retried only when their upper-cased message contains
                    // one of these fragments.
                    needToRetry = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    needToRetry = needToRetry || msg.indexOf("DATABASE TIMED OUT") >= 0;
                    needToRetry = needToRetry || msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (!needToRetry) {
                        throw e;
                    }
                    else {
                        if (j < MAX_RETRY-1) {
                            EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(j+1)+" times.");
                        }
                        else {
                            EventLog.logException(e,this,". All retries have failed for this transaction..");
                            // The error is thrown only on the final inner attempt of the final
                            // redo round.
                            if (i == (ProxyFactoryAbstract.getRedoRetry()-1)) {
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        return returnDO;
    }

}
