package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side proxy for the ObjectStorage2 service. Every call runs its bean method as a
 * PrivilegedAction under the stored Subject through the ProxyFactoryCallback. If the call fails in
 * certain ways, the bean is looked up again and the call is retried once.
 */
public class ObjectStorage2RMIImpl implements IServiceRMIImpl, ObjectStorage2
{
	/**
	 * Replaced by a fresh JNDI lookup whenever a retry happens. The inner action classes read this
	 * field when they run, not when they are built, so a retry always goes to the newly looked-up
	 * bean.
	 */
	private ObjectStorage2 bean;

	private Subject subject;

	private String ejbLookupString;

	private InitialContext initialContext;

	/**
	 * Every public method checks this flag first and throws a RuntimeException while it is false,
	 * before any remote work starts.
	 */
	private boolean loggedIn = false;

    private ProxyFactoryCallback callback;

    /**
     * Holds the arguments for one removeUoMConversion call so that the same action can be run a
     * second time on retry.
     */
    class PrivilegedAction_37 implements PrivilegedAction
    {
        long id;

        DTimestamp timestamp;

        String user;

        DTrxInfo trxInfo;

        PrivilegedAction_37(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo)
        {
            this.id = id;
            this.timestamp = timestamp;
            this.user = user;
            this.trxInfo = trxInfo;
        }

        /**
         * A AlleviaServerException from the bean is stored inside the result instead of being
         * thrown. That means it leaves callback.run normally and never triggers the caller's
         * re-lookup and retry. The caller rethrows it after the call.
         */
        public Object run()
        {
            EJBMethodResult proxyResult = null;
            try
            {
                // execute the EJB method
                bean.removeUoMConversion(id, timestamp, user, trxInfo);
                proxyResult = new EJBMethodResult(null);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                proxyResult = new EJBMethodResult(null, e);
            }
            catch (Exception e)
            {
                // Any other failure is wrapped in a RuntimeException with the original as its
                // cause. That exception escapes callback.run, so the caller can treat it as a
                // reason to retry.
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
    		return proxyResult;
        }
    }

	/**
	 * Removes a UoM conversion through the remote bean, with at most one retry. The retry happens
	 * only when the failure escapes callback.run and is not a server error that should be passed
	 * through unchanged.
	 */
	public void removeUoMConversion(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Ensure that we are logged in
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

        // One action instance is used for both the first attempt and the retry, so both attempts
        // send exactly the same arguments.
        PrivilegedAction privilegedAction = new PrivilegedAction_37(id, timestamp, user, trxInfo);

		EJBMethodResult proxyMethodResult = null;
		try
		{
			proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
		}
		catch (Throwable exc)
		{
			// A "0050" error is normally retried. When its formatted message reports a failed
			// password check, a second attempt would fail the same way, so it is thrown to the
			// caller at once. This check has to come before the general 0022/0050 test below, or
			// these errors would be retried.
			if (exc instanceof AlleviaServerException
						&& "0050".equals(((AlleviaServerException) exc).getMessageId()))
			{
				String msg = ((AlleviaServerException) exc).getFormattedMessage();
				// A null formatted message skips this check, so that "0050" error is retried.
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException) exc;
				}
			}

			// Handle the exception
			if (exc instanceof AlleviaServerException)
			{
				// Only server errors with ids "0022" and "0050" continue to the retry. Every other
				// AlleviaServerException goes back to the caller unchanged. Throwables that are
				// not AlleviaServerException always continue to the retry.
				if (!"0022".equals(((AlleviaServerException) exc).getMessageId())
						&& !"0050".equals(((AlleviaServerException) exc).getMessageId()))
				{
                    // Any other server exception is thrown as is.
					throw (AlleviaServerException) exc;
				}
			}

			// We will need to try to execute this method again. Log the
			// current Exception.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeUoMConversion");
			// The first failure is logged here because only the outcome of the second attempt
			// reaches the caller.
			EventLog.logException(exc, this, "removeUoMConversion");

			// Look the EJB up again before retrying.
			try
			{
				// The re-lookup has to happen before the retry. If the lookup fails, the method
				// ends with a RuntimeException and there is no second attempt.
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			// re-execute the method once
			try
			{
				// This is the single retry. A RemoteException from it is printed and not rethrown.
				// Any other exception from this call goes to the caller.
				proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}

        if (proxyMethodResult != null)
        {
            Object result = proxyMethodResult.getResult();

            // A server error carried inside the result is rethrown here. This applies to the
            // result of either attempt.
            if (proxyMethodResult.getServerException() != null)
            {
                throw proxyMethodResult.getServerException();
            }
        }
	}

