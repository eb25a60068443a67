/*
 * Client-side implementation of the EquipmentHandling service that forwards each call to a remote
 * bean found through JNDI. Each public method packs its arguments into a PrivilegedAction inner
 * class and runs it through the ProxyFactoryCallback with the stored subject. The result comes
 * back as an EJBMethodResult. If the callback throws, the method either rethrows, or looks the
 * bean up again and runs the same action once more. The bean, subject and loggedIn fields are
 * shared by all methods. After _logout every public method fails with "Not logged in".
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.EquipmentHandling;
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
 * Every public operation follows one pattern: check loggedIn, build an action, call callback.run,
 * fall back once to a re-lookup and rerun, then unwrap the EJBMethodResult.
 */
public class EquipmentHandlingRMIImpl implements IServiceRMIImpl ,  EquipmentHandling {

    /**
     * The actions read this field each time they run, not at construction. A re-lookup in a catch
     * block therefore takes effect for the rerun of an action that already exists.
     */
    private EquipmentHandling bean;
    /**
     * Passed unchanged to callback.run on every call; _logout sets it to null.
     */
    private Subject subject;
    private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Set to true only after the constructor's lookup succeeds. Set to false by _logout; each
	 * public method checks it first.
	 */
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;
	

	/**
	 * The JNDI name is the configured prefix plus "EquipmentHandlingBean!" plus the interface's
	 * fully qualified name. The same string is reused for every re-lookup. A failed lookup leaves
	 * the constructor by exception, so no instance is ever created unlogged-in.
	 */
	public EquipmentHandlingRMIImpl(InitialContext initialContext, String hostVersion, ProxyFactoryCallback callback) throws Exception {
    	this.initialContext = initialContext;
    	ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() + "EquipmentHandlingBean!" + EquipmentHandling.class.getName();

    	this.bean = (EquipmentHandling)this.initialContext.lookup(ejbLookupString);
    	this.callback = callback;
    	this.loggedIn = true;
	}

	public void _login(Subject subject) throws Exception {
	}

	/**
	 * Clearing bean and loggedIn together means a later call stops at the loggedIn check instead
	 * of failing with a null bean.
	 */
	public void _logout() throws Exception {
        subject = null;
        bean = null;
        loggedIn = false;
	}

	/**
	 * Holds the arguments so the same action object can run twice, before and after a re-lookup,
	 * without rebuilding it.
	 */
	class ChangePriorityAction implements PrivilegedAction {
        long equipmentId;
        int priority;
        DTimestamp startTime;
        String note;
        short  rev;
        DTrxInfo info;
        
        ChangePriorityAction(long equipmentId, int priority, DTimestamp startTime, String note, short  rev, DTrxInfo info) {
            this.equipmentId = equipmentId;
            this.priority = priority;
            this.startTime = startTime;
            this.note = note;
            this.rev = rev;
            this.info = info;
        }

        /**
         * An AlleviaServerException is returned inside the EJBMethodResult with a null result
         * rather than thrown, so the caller finds it through getServerException. Any other
         * exception becomes an unchecked RuntimeException thrown out of the action.
         */
        public Object run() {
        	DEquipment result = null;        
        	try {
        		result = bean.changePriority(equipmentId, priority, startTime, note, rev, info);
        	} catch(AlleviaServerException dex) { //Convert this exception
        		dex.printStackTrace();
        		return new EJBMethodResult(result,dex);
        	} catch (Exception e) {
        		e.printStackTrace();
        		throw new RuntimeException(e.getMessage(),e);
        	}
        	return new EJBMethodResult(result);
        }    
    }

	/**
	 * Gets its result in up to two runs of the action: a second run only follows a failure that is
	 * not a rethrown server exception. Whatever result comes back is unwrapped at the end.
	 */
	public DEquipment changePriority(long equipmentId, int priority,
			DTimestamp startTime, String note, short rev, DTrxInfo info)
			throws AlleviaServerException {
    	
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}      
      
