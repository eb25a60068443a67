package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client-side service proxy that forwards each revision lookup to the SOAP port. Every call goes
 * through the same two-level retry: an inner loop of MAX_RETRY attempts nested inside an outer
 * redo loop that pauses before each new pass.
 */
public class ObjectRevisionRetrievalSOAPImpl implements ObjectRevisionRetrieval, IServiceSOAPImpl{

    private com.allevia.plantops.common.services.objectrevisionretrieval.ObjectRevisionRetrieval port;
    /**
     * Starts false, and every service method rejects calls with a RuntimeException until it
     * becomes true. Nothing in this class sets it.
     */
    private boolean loggedIn=false;
    /**
     * Number of back-to-back attempts inside one redo pass. There is no pause between these
     * attempts; a pause happens only before a new redo pass.
     */
    private static int MAX_RETRY = 4;

    /**
     * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getDataDictionaryClassRevisions(long, short, int, DReadInfo)
     */
    @Override
    public DDataDictionaryClass[] getDataDictionaryClassRevisions(long ClassID, short ClassRevision, int readMode, DReadInfo readInfo) throws AlleviaServerException {
        // Reject the call before any port traffic. The RuntimeException is unchecked, so it is not
        // declared in the throws clause.
        if ( ! loggedIn ) throw new RuntimeException("Not logged in");
        
        // Stays null if the outer loop never runs. That happens when getRedoRetry() returns -1 or
        // less, because -1 < -1 is false; the port is then never called.
        DDataDictionaryClass[] result = null;
        AlleviaServerException dsex;
        boolean redoTransaction = true;
        Exception lastErrorForThisTransaction = null;
        
        // The counter starts at -1, so the first pass is the normal attempt and getRedoRetry()
        // further passes follow. For example, if getRedoRetry() is 2, the passes run at -1, 0 and
        // 1, giving at most 3 x MAX_RETRY = 12 port calls. getRedoRetry() is read again on every
        // check, so a changing value shifts the bound mid-call.
        for(int redoTransactionCounter = -1; redoTransaction && redoTransactionCounter < ProxyFactoryAbstract.getRedoRetry(); redoTransactionCounter++){
        
            // Pause the thread
            if (redoTransactionCounter != -1){
                // Wait a random time before redoing the transaction
                long sleepTime = getRandomInteger();
                // Every pass after the first logs the error that ended the previous pass, together
                // with the pause length and the redo limit.
                EventLog.logException(lastErrorForThisTransaction,this, " Please ignore this error. This transaction is redo retry " + (redoTransactionCounter+1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                              
                try {
                    // The pause length comes from getRandomInteger(), which is used here as
                    // milliseconds.
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e2) {
                    // An interrupt during the pause is only printed. The redo pass still runs.
                    e2.printStackTrace();
                }
            }
    
            // Here we attempt the same transaction once again (according to variable MAX_RETRY)
            int retryCounter = 0;
            
            // Ends early once a call succeeds (redoTransaction becomes false), which also ends the
            // outer loop. If a pass uses up all its attempts without throwing, control falls
            // through to the next redo pass.
            while( redoTransaction && retryCounter < MAX_RETRY ){
                try{
                    // Runs before every attempt, including retries, on the same readInfo object
                    // the caller passed in.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    
                    result = port.getDataDictionaryClassRevisions(ClassID, ClassRevision, readMode, readInfo);
                
                    Object forTheUserResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // A null from the port, or a null from the client-side fixup, gives a null
                    // result. Otherwise the fixed-up object is cast to the runtime array type of
                    // the raw result; a different type throws ClassCastException, which the
                    // generic handler below rethrows because its message matches none of the
                    // retryable texts.
                    result = (result!=null && forTheUserResult!=null ? (DDataDictionaryClass[]) result.getClass().cast(forTheUserResult) : null); 
                    // Set only after the call and the fixup both complete, so a failure in the
                    // fixup also counts as a failed attempt.
                    redoTransaction = false;
                                    } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    // The server fault is unwrapped, so callers receive the common
                    // AlleviaServerException rather than the port-specific wrapper.
                    dsex =  e.getFaultInfo();
                    lastErrorForThisTransaction=dsex;
                    // A missing message id becomes the empty string, which matches neither
                    // retryable id, so the fault is thrown at once.
                    String msgID = dsex.getDError().getMessageId() == null ? "" : dsex.getDError().getMessageId();
                    // Only message ids 0501 and 0502 (case-insensitive) are retried. Any other
                    // server fault goes straight to the caller.
                    if ( ! ( msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502") )) {
                        throw (dsex);
                    }
                    // Check if this was the last attempt of this transaction
                    if( retryCounter < MAX_RETRY-1 ){
                        EventLog.logException(dsex,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " time(s).");
                    } else {
                        EventLog.logException(dsex,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            throw (dsex);
                        }
                    }
                } catch (java.lang.Exception e) {
                    
                    lastErrorForThisTransaction=e;
                    
                    //Check if we would like to retry this transaction
                    String msg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Only these three message fragments make a generic failure retryable.
                    // Anything else is rethrown on the first occurrence.
                    if ( ! ( 
                            msg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            msg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 
                    )) {
                        // Rethrowing a caught java.lang.Exception compiles because Java's precise
                        // rethrow limits it to the checked types the try block can throw.
                        throw e;
                    }
                    
                    // Check if this was the last attempt of this transaction
                    if (retryCounter < MAX_RETRY-1){
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " times.");
                    } else {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            throw e;
                        }
                    }
                }
                retryCounter++; //Increment the retry numbers
            } // end-retries-loop
        }// end-redo-transaction-loop
        // Reached after a successful call, or with null when the outer loop never ran.
        return result;
    }

