/*
 * Client-side proxy for the production-line service: the constructor looks the remote bean up by
 * JNDI name. Each of the four operations packs its arguments into an inner PrivilegedAction, hands
 * it to the callback with the subject field, and unwraps the EJBMethodResult it gets back. The
 * actions call whichever stub the bean field holds when they run, so after a failure the operation
 * can look the bean up again and run the same action once more. Server errors come back either
 * thrown by the callback or packed into the result, and both end as an AlleviaServerException for
 * the caller.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ProductionLineHandling;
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
 * @see com.allevia.plantops.common.services.ProductionLineHandling
 */
public class ProductionLineHandlingRMIImpl
    implements IServiceRMIImpl, ProductionLineHandling
{
    /**
     * Stub the actions call. The constructor sets it, the re-lookup before a retry replaces it,
     * and _logout clears it. Because the inner actions read this field when they run, a
     * replacement here affects every later call.
     */
    private ProductionLineHandling bean;
    /**
     * Passed to every callback.run. In the shown code it is only ever assigned null, by _logout.
     */
    private Subject subject;
    /**
     * JNDI name built once in the constructor and reused for each re-lookup before a retry.
     */
    private String ejbLookupString;
    private InitialContext initialContext;
    /**
     * Gate checked first by all four operations: true once the constructor's lookup succeeds,
     * false after _logout.
     */
    private boolean loggedIn = false;

    /**
     * Runs each action under the subject. Its return value is cast to EJBMethodResult, so anything
     * other than an EJBMethodResult or null would fail that cast.
     */
    private ProxyFactoryCallback  callback;

    /**
     * Constructor
     * @param initialContext context used to look up the bean
     * @param serverAndJ2EEContext not used
     * @param callback runs the bean calls under the subject
     * @throws Exception
     */
    public ProductionLineHandlingRMIImpl(InitialContext initialContext, String serverAndJ2EEContext, ProxyFactoryCallback callback)
    throws Exception
    {
        this.initialContext = initialContext;
        // With a prefix P from the factory, the name is P followed by ProductionLineHandlingBean!
        // and com.allevia.plantops.common.services.ProductionLineHandling.
        this.ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() + "ProductionLineHandlingBean!" + ProductionLineHandling.class.getName();
        // A failed lookup throws out of the constructor, so no instance exists without a stub.
        bean = (ProductionLineHandling)this.initialContext.lookup(ejbLookupString);

        this.callback = callback;
        // Set only after the lookup has succeeded; _login leaves this flag alone.
        loggedIn = true;
    }

    /**
     * @see com.allevia.plantops.proxies.IServiceRMIImpl#_login(Subject)
     */
    public void _login(Subject subject)
    throws Exception
    {
    }

    /**
     * @see com.allevia.plantops.proxies.IServiceRMIImpl#_logout()
     */
    public void _logout()
    throws Exception
    {
        // After this, every operation stops at its loggedIn check with "Not logged in", so the
        // null bean is not reached through them.
        this.subject = null;
        bean = null;
        loggedIn=false;

    }
    
    /**
     * Holds the arguments for one restart call. As a non-static inner class it reads the enclosing
     * bean field at run time, which lets restart run this same instance again after a re-lookup.
     */
    class RestartAction implements PrivilegedAction{
    	long key;
    	DTimestamp timestamp;
    	String comment;
    	short sequence;
    	DTrxInfo info;
    	
    	RestartAction(long key, DTimestamp timestamp,
    			String comment, short sequence, DTrxInfo info){
    		this.key = key;
    		this.timestamp = timestamp;
    		this.comment = comment;
    		this.sequence = sequence;
    		this.info = info;
    	}

		/**
		 * There are three outcomes. A normal return is wrapped as EJBMethodResult(result). An
		 * AlleviaServerException is printed and returned as EJBMethodResult(null, e), so it
		 * travels back as a value. Any other Exception is printed and rethrown as a
		 * RuntimeException carrying its message and cause.
		 */
		public Object run(){
			DProductionLine ret=null;
			try{
    		    ret = bean.restart(key, timestamp, comment, sequence, info);
    		}catch(AlleviaServerException e){
    		    e.printStackTrace();
    		    // ret is still null here because the bean call did not complete.
    		    return new EJBMethodResult(ret, e);
    		}catch(Exception e){
    			e.printStackTrace();
				// If the callback lets this through, restart sees a non-AlleviaServerException and
				// takes the retry path.
				throw new RuntimeException(e.getMessage(), e);
			}
    		return new EJBMethodResult(ret);
    	}
    }
    
    /**
    * @see com.allevia.plantops.common.services.ProductionLineHandling#restart(long, DTimestamp, String, short, DTrxInfo)
    */
    public DProductionLine restart
    (
        long key, 
        DTimestamp timestamp, 
        String comment, 
        short sequence, 
        DTrxInfo info
    ) 
    throws AlleviaServerException
    {
    	// Checked before the action is built, so after _logout no call reaches the null bean.
    	if(!loggedIn) throw new RuntimeException("Not logged in");
        RestartAction action=null;
        action = new RestartAction(key, timestamp, comment, sequence, info);
		EJBMethodResult res = null;
		Object ret = null;
		
		try{
			// The Throwable catch takes whatever the callback throws, including errors raised
			// inside the action, and sorts it into an immediate rethrow or one retry below.
			res = (EJBMethodResult)callback.run(subject, action);
		}catch(java.lang.Throwable e){
            
            // a failed password check is never retried
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                // getFormattedMessage may return null. The null check then skips the text test,
                // and an 0050 error goes on to the retry.
                String errorDetail = ((AlleviaServerException)e).getFormattedMessage();
                // Either wording counts. Example: id 0050 with text containing "checkPassword
                // failed for user" is rethrown at once. Id 0050 with any other text falls through
                // and is retried.
                if (errorDetail != null && (errorDetail.contains("Password check failed for user") || errorDetail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            
            // other failures and server errors 0022/0050: look the bean up again and retry once
            if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
                EventLog.writeError("Error executing EJB method.  Re-executing method restart");
                EventLog.logException(e, this, "restart");
                try{
                    // Replaces the shared stub. The action reads the new one on the retry, and
                    // later operations keep using it.
                    bean = (ProductionLineHandling)initialContext.lookup(ejbLookupString);
                }catch(NamingException ne){
                    throw new RuntimeException("Failed re-lookup.", ne);
                }
                try{
                    // This is the only retry. A RemoteException here is printed and rethrown
                    // unchecked. Any other throwable from the retry propagates.
                    res = (EJBMethodResult)callback.run(subject, action);
                }catch(RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }
            }else{
                if(e instanceof AlleviaServerException){
                    // Server errors with ids other than 0022 and 0050 reach the caller unchanged,
                    // without logging or retry.
                    throw (AlleviaServerException)e;
                }
            }
        }

        // res is null only when the callback returned null. Then the method returns null.
        if(res!=null){
            // The result is read before the error check, but once a server error is present it is
            // dropped and only the exception leaves.
            ret = res.getResult();
            if(res.getServerException()!=null){
                // A server error packed by the action is rethrown here as
                // AlleviaServerException. This happens whether the result came from the first
                // try or from the retry.
                throw res.getServerException();
            }
        }
        
        // Null passes the cast, so a null result or a null res returns null.
        return (DProductionLine)ret;
    }

    /**
     * Same pattern as RestartAction with a reason added. pause runs it once and, after a
     * re-lookup, may run it again.
     */
    class PauseAction implements PrivilegedAction{
    	long key;
    	String reason;
    	DTimestamp timestamp;
    	String comment;
    	short sequence;
    	DTrxInfo info;
    	
    	PauseAction(long key, String reason, DTimestamp timestamp,
    			String comment, short sequence, DTrxInfo info){
    		this.key = key;
    		this.reason = reason;
    		this.timestamp = timestamp;
    		this.comment = comment;
    		this.sequence = sequence;
    		this.info = info;
    	}

		public Object run() {
			DProductionLine ret=null;
			try{
    		    ret = bean.pause(key, reason, timestamp, comment, sequence, info);
    		}catch(AlleviaServerException e){
    		    e.printStackTrace();
    		    return new EJBMethodResult(ret, e);
    		}catch(Exception e){
    			e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
    		return new EJBMethodResult(ret);
    	}
    }
    
    /**
    * @see com.allevia.plantops.common.services.ProductionLineHandling#pause(long, String, DTimestamp, String, short, DTrxInfo)
    */
    public DProductionLine pause
    (
        long key, 
        String reason, 
        DTimestamp timestamp, 
        String comment, 
        short sequence, 
        DTrxInfo info
    ) 
    throws AlleviaServerException
    {
    	// Same sequence as restart: gate, build the action, run it through the callback, sort any
    	// failure into rethrow or a single retry, then unwrap.
    	if(!loggedIn) throw new RuntimeException("Not logged in");
        PauseAction action = null;
        action = new PauseAction(key, reason, timestamp, comment, sequence, info);
		EJBMethodResult res = null;
		Object ret = null;
		
		try{
			res = (EJBMethodResult)callback.run(subject, action);
		}catch(java.lang.Throwable e){
            
            // Password-check failures under id 0050 skip the retry.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                String errorDetail = ((AlleviaServerException)e).getFormattedMessage();
                if (errorDetail != null && (errorDetail.contains("Password check failed for user") || errorDetail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            
            // Non-server failures and ids 0022 and 0050 are logged under the name pause. The bean
            // is then looked up again and the same action runs once more.
            if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
                EventLog.writeError("Error executing EJB method.  Re-executing method pause");
                EventLog.logException(e, this, "pause");
                try{
                    bean = (ProductionLineHandling)initialContext.lookup(ejbLookupString);
                }catch(NamingException ne){
                    throw new RuntimeException("Failed re-lookup.", ne);
                }
                try{
                    res = (EJBMethodResult)callback.run(subject, action);
                }catch(RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }
            }else{
                if(e instanceof AlleviaServerException){
                    throw (AlleviaServerException)e;
                }           
            }
        }

        if(res!=null){
            ret = res.getResult();
            if(res.getServerException()!=null){
                // A server error packed by the action, from the first run or the retry, leaves as
                // AlleviaServerException.
                throw res.getServerException();
            }
        }
        return (DProductionLine)ret;
    }
    
    /**
     * Holds all nine changeResourceCondition arguments, including the active flag, and passes them
     * in the same order to the bean when run.
     */
    class ChangeResourceConditionAction implements PrivilegedAction{
    	long key;
    	String resourceKey;
    	String condition;
    	String reason;
    	boolean active;
    	DTimestamp timestamp;
    	String comment;
    	short sequence;
    	DTrxInfo info;
    	
    	ChangeResourceConditionAction(long key,
    			String resourceKey, String condition, String reason,
    			boolean active, DTimestamp timestamp, String comment,
    			short sequence, DTrxInfo info){
    		
    		this.key = key;
    		this.resourceKey = resourceKey;
    		this.condition = condition;
    		this.reason = reason;
    		this.active = active;
    		this.timestamp = timestamp;
    		this.comment = comment;
    		this.sequence = sequence;
    		this.info = info;
    	}

		public Object run() {
			DProductionLine ret = null;
			try{
    		    ret = bean.changeResourceCondition(key, resourceKey, condition, reason, active, timestamp, comment, sequence, info);
    		}catch(AlleviaServerException e){
    		    e.printStackTrace();
    		    // The server error returns as a value with a null result, as in the other actions.
    		    return new EJBMethodResult(ret, e);
    		}catch(Exception e){
    			e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
    		return new EJBMethodResult(ret);
    	}
    }
    
    /**
    * @see com.allevia.plantops.common.services.ProductionLineHandling#changeResourceCondition(long, String, String, String,boolean, DTimestamp, String, short, DTrxInfo)
    */
    public DProductionLine changeResourceCondition
    (
        long key, 
        String resourceKey, 
        String condition, 
        String reason,
        boolean active, 
        DTimestamp timestamp, 
        String comment, 
        short sequence, 
        DTrxInfo info
    ) 
    throws AlleviaServerException
    {
    	// Gate against calls after _logout, as in the other operations.
    	if(!loggedIn) throw new RuntimeException("Not logged in");
        ChangeResourceConditionAction action = null;
        action = new ChangeResourceConditionAction(key, resourceKey, condition, reason, active, timestamp, comment, sequence, info);

		EJBMethodResult res = null;
		Object ret = null;
		
		try{
			// The error handling matches restart. A RemoteException on the retry is rethrown
			// unchecked.
			res = (EJBMethodResult)callback.run(subject, action);
		}catch(java.lang.Throwable e){
            
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                String errorDetail = ((AlleviaServerException)e).getFormattedMessage();
                if (errorDetail != null && (errorDetail.contains("Password check failed for user") || errorDetail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            
            if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
                EventLog.writeError("Error executing EJB method.  Re-executing method changeResourceCondition");
                EventLog.logException(e, this, "changeResourceCondition");
                try{
                    bean = (ProductionLineHandling)initialContext.lookup(ejbLookupString);
                }catch(NamingException ne){
                    throw new RuntimeException("Failed re-lookup.", ne);
                }
                try{
                    res = (EJBMethodResult)callback.run(subject, action);
                }catch(RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }
            }else{
                if(e instanceof AlleviaServerException){
                    throw (AlleviaServerException)e;
                }           
            }
        }

        if(res!=null){
            ret = res.getResult();
            if(res.getServerException()!=null){
                throw res.getServerException();
            }
        }
        return (DProductionLine)ret;
    }
    
    /**
     * Carries the new priority as an int, together with the common timestamp, comment, sequence
     * and transaction info.
     */
    class ChangePriorityAction implements PrivilegedAction{
    	long key;
    	int priority;
    	DTimestamp timestamp;
    	String comment;
    	short sequence;
    	DTrxInfo info;
    	
    	ChangePriorityAction(long key, int priority, DTimestamp timestamp,
    			String comment, short sequence, DTrxInfo info){
    		this.key = key;
    		this.priority = priority;
    		this.timestamp = timestamp;
    		this.comment = comment;
    		this.sequence = sequence;
    		this.info = info;
    	}

		public Object run() {
			DProductionLine ret = null;
			try{
    		    ret = bean.changePriority(key, priority, timestamp, comment, sequence, info);
    		}catch(AlleviaServerException e){
    		    e.printStackTrace();
    		    return new EJBMethodResult(ret, e);
    		}catch(Exception e){
    			e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
    		return new EJBMethodResult(ret);
    	}
    }
    
    /**
    * @see com.allevia.plantops.common.services.ProductionLineHandling#changePriority(long, int, DTimestamp, String, short, DTrxInfo)
    */
    public DProductionLine changePriority
    (
        long key, 
        int priority, 
        DTimestamp timestamp,
        String comment, 
        short sequence, 
        DTrxInfo info
    ) 
    throws AlleviaServerException
    {
    	// Same flow as restart; the log lines below name changePriority.
    	if(!loggedIn) throw new RuntimeException("Not logged in");
        ChangePriorityAction action = null;
        action = new ChangePriorityAction(key, priority, timestamp, comment, sequence, info);

		EJBMethodResult res = null;
		Object ret = null;
		
		try{
			res = (EJBMethodResult)callback.run(subject, action);
		}catch(java.lang.Throwable e){
            
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                String errorDetail = ((AlleviaServerException)e).getFormattedMessage();
                if (errorDetail != null && (errorDetail.contains("Password check failed for user") || errorDetail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException)e;
                }
            }
            
            if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
                EventLog.writeError("Error executing EJB method.  Re-executing method changePriority");
                EventLog.logException(e, this, "changePriority");
                try{
                    bean = (ProductionLineHandling)initialContext.lookup(ejbLookupString);
                }catch(NamingException ne){
                    throw new RuntimeException("Failed re-lookup.", ne);
                }
                try{
                    res = (EJBMethodResult)callback.run(subject, action);
                }catch(RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }
            }else{
                if(e instanceof AlleviaServerException){
                    throw (AlleviaServerException)e;
                }
            }
        }

        // A null res, which only a null callback return produces, makes this method return null.
        if(res!=null){
            ret = res.getResult();
            if(res.getServerException()!=null){
                throw res.getServerException();
            }
        }
        return (DProductionLine)ret;
    }
    
}
