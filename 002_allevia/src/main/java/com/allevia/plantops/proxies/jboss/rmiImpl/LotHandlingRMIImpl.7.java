package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side proxy for the LotHandling service. Each method runs its bean call as a privileged
 * action under the stored subject through the callback, retries once after a fresh JNDI lookup on
 * selected failures, and unwraps the EJBMethodResult. Nested action classes read the bean field of
 * the enclosing instance, so they must be created and run only from a logged-in proxy.
 */
public class LotHandlingRMIImpl implements IServiceRMIImpl, LotHandling {

	private LotHandling bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

	/**
	 * Undoes a finish on a lot through the remote bean. Throws RuntimeException when not logged
	 * in; may return null when the retry fails remotely, as described below.
	 */
	public DLot undoFinish(final long lotId, final String lotName, final DTimestamp timestamp, final String userName, final short sequence, final DTrxInfo info) throws AlleviaServerException 
	{

		// Checked before any remote work so an unauthenticated proxy never reaches the callback.
		if(loggedIn == false)
			throw new RuntimeException("Not logged in");
	
		PrivilegedAction_64 action = new PrivilegedAction_64(lotId, lotName, timestamp, userName, sequence, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// The action runs under the stored subject; the cast assumes the callback returns the
			// action's own EJBMethodResult.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// A server exception with id "0050" whose formatted message reports a failed password
			// check is rethrown at once, so a wrong password is never retried; any other "0050"
			// falls through to the retry path below.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
				if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
						|| formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			// Only ids "0022" and "0050" are treated as retryable; every other
			// AlleviaServerException goes straight back to the caller. Non-server throwables
			// (runtime errors, remote failures) always reach the retry path.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			// The first failure is logged with the method name before the retry, so a later
			// successful retry still leaves a trace.
			EventLog.writeError("Error executing EJB method.  Re-executing method undoFinish");
			EventLog.logException(e, this, "undoFinish");
			// look the bean up again and retry once
			try
			{
				// The bean is replaced before the retry because the action's run reads the outer
				// bean field at call time, so the same action object picks up the fresh reference
				// without being rebuilt.
				bean = (LotHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				// A failed re-lookup ends the call with an unchecked exception; no retry is made
				// with the old bean.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				// Only one retry is made. A RemoteException here is printed and swallowed, leaving
				// result null, so the method then returns null rather than throwing; any other
				// throwable from this second call propagates unchanged.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{
				e1.printStackTrace();
			}
		}
		// A null result can only come from a swallowed RemoteException on the retry. Then the
		// method returns null with no error, and callers must treat null as a possible failed
		// call.
		if (result != null)
		{
			o = result.getResult();
			// Server exceptions raised inside the action are carried back in the result instead of
			// being thrown, so they are rethrown here after the call; they bypass the retry logic
			// above and are never retried.
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DLot) o;

	}
	
	/**
	 * Same call, retry and unwrap pattern as undoFinish, applied to undoScrap.
	 */
	public DLot undoScrap(final long lotId, final String lotName, final DTimestamp timestamp, final String userName, final short sequence, final DTrxInfo info) throws AlleviaServerException 
	{

		if(loggedIn == false)
			throw new RuntimeException("Not logged in");
	
		PrivilegedAction_65 action = new PrivilegedAction_65(lotId, lotName, timestamp, userName, sequence, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
				if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
						|| formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			EventLog.writeError("Error executing EJB method.  Re-executing method undoScrap");
			EventLog.logException(e, this, "undoScrap");
			// look the bean up again and retry once
			try
			{
				bean = (LotHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{
				e1.printStackTrace();
			}
		}
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DLot) o;

	}
	
	/**
	 * Same call, retry and unwrap pattern as undoFinish, applied to undoSerialize.
	 */
	public DLot undoSerialize(long lotId, String lotName,
			DTimestamp timestamp, String userName, short sequence,
			DTrxInfo info) throws AlleviaServerException 
	{

		if(loggedIn == false)
			throw new RuntimeException("Not logged in");
	
		PrivilegedAction_66 action = new PrivilegedAction_66(lotId, lotName, timestamp, userName, sequence, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
				if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
						|| formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			EventLog.writeError("Error executing EJB method.  Re-executing method undoSerialize");
			EventLog.logException(e, this, "undoSerialize");
			// look the bean up again and retry once
			try
			{
				bean = (LotHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{
				e1.printStackTrace();
			}
		}
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DLot) o;

	}

	/**
	 * Same pattern as undoFinish, with the extra unitId passed through to undoSerializeOneUnit.
	 */
	public DLot undoSerializeOneUnit(long lotId, long unitId,
			String lotName, DTimestamp timestamp, String userName,
			short sequence, DTrxInfo info) throws AlleviaServerException 
	{

		if(loggedIn == false)
			throw new RuntimeException("Not logged in");
	
		PrivilegedAction_67 action = new PrivilegedAction_67(lotId, unitId, lotName, timestamp, userName, sequence, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
				if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
						|| formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			EventLog.writeError("Error executing EJB method.  Re-executing method undoSerializeOneUnit");
			EventLog.logException(e, this, "undoSerializeOneUnit");
			// look the bean up again and retry once
			try
			{
				bean = (LotHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{
				e1.printStackTrace();
			}
		}
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DLot) o;

	}

	/**
	 * Same call, retry and unwrap pattern as undoFinish, applied to undoShip.
	 */
	public DLot undoShip(long lotId, String lotName, DTimestamp timestamp,
			String userName, short sequence, DTrxInfo info)
			throws AlleviaServerException 
	{

		if(loggedIn == false)
			throw new RuntimeException("Not logged in");
	
		PrivilegedAction_68 action = new PrivilegedAction_68(lotId, lotName, timestamp, userName, sequence, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
				if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
						|| formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			EventLog.writeError("Error executing EJB method.  Re-executing method undoShip");
			EventLog.logException(e, this, "undoShip");
			// look the bean up again and retry once
			try
			{
				bean = (LotHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{
				e1.printStackTrace();
			}
		}
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DLot) o;

	}

/**
 * Holds the undoShip arguments so the call can run inside the callback and be re-run unchanged on
 * retry.
 */
class PrivilegedAction_68 implements PrivilegedAction
	{
		long lotId;
		String lotName;
		DTimestamp timestamp;
		String userName;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_68(long lotId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
		{
			this.lotId = lotId;
			this.lotName = lotName;
			this.timestamp = timestamp;
			this.userName = userName;
			this.sequence = sequence;
			this.info = info;
		}
		
		/**
		 * A AlleviaServerException is returned inside the result, with a null lot, so the proxy
		 * can rethrow it after the privileged call. Any other exception is wrapped in a
		 * RuntimeException, which the proxy sees as a non-server throwable and therefore retries.
		 */
		public Object run() {
			DLot lot = null;
			try 
			{
				lot = bean.undoShip(lotId, lotName, timestamp, userName, sequence, info);			
			} 
			catch (AlleviaServerException e) 
			{
				e.printStackTrace();
				return new EJBMethodResult(lot, e);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(lot);
		}
	}	
/**
 * Holds the undoSerializeOneUnit arguments, including unitId, for execution and possible
 * re-execution.
 */
class PrivilegedAction_67 implements PrivilegedAction
	{
		long lotId;
		long unitId;
		String lotName;
		DTimestamp timestamp;
		String userName;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_67(long lotId, long unitId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
		{
			this.lotId = lotId;
			this.unitId = unitId;
			this.lotName = lotName;
			this.timestamp = timestamp;
			this.userName = userName;
			this.sequence = sequence;
			this.info = info;
		}
		
		public Object run() {
			DLot lot = null;
			try 
			{
				lot = bean.undoSerializeOneUnit(lotId, unitId, lotName, timestamp, userName, sequence, info);			
			} 
			catch (AlleviaServerException e) 
			{
				e.printStackTrace();
				return new EJBMethodResult(lot, e);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(lot);
		}
	}	
/**
 * Holds the undoSerialize arguments for execution and possible re-execution.
 */
class PrivilegedAction_66 implements PrivilegedAction
	{
		long lotId;
		String lotName;
		DTimestamp timestamp;
		String userName;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_66(long lotId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
		{
			this.lotId = lotId;
			this.lotName = lotName;
			this.timestamp = timestamp;
			this.userName = userName;
			this.sequence = sequence;
			this.info = info;
		}
		
		public Object run() {
			DLot lot = null;
			try 
			{
				lot = bean.undoSerialize(lotId, lotName, timestamp, userName, sequence, info);			
			} 
			catch (AlleviaServerException e) 
			{
				e.printStackTrace();
				return new EJBMethodResult(lot, e);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(lot);
		}
	}	
/**
 * Holds the undoScrap arguments for execution and possible re-execution.
 */
class PrivilegedAction_65 implements PrivilegedAction
	{
		long lotId;
		String lotName;
		DTimestamp timestamp;
		String userName;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_65(long lotId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
		{
			this.lotId = lotId;
			this.lotName = lotName;
			this.timestamp = timestamp;
			this.userName = userName;
			this.sequence = sequence;
			this.info = info;
		}
		
		public Object run() {
			DLot lot = null;
			try 
			{
				lot = bean.undoScrap(lotId, lotName, timestamp, userName, sequence, info);			
			} 
			catch (AlleviaServerException e) 
			{
				e.printStackTrace();
				return new EJBMethodResult(lot, e);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(lot);
		}
	}	
/**
 * Holds the undoFinish arguments for execution and possible re-execution.
 */
class PrivilegedAction_64 implements PrivilegedAction
	{
		long lotId;
		String lotName;
		DTimestamp timestamp;
		String userName;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_64(long lotId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
		{
			this.lotId = lotId;
			this.lotName = lotName;
			this.timestamp = timestamp;
			this.userName = userName;
			this.sequence = sequence;
			this.info = info;
		}
		
		public Object run() {
			DLot lot = null;
			try 
			{
				lot = bean.undoFinish(lotId, lotName, timestamp, userName, sequence, info);
			} 
			catch (AlleviaServerException e) 
			{
				e.printStackTrace();
				return new EJBMethodResult(lot, e);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(lot);
		}
	}	
/**
 * Holds the undoDestructiveSample arguments; its run follows the same result wrapping as the other
 * actions.
 */
class PrivilegedAction_63 implements PrivilegedAction
	{
		long lotId;
		String lotName;
		DTimestamp timestamp;
		String userName;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_63(long lotId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
		{
			this.lotId = lotId;
			this.lotName = lotName;
			this.timestamp = timestamp;
			this.userName = userName;
			this.sequence = sequence;
			this.info = info;
		}
		
		public Object run() {
			DLot lot = null;
			try 
			{
				lot = bean.undoDestructiveSample(lotId, lotName, timestamp, userName, sequence, info);
			} 
			catch (AlleviaServerException e) 
			{
				e.printStackTrace();
				return new EJBMethodResult(lot, e);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(lot);
		}
	}	

/**
 * Holds the undoClose arguments; its run follows the same result wrapping as the other actions.
 */
class PrivilegedAction_62 implements PrivilegedAction
{
	long lotId;
	String lotName;
	DTimestamp timestamp;
	String userName;
	short sequence;
	DTrxInfo info;
	
	PrivilegedAction_62(long lotId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
	{
		this.lotId = lotId;
		this.lotName = lotName;
		this.timestamp = timestamp;
		this.userName = userName;
		this.sequence = sequence;
		this.info = info;
	}
	
	public Object run() {
		DLot lot = null;
		try 
		{
			lot = bean.undoClose(lotId, lotName, timestamp, userName, sequence, info);
		} 
		catch (AlleviaServerException e) 
		{
			e.printStackTrace();
			return new EJBMethodResult(lot, e);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		return new EJBMethodResult(lot);
	}
}	

/**
 * Holds the startRoute arguments, including the ignoreWarnings flag passed straight to the bean.
 */
class PrivilegedAction_61 implements PrivilegedAction
{
	long lotId;
	String routeName;
	boolean ignoreWarnings;
	DTimestamp timestamp;
	String userName;
	short sequence;
	DTrxInfo info;
	
	PrivilegedAction_61(long lotId, String routeName, boolean ignoreWarnings, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
	{
		this.lotId = lotId;
		this.routeName = routeName;
		this.ignoreWarnings = ignoreWarnings;
		this.timestamp = timestamp;
		this.userName = userName;
		this.sequence = sequence;
		this.info = info;
	}
	
	public Object run() {
		DLot lot = null;
		try
		{
			lot = bean.startRoute(lotId, routeName, ignoreWarnings, timestamp, userName, sequence, info);			
		} 
		catch (AlleviaServerException e) 
		{
			e.printStackTrace();
			return new EJBMethodResult(lot, e);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		return new EJBMethodResult(lot);
	}
}	
/**
 * Holds the startAtStepAtWorkCenter arguments, naming both a step and a work center.
 */
class PrivilegedAction_60 implements PrivilegedAction
{
	long lotId;
	String stepName;
	String workCenterName;
	boolean ignoreWarnings;
	DTimestamp timestamp;
	String userName;
	short sequence;
	DTrxInfo info;
	
	PrivilegedAction_60(long lotId, String stepName, String workCenterName, boolean ignoreWarnings, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
	{
		this.lotId = lotId;
		this.stepName = stepName;
		this.workCenterName = workCenterName;
		this.ignoreWarnings = ignoreWarnings;
		this.timestamp = timestamp;
		this.userName = userName;
		this.sequence = sequence;
		this.info = info;
	}
	
	public Object run() {
		DLot lot = null;
		try 
		{
			lot = bean.startAtStepAtWorkCenter(lotId, stepName, workCenterName, ignoreWarnings, timestamp, userName, sequence, info);			
		} 
		catch (AlleviaServerException e) 
		{
			e.printStackTrace();
			return new EJBMethodResult(lot, e);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		return new EJBMethodResult(lot);
	}
}	

/**
 * Holds the startAtStepAtResource arguments. Here sequence comes fifth and a separate revision is
 * passed after userName, so the order differs from the other actions and must match the bean's
 * parameter list.
 */
class PrivilegedAction_59 implements PrivilegedAction
{
	long lotId;
	long routeId;
	long stepId;
	long resourceId;
	short sequence;
	boolean ignoreWarnings;
	DTimestamp timestamp;
	String userName;
	short revision;
	DTrxInfo info;
	
	PrivilegedAction_59(long lotId,	long routeId, long stepId, long resourceId, short sequence, boolean ignoreWarnings, DTimestamp timestamp, String userName, short revision, DTrxInfo info)
				
	{
		this.lotId = lotId;
		this.routeId = routeId;
		this.stepId = stepId;
		this.resourceId = resourceId;
		this.sequence = sequence;
		this.ignoreWarnings = ignoreWarnings;
		this.timestamp = timestamp;
		this.userName = userName;
		this.revision = revision;
		this.info = info;
	}
	
	public Object run() {
		DLot lot = null;
		try 
		{
			// Argument order follows the constructor order above; swapping sequence and revision
			// would compile, since both are short, but would send wrong values.
			lot = bean.startAtStepAtResource(lotId, routeId, stepId, resourceId, sequence, ignoreWarnings, timestamp, userName, revision, info);			
		} 
		catch (AlleviaServerException e) 
		{
			e.printStackTrace();
			return new EJBMethodResult(lot, e);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		return new EJBMethodResult(lot);
	}
}	

/**
 * Holds the startAtRouteStep arguments for execution and possible re-execution.
 */
class PrivilegedAction_58 implements PrivilegedAction
{
	long lotId;
	String routeStepName;
	boolean ignoreWarnings;
	DTimestamp timestamp;
	String userName;
	short sequence;
	DTrxInfo info;
	
	PrivilegedAction_58(long lotId, String routeStepName, boolean ignoreWarnings, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
	{
		this.lotId = lotId;
		this.routeStepName = routeStepName;
		this.ignoreWarnings = ignoreWarnings;
		this.timestamp = timestamp;
		this.userName = userName;
		this.sequence = sequence;
		this.info = info;
	}
	
	public Object run() {
		DLot lot = null;
		try 
		{
			lot = bean.startAtRouteStep(lotId, routeStepName, ignoreWarnings, timestamp, userName, sequence, info);			
		} 
		catch (AlleviaServerException e) 
		{
			e.printStackTrace();
			return new EJBMethodResult(lot, e);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		return new EJBMethodResult(lot);
	}
}	

}
