/*
 * Adapts the WorkCenterHandling service interface to a SOAP endpoint. _login builds a generated
 * port from the WSDL URL and attaches the credentials. Each of the six work-center operations then
 * converts its arguments, calls the matching port method and converts the returned work center
 * back. Every operation must run after _login and before _logout, or it throws a RuntimeException.
 * Calls run inside two nested loops: an inner loop of up to MAX_RETRY back-to-back attempts, and
 * an outer redo loop sized by ProxyFactoryAbstract.getRedoRetry() that sleeps a random delay from
 * getRandomInteger between rounds; only failures classed as retryable are repeated, and any other
 * failure is thrown at once.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.WorkCenterHandling;
import com.allevia.plantops.coreserver.sessionbeans.workcenterhandling.WorkCenterHandlingBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;
import java.util.Random;

import javax.xml.ws.BindingProvider;

/**
 * One instance serves one login session: the credentials live in the request context of its port,
 * so a second _login replaces both the port and the credentials for all later calls.
 */
public class WorkCenterHandlingSOAPImpl implements WorkCenterHandling,IServiceSOAPImpl {

    /**
     * Number of back-to-back attempts inside one redo round; with a redo count of R an operation
     * makes at most (R + 1) × MAX_RETRY calls, e.g. R = 2 gives 3 × 4 = 12 calls.
     */
    private static int MAX_RETRY = 4;
    /**
     * WSDL location, read only by _login, where it must parse as a java.net.URL or _login throws
     * MalformedURLException.
     */
    private String url;
    /**
     * Guard checked first by every operation; it is set only after the port and credentials are in
     * place.
     */
    private boolean loggedIn = false;
    /**
     * The same object as port, viewed as a BindingProvider so its request context can take the
     * credentials; _logout clears it.
     */
    private BindingProvider stub;
    /**
     * Generated SOAP port whose methods mirror the service operations; it reports server faults as
     * the generated fault wrapper, which the operations unwrap into the common
     * AlleviaServerException.
     */
    private com.allevia.plantops.common.services.workcenterhandling.WorkCenterHandling port;
    ////////////////////////////////////////////////////////////////
    /////////////////// Retry mechanism /////////////////////////////
    //////////////////////////////////////////////////////////////////
    protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
    /**
     * Together with DB_DEADLOCK_FAILURE above, these upper-case markers are searched for anywhere
     * in the upper-cased message of a non-fault exception, and a match makes that failure
     * retryable; e.g. a message "Database timed out on lock" matches DATABASE TIMED OUT.
     */
    protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
    protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

