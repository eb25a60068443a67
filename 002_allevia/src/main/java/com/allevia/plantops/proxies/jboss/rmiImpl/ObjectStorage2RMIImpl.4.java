package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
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

public class ObjectStorage2RMIImpl implements IServiceRMIImpl, ObjectStorage2
{
  private Subject subject;
  private boolean loggedIn = false;
  private ProxyFactoryCallback callback;
  
  private ObjectStorage2 bean;
  
  private String ejbLookupString; 
  private InitialContext initialContext;

  /**
   * Privileged action that carries the removeSemanticPropertySet arguments so the call can run
   * under the caller's Subject through the proxy factory callback. The fields are read when run
   * executes, not when the action is built.
   */
  class PrivilegedAction_27 implements PrivilegedAction
  {
    long arg0;

    DTimestamp arg1;

    String arg2;

    DTrxInfo arg3;

    PrivilegedAction_27(long arg_id, DTimestamp arg_timestamp, String arg_name, DTrxInfo arg_info)
    {
      this.arg0 = arg_id;
      this.arg1 = arg_timestamp;
      this.arg2 = arg_name;
      this.arg3 = arg_info;
    }

    /**
     * Returns an EJBMethodResult with a null result on success, or one holding the server
     * exception; it never returns null.
     */
    public Object run()
    {
      Object result = null;
      try
      {     
        // Only AlleviaServerException is packed into the result for the caller to rethrow; every
        // other exception is wrapped in a RuntimeException, which reaches the outer catch of
        // Throwable and so qualifies for the retry.
        bean.removeSemanticPropertySet(arg0, arg1, arg2, arg3);
      
      }
      catch (AlleviaServerException se)
      {
        se.printStackTrace();
        return new EJBMethodResult(result, se);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(result);
    }
  };

  /**
   * Runs removeSemanticPropertySet on the bean as the logged-in subject, with at most one
   * re-lookup and retry on failure.
   */
  public void removeSemanticPropertySet(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    // Every operation requires a prior login; without one it fails with an unchecked exception
    // before any remote call is made.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_27 action = new PrivilegedAction_27(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      // Goes through the callback so the bean call runs with the stored subject's credentials.
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      // Any AlleviaServerException whose message id is neither "0022" nor "0050" goes straight
      // to the caller with no retry. Those two ids, and every Throwable that is not a
      // AlleviaServerException, lead to one re-lookup and retry.
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      // Both the short error line and the full exception are logged before the retry, so a failure
      // that the retry hides is still recorded.
      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeSemanticPropertySet");
      EventLog.logException(t, this, "removeSemanticPropertySet");

      // Look the bean up again and retry once.
      try
      {
        // The refreshed stub replaces the shared bean field, so every later call on this proxy,
        // and the retried action below, which reads bean when it runs, uses the new reference.
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        // If the name can no longer be resolved there is nothing to retry against, so the failure
        // surfaces as an unchecked exception carrying the NamingException as its cause.
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        // The retry reuses the same action object and subject, so the arguments of the first
        // attempt are sent again unchanged. Only RemoteException is caught here; anything else
        // thrown by the second attempt leaves this method.
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
      }
    }

    // A server-side AlleviaServerException comes back inside the result rather than being
    // thrown, so it is only raised here. If the retry failed with a caught RemoteException,
    // eJBMethodResult is still null and the method returns normally.
    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }

  /**
   * Privileged action for removeShift; it behaves like the other actions in this class and differs
   * only in the bean method it calls.
   */
  class PrivilegedAction_28 implements PrivilegedAction
  {
    long arg0;

    DTimestamp arg1;

    String arg2;

    DTrxInfo arg3;

    PrivilegedAction_28(long arg_id, DTimestamp arg_timestamp, String arg_name, DTrxInfo arg_info)
    {
      this.arg0 = arg_id;
      this.arg1 = arg_timestamp;
      this.arg2 = arg_name;
      this.arg3 = arg_info;
    }

    public Object run()
    {
      Object result = null;
      try
      {     
        bean.removeShift(arg0, arg1, arg2, arg3);
      
      }
      catch (AlleviaServerException se)
      {
        se.printStackTrace();
        return new EJBMethodResult(result, se);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(result);
    }
  };

  /**
   * Runs removeShift as the logged-in subject, with the same password check, error-id filter and
   * single retry as removeSemanticPropertySet.
   */
  public void removeShift(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_28 action = new PrivilegedAction_28(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeShift");
      EventLog.logException(t, this, "removeShift");

      // Look the bean up again and retry once.
      try
      {
        // The re-lookup replaces the shared bean for all later calls on this proxy.
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
      }
    }

    // A null result after a failed retry ends the method without an exception.
    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }

  /**
   * Privileged action for removeSite, built the same way as the other actions in this class.
   */
  class PrivilegedAction_29 implements PrivilegedAction
  {
    long arg0;

    DTimestamp arg1;

    String arg2;

    DTrxInfo arg3;

    PrivilegedAction_29(long arg_id, DTimestamp arg_timestamp, String arg_name, DTrxInfo arg_info)
    {
      this.arg0 = arg_id;
      this.arg1 = arg_timestamp;
      this.arg2 = arg_name;
      this.arg3 = arg_info;
    }

    public Object run()
    {
      Object result = null;
      try
      {     
        bean.removeSite(arg0, arg1, arg2, arg3);
      
      }
      catch (AlleviaServerException se)
      {
        se.printStackTrace();
        return new EJBMethodResult(result, se);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(result);
    }
  };

