package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DGraphInfo;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DInventoryBatchRelation;
import com.allevia.plantops.common.dataobjects.DInventoryContainerHistory;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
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
 * Client proxy for ObjectRetrieval2. Each method runs its bean call as the stored subject through
 * the callback. After a lost or stale connection it looks the bean up again by ejbLookupString and
 * retries once.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2
{
	/**
	 * Replaced in place on every re-lookup. Later calls on this instance then keep using the new
	 * reference.
	 */
	private ObjectRetrieval2 bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Checked at the start of every service method. While false, all calls throw before touching
	 * the bean.
	 */
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

    public DFlexibleStateModel getFlexibleStateModelByName(String name, DReadInfo info) throws AlleviaServerException
    {

        // Every call requires a prior login and fails with an unchecked exception otherwise,
        // before any remote call or retry.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        // The arguments are captured once, so the first attempt and the retry send identical
        // values.
        PrivilegedAction_62 action = new PrivilegedAction_62(name, info);
		EJBMethodResult methodResult = null;
		Object ret = null;

        try
        {
            methodResult = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
			// A 0050 error is only passed through when its text reports a failed password check.
			// Retrying with the same credentials cannot succeed, so the caller gets the original
			// exception at once and no re-lookup is tried.
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String userMsg = ((AlleviaServerException) e).getFormattedMessage();

				if (userMsg != null)
				{
					if (userMsg.contains("Password check failed for user") || userMsg.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException) e;
					}
				}
			}

            // Retry rule: a AlleviaServerException with any message id other than 0022 or 0050
            // goes straight to the caller. Everything else gets one re-lookup and one retry: any
            // other Throwable, a 0022, or a 0050 that is not about a password.
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			else
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getFlexibleStateModelByName");
				EventLog.logException(e, this, "getFlexibleStateModelByName");

				//Re-lookup
				try
				{
					// The actions read the bean field when they run, not when they are built, so
					// replacing it here makes the retry below use the freshly looked-up bean even
					// though the same action object is passed again.
					bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException e1)
				{
					throw new RuntimeException("Failed re-lookup.", e1);
				}

				try
				{
					// This is the only retry; there is no loop. If this run throws
					// RemoteException, the trace is printed and methodResult stays null, so the
					// method returns null instead of throwing.
					methodResult = (EJBMethodResult) callback.run(subject, action);
				}
				catch (RemoteException e1)
				{
					e1.printStackTrace();
				}
			}
        }

		if (methodResult != null)
		{
			ret = methodResult.getResult();
			// A server-side AlleviaServerException travels back inside the result instead of
			// being thrown through callback.run. It is rethrown here after the result has been
			// read, so the caller sees the exception and never the partial result.
			if (methodResult.getServerException() != null)
			{
				throw methodResult.getServerException();
			}
		}

		// A null result, or a null methodResult after a failed retry, comes back as null rather
		// than as an error.
		return ret != null ? (DFlexibleStateModel)ret : null;
    }

    public DFlexibleStateModel[] getFlexibleStateModels(DFilter filter, DReadInfo info) throws AlleviaServerException
    {

        // Same precondition as the other methods: not logged in means an unchecked failure with no
        // remote call.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_63 action = new PrivilegedAction_63(filter, info);
		EJBMethodResult methodResult = null;
		Object ret = null;

        try
        {
            methodResult = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
			// Password-check failures reported as 0050 are not retried. See the rule described in
			// getFlexibleStateModelByName.
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String userMsg = ((AlleviaServerException) e).getFormattedMessage();

				if (userMsg != null)
				{
					if (userMsg.contains("Password check failed for user") || userMsg.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException) e;
					}
				}
			}

            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			else
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getFlexibleStateModels");
				EventLog.logException(e, this, "getFlexibleStateModels");

				//Re-lookup
				try
				{
					// Must happen before the retry, because the action picks up the bean field
					// when it runs.
					bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException e1)
				{
					throw new RuntimeException("Failed re-lookup.", e1);
				}

				try
				{
					methodResult = (EJBMethodResult) callback.run(subject, action);
				}
				catch (RemoteException e1)
				{
					e1.printStackTrace();
				}
			}
        }

		if (methodResult != null)
		{
			ret = methodResult.getResult();
			// The server exception takes precedence over any result in the same EJBMethodResult.
			if (methodResult.getServerException() != null)
			{
				throw methodResult.getServerException();
			}
		}

		return ret != null ? (DFlexibleStateModel[])ret : null;
    }

    public DGraphInfo[] getGraphInfoForOwner(long ownerKey, short ownerType, DReadInfo info) throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_64 action = new PrivilegedAction_64(ownerKey, ownerType, info);
		EJBMethodResult methodResult = null;
		Object ret = null;

        try
        {
            methodResult = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
			// Password-check failures are passed straight through, since a retry would fail the
			// same way.
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String userMsg = ((AlleviaServerException) e).getFormattedMessage();

				if (userMsg != null)
				{
					if (userMsg.contains("Password check failed for user") || userMsg.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException) e;
					}
				}
			}

            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			else
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getGraphInfoForOwner");
				EventLog.logException(e, this, "getGraphInfoForOwner");

				//Re-lookup
				try
				{
					// Re-lookup first so the second run reaches the new bean. A naming failure
					// ends the call unchecked and skips the retry.
					bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException e1)
				{
					throw new RuntimeException("Failed re-lookup.", e1);
				}

				try
				{
					methodResult = (EJBMethodResult) callback.run(subject, action);
				}
				catch (RemoteException e1)
				{
					e1.printStackTrace();
				}
			}
        }

		if (methodResult != null)
		{
			ret = methodResult.getResult();
			if (methodResult.getServerException() != null)
			{
				throw methodResult.getServerException();
			}
		}

		return ret != null ? (DGraphInfo[])ret : null;
    }

    public DInventoryBatchRelation[] getInProgressInventoryBatchRelations(long key, DReadInfo info) throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_65 action = new PrivilegedAction_65(key, info);
		EJBMethodResult methodResult = null;
		Object ret = null;

        try
        {
            methodResult = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
			// Same retry policy as the other methods. Only non-password 0050s, 0022s and
			// non-Allevia throwables lead to a retry.
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String userMsg = ((AlleviaServerException) e).getFormattedMessage();

				if (userMsg != null)
				{
					if (userMsg.contains("Password check failed for user") || userMsg.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException) e;
					}
				}
			}

            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			else
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getInProgressInventoryBatchRelations");
				EventLog.logException(e, this, "getInProgressInventoryBatchRelations");

				//Re-lookup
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
					// On RemoteException here the call returns null with nothing thrown.
					methodResult = (EJBMethodResult) callback.run(subject, action);
				}
				catch (RemoteException e1)
				{
					e1.printStackTrace();
				}
			}
        }

		if (methodResult != null)
		{
			ret = methodResult.getResult();
			if (methodResult.getServerException() != null)
			{
				throw methodResult.getServerException();
			}
		}

		return ret != null ? (DInventoryBatchRelation[])ret : null;
    }

    public DInventoryBatch getInventoryBatchByKey(long key, DReadInfo info) throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_66 action = new PrivilegedAction_66(key, info);
		EJBMethodResult methodResult = null;
		Object ret = null;

        try
        {
            methodResult = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
			// Password-check failures are rethrown unchanged, without a retry.
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String userMsg = ((AlleviaServerException) e).getFormattedMessage();

				if (userMsg != null)
				{
					if (userMsg.contains("Password check failed for user") || userMsg.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException) e;
					}
				}
			}

            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			else
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getInventoryBatchByKey");
				EventLog.logException(e, this, "getInventoryBatchByKey");

				//Re-lookup
				try
				{
					// The lookup string is the one the instance was set up with, so the retry
					// targets the same JNDI name.
					bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
				}
				catch (NamingException e1)
				{
					throw new RuntimeException("Failed re-lookup.", e1);
				}

				try
				{
					methodResult = (EJBMethodResult) callback.run(subject, action);
				}
				catch (RemoteException e1)
				{
					e1.printStackTrace();
				}
			}
        }

		if (methodResult != null)
		{
			ret = methodResult.getResult();
			if (methodResult.getServerException() != null)
			{
				throw methodResult.getServerException();
			}
		}

		return ret != null ? (DInventoryBatch)ret : null;
    }

    public DInventoryBatch getInventoryBatchByName(String name, DReadInfo info) throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_67 action = new PrivilegedAction_67(name, info);
		EJBMethodResult methodResult = null;
		Object ret = null;

        try
        {
            methodResult = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
			// A 0050 whose formatted message is null falls through to the retry path.
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String userMsg = ((AlleviaServerException) e).getFormattedMessage();

				if (userMsg != null)
				{
					if (userMsg.contains("Password check failed for user") || userMsg.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException) e;
					}
				}
			}

            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			else
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getInventoryBatchByName");
				EventLog.logException(e, this, "getInventoryBatchByName");

				//Re-lookup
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
					methodResult = (EJBMethodResult) callback.run(subject, action);
				}
				catch (RemoteException e1)
				{
					e1.printStackTrace();
				}
			}
        }

		if (methodResult != null)
		{
			ret = methodResult.getResult();
			if (methodResult.getServerException() != null)
			{
				throw methodResult.getServerException();
			}
		}

		return ret != null ? (DInventoryBatch)ret : null;
    }

    public DInventoryBatch[] getInventoryBatches(DFilter filter, DReadInfo info) throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_68 action = new PrivilegedAction_68(filter, info);
		EJBMethodResult methodResult = null;
		Object ret = null;

        try
        {
            methodResult = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
			// Same password-failure passthrough as the other methods.
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String userMsg = ((AlleviaServerException) e).getFormattedMessage();

				if (userMsg != null)
				{
					if (userMsg.contains("Password check failed for user") || userMsg.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException) e;
					}
				}
			}

            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			else
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getInventoryBatches");
				EventLog.logException(e, this, "getInventoryBatches");

				//Re-lookup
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
					methodResult = (EJBMethodResult) callback.run(subject, action);
				}
				catch (RemoteException e1)
				{
					e1.printStackTrace();
				}
			}
        }

		if (methodResult != null)
		{
			ret = methodResult.getResult();
			if (methodResult.getServerException() != null)
			{
				throw methodResult.getServerException();
			}
		}

		return ret != null ? (DInventoryBatch[])ret : null;
    }

    public DInventoryContainerHistory[] getInventoryContainerHistories(DFilter filter, DReadInfo info) throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_69 action = new PrivilegedAction_69(filter, info);
		EJBMethodResult methodResult = null;
		Object ret = null;

        try
        {
            // The first attempt; its failures are sorted by the rules below.
            methodResult = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String userMsg = ((AlleviaServerException) e).getFormattedMessage();

				if (userMsg != null)
				{
					if (userMsg.contains("Password check failed for user") || userMsg.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException) e;
					}
				}
			}

            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			else
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getInventoryContainerHistories");
				EventLog.logException(e, this, "getInventoryContainerHistories");

				//Re-lookup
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
					methodResult = (EJBMethodResult) callback.run(subject, action);
				}
				catch (RemoteException e1)
				{
					e1.printStackTrace();
				}
			}
        }

		if (methodResult != null)
		{
			ret = methodResult.getResult();
			if (methodResult.getServerException() != null)
			{
				throw methodResult.getServerException();
			}
		}

		return ret != null ? (DInventoryContainerHistory[])ret : null;
    }

    public DLDTagSetDefinition getLDTagSetDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException
    {

        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_70 action = new PrivilegedAction_70(key, info);
		EJBMethodResult methodResult = null;
		Object ret = null;

        try
        {
            // The first attempt runs as the stored subject through the proxy callback.
            methodResult = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String userMsg = ((AlleviaServerException) e).getFormattedMessage();

				if (userMsg != null)
				{
					if (userMsg.contains("Password check failed for user") || userMsg.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException) e;
					}
				}
			}

            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			else
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method getLDTagSetDefinitionByKey");
				EventLog.logException(e, this, "getLDTagSetDefinitionByKey");

				//Re-lookup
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
					methodResult = (EJBMethodResult) callback.run(subject, action);
				}
				catch (RemoteException e1)
				{
					e1.printStackTrace();
				}
			}
        }

		if (methodResult != null)
		{
			ret = methodResult.getResult();
			if (methodResult.getServerException() != null)
			{
				throw methodResult.getServerException();
			}
		}

		return ret != null ? (DLDTagSetDefinition)ret : null;
    }

