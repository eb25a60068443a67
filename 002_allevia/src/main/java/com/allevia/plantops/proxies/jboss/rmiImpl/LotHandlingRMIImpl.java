/*
 * Forwards each LotHandling call to a remote bean found by JNDI lookup. Each public method checks
 * loggedIn, packs its arguments into a numbered PrivilegedAction inner class and passes that
 * action with the subject field to callback.run. The action calls the matching bean method and
 * returns an EJBMethodResult that carries any AlleviaServerException instead of throwing it. When
 * callback.run throws, password failures and most server errors reach the caller at once; other
 * failures cause a fresh bean lookup and one rerun of the same action. The method then rethrows
 * any carried server exception or returns the cast value.
 */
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
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import java.security.PrivilegedAction;
import com.allevia.plantops.common.dataobjects.DOutputLotInfo;

public class LotHandlingRMIImpl implements IServiceRMIImpl, LotHandling
{
   /**
    * Remote reference that every action's run method calls. Actions read it when they run, not
    * when they are built, so the re-lookup in each catch block changes what the retry of the same
    * action reaches. _logout sets it to null.
    */
   private LotHandling bean;
   /**
    * Handed to callback.run together with every action, on the first attempt and on the retry
    * alike; _logout clears it.
    */
   private Subject subject;
   /**
    * Full JNDI name built once in the constructor. Every re-lookup in the retry paths uses this
    * same string, so a retry always asks for the bean the constructor found.
    */
   private String ejbLookupString;
   /**
    * Naming context kept from the constructor. Each retry path calls lookup on it again; a
    * NamingException there becomes a RuntimeException with the message "Failed re-lookup.".
    */
   private InitialContext initialContext;
   /**
    * Gate tested at the top of each lot method. The constructor sets it true after a successful
    * lookup and _logout sets it false; _login leaves it unchanged, so once _logout has run every
    * lot method throws RuntimeException "Not logged in".
    */
   private boolean loggedIn = false;
   /**
    * Runs an action under the subject. Every caller casts its return value to EJBMethodResult, so
    * the value it returns must be an EJBMethodResult or null.
    */
   private ProxyFactoryCallback callback;

   /**
    * Looks the bean up at once, so a failing lookup throws out of the constructor and no
    * half-built instance is handed back.
    */
   public LotHandlingRMIImpl(InitialContext initialContext, String jndiName, ProxyFactoryCallback callback) throws Exception
   {
      this.initialContext = initialContext;

      // The name joins the prefix from ProxyFactoryAbstract, the literal "LotHandlingBean!" and
      // the fully qualified interface name, giving prefix +
      // "LotHandlingBean!com.allevia.plantops.common.services.LotHandling".
      ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex()+ "LotHandlingBean!"  + LotHandling.class.getName();
      // The lookup comes before loggedIn is set, so a NamingException here leaves the flag false
      // on an object that is never returned.
      bean = (LotHandling) this.initialContext.lookup(ejbLookupString);
      this.callback = callback;
      // Set last; in this class only the constructor turns the flag on.
      loggedIn = true;
   }

   /**
    * Takes the subject but stores nothing; loggedIn and the subject field stay as they were.
    */
   @Override
   public void _login(Subject subject) throws Exception
   {
   }

   /**
    * Clears subject and bean and lowers loggedIn, so any lot method called afterwards fails its
    * first check with RuntimeException "Not logged in" before it could touch the null bean.
    */
   @Override
   public void _logout() throws Exception
   {
      subject = null;
      bean = null;
      loggedIn = false;
   }

