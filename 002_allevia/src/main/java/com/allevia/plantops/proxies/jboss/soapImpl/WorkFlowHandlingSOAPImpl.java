/*
 * Forwards work-flow operations to a SOAP port, wrapping each call in a two-level retry; the
 * operations add or remove objects, change a resource's condition or route, close a work flow, or
 * undo a close. A caller builds the proxy with a WSDL URL, calls _login to create the port and
 * attach credentials, and then invokes operations; every operation throws a RuntimeException until
 * _login has run, and again after _logout. Each operation converts its arguments for the server,
 * calls the port and converts the returned work flow for the client. It retries up to MAX_RETRY
 * times on listed fault ids and database failures. When a pass runs out of attempts, another pass
 * begins after a random pause from getRandomInteger, for as many extra passes as
 * ProxyFactoryAbstract.getRedoRetry() returns.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkFlowObject;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.WorkFlowHandling;
import com.allevia.plantops.coreserver.sessionbeans.workflowhandling.WorkFlowHandlingBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;
import java.util.Random;

import javax.xml.ws.BindingProvider;

/**
 *  This class implements the methods to handle Work Flow over SOAP.
 */
public class WorkFlowHandlingSOAPImpl implements WorkFlowHandling, IServiceSOAPImpl
{
    /**
     * Number of attempts in the inner loop of each operation, so one pass calls the port at most
     * four times. It is static but not final, so a change to it applies to every instance.
     */
    private static int MAX_RETRY = 4;
    
    /** SOAP URL */
    private String url;
    
    /**
     * Set by _login and cleared by _logout. Each operation checks it first, since port is only
     * assigned in _login.
     */
    private boolean loggedIn = false;
    
    /** SOAP Stub */
    private BindingProvider stub;
    
    /** Port to make actual call */
    private com.allevia.plantops.common.services.workflowhandling.WorkFlowHandling port;
    
    /**
     * Upper-case substring searched for in the upper-cased message of a non-fault exception; a
     * match makes the failure retryable. Because the message is upper-cased first, "database dead
     * lock" in any letter case also matches.
     */
    protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";

    /**
     * Matched the same way as DB_DEADLOCK_FAILURE, for messages that report a database time-out.
     */
    protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
    
    /**
     * Matches any message containing the fully qualified name of IllegalStateException in any
     * letter case, so such failures are retried like the database ones.
     */
    protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";
    
    /* -----------------------------------------------------------------------
       --               CONSTRUCTOR
       ----------------------------------------------------------------------- */

    
    /**
     * Class Constructor
     * @param url String Production server URL
     */ 
    public WorkFlowHandlingSOAPImpl(String url) throws Exception
    {
        // Only stores the URL; nothing is contacted here. The URL is parsed only when _login runs,
        // so a malformed URL surfaces there as a MalformedURLException.
        this.url = url;
    }
    
    /* Implementation of the WorkFlowHandling interface */
    