    /**
     * Holds the arguments for one removeUserGroup call so that the same action can be run again on
     * retry.
     */
    class PrivilegedAction_38 implements PrivilegedAction
    {
        long id;
        DTimestamp timestamp;
        String user;
        DTrxInfo trxInfo;

        PrivilegedAction_38(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo)
        {
            this.id = id;
            this.timestamp = timestamp;
            this.user = user;
            this.trxInfo = trxInfo;
        }

        /**
         * Server errors are stored in the result. Other exceptions are wrapped and escape, which
         * lets the caller retry.
         */
        public Object run()
        {
            EJBMethodResult proxyResult = null;
            try
            {
                // execute the EJB method
                bean.removeUserGroup(id, timestamp, user, trxInfo);
                proxyResult = new EJBMethodResult(null);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                proxyResult = new EJBMethodResult(null, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
    		return proxyResult;
        }
    }

	/**
	 * Removes a user group. The retry and pass-through rules are the same as for
	 * removeUoMConversion.
	 */
	public void removeUserGroup(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Ensure that we are logged in
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

        PrivilegedAction privilegedAction = new PrivilegedAction_38(id, timestamp, user, trxInfo);

		EJBMethodResult proxyMethodResult = null;
		try
		{
			proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
		}
		catch (Throwable exc)
		{
			// Password-check failures reported as "0050" are not retried.
			if (exc instanceof AlleviaServerException
						&& "0050".equals(((AlleviaServerException) exc).getMessageId()))
			{
				String msg = ((AlleviaServerException) exc).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException) exc;
				}
			}

			// Handle the exception
			if (exc instanceof AlleviaServerException)
			{
				// Server errors other than "0022" and "0050" are not retried.
				if (!"0022".equals(((AlleviaServerException) exc).getMessageId())
						&& !"0050".equals(((AlleviaServerException) exc).getMessageId()))
				{
                    // Any other server exception is thrown as is.
					throw (AlleviaServerException) exc;
				}
			}

			// We will need to try to execute this method again. Log the
			// current Exception.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeUserGroup");
			EventLog.logException(exc, this, "removeUserGroup");

			// Look the EJB up again before retrying.
			try
			{
				// The retry uses this new bean because the action reads the field when it runs.
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			// re-execute the method once
			try
			{
				proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}

        if (proxyMethodResult != null)
        {
            Object result = proxyMethodResult.getResult();

            if (proxyMethodResult.getServerException() != null)
            {
                throw proxyMethodResult.getServerException();
            }
        }
	}

    /**
     * Holds the arguments for one removeVPVersionConfiguration call so that the same action can be
     * run again on retry.
     */
    class PrivilegedAction_39 implements PrivilegedAction
    {
        long id;
        DTimestamp timestamp;
        String user;
        DTrxInfo trxInfo;

        PrivilegedAction_39(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo)
        {
            this.id = id;
            this.timestamp = timestamp;
            this.user = user;
            this.trxInfo = trxInfo;
        }

        /**
         * Server errors are stored in the result. Other exceptions are wrapped and escape, which
         * lets the caller retry.
         */
        public Object run()
        {
            EJBMethodResult proxyResult = null;
            try
            {
                // execute the EJB method
                bean.removeVPVersionConfiguration(id, timestamp, user, trxInfo);
                proxyResult = new EJBMethodResult(null);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                proxyResult = new EJBMethodResult(null, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
    		return proxyResult;
        }
    }

	/**
	 * Removes a VP version configuration. The retry and pass-through rules are the same as for
	 * removeUoMConversion.
	 */
	public void removeVPVersionConfiguration(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Ensure that we are logged in
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

        PrivilegedAction privilegedAction = new PrivilegedAction_39(id, timestamp, user, trxInfo);

		EJBMethodResult proxyMethodResult = null;
		try
		{
			proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
		}
		catch (Throwable exc)
		{
			// Password-check failures reported as "0050" are not retried.
			if (exc instanceof AlleviaServerException
						&& "0050".equals(((AlleviaServerException) exc).getMessageId()))
			{
				String msg = ((AlleviaServerException) exc).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException) exc;
				}
			}

			// Handle the exception
			if (exc instanceof AlleviaServerException)
			{
				// Server errors other than "0022" and "0050" are not retried.
				if (!"0022".equals(((AlleviaServerException) exc).getMessageId())
						&& !"0050".equals(((AlleviaServerException) exc).getMessageId()))
				{
                    // Any other server exception is thrown as is.
					throw (AlleviaServerException) exc;
				}
			}

			// We will need to try to execute this method again. Log the
			// current Exception.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeVPVersionConfiguration");
			EventLog.logException(exc, this, "removeVPVersionConfiguration");

			// Look the EJB up again before retrying.
			try
			{
				// The retry uses this new bean because the action reads the field when it runs.
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			// re-execute the method once
			try
			{
				proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}

        if (proxyMethodResult != null)
        {
            Object result = proxyMethodResult.getResult();

            if (proxyMethodResult.getServerException() != null)
            {
                throw proxyMethodResult.getServerException();
            }
        }
	}

    /**
     * Holds the arguments for one removeWorkCenterClass call so that the same action can be run
     * again on retry.
     */
    class PrivilegedAction_40 implements PrivilegedAction
    {
        long id;
        DTimestamp timestamp;
        String user;
        DTrxInfo trxInfo;

        PrivilegedAction_40(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo)
        {
            this.id = id;
            this.timestamp = timestamp;
            this.user = user;
            this.trxInfo = trxInfo;
        }

        /**
         * Server errors are stored in the result. Other exceptions are wrapped and escape, which
         * lets the caller retry.
         */
        public Object run()
        {
            EJBMethodResult proxyResult = null;
            try
            {
                // execute the EJB method
                bean.removeWorkCenterClass(id, timestamp, user, trxInfo);
                proxyResult = new EJBMethodResult(null);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                proxyResult = new EJBMethodResult(null, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
    		return proxyResult;
        }
    }

	/**
	 * Removes a work center class. The retry and pass-through rules are the same as for
	 * removeUoMConversion.
	 */
	public void removeWorkCenterClass(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Ensure that we are logged in
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

        PrivilegedAction privilegedAction = new PrivilegedAction_40(id, timestamp, user, trxInfo);

		EJBMethodResult proxyMethodResult = null;
		try
		{
			proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
		}
		catch (Throwable exc)
		{
			// Password-check failures reported as "0050" are not retried.
			if (exc instanceof AlleviaServerException
						&& "0050".equals(((AlleviaServerException) exc).getMessageId()))
			{
				String msg = ((AlleviaServerException) exc).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException) exc;
				}
			}

			// Handle the exception
			if (exc instanceof AlleviaServerException)
			{
				// Server errors other than "0022" and "0050" are not retried.
				if (!"0022".equals(((AlleviaServerException) exc).getMessageId())
						&& !"0050".equals(((AlleviaServerException) exc).getMessageId()))
				{
                    // Any other server exception is thrown as is.
					throw (AlleviaServerException) exc;
				}
			}

			// We will need to try to execute this method again. Log the
			// current Exception.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeWorkCenterClass");
			EventLog.logException(exc, this, "removeWorkCenterClass");

			// Look the EJB up again before retrying.
			try
			{
				// The retry uses this new bean because the action reads the field when it runs.
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			// re-execute the method once
			try
			{
				proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}

        if (proxyMethodResult != null)
        {
            Object result = proxyMethodResult.getResult();

            if (proxyMethodResult.getServerException() != null)
            {
                throw proxyMethodResult.getServerException();
            }
        }
	}

    /**
     * Holds the arguments for one removeWorkSchedule call so that the same action can be run again
     * on retry.
     */
    class PrivilegedAction_41 implements PrivilegedAction
    {
        long id;
        DTimestamp timestamp;
        String user;
        DTrxInfo trxInfo;

        PrivilegedAction_41(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo)
        {
            this.id = id;
            this.timestamp = timestamp;
            this.user = user;
            this.trxInfo = trxInfo;
        }

        /**
         * Server errors are stored in the result. Other exceptions are wrapped and escape, which
         * lets the caller retry.
         */
        public Object run()
        {
            EJBMethodResult proxyResult = null;
            try
            {
                // execute the EJB method
                bean.removeWorkSchedule(id, timestamp, user, trxInfo);
                proxyResult = new EJBMethodResult(null);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                proxyResult = new EJBMethodResult(null, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
    		return proxyResult;
        }
    }

	/**
	 * Removes a work schedule. The retry and pass-through rules are the same as for
	 * removeUoMConversion.
	 */
	public void removeWorkSchedule(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Ensure that we are logged in
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

        PrivilegedAction privilegedAction = new PrivilegedAction_41(id, timestamp, user, trxInfo);

		EJBMethodResult proxyMethodResult = null;
		try
		{
			proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
		}
		catch (Throwable exc)
		{
			// Password-check failures reported as "0050" are not retried.
			if (exc instanceof AlleviaServerException
						&& "0050".equals(((AlleviaServerException) exc).getMessageId()))
			{
				String msg = ((AlleviaServerException) exc).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException) exc;
				}
			}

			// Handle the exception
			if (exc instanceof AlleviaServerException)
			{
				// Server errors other than "0022" and "0050" are not retried.
				if (!"0022".equals(((AlleviaServerException) exc).getMessageId())
						&& !"0050".equals(((AlleviaServerException) exc).getMessageId()))
				{
                    // Any other server exception is thrown as is.
					throw (AlleviaServerException) exc;
				}
			}

			// We will need to try to execute this method again. Log the
			// current Exception.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeWorkSchedule");
			EventLog.logException(exc, this, "removeWorkSchedule");

			// Look the EJB up again before retrying.
			try
			{
				// The retry uses this new bean because the action reads the field when it runs.
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			// re-execute the method once
			try
			{
				proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}

        if (proxyMethodResult != null)
        {
            Object result = proxyMethodResult.getResult();

            if (proxyMethodResult.getServerException() != null)
            {
                throw proxyMethodResult.getServerException();
            }
        }
	}

	/**
	 * Saves an access privilege and returns the DKeySet produced by the bean. The retry rules are
	 * the same as for the remove methods.
	 */
	public DKeySet saveAccessPrivilege(DAccessPrivilege obj, DTimestamp timestamp, String user, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Ensure that we are logged in
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

        // The same action instance is reused for the retry, so the identical object is sent a
        // second time.
        PrivilegedAction privilegedAction = new PrivilegedAction_42(obj, timestamp, user, trxInfo);

		EJBMethodResult proxyMethodResult = null;
		try
		{
			proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
		}
		catch (Throwable exc)
		{
			// Password-check failures reported as "0050" are not retried.
			if (exc instanceof AlleviaServerException
						&& "0050".equals(((AlleviaServerException) exc).getMessageId()))
			{
				String msg = ((AlleviaServerException) exc).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException) exc;
				}
			}

			// Handle the exception
			if (exc instanceof AlleviaServerException)
			{
				// Server errors other than "0022" and "0050" are not retried.
				if (!"0022".equals(((AlleviaServerException) exc).getMessageId())
						&& !"0050".equals(((AlleviaServerException) exc).getMessageId()))
				{
                    // Any other server exception is thrown as is.
					throw (AlleviaServerException) exc;
				}
			}

			// We will need to try to execute this method again. Log the
			// current Exception.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveAccessPrivilege");
			EventLog.logException(exc, this, "saveAccessPrivilege");

			// Look the EJB up again before retrying.
			try
			{
				// The retry uses this new bean because the action reads the field when it runs.
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			// re-execute the method once
			try
			{
				proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}

        Object result = null;
        if (proxyMethodResult != null)
        {
            result = proxyMethodResult.getResult();

            // A server error inside the result takes precedence over any value that was returned
            // with it.
            if (proxyMethodResult.getServerException() != null)
            {
                throw proxyMethodResult.getServerException();
            }
        }
		// The result object is cast to DKeySet here, so the action must return a DKeySet.
		return (DKeySet) result;
	}

	/**
	 * Saves an activity set and returns the DKeySet produced by the bean. The retry rules are the
	 * same as for the remove methods.
	 */
	public DKeySet saveActivitySet(DActivitySet obj, DTimestamp timestamp, String user, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Ensure that we are logged in
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

        PrivilegedAction privilegedAction = new PrivilegedAction_43(obj, timestamp, user, trxInfo);

		EJBMethodResult proxyMethodResult = null;
		try
		{
			proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
		}
		catch (Throwable exc)
		{
			// Password-check failures reported as "0050" are not retried.
			if (exc instanceof AlleviaServerException
						&& "0050".equals(((AlleviaServerException) exc).getMessageId()))
			{
				String msg = ((AlleviaServerException) exc).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException) exc;
				}
			}

			// Handle the exception
			if (exc instanceof AlleviaServerException)
			{
				// Server errors other than "0022" and "0050" are not retried.
				if (!"0022".equals(((AlleviaServerException) exc).getMessageId())
						&& !"0050".equals(((AlleviaServerException) exc).getMessageId()))
				{
                    // Any other server exception is thrown as is.
					throw (AlleviaServerException) exc;
				}
			}

			// We will need to try to execute this method again. Log the
			// current Exception.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveActivitySet");
			EventLog.logException(exc, this, "saveActivitySet");

			// Look the EJB up again before retrying.
			try
			{
				// The retry uses this new bean because the action reads the field when it runs.
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			// re-execute the method once
			try
			{
				proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}

        Object result = null;
        if (proxyMethodResult != null)
        {
            result = proxyMethodResult.getResult();

            if (proxyMethodResult.getServerException() != null)
            {
                throw proxyMethodResult.getServerException();
            }
        }
		// The result object is cast to DKeySet here, so the action must return a DKeySet.
		return (DKeySet) result;
	}

	/**
	 * Saves an add-on and returns the long id produced by the bean. The retry rules are the same
	 * as for the remove methods.
	 */
	public long saveAddOn(DAddOn obj, DTimestamp timestamp, String user, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Ensure that we are logged in
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

        PrivilegedAction privilegedAction = new PrivilegedAction_44(obj, timestamp, user, trxInfo);

		EJBMethodResult proxyMethodResult = null;
		try
		{
			proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
		}
		catch (Throwable exc)
		{
			// Password-check failures reported as "0050" are not retried.
			if (exc instanceof AlleviaServerException
						&& "0050".equals(((AlleviaServerException) exc).getMessageId()))
			{
				String msg = ((AlleviaServerException) exc).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException) exc;
				}
			}

			// Handle the exception
			if (exc instanceof AlleviaServerException)
			{
				// Server errors other than "0022" and "0050" are not retried.
				if (!"0022".equals(((AlleviaServerException) exc).getMessageId())
						&& !"0050".equals(((AlleviaServerException) exc).getMessageId()))
				{
                    // Any other server exception is thrown as is.
					throw (AlleviaServerException) exc;
				}
			}

			// We will need to try to execute this method again. Log the
			// current Exception.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveAddOn");
			EventLog.logException(exc, this, "saveAddOn");

			// Look the EJB up again before retrying.
			try
			{
				// The retry uses this new bean because the action reads the field when it runs.
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			// re-execute the method once
			try
			{
				proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}

        Object result = null;
        if (proxyMethodResult != null)
        {
            result = proxyMethodResult.getResult();

            if (proxyMethodResult.getServerException() != null)
            {
                throw proxyMethodResult.getServerException();
            }
        }
		// The action must return the id as a boxed Long. The cast and the unboxing to the long
		// return type both rely on that.
		return (Long) result;
	}

	/**
	 * Saves an application and returns the DKeySet produced by the bean. The retry rules are the
	 * same as for the remove methods.
	 */
	public DKeySet saveApplication(DApplication obj, DTimestamp timestamp, String user, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Ensure that we are logged in
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

        PrivilegedAction privilegedAction = new PrivilegedAction_45(obj, timestamp, user, trxInfo);

		EJBMethodResult proxyMethodResult = null;
		try
		{
			proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
		}
		catch (Throwable exc)
		{
			// Password-check failures reported as "0050" are not retried.
			if (exc instanceof AlleviaServerException
						&& "0050".equals(((AlleviaServerException) exc).getMessageId()))
			{
				String msg = ((AlleviaServerException) exc).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException) exc;
				}
			}

			// Handle the exception
			if (exc instanceof AlleviaServerException)
			{
				// Server errors other than "0022" and "0050" are not retried.
				if (!"0022".equals(((AlleviaServerException) exc).getMessageId())
						&& !"0050".equals(((AlleviaServerException) exc).getMessageId()))
				{
                    // Any other server exception is thrown as is.
					throw (AlleviaServerException) exc;
				}
			}

			// We will need to try to execute this method again. Log the
			// current Exception.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveApplication");
			EventLog.logException(exc, this, "saveApplication");

			// Look the EJB up again before retrying.
			try
			{
				// The retry uses this new bean because the action reads the field when it runs.
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			// re-execute the method once
			try
			{
				proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}

        Object result = null;
        if (proxyMethodResult != null)
        {
            result = proxyMethodResult.getResult();

            if (proxyMethodResult.getServerException() != null)
            {
                throw proxyMethodResult.getServerException();
            }
        }
		// The result object is cast to DKeySet here, so the action must return a DKeySet.
		return (DKeySet) result;
	}

}
