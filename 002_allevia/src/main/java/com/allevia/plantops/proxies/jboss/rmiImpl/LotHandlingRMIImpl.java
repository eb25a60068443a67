package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotReturnData;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.math.BigDecimal;
import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * This is a client-side proxy for the LotHandling service. Every method follows the same pattern.
 * It checks that the proxy is logged in and wraps the arguments in an action object. It runs the
 * action through the callback under the stored subject, and on selected failures it looks the bean
 * up again and tries exactly once more.
 */
public class LotHandlingRMIImpl implements IServiceRMIImpl, LotHandling
{
   /**
    * This is replaced by a fresh JNDI lookup before every retry, and it is cleared by _logout.
    */
   private LotHandling bean;
   private Subject subject;
   private String ejbLookupString;
   private InitialContext initialContext;
   /**
    * The constructor sets this to true and _logout sets it to false. Each service method checks it
    * first and throws a RuntimeException while it is false.
    */
   private boolean loggedIn = false;
   private ProxyFactoryCallback callback;

   public LotHandlingRMIImpl(InitialContext initialContext, String jndiName, ProxyFactoryCallback callback) throws Exception
   {
      this.initialContext = initialContext;

      // The lookup name joins the JNDI context prefix, the bean name, "!" and the fully qualified
      // interface name. The same string is kept so that each retry can repeat the lookup.
      ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex()+ "LotHandlingBean!"  + LotHandling.class.getName();
      // The lookup happens at construction time, so a naming failure here prevents the proxy from
      // being created at all.
      bean = (LotHandling) this.initialContext.lookup(ejbLookupString);
      this.callback = callback;
      // The proxy counts as logged in as soon as the lookup succeeds, before any call to _login.
      loggedIn = true;
   }

   @Override
   public void _login(Subject subject) throws Exception
   {
   }

   @Override
   public void _logout() throws Exception
   {
      // After logout every service method rejects calls until a new proxy is built, because
      // nothing here sets loggedIn back to true.
      subject = null;
      bean = null;
      loggedIn = false;
   }

