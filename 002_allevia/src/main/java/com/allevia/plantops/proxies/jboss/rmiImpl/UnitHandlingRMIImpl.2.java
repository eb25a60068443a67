package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client proxy for the UnitHandling service. Each remote unit-handling method
 * builds a privileged action, runs it through the callback, and retries once
 * after a re-lookup of the bean when the call fails.
 */
public class UnitHandlingRMIImpl implements IServiceRMIImpl, UnitHandling {
    /**
     * Replaced on every retry by a fresh JNDI lookup of ejbLookupString.
     */
    private UnitHandling bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    /**
     * Every service method checks this flag first and refuses to run while it is false.
     */
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    /** 
     * Cancels the hold of the given units at a queue.<br>
     * Failed calls are logged and retried once.
     * @return The updated units
     */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit[] cancelHoldAtQueue(long[] unitIdArray, String site, String area, String queue, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String holdCode, short reserved, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	// Calls made before login fail here with an unchecked exception, before any action is
    	// built or any remote call is made.
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        // The arguments are captured in the action so the same call can be run twice under the
        // subject.
        PrivilegedAction_10 action = new PrivilegedAction_10(unitIdArray,site,area,queue,timestamp,holdCode,reserved,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		// The callback runs the action under the stored subject.
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// A 0050 whose message reports a failed password check is rethrown at once, so a wrong
    		// password never triggers the re-lookup and a second call with the same credentials.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Only 0022 and any 0050 not stopped above fall through to the retry; any other
    		// AlleviaServerException goes to the caller unchanged. Exceptions of other types,
    		// such as RemoteException or runtime errors from the callback, are also retried.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            // Both the message and the exception go to the event log before the retry, because the
            // first failure is not rethrown once the retry goes ahead.
            EventLog.writeError("Error executing EJB method.  Re-executing method cancelHoldAtQueue");
            EventLog.logException(e, this,"cancelHoldAtQueue");	            
			try{
				// The bean is looked up again through JNDI before the retry; if that lookup fails,
				// the original error is only in the event log and the caller gets a
				// RuntimeException wrapping the NamingException.
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// The retry runs the same action object again, with the same arguments and
	    		// subject; the only thing changed between the two attempts is the looked-up bean.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
			}	
    		
    	}
    	
    	
    	// A server-side failure can arrive inside the result rather than as a thrown exception; it
    	// is rethrown here even when a result value was also set.
    	if(result != null){
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			throw result.getServerException();
    		}
    	}
    	