    /**
     * Adds one unit to the lot identified by key. The result is returned as DLotReturnData, or
     * null if no result came back.
     */
    @Override
    public DLotReturnData addOneUnit(long key, String text1, DTimestamp timestamp, String text2, short flag1, short flag2, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       // Tested before any action is built, so after _logout no remote work starts and the null
       // bean field is never touched.
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       // All seven arguments go into PrivilegedAction_0 in order; text1 becomes its resourceName
       // and text2 its comment. The same object serves the first call and the retry, so both send
       // identical values.
       PrivilegedAction_0 action = new PrivilegedAction_0(key,text1,timestamp,text2,flag1,flag2,trxInfo);
       // Filled by whichever attempt completes; a successful retry overwrites the null left by the
       // failed first attempt.
       EJBMethodResult result = null;
       Object returnValue = null;
       
       try
       {
          // PrivilegedAction_0 turns a bean-side AlleviaServerException into part of its result,
          // so reaching the catch block means callback.run itself threw, or the action threw its
          // unchecked wrapper around some other exception.
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
	       // Password check: id "0050" whose formatted message contains either password phrase is
	       // rethrown here without logging, lookup or retry.
	       if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
	       {
		       // The message is held as Object and cast to String for each contains test; a null
		       // message skips both tests, so the exception continues as an ordinary "0050" and is
		       // retried.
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
          // Both log calls run before the re-lookup, so the first failure is recorded even if the
          // lookup or the retry then fails too.
          EventLog.logException(t, this,"addOneUnit");
          try
          {
             // The action reads the bean field when it runs, so this assignment is what points the
             // retry at the freshly looked-up reference.
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (javax.naming.NamingException e1)
          {
             // Only the NamingException becomes the cause; the original failure t survives only in
             // the event log written above.
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             // Second and last attempt with the same action; there is no loop, so a third try
             // never happens.
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             // The trace goes to standard error before the unchecked wrapper is thrown; any other
             // throwable from the retry is not caught and leaves the method as it is.
             e1.printStackTrace();
             throw new RuntimeException("Failed retry.",e1);
          }
       }

       // Null only when the completed attempt's callback.run returned null; the method then
       // returns null without throwing.
       if (result != null)
       {
          // The value is read first but is lost when a server exception is present, because the
          // throw below ends the method.
          returnValue = result.getResult();
          // Bean-side AlleviaServerExceptions surface here after the action carried them out of
          // callback.run, so they are rethrown without any retry.
          if(result.getServerException() != null)
             throw result.getServerException();
       }

       // The value is null or the DLotReturnData stored by PrivilegedAction_0, so the cast holds
       // for everything that path produces.
       return (DLotReturnData) returnValue;
    }

    /**
     * Forwards to bean.addToQueue through PrivilegedAction_1 with the same guard, password test,
     * single retry and unpacking as addOneUnit; text1 arrives in the action as queueName and text2
     * as comment.
     */
    @Override
    public DLot addToQueue(long key, String text1, DTimestamp timestamp, String text2, short flag, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       // Thrown unchecked, so a caller that handles only the declared AlleviaServerException will
       // not catch this case.
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       // Built once; the retry reuses these six captured values, so the call is repeated with
       // identical input.
       PrivilegedAction_1 action = new PrivilegedAction_1(key,text1,timestamp,text2,flag,trxInfo);
       EJBMethodResult result = null;
       Object returnValue = null;

       try
       {
          // First attempt. A DLot or null comes back wrapped in the EJBMethodResult, and a bean
          // failure arrives inside that result rather than as a throw.
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          // Example: id "0050" with message "Password check failed for user x" is rethrown here;
          // id "0050" with a null message goes on and is retried.
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             // Here the formatted message is taken directly as a String; the null test guards both
             // contains calls.
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          // Single-condition form of the retry filter. Id "0022" passes and is retried, an id such
          // as "0100" is rethrown, and a server exception with a null id is rethrown because
          // equals with null is false for both codes.
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method addToQueue");
          // The third argument names the operation in the log entry so it can be told apart from
          // the other forwarding methods.
          EventLog.logException(t, this,"addToQueue");
          try
          {
             // A fresh lookup under the same JNDI name the constructor used.
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             // A failing lookup ends the call unchecked, with the NamingException as cause and no
             // second attempt.
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             // Retry with the same PrivilegedAction_1, which now reads the newly looked-up bean.
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
             // Only RemoteException is wrapped; the message "Failed retry." tells this case apart
             // from a failed lookup.
             throw new RuntimeException("Failed retry.",e1);
          }
       }

       // Covers both attempts: whichever one completed left its result in this variable.
       if (result != null)
       {
          returnValue = result.getResult();
          // Rethrows the bean's own AlleviaServerException, which never passed through the retry
          // filter.
          if(result.getServerException() != null)
             throw result.getServerException();
       }

       // Null when callback.run returned null or when the bean itself returned null.
       return (DLot) returnValue;
    }

    /**
     * Sends four long keys with a timestamp, comment text, short flag and transaction info to
     * bean.addToQueueAtResource via PrivilegedAction_2, where the keys are named lotId,
     * resourceId, queueId and sequence in that order.
     */
    @Override
    public DLot addToQueueAtResource(long key1, long key2, long key3, long key4, DTimestamp timestamp, String text, short flag, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       // Same login guard as the other lot methods; nothing remote happens while loggedIn is
       // false.
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       // The hand-over is positional: the four keys share one type, so swapping two still compiles
       // and sends them in the wrong slots. Keep this order in step with PrivilegedAction_2.
       PrivilegedAction_2 action = new PrivilegedAction_2(key1,key2,key3,key4,timestamp,text,flag,trxInfo);
       EJBMethodResult result = null;
       Object returnValue = null;

       try
       {
          // First attempt under the subject field.
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          // Password failures with id "0050" stop here; no log entry is written for them.
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          // Any AlleviaServerException with an id other than "0022" or "0050" leaves here,
          // unlogged and not retried.
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method addToQueueAtResource");
          // Logged with the throwable that caused the retry, before the bean is looked up again.
          EventLog.logException(t, this,"addToQueueAtResource");
          try
          {
             // Overwrites the shared bean field, so later calls on this proxy also use the new
             // reference, not only this retry.
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             // One retry only, with the same four keys.
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
             // A RemoteException from the retry becomes unchecked; its trace has already been
             // printed.
             throw new RuntimeException("Failed retry.",e1);
          }
       }

       // A null result leads to a null return with no exception.
       if (result != null)
       {
          returnValue = result.getResult();
          // A bean failure from whichever attempt completed is thrown from here.
          if(result.getServerException() != null)
             throw result.getServerException();
       }

       // Casts a DLot or null; PrivilegedAction_2 produces nothing else.
       return (DLot) returnValue;
    }

    /**
     * Forwards a lot key, a BigDecimal quantity, timestamp, comment text, two short flags and
     * transaction info to bean.addUnit through PrivilegedAction_3 and returns its DLotReturnData.
     */
    @Override
    public DLotReturnData addUnit(long key, BigDecimal quantity, DTimestamp timestamp, String text, short flag1, short flag2, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       // The guard runs before the quantity is captured, so a call made while logged out builds
       // nothing.
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       // The BigDecimal is stored by reference in the action, so both attempts send the same
       // quantity object.
       PrivilegedAction_3 action = new PrivilegedAction_3(key,quantity,timestamp,text,flag1,flag2,trxInfo);
       EJBMethodResult result = null;
       Object returnValue = null;

       try
       {
          // First attempt; a bean-side failure comes back inside the result.
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          // The password test must run before the id filter below, because the filter lets every
          // "0050" through to a retry.
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          // Filter for server exceptions: only ids "0022" and "0050" continue; "0050" reaches this
          // point only when its message lacks both password phrases.
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method addUnit");
          // The log entry names addUnit and carries the failure that led to the retry.
          EventLog.logException(t, this,"addUnit");
          try
          {
             // Replacing the bean field here also affects every later call on this proxy.
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             // The same quantity object is sent again on this second attempt.
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
             // Unchecked wrapper for a RemoteException on the retry; the original failure is only
             // in the log.
             throw new RuntimeException("Failed retry.",e1);
          }
       }

       // If the completed attempt returned null from callback.run, this block is skipped and null
       // is returned.
       if (result != null)
       {
          returnValue = result.getResult();
          // A server exception carried in the result wins over the value; the value is not
          // returned.
          if(result.getServerException() != null)
             throw result.getServerException();
       }

       // A DLotReturnData or null, exactly as PrivilegedAction_3 stored it.
       return (DLotReturnData) returnValue;
    }

    /**
     * Forwards to bean.applyECOFromBom via PrivilegedAction_4, where text1 and text2 are held as
     * bomName and bomRevision, and returns the DECODelta array the bean produced.
     */
    @Override
    public DECODelta[] applyECOFromBom(long key, String text1, String text2, short flag, DTimestamp timestamp, String text3, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       // Seven arguments copied in order; the short flag becomes option and text3 becomes comment.
       PrivilegedAction_4 action = new PrivilegedAction_4(key,text1,text2,flag,timestamp,text3,trxInfo);
       EJBMethodResult result = null;
       Object returnValue = null;

       try
       {
          // First attempt; the array result, or a carried server exception, comes back inside the
          // EJBMethodResult.
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          // Example: id "0050" with message "checkPassword failed for user x" matches the second
          // phrase and is rethrown at once.
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          // Rethrows every server exception except ids "0022" and "0050"; those two, and any
          // non-server throwable, are logged and retried.
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method applyECOFromBom");
          // Logs the failure before the re-lookup so it is kept even if the retry succeeds.
          EventLog.logException(t, this,"applyECOFromBom");
          try
          {
             // New bean reference for the retry and for later calls.
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             // Second run of the same PrivilegedAction_4 against the new bean.
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
             // RemoteException on the retry is printed and wrapped; other throwables pass through
             // unchanged.
             throw new RuntimeException("Failed retry.",e1);
          }
       }

       // Skipped when callback.run returned null, which makes the method return null.
       if (result != null)
       {
          returnValue = result.getResult();
          // A bean failure is rethrown here rather than in the catch block, so it is never
          // retried.
          if(result.getServerException() != null)
             throw result.getServerException();
       }

       // An array cast: a null result stays null and is not replaced by an empty array.
       return (DECODelta[]) returnValue;
    }

    /**
     * Void forward to bean.applyECOFromBomItem via PrivilegedAction_5; the three long keys become
     * lotId, bomId and bomItemId and the two booleans copyWipItems and copyDescription.
     */
    @Override
    public void applyECOFromBomItem(long key1, long key2, long key3, DBomItem bomItem, boolean option1, boolean option2, DTimestamp timestamp, String text, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       // The DBomItem reference is captured as it is and sent on both attempts.
       PrivilegedAction_5 action = new PrivilegedAction_5(key1,key2,key3,bomItem,option1,option2,timestamp,text,trxInfo);
       // No value variable here: the bean method returns nothing and the action stores null as its
       // result.
       EJBMethodResult result = null;

       try
       {
          // First attempt; success is signalled only by the absence of a carried server exception.
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          // Password failures with id "0050" are rethrown before the id filter can send them to
          // the retry.
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          // Only ids "0022" and "0050" escape this rethrow; any other server id goes straight back
          // to the caller.
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method applyECOFromBomItem");
          // Logged under the name applyECOFromBomItem before the re-lookup.
          EventLog.logException(t, this,"applyECOFromBomItem");
          try
          {
             // Fresh lookup; the new reference is stored for this retry and all later calls.
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             // The same action and the same DBomItem are sent a second time.
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
             // The RemoteException becomes the cause of the unchecked "Failed retry." exception.
             throw new RuntimeException("Failed retry.",e1);
          }
       }

       // Completing without a throw counts as success; the only failure signal left to check is
       // the carried server exception.
       if (result != null)
       {
          // The result value is always null for this action and is discarded.
          result.getResult();
          // A bean-side failure still reaches the caller through this check.
          if(result.getServerException() != null)
             throw result.getServerException();
       }
    }

    /**
     * Void forward to bean.applyECOFromECODelta through PrivilegedAction_6; text1 and text2 become
     * ecoName and ecoRevision, the short flag stays option and the boolean becomes
     * processBomItemsImmediately.
     */
    @Override
    public void applyECOFromECODelta(long key, DECODelta[] deltas, String text1, String text2, short flag, boolean option, DTimestamp timestamp, String text3, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       // The DECODelta array is captured by reference, so both attempts send the same array
       // object.
       PrivilegedAction_6 action = new PrivilegedAction_6(key,deltas,text1,text2,flag,option,timestamp,text3,trxInfo);
       EJBMethodResult result = null;

       try
       {
          // First attempt; a carried AlleviaServerException, not a thrown one, is the normal
          // failure path.
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          // Password test on id "0050"; a match is rethrown without logging or retry.
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          // Server exceptions with ids other than "0022" and "0050" are rethrown here unchanged.
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method applyECOFromECODelta");
          // The retry is logged under this method's name with the causing throwable.
          EventLog.logException(t, this,"applyECOFromECODelta");
          try
          {
             // Replaces the shared bean reference before the second attempt.
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             // Second attempt with the same deltas array and flags.
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
             // Unchecked wrapper for a RemoteException raised by the retry.
             throw new RuntimeException("Failed retry.",e1);
          }
       }

       // Skipped when callback.run returned null; the void method then just returns.
       if (result != null)
       {
          // Null for this action; the call has no use for the value.
          result.getResult();
          // Rethrows a bean failure carried in the result.
          if(result.getServerException() != null)
             throw result.getServerException();
       }
    }

    /**
     * Same flow as applyECOFromBom but through PrivilegedAction_7 to bean.applyECOFromPart; text1
     * and text2 become partName and partRevision.
     */
    @Override
    public DECODelta[] applyECOFromPart(long key, String text1, String text2, short flag, DTimestamp timestamp, String text3, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       // Seven arguments copied in order; the short flag is option and text3 is comment.
       PrivilegedAction_7 action = new PrivilegedAction_7(key,text1,text2,flag,timestamp,text3,trxInfo);
       EJBMethodResult result = null;
       Object returnValue = null;

       try
       {
          // First attempt; the DECODelta array, or a carried failure, comes back in the result.
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          // Example: id "0050" with a null formatted message skips the text test here and is
          // retried below.
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          // Rethrows server exceptions other than ids "0022" and "0050".
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method applyECOFromPart");
          // Logs the failing attempt under applyECOFromPart.
          EventLog.logException(t, this,"applyECOFromPart");
          try
          {
             // Fresh bean reference, shared with later calls.
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             // One retry with the same PrivilegedAction_7.
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
             // A RemoteException from the retry is wrapped unchecked after its trace is printed.
             throw new RuntimeException("Failed retry.",e1);
          }
       }

       // Null from callback.run leaves returnValue null.
       if (result != null)
       {
          returnValue = result.getResult();
          // A carried bean failure is thrown instead of returning the array.
          if(result.getServerException() != null)
             throw result.getServerException();
       }

       // A null result stays null rather than becoming an empty array.
       return (DECODelta[]) returnValue;
    }

    /**
     * Void forward to bean.applyECOFromTemplateBom through PrivilegedAction_8; key1 and key2
     * become lotId and templateBomId, and the two long arrays itemIds and otherItemIds.
     */
    @Override
    public void applyECOFromTemplateBom(long key1, long key2, long[] keys1, long[] keys2, boolean option1, boolean option2, DTimestamp timestamp, String text, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       // Both long arrays are captured by reference and sent as they are on each attempt.
       PrivilegedAction_8 action = new PrivilegedAction_8(key1,key2,keys1,keys2,option1,option2,timestamp,text,trxInfo);
       EJBMethodResult result = null;

       try
       {
          // First attempt; the action stores null as its value and may carry a server exception.
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          // Password failures with id "0050" are rethrown before the id filter.
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          // Every server exception except ids "0022" and "0050" returns to the caller here.
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method applyECOFromTemplateBom");
          // Logged under applyECOFromTemplateBom before the re-lookup.
          EventLog.logException(t, this,"applyECOFromTemplateBom");
          try
          {
             // New bean reference for the retry and later calls.
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             // Second and final attempt with the same arrays.
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
             // Unchecked wrapper around a RemoteException from the retry.
             throw new RuntimeException("Failed retry.",e1);
          }
       }

       // A void call that ends without a result returns normally, with no exception.
       if (result != null)
       {
          // Always null for this action; the call is kept only alongside the exception check.
          result.getResult();
          // The carried bean failure is the only error this void method can still report here.
          if(result.getServerException() != null)
             throw result.getServerException();
       }
    }

    /**
     * Forwards to bean.changeBom via PrivilegedAction_9, with text1 and text2 held as bomName and
     * bomRevision, and returns the DLot from the bean.
     */
    @Override
    public DLot changeBom(long key, String text1, String text2, DTimestamp timestamp, String text3, short flag, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       // Note the order: timestamp comes before text3 here, while the ECO methods place the flag
       // first; PrivilegedAction_9 expects this order.
       PrivilegedAction_9 action = new PrivilegedAction_9(key,text1,text2,timestamp,text3,flag,trxInfo);
       EJBMethodResult result = null;
       Object returnValue = null;

       try
       {
          // First attempt with the captured bom name and revision.
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          // Example: id "0050" whose message contains "Password check failed for user" is rethrown
          // here without a retry.
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          // Rethrows any server exception whose id is not "0022" or "0050".
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method changeBom");
          // Logs the retry under changeBom.
          EventLog.logException(t, this,"changeBom");
          try
          {
             // Re-looks up the bean; the new reference replaces the old one for everyone.
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             // Retry with the same bom name and revision.
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
             // RemoteException from the retry becomes unchecked.
             throw new RuntimeException("Failed retry.",e1);
          }
       }

       // Null from callback.run gives a null return.
       if (result != null)
       {
          returnValue = result.getResult();
          // The carried bean failure is thrown after both attempts are done.
          if(result.getServerException() != null)
             throw result.getServerException();
       }

       // Cast of the DLot, or null, stored by PrivilegedAction_9.
       return (DLot) returnValue;
    }

    /**
     * Nine arguments, including a DBom and a boolean held as copyWipItems, go to
     * bean.changeBomFromPart through PrivilegedAction_10; the DLot result is returned.
     */
    @Override
    public DLot changeBomFromPart(long key, String text1, String text2, DBom bom, boolean option, DTimestamp timestamp, String text3, short flag, DTrxInfo trxInfo)
       throws AlleviaServerException
    {
       if(!loggedIn)
          throw new RuntimeException("Not logged in");

       // Positional hand-over: text1 and text2 become partName and partRevision, text3 becomes
       // comment and the short flag option.
       PrivilegedAction_10 action = new PrivilegedAction_10(key,text1,text2,bom,option,timestamp,text3,flag,trxInfo);
       EJBMethodResult result = null;
       Object returnValue = null;

       try
       {
          // First attempt; the DBom reference is sent as captured.
          result = (EJBMethodResult)callback.run(subject, action);
       }
       catch (Throwable t)
       {
          // Password failures with id "0050" are rethrown before the retry filter.
          if(t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
          {
             String contents = ((AlleviaServerException)t).getFormattedMessage();
             if(contents != null && (contents.contains("Password check failed for user") ||
                   contents.contains("checkPassword failed for user")))
             {
                throw (AlleviaServerException)t;
             }
          }
          // Any other server id than "0022" or "0050" is rethrown unchanged.
          if(t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
                && !"0050".equals(((AlleviaServerException)t).getMessageId()))
             throw (AlleviaServerException)t;

          // Exception occurred, let's try again
          EventLog.writeError("Error executing EJB method.  Re-executing method changeBomFromPart");
          // Logs the retry under changeBomFromPart.
          EventLog.logException(t, this,"changeBomFromPart");
          try
          {
             // New bean reference, used by the retry and by later calls.
             bean = (LotHandling) (this.initialContext.lookup(ejbLookupString));
          }
          catch (NamingException e1)
          {
             throw new RuntimeException("Failed re-lookup.",e1);
          }

          try
          {
             // The same DBom object is sent again on the retry.
             result = (EJBMethodResult)callback.run(subject, action);
          }
          catch (RemoteException e1)
          {
             e1.printStackTrace();
             // Unchecked wrapper for a RemoteException from the retry.
             throw new RuntimeException("Failed retry.",e1);
          }
       }

       // Skipped when callback.run returned null.
       if (result != null)
       {
          returnValue = result.getResult();
          // A bean-side failure is rethrown here, after both attempts.
          if(result.getServerException() != null)
             throw result.getServerException();
       }

       // DLot or null, as PrivilegedAction_10 stored it.
       return (DLot) returnValue;
    }

    /**
     * Forwards to bean.changeBulkLotQuantity through PrivilegedAction_11; newQuantity is stored
     * there as consumedQuantity, and updateReason and dateMode as comment and option.
     */
    @Override
    public DLot changeBulkLotQuantity(long lotId, BigDecimal quantity, BigDecimal newQuantity, DRuntimeBomItem[] bomItems,
            DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo) throws AlleviaServerException {
        // Every public method checks the login flag before doing any remote work. It throws an
        // unchecked exception instead of a AlleviaServerException, so callers that catch only
        // the declared exception will not see it.
        if (!loggedIn) {
            // Unchecked, and raised before any argument is captured.
            throw new RuntimeException("Not logged in");
        }
        // The DRuntimeBomItem array and both BigDecimals are captured by reference and reused on
        // the retry.
        PrivilegedAction_11 action = new PrivilegedAction_11(lotId, quantity, newQuantity, bomItems, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            // First attempt under the subject field.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // Example: id "0050" with message "checkPassword failed for user x" matches the second
            // phrase and is rethrown here.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Only ids 0022 and 0050 count as retryable here. Any other AlleviaServerException
            // goes back to the caller unchanged. Throwables that are not AlleviaServerException,
            // such as RemoteException or runtime errors, pass this test and are retried.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changeBulkLotQuantity");
            // Logged with the method name before the lookup is repeated.
            EventLog.logException(e, this, "changeBulkLotQuantity");
            try {
                // The bean field is replaced for the whole proxy, not just for this call.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Lookup failure: the NamingException is the cause and the first failure is only
                // in the log.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Second attempt with the same arrays and quantities.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                // A RemoteException on the retry is printed and rethrown unchecked.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // A null result happens only when the callback returned null. In that case the method
        // returns null.
        if (result != null) {
            // Read before the exception check; discarded if a server exception is present.
            value = result.getResult();
            if (result.getServerException() != null) {
                // Bean failures carried by PrivilegedAction_11 reach the caller here, never
                // through the retry.
                throw result.getServerException();
            }
        }
        // DLot or null.
        return (DLot) value;
    }
    /**
     * Forwards the lot id, an expiration DTimestamp, a transaction timestamp, reason text, short
     * mode and transaction info to bean.changeExpirationTime via PrivilegedAction_12.
     */
    @Override
    public DLot changeExpirationTime(long lotId, DTimestamp expirationTime, DTimestamp timestamp, String updateReason, short dateMode,
            DTrxInfo trxInfo) throws AlleviaServerException {
        // Login guard; unchecked when it fails.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Two DTimestamp references are captured, expirationTime first and the transaction
        // timestamp second; swapping them would still compile, so keep the order.
        PrivilegedAction_12 action = new PrivilegedAction_12(lotId, expirationTime, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            // First attempt; a DLot or a carried failure comes back.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // Password failures with id "0050" are rethrown at once.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Server exceptions with ids other than "0022" and "0050" go straight back to the
            // caller.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changeExpirationTime");
            // Logged under changeExpirationTime.
            EventLog.logException(e, this, "changeExpirationTime");
            try {
                // Fresh reference for the retry and later calls.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // A failed lookup ends the call unchecked.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // The retry reuses the same action. A RemoteException here is rethrown unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Null result gives a null return.
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                // A carried bean failure is thrown here.
                throw result.getServerException();
            }
        }
        // DLot or null from PrivilegedAction_12.
        return (DLot) value;
    }
    /**
     * Passes a short status to bean.changeOnHandStatus through PrivilegedAction_13, where it is
     * held as onHandStatus, and returns the DLot.
     */
    @Override
    public DLot changeOnHandStatus(long lotId, short status, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Guard before any remote work.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Status and dateMode are both shorts; their order decides which becomes onHandStatus and
        // which option.
        PrivilegedAction_13 action = new PrivilegedAction_13(lotId, status, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // Id "0050" with a password phrase is rethrown; without one it falls through to the
            // retry.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Rethrows any server id other than "0022" and "0050".
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changeOnHandStatus");
            // Logs the failure under changeOnHandStatus.
            EventLog.logException(e, this, "changeOnHandStatus");
            try {
                // Re-looks up the bean for this and later calls.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Lookup failure wrapped unchecked.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // There is one retry with the same status arguments. A RemoteException here is
                // rethrown unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Null from callback.run makes the method return null.
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                // Carried bean failure thrown here.
                throw result.getServerException();
            }
        }
        // DLot or null.
        return (DLot) value;
    }
    /**
     * Forwards to bean.changeOrderItem via PrivilegedAction_14, where the long orderItemKey is
     * held as orderItemId, and returns the DLot.
     */
    @Override
    public DLot changeOrderItem(long lotId, long orderItemKey, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Login guard.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // The two longs, lot id and order item key, are distinguished only by position.
        PrivilegedAction_14 action = new PrivilegedAction_14(lotId, orderItemKey, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // Password failures with id "0050" are rethrown without a retry.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Non-retryable server ids go straight back to the caller.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changeOrderItem");
            // Logged under changeOrderItem.
            EventLog.logException(e, this, "changeOrderItem");
            try {
                // Fresh lookup; the field change is visible to later calls as well.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Lookup failure wrapped unchecked.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // There is a single retry with the same action. A RemoteException is rethrown
                // unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Skipped when callback.run returned null.
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                // Carried bean failure thrown here.
                throw result.getServerException();
            }
        }
        // DLot or null.
        return (DLot) value;
    }
    /**
     * Forwards to bean.changePart through PrivilegedAction_15, where partVersion is held as
     * partRevision, and returns the DLot.
     */
    @Override
    public DLot changePart(long lotId, String partName, String partVersion, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Login guard.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Name and version are both Strings and pass by position.
        PrivilegedAction_15 action = new PrivilegedAction_15(lotId, partName, partVersion, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // Example: id "0050" with a null message skips the text test and is retried.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Rethrows server exceptions with ids other than "0022" and "0050".
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changePart");
            // Logged under changePart.
            EventLog.logException(e, this, "changePart");
            try {
                // New bean reference for the retry.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Lookup failure wrapped unchecked.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // There is a single retry with the same part name and version. A RemoteException
                // here is rethrown unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Null result gives null.
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                // Carried bean failure thrown here.
                throw result.getServerException();
            }
        }
        // DLot or null.
        return (DLot) value;
    }
    /**
     * Same shape as changePart but forwarded to bean.changePartOnly through PrivilegedAction_16;
     * partVersion is again held as partRevision.
     */
    @Override
    public DLot changePartOnly(long lotId, String partName, String partVersion, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Login guard.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Positional hand-over to PrivilegedAction_16.
        PrivilegedAction_16 action = new PrivilegedAction_16(lotId, partName, partVersion, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // Password failures with id "0050" are rethrown before the id filter.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Only ids "0022" and "0050" continue to the retry.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changePartOnly");
            // Logged under changePartOnly.
            EventLog.logException(e, this, "changePartOnly");
            try {
                // Fresh bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Lookup failure wrapped unchecked.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // There is a single retry. A RemoteException here is rethrown unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Skipped when callback.run returned null.
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                // Carried bean failure thrown here.
                throw result.getServerException();
            }
        }
        // DLot or null.
        return (DLot) value;
    }
    /**
     * Forwards an int priority to bean.changePriority through PrivilegedAction_17 and returns the
     * DLot.
     */
    @Override
    public DLot changePriority(long lotId, int priority, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Login guard.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // The int priority is stored as given; no range check is made here.
        PrivilegedAction_17 action = new PrivilegedAction_17(lotId, priority, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // Id "0050" with a password phrase is rethrown without a retry.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Rethrows other server ids.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changePriority");
            // Logged under changePriority.
            EventLog.logException(e, this, "changePriority");
            try {
                // New bean reference for this and later calls.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Lookup failure wrapped unchecked.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // There is a single retry with the same priority. A RemoteException here is
                // rethrown unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Null result gives null.
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                // Carried bean failure thrown here.
                throw result.getServerException();
            }
        }
        // DLot or null.
        return (DLot) value;
    }
    /**
     * Forwards to bean.changeProductionLine through PrivilegedAction_18, where productionLine is
     * held as lineName, and returns the DLot.
     */
    @Override
    public DLot changeProductionLine(long lotId, String productionLine, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Login guard.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Positional hand-over; productionLine becomes lineName.
        PrivilegedAction_18 action = new PrivilegedAction_18(lotId, productionLine, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // Password failures with id "0050" are rethrown at once.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Other server ids are rethrown unchanged.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changeProductionLine");
            // Logged under changeProductionLine.
            EventLog.logException(e, this, "changeProductionLine");
            try {
                // Fresh bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Lookup failure wrapped unchecked.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // There is a single retry. A RemoteException here is rethrown unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Skipped when callback.run returned null.
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                // Carried bean failure thrown here.
                throw result.getServerException();
            }
        }
        // DLot or null.
        return (DLot) value;
    }
    /**
     * Forwards to bean.changeQuantity through PrivilegedAction_19, where newQuantity, updateReason
     * and dateMode are held as quantity, operator and code.
     */
    @Override
    public DLot changeQuantity(long lotId, BigDecimal newQuantity, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Login guard.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // The BigDecimal is captured by reference and sent on both attempts.
        PrivilegedAction_19 action = new PrivilegedAction_19(lotId, newQuantity, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // Id "0050" with either password phrase is rethrown here.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Only ids "0022" and "0050" go on to the retry.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changeQuantity");
            // Logged under changeQuantity.
            EventLog.logException(e, this, "changeQuantity");
            try {
                // New bean reference for the retry and later calls.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Lookup failure wrapped unchecked.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // The retry sends the same new quantity again. A RemoteException here is rethrown
                // unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Null result gives null.
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                // Carried bean failure thrown here.
                throw result.getServerException();
            }
        }
        // DLot or null.
        return (DLot) value;
    }
    /**
     * Forwards to bean.changeRoute through PrivilegedAction_20, where the notify flag is held as
     * overrideNonStandard, and returns the DLot.
     */
    @Override
    public DLot changeRoute(long lotId, String routeName, boolean notify, DTimestamp timestamp, String updateReason, short dateMode, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // Login guard.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Positional hand-over; the boolean keeps its place third.
        PrivilegedAction_20 action = new PrivilegedAction_20(lotId, routeName, notify, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // Password failures with id "0050" are rethrown without a retry.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Rethrows server ids other than "0022" and "0050".
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changeRoute");
            // Logged under changeRoute.
            EventLog.logException(e, this, "changeRoute");
            try {
                // Fresh bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Lookup failure wrapped unchecked.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // The retry repeats the call with the same route name and notify flag. A
                // RemoteException here is rethrown unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Skipped when callback.run returned null.
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                // Carried bean failure thrown here.
                throw result.getServerException();
            }
        }
        // DLot or null.
        return (DLot) value;
    }
    /**
     * Same as changeRoute but with a long routeKey, forwarded to bean.changeRouteWithRouteKey
     * through PrivilegedAction_21.
     */
    @Override
    public DLot changeRouteWithRouteKey(long lotId, long routeKey, boolean notify, DTimestamp timestamp, String updateReason, short dateMode,
            DTrxInfo trxInfo) throws AlleviaServerException {
        // Login guard.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // The two longs, lot id and route key, pass by position.
        PrivilegedAction_21 action = new PrivilegedAction_21(lotId, routeKey, notify, timestamp, updateReason, dateMode, trxInfo);
        EJBMethodResult result = null;
        Object value = null;
        try {
            // First attempt.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // Id "0050" with a password phrase is rethrown here.
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
                        || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Other server ids are rethrown unchanged.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
                    && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Re-look up the bean and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method changeRouteWithRouteKey");
            // Logged under changeRouteWithRouteKey.
            EventLog.logException(e, this, "changeRouteWithRouteKey");
            try {
                // New bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Lookup failure wrapped unchecked.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // The retry repeats the call with the same route key and notify flag. A
                // RemoteException here is rethrown unchecked.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Null result gives null.
        if (result != null) {
            value = result.getResult();
            if (result.getServerException() != null) {
                // Carried bean failure thrown here.
                throw result.getServerException();
            }
        }
        // DLot or null.
        return (DLot) value;
    }
    /**
     * Captures changeToRIP's five arguments so bean.changeToRIP can run inside callback.run; the
     * names here match the proxy's parameters one for one.
     */
    class PrivilegedAction_22 implements PrivilegedAction
    {
        long id;
        DTimestamp timestamp;
        String reason;
        short step;
        DTrxInfo trxInfo;

        /**
         * Plain field copy; no argument is checked or cloned.
         */
        PrivilegedAction_22(long id,DTimestamp timestamp,String reason,short step,DTrxInfo trxInfo)
        {
            this.id=id;
            this.timestamp=timestamp;
            this.reason=reason;
            this.step=step;
            this.trxInfo=trxInfo;
        }
        /**
         * Returns an EJBMethodResult in both normal and server-failure cases, so callback.run
         * completes normally for them.
         */
        public Object run()
        {
            // Still null when the bean throws, so the failure result carries null data.
            DLot ret=null;
            try
            {
                // A AlleviaServerException from the bean is returned inside the result, not
                // thrown. It therefore skips the retry logic in changeToRIP and is rethrown there
                // after the call returns.
                ret = bean.changeToRIP(id,timestamp,reason,step,trxInfo);
            }
            catch(AlleviaServerException e)
            {
                // The trace is printed here even though the exception is also handed back for the
                // caller to rethrow.
                e.printStackTrace();
                // Null data plus the exception; the proxy rethrows it after unpacking.
                return new EJBMethodResult(ret,e);
            }
            catch(Exception e)
            {
                // Every other Exception, including unchecked ones from the bean, is printed and
                // wrapped.
                e.printStackTrace();
                // The wrapper copies the cause's message, which may be null, and keeps the cause.
                throw new RuntimeException(e.getMessage(),e);
            }
            // Success path: the DLot, possibly null, with no exception.
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Forwards to bean.changeToRIP through PrivilegedAction_22 with the shared guard, password
     * test, single retry and unpacking.
     */
    public DLot changeToRIP(long id,DTimestamp timestamp,String reason,short step,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        // Login guard, raised unchecked.
        if( !loggedIn )
        {
            throw new RuntimeException("Not logged in");
        }
        // Typed as the raw PrivilegedAction interface; callback.run needs nothing more.
        PrivilegedAction action = new PrivilegedAction_22(id,timestamp,reason,step,trxInfo);
        // Holds the result of whichever attempt completed.
        EJBMethodResult ps = null;
        Object retval = null;
        try
        {
            // First attempt.
            ps = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // Password failures are passed on to the caller without a retry
            if(e instanceof  AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
                // A null message skips the phrase test, so that "0050" falls through to the retry.
                String messageInfo = ((AlleviaServerException)e).getFormattedMessage();
                if (messageInfo != null
                        && (messageInfo.contains("Password check failed for user") || 	messageInfo.contains("checkPassword failed for user"))){
                    throw (AlleviaServerException)e;

                }
            }
            // Any other server exception is rethrown at once unless its id is "0022" or "0050".
            // Those two ids, a "0050" without the password text, and any throwable that is not a
            // AlleviaServerException fall through to one re-lookup and a single retry.
            if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())){
                // Rethrown unchanged; nothing is logged for these.
                throw (AlleviaServerException)e;
            }


            // Logged before the lookup, so the first failure is kept even if the lookup then
            // fails.
            EventLog.writeError("Error executing EJB method.  Re-executing method changeToRIP");
            EventLog.logException(e,this,"changeToRIP");
            // Re-lookup the bean, then try it again:
            try{
                // Replaces the shared bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            }catch(NamingException e1){
                // A failed lookup ends the call with the NamingException as cause.
                throw new RuntimeException("Failed re-lookup.",e1);
            }

            try{
                // Second and last attempt with the same action.
                ps = (EJBMethodResult) callback.run( subject, action);
            }catch(RemoteException e1){
                e1.printStackTrace();
                // RemoteException from the retry is printed and wrapped unchecked.
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Skipped when callback.run returned null.
        if( ps != null )
        {
            retval = ps.getResult();
            // Read-then-check: the value is dropped when a server exception is present.
            if( ps.getServerException() != null )
            {
                throw ps.getServerException();
            }
        }

        // DLot or null.
        return (DLot)retval;
               };

    /**
     * Same shape as PrivilegedAction_22 but calls bean.changeToWIP with the five captured
     * arguments.
     */
    class PrivilegedAction_23 implements PrivilegedAction
    {
        long id;
        DTimestamp timestamp;
        String reason;
        short step;
        DTrxInfo trxInfo;

        /**
         * Plain field copy of the five arguments.
         */
        PrivilegedAction_23(long id,DTimestamp timestamp,String reason,short step,DTrxInfo trxInfo)
        {
            this.id=id;
            this.timestamp=timestamp;
            this.reason=reason;
            this.step=step;
            this.trxInfo=trxInfo;
        }
        /**
         * Three outcomes: DLot wrapped alone, null wrapped with a AlleviaServerException, or a
         * RuntimeException for any other exception.
         */
        public Object run()
        {
            DLot ret=null;
            try
            {
                // A bean-side AlleviaServerException is packed into the result. The caller
                // rethrows it after the call and does not retry.
                ret = bean.changeToWIP(id,timestamp,reason,step,trxInfo);
            }
            catch(AlleviaServerException e)
            {
                // Printed here and still returned for the proxy to rethrow.
                e.printStackTrace();
                return new EJBMethodResult(ret,e);
            }
            catch(Exception e)
            {
                // Non-server exceptions are printed and then wrapped.
                e.printStackTrace();
                // The cause is kept and its message copied.
                throw new RuntimeException(e.getMessage(),e);
            }
            // Success result with the DLot, which may be null.
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Forwards to bean.changeToWIP through PrivilegedAction_23.
     */
    public DLot changeToWIP(long id,DTimestamp timestamp,String reason,short step,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        // Login guard.
        if( !loggedIn )
        {
            throw new RuntimeException("Not logged in");
        }
        // The action captures the five arguments for both attempts.
        PrivilegedAction action = new PrivilegedAction_23(id,timestamp,reason,step,trxInfo);
        EJBMethodResult ps = null;
        Object retval = null;
        try
        {
            // First attempt.
            ps = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // Password failures are passed on to the caller without a retry
            if(e instanceof  AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
                // Example: id "0050" with message "Password check failed for user x" is rethrown
                // here.
                String messageInfo = ((AlleviaServerException)e).getFormattedMessage();
                if (messageInfo != null
                        && (messageInfo.contains("Password check failed for user") || 	messageInfo.contains("checkPassword failed for user"))){
                    throw (AlleviaServerException)e;

                }
            }
            // Only ids "0022" and "0050" survive this test.
            if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())){
                throw (AlleviaServerException)e;
            }


            // Logged under changeToWIP.
            EventLog.writeError("Error executing EJB method.  Re-executing method changeToWIP");
            EventLog.logException(e,this,"changeToWIP");
            // Re-lookup the bean, then try it again:
            try{
                // New bean reference for the retry.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            }catch(NamingException e1){
                throw new RuntimeException("Failed re-lookup.",e1);
            }

            try{
                // Retry with the same captured arguments.
                ps = (EJBMethodResult) callback.run( subject, action);
            }catch(RemoteException e1){
                // Trace printed before the unchecked wrapper is thrown.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Null from callback.run gives a null return.
        if( ps != null )
        {
            retval = ps.getResult();
            if( ps.getServerException() != null )
            {
                // Carried bean failure thrown here.
                throw ps.getServerException();
            }
        }

        // DLot or null.
        return (DLot)retval;
               };

    /**
     * Forwards to bean.changeYieldFinishedQuantity through PrivilegedAction_24, which is declared
     * further down and keeps the same argument order, timestamp before quantity.
     */
    public DLot changeYieldFinishedQuantity(long id,DTimestamp timestamp,BigDecimal quantity,String reason,short step,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        // Login guard.
        if( !loggedIn )
        {
            throw new RuntimeException("Not logged in");
        }
        // Timestamp comes before the BigDecimal here, unlike most quantity methods;
        // PrivilegedAction_24 expects this order.
        PrivilegedAction action = new PrivilegedAction_24(id,timestamp,quantity,reason,step,trxInfo);
        EJBMethodResult ps = null;
        Object retval = null;
        try
        {
            // First attempt.
            ps = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // Password failures are passed on to the caller without a retry
            if(e instanceof  AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
                // A null message skips the phrase test.
                String messageInfo = ((AlleviaServerException)e).getFormattedMessage();
                if (messageInfo != null
                        && (messageInfo.contains("Password check failed for user") || 	messageInfo.contains("checkPassword failed for user"))){
                    throw (AlleviaServerException)e;

                }
            }
            // Rethrows server ids other than "0022" and "0050".
            if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())){
                throw (AlleviaServerException)e;
            }


            // Logged under changeYieldFinishedQuantity.
            EventLog.writeError("Error executing EJB method.  Re-executing method changeYieldFinishedQuantity");
            EventLog.logException(e,this,"changeYieldFinishedQuantity");
            // Re-lookup the bean, then try it again:
            try{
                // Fresh bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            }catch(NamingException e1){
                throw new RuntimeException("Failed re-lookup.",e1);
            }

            try{
                // The same quantity object is sent again.
                ps = (EJBMethodResult) callback.run( subject, action);
            }catch(RemoteException e1){
                // RemoteException from the retry becomes unchecked.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Skipped when callback.run returned null.
        if( ps != null )
        {
            retval = ps.getResult();
            if( ps.getServerException() != null )
            {
                // Carried bean failure thrown here.
                throw ps.getServerException();
            }
        }

        // DLot or null.
        return (DLot)retval;
               };

    /**
     * Forwards to bean.changeYieldInitialQuantity through PrivilegedAction_25, with the same
     * argument order as the finished-quantity method.
     */
    public DLot changeYieldInitialQuantity(long id,DTimestamp timestamp,BigDecimal quantity,String reason,short step,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        // Login guard.
        if( !loggedIn )
        {
            throw new RuntimeException("Not logged in");
        }
        // Timestamp before quantity, matching PrivilegedAction_25.
        PrivilegedAction action = new PrivilegedAction_25(id,timestamp,quantity,reason,step,trxInfo);
        EJBMethodResult ps = null;
        Object retval = null;
        try
        {
            // First attempt.
            ps = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // Password failures are passed on to the caller without a retry
            if(e instanceof  AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
                // Password phrases in a "0050" message stop the call here.
                String messageInfo = ((AlleviaServerException)e).getFormattedMessage();
                if (messageInfo != null
                        && (messageInfo.contains("Password check failed for user") || 	messageInfo.contains("checkPassword failed for user"))){
                    throw (AlleviaServerException)e;

                }
            }
            // Only ids "0022" and "0050" go on.
            if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())){
                throw (AlleviaServerException)e;
            }


            // Logged under changeYieldInitialQuantity.
            EventLog.writeError("Error executing EJB method.  Re-executing method changeYieldInitialQuantity");
            EventLog.logException(e,this,"changeYieldInitialQuantity");
            // Re-lookup the bean, then try it again:
            try{
                // New bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            }catch(NamingException e1){
                throw new RuntimeException("Failed re-lookup.",e1);
            }

            try{
                // Second attempt with the same values.
                ps = (EJBMethodResult) callback.run( subject, action);
            }catch(RemoteException e1){
                // Trace printed, then wrapped unchecked.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Null result gives null.
        if( ps != null )
        {
            retval = ps.getResult();
            if( ps.getServerException() != null )
            {
                // Carried bean failure thrown here.
                throw ps.getServerException();
            }
        }

        // DLot or null.
        return (DLot)retval;
               };

    /**
     * Captures checkECOFromBom's four arguments; run calls bean.checkECOFromBom and returns its
     * DECODelta array inside an EJBMethodResult.
     */
    class PrivilegedAction_26 implements PrivilegedAction
    {
        long id;
        String code;
        String name;
        DTrxInfo trxInfo;

        /**
         * Plain field copy.
         */
        PrivilegedAction_26(long id,String code,String name,DTrxInfo trxInfo)
        {
            this.id=id;
            this.code=code;
            this.name=name;
            this.trxInfo=trxInfo;
        }
        /**
         * A server failure is returned with null data; any other exception is wrapped and thrown.
         */
        public Object run()
        {
            // Remains null if the bean throws.
            DECODelta[] ret=null;
            try
            {
                // A bean-side AlleviaServerException is returned inside the result and is
                // rethrown by the caller without a retry.
                ret = bean.checkECOFromBom(id,code,name,trxInfo);
            }
            catch(AlleviaServerException e)
            {
                // Printed here, then handed back inside the result.
                e.printStackTrace();
                return new EJBMethodResult(ret,e);
            }
            catch(Exception e)
            {
                // Non-server exceptions are printed before wrapping.
                e.printStackTrace();
                // The wrapper keeps the cause and copies its message.
                throw new RuntimeException(e.getMessage(),e);
            }
            // Array result on success, possibly null.
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Forwards to bean.checkECOFromBom through PrivilegedAction_26 and returns the DECODelta
     * array.
     */
    public DECODelta[] checkECOFromBom(long id,String code,String name,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        // Login guard.
        if( !loggedIn )
        {
            throw new RuntimeException("Not logged in");
        }
        // Four arguments captured for both attempts.
        PrivilegedAction action = new PrivilegedAction_26(id,code,name,trxInfo);
        EJBMethodResult ps = null;
        Object retval = null;
        try
        {
            // First attempt.
            ps = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // Password failures are passed on to the caller without a retry
            if(e instanceof  AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
                // Id "0050" with a password phrase is rethrown here.
                String messageInfo = ((AlleviaServerException)e).getFormattedMessage();
                if (messageInfo != null
                        && (messageInfo.contains("Password check failed for user") || 	messageInfo.contains("checkPassword failed for user"))){
                    throw (AlleviaServerException)e;

                }
            }
            // Rethrows other server ids unchanged.
            if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())){
                throw (AlleviaServerException)e;
            }


            // Logged under checkECOFromBom.
            EventLog.writeError("Error executing EJB method.  Re-executing method checkECOFromBom");
            EventLog.logException(e,this,"checkECOFromBom");
            // Re-lookup the bean, then try it again:
            try{
                // Fresh bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            }catch(NamingException e1){
                throw new RuntimeException("Failed re-lookup.",e1);
            }

            try{
                // Retry with the same arguments.
                ps = (EJBMethodResult) callback.run( subject, action);
            }catch(RemoteException e1){
                // RemoteException becomes unchecked.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Skipped when callback.run returned null.
        if( ps != null )
        {
            retval = ps.getResult();
            if( ps.getServerException() != null )
            {
                // Carried bean failure thrown here.
                throw ps.getServerException();
            }
        }

        // Array cast; null stays null.
        return (DECODelta[])retval;
               };

    /**
     * Same as PrivilegedAction_26 but calls bean.checkECOFromPart.
     */
    class PrivilegedAction_27 implements PrivilegedAction
    {
        long id;
        String code;
        String name;
        DTrxInfo trxInfo;

        /**
         * Plain field copy.
         */
        PrivilegedAction_27(long id,String code,String name,DTrxInfo trxInfo)
        {
            this.id=id;
            this.code=code;
            this.name=name;
            this.trxInfo=trxInfo;
        }
        /**
         * Returns data, or null data with a server exception, or throws a RuntimeException.
         */
        public Object run()
        {
            // Stays null when the bean throws.
            DECODelta[] ret=null;
            try
            {
                // A bean-side AlleviaServerException is packed into the result and is rethrown
                // by the caller after the call.
                ret = bean.checkECOFromPart(id,code,name,trxInfo);
            }
            catch(AlleviaServerException e)
            {
                // Printed and also returned for the proxy to rethrow.
                e.printStackTrace();
                return new EJBMethodResult(ret,e);
            }
            catch(Exception e)
            {
                // Any other exception is printed first.
                e.printStackTrace();
                // Wrapped with the cause kept.
                throw new RuntimeException(e.getMessage(),e);
            }
            // Success result.
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Forwards to bean.checkECOFromPart through PrivilegedAction_27.
     */
    public DECODelta[] checkECOFromPart(long id,String code,String name,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        // Login guard.
        if( !loggedIn )
        {
            throw new RuntimeException("Not logged in");
        }
        // Four arguments captured.
        PrivilegedAction action = new PrivilegedAction_27(id,code,name,trxInfo);
        EJBMethodResult ps = null;
        Object retval = null;
        try
        {
            // First attempt.
            ps = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // Password failures are passed on to the caller without a retry
            if(e instanceof  AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
                // A null message leaves this "0050" for the retry.
                String messageInfo = ((AlleviaServerException)e).getFormattedMessage();
                if (messageInfo != null
                        && (messageInfo.contains("Password check failed for user") || 	messageInfo.contains("checkPassword failed for user"))){
                    throw (AlleviaServerException)e;

                }
            }
            // Only ids "0022" and "0050" are retried.
            if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())){
                throw (AlleviaServerException)e;
            }


            // Logged under checkECOFromPart.
            EventLog.writeError("Error executing EJB method.  Re-executing method checkECOFromPart");
            EventLog.logException(e,this,"checkECOFromPart");
            // Re-lookup the bean, then try it again:
            try{
                // New bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            }catch(NamingException e1){
                throw new RuntimeException("Failed re-lookup.",e1);
            }

            try{
                // Second attempt.
                ps = (EJBMethodResult) callback.run( subject, action);
            }catch(RemoteException e1){
                // Trace printed, then wrapped unchecked.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Null result gives null.
        if( ps != null )
        {
            retval = ps.getResult();
            if( ps.getServerException() != null )
            {
                // Carried bean failure thrown here.
                throw ps.getServerException();
            }
        }

        // DECODelta array or null.
        return (DECODelta[])retval;
               };

    /**
     * Forwards to bean.close through PrivilegedAction_28, where code, finished, reason and step
     * are held as reference, overrideNonStandard, operator and code.
     */
    public DLot close(long id,String code,boolean finished,DTimestamp timestamp,String reason,short step,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        // Login guard.
        if( !loggedIn )
        {
            throw new RuntimeException("Not logged in");
        }
        // Positional hand-over of seven arguments.
        PrivilegedAction action = new PrivilegedAction_28(id,code,finished,timestamp,reason,step,trxInfo);
        EJBMethodResult ps = null;
        Object retval = null;
        try
        {
            // First attempt.
            ps = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // Password failures are passed on to the caller without a retry
            if(e instanceof  AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
                // Example: "0050" with "checkPassword failed for user x" is rethrown without a
                // retry.
                String messageInfo = ((AlleviaServerException)e).getFormattedMessage();
                if (messageInfo != null
                        && (messageInfo.contains("Password check failed for user") || 	messageInfo.contains("checkPassword failed for user"))){
                    throw (AlleviaServerException)e;

                }
            }
            // Rethrows other server ids.
            if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())){
                throw (AlleviaServerException)e;
            }


            // Logged under close.
            EventLog.writeError("Error executing EJB method.  Re-executing method close");
            EventLog.logException(e,this,"close");
            // Re-lookup the bean, then try it again:
            try{
                // Fresh bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            }catch(NamingException e1){
                throw new RuntimeException("Failed re-lookup.",e1);
            }

            try{
                // Retry with the same arguments.
                ps = (EJBMethodResult) callback.run( subject, action);
            }catch(RemoteException e1){
                // RemoteException becomes unchecked.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Skipped when callback.run returned null.
        if( ps != null )
        {
            retval = ps.getResult();
            if( ps.getServerException() != null )
            {
                // Carried bean failure thrown here.
                throw ps.getServerException();
            }
        }

        // DLot or null.
        return (DLot)retval;
               };

    /**
     * Forwards to bean.completeAtRouteStep through PrivilegedAction_29; code and userId land in
     * the fields routeName and stepName by position.
     */
    public DLot completeAtRouteStep(long id,String code,String userId,boolean finished,DTimestamp timestamp,String reason,short step,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        // Login guard.
        if( !loggedIn )
        {
            throw new RuntimeException("Not logged in");
        }
        // Eight arguments copied in order.
        PrivilegedAction action = new PrivilegedAction_29(id,code,userId,finished,timestamp,reason,step,trxInfo);
        EJBMethodResult ps = null;
        Object retval = null;
        try
        {
            // First attempt.
            ps = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // Password failures are passed on to the caller without a retry
            if(e instanceof  AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
                // Password phrases in a "0050" message stop the call here.
                String messageInfo = ((AlleviaServerException)e).getFormattedMessage();
                if (messageInfo != null
                        && (messageInfo.contains("Password check failed for user") || 	messageInfo.contains("checkPassword failed for user"))){
                    throw (AlleviaServerException)e;

                }
            }
            // Only ids "0022" and "0050" continue.
            if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())){
                throw (AlleviaServerException)e;
            }


            // Logged under completeAtRouteStep.
            EventLog.writeError("Error executing EJB method.  Re-executing method completeAtRouteStep");
            EventLog.logException(e,this,"completeAtRouteStep");
            // Re-lookup the bean, then try it again:
            try{
                // New bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            }catch(NamingException e1){
                throw new RuntimeException("Failed re-lookup.",e1);
            }

            try{
                // Second attempt.
                ps = (EJBMethodResult) callback.run( subject, action);
            }catch(RemoteException e1){
                // Trace printed, then wrapped.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Null result gives null.
        if( ps != null )
        {
            retval = ps.getResult();
            if( ps.getServerException() != null )
            {
                // Carried bean failure thrown here.
                throw ps.getServerException();
            }
        }

        // DLot or null.
        return (DLot)retval;
               };

    /**
     * Forwards eleven arguments to bean.completeAtStepAtResource through PrivilegedAction_30,
     * whose fields use different names; values pass by position only.
     */
    public DLot completeAtStepAtResource(long id,long routeId,long stepId,long resourceId,short sequence,String userId,boolean finished,DTimestamp timestamp,String reason,short step,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        // Login guard.
        if( !loggedIn )
        {
            throw new RuntimeException("Not logged in");
        }
        // Three longs and two shorts share types with neighbours here, so keep this order in step
        // with PrivilegedAction_30.
        PrivilegedAction action = new PrivilegedAction_30(id,routeId,stepId,resourceId,sequence,userId,finished,timestamp,reason,step,trxInfo);
        EJBMethodResult ps = null;
        Object retval = null;
        try
        {
            // First attempt.
            ps = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // Password failures are passed on to the caller without a retry
            if(e instanceof  AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
                // A null message skips the phrase test.
                String messageInfo = ((AlleviaServerException)e).getFormattedMessage();
                if (messageInfo != null
                        && (messageInfo.contains("Password check failed for user") || 	messageInfo.contains("checkPassword failed for user"))){
                    throw (AlleviaServerException)e;

                }
            }
            // Rethrows other server ids.
            if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())){
                throw (AlleviaServerException)e;
            }


            // Logged under completeAtStepAtResource.
            EventLog.writeError("Error executing EJB method.  Re-executing method completeAtStepAtResource");
            EventLog.logException(e,this,"completeAtStepAtResource");
            // Re-lookup the bean, then try it again:
            try{
                // Fresh bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            }catch(NamingException e1){
                throw new RuntimeException("Failed re-lookup.",e1);
            }

            try{
                // Retry with the same eleven values.
                ps = (EJBMethodResult) callback.run( subject, action);
            }catch(RemoteException e1){
                // RemoteException becomes unchecked.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Skipped when callback.run returned null.
        if( ps != null )
        {
            retval = ps.getResult();
            if( ps.getServerException() != null )
            {
                // Carried bean failure thrown here.
                throw ps.getServerException();
            }
        }

        // DLot or null.
        return (DLot)retval;
               }
    /**
     * Forwards eleven final arguments to bean.completeAtStepAtWorkCenter through
     * PrivilegedAction_31, whose field names differ from these parameters; values pass by
     * position.
     */
    @Override
    public DLot completeAtStepAtWorkCenter(final long lotId, final String stepId,
            final String workCenterId, final long[] expectedResourceIDs, final String operatorId,
            final String password, final boolean shouldSort,
            final DTimestamp transactionTimestamp, final String outputLocationId,
            final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        // Login guard, raised unchecked.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // The long array of resource ids is captured by reference and sent on both attempts.
        PrivilegedAction_31 action = new PrivilegedAction_31(lotId, stepId, workCenterId,
                expectedResourceIDs, operatorId, password, shouldSort, transactionTimestamp,
                outputLocationId, eventTypeHandle, trxInfo);
        // Holds the result of the completed attempt.
        EJBMethodResult ejbResult = null;
        // Typed as DLot, so the cast happens while unpacking rather than at the return.
        DLot result = null;

        try {
            // First attempt.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                // The nested tests equal the single-condition form used elsewhere: id "0050",
                // non-null message, and a password phrase.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                // Only message ids 0022 and 0050 go on to the retry. Every other
                // AlleviaServerException reaches the caller unchanged. Any Throwable that is not
                // a AlleviaServerException is always retried.
                if (!("0022".equals(((AlleviaServerException) t).getMessageId()))
                        && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            // Logged under completeAtStepAtWorkCenter.
            EventLog.writeError("Error executing EJB method.  Re-executing method completeAtStepAtWorkCenter");
            EventLog.logException(t, this, "completeAtStepAtWorkCenter");
            try {
                // Fresh bean reference for this and later calls.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Lookup failure wrapped unchecked.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // This is the only retry; there is no third attempt. A RemoteException here is
                // printed and rethrown unchecked. Other throwables from this call propagate
                // unchanged.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Null from callback.run leaves result null.
        if (ejbResult != null) {
            // A ClassCastException here would not be caught, since the try blocks have ended.
            result = (DLot) ejbResult.getResult();
            // Carried bean failure thrown after the value was read.
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        // DLot or null.
        return result;
    }
    /**
     * Forwards to bean.completeRoute through PrivilegedAction_32, where userId, isComplete,
     * comments and eventTypeHandle are held as reference, overrideNonStandard, operator and code.
     */
    @Override
    public DLot completeRoute(final long lotId, final String userId, final boolean isComplete,
            final DTimestamp transactionTimestamp, final String comments,
            final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        // Login guard.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Seven arguments copied in order.
        PrivilegedAction_32 action = new PrivilegedAction_32(lotId, userId, isComplete,
                transactionTimestamp, comments, eventTypeHandle, trxInfo);
        // Result of whichever attempt completed.
        EJBMethodResult ejbResult = null;
        DLot result = null;

        try {
            // First attempt.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                // Id "0050" with a password phrase is rethrown here.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                // Rethrows every server id other than "0022" and "0050".
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            // Logged under completeRoute.
            EventLog.writeError("Error executing EJB method.  Re-executing method completeRoute");
            EventLog.logException(t, this, "completeRoute");
            try {
                // New bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Lookup failure wrapped unchecked.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Single retry. A RemoteException here is printed and rethrown unchecked.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // A null result from the callback makes this method return null rather than throw.
        if (ejbResult != null) {
            // Value cast to DLot while unpacking.
            result = (DLot) ejbResult.getResult();
            // Carried bean failure thrown here.
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        // DLot or null.
        return result;
    }
    /**
     * Forwards to bean.createOutputLots through PrivilegedAction_33 and returns the DLot array it
     * produced.
     */
    @Override
    public DLot[] createOutputLots(final long parentLotId,
            final DOutputLotInfo[] outputLotInfoItems, final BigDecimal decrementParentQuantity,
            final DTimestamp transactionTimestamp, final String userId,
            final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        // Login guard.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // The DOutputLotInfo array and the BigDecimal are captured by reference for both attempts.
        PrivilegedAction_33 action = new PrivilegedAction_33(parentLotId, outputLotInfoItems,
                decrementParentQuantity, transactionTimestamp, userId, eventTypeHandle, trxInfo);
        // Holds the completed attempt's result.
        EJBMethodResult ejbResult = null;
        // Array-typed; null when nothing came back.
        DLot[] result = null;

        try {
            // First attempt.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                // Password failures with id "0050" are rethrown here.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                // Only ids "0022" and "0050" continue.
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            // Logged under createOutputLots.
            EventLog.writeError("Error executing EJB method.  Re-executing method createOutputLots");
            EventLog.logException(t, this, "createOutputLots");
            try {
                // Fresh bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Lookup failure wrapped unchecked.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // The retry result replaces the null left by the failed first call. A
                // RemoteException here is rethrown unchecked.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                // Trace printed before the wrapper.
                e1.printStackTrace();
                // RemoteException becomes the cause.
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Skipped when callback.run returned null.
        if (ejbResult != null) {
            // Array cast; a null value stays null.
            result = (DLot[]) ejbResult.getResult();
            // Carried bean failure thrown here.
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        // DLot array or null.
        return result;
    }
    /**
     * Forwards fifteen final arguments to bean.createStandAloneLot through PrivilegedAction_34 and
     * returns its DLotReturnData; the action's field names differ, so values pass by position.
     */
    @Override
    public DLotReturnData createStandAloneLot(final String itemId, final BigDecimal spawnQuantity,
            final String spawnUnitOfMeasure, final String generateLotNumberByLocationId,
            final String routeId, final String originalRouteRevisionId,
            final String originalRouteStepId, final boolean resultingLotSerialized,
            final int lineNumber, final DTimestamp percolationTimestamp,
            final DTimestamp transactionTimestamp, final String userId,
            final short eventTypeHandle, final short priority, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        // Login guard.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Several neighbouring Strings and two shorts share types, so their order must match
        // PrivilegedAction_34 exactly.
        PrivilegedAction_34 action = new PrivilegedAction_34(itemId, spawnQuantity,
                spawnUnitOfMeasure, generateLotNumberByLocationId, routeId,
                originalRouteRevisionId, originalRouteStepId, resultingLotSerialized, lineNumber,
                percolationTimestamp, transactionTimestamp, userId, eventTypeHandle, priority,
                trxInfo);
        // Holds the completed attempt's result.
        EJBMethodResult ejbResult = null;
        // Typed as DLotReturnData for the unpacking below.
        DLotReturnData result = null;

        try {
            // First attempt.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                // Id "0050" with a password phrase is rethrown here.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                // Rethrows other server ids.
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            // Logged under createStandAloneLot.
            EventLog.writeError("Error executing EJB method.  Re-executing method createStandAloneLot");
            EventLog.logException(t, this, "createStandAloneLot");
            try {
                // New bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Lookup failure wrapped unchecked.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Single retry. A RemoteException is printed and rethrown unchecked.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                // Trace printed before wrapping.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Null result gives null.
        if (ejbResult != null) {
            // Cast to DLotReturnData while unpacking.
            result = (DLotReturnData) ejbResult.getResult();
            // Carried bean failure thrown here.
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        // DLotReturnData or null.
        return result;
    }
    /**
     * Forwards thirteen final arguments, including a DBom, to bean.createStandAloneUnserializedLot
     * through PrivilegedAction_35 and returns the DLot.
     */
    @Override
    public DLot createStandAloneUnserializedLot(final String itemId,
            final BigDecimal spawnQuantity, final String spawnUnitOfMeasure,
            final String generateLotNumberByLocationId, final DBom outputBom,
            final boolean resultingLotSerialized, final String comments, final int lineNumber,
            final DTimestamp percolationTimestamp, final DTimestamp transactionTimestamp,
            final String userId, final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        // Login guard.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Positional hand-over; the action's fields use different names.
        PrivilegedAction_35 action = new PrivilegedAction_35(itemId, spawnQuantity,
                spawnUnitOfMeasure, generateLotNumberByLocationId, outputBom,
                resultingLotSerialized, comments, lineNumber, percolationTimestamp,
                transactionTimestamp, userId, eventTypeHandle, trxInfo);
        // Holds the completed attempt's result.
        EJBMethodResult ejbResult = null;
        // Typed as DLot.
        DLot result = null;

        try {
            // First attempt.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                // Password failures with id "0050" are rethrown at once.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                // Only ids "0022" and "0050" go on.
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            // Logged under createStandAloneUnserializedLot.
            EventLog.writeError("Error executing EJB method.  Re-executing method createStandAloneUnserializedLot");
            EventLog.logException(t, this, "createStandAloneUnserializedLot");
            try {
                // Fresh bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Single retry. A RemoteException is rethrown unchecked.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                // Trace printed before wrapping.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Skipped when callback.run returned null.
        if (ejbResult != null) {
            // Cast while unpacking.
            result = (DLot) ejbResult.getResult();
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        // DLot or null.
        return result;
    }
    /**
     * Forwards to bean.decrementQuantityConsumed through PrivilegedAction_36, where the timestamp
     * is held as effectiveTime and userId as operator.
     */
    @Override
    public DLot decrementQuantityConsumed(final long lotId, final BigDecimal decrementQuantity,
            final DTimestamp transactionTimestamp, final String userId,
            final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        // Login guard.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // The BigDecimal decrement is captured by reference and sent on both attempts.
        PrivilegedAction_36 action = new PrivilegedAction_36(lotId, decrementQuantity,
                transactionTimestamp, userId, eventTypeHandle, trxInfo);
        EJBMethodResult ejbResult = null;
        DLot result = null;

        try {
            // First attempt.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                // Example: "0050" with "Password check failed for user x" is rethrown here.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                // Rethrows other server ids.
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            // Logged under decrementQuantityConsumed.
            EventLog.writeError("Error executing EJB method.  Re-executing method decrementQuantityConsumed");
            EventLog.logException(t, this, "decrementQuantityConsumed");
            try {
                // New bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Single retry. A RemoteException is rethrown unchecked.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                // Trace printed before wrapping.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Null result gives null.
        if (ejbResult != null) {
            // Cast while unpacking.
            result = (DLot) ejbResult.getResult();
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        // DLot or null.
        return result;
    }
    /**
     * Forwards to bean.destructiveSample through PrivilegedAction_37, where userId is held as
     * sampleID and the timestamp as effectiveTime.
     */
    @Override
    public DLot destructiveSample(final long lotId, final String userId,
            final DTimestamp transactionTimestamp, final String comment,
            final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        // Login guard.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Six arguments copied in order.
        PrivilegedAction_37 action = new PrivilegedAction_37(lotId, userId, transactionTimestamp,
                comment, eventTypeHandle, trxInfo);
        EJBMethodResult ejbResult = null;
        DLot result = null;

        try {
            // First attempt.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                // A null message skips the phrase test.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                // Only ids "0022" and "0050" continue.
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            // Logged under destructiveSample.
            EventLog.writeError("Error executing EJB method.  Re-executing method destructiveSample");
            EventLog.logException(t, this, "destructiveSample");
            try {
                // Fresh bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Single retry. A RemoteException is rethrown unchecked.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                // Trace printed before wrapping.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Skipped when callback.run returned null.
        if (ejbResult != null) {
            // Cast while unpacking.
            result = (DLot) ejbResult.getResult();
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        // DLot or null.
        return result;
    }
    /**
     * Forwards to bean.finish through PrivilegedAction_38, where isComplete is held as
     * decrement_wip_balance.
     */
    @Override
    public DLot finish(final long lotId, final String userId, final boolean isComplete,
            final DTimestamp transactionTimestamp, final String comment,
            final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        // Login guard.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Seven arguments copied in order.
        PrivilegedAction_38 action = new PrivilegedAction_38(lotId, userId, isComplete,
                transactionTimestamp, comment, eventTypeHandle, trxInfo);
        EJBMethodResult ejbResult = null;
        DLot result = null;

        try {
            // First attempt.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                // Id "0050" with a password phrase is rethrown here.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                // Rethrows other server ids.
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            // Logged under finish.
            EventLog.writeError("Error executing EJB method.  Re-executing method finish");
            EventLog.logException(t, this, "finish");
            try {
                // New bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Single retry. A RemoteException is rethrown unchecked.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                // Trace printed before wrapping.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Null result gives null.
        if (ejbResult != null) {
            // Cast while unpacking.
            result = (DLot) ejbResult.getResult();
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        // DLot or null.
        return result;
    }
    /**
     * Forwards to bean.hold through PrivilegedAction_39, where userId and comment are held as
     * reason and userId by position.
     */
    @Override
    public DLot hold(final long lotId, final String userId, final DTimestamp transactionTimestamp,
            final String comment, final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        // Login guard.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Six arguments copied in order.
        PrivilegedAction_39 action = new PrivilegedAction_39(lotId, userId, transactionTimestamp,
                comment, eventTypeHandle, trxInfo);
        EJBMethodResult ejbResult = null;
        DLot result = null;

        try {
            // First attempt.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                // Password failures with id "0050" are rethrown at once.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                // Only ids "0022" and "0050" continue.
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            // Logged under hold.
            EventLog.writeError("Error executing EJB method.  Re-executing method hold");
            EventLog.logException(t, this, "hold");
            try {
                // Fresh bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Single retry. A RemoteException is rethrown unchecked.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                // Trace printed before wrapping.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Skipped when callback.run returned null.
        if (ejbResult != null) {
            // Cast while unpacking.
            result = (DLot) ejbResult.getResult();
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        // DLot or null.
        return result;
    }
    /**
     * Mirror of decrementQuantityConsumed, forwarded to bean.incrementQuantityConsumed through
     * PrivilegedAction_40.
     */
    @Override
    public DLot incrementQuantityConsumed(final long lotId, final BigDecimal incrementQuantity,
            final DTimestamp transactionTimestamp, final String userId,
            final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        // Login guard.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // The BigDecimal increment is captured by reference.
        PrivilegedAction_40 action = new PrivilegedAction_40(lotId, incrementQuantity,
                transactionTimestamp, userId, eventTypeHandle, trxInfo);
        EJBMethodResult ejbResult = null;
        DLot result = null;

        try {
            // First attempt.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                // Id "0050" with a password phrase is rethrown here.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                // Rethrows other server ids.
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            // Logged under incrementQuantityConsumed.
            EventLog.writeError("Error executing EJB method.  Re-executing method incrementQuantityConsumed");
            EventLog.logException(t, this, "incrementQuantityConsumed");
            try {
                // New bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Single retry. A RemoteException is rethrown unchecked.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                // Trace printed before wrapping.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        // Null result gives null.
        if (ejbResult != null) {
            // Cast while unpacking.
            result = (DLot) ejbResult.getResult();
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        // DLot or null.
        return result;
    }
    /**
     * Forwards the two lot ids to bean.mergeLot through PrivilegedAction_41 and returns the DLot
     * array.
     */
    @Override
    public DLot[] mergeLot(final long fromLotId, final long toLotId,
            final DTimestamp transactionTimestamp, final String userId,
            final short eventTypeHandle, final DTrxInfo trxInfo)
            throws AlleviaServerException {

        // Login guard.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // The from and to lot ids are both longs; swapping them would compile, so keep the order.
        PrivilegedAction_41 action = new PrivilegedAction_41(fromLotId, toLotId,
                transactionTimestamp, userId, eventTypeHandle, trxInfo);
        EJBMethodResult ejbResult = null;
        // Array-typed result, null until unpacked.
        DLot[] result = null;

        try {
            // First attempt.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // we need to rethrow login failed exceptions immediately
            if (t instanceof AlleviaServerException) {
                // Password failures with id "0050" are rethrown at once.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                    if (formattedMessage != null) {
                        if (formattedMessage.contains("Password check failed for user")
                                || formattedMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            }
            // rethrow any other server exceptions rather than retry
            if (t instanceof AlleviaServerException) {
                // Only ids "0022" and "0050" continue.
                if (!("0022".equals(((AlleviaServerException) t).getMessageId())) && !("0050".equals(((AlleviaServerException) t).getMessageId())))
                    throw (AlleviaServerException) t;
            }
            // Logged under mergeLot.
            EventLog.writeError("Error executing EJB method.  Re-executing method mergeLot");
            EventLog.logException(t, this, "mergeLot");
            try {
                // Fresh bean reference.
                bean = (LotHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Single retry. A RemoteException is rethrown unchecked.
                ejbResult = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                // Trace printed before wrapping.
                e1.printStackTrace();
                throw new RuntimeException("Failed retry.",e1);
            }
        }
        if (ejbResult != null) {
            // The cast is to an array. A null result stays null, not an empty array.
            result = (DLot[]) ejbResult.getResult();
            // Carried bean failure thrown here.
            if (ejbResult.getServerException() != null)
                throw ejbResult.getServerException();
        }
        // DLot array or null.
        return result;
    }
/**
 * Captures restart's five arguments; run calls bean.restart with them and wraps the DLot in an
 * EJBMethodResult.
 */
class PrivilegedAction_49 implements PrivilegedAction {
	/**
	 * Lot key passed first to bean.restart.
	 */
	long lotId;
	DTimestamp timestamp;
	String comment;
	short mode;
	DTrxInfo info;
	

	/**
	 * Constructor PrivilegedAction
	 */
	PrivilegedAction_49(
		long lotId,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) {
		// Plain field copy of the five arguments.
		this.lotId = lotId;
		this.timestamp = timestamp;
		this.comment = comment;
		this.mode = mode;
		this.info = info;
	}

	/**
	 * @see java.security.PrivilegedAction#run()
	 */
	public Object run() {
		// Stays null if the bean throws.
		DLot lot = null;
		try {
			// Reads the outer bean field at run time, so a retry after re-lookup reaches the new
			// reference.
			lot = bean.restart(
				lotId,
				timestamp,
				comment,
				mode,
				info
			);
		} catch (AlleviaServerException de) {
			// A AlleviaServerException is returned inside the result instead of thrown, so
			// callback.run completes normally and the caller rethrows it after unpacking.
			de.printStackTrace();
			return new EJBMethodResult(lot, de);
		} catch (Exception e) {
			// Every other Exception is printed before wrapping.
			e.printStackTrace();
			// The wrapper keeps the cause and copies its message.
			throw new RuntimeException(e.getMessage(), e);
		}
		// Success result with the DLot, possibly null.
		return new EJBMethodResult(lot);
	}
}
	/** 
	 * See interface for comments
	 */
	public DLot mergeUnit(
		long unitId,
		long toLotId,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Login guard, raised unchecked before the action is built.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		// unitId goes into the action field fromLotId; values pass by position.
		PrivilegedAction_42 action_ = new PrivilegedAction_42(
			unitId,
			toLotId,
			timestamp,
			comment,
			mode,
			info
		);
		// Holds the completed attempt's result.
		EJBMethodResult result = null;
		// Untyped holder cast to DLot at the return.
		Object o = null;
		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// A null message skips the phrase test.
				String message = ((AlleviaServerException)t).getFormattedMessage();
				// Example: message "Password check failed for user x" matches the first phrase.
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			// Retry happens for any throwable that is not a AlleviaServerException, and for ids
			// 0022 and 0050 (0050 reaches here only without the password text); every other server
			// exception is rethrown unchanged.
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method mergeUnit");
				// Logged under mergeUnit.
				EventLog.logException(t, this, "mergeUnit");
				try {
					// Fresh bean reference for this and later calls.
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					// Lookup failure wrapped unchecked.
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// Only one retry; a RemoteException from it is printed and rethrown unchecked.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					re.printStackTrace();
					throw new RuntimeException("Failed retry.",re);
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		// result is null only when the callback returned null; the method then returns null
		// and throws nothing.
		if (result != null) {
			// Read before the exception check.
			o = result.getResult();
			if (result.getServerException() != null) {
				// Carried bean failure thrown here.
				throw result.getServerException();
			}
		}
		// DLot or null.
		return (DLot)o;
	}
	/** 
	 * See interface for comments
	 */
	public DLot open(
		long lotId,
		String station,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Login guard for open, raised unchecked.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		// Forwards to bean.open through PrivilegedAction_43, where station becomes reason and
		// comment becomes userId by position.
		PrivilegedAction_43 action_ = new PrivilegedAction_43(
			lotId,
			station,
			timestamp,
			comment,
			mode,
			info
		);
		// Holds the completed attempt's result.
		EJBMethodResult result = null;
		Object o = null;
		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// A null message leaves this "0050" for the retry.
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			// Inverted filter: the retry runs for non-server throwables and ids "0022" and "0050";
			// the else branch rethrows the rest.
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method open");
				// Logged under open.
				EventLog.logException(t, this, "open");
				try {
					// New bean reference.
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					// Lookup failure wrapped unchecked.
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// A RemoteException here is rethrown unchecked.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					// Trace printed before wrapping.
					re.printStackTrace();
					throw new RuntimeException("Failed retry.",re);
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		// Skipped when callback.run returned null.
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// Carried bean failure thrown here.
				throw result.getServerException();
			}
		}
		// DLot or null.
		return (DLot)o;
	}
	/** 
	 * See interface for comments
	 */
	public DLot pause(
		long lotId,
		String station,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Login guard for pause.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		// Forwards to bean.pause through PrivilegedAction_44 with the same positional mapping as
		// open.
		PrivilegedAction_44 action_ = new PrivilegedAction_44(
			lotId,
			station,
			timestamp,
			comment,
			mode,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Id "0050" with a password phrase is rethrown here.
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			// Retry only for non-server throwables and ids "0022" and "0050"; else rethrow.
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method pause");
				// Logged under pause.
				EventLog.logException(t, this, "pause");
				try {
					// Fresh bean reference.
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// A RemoteException on the retry is rethrown unchecked.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					// Trace printed before wrapping.
					re.printStackTrace();
					throw new RuntimeException("Failed retry.",re);
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		// Null result gives null.
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// Carried bean failure thrown here.
				throw result.getServerException();
			}
		}
		// DLot or null.
		return (DLot)o;
	}
	/** 
	 * See interface for comments
	 */
	public DLot quarantine(
		long lotId,
		String station,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Login guard for quarantine.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		// Forwards to bean.quarantine through PrivilegedAction_45.
		PrivilegedAction_45 action_ = new PrivilegedAction_45(
			lotId,
			station,
			timestamp,
			comment,
			mode,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Password failures with id "0050" are rethrown at once.
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			// Example: id "0022" enters this branch, id "0100" goes to the else and is rethrown.
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method quarantine");
				// Logged under quarantine.
				EventLog.logException(t, this, "quarantine");
				try {
					// New bean reference.
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// A RemoteException on the retry is rethrown unchecked.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					// Trace printed before wrapping.
					re.printStackTrace();
					throw new RuntimeException("Failed retry.",re);
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		// Skipped when callback.run returned null.
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// Carried bean failure thrown here.
				throw result.getServerException();
			}
		}
		// DLot or null.
		return (DLot)o;
	}
	/** 
	 * See interface for comments
	 */
	public DLot receiveBulkLot(
		String lotName,
		BigDecimal quantity,
		String unitOfMeasure,
		String materialId,
		boolean isSerialized,
		String ownerId,
		String locationId,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Login guard for receiveBulkLot.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		// Eleven arguments go to PrivilegedAction_46 by position: lotName lands in its materialId
		// field and materialId in user_portion2, so keep the order intact.
		PrivilegedAction_46 action_ = new PrivilegedAction_46(
			lotName,
			quantity,
			unitOfMeasure,
			materialId,
			isSerialized,
			ownerId,
			locationId,
			timestamp,
			comment,
			mode,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// A null message skips the phrase test.
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			// Retry only for non-server throwables and ids "0022" and "0050".
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method receiveBulkLot");
				// Logged under receiveBulkLot.
				EventLog.logException(t, this, "receiveBulkLot");
				try {
					// Fresh bean reference.
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// Second attempt with the same eleven values.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					// RemoteException from the retry is printed and wrapped unchecked.
					re.printStackTrace();
					throw new RuntimeException("Failed retry.",re);
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		// Null result gives null.
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// Carried bean failure thrown here.
				throw result.getServerException();
			}
		}
		// DLot or null.
		return (DLot)o;
	}
	/** 
	 * See interface for comments
	 */
	public DLot receiveLot(
		String lotName,
		BigDecimal quantity,
		String unitOfMeasure,
		String materialId,
		boolean isSerialized,
		String ownerId,
		String locationId,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Login guard for receiveLot.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		// Same positional mapping as receiveBulkLot, but into PrivilegedAction_47, whose boolean
		// field is named ignoreUserPortion2.
		PrivilegedAction_47 action_ = new PrivilegedAction_47(
			lotName,
			quantity,
			unitOfMeasure,
			materialId,
			isSerialized,
			ownerId,
			locationId,
			timestamp,
			comment,
			mode,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Id "0050" with a password phrase is rethrown here.
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			// Only non-server throwables and ids "0022" and "0050" reach the retry.
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method receiveLot");
				// Logged under receiveLot.
				EventLog.logException(t, this, "receiveLot");
				try {
					// New bean reference.
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// Second attempt with the same values.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					// RemoteException becomes unchecked after its trace.
					re.printStackTrace();
					throw new RuntimeException("Failed retry.",re);
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		// Skipped when callback.run returned null.
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// Carried bean failure thrown here.
				throw result.getServerException();
			}
		}
		// DLot or null.
		return (DLot)o;
	}
	/** 
	 * See interface for comments
	 */
	public DLot release(
		long lotId,
		String station,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Login guard for release.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		// Forwards to bean.release through PrivilegedAction_48.
		PrivilegedAction_48 action_ = new PrivilegedAction_48(
			lotId,
			station,
			timestamp,
			comment,
			mode,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Password failures with id "0050" are rethrown at once.
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			// Retry filter in inverted form.
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method release");
				// Logged under release.
				EventLog.logException(t, this, "release");
				try {
					// Fresh bean reference.
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// A RemoteException on the retry is rethrown unchecked.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					// Trace printed before wrapping.
					re.printStackTrace();
					throw new RuntimeException("Failed retry.",re);
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		// Null result gives null.
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// Carried bean failure thrown here.
				throw result.getServerException();
			}
		}
		// DLot or null.
		return (DLot)o;
	}
	/** 
	 * See interface for comments
	 */
	public DLot restart(
		long lotId,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Login guard for restart.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		// Five arguments into PrivilegedAction_49, declared above mergeUnit.
		PrivilegedAction_49 action_ = new PrivilegedAction_49(
			lotId,
			timestamp,
			comment,
			mode,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			// PrivilegedAction_49 packs a AlleviaServerException into the result, so only other
			// exceptions, wrapped unchecked, reach the catch below.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// A null message skips the phrase test.
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			// Retry only for non-server throwables and ids "0022" and "0050".
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method restart");
				// Logged under restart.
				EventLog.logException(t, this, "restart");
				try {
					// New bean reference, read by PrivilegedAction_49 on the retry.
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// A RemoteException on the retry is rethrown unchecked.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					// Trace printed before wrapping.
					re.printStackTrace();
					throw new RuntimeException("Failed retry.",re);
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		// Skipped when callback.run returned null.
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// Carried bean failure thrown here.
				throw result.getServerException();
			}
		}
		// DLot or null.
		return (DLot)o;
	}
	/** 
	 * See interface for comments
	 */
	public DLotReturnData saveLot(
		DLot aLot,
		DTimestamp timestamp,
		String comment,
		short mode,
		short fields,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Login guard for saveLot.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		// The DLot is captured by reference; the two shorts mode and fields land in siteId and
		// areaId by position.
		PrivilegedAction_50 action_ = new PrivilegedAction_50(
			aLot,
			timestamp,
			comment,
			mode,
			fields,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Id "0050" with a password phrase is rethrown here.
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			// Example: a RuntimeException from the action enters this branch because it is not a
			// AlleviaServerException.
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method saveLot");
				// Logged under saveLot.
				EventLog.logException(t, this, "saveLot");
				try {
					// Fresh bean reference.
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// The retry sends the same aLot object again; a RemoteException here is
					// rethrown unchecked.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					// Trace printed before wrapping.
					re.printStackTrace();
					throw new RuntimeException("Failed retry.",re);
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		// Null result gives null.
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// Carried bean failure thrown here.
				throw result.getServerException();
			}
		}
		// DLotReturnData or null.
		return (DLotReturnData)o;
	}
	/** 
	 * See interface for comments
	 */
	public DLot scrap(
		long lotId,
		String station,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Login guard for scrap.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		// Forwards to bean.scrap through PrivilegedAction_51.
		PrivilegedAction_51 action_ = new PrivilegedAction_51(
			lotId,
			station,
			timestamp,
			comment,
			mode,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Password failures with id "0050" are rethrown at once.
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			// Retry filter in inverted form.
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method scrap");
				// Logged under scrap.
				EventLog.logException(t, this, "scrap");
				try {
					// New bean reference.
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// A RemoteException on the retry is rethrown unchecked.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					// Trace printed before wrapping.
					re.printStackTrace();
					throw new RuntimeException("Failed retry.",re);
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		// Skipped when callback.run returned null.
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// Carried bean failure thrown here.
				throw result.getServerException();
			}
		}
		// DLot or null.
		return (DLot)o;
	}
	/** 
	 * See interface for comments
	 */
	public DLot serialize(
		long lotId,
		boolean isSerializing,
		DTimestamp timestamp,
		String comment,
		short mode,
		DTrxInfo info
	) throws AlleviaServerException {
	    // Login guard for serialize.
	    if (!loggedIn)
	    	throw new RuntimeException("Not logged in");
		// The boolean isSerializing is held as flag in PrivilegedAction_52.
		PrivilegedAction_52 action_ = new PrivilegedAction_52(
			lotId,
			isSerializing,
			timestamp,
			comment,
			mode,
			info
		);
		EJBMethodResult result = null;
		Object o = null;
		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// check if wrong password
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// A null message skips the phrase test.
				String message = ((AlleviaServerException)t).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			// Retry only for non-server throwables and ids "0022" and "0050".
			if (!(t instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)t).getMessageId()) || "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Here will be where we try to re-lookup
				EventLog.writeError("Error executing EJB method.  Re-executing method serialize");
				// Logged under serialize.
				EventLog.logException(t, this, "serialize");
				try {
					// Fresh bean reference.
					bean = (LotHandling) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw  new RuntimeException("Failed re-lookup.", ne);
				}
				try {
					// A RemoteException on the retry is rethrown unchecked.
					result = (EJBMethodResult) callback.run(subject, action_);
				}
				catch (RemoteException re) {
					// Trace printed before wrapping.
					re.printStackTrace();
					throw new RuntimeException("Failed retry.",re);
				}
			} else {
				// we are throwing a de
				throw (AlleviaServerException)t;
			}
		}
		// Null result gives null.
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// Carried bean failure thrown here.
				throw result.getServerException();
			}
		}
		// DLot or null.
		return (DLot)o;
	}
    /**
     * Forwards eight arguments to bean.serializeOneUnit through PrivilegedAction_53 and returns
     * its DLotReturnData.
     */
    public DLotReturnData serializeOneUnit(long lotId, String opCode, boolean isContinuous, DTimestamp stamp, String notes, short entryCode, short disposition, DTrxInfo trxInfo) throws AlleviaServerException {
        // Every method refuses to run before login, throwing an unchecked exception rather than a
        // AlleviaServerException.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // opCode and notes land in the action's reason and userId fields by position.
        PrivilegedAction_53 pa = new PrivilegedAction_53(lotId,opCode,isContinuous,stamp,notes,entryCode,disposition,trxInfo);
        // Holds the result of whichever attempt completed.
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	// First attempt.
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	// Example: id "0050" with "checkPassword failed for user x" is rethrown here.
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	// Only "0022" and "0050" server errors fall through to the retry path; every other
        	// AlleviaServerException is rethrown unchanged. Any other Throwable, including
        	// RemoteException and runtime errors, is not a AlleviaServerException and so is
        	// always retried.
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			// Logged under serializeOneUnit.
			EventLog.writeError("Error executing EJB method.  Re-executing method serializeOneUnit");
			EventLog.logException(t,this,"serializeOneUnit");
        
			try 
			{
		           // Fresh bean reference for this and later calls.
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       // Lookup failure wrapped unchecked.
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	// The second attempt catches only RemoteException, which is printed and rethrown
	        	// unchecked. Any other Throwable from the retry propagates to the caller.
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	rex.printStackTrace();
	        	throw new RuntimeException("Failed retry.",rex);
	        }
	    
        }
        
        // Declared after the try so it starts null whichever path ran.
        DLotReturnData returnVal = null;
        
        // A null result, reached when the callback returned null, yields a null return value
        // rather than an exception.
        if (ejbMethodResult != null)
        {
        	// Cast while unpacking.
        	returnVal = (DLotReturnData)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	// Carried bean failure thrown here.
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        // DLotReturnData or null.
        return returnVal;
    }
    /**
     * Forwards to bean.serializeWithSerialNumbers through PrivilegedAction_54, where units is held
     * as serialNumbers and ignorePlanComplete as isFinal.
     */
    public DLot serializeWithSerialNumbers(long lotId, boolean isContinuous, String[] units, boolean ignorePlanComplete, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo) throws AlleviaServerException {
        // Login guard, unchecked.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // The String array is captured by reference and sent on both attempts.
        PrivilegedAction_54 pa = new PrivilegedAction_54(lotId,isContinuous,units,ignorePlanComplete,stamp,notes,entryCode,trxInfo);
        // Holds the completed attempt's result.
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	// First attempt.
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	// Password test on id "0050".
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				// A null message skips both phrase tests.
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	// Rethrows server exceptions other than ids "0022" and "0050"; non-server throwables
        	// pass on to the retry.
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			// Logged under serializeWithSerialNumbers.
			EventLog.writeError("Error executing EJB method.  Re-executing method serializeWithSerialNumbers");
			EventLog.logException(t,this,"serializeWithSerialNumbers");
        
			try 
			{
		           // New bean reference.
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       // Lookup failure wrapped unchecked.
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	// Retry with the same serial number array.
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	// Trace printed before wrapping.
	        	rex.printStackTrace();
	        	throw new RuntimeException("Failed retry.",rex);
	        }
	    
        }
        
        // Starts null for the case where callback.run returned null.
        DLot returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	// Cast while unpacking.
        	returnVal = (DLot)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	// Carried bean failure thrown here.
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        // DLot or null.
        return returnVal;
    }
    /**
     * Forwards to bean.ship through PrivilegedAction_55, where terminateLot is held as
     * includeChildren.
     */
    public DLot ship(long lotId, String opCode, boolean terminateLot, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo) throws AlleviaServerException {
        // Login guard.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // Seven arguments copied in order.
        PrivilegedAction_55 pa = new PrivilegedAction_55(lotId,opCode,terminateLot,stamp,notes,entryCode,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	// First attempt.
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	// Id "0050" with a password phrase is rethrown here.
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	// Only ids "0022" and "0050" continue.
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			// Logged under ship.
			EventLog.writeError("Error executing EJB method.  Re-executing method ship");
			EventLog.logException(t,this,"ship");
        
			try 
			{
		           // Fresh bean reference.
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	// Second attempt.
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	// Trace printed before wrapping.
	        	rex.printStackTrace();
	        	throw new RuntimeException("Failed retry.",rex);
	        }
	    
        }
        
        // Null unless a result came back.
        DLot returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	// Cast while unpacking.
        	returnVal = (DLot)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	// Carried bean failure thrown here.
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        // DLot or null.
        return returnVal;
    }
    /**
     * Splits the lot by quantity and returns the resulting lots as an array.
     */
    public DLot[] splitLot(long lotId, String opCode, BigDecimal quantity, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo) throws AlleviaServerException {
        // Login guard for splitLot.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // The BigDecimal split quantity is captured by reference.
        PrivilegedAction_56 pa = new PrivilegedAction_56(lotId,opCode,quantity,stamp,notes,entryCode,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	// First attempt.
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	// Password failures with id "0050" are rethrown at once.
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	// Rethrows other server ids.
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			// Logged under splitLot.
			EventLog.writeError("Error executing EJB method.  Re-executing method splitLot");
			EventLog.logException(t,this,"splitLot");
        
			try 
			{
		           // New bean reference.
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	// Second attempt with the same quantity.
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	// Trace printed before wrapping.
	        	rex.printStackTrace();
	        	throw new RuntimeException("Failed retry.",rex);
	        }
	    
        }
        
        // Null unless a result came back.
        DLot[] returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	// Array cast; a null value stays null.
        	returnVal = (DLot[])ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	// Carried bean failure thrown here.
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        // DLot array or null.
        return returnVal;
    }
    /**
     * Forwards to bean.splitUnit through PrivilegedAction_57 and returns its DLotReturnData.
     */
    public DLotReturnData splitUnit(long lotId, long unitId, DTimestamp stamp, String notes, short reason, short disposition, DTrxInfo trxInfo) throws AlleviaServerException {
        // Login guard.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // The two longs and two shorts pass by position; the shorts land in siteId and areaId.
        PrivilegedAction_57 pa = new PrivilegedAction_57(lotId,unitId,stamp,notes,reason,disposition,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	// First attempt.
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	// A null message skips the phrase test.
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	// Only ids "0022" and "0050" continue.
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			// Logged under splitUnit.
			EventLog.writeError("Error executing EJB method.  Re-executing method splitUnit");
			EventLog.logException(t,this,"splitUnit");
        
			try 
			{
		           // Fresh bean reference.
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	// Second attempt.
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	// Trace printed before wrapping.
	        	rex.printStackTrace();
	        	throw new RuntimeException("Failed retry.",rex);
	        }
	    
        }
        
        // Null unless a result came back.
        DLotReturnData returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	// Cast while unpacking.
        	returnVal = (DLotReturnData)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	// Carried bean failure thrown here.
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        // DLotReturnData or null.
        return returnVal;
    }
    /**
     * Forwards to bean.startAtRouteStep through PrivilegedAction_58, where routeNumber is held as
     * routeStepName and loadFirstStep as ignoreWarnings.
     */
    public DLot startAtRouteStep(long lotId, String routeNumber, boolean loadFirstStep, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo) throws AlleviaServerException {
        // Login guard.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // Seven arguments copied in order.
        PrivilegedAction_58 pa = new PrivilegedAction_58(lotId,routeNumber,loadFirstStep,stamp,notes,entryCode,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	// First attempt.
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	// Id "0050" with a password phrase is rethrown here.
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	// Rethrows other server ids.
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			// Logged under startAtRouteStep.
			EventLog.writeError("Error executing EJB method.  Re-executing method startAtRouteStep");
			EventLog.logException(t,this,"startAtRouteStep");
        
			try 
			{
		           // New bean reference.
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	// Second attempt.
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	// Trace printed before wrapping.
	        	rex.printStackTrace();
	        	throw new RuntimeException("Failed retry.",rex);
	        }
	    
        }
        
        // Null unless a result came back.
        DLot returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	// Cast while unpacking.
        	returnVal = (DLot)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	// Carried bean failure thrown here.
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        // DLot or null.
        return returnVal;
    }
    /**
     * Forwards ten arguments to bean.startAtStepAtResource through PrivilegedAction_59 and returns
     * the DLot.
     */
    public DLot startAtStepAtResource(long lotId, long opIdentifier, long rouIdentifier, long rteIdentifier, short rteSubIdentifier, boolean loadFirstStep, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo) throws AlleviaServerException {
        // Login guard.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // Three longs and two shorts sit among the arguments; PrivilegedAction_59 names them
        // routeId, stepId, resourceId, sequence and revision, so keep the order.
        PrivilegedAction_59 pa = new PrivilegedAction_59(lotId,opIdentifier,rouIdentifier,rteIdentifier,rteSubIdentifier,loadFirstStep,stamp,notes,entryCode,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	// First attempt.
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	// Password failures with id "0050" are rethrown at once.
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	// Only ids "0022" and "0050" continue.
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			// Logged under startAtStepAtResource.
			EventLog.writeError("Error executing EJB method.  Re-executing method startAtStepAtResource");
			EventLog.logException(t,this,"startAtStepAtResource");
        
			try 
			{
		           // Fresh bean reference.
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	// Second attempt.
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	// Trace printed before wrapping.
	        	rex.printStackTrace();
	        	throw new RuntimeException("Failed retry.",rex);
	        }
	    
        }
        
        // Null unless a result came back.
        DLot returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	// Cast while unpacking.
        	returnVal = (DLot)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	// Carried bean failure thrown here.
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        // DLot or null.
        return returnVal;
    }
    /**
     * Forwards to bean.startAtStepAtWorkCenter through PrivilegedAction_60, where opCode and
     * wcCode are held as stepName and workCenterName.
     */
    public DLot startAtStepAtWorkCenter(long lotId, String opCode, String wcCode, boolean loadFirstStep, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo) throws AlleviaServerException {
        // Login guard.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // Eight arguments copied in order.
        PrivilegedAction_60 pa = new PrivilegedAction_60(lotId,opCode,wcCode,loadFirstStep,stamp,notes,entryCode,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	// First attempt.
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	// A null message skips the phrase test.
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	// Rethrows other server ids.
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			// Logged under startAtStepAtWorkCenter.
			EventLog.writeError("Error executing EJB method.  Re-executing method startAtStepAtWorkCenter");
			EventLog.logException(t,this,"startAtStepAtWorkCenter");
        
			try 
			{
		           // New bean reference.
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	// Second attempt.
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	// Trace printed before wrapping.
	        	rex.printStackTrace();
	        	throw new RuntimeException("Failed retry.",rex);
	        }
	    
        }
        
        // Null unless a result came back.
        DLot returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	// Cast while unpacking.
        	returnVal = (DLot)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	// Carried bean failure thrown here.
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        // DLot or null.
        return returnVal;
    }
    /**
     * Forwards to bean.startRoute through PrivilegedAction_61, where routeNumber is held as
     * routeName and loadActiveStep as ignoreWarnings.
     */
    public DLot startRoute(long lotId, String routeNumber, boolean loadActiveStep, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo) throws AlleviaServerException {
        // Login guard.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // Seven arguments copied in order.
        PrivilegedAction_61 pa = new PrivilegedAction_61(lotId,routeNumber,loadActiveStep,stamp,notes,entryCode,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	// First attempt.
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	// Id "0050" with a password phrase is rethrown here.
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	// Only ids "0022" and "0050" continue.
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			// Logged under startRoute.
			EventLog.writeError("Error executing EJB method.  Re-executing method startRoute");
			EventLog.logException(t,this,"startRoute");
        
			try 
			{
		           // Fresh bean reference.
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	// Second attempt.
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	// Trace printed before wrapping.
	        	rex.printStackTrace();
	        	throw new RuntimeException("Failed retry.",rex);
	        }
	    
        }
        
        // Null unless a result came back.
        DLot returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	// Cast while unpacking.
        	returnVal = (DLot)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	// Carried bean failure thrown here.
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        // DLot or null.
        return returnVal;
    }
    /**
     * Forwards to bean.undoClose through PrivilegedAction_62; opCode and notes land in lotName and
     * userName by position.
     */
    public DLot undoClose(long lotId, String opCode, DTimestamp stamp, String notes, short reason, DTrxInfo trxInfo) throws AlleviaServerException {
        // Login guard.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // Six arguments copied in order.
        PrivilegedAction_62 pa = new PrivilegedAction_62(lotId,opCode,stamp,notes,reason,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	// First attempt.
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	// Password failures with id "0050" are rethrown at once.
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	// Rethrows other server ids.
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			// Logged under undoClose.
			EventLog.writeError("Error executing EJB method.  Re-executing method undoClose");
			EventLog.logException(t,this,"undoClose");
        
			try 
			{
		           // New bean reference.
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	// Second attempt.
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	// Trace printed before wrapping.
	        	rex.printStackTrace();
	        	throw new RuntimeException("Failed retry.",rex);
	        }
	    
        }
        
        // Null unless a result came back.
        DLot returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	// Cast while unpacking.
        	returnVal = (DLot)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	// Carried bean failure thrown here.
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        // DLot or null.
        return returnVal;
    }
    /**
     * Forwards to bean.undoDestructiveSample through PrivilegedAction_63.
     */
    public DLot undoDestructiveSample(long lotId, String opCode, DTimestamp stamp, String notes, short entryCode, DTrxInfo trxInfo) throws AlleviaServerException {
        // Login guard.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // Six arguments copied in order.
        PrivilegedAction_63 pa = new PrivilegedAction_63(lotId,opCode,stamp,notes,entryCode,trxInfo);
        EJBMethodResult ejbMethodResult = null;
        
        try 
        {
        	// First attempt.
        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
        } 
        catch (Throwable t) 
        {    	   	
        	// A null message skips the phrase test.
        	if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId()))
        	{
        		String serverMessage = ((AlleviaServerException)t).getFormattedMessage();
				if (serverMessage != null && (serverMessage.contains("Password check failed for user") || serverMessage.contains("checkPassword failed for user")))
				{
				       throw (AlleviaServerException)t;					
				}			
        	}
			
        	// Only ids "0022" and "0050" continue.
        	if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())))
            {
				throw (AlleviaServerException)t;
            }
			// Logged under undoDestructiveSample.
			EventLog.writeError("Error executing EJB method.  Re-executing method undoDestructiveSample");
			EventLog.logException(t,this,"undoDestructiveSample");
        
			try 
			{
		           // Fresh bean reference.
		           bean = (LotHandling)initialContext.lookup(ejbLookupString);
	        } 
	        catch (NamingException ne) 
	        {
		       throw new RuntimeException("Failed re-lookup.",ne);	        
	        }    	
	        
	        try 
	        {	   
	        	// Second attempt.
	        	ejbMethodResult = (EJBMethodResult) callback.run(subject,pa);
	        }
	        catch (RemoteException rex) 
	        {
	        	// Trace printed before wrapping.
	        	rex.printStackTrace();
	        	throw new RuntimeException("Failed retry.",rex);
	        }
	    
        }
        
        // Null unless a result came back.
        DLot returnVal = null;
        
        if (ejbMethodResult != null)
        {
        	// Cast while unpacking.
        	returnVal = (DLot)ejbMethodResult.getResult(); 
	        if (ejbMethodResult.getServerException() != null)
	        {
	        	// Carried bean failure thrown here.
	        	throw ejbMethodResult.getServerException();
	        }
        }    
        // DLot or null.
        return returnVal;
    }
	/**
	 * Undoes a finish on a lot through the remote bean. Throws RuntimeException when not logged
	 * in, or when the retry fails remotely.
	 */
	public DLot undoFinish(final long lotId, final String lotName, final DTimestamp timestamp, final String userName, final short sequence, final DTrxInfo info) throws AlleviaServerException 
	{

		// Same guard written as a comparison with false.
		if(loggedIn == false)
			throw new RuntimeException("Not logged in");
	
		// Six final arguments into PrivilegedAction_64.
		PrivilegedAction_64 action = new PrivilegedAction_64(lotId, lotName, timestamp, userName, sequence, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// Password test on id "0050".
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				// A null message skips the phrase tests.
				String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
				if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
						|| formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			// Only ids "0022" and "0050" are treated as retryable; every other
			// AlleviaServerException goes straight back to the caller. Non-server throwables
			// (runtime errors, remote failures) always reach the retry path.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			// Logged under undoFinish.
			EventLog.writeError("Error executing EJB method.  Re-executing method undoFinish");
			EventLog.logException(e, this, "undoFinish");
			// look the bean up again and retry once
			try
			{
				// New bean reference.
				bean = (LotHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				// Lookup failure wrapped unchecked.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				// Only one retry is made. A RemoteException here is printed and rethrown unchecked;
				// any other throwable from this second call propagates unchanged.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{
				// Trace printed before wrapping.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.",e1);
			}
		}
		// A null result can only come from the callback returning null. Then the method
		// returns null with no error.
		if (result != null)
		{
			// Read before the exception check.
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// DLot or null.
		return (DLot) o;

	}
	/**
	 * Forwards to bean.undoScrap through PrivilegedAction_65 with the same flow as undoFinish.
	 */
	public DLot undoScrap(final long lotId, final String lotName, final DTimestamp timestamp, final String userName, final short sequence, final DTrxInfo info) throws AlleviaServerException 
	{

		// Login guard.
		if(loggedIn == false)
			throw new RuntimeException("Not logged in");
	
		// Six arguments copied in order.
		PrivilegedAction_65 action = new PrivilegedAction_65(lotId, lotName, timestamp, userName, sequence, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// Id "0050" with a password phrase is rethrown here.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
				if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
						|| formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			// Rethrows server ids other than "0022" and "0050".
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			// Logged under undoScrap.
			EventLog.writeError("Error executing EJB method.  Re-executing method undoScrap");
			EventLog.logException(e, this, "undoScrap");
			// look the bean up again and retry once
			try
			{
				// Fresh bean reference for this and later calls.
				bean = (LotHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				// Lookup failure wrapped unchecked.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				// Second and last attempt.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{
				// Trace printed before wrapping.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.",e1);
			}
		}
		// Skipped when callback.run returned null.
		if (result != null)
		{
			// Read before the exception check.
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// DLot or null.
		return (DLot) o;

	}
	/**
	 * Forwards to bean.undoSerialize through PrivilegedAction_66.
	 */
	public DLot undoSerialize(long lotId, String lotName,
			DTimestamp timestamp, String userName, short sequence,
			DTrxInfo info) throws AlleviaServerException 
	{

		// Login guard.
		if(loggedIn == false)
			throw new RuntimeException("Not logged in");
	
		// Six arguments copied in order.
		PrivilegedAction_66 action = new PrivilegedAction_66(lotId, lotName, timestamp, userName, sequence, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// Password failures with id "0050" are rethrown at once.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
				if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
						|| formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			// Only ids "0022" and "0050" continue.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			// Logged under undoSerialize.
			EventLog.writeError("Error executing EJB method.  Re-executing method undoSerialize");
			EventLog.logException(e, this, "undoSerialize");
			// look the bean up again and retry once
			try
			{
				// New bean reference.
				bean = (LotHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				// Second attempt.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{
				// Trace printed before wrapping.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.",e1);
			}
		}
		// Null result gives null.
		if (result != null)
		{
			// Read before the exception check.
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// DLot or null.
		return (DLot) o;

	}
	/**
	 * Forwards to bean.undoSerializeOneUnit through PrivilegedAction_67; the two longs, lot and
	 * unit, pass by position.
	 */
	public DLot undoSerializeOneUnit(long lotId, long unitId,
			String lotName, DTimestamp timestamp, String userName,
			short sequence, DTrxInfo info) throws AlleviaServerException 
	{

		// Login guard.
		if(loggedIn == false)
			throw new RuntimeException("Not logged in");
	
		// Seven arguments copied in order.
		PrivilegedAction_67 action = new PrivilegedAction_67(lotId, unitId, lotName, timestamp, userName, sequence, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// A null message skips the phrase test.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
				if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
						|| formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			// Rethrows other server ids.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			// Logged under undoSerializeOneUnit.
			EventLog.writeError("Error executing EJB method.  Re-executing method undoSerializeOneUnit");
			EventLog.logException(e, this, "undoSerializeOneUnit");
			// look the bean up again and retry once
			try
			{
				// Fresh bean reference.
				bean = (LotHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				// Second attempt.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{
				// Trace printed before wrapping.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.",e1);
			}
		}
		// Skipped when callback.run returned null.
		if (result != null)
		{
			// Read before the exception check.
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// DLot or null.
		return (DLot) o;

	}
	/**
	 * Forwards to bean.undoShip through PrivilegedAction_68.
	 */
	public DLot undoShip(long lotId, String lotName, DTimestamp timestamp,
			String userName, short sequence, DTrxInfo info)
			throws AlleviaServerException 
	{

		// Login guard.
		if(loggedIn == false)
			throw new RuntimeException("Not logged in");
	
		// Six arguments copied in order.
		PrivilegedAction_68 action = new PrivilegedAction_68(lotId, lotName, timestamp, userName, sequence, info);
		EJBMethodResult result = null;
		Object o = null;
		try
		{
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// Id "0050" with a password phrase is rethrown here.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				String formattedMessage = ((AlleviaServerException) e).getFormattedMessage();
				if (formattedMessage != null && (formattedMessage.contains("Password check failed for user")
						|| formattedMessage.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			// Only ids "0022" and "0050" continue.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			// Logged under undoShip.
			EventLog.writeError("Error executing EJB method.  Re-executing method undoShip");
			EventLog.logException(e, this, "undoShip");
			// look the bean up again and retry once
			try
			{
				// New bean reference.
				bean = (LotHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				// Second attempt.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{
				// Trace printed before wrapping.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.",e1);
			}
		}
		// Null result gives null.
		if (result != null)
		{
			// Read before the exception check.
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// DLot or null.
		return (DLot) o;

	}
/**
 * Holds undoShip's six arguments for bean.undoShip; field names match the proxy's parameters.
 */
class PrivilegedAction_68 implements PrivilegedAction
	{
		long lotId;
		String lotName;
		DTimestamp timestamp;
		String userName;
		short sequence;
		DTrxInfo info;
		
		/**
		 * Plain field copy.
		 */
		PrivilegedAction_68(long lotId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
		{
			this.lotId = lotId;
			this.lotName = lotName;
			this.timestamp = timestamp;
			this.userName = userName;
			this.sequence = sequence;
			this.info = info;
		}
		
		/**
		 * A AlleviaServerException is returned inside the result, with a null lot, so the proxy
		 * can rethrow it after the privileged call. Any other exception is wrapped in a
		 * RuntimeException, which the proxy sees as a non-server throwable and therefore retries.
		 */
		public Object run() {
			DLot lot = null;
			try 
			{
				// Reads the current bean field, so a retry after re-lookup reaches the new
				// reference.
				lot = bean.undoShip(lotId, lotName, timestamp, userName, sequence, info);			
			} 
			catch (AlleviaServerException e) 
			{
				// Printed here before being returned inside the result.
				e.printStackTrace();
				return new EJBMethodResult(lot, e);
			} 
			catch (Exception e) 
			{
				// Printed before the RuntimeException wrapper is thrown.
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(lot);
		}
	}
/**
 * Holds undoSerializeOneUnit's seven arguments for bean.undoSerializeOneUnit.
 */
class PrivilegedAction_67 implements PrivilegedAction
	{
		long lotId;
		long unitId;
		String lotName;
		DTimestamp timestamp;
		String userName;
		short sequence;
		DTrxInfo info;
		
		/**
		 * Plain field copy.
		 */
		PrivilegedAction_67(long lotId, long unitId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
		{
			this.lotId = lotId;
			this.unitId = unitId;
			this.lotName = lotName;
			this.timestamp = timestamp;
			this.userName = userName;
			this.sequence = sequence;
			this.info = info;
		}
		
		/**
		 * Returns data alone, null data with a server exception, or throws a RuntimeException.
		 */
		public Object run() {
			DLot lot = null;
			try 
			{
				// Reads the outer bean field at run time.
				lot = bean.undoSerializeOneUnit(lotId, unitId, lotName, timestamp, userName, sequence, info);			
			} 
			catch (AlleviaServerException e) 
			{
				// Printed and still delivered to the proxy.
				e.printStackTrace();
				// Null data plus the exception.
				return new EJBMethodResult(lot, e);
			} 
			catch (Exception e) 
			{
				// Other exceptions are printed first.
				e.printStackTrace();
				// The wrapper keeps the cause and copies its message.
				throw new RuntimeException(e.getMessage(), e);
			}
			// Success result.
			return new EJBMethodResult(lot);
		}
	}
/**
 * Holds undoSerialize's six arguments for bean.undoSerialize.
 */
class PrivilegedAction_66 implements PrivilegedAction
	{
		long lotId;
		String lotName;
		DTimestamp timestamp;
		String userName;
		short sequence;
		DTrxInfo info;
		
		/**
		 * Plain field copy.
		 */
		PrivilegedAction_66(long lotId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
		{
			this.lotId = lotId;
			this.lotName = lotName;
			this.timestamp = timestamp;
			this.userName = userName;
			this.sequence = sequence;
			this.info = info;
		}
		
		/**
		 * Same three outcomes as the other actions.
		 */
		public Object run() {
			DLot lot = null;
			try 
			{
				// Reads the current bean field.
				lot = bean.undoSerialize(lotId, lotName, timestamp, userName, sequence, info);			
			} 
			catch (AlleviaServerException e) 
			{
				// Printed and returned inside the result.
				e.printStackTrace();
				return new EJBMethodResult(lot, e);
			} 
			catch (Exception e) 
			{
				// Printed before wrapping.
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(lot);
		}
	}
/**
 * Holds undoScrap's six arguments for bean.undoScrap.
 */
class PrivilegedAction_65 implements PrivilegedAction
	{
		long lotId;
		String lotName;
		DTimestamp timestamp;
		String userName;
		short sequence;
		DTrxInfo info;
		
		/**
		 * Plain field copy.
		 */
		PrivilegedAction_65(long lotId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
		{
			this.lotId = lotId;
			this.lotName = lotName;
			this.timestamp = timestamp;
			this.userName = userName;
			this.sequence = sequence;
			this.info = info;
		}
		
		/**
		 * Same three outcomes as the other actions.
		 */
		public Object run() {
			DLot lot = null;
			try 
			{
				// Reads the current bean field.
				lot = bean.undoScrap(lotId, lotName, timestamp, userName, sequence, info);			
			} 
			catch (AlleviaServerException e) 
			{
				// Printed and returned inside the result.
				e.printStackTrace();
				return new EJBMethodResult(lot, e);
			} 
			catch (Exception e) 
			{
				// Printed before wrapping.
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(lot);
		}
	}
/**
 * Holds undoFinish's six arguments for bean.undoFinish.
 */
class PrivilegedAction_64 implements PrivilegedAction
	{
		long lotId;
		String lotName;
		DTimestamp timestamp;
		String userName;
		short sequence;
		DTrxInfo info;
		
		/**
		 * Plain field copy.
		 */
		PrivilegedAction_64(long lotId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
		{
			this.lotId = lotId;
			this.lotName = lotName;
			this.timestamp = timestamp;
			this.userName = userName;
			this.sequence = sequence;
			this.info = info;
		}
		
		/**
		 * Same three outcomes as the other actions.
		 */
		public Object run() {
			DLot lot = null;
			try 
			{
				// Reads the current bean field.
				lot = bean.undoFinish(lotId, lotName, timestamp, userName, sequence, info);
			} 
			catch (AlleviaServerException e) 
			{
				// Printed and returned inside the result.
				e.printStackTrace();
				return new EJBMethodResult(lot, e);
			} 
			catch (Exception e) 
			{
				// Printed before wrapping.
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(lot);
		}
	}
/**
 * Holds undoDestructiveSample's six arguments for bean.undoDestructiveSample.
 */
class PrivilegedAction_63 implements PrivilegedAction
	{
		long lotId;
		String lotName;
		DTimestamp timestamp;
		String userName;
		short sequence;
		DTrxInfo info;
		
		/**
		 * Plain field copy.
		 */
		PrivilegedAction_63(long lotId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
		{
			this.lotId = lotId;
			this.lotName = lotName;
			this.timestamp = timestamp;
			this.userName = userName;
			this.sequence = sequence;
			this.info = info;
		}
		
		/**
		 * Same three outcomes as the other actions.
		 */
		public Object run() {
			DLot lot = null;
			try 
			{
				// Reads the current bean field.
				lot = bean.undoDestructiveSample(lotId, lotName, timestamp, userName, sequence, info);
			} 
			catch (AlleviaServerException e) 
			{
				// Printed and returned inside the result.
				e.printStackTrace();
				return new EJBMethodResult(lot, e);
			} 
			catch (Exception e) 
			{
				// Printed before wrapping.
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(lot);
		}
	}
/**
 * Holds undoClose's six arguments for bean.undoClose.
 */
class PrivilegedAction_62 implements PrivilegedAction
{
	long lotId;
	String lotName;
	DTimestamp timestamp;
	String userName;
	short sequence;
	DTrxInfo info;
	
	/**
	 * Plain field copy.
	 */
	PrivilegedAction_62(long lotId, String lotName, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
	{
		this.lotId = lotId;
		this.lotName = lotName;
		this.timestamp = timestamp;
		this.userName = userName;
		this.sequence = sequence;
		this.info = info;
	}
	
	/**
	 * Same three outcomes as the other actions.
	 */
	public Object run() {
		DLot lot = null;
		try 
		{
			// Reads the current bean field.
			lot = bean.undoClose(lotId, lotName, timestamp, userName, sequence, info);
		} 
		catch (AlleviaServerException e) 
		{
			// Printed and returned inside the result.
			e.printStackTrace();
			return new EJBMethodResult(lot, e);
		} 
		catch (Exception e) 
		{
			// Printed before wrapping.
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		return new EJBMethodResult(lot);
	}
}
/**
 * Holds startRoute's seven arguments for bean.startRoute.
 */
class PrivilegedAction_61 implements PrivilegedAction
{
	long lotId;
	String routeName;
	boolean ignoreWarnings;
	DTimestamp timestamp;
	String userName;
	short sequence;
	DTrxInfo info;
	
	PrivilegedAction_61(long lotId, String routeName, boolean ignoreWarnings, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
	{
		this.lotId = lotId;
		this.routeName = routeName;
		this.ignoreWarnings = ignoreWarnings;
		this.timestamp = timestamp;
		this.userName = userName;
		this.sequence = sequence;
		this.info = info;
	}
	
	/**
	 * Same three outcomes as the other actions.
	 */
	public Object run() {
		DLot lot = null;
		try
		{
			// Reads the current bean field.
			lot = bean.startRoute(lotId, routeName, ignoreWarnings, timestamp, userName, sequence, info);			
		} 
		catch (AlleviaServerException e) 
		{
			// Printed and returned inside the result.
			e.printStackTrace();
			return new EJBMethodResult(lot, e);
		} 
		catch (Exception e) 
		{
			// Printed before wrapping.
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		return new EJBMethodResult(lot);
	}
}
/**
 * Holds startAtStepAtWorkCenter's eight arguments for bean.startAtStepAtWorkCenter.
 */
class PrivilegedAction_60 implements PrivilegedAction
{
	long lotId;
	String stepName;
	String workCenterName;
	boolean ignoreWarnings;
	DTimestamp timestamp;
	String userName;
	short sequence;
	DTrxInfo info;
	
	PrivilegedAction_60(long lotId, String stepName, String workCenterName, boolean ignoreWarnings, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
	{
		this.lotId = lotId;
		this.stepName = stepName;
		this.workCenterName = workCenterName;
		this.ignoreWarnings = ignoreWarnings;
		this.timestamp = timestamp;
		this.userName = userName;
		this.sequence = sequence;
		this.info = info;
	}
	
	/**
	 * Same three outcomes as the other actions.
	 */
	public Object run() {
		DLot lot = null;
		try 
		{
			// Arguments reach the bean in the captured order.
			lot = bean.startAtStepAtWorkCenter(lotId, stepName, workCenterName, ignoreWarnings, timestamp, userName, sequence, info);			
		} 
		catch (AlleviaServerException e) 
		{
			e.printStackTrace();
			return new EJBMethodResult(lot, e);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		return new EJBMethodResult(lot);
	}
}
/**
 * Holds startAtStepAtResource's ten arguments for bean.startAtStepAtResource.
 */
class PrivilegedAction_59 implements PrivilegedAction
{
	long lotId;
	long routeId;
	long stepId;
	long resourceId;
	short sequence;
	boolean ignoreWarnings;
	DTimestamp timestamp;
	String userName;
	short revision;
	DTrxInfo info;
	
	/**
	 * Plain field copy of all ten values.
	 */
	PrivilegedAction_59(long lotId,	long routeId, long stepId, long resourceId, short sequence, boolean ignoreWarnings, DTimestamp timestamp, String userName, short revision, DTrxInfo info)
				
	{
		this.lotId = lotId;
		this.routeId = routeId;
		this.stepId = stepId;
		this.resourceId = resourceId;
		this.sequence = sequence;
		this.ignoreWarnings = ignoreWarnings;
		this.timestamp = timestamp;
		this.userName = userName;
		this.revision = revision;
		this.info = info;
	}
	
	/**
	 * Same three outcomes as the other actions.
	 */
	public Object run() {
		DLot lot = null;
		try 
		{
			// Arguments reach the bean in the captured order.
			lot = bean.startAtStepAtResource(lotId, routeId, stepId, resourceId, sequence, ignoreWarnings, timestamp, userName, revision, info);			
		} 
		catch (AlleviaServerException e) 
		{
			e.printStackTrace();
			return new EJBMethodResult(lot, e);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		return new EJBMethodResult(lot);
	}
}
/**
 * Holds startAtRouteStep's seven arguments for bean.startAtRouteStep.
 */
class PrivilegedAction_58 implements PrivilegedAction
{
	long lotId;
	String routeStepName;
	boolean ignoreWarnings;
	DTimestamp timestamp;
	String userName;
	short sequence;
	DTrxInfo info;
	
	PrivilegedAction_58(long lotId, String routeStepName, boolean ignoreWarnings, DTimestamp timestamp, String userName, short sequence, DTrxInfo info)
	{
		this.lotId = lotId;
		this.routeStepName = routeStepName;
		this.ignoreWarnings = ignoreWarnings;
		this.timestamp = timestamp;
		this.userName = userName;
		this.sequence = sequence;
		this.info = info;
	}
	
	/**
	 * Same three outcomes as the other actions.
	 */
	public Object run() {
		DLot lot = null;
		try 
		{
			// Arguments reach the bean in the captured order.
			lot = bean.startAtRouteStep(lotId, routeStepName, ignoreWarnings, timestamp, userName, sequence, info);			
		} 
		catch (AlleviaServerException e) 
		{
			e.printStackTrace();
			return new EJBMethodResult(lot, e);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		return new EJBMethodResult(lot);
	}
}
    // inner classes
    class PrivilegedAction_57 implements PrivilegedAction {
        long lotId;
        long unitId;
        DTimestamp timestamp;
        String userId;
        short siteId;
        short areaId;
        DTrxInfo trxInfo;
        
        /**
         * Plain field copy of splitUnit's seven arguments.
         */
        PrivilegedAction_57(long lotId, 
                        long unitId, 
                        DTimestamp timestamp, 
                        String userId, 
                        short siteId, 
                        short areaId, 
                        DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.unitId = unitId;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.areaId = areaId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Splits the outcome three ways. Success yields a result holding the data. A
         * AlleviaServerException yields a result holding null data plus the exception. Any other
         * exception is thrown as a RuntimeException.
         */
        @Override
        public Object run() {
            DLotReturnData returnData = null;
            
            try {
                // Reads the outer bean field at run time.
                returnData = bean.splitUnit(lotId, unitId, timestamp, 
                                            userId, siteId, areaId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                // Printed and returned inside the result.
                dwse.printStackTrace();
                return new EJBMethodResult(returnData, dwse);
                
            } catch (Exception e) {
                // Printed before wrapping.
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            // Success result.
            return new EJBMethodResult(returnData);
        }
        
    } // End inner class
    
    /**
     * Holds splitLot's seven arguments for bean.splitLot, which returns a DLot array.
     */
    class PrivilegedAction_56 implements PrivilegedAction {
        long lotId;
        String reason;
        BigDecimal quantity;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        /**
         * Plain field copy.
         */
        PrivilegedAction_56(final long lotId, 
                             final String reason, 
                             final BigDecimal quantity, 
                             DTimestamp timestamp, 
                             String userId, 
                             short siteId, 
                             DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.quantity = quantity;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Same three outcomes, with an array as data.
         */
        @Override
        public Object run() {
            DLot[] arrLot = null;
            
            try {
                // Reads the current bean field.
                arrLot = bean.splitLot(lotId, reason, quantity, timestamp, 
                                            userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                // Printed and returned with null array data.
                dwse.printStackTrace();
                return new EJBMethodResult(arrLot, dwse);
                
            } catch (Exception e) {
                // Printed before wrapping.
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            // Success result with the array, possibly null.
            return new EJBMethodResult(arrLot);
        }
    } // End inner class

    
    /**
     * Holds ship's seven arguments for bean.ship.
     */
    class PrivilegedAction_55 implements PrivilegedAction {
        long lotId;
        String reason;
        boolean includeChildren;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_55(long lotId, 
                          String reason, 
                          boolean includeChildren, 
                          DTimestamp timestamp, 
                          String userId, 
                          short siteId, 
                          DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.includeChildren = includeChildren;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Same three outcomes as the other actions.
         */
        @Override
        public Object run() {
            DLot dLot = null;
            
            try {
                // Arguments reach the bean in the captured order.
                dLot = bean.ship(lotId, reason, includeChildren, timestamp, 
                                       userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
    } // End inner class
    
    
  /**
   * Holds serializeWithSerialNumbers' eight arguments, including the String array, for
   * bean.serializeWithSerialNumbers.
   */
  class PrivilegedAction_54 implements PrivilegedAction {
        long lotId;
        boolean flag;
        String[] serialNumbers;
        boolean isFinal;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        /**
         * Plain field copy; the array is stored by reference.
         */
        PrivilegedAction_54(final long lotId,
                                final boolean flag, 
                                final String[] serialNumbers, 
                                boolean isFinal, 
                                DTimestamp timestamp, 
                                String userId, 
                                short siteId, 
                                DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.flag = flag;
            this.serialNumbers = serialNumbers;
            this.isFinal = isFinal;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Same three outcomes as the other actions.
         */
        @Override
        public Object run() {
            DLot dLot = null;
            
            try {
                // Arguments reach the bean in the captured order.
                dLot = bean.serializeWithSerialNumbers(lotId, flag, serialNumbers, 
                                                             isFinal, timestamp, 
                                                             userId, siteId, trxInfo);
                    
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Holds serializeOneUnit's eight arguments for bean.serializeOneUnit.
   */
  class PrivilegedAction_53 implements PrivilegedAction {
        long lotId;
        String reason;
        boolean flag;
        DTimestamp timestamp;
        String userId;
        short siteId;
        short areaId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_53(final long lotId, 
                                final String reason, 
                                final boolean flag, 
                                DTimestamp timestamp, 
                                String userId, 
                                short siteId, 
                                short areaId, 
                                DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.flag = flag;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.areaId = areaId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Same three outcomes, with DLotReturnData as data.
         */
        @Override
        public Object run() {
            DLotReturnData lotReturnData = null;
            
            try {
                // Arguments reach the bean in the captured order.
                lotReturnData = bean.serializeOneUnit(lotId, reason, flag, 
                              timestamp, userId, siteId, areaId, trxInfo);
                    
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(lotReturnData, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(lotReturnData);
        }
        
    } // End inner class
     
  
  /**
   * Holds serialize's six arguments for bean.serialize.
   */
  class PrivilegedAction_52 implements PrivilegedAction {
        long lotId;
        boolean flag;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_52(final long lotId,
                               final boolean flag, 
                               final DTimestamp timestamp, 
                               final String userId, 
                               short siteId, 
                               DTrxInfo trxInfo) {
            
            this.lotId = lotId;
            this.flag = flag;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Same three outcomes as the other actions.
         */
        @Override
        public Object run() {
            DLot dLot = null;
            
            try {
                // Arguments reach the bean in the captured order.
                dLot = bean.serialize(lotId, flag, timestamp, userId, siteId, trxInfo);
                    
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Holds scrap's six arguments for bean.scrap.
   */
  class PrivilegedAction_51 implements PrivilegedAction {
        long lotId;
        String reason;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_51(long lotId, 
                           final String reason, 
                           DTimestamp timestamp, 
                           final String userId, 
                           final short siteId, 
                           final DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Same three outcomes as the other actions.
         */
        @Override
        public Object run() {
            DLot dLot = null;
            
            try {
                // Arguments reach the bean in the captured order.
                dLot = bean.scrap(lotId, reason, timestamp, 
                                        userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Holds saveLot's six arguments, including the DLot reference, for bean.saveLot.
   */
  class PrivilegedAction_50 implements PrivilegedAction {
        DLot dLot;
        DTimestamp timestamp;
        String userId;
        short siteId;
        short areaId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_50(DLot dLot, 
                               DTimestamp timestamp, 
                               final String userId, 
                               short siteId, 
                               short areaId, 
                               final DTrxInfo trxInfo) {
            this.dLot = dLot;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.areaId = areaId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Same three outcomes, with DLotReturnData as data.
         */
        @Override
        public Object run() {
            DLotReturnData lotReturnData = null;
            
            try {
                // The same DLot object is passed to the bean on each run.
                lotReturnData = bean.saveLot(dLot, timestamp, 
                                      userId, siteId, areaId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(lotReturnData, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(lotReturnData);
        }
        
    } // End inner class
     
  
  /**
   * Holds release's six arguments for bean.release.
   */
  class PrivilegedAction_48 implements PrivilegedAction {
        long lotId;
        String reason;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_48(long lotId, 
                            final String reason, 
                            DTimestamp timestamp, 
                            final String userId, 
                            final short siteId, 
                            final DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Same three outcomes as the other actions.
         */
        @Override
        public Object run() {
            DLot dLot = null;
            
            try {
                // Arguments reach the bean in the captured order.
                dLot = bean.release(lotId, reason, timestamp, 
                                   userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Holds receiveLot's eleven arguments for bean.receiveLot; the final fields cannot change
   * between attempts.
   */
  class PrivilegedAction_47 implements PrivilegedAction {
        final String materialId;
        final BigDecimal quantity;
        final String user_portion1;
        final String user_portion2;
        final boolean ignoreUserPortion2;
        final String user_portion3;
        final String parentLotId;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_47(final String materialId, 
                            final BigDecimal quantity, 
                            final String user_portion1, 
                            final String user_portion2, 
                            final boolean ignoreUserPortion2, 
                            final String user_portion3, 
                            final String parentLotId, 
                            DTimestamp timestamp, 
                            final String userId, 
                            final short siteId, 
                            final DTrxInfo trxInfo) {
            this.materialId = materialId;
            this.quantity = quantity;
            this.user_portion1 = user_portion1;
            this.user_portion2 = user_portion2;
            this.ignoreUserPortion2 = ignoreUserPortion2;
            this.user_portion3 = user_portion3;
            this.parentLotId = parentLotId;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Same three outcomes as the other actions.
         */
        @Override
        public Object run() {
            DLot dLot = null;
            
            try {
                // Arguments reach the bean in the captured order.
                dLot = bean.receiveLot(materialId, quantity, user_portion1, user_portion2,
                                          ignoreUserPortion2, user_portion3, parentLotId, timestamp,
                                          userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Holds receiveBulkLot's eleven arguments for bean.receiveBulkLot.
   */
  class PrivilegedAction_46 implements PrivilegedAction {
        final String materialId;
        final BigDecimal quantity;
        final String user_portion1;
        final String user_portion2;
        final boolean doNotUseUserPortion2;
        final String user_portion3;
        final String parentLotId;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_46(final String materialId, 
                            final BigDecimal quantity, 
                            final String user_portion1, 
                            final String user_portion2, 
                            final boolean doNotUseUserPortion2, 
                            final String user_portion3, 
                            final String parentLotId, 
                            DTimestamp timestamp, 
                            final String userId,
                            final short siteId,
                            final DTrxInfo trxInfo) {
            this.materialId = materialId;
            this.quantity = quantity;
            this.user_portion1 = user_portion1;
            this.user_portion2 = user_portion2;
            this.doNotUseUserPortion2 = doNotUseUserPortion2;
            this.user_portion3 = user_portion3;
            this.parentLotId = parentLotId;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Same three outcomes as the other actions.
         */
        @Override
        public Object run() {
            DLot dLot = null;
            
            try {
                // Arguments reach the bean in the captured order.
                dLot = bean.receiveBulkLot(materialId, quantity, user_portion1, 
                                         user_portion2, doNotUseUserPortion2, 
                                         user_portion3, parentLotId, timestamp,
                                         userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Holds quarantine's six arguments for bean.quarantine.
   */
  class PrivilegedAction_45 implements PrivilegedAction {
        long lotId;
        String reason;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_45(long lotId, 
                                final String reason, 
                                DTimestamp timestamp, 
                                final String userId, 
                                short siteId, 
                                final DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Same three outcomes as the other actions.
         */
        @Override
        public Object run() {
            DLot dLot = null;
            
            try {
                // Arguments reach the bean in the captured order.
                dLot = bean.quarantine(lotId, reason, timestamp, 
                                             userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Holds pause's six arguments for bean.pause.
   */
  class PrivilegedAction_44 implements PrivilegedAction {
        long lotId;
        String reason;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_44(long lotId, 
                          final String reason, 
                          DTimestamp timestamp, 
                          final String userId, 
                          short siteId, 
                          final DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Same three outcomes as the other actions.
         */
        @Override
        public Object run() {
            DLot dLot = null;
            
            try {
                // Arguments reach the bean in the captured order.
                dLot = bean.pause(lotId, reason, timestamp, 
                                        userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Holds open's six arguments for bean.open.
   */
  class PrivilegedAction_43 implements PrivilegedAction {
        long lotId;
        String reason;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_43(long lotId, 
                          final String reason, 
                          DTimestamp timestamp, 
                          final String userId, 
                          short siteId, 
                          final DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Same three outcomes as the other actions.
         */
        @Override
        public Object run() {
            DLot dLot = null;
            
            try {
                // Arguments reach the bean in the captured order.
                dLot = bean.open(lotId, reason, timestamp, userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Holds mergeUnit's six arguments for bean.mergeUnit; the unit id sits in fromLotId.
   */
  class PrivilegedAction_42 implements PrivilegedAction {
        long fromLotId;
        long toLotId;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_42(long fromLotId, 
                                long toLotId, 
                                DTimestamp timestamp, 
                                final String userId, 
                                short siteId, 
                                final DTrxInfo trxInfo) {
            this.fromLotId = fromLotId;
            this.toLotId = toLotId;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Same three outcomes as the other actions.
         */
        @Override
        public Object run() {
            DLot dLot = null;
            
            try {
                // Arguments reach the bean in the captured order.
                dLot = bean.mergeUnit(fromLotId, toLotId, timestamp, 
                                       userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Holds mergeLot's six arguments for bean.mergeLot, which returns a DLot array.
   */
  class PrivilegedAction_41 implements PrivilegedAction {
        long fromLotId;
        long toLotId;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_41(long fromLotId, long toLotId, 
                                DTimestamp timestamp, 
                                final String userId, 
                                short siteId, 
                                final DTrxInfo trxInfo) {
            this.fromLotId = fromLotId;
            this.toLotId = toLotId;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Same three outcomes, with an array as data.
         */
        @Override
        public Object run() {
            DLot[] arrLot = null;
            
            try {
                // Arguments reach the bean in the captured order.
                arrLot = bean.mergeLot(fromLotId, toLotId, timestamp, 
                                            userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(arrLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(arrLot);
        }
        
    } // End inner class
     
  
  /**
   * Holds incrementQuantityConsumed's six arguments for bean.incrementQuantityConsumed.
   */
  class PrivilegedAction_40 implements PrivilegedAction {
        long lotId;
        BigDecimal quantity;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_40(final long lotId, 
                                         final BigDecimal quantity, 
                                         DTimestamp timestamp, 
                                         final String userId, 
                                         short siteId, 
                                         final DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.quantity = quantity;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Same three outcomes as the other actions.
         */
        @Override
        public Object run() {
            DLot dLot = null;
            
            try {
                // Arguments reach the bean in the captured order.
                dLot = bean.incrementQuantityConsumed(lotId, quantity, timestamp, 
                                        userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Holds hold's six arguments for bean.hold.
   */
  class PrivilegedAction_39 implements PrivilegedAction {
        long lotId;
        String reason;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_39(long lotId, 
                          final String reason, 
                          DTimestamp timestamp, 
                          final String userId, 
                          short siteId, 
                          final DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Same three outcomes as the other actions.
         */
        @Override
        public Object run() {
            DLot dLot = null;
            
            try {
                // Arguments reach the bean in the captured order.
                dLot = bean.hold(lotId, reason, timestamp, userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Holds finish's seven arguments for bean.finish.
   */
  class PrivilegedAction_38 implements PrivilegedAction {
        long lotId;
        String reason;
        boolean decrement_wip_balance;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_38(long lotId, 
                           final String reason, 
                           final boolean decrement_wip_balance, 
                           DTimestamp timestamp, 
                           final String userId, 
                           short siteId, 
                           final DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.decrement_wip_balance = decrement_wip_balance;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Same three outcomes as the other actions.
         */
        @Override
        public Object run() {
            DLot dLot = null;
            
            try {
                // Arguments reach the bean in the captured order.
                dLot = bean.finish(lotId, reason, decrement_wip_balance, timestamp, 
                                   userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    }
  /**
   * Holds changeQuantity's six arguments for bean.changeQuantity.
   */
  class PrivilegedAction_19 implements PrivilegedAction {
    long lotId;

    BigDecimal quantity;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_19(long lotId,
        BigDecimal quantity,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.quantity = quantity;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    /**
     * Same three outcomes as the other actions.
     */
    public Object run() {
      DLot result = null;

      try {
        // Reads the current bean field.
        result = bean.changeQuantity(lotId, quantity, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        // Printed and returned inside the result.
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        // Printed before wrapping.
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      // Success result.
      return new EJBMethodResult(result);

    }

  }
  /**
   * Holds changeRoute's seven arguments for bean.changeRoute.
   */
  class PrivilegedAction_20 implements PrivilegedAction {
    long lotId;

    String routeName;

    boolean overrideNonStandard;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_20(long lotId,
        String routeName,
        boolean overrideNonStandard,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.routeName = routeName;

      this.overrideNonStandard = overrideNonStandard;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    /**
     * Same three outcomes as the other actions.
     */
    public Object run() {
      DLot result = null;

      try {
        // Arguments reach the bean in the captured order.
        result = bean.changeRoute(lotId, routeName, overrideNonStandard, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }
  /**
   * Holds changeRouteWithRouteKey's seven arguments for bean.changeRouteWithRouteKey.
   */
  class PrivilegedAction_21 implements PrivilegedAction {
    long lotId;

    long routeKey;

    boolean overrideNonStandard;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_21(long lotId,
        long routeKey,
        boolean overrideNonStandard,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.routeKey = routeKey;

      this.overrideNonStandard = overrideNonStandard;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    /**
     * Same three outcomes as the other actions.
     */
    public Object run() {
      DLot result = null;

      try {
        // Arguments reach the bean in the captured order.
        result = bean.changeRouteWithRouteKey(lotId, routeKey, overrideNonStandard, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }
  /**
   * Holds changeYieldFinishedQuantity's six arguments, timestamp before quantity.
   */
  class PrivilegedAction_24 implements PrivilegedAction {
    long lotId;

    DTimestamp timestamp;

    BigDecimal quantity;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_24(long lotId,
        DTimestamp timestamp,
        BigDecimal quantity,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.timestamp = timestamp;

      this.quantity = quantity;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    /**
     * Same three outcomes as the other actions.
     */
    public Object run() {
      DLot result = null;

      try {
        // Arguments reach the bean in the captured order.
        result = bean.changeYieldFinishedQuantity(lotId, timestamp, quantity, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }
  /**
   * Holds changeYieldInitialQuantity's six arguments, timestamp before quantity.
   */
  class PrivilegedAction_25 implements PrivilegedAction {
    long lotId;

    DTimestamp timestamp;

    BigDecimal quantity;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_25(long lotId,
        DTimestamp timestamp,
        BigDecimal quantity,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.timestamp = timestamp;

      this.quantity = quantity;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    /**
     * Same three outcomes as the other actions.
     */
    public Object run() {
      DLot result = null;

      try {
        // Arguments reach the bean in the captured order.
        result = bean.changeYieldInitialQuantity(lotId, timestamp, quantity, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }
  /**
   * Holds close's seven arguments for bean.close.
   */
  class PrivilegedAction_28 implements PrivilegedAction {
    long lotId;

    String reference;

    boolean overrideNonStandard;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_28(long lotId,
        String reference,
        boolean overrideNonStandard,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.reference = reference;

      this.overrideNonStandard = overrideNonStandard;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    /**
     * Same three outcomes as the other actions.
     */
    public Object run() {
      DLot result = null;

      try {
        // Arguments reach the bean in the captured order.
        result = bean.close(lotId, reference, overrideNonStandard, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }
  /**
   * Holds completeAtRouteStep's eight arguments for bean.completeAtRouteStep.
   */
  class PrivilegedAction_29 implements PrivilegedAction {
    long lotId;

    String routeName;

    String stepName;

    boolean overrideNonStandard;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_29(long lotId,
        String routeName,
        String stepName,
        boolean overrideNonStandard,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.routeName = routeName;

      this.stepName = stepName;

      this.overrideNonStandard = overrideNonStandard;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    /**
     * Same three outcomes as the other actions.
     */
    public Object run() {
      DLot result = null;

      try {
        // Arguments reach the bean in the captured order.
        result = bean.completeAtRouteStep(lotId, routeName, stepName, overrideNonStandard, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }
  /**
   * Holds completeAtStepAtResource's eleven arguments for bean.completeAtStepAtResource.
   */
  class PrivilegedAction_30 implements PrivilegedAction {
    long lotId;

    long routeKey;

    long stepKey;

    long resourceKey;

    short stepSequence;

    String comment;

    boolean overrideNonStandard;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_30(long lotId,
        long routeKey,
        long stepKey,
        long resourceKey,
        short stepSequence,
        String comment,
        boolean overrideNonStandard,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.routeKey = routeKey;

      this.stepKey = stepKey;

      this.resourceKey = resourceKey;

      this.stepSequence = stepSequence;

      this.comment = comment;

      this.overrideNonStandard = overrideNonStandard;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    /**
     * Same three outcomes as the other actions.
     */
    public Object run() {
      DLot result = null;

      try {
        // Arguments reach the bean in the captured order.
        result = bean.completeAtStepAtResource(lotId, routeKey, stepKey, resourceKey, stepSequence, comment, overrideNonStandard, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }
  /**
   * Holds completeAtStepAtWorkCenter's eleven arguments, including a long array, for
   * bean.completeAtStepAtWorkCenter.
   */
  class PrivilegedAction_31 implements PrivilegedAction {
    long lotId;

    String routeName;

    String stepName;

    long[] workCenterKeys;

    String workCenterName;

    String comment;

    boolean overrideNonStandard;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_31(long lotId,
        String routeName,
        String stepName,
        long[] workCenterKeys,
        String workCenterName,
        String comment,
        boolean overrideNonStandard,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.routeName = routeName;

      this.stepName = stepName;

      this.workCenterKeys = workCenterKeys;

      this.workCenterName = workCenterName;

      this.comment = comment;

      this.overrideNonStandard = overrideNonStandard;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    /**
     * Same three outcomes as the other actions.
     */
    public Object run() {
      DLot result = null;

      try {
        // Arguments reach the bean in the captured order.
        result = bean.completeAtStepAtWorkCenter(lotId, routeName, stepName, workCenterKeys, workCenterName, comment, overrideNonStandard, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }
  /**
   * Holds completeRoute's seven arguments for bean.completeRoute.
   */
  class PrivilegedAction_32 implements PrivilegedAction {
    long lotId;

    String reference;

    boolean overrideNonStandard;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_32(long lotId,
        String reference,
        boolean overrideNonStandard,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.reference = reference;

      this.overrideNonStandard = overrideNonStandard;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    /**
     * Same three outcomes as the other actions.
     */
    public Object run() {
      DLot result = null;

      try {
        // Arguments reach the bean in the captured order.
        result = bean.completeRoute(lotId, reference, overrideNonStandard, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }
  /**
   * Holds createOutputLots' seven arguments for bean.createOutputLots, which returns a DLot array.
   */
  class PrivilegedAction_33 implements PrivilegedAction {
    long lotId;

    DOutputLotInfo[] outputLots;

    BigDecimal yieldedQuantity;

    DTimestamp timestamp;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_33(long lotId,
        DOutputLotInfo[] outputLots,
        BigDecimal yieldedQuantity,
        DTimestamp timestamp,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.outputLots = outputLots;

      this.yieldedQuantity = yieldedQuantity;

      this.timestamp = timestamp;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    /**
     * Same three outcomes, with an array as data.
     */
    public Object run() {
      DLot[] result = null;

      try {
        // Arguments reach the bean in the captured order.
        result = bean.createOutputLots(lotId, outputLots, yieldedQuantity, timestamp, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }
  /**
   * Holds createStandAloneUnserializedLot's thirteen arguments for
   * bean.createStandAloneUnserializedLot.
   */
  class PrivilegedAction_35 implements PrivilegedAction {
    String lotName;

    BigDecimal lotQuantity;

    String partName;

    String partRevision;

    DBom entryBom;

    boolean closeForAdditionalInput;

    String entryRouteName;

    int entryRouteStepSequenceNumber;

    DTimestamp startTime;

    DTimestamp endTime;

    String comment;

    short yieldBehaviorCode;

    DTrxInfo trxInfo;

    PrivilegedAction_35(String lotName,
        BigDecimal lotQuantity,
        String partName,
        String partRevision,
        DBom entryBom,
        boolean closeForAdditionalInput,
        String entryRouteName,
        int entryRouteStepSequenceNumber,
        DTimestamp startTime,
        DTimestamp endTime,
        String comment,
        short yieldBehaviorCode,
        DTrxInfo trxInfo) {
      this.lotName = lotName;

      this.lotQuantity = lotQuantity;

      this.partName = partName;

      this.partRevision = partRevision;

      this.entryBom = entryBom;

      this.closeForAdditionalInput = closeForAdditionalInput;

      this.entryRouteName = entryRouteName;

      this.entryRouteStepSequenceNumber = entryRouteStepSequenceNumber;

      this.startTime = startTime;

      this.endTime = endTime;

      this.comment = comment;

      this.yieldBehaviorCode = yieldBehaviorCode;

      this.trxInfo = trxInfo;
    }

    /**
     * Same three outcomes as the other actions.
     */
    public Object run() {
      DLot result = null;

      try {
        // Arguments reach the bean in the captured order.
        result = bean.createStandAloneUnserializedLot(lotName, lotQuantity, partName, partRevision, entryBom, closeForAdditionalInput, entryRouteName, entryRouteStepSequenceNumber, startTime, endTime, comment, yieldBehaviorCode, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }
  /**
   * Holds createStandAloneLot's fifteen arguments for bean.createStandAloneLot.
   */
  class PrivilegedAction_34 implements PrivilegedAction {
    String lotName;

    BigDecimal lotQuantity;

    String partName;

    String partRevision;

    String entryRouteName;

    String entryStepName;

    String routeHolder;

    boolean closeForAdditionalInput;

    int entryStepAnchor;

    DTimestamp startTime;

    DTimestamp endTime;

    String comment;

    short yieldBehaviorCode;

    short autoCloseCode;

    DTrxInfo trxInfo;

    PrivilegedAction_34(String lotName,
        BigDecimal lotQuantity,
        String partName,
        String partRevision,
        String entryRouteName,
        String entryStepName,
        String routeHolder,
        boolean closeForAdditionalInput,
        int entryStepAnchor,
        DTimestamp startTime,
        DTimestamp endTime,
        String comment,
        short yieldBehaviorCode,
        short autoCloseCode,
        DTrxInfo trxInfo) {
      this.lotName = lotName;

      this.lotQuantity = lotQuantity;

      this.partName = partName;

      this.partRevision = partRevision;

      this.entryRouteName = entryRouteName;

      this.entryStepName = entryStepName;

      this.routeHolder = routeHolder;

      this.closeForAdditionalInput = closeForAdditionalInput;

      this.entryStepAnchor = entryStepAnchor;

      this.startTime = startTime;

      this.endTime = endTime;

      this.comment = comment;

      this.yieldBehaviorCode = yieldBehaviorCode;

      this.autoCloseCode = autoCloseCode;

      this.trxInfo = trxInfo;
    }

    /**
     * Same three outcomes, with DLotReturnData as data.
     */
    public Object run() {
      DLotReturnData result = null;

      try {
        // Arguments reach the bean in the captured order.
        result = bean.createStandAloneLot(lotName, lotQuantity, partName, partRevision, entryRouteName, entryStepName, routeHolder, closeForAdditionalInput, entryStepAnchor, startTime, endTime, comment, yieldBehaviorCode, autoCloseCode, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }
  /**
   * Holds decrementQuantityConsumed's six arguments for bean.decrementQuantityConsumed.
   */
  class PrivilegedAction_36 implements PrivilegedAction {
    long lotId;

    BigDecimal quantity;

    DTimestamp effectiveTime;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_36(long lotId,
        BigDecimal quantity,
        DTimestamp effectiveTime,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.quantity = quantity;

      this.effectiveTime = effectiveTime;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    /**
     * Same three outcomes as the other actions.
     */
    public Object run() {
      DLot result = null;

      try {
        // Arguments reach the bean in the captured order.
        result = bean.decrementQuantityConsumed(lotId, quantity, effectiveTime, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }
  /**
   * Holds destructiveSample's six arguments for bean.destructiveSample.
   */
  class PrivilegedAction_37 implements PrivilegedAction {
    long lotId;

    String sampleID;

    DTimestamp effectiveTime;

    String operator;

    short code;

    DTrxInfo trxInfo;

    PrivilegedAction_37(long lotId,
        String sampleID,
        DTimestamp effectiveTime,
        String operator,
        short code,
        DTrxInfo trxInfo) {
      this.lotId = lotId;

      this.sampleID = sampleID;

      this.effectiveTime = effectiveTime;

      this.operator = operator;

      this.code = code;

      this.trxInfo = trxInfo;
    }

    /**
     * Same three outcomes as the other actions.
     */
    public Object run() {
      DLot result = null;

      try {
        // Arguments reach the bean in the captured order.
        result = bean.destructiveSample(lotId, sampleID, effectiveTime, operator, code, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();

        return new EJBMethodResult(result, e);
      } catch (Exception exxx) {
        exxx.printStackTrace();

        throw new RuntimeException(exxx.getMessage(), exxx);
      }

      return new EJBMethodResult(result);

    }

  }
  /**
   * Holds changeProductionLine's six arguments for bean.changeProductionLine.
   */
  class PrivilegedAction_18 implements PrivilegedAction {
    long lotId;
    String lineName;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_18(long lotId, String lineName, DTimestamp timestamp,
                        String comment, short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.lineName = lineName;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    /**
     * Same three outcomes as the other actions.
     */
    @Override
    public Object run() {
      DLot lot = null;
      try {
        // Reads the current bean field.
        lot = bean.changeProductionLine(lotId, lineName, timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        // Returned with null data for the proxy to rethrow.
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        // This branch covers everything except AlleviaServerException, including unchecked
        // exceptions from the bean; the cause is kept on the wrapper, so callers can still reach
        // the original exception through getCause().
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }
  /**
   * Holds changePriority's six arguments for bean.changePriority.
   */
  class PrivilegedAction_17 implements PrivilegedAction {
    long lotId;
    int priority;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_17(long lotId, int priority, DTimestamp timestamp,
                        String comment, short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.priority = priority;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        // Arguments reach the bean in the captured order.
        lot = bean.changePriority(lotId, priority, timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }
  /**
   * Holds changePartOnly's seven arguments for bean.changePartOnly.
   */
  class PrivilegedAction_16 implements PrivilegedAction {
    long lotId;
    String partName;
    String partRevision;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_16(long lotId, String partName, String partRevision, DTimestamp timestamp,
                        String comment, short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.partName = partName;
      this.partRevision = partRevision;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        // Arguments reach the bean in the captured order.
        lot = bean.changePartOnly(lotId, partName, partRevision, timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }
  /**
   * Holds changePart's seven arguments for bean.changePart.
   */
  class PrivilegedAction_15 implements PrivilegedAction {
    long lotId;
    String partName;
    String partRevision;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_15(long lotId, String partName, String partRevision, DTimestamp timestamp,
                        String comment, short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.partName = partName;
      this.partRevision = partRevision;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        // Arguments reach the bean in the captured order.
        lot = bean.changePart(lotId, partName, partRevision, timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }
  /**
   * Holds changeOrderItem's six arguments for bean.changeOrderItem.
   */
  class PrivilegedAction_14 implements PrivilegedAction {
    long lotId;
    long orderItemId;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_14(long lotId, long orderItemId, DTimestamp timestamp,
                        String comment, short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.orderItemId = orderItemId;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        // Arguments reach the bean in the captured order.
        lot = bean.changeOrderItem(lotId, orderItemId, timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }
  /**
   * Holds changeOnHandStatus's six arguments for bean.changeOnHandStatus.
   */
  class PrivilegedAction_13 implements PrivilegedAction {
    long lotId;
    short onHandStatus;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_13(long lotId, short onHandStatus, DTimestamp timestamp,
                        String comment, short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.onHandStatus = onHandStatus;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        // Arguments reach the bean in the captured order.
        lot = bean.changeOnHandStatus(lotId, onHandStatus, timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }
  /**
   * Holds changeExpirationTime's six arguments, two of them DTimestamps.
   */
  class PrivilegedAction_12 implements PrivilegedAction {
    long lotId;
    DTimestamp expirationTime;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_12(long lotId, DTimestamp expirationTime, DTimestamp timestamp,
                        String comment, short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.expirationTime = expirationTime;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        // Arguments reach the bean in the captured order.
        lot = bean.changeExpirationTime(lotId, expirationTime, timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }
  /**
   * Holds changeBulkLotQuantity's eight arguments for bean.changeBulkLotQuantity.
   */
  class PrivilegedAction_11 implements PrivilegedAction {
    long lotId;
    BigDecimal quantity;
    BigDecimal consumedQuantity;
    DRuntimeBomItem[] bomItems;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_11(long lotId, BigDecimal quantity, BigDecimal consumedQuantity,
                        DRuntimeBomItem[] bomItems, DTimestamp timestamp, String comment,
                        short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.quantity = quantity;
      this.consumedQuantity = consumedQuantity;
      this.bomItems = bomItems;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        // Arguments reach the bean in the captured order.
        lot = bean.changeBulkLotQuantity(lotId, quantity, consumedQuantity, bomItems,
                                         timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }
  /**
   * Holds changeBomFromPart's nine arguments, including a DBom, for bean.changeBomFromPart.
   */
  class PrivilegedAction_10 implements PrivilegedAction {
    long lotId;
    String partName;
    String partRevision;
    DBom bom;
    boolean copyWipItems;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_10(long lotId, String partName, String partRevision, DBom bom,
                        boolean copyWipItems, DTimestamp timestamp, String comment,
                        short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.partName = partName;
      this.partRevision = partRevision;
      this.bom = bom;
      this.copyWipItems = copyWipItems;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        // Arguments reach the bean in the captured order.
        lot = bean.changeBomFromPart(lotId, partName, partRevision, bom, copyWipItems,
                                     timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }
  /**
   * Holds changeBom's seven arguments for bean.changeBom.
   */
  class PrivilegedAction_9 implements PrivilegedAction {
    long lotId;
    String bomName;
    String bomRevision;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_9(long lotId, String bomName, String bomRevision, DTimestamp timestamp,
                       String comment, short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.bomName = bomName;
      this.bomRevision = bomRevision;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        // Arguments reach the bean in the captured order.
        lot = bean.changeBom(lotId, bomName, bomRevision, timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }
  /**
   * Holds applyECOFromTemplateBom's nine arguments for the void bean.applyECOFromTemplateBom.
   */
  class PrivilegedAction_8 implements PrivilegedAction {
    long lotId;
    long templateBomId;
    long[] itemIds;
    long[] otherItemIds;
    boolean copyWipItems;
    boolean copyDescription;
    DTimestamp timestamp;
    String comment;
    DTrxInfo trxInfo;

    PrivilegedAction_8(long lotId, long templateBomId, long[] itemIds,
                       long[] otherItemIds, boolean copyWipItems, boolean copyDescription,
                       DTimestamp timestamp, String comment, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.templateBomId = templateBomId;
      this.itemIds = itemIds;
      this.otherItemIds = otherItemIds;
      this.copyWipItems = copyWipItems;
      this.copyDescription = copyDescription;
      this.timestamp = timestamp;
      this.comment = comment;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      // Always null, since the bean method returns nothing.
      Object result = null;
      try {
        // The call has no return value to store.
        bean.applyECOFromTemplateBom(lotId, templateBomId, itemIds, otherItemIds, copyWipItems,
                                     copyDescription, timestamp, comment, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        // Null data plus the exception.
        return new EJBMethodResult(result, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      // Success result with null data.
      return new EJBMethodResult(result);
    }
  }
  /**
   * Holds applyECOFromPart's seven arguments for bean.applyECOFromPart.
   */
  class PrivilegedAction_7 implements PrivilegedAction {
    long lotId;
    String partName;
    String partRevision;
    short option;
    DTimestamp timestamp;
    String comment;
    DTrxInfo trxInfo;

    PrivilegedAction_7(long lotId, String partName, String partRevision, short option, DTimestamp timestamp,
                       String comment, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.partName = partName;
      this.partRevision = partRevision;
      this.option = option;
      this.timestamp = timestamp;
      this.comment = comment;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DECODelta[] deltas = null;
      try {
        // Arguments reach the bean in the captured order.
        deltas = bean.applyECOFromPart(lotId, partName, partRevision, option, timestamp, comment, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(deltas, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(deltas);
    }
  }
  /**
   * Holds applyECOFromECODelta's nine arguments for the void bean.applyECOFromECODelta.
   */
  class PrivilegedAction_6 implements PrivilegedAction {
    long lotId;
    DECODelta[] deltas;
    String ecoName;
    String ecoRevision;
    short option;
    boolean processBomItemsImmediately;
    DTimestamp timestamp;
    String comment;
    DTrxInfo trxInfo;

    PrivilegedAction_6(long lotId, DECODelta[] deltas, String ecoName, String ecoRevision, short option,
                       boolean processBomItemsImmediately, DTimestamp timestamp,
                       String comment, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.deltas = deltas;
      this.ecoName = ecoName;
      this.ecoRevision = ecoRevision;
      this.option = option;
      this.processBomItemsImmediately = processBomItemsImmediately;
      this.timestamp = timestamp;
      this.comment = comment;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      // Always null, since the bean method returns nothing.
      Object result = null;
      try {
        // Arguments reach the bean in the captured order.
        bean.applyECOFromECODelta(lotId, deltas, ecoName, ecoRevision, option,
                                  processBomItemsImmediately, timestamp, comment, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(result, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(result);
    }
  }
  /**
   * Holds applyECOFromBomItem's nine arguments for the void bean.applyECOFromBomItem.
   */
  class PrivilegedAction_5 implements PrivilegedAction {
    long lotId;
    long bomId;
    long bomItemId;
    DBomItem bomItem;
    boolean copyWipItems;
    boolean copyDescription;
    DTimestamp timestamp;
    String comment;
    DTrxInfo trxInfo;

    PrivilegedAction_5(long lotId, long bomId, long bomItemId, DBomItem bomItem, boolean copyWipItems,
                       boolean copyDescription, DTimestamp timestamp, String comment, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.bomId = bomId;
      this.bomItemId = bomItemId;
      this.bomItem = bomItem;
      this.copyWipItems = copyWipItems;
      this.copyDescription = copyDescription;
      this.timestamp = timestamp;
      this.comment = comment;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      // Always null, since the bean method returns nothing.
      Object result = null;
      try {
        // Arguments reach the bean in the captured order.
        bean.applyECOFromBomItem(lotId, bomId, bomItemId, bomItem, copyWipItems, copyDescription,
                                 timestamp, comment, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(result, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(result);
    }
  }
  /**
   * Holds applyECOFromBom's seven arguments for bean.applyECOFromBom.
   */
  class PrivilegedAction_4 implements PrivilegedAction {
    long lotId;
    String bomName;
    String bomRevision;
    short option;
    DTimestamp timestamp;
    String comment;
    DTrxInfo trxInfo;

    PrivilegedAction_4(long lotId, String bomName, String bomRevision, short option, DTimestamp timestamp,
                       String comment, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.bomName = bomName;
      this.bomRevision = bomRevision;
      this.option = option;
      this.timestamp = timestamp;
      this.comment = comment;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DECODelta[] deltas = null;
      try {
        // Arguments reach the bean in the captured order.
        deltas = bean.applyECOFromBom(lotId, bomName, bomRevision, option, timestamp, comment, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(deltas, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(deltas);
    }
  }
  /**
   * Holds addUnit's seven arguments for bean.addUnit.
   */
  class PrivilegedAction_3 implements PrivilegedAction {
    long lotId;
    BigDecimal quantity;
    DTimestamp timestamp;
    String comment;
    short option1;
    short option2;
    DTrxInfo trxInfo;

    PrivilegedAction_3(long lotId, BigDecimal quantity, DTimestamp timestamp,
                       String comment, short option1, short option2, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.quantity = quantity;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option1 = option1;
      this.option2 = option2;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLotReturnData data = null;
      try {
        // Arguments reach the bean in the captured order.
        data = bean.addUnit(lotId, quantity, timestamp, comment, option1, option2, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(data, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(data);
    }
  }
  /**
   * Holds addToQueueAtResource's eight arguments for bean.addToQueueAtResource.
   */
  class PrivilegedAction_2 implements PrivilegedAction {
    long lotId;
    long resourceId;
    long queueId;
    long sequence;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_2(long lotId, long resourceId, long queueId, long sequence, DTimestamp timestamp,
                       String comment, short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.resourceId = resourceId;
      this.queueId = queueId;
      this.sequence = sequence;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        // Arguments reach the bean in the captured order.
        lot = bean.addToQueueAtResource(lotId, resourceId, queueId, sequence, timestamp,
                                        comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }
  /**
   * Holds addToQueue's six arguments for bean.addToQueue.
   */
  class PrivilegedAction_1 implements PrivilegedAction {
    long lotId;
    String queueName;
    DTimestamp timestamp;
    String comment;
    short option;
    DTrxInfo trxInfo;

    PrivilegedAction_1(long lotId, String queueName, DTimestamp timestamp, String comment,
                       short option, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.queueName = queueName;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option = option;
      this.trxInfo = trxInfo;
    }

    @Override
    public Object run() {
      DLot lot = null;
      try {
        // Arguments reach the bean in the captured order.
        lot = bean.addToQueue(lotId, queueName, timestamp, comment, option, trxInfo);
      } catch (AlleviaServerException e) {
        e.printStackTrace();
        return new EJBMethodResult(lot, e);
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(lot);
    }
  }
  /**
   * Holds addOneUnit's seven arguments for bean.addOneUnit.
   */
  class PrivilegedAction_0 implements PrivilegedAction {
    long lotId;
    String resourceName;
    DTimestamp timestamp;
    String comment;
    short option1;
    short option2;
    DTrxInfo trxInfo;

    PrivilegedAction_0(long lotId, String resourceName, DTimestamp timestamp, String comment,
                       short option1, short option2, DTrxInfo trxInfo) {
      this.lotId = lotId;
      this.resourceName = resourceName;
      this.timestamp = timestamp;
      this.comment = comment;
      this.option1 = option1;
      this.option2 = option2;
      this.trxInfo = trxInfo;
    }

    /**
     * Three outcomes: DLotReturnData alone, null data with a AlleviaServerException, or a
     * RuntimeException carrying any other exception as its cause.
     */
    @Override
    public Object run() {
      DLotReturnData data = null;
      try {
        // Reads the outer bean field at run time, so the retry reaches the newly looked-up
        // reference.
        data = bean.addOneUnit(lotId, resourceName, timestamp, comment, option1, option2, trxInfo);
      } catch (AlleviaServerException e) {
        // Printed here, though the proxy also receives it.
        e.printStackTrace();
        // Null data plus the exception; the proxy rethrows it after unpacking.
        return new EJBMethodResult(data, e);
      } catch (Exception e) {
        // Unchecked exceptions from the bean are caught here too and wrapped again.
        e.printStackTrace();
        // The message is copied from the cause and may be null.
        throw new RuntimeException(e.getMessage(), e);
      }
      // Success result; the data may be null.
      return new EJBMethodResult(data);
    }
  }
}
