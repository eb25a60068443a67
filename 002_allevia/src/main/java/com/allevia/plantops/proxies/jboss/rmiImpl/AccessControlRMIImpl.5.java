package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client proxy for the AccessControl service. Each public method runs the matching bean call as a
 * privileged action under the stored subject. A failed call may be retried once after re-looking
 * up the bean by ejbLookupString.
 */
public class AccessControlRMIImpl implements IServiceRMIImpl, AccessControl
{
   /**
    * The remote bean stub used by all actions. It can be replaced mid-session by a re-lookup after
    * a failed call.
    */
   private AccessControl bean;

   private Subject subject;
   private String ejbLookupString;
   private InitialContext initialContext;
   /**
    * Every public method checks this flag first and refuses to run while it is false.
    */
   private boolean loggedIn = false;

   private ProxyFactoryCallback callback;

   /**
    * Privileged action wrapping checkinReportDataDefinition. It captures the call arguments so the
    * same instance can be run twice.
    */
   class PrivilegedAction_40 implements PrivilegedAction
   {
      long id;
      DTimestamp timestamp;
      DTrxInfo info;

      PrivilegedAction_40(long id, DTimestamp timestamp, DTrxInfo info)
      {
         super();
         this.id = id;
         this.timestamp = timestamp;
         this.info = info;
      }

      public Object run()
      {
         DReportDataDefinition result = null;
         try
         {
            // The bean field is read when run() executes, not when the action is built.
            result = bean.checkinReportDataDefinition(id, timestamp, info);
         }
         catch (AlleviaServerException e)
         {
            e.printStackTrace();
            // A server exception is returned inside the result instead of thrown, so the caller
            // can tell it apart from transport errors.
            return new com.allevia.plantops.proxies.EJBMethodResult(result, e);
         }
         catch (Exception e)
         {
            e.printStackTrace();
            // Any other exception is converted to an unchecked one. The outer catch then treats it
            // as retryable.
            throw new RuntimeException(e.getMessage(), e);
         }
         return new com.allevia.plantops.proxies.EJBMethodResult(result);
      }
   }

   /**
    * Checks in a report data definition by id and timestamp. It returns null if the retry ends in
    * a RemoteException.
    */
   public DReportDataDefinition checkinReportDataDefinition(long id,
         DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException
   {
      // Every call requires loggedIn. Otherwise it fails with an unchecked RuntimeException, not a
      // AlleviaServerException, so callers catching only the checked type will not see it.
      if (loggedIn)
      {
         PrivilegedAction_40 action_ = new PrivilegedAction_40(id, timestamp,
               info);
         com.allevia.plantops.proxies.EJBMethodResult ejbResult = null;
         Object response = null;
         try
         {
            // callback.run executes the action under the stored subject. It may throw the action's
            // RuntimeException for non-server failures, and that lands in the catch below as a
            // retryable error.
            ejbResult = (com.allevia.plantops.proxies.EJBMethodResult) callback
                  .run(subject, action_);
         }
         catch (Throwable e)
         {
            // Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
            {
               // A "0050" error is only rethrown here when its formatted text names a password
               // check. Any other "0050" error is retried below. A null message also counts as
               // "not a password failure".
               String msg = ((AlleviaServerException) e).getFormattedMessage();
               // Both message spellings must stay in sync with the server's wording. If the text
               // changes, password failures fall through and trigger a second call with the same
               // subject.
               if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
               {
                  throw (AlleviaServerException) e;
               }
            }
            // A server error whose message id is neither "0022" nor "0050" goes straight back to
            // the caller with no retry. Ids "0022" and "0050" fall through to the re-lookup path,
            // as does any exception that is not a AlleviaServerException.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            {
               throw (AlleviaServerException) e;
            }
            else
            {
               EventLog
                     .writeError("Error executing EJB method.  Re-executing method checkinReportDataDefinition");
               EventLog.logException(e, this, "checkinReportDataDefinition");
               try
               {
                  // The cached bean field is replaced for the whole instance, not just this call.
                  // Every later method and every action's run() reads the new reference. A
                  // NamingException here stops the call with a RuntimeException instead of a
                  // server exception.
                  this.bean = (AccessControl) this.initialContext
                        .lookup(this.ejbLookupString);
               }
               catch (NamingException e1)
               {
                  throw new RuntimeException("Failed re-lookup.", e1);
               }
               try
               {
                  // The same action object is reused for the retry. Its run() reads the bean field
                  // at call time, so it sees the stub looked up just above. There is exactly one
                  // retry, and any failure other than RemoteException propagates from here
                  // unhandled.
                  ejbResult = (com.allevia.plantops.proxies.EJBMethodResult) callback
                        .run(subject, action_);
               }
               catch (RemoteException e1)
               {
                  // When the retry throws RemoteException, only a stack trace is printed.
                  // ejbResult stays null, so the method returns null instead of throwing.
                  e1.printStackTrace();
               }
            }
         }
         // A null ejbResult means no result was obtained. The cast below then yields null rather
         // than failing.
         if (ejbResult != null)
         {
            response = ejbResult.getResult();
            // Server exceptions caught inside the privileged action travel back wrapped in the
            // result, not thrown. They are rethrown here so the caller still receives a
            // AlleviaServerException. Wrapped errors are never retried, because the retry logic
            // only handles thrown errors.
            if (ejbResult.getServerException() != null)
            {
               // This throws the exception the action packed with a null result. Any result value
               // is discarded.
               throw ejbResult.getServerException();
            }
         }
         // The cast assumes the action put a DReportDataDefinition in the result.
         return (DReportDataDefinition) response;
      }
      else
      {
         // Reached whenever loggedIn is false. No remote call is made.
         throw new RuntimeException("Not logged in");
      }
   }

