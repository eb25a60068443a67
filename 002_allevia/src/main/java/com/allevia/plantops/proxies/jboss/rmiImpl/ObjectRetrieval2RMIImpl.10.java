package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLabelHistory;
import com.allevia.plantops.common.dataobjects.DLabelVariable;
import com.allevia.plantops.common.dataobjects.DReadInfo;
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
 * This is an RMI-side proxy for ObjectRetrieval2. Each method runs its bean call as a privileged
 * action under the stored subject. Certain failures lead to one re-lookup of the bean and a single
 * retry.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2
{
	private ObjectRetrieval2 bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;

	private boolean loggedIn = false;

	private ProxyFactoryCallback callback;

	public DLabelDesign getLabelDesign(String designName, String designType, DReadInfo readInfoIn) throws AlleviaServerException
	{
		// Every call requires the loggedIn flag to be set. Without it the call fails with an
		// unchecked exception before any remote work is done.
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		// The action is built once and run again unchanged on retry, so both attempts send the
		// same arguments.
		PrivilegedAction_80 action = new PrivilegedAction_80(designName, designType, readInfoIn);

		EJBMethodResult result = null;

		try
		{
			// The call runs under the stored subject, and the returned object is expected to be an
			// EJBMethodResult.
			result = (EJBMethodResult) this.callback.run(this.subject, action);
		}
		catch (Throwable throwableIn)
		{
			// A 0050 error whose text reports a failed password check is rethrown at once, with no
			// bean re-lookup and no second call. Any other 0050 error falls through to the retry
			// below.
			if (throwableIn instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
			{
				String formatted = ((AlleviaServerException) throwableIn).getFormattedMessage();
				if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user")))
					throw (AlleviaServerException) throwableIn;
			}

			// Any other AlleviaServerException is rethrown unchanged unless its id is 0022 or
			// 0050. Other throwables, such as the RuntimeException wrapped by the action, and
			// those two ids go on to the single retry.
			if (throwableIn instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) throwableIn).getMessageId()) && !"0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
				throw (AlleviaServerException) throwableIn;

			EventLog.writeError("Error executing EJB method.  Re-executing method " + "getLabelDesign");
			EventLog.logException(throwableIn, this, "getLabelDesign");

			try
			{
				// This replaces the shared bean reference before the second run. The action reads
				// the field through the outer instance, so the retry goes to the freshly looked-up
				// bean.
				this.bean = (ObjectRetrieval2) this.initialContext.lookup(this.ejbLookupString);
			}
			catch (NamingException e)
			{
				// If the re-lookup fails, an unchecked exception is thrown. The first failure then
				// exists only in the event log written above.
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try
			{
				// There is exactly one retry. A RemoteException from it is printed and swallowed,
				// leaving result null, so the method returns null. Any other throwable from the
				// second attempt propagates to the caller.
				result = (EJBMethodResult) this.callback.run(this.subject, action);
			}
			catch (RemoteException rme)
			{
				rme.printStackTrace();
			}
		}

		// A null result can only come from a swallowed RemoteException on the retry, and it makes
		// the method return null. A server exception carried in the result is rethrown in
		// preference to the value.
		Object hack_result = null;
		if (result != null)
		{
			hack_result = result.getResult();
			if (result.getServerException() != null)
			{
				// The action catches a AlleviaServerException from the bean and returns it
				// inside the result instead of throwing it. Such errors therefore reach this point
				// without a retry, and the caller sees them here even when a value was also set.
				throw result.getServerException();
			}
		}
		return (DLabelDesign) hack_result;
	}

	/**
	 * This follows the same login check, single-retry and result-unwrapping rules as
	 * getLabelDesign, keyed by aKey.
	 */
	public DLabelDesign getLabelDesignByKey(long aKey, DReadInfo readInfoIn) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		// The key is copied into the action, so the retry uses the same key.
		PrivilegedAction_81 action = new PrivilegedAction_81(aKey, readInfoIn);

		EJBMethodResult result = null;

		try
		{
			result = (EJBMethodResult) this.callback.run(this.subject, action);
		}
		catch (Throwable throwableIn)
		{
			if (throwableIn instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
			{
				String formatted = ((AlleviaServerException) throwableIn).getFormattedMessage();
				if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user")))
					throw (AlleviaServerException) throwableIn;
			}

			if (throwableIn instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) throwableIn).getMessageId()) && !"0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
				throw (AlleviaServerException) throwableIn;

			EventLog.writeError("Error executing EJB method.  Re-executing method " + "getLabelDesignByKey");
			EventLog.logException(throwableIn, this, "getLabelDesignByKey");

			try
			{
				this.bean = (ObjectRetrieval2) this.initialContext.lookup(this.ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try
			{
				result = (EJBMethodResult) this.callback.run(this.subject, action);
			}
			catch (RemoteException rme)
			{
				rme.printStackTrace();
			}
		}

		Object hack_result = null;
		if (result != null)
		{
			hack_result = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DLabelDesign) hack_result;
	}

	/**
	 * This follows the same retry and unwrapping rules as getLabelDesign. A null result yields a
	 * null array, not an empty one.
	 */
	public DLabelDesign[] getLabelDesigns(DFilter aFilter, DReadInfo readInfoIn) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_82 action = new PrivilegedAction_82(aFilter, readInfoIn);

		EJBMethodResult result = null;

		try
		{
			result = (EJBMethodResult) this.callback.run(this.subject, action);
		}
		catch (Throwable throwableIn)
		{
			if (throwableIn instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
			{
				String formatted = ((AlleviaServerException) throwableIn).getFormattedMessage();
				if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user")))
					throw (AlleviaServerException) throwableIn;
			}

			if (throwableIn instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) throwableIn).getMessageId()) && !"0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
				throw (AlleviaServerException) throwableIn;

			EventLog.writeError("Error executing EJB method.  Re-executing method " + "getLabelDesigns");
			EventLog.logException(throwableIn, this, "getLabelDesigns");

			try
			{
				this.bean = (ObjectRetrieval2) this.initialContext.lookup(this.ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try
			{
				result = (EJBMethodResult) this.callback.run(this.subject, action);
			}
			catch (RemoteException rme)
			{
				rme.printStackTrace();
			}
		}

		Object hack_result = null;
		if (result != null)
		{
			hack_result = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		// The cast assumes the server returned an array of this exact type. Any other type fails
		// with a ClassCastException here.
		return (DLabelDesign[]) hack_result;
	}

	/**
	 * This follows the same retry and unwrapping rules as getLabelDesign. A null result yields a
	 * null array.
	 */
	public DLabelHistory[] getLabelHistory(DFilter aFilter, DReadInfo readInfoIn) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_83 action = new PrivilegedAction_83(aFilter, readInfoIn);

		EJBMethodResult result = null;

		try
		{
			result = (EJBMethodResult) this.callback.run(this.subject, action);
		}
		catch (Throwable throwableIn)
		{
			if (throwableIn instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
			{
				String formatted = ((AlleviaServerException) throwableIn).getFormattedMessage();
				if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user")))
					throw (AlleviaServerException) throwableIn;
			}

			if (throwableIn instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) throwableIn).getMessageId()) && !"0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
				throw (AlleviaServerException) throwableIn;

			EventLog.writeError("Error executing EJB method.  Re-executing method " + "getLabelHistory");
			EventLog.logException(throwableIn, this, "getLabelHistory");

			try
			{
				this.bean = (ObjectRetrieval2) this.initialContext.lookup(this.ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try
			{
				result = (EJBMethodResult) this.callback.run(this.subject, action);
			}
			catch (RemoteException rme)
			{
				rme.printStackTrace();
			}
		}

		Object hack_result = null;
		if (result != null)
		{
			hack_result = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DLabelHistory[]) hack_result;
	}

	/**
	 * This follows the same retry and unwrapping rules as getLabelDesign, keyed by aKey.
	 */
	public DLabelHistory getLabelHistoryByKey(long aKey, DReadInfo readInfoIn) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_84 action = new PrivilegedAction_84(aKey, readInfoIn);

		EJBMethodResult result = null;

		try
		{
			result = (EJBMethodResult) this.callback.run(this.subject, action);
		}
		catch (Throwable throwableIn)
		{
			if (throwableIn instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
			{
				String formatted = ((AlleviaServerException) throwableIn).getFormattedMessage();
				if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user")))
					throw (AlleviaServerException) throwableIn;
			}

			if (throwableIn instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) throwableIn).getMessageId()) && !"0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
				throw (AlleviaServerException) throwableIn;

			EventLog.writeError("Error executing EJB method.  Re-executing method " + "getLabelHistoryByKey");
			EventLog.logException(throwableIn, this, "getLabelHistoryByKey");

			try
			{
				this.bean = (ObjectRetrieval2) this.initialContext.lookup(this.ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try
			{
				result = (EJBMethodResult) this.callback.run(this.subject, action);
			}
			catch (RemoteException rme)
			{
				rme.printStackTrace();
			}
		}

		Object hack_result = null;
		if (result != null)
		{
			hack_result = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DLabelHistory) hack_result;
	}

	/**
	 * This follows the same retry and unwrapping rules as getLabelDesign. A null result yields a
	 * null array.
	 */
	public DLabelVariable[] getLabelVariable(DFilter aFilter, DReadInfo readInfoIn) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_85 action = new PrivilegedAction_85(aFilter, readInfoIn);

		EJBMethodResult result = null;

		try
		{
			result = (EJBMethodResult) this.callback.run(this.subject, action);
		}
		catch (Throwable throwableIn)
		{
			if (throwableIn instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
			{
				String formatted = ((AlleviaServerException) throwableIn).getFormattedMessage();
				if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user")))
					throw (AlleviaServerException) throwableIn;
			}

			if (throwableIn instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) throwableIn).getMessageId()) && !"0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
				throw (AlleviaServerException) throwableIn;

			EventLog.writeError("Error executing EJB method.  Re-executing method " + "getLabelVariable");
			EventLog.logException(throwableIn, this, "getLabelVariable");

			try
			{
				this.bean = (ObjectRetrieval2) this.initialContext.lookup(this.ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try
			{
				result = (EJBMethodResult) this.callback.run(this.subject, action);
			}
			catch (RemoteException rme)
			{
				rme.printStackTrace();
			}
		}

		Object hack_result = null;
		if (result != null)
		{
			hack_result = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DLabelVariable[]) hack_result;
	}

	/**
	 * This follows the same retry and unwrapping rules as getLabelDesign, keyed by
	 * aLabelVariableKey.
	 */
	public DLabelVariable getLabelVariableByKey(long aLabelVariableKey, DReadInfo readInfoIn) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_86 action = new PrivilegedAction_86(aLabelVariableKey, readInfoIn);

		EJBMethodResult result = null;

		try
		{
			result = (EJBMethodResult) this.callback.run(this.subject, action);
		}
		catch (Throwable throwableIn)
		{
			if (throwableIn instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
			{
				String formatted = ((AlleviaServerException) throwableIn).getFormattedMessage();
				if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user")))
					throw (AlleviaServerException) throwableIn;
			}

			if (throwableIn instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) throwableIn).getMessageId()) && !"0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
				throw (AlleviaServerException) throwableIn;

			EventLog.writeError("Error executing EJB method.  Re-executing method " + "getLabelVariableByKey");
			EventLog.logException(throwableIn, this, "getLabelVariableByKey");

			try
			{
				this.bean = (ObjectRetrieval2) this.initialContext.lookup(this.ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try
			{
				result = (EJBMethodResult) this.callback.run(this.subject, action);
			}
			catch (RemoteException rme)
			{
				rme.printStackTrace();
			}
		}

		Object hack_result = null;
		if (result != null)
		{
			hack_result = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DLabelVariable) hack_result;
	}

	/**
	 * This follows the same retry and unwrapping rules as getLabelDesign, looked up by aName.
	 */
	public DLabelVariable getLabelVariableByName(String aName, DReadInfo readInfoIn) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_87 action = new PrivilegedAction_87(aName, readInfoIn);

		EJBMethodResult result = null;

		try
		{
			result = (EJBMethodResult) this.callback.run(this.subject, action);
		}
		catch (Throwable throwableIn)
		{
			if (throwableIn instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
			{
				String formatted = ((AlleviaServerException) throwableIn).getFormattedMessage();
				if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user")))
					throw (AlleviaServerException) throwableIn;
			}

			if (throwableIn instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) throwableIn).getMessageId()) && !"0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
				throw (AlleviaServerException) throwableIn;

			EventLog.writeError("Error executing EJB method.  Re-executing method " + "getLabelVariableByName");
			EventLog.logException(throwableIn, this, "getLabelVariableByName");

			try
			{
				this.bean = (ObjectRetrieval2) this.initialContext.lookup(this.ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try
			{
				result = (EJBMethodResult) this.callback.run(this.subject, action);
			}
			catch (RemoteException rme)
			{
				rme.printStackTrace();
			}
		}

		Object hack_result = null;
		if (result != null)
		{
			hack_result = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DLabelVariable) hack_result;
	}

	/**
	 * This follows the same retry and unwrapping rules as getLabelDesign. A null result yields a
	 * null array.
	 */
	public DLabel[] getLabels(DFilter aFilter, DReadInfo readInfoIn) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_88 action = new PrivilegedAction_88(aFilter, readInfoIn);

		EJBMethodResult result = null;

		try
		{
			result = (EJBMethodResult) this.callback.run(this.subject, action);
		}
		catch (Throwable throwableIn)
		{
			if (throwableIn instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
			{
				String formatted = ((AlleviaServerException) throwableIn).getFormattedMessage();
				if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user")))
					throw (AlleviaServerException) throwableIn;
			}

			if (throwableIn instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) throwableIn).getMessageId()) && !"0050".equals(((AlleviaServerException) throwableIn).getMessageId()))
				throw (AlleviaServerException) throwableIn;

			EventLog.writeError("Error executing EJB method.  Re-executing method " + "getLabels");
			EventLog.logException(throwableIn, this, "getLabels");

			try
			{
				this.bean = (ObjectRetrieval2) this.initialContext.lookup(this.ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			try
			{
				result = (EJBMethodResult) this.callback.run(this.subject, action);
			}
			catch (RemoteException rme)
			{
				rme.printStackTrace();
			}
		}

		Object hack_result = null;
		if (result != null)
		{
			hack_result = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}
		return (DLabel[]) hack_result;
	}

	/**
	 * This is a non-static inner class, so run() reads the outer bean field each time it executes.
	 * A bean replaced by the re-lookup is therefore picked up when the same action object is run
	 * again.
	 */
	class PrivilegedAction_80 implements PrivilegedAction
	{
		String designName;

		String designType;

		DReadInfo info;

		PrivilegedAction_80(String designNameIn, String designTypeIn, DReadInfo readInfoIn)
		{
			designName = designNameIn;
			designType = designTypeIn;
			info = readInfoIn;
		}

		public Object run()
		{
			DLabelDesign result = null;
			try
			{
				result = ObjectRetrieval2RMIImpl.this.bean.getLabelDesign(designName, designType, info);
			}
			catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				// Here result is still null, so the returned wrapper carries only the server
				// exception.
				return new EJBMethodResult(result, dse);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// A non-server failure is rethrown unchecked, so it reaches the caller's catch
				// block. That is what triggers the re-lookup and the second attempt.
				throw new RuntimeException(e.getMessage(), e);
			}

			// A successful call is wrapped with no server exception, so the caller returns the
			// value as is, including null.
			return new EJBMethodResult(result);
		}
	}

	/**
	 * This is the key-based design lookup action. Its error handling matches PrivilegedAction_80:
	 * server errors are returned in the result, and all other exceptions are rethrown unchecked.
	 */
	class PrivilegedAction_81 implements PrivilegedAction
	{
		long key;

		DReadInfo info;

		PrivilegedAction_81(long aKeyIn, DReadInfo readInfoIn)
		{
			key = aKeyIn;
			info = readInfoIn;
		}

		public Object run()
		{
			DLabelDesign result = null;
			try
			{
				result = ObjectRetrieval2RMIImpl.this.bean.getLabelDesignByKey(key, info);
			}
			catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result, dse);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * This is the filtered design lookup action. Server errors are returned in the result, and
	 * other exceptions are rethrown unchecked.
	 */
	class PrivilegedAction_82 implements PrivilegedAction
	{
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_82(DFilter aFilterIn, DReadInfo readInfoIn)
		{
			filter = aFilterIn;
			info = readInfoIn;
		}

		public Object run()
		{
			DLabelDesign[] result = null;
			try
			{
				result = ObjectRetrieval2RMIImpl.this.bean.getLabelDesigns(filter, info);
			}
			catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result, dse);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * This is the filtered history lookup action. It follows the same error split as the other
	 * actions.
	 */
	class PrivilegedAction_83 implements PrivilegedAction
	{
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_83(DFilter aFilterIn, DReadInfo readInfoIn)
		{
			filter = aFilterIn;
			info = readInfoIn;
		}

		public Object run()
		{
			DLabelHistory[] result = null;
			try
			{
				result = ObjectRetrieval2RMIImpl.this.bean.getLabelHistory(filter, info);
			}
			catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result, dse);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * This is the key-based history lookup action. It follows the same error split as the other
	 * actions.
	 */
	class PrivilegedAction_84 implements PrivilegedAction
	{
		long key;

		DReadInfo info;

		PrivilegedAction_84(long aKeyIn, DReadInfo readInfoIn)
		{
			key = aKeyIn;
			info = readInfoIn;
		}

		public Object run()
		{
			DLabelHistory result = null;
			try
			{
				result = ObjectRetrieval2RMIImpl.this.bean.getLabelHistoryByKey(key, info);
			}
			catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result, dse);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * This is the filtered label variable lookup action. It follows the same error split as the
	 * other actions.
	 */
	class PrivilegedAction_85 implements PrivilegedAction
	{
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_85(DFilter aFilterIn, DReadInfo readInfoIn)
		{
			filter = aFilterIn;
			info = readInfoIn;
		}

		public Object run()
		{
			DLabelVariable[] result = null;
			try
			{
				result = ObjectRetrieval2RMIImpl.this.bean.getLabelVariable(filter, info);
			}
			catch (AlleviaServerException dse)
			{
				dse.printStackTrace();
				return new EJBMethodResult(result, dse);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}
}
