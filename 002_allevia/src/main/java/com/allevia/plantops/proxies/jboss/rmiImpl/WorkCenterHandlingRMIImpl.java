/*
 * Client-side proxy that forwards six work-center operations to a remote bean looked up through
 * JNDI and returns the DWorkCenter each one produces. Each public method packs its arguments into
 * an inner PrivilegedAction and hands it, with the stored Subject, to the ProxyFactoryCallback. It
 * then unpacks the EJBMethodResult: errors the bean raised travel inside the result and are
 * rethrown, while a failure of the call itself can lead to one fresh JNDI lookup and a single
 * retry of the same action. The actions read the outer bean field when they run, so a re-lookup
 * changes what the retry calls. The constructor sets the logged-in flag and _logout clears it,
 * after which every operation fails at once.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.WorkCenterHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

public class WorkCenterHandlingRMIImpl implements IServiceRMIImpl, WorkCenterHandling
{
  	/**
  	 * Remote service target. The inner actions read it at the moment their run executes; each
  	 * retry's lookup replaces it and _logout sets it to null.
  	 */
  	private WorkCenterHandling bean;
	private Subject subject;
	/**
	 * Built once in the constructor and reused for every re-lookup, so a retry resolves the same
	 * JNDI binding as the first lookup.
	 */
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Checked first by every operation. It becomes true only at the end of a constructor whose
	 * lookup succeeded, and false again after _logout.
	 */
	private boolean loggedIn = false;
  	private ProxyFactoryCallback callback;
  	
	/**
	 * The lookup runs eagerly here, so a missing or wrong binding makes construction throw the
	 * lookup's exception instead of failing on the first operation.
	 */
	public WorkCenterHandlingRMIImpl(InitialContext initialContext, String serviceName,
    	ProxyFactoryCallback callback) throws Exception
    {
    	this.initialContext = initialContext;

    	// The name has the form prefix, then "WorkCenterHandlingBean!", then the fully qualified
    	// interface name, which is the bean-name!view-interface pattern of portable JNDI names.
    	ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() + "WorkCenterHandlingBean!" 
		+ WorkCenterHandling.class.getName();
		bean = (WorkCenterHandling)this.initialContext.lookup(ejbLookupString);
    	this.callback = callback;
    	loggedIn = true;
    }

	public void _login(Subject subject) throws Exception
	{
  	}

	/**
	 * Clears the subject, the bean reference and the flag together. Any operation called
	 * afterwards throws "Not logged in" before it builds an action or touches the callback.
	 */
	public void _logout() throws Exception
	{
  		subject = null;
		bean = null;
		loggedIn = false;
  	}
  	
    public DWorkCenter addTools(long p0, long [] p1, boolean p2, DTimestamp p3, java.lang.String p4, short p5, DTrxInfo p6) throws AlleviaServerException
    {
    	// Thrown as an unchecked exception, so callers declared only for AlleviaServerException
    	// do not have to handle it.
    	if (!loggedIn) throw new RuntimeException("Not logged in");

    	// The action captures the arguments now, including the p1 array reference, and the same
    	// object is reused for the retry, so both attempts send identical values.
    	AddToolsAction action = new AddToolsAction(p0, p1, p2, p3, p4, p5, p6);
    	EJBMethodResult result = null;
    	Object retVal = null;
    	try
    	{
    		// The actions catch the bean's AlleviaServerException and return it inside the result.
    		// Their run methods therefore never throw one, and the catch below mostly sees
    		// failures of the invocation path, such as the callback itself or the RuntimeException
    		// an action wraps around other exceptions.
    		result = (EJBMethodResult) callback.run(subject, action);
    	}
    	catch (Throwable t)
    	{
            // Runs before the retry filter, so a password-check failure is never retried even
            // though other "0050" errors are. For example, id "0050" with text "checkPassword
            // failed for user X" is rethrown here, while id "0050" with any other text, or with a
            // null message, falls through and is retried.
            if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
            {
                String message = ((AlleviaServerException)t).getFormattedMessage();
                if (message != null && (message.contains("Password check failed for user") ||
                        message.contains("checkPassword failed for user")))
                throw (AlleviaServerException)t;
            }

            // Only server errors with id "0022" or "0050", and any non-AlleviaServerException
            // throwable, reach the retry; every other server error goes straight to the caller.
            if ((t instanceof AlleviaServerException) &&
    			!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
    			!"0050".equals(((AlleviaServerException)t).getMessageId()))
    		{
    			throw (AlleviaServerException)t;
    		}
    		
   			// Both the short message and the full throwable are logged before the retry, so the
   			// first failure stays on record even when the second attempt succeeds.
   			EventLog.writeError("Error executing EJB method.  Re-executing method addTools");
			  EventLog.logException(t, this, "addTools");
				
			try
			{
				// The fresh reference replaces the shared bean field. The retried action picks it
				// up because it reads bean when run executes, not when the action was built.
				bean = (WorkCenterHandling)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				// A failed re-lookup ends the call with an unchecked exception. The first
				// throwable t then survives only in the log entries written above.
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
        {
			  // The retry runs the same action object with the same arguments once; a
			  // RemoteException here is printed and rethrown unchecked. Any other throwable from
			  // the retry propagates to the caller.
			  result = (EJBMethodResult)callback.run( subject, action );
        }
        catch ( RemoteException e )
        {
          e.printStackTrace();
          throw new RuntimeException("Failed retry.", e);
        }
		}

    	// result can be null when the callback returned null; in that case null is returned with
    	// no exception.
    	if (result != null)
    	{
      	retVal = result.getResult();

      	// Server exceptions caught inside the action are carried in the result rather than thrown
      	// through the callback, and are rethrown here so the caller sees the original
      	// AlleviaServerException.
      	if (result.getServerException() != null)
      	{
        	throw result.getServerException();
      	}
    	}

    	// The cast holds because every action stores either the DWorkCenter from the bean or null
    	// in its result.
    	return (DWorkCenter)retVal;
    }
    
    public DWorkCenter changePriority(long p0, int p1, DTimestamp p2, java.lang.String p3, short p4, DTrxInfo p5) throws AlleviaServerException
    {
    	if (!loggedIn) throw new RuntimeException("Not logged in");

    	// Same flow as addTools: one attempt, then, for a retryable failure only, a re-lookup and
    	// one more attempt with this same action object.
    	ChangePriorityAction action = new ChangePriorityAction(p0, p1, p2, p3, p4, p5);
    	EJBMethodResult result = null;
    	Object retVal = null;
    	try
    	{
      	// The filter below decides case by case. Id "0022" is retried, any other server id such as
      	// "0100" is rethrown unchanged, and a wrapped RuntimeException from the action is retried.
      	result = (EJBMethodResult)callback.run( subject, action );
    	}
    	catch (Throwable t)
    	{
            if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
            {
                String message = ((AlleviaServerException)t).getFormattedMessage();
                if (message != null && (message.contains("Password check failed for user") ||
                        message.contains("checkPassword failed for user")))
                throw (AlleviaServerException)t;
            }

            // Order matters here. The password test above must come first, because this filter
            // alone would send every "0050" error to the retry.
            if ((t instanceof AlleviaServerException) &&
    			!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
    			!"0050".equals(((AlleviaServerException)t).getMessageId()))
    		{
    			throw (AlleviaServerException)t;
    		}
    		
   			EventLog.writeError("Error executing EJB method.  Re-executing method changePriority");
			  EventLog.logException(t, this, "changePriority");
				
			try
			{
				bean = (WorkCenterHandling)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
        {
			  result = (EJBMethodResult)callback.run( subject, action );
        }
        catch ( RemoteException e )
        {
          e.printStackTrace();
          throw new RuntimeException("Failed retry.", e);
        }
		}

    	if (result != null)
    	{
      	retVal = result.getResult();

      	// The exception is thrown even though retVal was already read, so a caller never receives
      	// a work center and an error from the same call.
      	if (result.getServerException() != null)
      	{
        	throw result.getServerException();
      	}
    	}

    	return (DWorkCenter)retVal;
    }
    
    public DWorkCenter changeResourceCondition(long p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, DTimestamp p5, java.lang.String p6, short p7, DTrxInfo p8) throws AlleviaServerException
    {
    	if (!loggedIn) throw new RuntimeException("Not logged in");

    	// Nine arguments are copied positionally, so p4 lands in appliesToChildren and p5 in
    	// timestamp. Three of the String parameters sit next to each other, and swapping them
    	// would still compile.
    	ChangeResourceConditionAction action = new ChangeResourceConditionAction(p0, p1, p2, p3, p4, p5, p6, p7, p8);
    	EJBMethodResult result = null;
    	Object retVal = null;
    	try
    	{
      	result = (EJBMethodResult)callback.run( subject, action );
    	}
    	catch (Throwable t)
    	{
            if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
            {
                String message = ((AlleviaServerException)t).getFormattedMessage();
                if (message != null && (message.contains("Password check failed for user") ||
                        message.contains("checkPassword failed for user")))
                throw (AlleviaServerException)t;
            }

            if ((t instanceof AlleviaServerException) &&
    			!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
    			!"0050".equals(((AlleviaServerException)t).getMessageId()))
    		{
    			throw (AlleviaServerException)t;
    		}
    		
   			EventLog.writeError("Error executing EJB method.  Re-executing method changeResourceCondition");
			  EventLog.logException(t, this, "changeResourceCondition");
				
			try
			{
				// The re-lookup happens on every retryable failure, even when the first failure
				// came from the callback rather than the bean, so the retry always runs against a
				// newly resolved reference.
				bean = (WorkCenterHandling)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
        {
			  result = (EJBMethodResult)callback.run( subject, action );
        }
        catch ( RemoteException e )
        {
          e.printStackTrace();
          throw new RuntimeException("Failed retry.", e);
        }
		}

    	if (result != null)
    	{
      	retVal = result.getResult();

      	if (result.getServerException() != null)
      	{
        	throw result.getServerException();
      	}
    	}

    	return (DWorkCenter)retVal;
    }
    
    public DWorkCenter pause(long p0, java.lang.String p1, DTimestamp p2, java.lang.String p3, short p4, DTrxInfo p5) throws AlleviaServerException
    {
    	if (!loggedIn) throw new RuntimeException("Not logged in");

    	// The reason p1 and the user id p3 are both Strings, so the positional order here is the
    	// only thing keeping them apart.
    	PauseAction action = new PauseAction(p0, p1, p2, p3, p4, p5);
    	EJBMethodResult result = null;
    	Object retVal = null;
    	try
    	{
      	result = (EJBMethodResult)callback.run( subject, action );
    	}
    	catch (Throwable t)
    	{
            if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
            {
                String message = ((AlleviaServerException)t).getFormattedMessage();
                if (message != null && (message.contains("Password check failed for user") ||
                        message.contains("checkPassword failed for user")))
                throw (AlleviaServerException)t;
            }

            if ((t instanceof AlleviaServerException) &&
    			!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
    			!"0050".equals(((AlleviaServerException)t).getMessageId()))
    		{
    			throw (AlleviaServerException)t;
    		}
    		
   			EventLog.writeError("Error executing EJB method.  Re-executing method pause");
			  EventLog.logException(t, this, "pause");
				
			try
			{
				bean = (WorkCenterHandling)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
        {
			  result = (EJBMethodResult)callback.run( subject, action );
        }
        catch ( RemoteException e )
        {
          e.printStackTrace();
          throw new RuntimeException("Failed retry.", e);
        }
		}

    	if (result != null)
    	{
      	retVal = result.getResult();

      	if (result.getServerException() != null)
      	{
        	throw result.getServerException();
      	}
    	}

    	return (DWorkCenter)retVal;
    }
    
    public DWorkCenter removeTools(long p0, long [] p1, DTimestamp p2, java.lang.String p3, short p4, DTrxInfo p5) throws AlleviaServerException
    {
    	if (!loggedIn) throw new RuntimeException("Not logged in");

    	// Unlike addTools there is no check flag. The action keeps the caller's tool id array
    	// reference and passes it to the bean on each attempt.
    	RemoveToolsAction action = new RemoveToolsAction(p0, p1, p2, p3, p4, p5);
    	EJBMethodResult result = null;
    	Object retVal = null;
    	try
    	{
      	result = (EJBMethodResult)callback.run( subject, action );
    	}
    	catch (Throwable t)
    	{
            if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
            {
                String message = ((AlleviaServerException)t).getFormattedMessage();
                if (message != null && (message.contains("Password check failed for user") ||
                        message.contains("checkPassword failed for user")))
                throw (AlleviaServerException)t;
            }

            if ((t instanceof AlleviaServerException) &&
    			!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
    			!"0050".equals(((AlleviaServerException)t).getMessageId()))
    		{
    			throw (AlleviaServerException)t;
    		}
    		
   			EventLog.writeError("Error executing EJB method.  Re-executing method removeTools");
			  EventLog.logException(t, this, "removeTools");
				
			try
			{
				bean = (WorkCenterHandling)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
        {
			  result = (EJBMethodResult)callback.run( subject, action );
        }
        catch ( RemoteException e )
        {
          e.printStackTrace();
          throw new RuntimeException("Failed retry.", e);
        }
		}

    	if (result != null)
    	{
      	retVal = result.getResult();

      	// Errors the bean reports for removeTools come back here after a normal callback return.
      	// They are rethrown as they are and never take the retry path.
      	if (result.getServerException() != null)
      	{
        	throw result.getServerException();
      	}
    	}

    	return (DWorkCenter)retVal;
    }
    
    public DWorkCenter restart(long p0, DTimestamp p1, java.lang.String p2, short p3, DTrxInfo p4) throws AlleviaServerException
    {
    	if (!loggedIn) throw new RuntimeException("Not logged in");

    	// Restart has the shortest argument list, but its error handling is the same: the bean's
    	// own errors are thrown after the call and are never retried.
    	RestartAction action = new RestartAction(p0, p1, p2, p3, p4);
    	EJBMethodResult result = null;
    	Object retVal = null;
    	try
    	{
      	result = (EJBMethodResult)callback.run( subject, action );
    	}
    	catch (Throwable t)
    	{
            if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
            {
                String message = ((AlleviaServerException)t).getFormattedMessage();
                if (message != null && (message.contains("Password check failed for user") ||
                        message.contains("checkPassword failed for user")))
                throw (AlleviaServerException)t;
            }

            if ((t instanceof AlleviaServerException) &&
    			!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
    			!"0050".equals(((AlleviaServerException)t).getMessageId()))
    		{
    			throw (AlleviaServerException)t;
    		}
    		
   			EventLog.writeError("Error executing EJB method.  Re-executing method restart");
			  EventLog.logException(t, this, "restart");
				
			try
			{
				bean = (WorkCenterHandling)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
        {
			  result = (EJBMethodResult)callback.run( subject, action );
        }
        catch ( RemoteException e )
        {
          e.printStackTrace();
          throw new RuntimeException("Failed retry.", e);
        }
		}

    	if (result != null)
    	{
      	retVal = result.getResult();

      	if (result.getServerException() != null)
      	{
        	throw result.getServerException();
      	}
    	}

    	return (DWorkCenter)retVal;
    }
    
    class RestartAction implements PrivilegedAction
    {
    	/**
    	 * The fields are package-private and set once in the constructor, and run only reads them.
    	 * This keeps the action reusable for the retry.
    	 */
    	long workCenterId;
		DTimestamp timestamp;
		String userId;
		short shift;
		DTrxInfo trxInfo;

		RestartAction(long workCenterId, DTimestamp timestamp, String userId, short shift, DTrxInfo trxInfo)
    	{
			this.workCenterId = workCenterId;
			this.timestamp = timestamp;
			this.userId = userId;
			this.shift = shift;
			this.trxInfo = trxInfo;
    	}
    	
    	/**
    	 * A AlleviaServerException is returned inside the result (with a null work center) so
    	 * that the proxy can rethrow it. Any other exception is wrapped as a RuntimeException,
    	 * which the proxy's catch treats as retryable.
    	 */
    	public Object run()
    	{
      	// Starts as null. When the bean throws, the assignment never completes, so the result
      	// built in the server-error branch always carries a null work center.
      	DWorkCenter workCenter = null;
      	try
      	{
        	workCenter = bean.restart(this.workCenterId, this.timestamp, this.userId, this.shift, this.trxInfo);
      	}
      	catch (AlleviaServerException re)
      	{
        	re.printStackTrace();
        	return new EJBMethodResult(workCenter, re);
      	}
      	catch (Exception e)
      	{
        	e.printStackTrace();
        	throw new RuntimeException(e.getMessage(), e);
      	}
      	return new EJBMethodResult(workCenter);
    	}
    }
    
    /**
     * Non-static inner class, so run resolves bean through the enclosing proxy each time instead
     * of holding its own reference.
     */
    class RemoveToolsAction implements PrivilegedAction
    {
    	long workCenterId;
		long [] toolIds;
		DTimestamp timestamp;
		String userId;
		short shift;
		DTrxInfo trxInfo;

		RemoveToolsAction(long workCenterId, long [] toolIds, DTimestamp timestamp, String userId, short shift, DTrxInfo trxInfo)
    	{
			this.workCenterId = workCenterId;
			this.toolIds = toolIds;
			this.timestamp = timestamp;
			this.userId = userId;
			this.shift = shift;
			this.trxInfo = trxInfo;
    	}
    	
    	public Object run()
    	{
      	DWorkCenter workCenter = null;
      	try
      	{
        	workCenter = bean.removeTools(this.workCenterId, this.toolIds, this.timestamp, this.userId, this.shift, this.trxInfo);
      	}
      	catch (AlleviaServerException re)
      	{
        	// Printed here as well, so a server error appears on standard error before the proxy
        	// rethrows it from the result.
        	re.printStackTrace();
        	return new EJBMethodResult(workCenter, re);
      	}
      	catch (Exception e)
      	{
        	e.printStackTrace();
        	// The wrapper keeps the original exception as its cause and reuses its message, which
        	// may be null. It reaches the proxy as a throwable that is not a server exception, so
        	// it is retryable there.
        	throw new RuntimeException(e.getMessage(), e);
      	}
      	return new EJBMethodResult(workCenter);
    	}
    }
    
    /**
     * Carries a pause reason in addition to the id, timestamp, user, shift and transaction fields
     * that every action here shares.
     */
    class PauseAction implements PrivilegedAction
    {
    	long workCenterId;
		String reason;
		DTimestamp timestamp;
		String userId;
		short shift;
		DTrxInfo trxInfo;

		PauseAction(long workCenterId, String reason, DTimestamp timestamp, String userId, short shift, DTrxInfo trxInfo)
    	{
			this.workCenterId = workCenterId;
			this.reason = reason;
			this.timestamp = timestamp;
			this.userId = userId;
			this.shift = shift;
			this.trxInfo = trxInfo;
    	}
    	
    	public Object run()
    	{
      	DWorkCenter workCenter = null;
      	try
      	{
        	// The reason goes to the bean exactly as given; null or empty values are neither
        	// checked nor replaced on this side.
        	workCenter = bean.pause(this.workCenterId, this.reason, this.timestamp, this.userId, this.shift, this.trxInfo);
      	}
      	catch (AlleviaServerException re)
      	{
        	re.printStackTrace();
        	return new EJBMethodResult(workCenter, re);
      	}
      	catch (Exception e)
      	{
        	e.printStackTrace();
        	throw new RuntimeException(e.getMessage(), e);
      	}
      	return new EJBMethodResult(workCenter);
    	}
    }
    
    /**
     * Holds the widest argument set. run passes every field to the bean in the same order the
     * constructor received them.
     */
    class ChangeResourceConditionAction implements PrivilegedAction
    {
    	long workCenterId;
		String resourceId;
		String conditionCode;
		String conditionReason;
		boolean appliesToChildren;
		DTimestamp timestamp;
		String userId;
		short shift;
		DTrxInfo trxInfo;

		ChangeResourceConditionAction(long workCenterId, String resourceId, String conditionCode, String conditionReason, boolean appliesToChildren, DTimestamp timestamp, String userId, short shift, DTrxInfo trxInfo)
    	{
			this.workCenterId = workCenterId;
			this.resourceId = resourceId;
			this.conditionCode = conditionCode;
			this.conditionReason = conditionReason;
			this.appliesToChildren = appliesToChildren;
			this.timestamp = timestamp;
			this.userId = userId;
			this.shift = shift;
			this.trxInfo = trxInfo;
    	}
    	
    	public Object run()
    	{
      	DWorkCenter workCenter = null;
      	try
      	{
        	// The appliesToChildren flag is forwarded as it is. Any effect it has on child
        	// resources is decided by the bean, not by this proxy.
        	workCenter = bean.changeResourceCondition(this.workCenterId, this.resourceId, this.conditionCode, this.conditionReason, this.appliesToChildren, this.timestamp, this.userId, this.shift, this.trxInfo);
      	}
      	catch (AlleviaServerException re)
      	{
        	re.printStackTrace();
        	return new EJBMethodResult(workCenter, re);
      	}
      	catch (Exception e)
      	{
        	e.printStackTrace();
        	throw new RuntimeException(e.getMessage(), e);
      	}
      	return new EJBMethodResult(workCenter);
    	}
    }
    
    /**
     * The priority is an int while the work center id is a long, matching the proxy's p1 and p0
     * types.
     */
    class ChangePriorityAction implements PrivilegedAction
    {
    	long workCenterId;
		int priorityId;
		DTimestamp timestamp;
		String userId;
		short shift;
		DTrxInfo trxInfo;

		ChangePriorityAction(long workCenterId, int priorityId, DTimestamp timestamp, String userId, short shift, DTrxInfo trxInfo)
    	{
			this.workCenterId = workCenterId;
			this.priorityId = priorityId;
			this.timestamp = timestamp;
			this.userId = userId;
			this.shift = shift;
			this.trxInfo = trxInfo;
    	}
    	
    	public Object run()
    	{
      	DWorkCenter workCenter = null;
      	try
      	{
        	// A priority value outside whatever range the bean accepts comes back as a server
        	// exception inside the result, not as a thrown error.
        	workCenter = bean.changePriority(this.workCenterId, this.priorityId, this.timestamp, this.userId, this.shift, this.trxInfo);
      	}
      	catch (AlleviaServerException re)
      	{
        	re.printStackTrace();
        	return new EJBMethodResult(workCenter, re);
      	}
      	catch (Exception e)
      	{
        	e.printStackTrace();
        	throw new RuntimeException(e.getMessage(), e);
      	}
      	return new EJBMethodResult(workCenter);
    	}
    }
    
    /**
     * Like RemoveToolsAction, but it also forwards the checkRequired flag to the bean.
     */
    class AddToolsAction implements PrivilegedAction
    {
    	long workCenterId;
		long [] toolIds;
		boolean checkRequired;
		DTimestamp timestamp;
		String userId;
		short shift;
		DTrxInfo trxInfo;

		AddToolsAction(long workCenterId, long [] toolIds, boolean checkRequired, DTimestamp timestamp, String userId, short shift, DTrxInfo trxInfo)
    	{
			this.workCenterId = workCenterId;
			this.toolIds = toolIds;
			this.checkRequired = checkRequired;
			this.timestamp = timestamp;
			this.userId = userId;
			this.shift = shift;
			this.trxInfo = trxInfo;
    	}
    	
    	public Object run()
    	{
      	DWorkCenter workCenter = null;
      	try
      	{
        	workCenter = bean.addTools(this.workCenterId, this.toolIds, this.checkRequired, this.timestamp, this.userId, this.shift, this.trxInfo);
      	}
      	catch (AlleviaServerException re)
      	{
        	// The exception object is kept whole inside the result, so the caller of addTools
        	// later receives this same instance with its message id.
        	re.printStackTrace();
        	return new EJBMethodResult(workCenter, re);
      	}
      	catch (Exception e)
      	{
        	e.printStackTrace();
        	throw new RuntimeException(e.getMessage(), e);
      	}
      	// A normal return wraps the bean's value with no exception. A null from the bean becomes a
      	// null return from the proxy method, with no error raised.
      	return new EJBMethodResult(workCenter);
    	}
    }
    
}