   /**
    * Privileged action for checkinNamedFilter. Its error packing matches the other actions.
    */
   class PrivilegedAction_39 implements PrivilegedAction
   {
      long id;
      DTimestamp timestamp;
      DTrxInfo info;

      PrivilegedAction_39(long id, DTimestamp timestamp, DTrxInfo info)
      {
         super();
         this.id = id;
         this.timestamp = timestamp;
         this.info = info;
      }

      public Object run()
      {
         DNamedFilter result = null;
         try
         {
            result = bean.checkinNamedFilter(id, timestamp, info);
         }
         catch (AlleviaServerException e)
         {
            e.printStackTrace();
            return new com.allevia.plantops.proxies.EJBMethodResult(result, e);
         }
         catch (Exception e)
         {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new com.allevia.plantops.proxies.EJBMethodResult(result);
      }
   }

   /**
    * Checks in a named filter. It uses the same retry and error rules as
    * checkinReportDataDefinition.
    */
   public DNamedFilter checkinNamedFilter(long id, DTimestamp timestamp,
         DTrxInfo info) throws AlleviaServerException
   {
      if (loggedIn)
      {
         PrivilegedAction_39 action_ = new PrivilegedAction_39(id, timestamp,
               info);
         com.allevia.plantops.proxies.EJBMethodResult ejbResult = null;
         Object response = null;
         try
         {
            ejbResult = (com.allevia.plantops.proxies.EJBMethodResult) callback
                  .run(subject, action_);
         }
         catch (Throwable e)
         {
            // Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
            {
               String msg = ((AlleviaServerException) e).getFormattedMessage();
               if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
               {
                  throw (AlleviaServerException) e;
               }
            }
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            {
               throw (AlleviaServerException) e;
            }
            else
            {
               EventLog
                     .writeError("Error executing EJB method.  Re-executing method checkinNamedFilter");
               EventLog.logException(e, this, "checkinNamedFilter");
               try
               {
                  this.bean = (AccessControl) this.initialContext
                        .lookup(this.ejbLookupString);
               }
               catch (NamingException e1)
               {
                  throw new RuntimeException("Failed re-lookup.", e1);
               }
               try
               {
                  ejbResult = (com.allevia.plantops.proxies.EJBMethodResult) callback
                        .run(subject, action_);
               }
               catch (RemoteException e1)
               {
               e1.printStackTrace();
               }
            }
         }
         if (ejbResult != null)
         {
            response = ejbResult.getResult();
            if (ejbResult.getServerException() != null)
            {
               throw ejbResult.getServerException();
            }
         }
         return (DNamedFilter) response;
      }
      else
      {
         throw new RuntimeException("Not logged in");
      }
   }