    /**
     * Only stores the URL; no port or connection exists until _login runs.
     */
    public WorkCenterHandlingSOAPImpl(String url) throws Exception{
        this.url = url;
    }
    /**
     * The steps must run in this order: the port has to exist before its request context can take
     * the credentials, and loggedIn is set last, so an exception while building the port leaves
     * every operation rejected.
     */
    @Override
    public void _login(String userName, String password) throws Exception {
        URL wsdlURL = new URL(url);
        
        port = new WorkCenterHandlingBeanService(wsdlURL).getWorkCenterHandlingBeanPort();
        stub = (BindingProvider) port;
        
        // Standard JAX-WS keys for HTTP authentication; the credentials then go with every request
        // made through this port.
        stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, userName);
        stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);
        
        loggedIn = true;
    }

    /**
     * Drops only the BindingProvider reference and the flag; port keeps its object and
     * credentials, but the loggedIn guard blocks every operation until _login builds a new port.
     */
    @Override
    public void _logout() throws Exception {
        stub = null;
        loggedIn = false;
    }
    /**
     * Pauses the work center through port.pause and returns the work center converted for the
     * client, or null when the server returns null or the client conversion yields null.
     */
    @Override
    public DWorkCenter pause(long workCenterID, String resourceId,DTimestamp trxTS, String memo, short memoReasonCode, DTrxInfo trxInfo) throws AlleviaServerException{
    // An unchecked exception, so it passes the throws AlleviaServerException clause; it is raised
    // before any conversion or remote call.
    if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
    // Shared stop flag for both loops: it becomes 0 only after a successful call, which ends the
    // inner and the outer loop together.
    int transactionRetry = 1;
    // Holds the last retryable failure so the next redo round can log it before sleeping.
    Exception exc = null;
    DWorkCenter returnObject = null;
    // redoCount starts at -1 for the first round, so the loop runs getRedoRetry() + 1 rounds; with
    // getRedoRetry() = 2 the rounds are -1, 0 and 1, and round 1 is the one the throw test
    // getRedoRetry() - 1 treats as final. With getRedoRetry() = 0 only round -1 runs, and the same
    // test makes it final.
    for (int redoCount=-1;redoCount<ProxyFactoryAbstract.getRedoRetry() && ( transactionRetry != 0);redoCount++) {
        if (redoCount != -1) { // not the initial attempt
            // getRandomInteger throws IllegalArgumentException when the configured minimum exceeds
            // the maximum; that throw happens outside the inner try, so it leaves the operation
            // directly.
            long randomElapseTime = getRandomInteger();
            EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry "
            + (redoCount + 1) + " times."+"("+randomElapseTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
            try { // brief pause
                Thread.sleep(randomElapseTime);
            } catch (InterruptedException e) {
                // An interrupt only prints the stack trace; the round then goes on to its attempts
                // without the rest of the delay.
                e.printStackTrace();
            }
        }
        // No delay between these attempts; the loop also stops as soon as transactionRetry is 0.
        for (int retry = 0; retry < MAX_RETRY && ( transactionRetry != 0); retry++ ) {
            try {
                // Both request objects pass through server-side conversion before every attempt;
                // the return values are not used here, unlike the long[] handling in addTools and
                // removeTools.
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTS);
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                returnObject = port.pause(workCenterID,resourceId,(trxTS),memo,memoReasonCode,(trxInfo));
                // The converted result is cast back to the runtime class of the returned object;
                // if it is of another class, Class.cast throws ClassCastException, which the
                // generic catch below rethrows unless its message carries a retry marker.
                Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnObject);
                returnObject = ( returnObject != null && temp!= null ) ? (DWorkCenter)returnObject.getClass().cast(temp) : null;
                // Set only after the result is converted, so a failure in conversion still counts
                // as a failed attempt.
                transactionRetry = 0;
            } catch (
                com.allevia.plantops.common.services.workcenterhandling.AlleviaServerException ex) {
                // Unwraps the generated SOAP fault into the declared AlleviaServerException; an
                // exception thrown from this catch block is not caught by the sibling catch
                // (Exception) below, so it leaves the method.
                AlleviaServerException dsException = ex.getFaultInfo();
                exc = dsException;
                // A null message id becomes empty so the comparisons below cannot throw; an empty
                // id counts as non-retryable.
                String messageId = dsException.getDError().getMessageId();
                if (messageId == null) {
                    messageId = "";
                }
                // Only message ids 0501 and 0502, compared case-insensitively, are retried; any
                // other fault is rethrown the first time it is seen.
                if (messageId.equalsIgnoreCase("0501") ||
                messageId.equalsIgnoreCase("0502")){
                    // True while a later attempt remains in this round: with MAX_RETRY = 4,
                    // attempts 0 to 2 log and loop again, and attempt 3 is the last.
                    if (retry < MAX_RETRY - 1) {
                        EventLog.logException(exc, this,". Please ignore this error. This transaction is being re-executed " +
                        (retry + 1) + " time(s).");
                    }else{
                        //when got 0501/0502 in last retry, log it and throw on the last redo
                        EventLog.logException(exc, this,". All retries have failed for this transaction..");
                        // On the last attempt of a round that is not final, nothing is thrown: the
                        // inner loop ends and the outer loop moves on to the next round, which
                        // sleeps first.
                        if (redoCount==ProxyFactoryAbstract.getRedoRetry()-1){
                            throw dsException;
                        }
                    }    
                }else {
                    throw ex.getFaultInfo();
                }
            } catch (Exception e1) {
                // Any other exception, such as a runtime exception from the port or from a
                // conversion, is classed by its message text rather than its type.
                exc = e1;
                String msg = e1.getMessage();
                // A null message becomes empty, matches no marker, and so leads to an immediate
                // rethrow.
                msg = (msg == null ? "" : msg.toUpperCase());
                if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 ||
                msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
                    if (retry < MAX_RETRY - 1) {
                        EventLog.logException(e1, this,". Please ignore this error. This transaction is being re-executed " +
                        (retry + 1) + " times.");
                    }else{
                        EventLog.logException(e1, this,". All retries have failed for this transaction..");
                        // The same final-round rule as the fault branch: only the last attempt of
                        // the last round throws.
                        if (redoCount==ProxyFactoryAbstract.getRedoRetry()-1){
                            throw e1;
                        } 
                    }
                } else {
                    throw e1;
                }
            }
        }
    }
    // When getRedoRetry() is zero or more, every path that never succeeds ends in a throw, so this
    // is reached only after a successful call and holds the converted result, which may be null.
    return returnObject;
    }

    /**
     * Adds tools to the work center with the same two-level retry as pause; the extra step is
     * converting the tool id array before each call.
     */
    @Override
    public DWorkCenter addTools( long workCenterID,long[] toolsToAddIds,boolean addToAllResources,DTimestamp trxTS, String memo, short memoReasonCode, DTrxInfo trxInfo ) throws AlleviaServerException{
    if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
    int transactionRetry = 1;
    Exception exc = null;
    DWorkCenter returnObject = null;
    for (int redoCount=-1;redoCount<ProxyFactoryAbstract.getRedoRetry() && ( transactionRetry != 0);redoCount++) {
        if (redoCount != -1) { // not the initial attempt
            long randomElapseTime = getRandomInteger();
            EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry "
            + (redoCount + 1) + " times."+"("+randomElapseTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
            try { // brief pause
                Thread.sleep(randomElapseTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        for (int retry = 0; retry < MAX_RETRY && ( transactionRetry != 0); retry++ ) {
            try {
                // The id array goes through the same server conversion as the other arguments and
                // is cast back through its own runtime class; the raw Class makes cast return
                // Object, hence the outer (long[]) cast.
                Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForServer(toolsToAddIds);
                // A null array or a null conversion result is replaced by long[0], so the port
                // never receives null ids; e.g. toolsToAddIds == null sends an empty array.
                if( toolsToAddIds != null && temp!= null )
                toolsToAddIds = (long[])((Class)toolsToAddIds.getClass()).cast(temp);
                else
                toolsToAddIds = new long[0];
                
                // toolsToAddIds was reassigned above, so a retry converts the array produced by
                // the previous attempt, not the caller's array.
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTS);
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                // addToAllResources is passed to the port unchanged.
                returnObject = port.addTools(workCenterID,toolsToAddIds,addToAllResources,(trxTS),memo,memoReasonCode,(trxInfo));
                // temp is reused for the result conversion; the same null and cast rules as in
                // pause decide the returned object.
                temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnObject);
                returnObject = ( returnObject != null && temp!= null ) ? (DWorkCenter)returnObject.getClass().cast(temp) : null;
                transactionRetry = 0;
            } catch (
                com.allevia.plantops.common.services.workcenterhandling.AlleviaServerException ex) {
                AlleviaServerException dsException = ex.getFaultInfo();
                exc = dsException;
                String messageId = dsException.getDError().getMessageId();
                if (messageId == null) {
                    messageId = "";
                }
                if (messageId.equalsIgnoreCase("0501") ||
                messageId.equalsIgnoreCase("0502")){
                    if (retry < MAX_RETRY - 1) {
                        EventLog.logException(exc, this,". Please ignore this error. This transaction is being re-executed " +
                        (retry + 1) + " time(s).");
                    }else{
                        //when got 0501/0502 in last retry, log it and throw on the last redo
                        EventLog.logException(exc, this,". All retries have failed for this transaction..");
                        if (redoCount==ProxyFactoryAbstract.getRedoRetry()-1){
                            throw dsException;
                        }
                    }    
                }else {
                    throw ex.getFaultInfo();
                }
            } catch (Exception e1) {
                exc = e1;
                String msg = e1.getMessage();
                msg = (msg == null ? "" : msg.toUpperCase());
                if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 ||
                msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
                    if (retry < MAX_RETRY - 1) {
                        EventLog.logException(e1, this,". Please ignore this error. This transaction is being re-executed " +
                        (retry + 1) + " times.");
                    }else{
                        EventLog.logException(e1, this,". All retries have failed for this transaction..");
                        if (redoCount==ProxyFactoryAbstract.getRedoRetry()-1){
                            throw e1;
                        } 
                    }
                } else {
                    throw e1;
                }
            }
        }
    }
    return returnObject;
    }

    /**
     * Removes tools from the work center; the flow matches addTools, with no flag for all
     * resources.
     */
    @Override
    public DWorkCenter removeTools( long workCenterID,long[] toolsToRemoveIds,DTimestamp trxTS, String memo, short memoReasonCode, DTrxInfo trxInfo ) throws AlleviaServerException{
    if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
    int transactionRetry = 1;
    Exception exc = null;
    DWorkCenter returnObject = null;
    for (int redoCount=-1;redoCount<ProxyFactoryAbstract.getRedoRetry() && ( transactionRetry != 0);redoCount++) {
        if (redoCount != -1) { // not the initial attempt
            long randomElapseTime = getRandomInteger();
            EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry "
            + (redoCount + 1) + " times."+"("+randomElapseTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
            try { // brief pause
                Thread.sleep(randomElapseTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        for (int retry = 0; retry < MAX_RETRY && ( transactionRetry != 0); retry++ ) {
            try {
                // Same array handling as in addTools: the converted array replaces the local
                // variable, and null on either side becomes long[0].
                Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForServer(toolsToRemoveIds);
                if( toolsToRemoveIds != null && temp!= null )
                toolsToRemoveIds = (long[])((Class)toolsToRemoveIds.getClass()).cast(temp);
                else
                toolsToRemoveIds = new long[0];
                
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTS);
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                // As in addTools, a retry sends the array left by the previous attempt's
                // conversion.
                returnObject = port.removeTools(workCenterID,toolsToRemoveIds,(trxTS),memo,memoReasonCode,(trxInfo));
                temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnObject);
                returnObject = ( returnObject != null && temp!= null ) ? (DWorkCenter)returnObject.getClass().cast(temp) : null;
                transactionRetry = 0;
            } catch (
                com.allevia.plantops.common.services.workcenterhandling.AlleviaServerException ex) {
                AlleviaServerException dsException = ex.getFaultInfo();
                exc = dsException;
                String messageId = dsException.getDError().getMessageId();
                if (messageId == null) {
                    messageId = "";
                }
                if (messageId.equalsIgnoreCase("0501") ||
                messageId.equalsIgnoreCase("0502")){
                    if (retry < MAX_RETRY - 1) {
                        EventLog.logException(exc, this,". Please ignore this error. This transaction is being re-executed " +
                        (retry + 1) + " time(s).");
                    }else{
                        //when got 0501/0502 in last retry, log it and throw on the last redo
                        EventLog.logException(exc, this,". All retries have failed for this transaction..");
                        if (redoCount==ProxyFactoryAbstract.getRedoRetry()-1){
                            throw dsException;
                        }
                    }    
                }else {
                    throw ex.getFaultInfo();
                }
            } catch (Exception e1) {
                exc = e1;
                String msg = e1.getMessage();
                msg = (msg == null ? "" : msg.toUpperCase());
                if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 ||
                msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
                    if (retry < MAX_RETRY - 1) {
                        EventLog.logException(e1, this,". Please ignore this error. This transaction is being re-executed " +
                        (retry + 1) + " times.");
                    }else{
                        EventLog.logException(e1, this,". All retries have failed for this transaction..");
                        if (redoCount==ProxyFactoryAbstract.getRedoRetry()-1){
                            throw e1;
                        } 
                    }
                } else {
                    throw e1;
                }
            }
        }
    }
    return returnObject;
    }

    /**
     * Changes a resource condition with the same retry rules; only trxTS and trxInfo are
     * converted, and the strings and the toAllResources flag reach the port as given.
     */
    @Override
    public DWorkCenter changeResourceCondition( long workCenterID,String resourceId,String resourceType,String condition,boolean toAllResources,DTimestamp trxTS, String memo, short memoReasonCode, DTrxInfo trxInfo ) throws AlleviaServerException{
    if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
    int transactionRetry = 1;
    Exception exc = null;
    DWorkCenter returnObject = null;
    // Same round count as in pause: getRedoRetry() + 1 rounds of up to MAX_RETRY attempts each.
    for (int redoCount=-1;redoCount<ProxyFactoryAbstract.getRedoRetry() && ( transactionRetry != 0);redoCount++) {
        if (redoCount != -1) { // not the initial attempt
            long randomElapseTime = getRandomInteger();
            EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry "
            + (redoCount + 1) + " times."+"("+randomElapseTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
            try { // brief pause
                Thread.sleep(randomElapseTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        for (int retry = 0; retry < MAX_RETRY && ( transactionRetry != 0); retry++ ) {
            try {
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTS);
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                // A successful call is the only way transactionRetry reaches 0 and both loops
                // stop.
                returnObject = port.changeResourceCondition(workCenterID,resourceId,resourceType,condition,toAllResources,(trxTS),memo,memoReasonCode,(trxInfo));
                Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnObject);
                returnObject = ( returnObject != null && temp!= null ) ? (DWorkCenter)returnObject.getClass().cast(temp) : null;
                transactionRetry = 0;
            } catch (
                com.allevia.plantops.common.services.workcenterhandling.AlleviaServerException ex) {
                AlleviaServerException dsException = ex.getFaultInfo();
                exc = dsException;
                String messageId = dsException.getDError().getMessageId();
                if (messageId == null) {
                    messageId = "";
                }
                if (messageId.equalsIgnoreCase("0501") ||
                messageId.equalsIgnoreCase("0502")){
                    if (retry < MAX_RETRY - 1) {
                        EventLog.logException(exc, this,". Please ignore this error. This transaction is being re-executed " +
                        (retry + 1) + " time(s).");
                    }else{
                        //when got 0501/0502 in last retry, log it and throw on the last redo
                        EventLog.logException(exc, this,". All retries have failed for this transaction..");
                        // Here the last failed 0501 or 0502 attempt of the final round throws the
                        // unwrapped fault, not the wrapper.
                        if (redoCount==ProxyFactoryAbstract.getRedoRetry()-1){
                            throw dsException;
                        }
                    }    
                }else {
                    throw ex.getFaultInfo();
                }
            } catch (Exception e1) {
                exc = e1;
                String msg = e1.getMessage();
                msg = (msg == null ? "" : msg.toUpperCase());
                if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 ||
                msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
                    if (retry < MAX_RETRY - 1) {
                        EventLog.logException(e1, this,". Please ignore this error. This transaction is being re-executed " +
                        (retry + 1) + " times.");
                    }else{
                        EventLog.logException(e1, this,". All retries have failed for this transaction..");
                        if (redoCount==ProxyFactoryAbstract.getRedoRetry()-1){
                            // The original exception is rethrown as it is, so the caller sees the
                            // last failure, not the one logged first.
                            throw e1;
                        } 
                    }
                } else {
                    throw e1;
                }
            }
        }
    }
    return returnObject;
    }

    /**
     * Changes the work center priority; the value goes to the port unchecked, and range checks, if
     * any, happen on the server.
     */
    @Override
    public DWorkCenter changePriority( long workCenterID, int priority, DTimestamp trxTS, String memo, short memoReasonCode,DTrxInfo trxInfo ) throws AlleviaServerException{
    if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
    int transactionRetry = 1;
    Exception exc = null;
    DWorkCenter returnObject = null;
    // The redo log line shows the round number (redoCount + 1), the chosen delay and the
    // configured redo count, and it logs exc, the failure that ended the previous round.
    for (int redoCount=-1;redoCount<ProxyFactoryAbstract.getRedoRetry() && ( transactionRetry != 0);redoCount++) {
        if (redoCount != -1) { // not the initial attempt
            long randomElapseTime = getRandomInteger();
            EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry "
            + (redoCount + 1) + " times."+"("+randomElapseTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
            try { // brief pause
                Thread.sleep(randomElapseTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        for (int retry = 0; retry < MAX_RETRY && ( transactionRetry != 0); retry++ ) {
            try {
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTS);
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                // Unlike addTools and removeTools, no array argument is converted here; only trxTS
                // and trxInfo are.
                returnObject = port.changePriority(workCenterID,priority,(trxTS),memo,memoReasonCode,(trxInfo));
                Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnObject);
                returnObject = ( returnObject != null && temp!= null ) ? (DWorkCenter)returnObject.getClass().cast(temp) : null;
                transactionRetry = 0;
            } catch (
                com.allevia.plantops.common.services.workcenterhandling.AlleviaServerException ex) {
                AlleviaServerException dsException = ex.getFaultInfo();
                exc = dsException;
                String messageId = dsException.getDError().getMessageId();
                if (messageId == null) {
                    messageId = "";
                }
                if (messageId.equalsIgnoreCase("0501") ||
                messageId.equalsIgnoreCase("0502")){
                    if (retry < MAX_RETRY - 1) {
                        EventLog.logException(exc, this,". Please ignore this error. This transaction is being re-executed " +
                        (retry + 1) + " time(s).");
                    }else{
                        //when got 0501/0502 in last retry, log it and throw on the last redo
                        EventLog.logException(exc, this,". All retries have failed for this transaction..");
                        if (redoCount==ProxyFactoryAbstract.getRedoRetry()-1){
                            throw dsException;
                        }
                    }    
                }else {
                    throw ex.getFaultInfo();
                }
            } catch (Exception e1) {
                exc = e1;
                String msg = e1.getMessage();
                msg = (msg == null ? "" : msg.toUpperCase());
                // Markers are found by substring search, so a marker anywhere in the message
                // qualifies, not only at its start.
                if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 ||
                msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
                    if (retry < MAX_RETRY - 1) {
                        EventLog.logException(e1, this,". Please ignore this error. This transaction is being re-executed " +
                        (retry + 1) + " times.");
                    }else{
                        EventLog.logException(e1, this,". All retries have failed for this transaction..");
                        if (redoCount==ProxyFactoryAbstract.getRedoRetry()-1){
                            throw e1;
                        } 
                    }
                } else {
                    throw e1;
                }
            }
        }
    }
    return returnObject;
    }

    /**
     * Restarts the work center using the same guard, conversions and two-level retry as pause.
     */
    @Override
    public DWorkCenter restart( long workCenterID,DTimestamp trxTS, String memo, short memoReasonCode, DTrxInfo trxInfo ) throws AlleviaServerException{
    if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
    int transactionRetry = 1;
    Exception exc = null;
    DWorkCenter returnObject = null;
    for (int redoCount=-1;redoCount<ProxyFactoryAbstract.getRedoRetry() && ( transactionRetry != 0);redoCount++) {
        if (redoCount != -1) { // not the initial attempt
            long randomElapseTime = getRandomInteger();
            EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry "
            + (redoCount + 1) + " times."+"("+randomElapseTime+","+ProxyFactoryAbstract.getRedoRetry()+")");
            try { // brief pause
                Thread.sleep(randomElapseTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        for (int retry = 0; retry < MAX_RETRY && ( transactionRetry != 0); retry++ ) {
            try {
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxTS);
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

                // Restart takes only the work center id, the timestamp, the memo fields and the
                // transaction info.
                returnObject = port.restart(workCenterID,(trxTS),memo,memoReasonCode,(trxInfo));
                Object temp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(returnObject);
                returnObject = ( returnObject != null && temp!= null ) ? (DWorkCenter)returnObject.getClass().cast(temp) : null;
                transactionRetry = 0;
            } catch (
                com.allevia.plantops.common.services.workcenterhandling.AlleviaServerException ex) {
                AlleviaServerException dsException = ex.getFaultInfo();
                exc = dsException;
                String messageId = dsException.getDError().getMessageId();
                if (messageId == null) {
                    messageId = "";
                }
                if (messageId.equalsIgnoreCase("0501") ||
                messageId.equalsIgnoreCase("0502")){
                    if (retry < MAX_RETRY - 1) {
                        EventLog.logException(exc, this,". Please ignore this error. This transaction is being re-executed " +
                        (retry + 1) + " time(s).");
                    }else{
                        //when got 0501/0502 in last retry, log it and throw on the last redo
                        EventLog.logException(exc, this,". All retries have failed for this transaction..");
                        if (redoCount==ProxyFactoryAbstract.getRedoRetry()-1){
                            // When more rounds remain, this fault is kept in exc and logged at the
                            // start of the next round instead.
                            throw dsException;
                        }
                    }    
                }else {
                    throw ex.getFaultInfo();
                }
            } catch (Exception e1) {
                exc = e1;
                String msg = e1.getMessage();
                msg = (msg == null ? "" : msg.toUpperCase());
                if (msg.indexOf(DB_DEADLOCK_FAILURE) >= 0 || msg.indexOf(DB_TIMEDOUT_FAILURE) >= 0 ||
                msg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) {
                    if (retry < MAX_RETRY - 1) {
                        EventLog.logException(e1, this,". Please ignore this error. This transaction is being re-executed " +
                        (retry + 1) + " times.");
                    }else{
                        EventLog.logException(e1, this,". All retries have failed for this transaction..");
                        if (redoCount==ProxyFactoryAbstract.getRedoRetry()-1){
                            throw e1;
                        } 
                    }
                } else {
                    throw e1;
                }
            }
        }
    }
    // Same result rules as pause: null when the server returns null or client conversion yields
    // null.
    return returnObject;
    }

    // return a random delay between the configured minimum and maximum retry elapse times.
    private static long getRandomInteger() {
    // Bounds are read afresh on every call, and a new Random is created each time.
    long min = ProxyFactoryAbstract.getMinElapseRetryTime();
    long max = ProxyFactoryAbstract.getMaxElapseRetryTime();
    Random r = new Random();
    // min equal to max is allowed and always yields min, since the range is then 1 and the
    // fraction truncates to 0.
    if (min > max) {
        throw new IllegalArgumentException("Start cannot exceed End.");
    }
    // get the range
    long range = max - min + 1;
    // compute a fraction of the range, 0 <= frac < range
    long fraction = (long)(range * r.nextDouble());
    // Shifting by min puts the result between min and max inclusive; the caller treats it as
    // milliseconds for Thread.sleep.
    long randomNumber = (fraction + min);
    return randomNumber;
    }

}
