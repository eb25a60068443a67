/*
 * Forwards each Compatibility call to a remote bean found by JNDI lookup, and retries once after a
 * fresh lookup when a call fails in certain ways. Each public method checks the loggedIn flag,
 * packs its arguments into an inner PrivilegedAction, and passes that action with the subject to
 * ProxyFactoryCallback.run. The action calls the shared bean field. It returns an EJBMethodResult
 * that holds either the value or the AlleviaServerException the bean raised; any other failure
 * leaves run as a RuntimeException. The outer method then sorts any thrown failure, unwraps the
 * result and casts it to the return type. The constructor must finish its lookup first, and after
 * _logout every Compatibility method fails at its first line.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DCompatibilityLot;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.Compatibility;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Acts both as the proxy object managed through IServiceRMIImpl and as a Compatibility
 * implementation. Callers use it exactly like the remote service. All per-call state lives in the
 * inner action objects, and the only shared mutable state is the bean field plus the login fields.
 */
public class CompatibilityRMIImpl implements IServiceRMIImpl, Compatibility
{

    /**
     * Remote stub used by every inner action's run method. The actions read this field when they
     * run, not when they are built, so replacing it during a retry makes the same action object
     * call the new stub. _logout sets it to null.
     */
    private Compatibility   bean;
    /**
     * Passed unchanged to callback.run on every call. Only _logout assigns it in this class,
     * setting it to null.
     */
    private Subject         subject;
    /**
     * Built once in the constructor and reused for every retry lookup, so each retry resolves the
     * same JNDI name.
     */
    private String          ejbLookupString;
    /**
     * Kept after construction so that the retry path can look the bean up again without building a
     * new context.
     */
    private InitialContext  initialContext;
    /**
     * Guards every Compatibility method. Only the constructor sets it to true, and _logout clears
     * it.
     */
    private boolean         loggedIn                        = false;
	/**
	 * Executes each action with the subject. Its return value is cast to EJBMethodResult, and
	 * whatever it throws drives the retry logic in each method.
	 */
	private ProxyFactoryCallback callback = null;
    /************* IServiceRMIImpl methods **************/
	public CompatibilityRMIImpl(InitialContext in, String jNDIPrefix, ProxyFactoryCallback callback) throws Exception
    {
        // The constructor stores the context, resolves the bean and stores the callback, and only
        // then marks the proxy as logged in. If the lookup throws a NamingException, the exception
        // leaves the constructor and no usable instance is produced.
        initialContext = in;
        // The lookup name is the context prefix, then "CompatibilityBean!", then the fully
        // qualified interface name. For example, a prefix P gives
        // "PCompatibilityBean!com.allevia.plantops.common.services.Compatibility". The same
        // string is reused for every re-lookup.
        ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() + "CompatibilityBean!" + Compatibility.class.getName();
        // The first lookup happens here, at construction time, so a wrong name or an unreachable
        // server fails immediately rather than on the first business call.
        bean = (Compatibility)initialContext.lookup(ejbLookupString);
        this.callback = callback;
        // Set last, so the flag is true only when both bean and callback are in place.
        loggedIn = true;        
    }
    /**
     * Does nothing with its argument. The bean was already obtained in the constructor, and the
     * subject field keeps whatever value it has.
     */
    @Override
    public void _login(Subject subject) throws Exception
    {
    }
    /**
     * Drops the stub and the subject and clears the flag. From then on each Compatibility method
     * throws RuntimeException("Not logged in") before it touches the null bean, and nothing in
     * this class sets the flag back to true.
     */
    @Override
    public void _logout() throws Exception
    {
		subject = null;
		bean = null;
		loggedIn = false;

    }

