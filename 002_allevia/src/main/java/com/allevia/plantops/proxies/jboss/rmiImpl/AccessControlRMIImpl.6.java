package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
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
 * Each service call here runs the matching PrivilegedAction as the stored subject through the
 * callback. It retries once after a fresh bean lookup, but only when the failure is not a server
 * exception or carries message id "0022" or "0050".
 */
public class AccessControlRMIImpl implements IServiceRMIImpl, AccessControl
{
   /**
    * This is reassigned by every retry path, so later calls keep using the most recently looked-up
    * bean.
    */
   private AccessControl bean;
   private Subject subject;
   private String ejbLookupString;
   private InitialContext initialContext;
   /**
    * Every public method checks this first and throws an unchecked RuntimeException while it is
    * false, before any remote work.
    */
   private boolean loggedIn = false;
   private ProxyFactoryCallback callback;
/**
 * The action wraps one checkoutActivitySet call. It reads the enclosing bean field when run()
 * executes, not when it is built, so a rerun after a re-lookup reaches the new bean.
 */
class PrivilegedAction_49 implements PrivilegedAction
{
    long id; DTimestamp timestamp; DTrxInfo info;
    PrivilegedAction_49(long id, DTimestamp timestamp, DTrxInfo info){this.id = id; this.timestamp = timestamp; this.info = info;}
    /**
     * A AlleviaServerException from the bean is returned inside the EJBMethodResult, not thrown.
     * Once the caller has the result, it rethrows that exception itself, so neither catch block in
     * the caller sees it and no retry happens for it.
     */
    public Object run(){ DActivitySet result = null;
          try
                {
                result = (DActivitySet)bean.checkoutActivitySet(id,timestamp,info);
                }
                catch (AlleviaServerException e)
                {
                e.printStackTrace();
                // The partial result, normally null here, travels with the exception so that
                // getServerException() is non-null for the caller.
                return new EJBMethodResult(result, e);
                }

            catch (Exception e)
                {
                e.printStackTrace();
                // Any other failure becomes unchecked with its cause kept. It leaves callback.run
                // as a throwable, and the caller's catch block treats it as retryable.
                throw new RuntimeException(e.getMessage(), e);
                }
            return new EJBMethodResult(result);

    }
}
/**
 * Same pattern as PrivilegedAction_49, for checkoutATDefinition.
 */
class PrivilegedAction_48 implements PrivilegedAction
{
    long id; DTimestamp timestamp; DTrxInfo info;
    PrivilegedAction_48(long id, DTimestamp timestamp, DTrxInfo info){this.id = id; this.timestamp = timestamp; this.info = info;}
    public Object run(){ DATDefinition result = null;
          try
                {
                result = (DATDefinition)bean.checkoutATDefinition(id,timestamp,info);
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
 * Same pattern as PrivilegedAction_49, for checkinTestDefinition.
 */
class PrivilegedAction_47 implements PrivilegedAction
{
    long id; DTimestamp timestamp; DTrxInfo info;
    PrivilegedAction_47(long id, DTimestamp timestamp, DTrxInfo info){this.id = id; this.timestamp = timestamp; this.info = info;}
    public Object run(){ DTestDefinition result = null;
          try
                {
                result = (DTestDefinition)bean.checkinTestDefinition(id,timestamp,info);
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
 * Same pattern as PrivilegedAction_49, for checkinTemplateRecipe.
 */
class PrivilegedAction_46 implements PrivilegedAction
{
    long id; DTimestamp timestamp; DTrxInfo info;
    PrivilegedAction_46(long id, DTimestamp timestamp, DTrxInfo info){this.id = id; this.timestamp = timestamp; this.info = info;}
    public Object run(){ DTemplateRecipe result = null;
          try
                {
                result = (DTemplateRecipe)bean.checkinTemplateRecipe(id,timestamp,info);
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
 * Same pattern as PrivilegedAction_49, for checkinRouteOperation.
 */
class PrivilegedAction_45 implements PrivilegedAction
{
    long id; DTimestamp timestamp; DTrxInfo info;
    PrivilegedAction_45(long id, DTimestamp timestamp, DTrxInfo info){this.id = id; this.timestamp = timestamp; this.info = info;}
    public Object run(){ DRouteOperation result = null;
          try
                {
                result = (DRouteOperation)bean.checkinRouteOperation(id,timestamp,info);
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
     * This is the pattern for every public method below. A login check comes first, then one call,
     * then at most one retry. A server exception carried in the result is thrown after the retry
     * section. If the retry's callback.run throws RemoteException, executionResult stays null and
     * the method returns null.
     */
    public DRouteOperation checkinRouteOperation(long id, DTimestamp timestamp, DTrxInfo info)
        throws AlleviaServerException
    {

        {
        if (!loggedIn)  throw new RuntimeException("Not logged in");
        DRouteOperation result = null;
        EJBMethodResult executionResult = null;
        // The same action instance is reused by the retry, so both attempts send identical id,
        // timestamp and info.
        PrivilegedAction_45 privilegedAction_ = new PrivilegedAction_45(id, timestamp, info);

        try
            {
            executionResult = (EJBMethodResult)callback.run(subject, privilegedAction_);
            }
        catch (Throwable e)
            {
            // For a throwable that is not a AlleviaServerException this value never gets a real
            // id. The filter below then does not apply, and every such failure goes to the retry.
            String messageID = "";

            // a failed password check is rethrown without a retry
            if (e instanceof AlleviaServerException)
              {
              messageID = ((AlleviaServerException)e).getMessageId();

              // This password test must run before the general filter. Otherwise a "0050" with a
              // password message would pass the filter and be retried against the server.
              if ("0050".equals(messageID))
                {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();
                // The match is on message text, so rewording these server messages changes whether
                // the call is retried. A null formatted message falls through to the retry.
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
                  throw (AlleviaServerException)e;
                }
              }

            // only invalid sessions and general server errors are retried
            if ( (e instanceof AlleviaServerException) && !"0022".equals(messageID) && !"0050".equals(messageID))
                throw (AlleviaServerException)e;


            // This is logged before the re-lookup, so the original failure is recorded even if the
            // lookup then throws.
            EventLog.writeError("Error executing EJB method.  Re-executing method checkinRouteOperation");
            EventLog.logException(e,this,"checkinRouteOperation");

            // The bean must be replaced before the second run. The action reads bean at run time,
            // so skipping this would retry against the same stub.
            try {bean = (AccessControl)initialContext.lookup(ejbLookupString);}
            catch (NamingException ne){throw new RuntimeException("Failed re-lookup." , ne);}

            // Only RemoteException is caught here. Any other throwable from the second attempt
            // propagates to the caller unchanged.
            try {executionResult = (EJBMethodResult)callback.run(subject, privilegedAction_);}
                catch (RemoteException re1) {re1.printStackTrace();}
            }

            // A null executionResult yields a null return and no exception.
            if (executionResult!=null)
                {result = (DRouteOperation)executionResult.getResult();

                // This is reached both after a first-attempt success and after a retry. The server
                // exception is thrown only after result has been read, but the caller never
                // receives that result.
                if (executionResult.getServerException()!=null)
                    {throw executionResult.getServerException();}
                }

            return result;
        }

          }
    /**
     * Same login, single retry and result handling as checkinRouteOperation, using
     * PrivilegedAction_46.
     */
    public DTemplateRecipe checkinTemplateRecipe(long id, DTimestamp timestamp, DTrxInfo info)
        throws AlleviaServerException
    {

        {
        if (!loggedIn)  throw new RuntimeException("Not logged in");
        DTemplateRecipe result = null;
        EJBMethodResult executionResult = null;
        PrivilegedAction_46 privilegedAction_ = new PrivilegedAction_46(id, timestamp, info);

        try
            {
            executionResult = (EJBMethodResult)callback.run(subject, privilegedAction_);
            }
        catch (Throwable e)
            {
            String messageID = "";

            // a failed password check is rethrown without a retry
            if (e instanceof AlleviaServerException)
              {
              messageID = ((AlleviaServerException)e).getMessageId();

              // A "0050" without a password message falls through and is retried, like "0022".
              if ("0050".equals(messageID))
                {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
                  throw (AlleviaServerException)e;
                }
              }

            // only invalid sessions and general server errors are retried
            if ( (e instanceof AlleviaServerException) && !"0022".equals(messageID) && !"0050".equals(messageID))
                throw (AlleviaServerException)e;


            EventLog.writeError("Error executing EJB method.  Re-executing method checkinTemplateRecipe");
            EventLog.logException(e,this,"checkinTemplateRecipe");

            try {bean = (AccessControl)initialContext.lookup(ejbLookupString);}
            catch (NamingException ne){throw new RuntimeException("Failed re-lookup." , ne);}

            try {executionResult = (EJBMethodResult)callback.run(subject, privilegedAction_);}
                catch (RemoteException re1) {re1.printStackTrace();}
            }

            if (executionResult!=null)
                {result = (DTemplateRecipe)executionResult.getResult();

                if (executionResult.getServerException()!=null)
                    {throw executionResult.getServerException();}
                }

            return result;
        }

          }
    /**
     * Same login, single retry and result handling as checkinRouteOperation, using
     * PrivilegedAction_47.
     */
    public DTestDefinition checkinTestDefinition(long id, DTimestamp timestamp, DTrxInfo info)
        throws AlleviaServerException
    {

        {
        if (!loggedIn)  throw new RuntimeException("Not logged in");
        DTestDefinition result = null;
        EJBMethodResult executionResult = null;
        PrivilegedAction_47 privilegedAction_ = new PrivilegedAction_47(id, timestamp, info);

        try
            {
            executionResult = (EJBMethodResult)callback.run(subject, privilegedAction_);
            }
        catch (Throwable e)
            {
            String messageID = "";

            // a failed password check is rethrown without a retry
            if (e instanceof AlleviaServerException)
              {
              messageID = ((AlleviaServerException)e).getMessageId();

              // Password failures are rethrown here so the account check is not run a second time.
              if ("0050".equals(messageID))
                {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
                  throw (AlleviaServerException)e;
                }
              }

            // only invalid sessions and general server errors are retried
            if ( (e instanceof AlleviaServerException) && !"0022".equals(messageID) && !"0050".equals(messageID))
                throw (AlleviaServerException)e;


            EventLog.writeError("Error executing EJB method.  Re-executing method checkinTestDefinition");
            EventLog.logException(e,this,"checkinTestDefinition");

            try {bean = (AccessControl)initialContext.lookup(ejbLookupString);}
            catch (NamingException ne){throw new RuntimeException("Failed re-lookup." , ne);}

            try {executionResult = (EJBMethodResult)callback.run(subject, privilegedAction_);}
                catch (RemoteException re1) {re1.printStackTrace();}
            }

            if (executionResult!=null)
                {result = (DTestDefinition)executionResult.getResult();

                if (executionResult.getServerException()!=null)
                    {throw executionResult.getServerException();}
                }

            return result;
        }

          }
    /**
     * Same login, single retry and result handling as checkinRouteOperation, using
     * PrivilegedAction_48.
     */
    public DATDefinition checkoutATDefinition(long id, DTimestamp timestamp, DTrxInfo info)
        throws AlleviaServerException
    {

        {
        if (!loggedIn)  throw new RuntimeException("Not logged in");
        DATDefinition result = null;
        EJBMethodResult executionResult = null;
        PrivilegedAction_48 privilegedAction_ = new PrivilegedAction_48(id, timestamp, info);

        try
            {
            executionResult = (EJBMethodResult)callback.run(subject, privilegedAction_);
            }
        catch (Throwable e)
            {
            String messageID = "";

            // a failed password check is rethrown without a retry
            if (e instanceof AlleviaServerException)
              {
              messageID = ((AlleviaServerException)e).getMessageId();

              if ("0050".equals(messageID))
                {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
                  throw (AlleviaServerException)e;
                }
              }

            // only invalid sessions and general server errors are retried
            if ( (e instanceof AlleviaServerException) && !"0022".equals(messageID) && !"0050".equals(messageID))
                throw (AlleviaServerException)e;


            EventLog.writeError("Error executing EJB method.  Re-executing method checkoutATDefinition");
            EventLog.logException(e,this,"checkoutATDefinition");

            // The new bean is cached in the field, so later calls of any method use it too.
            try {bean = (AccessControl)initialContext.lookup(ejbLookupString);}
            catch (NamingException ne){throw new RuntimeException("Failed re-lookup." , ne);}

            try {executionResult = (EJBMethodResult)callback.run(subject, privilegedAction_);}
                catch (RemoteException re1) {re1.printStackTrace();}
            }

            if (executionResult!=null)
                {result = (DATDefinition)executionResult.getResult();

                if (executionResult.getServerException()!=null)
                    {throw executionResult.getServerException();}
                }

            return result;
        }

          }
    /**
     * Same login, single retry and result handling as checkinRouteOperation, using
     * PrivilegedAction_49.
     */
    public DActivitySet checkoutActivitySet(long id, DTimestamp timestamp, DTrxInfo info)
        throws AlleviaServerException
    {

        {
        if (!loggedIn)  throw new RuntimeException("Not logged in");
        DActivitySet result = null;
        EJBMethodResult executionResult = null;
        PrivilegedAction_49 privilegedAction_ = new PrivilegedAction_49(id, timestamp, info);

        try
            {
            executionResult = (EJBMethodResult)callback.run(subject, privilegedAction_);
            }
        catch (Throwable e)
            {
            String messageID = "";

            // a failed password check is rethrown without a retry
            if (e instanceof AlleviaServerException)
              {
              messageID = ((AlleviaServerException)e).getMessageId();

              if ("0050".equals(messageID))
                {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
                  throw (AlleviaServerException)e;
                }
              }

            // only invalid sessions and general server errors are retried
            if ( (e instanceof AlleviaServerException) && !"0022".equals(messageID) && !"0050".equals(messageID))
                throw (AlleviaServerException)e;


            EventLog.writeError("Error executing EJB method.  Re-executing method checkoutActivitySet");
            EventLog.logException(e,this,"checkoutActivitySet");

            try {bean = (AccessControl)initialContext.lookup(ejbLookupString);}
            catch (NamingException ne){throw new RuntimeException("Failed re-lookup." , ne);}

            try {executionResult = (EJBMethodResult)callback.run(subject, privilegedAction_);}
                catch (RemoteException re1) {re1.printStackTrace();}
            }

            // A RemoteException on the retry leaves this null, so the method returns null.
            if (executionResult!=null)
                {result = (DActivitySet)executionResult.getResult();

                if (executionResult.getServerException()!=null)
                    {throw executionResult.getServerException();}
                }

            return result;
        }

          }
    /**
     * Same login, single retry and result handling as checkinRouteOperation, using
     * PrivilegedAction_50 with the same arguments.
     */
    public DAddOn checkoutAddOn(long id, DTimestamp timestamp, DTrxInfo info)
        throws AlleviaServerException
    {

        {
        if (!loggedIn)  throw new RuntimeException("Not logged in");
        DAddOn result = null;
        EJBMethodResult executionResult = null;
        PrivilegedAction_50 privilegedAction_ = new PrivilegedAction_50(id, timestamp, info);

        try
            {
            executionResult = (EJBMethodResult)callback.run(subject, privilegedAction_);
            }
        catch (Throwable e)
            {
            String messageID = "";

            // a failed password check is rethrown without a retry
            if (e instanceof AlleviaServerException)
              {
              messageID = ((AlleviaServerException)e).getMessageId();

              if ("0050".equals(messageID))
                {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
                  throw (AlleviaServerException)e;
                }
              }

            // only invalid sessions and general server errors are retried
            if ( (e instanceof AlleviaServerException) && !"0022".equals(messageID) && !"0050".equals(messageID))
                throw (AlleviaServerException)e;


            EventLog.writeError("Error executing EJB method.  Re-executing method checkoutAddOn");
            EventLog.logException(e,this,"checkoutAddOn");

            try {bean = (AccessControl)initialContext.lookup(ejbLookupString);}
            catch (NamingException ne){throw new RuntimeException("Failed re-lookup." , ne);}

            try {executionResult = (EJBMethodResult)callback.run(subject, privilegedAction_);}
                catch (RemoteException re1) {re1.printStackTrace();}
            }

            if (executionResult!=null)
                {result = (DAddOn)executionResult.getResult();

                if (executionResult.getServerException()!=null)
                    {throw executionResult.getServerException();}
                }

            return result;
        }

          }
    /**
     * Same login, single retry and result handling as checkinRouteOperation, using
     * PrivilegedAction_51 with the same arguments.
     */
    public DApplication checkoutApplication(long id, DTimestamp timestamp, DTrxInfo info)
        throws AlleviaServerException
    {

        {
        if (!loggedIn)  throw new RuntimeException("Not logged in");
        DApplication result = null;
        EJBMethodResult executionResult = null;
        PrivilegedAction_51 privilegedAction_ = new PrivilegedAction_51(id, timestamp, info);

        try
            {
            executionResult = (EJBMethodResult)callback.run(subject, privilegedAction_);
            }
        catch (Throwable e)
            {
            String messageID = "";

            // a failed password check is rethrown without a retry
            if (e instanceof AlleviaServerException)
              {
              messageID = ((AlleviaServerException)e).getMessageId();

              if ("0050".equals(messageID))
                {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
                  throw (AlleviaServerException)e;
                }
              }

            // only invalid sessions and general server errors are retried
            if ( (e instanceof AlleviaServerException) && !"0022".equals(messageID) && !"0050".equals(messageID))
                throw (AlleviaServerException)e;


            EventLog.writeError("Error executing EJB method.  Re-executing method checkoutApplication");
            EventLog.logException(e,this,"checkoutApplication");

            try {bean = (AccessControl)initialContext.lookup(ejbLookupString);}
            catch (NamingException ne){throw new RuntimeException("Failed re-lookup." , ne);}

            try {executionResult = (EJBMethodResult)callback.run(subject, privilegedAction_);}
                catch (RemoteException re1) {re1.printStackTrace();}
            }

            if (executionResult!=null)
                {result = (DApplication)executionResult.getResult();

                if (executionResult.getServerException()!=null)
                    {throw executionResult.getServerException();}
                }

            return result;
        }

          }
    /**
     * Same login, single retry and result handling as checkinRouteOperation, using
     * PrivilegedAction_52 with the same arguments.
     */
    public DChecklistDefinition checkoutChecklist(long id, DTimestamp timestamp, DTrxInfo info)
        throws AlleviaServerException
    {

        {
        if (!loggedIn)  throw new RuntimeException("Not logged in");
        DChecklistDefinition result = null;
        EJBMethodResult executionResult = null;
        PrivilegedAction_52 privilegedAction_ = new PrivilegedAction_52(id, timestamp, info);

        try
            {
            executionResult = (EJBMethodResult)callback.run(subject, privilegedAction_);
            }
        catch (Throwable e)
            {
            String messageID = "";

            // a failed password check is rethrown without a retry
            if (e instanceof AlleviaServerException)
              {
              messageID = ((AlleviaServerException)e).getMessageId();

              if ("0050".equals(messageID))
                {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
                  throw (AlleviaServerException)e;
                }
              }

            // only invalid sessions and general server errors are retried
            if ( (e instanceof AlleviaServerException) && !"0022".equals(messageID) && !"0050".equals(messageID))
                throw (AlleviaServerException)e;


            EventLog.writeError("Error executing EJB method.  Re-executing method checkoutChecklist");
            EventLog.logException(e,this,"checkoutChecklist");

            try {bean = (AccessControl)initialContext.lookup(ejbLookupString);}
            catch (NamingException ne){throw new RuntimeException("Failed re-lookup." , ne);}

            try {executionResult = (EJBMethodResult)callback.run(subject, privilegedAction_);}
                catch (RemoteException re1) {re1.printStackTrace();}
            }

            if (executionResult!=null)
                {result = (DChecklistDefinition)executionResult.getResult();

                if (executionResult.getServerException()!=null)
                    {throw executionResult.getServerException();}
                }

            return result;
        }

          }
    /**
     * Same login, single retry and result handling as checkinRouteOperation, using
     * PrivilegedAction_53 with the same arguments.
     */
    public DDCSDefinition checkoutDCSDefinition(long id, DTimestamp timestamp, DTrxInfo info)
        throws AlleviaServerException
    {

        {
        if (!loggedIn)  throw new RuntimeException("Not logged in");
        DDCSDefinition result = null;
        EJBMethodResult executionResult = null;
        PrivilegedAction_53 privilegedAction_ = new PrivilegedAction_53(id, timestamp, info);

        try
            {
            executionResult = (EJBMethodResult)callback.run(subject, privilegedAction_);
            }
        catch (Throwable e)
            {
            String messageID = "";

            // a failed password check is rethrown without a retry
            if (e instanceof AlleviaServerException)
              {
              messageID = ((AlleviaServerException)e).getMessageId();

              if ("0050".equals(messageID))
                {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
                  throw (AlleviaServerException)e;
                }
              }

            // only invalid sessions and general server errors are retried
            if ( (e instanceof AlleviaServerException) && !"0022".equals(messageID) && !"0050".equals(messageID))
                throw (AlleviaServerException)e;


            EventLog.writeError("Error executing EJB method.  Re-executing method checkoutDCSDefinition");
            EventLog.logException(e,this,"checkoutDCSDefinition");

            // A NamingException ends the call with an unchecked exception, and no second attempt
            // is made.
            try {bean = (AccessControl)initialContext.lookup(ejbLookupString);}
            catch (NamingException ne){throw new RuntimeException("Failed re-lookup." , ne);}

            try {executionResult = (EJBMethodResult)callback.run(subject, privilegedAction_);}
                catch (RemoteException re1) {re1.printStackTrace();}
            }

            if (executionResult!=null)
                {result = (DDCSDefinition)executionResult.getResult();

                if (executionResult.getServerException()!=null)
                    {throw executionResult.getServerException();}
                }

            return result;
        }

          }

	
}
