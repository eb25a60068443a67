/*
 * Acts as a client-side proxy for the remote batch-handling service. Each BatchHandling operation
 * packs its arguments into a PrivilegedAction, passes that action with the stored Subject to a
 * ProxyFactoryCallback, and unpacks the EJBMethodResult the action returns. The actions call the
 * remote bean held in a shared field. The constructor looks that bean up through the naming
 * context, and each operation looks it up again before its single allowed retry. Server errors
 * raised by the bean travel back inside the result and are thrown after unpacking, while failures
 * thrown by the callback are sorted by message id into either rethrow or re-lookup and retry.
 * Calls work only between construction and _logout, which clears the proxy and turns every later
 * call into a RuntimeException.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DBatchReturnData;
import com.allevia.plantops.common.dataobjects.DCreationSublotInfo;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DInventoryBatchOperation;
import com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTransferSublotInfo;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.BatchHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Implements the service interface itself, so callers can use it in place of the remote bean.
 * Every interface method follows the same sequence of gate, first call, classify, re-lookup,
 * second call and unwrap. The methods differ only in their action class and in the type the result
 * is cast to.
 */
public class BatchHandlingRMIImpl implements IServiceRMIImpl, BatchHandling{
    /**
     * Remote proxy that the inner actions call. Non-static inner classes read this field when
     * their run executes, not when they are built, so a re-lookup stored here between the two
     * attempts is the proxy the second attempt uses. _logout sets it to null.
     */
    private BatchHandling bean;
    /**
     * Handed unchanged to every callback.run call as the identity the action runs under; _logout
     * resets it to null.
     */
    private Subject subject;
    /**
     * Built once in the constructor and never reassigned, so every re-lookup asks the naming
     * context for the same name as the first lookup.
     */
    private String ejbLookupString;
    /**
     * Naming context supplied by the caller. It is kept for the re-lookups, so a retry reuses this
     * context rather than creating a new one.
     */
    private InitialContext initialContext;
    /**
     * Gate tested first by every operation. Only the constructor sets it to true and only _logout
     * sets it back to false, so after _logout each call fails with "Not logged in" before any
     * remote work.
     */
    private boolean loggedIn = false;
    /**
     * Runs each action on behalf of subject. The object it returns is cast to EJBMethodResult, and
     * whatever it throws decides between rethrow and retry.
     */
    private ProxyFactoryCallback callback;

    /**
     * Looks the bean up immediately, so a NamingException or a failed cast escapes through the
     * declared throws Exception and no instance is produced.
     */
    public BatchHandlingRMIImpl(InitialContext ic, String userName, ProxyFactoryCallback callback)
            throws Exception {
        initialContext = ic;
        // The name is the server prefix plus "BatchHandlingBean!" plus the interface name, for
        // example prefix +
        // "BatchHandlingBean!com.allevia.plantops.common.services.BatchHandling". The retry path
        // reuses this exact string.
        ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex()
                + "BatchHandlingBean!" + BatchHandling.class.getName();
        // The cast raises ClassCastException if the name is bound to an object that is not a
        // BatchHandling, which also aborts construction.
        bean = (BatchHandling) initialContext.lookup(ejbLookupString);
        this.callback = callback;
        // Set last, so the gate opens only after the lookup has succeeded and the callback has
        // been stored.
        loggedIn = true;
    }

    public void _login(Subject subject) throws Exception {
    }

    /**
     * Drops the proxy and the subject and closes the gate. No method of this class sets loggedIn
     * back to true, so after this call a new instance is needed for further remote work.
     */
    public void _logout() throws Exception {
        subject = null;
        bean = null;
        loggedIn = false;
    }

    /**
     * Captures the arguments of one changeBatchName call as fields so the remote call can run
     * later inside callback.run. text holds the name argument, text2 the client name, code the log
     * type id and info the user info.
     */
    class ChangeBatchNameAction implements PrivilegedAction {
        
        long id;
        String text;
        DTimestamp timestamp;
        String text2;
        short code;
        DTrxInfo info;
        

        /**
         * Copies references only, so the first attempt and the retry both run with exactly these
         * stored values.
         */
        ChangeBatchNameAction(long id,String text,DTimestamp timestamp,String text2,short code,DTrxInfo info) {
            this.id = id;
            this.text = text;
            this.timestamp = timestamp;
            this.text2 = text2;
            this.code = code;
            this.info = info;
            
        }
        /**
         * A AlleviaServerException is returned inside the result, not thrown, so the caller
         * rethrows it only after unwrapping. Any other exception is rethrown unchecked with its
         * cause kept, and lands in the caller's catch block.
         */
        public Object run() {
            DBatch returnData = null;
            try {
                // bean is the outer instance's field, read at this moment rather than when the
                // action was built. A retry that follows a re-lookup therefore reaches the freshly
                // looked-up proxy.
                returnData = bean.changeBatchName(id, text, timestamp, text2, code, info);
               
            }
            catch(AlleviaServerException dse) {
               // The trace goes to standard error. returnData is still null here because the
               // assignment above never completed, so the wrapped result carries no data.
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            // Reached only when the bean returned normally. The value may itself be null, and the
            // caller passes a null through unchanged.
            return new EJBMethodResult(returnData);
        }   
    }

    /**
     * If the retry's callback.run throws a RemoteException, it is rethrown unchecked with its
     * cause kept.
     */
    public DBatch changeBatchName(long id,String name,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo)
            throws AlleviaServerException {
        // Tested before anything else, so after _logout the call fails fast without building an
        // action or touching the callback.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Built once. The same instance is handed to callback.run again on retry, so both attempts
        // send identical arguments to the server.
        ChangeBatchNameAction  method = new ChangeBatchNameAction(id, name, timestamp, clientName_, logTypeId_, userInfo);
        EJBMethodResult result=null;
        DBatch returnData = null;
        try {

            // Any Throwable from this first attempt is caught by the handler below, including an
            // Error or a ClassCastException from the cast.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            // The instanceof test runs before the cast, and "0050".equals tolerates a null id, so
            // this test cannot throw by itself. Only a 0050 error can take the early-rethrow path.
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // Both texts are matched with case-sensitive contains. Example: id 0050 with a
                  // formatted message containing "checkPassword failed for user" is rethrown at
                  // once and never logged. Id 0050 with a null or different message falls through
                  // and is retried.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Errors that are not AlleviaServerException, and those with id 0022 or 0050, lead to
           // a re-lookup and a second call. Every other server id is rethrown unchanged.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method changeBatchName");
                   // The log entry is written before the re-lookup, so a re-lookup that fails
                   // still leaves a record of the first error.
                   EventLog.logException(t, this, "changeBatchName");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // The assignment to bean did not happen, so the old proxy stays in the field.
                   // The unchecked wrapper lets the NamingException escape a method that only
                   // declares AlleviaServerException.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // A failure on this second attempt is not caught by the outer handler. Only a
                // RemoteException is caught here, and it is rethrown unchecked.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                // Rethrown unchecked with its cause kept, so the failure reaches the caller.
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        // A null result reaches here only if the callback itself returned null.
        if(result != null) {
            // The cast type must match what ChangeBatchNameAction stored. When the action caught a
            // server error, the stored value is null and the cast passes.
            returnData = (DBatch)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // A server error returned inside the result is thrown here without any retry,
                    // whatever its id, because the id-based retry above only sees exceptions that
                    // callback.run throws. Example: if the bean fails with id 0022 and
                    // callback.run returns the action's result instead of throwing, that 0022
                    // error surfaces here.
                    throw dse;   
                }
            }
        // Null when the bean returned null or when callback.run returned null.
        return returnData;
    }
    /**
     * Holds one changeExpirationTime call. timestamp is the first timestamp argument and
     * otherTimestamp carries effectiveTime, with text as the client name and code as the log type
     * id. run passes them to the bean in the same order the public method received them.
     */
    class ChangeExpirationTimeAction implements PrivilegedAction {
        
        long id;
        DTimestamp timestamp;
        DTimestamp otherTimestamp;
        String text;
        short code;
        DTrxInfo info;
        