   /**
    * Privileged action for checkinMasterRecipe. A server exception returns in the result alongside
    * a null value.
    */
   class PrivilegedAction_38 implements PrivilegedAction
   {
      long id;
      DTimestamp timestamp;
      DTrxInfo info;

      PrivilegedAction_38(long id, DTimestamp timestamp, DTrxInfo info)
      {
         super();
         this.id = id;
         this.timestamp = timestamp;
         this.info = info;
      }

      public Object run()
      {
         DMasterRecipe result = null;
         try
         {
            result = bean.checkinMasterRecipe(id, timestamp, info);
         }
         catch (AlleviaServerException e)
         {
            e.printStackTrace();
            return new com.allevia.plantops.proxies.EJBMethodResult(result, e);
         }
         catch (Exception e)
         {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new com.allevia.plantops.proxies.EJBMethodResult(result);
      }
   }

   /**
    * Checks in a master recipe. It uses the same single-retry and error rules as the other checkin
    * methods.
    */
   public DMasterRecipe checkinMasterRecipe(long id, DTimestamp timestamp,
         DTrxInfo info) throws AlleviaServerException
   {
      if (loggedIn)
      {
         PrivilegedAction_38 action_ = new PrivilegedAction_38(id, timestamp,
               info);
         com.allevia.plantops.proxies.EJBMethodResult ejbResult = null;
         Object response = null;
         try
         {
            ejbResult = (com.allevia.plantops.proxies.EJBMethodResult) callback
                  .run(subject, action_);
         }
         catch (Throwable e)
         {
            // Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
            {
               String msg = ((AlleviaServerException) e).getFormattedMessage();
               if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
               {
                  throw (AlleviaServerException) e;
               }
            }
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            {
               throw (AlleviaServerException) e;
            }
            else
            {
               EventLog
                     .writeError("Error executing EJB method.  Re-executing method checkinMasterRecipe");
               EventLog.logException(e, this, "checkinMasterRecipe");
               try
               {
                  this.bean = (AccessControl) this.initialContext
                        .lookup(this.ejbLookupString);
               }
               catch (NamingException e1)
               {
                  throw new RuntimeException("Failed re-lookup.", e1);
               }
               try
               {
                  ejbResult = (com.allevia.plantops.proxies.EJBMethodResult) callback
                        .run(subject, action_);
               }
               catch (RemoteException e1)
               {
               e1.printStackTrace();
               }
            }
         }
         if (ejbResult != null)
         {
            response = ejbResult.getResult();
            if (ejbResult.getServerException() != null)
            {
               throw ejbResult.getServerException();
            }
         }
         return (DMasterRecipe) response;
      }
      else
      {
         throw new RuntimeException("Not logged in");
      }
   }

   /**
    * Privileged action for checkinList. It captures id, timestamp and info for reuse on retry.
    */
   class PrivilegedAction_37 implements PrivilegedAction
   {
      long id;
      DTimestamp timestamp;
      DTrxInfo info;

      PrivilegedAction_37(long id, DTimestamp timestamp, DTrxInfo info)
      {
         super();
         this.id = id;
         this.timestamp = timestamp;
         this.info = info;
      }

      public Object run()
      {
         DList result = null;
         try
         {
            result = bean.checkinList(id, timestamp, info);
         }
         catch (AlleviaServerException e)
         {
            e.printStackTrace();
            return new com.allevia.plantops.proxies.EJBMethodResult(result, e);
         }
         catch (Exception e)
         {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new com.allevia.plantops.proxies.EJBMethodResult(result);
      }
   }