    /**
     * Adds one unit to the lot identified by key. The result is returned as DLotReturnData, or
     * null if both attempts failed without a result.
     */
    @Override
    public DLotReturnData addOneUnit(long key, String text1, DTimestamp timestamp, String text2, short flag1, short flag2, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       PrivilegedAction_0 action = new PrivilegedAction_0(key,text1,timestamp,text2,flag1,flag2,trxInfo);
       EJBMethodResult result = null;
       Object returnValue = null;
       
       try
       {
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
	       // A "0050" error whose formatted text reports a failed password check goes straight
	       // back to the caller. A second attempt with the same subject would hit the same check,
	       // so the retry path below is skipped. The cast to String assumes getFormattedMessage
	       // returns a String, and the null test covers an exception that carries no text.
	       if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
	       {
		       Object contents = ((AlleviaServerException)t).getFormattedMessage();
		       if(contents != null && (((String)contents).contains("Password check failed for user") || 
					 ((String)contents).contains("checkPassword failed for user")))
		       {
			       throw (AlleviaServerException)t;
		       }
	       }
          // Only "0022" and "0050" server errors fall through to the re-lookup and second attempt.
          // Any other AlleviaServerException is rethrown unchanged. Any Throwable that is not a
          // AlleviaServerException also falls through and is retried once.
          if(t instanceof AlleviaServerException && "0022".equals(((AlleviaServerException)t).getMessageId()))
          {
             // retried below
          }
	       else if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId( )))
	       {
		       // retried below
	       }
          else if(t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
             throw (com.allevia.plantops.common.exceptions.AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method addOneUnit");
          EventLog.logException(t, this,"addOneUnit");
          try
          {
             // The bean is looked up again under the same JNDI name before the second attempt. If
             // the naming lookup fails, the call ends with a RuntimeException that wraps the
             // NamingException, and no second attempt is made.
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (javax.naming.NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             // This is the single retry; there is no loop. The same action object, holding the
             // same arguments, is run again under the same subject.
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
          }
       }

       // When both attempts produced no result, this block is skipped and the method returns null.
       // A server-side exception carried inside the result is rethrown only after getResult has
       // been read.
       if (result != null)
       {
          returnValue = result.getResult();
          if(result.getServerException() != null)
             throw result.getServerException();
       }

       // The cast assumes the server returned a DLotReturnData or null. Any other type fails here
       // with a ClassCastException.
       return (DLotReturnData) returnValue;
    }

    /**
     * Queues the lot given by key. Error handling matches addOneUnit: a password failure on "0050"
     * is rethrown, "0022" and "0050" are retried once, and other server errors are rethrown.
     */
    @Override
    public DLot addToQueue(long key, String text1, DTimestamp timestamp, String text2, short flag, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       PrivilegedAction_1 action = new PrivilegedAction_1(key,text1,timestamp,text2,flag,trxInfo);
       EJBMethodResult result = null;
       Object returnValue = null;

       try
       {
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          // The password-check test runs before the retry filter below. A "0050" error with
          // password text must leave at this point; otherwise the filter would let it through to
          // the retry path.
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          // Any server error other than "0022" or "0050" is rethrown here without a retry.
          // Non-server throwables fall through to the retry path, as in addOneUnit.
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method addToQueue");
          EventLog.logException(t, this,"addToQueue");
          try
          {
             // The bean is looked up again before the retry. A naming failure ends the call with a
             // RuntimeException.
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
          }
       }

       // A null result after both attempts gives a null DLot to the caller.
       if (result != null)
       {
          returnValue = result.getResult();
          if(result.getServerException() != null)
             throw result.getServerException();
       }

       return (DLot) returnValue;
    }

    /**
     * Queues at a resource identified by four keys, using the same one-retry rule as addToQueue.
     */
    @Override
    public DLot addToQueueAtResource(long key1, long key2, long key3, long key4, DTimestamp timestamp, String text, short flag, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       PrivilegedAction_2 action = new PrivilegedAction_2(key1,key2,key3,key4,timestamp,text,flag,trxInfo);
       EJBMethodResult result = null;
       Object returnValue = null;

       try
       {
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method addToQueueAtResource");
          EventLog.logException(t, this,"addToQueueAtResource");
          try
          {
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
          }
       }

       // Any server exception held in the result is rethrown after the value is read. Otherwise
       // the DLot is returned, which may be null.
       if (result != null)
       {
          returnValue = result.getResult();
          if(result.getServerException() != null)
             throw result.getServerException();
       }

       return (DLot) returnValue;
    }

    /**
     * Adds a quantity of units given as a BigDecimal. The quantity is passed to the action
     * unchanged.
     */
    @Override
    public DLotReturnData addUnit(long key, BigDecimal quantity, DTimestamp timestamp, String text, short flag1, short flag2, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       PrivilegedAction_3 action = new PrivilegedAction_3(key,quantity,timestamp,text,flag1,flag2,trxInfo);
       EJBMethodResult result = null;
       Object returnValue = null;

       try
       {
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method addUnit");
          EventLog.logException(t, this,"addUnit");
          try
          {
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
          }
       }

       // If neither attempt yields a result, the method returns null rather than throwing.
       if (result != null)
       {
          returnValue = result.getResult();
          if(result.getServerException() != null)
             throw result.getServerException();
       }

       return (DLotReturnData) returnValue;
    }

    /**
     * Returns the ECO deltas built from the BOM for the lot. The array may be null if both
     * attempts produced no result.
     */
    @Override
    public DECODelta[] applyECOFromBom(long key, String text1, String text2, short flag, DTimestamp timestamp, String text3, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       PrivilegedAction_4 action = new PrivilegedAction_4(key,text1,text2,flag,timestamp,text3,trxInfo);
       EJBMethodResult result = null;
       Object returnValue = null;

       try
       {
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method applyECOFromBom");
          EventLog.logException(t, this,"applyECOFromBom");
          try
          {
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
          }
       }

       if (result != null)
       {
          returnValue = result.getResult();
          if(result.getServerException() != null)
             throw result.getServerException();
       }

       // The cast assumes the server returned a DECODelta array or null.
       return (DECODelta[]) returnValue;
    }

    /**
     * Applies an ECO from a single BOM item. The method returns nothing, so only a server
     * exception inside the result reaches the caller.
     */
    @Override
    public void applyECOFromBomItem(long key1, long key2, long key3, DBomItem bomItem, boolean option1, boolean option2, DTimestamp timestamp, String text, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       PrivilegedAction_5 action = new PrivilegedAction_5(key1,key2,key3,bomItem,option1,option2,timestamp,text,trxInfo);
       EJBMethodResult result = null;

       try
       {
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method applyECOFromBomItem");
          EventLog.logException(t, this,"applyECOFromBomItem");
          try
          {
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
          }
       }

       if (result != null)
       {
          // The value is read and discarded. Only the server exception carried in the result
          // matters for this void call.
          result.getResult();
          if(result.getServerException() != null)
             throw result.getServerException();
       }
    }

    /**
     * Applies an ECO from a precomputed delta array. Retry and rethrow rules match the other
     * methods.
     */
    @Override
    public void applyECOFromECODelta(long key, DECODelta[] deltas, String text1, String text2, short flag, boolean option, DTimestamp timestamp, String text3, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       // The deltas array reference is handed to the action as it is. The retry runs that same
       // action object, so it uses the same array.
       PrivilegedAction_6 action = new PrivilegedAction_6(key,deltas,text1,text2,flag,option,timestamp,text3,trxInfo);
       EJBMethodResult result = null;

       try
       {
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method applyECOFromECODelta");
          EventLog.logException(t, this,"applyECOFromECODelta");
          try
          {
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
          }
       }

       if (result != null)
       {
          result.getResult();
          if(result.getServerException() != null)
             throw result.getServerException();
       }
    }

    /**
     * Works like applyECOFromBom but starts from the part, and returns the resulting deltas.
     */
    @Override
    public DECODelta[] applyECOFromPart(long key, String text1, String text2, short flag, DTimestamp timestamp, String text3, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       PrivilegedAction_7 action = new PrivilegedAction_7(key,text1,text2,flag,timestamp,text3,trxInfo);
       EJBMethodResult result = null;
       Object returnValue = null;

       try
       {
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method applyECOFromPart");
          EventLog.logException(t, this,"applyECOFromPart");
          try
          {
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
          }
       }

       if (result != null)
       {
          returnValue = result.getResult();
          if(result.getServerException() != null)
             throw result.getServerException();
       }

       return (DECODelta[]) returnValue;
    }

    /**
     * Applies an ECO from a template BOM using two key arrays. The method returns nothing.
     */
    @Override
    public void applyECOFromTemplateBom(long key1, long key2, long[] keys1, long[] keys2, boolean option1, boolean option2, DTimestamp timestamp, String text, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       PrivilegedAction_8 action = new PrivilegedAction_8(key1,key2,keys1,keys2,option1,option2,timestamp,text,trxInfo);
       EJBMethodResult result = null;

       try
       {
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method applyECOFromTemplateBom");
          EventLog.logException(t, this,"applyECOFromTemplateBom");
          try
          {
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
          }
       }

       // A void call that fails on both attempts without a result returns normally, with no
       // exception.
       if (result != null)
       {
          result.getResult();
          if(result.getServerException() != null)
             throw result.getServerException();
       }
    }

    /**
     * Changes the BOM of the lot and returns the updated DLot, or null when no result came back.
     */
    @Override
    public DLot changeBom(long key, String text1, String text2, DTimestamp timestamp, String text3, short flag, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       PrivilegedAction_9 action = new PrivilegedAction_9(key,text1,text2,timestamp,text3,flag,trxInfo);
       EJBMethodResult result = null;
       Object returnValue = null;

       try
       {
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method changeBom");
          EventLog.logException(t, this,"changeBom");
          try
          {
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
          }
       }

       if (result != null)
       {
          returnValue = result.getResult();
          if(result.getServerException() != null)
             throw result.getServerException();
       }

       return (DLot) returnValue;
    }

    /**
     * Changes the BOM using a part and a supplied DBom. Error handling matches changeBom.
     */
    @Override
    public DLot changeBomFromPart(long key, String text1, String text2, DBom bom, boolean option, DTimestamp timestamp, String text3, short flag, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       PrivilegedAction_10 action = new PrivilegedAction_10(key,text1,text2,bom,option,timestamp,text3,flag,trxInfo);
       EJBMethodResult result = null;
       Object returnValue = null;

       try
       {
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method changeBomFromPart");
          EventLog.logException(t, this,"changeBomFromPart");
          try
          {
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
          }
       }

       if (result != null)
       {
          returnValue = result.getResult();
          if(result.getServerException() != null)
             throw result.getServerException();
       }

       // The cast assumes the server returned a DLot or null.
       return (DLot) returnValue;
    }
}
