package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DInventoryBatchRelation;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Remote proxy for the order-step and object-history retrieval service. Each public
 * method runs a privileged action through the callback, retries once after a failed
 * call, and unwraps the result.
 */
public class ObjectRetrieval2RMIImpl
	implements IServiceRMIImpl, ObjectRetrieval2
{

	/**
	 * Replaced by a fresh JNDI lookup whenever a call is retried. The privileged actions read this
	 * field when they run, not when they are built, so the retried action uses the new reference.
	 */
	private ObjectRetrieval2 bean;
	private Subject subject;
	
	/**
	 * Name passed to initialContext.lookup when a failed call re-acquires the bean. Both this and
	 * initialContext must be set before any retry can succeed.
	 */
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Every public method checks this first and throws an unchecked "Not logged in" error before
	 * any remote call is attempted.
	 */
	private boolean loggedIn = false;
	/**
	 * All bean calls go through callback.run with the stored subject. Its exceptions decide
	 * between rethrowing and the single retry.
	 */
	private ProxyFactoryCallback callback;
	
	/**
	 * 	Wraps the method call
	 */
	 class PrivilegedAction_103 implements PrivilegedAction
	{
	 	DFilter filter;
				DReadInfo info;				
			
				PrivilegedAction_103(
					DFilter filter,
					DReadInfo info							)
				{
					super();
							this.filter = filter;
					this.info = info;
						}
			
		 /**
		  * Reads the outer bean field at run time. That is why reusing this same instance after a
		  * re-lookup reaches the new bean.
		  */
		 public Object run()	
		 {
		 	DOrderStepOutput[] outputs = null;
			try
			{
				outputs = bean.getOrderStepOutputs(filter, info);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// The partial result is always null here, because the assignment never completed.
				return new EJBMethodResult(outputs, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(outputs);
		 }
	}
	
/**
	 * 	Wraps the method call
	 */
	 class PrivilegedAction_102 implements PrivilegedAction
	{
	 	DFilter filter;
				DReadInfo info;				
			
				PrivilegedAction_102(
					DFilter filter,
					DReadInfo info							)
				{
					super();
							this.filter = filter;
					this.info = info;
						}
			
		 public Object run()	
		 {
		 	DOrderStepInput[] inputs = null;
			try
			{
				inputs = bean.getOrderStepInputs(filter, info);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(inputs, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(inputs);
		 }
	}
	
/**
	 * 	Wraps the method call
	 */
	 class PrivilegedAction_101 implements PrivilegedAction
	{
	 	String name;
				DReadInfo info;				
			
				PrivilegedAction_101(
					String name,
					DReadInfo info							)
				{
					super();
							this.name = name;
					this.info = info;
						}
			
		 public Object run()	
		 {
		 	DOrderStep step = null;
			try
			{
				step = bean.getOrderStepByName(name, info);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(step, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(step);
		 }
	}
	
/**
	 * 	Wraps the method call
	 */
	 class PrivilegedAction_100 implements PrivilegedAction
	{
	 	long key;
				DReadInfo info;				
			
				PrivilegedAction_100(
					long key,
					DReadInfo info							)
				{
					super();
							this.key = key;
					this.info = info;
						}
			
		 public Object run()	
		 {
		 	DOrderStep step = null;
			try
			{
				step = bean.getOrderStepByKey(key, info);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(step, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(step);
		 }
	}
	
/**
	 * 	Wraps the method call
	 */
	 class PrivilegedAction_99 implements PrivilegedAction
	{
	 	DFilter filter;
				DReadInfo info;				
			
				PrivilegedAction_99(
					DFilter filter,
					DReadInfo info							)
				{
					super();
							this.filter = filter;
					this.info = info;
						}
			
		 public Object run()	
		 {
		 	DObjectStateHistory[] historys = null;
			try
			{
				historys = bean.getObjectStateHistories(filter, info);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(historys, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(historys);
		 }
	}
	
/**
	 * 	Wraps the method call
	 */
	 class PrivilegedAction_98 implements PrivilegedAction
	{
	 	DFilter filter;
				DReadInfo info;				
			
				PrivilegedAction_98(
					DFilter filter,
					DReadInfo info							)
				{
					super();
							this.filter = filter;
					this.info = info;
						}
			
		 public Object run()	
		 {
		 	DNamedPath[] paths = null;
			try
			{
				paths = bean.getNamedPaths(filter, info);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(paths, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(paths);
		 }
	}
	
	/**
	 * Every public method below follows this template. It checks login, runs the action once, and
	 * on most failures re-looks up the bean and runs the same action a second time. It then
	 * unwraps the EJBMethodResult, throwing any server exception it carries. A change to the retry
	 * rules must be repeated in each copy.
	 */
	public DNamedPath[] getNamedPaths(DFilter filter, DReadInfo info)
		throws AlleviaServerException
	{
		if (!loggedIn)
					{
						throw new RuntimeException("Not logged in");
					}
					
			PrivilegedAction_98 action_ = new PrivilegedAction_98(filter, info);
			EJBMethodResult result = null;
			Object o = null;
		try
		{
			// A server exception raised inside the action comes back in the result, not here. This
			// catch sees failures from the callback or transport layer, plus the RuntimeException
			// the action builds for other errors.
			result = (EJBMethodResult)callback.run(subject, action_);
		}
		catch (Throwable e)
		{
			// A password check failure reported under 0050 is rethrown
						if ((e instanceof AlleviaServerException)
							&& "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							// Message id 0050 is only rethrown when the formatted text names a
							// password check failure. Any other 0050, or one with a null message,
							// falls through to the retry.
							String message = ((AlleviaServerException) e).getFormattedMessage();
							if (message != null)
							{
								if (
									message.contains("Password check failed for user")
									|| message.contains("checkPassword failed for user")
									)
								{
									throw (AlleviaServerException) e;
								}
							}
						}
			// Server exceptions other than 0022 and 0050 are rethrown
						if ((e instanceof AlleviaServerException) &&
							!"0022".equals(((AlleviaServerException)e).getMessageId())
							&& !"0050".equals(((AlleviaServerException)e).getMessageId())
							)
						{
							// Message id 0022, and 0050 without password text, are treated as
							// recoverable. So is any Throwable that is not a
							// AlleviaServerException; all of these reach the re-lookup below.
							throw (AlleviaServerException) e;
						}
			// Otherwise look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getNamedPaths");
			EventLog.logException(e, this, "getNamedPaths");
			try
			{
				// The bean is re-acquired before the retry because action_ will read this field
				// when it runs again.
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				// A failed lookup ends the call with an unchecked exception. No second attempt is
				// made in that case.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				// The same action_ instance is reused, so the retry sends identical arguments.
				// Only a RemoteException from this second attempt is swallowed; anything else
				// propagates to the caller.
				result = (EJBMethodResult)callback.run(subject, action_);
			}
			catch (RemoteException e1)
			{
				// When this path is taken, result stays null, because the first attempt threw
				// before assigning it. The method then returns null without an exception.
				e1.printStackTrace();
			}
		}
		// A null result here means both attempts produced no EJBMethodResult, and the method
		// returns null.
		if (result != null)
		{
			o = result.getResult();	
			// The result object is read first, but a carried server exception still takes
			// precedence over returning it.
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		// The cast matches the array type the action stored, so a null result passes through as
		// null.
		return (DNamedPath[]) (DNamedPath[]) o;
		
	}
	
	/**
	 * Same call-and-retry template as getNamedPaths, using PrivilegedAction_99.
	 */
	public DObjectStateHistory[] getObjectStateHistories(DFilter filter, DReadInfo info)
		throws AlleviaServerException
	{
		if (!loggedIn)
					{
						throw new RuntimeException("Not logged in");
					}
					
			PrivilegedAction_99 action_ = new PrivilegedAction_99(filter, info);
			EJBMethodResult result = null;
			Object o = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action_);
		}
		catch (Throwable e)
		{
			// A password check failure reported under 0050 is rethrown
						if ((e instanceof AlleviaServerException)
							&& "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							String message = ((AlleviaServerException) e).getFormattedMessage();
							if (message != null)
							{
								if (
									message.contains("Password check failed for user")
									|| message.contains("checkPassword failed for user")
									)
								{
									throw (AlleviaServerException) e;
								}
							}
						}
			// Server exceptions other than 0022 and 0050 are rethrown
						if ((e instanceof AlleviaServerException) &&
							!"0022".equals(((AlleviaServerException)e).getMessageId())
							&& !"0050".equals(((AlleviaServerException)e).getMessageId())
							)
						{
							throw (AlleviaServerException) e;
						}
			// Otherwise look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getObjectStateHistories");
			EventLog.logException(e, this, "getObjectStateHistories");
			try
			{
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult)callback.run(subject, action_);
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
			{
				throw result.getServerException();
			}
		}
		return (DObjectStateHistory[]) (DObjectStateHistory[]) o;
		
	}
	
	/**
	 * Same call-and-retry template as getNamedPaths, using PrivilegedAction_100. The key is passed
	 * unchanged to the bean.
	 */
	public DOrderStep getOrderStepByKey(long key, DReadInfo info)
		throws AlleviaServerException
	{
		if (!loggedIn)
					{
						throw new RuntimeException("Not logged in");
					}
					
			PrivilegedAction_100 action_ = new PrivilegedAction_100(key, info);
			EJBMethodResult result = null;
			Object o = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action_);
		}
		catch (Throwable e)
		{
			// A password check failure reported under 0050 is rethrown
						if ((e instanceof AlleviaServerException)
							&& "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							String message = ((AlleviaServerException) e).getFormattedMessage();
							if (message != null)
							{
								if (
									message.contains("Password check failed for user")
									|| message.contains("checkPassword failed for user")
									)
								{
									throw (AlleviaServerException) e;
								}
							}
						}
			// Server exceptions other than 0022 and 0050 are rethrown
						if ((e instanceof AlleviaServerException) &&
							!"0022".equals(((AlleviaServerException)e).getMessageId())
							&& !"0050".equals(((AlleviaServerException)e).getMessageId())
							)
						{
							throw (AlleviaServerException) e;
						}
			// Otherwise look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getOrderStepByKey");
			EventLog.logException(e, this, "getOrderStepByKey");
			try
			{
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult)callback.run(subject, action_);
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
			{
				throw result.getServerException();
			}
		}
		return (DOrderStep) (DOrderStep) o;
		
	}
	
	/**
	 * Same call-and-retry template as getNamedPaths, using PrivilegedAction_101.
	 */
	public DOrderStep getOrderStepByName(String name, DReadInfo info)
		throws AlleviaServerException
	{
		if (!loggedIn)
					{
						throw new RuntimeException("Not logged in");
					}
					
			PrivilegedAction_101 action_ = new PrivilegedAction_101(name, info);
			EJBMethodResult result = null;
			Object o = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action_);
		}
		catch (Throwable e)
		{
			// A password check failure reported under 0050 is rethrown
						if ((e instanceof AlleviaServerException)
							&& "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							String message = ((AlleviaServerException) e).getFormattedMessage();
							if (message != null)
							{
								if (
									message.contains("Password check failed for user")
									|| message.contains("checkPassword failed for user")
									)
								{
									throw (AlleviaServerException) e;
								}
							}
						}
			// Server exceptions other than 0022 and 0050 are rethrown
						if ((e instanceof AlleviaServerException) &&
							!"0022".equals(((AlleviaServerException)e).getMessageId())
							&& !"0050".equals(((AlleviaServerException)e).getMessageId())
							)
						{
							throw (AlleviaServerException) e;
						}
			// Otherwise look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getOrderStepByName");
			EventLog.logException(e, this, "getOrderStepByName");
			try
			{
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult)callback.run(subject, action_);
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
			{
				throw result.getServerException();
			}
		}
		return (DOrderStep) (DOrderStep) o;
		
	}
	
	/**
	 * Same call-and-retry template as getNamedPaths, using PrivilegedAction_102.
	 */
	public DOrderStepInput[] getOrderStepInputs(DFilter filter, DReadInfo info)
		throws AlleviaServerException
	{
		if (!loggedIn)
					{
						throw new RuntimeException("Not logged in");
					}
					
			PrivilegedAction_102 action_ = new PrivilegedAction_102(filter, info);
			EJBMethodResult result = null;
			Object o = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action_);
		}
		catch (Throwable e)
		{
			// A password check failure reported under 0050 is rethrown
						if ((e instanceof AlleviaServerException)
							&& "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							String message = ((AlleviaServerException) e).getFormattedMessage();
							if (message != null)
							{
								if (
									message.contains("Password check failed for user")
									|| message.contains("checkPassword failed for user")
									)
								{
									throw (AlleviaServerException) e;
								}
							}
						}
			// Server exceptions other than 0022 and 0050 are rethrown
						if ((e instanceof AlleviaServerException) &&
							!"0022".equals(((AlleviaServerException)e).getMessageId())
							&& !"0050".equals(((AlleviaServerException)e).getMessageId())
							)
						{
							throw (AlleviaServerException) e;
						}
			// Otherwise look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getOrderStepInputs");
			EventLog.logException(e, this, "getOrderStepInputs");
			try
			{
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult)callback.run(subject, action_);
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
			{
				throw result.getServerException();
			}
		}
		return (DOrderStepInput[]) (DOrderStepInput[]) o;
		
	}
	
	/**
	 * Same call-and-retry template as getNamedPaths, using PrivilegedAction_103.
	 */
	public DOrderStepOutput[] getOrderStepOutputs(DFilter filter, DReadInfo info)
		throws AlleviaServerException
	{
		if (!loggedIn)
					{
						throw new RuntimeException("Not logged in");
					}
					
			PrivilegedAction_103 action_ = new PrivilegedAction_103(filter, info);
			EJBMethodResult result = null;
			Object o = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action_);
		}
		catch (Throwable e)
		{
			// A password check failure reported under 0050 is rethrown
						if ((e instanceof AlleviaServerException)
							&& "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							String message = ((AlleviaServerException) e).getFormattedMessage();
							if (message != null)
							{
								if (
									message.contains("Password check failed for user")
									|| message.contains("checkPassword failed for user")
									)
								{
									throw (AlleviaServerException) e;
								}
							}
						}
			// Server exceptions other than 0022 and 0050 are rethrown
						if ((e instanceof AlleviaServerException) &&
							!"0022".equals(((AlleviaServerException)e).getMessageId())
							&& !"0050".equals(((AlleviaServerException)e).getMessageId())
							)
						{
							throw (AlleviaServerException) e;
						}
			// Otherwise look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getOrderStepOutputs");
			EventLog.logException(e, this, "getOrderStepOutputs");
			try
			{
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult)callback.run(subject, action_);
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
			{
				throw result.getServerException();
			}
		}
		return (DOrderStepOutput[]) (DOrderStepOutput[]) o;
		
	}
	
	/**
	 * Same call-and-retry template as getNamedPaths. The action is built from filter and info.
	 */
	public DOrderStep[] getOrderSteps(DFilter filter, DReadInfo info)
		throws AlleviaServerException
	{
		if (!loggedIn)
					{
						throw new RuntimeException("Not logged in");
					}
					
			PrivilegedAction_104 action_ = new PrivilegedAction_104(filter, info);
			EJBMethodResult result = null;
			Object o = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action_);
		}
		catch (Throwable e)
		{
			// A password check failure reported under 0050 is rethrown
						if ((e instanceof AlleviaServerException)
							&& "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							String message = ((AlleviaServerException) e).getFormattedMessage();
							if (message != null)
							{
								if (
									message.contains("Password check failed for user")
									|| message.contains("checkPassword failed for user")
									)
								{
									throw (AlleviaServerException) e;
								}
							}
						}
			// Server exceptions other than 0022 and 0050 are rethrown
						if ((e instanceof AlleviaServerException) &&
							!"0022".equals(((AlleviaServerException)e).getMessageId())
							&& !"0050".equals(((AlleviaServerException)e).getMessageId())
							)
						{
							throw (AlleviaServerException) e;
						}
			// Otherwise look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getOrderSteps");
			EventLog.logException(e, this, "getOrderSteps");
			try
			{
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult)callback.run(subject, action_);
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
			{
				throw result.getServerException();
			}
		}
		return (DOrderStep[]) (DOrderStep[]) o;
		
	}
	
	/**
	 * Same call-and-retry template as getNamedPaths. This method takes a batch key and a timestamp
	 * range instead of a DReadInfo, and all three are handed to the action.
	 */
	public DInventoryBatchRelation[] getOutgoingInventoryBatchRelations(long inventoryBatchKey, DTimestamp startRange, DTimestamp endRange)
		throws AlleviaServerException
	{
		if (!loggedIn)
					{
						throw new RuntimeException("Not logged in");
					}
					
			PrivilegedAction_105 action_ = new PrivilegedAction_105(inventoryBatchKey, startRange, endRange);
			EJBMethodResult result = null;
			Object o = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action_);
		}
		catch (Throwable e)
		{
			// A password check failure reported under 0050 is rethrown
						if ((e instanceof AlleviaServerException)
							&& "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							String message = ((AlleviaServerException) e).getFormattedMessage();
							if (message != null)
							{
								if (
									message.contains("Password check failed for user")
									|| message.contains("checkPassword failed for user")
									)
								{
									throw (AlleviaServerException) e;
								}
							}
						}
			// Server exceptions other than 0022 and 0050 are rethrown
						if ((e instanceof AlleviaServerException) &&
							!"0022".equals(((AlleviaServerException)e).getMessageId())
							&& !"0050".equals(((AlleviaServerException)e).getMessageId())
							)
						{
							throw (AlleviaServerException) e;
						}
			// Otherwise look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getOutgoingInventoryBatchRelations");
			EventLog.logException(e, this, "getOutgoingInventoryBatchRelations");
			try
			{
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult)callback.run(subject, action_);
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
			{
				throw result.getServerException();
			}
		}
		return (DInventoryBatchRelation[]) (DInventoryBatchRelation[]) o;
		
	}
	
	/**
	 * Same call-and-retry template as getNamedPaths. The action is built from the output lot key
	 * and info.
	 */
	public DRuntimeBomItem getOutputLotBomItem(long outputLotKey, DReadInfo info)
		throws AlleviaServerException
	{
		if (!loggedIn)
					{
						throw new RuntimeException("Not logged in");
					}
					
			PrivilegedAction_106 action_ = new PrivilegedAction_106(outputLotKey, info);
			EJBMethodResult result = null;
			Object o = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action_);
		}
		catch (Throwable e)
		{
			// A password check failure reported under 0050 is rethrown
						if ((e instanceof AlleviaServerException)
							&& "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							String message = ((AlleviaServerException) e).getFormattedMessage();
							if (message != null)
							{
								if (
									message.contains("Password check failed for user")
									|| message.contains("checkPassword failed for user")
									)
								{
									throw (AlleviaServerException) e;
								}
							}
						}
			// Server exceptions other than 0022 and 0050 are rethrown
						if ((e instanceof AlleviaServerException) &&
							!"0022".equals(((AlleviaServerException)e).getMessageId())
							&& !"0050".equals(((AlleviaServerException)e).getMessageId())
							)
						{
							throw (AlleviaServerException) e;
						}
			// Otherwise look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getOutputLotBomItem");
			EventLog.logException(e, this, "getOutputLotBomItem");
			try
			{
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				result = (EJBMethodResult)callback.run(subject, action_);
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
			{
				throw result.getServerException();
			}
		}
		return (DRuntimeBomItem) (DRuntimeBomItem) o;
		
	}
	
}