/**
 * Carries the arguments for getInventoryBatchByName so the same call can be run again after a
 * re-lookup.
 */
class PrivilegedAction_67 implements PrivilegedAction
{

    String name;
    DReadInfo info;

    PrivilegedAction_67(String name, DReadInfo info)
    {

        this.name = name;
        this.info = info;
    }

    /**
     * Checked AlleviaServerExceptions cannot escape PrivilegedAction.run, so they are packed
     * into the EJBMethodResult for the outer method to rethrow. Any other exception is wrapped
     * unchecked, and the outer catch sees it as a retryable failure.
     */
    public Object run()
    {

        DInventoryBatch ret = null;

        try
        {
            ret = bean.getInventoryBatchByName(name, info);
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            // ret is always null at this point, so the result carries only the exception.
            return new EJBMethodResult(ret, e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The cause is kept, so the outer catch can still log the original exception.
            throw new RuntimeException(e.getMessage(), e);
        }

        return new EJBMethodResult(ret);
    }
}


/**
 * Carries the arguments for getInventoryBatchByKey so the same call can be run again after a
 * re-lookup.
 */
class PrivilegedAction_66 implements PrivilegedAction
{

    long key;
    DReadInfo info;

    PrivilegedAction_66(long key, DReadInfo info)
    {

        this.key = key;
        this.info = info;
    }

