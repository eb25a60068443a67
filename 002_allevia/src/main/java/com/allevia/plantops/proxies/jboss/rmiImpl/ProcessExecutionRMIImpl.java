/*
 * Implements the ProcessExecution service on the client by forwarding each call to a remote EJB
 * found through JNDI. The constructor looks the bean up and marks the proxy logged in. Each
 * service method wraps its arguments in a small PrivilegedAction inner class, runs that action
 * through the ProxyFactoryCallback with the stored Subject, and unpacks the EJBMethodResult it
 * gets back. When the first run fails with a non-server throwable, or with a server exception
 * whose message id is "0022" or "0050" that is not a password-check failure, the method looks the
 * bean up again under the same name and runs the same action once more. Server errors raised by
 * the bean travel inside EJBMethodResult and are rethrown only after the callback returns, and
 * _logout closes the proxy for good.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DCreationSublotInfo;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.dataobjects.DOrderStepReturnData;
import com.allevia.plantops.common.dataobjects.DOrderStepReturnDeltaRefresh;
import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSourceSublotInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTransactionProduceParam;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ProcessExecution;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

public  class ProcessExecutionRMIImpl implements IServiceRMIImpl, 
                                  ProcessExecution
{
	/**
	 * Remote EJB reference that every action's run() calls through. The constructor sets it, the
	 * re-lookup in any method's retry branch replaces it, and _logout clears it. The inner action
	 * classes read this field at the moment they run rather than capturing it, so a retry reaches
	 * the newest reference. A re-lookup made by one method also changes the reference used by
	 * every later call on this instance.
	 */
	private ProcessExecution bean;

	/**
	 * Passed as the first argument of every callback.run call. No method in this class stores a
	 * Subject here: _login leaves the field as it is and _logout resets it to null, so the
	 * callback receives whatever the field holds, null by default.
	 */
	private Subject subject;
	/**
	 * JNDI name built once in the constructor and reused by every retry, so each re-lookup targets
	 * the same binding as the first lookup.
	 */
	private String ejbLookupString;
	/**
	 * Naming context kept from construction for the re-lookups in the retry branches; nothing in
	 * this class replaces it.
	 */
	private InitialContext initialContext;
	/**
	 * Gate checked first by every service method. In this class only the constructor sets it to
	 * true and only _logout sets it to false, so once it has been cleared it stays cleared for the
	 * life of this instance.
	 */
	private boolean loggedIn = false;
	/**
	 * Factory hook that runs each PrivilegedAction with the subject. Every caller casts its return
	 * value to EJBMethodResult, so the callback has to hand back the object the action's run()
	 * produced.
	 */
	private ProxyFactoryCallback callback;
	
/**
 * Connects the proxy at once: the JNDI lookup happens here, so a NamingException or a failed cast
 * to ProcessExecution escapes the constructor and no instance is created. The instance can be used
 * as soon as the constructor returns, with no _login call needed.
 */
public ProcessExecutionRMIImpl(InitialContext initialContext, String serviceName, ProxyFactoryCallback callback) throws Exception
{
	this.initialContext = initialContext;
	// The name is the factory prefix followed by the bean name, an exclamation mark and the fully
	// qualified interface name, the bean-name!interface form used for EJB JNDI names. With a
	// prefix P it reads P +
	// "ProcessExecutionBean!com.allevia.plantops.common.services.ProcessExecution".
	ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() + "ProcessExecutionBean!" + ProcessExecution.class.getName();
	// A failed lookup propagates out of the constructor as a checked exception. The cast throws
	// ClassCastException if the bound object does not implement ProcessExecution.
	bean = (ProcessExecution)this.initialContext.lookup(ejbLookupString);
    this.callback = callback;
    // Set last, so the flag only becomes true once both the bean reference and the callback are in
    // place.
    loggedIn = true;
}

/**
 * _login is empty. It neither stores the given Subject nor changes loggedIn, so it cannot reopen a
 * proxy that _logout has closed.
 */
@Override
public void _login(Subject subject) throws Exception
{
}

/**
 * _logout disconnects the proxy. After it runs, every service method throws RuntimeException("Not
 * logged in") before any action reads bean, so the null stored in bean here is never dereferenced
 * by a later call on this thread.
 */
@Override
public void _logout() throws Exception
{
	this.subject = null;
	bean = null;
	loggedIn = false;
}

//
// ProcessExecution methods
//