    /******* Compatibility -------EJB METHODS************/
    @Override
    public DCompatibilityLot changeLocationForLot(long keyLocation, long keyStore, String lot, 
    		DTimestamp timestamp, String user, short compatibilityLot, DTrxInfo default1)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		// The same guard, action, callback, retry and unwrap sequence is repeated in each method
		// below. Only the action class, the log text and the cast type differ, so any change to
		// this flow has to be made in every method.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// The action captures the arguments now. The same object is reused unchanged for the
		// retry, so both attempts send identical arguments.
		ChangeLocationForLotAction memb  = new ChangeLocationForLotAction(keyLocation, keyStore, lot,  timestamp, user,  compatibilityLot, default1);
		EJBMethodResult result = null;
		// AlleviaServerException raised by the bean normally arrives inside the result, not
		// here. This catch mainly sees exceptions from the callback itself and the
		// RuntimeException wrappers made by the actions.
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			// Login failures are picked out before the general retry test. Example: message id
 			// "0050" with formatted text "Password check failed for user X" is rethrown here at
 			// once. Message id "0050" with any other text, or a null formatted message, falls
 			// through and is retried below.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// The retry rule: retry once for anything that is not a AlleviaServerException, and
			// for message ids "0022" and "0050". Any other AlleviaServerException goes straight
			// back to the caller. The actions wrap non-server exceptions in RuntimeException, so
			// bean failures other than AlleviaServerException always take this retry path.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				// The failure is written to the event log before the retry, with this object and
				// the method name as context. The first exception is not kept after this point, so
				// a successful retry hides it from the caller.
				EventLog.writeError("Error executing EJB method.  Re-executing method changeLocationForLot");
				EventLog.logException(e, this, "changeLocationForLot");
				// The re-lookup replaces the shared bean field before the second run. Because the
				// action reads that field inside run, the retry goes through the newly resolved
				// stub and not the one that just failed.
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				// This is the second and last attempt. Only RemoteException is caught here; it is
				// printed and rethrown unchecked. Any other Throwable from the retry propagates
				// unchanged.
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		// The result is null only when the callback returned null. In that case there is no
		// server exception to rethrow.
		if(result != null)
		{
			// An EJBMethodResult can carry both a value and a server exception. The exception
			// takes priority, so whenever it is set the value is ignored and the exception is
			// thrown as a checked AlleviaServerException.
			o = result.getResult();
			// This is how a bean-side AlleviaServerException reaches the caller. The action
			// captured it and returned it inside the result, so it bypassed the retry logic.
			if(result.getServerException() != null)throw result.getServerException();
		}
		// This is null when the callback returned null.
		return (DCompatibilityLot)o;
	}

    /**
     * Moves a single unit to a named location through ChangeLocationForUnitAction. The flow
     * matches changeLocationForLot: one retry after a re-lookup for non-server failures and for
     * ids "0022" and "0050", except a "0050" whose text reports a password check failure.
     */
    @Override
    public DUnit changeLocationForUnit(long keyMUnit, String locationName, 
    					DTimestamp timestamp, String user, short compatibilityLot, DTrxInfo default1)
    		throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// The argument order here must match the action constructor's parameter order, because the
		// action passes its fields to the bean positionally.
		ChangeLocationForUnitAction memb  = new ChangeLocationForUnitAction(keyMUnit, locationName,  
										timestamp, user,  compatibilityLot, default1);
		EJBMethodResult result = null;
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// Example: a RuntimeException wrapping a remote call failure is not an
			// AlleviaServerException, so it is retried. An AlleviaServerException with id "0022"
			// is retried too. An AlleviaServerException with any other id goes to the else branch
			// and is rethrown at once.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method changeLocationForUnit");
				EventLog.logException(e, this, "changeLocationForUnit");
				// A NamingException from this lookup ends the call with RuntimeException("Failed
				// re-lookup."), and the retry never runs.
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		if(result != null)
		{
			o = result.getResult();
			// A server exception reported by the second attempt is thrown here in the same way as
			// one from the first attempt.
			if(result.getServerException() != null)throw result.getServerException();
		}
		return (DUnit)o;
	}

    /**
     * Clears the location of a lot through ClearLocationForLotAction. The call takes no lot name,
     * only the two keys, the timestamp, the user, the short value and the transaction info.
     */
    @Override
    public DCompatibilityLot clearLocationForLot(long keyLocation, long keyStore, DTimestamp timestamp, 
    			String user, short compatibilityLot, DTrxInfo default1)
    		throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// Argument order is keyLocation then keyStore. ClearLocationForLotAction stores them as
		// lotKey and locationKey and passes them to the bean in that order.
		ClearLocationForLotAction memb  = new ClearLocationForLotAction(keyLocation, keyStore,   
										timestamp, user,  compatibilityLot, default1);
		EJBMethodResult result = null;
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// The retry test reads getMessageId only after the instanceof check. For a non-server
			// Throwable the first operand is already true, so the casts in the later operands are
			// never evaluated.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method clearLocationForLot");
				EventLog.logException(e, this, "clearLocationForLot");
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		// When both attempts end without a thrown error, the value returned here comes from
		// whichever attempt produced the last result.
		if(result != null)
		{
			o = result.getResult();
			if(result.getServerException() != null)throw result.getServerException();
		}
		return (DCompatibilityLot)o;
	}
    /**
     * Clears the location of one unit through ClearLocationForUnitAction. It follows the same
     * guard, retry and unwrap sequence as the other proxy methods.
     */
    @Override
    public DUnit clearLocationForUnit(long keyMUnit, DTimestamp timestamp, 
							    String user, short compatibilityLot, DTrxInfo default1)
    throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// keyMUnit becomes the action's unitKey, and compatibilityLot becomes its type field
		// before both are passed back to the bean.
		ClearLocationForUnitAction memb  = new ClearLocationForUnitAction(keyMUnit, timestamp, user,  compatibilityLot, default1);
		EJBMethodResult result = null;
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// The "0050" case reaches this test only when the password check text was absent,
			// because a matching text was already rethrown above.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method clearLocationForUnit");
				EventLog.logException(e, this, "clearLocationForUnit");
				// Each retry performs a full JNDI lookup, even when the first failure came from
				// inside the bean's own code.
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		// The result is read after any retry, so the value or server exception here may come from
		// the second attempt.
		if(result != null)
		{
			o = result.getResult();
			if(result.getServerException() != null)throw result.getServerException();
		}
		return (DUnit)o;
	 }
	
    /**
     * Completes an operation for a box container through CompleteAtOperationForBoxAction and
     * returns the updated DBox.
     */
    @Override
    public DBox completeAtOperationForBox(long keyContainer, String operationType, String operation, 
    		boolean batch, DTimestamp timestamp, String resource, short compatibilityLot, DTrxInfo default1)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// The action stores operationType in operationKey, batch in processComplete, resource in
		// userName, compatibilityLot in objectType and default1 in currentResource. It passes them
		// back to the bean in the same positions, so the bean receives the caller's arguments in
		// the original order.
		CompleteAtOperationForBoxAction memb  = new CompleteAtOperationForBoxAction(keyContainer, operationType, operation,   
										batch, timestamp, resource,  compatibilityLot, default1);
		EJBMethodResult result = null;
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// The retry decision depends only on the exception type and message id. An operation
			// that changed state on the server before failing in transport is therefore sent a
			// second time.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method completeAtOperationForBox");
				EventLog.logException(e, this, "completeAtOperationForBox");
				// The lookup string used here is the one built in the constructor and is never
				// rebuilt.
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		// The cast to DBox fails with ClassCastException if the result holds a value of another
		// type. The actions always wrap the bean's declared return type.
		if(result != null)
		{
			o = result.getResult();
			if(result.getServerException() != null)throw result.getServerException();
		}
		return (DBox)o;
	
	}

    /**
     * Completes an operation for a carrier container. It uses the same positional argument mapping
     * as the box variant, through CompleteAtOperationForCarrierAction.
     */
    @Override
    public DCarrier completeAtOperationForCarrier(long keyContainer, String operationType, String operation, 
							boolean batch, DTimestamp timestamp, String resource, short compatibilityLot, DTrxInfo default1)
					throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// Both the carrier and box actions receive keyContainer, so the container kind is chosen
		// by which bean method the action calls, not by the key.
		CompleteAtOperationForCarrierAction memb  = new CompleteAtOperationForCarrierAction(keyContainer, operationType, operation,   
										batch, timestamp, resource,  compatibilityLot, default1);
		EJBMethodResult result = null;
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// As in the other methods, only RemoteException is caught around the second attempt
			// below. Any other exception from the retry leaves the method directly.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method completeAtOperationForCarrier");
				EventLog.logException(e, this, "completeAtOperationForCarrier");
				// Replacing bean here also affects calls running at the same moment on other
				// threads through this proxy, since they share the field.
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		// When the callback returns null, this block is skipped and the method returns null with
		// no error.
		if(result != null)
		{
			o = result.getResult();
			if(result.getServerException() != null)throw result.getServerException();
		}
		return (DCarrier)o;
	
	}

    /**
     * Completes an operation for a lot with a quantity, passing keyLot, keyOrder and quantity
     * before the operation fields. It returns the updated DCompatibilityLot.
     */
    @Override
    public DCompatibilityLot completeAtOperationForLot(long keyLot, long keyOrder, java.math.BigDecimal quantity, 
    		String operationType, String operation, boolean batch, DTimestamp timestamp, String resource, 
    		short compatibilityLot, DTrxInfo default1)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// quantity is passed through as the same BigDecimal reference. No scale or sign check is
		// made on this side before the bean call.
		CompleteAtOperationForLotAction memb  = new CompleteAtOperationForLotAction(keyLot, keyOrder, quantity, operationType, operation,   
										batch, timestamp, resource,  compatibilityLot, default1);
		EJBMethodResult result = null;
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// A server exception returned inside the result never reaches this test. Only
			// exceptions thrown out of callback.run are sorted here.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method completeAtOperationForLot");
				EventLog.logException(e, this, "completeAtOperationForLot");
				// If the re-lookup succeeds but the bean keeps failing, the retry's
				// RemoteException is wrapped as RuntimeException("Failed retry.") and the caller
				// gets no further attempt.
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		// Unwrapping happens once, after both the first attempt and any retry, so this block
		// handles the results of both paths.
		if(result != null)
		{
			o = result.getResult();
			if(result.getServerException() != null)throw result.getServerException();
		}
		return (DCompatibilityLot)o;
	
	}
    /**
     * Completes an operation for a work order. CompleteAtOperationForOrderAction stores the
     * container key as keyWorkOrder and passes it to the bean as the first argument.
     */
    @Override
    public DWorkOrder completeAtOperationForOrder(long keyContainer, String operationType, String operation, 
							boolean batch, DTimestamp timestamp, String resource, short compatibilityLot, DTrxInfo default1)
					throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// The constructor arguments follow the same positional mapping used by the other complete
		// actions.
		CompleteAtOperationForOrderAction memb  = new CompleteAtOperationForOrderAction(keyContainer, operationType, operation,   
										batch, timestamp, resource,  compatibilityLot, default1);
		EJBMethodResult result = null;
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// The error log text names the method so that retries of different operations can be
			// told apart in the event log.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method completeAtOperationForOrder");
				EventLog.logException(e, this, "completeAtOperationForOrder");
				// Re-lookup failures surface as unchecked RuntimeException, which the throws
				// clause of this method does not list.
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		// A DWorkOrder is returned only when no server exception was reported by the attempt that
		// produced the result.
		if(result != null)
		{
			o = result.getResult();
			if(result.getServerException() != null)throw result.getServerException();
		}
		return (DWorkOrder)o;
	
	}
	
    /**
     * Completes an operation for one unit. CompleteAtOperationForUnitAction stores the key as
     * unitKey and passes it to the bean's completeAtOperationForUnit.
     */
    @Override
    public DUnit completeAtOperationForUnit(long keyContainer, String operationType, String operation, 
							boolean batch, DTimestamp timestamp, String resource, short compatibilityLot, DTrxInfo default1)
					throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// keyContainer here is the unit's key. The parameter name is shared with the box, carrier
		// and order variants.
		CompleteAtOperationForUnitAction memb  = new CompleteAtOperationForUnitAction(keyContainer, operationType, operation,   
										batch, timestamp, resource,  compatibilityLot, default1);
		EJBMethodResult result = null;
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// The same retry rule applies to this write operation as to the read operations such
			// as getLotByKey.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method completeAtOperationForUnit");
				EventLog.logException(e, this, "completeAtOperationForUnit");
				// The fresh stub stays in the bean field after this call and is used by all later
				// calls, including ones on other methods.
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		// If the retry succeeded, the value comes from the second attempt's result, and the
		// exception from the first attempt only appears in the event log.
		if(result != null)
		{
			o = result.getResult();
			if(result.getServerException() != null)throw result.getServerException();
		}
		return (DUnit)o;
	
	}
    /**
     * Reads one lot by its key, with the short selector and read info passed through unchanged by
     * GetLotByKeyAction.
     */
    @Override
    public DCompatibilityLot getLotByKey(long keyLot, short compatibilityLot, DReadInfo default1)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// The DReadInfo argument is held in the action field default0 and passed to the bean as
		// the third argument.
		GetLotByKeyAction memb  = new GetLotByKeyAction(keyLot, compatibilityLot, default1);
		EJBMethodResult result = null;
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// Read calls are retried under the same conditions as write calls. A repeated read
			// causes no extra state change on this side.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getLotByKey");
				EventLog.logException(e, this, "getLotByKey");
				// After this lookup the action runs again against the new stub, with the same
				// keyLot and read info.
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		// A DCompatibilityLot, a null value, or a thrown AlleviaServerException is the only
		// outcome of this block.
		if(result != null)
		{
			o = result.getResult();
			if(result.getServerException() != null)throw result.getServerException();
		}
		return (DCompatibilityLot)o;
	}

    /**
     * Reads one lot by name through GetLotByNameAction. The name string is sent as given, with no
     * trimming or null check here.
     */
    @Override
    public DCompatibilityLot getLotByName(String name, short compatibilityLot, DReadInfo default1)
    throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// name, compatibilityLot and default1 are stored as fields with the same names and passed
		// in that order.
		GetLotByNameAction memb  = new GetLotByNameAction(name, compatibilityLot, default1);
		EJBMethodResult result = null;
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// As in the other methods, a "0050" without the password text is treated as retryable
			// and goes through a re-lookup.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getLotByName");
				EventLog.logException(e, this, "getLotByName");
				// A NamingException here replaces the original failure in the exception thrown to
				// the caller. The original failure remains only in the event log.
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		// The bean's value is returned as is. No copy or check is made here before the cast.
		if(result != null)
		{
			o = result.getResult();
			if(result.getServerException() != null)throw result.getServerException();
		}
		return (DCompatibilityLot)o;
	}

    /**
     * Counts lots matching a filter. GetLotCountAction boxes the bean's long result into a Long so
     * that it fits in EJBMethodResult.
     */
    @Override
    public long getLotCount(DFilter filter, DReadInfo default0)
    		throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// Only the filter and read info are captured, so a retry repeats exactly the same count
		// query.
		GetLotCountAction memb  = new GetLotCountAction(filter, default0);
		EJBMethodResult result = null;
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// Retry rules match the other methods: one extra attempt at most, after a re-lookup.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getLotCount");
				EventLog.logException(e, this, "getLotCount");
				// The stub obtained here becomes the shared bean for all later calls on this
				// proxy.
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		// When the bean reported a server exception, it is thrown here before the unboxing below.
		// The unboxing therefore only sees the Long from a successful call.
		if(result != null)
		{
			o = result.getResult();
			if(result.getServerException() != null)throw result.getServerException();
		}
		// The Long boxed by GetLotCountAction is unboxed here. A null result cannot be unboxed.
		return ((Long)o).longValue();
	}
	
    /**
     * Reads the lots matching a filter and returns them as an array through GetLotsAction.
     */
    @Override
    public DCompatibilityLot[] getLots(DFilter filter, short compatibilityLot, DReadInfo default1)
    		throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// The filter object is held by reference in the action. Changes the caller makes to it
		// after this point, and before the retry, would be seen by the second attempt.
		GetLotsAction memb  = new GetLotsAction(filter, compatibilityLot, default1);
		EJBMethodResult result = null;
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// Thrown failures are sorted by the same three conditions used in every method of this
			// proxy.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getLots");
				EventLog.logException(e, this, "getLots");
				// The re-lookup happens before the second attempt, so that attempt also sees the
				// same captured filter and selector.
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		// The array returned by the bean is passed on unchanged. A null array is returned as null,
		// not as an empty array.
		if(result != null)
		{
			o = result.getResult();
			if(result.getServerException() != null)throw result.getServerException();
		}
		return (DCompatibilityLot[])o;
	}
    /**
     * Looks up a unit by name and starts it at an operation in one bean call, through
     * GetUnitAndStartAtOperationAction. It returns the resulting DUnit.
     */
    @Override
    public DUnit getUnitAndStartAtOperation(String processUnit, String orderName, String operationName, 
    		boolean batch, DTimestamp timestamp, String resource, short compatibilityLot, DTrxInfo default1)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// batch is stored as processStart and resource as userName. Both are sent back to the bean
		// in the same positions.
		GetUnitAndStartAtOperationAction memb  = new GetUnitAndStartAtOperationAction(processUnit, orderName, operationName,   
										batch, timestamp, resource,  compatibilityLot, default1);
		EJBMethodResult result = null;
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// Because this call both reads and starts, a retry after a transport failure may ask
			// the server to start the same unit a second time.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getUnitAndStartAtOperation");
				EventLog.logException(e, this, "getUnitAndStartAtOperation");
				// The lookup uses the constructor's name. A failure here ends the call with
				// RuntimeException("Failed re-lookup.").
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		// The returned DUnit is whatever the bean produced on the attempt whose result reached
		// this point.
		if(result != null)
		{
			o = result.getResult();
			if(result.getServerException() != null)throw result.getServerException();
		}
		return (DUnit)o;
	}
    /**
     * Starts a box container at an operation through StartAtOperationForBoxAction. The start
     * variants take no separate operation name, only operationType.
     */
    @Override
    public DBox startAtOperationForBox(long keyContainer, String operationType, 
    		boolean batch, DTimestamp timestamp, String resource, short compatibilityLot, DTrxInfo default1)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// operationType is stored as operationName, batch as processStart, resource as userName,
		// compatibilityLot as objectType and default1 as currentResource, then passed on
		// positionally.
		StartAtOperationForBoxAction memb  = new StartAtOperationForBoxAction(keyContainer, operationType, 
										batch, timestamp, resource,  compatibilityLot, default1);
		EJBMethodResult result = null;
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// The retry test is the same as in the complete variants, so start and complete
			// operations follow the same retry rule.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method startAtOperationForBox");
				EventLog.logException(e, this, "startAtOperationForBox");
				// The new stub replaces bean for this and all later calls on the proxy.
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		// A null callback result skips this block, and the method returns null.
		if(result != null)
		{
			o = result.getResult();
			if(result.getServerException() != null)throw result.getServerException();
		}
		return (DBox)o;
	
	}

    /**
     * Starts a carrier container at an operation through StartAtOperationForCarrierAction, with
     * the same argument mapping as the box variant.
     */
    @Override
    public DCarrier startAtOperationForCarrier(long keyContainer, String operationType, 
							boolean batch, DTimestamp timestamp, String resource, short compatibilityLot, DTrxInfo default1)
					throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// keyContainer is passed through unchanged. The carrier bean method decides how the key is
		// read.
		StartAtOperationForCarrierAction memb  = new StartAtOperationForCarrierAction(keyContainer, operationType, 
										batch, timestamp, resource,  compatibilityLot, default1);
		EJBMethodResult result = null;
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// An AlleviaServerException with an id other than "0022" or "0050" skips the retry and
			// is rethrown by the else branch.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method startAtOperationForCarrier");
				EventLog.logException(e, this, "startAtOperationForCarrier");
				// Each retry, whichever method it comes from, resolves the same JNDI name stored
				// in ejbLookupString.
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		// The result is unwrapped the same way as in every other method of this proxy.
		if(result != null)
		{
			o = result.getResult();
			if(result.getServerException() != null)throw result.getServerException();
		}
		return (DCarrier)o;

	}
    /**
     * Starts a lot at an operation with an order key and a quantity. The arguments keyLot,
     * keyorder and quantity come before the operation name.
     */
    @Override
    public DCompatibilityLot startAtOperationForLot(long keyLot, long keyorder, java.math.BigDecimal quantity, 
    		    String operationName, boolean batch, DTimestamp timestamp, 
				String resource, short compatibilityLot, DTrxInfo default1)
					throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// StartAtOperationForLotAction receives keyLot through its first parameter and stores it
		// in its keyLot field, so the bean still gets it as the first argument.
		StartAtOperationForLotAction memb  = new StartAtOperationForLotAction(keyLot, keyorder, quantity, operationName,  
										batch, timestamp, resource,  compatibilityLot, default1);
		EJBMethodResult result = null;
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// The quantity-based start is retried under the same conditions as the other
			// operations.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method startAtOperationForLot");
				EventLog.logException(e, this, "startAtOperationForLot");
				// After this lookup the captured quantity and keys are sent again unchanged.
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		// The value is a DCompatibilityLot from the bean, or null when the bean returned null.
		if(result != null)
		{
			o = result.getResult();
			if(result.getServerException() != null)throw result.getServerException();
		}
		return (DCompatibilityLot)o;
	}

    /**
     * Starts a work order at an operation. StartAtOperationForOrderAction stores the key as
     * keyWorkOrder and passes it to the bean first.
     */
    @Override
    public DWorkOrder startAtOperationForOrder(long keyContainer, String operationType, boolean batch, 
							DTimestamp timestamp, String resource, short compatibilityLot, DTrxInfo default1)
					throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// The mapping matches the other start actions: operationType goes to operationName, and
		// resource goes to userName.
		StartAtOperationForOrderAction memb  = new StartAtOperationForOrderAction(keyContainer, operationType, 
										batch, timestamp, resource,  compatibilityLot, default1);
		EJBMethodResult result = null;
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// Only failures thrown out of callback.run reach this test. Server exceptions captured
			// by the action arrive through the result instead.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method startAtOperationForOrder");
				EventLog.logException(e, this, "startAtOperationForOrder");
				// A retry replaces the shared bean even if the first failure had nothing to do
				// with the stub.
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		// The cast to DWorkOrder matches the type the order action places in its result.
		if(result != null)
		{
			o = result.getResult();
			if(result.getServerException() != null)throw result.getServerException();
		}
		return (DWorkOrder)o;

	}
	
    /**
     * Starts one unit at an operation through StartAtOperationForUnitAction. This is the last of
     * the start variants and follows the same flow.
     */
    @Override
    public DUnit startAtOperationForUnit(long keyContainer, String operationType, 
											boolean batch, DTimestamp timestamp, String resource, short compatibilityLot, DTrxInfo default1)
					throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if(!loggedIn) throw new RuntimeException("Not logged in");
		Object o = null;
		// keyContainer is stored as the action's unitKey and passed to the bean's
		// startAtOperationForUnit as the first argument.
		StartAtOperationForUnitAction memb  = new StartAtOperationForUnitAction(keyContainer, operationType, 
										batch, timestamp, resource,  compatibilityLot, default1);
		EJBMethodResult result = null;
		try {result = (EJBMethodResult) callback.run(subject, memb);} 
		catch(Throwable e)
		{	//If this is a login failure, throw the exception back to the client.
 			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
 				String s = ((AlleviaServerException)e).getFormattedMessage();
				if(s != null && (s.contains("Password check failed for user") || s.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)e;
				}
			
			}
			
			// The password-failure check above runs first, so a login failure reported as "0050"
			// with that text never reaches this retry.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId())
			   || "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method startAtOperationForUnit");
				EventLog.logException(e, this, "startAtOperationForUnit");
				// This lookup uses the shared context kept from construction. The context itself
				// is never recreated.
				try{ bean = (Compatibility)initialContext.lookup(ejbLookupString);}
				catch(NamingException eNC){ throw new RuntimeException("Failed re-lookup.", eNC);}
				try{result = (EJBMethodResult) callback.run(subject, memb);} 
				catch(RemoteException er){er.printStackTrace();throw new RuntimeException("Failed retry.", er);}					
			}
			else throw (AlleviaServerException) e;
		}
		// A server exception from either attempt is thrown here as the method's checked
		// AlleviaServerException.
		if(result != null)
		{
			o = result.getResult();
			if(result.getServerException() != null)throw result.getServerException();
		}
		return (DUnit)o;

	}

