/*
 * Forwards each FlexibleStateModel operation to a remote bean found through JNDI, so the instance
 * can be used wherever that interface is expected. Each public method copies its arguments into a
 * small inner PrivilegedAction and passes it, with the subject field, to callback.run. It then
 * unpacks the EJBMethodResult that comes back and throws any server exception that result carries.
 * A throwable that escapes callback.run is sorted by type and message id: password failures and
 * AlleviaServerExceptions whose id is neither 0022 nor 0050 go straight to the caller. Everything
 * else is logged, the bean is looked up again into the shared bean field, and the same action runs
 * once more. The constructor must succeed before any call, and after _logout every service method
 * throws because loggedIn is false.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFSMRelationshipSelection;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DStateChangeRequest;
import com.allevia.plantops.common.dataobjects.DStateChangeResponse;
import com.allevia.plantops.common.dataobjects.DStateProxyMember;
import com.allevia.plantops.common.dataobjects.DStateReturnData;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTransitionReturnData;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DVersioningViolation;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.FlexibleStateModel;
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
 * Implements both the proxy lifecycle interface (_login, _logout) and the service interface
 * itself, so the service methods keep the bean's signatures and checked exception. Every service
 * method follows the same fixed pattern: guard, action, callback, classify, optional single retry,
 * unpack.
 */
public class FlexibleStateModelRMIImpl implements IServiceRMIImpl, FlexibleStateModel
{
	/**
	 * Remote reference that each action reads when its run executes, not when the action is built.
	 * The constructor sets it, every retry path replaces it with a fresh lookup, and _logout sets
	 * it to null. One replacement therefore affects all later calls on this instance, from any
	 * method.
	 */
	private FlexibleStateModel bean;
	/**
	 * Handed as the first argument to every callback.run call. No code here gives it a value other
	 * than null: _login leaves it untouched and _logout assigns null, so this class always passes
	 * null.
	 */
	private Subject subject;
        private String ejbLookupString;
        /**
         * Kept from the constructor so each retry can repeat the lookup against the same naming
         * context with the same name.
         */
        private InitialContext initialContext;
	/**
	 * Guard checked first by every service method. Only the constructor sets it true and only
	 * _logout sets it false, so once an instance is logged out, _login does not make its service
	 * methods usable again.
	 */
	private boolean loggedIn = false;
	/**
	 * Runs each action; the throwables that escape it are the ones the retry logic classifies,
	 * while failures the action catches itself come back inside the returned EJBMethodResult.
	 */
	private ProxyFactoryCallback callback;

	/**
	 * Looks the bean up at once, so a naming or cast failure propagates out of the constructor and
	 * no partly built proxy is ever returned to the caller.
	 */
	public FlexibleStateModelRMIImpl(InitialContext ic,String username, ProxyFactoryCallback callback) throws Exception
	{				
        // Stored before the lookup so the first lookup and every later re-lookup use the same
        // context object.
        this.initialContext = ic;
        // JNDI name in the "bean-name!interface" form: the configured prefix, then
        // FlexibleStateModelBean!com.allevia.plantops.common.services.FlexibleStateModel. It is
        // kept in a field because every retry looks it up again.
        ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex()+ "FlexibleStateModelBean!" + FlexibleStateModel.class.getName();
		// The cast to the service interface fails with ClassCastException if the name is bound to
		// something else, which also ends construction.
		bean = (FlexibleStateModel) this.initialContext.lookup(ejbLookupString);
		this.callback = callback;
		// Set last, after both the lookup and the callback assignment have succeeded, so loggedIn
		// true implies bean and callback were set.
		loggedIn = true;
	}
	
	/**
	 * Leaves every field unchanged; the instance is already usable once the constructor returns,
	 * and the Subject argument is not kept.
	 */
	public void _login(Subject subject) throws Exception
	{
	}

	/**
	 * After this, every service method fails with RuntimeException("Not logged in") before it
	 * builds an action, so the null bean is not reached through those methods.
	 */
	public void _logout() throws Exception
	{
		subject = null;
		bean = null;
		loggedIn = false;	
	}

	/**
	 * Captures the eleven arguments of one addToVersioningFSM call, so the retry can replay
	 * exactly the same values. As an inner class it reads bean from the enclosing instance each
	 * time run executes, which is what lets a re-lookup take effect for the second attempt.
	 */
	class AddToVersioningFSMAction implements PrivilegedAction
	{
		String fsmName;
		String objectName;
		DTimestamp startTime;
		DTimestamp endTime;
		long objectId;
		short versionType;
		long stateId;
		DTimestamp effectiveTime;
		String userName;
		short mode;
		DTrxInfo trxInfo;

