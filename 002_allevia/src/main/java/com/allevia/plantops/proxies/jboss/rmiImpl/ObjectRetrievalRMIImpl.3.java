package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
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

// Proxy for ObjectRetrieval that runs each call as the subject and, on failure,
// looks the bean up again and retries once.
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval
{
  private ObjectRetrieval bean;
  private Subject subject;
  private String ejbLookupString;
  private InitialContext initialContext;
  private boolean loggedIn = false;
  private ProxyFactoryCallback callback;

  /**
   * Runs getChecklistDefinitionByName on the current bean. A AlleviaServerException is returned
   * inside the result so the caller can throw it after the subject call completes. Any other
   * exception is rethrown unchecked, which sends the caller into its retry path.
   */
  class PrivilegedAction_23
  implements PrivilegedAction
  {
    String name;
	DReadInfo info;

    PrivilegedAction_23(String name, DReadInfo info)
    {
      this.name = name;
	  this.info = info;
    }

    @Override
    public Object run()
    {
      DChecklistDefinition result = null;

      try
      {
        // The bean field is read here each time run() is called, so a bean replaced by a re-lookup
        // is picked up by a reused action.
        result = bean.getChecklistDefinitionByName(name, info);
      }
      catch (AlleviaServerException e)
      {
        e.printStackTrace();
        // Here result is always null, because the assignment above did not complete.
        return new EJBMethodResult(result, e);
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
   * Same contract as the by-name action, but calls getChecklistDefinitionByKey with key and info.
   */
  class PrivilegedAction_22
  implements PrivilegedAction
  {
    long key;
	DReadInfo info;

    PrivilegedAction_22(long key, DReadInfo info)
    {
      this.key = key;
	  this.info = info;
    }

    @Override
    public Object run()
    {
      DChecklistDefinition result = null;

      try
      {
        result = bean.getChecklistDefinitionByKey(key, info);
      }
      catch (AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result, e);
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
   * Same contract, but calls getCarriersByCarrierClassKey. The result is an array and may be
   * whatever the bean returns.
   */
  class PrivilegedAction_21
  implements PrivilegedAction
  {
    long key;
	DReadInfo info;

    PrivilegedAction_21(long key, DReadInfo info)
    {
      this.key = key;
	  this.info = info;
    }

    @Override
    public Object run()
    {
      DCarrier[] result = null;

      try
      {
        result = bean.getCarriersByCarrierClassKey(key, info);
      }
      catch (AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result, e);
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
   * Same contract, but calls getCarriersAtLocation. The flag is passed through unchanged.
   */
  class PrivilegedAction_20
  implements PrivilegedAction
  {
    long locationKey;
    boolean flag;
	DReadInfo info;

    PrivilegedAction_20(long key, boolean flag, DReadInfo info)
    {
      this.locationKey = key;
      this.flag = flag;
	  this.info = info;
    }

    @Override
    public Object run()
    {
      DCarrier[] result = null;

      try
      {
        result = bean.getCarriersAtLocation(locationKey, flag, info);
      }
      catch (AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result, e);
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
   * Same contract, but calls getCarriers with the filter passed through.
   */
  class PrivilegedAction_19
  implements PrivilegedAction
  {
    DFilter filter;
	DReadInfo info;

    PrivilegedAction_19(DFilter filter, DReadInfo info)
    {
      this.filter = filter;
	  this.info = info;
    }

    @Override
    public Object run()
    {
      DCarrier[] result = null;

      try
      {
        result = bean.getCarriers(filter, info);
      }
      catch (AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result, e);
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
   * Same contract, but calls getCarrierByName.
   */
  class PrivilegedAction_18
  implements PrivilegedAction
  {
    String name;
	DReadInfo info;

    PrivilegedAction_18(String name, DReadInfo info)
    {
      this.name = name;
	  this.info = info;
    }

    @Override
    public Object run()
    {
      DCarrier result = null;

      try
      {
        result = bean.getCarrierByName(name, info);
      }
      catch (AlleviaServerException e)
      {
        e.printStackTrace();
        return new EJBMethodResult(result, e);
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
   * Runs getCarrierByName as subject through the callback, using the shared retry rules.
   */
  @Override
  public DCarrier getCarrierByName(String name, DReadInfo info) throws AlleviaServerException
  {
    // Every public method needs loggedIn to be true, since subject and callback are used to run
    // the call. Otherwise an unchecked exception is thrown before anything is sent.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction action = new PrivilegedAction_18(name, info);
    
    EJBMethodResult ejbMethodResult = null;
    Object result = null;
    try
    {
    	// The action is built once and reused for the retry below. It reads the outer field bean
    	// when run() executes, not when it is constructed, so replacing bean before the second
    	// call makes the retry use the newly looked-up bean.
    	ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    }
    catch (Throwable e)
    {
    	// Only AlleviaServerException is sorted here. Any other Throwable, including the
    	// RuntimeException an action throws for a non-server exception, always goes to the
    	// re-lookup and retry.
    	if (e instanceof AlleviaServerException)
    	{
    		// This check has to come before the message id filter below. A 0050 exception would
    		// otherwise pass that filter and be retried, and retrying a failed password check with
    		// the same subject cannot succeed.
    		if ("0050".equals(((AlleviaServerException)e).getMessageId()))    	
    		{
    			String s = ((AlleviaServerException)e).getFormattedMessage();
    			
    			// The match uses these exact substrings of the formatted message. A 0050 exception
    			// with a null message or different text is retried like 0022.
    			if (s != null && 
  						(s.contains("Password check failed for user") || 
  						 s.contains("checkPassword failed for user")))
  			{
  				throw (AlleviaServerException) e;
  			}
    		}
    		// Only ids 0022 and 0050 get this far without being thrown. Every other server
    		// exception goes straight back to the caller unchanged and no retry happens.
    		if (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
    		{
    			throw (AlleviaServerException) e;
    		}
    	}

    	// Attempt to recover by re-creating the server bean and retrying once.
    	EventLog.writeError("Error executing EJB method.  Re-executing method " + 
    			            "getCarrierByName");
    	EventLog.logException(e, this, "getCarrierByName");

    	try
    	{
    		// The lookup string and context are reused from the original login. The new bean
    		// replaces the field for every later call on this proxy, not just this one.
    		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
    	}
    	catch (NamingException e2)
    	{
    		// A naming failure ends the call here. The original exception is only kept in the
    		// event log written above.
    		throw new RuntimeException("Failed re-lookup.", e2);
    	}

    	try
    	{
    		// The retry happens exactly once. Only RemoteException is caught on this attempt, so
    		// any other Throwable from the second run propagates to the caller.
    		ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    	}
    	catch (RemoteException f)
    	{
    		// If this second attempt fails with RemoteException, ejbMethodResult keeps the value
    		// it had before, and the method returns null below without throwing.
    		f.printStackTrace();
    	}
    }		    
    
    // A server exception carried inside the result is thrown here instead of inside the action. It
    // therefore never reaches the retry path above, so a business error from the bean is reported
    // once and never retried.
    if (ejbMethodResult != null)
    {
	    result = ejbMethodResult.getResult();
	    if (ejbMethodResult.getServerException() != null)
	    {
	    	throw ejbMethodResult.getServerException();
	    }
    }
    // The cast is safe because the action stores the bean's DCarrier return value.
    return (DCarrier)result;    
  }

  /**
   * Same flow as getCarrierByName. Only the action and the result cast differ.
   */
  @Override
  public DCarrier[] getCarriers(DFilter filter, DReadInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    
    PrivilegedAction action = new PrivilegedAction_19(filter, info);
    
    EJBMethodResult ejbMethodResult = null;
    Object result = null;
    try
    {
    	ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    }
    catch (Throwable e)
    {
    	if (e instanceof AlleviaServerException)
    	{
    		if ("0050".equals(((AlleviaServerException)e).getMessageId()))    	
    		{
    			String s = ((AlleviaServerException)e).getFormattedMessage();
    			
    			if (s != null && 
  						(s.contains("Password check failed for user") || 
  						 s.contains("checkPassword failed for user")))
  			{
  				throw (AlleviaServerException) e;
  			}
    		}
    		if (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
    		{
    			throw (AlleviaServerException) e;
    		}
    	}

    	// Attempt to recover by re-creating the server bean and retrying once.
    	EventLog.writeError("Error executing EJB method.  Re-executing method " + 
    			            "getCarriers");
    	EventLog.logException(e, this, "getCarriers");

    	try
    	{
    		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
    	}
    	catch (NamingException e2)
    	{
    		throw new RuntimeException("Failed re-lookup.", e2);
    	}

    	try
    	{
    		ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    	}
    	catch (RemoteException f)
    	{
    		f.printStackTrace();
    	}
    }		    
    
    if (ejbMethodResult != null)
    {
	    result = ejbMethodResult.getResult();
	    if (ejbMethodResult.getServerException() != null)
	    {
	    	throw ejbMethodResult.getServerException();
	    }
    }
    return (DCarrier[])result;    
  }

  /**
   * Same flow as getCarrierByName, using the location key and flag.
   */
  @Override
  public DCarrier[] getCarriersAtLocation(long locationKey, boolean flag,
                                          DReadInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    
    PrivilegedAction action = new PrivilegedAction_20(locationKey, flag, info);
    
    EJBMethodResult ejbMethodResult = null;
    Object result = null;
    try
    {
    	ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    }
    catch (Throwable e)
    {
    	if (e instanceof AlleviaServerException)
    	{
    		if ("0050".equals(((AlleviaServerException)e).getMessageId()))    	
    		{
    			String s = ((AlleviaServerException)e).getFormattedMessage();
    			
    			if (s != null && 
  						(s.contains("Password check failed for user") || 
  						 s.contains("checkPassword failed for user")))
  			{
  				throw (AlleviaServerException) e;
  			}
    		}
    		if (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
    		{
    			throw (AlleviaServerException) e;
    		}
    	}

    	// Attempt to recover by re-creating the server bean and retrying once.
    	EventLog.writeError("Error executing EJB method.  Re-executing method " + 
    			            "getCarriersAtLocation");
    	EventLog.logException(e, this, "getCarriersAtLocation");

    	try
    	{
    		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
    	}
    	catch (NamingException e2)
    	{
    		throw new RuntimeException("Failed re-lookup.", e2);
    	}

    	try
    	{
    		ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    	}
    	catch (RemoteException f)
    	{
    		f.printStackTrace();
    	}
    }		    
    
    if (ejbMethodResult != null)
    {
	    result = ejbMethodResult.getResult();
	    if (ejbMethodResult.getServerException() != null)
	    {
	    	throw ejbMethodResult.getServerException();
	    }
    }
    return (DCarrier[])result;    
  }

  /**
   * Same flow as getCarrierByName, using the carrier class key.
   */
  @Override
  public DCarrier[] getCarriersByCarrierClassKey(long carrierClassKey, DReadInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    
    PrivilegedAction action = new PrivilegedAction_21(carrierClassKey, info);
    
    EJBMethodResult ejbMethodResult = null;
    Object result = null;
    try
    {
    	ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    }
    catch (Throwable e)
    {
    	if (e instanceof AlleviaServerException)
    	{
    		if ("0050".equals(((AlleviaServerException)e).getMessageId()))    	
    		{
    			String s = ((AlleviaServerException)e).getFormattedMessage();
    			
    			if (s != null && 
  						(s.contains("Password check failed for user") || 
  						 s.contains("checkPassword failed for user")))
  			{
  				throw (AlleviaServerException) e;
  			}
    		}
    		if (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
    		{
    			throw (AlleviaServerException) e;
    		}
    	}

    	// Attempt to recover by re-creating the server bean and retrying once.
    	EventLog.writeError("Error executing EJB method.  Re-executing method " + 
    			            "getCarriersByCarrierClassKey");
    	EventLog.logException(e, this, "getCarriersByCarrierClassKey");

    	try
    	{
    		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
    	}
    	catch (NamingException e2)
    	{
    		throw new RuntimeException("Failed re-lookup.", e2);
    	}

    	try
    	{
    		ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    	}
    	catch (RemoteException f)
    	{
    		f.printStackTrace();
    	}
    }		    
    
    if (ejbMethodResult != null)
    {
	    result = ejbMethodResult.getResult();
	    if (ejbMethodResult.getServerException() != null)
	    {
	    	throw ejbMethodResult.getServerException();
	    }
    }
    return (DCarrier[])result;    
  }

  /**
   * Same flow as getCarrierByName, returning a checklist definition found by key.
   */
  @Override
  public DChecklistDefinition getChecklistDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    
    PrivilegedAction action = new PrivilegedAction_22(key, info);
    
    EJBMethodResult ejbMethodResult = null;
    Object result = null;
    try
    {
    	ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    }
    catch (Throwable e)
    {
    	if (e instanceof AlleviaServerException)
    	{
    		if ("0050".equals(((AlleviaServerException)e).getMessageId()))    	
    		{
    			String s = ((AlleviaServerException)e).getFormattedMessage();
    			
    			if (s != null && 
  						(s.contains("Password check failed for user") || 
  						 s.contains("checkPassword failed for user")))
  			{
  				throw (AlleviaServerException) e;
  			}
    		}
    		if (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
    		{
    			throw (AlleviaServerException) e;
    		}
    	}

    	// Attempt to recover by re-creating the server bean and retrying once.
    	EventLog.writeError("Error executing EJB method.  Re-executing method " + 
    			            "getChecklistDefinitionByKey");
    	EventLog.logException(e, this, "getChecklistDefinitionByKey");

    	try
    	{
    		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
    	}
    	catch (NamingException e2)
    	{
    		throw new RuntimeException("Failed re-lookup.", e2);
    	}

    	try
    	{
    		ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    	}
    	catch (RemoteException f)
    	{
    		f.printStackTrace();
    	}
    }		    
    
    if (ejbMethodResult != null)
    {
	    result = ejbMethodResult.getResult();
	    if (ejbMethodResult.getServerException() != null)
	    {
	    	throw ejbMethodResult.getServerException();
	    }
    }
    return (DChecklistDefinition)result;    
  }

  /**
   * Same flow as getCarrierByName, returning a checklist definition found by name.
   */
  @Override
  public DChecklistDefinition getChecklistDefinitionByName(String name, DReadInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    
    PrivilegedAction action = new PrivilegedAction_23(name, info);
    
    EJBMethodResult ejbMethodResult = null;
    Object result = null;
    try
    {
    	ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    }
    catch (Throwable e)
    {
    	if (e instanceof AlleviaServerException)
    	{
    		if ("0050".equals(((AlleviaServerException)e).getMessageId()))    	
    		{
    			String s = ((AlleviaServerException)e).getFormattedMessage();
    			
    			if (s != null && 
  						(s.contains("Password check failed for user") || 
  						 s.contains("checkPassword failed for user")))
  			{
  				throw (AlleviaServerException) e;
  			}
    		}
    		if (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
    		{
    			throw (AlleviaServerException) e;
    		}
    	}

    	// Attempt to recover by re-creating the server bean and retrying once.
    	EventLog.writeError("Error executing EJB method.  Re-executing method " + 
    			            "getChecklistDefinitionByName");
    	EventLog.logException(e, this, "getChecklistDefinitionByName");

    	try
    	{
    		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
    	}
    	catch (NamingException e2)
    	{
    		throw new RuntimeException("Failed re-lookup.", e2);
    	}

    	try
    	{
    		ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    	}
    	catch (RemoteException f)
    	{
    		f.printStackTrace();
    	}
    }		    
    
    if (ejbMethodResult != null)
    {
	    result = ejbMethodResult.getResult();
	    if (ejbMethodResult.getServerException() != null)
	    {
	    	throw ejbMethodResult.getServerException();
	    }
    }
    return (DChecklistDefinition)result;    
  }

  /**
   * Same flow as getCarrierByName, returning the definitions that match the filter.
   */
  @Override
  public DChecklistDefinition[] getChecklistDefinitions(DFilter filter,
          DReadInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    
    PrivilegedAction action = new PrivilegedAction_24(filter, info);
    
    EJBMethodResult ejbMethodResult = null;
    Object result = null;
    try
    {
    	ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    }
    catch (Throwable e)
    {
    	if (e instanceof AlleviaServerException)
    	{
    		if ("0050".equals(((AlleviaServerException)e).getMessageId()))    	
    		{
    			String s = ((AlleviaServerException)e).getFormattedMessage();
    			
    			if (s != null && 
  						(s.contains("Password check failed for user") || 
  						 s.contains("checkPassword failed for user")))
  			{
  				throw (AlleviaServerException) e;
  			}
    		}
    		if (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
    		{
    			throw (AlleviaServerException) e;
    		}
    	}

    	// Attempt to recover by re-creating the server bean and retrying once.
    	EventLog.writeError("Error executing EJB method.  Re-executing method " + 
    			            "getChecklistDefinitions");
    	EventLog.logException(e, this, "getChecklistDefinitions");

    	try
    	{
    		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
    	}
    	catch (NamingException e2)
    	{
    		throw new RuntimeException("Failed re-lookup.", e2);
    	}

    	try
    	{
    		ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    	}
    	catch (RemoteException f)
    	{
    		f.printStackTrace();
    	}
    }		    
    
    if (ejbMethodResult != null)
    {
	    result = ejbMethodResult.getResult();
	    if (ejbMethodResult.getServerException() != null)
	    {
	    	throw ejbMethodResult.getServerException();
	    }
    }
    return (DChecklistDefinition[])result;    
  }

  /**
   * Same flow as getCarrierByName. The count comes back boxed as a Long inside the result.
   */
  @Override
  public long getChecklistInstanceCount(DFilter filter, DReadInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    
    PrivilegedAction action = new PrivilegedAction_25(filter, info);
    
    EJBMethodResult ejbMethodResult = null;
    Object result = null;
    try
    {
    	ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    }
    catch (Throwable e)
    {
    	if (e instanceof AlleviaServerException)
    	{
    		if ("0050".equals(((AlleviaServerException)e).getMessageId()))    	
    		{
    			String s = ((AlleviaServerException)e).getFormattedMessage();
    			
    			if (s != null && 
  						(s.contains("Password check failed for user") || 
  						 s.contains("checkPassword failed for user")))
  			{
  				throw (AlleviaServerException) e;
  			}
    		}
    		if (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
    		{
    			throw (AlleviaServerException) e;
    		}
    	}

    	// Attempt to recover by re-creating the server bean and retrying once.
    	EventLog.writeError("Error executing EJB method.  Re-executing method " + 
    			            "getChecklistInstanceCount");
    	EventLog.logException(e, this, "getChecklistInstanceCount");

    	try
    	{
    		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
    	}
    	catch (NamingException e2)
    	{
    		throw new RuntimeException("Failed re-lookup.", e2);
    	}

    	try
    	{
    		ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    	}
    	catch (RemoteException f)
    	{
    		f.printStackTrace();
    	}
    }		    
    
    if (ejbMethodResult != null)
    {
	    result = ejbMethodResult.getResult();
	    if (ejbMethodResult.getServerException() != null)
	    {
	    	throw ejbMethodResult.getServerException();
	    }
    }
    // The Long is unboxed to the long return type here, so the result must be a Long and must not
    // be null.
    return (Long)result;    
  }

  /**
   * Same flow as getCarrierByName, returning the checklist instances that match the filter.
   */
  @Override
  public DChecklistInstance[] getChecklistInstances(DFilter filter, DReadInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    
    PrivilegedAction action = new PrivilegedAction_26(filter, info);
    
    EJBMethodResult ejbMethodResult = null;
    Object result = null;
    try
    {
    	ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    }
    catch (Throwable e)
    {
    	if (e instanceof AlleviaServerException)
    	{
    		if ("0050".equals(((AlleviaServerException)e).getMessageId()))    	
    		{
    			String s = ((AlleviaServerException)e).getFormattedMessage();
    			
    			if (s != null && 
  						(s.contains("Password check failed for user") || 
  						 s.contains("checkPassword failed for user")))
  			{
  				throw (AlleviaServerException) e;
  			}
    		}
    		if (!"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
    		{
    			throw (AlleviaServerException) e;
    		}
    	}

    	// Attempt to recover by re-creating the server bean and retrying once.
    	EventLog.writeError("Error executing EJB method.  Re-executing method " + 
    			            "getChecklistInstances");
    	EventLog.logException(e, this, "getChecklistInstances");

    	try
    	{
    		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
    	}
    	catch (NamingException e2)
    	{
    		throw new RuntimeException("Failed re-lookup.", e2);
    	}

    	try
    	{
    		ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
    	}
    	catch (RemoteException f)
    	{
    		f.printStackTrace();
    	}
    }		    
    
    if (ejbMethodResult != null)
    {
	    result = ejbMethodResult.getResult();
	    if (ejbMethodResult.getServerException() != null)
	    {
	    	throw ejbMethodResult.getServerException();
	    }
    }
    return (DChecklistInstance[])result;    
  }
}