      	ChangePriorityAction action = new ChangePriorityAction(equipmentId, priority, startTime, note, rev, info);
      	EJBMethodResult remote_result = null;                
		Object retval = null;
		try {
			// Anything thrown here, including an unchecked exception from the action's run, is
			// handled by the catch below.
			remote_result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// A 0050 whose formatted text reports a failed password check is rethrown at once. Its
			// null text skips this test and goes to the re-lookup path.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String str = ((AlleviaServerException)e).getFormattedMessage();
				if (str!=null&& (str.contains("Password check failed for user") 
						|| str.contains("checkPassword failed for user"))	) {
					throw (AlleviaServerException)e;					
				}
			}
			//other server exceptions are passed on, 0022 and 0050 re-authenticate and retry
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId())
					&& !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				// Example: message id "0022" fails this test and reaches the re-lookup. A plain
				// RuntimeException is not an AlleviaServerException, so it also reaches the
				// re-lookup.
				throw (AlleviaServerException)e;
			}
			
			// Logged before the re-lookup, so a later lookup failure still leaves this record.
			EventLog.writeError("Error executing EJB method.  Re-executing method changePriority");
			EventLog.logException(e, this, "changePriority");
			// Re-do the lookup of the bean
			try {
				// Replaces the shared field, so other methods of this instance use the new
				// reference too.
				bean = (EquipmentHandling)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex2) {
				throw new RuntimeException("Failed re-lookup.", ex2);
			}
			// Re-execute the method call
			try {
				// If the second attempt throws a RemoteException, it is thrown on wrapped in a
				// RuntimeException.
				remote_result = (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		// A null remote_result makes the method return null. A server exception carried in the
		// result is thrown even if a result value was also set.
		if (remote_result != null) {
			retval = remote_result.getResult();
			if (remote_result.getServerException() != null) {				
				throw remote_result.getServerException();
			}
		}
      	// A null return means no result from the bean.
      	return (DEquipment)retval;
	}

	/**
	 * Same role as ChangePriorityAction, carrying the resource and condition arguments for
	 * changeResourceCondition.
	 */
	class ChangeResourceConditionAction implements PrivilegedAction {

		long equipmentId;
		String resId;
		String condId;
		String condValue;
		boolean notOpConMode;
		DTimestamp startTime;
		String note;
		short  rev;
		DTrxInfo info;
		
        ChangeResourceConditionAction(long equipmentId, String resId, String condId, String condValue, boolean notOpConMode, DTimestamp startTime, String note, short  rev, DTrxInfo info) {
            this.equipmentId = equipmentId;
            this.resId = resId;
            this.condId = condId;
            this.condValue = condValue;
            this.notOpConMode = notOpConMode;
            this.startTime = startTime;
            this.note = note;
            this.rev = rev;
            this.info = info;
        }
		
		/**
		 * Same conversion as the other actions: a server exception is returned inside the result,
		 * and anything else is wrapped in a RuntimeException.
		 */
		public Object run() {
        	DEquipment result = null;        
        	try {
        		result = bean.changeResourceCondition(equipmentId, resId, condId, condValue, notOpConMode, startTime, note, rev, info);
        	} catch(AlleviaServerException dex) { //Convert this exception
        		dex.printStackTrace();
        		return new EJBMethodResult(result,dex);        		
        	} catch (Exception e) {
        		e.printStackTrace();
        		throw new RuntimeException(e.getMessage(),e);
        	}
        	return new EJBMethodResult(result);
        }		
	}
	
	/**
	 * Same two-attempt flow as changePriority, with the condition identifiers and notOpConMode
	 * passed through unchanged.
	 */
	public DEquipment changeResourceCondition(long equipmentId, String resId, String condId,
			String condValue, boolean notOpConMode, DTimestamp startTime, String note, short rev, DTrxInfo info)
			throws AlleviaServerException {
    	
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}      
      
		ChangeResourceConditionAction action = new ChangeResourceConditionAction(equipmentId, resId, condId, condValue, notOpConMode, startTime, note, rev, info);
      	EJBMethodResult remote_result = null;                
		Object retval = null;
		try {
			remote_result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// A password-check 0050 is not retried; other 0050 and 0022 failures are.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String str = ((AlleviaServerException)e).getFormattedMessage();
				if (str!=null&& (str.contains("Password check failed for user") 
						|| str.contains("checkPassword failed for user"))	) {
					throw (AlleviaServerException)e;					
				}
			}
			//other server exceptions are passed on, 0022 and 0050 re-authenticate and retry
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId())
					&& !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			
			EventLog.writeError("Error executing EJB method.  Re-executing method changeResourceCondition");
			EventLog.logException(e, this, "changeResourceCondition");
			// Re-do the lookup of the bean
			try {
				// Reassigns the shared bean before the action is run again.
				bean = (EquipmentHandling)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex2) {
				throw new RuntimeException("Failed re-lookup.", ex2);
			}
			// Re-execute the method call
			try {
				remote_result = (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		// The returned value is cast to DEquipment, so a null result gives a null return.
		if (remote_result != null) {
			retval = remote_result.getResult();
			if (remote_result.getServerException() != null) {				
				throw remote_result.getServerException();
			}
		}
      	return (DEquipment)retval;
	}

	/**
	 * Captures the pause arguments, including the condition id, for one or two runs.
	 */
	class PauseAction implements PrivilegedAction {
		long equipmentId; 
		String conditionId; 
		DTimestamp startTime;
		String note;
		short  rev;
		DTrxInfo info;
		
        PauseAction(long equipmentId, String conditionId, DTimestamp startTime, String note, short  rev, DTrxInfo info) {
            this.equipmentId = equipmentId;
            this.conditionId = conditionId;
            this.startTime = startTime;
            this.note = note;
            this.rev = rev;
            this.info = info;
        }
		
		/**
		 * Server exceptions come back as data; other exceptions are thrown unchecked.
		 */
		public Object run() {
        	DEquipment result = null;        
        	try {
        		result = bean.pause(equipmentId, conditionId, startTime, note, rev, info);
        	} catch(AlleviaServerException dex) { //Convert this exception
        		dex.printStackTrace();
        		return new EJBMethodResult(result,dex);
        	} catch (Exception e) {
        		e.printStackTrace();
        		throw new RuntimeException(e.getMessage(),e);
        	}
        	return new EJBMethodResult(result);
        }		
	}
	
	/**
	 * Same guard, retry and unwrap steps as changePriority, calling pause on the bean.
	 */
	public DEquipment pause(long equipmentId, String conditionId, DTimestamp startTime,
		String note, short  rev, DTrxInfo info)
			throws AlleviaServerException {
    	
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}      
      
      	PauseAction action = new PauseAction(equipmentId, conditionId, startTime, note, rev, info);
      	EJBMethodResult remote_result = null;                
		Object retval = null;
		try {
			remote_result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// Only the password-check form of 0050 skips the retry.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String str = ((AlleviaServerException)e).getFormattedMessage();
				if (str!=null&& (str.contains("Password check failed for user") 
						|| str.contains("checkPassword failed for user"))	) {
					throw (AlleviaServerException)e;					
				}
			}
			//other server exceptions are passed on, 0022 and 0050 re-authenticate and retry
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId())
					&& !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			
			EventLog.writeError("Error executing EJB method.  Re-executing method pause");
			EventLog.logException(e, this, "pause");
			// Re-do the lookup of the bean
			try {
				// The same lookup string built in the constructor is reused here.
				bean = (EquipmentHandling)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex2) {
				throw new RuntimeException("Failed re-lookup.", ex2);
			}
			// Re-execute the method call
			try {
				// A RemoteException here is thrown on wrapped in a RuntimeException.
				remote_result = (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		if (remote_result != null) {
			retval = remote_result.getResult();
			if (remote_result.getServerException() != null) {				
				throw remote_result.getServerException();
			}
		}
      	return (DEquipment)retval;
	}
	
	/**
	 * Carries the restart arguments; it has no condition field, unlike PauseAction.
	 */
	class RestartAction implements PrivilegedAction {
		long equipmentId;
		DTimestamp startTime;
		String note;
		short  rev;
		DTrxInfo info;
		
        RestartAction(long equipmentId, DTimestamp startTime, String note, short  rev, DTrxInfo info) {
            this.equipmentId = equipmentId;
            this.startTime = startTime;
            this.note = note;
            this.rev = rev;
            this.info = info;
        }
		
		/**
		 * Follows the same result and exception conversion as the other actions.
		 */
		public Object run() {
        	DEquipment result = null;        
        	try {
        		result = bean.restart(equipmentId, startTime, note, rev, info);
        	} catch(AlleviaServerException dex) { //Convert this exception
        		dex.printStackTrace();
        		return new EJBMethodResult(result,dex);
        	} catch (Exception e) {
        		e.printStackTrace();
         		throw new RuntimeException(e.getMessage(),e);
        	}
        	return new EJBMethodResult(result);
        }		
	}
	
	/**
	 * Same two-attempt pattern; only the first callback failure triggers the re-lookup.
	 */
	public DEquipment restart(long equipmentId, DTimestamp startTime,
		String note, short  rev, DTrxInfo info)
			throws AlleviaServerException {
    	
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}      
      
      	RestartAction action = new RestartAction(equipmentId, startTime, note, rev, info);
      	EJBMethodResult remote_result = null;                
		Object retval = null;
		try {
			remote_result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// The rethrow keeps the original exception object.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String str = ((AlleviaServerException)e).getFormattedMessage();
				if (str!=null&& (str.contains("Password check failed for user") 
						|| str.contains("checkPassword failed for user"))	) {
					throw (AlleviaServerException)e;					
				}
			}
			//other server exceptions are passed on, 0022 and 0050 re-authenticate and retry
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId())
					&& !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			
			EventLog.writeError("Error executing EJB method.  Re-executing method restart");
			EventLog.logException(e, this, "restart");
			// Re-do the lookup of the bean
			try {
				// A NamingException here ends the call with "Failed re-lookup." and skips the
				// second run.
				bean = (EquipmentHandling)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex2) {
				throw new RuntimeException("Failed re-lookup.", ex2);
			}
			// Re-execute the method call
			try {
				// A RemoteException here is thrown on wrapped in a RuntimeException.
				remote_result = (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		if (remote_result != null) {
			retval = remote_result.getResult();
			// Takes precedence over a non-null result.
			if (remote_result.getServerException() != null) {				
				throw remote_result.getServerException();
			}
		}
      	// The value comes from getResult, or is null if no result object came back.
      	return (DEquipment)retval;
	}
}