		AddToVersioningFSMAction(String fsmName,String objectName,DTimestamp startTime,DTimestamp endTime,long objectId,short versionType,long stateId,DTimestamp effectiveTime,String userName,short mode,DTrxInfo trxInfo)
		{
			this.fsmName = fsmName;
			this.objectName = objectName;
			this.startTime = startTime;
			this.endTime = endTime;
			this.objectId = objectId;
			this.versionType = versionType;
			this.stateId = stateId;
			this.effectiveTime = effectiveTime;
			this.userName = userName;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		/**
		 * PrivilegedAction.run cannot throw checked exceptions, so a AlleviaServerException from
		 * the bean is carried back in an EJBMethodResult. Its result is always null because the
		 * assignment never completed. Any other exception is wrapped in a RuntimeException that
		 * keeps it as the cause. If callback.run lets that out, it is not a
		 * AlleviaServerException and so takes the re-lookup and retry path.
		 */
		public Object run()
		{
			DStateReturnData result = null;
			try
			{
				result = bean.addToVersioningFSM(fsmName, objectName, startTime, endTime, objectId, versionType, stateId, effectiveTime, userName, mode, trxInfo);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	};

	/**
	 * Adds the object to a versioning FSM through the remote bean. Server errors are rethrown,
	 * password failures and most other server errors are not retried, and a RemoteException from
	 * the retry is thrown as a RuntimeException.
	 */
	public DStateReturnData addToVersioningFSM(String fsmName,String objectName,DTimestamp startTime,DTimestamp endTime,long objectId,short versionType,long stateId,DTimestamp effectiveTime,String userName, short mode,DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Checked before any action is built, so a logged-out instance fails with an unchecked
		// RuntimeException rather than the declared AlleviaServerException, and nothing is sent to
		// the server.
		if (loggedIn)
		{
			AddToVersioningFSMAction action = new AddToVersioningFSMAction(fsmName, objectName, startTime, endTime, objectId, versionType, stateId, effectiveTime, userName, mode, trxInfo);
			// ejbMethodResult starts null so the check after the catch covers a callback that
			// returns nothing. result is typed Object because the narrowing cast to
			// DStateReturnData happens only at the return.
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// The cast is inside the try, so if callback.run returned something other than an
				// EJBMethodResult, the ClassCastException is caught below like any other
				// non-server failure: it is logged, the bean is re-looked-up and the action is
				// retried.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					// The formatted text is matched against two phrasings. Example: id 0050 with
					// text containing "checkPassword failed for user" is rethrown here; id 0050
					// with null text or any other wording goes past this test and, because the
					// next test exempts 0050, on to the retry.
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// Any AlleviaServerException other than 0022 or 0050 is rethrown at once. What
				// falls through to the retry is a 0022, a 0050 without the password text, or any
				// throwable that is not a AlleviaServerException at all.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				// Both log entries name the method and are written before the re-lookup, so even
				// if the lookup then fails, the original throwable t is already recorded. After a
				// NamingException, the event log is the only place t appears.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "addToVersioningFSM");
				EventLog.logException(t,this,"addToVersioningFSM");
			    try
				{
					// Assigns the shared field, so the new reference serves this retry and every
					// later call from any method on this instance. If lookup throws, the
					// assignment never happens, bean keeps its old value and the retry is not
					// attempted.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				// Exactly one retry, using the same action object and arguments. A RemoteException
				// from it is printed and rethrown as a RuntimeException. Anything
				// else the retry throws leaves this method unchanged.
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			// ejbMethodResult is still null only if callback.run returned null. Then
			// nothing is thrown and the method returns null.
			if(ejbMethodResult  != null)
			{
				// getResult is read before the exception check; when a server exception is
				// present, the result (null in that case) is discarded because the throw leaves
				// the method.
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					// Server exceptions that the action caught inside run arrive here, not in the
					// catch above. They are therefore thrown to the caller without any re-lookup
					// or retry, whatever their message id, including 0022 and 0050.
					throw ejbMethodResult.getServerException();
				}
			}
			return (DStateReturnData) result;
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * Holds the eight arguments of applyTransition. Its run passes them to the bean in the same
	 * order and reports an AlleviaServerException inside the returned EJBMethodResult instead of
	 * throwing it.
	 */
	class ApplyTransitionAction implements PrivilegedAction
	{
		long objectId;
		short objectType;
		String fsmName;
		String stateName;
		DTimestamp timestamp;
		String userName;
		short mode;
		DTrxInfo trxInfo;

		ApplyTransitionAction(long objectId,short objectType,String fsmName,String stateName,DTimestamp timestamp,String userName, short mode,DTrxInfo trxInfo)
		{
			this.objectId = objectId;
			this.objectType = objectType;
			this.fsmName = fsmName;
			this.stateName = stateName;
			this.timestamp = timestamp;
			this.userName = userName;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DTransitionReturnData result = null;
			try
			{
				// A null from the bean is wrapped as it is, which is one way applyTransition can
				// return null without any error.
				result = bean.applyTransition(objectId, objectType, fsmName, stateName, timestamp, userName, mode, trxInfo);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	};

	/**
	 * Same guard, classification and single retry as addToVersioningFSM. The caller gets the
	 * DTransitionReturnData carried in the EJBMethodResult, or the server exception it carries.
	 */
	public DTransitionReturnData applyTransition(long objectId,short objectType,String fsmName,String stateName,DTimestamp timestamp,String userName, short mode,DTrxInfo trxInfo) throws AlleviaServerException
	{
		if (loggedIn)
		{
			ApplyTransitionAction action = new ApplyTransitionAction(objectId, objectType, fsmName, stateName, timestamp, userName, mode, trxInfo);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// The action built above is the object reused on the retry, so both attempts send
				// identical arguments. Only the bean reference it reads can differ between them.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// Example: an AlleviaServerException with id 0022 fails the first inequality and
				// is not rethrown, so it reaches the retry. An id such as 0031 passes all three
				// tests and is rethrown at once. A NullPointerException fails the instanceof test
				// and is retried. The password test must come first because this test never
				// rethrows a 0050.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "applyTransition");
				EventLog.logException(t,this,"applyTransition");
			    try
				{
					// The bean is replaced before the retry because ApplyTransitionAction.run
					// reads the field when it executes. Replacing it after the second callback.run
					// would leave the retry on the same reference that just failed.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					// Only RemoteException is converted here, keeping it as the cause. An
					// AlleviaServerException escaping the second attempt skips the password and
					// message-id checks and propagates as is.
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			if(ejbMethodResult  != null)
			{
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					// Reached on both paths: a server exception captured by the retried action is
					// reported exactly like one from the first attempt.
					throw ejbMethodResult.getServerException();
				}
			}
			// Null if callback.run or the bean returned null.
			return (DTransitionReturnData) result;
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * Carries the two id arrays and the path arguments for applyTransitionOnPath. The arrays are
	 * stored by reference, so the retry passes the same array objects the caller supplied. The
	 * fields are declared after run, which changes nothing about how they are set or read.
	 */
	class ApplyTransitionOnPathAction implements PrivilegedAction
	{
		public ApplyTransitionOnPathAction(long[] objectIds,long[] stateIds,String fsmName,String fromState,String toState,String pathName,DTimestamp timestamp,String userName,short mode,DTrxInfo trxInfo)
		{
			this.objectIds = objectIds;
			this.stateIds = stateIds;
			this.fsmName = fsmName;
			this.fromState = fromState;
			this.toState = toState;
			this.pathName = pathName;
			this.timestamp = timestamp;
			this.userName = userName;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DTransitionReturnData[] result = null;
			try
			{
				// Both arrays, the from and to state names and the path name are forwarded
				// unchanged. Any check that the arrays match in length or content is left to the
				// bean.
				result = bean.applyTransitionOnPath(objectIds, stateIds, fsmName, fromState, toState, pathName, timestamp, userName, mode, trxInfo);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}

		long[] objectIds;
		long[] stateIds;
		String fsmName;
		String fromState;
		String toState;
		String pathName;
		DTimestamp timestamp;
		String userName;
		short mode;
		DTrxInfo trxInfo;
	};

	/**
	 * Returns the DTransitionReturnData array the bean produces. Its length and how it lines up
	 * with objectIds and stateIds are decided by the bean, not by this method.
	 */
	public DTransitionReturnData[] applyTransitionOnPath(long[] objectIds, long[] stateIds,String fsmName,String fromState,String toState,String pathName,DTimestamp timestamp,String userName,short mode,DTrxInfo trxInfo) throws AlleviaServerException
	{
		if (loggedIn)
		{
			ApplyTransitionOnPathAction action = new ApplyTransitionOnPathAction(objectIds, stateIds, fsmName, fromState, toState, pathName, timestamp, userName, mode, trxInfo);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// callback.run receives the subject field, null here, as the identity to run
				// under, followed by the action whose run calls the bean.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "applyTransitionOnPath");
				EventLog.logException(t,this,"applyTransitionOnPath");
			    try
				{
					// A NamingException ends the call with RuntimeException("Failed re-lookup.")
					// carrying the naming error as cause. The throwable that triggered the retry
					// is then found only in the event log written just above.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			if(ejbMethodResult  != null)
			{
				// The result is taken from the EJBMethodResult before the server exception is
				// checked, so a non-null server exception wins over any result value.
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					throw ejbMethodResult.getServerException();
				}
			}
			// The array is null if callback.run or the bean returned null.
			return (DTransitionReturnData[]) result;
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * Same shape as ApplyTransitionAction, with a DSTAInstance passed between stateName and
	 * timestamp. The instance object is stored by reference and sent again as is on the retry.
	 */
	class ApplyTransitionWithSTAAction implements PrivilegedAction
	{
		long objectId;
		short objectType;
		String fsmName;
		String stateName;
		DSTAInstance instance;
		DTimestamp timestamp;
		String userName;
		short mode;
		DTrxInfo trxInfo;

		ApplyTransitionWithSTAAction(long objectId,short objectType,String fsmName,String stateName,DSTAInstance instance,DTimestamp timestamp,String userName, short mode,DTrxInfo trxInfo)
		{
			this.objectId = objectId;
			this.objectType = objectType;
			this.fsmName = fsmName;
			this.stateName = stateName;
			this.instance = instance;
			this.timestamp = timestamp;
			this.userName = userName;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DTransitionReturnData result = null;
			try
			{
				// The DSTAInstance is the only argument that distinguishes this bean call from
				// applyTransition; every other argument is forwarded in the same order.
				result = bean.applyTransitionWithSTA(objectId, objectType, fsmName, stateName, instance, timestamp, userName, mode, trxInfo);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	};

	/**
	 * Behaves like applyTransition but adds the DSTAInstance argument. It returns the bean's
	 * DTransitionReturnData, or null when the EJBMethodResult is null or holds a null result.
	 */
	public DTransitionReturnData applyTransitionWithSTA(long objectId,short objectType,String fsmName,String stateName,DSTAInstance instance,DTimestamp timestamp,String userName,short mode,DTrxInfo trxInfo) throws AlleviaServerException
	{
		if (loggedIn)
		{
			ApplyTransitionWithSTAAction action = new ApplyTransitionWithSTAAction(objectId, objectType, fsmName, stateName, instance, timestamp, userName, mode, trxInfo);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// Any throwable from this call, checked or not, is caught below, so no exception
				// from the first attempt reaches the caller without passing the classification.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// Any AlleviaServerException with an id other than 0022 or 0050 is treated as
				// final and leaves here untouched; the log calls below are skipped for it.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "applyTransitionWithSTA");
				EventLog.logException(t,this,"applyTransitionWithSTA");
			    try
				{
					// The re-lookup uses the name built in the constructor; the prefix is not read
					// again, so the second attempt targets the same JNDI name as the first.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			// Skipped entirely when ejbMethodResult is null; the method then returns null without
			// signalling any error.
			if(ejbMethodResult  != null)
			{
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					throw ejbMethodResult.getServerException();
				}
			}
			return (DTransitionReturnData) result;
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * Wraps a whole batch of DStateChangeRequest objects in one action. A retry therefore resends
	 * every request in the array in a single bean call, not one request at a time.
	 */
	class ApplyVersioningTransitionAction implements PrivilegedAction
	{
		public ApplyVersioningTransitionAction(DStateChangeRequest[] requests,DTimestamp timestamp,String userName,short mode,DTrxInfo tInfo)
		{
			this.requests = requests;
			this.timestamp = timestamp;
			this.userName = userName;
			this.mode = mode;
			this.tInfo = tInfo;
		}

		public Object run()
		{
			DStateChangeResponse result = null;
			try
			{
				// One remote call for the entire batch; the bean returns a single
				// DStateChangeResponse for all requests together.
				result = bean.applyVersioningTransition(requests, timestamp, userName, mode, tInfo);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}

		DStateChangeRequest[] requests;
		DTimestamp timestamp;
		String userName;
		short mode;
		DTrxInfo tInfo;
	};

	/**
	 * Sends the request batch in a single remote call. If the first attempt fails in a way that
	 * reaches the retry path, the whole batch is sent a second time with the same timestamp, user,
	 * mode and transaction info.
	 */
	public DStateChangeResponse applyVersioningTransition(DStateChangeRequest[] requests,DTimestamp timestamp,String userName,short mode,DTrxInfo tInfo) throws AlleviaServerException
	{
		if (loggedIn)
		{
			ApplyVersioningTransitionAction action = new ApplyVersioningTransitionAction(requests, timestamp, userName, mode, tInfo);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// The subject passed here is the same field for every method; this method adds no
				// per-call identity of its own.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// Order matters: the password test above runs first, so a 0050 password failure is
				// rethrown there. This test lets every 0050 through to the retry, so dropping the
				// earlier test would retry password failures.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "applyVersioningTransition");
				EventLog.logException(t,this,"applyVersioningTransition");
			    try
				{
					// Replaces the reference for this instance, so the retried batch goes through
					// the new bean returned by the lookup.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			if(ejbMethodResult  != null)
			{
				// getResult yields the DStateChangeResponse as an Object; the cast at the return
				// narrows it. A value of another type would fail there with ClassCastException.
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					throw ejbMethodResult.getServerException();
				}
			}
			// Null if callback.run or the bean returned null.
			return (DStateChangeResponse) result;
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * Takes no mode argument, unlike the state-change actions. Only the member, timestamp, user
	 * name and transaction info reach the bean.
	 */
	class AssociateStateProxyMemberAction implements PrivilegedAction
	{
		DStateProxyMember member;
		DTimestamp timestamp;
		String userName;
		DTrxInfo tInfo;

		AssociateStateProxyMemberAction(DStateProxyMember member,DTimestamp timestamp,String userName,DTrxInfo tInfo)
		{
			this.member = member;
			this.timestamp = timestamp;
			this.userName = userName;
			this.tInfo = tInfo;
		}

		public Object run()
		{
			DStateProxyMember result = null;
			try
			{
				// The member is sent as given; the value returned is whatever the bean hands back,
				// not the argument object.
				result = bean.associateStateProxyMember(member, timestamp, userName, tInfo);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	};

	/**
	 * Returns the DStateProxyMember that the bean hands back rather than the member passed in. The
	 * result is null only when the callback or the bean gives null.
	 */
	public DStateProxyMember associateStateProxyMember(DStateProxyMember member,DTimestamp timestamp,String userName,DTrxInfo tInfo) throws AlleviaServerException
	{
		if (loggedIn)
		{
			AssociateStateProxyMemberAction action = new AssociateStateProxyMemberAction(member, timestamp, userName, tInfo);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// If the callback throws before the action runs, or the action's RuntimeException
				// escapes, the flow continues in the catch and may end in one retry.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// Example: an AlleviaServerException with id 0050 and text "checkPassword failed
				// for user x" has already been rethrown above. With id 0050 and unrelated text it
				// fails the last test here and is retried.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "associateStateProxyMember");
				EventLog.logException(t,this,"associateStateProxyMember");
			    try
				{
					// A successful lookup here changes the bean for every method of this instance,
					// not just for associateStateProxyMember.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			if(ejbMethodResult  != null)
			{
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					// Thrown after the retry as well as after a first success, so the caller
					// cannot tell from the exception alone whether a retry happened; only the
					// event log records it.
					throw ejbMethodResult.getServerException();
				}
			}
			return (DStateProxyMember) result;
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * Holds an owning object id and an array of members to associate with it in one bean call. The
	 * array is kept by reference and resent unchanged on retry.
	 */
	class AssociateStateProxyMembersAction implements PrivilegedAction
	{
		long objectId;
		DStateProxyMember[] members;
		DTimestamp timestamp;
		String userName;
		DTrxInfo trxInfo;

		AssociateStateProxyMembersAction(long objectId,DStateProxyMember[] members,DTimestamp timestamp,String userName,DTrxInfo trxInfo)
		{
			this.objectId = objectId;
			this.members = members;
			this.timestamp = timestamp;
			this.userName = userName;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DStateProxyMember[] result = null;
			try
			{
				// The bean receives the whole members array at once and returns its own array of
				// DStateProxyMember.
				result = bean.associateStateProxyMembers(objectId, members, timestamp, userName, trxInfo);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	};

	/**
	 * Associates several members with objectId in one remote call and returns the bean's array, or
	 * null when the bean or callback gives null.
	 */
	public DStateProxyMember[] associateStateProxyMembers(long objectId,DStateProxyMember[] members,DTimestamp timestamp,String userName,DTrxInfo trxInfo) throws AlleviaServerException
	{
		if (loggedIn)
		{
			AssociateStateProxyMembersAction action = new AssociateStateProxyMembersAction(objectId, members, timestamp, userName, trxInfo);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// The first attempt; only failures that escape the callback are considered for
				// retry here.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// An AlleviaServerException whose message id is null also fails both equals tests
				// and is rethrown here, because "0022".equals(null) is false.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "associateStateProxyMembers");
				EventLog.logException(t,this,"associateStateProxyMembers");
			    try
				{
					// Repeats the constructor's lookup with the same context and name; a
					// NamingException is converted to RuntimeException below and skips the retry.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			if(ejbMethodResult  != null)
			{
				// The array returned to the caller is the one stored in the EJBMethodResult; it is
				// handed on without any copy in this method.
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					throw ejbMethodResult.getServerException();
				}
			}
			return (DStateProxyMember[]) result;
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * Holds both the current FSM name and the numeric id of the new FSM, plus the usual timestamp,
	 * user, mode and transaction info, all forwarded to changeFSM in that order.
	 */
	class ChangeFSMAction implements PrivilegedAction
	{
		long objectId;
		short objectType;
		String fsmName;
		long newFsmId;
		DTimestamp timestamp;
		String userName;
		short mode;
		DTrxInfo trxInfo;

		ChangeFSMAction(long objectId,short objectType,String fsmName,long newFsmId,DTimestamp timestamp,String userName,short mode,DTrxInfo trxInfo)
		{
			this.objectId = objectId;
			this.objectType = objectType;
			this.fsmName = fsmName;
			this.newFsmId = newFsmId;
			this.timestamp = timestamp;
			this.userName = userName;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DStateReturnData result = null;
			try
			{
				// fsmName and newFsmId are forwarded together; this class does not check that they
				// refer to different machines.
				result = bean.changeFSM(objectId, objectType, fsmName, newFsmId, timestamp, userName, mode, trxInfo);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	};

	/**
	 * Moves the object from the FSM named fsmName to the one identified by newFsmId through the
	 * bean. It returns the bean's DStateReturnData or throws the server exception it reports.
	 */
	public DStateReturnData changeFSM(long objectId,short objectType,String fsmName,long newFsmId,DTimestamp timestamp,String userName,short mode,DTrxInfo trxInfo) throws AlleviaServerException
	{
		if (loggedIn)
		{
			ChangeFSMAction action = new ChangeFSMAction(objectId, objectType, fsmName, newFsmId, timestamp, userName, mode, trxInfo);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// The result of callback.run is cast inside the try, so an unexpected return type
				// is also routed to the retry path instead of failing at once.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// Only message ids 0022 and 0050 count as retryable server failures; every other
				// AlleviaServerException is final.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "changeFSM");
				EventLog.logException(t,this,"changeFSM");
			    try
				{
					// Done even when t is not remote in origin, such as a ClassCastException from
					// the cast above; any throwable that gets this far triggers a fresh lookup.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			if(ejbMethodResult  != null)
			{
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					// A server exception from the bean is always reported here rather than
					// retried, because the action converts it into a result instead of letting it
					// escape callback.run.
					throw ejbMethodResult.getServerException();
				}
			}
			return (DStateReturnData) result;
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * Holds the target state name for a direct state change, together with object id and type, FSM
	 * name, timestamp, user, mode and transaction info.
	 */
	class ChangeStateAction implements PrivilegedAction
	{
		long objectId;
		short objectType;
		String fsmName;
		String stateName;
		DTimestamp timestamp;
		String userName;
		short mode;
		DTrxInfo trxInfo;

		ChangeStateAction(long objectId,short objectType,String fsmName,String stateName,DTimestamp timestamp,String userName,short mode,DTrxInfo trxInfo)
		{
			this.objectId = objectId;
			this.objectType = objectType;
			this.fsmName = fsmName;
			this.stateName = stateName;
			this.timestamp = timestamp;
			this.userName = userName;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DStateReturnData result = null;
			try
			{
				// The argument order here must match the bean's changeState signature; objectType
				// comes before fsmName and stateName.
				result = bean.changeState(objectId, objectType, fsmName, stateName, timestamp, userName, mode, trxInfo);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	};

	/**
	 * Sets the object's state in fsmName to stateName through the bean. It returns the bean's
	 * DStateReturnData, null when the callback or bean gives null, or throws its server exception.
	 */
	public DStateReturnData changeState(long objectId,short objectType,String fsmName,String stateName,DTimestamp timestamp,String userName,short mode,DTrxInfo trxInfo) throws AlleviaServerException
	{
		if (loggedIn)
		{
			ChangeStateAction action = new ChangeStateAction(objectId, objectType, fsmName, stateName, timestamp, userName, mode, trxInfo);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// The same action instance is kept for a possible retry, so no argument is rebuilt
				// or re-read between attempts.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// Example: a failure with id 0022 escaping callback.run leads to log, re-lookup
				// and one more changeState call. The same id returned inside an EJBMethodResult
				// would instead be thrown below with no retry.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "changeState");
				EventLog.logException(t,this,"changeState");
			    try
				{
					// The fresh reference replaces bean before the second callback.run, which
					// reads it through the same action object.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			if(ejbMethodResult  != null)
			{
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					// A server exception from the bean leaves the method here as the declared
					// AlleviaServerException; it is never wrapped.
					throw ejbMethodResult.getServerException();
				}
			}
			return (DStateReturnData) result;
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * Like ChangeStateAction but also carries a DSTAInstance, passed to the bean between stateName
	 * and timestamp.
	 */
	class ChangeStateWithSTAAction implements PrivilegedAction
	{
		long objectId;
		short objectType;
		String fsmName;
		String stateName;
		DSTAInstance instance;
		DTimestamp timestamp;
		String userName;
		short mode;
		DTrxInfo trxInfo;

		ChangeStateWithSTAAction(long objectId,short objectType,String fsmName,String stateName,DSTAInstance instance,DTimestamp timestamp,String userName,short mode,DTrxInfo trxInfo)
		{
			this.objectId = objectId;
			this.objectType = objectType;
			this.fsmName = fsmName;
			this.stateName = stateName;
			this.instance = instance;
			this.timestamp = timestamp;
			this.userName = userName;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DStateReturnData result = null;
			try
			{
				// The DSTAInstance goes to the bean together with the target state; both are
				// replayed unchanged if the call is retried.
				result = bean.changeStateWithSTA(objectId, objectType, fsmName, stateName, instance, timestamp, userName, mode, trxInfo);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	};

	/**
	 * Changes the object's state with the extra DSTAInstance and returns the bean's
	 * DStateReturnData, following the same error and retry rules as changeState.
	 */
	public DStateReturnData changeStateWithSTA(long objectId,short objectType,String fsmName,String stateName,DSTAInstance instance,DTimestamp timestamp,String userName,short mode,DTrxInfo trxInfo) throws AlleviaServerException
	{
		if (loggedIn)
		{
			ChangeStateWithSTAAction action = new ChangeStateWithSTAAction(objectId, objectType, fsmName, stateName, instance, timestamp, userName, mode, trxInfo);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// A throwable here starts the classification below; a normal return skips the
				// catch and goes straight to unpacking.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// An AlleviaServerException that is neither 0022 nor 0050 is rethrown without
				// being written to the event log, because the log calls follow this test.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "changeStateWithSTA");
				EventLog.logException(t,this,"changeStateWithSTA");
			    try
				{
					// If the naming service is unreachable, this lookup throws and the call ends
					// with a RuntimeException; the original failure is not retried against the old
					// reference.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			if(ejbMethodResult  != null)
			{
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					// Server errors reported by the bean reach the caller through this throw,
					// after the result has already been read and discarded.
					throw ejbMethodResult.getServerException();
				}
			}
			return (DStateReturnData) result;
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * No target state is passed, only object id and type, FSM name, timestamp, user, mode and
	 * transaction info; the bean chooses what state results.
	 */
	class ChangeVersioningStateAction implements PrivilegedAction
	{
		long objectId;
		short objectType;
		String fsmName;
		DTimestamp timestamp;
		String userName;
		short mode;
		DTrxInfo trxInfo;

		ChangeVersioningStateAction(long objectId,short objectType,String fsmName,DTimestamp timestamp,String userName,short mode,DTrxInfo trxInfo)
		{
			this.objectId = objectId;
			this.objectType = objectType;
			this.fsmName = fsmName;
			this.timestamp = timestamp;
			this.userName = userName;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DStateReturnData result = null;
			try
			{
				// The bean's DStateReturnData describes the outcome; this class only wraps it.
				result = bean.changeVersioningState(objectId, objectType, fsmName, timestamp, userName, mode, trxInfo);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	};

	/**
	 * Asks the bean to change the object's versioning state and returns its DStateReturnData, or
	 * throws the server exception it reports.
	 */
	public DStateReturnData changeVersioningState(long objectId,short objectType,String fsmName,DTimestamp timestamp,String userName,short mode,DTrxInfo trxInfo) throws AlleviaServerException
	{
		if (loggedIn)
		{
			ChangeVersioningStateAction action = new ChangeVersioningStateAction(objectId, objectType, fsmName, timestamp, userName, mode, trxInfo);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// The subject and action pair is the same shape for every method in this class;
				// the callback sees no method name.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// Example: a RuntimeException wrapping a bean failure fails the instanceof test,
				// so it is retried; an AlleviaServerException with id 0040 passes every test and
				// is rethrown.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "changeVersioningState");
				EventLog.logException(t,this,"changeVersioningState");
			    try
				{
					// The replaced bean stays in place after this call returns, whether or not the
					// retry succeeds.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			if(ejbMethodResult  != null)
			{
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					// Thrown after either attempt; a server error from the retried call is no
					// different to the caller from one on the first try.
					throw ejbMethodResult.getServerException();
				}
			}
			return (DStateReturnData) result;
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * Identifies the member by memberId and objectType rather than by a DStateProxyMember object,
	 * along with the owning objectId, timestamp, user and transaction info.
	 */
	class DisAssociateStateProxyMemberAction implements PrivilegedAction
	{
		long objectId;
		long memberId;
		short objectType;
		DTimestamp timestamp;
		String userName;
		DTrxInfo trxInfo;

		DisAssociateStateProxyMemberAction(long objectId,long memberId,short objectType,DTimestamp timestamp,String userName,DTrxInfo trxInfo)
		{
			this.objectId = objectId;
			this.memberId = memberId;
			this.objectType = objectType;
			this.timestamp = timestamp;
			this.userName = userName;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DStateProxyMember result = null;
			try
			{
				// The bean returns the DStateProxyMember it dissociated; a null from it is passed
				// back unchanged.
				result = bean.disAssociateStateProxyMember(objectId, memberId, objectType, timestamp, userName, trxInfo);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	};

	/**
	 * Removes one member from objectId by id and returns what the bean reports about that member,
	 * or null when the callback or bean gives null.
	 */
	public DStateProxyMember disAssociateStateProxyMember(long objectId,long memberId,short objectType,DTimestamp timestamp,String userName,DTrxInfo trxInfo) throws AlleviaServerException
	{
		if (loggedIn)
		{
			DisAssociateStateProxyMemberAction action = new DisAssociateStateProxyMemberAction(objectId, memberId, objectType, timestamp, userName, trxInfo);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// Failures from inside the bean call do not appear here unless the action rethrew
				// them as RuntimeException and the callback let that escape.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// A 0050 that was not a password failure falls through this test as well, so it is
				// logged and retried like a 0022.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "disAssociateStateProxyMember");
				EventLog.logException(t,this,"disAssociateStateProxyMember");
			    try
				{
					// Runs after the log entries, so the log shows the failure even when this
					// lookup fails in turn.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			if(ejbMethodResult  != null)
			{
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					// Only the server exception from the last attempt made is thrown; a failure
					// captured by a first attempt is never seen if a retry occurred.
					throw ejbMethodResult.getServerException();
				}
			}
			return (DStateProxyMember) result;
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * Needs only the owning object id plus timestamp, user and transaction info; no member list is
	 * sent, and the bean decides which members are removed.
	 */
	class DisassociateAllStateProxyMembersAction implements PrivilegedAction
	{
		long objectId;
		DTimestamp timestamp;
		String userName;
		DTrxInfo trxInfo;

		DisassociateAllStateProxyMembersAction(long objectId,DTimestamp timestamp,String userName,DTrxInfo trxInfo)
		{
			this.objectId = objectId;
			this.timestamp = timestamp;
			this.userName = userName;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DStateProxyMember[] result = null;
			try
			{
				// The bean returns an array of DStateProxyMember describing what it removed.
				result = bean.disassociateAllStateProxyMembers(objectId, timestamp, userName, trxInfo);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	};

	/**
	 * Dissociates every member of objectId in one remote call and returns the bean's array, or
	 * null if the bean or callback gives null.
	 */
	public DStateProxyMember[] disassociateAllStateProxyMembers(long objectId,DTimestamp timestamp,String userName,DTrxInfo trxInfo) throws AlleviaServerException
	{
		if (loggedIn)
		{
			DisassociateAllStateProxyMembersAction action = new DisassociateAllStateProxyMembersAction(objectId, timestamp, userName, trxInfo);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// If this call returns normally with a server exception inside the result, the
				// catch is skipped and the exception is thrown after unpacking.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// AlleviaServerExceptions with ids other than 0022 and 0050 leave without a retry,
				// so a caller may see them after only one attempt.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "disassociateAllStateProxyMembers");
				EventLog.logException(t,this,"disassociateAllStateProxyMembers");
			    try
				{
					// A successful lookup replaces bean before the same
					// DisassociateAllStateProxyMembersAction runs again with the same object id.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			if(ejbMethodResult  != null)
			{
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					// The caller gets the server exception object exactly as the bean raised it
					// and the action captured it.
					throw ejbMethodResult.getServerException();
				}
			}
			return (DStateProxyMember[]) result;
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * Holds the owning object id and the members to remove in one call. The array is stored by
	 * reference and resent as is on retry.
	 */
	class DisassociateStateProxyMembersAction implements PrivilegedAction
	{
		long objectId;
		DStateProxyMember[] members;
		DTimestamp timestamp;
		String userName;
		DTrxInfo trxInfo;

		DisassociateStateProxyMembersAction(long objectId,DStateProxyMember[] members,DTimestamp timestamp,String userName,DTrxInfo trxInfo)
		{
			this.objectId = objectId;
			this.members = members;
			this.timestamp = timestamp;
			this.userName = userName;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DStateProxyMember[] result = null;
			try
			{
				// Sends the whole members array to the bean in one call and returns its array of
				// DStateProxyMember.
				result = bean.disassociateStateProxyMembers(objectId, members, timestamp, userName, trxInfo);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	};

	/**
	 * Removes the listed members from objectId in one remote call and returns the bean's array,
	 * following the same retry and error rules as associateStateProxyMembers.
	 */
	public DStateProxyMember[] disassociateStateProxyMembers(long objectId,DStateProxyMember[] members,DTimestamp timestamp,String userName,DTrxInfo trxInfo) throws AlleviaServerException
	{
		if (loggedIn)
		{
			DisassociateStateProxyMembersAction action = new DisassociateStateProxyMembersAction(objectId, members, timestamp, userName, trxInfo);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// The callback runs the action as the subject field; this method passes nothing
				// else that identifies the caller.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// Example: id 0022 goes on to the retry; id 0050 with text "Password check failed
				// for user a" was rethrown above; any other id leaves here.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "disassociateStateProxyMembers");
				EventLog.logException(t,this,"disassociateStateProxyMembers");
			    try
				{
					// The new reference is used by the retry below and kept for every later call
					// on this instance.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			if(ejbMethodResult  != null)
			{
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					// Server exceptions carried in the result are thrown without the password and
					// message-id checks, which apply only to throwables escaping callback.run.
					throw ejbMethodResult.getServerException();
				}
			}
			return (DStateProxyMember[]) result;
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * The only action with no user name, timestamp, mode or transaction info; the request array
	 * and includeSameName flag are all the bean receives.
	 */
	class FillOutSameNameObjectsAction implements PrivilegedAction
	{
		DStateChangeRequest[] requests;
		boolean includeSameName;

		FillOutSameNameObjectsAction(DStateChangeRequest[] requests, boolean includeSameName)
		{
			this.requests = requests;
			this.includeSameName = includeSameName;
		}

		public Object run()
		{
			DStateChangeRequest[] result = null;
			try
			{
				// The bean returns a DStateChangeRequest array that may contain more or fewer
				// entries than the array sent; its size is not checked here.
				result = bean.fillOutSameNameObjects(requests, includeSameName);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	};

	/**
	 * Passes the requests and flag to the bean and returns the array the bean builds, or throws
	 * the server exception it reports.
	 */
	public DStateChangeRequest[] fillOutSameNameObjects(DStateChangeRequest[] requests, boolean includeSameName) throws AlleviaServerException
	{
		if (loggedIn)
		{
			FillOutSameNameObjectsAction action = new FillOutSameNameObjectsAction(requests, includeSameName);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// Even this read-style call goes through callback.run with the subject, like every
				// other service method in this class.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// Classification does not depend on the operation: this method retries exactly the
				// same failures as the state-changing ones.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "fillOutSameNameObjects");
				EventLog.logException(t,this,"fillOutSameNameObjects");
			    try
				{
					// Repeating the call after the lookup resends the same request array; the
					// caller's array is not rebuilt between attempts.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			if(ejbMethodResult  != null)
			{
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					// If the bean raised a server exception, no array is returned, not even an
					// empty one; the exception is thrown instead.
					throw ejbMethodResult.getServerException();
				}
			}
			// Null if callback.run or the bean returned null.
			return (DStateChangeRequest[]) result;
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * Holds only timestamp, user, mode and transaction info; no object or FSM is named, so the
	 * bean decides what the report covers.
	 */
	class GenerateVersioningReportAction implements PrivilegedAction
	{
		DTimestamp timestamp;
		String userName;
		short mode;
		DTrxInfo trxInfo;

		GenerateVersioningReportAction(DTimestamp timestamp,String userName,short mode,DTrxInfo trxInfo)
		{
			this.timestamp = timestamp;
			this.userName = userName;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DVersioningViolation[] result = null;
			try
			{
				// The bean's DVersioningViolation array is wrapped as it is, even when it is empty
				// or null.
				result = bean.generateVersioningReport(timestamp, userName, mode, trxInfo);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	};

	/**
	 * Asks the bean for a versioning report and returns its DVersioningViolation array, or throws
	 * the server exception the bean reported.
	 */
	public DVersioningViolation[] generateVersioningReport(DTimestamp timestamp,String userName,short mode,DTrxInfo trxInfo) throws AlleviaServerException
	{
		if (loggedIn)
		{
			GenerateVersioningReportAction action = new GenerateVersioningReportAction(timestamp, userName, mode, trxInfo);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// A ClassCastException from this cast or any unchecked exception from the callback
				// leads to one retry.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// Example: id 0022 is retried once; if the retry's result then carries a server
				// exception, that exception is thrown below.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "generateVersioningReport");
				EventLog.logException(t,this,"generateVersioningReport");
			    try
				{
					// The lookup name is the one built in the constructor, so the retry reaches
					// the same JNDI binding as the first attempt.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			if(ejbMethodResult  != null)
			{
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					// The server exception wins over any result value, which is null in that case
					// anyway.
					throw ejbMethodResult.getServerException();
				}
			}
			// Null if callback.run or the bean returned null.
			return (DVersioningViolation[]) result;
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * Identifies the object by id and type only; no FSM name is passed, so the bean decides which
	 * versioning FSM the object is removed from.
	 */
	class RemoveFromVersioningFSMAction implements PrivilegedAction
	{
		long objectId;
		short objectType;
		DTimestamp timestamp;
		String userName;
		short mode;
		DTrxInfo trxInfo;

		RemoveFromVersioningFSMAction(long objectId,short objectType,DTimestamp timestamp,String userName,short mode,DTrxInfo trxInfo)
		{
			this.objectId = objectId;
			this.objectType = objectType;
			this.timestamp = timestamp;
			this.userName = userName;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DStateReturnData result = null;
			try
			{
				// The bean's DStateReturnData for the removal is wrapped unchanged.
				result = bean.removeFromVersioningFSM(objectId, objectType, timestamp, userName, mode, trxInfo);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	};

	/**
	 * Removes the object from its versioning FSM through the bean and returns the bean's
	 * DStateReturnData, or null if the callback or bean gives null.
	 */
	public DStateReturnData removeFromVersioningFSM(long objectId,short objectType,DTimestamp timestamp,String userName,short mode,DTrxInfo trxInfo) throws AlleviaServerException
	{
		if (loggedIn)
		{
			RemoveFromVersioningFSMAction action = new RemoveFromVersioningFSMAction(objectId, objectType, timestamp, userName, mode, trxInfo);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// The first of at most two callback.run calls made by this method.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// Any AlleviaServerException except 0022 and 0050 leaves here at once; all
				// remaining failures are logged and retried.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeFromVersioningFSM");
				EventLog.logException(t,this,"removeFromVersioningFSM");
			    try
				{
					// After this assignment the old reference is no longer used by any method of
					// this instance.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			if(ejbMethodResult  != null)
			{
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					// A server exception is reported here after either attempt; the cast at the
					// return is reached only when there is none.
					throw ejbMethodResult.getServerException();
				}
			}
			return (DStateReturnData) result;
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * The bean call returns nothing, so run always reports a null result: EJBMethodResult(null) on
	 * success and EJBMethodResult(null, dse) on a server failure.
	 */
	class RemoveVersioningReportAction implements PrivilegedAction
	{
		DTimestamp timestamp;
		String userName;
		DTrxInfo trxInfo;

		RemoveVersioningReportAction(DTimestamp timestamp,String userName,DTrxInfo trxInfo)
		{
			this.timestamp = timestamp;
			this.userName = userName;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			Object result = null;
			try
			{
				// The bean method is void, so there is no value to capture; success is signalled
				// only by reaching the final return.
				bean.removeVersioningReport(timestamp, userName, trxInfo);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	};

	/**
	 * Follows the same guard, classification and single retry as the methods that return values.
	 * The only outcomes a caller can observe are a normal return or an exception.
	 */
	public void removeVersioningReport(DTimestamp timestamp,String userName,DTrxInfo trxInfo) throws AlleviaServerException
	{
		if (loggedIn)
		{
			RemoveVersioningReportAction action = new RemoveVersioningReportAction(timestamp, userName, trxInfo);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// If this callback returns null, the method returns normally and the caller cannot
				// tell that nothing reported success.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// The message-id test applies to a void call the same way; a retried removal runs
				// the bean call a second time.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeVersioningReport");
				EventLog.logException(t,this,"removeVersioningReport");
			    try
				{
					// The re-lookup is done only after the failure has been logged and classified
					// as retryable.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			if(ejbMethodResult  != null)
			{
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					// This is the only way a server failure of removeVersioningReport reaches the
					// caller, since the void bean call has no result to signal it.
					throw ejbMethodResult.getServerException();
				}
			}
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * Holds the object id and a splitId, plus timestamp, user, mode and transaction info,
	 * forwarded to splitObjectStateHistory in that order.
	 */
	class SplitObjectStateHistoryAction implements PrivilegedAction
	{
		long objectId;
		long splitId;
		DTimestamp timestamp;
		String userName;
		short mode;
		DTrxInfo trxInfo;

		SplitObjectStateHistoryAction(long objectId,long splitId,DTimestamp timestamp,String userName,short mode,DTrxInfo trxInfo)
		{
			this.objectId = objectId;
			this.splitId = splitId;
			this.timestamp = timestamp;
			this.userName = userName;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DObjectStateHistory[] result = null;
			try
			{
				// The bean returns the resulting DObjectStateHistory entries as an array, which is
				// wrapped unchanged.
				result = bean.splitObjectStateHistory(objectId, splitId, timestamp, userName, mode, trxInfo);
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	};

	/**
	 * Asks the bean to split the state history of objectId at splitId and returns the bean's
	 * DObjectStateHistory array, or throws the server exception it reports.
	 */
	public DObjectStateHistory[] splitObjectStateHistory(long objectId,long splitId,DTimestamp timestamp,String userName,short mode,DTrxInfo trxInfo) throws AlleviaServerException
	{
		if (loggedIn)
		{
			SplitObjectStateHistoryAction action = new SplitObjectStateHistoryAction(objectId, splitId, timestamp, userName, mode, trxInfo);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// If the callback throws, the catch decides between rethrowing and one retry of
				// the same split request.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// Example: id 0050 with text "Password check failed for user b" was rethrown
				// above; id 0050 with other text fails this test's last condition and is retried.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "splitObjectStateHistory");
				EventLog.logException(t,this,"splitObjectStateHistory");
			    try
				{
					// Replacing the field here also changes which bean any action created later by
					// this instance will call.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			if(ejbMethodResult  != null)
			{
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					// Reached after either attempt; the array below is returned only when no
					// server exception is present.
					throw ejbMethodResult.getServerException();
				}
			}
			// Null if callback.run or the bean returned null.
			return (DObjectStateHistory[]) result;
		}
		else throw new RuntimeException("Not logged in");
	}

	/**
	 * Boxes the bean's boolean answer so it can travel in EJBMethodResult, whose result is an
	 * object.
	 */
	class TestPropertyExistsInCurrentStateAction implements PrivilegedAction
	{
		DFSMRelationshipSelection[] selections;
		long objectId;
		DTrxInfo trxInfo;

		TestPropertyExistsInCurrentStateAction(DFSMRelationshipSelection[] selections,long objectId,DTrxInfo trxInfo)
		{
			this.selections = selections;
			this.objectId = objectId;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			Boolean result = null;
			try
			{
				// new Boolean makes a fresh box on each call; only its value matters because the
				// caller unboxes it.
				result = new Boolean(bean.testPropertyExistsInCurrentState(selections, objectId, trxInfo));
			}
			catch(AlleviaServerException dse)
			{
				dse.printStackTrace();
				// On a server failure the result is still null, but that null is never unboxed:
				// the caller throws the captured server exception before reaching its return.
				return new EJBMethodResult(result,dse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(result);
		}
	};

	/**
	 * Returns the bean's true or false answer for the given selections and object. Unlike the
	 * other methods it cannot pass a null result through, because it returns a primitive boolean.
	 */
	public boolean testPropertyExistsInCurrentState(DFSMRelationshipSelection[] selections,long objectId,DTrxInfo trxInfo) throws AlleviaServerException
	{
		if (loggedIn)
		{
			TestPropertyExistsInCurrentStateAction action = new TestPropertyExistsInCurrentStateAction(selections, objectId, trxInfo);
			EJBMethodResult ejbMethodResult = null; Object result = null;
			try
			{
				// Same single-callback path as the other methods; a normal return here skips the
				// retry logic entirely.
				ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);	
			}
			catch  (Throwable t)
			{
				// Password check failures are rethrown without retrying
				if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String messageTxt = ((AlleviaServerException)t).getFormattedMessage();
					if(messageTxt != null && (messageTxt.contains("Password check failed for user") || messageTxt.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException)t;
					}
				}
						
				// Example: id 0022 is retried once; id 0050 with password text was rethrown above;
				// any other AlleviaServerException leaves here.
				if( t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) &&
					!"0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					throw (AlleviaServerException)t;
				}
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "testPropertyExistsInCurrentState");
				EventLog.logException(t,this,"testPropertyExistsInCurrentState");
			    try
				{
					// After a re-lookup the retried test runs against the new reference with the
					// same selections array and object id.
					bean =  (FlexibleStateModel) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException ne)
				{
					throw new RuntimeException("Failed re-lookup.",ne);
				}
				try
				{
					// Re-execute the method
					ejbMethodResult  = (EJBMethodResult) callback.run(subject,action);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					throw new RuntimeException("Failed re-execution.",e);
				}
			}
			if(ejbMethodResult  != null)
			{
				result = ejbMethodResult.getResult();
				if(ejbMethodResult.getServerException() != null)
				{
					// This throw comes before the unboxing below, so a server failure never turns
					// into a NullPointerException.
					throw ejbMethodResult.getServerException();
				}
			}
			// If callback.run returned null, result is null here and unboxing it throws
			// NullPointerException instead of returning a value.
			return ((Boolean) result).booleanValue();
		}
		else throw new RuntimeException("Not logged in");
	}
	
}
