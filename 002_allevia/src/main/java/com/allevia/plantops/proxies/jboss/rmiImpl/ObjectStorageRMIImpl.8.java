package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DRuntimeBom;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side ObjectStorage that forwards each save to the bean under the stored Subject through
 * callback.run, with one re-lookup and retry on selected failures.
 */
public class ObjectStorageRMIImpl
	implements IServiceRMIImpl, ObjectStorage
{
	private ObjectStorage		bean;
	private Subject				subject;
	private String				ejbLookupString;
	private InitialContext		initialContext;
	private boolean				loggedIn					= false;
	private ProxyFactoryCallback	callback;



	/**
	 * Each action reads the outer field bean when run() executes, not when it is built. So after a
	 * re-lookup replaces bean, the same action instance calls the new bean.
	 */
	class PrivilegedAction_64
		implements PrivilegedAction
	{
		DRouteOperation		operation;
		DTimestamp				timestamp;
		String					note;
		DTrxInfo				info;

		PrivilegedAction_64(DRouteOperation _operation, DTimestamp _timestamp, String _note, DTrxInfo _rtrxInfo)
		{
			this.operation = _operation;
			this.timestamp = _timestamp;
			this.note = _note;
			this.info = _rtrxInfo;
		}

		@Override
		public Object run()
		{
			// Stays null if the call fails, so an error result carries no id.
			Long id = null;
			try
			{
				// The primitive long is boxed because PrivilegedAction.run returns Object. The
				// caller unboxes it again with ((Long) obj).longValue().
				id = new Long(bean.saveRouteOperation(operation, timestamp, note, info));
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(id, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(id);
		}
	}

	class PrivilegedAction_63
		implements PrivilegedAction
	{
		DRoute				route;
		DTimestamp				timestamp;
		String					note;
		DTrxInfo				info;

		PrivilegedAction_63(DRoute _route, DTimestamp _timestamp, String _note, DTrxInfo _rtrxInfo)
		{
			this.route = _route;
			this.timestamp = _timestamp;
			this.note = _note;
			this.info = _rtrxInfo;
		}

		@Override
		public Object run()
		{
			// Stays null if saveRoute throws, so the error result carries no keys.
			DKeySet keys = null;
			try
			{
				keys = bean.saveRoute(route, timestamp, note, info);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(keys, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(keys);
		}
	}

	class PrivilegedAction_62
		implements PrivilegedAction
	{
		DResourceRoute		route;
		DTimestamp			timestamp;
		String				note;
		DTrxInfo			info;

		PrivilegedAction_62(DResourceRoute _route, DTimestamp _timestamp, String _note, DTrxInfo _rtrxInfo)
		{
			this.route = _route;
			this.timestamp = _timestamp;
			this.note = _note;
			this.info = _rtrxInfo;
		}

		@Override
		public Object run()
		{
			// Stays null if saveResourceRoute throws, so the error result carries no keys.
			DKeySet keys = null;
			try
			{
				keys = bean.saveResourceRoute(route, timestamp, note, info);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(keys, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(keys);
		}
	}

	class PrivilegedAction_61
		implements PrivilegedAction
	{
		DResourceCondition	condition;
		DTimestamp			timestamp;
		String				note;
		DTrxInfo			info;

		PrivilegedAction_61(DResourceCondition _condition, DTimestamp _timestamp, String _note, DTrxInfo _rtrxInfo)
		{
			this.condition = _condition;
			this.timestamp = _timestamp;
			this.note = _note;
			this.info = _rtrxInfo;
		}

		@Override
		public Object run()
		{
			// Stays null if saveResourceCondition throws, so the error result carries no id.
			Long id = null;
			try
			{
				id = new Long(bean.saveResourceCondition(condition, timestamp, note, info));
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(id, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(id);
		}
	}

	class PrivilegedAction_60
		implements PrivilegedAction
	{
		DProductionQueue	queue;
		DTimestamp			timestamp;
		String				note;
		DTrxInfo			info;

		PrivilegedAction_60(DProductionQueue _queue, DTimestamp _timestamp, String _note, DTrxInfo _rtrxInfo)
		{
			this.queue = _queue;
			this.timestamp = _timestamp;
			this.note = _note;
			this.info = _rtrxInfo;
		}

		@Override
		public Object run()
		{
			// Stays null if saveProductionQueue throws, so the error result carries no id.
			Long id = null;
			try
			{
				id = new Long(bean.saveProductionQueue(queue, timestamp, note, info));
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(id, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(id);
		}
	}

	/**
	 * Same flow for every save below: check login, run the action as subject, on a qualifying
	 * failure re-look up the bean and run the same action once more, then unwrap the result or
	 * rethrow its server exception.
	 */
	@Override
	public long saveProductionQueue(final DProductionQueue queue, final DTimestamp timestamp, final String note, final DTrxInfo info)
		throws AlleviaServerException
	{
		// Nothing is sent to the server before login; the check throws unchecked rather than
		// AlleviaServerException.
		if (loggedIn == false)
		{
			throw new RuntimeException("Not logged in");
		}

		// The action is built once and reused by the retry, so both attempts send the same queue,
		// timestamp, note and info.
		PrivilegedAction action = new PrivilegedAction_60(queue, timestamp, note, info);
		EJBMethodResult result = null;
		Object obj = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// Message id "0050" whose text reports a failed password check is rethrown at once.
			// Another login under the same credentials would fail the same way, so no retry is
			// made.
			if (e instanceof AlleviaServerException)
			{
				if ("0050".equals(((AlleviaServerException) e).getMessageId()))
				{
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || (message.contains("checkPassword failed for user"))))
					{
						throw (AlleviaServerException) e;
					}
				}
			}
			// Any other AlleviaServerException is rethrown unless its id is "0022" or "0050".
			// Those two ids, and every throwable that is not a AlleviaServerException, fall
			// through to the retry below.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveProductionQueue");
			EventLog.logException(e, this, "saveProductionQueue");
			try
			{
				// Replacing the shared field bean affects every later call on this proxy, not only
				// this retry.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				// A failed lookup ends the call here; the retry is never attempted.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			// Only one retry is made. A second AlleviaServerException or runtime failure is not
			// caught here and propagates to the caller.
			try
			{
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{

				e1.printStackTrace();
			}
		}
		// Checked before unwrapping, because result can still be null at this point.
		if (result != null)
		{
			obj = result.getResult();
			// A server exception carried in the result takes precedence over any value it holds.
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}

		return ((Long) obj).longValue();
	}

	@Override
	public long saveResourceCondition(final DResourceCondition condition, final DTimestamp timestamp, final String note, final DTrxInfo info)
		throws AlleviaServerException
	{
		if (loggedIn == false)
		{
			throw new RuntimeException("Not logged in");
		}
		
		// Built once and reused by the retry, so both attempts send the same arguments.
		PrivilegedAction action = new PrivilegedAction_61(condition, timestamp, note, info);
		EJBMethodResult result = null;
		Object obj = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// Same rules as saveProductionQueue: a password-check "0050" is rethrown at once,
			// other ids except "0022" and "0050" are rethrown, and the rest get one re-lookup and
			// retry.
			if (e instanceof AlleviaServerException)
			{
				if ("0050".equals(((AlleviaServerException) e).getMessageId()))
				{
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || (message.contains("checkPassword failed for user"))))
					{
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveResourceCondition");
			EventLog.logException(e, this, "saveResourceCondition");
			try
			{
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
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
			obj = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}

		return ((Long) obj).longValue();
	}

	@Override
	public DKeySet saveResourceRoute(final DResourceRoute route, final DTimestamp timestamp, final String note, final DTrxInfo info)
		throws AlleviaServerException
	{
		if (loggedIn == false)
		{
			throw new RuntimeException("Not logged in");
		}
		
		// Built once and reused by the retry, so both attempts send the same arguments.
		PrivilegedAction action = new PrivilegedAction_62(route, timestamp, note, info);
		EJBMethodResult result = null;
		Object obj = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// Same retry rules as saveProductionQueue: only "0022", non-password "0050" and
			// non-server throwables lead to a re-lookup.
			if (e instanceof AlleviaServerException)
			{
				if ("0050".equals(((AlleviaServerException) e).getMessageId()))
				{
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || (message.contains("checkPassword failed for user"))))
					{
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveResourceRoute");
			EventLog.logException(e, this, "saveResourceRoute");
			try
			{
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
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
			obj = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}

		// Unlike the long-returning saves, the result is returned as is; null passes through
		// unchanged.
		return (DKeySet) obj;
	}

	@Override
	public DKeySet saveRoute(final DRoute route, final DTimestamp timestamp, final String note, final DTrxInfo info)
		throws AlleviaServerException
	{
		if (loggedIn == false)
		{
			throw new RuntimeException("Not logged in");
		}
		
		// Built once and reused by the retry, so both attempts send the same arguments.
		PrivilegedAction action = new PrivilegedAction_63(route, timestamp, note, info);
		EJBMethodResult result = null;
		Object obj = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// Same retry rules as saveProductionQueue: only "0022", non-password "0050" and
			// non-server throwables lead to a re-lookup.
			if (e instanceof AlleviaServerException)
			{
				if ("0050".equals(((AlleviaServerException) e).getMessageId()))
				{
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || (message.contains("checkPassword failed for user"))))
					{
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveRoute");
			EventLog.logException(e, this, "saveRoute");
			try
			{
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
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
			obj = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}

		// Returned as is; null passes through unchanged.
		return (DKeySet) obj;
	}

	@Override
	public long saveRouteOperation(final DRouteOperation operation, final DTimestamp timestamp, final String note, final DTrxInfo info)
		throws AlleviaServerException
	{
		if (loggedIn == false)
		{
			throw new RuntimeException("Not logged in");
		}
		
		// Built once and reused by the retry, so both attempts send the same arguments.
		PrivilegedAction action = new PrivilegedAction_64(operation, timestamp, note, info);
		EJBMethodResult result = null;
		Object obj = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// Same retry rules as saveProductionQueue: only "0022", non-password "0050" and
			// non-server throwables lead to a re-lookup.
			if (e instanceof AlleviaServerException)
			{
				if ("0050".equals(((AlleviaServerException) e).getMessageId()))
				{
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || (message.contains("checkPassword failed for user"))))
					{
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveRouteOperation");
			EventLog.logException(e, this, "saveRouteOperation");
			try
			{
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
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
			obj = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}

		return ((Long) obj).longValue();
	}

	@Override
	public long saveRuntimeBom(final DRuntimeBom bom, final DTimestamp timestamp, final String note, final DTrxInfo info)
		throws AlleviaServerException
	{
		if (loggedIn == false)
		{
			throw new RuntimeException("Not logged in");
		}
		
		// Built once and reused by the retry, so both attempts send the same arguments.
		PrivilegedAction action = new PrivilegedAction_65(bom, timestamp, note, info);
		EJBMethodResult result = null;
		Object obj = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// Same retry rules as saveProductionQueue: only "0022", non-password "0050" and
			// non-server throwables lead to a re-lookup.
			if (e instanceof AlleviaServerException)
			{
				if ("0050".equals(((AlleviaServerException) e).getMessageId()))
				{
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || (message.contains("checkPassword failed for user"))))
					{
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveRuntimeBom");
			EventLog.logException(e, this, "saveRuntimeBom");
			try
			{
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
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
			obj = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}

		return ((Long) obj).longValue();
	}

	@Override
	public long saveStation(final DStation station, final DTimestamp timestamp, final String note, final DTrxInfo info)
		throws AlleviaServerException
	{
		if (loggedIn == false)
		{
			throw new RuntimeException("Not logged in");
		}
		
		// Built once and reused by the retry, so both attempts send the same arguments.
		PrivilegedAction action = new PrivilegedAction_66(station, timestamp, note, info);
		EJBMethodResult result = null;
		Object obj = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// Same retry rules as saveProductionQueue: only "0022", non-password "0050" and
			// non-server throwables lead to a re-lookup.
			if (e instanceof AlleviaServerException)
			{
				if ("0050".equals(((AlleviaServerException) e).getMessageId()))
				{
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || (message.contains("checkPassword failed for user"))))
					{
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveStation");
			EventLog.logException(e, this, "saveStation");
			try
			{
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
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
			obj = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}

		return ((Long) obj).longValue();
	}

	@Override
	public long saveTestDefinition(final DTestDefinition definition, final DTimestamp timestamp, final String note, final DTrxInfo info)
		throws AlleviaServerException
	{
		if (loggedIn == false)
		{
			throw new RuntimeException("Not logged in");
		}
		
		// Built once and reused by the retry, so both attempts send the same arguments.
		PrivilegedAction action = new PrivilegedAction_67(definition, timestamp, note, info);
		EJBMethodResult result = null;
		Object obj = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// Same retry rules as saveProductionQueue: only "0022", non-password "0050" and
			// non-server throwables lead to a re-lookup.
			if (e instanceof AlleviaServerException)
			{
				if ("0050".equals(((AlleviaServerException) e).getMessageId()))
				{
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || (message.contains("checkPassword failed for user"))))
					{
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveTestDefinition");
			EventLog.logException(e, this, "saveTestDefinition");
			try
			{
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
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
			obj = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}

		return ((Long) obj).longValue();
	}

}
