package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteStep;
import com.allevia.plantops.common.dataobjects.DRuntimeBom;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/*
 * Each remote call runs as a privileged action for the logged-in subject. When the call
 * fails with anything other than a plain server error (or with message 0022/0050 that is
 * not a password failure), the bean is looked up again and the call is retried once.
 */
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval
{
	/**
	 * Remote bean proxy. Each method replaces it after a qualifying failure by looking up
	 * ejbLookupString again in initialContext.
	 */
	private ObjectRetrieval bean;
	/**
	 * Every remote call runs as this subject through callback.run.
	 */
	private Subject subject;

	private String ejbLookupString;
	private InitialContext initialContext;

	/**
	 * Every public method checks this first and throws a RuntimeException while it is false,
	 * before any remote call is made.
	 */
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

	/**
	 * Privileged action for getRuntimeBoms. It holds the filter and read options until
	 * callback.run executes it for the subject.
	 */
	class PrivilegedAction_133 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_133(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{
			// All actions share one pattern. A AlleviaServerException is returned inside
			// EJBMethodResult together with the value, which is still null at that point, so it
			// crosses callback.run as data. Any other exception is wrapped in a RuntimeException
			// that keeps the original message and cause.
			DRuntimeBom boms[] = null;
			try
			{
				// bean is the outer instance field, read when run executes, so a re-lookup in the
				// calling method takes effect for the retry.
				boms = bean.getRuntimeBoms(filter, info);
			}
			catch (AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(boms, ex);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(boms);
		}
	}

	/**
	 * Privileged action for getRuntimeBomItems, built the same way as the other actions.
	 */
	class PrivilegedAction_132 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_132(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{

			DRuntimeBomItem items[] = null;
			try
			{
				items = bean.getRuntimeBomItems(filter, info);
			}
			catch (AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(items, ex);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(items);
		}
	}

	/**
	 * Privileged action for getRuntimeBomCount. It returns the count as a Long.
	 */
	class PrivilegedAction_131 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_131(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{

			Long count = null;
			try
			{
				// The primitive count is boxed so that it fits the Object slot of EJBMethodResult.
				// getRuntimeBomCount unboxes it again.
				count = new Long(bean.getRuntimeBomCount(filter, info));
			}
			catch (AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(count, ex);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(count);
		}
	}

	/**
	 * Privileged action for getRuntimeBomByKey. It takes a primitive key in place of a filter.
	 */
	class PrivilegedAction_130 implements PrivilegedAction
	{
		long key;
		DReadInfo info;

		PrivilegedAction_130(long key, DReadInfo info)
		{
			this.key = key;
			this.info = info;
		}

		public Object run()
		{
			DRuntimeBom bom = null;
			try
			{
				bom = bean.getRuntimeBomByKey(key, info);
			}
			catch (AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(bom, ex);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(bom);

		}
	}

	/**
	 * Privileged action for getRoutes.
	 */
	class PrivilegedAction_129 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_129(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{

			DRoute routes[] = null;
			try
			{
				routes = bean.getRoutes(filter, info);
			}
			catch (AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(routes, ex);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(routes);

		}
	}

	/**
	 * Privileged action for getRouteSteps.
	 */
	class PrivilegedAction_128 implements PrivilegedAction
	{
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_128(DFilter filter, DReadInfo info)
		{
			this.filter = filter;
			this.info = info;
		}

		public Object run()
		{

			DRouteStep routeSteps[] = null;
			try
			{
				routeSteps = bean.getRouteSteps(filter, info);
			}
			catch (AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(routeSteps, ex);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(routeSteps);

		}
	}

	/**
	 * Returns the DRouteStep objects matching the specified DFilter.
	 * @param filter the query filter
	 * @param info the read options
	 * @return the matching DRouteStep objects
	 * @throws AlleviaServerException if the server reports an error
	 */
	public DRouteStep[] getRouteSteps(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		// The steps below are the same as in getRuntimeBoms. Only the action class, the logged
		// method name and the result cast differ.
		if (!loggedIn) throw new RuntimeException("Not logged in");

		PrivilegedAction_128 pa = new PrivilegedAction_128(filter, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, pa);
		}
		catch (Throwable t)
		{
			// A password failure under 0050 is rethrown before the generic 0022/0050 check, so it
			// is never retried.
			if (t instanceof AlleviaServerException &&
				 "0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				String msg =((AlleviaServerException)t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") ||
					msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)t;
				}
			}

			if (t instanceof AlleviaServerException)
			{
				if ("0022".equals(((AlleviaServerException) t).getMessageId()) ||
					"0050".equals(((AlleviaServerException) t).getMessageId())) {
				}
				else {
					throw (AlleviaServerException) t;
				}
			}

			com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method getRouteSteps");
			com.allevia.core.eventlog.EventLog.logException(t, this, "getRouteSteps");
			try
			{
				// Re-lookup before the single retry. The pa built above is reused unchanged.
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, pa);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		if (result != null)
		{
			o = result.getResult();
			// A server error carried in the result is thrown only after the value has been read.
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DRouteStep[]) o;
	}

	/**
	 * Returns the DRoute objects matching the specified DFilter.
	 * @param filter the query filter
	 * @param info the read options
	 * @return the matching DRoute objects
	 * @throws AlleviaServerException if the server reports an error
	 */
	public DRoute[] getRoutes(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		// The same steps as in getRouteSteps, with the route action and cast.
		if (!loggedIn) throw new RuntimeException("Not logged in");

		PrivilegedAction_129 pa = new PrivilegedAction_129(filter, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, pa);
		}
		catch (Throwable t)
		{
			if (t instanceof AlleviaServerException &&
				 "0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				String msg =((AlleviaServerException)t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") ||
					msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)t;
				}
			}

			if (t instanceof AlleviaServerException)
			{
				if ("0022".equals(((AlleviaServerException) t).getMessageId()) ||
					"0050".equals(((AlleviaServerException) t).getMessageId())) {
				}
				else {
					throw (AlleviaServerException) t;
				}
			}

			com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method getRoutes");
			com.allevia.core.eventlog.EventLog.logException(t, this, "getRoutes");
			try
			{
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, pa);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DRoute[]) o;
	}

	/**
	 * Returns the DRuntimeBom object with the specified key.
	 * @param key Key of the Runtime BOM instance to obtain.
	 * @param info the read options
	 * @return a DRuntimeBom object
	 * @throws AlleviaServerException if the server reports an error
	 */
	public DRuntimeBom getRuntimeBomByKey(long key, DReadInfo info) throws AlleviaServerException
	{
		// The same steps apply. The key is passed by value into the action.
		if (!loggedIn) throw new RuntimeException("Not logged in");

		PrivilegedAction_130 pa = new PrivilegedAction_130(key, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, pa);
		}
		catch (Throwable t)
		{
			if (t instanceof AlleviaServerException &&
				 "0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				String msg =((AlleviaServerException)t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") ||
					msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)t;
				}
			}

			if (t instanceof AlleviaServerException)
			{
				if ("0022".equals(((AlleviaServerException) t).getMessageId()) ||
					"0050".equals(((AlleviaServerException) t).getMessageId())) {
				}
				else {
					throw (AlleviaServerException) t;
				}
			}

			com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method getRuntimeBomByKey");
			com.allevia.core.eventlog.EventLog.logException(t, this, "getRuntimeBomByKey");
			try
			{
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, pa);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DRuntimeBom) o;
	}

	/**
	 * Returns the number of DRuntimeBom records matching the specified DFilter.
	 * @param filter the query filter
	 * @param info the read options
	 * @return The number of matching records
	 * @throws AlleviaServerException if the server reports an error
	 */
	public long getRuntimeBomCount(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		// The same steps apply. The Long in the result is unboxed on return.
		if (!loggedIn) throw new RuntimeException("Not logged in");

		PrivilegedAction_131 pa = new PrivilegedAction_131(filter, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, pa);
		}
		catch (Throwable t)
		{
			if (t instanceof AlleviaServerException &&
				 "0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				String msg =((AlleviaServerException)t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") ||
					msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)t;
				}
			}

			if (t instanceof AlleviaServerException)
			{
				if ("0022".equals(((AlleviaServerException) t).getMessageId()) ||
					"0050".equals(((AlleviaServerException) t).getMessageId())) {
				}
				else {
					throw (AlleviaServerException) t;
				}
			}

			com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method getRuntimeBomCount");
			com.allevia.core.eventlog.EventLog.logException(t, this, "getRuntimeBomCount");
			try
			{
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, pa);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// The action boxes the count, so the cast matches what PrivilegedAction_131 stores.
		return ((Long) o).longValue();
	}

	/**
	 * Returns the DRuntimeBomItem objects matching the specified DFilter.
	 * @param filter the query filter
	 * @param info the read options
	 * @return the matching DRuntimeBomItem objects
	 * @throws AlleviaServerException if the server reports an error
	 */
	public DRuntimeBomItem[] getRuntimeBomItems(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		// The same steps apply, for runtime BOM items.
		if (!loggedIn) throw new RuntimeException("Not logged in");

		PrivilegedAction_132 pa = new PrivilegedAction_132(filter, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, pa);
		}
		catch (Throwable t)
		{
			if (t instanceof AlleviaServerException &&
				 "0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				String msg =((AlleviaServerException)t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") ||
					msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)t;
				}
			}

			if (t instanceof AlleviaServerException)
			{
				if ("0022".equals(((AlleviaServerException) t).getMessageId()) ||
					"0050".equals(((AlleviaServerException) t).getMessageId())) {
				}
				else {
					throw (AlleviaServerException) t;
				}
			}

			com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method getRuntimeBomItems");
			com.allevia.core.eventlog.EventLog.logException(t, this, "getRuntimeBomItems");
			try
			{
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, pa);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DRuntimeBomItem[]) o;
	}

	/**
	 * Returns the DRuntimeBom objects matching the specified DFilter.
	 * @param filter the query filter
	 * @param info the read options
	 * @return the matching DRuntimeBom objects
	 * @throws AlleviaServerException if the server reports an error
	 */
	public DRuntimeBom[] getRuntimeBoms(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		// Every public method repeats the same steps. It refuses to run before login, wraps the
		// bean call in a privileged action for the subject, retries once after a fresh lookup on a
		// qualifying failure, and then unpacks the EJBMethodResult.
		if (!loggedIn) throw new RuntimeException("Not logged in");

		PrivilegedAction_133 pa = new PrivilegedAction_133(filter, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, pa);
		}
		catch (Throwable t)
		{
			// This password check must stay ahead of the 0022/0050 test below. A 0050 whose
			// formatted message reports a failed password check is rethrown at once. Without it,
			// that failure would fall into the retry path and the call would be repeated with the
			// same credentials.
			if (t instanceof AlleviaServerException &&
				 "0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				String msg =((AlleviaServerException)t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") ||
					msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)t;
				}
			}

			// Any other AlleviaServerException is rethrown unchanged. Only message ids 0022 and
			// 0050, and throwables that are not AlleviaServerException, go on to the re-lookup
			// and retry.
			if (t instanceof AlleviaServerException)
			{
				if ("0022".equals(((AlleviaServerException) t).getMessageId()) ||
					"0050".equals(((AlleviaServerException) t).getMessageId())) {
				}
				else {
					throw (AlleviaServerException) t;
				}
			}

			com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method getRuntimeBoms");
			com.allevia.core.eventlog.EventLog.logException(t, this, "getRuntimeBoms");
			// The action reads the outer bean field each time it runs, so replacing the field here
			// makes the retry of the same pa use the freshly looked-up bean.
			try
			{
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				// If the lookup fails, the caller gets a RuntimeException with the NamingException
				// as its cause, and the call is not retried.
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
			{
				// There is only one retry. A throwable other than RemoteException from this second
				// run is not caught here and goes to the caller.
				result = (EJBMethodResult) callback.run(subject, pa);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		// A server error raised inside the action comes back packed in the result, not thrown. It
		// is rethrown here, after the result has been read.
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DRuntimeBom[]) o;
	}

	/**
	 * Returns the DStation object with the specified key.
	 * @param key Key of the station instance to obtain.
	 * @param info the read options
	 * @return a DStation object
	 * @throws AlleviaServerException if the server reports an error
	 */
	public DStation getStationByKey(long key, DReadInfo info) throws AlleviaServerException
	{
		// The same steps apply, for a station looked up by key.
		if (!loggedIn) throw new RuntimeException("Not logged in");

		PrivilegedAction_134 pa = new PrivilegedAction_134(key, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, pa);
		}
		catch (Throwable t)
		{
			if (t instanceof AlleviaServerException &&
				 "0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				String msg =((AlleviaServerException)t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") ||
					msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)t;
				}
			}

			if (t instanceof AlleviaServerException)
			{
				if ("0022".equals(((AlleviaServerException) t).getMessageId()) ||
					"0050".equals(((AlleviaServerException) t).getMessageId())) {
				}
				else {
					throw (AlleviaServerException) t;
				}
			}

			com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method getStationByKey");
			com.allevia.core.eventlog.EventLog.logException(t, this, "getStationByKey");
			try
			{
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, pa);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DStation) o;
	}

	/**
	 * Returns the DStation object with the specified name.
	 * @param name Name of the station instance to obtain.
	 * @param info the read options
	 * @return a DStation object
	 * @throws AlleviaServerException if the server reports an error
	 */
	public DStation getStationByName(String name, DReadInfo info) throws AlleviaServerException
	{
		// The same steps apply, for a station looked up by name.
		if (!loggedIn) throw new RuntimeException("Not logged in");

		PrivilegedAction_135 pa = new PrivilegedAction_135(name, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, pa);
		}
		catch (Throwable t)
		{
			if (t instanceof AlleviaServerException &&
				 "0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				String msg =((AlleviaServerException)t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") ||
					msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)t;
				}
			}

			if (t instanceof AlleviaServerException)
			{
				if ("0022".equals(((AlleviaServerException) t).getMessageId()) ||
					"0050".equals(((AlleviaServerException) t).getMessageId())) {
				}
				else {
					throw ((AlleviaServerException) t);
				}
			}

			com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method getStationByName");
			com.allevia.core.eventlog.EventLog.logException(t, this, "getStationByName");
			try
			{
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, pa);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DStation) o;
	}

	/**
	 * Returns the DStation objects matching the specified DFilter.
	 * @param filter the query filter
	 * @param info the read options
	 * @return the matching DStation objects
	 * @throws AlleviaServerException if the server reports an error
	 */
	public DStation[] getStations(DFilter filter, DReadInfo info) throws AlleviaServerException
	{
		// The same steps apply, for stations matching the filter.
		if (!loggedIn) throw new RuntimeException("Not logged in");

		PrivilegedAction_136 pa = new PrivilegedAction_136(filter, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			result = (EJBMethodResult) callback.run(subject, pa);
		}
		catch (Throwable t)
		{
			if (t instanceof AlleviaServerException &&
				 "0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				String msg =((AlleviaServerException)t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") ||
					msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException)t;
				}
			}

			if (t instanceof AlleviaServerException)
			{
				if ("0022".equals(((AlleviaServerException) t).getMessageId()) ||
					"0050".equals(((AlleviaServerException) t).getMessageId())) {
				}
				else {
					throw ((AlleviaServerException) t);
				}
			}

			com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method getStations");
			com.allevia.core.eventlog.EventLog.logException(t, this, "getStations");
			try
			{
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try
			{
				result = (EJBMethodResult) callback.run(subject, pa);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DStation[]) o;
	}

}