@Override
public DOrderStep adjustConsumptionQuantity(long orderStepKey, long sublotKey, DMeasuredValue value, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
// adjustConsumptionQuantity forwards its seven arguments to the bean method of the same name and
// returns the DOrderStep that method produces. Every other service method below follows these same
// steps. The loggedIn check comes first, so a closed proxy fails with an unchecked
// RuntimeException before any action object is built or the bean is touched.
if (!loggedIn) throw new RuntimeException("Not logged in");
	// All arguments are captured in one action object, and that same object is handed to both the
	// first run and the retry, so the retry repeats the call with identical values.
	AdjustConsumptionQuantityAction action_ = new AdjustConsumptionQuantityAction(orderStepKey, sublotKey, value, timestamp, userName, option, info);
	// result stays null if the callback itself returns null. The unpacking at the end then returns
	// null instead of throwing.
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		// The callback runs the action with the subject. The cast assumes it hands back the
		// EJBMethodResult that the action's run() built.
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		// A AlleviaServerException reaching this catch has come by way of callback.run. The action
		// packs the bean's own server exceptions into the result instead of throwing them, so
		// those never arrive here.
		if (e instanceof AlleviaServerException)
		{
			// Worked cases: id "0050" whose text contains "Password check failed for user" is
			// rethrown here at once. Id "0050" with any other text, or with a null formatted
			// message, falls through to the retry below.
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				// Both phrasings are matched with contains, so they count wherever they appear in
				// the formatted text. The null guard keeps an exception without a message from
				// throwing NullPointerException and sends it to the retry instead.
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// A retry happens for any throwable that is not a AlleviaServerException, and for server
		// exceptions with message id "0022" or "0050". Any other server exception is rethrown
		// unchanged in the else branch. A "0050" that carries a password-check message never gets
		// here, because the check above has already thrown it.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method adjustConsumptionQuantity");
			// The failure is logged with its stack before the re-lookup, so the first error is
			// recorded even when the retry then succeeds and the caller sees a normal return.
			EventLog.logException(e, this, "adjustConsumptionQuantity");
			try
			{
				// The fresh reference goes into the shared field rather than a local, because the
				// action reads bean when it runs. Later calls from every method on this instance
				// also use it.
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				// A lookup failure ends the call with an unchecked exception that carries the
				// NamingException as its cause. The original failure survives only in the log
				// written above.
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    // Only one retry is made. A RemoteException from this second run is printed and
			    // rethrown wrapped in a RuntimeException. Any other throwable from the retry
			    // propagates to the caller.
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	// The action never throws a AlleviaServerException out of run(); it packs it into the
	// EJBMethodResult. This block is therefore where a server-side business error surfaces. It is
	// thrown after the result is read, so no value is returned alongside it.
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// The cast assumes the action returned a DOrderStep or null. A null result is returned as null.
	return (DOrderStep)returned;

}

/**
 * Inner, non-static class that holds one call's arguments for adjustConsumptionQuantity. Because
 * it is inner, run() reads the enclosing proxy's bean field each time it executes, so one action
 * instance works against the re-looked-up bean during a retry.
 */
class AdjustConsumptionQuantityAction implements PrivilegedAction {
	long orderStepKey;
	long sublotKey;
	DMeasuredValue value;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	/**
	 * Object arguments are kept by reference, not copied, so both runs send the very same objects
	 * the caller passed in.
	 */
	AdjustConsumptionQuantityAction(long orderStepKey_, long sublotKey_, DMeasuredValue value_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		sublotKey = sublotKey_;
		value = value_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	/**
	 * run() is declared to return Object because the PrivilegedAction is used as a raw type. Both
	 * normal exits return an EJBMethodResult, which is the type the caller casts to.
	 */
	@Override
	public Object run()
	{
		// Stays null when the bean throws, because the assignment below never completes. That null
		// is the payload the server-error result carries.
		DOrderStep result = null;
		try
		{
			result = bean.adjustConsumptionQuantity(orderStepKey, sublotKey, value, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			// A server error becomes a two-part result, a null payload plus the exception, which
			// the caller rethrows after unpacking. As long as callback.run returns that result
			// normally, the error never reaches the caller's catch block and so never triggers the
			// retry.
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			// Any other exception, checked or unchecked, leaves run() as a RuntimeException that
			// takes its message and cause from the original. If callback.run lets it through, the
			// caller sees a non-server throwable and makes its one retry. The message is null when
			// the original had none.
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		// Success path: the DOrderStep, possibly null, goes back with no exception set.
		return new EJBMethodResult(result);
	}
}

/**
 * adjustMaterialConsumption sends nine arguments, the seven of adjustConsumptionQuantity plus
 * materialKey and materialCode, to the bean method of the same name. The guard, the single retry
 * and the result unpacking follow the same sequence as the method above, and the payload comes
 * back as a DOrderStep.
 */
@Override
public DOrderStep adjustMaterialConsumption(long orderStepKey, long sublotKey, long materialKey, String materialCode, DMeasuredValue value, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	AdjustMaterialConsumptionAction action_ = new AdjustMaterialConsumptionAction(orderStepKey, sublotKey, materialKey, materialCode, value, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Decision for the first failure: a non-server throwable, id "0022", or id "0050" without
		// password-check text is retried once. Every other server exception goes to the else
		// branch and is rethrown unchanged, with no log entry from this method.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method adjustMaterialConsumption");
			EventLog.logException(e, this, "adjustMaterialConsumption");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    // The retry reuses the same action instance. Because the action reads the outer
			    // bean field, this run goes through the reference stored by the re-lookup just
			    // above.
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// A null payload, from a null bean return or a null callback result, comes back as null rather
	// than as an exception.
	return (DOrderStep)returned;

}

/**
 * Captures the nine adjustMaterialConsumption arguments. The same instance is run again if a retry
 * happens.
 */
class AdjustMaterialConsumptionAction implements PrivilegedAction {
	long orderStepKey;
	long sublotKey;
	long materialKey;
	String materialCode;
	DMeasuredValue value;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	AdjustMaterialConsumptionAction(long orderStepKey_, long sublotKey_, long materialKey_, String materialCode_, DMeasuredValue value_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		sublotKey = sublotKey_;
		materialKey = materialKey_;
		materialCode = materialCode_;
		value = value_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStep result = null;
		try
		{
			// Positional call; the two long keys and the two leading values must stay in the
			// interface's order, because swapped arguments of the same type would still compile.
			result = bean.adjustMaterialConsumption(orderStepKey, sublotKey, materialKey, materialCode, value, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * adjustProductionQuantity has the same seven parameters as adjustConsumptionQuantity and calls
 * the bean's adjustProductionQuantity instead. The control flow around the call is unchanged, and
 * the result is a DOrderStep.
 */
@Override
public DOrderStep adjustProductionQuantity(long orderStepKey, long sublotKey, DMeasuredValue value, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	AdjustProductionQuantityAction action_ = new AdjustProductionQuantityAction(orderStepKey, sublotKey, value, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// The password check above has to run before this test, because this condition on its own
		// would also retry a "0050" that reports a failed password check.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method adjustProductionQuantity");
			EventLog.logException(e, this, "adjustProductionQuantity");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				// The re-lookup failure is wrapped as RuntimeException("Failed re-lookup.") with
				// the NamingException as cause. The caller therefore receives an unchecked
				// exception even though the method declares only AlleviaServerException.
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	return (DOrderStep)returned;

}

/**
 * Argument holder for adjustProductionQuantity; its fields mirror the parameters one to one and
 * are set once, in the constructor.
 */
class AdjustProductionQuantityAction implements PrivilegedAction {
	long orderStepKey;
	long sublotKey;
	DMeasuredValue value;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	AdjustProductionQuantityAction(long orderStepKey_, long sublotKey_, DMeasuredValue value_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		sublotKey = sublotKey_;
		value = value_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStep result = null;
		try
		{
			result = bean.adjustProductionQuantity(orderStepKey, sublotKey, value, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			// Server errors travel back inside the result, which keeps them out of the caller's
			// retry path.
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * attachSublotToOrderStepInput sends orderStepKey and sublotKey together with the usual timestamp,
 * userName, option and info, and returns the DOrderStep from the bean. As everywhere here,
 * server-side errors come out as AlleviaServerException, and proxy or transport failures come out
 * as unchecked exceptions.
 */
@Override
public DOrderStep attachSublotToOrderStepInput(long orderStepKey, long sublotKey, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	AttachSublotToOrderStepInputAction action_ = new AttachSublotToOrderStepInputAction(orderStepKey, sublotKey, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method attachSublotToOrderStepInput");
			EventLog.logException(e, this, "attachSublotToOrderStepInput");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    // Second and last attempt. Its result replaces the null left by the failed first
			    // run and then goes through the same unpacking below.
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	return (DOrderStep)returned;

}

/**
 * Holds the six arguments of attachSublotToOrderStepInput. Nothing is validated here, so any
 * checking of the keys is left to the bean.
 */
class AttachSublotToOrderStepInputAction implements PrivilegedAction {
	long orderStepKey;
	long sublotKey;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	AttachSublotToOrderStepInputAction(long orderStepKey_, long sublotKey_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		sublotKey = sublotKey_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStep result = null;
		try
		{
			result = bean.attachSublotToOrderStepInput(orderStepKey, sublotKey, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			// The original exception is kept as the cause, so callers can still reach it through
			// getCause().
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * changeActualQuantityForOrderStepInput is keyed by inputKey rather than an order step key and
 * sends a DMeasuredValue. The bean's DOrderStep comes back through the same unpack-and-cast step
 * as the methods above.
 */
@Override
public DOrderStep changeActualQuantityForOrderStepInput(long inputKey, DMeasuredValue value, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	ChangeActualQuantityForOrderStepInputAction action_ = new ChangeActualQuantityForOrderStepInputAction(inputKey, value, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method changeActualQuantityForOrderStepInput");
			EventLog.logException(e, this, "changeActualQuantityForOrderStepInput");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				// Without a new bean reference there is nothing to retry against, so the call
				// stops here instead of running the action a second time.
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	// The unpacking runs after a first-run success and after a successful retry alike, since both
	// paths leave result set.
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	return (DOrderStep)returned;

}

/**
 * Argument holder for changeActualQuantityForOrderStepInput; it holds the input key, the measured
 * value and the four transaction arguments.
 */
class ChangeActualQuantityForOrderStepInputAction implements PrivilegedAction {
	long inputKey;
	DMeasuredValue value;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	ChangeActualQuantityForOrderStepInputAction(long inputKey_, DMeasuredValue value_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		inputKey = inputKey_;
		value = value_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStep result = null;
		try
		{
			// Reads bean at call time, so the action always uses whatever reference the proxy
			// holds at the moment it runs.
			result = bean.changeActualQuantityForOrderStepInput(inputKey, value, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * completeConsume carries two measured values, value and otherValue, and returns
 * DOrderStepReturnData instead of DOrderStep. Only the action class, the bean method and the final
 * cast differ from the methods above.
 */
@Override
public DOrderStepReturnData completeConsume(long orderStepKey, long sublotKey, DMeasuredValue value, DMeasuredValue otherValue, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	CompleteConsumeAction action_ = new CompleteConsumeAction(orderStepKey, sublotKey, value, otherValue, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method completeConsume");
			// The log names the method, so each retry entry can be traced back to the service call
			// that failed.
			EventLog.logException(e, this, "completeConsume");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// The cast has to match the type the action stored. A payload of any other type would surface
	// here as ClassCastException, while a null payload passes as null.
	return (DOrderStepReturnData)returned;

}

/**
 * Argument holder for completeConsume; value and otherValue are kept as separate fields in the
 * order the bean expects them.
 */
class CompleteConsumeAction implements PrivilegedAction {
	long orderStepKey;
	long sublotKey;
	DMeasuredValue value;
	DMeasuredValue otherValue;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	CompleteConsumeAction(long orderStepKey_, long sublotKey_, DMeasuredValue value_, DMeasuredValue otherValue_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		sublotKey = sublotKey_;
		value = value_;
		otherValue = otherValue_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		// Declared with the bean's return type, DOrderStepReturnData. It remains null inside the
		// server-error result.
		DOrderStepReturnData result = null;
		try
		{
			result = bean.completeConsume(orderStepKey, sublotKey, value, otherValue, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * completeProduce adds a short status beside the measured value and returns DOrderStepReturnData
 * from the bean. The status and option values are passed through untouched.
 */
@Override
public DOrderStepReturnData completeProduce(long orderStepKey, long sublotKey, short status, DMeasuredValue value, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	CompleteProduceAction action_ = new CompleteProduceAction(orderStepKey, sublotKey, status, value, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// A non-server throwable qualifies for the retry whatever its type, including the
		// RuntimeException that the action builds from a non-server exception.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method completeProduce");
			EventLog.logException(e, this, "completeProduce");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	return (DOrderStepReturnData)returned;

}

/**
 * Argument holder for completeProduce; status sits between sublotKey and value, matching the bean
 * method's parameter order.
 */
class CompleteProduceAction implements PrivilegedAction {
	long orderStepKey;
	long sublotKey;
	short status;
	DMeasuredValue value;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	CompleteProduceAction(long orderStepKey_, long sublotKey_, short status_, DMeasuredValue value_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		sublotKey = sublotKey_;
		status = status_;
		value = value_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStepReturnData result = null;
		try
		{
			result = bean.completeProduce(orderStepKey, sublotKey, status, value, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			// Non-server exceptions become unchecked here, which is what allows run() to satisfy
			// PrivilegedAction, whose run() declares no checked exceptions.
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * consume is the thirteen-argument call: order step and sublot keys, two measured values,
 * materialCode, lotNumber, materialKey, status and inputKey, plus the four transaction arguments.
 * It returns DOrderStepReturnData.
 */
@Override
public DOrderStepReturnData consume(long orderStepKey, long sublotKey, DMeasuredValue value, DMeasuredValue otherValue, String materialCode, String lotNumber, long materialKey, short status, long inputKey, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	// The argument order in this constructor call must match both the ConsumeAction constructor
	// and the bean call in its run(), since all three list the same thirteen values by position.
	ConsumeAction action_ = new ConsumeAction(orderStepKey, sublotKey, value, otherValue, materialCode, lotNumber, materialKey, status, inputKey, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method consume");
			// Logged before the re-lookup, so a failure in the lookup still leaves the first error
			// on record.
			EventLog.logException(e, this, "consume");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	return (DOrderStepReturnData)returned;

}

/**
 * Argument holder for consume; it keeps all thirteen values so a retry sends exactly the same
 * request.
 */
class ConsumeAction implements PrivilegedAction {
	long orderStepKey;
	long sublotKey;
	DMeasuredValue value;
	DMeasuredValue otherValue;
	String materialCode;
	String lotNumber;
	long materialKey;
	short status;
	long inputKey;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	ConsumeAction(long orderStepKey_, long sublotKey_, DMeasuredValue value_, DMeasuredValue otherValue_, String materialCode_, String lotNumber_, long materialKey_, short status_, long inputKey_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		sublotKey = sublotKey_;
		value = value_;
		otherValue = otherValue_;
		materialCode = materialCode_;
		lotNumber = lotNumber_;
		materialKey = materialKey_;
		status = status_;
		inputKey = inputKey_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStepReturnData result = null;
		try
		{
			// Positional call with three long keys; swapping materialKey and inputKey, for
			// example, would compile and send the wrong values.
			result = bean.consume(orderStepKey, sublotKey, value, otherValue, materialCode, lotNumber, materialKey, status, inputKey, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * consumeDeltaRefresh takes exactly the arguments of consume but calls the bean's
 * consumeDeltaRefresh and returns DOrderStepReturnDeltaRefresh.
 */
@Override
public DOrderStepReturnDeltaRefresh consumeDeltaRefresh(long orderStepKey, long sublotKey, DMeasuredValue value, DMeasuredValue otherValue, String materialCode, String lotNumber, long materialKey, short status, long inputKey, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	// This call has the widest argument list. Every argument is captured in ConsumeDeltaRefreshAction so the
	// retry replays exactly the same values.
	ConsumeDeltaRefreshAction action_ = new ConsumeDeltaRefreshAction(orderStepKey, sublotKey, value, otherValue, materialCode, lotNumber, materialKey, status, inputKey, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method consumeDeltaRefresh");
			// Same retry gate as every method here; the log entry records consumeDeltaRefresh as
			// the method being re-executed.
			EventLog.logException(e, this, "consumeDeltaRefresh");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// Cast to the delta-refresh return type; a null payload is returned as null.
	return (DOrderStepReturnDeltaRefresh)returned;

}

/**
 * Argument holder for consumeDeltaRefresh, field for field the same as ConsumeAction.
 */
class ConsumeDeltaRefreshAction implements PrivilegedAction {
	long orderStepKey;
	long sublotKey;
	DMeasuredValue value;
	DMeasuredValue otherValue;
	String materialCode;
	String lotNumber;
	long materialKey;
	short status;
	long inputKey;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	ConsumeDeltaRefreshAction(long orderStepKey_, long sublotKey_, DMeasuredValue value_, DMeasuredValue otherValue_, String materialCode_, String lotNumber_, long materialKey_, short status_, long inputKey_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		sublotKey = sublotKey_;
		value = value_;
		otherValue = otherValue_;
		materialCode = materialCode_;
		lotNumber = lotNumber_;
		materialKey = materialKey_;
		status = status_;
		inputKey = inputKey_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		// Typed as DOrderStepReturnDeltaRefresh so the bean's return value can be stored without a
		// cast.
		DOrderStepReturnDeltaRefresh result = null;
		try
		{
			result = bean.consumeDeltaRefresh(orderStepKey, sublotKey, value, otherValue, materialCode, lotNumber, materialKey, status, inputKey, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * consumeMaterial sends materialCode together with the order step and sublot keys and a measured
 * value, and returns DOrderStepReturnData.
 */
@Override
public DOrderStepReturnData consumeMaterial(long orderStepKey, long sublotKey, String materialCode, DMeasuredValue value, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	ConsumeMaterialAction action_ = new ConsumeMaterialAction(orderStepKey, sublotKey, materialCode, value, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method consumeMaterial");
			EventLog.logException(e, this, "consumeMaterial");
			try
			{
				// Replaces the shared bean reference; a concurrent call on this proxy that runs
				// its action afterwards uses the new reference as well.
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	return (DOrderStepReturnData)returned;

}

/**
 * Argument holder for consumeMaterial; materialCode comes before value, matching the bean method.
 */
class ConsumeMaterialAction implements PrivilegedAction {
	long orderStepKey;
	long sublotKey;
	String materialCode;
	DMeasuredValue value;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	ConsumeMaterialAction(long orderStepKey_, long sublotKey_, String materialCode_, DMeasuredValue value_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		sublotKey = sublotKey_;
		materialCode = materialCode_;
		value = value_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStepReturnData result = null;
		try
		{
			// The bean call is the only step that can fail here; both catch blocks below print the
			// stack before they return or rethrow.
			result = bean.consumeMaterial(orderStepKey, sublotKey, materialCode, value, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * consumeSublot is the seven-argument consume without any material fields and returns
 * DOrderStepReturnData.
 */
@Override
public DOrderStepReturnData consumeSublot(long orderStepKey, long sublotKey, DMeasuredValue value, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	ConsumeSublotAction action_ = new ConsumeSublotAction(orderStepKey, sublotKey, value, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Anything that fails this test is a server exception with some other id, rethrown at once
		// with no log entry from this method.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method consumeSublot");
			EventLog.logException(e, this, "consumeSublot");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	return (DOrderStepReturnData)returned;

}

/**
 * Argument holder for consumeSublot; the same seven fields as ConsumeSublotDeltaRefreshAction.
 */
class ConsumeSublotAction implements PrivilegedAction {
	long orderStepKey;
	long sublotKey;
	DMeasuredValue value;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	ConsumeSublotAction(long orderStepKey_, long sublotKey_, DMeasuredValue value_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		sublotKey = sublotKey_;
		value = value_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStepReturnData result = null;
		try
		{
			result = bean.consumeSublot(orderStepKey, sublotKey, value, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			// Returning the error as data rather than throwing it keeps server-side rejections
			// from being retried.
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * consumeSublotDeltaRefresh has consumeSublot's parameters and returns
 * DOrderStepReturnDeltaRefresh from the bean method of the same name.
 */
@Override
public DOrderStepReturnDeltaRefresh consumeSublotDeltaRefresh(long orderStepKey, long sublotKey, DMeasuredValue value, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	ConsumeSublotDeltaRefreshAction action_ = new ConsumeSublotDeltaRefreshAction(orderStepKey, sublotKey, value, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method consumeSublotDeltaRefresh");
			EventLog.logException(e, this, "consumeSublotDeltaRefresh");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// When a server exception is present it is thrown before this line is reached, so this cast
	// only ever runs on a successful call.
	return (DOrderStepReturnDeltaRefresh)returned;

}

/**
 * Argument holder for consumeSublotDeltaRefresh.
 */
class ConsumeSublotDeltaRefreshAction implements PrivilegedAction {
	long orderStepKey;
	long sublotKey;
	DMeasuredValue value;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	ConsumeSublotDeltaRefreshAction(long orderStepKey_, long sublotKey_, DMeasuredValue value_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		sublotKey = sublotKey_;
		value = value_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStepReturnDeltaRefresh result = null;
		try
		{
			// Reads bean at run time; after _logout the proxy refuses calls before any action is
			// created, so this line is not reached with a cleared reference from that path.
			result = bean.consumeSublotDeltaRefresh(orderStepKey, sublotKey, value, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * createProcessStepSequence sends a processKey and a DOrderStep array and returns an array. A null
 * payload comes back as null, and an empty array passes through as empty.
 */
@Override
public DOrderStep[] createProcessStepSequence(long processKey, DOrderStep[] steps, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	// The steps array is stored by reference in the action, so both attempts send the same array
	// object, including any changes made to its elements in between.
	CreateProcessStepSequenceAction action_ = new CreateProcessStepSequenceAction(processKey, steps, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method createProcessStepSequence");
			EventLog.logException(e, this, "createProcessStepSequence");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// Array cast; it succeeds only if the payload is a DOrderStep[] or null.
	return (DOrderStep[])returned;

}

/**
 * Argument holder for createProcessStepSequence; processKey and steps plus the four transaction
 * arguments.
 */
class CreateProcessStepSequenceAction implements PrivilegedAction {
	long processKey;
	DOrderStep[] steps;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	CreateProcessStepSequenceAction(long processKey_, DOrderStep[] steps_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		processKey = processKey_;
		steps = steps_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		// Null until the bean returns; on a server error the result carries null.
		DOrderStep[] result = null;
		try
		{
			result = bean.createProcessStepSequence(processKey, steps, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * detachSublotFromOrderStepInput needs only orderStepKey and the usual transaction arguments, and
 * returns the bean's DOrderStep.
 */
@Override
public DOrderStep detachSublotFromOrderStepInput(long orderStepKey, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	DetachSublotFromOrderStepInputAction action_ = new DetachSublotFromOrderStepInputAction(orderStepKey, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate; the password-check exceptions have already left through the throw above.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method detachSublotFromOrderStepInput");
			EventLog.logException(e, this, "detachSublotFromOrderStepInput");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	return (DOrderStep)returned;

}

/**
 * Argument holder for detachSublotFromOrderStepInput; five fields, with no sublot key.
 */
class DetachSublotFromOrderStepInputAction implements PrivilegedAction {
	long orderStepKey;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	DetachSublotFromOrderStepInputAction(long orderStepKey_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStep result = null;
		try
		{
			// A RemoteException or any other non-server exception from this call reaches the
			// caller wrapped in RuntimeException.
			result = bean.detachSublotFromOrderStepInput(orderStepKey, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * getProducedSublotInfoItemsByOrderStepOutputKey is a read call: it takes a DReadInfo instead of
 * timestamp, userName, option and DTrxInfo, and returns a DProducedSublotInfo array. It is guarded
 * and retried exactly like the write calls.
 */
@Override
public DProducedSublotInfo[] getProducedSublotInfoItemsByOrderStepOutputKey(long orderStepKey, DReadInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	GetProducedSublotInfoItemsByOrderStepOutputKeyAction action_ = new GetProducedSublotInfoItemsByOrderStepOutputKeyAction(orderStepKey, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getProducedSublotInfoItemsByOrderStepOutputKey");
			// Logged with the method name before the single retry.
			EventLog.logException(e, this, "getProducedSublotInfoItemsByOrderStepOutputKey");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// Array cast; a null payload returns null, which callers must handle separately from an empty
	// array.
	return (DProducedSublotInfo[])returned;

}

/**
 * Holds the two read arguments, orderStepKey and the DReadInfo.
 */
class GetProducedSublotInfoItemsByOrderStepOutputKeyAction implements PrivilegedAction {
	long orderStepKey;
	DReadInfo info;
	GetProducedSublotInfoItemsByOrderStepOutputKeyAction(long orderStepKey_, DReadInfo info_)
	{
		orderStepKey = orderStepKey_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DProducedSublotInfo[] result = null;
		try
		{
			// Read call on the bean; a server error is packed into the result like in the write
			// calls.
			result = bean.getProducedSublotInfoItemsByOrderStepOutputKey(orderStepKey, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * getRelatedOrderStepsForOrderStepInput is a read call keyed by inputKey with a short option and a
 * DReadInfo. It returns the related DOrderStep array from the bean.
 */
@Override
public DOrderStep[] getRelatedOrderStepsForOrderStepInput(long inputKey, short option, DReadInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	GetRelatedOrderStepsForOrderStepInputAction action_ = new GetRelatedOrderStepsForOrderStepInputAction(inputKey, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getRelatedOrderStepsForOrderStepInput");
			EventLog.logException(e, this, "getRelatedOrderStepsForOrderStepInput");
			try
			{
				// The re-lookup uses the name built in the constructor, so it can only reach the
				// same binding again.
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// Returned as cast; null when the bean returned null.
	return (DOrderStep[])returned;

}

/**
 * Argument holder for the input variant: inputKey, option and the DReadInfo.
 */
class GetRelatedOrderStepsForOrderStepInputAction implements PrivilegedAction {
	long inputKey;
	short option;
	DReadInfo info;
	GetRelatedOrderStepsForOrderStepInputAction(long inputKey_, short option_, DReadInfo info_)
	{
		inputKey = inputKey_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStep[] result = null;
		try
		{
			// Passes option through as given; this proxy does not interpret it.
			result = bean.getRelatedOrderStepsForOrderStepInput(inputKey, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * getRelatedOrderStepsForOrderStepOutput mirrors the input variant but is keyed by outputKey; only
 * the key and the bean method differ.
 */
@Override
public DOrderStep[] getRelatedOrderStepsForOrderStepOutput(long outputKey, short option, DReadInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	GetRelatedOrderStepsForOrderStepOutputAction action_ = new GetRelatedOrderStepsForOrderStepOutputAction(outputKey, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Same retry decision as the input variant.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method getRelatedOrderStepsForOrderStepOutput");
			EventLog.logException(e, this, "getRelatedOrderStepsForOrderStepOutput");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	return (DOrderStep[])returned;

}

/**
 * Argument holder keyed by outputKey.
 */
class GetRelatedOrderStepsForOrderStepOutputAction implements PrivilegedAction {
	long outputKey;
	short option;
	DReadInfo info;
	GetRelatedOrderStepsForOrderStepOutputAction(long outputKey_, short option_, DReadInfo info_)
	{
		outputKey = outputKey_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStep[] result = null;
		try
		{
			// Calls the output variant on the bean.
			result = bean.getRelatedOrderStepsForOrderStepOutput(outputKey, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * hasProductionOccurred is the only call here with a primitive result. The boolean travels boxed
 * as a Boolean inside EJBMethodResult and is unboxed at the end.
 */
@Override
public boolean hasProductionOccurred(long orderStepKey, long sublotKey, DReadInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	HasProductionOccurredAction action_ = new HasProductionOccurredAction(orderStepKey, sublotKey, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate; the result of a successful retry is unboxed the same way as a first-run
		// result.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method hasProductionOccurred");
			EventLog.logException(e, this, "hasProductionOccurred");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// Unlike the object-returning methods there is no null path here: if the callback returned
	// null, or the payload is null, this line throws NullPointerException. On a server error the
	// throw above runs first, so that case's null payload is never unboxed.
	return ((Boolean)returned).booleanValue();

}

/**
 * Argument holder for hasProductionOccurred; two keys and the DReadInfo.
 */
class HasProductionOccurredAction implements PrivilegedAction {
	long orderStepKey;
	long sublotKey;
	DReadInfo info;
	HasProductionOccurredAction(long orderStepKey_, long sublotKey_, DReadInfo info_)
	{
		orderStepKey = orderStepKey_;
		sublotKey = sublotKey_;
		info = info_;
	}
	@Override
	public Object run()
	{
		Boolean result = null;
		try
		{
			// Boxing is needed because EJBMethodResult carries its payload as an object; new
			// Boolean creates a fresh instance on every call.
			result = new Boolean(bean.hasProductionOccurred(orderStepKey, sublotKey, info));
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * produce takes a single DTransactionProduceParam that carries the whole request and returns
 * DOrderStepReturnData. With only one argument, the action holds just that reference.
 */
@Override
public DOrderStepReturnData produce(DTransactionProduceParam param) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	// The parameter object is shared by reference between the caller and both attempts.
	ProduceAction action_ = new ProduceAction(param);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method produce");
			EventLog.logException(e, this, "produce");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// Cast to DOrderStepReturnData; null payloads pass through as null.
	return (DOrderStepReturnData)returned;

}

/**
 * Holds the single DTransactionProduceParam for produce.
 */
class ProduceAction implements PrivilegedAction {
	DTransactionProduceParam param;
	ProduceAction(DTransactionProduceParam param_)
	{
		param = param_;
	}
	@Override
	public Object run()
	{
		DOrderStepReturnData result = null;
		try
		{
			// The whole request goes to the bean as one object.
			result = bean.produce(param);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * produceDeltaRefresh takes the same parameter object as produce and returns
 * DOrderStepReturnDeltaRefresh from the bean.
 */
@Override
public DOrderStepReturnDeltaRefresh produceDeltaRefresh(DTransactionProduceParam param) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	ProduceDeltaRefreshAction action_ = new ProduceDeltaRefreshAction(param);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate, as in produce.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method produceDeltaRefresh");
			EventLog.logException(e, this, "produceDeltaRefresh");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	return (DOrderStepReturnDeltaRefresh)returned;

}

/**
 * Holds the single parameter object for produceDeltaRefresh.
 */
class ProduceDeltaRefreshAction implements PrivilegedAction {
	DTransactionProduceParam param;
	ProduceDeltaRefreshAction(DTransactionProduceParam param_)
	{
		param = param_;
	}
	@Override
	public Object run()
	{
		DOrderStepReturnDeltaRefresh result = null;
		try
		{
			// Delta-refresh form of produce on the bean.
			result = bean.produceDeltaRefresh(param);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * produceCoproductSublotsForOrderStepOutput sends materialCode together with DCreationSublotInfo
 * and DSourceSublotInfo arrays for one order step, and returns the bean's DOrderStep.
 */
@Override
public DOrderStep produceCoproductSublotsForOrderStepOutput(long orderStepKey, String materialCode, DCreationSublotInfo[] creationInfos, DSourceSublotInfo[] sourceInfos, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	// Both arrays are stored by reference in the action, so the retry sends the same array
	// objects.
	ProduceCoproductSublotsForOrderStepOutputAction action_ = new ProduceCoproductSublotsForOrderStepOutputAction(orderStepKey, materialCode, creationInfos, sourceInfos, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method produceCoproductSublotsForOrderStepOutput");
			EventLog.logException(e, this, "produceCoproductSublotsForOrderStepOutput");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// Cast to DOrderStep; null when the bean returned null.
	return (DOrderStep)returned;

}

/**
 * Argument holder for produceCoproductSublotsForOrderStepOutput; the same fields as
 * ProduceSublotsForOrderStepOutputAction.
 */
class ProduceCoproductSublotsForOrderStepOutputAction implements PrivilegedAction {
	long orderStepKey;
	String materialCode;
	DCreationSublotInfo[] creationInfos;
	DSourceSublotInfo[] sourceInfos;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	ProduceCoproductSublotsForOrderStepOutputAction(long orderStepKey_, String materialCode_, DCreationSublotInfo[] creationInfos_, DSourceSublotInfo[] sourceInfos_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		materialCode = materialCode_;
		creationInfos = creationInfos_;
		sourceInfos = sourceInfos_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStep result = null;
		try
		{
			// Arrays are passed to the bean as they were captured.
			result = bean.produceCoproductSublotsForOrderStepOutput(orderStepKey, materialCode, creationInfos, sourceInfos, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * produceSublot sends eleven arguments, among them an int count, and returns DOrderStepReturnData.
 * count is passed on unchecked, so zero or negative values reach the bean as given.
 */
@Override
public DOrderStepReturnData produceSublot(long orderStepKey, String materialCode, String lotNumber, DMeasuredValue value, long materialKey, long inputKey, int count, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	ProduceSublotAction action_ = new ProduceSublotAction(orderStepKey, materialCode, lotNumber, value, materialKey, inputKey, count, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate for produceSublot.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method produceSublot");
			EventLog.logException(e, this, "produceSublot");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// Cast to DOrderStepReturnData.
	return (DOrderStepReturnData)returned;

}

/**
 * Argument holder for produceSublot; count is an int, unlike the long keys around it.
 */
class ProduceSublotAction implements PrivilegedAction {
	long orderStepKey;
	String materialCode;
	String lotNumber;
	DMeasuredValue value;
	long materialKey;
	long inputKey;
	int count;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	ProduceSublotAction(long orderStepKey_, String materialCode_, String lotNumber_, DMeasuredValue value_, long materialKey_, long inputKey_, int count_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		materialCode = materialCode_;
		lotNumber = lotNumber_;
		value = value_;
		materialKey = materialKey_;
		inputKey = inputKey_;
		count = count_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStepReturnData result = null;
		try
		{
			// Positional call with materialKey and inputKey adjacent; their order must match the
			// interface.
			result = bean.produceSublot(orderStepKey, materialCode, lotNumber, value, materialKey, inputKey, count, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * produceSublotVersion2 extends produceSublot's arguments with a short status and a
 * DOrderStepInput array, thirteen values in all, and returns DOrderStepReturnData.
 */
@Override
public DOrderStepReturnData produceSublotVersion2(long orderStepKey, String materialCode, String lotNumber, DMeasuredValue value, long materialKey, short status, long inputKey, int count, DOrderStepInput[] inputs, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	ProduceSublotVersion2Action action_ = new ProduceSublotVersion2Action(orderStepKey, materialCode, lotNumber, value, materialKey, status, inputKey, count, inputs, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate for produceSublotVersion2.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method produceSublotVersion2");
			EventLog.logException(e, this, "produceSublotVersion2");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// Cast to DOrderStepReturnData.
	return (DOrderStepReturnData)returned;

}

/**
 * Argument holder for produceSublotVersion2; status sits after materialKey and the inputs array
 * after count.
 */
class ProduceSublotVersion2Action implements PrivilegedAction {
	long orderStepKey;
	String materialCode;
	String lotNumber;
	DMeasuredValue value;
	long materialKey;
	short status;
	long inputKey;
	int count;
	DOrderStepInput[] inputs;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	ProduceSublotVersion2Action(long orderStepKey_, String materialCode_, String lotNumber_, DMeasuredValue value_, long materialKey_, short status_, long inputKey_, int count_, DOrderStepInput[] inputs_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		materialCode = materialCode_;
		lotNumber = lotNumber_;
		value = value_;
		materialKey = materialKey_;
		status = status_;
		inputKey = inputKey_;
		count = count_;
		inputs = inputs_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStepReturnData result = null;
		try
		{
			// Thirteen positional arguments, in the same order as the constructor call in
			// produceSublotVersion2.
			result = bean.produceSublotVersion2(orderStepKey, materialCode, lotNumber, value, materialKey, status, inputKey, count, inputs, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * produceSublotsForOrderStepOutput has the same parameters as
 * produceCoproductSublotsForOrderStepOutput but calls the bean's produceSublotsForOrderStepOutput.
 * The DOrderStep payload is returned as cast.
 */
@Override
public DOrderStep produceSublotsForOrderStepOutput(long orderStepKey, String materialCode, DCreationSublotInfo[] creationInfos, DSourceSublotInfo[] sourceInfos, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	ProduceSublotsForOrderStepOutputAction action_ = new ProduceSublotsForOrderStepOutputAction(orderStepKey, materialCode, creationInfos, sourceInfos, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate for produceSublotsForOrderStepOutput.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method produceSublotsForOrderStepOutput");
			EventLog.logException(e, this, "produceSublotsForOrderStepOutput");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// Cast to DOrderStep.
	return (DOrderStep)returned;

}

/**
 * Argument holder for produceSublotsForOrderStepOutput.
 */
class ProduceSublotsForOrderStepOutputAction implements PrivilegedAction {
	long orderStepKey;
	String materialCode;
	DCreationSublotInfo[] creationInfos;
	DSourceSublotInfo[] sourceInfos;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	ProduceSublotsForOrderStepOutputAction(long orderStepKey_, String materialCode_, DCreationSublotInfo[] creationInfos_, DSourceSublotInfo[] sourceInfos_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		materialCode = materialCode_;
		creationInfos = creationInfos_;
		sourceInfos = sourceInfos_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStep result = null;
		try
		{
			// Sends both info arrays to the bean.
			result = bean.produceSublotsForOrderStepOutput(orderStepKey, materialCode, creationInfos, sourceInfos, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * produceSublotsForProcessStep returns nothing. The result wrapper still matters, because it is
 * checked for a server exception to rethrow.
 */
@Override
public void produceSublotsForProcessStep(long processKey, String materialCode, DCreationSublotInfo[] creationInfos, long materialKey, int count, DOrderStepInput[] inputs, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	ProduceSublotsForProcessStepAction action_ = new ProduceSublotsForProcessStepAction(processKey, materialCode, creationInfos, materialKey, count, inputs, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate; a void call is retried on the same terms as the value-returning ones.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method produceSublotsForProcessStep");
			EventLog.logException(e, this, "produceSublotsForProcessStep");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// Success path: reaching this line means neither the first run nor a retry produced a server
	// exception.
	return;

}

/**
 * Argument holder for produceSublotsForProcessStep; keyed by processKey and carrying the creation
 * infos, materialKey, count and inputs.
 */
class ProduceSublotsForProcessStepAction implements PrivilegedAction {
	long processKey;
	String materialCode;
	DCreationSublotInfo[] creationInfos;
	long materialKey;
	int count;
	DOrderStepInput[] inputs;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	ProduceSublotsForProcessStepAction(long processKey_, String materialCode_, DCreationSublotInfo[] creationInfos_, long materialKey_, int count_, DOrderStepInput[] inputs_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		processKey = processKey_;
		materialCode = materialCode_;
		creationInfos = creationInfos_;
		materialKey = materialKey_;
		count = count_;
		inputs = inputs_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		// The bean call returns void, but EJBMethodResult still takes a value, so null is passed
		// in both outcomes.
		Object result = null;
		try
		{
			// The bean call's only outputs are a normal return or an exception.
			bean.produceSublotsForProcessStep(processKey, materialCode, creationInfos, materialKey, count, inputs, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * removeControlRecipe is void and keyed by recipeKey; success is signalled only by returning
 * without an exception.
 */
@Override
public void removeControlRecipe(long recipeKey, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	RemoveControlRecipeAction action_ = new RemoveControlRecipeAction(recipeKey, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate; after a failed first attempt the same removal request is sent again.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method removeControlRecipe");
			EventLog.logException(e, this, "removeControlRecipe");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// Success path: no server exception came back.
	return;

}

/**
 * Argument holder for removeControlRecipe.
 */
class RemoveControlRecipeAction implements PrivilegedAction {
	long recipeKey;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	RemoveControlRecipeAction(long recipeKey_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		recipeKey = recipeKey_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		Object result = null;
		try
		{
			// Void bean call; only its exceptions matter here.
			bean.removeControlRecipe(recipeKey, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * removeOrderStep is void, like removeControlRecipe, and keyed by orderStepKey.
 */
@Override
public void removeOrderStep(long orderStepKey, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	RemoveOrderStepAction action_ = new RemoveOrderStepAction(orderStepKey, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method removeOrderStep");
			// Logs the failure before looking the bean up again.
			EventLog.logException(e, this, "removeOrderStep");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// Success path: no server exception came back.
	return;

}

/**
 * Argument holder for removeOrderStep.
 */
class RemoveOrderStepAction implements PrivilegedAction {
	long orderStepKey;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	RemoveOrderStepAction(long orderStepKey_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		Object result = null;
		try
		{
			// Void bean call keyed by orderStepKey.
			bean.removeOrderStep(orderStepKey, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * removeProcessStepSequence has no option argument. It sends processKey, an int count, timestamp,
 * userName and info, and returns nothing.
 */
@Override
public void removeProcessStepSequence(long processKey, int count, DTimestamp timestamp, String userName, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	// Five values are captured, one fewer than in most write calls because there is no option.
	RemoveProcessStepSequenceAction action_ = new RemoveProcessStepSequenceAction(processKey, count, timestamp, userName, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate for removeProcessStepSequence.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method removeProcessStepSequence");
			EventLog.logException(e, this, "removeProcessStepSequence");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	return;

}

/**
 * Argument holder for removeProcessStepSequence; it has no option field.
 */
class RemoveProcessStepSequenceAction implements PrivilegedAction {
	long processKey;
	int count;
	DTimestamp timestamp;
	String userName;
	DTrxInfo info;
	RemoveProcessStepSequenceAction(long processKey_, int count_, DTimestamp timestamp_, String userName_, DTrxInfo info_)
	{
		processKey = processKey_;
		count = count_;
		timestamp = timestamp_;
		userName = userName_;
		info = info_;
	}
	@Override
	public Object run()
	{
		Object result = null;
		try
		{
			// Void bean call with processKey and count.
			bean.removeProcessStepSequence(processKey, count, timestamp, userName, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * replicate sends orderStepKey and an int count and returns the bean's DOrderStep array. count is
 * not checked in this proxy.
 */
@Override
public DOrderStep[] replicate(long orderStepKey, int count, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	ReplicateAction action_ = new ReplicateAction(orderStepKey, count, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate for replicate.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method replicate");
			EventLog.logException(e, this, "replicate");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// Array cast; null passes through.
	return (DOrderStep[])returned;

}

/**
 * Argument holder for replicate.
 */
class ReplicateAction implements PrivilegedAction {
	long orderStepKey;
	int count;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	ReplicateAction(long orderStepKey_, int count_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		count = count_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStep[] result = null;
		try
		{
			// Passes count through unchanged.
			result = bean.replicate(orderStepKey, count, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * saveControlRecipe sends a whole DControlRecipe and returns the DControlRecipe the bean sends
 * back.
 */
@Override
public DControlRecipe saveControlRecipe(DControlRecipe recipe, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	SaveControlRecipeAction action_ = new SaveControlRecipeAction(recipe, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate for saveControlRecipe.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method saveControlRecipe");
			EventLog.logException(e, this, "saveControlRecipe");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// Returns what the bean sent back; this proxy does not write it into the recipe argument.
	return (DControlRecipe)returned;

}

/**
 * Argument holder for saveControlRecipe; the recipe is held by reference.
 */
class SaveControlRecipeAction implements PrivilegedAction {
	DControlRecipe recipe;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	SaveControlRecipeAction(DControlRecipe recipe_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		recipe = recipe_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DControlRecipe result = null;
		try
		{
			// Sends the recipe object as captured.
			result = bean.saveControlRecipe(recipe, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * saveOrderStep sends a DOrderStep and returns the DOrderStep the bean sends back. The step
 * argument passes through the action by reference.
 */
@Override
public DOrderStep saveOrderStep(DOrderStep step, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	SaveOrderStepAction action_ = new SaveOrderStepAction(step, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate for saveOrderStep.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method saveOrderStep");
			EventLog.logException(e, this, "saveOrderStep");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// Returns the bean's step, not the argument.
	return (DOrderStep)returned;

}

/**
 * Argument holder for saveOrderStep.
 */
class SaveOrderStepAction implements PrivilegedAction {
	DOrderStep step;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	SaveOrderStepAction(DOrderStep step_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		step = step_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStep result = null;
		try
		{
			// Sends the captured step to the bean.
			result = bean.saveOrderStep(step, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * saveOrderStepOutput has no option argument. The output, timestamp, userName and info go to the
 * bean, and a DOrderStepOutput comes back.
 */
@Override
public DOrderStepOutput saveOrderStepOutput(DOrderStepOutput output, DTimestamp timestamp, String userName, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	SaveOrderStepOutputAction action_ = new SaveOrderStepOutputAction(output, timestamp, userName, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate for saveOrderStepOutput.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method saveOrderStepOutput");
			EventLog.logException(e, this, "saveOrderStepOutput");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// The saved output comes back from the server. The argument object passed in is not updated by
	// this proxy.
	return (DOrderStepOutput)returned;

}

/**
 * Argument holder for saveOrderStepOutput; four fields, with no option.
 */
class SaveOrderStepOutputAction implements PrivilegedAction {
	DOrderStepOutput output;
	DTimestamp timestamp;
	String userName;
	DTrxInfo info;
	SaveOrderStepOutputAction(DOrderStepOutput output_, DTimestamp timestamp_, String userName_, DTrxInfo info_)
	{
		output = output_;
		timestamp = timestamp_;
		userName = userName_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStepOutput result = null;
		try
		{
			// Four-argument bean call.
			result = bean.saveOrderStepOutput(output, timestamp, userName, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * saveOrderStepInput mirrors saveOrderStepOutput for a DOrderStepInput: four arguments and no
 * option.
 */
@Override
public DOrderStepInput saveOrderStepInput(DOrderStepInput input, DTimestamp timestamp, String userName, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	SaveOrderStepInputAction action_ = new SaveOrderStepInputAction(input, timestamp, userName, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate for saveOrderStepInput.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method saveOrderStepInput");
			EventLog.logException(e, this, "saveOrderStepInput");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// The saved input comes back from the server. The argument object passed in is not updated by
	// this proxy.
	return (DOrderStepInput)returned;

}

/**
 * Argument holder for saveOrderStepInput.
 */
class SaveOrderStepInputAction implements PrivilegedAction {
	DOrderStepInput input;
	DTimestamp timestamp;
	String userName;
	DTrxInfo info;
	SaveOrderStepInputAction(DOrderStepInput input_, DTimestamp timestamp_, String userName_, DTrxInfo info_)
	{
		input = input_;
		timestamp = timestamp_;
		userName = userName_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStepInput result = null;
		try
		{
			// Four-argument bean call.
			result = bean.saveOrderStepInput(input, timestamp, userName, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * startConsume sends twelve arguments, consume's list without otherValue, and returns
 * DOrderStepReturnData.
 */
@Override
public DOrderStepReturnData startConsume(long orderStepKey, long sublotKey, DMeasuredValue value, String materialCode, String lotNumber, long materialKey, short status, long inputKey, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	StartConsumeAction action_ = new StartConsumeAction(orderStepKey, sublotKey, value, materialCode, lotNumber, materialKey, status, inputKey, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate for startConsume.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method startConsume");
			EventLog.logException(e, this, "startConsume");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	// Cast to DOrderStepReturnData.
	return (DOrderStepReturnData)returned;

}

/**
 * Argument holder for startConsume; consume's fields without otherValue.
 */
class StartConsumeAction implements PrivilegedAction {
	long orderStepKey;
	long sublotKey;
	DMeasuredValue value;
	String materialCode;
	String lotNumber;
	long materialKey;
	short status;
	long inputKey;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	StartConsumeAction(long orderStepKey_, long sublotKey_, DMeasuredValue value_, String materialCode_, String lotNumber_, long materialKey_, short status_, long inputKey_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		sublotKey = sublotKey_;
		value = value_;
		materialCode = materialCode_;
		lotNumber = lotNumber_;
		materialKey = materialKey_;
		status = status_;
		inputKey = inputKey_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStepReturnData result = null;
		try
		{
			// Positional call; keep the order aligned with the interface.
			result = bean.startConsume(orderStepKey, sublotKey, value, materialCode, lotNumber, materialKey, status, inputKey, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * startProduce takes the same DTransactionProduceParam as produce, calls the bean's startProduce,
 * and returns DOrderStepReturnData.
 */
@Override
public DOrderStepReturnData startProduce(DTransactionProduceParam param) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	StartProduceAction action_ = new StartProduceAction(param);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate for startProduce.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method startProduce");
			EventLog.logException(e, this, "startProduce");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	return (DOrderStepReturnData)returned;

}

/**
 * Holds the single parameter object for startProduce.
 */
class StartProduceAction implements PrivilegedAction {
	DTransactionProduceParam param;
	StartProduceAction(DTransactionProduceParam param_)
	{
		param = param_;
	}
	@Override
	public Object run()
	{
		DOrderStepReturnData result = null;
		try
		{
			// Sends the whole request object to the bean.
			result = bean.startProduce(param);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * undoConsumeSublot sends orderStepKey and sublotKey with the usual transaction arguments and
 * returns the bean's DOrderStep.
 */
@Override
public DOrderStep undoConsumeSublot(long orderStepKey, long sublotKey, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	UndoConsumeSublotAction action_ = new UndoConsumeSublotAction(orderStepKey, sublotKey, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate for undoConsumeSublot.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method undoConsumeSublot");
			EventLog.logException(e, this, "undoConsumeSublot");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	return (DOrderStep)returned;

}

/**
 * Argument holder for undoConsumeSublot.
 */
class UndoConsumeSublotAction implements PrivilegedAction {
	long orderStepKey;
	long sublotKey;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	UndoConsumeSublotAction(long orderStepKey_, long sublotKey_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		sublotKey = sublotKey_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStep result = null;
		try
		{
			// Bean call for undoConsumeSublot.
			result = bean.undoConsumeSublot(orderStepKey, sublotKey, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * undoProducePallet takes the same six arguments as undoConsumeSublot, calls the bean's
 * undoProducePallet, and returns a DOrderStep.
 */
@Override
public DOrderStep undoProducePallet(long orderStepKey, long sublotKey, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	UndoProducePalletAction action_ = new UndoProducePalletAction(orderStepKey, sublotKey, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate for undoProducePallet.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method undoProducePallet");
			EventLog.logException(e, this, "undoProducePallet");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	return (DOrderStep)returned;

}

/**
 * Argument holder for undoProducePallet.
 */
class UndoProducePalletAction implements PrivilegedAction {
	long orderStepKey;
	long sublotKey;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	UndoProducePalletAction(long orderStepKey_, long sublotKey_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		sublotKey = sublotKey_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStep result = null;
		try
		{
			// Bean call for undoProducePallet.
			result = bean.undoProducePallet(orderStepKey, sublotKey, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}

/**
 * undoProduceSublot takes the same six arguments and calls the bean's undoProduceSublot, returning
 * a DOrderStep like the other undo calls.
 */
@Override
public DOrderStep undoProduceSublot(long orderStepKey, long sublotKey, DTimestamp timestamp, String userName, short option, DTrxInfo info) throws AlleviaServerException
{
if (!loggedIn) throw new RuntimeException("Not logged in");
	UndoProduceSublotAction action_ = new UndoProduceSublotAction(orderStepKey, sublotKey, timestamp, userName, option, info);
	EJBMethodResult result = null;
	Object returned = null;
	try 
	{
		result = (EJBMethodResult)callback.run(subject, action_);
	}
	catch (Throwable e)
	{
		if (e instanceof AlleviaServerException)
		{
			if("0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if ((message != null) && ((message.contains("Password check failed for user")) || 
						(message.contains("checkPassword failed for user"))))
				{
					// valid exception, abort
					throw (AlleviaServerException)e;
				}
			}
		}
		// Retry gate for undoProduceSublot.
		if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			// look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method undoProduceSublot");
			EventLog.logException(e, this, "undoProduceSublot");
			try
			{
				bean = (ProcessExecution)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try 
			{
			    result = (EJBMethodResult)callback.run(subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		else
			throw (AlleviaServerException)e;
	}
	if (result != null)
	{
		returned = result.getResult();
		if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
	}
	return (DOrderStep)returned;

}

/**
 * Argument holder for undoProduceSublot.
 */
class UndoProduceSublotAction implements PrivilegedAction {
	long orderStepKey;
	long sublotKey;
	DTimestamp timestamp;
	String userName;
	short option;
	DTrxInfo info;
	UndoProduceSublotAction(long orderStepKey_, long sublotKey_, DTimestamp timestamp_, String userName_, short option_, DTrxInfo info_)
	{
		orderStepKey = orderStepKey_;
		sublotKey = sublotKey_;
		timestamp = timestamp_;
		userName = userName_;
		option = option_;
		info = info_;
	}
	@Override
	public Object run()
	{
		DOrderStep result = null;
		try
		{
			// Bean call for undoProduceSublot.
			result = bean.undoProduceSublot(orderStepKey, sublotKey, timestamp, userName, option, info);
		}
		catch (AlleviaServerException e)
		{
			e.printStackTrace();
			return new EJBMethodResult(result, e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return new EJBMethodResult(result);
	}
}
}