   /**
    * Checks in a list. It returns null when the retry fails with a RemoteException.
    */
   public DList checkinList(long id, DTimestamp timestamp, DTrxInfo info)
         throws AlleviaServerException
   {
      if (loggedIn)
      {
         PrivilegedAction_37 action_ = new PrivilegedAction_37(id, timestamp,
               info);
         com.allevia.plantops.proxies.EJBMethodResult ejbResult = null;
         Object response = null;
         try
         {
            ejbResult = (com.allevia.plantops.proxies.EJBMethodResult) callback
                  .run(subject, action_);
         }
         catch (Throwable e)
         {
            // Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
            {
               String msg = ((AlleviaServerException) e).getFormattedMessage();
               if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
               {
                  throw (AlleviaServerException) e;
               }
            }
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            {
               throw (AlleviaServerException) e;
            }
            else
            {
               EventLog
                     .writeError("Error executing EJB method.  Re-executing method checkinList");
               EventLog.logException(e, this, "checkinList");
               try
               {
                  this.bean = (AccessControl) this.initialContext
                        .lookup(this.ejbLookupString);
               }
               catch (NamingException e1)
               {
                  throw new RuntimeException("Failed re-lookup.", e1);
               }
               try
               {
                  ejbResult = (com.allevia.plantops.proxies.EJBMethodResult) callback
                        .run(subject, action_);
               }
               catch (RemoteException e1)
               {
               e1.printStackTrace();
               }
            }
         }
         if (ejbResult != null)
         {
            response = ejbResult.getResult();
            if (ejbResult.getServerException() != null)
            {
               throw ejbResult.getServerException();
            }
         }
         return (DList) response;
      }
      else
      {
         throw new RuntimeException("Not logged in");
      }
   }

   /**
    * Privileged action for checkinLibrary. Non-server exceptions surface as a RuntimeException,
    * which the outer method then treats as retryable.
    */
   class PrivilegedAction_36 implements PrivilegedAction
   {
      long id;
      DTimestamp timestamp;
      DTrxInfo info;

      PrivilegedAction_36(long id, DTimestamp timestamp, DTrxInfo info)
      {
         super();
         this.id = id;
         this.timestamp = timestamp;
         this.info = info;
      }

      public Object run()
      {
         DLibrary result = null;
         try
         {
            result = bean.checkinLibrary(id, timestamp, info);
         }
         catch (AlleviaServerException e)
         {
            e.printStackTrace();
            return new com.allevia.plantops.proxies.EJBMethodResult(result, e);
         }
         catch (Exception e)
         {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new com.allevia.plantops.proxies.EJBMethodResult(result);
      }
   }

   /**
    * Checks in a library. It uses the same single-retry and error rules as the other checkin
    * methods.
    */
   public DLibrary checkinLibrary(long id, DTimestamp timestamp, DTrxInfo info)
         throws AlleviaServerException
   {
      if (loggedIn)
      {
         PrivilegedAction_36 action_ = new PrivilegedAction_36(id, timestamp,
               info);
         com.allevia.plantops.proxies.EJBMethodResult ejbResult = null;
         Object response = null;
         try
         {
            ejbResult = (com.allevia.plantops.proxies.EJBMethodResult) callback
                  .run(subject, action_);
         }
         catch (Throwable e)
         {
            // Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
            {
               String msg = ((AlleviaServerException) e).getFormattedMessage();
               if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
               {
                  throw (AlleviaServerException) e;
               }
            }
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            {
               throw (AlleviaServerException) e;
            }
            else
            {
               EventLog
                     .writeError("Error executing EJB method.  Re-executing method checkinLibrary");
               EventLog.logException(e, this, "checkinLibrary");
               try
               {
                  this.bean = (AccessControl) this.initialContext
                        .lookup(this.ejbLookupString);
               }
               catch (NamingException e1)
               {
                  throw new RuntimeException("Failed re-lookup.", e1);
               }
               try
               {
                  ejbResult = (com.allevia.plantops.proxies.EJBMethodResult) callback
                        .run(subject, action_);
               }
               catch (RemoteException e1)
               {
               e1.printStackTrace();
               }
            }
         }
         if (ejbResult != null)
         {
            response = ejbResult.getResult();
            if (ejbResult.getServerException() != null)
            {
               throw ejbResult.getServerException();
            }
         }
         return (DLibrary) response;
      }
      else
      {
         throw new RuntimeException("Not logged in");
      }
   }