    public void _login( String userName, String password ) throws Exception
    {
        // The stored URL serves as the WSDL location for the generated service; each call to
        // _login builds a new service and port, replacing any earlier ones.
        URL wsdlLocation = new URL(this.url);
        WorkFlowHandlingBeanService serv = new WorkFlowHandlingBeanService(wsdlLocation);
        // port is the field through which every operation makes its remote call.
        port = serv.getWorkFlowHandlingBeanPort();
        // The port is cast to BindingProvider so the user name and password can go into its
        // request context, which JAX-WS uses for HTTP basic authentication on later calls.
        stub = (BindingProvider)port;
        stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, userName);
        stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password); 
        // Set only after the port and credentials are in place, so a failure in any step above
        // leaves loggedIn as it was.
        loggedIn = true;
    }
    
    /**
     * Drops the stub reference and clears loggedIn. port itself is kept, but the loggedIn check
     * stops every operation from using it until _login runs again.
     */
    public void _logout() throws Exception
    {
        stub = null;
        loggedIn = false;
    }
    
    /**
     * The service adds a collection of objects to the existing work flow.
     *
     *@param workFlowId A Long - Work Flow Identifier.
     *@param objects A  PlantOps Work Flow Object List
     *@param timestamp A PlantOps Timestamp
     *@param operator A String
     *@param commit A short
     *@param trxInfo A PlantOps Transaction Structure
     * @return DWorkFlow PlantOps Work Flow
     * @throws AlleviaServerException
     *  
     */
    public DWorkFlow addObjects(long workFlowId, DWorkFlowObject[] objects, DTimestamp timestamp, String operator, short commit, DTrxInfo trxInfo) throws AlleviaServerException
    {
        // Guard against use before _login. The exception is thrown before the loop, so none of the
        // retry handling below sees it.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        // retry turns false after the first successful call and ends both loops. result keeps the
        // converted work flow, and ex keeps the latest failure so the next outer pass can log it.
        boolean retry = true;
        DWorkFlow result = null;
        Exception ex = null;
        // redo_counter starts at -1 so the first outer pass runs without a pause. If
        // getRedoRetry() returns 2, passes run at -1, 0 and 1: three passes of up to four
        // attempts, at most twelve port calls. If it returns a negative number, the loop never
        // runs and null is returned without calling the port.
        int redo_counter = -1;
        while (retry && (redo_counter < ProxyFactoryAbstract.getRedoRetry()))
        {    
            // Every pass after the first waits a random time from getRandomInteger and logs the
            // failure held in ex with the pass number and limit. If getRandomInteger throws, the
            // exception leaves the method, since this code is outside the try.
            if (redo_counter != -1)
            {
                long sleep_time = getRandomInteger();
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redo_counter + 1) + " times.(" + sleep_time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleep_time);
                }
                catch(InterruptedException e) {
                    // An interrupted sleep only prints its stack trace, and the pass goes ahead
                    // with its attempts.
                    e.printStackTrace();
                }
            }
            
            // i counts attempts within this pass, and the retry flag stops the loop as soon as a
            // call succeeds.
            for (int i = 0; retry && (i < MAX_RETRY); ++i)
            {
                try 
                {
                    /* convert objects to server specific object */
                    Object o = FixArrayWithNullElement.fixObjectArraysAttributesForServer(objects);
                    // The objects parameter is replaced by the converted array, cast back to the
                    // runtime array type of the original. When either the input or the conversion
                    // result is null, an empty array is sent instead. Because the parameter itself
                    // is reassigned, a later attempt converts and sends the array produced by this
                    // one.
                    if (objects != null && o != null) {
                        objects = (DWorkFlowObject[])objects.getClass().cast(o);
                    } else {
                        objects = new DWorkFlowObject[0];
                    }
                    
                    /* convert trxInfo to server specific object */
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    // The return values of converting timestamp and trxInfo are not used; the same
                    // two objects are then handed to the port.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    
        
                    // The remote call. A server fault arrives as the generated
                    // workflowhandling.AlleviaServerException; any other exception falls to the
                    // general catch.
                    result = port.addObjects(workFlowId, objects, timestamp, operator, commit, trxInfo);
                    
                    /* convert result to client specific object */
                    Object r = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // The returned work flow is converted for the client and cast back to its own
                    // class. A null reply or a null conversion gives null as the result.
                    if (result != null && r != null) {
                        result = (DWorkFlow)result.getClass().cast(r);
                    } else {
                        result = null;
                    }

                    // Success ends both loops, since the inner and outer conditions both test
                    // retry.
                    retry = false;
                }
                catch (com.allevia.plantops.common.services.workflowhandling.AlleviaServerException ods) {
                    // The fault is unwrapped to the common AlleviaServerException carried as fault
                    // info, which is the type the method declares and throws.
                    AlleviaServerException dserr = ods.getFaultInfo();
                    ex = dserr;
                    // A null message id is treated as empty, so it matches neither listed id and
                    // the fault is thrown at once.
                    String errorId = dserr.getDError().getMessageId();
                    if (errorId == null)
                        errorId = "";
                    // Only message ids 0501 and 0502, compared ignoring case, are retried; any
                    // other fault id is rethrown without further attempts.
                    if (errorId.equalsIgnoreCase("0501") || errorId.equalsIgnoreCase("0502"))
                    {
                        // While attempts remain in this pass, the fault is logged as being
                        // re-executed. On the fourth attempt (i equal to 3) it is logged as
                        // exhausted and thrown only in the last outer pass; otherwise the inner
                        // loop ends and the outer loop starts the next pass.
                        if (i < (MAX_RETRY - 1)) {
                            EventLog.logException(dserr, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        } else {
                            EventLog.logException(dserr, this, ". All retries have failed for this transaction..");
                            // redo_counter equals getRedoRetry() - 1 only in the final pass the
                            // while condition allows. If getRedoRetry() is 0, that is the first
                            // pass, where redo_counter is -1.
                            if (redo_counter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw dserr;
                            }
                        }
                    } else {
                        throw dserr;
                    }
                }
                catch(Exception e)
                {
                    // Any other exception from the conversions or the call is classified by its
                    // message text rather than by its type.
                    ex = e;
                    String errorMsg = e.getMessage();
                    if (errorMsg == null)
                        errorMsg = "";
                    // Upper-casing before the substring tests makes the match ignore case. A null
                    // message becomes empty and so is never retried.
                    errorMsg = errorMsg.toUpperCase();
                    
                    if ((errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                        (errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                        (errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0))
                    {
                        // Same attempt accounting as for faults. Say getRedoRetry() is 1 and every
                        // call deadlocks: attempts one to three are logged as re-executed, and the
                        // fourth of pass -1 is logged as exhausted. After a pause, the fourth
                        // attempt of pass 0 throws the exception.
                        if (i < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (redo_counter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        // Messages matching none of the three substrings are rethrown immediately.
                        throw e;
                    }
                }
            }
            // Reached when a pass ends, whether by success or by using up its attempts. After
            // success retry is false, so the increment has no further effect.
            ++redo_counter;
        }        
        // Null is returned after a successful call whose converted reply was null, and when the
        // outer loop never runs.
        return result;
    }
    
    /**
     * This method allows you to change the condition of resources
     *
     *@param workFlowId A Long - Work Flow Identifier.
     *@param resourceId A String - Resource Identifier.
     *@param conditionName A String - Condition Name.
     *@param conditionValue A String - Condition Value.
     *@param conditionStatus A boolean - Condition Status.
     *@param timestamp A PlantOps Timestamp
     *@param operator A String
     *@param commit A short
     *@param trxInfo A PlantOps Transaction Structure
     * @return DWorkFlow PlantOps Work Flow
     * @throws AlleviaServerException
     *  
     */
    public DWorkFlow changeResourceCondition(long workFlowId, String resourceId, String conditionName, String conditionValue, boolean conditionStatus, DTimestamp timestamp, String operator, short commit, DTrxInfo trxInfo) throws AlleviaServerException
    {
        // Same login guard and two-level retry as addObjects, but with no object array to convert;
        // only timestamp and trxInfo are prepared before the call.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        boolean retry = true;
        DWorkFlow result = null;
        Exception ex = null;
        int redo_counter = -1;
        // Runs one pass plus at most getRedoRetry() further passes, each later pass pausing first
        // for a random time from getRandomInteger.
        while (retry && (redo_counter < ProxyFactoryAbstract.getRedoRetry()))
        {    
            if (redo_counter != -1)
            {
                long sleep_time = getRandomInteger();
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redo_counter + 1) + " times.(" + sleep_time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleep_time);
                }
                catch(InterruptedException e) {
                    e.printStackTrace();
                }
            }
            
            for (int i = 0; retry && (i < MAX_RETRY); ++i)
            {
                try 
                {
                    /* convert trxInfo to server specific object */
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
        
                    // All nine arguments go to the port in this method's own parameter order;
                    // resourceId and the condition strings are sent unconverted.
                    result = port.changeResourceCondition(workFlowId, resourceId, conditionName, conditionValue, conditionStatus, timestamp, operator, commit, trxInfo);

                    /* convert result to client specific object */
                    Object r = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    // A null reply or a null conversion leaves result null, which the method then
                    // returns as is.
                    if (result != null && r != null) {
                        result = (DWorkFlow)result.getClass().cast(r);
                    } else {
                        result = null;
                    }
                   
                    retry = false;
                }
                catch (com.allevia.plantops.common.services.workflowhandling.AlleviaServerException ods) {
                    AlleviaServerException dserr = ods.getFaultInfo();
                    ex = dserr;
                    String errorId = dserr.getDError().getMessageId();
                    if (errorId == null)
                        errorId = "";
                    // Fault ids 0501 and 0502 are retried, and other ids are thrown at once. A
                    // fault thrown from this catch is not taken by the general catch below,
                    // because Java applies sibling catch clauses only to exceptions from the try
                    // block.
                    if (errorId.equalsIgnoreCase("0501") || errorId.equalsIgnoreCase("0502"))
                    {
                        if (i < (MAX_RETRY - 1)) {
                            EventLog.logException(dserr, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        } else {
                            EventLog.logException(dserr, this, ". All retries have failed for this transaction..");
                            // On the fourth attempt of any pass but the last, the fault is only
                            // logged and the next pass follows.
                            if (redo_counter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw dserr;
                            }
                        }
                    } else {
                        throw dserr;
                    }
                }
                catch(Exception e)
                {
                    ex = e;
                    String errorMsg = e.getMessage();
                    if (errorMsg == null)
                        errorMsg = "";
                    errorMsg = errorMsg.toUpperCase();
                    
                    // Non-fault exceptions are retried only when the upper-cased message contains
                    // one of the three constant substrings.
                    if ((errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                        (errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                        (errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0))
                    {
                        if (i < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (redo_counter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
            // Advances to the next pass; the while condition then decides whether another one
            // runs.
            ++redo_counter;
        }        
        return result;
    }    
    
    /**
     * This method allows the user to change the route followed by the resources 
     * specified.
     *
     *@param workFlowId A Long - Work Flow Identifier.
     *@param resourceId A String - Resource Identifier.
     *@param routeId A String - Route Identifier.
     *@param timestamp A PlantOps Timestamp
     *@param operator A String
     *@param commit A short
     *@param trxInfo A PlantOps Transaction Structure
     * @return DWorkFlow PlantOps Work Flow
     * @throws AlleviaServerException
     *  
     */
    public DWorkFlow changeResourceRoute(long workFlowId, String resourceId, String routeId, DTimestamp timestamp, String operator, short commit, DTrxInfo trxInfo) throws AlleviaServerException
    {
        // Follows the same retry pattern as changeResourceCondition, with the route id as the only
        // operation-specific string.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        boolean retry = true;
        DWorkFlow result = null;
        Exception ex = null;
        int redo_counter = -1;
        // If getRedoRetry() returns 3, this allows up to four passes of four attempts, sixteen
        // port calls, with three random pauses between passes.
        while (retry && (redo_counter < ProxyFactoryAbstract.getRedoRetry()))
        {    
            if (redo_counter != -1)
            {
                long sleep_time = getRandomInteger();
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redo_counter + 1) + " times.(" + sleep_time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleep_time);
                }
                catch(InterruptedException e) {
                    e.printStackTrace();
                }
            }
            
            for (int i = 0; retry && (i < MAX_RETRY); ++i)
            {
                try 
                {                
                    /* convert trxInfo to server specific object */
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    // Conversion runs again on every attempt rather than once before the loop,
                    // because it sits inside the try.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);    
                    
                    // resourceId and routeId are forwarded as given; this method does not check
                    // them for null.
                    result = port.changeResourceRoute(workFlowId, resourceId, routeId, timestamp, operator, commit, trxInfo);
                    
                    /* convert result to client specific object */
                    Object r = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    if (result != null && r != null) {
                        result = (DWorkFlow)result.getClass().cast(r);
                    } else {
                        result = null;
                    }
                    
                    retry = false;
                }
                catch (com.allevia.plantops.common.services.workflowhandling.AlleviaServerException ods) {
                    AlleviaServerException dserr = ods.getFaultInfo();
                    ex = dserr;
                    String errorId = dserr.getDError().getMessageId();
                    if (errorId == null)
                        errorId = "";
                    // A fault whose error carries id 0501 or 0502 counts as retryable. The null
                    // check above turns a missing id into a non-matching empty string.
                    if (errorId.equalsIgnoreCase("0501") || errorId.equalsIgnoreCase("0502"))
                    {
                        if (i < (MAX_RETRY - 1)) {
                            EventLog.logException(dserr, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        } else {
                            EventLog.logException(dserr, this, ". All retries have failed for this transaction..");
                            if (redo_counter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw dserr;
                            }
                        }
                    } else {
                        throw dserr;
                    }
                }
                catch(Exception e)
                {
                    ex = e;
                    String errorMsg = e.getMessage();
                    if (errorMsg == null)
                        errorMsg = "";
                    errorMsg = errorMsg.toUpperCase();
                    
                    if ((errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                        (errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                        (errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0))
                    {
                        if (i < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Thrown only in the final outer pass; in earlier passes the inner
                            // loop ends and control falls through to the increment below.
                            if (redo_counter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
            // Moves to the next pass; whether it runs depends on retry and on getRedoRetry().
            ++redo_counter;
        }        
        return result;
    }

    /**
     * This method closes the work flow.
     *
     *@param workFlowId A Long - Work Flow Identifier.
     *@param reason A String - Reason for closing the work flow.
     *@param timestamp A PlantOps Timestamp
     *@param operator A String
     *@param commit A short
     *@param trxInfo A PlantOps Transaction Structure
     * @return DWorkFlow PlantOps Work Flow
     * @throws AlleviaServerException
     *  
     */
    public DWorkFlow close( long workFlowId,
                            String reason, 
                            DTimestamp timestamp, 
                            String operator, 
                            short commit, 
                            DTrxInfo trxInfo ) throws AlleviaServerException
    {
        // Rejects calls before _login with a RuntimeException, which the throws clause does not
        // need to declare.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        boolean retry = true;
        DWorkFlow result = null;
        Exception ex = null;
        int redo_counter = -1;
        // Each pass after the first sleeps for a random time between the configured minimum and
        // maximum before its attempts.
        while (retry && (redo_counter < ProxyFactoryAbstract.getRedoRetry()))
        {    
            if (redo_counter != -1)
            {
                long sleep_time = getRandomInteger();
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redo_counter + 1) + " times.(" + sleep_time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleep_time);
                }
                catch(InterruptedException e) {
                    e.printStackTrace();
                }
            }
            
            for (int i = 0; retry && (i < MAX_RETRY); ++i)
            {
                try 
                {                                        
                    /* convert trxInfo to server specific object */
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    
                    // reason is passed straight to the port, and the returned work flow goes
                    // through the client conversion below.
                    result = port.close(workFlowId, reason, timestamp, operator, commit, trxInfo);
                    
                    /* convert result to client specific object */
                    Object r = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    if (result != null && r != null) {
                        result = (DWorkFlow)result.getClass().cast(r);
                    } else {
                        result = null;
                    }
                    
                    // Success clears retry, so neither loop runs again and the converted result is
                    // returned.
                    retry = false;
                }
                catch (com.allevia.plantops.common.services.workflowhandling.AlleviaServerException ods) {
                    AlleviaServerException dserr = ods.getFaultInfo();
                    ex = dserr;
                    String errorId = dserr.getDError().getMessageId();
                    if (errorId == null)
                        errorId = "";
                    // As in the other operations, only fault ids 0501 and 0502 lead to another
                    // attempt.
                    if (errorId.equalsIgnoreCase("0501") || errorId.equalsIgnoreCase("0502"))
                    {
                        if (i < (MAX_RETRY - 1)) {
                            EventLog.logException(dserr, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        } else {
                            EventLog.logException(dserr, this, ". All retries have failed for this transaction..");
                            if (redo_counter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw dserr;
                            }
                        }
                    } else {
                        throw dserr;
                    }
                }
                catch(Exception e)
                {
                    ex = e;
                    String errorMsg = e.getMessage();
                    if (errorMsg == null)
                        errorMsg = "";
                    errorMsg = errorMsg.toUpperCase();
                    
                    // A message such as "Database timed out" upper-cases to contain
                    // DB_TIMEDOUT_FAILURE and is retried; "Record not found" matches none of the
                    // substrings and is thrown at once.
                    if ((errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                        (errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                        (errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0))
                    {
                        if (i < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (redo_counter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
            ++redo_counter;
        }        
        // Reached only after a successful call or when the outer loop never ran, since the last
        // pass throws on exhaustion.
        return result;
    }
    
    /**
     * Remove a collection of objects from the existing work flow.
     *
     *@param workFlowId A Long - Work Flow Identifier.
     *@param objects A  PlantOps Work Flow Object List
     *@param timestamp A PlantOps Timestamp
     *@param operator A String
     *@param commit A short
     *@param trxInfo A PlantOps Transaction Structure
     * @return DWorkFlow PlantOps Work Flow
     * @throws AlleviaServerException
     *  
     */
    public DWorkFlow removeObjects( long workFlowId, 
                                    DWorkFlowObject[] objects, 
                                    DTimestamp timestamp, 
                                    String operator, 
                                    short  commit, 
                                    DTrxInfo trxInfo ) throws AlleviaServerException 
    {
        // Mirrors addObjects: the objects array is converted and reassigned before each attempt,
        // and a null array is sent as an empty one.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        boolean retry = true;
        DWorkFlow result = null;
        Exception ex = null;
        int redo_counter = -1;
        while (retry && (redo_counter < ProxyFactoryAbstract.getRedoRetry()))
        {    
            if (redo_counter != -1)
            {
                long sleep_time = getRandomInteger();
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redo_counter + 1) + " times.(" + sleep_time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleep_time);
                }
                catch(InterruptedException e) {
                    e.printStackTrace();
                }
            }
            
            for (int i = 0; retry && (i < MAX_RETRY); ++i)
            {
                try 
                {                                        
                    /* convert objects to server specific object */
                    Object o = FixArrayWithNullElement.fixObjectArraysAttributesForServer(objects);
                    // On a second attempt objects already holds the array converted by the first,
                    // so the conversion is applied to its own output.
                    if (objects != null && o != null) {
                        objects = (DWorkFlowObject[])objects.getClass().cast(o);
                    } else {
                        // Both a null input and a null conversion result lead to an empty array,
                        // so the port never receives a null array here.
                        objects = new DWorkFlowObject[0];
                    }
                    
                    /* convert trxInfo to server specific object */
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    
                    // The same work-flow id, the converted array, timestamp, operator, commit flag
                    // and trxInfo go to the port's removeObjects.
                    result = port.removeObjects(workFlowId, objects, timestamp, operator, commit, trxInfo);
                    
                    /* convert result to client specific object */
                    Object r = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    if (result != null && r != null) {
                        result = (DWorkFlow)result.getClass().cast(r);
                    } else {
                        result = null;
                    }
                    
                    retry = false;
                }
                catch (com.allevia.plantops.common.services.workflowhandling.AlleviaServerException ods) {
                    AlleviaServerException dserr = ods.getFaultInfo();
                    ex = dserr;
                    String errorId = dserr.getDError().getMessageId();
                    if (errorId == null)
                        errorId = "";
                    // Fault ids 0501 and 0502 count as retryable; any other id ends the operation
                    // at once.
                    if (errorId.equalsIgnoreCase("0501") || errorId.equalsIgnoreCase("0502"))
                    {
                        if (i < (MAX_RETRY - 1)) {
                            EventLog.logException(dserr, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        } else {
                            EventLog.logException(dserr, this, ". All retries have failed for this transaction..");
                            if (redo_counter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw dserr;
                            }
                        }
                    } else {
                        throw dserr;
                    }
                }
                catch(Exception e)
                {
                    ex = e;
                    String errorMsg = e.getMessage();
                    if (errorMsg == null)
                        errorMsg = "";
                    errorMsg = errorMsg.toUpperCase();
                    
                    if ((errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                        (errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                        (errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0))
                    {
                        if (i < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if (redo_counter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
            // Ends a pass whether it succeeded or used all four attempts without reaching the last
            // pass.
            ++redo_counter;
        }        
        return result;        
    }
    
    /**
     * This method is to undo a close request.
     *
     *@param workFlowId A Long - Work Flow Identifier.
     *@param objects A  String
     *@param timestamp A PlantOps Timestamp
     *@param operator A String
     *@param commit A short
     *@param trxInfo A PlantOps Transaction Structure
     * @return DWorkFlow PlantOps Work Flow
     * @throws AlleviaServerException
     *  
     */
    public DWorkFlow undoClose( long workFlowId, 
                                String objects, 
                                DTimestamp timestamp, 
                                String operator, 
                                short commit, 
                                DTrxInfo trxInfo ) throws AlleviaServerException
    {
        // Unlike addObjects and removeObjects, objects here is a single String and is sent
        // unconverted; the retry handling matches the other operations.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        boolean retry = true;
        DWorkFlow result = null;
        Exception ex = null;
        int redo_counter = -1;
        while (retry && (redo_counter < ProxyFactoryAbstract.getRedoRetry()))
        {    
            if (redo_counter != -1)
            {
                long sleep_time = getRandomInteger();
                EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redo_counter + 1) + " times.(" + sleep_time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleep_time);
                }
                catch(InterruptedException e) {
                    e.printStackTrace();
                }
            }
            
            for (int i = 0; retry && (i < MAX_RETRY); ++i)
            {
                try 
                {                                                                            
                    /* convert trxInfo to server specific object */
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
                    
                    // Only timestamp and trxInfo have been through the server conversion before
                    // this call.
                    result = port.undoClose(workFlowId, objects, timestamp, operator, commit, trxInfo);
                    
                    /* convert result to client specific object */
                    Object r = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
                    if (result != null && r != null) {
                        result = (DWorkFlow)result.getClass().cast(r);
                    } else {
                        result = null;
                    }
                    
                    retry = false;
                }
                catch (com.allevia.plantops.common.services.workflowhandling.AlleviaServerException ods) {
                    AlleviaServerException dserr = ods.getFaultInfo();
                    ex = dserr;
                    String errorId = dserr.getDError().getMessageId();
                    if (errorId == null)
                        errorId = "";
                    // Faults with id 0501 or 0502 are retried; any other id, including a missing
                    // one, is thrown at once.
                    if (errorId.equalsIgnoreCase("0501") || errorId.equalsIgnoreCase("0502"))
                    {
                        if (i < (MAX_RETRY - 1)) {
                            EventLog.logException(dserr, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        } else {
                            EventLog.logException(dserr, this, ". All retries have failed for this transaction..");
                            if (redo_counter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw dserr;
                            }
                        }
                    } else {
                        throw dserr;
                    }
                }
                catch(Exception e)
                {
                    ex = e;
                    String errorMsg = e.getMessage();
                    if (errorMsg == null)
                        errorMsg = "";
                    errorMsg = errorMsg.toUpperCase();
                    
                    if ((errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                        (errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                        (errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0))
                    {
                        if (i < (MAX_RETRY - 1)) {
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                        } else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            // Only the final outer pass throws here; earlier passes continue after
                            // a random pause.
                            if (redo_counter == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
            ++redo_counter;
        }        
        // Returns the converted work flow from the successful attempt, or null if that conversion
        // gave null.
        return result;
    }
    
    /**
     * This helper method returns a random number between the configured
     * minimum and maximum retry elapse times.
     */
    private static long getRandomInteger()
    {
        // The bounds are read from ProxyFactoryAbstract each time a pause is computed.
        long start = ProxyFactoryAbstract.getMinElapseRetryTime();
        long end   = ProxyFactoryAbstract.getMaxElapseRetryTime();
        // A new Random is created for every pause.
        Random objRandom = new Random();
        // Equal bounds are allowed and give a fixed pause of start. A start greater than end
        // throws; since the pause is computed outside each operation's try, that exception leaves
        // the operation.
        if (start > end) {
            throw new IllegalArgumentException("Start cannot exceed End.");
        }
        /* get the range */
        long range = end - start + 1;
        /* compute a fraction of the range, 0 <= frac < range */
        long fraction = (long)(range * objRandom.nextDouble());
        // Worked example: with start 100 and end 300, range is 201, and nextDouble of 0.5 gives
        // fraction 100 and a pause of 200. Because nextDouble is below 1, fraction stays under
        // 201, keeping results between 100 and 300 inclusive.
        long randomNumber =  (fraction + start);    
        return randomNumber;      
    }
}