/**** Inner classes wrapping the EJB calls *****/    

    //ChangeLocationForLot
    class ChangeLocationForLotAction implements PrivilegedAction
    {
		/**
		 * The constructor is called with keyLocation, keyStore, lot, timestamp, user,
		 * compatibilityLot and default1, in that order. This field receives keyLocation and the
		 * fields below receive the rest in sequence.
		 */
		long 					lotKey;
		long                    LocationKey;
		String 					lotNumber;
		DTimestamp               timestamp;
		String                   userName;
		short                    type;
		DTrxInfo                 events;
	
		/**
		 * Only stores the arguments. Nothing is validated, so null strings or timestamps reach the
		 * bean unchanged.
		 */
		ChangeLocationForLotAction(long lotKey, long LocationKey, String lotNumber,
									DTimestamp timestamp, String userName, short type,
									DTrxInfo events)
		{
			this.lotKey           = lotKey;
			this.LocationKey      = LocationKey;
			this.lotNumber        = lotNumber;
			this.timestamp        = timestamp;
			this.userName         = userName;
			this.type             = type;
			this.events           = events;
		}
		/**
		 * Called through callback.run. It reads the outer bean field at this moment, so the retry
		 * picks up a stub replaced in between.
		 */
		@Override
		public Object run()
		{
            DCompatibilityLot  reslot = null;
            try
            {
				 // If this call throws, reslot stays null. The result built in the catch below
				 // therefore carries a null value and the exception.
				 reslot = bean.changeLocationForLot(lotKey, LocationKey, lotNumber, timestamp, userName, type, events);
            }
            catch(AlleviaServerException e)
            {
				// The stack trace goes to standard error in addition to the event log entry
				// written by the outer method on retry.
				e.printStackTrace();
				return(new EJBMethodResult(reslot, e));
            }
            catch(Exception e)
            {
				e.printStackTrace();	
				// The wrapper is unchecked and is not a AlleviaServerException, so the outer
				// method treats it as retryable.
				throw new RuntimeException(e.getMessage(), e);
            }
            // The single-argument result marks success, and the outer method finds no server
            // exception on it.
            return(new EJBMethodResult(reslot));
        }
    };

    //ChangeLocationForUnit
    class ChangeLocationForUnitAction implements PrivilegedAction
    {
		/**
		 * Holds the caller's keyMUnit. locationName below is the target location string passed to
		 * the bean.
		 */
		long unitKey;
		String locationName;
		DTimestamp               timestamp;
		String                   userName;
		short                    compatibilityLot;
		DTrxInfo                 default1;

		/**
		 * Stores the six arguments in the order the bean method expects them.
		 */
		ChangeLocationForUnitAction(long unitKey, String locationName, 
									DTimestamp timestamp, String userName, short compatibilityLot,
									DTrxInfo default1)
		{
			this.unitKey          = unitKey;  
			this.locationName     = locationName;
			this.timestamp        = timestamp;
			this.userName         = userName;
			this.compatibilityLot = compatibilityLot;
			this.default1         = default1;
		}
		/**
		 * Same contract as the other actions: a server exception is returned inside the result,
		 * and any other exception is rethrown as RuntimeException.
		 */
		@Override
		public Object run()
		{
			DUnit  retval = null;
			try
			{
			  retval = bean.changeLocationForUnit(unitKey, locationName, 
								 timestamp, userName, compatibilityLot, default1);
			  
			}
			catch(AlleviaServerException e)
            {
				e.printStackTrace();
				// retval is still null here, because the assignment never completed.
				return(new EJBMethodResult(retval, e));
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// Keeping the cause lets the outer method's event log entry show the original
				// remote failure.
				throw new RuntimeException(e.getMessage(), e);
			}
			return(new EJBMethodResult(retval));
		}
    };

    //ClearLocationForLot
    class ClearLocationForLotAction implements PrivilegedAction
    {
		/**
		 * lotKey receives the caller's keyLocation and locationKey receives keyStore, matching the
		 * order used by clearLocationForLot.
		 */
		long lotKey;
		long locationKey;
		DTimestamp               timestamp;
		String                   userName;
		short   type;
		DTrxInfo                 events;

		/**
		 * Stores the arguments only. The short argument is kept in the field type.
		 */
		ClearLocationForLotAction(long lotKey, long locationKey, 
												DTimestamp timestamp, String userName, short type,
												DTrxInfo events)
		{
			
			this.lotKey           = lotKey;
			this.locationKey      = locationKey;
			this.timestamp        = timestamp;
			this.userName         = userName;
			this.type     		  = type;
			this.events           = events;
		}
		/**
		 * Calls clearLocationForLot on whatever stub is in bean at run time.
		 */
		@Override
		public Object run()
		{
			DCompatibilityLot  retval = null;
			try
			{
			  // The fields are passed back in the order they were received, so the bean gets the
			  // caller's arguments in the original order.
			  retval = bean.clearLocationForLot(lotKey, locationKey, timestamp, userName, type, events);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// Returning, rather than throwing, keeps this exception out of the outer retry
				// decision.
				return(new EJBMethodResult(retval, e));
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// The wrapper is unchecked, so run can throw it without declaring it.
				throw new RuntimeException(e.getMessage(), e);
			}
			return(new EJBMethodResult(retval));
		}
    };

    //ClearLocationForUnit
    class ClearLocationForUnitAction implements PrivilegedAction
    {
		/**
		 * Holds the caller's keyMUnit. type holds compatibilityLot and events holds default1.
		 */
		long 					  unitKey;
		DTimestamp               timestamp;
		String                   userName;
		short                    type;
		DTrxInfo                 events;

		/**
		 * Stores the five arguments with no checks.
		 */
		ClearLocationForUnitAction(long unitKey, 
											DTimestamp timestamp, String userName, short type,
											DTrxInfo events)
		{
			this.unitKey          = unitKey;
			this.timestamp        = timestamp;
			this.userName         = userName;
			this.type     = type;
			this.events           = events;
		}
		/**
		 * Runs the bean's clearLocationForUnit with the stored fields.
		 */
		@Override
		public Object run()
		{
			DUnit  retval = null;
			try
			{
			  retval = bean.clearLocationForUnit(unitKey, timestamp, userName, type, events);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// The returned result makes the outer method throw this exception after
				// unwrapping, with no retry.
				return(new EJBMethodResult(retval, e));
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// Any checked or unchecked exception other than AlleviaServerException ends up
				// here and is reported as retryable.
				throw new RuntimeException(e.getMessage(), e);
			}
			return(new EJBMethodResult(retval));
		}
	};

	//CompleteAtOperationForBox
	class CompleteAtOperationForBoxAction implements PrivilegedAction
	{
		/**
		 * The outer method passes keyContainer, operationType, operation, batch, timestamp,
		 * resource, compatibilityLot and default1. These eight fields receive them in that order,
		 * whatever their names.
		 */
		long                 keyContainer;
		String               operationKey;
		String               operationName;
		boolean              processComplete;
		DTimestamp           timestamp;
		String               userName;
		short                objectType;
		DTrxInfo             currentResource;

		/**
		 * Stores the eight arguments as given.
		 */
		CompleteAtOperationForBoxAction(long                 keyContainer, 
    		String 				 operationKey,
			String               operationName,
			boolean              processComplete,
			DTimestamp           timestamp,
			String               userName,
			short                objectType,
			DTrxInfo             currentResource) 
		{
			this.keyContainer    = keyContainer;
			this.operationKey    = operationKey;
			this.operationName   = operationName;
			this.processComplete = processComplete;
			this.timestamp       = timestamp;
			this.userName        = userName;
			this.objectType      = objectType;
			this.currentResource = currentResource;
		}
	   
		/**
		 * Calls completeAtOperationForBox on the current stub with the fields in the same
		 * positions they were received.
		 */
		@Override
		public Object run()
		{
		   DBox  retval = null;

		   try
		   {
				 // Field order here must stay aligned with the constructor's parameter order, or
				 // the bean would receive swapped arguments.
				 retval = bean.completeAtOperationForBox(keyContainer, operationKey,  
             operationName, processComplete, timestamp, userName, objectType, 
			 currentResource);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// Carries the exception back to the outer method, where it is thrown after the
				// callback returns.
				return(new EJBMethodResult(retval, e));
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// Makes the outer method retry once after a re-lookup.
				throw new RuntimeException(e.getMessage(), e);
			}
			// Success carries the DBox value, which may be null if the bean returned null.
			return(new EJBMethodResult(retval));
		}
	};

	//CompleteAtOperationForCarrier	
	class CompleteAtOperationForCarrierAction implements PrivilegedAction
	{
		/**
		 * Same positional mapping as the box action: operationType in operationKey, batch in
		 * processComplete, resource in userName, compatibilityLot in objectType, default1 in
		 * currentResource.
		 */
		long                 keyContainer;
		String               operationKey;
		String               operationName;
		boolean              processComplete;
		DTimestamp           timestamp;
		String               userName;
		short                objectType;
		DTrxInfo             currentResource;

		/**
		 * Stores the eight arguments unchanged.
		 */
		CompleteAtOperationForCarrierAction(long                 keyContainer, 
    		String 				 operationKey,
			String               operationName,
			boolean              processComplete,
			DTimestamp           timestamp,
			String               userName,
			short                objectType,
			DTrxInfo             currentResource) 
		{
			this.keyContainer    = keyContainer;
			this.operationKey    = operationKey;
			this.operationName   = operationName;
			this.processComplete = processComplete;
			this.timestamp       = timestamp;
			this.userName        = userName;
			this.objectType      = objectType;
			this.currentResource = currentResource;
		}
	   
		/**
		 * Calls completeAtOperationForCarrier on the stub current at run time.
		 */
		@Override
		public Object run()
		{
		   DCarrier  retval = null;

		   try
		{
			 retval = bean.completeAtOperationForCarrier(keyContainer, operationKey,  
             operationName, processComplete, timestamp, userName, objectType, 
			 currentResource);
		}
		catch(AlleviaServerException e)
		{
			e.printStackTrace();
			// retval is null here, so the result holds only the exception for the outer method to
			// throw.
			return(new EJBMethodResult(retval, e));
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Non-server failures leave run as unchecked exceptions, so the outer method treats
			// them as retryable.
			throw new RuntimeException(e.getMessage(), e);
		}
			return(new EJBMethodResult(retval));
		}
	};

	//CompleteAtOperationForLot
	class CompleteAtOperationForLotAction implements PrivilegedAction
	{
		/**
		 * Receives keyLot. keyOrder and quantity follow, then the same operation fields as the
		 * other complete actions.
		 */
		long                  keyLot;
		long                  keyOrder;
		java.math.BigDecimal  quantity;
		String                operationKey;
		String                operationName;
		boolean               processComplete;
		DTimestamp            timestamp;
		String                userName;
		short                 objectType;
		DTrxInfo              currentResource;

		/**
		 * Stores ten arguments, in the order the caller passed them.
		 */
		CompleteAtOperationForLotAction(long                 keyLot,
										long                 keyOrder, 
										java.math.BigDecimal quantity,
										String 				 operationKey,
										String               operationName,
										boolean              processComplete,
										DTimestamp           timestamp,
										String               userName,
										short                objectType,
										DTrxInfo             currentResource) 
		{
			this.keyLot          = keyLot;
			this.keyOrder        = keyOrder;
			this.quantity        = quantity;
			this.operationKey    = operationKey;
			this.operationName   = operationName;
			this.processComplete = processComplete;
			this.timestamp       = timestamp;
			this.userName        = userName;
			this.objectType      = objectType;
			this.currentResource = currentResource;
		}
	   
		/**
		 * Calls completeAtOperationForLot with the fields in the same positions they were stored.
		 */
		@Override
		public Object run()
		{
		   DCompatibilityLot  retval = null;

		   try
			{
				 // The quantity reference is passed to the bean exactly as received.
				 retval = bean.completeAtOperationForLot(keyLot, keyOrder, quantity, operationKey,  
									   operationName, processComplete, timestamp, userName, objectType, 
									   currentResource);
		    	}
		    	catch(AlleviaServerException e)
		    	{
			e.printStackTrace();
			// The exception is carried in the result so that the outer method throws it after
			// unwrapping.
			return(new EJBMethodResult(retval, e));
		    	}
		    	catch(Exception e)
		    	{
				e.printStackTrace();
				// The message of the wrapper copies the cause's message, which may be null.
				throw new RuntimeException(e.getMessage(), e);
		    	}
			return(new EJBMethodResult(retval));
		}
	};

	//CompleteAtOperationForOrder
	class CompleteAtOperationForOrderAction implements PrivilegedAction
	{
		/**
		 * Receives the outer method's keyContainer. The remaining fields follow the same mapping
		 * as the other complete actions.
		 */
		long                 keyWorkOrder;
		String               operationKey;
		String               operationName;
		boolean              processComplete;
		DTimestamp           timestamp;
		String               userName;
		short                objectType;
		DTrxInfo             currentResource;

		/**
		 * Stores eight arguments with no conversion.
		 */
		CompleteAtOperationForOrderAction(long                 keyWorkOrder, 
    		String 				 operationKey,
			String               operationName,
			boolean              processComplete,
			DTimestamp           timestamp,
			String               userName,
			short                objectType,
			DTrxInfo             currentResource) 
		{
			this.keyWorkOrder    = keyWorkOrder;
			this.operationKey    = operationKey;
			this.operationName   = operationName;
			this.processComplete = processComplete;
			this.timestamp       = timestamp;
			this.userName        = userName;
			this.objectType      = objectType;
			this.currentResource = currentResource;
		}
	   
		/**
		 * Calls completeAtOperationForOrder on the stub current at run time.
		 */
		@Override
		public Object run()
		{
		   DWorkOrder  retval = null;

			try
			{
				 retval = bean.completeAtOperationForOrder(keyWorkOrder, operationKey,  
             operationName, processComplete, timestamp, userName, objectType, 
			 currentResource);
		    	}
		    	catch(AlleviaServerException e)
		    	{
					e.printStackTrace();
					// retval is null here because the bean call did not return.
					return(new EJBMethodResult(retval, e));
		    	}
			catch(Exception e)
			{
				e.printStackTrace();
				// Signals a retryable failure to the outer method.
				throw new RuntimeException(e.getMessage(), e);
		    	}
			return(new EJBMethodResult(retval));
		}
	};

	//CompleteAtOperationForUnit
	class CompleteAtOperationForUnitAction implements PrivilegedAction
	{
		/**
		 * Receives the outer method's keyContainer for a unit.
		 */
		long                 unitKey;
		String               operationKey;
		String               operationName;
		boolean              processComplete;
		DTimestamp           timestamp;
		String               userName;
		short                objectType;
		DTrxInfo             currentResource;

    	/**
    	 * Stores eight arguments, keeping them in the positions the bean expects.
    	 */
    	CompleteAtOperationForUnitAction(long                 unitKey, 
    		String 				 operationKey,
			String               operationName,
			boolean              processComplete,
			DTimestamp           timestamp,
			String               userName,
			short                objectType,
			DTrxInfo             currentResource) 
		{
			this.unitKey		 = unitKey;
			this.operationKey    = operationKey;
			this.operationName   = operationName;
			this.processComplete = processComplete;
			this.timestamp       = timestamp;
			this.userName        = userName;
			this.objectType      = objectType;
			this.currentResource = currentResource;
		}
	   
		/**
		 * Calls completeAtOperationForUnit with the stored fields.
		 */
		@Override
		public Object run()
		{
			DUnit  retval = null;

			try
			{
				 retval = bean.completeAtOperationForUnit(unitKey, operationKey,  
             operationName, processComplete, timestamp, userName, objectType, 
			 currentResource);
		    	}
		    	catch(AlleviaServerException e)
		    	{
					e.printStackTrace();
					// Returned rather than thrown, so it bypasses the retry logic.
					return(new EJBMethodResult(retval, e));
		    	}
			catch(Exception e)
			{
				e.printStackTrace();
				// Any exception caught here goes to the outer retry branch.
				throw new RuntimeException(e.getMessage(), e);
		    	}
			return(new EJBMethodResult(retval));
		}
	};

	//GetLotByKey
	class GetLotByKeyAction implements PrivilegedAction
	{
		/**
		 * Key of the lot to read. compatibilityLot and default0 are passed through to the bean
		 * with it.
		 */
		long         keyLot;
		short compatibilityLot;
		DReadInfo           default0;
	
		/**
		 * Stores the caller's key, selector and read info.
		 */
		GetLotByKeyAction(long keyLot, short compatibilityLot, DReadInfo default0)
		{
			this.keyLot  = keyLot;
			this.compatibilityLot  = compatibilityLot;
			this.default0 = default0;
		}
		/**
		 * Reads one lot through the current stub.
		 */
		@Override
		public Object run()
		{
			DCompatibilityLot  reslot = null;
			try
			{
			 reslot = bean.getLotByKey(keyLot, compatibilityLot, default0);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// reslot is null here, and the exception reaches the caller after unwrapping.
				return(new EJBMethodResult(reslot, e));
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// A wrapped failure here leads to a re-lookup and a second read.
				throw new RuntimeException(e.getMessage(), e);
			}
				return(new EJBMethodResult(reslot));
		}
   };

	//GetLotByName
	class GetLotByNameAction implements PrivilegedAction
	{
		/**
		 * Lot name sent to the bean as given.
		 */
		String               name;
		short          compatibilityLot;
		DReadInfo            default1;
		
		/**
		 * Stores the three arguments.
		 */
		GetLotByNameAction(String name, short compatibilityLot, 
															DReadInfo default1)
		{
			this.name             = name;  
			this.compatibilityLot = compatibilityLot;
			this.default1         = default1;
		}
		/**
		 * Calls getLotByName on the stub current at run time.
		 */
		@Override
		public Object run()
		{
			DCompatibilityLot  reslot = null;
			try
			{
			  reslot = bean.getLotByName(name, compatibilityLot, default1);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// The server exception is carried back in the result and not thrown from run.
				return(new EJBMethodResult(reslot, e));
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// A non-server failure becomes an unchecked exception, which the outer method
				// retries.
				throw new RuntimeException(e.getMessage(), e);
			}
			return(new EJBMethodResult(reslot));
		}
    };

	//GetLotCount
	class GetLotCountAction implements PrivilegedAction
	{
    	/**
    	 * The filter is held by reference, and the same object is used on the retry.
    	 */
    	DFilter filter;
		DReadInfo       default0;

		/**
		 * Stores the filter and read info.
		 */
		GetLotCountAction(DFilter filter, DReadInfo default0)
		{
			this.filter = filter;   
			this.default0 = default0;
		}
		/**
		 * Wraps the primitive count so that it can travel in EJBMethodResult.
		 */
		@Override
		public Object run()
		{
			Long  retval = null;
			try
			{
				// new Long allocates a fresh box on each call, and the outer method unboxes it
				// with longValue.
				retval = new Long(bean.getLotCount(filter, default0));
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// retval is null here. The outer method throws the server exception before it
				// would try to unbox.
				return(new EJBMethodResult(retval, e));
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// Marks the failure as retryable for the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return(new EJBMethodResult(retval));
		}
    };

	//GetLots
	class GetLotsAction implements PrivilegedAction
	{
		/**
		 * Filter for the lot query, held by reference.
		 */
		DFilter 		filter;
		short   compatibilityLot;
		DReadInfo        default1;
		
		/**
		 * Stores the filter, selector and read info.
		 */
		GetLotsAction(DFilter filter, short compatibilityLot, 
															DReadInfo default1)
		{
			this.filter = filter;   
			this.compatibilityLot = compatibilityLot;
			this.default1         = default1;
		}
		/**
		 * Returns the bean's array inside the result with no copying.
		 */
		@Override
		public Object run()
		{
            DCompatibilityLot[] lots = null;
			try
				{ lots = bean.getLots(filter, compatibilityLot, default1); }
				catch(AlleviaServerException e)
				{
				e.printStackTrace();
				// lots is null here, because the bean call did not return.
				return(new EJBMethodResult(lots, e));
				}
			catch(Exception e)
		    	{
				e.printStackTrace();
				// Non-server failures are rethrown unchecked so that the outer method retries.
				throw new RuntimeException(e.getMessage(), e);
		    	}
			return(new EJBMethodResult(lots));
		}
    };

	//GetUnitAndStartAtOperation
	class GetUnitAndStartAtOperationAction implements PrivilegedAction
	{
		/**
		 * Holds the unit identifier string. orderName and operationName follow, then batch, stored
		 * as processStart.
		 */
		String                   processUnit;
		String 					 orderName;
		String                   operationName;
		boolean                  processStart;
		DTimestamp               timestamp;
		String                   userName;
		short                    compatibilityLot;
		DTrxInfo                 default1;
		
		/**
		 * Stores eight arguments. resource from the outer method lands in userName.
		 */
		GetUnitAndStartAtOperationAction(String  processUnit,  String orderName, String  operationName, 
										 boolean processStart, DTimestamp timestamp,
			  							 String  userName,     short  compatibilityLot,  DTrxInfo     default1)
		{
			this.processUnit      = processUnit;  
			this.orderName        = orderName;
			this.operationName    = operationName;
			this.processStart     = processStart;
			this.timestamp        = timestamp;
			this.userName         = userName;
			this.compatibilityLot = compatibilityLot;
			this.default1         = default1;
		}
		/**
		 * Calls getUnitAndStartAtOperation with the fields in their received order.
		 */
		@Override
		public Object run()
		{
			DUnit  retval = null;
			try
			{
			  retval = bean.getUnitAndStartAtOperation(processUnit, orderName,  
					operationName,  processStart, timestamp, userName, compatibilityLot,  default1);
			  
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// The server exception is returned to the outer method and not thrown.
				return(new EJBMethodResult(retval, e));
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// A non-server failure leads to one retry after a re-lookup.
				throw new RuntimeException(e.getMessage(), e);
			}
			return(new EJBMethodResult(retval));
		}
	};

	//StartAtOperationForBox
	class StartAtOperationForBoxAction implements PrivilegedAction
	{
		/**
		 * Receives keyContainer. operationName holds the outer method's operationType and
		 * processStart holds batch.
		 */
		long                  keyContainer;
		String 				  operationName;
		boolean               processStart;
		DTimestamp            timestamp;
		String                userName;
		short                 objectType;
		DTrxInfo              currentResource;

    	/**
    	 * Stores seven arguments as given.
    	 */
    	StartAtOperationForBoxAction(long                 keyContainer,
			String               operationName,
			boolean              processStart,
			DTimestamp           timestamp,
			String               userName,
			short                objectType,
			DTrxInfo             currentResource) 
		{
			this.keyContainer    = keyContainer;
			this.operationName   = operationName;
			this.processStart    = processStart;
			this.timestamp       = timestamp;
			this.userName        = userName;
			this.objectType      = objectType;
			this.currentResource = currentResource;
		}
	   
		/**
		 * Calls startAtOperationForBox on the current stub.
		 */
		@Override
		public Object run()
		{
			DBox  retval = null;
			try
			{
				 retval = bean.startAtOperationForBox(keyContainer, operationName,  
             		processStart, timestamp, userName, objectType, 
			 		currentResource);
		    	}
		    	catch(AlleviaServerException e)
		    	{
					e.printStackTrace();
					// retval is null here, so only the exception is meaningful in this result.
					return(new EJBMethodResult(retval, e));
		    	}
			catch(Exception e)
			{
				e.printStackTrace();
				// Reported to the outer method as a retryable failure.
				throw new RuntimeException(e.getMessage(), e);
		    	}
			return(new EJBMethodResult(retval));
		}
	};

	//StartAtOperationForCarrier	
	class StartAtOperationForCarrierAction implements PrivilegedAction
	{
		/**
		 * Same mapping as the box start action, for a carrier container.
		 */
		long                 keyContainer;
		String 				 operationName;
		boolean              processStart;
		DTimestamp           timestamp;
		String               userName;
		short                objectType;
		DTrxInfo             currentResource;

    	/**
    	 * Stores seven arguments unchanged.
    	 */
    	StartAtOperationForCarrierAction(long                 keyContainer,
			String               operationName,
			boolean              processStart,
			DTimestamp           timestamp,
			String               userName,
			short                objectType,
			DTrxInfo             currentResource) 
		{
			this.keyContainer    = keyContainer;
			this.operationName   = operationName;
			this.processStart    = processStart;
			this.timestamp       = timestamp;
			this.userName        = userName;
			this.objectType      = objectType;
			this.currentResource = currentResource;
		}
	   
		/**
		 * Calls startAtOperationForCarrier with the fields in the same order.
		 */
		@Override
		public Object run()
		{
			DCarrier  retval = null;
			try
			{
				 retval = bean.startAtOperationForCarrier(keyContainer, operationName,  
             		processStart, timestamp, userName, objectType, 
			 		currentResource);
		    	}
		    	catch(AlleviaServerException e)
		    	{
					e.printStackTrace();
					// Carries the exception to the outer method, which throws it after unwrapping.
					return(new EJBMethodResult(retval, e));
		    	}
			catch(Exception e)
			{
				e.printStackTrace();
				// The outer method retries once when this is thrown.
				throw new RuntimeException(e.getMessage(), e);
		    	}
			return(new EJBMethodResult(retval));
		}
	};

	//StartAtOperationForLot
	class StartAtOperationForLotAction implements PrivilegedAction
	{
		/**
		 * Receives the caller's keyLot through the constructor's first parameter.
		 */
		long                   keyLot;
		long                   keyOrder;
		BigDecimal             quantity;
		String                 operationName;
		boolean                processStart;
		DTimestamp             timestamp;
		String                 userName;
		short                  objectType;
		DTrxInfo               currentResource;

    	/**
    	 * The first parameter's value is stored in keyLot. All nine arguments keep their positions
    	 * when passed to the bean.
    	 */
    	StartAtOperationForLotAction(long                provokeEvents,
			long                 keyOrder,
			BigDecimal           quantity,
			String               operationName,
			boolean              processStart,
			DTimestamp           timestamp,
			String               userName,
			short                objectType,
			DTrxInfo             currentResource) 
		{
			this.keyLot          = provokeEvents;
			this.keyOrder        = keyOrder;
			this.quantity        = quantity;
			this.operationName   = operationName;
			this.processStart    = processStart;
			this.timestamp       = timestamp;
			this.userName        = userName;
			this.objectType      = objectType;
			this.currentResource = currentResource;
		}
	   
		/**
		 * Calls startAtOperationForLot on the stub current at run time.
		 */
		@Override
		public Object run()
		{
            DCompatibilityLot  reslot = null;
            try
            {
            	// The fields are passed in the order keyLot, keyOrder, quantity, and then the
            	// operation fields.
            	reslot = bean.startAtOperationForLot(keyLot, keyOrder, quantity,   
				operationName, processStart, timestamp, userName, objectType, currentResource);
		    	}
		    	catch(AlleviaServerException e)
		    	{
					e.printStackTrace();
					// reslot is null here. The outer method throws the carried exception.
					return(new EJBMethodResult(reslot, e));
		    	}
			catch(Exception e)
			{
				e.printStackTrace();
				// Treated as retryable by the outer method.
				throw new RuntimeException(e.getMessage(), e);
		    	}
			return(new EJBMethodResult(reslot));
		}
	};

	//StartAtOperationForOrder
	class StartAtOperationForOrderAction implements PrivilegedAction
	{
		/**
		 * Receives the outer method's keyContainer for the work order.
		 */
		long                 keyWorkOrder;
		String 				 operationName;
		boolean              processStart;
		DTimestamp           timestamp;
		String               userName;
		short                objectType;
		DTrxInfo             currentResource;

    	/**
    	 * Stores seven arguments without checks.
    	 */
    	StartAtOperationForOrderAction(long                 keyWorkOrder, 
			String 				 operationName,
			boolean              processStart,
			DTimestamp           timestamp,
			String               userName,
			short                objectType,
			DTrxInfo             currentResource) 
		{
			this.keyWorkOrder    = keyWorkOrder;
			this.operationName   = operationName;
			this.processStart    = processStart;
			this.timestamp       = timestamp;
			this.userName        = userName;
			this.objectType      = objectType;
			this.currentResource = currentResource;
		}
	   
		/**
		 * Calls startAtOperationForOrder on the current stub.
		 */
		@Override
		public Object run()
		{
			DWorkOrder  retval = null;
			try
			{
				 retval = bean.startAtOperationForOrder(keyWorkOrder, operationName,  
             		processStart, timestamp, userName, objectType, 
			 		currentResource);
		    	}
		    	catch(AlleviaServerException e)
		    	{
					e.printStackTrace();
					// The server exception goes back inside the result for the outer method to
					// throw.
					return(new EJBMethodResult(retval, e));
		    	}
			catch(Exception e)
			{
				e.printStackTrace();
				// A non-server failure triggers the outer re-lookup and retry.
				throw new RuntimeException(e.getMessage(), e);
		    	}
			return(new EJBMethodResult(retval));
		}
	};

	//StartAtOperationForUnit
	class StartAtOperationForUnitAction implements PrivilegedAction
	{
		/**
		 * Receives the outer method's keyContainer for the unit.
		 */
		long				 unitKey;
		String               operationName;
		boolean              processStart;
		DTimestamp           timestamp;
		String               userName;
		short                objectType;
		DTrxInfo             currentResource;

		/**
		 * Stores seven arguments in the positions the bean expects.
		 */
		StartAtOperationForUnitAction(long unitKey,
			String               operationName,
			boolean              processStart,
			DTimestamp           timestamp,
			String               userName,
			short                objectType,
			DTrxInfo             currentResource) 
		{
			this.unitKey		 = unitKey;
			this.operationName   = operationName;
			this.processStart    = processStart;
			this.timestamp       = timestamp;
			this.userName        = userName;
			this.objectType      = objectType;
			this.currentResource = currentResource;
		}
		   
		/**
		 * Calls startAtOperationForUnit with the stored fields.
		 */
		@Override
		public Object run()
		{
			DUnit  retval = null;
			try
			{
				 retval  = bean.startAtOperationForUnit(unitKey, operationName,  
					 processStart, timestamp, userName, objectType, 
					 currentResource);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				// retval is null here, and the caller receives this exception after unwrapping.
				return(new EJBMethodResult(retval, e));
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// Non-server failures leave as RuntimeException, which the outer method retries
				// once.
				throw new RuntimeException(e.getMessage(), e);
			}
			return(new EJBMethodResult(retval));
		}
	};

}
