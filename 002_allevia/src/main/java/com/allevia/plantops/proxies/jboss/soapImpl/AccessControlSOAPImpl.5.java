package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Proxy for the access control service that wraps each check-in call on the generated port in the
 * same two-level retry scheme. Each call runs at most (getRedoRetry() + 1) * MAX_RETRY times
 * before the last error is thrown.
 */
public class AccessControlSOAPImpl implements AccessControl, IServiceSOAPImpl {
    
    /**
     * Number of immediate attempts per redo pass. It is static and not final, so it is shared by
     * every instance of this class.
     */
    private static int MAX_RETRY = 4;
    /**
     * Every check-in method checks this flag before touching the port. While it is false, they
     * fail with a RuntimeException and never reach the server.
     */
    private boolean loggedIn = false;
    /**
     * Generated service endpoint that all check-in calls go through.
     */
    private com.allevia.plantops.common.services.accesscontrol.AccessControl port;
    
    
    /**
     * Checks in an activity set through the port and returns the server's copy. It returns null if
     * the server returns null or the client-side fix-up yields null. Retryable failures are
     * repeated; any other failure is thrown on its first occurrence.
     */
    public DActivitySet checkinActivitySet(long eid, DTimestamp timestamp, DTrxInfo transaction) throws AlleviaServerException {
        // The check comes first, so nothing is logged or retried when not logged in.
        if (loggedIn == false) 
            throw new RuntimeException("Not logged in");
        
        // Stays true until a call succeeds. Both loop conditions test it, so one success ends both
        // loops.
        boolean serverException = true;
        DActivitySet out = null;
        // Keeps the most recent failure so the next redo pass can log what caused it. It is still
        // null on the first pass, which never logs.
        Exception ex = null;
        // outer loop redoes the transaction after a random pause, inner loop retries it directly
        for (int redoLoop = -1; serverException && redoLoop < ProxyFactoryAbstract.getRedoRetry();redoLoop++) {
            // The pass with redoLoop == -1 is the initial one and runs without a pause or log.
            // Later passes are redo passes. With getRedoRetry() = 2 the passes are -1, 0 and 1,
            // giving 3 * 4 = 12 attempts in all.
            if (redoLoop != -1){
                // The random pause happens only between redo passes, never between attempts inside
                // a pass, so the retries inside a pass run back to back.
                final long sleep = getRandomInteger();
                final String msg = " Please ignore this error. This transaction is redo retry "+(redoLoop+1)+" times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")";
                EventLog.logException(ex, this,msg);
                try {
                    // If the sleep is interrupted, the stack trace is printed and the redo pass
                    // still runs.
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Each attempt redoes the fix-ups and the call. This is why the arguments pass through
            // the server-side fix-up once per attempt.
            for (int i = 0; serverException && i < MAX_RETRY; i++) {
                try {
                    // The arguments are prepared for the server before every call, including
                    // repeated ones.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
                    out = port.checkinActivitySet(eid, timestamp, transaction);
                    // The reply is converted for the client before it is returned.
                    final Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out);
                    // The result is null when either the reply or its converted form is null.
                    // Otherwise the converted object is cast to the runtime class of the reply.
                    out =  ((out != null && tmp != null) ? (DActivitySet)out.getClass ().cast (tmp): null);
                    // This line is reached only when the call and conversion did not throw. It
                    // ends both loops, and out is returned.
                    serverException = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
                    // The SOAP fault wraps the service exception. The unwrapped exception is the
                    // one logged and thrown to callers.
                    AlleviaServerException exception = e.getFaultInfo();
                    ex = exception;
                    String messageId = exception.getDError().getMessageId();
                    // A missing message id becomes empty, so it matches neither retryable id and
                    // the exception is thrown at once.
                    if (messageId == null) messageId = "";
                    // only server errors 0501 and 0502 are retried
                    if ((messageId.equalsIgnoreCase("0501")) ||
                        (messageId.equalsIgnoreCase("0502"))) {
                        // Attempts before the last in a pass are only logged. The numbering in the
                        // log starts at 1.
                        if (i < MAX_RETRY -1)
                            EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            // On the last attempt of a pass, the error is thrown only if this is
                            // the final redo pass. Otherwise the inner loop ends and the next redo
                            // pass starts after a pause. When getRedoRetry() is 0, the first pass
                            // (-1) is already final.
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw exception;
                            }
                        }
                    } else {
                        // Server errors with any other message id are not retried.
                        throw exception;
                    }
                } catch (Exception e) {
                    ex = e;
                    String msg = e.getMessage();
                    // The text is upper-cased so the busy checks below match regardless of case. A
                    // null message counts as not busy, and the exception is thrown at once.
                    if (msg == null) msg = ""; else msg = msg.toUpperCase();
                    // Only failures whose message mentions a deadlock, a database timeout or an
                    // IllegalStateException are treated as temporary and retried.
                    boolean isBusy = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    isBusy |= msg.indexOf("DATABASE TIMED OUT") >= 0;
                    isBusy |= msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (isBusy) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                // This is the same final-pass rule as for server errors: the error
                                // is thrown only after the last attempt of the last redo pass.
                                throw e;
                            }
                        }
                    } else {
                        // Exceptions that do not match the busy patterns are thrown on the first
                        // attempt.
                        throw e;
                    }
                }
            }
        }
        // This is reached only after a success. Every path that exhausts the retries throws
        // instead.
        return out;
    }
    /**
     * Checks in an add-on with the same login check, the same retry and redo rules, and the same
     * null handling of the reply as checkinActivitySet.
     */
    public DAddOn checkinAddOn(long eid, DTimestamp timestamp, DTrxInfo transaction) throws AlleviaServerException {
        if (loggedIn == false) 
            throw new RuntimeException("Not logged in");
        
        boolean serverException = true;
        DAddOn out = null;
        Exception ex = null;
        // outer loop redoes the transaction after a random pause, inner loop retries it directly
        for (int redoLoop = -1; serverException && redoLoop < ProxyFactoryAbstract.getRedoRetry();redoLoop++) {
            if (redoLoop != -1){
                final long sleep = getRandomInteger();
                final String msg = " Please ignore this error. This transaction is redo retry "+(redoLoop+1)+" times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")";
                EventLog.logException(ex, this,msg);
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; serverException && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
                    // The reply is converted for the client and cast to its own runtime class. It
                    // is null when the reply or the converted form is null.
                    out = port.checkinAddOn(eid, timestamp, transaction);
                    final Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out);
                    out =  ((out != null && tmp != null) ? (DAddOn)out.getClass ().cast (tmp): null);
                    serverException = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
                    AlleviaServerException exception = e.getFaultInfo();
                    ex = exception;
                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    // only server errors 0501 and 0502 are retried
                    if ((messageId.equalsIgnoreCase("0501")) ||
                        (messageId.equalsIgnoreCase("0502"))) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw exception;
                            }
                        }
                    } else {
                        throw exception;
                    }
                } catch (Exception e) {
                    ex = e;
                    String msg = e.getMessage();
                    if (msg == null) msg = ""; else msg = msg.toUpperCase();
                    boolean isBusy = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    isBusy |= msg.indexOf("DATABASE TIMED OUT") >= 0;
                    isBusy |= msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (isBusy) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        return out;
    }
    /**
     * Checks in an application with the same login check, the same retry and redo rules, and the
     * same null handling of the reply as checkinActivitySet.
     */
    public DApplication checkinApplication(long eid, DTimestamp timestamp, DTrxInfo transaction) throws AlleviaServerException {
        if (loggedIn == false) 
            throw new RuntimeException("Not logged in");
        
        boolean serverException = true;
        DApplication out = null;
        Exception ex = null;
        // outer loop redoes the transaction after a random pause, inner loop retries it directly
        for (int redoLoop = -1; serverException && redoLoop < ProxyFactoryAbstract.getRedoRetry();redoLoop++) {
            if (redoLoop != -1){
                final long sleep = getRandomInteger();
                final String msg = " Please ignore this error. This transaction is redo retry "+(redoLoop+1)+" times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")";
                EventLog.logException(ex, this,msg);
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; serverException && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
                    // Only message ids 0501 and 0502, or busy-database messages, cause this call
                    // to be repeated. Every other failure is thrown on its first occurrence.
                    out = port.checkinApplication(eid, timestamp, transaction);
                    final Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out);
                    out =  ((out != null && tmp != null) ? (DApplication)out.getClass ().cast (tmp): null);
                    serverException = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
                    AlleviaServerException exception = e.getFaultInfo();
                    ex = exception;
                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    // only server errors 0501 and 0502 are retried
                    if ((messageId.equalsIgnoreCase("0501")) ||
                        (messageId.equalsIgnoreCase("0502"))) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw exception;
                            }
                        }
                    } else {
                        throw exception;
                    }
                } catch (Exception e) {
                    ex = e;
                    String msg = e.getMessage();
                    if (msg == null) msg = ""; else msg = msg.toUpperCase();
                    boolean isBusy = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    isBusy |= msg.indexOf("DATABASE TIMED OUT") >= 0;
                    isBusy |= msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (isBusy) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        return out;
    }
    
    /**
     * Checks in a checklist definition with the same login check, the same retry and redo rules,
     * and the same null handling of the reply as checkinActivitySet.
     */
    public DChecklistDefinition checkinChecklist(long eid, DTimestamp timestamp, DTrxInfo transaction) throws AlleviaServerException {
        if (loggedIn == false) 
            throw new RuntimeException("Not logged in");
        
        boolean serverException = true;
        DChecklistDefinition out = null;
        Exception ex = null;
        // outer loop redoes the transaction after a random pause, inner loop retries it directly
        for (int redoLoop = -1; serverException && redoLoop < ProxyFactoryAbstract.getRedoRetry();redoLoop++) {
            if (redoLoop != -1){
                final long sleep = getRandomInteger();
                final String msg = " Please ignore this error. This transaction is redo retry "+(redoLoop+1)+" times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")";
                EventLog.logException(ex, this,msg);
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; serverException && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
                    // Up to (getRedoRetry() + 1) * MAX_RETRY attempts are made. There are random
                    // pauses only between redo passes.
                    out = port.checkinChecklist(eid, timestamp, transaction);
                    final Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out);
                    out =  ((out != null && tmp != null) ? (DChecklistDefinition)out.getClass ().cast (tmp): null);
                    serverException = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
                    AlleviaServerException exception = e.getFaultInfo();
                    ex = exception;
                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    // only server errors 0501 and 0502 are retried
                    if ((messageId.equalsIgnoreCase("0501")) ||
                        (messageId.equalsIgnoreCase("0502"))) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw exception;
                            }
                        }
                    } else {
                        throw exception;
                    }
                } catch (Exception e) {
                    ex = e;
                    String msg = e.getMessage();
                    if (msg == null) msg = ""; else msg = msg.toUpperCase();
                    boolean isBusy = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    isBusy |= msg.indexOf("DATABASE TIMED OUT") >= 0;
                    isBusy |= msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (isBusy) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        return out;
    }
    
    /**
     * Checks in a DCS definition with the same login check, the same retry and redo rules, and the
     * same null handling of the reply as checkinActivitySet.
     */
    public DDCSDefinition checkinDCSDefinition(long eid, DTimestamp timestamp, DTrxInfo transaction) throws AlleviaServerException {
        if (loggedIn == false) 
            throw new RuntimeException("Not logged in");
        
        boolean serverException = true;
        DDCSDefinition out = null;
        Exception ex = null;
        // outer loop redoes the transaction after a random pause, inner loop retries it directly
        for (int redoLoop = -1; serverException && redoLoop < ProxyFactoryAbstract.getRedoRetry();redoLoop++) {
            if (redoLoop != -1){
                final long sleep = getRandomInteger();
                final String msg = " Please ignore this error. This transaction is redo retry "+(redoLoop+1)+" times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")";
                EventLog.logException(ex, this,msg);
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; serverException && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
                    // The arguments have already passed through the server-side fix-up for this
                    // attempt. The reply goes through the client-side conversion on the next line.
                    out = port.checkinDCSDefinition(eid, timestamp, transaction);
                    final Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out);
                    out =  ((out != null && tmp != null) ? (DDCSDefinition)out.getClass ().cast (tmp): null);
                    serverException = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
                    AlleviaServerException exception = e.getFaultInfo();
                    ex = exception;
                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    // only server errors 0501 and 0502 are retried
                    if ((messageId.equalsIgnoreCase("0501")) ||
                        (messageId.equalsIgnoreCase("0502"))) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw exception;
                            }
                        }
                    } else {
                        throw exception;
                    }
                } catch (Exception e) {
                    ex = e;
                    String msg = e.getMessage();
                    if (msg == null) msg = ""; else msg = msg.toUpperCase();
                    boolean isBusy = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    isBusy |= msg.indexOf("DATABASE TIMED OUT") >= 0;
                    isBusy |= msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (isBusy) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        return out;
    }
    
    /**
     * Checks in a data dictionary class with the same login check, the same retry and redo rules,
     * and the same null handling of the reply as checkinActivitySet.
     */
    public DDataDictionaryClass checkinDataDictionaryClass(long eid, DTimestamp timestamp, DTrxInfo transaction) throws AlleviaServerException {
        if (loggedIn == false) 
            throw new RuntimeException("Not logged in");
        
        boolean serverException = true;
        DDataDictionaryClass out = null;
        Exception ex = null;
        // outer loop redoes the transaction after a random pause, inner loop retries it directly
        for (int redoLoop = -1; serverException && redoLoop < ProxyFactoryAbstract.getRedoRetry();redoLoop++) {
            if (redoLoop != -1){
                final long sleep = getRandomInteger();
                final String msg = " Please ignore this error. This transaction is redo retry "+(redoLoop+1)+" times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")";
                EventLog.logException(ex, this,msg);
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; serverException && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
                    // A success on any attempt ends both loops, and this reply is returned after
                    // the client-side conversion.
                    out = port.checkinDataDictionaryClass(eid, timestamp, transaction);
                    final Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out);
                    out =  ((out != null && tmp != null) ? (DDataDictionaryClass)out.getClass ().cast (tmp): null);
                    serverException = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
                    AlleviaServerException exception = e.getFaultInfo();
                    ex = exception;
                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    // only server errors 0501 and 0502 are retried
                    if ((messageId.equalsIgnoreCase("0501")) ||
                        (messageId.equalsIgnoreCase("0502"))) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            // This is thrown only after the last attempt of the final redo pass.
                            // Earlier passes fall through to a random pause and a new pass.
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw exception;
                            }
                        }
                    } else {
                        throw exception;
                    }
                } catch (Exception e) {
                    ex = e;
                    String msg = e.getMessage();
                    if (msg == null) msg = ""; else msg = msg.toUpperCase();
                    boolean isBusy = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    isBusy |= msg.indexOf("DATABASE TIMED OUT") >= 0;
                    isBusy |= msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (isBusy) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        return out;
    }
    
}