  /**
   * Runs removeSite as the logged-in subject, with one re-lookup and retry for message ids "0022"
   * and "0050" and for non-server exceptions.
   */
  public void removeSite(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_29 action = new PrivilegedAction_29(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeSite");
      EventLog.logException(t, this, "removeSite");

      // Look the bean up again and retry once.
      try
      {
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
      }
    }

    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }

  /**
   * Privileged action for removeStateProxy, built the same way as the other actions in this class.
   */
  class PrivilegedAction_30 implements PrivilegedAction
  {
    long arg0;

    DTimestamp arg1;

    String arg2;

    DTrxInfo arg3;

    PrivilegedAction_30(long arg_id, DTimestamp arg_timestamp, String arg_name, DTrxInfo arg_info)
    {
      this.arg0 = arg_id;
      this.arg1 = arg_timestamp;
      this.arg2 = arg_name;
      this.arg3 = arg_info;
    }

    public Object run()
    {
      Object result = null;
      try
      {     
        bean.removeStateProxy(arg0, arg1, arg2, arg3);
      
      }
      catch (AlleviaServerException se)
      {
        se.printStackTrace();
        return new EJBMethodResult(result, se);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(result);
    }
  };

  /**
   * Runs removeStateProxy as the logged-in subject, with the same retry rules as the other remove
   * methods.
   */
  public void removeStateProxy(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_30 action = new PrivilegedAction_30(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeStateProxy");
      EventLog.logException(t, this, "removeStateProxy");

      // Look the bean up again and retry once.
      try
      {
        // This replaces the bean that every other method on this proxy uses.
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
      }
    }

    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }

  /**
   * Privileged action for removeStorageUnit, built the same way as the other actions in this
   * class.
   */
  class PrivilegedAction_31 implements PrivilegedAction
  {
    long arg0;

    DTimestamp arg1;

    String arg2;

    DTrxInfo arg3;

    PrivilegedAction_31(long arg_id, DTimestamp arg_timestamp, String arg_name, DTrxInfo arg_info)
    {
      this.arg0 = arg_id;
      this.arg1 = arg_timestamp;
      this.arg2 = arg_name;
      this.arg3 = arg_info;
    }

    public Object run()
    {
      Object result = null;
      try
      {     
        bean.removeStorageUnit(arg0, arg1, arg2, arg3);
      
      }
      catch (AlleviaServerException se)
      {
        se.printStackTrace();
        return new EJBMethodResult(result, se);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(result);
    }
  };

  /**
   * Runs removeStorageUnit as the logged-in subject, with the same retry rules as the other remove
   * methods.
   */
  public void removeStorageUnit(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_31 action = new PrivilegedAction_31(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeStorageUnit");
      EventLog.logException(t, this, "removeStorageUnit");

      // Look the bean up again and retry once.
      try
      {
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        // The same action is sent a second time; only RemoteException is caught on this attempt.
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
      }
    }

    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }

  /**
   * Runs removeStorageUnitClass as the logged-in subject, with the same password check and single
   * retry as the other remove methods.
   */
  public void removeStorageUnitClass(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    // The action captures the arguments now; it reads bean only when the callback runs it, so the
    // retry picks up a re-looked-up stub.
    PrivilegedAction_32 action = new PrivilegedAction_32(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeStorageUnitClass");
      EventLog.logException(t, this, "removeStorageUnitClass");

      // Look the bean up again and retry once.
      try
      {
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
      }
    }

    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }

  /**
   * Runs removeStorageZone as the logged-in subject, with the same password check and single retry
   * as the other remove methods.
   */
  public void removeStorageZone(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_33 action = new PrivilegedAction_33(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      // Server exceptions with any id other than "0022" or "0050" are passed to the caller
      // unchanged.
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeStorageZone");
      EventLog.logException(t, this, "removeStorageZone");

      // Look the bean up again and retry once.
      try
      {
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
      }
    }

    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }

  /**
   * Runs removeTask as the logged-in subject, with the same password check and single retry as the
   * other remove methods.
   */
  public void removeTask(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_34 action = new PrivilegedAction_34(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeTask");
      EventLog.logException(t, this, "removeTask");

      // Look the bean up again and retry once.
      try
      {
        // The re-lookup replaces the shared bean for all later calls on this proxy.
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
      }
    }

    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }

  /**
   * Runs removeTaskGroup as the logged-in subject, with the same password check and single retry
   * as the other remove methods.
   */
  public void removeTaskGroup(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_35 action = new PrivilegedAction_35(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeTaskGroup");
      EventLog.logException(t, this, "removeTaskGroup");

      // Look the bean up again and retry once.
      try
      {
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        // The retry reuses the first attempt's action; a null result here makes the method return
        // silently.
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
      }
    }

    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }

  /**
   * Runs removeTemplateRecipe as the logged-in subject, with the same password check and single
   * retry as the other remove methods.
   */
  public void removeTemplateRecipe(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_36 action = new PrivilegedAction_36(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeTemplateRecipe");
      EventLog.logException(t, this, "removeTemplateRecipe");

      // Look the bean up again and retry once.
      try
      {
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
      }
    }

    if (eJBMethodResult != null)
    {
      // Only the server exception matters for these void operations; the result value is not
      // returned to the caller.
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }

}