		// The cast returns null when no result was obtained; it fails with ClassCastException if
		// the result holds another type.
		return (com.allevia.plantops.common.dataobjects.DUnit[]) returnValue;
	}
	
	/** 
	 * Cancels the hold of the given units at a queue identified with a route key.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated units
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit[] cancelHoldAtQueueWithRouteKey(long[] unitIdArray, long routeKey, String site, String area, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String queue, short reserved, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        PrivilegedAction_11 action = new PrivilegedAction_11(unitIdArray,routeKey,site,area,timestamp,queue,reserved,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// Failed password checks under 0050 are rethrown without a retry, as in
    		// cancelHoldAtQueue.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Other server errors, except 0022 and the remaining 0050 cases, are rethrown without
    		// a retry.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            EventLog.writeError("Error executing EJB method.  Re-executing method cancelHoldAtQueueWithRouteKey");
            EventLog.logException(e, this,"cancelHoldAtQueueWithRouteKey");	            
			try{
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// The same action is rerun after the re-lookup; a RemoteException here leaves
	    		// result null, so null is returned.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
			}	
    		
    	}
    	
    	
    	// A server exception carried in the result is rethrown.
    	if(result != null){
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			throw result.getServerException();
    		}
    	}
    	
		return (com.allevia.plantops.common.dataobjects.DUnit[]) returnValue;
	}
	
	/**
	 * Changes the Bom linked to a Unit.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changeBom(long unitId, String configuration, String bomName, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        PrivilegedAction_12 action = new PrivilegedAction_12(unitId,configuration,bomName,timestamp,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// Failed password checks under 0050 are rethrown without a retry.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Only 0022, other 0050 messages and non-server exceptions reach the retry.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            EventLog.writeError("Error executing EJB method.  Re-executing method changeBom");
            EventLog.logException(e, this,"changeBom");	            
			try{
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// A RemoteException on this second run is printed only, and the method then
	    		// returns null.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
			}	
    		
    	}
    	
    	
    	// A server exception carried inside the result takes precedence over the returned unit.
    	if(result != null){
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			throw result.getServerException();
    		}
    	}
    	
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	
	/** 
	 * Changes the Bom of a unit, using the given part and bom.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changeBomFromPart(long unitId, String partName, String bomName, com.allevia.plantops.common.dataobjects.DBom bom, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        PrivilegedAction_13 action = new PrivilegedAction_13(unitId,partName,bomName,bom,timestamp,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// Failed password checks under 0050 are rethrown without a retry.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Only 0022, other 0050 messages and non-server exceptions reach the retry.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            EventLog.writeError("Error executing EJB method.  Re-executing method changeBomFromPart");
            EventLog.logException(e, this,"changeBomFromPart");	            
			try{
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// The same action, including the DBom argument, is sent again; a RemoteException
	    		// here leads to a null return.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
			}	
    		
    	}
    	
    	
    	// A server exception carried inside the result is rethrown.
    	if(result != null){
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			throw result.getServerException();
    		}
    	}
    	
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	
	/** 
	 * Changes the expiration times of a unit.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changeExpirationTime(long unitId, com.allevia.plantops.common.dataobjects.DTimestamp startTime, com.allevia.plantops.common.dataobjects.DTimestamp endTime, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        PrivilegedAction_14 action = new PrivilegedAction_14(unitId,startTime,endTime,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// Failed password checks under 0050 are rethrown without a retry.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Only 0022, other 0050 messages and non-server exceptions reach the retry.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            EventLog.writeError("Error executing EJB method.  Re-executing method changeExpirationTime");
            EventLog.logException(e, this,"changeExpirationTime");	            
			try{
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// A RemoteException on the retry is printed only, and null is returned.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
			}	
    		
    	}
    	
    	
    	// A server exception carried inside the result is rethrown.
    	if(result != null){
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			throw result.getServerException();
    		}
    	}
    	
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	
	/** 
	 * Changes the Lot associated with a Unit.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changeLot(long unitId, long lotId, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        PrivilegedAction_15 action = new PrivilegedAction_15(unitId,lotId,timestamp,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// Failed password checks under 0050 are rethrown without a retry.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Only 0022, other 0050 messages and non-server exceptions reach the retry.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            EventLog.writeError("Error executing EJB method.  Re-executing method changeLot");
            EventLog.logException(e, this,"changeLot");	            
			try{
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// A RemoteException on the retry is printed only, and null is returned.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
			}	
    		
    	}
    	
    	
    	// A server exception carried inside the result is rethrown.
    	if(result != null){
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			throw result.getServerException();
    		}
    	}
    	
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	
	/** 
	 * Changes the on-hand status of a unit.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changeOnHandStatus(long unitId, short onHandStatus, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        PrivilegedAction_16 action = new PrivilegedAction_16(unitId,onHandStatus,timestamp,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// Failed password checks under 0050 are rethrown without a retry.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Only 0022, other 0050 messages and non-server exceptions reach the retry.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            EventLog.writeError("Error executing EJB method.  Re-executing method changeOnHandStatus");
            EventLog.logException(e, this,"changeOnHandStatus");	            
			try{
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// A RemoteException on the retry is printed only, and null is returned.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
			}	
    		
    	}
    	
    	
    	// A server exception carried inside the result is rethrown.
    	if(result != null){
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			throw result.getServerException();
    		}
    	}
    	
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	
	/** 
	 * Changes the Configuration/Part of a unit.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changePart(long unitId, String configuration, String partName, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        PrivilegedAction_17 action = new PrivilegedAction_17(unitId,configuration,partName,timestamp,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// Failed password checks under 0050 are rethrown without a retry.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Only 0022, other 0050 messages and non-server exceptions reach the retry.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            EventLog.writeError("Error executing EJB method.  Re-executing method changePart");
            EventLog.logException(e, this,"changePart");	            
			try{
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// A RemoteException on the retry is printed only, and null is returned.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
			}	
    		
    	}
    	
    	
    	// A server exception carried inside the result is rethrown.
    	if(result != null){
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			throw result.getServerException();
    		}
    	}
    	
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	
	/** 
	 * Changes only the Part of a unit.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changePartOnly(long unitId, String configuration, String partName, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        PrivilegedAction_18 action = new PrivilegedAction_18(unitId,configuration,partName,timestamp,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// Failed password checks under 0050 are rethrown without a retry.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Only 0022, other 0050 messages and non-server exceptions reach the retry.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            EventLog.writeError("Error executing EJB method.  Re-executing method changePartOnly");
            EventLog.logException(e, this,"changePartOnly");	            
			try{
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// A RemoteException on the retry is printed only, and null is returned.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
			}	
    		
    	}
    	
    	
    	// A server exception carried inside the result is rethrown.
    	if(result != null){
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			throw result.getServerException();
    		}
    	}
    	
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	
	/** 
	 * Changes the priority of a unit.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changePriority(long unitId, int newPriority, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        PrivilegedAction_19 action = new PrivilegedAction_19(unitId,newPriority,timestamp,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// Failed password checks under 0050 are rethrown without a retry.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Only 0022, other 0050 messages and non-server exceptions reach the retry.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            EventLog.writeError("Error executing EJB method.  Re-executing method changePriority");
            EventLog.logException(e, this,"changePriority");	            
			try{
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// A RemoteException on the retry is printed only, and null is returned.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
			}	
    		
    	}
    	
    	
    	// A server exception carried inside the result is rethrown.
    	if(result != null){
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			throw result.getServerException();
    		}
    	}
    	
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	
	/** 
	 * Changes the Production Line associated with a Unit.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changeProductionLine(long unitId, String productionLine, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        PrivilegedAction_20 action = new PrivilegedAction_20(unitId,productionLine,timestamp,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// Failed password checks under 0050 are rethrown without a retry.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Only 0022, other 0050 messages and non-server exceptions reach the retry.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            EventLog.writeError("Error executing EJB method.  Re-executing method changeProductionLine");
            EventLog.logException(e, this,"changeProductionLine");	            
			try{
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// A RemoteException on the retry is printed only, and null is returned.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
			}	
    		
    	}
    	
    	
    	// A server exception carried inside the result is rethrown.
    	if(result != null){
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			throw result.getServerException();
    		}
    	}
    	
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	
	/** 
	 * Changes the Route associated with a Unit.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changeRoute(long unitId, String route, boolean looping, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        PrivilegedAction_21 action = new PrivilegedAction_21(unitId,route,looping,timestamp,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// Failed password checks under 0050 are rethrown without a retry.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Only 0022, other 0050 messages and non-server exceptions reach the retry.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            EventLog.writeError("Error executing EJB method.  Re-executing method changeRoute");
            EventLog.logException(e, this,"changeRoute");	            
			try{
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// The looping flag is sent again unchanged; a RemoteException on this retry is
	    		// printed only, and null is returned.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
			}	
    		
    	}
    	
    	
    	// A server exception carried inside the result is rethrown.
    	if(result != null){
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			throw result.getServerException();
    		}
    	}
    	
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	
}