    /**
     * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getEquipmentClassRevisions(long, short, int, DReadInfo)
     */
    @Override
    public DEquipmentClass[] getEquipmentClassRevisions(long ClassID, short ClassRevision, int readMode, DReadInfo readInfo) throws AlleviaServerException {
        // Same login guard as getDataDictionaryClassRevisions; it rejects the call before any port
        // traffic.
        if ( ! loggedIn ) throw new RuntimeException("Not logged in");
        
        DEquipmentClass[] result = null;
        AlleviaServerException dsex;
        boolean redoTransaction = true;
        Exception lastErrorForThisTransaction = null;
        
        // Same redo bound: getRedoRetry() + 1 passes, each with up to MAX_RETRY attempts.
        for(int redoTransactionCounter = -1; redoTransaction && redoTransactionCounter < ProxyFactoryAbstract.getRedoRetry(); redoTransactionCounter++){
        
            // Pause the thread
            if (redoTransactionCounter != -1){
                // Wait a random time before redoing the transaction
                long sleepTime = getRandomInteger();
                EventLog.logException(lastErrorForThisTransaction,this, " Please ignore this error. This transaction is redo retry " + (redoTransactionCounter+1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                              
                try {
                    // The pause is applied before every redo pass except the first.
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
            }
    
            // Here we attempt the same transaction once again (according to variable MAX_RETRY)
            int retryCounter = 0;
            
            while( redoTransaction && retryCounter < MAX_RETRY ){
                try{
                    // The server-side fixup runs on the caller's readInfo before each attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    
                    result = port.getEquipmentClassRevisions(ClassID, ClassRevision, readMode, readInfo);
                
                    Object forTheUserResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // A null from the port or from the fixup yields null. Otherwise the result
                    // must match the runtime DEquipmentClass[] type of the raw result.
                    result = (result!=null && forTheUserResult!=null ? (DEquipmentClass[]) result.getClass().cast(forTheUserResult) : null); 
                    redoTransaction = false;
                                    } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    dsex =  e.getFaultInfo();
                    lastErrorForThisTransaction=dsex;
                    String msgID = dsex.getDError().getMessageId() == null ? "" : dsex.getDError().getMessageId();
                    // Only server faults with ids 0501 or 0502 are retried.
                    if ( ! ( msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502") )) {
                        throw (dsex);
                    }
                    // Check if this was the last attempt of this transaction
                    if( retryCounter < MAX_RETRY-1 ){
                        EventLog.logException(dsex,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " time(s).");
                    } else {
                        EventLog.logException(dsex,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            throw (dsex);
                        }
                    }
                } catch (java.lang.Exception e) {
                    
                    lastErrorForThisTransaction=e;
                    
                    //Check if we would like to retry this transaction
                    String msg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Generic failures are retried only if the upper-cased message contains one of
                    // these fragments.
                    if ( ! ( 
                            msg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            msg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 
                    )) {
                        throw e;
                    }
                    
                    // Check if this was the last attempt of this transaction
                    if (retryCounter < MAX_RETRY-1){
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " times.");
                    } else {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            throw e;
                        }
                    }
                }
                retryCounter++; //Increment the retry numbers
            } // end-retries-loop
        }// end-redo-transaction-loop
        return result;
    }

    /**
     * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getEquipmentRevisions(long, short, int, DReadInfo)
     */
    @Override
    public DEquipment[] getEquipmentRevisions(long EquipID, short EquipRevision, int readMode, DReadInfo readInfo) throws AlleviaServerException {
        // Same login guard as the other lookups.
        if ( ! loggedIn ) throw new RuntimeException("Not logged in");
        
        DEquipment[] result = null;
        AlleviaServerException dsex;
        boolean redoTransaction = true;
        Exception lastErrorForThisTransaction = null;
        
        // Redo bound for equipment lookups: getRedoRetry() + 1 passes of up to MAX_RETRY attempts
        // each.
        for(int redoTransactionCounter = -1; redoTransaction && redoTransactionCounter < ProxyFactoryAbstract.getRedoRetry(); redoTransactionCounter++){
        
            // Pause the thread
            if (redoTransactionCounter != -1){
                // Wait a random time before redoing the transaction
                long sleepTime = getRandomInteger();
                EventLog.logException(lastErrorForThisTransaction,this, " Please ignore this error. This transaction is redo retry " + (redoTransactionCounter+1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                              
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
            }
    
            // Here we attempt the same transaction once again (according to variable MAX_RETRY)
            int retryCounter = 0;
            
            while( redoTransaction && retryCounter < MAX_RETRY ){
                try{
                    // Runs on every attempt, not only the first.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    
                    result = port.getEquipmentRevisions(EquipID, EquipRevision, readMode, readInfo);
                
                    Object forTheUserResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // The cast is checked against the runtime array type of the raw port result.
                    // Any null along the way yields null.
                    result = (result!=null && forTheUserResult!=null ? (DEquipment[]) result.getClass().cast(forTheUserResult) : null); 
                    redoTransaction = false;
                                    } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    dsex =  e.getFaultInfo();
                    lastErrorForThisTransaction=dsex;
                    String msgID = dsex.getDError().getMessageId() == null ? "" : dsex.getDError().getMessageId();
                    // Non-retryable server faults are thrown on the first occurrence.
                    if ( ! ( msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502") )) {
                        throw (dsex);
                    }
                    // Check if this was the last attempt of this transaction
                    if( retryCounter < MAX_RETRY-1 ){
                        EventLog.logException(dsex,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " time(s).");
                    } else {
                        EventLog.logException(dsex,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            throw (dsex);
                        }
                    }
                } catch (java.lang.Exception e) {
                    
                    lastErrorForThisTransaction=e;
                    
                    //Check if we would like to retry this transaction
                    String msg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // The same three message fragments decide retry for failures that are not
                    // server faults.
                    if ( ! ( 
                            msg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            msg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 
                    )) {
                        throw e;
                    }
                    
                    // Check if this was the last attempt of this transaction
                    if (retryCounter < MAX_RETRY-1){
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " times.");
                    } else {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            throw e;
                        }
                    }
                }
                retryCounter++; //Increment the retry numbers
            } // end-retries-loop
        }// end-redo-transaction-loop
        return result;
    }

    /**
     * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getFSMConfigurationRevisions(long, short, int, DReadInfo)
     */
    @Override
    public DFSMConfiguration[] getFSMConfigurationRevisions(long FSMConfigID, short FSMConfigRevision, int readMode, DReadInfo readInfo) throws AlleviaServerException {
        // Same login guard as the other lookups.
        if ( ! loggedIn ) throw new RuntimeException("Not logged in");
        
        DFSMConfiguration[] result = null;
        AlleviaServerException dsex;
        boolean redoTransaction = true;
        Exception lastErrorForThisTransaction = null;
        
        // Same redo structure: the pass at -1 is the first try, and a pause precedes every later
        // pass.
        for(int redoTransactionCounter = -1; redoTransaction && redoTransactionCounter < ProxyFactoryAbstract.getRedoRetry(); redoTransactionCounter++){
        
            // Pause the thread
            if (redoTransactionCounter != -1){
                // Wait a random time before redoing the transaction
                long sleepTime = getRandomInteger();
                EventLog.logException(lastErrorForThisTransaction,this, " Please ignore this error. This transaction is redo retry " + (redoTransactionCounter+1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                              
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
            }
    
            // Here we attempt the same transaction once again (according to variable MAX_RETRY)
            int retryCounter = 0;
            
            while( redoTransaction && retryCounter < MAX_RETRY ){
                try{
                    // The fixup runs on the caller's readInfo before each attempt.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    
                    result = port.getFSMConfigurationRevisions(FSMConfigID, FSMConfigRevision, readMode, readInfo);
                
                    Object forTheUserResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // Null from the port or the fixup becomes a null return. A type mismatch
                    // throws and is rethrown as non-retryable.
                    result = (result!=null && forTheUserResult!=null ? (DFSMConfiguration[]) result.getClass().cast(forTheUserResult) : null); 
                    redoTransaction = false;
                                    } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    dsex =  e.getFaultInfo();
                    lastErrorForThisTransaction=dsex;
                    String msgID = dsex.getDError().getMessageId() == null ? "" : dsex.getDError().getMessageId();
                    // Only 0501 and 0502 are retryable server faults.
                    if ( ! ( msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502") )) {
                        throw (dsex);
                    }
                    // Check if this was the last attempt of this transaction
                    if( retryCounter < MAX_RETRY-1 ){
                        EventLog.logException(dsex,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " time(s).");
                    } else {
                        EventLog.logException(dsex,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            throw (dsex);
                        }
                    }
                } catch (java.lang.Exception e) {
                    
                    lastErrorForThisTransaction=e;
                    
                    //Check if we would like to retry this transaction
                    String msg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Generic failures are retried only on the deadlock, timeout or
                    // IllegalStateException message texts.
                    if ( ! ( 
                            msg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            msg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 
                    )) {
                        throw e;
                    }
                    
                    // Check if this was the last attempt of this transaction
                    if (retryCounter < MAX_RETRY-1){
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " times.");
                    } else {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            throw e;
                        }
                    }
                }
                retryCounter++; //Increment the retry numbers
            } // end-retries-loop
        }// end-redo-transaction-loop
        return result;
    }

    /**
     * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getFlexibleStateModelRevisions(long, short, int, DReadInfo)
     */
    @Override
    public DFlexibleStateModel[] getFlexibleStateModelRevisions(long FSMID, short FSMRevision, int readMode, DReadInfo readInfo) throws AlleviaServerException {
        // Same login guard as the other lookups.
        if ( ! loggedIn ) throw new RuntimeException("Not logged in");
        
        DFlexibleStateModel[] result = null;
        AlleviaServerException dsex;
        boolean redoTransaction = true;
        Exception lastErrorForThisTransaction = null;
        
        // For example, with getRedoRetry() at 0 there is exactly one pass of up to MAX_RETRY
        // attempts and no pause.
        for(int redoTransactionCounter = -1; redoTransaction && redoTransactionCounter < ProxyFactoryAbstract.getRedoRetry(); redoTransactionCounter++){
        
            // Pause the thread
            if (redoTransactionCounter != -1){
                // Wait a random time before redoing the transaction
                long sleepTime = getRandomInteger();
                EventLog.logException(lastErrorForThisTransaction,this, " Please ignore this error. This transaction is redo retry " + (redoTransactionCounter+1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                              
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
            }
    
            // Here we attempt the same transaction once again (according to variable MAX_RETRY)
            int retryCounter = 0;
            
            while( redoTransaction && retryCounter < MAX_RETRY ){
                try{
                    // Runs before each attempt on the caller's readInfo.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    
                    result = port.getFlexibleStateModelRevisions(FSMID, FSMRevision, readMode, readInfo);
                
                    Object forTheUserResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // Any null along the way yields null. Otherwise the result is cast to the raw
                    // array's runtime type.
                    result = (result!=null && forTheUserResult!=null ? (DFlexibleStateModel[]) result.getClass().cast(forTheUserResult) : null); 
                    redoTransaction = false;
                                    } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    dsex =  e.getFaultInfo();
                    lastErrorForThisTransaction=dsex;
                    String msgID = dsex.getDError().getMessageId() == null ? "" : dsex.getDError().getMessageId();
                    // Server faults other than 0501 and 0502 go straight to the caller.
                    if ( ! ( msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502") )) {
                        throw (dsex);
                    }
                    // Check if this was the last attempt of this transaction
                    if( retryCounter < MAX_RETRY-1 ){
                        EventLog.logException(dsex,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " time(s).");
                    } else {
                        EventLog.logException(dsex,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            throw (dsex);
                        }
                    }
                } catch (java.lang.Exception e) {
                    
                    lastErrorForThisTransaction=e;
                    
                    //Check if we would like to retry this transaction
                    String msg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Case-insensitive substring checks on the exception message decide whether to
                    // retry.
                    if ( ! ( 
                            msg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            msg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 
                    )) {
                        throw e;
                    }
                    
                    // Check if this was the last attempt of this transaction
                    if (retryCounter < MAX_RETRY-1){
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " times.");
                    } else {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            throw e;
                        }
                    }
                }
                retryCounter++; //Increment the retry numbers
            } // end-retries-loop
        }// end-redo-transaction-loop
        return result;
    }

    /**
     * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getFormRevisions(long, short, int, DReadInfo)
     */
    @Override
    public DForm[] getFormRevisions(long FormID, short FormRevision, int readMode, DReadInfo readInfo) throws AlleviaServerException {
        // Same login guard as the other lookups.
        if ( ! loggedIn ) throw new RuntimeException("Not logged in");
        
        DForm[] result = null;
        AlleviaServerException dsex;
        boolean redoTransaction = true;
        Exception lastErrorForThisTransaction = null;
        
        // Same redo bound as the other lookups: getRedoRetry() + 1 passes.
        for(int redoTransactionCounter = -1; redoTransaction && redoTransactionCounter < ProxyFactoryAbstract.getRedoRetry(); redoTransactionCounter++){
        
            // Pause the thread
            if (redoTransactionCounter != -1){
                // Wait a random time before redoing the transaction
                long sleepTime = getRandomInteger();
                EventLog.logException(lastErrorForThisTransaction,this, " Please ignore this error. This transaction is redo retry " + (redoTransactionCounter+1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                              
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
            }
    
            // Here we attempt the same transaction once again (according to variable MAX_RETRY)
            int retryCounter = 0;
            
            while( redoTransaction && retryCounter < MAX_RETRY ){
                try{
                    // Applied again before each retry, on the same readInfo object.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    
                    result = port.getFormRevisions(FormID, FormRevision, readMode, readInfo);
                
                    Object forTheUserResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // A null port result or fixup result yields null. A mismatched type throws
                    // ClassCastException.
                    result = (result!=null && forTheUserResult!=null ? (DForm[]) result.getClass().cast(forTheUserResult) : null); 
                    redoTransaction = false;
                                    } catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException e) {
                    dsex =  e.getFaultInfo();
                    lastErrorForThisTransaction=dsex;
                    String msgID = dsex.getDError().getMessageId() == null ? "" : dsex.getDError().getMessageId();
                    // Only message ids 0501 and 0502 keep the retry loop going.
                    if ( ! ( msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502") )) {
                        throw (dsex);
                    }
                    // Check if this was the last attempt of this transaction
                    if( retryCounter < MAX_RETRY-1 ){
                        EventLog.logException(dsex,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " time(s).");
                    } else {
                        EventLog.logException(dsex,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            throw (dsex);
                        }
                    }
                } catch (java.lang.Exception e) {
                    
                    lastErrorForThisTransaction=e;
                    
                    //Check if we would like to retry this transaction
                    String msg = e.getMessage() == null ? "" : e.getMessage().toUpperCase();
                    // Retry only on these upper-cased message fragments. Anything else is rethrown
                    // immediately.
                    if ( ! ( 
                            msg.indexOf("DATABASE DEAD LOCK") >= 0 || 
                            msg.indexOf("DATABASE TIMED OUT") >= 0 ||
                            msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0 
                    )) {
                        throw e;
                    }
                    
                    // Check if this was the last attempt of this transaction
                    if (retryCounter < MAX_RETRY-1){
                        EventLog.logException(e,this, ". Please ignore this error. This transaction is being re-executed " + (retryCounter+1) + " times.");
                    } else {
                        EventLog.logException(e,this, ". All retries have failed for this transaction..");
                        // Check if we need to redo this transaction
                        if( redoTransactionCounter == ProxyFactoryAbstract.getRedoRetry()-1){
                            throw e;
                        }
                    }
                }
                retryCounter++; //Increment the retry numbers
            } // end-retries-loop
        }// end-redo-transaction-loop
        return result;
    }

}
