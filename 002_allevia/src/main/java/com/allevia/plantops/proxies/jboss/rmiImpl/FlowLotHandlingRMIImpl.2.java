package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.FlowLotHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side proxy for FlowLotHandling. Each method runs one privileged action under the stored
 * Subject through the callback, and retries once against a freshly looked-up bean on certain
 * failures. Every method follows the same pattern, so a change to the retry rules has to be
 * repeated in each one.
 */
public class FlowLotHandlingRMIImpl implements IServiceRMIImpl, FlowLotHandling
{

  /**
   * The target of every privileged action. The actions read this field only when they run, so a
   * re-lookup takes effect on the retry even though the same action object is reused.
   */
  private FlowLotHandling bean;
  private Subject subject;
  private String ejbLookupString;
  private InitialContext initialContext;
  /**
   * Every method checks this first and throws an unchecked RuntimeException when it is false,
   * before any remote work.
   */
  private boolean loggedIn = false;
  private ProxyFactoryCallback callback;

  public DFlowLot changeExpirationTime( final  long flowLotKey, final  long lotKey, final  DTimestamp startTime, final  DTimestamp endTime, final  String reason, final  short sequence, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    // This is an unchecked exception, so callers never see it as a AlleviaServerException and it
    // never enters the retry path.
    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    // The action is built once and reused for the retry, so both attempts send the same arguments.
    PrivilegedAction_11 action =  new PrivilegedAction_11(flowLotKey, lotKey, startTime, endTime, reason, sequence, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // A AlleviaServerException raised inside the bean call does not land here. The action
       // wraps it in the EJBMethodResult, and it is rethrown below. Only exceptions that escape
       // callback.run reach the catch block.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      // A 0050 failure whose message reports a failed password check is rethrown at once. Retrying
      // would only repeat the same rejected credentials.
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      // Any AlleviaServerException other than 0022 or 0050 goes straight to the caller. 0022,
      // every other 0050, and every Throwable that is not a AlleviaServerException (including
      // the RuntimeException that the action wraps around other exceptions) fall through to a
      // single re-lookup and retry.
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method changeExpirationTime");

        // The first failure is logged here because the retry below replaces it. Without this line
        // the original cause would be lost.
        EventLog.logException(e, this, "changeExpirationTime");
        try
        {
          // Replaces the shared bean reference that the action reads. A failed lookup ends the
          // call with an unchecked RuntimeException, and no retry is attempted.
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        // There is only one retry. A second failure of another kind is not caught here and
        // propagates from the method.
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          e1.printStackTrace();
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      o = result.getResult();
      // The result value is read before the carried server exception is checked. When an exception
      // is present it is thrown and the value is discarded.
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    // The cast matches the bean method's return type. A null result passes through as null.
    return (DFlowLot) o;
  }

  public DFlowLot changeOnHandStatus( final  long flowLotKey, final  long lotKey, final  short onHandStatus, final  DTimestamp timestamp, final  String reason, final  short statusCode, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    PrivilegedAction_12 action =  new PrivilegedAction_12(flowLotKey, lotKey, onHandStatus, timestamp, reason, statusCode, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // See changeExpirationTime: server exceptions come back inside the result, and only
       // exceptions thrown by callback.run reach the catch below.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      // Password-check failures under 0050 are never retried.
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      // Only 0022, other 0050 failures and non-AlleviaServerException throwables are retried,
      // once, after a re-lookup.
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method changeOnHandStatus");

        EventLog.logException(e, this, "changeOnHandStatus");
        try
        {
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          e1.printStackTrace();
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    return (DFlowLot) o;
  }

  public DFlowLot changeOrderItem( final  long flowLotKey, final  long lotKey, final  long orderItemKey, final  DTimestamp timestamp, final  String reason, final  short sequence, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    PrivilegedAction_13 action =  new PrivilegedAction_13(flowLotKey, lotKey, orderItemKey, timestamp, reason, sequence, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // Same single-retry rules as changeExpirationTime apply to this call.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method changeOrderItem");

        EventLog.logException(e, this, "changeOrderItem");
        try
        {
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          e1.printStackTrace();
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    return (DFlowLot) o;
  }

  public DFlowLot changePart( final  long flowLotKey, final  long lotKey, final  String partNumber, final  String partRevision, final  DTimestamp timestamp, final  String reason, final  short sequence, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    PrivilegedAction_14 action =  new PrivilegedAction_14(flowLotKey, lotKey, partNumber, partRevision, timestamp, reason, sequence, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // Same single-retry rules as changeExpirationTime apply to this call.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method changePart");

        EventLog.logException(e, this, "changePart");
        try
        {
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          e1.printStackTrace();
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    return (DFlowLot) o;
  }

  public DFlowLot changePartOnly( final  long flowLotKey, final  long lotKey, final  String partNumber, final  String partRevision, final  DTimestamp timestamp, final  String reason, final  short sequence, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    PrivilegedAction_15 action =  new PrivilegedAction_15(flowLotKey, lotKey, partNumber, partRevision, timestamp, reason, sequence, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // Same single-retry rules as changeExpirationTime apply to this call.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method changePartOnly");

        EventLog.logException(e, this, "changePartOnly");
        try
        {
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          e1.printStackTrace();
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    return (DFlowLot) o;
  }

  public DFlowLot changePriority( final  long flowLotKey, final  long lotKey, final  int priority, final  DTimestamp timestamp, final  String reason, final  short sequence, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    PrivilegedAction_16 action =  new PrivilegedAction_16(flowLotKey, lotKey, priority, timestamp, reason, sequence, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // Same single-retry rules as changeExpirationTime apply to this call.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method changePriority");

        EventLog.logException(e, this, "changePriority");
        try
        {
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          e1.printStackTrace();
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    return (DFlowLot) o;
  }

  public DFlowLot changeProductionLine( final  long flowLotKey, final  long lotKey, final  String productionLine, final  DTimestamp timestamp, final  String reason, final  short sequence, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    PrivilegedAction_17 action =  new PrivilegedAction_17(flowLotKey, lotKey, productionLine, timestamp, reason, sequence, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // Same single-retry rules as changeExpirationTime apply to this call.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method changeProductionLine");

        EventLog.logException(e, this, "changeProductionLine");
        try
        {
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          e1.printStackTrace();
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    return (DFlowLot) o;
  }

  public DFlowLot changeRoute( final  long flowLotKey, final  long lotKey, final  String routeName, final  boolean forceChange, final  DTimestamp timestamp, final  String reason, final  short sequence, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    PrivilegedAction_18 action =  new PrivilegedAction_18(flowLotKey, lotKey, routeName, forceChange, timestamp, reason, sequence, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // Same single-retry rules as changeExpirationTime apply to this call.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method changeRoute");

        EventLog.logException(e, this, "changeRoute");
        try
        {
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          e1.printStackTrace();
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    return (DFlowLot) o;
  }

  public DFlowLot changeRouteWithRouteKey( final  long flowLotKey, final  long lotKey, final  long routeKey, final  boolean forceChange, final  DTimestamp timestamp, final  String reason, final  short sequence, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    PrivilegedAction_19 action =  new PrivilegedAction_19(flowLotKey, lotKey, routeKey, forceChange, timestamp, reason, sequence, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // Same single-retry rules as changeExpirationTime apply to this call.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method changeRouteWithRouteKey");

        EventLog.logException(e, this, "changeRouteWithRouteKey");
        try
        {
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          e1.printStackTrace();
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    return (DFlowLot) o;
  }

  public DECODelta[] checkECOFromBom( final  long flowLotKey, final  long bomKey, final  String ecoNumber, final  String ecoRevision, final  DTrxInfo trxInfo )
        throws AlleviaServerException
  {

    if ( ! loggedIn ) throw new RuntimeException("Not logged in");

    PrivilegedAction_20 action =  new PrivilegedAction_20(flowLotKey, bomKey, ecoNumber, ecoRevision, trxInfo) ;

    EJBMethodResult result = null;
    Object o = null;
    try
    {
       // Same single-retry rules as changeExpirationTime apply here, but the result is an array of
       // DECODelta instead of a DFlowLot.
       result = (EJBMethodResult) callback.run(subject, action );
    }
    catch (Throwable e)
    {
      if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException) e).getMessageId())))
      {
        String formattedMessage = ((AlleviaServerException) e).getFormattedMessage ();
        if ( formattedMessage != null )
        {
          if ( formattedMessage.contains("Password check failed for user" ) || formattedMessage.contains("checkPassword failed for user") )
          {
            throw (AlleviaServerException) e;
          }
        }
      }
      if ((e instanceof AlleviaServerException) && (!"0022".equals( ((AlleviaServerException) e).getMessageId() )) && (!"0050".equals( ((AlleviaServerException) e).getMessageId() )))
      {
        throw (AlleviaServerException) e;
      }
      else
      {
        // Upon this server exception, we then re-lookup the bean object and then re-execute.
        EventLog.writeError("Error executing EJB method.  Re-executing method checkECOFromBom");

        EventLog.logException(e, this, "checkECOFromBom");
        try
        {
          bean = (FlowLotHandling) initialContext
                  .lookup(ejbLookupString);
        }
        catch (NamingException e1)
        {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try
        {
          // Then re-execute
          result = (EJBMethodResult) callback.run(subject, action );
        }
        catch (RemoteException e1)
        {
          e1.printStackTrace();
        }
      }
    }
    // Need to check the result here for exceptions
    if (result != null)
    {
      o = result.getResult();
      if (result.getServerException() != null)
        throw result.getServerException();
    }
    // A null array is returned both when the bean returned null and when the retry ended in a
    // caught RemoteException.
    return (DECODelta[]) o;
  }

  /**
   * Carries the checkECOFromBom arguments to the bean call that runs under the Subject. It is an
   * inner class, so it uses the enclosing proxy's current bean at run time.
   */
  class PrivilegedAction_20 implements PrivilegedAction
  {

    long flowLotKey;
    long bomKey;
    String ecoNumber;
    String ecoRevision;
    DTrxInfo trxInfo;

    PrivilegedAction_20( long flowLotKey,long bomKey,String ecoNumber,String ecoRevision,DTrxInfo trxInfo )
    {
      this.flowLotKey = flowLotKey;
      this.bomKey = bomKey;
      this.ecoNumber = ecoNumber;
      this.ecoRevision = ecoRevision;
      this.trxInfo = trxInfo;
    }
    /**
     * A AlleviaServerException is returned inside the result, not thrown. Any other exception is
     * rethrown as a RuntimeException, which the caller's catch block treats as retryable.
     */
    public Object run()
    {
      EJBMethodResult result = null;
      DECODelta[] returnValue = null;

      try
      {
        returnValue = bean.  checkECOFromBom(flowLotKey, bomKey, ecoNumber, ecoRevision, trxInfo );
      }
      catch ( AlleviaServerException e )
      {
        e.printStackTrace();

        // The value is still null here because the bean call did not complete. The caller throws
        // the carried exception and ignores the value.
        result = new EJBMethodResult(returnValue, e);
        return result;
      }
      catch ( java.lang.Exception e )
      {
        e.printStackTrace();
        // The original exception is kept as the cause, so the caller's log still shows the
        // underlying failure.
        throw new RuntimeException(e.getMessage(), e);
      }

      result = new EJBMethodResult(returnValue);
      return result;
    }
  }

}