   /**
    * Checks in a resource route. Like the others, it allows one re-lookup and retry for ids "0022"
    * and "0050" (password failures excluded) and for non-server errors.
    */
   public DResourceRoute checkinResourceRoute(long id, DTimestamp timestamp,
         DTrxInfo info) throws AlleviaServerException
   {
      if (loggedIn)
      {
         PrivilegedAction_43 action_ = new PrivilegedAction_43(id, timestamp,
               info);
         com.allevia.plantops.proxies.EJBMethodResult ejbResult = null;
         Object response = null;
         try
         {
            ejbResult = (com.allevia.plantops.proxies.EJBMethodResult) callback
                  .run(subject, action_);
         }
         catch (Throwable e)
         {
            // Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
            {
               String msg = ((AlleviaServerException) e).getFormattedMessage();
               if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
               {
                  throw (AlleviaServerException) e;
               }
            }
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            {
               throw (AlleviaServerException) e;
            }
            else
            {
               EventLog
                     .writeError("Error executing EJB method.  Re-executing method checkinResourceRoute");
               EventLog.logException(e, this, "checkinResourceRoute");
               try
               {
                  this.bean = (AccessControl) this.initialContext
                        .lookup(this.ejbLookupString);
               }
               catch (NamingException e1)
               {
                  throw new RuntimeException("Failed re-lookup.", e1);
               }
               try
               {
                  ejbResult = (com.allevia.plantops.proxies.EJBMethodResult) callback
                        .run(subject, action_);
               }
               catch (RemoteException e1)
               {
               e1.printStackTrace();
               }
            }
         }
         if (ejbResult != null)
         {
            response = ejbResult.getResult();
            if (ejbResult.getServerException() != null)
            {
               throw ejbResult.getServerException();
            }
         }
         return (DResourceRoute) response;
      }
      else
      {
         throw new RuntimeException("Not logged in");
      }
   }