        ChangeExpirationTimeAction(long id, DTimestamp timestamp, DTimestamp otherTimestamp, String text,
				short code, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.otherTimestamp = otherTimestamp;
            this.text = text;
            this.code = code;
            this.info = info;
            
        }
        /**
         * A bean AlleviaServerException goes into the returned EJBMethodResult, and any other
         * Exception is rethrown as RuntimeException with its cause. An Error is not caught here at
         * all and leaves run as thrown.
         */
        public Object run() {
            DBatch returnData = null;
            try {
                // Runs against whatever proxy bean holds when callback.run invokes this action,
                // not the proxy that existed when the public method was entered.
                returnData = bean.changeExpirationTime(id, timestamp, otherTimestamp, text, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Uses the same login check, one-retry policy and error unwrapping as changeBatchName.
     */
    public DBatch changeExpirationTime(long id,DTimestamp timestamp,final DTimestamp effectiveTime,final String clientName_,short logTypeId_,final DTrxInfo userInfo)
            throws AlleviaServerException {
        // Same gate as every other operation. The RuntimeException is undeclared, so it reaches
        // callers that only handle AlleviaServerException.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // The action is reused for the retry, so effectiveTime and the other arguments are not
        // re-read from the caller.
        ChangeExpirationTimeAction method = new ChangeExpirationTimeAction(id, timestamp, effectiveTime, clientName_, logTypeId_, userInfo);
        EJBMethodResult result=null;
        DBatch returnData = null;
        try {

            // subject is passed as it stands at call time, and the retry passes the same value
            // again.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            // Acts only on id 0050, where it fetches and tests the formatted message. For any
            // other id, or for a non-server Throwable, this block does nothing and the next test
            // decides.
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Example: a NullPointerException fails the instanceof test, the negation is true, and
           // the call is retried. An AlleviaServerException with id 0022 or 0050 is also retried.
           // One with any other id, or with a null id, reaches the else branch and is rethrown.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method changeExpirationTime");
                   EventLog.logException(t, this, "changeExpirationTime");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // This attempt is the last. Anything it throws other than RemoteException leaves
                // the method exactly as thrown, with no logging and no third attempt.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // changeExpirationTime returns a DBatch, the same type changeBatchName returns.
            returnData = (DBatch)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // The thrown object is the one the action caught, so its message id and
                    // formatted message reach the caller unchanged.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Same argument layout as ChangeExpirationTimeAction, but run calls
     * changeInventoryBatchExpirationTime and produces a DInventoryBatch.
     */
    class ChangeInventoryBatchExpirationTimeAction implements PrivilegedAction {
        
        long id;
        DTimestamp timestamp;
        DTimestamp otherTimestamp;
        String text;
        short code;
        DTrxInfo info;
        

        ChangeInventoryBatchExpirationTimeAction(long id, DTimestamp timestamp, DTimestamp otherTimestamp, String text,
				short code, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.otherTimestamp = otherTimestamp;
            this.text = text;
            this.code = code;
            this.info = info;
            
        }
        public Object run() {
            DInventoryBatch returnData = null;
            try {
                // Executed inside callback.run against the current proxy. A server error here is
                // wrapped into the result rather than thrown out of run.
                returnData = bean.changeInventoryBatchExpirationTime(id, timestamp, otherTimestamp, text, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns the DInventoryBatch carried in the result, or null. It throws the
     * AlleviaServerException the result carries, or one that is rethrown by the classification
     * below.
     */
    public DInventoryBatch changeInventoryBatchExpirationTime(long id,DTimestamp timestamp,final DTimestamp effectiveTime,final String clientName_,short logTypeId_,final DTrxInfo userInfo)
            throws AlleviaServerException {
        // Fails before any callback or logging work when the instance was never opened or has been
        // closed by _logout.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        ChangeInventoryBatchExpirationTimeAction  method = new ChangeInventoryBatchExpirationTimeAction(id, timestamp, effectiveTime, clientName_, logTypeId_, userInfo);
        EJBMethodResult result=null;
        DInventoryBatch returnData = null;
        try {

            // The first attempt sits inside a catch of Throwable, so even an error raised inside
            // the callback's own machinery leads to classification.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            // A 0050 error either ends here or is retried. The choice depends only on the
            // formatted message text tested below.
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // The check is case-sensitive, so a message reading "password check failed for
                  // user" in lower case does not match and the error is retried.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method changeInventoryBatchExpirationTime");
                   // The Throwable, this proxy and the method name are passed so the log entry is
                   // tied to the failing operation.
                   EventLog.logException(t, this, "changeInventoryBatchExpirationTime");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // A re-lookup failure is not retried. The first error has already been logged
                   // above, and the NamingException is kept as the cause.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                // A RemoteException from the second attempt becomes an unchecked exception that
                // keeps its message and cause.
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatch, the type the action stored, or null when a server error was
            // captured.
            returnData = (DInventoryBatch)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    throw dse;   
                }
            }
        // Either the bean's DInventoryBatch, or null when the bean or the callback produced no
        // value.
        return returnData;
    }
    /**
     * Stores one changeInventoryBatchName call. text is the name argument and text2 the client
     * name, followed by the log type id in code and the user info.
     */
    class ChangeInventoryBatchNameAction implements PrivilegedAction {
        
        long id;
        String text;
        DTimestamp timestamp;
        String text2;
        short code;
        DTrxInfo info;
        

        ChangeInventoryBatchNameAction(long id,String text,DTimestamp timestamp,String text2,short code,DTrxInfo info) {
            this.id = id;
            this.text = text;
            this.timestamp = timestamp;
            this.text2 = text2;
            this.code = code;
            this.info = info;
            
        }
        public Object run() {
            DInventoryBatch returnData = null;
            try {
                // The inventory-batch variant of the rename. It uses the same argument order as
                // ChangeBatchNameAction but yields a DInventoryBatch.
                returnData = bean.changeInventoryBatchName(id, text, timestamp, text2, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Shares the retry policy of changeBatchName. Only the action class and the cast to
     * DInventoryBatch differ.
     */
    public DInventoryBatch changeInventoryBatchName(long id,String name,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo)
            throws AlleviaServerException {
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // One action object per public call. Concurrent calls on this proxy each build their own
        // action but share the bean field.
        ChangeInventoryBatchNameAction  method = new ChangeInventoryBatchNameAction(id, name, timestamp, clientName_, logTypeId_, userInfo);
        EJBMethodResult result=null;
        DInventoryBatch returnData = null;
        try {

            // A second run of this action, if it happens, repeats the same rename request on the
            // server.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // getFormattedMessage is read only after the id matched 0050, so messages of
                  // other ids are never inspected.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Trace: an id of 0022 makes the second test true, so the error is logged and the
           // method looks the bean up again before retrying.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method changeInventoryBatchName");
                   // The method name string is passed literally, so it must be kept in step with
                   // the method's real name when renaming.
                   EventLog.logException(t, this, "changeInventoryBatchName");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // Ends the call with an unchecked exception. The stale proxy remains in bean
                   // for the next call.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Runs the same action again. Because run reads bean now, it uses the proxy
                // assigned just above.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // The cast happens before the error check, so a mismatched type would fail with
            // ClassCastException even when a server error is present.
            returnData = (DInventoryBatch)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // Thrown after returnData was assigned, so the caller receives only the
                    // exception and never sees a partial value.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one changeInventoryBatchQuantity call. quantity is a DMeasuredValue, text the client
     * name, code the log type id and info the user info.
     */
    class ChangeInventoryBatchQuantityAction implements PrivilegedAction {
        
        long id;
        DMeasuredValue quantity;
        DTimestamp timestamp;
        String text;
        short code;
        DTrxInfo info;
        

        /**
         * Argument order here matches both the public method and the bean call, so no reordering
         * happens between caller and server.
         */
        ChangeInventoryBatchQuantityAction(long id,DMeasuredValue quantity,DTimestamp timestamp,String text,short code,DTrxInfo info) {
            this.id = id;
            this.quantity = quantity;
            this.timestamp = timestamp;
            this.text = text;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Produces a DInventoryBatchReturnData wrapped in EJBMethodResult. On a bean server error,
         * the wrapped value is null and the exception travels alongside it.
         */
        public Object run() {
            DInventoryBatchReturnData returnData = null;
            try {
                // quantity is forwarded as the same object reference the caller passed.
                returnData = bean.changeInventoryBatchQuantity(id, quantity, timestamp, text, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                // Wrapped with its own message and cause. The caller's first-attempt handler
                // treats it as a non-server error and retries, if callback.run lets it propagate.
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns the DInventoryBatchReturnData the bean produced. The checked failure it can throw is
     * an AlleviaServerException from the bean or from classification.
     */
    public DInventoryBatchReturnData changeInventoryBatchQuantity(long id,DMeasuredValue quantity,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo)
            throws AlleviaServerException {
        // The gate makes _logout effective for quantity changes just as for every other operation.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        ChangeInventoryBatchQuantityAction  method = new ChangeInventoryBatchQuantityAction(id, quantity, timestamp, clientName_, logTypeId_, userInfo);
        EJBMethodResult result=null;
        DInventoryBatchReturnData returnData = null;
        try {

            // The value returned by the callback must be an EJBMethodResult. Any other type fails
            // the cast inside this try and is then treated as a retryable error.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // When the formatted message is null, the && short-circuits and the error is not
                  // rethrown here, so a 0050 error with no message is retried.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Example: an AlleviaServerException with an id other than 0022 or 0050 makes all three
           // tests false, so it is rethrown with no log entry and no re-lookup.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method changeInventoryBatchQuantity");
                   EventLog.logException(t, this, "changeInventoryBatchQuantity");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // Reached only on the retry path, after the first error has been logged.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Repeats the quantity change with the same DMeasuredValue. A RemoteException here
                // is converted, and anything else leaves the method as thrown.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatchReturnData, the type ChangeInventoryBatchQuantityAction put
            // in the result.
            returnData = (DInventoryBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    throw dse;   
                }
            }
        // The caller receives null when the callback returned null, with no exception.
        return returnData;
    }
    /**
     * Stores one completeReceive call. otherId holds the locationId argument, and text, code and
     * info hold the client name, log type id and user info.
     */
    class CompleteReceiveAction implements PrivilegedAction {
        
        long id;
        long otherId;
        DMeasuredValue quantity;
        DTimestamp timestamp;
        String text;
        short code;
        DTrxInfo info;
        

        /**
         * The parameter names are generic, so the constructor order (id, otherId, quantity,
         * timestamp, text, code, info) is what keeps locationId in the second position.
         */
        CompleteReceiveAction(long id,long otherId,DMeasuredValue quantity,DTimestamp timestamp,String text,short code,DTrxInfo info) {
            this.id = id;
            this.otherId = otherId;
            this.quantity = quantity;
            this.timestamp = timestamp;
            this.text = text;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Wraps the completeReceive outcome. A bean server error is carried in the result with a
         * null value instead of being thrown.
         */
        public Object run() {
            DInventoryBatchReturnData returnData = null;
            try {
                // The second argument is locationId under the field name otherId.
                returnData = bean.completeReceive(id, otherId, quantity, timestamp, text, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Uses the shared sequence of gate, first call, classify, re-lookup, second call and unwrap,
     * and returns a DInventoryBatchReturnData.
     */
    public DInventoryBatchReturnData completeReceive(long id,long locationId,DMeasuredValue quantity,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo)
            throws AlleviaServerException {
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // locationId is passed in the otherId position, so both attempts receive the same
        // location.
        CompleteReceiveAction  method = new CompleteReceiveAction(id, locationId, quantity, timestamp, clientName_, logTypeId_, userInfo);
        EJBMethodResult result=null;
        DInventoryBatchReturnData returnData = null;
        try {

            // First attempt. Success skips the whole catch block, and the method goes straight to
            // unwrapping.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            // Null-safe on the id because the literal is the receiver of equals.
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Trace: an IllegalStateException from the callback is not an AlleviaServerException,
           // so the negated instanceof is true and the method retries after a re-lookup.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method completeReceive");
                   // Logged once per failing call. The second attempt is not logged here if it
                   // fails.
                   EventLog.logException(t, this, "completeReceive");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // A lookup failure surfaces as RuntimeException "Failed re-lookup." with the
                   // NamingException as its cause.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // If this attempt succeeds, its result replaces the null in result and the method
                // continues to unwrapping.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatchReturnData. A null value is allowed and is returned as is.
            returnData = (DInventoryBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // Surfaced after the retry logic, so a server error wrapped in the result is
                    // thrown even when this result came from the second attempt.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one completeShip call. quantity is the first quantity and quantity2 carries
     * actualQuantity, with text as the client name.
     */
    class CompleteShipAction implements PrivilegedAction {
        
        long id;
        long locationId;
        DMeasuredValue quantity;
        /**
         * Holds the actualQuantity argument of completeShip.
         */
        DMeasuredValue quantity2;
        DTimestamp timestamp;
        String text;
        short code;
        DTrxInfo info;
        

        /**
         * quantity2 receives actualQuantity, so swapping the two DMeasuredValue arguments at the
         * call site would pass unnoticed through this layer.
         */
        CompleteShipAction(long id,long locationId,DMeasuredValue quantity,DMeasuredValue quantity2,DTimestamp timestamp,String text,short code,DTrxInfo info) {
            this.id = id;
            this.locationId = locationId;
            this.quantity = quantity;
            this.quantity2 = quantity2;
            this.timestamp = timestamp;
            this.text = text;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Returns EJBMethodResult around the completeShip outcome and lets non-server exceptions
         * out as RuntimeException.
         */
        public Object run() {
            DInventoryBatchReturnData returnData = null;
            try {
                // Forwards locationId, quantity and quantity2 in the order of the interface
                // signature.
                returnData = bean.completeShip(id, locationId, quantity, quantity2, timestamp, text, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Same policy as the other operations, and returns DInventoryBatchReturnData. Both quantities
     * go through unchanged.
     */
    public DInventoryBatchReturnData completeShip(long id,long locationId,DMeasuredValue quantity,DMeasuredValue actualQuantity,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo)
            throws AlleviaServerException {
        // A closed proxy rejects the call before the action is built.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // actualQuantity is stored as quantity2 and sent in the fourth position.
        CompleteShipAction  method = new CompleteShipAction(id, locationId, quantity, actualQuantity, timestamp, clientName_, logTypeId_, userInfo);
        EJBMethodResult result=null;
        DInventoryBatchReturnData returnData = null;
        try {

            // Whatever this attempt throws, the catch below classifies it by type and message id.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // Example: id 0050 with a formatted message containing "Password check failed
                  // for user" is rethrown unlogged. The same id with any other text is retried
                  // once.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // A non-server Throwable always leads to a retry, because the negated instanceof
           // short-circuits the id tests.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method completeShip");
                   // Uses the central EventLog, so the failure appears there as well as in the
                   // stack trace the action printed.
                   EventLog.logException(t, this, "completeShip");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // The re-lookup uses the same context and name as the constructor, so a context
                   // that can no longer resolve the name ends the call here.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // The retry re-sends the completeShip request with identical quantities.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatchReturnData, which every completion operation here returns.
            returnData = (DInventoryBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // A server error carried back from either attempt is thrown here.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one completeTransfer call. The field layout matches CompleteShipAction: two
     * DMeasuredValue values, then timestamp, client name, log type id and user info.
     */
    class CompleteTransferAction implements PrivilegedAction {
        
        long id;
        long locationId;
        DMeasuredValue quantity;
        DMeasuredValue quantity2;
        DTimestamp timestamp;
        String text;
        short code;
        DTrxInfo info;
        

        /**
         * Keeps the caller's order so run can forward the fields to completeTransfer positionally.
         */
        CompleteTransferAction(long id,long locationId,DMeasuredValue quantity,DMeasuredValue quantity2,DTimestamp timestamp,String text,short code,DTrxInfo info) {
            this.id = id;
            this.locationId = locationId;
            this.quantity = quantity;
            this.quantity2 = quantity2;
            this.timestamp = timestamp;
            this.text = text;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Returns the completeTransfer outcome wrapped for the caller to unwrap after callback.run
         * returns.
         */
        public Object run() {
            DInventoryBatchReturnData returnData = null;
            try {
                // bean is read when the callback invokes this method. After a re-lookup it is the
                // new proxy.
                returnData = bean.completeTransfer(id, locationId, quantity, quantity2, timestamp, text, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns DInventoryBatchReturnData through the same retry and unwrap sequence. Both
     * quantities are forwarded without checks.
     */
    public DInventoryBatchReturnData completeTransfer(long id,long locationId,DMeasuredValue quantity,DMeasuredValue quantity2,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo)
            throws AlleviaServerException {
        // The gate's RuntimeException carries only the text "Not logged in" and no cause.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // One action serves both attempts, so quantity and quantity2 are sent twice if a retry
        // happens.
        CompleteTransferAction  method = new CompleteTransferAction(id, locationId, quantity, quantity2, timestamp, clientName_, logTypeId_, userInfo);
        EJBMethodResult result=null;
        DInventoryBatchReturnData returnData = null;
        try {

            // The first attempt's cast to EJBMethodResult sits inside this try, so a wrong return
            // type is handled like any other failure.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // A 0050 error whose message matches neither text is not rethrown here and
                  // continues to the retry test.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Example: id 0022 leads to a retry, while a null id or any other id leads to an
           // immediate rethrow.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method completeTransfer");
                   // Logging happens only on the retry path. Rethrown errors are not logged by
                   // this method.
                   EventLog.logException(t, this, "completeTransfer");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // Wrapped with a fixed message; the NamingException keeps the lookup detail.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // A failure here is final. RemoteException is converted, and other exceptions
                // leave the method directly.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatchReturnData from the completeTransfer action.
            returnData = (DInventoryBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // Thrown only when the result carries a server exception. Otherwise the cast
                    // value is returned.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one completeTransform call with three quantities. quantity2 holds addedQuantity and
     * quantity3 holds lostQuantity.
     */
    class CompleteTransformAction implements PrivilegedAction {
        
        long id;
        long locationId;
        DMeasuredValue quantity;
        DMeasuredValue quantity2;
        /**
         * Holds the lostQuantity argument of completeTransform.
         */
        DMeasuredValue quantity3;
        DTimestamp timestamp;
        String text;
        short code;
        DTrxInfo info;
        

        /**
         * The three DMeasuredValue values arrive as quantity, addedQuantity and lostQuantity and
         * keep that order on the way to the bean.
         */
        CompleteTransformAction(long id,long locationId,DMeasuredValue quantity,DMeasuredValue quantity2,DMeasuredValue quantity3,DTimestamp timestamp,String text,short code,DTrxInfo info) {
            this.id = id;
            this.locationId = locationId;
            this.quantity = quantity;
            this.quantity2 = quantity2;
            this.quantity3 = quantity3;
            this.timestamp = timestamp;
            this.text = text;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Wraps the completeTransform outcome. Server errors ride in the result, and other
         * exceptions become RuntimeException.
         */
        public Object run() {
            DInventoryBatchReturnData returnData = null;
            try {
                // Forwards the three quantities in positions three to five, as the interface
                // declares them.
                returnData = bean.completeTransform(id, locationId, quantity, quantity2, quantity3, timestamp, text, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns DInventoryBatchReturnData. addedQuantity and lostQuantity are passed through
     * untouched.
     */
    public DInventoryBatchReturnData completeTransform(long id,long locationId,DMeasuredValue quantity,DMeasuredValue addedQuantity,DMeasuredValue lostQuantity,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo)
            throws AlleviaServerException {
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // addedQuantity goes to quantity2 and lostQuantity to quantity3, so the action preserves
        // the caller's order.
        CompleteTransformAction  method = new CompleteTransformAction(id, locationId, quantity, addedQuantity, lostQuantity, timestamp, clientName_, logTypeId_, userInfo);
        EJBMethodResult result=null;
        DInventoryBatchReturnData returnData = null;
        try {

            // The first attempt is the only one guarded by the broad Throwable catch.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // The password texts are tested only on 0050 errors, and either text alone
                  // triggers the rethrow.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Trace: an ArithmeticException thrown by the callback makes the negation true, so it
           // is logged, the bean is looked up again and the transform is re-sent.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method completeTransform");
                   // Uses the literal name "completeTransform", which ties the log entry to this
                   // operation.
                   EventLog.logException(t, this, "completeTransform");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // The retry is abandoned when the name can no longer be resolved, and the
                   // original error is reported only through the log.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Second and final attempt with the same three quantities.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatchReturnData produced by CompleteTransformAction.
            returnData = (DInventoryBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // Thrown whether the result came from the first or the second attempt.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one createSublots call. batch is the parent DBatch and infos the DCreationSublotInfo
     * array, with text as the client name.
     */
    class CreateSublotsAction implements PrivilegedAction {
        
        DBatch batch;
        /**
         * The array reference is shared with the caller, not copied, so the caller's array is what
         * is sent on both attempts.
         */
        DCreationSublotInfo[] infos;
        DTimestamp timestamp;
        String text;
        short code;
        DTrxInfo info;
        

        /**
         * Takes the batch and sublot array first, then timestamp, client name, log type id and
         * user info, matching the bean signature.
         */
        CreateSublotsAction(DBatch batch,DCreationSublotInfo[] infos,DTimestamp timestamp,String text,short code,DTrxInfo info) {
            this.batch = batch;
            this.infos = infos;
            this.timestamp = timestamp;
            this.text = text;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Produces DBatchReturnData rather than an inventory type. It is wrapped with the usual
         * server-error capture.
         */
        public Object run() {
            DBatchReturnData returnData = null;
            try {
                // Forwards batch and infos as they are. A null array is passed to the bean
                // unchanged.
                returnData = bean.createSublots(batch, infos, timestamp, text, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns DBatchReturnData and follows the shared retry policy. The sublots array is forwarded
     * without inspection.
     */
    public DBatchReturnData createSublots(DBatch batch,DCreationSublotInfo[] sublots,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo_)
            throws AlleviaServerException {
        // A closed proxy rejects the request before the sublot array is touched.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // userInfo_ becomes the action's info field, and both attempts reuse it.
        CreateSublotsAction  method = new CreateSublotsAction(batch, sublots, timestamp, clientName_, logTypeId_, userInfo_);
        EJBMethodResult result=null;
        DBatchReturnData returnData = null;
        try {

            // A successful first attempt leads straight to the unwrap step below.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // Rethrown without logging when the formatted message contains either password
                  // text.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Example: a retry after id 0050 happens only when the password check above did not
           // match. With id 0022 the retry always happens.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method createSublots");
                   // The log entry records the Throwable from the first attempt only.
                   EventLog.logException(t, this, "createSublots");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // The old bean stays in place when the lookup fails, and the call ends with an
                   // unchecked exception.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // A retry re-sends the sublot creation request with the same array.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DBatchReturnData, matching the value CreateSublotsAction stored.
            returnData = (DBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // A server error from the bean is thrown here, after the cast has already
                    // succeeded on the null value.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one getInventoryBatchOperations call. It is the only action here that takes a DFilter
     * and a DReadInfo.
     */
    class GetInventoryBatchOperationsAction implements PrivilegedAction {
        
        /**
         * Passed to the bean unchanged. Its meaning is decided on the server side.
         */
        DFilter filter;
        /**
         * Named info like the DTrxInfo fields elsewhere, but its type here is DReadInfo.
         */
        DReadInfo info;
        

        /**
         * The two arguments are stored in the order of the bean call.
         */
        GetInventoryBatchOperationsAction(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
            
        }
        /**
         * Produces an array of DInventoryBatchOperation, wrapped the same way as the single-object
         * results.
         */
        public Object run() {
            // Stays null when the bean throws, so a server error result carries a null array.
            DInventoryBatchOperation[] returnData = null;
            try {
                // This read call runs inside callback.run under subject like the write operations.
                returnData = bean.getInventoryBatchOperations(filter,info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns the array from the result, or null. It uses the same retry policy as the write
     * operations.
     */
    public DInventoryBatchOperation[] getInventoryBatchOperations(DFilter filter,DReadInfo info)
            throws AlleviaServerException {
        // Reads are gated too, so after _logout they fail with the same RuntimeException.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Only two fields, so rebuilding the action would cost little. The method still reuses one
        // instance for both attempts.
        GetInventoryBatchOperationsAction  method = new GetInventoryBatchOperationsAction(filter,info);
        EJBMethodResult result=null;
        DInventoryBatchOperation[] returnData = null;
        try {

            // The first attempt's failures are all caught, since the catch takes Throwable.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            // The early rethrow applies to reads as well as writes, based only on the id and
            // message.
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // A matching message ends the read without a retry or any log entry.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Trace: a RuntimeException from the action, for example one wrapping a lookup-side
           // failure, is treated as a non-server error and retried.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method getInventoryBatchOperations");
                   // The read's method name is logged so it can be told apart from the write
                   // operations in EventLog.
                   EventLog.logException(t, this, "getInventoryBatchOperations");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // The read cannot be retried without a new proxy, so the call ends here.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Second read attempt against the freshly looked-up bean.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                // Converted to RuntimeException, so callers of this read see an unchecked
                // exception on a second remote failure.
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatchOperation[]. A null array stays null.
            returnData = (DInventoryBatchOperation[])result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // Thrown after the array cast, so a server error always wins over any data the
                    // result held.
                    throw dse;   
                }
            }
        // The array is returned as carried in the result. An empty array from the bean stays
        // empty, and null stays null.
        return returnData;
    }
    /**
     * Stores one getNextSublotSequenceValues call. count is an int, and there is no log type id
     * among its fields.
     */
    class GetNextSublotSequenceValuesAction implements PrivilegedAction {
        
        long id;
        /**
         * Passed to the bean as given. No range check happens on this side, so zero or a negative
         * count reaches the server unchanged.
         */
        int count;
        DTimestamp timestamp;
        String text;
        DTrxInfo info;
        

        /**
         * Takes five values. The public method's time argument is stored as timestamp and
         * clientName_ as text.
         */
        GetNextSublotSequenceValuesAction(long id,int count,DTimestamp timestamp,String text,DTrxInfo info) {
            this.id = id;
            this.count = count;
            this.timestamp = timestamp;
            this.text = text;
            this.info = info;
            
        }
        /**
         * Produces an int array. The primitive array is wrapped in EJBMethodResult like any other
         * object.
         */
        public Object run() {
            // Remains null when the bean throws a server error.
            int[] returnData = null;
            try {
                // Requests count values for the given id from the current proxy.
                returnData = bean.getNextSublotSequenceValues(id, count, timestamp, text, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns the int array from the result, or null. It uses the shared retry policy.
     */
    public int[] getNextSublotSequenceValues(long id,int count,DTimestamp time,final String clientName_,final DTrxInfo userInfo_)
            throws AlleviaServerException {
        // Blocks sequence requests after _logout.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // time is stored under the field name timestamp. The action keeps the argument order of
        // the public method.
        GetNextSublotSequenceValuesAction  method = new GetNextSublotSequenceValuesAction(id, count, time, clientName_, userInfo_);
        EJBMethodResult result=null;
        int[] returnData = null;
        try {

            // A retry repeats the same request, so a second call asks the server for count values
            // again.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            // Only an AlleviaServerException with id 0050 enters this block.
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // Example: id 0050 with the text "Password check failed for user" ends the call
                  // at once. Id 0050 with a null formatted message goes on to the retry.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Errors with id 0022, errors with id 0050, and non-server throwables reach the
           // re-lookup.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method getNextSublotSequenceValues");
                   // Logged with the method name "getNextSublotSequenceValues" and this proxy
                   // instance.
                   EventLog.logException(t, this, "getNextSublotSequenceValues");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // The NamingException becomes the cause of the unchecked exception.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Runs the action a second time with the same id, count and timestamp.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to int[]. A result holding another type would raise ClassCastException outside
            // every catch here.
            returnData = (int[])result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // Server errors from the sequence request are thrown after the cast.
                    throw dse;   
                }
            }
        // The int array is returned as received from the result, or null.
        return returnData;
    }
    /**
     * Stores one receive call. otherId holds locationId, text holds locationName_ and text2 holds
     * clientName_.
     */
    class ReceiveAction implements PrivilegedAction {
        
        long id;
        long otherId;
        DMeasuredValue quantity;
        String text;
        DTimestamp timestamp;
        String text2;
        short code;
        DTrxInfo info;
        

        /**
         * Order is id, location id, quantity, location name, timestamp, client name, log type id
         * and user info, the same order the bean call uses.
         */
        ReceiveAction(long id,long otherId,DMeasuredValue quantity,String text,DTimestamp timestamp,String text2,short code,DTrxInfo info) {
            this.id = id;
            this.otherId = otherId;
            this.quantity = quantity;
            this.text = text;
            this.timestamp = timestamp;
            this.text2 = text2;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Wraps the receive outcome as DInventoryBatchReturnData.
         */
        public Object run() {
            DInventoryBatchReturnData returnData = null;
            try {
                // text is the location name and text2 the client name, both forwarded in their
                // original positions.
                returnData = bean.receive(id, otherId, quantity, text, timestamp, text2, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns DInventoryBatchReturnData and retries once on the errors selected below.
     */
    public DInventoryBatchReturnData receive(long id,long locationId,DMeasuredValue quantity,final String locationName_,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo_)
            throws AlleviaServerException {
        // Rejects the receive after _logout without contacting the server.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // locationName_ arrives as the fourth argument and is stored as text.
        ReceiveAction  method = new ReceiveAction(id, locationId, quantity, locationName_, timestamp, clientName_, logTypeId_, userInfo_);
        EJBMethodResult result=null;
        DInventoryBatchReturnData returnData = null;
        try {

            // Failures of this first attempt are classified below, while success goes on to
            // unwrapping.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // Both texts are searched with case-sensitive contains on the formatted message.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Trace: id 0022 gives a retry, an IllegalArgumentException gives a retry, and any
           // other server id gives an immediate rethrow.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method receive");
                   // Logged only when a retry follows.
                   EventLog.logException(t, this, "receive");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // The receive is not retried when the lookup fails.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // A retry re-sends the receive with the same quantity and names.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatchReturnData from ReceiveAction.
            returnData = (DInventoryBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // A server error carried in the result is surfaced here regardless of its id.
                    throw dse;   
                }
            }
        // Null only when no value came back and no error was carried.
        return returnData;
    }
    /**
     * Stores one receiveMaterial call. text is locationName_, text2 is lotName_ and text3 is
     * clientName_.
     */
    class ReceiveMaterialAction implements PrivilegedAction {
        
        long id;
        long otherId;
        String text;
        DMeasuredValue quantity;
        String text2;
        DTimestamp timestamp;
        String text3;
        short code;
        DTrxInfo info;
        

        /**
         * quantity sits between the location name and the lot name, matching the interface order.
         */
        ReceiveMaterialAction(long id,long otherId,String text,DMeasuredValue quantity,String text2,DTimestamp timestamp,String text3,short code,DTrxInfo info) {
            this.id = id;
            this.otherId = otherId;
            this.text = text;
            this.quantity = quantity;
            this.text2 = text2;
            this.timestamp = timestamp;
            this.text3 = text3;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Wraps the receiveMaterial outcome with the usual server-error capture.
         */
        public Object run() {
            DInventoryBatchReturnData returnData = null;
            try {
                // Nine arguments are forwarded positionally, so the generic field names must not
                // be reordered.
                returnData = bean.receiveMaterial(id, otherId, text, quantity, text2, timestamp, text3, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns DInventoryBatchReturnData and uses the shared retry policy with the lot name passed
     * through.
     */
    public DInventoryBatchReturnData receiveMaterial(long id,long locationId,final String locationName_,DMeasuredValue quantity,final String lotName_,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo_)
            throws AlleviaServerException {
        // Gate shared by all operations, cleared by _logout.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // lotName_ is stored as text2 and clientName_ as text3.
        ReceiveMaterialAction  method = new ReceiveMaterialAction(id, locationId, locationName_, quantity, lotName_, timestamp, clientName_, logTypeId_, userInfo_);
        EJBMethodResult result=null;
        DInventoryBatchReturnData returnData = null;
        try {

            // The subject field and the action are passed to the callback, which decides how the
            // action runs.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            // The null-safe equals keeps a server error without an id out of this block.
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // A matching password text ends the call. Otherwise the 0050 error is retried
                  // like a 0022 error.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Example: an AlleviaServerException with a null id makes all three tests false and is
           // rethrown at once.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method receiveMaterial");
                   // Records the first failure before the bean is looked up again.
                   EventLog.logException(t, this, "receiveMaterial");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // Ends with RuntimeException; the retry never runs.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // The material receipt is sent a second time with the same lot and location names.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatchReturnData, the type ReceiveMaterialAction stored.
            returnData = (DInventoryBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // Server errors surface here after both attempts have been handled.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one removeInventoryBatchFromContainer call, with two short fields: code holds
     * locationType and code2 holds logTypeId_.
     */
    class RemoveInventoryBatchFromContainerAction implements PrivilegedAction {
        
        long id;
        /**
         * Holds the locationType argument, not the log type id.
         */
        short code;
        String text;
        String text2;
        DTimestamp timestamp;
        String text3;
        /**
         * Holds the log type id for this action, since code is already taken by locationType.
         */
        short code2;
        DTrxInfo info;
        

        /**
         * text is locationName_, text2 is locationUnit_ and text3 is clientName_, kept in the
         * interface order.
         */
        RemoveInventoryBatchFromContainerAction(long id,short code,String text,String text2,DTimestamp timestamp,String text3,short code2,DTrxInfo info) {
            this.id = id;
            this.code = code;
            this.text = text;
            this.text2 = text2;
            this.timestamp = timestamp;
            this.text3 = text3;
            this.code2 = code2;
            this.info = info;
            
        }
        /**
         * Wraps the removal outcome as DInventoryBatchReturnData.
         */
        public Object run() {
            DInventoryBatchReturnData returnData = null;
            try {
                // Forwards both short values in their positions: locationType second and the log
                // type id seventh.
                returnData = bean.removeInventoryBatchFromContainer(id, code, text, text2, timestamp, text3, code2, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns DInventoryBatchReturnData and uses the shared one-retry policy.
     */
    public DInventoryBatchReturnData removeInventoryBatchFromContainer(long id,short locationType,final String locationName_,final String locationUnit_,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo_)
            throws AlleviaServerException {
        // Refuses the removal after _logout.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // locationType becomes code and logTypeId_ becomes code2, so the two shorts are not
        // interchangeable inside the action.
        RemoveInventoryBatchFromContainerAction  method = new RemoveInventoryBatchFromContainerAction(id, locationType, locationName_, locationUnit_, timestamp, clientName_, logTypeId_, userInfo_);
        EJBMethodResult result=null;
        DInventoryBatchReturnData returnData = null;
        try {

            // A first-attempt failure is caught whatever its type.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // Example: a formatted message containing "checkPassword failed for user" ends
                  // the call at once. Without either text, a 0050 error is retried.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Ids 0022 and 0050 and non-server errors are retried. Every other server id is thrown
           // back.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method removeInventoryBatchFromContainer");
                   // Logged under "removeInventoryBatchFromContainer".
                   EventLog.logException(t, this, "removeInventoryBatchFromContainer");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // The failed re-lookup leaves bean unchanged and ends the call.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Second removal attempt with the same location type, names and unit.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatchReturnData from the removal action.
            returnData = (DInventoryBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // A server error carried in the result is rethrown here.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one saveBatch call: the DBatch to save, then timestamp, client name, log type id and
     * user info.
     */
    class SaveBatchAction implements PrivilegedAction {
        
        DBatch batch;
        DTimestamp timestamp;
        String text;
        short code;
        DTrxInfo info;
        

        /**
         * batch is stored by reference, so both attempts send the same object.
         */
        SaveBatchAction(DBatch batch,DTimestamp timestamp,String text,short code,DTrxInfo info) {
            this.batch = batch;
            this.timestamp = timestamp;
            this.text = text;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Produces a DBatch in the result, or null when the bean threw a server error.
         */
        public Object run() {
            DBatch returnData = null;
            try {
                // Forwards the DBatch to the current proxy.
                returnData = bean.saveBatch(batch, timestamp, text, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns the DBatch from the result. It shares the retry policy, so a save may be sent twice
     * after a retryable failure.
     */
    public DBatch saveBatch(DBatch batch,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo_)
            throws AlleviaServerException {
        // A closed proxy rejects the save at once.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // userInfo_ is stored as info and clientName_ as text.
        SaveBatchAction  method = new SaveBatchAction(batch, timestamp, clientName_, logTypeId_, userInfo_);
        EJBMethodResult result=null;
        DBatch returnData = null;
        try {

            // The first save attempt sits inside the broad catch.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // Only id 0050 with one of the two password texts is rethrown here.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Trace: id 0050 without a password text goes to retry, and so does id 0022. A null id
           // goes to the else branch and is rethrown.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method saveBatch");
                   // Logs the failure under "saveBatch" before the retry.
                   EventLog.logException(t, this, "saveBatch");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // The save is abandoned with a RuntimeException when the re-lookup fails.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Second save with the same DBatch object.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DBatch.
            returnData = (DBatch)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // Any server error from the save is thrown here.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one saveInventoryBatch call. Its shape matches SaveBatchAction but it holds a
     * DInventoryBatch.
     */
    class SaveInventoryBatchAction implements PrivilegedAction {
        
        DInventoryBatch batch;
        DTimestamp timestamp;
        String text;
        short code;
        DTrxInfo info;
        

        /**
         * inventoryBatch is stored in the field named batch.
         */
        SaveInventoryBatchAction(DInventoryBatch batch,DTimestamp timestamp,String text,short code,DTrxInfo info) {
            this.batch = batch;
            this.timestamp = timestamp;
            this.text = text;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Produces a DInventoryBatch wrapped in EJBMethodResult.
         */
        public Object run() {
            DInventoryBatch returnData = null;
            try {
                // Sends the inventory batch to whichever proxy bean holds when this runs.
                returnData = bean.saveInventoryBatch(batch, timestamp, text, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns the DInventoryBatch from the result, or null. It retries once on the selected
     * errors.
     */
    public DInventoryBatch saveInventoryBatch(DInventoryBatch inventoryBatch,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo_)
            throws AlleviaServerException {
        // Same gate and same unchecked failure as the other operations.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // The action wraps inventoryBatch together with the timestamp, client name, log type id
        // and user info.
        SaveInventoryBatchAction  method = new SaveInventoryBatchAction(inventoryBatch, timestamp, clientName_, logTypeId_, userInfo_);
        EJBMethodResult result=null;
        DInventoryBatch returnData = null;
        try {

            // On success the catch block is skipped entirely.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // Example: a 0050 error with a null formatted message skips the text test and is
                  // retried.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // An AlleviaServerException with id 0022 always takes the retry path.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method saveInventoryBatch");
                   // Logged with this instance and the method name before the re-lookup.
                   EventLog.logException(t, this, "saveInventoryBatch");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // No retry without a proxy; the failure is reported as RuntimeException.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Second save with the same inventory batch object.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatch as stored by SaveInventoryBatchAction.
            returnData = (DInventoryBatch)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // A server error carried in the result wins over the null value and is thrown.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one ship call. id holds ticketId, text holds locationType, text2 holds locationName_,
     * quantity holds actualAmount and quantity2 holds amount.
     */
    class ShipAction implements PrivilegedAction {
        
        long id;
        String text;
        String text2;
        DMeasuredValue quantity;
        DMeasuredValue quantity2;
        DTimestamp timestamp;
        String text3;
        short code;
        DTrxInfo info;
        

        /**
         * Order is ticket id, location type, location name, actual amount, amount, timestamp,
         * client name, log type id and user info.
         */
        ShipAction(long id,String text,String text2,DMeasuredValue quantity,DMeasuredValue quantity2,DTimestamp timestamp,String text3,short code,DTrxInfo info) {
            this.id = id;
            this.text = text;
            this.text2 = text2;
            this.quantity = quantity;
            this.quantity2 = quantity2;
            this.timestamp = timestamp;
            this.text3 = text3;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Wraps the ship outcome as DInventoryBatchReturnData.
         */
        public Object run() {
            DInventoryBatchReturnData returnData = null;
            try {
                // actualAmount is sent before amount, in the interface's order.
                returnData = bean.ship(id, text, text2, quantity, quantity2, timestamp, text3, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * locationType is a String here, unlike the short locationType of
     * removeInventoryBatchFromContainer. Returns DInventoryBatchReturnData.
     */
    public DInventoryBatchReturnData ship(long ticketId,String locationType,final String locationName_,DMeasuredValue actualAmount,DMeasuredValue amount,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo_)
            throws AlleviaServerException {
        // Shipping is rejected after _logout.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // ticketId is stored as id, and the two amounts keep the order actual amount then amount.
        ShipAction  method = new ShipAction(ticketId, locationType, locationName_, actualAmount, amount, timestamp, clientName_, logTypeId_, userInfo_);
        EJBMethodResult result=null;
        DInventoryBatchReturnData returnData = null;
        try {

            // Both attempts pass the same subject field.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // Either password text in a 0050 error ends the ship call unlogged.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Trace: a RuntimeException raised by ShipAction.run for a non-server failure is not an
           // AlleviaServerException, so it leads to a retry if callback.run propagates it.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method ship");
                   // Logged under "ship" before the re-lookup.
                   EventLog.logException(t, this, "ship");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // The failed re-lookup ends the ship call with a RuntimeException.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Re-sends the shipment with the same ticket id and amounts.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatchReturnData from ShipAction.
            returnData = (DInventoryBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // Server errors from either attempt are thrown here.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one startReceive call. otherId holds locationId and text the client name.
     */
    class StartReceiveAction implements PrivilegedAction {
        
        long id;
        long otherId;
        DMeasuredValue quantity;
        DTimestamp timestamp;
        String text;
        short code;
        DTrxInfo info;
        

        /**
         * Same layout as CompleteReceiveAction, but run calls startReceive.
         */
        StartReceiveAction(long id,long otherId,DMeasuredValue quantity,DTimestamp timestamp,String text,short code,DTrxInfo info) {
            this.id = id;
            this.otherId = otherId;
            this.quantity = quantity;
            this.timestamp = timestamp;
            this.text = text;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Wraps the startReceive outcome.
         */
        public Object run() {
            DInventoryBatchReturnData returnData = null;
            try {
                // Starts the receive on the current proxy with the stored location id and
                // quantity.
                returnData = bean.startReceive(id, otherId, quantity, timestamp, text, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns DInventoryBatchReturnData and uses the shared retry policy.
     */
    public DInventoryBatchReturnData startReceive(long id,long locationId,DMeasuredValue quantity, final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo_)
            throws AlleviaServerException {
        // Gate for the start of a receive.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // locationId goes into otherId and is forwarded second.
        StartReceiveAction  method = new StartReceiveAction(id, locationId, quantity, timestamp, clientName_, logTypeId_, userInfo_);
        EJBMethodResult result=null;
        DInventoryBatchReturnData returnData = null;
        try {

            // The first attempt catches everything; the second catches only RemoteException.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // A match on either password text skips both logging and retry.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Example: id 0022 leads to a log entry, a new lookup and one more startReceive. Any id
           // not listed leads to an immediate rethrow.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method startReceive");
                   // Logged under "startReceive".
                   EventLog.logException(t, this, "startReceive");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // The start is abandoned when the bean cannot be looked up again.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Second startReceive with the same arguments.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatchReturnData.
            returnData = (DInventoryBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // A carried server error is thrown after the cast.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one startReceiveMaterial call. text is locationName_ and text2 is clientName_, with
     * no lot name, unlike ReceiveMaterialAction.
     */
    class StartReceiveMaterialAction implements PrivilegedAction {
        
        long id;
        long otherId;
        String text;
        DMeasuredValue quantity;
        DTimestamp timestamp;
        String text2;
        short code;
        DTrxInfo info;
        

        /**
         * The location name sits before the quantity, matching the interface signature.
         */
        StartReceiveMaterialAction(long id,long otherId,String text,DMeasuredValue quantity,DTimestamp timestamp,String text2,short code,DTrxInfo info) {
            this.id = id;
            this.otherId = otherId;
            this.text = text;
            this.quantity = quantity;
            this.timestamp = timestamp;
            this.text2 = text2;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Wraps the startReceiveMaterial outcome.
         */
        public Object run() {
            DInventoryBatchReturnData returnData = null;
            try {
                // Forwards eight arguments positionally to the current proxy.
                returnData = bean.startReceiveMaterial(id, otherId, text, quantity, timestamp, text2, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns DInventoryBatchReturnData and retries once on the selected errors.
     */
    public DInventoryBatchReturnData startReceiveMaterial(long id,long locationId,final String locationName_,DMeasuredValue quantity,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo_)
            throws AlleviaServerException {
        // Gate shared with every operation.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // locationName_ becomes text and clientName_ becomes text2.
        StartReceiveMaterialAction  method = new StartReceiveMaterialAction(id, locationId, locationName_, quantity, timestamp, clientName_, logTypeId_, userInfo_);
        EJBMethodResult result=null;
        DInventoryBatchReturnData returnData = null;
        try {

            // First attempt. A wrong return type from the callback also lands in the catch below.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // Example: id 0050 whose message contains "Password check failed for user" is
                  // thrown at once. The lower-case form does not match.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Non-server errors and ids 0022 and 0050 continue to the retry; others are rethrown.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method startReceiveMaterial");
                   // Logged under "startReceiveMaterial".
                   EventLog.logException(t, this, "startReceiveMaterial");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // Ends the call when the re-lookup fails, keeping the NamingException as cause.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Second attempt with the same location name and quantity.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatchReturnData from StartReceiveMaterialAction.
            returnData = (DInventoryBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // Server errors surface here.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one startShip call. id holds ticketId, text holds locationType, text2 holds
     * locationName_ and quantity holds amount.
     */
    class StartShipAction implements PrivilegedAction {
        
        long id;
        String text;
        String text2;
        DMeasuredValue quantity;
        DTimestamp timestamp;
        String text3;
        short code;
        DTrxInfo info;
        

        /**
         * Same layout as ShipAction minus the second quantity.
         */
        StartShipAction(long id,String text,String text2,DMeasuredValue quantity,DTimestamp timestamp,String text3,short code,DTrxInfo info) {
            this.id = id;
            this.text = text;
            this.text2 = text2;
            this.quantity = quantity;
            this.timestamp = timestamp;
            this.text3 = text3;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Wraps the startShip outcome.
         */
        public Object run() {
            DInventoryBatchReturnData returnData = null;
            try {
                // A single amount is sent, in the fourth position.
                returnData = bean.startShip(id, text, text2, quantity, timestamp, text3, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns DInventoryBatchReturnData and uses the shared retry policy.
     */
    public DInventoryBatchReturnData startShip(long ticketId,String locationType,final String locationName_,DMeasuredValue amount,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo_)
            throws AlleviaServerException {
        // Rejects the start of a shipment after _logout.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // amount is stored as quantity, and clientName_ is stored as text3.
        StartShipAction  method = new StartShipAction(ticketId, locationType, locationName_, amount, timestamp, clientName_, logTypeId_, userInfo_);
        EJBMethodResult result=null;
        DInventoryBatchReturnData returnData = null;
        try {

            // A successful first call goes straight to unwrapping.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // A null formatted message leaves a 0050 error on the retry path.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Trace: id 0050 with unrelated text gives a retry, while id 0022 gives a retry as
           // well.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method startShip");
                   // Logged under "startShip".
                   EventLog.logException(t, this, "startShip");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // The start is abandoned with a RuntimeException if no proxy can be obtained.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Second startShip with the same amount.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatchReturnData.
            returnData = (DInventoryBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // A server error carried in the result is thrown here.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one startTransfer call. otherId is srcId and extraId is destId, while text is
     * clientName_, text2 is srcName_ and text3 is destName_.
     */
    class StartTransferAction implements PrivilegedAction {
        
        long id;
        long otherId;
        DMeasuredValue quantity;
        String text;
        String text2;
        /**
         * Holds the destId argument.
         */
        long extraId;
        DTimestamp timestamp;
        String text3;
        short code;
        DTrxInfo info;
        

        /**
         * The client name sits fourth, before the source name, because that is where the interface
         * places it.
         */
        StartTransferAction(long id,long otherId,DMeasuredValue quantity,String text,String text2,long extraId,DTimestamp timestamp,String text3,short code,DTrxInfo info) {
            this.id = id;
            this.otherId = otherId;
            this.quantity = quantity;
            this.text = text;
            this.text2 = text2;
            this.extraId = extraId;
            this.timestamp = timestamp;
            this.text3 = text3;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Wraps the startTransfer outcome.
         */
        public Object run() {
            DInventoryBatchReturnData returnData = null;
            try {
                // Ten arguments are forwarded positionally, so field order is what keeps source
                // and destination apart.
                returnData = bean.startTransfer(id, otherId, quantity, text, text2, extraId, timestamp, text3, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns DInventoryBatchReturnData and retries once on the selected errors.
     */
    public DInventoryBatchReturnData startTransfer(long id,long srcId,DMeasuredValue quantity,final String clientName_,final String srcName_,long destId,final DTimestamp timestamp,final String destName_,short logTypeId_,final DTrxInfo userInfo_)
            throws AlleviaServerException {
        // Gate before any transfer work.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // srcId and destId go to otherId and extraId, and the three strings go to text, text2 and
        // text3 in order.
        StartTransferAction  method = new StartTransferAction(id, srcId, quantity, clientName_, srcName_, destId, timestamp, destName_, logTypeId_, userInfo_);
        EJBMethodResult result=null;
        DInventoryBatchReturnData returnData = null;
        try {

            // First transfer start attempt inside the broad catch.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // Either password text ends the call without a retry.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Example: a server error with id 0050 and no matching text takes the retry path; a
           // null id takes the else branch.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method startTransfer");
                   // Logged under "startTransfer".
                   EventLog.logException(t, this, "startTransfer");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // A failed re-lookup ends the transfer start.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Second attempt with the same source and destination.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatchReturnData from StartTransferAction.
            returnData = (DInventoryBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // Server errors from either attempt are thrown here.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one startTransform call. quantity is finalQuantity and quantity2 is gainedQuantity,
     * while extraId is reasonId and extraId2 is lostQuantityAcctId.
     */
    class StartTransformAction implements PrivilegedAction {
        
        long id;
        long otherId;
        DMeasuredValue quantity;
        DMeasuredValue quantity2;
        String text;
        String text2;
        /**
         * Holds the reasonId argument.
         */
        long extraId;
        /**
         * Holds the lostQuantityAcctId argument.
         */
        long extraId2;
        DTimestamp timestamp;
        String text3;
        short code;
        DTrxInfo info;
        

        /**
         * text is clientName_, text2 is locationName_ and text3 is lossReasonName_, all kept in
         * interface order.
         */
        StartTransformAction(long id,long otherId,DMeasuredValue quantity,DMeasuredValue quantity2,String text,String text2,long extraId,long extraId2,DTimestamp timestamp,String text3,short code,DTrxInfo info) {
            this.id = id;
            this.otherId = otherId;
            this.quantity = quantity;
            this.quantity2 = quantity2;
            this.text = text;
            this.text2 = text2;
            this.extraId = extraId;
            this.extraId2 = extraId2;
            this.timestamp = timestamp;
            this.text3 = text3;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Wraps the startTransform outcome.
         */
        public Object run() {
            DInventoryBatchReturnData returnData = null;
            try {
                // Twelve arguments are forwarded positionally, so the two long ids and two
                // quantities must stay in this order.
                returnData = bean.startTransform(id, otherId, quantity, quantity2, text, text2, extraId, extraId2, timestamp, text3, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns DInventoryBatchReturnData and uses the shared retry policy.
     */
    public DInventoryBatchReturnData startTransform(long id,long locationId,DMeasuredValue finalQuantity,DMeasuredValue gainedQuantity,final String clientName_,final String locationName_,long reasonId,long lostQuantityAcctId,final DTimestamp timestamp,final String lossReasonName_,short logTypeId_,final DTrxInfo userInfo_)
            throws AlleviaServerException {
        // Gate before any transform work.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // locationId goes to otherId and the two long ids go to extraId and extraId2.
        StartTransformAction  method = new StartTransformAction(id, locationId, finalQuantity, gainedQuantity, clientName_, locationName_, reasonId, lostQuantityAcctId, timestamp, lossReasonName_, logTypeId_, userInfo_);
        EJBMethodResult result=null;
        DInventoryBatchReturnData returnData = null;
        try {

            // The first attempt's failures are classified below.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // A 0050 error with either password text is rethrown without logging.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Trace: id 0022 leads to a retry. An unknown id is rethrown.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method startTransform");
                   // Logged under "startTransform".
                   EventLog.logException(t, this, "startTransform");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // A failed re-lookup abandons the transform start.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Second attempt with identical quantities and ids.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatchReturnData.
            returnData = (DInventoryBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // A carried server error is thrown here.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one transfer call. otherId is srcId and extraId is destId, quantity is actualQuantity
     * and quantity2 is the caller's quantity, with text4 as reason_.
     */
    class TransferAction implements PrivilegedAction {
        
        long id;
        long otherId;
        DMeasuredValue quantity;
        DMeasuredValue quantity2;
        String text;
        String text2;
        String text3;
        long extraId;
        DTimestamp timestamp;
        String text4;
        short code;
        DTrxInfo info;
        

        /**
         * text, text2 and text3 hold clientName_, srcName_ and destName_, and extraId sits after
         * them as in the interface.
         */
        TransferAction(long id,long otherId,DMeasuredValue quantity,DMeasuredValue quantity2,String text,String text2,String text3,long extraId,DTimestamp timestamp,String text4,short code,DTrxInfo info) {
            this.id = id;
            this.otherId = otherId;
            this.quantity = quantity;
            this.quantity2 = quantity2;
            this.text = text;
            this.text2 = text2;
            this.text3 = text3;
            this.extraId = extraId;
            this.timestamp = timestamp;
            this.text4 = text4;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Wraps the transfer outcome.
         */
        public Object run() {
            DInventoryBatchReturnData returnData = null;
            try {
                // Twelve arguments are forwarded in the caller's order.
                returnData = bean.transfer(id, otherId, quantity, quantity2, text, text2, text3, extraId, timestamp, text4, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns DInventoryBatchReturnData and retries once on the selected errors.
     */
    public DInventoryBatchReturnData transfer(long id,long srcId,DMeasuredValue actualQuantity,DMeasuredValue quantity,final String clientName_,final String srcName_,final String destName_,long destId,final DTimestamp timestamp,final String reason_,short logTypeId_,final DTrxInfo userInfo_)
            throws AlleviaServerException {
        // Gate before any transfer.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // The parameter named quantity ends up in quantity2, because actualQuantity comes first.
        TransferAction  method = new TransferAction(id, srcId, actualQuantity, quantity, clientName_, srcName_, destName_, destId, timestamp, reason_, logTypeId_, userInfo_);
        EJBMethodResult result=null;
        DInventoryBatchReturnData returnData = null;
        try {

            // First transfer attempt.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // Example: "checkPassword failed for user" in a 0050 message ends the call
                  // unlogged.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Non-server throwables and ids 0022 and 0050 are retried; other ids are rethrown.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method transfer");
                   // Logged under "transfer".
                   EventLog.logException(t, this, "transfer");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // The transfer is abandoned if the bean cannot be looked up again.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Re-sends the transfer with the same quantities and ids.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatchReturnData from TransferAction.
            returnData = (DInventoryBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // Server errors surface here after unwrapping.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one transferSublots call. text is versionVar_, id is locationId and text2 is the
     * client name.
     */
    class TransferSublotsAction implements PrivilegedAction {
        
        DBatch batch;
        /**
         * The array reference is shared with the caller; both attempts send the same array.
         */
        DTransferSublotInfo[] infos;
        /**
         * Holds versionVar_, passed third to the bean.
         */
        String text;
        DMeasuredValue quantity;
        /**
         * Holds locationId, which appears after quantity in the interface.
         */
        long id;
        DTimestamp timestamp;
        String text2;
        short code;
        DTrxInfo info;
        

        /**
         * Order is batch, sublot infos, version text, quantity, location id, timestamp, client
         * name, log type id and user info.
         */
        TransferSublotsAction(DBatch batch,DTransferSublotInfo[] infos,String text,DMeasuredValue quantity,long id,DTimestamp timestamp,String text2,short code,DTrxInfo info) {
            this.batch = batch;
            this.infos = infos;
            this.text = text;
            this.quantity = quantity;
            this.id = id;
            this.timestamp = timestamp;
            this.text2 = text2;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Produces DBatchReturnData, the same result type as createSublots.
         */
        public Object run() {
            DBatchReturnData returnData = null;
            try {
                // Forwards the batch and sublot array to the current proxy.
                returnData = bean.transferSublots(batch, infos, text, quantity, id, timestamp, text2, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns DBatchReturnData and uses the shared retry policy.
     */
    public DBatchReturnData transferSublots(DBatch batch,DTransferSublotInfo[] sublotInfos,final String versionVar_,DMeasuredValue quantity,long locationId,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo_)
            throws AlleviaServerException {
        // Gate before any sublot transfer.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // sublotInfos becomes infos and locationId becomes id.
        TransferSublotsAction  method = new TransferSublotsAction(batch, sublotInfos, versionVar_, quantity, locationId, timestamp, clientName_, logTypeId_, userInfo_);
        EJBMethodResult result=null;
        DBatchReturnData returnData = null;
        try {

            // First attempt inside the broad catch.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // A matching password text ends the call at once.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Trace: id 0022 from the callback is logged, the bean is looked up again and the
           // sublot transfer is re-sent.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method transferSublots");
                   // Logged under "transferSublots".
                   EventLog.logException(t, this, "transferSublots");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // The sublot transfer stops if the re-lookup fails.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Second attempt with the same array and version text.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DBatchReturnData.
            returnData = (DBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // A carried server error is thrown here.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one transferSublotsVersion2 call. It extends the transferSublots layout with a short
     * location type in code, so the log type id moves to code2.
     */
    class TransferSublotsVersion2Action implements PrivilegedAction {
        
        DBatch batch;
        DTransferSublotInfo[] infos;
        String text;
        DMeasuredValue quantity;
        long id;
        /**
         * Holds locationType.
         */
        short code;
        DTimestamp timestamp;
        String text2;
        /**
         * Holds logTypeId_.
         */
        short code2;
        DTrxInfo info;
        

        /**
         * quantity holds diff, and the short location type follows the location id as in the
         * interface.
         */
        TransferSublotsVersion2Action(DBatch batch,DTransferSublotInfo[] infos,String text,DMeasuredValue quantity,long id,short code,DTimestamp timestamp,String text2,short code2,DTrxInfo info) {
            this.batch = batch;
            this.infos = infos;
            this.text = text;
            this.quantity = quantity;
            this.id = id;
            this.code = code;
            this.timestamp = timestamp;
            this.text2 = text2;
            this.code2 = code2;
            this.info = info;
            
        }
        /**
         * Produces DBatchReturnData like transferSublots.
         */
        public Object run() {
            DBatchReturnData returnData = null;
            try {
                // Ten arguments are forwarded positionally, with both shorts in their own
                // positions.
                returnData = bean.transferSublotsVersion2(batch, infos, text, quantity, id, code, timestamp, text2, code2, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns DBatchReturnData and retries once on the selected errors.
     */
    public DBatchReturnData transferSublotsVersion2(DBatch batch,DTransferSublotInfo[] sublotInfos,final String versionVar_,DMeasuredValue diff,long locationId,short locationType,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo_)
            throws AlleviaServerException {
        // Gate before the versioned sublot transfer.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // diff is stored as quantity and locationType as code.
        TransferSublotsVersion2Action  method = new TransferSublotsVersion2Action(batch, sublotInfos, versionVar_, diff, locationId, locationType, timestamp, clientName_, logTypeId_, userInfo_);
        EJBMethodResult result=null;
        DBatchReturnData returnData = null;
        try {

            // First attempt inside the broad catch.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // Example: id 0050 with a null formatted message is not rethrown here and goes
                  // on to the retry.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Only non-server errors and ids 0022 and 0050 continue past this test.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method transferSublotsVersion2");
                   // Logged under "transferSublotsVersion2".
                   EventLog.logException(t, this, "transferSublotsVersion2");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // Ends the call on a failed re-lookup.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Second attempt with the same diff and location type.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DBatchReturnData.
            returnData = (DBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // Server errors surface here.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one transform call, the largest action here with fourteen fields: three quantities,
     * three text values, two long ids, then timestamp, loss reason name, log type id and user
     * info.
     */
    class TransformAction implements PrivilegedAction {
        
        long id;
        long otherId;
        DMeasuredValue quantity;
        DMeasuredValue quantity2;
        DMeasuredValue quantity3;
        String text;
        String text2;
        String text3;
        /**
         * Holds lostQuantityAcctId.
         */
        long extraId;
        /**
         * Holds transactionId.
         */
        long extraId2;
        DTimestamp timestamp;
        String text4;
        short code;
        DTrxInfo info;
        

        /**
         * otherId is holdLocationId, the three quantities are original, new and final, and text
         * through text3 hold the client, location and reason names.
         */
        TransformAction(long id,long otherId,DMeasuredValue quantity,DMeasuredValue quantity2,DMeasuredValue quantity3,String text,String text2,String text3,long extraId,long extraId2,DTimestamp timestamp,String text4,short code,DTrxInfo info) {
            this.id = id;
            this.otherId = otherId;
            this.quantity = quantity;
            this.quantity2 = quantity2;
            this.quantity3 = quantity3;
            this.text = text;
            this.text2 = text2;
            this.text3 = text3;
            this.extraId = extraId;
            this.extraId2 = extraId2;
            this.timestamp = timestamp;
            this.text4 = text4;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Wraps the transform outcome.
         */
        public Object run() {
            DInventoryBatchReturnData returnData = null;
            try {
                // Fourteen arguments are forwarded in interface order.
                returnData = bean.transform(id, otherId, quantity, quantity2, quantity3, text, text2, text3, extraId, extraId2, timestamp, text4, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns DInventoryBatchReturnData and uses the shared retry policy.
     */
    public DInventoryBatchReturnData transform(long id,long holdLocationId,DMeasuredValue originalQuantity,DMeasuredValue newQuantity,DMeasuredValue finalQuantity,final String clientName_,final String locationName_,final String reasonName_,long lostQuantityAcctId,long transactionId,final DTimestamp timestamp,final String lossReasonName_,short logTypeId_,final DTrxInfo userInfo_)
            throws AlleviaServerException {
        // Gate before the transform.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // The two long ids are stored as extraId and extraId2, and lossReasonName_ as text4.
        TransformAction  method = new TransformAction(id, holdLocationId, originalQuantity, newQuantity, finalQuantity, clientName_, locationName_, reasonName_, lostQuantityAcctId, transactionId, timestamp, lossReasonName_, logTypeId_, userInfo_);
        EJBMethodResult result=null;
        DInventoryBatchReturnData returnData = null;
        try {

            // First attempt inside the broad catch.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // Either password text in a 0050 message ends the call at once.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Trace: a non-server error is retried, id 0022 is retried, and any other id is
           // rethrown.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method transform");
                   // Logged under "transform".
                   EventLog.logException(t, this, "transform");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // The transform is abandoned if the re-lookup fails.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Second transform with the same arguments.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatchReturnData.
            returnData = (DInventoryBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // A carried server error is thrown here.
                    throw dse;   
                }
            }
        return returnData;
    }
    /**
     * Stores one withdraw call with the same layout as ShipAction: ticket id, location type,
     * location name, actual amount, amount, timestamp, client name, log type id and user info.
     */
    class WithdrawAction implements PrivilegedAction {
        
        long id;
        String text;
        String text2;
        DMeasuredValue quantity;
        DMeasuredValue quantity2;
        DTimestamp timestamp;
        String text3;
        short code;
        DTrxInfo info;
        

        /**
         * actualAmount goes to quantity and amount to quantity2.
         */
        WithdrawAction(long id,String text,String text2,DMeasuredValue quantity,DMeasuredValue quantity2,DTimestamp timestamp,String text3,short code,DTrxInfo info) {
            this.id = id;
            this.text = text;
            this.text2 = text2;
            this.quantity = quantity;
            this.quantity2 = quantity2;
            this.timestamp = timestamp;
            this.text3 = text3;
            this.code = code;
            this.info = info;
            
        }
        /**
         * Wraps the withdraw outcome.
         */
        public Object run() {
            DInventoryBatchReturnData returnData = null;
            try {
                // Forwards nine arguments positionally to the current proxy.
                returnData = bean.withdraw(id, text, text2, quantity, quantity2, timestamp, text3, code, info);
               
            }
            catch(AlleviaServerException dse) {
               dse.printStackTrace();
               return new EJBMethodResult(returnData, dse);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(),e);
            }
    
            return new EJBMethodResult(returnData);
        }   
    }
    /**
     * Returns DInventoryBatchReturnData and retries once on the selected errors.
     */
    public DInventoryBatchReturnData withdraw(long ticketId,String locationType,final String locationName_,DMeasuredValue actualAmount,DMeasuredValue amount,final DTimestamp timestamp,final String clientName_,short logTypeId_,final DTrxInfo userInfo_)
            throws AlleviaServerException {
        // Gate before the withdrawal.
        if(!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // ticketId is stored as id and clientName_ as text3.
        WithdrawAction  method = new WithdrawAction(ticketId, locationType, locationName_, actualAmount, amount, timestamp, clientName_, logTypeId_, userInfo_);
        EJBMethodResult result=null;
        DInventoryBatchReturnData returnData = null;
        try {

            // First attempt inside the broad catch.
            result = (EJBMethodResult) callback.run(subject,method);
        
    
   
        }
        catch(Throwable t){
            if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())){
                // Authentication error, go ahead and re throw
                  String msg = ((AlleviaServerException)t).getFormattedMessage();
                  // Example: "Password check failed for user" in a 0050 message stops the
                  // withdrawal at once.
                  if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))){
                      throw (AlleviaServerException)t;
                  }
             }
           // Ids 0022 and 0050 and non-server errors are retried; any other id is rethrown.
           if(!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())){
                   // Error 0022, error 0050 or a non-server error: re-execute the method
                   EventLog.writeError("Error executing EJB method.  Re-executing method withdraw");
                   // Logged under "withdraw".
                   EventLog.logException(t, this, "withdraw");
            }
            else {
                   // Other server exceptions are thrown back
                   throw (AlleviaServerException)t;
  
            }
       
            // only errors 0022 and 0050 or non-server errors get here
            try {
                // re-lookup ejb
                bean = (BatchHandling) initialContext.lookup(ejbLookupString);
            }
            catch(NamingException ne) {
                   // A failed re-lookup ends the withdrawal.
                   throw new RuntimeException("Failed re-lookup.",ne);
            }
   
            // re-execute the method
            try {
                // Second withdrawal with the same amounts.
                result = (EJBMethodResult) callback.run(subject,method);
            }
            catch (RemoteException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
 
        }
         
        if(result != null) {
            // Cast to DInventoryBatchReturnData.
            returnData = (DInventoryBatchReturnData)result.getResult();
                AlleviaServerException dse = result.getServerException();
                if(dse != null){
                    // A carried server error is thrown here.
                    throw dse;   
                }
            }
        // Null only when neither value nor error came back.
        return returnData;
    }
}