    public Object run()
    {

        DInventoryBatch ret = null;

        try
        {
            ret = bean.getInventoryBatchByKey(key, info);
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(ret, e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }

        return new EJBMethodResult(ret);
    }
}


/**
 * Carries the arguments for getInProgressInventoryBatchRelations so the same call can be run again
 * after a re-lookup.
 */
class PrivilegedAction_65 implements PrivilegedAction
{

    long key;
    DReadInfo info;

    PrivilegedAction_65(long key, DReadInfo info)
    {

        this.key = key;
        this.info = info;
    }

    public Object run()
    {

        DInventoryBatchRelation[] ret = null;

        try
        {
            ret = bean.getInProgressInventoryBatchRelations(key, info);
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(ret, e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }

        return new EJBMethodResult(ret);
    }
}


/**
 * Carries the arguments for getGraphInfoForOwner so the same call can be run again after a
 * re-lookup.
 */
class PrivilegedAction_64 implements PrivilegedAction
{

    long ownerKey;
    short ownerType;
    DReadInfo info;

    PrivilegedAction_64(long ownerKey, short ownerType, DReadInfo info)
    {

        this.ownerKey = ownerKey;
        this.ownerType = ownerType;
        this.info = info;
    }

    public Object run()
    {

        DGraphInfo[] ret = null;

        try
        {
            ret = bean.getGraphInfoForOwner(ownerKey, ownerType, info);
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(ret, e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }

        return new EJBMethodResult(ret);
    }
}


/**
 * Carries the arguments for getFlexibleStateModels so the same call can be run again after a
 * re-lookup.
 */
class PrivilegedAction_63 implements PrivilegedAction
{

    DFilter filter;
    DReadInfo info;

    PrivilegedAction_63(DFilter filter, DReadInfo info)
    {

        this.filter = filter;
        this.info = info;
    }

    public Object run()
    {

        DFlexibleStateModel[] ret = null;

        try
        {
            ret = bean.getFlexibleStateModels(filter, info);
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(ret, e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }

        return new EJBMethodResult(ret);
    }
}


/**
 * Carries the arguments for getFlexibleStateModelByName so the same call can be run again after a
 * re-lookup.
 */
class PrivilegedAction_62 implements PrivilegedAction
{

    String name;
    DReadInfo info;

    PrivilegedAction_62(String name, DReadInfo info)
    {

        this.name = name;
        this.info = info;
    }

    public Object run()
    {

        DFlexibleStateModel ret = null;

        try
        {
            ret = bean.getFlexibleStateModelByName(name, info);
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(ret, e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }

        return new EJBMethodResult(ret);
    }
}

}