   /**
    * Checks in a resource condition. A re-lookup here also replaces the bean used by all other
    * methods.
    */
   public DResourceCondition checkinResourceCondition(long id,
         DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException
   {
      if (loggedIn)
      {
         PrivilegedAction_42 action_ = new PrivilegedAction_42(id, timestamp,
               info);
         com.allevia.plantops.proxies.EJBMethodResult ejbResult = null;
         Object response = null;
         try
         {
            ejbResult = (com.allevia.plantops.proxies.EJBMethodResult) callback
                  .run(subject, action_);
         }
         catch (Throwable e)
         {
            // Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
            {
               String msg = ((AlleviaServerException) e).getFormattedMessage();
               if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
               {
                  throw (AlleviaServerException) e;
               }
            }
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            {
               throw (AlleviaServerException) e;
            }
            else
            {
               EventLog
                     .writeError("Error executing EJB method.  Re-executing method checkinResourceCondition");
               EventLog.logException(e, this, "checkinResourceCondition");
               try
               {
                  this.bean = (AccessControl) this.initialContext
                        .lookup(this.ejbLookupString);
               }
               catch (NamingException e1)
               {
                  throw new RuntimeException("Failed re-lookup.", e1);
               }
               try
               {
                  ejbResult = (com.allevia.plantops.proxies.EJBMethodResult) callback
                        .run(subject, action_);
               }
               catch (RemoteException e1)
               {
               e1.printStackTrace();
               }
            }
         }
         if (ejbResult != null)
         {
            response = ejbResult.getResult();
            if (ejbResult.getServerException() != null)
            {
               throw ejbResult.getServerException();
            }
         }
         return (DResourceCondition) response;
      }
      else
      {
         throw new RuntimeException("Not logged in");
      }
   }

   /**
    * Checks in a report design. A server exception packed in the result is rethrown after the
    * result is read.
    */
   public DReportDesign checkinReportDesign(long id, DTimestamp timestamp,
         DTrxInfo info) throws AlleviaServerException
   {
      if (loggedIn)
      {
         PrivilegedAction_41 action_ = new PrivilegedAction_41(id, timestamp,
               info);
         com.allevia.plantops.proxies.EJBMethodResult ejbResult = null;
         Object response = null;
         try
         {
            ejbResult = (com.allevia.plantops.proxies.EJBMethodResult) callback
                  .run(subject, action_);
         }
         catch (Throwable e)
         {
            // Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
            {
               String msg = ((AlleviaServerException) e).getFormattedMessage();
               if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
               {
                  throw (AlleviaServerException) e;
               }
            }
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            {
               throw (AlleviaServerException) e;
            }
            else
            {
               EventLog
                     .writeError("Error executing EJB method.  Re-executing method checkinReportDesign");
               EventLog.logException(e, this, "checkinReportDesign");
               try
               {
                  this.bean = (AccessControl) this.initialContext
                        .lookup(this.ejbLookupString);
               }
               catch (NamingException e1)
               {
                  throw new RuntimeException("Failed re-lookup.", e1);
               }
               try
               {
                  ejbResult = (com.allevia.plantops.proxies.EJBMethodResult) callback
                        .run(subject, action_);
               }
               catch (RemoteException e1)
               {
               e1.printStackTrace();
               }
            }
         }
         if (ejbResult != null)
         {
            response = ejbResult.getResult();
            if (ejbResult.getServerException() != null)
            {
               throw ejbResult.getServerException();
            }
         }
         return (DReportDesign) response;
      }
      else
      {
         throw new RuntimeException("Not logged in");
      }
   }

   /**
    * Checks in a route. It returns null only when the retry ends in a RemoteException.
    */
   public DRoute checkinRoute(long id, DTimestamp timestamp, DTrxInfo info)
         throws AlleviaServerException
   {
      if (loggedIn)
      {
         PrivilegedAction_44 action_ = new PrivilegedAction_44(id, timestamp,
               info);
         com.allevia.plantops.proxies.EJBMethodResult ejbResult = null;
         Object response = null;
         try
         {
            ejbResult = (com.allevia.plantops.proxies.EJBMethodResult) callback
                  .run(subject, action_);
         }
         catch (Throwable e)
         {
            // Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
            {
               String msg = ((AlleviaServerException) e).getFormattedMessage();
               if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
               {
                  throw (AlleviaServerException) e;
               }
            }
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            {
               throw (AlleviaServerException) e;
            }
            else
            {
               EventLog
                     .writeError("Error executing EJB method.  Re-executing method checkinRoute");
               EventLog.logException(e, this, "checkinRoute");
               try
               {
                  this.bean = (AccessControl) this.initialContext
                        .lookup(this.ejbLookupString);
               }
               catch (NamingException e1)
               {
                  throw new RuntimeException("Failed re-lookup.", e1);
               }
               try
               {
                  ejbResult = (com.allevia.plantops.proxies.EJBMethodResult) callback
                        .run(subject, action_);
               }
               catch (RemoteException e1)
               {
               e1.printStackTrace();
               }
            }
         }
         if (ejbResult != null)
         {
            response = ejbResult.getResult();
            if (ejbResult.getServerException() != null)
            {
               throw ejbResult.getServerException();
            }
         }
         return (DRoute) response;
      }
      else
      {
         throw new RuntimeException("Not logged in");
      }
   }

}
